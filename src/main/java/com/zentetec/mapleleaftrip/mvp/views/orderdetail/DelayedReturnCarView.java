/*
 * Drives the delayed car-return flow for one order. The constructor builds a
 * DelayedReturnCarDialog. Its setTime callback opens a NewNumPicker for choosing the hour and
 * quarter hour, and its my callback sends the chosen time to the server. While the user picks, the
 * picker's time-change listener pulls the time back to the latest allowed return time and into the
 * configured daily window. On confirm, the picker writes the result into DelayedReturnCarTime and
 * pushes it back into the dialog. changeOTime then posts the change with stateType 4 through
 * ApiManager and, on success, calls the listener's refreshCO once the user answers. The first
 * entry of orderDetail's data list is read throughout, so that entry must exist.
 */
package com.zentetec.mapleleaftrip.mvp.views.orderdetail;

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
import com.zentetec.mapleleaftrip.views.DelayedReturnCarDialog;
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
 * The dialog, the picker, the chosen time and the time window are mutable fields shared by all the
 * callbacks below; the Rx reply is delivered on the main thread, where the dialogs are also
 * touched.
 */
public class DelayedReturnCarView {
    OrderDetail orderDetail;
    Context context;
    //服务器时间
    String serverTime;
    // 第一次取车时间
    String fStartTime;
    // 原来的 还车时间
    String xOverTime;
    /**
     * Starts as the subscription the caller passes in and is replaced by the one changeOTime
     * creates; nothing in this class unsubscribes it.
     */
    Subscription subscription;
    Loadingdialog loadingdialog;

    /**
     * Built once in initDelayedReturnCarDilaog and then reused; changeOTime dismisses it after any
     * server reply.
     */
    DelayedReturnCarDialog DelayedReturnCarDialog;
    PriceCalendarModel priceCalendarModel;

    /**
     * Field initializers run before this body, so the window and service time passed in here
     * replace the defaults of 8:00, 17:30 and 3. The dialog is built last, after every field it
     * reads has been set.
     */
    public DelayedReturnCarView(Context context, Subscription subscription, String sTime, OrderDetail orderDetail,
                                String fStartTime, String xOverTime, DelayedReturnCarListener delayedReturnCarListener, PriceCalendarModel priceCalendarModel,
                                int tbeginHour, int tbeginMin, int tendHour, int tendMin, int returnServiceTime) {
        this.context = context;
        loadingdialog = new Loadingdialog(context, R.style.loading_dialog);
        this.subscription = subscription;
        this.serverTime = sTime;
        this.orderDetail = orderDetail;
        this.fStartTime = fStartTime;
        this.xOverTime = xOverTime;
        this.DelayedReturnCarListener = delayedReturnCarListener;
        this.priceCalendarModel = priceCalendarModel;
        this.tbeginHour = tbeginHour;
        this.tbeginMin = tbeginMin;
        this.tendHour = tendHour;
        this.tendMin = tendMin;
        this.returnServiceTime = returnServiceTime;
        initDelayedReturnCarDilaog();
    }

    public interface DelayedReturnCarListener {
        void refreshCO();
    }

    /**
     * Receives refreshCO after a successful change request; both buttons of the success dialog
     * call it without a null check.
     */
    DelayedReturnCarListener DelayedReturnCarListener;

    /**
     * Full return time confirmed in the picker, for example a date followed by 14:45:00; it is
     * null until the first confirm, and my() refuses to submit while it is null or empty.
     */
    String DelayedReturnCarTime;
    String DelayedReturnCarDay ;
    String DelayedReturnCarMonth ;
    String DelayedReturnCarYeah ;

    /**
     * 选择时间 时分
     */
    NewNumPicker newNumPicker;
    /**
     * Padded hour and quarter-hour step of the last confirmed choice; the minute field stores the
     * picker step itself, not the step times 15.
     */
    String DelayedReturnCarHour = "00";
    String DelayedReturnCarMinute = "00";

    //可选的 日期开始时间与结束时间
    //上午开始时间
    private int tbeginHour= 8;
    /**
     * Together with tbeginHour these mark the start of the allowed daily window; with the defaults
     * the window runs from 8:00 to 17:30 and is tested by DateUtil.isCurrentInTimeScope.
     */
    private int tbeginMin =0;
    //下午结束时间
    private int tendHour=17;
    private int tendMin =30;

    //服务时间
    private int returnServiceTime=3;



