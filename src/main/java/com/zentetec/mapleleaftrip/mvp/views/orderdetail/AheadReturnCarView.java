/*
 * Runs the early car-return flow for one order: the constructor stores the order, server time, the
 * allowed daily time window and a listener, then builds an AheadReturnCarDialog. When the user
 * picks a day in that dialog, a NewNumPicker opens for the hour and quarter-hour. If that day
 * matches orderDetail.getTimeStrings(), the server time is fetched again first. Every change in
 * the picker is clamped to no later than the end time, no earlier than the server time, and inside
 * the tbegin/tend window. Confirming stores aheadReturnCarTime and hands it to the dialog, whose
 * confirm sends it with changeOTime as state type 3; after a successful reply, either button of
 * the result dialog calls refreshCO.
 */
package com.zentetec.mapleleaftrip.mvp.views.orderdetail;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.model.PriceCalendarModel;
import com.zentetec.mapleleaftrip.model.ServerTime;
import com.zentetec.mapleleaftrip.mvp.activity.NewNumPicker;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DateUtil;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.AheadReturnCarDialog;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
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
 * Holds the selection state for one order's early return. The dialog is built once, and
 * aheadReturnCarTime stays null until the picker is first confirmed.
 */
public class AheadReturnCarView {
    /**
     * Built at most once by initAheadReturnCarDilaog; every later show reuses the same instance.
     */
    AheadReturnCarDialog aheadReturnCarDialog;
    /**
     * 提前还车的小时
     */
    String aheadReturnCarHour = "00";
    /**
     * 提前还车的分钟
     */
    String aheadReturnCarMinute = "00";
    /**
     * 提前还车的 年
     */
    String aheadReturnCarYeah;
    /**
     * 提前还车的 月
     */
    String aheadReturnCarMonth;
    /**
     * 提前还车的日
     */
    String aheadReturnCarDay;
    /**
     * 提前的还车时间
     */
    String aheadReturnCarTime;
    Context context;
    /**
     * Read by the picker clamps with substring(14,16) to get the minutes, so it must keep at least
     * the "yyyy-MM-dd HH:mm" layout; a shorter string throws StringIndexOutOfBoundsException. It
     * is replaced by a freshly fetched value whenever the picked day matches the order's time day.
     */
    String serverTime;
    /**
     * Reassigned to each new request, so whoever holds this object sees the latest call.
     */
    Subscription subscription;
    OrderDetail orderDetail;
    Loadingdialog loadingdialog;
    NewNumPicker newNumPicker;
    /**
     * Passed only to the dialog's constructor.
     */
    String fStartTime,xOverTime;
    AheadReturnCarListener aheadReturnCarListener;
    PriceCalendarModel priceCalendarModel;

    /**
     * Daily window for the return time, given as hour and minute pairs; the picker's time listener
     * checks picks against it with DateUtil.isCurrentInTimeScope.
     */
    private int tbeginHour = 0;
    private int tbeginMin = 0;
    private int tendHour = 0;
    private int tendMin = 0;
    private int returnServiceTime = 0;

    /**
     * Callback used once a change request succeeds, from either button of the result dialog.
     */
    public interface AheadReturnCarListener{
        void refreshCO();
    }
    /**
     * Needs orderDetail.getData() to have at least one item, because building the dialog reads
     * item 0. The loading dialog is created before the dialog so that requests started from it can
     * show it.
     */
    public AheadReturnCarView(Context context, Subscription subscription, String serverTime, OrderDetail orderDetail, String fStartTime, String xOverTime, AheadReturnCarListener aheadReturnCarListener, PriceCalendarModel priceCalendarModel,int tbeginHour,int tbeginMin,int tendHour,int tendMin,int returnServiceTime) {
        this.context = context;
        loadingdialog = new Loadingdialog(context, R.style.loading_dialog);
        this.subscription = subscription;
        this.serverTime = serverTime;
        this.orderDetail = orderDetail;
        this.fStartTime = fStartTime;
        this.xOverTime = xOverTime;
        this.aheadReturnCarListener = aheadReturnCarListener;
        this.priceCalendarModel = priceCalendarModel;
        this.tbeginHour = tbeginHour;
        this.tbeginMin = tbeginMin;
        this.tendHour = tendHour;
        this.tendMin = tendMin;
        this.returnServiceTime = returnServiceTime;
        initAheadReturnCarDilaog();
    }

