package com.zentetec.mapleleaftrip.fragment;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.DistributionSearchActivity;
import com.zentetec.mapleleaftrip.fymodel.MainActivityModel;
import com.zentetec.mapleleaftrip.fyobserve.BaseObserve;
import com.zentetec.mapleleaftrip.model.ByCityGetIsDistantOpenBean;
import com.zentetec.mapleleaftrip.model.HomeAddressBean;
import com.zentetec.mapleleaftrip.model.IsAnyShopDistribution;
import com.zentetec.mapleleaftrip.model.SatisfyHoliday;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.PullToRevealNestedScrollView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Home booking panel. One HomeAddressBean instance holds the pickup and return choices; the
 * requests below update it and the views, and the holiday check finally posts it.
 */
public class HomeFragment extends Fragment {
    @BindView(R.id.tv_get_car_city_g)
    TextView tv_get_car_city_g;
    @BindView(R.id.tv_back_car_city_g)
    TextView tv_back_car_city_g;
    @BindView(R.id.switch_back_address_g)
    Switch switchBackAddressG;
    @BindView(R.id.tv_get_address_g)
    TextView tvGetAddressG;
    @BindView(R.id.tv_back_address_g)
    TextView tvBackAddressG;

    @BindView(R.id.tv_city_g)
    TextView tvCityG;
    @BindView(R.id.tv_back_city_g)
    TextView tvBackCityG;
    @BindView(R.id.iv_back_address_g)
    ImageView ivBackAddressG;
    @BindView(R.id.ll_2_g)
    LinearLayout ll2G;

    @BindView(R.id.ll_return_g)
    LinearLayout llReturnG;
    @BindView(R.id.ll_select_layout)
    LinearLayout rlSelectLayout;
    @BindView(R.id.view_select_layout)
    View view_select_layout;
    @BindView(R.id.sl_main)
    PullToRevealNestedScrollView slMain;
    @BindView(R.id.tv_yd_money_g)
    TextView tvYdMoneyG;

    @BindView(R.id.tv_1_g)
    TextView tv1G;
    @BindView(R.id.sw_different_g)
    Switch swDifferentG;
    /**
     * This instance is changed in place and posted by isSatisfyHolidayG, so subscribers get this
     * same object, not a snapshot of it.
     */
    HomeAddressBean homeAddressBean = new HomeAddressBean();
    private  Loadingdialog loadingdialog;
    private MainActivityModel mModel;
    private View view;
    private int requestCodeGo;
    /**
     * Both requests assign this field, so it holds only the most recently started request.
     */
    private Subscription subscription;

