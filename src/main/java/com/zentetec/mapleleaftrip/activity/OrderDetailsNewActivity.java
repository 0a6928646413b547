package com.zentetec.mapleleaftrip.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
import com.baidu.location.LocationClient;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.RenewalPackageAdapter;
import com.zentetec.mapleleaftrip.model.Enjoyment;
import com.zentetec.mapleleaftrip.model.MapleLeafGiftBean;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.mvp.activity.NumPicker2;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadReturnCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedReturnCarView;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.views.CenterFullSDialog;
import com.zentetec.mapleleaftrip.views.CheckOrderDetailsBottomDialog;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.OrderDetailsBottomDialog;
import com.zentetec.mapleleaftrip.views.PayWxAliDialog;
import com.zentetec.mapleleaftrip.views.ReletDialog2;
import com.zentetec.mapleleaftrip.views.Relet_MoneyDialog;
import com.zentetec.mapleleaftrip.views.SelectChangeCarDialog;
import com.zentetec.mapleleaftrip.views.TelTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import rx.Subscription;

/**
 * 新版的订单详情
 */
public class OrderDetailsNewActivity extends BaseActivity implements AheadGetCarView.AheadGetCarListener, DelayedGetCarView.DelayedGetCarListener, AheadReturnCarView.AheadReturnCarListener, DelayedReturnCarView.DelayedReturnCarListener {