    /**
     * Only constructs the dialog; it does not show it.
     */
    public void initAheadReturnCarDilaog(){
        if (aheadReturnCarDialog==null){

            // Gives the dialog the server time, the two time bounds, the first order item's basics
            // price and the price calendar, plus a listener for its confirm and date callbacks.
            aheadReturnCarDialog = new AheadReturnCarDialog(context, R.style.xz_date_picker_dialog, serverTime, fStartTime, xOverTime,orderDetail.getData().get(0).getBasicsPrice(), new AheadReturnCarDialog.AheadReturnCarListener() {
                @Override
                public void my() {
                    // Confirm callback of the dialog: aheadReturnCarTime is set only by the
                    // picker's confirm, so until then the user gets a toast asking them to choose
                    // the early-return date and time.
                    if(aheadReturnCarTime==null||aheadReturnCarTime.equals("")){
                        ToastUtil.showToast("请选择提前还车日期与时间");
                    }else {
                        // Runs the tracking helper first, then submits with state type 3 and an
                        // empty pickup time, because only the return time changes.
                        ScAdvanceReturnCarClick(orderDetail.getData().get(0).getProduct_id(),orderDetail.getData().get(0).getPickupCity(),orderDetail.getData().get(0).getProductName(),orderDetail.getData().get(0).getYReturnCarTime());
                        changeOTime(3,"", aheadReturnCarTime);
                    }
                }

                // Called when a day is chosen. The compared string is built without padding (month
                // 3 gives "-3-") and always uses midnight, so only the day part takes part in the
                // isSameData check.
                @Override
                public void setTime(String start_year, String start_month, String start_day, String start_hour, String start_minute, String start_week, String end_year, String end_month, String end_day, String end_hour, String end_minute, String end_week, int year, int month, int day, String week, int monthindex, int dateindex) {
                    //提前还车选择月份后看
                    if (DateFormatUtils.isSameData(year+"-"+month+"-"+day+" "+"00:00",orderDetail.getTimeStrings())){
                        // For that day the lower bound must be the current server time, so it is
                        // fetched again before the picker opens; the picker opens only after a
                        // reply.
                        subscription = ApiManager.getInstence().getDailyService(context).getServerTime()
                                .subscribeOn(Schedulers.io())               //在线程池中执行
                                .observeOn(AndroidSchedulers.mainThread())  //在主线程回调
                                .subscribe(new Subscriber<ServerTime>() {
                                    @Override
                                    public void onCompleted() {


                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Any error dismisses the loading dialog; only an
                                        // HttpException also logs its error body, and in that case
                                        // no picker is opened.
                                        loadingdialog.dismiss();
                                        if (e instanceof HttpException) {
                                            //HTTP错误
                                            HttpException httpException = (HttpException) e;

                                            ResponseBody responseBody = httpException.response().errorBody();
                                            try {
                                                Log.e("debug00",responseBody.string());
                                            } catch (IOException e1) {
                                                e1.printStackTrace();
                                            }

                                        }
                                    }

                                    @Override
                                    public void onNext(final ServerTime serverTimeBean) {
                                        // Only code "0000" updates serverTime and opens the
                                        // picker; any other code shows the server message and
                                        // opens nothing.
                                        if ("0000".equals(serverTimeBean.getCode())) {
                                            serverTime = serverTimeBean.getData();
                                            showAheadReturnCarNumPicker(start_year, start_month, start_day, start_hour, start_minute, start_week, end_year, end_month, end_day, end_hour, end_minute, end_week, year, month, day, week, monthindex, dateindex);
                                        }else{
                                            ToastUtil.showToast(serverTimeBean.getMessage());
                                        }
                                    }


                                });
                    }else{
                        // Other days reuse the serverTime already held.
                        showAheadReturnCarNumPicker(start_year, start_month, start_day, start_hour, start_minute, start_week, end_year, end_month, end_day, end_hour, end_minute, end_week, year, month, day, week, monthindex, dateindex);
                    }

                }

                @Override
                public void startOver() {

                }
            }, priceCalendarModel);
        }
    }

    /**
     * If the dialog exists it is shown; otherwise it is only built, so a second call is needed to
     * display it.
     */
    public void showAheadReturnCarDialog(){
        if (aheadReturnCarDialog==null){
            initAheadReturnCarDilaog();
        }else{
            aheadReturnCarDialog.show();
        }
    }


