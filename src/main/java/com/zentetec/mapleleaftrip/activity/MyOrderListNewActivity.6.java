package com.zentetec.mapleleaftrip.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.RenewalPackageAdapter;
import com.zentetec.mapleleaftrip.model.PriceCalendarModel;
import com.zentetec.mapleleaftrip.model.ReletBindRuleListBean;
import com.zentetec.mapleleaftrip.mvp.activity.NumPicker2;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadReturnCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedReturnCarView;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DateUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.CenterFullDialog;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.OrderDetailsBottomDialog;
import com.zentetec.mapleleaftrip.views.ReletDialog2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Order list screen. It also acts as the listener for the early and late pick-up and return views
 * of an order.
 */
public class MyOrderListNewActivity extends BaseActivity implements AheadGetCarView.AheadGetCarListener, DelayedGetCarView.DelayedGetCarListener, AheadReturnCarView.AheadReturnCarListener, DelayedReturnCarView.DelayedReturnCarListener {

    private SharedPreferences loginPreferences;
    private String CouponId = "";
    private String OrderNumber;
    private String product_id;
    private String product_name;
    private String product_city;
    private int BindRuleIsUse;
    private String fStartTime;
    private String xOverTime;
    String reletDelayTime = "";
    private String cpIsOpen = "";
    private int beginHour = 6;
    private int beginMin = 15;
    private int endHour = 21;
    private int endMin = 30;
    private int tbeginHour = 8;
    private int tbeginMin = 0;
    private int tendHour = 17;
    private int tendMin = 30;
    private int fetchServiceTime = 3;
    private String renewalPackageId = "";
    private String renewalPackageName = "";
    private String TotalSum = "";
    private int IsDayDiscount = 0;
    private String BindDayDiscount = "";

    OrderDetailsBottomDialog detailsBottomDialogMore;

    Loadingdialog loadingdialog;
    private Subscription subscription;

    private RenewalPackageAdapter renewalPackageAdapter;

    NumPicker2 np;
    String reletDate;
    ReletDialog2 dialog;

