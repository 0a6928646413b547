package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.AliPayModel;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.model.PriceCalendarModel;
import com.zentetec.mapleleaftrip.mvp.activity.NumPicker2;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadReturnCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedReturnCarView;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DateUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.ReletDialog2;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import java.io.IOException;
import java.text.Format;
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
 * 订单详情页面
 */
@SensorsDataIgnoreTrackAppViewScreen
public class OrderDetailActivity extends BaseActivity implements AheadGetCarView.AheadGetCarListener,
        DelayedGetCarView.DelayedGetCarListener, AheadReturnCarView.AheadReturnCarListener, DelayedReturnCarView.DelayedReturnCarListener {


    private String fStartTime;
    private String xOverTime;

    private Subscription subscription;
    OrderDetail orderDetail;
    private Loadingdialog loadingdialog;
    String product_id;
    String product_city;
    String product_name;
    MyHandler myHandler;
    ReletDialog2 dialog;
    String reletDate;
    String reletDelayTime = "";
    NumPicker2 np;
    /**
     * 06 is an octal literal with value 6; 08 or 09 written this way would not compile. These
     * pickup hours, 6:15 to 21:30, go to the pickup views and the relet dialog.
     */
    private int beginHour = 06;
    private int beginMin = 15;
    private int endHour = 21;
    private int endMin = 30;
    /**
     * These return hours, 8:00 to 17:30, go to the return views and to the clamping in the relet
     * time picker.
     */
    private int tbeginHour = 8;
    private int tbeginMin = 0;
    private int tendHour = 17;
    private int tendMin = 30;
    private int fetchServiceTime = 3;
    private int returnServiceTime = 3;
    private boolean status = true;

    AheadGetCarView aheadGetCarView;
    DelayedGetCarView delayedGetCarView;
    AheadReturnCarView aheadReturnCarView;
    DelayedReturnCarView delayedReturnCarView;


    /**
     * index chooses what to build from the price calendar: 1 early pickup, 2 delayed pickup, 3
     * early return, 4 delayed return, 5 the relet dialog only, 6 the relet dialog shown. Other
     * index values, and responses whose code is not "0000", do nothing beyond closing the loading
     * dialog.
     */
    public void getPriceCalendar(String month, final int index) {
        Map<String, String> map = new HashMap<>();
        map.put("product_id", orderDetail.getData().get(0).getProduct_id());
        map.put("months", month);
        // Each view receives the subscription field as it stands when the response arrives. Every
        // request in this class overwrites that field.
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
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                // The error body is read once for the log, and reading it consumes
                                // the stream.
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(PriceCalendarModel priceCalendarModel) {
                        // The loading dialog is dismissed before the code is checked, so failure
                        // codes also close it.
                        loadingdialog.dismiss();
                        if ("0000".equals(priceCalendarModel.getCode())) {

                            switch (index) {
                                case 1:
                                    /*提前取车*/
                                    aheadGetCarView = new AheadGetCarView(OrderDetailActivity.this, subscription, DateFormatUtils.getNowTime(), orderDetail, fStartTime, xOverTime, OrderDetailActivity.this, priceCalendarModel, beginHour, beginMin, endHour, endMin, fetchServiceTime);
                                    break;
                                // Delayed pickup is the only view built without the current time.
                                case 2:
                                    /*延时取车*/
                                    delayedGetCarView = new DelayedGetCarView(OrderDetailActivity.this, subscription, orderDetail, fStartTime, xOverTime, OrderDetailActivity.this, priceCalendarModel, beginHour, beginMin, endHour, endMin, fetchServiceTime);
                                    break;
                                case 3:
                                    /*提前还车*/
                                    aheadReturnCarView = new AheadReturnCarView(OrderDetailActivity.this, subscription, DateFormatUtils.getNowTime(), orderDetail, fStartTime, xOverTime, OrderDetailActivity.this, priceCalendarModel, tbeginHour, tbeginMin, tendHour, tendMin, returnServiceTime);
                                    break;
                                case 4:
                                    /*延时还车*/
                                    delayedReturnCarView = new DelayedReturnCarView(OrderDetailActivity.this, subscription, DateFormatUtils.getNowTime(), orderDetail, fStartTime, xOverTime, OrderDetailActivity.this, priceCalendarModel, tbeginHour, tbeginMin, tendHour, tendMin, returnServiceTime);
                                    break;
                                case 5:
                                    /*续租时间*/
                                    initReletDialog(priceCalendarModel);
                                    break;
                                case 6:
                                    /*续租支付*/
                                    initReletDialog(priceCalendarModel);
                                    dialog.show();
                                    break;
                            }

                        }

                    }

                });
    }

    public void initReletDialog(final PriceCalendarModel priceCalendarModel) {
        // The dialog is built only once and reused by later calls. The price calendar,
        // reletDelayTime, fStartTime and xOverTime it holds are therefore the values from the
        // first call.
        if (dialog == null) {
            dialog = new ReletDialog2(this, R.style.xz_date_picker_dialog, reletDelayTime, fStartTime, xOverTime, new ReletDialog2.ToPayListener() {
                @Override
                public void toPay() {
                    // Paying requires a return time confirmed in the picker.
                    if (reletDate == null || reletDate.equals("")) {
                        ToastUtil.showToast("请选择续租到期日期与时间");
                    } else {
                        // status is cleared before the request is sent, so further taps do nothing
                        // while it stays false.
                        if (status) {
                            status = false;
                            getReletBindRuleList();
                            ScRenewalPaymentClick(product_id, product_city, product_name, reletDate);
                        }
                    }

                }

                @Override
                public void setTime(final String beginTime, String o_beginTime, final String beginMin, String endTime, String o_endTime, final String endMin, final String end_year, final String end_month, final String end_day, final String end_hour, final String end_minute, String beginDate, final int year, final int month, final int day, String sta, final int monthindex, final int dateindex) {

                    // These read the device's default time zone, with hours from 0 to 23.
                    Format hour = new SimpleDateFormat("HH");
                    Format min = new SimpleDateFormat("mm");
                    int realHour = Integer.parseInt(hour.format(new Date()));
                    int realMinute = Integer.parseInt(min.format(new Date()));
                    // When the current minute is past 45, the hour moves forward but the minute is
                    // kept, so 14:50 becomes 15:50. At hour 23 the hour cannot advance, so the
                    // minute is capped at 45 instead and the hour never reaches 24.
                    if (realMinute > 45) {

                        if (realHour < 23) {
                            realHour = realHour + 1;
                        } else {
                            realMinute = 45;
                        }
                    }
                    String rHour = realHour + "";
                    String rMinute = realMinute + "";
                    np = new NumPicker2(
                            OrderDetailActivity.this, beginTime, o_beginTime, beginMin, endTime, o_endTime,
                            year + "", month + "", day + "", rHour, rMinute, endMin, sta
                            , 1
                    );
                    np.setOnCancelListener(new NumPicker2.OnCancelClickListener() {
                        @Override
                        public void onClick() {
                            np.dismiss();
                        }
                    });
                    np.setOnComfirmListener(new NumPicker2.onComfirmClickListener() {
                        @Override
                        public void onClick(int hour, int min, int beginPosition) {
                            np.dismiss();
                            switch (beginPosition) {
                                case 0:
                                case 2:
                                    // The picker's minute value is a quarter-hour index, so index
                                    // 2 gives "30". Positions 0 and 2 are treated as morning
                                    // columns and their hour is used unchanged.
                                    reletDate = year + "-" + CommonUtils.getStringFInt(month) + "-" + CommonUtils.getStringFInt(day) + " " + CommonUtils.getStringFInt(hour) + ":" + CommonUtils.getStringFInt(min * 15) + ":00";
                                    dialog.setReletTime(reletDate);
                                    dialog.setIndex(monthindex, dateindex);
                                    break;
                                case 1:
                                case 3:
                                    // 下午时段，小时加12
                                    reletDate = year + "-" + CommonUtils.getStringFInt(month) + "-" + CommonUtils.getStringFInt(day) + " " + (hour + 12) + ":" + CommonUtils.getStringFInt(min * 15) + ":00";
                                    dialog.setReletTime(reletDate);
                                    dialog.setIndex(monthindex, dateindex);
                                    break;

                                // Any other position keeps the previously confirmed reletDate,
                                // which is still null if nothing was confirmed before.
                                default:
                                    dialog.setReletTime(reletDate);
                                    dialog.setIndex(monthindex, dateindex);
                                    break;

                            }

                        }
                    });
                    np.setOnTimeChangeListener(new NumPicker2.onTimeChangeListener() {
                        @Override
                        public void onTime(int hour, int min, int beginPosition) {
                            // 1 marks a morning column and 2 an afternoon one. Any other position
                            // skips both clamping branches below, but the time is still
                            // reformatted when it falls outside the return hours.
                            int currentPosition = 0;
                            String stringDate = "";
                            switch (beginPosition) {
                                case 0:
                                case 2:
                                    currentPosition = 1;
                                    // This string has no zero padding, so hour 9 with index 1
                                    // gives "... 9:15". The DateFormatUtils calls below receive it
                                    // in this form.
                                    stringDate = year + "-" + month + "-" + day + " " + hour + ":" + min * 15;
                                    break;
                                case 1:
                                case 3:
                                    currentPosition = 2;
                                    stringDate = year + "-" + month + "-" + day + " " + (hour + 12) + ":" + min * 15;
                                    break;
                                default:
                                    break;
                            }
                            String lastDate = end_year + "-" + end_month + "-" + end_day + " " + end_hour + ":" + end_minute;
                            // endDate and enddate2 both come from the current end date through
                            // getaddTime, with offsets 1 and 90. The three bound checks below each
                            // apply only when the bound is on the same day as the selection, and
                            // they run in order, so a later one overrides an earlier one. The
                            // reletDelayTime and 90-offset checks act on a compare result of 3;
                            // the 1-offset check acts on a result of 1.
                            String endDate = DateFormatUtils.getaddTime(lastDate, 1);
                            // 将所选时间限制在可选日期范围与营业时间内
                            if (DateFormatUtils.isSameData(reletDelayTime, stringDate)) {
                                if (DateFormatUtils.timeCompare(reletDelayTime, stringDate) == 3) {
                                    np.selecNum(reletDelayTime, false);
                                    stringDate = reletDelayTime;
                                }
                            }
                            String enddate2 = DateFormatUtils.getaddTime(lastDate, 90);
                            if (DateFormatUtils.isSameData(enddate2, stringDate)) {
                                if (DateFormatUtils.timeCompare(enddate2, stringDate) == 3) {
                                    np.selecNum(enddate2, false);
                                    stringDate = enddate2;
                                }
                            }
                            if (DateFormatUtils.isSameData(endDate, stringDate)) {
                                if (DateFormatUtils.timeCompare(endDate, stringDate) == 1) {
                                    np.selecNum(endDate, false);
                                    stringDate = endDate;
                                }
                            }
                            long editDate_ = DateFormatUtils.str2Long(stringDate, true);
                            Calendar calendar_ = Calendar.getInstance();
                            calendar_.setTime(new Date(editDate_));
                            int hour_ = calendar_.get(Calendar.HOUR_OF_DAY);
                            int min_ = calendar_.get(Calendar.MINUTE);
                            // Outside the return hours (8:00 to 17:30 by default), the time is
                            // pulled to the nearest opening or closing time.
                            if (!DateUtil.isCurrentInTimeScope(editDate_, tbeginHour, tbeginMin, tendHour, tendMin)) {
                                if (currentPosition == 1) {
                                    // In a morning column, the closing time is enforced only when
                                    // both bounds lie in hours 1 to 11. Otherwise only the opening
                                    // time is checked. With the defaults the else branch runs, so
                                    // 7:15 becomes 8:00.
                                    if (tbeginHour > 0 && tbeginHour < 12 && tendHour > 0 && tendHour < 12) {
                                        if (hour_ < tbeginHour) {
                                            calendar_.set(Calendar.HOUR_OF_DAY, tbeginHour);
                                            calendar_.set(Calendar.MINUTE, tbeginMin);
                                        } else if (hour_ == tbeginHour) {
                                            if (min_ < tbeginMin) {
                                                calendar_.set(Calendar.HOUR_OF_DAY, tbeginHour);
                                                calendar_.set(Calendar.MINUTE, tbeginMin);
                                            }
                                        } else if (hour_ > tendHour) {
                                            calendar_.set(Calendar.HOUR_OF_DAY, tendHour);
                                            calendar_.set(Calendar.MINUTE, tendMin);
                                        } else if (hour_ == tendHour) {
                                            if (min_ > tendMin) {
                                                calendar_.set(Calendar.HOUR_OF_DAY, tendHour);
                                                calendar_.set(Calendar.MINUTE, tendMin);
                                            }
                                        }
                                    } else {
                                        if (hour_ < tbeginHour) {
                                            calendar_.set(Calendar.HOUR_OF_DAY, tbeginHour);
                                            calendar_.set(Calendar.MINUTE, tbeginMin);
                                        } else if (hour_ == tbeginHour) {
                                            if (min_ < tbeginMin) {
                                                calendar_.set(Calendar.HOUR_OF_DAY, tbeginHour);
                                                calendar_.set(Calendar.MINUTE, tbeginMin);
                                            }
                                        }
                                    }
                                } else if (currentPosition == 2) {
                                    // This mirrors the morning case: the opening time is enforced
                                    // only when both bounds lie in hours 12 to 23. With the
                                    // default opening at 8, only the closing check runs, so 18:00
                                    // becomes 17:30.
                                    if (tbeginHour >= 12 && tbeginHour < 24 && tendHour >= 12 && tendHour < 24) {
                                        if (hour_ < tbeginHour) {
                                            calendar_.set(Calendar.HOUR_OF_DAY, tbeginHour);
                                            calendar_.set(Calendar.MINUTE, tbeginMin);
                                        } else if (hour_ == tbeginHour) {
                                            if (min_ < tbeginMin) {
                                                calendar_.set(Calendar.HOUR_OF_DAY, tbeginHour);
                                                calendar_.set(Calendar.MINUTE, tbeginMin);
                                            }
                                        } else if (hour_ > tendHour) {
                                            calendar_.set(Calendar.HOUR_OF_DAY, tendHour);
                                            calendar_.set(Calendar.MINUTE, tendMin);
                                        } else if (hour_ == tendHour) {
                                            if (min_ > tendMin) {
                                                calendar_.set(Calendar.HOUR_OF_DAY, tendHour);
                                                calendar_.set(Calendar.MINUTE, tendMin);
                                            }
                                        }

                                    } else {
                                        if (hour_ > tendHour) {
                                            calendar_.set(Calendar.HOUR_OF_DAY, tendHour);
                                            calendar_.set(Calendar.MINUTE, tendMin);
                                        } else if (hour_ == tendHour) {
                                            if (min_ > tendMin) {
                                                calendar_.set(Calendar.HOUR_OF_DAY, tendHour);
                                                calendar_.set(Calendar.MINUTE, tendMin);
                                            }
                                        }
                                    }
                                }
                                // Reformatted with zero padding, unlike the strings built above.
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                stringDate = format.format(calendar_.getTime());
                                // Passing false here only moves the picker. reletDate changes only
                                // when the user confirms.
                                np.selecNum(stringDate, false);
                            }
                        }
                    });
                    np.show();
                    // This sets where the picker starts. A time confirmed earlier for this same
                    // day is restored. A day less than 2 apart from the current end date, as
                    // getTimeExpendDay counts it, starts at 00:00. Any other day starts at the
                    // adjusted current time.
                    if (DateFormatUtils.isSameData(reletDate, year + "-" + month + "-" + day + " " + "00:00")) {
                        np.selecNum(reletDate, true);
                    } else {
                        if (DateFormatUtils.getTimeExpendDay(end_year + "-" + end_month + "-" + end_day, year + "-" + month + "-" + day) < 2) {
                            np.selecNum(year + "-" + month + "-" + day + " " + "00:00", true);
                        } else {
                            np.selecNum(year + "-" + month + "-" + day + " " + rHour + ":" + rMinute, true);
                        }
                    }

                }

                @Override
                public void startOver() {

                }


            }, priceCalendarModel, beginHour, beginMin, endHour, endMin, fetchServiceTime);
        }


    }

    /**
     * This follows the same flow as getAuthInfoMH; only the endpoint differs. On code "0000" the
     * returned string goes to authV2; otherwise the server message is shown.
     */
    public void getAuthInfo(String bs, String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("OrderKey_Id", bs);
        map.put("UserKey_Id", userId);
        subscription = ApiManager.getInstence().getDailyService(this).UsesesamefreeChargeThree(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AliPayModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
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
                    public void onNext(AliPayModel data) {
                        loadingdialog.dismiss();
                        if ("0000".equals(data.getCode())) {
                            authV2(data.getData());
                        } else {
                            ToastUtil.showToast(data.getMessage());
                        }

                    }

                });

    }

    public void getAuthInfoMH(String bs, String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("OrderKey_Id", bs);
        map.put("UserKey_Id", userId);
        subscription = ApiManager.getInstence().getDailyService(this).UsesesamefreeChargeThreeBlindBox(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AliPayModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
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
                    public void onNext(AliPayModel data) {
                        loadingdialog.dismiss();
                        if ("0000".equals(data.getCode())) {
                            authV2(data.getData());
                        } else {
                            ToastUtil.showToast(data.getMessage());
                        }

                    }

                });

    }

    /**
     * AuthTask.authV2 blocks until the Alipay flow returns, so it runs on a new thread. The result
     * map is handed to myHandler as what 0 and handled on the handler's own thread.
     */
    public void authV2(final String authInfo) {
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(OrderDetailActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> res = authTask.authV2(authInfo, true);

                Message msg = new Message();
                msg.what = 0;
                msg.obj = res;
                myHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    @OnClick(R.id.tv_rule)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rule:
                Intent intent = new Intent(OrderDetailActivity.this, RentNeedKnowActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
