/*
 * Lets a user push back the pickup time of a rental order and sends that change to the server. The
 * constructor builds a date dialog at once, and the dialog's setTime callback opens a number
 * picker limited to one day. Picker confirmation writes the chosen timestamp into shared fields
 * and back into the dialog. The dialog's confirm callback then sends that timestamp through
 * changeOTime with state type 2. On success a two-button notice is shown, and either button calls
 * the caller's refreshCO.
 */
package com.zentetec.mapleleaftrip.mvp.views.orderdetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.model.PriceCalendarModel;
import com.zentetec.mapleleaftrip.mvp.activity.NewNumPicker;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DateUtil;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.DelayedGetCarDialog;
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

public class DelayedGetCarView {
    /**
     * Parts of the chosen delayed pickup time; only the hour, minute and full string fields are
     * written in this class.
     */
    String DelayedGetCarYeah;
    String DelayedGetCarMonth;
    String DelayedGetCarDay;
    /**
     * Hour and minute start at "00" until a picker confirmation overwrites them.
     */
    String DelayedGetCarHour = "00";
    String DelayedGetCarMinute = "00";
    /**
     * Full "yyyy-MM-dd HH:mm:ss" string built on picker confirmation; my() and the initial picker
     * selection both read it, and while it is null or empty the request is refused.
     */
    String DelayedGetCarTime;
    String fStartTime;
    String xOverTime;
    Loadingdialog loadingdialog;
    OrderDetail orderDetail;
    /**
     * Replaced by the changeOTime request, so the caller's original subscription reference is no
     * longer held here after a request.
     */
    Subscription subscription;
    DelayedGetCarDialog DelayedGetCarDialog;
    Context context;
    NewNumPicker newNumPicker;
    DelayedGetCarListener DelayedGetCarListener;
    PriceCalendarModel priceCalendarModel;
    /**
     * Defaults for the allowed daily window; the only constructor always overwrites them with its
     * arguments.
     */
    private int beginHour = 6;//开始，单位：时
    private int beginMin = 15;//开始，单位：分
    private int endHour = 21;//结束，单位：时
    private int endMin = 30;//结束，单位：分
    private int fetchServiceTime = 3;//取车服务时长，单位：小时

    /**
     * Builds the loading dialog and the date dialog right away, so orderDetail must already hold
     * at least one data entry, since element 0 is read.
     */
    public DelayedGetCarView(Context context, Subscription subscription, OrderDetail orderDetail, String fStartTime, String xOverTime,
                      DelayedGetCarListener DelayedGetCarListener, PriceCalendarModel priceCalendarModel,
                             int beginHour,int beginMin,int endHour,int endMin,int fetchServiceTime) {
        this.context = context;
        loadingdialog = new Loadingdialog(context, R.style.loading_dialog);
        this.subscription = subscription;
        this.orderDetail = orderDetail;
        this.fStartTime = fStartTime;
        this.xOverTime = xOverTime;
        this.DelayedGetCarListener = DelayedGetCarListener;
        this.priceCalendarModel = priceCalendarModel;
        this.beginHour = beginHour;
        this.beginMin = beginMin;
        this.endHour = endHour;
        this.endMin = endMin;
        this.fetchServiceTime = fetchServiceTime;
        initDelayedGetCarDilaog();
    }

    /**
     * Creates the date dialog only once and wires its three callbacks to this class; later calls
     * do nothing while the dialog exists.
     */
    public void initDelayedGetCarDilaog() {
        if (DelayedGetCarDialog == null) {
            // The dialog receives the outer bounds fStartTime and xOverTime, the base price of the
            // first order entry, the price calendar and the daily window.
            DelayedGetCarDialog = new DelayedGetCarDialog(context, R.style.xz_date_picker_dialog, fStartTime, xOverTime, orderDetail.getData().get(0).getBasicsPrice(), new DelayedGetCarDialog.DelayedGetCarListener() {
                // Confirm button of the date dialog: it needs a time already chosen in the picker,
                // otherwise it only shows a toast.
                @Override
                public void my() {
                    if (DelayedGetCarTime == null || DelayedGetCarTime.equals("")) {
                        ToastUtil.showToast("请选择延后取车日期与时间");
                    } else {
                        // Builds the analytics properties from the first order entry before the
                        // request is sent.
                        ScDelayedPickCarClick(
                                orderDetail.getData().get(0).getProduct_id(),
                                orderDetail.getData().get(0).getPickupCity(),
                                orderDetail.getData().get(0).getProductName(),
                                orderDetail.getData().get(0).getYPickupCarTime()
                        );
                        // State type 2 marks a delayed pickup in the success message switch; the
                        // return time is sent as an empty string.
                        changeOTime(2, DelayedGetCarTime, "");
                    }
                }


                // The dialog hands over the allowed start and end bounds, the day to edit and two
                // list indexes; everything is passed on unchanged to the picker.
                @Override
                public void setTime(String startTime_YEAR,String startTime_MOUTH,String startTime_DAY,String startTime_HOUR,String startTime_MINUTE,String startTime_HOURGROUP,
                                    String endTime_YEAR,String endTime_MOUTH,String endTime_DAY,String endTime_HOUR,String endTime_MINUTE,String endTime_HOURGROUP,
                                    int inittime_YEAR,int inittime_MOUTH,int inittime_DAY,String inittime_HOURGROUP,int monthIndex, int dateIndex){

                    showDelayedGetCarNumPicker(startTime_YEAR,startTime_MOUTH,startTime_DAY,
                            startTime_HOUR, startTime_MINUTE,startTime_HOURGROUP,
                            endTime_YEAR,endTime_MOUTH,endTime_DAY,
                            endTime_HOUR, endTime_MINUTE,endTime_HOURGROUP,
                            inittime_YEAR, inittime_MOUTH, inittime_DAY,inittime_HOURGROUP
                            ,monthIndex, dateIndex);
                }

                @Override
                public void startOver() {

                }

            },priceCalendarModel, beginHour, beginMin, endHour, endMin,fetchServiceTime);
        }
    }

