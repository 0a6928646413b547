package com.zentetec.mapleleaftrip.fragment;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.HomeAddressBean;
import com.zentetec.mapleleaftrip.model.IsAnyShopDistribution;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Pick-up and return form. All state lives in homeAddressBean, and the views are redrawn from it.
 */
public class HomeFragment extends Fragment{

    private Subscription subscription;
    @BindView(R.id.tv_time1_g)
    TextView tvTime1G;
    @BindView(R.id.tv_time2_g)
    TextView tvTime2G;
    @BindView(R.id.tv_day_g)
    TextView tvDayG;

    @BindView(R.id.sw_different_g)
    Switch swDifferentG;
    @BindView(R.id.ll_return_g)
    LinearLayout llReturnG;//还车的控件层
    @BindView(R.id.tv_1_g)
    TextView tv1G;//还车还是取车的文字显示
    @BindView(R.id.ll_1_g)
    LinearLayout ll1G;//取车地点
    @BindView(R.id.switch_get_address_g)
    Switch switchGetAddressG;//取车地点切换
    @BindView(R.id.iv_get_address_g)
    ImageView ivGetAddressG;//取车地点切换显示

    @BindView(R.id.ll_2_g)
    LinearLayout ll2G;//还车地点
    @BindView(R.id.switch_back_address_g)
    Switch switchBackAddressG;//还车地点切换
    @BindView(R.id.iv_back_address_g)
    ImageView ivBackAddressG;//还车地点切换显示

    @BindView(R.id.tv_back_address_g)
    TextView tvBackAddressG;//还车地点文字
    @BindView(R.id.tv_get_address_g)
    TextView tvGetAddressG;//取车地点文字

    @BindView(R.id.tv_city_g)
    TextView tvCityG;//定位城市文字
    @BindView(R.id.tv_back_city_g)
    TextView tvBackCityG;//还车城市文字

