package com.zentetec.mapleleaftrip.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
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
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.TelTextView;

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
 * The order detail screen. It implements the listeners of the four get-car and return-car time
 * views so that they can call back into this activity.
 */
public class OrderDetailsNewActivity extends BaseActivity implements AheadGetCarView.AheadGetCarListener,
        DelayedGetCarView.DelayedGetCarListener,
        AheadReturnCarView.AheadReturnCarListener,
        DelayedReturnCarView.DelayedReturnCarListener {

    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.ll_label)
    LinearLayout ll_label;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNum;
    @BindView(R.id.iv_pic)
    ImageView iv_car_img;
    Loadingdialog loadingdialog;
    @BindView(R.id.tv_flag)
    TextView tvLabel1;
    @BindView(R.id.tv_flag2)
    TextView tvLabel2;
    @BindView(R.id.tv_flag3)
    TextView tvLabel3;
    @BindView(R.id.tv_order_date)
    TextView tvOrderTime;
    @BindView(R.id.iv_yj_type)
    ImageView ivYjType;
    @BindView(R.id.iv_wen)
    ImageView iv_wen;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address_qu)
    TextView tvGetAddress;
    @BindView(R.id.tv_address_huan)
    TextView tvBackAddress;
    @BindView(R.id.tv_xz_money)
    TextView tvXzMoney;
    @BindView(R.id.tv_dzf_money)
    TextView tvDzfMoney;
    @BindView(R.id.tv_dai_money)
    TextView tvDaiMoney;
    @BindView(R.id.tv_dai_pay)
    TextView tvDaiPay;
    @BindView(R.id.tv_sj_money)
    TextView tvSjMoney;
    @BindView(R.id.tv_yj_money)
    TextView tvYjMoney;
    @BindView(R.id.tv_zd_money)
    TextView tvTotalPrice;
    @BindView(R.id.tv_yqr_phone)
    TextView tvYqrPhone;
    @BindView(R.id.tv_selected_time)
    TelTextView tvGetCarDate;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_selected_time2)
    TelTextView tvBackCarDate;
    @BindView(R.id.tv_time1)
    TextView tvGetCarTime;
    @BindView(R.id.tv_time2)
    TextView tvBackCarTime;
    @BindView(R.id.tv_left_time)
    TextView tvLeftTime;
    @BindView(R.id.tv_weekend2)
    TextView tvBackCarWeek;
    @BindView(R.id.tv_dai_pay_money)
    TextView tv_dai_pay_money;
    @BindView(R.id.tv_weekend1)
    TextView tvGetCarWeek;
    @BindView(R.id.tv_status_wx)
    TextView tvStatusWx;
    @BindView(R.id.tv_status_ali)
    TextView tvStatusAli;
    @BindView(R.id.tv_status_qb)
    TextView tvStatusQb;
    @BindView(R.id.tv_status_zh)
    TextView tvStatusZh;
    private Subscription subscription;

    @BindView(R.id.status)
    TextView tvStatus;
    @BindView(R.id.ll_di)
    LinearLayout ll_di;
    private boolean isCoupon;
    @BindView(R.id.ll_fanshi)
    LinearLayout llFanshi;
    @BindView(R.id.ll_ht)
    LinearLayout ll_ht;
    @BindView(R.id.ll_dzf_money)
    LinearLayout llDzfMoney;
    @BindView(R.id.ll_xz_money)
    LinearLayout llXzMoney;
    @BindView(R.id.ll_yqr)
    LinearLayout llYqr;
    @BindView(R.id.ll_zhu)
    LinearLayout ll_zhu;


    private String imgUrl = "";
    String product_id;
    String product_name;
    String pick_time;
    String return_time;
    String engine_displacement;
    String product_city;
    String pick_location;
    private String daitype;
    String before_upgrade_price;
    String return_location;
    String seats;
    private String fStartTime;
    private String fOverTime;
    private String gradeName;
    String gearbox;
    String order_status, order_number;
    String cost_detail;
    String cost_detail_yf;
    private String InsuranceName;
    private String XzMoney;
    private String DaiMoney;
    private String DaiPayNumber;
    private String CarDepositState;
    private String RegulationsDepositState;
    private String getCarAddress;
    private String backCarAddress;
    private String getMaster;
    private String backMaster;
    private String getCarCity;
    private String backCarCity;
    private String callNum;
    /**
     * Both stay "0" until a successful load replaces them with the server's values.
     */
    private String carMoney = "0";
    private String YzxMoney = "0";
    private String dzfMoney;
    private String xOverTime;
    private OrderDetail orderDetail;
    private String vipDiscount;
    private int discountisopen;
    private String carPrice = "";
    private String SesameFreePass;
    private String SesameSeed;
    private String blindboxkeyId;
    private String daiId;
    private int BindRuleIsUse;
    private int changeCarTime;
    private int huanche;
    /**
     * This is compared with the hour gap from server time to the planned pick-up; huanche needs at
     * least this many.
     */
    private int fetchServiceTime = 3;


    //品牌id
    private int companyType;


    // Loads the order's details from the server and fills the screen with them.
    private void orderDetails(String order_id) {
        // The dialog is dismissed in onNext and onError; onCompleted does nothing. loadingdialog
        // is not bound by ButterKnife and must exist before this runs.
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("VersionDistinction", "1");//增加判断是新版还是旧版
        // The request runs on the IO scheduler and delivers on the main thread, so every view
        // change in onNext and onError happens on the UI thread. The Subscription is kept in a
        // field.
        subscription = ApiManager.getInstence().getDailyService(this)
                .OrderNewDetails(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDetail>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   Log.e("debug00", new Gson().toJson(e));
                                   if (null != loadingdialog && loadingdialog.isShowing()) {
                                       loadingdialog.dismiss();
                                   }
                                   if (e instanceof HttpException) {
                                       // errorBody().string() reads the body as a stream and can
                                       // be consumed only once. Its IOException is only printed.
                                       ResponseBody body = ((HttpException) e).response().errorBody();
                                       try {
                                           Log.e("debug00", body.string());
                                       } catch (IOException e1) {
                                           e1.printStackTrace();
                                       }
                                   }
                               }

                               @Override
                               public void onNext(final OrderDetail orderDetail) {
                                   Log.e("debug00", new Gson().toJson(orderDetail));
                                   loadingdialog.dismiss();
                                   // These rows become visible before the response code is
                                   // checked, so they also show briefly when the activity then
                                   // finishes.
                                   ll_zhu.setVisibility(View.VISIBLE);
                                   ll_di.setVisibility(View.VISIBLE);
                                   // "0000" is the only code that fills the screen. "-1001"
                                   // finishes with result -5, and "-1002" or any other code
                                   // finishes with result -6, each after a toast with the server
                                   // message.
                                   if ("0000".equals(orderDetail.getCode())) {
                                       // For pick-up ("get") the last argument is only the ck
                                       // servicing value. The next call passes only the rk value
                                       // for return ("back"). The third argument combines both in
                                       // either case.
                                       saveOrTake(orderDetail.getQucheServicing().getStartBusiness(), orderDetail.getQucheServicing().getEndBusiness(), orderDetail.getQucheServicing().getCkServicing() + orderDetail.getQucheServicing().getRkServicing(), "get", orderDetail.getQucheServicing().getCkServicing());

                                       saveOrTake(orderDetail.getHuancheServicing().getStartBusiness(), orderDetail.getHuancheServicing().getEndBusiness(), orderDetail.getHuancheServicing().getCkServicing() + orderDetail.getHuancheServicing().getRkServicing(), "back", orderDetail.getHuancheServicing().getRkServicing());

                                       // Everything below reads only the first entry of getData(),
                                       // so a successful response must carry at least one. An
                                       // empty or missing admin phone hides the referrer row;
                                       // otherwise the number is shown masked.
                                       if (orderDetail.getData().get(0).getAdminTel() == null || "".equals(orderDetail.getData().get(0).getAdminTel())) {
                                           llYqr.setVisibility(View.GONE);
                                       } else {
                                           llYqr.setVisibility(View.VISIBLE);
                                           tvYqrPhone.setText(NumUtil.maskTelNum(orderDetail.getData().get(0).getAdminTel()));
                                       }
                                       CarDepositState = orderDetail.getCarDepositState();
                                       RegulationsDepositState = orderDetail.getRegulationsDepositState();


                                       orderDetail.getData().get(0).getAlipayTotalDiscountAmount();

                                       //	支付宝接口补贴金额
                                       orderDetail.getData().get(0).getAlipaySubsidyAmount();


                                       companyType = orderDetail.getData().get(0).getCompanyType();

                                       SesameSeed = orderDetail.getSesameSeed();

                                       blindboxkeyId = orderDetail.getData().get(0).getBlindboxkeyId();

                                       // A blind-box key counts as present only when it is
                                       // non-null, non-empty and not "0". The same test decides
                                       // the labels again for refunds and blocks huanche below.
                                       if (blindboxkeyId != null && !blindboxkeyId.equals("") && !blindboxkeyId.equals("0")) {
                                           ll_label.setVisibility(View.GONE);
                                       } else {
                                           ll_label.setVisibility(View.VISIBLE);
                                       }
                                       HitCircleCity = orderDetail.getData().get(0).getHitCircleCity();
                                       BindRuleIsUse = orderDetail.getData().get(0).getBindRuleIsUse();
                                       getCarCity = orderDetail.getData().get(0).getPickupCity();
                                       backCarCity = orderDetail.getData().get(0).getReturnCity();
                                       getCarAddress = orderDetail.getData().get(0).getPickupPlace();
                                       backCarAddress = orderDetail.getData().get(0).getReturnPlace();
                                       getMaster = orderDetail.getSongcheName();
                                       backMaster = orderDetail.getQucheName();
                                       final String usshow;
                                       // A missing or empty Usshow becomes "1". The value is used
                                       // only for paid orders in status "1" or "2".
                                       if (orderDetail.getUsshow() != null && !"".equals(orderDetail.getUsshow())) {
                                           usshow = orderDetail.getUsshow();
                                       } else {
                                           usshow = "1";
                                       }
                                       // The callback parameter has the same name as the field, so
                                       // the qualified name is needed to store the response on the
                                       // activity.
                                       OrderDetailsNewActivity.this.orderDetail = orderDetail;
                                       InsuranceName = orderDetail.getData().get(0).getInsuranceName();
                                       fStartTime = orderDetail.getData().get(0).getYPickupCarTime();
                                       fOverTime = orderDetail.getData().get(0).getYReturnCarTime();
                                       xOverTime = orderDetail.getXReturnTime();
                                       // getIsPay() and getOrderStatus() must be non-null, since
                                       // equals is called on them. Any value outside the branches
                                       // below leaves the status label and buttons as they were.
                                       if (orderDetail.getData().get(0).getIsPay().equals("0")) { //等待支付
                                           tvStatus.setText("等待支付");
                                           tv_left.setText("取消支付");
                                           tv_right.setText("确认支付");
                                           tv_right.setVisibility(View.VISIBLE);
                                           tvLeftTime.setVisibility(View.VISIBLE);
                                           // Remainingtime is read as "hours:minutes". For
                                           // example, "0:25" is 25 minutes, and the countdown
                                           // starts from 30, five more than that. An empty string
                                           // skips the countdown. A value without a colon, or with
                                           // non-numeric parts, throws.
                                           if (!orderDetail.getRemainingtime().equals("")) {
                                               String time = orderDetail.getRemainingtime();
                                               String[] split = time.split(":");
                                               int hour = Integer.parseInt(split[0]);
                                               int min = Integer.parseInt(split[1]);
                                               int delayTime = hour * 60 + min;
                                               startCountDownTime(delayTime + 5);
                                           }
                                       } else if (orderDetail.getData().get(0).getIsPay().equals("1")) { //支付成功

                                           if (orderDetail.getData().get(0).getOrderStatus().equals("0")) {
                                               tvStatus.setText("支付成功");
                                               tv_right.setText("提前取车");
                                               tv_left.setText("更多");
                                               // An empty, null or "0" ChanceShow keeps the "more"
                                               // button. Any other value hides it together with the
                                               // whole bottom bar.
                                               if (orderDetail.getChanceShow() == null || orderDetail.getChanceShow().equals("") || orderDetail.getChanceShow().equals("0")) {
                                                   tv_left.setVisibility(View.VISIBLE);
                                               } else {
                                                   tv_left.setVisibility(View.GONE);
                                                   ll_di.setVisibility(View.GONE);
                                               }


                                           } else if (orderDetail.getData().get(0).getOrderStatus().equals("1")) {
                                               tvStatus.setText("支付成功");
                                               tv_right.setText("提前取车");
                                               tv_left.setText("更多");
                                               if (orderDetail.getChanceShow() == null || orderDetail.getChanceShow().equals("") || orderDetail.getChanceShow().equals("0")) {
                                                   tv_left.setVisibility(View.VISIBLE);
                                               } else {
                                                   tv_left.setVisibility(View.GONE);
                                                   ll_di.setVisibility(View.GONE);
                                               }
                                               // Status "0" shows the same buttons as "1" but never
                                               // calls isShowDialogCard.
                                               isShowDialogCard(usshow);
                                           } else if (orderDetail.getData().get(0).getOrderStatus().equals("2")) {
                                               tvStatus.setText("管家送车");
                                               tv_right.setText("提前取车");
                                               // While the car is being delivered, the early
                                               // pick-up button text is set but the button is
                                               // hidden.
                                               tv_right.setVisibility(View.GONE);
                                               tv_left.setText("更多");
                                               isShowDialogCard(usshow);
                                           } else if (orderDetail.getData().get(0).getOrderStatus().equals("3")) {//用车中
                                               tvStatus.setText("用车中");
                                               ll_label.setVisibility(View.VISIBLE);
                                               tv_right.setText("续租");
                                               tv_right.setVisibility(View.VISIBLE);
                                               tv_left.setText("更多");

                                               callNum = orderDetail.getSongcehTel();
                                               // The relet dialog opens only when Xushow is "0" and
                                               // the extended return time is not yet past (xLong >=
                                               // 0); otherwise the renew button is hidden.
                                               // getXushow() must be non-null.
                                               long xLong = DateFormatUtils.getTimeExpend(orderDetail.getTimeStrings(), xOverTime);
                                               Log.e("nyx--分钟--", xLong + "");
                                               Log.e("nyx--分钟--", orderDetail.getTimeStrings() + "---" + xOverTime);
                                               if (orderDetail.getXushow().equals("0") && orderDetail.getData().get(0).getOrderStatus().equals("3") && xLong >= 0) {
                                                   showReletDialog(false);
                                                   tv_right.setVisibility(View.VISIBLE);
                                               } else {
                                                   tv_right.setVisibility(View.GONE);
                                               }
                                           } else if (orderDetail.getData().get(0).getOrderStatus().equals("4")) {//管家接车
                                               tv_right.setText("续租");
                                               tv_left.setText("更多");
                                               tvStatus.setText("管家接车");
                                               ll_label.setVisibility(View.VISIBLE);
                                               // In this status the phone number comes from the
                                               // pick-up staff (Quche), while statuses "3" and "5"
                                               // use the delivery staff number.
                                               callNum = orderDetail.getQucheTel();
                                               long xLong = DateFormatUtils.getTimeExpend(orderDetail.getTimeStrings(), xOverTime);
                                               Log.e("nyx--分钟--", xLong + "");
                                               if (orderDetail.getXushow().equals("0") && orderDetail.getData().get(0).getOrderStatus().equals("3") && xLong >= 0) {
                                                   showReletDialog(false);
                                                   tv_right.setVisibility(View.VISIBLE);
                                               } else {
                                                   tv_right.setVisibility(View.GONE);
                                               }
                                           } else if (orderDetail.getData().get(0).getOrderStatus().equals("5")) {//违章核查
                                               tvStatus.setText("违章核查");
                                               ll_label.setVisibility(View.VISIBLE);
                                               callNum = orderDetail.getSongcehTel();
                                               tv_right.setText("评价");
                                               tv_left.setText("更多");
                                               // The review button shows only while Is_comment is
                                               // "0". The same rule applies to completed orders.
                                               if (orderDetail.getData().get(0).getIs_comment().equals("0")) {
                                                   tv_right.setVisibility(View.VISIBLE);
                                               } else {
                                                   tv_right.setVisibility(View.GONE);
                                               }
                                           } else if (orderDetail.getData().get(0).getOrderStatus().equals("88")) {//订单退款申请中
                                               tvStatus.setText("订单退款申请中");
                                               ll_label.setVisibility(View.VISIBLE);
                                               // A pending refund shows no bottom actions at all.
                                               ll_di.setVisibility(View.GONE);
                                           } else if (orderDetail.getData().get(0).getOrderStatus().equals("99")) {//已完成
                                               tvStatus.setText("已完成");
                                               tv_right.setText("评价");
                                               if (orderDetail.getData().get(0).getIs_comment().equals("0")) {
                                                   tv_right.setVisibility(View.VISIBLE);
                                               } else {
                                                   tv_right.setVisibility(View.GONE);
                                               }
                                               tv_left.setText("更多");
                                               ll_label.setVisibility(View.VISIBLE);
                                           }
                                       } else if (orderDetail.getData().get(0).getIsPay().equals("2")) { //已退款
                                           // Refunded orders hide the bottom bar; labels follow
                                           // the blind-box rule used at the top.
                                           ll_di.setVisibility(View.GONE);

                                           tvStatus.setText("已退款");
                                           if (blindboxkeyId != null && !blindboxkeyId.equals("") && !blindboxkeyId.equals("0")) {
                                               ll_label.setVisibility(View.GONE);
                                           } else {
                                               ll_label.setVisibility(View.VISIBLE);
                                           }
                                       }

                                       // The payment-method row is hidden while payment is
                                       // pending. Otherwise AllPayType picks the icons: 0 hides
                                       // the row, 1 wx, 2 ali, 3 wx and ali, 4 qb, 5 zh, and any
                                       // other value falls back to wx. The pay_type label built
                                       // below follows the same mapping, so both must change
                                       // together.
                                       if (orderDetail.getData().get(0).getIsPay().equals("0")) {//等待支付
                                           llFanshi.setVisibility(View.GONE);
                                           noShow(1);
                                       } else {
                                           if (orderDetail.getData().get(0).getAllPayType() == 0) {
                                               llFanshi.setVisibility(View.GONE);
                                           } else if (orderDetail.getData().get(0).getAllPayType() == 1) {
                                               tvStatusWx.setVisibility(View.VISIBLE);
                                               tvStatusAli.setVisibility(View.GONE);
                                               tvStatusQb.setVisibility(View.GONE);
                                               tvStatusZh.setVisibility(View.GONE);
                                               llFanshi.setVisibility(View.VISIBLE);
                                           } else if (orderDetail.getData().get(0).getAllPayType() == 2) {
                                               llFanshi.setVisibility(View.VISIBLE);
                                               tvStatusWx.setVisibility(View.GONE);
                                               tvStatusAli.setVisibility(View.VISIBLE);
                                               tvStatusQb.setVisibility(View.GONE);
                                               tvStatusZh.setVisibility(View.GONE);
                                           } else if (orderDetail.getData().get(0).getAllPayType() == 3) {
                                               llFanshi.setVisibility(View.VISIBLE);
                                               tvStatusWx.setVisibility(View.VISIBLE);
                                               tvStatusAli.setVisibility(View.VISIBLE);
                                               tvStatusQb.setVisibility(View.GONE);
                                               tvStatusZh.setVisibility(View.GONE);
                                           } else if (orderDetail.getData().get(0).getAllPayType() == 4) {
                                               llFanshi.setVisibility(View.VISIBLE);
                                               tvStatusWx.setVisibility(View.GONE);
                                               tvStatusAli.setVisibility(View.GONE);
                                               tvStatusQb.setVisibility(View.VISIBLE);
                                               tvStatusZh.setVisibility(View.GONE);
                                           } else if (orderDetail.getData().get(0).getAllPayType() == 5) {
                                               llFanshi.setVisibility(View.VISIBLE);
                                               tvStatusWx.setVisibility(View.GONE);
                                               tvStatusAli.setVisibility(View.GONE);
                                               tvStatusQb.setVisibility(View.GONE);
                                               tvStatusZh.setVisibility(View.VISIBLE);
                                           } else {
                                               llFanshi.setVisibility(View.VISIBLE);
                                               tvStatusWx.setVisibility(View.VISIBLE);
                                               tvStatusAli.setVisibility(View.GONE);
                                               tvStatusQb.setVisibility(View.GONE);
                                               tvStatusZh.setVisibility(View.GONE);
                                           }

                                           // The driver-fee row depends on how many fee entries
                                           // there are. None, or a TotalNum of "0", hides it with
                                           // noShow(0). Exactly "1" keeps that entry's id, type,
                                           // money and pay number so it can be paid directly. More
                                           // than one only offers a "view" action and shows the
                                           // first entry's money.
                                           if (orderDetail.getDaiCount() == null || orderDetail.getDaiCount().size() == 0) {
                                               noShow(0);
                                           } else if (StringToZ(orderDetail.getDaiCount().get(0).getTotalNum()).equals("0")) {
                                               noShow(0);
                                           } else if (StringToZ(orderDetail.getDaiCount().get(0).getTotalNum()).equals("1")) {
                                               noShow(2);
                                               iv_wen.setVisibility(View.VISIBLE);
                                               // These four fields are set only in the single-entry
                                               // case. With zero or several entries they keep
                                               // whatever an earlier load left in them.
                                               daiId = orderDetail.getDaiCount().get(0).getDaiID();
                                               daitype = orderDetail.getDaiCount().get(0).getDaiType();
                                               DaiMoney = orderDetail.getDaiCount().get(0).getDaiMoney();
                                               DaiPayNumber = orderDetail.getDaiCount().get(0).getDaiPayNumber();
                                               tvDaiMoney.setText("¥" + orderDetail.getDaiCount().get(0).getDaiMoney());//代驾总费用
                                               tvDaiPay.setText("去支付");
                                           } else { //多笔代驾
                                               tvDaiPay.setText("去查看");
                                               iv_wen.setVisibility(View.GONE);
                                               noShow(2);
                                               tvDaiMoney.setText("¥" + orderDetail.getDaiCount().get(0).getDaiMoney());//代驾总费用
                                           }
                                       }
                                       // The extension row is hidden only when the sub-order total
                                       // is 0 and there are no postponed orders. With postponed
                                       // orders but a zero total it shows "¥0".
                                       // getPostponedOrderData() must not be null here.
                                       XzMoney = orderDetail.getSubOrderTotalamount()+"";
                                       if (orderDetail.getSubOrderTotalamount() == 0 && orderDetail.getPostponedOrderData().size()==0) {
                                           llXzMoney.setVisibility(View.GONE);
                                       } else {
                                           if (orderDetail.getSubOrderTotalamount() == 0) {
                                               tvXzMoney.setText("¥" + 0);
                                           } else {
                                               tvXzMoney.setText("¥" + CommonUtils.formatMoney(orderDetail.getSubOrderTotalamount()));
                                           }
                                           llXzMoney.setVisibility(View.VISIBLE);
                                       }
                                       // A zero driver total hides its row. A nonzero total only
                                       // sets the text, so the row's visibility comes from the
                                       // layout or an earlier state.
                                       if (orderDetail.getDaiTotalMoney() == 0) {
                                           llDzfMoney.setVisibility(View.GONE);
                                       } else {
                                           tvDzfMoney.setText("¥" + CommonUtils.formatMoney(orderDetail.getDaiTotalMoney()));
                                       }
                                       dzfMoney = orderDetail.getDaiTotalMoney() + "";
                                       tvSjMoney.setText("¥" + CommonUtils.formatMoney(orderDetail.getActualpayment()));

                                       product_id = orderDetail.getData().get(0).getProduct_id();
                                       product_city = orderDetail.getData().get(0).getPickupCity();
                                       product_name = orderDetail.getData().get(0).getProductName();
                                       // order_status is read back from the status label, so it
                                       // must stay after the IsPay branch that writes the label.
                                       // For an IsPay value other than "0", "1" or "2", it keeps
                                       // the label's earlier text.
                                       order_status = tvStatus.getText().toString();
                                       order_number = orderDetail.getData().get(0).getOrderNumber();
                                       before_upgrade_price = orderDetail.getData().get(0).getBasicsPrice();
                                       seats = orderDetail.getData().get(0).getSeatNumber();
                                       engine_displacement = orderDetail.getData().get(0).getOutputVolume();
                                       gearbox = orderDetail.getData().get(0).getVariableBox();
                                       pick_time = orderDetail.getData().get(0).getYPickupCarTime();
                                       return_time = orderDetail.getData().get(0).getYReturnCarTime();
                                       pick_location = orderDetail.getData().get(0).getPickupCity() + orderDetail.getData().get(0).getPickupPlace();
                                       return_location = orderDetail.getData().get(0).getReturnCity() + orderDetail.getData().get(0).getReturnPlace();
                                       cost_detail = orderDetail.getData().get(0).getTotalMoney();
                                       cost_detail_yf = orderDetail.getActualpayment() + "";

                                       // This label mapping matches the icon choice above,
                                       // including the fallback to WeChat Pay for unknown
                                       // AllPayType values.
                                       String pay_type = orderDetail.getData().get(0).getAllPayType() == 0 ? "无" : orderDetail.getData().get(0).getAllPayType() == 1 ? "微信支付" : orderDetail.getData().get(0).getAllPayType() == 2 ? "支付宝支付" : orderDetail.getData().get(0).getAllPayType() == 3 ? "微信支付,支付宝支付" : orderDetail.getData().get(0).getAllPayType() == 4 ? "钱包支付" : orderDetail.getData().get(0).getAllPayType() == 5 ? "组合支付" : "微信支付";

                                       // The pre-discount total is the order's TotalMoney plus
                                       // TotalDiscountMoney, rounded to two places; for example
                                       // 298.5 plus 20 gives 318.5. Both values must be numeric
                                       // strings, or parseDouble throws and the rest of the screen
                                       // is not filled.
                                       final double TotalPrice = BigDecimalUtils.round(Double.parseDouble(cost_detail) + Double.parseDouble(orderDetail.getData().get(0).getTotalDiscountMoney()), 2);
                                       ScOrderDetailPageView(orderDetail.getData().get(0).getProduct_id(), orderDetail.getData().get(0).getPickupCity(),
                                               orderDetail.getData().get(0).getProductName(), tvStatus.getText().toString(), getCarCity + getCarAddress, backCarCity + backCarAddress,
                                               pick_time, return_time, orderDetail.getData().get(0).getCreateTime(), pay_type, TotalPrice + "", orderDetail.getData().get(0).getTotalMoney() + "");
                                       tv_dai_pay_money.setText(CommonUtils.formatMoney(orderDetail.getData().get(0).getTotalMoney()));//支付总金额
                                       tvTotalPrice.setText("¥" + CommonUtils.formatMoney(orderDetail.getData().get(0).getTotalMoney()));
                                       // The image URL is the OSS prefix joined directly to the
                                       // product image path. The same string is kept in imgUrl.
                                       Glide.with(OrderDetailsNewActivity.this).
                                               load(orderDetail.getOssurl() + orderDetail.getData().get(0).getProductImage())
                                               .into(iv_car_img);
                                       imgUrl = orderDetail.getOssurl() + orderDetail.getData().get(0).getProductImage();

                                       tvName.setText(orderDetail.getData().get(0).getProductName());
                                       tvLabel1.setText(orderDetail.getData().get(0).getOutputVolume());
                                       tvLabel2.setText(orderDetail.getData().get(0).getVariableBox());
                                       tvLabel3.setText(orderDetail.getData().get(0).getSeatNumber());
                                       tvGetAddress.setText(orderDetail.getData().get(0).getPickupCity() + orderDetail.getData().get(0).getPickupPlace());
                                       tvBackAddress.setText(orderDetail.getData().get(0).getReturnCity() + orderDetail.getData().get(0).getReturnPlace());

                                       // The return date and time shown come from xOverTime, the
                                       // top-level return time of the response, not from the
                                       // planned fOverTime. The pick-up comes from the planned
                                       // YPickupCarTime.
                                       long start = DateFormatUtils.str2Long(fStartTime, true);
                                       long over = DateFormatUtils.str2Long(xOverTime, true);
                                       long plannedOver = DateFormatUtils.str2Long(fOverTime, true);

                                       // SimpleDateFormat uses the device's default time zone, so
                                       // the same timestamp can display differently on another
                                       // device. This pattern gives text such as "03月07日".
                                       SimpleDateFormat yueribiao2 = new SimpleDateFormat("MM月dd日");
                                       SimpleDateFormat fendian = new SimpleDateFormat("HH:mm");
                                       java.util.Date getCarDate = new Date(start);
                                       java.util.Date backCarDate = new Date(over);
                                       new Date(plannedOver);

                                       tvGetCarDate.setText(yueribiao2.format(getCarDate));
                                       tvBackCarDate.setText(yueribiao2.format(backCarDate));

                                       // A single Calendar is reused for both dates. DAY_OF_WEEK
                                       // runs from 1 (Sunday) to 7 (Saturday) before it is passed
                                       // to weekFormat.
                                       Calendar c2 = Calendar.getInstance();
                                       c2.setTime(getCarDate);
                                       tvGetCarWeek.setText(DateFormatUtils.weekFormat(c2.get(Calendar.DAY_OF_WEEK)));

                                       c2.setTime(backCarDate);
                                       tvBackCarWeek.setText(DateFormatUtils.weekFormat(c2.get(Calendar.DAY_OF_WEEK)));

                                       tvGetCarTime.setText(fendian.format(getCarDate));
                                       tvBackCarTime.setText(fendian.format(backCarDate));

                                       // TotalUseCarNum must be numeric; it is parsed as a double
                                       // before formatting.
                                       tvDay.setText(CommonUtils.doubleTrans(Double.parseDouble(orderDetail.getData().get(0).getTotalUseCarNum())));
                                       tvOrderNum.setText(orderDetail.getData().get(0).getOrderNumber());
                                       tvOrderTime.setText(orderDetail.getData().get(0).getCreateTime());
                                       carMoney = orderDetail.getData().get(0).getCarMoney();
                                       YzxMoney = orderDetail.getData().get(0).getEnjoyServiceMoney();
                                       carPrice = orderDetail.getData().get(0).getBasicsPrice();
                                       // A missing Iscoupon counts as allowing coupons, the same
                                       // as "1". Any other value disables them.
                                       if (orderDetail.getData().get(0).getIscoupon() == null || "1".equals(orderDetail.getData().get(0).getIscoupon())) {
                                           isCoupon = true;
                                       } else {
                                           isCoupon = false;
                                       }

                                       SesameFreePass = orderDetail.getSesameFreePass();

                                       vipDiscount = orderDetail.getData().get(0).getDiscount();
                                       gradeName = orderDetail.getData().get(0).getGradeName();
                                       discountisopen = orderDetail.getData().get(0).getDiscountisopen();
                                       // When the discount is switched off, vipDiscount is stored
                                       // as "1" instead of the server's value.
                                       if (discountisopen == 0) {
                                           vipDiscount = "1";
                                       }
                                       // The lists are cleared before refilling so that a reload
                                       // does not duplicate entries. A null or empty contract list
                                       // hides the contract row. The other two lists are added
                                       // without a null check. refreshCO runs only after all three
                                       // are filled.
                                       contractListBean.clear();
                                       alipreauthrecorresultBeans.clear();
                                       xzDataBeans.clear();
                                       if (orderDetail.getContractList() == null || orderDetail.getContractList().size() == 0) {
                                           ll_ht.setVisibility(View.GONE);
                                       } else {
                                           ll_ht.setVisibility(View.VISIBLE);
                                           contractListBean.addAll(orderDetail.getContractList());
                                       }
                                       alipreauthrecorresultBeans.addAll(orderDetail.getAlipreauthrecorresult());
                                       xzDataBeans.addAll(orderDetail.getPostponedOrderData());
                                       refreshCO();
                                       // huanche becomes 1 only when all of these hold: the hour
                                       // gap from server time to the planned pick-up is at least
                                       // fetchServiceTime, changeCarTime is zero or less, the
                                       // order is paid, its status is "1" or "2", ChageShow is 0,
                                       // and there is no blind-box key. For example, a pick-up two
                                       // hours away gives 0.
                                       long options = DateFormatUtils.getTimeExpendHour(orderDetail.getTimeStrings(), fStartTime);
                                       changeCarTime = orderDetail.getChangeCarTime();
                                       if (options >= fetchServiceTime && changeCarTime <= 0 && orderDetail.getData().get(0).getIsPay().equals("1") && (orderDetail.getData().get(0).getOrderStatus().equals("1") || orderDetail.getData().get(0).getOrderStatus().equals("2")) && orderDetail.getChageShow() == 0) {
                                           if (blindboxkeyId != null && !blindboxkeyId.equals("") && !blindboxkeyId.equals("0")) {
                                               huanche = 0;
                                           } else {
                                               huanche = 1;
                                           }
                                       } else {
                                           huanche = 0;
                                       }
                                       // A null or empty deposit shows "¥0" instead of passing it
                                       // to formatMoney.
                                       if (orderDetail.getData().get(0).getTotalNewdeposit() == null || orderDetail.getData().get(0).getTotalNewdeposit().equals("")) {
                                           tvYjMoney.setText("¥" + 0);
                                       } else {
                                           tvYjMoney.setText("¥" + CommonUtils.formatMoney(orderDetail.getData().get(0).getTotalNewdeposit()));
                                       }
                                       // DepositPayType 2 or 4 gets the zm image. Every other
                                       // value, including 5, gets the xx image.
                                       if (!(orderDetail.getData().get(0).getDepositPayType() == 2 || orderDetail.getData().get(0).getDepositPayType() == 4)) {
                                           if (orderDetail.getData().get(0).getDepositPayType() == 5) {//组合支付
                                               ivYjType.setImageResource(R.drawable.image_order_xx);
                                           } else {
                                               ivYjType.setImageResource(R.drawable.image_order_xx);
                                           }
                                       } else {//芝麻
                                           ivYjType.setImageResource(R.drawable.image_order_zm);
                                       }
                                   } else if ("-1001".equals(orderDetail.getCode())) {
                                       ToastUtil.showToast(orderDetail.getMessage());
                                       setResult(-5);
                                       finish();
                                   } else if ("-1002".equals(orderDetail.getCode())) {
                                       ToastUtil.showToast(orderDetail.getMessage());
                                       setResult(-6);
                                       finish();
                                   } else {
                                       ToastUtil.showToast(orderDetail.getMessage());
                                       setResult(-6);
                                       finish();
                                   }
                               }
                           }
                );
    }

}