    /**
     * Creates the dialog only when none exists. It passes the server time, the first pickup time,
     * the original return time and the basic price of the first order entry.
     */
    public void initDelayedReturnCarDilaog() {
        if (DelayedReturnCarDialog == null) {
            //lister   实现点击事件监听
            DelayedReturnCarDialog = new DelayedReturnCarDialog(context, R.style.xz_date_picker_dialog, serverTime, fStartTime, xOverTime, orderDetail.getData().get(0).getBasicsPrice(), new DelayedReturnCarDialog.DelayedReturnCarListener() {
                @Override
                public void my() {
                    //我的延时还车针对的是哪辆车  车型信息
                    if (DelayedReturnCarTime != null && !DelayedReturnCarTime.equals("")) {
                        // Gathers the analytics properties before the request; the pickup time is
                        // sent as an empty string because only the return time changes.
                        ScDelayedReturnCarClick(orderDetail.getData().get(0).getProduct_id(), orderDetail.getData().get(0).getPickupCity(), orderDetail.getData().get(0).getProductName(), orderDetail.getData().get(0).getYReturnCarTime());
                        //还车状态为 4
                        changeOTime(4, "", DelayedReturnCarTime);
                    } else {
                        ToastUtil.showToast("请选择延后还车日期与时间");
                    }
                }

                @Override
                public void setTime(String syear, String smon, String sday, String spmin, String sphour,String startTime,String
                        eyear, String emon, String eday, String ephin, String ephourn,String endTime,int yeah,int month,int date,String expectDate,int beginIndex,int endIndex) {
                    // Forwards every date and range argument unchanged, so the picker knows the
                    // selected day and the latest permitted time.
                    showDelayedReturnCarNumPicker(syear,smon,sday,spmin,sphour,startTime,eyear,emon,eday,ephin,ephourn,endTime,yeah,month,date,expectDate,beginIndex,endIndex);
                }
                @Override
                public void startOver() {
                }
            },priceCalendarModel);
        }
    }

    /**
     * When the dialog is missing, this call only builds it and shows nothing, so a second call is
     * needed to display it; the constructor normally builds it already.
     */
    public void showDelayedReturnCarDialog() {
        if (DelayedReturnCarDialog == null) {
            initDelayedReturnCarDilaog();
        } else {
            DelayedReturnCarDialog.show();
        }
    }

