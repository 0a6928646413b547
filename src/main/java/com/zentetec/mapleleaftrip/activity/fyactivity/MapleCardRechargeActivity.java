/*
 * Runs the recharge screen for one stored-value card. It loads the card's details by goods id,
 * lists up to four preset amounts, shows the card's rules, and checks each typed amount against
 * the card's minimum and maximum while previewing principal plus gift. Committing creates an order
 * and opens a payment dialog where the user picks WeChat or Alipay. The pay request then routes by
 * the channel the server returns: native SDK, WeChat mini program or a web page. getData confirms
 * the outcome from the order detail, called from an SDK callback or from onResume, and a settled
 * order opens the order detail screen; orderId, isOrder and channelCode carry this state between
 * steps.
 */
package com.zentetec.mapleleaftrip.activity.fyactivity;

import com.zentetec.mapleleaftrip.activity.BaseActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.zentetec.mapleleaftrip.activity.MapleCardOrderDetaileActivity;
import com.zentetec.mapleleaftrip.activity.PayWebActivity;
import com.zentetec.mapleleaftrip.adapter.JyCarListAdapter;
import com.zentetec.mapleleaftrip.adapter.MapleCardRechargeAdapter;
import com.zentetec.mapleleaftrip.alipay.PayResult;
import com.zentetec.mapleleaftrip.event.EventSxCardZx;
import com.zentetec.mapleleaftrip.model.CardDetailBean;
import com.zentetec.mapleleaftrip.model.CardOrderDetailBean;
import com.zentetec.mapleleaftrip.model.CreateCardOrderBean;
import com.zentetec.mapleleaftrip.model.MapleCardListBean;
import com.zentetec.mapleleaftrip.model.PayCardBean;
import com.zentetec.mapleleaftrip.model.PayChanneBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.BigDecimalUtils;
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
import java.util.ArrayList;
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

/**
 * 充值卡充值界面
 */

