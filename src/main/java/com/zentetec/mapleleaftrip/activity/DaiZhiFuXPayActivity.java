/*
 * Lets the user pay an outstanding charge on an order with WeChat Pay, Alipay or the wallet
 * balance, alone or with balance deducted first. onCreate reads the amounts from the Intent and
 * shows Alipay as the default. It then calls getData, which sets AvailableMoney; the balance
 * branch in onClick ignores taps until that value is present. onClick keeps payWay, isWallet and
 * the two amount lines in step, and toPay sends payWay and isWallet to the server. The reply leads
 * to wxpay, to aliPay (a background thread that reports back through MyHandler) or straight to
 * finishing. Most success and cancel paths post EventPayToDzf and finish.
 */
package com.zentetec.mapleleaftrip.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.DialogOrderDzfMoneyAdapter;
import com.zentetec.mapleleaftrip.alipay.PayResult;
import com.zentetec.mapleleaftrip.event.EventPayToDzf;
import com.zentetec.mapleleaftrip.event.EventPayToRecharge;
import com.zentetec.mapleleaftrip.model.NewOrderToPayBean;
import com.zentetec.mapleleaftrip.model.OrderDaiInfoBean;
import com.zentetec.mapleleaftrip.model.OrderStatusBean;
import com.zentetec.mapleleaftrip.mywallet.bean.MyWalletBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.VersionUtil;
import com.zentetec.mapleleaftrip.views.CenterFullNoAnimationDialog;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.MyListView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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

