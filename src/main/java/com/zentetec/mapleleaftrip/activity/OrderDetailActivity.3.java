package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.event.EventTime;
import com.zentetec.mapleleaftrip.model.ContractAddressBean;
import com.zentetec.mapleleaftrip.model.CreatOrderBean;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.model.ReletOverTime;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadReturnCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedReturnCarView;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DateStyle;
import com.zentetec.mapleleaftrip.utils.DateUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SensorsDataIgnoreTrackAppViewScreen
public class OrderDetailActivity extends BaseActivity implements AheadGetCarView.AheadGetCarListener, DelayedGetCarView.DelayedGetCarListener, AheadReturnCarView.AheadReturnCarListener, DelayedReturnCarView.DelayedReturnCarListener {

    String product_id;
    String product_city;
    String product_name;
    String return_time;
    OrderDetail orderDetail;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_label1)
    TextView tvLabel1;
    @BindView(R.id.tv_label2)
    TextView tvLabel2;
    @BindView(R.id.tv_label3)
    TextView tvLabel3;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_left_time)
    TextView tvLeftTime;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    private String orderId;
    private String blindboxkeyId;
    private Subscription subscription;
    private String fStartTime;
    private String fOverTime;
    private String xOverTime;
    private Loadingdialog loadingdialog;
    String reletDelayTime = "";
    /**
     * These formatters are shared, and SimpleDateFormat is not thread-safe; here they are only
     * used from the main-thread onNext path. They use the default locale and time zone.
     */
    SimpleDateFormat yyyy = new SimpleDateFormat("yyyy");
    SimpleDateFormat MM = new SimpleDateFormat("MM");
    private void getContractAddr(String Telphone, String ssqNo, String name) {
        Map<String, String> map = new HashMap<>();
        // name is not sent to the server; it only labels the opened contract page.
        map.put("Telphone", Telphone);
        map.put("ssqNo", ssqNo);
        subscription = ApiManager.getInstence().getDailyService(this).getContractAddr(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ContractAddressBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors are logged, with their error body. Other failures and
                        // non-"0000" replies end without any message to the user.
                        if (e instanceof HttpException) { //HTTP错误
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(ContractAddressBean contractAddressBean) {
                        if ("0000".equals(contractAddressBean.getCode())) {
                            // A null URL becomes an empty string, so the web page always receives
                            // a non-null "url" extra.
                            if (contractAddressBean.getAddressUrl() == null) {
                                contractAddressBean.setAddressUrl("");
                            }
                            Intent intent = new Intent();
                            intent.setClass(OrderDetailActivity.this, MyTencentWebActivity.class);
                            intent.putExtra("url", contractAddressBean.getAddressUrl());
                            intent.putExtra("type", "合同");
                            intent.putExtra("name", name);
                            startActivity(intent);
                        }
                    }
                });
    }


    /**
     * Goes through Double.toString so each operand keeps its short decimal form instead of its
     * binary expansion. For example, div(10, 3, 2) returns 3.33 with half-up rounding. A zero v2
     * throws ArithmeticException.
     */
    private double div(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private void postRePay() {
        loadingdialog.show();
        Map<String, Object> map = new HashMap<>();
        // The order number is read from the on-screen label, so that label must already be filled
        // before this runs.
        map.put("orderNo", tvOrderNum.getText().toString());
        subscription = ApiManager.getInstence().getDailyService(OrderDetailActivity.this).PrepayFormWallet(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreatOrderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) { //HTTP错误
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(CreatOrderBean creatOrderBean) {
                        // The loading dialog is dismissed on both the success and the error path.
                        loadingdialog.dismiss();
                        if ("0000".equals(creatOrderBean.getCode())) {
                            Intent intent = new Intent(OrderDetailActivity.this, PayActivity.class);
                            // Any blindboxkeyId other than null, empty or "0" opens the payment
                            // page as type 1; otherwise it opens as type 0.
                            if (blindboxkeyId != null && !blindboxkeyId.equals("") && !blindboxkeyId.equals("0")) {
                                intent.putExtra("type", 1);
                            } else {
                                intent.putExtra("type", 0);
                            }
                            intent.putExtra("total_money", tvPrice.getText().toString());
                            intent.putExtra("car_name", tvName.getText());
                            intent.putExtra("car_info", tvLabel1.getText().toString() + "|" + tvLabel2.getText().toString() + "|" + tvLabel3.getText().toString());
                            intent.putExtra("start_time", fStartTime);
                            intent.putExtra("end_time", fOverTime);
                            intent.putExtra("order_num", orderId);
                            intent.putExtra("order_num", orderId);
                            intent.putExtra("orderId", creatOrderBean.getOrderId());
                            intent.putExtra("GiveMoneyMax", creatOrderBean.getGiveMoneyMax());
                            // Request code 10000 identifies the payment result when PayActivity
                            // returns.
                            startActivityForResult(intent, 10000);
                        } else {
                            ToastUtil.showToast(creatOrderBean.getMessage());
                        }
                    }
                });
    }

    /**
     * time is in seconds. The timer ticks once a second, and the label shows the remaining whole
     * seconds, truncated.
     */
    private void startCountDownTime(long time) {
        CountDownTimer countDownTimer = new CountDownTimer(time * 1000L, 1000L) {
            @Override
            public void onTick(long l) {
                tvLeftTime.setText("剩" + getTime(l / 1000) + "自动取消");
            }

            @Override
            public void onFinish() {
                EventBus.getDefault().post(new EventTime());
                setResult(-5);
                finish();
                rlBottom.setVisibility(View.GONE);
            }
        };
        countDownTimer.start();
    }

    //秒转换为时分秒
    private String getTime(long time) {
        // Under an hour the result is mm:ss, otherwise HH:mm:ss, with each part padded to two
        // digits. For example, 5 gives "00:05" and 3725 gives "01:02:05". Hours are not wrapped at
        // 24, so 90000 gives "25:00:00".
        if (time < 10) {
            return "00:0" + time;
        }
        if (time < 60) {
            return "00:" + time;

        }
        if (time < 3600) {
            long min = time / 60;
            time = time - min * 60;
            if (min < 10) {
                if (time < 10) {
                    return "0" + min + ":" + "0" + time;
                } else {
                    return "0" + min + ":" + time;
                }
            } else {
                if (time < 10) {
                    return min + ":" + "0" + time;
                } else {
                    return min + ":" + time;
                }
            }

        }
        long hour = time / 3600;
        time = time - hour * 3600;
        long min = time / 60;
        time = time - min * 60;
        if (hour < 10) {
            if (min < 10) {
                if (time < 10) {
                    return "0" + hour + ":" + "0" + min + ":" + "0" + time;
                } else {
                    return "0" + hour + ":" + "0" + min + ":" + time;
                }
            } else {
                if (time < 10) {
                    return "0" + hour + ":" + min + ":" + "0" + time;
                } else {
                    return "0" + hour + ":" + min + ":" + time;
                }
            }

        } else {
            if (min < 10) {
                if (time < 10) {
                    return hour + ":" + "0" + min + ":" + "0" + time;
                } else {
                    return hour + ":" + "0" + min + ":" + time;
                }
            } else {
                if (time < 10) {
                    return hour + ":" + min + ":" + "0" + time;
                } else {
                    return hour + ":" + min + ":" + time;
                }
            }
        }
    }


    @OnClick(R.id.tv_fixed_renewal)
    public void onClick() {
        loadingdialog.show();
        showReletDialog(true);
        ScRenewalClick(product_id, product_city, product_name, return_time);

    }

    /**
     * Needs orderDetail with at least one data entry, and xOverTime in the format
     * DateFormatUtils.str2Long reads. Each call replaces the held subscription.
     */
    public void showReletDialog(boolean isFixed) {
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
                        if (e instanceof HttpException) { //HTTP错误
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(ReletOverTime reletOverTime) {
                        if ("0000".equals(reletOverTime.getCode())) {
                            // When IsRent is set, a fixed far-off date replaces the delay order,
                            // so the code below always has a date to parse.
                            if (reletOverTime.IsRent) {
                                reletOverTime.setDelayOrder(new ReletOverTime.DataBean());
                                reletOverTime.getDelayOrder().setDate("2050-01-01 00:00:00");
                            }
                            // The rounded value is kept only in reletDelayTime.
                            // getReletPriceCalendar still reads the unrounded date from
                            // reletOverTime.
                            reletDelayTime = reletOverTime.getDelayOrder().getDate();
                            Date date = DateUtil.StringToDate(reletDelayTime);
                            int hours = date.getHours();
                            int minutes = date.getMinutes();
                            Log.v("relet", "hours------->" + hours);
                            Log.v("relet", "minutes------->" + minutes);
                            // Rounds minutes up to the next quarter hour, so 10:07 becomes 10:15
                            // and 10:50 becomes 11:00, while a whole hour is left as is. After
                            // 23:45 the time is pulled back to 23:45, so the hour never rolls past
                            // 23 into the next day.
                            if (hours == 23 && minutes > 45) {
                                minutes = 45;
                            } else if (minutes > 0 && minutes <= 15) {
                                minutes = 15;

                            } else if (minutes > 15 && minutes <= 30) {
                                minutes = 30;

                            } else if (minutes > 30 && minutes <= 45) {
                                minutes = 45;
                            } else if (minutes > 45 && minutes <= 59) {
                                hours++;
                                minutes = 0;
                            }
                            date.setHours(hours);
                            date.setMinutes(minutes);
                            reletDelayTime = DateUtil.DateToString(date, DateStyle.YYYY_MM_DD_HH_MM_SS);
                            Log.v("relet", "---  时间转化后 --->" + reletDelayTime);
                            long stime = DateFormatUtils.str2Long(fStartTime, true);
                            long rtime = DateFormatUtils.str2Long(xOverTime, true);
                            Date startDate = new Date(stime);
                            Date reletDate = new Date(rtime);
                            Calendar calese = Calendar.getInstance();
                            calese.setTime(startDate);
                            calese.setTime(reletDate);

                            // The fixed-renewal button passes true, which selects calendar type 6;
                            // other callers get 5.
                            getReletPriceCalendar(reletOverTime, isFixed ? 6 : 5);
                        } else {
                            ToastUtil.showToast(reletOverTime.getMessage());
                        }
                    }
                });
    }


    public void getReletPriceCalendar(ReletOverTime reletOverTime ,int type) {
        StringBuffer sb = new StringBuffer();
        //获取延期时间点的时间格式
        long etime = DateFormatUtils.str2Long(reletOverTime.getDelayOrder().getDate(), true);
        Date endDate = new Date(etime);

        int endYear = Integer.parseInt(yyyy.format(endDate));
        int endMonth = Integer.parseInt(MM.format(endDate));
        Date startDate = new Date(DateFormatUtils.str2Long(xOverTime, true));
        Calendar calese = Calendar.getInstance();
        calese.setTime(startDate);
        int currentYear = calese.get(Calendar.YEAR);
        // Start month index is year*12 + month number (1 to 12), taken from xOverTime rather than
        // from the delay date.
        int monthsNum = currentYear * 12 + (calese.get(Calendar.MONTH) + 1);

        // The bound is 90 days after xOverTime. A compare result of 3 replaces the end month with
        // this bound's year and month.
        calese.add(Calendar.DAY_OF_MONTH, 90);
        //参数1的含义为年，2为月，5为日。
        int nextYear = calese.get(Calendar.YEAR);
        int nextMounth = calese.get(Calendar.MONTH) + 1;
        int day = calese.get(Calendar.DAY_OF_MONTH);
        String str1 = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(calese.getTime());
        int number = DateFormatUtils.timeCompare(str1, reletOverTime.getDelayOrder().getDate());
        switch (number) {
            case 1:
                break;
            case 2:
                break;
            case 3:
                endYear = nextYear;
                endMonth = nextMounth;
                break;
            // Any other compare result zeroes the end index, which leaves the month list empty.
            default:
                endYear = 0;
                endMonth = 0;
                break;
        }


        int endmonthsNum = endYear * 12 + endMonth;


        // Walks every month from the start month to the end month inclusive, building "year/month"
        // entries joined by commas with none after the last. If the end index is below the start
        // index, the loop does not run and an empty string is passed on.
        for (int i = 0; i < endmonthsNum - monthsNum + 1; i++) {
            int a = monthsNum + i;
            // Months are held as year*12 + month with month 1 to 12, so December decodes as
            // remainder 0 of the next year. For example, December 2023 is 24288, and 24288 / 12 =
            // 2024 with remainder 0, which is printed as "2023/12".
            int y = a / 12;
            int m = a % 12;
            if (m == 0) {
                sb.append((y - 1) + "/12");
            } else {
                sb.append(y + "/" + m);
            }
            if (i != endmonthsNum - monthsNum) {
                sb.append(",");
            }

        }
        getPriceCalendar(sb.toString(), type);
    }

}
