package com.zentetec.mapleleaftrip.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.OrderPayUserAdapter;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadReturnCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedReturnCarView;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BigDecimalUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.NumUtil;
import com.zentetec.mapleleaftrip.views.ContractView;
import com.zentetec.mapleleaftrip.views.FOCView;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.ReletView;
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
 * Shows one order's detail and reacts to the ahead/delayed pick-up and return views through the
 * four listener interfaces. Most fields are filled from the order-detail response in orderDetails.
 */
@SensorsDataIgnoreTrackAppViewScreen
public class OrderDetailActivity extends BaseActivity implements AheadGetCarView.AheadGetCarListener, DelayedGetCarView.DelayedGetCarListener, AheadReturnCarView.AheadReturnCarListener, DelayedReturnCarView.DelayedReturnCarListener {
    @BindView(R.id.tv_left_time)
    TextView tvLeftTime;
    @BindView(R.id.ll_go_pay)
    RelativeLayout llGoPay;
    @BindView(R.id.ll_getcar_bottom)
    LinearLayout llGetcarBottom;
    @BindView(R.id.tv_label1)
    TextView tvLabel1;
    @BindView(R.id.tv_label2)
    TextView tvLabel2;
    @BindView(R.id.tv_label3)
    TextView tvLabel3;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.iv_car_img)
    ImageView iv_car_img;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    @BindView(R.id.tv_get_car_date)
    TextView tvGetCarDate;
    @BindView(R.id.tv_get_car_week)
    TextView tvGetCarWeek;
    @BindView(R.id.rl_cancel)
    TextView rl_cancel;
    @BindView(R.id.tv_get_car_time)
    TextView tvGetCarTime;
    @BindView(R.id.tv_back_car_date)
    TextView tvBackCarDate;
    @BindView(R.id.tv_back_car_week)
    TextView tvBackCarWeek;
    @BindView(R.id.tv_back_car_time)
    TextView tvBackCarTime;
    @BindView(R.id.tv_day)
    TextView tvDay;

    @BindView(R.id.tv_car_price)
    TextView tvCarPrice;
    @BindView(R.id.tv_car_price_gray)
    TextView tvCarPriceGray;
    @BindView(R.id.rl_hy_z)
    RelativeLayout rl_hy_z;
    @BindView(R.id.rl_tc_z)
    RelativeLayout rl_tc_z;

    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_enjoyment_price)
    TextView tvEnjoyment;

    @BindView(R.id.tv_get_back_service_price)
    TextView tvGetBackServicePrice;
    @BindView(R.id.ll_tobepaid)
    LinearLayout llTobepaid;

    //呼叫管家
    @BindView(R.id.rl_call_master)
    RelativeLayout rlCallMaster;
    @BindView(R.id.rl_cancel_2)
    RelativeLayout rlCancel2;
    @BindView(R.id.rl_appraise_bottom)
    RelativeLayout rlAppraiseBottom;
    @BindView(R.id.change_car_tv)
    TextView changeCarTv;

    //full
    @BindView(R.id.rl_full_layout)
    LinearLayout fullLayout;
    @BindView(R.id.rl_relet_bottom)
    TextView rlReletBottom;
    //邀请入驻
    @BindView(R.id.rl_invitation_employees)
    RelativeLayout rlInvitationEmployees;
    @BindView(R.id.tv_invitation_employees)
    TextView tvInvitationEmployees;
    @BindView(R.id.ll_contract)
    LinearLayout llContract;
    //红包
    @BindView(R.id.rl_red)
    RelativeLayout rl_red;
    @BindView(R.id.rl_yd)
    RelativeLayout rlYd;
    //套餐
    @BindView(R.id.rl_plans)
    RelativeLayout rlPlans;

    @BindView(R.id.ll_relet)
    LinearLayout llRelet;

    private Loadingdialog loadingdialog;

    @BindView(R.id.ll_label)
    LinearLayout ll_label;
    private Subscription subscription;
    private int discountisopen;
    /**
     * Filled from the latest successful response; order_status holds the displayed status text,
     * not the numeric status code.
     */
    String order_status;
    String product_id;
    String product_city;
    String product_name;
    String before_upgrade_price;
    String seats;
    String engine_displacement;
    String gearbox;
    String pick_time;
    String return_time;
    String pick_location;
    String return_location;
    String cost_detail;
    private int changeCarTime; //判断要否显示更换车辆
    /**
     * Booked pick-up and return time strings, parsed with DateFormatUtils.str2Long when the
     * response arrives.
     */
    private String fStartTime;
    private String fOverTime;
    private String gradeName;
    OrderDetail orderDetail;
    private boolean isCoupon;
    private String blindboxkeyId;
    private String callNum;
    private String getCarCity;
    private String backCarCity;
    private String getCarAddress;
    private String backCarAddress;
    private String getMaster;
    private String backMaster;
    @BindView(R.id.ll_no_data)
    FrameLayout llNoData;
    @BindView(R.id.ll_no_wifi)
    RelativeLayout llNoWifi;

    @BindView(R.id.tv_ali_all)
    TextView tvAliAll;
    @BindView(R.id.tv_ali_bt)
    TextView tvAliBt;
    @BindView(R.id.rl_ali_all)
    RelativeLayout rlAliAll;
    @BindView(R.id.rl_ali_bt)
    RelativeLayout rlAliBt;

    @BindView(R.id.ll_mianya)
    LinearLayout llMianya;

    private OrderPayUserAdapter orderPayUserAdapter;

    /**
     * Loads the order with the given id and rebuilds the whole screen from the first entry of
     * getData(). Every successful branch indexes get(0), so the response must carry at least one
     * data entry. Each call replaces the stored subscription reference.
     */
    private void orderDetails(String order_id) {
        // Hidden before every load; only statuses "2", "3" and "5" show it again, so a refresh
        // never leaves it visible from an earlier status.
        tv_fy_fabulous.setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        // The network call runs on the io scheduler, and results are delivered on the main thread
        // because both callbacks touch views.
        subscription = ApiManager.getInstence().getDailyService(this).orderDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDetail>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed only if it exists and is still showing.
                        if (null != loadingdialog && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }

                        // Any error shows both the no-data and no-network overlays; a later
                        // successful load hides them again.
                        llNoData.setVisibility(View.VISIBLE);
                        llNoWifi.setVisibility(View.VISIBLE);

                        // Only an HttpException carries an error body to log. Reading it consumes
                        // the body, and a read failure is only printed.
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
                    public void onNext(OrderDetail orderDetail) {
                        loadingdialog.dismiss();
                        // "0000" is the success code. "-1001" finishes with result -5; "-1002" and
                        // every other code finish with result -6.
                        if ("0000".equals(orderDetail.getCode())) {
                            llNoData.setVisibility(View.GONE);
                            llNoWifi.setVisibility(View.GONE);

                            //添加取车 还车服务 收车 出车 服务服务
                            saveOrTake(orderDetail.getQucheServicing().getStartBusiness(), orderDetail.getQucheServicing().getEndBusiness(), (orderDetail.getQucheServicing().getCkServicing() + orderDetail.getQucheServicing().getRkServicing()), "get",orderDetail.getQucheServicing().getCkServicing());
                            saveOrTake(orderDetail.getHuancheServicing().getStartBusiness(), orderDetail.getHuancheServicing().getEndBusiness(), (orderDetail.getHuancheServicing().getCkServicing() + orderDetail.getHuancheServicing().getRkServicing()), "back",orderDetail.getHuancheServicing().getRkServicing());

                            //补充文案显示
                            String totalDiscountAmount = orderDetail.getData().get(0).getAlipayTotalDiscountAmount();
                            String subsidyAmount = orderDetail.getData().get(0).getAlipaySubsidyAmount();
                            // The row shows only for a non-empty amount other than the literal
                            // texts "0", "0.0" and "0.00". Any other spelling, such as "0.000",
                            // still shows.
                            if (totalDiscountAmount != null && !totalDiscountAmount.equals("") && !totalDiscountAmount.equals("0") && !totalDiscountAmount.equals("0.0") && !totalDiscountAmount.equals("0.00") ) {
                                rlAliAll.setVisibility(View.VISIBLE);
                                tvAliAll.setText(totalDiscountAmount);
                            } else {
                                rlAliAll.setVisibility(View.GONE);
                            }
                            if (subsidyAmount != null && !subsidyAmount.equals("")&& !subsidyAmount.equals("0")&& !subsidyAmount.equals("0.0")&& !subsidyAmount.equals("0.00")) {
                                rlAliBt.setVisibility(View.VISIBLE);
                                tvAliBt.setText(subsidyAmount);
                            } else {
                                rlAliBt.setVisibility(View.GONE);
                            }



                            // A missing or empty insurance name leaves the view's previous text in
                            // place.
                            if (orderDetail.getData().get(0).getInsuranceName() != null && !orderDetail.getData().get(0).getInsuranceName().equals("")) {
                                tv_fw_type.setText(orderDetail.getData().get(0).getInsuranceName());
                            }
                            blindboxkeyId = orderDetail.getData().get(0).getBlindboxkeyId();


                            // A non-empty id other than "0" marks a blind-box order, which hides
                            // the label row. The same test is repeated for refunds, the
                            // deposit-free flow and change-car.
                            if (blindboxkeyId != null && !blindboxkeyId.equals("") && !blindboxkeyId.equals("0")) {
                                ll_label.setVisibility(View.GONE);
                            } else {
                                ll_label.setVisibility(View.VISIBLE);
                            }
                            getCarCity = orderDetail.getData().get(0).getPickupCity();
                            backCarCity = orderDetail.getData().get(0).getReturnCity();
                            getCarAddress = orderDetail.getData().get(0).getPickupPlace();
                            backCarAddress = orderDetail.getData().get(0).getReturnPlace();
                            getMaster = orderDetail.getSongcheName();
                            backMaster = orderDetail.getQucheName();


                            // Falls back to "1" when the server omits the flag; the value is
                            // passed to isShowDialogCard for statuses "1" and "2".
                            String usshow = "";
                            if (null == orderDetail.getUsshow() || "".equals(orderDetail.getUsshow())) {
                                usshow = "1";
                            } else {
                                usshow = orderDetail.getUsshow();
                            }


                            // Keeps the latest response on the activity so other handlers read
                            // current data.
                            OrderDetailActivity.this.orderDetail = orderDetail;


                            // Hidden by default and shown again only for statuses "5" and "99", so
                            // a reload into another status does not keep a stale amount.
                            llTobepaid.setVisibility(View.GONE);
                            // The payer list is replaced wholesale before the adapter is notified.
                            dates.clear();
                            dates.addAll(orderDetail.getDaiPaiList());
                            orderPayUserAdapter.notifyDataSetChanged();

                            // isPay "0" is awaiting payment, "1" is paid and "2" is refunded. Any
                            // other value leaves the status text from the previous load.
                            if (orderDetail.getData().get(0).getIsPay().equals("0")) {
                                tvStatus.setText("等待支付");
                                rlCallMaster.setVisibility(View.GONE);
                                tvLeftTime.setVisibility(View.VISIBLE);
                                tvNotice.setVisibility(View.VISIBLE);
                                llGoPay.setVisibility(View.VISIBLE);
                                rlCancel2.setVisibility(View.VISIBLE);
                                rlStatus.setBackgroundColor(ContextCompat.getColor(OrderDetailActivity.this, R.color.c_C2955E));

                                // Remaining time is "min:sec" text. For example, "14:30" gives
                                // 14*60 + 30 + 5 = 875 seconds, including the five added seconds.
                                // Text without a colon or with non-numeric parts throws.
                                if (!orderDetail.getRemainingtime().equals("")) {
                                    String[] times = orderDetail.getRemainingtime().split(":");
                                    int leaveMin = Integer.parseInt(times[0]);
                                    int leaveSecond = Integer.parseInt(times[1]);
                                    startCountDownTime(leaveMin * 60 + leaveSecond + 5);
                                }
                            } else if (orderDetail.getData().get(0).getIsPay().equals("1")) {
                                // Paid orders branch on the status code. Statuses "2", "3" and "5"
                                // call the delivery contact's number and "4" calls the pick-up
                                // contact's number.
                                if (orderDetail.getData().get(0).getOrderStatus().equals("0")) {
                                    tvStatus.setText("支付成功");
                                    rlCallMaster.setVisibility(View.GONE);
                                    rlStatus.setBackgroundColor(ContextCompat.getColor(OrderDetailActivity.this, R.color.c_FF3C78FC));
                                } else if (orderDetail.getData().get(0).getOrderStatus().equals("1")) {
                                    tvStatus.setText("支付成功");
                                    rlCallMaster.setVisibility(View.GONE);
                                    rlStatus.setBackgroundColor(ContextCompat.getColor(OrderDetailActivity.this, R.color.c_FF3C78FC));
                                    isShowDialogCard(usshow);
                                } else if (orderDetail.getData().get(0).getOrderStatus().equals("2")) {
                                    tvStatus.setText("管家送车");
                                    rlCallMaster.setVisibility(View.VISIBLE);
                                    tv_fy_fabulous.setVisibility(View.VISIBLE);
                                    callNum = orderDetail.getSongcehTel();
                                    rlStatus.setBackgroundColor(ContextCompat.getColor(OrderDetailActivity.this, R.color.c_FF3C78FC));
                                    isShowDialogCard(usshow);

                                } else if (orderDetail.getData().get(0).getOrderStatus().equals("3")) {
                                    tvStatus.setText("用车中");
                                    ll_label.setVisibility(View.VISIBLE);
                                    tv_fy_fabulous.setVisibility(View.VISIBLE);
                                    callNum = orderDetail.getSongcehTel();
                                    rlCallMaster.setVisibility(View.VISIBLE);
                                    rlStatus.setBackgroundColor(ContextCompat.getColor(OrderDetailActivity.this, R.color.c_356CCF));

                                } else if (orderDetail.getData().get(0).getOrderStatus().equals("4")) {
                                    tvStatus.setText("管家接车");
                                    rlCallMaster.setVisibility(View.VISIBLE);
                                    ll_label.setVisibility(View.VISIBLE);
                                    callNum = orderDetail.getQucheTel();
                                    rlStatus.setBackgroundColor(ContextCompat.getColor(OrderDetailActivity.this, R.color.c_FFA6303D));

                                } else if (orderDetail.getData().get(0).getOrderStatus().equals("5")) {
                                    tvStatus.setText("违章核查");
                                    ll_label.setVisibility(View.VISIBLE);
                                    tv_fy_fabulous.setVisibility(View.VISIBLE);
                                    callNum = orderDetail.getSongcehTel();
                                    rlCallMaster.setVisibility(View.VISIBLE);
                                    // The appraise bar is only ever shown here and never hidden,
                                    // so it keeps whatever visibility it already had.
                                    if (orderDetail.getData().get(0).getIs_comment().equals("0")) {
                                        rlAppraiseBottom.setVisibility(View.VISIBLE);
                                    }
                                    rlStatus.setBackgroundColor(ContextCompat.getColor(OrderDetailActivity.this, R.color.c_FFA6303D));
                                    llTobepaid.setVisibility(View.VISIBLE);
                                    tvTobepaid.setText(orderDetail.getData().get(0).getExtraFee() + "");
                                }
                                else if (orderDetail.getData().get(0).getOrderStatus().equals("88")) {
                                    tvStatus.setText("订单退款申请中");
                                    rlCallMaster.setVisibility(View.GONE);
                                    ll_label.setVisibility(View.VISIBLE);
                                    rlStatus.setBackgroundColor(ContextCompat.getColor(OrderDetailActivity.this, R.color.c_FF5549AF));
                                } else if (orderDetail.getData().get(0).getOrderStatus().equals("99")) {
                                    tvStatus.setText("已完成");
                                    ll_label.setVisibility(View.VISIBLE);
                                    rlCallMaster.setVisibility(View.GONE);
                                    if (orderDetail.getData().get(0).getIs_comment().equals("0")) {
                                        rlAppraiseBottom.setVisibility(View.VISIBLE);
                                    }
                                    rlStatus.setBackgroundColor(ContextCompat.getColor(OrderDetailActivity.this, R.color.c_FF29B773));
                                    llTobepaid.setVisibility(View.VISIBLE);
                                    tvTobepaid.setText(orderDetail.getData().get(0).getExtraFee() + "");
                                }
                            } else if (orderDetail.getData().get(0).getIsPay().equals("2")) {
                                tvStatus.setText("已退款");
                                if (blindboxkeyId != null && !blindboxkeyId.equals("") && !blindboxkeyId.equals("0")) {
                                    ll_label.setVisibility(View.GONE);
                                } else {
                                    ll_label.setVisibility(View.VISIBLE);
                                }
                                rlCallMaster.setVisibility(View.GONE);
                                rlStatus.setBackgroundColor(ContextCompat.getColor(OrderDetailActivity.this, R.color.c_999999));
                            }


                            // These analytics values must be read after the status branch, because
                            // order_status copies the status text that branch just set.
                            product_id = orderDetail.getData().get(0).getProduct_id();
                            product_city = orderDetail.getData().get(0).getPickupCity();
                            product_name = orderDetail.getData().get(0).getProductName();
                            order_status = tvStatus.getText().toString();
                            before_upgrade_price = orderDetail.getData().get(0).getBasicsPrice();
                            seats = orderDetail.getData().get(0).getSeatNumber();
                            engine_displacement = orderDetail.getData().get(0).getOutputVolume();
                            gearbox = orderDetail.getData().get(0).getVariableBox();
                            pick_time = orderDetail.getData().get(0).getYPickupCarTime();
                            return_time = orderDetail.getData().get(0).getYReturnCarTime();
                            pick_location = orderDetail.getData().get(0).getPickupCity() + orderDetail.getData().get(0).getPickupPlace();
                            return_location = orderDetail.getData().get(0).getReturnCity() + orderDetail.getData().get(0).getReturnPlace();
                            cost_detail = orderDetail.getData().get(0).getTotalMoney();
                            ScOrderDetailPageView(orderDetail.getData().get(0).getProduct_id(), orderDetail.getData().get(0).getPickupCity(), orderDetail.getData().get(0).getProductName(), tvStatus.getText().toString());
                            tvTotalPrice.setText(orderDetail.getData().get(0).getTotalOrderMoney());
                            // The image URL is the OSS base URL concatenated with the relative
                            // product image path.
                            Glide.with(OrderDetailActivity.this).load(orderDetail.getOssurl() + orderDetail.getData().get(0).getProductImage()).into(iv_car_img);
                            imgUrl = orderDetail.getOssurl() + orderDetail.getData().get(0).getProductImage();
                            tvName.setText(orderDetail.getData().get(0).getProductName());
                            tvLabel1.setText(orderDetail.getData().get(0).getOutputVolume());
                            tvLabel2.setText(orderDetail.getData().get(0).getVariableBox());
                            tvLabel3.setText(orderDetail.getData().get(0).getSeatNumber());
                            tvGetAddress.setText(orderDetail.getData().get(0).getPickupCity() + orderDetail.getData().get(0).getPickupPlace());
                            tvBackAddress.setText(orderDetail.getData().get(0).getReturnCity() + orderDetail.getData().get(0).getReturnPlace());

                            fStartTime = orderDetail.getData().get(0).getYPickupCarTime();
                            fOverTime = orderDetail.getData().get(0).getYReturnCarTime();
                            // Return date, weekday and time rows use xOverTime from the top level
                            // of the response. The combined period line below uses the booked
                            // fOverTime instead.
                            xOverTime = orderDetail.getXReturnTime();
                            long fStart = DateFormatUtils.str2Long(fStartTime, true);
                            long xOver = DateFormatUtils.str2Long(xOverTime, true);
                            long fOver = DateFormatUtils.str2Long(fOverTime, true);

                            // Both formatters use the default locale and time zone; sdf gives text
                            // such as 03月05日 and sdf2 gives 24-hour text such as 09:30.
                            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
                            SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
                            Date getCarDate = new Date(fStart);
                            Date bacCarDate = new Date(xOver);
                            Date oBacCarDate = new Date(fOver);
                            tvGetCarDate.setText(sdf.format(getCarDate));
                            tvBackCarDate.setText(sdf.format(bacCarDate));
                            Calendar instance = Calendar.getInstance();
                            instance.setTime(getCarDate);
                            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday;
                            // weekFormat receives that raw number.
                            int get_week = instance.get(Calendar.DAY_OF_WEEK);
                            tvGetCarWeek.setText(DateFormatUtils.weekFormat(get_week));
                            instance.setTime(bacCarDate);
                            tvBackCarWeek.setText(DateFormatUtils.weekFormat(instance.get(Calendar.DAY_OF_WEEK)));
                            tvGetCarTime.setText(sdf2.format(getCarDate));
                            tvBackCarTime.setText(sdf2.format(bacCarDate));
                            tvOrderSetime.setText(sdf.format(getCarDate) + " " + sdf2.format(getCarDate) + " 一 " + sdf.format(oBacCarDate) + " " + sdf2.format(oBacCarDate));
                            //小数转整数
                            tvDay.setText(CommonUtils.doubleTrans(Double.parseDouble(orderDetail.getData().get(0).getTotalUseCarNum())));
                            tvOrderNum.setText(orderDetail.getData().get(0).getOrderNumber());
                            tvOrderTime.setText(orderDetail.getData().get(0).getCreateTime());
                            //总价
                            tvPrice.setText(orderDetail.getData().get(0).getTotalMoney());
                            tvPriceBottom.setText(orderDetail.getData().get(0).getTotalMoney());
                            //租金
                            carMoney = orderDetail.getData().get(0).getCarMoney();
                            YzxMoney = orderDetail.getData().get(0).getEnjoyServiceMoney();
                            tvCarPrice.setText(carMoney);

                            // 这里需要添加一个判断，如果红包金额为空就不展示
                            if (orderDetail.getData().get(0).getHBDiscountMoney() == 0) {
                                rl_red.setVisibility(View.GONE);
                            } else {
                                rl_red.setVisibility(View.VISIBLE);
                            }

                            tvRedPrice.setText(orderDetail.getData().get(0).getHBDiscountMoney() + "");
                            //套餐
                            if (null == orderDetail.getData().get(0).getBindName() || null == orderDetail.getData().get(0).getBindMoney() || orderDetail.getData().get(0).getBindName().equals("")) {
                                rlPlans.setVisibility(View.GONE);
                            } else {
                                rlPlans.setVisibility(View.VISIBLE);
                                tvPlansName.setText(orderDetail.getData().get(0).getBindName());
                                tvPlansPrice.setText(orderDetail.getData().get(0).getBindMoney());
                            }

                            // Shows the per-day rent as CarMoney divided by UseCarNum at scale 2,
                            // then the day count. For example, 600 over 3 days reads "200.0x3=".
                            // Both values must parse as numbers.
                            tvCarPriceGray.setText(div(Double.parseDouble(orderDetail.getData().get(0).getCarMoney()), Double.parseDouble(orderDetail.getData().get(0).getUseCarNum()), 2) + "x" + orderDetail.getData().get(0).getUseCarNum() + "=");


                            carPrice = orderDetail.getData().get(0).getBasicsPrice();
                            tvNightService.setText(orderDetail.getData().get(0).getNightMoney());
                            // The divisor is UseCarNum, but the multiplier shown is the tvDay text
                            // derived from TotalUseCarNum.
                            tvNightServiceGray.setText(div(Double.parseDouble(orderDetail.getData().get(0).getNightMoney()), Double.parseDouble(orderDetail.getData().get(0).getUseCarNum()), 2) + "x" + tvDay.getText().toString() + "=");
                            tvEnjoyment.setText(orderDetail.getData().get(0).getEnjoyServiceMoney());
                            tvCharge.setText(orderDetail.getData().get(0).getServiceMoney());

                            // ShowCarDeposit is preferred unless it is null, empty, "0" or "0.0",
                            // in which case CarDeposit is shown.
                            if (orderDetail.getData().get(0).getShowCarDeposit() != null && !orderDetail.getData().get(0).getShowCarDeposit().equals("") && !orderDetail.getData().get(0).getShowCarDeposit().equals("0") && !orderDetail.getData().get(0).getShowCarDeposit().equals("0.0")) {

                                tvCash.setText(orderDetail.getData().get(0).getShowCarDeposit());
                            } else {
                                tvCash.setText(orderDetail.getData().get(0).getCarDeposit());

                            }


                            tvTravelWrong.setText(orderDetail.getData().get(0).getRegulationsDeposit());

                            // Updated only when both fees are present; otherwise the previous text
                            // stays. For example, 30.1 + 20.25 shows 50.35 after rounding to two
                            // places.
                            if (orderDetail.getData().get(0).getPickupMoney() != null && orderDetail.getData().get(0).getReturnMoney() != null) {
                                tvGetBackServicePrice.setText(BigDecimalUtils.round(Double.parseDouble(orderDetail.getData().get(0).getPickupMoney()) + Double.parseDouble(orderDetail.getData().get(0).getReturnMoney()), 2) + "");

                            }
                            // A missing iscoupon flag counts as a coupon. isCoupon later chooses
                            // between the coupon and member discount labels.
                            if (orderDetail.getData().get(0).getIscoupon() == null || "1".equals(orderDetail.getData().get(0).getIscoupon())) {
                                //优惠券
                                isCoupon = true;
                                if (orderDetail.getData().get(0).getCouponName() == null || "".equals(orderDetail.getData().get(0).getCouponName())) {
                                    yhLabelTv.setText("优惠券");
                                } else {
                                    yhLabelTv.setText(orderDetail.getData().get(0).getCouponName());
                                }
                            } else {
                                isCoupon = false;
                                yhLabelTv.setText(orderDetail.getData().get(0).getGradeName());
                            }
                            vipDiscount = orderDetail.getData().get(0).getDiscount();
                            gradeName = orderDetail.getData().get(0).getGradeName();
                            discountisopen = orderDetail.getData().get(0).getDiscountisopen();
                            // When the discount switch is off, vipDiscount is forced to "1"
                            // whatever the server sent.
                            if (discountisopen == 0) {
                                vipDiscount = "1";
                            }
                            // A zero discount shows "0.0" with a plain "¥"; any other amount gets
                            // a "-¥" prefix.
                            if ("0".equals(CommonUtils.formatMoney(orderDetail.getData().get(0).getDiscountMoney()))) {
                                yhPriceTv.setText("0.0");
                                tvYhPriceDw.setText("¥");
                            } else {
                                yhPriceTv.setText(orderDetail.getData().get(0).getDiscountMoney());
                                tvYhPriceDw.setText("-¥");
                            }

                            // This row is only ever hidden here; a non-zero amount sets the text
                            // and relies on the layout's own visibility.
                            if (orderDetail.getData().get(0).getDiffPlaceMoney() == 0) {
                                rlYd.setVisibility(View.GONE);
                            } else {
                                tvYdPrice.setText(orderDetail.getData().get(0).getDiffPlaceMoney() + "");
                            }


                            // The main content is revealed only after a successful load.
                            fullLayout.setVisibility(View.VISIBLE);

                            if (orderDetail.getData().get(0).getIsDiscount() == 0) {
                                rl_hy_z.setVisibility(View.GONE);
                            } else {
                                rl_hy_z.setVisibility(View.VISIBLE);

                                if (isCoupon) {
                                    tv_z_type.setText("优惠券折扣");
                                } else {
                                    tv_z_type.setText("会员折扣");
                                }

                                tv_hy_z_num.setText(orderDetail.getData().get(0).getOrDiscount() + "折");
                            }


                            if (orderDetail.getData().get(0).getIsDiscountpackage() == 0) {
                                rl_tc_z.setVisibility(View.GONE);
                            } else {
                                rl_tc_z.setVisibility(View.VISIBLE);
                                tv_tc_z_num.setText(orderDetail.getData().get(0).getBindDiscount() + "折");
                            }

                            //续租数据显示
                            llRelet.removeAllViews();
                            for (int j = 0; j < orderDetail.getPostponedOrderData().size(); j++) {
                                OrderDetail.XZDataBean xzDataBean = orderDetail.getPostponedOrderData().get(j);
                                ReletView reletView = new ReletView(OrderDetailActivity.this,
                                        xzDataBean.getBindMoney(),
                                        xzDataBean.getBindName(),
                                        xzDataBean.getNightMoney(),
                                        xzDataBean.getTotalMoney(),
                                        xzDataBean.getCreateTime(),
                                        xzDataBean.getStartTime(),
                                        xzDataBean.getEndTime(),
                                        xzDataBean.getUseCarNum(),
                                        xzDataBean.getCarMoney(),
                                        xzDataBean.getEnjoyServiceMoney(),
                                        xzDataBean.getDiscountMoney(),
                                        xzDataBean.getCouponName(),
                                        orderDetail.getData().get(0).getAlipayTotalDiscountAmount(),
                                        orderDetail.getData().get(0).getAlipaySubsidyAmount(),
                                        orderDetail.getData().get(0).getInsuranceName(),
                                        xzDataBean.getBindDiscount(),
                                        xzDataBean.getIsDiscountpackage(),
                                        xzDataBean.getIsDiscount(),
                                        xzDataBean.getOrDiscount(),
                                        xzDataBean.getIscoupon()
                                );
                                View creat = reletView.creat();
                                llRelet.addView(creat);
                            }

                            /* 签约列表 */
                            llContract.removeAllViews();
                            for (int i = 0; i < orderDetail.getContractList().size(); i++) {

                                final OrderDetail.ContractListBean contractListBean = orderDetail.getContractList().get(i);
                                // The element is captured as a final local so each row opens its
                                // own contract.
                                ContractView contractView = new ContractView(OrderDetailActivity.this, contractListBean.getContractName(), new ContractView.ClickContract() {
                                    @Override
                                    public void clickContract() {
                                        getContractAddr(contractListBean.getTelphone(), contractListBean.getSSQNo(), contractListBean.getContractName());
                                    }
                                });
                                llContract.addView(contractView.creat());

                            }

                            // Only a positive reduction gets the "-¥" prefix; zero or negative
                            // values show with a plain "¥".
                            tvVipJm.setText(orderDetail.getData().get(0).getCutCarDeposit() > 0 ? "-¥" + orderDetail.getData().get(0).getCutCarDeposit() : "¥" + orderDetail.getData().get(0).getCutCarDeposit());

                            llMianya.removeAllViews();
                            llMianya.addView(
                                    new FOCView(
                                            OrderDetailActivity.this,
                                            orderDetail.getData().get(0).getOrderStatus(),
                                            orderDetail.getSesameFreePass(),
                                            orderDetail.getData().get(0).getDepositPayType(),
                                            new FOCView.My() {
                                                @Override
                                                public void onMy() {
                                                    // Captures this method's order_id. user_id comes
                                                    // from the "login_pref" preferences and is empty if
                                                    // it was never saved. Blind-box orders use the MH
                                                    // variant of the auth call.
                                                    loadingdialog.show();

                                                    SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);

                                                    if (blindboxkeyId != null && !blindboxkeyId.equals("") && !blindboxkeyId.equals("0")) {
                                                        getAuthInfoMH(order_id, preferences.getString("user_id", ""));
                                                    } else {
                                                        getAuthInfo(order_id, preferences.getString("user_id", ""));
                                                    }

                                                    ScZhimaDepositfreeClick();
                                                }
                                            }
                                    ).creat()
                            );


                            //判断时间是否超出
                            long timeExpend = DateFormatUtils.getTimeExpend(orderDetail.getTimeStrings(), xOverTime);

                            Log.e("nyx--分钟--", "" + timeExpend);

                            // Renewal needs xushow "0", status "3" (in use) and a non-negative
                            // difference. Each matching load also opens the renewal dialog again.
                            if (orderDetail.getXushow().equals("0") && orderDetail.getData().get(0).getOrderStatus().equals("3") && timeExpend >= 0) {
                                rlReletBottom.setVisibility(View.VISIBLE);
                                showReletDialog(false);
                            } else {
                                rlReletBottom.setVisibility(View.GONE);
                            }

                            // Cancel and the pick-up bar appear only for paid orders in status
                            // "0", "1" or "2" with chanceShow "0".
                            if ((orderDetail.getData().get(0).getOrderStatus().equals("0") || orderDetail.getData().get(0).getOrderStatus().equals("1") || orderDetail.getData().get(0).getOrderStatus().equals("2")) && "0".equals(orderDetail.getChanceShow()) && orderDetail.getData().get(0).getIsPay().equals("1")) {
                                rl_cancel.setVisibility(View.VISIBLE);
                                llGetcarBottom.setVisibility(View.VISIBLE);
                            } else {
                                rl_cancel.setVisibility(View.GONE);
                                llGetcarBottom.setVisibility(View.GONE);
                            }
                            refreshCO();

                            // Hours from server time to pick-up must reach fetchServiceTime. The
                            // order must also have changeCarTime <= 0, be paid, be in status "1"
                            // or "2" and have chageShow 0. Blind-box orders never show change-car.
                            long timeExpend1 = DateFormatUtils.getTimeExpendHour(orderDetail.getTimeStrings(), fStartTime);
                            changeCarTime = orderDetail.getChangeCarTime();
                            if (timeExpend1 >= fetchServiceTime
                                    && changeCarTime <= 0 && orderDetail.getData().get(0).getIsPay().equals("1") && (orderDetail.getData().get(0).getOrderStatus().equals("1")||(orderDetail.getData().get(0).getOrderStatus().equals("2"))) && orderDetail.getChageShow() == 0
                                    ) {

                                if (blindboxkeyId != null && !blindboxkeyId.equals("") && !blindboxkeyId.equals("0")) {
                                    changeCarTv.setVisibility(View.GONE);
                                } else {
                                    changeCarTv.setVisibility(View.VISIBLE);
                                }


                            } else {
                                changeCarTv.setVisibility(View.GONE);
                            }


                            // The invite row appears only when an admin phone exists, and it
                            // displays the number masked.
                            if (orderDetail.getData().get(0).getAdminTel() == null || "".equals(orderDetail.getData().get(0).getAdminTel())) {
                                rlInvitationEmployees.setVisibility(View.GONE);
                            } else {
                                rlInvitationEmployees.setVisibility(View.VISIBLE);
                                tvInvitationEmployees.setText(NumUtil.maskTelNum(orderDetail.getData().get(0).getAdminTel()));
                            }


                        } else if ("-1001".equals(orderDetail.getCode())) {
                            // -1001 is reported to the caller with result code -5 before closing.
                            setResult(-5);
                            finish();
                        } else if ("-1002".equals(orderDetail.getCode())) {
                            setResult(-6);
                            finish();
                        } else {
                            setResult(-6);
                            finish();
                        }
                    }
                });
    }

}
