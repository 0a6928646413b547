/*
 * Runs the flow for moving an order's pickup time earlier. A day dialog reports the chosen day
 * through setTime; if that day matches the order's time strings, the server time is first
 * refreshed. showAheadGetCarNumPicker then opens a time picker whose change listener pushes the
 * choice back inside the allowed window, and whose confirm stores aheadGetCarTime and writes it
 * into the dialog. The dialog's confirm posts that time through changeOTime as type 1, and success
 * shows a two-button dialog whose buttons both call refreshCO. serverTime, aheadGetCarTime and
 * subscription are shared across these callbacks.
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
import com.zentetec.mapleleaftrip.views.AheadGetCarDialog;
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

public class AheadGetCarView {

    /**
     * Overwritten by each request started here, so it holds only the latest call.
     */
    Subscription subscription;//网络请求
    Loadingdialog loadingdialog;
    Context context;
    /**
     * The confirm handler writes the hour, with 12 added for the afternoon, and the raw picker
     * minute index, not minutes.
     */
    String aheadGetCarYeah,aheadGetCarMonth,aheadGetCarDay,aheadGetCarHour="00",aheadGetCarMinute="00";//提前取车日期
    AheadGetCarDialog aheadGetCarDialog;//提前取车时间
    NewNumPicker newNumPicker;//自定义控件
    /**
     * Set only by the picker confirm, in the form "year-month-day HH:mm:00". It gates the dialog's
     * confirm and restores the picker position when it is reopened.
     */
    String aheadGetCarTime;//提前取车时间
    /**
     * The substring at 396 needs the minutes at character positions 14–15, as in "yyyy-MM-dd
     * HH:mm".
     */
    String serverTime;//服务器时间
    OrderDetail orderDetail;//订单详情
    String fStartTime;//原始的取车时间
    String xOverTime;//原始的还车时间
    AheadGetCarListener aheadGetCarListener;
    PriceCalendarModel priceCalendarModel;//城市取车时间段
    /**
     * These defaults never survive, since the constructor assigns all five from its arguments.
     */
    private int  beginHour = 6;// 开始时间：时
    private int  beginMin = 15;// 开始时间：分
    private int  endHour = 21;// 结束时
    private int  endMin = 30;// 结束分
    private int  fetchServiceTime =3;// 取车服务点处理时间

    public AheadGetCarView(Context context, Subscription subscription, String serverTime, OrderDetail orderDetail, String fStartTime, String xOverTime, AheadGetCarListener aheadGetCarListener, PriceCalendarModel priceCalendarModel, int  mbeginHour, int  mbeginMin, int  mendHour, int  mendMin, int  mfetchServiceTime) {
        this.context = context;
        loadingdialog = new Loadingdialog(context,R.style.loading_dialog);//自定义的取消加载对话框
        this.subscription = subscription;
        this.serverTime = serverTime;
        this.orderDetail = orderDetail;
        this.fStartTime = fStartTime;
        this.xOverTime = xOverTime;
        this.aheadGetCarListener = aheadGetCarListener;
        this.priceCalendarModel = priceCalendarModel;
        this.beginHour = mbeginHour;
        this.beginMin = mbeginMin;
        this.endHour = mendHour;
        this.endMin = mendMin;
        this.fetchServiceTime = mfetchServiceTime;
        // Only builds the dialog; nothing is shown until showAheadGetCarDialog.
        initAheadGetCarDilaog();
    }

    /**
     * 初始化提前取车操作
     */
    public void initAheadGetCarDilaog() {
        if (aheadGetCarDialog == null) {

            // Needs orderDetail.getData() to have at least one entry. The business hours and
            // fetchServiceTime are also handed to the dialog at the end of this call.
            aheadGetCarDialog = new AheadGetCarDialog(context, R.style.xz_date_picker_dialog,serverTime,fStartTime,xOverTime,orderDetail.getData().get(0).getBasicsPrice(), new AheadGetCarDialog.AheadGetCarListener() {
                @Override
                public void setTime(final String start_year, final String start_month, final String start_day, final String start_hour, final String start_minute, final String start_week, final String end_year, final String end_month, final String end_day, final String end_hour, final String end_minute, final String end_week, final int year, final int month, final int day, final String week, final int monthindex, final int dateindex) {
                    // When isSameData matches the chosen day's midnight against
                    // orderDetail.getTimeStrings(), a fresh server time is fetched so that the
                    // earliest-time rule in the picker uses the current time. Any other day opens
                    // the picker with the stored serverTime.
                    if (DateFormatUtils.isSameData(year+"-"+month+"-"+day+" 00:00",orderDetail.getTimeStrings())){
                        subscription = ApiManager.getInstence().getDailyService(context).getServerTime()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<ServerTime>() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        loadingdialog.dismiss();
                                        if (e instanceof HttpException) {     //HTTP错误
                                            ResponseBody body = ((HttpException) e).response().errorBody();
                                            try {
                                                Log.e("debug00", body.string());
                                            } catch (IOException e1) {
                                                e1.printStackTrace();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNext(ServerTime serverTime) {
                                        // "0000" is the success code. Any other code shows the
                                        // message, and the picker is not opened.
                                        if ("0000".equals(serverTime.getCode())){
                                            // The qualified name is needed because the onNext
                                            // parameter shadows the field.
                                            AheadGetCarView.this.serverTime = serverTime.getData();
                                            showAheadGetCarNumPicker(start_year, start_month, start_day, start_hour, start_minute, start_week, end_year, end_month, end_day, end_hour, end_minute, end_week, year, month, day, week, monthindex, dateindex);
                                        }else {
                                            ToastUtil.showToast(serverTime.getMessage());
                                        }

                                    }
                                });
                    }else {
                        showAheadGetCarNumPicker(start_year, start_month, start_day, start_hour, start_minute, start_week, end_year, end_month, end_day, end_hour, end_minute, end_week, year, month, day, week, monthindex, dateindex);
                    }

                }

                @Override
                public void startOver() {

                }

                @Override
                public void my() {//确定
                    //根据请求，修改对应的时间
                    if ((aheadGetCarTime != null) && !(aheadGetCarTime.equals(""))) {
                        ScAdvancePickCarClick(orderDetail.getData().get(0).getProduct_id(),orderDetail.getData().get(0).getPickupCity(),orderDetail.getData().get(0).getProductName(),orderDetail.getData().get(0).getYPickupCarTime());
                        changeOTime(1,aheadGetCarTime,"");
                    } else {
                        ToastUtil.showToast("请选择提前取车日期与时间");
                    }
                }



            },priceCalendarModel,beginHour,beginMin,endHour,endMin,fetchServiceTime);
        }
    }

    /**
     * 弹出提示选择提前取车时间Dialog
     */
    public void showAheadGetCarDialog() {
        // In the null branch the dialog is built but show is not called.
        if (aheadGetCarDialog == null) {
            initAheadGetCarDilaog();
        } else {
            aheadGetCarDialog.show();
        }

    }

    /**
     * 弹出提示选择提前取车时间Dialog
     */
    public void showAheadGetCarNumPicker(final String start_year, final String start_month, final String start_day, final String start_hour, final String start_minute, final String start_week, final String end_year, final String end_month, final String end_day, final String end_hour, final String end_minute, final String end_week, final int year, final int month, final int day, final String week, final int monthindex, final int dateindex) {
        //自定义的Dialog
        newNumPicker = new NewNumPicker((Activity) context,year+"",month+"",day+"","00","00",end_year,end_month,end_day,end_hour,end_minute,week,end_week, 2,true);
        // Cancel only closes the picker and leaves aheadGetCarTime as it was.
        newNumPicker.setOnCancelListener(new NewNumPicker.OnCancelClickListener() {
            @Override
            public void onClick() {
                newNumPicker.dismiss();
            }
        });
        newNumPicker.setOnComfirmListener(new NewNumPicker.onComfirmClickListener() {

        @Override
            public void onClick(int hour, int minute, int type) {
                newNumPicker.dismiss();
                // Types 0 and 2 are the morning half and 1 and 3 the afternoon, where 12 is added
                // to the picker hour. The picker minute is a quarter-hour index times 15. Example:
                // hour 2, minute 3, type 1 gives "14:45:00".
                switch (type){
                    case 0:
                    case 2://中午12点前
                        aheadGetCarHour = CommonUtils.getStringFInt(hour);
                        aheadGetCarMinute = CommonUtils.getStringFInt(minute);
                        //修改后的提前取车
                        aheadGetCarTime = year+"-"+CommonUtils.getStringFInt(month)+"-"+CommonUtils.getStringFInt(day)+" "+CommonUtils.getStringFInt(hour)+":"+CommonUtils.getStringFInt(minute*15)+":00";
                        aheadGetCarDialog.setAheadGetCarTime(aheadGetCarTime);
                        aheadGetCarDialog.setIndex(monthindex,dateindex);
                        break;
                    case 1:
                    case 3://中午12点后，小时加12
                        aheadGetCarHour = CommonUtils.getStringFInt(hour+12);
                        aheadGetCarMinute = CommonUtils.getStringFInt(minute);
                        //修改后的提前取车
                        aheadGetCarTime = year+"-"+CommonUtils.getStringFInt(month)+"-"+CommonUtils.getStringFInt(day)+" "+(hour+12)+":"+CommonUtils.getStringFInt(minute*15)+":00";
                        aheadGetCarDialog.setAheadGetCarTime(aheadGetCarTime);
                        aheadGetCarDialog.setIndex(monthindex,dateindex);
                        break;
                    // Any other type writes back the previous aheadGetCarTime unchanged.
                    default:
                        aheadGetCarDialog.setAheadGetCarTime(aheadGetCarTime);
                        aheadGetCarDialog.setIndex(monthindex,dateindex);
                        break;
                }
            }
        });
        newNumPicker.setOnTimeChangeListener(new NewNumPicker.onTimeChangeListener() {

            @Override
            public void onTime(int hour, int minute, int type) {
                // Runs on each picker change and applies up to three corrections in turn. Each
                // correction may move the picker with selecNum(..., false), and the later steps
                // work on the updated timeStart.
                String timeStart="";//下拉列表选中的时间
                int weightValue = 0;//1中午12点前 2中午12点后 0其他
                // Types outside 0–3 leave timeStart as "" and weightValue as 0.
                switch (type){
                    case 0:
                    case 2://中午12点前
                        timeStart = year + "-" + month + "-" + day +" "+hour+":"+minute*15;
                        weightValue = 1;
                        break;
                    case 1:
                    case 3://中午12点后，小时加12
                        timeStart = year + "-" + month + "-" + day +" "+(hour+12)+":"+minute*15;
                        weightValue = 2;
                        break;
                }
                // The lower bound is the dialog's start fields passed through getcutTime_Hour with
                // fetchServiceTime. When isSameData holds and timeCompare returns 3, the picker is
                // moved to that bound.
                String startSaleTime = DateFormatUtils.getcutTime_Hour(start_year + "-" + start_month + "-" + start_day + " " + start_hour + ":" + start_minute,fetchServiceTime);//可选起点
                if (DateFormatUtils.isSameData(startSaleTime,timeStart)&&DateFormatUtils.timeCompare(startSaleTime,timeStart)==3){
                    newNumPicker.selecNum(startSaleTime,false);
                    timeStart = startSaleTime;
                }
                //最早可选时间：服务器时间2小时后，分钟超过45则取3小时后的整点
                int serverMin = Integer.parseInt(serverTime.substring(14,16));//取服务器时间的分钟
                String nextTime = DateFormatUtils.getaddTime_Hour(serverTime,2);//2小时后
                // Example: at minute 50 the bound becomes getaddTime_Hour(serverTime, 3) with its
                // minutes set to 0. At minute 30 the 2-hour result is kept. The picker moves there
                // when isSameData holds and timeCompare returns 1.
                if (serverMin>45){
                    String startMinuteTime = DateFormatUtils.getaddTime_Hour(serverTime, 3);//3小时后
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Calendar startC = Calendar.getInstance();
                    startC.setTime(new Date(DateFormatUtils.str2Long(startMinuteTime,true)));
                    startC.set(Calendar.MINUTE, 0);//纠正为整点时间
                    nextTime = sdf.format(startC.getTime());
                }
                if (DateFormatUtils.isSameData(nextTime,timeStart)&&DateFormatUtils.timeCompare(nextTime,timeStart)==1){
                    newNumPicker.selecNum(nextTime,false);
                    timeStart = nextTime;
                }

                /*不在营业时间段内时，调整到最近的可用时间*/

                long time = DateFormatUtils.str2Long(timeStart,true);
                // The clamp below works on timeStart as already adjusted by the two bounds above.
                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date(time));
                int hour0 = cal.get(Calendar.HOUR_OF_DAY);
                int minute0 = cal.get(Calendar.MINUTE);
                // Only a time that isCurrentInTimeScope rejects is adjusted.
                boolean result = DateUtil.isCurrentInTimeScope(time,beginHour,beginMin,endHour,endMin);
                if (!result){
                    // If both business hours fall in 1–11, a morning choice is clamped at either
                    // edge; otherwise it is only raised to the opening time. With begin 6:15 and
                    // end 21:30 the end is not below 12, so 5:45 becomes 6:15.
                    if (weightValue==1){//小于12点，只能在早上12点前取车
                        if (beginHour>0&&beginHour<12&&endHour>0&&endHour<12){
                            if (hour0 <beginHour){
                                cal.set(Calendar.HOUR_OF_DAY,beginHour);
                                cal.set(Calendar.MINUTE, beginMin);
                            }else if (hour0 == beginHour){
                                if (minute0<beginMin){
                                    cal.set(Calendar.HOUR_OF_DAY,beginHour);
                                    cal.set(Calendar.MINUTE, beginMin);
                                }
                            }else {
                                if (hour0 >endHour){
                                    cal.set(Calendar.HOUR_OF_DAY,endHour);
                                    cal.set(Calendar.MINUTE, endMin);
                                }else if (hour0 == endHour){
                                    if (minute0 > endMin){
                                        cal.set(Calendar.HOUR_OF_DAY,endHour);
                                        cal.set(Calendar.MINUTE, endMin);
                                    }
                                }

                            }
                        }else {
                            if (hour0 <beginHour){
                                cal.set(Calendar.HOUR_OF_DAY,beginHour);
                                cal.set(Calendar.MINUTE, beginMin);
                            }else if (hour0 == beginHour){
                                if (minute0<beginMin){
                                    cal.set(Calendar.HOUR_OF_DAY,beginHour);
                                    cal.set(Calendar.MINUTE, beginMin);
                                }
                            }
                        }
                    }else if (weightValue==2){//大于12点，只能在早上12点后取车
                        // If both hours fall in 12–23, an afternoon choice is clamped at either
                        // edge; otherwise it is only lowered to the closing time. With begin 6:15
                        // and end 21:30, 22:00 becomes 21:30.
                        if (beginHour>=12&&beginHour<24&&endHour>=12&&endHour<24){
                            if (hour0 <beginHour){
                                cal.set(Calendar.HOUR_OF_DAY,beginHour);
                                cal.set(Calendar.MINUTE, beginMin);
                            }else if (hour0 == beginHour){
                                if (minute0<beginMin){
                                    cal.set(Calendar.HOUR_OF_DAY,beginHour);
                                    cal.set(Calendar.MINUTE, beginMin);
                                }
                            }else {
                                if (hour0 >endHour){
                                    cal.set(Calendar.HOUR_OF_DAY,endHour);
                                    cal.set(Calendar.MINUTE, endMin);
                                }else if (hour0 == endHour){
                                    if (minute0 > endMin){
                                        cal.set(Calendar.HOUR_OF_DAY,endHour);
                                        cal.set(Calendar.MINUTE, endMin);
                                    }
                                }

                            }
                        }else {
                            if (hour0 >endHour){
                                cal.set(Calendar.HOUR_OF_DAY,endHour);
                                cal.set(Calendar.MINUTE, endMin);
                            }else if (hour0 == endHour){
                                if (minute0 > endMin){
                                    cal.set(Calendar.HOUR_OF_DAY,endHour);
                                    cal.set(Calendar.MINUTE, endMin);
                                }
                            }
                        }
                    }
                    // Reselection happens even when weightValue is 0 and cal was left unchanged.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String rstr = sdf.format(cal.getTime());
                    newNumPicker.selecNum(rstr,false);
                }
            }
        });

        newNumPicker.show();
        // When isSameData matches the stored aheadGetCarTime against the chosen day's midnight,
        // the earlier choice is restored; otherwise the picker starts at midnight of that day.
        if (DateFormatUtils.isSameData(aheadGetCarTime,year+"-"+month+"-"+day+" 00:00")){
            newNumPicker.selecNum(aheadGetCarTime,true);
        }else {
            newNumPicker.selecNum(year+"-"+month+"-"+day+" 00:00",true);
        }

    }

    /**
     * The owner implements refreshCO, which is called after a successful change request from
     * either dialog button.
     */
    public interface AheadGetCarListener {
        void refreshCO();
    }

    /**
     * 提交修改取还车时间申请
     */
    public void changeOTime(final int type, final String pickTime, final String returnTime) {
        // Dismissed again in both onError and onNext.
        loadingdialog.show();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("orderNo", orderDetail.getData().get(0).getOrderNumber());//订单号
        // The codes follow the switch in onNext: 1 and 2 are earlier or later pickup, 3 and 4 are
        // earlier or later return.
        map.put("stateType", type);
        map.put("ChangePickupCarTime", pickTime);
        map.put("ChangeReturnCarTime", returnTime);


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
                        if (e instanceof HttpException) {     //HTTP错误
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(BaseBean model) {
                        loadingdialog.dismiss();
                        // The time dialog closes before the code is checked, so a failed request
                        // also closes it.
                        if (aheadGetCarDialog!=null){
                            aheadGetCarDialog.dismiss();
                        }
                        if ("0000".equals(model.getCode())){
                            String textStr = "";
                            // A type outside 1–4 leaves textStr empty inside the message.
                            switch (type) {
                                case 1: //提前取车
                                    textStr = "提前取车";
                                    break;
                                case 2: //延后取车
                                    textStr = "延后取车";
                                    break;
                                case 3: //提前还车
                                    textStr = "提前还车";
                                    break;
                                case 4: //延后还车
                                    textStr = "延后还车";
                                    break;
                            }
                            DialogUtil.showTwoBtnNoTitleDialog(context, "您已发起" + textStr + "申请，城市经理将会在第一时间与您联系",
                                    "确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            aheadGetCarListener.refreshCO();
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    },"取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            aheadGetCarListener.refreshCO();
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    });
                        }else {
                            //申请失败
                            ToastUtil.showToast(model.getMessage());
                        }

                    }
                });
    }

    //神策
    private void ScAdvancePickCarClick(String product_id,String product_city,String product_name,String pick_time) {
        try {
            // A JSONException while filling the properties is only logged.
            JSONObject properties = new JSONObject();
            /**   车辆ID*/
            properties.put("product_id",product_id);
            /**   产品城市*/
            properties.put("product_city",product_city);
            /**   产品名称*/
            properties.put("product_name",product_name);
            /**   提车时间*/
            properties.put("pick_time",pick_time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