    /**
     * Asks whether the return city has shops and delivery, then sets the return-address toggle,
     * its icon and the switch visibility from the two flags.
     */
    private void getReturnCityIsSwitch1G(boolean isGetIsChange) {
        if(homeAddressBean.isSwSattus()){
            ll2G.setVisibility(View.VISIBLE);
        }
        Map<String, String> map = new HashMap<>();
        // Null and "" both count as no circle city. In that case the city shown in tvBackCityG is
        // sent.
        if(homeAddressBean.getBackCircleCity()!=null && !homeAddressBean.getBackCircleCity().equals("")){
            map.put("cityName",homeAddressBean.getBackCircleCity());
        }else{
            map.put("cityName",tvBackCityG.getText().toString());
        }
        subscription = ApiManager.getInstence().getDailyService(getActivity()).isAnyShop_Distribution(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors are logged and toasted. Any other Throwable ends the
                        // request with no change to the UI.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                // string() consumes the error body, so it can be read only once.
                                Log.e("debug00", body.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsAnyShopDistribution getIsPcarry) {
                        // Only "0000" counts as success. For any other code the server message is
                        // shown and nothing is changed.
                        if ("0000".equals(getIsPcarry.getCode())) {
                            // Shops and delivery both available: the back toggle copies the get
                            // toggle, the icon stays tappable and the switch is shown.
                            if (getIsPcarry.getData().isShopisAny() && getIsPcarry.getData().isDistributionisAny()) {
                                if(homeAddressBean.isSwitchGetAddress()){
                                    homeAddressBean.setSwitchBackAddress(true);
                                    ivBackAddressG.setImageResource(R.drawable.image_qs_true);

                                }else{
                                    homeAddressBean.setSwitchBackAddress(false);
                                    ivBackAddressG.setImageResource(R.drawable.image_qs_false);
                                }
                                ivBackAddressG.setClickable(true);
                                ivBackAddressG.setEnabled(true);
                                switchBackAddressG.setVisibility(View.VISIBLE);
                                if (homeAddressBean.isSwSattus()) {
                                    ll2G.setVisibility(View.VISIBLE);
                                }
                            } else if (getIsPcarry.getData().isDistributionisAny() && !getIsPcarry.getData().isShopisAny()) {
                                // Delivery only: the back toggle still copies the get toggle, and
                                // the switch is hidden further down whichever way the toggle is
                                // set.
                                if(homeAddressBean.isSwitchGetAddress()){
                                    homeAddressBean.setSwitchBackAddress(true);
                                    switchBackAddressG.setChecked(true);
                                    ivBackAddressG.setImageResource(R.drawable.image_qs_true);
                                    if (homeAddressBean.isSwSattus()) {
                                        ll2G.setVisibility(View.VISIBLE);
                                    }

                                }else{
                                    homeAddressBean.setSwitchBackAddress(false);
                                    ivBackAddressG.setImageResource(R.drawable.image_qs_false);

                                }
                                switchBackAddressG.setVisibility(View.GONE);

                            } else if (!getIsPcarry.getData().isDistributionisAny() && getIsPcarry.getData().isShopisAny()) {
                                // Shop only: ll2G is shown only when no return circle id has been
                                // chosen yet.
                                if(homeAddressBean.isSwitchGetAddress()){
                                    homeAddressBean.setSwitchBackAddress(true);
                                    ivBackAddressG.setImageResource(R.drawable.image_qs_true);
                                    if(homeAddressBean.isSwSattus()){
                                        if(homeAddressBean.getBackCircleId()==null || homeAddressBean.getBackCircleId().equals("")){
                                            ll2G.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }else{
                                    homeAddressBean.setSwitchBackAddress(false);
                                    switchBackAddressG.setChecked(false);
                                    ivBackAddressG.setImageResource(R.drawable.image_qs_false);

                                }
                            } else if (!getIsPcarry.getData().isDistributionisAny() && !getIsPcarry.getData().isShopisAny()) {
                                // 既无门店也无配送：不做改动
                            }
                        } else {
                            ToastUtil.showToast(getIsPcarry.getMessage());
                        }
                    }
                });

    }

    /**
     * Shows the remote-return fee label only when the pickup city and the return city differ. A
     * non-empty circle city takes priority over the matching text view. Example: get circle "A",
     * back circle empty, tvBackCityG "A" gives GONE; tvBackCityG "B" gives VISIBLE.
     */
    public void yDMoneyStatusG(){
        if((homeAddressBean.getGetCircleCity()!=null && !homeAddressBean.getGetCircleCity().equals("")) || (homeAddressBean.getBackCircleCity()!=null && !homeAddressBean.getBackCircleCity().equals("")) ){
            // Only the pickup circle city is set, so it is compared with the return city text.
            if((homeAddressBean.getGetCircleCity()!=null && !homeAddressBean.getGetCircleCity().equals("")) && (homeAddressBean.getBackCircleCity()==null || homeAddressBean.getBackCircleCity().equals("")) ){
                if(homeAddressBean.getGetCircleCity().equals(tvBackCityG.getText().toString())){
                    tvYdMoneyG.setVisibility(View.GONE);
                }else{
                    tvYdMoneyG.setVisibility(View.VISIBLE);
                }
            }else if(homeAddressBean.getGetCircleCity()==null || homeAddressBean.getGetCircleCity().equals("")){
                // Only the return circle city is set, so the pickup city text is compared with it.
                if(tvCityG.getText().toString().equals(homeAddressBean.getBackCircleCity())){
                    tvYdMoneyG.setVisibility(View.GONE);
                }else{
                    tvYdMoneyG.setVisibility(View.VISIBLE);
                }
            }else{
                // Both circle cities are set and are compared directly.
                if(homeAddressBean.getGetCircleCity().equals(homeAddressBean.getBackCircleCity())){
                    tvYdMoneyG.setVisibility(View.GONE);
                }else{
                    tvYdMoneyG.setVisibility(View.VISIBLE);
                }
            }
        }else{
            // Neither circle city is set, so only the two city text views are compared.
            if(tvCityG.getText().toString().equals(tvBackCityG.getText().toString())){
                tvYdMoneyG.setVisibility(View.GONE);
            }else{
                tvYdMoneyG.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 是否支持异地 type=1查询之前是否开展异地
     */
    private void getMakerG(Map<String, Object> map, int type) { //type = 0招精选车辆 =1异地还车提示
        // The dialog opened here is closed in onNext or onError. onCompleted does not close it.
        loadingdialog.show();
        subscription = ApiManager.getInstence().getDailyService(getActivity()).ByCityGetIsDistantOpen(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ByCityGetIsDistantOpenBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(loadingdialog != null)
                            loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(ByCityGetIsDistantOpenBean byCityGetIsDistantOpenBean) {
                        // The dialog is closed whatever the code is. A non-"0000" code then ends
                        // the call with no message.
                        loadingdialog.dismiss();
                        if ("0000".equals(byCityGetIsDistantOpenBean.getCode())) {
                            loadingdialog.dismiss();
                            // Only the exact value "0" means the city is not open. Null or any
                            // other value takes the open branch.
                            if (byCityGetIsDistantOpenBean.getIsDistantOpen()!= null && byCityGetIsDistantOpenBean.getIsDistantOpen().equals("0")) {//在取车城市未开展异地
                                // Type 1 also turns off the remote-return switch and clears
                                // swSattus before the dialog is shown. Type 0 only shows the
                                // dialog.
                                if (type == 1) { //异地还车
                                    swDifferentG.setChecked(false);
                                    homeAddressBean.setSwSattus(false);
                                    // The button listener only records the click for analytics,
                                    // and the dialog's own handling decides whether it closes.
                                    DialogUtil.showOneBtnHaveTitleDialog(getActivity(), "温馨提示", "当前城市暂不支持异地还车,请重新选择,更多精彩敬请期待～", "查看其他城市", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    });
                                } else if (type == 0) {
                                    DialogUtil.showOneBtnHaveTitleDialog(getActivity(), "温馨提示", "当前城市暂不支持异地还车,请重新选择,更多精彩敬请期待～", "查看其他城市", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    });
                                }
                            } else {//在取车城市下开展异地
                                if (type == 1) { //异地还车

                                    // The return row is shown and the return city is checked again
                                    // so the back toggle matches the new state.
                                    llReturnG.setVisibility(View.VISIBLE);
                                    getReturnCityIsSwitch1G(false);
                                    // The labels depend on the get-address toggle: door-to-door
                                    // wording when it is on, pickup and return point wording when
                                    // it is off.
                                    AppUtils.setData(getActivity(),"HOME_PAGE_000009",tv1G,"上门送车","#999999");
                                    if(homeAddressBean.isSwitchGetAddress()){//判断商圈开关
                                        AppUtils.setData(getActivity(),"HOME_PAGE_000011",tv_get_car_city_g,"上门送车地点","#999999");
                                        AppUtils.setData(getActivity(),"HOME_PAGE_000012",tv_back_car_city_g,"上门取车地点","#999999");
                                    }else{
                                        AppUtils.setData(getActivity(),"HOME_PAGE_000007",tv_get_car_city_g,"取车点","#999999");
                                        AppUtils.setData(getActivity(),"HOME_PAGE_000008",tv_back_car_city_g,"还车点","#999999");
                                    }

                                } else if (type == 0) {

                                    isSatisfyHolidayG();//接口请求是否满足节假日取还车
                                }

                            }
                        }
                    }
                });
    }



    /**
     * Checks the chosen times against holiday rules. When the result is usable, the current
     * selections are published and the selector is collapsed.
     */
    private void isSatisfyHolidayG() {
        if (null != loadingdialog) {
            loadingdialog.show();
        }
        Map<String, String> params1 = new HashMap<>();
        params1.put("YPickupCarTime", homeAddressBean.getGet_time());
        params1.put("YReturnCarTime", homeAddressBean.getBack_time());
        mModel.isSatisfyHoliday(params1).subscribe(new BaseObserve<SatisfyHoliday>() {
            @Override
            public void next(SatisfyHoliday satisfyHoliday) {
                // The isShowing guard lets next, onError and onComplete each try to close the
                // dialog without conflict.
                if (null != loadingdialog && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
                if ("0000".equals(satisfyHoliday.getCode())) {
                    // Only isusable == 1 lets the booking continue. Any other value shows the
                    // server message instead.
                    if (satisfyHoliday.getIsusable() == 1) {//可用

                        // Connectivity is checked again after the reply. When offline, nothing is
                        // posted and the selector stays open.
                        if (!CommonUtils.isNetworkConnected(getActivity())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                            return;
                        }
                        // The displayed texts are copied into the bean just before posting so
                        // subscribers see what is on screen.
                        homeAddressBean.setCity(tvCityG.getText().toString());
                        homeAddressBean.setBackcity(tvBackCityG.getText().toString());
                        homeAddressBean.setGet_address(tvGetAddressG.getText().toString());
                        homeAddressBean.setBack_address(tvBackAddressG.getText().toString());

                        EventBus.getDefault().post(homeAddressBean);
                        rlSelectLayout.setVisibility(View.GONE);
                        view_select_layout.setVisibility(View.GONE);
                        // Scrolls to y = 600 px after the selector is hidden.
                        slMain.smoothScrollTo(0, 600);
                    } else {//不可用
                        DialogUtil.showOneBtnHaveTitleDialog(getActivity(), "温馨提示", satisfyHoliday.getMessage(), "朕知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }

                } else {
                    DialogUtil.showOneBtnHaveTitleDialog(getActivity(), "温馨提示", satisfyHoliday.getMessage(), "朕知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Every error gets the same network message, whatever its cause.
                ToastUtil.showToast("当前网络不可用，请稍后再试");
                if (null != loadingdialog && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (null != loadingdialog && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
            }
        });
    }
    /**
     * Opens the pickup address search. Both branches send the same set of extras, and the toggle
     * reaches that screen only through isCircle.
     */
    @OnClick(R.id.tv_get_address_g)
    public void getCarG(View view){
        if(!homeAddressBean.isSwitchGetAddress()){
            Intent intent = new Intent(getActivity(), DistributionSearchActivity.class);
            intent.putExtra("type","get");
            intent.putExtra("isCircle",homeAddressBean.isSwitchGetAddress());
            intent.putExtra("cId",homeAddressBean.getPcarryplaceId());
            intent.putExtra("city",tvCityG.getText().toString());
            intent.putExtra("locationCity",homeAddressBean.getLocationCity());
            intent.putExtra("getCity",tvCityG.getText().toString());
            intent.putExtra("class","MainActivityG");
            intent.putExtra("swSattus",homeAddressBean.isSwSattus());
            // Coordinates are sent as strings by concatenation, so the receiving screen has to
            // parse them.
            intent.putExtra("latitude",homeAddressBean.isLatitude()+"");
            intent.putExtra("longitude",homeAddressBean.isLongitude()+"");
            intent.putExtra("start_latitude",homeAddressBean.getStart_latitude()+"");
            intent.putExtra("start_longitude",homeAddressBean.getStart_longitude()+"");
            intent.putExtra("end_latitude",homeAddressBean.getEnd_latitude()+"");
            intent.putExtra("end_longitude",homeAddressBean.getEnd_longitude()+"");
            intent.putExtra("address", tvGetAddressG.getText().toString());
            intent.putExtra("getDate", homeAddressBean.getGet_time());
            intent.putExtra("backDate", homeAddressBean.getBack_time());
            // Set before launch so the field holds 622 when the result comes back.
            requestCodeGo = 622;
            someActivityLauncher.launch(intent);
        }else {
            Intent intent = new Intent(getActivity(), DistributionSearchActivity.class);
            intent.putExtra("class","MainActivityG");
            intent.putExtra("locationCity",homeAddressBean.getLocationCity());
            intent.putExtra("type","get");
            intent.putExtra("isCircle",homeAddressBean.isSwitchGetAddress());
            intent.putExtra("cId",homeAddressBean.getPcarryplaceId());
            intent.putExtra("getDate", homeAddressBean.getGet_time());
            intent.putExtra("backDate", homeAddressBean.getBack_time());
            intent.putExtra("swSattus",homeAddressBean.isSwSattus());
            intent.putExtra("city",tvCityG.getText().toString());
            intent.putExtra("getCity",tvCityG.getText().toString());
            intent.putExtra("latitude",homeAddressBean.isLatitude()+"");
            intent.putExtra("longitude",homeAddressBean.isLongitude()+"");
            intent.putExtra("start_latitude",homeAddressBean.getStart_latitude()+"");
            intent.putExtra("start_longitude",homeAddressBean.getStart_longitude()+"");
            intent.putExtra("end_latitude",homeAddressBean.getEnd_latitude()+"");
            intent.putExtra("end_longitude",homeAddressBean.getEnd_longitude()+"");

            intent.putExtra("address", tvGetAddressG.getText().toString());
            requestCodeGo = 622;
            someActivityLauncher.launch(intent);
        }
    }

}
