/*
 * Shows the checkout screen for an order passed in through Intent extras and takes payment by
 * WeChat, Alipay or the in-app wallet. onCreate fills the summary from the extras, requests the
 * wallet balance and the order details, and selects Alipay by default. Taps on the method rows set
 * payWay and isWallet, and pay() reads both. Car orders (type 0) paying by WeChat or Alipay first
 * ask a channel endpoint which route to use, then request payment parameters in toPay and hand
 * them to the WeChat SDK, the Alipay SDK on a worker thread, a web page or a WeChat mini program;
 * other orders go straight to toBoxPay. Results come back through the EasyPay callback, MyHandler
 * for Alipay, or a delayed result dialog whose dismissal asks the server for the order status;
 * every success opens CheckoutSuccessNewUserActivity with the same copied extras.
 */
package com.zentetec.mapleleaftrip.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.alipay.PayResult;
import com.zentetec.mapleleaftrip.event.EventHomeGo;
import com.zentetec.mapleleaftrip.event.EventPayToRecharge;
import com.zentetec.mapleleaftrip.model.NewOrderToPayBean;
import com.zentetec.mapleleaftrip.model.OrTimeoutBean;
import com.zentetec.mapleleaftrip.model.OrderCompleteinformationBean;
import com.zentetec.mapleleaftrip.model.OrderStatusBean;
import com.zentetec.mapleleaftrip.model.PayChanneBean;
import com.zentetec.mapleleaftrip.mywallet.bean.MyWalletBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.PayUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.VersionUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.CenterFullNoAnimationDialog;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xgr.easypay.EasyPay;
import com.xgr.easypay.callback.IPayCallback;
import com.xgr.wechatpay.wxpay.WXPay;
import com.xgr.wechatpay.wxpay.WXPayInfoImpli;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Payment state is kept in fields shared across the network and SDK callbacks. payWay and isWallet
 * hold the user's choice. orderId, orderNumber and oid identify the order to different endpoints.
 * payResultCode defers navigation when Alipay reports success while the page is stopped. Only the
 * most recently started request is kept in subscription.
 */