    /**
     * 选择时间弹窗
     */
    public void showDelayedReturnCarNumPicker(String syear,String smon,String sday,String spmin,String sphour,String startTime,String
            eyear,String emon,String eday,String ephin,String ephourn,String endTime,int yeah,int month,int date,String expectDate,int beginIndex,int endIndex) {
        // A new picker is created on every call, starting at 00:00 on the chosen day; the cast
        // requires the context to be an Activity.
        newNumPicker = new NewNumPicker((Activity) context, "" + syear, "" + smon, "" + sday, spmin, sphour, "" + yeah, "" + month, "" + date, "00", "00", startTime, expectDate, 1, false);
        newNumPicker.setOnCancelListener(new NewNumPicker.OnCancelClickListener() {
            @Override
            public void onClick() {
                newNumPicker.dismiss();
            }
        });
        newNumPicker.setOnComfirmListener(new NewNumPicker.onComfirmClickListener() {
            @Override
            public void onClick(int index, int baoxian, int type) {
                newNumPicker.dismiss();
                // Types 0 and 2 give an hour equal to index, types 1 and 3 give index plus 12, and
                // baoxian counts quarter hours.
                switch (type){
                    case 0:
                    case 2:
                        DelayedReturnCarHour = CommonUtils.getStringFInt(index);
                        DelayedReturnCarMinute = CommonUtils.getStringFInt(baoxian);
                        // Example: type 0 with index 9 and baoxian 2 gives hour 09 and minute 30,
                        // so the string ends in 09:30:00, with the month and day zero-padded.
                        DelayedReturnCarTime =  yeah+"-" + CommonUtils.getStringFInt(month)+"-" + CommonUtils.getStringFInt(date)+" "+ CommonUtils.getStringFInt(index) + ":" + CommonUtils.getStringFInt(baoxian * 15) + ":00";
                        DelayedReturnCarDialog.setDelayedReturnCarTime(DelayedReturnCarTime);
                        DelayedReturnCarDialog.setIndex(beginIndex,endIndex);
                        break;
                    case 1:
                    case 3:
                        DelayedReturnCarHour = CommonUtils.getStringFInt(index+12);
                        DelayedReturnCarMinute = CommonUtils.getStringFInt(baoxian);
                        // Example: type 1 with index 2 and baoxian 3 gives 14:45:00; the hour is
                        // index plus 12, which is always two digits, so it is not padded.
                        DelayedReturnCarTime = yeah+"-" + CommonUtils.getStringFInt(month) +"-" + CommonUtils.getStringFInt(date)+" "+ (index + 12) + ":" + CommonUtils.getStringFInt(baoxian * 15) + ":00";
                        DelayedReturnCarDialog.setDelayedReturnCarTime(DelayedReturnCarTime);
                        DelayedReturnCarDialog.setIndex(beginIndex,endIndex);
                        break;
                    default:
                        // Any other type keeps the previous time and only sends it back to the
                        // dialog together with the indexes.
                        DelayedReturnCarDialog.setDelayedReturnCarTime(DelayedReturnCarTime);
                        DelayedReturnCarDialog.setIndex(beginIndex,endIndex);
                        break;
                }
            }
        });
        // 时分联动效果
        newNumPicker.setOnTimeChangeListener(new NewNumPicker.onTimeChangeListener() {
            @Override
            public void onTime(int index,int NumPickerMinHour,int type) {
                // If the type is outside 0 to 3, the string stays empty and timeType stays 0, so
                // the adjustment switch further down matches no case.
                String StandardTime="";
                int timeType=0;
                switch (type){
                    case 0:
                    case 2:
                        // Built without zero padding, so index 9 with step 0 gives a time part of
                        // 9:0.
                        StandardTime = yeah+"-"+month+"-"+date+" "+index+":"+NumPickerMinHour*15;
                        timeType=1;
                        break;
                    case 1:
                    case 3:
                        StandardTime = yeah+"-"+month+"-"+date+" "+(index+12)+":"+NumPickerMinHour*15;
                        timeType=2;
                        break;
                }
                //最晚的 是否在当天的最晚还车时间之前
                String endPickTime = eyear+"-"+emon+"-"+eday+" "+ephin+":"+ephourn;
                // endPickTime is the latest return time from the dialog, and endPickTime1 is that
                // value passed through DateFormatUtils.getaddTime with an amount of 1. Each of
                // them is compared with the pick only when both fall on the same date.
                String endPickTime1 = DateFormatUtils.getaddTime(endPickTime,1);
                if (DateFormatUtils.isSameData(endPickTime1,StandardTime)){
                    int i = DateFormatUtils.timeCompare(endPickTime1, StandardTime);
                    //如果最晚的还车时间在nuppicker赛则最晚的还车时间为nuppaicker 的最大时间
                    if (i==3){
                        StandardTime=endPickTime1;
                        newNumPicker.selecNum(endPickTime1,false);
                    }
                }
                if (DateFormatUtils.isSameData(endPickTime,StandardTime)){
                    int i = DateFormatUtils.timeCompare(endPickTime, StandardTime);
                    //如果最晚的还车时间在nuppicker赛则最晚的还车时间为nuppaicker 的最大时间
                    if (i==1){
                        StandardTime=endPickTime;
                        newNumPicker.selecNum(endPickTime,false);
                    }
                }

                // The pick, possibly replaced above, is turned into milliseconds, and its hour and
                // minute are read back to test it against the daily window.
                long sTime = DateFormatUtils.str2Long(StandardTime, true);
                Calendar instance = Calendar.getInstance();
                instance.setTime(new Date(sTime));
                int i1 = instance.get(Calendar.HOUR_OF_DAY);
                int i2 = instance.get(Calendar.MINUTE);
                //不在可选时间范围内则调整到边界时间
                if(!DateUtil.isCurrentInTimeScope(sTime,tbeginHour, tbeginMin,tendHour, tendMin)){
                    switch (timeType){
                        case 1:
                            //上午 时
                            if (tbeginHour > 0&&tbeginHour<12&&tendHour>0&&tendHour<12) {
                                if (i1 < tbeginHour) {
                                    instance.set(Calendar.HOUR_OF_DAY, tbeginHour);
                                    instance.set(Calendar.MINUTE, tbeginMin);
                                } else if (i1 == tbeginHour) {
                                    if (i2 < tbeginMin) {
                                        instance.set(Calendar.HOUR_OF_DAY, tbeginHour);
                                        instance.set(Calendar.MINUTE, tbeginMin);
                                    }
                                }else if (i1 > tendHour) {
                                    instance.set(Calendar.HOUR_OF_DAY, tendHour);
                                    instance.set(Calendar.MINUTE, tendMin);
                                } else if (i1 == tendHour) {
                                    if (i2 > tendMin) {
                                        instance.set(Calendar.HOUR_OF_DAY, tendHour);
                                        instance.set(Calendar.MINUTE, tendMin);
                                    }
                                }
                            }else {
                                if (i1 < tbeginHour) {
                                    instance.set(Calendar.HOUR_OF_DAY, tbeginHour);
                                    instance.set(Calendar.MINUTE, tbeginMin);
                                } else if (i1 == tbeginHour) {
                                    if (i2 < tbeginMin) {
                                        instance.set(Calendar.HOUR_OF_DAY, tbeginHour);
                                        instance.set(Calendar.MINUTE, tbeginMin);
                                    }
                                }
                            }

                            break;
                        case 2:
                            //下午 时
                            if (tbeginHour >= 12&&tbeginHour<24&&tendHour>=12&&tendHour<24) {
                                if (i1 < tbeginHour) {
                                    instance.set(Calendar.HOUR_OF_DAY, tbeginHour);
                                    instance.set(Calendar.MINUTE, tbeginMin);
                                } else if (i1 == tbeginHour) {
                                    if (i2 < tbeginMin) {
                                        instance.set(Calendar.HOUR_OF_DAY, tbeginHour);
                                        instance.set(Calendar.MINUTE, tbeginMin);
                                    }
                                }else if (i1 > tendHour) {
                                    instance.set(Calendar.HOUR_OF_DAY, tendHour);
                                    instance.set(Calendar.MINUTE, tendMin);
                                } else if (i1 == tendHour) {
                                    if (i2 > tendMin) {
                                        instance.set(Calendar.HOUR_OF_DAY, tendHour);
                                        instance.set(Calendar.MINUTE, tendMin);
                                    }
                                }
                            }else {
                                if (i1 > tendHour) {
                                    instance.set(Calendar.HOUR_OF_DAY, tendHour);
                                    instance.set(Calendar.MINUTE, tendMin);
                                } else if (i1 == tendHour) {
                                    if (i2 > tendMin) {
                                        instance.set(Calendar.HOUR_OF_DAY, tendHour);
                                        instance.set(Calendar.MINUTE, tendMin);
                                    }
                                }
                            }

                            break;
                    }
                    // The adjusted time is formatted as yyyy-MM-dd HH:mm and selected in the
                    // picker, so the wheels show the corrected value.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String dateStr = dateFormat.format(instance.getTime());
                    newNumPicker.selecNum(dateStr,false);
                }
            }
        });
        // Once shown, the picker is preselected with the earlier confirmed time if it falls on the
        // same day, and otherwise with midnight of that day.
        newNumPicker.show();
        String d = yeah+"-" +month+"-" + date+" 00:00";
        if (DateFormatUtils.isSameData(DelayedReturnCarTime,d)){
            newNumPicker.selecNum(DelayedReturnCarTime,true);
        }else {
            newNumPicker.selecNum(d,true);
        }

    }