    /**
     * When the dialog is absent it is only created here; the else branch shows an existing one.
     */
    public void showDelayedGetCarDialog() {
        if (DelayedGetCarDialog == null) {
            initDelayedGetCarDilaog();
        } else {
            DelayedGetCarDialog.show();
        }
    }

    public void showDelayedGetCarNumPicker(String startTime_YEAR,String startTime_MOUTH,String startTime_DAY,String startTime_HOUR,String startTime_MINUTE,String startTime_HOURGROUP,
                                           String endTime_YEAR,String endTime_MOUTH,String endTime_DAY,String endTime_HOUR,String endTime_MINUTE,String endTime_HOURGROUP,
                                           int inittime_YEAR,int inittime_MOUTH,int inittime_DAY,String inittime_HOURGROUP, final int monthIndex, final int dateIndex) {
        // The context is cast to Activity, so this view must be built with an Activity context or
        // the cast throws. The day is fixed to inittime, and only the hour and minute wheels
        // matter below.
        newNumPicker = new NewNumPicker((Activity) context, inittime_YEAR + "", inittime_MOUTH + "", inittime_DAY + "", startTime_HOUR, startTime_MINUTE,endTime_YEAR,endTime_MOUTH,endTime_DAY,endTime_HOUR,endTime_MINUTE,inittime_HOURGROUP,endTime_HOURGROUP, 2, true);
        newNumPicker.setOnCancelListener(new NewNumPicker.OnCancelClickListener() {
            @Override
            public void onClick() {
                newNumPicker.dismiss();
            }
        });
        // The third wheel value picks the half of the day: 0 or 2 keep the hour, 1 or 3 add 12.
        // The minute wheel is an index of quarter hours.
        newNumPicker.setOnComfirmListener(new NewNumPicker.onComfirmClickListener() {
            @Override
            public void onClick(int yeah, int mouth, int day) {
                newNumPicker.dismiss();
                switch (day) {
                    case 0:
                    case 2:
                        DelayedGetCarHour = CommonUtils.getStringFInt(yeah);
                        DelayedGetCarMinute = CommonUtils.getStringFInt(mouth);
                        // Example: day 5 March 2024, yeah 9, mouth 3, day 0 gives "2024-03-05
                        // 09:45:00". The minute field keeps the index 3, not 45.
                        DelayedGetCarTime = inittime_YEAR + "-" + CommonUtils.getStringFInt(inittime_MOUTH) + "-" + CommonUtils.getStringFInt(inittime_DAY) + " " + CommonUtils.getStringFInt(yeah) + ":" + CommonUtils.getStringFInt(mouth * 15) + ":00";
                        DelayedGetCarDialog.setDelayedGetCarTime(DelayedGetCarTime);
                        // The dialog's indexes are handed back so it can mark the same list
                        // positions that opened the picker.
                        DelayedGetCarDialog.setIndex(monthIndex, dateIndex);
                        break;
                    case 1:
                    case 3:
                        DelayedGetCarHour = CommonUtils.getStringFInt(yeah + 12);
                        DelayedGetCarMinute = CommonUtils.getStringFInt(mouth);
                        // Example: yeah 3, mouth 2, day 1 gives hour 15 and "…15:30:00"; the hour
                        // needs no padding since it is at least 12.
                        DelayedGetCarTime = inittime_YEAR + "-" + CommonUtils.getStringFInt(inittime_MOUTH) + "-" + CommonUtils.getStringFInt(inittime_DAY) + " " + (yeah + 12) + ":" + CommonUtils.getStringFInt(mouth * 15) + ":00";
                        DelayedGetCarDialog.setDelayedGetCarTime(DelayedGetCarTime);
                        DelayedGetCarDialog.setIndex(monthIndex, dateIndex);
                        break;
                    // Any other half value leaves the time fields as they were and re-sends the
                    // previous string to the dialog.
                    default:
                        DelayedGetCarDialog.setDelayedGetCarTime(DelayedGetCarTime);
                        DelayedGetCarDialog.setIndex(monthIndex, dateIndex);
                        break;
                }
            }
        });

        // Runs on every wheel change and pulls the picker back inside the allowed range without
        // closing it.
        newNumPicker.setOnTimeChangeListener(new NewNumPicker.onTimeChangeListener() {
            @Override
            public void onTime(int yeah, int mouth, int day) {

                String YMD = "";
                // xin records the half of the day, 1 for morning and 2 for afternoon; for any
                // other wheel value it stays 0, YMD stays empty and no half-day clamping is done.
                int xin = 0;
                switch (day) {
                    case 0:
                    case 2:
                        xin = 1;
                        YMD = inittime_YEAR + "-" + inittime_MOUTH + "-" + inittime_DAY + " " + yeah + ":" + mouth * 15;
                        break;
                    case 1:
                    case 3:
                        xin = 2;
                        YMD = inittime_YEAR + "-" + inittime_MOUTH + "-" + inittime_DAY + " " + (yeah + 12) + ":" + mouth * 15;
                        break;
                }

                // Lower bound built from the start parts passed in by the dialog.
                String qxTime = startTime_YEAR + "-" + startTime_MOUTH + "-" + startTime_DAY + " " + startTime_HOUR + ":" + startTime_MINUTE;

                // Only applies when the picked time is on the same date as the start bound; when
                // timeCompare returns 1 for (start, picked), the wheels jump to the start and YMD
                // takes its value.
                if (DateFormatUtils.isSameData(qxTime, YMD)) {
                    if (DateFormatUtils.timeCompare(qxTime, YMD) == 1) {
                        newNumPicker.selecNum(qxTime, false);
                        YMD = qxTime;
                    }
                }

                // Same check against the end bound with the arguments swapped, so a result of 1
                // moves the wheels to the end time.
                String endTimeAll =  endTime_YEAR + "-" +endTime_MOUTH + "-" +endTime_DAY + " " +endTime_HOUR + ":" +endTime_MINUTE;
                if (DateFormatUtils.isSameData(endTimeAll, YMD)) {
                    if (DateFormatUtils.timeCompare(YMD, endTimeAll) == 1) {
                        newNumPicker.selecNum(endTimeAll, false);
                        YMD = endTimeAll;
                    }
                }

                // The possibly clamped string is parsed back into hour and minute for the daily
                // window check below.
                long ymdTime = DateFormatUtils.str2Long(YMD,true);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(ymdTime));
                int h =calendar.get(Calendar.HOUR_OF_DAY);
                int m =calendar.get(Calendar.MINUTE);

                // Both halves of the day are handled separately because the window usually spans
                // noon, with the start in the morning and the end in the afternoon.
                if(!DateUtil.isCurrentInTimeScope(ymdTime,beginHour,beginMin,endHour,endMin)) {
                    //时间在范围外，下面进行校正处理

                    if(xin == 1){
                        // A window lying wholly in the morning is clamped at both ends; otherwise
                        // the morning half only needs its lower limit. With 6:15 to 21:30, a pick
                        // of 5:00 becomes 6:15 and 6:00 becomes 6:15.
                        if(beginHour > 0 && beginHour < 12 && endHour > 0 && endHour < 12) {

                            if (h < beginHour) {
                                h = beginHour;
                                m = beginMin;
                            }else if(h == beginHour){
                                if (m < beginMin){
                                    m = beginMin;
                                }
                            }else if(h > endHour){
                                h = endHour;
                                m = endMin;
                            }else if(h == endHour){
                                if(m > endMin){
                                    m = endMin;
                                }
                            }

                        }else{
                            if (h < beginHour) {
                                h = beginHour;
                                m = beginMin;
                            }else if(h == beginHour){
                                if (m < beginMin){
                                    m = beginMin;
                                }
                            }

                        }
                    }else if(xin == 2){
                        // A window lying wholly in the afternoon is clamped at both ends;
                        // otherwise the afternoon half only needs its upper limit.
                        if(beginHour >= 12 && beginHour < 24 && endHour >= 12 && endHour < 24) {
                            if (h < beginHour) {
                                h = beginHour;
                                m = beginMin;
                            }else if(h == beginHour){
                                if (m < beginMin){
                                    m = beginMin;
                                }
                            }else if(h > endHour){
                                h = endHour;
                                m = endMin;
                            }else if(h == endHour){
                                if(m > endMin){
                                    m = endMin;
                                }
                            }

                        }else{
                            if (h > endHour) {
                                h = endHour;
                                m = endMin;
                            }else if(h == endHour){
                                if (m > endMin){
                                    m = endMin;
                                }
                            }
                        }
                    }
                    // Only the hour and minute change, so the date already set on the calendar is
                    // kept.
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String s = ft.format(calendar.getTime());
                    // The corrected time is pushed to the wheels with false, the same flag used by
                    // the bound checks above.
                    newNumPicker.selecNum(s, false);
                }

            }
        });