public class PayActivity extends PorscheBaseActivity {
    private static final String TAG = "PayActivity";
    /**
     * Message code that the Alipay worker thread posts to myHandler. mHandler also handles a
     * message with code 1, but it is a separate Handler, so the two never meet.
     */
    private static final int SDK_PAY_FLAG = 0x0001;
    @BindView(R.id.iv_car_img)
    ImageView iv_car_img;
    @BindView(R.id.iv_show_btn)
    ImageView ivShowBtn;
    @BindView(R.id.tv_show_btn)
    TextView tvShowBtn;
    @BindView(R.id.tv_car_info)
    TextView tvCarInfo;
    @BindView(R.id.tv_get_car_date)
    TextView tvGetCarDate;
    @BindView(R.id.tv_get_car_time)
    TextView tvGetCarTime;
    @BindView(R.id.tv_back_car_date)
    TextView tvBackCarDate;
    @BindView(R.id.tv_back_car_time)
    TextView tvBackCarTime;
    @BindView(R.id.ll_show_btn)
    LinearLayout llShowBtn;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_wx)
    TextView tv_wx;
    @BindView(R.id.wx_pay_iv)
    ImageView wx_pay_iv;
    @BindView(R.id.tv_zfb)
    TextView tv_zfb;
    @BindView(R.id.ali_pay_iv)
    ImageView ali_pay_iv;
    @BindView(R.id.yue_pay_iv)
    ImageView yue_pay_iv;
    @BindView(R.id.tv_money_balance)
    TextView tv_money_balance;
    @BindView(R.id.tv_money_surplus)
    TextView tv_money_surplus;
    @BindView(R.id.tv_wallet_balance)
    TextView tv_wallet_balance;
    @BindView(R.id.ll_no_money)
    LinearLayout ll_no_money;
    @BindView(R.id.qb_rl)
    RelativeLayout qb_rl;
    @BindView(R.id.tv_zu)
    TextView tv_zu;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.toast_rl)
    RelativeLayout toast_rl;
    @BindView(R.id.balance_rl)
    RelativeLayout balance_rl;
    @BindView(R.id.red_rl)
    ImageView redRl;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.tv_t_day)
    TextView tv_t_day;
    @BindView(R.id.ll_yue_pay)
    LinearLayout llYuePay;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;


    private IWXAPI api;
    /**
     * Shared by regToWx, the refresh broadcast receiver and intentWxXcxPay, so each WeChat API
     * instance registers under the same id.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Only onViewClicked and getMyWalletDataS change it after onCreate. pay() sends 1 and 2
     * through the channel query and any other value straight to toPay. It ends up as the payType
     * request field.
     */
    private int payWay = 2;//1 微信  2 支付宝支付 5 钱包
    /**
     * Parsed from the total_money extra in onCreate, so that extra must be a decimal string or the
     * page fails to start. The screen shows the raw string, but every comparison uses this value.
     */
    private BigDecimal totalMoney;
    private String alipay = "";
    /**
     * Stays 0 until a wallet request succeeds. Comparisons use compareTo, which ignores scale, so
     * 10.0 and 10.00 count as equal.
     */
    private BigDecimal yuemoney = new BigDecimal(0);
    /**
     * Sent as the text "0" or "1" by toPay and in the mini-program path. Box orders never send it.
     */
    private int isWallet = 0;//0 钱包未付余额  1余额支付
    /**
     * Every request method overwrites this field, so it always points to the latest call, and that
     * call is the one onDestroy cancels.
     */
    private Subscription subscription;
    private Loadingdialog loadingdialog;
    /**
     * Read from the type extra. 0 shows the wallet row and pays through toPay; any other value
     * hides the row and pays through toBoxPay.
     */
    private int type = 0;//0 车辆订单 1 盲盒订单
    /**
     * Only affects analytics: when 0, ScPaymentOrderPageView adds an ordering_process_version
     * property.
     */
    private int carType = 0;   //0 为新下单流程

    /**
     * True between onStart and onStop. MyHandler uses it to choose between opening the success
     * page now and deferring it to onStart.
     */
    private boolean isActivity = false;
    /**
     * Created by mHandler; dismissing it starts the server status check in getOrderPayStatus.
     */
    CenterFullNoAnimationDialog centerFullNoAnimationDialog;
    /**
     * -1 means nothing is pending. MyHandler sets 9000 when it cannot navigate right away, and
     * onStart then opens the success page.
     */
    private int payResultCode = -1;

    /**
     * Created in onCreate on the main thread, so Alipay results posted from the worker thread are
     * handled on the UI thread.
     */
    MyHandler myHandler;
    /**
     * Taken from login_pref in onCreate; an empty string is used when the user is not logged in,
     * and it is sent as-is in every request.
     */
    private String uid;

    /**
     * The parameter is a wallet-availability flag and hides the order-type field of the same name.
     * 0 disables the wallet row and shows qb_rl with the disabled icon; any other value enables
     * the row, shows ll_no_money and uses the selectable icon. Both branches hide toast_rl, and
     * the callers show it again afterwards when needed.
     */
    private void setNoQb(int type) {
        if (type == 0) {//0没有钱包
            balance_rl.setEnabled(false);
            balance_rl.setEnabled(false);
            toast_rl.setVisibility(View.GONE);
            ll_no_money.setVisibility(View.GONE);
            qb_rl.setVisibility(View.VISIBLE);
            yue_pay_iv.setImageResource(R.drawable.ic_cb_normal_order_pay_no_new);
        } else {//有钱包
            balance_rl.setEnabled(true);
            balance_rl.setEnabled(true);
            toast_rl.setVisibility(View.GONE);
            ll_no_money.setVisibility(View.VISIBLE);
            qb_rl.setVisibility(View.GONE);
            yue_pay_iv.setImageResource(R.drawable.cb_pay_way_order_new);

        }
    }
    /**
     * Raw start and end strings from the extras. onCreate parses them for display; the analytics
     * event receives them unchanged.
     */
    private String fStartTime;
    private String fEndTime;
    /**
     * Built when the activity is constructed on the main thread. It is used only to delay
     * showDialog, and onDestroy clears it.
     */
    Handler handlerView=new Handler();
    /**
     * The order of steps matters: views are bound before they are styled, orderId is read before
     * getMyWalletData sends it, and regToWx must run here because onDestroy unregisters its
     * receiver without checking.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        WindowUtils.DarkTitle(this);
        ButterKnife.bind(this);
        // All three fonts load from assets every time the page is created; if a file is missing,
        // createFromAsset throws and the page does not open.
        Typeface homeTypeface = Typeface.createFromAsset(getAssets(),
                "fonts/AlibabaPuHuiTi-3-105-Heavy.ttf");
        Typeface fy = Typeface.createFromAsset(getAssets(),
                "fonts/AlibabaPuHuiTi-3-65-Medium.ttf");
        Typeface porsche = Typeface.createFromAsset(getAssets(),
                "fonts/PorscheNext-SemiBold.otf");
        tvMoney.setTypeface(porsche);
        tvCarName.setTypeface(homeTypeface);
        tvGetCarDate.setTypeface(homeTypeface);
        tvBackCarDate.setTypeface(homeTypeface);
        tv_ok.setTypeface(homeTypeface);
        tvGetCarTime.setTypeface(fy);
        tvBackCarTime.setTypeface(fy);
        tv_zu.setTypeface(fy);
        tv_day.setTypeface(fy);
        tv_t_day.setTypeface(fy);
        tv_zfb.setTypeface(fy);
        tv_wx.setTypeface(fy);
        tv_wallet_balance.setTypeface(fy);

        // titleTrans draws the window under a transparent status bar, so the title row is padded
        // down by the status bar height to stay visible. setAndroidNativeLightStatusBar then
        // replaces the decor flags that titleTrans set.
        titleTrans();
        rl_title.setPadding(0, getStatusBarHeight(), 0, 0);
        setAndroidNativeLightStatusBar(PayActivity.this, true);

        // Registration is needed for onEventMainThread to receive wallet refreshes; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        SharedPreferences sp = getSharedPreferences("login_pref", MODE_PRIVATE);
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        type = getIntent().getIntExtra("type", 0);
        carType = getIntent().getIntExtra("carType", 0);
        uid = sp.getString("user_id", "");

        // The wallet row only applies to car orders; for other types it is hidden, so those orders
        // can be paid only by WeChat or Alipay.
        if (type == 0) {//0车辆订单
            llYuePay.setVisibility(View.VISIBLE);
        } else {//1 盲盒订单
            llYuePay.setVisibility(View.GONE);
        }
        myHandler = new MyHandler(this);
        tvCarName.setText(getIntent().getStringExtra("car_name"));
        tvCarInfo.setText(getIntent().getStringExtra("car_info"));

        fStartTime = getIntent().getStringExtra("start_time");
        fEndTime = getIntent().getStringExtra("end_time");
        tv_day.setText(getIntent().getStringExtra("days"));


        // Both formatters use the device's default locale and time zone. For example, a start of
        // 15 March at 14:30 shows "03月15日" and "14:30".
        SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM月dd日");

        Calendar cal = Calendar.getInstance();
        Date dbegin = new Date(DateFormatUtils.str2Long(fStartTime, true));
        Date dend = new Date(DateFormatUtils.str2Long(fEndTime, true));

        cal.setTime(dbegin);
        tvGetCarDate.setText(sdf2.format(dbegin));
        tvGetCarTime.setText(sdf1.format(dbegin));
        cal.setTime(dend);
        tvBackCarDate.setText(sdf2.format(dend));
        tvBackCarTime.setText(sdf1.format(dend));

        tvMoney.setText(getIntent().getStringExtra("total_money"));
        // tvMoney shows the extra as given, while totalMoney keeps the same digits for arithmetic
        // and for the "¥" labels.
        totalMoney = new BigDecimal(getIntent().getStringExtra("total_money"));
        alipay = getIntent().getStringExtra("alipay");
        // Must be set before getMyWalletData on the next line, which sends orderId in its request.
        orderId = getIntent().getStringExtra("orderId");

        getMyWalletData();
        // Together with the selection states set below, Alipay starts as the chosen method and the
        // wallet starts unticked.
        payWay = 2;
        regToWx();
        Glide.with(this).load(getIntent().getStringExtra("productImage")).into(iv_car_img);

        wx_pay_iv.setSelected(false);
        ali_pay_iv.setSelected(true);
        yue_pay_iv.setSelected(false);
        tv_money_balance.setText("¥0.00");
        // BigDecimal.toString keeps the extra's scale, so an extra of "199.5" shows as "¥199.5".
        tv_money_surplus.setText("¥" + totalMoney);

        tvShowBtn.setVisibility(View.GONE);
        // Fills oid, which the mini-program path and the status check both read; until this
        // request returns, oid is null.
        getDate();
        BurialPointUtils.fyCarPageView("0017",this);
        UnifyPayPlugin.getInstance(this).clean();
    }
    /**
     * The back arrow and the system back key both go through getOrderStatus, so leaving always
     * waits on a server reply; if that request fails, the page stays open.
     */
    @OnClick(R.id.iv_back)
    public void back(View view) {
        getOrderStatus();
    }
    /**
     * Pairs with onStop to keep isActivity current, and finishes an Alipay success that arrived
     * while the page was in the background.
     */
    @Override
    protected void onStart() {
        super.onStart();
        isActivity = true;
        //支付成功时页面不在前台，回到前台后再跳转成功页
        if (payResultCode == 9000) {
            // Every success path builds this same Intent: daiPay, yJXzType and sxType are copied
            // from the incoming Intent with defaults, isDeposit only when present, and orderNumber
            // is whatever toPay last stored.
            Intent intent = new Intent(this, CheckoutSuccessNewUserActivity.class);
            intent.putExtra("daiPay", getIntent().getBooleanExtra("daiPay", false));
            intent.putExtra("type", type);
            intent.putExtra("yJXzType", getIntent().getIntExtra("yJXzType", 0));
            intent.putExtra("orderId", orderId);
            intent.putExtra("orderNumber", orderNumber);

            intent.putExtra("sxType", getIntent().getIntExtra("sxType", 0));
            if (getIntent().getStringExtra("isDeposit") != null) {
                intent.putExtra("isDeposit", getIntent().getStringExtra("isDeposit"));
            }

            startActivity(intent);
            // Finishing here keeps the back key from returning the user to an order that is
            // already paid.
            finish();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        isActivity = false;
    }

    /**
     * Method rows. yuemoney stays 0 until a wallet request succeeds, so until then a wallet tap is
     * ignored and WeChat or Alipay is only ticked. When the balance is below the total, a ticked
     * wallet stays ticked with isWallet 1, and the rest is paid by WeChat or Alipay. When the
     * balance covers the total, picking WeChat or Alipay drops the wallet completely.
     */
    @OnClick({R.id.wx_rl, R.id.ali_rl, R.id.balance_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wx_rl:
                // With a partial wallet selection, isWallet stays 1 while payWay becomes 1, so the
                // request carries isWallet "1" with payType "1" and WeChat pays the rest.
                payWay = 1;
                // BigDecimal.compareTo returns only -1, 0 or 1, so == -1 means the balance is less
                // than the total.
                if (yuemoney.compareTo(totalMoney) == -1) {//如果钱包余额小于金额
                    wx_pay_iv.setSelected(true);
                    ali_pay_iv.setSelected(false);
                } else {
                    toast_rl.setVisibility(View.GONE);
                    wx_pay_iv.setSelected(true);
                    ali_pay_iv.setSelected(false);
                    yue_pay_iv.setSelected(false);
                    tv_money_balance.setText("¥0.00");
                    tv_money_surplus.setText("¥" + totalMoney);
                    isWallet = 0;
                }

                break;
            case R.id.ali_rl:
                payWay = 2;
                if (yuemoney.compareTo(totalMoney) == -1) {//如果钱包余额小于金额
                    wx_pay_iv.setSelected(false);
                    ali_pay_iv.setSelected(true);
                } else {
                    toast_rl.setVisibility(View.GONE);
                    wx_pay_iv.setSelected(false);
                    ali_pay_iv.setSelected(true);
                    yue_pay_iv.setSelected(false);
                    tv_money_balance.setText("¥0.00");
                    tv_money_surplus.setText("¥" + totalMoney);
                    isWallet = 0;

                }
                break;
            case R.id.balance_rl:
                // Comparing with new BigDecimal(0) also matches a balance parsed as "0.00", since
                // compareTo ignores scale.
                if (yuemoney.compareTo(new BigDecimal(0)) == 0) {//如果钱包余额为0
                    return;
                } else if (yuemoney.compareTo(totalMoney) == -1) {//如果钱包余额小于金额
                    // A tap in this branch toggles the wallet on and off without touching the
                    // WeChat or Alipay tick.
                    if (isWallet == 0) {
                        isWallet = 1;
                        yue_pay_iv.setSelected(true);

                        // Here yuemoney is always below totalMoney, so only the else arm runs. For
                        // example, a balance of 30.00 and a total of 100.00 show "¥30.00" from the
                        // wallet and "¥70.00" still to pay.
                        if (yuemoney.compareTo(totalMoney) != -1 && yuemoney.compareTo(totalMoney) != 0) {
                            tv_money_balance.setText("¥" + totalMoney);
                            tv_money_surplus.setText("¥0.00");
                        } else {
                            tv_money_balance.setText("¥" + yuemoney);
                            tv_money_surplus.setText("¥" + (totalMoney.subtract(yuemoney)));
                        }

                    } else {//如果已经勾选
                        tv_money_balance.setText("¥0.00");
                        tv_money_surplus.setText("¥" + totalMoney);
                        isWallet = 0;
                        yue_pay_iv.setSelected(false);
                    }

                } else {//如果钱包余额大于或者等于金额
                    // Here the balance is at least the total. For balance 150 and total 100, the
                    // first arm shows "¥100" and "¥0.00". When they are equal, the else arm shows
                    // the balance and a remainder of zero, so 100 and 100 show "¥100" and "¥0".
                    if (yuemoney.compareTo(totalMoney) != -1 && yuemoney.compareTo(totalMoney) != 0) {
                        tv_money_balance.setText("¥" + totalMoney);
                        tv_money_surplus.setText("¥0.00");
                    } else {
                        tv_money_balance.setText("¥" + yuemoney);
                        tv_money_surplus.setText("¥" + (totalMoney.subtract(yuemoney)));
                    }

                    // payWay 5 makes pay() skip the channel query and call toPay directly with an
                    // empty channel.
                    payWay = 5;
                    isWallet = 1;
                    toast_rl.setVisibility(View.GONE);
                    wx_pay_iv.setSelected(false);
                    ali_pay_iv.setSelected(false);
                    yue_pay_iv.setSelected(true);
                }

                break;

        }
    }

    /**
     * Car orders paying by WeChat or Alipay go through queryOnlinePayChannel, which then calls
     * toPay or opens the mini program. The wallet goes straight to toPay. Other order types send
     * only payWay to toBoxPay, without isWallet.
     */
    @OnClick(R.id.tv_ok)
    public void pay(View v) {
        if (type == 0) {//0车辆订单
            if (payWay == 1) {
                queryOnlinePayChannel("wechat");
            } else if (payWay == 2) {
                queryOnlinePayChannel("alipay");
            } else {
                toPay(uid, orderId, "" + isWallet, "" + payWay, "");
            }
        } else {//1 盲盒订单
            toBoxPay(uid, orderId, "" + payWay);
        }
        // The click is recorded as soon as a request starts, whatever its outcome.
        BurialPointUtils.fyCarPageClick("0017");

    }


    private boolean isOpen = true;

    /**
     * Only switches the label and arrow icon; isOpen starts true, so the first tap shows the
     * collapse text. onCreate hides tvShowBtn.
     */
    @OnClick(R.id.ll_show_btn)
    public void showClose(View v) {
        if (isOpen) {
            tvShowBtn.setText("收起");
            ivShowBtn.setImageResource(R.drawable.up);
        } else {
            tvShowBtn.setText("展示全部信息");
            ivShowBtn.setImageResource(R.drawable.down);
        }
        isOpen = !isOpen;
    }


    /**
     * Fills the EasyPay WeChat request from the server's wxmodel, passing mch_id as the partner
     * id. On success it opens the success page. On failure it only logs, so the user stays on this
     * page and can pay again. On cancel it shows the leave dialog: continuing only records the
     * click, while leaving posts EventHomeGo(2) and finishes.
     */
    private void wxpay(String times, String sign, String prepayid, String partnerid, String appid, String noncestr, String packagename) {

        WXPay wxPay = WXPay.getInstance();
        WXPayInfoImpli wxPayInfo = new WXPayInfoImpli();
        wxPayInfo.setTimestamp(times);
        wxPayInfo.setSign(sign);
        wxPayInfo.setPrepayId(prepayid);
        wxPayInfo.setPartnerid(partnerid);
        wxPayInfo.setAppid(appid);
        wxPayInfo.setNonceStr(noncestr);
        wxPayInfo.setPackageValue(packagename);
        EasyPay.pay(wxPay, this, wxPayInfo, new IPayCallback() {
            @Override
            public void success() {
                Intent intent = new Intent(PayActivity.this, CheckoutSuccessNewUserActivity.class);
                intent.putExtra("daiPay", getIntent().getBooleanExtra("daiPay", false));
                intent.putExtra("type", type);
                intent.putExtra("yJXzType", getIntent().getIntExtra("yJXzType", 0));
                intent.putExtra("orderId", orderId);
                intent.putExtra("orderNumber", orderNumber);

                intent.putExtra("sxType", getIntent().getIntExtra("sxType", 0));
                if (getIntent().getStringExtra("isDeposit") != null) {
                    intent.putExtra("isDeposit", getIntent().getStringExtra("isDeposit"));
                }

                startActivity(intent);
                finish();

            }

            @Override
            public void failed(int i, String errorMessage) {

                Log.e("debug00", "支付失败---" + i + errorMessage);
            }

            @Override
            public void cancel() {
                Log.e("debug00", "支付取消");
                DialogUtil.showTwoBtnHaveTitleNewDialog(PayActivity.this, "确认要离开吗？",
                        "您的订单在5分钟内未支付将被取消，请尽快完成支付。离开后，可以在个人中心-我的行程中继续支付。",
                        "继续支付", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        },
                        "确认离开", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                EventBus.getDefault().post(new EventHomeGo(2));
                                finish();
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });
            }
        });

    }


    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map
     * goes back to the main thread as an SDK_PAY_FLAG message for MyHandler. myHandler must
     * already exist, which onCreate ensures.
     */
    public void aliPay(String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.e("orderInfo b ", orderInfo);
                Message msg = myHandler.obtainMessage();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                myHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Set only by a successful toPay reply and forwarded to the success page; box orders leave it
     * null.
     */
    private String orderNumber;

    /**
     * The String payWay parameter is the channel ("" by default, "1" or "2") and hides the int
     * field; payType carries the method. A "0000" reply routes by method: "1" opens WeChat, and
     * "2" opens Alipay by channel: "1" hands off through PayUtil, "2" opens PayWebActivity, and
     * both then schedule the result dialog; any other channel uses the in-app SDK. Any other
     * payType opens the success page at once. "-2" and "-10" both show the timeout dialog.
     */
    private void toPay(String uid, String orderId, String isWallet, String payType, String payWay) {
        loadingdialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("orderId", orderId);
        map.put("isWallet", isWallet);//是否使用钱包  0 钱包未付余额  1余额支付
        map.put("payType", payType);//1-微信，2-支付宝 5 钱包
        map.put("payWay", payWay); //空为默认，1是北京银行，2是hee
        Log.e("---------", new Gson().toJson(map));
        subscription = ApiManager.getInstence().getDailyService(this).CreatePayByWalletZR(map).subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NewOrderToPayBean>() {
            @Override
            public void onCompleted() {
                loadingdialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                Log.e("---------", e.toString());

                loadingdialog.dismiss();
                // Only HTTP errors have a body to log. Network and parsing errors are logged just
                // by toString, and the user sees no message either way.
                if (e instanceof HttpException) {
                    ResponseBody body = ((HttpException) e).response().errorBody();
                    try {
                        Log.e("debug00", body.string());
                    } catch (IOException r) {
                        r.printStackTrace();
                    }
                }
            }

            @Override
            public void onNext(NewOrderToPayBean newOrdeToPayBean) {
                Log.e("---------", new Gson().toJson(newOrdeToPayBean));
                loadingdialog.dismiss();
                if ("0000".equals(newOrdeToPayBean.getCode())) {
                    orderNumber = newOrdeToPayBean.getOrderNumber();

                    if (payType.equals("1")) {

                        wxpay(newOrdeToPayBean.getWxmodel().getTimestamp(),
                                newOrdeToPayBean.getWxmodel().getSign(),
                                newOrdeToPayBean.getWxmodel().getPrepay_id(),
                                newOrdeToPayBean.getWxmodel().getMch_id(),
                                newOrdeToPayBean.getWxmodel().getAppid(),
                                newOrdeToPayBean.getWxmodel().getNonce_str(),
                                newOrdeToPayBean.getWxmodel().getPackageX());
                    } else if (payType.equals("2")) {

                        if (payWay.equals("1")) {

                            PayUtil.payWebAliPay(PayActivity.this, newOrdeToPayBean.getAlipay());
                            showDialog();
                        } else if (payWay.equals("2")) {
                            Intent intent = new Intent(PayActivity.this, PayWebActivity.class);
                            intent.putExtra("url", newOrdeToPayBean.getAlipay());
                            intent.putExtra("type", 0);
                            intent.putExtra("title", "支付中...");
                            startActivity(intent);
                            showDialog();
                        } else {

                            aliPay(newOrdeToPayBean.getAlipay());
                        }
                    } else {
                        Intent intent = new Intent(PayActivity.this, CheckoutSuccessNewUserActivity.class);
                        intent.putExtra("daiPay", getIntent().getBooleanExtra("daiPay", false));
                        intent.putExtra("type", type);
                        intent.putExtra("yJXzType", getIntent().getIntExtra("yJXzType", 0));
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("orderNumber", orderNumber);

                        intent.putExtra("sxType", getIntent().getIntExtra("sxType", 0));
                        if (getIntent().getStringExtra("isDeposit") != null) {
                            intent.putExtra("isDeposit", getIntent().getStringExtra("isDeposit"));
                        }

                        startActivity(intent);
                        finish();
                    }
                } else if ("-2".equals(newOrdeToPayBean.getCode())) {
                    DialogUtil.showOneBtnHaveTitleDialog(PayActivity.this,
                            "支付超时",
                            "很抱歉，订单支付超时已自动取消，请重新下单",
                            "朕知道了",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PayActivity.this.finish();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                }
                            });

                } else if ("-10".equals(newOrdeToPayBean.getCode())) {
                    DialogUtil.showOneBtnHaveTitleDialog(PayActivity.this,
                            "支付超时",
                            "很抱歉，订单支付超时已自动取消，请重新下单",
                            "朕知道了",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PayActivity.this.finish();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                }
                            });
                } else {
                    ToastUtil.showToast(newOrdeToPayBean.getMessage());
                }
            }
        });
    }

    /**
     * No loading dialog is shown here; toPay shows its own. A failed request, a code other than
     * 200 or a missing channel code all fall back to toPay with an empty channel, so a payment is
     * still attempted. Of the two channel codes checked, WeChat always goes to the mini program
     * and schedules the result dialog without calling toPay, while Alipay calls toPay with channel
     * "1" or "2".
     */
    private void queryOnlinePayChannel(final String payWayType) {
        Map<String, String> map = new HashMap<>();
        subscription = ApiManager.getInstence().getDailyServiceCore(this).queryOnlinePayChannel("APP",
                payWayType).subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<PayChanneBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                //请求通道不过滤支付，直接走原来的
                toPay(uid, orderId, "" + isWallet, "" + payWay, "");

                // The fallback toPay has already started, so this logging does not affect the
                // payment.
                if (e instanceof HttpException) {
                    ResponseBody body = ((HttpException) e).response().errorBody();
                    try {
                        Log.e("debug00", body.string());
                    } catch (IOException r) {
                        r.printStackTrace();
                    }
                }
            }

            @Override
            public void onNext(PayChanneBean payChanneBean) {
                // This endpoint reports success as the number 200, while toPay and the wallet
                // requests check the string "0000".
                if (payChanneBean.getCode() == 200) {
                    if (payChanneBean.getData() != null && payChanneBean.getData().getChannelCode() != null) {
                        if (payChanneBean.getData().getChannelCode().equals("beijing_bank")) {//北京银行通道
                            if (payWay == 1) {//微信走小程序支付
                                intentWxXcxPay(oid);
                                showDialog();
                            } else {
                                toPay(uid, orderId, "" + isWallet, "" + payWay, "1");
                            }

                        } else if (payChanneBean.getData().getChannelCode().equals("hee")) {//hee通道

                            if (payWay == 1) {//微信走小程序支付
                                intentWxXcxPay(oid);
                                showDialog();
                            } else {
                                toPay(uid, orderId, "" + isWallet, "" + payWay, "2");
                            }
                        } else {//默认通道
                            toPay(uid, orderId, "" + isWallet, "" + payWay, "");
                        }
                    } else {
                        toPay(uid, orderId, "" + isWallet, "" + payWay, "");
                    }
                } else {
                    //请求通道不过滤支付，直接走原来的
                    toPay(uid, orderId, "" + isWallet, "" + payWay, "");
                }

            }
        });
    }


    /**
     * Read from the orderId extra in onCreate and sent by every request except the mini-program
     * path and the status check, which use oid.
     */
    private String orderId;

    /**
     * Same reply handling as toPay, without wallet or channel options. Alipay always goes through
     * the in-app SDK, and orderNumber is not updated, so the success page receives the previous
     * value.
     */
    private void toBoxPay(String uid, String orderId, String payType) {
        loadingdialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("orderId", orderId);
        map.put("payType", payType);//1-微信，2-支付宝

        subscription = ApiManager.getInstence().getDailyService(this).CreatePayBlindBoxZR(map).subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NewOrderToPayBean>() {
            @Override
            public void onCompleted() {
                loadingdialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loadingdialog.dismiss();
                if (e instanceof HttpException) {
                    ResponseBody body = ((HttpException) e).response().errorBody();
                    try {
                        Log.e("debug00", body.string());
                    } catch (IOException r) {
                        r.printStackTrace();
                    }
                }
            }

            @Override
            public void onNext(NewOrderToPayBean newOrdeToPayBean) {
                loadingdialog.dismiss();
                if ("0000".equals(newOrdeToPayBean.getCode())) {

                    if (payType.equals("1")) {
                        wxpay(newOrdeToPayBean.getWxmodel().getTimestamp(),
                                newOrdeToPayBean.getWxmodel().getSign(),
                                newOrdeToPayBean.getWxmodel().getPrepay_id(),
                                newOrdeToPayBean.getWxmodel().getMch_id(),
                                newOrdeToPayBean.getWxmodel().getAppid(),
                                newOrdeToPayBean.getWxmodel().getNonce_str(),
                                newOrdeToPayBean.getWxmodel().getPackageX());
                    } else if (payType.equals("2")) {
                        aliPay(newOrdeToPayBean.getAlipay());
                    } else {

                        Intent intent = new Intent(PayActivity.this, CheckoutSuccessNewUserActivity.class);
                        intent.putExtra("daiPay", getIntent().getBooleanExtra("daiPay", false));
                        intent.putExtra("type", type);
                        intent.putExtra("yJXzType", getIntent().getIntExtra("yJXzType", 0));
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("orderNumber", orderNumber);

                        intent.putExtra("sxType", getIntent().getIntExtra("sxType", 0));
                        if (getIntent().getStringExtra("isDeposit") != null) {
                            intent.putExtra("isDeposit", getIntent().getStringExtra("isDeposit"));
                        }

                        startActivity(intent);
                        finish();
                    }

                } else if ("-2".equals(newOrdeToPayBean.getCode())) {
                    DialogUtil.showOneBtnHaveTitleDialog(PayActivity.this,
                            "支付超时",
                            "很抱歉，订单支付超时已自动取消，请重新下单",
                            "朕知道了",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PayActivity.this.finish();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                }
                            });

                } else if ("-10".equals(newOrdeToPayBean.getCode())) {
                    DialogUtil.showOneBtnHaveTitleDialog(PayActivity.this,
                            "支付超时",
                            "很抱歉，订单支付超时已自动取消，请重新下单",
                            "朕知道了",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PayActivity.this.finish();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                }
                            });
                } else {
                    ToastUtil.showToast(newOrdeToPayBean.getMessage());
                }
            }
        });
    }

    /**
     * super.onDestroy runs first; after that, only cleanup remains that needs no live views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the latest stored request is cancelled; earlier ones may still deliver to their
        // subscribers.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
        // Requires that regToWx ran in onCreate; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(broadcastReceiver);
        // A result dialog queued by showDialog is not shown on a page that is gone.
        handlerView.removeCallbacksAndMessages(null);
        // Removes a pending message 1 so mHandler does not build a result dialog after the page is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }


    /**
     * Always sends ordertype "1" with the order id, whatever the order type. getIsWallet 0 lays
     * out the row as unusable but leaves its icon visible. Otherwise the row is usable, the icon
     * is hidden when the balance is zero, and toast_rl appears when the balance is below the
     * total. The current selection is left as it is.
     */
    private void getMyWalletData() {
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("ordertype", "1"); //1车辆
        map.put("orderid", orderId);
        subscription = ApiManager.getInstence().getDailyService(this).getMyWalletDataDiscountRestrictions(map).subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<MyWalletBean>() {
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
                    } catch (IOException r) {
                        r.printStackTrace();
                    }
                }

            }

            @Override
            public void onNext(MyWalletBean myWalletBean) {
                loadingdialog.dismiss();
                if ("0000".equals(myWalletBean.getCode())) {
                    // Concatenating with "" turns the value into text that BigDecimal then parses;
                    // for example, 12.5 becomes yuemoney 12.5.
                    String yu = myWalletBean.getData().getTotalAccountMoney() + "";

                    yuemoney = new BigDecimal(yu);
                    tv_wallet_balance.setText("钱包余额(¥" + yuemoney + ")");


                    if (myWalletBean.getIsWallet() == 0){
                        setNoQb(0);
                        yue_pay_iv.setVisibility(View.VISIBLE);
                    }else {
                        setNoQb(1);

                        if (yuemoney.compareTo(new BigDecimal(0)) == 0) {//如果钱包余额为0
                            yue_pay_iv.setVisibility(View.GONE);
                        } else {
                            yue_pay_iv.setVisibility(View.VISIBLE);
                        }
                        if (yuemoney.compareTo(totalMoney) == -1) {//如果钱包余额小于订单支付金额
                            toast_rl.setVisibility(View.VISIBLE);
                        } else {
                            toast_rl.setVisibility(View.GONE);
                        }
                    }



                } else {
                    ToastUtil.showToast(myWalletBean.getMessage());
                }
            }

        });

    }
    /**
     * Runs on the main thread and reacts only to events whose status is "PayActivity", which
     * refreshes the wallet data after a recharge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventPayToRecharge messageEvent) {
        if (messageEvent == null) {
            return;
        }
        if (messageEvent.getStatus().equals("PayActivity")) {
            getMyWalletDataS();
        }
    }
    /**
     * Repeats getMyWalletData's request and layout, then resets the choice to Alipay with the
     * wallet unticked. A choice made against the old balance could no longer match the new
     * balance.
     */
    private void getMyWalletDataS() {
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("ordertype", "1"); //1车辆
        map.put("orderid", orderId);
        subscription = ApiManager.getInstence().getDailyService(this).getMyWalletDataDiscountRestrictions(map).subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<MyWalletBean>() {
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
                    } catch (IOException r) {
                        r.printStackTrace();
                    }
                }

            }

            @Override
            public void onNext(MyWalletBean myWalletBean) {
                loadingdialog.dismiss();
                if ("0000".equals(myWalletBean.getCode())) {
                    String yu = myWalletBean.getData().getTotalAccountMoney() + "";

                    yuemoney = new BigDecimal(yu);


                    if (myWalletBean.getIsWallet() == 0){
                        setNoQb(0);
                        yue_pay_iv.setVisibility(View.VISIBLE);
                    }else {
                        setNoQb(1);
                        if (yuemoney.compareTo(new BigDecimal(0)) == 0) {//如果钱包余额为0
                            yue_pay_iv.setVisibility(View.GONE);
                        } else {
                            yue_pay_iv.setVisibility(View.VISIBLE);
                        }
                        if (yuemoney.compareTo(totalMoney) == -1) {//如果钱包余额小于订单支付金额
                            toast_rl.setVisibility(View.VISIBLE);
                        } else {
                            toast_rl.setVisibility(View.GONE);
                        }
                    }
                    // The balance label is updated after the layout changes, using the new
                    // yuemoney.
                    tv_wallet_balance.setText("钱包余额(¥" + yuemoney + ")");

                    payWay = 2;
                    isWallet = 0;
                    wx_pay_iv.setSelected(false);
                    ali_pay_iv.setSelected(true);
                    yue_pay_iv.setSelected(false);


                } else {
                    ToastUtil.showToast(myWalletBean.getMessage());
                }
            }

        });

    }

    /**
     * super is not called, so the system back key never closes the page directly; only the dialogs
     * started by getOrderStatus can finish it.
     */
    @Override
    public void onBackPressed() {
        getOrderStatus();
    }

    /**
     * Asks the server whether this order has timed out. If it has, the only option is to
     * acknowledge and close. If not, the user can stay or leave, and leaving posts EventHomeGo(2)
     * before finishing. Any other reply code shows the server message, and a failed request just
     * closes the spinner.
     */
    private void getOrderStatus(){
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        subscription = ApiManager.getInstence().getDailyService(this).OrTimeout(map).subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<OrTimeoutBean>() {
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
                    } catch (IOException r) {
                        r.printStackTrace();
                    }
                }
            }

            @Override
            public void onNext(OrTimeoutBean orTimeoutBean) {
                loadingdialog.dismiss();
                if ("0000".equals(orTimeoutBean.getCode())) {
                    if(orTimeoutBean.isOrstate()){
                        DialogUtil.showOneBtnHaveTitleDialog(PayActivity.this,
                                "支付超时",
                                "很抱歉，订单支付超时已自动取消，请重新下单",
                                "知道了",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        PayActivity.this.finish();
                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                    }
                                });
                    }else {
                        DialogUtil.showTwoBtnHaveTitleNewDialog(PayActivity.this, "确认要离开吗？",
                                "您的订单在5分钟内未支付将被取消，请尽快完成支付。离开后，可以在个人中心-我的行程中继续支付。",
                                "继续支付", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                    }
                                },
                                "确认离开", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        EventBus.getDefault().post(new EventHomeGo(2));
                                        finish();
                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                    }
                                });
                    }

                } else {
                    ToastUtil.showToast(orTimeoutBean.getMessage());
                }
            }

        });
    }

    /**
     * Handles Alipay results on the main thread. The weak reference covers the null check,
     * isDestroyed and the dialog context; the outer fields, getIntent and finish are reached
     * directly through the inner-class link.
     */
    private class MyHandler extends Handler {

        private WeakReference<PayActivity> mWeakReference;

        public MyHandler(PayActivity mPayActivity) {
            mWeakReference = new WeakReference<PayActivity>(mPayActivity);

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PayActivity payActivity = mWeakReference.get();
            if (payActivity == null) {
                return;
            }
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    Log.e(TAG, "resultInfo  " + resultInfo);
                    Log.e(TAG, "resultStatus  " + resultStatus);
                    // Turns the SDK's resultStatus string into a local code. Only two values
                    // change behaviour: "9000" maps to 0 and counts as success, and "6001" maps to
                    // 1 and opens the leave dialog. Other statuses are only logged. For example,
                    // "6001" gives payResult2 1 and, on a live page, the dialog.
                    int payResult2 = -1;
                    switch (resultStatus) {
                        case ("9000"):
                            payResult2 = 0;
                            break;
                        case ("8000"):
                            payResult2 = 3;
                            break;
                        case ("4000"):
                            payResult2 = 2;
                            break;
                        case ("5000"):
                            payResult2 = 4;
                            break;
                        case ("6001"):
                            payResult2 = 1;
                            break;
                        case ("6002"):
                            payResult2 = 5;
                            break;
                        case ("6004"):
                            payResult2 = 6;
                            break;
                        default:
                            break;
                    }

                    boolean paySuccess = (payResult2 == 0);

                    // 判断resultStatus 为9000则代表支付成功
                    if (paySuccess) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        //跳转到成功界面
                        if (isActivity) {
                            // Opens the success page only while the page is started; otherwise
                            // payResultCode is stored and onStart opens it.
                            Intent intent = new Intent(PayActivity.this, CheckoutSuccessNewUserActivity.class);
                            intent.putExtra("daiPay", getIntent().getBooleanExtra("daiPay", false));
                            intent.putExtra("type", type);
                            intent.putExtra("yJXzType", getIntent().getIntExtra("yJXzType", 0));
                            intent.putExtra("orderId", orderId);
                            intent.putExtra("orderNumber", orderNumber);

                            intent.putExtra("sxType", getIntent().getIntExtra("sxType", 0));
                            if (getIntent().getStringExtra("isDeposit") != null) {
                                intent.putExtra("isDeposit", getIntent().getStringExtra("isDeposit"));
                            }

                            startActivity(intent);
                            finish();

                        } else {
                            payResultCode = 9000;
                        }
                    } else {
                        if (payResult2 == 1) {
                            // For a destroyed page, no dialog is shown and payResultCode is set to
                            // 9000 instead.
                            if (payActivity.isDestroyed()) {
                                payResultCode = 9000;
                            } else {
                                DialogUtil.showTwoBtnHaveTitleNewDialog(payActivity, "确认要离开吗？",
                                        "您的订单在5分钟内未支付将被取消，请尽快完成支付。离开后，可以在个人中心-我的行程中继续支付。",
                                        "继续支付", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                            }
                                        },
                                        "确认离开", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                EventBus.getDefault().post(new EventHomeGo(2));
                                                finish();
                                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                            }
                                        });
                            }


                        } else {
                            Log.e("payResult", "payResult  " + resultStatus);
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    }


    /**
     * setSystemUiVisibility replaces all decor flags. With dark true, the status bar gets dark
     * icons over a full-screen layout; with false, it uses a stable full-screen layout with the
     * default icons.
     */
    private static void setAndroidNativeLightStatusBar(Activity activity,
                                                      boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
    /**
     * Looks up the platform dimension by name. getIdentifier returns 0 when the name is not found,
     * and getDimensionPixelSize(0) then throws Resources.NotFoundException.
     */
    private int getStatusBarHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen",
                "android");
        int heighe = resources.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Status height:" + heighe);
        return heighe;
    }
    public void titleTrans() {
        // 适配安卓5.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 the translucent flags are cleared, the layout is extended under the
            // status bar, and the bar itself is drawn transparent, which is why onCreate pads
            // rl_title.
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }

        // 有ActionBar时隐藏
        ActionBar ab = getSupportActionBar();
        // The title row replaces the action bar, so any action bar is hidden.
        if (ab != null) {
            ab.hide();
        }
    }
    /**
     * Builds the properties for the PaymentOrderPageView analytics event: mountn becomes
     * cost_detail, and the version property is added only when carType is 0. A JSONException is
     * only printed, so the event is skipped and the page carries on.
     */
    private void ScPaymentOrderPageView(String productId, String productCity,
                                        String productName, String pickTime, String returnTime,
                                        String pickLocation, String mountn, String orderId,
                                        String returnLocation) {

        try {
            JSONObject org = new JSONObject();
            org.put("product_id", productId);
            org.put("product_city", productCity);
            org.put("product_name", productName);
            org.put("pick_time", pickTime);
            org.put("return_time", returnTime);
            org.put("pick_location", pickLocation);
            org.put("return_location", returnLocation);
            org.put("cost_detail", mountn);
            org.put("orderid", orderId);
            if (carType == 0) {
                org.put("ordering_process_version", "2.0");
            }


            SensorsDataAPI.sharedInstance().track("PaymentOrderPageView", org);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Server-side order id from getDate, separate from the orderId extra; the mini-program path
     * and getOrderPayStatus send it.
     */
    private String oid;

    /**
     * Reads orderId from the Intent directly, so it does not depend on when the field is assigned.
     * It never shows loadingdialog, but it still dismisses it, so whichever of this request and
     * the wallet request finishes first hides the shared spinner. Pickup and return locations are
     * sent as city and place joined together.
     */
    public void getDate() {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", getIntent().getStringExtra("orderId"));
        subscription = ApiManager.getInstence().getDailyService(this).OrderCompleteinformation(map).subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<OrderCompleteinformationBean>() {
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
                    } catch (IOException r) {
                        r.printStackTrace();
                    }
                }

            }

            @Override
            public void onNext(OrderCompleteinformationBean orderCompleteinformationBean) {
                loadingdialog.dismiss();
                if ("0000".equals(orderCompleteinformationBean.getCode())) {

                    oid = orderCompleteinformationBean.getoId();
                    ScPaymentOrderPageView(orderCompleteinformationBean.getPid(),
                            orderCompleteinformationBean.getCityName(),
                            getIntent().getStringExtra("car_name"),
                            fStartTime,
                            fEndTime,
                            orderCompleteinformationBean.getPickupCity() + orderCompleteinformationBean.getPickupPlace(),
                            getIntent().getStringExtra("total_money"),
                            orderCompleteinformationBean.getoId(),
                            orderCompleteinformationBean.getReturnCity() + orderCompleteinformationBean.getReturnPlace()
                    );

                }
            }

        });
    }
    private void regToWx() {

        // The true argument asks the SDK to check signatures. The receiver registered below calls
        // registerApp again whenever WeChat sends its refresh broadcast, and onDestroy unregisters
        // it.
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        // 将应用的appId注册到微信
        api.registerApp(APP_ID);

        //注册一个广播，在微信启动之后将appId重新注册到微信
        registerReceiver(broadcastReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * Created as a field initializer, so it already exists when regToWx registers it in onCreate.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // 将该app注册到微信
            api.registerApp(APP_ID);
        }
    };

    /**
     * Builds a separate WeChat API instance that hides the field api. The path query carries oid,
     * the stored user id, isWallet, a fixed paysource of 3, the app version name and the stored
     * signToken; missing preferences become empty strings. For example, oid A1, uid u9 and
     * isWallet 1 give "index?orderId=A1&uid=u9&isWallet=1&paysource=3&..." followed by the version
     * and token.
     */
    private void intentWxXcxPay(String oid){
        SharedPreferences sp = getSharedPreferences("login_pref", MODE_PRIVATE);

        //这个是传递信息到微信
        IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID);
        String appVersionName = VersionUtil.getAppVersionName(PayActivity.this);
        String userId = sp.getString("user_id", "");
        //创建调启对象
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";//小程序微信原始id
        req.path = "pages/pay/pages/appWxPay/index?orderId="+oid+"&uid="+userId+"&isWallet="+isWallet+"&paysource=3&appVersionCode="+appVersionName+"&user_token="+sp.getString("signToken","");
        req.miniprogramType = 0; //0正式版
        //发送
        api.sendReq(req);
    }

    //获取订单支付状态
    private void getOrderPayStatus(String oid) {
        // Called only when the result dialog is dismissed. A 200 reply with payStatus 1 opens the
        // success page; a null payload or any other status asks the user to pay again; a code
        // other than 200 shows the server message. Failures are only logged.
        subscription = ApiManager.getInstence().getDailyServiceCore(this).getOrderPayStatus(oid).subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<OrderStatusBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof HttpException) {
                    ResponseBody body = ((HttpException) e).response().errorBody();
                    try {
                        Log.e("debug00", body.string());
                    } catch (IOException r) {
                        r.printStackTrace();
                    }
                }

            }

            @Override
            public void onNext(OrderStatusBean orderStatusBean) {
                Log.e("debug00", new Gson().toJson(orderStatusBean));
                if(orderStatusBean.getCode()==200){
                    if (orderStatusBean.getData()==null){
                        ToastUtil.showToast("支付失败，请重新支付");
                    }else if (orderStatusBean.getData().getPayStatus()==1){
                        Intent intent = new Intent(PayActivity.this, CheckoutSuccessNewUserActivity.class);
                        intent.putExtra("daiPay", getIntent().getBooleanExtra("daiPay", false));
                        intent.putExtra("type", type);
                        intent.putExtra("yJXzType", getIntent().getIntExtra("yJXzType", 0));
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("orderNumber", orderNumber);

                        intent.putExtra("sxType", getIntent().getIntExtra("sxType", 0));
                        if (getIntent().getStringExtra("isDeposit") != null) {
                            intent.putExtra("isDeposit", getIntent().getStringExtra("isDeposit"));
                        }

                        startActivity(intent);
                        finish();
                    }else {
                        ToastUtil.showToast("支付失败，请重新支付");
                    }
                }else {
                    ToastUtil.showToast(orderStatusBean.getMsg());
                }
            }

        });
    }

    /**
     * Waits two seconds on handlerView, then sends message 1 to mHandler to show the result
     * dialog. Each caller has just handed the user to WeChat, a browser or PayWebActivity.
     */
    private void showDialog() {

        handlerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 1;
                mHandler.sendMessage(msg);
            }
        },2*1000);



    }

    /**
     * Created on the main thread with the activity. Message 1 shows the result dialog, and its
     * dismissal starts the order status check with the current oid.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    centerFullNoAnimationDialog = AppUtils.showDialogCenterPayResult(PayActivity.this);
                    centerFullNoAnimationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            getOrderPayStatus(oid);
                        }
                    });
                    break;
            }
            super.handleMessage(msg);
        }
    };


}
