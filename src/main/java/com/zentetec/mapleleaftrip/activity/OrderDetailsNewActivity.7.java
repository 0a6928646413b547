package com.zentetec.mapleleaftrip.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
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
import com.zentetec.mapleleaftrip.model.OrderDetail;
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
import com.zentetec.mapleleaftrip.views.ReletDialog2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Screen for an order's details that also runs the renewal flow; it listens to the ahead/delayed
 * pick-up and return views. Renewal state lives in fields shared by the dialogs and the network
 * callbacks below.
 */
public class OrderDetailsNewActivity extends BaseActivity implements AheadGetCarView.AheadGetCarListener,DelayedGetCarView
        .DelayedGetCarListener,
        AheadReturnCarView.AheadReturnCarListener,DelayedReturnCarView.DelayedReturnCarListener {

    /**
     * Zero skips the renewal package lookup and goes straight to getServiceInfo; any other value
     * fetches the package list first.
     */
    private int BindRuleIsUse;
    ReletDialog2 dialog;
    NumPicker2 np;
    private OrderDetail orderDetail;
    private RenewalPackageAdapter renewalPackageAdapter;
    private String orderId;
    private Subscription subscription;
    Loadingdialog loadingdialog;
    private SharedPreferences loginPreferences;

    Handler handler = new Handler();

    String reletDate;
    String product_id;
    String product_city;
    String product_name;

    /**
     * ReletDialog2 gets this value once, when it is built. The time-change listener reads the
     * field each time it runs, so later changes reach only the picker clamp.
     */
    String reletDelayTime="";
    private String fStartTime;
    private String xOverTime;
    /**
     * Hours 06:15 to 21:30 go to ReletDialog2. The t* fields below, 08:00 to 17:30, are the window
     * the time picker clamps to.
     */
    private int beginHour = 6;
    private int beginMin = 15;
    private int endHour = 21;
    private int endMin = 30;
    private int tbeginHour = 8;
    private int tbeginMin = 0;
    private int tendHour = 17;
    private int tendMin = 30;
    private int fetchServiceTime = 3;
    private String mobileType="";
    private String equipmentNum="";
    /**
     * Guards toPay against repeated taps. It is cleared on entry and set back only by the delayed
     * runnable in showDialogCenter.
     */
    private boolean status = true;
    private String renewalPackageId = "";
    private String renewalPackageName = "";
    private String TotalSum = "";
    private int IsDayDiscount = 0;
    private String BindDayDiscount = "";
    private String CouponId = "";
    private String cpIsOpen = "";
    private LocationClient locationClient;
    public void initReletDialog(PriceCalendarModel model){

        // Built once and then reused, so the model, times and window from the first call stay in
        // effect for later calls.
        if (dialog == null){
            dialog = new ReletDialog2( this,R.style.xz_date_picker_dialog,reletDelayTime,fStartTime,xOverTime,
                    new ReletDialog2.ToPayListener() {
                        @Override
                        public void toPay() {
                            if(reletDate==null||reletDate.equals("")){
                                ToastUtil.showToast("请选择续租到期日期与时间");

                                return;
                            }
                            if (status){
                                status=false;

                                // Package and coupon fields are cleared so getServiceInfo does not
                                // carry over an earlier package choice.
                                if (BindRuleIsUse==0){
                                    renewalPackageId="";
                                    cpIsOpen="";
                                    TotalSum="";
                                    CouponId="";
                                    IsDayDiscount=0;
                                    BindDayDiscount="";
                                    getServiceInfo(orderDetail.getData().get(0).getOrderNumber(),reletDate);

                                }else{
                                    // 获取续租优惠包
                                    getReletBindRuleList();

                                }
                                // Tracks the payment tap on both paths, but only when the guard
                                // let the tap through.
                                ScRenewalPaymentClick(product_id,product_city,product_name,reletDate);
                            }

                        }

                        @Override
                        public void setTime(String title0, String confirm0, String cancel0, String year0, String
                                month0, String day0, String end_year, String end_month, String end_day,
                                            String end_hour, String end_minute, String time, int year, int month,
                                            int day, String pickerText, int monthindex,
                                            int dateindex) {
                            SimpleDateFormat sdfHH = new SimpleDateFormat("HH");
                            SimpleDateFormat sdfMM = new SimpleDateFormat("mm");
                            int curHour = Integer.parseInt(sdfHH.format(new Date()));
                            int curMin = Integer.parseInt(sdfMM.format(new Date()));
                            // Past :45 the hour moves up by one, e.g. 14:50 gives hour 15. At 23
                            // the hour cannot move up, so the minute is held at 45.
                            if(curMin>45){
                                if(curHour < 23){
                                    curHour++;
                                }
                                else{
                                    curMin =45;
                                }
                            }
                            String hour = "" + curHour;
                            String minute = "" + curMin;

                            np = new NumPicker2(OrderDetailsNewActivity.this,title0,confirm0,cancel0,year0,
                                    month0,""+year,""+month,""+day,hour,minute,day0,pickerText,1);
                            np.setOnCancelListener(new NumPicker2.OnCancelClickListener() {
                                @Override
                                public void onClick() {
                                    np.dismiss();
                                }
                            });
                            np.setOnComfirmListener(new NumPicker2.onComfirmClickListener() {
                                @Override
                                public void onClick(int hour, int min, int jj) {
                                    np.dismiss();
                                    // The picker's minute value is an index in quarter hours, so
                                    // 0..3 gives 00, 15, 30 and 45. For example, index 2 gives
                                    // ":30:00".
                                    reletDate=year+"-"+
                                            CommonUtils.getStringFInt(month)+"-"+
                                            CommonUtils.getStringFInt(day)+" "+
                                            CommonUtils.getStringFInt(hour)+":"+
                                            CommonUtils.getStringFInt(min*15)+":00";
                                    dialog.setReletTime(reletDate);
                                    dialog.setIndex(monthindex,dateindex);
                                }
                            });

                            np.setOnTimeChangeListener(new NumPicker2.onTimeChangeListener() {
                                @Override
                                public void onTime(int h, int m, int jj) {
                                    Log.e("-------",h+"-"+m+"-"+tbeginHour+"-"+tbeginMin+"-"+tendHour+tendMin);
                                    // Built from the same quarter-hour index as the confirmed
                                    // time, but without zero padding or seconds, matching the form
                                    // selecNum is given below.
                                    String temp = year+"-"+month+"-"+day+" "+h+":"+m*15;
                                    String temp0 = end_year+"-"+end_month+"-"+end_day+" "+end_hour+":"+end_minute;
                                    // Earliest allowed end is the current end plus 1 (the unit of
                                    // getaddTime; 90 below means three months). The latest is plus
                                    // 90.
                                    String pl=DateFormatUtils.getaddTime(temp0,1);

                                    // The clamps run in order: reletDelayTime, then the 90 limit,
                                    // then the +1 limit. A later clamp overrides an earlier one,
                                    // so the +1 check wins when they conflict.
                                    if(DateFormatUtils.isSameData(reletDelayTime,temp)){
                                        if(DateFormatUtils.timeCompare(reletDelayTime,temp)==3){
                                            np.selecNum(reletDelayTime,false);
                                            temp = reletDelayTime;
                                        }
                                    }

                                    String temp1= DateFormatUtils.getaddTime(temp0,90);//最大为三个月
                                    if(DateFormatUtils.isSameData(temp1,temp)){
                                        if(DateFormatUtils.timeCompare(temp1,temp)==3){
                                            np.selecNum(temp1,false);
                                            temp = temp1;
                                        }
                                    }

                                    if(DateFormatUtils.isSameData(pl,temp)){
                                        if (DateFormatUtils.timeCompare(pl,temp)==1){
                                            np.selecNum(pl,false);
                                            temp = pl;
                                        }
                                    }

                                    //时间改变
                                    Log.e("-------",temp+"-"+tbeginHour+"-"+tbeginMin+"-"+tendHour+tendMin);

                                    long selectTime = DateFormatUtils.str2Long(temp,true);
                                    Calendar c = Calendar.getInstance();
                                    c.setTime(new Date(selectTime));
                                    int ch = c.get(Calendar.HOUR_OF_DAY);
                                    int cm = c.get(Calendar.MINUTE);
                                    Log.e("-------",ch+"-"+tbeginHour+"-"+tbeginMin+"-"+tendHour+tendMin);

                                    // Outside the t* window the time snaps to its nearest edge.
                                    // With the defaults, 07:45 becomes 08:00 and 18:15 becomes
                                    // 17:30. Times inside the window are left alone.
                                    if(!DateUtil.isCurrentInTimeScope(selectTime,tbeginHour,tbeginMin,tendHour,tendMin)){
                                        if(ch<tbeginHour) {
                                            c.set(Calendar.HOUR_OF_DAY, tbeginHour);
                                            c.set(Calendar.MINUTE, tbeginMin);
                                        }
                                        else if(ch==tbeginHour){
                                            if(cm<tbeginMin){
                                                c.set(Calendar.HOUR_OF_DAY, tbeginHour);
                                                c.set(Calendar.MINUTE, tbeginMin);
                                            }
                                        }else if(ch>tendHour){
                                            c.set(Calendar.HOUR_OF_DAY,tendHour);
                                            c.set(Calendar.MINUTE,tendMin);
                                        }else if(ch==tendHour){
                                            if(cm>tendMin){
                                                c.set(Calendar.HOUR_OF_DAY,tendHour);
                                                c.set(Calendar.MINUTE,tendMin);
                                            }
                                        }
                                        // Written without seconds, like the other strings passed
                                        // to selecNum.
                                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                        temp = dateFormat.format(c.getTime());
                                        np.selecNum(temp,false);
                                    }

                                }
                            });
                            np.show();
                            // Opening position: if the chosen day matches the time already picked,
                            // that time is restored. Otherwise a day less than 2 apart from the
                            // current end starts at 00:00, and later days start at the rounded
                            // current time.
                            String temp0 = year+"-"+month+"-"+day+" 00:00";
                            if(DateFormatUtils.isSameData(reletDate,temp0)){
                                np.selecNum(reletDate,true);
                            }else{
                                //是否两天前
                                String before = end_year+"-"+end_month+"-"+end_day;
                                String after = year+"-"+month+"-"+day;
                                long fft = DateFormatUtils.getTimeExpendDay2(before,after);
                                if(fft<2){//两天前
                                    np.selecNum(year+"-"+month+"-"+day+" 00:00",true);
                                }else{
                                    np.selecNum(year+"-"+month+"-"+day+" "+hour+":"+minute,true);
                                }
                            }

                        }

                        @Override
                        public void startOver() {

                        }

                    },model,beginHour,beginMin,endHour,endMin,fetchServiceTime);
        }
    }

    private void getPermission(){
        try {
            mobileType = Build.MODEL;

            // An empty default means equipmentNum stays empty when no id is stored. Any failure
            // here is swallowed and location start-up still follows.
            String uniqueIds = loginPreferences.getString("android_id", "");
            if (uniqueIds != null) {
                equipmentNum = uniqueIds;
            }

        } catch (Exception e) {

        }
        //获取当前位置
        initLocationOption();

    }


    private void initLocationOption(){

        //声明LocationClient类
        LocationClient.setAgreePrivacy(true);
        // Privacy consent is set before the client is constructed, which the Baidu location SDK
        // requires.
        try {
            locationClient = new LocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //配置定位SDK各配置参数，比如定位模式、定位时间间隔、坐标系类型等
        LocationClientOption locationOption = new LocationClientOption();
        //注册监听函数
        MyLocationListener locationListener = new MyLocationListener();
        locationClient.registerLocationListener(locationListener);

        //可选，设置定位模式，默认高精度
//LocationMode.Hight_Accuracy：高精度；
// LocationMode. Battery_Saving：低功耗；
// LocationMode. Device_Sensors：仅使用设备；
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

//可选，设置是否需要地址信息
        locationOption.setIsNeedAddress(true);

//可选，设置是否需要位置描述
        locationOption.setIsNeedLocationDescribe(true);

//可选，设置是否需要设备方向结果
        locationOption.setNeedDeviceDirect(false);

//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        locationOption.setLocationNotify(true);

//可选，定位SDK内部是一个service，并放到了独立进程。
//设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        locationOption.setIgnoreKillProcess(true);

        locationOption.setIsNeedLocationDescribe(true);

//可选，设置是否需要周边POI信息
        locationOption.setIsNeedLocationPoiList(true);

//可选，设置是否收集Crash信息，默认收集，即参数为false
        locationOption.SetIgnoreCacheException(false);

//可选，设置是否使用gps，默认false
//使用高精度和仅用设备两种定位模式的，参数必须设置为true
        locationOption.setOpenGps(true);

//可选，设置是否需要海拔信息
        locationOption.setIsNeedAltitude(false);

        // Options only take effect once passed to the client, so this must come before start().
        locationClient.setLocOption(locationOption);

        //开启定位
        locationClient.start();
    }

    /**
     * Package fields are cleared first so that closing through "no use" or the background sends no
     * earlier choice. CouponId is not cleared here; callers clear it.
     */
    private void showDialogCenter(List<ReletBindRuleListBean.DataBean> dates) {
        renewalPackageId="";
        cpIsOpen = "";
        TotalSum = "";
        IsDayDiscount=0;
        BindDayDiscount="";
        renewalPackageName="";
        CenterFullDialog showDialog_center = new CenterFullDialog(this, R.style.SelectChangeCarDialog, R.layout
                .dialog_renewal_package,false);
        ListView lv_package = (ListView) showDialog_center.findViewById(R.id.lv_package);
        TextView tv_no_use = (TextView) showDialog_center.findViewById(R.id.tv_no_use);
        lv_package.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null flag is stored as "" so later checks only ever see a string.
                cpIsOpen = dates.get(position).getIsCanCoupon();
                if(cpIsOpen==null)cpIsOpen="";
                renewalPackageName = dates.get(position).getBindName();
                renewalPackageId=dates.get(position).getId();
                showDialog_center.dismiss();
                getServiceInfo(orderDetail.getData().get(0).getOrderNumber(),reletDate);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        // The adapter is kept in a field as well as set on the list.
        lv_package.setAdapter(renewalPackageAdapter=new RenewalPackageAdapter(OrderDetailsNewActivity.this,dates));
        tv_no_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TotalSum="";
                IsDayDiscount=0;
                BindDayDiscount="";
                cpIsOpen = "";
                renewalPackageName = "";
                // renewalPackageId is already "" from the top of this method, so clearing it after
                // this call does not change what getServiceInfo receives.
                getServiceInfo(orderDetail.getData().get(0).getOrderNumber(),reletDate);
                showDialog_center.dismiss();
                renewalPackageId="";
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Tapping the background recalculates with the current selection and leaves the dialog
        // open.
        showDialog_center.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getServiceInfo(orderDetail.getData().get(0).getOrderNumber(),reletDate);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The dialog can't be dismissed by back or an outside tap. It only closes through a
        // package choice or "no use".
        showDialog_center.setCancelable(false);
        showDialog_center.setCanceledOnTouchOutside(false);
        showDialog_center.show();
        // Re-enables toPay 500 ms after the chooser appears, so a double tap that opened it can't
        // start a second request.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                status=true;
            }
        },500);
        BurialPointUtils.fyCarPageView("0122",this);
    }

    /*
    * 续租接口
    * */
    private void getReletBindRuleList() {
        loadingdialog.isShowing();
        getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<String, String>();
        // The renewal runs from the current end time (xOverTime) to the chosen reletDate.
        map.put("reletstartTime",xOverTime);
        map.put("reletEndTime",reletDate);
        map.put("reletEndTime",reletDate);
        map.put("orderId",orderId);
        subscription = ApiManager.getInstence().getDailyService(this).reletBindRuleList(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReletBindRuleListBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors have a body to log. Other failures fall through to the
                        // offline check.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                String string = body.string();
                                Log.e("debug00", string);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        boolean networkConnected = CommonUtils.isNetworkConnected(getApplicationContext());
                        // A toast is shown only when offline; other errors just close the loading
                        // dialog.
                        if (networkConnected == false) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }

                    }

                    @Override
                    public void onNext(ReletBindRuleListBean bean) {
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        String code = bean.getCode();
                        // Any code other than "0000" only dismisses the loading dialog.
                        if ("0000".equals(code)) {
                            // No packages means the same path as BindRuleIsUse == 0: all package
                            // and coupon fields are cleared and pricing is requested directly.
                            if(bean.getData()==null||bean.getData().size()==0){
                                renewalPackageId="";
                                cpIsOpen = "";
                                TotalSum = "";
                                CouponId="";
                                IsDayDiscount=0;
                                BindDayDiscount="";
                                getServiceInfo(orderDetail.getData().get(0).getOrderNumber(),reletDate);
                            }else{
                                // Cleared here because showDialogCenter leaves CouponId untouched.
                                CouponId = "";
                                showDialogCenter(bean.getData());
                            }
                        }
                    }
                });
    }

}