        //更新页面中已经选好的时间
        newNumPicker.show();
        // Reopening the picker on the day of an earlier choice restores that choice; any other day
        // starts at 00:00, which the change listener then clamps if needed.
        if (DateFormatUtils.isSameData(DelayedGetCarTime, inittime_YEAR + "-" + inittime_MOUTH + "-" + inittime_DAY + " 00:00")) {
            newNumPicker.selecNum(DelayedGetCarTime, true);
        } else {
            newNumPicker.selecNum(inittime_YEAR + "-" + inittime_MOUTH + "-" + inittime_DAY + " 00:00", true);
        }

    }

    /**
     * Sends a change request for the first order entry; stateType picks the kind of change and the
     * two strings carry the new pickup and return times.
     */
    public void changeOTime(final int stateType,String ChangePickupCarTime,String ChangeReturnCarTime) {
        // The loading dialog is shown before the call and closed in both onError and onNext, but
        // not in onCompleted.
        loadingdialog.show();
        Map map = new HashMap<>();
        map.put("orderNo",orderDetail.getData().get(0).getOrderNumber());
        map.put("stateType",stateType);
        map.put("ChangePickupCarTime",ChangePickupCarTime);
        map.put("ChangeReturnCarTime",ChangeReturnCarTime);
        Log.v("gzr"," 延后取车  " + map.toString());
        // The request runs on the IO scheduler and its result is delivered on the Android main
        // thread, so the dialogs can be touched in the callbacks.
        subscription = ApiManager.getInstence().getDailyService(context).changeOTime(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        // For HTTP errors the error body is read and logged; other errors only
                        // close the loading dialog.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            String error = null;
                            try {
                                error = body.string();
                                Log.e("debug00", error);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        loadingdialog.dismiss();
                        // The date dialog is closed for any response, whether or not the code
                        // means success.
                        if (DelayedGetCarDialog != null) {
                            DelayedGetCarDialog.dismiss();
                        }
                        // "0000" is the success code; any other code shows the server message as a
                        // toast.
                        if ("0000".equals(baseBean.getCode())) {
                            String chageStr ="";
                            // Maps the state type to its label for the message; a value outside 1
                            // to 4 leaves the label empty.
                            switch (stateType){
                                case 1:
                                    chageStr = "提前取车";
                                    break;
                                case 2:
                                    chageStr = "延后取车";
                                    break;
                                case 3:
                                    chageStr = "提前还车";
                                    break;
                                case 4:
                                    chageStr = "延后还车";
                                    break;
                            }
                            // Both buttons do the same thing: they ask the caller to refresh and
                            // record the click for analytics.
                            DialogUtil.showTwoBtnNoTitleDialog(context, "您已发起" + chageStr + "申请，城市经理将会在第一时间与您联系",
                                    "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    DelayedGetCarListener.refreshCO();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                }
                            }, "取消",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            DelayedGetCarListener.refreshCO();
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    });
                        } else {
                            ToastUtil.showToast(baseBean.getMessage());
                        }
                    }
                });
    }

    //神策 延后取车点击事件的属性
    private void ScDelayedPickCarClick(String product_id,String product_city,String product_name,String pick_time) {
        // Collects the order's product ID, city, name and original pickup time as analytics
        // properties; a JSON error is only printed.
        try {
            JSONObject properties = new JSONObject();
            properties.put("product_id", product_id);//产品ID
            properties.put("product_city", product_city);//产品城市
            properties.put("product_name", product_name);//产品名
            properties.put("pick_time", pick_time);//取车时间

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented by the screen that owns this view; refreshCO is called only after a successful
     * change request, once the user presses either button of the notice.
     */
    public interface DelayedGetCarListener {
        void refreshCO();
    }

}