    @BindView(R.id.tv_get_car_city_g)
    TextView tv_get_car_city_g;//上门送车地点文字
    @BindView(R.id.tv_back_car_city_g)
    TextView tv_back_car_city_g;//上门取车地点文字
    private Loadingdialog loadingdialog;
    /**
     * Single holder of the pick-up and return state. setData renders from it, and the switch
     * listener writes back into it.
     */
    HomeAddressBean homeAddressBean = new HomeAddressBean();//用来存放取车还车数据
    /**
     * 取车还车数据回显
     */
    private void setData(){
        tvGetAddressG.setText(homeAddressBean.getGet_address());
        tvBackAddressG.setText(homeAddressBean.getBack_address());
        tvCityG.setText(homeAddressBean.getCity());
        tvBackCityG.setText(homeAddressBean.getBackcity());
        // The listener is attached further down, so on a first call this setChecked does not run
        // the handler.
        swDifferentG.setChecked(homeAddressBean.isSwSattus());
        if(homeAddressBean.isSwSattus()){//异地还车状态
            ll2G.setVisibility(View.VISIBLE);
            llReturnG.setVisibility(View.VISIBLE);
            AppUtils.setData(getActivity(),"HOME_PAGE_000009",tv1G,"上门送车","#999999");
            if(homeAddressBean.isSwitchGetAddress()){//取车点切换状态
                ivGetAddressG.setImageResource(R.drawable.image_qs_true);
                AppUtils.setData(getActivity(),"HOME_PAGE_000011",tv_get_car_city_g,"上门送车地点","#999999");
            }else {
                AppUtils.setData(getActivity(),"HOME_PAGE_000007",tv_get_car_city_g,"取车点","#999999");
                ivGetAddressG.setImageResource(R.drawable.image_qs_false);
            }
            if(homeAddressBean.isSwitchBackAddress()){//还车点切换状态
                ivBackAddressG.setImageResource(R.drawable.image_qs_true);
                AppUtils.setData(getActivity(),"HOME_PAGE_000012",tv_back_car_city_g,"上门取车地点","#999999");
            }else {
                ivBackAddressG.setImageResource(R.drawable.image_qs_false);
                AppUtils.setData(getActivity(),"HOME_PAGE_000008",tv_back_car_city_g,"还车点","#999999");
            }
        }else {
            ll2G.setVisibility(View.GONE);
            llReturnG.setVisibility(View.GONE);
            AppUtils.setData(getActivity(),"HOME_PAGE_000003",tv1G,"上门送取车","#999999");
            // In same-place mode, return mirrors pick-up, so both icons follow the pick-up switch
            // alone.
            if(homeAddressBean.isSwitchGetAddress()){//取车点切换状态
                AppUtils.setData(getActivity(),"HOME_PAGE_000013",tv_get_car_city_g,"取送车上门地点","#999999");
                ivGetAddressG.setImageResource(R.drawable.image_qs_true);
                ivBackAddressG.setImageResource(R.drawable.image_qs_true);
            }else {
                ivBackAddressG.setImageResource(R.drawable.image_qs_false);
                ivGetAddressG.setImageResource(R.drawable.image_qs_false);
                AppUtils.setData(getActivity(),"HOME_PAGE_000001",tv_get_car_city_g,"取送车地点","#999999");
            }
        }
        // Both calls show the same loading dialog, and each response dismisses it. The dialog can
        // therefore close as soon as the first of the two answers.
        getIsSwitchopG(true);//判断是否为开启地区判断异地取车
        getIsSwitchopG(false);//判断是否为开启地区判断异地还车
        /**
         * 异地还车开关按钮切换监听
         */
        swDifferentG.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!CommonUtils.isNetworkConnected(getActivity())){
                    ToastUtil.showToast("当前网络不可用，请稍后再试");
                    swDifferentG.setChecked(!isChecked);
                }else {
                    // The state is saved before the city check, which resets it to false below
                    // when no city is usable.
                    homeAddressBean.setSwSattus(isChecked);//打开或关闭异地还车时候保存最后状态
                    if(isChecked){//打开异地还车状态
                        // Empty text, "定位失败" and "定位中" all count as no city chosen yet.
                        if("".equals(tvCityG.getText().toString()) || "定位失败".equals(tvCityG.getText().toString()) || "定位中".equals(tvCityG.getText().toString())){
                            ToastUtil.showToast("请选择城市");
                            // Unchecking a checked switch re-enters this listener with false. The
                            // close branch below then runs too and resets the return data to match
                            // pick-up.
                            swDifferentG.setChecked(false);
                            homeAddressBean.setSwSattus(false);
                        }else {
                            llReturnG.setVisibility(View.VISIBLE);//显示还车页面
                            getReturnCityIsSwitch1G(false);
                            AppUtils.setData(getActivity(),"HOME_PAGE_000009",tv1G,"上门送车","#999999");
                            if(homeAddressBean.isSwitchGetAddress()){
                                AppUtils.setData(getActivity(),"HOME_PAGE_000011",tv_get_car_city_g,"上门送车地点","#999999");
                                AppUtils.setData(getActivity(),"HOME_PAGE_000012",tv_back_car_city_g,"上门取车地点","#999999");
                            }else {
                                AppUtils.setData(getActivity(),"HOME_PAGE_000007",tv_get_car_city_g,"取车点","#999999");
                                AppUtils.setData(getActivity(),"HOME_PAGE_000008",tv_back_car_city_g,"还车点","#999999");
                            }
                        }
                    }else {//关闭异地还车状态
                        ll2G.setVisibility(View.GONE);//隐藏还车，还车按钮页面
                        llReturnG.setVisibility(View.GONE);
                        AppUtils.setData(getActivity(),"HOME_PAGE_000003",tv1G,"上门送取车","#999999");
                        if(homeAddressBean.isSwitchGetAddress()){
                            AppUtils.setData(getActivity(),"HOME_PAGE_000013",tv_get_car_city_g,"取送车上门地点","#999999");
                        }else {
                            AppUtils.setData(getActivity(),"HOME_PAGE_000001",tv_get_car_city_g,"取送车地点","#999999");
                        }
                        //还车信息与取车信息保持一致
                        homeAddressBean.setBackCircleId(homeAddressBean.getGetCircleId());
                        homeAddressBean.setBackCircleStrategyId(homeAddressBean.getGetCircleStrategyId());
                        homeAddressBean.setBackCircleCity(homeAddressBean.getGetCircleCity());
                        tvBackAddressG.setText(tvGetAddressG.getText().toString());
                        tvBackCityG.setText(tvCityG.getText().toString());
                        homeAddressBean.setRcarryplaceId(homeAddressBean.getPcarryplaceId());
                        //还车经纬度同取车
                        homeAddressBean.setEnd_longitude(homeAddressBean.getStart_longitude());
                        homeAddressBean.setEnd_latitude(homeAddressBean.getStart_latitude());
                        //还车服务时间同取车
                        homeAddressBean.setTbeginHour(homeAddressBean.getBeginHour());
                        homeAddressBean.setTbeginMin(homeAddressBean.getBeginMin());
                        homeAddressBean.setTendHour(homeAddressBean.getEndHour());
                        homeAddressBean.setTendMin(homeAddressBean.getEndMin());
                        homeAddressBean.setReturnServiceTime(homeAddressBean.getFetchServiceTime());
                        getReturnCityIsSwitch1G(false);
                        // This pattern must match the one passed to dateDiff below, or the day
                        // count will be computed on differently shaped strings.
                        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        Calendar calendar = Calendar.getInstance();
                        // Keeps the return date but takes the pick-up hour and minute. For
                        // example, pick-up at 09:30 and a return set to 18:00 on a later day
                        // becomes 09:30 on that later day.
                        long time = DateFormatUtils.str2Long(homeAddressBean.getGet_time(), true);
                        calendar.setTime(new Date(time));
                        int hour = calendar.get(Calendar.HOUR_OF_DAY);
                        int minute = calendar.get(Calendar.MINUTE);
                        Calendar day = Calendar.getInstance();
                        long d = DateFormatUtils.str2Long(homeAddressBean.getBack_time(), true);
                        day.setTime(new Date(d));
                        day.set(Calendar.HOUR_OF_DAY,hour);
                        day.set(Calendar.MINUTE,minute);
                        homeAddressBean.setBack_time(simpleDateFormat.format(day.getTime()));
                        // The return time of day now equals the pick-up time of day, so the same
                        // label is shown.
                        tvTime2G.setText(tvTime1G.getText());
                        tvDayG.setText(DateFormatUtils.dateDiff(homeAddressBean.getGet_time(), homeAddressBean.getBack_time(),"yyyy-MM-dd HH:mm")+"");
                        //计算取还车时间之间的天数
                        homeAddressBean.setDay(Integer.valueOf(DateFormatUtils.dateDiff(homeAddressBean.getGet_time(), homeAddressBean.getBack_time(),"yyyy-MM-dd HH:mm")+""));
                        homeAddressBean.setEndPickerTime(homeAddressBean.getStartPickerTime());
                        // Runs after the mirroring so that it sees the copied return values.
                        yDMoneyStatusG();
                    }
                }
                // Tracked on every toggle, including the offline case and the no-city case.
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        // Runs once per setData call, independent of any later toggle.
        yDMoneyStatusG();
    }
    /**
     * 判断是否为开启地区
     */
    private void getIsSwitchopG(boolean type){
        // loadingdialog must be created before this runs, because there is no null check here.
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        if(type){
            if(homeAddressBean.getGetCircleCity() != null && !homeAddressBean.getGetCircleCity().equals("")){
                map.put("cityName",homeAddressBean.getGetCircleCity());
            }else {
                map.put("cityName",tvCityG.getText().toString());
            }
        }else {
            if(homeAddressBean.getBackCircleCity() != null && !homeAddressBean.getBackCircleCity().equals("")){
                map.put("cityName",homeAddressBean.getBackCircleCity());
            }else {
                map.put("cityName",tvBackCityG.getText().toString());
            }
        }

        // Only the subscription from the most recent call is kept in this field.
        subscription = ApiManager.getInstence().getDailyService(getActivity()).isAnyShop_Distribution(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(loadingdialog != null){
                            loadingdialog.dismiss();
                        }
                        // Only HTTP errors show a toast. Every other failure just closes the
                        // dialog.
                        if( e instanceof HttpException ){
                            // The error body can be read only once, so its text goes to the log
                            // before the message is shown.
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsAnyShopDistribution isAnyShopDistribution) {
                        // Only code "0000" updates the views. Any other code shows the server
                        // message and leaves the views as they were.
                        if("0000".equals(isAnyShopDistribution.getCode())){
                            // The shop and distribution flags give four cases. With both set, the
                            // switch is shown and the icon enabled. With distribution only, the
                            // switch is hidden. With shop only, the switch is unchecked. With
                            // neither set, nothing changes.
                            if(isAnyShopDistribution.getData().isShopisAny() && isAnyShopDistribution.getData().isDistributionisAny()){
                                if(type){
                                    switchGetAddressG.setVisibility(View.VISIBLE);
                                    if(homeAddressBean.isSwitchGetAddress()){
                                        ivGetAddressG.setImageResource(R.drawable.image_qs_true);
                                    }else {
                                        ivGetAddressG.setImageResource(R.drawable.image_qs_false);
                                    }
                                    ll1G.setVisibility(View.VISIBLE);
                                    ivGetAddressG.setEnabled(true);
                                    ivGetAddressG.setClickable(true);
                                }else {
                                    switchBackAddressG.setVisibility(View.VISIBLE);
                                    // The return address row appears only in different-place mode.
                                    // Otherwise it stays hidden, as setData left it.
                                    if(homeAddressBean.isSwSattus()){
                                        ll2G.setVisibility(View.VISIBLE);
                                    }
                                    if(homeAddressBean.isSwitchBackAddress()){
                                        ivBackAddressG.setImageResource(R.drawable.image_qs_true);
                                    }else {
                                        ivBackAddressG.setImageResource(R.drawable.image_qs_false);
                                    }
                                    ivBackAddressG.setEnabled(true);
                                    ivBackAddressG.setClickable(true);
                                }
                            }else if(isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()){
                                if(type){//取车城市
                                    switchGetAddressG.setVisibility(View.GONE);
                                    ll1G.setVisibility(View.VISIBLE);
                                    if(homeAddressBean.isSwitchGetAddress()){
                                        ivGetAddressG.setImageResource(R.drawable.image_qs_true);
                                    }else {
                                        ivGetAddressG.setImageResource(R.drawable.image_qs_false);
                                    }
                                }else {//还车城市
                                    switchBackAddressG.setVisibility(View.GONE);
                                    ivBackAddressG.setImageResource(R.drawable.image_qs_true);
                                    if(homeAddressBean.isSwitchBackAddress()){
                                        ivBackAddressG.setImageResource(R.drawable.image_qs_true);
                                    }else {
                                        ivBackAddressG.setImageResource(R.drawable.image_qs_false);
                                    }
                                }
                            }else if(!isAnyShopDistribution.getData().isDistributionisAny() && isAnyShopDistribution.getData().isShopisAny()) {
                                if (type) {//取车城市
                                    switchGetAddressG.setChecked(false);
                                    switchGetAddressG.setChecked(false);
                                    if (homeAddressBean.isSwitchGetAddress()) {
                                        ivGetAddressG.setImageResource(R.drawable.image_qs_true);
                                    } else {
                                        ivGetAddressG.setImageResource(R.drawable.image_qs_false);
                                    }
                                } else {//还车城市
                                    switchBackAddressG.setChecked(false);
                                    switchBackAddressG.setChecked(false);
                                    if (homeAddressBean.isSwitchBackAddress()) {
                                        ivBackAddressG.setImageResource(R.drawable.image_qs_true);
                                    } else {
                                        ivBackAddressG.setImageResource(R.drawable.image_qs_false);
                                    }
                                }
                            }else if(!isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()){

                            }
                        }else {
                            ToastUtil.showToast(isAnyShopDistribution.getMessage());
                        }
                        // The dialog is dismissed only here and in onError. onCompleted does
                        // nothing.
                        loadingdialog.dismiss();
                    }
                });
    }
}
