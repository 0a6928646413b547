package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.ChangeOState;
import com.zentetec.mapleleaftrip.model.CreatOrderBean;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadReturnCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedReturnCarView;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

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
 * Order detail screen. It handles the early and delayed pickup and return dialogs through the four
 * listener interfaces, and it is excluded from the Sensors SDK's automatic screen-view tracking.
 */
@SensorsDataIgnoreTrackAppViewScreen
public class OrderDetailActivity extends BaseActivity implements AheadGetCarView.AheadGetCarListener, DelayedGetCarView.DelayedGetCarListener, AheadReturnCarView.AheadReturnCarListener, DelayedReturnCarView.DelayedReturnCarListener {
    @BindView(R.id.ll_getcar_bottom)
    LinearLayout llGetcarBottom;
    @BindView(R.id.tv_aheadgetcar)
    TextView tvAheadgetcar;
    @BindView(R.id.tv_delayedgetcar)
    TextView tvDelayedgetcar;
    @BindView(R.id.tv_delayedreturncar)
    TextView tvDelayedreturncar;
    @BindView(R.id.tv_aheadreturncar)
    TextView tvAheadreturncar;
    @BindView(R.id.ll_returncar_bottom)
    LinearLayout llReturncarBottom;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_label1)
    TextView tvLabel1;
    @BindView(R.id.tv_label2)
    TextView tvLabel2;
    @BindView(R.id.tv_label3)
    TextView tvLabel3;
    /**
     * Both ranges are in hours and are compared in refreshCO with the hours left until the order
     * start or end.
     */
    private int fetchServiceTime = 3;//上门提车可取车时长范围
    private int returnServiceTime = 3;//上门还车可还车时长范围
    private String fStartTime;//订单开始时间
    private String xOverTime;//订单结束时间
    private String city = "";
    private String mobileType = "";
    private String equipmentNum = "";
    private Loadingdialog loadingdialog;
    private Subscription subscription;
    OrderDetail orderDetail;
    private String orderId;
    private String blindboxkeyId;
    private double longitude;//经度
    private double latitude;//纬度
    String type = "";
    private String CouponId = "";
    AheadGetCarView aheadGetCarView;
    DelayedGetCarView delayedGetCarView;
    AheadReturnCarView aheadReturnCarView;
    DelayedReturnCarView delayedReturnCarView;
    /**
     * Both formats use the default time zone and locale, as Calendar.getInstance() does, so start
     * and end months are read on the same clock.
     */
    SimpleDateFormat yyyy = new SimpleDateFormat("yyyy");
    SimpleDateFormat MM = new SimpleDateFormat("MM");
    private boolean isFirst = true;

    /**
     * Creates a relet order ending at date and, on success, opens ReletPayActivity. orderDetail
     * must already be loaded with at least one entry in getData().
     */
    public void PreToPay(String date, int type, String day) {
        loadingdialog.show();
        Map<String, String> mMap = new HashMap<>();
        mMap.put("orderNo", orderDetail.getData().get(0).getOrderNumber());//订单号
        mMap.put("reletEndTime", date);//续租结束时间
        mMap.put("usercoupon_id", CouponId);
        mMap.put("longitude", longitude + "");
        mMap.put("latitude", latitude + "");
        mMap.put("cityName", city);
        mMap.put("mobileType", mobileType);//手机型号
        mMap.put("EquipmentNum", equipmentNum);//手机设备号
        Log.v("gzr", "    续租   " + date);


        // Each call replaces subscription, so only the latest request is held here.
        subscription = ApiManager.getInstence().getDailyService(this).ReletCreateOrderNewestByWallet(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreatOrderBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // isFirst is reset to true on failure as well as on success, in all three
                        // relet requests.
                        isFirst = true;
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                // An OkHttp error body can be read only once, and here it is
                                // consumed for the log.
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(CreatOrderBean creatOrderBean) {
                        isFirst = true;
                        loadingdialog.dismiss();
                        // "0000" is the success code. Any other code only shows the server's
                        // message and stays on this screen.
                        if ("0000".equals(creatOrderBean.getCode())) {
                            Intent payIntent = new Intent(OrderDetailActivity.this, ReletPayActivity.class);
                            payIntent.putExtra("total_money", creatOrderBean.getTotalMoney());
                            payIntent.putExtra("car_name", tvName.getText().toString());
                            payIntent.putExtra("car_info", tvLabel1.getText().toString() + "|" + tvLabel2.getText().toString() + "|" + tvLabel3.getText().toString());
                            // The order end time is sent as start_time, while relet_time carries
                            // the chosen relet end.
                            payIntent.putExtra("start_time", xOverTime);
                            payIntent.putExtra("relet_time", date);
                            payIntent.putExtra("relet_day", day + "天");
                            payIntent.putExtra("order_num", orderDetail.getData().get(0).getOrderNumber());
                            payIntent.putExtra("orderId", creatOrderBean.getSubOrderID());
                            payIntent.putExtra("GiveMoneyMax", creatOrderBean.getGiveMoneyMax());
                            // The pay screen's result comes back under request code 10000.
                            startActivityForResult(payIntent, 10000);
                        } else {
                            ToastUtil.showToast(creatOrderBean.getMessage());
                        }

                    }
                });
    }

    /**
     * Same as PreToPay but against the bind-rule endpoint. bindRuleId must not be null, and an
     * empty string leaves the field out of the request.
     */
    public void PreToPayPackage(String date, int type, String day, String bindRuleId) {
        loadingdialog.show();
        Map<String, String> mMap = new HashMap<>();
        mMap.put("orderNo", orderDetail.getData().get(0).getOrderNumber());//订单号
        mMap.put("reletEndTime", date);//续租结束时间
        mMap.put("usercoupon_id", CouponId);
        if (!bindRuleId.equals("")) {
            mMap.put("bindRuleId", bindRuleId);
        }
        mMap.put("longitude", longitude + "");
        mMap.put("latitude", latitude + "");
        mMap.put("cityName", city);
        mMap.put("mobileType", mobileType);//手机型号
        mMap.put("EquipmentNum", equipmentNum);//手机设备号
        Log.v("gzr", "    续租   " + date);


        subscription = ApiManager.getInstence().getDailyService(this).ReletOrderCreatetBindRuleByWallet(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreatOrderBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        isFirst = true;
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
                    public void onNext(CreatOrderBean creatOrderBean) {
                        isFirst = true;
                        loadingdialog.dismiss();
                        if ("0000".equals(creatOrderBean.getCode())) {
                            Intent payIntent = new Intent(OrderDetailActivity.this, ReletPayActivity.class);
                            payIntent.putExtra("total_money", creatOrderBean.getTotalMoney());
                            payIntent.putExtra("car_name", tvName.getText().toString());
                            payIntent.putExtra("car_info", tvLabel1.getText().toString() + "|" + tvLabel2.getText().toString() + "|" + tvLabel3.getText().toString());
                            payIntent.putExtra("start_time", xOverTime);
                            payIntent.putExtra("relet_time", date);
                            payIntent.putExtra("relet_day", day + "天");
                            payIntent.putExtra("order_num", orderDetail.getData().get(0).getOrderNumber());
                            payIntent.putExtra("orderId", creatOrderBean.getSubOrderID());
                            payIntent.putExtra("GiveMoneyMax", creatOrderBean.getGiveMoneyMax());
                            startActivityForResult(payIntent, 10000);
                        } else {
                            ToastUtil.showToast(creatOrderBean.getMessage());
                        }

                    }
                });
    }

    /**
     * Same as PreToPay but against the blind-box endpoint, with EnjoymentServiceID always sent as
     * "1".
     */
    public void PreToPayBox(String date, int type, String day) {
        loadingdialog.show();
        Map<String, String> mMap = new HashMap<>();
        mMap.put("orderNo", orderDetail.getData().get(0).getOrderNumber());//订单号
        mMap.put("reletEndTime", date);//续租结束时间
        mMap.put("EnjoymentServiceID", "1");
        mMap.put("usercoupon_id", CouponId);
        mMap.put("longitude", longitude + "");
        mMap.put("latitude", latitude + "");
        mMap.put("cityName", city);
        mMap.put("mobileType", mobileType);//手机型号
        mMap.put("EquipmentNum", equipmentNum);//手机设备号
        Log.v("gzr", "    续租   " + date);


        subscription = ApiManager.getInstence().getDailyService(this).ReletCreateOrderBlindBox(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreatOrderBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        isFirst = true;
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
                    public void onNext(CreatOrderBean creatOrderBean) {
                        isFirst = true;
                        loadingdialog.dismiss();
                        if ("0000".equals(creatOrderBean.getCode())) {
                            Intent payIntent = new Intent(OrderDetailActivity.this, ReletPayActivity.class);
                            payIntent.putExtra("total_money", creatOrderBean.getTotalMoney());
                            payIntent.putExtra("car_name", tvName.getText().toString());
                            payIntent.putExtra("car_info", tvLabel1.getText().toString() + "|" + tvLabel2.getText().toString() + "|" + tvLabel3.getText().toString());
                            payIntent.putExtra("start_time", xOverTime);
                            payIntent.putExtra("relet_time", date);
                            payIntent.putExtra("relet_day", day + "天");
                            payIntent.putExtra("order_num", orderDetail.getData().get(0).getOrderNumber());
                            payIntent.putExtra("orderId", creatOrderBean.getSubOrderID());
                            payIntent.putExtra("GiveMoneyMax", creatOrderBean.getGiveMoneyMax());
                            startActivityForResult(payIntent, 10000);
                        } else {
                            ToastUtil.showToast(creatOrderBean.getMessage());
                        }

                    }
                });
    }

    @OnClick({R.id.rl_cancel,R.id.rl_cancel_2, R.id.tv_aheadgetcar, R.id.tv_delayedgetcar, R.id.tv_aheadreturncar, R.id.tv_delayedreturncar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_cancel:
                // Records which cancel row was tapped, "1" or "2", before cancelOrder runs.
                type = "1";
                cancelOrder();
                break;
            case R.id.rl_cancel_2:
                type = "2";
                cancelOrder();
                break;
            case R.id.tv_aheadgetcar:
                // A dialog view may still be null, and a tap then does nothing beyond tracking.
                if (aheadGetCarView != null) {
                    aheadGetCarView.showAheadGetCarDialog();
                }
                break;
            case R.id.tv_delayedgetcar:
                if (delayedGetCarView != null) {
                    delayedGetCarView.showDelayedGetCarDialog();
                }
                break;
            case R.id.tv_aheadreturncar:
                if (aheadReturnCarView != null) {
                    aheadReturnCarView.showAheadReturnCarDialog();
                }
                break;
            case R.id.tv_delayedreturncar:
                if (delayedReturnCarView != null) {
                    delayedReturnCarView.showDelayedReturnCarDialog();
                }
                break;
        }
        // Runs for every click, including taps that are ignored because a dialog view is null.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }



    /**
     * Re-reads the order's change state and decides which pickup and return buttons are shown.
     */
    @Override
    public void refreshCO() {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("order_id", orderId);
        subscription = ApiManager.getInstence().getDailyService(this).getChangeOState(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ChangeOState>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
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
                    public void onNext(ChangeOState changeOState) {
                        if ("0000".equals(changeOState.getCode())) {

                            // hours from the current time until the order start
                            long aheadGetCarHourStart = DateFormatUtils.getTimeExpendHour(orderDetail.getTimeStrings(), fStartTime);
                            // Early and delayed pickup are offered only for order status "1" or
                            // "2", only at least fetchServiceTime hours before the start, and only
                            // when getIs_quche() is 0. Otherwise the bar stays visible with both
                            // buttons hidden.
                            if ((orderDetail.getData().get(0).getOrderStatus().equals("1") || orderDetail.getData().get(0).getOrderStatus().equals("2")) && aheadGetCarHourStart >= fetchServiceTime && changeOState.getIs_quche() == 0) {
                                // With a blind box key id other than null, empty or "0", the bar
                                // shows but both pickup buttons stay hidden. The price calendars
                                // below are still requested.
                                if(blindboxkeyId!=null&&!blindboxkeyId.equals("")&&!blindboxkeyId.equals("0")){
                                    llGetcarBottom.setVisibility(View.VISIBLE);
                                    tvAheadgetcar.setVisibility(View.GONE);
                                    tvDelayedgetcar.setVisibility(View.GONE);
                                }else{
                                    llGetcarBottom.setVisibility(View.VISIBLE);
                                    tvAheadgetcar.setVisibility(View.VISIBLE);
                                    tvDelayedgetcar.setVisibility(View.VISIBLE);
                                }

                                // Price calendars are fetched only on this branch, so they are
                                // never requested when pickup changes are not allowed.
                                getAheadGetCarPrice();
                                getDelayedGetCarPrice();
                            } else {
                                llGetcarBottom.setVisibility(View.VISIBLE);
                                tvAheadgetcar.setVisibility(View.GONE);
                                tvDelayedgetcar.setVisibility(View.GONE);
                            }
                            // hours from the current time until the order end
                            long aheadReturnCarHourStart = DateFormatUtils.getTimeExpendHour(orderDetail.getTimeStrings(), xOverTime);
                            // The return bar appears only for status "3" and is hidden entirely
                            // for any other status, unlike the pickup bar, which is always shown.
                            if (orderDetail.getData().get(0).getOrderStatus().equals("3")) {
                                // Same rule as pickup, applied to the order end time with
                                // returnServiceTime and getIs_huanche().
                                if (aheadReturnCarHourStart >= returnServiceTime && changeOState.getIs_huanche() == 0) {
                                    llReturncarBottom.setVisibility(View.VISIBLE);
                                    tvAheadreturncar.setVisibility(View.VISIBLE);
                                    tvDelayedreturncar.setVisibility(View.VISIBLE);
                                    getAheadReturnCarPrice();
                                    getDelayedReturnCarPrice();
                                } else {
                                    llReturncarBottom.setVisibility(View.VISIBLE);
                                    tvAheadreturncar.setVisibility(View.GONE);
                                    tvDelayedreturncar.setVisibility(View.GONE);
                                }

                            } else {
                                llReturncarBottom.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtil.showToast(changeOState.getMessage());
                        }


                    }
                });
    }

    /**
     * Requests the early-pickup price calendar for the months from now to the order start. The
     * last getPriceCalendar argument is 1 here, 2 for delayed pickup, 3 for early return and 4 for
     * delayed return.
     */
    public void getAheadGetCarPrice() {
        StringBuffer stringBuffer = new StringBuffer();
        Date mDate = new Date(DateFormatUtils.str2Long(orderDetail.getTimeStrings(), true));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mDate);
        // Months are counted as year*12 plus the 1-based month, so consecutive calendar months are
        // consecutive integers across year ends. Calendar.MONTH is zero-based, hence the +1. The
        // end month is built on the same scale from the "yyyy" and "MM" formats, which already
        // give a 1-based month.
        int startMonth = calendar.get(Calendar.MONTH) + 1 + calendar.get(Calendar.YEAR) * 12;
        int endMonth = (Integer.parseInt(yyyy.format(new Date(DateFormatUtils.str2Long(fStartTime, true)))) * 12) + Integer.parseInt(MM.format(new Date(DateFormatUtils.str2Long(fStartTime, true))));
        // Lists every month from the current time's month to the order start's month inclusive. If
        // the start falls in an earlier month than now, the loop does not run and an empty string
        // is sent.
        for (int i = 0; i < (endMonth - startMonth) + 1; i++) {
            // December is encoded as year*12+12, a multiple of 12, so the remainder is 0 and the
            // quotient is one year too high; subtracting 1 corrects it. Example: Dec 2023 gives
            // 24288, and 24288/12 = 2024, so "2023/12" is written. Nov 2023 gives 24287, which is
            // written as "2023/11".
            if ((startMonth + i) % 12 == 0) {
                stringBuffer.append(((startMonth + i) / 12 - 1) + "/12");
            } else {
                stringBuffer.append(((startMonth + i) / 12) + "/" + ((startMonth + i) % 12));
            }
            // A comma follows every entry except the last. A span from Nov 2023 to Jan 2024
            // becomes "2023/11,2023/12,2024/1", with single-digit months unpadded.
            if (i != (endMonth - startMonth)) {
                stringBuffer.append(",");
            }

        }
        getPriceCalendar(stringBuffer.toString(), 1);
    }

    /**
     * Delayed pickup covers the months from the order start to the order end.
     */
    public void getDelayedGetCarPrice() {
        StringBuffer stringBuffer = new StringBuffer();
        Date mDate = new Date(DateFormatUtils.str2Long(fStartTime, true));//订单开始时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mDate);
        int startMonth = calendar.get(Calendar.MONTH) + 1 + calendar.get(Calendar.YEAR) * 12;
        int endMonth = (Integer.parseInt(yyyy.format(new Date(DateFormatUtils.str2Long(xOverTime, true)))) * 12) + Integer.parseInt(MM.format(new Date(DateFormatUtils.str2Long(xOverTime, true))));
        for (int i = 0; i < (endMonth - startMonth) + 1; i++) {
            if ((startMonth + i) % 12 == 0) {
                stringBuffer.append(((startMonth + i) / 12 - 1) + "/12");
            } else {
                stringBuffer.append(((startMonth + i) / 12) + "/" + ((startMonth + i) % 12));
            }
            if (i != (endMonth - startMonth)) {
                stringBuffer.append(",");
            }

        }
        getPriceCalendar(stringBuffer.toString(), 2);
    }

    /**
     * Early return covers the months from now to the order end.
     */
    public void getAheadReturnCarPrice() {
        StringBuffer stringBuffer = new StringBuffer();
        Date mDate = new Date(DateFormatUtils.str2Long(orderDetail.getTimeStrings(), true));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mDate);
        int startMonth = calendar.get(Calendar.MONTH) + 1 + calendar.get(Calendar.YEAR) * 12;
        int endMonth = (Integer.parseInt(yyyy.format(new Date(DateFormatUtils.str2Long(xOverTime, true)))) * 12) + Integer.parseInt(MM.format(new Date(DateFormatUtils.str2Long(xOverTime, true))));
        for (int i = 0; i < (endMonth - startMonth) + 1; i++) {
            if ((startMonth + i) % 12 == 0) {
                stringBuffer.append(((startMonth + i) / 12 - 1) + "/12");
            } else {
                stringBuffer.append(((startMonth + i) / 12) + "/" + ((startMonth + i) % 12));
            }
            if (i != (endMonth - startMonth)) {
                stringBuffer.append(",");
            }

        }
        getPriceCalendar(stringBuffer.toString(), 3);
    }

    /**
     * Delayed return covers the month of the order end and the month of the day after it.
     */
    public void getDelayedReturnCarPrice() {
        StringBuffer stringBuffer = new StringBuffer();
        Date mDate = new Date(DateFormatUtils.str2Long(xOverTime, true));//订单结束时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mDate);
        int startMonth = calendar.get(Calendar.MONTH) + 1 + calendar.get(Calendar.YEAR) * 12;
        // The range ends on the day after the order end. It covers one month, or two when the
        // order ends on the last day of a month; an order ending 31 Jan adds February.
        calendar.add(Calendar.DATE, 1);
        int endMonth = calendar.get(Calendar.MONTH) + 1 + calendar.get(Calendar.YEAR) * 12;
        for (int i = 0; i < (endMonth - startMonth) + 1; i++) {
            if ((startMonth + i) % 12 == 0) {
                stringBuffer.append(((startMonth + i) / 12 - 1) + "/12");
            } else {
                stringBuffer.append(((startMonth + i) / 12) + "/" + ((startMonth + i) % 12));
            }
            if (i != (endMonth - startMonth)) {
                stringBuffer.append(",");
            }

        }
        getPriceCalendar(stringBuffer.toString(), 4);
    }
}
