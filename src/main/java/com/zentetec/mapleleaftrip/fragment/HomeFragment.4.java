package com.zentetec.mapleleaftrip.fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.CheckOrderWebActivity;
import com.zentetec.mapleleaftrip.activity.MapleCardCenterActivity;
import com.zentetec.mapleleaftrip.activity.SedSxzDetailActivity;
import com.zentetec.mapleleaftrip.adapter.SedActivityAdapter;
import com.zentetec.mapleleaftrip.adapter.SedDateAdapter;
import com.zentetec.mapleleaftrip.adapter.SedMsAdapter2;
import com.zentetec.mapleleaftrip.adapter.SedMsCityAdapter;
import com.zentetec.mapleleaftrip.adapter.SedSxzAdapter;
import com.zentetec.mapleleaftrip.adapter.SedYhqAdapter;
import com.zentetec.mapleleaftrip.coupons.activity.MyCouponsActivity;
import com.zentetec.mapleleaftrip.coupons.model.MyCouponsBean;
import com.zentetec.mapleleaftrip.model.CityListSedBean;
import com.zentetec.mapleleaftrip.model.SedActivityBean;
import com.zentetec.mapleleaftrip.model.SedCKActivityBean;
import com.zentetec.mapleleaftrip.model.SedGrabTicketsListBean;
import com.zentetec.mapleleaftrip.model.TailwindCarClientBaseBean;
import com.zentetec.mapleleaftrip.push.NotificationUtil;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.views.PullSedNestedScrollView;
import com.zentetec.mapleleaftrip.views.PullToRevealNestedScrollView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import pl.droidsonroids.gif.GifImageView;

