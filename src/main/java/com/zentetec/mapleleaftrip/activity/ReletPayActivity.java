/*
 * Shows the summary of a renewal order passed in through the Intent, loads the user's wallet
 * balance, lets the user choose WeChat, Alipay or wallet payment, and submits the payment.
 * onCreate reads the extras and calls getMyWalletData, and a tap on the pay button either asks the
 * server for the online channel (WeChat and Alipay) or calls toPay directly (wallet only). toPay's
 * reply leads to the WeChat SDK through EasyPay, the Alipay SDK on a worker thread, a web Alipay
 * page, or an immediate finish. Results come back through the EasyPay callback, MyHandler for the
 * Alipay SDK, or a delayed result dialog that asks the server for the payment status. payWay,
 * isWallet, yuemoney and totalMoney are shared by the selection handlers and the request code.
 * Most exit paths post EventOrderSx unless the "source" extra is "1".
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.alipay.PayResult;
import com.zentetec.mapleleaftrip.event.EventOrderSx;
import com.zentetec.mapleleaftrip.event.EventPayToRecharge;
import com.zentetec.mapleleaftrip.model.NewOrderToPayBean;
import com.zentetec.mapleleaftrip.model.OrderStatusBean;
import com.zentetec.mapleleaftrip.model.PayChanneBean;
import com.zentetec.mapleleaftrip.mywallet.bean.MyWalletBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.PayUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.VersionUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.CenterFullNoAnimationDialog;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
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
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReletPayActivity extends PorscheBaseActivity {

    /**
     * True means the next tap on ll_show_btn shows the detail rows; showClose flips it after every
     * tap, so the label and arrow icon always match the state.
     */
    private boolean isOpen = true;
    @BindView(R.id.iv_show_btn)
    ImageView ivShowBtn;
    @BindView(R.id.ll_show_btn)
    LinearLayout llShowBtn;
    @BindView(R.id.tv_show_btn)
    TextView tvShowBtn;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_car_info)
    TextView tvCarInfo;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_relet_time)
    TextView tvReletTime;
    @BindView(R.id.tv_relet_day)
    TextView tvReletDay;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.view)
    View line;
    @BindView(R.id.ll_get_time)
    LinearLayout llGetTIme;
    @BindView(R.id.ll_relet_time)
    LinearLayout llReletTime;
    @BindView(R.id.ll_relet_day)
    LinearLayout llReletDay;
    @BindView(R.id.wx_pay_iv)
    ImageView wxPayIv;
    @BindView(R.id.ali_pay_iv)
    ImageView aliPayIv;

    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    CenterFullNoAnimationDialog centerFullNoAnimationDialog;

    private String xzId;
    private String orderId;
    private String alipay = "";
    /**
     * 1 selects WeChat, 2 selects Alipay, and 5 is set only when the wallet balance covers the
     * whole amount. The value is sent as payType, and pay() asks for a channel only for 1 and 2.
     */
    private int payWay = 2;//支付方式

    /**
     * Used only by showDialog to post the result dialog after a delay on the main thread.
     */
    Handler handlerView=new Handler();
    @BindView(R.id.tv_wallet_balance)
    TextView tv_wallet_balance;
    /**
     * Toggles the line and the three detail rows together. Note that onCreate already makes these
     * rows visible and hides tvShowBtn.
     */
    @OnClick(R.id.ll_show_btn)
    public void showClose(View view) {
        if (isOpen) {
            line.setVisibility(View.VISIBLE);
            llGetTIme.setVisibility(View.VISIBLE);
            llReletTime.setVisibility(View.VISIBLE);
            llReletDay.setVisibility(View.VISIBLE);
            tvShowBtn.setText("收起");
            ivShowBtn.setImageResource(R.drawable.up);
        } else {
            line.setVisibility(View.GONE);
            llGetTIme.setVisibility(View.GONE);
            llReletTime.setVisibility(View.GONE);
            llReletDay.setVisibility(View.GONE);
            tvShowBtn.setText("展示全部信息");
            ivShowBtn.setImageResource(R.drawable.down);
        }
        isOpen = !isOpen;
    }

    /**
     * Holds only the most recent request. Each request method overwrites it, so onDestroy can
     * unsubscribe only the last one started.
     */
    private Subscription subscription;

    @BindView(R.id.ll_yue)
    LinearLayout llYue;
    @BindView(R.id.red_rl)
    ImageView redRl;
    @BindView(R.id.tv_money_balance)
    TextView tv_money_balance;
    @BindView(R.id.tv_money_surplus)
    TextView tv_money_surplus;
    @BindView(R.id.toast_rl)
    RelativeLayout toast_rl;
    @BindView(R.id.iv_yue)
    ImageView iv_yue;
    @BindView(R.id.qb_rl)
    RelativeLayout qb_rl;
    @BindView(R.id.balance_rl)
    LinearLayout balance_rl;

    /**
     * A value of 0 means the server reports that the wallet cannot be used for this order. In that
     * case the balance row is disabled, the wallet breakdown rows are hidden, qb_rl is shown and
     * the wallet checkbox gets its "no" icon. Any other value restores the usable state.
     */
    private void setNoQb(int a) {
        if (a==0){
            balance_rl.setEnabled(false);
            balance_rl.setEnabled(false);
            toast_rl.setVisibility(View.GONE);
            iv_yue.setVisibility(View.GONE);
            llYue.setVisibility(View.GONE);
            qb_rl.setVisibility(View.VISIBLE);

            yue_pay_iv.setImageResource(R.drawable.ic_cb_normal_order_pay_no_new);
        }else{
            balance_rl.setEnabled(true);
            balance_rl.setEnabled(true);
            toast_rl.setVisibility(View.GONE);
            iv_yue.setVisibility(View.VISIBLE);
            llYue.setVisibility(View.VISIBLE);
            qb_rl.setVisibility(View.GONE);
            yue_pay_iv.setImageResource(R.drawable.cb_pay_way_order_new);

        }

    }
    @BindView(R.id.yue_pay_iv)
    ImageView yue_pay_iv;
    /**
     * Is 0 or 1 and is sent as the "isWallet" request value. It is also embedded in the mini
     * program path, so it must be set before pay() runs.
     */
    private int isWallet=0;
    /**
     * Only WeChat (1) and Alipay (2) go through the channel lookup, which then decides the payWay
     * flag passed to toPay. Any other value, such as 5 for wallet-only, goes straight to toPay
     * with an empty payWay string.
     */
    @OnClick(R.id.red_rl)
    public void pay(View view) {
        if (payWay==1){
            queryOnlinePayChannel("wechat");
        }else if(payWay==2){
            queryOnlinePayChannel("alipay");
        }else{
            toPay(uid, orderId, isWallet +"", payWay +"","");
        }
    }

    /**
     * "退出" posts EventOrderSx without checking the "source" extra and then closes the page. The
     * "继续支付" listener is empty, so it only dismisses the dialog.
     */
    @OnClick(R.id.back)
    public void back(View view) {
        DialogUtil.showTwoBtnNoTitleDialog(this, "您的订单还未支付完成，超过支付时效后订单将被取消，是否继续支付？", "退出", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new EventOrderSx(""));
                finish();
            }
        }, "继续支付", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Handles selection of the payment rows. While the balance is below the total, choosing WeChat
     * or Alipay keeps any wallet part, so both can be combined. Once the balance covers the total,
     * choosing an online method drops the wallet part.
     */
    @OnClick({R.id.ali_rl, R.id.wx_pay_rl, R.id.balance_rl, 2131363362})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ali_rl:
                payWay = 2;
                // compareTo returning -1 means yuemoney < totalMoney. For example, with a total of
                // 100 and a balance of 30, only the radio icons switch and isWallet keeps its
                // value.
                if (yuemoney.compareTo(totalMoney)==-1){
                    wxPayIv.setSelected(false);
                    aliPayIv.setSelected(true);
                }else{
                    toast_rl.setVisibility(View.GONE);
                    wxPayIv.setSelected(false);
                    aliPayIv.setSelected(true);
                    yue_pay_iv.setSelected(false);
                    tv_money_balance.setText("¥0.00");
                    tv_money_surplus.setText("¥"+totalMoney);
                    isWallet=0;
                }
                break;
            case R.id.wx_pay_rl:
                payWay=1;
                if (yuemoney.compareTo(totalMoney)==-1){
                    wxPayIv.setSelected(true);
                    aliPayIv.setSelected(false);
                }else{
                    toast_rl.setVisibility(View.GONE);
                    wxPayIv.setSelected(true);
                    aliPayIv.setSelected(false);
                    yue_pay_iv.setSelected(false);
                    tv_money_balance.setText("¥0.00");
                    tv_money_surplus.setText("¥"+totalMoney);
                    isWallet=0;
                }
                break;
            case R.id.balance_rl:

                // With a zero balance the tap does nothing, and isWallet and the labels stay
                // unchanged.
                if (yuemoney.compareTo(BigDecimal.ZERO) == 0){

                }else{
                    // With a partial balance, the tap toggles the wallet on and off and leaves
                    // payWay alone. For a total of 100 and a balance of 30, the first tap shows
                    // ¥30 from the wallet and ¥70 remaining; the second tap resets the labels to
                    // ¥0.00 and ¥100.
                    if (yuemoney.compareTo(totalMoney) == -1) {
                        if (isWallet==0){
                            isWallet=1;
                            yue_pay_iv.setSelected(true);
                            llYue.setVisibility(View.VISIBLE);
                            if (yuemoney.compareTo(totalMoney) == -1 || yuemoney.compareTo(totalMoney) == 0) {
                                tv_money_balance.setText("¥" + yuemoney);
                                tv_money_surplus.setText("¥" + totalMoney.subtract(yuemoney));
                            } else {
                                tv_money_balance.setText("¥" + totalMoney);
                                tv_money_surplus.setText("¥0.00");
                            }
                        }else{
                            tv_money_balance.setText("¥0.00");
                            tv_money_surplus.setText("¥"+totalMoney);
                            isWallet=0;
                            yue_pay_iv.setSelected(false);
                        }

                    }else{
                        // The balance covers the total, so the wallet pays everything. For a total
                        // of 100 and a balance of 150, the labels show ¥100 and ¥0.00; with equal
                        // values of 100 the first branch gives the same result.
                        if (yuemoney.compareTo(totalMoney) == -1 || yuemoney.compareTo(totalMoney) == 0) {
                            tv_money_balance.setText("¥" + yuemoney);
                            tv_money_surplus.setText("¥" + totalMoney.subtract(yuemoney));
                        } else {
                            tv_money_balance.setText("¥" + totalMoney);
                            tv_money_surplus.setText("¥0.00");
                        }
                        // Setting 5 clears both online choices and makes pay() call toPay without
                        // a channel lookup.
                        payWay=5;
                        isWallet=1;
                        toast_rl.setVisibility(View.GONE);
                        wxPayIv.setSelected(false);
                        aliPayIv.setSelected(false);
                        yue_pay_iv.setSelected(true);
                    }
                }
                break;
        }
    }
    private String uid;
    private MyHandler myHandler;
    private Loadingdialog loadingdialog;

    /**
     * Parsed from the "total_money" extra, and zero when that extra is absent. new BigDecimal
     * throws NumberFormatException if the extra is not a decimal string.
     */
    private BigDecimal totalMoney;
    /**
     * Zero until a wallet response with code "0000" arrives; the selection logic compares
     * against it.
     */
    private BigDecimal yuemoney = BigDecimal.ZERO;
    /**
     * The order matters here. uid, orderId and loadingdialog must be set before getMyWalletData,
     * which reads them, and myHandler must exist before any Alipay SDK result can arrive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_relet);
        WindowUtils.DarkTitle(this);
        ButterKnife.bind(this);
        // Registers this activity for the EventPayToRecharge subscriber below.
        EventBus.getDefault().register(this);
        SharedPreferences sp = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        loadingdialog=new Loadingdialog(ReletPayActivity.this, R.style.loading_dialog);

        uid = sp.getString("user_id", "");

        tvCarName.setText(getIntent().getStringExtra("car_name"));
        tvStartTime.setText(getIntent().getStringExtra("start_time"));
        tvReletTime.setText(getIntent().getStringExtra("relet_time"));
        tvReletDay.setText(getIntent().getStringExtra("relet_day"));
        tvPayMoney.setText(getIntent().getStringExtra("total_money"));
        tvMoney.setText(getIntent().getStringExtra("total_money"));
        xzId = getIntent().getStringExtra("xzId");
        orderId = getIntent().getStringExtra("orderId");
        // A missing amount becomes zero, so the comparisons with yuemoney never meet a null.
        if (getIntent().getStringExtra("total_money")==null){
            totalMoney=new BigDecimal("0");
        }else{
            totalMoney=new BigDecimal(getIntent().getStringExtra("total_money"));
        }
        Log.e("=====",totalMoney+"");

        // The reply arrives later on the main thread and can replace the wallet rows and toast
        // visibility set below.
        getMyWalletData();

        regToWx();
        alipay = getIntent().getStringExtra("alipay");
        myHandler = new MyHandler(ReletPayActivity.this);
        // Starts with Alipay selected and no wallet part, which matches the labels ¥0.00 and the
        // full total.
        payWay = 2;
        wxPayIv.setSelected(false);
        aliPayIv.setSelected(true);
        yue_pay_iv.setSelected(false);
        llYue.setVisibility(View.VISIBLE);
        tv_money_balance.setText("¥0.00");
        tv_money_surplus.setText("¥"+totalMoney);
        // The toggle label is hidden and the detail rows are forced visible, so the summary starts
        // expanded.
        tvShowBtn.setVisibility(View.GONE);
        tvCarInfo.setVisibility(View.GONE);
        line.setVisibility(View.VISIBLE);
        llGetTIme.setVisibility(View.VISIBLE);
        llReletTime.setVisibility(View.VISIBLE);
        llReletDay.setVisibility(View.VISIBLE);


        BurialPointUtils.fyCarPageView("0016",this);

        com.chinaums.pppay.unify.UnifyPayPlugin.getInstance(this).clean();
    }
    private final static int SDK_PAY_FLAG = 1;
    /**
     * Stays -1 unless an Alipay "9000" result arrives while the activity is stopped. onStart then
     * sees 9000 and finishes the page.
     */
    private int payResultCode = -1;
    /**
     * Is true between onStart and onStop. MyHandler reads it to decide whether it can finish now
     * or must defer.
     */
    private boolean isActivity = false;

    @Override
    protected void onStart() {
        super.onStart();
        isActivity = true;
        // Completes a success that was recorded while the page was not visible.
        if (payResultCode == 9000) {
            // A "source" extra of "1" suppresses the EventOrderSx post. The null check comes first
            // because getStringExtra returns null for an absent extra.
            if (getIntent().getStringExtra("source") == null || !getIntent().getStringExtra("source").equals("1")) {
                EventBus.getDefault().post(new EventOrderSx(""));
            }
            finish();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        isActivity = false;
    }

    public final static String APP_ID = "WECHAT_APP_ID";
    private IWXAPI api;
    /**
     * Registered in regToWx for the WeChat refresh broadcast. On each broadcast it registers
     * APP_ID again with the IWXAPI created there.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 将该app注册到微信
            api.registerApp(APP_ID);
        }
    };

    private static final String TAG = "ReletPayActivity";
    /**
     * Copies the server's WeChat order fields into WXPayInfoImpli. python carries the prepay id
     * and sp carries the merchant id, in that order. On success the page closes, a failure is only
     * logged, and a cancel shows the same leave-or-continue dialog as the back button.
     */
    private void wxpay(String apptimestamp, String appsign, String python, String sp, String appid, String appnonceStr, String appPackage) {
        WXPay wechatPay = WXPay.getInstance();
        WXPayInfoImpli payInfo = new WXPayInfoImpli();
        payInfo.setTimestamp(apptimestamp);
        payInfo.setSign(appsign);
        payInfo.setPrepayId(python);
        payInfo.setPartnerid(sp);
        payInfo.setAppid(appid);
        payInfo.setNonceStr(appnonceStr);
        payInfo.setPackageValue(appPackage);
        EasyPay.pay(wechatPay, ReletPayActivity.this, payInfo, new IPayCallback() {
            @Override
            public void success() {
                if (getIntent().getStringExtra("source") == null || !getIntent().getStringExtra("source").equals("1")) {
                    EventBus.getDefault().post(new EventOrderSx(""));
                }
                finish();
            }

            @Override
            public void failed(int code, String msg) {
                Log.e(TAG, code + msg);
            }

            @Override
            public void cancel() {
                Log.e(TAG, "支付取消");
                DialogUtil.showTwoBtnNoTitleDialog(ReletPayActivity.this, "您的订单还未支付完成，超过支付时效后订单将被取消，是否继续支付？", "退出", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (getIntent().getStringExtra("source") == null || !getIntent().getStringExtra("source").equals("1")) {
                            EventBus.getDefault().post(new EventOrderSx(""));
                        }
                        finish();
                    }
                }, "继续支付", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        });

    }

    /**
     * Receives the what=1 message from showDialog; SDK_PAY_FLAG is also 1, so the case matches. It
     * shows the pay-result dialog, and dismissing it asks the server for the status of xzId.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    centerFullNoAnimationDialog = AppUtils.showDialogCenterPayResult(ReletPayActivity.this);
                    centerFullNoAnimationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            Log.e("debug00", "-------");
                            getOrderPayStatus(xzId);
                        }
                    });
                }
                break;
            }
            super.handleMessage(msg);
        }

    };

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map
     * is then passed to myHandler, which was created on the main thread and processes it there.
     */
    public void aliPay(final String orderInfo) {
        // 必须异步调用
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ReletPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.e("orderInfo b ", orderInfo);
                Message msg = myHandler.obtainMessage();
                msg.obj = result;
                msg.what=SDK_PAY_FLAG;
                myHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * The second argument is sent as "subOrderId". Every caller passes orderId. An empty payWay
     * string selects the in-app SDK path for Alipay.
     */
    private void toPay(String uid, String xzId, String IsWallet, String payType, String payWay) {

        loadingdialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("subOrderId", xzId);
        params.put("isWallet", IsWallet);//是否使用余额
        params.put("payType", payType);//支付类型 1是微信，2是支付宝，其余为余额支付
        params.put("payWay", payWay); // 支付方式，(支付宝) 1、2 ：网页，否则 ： App
        subscription = ApiManager.getInstence().getDailyService(this).XcreatePayByWallet(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewOrderToPayBean>() {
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
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    public void onNext(NewOrderToPayBean dailyListBean) {
                        loadingdialog.dismiss();
                        // Only code "0000" starts a payment. The payType string decides the route:
                        // "1" goes to WeChat, "2" to Alipay, and any other value means the wallet
                        // paid in full and the page closes.
                        if ("0000".equals(dailyListBean.getCode())) {
                            //1是微信，2是支付宝
                            if (payType.equals("1")) {
                                wxpay(dailyListBean.getWxmodel().getTimestamp(), dailyListBean.getWxmodel().getSign(), dailyListBean.getWxmodel().getPrepay_id(), dailyListBean.getWxmodel().getMch_id(), dailyListBean.getWxmodel().getAppid(), dailyListBean.getWxmodel().getNonce_str(), dailyListBean.getWxmodel().getPackageX());
                            } else if (payType.equals("2")) {
                                // "1" opens the Alipay web payment through PayUtil, and "2" loads
                                // the returned address in PayWebActivity. Both then schedule the
                                // result dialog. Any other value hands the order string to the
                                // native SDK.
                                if(payWay.equals("1")) {
                                    PayUtil.payWebAliPay(ReletPayActivity.this,dailyListBean.getAlipay());
                                    showDialog();

                                }else if (payWay.equals("2")) {
                                    Intent intent = new Intent(ReletPayActivity.this, PayWebActivity.class);
                                    intent.putExtra("url", dailyListBean.getAlipay());
                                    intent.putExtra("type", 0);
                                    intent.putExtra("title", "支付中...");
                                    startActivity(intent);
                                    showDialog();
                                }else{
                                    aliPay(dailyListBean.getAlipay());
                                }

                            }

                            /**
                             *  其余支付类型（余额支付）支付一步完成
                             */
                            else {
                                if (getIntent().getStringExtra("source") == null || !getIntent().getStringExtra("source").equals("1")) {
                                    EventBus.getDefault().post(new EventOrderSx(""));
                                }
                                finish();
                            }
                        } else if ("-10".equals(dailyListBean.getCode())) {
                            ToastUtil.showToast(dailyListBean.getMessage());
                            finish();
                        } else {
                            ToastUtil.showToast(dailyListBean.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Only the latest request stored in subscription is cancelled.
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Handles Alipay SDK results on the main thread. It reads the activity through a WeakReference
     * and drops the message once that reference is cleared.
     */
    private class MyHandler extends Handler {

        private WeakReference<ReletPayActivity> mWeakReference;

        public MyHandler(ReletPayActivity activity) {
            mWeakReference = new WeakReference<ReletPayActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final ReletPayActivity activity = mWeakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case SDK_PAY_FLAG: {
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        /**
                         对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                        String resultStatus = payResult.getResultStatus();
                        Log.e("nyx ", "resultInfo  " + resultInfo);
                        Log.e("nyx ", "resultStatus  " + resultStatus);

                        // "9000" counts as success. If the activity is stopped, the code is stored
                        // so that onStart finishes the page later.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            if (isActivity) {
                                if (getIntent().getStringExtra("source") == null || !getIntent().getStringExtra("source").equals("1")) {
                                    EventBus.getDefault().post(new EventOrderSx(""));
                                }
                                finish();
                            } else {
                                payResultCode = 9000;
                            }
                        } else {
                            // 判断resultStatus 为非“9000”则代表可能支付失败
                            if(TextUtils.equals(resultStatus, "6001")) {
                                DialogUtil.showTwoBtnNoTitleDialog(activity, "您的订单还未支付完成，超过支付时效后订单将被取消，是否继续支付？", "退出", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (getIntent().getStringExtra("source") == null || !getIntent().getStringExtra("source").equals("1")) {
                                            EventBus.getDefault().post(new EventOrderSx(""));
                                        }
                                        finish();
                                    }
                                }, "继续支付", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });

                            }else {
                                Log.e("payResult", "payResult  " + resultStatus);
                            }
                        }
                        break;
                    }

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Fetches the wallet balance for this order, and the loading dialog is dismissed in both
     * onNext and onError. After setNoQb, it shows toast_rl only when the balance is below the
     * total and the wallet is allowed. For example, a balance of 30, a total of 100 and isWallet 1
     * shows it.
     */
    private void getMyWalletData() {
        loadingdialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("ordertype",2 + "");
        params.put("orderid", orderId);
        subscription = ApiManager.getInstence().getDailyService(ReletPayActivity.this).getMyWalletDataDiscountRestrictions(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyWalletBean>() {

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

                    public void onNext(MyWalletBean dailyListBean) {
                        loadingdialog.dismiss();
                        String s = "";
                        if ("0000".equals(dailyListBean.getCode())) {
                            if (dailyListBean.getIsWallet() == 0) {
                                setNoQb(0);
                            } else {
                                setNoQb(1);
                            }
                            // Appending to an empty string turns the returned value into text for
                            // the BigDecimal constructor.
                            s += dailyListBean.getData().getTotalAccountMoney();
                            yuemoney = new BigDecimal(s);
                            tv_wallet_balance.setText("钱包余额(¥" + String.valueOf(yuemoney)+")");
                            // Hides the wallet checkbox when the balance is exactly zero, which
                            // matches the zero-balance case in onViewClicked.
                            if (yuemoney.compareTo(BigDecimal.ZERO) == 0) {
                                yue_pay_iv.setVisibility(View.GONE);
                            } else {
                                yue_pay_iv.setVisibility(View.VISIBLE);
                            }
                            if (yuemoney.compareTo(totalMoney) == -1) {
                                if (dailyListBean.getIsWallet() == 0){
                                    toast_rl.setVisibility(View.GONE);
                                }else {
                                    toast_rl.setVisibility(View.VISIBLE);
                                }
                            } else {
                                toast_rl.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtil.showToast(dailyListBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Only events whose status is "ReletPayActivity" reload the wallet. A null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventPayToRecharge eventMessage) {
        if (eventMessage == null) {
            return;
        }
        if (eventMessage.getStatus().equals("ReletPayActivity")) {
            getMyWalletDataS();
        }
    }
    /**
     * Runs the same wallet request as getMyWalletData, but it also resets the selection to Alipay
     * with isWallet 0. A balance changed by a recharge therefore never keeps an old wallet choice.
     */
    private void getMyWalletDataS() {
        loadingdialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("ordertype",2 + "");
        params.put("orderid", orderId);
        subscription = ApiManager.getInstence().getDailyService(ReletPayActivity.this).getMyWalletDataDiscountRestrictions(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyWalletBean>() {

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

                    public void onNext(MyWalletBean dailyListBean) {
                        loadingdialog.dismiss();
                        String s = "";
                        if ("0000".equals(dailyListBean.getCode())) {
                            if (dailyListBean.getIsWallet() == 0) {
                                setNoQb(0);
                            } else {
                                setNoQb(1);

                            }

                            s += dailyListBean.getData().getTotalAccountMoney();
                            yuemoney = new BigDecimal(s);
                            if (yuemoney.compareTo(BigDecimal.ZERO) == 0) {
                                yue_pay_iv.setVisibility(View.GONE);
                            } else {
                                yue_pay_iv.setVisibility(View.VISIBLE);
                            }
                            tv_wallet_balance.setText("钱包余额(¥" + String.valueOf(yuemoney)+")");
                            payWay = 2;
                            isWallet = 0;
                            wxPayIv.setSelected(false);
                            aliPayIv.setSelected(true);
                            yue_pay_iv.setSelected(false);
                            if (yuemoney.compareTo(totalMoney) == -1) {
                                if (dailyListBean.getIsWallet() == 0){
                                    toast_rl.setVisibility(View.GONE);
                                }else {
                                    toast_rl.setVisibility(View.VISIBLE);
                                }
                            } else {
                                toast_rl.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtil.showToast(dailyListBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Behaves the same as the back button: leaving posts EventOrderSx without the "source" check,
     * and continuing just closes the dialog.
     */
    @Override
    public void onBackPressed() {
        DialogUtil.showTwoBtnNoTitleDialog(this,"您的订单还未支付完成，超过支付时效后订单将被取消，是否继续支付？", "退出", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new EventOrderSx(""));

                finish();
            }
        }, "继续支付", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
    /**
     * Creates the IWXAPI used by broadcastReceiver and registers that receiver for the WeChat
     * refresh action. This must run before any refresh broadcast, or api would still be null.
     */
    private void regToWx() {

        //通过WXAPIFactory工厂获取IWXApI的实例
        api = WXAPIFactory.createWXAPI(this, APP_ID,true);
        //将应用的appId注册到微信
        api.registerApp(APP_ID);

        //建议动态监听微信启动广播进行注册到微信
        registerReceiver(broadcastReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

    }

    /**
     * Opens the WeChat mini program payment page. Its query string carries the order id, uid, the
     * current isWallet, paysource=2, the app version name and the stored signToken read from
     * login_pref.
     */
    private void intentWxXcxPay(String orderId) {
        SharedPreferences sp = getSharedPreferences("login_pref", Context.MODE_PRIVATE);

        IWXAPI mApi = WXAPIFactory.createWXAPI(this, APP_ID);
        String uid = sp.getString("user_id", "");
        String appVersionCode = VersionUtil.getAppVersionName(this);


        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
        req.path = "pages/pay/pages/appWxPay/index?orderId="+orderId+"&uid="+uid+"&isWallet="+isWallet+"&paysource=2&appVersionCode="+appVersionCode+"&user_token="+sp.getString("signToken", "");  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0;// 0-正式版，1-开发版，2-体验版
        mApi.sendReq(req);
    }

    /**
     * Asks which online channel serves "APP" payments for the given method. A failed request, a
     * non-200 code or a missing channel code all fall back to toPay with an empty payWay. WeChat
     * under "beijing_bank" or "hee" goes to the mini program, and Alipay under those channels
     * passes "1" or "2" to toPay.
     */
    private void queryOnlinePayChannel(String channel) {

        subscription = ApiManager.getInstence().getDailyServiceCore(ReletPayActivity.this).queryOnlinePayChannel("APP", channel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayChanneBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        toPay(uid, orderId, isWallet +"", payWay +"","");

                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    public void onNext(PayChanneBean dailyListBean) {
                        if (dailyListBean.getCode() == 200) {
                            // Both getData() and getChannelCode() must be non-null before equals
                            // is called on the channel code.
                            if (dailyListBean.getData()!=null&&dailyListBean.getData().getChannelCode()!=null&&dailyListBean.getData()!=null&&dailyListBean.getData().getChannelCode()!=null){
                                if (dailyListBean.getData().getChannelCode().equals("beijing_bank")) {// 北京银行渠道
                                    if (payWay==1){// 微信走小程序支付
                                        intentWxXcxPay(orderId);
                                        showDialog();
                                    }else{
                                        toPay(uid, orderId, isWallet +"", payWay +"","1");
                                    }
                                } else  if (dailyListBean.getData().getChannelCode().equals("hee")){
                                    if (payWay==1) {//走 hee 的
                                        intentWxXcxPay(orderId);
                                        showDialog();

                                    }else{
                                        toPay(uid, orderId, isWallet +"", payWay +"","2");
                                    }
                                }else{
                                    toPay(uid, orderId, isWallet +"", payWay +"","");
                                }
                            }else{
                                toPay(uid, orderId, isWallet +"", payWay +"","");
                            }
                        }else{
                            toPay(uid, orderId, isWallet +"", payWay +"","");
                        }

                    }
                });
    }
    /**
     * mHandler calls this with xzId. Only a payStatus of 1 closes the page; a null data object or
     * any other status shows the retry toast, and a non-200 code shows the server message.
     */
    private void getOrderPayStatus(String orderId) {
        subscription = ApiManager.getInstence().getDailyServiceCore(ReletPayActivity.this).getRenewalPayStatus(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderStatusBean>() {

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

                    public void onNext(OrderStatusBean dailyListBean) {
                        if (dailyListBean.getCode() == 200) {
                            if (dailyListBean.getData() == null) {
                                ToastUtil.showToast("支付失败，请重新支付");
                            } else if (dailyListBean.getData().getPayStatus() == 1) {
                                if (getIntent().getStringExtra("source") == null || !getIntent().getStringExtra("source").equals("1")) {
                                    EventBus.getDefault().post(new EventOrderSx(""));
                                }
                                finish();
                            } else {
                                ToastUtil.showToast("支付失败，请重新支付");
                            }
                        } else {
                            ToastUtil.showToast(dailyListBean.getMsg());
                        }
                    }
                });
    }
    /**
     * After 2000 ms it sends what=1 to mHandler, so the result dialog appears after the external
     * payment page or mini program has been started.
     */
    private void showDialog() {
        handlerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message msg=new Message();
                msg.what=1;
                mHandler.sendMessage(msg);
            }
        }, 2000);

    }
}
