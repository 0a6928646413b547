/*
 * Shows one prepaid-card recharge order, chosen by the "id" intent extra, and lets the user pay
 * for it, refund it, or watch its payment deadline count down. onCreate reads the stored user id,
 * registers with WeChat and calls getData. getData's reply sets which panels and buttons show,
 * based on the recharge status, and may start a countdown that cancels the order when it runs out.
 * Paying runs payDialogShow, then queryOnlinePayChannel for WeChat or pay for Alipay. These hand
 * off to the WeChat SDK, a WeChat mini program, a web page or the Alipay SDK, and each route
 * returns to getData through a callback, MyHandler or onResume. Refunds run getRefundDetail, then
 * DialogTkShow, then refund, then getData again; the isOrder and channelCode fields carry state
 * between these steps.
 */
package com.zentetec.mapleleaftrip.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.JyCarListAdapter;
import com.zentetec.mapleleaftrip.alipay.PayResult;
import com.zentetec.mapleleaftrip.event.EventSxCard;
import com.zentetec.mapleleaftrip.model.CardDetailBean;
import com.zentetec.mapleleaftrip.model.CardOrderDetailBean;
import com.zentetec.mapleleaftrip.model.JavaBean;
import com.zentetec.mapleleaftrip.model.PayCardBean;
import com.zentetec.mapleleaftrip.model.PayChanneBean;
import com.zentetec.mapleleaftrip.model.RefundDetailBean;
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
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MapleCardOrderDetaileActivity extends BaseActivity {


    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.rl_bg_title)
    RelativeLayout rl_bg_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_back_1)
    ImageView iv_back_1;
    /**
     * Its scroll position drives setTopView. At the very top the opaque title background is
     * hidden; once the content scrolls, that background is shown.
     */
    @BindView(R.id.sl_main)
    NestedScrollView slMain;
    @BindView(R.id.tv_m)
    TextView tv_m;
    @BindView(R.id.tv_s)
    TextView tv_s;
    @BindView(R.id.tv_content_1)
    TextView tv_content_1;
    @BindView(R.id.tv_content_2)
    TextView tv_content_2;
    @BindView(R.id.tv_content_3)
    TextView tv_content_3;
    @BindView(R.id.tv_content_4)
    TextView tv_content_4;
    @BindView(R.id.tv_content_5)
    TextView tv_content_5;
    @BindView(R.id.tv_content_6)
    TextView tv_content_6;
    @BindView(R.id.tv_content_7)
    TextView tv_content_7;
    @BindView(R.id.tv_content_8)
    TextView tv_content_8;
    @BindView(R.id.tv_content_9)
    TextView tv_content_9;
    @BindView(R.id.tv_content_10)
    TextView tv_content_10;
    @BindView(R.id.tv_title_1)
    TextView tv_title_1;
    @BindView(R.id.tv_title_2)
    TextView tv_title_2;
    @BindView(R.id.tv_title_3)
    TextView tv_title_3;
    @BindView(R.id.tv_title_4)
    TextView tv_title_4;
    @BindView(R.id.tv_title_5)
    TextView tv_title_5;
    @BindView(R.id.tv_title_6)
    TextView tv_title_6;
    @BindView(R.id.tv_title_7)
    TextView tv_title_7;
    @BindView(R.id.tv_title_8)
    TextView tv_title_8;
    @BindView(R.id.tv_title_9)
    TextView tv_title_9;
    @BindView(R.id.tv_title_10)
    TextView tv_title_10;
    @BindView(R.id.tv_title_88)
    TextView tv_title_88;
    @BindView(R.id.tv_title_99)
    TextView tv_title_99;
    @BindView(R.id.tv_title_100)
    TextView tv_title_100;
    @BindView(R.id.tv_title_101)
    TextView tv_title_101;
    @BindView(R.id.tv_title_31)
    TextView tv_title_31;
    @BindView(R.id.tv_title_32)
    TextView tv_title_32;
    @BindView(R.id.tv_title_33)
    TextView tv_title_33;
    @BindView(R.id.tv_title_34)
    TextView tv_title_34;
    @BindView(R.id.tv_title_35)
    TextView tv_title_35;
    @BindView(R.id.tv_title_36)
    TextView tv_title_36;
    @BindView(R.id.tv_title_37)
    TextView tv_title_37;
    @BindView(R.id.tv_title_38)
    TextView tv_title_38;
    @BindView(R.id.tv_title_39)
    TextView tv_title_39;
    /**
     * Shows only the formatted principal. tv_money_all shows principal plus gift amount, summed in
     * getData.
     */
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_money_all)
    TextView tv_money_all;
    @BindView(R.id.tv_qian_top)
    TextView tv_qian_top;
    @BindView(R.id.tv_qian_b)
    TextView tv_qian_b;
    @BindView(R.id.tv_money_min)
    TextView tv_money_min;
    @BindView(R.id.tv_money_max)
    TextView tv_money_max;
    /**
     * Visible only while the order is WAIT_PAY or PAYMENT_IN_PROGRESS; a tap opens the payment
     * dialog.
     */
    @BindView(R.id.btn_commit)
    TextView btn_commit;
    /**
     * Visible only while the order is PAYED; a tap starts the refund flow by fetching the refund
     * detail.
     */
    @BindView(R.id.btn_commit_tk)
    TextView btn_commit_tk;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_order_date)
    TextView tv_order_date;
    @BindView(R.id.tv_order_phone)
    TextView tv_order_phone;
    @BindView(R.id.tv_order_money_cz)
    TextView tv_order_money_cz;
    @BindView(R.id.tv_order_money_zs)
    TextView tv_order_money_zs;
    @BindView(R.id.tv_order_date_zs)
    TextView tv_order_date_zs;
    /**
     * Refund amount and time block, made visible only by the REFUNDED branch of getData.
     */
    @BindView(R.id.ll_tk)
    LinearLayout ll_tk;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.iv_image_logo)
    ImageView iv_image_logo;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    /**
     * Visible for cancelled, refunded and unrecognised statuses. Only the REFUNDED branch sets its
     * text; the other branches leave whatever text it already holds.
     */
    @BindView(R.id.tv_text_ms)
    TextView tv_text_ms;
    /**
     * Shown for pending, paid and refunded orders; hidden for cancelled, used and unrecognised
     * ones.
     */
    @BindView(R.id.ll_je)
    LinearLayout ll_je;
    @BindView(R.id.ll_m1)
    LinearLayout ll_m1;
    /**
     * Shown only for the two pending statuses, WAIT_PAY and PAYMENT_IN_PROGRESS.
     */
    @BindView(R.id.ll_m2)
    LinearLayout ll_m2;
    @BindView(R.id.tv_ms)
    TextView tv_ms;
    @BindView(R.id.tv_cz_bz)
    TextView tv_cz_bz;
    @BindView(R.id.ll_car_jy)
    LinearLayout ll_car_jy;
    @BindView(R.id.ll_fw_ky)
    LinearLayout ll_fw_ky;
    @BindView(R.id.tv_tk_date)
    TextView tv_tk_date;
    @BindView(R.id.tv_tk_money)
    TextView tv_tk_money;


    /**
     * Click guard for the pay button. It goes false when a payment starts and returns to true one
     * second later through handlerView.
     */
    private boolean status = true;
    /**
     * Created at most once for the life of the activity, because getData starts a countdown only
     * while this is null. Later refreshes therefore keep the first deadline. The PAYED branch and
     * onDestroy cancel it.
     */
    CountDownTimer timer;
    /**
     * Each request overwrites it, so it holds only the most recent subscription.
     */
    private Subscription subscription;
    /**
     * The last reply that had code 200, or null before one arrives. The click handlers in init and
     * the refund call read it, so they rely on getData having succeeded first.
     */
    CardOrderDetailBean cardOrderDetailBeans;
    /**
     * The three dialogs are built on first use and then reused. Each show call binds their views
     * and listeners again.
     */
    CarDetailsFxDialog carDetailsFxDialog;
    CarDetailsFxDialog carDetailsTkDialog;
    CarDetailsFxDialog carDetailsFxDialogPay;
    /**
     * Shown while a refund request is in flight and dismissed on both success and error.
     */
    Loadingdialog loadingdialog;
    /**
     * Read from the "login_pref" preferences in onCreate; it is an empty string when no "user_id"
     * is stored.
     */
    String uid;
    /**
     * Order id from the launching intent. getData sends it as fyCardOrderId, and the countdown
     * passes it to cancelOrderCallBack.
     */
    private String id;
    /**
     * True once a payment has been launched. It makes the next successful getData show a failure
     * toast if the order is still pending, or close the pay dialog and post events if it is paid.
     * It also makes onResume refresh for some channels. Every successful getData reply resets it
     * to false.
     */
    private boolean isOrder;
    SharedPreferences loginPreferences;
    /**
     * Main-thread handler, used only to re-enable the pay button one second after a tap.
     */
    Handler handlerView = new Handler();
    /**
     * 1 selects WeChat and 2 selects Alipay. It starts at 2, and each time the pay dialog opens it
     * is reset to 2.
     */
    private int payWay = 2;
    /**
     * The what code for the message that carries the Alipay result from the payment thread to
     * MyHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Used both when creating the IWXAPI instances and when registering the app with WeChat.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Created in regToWx; the broadcast receiver below uses it to register again.
     */
    private IWXAPI api;
    /**
     * Registered in regToWx for the WeChat refresh action and unregistered in onDestroy, so the
     * two calls must stay paired. On each broadcast it registers APP_ID with WeChat again.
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
     * Created in onCreate. aliPay's background thread posts to it, so it must exist before any
     * Alipay payment starts.
     */
    MyHandler myHandler;

    /**
     * Built on the main thread in onCreate with the no-argument Handler constructor, so
     * handleMessage runs on that thread's looper and can update views.
     */
    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {
        //持有弱引用WeakReference，GC回收时会被回收掉。
        private WeakReference<MapleCardOrderDetaileActivity> mWeakReference;

        /**
         * Holds the activity only weakly, so a pending payment message does not keep a finished
         * activity in memory. If the activity is gone, the message is dropped.
         */
        public MyHandler(MapleCardOrderDetaileActivity activity) {
            mWeakReference = new WeakReference<MapleCardOrderDetaileActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MapleCardOrderDetaileActivity activity = mWeakReference.get();
            if (activity != null) {
                switch (msg.what) { //主要根据不同的handler来分别处理
                    case SDK_PAY_FLAG: {
                        // msg.obj is the Map that PayTask.payV2 returned in aliPay; PayResult
                        // reads the result text and the status out of it.
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        String resultInfo = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        Log.e("nyx ", "resultInfo  " + resultInfo);
                        Log.e("nyx ", "resultStatus  " + resultStatus);
                        // 判断resultStatus 为9000则代表支付成功

                        int payResultCode = -1;
                        // Turns the SDK status string into a local code. Any status not listed
                        // stays at -1.
                        switch (resultStatus) {
                            case "9000":
                                payResultCode = 0;
                                break;
                            case "8000":
                                payResultCode = 3;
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
                            default:
                                break;
                        }

                        // Only code 0, from status "9000", reloads the order. Every other code,
                        // including -1, shows the same failure toast, and only the default branch
                        // also logs the raw status.
                        switch (payResultCode) {
                            case 0:
                                // pay's reply has already set isOrder to true, so the reload's
                                // PAYED branch closes the pay dialog and posts EventSxCard.
                                getData(uid);

                                break;
                            case 1:
                                ToastUtil.showToast("支付失败");
                                break;
                            default:
                                ToastUtil.showToast("支付失败");
                                Log.e("payResult", "payResult  " + resultStatus);
                                break;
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
     * Payment channel from the last queryOnlinePayChannel or pay reply; it starts as an empty
     * string. onResume compares it against a fixed list to decide whether to reload after a
     * payment.
     */
    String channelCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maple_card_order_detaile);
        // Must come before init, because init sets listeners and typefaces on the bound views.
        ButterKnife.bind(this);
        titleTrans();
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        // Both title bars get a top padding equal to the status-bar height. titleTrans lays
        // content under the status bar, so without this padding the bars would sit beneath it.
        rl_title.setPadding(0, getStatusBarHeight(), 0, 0);
        rl_bg_title.setPadding(0, getStatusBarHeight(), 0, 0);
        init();
        // Creates the WeChat API object that the refresh receiver later uses; it also registers
        // that receiver, which onDestroy unregisters.
        regToWx();
         myHandler = new  MyHandler(this);
        loginPreferences = this.getSharedPreferences("login_pref", MODE_PRIVATE);
        uid = loginPreferences.getString("user_id", "");
        // uid and id must both be set before this first load; init has already read id.
        getData(uid);

    }

    /**
     * On Lollipop and later, lets the layout draw under a transparent status bar. The action bar
     * is hidden on every version.
     */
    public void titleTrans() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Clears the translucent flags and adds FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, because the
            // platform applies setStatusBarColor only with that flag set and translucent status
            // turned off.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //设置系统UI元素的可见性
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    /**
     * Looks up the platform's "status_bar_height" dimension by name at run time and returns its
     * size in pixels.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        result = getResources().getDimensionPixelSize(resourceId);
        Log.v("dbw", "Status height:" + result);
        return result;
    }

    private void init() {
        // Read here, before onCreate calls getData, which sends this id.
        id = getIntent().getStringExtra("id");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        iv_back_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        slMain.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // A scrollY of 0 or less counts as "at top". Any other value, even 1 pixel,
                // switches to the opaque title bar.
                if (scrollY <= 0) {
                    setTopView(true);
                } else {
                    setTopView(false);
                }
            }
        });

        // Applies the app's typefaces through AppUtils. Each view keeps the variant assigned to it
        // here.
        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, tv_m);
        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, tv_s);
        AppUtils.setTexTypeface55(MapleCardOrderDetaileActivity.this, tv_content_1);
        AppUtils.setTexTypeface55(MapleCardOrderDetaileActivity.this, tv_content_2);
        AppUtils.setTexTypeface55(MapleCardOrderDetaileActivity.this, tv_content_3);
        AppUtils.setTexTypeface55(MapleCardOrderDetaileActivity.this, tv_content_4);
        AppUtils.setTexTypeface55(MapleCardOrderDetaileActivity.this, tv_content_5);
        AppUtils.setTexTypeface55(MapleCardOrderDetaileActivity.this, tv_content_6);
        AppUtils.setTexTypeface55(MapleCardOrderDetaileActivity.this, tv_content_7);
        AppUtils.setTexTypeface55(MapleCardOrderDetaileActivity.this, tv_content_8);
        AppUtils.setTexTypeface55(MapleCardOrderDetaileActivity.this, tv_content_9);
        AppUtils.setTexTypeface55(MapleCardOrderDetaileActivity.this, tv_content_10);
        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, tv_title_1);
        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, tv_title_2);
        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, tv_title_3);
        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, tv_title_4);
        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, tv_title_5);
        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, tv_title_6);
        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, tv_title_7);
        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, tv_title_8);
        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, tv_title_9);
        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, tv_title_10);

        AppUtils.setTexTypeface85(MapleCardOrderDetaileActivity.this, tv_title_88);
        AppUtils.setTexTypeface85(MapleCardOrderDetaileActivity.this, tv_title_99);
        AppUtils.setTexTypeface85(MapleCardOrderDetaileActivity.this, tv_title_100);
        AppUtils.setTexTypeface85(MapleCardOrderDetaileActivity.this, tv_title_101);

        AppUtils.setTexTypeface55(MapleCardOrderDetaileActivity.this, tv_title_31);
        AppUtils.setTexTypeface55(MapleCardOrderDetaileActivity.this, tv_title_31);
        AppUtils.setTexTypeface55(MapleCardOrderDetaileActivity.this, tv_title_32);
        AppUtils.setTexTypeface55(MapleCardOrderDetaileActivity.this, tv_title_33);
        AppUtils.setTexTypeface55(MapleCardOrderDetaileActivity.this, tv_title_34);
        AppUtils.setTexTypeface55(MapleCardOrderDetaileActivity.this, tv_title_35);
        AppUtils.setTexTypeface55(MapleCardOrderDetaileActivity.this, tv_title_36);
        AppUtils.setTexTypeface55(MapleCardOrderDetaileActivity.this, tv_title_37);
        AppUtils.setTexTypeface55(MapleCardOrderDetaileActivity.this, tv_title_38);
        AppUtils.setTexTypeface55(MapleCardOrderDetaileActivity.this, tv_title_39);

        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, tv_order_number);
        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, tv_order_date);
        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, tv_order_phone);

        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, tv_phone);

        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, tv_order_money_cz);
        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, tv_order_money_zs);
        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, tv_order_date_zs);
        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, tv_tk_date);
        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, tv_tk_money);

        AppUtils.setTexTypeface105(MapleCardOrderDetaileActivity.this, tv_money);
        AppUtils.setTexTypeface85(MapleCardOrderDetaileActivity.this, tv_qian_top);
        AppUtils.setTexTypeface85(MapleCardOrderDetaileActivity.this, tv_qian_b);

        AppUtils.setTexTypeface105(MapleCardOrderDetaileActivity.this, tv_money_all);

        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, tv_money_min);
        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, tv_money_max);

        AppUtils.setTexTypeface55(MapleCardOrderDetaileActivity.this, tv_cz_bz);

        AppUtils.setTexTypeface105(MapleCardOrderDetaileActivity.this, btn_commit);
        AppUtils.setTexTypeface105(MapleCardOrderDetaileActivity.this, btn_commit_tk);


        // Relies on cardOrderDetailBeans from a successful getData. The dialog opens only when the
        // product list is non-empty.
        ll_car_jy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cardOrderDetailBeans.getData().getRestrictedProducts() != null && cardOrderDetailBeans.getData().getRestrictedProducts().size() != 0) {

                    String text = "";
                    if (cardOrderDetailBeans.getData().getRestrictedProducts().size() > 0) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < cardOrderDetailBeans.getData().getRestrictedProducts().size(); i++) {
                            // Puts a comma before every name except the first, so names "A", "B"
                            // and "C" give "A,B,C".
                            if (stringBuilder.length() > 0) {
                                stringBuilder.append(",");
                            }
                            stringBuilder.append(cardOrderDetailBeans.getData().getRestrictedProducts().get(i).getResName());
                        }
                        text = stringBuilder.toString();


                    }
                    DialogShow(1, text, new CardDetailBean.DataBean().getRestrictedProducts());
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Opens the shared rules dialog in its type-2 layout with the available-range text. Like
        // the handler above, it reads the loaded order.
        ll_fw_ky.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogShow(2, cardOrderDetailBeans.getData().getAvailableRange(), new CardDetailBean.DataBean().getRestrictedProducts());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The principal amount string is passed through unchanged and shown as the sum to
                // pay. The order number and id are captured for the pay listeners.
                payDialogShow(cardOrderDetailBeans.getData().getPrincipalAmount(), cardOrderDetailBeans.getData().getFyCardOrderNumber(), cardOrderDetailBeans.getData().getFyCardOrderId());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Fetches the refund breakdown first; the refund dialog appears only if that request
        // returns code 200.
        btn_commit_tk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRefundDetail(cardOrderDetailBeans.getData().getFyCardAccountDetailId());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * Builds the dialog on first use and shows it if it is hidden. It then looks up its views
     * again and replaces their listeners on every call, so repeated opens do not stack handlers.
     */
    private void DialogTkShow(RefundDetailBean.DataBean data) {
        if (carDetailsTkDialog == null) {
            carDetailsTkDialog = new CarDetailsFxDialog(this, R.layout.dialog_card_order_tk_main, R.style.SelectChangeCarDialog);
            carDetailsTkDialog.show();
        } else {
            if (!carDetailsTkDialog.isShowing()) {
                carDetailsTkDialog.show();
            }
        }
        // These lookups run after show(), since the dialog's views exist only once it has been
        // shown.
        TextView btn_commit = carDetailsTkDialog.findViewById(R.id.btn_commit);
        TextView tv_money = carDetailsTkDialog.findViewById(R.id.tv_money);
        TextView tv_money_cz = carDetailsTkDialog.findViewById(R.id.tv_money_cz);
        TextView tv_money_zs = carDetailsTkDialog.findViewById(R.id.tv_money_zs);
        TextView tv_money_cz_1 = carDetailsTkDialog.findViewById(R.id.tv_money_cz_1);
        TextView tv_money_zs_1 = carDetailsTkDialog.findViewById(R.id.tv_money_zs_1);
        TextView tv_money_zs_xf = carDetailsTkDialog.findViewById(R.id.tv_money_zs_xf);
        TextView tv_t1 = carDetailsTkDialog.findViewById(R.id.tv_t1);
        TextView tv_t2 = carDetailsTkDialog.findViewById(R.id.tv_t2);
        TextView tv_t3 = carDetailsTkDialog.findViewById(R.id.tv_t3);
        TextView tv_t4 = carDetailsTkDialog.findViewById(R.id.tv_t4);
        TextView tv_t5 = carDetailsTkDialog.findViewById(R.id.tv_t5);
        TextView tv_t6 = carDetailsTkDialog.findViewById(R.id.tv_t6);
        TextView tv_t7 = carDetailsTkDialog.findViewById(R.id.tv_t7);
        TextView tv_t8 = carDetailsTkDialog.findViewById(R.id.tv_t8);
        TextView tv_t9 = carDetailsTkDialog.findViewById(R.id.tv_t9);
        TextView tv_t10 = carDetailsTkDialog.findViewById(R.id.tv_t10);
        TextView tv_t11 = carDetailsTkDialog.findViewById(R.id.tv_t11);
        TextView t_12 = carDetailsTkDialog.findViewById(R.id.t_12);


        // Amounts are shown as "¥" plus the raw server string, without the CommonUtils.formatMoney
        // step used on the main screen.
        tv_money.setText("¥" + data.getRefundableAmount());
        tv_money_cz.setText("¥" + data.getPrincipalAmount());
        tv_money_zs.setText("¥" + data.getGiftsAmount());
        tv_money_cz_1.setText("¥" + data.getRemainingPrincipalAmount());
        tv_money_zs_1.setText("¥" + data.getRemainingGiftsAmount());
        tv_money_zs_xf.setText("¥" + data.getGiftsAmountExpenditure());

        ImageView iv_back = carDetailsTkDialog.findViewById(R.id.iv_back);
        // The back icon only closes the dialog. Touching outside it or pressing back also closes
        // it, because of the flags set at the end.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carDetailsTkDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        AppUtils.setTexTypeface55(MapleCardOrderDetaileActivity.this, tv_t1);
        AppUtils.setTexTypeface55(MapleCardOrderDetaileActivity.this, tv_t2);
        AppUtils.setTexTypeface55(MapleCardOrderDetaileActivity.this, tv_t3);
        AppUtils.setTexTypeface55(MapleCardOrderDetaileActivity.this, tv_t6);
        AppUtils.setTexTypeface55(MapleCardOrderDetaileActivity.this, tv_t9);
        AppUtils.setTexTypeface55(MapleCardOrderDetaileActivity.this, tv_t10);

        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, tv_money_cz);
        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, tv_money_zs);
        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, tv_money_cz_1);
        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, tv_money_zs_1);
        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, tv_money_zs_xf);


        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, tv_t4);
        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, tv_t5);
        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, tv_t8);
        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, tv_t7);
        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, t_12);
        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, tv_t11);

        AppUtils.setTexTypeface105(MapleCardOrderDetaileActivity.this, btn_commit);
        AppUtils.setTexTypeface105(MapleCardOrderDetaileActivity.this, tv_money);


        // Confirming sends the refund for the loaded order number with the uid read in onCreate.
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refund(uid);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        carDetailsTkDialog.setCancelable(true);
        carDetailsTkDialog.setCanceledOnTouchOutside(true);
        // Sends a page-view event with this screen code each time the refund dialog opens.
        BurialPointUtils.fyCarPageView("0237", this);
    }

    /**
     * One dialog serves two views. Type 1 shows ll_1 and any other type shows ll_2. In both, fw
     * goes into tv_fw inside the visible scroll area, and the product list stays hidden.
     */
    private void DialogShow(int type, String fw, List<CardDetailBean.DataBean.RestrictedProductsBean> restrictedProducts) {
        // Shown before its views are looked up, as in DialogTkShow, because the views exist only
        // once the dialog has been shown.
        if (carDetailsFxDialog == null) {
            carDetailsFxDialog = new CarDetailsFxDialog(this, R.layout.dialog_car_gz_tc, R.style.SelectChangeCarDialog);
            carDetailsFxDialog.show();
        } else {
            if (!carDetailsFxDialog.isShowing()) {
                carDetailsFxDialog.show();
            }
        }
        ScrollView sl_fw = carDetailsFxDialog.findViewById(R.id.sl_fw);
        RelativeLayout rl_main = carDetailsFxDialog.findViewById(R.id.rl_main);
        TextView tv_t1 = carDetailsFxDialog.findViewById(R.id.tv_t1);
        TextView tv_t2 = carDetailsFxDialog.findViewById(R.id.tv_t2);
        LinearLayout ll_1 = carDetailsFxDialog.findViewById(R.id.ll_1);
        LinearLayout ll_2 = carDetailsFxDialog.findViewById(R.id.ll_2);
        RecyclerView rl_list = carDetailsFxDialog.findViewById(R.id.rl_list);
        TextView tv_fw = carDetailsFxDialog.findViewById(R.id.tv_fw);
        ImageView iv_back = carDetailsFxDialog.findViewById(R.id.iv_back);


        // A new adapter and layout manager are attached on every call, replacing the previous ones
        // on the reused RecyclerView.
        JyCarListAdapter mAdapter = new JyCarListAdapter(this, restrictedProducts);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MapleCardOrderDetaileActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_list.setLayoutManager(linearLayoutManager);
        rl_list.setAdapter(mAdapter);

        tv_fw.setText(fw);
        if (type == 1) {
            rl_list.setVisibility(View.GONE);
            ll_1.setVisibility(View.VISIBLE);
            ll_2.setVisibility(View.GONE);
            sl_fw.setVisibility(View.VISIBLE);

        } else {
            rl_list.setVisibility(View.GONE);
            ll_1.setVisibility(View.GONE);
            ll_2.setVisibility(View.VISIBLE);
            sl_fw.setVisibility(View.VISIBLE);

        }


        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carDetailsFxDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // A tap on rl_main also closes the dialog, the same as the back icon.
        rl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carDetailsFxDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, tv_t1);
        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, tv_t2);
        AppUtils.setTexTypeface65(MapleCardOrderDetaileActivity.this, tv_fw);
        carDetailsFxDialog.setCancelable(true);
        carDetailsFxDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * b is true when the scroll view is at the top. Both branches replace the whole system UI
     * visibility, so the LAYOUT_STABLE flag set in titleTrans is dropped after the first scroll
     * event.
     */
    public void setTopView(boolean b) {
        if (b) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Without SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, the status-bar icons stay light over
                // the page content while the title background is hidden.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);

            }
            rl_bg_title.setVisibility(View.GONE);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Adds SYSTEM_UI_FLAG_LIGHT_STATUS_BAR so the status-bar icons turn dark over the
                // now visible title background.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            rl_bg_title.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Posts {"userId": uid, "fyCardOrderId": id} on the IO thread and handles the reply on the
     * main thread. A 200 reply redraws the whole screen, another code shows the server message,
     * and a failed request is only logged, leaving the screen as it was.
     */
    private void getData(String uid) {
        Map<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("userId",uid);
        paramsMap.put("fyCardOrderId",id);
        // The JSON map is serialised with Gson and sent as a UTF-8 application/json body through
        // okhttp3's RequestBody.create(MediaType, String).
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(paramsMap));
        subscription = ApiManager.getInstence()
                .getDailyServiceCore(this)
                .getFyCardOrderDetail(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CardOrderDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors have their error body read and logged. Other failures,
                        // such as no network, pass silently.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            ResponseBody body = httpException.response().errorBody();
                            try {
                                //你错误返回的bodyStr
                                String bodyStr = body.string();
                                Log.e("debug00", bodyStr);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(CardOrderDetailBean cardOrderDetailBean) {
                        if (cardOrderDetailBean.getCode() == 200) {
                            cardOrderDetailBeans = cardOrderDetailBean;
                            // Branches on the recharge status string, which must be non-null.
                            // CANCELLED, unrecognised statuses and USED hide both action buttons;
                            // the pending, PAYED and REFUNDED branches each show their own set.
                            if (cardOrderDetailBean.getData().getRechargeStatus().equals("CANCELLED")) {
                                iv_status.setImageResource(R.drawable.image_card_yqx);
                                tv_text_ms.setVisibility(View.VISIBLE);
                                ll_je.setVisibility(View.GONE);
                                ll_m2.setVisibility(View.GONE);
                                ll_tk.setVisibility(View.GONE);
                                btn_commit.setVisibility(View.GONE);
                                btn_commit_tk.setVisibility(View.GONE);


                            } else if (cardOrderDetailBean.getData().getRechargeStatus().equals("WAIT_PAY") | cardOrderDetailBean.getData().getRechargeStatus().equals("PAYMENT_IN_PROGRESS")) {
                                // Pending order: shows the pay button and amount rows and may
                                // start the pay-deadline countdown.
                                iv_status.setImageResource(R.drawable.image_card_dzf);
                                tv_text_ms.setVisibility(View.GONE);
                                ll_je.setVisibility(View.VISIBLE);
                                ll_m2.setVisibility(View.VISIBLE);
                                ll_tk.setVisibility(View.GONE);
                                btn_commit.setVisibility(View.VISIBLE);
                                btn_commit_tk.setVisibility(View.GONE);
                                // The countdown comes as "m:s". For example, "14:30" gives 14 × 60
                                // + 30 = 870 seconds. An empty string starts no timer, and "0:00"
                                // makes startCountDownTime cancel the order at once.
                                if (!cardOrderDetailBean.getData().getCountdown().equals("")) {
                                    String[] times = cardOrderDetailBean.getData().getCountdown().split(":");
                                    int m = Integer.parseInt(times[0]);
                                    int s = Integer.parseInt(times[1]);
                                    // Only the first pending reply starts a timer. Refreshes after
                                    // a payment attempt leave the running countdown alone.
                                    if (timer == null) {
                                        startCountDownTime(m * 60 + s);
                                    }
                                }
                                // isOrder is still true here only when a payment was launched and
                                // the order came back unpaid, so the user is told it failed.
                                if (isOrder) {
                                    ToastUtil.showToast("支付失败");
                                }


                            } else if (cardOrderDetailBean.getData().getRechargeStatus().equals("PAYED")) {
                                // Paid order: only the refund button is shown.
                                iv_status.setImageResource(R.drawable.image_card_yzf);
                                tv_text_ms.setVisibility(View.GONE);
                                ll_je.setVisibility(View.VISIBLE);
                                ll_m2.setVisibility(View.GONE);
                                ll_tk.setVisibility(View.GONE);
                                btn_commit.setVisibility(View.GONE);
                                btn_commit_tk.setVisibility(View.VISIBLE);
                                // Paid: the pay-window countdown must no longer cancel the order.
                                if (timer != null) {
                                    timer.cancel();
                                }
                                // Only right after a payment attempt does this branch close the
                                // pay dialog, log a page view and post EventSxCard for subscribers
                                // elsewhere. A plain reload of a paid order skips all three.
                                if (isOrder) {
                                    if (carDetailsFxDialogPay != null) {
                                        if (carDetailsFxDialogPay.isShowing()) {
                                            carDetailsFxDialogPay.dismiss();

                                        }
                                    }
                                    BurialPointUtils.fyCarPageView("0237", MapleCardOrderDetaileActivity.this);
                                    EventBus.getDefault().post(new EventSxCard());
                                }

                            } else if (cardOrderDetailBean.getData().getRechargeStatus().equals("REFUNDED")) {
                                // Refunded order: shows the refund block and fixed text saying the
                                // refund went back to the top-up account.
                                iv_status.setImageResource(R.drawable.image_card_ytk);
                                tv_text_ms.setVisibility(View.VISIBLE);
                                tv_text_ms.setText("退款金额已返还至充值帐户");
                                ll_je.setVisibility(View.VISIBLE);
                                ll_m2.setVisibility(View.GONE);
                                ll_tk.setVisibility(View.VISIBLE);
                                btn_commit.setVisibility(View.GONE);
                                btn_commit_tk.setVisibility(View.GONE);

                            } else if (cardOrderDetailBean.getData().getRechargeStatus().equals("USED")) {
                                // Used order: hides the description, the amount rows, the refund
                                // block and both buttons.
                                iv_status.setImageResource(R.drawable.image_card_ysy);
                                tv_text_ms.setVisibility(View.GONE);
                                ll_je.setVisibility(View.GONE);
                                ll_m2.setVisibility(View.GONE);
                                ll_tk.setVisibility(View.GONE);
                                btn_commit.setVisibility(View.GONE);
                                btn_commit_tk.setVisibility(View.GONE);
                            } else {
                                // Any other status is shown the same way as CANCELLED.
                                iv_status.setImageResource(R.drawable.image_card_yqx);
                                tv_text_ms.setVisibility(View.VISIBLE);
                                ll_je.setVisibility(View.GONE);
                                ll_m2.setVisibility(View.GONE);
                                ll_tk.setVisibility(View.GONE);
                                btn_commit.setVisibility(View.GONE);
                                btn_commit_tk.setVisibility(View.GONE);
                            }


                            // The fields below are filled for every status, even when their
                            // containers are hidden.
                            tv_money.setText(CommonUtils.formatMoney(cardOrderDetailBean.getData().getPrincipalAmount()));
                            tv_money_min.setText("¥" + CommonUtils.formatMoney(cardOrderDetailBean.getData().getPrincipalAmountStart()));
                            tv_money_max.setText("¥" + CommonUtils.formatMoney(cardOrderDetailBean.getData().getPrincipalAmountEnd()));

                            // Both amounts must be numeric strings, because new BigDecimal throws
                            // NumberFormatException otherwise. The sum is exact before being
                            // turned into a double for formatting, so "100.10" and "5.20" give
                            // 105.30.
                            String money1 = cardOrderDetailBean.getData().getPrincipalAmount();
                            String money2 = cardOrderDetailBean.getData().getGiftsAmount();
                            BigDecimal b1 = new BigDecimal(money1);
                            BigDecimal b2 = new BigDecimal(money2);
                            BigDecimal b3 = b1.add(b2);
                            tv_money_all.setText(CommonUtils.formatMoney(b3.doubleValue()));
                            // Builds a sentence stating the gift amount in yuan and the number of
                            // days the gift stays valid, from the raw values.
                            tv_ms.setText("赠金金额为"+cardOrderDetailBean.getData().getGiftsAmount()+"元, 赠金有效期为"+cardOrderDetailBean.getData().getGiftsAmountValidityPeriod()+"天");

                            // Loads the card icon with Glide and falls back to the bundled logo if
                            // the load fails.
                            Glide.with(MapleCardOrderDetaileActivity.this).load(cardOrderDetailBean.getData().getIcon()).error(R.drawable.image_card_logo).into(iv_image_logo);

                            tv_order_number.setText(cardOrderDetailBean.getData().getFyCardOrderNumber());
                            tv_order_date.setText(cardOrderDetailBean.getData().getCreateTime());
                            tv_order_phone.setText(cardOrderDetailBean.getData().getTelPhone());
                            tv_phone.setText(cardOrderDetailBean.getData().getTelPhone());

                            tv_order_money_cz.setText("¥" + CommonUtils.formatMoney(cardOrderDetailBean.getData().getPrincipalAmount()));
                            tv_order_money_zs.setText("¥" + CommonUtils.formatMoney(cardOrderDetailBean.getData().getGiftsAmount()));
                            tv_order_date_zs.setText(cardOrderDetailBean.getData().getGiftsAmountEndTime());

                            // Refund amount and time are set for every status but are visible only
                            // inside ll_tk, which only REFUNDED shows.
                            tv_tk_money.setText("¥" + cardOrderDetailBean.getData().getRefundAmount());
                            tv_tk_date.setText(cardOrderDetailBean.getData().getRefundTime());


                            // Shows the allowed top-up range from the raw strings, for example
                            // "¥100-¥5000".
                            tv_content_1.setText("¥" + cardOrderDetailBean.getData().getPrincipalAmountStart() +"-¥"+ cardOrderDetailBean.getData().getPrincipalAmountEnd());
                            tv_content_2.setText("按充值金额"+cardOrderDetailBean.getData().getGiftsRate()+"%赠送");
                            tv_content_3.setText("充值当天延后"+cardOrderDetailBean.getData().getGiftsAmountValidityPeriod()+"天");
                            // An isHoliday of 1 shows that the card cannot be used on holidays;
                            // any other value shows that it can.
                            if (cardOrderDetailBean.getData().getIsHoliday()==1){
                                tv_content_4.setText("节假日不可用");
                            }else {
                                tv_content_4.setText("节假日可用");
                            }
                            // A null or empty product list shows the "unrestricted" text.
                            if (cardOrderDetailBean.getData().getRestrictedProducts() != null && cardOrderDetailBean.getData().getRestrictedProducts().size() != 0) {
                                // One product shows its name. Two or more show the first two names
                                // plus "...", so products A, B and C give "A,B...". Exactly two
                                // products also get the "...".
                                if (cardOrderDetailBean.getData().getRestrictedProducts().size() == 1) {
                                    tv_content_5.setText(cardOrderDetailBean.getData().getRestrictedProducts().get(0).getResName());
                                } else {
                                    tv_content_5.setText(cardOrderDetailBean.getData().getRestrictedProducts().get(0).getResName() + "," + cardOrderDetailBean.getData().getRestrictedProducts().get(1).getResName() + "...");
                                }

                            } else {
                                tv_content_5.setText("无限制");
                            }
                            tv_content_6.setText(cardOrderDetailBean.getData().getAvailableRange());
                            tv_content_7.setText(cardOrderDetailBean.getData().getBuyRule());
                            tv_content_8.setText(cardOrderDetailBean.getData().getUseRule());
                            tv_content_9.setText(cardOrderDetailBean.getData().getRefundRule());
                            tv_content_10.setText(cardOrderDetailBean.getData().getOtherRule());
                            // Reset after every successful reply, so the failure toast or the
                            // PAYED follow-up runs once per payment attempt.
                            isOrder = false;

                        } else {
                            // A non-200 code leaves the previous data and isOrder untouched and
                            // only shows the server message.
                            ToastUtil.showToast(cardOrderDetailBean.getMsg());
                        }
                    }
                });
    }

    /**
     * time is in seconds. A value of 0 cancels the order immediately without creating a timer;
     * otherwise a one-second tick updates the mm:ss display until the deadline.
     */
    private void startCountDownTime(long time) {
        Log.e("startCountDownTime", time + "");
        if (time == 0) {
            cancelOrderCallBack(id);
            return;
        }
        //总时间，间隔,毫秒
        timer = new CountDownTimer(time * 1000, 1000) {
            //用以显示时间
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time. For example, 869500 ms gives 869 s,
                // which getTime shows as "14" and "29".
                getTime(millisUntilFinished / 1000);
            }

            //倒计时结束时调用
            @Override
            public void onFinish() {
                // When the deadline passes, the order is cancelled on the server. A successful
                // cancel reloads the screen, which then shows the cancelled state.
                cancelOrderCallBack(id);
                timer.cancel();
            }
        };
        // Started once. The PAYED branch and onDestroy are the only places that stop it early.
        timer.start();
    }

    /**
     * Splits seconds into zero-padded minutes and seconds. 7 gives "00" and "07", 65 gives "01"
     * and "05", and 600 gives "10" and "00". Minutes are not capped, so 6000 s shows "100" and
     * "00".
     */
    private void getTime(long second) {
        if (second < 10) {
            tv_m.setText("00");
            tv_s.setText("0" + second);
        } else if (second < 60) {

            tv_m.setText("00");
            tv_s.setText(second + "");
        } else {
            // Whole minutes, for example 125 / 60 = 2. The remainder 125 − 120 = 5 becomes the
            // seconds.
            long m = second / 60; //剩余的分
            long s = second - (60 * m); //除了整分钟外多余的秒数
            if (m < 10) {
                if (s < 10) {
                    tv_m.setText("0" + m);
                    tv_s.setText("0" + s);
                } else {
                    tv_m.setText("0" + m);
                    tv_s.setText("" + s);
                }

            } else {
                if (s < 10) {
                    tv_m.setText(m + "");
                    tv_s.setText("0" + s);
                } else {
                    tv_m.setText(m + "");
                    tv_s.setText("" + s);
                }


            }


        }


    }

    /**
     * Requests the refund breakdown for the account detail id of the loaded order. The refund
     * dialog opens only if this request succeeds.
     */
    private void getRefundDetail(String fyCardAccountDetailId) {
        subscription = ApiManager.getInstence()
                .getDailyServiceCore(this)
                .getFyCardRefundDetail(fyCardAccountDetailId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RefundDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            ResponseBody body = httpException.response().errorBody();
                            try {
                                //你错误返回的bodyStr
                                String bodyStr = body.string();
                                Log.e("debug00", bodyStr);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }


                    @Override
                    public void onNext(RefundDetailBean refundDetailBean) {

                        // The refund dialog receives the refundable, principal, gift, remaining
                        // and spent amounts from this data.
                        if (refundDetailBean.getCode() == 200) {
                            DialogTkShow(refundDetailBean.getData());
                        } else {
                            ToastUtil.showToast(refundDetailBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Shows the loading dialog, then posts {"userId", "orderNumber"} using the loaded order. The
     * loading dialog is dismissed in both onNext and onError, so it never stays up after a reply
     * or failure.
     */
    private void refund(String uid) {
        loadingdialog.show();
        Map<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("userId",uid);
        paramsMap.put("orderNumber",cardOrderDetailBeans.getData().getFyCardOrderNumber());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(paramsMap));
        subscription = ApiManager.getInstence()
                .getDailyServiceCore(this)
                .refund(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JavaBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            ResponseBody body = httpException.response().errorBody();
                            try {
                                //你错误返回的bodyStr
                                String bodyStr = body.string();
                                Log.e("debug00", bodyStr);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(JavaBean refundDetailBean) {
                        loadingdialog.dismiss();
                        // A 200 reply shows a success toast, reloads the order so it moves to
                        // REFUNDED, closes the refund dialog and notifies other screens through
                        // EventSxCard.
                        if (refundDetailBean.getCode() == 200) {
                            ToastUtil.showToast("退款成功");
                            getData(uid);
                            if (carDetailsTkDialog != null) {
                                if (carDetailsTkDialog.isShowing()) {
                                    carDetailsTkDialog.dismiss();

                                }
                            }
                            EventBus.getDefault().post(new EventSxCard());

                        } else {
                            // Failure replies here read getMessage() from JavaBean, while the
                            // other beans in this class use getMsg().
                            ToastUtil.showToast(refundDetailBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Shows the payment dialog, resetting it to Alipay each time it opens. The listeners are bound
     * again on each call, so the pay button always uses the order number and id passed in this
     * time.
     */
    private void payDialogShow(String number, String fyCardOrderNumber, String fyCardOrderId) {
        if (carDetailsFxDialogPay == null) {
            carDetailsFxDialogPay = new CarDetailsFxDialog(this, R.layout.dialog_card_pay, R.style.SelectChangeCarDialog);
            carDetailsFxDialogPay.show();
        } else {
            if (!carDetailsFxDialogPay.isShowing()) {
                carDetailsFxDialogPay.show();
            }
        }
        TextView tv_ok = carDetailsFxDialogPay.findViewById(R.id.tv_ok);
        RelativeLayout wx_rl = carDetailsFxDialogPay.findViewById(R.id.wx_rl);
        RelativeLayout ali_rl = carDetailsFxDialogPay.findViewById(R.id.ali_rl);
        ImageView wx_pay_iv = carDetailsFxDialogPay.findViewById(R.id.wx_pay_iv);
        ImageView ali_pay_iv = carDetailsFxDialogPay.findViewById(R.id.ali_pay_iv);
        TextView tv_money = carDetailsFxDialogPay.findViewById(R.id.tv_money);
        LinearLayout ll_pay_btn = carDetailsFxDialogPay.findViewById(R.id.ll_pay_btn);


        AppUtils.setTexTypeface105(MapleCardOrderDetaileActivity.this, tv_ok);

        // The amount string is shown exactly as received, with no formatting.
        tv_money.setText(number);
        payWay = 2;
        wx_pay_iv.setSelected(false);
        ali_pay_iv.setSelected(true);

        ImageView iv_back = carDetailsFxDialogPay.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back does not close the dialog directly. The dialog closes only if the user
                // confirms in the prompt from DialogUtil.
                DialogUtil.showDialogPayEnd(MapleCardOrderDetaileActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (carDetailsFxDialogPay != null) {
                            carDetailsFxDialogPay.dismiss();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Selecting a method only updates payWay and the two selection icons; nothing is sent
        // until the pay button is tapped.
        wx_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWay = 1;
                wx_pay_iv.setSelected(true);
                ali_pay_iv.setSelected(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ali_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWay = 2;
                wx_pay_iv.setSelected(false);
                ali_pay_iv.setSelected(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ll_pay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops repeated taps: a second tap within one second of the first does nothing,
                // because status stays false until the delayed reset.
                if (status) {
                    status = false;
                    String payMethodCode = "";
                    if (payWay == 1) {
                        payMethodCode = "wechat";
                    } else {
                        payMethodCode = "alipay";
                    }
                    // WeChat sets isOrder before the channel is known. Alipay sets it only once
                    // pay gets a 200 reply.
                    if (payMethodCode.equals("wechat")) {
                        isOrder = true;
                        queryOnlinePayChannel("wechat", fyCardOrderNumber, fyCardOrderId);
                    } else {
                        pay(fyCardOrderNumber, payMethodCode, fyCardOrderId);
                    }
                    // 一秒内防止重复点击
                    handlerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the main thread after 1000 ms and re-enables the button,
                            // whether or not the payment has finished.
                            status = true;
                        }
                    }, 1000);

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Touching outside the dialog or pressing back dismisses it without the confirmation
        // prompt the back icon shows.
        carDetailsFxDialogPay.setCancelable(true);
        carDetailsFxDialogPay.setCanceledOnTouchOutside(true);
        // Sends a page-view event with this screen code each time the payment dialog opens.
        BurialPointUtils.fyCarPageView("0236", this);
    }

    /**
     * Asks the server to create the payment for the order and routes the reply to the matching
     * client flow. The user id is read from preferences again rather than taken from the uid
     * field.
     */
    public void pay(String fyCardOrderNumber, String payMethodCode, String fyCardOrderId) {
        Map<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("userId", loginPreferences.getString("user_id", ""));
        paramsMap.put("orderNumber", fyCardOrderNumber);
        paramsMap.put("paymentScene", "APP");
        paramsMap.put("payMethodCode", payMethodCode);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(paramsMap));
        // Unlike the other requests, this subscription is not stored in the subscription field.
        ApiManager.getInstence()
                .getDailyServiceCore(this)
                .pay(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayCardBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            ResponseBody body = httpException.response().errorBody();
                            try {
                                //你错误返回的bodyStr
                                String bodyStr = body.string();
                                Log.e("debug00", bodyStr);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(PayCardBean payCardBean) {
                        if (payCardBean.getCode() == 200) {
                            // Set again after a successful reply so that onResume and the next
                            // getData treat this as a payment attempt; channelCode then holds the
                            // returned payChannel.
                            isOrder = true;
                            String payChannel = payCardBean.getData().getPayChannel();
                            channelCode = payChannel;
                            if (payMethodCode.equals("wechat")) {
                                // For WeChat, a payChannel of null or "1" uses the native SDK with
                                // the returned signing fields. Any other value opens the mini
                                // program.
                                if (payChannel != null && !payChannel.equals("1")) {
                                    intentWxXcxPay(fyCardOrderNumber);
                                } else {
                                    wxpay(payCardBean.getData().getWaChatMiniProgramInfo().getTimeStamp(), payCardBean.getData().getWaChatMiniProgramInfo().getPaySign(),
                                            payCardBean.getData().getWaChatMiniProgramInfo().getPrepay_id(), payCardBean.getData().getWaChatMiniProgramInfo().getMch_id(),
                                            payCardBean.getData().getWaChatMiniProgramInfo().getAppId(), payCardBean.getData().getWaChatMiniProgramInfo().getNonceStr(), payCardBean.getData().getWaChatMiniProgramInfo().getPackageStr());
                                }
                            } else {
                                // For Alipay, null or "1" uses the Alipay SDK and "3" opens
                                // PayWebActivity with the returned alipay value as its URL. Any
                                // other value goes to PayUtil.payWebAliPay.
                                if (payChannel != null && !payChannel.equals("1")) {
                                    if (payChannel.equals("3")) {
                                        Intent intent = new Intent(MapleCardOrderDetaileActivity.this, PayWebActivity.class);
                                        intent.putExtra("url", payCardBean.getData().getAlipay());
                                        intent.putExtra("type", 0);
                                        intent.putExtra("title", "支付中...");

                                        startActivity(intent);
                                    } else {
                                        PayUtil.payWebAliPay(MapleCardOrderDetaileActivity.this, payCardBean.getData().getAlipay());
                                    }
                                } else {
                                    aliPay(payCardBean.getData().getAlipay());
                                }
                            }
                        } else {
                            // On a non-200 reply nothing is launched, and isOrder and channelCode
                            // keep their previous values.
                            ToastUtil.showToast(payCardBean.getMsg());
                        }

                    }
                });
    }

    /**
     * Fills the EasyPay WeChat order from the server's signing fields, passing each one to the
     * setter that takes it.
     */
    private void wxpay(String TimeStamp, String PaySign, String prepay_id, String mch_id, String AppId, String NonceStr, String PackageStr) {
        WXPay wxpay = WXPay.getInstance();
        WXPayInfoImpli info = new WXPayInfoImpli();
        info.setTimestamp(TimeStamp);
        info.setSign(PaySign);
        info.setPrepayId(prepay_id);
        info.setPartnerid(mch_id);
        info.setAppid(AppId);
        info.setNonceStr(NonceStr);
        info.setPackageValue(PackageStr);
        // Success reloads the order, and failure shows a toast. Cancel only logs, so the screen
        // stays as it is until something else reloads it.
        EasyPay.pay(wxpay, this, info, new IPayCallback() {
            @Override
            public void success() {

                Log.e("debug00", "支付成功");
                getData(uid);
            }

            @Override
            public void failed(int errCode, String errStr) {
                Log.e("debug00", "支付失败---" + errCode + errStr);
                ToastUtil.showToast("支付失败");
            }

            @Override
            public void cancel() {
                Log.e("debug00", "支付取消");
            }
        });
    }

    /**
     * Must run before any WeChat call. It creates the shared api, registers the app and registers
     * the refresh receiver, which onDestroy unregisters.
     */
    private void regToWx() {
        // 通过WXAPIFactory工厂获取IWXApI的示例
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        // 将该app注册到微信
        api.registerApp(APP_ID);
        // 微信刷新时重新注册
        registerReceiver(broadcastReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * Opens the WeChat mini program payment page for the order. This method gets no result back;
     * the screen is refreshed later by onResume when channelCode matches.
     */
    private void intentWxXcxPay(final String fyCardOrderNumber) {
        SharedPreferences sharedPreferences = this.getSharedPreferences("login_pref", MODE_PRIVATE);
        //微信 appid
        IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID);
        //支付标识
        String paysource = "6";
        // The app version name and the "signToken" preference are passed to the mini program
        // together with the user id.
        String appVersionName = VersionUtil.getAppVersionName(this);

        String uid = sharedPreferences.getString("user_id", "");
        //启动微信支付界面请求参数
        Map<String,Object> options = new HashMap<String, Object>();
        options.put("orderNumber",fyCardOrderNumber);
        options.put("userId", uid);
        options.put("paymentScene", "APP");
        options.put("payMethodCode", "wechat");
        // HashMap does not fix key order, so the order of the fields in this JSON string can vary.
        String params = new Gson().toJson(options);

        //这一段代码用于拉起微信客户端
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // 小程序原始id
        req.userName = "YOUR_MINI_PROGRAM_ID";
        // 小程序页面路径  如：index?foo=bar
        req.path = "pages/pay/pages/appWxPay/index?uid=" + uid + "&paysource=" + paysource + "&params=" + params + "&appVersionCode=" + appVersionName + "&user_token=" + sharedPreferences.getString("signToken", "");
        // 可选打开 开发版，体验版和正式版
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;

        // The request is sent through a local IWXAPI created just above, not the api field.
        api.sendReq(req);
    }

    /**
     * payV2 blocks until the user leaves the Alipay screen, so it runs on a new thread. The result
     * map then goes through myHandler back to the main thread for handling.
     */
    public void aliPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MapleCardOrderDetaileActivity.this);
                String response = orderInfo;
                Map<String, String> result = alipay.payV2(response, true);
                Log.e("orderInfo b ", response);
                // obtainMessage takes a pooled Message from the handler. Its what and obj are what
                // MyHandler.handleMessage reads.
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

    /**
     * onResume also runs on the first start. Then isOrder is false, so only the page-view event is
     * sent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isOrder) {
            // Reloads only for the channels that give no callback to this screen: the mini-program
            // channels and the web payment channels. SDK payments refresh from their own
            // callbacks.
            if ("beijing_bank".equals(channelCode) || "hee".equals(channelCode) || "hee".equals(channelCode) || "2".equals(channelCode) || "3".equals(channelCode)) {
                getData(uid);
            }

        } else {
            BurialPointUtils.fyCarPageView("0234", this);
        }
    }


    /**
     * Picks the WeChat route. "beijing_bank" and "hee" go through the mini program; any other
     * code, or no code, goes through pay(). A failed request and a reply with a code other than
     * 200 also fall back to pay().
     */
    private void queryOnlinePayChannel(String payMethodCode, String fyCardOrderNumber, String fyCardOrderId) {
        // Asks which channel handles APP payments for this method before deciding between the mini
        // program and the native flow.
        Map<String, String> params = new HashMap<>();
        subscription = ApiManager.getInstence()
                .getDailyServiceCore(this)
                .queryOnlinePayChannel("APP", payMethodCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayChanneBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request still pays through pay(), so a lookup error never
                        // blocks the payment.
                        pay(fyCardOrderNumber, payMethodCode, fyCardOrderId);

                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            ResponseBody body = httpException.response().errorBody();
                            try {
                                //你错误返回的bodyStr
                                String bodyStr = body.string();
                                Log.e("debug00", bodyStr);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(PayChanneBean payChanneBean) {
                        if (payChanneBean.getCode() == 200) {
                            if (payChanneBean.getData() != null && payChanneBean.getData().getChannelCode() != null) {
                                // Stored before routing so that onResume can match the
                                // mini-program channels after the user returns from WeChat.
                                channelCode = payChanneBean.getData().getChannelCode();
                                if (payChanneBean.getData().getChannelCode().equals("beijing_bank") || payChanneBean.getData().getChannelCode().equals("hee")) {
                                    intentWxXcxPay(fyCardOrderNumber);
                                } else {
                                    pay(fyCardOrderNumber, payMethodCode, fyCardOrderId);
                                }
                            } else {
                                // With no channel in the data, channelCode is cleared, so onResume
                                // will not reload for an earlier channel.
                                channelCode = "";
                                pay(fyCardOrderNumber, payMethodCode, fyCardOrderId);
                            }
                        } else {
                            // A non-200 reply also falls back to pay() but leaves channelCode
                            // unchanged.
                            pay(fyCardOrderNumber, payMethodCode, fyCardOrderId);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that no more ticks update views, and no deadline cancel runs,
        // after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        // Pairs with the registerReceiver call in regToWx, which onCreate makes.
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * Sends the order id to the cancel endpoint. A 200 reply reloads the order and posts
     * EventSxCard; any other code is ignored, and a failed request is only logged.
     */
    private void cancelOrderCallBack(String fyCardOrderId) {
        Map<String, String> params = new HashMap<>();
        subscription = ApiManager.getInstence()
                .getDailyServiceCore(this)
                .cancelOrderCallBack(fyCardOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JavaBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            ResponseBody body = httpException.response().errorBody();
                            try {
                                //你错误返回的bodyStr
                                String bodyStr = body.string();
                                Log.e("debug00", bodyStr);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(JavaBean payChanneBean) {
                        if (payChanneBean.getCode() == 200) {
                            getData(uid);
                            EventBus.getDefault().post(new EventSxCard());
                        }
                    }
                });
    }
}
