package com.zentetec.mapleleaftrip.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.event.EventTime;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.model.PriceCalendarModel;
import com.zentetec.mapleleaftrip.model.ReletOverTime;
import com.zentetec.mapleleaftrip.model.UserMessage;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadReturnCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedReturnCarView;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DateStyle;
import com.zentetec.mapleleaftrip.utils.DateUtil;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.ReletDialog2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the listener for the four pick-up and return change views, which getPriceCalendar
 * creates once the price calendar has arrived.
 */
public class OrderDetailsNewActivity extends BaseActivity implements AheadGetCarView.AheadGetCarListener, DelayedGetCarView.DelayedGetCarListener, AheadReturnCarView.AheadReturnCarListener, DelayedReturnCarView.DelayedReturnCarListener {


    @BindView(R.id.tv_left_time)
    TextView tvLeftTime;
    private Subscription subscription;
    private OrderDetail orderDetail;
    ReletDialog2 dialog;
    Loadingdialog loadingdialog;
    String reletDelayTime = "";
    AheadGetCarView aheadGetCarView;
    DelayedGetCarView delayedGetCarView;
    AheadReturnCarView aheadReturnCarView;
    DelayedReturnCarView delayedReturnCarView;
    /**
     * Pick-up window handed to the pick-up views: 6:15 to 21:30.
     */
    private int beginHour = 6;
    private int beginMin = 15;
    private int endHour = 21;
    private int endMin = 30;

    /**
     * Return window handed to the return views: 8:00 to 17:30.
     */
    private int tbeginHour = 8;
    private int tbeginMin = 0;
    private int tendHour = 17;
    private int tendMin = 30;
    private String xOverTime;
    private String fStartTime;
    private int fetchServiceTime = 3;
    private int returnServiceTime = 3;
    private String orderId;


    /**
     * 倒计时
     */
    private void startCountDownTime(long time) {

        CountDownTimer timer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining milliseconds are truncated to whole seconds, so 59999 ms shows as
                // 59.
                tvLeftTime.setText("剩" + getTime(millisUntilFinished / 1000) + "自动取消");
            }