    /**
     * 修改延后还车时间
     *
     * @param type 1提前取车，2延后取车，3提前还车，4延后还车
     */
    public void changeOTime(int type, String pTime, String rTime) {
        // The loading dialog is dismissed in both onError and onNext; onCompleted does nothing.
        loadingdialog.show();
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("orderNo", orderDetail.getData().get(0).getOrderNumber());
        parammap.put("stateType", type);
        parammap.put("ChangePickupCarTime", pTime);
        parammap.put("ChangeReturnCarTime", rTime);
        Log.v("gzr","---    延后还车  ----->"+pTime);
        // The new subscription replaces the stored one. The request runs on an IO thread, and
        // results arrive on the Android main thread so the dialogs can be updated.
        subscription = ApiManager.getInstence().getDailyService(context).changeOTime(parammap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        loadingdialog.dismiss();
                        // Only HTTP errors have their response body read and logged. Other
                        // failures, or a failed body read, leave the user with no message.
                        if (e instanceof HttpException) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            String resultError = null;
                            try {
                                resultError = errorBody.string();
                                Log.e("debug00", resultError);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        loadingdialog.dismiss();
                        // The delay dialog closes on every reply, whether the request succeeded or
                        // not.
                        if (DelayedReturnCarDialog != null) {
                            DelayedReturnCarDialog.dismiss();
                        }
                        // Code 0000 counts as success; any other code shows the server's message
                        // as a toast.
                        if ("0000".equals(baseBean.getCode())) {
                            String message = "";
                            switch (type) {
                                case 1:
                                    message = "提前取车";
                                    break;
                                case 2:
                                    message = "延后取车";
                                    break;
                                case 3:
                                    message = "提前还车";
                                    break;
                                case 4:
                                    message = "延后还车";
                                    break;
                            }
                            // The message names the change type; type 4, the only type sent from
                            // this class, reads as delayed return.
                            DialogUtil.showTwoBtnNoTitleDialog(context, "您已发起" + message + "申请，城市经理将会在第一时间与您联系", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DelayedReturnCarListener.refreshCO();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            }, "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DelayedReturnCarListener.refreshCO();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });

                        } else {
                            ToastUtil.showToast(baseBean.getMessage());
                        }
                    }
                });

    }

    /**
     * @doc 组装延后还车点击的统计属性
     */

    private void ScDelayedReturnCarClick(String carid, String pCity, String carname, String xteturnTime) {
        // Packs the product id, city, name and original return time into a local JSONObject; a
        // JSONException is only printed.
        try {
            JSONObject properties = new JSONObject();
            properties.put("product_id", carid);
            properties.put("product_city", pCity);
            properties.put("product_name", carname);
            properties.put("return_time", xteturnTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