public class DaiZhiFuXPayActivity extends AppCompatActivity {
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.wx_pay_iv)
    ImageView wx_pay_iv;
    @BindView(R.id.ali_pay_iv)
    ImageView ali_pay_iv;
    @BindView(R.id.iv_balance_pay_icon)
    ImageView iv_balance_pay_icon;
    @BindView(R.id.wx_rl)
    RelativeLayout wx_rl;
    @BindView(R.id.ali_rl)
    RelativeLayout ali_rl;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.ll_main_bg)
    LinearLayout llMainBg;
    @BindView(R.id.yue_pay_iv)
    ImageView yue_pay_iv;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.tv_money_balance)
    TextView tv_money_balance;
    @BindView(R.id.tv_money_surplus)
    TextView tv_money_surplus;
    @BindView(R.id.iv_ali_pay_icon)
    ImageView iv_ali_pay_icon;
    @BindView(R.id.tv_wallet_balance)
    TextView tv_wallet_balance;
    @BindView(R.id.red_rl)
    ImageView redRl;
    @BindView(R.id.toast_rl)
    RelativeLayout toast_rl;
    @BindView(R.id.iv_pay_icon)
    ImageView ivPayIcon;
    @BindView(R.id.tv_shi_fu)
    TextView tv_shi_fu;
    @BindView(R.id.tv_pz_num)
    TextView tv_pz_num;
    @BindView(R.id.rl_pay_pz)
    RelativeLayout rl_pay_pz;
    @BindView(R.id.tv_go_order_xiang)
    TextView tvGoOrderXiang;
    @BindView(R.id.balance_rl)
    RelativeLayout balance_rl;
    @BindView(R.id.ll_yue_pay)
    LinearLayout ll_yue_pay;
    @BindView(R.id.ll_order_cp)
    LinearLayout llOrderCp;
    @BindView(R.id.rl_dai_pay)
    MyListView rl_dai_pay;
    @BindView(R.id.ll_no_money)
    LinearLayout ll_no_money;
    @BindView(R.id.tv_text1)
    TextView tv_text1;

    private String alipay = "";
    /**
     * 0 or 1; toggled by the balance row and reset to 0 when WeChat or Alipay takes over a
     * wallet-only choice. toPay sends it as "0" or "1".
     */
    private int isWallet = 0;
    private Loadingdialog loadingdialog;
    private Subscription subscription;
    /**
     * 1 after a WeChat tap and 2 for Alipay, which is the default. 5 is set only when the balance
     * covers the whole total and AvailableMoney equals the total. toPay treats any value other
     * than "1" or "2" as needing no third-party step.
     */
    private int payWay = 2;
    private String orderId, orderNumber, daiId, name, orderMoney;
    private String uid;
    /**
     * Wallet balance, first parsed from the TotalAccountMoney extra and later replaced by
     * getMyWalletDataS; every comparison in onClick uses it.
     */
    private BigDecimal yuemoney;
    /**
     * Stays null until getData gets a "0000" reply with data, after which it is never null because
     * an empty value becomes "0".
     */
    private BigDecimal AvailableMoney;//可用余额
    private BigDecimal totalMoney;//订单总金额
    String DaiType;
    String TotalAccountMoney;
    String DaiorderId;
    /**
     * The same list instance is given to the adapter, so getData clears and refills it in place
     * and then calls notifyDataSetChanged.
     */
    List<OrderDaiInfoBean.DataBean.Result2Bean> dataBeans = new ArrayList<>();
    private DialogOrderDzfMoneyAdapter dialogOrderDzfMoneyAdapter;
    /**
     * Filled by getData and passed with prefix to ImageLunBoActivity when the proof row is tapped.
     */
    ArrayList<String> PayPhotoList = new ArrayList<>();
    String prefix;
    private boolean isOpen = true;
    //微信支付
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;

    private static final int SDK_PAY_FLAG = 1;//支付宝支付
    /**
     * Only onStart reads this field; MyHandler writes 9000 into it when it cannot act on a result
     * at once.
     */
    private int payResultCode = -1;//9000为页面不可见时保存的支付结果，-1默认
    /**
     * Set to true in onStart; MyHandler checks it before finishing on a successful Alipay result.
     */
    private boolean isActivity = false;//是否在页面生命周期内
    /**
     * Created in onCreate, before any payment can start, so the Alipay thread always has a handler
     * to post to.
     */
    MyHandler myHandler;
    private String activityOn;//页面标识

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_zhi_fu_x_pay);
        ButterKnife.bind(this);
        // Registers for the EventPayToRecharge and EventPayToDzf subscribers below; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        titleTrans();
        regToWx();
        // titleTrans lets content draw under the transparent status bar, so the root is pushed
        // down by exactly the bar height.
        llMainBg.setPadding(0, getStatusBarHeight(), 0, 0);
        // setSystemUiVisibility replaces the flags set in titleTrans, so after this call only
        // LAYOUT_FULLSCREEN and LIGHT_STATUS_BAR remain.
        setAndroidNativeLightStatusBar(this, true);
        SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        // Empty string when no user_id is stored; toPay and getMyWalletDataS send it as it is.
        uid = preferences.getString("user_id", "");
        activityOn = getIntent().getStringExtra("activity");
        myHandler = new MyHandler(DaiZhiFuXPayActivity.this);
        orderId = getIntent().getStringExtra("oid");
        orderNumber = getIntent().getStringExtra("orderNumber");
        daiId = getIntent().getStringExtra("daiId");
        name = getIntent().getStringExtra("name");
        DaiType = getIntent().getStringExtra("DaiType");
        // When DaiType is null the balance section keeps whatever visibility the layout gives it.
        if (DaiType != null) {
            if (DaiType.equals("1")) {//仅DaiType为1时显示余额支付
                ll_yue_pay.setVisibility(View.VISIBLE);
            } else {
                ll_yue_pay.setVisibility(View.GONE);
            }
        }
        // new BigDecimal throws if the orderMoney extra is missing or not numeric. The BigDecimal
        // is used for comparisons, and the raw string is used for display.
        totalMoney = new BigDecimal(getIntent().getStringExtra("orderMoney"));
        orderMoney = getIntent().getStringExtra("orderMoney");
        DaiorderId = getIntent().getStringExtra("DaiorderId");
        TotalAccountMoney = getIntent().getStringExtra("TotalAccountMoney");
        tv_wallet_balance.setText("钱包余额(¥" + TotalAccountMoney + ")");
        // Same requirement for TotalAccountMoney: it must be a numeric string.
        yuemoney = new BigDecimal(TotalAccountMoney);
        // compareTo is used instead of equals so that "0.00" also counts as zero;
        // BigDecimal.equals would treat 0 and 0.00 as different because of scale.
        if (yuemoney.compareTo(BigDecimal.ZERO) == 0) {
            yue_pay_iv.setVisibility(View.GONE);
        } else {
            yue_pay_iv.setVisibility(View.VISIBLE);
        }
        tvMoney.setText(orderMoney);
        tv_shi_fu.setText("¥" + orderMoney);
        tv_name.setText(name);
        tv_order_num.setText("(" + orderNumber + ")");
        //默认支付宝支付
        tv_money_balance.setText("¥0.00");
        // Prints the BigDecimal's own text, for example "¥58.50" when orderMoney is "58.50".
        tv_money_surplus.setText("¥" + totalMoney);

        dialogOrderDzfMoneyAdapter = new DialogOrderDzfMoneyAdapter(this, dataBeans);
        rl_dai_pay.setAdapter(dialogOrderDzfMoneyAdapter);
        // The initial selection matches the payWay default, so the icons and the value sent on pay
        // agree before any tap.
        payWay = 2;
        wx_pay_iv.setSelected(false);
        ali_pay_iv.setSelected(true);
        yue_pay_iv.setSelected(false);

        tvGoOrderXiang.setOnClickListener(v -> {
            Intent intent = new Intent(DaiZhiFuXPayActivity.this, OrderDetailsNewActivity.class);
            intent.putExtra("order_id", orderId);
            startActivityForResult(intent, 0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        rl_pay_pz.setOnClickListener(v -> {
            Intent intent = new Intent(DaiZhiFuXPayActivity.this, ImageLunBoActivity.class);
            intent.putExtra("prefix", prefix);
            intent.putStringArrayListExtra("PayPhotoList", PayPhotoList);
            startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The request runs asynchronously, so balance taps are ignored until its reply sets
        // AvailableMoney.
        getData(daiId, orderId, DaiType);
        BurialPointUtils.fyCarPageView("0124", DaiZhiFuXPayActivity.this);
    }

    /**
     * 沉浸式状态栏
     */
    public void titleTrans() {
        // On API 21 and later the status bar is made transparent and the layout extends beneath
        // it; the action bar is hidden on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    /**
     * 沉浸式状态栏 获取状态栏高度
     */
    private int getStatusBarHeight() {
        int result = 0;
        Resources resources = getResources();
        // If the platform had no such dimen, getIdentifier would return 0 and
        // getDimensionPixelSize would throw Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        result = resources.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Status height:" + result);
        return result;
    }

    //事件监听
    @OnClick({R.id.btn_back, R.id.wx_rl, R.id.ali_rl, R.id.balance_rl, R.id.tv_pay, R.id.tv_go_order_xiang})
    public void onClick(View v) {
        // WeChat and Alipay taps set payWay and the selection icons, the balance tap toggles
        // isWallet and rewrites the deducted and remaining amounts, and the pay button sends the
        // current state.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.wx_rl:
                payWay = 1;//微信
                // compareTo returns -1 when the balance is below the total. Here only the method
                // icons swap and isWallet is kept, so a partial balance deduction can be combined
                // with WeChat.
                if (yuemoney.compareTo(totalMoney) == -1) {
                    //余额比总金额小
                    wx_pay_iv.setSelected(true);
                    ali_pay_iv.setSelected(false);
                } else {
                    //余额比总金额大或相等，分两种情况, 1.正常切换，2."使用全部余额"被选中
                    if (AvailableMoney != null && totalMoney.compareTo(AvailableMoney) == 0) {
                        //使用全部余额
                        toast_rl.setVisibility(View.GONE);
                        wx_pay_iv.setSelected(true);
                        ali_pay_iv.setSelected(false);
                        yue_pay_iv.setSelected(false);
                        tv_money_balance.setText("¥0.00");
                        tv_money_surplus.setText("¥" + totalMoney);
                        isWallet = 0;
                    } else {
                        //正常切换
                        wx_pay_iv.setSelected(true);
                        ali_pay_iv.setSelected(false);
                    }
                }

                break;
            case R.id.ali_rl:  //支付宝支付
                payWay = 2;
                // Mirrors the WeChat case with Alipay selected instead.
                if (yuemoney.compareTo(totalMoney) == -1) {
                    //余额比总金额小
                    wx_pay_iv.setSelected(false);
                    ali_pay_iv.setSelected(true);
                } else {
                    //余额比总金额大或相等，分两种情况, 1.正常切换，2.使用全部余额"被选中
                    if (AvailableMoney != null && totalMoney.compareTo(AvailableMoney) == 0) {
                        //使用全部余额
                        toast_rl.setVisibility(View.GONE);
                        wx_pay_iv.setSelected(false);
                        ali_pay_iv.setSelected(true);
                        yue_pay_iv.setSelected(false);
                        tv_money_balance.setText("¥0.00");
                        tv_money_surplus.setText("¥" + totalMoney);
                        isWallet = 0;
                    } else {
                        //正常切换
                        wx_pay_iv.setSelected(false);
                        ali_pay_iv.setSelected(true);
                    }
                }

                break;
            case R.id.balance_rl:
                // With a zero balance, or before the details have come, the tap does nothing.
                if (yuemoney.compareTo(BigDecimal.ZERO) != 0 && AvailableMoney != null) {
                    //余额不为0
                    if (yuemoney.compareTo(totalMoney) == -1) {
                        //余额比总金额小，分两种情况, 1.正常切换，2.使用全部余额"被选中
                        Log.e("----", totalMoney + "----" + AvailableMoney);
                        // Example: total 80, balance 50, available 80. The first tap sets isWallet
                        // 1 and shows ¥50 deducted with ¥30 remaining; the second tap restores
                        // ¥0.00 and ¥80.
                        if (totalMoney.compareTo(AvailableMoney) == 0) {
                            //使用全部余额
                            if (isWallet == 0) {
                                isWallet = 1;
                                yue_pay_iv.setSelected(true);
                                if (yuemoney.compareTo(totalMoney) == -1 || yuemoney.compareTo(totalMoney) == 0) {
                                    tv_money_balance.setText("¥" + yuemoney);
                                    tv_money_surplus.setText("¥" + totalMoney.subtract(yuemoney));
                                } else {
                                    tv_money_balance.setText("¥" + totalMoney);
                                    tv_money_surplus.setText("¥0.00");
                                }
                            } else {
                                tv_money_balance.setText("¥0.00");
                                tv_money_surplus.setText("¥" + totalMoney);
                                isWallet = 0;
                                yue_pay_iv.setSelected(false);
                            }
                        } else {
                            //正常切换
                            if (isWallet == 0) {
                                isWallet = 1;
                                yue_pay_iv.setSelected(true);
                                if (yuemoney.compareTo(AvailableMoney) == -1 || yuemoney.compareTo(AvailableMoney) == 0) {
                                    tv_money_balance.setText("¥" + yuemoney);
                                    tv_money_surplus.setText("¥" + totalMoney.subtract(yuemoney));
                                } else {
                                    tv_money_balance.setText("¥" + AvailableMoney);
                                    tv_money_surplus.setText("¥" + totalMoney.subtract(AvailableMoney));
                                }
                            } else {
                                tv_money_balance.setText("¥0.00");
                                tv_money_surplus.setText("¥" + totalMoney);
                                isWallet = 0;
                                yue_pay_iv.setSelected(false);
                            }
                        }
                    } else {
                        //余额比总金额大或相等，分两种情况, 1.正常切换，2.使用全部余额"被选中
                        if (totalMoney.compareTo(AvailableMoney) == 0) {
                            //使用全部余额
                            if (yuemoney.compareTo(totalMoney) == -1 || yuemoney.compareTo(totalMoney) == 0) {
                                tv_money_balance.setText("¥" + yuemoney);
                                tv_money_surplus.setText("¥" + totalMoney.subtract(yuemoney));
                            } else {
                                tv_money_balance.setText("¥" + totalMoney);
                                tv_money_surplus.setText("¥0.00");
                            }
                            payWay = 5;
                            isWallet = 1;
                            toast_rl.setVisibility(View.GONE);
                            wx_pay_iv.setSelected(false);
                            ali_pay_iv.setSelected(false);
                            yue_pay_iv.setSelected(true);
                        } else {
                            //正常切换
                            if (isWallet == 0) {
                                isWallet = 1;
                                yue_pay_iv.setSelected(true);
                                tv_money_balance.setText("¥" + AvailableMoney);
                                tv_money_surplus.setText("¥" + totalMoney.subtract(AvailableMoney));
                            } else {
                                tv_money_balance.setText("¥0.00");
                                tv_money_surplus.setText("¥" + totalMoney);
                                isWallet = 0;
                                yue_pay_iv.setSelected(false);
                            }
                        }
                    }
                }
                break;
            case R.id.tv_pay:  //支付
                // Sends DaiorderId rather than orderId. A partial balance keeps payWay at 1 or 2
                // with isWallet 1, while wallet-only sends payWay 5.
                toPay(uid, DaiorderId, isWallet + "", payWay + "", DaiType);
                break;
            default:
                break;
        }
        // Runs after every branch, including back after finish() has been called.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 微信支付
     *
     * @param timestamp 时间戳
     * @param sign      签名
     * @param prepayid  预支付交易会话标识
     * @param partnerId 商户号
     * @param appid     应用id
     * @param noncestr  随机字符串
     * @param packag    扩展字段
     */
    private void wxpay(String timestamp, String sign, String prepayid, String partnerId, String appid, String noncestr, String packag) {
        // The signing fields all come from the server reply in toPay; this method only copies them
        // into the request that EasyPay hands to WeChat.
        WXPay wxPay = WXPay.getInstance();

        WXPayInfoImpli wxPayInfoImpli = new WXPayInfoImpli();
        wxPayInfoImpli.setTimestamp(timestamp);
        wxPayInfoImpli.setSign(sign);
        wxPayInfoImpli.setPrepayId(prepayid);
        wxPayInfoImpli.setPartnerid(partnerId);
        wxPayInfoImpli.setAppid(appid);
        wxPayInfoImpli.setNonceStr(noncestr);
        wxPayInfoImpli.setPackageValue(packag);

        // Success and cancel both post EventPayToDzf and close the screen; eventPayToDzf in this
        // class also receives that event. A failure only logs, so the user stays here and can
        // choose again.
        EasyPay.pay(wxPay, DaiZhiFuXPayActivity.this, wxPayInfoImpli, new IPayCallback() {
            @Override
            public void success() {
                EventBus.getDefault().post(new EventPayToDzf(activityOn));
                finish();
            }

            @Override
            public void failed(int code, String message) {
                Log.e("debug00", "支付失败");
            }

            @Override
            public void cancel() {
                EventBus.getDefault().post(new EventPayToDzf(activityOn));
                finish();
            }
        });
    }

    /**
     * 支付宝支付
     */
    public void aliPay(String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new thread. The
        // result map then reaches the main thread through myHandler as an SDK_PAY_FLAG message.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(DaiZhiFuXPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Log.e("orderInfo b ", orderInfo);

                Message msg = myHandler.obtainMessage();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                myHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back finishes on key-down and consumes the event, so the default back handling never
        // runs for this screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void toPay(String uid, String orderId, String isWallet, String payType, String daiType) {
        // The loading dialog is dismissed in onNext, onCompleted and onError, so every outcome
        // hides it.
        loadingdialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("orderId", orderId);
        params.put("isWallet", isWallet);
        params.put("payType", payType);
        params.put("daitype", daiType);
        subscription = ApiManager.getInstence().getDailyService(this).
                DaiWalletCreateOrder(params)
                .subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<NewOrderToPayBean>() {
                    @Override
                    public void onCompleted() {
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        // Only HTTP errors have their body logged; other failures just hide the
                        // dialog and leave the screen unchanged.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e2) {
                                e2.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(NewOrderToPayBean payBean) {
                        Log.e("---------", new Gson().toJson(payBean.getWxmodel()));
                        loadingdialog.dismiss();
                        // "0000" routes on the payType string that was sent. "-10" shows the
                        // message and closes the screen. Any other code only shows the message.
                        if ("0000".equals(payBean.getCode())) {
                            if (payType.equals("1")) { //微信支付
                                wxpay(payBean.getWxmodel().getTimestamp(), payBean.getWxmodel().getSign(),
                                        payBean.getWxmodel().getPrepay_id(), payBean.getWxmodel().getMch_id(),
                                        payBean.getWxmodel().getAppid(), payBean.getWxmodel().getNonce_str(),
                                        payBean.getWxmodel().getPackageX());
                            } else if (payType.equals("2")) {  //支付宝支付
                                aliPay(payBean.getAlipay());
                            } else {  //钱包支付
                                EventBus.getDefault().post(new EventPayToDzf(activityOn));
                                finish();
                            }
                        } else if ("-10".equals(payBean.getCode())) {
                            ToastUtil.showToast(payBean.getMessage());
                            finish();
                        } else {
                            ToastUtil.showToast(payBean.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        isActivity = true;
        // Applies a successful result that MyHandler stored while the screen was not started; the
        // saved 9000 leads to the same post-and-finish as an immediate success.
        if (payResultCode == 9000) {
            EventBus.getDefault().post(new EventPayToDzf(activityOn));
            finish();
        }
    }

    /**
     * 接收充值消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventPayToRecharge o) {
        if (o == null) {
            return;
        }
        // Only recharge events whose status is this exact string reload the wallet; the others are
        // ignored.
        if (o.getStatus().equals("DaiZhiFuXPayActivity")) {
            getMyWalletDataS();
        }
    }

    /**
     * Reloads the balance after a recharge and resets the screen to Alipay with no balance
     * deducted. AvailableMoney is left as getData set it.
     */
    private void getMyWalletDataS() {
        loadingdialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);

        subscription = ApiManager.getInstence().getDailyService(this).
                getMyWalletData(params)
                .subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<MyWalletBean>() {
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
                            } catch (IOException e2) {
                                e2.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(MyWalletBean mWalletBean) {
                        loadingdialog.dismiss();
                        if ("0000".equals(mWalletBean.getCode())) {
                            String totalAccountMoney = mWalletBean.getData().getTotalAccountMoney() + "";
                            yuemoney = new BigDecimal(totalAccountMoney);
                            if (yuemoney.compareTo(BigDecimal.ZERO) == 0) {
                                yue_pay_iv.setVisibility(View.GONE);
                                ll_no_money.setVisibility(View.GONE);
                            } else {
                                ll_no_money.setVisibility(View.VISIBLE);
                                yue_pay_iv.setVisibility(View.VISIBLE);
                                tv_text1.setVisibility(View.VISIBLE);
                            }
                            // Shows the refreshed BigDecimal value, not the TotalAccountMoney
                            // extra from the Intent.
                            tv_wallet_balance.setText("钱包余额(¥" + yuemoney + ")");
                            payWay = 2;
                            isWallet = 0;
                            wx_pay_iv.setSelected(false);
                            ali_pay_iv.setSelected(true);
                            yue_pay_iv.setSelected(false);
                            tv_money_balance.setText("¥0.00");
                            tv_money_surplus.setText("¥" + totalMoney);
                            // The hint row appears whenever the new balance is below the total;
                            // this rule differs from getData, which also checks that
                            // AvailableMoney is not zero.
                            if (yuemoney.compareTo(totalMoney) == -1) {
                                toast_rl.setVisibility(View.VISIBLE);
                            } else {
                                toast_rl.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtil.showToast(mWalletBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Loads the charge details: proof photos, AvailableMoney and the itemised list. On "0000" with
     * a non-empty getData(), it reads element 0 of that list.
     */
    private void getData(String daiId, String oid, String daitype) {
        loadingdialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("daiId", daiId);
        params.put("oid", oid);
        params.put("daitype", daitype);
        Log.e("debug001111", "" + params);
        subscription = ApiManager.getInstence().getDailyService(this).
                getOrderDaiInfo(params)
                .subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<OrderDaiInfoBean>() {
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
                            } catch (IOException e2) {
                                e2.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(OrderDaiInfoBean daiInfoBean) {
                        Log.e("debug001111", new Gson().toJson(daiInfoBean));
                        loadingdialog.dismiss();
                        // Without code "0000" and at least one element, nothing on screen changes
                        // and AvailableMoney stays null, so balance taps keep being ignored.
                        if ("0000".equals(daiInfoBean.getCode()) && daiInfoBean.getData() != null && daiInfoBean.getData().size() != 0) {
                            if (daiInfoBean.getData().get(0).getSlrPhotos() == null || daiInfoBean.getData().get(0).getSlrPhotos().size() == 0) {
                                //凭证显示支付凭证/问题凭证
                                rl_pay_pz.setVisibility(View.GONE);
                            } else {
                                // getOssurl supplies the prefix that ImageLunBoActivity receives
                                // together with the photo entries.
                                prefix = daiInfoBean.getOssurl();
                                PayPhotoList.clear();
                                PayPhotoList.addAll(daiInfoBean.getData().get(0).getSlrPhotos());
                                rl_pay_pz.setVisibility(View.VISIBLE);
                                tv_pz_num.setText(daiInfoBean.getData().get(0).getSlrPhotos().size() + "个凭证");
                            }

                            String availableMoney = daiInfoBean.getData().get(0).getAvailableMoney();//可用余额

                            // A null or empty value is treated as "0", so new BigDecimal cannot
                            // fail on it and AvailableMoney is always set after this point.
                            if (availableMoney == null || availableMoney.equals("")) {
                                availableMoney = "0";
                            }

                            AvailableMoney = new BigDecimal(availableMoney);
                            // The hint row is shown only when the balance is below the total and
                            // neither AvailableMoney nor the balance is zero. Example: total 80,
                            // balance 50, available 30 shows it; available 0 hides it.
                            if (yuemoney.compareTo(totalMoney) == -1) {//余额比总金额小，得判断是否有可用余额
                                if (AvailableMoney.compareTo(BigDecimal.ZERO) == 0 || yuemoney.compareTo(BigDecimal.ZERO) == 0) {
                                    toast_rl.setVisibility(View.GONE);
                                } else {
                                    toast_rl.setVisibility(View.VISIBLE);
                                }
                            } else {
                                toast_rl.setVisibility(View.GONE);
                            }
                            // A zero AvailableMoney hides the balance icon even when the wallet
                            // itself holds money.
                            if (AvailableMoney.compareTo(BigDecimal.ZERO) == 0) {
                                yue_pay_iv.setVisibility(View.GONE);
                                ll_no_money.setVisibility(View.GONE);
                            } else {
                                yue_pay_iv.setVisibility(View.VISIBLE);
                                if (yuemoney.compareTo(BigDecimal.ZERO) == 0) {
                                    ll_no_money.setVisibility(View.GONE);
                                    tv_text1.setVisibility(View.GONE);
                                } else {
                                    ll_no_money.setVisibility(View.VISIBLE);
                                    tv_text1.setVisibility(View.VISIBLE);
                                }

                            }
                            dataBeans.clear();
                            if (daiInfoBean.getData() != null && daiInfoBean.getData().size() != 0) {
                                // Only the first element's Result2 list is shown; it is added into
                                // the list the adapter already holds.
                                dataBeans.addAll(daiInfoBean.getData().get(0).getResult2());
                                dialogOrderDzfMoneyAdapter.notifyDataSetChanged();
                            }
                            Log.e("debug001111", "" + dataBeans.size());
                        }
                    }
                });
    }

    /**
     * 支付完成消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventPayToDzf(EventPayToDzf payToDzfa) {
        // Any non-null EventPayToDzf closes the screen, including the ones this activity posts
        // itself; the activityOn value inside the event is not checked here.
        if (payToDzfa == null) {
            return;
        }
        finish();
    }

    //将状态栏图标和字体颜色设置为深色
    //android 6.0及以上
    @TargetApi(Build.VERSION_CODES.M)
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        // @TargetApi only silences the lint check. LIGHT_STATUS_BAR, which gives dark status
        // icons, takes effect from API 23. Both branches replace all earlier system UI flags.
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除订阅
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    CenterFullNoAnimationDialog centerFullNoAnimationDialog;

    Handler handlerView = new Handler();

    /**
     * After 2000 ms a message with what = 1 reaches mHandler, which shows the payment-result
     * dialog.
     */
    private void showDialog() {
        handlerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
            }
        }, 2000);
    }

    /**
     * Created as a field initializer during activity construction, so it binds to the main
     * thread's looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    centerFullNoAnimationDialog = AppUtils.showDialogCenterPayResult(DaiZhiFuXPayActivity.this);
                    centerFullNoAnimationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            //需要查询一下订单是否支付成功
                            getOrderPayStatus(orderId);
                        }
                    });
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Uses getDailyServiceCore rather than the service used by the other calls. Code 200 with
     * payStatus 1 posts EventPayToDzf and finishes; null data or any other status asks the user to
     * pay again; other codes show the server message.
     */
    private void getOrderPayStatus(String oid) {
        subscription = ApiManager.getInstence().getDailyServiceCore(DaiZhiFuXPayActivity.this).getOrderPayStatus(oid)
                .subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<OrderStatusBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e2) {
                                e2.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(OrderStatusBean orderBean) {
                        Log.e("debug00", new Gson().toJson(orderBean));
                        if (orderBean.getCode() == 200) {
                            if (orderBean.getData() == null) {
                                ToastUtil.showToast("支付失败，请重新支付");
                            } else {
                                if (orderBean.getData().getPayStatus() == 1) {
                                    EventBus.getDefault().post(new EventPayToDzf(activityOn));
                                    finish();
                                } else {
                                    ToastUtil.showToast("支付失败，请重新支付");
                                }
                            }

                        } else {
                            ToastUtil.showToast(orderBean.getMsg());
                        }

                    }
                });
    }

    //微信刷新广播，重新注册应用
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent arg1) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, arg1);
            api.registerApp(APP_ID);
        }
    };

    /**
     * Creates the shared api with signature checking on and registers the refresh receiver;
     * onCreate calls this before any payment path can use api.
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        String appId = APP_ID;
        api.registerApp(appId);
        registerReceiver(broadcastReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * Opens the release build of a WeChat mini program. The path passes orderId, uid, isWallet,
     * paysource, the app version name and the stored signToken as query parameters.
     */
    private void intentWxXcxPay(String orderId) {
        SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, APP_ID);
        String appVersionName = VersionUtil.getAppVersionName(this);
        String uid = preferences.getString("user_id", "");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = "pages/pay/pages/appWxPay/index?orderId=" + orderId + "&uid=" + uid + "&isWallet=" + isWallet + "&paysource=3" + "&appVersionCode=" + appVersionName + "&user_token=" + preferences.getString("signToken", "");                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        msgApi.sendReq(req);
    }

    /**
     * Holds the activity through a WeakReference and ignores messages when it has been cleared or
     * when what is not SDK_PAY_FLAG.
     */
    private class MyHandler extends Handler {
        private WeakReference<DaiZhiFuXPayActivity> mWeakReference;

        public MyHandler(DaiZhiFuXPayActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DaiZhiFuXPayActivity activity = mWeakReference.get();
            if (msg.what == SDK_PAY_FLAG && activity != null) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();

                Log.e("nyx ", "resultInfo  " + resultInfo);
                Log.e("nyx ", "resultStatus  " + resultStatus);
                // 9000代表支付成功，6001代表用户中途取消
                int payResultCode;
                // Maps Alipay's status strings to small internal codes. Only 0, from "9000"
                // (success), and 1, from "6001" (cancel), lead to any action below.
                switch (resultStatus) {
                    case "9000":
                        payResultCode = 0;
                        break;
                    case "4000":
                        payResultCode = 2;
                        break;
                    case "5000":
                        payResultCode = 4;
                        break;
                    case "6001":
                        payResultCode = 1;
                        break;
                    case "6002":
                        payResultCode = 5;
                        break;
                    case "6004":
                        payResultCode = 6;
                        break;
                    case "8000":
                        payResultCode = 3;
                        break;
                    default:
                        payResultCode = -1;
                        break;
                }

                switch (payResultCode) {
                    case 0:
                        // When the screen is not marked active, the success is saved as 9000 for
                        // onStart instead of finishing now.
                        if (isActivity) {
                            //支付成功
                            EventBus.getDefault().post(new EventPayToDzf(activityOn));
                            finish();
                        } else {
                            //页面不可见时保存结果，onStart时处理
                            DaiZhiFuXPayActivity.this.payResultCode = 9000;
                        }
                        break;
                    case 1:
                        // For a cancel that arrives after the activity is destroyed, 9000 is
                        // stored in the field and the method returns without posting anything.
                        if (activity.isDestroyed()) {
                            DaiZhiFuXPayActivity.this.payResultCode = 9000;
                            return;
                        }
                        //用户中途取消
                        EventBus.getDefault().post(new EventPayToDzf(activityOn));
                        finish();
                        break;
                    // All other statuses are only logged, so the screen stays open and the user
                    // can pay again.
                    default:
                        Log.e("payResult", "payResult  " + resultStatus);
                        break;
                }
            }
        }
    }

}