    private static final int SDK_AUTH_FLAG = 0;

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.status)
    TextView tvStatus;
    @BindView(R.id.tv_yj_status)
    TextView tvYjStatus;
    @BindView(R.id.iv_wen)
    ImageView iv_wen;
    @BindView(R.id.tv_left_time)
    TextView tvLeftTime;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.iv_pic)
    ImageView iv_car_img;
    @BindView(R.id.tv_flag)
    TextView tvLabel1;
    @BindView(R.id.tv_flag2)
    TextView tvLabel2;
    @BindView(R.id.tv_flag3)
    TextView tvLabel3;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_t_day)
    TextView tvTDay;
    @BindView(R.id.fg_left)
    ImageView fgLeft;
    @BindView(R.id.fg_right)
    ImageView fgRight;
    @BindView(R.id.tv_flag_line)
    View tvFlagLine;
    @BindView(R.id.tv_flag2_line)
    View tvFlag2Line;
    @BindView(R.id.ll_time_start)
    LinearLayout llTimeStart;
    @BindView(R.id.tv_selected_time)
    TelTextView tvGetCarDate;
    @BindView(R.id.tv_weekend1)
    TextView tvGetCarWeek;
    @BindView(R.id.tv_time1)
    TextView tvGetCarTime;
    @BindView(R.id.tv_address_qu)
    TextView tvGetAddress;
    @BindView(R.id.tv_qu)
    TextView tvQu;
    @BindView(R.id.ll_time_end)
    LinearLayout llTimeEnd;
    @BindView(R.id.tv_selected_time2)
    TelTextView tvBackCarDate;
    @BindView(R.id.tv_weekend2)
    TextView tvBackCarWeek;
    @BindView(R.id.tv_time2)
    TextView tvBackCarTime;
    @BindView(R.id.tv_address_huan)
    TextView tvBackAddress;
    @BindView(R.id.tv_huan)
    TextView tvHuan;
    @BindView(R.id.ll_fanshi)
    LinearLayout llFanshi;
    @BindView(R.id.ll_ht)
    LinearLayout ll_ht;
    @BindView(R.id.ll_di)
    LinearLayout ll_di;
    @BindView(R.id.ll_zhu)
    LinearLayout ll_zhu;
    @BindView(R.id.ll_label)
    LinearLayout ll_label;
    @BindView(R.id.rl1)
    RelativeLayout rl1;

    @BindView(R.id.tv_dzf_money)
    TextView tvDzfMoney;//待支付金额
    @BindView(R.id.tv_dai_money)
    TextView tvDaiMoney;
    @BindView(R.id.ll_dzf_money)
    LinearLayout llDzfMoney;//待支付金额父布局
    @BindView(R.id.ll_yj_money)
    LinearLayout llYjMoney;//押金父布局
    @BindView(R.id.tv_yj_money)
    TextView tvYjMoney;//押金
    @BindView(R.id.ll_zd_money)
    LinearLayout llZdMoney;//总订单金额父布局
    @BindView(R.id.tv_zd_money)
    TextView tvTotalPrice;//总订单金额
    @BindView(R.id.ll_xz_money)
    LinearLayout llXzMoney;//续租金额父布局
    @BindView(R.id.tv_xz_money)
    TextView tvXzMoney;//续租金额
    @BindView(R.id.tv_sj_money)
    TextView tvSjMoney;//实际订单金额
    @BindView(R.id.ll_dengdai)
    LinearLayout llDengdai;
    @BindView(R.id.tv_dai_pay)
    TextView tvDaiPay;//支付按钮
    @BindView(R.id.ll_main_bg)
    LinearLayout llMainBg;
    @BindView(R.id.iv_yj_type)
    ImageView ivYjType;
    @BindView(R.id.tv_ht_type)
    TextView tvHtType;
    @BindView(R.id.tv_yqr_phone)
    TextView tvYqrPhone;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_date)
    TextView tvOrderTime;
    @BindView(R.id.ll_yqr)
    LinearLayout llYqr;
    @BindView(R.id.ll_daipay)
    LinearLayout llDaipay;
    @BindView(R.id.tv_dai_pay_money)
    TextView tv_dai_pay_money;
    @BindView(R.id.tv_status_zh)
    TextView tvStatusZh;
    @BindView(R.id.tv_status_ali)
    TextView tvStatusAli;
    @BindView(R.id.tv_status_qb)
    TextView tvStatusQb;
    @BindView(R.id.tv_status_wx)
    TextView tvStatusWx;
    @BindView(R.id.tv_zu)
    TextView tvZu;

    TextView tv_name;
    int unused;

    ReletDialog2 dialog;
    NumPicker2 np;
    String product_name;
    String order_number;
    String product_id;
    String seats;
    String engine_displacement;
    String product_city;
    String before_upgrade_price;
    String upgrade_pickup_time_interval;
    String pick_time;
    String pick_location;
    String return_time;
    String return_location;
    String black_label_money;
    String gearbox;
    String name;
    String id;
    String ddzx_totalMoney;
    String ddzx_carMoney;
    String ddzx_discountMoney;
    String ddzx_enjoyServiceMoney;
    private String backMaster;
    private String getMaster;
    private String fStartTime;
    private String fOverTime;
    private String xOverTime;
    String order_status;
    private OrderDetail orderDetail;
    private String orderId;
    private String daitype;
    private String daiId;
    private String DaiMoney;
    private String Discount;
    private String enjoymentSingle;
    private String enjoymentSingleName;
    private String vipDiscount;
    private double dayYH;
    private String days;
    private String gradeName;
    private String blindboxkeyId;
    private String InsuranceName;
    private String CouponName;
    private String dzfMoney;
    private String fykMoney;
    private String CarDepositState;
    private String RegulationsDepositState;
    Loadingdialog loadingdialog;
    private Enjoyment.FreeDepositSuccessBean FreeDepositSuccess;
    private Enjoyment.PartialReliefOKBean PartialReliefOK;
    private Enjoyment.InevitablyCopywritingBean inevitablyCopywritingBean;
    BigDecimal CutCarDeposit;
    BigDecimal CarDeposit;
    BigDecimal RegulationsDeposit;
    private String SesameSeed;
    private String SesameFreePass;
    private int ActivityIsUse;
    private int CouponIsUse;
    private int WalletIsUse;
    private int MemberIsUse;
    private int BindRuleIsUse;
    private int RedPacketIsUse;
    private String XzMoney;
    int isMember = 0;
    int isFyk = 0;
    private String imgUrl = "";
    private int tqqh = 0;
    private int yhqh = 0;
    String reletDate;
    String reletDelayTime = "";
    private Subscription subscription;
    private boolean isCoupon;
    private String reletTime;
    private String callNum;
    private String DaiPayNumber;
    private boolean IsCarProject;
    private int changeCarTime;
    /**
     * These are the pick-up window (6:15 to 21:30) and the return window (8:00 to 17:30) until
     * saveOrTake replaces them with the received values.
     */
    private int beginHour = 6;
    private int beginMin = 15;
    private int endHour = 21;
    private int endMin = 30;
    private int tbeginHour = 8;
    /**
     * A leading zero makes this an octal literal. 00 is still zero, but 08 or 09 would not
     * compile, so write single digits here.
     */
    private int tbeginMin = 00;
    private int tendHour = 17;
    private int tendMin = 30;
    private int fetchServiceTime = 3;
    private int returnServiceTime = 3;

    private int ckservicing;
    private int rkservicing;
    private int CouponType;
    private double CouponPrice;
    private double CutPrice;
    private double price;
    private double newPrice;
    private double originalPrice;
    private int xuzu;
    private int huanche;
    private int discountisopen;
    private int CouponLimits;
    private String cpIsOpen = "";
    private String carMoney = "0";
    private String YzxMoney = "0";
    private String city = "";
    private String backCarCity;
    private String backCarAddress;
    private String getCarCity;
    private String getCarAddress;
    MyHandler myHandler;
    private double tLCarDepositReduction;
    private int companyType;
    private String mobileType = "";
    private String equipmentNum = "";
    private String carPrice = "";
    private double latitude;
    private double longitude;
    private LocationClient locationClient;
    private SharedPreferences loginPreferences;

    // Stores the service hours for pick-up ("get") or for return (any other type).
    private void saveOrTake(String starttime, String endtime, int fetchservicetime, String typeonas, int ckservicing1) {
        // Both times must be "HH:mm" text, e.g. "06:15" gives hour 6 and minute 15. A value
        // without ':' or with non-numeric parts throws instead of keeping the previous hours.
        String[] starttimes = starttime.split(":");
        String[] endtimes = endtime.split(":");
        // Only the exact, case-sensitive "get" updates the pick-up fields, and a null type throws.
        // Every other value, including "", overwrites the return fields.
        if (typeonas.equals("get")) {
            fetchServiceTime = fetchservicetime;
            beginHour = Integer.parseInt(starttimes[0]);
            beginMin = Integer.parseInt(starttimes[1]);
            endHour = Integer.parseInt(endtimes[0]);
            endMin = Integer.parseInt(endtimes[1]);
            ckservicing = ckservicing1;
        } else {
            returnServiceTime = fetchservicetime;
            tbeginHour = Integer.parseInt(starttimes[0]);
            tbeginMin = Integer.parseInt(starttimes[1]);
            tendHour = Integer.parseInt(endtimes[0]);
            tendMin = Integer.parseInt(endtimes[1]);
            rkservicing = ckservicing1;
        }
    }

    private List<OrderDetail.ContractListBean> contractListBean = new ArrayList<>();
    private List<OrderDetail.AlipreauthrecorresultBean> alipreauthrecorresultBeans = new ArrayList<>();

    AheadGetCarView aheadGetCarView;

    AheadReturnCarView aheadReturnCarView;

    DelayedGetCarView delayedGetCarView;

    DelayedReturnCarView delayedReturnCarView;

    String HitCircleCity = "";

    List<OrderDetail.XZDataBean> xzDataBeans = new ArrayList<>();
    /**
     * The format is minute precision on a 24-hour clock. SimpleDateFormat instances are not
     * thread-safe, so these shared formatters must stay on one thread.
     */
    final SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    SimpleDateFormat yyyy = new SimpleDateFormat("yyyy");
    SimpleDateFormat MM = new SimpleDateFormat("MM");

    OrderDetailsBottomDialog detailsBottomDialogZd;
    OrderDetailsBottomDialog detailsBottomDialogXz;
    OrderDetailsBottomDialog detailsBottomDialogZmMy;
    OrderDetailsBottomDialog detailsBottomDialogDZF;
    OrderDetailsBottomDialog detailsBottomDialogDaf;
    OrderDetailsBottomDialog detailsBottomDialogYJ;
    OrderDetailsBottomDialog detailsBottomDialogHT;
    OrderDetailsBottomDialog detailsBottomDialogZfType;
    OrderDetailsBottomDialog detailsBottomDialogMore;
    CheckOrderDetailsBottomDialog detailsBottomDialogMoreYJ;


    private boolean status = true;
    private boolean isFirst = true;
    private String renewalPackageId = "";
    private String renewalPackageName = "";
    private String TotalSum = "";
    private String DiscountTotal = "";
    private String DiscountAmount = "";
    private int IsDayDiscount = 0;
    Relet_MoneyDialog relet_moneyDialog;
    String cost_detail;
    String cost_detail_yf;
    private String BindDayDiscount = "";

    CenterFullSDialog agreementDialog;
    private SelectChangeCarDialog carDetailDialog;
    private SelectChangeCarDialog bottomFullDialog;
    private boolean onC = true;
    PayWxAliDialog payWxAliDialog;
    private RenewalPackageAdapter renewalPackageAdapter;
    /**
     * A Handler built with no arguments binds to the looper of the thread that constructs the
     * activity, which is normally the main thread.
     */
    Handler handlerView = new Handler();
    List<MapleLeafGiftBean.DataBean> dataLists = new ArrayList<>();
    private String CouponId = "";
    PayWxAliDialog payWxAliDialogs;
    Handler handler = new Handler();
    String oid = "";
    List<Map<String, Object>> list1 = new ArrayList<>();
    List<Map<String, Object>> list2 = new ArrayList<>();
    List<Map<String, Object>> list3 = new ArrayList<>();
    List<Map<String, Object>> list = new ArrayList<>();
    String content = "";
    private int serviceId;
    String commonPlatform = "";
    String carScene = "";
    String sceneRemarks = "";
    int p = 0;
    int po = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_new);
        // Binding must follow setContentView, because the bound views exist only after the layout
        // is inflated.
        ButterKnife.bind(this);
        // EventBus rejects registering a class that declares no @Subscribe method, so this call
        // depends on this class having at least one.
        EventBus.getDefault().register(this);
        myHandler = new MyHandler(this);
        loginPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        titleTrans();
        orderId = getIntent().getStringExtra("order_id");
        // titleTrans lets the layout extend under the transparent status bar, so this top padding
        // keeps the content below it. It must run after setContentView, because llMainBg is only
        // bound by then.
        llMainBg.setPadding(0, getStatusBarHeight(), 0, 0);
        Log.e("=====","" + orderId);
        // When no user is stored, the request is made with an empty user id.
        getOrderNotEvaluated(loginPreferences.getString("user_id", ""));

        tvDaiPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action is chosen from the button's visible label. The label text set
                // elsewhere must match these strings exactly, or the click only records tracking.
                if (tvDaiPay.getText().toString().equals("去支付")) {
                    // String concatenation turns a null daitype or DaiMoney into the text "null"
                    // rather than passing null.
                    getSCOrder(DaiPayNumber, daitype + "", order_number, product_name, DaiMoney + "", orderId, daiId);
                } else if (tvDaiPay.getText().toString().equals("去查看")) {
                    Intent intent = new Intent(OrderDetailsNewActivity.this, MyOrderToDaiPayListActivity.class);
                    intent.putExtra("order_id", orderId);
                    startActivity(intent);
                }
                // Tracking runs after either branch and also when the label matches neither.
                BurialPointUtils.fyCarPageClick("0010");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        iv_wen.setOnClickListener(v -> {
            getData(daiId, orderId, daitype);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The order id comes from the launching Intent. It is null if the "order_id" extra was not
        // supplied.
        orderDetails(orderId);
        BurialPointUtils.fyCarPageView("0010", this);
    }

    public void titleTrans() {
        // Below API 21 the window keeps its default status bar, but the action bar is still
        // hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The translucent flags are cleared because setStatusBarColor has no effect while
            // FLAG_TRANSLUCENT_STATUS is set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for the window to paint the status bar
            // colour set next.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }
    private int getStatusBarHeight() {
        Resources resources = getResources();
        // getIdentifier returns 0 when the platform has no such dimension, and
        // getDimensionPixelSize(0) then throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Status height:" + height);
        // The height is in pixels, as setPadding expects.
        return height;
    }
}
