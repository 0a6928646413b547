/*
 * Shows the details of one pass order, loaded by the order id this activity receives in its
 * intent, and lets the user pay, cancel, refund or buy the pass again. getData fetches the order,
 * fills the texts, switches the panels on the order status and, for an unpaid order, starts a
 * countdown that cancels the order when it runs out. Paying goes through a reusable dialog. The
 * WeChat path first asks the server for a channel and then calls either pay or the mini program.
 * The Alipay path calls pay directly, and pay picks the WeChat SDK, the mini program, the Alipay
 * SDK or a web page. The activity's fields carry state from one request to the next: orderNum,
 * goodsld and packetId are filled by getData, and orderIdNew names the order to reopen after a
 * successful payment. channelCode and isOrder tell onResume whether to ask the server for the
 * payment status after the user returns from an outside payment screen.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.alipay.PayResult;
import com.zentetec.mapleleaftrip.event.EventSxCardZx;
import com.zentetec.mapleleaftrip.model.CkOrderDetailBean;
import com.zentetec.mapleleaftrip.model.CreateCardOrderBean;
import com.zentetec.mapleleaftrip.model.JavaBean;
import com.zentetec.mapleleaftrip.model.JavaOrderStatusBean;
import com.zentetec.mapleleaftrip.model.PayCardBean;
import com.zentetec.mapleleaftrip.model.PayChanneBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.PayUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.VersionUtil;
import com.zentetec.mapleleaftrip.views.CarDetailsFxDialog;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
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
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PurchaseDetailActivity  extends BaseActivity {
    /**
     * Opaque title background. The scroll listener shows it as soon as the content scrolls down
     * and hides it again at the top, so the title starts over the transparent status bar.
     */
    @BindView(R.id.rl_bg_title)
    RelativeLayout rl_bg_title;
    /**
     * Gets top padding equal to the status bar height, because titleTrans lets the layout draw
     * under the status bar.
     */
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    /**
     * The two order-type images are swapped by getData to match the order status.
     */
    @BindView(R.id.iv_order_type_left)
    ImageView iv_order_type_left;
    @BindView(R.id.iv_order_type_right)
    ImageView iv_order_type_right;
    /**
     * Minutes part of the payment countdown. getTime writes it with at least two digits, padding
     * with a leading zero.
     */
    @BindView(R.id.tv_m)
    TextView tv_m;
    /**
     * Seconds part of the payment countdown, always written as two digits by getTime.
     */
    @BindView(R.id.tv_s)
    TextView tv_s;
    /**
     * Countdown and pay bar. getData makes it visible only when the order status is "1".
     */
    @BindView(R.id.ll_fk_dzf)
    LinearLayout ll_fk_dzf;
    /**
     * Re-buy button. It is shown for statuses 3, 4, 5, 6 and any other value, and the isBuyAgain
     * flag enables or greys it out.
     */
    @BindView(R.id.tv_zc_gm)
    TextView tv_zc_gm;
    /**
     * Pay-now entry. Its click opens the payment dialog for the currently loaded order.
     */
    @BindView(R.id.ll_lj_fk)
    LinearLayout ll_lj_fk;
    /**
     * The content stays in whatever state the layout gives it until the first successful detail
     * load makes it visible.
     */
    @BindView(R.id.sl_main)
    NestedScrollView sl_main;
    /**
     * Label for the pick-up/return type. It is hidden when that text is null or empty.
     */
    @BindView(R.id.tv_lab_1)
    TextView tv_lab_1;
    /**
     * Refund-tip label. It is hidden when that text is null or empty.
     */
    @BindView(R.id.tv_lab_2)
    TextView tv_lab_2;
    /**
     * Cancel button, which calls cancelOrder on the current orderId.
     */
    @BindView(R.id.tv_qx)
    TextView tv_qx;
    /**
     * Pass name, set from getPassName on every successful load.
     */
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_content_sm)
    TextView tv_content_sm;//服务领取说明文案
    @BindView(R.id.tv_content_2)
    TextView tv_content_2;//有效期的文案
    @BindView(R.id.tv_content_21)
    TextView tv_content_21;//节假日是否可用的文案
    @BindView(R.id.tv_content_31)
    TextView tv_content_31;//费用包含文案
    @BindView(R.id.tv_content_41)
    TextView tv_content_41;//取还车方式文案
    @BindView(R.id.tv_content_51)
    TextView tv_content_51;//预约提示文案
    @BindView(R.id.tv_date)
    TextView tv_date;//有效期的时间段
    /**
     * Shows the insurance name from the loaded order.
     */
    @BindView(R.id.tv_service)
    TextView tv_service;
    /**
     * Formatted order amount. The pay-now click reads this text back and passes it to the payment
     * dialog as the price to show.
     */
    @BindView(R.id.tv_minimum_price)
    TextView tv_minimum_price;
    /**
     * Receives only the first image of the pass background list, drawn with rounded corners.
     */
    @BindView(R.id.iv_image)
    ImageView iv_image;
    /**
     * Refund button, which calls refund with the order number from the last load.
     */
    @BindView(R.id.tv_tk)
    TextView tv_tk;
    @BindView(R.id.tv_zc_gm_1)
    TextView tv_zc_gm_1;
    /**
     * Sold count. It is hidden when the server sends exactly "0".
     */
    @BindView(R.id.tv_xq)
    TextView tv_xq;
    /**
     * Refund area, visible only for order status "2".
     */
    @BindView(R.id.ll_tk)
    LinearLayout ll_tk;
    @BindView(R.id.tv_lj_fk)
    TextView tv_lj_fk;
    /**
     * Status sentence under the header. It is hidden only for status "1".
     */
    @BindView(R.id.tv_order_text)
    TextView tv_order_text;
    /**
     * Tips block, visible only for order status "2".
     */
    @BindView(R.id.ll_wxts)
    LinearLayout ll_wxts;
    /**
     * Second re-buy entry. It shares the click handling of tv_zc_gm and is enabled or greyed out
     * by the same isBuyAgain flag.
     */
    @BindView(R.id.ll_zcgm_1)
    LinearLayout ll_zcgm_1;
    /**
     * Currency sign before the amount. It is shown and hidden together with tv_minimum_price.
     */
    @BindView(R.id.tv_qian)
    TextView tv_qian;
    /**
     * The "login_pref" store supplies user_id, city_sed and signToken for requests, intents and
     * the mini program path.
     */
    SharedPreferences loginPreferences;
    /**
     * Shown during the create, cancel, refund and detail requests. The pay, channel and status
     * queries run without it.
     */
    private Loadingdialog loadingdialog;
    /**
     * The pay button sets this to false and handlerView sets it back to true 1000 ms later.
     */
    private boolean status = true;   //是否能点击的状态
    /**
     * Created on the main thread in the field initializer, so the delayed reset of status runs on
     * the UI thread.
     */
    Handler handlerView = new Handler();
    /**
     * Id of the order last passed to pay or created by cardCreate. The WeChat and Alipay success
     * handlers reopen this activity with it.
     */
    private String orderIdNew;
    /**
     * Order id from the "id" intent extra. It is used for the detail load, cancel and the
     * payment-status query.
     */
    String orderId;
    /**
     * Order number taken from the last successful detail load. It stays null until that load
     * succeeds, and refund and pay-now use it.
     */
    String orderNum;
    /**
     * Goods id from the detail load, sent as goodsId by cardCreate.
     */
    String goodsld;
    /**
     * Packet id from the detail load, handed to SedSxzDetailActivity as "id" when the user buys
     * again.
     */
    String packetId;
    /**
     * Countdown for an unpaid order. It is cancelled after a successful cancel, when a payment is
     * detected and in onDestroy.
     */
    CountDownTimer timer;
    /**
     * 1 selects WeChat and any other value selects Alipay. payDialogShow resets it to 2 each time
     * the dialog is shown.
     */
    private int payWay = 2;
    /**
     * Channel of the last payment attempt. onResume checks it against a fixed list of codes to
     * decide whether to query the payment status.
     */
    String channelCode = "";
    /**
     * Created on the first payDialogShow and reused afterwards, so later calls only re-show it and
     * rebind its views.
     */
    CarDetailsFxDialog carDetailsFxDialogPay;
    /**
     * Instance created and registered in regToWx. The broadcast receiver registers it again when
     * WeChat asks for a refresh.
     */
    private IWXAPI api;
    /**
     * Carries the Alipay SDK result from the worker thread in aliPay back to the UI thread.
     */
    MyHandler myHandler;
    /**
     * Message.what value that MyHandler accepts as an Alipay result.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Used both to register with the WeChat SDK and to create the API that launches the mini
     * program.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * True while a payment may be pending and should be checked on return. Starting any payment
     * sets it, and the Alipay result handler or a single status query in onResume clears it.
     */
    boolean isOrder =  true;
    /**
     * Order matters here. The window must be set up and ButterKnife bound before any view is
     * touched. The handler, dialog and preferences must exist before any request or payment can
     * run. getData runs last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_detail);
        titleTrans();
        // Binding must come before the AppUtils typeface calls below, which dereference the bound
        // TextViews.
        ButterKnife.bind(this);
        AppUtils.setTexTypeface105(this,tv_qx);
        AppUtils.setTexTypeface105(this,tv_lj_fk);
        AppUtils.setTexTypeface85(this,tv_s);
        AppUtils.setTexTypeface85(this,tv_m);
        AppUtils.setTexTypeface105(this,tv_zc_gm);
        AppUtils.setTexTypeface105(this,tv_tk);
        AppUtils.setTexTypeface105(this,tv_zc_gm_1);
        AppUtils.setTexTypeface105(this,tv_name);
        // Registers the WeChat API and a broadcast receiver. onDestroy unregisters that receiver,
        // so the two calls must stay paired.
        regToWx();
        // Created here, on the main thread, so Alipay results are delivered to the UI thread.
        myHandler = new MyHandler(this);
        loadingdialog = new Loadingdialog(this,R.style.loading_dialog);
        loginPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        // If the extra is missing, orderId is null and getData passes null on to the detail
        // request.
        orderId = getIntent().getStringExtra("id");
        // Both title bars are pushed below the status bar, because titleTrans makes the layout
        // draw behind it.
        rl_title.setPadding(0,getStatusBarHeight(),0,0);
        rl_bg_title.setPadding(0,getStatusBarHeight(),0,0);

        // Any downward scroll, even 1 px, shows the opaque title background, and a scrollY of 0
        // hides it.
        sl_main.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if(scrollY > 0){
                rl_bg_title.setVisibility(View.VISIBLE);
            }else{
                rl_bg_title.setVisibility(View.GONE);
            }

        });

        // Loads the order after the views are bound and orderId has been read from the intent.
        getData();
    }

    /**
     * Both back controls close this activity without any confirmation.
     */
    @OnClick({R.id.iv_back, R.id.tv_back})
    public void back(View view) {
        finish();
    }

    /**
     * One handler serves the five bound views. The tracking call after the switch reports every
     * click, including ones that hit the default branch.
     */
    @OnClick({R.id.tv_qx, R.id.tv_zc_gm, R.id.tv_tk,R.id.ll_lj_fk, R.id.ll_zcgm_1})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both re-buy entries open the pass detail screen for packetId, with the saved city
            // name or an empty string.
            case R.id.tv_zc_gm://再次购买
            case R.id.ll_zcgm_1://再次购买
                Intent intent = new Intent(this, SedSxzDetailActivity.class);
                // If a SedSxzDetailActivity instance is already in the task, it is moved to the
                // front instead of a new one being created.
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("cityName",loginPreferences.getString("city_sed",""));
                intent.putExtra("id",packetId);
                startActivity(intent);
                break;
            case R.id.tv_qx://取消
                cancelOrder();
                break;
            case R.id.tv_tk://退款
                refund();
                break;
            case R.id.ll_lj_fk://立即付款
                // Uses the displayed amount text, orderNum and orderId from the last detail load.
                // Before a successful load, orderNum is still null.
                payDialogShow(tv_minimum_price.getText().toString(),orderNum,orderId);
                break;

            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * 创建订单
     */
    public void cardCreate(String price,String payPrice){
        // Creates a new order for goodsld with order type "3" and the given price. On code 200 it
        // opens the payment dialog with payPrice and the new order's number and id. goodsld comes
        // from getData, so a detail load must have succeeded first.
        loadingdialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", loginPreferences.getString("user_id", ""));
        map.put("orderType", "3");
        map.put("goodsId", goodsld);
        map.put("price", price);
        // The map is serialised with Gson and sent as a UTF-8 JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // The request runs on the IO scheduler, and its callbacks run on the main thread so they
        // can touch views and dialogs.
        ApiManager.getInstence().getDailyServiceCore(this).cardCreate(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CreateCardOrderBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The loading dialog is dismissed on both the error path and the success path.
                // Only an HTTP error has its error body logged.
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
            public void onNext(CreateCardOrderBean createCardOrderBean) {
                loadingdialog.dismiss();
                // The server signals success with code 200 in the body. Any other code is handled
                // as a failure even when the HTTP call itself succeeded.
                if(createCardOrderBean.getCode() == 200){
                    BurialPointUtils.fyCarPageView("0235",PurchaseDetailActivity.this);
                    payDialogShow(payPrice,createCardOrderBean.getData().getOrderNumber(),createCardOrderBean.getData().getOrderId());
                    // Recorded after the dialog is shown. pay overwrites it with the id it is
                    // given.
                    orderIdNew = createCardOrderBean.getData().getOrderId();
                }else{
                    // On failure an EventSxCardZx is posted on the default EventBus for any
                    // subscriber, and the server message is toasted.
                    EventBus.getDefault().post(new EventSxCardZx());
                    ToastUtil.showToast(createCardOrderBean.getMsg());
                }
            }
        });
    }

    /**
     * 弹出支付的dialog
     */
    private void payDialogShow(String prices,String orderNum,String orderId){
        // The dialog is created once and re-shown later. Every call rebinds all listeners, so the
        // last call's orderNum and orderId are the ones a pay click uses.
        if(carDetailsFxDialogPay == null){
            carDetailsFxDialogPay = new CarDetailsFxDialog(this,R.layout.dialog_card_pay, R.style.SelectChangeCarDialog);
            carDetailsFxDialogPay.show();
        }else if(!carDetailsFxDialogPay.isShowing()){
            carDetailsFxDialogPay.show();
        }
        // The views are looked up on every call. They are the same views when the dialog instance
        // is reused.
        RelativeLayout wx_rl = (RelativeLayout) carDetailsFxDialogPay.findViewById(R.id.wx_rl);
        RelativeLayout ali_rl = (RelativeLayout) carDetailsFxDialogPay.findViewById(R.id.ali_rl);
        ImageView wx_pay_iv = carDetailsFxDialogPay.findViewById(R.id.wx_pay_iv);
        ImageView ali_pay_iv = carDetailsFxDialogPay.findViewById(R.id.ali_pay_iv);
        TextView tv_money = carDetailsFxDialogPay.findViewById(R.id.tv_money);
        TextView tv_ok = carDetailsFxDialogPay.findViewById(R.id.tv_ok);
        LinearLayout ll_pay_btn = (LinearLayout) carDetailsFxDialogPay.findViewById(R.id.ll_pay_btn);

        // Each opening shows the new price and resets the choice to Alipay, whatever the user
        // picked last time.
        tv_money.setText(prices);
        payWay = 2;
        wx_pay_iv.setSelected(false);
        ali_pay_iv.setSelected(true);
        ((ImageView) carDetailsFxDialogPay.findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow asks for confirmation. Confirming opens a fresh detail screen for
                // this dialog's orderId and dismisses the dialog, while this activity stays in the
                // back stack.
                DialogUtil.showDialogPayEnd(PurchaseDetailActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PurchaseDetailActivity.this, PurchaseDetailActivity.class);
                        intent.putExtra("id",orderId);
                        startActivity(intent);
                        if(carDetailsFxDialogPay!= null){
                            carDetailsFxDialogPay.dismiss();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        wx_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting WeChat sets payWay to 1 and moves the selected state to the WeChat
                // icon.
                payWay = 1;
                wx_pay_iv.setSelected(true);
                ali_pay_iv.setSelected(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ali_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting Alipay sets payWay back to 2 and moves the selected state to the
                // Alipay icon.
                payWay = 2;
                wx_pay_iv.setSelected(false);
                ali_pay_iv.setSelected(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        AppUtils.setTexTypeface105(PurchaseDetailActivity.this,tv_ok);
        // The pay click maps payWay to a method name. Any value other than 1 becomes "alipay".
        ll_pay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while status is false, so at most one payment starts within
                // each 1000 ms window.
                if (status) {
                    status = false;// 防止连续点击
                    String paymentMethod = "";
                    if (payWay == 1) {
                        paymentMethod = "wechat";
                    } else {
                        paymentMethod = "alipay";
                    }
                    // WeChat asks the server for the channel first. Alipay calls pay directly and
                    // lets its reply choose the route.
                    if (paymentMethod.equals("wechat")) {
                        // Set before the query, so onResume checks the payment status if a channel
                        // from its list is recorded.
                        isOrder = true;
                        queryOnlinePayChannel("wechat",orderNum, orderId);
                    } else {
                        pay(orderNum, paymentMethod, orderId);
                    }


                    // The reset happens after one second whatever the request outcome, so a slow
                    // reply does not block the button, and a tap after one second can start a
                    // second request.
                    handlerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            status = true;
                        }
                    }, 1000);

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The dialog cannot be closed by the back key or an outside touch. The back arrow, with
        // its confirmation, is the way out.
        carDetailsFxDialogPay.setCancelable(false);
        carDetailsFxDialogPay.setCanceledOnTouchOutside(false);
        // Records the "0236" page view each time the dialog is shown.
        BurialPointUtils.fyCarPageView("0236",PurchaseDetailActivity.this);

    }

    /**
     * 二次支付时判断支付渠道
     *
     * @param type
     * @param orderNumber
     * @param orderId
     */
    private void queryOnlinePayChannel(String type, String orderNumber, String orderId) {
        Map<String, Object> map = new HashMap<>();
        // The query sends the scene "APP" and the chosen method. channelCode is updated from the
        // reply whenever a channel code is present, so onResume can later decide whether to check
        // the payment status.
        ApiManager.getInstence().getDailyServiceCore(this).queryOnlinePayChannel("APP", type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<PayChanneBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On a failed request the payment still goes ahead through pay, before the error
                // body is logged.
                pay(orderNumber, type, orderId);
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
            public void onNext(PayChanneBean payChanneBean) {
                if (payChanneBean.getCode() == 200) {
                    if (payChanneBean.getData() != null && payChanneBean.getData().getChannelCode() != null) {
                        // Stored before branching, so channelCode holds the routing channel even
                        // though pay may later replace it.
                        channelCode = payChanneBean.getData().getChannelCode();
                        // The "beijing_bank" and "hee" channels are paid through the WeChat mini
                        // program. Every other channel, a null channel, a reply code other than
                        // 200 and a failed request all fall back to the normal pay request.
                        if (payChanneBean.getData().getChannelCode().equals("beijing_bank") || payChanneBean.getData().getChannelCode().equals("hee")) {
                            intentWxXcxPay(orderNumber);
                        } else {
                            pay(orderNumber, type, orderId);
                        }
                    } else {
                        pay(orderNumber, type, orderId);
                        // Cleared when the reply has no channel, so onResume does not query the
                        // status for a previous attempt.
                        channelCode = "";
                    }
                } else {
                    // On a non-200 reply channelCode keeps whatever value the last attempt left.
                    pay(orderNumber, type, orderId);
                }
            }
        });
    }

    /**
     * 支付接口
     * @param orderNumber
     * @param paymentMethod
     * @param userId the id of the order being paid, which the success handlers reopen
     */
    public void pay(String orderNumber,String paymentMethod,String userId){
        // Recorded before the request so the success handlers reopen the order that was paid.
        orderIdNew = userId;
        Map<String, Object> map = new HashMap<>();
        // The body carries the user id, order number, scene "APP" and the payment method name.
        map.put("userId", loginPreferences.getString("user_id", ""));
        map.put("orderNumber", orderNumber);
        map.put("paymentScene", "APP");
        map.put("payMethodCode", paymentMethod);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // No loading dialog is shown here. Errors are only logged, and the pay button reopens
        // itself after one second.
        ApiManager.getInstence().getDailyServiceCore(this).pay(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<PayCardBean>() {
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
            public void onNext(PayCardBean payBean) {
                if(payBean.getCode() == 200){
                    // A 200 reply marks the payment as pending and replaces channelCode with the
                    // server's payChannel, which may be null.
                    isOrder = true;
                    String payChannel = payBean.getData().getPayChannel();
                    channelCode = payChannel;
                    // For WeChat, a null channel or "1" uses the native SDK with the server's
                    // signed fields. Any other channel hands off to the mini program.
                    if (paymentMethod.equals("wechat")) {
                        if (payChannel == null) {
                            wxpay(payBean.getData().getWaChatMiniProgramInfo().getTimeStamp(), payBean.getData().getWaChatMiniProgramInfo().getPaySign(),
                                    payBean.getData().getWaChatMiniProgramInfo().getPrepay_id(), payBean.getData().getWaChatMiniProgramInfo().getMch_id(),
                                    payBean.getData().getWaChatMiniProgramInfo().getAppId(), payBean.getData().getWaChatMiniProgramInfo().getNonceStr(),
                                    payBean.getData().getWaChatMiniProgramInfo().getPackageStr());

                        } else if (payChannel.equals("1")) {
                            wxpay(payBean.getData().getWaChatMiniProgramInfo().getTimeStamp(), payBean.getData().getWaChatMiniProgramInfo().getPaySign(),
                                    payBean.getData().getWaChatMiniProgramInfo().getPrepay_id(), payBean.getData().getWaChatMiniProgramInfo().getMch_id(),
                                    payBean.getData().getWaChatMiniProgramInfo().getAppId(), payBean.getData().getWaChatMiniProgramInfo().getNonceStr(),
                                    payBean.getData().getWaChatMiniProgramInfo().getPackageStr());
                        }
                        else {
                            intentWxXcxPay(orderNumber);
                        }

                    } else {
                        // For Alipay, a null channel or "1" uses the app SDK with the order
                        // string. "3" loads the returned value as a URL in PayWebActivity, and any
                        // other channel goes through PayUtil.payWebAliPay.
                        if (payChannel == null) {
                            aliPay(payBean.getData().getAlipay());
                        } else if (payChannel.equals("1")) {
                            aliPay(payBean.getData().getAlipay());
                        } else if (payChannel.equals("3")) {
                            // PayWebActivity receives the URL, type 0 and a title. The result is
                            // picked up in onResume only when channelCode is one of the codes it
                            // lists.
                            Intent intent = new Intent(PurchaseDetailActivity.this, PayWebActivity.class);
                            intent.putExtra("url", payBean.getData().getAlipay());
                            intent.putExtra("type", 0);
                            intent.putExtra("title", "支付中...");
                            startActivity(intent);
                        } else {
                            PayUtil.payWebAliPay(PurchaseDetailActivity.this, payBean.getData().getAlipay());
                        }
                    }
                }else{
                    // A non-200 reply shows the server message, and no payment screen opens.
                    ToastUtil.showToast(payBean.getMsg());
                }
            }
        });
    }


    /**
     * 开始微信支付
     *
     * @param timeStamp 时间戳
     * @param sign      签名
     * @param prepayId  预付款号
     * @param partnerId 商户号
     * @param appid
     * @param nonceStr  随机串
     * @param packageValue 扩展字段
     */
    private void wxpay(String timeStamp, String sign, String prepayId, String partnerId, String appid, String nonceStr, String packageValue) {

        // The seven server-signed values are copied into the payment info, and EasyPay launches
        // WeChat with it.
        WXPay wxPay = WXPay.getInstance();
        WXPayInfoImpli payInfo = new WXPayInfoImpli();
        payInfo.setTimestamp(timeStamp);
        payInfo.setSign(sign);
        payInfo.setPrepayId(prepayId);
        payInfo.setPartnerid(partnerId);
        payInfo.setAppid(appid);
        payInfo.setNonceStr(nonceStr);
        payInfo.setPackageValue(packageValue);
        //调起支付并以回调形式通告支付结果
        EasyPay.pay(wxPay, this, payInfo, new IPayCallback() {
            @Override
            public void success() {
                // On success this activity is replaced by a fresh one for orderIdNew, so the paid
                // order is shown after a reload.
                Log.e("debug00", "支付成功");
                Intent intent = new Intent(PurchaseDetailActivity.this, PurchaseDetailActivity.class);
                intent.putExtra("id",orderIdNew);
                startActivity(intent);
                finish();
            }

            @Override
            public void failed(int error_code, String s1) {
                // On failure the code and message are logged and a toast is shown. The payment
                // dialog stays open so the user can retry.
                Log.e("debug00", "支付失败---"+error_code+s1);
                ToastUtil.showToast("支付失败");
            }

            @Override
            public void cancel() {
                // A cancel is only logged. The dialog stays open and isOrder is not cleared.
                Log.e("debug00", "支付取消");
            }


        });
    }

    /**
     * Creates the WeChat API with signature checking on, registers the app id, and listens for
     * WeChat's refresh broadcast. The receiver must be unregistered in onDestroy.
     */
    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(PurchaseDetailActivity.this, APP_ID, true);

        // 将该app注册到微信
        api.registerApp(APP_ID);
        //注册BroadcastReceiver
        registerReceiver(broadcastReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

    }
    /**
     * 注册广播后要记得在onDestroy中取消注册
     * 通过广播将APP_ID注册到微信
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        // The receiver is a field initializer, so it exists before onCreate calls regToWx. Each
        // broadcast registers the app id again on the field api.
        @Override
        public void onReceive(Context context, Intent intent) {
            // Forwards the broadcast to Sensors Analytics for automatic tracking.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            api.registerApp(APP_ID);
        }
    };


    /**
     * 拉起微信小程序进行支付
     *
     * @param orderNum
     */
    private void intentWxXcxPay(String orderNum) {
        // Local preferences and a local API instance shadow the fields here. The API is created
        // without the signature flag.
        SharedPreferences loginPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID);
        String versionName = VersionUtil.getAppVersionName(this);
        String userId = loginPreferences.getString("user_id", "");
        Map<String, Object> map = new HashMap<>();
        map.put("orderNumber", orderNum);
        map.put("userId", userId);
        map.put("paymentScene", "APP");
        map.put("payMethodCode", "wechat");
        // The order number, user id, scene "APP" and method "wechat" are serialised to JSON for
        // the mini program.
        String object = new Gson().toJson(map);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        // The JSON text, user id, app version name and stored signToken are concatenated into the
        // page path's query as they are, with no further encoding.
        req.path = "pages/pay/pages/appWxPay/index?uid=" + userId + "&paysource=6&params=" +  object + "&appVersionCode=" + versionName + "&user_token=" + loginPreferences.getString("signToken", "");//拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // Opens the release build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        // The only result comes back when this activity resumes. onResume then queries the status
        // if channelCode is "beijing_bank" or "hee".
        api.sendReq(req);
    }

    /**
     * 支付宝支付
     * @param orderInfo
     */
    public void aliPay(String orderInfo){
        // PayTask.payV2 blocks until the Alipay flow ends. The runnable therefore runs on its own
        // thread, and its result map reaches the UI thread through myHandler with SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PurchaseDetailActivity.this);
                // The second argument asks the SDK to show its own loading indicator while it
                // works.
                Map<String, String> result = alipay.payV2(orderInfo,true);
                Log.e("orderInfo b ", orderInfo);
                Message msg = myHandler.obtainMessage();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                myHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        // Every call starts a new thread. The 1000 ms guard on the pay button is what limits
        // repeated calls.
        payThread.start();
    }

    /**
     * 取消订单
     */
    public void cancelOrder() {
        // Cancels the order in orderId. The user's button, the countdown finish and a zero
        // remaining time from the server all call it.
        loadingdialog.show();
        ApiManager.getInstence().getDailyServiceCore(this).cancelOrder(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<JavaBean>() {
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
            public void onNext(JavaBean javaBean) {
                loadingdialog.dismiss();
                if (javaBean.getCode() == 200) {
                        // The countdown is stopped before the reload. Otherwise an old timer could
                        // call cancelOrder again after the order is already closed.
                        if(timer != null){
                            timer.cancel();
                        }
                    // The reload redraws the screen for the new status the server now reports.
                    getData();
                }else{
                    ToastUtil.showToast(javaBean.getMessage());
                }
            }
        });
    }

    /**
     * 退款
     */
    public void refund(){
        // Requests a refund for orderNum, which getData fills. On code 200 the detail is reloaded
        // to show the new status.
        loadingdialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", loginPreferences.getString("user_id", ""));
        map.put("orderNumber", orderNum);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        ApiManager.getInstence().getDailyServiceCore(this).refund(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<JavaBean>() {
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
            public void onNext(JavaBean javaBean) {
                loadingdialog.dismiss();
                if(javaBean.getCode() == 200){
                    getData();
                }else{
                    ToastUtil.showToast(javaBean.getMessage());
                }
            }
        });
    }

    /**
     * 订单详情
     */
    public void getData() {
        // Loads the order for orderId and redraws the whole screen. It also stores goodsld,
        // packetId and orderNum, which cardCreate, re-buy, refund and pay-now depend on.
        loadingdialog.show();
        ApiManager.getInstence().getDailyServiceCore(this).getRidePassOrderDetail(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CkOrderDetailBean>() {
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
            public void onNext(CkOrderDetailBean ckOrderDetailBean) {
                loadingdialog.dismiss();
                if (ckOrderDetailBean.getCode() == 200) {
                    // The content becomes visible only once a 200 reply arrives. A failed first
                    // load leaves it in its layout state.
                    sl_main.setVisibility(View.VISIBLE);
                    goodsld = ckOrderDetailBean.getData().getPassGoodsId();
                    packetId = ckOrderDetailBean.getData().getPacketId();
                    orderNum = ckOrderDetailBean.getData().getOrderNumber();

                    tv_content_sm.setText(ckOrderDetailBean.getData().getBuyTip());
                    // The formatted amount is both displayed and read back by the pay-now click.
                    tv_minimum_price.setText(CommonUtils.formatMoney(ckOrderDetailBean.getData().getOrderAmount()));
                    tv_content_2.setText("·"+ckOrderDetailBean.getData().getUseTime());
                    // The holiday line reads the isIsLimitHoliday flag. True means not usable on
                    // holidays.
                    if (ckOrderDetailBean.getData().isIsLimitHoliday()){
                        tv_content_21.setText("·节假日不可用");
                    }else {
                        tv_content_21.setText("·节假日可用");
                    }
                    tv_content_41.setText(ckOrderDetailBean.getData().getTakeBackType());
                    tv_content_51.setText(ckOrderDetailBean.getData().getReserveTip());
                    tv_content_31.setText(ckOrderDetailBean.getData().getCostInclude());
                    tv_name.setText(ckOrderDetailBean.getData().getPassName());
                    // Exactly "0" hides the sold count. Any other value is shown after the "sold"
                    // prefix.
                    if(ckOrderDetailBean.getData().getSaleNum().equals("0")){
                        tv_xq.setVisibility(View.GONE);
                    }else{
                        tv_xq.setText("已售"+ckOrderDetailBean.getData().getSaleNum());
                        tv_xq.setVisibility(View.VISIBLE);

                    }
                    // Rental window shown as start, " - ", then end, using the server strings
                    // unchanged.
                    tv_date.setText(ckOrderDetailBean.getData().getRentStartTime() +" - "+ckOrderDetailBean.getData().getRentEndTime());
                    //保赔
                    tv_service.setText(""+ckOrderDetailBean.getData().getInsuranceName());
                    /**标签控制**/
                    if(ckOrderDetailBean.getData().getTakeBackType() == null || ckOrderDetailBean.getData().getTakeBackType().equals("")){
                        // A null or empty take-back type hides the first label. Otherwise it shows
                        // the same text used in the detail section.
                        tv_lab_1.setVisibility(View.GONE);
                    }else{
                        tv_lab_1.setVisibility(View.VISIBLE);
                        tv_lab_1.setText(ckOrderDetailBean.getData().getTakeBackType());
                    }
                    // The refund-tip label follows the same rule: null or empty hides it.
                    if(ckOrderDetailBean.getData().getRefundTip() == null || ckOrderDetailBean.getData().getRefundTip().equals("")){
                        tv_lab_2.setVisibility(View.GONE);
                    }else{
                        tv_lab_2.setVisibility(View.VISIBLE);
                        tv_lab_2.setText(ckOrderDetailBean.getData().getRefundTip());
                    }

                    /**商品图标控制**/

                    if (ckOrderDetailBean.getData().getPassBgImgList().size()>0){
                        // The corner radius is 10 dp converted to pixels. With density 3.0 that is
                        // 30 px. An empty image list skips loading and leaves the view as it was.
                        RequestOptions options = new RequestOptions();
                        options.transform(new RoundedCorners(dip2px(PurchaseDetailActivity.this, 10)));
                        options.placeholder(R.drawable.image_car_mr).error(R.drawable.image_car_mr);
                        Glide.with(PurchaseDetailActivity.this).load(ckOrderDetailBean.getData().getPassBgImgList().get(0)).apply(options).into(iv_image);
                    }

                    // A null status returns after the texts are filled but before the status
                    // panels and re-buy buttons are set, so those keep their previous state.
                    if(ckOrderDetailBean.getData().getOrderStatus() == null){
                        return;
                    }
                    /***订单状态控制
                     * 1待支付——倒计时
                     * 2待使用
                     * 3支付超时订单关闭
                     * 4、6退款
                     * 5及其他——订单结束
                     * **/
                    if(ckOrderDetailBean.getData().getOrderStatus().equals("1")){
                        // Unpaid: shows the amount and the countdown bar and hides the status
                        // text, re-buy, tips and refund views.
                        ll_fk_dzf.setVisibility(View.VISIBLE);
                        tv_qian.setVisibility(View.VISIBLE);
                        tv_minimum_price.setVisibility(View.VISIBLE);
                        iv_order_type_left.setImageResource(R.drawable.image_ck_order_left_1);
                        iv_order_type_right.setImageResource(R.drawable.image_ck_order_type_1);
                        tv_order_text.setVisibility(View.GONE);
                        tv_zc_gm.setVisibility(View.GONE);
                        ll_wxts.setVisibility(View.GONE);
                        ll_tk.setVisibility(View.GONE);
                        // Remaining payment time in seconds, taken from the server.
                        // startCountDownTime cancels the order at once if it is 0.
                        int leftTime = ckOrderDetailBean.getData().getRemainingPaymentTime();
                        //开始倒计时
                        startCountDownTime(leftTime);
                    }else if(ckOrderDetailBean.getData().getOrderStatus().equals("2")){
                        // Awaiting use: hides the amount and shows the usage window, the tips and
                        // the refund area.
                        tv_qian.setVisibility(View.GONE);
                        tv_minimum_price.setVisibility(View.GONE);
                        ll_fk_dzf.setVisibility(View.GONE);
                        iv_order_type_left.setImageResource(R.drawable.image_ck_order_left_4);
                        iv_order_type_right.setImageResource(R.drawable.image_ck_order_type_3);
                        tv_order_text.setVisibility(View.VISIBLE);
                        tv_order_text.setText("请在"+ckOrderDetailBean.getData().getRentStartTime()+" - "+ckOrderDetailBean.getData().getRentEndTime()+"间使用");
                        tv_zc_gm.setVisibility(View.GONE);
                        ll_wxts.setVisibility(View.VISIBLE);
                        ll_tk.setVisibility(View.VISIBLE);
                    }else if(ckOrderDetailBean.getData().getOrderStatus().equals("3")){
                        // Closed by payment timeout: shows the closing sentence and the re-buy
                        // button.
                        ll_fk_dzf.setVisibility(View.GONE);
                        tv_qian.setVisibility(View.GONE);
                        tv_minimum_price.setVisibility(View.GONE);
                        iv_order_type_left.setImageResource(R.drawable.image_ck_order_left_2);
                        iv_order_type_right.setImageResource(R.drawable.image_ck_order_type_2);
                        tv_order_text.setVisibility(View.VISIBLE);
                        tv_order_text.setText("支付超时订单关闭");
                        tv_zc_gm.setVisibility(View.VISIBLE);
                        ll_wxts.setVisibility(View.GONE);
                        ll_tk.setVisibility(View.GONE);
                    }else if(ckOrderDetailBean.getData().getOrderStatus().equals("4") || ckOrderDetailBean.getData().getOrderStatus().equals("6")){
                        // Both refund statuses share the same images and the refund-delay
                        // sentence.
                        ll_fk_dzf.setVisibility(View.GONE);
                        tv_qian.setVisibility(View.GONE);
                        tv_minimum_price.setVisibility(View.GONE);
                        tv_qian.setVisibility(View.GONE);
                        tv_minimum_price.setVisibility(View.GONE);
                        iv_order_type_left.setImageResource(R.drawable.image_ck_order_left_3);
                        iv_order_type_right.setImageResource(R.drawable.image_ck_order_type_5);
                        tv_order_text.setVisibility(View.VISIBLE);
                        tv_order_text.setText("退款将于 3-5天 内退回您的原支付账户");
                        tv_zc_gm.setVisibility(View.VISIBLE);
                        ll_wxts.setVisibility(View.GONE);
                        ll_tk.setVisibility(View.GONE);
                    }else if(ckOrderDetailBean.getData().getOrderStatus().equals("5")){
                        // Finished: shows the ended sentence and the re-buy button.
                        tv_qian.setVisibility(View.GONE);
                        tv_minimum_price.setVisibility(View.GONE);
                        ll_fk_dzf.setVisibility(View.GONE);
                        tv_qian.setVisibility(View.GONE);
                        tv_minimum_price.setVisibility(View.GONE);
                        iv_order_type_left.setImageResource(R.drawable.image_ck_order_left_4);
                        iv_order_type_right.setImageResource(R.drawable.image_ck_order_type_4);
                        tv_order_text.setVisibility(View.VISIBLE);
                        tv_order_text.setText("订单已结束");
                        tv_zc_gm.setVisibility(View.VISIBLE);
                        ll_wxts.setVisibility(View.GONE);
                        ll_tk.setVisibility(View.GONE);
                    } else{

                        // Any unlisted status is drawn exactly like status "5".
                        ll_fk_dzf.setVisibility(View.GONE);
                        tv_qian.setVisibility(View.GONE);
                        tv_minimum_price.setVisibility(View.GONE);
                        tv_qian.setVisibility(View.GONE);
                        tv_minimum_price.setVisibility(View.GONE);
                        iv_order_type_left.setImageResource(R.drawable.image_ck_order_left_4);
                        iv_order_type_right.setImageResource(R.drawable.image_ck_order_type_4);
                        tv_order_text.setVisibility(View.VISIBLE);
                        tv_order_text.setText("订单已结束");
                        tv_zc_gm.setVisibility(View.VISIBLE);
                        ll_wxts.setVisibility(View.GONE);
                        ll_tk.setVisibility(View.GONE);
                    }

                    // Runs for every non-null status, so the re-buy buttons are enabled or greyed
                    // out even while tv_zc_gm is hidden.
                    if(ckOrderDetailBean.getData().isBuyAgain()){
                        tv_zc_gm.setBackgroundResource(R.drawable.image_bg_an);
                        tv_zc_gm.setEnabled(true);
                        tv_zc_gm.setClickable(true);
                        ll_zcgm_1.setBackgroundResource(R.drawable.bg_order_dzf_right);
                        ll_zcgm_1.setEnabled(true);
                        ll_zcgm_1.setClickable(true);
                    }else{
                        tv_zc_gm.setBackgroundResource(R.drawable.bg_hui_an);
                        tv_zc_gm.setEnabled(false);
                        tv_zc_gm.setClickable(false);
                        ll_zcgm_1.setBackgroundResource(R.drawable.bg_order_dzf_right_hui);
                        ll_zcgm_1.setEnabled(false);
                        ll_zcgm_1.setClickable(false);
                    }
                }else{
                    // On a non-200 reply the server message is toasted and the screen keeps its
                    // previous content.
                    ToastUtil.showToast(ckOrderDetailBean.getMsg());
                }
            }
        });
    }



    /**
     * dp和px转换
     */
    public static int dip2px(Context c, float dpValue) {
        // Multiplies by the display density and adds 0.5 before truncating, which rounds to the
        // nearest pixel. For example, 10 dp × 2.75 = 27.5, plus 0.5 = 28, so 28 px.
        float scale = c.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取状态栏高度
     *
     * @return
     */
    private int getStatusBarHeight() {
        // Looks up the platform dimen "status_bar_height" by name and returns its size in pixels
        // for the title padding.
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Status height:" + height);
        return height;
    }

    /**
     * Makes the status bar transparent with content drawn behind it, and hides the action bar. It
     * is called before ButterKnife.bind because it only touches the window.
     */
    public void titleTrans() {
        // The window changes need API 21 or higher. Older versions keep the default status bar but
        // still get the padding from onCreate.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            // setStatusBarColor only has an effect while the window draws the system bar
            // backgrounds, so this flag must come before it.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        // Hidden on every version. The layout supplies its own title bars.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    /**
     * 开始倒计时
     *
     * @param time
     */
    private void startCountDownTime(long time) {
        // Seconds in, one tick per second. For example, 900 becomes a 900000 ms timer.
        Log.e("startCountDownTime", "" + time);
        // Zero remaining time cancels the order straight away and starts no timer.
        if (time == 0) {
            cancelOrder();
            return;
        }
        timer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the milliseconds. 899,400 ms becomes 899 s, which shows
                // as "14":"59".
                getTime(millisUntilFinished / 1000);
            }


            @Override
            public void onFinish() {
                // When the time runs out the order is cancelled, and that in turn reloads the
                // detail.
                cancelOrder();
                timer.cancel();
            }
        };
        timer.start();
    }

    // 将剩余秒数显示为 分:秒
    private void getTime(long time) {
        // Splits seconds into zero-padded minutes and seconds. 7 gives "00":"07", 45 gives
        // "00":"45", and 605 gives m = 10, s = 5, shown as "10":"05".
        if (time < 10) {
//            0到9秒
            tv_m.setText("00");
            tv_s.setText("0" + time);
        } else if (time < 60) {
//                10到59秒
            tv_m.setText("00");
            tv_s.setText("" + time);
        } else {
//            计算分钟数
            long m = time / 60;
//           剩余秒数
            long s = time - (m * 60);
            // Minutes are not capped at 59. 3725 seconds gives m = 62 and s = 5, shown as
            // "62":"05".
            if (m < 10) {
                if (s < 10) {
                    tv_m.setText("0" + m);
                    tv_s.setText("0" + s);
                } else {
                    tv_m.setText("0" + m);
                    tv_s.setText(s + "");
                }
            } else {
                if (s < 10) {
                    tv_m.setText(m + "");
                    tv_s.setText("0" + s);
                } else {
                    tv_m.setText(m + "");
                    tv_s.setText(s + "");
                }
            }
        }
    }


    /**
     * Created on the main thread in onCreate, so its messages, the Alipay results, are handled on
     * the UI thread.
     */
    private class MyHandler extends Handler {
        private WeakReference<PurchaseDetailActivity> mWeakReference;

        public MyHandler(PurchaseDetailActivity activity) {
            // Only a weak reference to the activity is kept. handleMessage checks it before
            // acting.
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PurchaseDetailActivity activity = mWeakReference.get();
            // A message is ignored unless it has what == SDK_PAY_FLAG and the activity is still
            // reachable.
            if (msg.what == SDK_PAY_FLAG && activity != null) {
                // The raw result map from payV2 is wrapped so its status and result strings can be
                // read.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                Log.e("nyx ", "resultInfo  " + resultInfo);
                Log.e("nyx ", "resultStatus  " + resultStatus);
                // 判断resultStatus 为9000则代表支付成功
                isOrder = false;
                // isOrder is cleared just before this switch, so onResume does not query the
                // status again. 9000 reopens the screen for orderIdNew, 6001 does nothing, and
                // every other code shows a failure toast.
                switch (resultStatus) {
                    case "9000": {//支付成功
                        // The activity is replaced by a fresh one for the order just paid, so its
                        // new status is loaded from the server.
                        Intent intent = new Intent(PurchaseDetailActivity.this, PurchaseDetailActivity.class);
                        intent.putExtra("id",orderIdNew);
                        startActivity(intent);
                        finish();
                        break;
                    }
                    case "6001": {//用户中途取消支付操作
                        break;
                    }
                    case "4000"://订单支付失败(原因一般是账户余额不足)
                    case "6004"://支付结果未知(有可能已经支付成功)，请查询商户订单列表中订单的支付状态
                    case "6002"://网络连接出错
                    case "5000"://重复请求
                    case "8000"://正在处理中
                    default: {
                        ToastUtil.showToast("支付失败");
                        Log.e("payResult","payResult  "+resultStatus);
                        break;
                    }
                }
            }
        }
    }

    /**
     * On the first resume after onCreate, isOrder is true but channelCode is still empty, so no
     * query runs. A query happens only after a payment whose channel is on the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(isOrder){
            //小程序、银行或网页支付返回页面后查询订单支付状态
            if (channelCode != null && (channelCode.equals("beijing_bank") || channelCode.equals("hee") || channelCode.equals("hee")
                    || channelCode.equals("2") || channelCode.equals("3"))) {
                // Runs at most once per payment attempt, because isOrder is cleared right after.
                getDataOrderStatus(loginPreferences.getString("user_id", ""));
                isOrder = false;
            }
        }
    }

    /**
     * 获取订单状态
     *
     * @param userId
     */
    private void getDataOrderStatus(String userId) {

        // Asks for the payment status of orderId, the order this screen shows, rather than
        // orderIdNew.
        ApiManager.getInstence().getDailyServiceCore(this).getFyOrderPayStatus(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JavaOrderStatusBean>() {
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
                    public void onNext(JavaOrderStatusBean javaBean) {

                        if (javaBean.getCode() == 200) {
                            // A data value of 1 or 0 is reported as a failed payment. Any other
                            // value is treated as paid.
                            if (javaBean.getData() == 1 || javaBean.getData() == 0) {
                                ToastUtil.showToast("支付失败");
                            } else {
                                //已经支付
                                if (carDetailsFxDialogPay != null && carDetailsFxDialogPay.isShowing()) {
                                    // After payment the dialog is closed and the countdown stopped
                                    // before the reload, so the timer cannot cancel the now-paid
                                    // order.
                                    carDetailsFxDialogPay.dismiss();
                                }
                                if(timer != null){
                                    timer.cancel();
                                }
                                getData();
                            }
                        }else {
                            ToastUtil.showToast(javaBean.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer keeps onFinish from calling cancelOrder after the screen is gone.
        // The receiver registered in regToWx is removed here.
        super.onDestroy();
        if(timer != null){
            timer.cancel();
        }
        unregisterReceiver(broadcastReceiver);
    }
}