public class HomeFragment extends Fragment {
    @BindView(R.id.banner_sed)
    ConvenientBanner banner_sed;
    @BindView(R.id.btn_back)
    RelativeLayout btn_back;
    @BindView(R.id.second_floor)
    LinearLayout second_floor;
    @BindView(R.id.sl_main)
    PullToRevealNestedScrollView slMain;
    @BindView(R.id.nl_sed)
    PullSedNestedScrollView nl_sed;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.rl_hd)
    RelativeLayout rl_hd;
    @BindView(R.id.rl_list_ms)
    RecyclerView rl_list_ms;
    @BindView(R.id.rl_list_hd)
    RecyclerView rl_list_hd;
    @BindView(R.id.rl_list_sxz)
    RecyclerView rl_list_sxz;
    @BindView(R.id.rl_list_date)
    RecyclerView rl_list_date;
    @BindView(R.id.rl_list_yhq)
    RecyclerView rl_list_yhq;
    @BindView(R.id.rl_szx)
    RelativeLayout rl_szx;
    @BindView(R.id.rl_88)
    RelativeLayout rl_88;
    @BindView(R.id.rl_99)
    RelativeLayout rl_99;
    @BindView(R.id.rl_1010)
    RelativeLayout rl_1010;
    @BindView(R.id.iv_cjk)
    ImageView iv_cjk;
    @BindView(R.id.iv_qb)
    ImageView iv_qb;
    @BindView(R.id.iv_gm)
    ImageView iv_gm;
    @BindView(R.id.iv_login)
    ImageView iv_login;
    @BindView(R.id.rl_ms)
    RelativeLayout rl_ms;
    @BindView(R.id.rl_list_city)
    RecyclerView rl_list_city;
    @BindView(R.id.rl_sed_image)
    RelativeLayout rl_sed_image;
    @BindView(R.id.tv_text_wz)
    TextView tv_text_wz;
    /**
     * Mirrors the last state reported by slMain's second-floor listener.
     */
    private boolean isSedOpen;
    private View view;
    @BindView(R.id.rl_image_dong)
    RelativeLayout rl_image_dong;
    @BindView(R.id.image_dong)
    GifImageView image_dong;
    @BindView(R.id.iv_qiang)
    ImageView ivQiang;
    final SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private List<SedGrabTicketsListBean.DataBean> list = new ArrayList<>();
    private SedDateAdapter sedDateAdapter;
    private SedMsCityAdapter sedMsCityAdapter;
    private SedMsAdapter2 sedMsAdapter2;
    private SedYhqAdapter sedYhqAdapter;
    private SedSxzAdapter sedSxzAdapter;
    private SedActivityAdapter sedActivityAdapter;
    @BindView(R.id.tv_back_home)
    TextView tv_back_home;
    @BindView(R.id.iv_sy)
    ImageView iv_sy;
    @BindView(R.id.tv_xz)
    TextView tv_xz;
    @BindView(R.id.tv_hd_text)
    TextView tv_hd_text;
    @BindView(R.id.tv_ms_text)
    TextView tv_ms_text;
    @BindView(R.id.tv_ms)
    TextView tv_ms;
    @BindView(R.id.tv_sxz_text)
    TextView tv_sxz_text;
    @BindView(R.id.tv_yhq_gd)
    TextView tv_yhq_gd;
    @BindView(R.id.tv_c_type)
    TextView tv_c_type;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_c_name)
    TextView tv_c_name;
    SharedPreferences loginPreferences;
    CountDownTimer timer;
    List<SedActivityBean.DataBean> dataBeanListActivity = new ArrayList<>();
    List<SedCKActivityBean.DataBean> dataSxzList = new ArrayList<>();
    Random random;
    /**
     * Click locks for grabCard (aType) and the detail dialog (bType). true means a click is
     * accepted.
     */
    boolean aType = true;
    boolean bType = true;
    private HomeShortRentalFragment homeShortRentalFragment;
    /**
     * Bound to the looper of the thread that constructs the fragment. The debounce resets and the
     * delayed scroll reset run there.
     */
    Handler handlerView = new Handler();
    private List<MyCouponsBean.DataBean> dataList = new ArrayList<>();
    private List<CityListSedBean.DataBean> cityList = new ArrayList<>();
    private List<TailwindCarClientBaseBean.DataBean> dataBeansTa = new ArrayList<>();

    /**
     * Wires up the second-floor panel. It must run after the views are bound and after
     * loginPreferences and homeShortRentalFragment are set, because the listeners use them without
     * null checks.
     */
    private void setSecond(){
        random = new Random();
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // btn_back and tv_back_home do the same thing: intentActivity first, then close
                // the second floor.
                intentActivity();
                slMain.closeSecondFloor();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        iv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty user_id means no one is logged in. When a user is already logged in,
                // this button does nothing.
                if ("".equals(loginPreferences.getString("user_id", ""))) {
                    openLoginActivity(0);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        iv_cjk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("".equals(loginPreferences.getString("user_id", ""))) {
                    openLoginActivity(0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Intent intent = new Intent(getActivity(), MapleCardCenterActivity.class);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        iv_qb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("".equals(loginPreferences.getString("user_id", ""))) {
                    openLoginActivity(0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // iv_qb and iv_gm both go through intentWxQB behind the same login check.
                intentWxQB();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        iv_gm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("".equals(loginPreferences.getString("user_id", ""))) {
                    openLoginActivity(0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                intentWxQB();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The guide image starts hidden above by this amount, and a pull can reveal at most this
        // much. For example, if dp2px gives 735 for 245dp, IMAGE_HEIGHT is 705 px.
        final int IMAGE_HEIGHT = dp2px(getActivity(), 245) - 30;
        // 设置图片初始位置在屏幕外
        rl_sed_image.setTranslationY(-IMAGE_HEIGHT);
        // The refresh image in the inner scroll view is hidden by this height. The same value goes
        // to nl_sed through setNumF below, so change both together.
        final int IMAGE_HEIGHT_KK = dp2px(getActivity(), 120) ;
        // 设置图片初始位置在屏幕外
        rl_image_dong.setTranslationY(-IMAGE_HEIGHT_KK);
        nl_sed.setNumF(IMAGE_HEIGHT_KK);
        initBanner();
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rl_list_date.setLayoutManager(layoutManager2);
        sedDateAdapter = new SedDateAdapter(getActivity(), list);
        rl_list_date.setAdapter(sedDateAdapter);
        // Top padding equals the status bar height so the title row sits below the status bar.
        rl_title.setPadding(0, getStatusBarHeight(), 0, 0);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rl_list_yhq.setLayoutManager(layoutManager3);
        sedYhqAdapter = new SedYhqAdapter(getActivity(), dataList);
        rl_list_yhq.setAdapter(sedYhqAdapter);

        LinearLayoutManager layoutManager5 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rl_list_hd.setLayoutManager(layoutManager5);
        sedActivityAdapter = new SedActivityAdapter(getActivity(), dataBeanListActivity);
        rl_list_hd.setAdapter(sedActivityAdapter);

        LinearLayoutManager layoutManager6 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rl_list_sxz.setLayoutManager(layoutManager6);
        sedSxzAdapter = new SedSxzAdapter(getActivity(), dataSxzList);
        rl_list_sxz.setAdapter(sedSxzAdapter);
        sedSxzAdapter.setOnItemClickListener(new SedSxzAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemOKClick(int position) {
                if ("".equals(loginPreferences.getString("user_id", ""))) {
                    openLoginActivity(0);
                    return;
                }
                Intent intent = new Intent(getActivity(), SedSxzDetailActivity.class);
                intent.putExtra("cityName",loginPreferences.getString("city_sed", ""));
                // position must index dataSxzList. The city sent along is the one stored under
                // city_sed, or an empty string when none is stored.
                intent.putExtra("id", dataSxzList.get(position).getPassId());
                startActivity(intent);
            }
        });
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        sedMsCityAdapter = new SedMsCityAdapter(getActivity(), cityList);
        rl_list_city.setLayoutManager(layoutManager4);
        rl_list_city.setAdapter(sedMsCityAdapter);
        sedMsCityAdapter.setOnItemClickListener(new SedMsCityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Keeps at most one city marked. Tapping the city that is already marked returns
                // early, so its list is not fetched again. Otherwise the old mark is cleared
                // before the new one is set.
                for (int i=0;i<cityList.size();i++){
                    if (cityList.get(i).isType()){
                        if (i == position){
                            return;
                        }else {
                            cityList.get(i).setType(false);
                        }
                    }
                }
                // position must index cityList. The fetch below uses the tapped city's id.
                cityList.get(position).setType(true);
                sedMsCityAdapter.notifyDataSetChanged();
                getTailwindCarClientPage(cityList.get(position).getCityId());
            }
        });

        LinearLayoutManager layoutManager7 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        sedMsAdapter2 = new SedMsAdapter2(getActivity(), dataBeansTa);
        rl_list_ms.setLayoutManager(layoutManager7);
        rl_list_ms.setAdapter(sedMsAdapter2);
        sedMsAdapter2.setOnItemClickListener(new SedMsAdapter2.OnItemClickListener() {
            @Override
            public void onItemDetailClick(int position) {
                // Lets the detail dialog open at most once per 1500 ms. Taps inside the window are
                // dropped, and only the tap that opened the dialog schedules the reset.
                if (bType){
                    bType = false;
                    detailsBottomDialogMore(dataBeansTa.get(position));
                    handlerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bType = true;
                        }
                    },1500);
                }
            }

            @Override
            public void onItemOKClick(int position) {
                if ("".equals(loginPreferences.getString("user_id", ""))) {
                    openLoginActivity(0);
                    return;
                }
                // A product with isToDay 1 goes straight to the order page. Other products only
                // get a reservation when isReserve is 0 and notifications are enabled. With
                // notifications off, dialogShow is shown and nothing is reserved.
                if (dataBeansTa.get(position).getIsToDay() == 1){
                    // Only ms_sed, detailId and order carry data here. Every other extra is filled
                    // with an empty string, false or zero, except the 23:45 end-time pairs and the
                    // "00:00" picker times.
                    Intent intent = new Intent(getActivity(), CheckOrderWebActivity.class);
                    intent.putExtra("ms_sed",1);
                    intent.putExtra("detailId", dataBeansTa.get(position).getDetailId());
                    intent.putExtra("module_ownership", "");
                    intent.putExtra("order", "0");
                    intent.putExtra("product_id", "");
                    intent.putExtra("get_time", "");
                    intent.putExtra("back_time", "");
                    intent.putExtra("get_city", "");
                    intent.putExtra("back_city", "");
                    intent.putExtra("get_address", "");
                    intent.putExtra("back_address", "");
                    intent.putExtra("isGet", false);
                    intent.putExtra("isBack", false);
                    intent.putExtra("pcarryplaceId", "");
                    intent.putExtra("rcarryplaceId", "");
                    intent.putExtra("start_latitude", 0);
                    intent.putExtra("start_longitude", 0);
                    intent.putExtra("end_latitude", 0);
                    intent.putExtra("end_longitude", 0);
                    intent.putExtra("getCircleId", "");
                    intent.putExtra("backCircleId", "");
                    intent.putExtra("getCircleCity", "");
                    intent.putExtra("backCircleCity", "");
                    intent.putExtra("stockoutType", false);
                    intent.putExtra("getCircleStrategyId", "");
                    intent.putExtra("backCircleStrategyId", "");
                    intent.putExtra("beginHour", 0);
                    intent.putExtra("beginMin", 0);
                    intent.putExtra("endHour", 23);
                    intent.putExtra("endMin", 45);
                    intent.putExtra("tbeginHour", 0);
                    intent.putExtra("tbeginMin", 0);
                    intent.putExtra("tendHour", 23);
                    intent.putExtra("tendMin", 45);
                    intent.putExtra("fetchServiceTime", 0);
                    intent.putExtra("returnServiceTime", 0);
                    intent.putExtra("ckservicing", 0);
                    intent.putExtra("rkservicing", 0);
                    intent.putExtra("startPickerTime", "00:00");
                    intent.putExtra("endPickerTime", "00:00");
                    startActivity(intent);
                }else {
                    if (dataBeansTa.get(position).getIsReserve() == 0){
                        if (!NotificationUtil.isNotifyEnabled(getActivity())){
                            dialogShow();
                            return;
                        }
                        setReserve(dataBeansTa.get(position).getDetailId(),position);
                    }
                }
            }

            @Override
            public void onItemClick(int position) {

            }
        });
        // 获取屏幕信息
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int i = displayMetrics.heightPixels;
        // The second floor is given the display height plus the status bar height. For example,
        // 2340 + 80 = 2420 px.
        slMain.setSecondFloorView(second_floor, i + getStatusBarHeight());
        slMain.setTextViews(tv_text_wz);
        slMain.semGuideView(rl_sed_image, IMAGE_HEIGHT);
        ivQiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("".equals(loginPreferences.getString("user_id", ""))) {
                    openLoginActivity(0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // grabCard runs only while aType is true. Every logged-in click schedules a reset
                // of aType to true after 1000 ms, whether or not that click ran grabCard.
                if (aType){
                    aType = false;
                    grabCard();
                }
                handlerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        aType = true;
                    }
                },1000);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        AppUtils.setTexTypeface105(getActivity(),tv_back_home);
        AppUtils.setTexTypeface105(getActivity(),tv_num);
        AppUtils.setTexTypeface65(getActivity(),tv_c_type);
        AppUtils.setTexTypeface55(getActivity(),tv_ms);
        AppUtils.setTexTypeface85(getActivity(),tv_c_name);
        AppUtils.setTexTypeface55(getActivity(),tv_xz);
        AppUtils.setTexTypeface65(getActivity(),tv_hd_text);
        AppUtils.setTexTypeface65(getActivity(),tv_ms_text);
        AppUtils.setTexTypeface65(getActivity(),tv_sxz_text);
        tv_back_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intentActivity();
                slMain.closeSecondFloor();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Tapping a coupon or an activity item only closes the second floor.
        sedYhqAdapter.setOnItemClickLitener(new SedYhqAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                slMain.closeSecondFloor();
            }
        });
        sedActivityAdapter.setOnItemClickLitener(new SedActivityAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                slMain.closeSecondFloor();
            }
        });
        iv_sy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slMain.closeSecondFloor();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        tv_yhq_gd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("".equals(loginPreferences.getString("user_id", ""))) {
                    openLoginActivity(0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Intent intent = new Intent(getActivity(), MyCouponsActivity.class);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        slMain.setOnPullListener(new PullToRevealNestedScrollView.OnPullListener() {
            @Override
            public void onPull(float offset,float f) {
                // 计算图片的位移
                float translation = Math.min(offset, IMAGE_HEIGHT);
                rl_sed_image.setTranslationY(-IMAGE_HEIGHT + translation);
                // The image is fully opaque once offset reaches 50. For example, offset 30 gives
                // alpha 0.6 and a translation of -IMAGE_HEIGHT + 30.
                float alphaValue = Math.min(1, offset / (float)50);
                rl_sed_image.setAlpha(alphaValue);
                // Thresholds are fractions of f. With f = 1000, offsets from 600 up show the
                // release-to-enter prompt, 300 to 599 show the release-to-refresh prompt, and
                // anything lower shows the teaser.
                if (offset >= (f*0.6)) {
                    tv_text_wz.setText("松手进入星河福利社");
                }else if (offset >= (f*0.3)){
                    tv_text_wz.setText("松手刷新,下拉进入星河福利社");
                }else {
                    tv_text_wz.setText("下拉有惊喜");
                }
                // homeShortRentalFragment must be non-null before the first pull. Any positive
                // offset passes true and offset zero passes false, so this fires on every pull
                // callback.
                if (offset > 0){
                    homeShortRentalFragment.ycImageView(true);
                }else {
                    homeShortRentalFragment.ycImageView(false);
                }
            }
        });
        slMain.setOnSecondFloorStateListener(new PullToRevealNestedScrollView.OnSecondFloorStateListener() {
            @Override
            public void onStateChanged(boolean isOpen) {
                isSedOpen = isOpen;
                // Opening reloads the panel's activities, grab data and banner for the city stored
                // under city_sed. Closing stops the timer and the banner so neither keeps running
                // while the panel is hidden.
                if (isOpen) {
                    effectiveActivity();
                    getDataSelectCardGrabbing();
                    getBannerSedRk(loginPreferences.getString("city_sed", ""));
                    BurialPointUtils.fyCarPageView("0239",getActivity());
                } else {
                    // nl_sed is scrolled back to the top 500 ms after closing, so the next opening
                    // starts at the top.
                    handlerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            nl_sed.scrollTo(0,0);
                        }
                    },500);
                    if (timer != null){
                        timer.cancel();
                    }
                    BurialPointUtils.fyCarPageView("0001",getActivity());
                    if (banner_sed != null){
                        if (banner_sed.isTurning()){
                            banner_sed.stopTurning();
                        }
                    }
                }
            }
        });
        rl_88.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_88.setBackgroundResource(R.drawable.bg_white_12_d);
                rl_99.setBackgroundResource(R.color.trans);
                rl_1010.setBackgroundResource(R.color.trans);
                // rl_88, rl_99 and rl_1010 map to list entries 0, 1 and 2. When the list is
                // shorter, only the highlight changes and no coupon data is shown.
                if (list.size() > 0){
                    setCouponData(list.get(0));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        rl_99.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_99.setBackgroundResource(R.drawable.bg_white_12_d);
                rl_88.setBackgroundResource(R.color.trans);
                rl_1010.setBackgroundResource(R.color.trans);
                if (list.size() > 1){
                    setCouponData(list.get(1));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        rl_1010.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_1010.setBackgroundResource(R.drawable.bg_white_12_d);
                rl_88.setBackgroundResource(R.color.trans);
                rl_99.setBackgroundResource(R.color.trans);
                if (list.size() > 2){
                    setCouponData(list.get(2));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        sedDateAdapter.setOnItemClickLitener(new SedDateAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                // Clears every item first so that exactly one entry has isDefault 1 after the tap.
                for (int i=0;i<list.size();i++){
                    list.get(i).setIsDefault(0);
                }
                list.get(position).setIsDefault(1);
                sedDateAdapter.notifyDataSetChanged();
                setCouponData(list.get(position));
            }
        });
        nl_sed.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The title fades in over the first 100 px of scroll. For example, scrollY 40
                // gives alpha 0.4, scrollY 100 or more gives 1, and negative values clamp to 0.
                float alphaValue = Math.min(1, Math.max(0, scrollY / (float)100));
                rl_title.setAlpha(alphaValue);
            }
        });
        nl_sed.setOnPullListener(new PullSedNestedScrollView.OnPullListener() {
            @Override
            public void onPull(float offset,float f) {
                // 计算图片的位移
                float translation = Math.min(offset, IMAGE_HEIGHT_KK);
                rl_image_dong.setTranslationY(-IMAGE_HEIGHT_KK + translation);
                // Same ramp as the outer pull. Offset 25 gives alpha 0.5, and the image stops
                // moving once offset reaches IMAGE_HEIGHT_KK.
                float alphaValue = Math.min(1, offset / (float)50);
                rl_image_dong.setAlpha(alphaValue);
            }
        });
        image_dong.setImageResource(R.drawable.temp_5);
        // A pull-to-refresh inside the panel reloads only the grab data, not the activities or the
        // banner.
        nl_sed.setOnRefreshListener(new PullSedNestedScrollView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataSelectCardGrabbing();
            }
        });
        rl_ms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // rl_ms, rl_szx and rl_hd pass 1, 2 and 3 to typeOne.
                typeOne(1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        rl_szx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typeOne(2);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        rl_hd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typeOne(3);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