public class MapleCardRechargeActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.rl_bg_title)
    RelativeLayout rl_bg_title;
    @BindView(R.id.iv_back_1)
    ImageView iv_back_1;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.sl_main)
    NestedScrollView slMain;
    @BindView(R.id.rl_list)
    RecyclerView rl_list;
    private MapleCardRechargeAdapter mapleCardRechargeAdapter;
    /**
     * Preset amount chips, shared by reference with mapleCardRechargeAdapter, so every change must
     * be followed by notifyDataSetChanged; getCardDetail rebuilds it and each item's status flag
     * marks the highlighted chip.
     */
    List<MapleCardListBean.DataTwoBean> list = new ArrayList<>();
    @BindView(R.id.tv_et_money)
    EditText tv_et_money;
    @BindView(R.id.btn_commit)
    TextView btn_commit;
    @BindView(R.id.tv_qian)
    TextView tv_qian;
    /**
     * Taken from the launching intent's "id" extra in onCreate.
     */
    String id;
    @BindView(R.id.tv_et_qian)
    TextView tv_et_qian;
    @BindView(R.id.tv_cz_bz)
    TextView tv_cz_bz;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_money_max)
    TextView tv_money_max;
    @BindView(R.id.tv_money_min)
    TextView tv_money_min;
    @BindView(R.id.tv_ts)
    TextView tv_ts;
    @BindView(R.id.iv_image_logo)
    ImageView iv_image_logo;
    @BindView(R.id.tv_money_ms)
    TextView tv_money_ms;

    //乘车
    @BindView(R.id.ll_car_jy)
    LinearLayout ll_car_jy;
    //服务卡有
    @BindView(R.id.ll_fw_ky)
    LinearLayout ll_fw_ky;

    // 标题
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
    // 内容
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
    /**
     * Last card-detail response with code 200; it stays null until then, so the two info-row click
     * handlers show no dialog before the details arrive.
     */
    CardDetailBean cardDetailBeans;
    /**
     * Single info dialog, created on first use by DialogShow and reused after that.
     */
    CarDetailsFxDialog carDetailsFxDialog;
    /**
     * Preset amount passed in by the caller; getCardDetail pre-fills it unless it is null or "0",
     * in which case the first chip's amount is used instead.
     */
    String money;
    /**
     * Gift percentage: 5 means a gift of 5% of the typed amount.
     */
    int giftsRate = 0;
    /**
     * startMoney and endMoney are inclusive bounds in yuan. Both are 0 until the details load, so
     * until then any positive amount counts as out of range.
     */
    double startMoney = 0;
    double endMoney = 0;
    /**
     * Ready-made sentence appended to the gift preview text; built in getCardDetail from the
     * validity period in days.
     */
    String giftsAmountValidityPeriod;
    /**
     * Card goods id from the intent; sent both to getCardDetail and in the order-creation body.
     */
    String goodsId;
    /**
     * Purchase flag from the card details. Null, empty or "0" keeps the commit button disabled and
     * relabelled, and the default "0" keeps it disabled until the details say otherwise.
     */
    String isBuy = "0";
    /**
     * Payment dialog, created once by payDialogShow and re-populated on each call.
     */
    CarDetailsFxDialog carDetailsFxDialogPay;
    /**
     * Debounce flag for the pay button: a tap clears it and handlerView sets it back 1000 ms
     * later, so taps in between are ignored.
     */
    private boolean status = true;

    /**
     * Main-thread handler used for the delayed keyboard show and for resetting the pay-button
     * debounce.
     */
    Handler handlerView = new Handler();
    @BindView(R.id.tv_title_88)
    TextView tv_title_88;
    @BindView(R.id.tv_title_99)
    TextView tv_title_99;

    /**
     * Spinner shown while cardCreate waits for the server.
     */
    private Loadingdialog loadingdialog;
    /**
     * Id of the created order; set by cardCreate, used as the key by getData, and once non-null it
     * makes onBackPressed ignore the back key.
     */
    String orderId;
    /**
     * True once a payment has been handed off. onResume reads it to decide whether to check the
     * order status, and the Alipay result handler clears it.
     */
    private boolean isOrder;
    /**
     * Holds the most recent subscription from getCardDetail, queryOnlinePayChannel or getData,
     * each overwriting the last; the cardCreate and pay subscriptions are not stored here.
     */
    private Subscription subscription;
    // 1 微信，2 支付宝
    private int payWay = 2;

    /**
     * Order matters: views are bound before any typeface or listener work, init builds the adapter
     * and reads the preferences, and the detail request goes out last because its callback uses
     * both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maple_card_recharge);
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        // ButterKnife fills the @BindView fields here, so none of them may be touched before this
        // line.
        ButterKnife.bind(this);
        titleTrans();
        AppUtils.setTexTypeface85(this, tv_et_qian);
        AppUtils.setTexTypeface85(this, tv_et_money);
        AppUtils.setTexTypeface85(this, tv_qian);
        AppUtils.setTexTypeface55(this, tv_cz_bz);
        AppUtils.setTexTypeface65(this, tv_money_min);
        AppUtils.setTexTypeface65(this, tv_money_max);
        AppUtils.setTexTypeface105(this, tv_money);
        AppUtils.setTexTypeface105(this, btn_commit);

        // Registers the app with the WeChat SDK and listens for its refresh broadcast, so the api
        // field exists before any WeChat payment.
        regToWx();
        // titleTrans lets content draw under the status bar, so both header bars are pushed down
        // by its height to keep their icons clear of it.
        rl_title.setPadding(0, getStatusBarHeight(), 0, 0);
        rl_bg_title.setPadding(0, getStatusBarHeight(), 0, 0);

        // Three intent extras are read: "id", "money" (an optional preset amount) and "goods_id"
        // (the card to load).
        id = getIntent().getStringExtra("id");
        money = getIntent().getStringExtra("money");
        goodsId = getIntent().getStringExtra("goods_id");
        // Created on the main thread, so Alipay results posted from the background payment thread
        // are handled on the UI thread.
        myHandler = new MyHandler(this);
        init();
        //获取卡详情
        getCardDetail(goodsId);
    }

    /**
     * Makes the status bar transparent with content laid out beneath it on API 21 and later, and
     * hides the support action bar on every version.
     */
    public void titleTrans() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 透明状态栏
            Window window = getWindow();
            //取消透明状态栏和导航栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // LAYOUT_FULLSCREEN lets the layout extend under the status bar, and LAYOUT_STABLE
            // keeps the insets steady when system bars change; setTopView changes these flags
            // again while scrolling.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        //隐藏顶部导航栏
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.hide();
        }
    }

    /*
     *  获取系统 dimen 资源中名字为“status_bar_height”的值，
     *  就是状态栏的高度
     */
    private int getStatusBarHeight() {
        Resources resources = this.getResources();
        // If the platform has no such dimen, getIdentifier returns 0 and getDimensionPixelSize
        // then throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resources.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Status height:" + statusBarHeight);
        return statusBarHeight;
    }

    /**
     * Wires every listener once. loginPreferences is first assigned here, and the payment
     * callbacks and onResume read that field later, so this must run in onCreate.
     */
    private void init() {
        loginPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        String user_tel = loginPreferences.getString("user_tel", "");
        tv_phone.setText(user_tel);
        // Both back icons finish the screen directly without consulting orderId, unlike the
        // hardware back key handled in onBackPressed.
        iv_back_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // Horizontal strip of preset amounts, backed by the same list instance that getCardDetail
        // fills.
        mapleCardRechargeAdapter = new MapleCardRechargeAdapter(MapleCardRechargeActivity.this, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rl_list.setLayoutManager(linearLayoutManager);
        rl_list.setAdapter(mapleCardRechargeAdapter);

        tv_title_88 = (TextView) findViewById(R.id.tv_title_88);
        tv_title_99 = (TextView) findViewById(R.id.tv_title_99);

        tv_title_1 = (TextView) findViewById(R.id.tv_title_1);
        tv_title_2 = (TextView) findViewById(R.id.tv_title_2);
        tv_title_3 = (TextView) findViewById(R.id.tv_title_3);
        tv_title_4 = (TextView) findViewById(R.id.tv_title_4);
        tv_title_5 = (TextView) findViewById(R.id.tv_title_5);
        tv_title_6 = (TextView) findViewById(R.id.tv_title_6);
        tv_title_7 = (TextView) findViewById(R.id.tv_title_7);
        tv_title_8 = (TextView) findViewById(R.id.tv_title_8);
        tv_title_9 = (TextView) findViewById(R.id.tv_title_9);
        tv_title_10 = (TextView) findViewById(R.id.tv_title_10);

        tv_content_1 = (TextView) findViewById(R.id.tv_content_1);
        tv_content_2 = (TextView) findViewById(R.id.tv_content_2);
        tv_content_3 = (TextView) findViewById(R.id.tv_content_3);
        tv_content_4 = (TextView) findViewById(R.id.tv_content_4);
        tv_content_5 = (TextView) findViewById(R.id.tv_content_5);
        tv_content_6 = (TextView) findViewById(R.id.tv_content_6);
        tv_content_7 = (TextView) findViewById(R.id.tv_content_7);
        tv_content_8 = (TextView) findViewById(R.id.tv_content_8);
        tv_content_9 = (TextView) findViewById(R.id.tv_content_9);
        tv_content_10 = (TextView) findViewById(R.id.tv_content_10);

        AppUtils.setTexTypeface55(this, tv_content_1);
        AppUtils.setTexTypeface55(this, tv_content_2);
        AppUtils.setTexTypeface55(this, tv_content_3);
        AppUtils.setTexTypeface55(this, tv_content_4);
        AppUtils.setTexTypeface55(this, tv_content_5);
        AppUtils.setTexTypeface55(this, tv_content_6);
        AppUtils.setTexTypeface55(this, tv_content_7);
        AppUtils.setTexTypeface55(this, tv_content_8);
        AppUtils.setTexTypeface55(this, tv_content_9);
        AppUtils.setTexTypeface55(this, tv_content_10);

        AppUtils.setTexTypeface65(this, tv_title_1);
        AppUtils.setTexTypeface65(this, tv_title_2);
        AppUtils.setTexTypeface65(this, tv_title_3);
        AppUtils.setTexTypeface65(this, tv_title_4);
        AppUtils.setTexTypeface65(this, tv_title_5);
        AppUtils.setTexTypeface65(this, tv_title_6);
        AppUtils.setTexTypeface65(this, tv_title_7);
        AppUtils.setTexTypeface65(this, tv_title_8);
        AppUtils.setTexTypeface65(this, tv_title_9);
        AppUtils.setTexTypeface65(this, tv_title_10);

        //服务功能
        AppUtils.setTexTypeface85(this, tv_title_88);
        //乘车
        AppUtils.setTexTypeface85(this, tv_title_99);


        // Switches the header by scroll offset: at the very top the transparent header shows, and
        // after any downward scroll the solid bar rl_bg_title appears with dark status-bar icons.
        slMain.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY <= 0) {
                    setTopView(true);
                } else {
                    setTopView(false);
                }
            }
        });


        // Tapping a chip marks it alone as selected, then writes its amount into the input. That
        // fires afterTextChanged, so setTextType recomputes the preview and re-derives the chip
        // flags by string match.
        mapleCardRechargeAdapter.setOnItemClickListener(new MapleCardRechargeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setStatus(false);
                }
                list.get(position).setStatus(true);
                mapleCardRechargeAdapter.notifyDataSetChanged();
                // Example: tapping the chip "500" sets the text "500", setTextType("500") runs,
                // and the chip whose money equals "500" stays highlighted.
                tv_et_money.setText("" + list.get(position).getMoney());
            }
        });


        ll_car_jy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens only when the details list at least one restricted product; the
                // names are joined with commas, so ["A","B"] becomes "A,B".
                if (cardDetailBeans != null && cardDetailBeans.getData().getRestrictedProducts() != null && cardDetailBeans.getData().getRestrictedProducts().size() != 0) {
                    String str = "";
                    if (cardDetailBeans.getData().getRestrictedProducts().size() > 0) {
                        StringBuilder result = new StringBuilder();
                        for (int i = 0; i < cardDetailBeans.getData().getRestrictedProducts().size(); i++) {
                            if (result.length() > 0)
                                result.append(",");
                            result.append(cardDetailBeans.getData().getRestrictedProducts().get(i).getResName());
                        }
                        str = result.toString();
                    } else {
                        str = "";
                    }
                    // Type 1 shows the joined names in the dialog's text area under the ll_1
                    // heading.
                    DialogShow(1, str, new CardDetailBean.DataBean().getRestrictedProducts());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Type 2 shows the card's available-range text under the ll_2 heading once the details
        // have loaded.
        ll_fw_ky.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cardDetailBeans != null) {
                    DialogShow(2, cardDetailBeans.getData().getAvailableRange(), new CardDetailBean.DataBean().getRestrictedProducts());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Empty input, non-numeric input and amounts outside startMoney..endMoney each stop with a
        // toast; only a valid amount reaches cardCreate.
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String money = tv_et_money.getText().toString();
                if (money.equals("")) {
                    ToastUtil.showToast("请输入充值金额");
                } else {
                    try {
                        double moneyDouble = Double.parseDouble(money);
                        // Bounds are inclusive: with 100 and 5000, both 100 and 5000 are accepted
                        // while 99.99 and 5000.01 are rejected.
                        if (moneyDouble < startMoney || moneyDouble > endMoney) {
                            ToastUtil.showToast("请输入有效金额");
                        } else {
                            double moneyDoubles = Double.parseDouble(money);
                            // The yuan amount becomes cents before sending: "100.5" gives 10050.0,
                            // formatted by CommonUtils.formatMoney as the order price, while the
                            // raw text is kept for the dialog.
                            String moneyFormat = CommonUtils.formatMoney(moneyDoubles * 100);
                            cardCreate(moneyFormat, money);
                        }
                    } catch (NumberFormatException e) {
                        ToastUtil.showToast("请输入有效金额");
                    }

                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // afterTextChanged runs for typing and for programmatic setText calls alike, so every
        // change to the input refreshes the preview and the button state.
        tv_et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String money = s.toString();
                setTextType(money);
            }
        });
    }

    /**
     * True restores the transparent header with default status-bar icons; false shows the solid
     * bar and asks for dark icons, a flag the platform honours only from API 23.
     */
    public void setTopView(boolean isTop) {
        if (isTop) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            rl_bg_title.setVisibility(View.GONE);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            rl_bg_title.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the card's terms for goodsId on the IO thread and applies them on the main thread; a
     * failure is only logged, which leaves the bounds at 0 and the button disabled.
     */
    private void getCardDetail(String goodsId) {
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref",
                MODE_PRIVATE);
        // The value stored under "user_id" is what gets sent, despite the variable's name.
        String user_type = sharedPreferences.getString("user_id", "");
        subscription = ApiManager.getInstence().getDailyServiceCore(MapleCardRechargeActivity.this).getCardDetail(user_type, goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CardDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException err) {
                                err.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(CardDetailBean cardDetailBean) {
                        // Any other code only shows the server message, and all cached terms keep
                        // their earlier values.
                        if (cardDetailBean.getCode() == 200) {
                            cardDetailBeans = cardDetailBean;
                            isBuy = cardDetailBean.getData().getIsBuy();
                            // The bounds arrive as strings and are parsed here; the same strings
                            // are shown unparsed in the min/max labels.
                            startMoney = Double.parseDouble(cardDetailBean.getData().getPrincipalAmountStart());
                            endMoney = Double.parseDouble(cardDetailBean.getData().getPrincipalAmountEnd());
                            giftsRate = cardDetailBean.getData().getGiftsRate();
                            tv_money_min.setText("¥" + cardDetailBean.getData().getPrincipalAmountStart());
                            tv_money_max.setText("¥" + cardDetailBean.getData().getPrincipalAmountEnd());
                            // Example: a period of 30 gives "赠金有效期为30天", which setTextType appends
                            // to the gift text.
                            giftsAmountValidityPeriod = "赠金有效期为" + cardDetailBean.getData().getGiftsAmountValidityPeriod() + "天";

                            // When the icon fails to load, the bundled card logo is shown instead.
                            Glide.with(MapleCardRechargeActivity.this)
                                    .load(cardDetailBean.getData().getIcon())
                                    .error(R.drawable.image_card_logo)
                                    .into(iv_image_logo);

                            // The list is rebuilt from up to four amount/gift pairs, in 1st to 4th
                            // order; a null or empty amount is skipped, so the list holds 0 to 4
                            // chips.
                            list.clear();
                            if (cardDetailBean.getData().getAmountOptions1st() != null && !cardDetailBean.getData().getAmountOptions1st().equals("")) {
                                MapleCardListBean.DataTwoBean dataBean = new MapleCardListBean.DataTwoBean();
                                dataBean.setMoney(cardDetailBean.getData().getAmountOptions1st());
                                dataBean.setMoney_zs(cardDetailBean.getData().getGift1st());
                                list.add(dataBean);
                            }
                            if (cardDetailBean.getData().getAmountOptions2nd() != null && !cardDetailBean.getData().getAmountOptions2nd().equals("")) {
                                MapleCardListBean.DataTwoBean dataBean2 = new MapleCardListBean.DataTwoBean();
                                dataBean2.setMoney(cardDetailBean.getData().getAmountOptions2nd());
                                dataBean2.setMoney_zs(cardDetailBean.getData().getGift2nd());
                                list.add(dataBean2);
                            }
                            if (cardDetailBean.getData().getAmountOptions3rd() != null && !cardDetailBean.getData().getAmountOptions3rd().equals("")) {
                                MapleCardListBean.DataTwoBean dataBean3 = new MapleCardListBean.DataTwoBean();
                                dataBean3.setMoney(cardDetailBean.getData().getAmountOptions3rd());
                                dataBean3.setMoney_zs(cardDetailBean.getData().getGift3rd());
                                list.add(dataBean3);
                            }
                            if (cardDetailBean.getData().getAmountOptions4th() != null && !cardDetailBean.getData().getAmountOptions4th().equals("")) {
                                MapleCardListBean.DataTwoBean dataBean4 = new MapleCardListBean.DataTwoBean();
                                dataBean4.setMoney(cardDetailBean.getData().getAmountOptions4th());
                                dataBean4.setMoney_zs(cardDetailBean.getData().getGift4th());
                                list.add(dataBean4);
                            }
                            // The adapter shares this list, so this refresh shows the rebuilt
                            // chips.
                            mapleCardRechargeAdapter.notifyDataSetChanged();

                            // A caller-supplied amount takes priority; otherwise the first chip is
                            // pre-filled, and with no chips the input stays empty.
                            if (money != null && !money.equals("0")) {
                                tv_et_money.setText("" + money);
                                setTextType(money);
                            } else {
                                // setTextType is also called directly here, and the setText that
                                // follows fires the watcher, so it runs twice with the same value.
                                if (list.size() > 0) {
                                    setTextType("" + list.get(0).getMoney());
                                    tv_et_money.setText("" + list.get(0).getMoney());
                                }
                            }

                            // Example: bounds 100 and 5000 give "¥100-¥5000"; the next line turns
                            // rate 5 into "按充值金额5%赠送".
                            tv_content_1.setText("¥" + cardDetailBean.getData().getPrincipalAmountStart() + "-¥" + cardDetailBean.getData().getPrincipalAmountEnd());
                            tv_content_2.setText("按充值金额" + cardDetailBean.getData().getGiftsRate() + "%赠送");
                            tv_content_3.setText("充值当天延后" + cardDetailBean.getData().getGiftsAmountValidityPeriod() + "天");
                            if (cardDetailBean.getData().getIsHoliday() == 1) {
                                tv_content_4.setText("节假日不可用");
                            } else {
                                tv_content_4.setText("节假日可用");
                            }
                            // No restricted products shows "无限制", exactly one shows its name, and
                            // two or more show the first two names followed by "...".
                            if (cardDetailBean.getData().getRestrictedProducts() == null || cardDetailBean.getData().getRestrictedProducts().size() == 0) {
                                tv_content_5.setText("无限制");
                            } else {
                                if (cardDetailBean.getData().getRestrictedProducts().size() == 1) {
                                    tv_content_5.setText(cardDetailBean.getData().getRestrictedProducts().get(0).getResName());
                                } else {
                                    tv_content_5.setText(cardDetailBean.getData().getRestrictedProducts().get(0).getResName() + "," + cardDetailBean.getData().getRestrictedProducts().get(1).getResName() + "...");
                                }
                            }
                            tv_content_6.setText(cardDetailBean.getData().getAvailableRange());
                            tv_content_7.setText(cardDetailBean.getData().getBuyRule());
                            tv_content_8.setText(cardDetailBean.getData().getUseRule());
                            tv_content_9.setText(cardDetailBean.getData().getRefundRule());
                            tv_content_10.setText(cardDetailBean.getData().getOtherRule());

                            // Applied after setTextType, so this purchase flag has the final say:
                            // "0", empty or null leaves the button disabled whatever amount is
                            // typed.
                            if (isBuy == null || isBuy.equals("") || isBuy.equals("0")) {
                                btn_commit.setBackgroundResource(R.drawable.bg_hui_an);
                                btn_commit.setEnabled(false);
                                btn_commit.setClickable(false);
                                btn_commit.setText("已购");
                            } else {
                                btn_commit.setBackgroundResource(R.drawable.image_bg_an);
                                btn_commit.setEnabled(true);
                                btn_commit.setClickable(true);
                                btn_commit.setText("去支付");
                            }

                        } else {
                            ToastUtil.showToast(cardDetailBean.getMsg());
                        }
                        // Runs for every response code. Focus is requested first and the keyboard
                        // is shown 100 ms later, after the focus change has been handled.
                        tv_et_money.setFocusableInTouchMode(true);
                        tv_et_money.requestFocus();
                        handlerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                InputMethodManager inputManager = (InputMethodManager) tv_et_money.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                inputManager.showSoftInput(tv_et_money, 0);
                            }
                        }, 100);
                    }
                });
    }

    /**
     * The list parameter hides the field of the same name, so the dialog's adapter receives only
     * what the caller passes.
     */
    private void DialogShow(int type, String str, List<CardDetailBean.DataBean.RestrictedProductsBean> list) {
        // One dialog is reused; each call looks up its views again and replaces their listeners
        // and content.
        if (carDetailsFxDialog == null) {
            carDetailsFxDialog = new CarDetailsFxDialog(MapleCardRechargeActivity.this, R.layout.dialog_car_gz_tc, R.style.SelectChangeCarDialog);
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

        // The recycler gets an adapter on every call, but both branches below hide it, so only the
        // text in tv_fw is visible.
        JyCarListAdapter carListAdapter = new JyCarListAdapter(MapleCardRechargeActivity.this, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MapleCardRechargeActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_list.setLayoutManager(linearLayoutManager);
        rl_list.setAdapter(carListAdapter);

        tv_fw.setText(str);
        // Type 1 shows the ll_1 heading and any other value shows ll_2, with the same scrolling
        // text area in both cases.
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

        //返回
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the back icon and a tap on the dialog's root layout dismiss it; touches
                // outside and the back key also cancel it, per the settings at the end.
                carDetailsFxDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        rl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carDetailsFxDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        AppUtils.setTexTypeface65(this, tv_t1);
        AppUtils.setTexTypeface65(this, tv_t2);
        AppUtils.setTexTypeface65(this, tv_fw);
        carDetailsFxDialog.setCancelable(true);
        carDetailsFxDialog.setCanceledOnTouchOutside(true);
    }

    /*
     * 支付弹窗
     * */
    private void payDialogShow(String payMoney, String oNumber, String oid) {
        // Reused like the info dialog; every call resets the choice to Alipay (payWay 2) and
        // rebinds all listeners with the new order's number and id.
        if (carDetailsFxDialogPay == null) {
            carDetailsFxDialogPay = new CarDetailsFxDialog(this, R.layout.dialog_card_pay, R.style.SelectChangeCarDialog);
            carDetailsFxDialogPay.show();

        } else {
            if (!carDetailsFxDialogPay.isShowing()) {
                carDetailsFxDialogPay.show();
            }
        }
        RelativeLayout wx_rl = carDetailsFxDialogPay.findViewById(R.id.wx_rl);
        RelativeLayout ali_rl = carDetailsFxDialogPay.findViewById(R.id.ali_rl);
        ImageView wx_pay_iv = carDetailsFxDialogPay.findViewById(R.id.wx_pay_iv);
        ImageView ali_pay_iv = carDetailsFxDialogPay.findViewById(R.id.ali_pay_iv);
        TextView tv_money = carDetailsFxDialogPay.findViewById(R.id.tv_money);
        TextView tv_ok = carDetailsFxDialogPay.findViewById(R.id.tv_ok);
        LinearLayout ll_pay_btn = (LinearLayout) carDetailsFxDialogPay.findViewById(R.id.ll_pay_btn);
        tv_money.setText(payMoney);
        // Alipay is preselected, so a user who taps pay without choosing is charged through
        // Alipay.
        payWay = 2;
        wx_pay_iv.setSelected(false);
        ali_pay_iv.setSelected(true);

        //返回
        ImageView iv_back = carDetailsFxDialogPay.findViewById(R.id.iv_back);
        // Leaving asks for confirmation first. Confirming opens the order detail for oid,
        // dismisses the dialog and finishes, so the created order is kept rather than discarded.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showDialogPayEnd(MapleCardRechargeActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MapleCardRechargeActivity.this, MapleCardOrderDetaileActivity.class);
                        intent.putExtra("id", oid);
                        startActivity(intent);
                        if (carDetailsFxDialogPay != null) {
                            carDetailsFxDialogPay.dismiss();
                        }
                        finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The two rows act as a radio pair: each sets payWay and flips both check images.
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
        AppUtils.setTexTypeface105(MapleCardRechargeActivity.this, tv_ok);
        // Reads payWay at tap time, so the last row chosen decides the method.
        ll_pay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: after a tap, further taps are ignored until the 1000 ms reset below
                // runs.
                if (status) {
                    status = false;
                    String payType = "alipay";
                    if (payWay == 1) {
                        payType = "wechat";
                    } else {
                        payType = "alipay";
                    }
                    if(payType.equals("wechat")){
                        // isOrder is set before the channel query, so coming back from a
                        // mini-program payment sends onResume to check the order.
                        isOrder=true;
                        //查询收银台是否支持微信小程序支付
                        queryOnlinePayChannel("wechat",oNumber,oid);
                    }else{
                        // Alipay skips the channel query and asks the server for payment data
                        // directly.
                        pay(oNumber, payType, oid);
                    }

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

        // Not cancelable, so the back key and outside touches leave it open; the back icon's
        // confirmation or a finished payment are the ways out.
        carDetailsFxDialogPay.setCancelable(false);
        carDetailsFxDialogPay.setCanceledOnTouchOutside(false);
        // Page-view event for the payment dialog, sent through BurialPointUtils.
        BurialPointUtils.fyCarPageView("0236", MapleCardRechargeActivity.this);
    }

    /**
     * 下单
     *
     * @param money
     */
    public void cardCreate(String money, String moneyOn) {
        // Shown until the server answers; both onNext and onError dismiss it.
        loadingdialog.show();
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref",
                MODE_PRIVATE);
        String user_type = sharedPreferences.getString("user_id", "");
        // JSON body: userId, orderType "2", goodsId and price, where price is the cents string
        // built in the commit listener.
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("userId", user_type);
        maps.put("orderType", "2");
        maps.put("goodsId", goodsId);
        maps.put("price", money);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(maps));
        ApiManager.getInstence().getDailyServiceCore(MapleCardRechargeActivity.this).cardCreate(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreateCardOrderBean>() {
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
                            } catch (IOException err) {
                                err.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(CreateCardOrderBean createCardOrderBean) {
                        loadingdialog.dismiss();
                        // On success, the dialog shows moneyOn, the amount the user typed, while
                        // the order number and id go to the payment calls.
                        if (createCardOrderBean.getCode() == 200) {
                            BurialPointUtils.fyCarPageView("0235", MapleCardRechargeActivity.this);
                            payDialogShow(moneyOn, createCardOrderBean.getData().getOrderNumber(), createCardOrderBean.getData().getOrderId());
                            // From here on getData can query this order, and onBackPressed ignores
                            // the back key.
                            orderId = createCardOrderBean.getData().getOrderId();
                        } else {
                            // A failed order creation posts EventSxCardZx on EventBus for any
                            // subscriber, besides showing the server message.
                            EventBus.getDefault().post(new EventSxCardZx());
                            ToastUtil.showToast(createCardOrderBean.getMsg());
                        }
                    }
                });
    }

    /**
     * App id used to create and register the WeChat API and to launch the mini program.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /*
     * 支付
     * */
    public void pay(String orderNmber, String payType, String oid) {
        // Asks the server for payment data for an existing order; the reply's pay channel picks
        // one of five routes below.
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref",
                MODE_PRIVATE);
        String user_type = sharedPreferences.getString("user_id", "");
        // JSON body: userId, orderNumber, paymentScene "APP" and payMethodCode ("wechat" or
        // "alipay").
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("userId", user_type);
        maps.put("orderNumber", orderNmber);
        maps.put("paymentScene", "APP");
        maps.put("payMethodCode", payType);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(maps));
        ApiManager.getInstence().getDailyServiceCore(MapleCardRechargeActivity.this).pay(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayCardBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException err) {
                                err.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(PayCardBean payCardBean) {
                        if (payCardBean.getCode() == 200) {
                            // Both the flag and the returned channel are stored before routing,
                            // because onResume uses them to decide whether to check the order on
                            // return.
                            isOrder=true;
                            // This overwrites any channelCode set earlier by
                            // queryOnlinePayChannel.
                            String channelCode = payCardBean.getData().getPayChannel();
                            MapleCardRechargeActivity.this.channelCode=channelCode;
                            // WeChat with channel null or "1" pays through the native SDK using
                            // the mini-program info fields; any other WeChat channel launches the
                            // mini program.
                            if (payType.equals("wechat")) {
                                if (channelCode == null || channelCode.equals("1")) {
                                    wxpay(payCardBean.getData().getWaChatMiniProgramInfo().getTimeStamp(),
                                            payCardBean.getData().getWaChatMiniProgramInfo().getPaySign(),
                                            payCardBean.getData().getWaChatMiniProgramInfo().getPrepay_id(),
                                            payCardBean.getData().getWaChatMiniProgramInfo().getMch_id(),
                                            payCardBean.getData().getWaChatMiniProgramInfo().getAppId(),
                                            payCardBean.getData().getWaChatMiniProgramInfo().getNonceStr(),
                                            payCardBean.getData().getWaChatMiniProgramInfo().getPackageStr());
                                }else {
                                    intentWxXcxPay(orderNmber);
                                }
                            } else {
                                // Alipay with channel null or "1" goes to the native SDK, "3"
                                // loads getAlipay() as a URL in PayWebActivity, and any other
                                // channel hands that value to PayUtil.payWebAliPay.
                                if (channelCode == null || channelCode.equals("1")){
                                    aliPay(payCardBean.getData().getAlipay());
                                }else if(channelCode.equals("3")){
                                    // Example: channel "3" opens the in-app web page, and when it
                                    // closes onResume sees "3" with isOrder true and calls
                                    // getData.
                                    Intent intent = new Intent(MapleCardRechargeActivity.this, PayWebActivity.class);
                                    intent.putExtra("url", payCardBean.getData().getAlipay());
                                    intent.putExtra("type", 0);
                                    intent.putExtra("title", "支付中...");
                                    startActivity(intent);
                                }else {
                                    // Example: channel "2" takes this route, and "2" is also in
                                    // onResume's list, so the order is checked on return.
                                    PayUtil.payWebAliPay(MapleCardRechargeActivity.this,payCardBean.getData().getAlipay());
                                }
                            }

                        } else {
                            ToastUtil.showToast(payCardBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Recomputes the preview and the commit button from the input text, and re-syncs the chip
     * highlight; called from the text watcher and from getCardDetail.
     */
    private void setTextType(String money) {

        try {
            // An empty string also fails to parse and lands in the NumberFormatException branch.
            double money_double = Double.parseDouble(money);
            // Out of range: red text, disabled button, "--" previews and the range hint tv_ts
            // visible.
            if (money_double < startMoney || money_double > endMoney) {
                tv_et_money.setTextColor(Color.parseColor("#DC143C"));
                btn_commit.setBackgroundResource(R.drawable.bg_hui_an);
                btn_commit.setEnabled(false);
                btn_commit.setClickable(false);
                tv_money.setText("--");
                tv_money_ms.setText("赠金金额为" + "--" + "元," + giftsAmountValidityPeriod);
                tv_ts.setVisibility(View.VISIBLE);
            } else {
                // In range: normal text colour, enabled button and hidden hint; the isBuy check
                // after the try can disable the button again.
                tv_et_money.setTextColor(Color.parseColor("#222222"));
                btn_commit.setBackgroundResource(R.drawable.image_bg_an);
                btn_commit.setEnabled(true);
                btn_commit.setClickable(true);
                tv_ts.setVisibility(View.INVISIBLE);
                // Example: giftsRate 5 and amount 200 give 5 × 0.01 × 200 = 10.0 as gift and 210.0
                // as total, both rounded to two places and formatted.
                double rateMoney = (double) giftsRate * 0.01 * money_double;
                double moneys = money_double + rateMoney;
                tv_money.setText(CommonUtils.formatMoney(BigDecimalUtils.round(moneys, 2)));
                tv_money_ms.setText("赠金金额为" + CommonUtils.formatMoney(BigDecimalUtils.round(rateMoney, 2)) + "元," + giftsAmountValidityPeriod);
            }
            // Chips are matched by exact string, so "500.0" does not highlight the chip "500", and
            // an amount with no matching chip clears all highlights.
            for (int i = 0; i < list.size(); i++) {
                if (money.equals(list.get(i).getMoney())) {
                    list.get(i).setStatus(true);
                } else {
                    list.get(i).setStatus(false);
                }
            }
            mapleCardRechargeAdapter.notifyDataSetChanged();

        } catch (NumberFormatException e) {
            // Unparseable input looks like out-of-range input, except that the hint tv_ts stays
            // invisible.
            tv_et_money.setTextColor(Color.parseColor("#DC143C"));
            btn_commit.setBackgroundResource(R.drawable.bg_hui_an);
            btn_commit.setEnabled(false);
            btn_commit.setClickable(false);
            tv_money.setText("--");
            tv_money_ms.setText("赠金金额为" + "--" + "元," + giftsAmountValidityPeriod);
            tv_ts.setVisibility(View.INVISIBLE);
            // The early return skips the chip re-sync and the isBuy check, so the chips keep their
            // previous highlight.
            return;
        }
        // Only reached after a successful parse; the purchase flag overrides the enabling done
        // above.
        if (isBuy == null || isBuy.equals("") || isBuy.equals("0")) {
            btn_commit.setBackgroundResource(R.drawable.bg_hui_an);
            btn_commit.setEnabled(false);
            btn_commit.setClickable(false);
            btn_commit.setText("已购");
        }
    }


    /*
     * 接口获取微信支付信息
     *
     * */
    private void wxpay(String timeStamp, String paySign, String prepay_id, String mch_id, String appId, String nonceStr, String packageStr) {
        // Copies the server's prepay fields into the SDK's pay-info object and launches WeChat
        // through EasyPay; the result comes back through the callback below.
        WXPay instance = WXPay.getInstance();
        WXPayInfoImpli info = new WXPayInfoImpli();
        info.setTimestamp(timeStamp);
        info.setSign(paySign);
        info.setPrepayId(prepay_id);
        info.setPartnerid(mch_id);
        info.setAppid(appId);
        info.setNonceStr(nonceStr);
        info.setPackageValue(packageStr);
        //第一个参数 微信支付实例对象。第二个参数 Android的上下文
        // 第三个参数 微信支付的信息 实现类为WXPayInfoImpli
        // 第四个参数 支付结果返回的CallBack参见IPayCallback
        EasyPay.pay(instance, MapleCardRechargeActivity.this, info, new IPayCallback() {
            //支付成功调用
            @Override
            public void success() {
                // Success is confirmed against the server through getData. isOrder stays true, but
                // this route's channel (null or "1") is not in onResume's list, so the order is
                // not checked twice.
                Log.e("debug00", "支付成功");
                getData(loginPreferences.getString("user_id", ""));
            }

            @Override
            public void failed(int code, String text) {
                // code： 错误码
                // text：错误信息
                Log.e("debug00", "支付失败---" + code + text);
                // Failure only shows a toast; the order stays in place and the dialog remains open
                // for another try.
                ToastUtil.showToast("支付失败");
            }

            @Override
            public void cancel() {
                // Cancel is only logged, with no toast.
                Log.e("debug00", "支付取消");
            }
        });
    }

    /**
     * WeChat API handle created in regToWx and re-registered by the receiver below.
     */
    private IWXAPI api;
    /**
     * Re-registers the app id whenever WeChat broadcasts its refresh action.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Lets the analytics SDK record the broadcast before it is handled.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

            // 将该app注册到微信
            api.registerApp(APP_ID);
        }
    };

    // 注册
    private void regToWx() {
        // Must run before any WeChat call, since the receiver and the SDK both rely on this api
        // instance.
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        // 将应用的appId注册到微信
        api.registerApp(APP_ID);

        //监听微信启动广播，重新注册到微信
        registerReceiver(broadcastReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }
    /**
     * Login preferences, first assigned in init; the payment callbacks, MyHandler and onResume
     * read the "user_id" stored here.
     */
    SharedPreferences loginPreferences;

    /*
     * 微信小程序支付
     * */
    private void intentWxXcxPay(String orderNmber) {
        // Uses a local preferences instance and a local WeChat API that hide the fields of the
        // same name; nothing comes back from the launch, and the outcome is checked in onResume.
        SharedPreferences loginPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID);
        // App version name, passed to the mini program as appVersionCode.
        String liveVersionName = VersionUtil.getAppVersionName(this);
        String userId = loginPreferences.getString("user_id", "");
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("orderNumber", orderNmber);
        maps.put("userId", userId);
        maps.put("paymentScene", "APP");
        maps.put("payMethodCode", "wechat");
        // The order fields are serialised to JSON and placed as-is into the params query value of
        // the mini-program path.
        String json = new Gson().toJson(maps);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";  // 填小程序原始id
        // The path carries the user id, paysource 6, the JSON params, the app version and the
        // stored "signToken" as user_token.
        req.path = "pages/pay/pages/appWxPay/index?uid=" + userId + "&paysource=" + 6 + "&params=" + json + "&appVersionCode=" + liveVersionName+"&user_token="+ loginPreferences.getString("signToken", "");
        req.miniprogramType = 0;
        // Launches WeChat; when the user returns, onResume sees isOrder and a mini-program channel
        // and calls getData.
        api.sendReq(req);
    }

    /*
     * 支付宝支付
     * */
    public void aliPay(String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands
        // its result map to myHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MapleCardRechargeActivity.this);
                // The second argument true asks the SDK to show its loading indicator while it
                // waits.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.e("orderInfo b ", orderInfo);
                // Messages are tagged SDK_PAY_FLAG, the only what value MyHandler acts on.
                Message msg = myHandler.obtainMessage();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                myHandler.sendMessage(msg);
            }
        };
        // 开启一个新线程进行支付
        new Thread(payRunnable).start();
    }

    /**
     * Message tag for Alipay results; other what values fall to the default case and are dropped.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created in onCreate and read by aliPay's background thread to post results.
     */
    MyHandler myHandler;

    /**
     * Turns the Alipay result map into a PayResult on the main thread and acts on resultStatus.
     */
    private class MyHandler extends Handler {
        /**
         * The message is ignored once the weakly referenced activity has been cleared.
         */
        private WeakReference<MapleCardRechargeActivity> mWeakReference;

        /**
         * 创建一个弱引用
         *
         * @param activity
         */
        public MyHandler(MapleCardRechargeActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Later steps read the outer instance's fields (isOrder, loginPreferences) directly,
            // not through this reference.
            final MapleCardRechargeActivity activity = mWeakReference.get();
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    if (activity != null) {

                        // msg.obj is the Map produced by payV2 in aliPay.
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        String resultInfo = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();

                        Log.e("nyx ", "resultInfo  " + resultInfo);
                        Log.e("nyx ", "resultStatus  " + resultStatus);

                        // Cleared for every Alipay result, so the next onResume only logs a page
                        // view and does not check the order a second time.
                        isOrder=false;
                        switch (resultStatus) {
                            case "9000":// 判断resultStatus 为9000则代表支付成功
                                // Only "9000" triggers the server check; the cancel case does
                                // nothing, and any other status shows a failure toast.
                                getData(loginPreferences.getString("user_id", ""));
                                break;
                            case "6001":// "6001"	用户中途取消
                                break;
                            default:// 其他值判断为支付失败
                                ToastUtil.showToast("支付失败");
                                Log.e("payResult", "payResult  " + resultStatus);
                                break;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Asks which online channel serves WeChat payments for the APP scene: "beijing_bank" or "hee"
     * launch the mini program directly, and every other outcome, errors included, falls back to
     * pay().
     */
    private void queryOnlinePayChannel(String payMethodCode, String oNumber, String oid) {
        Map<String, String> maps = new HashMap<String, String>();
        // Only the scene and the method code are sent; the maps built above it is never filled.
        subscription = ApiManager.getInstence().getDailyServiceCore(MapleCardRechargeActivity.this).queryOnlinePayChannel("APP",payMethodCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayChanneBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request still proceeds to pay(), so the payment is not blocked
                        // by the channel lookup.
                        pay(oNumber, payMethodCode, oid);
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException err) {
                                err.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(PayChanneBean loseBean) {
                        if (loseBean.getCode() == 200) {
                            // The channel is stored before branching, so onResume can recognise a
                            // mini-program launch.
                            if (loseBean.getData() != null && loseBean.getData().getChannelCode() != null) {
                                channelCode = loseBean.getData().getChannelCode();
                                // For these two channels no pay request is made; the mini program
                                // gets the order number directly.
                                if (loseBean.getData().getChannelCode().equals("beijing_bank") || loseBean.getData().getChannelCode().equals("hee")) {
                                    intentWxXcxPay(oNumber);
                                } else {
                                    pay(oNumber, payMethodCode, oid);
                                }
                            } else {
                                // With no channel in the reply, channelCode is cleared; pay() then
                                // stores the channel it receives.
                                pay(oNumber, payMethodCode, oid);
                                channelCode = "";
                            }
                        } else {
                            // A reply with another code names no channel either, so it falls
                            // back to pay() as a failed request does.
                            pay(oNumber, payMethodCode, oid);
                        }
                    }
                });
    }

    /**
     * Payment channel for onResume: set by queryOnlinePayChannel or pay, and cleared when the
     * query returns no channel.
     */
    String channelCode = "";

    /**
     * On each return to the screen it either logs the page view, when no payment is pending, or
     * checks the order after an external payment.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // While isOrder is true, no page-view event is sent on any later resume, including when
        // the channel is not in the list below.
        if (!isOrder) {
            BurialPointUtils.fyCarPageView("0232", MapleCardRechargeActivity.this);
        } else {
            // channelCode 可能为服务端返回的 null
            if ("beijing_bank".equals(channelCode) || "hee".equals(channelCode) || "hee".equals(channelCode) || "2".equals(channelCode) || "3".equals(channelCode)) {
                // Example: a "beijing_bank" mini-program payment returns here, getData fetches the
                // order, and a settled status opens the detail screen.
                getData(loginPreferences.getString("user_id", ""));
                // Reset so later resumes do not query the order again; a channel outside the list
                // leaves isOrder true.
                isOrder = false;
            }
        }
    }

    /**
     * Fetches the recharge order's status and decides the outcome: still waiting means failure,
     * anything else counts as paid.
     */
    private void getData(String userId) {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("userId", userId);
        // orderId comes from cardCreate, so this must only run after an order exists.
        maps.put("fyCardOrderId", orderId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(maps));
        subscription = ApiManager.getInstence().getDailyServiceCore(this).getFyCardOrderDetail(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CardOrderDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException err) {
                                err.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(CardOrderDetailBean cardOrderDetailBean) {
                        // Any other code only shows the server message, and the user stays on the
                        // screen.
                        if (cardOrderDetailBean.getCode() == 200) {
                            // WAIT_PAY and PAYMENT_IN_PROGRESS both count as not paid; any other
                            // status is treated as done.
                            if (cardOrderDetailBean.getData().getRechargeStatus().equals("WAIT_PAY") || cardOrderDetailBean.getData().getRechargeStatus().equals("PAYMENT_IN_PROGRESS")) {
                                ToastUtil.showToast("支付失败");
                            } else {
                                // Opens the order detail for orderId, sends a page-view event and
                                // finishes, so back does not return to this screen.
                                Intent intent = new Intent(MapleCardRechargeActivity.this, MapleCardOrderDetaileActivity.class);
                                intent.putExtra("id", orderId);
                                startActivity(intent);
                                BurialPointUtils.fyCarPageView("0237", MapleCardRechargeActivity.this);
                                finish();
                            }
                        } else {
                            ToastUtil.showToast(cardOrderDetailBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        if (orderId != null) {
            return;
        }
        super.onBackPressed();
    }


}
