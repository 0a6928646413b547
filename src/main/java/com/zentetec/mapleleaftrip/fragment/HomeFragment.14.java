package com.zentetec.mapleleaftrip.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.LongRentWebActivity;
import com.zentetec.mapleleaftrip.activity.PorscheWebActivity;
import com.zentetec.mapleleaftrip.activity.QianDaoWebActivity;
import com.zentetec.mapleleaftrip.adapter.SedSxzAdapter;
import com.zentetec.mapleleaftrip.event.EventSed;
import com.zentetec.mapleleaftrip.model.HomeAddressBean;
import com.zentetec.mapleleaftrip.model.SedCKActivityBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.PullToRevealNestedScrollView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeFragment extends Fragment {



    private View view;
    @BindView(R.id.banner_sed)
    ConvenientBanner banner_sed;

    @BindView(R.id.ll_sxz)
    LinearLayout ll_sxz;
    @BindView(R.id.rl_hd)
    RelativeLayout rl_hd;
    @BindView(R.id.rl_ms)
    RelativeLayout rl_ms;
    @BindView(R.id.rl_szx)
    RelativeLayout rl_szx;



    @BindView(R.id.ll_bar)
    LinearLayout ll_bar;
    @BindView(R.id.rl_list_sxz)
    RecyclerView rl_list_sxz;
    @BindView(R.id.rl_ms_hd)
    RelativeLayout rl_ms_hd;

    private SedSxzAdapter sedSxzAdapter;
    List<SedCKActivityBean.DataBean> dataSxzList = new ArrayList<>();

    @BindView(R.id.iv_hd_zx)
    ImageView iv_hd_zx;
    @BindView(R.id.ll_main_ms)
    LinearLayout ll_main_ms;

    @BindView(R.id.iv_ms_zx)
    ImageView iv_ms_zx;
    @BindView(R.id.ll_hd)
    LinearLayout ll_hd;

    @BindView(R.id.iv_sxz_zx)
    ImageView iv_sxz_zx;

    @BindView(R.id.iv_bar)
    ImageView iv_bar;
    private Subscription subscription;



    SharedPreferences loginPreferences;

    private boolean hdStatus=false;
    private boolean sxzStatus=false;
    private boolean msStatus=false;

    private List<String> imageUrl = new ArrayList<>();
    private List<String> title = new ArrayList<>();
    private List<String> intentUrl = new ArrayList<>();

    @BindView(R.id.rl_list_hd)
    RecyclerView rl_list_hd;


    @BindView(R.id.sl_main)
    PullToRevealNestedScrollView slMain;

    /**
     * Banner page for one image URL. The banner is given imageUrl as its data, so each page
     * receives one entry of that list.
     */
    private class LocalImageHolderView extends Holder<String> {
        private ImageView imageView;
        private LocalImageHolderView(View itemView) {
            super(itemView);
        }
        @Override
        protected void initView(View itemView) {
            imageView = itemView.findViewById(R.id.ivPost);
        }

        @Override
        public void updateUI(String data) {
            // Skips the Glide load once the host activity is finishing, so no load is started for
            // an activity that is going away.
            if (getActivity().isFinishing()) {
                return;
            }
            Glide.with(getActivity()).load(data).placeholder(R.drawable.pic_loading_home).into(imageView);
        }
    }



    /**
     * Requests the ride-pass list and fills the sxz section. It then sets which of the hd, sxz and
     * ms sections and headers are shown, from the three status flags. Each call replaces the
     * stored subscription.
     */
    private void getRidePass() {
        Map<String, Object> pram = new HashMap<>();
        // The parameter map is empty, so the request body is the JSON text "{}".
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(pram));
        subscription = ApiManager.getInstence()
                .getDailyServiceCore(getActivity())
                .getRidePassList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SedCKActivityBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On any failure typeOne(1) runs first. An HTTP error's body is then only
                        // logged.
                        typeOne(1);
                        if (e instanceof HttpException) {     //HTTP错误
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00",body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(SedCKActivityBean result) {
                        if (result.getCode() == 200) {
                            // The container and bar are shown first, and the branches below may
                            // hide them again.
                            rl_ms_hd.setVisibility(View.VISIBLE);
                            ll_bar.setVisibility(View.VISIBLE);
                            // The list is cleared and refilled in place, so the same list object
                            // is kept.
                            dataSxzList.clear();
                            dataSxzList.addAll(result.getData());

                            // sxzStatus is only ever set to true here. An empty result leaves the
                            // earlier value as it was.
                            if (dataSxzList.size()>0){
                                sxzStatus=true;
                            }
                            sedSxzAdapter.notifyDataSetChanged();


                            // Single & on booleans checks all three flags without
                            // short-circuiting, with the same result as &&. Every combination not
                            // listed, including all with hdStatus false, ends in the last branch:
                            // rl_hd hidden, rl_ms and rl_szx shown.
                            if (hdStatus&sxzStatus&msStatus){
                                rl_ms.setVisibility(View.VISIBLE);
                                rl_hd.setVisibility(View.VISIBLE);
                                rl_szx.setVisibility(View.VISIBLE);

                            }else if (hdStatus&sxzStatus&!msStatus){
                                rl_ms.setVisibility(View.GONE);
                                rl_hd.setVisibility(View.VISIBLE);
                                rl_szx.setVisibility(View.VISIBLE);
                            }else if (hdStatus&!sxzStatus&msStatus){
                                rl_ms.setVisibility(View.VISIBLE);
                                rl_hd.setVisibility(View.VISIBLE);
                                rl_szx.setVisibility(View.GONE);
                            }else {
                                rl_ms.setVisibility(View.VISIBLE);
                                rl_hd.setVisibility(View.GONE);
                                rl_szx.setVisibility(View.VISIBLE);
                            }



                            // The second chain picks a layout by how many sections have content.
                            // None hides the container, and exactly one gets its own
                            // single-section layout. Two or more fall to the last branch.
                            if (!hdStatus&!sxzStatus&!msStatus){
                                rl_ms_hd.setVisibility(View.GONE);
                                iv_bar.setVisibility(View.GONE);
                            }else if (!hdStatus&!sxzStatus&msStatus){
                                rl_ms_hd.setVisibility(View.VISIBLE);
                                ll_bar.setVisibility(View.GONE);
                                iv_ms_zx.setVisibility(View.VISIBLE);
                                iv_hd_zx.setVisibility(View.GONE);
                                iv_sxz_zx.setVisibility(View.GONE);
                                rl_list_hd.setVisibility(View.GONE);
                                rl_list_sxz.setVisibility(View.GONE);
                                ll_main_ms.setVisibility(View.VISIBLE);
                                iv_bar.setVisibility(View.GONE);
                                ll_hd.setVisibility(View.GONE);
                                ll_sxz.setVisibility(View.GONE);
                            }else if (!sxzStatus & !msStatus&hdStatus){
                                ll_bar.setVisibility(View.GONE);
                                rl_ms_hd.setVisibility(View.VISIBLE);
                                iv_hd_zx.setVisibility(View.VISIBLE);
                                rl_list_hd.setVisibility(View.VISIBLE);
                                ll_main_ms.setVisibility(View.GONE);
                                ll_sxz.setVisibility(View.GONE);
                                iv_bar.setVisibility(View.GONE);
                                ll_hd.setVisibility(View.VISIBLE);
                            }else if (sxzStatus&!msStatus&!hdStatus){

                                rl_ms_hd.setVisibility(View.VISIBLE);
                                ll_bar.setVisibility(View.GONE);
                                iv_ms_zx.setVisibility(View.GONE);
                                iv_hd_zx.setVisibility(View.GONE);
                                iv_sxz_zx.setVisibility(View.VISIBLE);
                                rl_list_hd.setVisibility(View.GONE);
                                rl_list_sxz.setVisibility(View.VISIBLE);
                                ll_main_ms.setVisibility(View.GONE);
                                iv_bar.setVisibility(View.GONE);
                                ll_hd.setVisibility(View.GONE);
                                ll_sxz.setVisibility(View.VISIBLE);
                            }else {
                                // Reached when at least two flags are true. The three headers are
                                // hidden and typeOne(1) sets the rest.
                                iv_ms_zx.setVisibility(View.GONE);
                                iv_hd_zx.setVisibility(View.GONE);
                                iv_sxz_zx.setVisibility(View.GONE);
                                typeOne(1);
                            }

                        } else {
                            // A non-200 code only shows the server message, and the visibility of
                            // every view stays as it was.
                            ToastUtil.showToast(result.getMessage());

                        }

                    }
                });
    }




    /**
     * Sets up the banner. imageUrl, title and intentUrl are read by the same position, so they
     * must have the same length and order.
     */
    private void initBanner() {

        // Clips the banner's drawing to its outline.
        banner_sed.setClipToOutline(true);
        banner_sed.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        banner_sed.setPages(new CBViewHolderCreator() {
                @Override
                public LocalImageHolderView createHolder(View itemView) {
                    return new LocalImageHolderView(itemView);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.item_localimage;
                }
            }, imageUrl).setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    String url=intentUrl.get(position);
                    // split keeps everything after the first "urlType=", so the type must end the
                    // URL. "...?a=1&urlType=porsche" gives "porsche", but
                    // "...&urlType=porsche&b=2" gives "porsche&b=2", which matches neither type.
                    String[] urlArry=url.split("urlType=");


                    // 优先使用md_id，为空时使用android_id
                    String deviceId;
                    if (loginPreferences.getString("md_id","").equals("")){
                        deviceId=loginPreferences.getString("android_id","");
                    }else {
                        deviceId=loginPreferences.getString("md_id","");
                    }



                    // A URL containing "urlType=" is handled only here. If HomeDateJson is empty,
                    // or the type is neither porsche nor subscribe, the click does nothing.
                    if (urlArry!=null&&urlArry.length>=2){


                        String cityStr=loginPreferences.getString("HomeDateJson","");
                        if (cityStr!=null&&!cityStr.equals("")){
                            HomeAddressBean addressBean=new Gson().fromJson(cityStr,HomeAddressBean.class);
                            // The porsche page gets the saved pickup and return choices as one
                            // JSON string in the "sendJsonString" extra.
                            if (urlArry[1].trim().equals("porsche")){
                                Intent intent=new Intent(getActivity(),PorscheWebActivity.class);

                                Map<String, Object> params = new HashMap<>();
                                params.put("SchedulingSort",0);
                                if (addressBean!=null){
                                    params.put("takeCity",addressBean.getCity());
                                    // The placeholder label is sent as an empty address.
                                    if (addressBean.getGet_address().equals("请选择地址")){
                                        params.put("takeAddress","");
                                    }else {
                                        params.put("takeAddress",addressBean.getGet_address());
                                    }

                                    // With a circle id, the pickup is sent as that id with
                                    // qucheType 3. Otherwise the carry-place id is sent with
                                    // qucheType 1.
                                    if (addressBean.getGetCircleId()!=null&&!addressBean.getGetCircleId().equals("")){
                                        params.put("takeAddressId",addressBean.getGetCircleId());
                                        params.put("qucheType",3);
                                        params.put("takeLong",addressBean.getStart_longitude());
                                        params.put("takeLat",addressBean.getStart_latitude());
                                    }else {
                                        params.put("takeAddressId",addressBean.getPcarryplaceId());
                                        if (addressBean.isSwitchGetAddress()){
                                            params.put("qucheType",1);
                                        }else {
                                            params.put("qucheType",1);
                                        }
                                        params.put("takeLong",addressBean.getStart_longitude());
                                        params.put("takeLat",addressBean.getStart_latitude());
                                    }
                                    params.put("takeSelectDateTime",addressBean.getGet_time());
                                    params.put("takeCityName",addressBean.getGetCircleCity());
                                    params.put("giveCity",addressBean.getBackcity());
                                    if (addressBean.getBack_address().equals("请选择地址")){
                                        params.put("giveAddress","");
                                    }else {
                                        params.put("giveAddress",addressBean.getBack_address());
                                    }

                                    // Return side follows the same rule as pickup: the circle id
                                    // gives huancheType 3, and otherwise the carry-place id gives
                                    // huancheType 1.
                                    if (addressBean.getBackCircleId()!=null&&!addressBean.getBackCircleId().equals("")){
                                        params.put("giveAddressId",addressBean.getBackCircleId());
                                        params.put("huancheType",3);
                                        params.put("giveLong",addressBean.getEnd_longitude());
                                        params.put("giveLat",addressBean.getEnd_latitude());
                                    }else {
                                        params.put("giveAddressId",addressBean.getRcarryplaceId());
                                        if (addressBean.isSwitchBackAddress()){
                                            params.put("huancheType",1);
                                        }else {
                                            params.put("huancheType",1);

                                        }
                                        params.put("giveLong",addressBean.getEnd_longitude());
                                        params.put("giveLat",addressBean.getEnd_latitude());
                                    }


                                    // 定位城市地址参数
                                    params.put("userCity",addressBean.getLocationCity()); //定位城市
                                    params.put("userLong",addressBean.getLongitude());
                                    params.put("userLat",addressBean.getLatitude());

                                    params.put("giveSelectDateTime",addressBean.getBack_time());//还车时间
                                    params.put("giveCityName",addressBean.getBackCircleCity());

                                    // Both times are passed to dateDiff with the pattern
                                    // "yyyy-MM-dd HH:mm", so the stored values must use that
                                    // format.
                                    params.put("intervalDay", DateFormatUtils.dateDiff(addressBean.getGet_time(),addressBean.getBack_time(),"yyyy-MM-dd HH:mm"));

                                    params.put("servicing",addressBean.getFetchServiceTime());
                                    params.put("ckServicing",addressBean.getCkservicing());
                                    params.put("rkServicing",addressBean.getRkservicing());
                                    params.put("ghost",addressBean.isSwSattus());
                                    params.put("takeStartBusiness", Zty(addressBean.getBeginHour())+":"+Zty(addressBean.getBeginMin()));//取车营业开始时间
                                    params.put("takeEndBusiness", Zty(addressBean.getEndHour())+":"+Zty(addressBean.getEndMin()));//取车营业结束时间
                                    params.put("giveStartBusiness", Zty(addressBean.getTbeginHour())+":"+Zty(addressBean.getTbeginMin()));//还车营业开始时间
                                    params.put("giveEndBusiness",Zty(addressBean.getTendHour())+":"+Zty(addressBean.getTendMin()));//还车营业结束时间
                                    intent.putExtra("sendJsonString", new Gson().toJson(params));
                                    intent.putExtra("url",url);
                                    intent.putExtra("type",0);
                                    intent.putExtra("title",title.get(position));
                                    startActivity(intent);
                                    AppUtils.dataSave(getActivity (),"dedicated_entrance_click","2");
                                }else {
                                    // No saved address bean means nothing is launched, and the
                                    // user is asked to choose time and address.
                                    ToastUtil.showToast("请选择时间和地址");
                                }

                            }else if (urlArry[1].trim().equals("subscribe")){
                                Intent intent=new Intent(getActivity(),QianDaoWebActivity.class);
                                intent.putExtra("url",url+"&source=2");
                                intent.putExtra("title","汽车订阅");
                                startActivity(intent);
                            }

                        }
                    }else if(url.contains("activityType=1")){
                        Intent intent = new Intent(getActivity(), LongRentWebActivity.class);
                        if (url != null) {

                            if (url.contains("?")){
                                intent.putExtra("url", intentUrl.get(position)+ "&uniqueId=" + deviceId + "&ADTAG=app&uid=" + loginPreferences.getString("user_id", ""));
                            }else {
                                intent.putExtra("url", intentUrl.get(position)+ "?uniqueId=" + deviceId + "&ADTAG=app&uid=" + loginPreferences.getString("user_id", ""));
                            }
                        }

                        intent.putExtra("title", title.get(position));
                        intent.putExtra("activityType", "1");
                        startActivity(intent);
                    }else if(url.contains("activityType=2")){
                        Intent intent = new Intent(getActivity(), LongRentWebActivity.class);
                        if (url != null) {

                            if (url.contains("?")){
                                intent.putExtra("url", intentUrl.get(position)+ "&uniqueId=" + deviceId + "&ADTAG=app&uid=" + loginPreferences.getString("user_id", ""));
                            }else {
                                intent.putExtra("url", intentUrl.get(position)+ "?uniqueId=" + deviceId + "&ADTAG=app&uid=" + loginPreferences.getString("user_id", ""));
                            }
                        }

                        intent.putExtra("title", title.get(position));

                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(getActivity(), LongRentWebActivity.class);
                        if (url != null) {

                            if (url.contains("?")){
                                intent.putExtra("url", intentUrl.get(position)+ "&uniqueId=" + deviceId + "&ADTAG=app&uid=" + loginPreferences.getString("user_id", ""));
                            }else {
                                intent.putExtra("url", intentUrl.get(position)+ "?uniqueId=" + deviceId + "&ADTAG=app&uid=" + loginPreferences.getString("user_id", ""));
                            }
                        }
                        intent.putExtra("activityType", "1");
                        intent.putExtra("title", title.get(position));
                        startActivity(intent);
                    }

                }
            });

        banner_sed.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                // Keeps the indicator in step with the page that is shown.
                updateIndicators(index);
            }

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
            }
        });
    }

    // 以自身中心无限往返缩放的动画
    public static ScaleAnimation scaleAnimation() {
        // Scales from full size down to 80% on both axes, around the view's center.
        ScaleAnimation mScaleAnimation = new ScaleAnimation(1, 0.8f, 1, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mScaleAnimation.setDuration(500);
        // A repeat count of -1 repeats without end, and REVERSE plays each repeat backwards. With
        // 500 ms per leg, one shrink-and-grow pulse takes 1 s.
        mScaleAnimation.setRepeatCount(-1);
        mScaleAnimation.setRepeatMode(Animation.REVERSE);
        return mScaleAnimation;
    }


    /**
     * URL and title from the latest EventSed. They keep their values until the next event arrives.
     */
    String activityUrl="";
    String activityTitle="";
    /**
     * Delivered on the main thread because the handler drives slMain. The second floor is opened
     * before the event's URL and title are stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventDw(EventSed event) {
        slMain.openSecondFloor();
        activityUrl=event.getUrl();
        activityTitle=event.getTitle();
    }

}