    /**
     * The context is cast to Activity, so it must be one or a ClassCastException is thrown. The
     * picker starts from the start fields and the chosen day at "00":"00", with firstType 1.
     */
    public void showAheadReturnCarNumPicker(final String start_year, final String start_month, final String start_day, final String start_hour, final String start_minute, final String start_week,final String end_year, final String end_month, final String end_day, final String end_hour, final String end_minute,final String end_week,final int year,final int month,final int day,final String week,final int monthindex,final int dateindex){
        int firstType = 1;
        newNumPicker = new NewNumPicker((Activity) context,start_year+"",start_month+"",start_day+"",start_hour,start_minute,year+"",month+"",day+"","00","00",start_week,week,firstType,false);
        newNumPicker.setOnCancelListener(new NewNumPicker.OnCancelClickListener() {
            @Override
            public void onClick() {
                // Cancel only closes the picker; aheadReturnCarTime keeps its earlier value.
                newNumPicker.dismiss();
            }
        });
        // The hour arrives in a 12-hour form and min is a quarter index. Types 0 and 2 keep the
        // hour; types 1 and 3 add 12. For example, hour 2, min 2 and type 1 give hour "14" and
        // minute "30" in aheadReturnCarTime, which ends in ":00" seconds.
        newNumPicker.setOnComfirmListener(new NewNumPicker.onComfirmClickListener() {
            @Override
            public void onClick(int hour, int min, int type) {
                newNumPicker.dismiss();
                switch (type) {
                    case 0:
                    case 2:
                        aheadReturnCarHour = CommonUtils.getStringFInt(hour);
                        aheadReturnCarMinute = CommonUtils.getStringFInt(min);
                        aheadReturnCarTime = year + "-" + CommonUtils.getStringFInt(month) + "-" + CommonUtils.getStringFInt(day) + " "
                                + CommonUtils.getStringFInt(hour) + ":" + CommonUtils.getStringFInt(min*15) + ":" + "00";
                        break;
                    case 1:
                    case 3:
                        // 下午的小时加 12
                        aheadReturnCarHour = CommonUtils.getStringFInt(hour + 12);
                        aheadReturnCarMinute = CommonUtils.getStringFInt(min);
                        // In this branch the hour is concatenated as a plain int rather than
                        // passed through getStringFInt.
                        aheadReturnCarTime = year + "-" + CommonUtils.getStringFInt(month) + "-" + CommonUtils.getStringFInt(day) + " "
                                + (hour + 12) + ":" + CommonUtils.getStringFInt(min*15) + ":" + "00";
                        break;
                }
                // Sends the chosen time and the month and date indexes back, so the dialog shows
                // and keeps this selection.
                aheadReturnCarDialog.setAheadReturnCarTime(aheadReturnCarTime);
                aheadReturnCarDialog.setIndex(monthindex,dateindex);

            }
        });
        // Runs on every scroll. It rebuilds the picked time, then in order pulls it back to the
        // end time, up to the server time, and into the daily window, moving the picker each time
        // with selecNum(..., false).
        newNumPicker.setOnTimeChangeListener(new NewNumPicker.onTimeChangeListener() {
            @Override
            public void onTime(int hour, int min, int type) {
                String checkTime = "";
                int pickType = 0;
                switch (type) {
                    case 0:
                    case 2:
                        // Built unpadded as year-month-day hour:minutes, with minutes equal to the
                        // index times 15. pickType records whether the half is types 0/2 (1) or
                        // 1/3 (2) for the window clamp below.
                        checkTime = year + "-" + (month) + "-" + day + " " + ((hour)) + ":" + (min *15);
                        pickType = 1;
                        break;
                    case 1:
                    case 3:
                        checkTime = year + "-" + (month) + "-" + day + " " + ((hour + 12)) + ":" + (min *15);
                        pickType = 2;
                        break;
                }
                String endTime =end_year + "-" + (end_month) + "-" + end_day + " " + ((end_hour)) + ":" + (end_minute);
                // The end-time check applies only on the end day. When timeCompare returns 3, the
                // picker is moved to endTime and the window check below uses endTime.
                if (DateFormatUtils.isSameData(endTime,checkTime)){
                    if (DateFormatUtils.timeCompare(endTime,checkTime) ==3){
                        checkTime = endTime;
                        newNumPicker.selecNum(endTime, false);
                    }else if (DateFormatUtils.isSameData(serverTime,checkTime)){
                        // When timeCompare with serverTime returns 1, the picker is moved to
                        // serverTime. A server minute above 45 cannot be matched by a quarter step
                        // in that hour, so the next whole hour is used instead: a server time of
                        // 10:50 plus one hour is 11:50, and setting the minute to 0 gives 11:00.
                        if (DateFormatUtils.timeCompare(serverTime,checkTime)==1){
                            String aTime =serverTime.substring(14,16);
                            if (Integer.parseInt(aTime)>45){
                                String nextHourTime = DateFormatUtils.getaddTime_Hour(serverTime,1);
                                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");//给指定模式
                                Calendar calendar = Calendar.getInstance();
                                long a = DateFormatUtils.str2Long(nextHourTime,true);
                                calendar.setTime(new Date(a));
                                calendar.set(Calendar.MINUTE, 0);//修改值
                                String roundedTime = sdf1.format(calendar.getTime());
                                newNumPicker.selecNum(roundedTime, false);
                            }else{
                                newNumPicker.selecNum(serverTime, false);
                            }

                            // The window check below uses serverTime itself, not the rounded value
                            // shown in the picker.
                            checkTime = serverTime;
                        }
                    }
                }else{
                    // Same server-time clamp as above, for days other than the end day.
                    if (DateFormatUtils.isSameData(serverTime,checkTime)){
                        if (DateFormatUtils.timeCompare(serverTime,checkTime)==1){
                            String aTime =serverTime.substring(14,16);
                            if (Integer.parseInt(aTime)>45){
                                String nextHourTime = DateFormatUtils.getaddTime_Hour(serverTime,1);
                                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");//给指定模式
                                Calendar calendar = Calendar.getInstance();
                                long a = DateFormatUtils.str2Long(nextHourTime,true);
                                calendar.setTime(new Date(a));
                                calendar.set(Calendar.MINUTE, 0);//修改值
                                String roundedTime = sdf1.format(calendar.getTime());
                                newNumPicker.selecNum(roundedTime, false);
                            }else{
                                newNumPicker.selecNum(serverTime, false);
                            }

                            checkTime = serverTime;
                        }
                    }
                }
                // Checks the possibly corrected time against the daily window; the fields below
                // change only when it falls outside.
                long a = DateFormatUtils.str2Long(checkTime,true);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(a));
                int time_hour = calendar.get(Calendar.HOUR_OF_DAY);
                int time_min = calendar.get(Calendar.MINUTE);
                if(!DateUtil.isCurrentInTimeScope(a,tbeginHour,tbeginMin,tendHour,tendMin)){

                    // When both bounds fall in hours 1 to 11, the time is clamped at both ends;
                    // otherwise it is only raised to the start. For example, with a 09:00–18:00
                    // window, a morning pick of 07:15 is not both-morning, so it becomes 09:00.
                    if(pickType ==1){//上午
                        if(tbeginHour>0 && tbeginHour<12 && tendHour>0 && tendHour<12){
                            if(time_hour<tbeginHour){
                                calendar.set(Calendar.HOUR_OF_DAY, tbeginHour);
                                calendar.set(Calendar.MINUTE, tbeginMin);
                            }else if(time_hour==tbeginHour){
                                if(time_min<tbeginMin){
                                    calendar.set(Calendar.HOUR_OF_DAY, tbeginHour);
                                    calendar.set(Calendar.MINUTE, tbeginMin);
                                }
                            }else{
                                if(time_hour>tendHour){
                                    calendar.set(Calendar.HOUR_OF_DAY, tendHour);
                                    calendar.set(Calendar.MINUTE, tendMin);
                                } else if(time_hour==tendHour){
                                    if(time_min>tendMin){
                                        calendar.set(Calendar.HOUR_OF_DAY, tendHour);
                                        calendar.set(Calendar.MINUTE, tendMin);
                                    }
                                }
                            }
                        } else{
                            if(time_hour<tbeginHour){
                                calendar.set(Calendar.HOUR_OF_DAY, tbeginHour);
                                calendar.set(Calendar.MINUTE, tbeginMin);
                            }else if(time_hour==tbeginHour){
                                if(time_min<tbeginMin){
                                    calendar.set(Calendar.HOUR_OF_DAY, tbeginHour);
                                    calendar.set(Calendar.MINUTE, tbeginMin);
                                }
                            }
                        }
                    }else if(pickType ==2){//下午
                        // When both bounds fall in hours 12 to 23, the time is clamped at both
                        // ends; otherwise it is only lowered to the end. With 09:00–18:00, an
                        // afternoon pick of 19:30 becomes 18:00.
                        if(tbeginHour>=12 && tbeginHour<24 && tendHour>=12 && tendHour<24){
                            if(time_hour<tbeginHour){
                                calendar.set(Calendar.HOUR_OF_DAY, tbeginHour);
                                calendar.set(Calendar.MINUTE, tbeginMin);
                            }else if(time_hour==tbeginHour){
                                if(time_min<tbeginMin){
                                    calendar.set(Calendar.HOUR_OF_DAY, tbeginHour);
                                    calendar.set(Calendar.MINUTE, tbeginMin);
                                }
                            }else{
                                if(time_hour>tendHour){
                                    calendar.set(Calendar.HOUR_OF_DAY, tendHour);
                                    calendar.set(Calendar.MINUTE, tendMin);
                                } else if(time_hour==tendHour){
                                    if(time_min>tendMin){
                                        calendar.set(Calendar.HOUR_OF_DAY, tendHour);
                                        calendar.set(Calendar.MINUTE, tendMin);
                                    }
                                }
                            }
                        } else{
                            if(time_hour>tendHour){
                                calendar.set(Calendar.HOUR_OF_DAY, tendHour);
                                calendar.set(Calendar.MINUTE, tendMin);
                            } else if(time_hour==tendHour){
                                if(time_min>tendMin){
                                    calendar.set(Calendar.HOUR_OF_DAY, tendHour);
                                    calendar.set(Calendar.MINUTE, tendMin);
                                }
                            }
                        }
                    }
                    // Formats the clamped time back to "yyyy-MM-dd HH:mm" and moves the picker
                    // there.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");//给指定模式
                    checkTime = sdf.format(calendar.getTime());
                    newNumPicker.selecNum(checkTime, false);
                }
            }
        });
        // The initial selection is made after show, with true as the second argument. It restores
        // an earlier pick when that pick is on the chosen day; otherwise it starts at midnight of
        // that day.
        newNumPicker.show();
        if (DateFormatUtils.isSameData(aheadReturnCarTime,year + "-" + month + "-" + day + " " + "00:00")){
            newNumPicker.selecNum(aheadReturnCarTime, true);
        }else{
            newNumPicker.selecNum(year + "-" + month + "-" + day + " " + "00:00", true);
        }
    }

    /**
     * Sends an order time change: type selects the kind of change, and the unused time is passed
     * as "". The loading dialog is shown before the request and dismissed on error or on any
     * reply.
     */
    public void changeOTime(final int type,String pickupCarTime, String ReturnCarTime) {
        loadingdialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderDetail.getData().get(0).getOrderNumber());
        params.put("stateType", type);
        params.put("ChangePickupCarTime", pickupCarTime);
        params.put("ChangeReturnCarTime", ReturnCarTime);
        Log.v("gzr", " 提前还车  " + params.toString());
        // Stored in subscription so the latest request stays reachable from this object.
        subscription = ApiManager.getInstence().getDailyService(context).changeOTime(params)
                .subscribeOn(Schedulers.io())               //在线程池中执行
                .observeOn(AndroidSchedulers.mainThread())  //在主线程回调
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        // Only HTTP errors have their response body logged; other failures just
                        // close the loading dialog.
                        if (e instanceof HttpException) {
                            //HTTP错误
                            HttpException httpException = (HttpException) e;

                            ResponseBody responseBody = httpException.response().errorBody();
                            try {
                                Log.e("debug00",responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onNext(final BaseBean baseBean) {

                        loadingdialog.dismiss();
                        // The early-return dialog is closed on any reply, even when the code is
                        // not "0000".
                        if(null!=aheadReturnCarDialog){
                            aheadReturnCarDialog.dismiss();
                        }
                        if ("0000".equals(baseBean.getCode())) {
                            String changeOrderType ="";
                            // Maps types 1 to 4 to their labels for the message; any other type
                            // leaves the label empty.
                            switch(type){
                                case 1:
                                    changeOrderType="提前取车";
                                    break;
                                case 2:
                                    changeOrderType="延后取车";
                                    break;
                                case 3:
                                    changeOrderType="提前还车";
                                    break;
                                case 4:
                                    changeOrderType="延后还车";
                                    break;
                            }
                            // Both buttons run refreshCO and record the click through the Sensors
                            // helper.
                            DialogUtil.showTwoBtnNoTitleDialog(context,"您已发起"+changeOrderType+"申请，城市经理将会在第一时间与您联系",
                                    "确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            aheadReturnCarListener.refreshCO();
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    },"取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            aheadReturnCarListener.refreshCO();
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    });
                        }else{
                            // For any other code only the server message is shown, and refreshCO
                            // is not called.
                            ToastUtil.showToast(baseBean.getMessage());
                        }
                    }


                });
    }


    /**
     * 提前还车  埋点
     */
    private void ScAdvanceReturnCarClick(String productId,String productCity,String productName,String returnTime) {

        // Builds a JSONObject with the product id, city, name and the order's getYReturnCarTime
        // value. A JSONException from put is caught and printed, so the submission that follows
        // this call still runs.
        try {
            JSONObject json = new JSONObject();
            json.put("product_id",productId);
            json.put("product_city",productCity);
            json.put("product_name",productName);
            json.put("return_time",returnTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