    /**
     * Builds the renewal dialog. Pick-up hours (06:15 to 21:30) and fetchServiceTime go to the
     * dialog. Return times chosen in the picker are clamped to the separate 08:00 to 17:30 window.
     */
    public void initReletDialog(final PriceCalendarModel priceCalendarModel) {
        // Clears the previous selection each time the dialog is built, so an earlier choice is
        // never reused.
        reletDate = "";
        dialog = new ReletDialog2(this, R.style.xz_date_picker_dialog, reletDelayTime, fStartTime, xOverTime, new ReletDialog2.ToPayListener() {
            @Override
            public void setTime(final String title, final String cancel, final String comfirm, final String hint, final String hin, final String hon, final String end_year,
                                final String end_month, final String end_day, final String end_hour, final String end_minute, String s1, final int year, final int month,
                                final int day, final String maxTime, final int maxI, int msI) {
                //初始化时间选择框 开始时间
                Format hourformat = new SimpleDateFormat("HH");
                Format minformat = new SimpleDateFormat("mm");
                String hour = hourformat.format(new Date());
                String min = minformat.format(new Date());
                int h = Integer.parseInt(hour);
                int m = Integer.parseInt(min);
                // Rounds the current time to a start slot on the quarter-hour picker. After 45
                // past, the hour moves on by one. At 23 the hour stays and the minutes clamp to 45
                // so the start never crosses midnight, e.g. 23:52 becomes 23 and 45.
                if (m > 45){
                    if (h < 23){
                        h++;
                    }else {
                        m = 45;
                    }
                }

                String ql ="" + h;
                String ql1 = "" + m;
                np = new NumPicker2(MyOrderListNewActivity.this, title, cancel, comfirm,
                hint, hin, year + "", month + "", day + "",
                ql, ql1, hon, maxTime, 1);
                np.setOnCancelListener(new NumPicker2.OnCancelClickListener() {
                    @Override
                    public void onClick() {
                        np.dismiss();
                    }
                });
                np.setOnComfirmListener(new NumPicker2.onComfirmClickListener() {
                    @Override
                    public void onClick(int hour, int minute, int i) {
                        //设置时间
                        np.dismiss();
                        // The picker's minute value is a quarter-hour index, so it is multiplied
                        // by 15. For example, hour 9 with index 2 gives a minute part of 30 and
                        // seconds fixed at 00.
                        reletDate = year + "-" + CommonUtils.getStringFInt(month) + "-" + CommonUtils.getStringFInt(day) + " " + CommonUtils.getStringFInt(hour) + ":" + CommonUtils.getStringFInt(minute * 15) + ":00";
                        dialog.setReletTime(reletDate);
                        dialog.setIndex(maxI, msI);
                    }
                });

                np.setOnTimeChangeListener(new NumPicker2.onTimeChangeListener() {
                    @Override
                    public void onTime(int hour, int minute, int amORpm) {
                        // The same index-times-15 rule applies here. This string is unpadded,
                        // unlike reletDate.
                        String nowTime = year + "-" + month + "-" + day + " " + hour + ":" + minute * 15;
                        String endTime = end_year + "-" + end_month + "-" + end_day + " " + end_hour + ":" + end_minute;
                        String endTime1 = DateFormatUtils.getaddTime(endTime, 1);
                        // Lower bound. On the same day as reletDelayTime, when timeCompare returns
                        // 3, the picker snaps back to reletDelayTime and that value becomes the
                        // working time.
                        if(DateFormatUtils.isSameData(reletDelayTime, nowTime)){
                            if(DateFormatUtils.timeCompare(reletDelayTime, nowTime) == 3){
                                np.selecNum(reletDelayTime, false);
                                nowTime = reletDelayTime;
                            }
                        }
                        // Upper bound. This is checked after the lower bound, so on a shared day
                        // the 90-offset limit wins over reletDelayTime.
                        String endTime90 = DateFormatUtils.getaddTime(endTime, 90);
                        if(DateFormatUtils.isSameData(endTime90, nowTime)){
                            if(DateFormatUtils.timeCompare(endTime90, nowTime) == 3){
                                np.selecNum(endTime90, false);
                                nowTime = endTime90;
                            }
                        }
                        // endTime1 starts one step after the original end. On that day, a
                        // timeCompare result of 1 snaps the picker to it. Otherwise the working
                        // time carries on into the service-hours check below.
                        if (DateFormatUtils.isSameData(endTime1, nowTime)) {
                            if(DateFormatUtils.timeCompare(endTime1, nowTime) == 1){
                                np.selecNum(endTime1, false);
                            }else{
                                endTime1 = nowTime;
                            }
                        } else {
                            endTime1 = nowTime;
                        }

                        long timeFromString = DateFormatUtils.str2Long(endTime1, true);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date(timeFromString));
                        int mHour = calendar.get(Calendar.HOUR_OF_DAY);
                        int mMin = calendar.get(Calendar.MINUTE);
                        // Outside the tbegin to tend window (08:00 to 17:30) the selection moves
                        // to the nearest edge, e.g. 18:15 becomes 17:30 and 07:45 becomes 08:00.
                        // With tbeginMin at 0 the equal-hour branch never changes anything.
                        if (!DateUtil.isCurrentInTimeScope(timeFromString, tbeginHour, tbeginMin, tendHour, tendMin)) {
                            if (mHour < tbeginHour) {
                                calendar.set(Calendar.HOUR_OF_DAY, tbeginHour);
                                calendar.set(Calendar.MINUTE, tbeginMin);
                            } else if (mHour == tbeginHour) {
                                if (mMin < tbeginMin) {
                                    calendar.set(Calendar.HOUR_OF_DAY, tbeginHour);
                                    calendar.set(Calendar.MINUTE, tbeginMin);
                                }
                            } else if (mHour > tendHour) {
                                calendar.set(Calendar.HOUR_OF_DAY, tendHour);
                                calendar.set(Calendar.MINUTE, tendMin);
                            } else if (mHour == tendHour) {
                                if (mMin > tendMin) {
                                    calendar.set(Calendar.HOUR_OF_DAY, tendHour);
                                    calendar.set(Calendar.MINUTE, tendMin);
                                }
                            }
                            // selecNum receives a yyyy-MM-dd HH:mm string, matching the strings
                            // used in the checks above.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            String mEndTime = simpleDateFormat.format(calendar.getTime());
                            np.selecNum(mEndTime, false);
                        }
                    }
                });
                np.show();
                // Initial selection. A reletDate already picked on this day is reselected. If the
                // chosen day is less than 2 apart from the end date by getTimeExpendDay2, the
                // picker opens at 00:00. Otherwise it opens at the rounded current time.
                if(DateFormatUtils.isSameData(reletDate, year + "-" + month + "-" + day + " " + "00:00")){
                    np.selecNum(reletDate, true);
                }else if(DateFormatUtils.getTimeExpendDay2(end_year + "-" + end_month + "-" + end_day, year + "-" + month + "-" + day) < 2){
                    np.selecNum(year + "-" + month + "-" + day + " " + "00:00", true);
                }else{
                    np.selecNum(year + "-" + month + "-" + day + " " + ql + ":" + ql1, true);
                }
            }

            @Override
            public void startOver() {

            }

            @Override
            public void toPay() {
                // Paying needs a chosen renewal time. It is empty after initReletDialog until the
                // picker confirms one.
                if (reletDate == null || reletDate.equals("")) {
                    ToastUtil.showToast("请选择续租到期日期与时间");
                    return;
                }
                // status blocks repeat taps while a request or the package dialog is pending. It
                // is set back to true 500 ms after the package dialog is shown.
                if (status){
                    status = false;
                    // With BindRuleIsUse at 0, no package lookup happens. Every package, coupon
                    // and discount field is cleared so getServiceInfo prices the renewal without
                    // them.
                    if (BindRuleIsUse == 0) {
                        renewalPackageId = "";
                        cpIsOpen = "";
                        TotalSum = "";
                        CouponId = "";
                        IsDayDiscount = 0;
                        BindDayDiscount = "";
                        getServiceInfo(OrderNumber, reletDate);
                    }else {
                        getReletBindRuleList();
                    }
                    // The renewal payment event is recorded on both paths with the chosen
                    // reletDate.
                    ScRenewalPaymentClick(product_id, product_city ,product_name, reletDate);
                }
            }
        }, priceCalendarModel, beginHour, beginMin, endHour, endMin, fetchServiceTime);
    }

    private void getReletBindRuleList() {
        loadingdialog.isShowing();
        getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("reletstartTime", xOverTime);
        map.put("reletEndTime", reletDate);
        // Asks for the packages that apply to the renewal window, from xOverTime to reletDate. The
        // field keeps only the latest subscription.
        subscription = ApiManager.getInstence().getDailyService(this).reletBindRuleList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReletBindRuleListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // For HTTP errors the error body is written to the log. A toast appears
                        // only when the device is offline, so other failures give the user no
                        // message.
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        //展示请求失败提示框
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(ReletBindRuleListBean reletBindRuleListBean) {

                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        // Only code "0000" changes state. Any other code just closes the loading
                        // dialog.
                        if ("0000".equals(reletBindRuleListBean.getCode())) {
                            // A null or empty package list is treated like BindRuleIsUse 0: the
                            // selection fields are cleared and pricing is requested directly.
                            if (reletBindRuleListBean.getData() == null || reletBindRuleListBean.getData().size() == 0){
                                renewalPackageId = "";
                                cpIsOpen = "";
                                TotalSum = "";
                                CouponId = "";
                                IsDayDiscount = 0;
                                BindDayDiscount = "";
                                getServiceInfo(OrderNumber, reletDate);
                            }else {
                                // The coupon is cleared before the package choice is offered. The
                                // other package fields are reset inside showDialogCenter.
                                CouponId = "";
                                showDialogCenter(reletBindRuleListBean.getData());
                            }
                        }
                    }
                });
    }


    /**
     * Resets the package selection first, so nothing stays chosen from an earlier opening. The
     * dialog cannot be cancelled. It closes through a package row or the "no use" button.
     */
    private void showDialogCenter(final List<ReletBindRuleListBean.DataBean> dates) {
        renewalPackageId = "";
        cpIsOpen = "";
        TotalSum = "";
        IsDayDiscount = 0;
        BindDayDiscount = "";
        renewalPackageName = "";
        final CenterFullDialog agreementDialog = new CenterFullDialog(this, R.style.SelectChangeCarDialog, R.layout.dialog_renewal_package, false);
        ListView lv_package = (ListView) agreementDialog.findViewById(R.id.lv_package);
        TextView tvNoUse = (TextView) agreementDialog.findViewById(R.id.tv_no_use);
        lv_package.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null coupon flag is stored as "" so later reads never see null.
                cpIsOpen = dates.get(position).getIsCanCoupon();
                if (cpIsOpen == null) {
                    cpIsOpen = "";
                }
                renewalPackageName = dates.get(position).getBindName();
                renewalPackageId = dates.get(position).getId();
                agreementDialog.dismiss();
                getServiceInfo(OrderNumber, reletDate);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        renewalPackageAdapter = new RenewalPackageAdapter(this, dates);
        lv_package.setAdapter(renewalPackageAdapter);
        tvNoUse.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                TotalSum = "";
                IsDayDiscount = 0;
                BindDayDiscount = "";
                cpIsOpen = "";
                renewalPackageName = "";
                getServiceInfo(OrderNumber, reletDate);
                agreementDialog.dismiss();
                renewalPackageId = "";
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Tapping this area requests pricing with the current fields but leaves the dialog open.
        agreementDialog.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                getServiceInfo(OrderNumber, reletDate);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        agreementDialog.setCancelable(false);
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.show();
        // Re-enables payment taps half a second after the dialog appears, so the tap that opened
        // it cannot trigger another payment.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                status = true;
            }
        }, 500);
        BurialPointUtils.fyCarPageView("0122", MyOrderListNewActivity.this);
    }

    private void ScPaymentClick(String orderid, String product_id, String product_city, String product_name, String txtStartTime, String txtEndTime, String pick_location, String return_location, String cost_detail, int ordering_process_version) {
        try {
            JSONObject paymentJson = new JSONObject();
            paymentJson.put("product_id", product_id);
            paymentJson.put("product_city", product_city);
            paymentJson.put("product_name", product_name);
            paymentJson.put("pick_time", txtStartTime);
            paymentJson.put("return_time", txtEndTime);
            paymentJson.put("orderid", orderid);
            // The version key is sent as "2.0" only when the given version is 0 or below.
            // Otherwise the key is left out.
            if (ordering_process_version <= 0) {
                paymentJson.put("ordering_process_version", "2.0");
            }
            paymentJson.put("pick_location", pick_location);
            paymentJson.put("return_location", return_location);
            paymentJson.put("cost_detail", cost_detail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScRenewalClick(String product_id, String product_city, String product_name, String re_return_time){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product_id", product_id);
            jsonObject.put("product_city", product_city);
            jsonObject.put("product_name", product_name);
            jsonObject.put("return_time", re_return_time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScRenewalConfirmPaymentClick(String product_id, String product_city, String product_name, String txtStartTime,
                                              String txtEndTime, String value_added_amount, String preferential_type,
                                              double preferential_amount){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product_id", product_id);
            jsonObject.put("product_city", product_city);
            jsonObject.put("product_name", product_name);
            jsonObject.put("pick_time", txtStartTime);
            jsonObject.put("return_time", txtEndTime);
            jsonObject.put("value_added_amount", value_added_amount);
            jsonObject.put("preferential_type", preferential_type);
            jsonObject.put("preferential_amount", preferential_amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScVehicleUpgradeClick(String product_id, String product_city, String product_name, String status,
                                       String pick_time, String upgrade_pickup_time_interval, String beforeUpgradePrice,
                                       String beforeUpgradeProductName, String seats, String engine_displacement,
                                       String gearbox, String cost_detail){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product_id", product_id);
            jsonObject.put("product_city", product_city);
            jsonObject.put("product_name", product_name);
            jsonObject.put("order_status", status);
            jsonObject.put("order_status", status);
            jsonObject.put("pick_time", pick_time);
            jsonObject.put("upgrade_pickup_time_interval", upgrade_pickup_time_interval);
            jsonObject.put("before_upgrade_price", beforeUpgradePrice);
            jsonObject.put("before_upgrade_product_name", beforeUpgradeProductName);
            jsonObject.put("seats", seats);
            jsonObject.put("engine_displacement", engine_displacement);
            jsonObject.put("gearbox", gearbox);
            jsonObject.put("cost_detail", cost_detail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScRenewalPaymentClick(String product_id, String product_city, String product_name, String renewal_time) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product_id", product_id);
            jsonObject.put("product_city", product_city);
            jsonObject.put("product_name", product_name);
            jsonObject.put("renewal_time", renewal_time);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Closes the bottom dialog if it is open, then reloads page 1 of ongoing orders for the stored
     * user_id, which is "" when absent.
     */
    @Override
    public void refreshCO() {
        if (detailsBottomDialogMore != null){
            if (detailsBottomDialogMore.isShowing()){
                detailsBottomDialogMore.dismiss();
            }
        }
        getOrderOngoingList(loginPreferences.getString("user_id",""),1);
    }

    Handler handler = new Handler();
    private boolean status = true;
    private String mobileType = "";
    private String equipmentNum = "";
    /**
     * Collects the device model and the stored android_id, falling back to "". Any exception is
     * ignored and location start-up runs in every case.
     */
    private void getPermission() {
        try {
            mobileType = android.os.Build.MODEL;
            String android_id = loginPreferences.getString("android_id", "");
            if (android_id != null) {
                equipmentNum = android_id;
            }
        } catch (Exception er) {

        }
        initLocationOption();
    }
    private LocationClient locationClient;

    private void initLocationOption() {
        //定位服务的客户端。宿主程序在客户端声明此类，并调用，目前只支持在主线程中启动
        LocationClient.setAgreePrivacy(true);
        try {
            locationClient = new LocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //声明LocationClient类实例并配置定位参数
        LocationClientOption locationOption = new LocationClientOption();
        MyLocationListener myLocationListener = new MyLocationListener();
        //注册监听函数
        locationClient.registerLocationListener(myLocationListener);
        //可选，设置定位模式，默认高精度
//LocationMode.High_Accuracy：高精度；
//LocationMode. Battery_Saving：低功耗；
//LocationMode. Device_Sensors：仅使用设备；
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //可选，设置返回经纬度坐标类型，默认gcj02
//gcj02：国测局坐标；
//bd09ll：百度经纬度坐标；
//bd09：百度墨卡托坐标；
//海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        locationOption.setCoorType("bd09ll");

//可选，设置发起定位请求的间隔，int类型，单位ms
//如果设置为0，则代表单次定位，即仅定位一次，默认为0
//如果设置非0，需设置1000ms以上才有效
        locationOption.setScanSpan(0);

        locationOption.setIsNeedAddress(true);

        locationOption.setIsNeedLocationDescribe(true);

        locationOption.setNeedDeviceDirect(false);

        locationOption.setLocationNotify(true);

        locationOption.setIgnoreKillProcess(true);

        locationOption.setIsNeedLocationDescribe(true);

        locationOption.setIsNeedLocationPoiList(true);

        locationOption.SetIgnoreCacheException(false);

        locationOption.setOpenGps(true);

        locationOption.setIsNeedAltitude(false);

//需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用
        locationClient.setLocOption(locationOption);
        //开始定位
        locationClient.start();

    }

}