            @Override
            public void onFinish() {
                EventBus.getDefault().post(new EventTime());
                setResult(-5);
                finish();
            }
        };
        timer.start();
    }


    /**
     * 将获取的秒数 转换成时分秒
     */
    private String getTime(long countTime) {
        long hour;
        long minute;
        long second;
        if (countTime < 10) {
            return "00:0" + countTime;
        } else if (countTime < 60) {
            return "00:" + countTime;
        } else if (countTime < 3600) {
            minute = countTime / 60;//分钟数
            second = countTime - minute * 60;
            if (minute < 10) {
                if (second < 10) {
                    return "0" + minute + ":0" + second;
                } else {
                    return "0" + minute + ":" + second;
                }
            } else {
                if (second < 10) {
                    return minute + ":0" + second;
                } else {
                    return minute + ":" + second;
                }
            }
        } else {
            hour = countTime / 3600;//小时数
            minute = (countTime - hour * 3600) / 60;//分钟数
            second = (countTime - hour * 3600 - minute * 60);//秒数
            if (hour < 10) {
                if (minute < 10) {
                    if (second < 10) {
                        return "0" + hour + ":0" + minute + ":0" + second;
                    } else {
                        return "0" + hour + ":0" + minute + ":" + second;
                    }
                } else {
                    if (second < 10) {
                        return "0" + hour + ":" + minute + ":0" + second;
                    } else {
                        return "0" + hour + ":" + minute + ":" + second;
                    }
                }
            } else {
                if (minute < 10) {
                    if (second < 10) {
                        return hour + ":0" + minute + ":0" + second;
                    } else {
                        return hour + ":0" + minute + ":" + second;
                    }
                } else {
                    if (second < 10) {
                        return hour + ":" + minute + ":0" + second;
                    } else {
                        return hour + ":" + minute + ":" + second;
                    }
                }
            }
        }
    }


    /**
     * 是否显示弹窗
     */
    private void isShowDialogCard(String kk) {

        // Only the status "0" prompts the user. Any other value, including null, shows nothing.
        if ("0".equals(kk)) {  //未提交
            DialogUtil.showTwoBtnNoTitleDialog(OrderDetailsNewActivity.this, "请在取车前完善个人信息，可节省您的取车时间哦", "去完成", new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    getUserMsg();
                }
            }, "我再想想", new View.OnClickListener() {


                // Choosing to think again takes no action here.
                @Override
                public void onClick(View view) {

                }
            });
        }

    }

    /**
     * Reads the user id from login_pref, which is empty if not logged in, fetches the profile and
     * opens the authentication screen with its status, name and ID card number.
     */
    private void getUserMsg(){

        loadingdialog.isShowing();

        SharedPreferences mPref = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        String uid = mPref.getString("user_id", "");
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        subscription = ApiManager.getInstence().getDailyService(this).userMsg(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserMessage>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            okhttp3.ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }

                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        // A toast is shown only when the device is offline. Other failures are
                        // just logged.
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }

                    }

                    @Override
                    public void onNext(UserMessage model) {

                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }

                        // The authentication screen opens only when the code is "0000". A missing
                        // name or card number is passed as an empty string, not null.
                        if ("0000".equals(model.getCode())) {


                            String userName = "";
                            String cardNum = "";

                            if (model.getData().getCnName() != null && !"".equals(model.getData().getCnName())) {
                                userName = model.getData().getCnName();
                            }
                            if (model.getData().getIdCardAccount() != null && !"".equals(model.getData().getIdCardAccount())) {
                                cardNum = model.getData().getIdCardAccount();
                            }

                            Intent intent = new Intent(OrderDetailsNewActivity.this, AuthenticationCenterActivity.class);
                            intent.putExtra("approvalStatus", model.getData().getApprovalStatus());
                            intent.putExtra("userName", userName);
                            intent.putExtra("cardNum", cardNum);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Sends the OrderDetailPageView event with these properties to Sensors Analytics. If building
     * the properties throws, the event is not sent.
     */
    private void ScOrderDetailPageView(
            String productId,
            String productCity,
            String productName,
            String order_status,
            String pickup_location,
            String return_location,
            String pickup_time,
            String return_time,
            String order_time,
            String payment_method,
            String main_bill_cost,
            String actual_payment) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("product_id", productId);
            properties.put("product_city", productCity);
            properties.put("product_name", productName);
            properties.put("order_status", order_status);
            properties.put("pickup_location", pickup_location);
            properties.put("return_location", return_location);
            properties.put("pickup_time", pickup_time);
            properties.put("return_time", return_time);
            properties.put("order_time", order_time);
            properties.put("payment_method", payment_method);
            properties.put("main_bill_cost", main_bill_cost);
            properties.put("actual_payment", actual_payment);

            SensorsDataAPI.sharedInstance().track("OrderDetailPageView", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * These formatters are shared but only used from callbacks observed on the main thread, since
     * SimpleDateFormat must not be used from several threads at once.
     */
    final SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Year and month are read through these so they can be parsed as ints. For example, "11" from
     * MM becomes 11.
     */
    SimpleDateFormat yyyy = new SimpleDateFormat("yyyy");
    SimpleDateFormat MM = new SimpleDateFormat("MM");

    //根据订单信息 显示 续租弹窗 查询到 价格信息后显示dialog
    public void showReletDialog(boolean show) {

        //要传订单号和续租时间
        Map<String, String> map = new HashMap<>();
        map.put("OrderNumber", orderDetail.getData().get(0).getOrderNumber());
        map.put("date", xOverTime);
        subscription = ApiManager.getInstence().getDailyService(this).getReletTime(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReletOverTime>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            okhttp3.ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(ReletOverTime time) {


                        if ("0000".equals(time.getCode())) {
                            Log.e("debug00", new Gson().toJson(time));

                            // When IsRent is set, the server's delay order is replaced, and its
                            // date becomes xOverTime plus 90 days, formatted as "yyyy-MM-dd
                            // HH:mm".
                            if (time.IsRent) {
                                time.setDelayOrder(new ReletOverTime.DataBean());
                                String dt = xOverTime;
                                long str2Long = DateFormatUtils.str2Long(dt, true);
                                Date date = new Date(str2Long);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                calendar.add(Calendar.DAY_OF_MONTH, 90);
                                time.getDelayOrder().setDate(f.format(calendar.getTime()));
                            }

                            reletDelayTime = time.getDelayOrder().getDate();


                            /**
                             * 时间处理
                             */
                            //时间处理
                            Date startDate = DateUtil.StringToDate(reletDelayTime );
                            int hour  = startDate.getHours();
                            int minute = startDate.getMinutes();

                            Log.v("gzr", "hours------->" + hour);
                            Log.v("gzr", "minutes------->" + minute);
                            // Rounds the minute up to the next quarter hour: 10:07 becomes 10:15,
                            // 10:46 becomes 11:00, and a whole hour stays as it is. After 23:45
                            // the time is held at 23:45, so the date does not roll into the next
                            // day. At 22:50 the hour becomes 23.
                            if(hour==23 && minute>45){
                                minute = 45;
                            }else if(minute>0&&minute<=15){
                                minute=15;
                            } else if(minute>15&&minute<=30){
                                minute=30;
                            }else if(minute>30&&minute<=45){
                                minute=45;
                            }else if(minute>45){
                                hour++;
                                minute=0;
                            }
                            startDate.setHours(hour);
                            startDate.setMinutes(minute);
                            // Only reletDelayTime holds the rounded value. getReletPriceCalendar
                            // still reads the unrounded date from time.getDelayOrder().
                            reletDelayTime = DateUtil.DateToString(startDate,DateStyle.YYYY_MM_DD_HH_MM_SS);


                            Log.v("gzr", "---  时间转化后 --->" + reletDelayTime);


                            String start = fStartTime;


                            long startLong = DateFormatUtils.str2Long(start, true);
                            long endLong = DateFormatUtils.str2Long(xOverTime, true);



                            Date mDate1 = new Date(startLong);
                            Date mDate2 = new Date(endLong);

                            Calendar calendar1 = Calendar.getInstance();
                            calendar1.setTime(mDate1);

                            Calendar historyCalendar = Calendar.getInstance();
                            historyCalendar.setTime(mDate2);


                            // Request code 6 builds the renewal dialog and shows it. Code 5 only
                            // builds it.
                            getReletPriceCalendar(time, show ? 6 : 5);


                        } else {
                            ToastUtil.showToast(time.getMessage());
                        }

                    }
                });

    }


    /**
     * Builds the comma-separated list of months from the month of xOverTime through the month of
     * the delay order's date, then asks for their price calendar. Months are counted as year * 12
     * + month, so 2017/11 is 24215 and stepping by one gives 24216, 24217 and so on.
     */
    public void getReletPriceCalendar(ReletOverTime time, int e) {
        // 要传入连续月份多好拼接
        //month ： 2017/11,2017/12,2018/1,2018/2
        StringBuffer buffer = new StringBuffer();

        long str2Long = DateFormatUtils.str2Long(time.getDelayOrder().getDate(), true);
        Date endDate = new Date(str2Long);

        int endYear = Integer.parseInt(yyyy.format(endDate));
        int endMonth = Integer.parseInt(MM.format(endDate));

        String dt = xOverTime;
        long startLong = DateFormatUtils.str2Long(dt, true);
        Date startDate = new Date(startLong);

        Calendar historyCalendar = Calendar.getInstance();
        historyCalendar.setTime(startDate);
        int historyYear = historyCalendar.get(Calendar.YEAR);
        int historyMonth = historyCalendar.get(Calendar.MONTH) + 1;
        int monthCount = historyMonth + historyYear * 12;


        Calendar futureCalendar = Calendar.getInstance();
        futureCalendar.setTime(startDate);

        futureCalendar.add(Calendar.DATE, 90);
        int futureYear = futureCalendar.get(Calendar.YEAR);
        int futureMonth = futureCalendar.get(Calendar.MONTH) + 1;
        int futureDay = futureCalendar.get(Calendar.DATE);

        String futureDate = f.format(futureCalendar.getTime());
        // Only result 3 changes the end month, which then becomes the month 90 days after
        // xOverTime. Results 1 and 2 keep the delay order's month. Any other result sets the end
        // to 0, so the loop below does not run and the months string is empty.
        int kk = DateFormatUtils.timeCompare(futureDate, time.getDelayOrder().getDate());
        switch (kk) {
            case 1:
            case 2:
                break;
            case 3:
                endYear = futureYear;
                endMonth = futureMonth;
                break;
            default:
                endYear = 0;
                endMonth = 0;
                break;
        }
        int endMonthCount = endYear * 12 + endMonth;


        // Runs once per month, end month included. For example, 2017/11 to 2018/2 gives 24215 to
        // 24218, which is 4 entries.
        for (int i = 0; i < endMonthCount - monthCount + 1; i++) {
            // month ： 2017/11,2017/12,2018/1,2018/2
            int forMonth = monthCount + i;
            int year = forMonth / 12;
            int month = forMonth % 12;
            // A remainder of 0 is December of the previous year. For example, 24216 / 12 = 2018
            // with remainder 0, which is written as "2017/12".
            if (month == 0) {
                year--;
                buffer.append(year + "/12");
            } else {
                buffer.append(year + "/" + month);
            }

            // The last index is endMonthCount - monthCount, so no comma is added after the final
            // month.
            if (i != endMonthCount - monthCount) {
                buffer.append(",");
            }
        }

        // 获取价格日历
        getPriceCalendar(buffer.toString(), e);
    }


    /**
     * The what code picks what to build once the calendar arrives: 1 to 4 build the early or late
     * pick-up and return views, and 5 and 6 build the renewal dialog. Unknown codes do nothing.
     */
    public void getPriceCalendar(String monthsStr, int what) {
        Map<String, String> map = new HashMap<>();
        map.put("product_id", orderDetail.getData().get(0).getProduct_id());
        map.put("months", monthsStr);
        // OrderId is sent only when it is set. Otherwise the request carries just the product and
        // the months.
        if (orderId!=null) {
            map.put("OrderId", orderId);
        }
        subscription = ApiManager.getInstence().getDailyService(this).getP_Calendar(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PriceCalendarModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            okhttp3.ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(PriceCalendarModel model) {
                        loadingdialog.dismiss();
                        if ("0000".equals(model.getCode())) {

                            // Pick-up views (1, 2) get the 6:15 to 21:30 window and
                            // fetchServiceTime. Return views (3, 4) get the 8:00 to 17:30 window
                            // and returnServiceTime.
                            switch (what) {
                                case 1:
                                    // The views receive the subscription field as it is at this
                                    // point. Every request here overwrites that field.
                                    aheadGetCarView = new AheadGetCarView(OrderDetailsNewActivity.this, subscription, DateFormatUtils.getNowTime(), orderDetail, fStartTime, xOverTime,
                                            OrderDetailsNewActivity.this,
                                            model,
                                            beginHour,
                                            beginMin,
                                            endHour,
                                            endMin,
                                            fetchServiceTime);
                                    break;

                                case 2:
                                    delayedGetCarView = new DelayedGetCarView(OrderDetailsNewActivity.this, subscription, orderDetail, fStartTime, xOverTime, OrderDetailsNewActivity.this, model, beginHour, beginMin, endHour, endMin, fetchServiceTime);
                                    break;
                                case 3:
                                    aheadReturnCarView = new AheadReturnCarView(OrderDetailsNewActivity.this, subscription, DateFormatUtils.getNowTime(), orderDetail, fStartTime, xOverTime, OrderDetailsNewActivity.this, model, tbeginHour, tbeginMin, tendHour, tendMin, returnServiceTime);
                                    break;
                                case 4:
                                    delayedReturnCarView = new DelayedReturnCarView(OrderDetailsNewActivity.this, subscription, DateFormatUtils.getNowTime(), orderDetail, fStartTime, xOverTime, OrderDetailsNewActivity.this, model, tbeginHour, tbeginMin, tendHour, tendMin, returnServiceTime);
                                    break;
                                case 5:
                                    initReletDialog(model);
                                    break;
                                case 6:
                                    initReletDialog(model);
                                    dialog.show();
                                    break;

                            }
                        }
                    }

                });
    }
}
