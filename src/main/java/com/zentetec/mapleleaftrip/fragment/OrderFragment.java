package com.zentetec.mapleleaftrip.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.HistoryOrderActivity;
import com.zentetec.mapleleaftrip.adapter.OrderListJxzAdapter;
import com.zentetec.mapleleaftrip.adapter.RenewalPackageAdapter;
import com.zentetec.mapleleaftrip.adapter.TravelListAdapter;
import com.zentetec.mapleleaftrip.model.Enjoyment;
import com.zentetec.mapleleaftrip.model.MapleLeafGiftBean;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.model.OrderJXZListBean;
import com.zentetec.mapleleaftrip.model.TravelPlanListBean;
import com.zentetec.mapleleaftrip.mvp.activity.NumPicker2;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadReturnCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedReturnCarView;
import com.zentetec.mapleleaftrip.utils.LanguageUtils;
import com.zentetec.mapleleaftrip.views.CenterFullSDialog;
import com.zentetec.mapleleaftrip.views.CheckOrderDetailsBottomDialog;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.MyOrderScrollView;
import com.zentetec.mapleleaftrip.views.OrderDetailsBottomDialog;
import com.zentetec.mapleleaftrip.views.PayWxAliDialog;
import com.zentetec.mapleleaftrip.views.ReletDialog2;
import com.zentetec.mapleleaftrip.views.Relet_MoneyDialog;
import com.zentetec.mapleleaftrip.views.SelectChangeCarDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import rx.Subscription;
import android.annotation.SuppressLint;
import androidx.recyclerview.widget.LinearLayoutManager;
import butterknife.OnClick;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zentetec.mapleleaftrip.activity.LongRentWebActivity;
import com.zentetec.mapleleaftrip.activity.MyOrderToDaiPayListActivity;
import com.zentetec.mapleleaftrip.activity.OrderDetailWebActivity;
import com.zentetec.mapleleaftrip.activity.OrderDetailsNewActivity;
import com.zentetec.mapleleaftrip.activity.OrderDetailsNewXZActivity;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import android.Manifest;
import android.content.pm.PackageManager;
import android.util.Log;
import androidx.core.content.ContextCompat;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import java.io.IOException;
import java.util.HashMap;
import okhttp3.ResponseBody;
import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.zentetec.mapleleaftrip.activity.CancelOrderReasonActivity;
import com.zentetec.mapleleaftrip.activity.NewCancelOrderActivity;
import com.zentetec.mapleleaftrip.activity.PayActivity;
import com.zentetec.mapleleaftrip.activity.ReletPayActivity;
import com.zentetec.mapleleaftrip.model.CancelOrderDataBean;
import com.zentetec.mapleleaftrip.model.CreatOrderBean;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateUtil;
import com.zentetec.mapleleaftrip.coupons.activity.SelectCouponActivity;
import com.zentetec.mapleleaftrip.model.ReletBindBean;
import com.zentetec.mapleleaftrip.model.ReletOverTime;
import com.zentetec.mapleleaftrip.utils.BigDecimalUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DateStyle;
import java.util.Calendar;
import java.util.Date;
import android.text.TextUtils;
import com.zentetec.mapleleaftrip.coupons.event.EventSelectCoupons;
import com.zentetec.mapleleaftrip.coupons.model.NewMyCouponsNumBean;
import com.zentetec.mapleleaftrip.model.PriceCalendarModel;
import com.zentetec.mapleleaftrip.model.ReletBindRuleListBean;
import java.text.Format;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.os.Build;
import android.widget.AdapterView;
import android.widget.ListView;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.zentetec.mapleleaftrip.contants.Contants;
import com.zentetec.mapleleaftrip.event.EventOrderSx;
import com.zentetec.mapleleaftrip.views.CenterFullDialog;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import org.json.JSONException;
import org.json.JSONObject;
import com.zentetec.mapleleaftrip.activity.UpdateOrderWebActivity;
import com.zentetec.mapleleaftrip.model.ChangeOState;
import android.content.DialogInterface;
import android.widget.RelativeLayout;
import com.zentetec.mapleleaftrip.adapter.StaffListAdapter;
import com.zentetec.mapleleaftrip.model.ProductList;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import android.graphics.Paint;
import android.widget.ScrollView;
import com.zentetec.mapleleaftrip.activity.DaiZhiFuXPayActivity;
import com.zentetec.mapleleaftrip.coupons.adapter.CommonAdapter;
import com.zentetec.mapleleaftrip.coupons.adapter.ViewHolder;
import com.zentetec.mapleleaftrip.event.EventCancelOrder;
import com.zentetec.mapleleaftrip.event.EventPayToDzf;
import com.zentetec.mapleleaftrip.model.FreeModel;
import com.zentetec.mapleleaftrip.model.OrderDaiPayBean;
import com.zentetec.mapleleaftrip.model.OrderHomeEvaluatedBean;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.views.MyListView;
import android.os.Message;
import android.widget.EditText;
import com.alipay.sdk.app.AuthTask;
import com.zentetec.mapleleaftrip.adapter.DialogEvaluateAdapter;
import com.zentetec.mapleleaftrip.model.AliPayModel;
import com.zentetec.mapleleaftrip.views.FullyGridLayoutManager;
import android.app.ActivityOptions;
import android.content.res.Resources;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.LoginActivityStatusListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.google.gson.reflect.TypeToken;
import com.zentetec.mapleleaftrip.activity.LoginActivity;
import com.zentetec.mapleleaftrip.adapter.CheckOrderZmMyAllAdapter;
import com.zentetec.mapleleaftrip.adapter.CheckOrderZmMyBfAdapter;
import com.zentetec.mapleleaftrip.adapter.CheckOrderZmMyQBmAdapter;
import com.zentetec.mapleleaftrip.syUtils.ConfigUtils;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import android.content.res.Configuration;
import android.provider.Settings;
import android.util.DisplayMetrics;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.zentetec.mapleleaftrip.activity.ToInvoiceOrderDetaileWebActivity;
import com.zentetec.mapleleaftrip.application.MyApplication;
import com.zentetec.mapleleaftrip.event.EventWebLoginRefresh;
import com.zentetec.mapleleaftrip.model.BookingOrderDetailBean;
import com.zentetec.mapleleaftrip.model.Login;
import com.zentetec.mapleleaftrip.utils.AnalysisUtil;
import com.zentetec.mapleleaftrip.utils.BindAndUnBoundUtils;
import com.zentetec.mapleleaftrip.utils.VersionUtil;
import com.tbruyelle.rxpermissions.RxPermissions;
import java.util.Locale;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.functions.Action1;
import android.content.IntentFilter;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.zentetec.mapleleaftrip.alipay.AuthResult;
import com.zentetec.mapleleaftrip.event.EventHomeGo;
import com.zentetec.mapleleaftrip.model.CarLocationBean;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * desc: 订单列表
 * Order screen actions: gifting to a staff member from an order, and fetching the list of cars the
 * order can switch to. Every request result is handled on the main thread.
 * 租车订单
 * Order screen fragment. It builds the deposit detail and relief-result dialogs, requests
 * deposit-free authorisation, and runs the one-key login flow with a fallback to LoginActivity.
 * 订单
 */
public class OrderFragment extends Fragment {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final int SDK_AUTH_FLAG = 0;
    /**
     * Root view inflated in onCreateView; the same instance is returned to the framework and used
     * as the ButterKnife binding target.
     */
    private View view;
    Unbinder unbinder;
    /**
     * WeChat API handle created in regToWx; broadcastReceiver calls registerApp on it again
     * whenever the refresh broadcast arrives, so regToWx must run before that broadcast can be
     * received.
     */
    private IWXAPI api;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The stored language code is read before inflation because setLanguage changes the
        // resource configuration, and only views inflated afterwards pick up the chosen locale's
        // strings.
        String language = LanguageUtils.getCurrentLanguage(getActivity());

        setLanguage(language);//修改系统语言

        view = inflater.inflate(R.layout.fragment_order, container, false);
        // Binding must happen before any @BindView field is touched; the status-bar padding,
        // initView and initViewS below all dereference bound views.
        unbinder = ButterKnife.bind(this, view);


        // The loading dialog needs an Activity context, so it is only built while the fragment is
        // attached.
        if(getActivity() != null){
            // 加载框
            loadingdialog = new Loadingdialog(getActivity(), R.style.loading_dialog);
        }
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws if the same subscriber registers twice, so registration is guarded;
            // onDestroyView unregisters, pairing one registration with each created view.
            EventBus.getDefault().register(this);
        }
        //初始化sharedPreferences
        loginPreferences = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        // Top padding equals the system status bar height from getStatusBarHeight, so content
        // starts below the status bar instead of under it.
        ll_main_bg.setPadding(0, getStatusBarHeight(), 0, 0);//根据状态栏高度设置顶部内边距

        // MyHandler is created here on the main thread so it binds to the main looper; authV2
        // posts the payment-authorisation result to it from a background thread.
        myHandler = new MyHandler();

        // initView sets up the travel-plan list, scroll paging and pull-to-refresh; initViewS sets
        // up the order pager and its click handlers. Both need bound views and loginPreferences,
        // which is why they come after those assignments.
        initView();
        initViewS();

        //去登录
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The login flow starts only when no user_id is stored; with a user already signed
                // in the tap just records the click for analytics.
                if(loginPreferences.getString("user_id","").equals("")){
                    openLoginActivity();

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });



        loadingdialog = new Loadingdialog(getActivity(), R.style.loading_dialog);

        String userId = loginPreferences.getString("user_id", "");

        if(!userId.equals("")){

        }

        // 注册appID
        regToWx();

        // The empty-state link and the banner image both open the same WeChat mini program through
        // intentBannerWx.
        tvNoOrderBot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intentBannerWx();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        iv_qw_intent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intentBannerWx();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Opens the order history screen; it is a plain start, so its result does not trigger a
        // refresh here.
        order_ls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转历史订单界面
                Intent intent = new Intent(getActivity(), HistoryOrderActivity.class);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


        // Both route searchers must exist before a location fix arrives, because
        // MyLocationListener calls DWsx, which ends in searchDrivingRoute on these objects.
        initRoutePlan();

        return view;
    }
    // 声明路径规划搜索对象，发起路径规划检索
    //百度地图组件全局变量
     private RoutePlanSearch mHCRoutePlanSearch, mQCRoutePlanSearch;
    /**
     * Device location client; built and started by initLocationOption and stopped after the first
     * accepted fix.
     */
    private LocationClient locationClient;
    /**
     * Route endpoints filled by DWsx: hc_currentLocation is the order's return point and
     * hc_targetLocation the device position, giving the return-side driving route.
     */
    private LatLng hc_currentLocation;
    private LatLng hc_targetLocation;
    /**
     * qc_currentLocation is the order's pickup point and qc_targetLocation the device position;
     * used for the walking route on pickup.
     */
    private LatLng qc_currentLocation;
    /**
     * qc_jc_currentLocation is the car's live position from getCarAddress and qc_jc_targetLocation
     * the pickup point; used for the driving route of a car being delivered.
     */
    private LatLng qc_jc_currentLocation;
    private LatLng qc_jc_targetLocation;
    private LatLng qc_targetLocation;


    private int ActivityIsUse;
    private int CouponIsUse;
    private int WalletIsUse;
    private int RedPacketIsUse;
    private int MemberIsUse;
    private int BindRuleIsUse;
    /**
     * CouponType, CouponLimits, CutPrice, Discount and CouponPrice come from the
     * EventSelectCoupons event in selectCoupons and are forwarded unchanged to the renewal price
     * dialog.
     */
    private int CouponType;
    private int CouponLimits;
    private double newPrice, price;
    private double CouponPrice;

    /**
     * Renewal length shown on the payment screen, formatted from the day count that getServiceInfo
     * computes, for example 2.5 days.
     */
    private String days;
    private String Discount;
    /**
     * Per-day service fee as returned by the night-service request; passed to the coupon and
     * payment analytics and, unless the order is a package order, included in the renewal total.
     */
    private String enjoymentSingle;
    private String enjoymentSingleName;

    private String product_id;
    private String product_name;
    private String product_city;
    private double originalPrice;


    String reletDate;
    /**
     * Discount amount returned with the service info; PreToPayPackage and PreToPayBox send it as
     * fyCardMoney only when isFyk is non-zero and it is not a zero-like string.
     */
    private String fykMoney;
    private String OrderNumber;
    private String blindboxkeyId;

    /**
     * Renewal end time chosen in the price dialog's toPay callback; becomes reletEndTime in the
     * order-creation request.
     */
    private String reletTime;
    /**
     * Member discount rate for the selected order; OrderCZ forces it to "1" when discountisopen is
     * 0.
     */
    private String vipDiscount;
    /**
     * Renewal length in days computed in getServiceInfo, with half-day and full-day rounding; used
     * for the coupon count request and the total price.
     */
    private double dayYH;
    /**
     * Scheduled pickup time of the order last handled by OrderCZ; the lead-time checks,
     * price-calendar month ranges and cancel analytics read it.
     */
    private String fStartTime;
    private int changeCarTime;
    private double CutPrice;
    private String CouponName;

    /**
     * Relief-result texts cached by getServiceInfos when the More sheet opens;
     * detailsBottomDialogMore(int) shows one of them after a deposit authorisation ends without
     * success.
     */
    private Enjoyment.FreeDepositSuccessBean FreeDepositSuccess;
    private Enjoyment.PartialReliefOKBean PartialReliefOK;
    @BindView(R.id.tv_jx_order_num)
    TextView tvJxOrderNum;
    /**
     * Staff name label inside the gift dialog; kept as a field so DialogListShow can update it
     * after another staff member is picked.
     */
    TextView tv_name;
    @BindView(R.id.rl_cx)
    androidx.recyclerview.widget.RecyclerView rl_cx;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_go_pay)
    LinearLayout llGoPay;
    @BindView(R.id.ll_jx_order)
    LinearLayout llJxOrder;
    @BindView(R.id.ll_no_data_1)
    FrameLayout llNoData;
    @BindView(R.id.ll_cx_jh)
    LinearLayout ll_cx_jh;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.ll_main_bg)
    LinearLayout ll_main_bg;
    @BindView(R.id.ll_no_login)
    LinearLayout ll_no_login;
    @BindView(R.id.ll_zhu)
    LinearLayout ll_zhu;
    @BindView(R.id.order_ls)
    TextView order_ls;
    @BindView(R.id.sl_my_scrollview)
    MyOrderScrollView slMyScrollview;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_go_pay)
    TextView tvGoPay;
    @BindView(R.id.tv_no_order_bot_1)
    TextView tvNoOrderBot;
    @BindView(R.id.tv_order_dzf_money)
    TextView tvOrderDzfMoney;
    @BindView(R.id.tv_order_dzf_num)
    TextView tvOrderDzfNum;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    /**
     * Engine, gearbox and seat labels of the selected order, joined with "|" into the car_info
     * extra of the renewal payment screen.
     */
    private String tvLabel1;
    private String tvLabel2;
    private String tvLabel3;
    private boolean IsCarProject;
    /**
     * jx and wc turn true when the ongoing-order request and the travel-plan request respectively
     * finish; VG changes visibility only when both are true.
     */
    private boolean jx;
    private boolean wc;
    /**
     * Credit score threshold from the order-list response, shown in the deposit detail dialog.
     */
    private String SesameSeed;
    private Enjoyment.InevitablyCopywritingBean inevitablyCopywritingBean;
    MyHandler myHandler;
    /**
     * Last device coordinates in the coordinate system requested in initLocationOption; startSCTX
     * treats 0 in either as meaning no fix yet.
     */
    private double latitude;
    private double longitude;
    private SharedPreferences loginPreferences;
    /**
     * 换车
     */
    private SelectChangeCarDialog bottomFullDialog;
    private SelectChangeCarDialog carDetailDialog;

    AheadGetCarView aheadGetCarView;
    AheadReturnCarView aheadReturnCarView;
    DelayedGetCarView delayedGetCarView;
    DelayedReturnCarView delayedReturnCarView;
    NumPicker2 np;
    /**
     * Renewal date picker created by initReletDialog; getPriceCalendar shows it when the request
     * code is 6.
     */
    ReletDialog2 dialog;
    /**
     * 续租的时展示的信息
     */
    Relet_MoneyDialog relet_moneyDialog;
    //  更多弹窗
    /***
     * 提前&延期控制面板
     */
    //底部订单详情弹窗
    OrderDetailsBottomDialog detailsBottomDialogMore;
    /**
     * Relief-result sheet built by detailsBottomDialogMore(int); detailsBottomDialogZmMy is the
     * deposit detail sheet from DialogShowZmMy.
     */
    CheckOrderDetailsBottomDialog detailsBottomDialogMoreYJ;
    OrderDetailsBottomDialog detailsBottomDialogZmMy;


    /**
     * Pickup-side servicing value stored by saveOrTake, with rkservicing as the return-side one;
     * getCarList sends both to the replacement-car request.
     */
    private int ckservicing;
    /**
     * Set to 1 just before the deposit sheet is dismissed to start authorisation, so its dismiss
     * listener skips the page-view event; the listener resets it to 0.
     */
    private int typeMd;


    private int rkservicing;
    private Loadingdialog loadingdialog;
    /**
     * Scheduled return time of the selected order; it is also the start of any renewal and the
     * base for the 90-day renewal limit.
     */
    private String xOverTime;
    /**
     * Backing list of the order pager; the route handlers write distance and time into the element
     * at scIndex.
     */
    private List<OrderJXZListBean.DataBean> mData = new ArrayList<>();
    //进行中订单列表适配器
    OrderListJxzAdapter orderListJxzAdapter;

    TravelListAdapter travelListAdapter;
    /**
     * Backing list of the travel-plan adapter; travelPlanList clears it on page 1 and may append a
     * footer item.
     */
    private List<TravelPlanListBean.DataBean.RecordsBean> dataBeanList;
    private RenewalPackageAdapter renewalPackageAdapter;

    /**
     * Travel-plan page number: refreshes reset it to 1 and the scroll-to-bottom listener
     * increments it before loading.
     */
    private int page_cx = 1;
    private int page = 1;


    /**
     * Rental and service fee amounts of the selected order, defaulting to "0"; the change-car
     * sheet subtracts their sum from a new car's total to show the price difference.
     */
    private String carMoney = "0";
    private String YzxMoney = "0";
    /**
     * Staff id that the gift request targets; set to the first staff member on load and replaced
     * when another one is picked.
     */
    String id;
    /**
     * Selected order id; sent to the price calendar and package list requests.
     */
    String OrderId;
    String daiId;
    String cost_detail;
    String pname;
    int unused;
    /**
     * Member relief, car deposit and violation deposit of the selected order; DialogShowZmMy sets
     * them and MyHandler compares them to choose the relief-result text.
     */
    BigDecimal CutCarDeposit;
    BigDecimal CarDeposit;
    BigDecimal RegulationsDeposit;
    /**
     * Package identifier of the selected order; any value above 0 removes the service fee from
     * renewal and change-car prices.
     */
    int SkupackageId;
    String name;
    String orderMoney;
    /**
     * Mutually exclusive choices made in the renewal dialog: picking a member benefit clears isFyk
     * and picking the other discount clears isMember; getServiceInfo resets both to 0.
     */
    int isFyk = 0;
    int isMember = 0;


    /**
     * 0 enables the deposit-free and modify-order entries in the More sheet; any other value hides
     * them.
     */
    private int IsMainlandIDCard = 0;

    /**
     * Evaluation answers collected by showDialog: tag text, platforms, scenes, scene remarks,
     * grade p (1 to 3, 0 when none) and stage po (0 for grade, 1 for scenes).
     */
    String content = "";
    String commonPlatform = "";
    String carScene = "";
    String sceneRemarks = "";
    int p = 0;
    int po = 0;

    private int cs = 0;

    private boolean o1 = false;
    private boolean o2 = false;

    // 行程详情中取还车时间的显示格式
    final SimpleDateFormat ff = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Selects the page-view code that onResume and EventOrderSx report: 1 reports "0140" and any
     * other value "0009".
     */
    private int type = 1;
    /**
     * Number of pending payments from the last order-list response; exactly 1 sends the go-pay
     * button straight to that payment, anything else opens the pending list.
     */
    String TotalNum = "0";
    /**
     * Index of the card currently shown in the pager; route results are written into mData at this
     * index, with a size check because the list may have been reloaded meanwhile.
     */
    private int scIndex = 0;


    /**
     * Request code set just before each launch; the Activity Result API delivers no request code,
     * so the callback reads this field instead. 10000 marks payment screens and always triggers a
     * refresh.
     */
    private int requestCodeGo;
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is started; registering later from a click handler would throw.
     */
    private ActivityResultLauncher<Intent> someActivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    int requestCode = requestCodeGo;

                    Intent data = result.getData();

                    int resultCode = result.getResultCode();
                    // Result codes 999, -5 and -6 reload the ongoing orders and close the More
                    // sheet whatever screen was opened.
                    if (resultCode == 999 || resultCode == -5  || resultCode == -6 ){
                        getOrderOngoingList(loginPreferences.getString("user_id",""),1);
                        if (detailsBottomDialogMore != null && detailsBottomDialogMore.isShowing()){
                            detailsBottomDialogMore.dismiss();
                        }
                    }
                    // Payment screens are launched with requestCodeGo 10000, so returning from
                    // them reloads orders even when the user just backs out with a cancelled
                    // result.
                    if (requestCode == 10000) {
                        getOrderOngoingList(loginPreferences.getString("user_id",""),1);
                        if (detailsBottomDialogMore != null && detailsBottomDialogMore.isShowing()){
                            detailsBottomDialogMore.dismiss();
                        }

                    }


                }
            });


    /**
     * These formatters are used only from main-thread callbacks. SimpleDateFormat must not be
     * shared across threads.
     */
    //年、月格式
    SimpleDateFormat yyyy = new SimpleDateFormat("yyyy");
    /**
     * Extract the year and month numbers from a date for the price-calendar month lists, for
     * example "2025" and "01".
     */
    SimpleDateFormat MM = new SimpleDateFormat("MM");


    /**
     * City from the location fix without the trailing city character; sent as cityName when a
     * renewal order is created.
     */
    private String city = "";
    /**
     * Device model and stored device id, filled by getPermission right before the renewal order
     * request.
     */
    private String mobileType = "";
    private String equipmentNum = "";

    /**
     * Latest time the renewal may end, rounded up to a quarter hour by showReletDialog; the picker
     * clamps choices to it.
     */
    String reletDelayTime = "";
    final SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");


    /**
     * Selected coupon id; an empty string means no coupon, and that empty value is what gets sent
     * as usercoupon_id.
     */
    private String CouponId = "";
    /**
     * Whether the chosen renewal package allows coupons, copied from the package list; reset to ""
     * whenever package state is cleared.
     */
    private String cpIsOpen = "";


    private String gradeName;
    private String shopTakeSettings;
    private int companyType;
    private int discountisopen;

    /**
     * Pickup service window, defaulting to 06:15 to 21:30, and return window, defaulting to 08:00
     * to 17:30; saveOrTake overwrites both from the order. The renewal picker clamps times into
     * the return window.
     */
    private int beginHour = 6;
    private int beginMin = 15;
    private int endHour = 21;
    private int endMin = 30;
    private int tbeginHour = 8;
    private int tbeginMin  = 0;
    private int tendHour = 17;
    private int tendMin  = 30;

    /**
     * Lead time in hours required before pickup or return changes; saveOrTake sets each to the sum
     * of the two servicing values, for example 2 + 1 = 3.
     */
    private int fetchServiceTime = 3;
    private int returnServiceTime =3;

    /**
     * Main-thread handler used only to re-enable click guards after a delay.
     */
    Handler handler = new Handler();
    /**
     * Guard against double submission from the renewal picker: toPay sets it false, and it returns
     * to true 500 ms after the next dialog appears or when a request fails.
     */
    private boolean status = true;

    /**
     * 选择套餐的ID
     */
    private String renewalPackageId = "";
    /**
     * 选择套餐的名称
     */
    private String renewalPackageName = "";
    /**
     * Package pricing returned by the renewal price calculation and passed back into the dialog
     * with coupon updates.
     */
    private String TotalSum = "";
    private String DiscountTotal = "";
    private String DiscountAmount = "";
    private int IsDayDiscount = 0;
    private String BindDayDiscount = "";
    /**
     * Lets MyLocationListener accept exactly one fix; code that wants fresh routes sets it back to
     * true before asking for location again.
     */
    private boolean isFirst = true;

    /**
     * Three-second guard that stops a second renewal order being created from repeated taps on
     * pay.
     */
    private boolean statusXz = true;
    List<MapleLeafGiftBean.DataBean> dataLists = new ArrayList<>();

    //防止重复点击
    private boolean onC = true;

    /**
     * 开启定时器
     */
    Handler handlerView = new Handler();
    Handler handlerView1 = new Handler();


    String orderID;
        /**
         * Id of the order waiting for an evaluation, taken from getOrderNotEvaluated and sent with
         * the evaluation.
         */
        String oid = "";
    /**
     * Holds the most recent request of any kind; each request method overwrites it, so the
     * unsubscribe in onDestroy and onDestroyView reaches only the latest one plus
     * orderListSubscription.
     */
    private Subscription subscription;
    private Subscription orderListSubscription;

    /**
     * list1, list2 and list3 hold the tag options for grades 1, 2 and 3; list is the adapter's
     * backing list, refilled for each grade and stage.
     */
    List<Map<String, Object>> list1 = new ArrayList<>();
    List<Map<String, Object>> list2 = new ArrayList<>();
    List<Map<String, Object>> list3 = new ArrayList<>();
    List<Map<String, Object>> list = new ArrayList<>();

    /**
     * When WeChat broadcasts its refresh action, the app is registered with it again; regToWx
     * installs this receiver.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            api.registerApp("YOUR_WECHAT_APP_ID");
        }
    };



    /**
     * 枫叶赠送dialog
     */
    /**
     * 支付dialog
     */
     PayWxAliDialog payWxAliDialog;
    PayWxAliDialog payWxAliDialogs;


    /**
     * Stops the latest pending request so its callbacks do not touch the fragment after it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Views are unbound first, then pending requests are stopped and the EventBus registration
     * from onCreateView is dropped, so no callback or event reaches released views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

       unbinder.unbind();

        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (orderListSubscription != null && !orderListSubscription.isUnsubscribed()) {
            orderListSubscription.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
    }

    String engine_displacement;
    String gearbox;
    String seats;
    String before_upgrade_price;
    String ddzx_totalMoney;
    /**
     * 续租的时候传送的各种支付的信息
     * 获取重要信息爱心服务费  ，夜间服务费 ，车辆费用
     */
    String ddzx_carMoney;
    String ddzx_discountMoney;
    String ddzx_enjoyServiceMoney;
    String black_label_money;
    /**
     * Image base URL from the order-list response; product image paths from the server are
     * appended to it.
     */
    String ossurl;
    /**
     * Login authorisation activity captured when the one-key login SDK creates it, so the protocol
     * dialog can be shown on top of it.
     */
    Activity activity_dl;
    /**
     * Status label for analytics, mapped from the order's display status by status().
     */
    String order_status;
    /**
     * Pending-payment details copied from the first pending item so the go-pay button can start
     * getSCOrder.
     */
    String DaiType;
    String DaiPayNumber;
    //各种订单的值
    private int serviceId;
    /**
     * 租车评价弹窗
     */
    CenterFullSDialog agreementDialog;

    /**
     * Guard that blocks reopening the More sheet for one second after it opens.
     */
    private boolean statusG = true;

    @BindView(R.id.iv_order_gd)
    ImageView iv_order_gd;

    @BindView(R.id.iv_qw_intent)
    ImageView iv_qw_intent;


    /**
     * True when another travel-plan page may be loaded; false while a request is in flight or
     * after a short last page.
     */
    private boolean hDStatus = true;


    /**
     * Detail object built by OrderCZ from the tapped card; its single data item gives the order
     * number for the car change, and its timeStrings is used as the current time in lead-time
     * checks.
     */
    OrderDetail orderDetail;
    String orderNumber;

    /**
     * Connects the order pager to mData and routes card clicks: buttons go to OrderCZ, the body to
     * a detail screen chosen by order kind.
     */
    private void initViewS() {
        orderListJxzAdapter = new OrderListJxzAdapter(getActivity(), mData);
        viewPager.setAdapter(orderListJxzAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                scIndex = position;
                // With exactly two cards the indicator alternates by page parity; otherwise page
                // 0, page 1 and later pages each get their own image. Example: three cards on page
                // 2 show the gd_f image.
                if (mData.size() == 2) {
                    if (position % 2 == 1) {
                        iv_order_gd.setImageResource(R.drawable.image_order_jxz_gd_f);
                    } else {
                        iv_order_gd.setImageResource(R.drawable.image_order_jxz_gd);
                    }
                } else {
                    if (position == 0) {
                        iv_order_gd.setImageResource(R.drawable.image_order_jxz_gd);
                    } else if (position == 1) {
                        iv_order_gd.setImageResource(R.drawable.image_order_jxz_gd_z);
                    } else {
                        iv_order_gd.setImageResource(R.drawable.image_order_jxz_gd_f);
                    }
                }
                // A new page means a different order, so the next location fix is accepted again
                // and routes are recomputed for that order.
                isFirst = true;
                startSCTX();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Both buttons pass their label text; OrderCZ dispatches on that text, so labels set by
        // the adapter must match its strings exactly.
        orderListJxzAdapter.setOnClickLitener(new OrderListJxzAdapter.OnClickLitener() {
            @Override
            public void onLiftClick(String type, OrderJXZListBean.DataBean orderJxzItemBean) {
                OrderCZ(type, orderJxzItemBean, 0);
            }

            @Override
            public void onRightClick(String type, OrderJXZListBean.DataBean orderJxzItemBean) {
                OrderCZ(type, orderJxzItemBean, 1);
            }

            // Opens the long-term detail page for the card's own id, with the app tag and user id
            // as query values.
            @Override
            public void onDetailClick(String type, OrderJXZListBean.DataBean orderJxzItemBean) {
                Intent intent = new Intent(getActivity(), LongRentWebActivity.class);
                intent.putExtra("url", "https://client-h5.rental.example/longRent/orderDetail?orderId="
                        + orderJxzItemBean.getId() + "&ADTAG=app&uid=" + loginPreferences.getString("user_id", ""));
                startActivity(intent);
            }
        });
        orderListJxzAdapter.OnItemClickLitener(new OrderListJxzAdapter.OnItemClickLitener() {
            @Override
            public void OnItemClick(int index) {

                // No long-lease parent id means a short-term order; isNormal is false only for the
                // renewal-pending card that getOrderOngoingList builds itself.
                if (mData.get(index).getLong_leas_pid() == null || mData.get(index).getLong_leas_pid().equals("")) {
                    if (mData.get(index).isNormal()) {
                        Intent intent = null;
                        // ids longer than 10 characters open the web detail page
                        if (mData.get(index).getId().length() == 10 || mData.get(index).getId().length() < 10) {
                            // Example: a 10-character id opens OrderDetailsNewActivity and an
                            // 11-character id opens OrderDetailWebActivity.
                            intent = new Intent(getActivity(),
                                    OrderDetailsNewActivity.class);
                        } else {
                            intent = new Intent(getActivity(),
                                    OrderDetailWebActivity.class);
                        }
                        intent.putExtra("order_id", mData.get(index).getId());
                        // Code 0 means the result callback refreshes only for the result codes
                        // 999, -5 and -6.
                        requestCodeGo = 0;
                        someActivityLauncher.launch(intent);
                        ScOrderDetailInfoClick(order_status, mData.get(index).getYPickupCarTime(), mData.get(index).getYReturnCarTime());
                    } else {
                        // A renewal-pending card whose IsLongTermLease is "1" opens the long-term
                        // web page with both parent and renewal ids; otherwise, or when the flag
                        // is empty, the native renewal detail screen opens.
                        if (mData.get(index).getIsLongTermLease() != null && !mData.get(index).getIsLongTermLease().equals("")) {
                            if (mData.get(index).getIsLongTermLease().equals("1")) {
                                Intent intent = new Intent(getActivity(), LongRentWebActivity.class);
                                intent.putExtra("url", "https://client-h5.rental.example/longRent/orderDetail?orderId="
                                        + mData.get(index).getOrderKeyId() + "&renewalId=" + mData.get(index).getSubOrderId()
                                        + "&ADTAG=app&uid=" + loginPreferences.getString("user_id", ""));
                                intent.putExtra("orderNumber", mData.get(index).getId());
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), OrderDetailsNewXZActivity.class);
                                intent.putExtra("order_id", mData.get(index).getId());
                                requestCodeGo = 0;
                                someActivityLauncher.launch(intent);
                                ScOrderDetailInfoClick(order_status, mData.get(index).getYPickupCarTime(), mData.get(index).getYReturnCarTime());
                            }
                        } else {
                            Intent intent = new Intent(getActivity(), OrderDetailsNewXZActivity.class);
                            intent.putExtra("order_id", mData.get(index).getId());
                            requestCodeGo = 0;
                            someActivityLauncher.launch(intent);
                            ScOrderDetailInfoClick(order_status, mData.get(index).getYPickupCarTime(), mData.get(index).getYReturnCarTime());
                        }
                    }
                } else {
                    if (mData.get(index).isNormal()) {
                        Intent intent = new Intent(getActivity(), LongRentWebActivity.class);
                        intent.putExtra("url", "https://client-h5.rental.example/longRent/orderDetail?orderId="
                                + mData.get(index).getId() + "&ADTAG=app&uid=" + loginPreferences.getString("user_id", ""));
                        intent.putExtra("type", "长租订单详情");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), LongRentWebActivity.class);
                        intent.putExtra("url", "https://client-h5.rental.example/longRent/orderDetail?orderId="
                                + mData.get(index).getOrderKeyId() + "&renewalId=" + mData.get(index).getSubOrderId()
                                + "&ADTAG=app&uid=" + loginPreferences.getString("user_id", ""));
                        intent.putExtra("orderNumber", mData.get(index).getId());
                        intent.putExtra("type", "长租订单详情");
                        startActivity(intent);
                    }
                }
                //点击事件埋点
                BurialPointUtils.fyCarPageClick("0009");

            }
        });
    }

    /**
     * Loads the banner image, attaches the travel-plan adapter and wires paging and
     * pull-to-refresh.
     */
    private void initView() {
        RequestOptions options = new RequestOptions();
        // Rounded-corner transform of 24 px applied to the banner image.
        RequestOptions requestOption = RequestOptions.bitmapTransform(new RoundedCorners(24));
        Glide.with(getActivity())
                .load("https://assets.rental.example/Client_APP/addWechat.png")
                .apply(requestOption)
                .into(iv_qw_intent);

        dataBeanList = new ArrayList<>();
        // Nested scrolling is turned off because the list sits inside the page's own scroll view,
        // which reports the scroll-to-bottom used for paging.
        rl_cx.setNestedScrollingEnabled(false);
        rl_cx.setLayoutManager(new LinearLayoutManager(getActivity()));
        travelListAdapter = new TravelListAdapter(getActivity(), dataBeanList);
        rl_cx.setAdapter(travelListAdapter);
        travelListAdapter.setOnItemClickListener(new TravelListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only products with isUpDown 1 can open their detail; any other value shows the
                // product-removed toast.
                if (dataBeanList.get(position).getProductDetail().getIsUpDown() == 1) {
                    bookingOrderDetail(dataBeanList.get(position).getBookingOrderId(), position);
                } else {
                    ToastUtil.showToast("产品已下架");
                }
            }
        });
        // Bottom reached: load the next page only if the last page was full and no request is
        // running; travelPlanList clears hDStatus at once, so repeated bottom events during the
        // request add no page.
        slMyScrollview.onScrollViewScrollToBottom(new MyOrderScrollView.OnScrollBottomListener() {
            @Override
            public void scrollToBottom() {
                if (hDStatus) {
                    page_cx++;
                    travelPlanList();
                }
            }
        });

        // The spinner stops at once while the loading dialog covers the request, and the travel
        // list restarts from page 1 so it is cleared rather than appended to.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOrderOngoingList(loginPreferences.getString("user_id", ""), 1);
                swipeRefreshLayout.setRefreshing(false);
                page_cx = 1;
                travelPlanList();
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({
            R.id.ll_go_pay,
    })
    public void onClick(View view) {
        // Only the go-pay bar is bound to this handler.
        int viewId = view.getId();
        if (viewId == R.id.ll_go_pay) {//点击去付款
            // BigDecimal comparison treats "1" and "1.0" the same; "1" goes straight to paying
            // that one item while "3" opens the pending-payment list. TotalNum must hold a number,
            // and it defaults to "0".
            BigDecimal s1 = new BigDecimal(1);
            BigDecimal s2 = new BigDecimal(TotalNum);
            if (s1.compareTo(s2) == 0) {
                getSCOrder(DaiPayNumber, DaiType, orderNumber, pname, orderMoney, orderID, daiId);
            } else {
                Intent intent = new Intent(getActivity(), MyOrderToDaiPayListActivity.class);
                startActivity(intent);
            }
            //点击事件埋点
            BurialPointUtils.fyCarPageClick("0009");
        }
    }

    /**
     * Loads ongoing orders for user id i. An empty id shows the login panel instead. A type of 1
     * also reveals the main layout once data arrives.
     */
    public void getOrderOngoingList(String i, int type) {
        // Reset so the route refresh started after loading can accept a new location fix.
        isFirst = true;
        if (i.equals("")) {
            ll_no_login.setVisibility(View.VISIBLE);
            ll_main.setVisibility(View.GONE);
        } else {
            ll_no_login.setVisibility(View.GONE);
            loadingdialog.show();
            // Cleared until this request ends so VG cannot show the empty view from stale state.
            jx = false;
            Map<String, String> map = new HashMap<>();
            map.put("user_id", i);
            map.put("source", "0");
            // The subscription is stored twice so onDestroyView can stop this request even after
            // another request has replaced subscription.
            subscription = orderListSubscription = com.zentetec.mapleleaftrip.retrofitinterface.ApiManager.getInstence().getDailyService(getActivity()).OrderOngoingList(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<OrderJXZListBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed load still counts as finished for jx and reveals the main
                            // layout, so the screen is not left blank.
                            jx = true;
                            loadingdialog.dismiss();
                            ll_main.setVisibility(View.VISIBLE);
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
                        public void onNext(OrderJXZListBean orderJXZListBean) {
                            if (type == 1) {
                                ll_main.setVisibility(View.VISIBLE);

                            }
                            // "0000" is success; "993" means the login is no longer valid; other
                            // codes only dismiss the loading dialog.
                            if (orderJXZListBean.getCode().equals("0000")) {
                                ossurl = orderJXZListBean.getOssurl();
                                SesameSeed = orderJXZListBean.getSesameSeed();
                                // The list is rebuilt from scratch on every load.
                                mData.clear();
                                // The order section is shown when either normal orders or unpaid
                                // renewals exist.
                                if ((orderJXZListBean.getData() != null && orderJXZListBean.getData().size() != 0) || (orderJXZListBean.getPostPonedNoPay() != null && orderJXZListBean.getPostPonedNoPay().size() != 0)) {
                                    llJxOrder.setVisibility(View.VISIBLE);
                                    // Only the first unpaid renewal becomes a card; it is marked
                                    // not normal and given the renewal-pending label, which later
                                    // selects the renewal payment and cancel paths.
                                    if (orderJXZListBean.getPostPonedNoPay() != null && orderJXZListBean.getPostPonedNoPay().size() != 0) {
                                        OrderJXZListBean.DataBean dataBean = new OrderJXZListBean.DataBean();
                                        dataBean.setOrderNumber(orderJXZListBean.getPostPonedNoPay().get(0).getOrderNumber());
                                        dataBean.setId(orderJXZListBean.getPostPonedNoPay().get(0).getOrderNumber());
                                        dataBean.setSubOrderId(orderJXZListBean.getPostPonedNoPay().get(0).getId());
                                        dataBean.setProductName(orderJXZListBean.getPostPonedNoPay().get(0).getProductName());
                                        dataBean.setVariableBox(orderJXZListBean.getPostPonedNoPay().get(0).getVariableBox());
                                        dataBean.setSeatNumber(orderJXZListBean.getPostPonedNoPay().get(0).getSeatNumber());
                                        dataBean.setOutputVolume(orderJXZListBean.getPostPonedNoPay().get(0).getOutputVolume());
                                        dataBean.setProductImage(orderJXZListBean.getPostPonedNoPay().get(0).getProductImage());
                                        dataBean.setYPickupCarTime(orderJXZListBean.getPostPonedNoPay().get(0).getYPickupCarTime());
                                        dataBean.setYReturnCarTime(orderJXZListBean.getPostPonedNoPay().get(0).getYReturnCarTime());
                                        dataBean.setTotalMoney(orderJXZListBean.getPostPonedNoPay().get(0).getTotalMoney());
                                        dataBean.setUseCarNum(orderJXZListBean.getPostPonedNoPay().get(0).getUseCarNum());
                                        // The renewal's own day count is used for both day fields,
                                        // so the payment screen shows the renewal length.
                                        dataBean.setTotalUseCarNum(orderJXZListBean.getPostPonedNoPay().get(0).getUseCarNum());
                                        dataBean.setOrderStatusTwo("续租待支付");
                                        dataBean.setNormal(false);
                                        dataBean.setQucheName(orderJXZListBean.getPostPonedNoPay().get(0).getQucheName());//取车人
                                        dataBean.setQucheTel(orderJXZListBean.getPostPonedNoPay().get(0).getQucheTel());//取车电话
                                        dataBean.setSongcheName(orderJXZListBean.getPostPonedNoPay().get(0).getSongcheName());//送车人
                                        dataBean.setSongcehTel(orderJXZListBean.getPostPonedNoPay().get(0).getSongcehTel());//送车电话
                                        dataBean.setIsLongTermLease(orderJXZListBean.getPostPonedNoPay().get(0).getIsLongTermLease());
                                        dataBean.setOrderKeyId(orderJXZListBean.getPostPonedNoPay().get(0).getOrderKeyId());
                                        dataBean.setCompanyType(orderJXZListBean.getPostPonedNoPay().get(0).getCompanyType());

                                        dataBean.setPickupLat(orderJXZListBean.getPostPonedNoPay().get(0).getPickupLat());
                                        dataBean.setPickupLon(orderJXZListBean.getPostPonedNoPay().get(0).getPickupLon());
                                        dataBean.setPickupPlace(orderJXZListBean.getPostPonedNoPay().get(0).getPickupPlace());
                                        dataBean.setReturnPlace(orderJXZListBean.getPostPonedNoPay().get(0).getReturnPlace());
                                        dataBean.setReturnLat(orderJXZListBean.getPostPonedNoPay().get(0).getReturnLat());
                                        dataBean.setReturnLon(orderJXZListBean.getPostPonedNoPay().get(0).getReturnLon());
                                        dataBean.setIsGrayCity(orderJXZListBean.getPostPonedNoPay().get(0).getIsGrayCity());
                                        dataBean.setCarNumber(orderJXZListBean.getPostPonedNoPay().get(0).getCarNumber());
                                        dataBean.setVin(orderJXZListBean.getPostPonedNoPay().get(0).getVin());
                                        // Copies product, cities and places from the parent order
                                        // whose id equals the renewal's orderKeyId. If Data is
                                        // null the loop throws and the catch leaves the renewal's
                                        // own values.
                                        try {
                                            String orderKeyId = orderJXZListBean.getPostPonedNoPay().get(0).getOrderKeyId();
                                            if (orderKeyId != null) {
                                                for (int i = 0; i < orderJXZListBean.getData().size(); i++) {
                                                    if (orderJXZListBean.getData().get(i).getId() != null && orderJXZListBean.getData().get(i).getId().equals(orderKeyId)) {
                                                        dataBean.setProduct_id(orderJXZListBean.getData().get(i).getProduct_id());
                                                        dataBean.setPickupCity(orderJXZListBean.getData().get(i).getPickupCity());
                                                        dataBean.setPickupPlace(orderJXZListBean.getData().get(i).getPickupPlace());
                                                        dataBean.setReturnCity(orderJXZListBean.getData().get(i).getReturnCity());
                                                        dataBean.setReturnPlace(orderJXZListBean.getData().get(i).getReturnPlace());
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {

                                        }
                                        // Added before the normal orders, so the renewal-pending
                                        // card is always page 0.
                                        mData.add(dataBean);
                                    }
                                    if (orderJXZListBean.getData() != null) {
                                        mData.addAll(orderJXZListBean.getData());
                                    }

                                    orderListJxzAdapter.setUrl(ossurl);
                                    // Tells the adapter whether fine location is granted so it can
                                    // decide how to show route info.
                                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                        orderListJxzAdapter.setQxDw(false);
                                    } else {
                                        orderListJxzAdapter.setQxDw(true);
                                    }
                                    orderListJxzAdapter.notifyDataSetChanged();
                                    // Back to page 0 and routes recomputed directly, so page 0
                                    // gets its distances even when no page-change event is
                                    // delivered.
                                    if (mData.size() > 0) {
                                        scIndex = 0;
                                        viewPager.setCurrentItem(0);
                                        startSCTX();
                                    }

                                    // Builds the text for "you have N orders in progress" from two
                                    // string resources around the count.
                                    String orderInProgress2 = getString(R.string.you_have);
                                    String orderInProgress = getString(R.string.order_in_progress);
                                    tvJxOrderNum.setText(orderInProgress2 + mData.size() + orderInProgress);
                                    Gson gson = new Gson();
                                    Log.e("----", gson.toJson(mData));
                                    // The page indicator is hidden for a single card and reset to
                                    // the first-page image otherwise.
                                    if (mData.size() == 1) {
                                        iv_order_gd.setVisibility(View.GONE);
                                    } else {
                                        iv_order_gd.setVisibility(View.VISIBLE);
                                        iv_order_gd.setImageResource(R.drawable.image_order_jxz_gd);
                                    }
                                } else {
                                    llJxOrder.setVisibility(View.GONE);
                                }
                                jx = true;
                                // The pending-payment bar is hidden when there is no pending item
                                // or its count is null or "0".
                                if (orderJXZListBean.getPostDaiNoPay() == null || orderJXZListBean.getPostDaiNoPay().size() == 0) {
                                    llGoPay.setVisibility(View.GONE);
                                } else {
                                    if (orderJXZListBean.getPostDaiNoPay().get(0).getTotalNum() == null || orderJXZListBean.getPostDaiNoPay().get(0).getTotalNum().equals("0")) {
                                        llGoPay.setVisibility(View.GONE);
                                    } else {
                                        // The first pending item's fields are kept for getSCOrder,
                                        // which the go-pay button uses when the count is exactly
                                        // 1.
                                        TotalNum = orderJXZListBean.getPostDaiNoPay().get(0).getTotalNum();
                                        llGoPay.setVisibility(View.VISIBLE);
                                        tvOrderDzfNum.setText(orderJXZListBean.getPostDaiNoPay().get(0).getTotalNum());
                                        tvOrderDzfMoney.setText("¥" + orderJXZListBean.getPostDaiNoPay().get(0).getDaiMoney());
                                        DaiPayNumber = orderJXZListBean.getPostDaiNoPay().get(0).getDaiPayNumber();
                                        DaiType = orderJXZListBean.getPostDaiNoPay().get(0).getDaiType();
                                        orderNumber = orderJXZListBean.getPostDaiNoPay().get(0).getOrderNumber();
                                        pname = orderJXZListBean.getPostDaiNoPay().get(0).getProductName();
                                        orderMoney = orderJXZListBean.getPostDaiNoPay().get(0).getDaiMoney();
                                        orderID = orderJXZListBean.getPostDaiNoPay().get(0).getOrderKeyId();
                                        daiId = orderJXZListBean.getPostDaiNoPay().get(0).getDaiID();
                                    }
                                }
                                // Marks this load finished for VG, which also waits for the
                                // travel-plan request.
                                VG();
                                o1 = true;
                            } else if (orderJXZListBean.getCode().equals("993")) {
                                // session no longer valid: clear the stored login
                                SharedPreferences.Editor mdit = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE).edit();
                                // All login keys are removed and written with commit, so the next
                                // user_id read sees the logged-out state at once.
                                mdit.remove("user_id");
                                mdit.remove("user_tel");
                                mdit.remove("first_login");
                                mdit.remove("signToken");
                                mdit.commit();
                                ll_no_login.setVisibility(View.VISIBLE);
                                ll_main.setVisibility(View.GONE);
                            }
                            // The loading dialog closes for every response code.
                            loadingdialog.dismiss();
                        }
                    });
        }
    }

    // shows the empty view once both order lists are loaded and empty
    private void VG() {
        // Example: jx true and wc false changes nothing; once travelPlanList also finishes, two
        // empty lists show the empty view and any data shows the scroll view.
        Log.e("======", wc + "--" + jx);
        if (wc && jx) {
            if (dataBeanList.size() == 0 && mData.size() == 0) {
                slMyScrollview.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            } else {
                slMyScrollview.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Copies the tapped order into shared fields, builds a minimal orderDetail, loads its service
     * windows, then runs the action named by the button label.
     */
    private void OrderCZ(String text, OrderJXZListBean.DataBean dataBean, int position) {

        // These fields outlive the call: renewal, change-car, cancel analytics and the More sheet
        // read them later, so they always describe the last order handled here.
        IsMainlandIDCard = dataBean.getIsMainlandIDCard();
        OrderId = dataBean.getId();
        BindRuleIsUse = dataBean.getBindRuleIsUse();
        carMoney = dataBean.getCarMoney();
        YzxMoney = dataBean.getEnjoyServiceMoney();
        //保存数据用
        fStartTime = dataBean.getYPickupCarTime();
        xOverTime = dataBean.getYReturnCarTime();
        OrderNumber = dataBean.getOrderNumber();
        blindboxkeyId = dataBean.getBlindboxkeyId();
        product_id = dataBean.getProduct_id();
        product_city = dataBean.getPickupCity();
        product_name = dataBean.getProductName();
        shopTakeSettings = dataBean.getQhcShopStatus();
        vipDiscount = dataBean.getDiscount();
        gradeName = dataBean.getGradeName();
        discountisopen = dataBean.getDiscountisopen();
        companyType = dataBean.getCompanyType();
        cost_detail = dataBean.getTotalMoney();
        seats = dataBean.getSeatNumber();
        engine_displacement = dataBean.getOutputVolume();
        gearbox = dataBean.getVariableBox();
        SkupackageId = dataBean.getSkupackageId();
        //01 订单状态
        status(dataBean);
        // Basics price is kept for the change-car analytics.
        before_upgrade_price = dataBean.getBasicsPrice();
        orderDetail = new OrderDetail();
        // With member discount disabled the rate becomes "1", which the price dialog receives as
        // no discount.
        if (discountisopen == 0) {
            vipDiscount = "1";
        }
        // orderDetail holds one item with number, city, product and times, plus the server time
        // string used as "now" by the lead-time checks.
        List<OrderDetail.DataBean> dataBeans = new ArrayList<>();
        OrderDetail.DataBean dataBean1 = new OrderDetail.DataBean();
        dataBean1.setOrderNumber(OrderNumber);
        dataBean1.setPickupCity(product_city);
        dataBean1.setProductName(product_name);
        dataBean1.setProduct_id(product_id);
        dataBean1.setYPickupCarTime(fStartTime);
        dataBean1.setYReturnCarTime(xOverTime);
        dataBean1.setBasicsPrice("0");
        orderDetail.setTimeStrings(dataBean.getTimeStrings());
        dataBeans.add(dataBean1);
        orderDetail.setData(dataBeans);
        // Labels kept for the car_info extra of the renewal payment screen.
        tvLabel1 = dataBean.getOutputVolume();
        tvLabel2 = dataBean.getVariableBox();
        tvLabel3 = dataBean.getSeatNumber();


//        03 取车 还车时间
        if (dataBean.getQuchestartBusiness() != null) {
            // Windows are stored only when both pickup and return business hours are present;
            // otherwise the defaults or the previous order's values remain.
            if (dataBean.getHuanchestartBusiness() != null) {
                String quchestartBusiness = dataBean.getQuchestartBusiness();
                String qucheendBusiness = dataBean.getQucheendBusiness();
                int qucheckServicing = dataBean.getQucheckServicing();
                int qucherkServicing = dataBean.getQucherkServicing();
                // Pickup lead time is the sum of both pickup servicing values, for example 2 + 1
                // gives 3 hours; the pickup-side ck value is kept for the change-car request.
                saveOrTake(quchestartBusiness, qucheendBusiness, qucherkServicing + qucheckServicing, "get", dataBean.getQucheckServicing());

                String huanchestartBusiness = dataBean.getHuanchestartBusiness();
                String huancheendBusiness = dataBean.getHuancheendBusiness();
                int huancheckServicing = dataBean.getHuancheckServicing();
                int huancherkServicing = dataBean.getHuancherkServicing();
                // Return side is stored the same way, keeping the return-side rk value for the
                // change-car request.
                saveOrTake(huanchestartBusiness, huancheendBusiness, huancherkServicing + huancheckServicing, "back", dataBean.getHuancherkServicing());
            }
        }


        //点击事件
        //01 确认支付
        if (text.equals("确认支付")) {
            // A normal order with a long-lease parent opens the web detail; other normal orders
            // request prepayment and open the payment screen.
            if (dataBean.isNormal()) {
                if (dataBean.getLong_leas_pid() != null && !dataBean.getLong_leas_pid().equals("")) {
                    Intent intent = new Intent(getActivity(), LongRentWebActivity.class);
//                        智能短租到长租详情
                    intent.putExtra("url", "https://client-h5.example/longRent/orderDetail?orderId=" + dataBean.getId() + "&ADTAG=app&uid=" + loginPreferences.getString("user_id", ""));
                    startActivity(intent);
                } else {
                    // Prepayment is requested first; the payment screen opens only after the
                    // server accepts it.
                    postRePay(dataBean);
                    ScPaymentClick(dataBean.getId(), product_id, dataBean.getPickupCity(), dataBean.getProductName(), dataBean.getYPickupCarTime(), dataBean.getYReturnCarTime(), dataBean.getPickupCity() + dataBean.getPickupPlace(), dataBean.getReturnCity() + dataBean.getReturnPlace(), dataBean.getTotalMoney(), dataBean.getSkupackageId());
                }

            } else {
                //智能长租详情
                if (dataBean.getIsLongTermLease() != null && !dataBean.getIsLongTermLease().equals("")) {
                    // A renewal-pending card with IsLongTermLease "1" pays on the long-term web
                    // page; other renewal cards use postRePayXZ.
                    if (dataBean.getIsLongTermLease().equals("1")) {
                        Intent intent = new Intent(getActivity(), LongRentWebActivity.class);
                        intent.putExtra("url", "https://client-h5.example/longRent/orderDetail?orderId=" + dataBean.getOrderKeyId() + "&renewalId=" + dataBean.getSubOrderId() + "&ADTAG=app&uid=" + loginPreferences.getString("user_id", ""));
                        intent.putExtra("orderNumber", dataBean.getId());
                        startActivity(intent);
                    } else {
                        postRePayXZ(dataBean);
                    }

                } else {
                    postRePayXZ(dataBean);
                }
            }
            BurialPointUtils.fyCarPageClick("0009");
        }
        //02 更多
        else if (text.equals("更多")) {
            // statusG blocks a second More sheet while one is opening.
            if (statusG) {
                detailsBottomDialogMore(dataBean);
                ScMoreOrderOperationsClick(dataBean.getId(), order_status);
            }
        }
        //03 取消支付
        else if (text.equals("取消支付")) {
            // Normal orders and renewal cards use different cancel screens, and the renewal's
            // analytics event uses the sub-order id.
            if (dataBean.isNormal()) {
                cancelOrder(dataBean);
                ScCancelOrderClick(dataBean.getId(), dataBean.getPickupCity() + dataBean.getPickupPlace(), dataBean.getReturnCity() + dataBean.getReturnPlace());
            } else {
                cancelOrderXZ(dataBean);
                ScCancelOrderClick(dataBean.getSubOrderId(), dataBean.getPickupCity() + dataBean.getPickupPlace(), dataBean.getReturnCity() + dataBean.getReturnPlace());
            }
            BurialPointUtils.fyCarPageClick("0009");
        }
        //04 提前取车
        else if (text.equals("提前取车")) {
            // Requests price-calendar months from the current server month to the pickup month.
            getAheadGetCarPrice(0);
        }
        //05 续租
        else if (text.equals("续租")) {
            // The loading dialog shown here is closed by the end of the chain that showReletDialog
            // starts.
            loadingdialog.show();
            // true means the renewal picker is shown once its price calendar arrives.
            showReletDialog(true, dataBean);
            ScRenewalClick(product_id, dataBean.getPickupCity(), dataBean.getProductName(), dataBean.getYReturnCarTime());
            BurialPointUtils.fyCarPageClick("0009");
        }
    }

    /**
     * Packs the order into a CancelOrderDataBean and opens the screen that matches the payment
     * state.
     */
    private void cancelOrder(OrderJXZListBean.DataBean dataBean) {
        CancelOrderDataBean cancelOrderDataBean = new CancelOrderDataBean();
        cancelOrderDataBean.setDay(dataBean.getUseCarNum());
        // Unpaid orders ("0") get type 2 and the cancel-reason screen; any other value gets type 1
        // and the refund cancel screen, chosen again below with the same test.
        if (dataBean.getIsPay().equals("0")) {
            cancelOrderDataBean.setType("2");
        } else {
            cancelOrderDataBean.setType("1");
        }
        cancelOrderDataBean.setBlindboxkeyId(dataBean.getBlindboxkeyId());
        cancelOrderDataBean.setOrderId(dataBean.getId());
        cancelOrderDataBean.setCarImg(ossurl + dataBean.getProductImage());

        cancelOrderDataBean.setCarName(dataBean.getProductName());
        cancelOrderDataBean.setLabel1(dataBean.getOutputVolume());
        cancelOrderDataBean.setLabel2(dataBean.getVariableBox());
        cancelOrderDataBean.setLabel3(dataBean.getSeatNumber());
        cancelOrderDataBean.setfStartTime(dataBean.getYPickupCarTime());
        cancelOrderDataBean.setfEndTime(dataBean.getYReturnCarTime());
        // Lease term text joins pickup and return times with a separator character.
        cancelOrderDataBean.setLeaseterm(dataBean.getYPickupCarTime() + "一" + dataBean.getYReturnCarTime());
        cancelOrderDataBean.setProduct_id(dataBean.getProduct_id());
        cancelOrderDataBean.setProduct_name(dataBean.getProductName());
        // Time left before pickup, computed by DateUtil.getTimeC, is carried for the cancel
        // screen's analytics.
        cancelOrderDataBean.setCancel_pickup_time_interval(DateUtil.getTimeC(dataBean.getYPickupCarTime()));
        cancelOrderDataBean.setProduct_city(dataBean.getPickupCity());
        cancelOrderDataBean.setOrder_status(dataBean.getOrderStatus());
        cancelOrderDataBean.setPick_location(dataBean.getPickupCity() + dataBean.getPickupPlace());
        cancelOrderDataBean.setReturn_location(dataBean.getReturnCity() + dataBean.getReturnPlace());
        cancelOrderDataBean.setCost_detail(dataBean.getTotalMoney());
        cancelOrderDataBean.setPickupCity(dataBean.getPickupCity());
        cancelOrderDataBean.setPickupPlace(dataBean.getPickupPlace());
        cancelOrderDataBean.setReturnCity(dataBean.getReturnCity());
        cancelOrderDataBean.setReturnPlace(dataBean.getReturnPlace());
        cancelOrderDataBean.setOrderNo(dataBean.getOrderNumber());
        cancelOrderDataBean.setSkupackageId(dataBean.getSkupackageId());
        cancelOrderDataBean.setTotalMoney(dataBean.getTotalMoney());
        cancelOrderDataBean.setLong_id(dataBean.getLong_leas_pid());
        cancelOrderDataBean.setLongLabel(dataBean.getLabel_Array());
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cancelOrderDataBean", cancelOrderDataBean);
        if (dataBean.getIsPay().equals("0")) {
            intent.setClass(getActivity(), CancelOrderReasonActivity.class);
        } else {
            intent.setClass(getActivity(), NewCancelOrderActivity.class);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Renewal variant: type 3 and always the reason screen, plus the sub-order id so the renewal
     * itself is the one cancelled.
     */
    private void cancelOrderXZ(OrderJXZListBean.DataBean dataBean) {
        CancelOrderDataBean cancelOrderDataBean = new CancelOrderDataBean();
        cancelOrderDataBean.setDay(dataBean.getUseCarNum());

        cancelOrderDataBean.setType("3");
        cancelOrderDataBean.setBlindboxkeyId(dataBean.getBlindboxkeyId());
        cancelOrderDataBean.setOrderId(dataBean.getId());
        cancelOrderDataBean.setCarImg(ossurl + dataBean.getProductImage());

        cancelOrderDataBean.setCarName(dataBean.getProductName());
        cancelOrderDataBean.setLabel1(dataBean.getOutputVolume());
        cancelOrderDataBean.setLabel2(dataBean.getVariableBox());
        cancelOrderDataBean.setLabel3(dataBean.getSeatNumber());
        cancelOrderDataBean.setfStartTime(dataBean.getYPickupCarTime());
        cancelOrderDataBean.setfEndTime(dataBean.getYReturnCarTime());
        cancelOrderDataBean.setLeaseterm(dataBean.getYPickupCarTime() + "一" + dataBean.getYReturnCarTime());

        cancelOrderDataBean.setProduct_id(dataBean.getProduct_id());
        cancelOrderDataBean.setProduct_name(dataBean.getProductName());
        cancelOrderDataBean.setCancel_pickup_time_interval(DateUtil.getTimeC(dataBean.getYPickupCarTime()));
        cancelOrderDataBean.setProduct_city(dataBean.getPickupCity());
        cancelOrderDataBean.setOrder_status(dataBean.getOrderStatus());
        cancelOrderDataBean.setPick_location(dataBean.getPickupCity() + dataBean.getPickupPlace());
        cancelOrderDataBean.setReturn_location(dataBean.getReturnCity() + dataBean.getReturnPlace());
        cancelOrderDataBean.setCost_detail(dataBean.getTotalMoney());
        cancelOrderDataBean.setPickupCity(dataBean.getPickupCity());
        cancelOrderDataBean.setPickupPlace(dataBean.getPickupPlace());
        cancelOrderDataBean.setReturnCity(dataBean.getReturnCity());
        cancelOrderDataBean.setReturnPlace(dataBean.getReturnPlace());
        cancelOrderDataBean.setOrderNo(dataBean.getOrderNumber());
        cancelOrderDataBean.setSuborderId(dataBean.getSubOrderId());
        cancelOrderDataBean.setTotalMoney(dataBean.getTotalMoney());
        Intent intent = new Intent();
        intent.setClass(getActivity(), CancelOrderReasonActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cancelOrderDataBean", cancelOrderDataBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //订单支付下单
    private void postRePay(OrderJXZListBean.DataBean dataBean) {
        // Asks the server to prepay by order number; the payment screen opens only on "0000" and
        // uses the returned order id.
        loadingdialog.show();
        Map<String, Object> orderOrderReletCar = new HashMap<>();
        orderOrderReletCar.put("orderNo", dataBean.getOrderNumber());
        subscription = ApiManager.getInstence()
                .getDailyService(getActivity())
                .PrepayFormWallet(orderOrderReletCar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreatOrderBean>() {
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
                    public void onNext(CreatOrderBean bean) {
                        loadingdialog.dismiss();
                        // On success any renewal dialogs and the More sheet are closed so they are
                        // not left behind the payment screen.
                        if ("0000".equals(bean.getCode())) {
                            if (dialog != null) {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                            if (relet_moneyDialog != null) {
                                if (relet_moneyDialog.isShowing()) {
                                    relet_moneyDialog.dismiss();
                                }
                            }
                            if (detailsBottomDialogMore != null) {
                                if (detailsBottomDialogMore.isShowing()) {
                                    detailsBottomDialogMore.dismiss();
                                }
                            }

                            Intent intent = new Intent(getActivity(), PayActivity.class);
                            // A blind-box order, meaning a non-empty id that is not "0", sets type
                            // 1 on the payment screen; other orders set 0.
                            if (dataBean.getBlindboxkeyId() != null && !dataBean.getBlindboxkeyId().equals("") && !dataBean.getBlindboxkeyId().equals("0")) {
                                intent.putExtra("type", 1);
                            } else {
                                intent.putExtra("type", 0);
                            }
                            intent.putExtra("total_money", dataBean.getTotalMoney());
                            intent.putExtra("car_name", dataBean.getProductName());
                            intent.putExtra("car_info", dataBean.getOutputVolume() + " | " + dataBean.getVariableBox() + " | " + dataBean.getSeatNumber());
                            intent.putExtra("start_time", dataBean.getYPickupCarTime());
                            intent.putExtra("end_time", dataBean.getYReturnCarTime());
                            intent.putExtra("order_num", dataBean.getId());
                            intent.putExtra("orderId", bean.getOrderId());
                            intent.putExtra("GiveMoneyMax", bean.getGiveMoneyMax());
                            intent.putExtra("daiPay", true);
                            intent.putExtra("sxType", 1);
                            // carType is added only for package orders; the key is absent
                            // otherwise.
                            if(dataBean.getSkupackageId()>0){intent.putExtra("carType", 1);}
                            intent.putExtra("yJXzType", 0);
                            intent.putExtra("productImage", ossurl + dataBean.getProductImage());
                            // Day count is parsed as a double and formatted back by
                            // CommonUtils.doubleTrans; a non-numeric value throws here.
                            intent.putExtra("days", CommonUtils.doubleTrans(Double.parseDouble(dataBean.getTotalUseCarNum())));
                            // 10000 makes the result callback reload orders and close the More
                            // sheet when payment returns.
                            requestCodeGo = 10000;
                            someActivityLauncher.launch(intent);
                        } else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });

    }

    //续租下单
    private void postRePayXZ(OrderJXZListBean.DataBean dataBean) {
        // Renewal prepayment by order number; on success ReletPayActivity receives the renewal
        // sub-order id from the response as orderId.
        loadingdialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", dataBean.getOrderNumber());

        subscription = ApiManager.getInstence()
                .getDailyService(getActivity())
                .PrepayReletFormWallet(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreatOrderBean>() {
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
                    public void onNext(CreatOrderBean bean) {
                        loadingdialog.dismiss();
                        if ("0000".equals(bean.getCode())) {
                            Intent intent = new Intent(getActivity(), ReletPayActivity.class);
                            intent.putExtra("total_money", dataBean.getTotalMoney());
                            intent.putExtra("car_name", dataBean.getProductName());
                            intent.putExtra("car_info", dataBean.getOutputVolume() + "|" + dataBean.getVariableBox() + "|" + dataBean.getSeatNumber());
                            intent.putExtra("start_time", dataBean.getYPickupCarTime());
                            intent.putExtra("relet_time", dataBean.getYReturnCarTime());
                            intent.putExtra("relet_day", dataBean.getUseCarNum() + "天");
                            intent.putExtra("order_num", dataBean.getOrderNumber());
                            intent.putExtra("xzId", dataBean.getSubOrderId());
                            intent.putExtra("orderId", bean.getSubOrderID());
                            intent.putExtra("GiveMoneyMax", bean.getGiveMoneyMax());
                            requestCodeGo = 10000;
                            someActivityLauncher.launch(intent);
                        } else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * 续租：获取可续租时间后请求价格日历
     */
    public void showReletDialog(final boolean isShow, final OrderJXZListBean.DataBean bindsku) {

        // Asks when this order's renewal may end, starting from its return time.
        final Map<String, String> map = new HashMap<>();
        map.put("OrderNumber", bindsku.getOrderNumber());
        map.put("date", bindsku.getYReturnCarTime());

        subscription = ApiManager.getInstence().getDailyService(getActivity()).getReletTime(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReletOverTime>() {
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
                    public void onNext(ReletOverTime reletOverTimes) {
                        if ("0000".equals(reletOverTimes.getCode())) {

                            // IsRent true replaces the server's limit with the return time plus 90
                            // days; the limit is then read from delayOrder either way.
                            if (reletOverTimes.IsRent) {
                                //可续租时间取还车时间后90天
                                reletOverTimes.setDelayOrder(new ReletOverTime.DataBean());
                                // xOverTime comes from OrderCZ and is the same return time as
                                // bindsku's.
                                Date yesterday = new Date(DateFormatUtils.str2Long(xOverTime, true));
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(yesterday);
                                calendar.add(Calendar.DATE, +90);
                                reletOverTimes.getDelayOrder().setDate(f.format(calendar.getTime()));
                            }
                            reletDelayTime = reletOverTimes.getDelayOrder().getDate();
                            //时间转化
                            Date reletTimeCalendar = DateUtil.StringToDate(reletDelayTime);
                            // Rounds the limit up to the next quarter hour: 14:07 becomes 14:15,
                            // 14:52 becomes 15:00, 14:00 stays. From 23:46 to 23:59 it is rounded
                            // down to 23:45 so the limit stays on the same day.
                            int hour = reletTimeCalendar.getHours();
                            int min = reletTimeCalendar.getMinutes();
                            Log.v("gzr", "hours------->"+hour);
                            Log.v("gzr", "minutes------->"+min);
                            // 00-15   ===15
                            // 15-30  =====30
                            // 30-45  ====45
                            // 45-60  ====顺延整点
                            //1.首先判断23:45-23:59
                            if (hour == 23 && min > 45) {
                                min = 45;
                            } else if (min > 0 && min <= 15) {
                                min = 15;
                            } else if (min > 15 && min <= 30) {
                                min = 30;
                            } else if (min > 30 && min <= 45) {
                                min = 45;
                            } else if (min > 45 && min <= 59) {
                                min = 0;
                                hour = hour + 1;
                            }
                            reletTimeCalendar.setHours(hour);
                            reletTimeCalendar.setMinutes(min);
                            // Formatted back with seconds, for example "…15:00:00", and used as
                            // the picker's upper bound.
                            reletDelayTime = DateUtil.DateToString(reletTimeCalendar, DateStyle.YYYY_MM_DD_HH_MM_SS);
                            Log.v("gzr", "---  时间转化后 --->"+reletDelayTime);
                            long y_statime = DateFormatUtils.str2Long(bindsku.getYPickupCarTime(), true);
                            long y_edtime = DateFormatUtils.str2Long(bindsku.getYReturnCarTime(), true);
                            Date yuyueStartTime = new Date(y_statime);
                            Date yuyueEndTime = new Date(y_edtime);
                            Calendar scalendar = Calendar.getInstance();//日期  
                            Calendar ecalendar = Calendar.getInstance();//日期
                            scalendar.setTime(yuyueStartTime);//把预约取车时间赋给日历
                            ecalendar.setTime(yuyueEndTime);//把预约还车时间赋给日历

                            // Request code 6 shows the picker when the calendar arrives; 5 only
                            // builds it.
                            getReletPriceCalendar(reletOverTimes, isShow ? 6 : 5, bindsku);
                        } else {
                            loadingdialog.dismiss();
                            ToastUtil.showToast(reletOverTimes.getMessage());
                        }
                    }
                });
    }

    /**
     * 计算续租价格日历要查询的月份
     */
    public void getReletPriceCalendar(ReletOverTime reletOverTimes, int n, OrderJXZListBean.DataBean bindskus) {
        // Builds the comma-separated "year/month" list from the return month to the renewal
        // limit's month and requests the price calendar for it.
        StringBuffer sb = new StringBuffer();
        //取时间
        long time = DateFormatUtils.str2Long(reletOverTimes.getDelayOrder().getDate(), true);
        Date date = new Date(time);

        // Start from the renewal limit's year and month; the switch below may replace them.
        int yearB = Integer.parseInt(yyyy.format(date));
        int moonB = Integer.parseInt(MM.format(date));

        Date timef = new Date(DateFormatUtils.str2Long(bindskus.getYReturnCarTime(), true));
        Calendar startCl = Calendar.getInstance();//日期
        startCl.setTime(timef);//把还车时间赋给日历
        // Months are indexed as year × 12 + month, so month 11 of year Y is 12Y + 11 and ranges
        // are plain integer spans.
        int monthNum = startCl.get(Calendar.MONTH) + 1 + startCl.get(Calendar.YEAR) * 12;

        // The return time plus 90 days is the other candidate end month.
        startCl.add(Calendar.DATE, +90);
        int yearE = startCl.get(Calendar.YEAR);
        int moonE = startCl.get(Calendar.MONTH) + 1;
        startCl.get(Calendar.DAY_OF_MONTH);//日

        int tag = DateFormatUtils.timeCompare(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(startCl.getTime()), reletOverTimes.getDelayOrder().getDate());
        // Tag 3 uses the return-plus-90-days month as the end; tags 1 and 2 keep the limit's
        // month; any other tag sets the end to 0, which makes the loop count negative and the list
        // empty.
        switch (tag) {
            case 1:
            case 2:
                break;
            case 3:
                yearB = yearE;
                moonB = moonE;
                break;
            default:
                yearB = 0;
                moonB = 0;

        }
        int endMonthNum = moonB + yearB * 12;
        // Converts each index back. Example: 12Y + 11 gives "Y/11"; 12Y + 12 leaves month 0, so
        // the year (Y + 1) is reduced by one and "Y/12" is written; 12Y + 13 gives "(Y+1)/1".
        for (int i = 0; i < (endMonthNum - monthNum + 1); i++) {
            int mon = (monthNum + i) % 12;//余月
            int year2 = (monthNum + i) / 12;

            if (mon == 0) {
                year2 = year2 - 1;
                sb.append(year2 + "/" + "12");
            } else {
                sb.append(year2 + "/" + mon);
            }
            // A comma follows every entry except the last, for example "Y/11,Y/12,(Y+1)/1".
            if ((endMonthNum - monthNum) != i) {
                sb.append(",");
            }
        }
        getPriceCalendar(sb.toString(), n);
    }

    /**
     * 获取夜间服务费
     */
    public void getServiceInfo(String fEndTime, String resultTime2) {
        // Member and other-discount choices are cleared because a new price dialog is about to be
        // built.
        isMember=0;
        isFyk=0;
        if(loadingdialog!=null){
            loadingdialog.show();
        }

        // The first parameter is used as the order number, sent with the chosen renewal end time.
        final Map<String, String> map = new HashMap<>();
        map.put("orderNo", fEndTime);
        map.put("reletEndTime", resultTime2);
        map.put("versionDistinction", "1");
        subscription = ApiManager.getInstence().getDailyService(getActivity()).nightServer(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Enjoyment>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error releases status and closes the loading dialog.
                        status = true;
                        // Releasing status lets the user tap pay again after a failure.
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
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
                    public void onNext(final Enjoyment enjoyment) {
                        if ("0000".equals(enjoyment.getCode())) {

                            StringBuffer sb = new StringBuffer();
                            // Treats the gap from the return time to the chosen end as minutes:
                            // whole days first, then the remaining minutes.
                            double mDuration = DateFormatUtils.getTimeExpend(xOverTime, reletDate) / 24 / 60;
                            double mInsurance = DateFormatUtils.getTimeExpend(xOverTime, reletDate) - mDuration * 24 * 60;
                            // Remainders over 420 minutes (7 hours) add a full day and any other
                            // non-zero remainder adds half a day. Example: 2 days 8 hours gives 3
                            // and 2 days 3 hours gives 2.5.
                            if (mInsurance > 420) {
                                //超过7小时    续租时长  向上取整
                                mDuration += 1;
                            } else if (mInsurance != 0) {//判断是否大于0
                                //续租时长+0.5
                                mDuration += 0.5;
                            }
                            dayYH = mDuration;


                            enjoymentSingle = enjoyment.getEnjoyServiceMoney();
                            enjoymentSingleName = enjoyment.getInsuranceName();
                            fykMoney = enjoyment.getFydiscountAmount();

                            // Package orders drop the per-day service fee, so it adds nothing to
                            // the total.
                            double enjoy = SkupackageId > 0 ? 0 : Double.parseDouble(enjoymentSingle);
                            Log.e("------", SkupackageId + "");
                            // The black-label amount is sent only when the flag is 1; otherwise
                            // "0" goes into the order request.
                            if (enjoyment.getIsBlackLabel() == 1) {
                                black_label_money = enjoyment.getBlackLabelMoney();
                            } else {
                                black_label_money = "0";
                            }
                            // The day count is copied into a final local so the dialog callbacks
                            // can read it.
                            final double finalSkm = mDuration;
                            // Renewal price dialog built with everything known so far; later
                            // coupon and member updates are pushed into this instance.
                            relet_moneyDialog = new Relet_MoneyDialog(companyType,
                                    enjoyment.getFydiscountAmount(),
                                    enjoyment.getIsBlackLabel(),
                                    enjoyment.getBlackLabelMoney(),
                                    SkupackageId,
                                    getActivity(),
                                    discountisopen,
                                    R.style.xz_date_picker_dialog,
                                    renewalPackageName,
                                    enjoy,
                                    blindboxkeyId,
                                    renewalPackageId,
                                    xOverTime,
                                    reletDate, "" + mDuration,
                                    enjoyment.getTotalDayMoney(),
                                    enjoyment.getNightService(),
                                    enjoyment.getData(),
                                    cpIsOpen,
                                    false,
                                    vipDiscount,
                                    gradeName,
                                    enjoymentSingleName,
                                    new Relet_MoneyDialog.ToPayListener() {
                                        // Pay: stores the dialog's choices in fields, creates the
                                        // renewal order through getPermission and labels the
                                        // discount type for analytics as package plus coupon,
                                        // package, coupon or member benefit.
                                        @Override
                                        public void toPay(String reletTime, int serviceId, String ddzx_carMoney, String ddzx_enjoyServiceMoney, String ddzx_totalMoney, String ddzx_discountMoney) {
                                            OrderFragment.this.reletTime = reletTime;
                                            OrderFragment.this.serviceId = serviceId;
                                            OrderFragment.this.days = CommonUtils.doubleTrans(finalSkm);

                                            OrderFragment.this.ddzx_carMoney = ddzx_carMoney;
                                            OrderFragment.this.ddzx_enjoyServiceMoney = ddzx_enjoyServiceMoney;
                                            OrderFragment.this.ddzx_totalMoney = ddzx_totalMoney;
                                            OrderFragment.this.ddzx_discountMoney = ddzx_discountMoney;
                                            getPermission();
                                            String message = "";
                                            if (renewalPackageId != null && !renewalPackageId.equals("")) {
                                                if (CouponId != null && !CouponId.equals("")) {
                                                    message = "套餐、优惠券";
                                                } else {
                                                    message = "套餐";
                                                }
                                            } else {
                                                if (CouponId != null && !CouponId.equals("")) {
                                                    message = "优惠券";
                                                } else {
                                                    message = "会员权益";
                                                }
                                            }

                                            ScRenewalConfirmPaymentClick(
                                                    product_id,
                                                    product_city,
                                                    product_name,
                                                    fStartTime,
                                                    OrderFragment.this.reletTime,
                                                    enjoymentSingle,
                                                    message,
                                                    relet_moneyDialog.getYh());
                                        }

                                        // Opens coupon selection with the amount to check coupons
                                        // against; the choice comes back as an EventSelectCoupons
                                        // event handled by selectCoupons.
                                        @Override
                                        public void toSelectCoupon(double enjoyment) {
                                            //优惠券选择时调用
                                            Intent intent = new Intent(getActivity(), SelectCouponActivity.class);
                                            intent.putExtra("lastId", CouponId);
                                            // With a package and a coupon, the amount is discount
                                            // plus package total, rounded half-up to 2 places, for
                                            // example 20 + 380 = 400.0; if parsing fails the
                                            // package total is used; without a package the
                                            // dialog's own amount is used.
                                            if (renewalPackageId != null && !renewalPackageId.equals("")) {
                                                if (CouponId != null && !CouponId.equals("")) {
                                                    try {
                                                        double discountAmount = Double.parseDouble(DiscountAmount);
                                                        double totalSum = Double.parseDouble(TotalSum);
                                                        BigDecimal bigDecimal = new BigDecimal(discountAmount + totalSum);
                                                        double mnoyela = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                                        intent.putExtra("originalPrice", mnoyela + "");
                                                    } catch (Exception e) {
                                                        intent.putExtra("originalPrice", TotalSum + "");
                                                    }
                                                } else {
                                                    intent.putExtra("originalPrice", TotalSum + "");
                                                }

                                            } else {
                                                intent.putExtra("originalPrice", enjoyment + "");
                                            }
                                            intent.putExtra("startTime", xOverTime + "");
                                            intent.putExtra("endTime", reletDate + "");
                                            intent.putExtra("useDay", finalSkm + "");
                                            intent.putExtra("Renewal", "1");
                                            intent.putExtra("shopTakeSettings", shopTakeSettings + "");
                                            intent.putExtra("availablecityName", product_city + "");
                                            intent.putExtra("availableproductID", product_id + "");
                                            startActivity(intent);
                                        }

                                        // A member benefit excludes coupons and the other
                                        // discount, so both are cleared before the label is
                                        // refreshed.
                                        @Override
                                        public void toSelectVip(double money, int flag) {
                                            isMember = flag;
                                            CouponId = "";
                                            CouponName = "";
                                            isFyk = 0;
                                            setUsedNumTextViews(1);
                                        }

                                        // The other discount also clears coupon and member
                                        // choices, then restores the available-coupon text.
                                        @Override
                                        public void toSelectFyk(double money, int flag) {
                                            CouponId = "";
                                            CouponName = "";
                                            isMember = 0;
                                            isFyk = flag;
                                            if(unused==0){
                                                relet_moneyDialog.setUhq("暂无可用优惠券");
                                            }else{
                                                relet_moneyDialog.setUhq("有"+unused+"张可用优惠券");
                                            }

                                        }
                                    });
                            // The price dialog is visible before the loading dialog closes;
                            // statusXz is reset so pay can be tapped.
                            relet_moneyDialog.show();
                            statusXz = true;
                            if (loadingdialog != null && loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                            // status turns true only after 500 ms, so a second tap during the
                            // dialog switch cannot submit again.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    status = true;
                                }
                            }, 500);
                            // With a package the package price is calculated first and then the
                            // coupon count; otherwise the coupon count uses the total computed
                            // locally.
                            if (renewalPackageId != null && !renewalPackageId.equals("")) {
                                getreletPriceCalculation();
                            } else {
                                getCouponsNumforVip(totalMoney(enjoyment.getTotalDayMoney(), enjoy, dayYH + "", enjoyment.getNightService()) + "", dayYH);
                            }


                        } else {
                            if (loadingdialog != null && loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                            status = true;
                            ToastUtil.showToast(enjoyment.getMessage());
                        }
                    }
                });
    }

    /**
     * 按公式计算 总额 车辆费用+(安心服务费单价*天数)+夜间服务费
     */
    private double totalMoney(String money, double enjoymentSingle, String days, String night) {
        // Total = rental + (service fee per day × days, rounded to 2 places) + night fee. Example:
        // "500", 30, "2.5", "50" gives 500 + 75.00 + 50 = 625.
        double ds=Double.parseDouble(money) + BigDecimalUtils.round(mul2(enjoymentSingle,  Double.parseDouble(days)), 2) + Double.parseDouble(night);
        return ds;
    }

    private double mul2(double v1,double v2) //乘
    {

        // Multiplies through BigDecimal built from decimal strings, so 0.1 × 3 yields 0.3 instead
        // of 0.30000000000000004.
        BigDecimal b1=new BigDecimal(Double.toString(v1));

        BigDecimal b2=new BigDecimal(Double.toString(v2));

        return b1.multiply(b2).doubleValue();

    }

    /**
     * 续租获取让渡价
     */
    private void getreletPriceCalculation() {
        loadingdialog.isShowing();
        final Map<String, String> map = new HashMap<>();
        // Prices the renewal under the chosen package and coupon, stores the package totals, then
        // counts usable coupons against the package total.
        map.put("YReturnCarTime", xOverTime);
        map.put("reletEndTime", reletDate);
        map.put("orderNo", OrderNumber);
        map.put("product_id", product_id);
        map.put("usercoupon_id", CouponId);
        map.put("bindRuleId", renewalPackageId);

        subscription = ApiManager.getInstence().getDailyService(getActivity()).reletPriceCalculation(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReletBindBean>() {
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
                        if (loadingdialog.isShowing()) loadingdialog.dismiss();
                        if (!CommonUtils.isNetworkConnected(getActivity())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(final ReletBindBean reletBindBean) {
                        if (loadingdialog.isShowing()) loadingdialog.dismiss();
                        if ("0000".equals(reletBindBean.getCode())) {
                            // These totals are reused whenever the coupon line is refreshed and
                            // when coupon selection computes its amount.
                            TotalSum = reletBindBean.getTotalSum();
                            DiscountAmount = reletBindBean.getDiscountAmount();
                            DiscountTotal = reletBindBean.getDiscountTotal();
                            IsDayDiscount = reletBindBean.getIsDayDiscount();
                            BindDayDiscount = reletBindBean.getBindDayDiscount();
                            //调取完让渡价继续执行优惠券操作
                            getCouponsNum(TotalSum,dayYH);
                        }
                    }
                });
    }

    private void getreletPriceCalculations() {
        loadingdialog.isShowing();
        final Map<String, String> map = new HashMap<>();
        map.put("YReturnCarTime", xOverTime);
        map.put("reletEndTime", reletDate);
        map.put("orderNo", OrderNumber);
        map.put("product_id", product_id);
        map.put("usercoupon_id", CouponId);
        map.put("bindRuleId", renewalPackageId);

        subscription = ApiManager.getInstence().getDailyService(getActivity()).reletPriceCalculation(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReletBindBean>() {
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
                        if (loadingdialog.isShowing()) loadingdialog.dismiss();
                        if (!CommonUtils.isNetworkConnected(getActivity())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(final ReletBindBean reletBindBean) {
                        if (loadingdialog.isShowing()) loadingdialog.dismiss();
                        if ("0000".equals(reletBindBean.getCode())) {
                            // Same request as above, but the result goes straight into the dialog
                            // together with the selected coupon; used when a coupon is picked for
                            // a package renewal.
                            relet_moneyDialog.setCouponPackage(CouponId, CouponName, CouponType, Discount, CutPrice, CouponLimits, reletBindBean.getTotalSum(), reletBindBean.getDiscountTotal(), reletBindBean.getIsDayDiscount(), reletBindBean.getBindDayDiscount());
                        }
                    }
                });
    }

	/**
	 * Counts usable coupons for this renewal window and amount, then updates the coupon line; with
	 * a package the package totals go along.
	 */
	private void getCouponsNum(String totalmoney, double day) {
		String userId = loginPreferences.getString("user_id", "");
		Map<String, String> map = new HashMap<>();
		map.put("uid", userId);
		map.put("totalMoney", totalmoney+"");
		map.put("startTime", xOverTime+"");
		map.put("endTime", reletDate+"");
		map.put("Renewal", "1");
		map.put("useDay", day+"");
		map.put("ShopTakeSettings", shopTakeSettings+"");
		map.put("AvailablecityName", product_city+"");
		map.put("AvailableproductID", product_id+"");
		Log.e("nyx", "" + map);
		subscription = ApiManager.getInstence().getDailyService(getActivity()).payCouponsNum(map)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<NewMyCouponsNumBean>() {


					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						if (e instanceof HttpException) {
							ResponseBody errorBody = ((HttpException) e).response().errorBody();
							try {
								Log.e("debug00", errorBody.string());
							} catch (IOException e1) {
								e1.printStackTrace();
							}
						}
						if (loadingdialog!=null&&loadingdialog.isShowing()){
							loadingdialog.dismiss();
						}
					}

					@Override
					public void onNext(NewMyCouponsNumBean model) {
						String code = model.getCode();
						// Only a success stores the count; other codes show the message and close
						// the loading dialog.
						if ("0000".equals(code)) {
							unused = model.getData().getUnusedCount();
							setUsedNumTextView();
						} else {
							ToastUtil.showToast(model.getMessage());
							if (loadingdialog!=null&&loadingdialog.isShowing()){
								loadingdialog.dismiss();
							}
						}
					}


				});


	}

	/**
	 * Same count request used without a package; the result only updates the member-benefit line,
	 * through setUsedNumTextViews(0).
	 */
	private void getCouponsNumforVip(String totalmoney, double day) {
		String userId = loginPreferences.getString("user_id", "");
		Map<String, String> map = new HashMap<>();
		map.put("uid", userId);
		map.put("totalMoney", totalmoney+"");
		map.put("startTime", xOverTime+"");
		map.put("endTime", reletDate+"");
		map.put("Renewal", "1");
		map.put("useDay", day+"");
		map.put("ShopTakeSettings", shopTakeSettings+"");
		map.put("AvailablecityName", product_city+"");
		map.put("AvailableproductID", product_id+"");
		Log.e("nyx", "" + map);
		subscription = ApiManager.getInstence().getDailyService(getActivity()).payCouponsNum(map)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<NewMyCouponsNumBean>() {


					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						if (e instanceof HttpException) {
							ResponseBody errorBody = ((HttpException) e).response().errorBody();
							try {
								Log.e("debug00", errorBody.string());
							} catch (IOException e1) {
								e1.printStackTrace();
							}
						}
						if (loadingdialog!=null&&loadingdialog.isShowing()){
							loadingdialog.dismiss();
						}
					}

					@Override
					public void onNext(NewMyCouponsNumBean model) {
						String code = model.getCode();
						if ("0000".equals(code)) {
							unused = model.getData().getUnusedCount();

							setUsedNumTextViews(0);
						} else {
							ToastUtil.showToast(model.getMessage());
							if (loadingdialog!=null&&loadingdialog.isShowing()){
								loadingdialog.dismiss();
							}
						}
					}


				});


	}

	private void setUsedNumTextView() {
		// Zero coupons shows the none-available text; otherwise "N available". Package renewals
		// use setCouponPackage so the package totals stay in the dialog.
		if (unused==0){
			if (renewalPackageId != null && !renewalPackageId.equals("")) {
				relet_moneyDialog.setCouponPackage("", "暂无可用优惠券", 0, "",0,0, TotalSum,DiscountTotal,IsDayDiscount,BindDayDiscount);
			}else {
				relet_moneyDialog.setCoupon("", "暂无可用优惠券", 0, "", 0, 0, 0, false);
			}

		}else {
			if (renewalPackageId != null && !renewalPackageId.equals("")) {
				relet_moneyDialog.setCouponPackage("", "有" + unused + "张可用优惠券", 0, "", 0, 0, TotalSum,DiscountTotal,IsDayDiscount,BindDayDiscount);
			}else {
				relet_moneyDialog.setCoupon("", "有" + unused + "张可用优惠券", 0, "", 0, 0, 0, false);
			}
		}

	}

	/**
	 * Called when a coupon is deselected: same texts, and without a package the member line is
	 * also reset in mode 3.
	 */
	private void setUsedNumTextViewVip() {
		if (unused==0){

			if (renewalPackageId != null && !renewalPackageId.equals("")) {
				relet_moneyDialog.setCouponPackage("", "暂无可用优惠券", 0, "",0,0, TotalSum,DiscountTotal,IsDayDiscount,BindDayDiscount);
			}else {

				relet_moneyDialog.setCoupon("", "暂无可用优惠券", 0, "", 0, 0, 0, false);
				relet_moneyDialog.setVipFs("暂无可用优惠券",3);
			}
		}else {
			if (renewalPackageId != null && !renewalPackageId.equals("")) {
				relet_moneyDialog.setCouponPackage("", "有" + unused + "张可用优惠券", 0, "", 0, 0, TotalSum,DiscountTotal,IsDayDiscount,BindDayDiscount);
			}else {
				relet_moneyDialog.setCoupon("", "有" + unused + "张可用优惠券", 0, "", 0, 0, 0, false);
				relet_moneyDialog.setVipFs("有"+unused+"张可用优惠券",3);
			}
		}

	}

	/**
	 * Mode 0 updates the member line after the first count; any other type marks a member benefit
	 * as chosen, using mode 1.
	 */
	private void setUsedNumTextViews(int type) {
		if (type == 0) {
			if (unused==0){
				relet_moneyDialog.setVipFs("暂无可用优惠券",0);
			}else {
				relet_moneyDialog.setVipFs("有"+unused+"张可用优惠券",0);
			}
		} else if (unused==0){
			relet_moneyDialog.setVipFs("暂无可用优惠券",1);
		}else {
			relet_moneyDialog.setVipFs("有"+unused+"张可用优惠券",1);
		}

	}

    	/**
    	 * Receives the coupon chosen on the coupon screen; an empty id means the coupon was
    	 * removed.
    	 */
    	@Subscribe(threadMode = ThreadMode.MAIN)
	public void selectCoupons(EventSelectCoupons coupons) {
		CouponId = coupons.getCouponId();
		CouponType = coupons.getCouponType();
		CutPrice = coupons.getCutPrice();
		Discount = coupons.getDiscount();
		CouponName = coupons.getCouponName();
		CouponLimits = coupons.getCouponLimits();
		IsCarProject = coupons.isCarProject();
		CouponPrice = coupons.getCouponPrice();
		if (TextUtils.isEmpty(CouponId)) {
			CouponId="";
			CouponName="";
			IsCarProject=false;
			CouponPrice=0;
			setUsedNumTextViewVip();
		} else {
			// A coupon excludes member and other-discount choices.
			isFyk = 0;
			isMember = 0;
			// With a real package (non-empty and not "0") the price is recalculated on the server;
			// otherwise the coupon is applied in the dialog directly.
			if (renewalPackageId != null && !renewalPackageId.equals("")&&!renewalPackageId.equals("0")) {
				getreletPriceCalculations();//续租重新计算租金
			}else {
				relet_moneyDialog.setCoupon(CouponId, CouponName, CouponType, Discount, CutPrice, CouponLimits, CouponPrice, IsCarProject);
			}
		}

	}

    	/**
    	 * Fetches prices for the given months; on success request code 5 builds the renewal picker
    	 * and 6 also shows it, while other codes only close the loading dialog.
    	 */
    	public void getPriceCalendar(String months, final int which) {
		Map<String, String> map = new HashMap<>();
		map.put("product_id", product_id);
		map.put("months", months);
		// OrderId is sent only once OrderCZ has set it.
		if (OrderId != null) {
			map.put("OrderId", OrderId);
		}
		subscription = ApiManager.getInstence().getDailyService(getActivity()).getP_Calendar(map)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<PriceCalendarModel>() {


					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						if (e instanceof HttpException) {
							ResponseBody errorBody = ((HttpException) e).response().errorBody();
							try {
								Log.e("debug00", errorBody.string());
							} catch (IOException e1) {
								e1.printStackTrace();
							}
						}
						loadingdialog.dismiss();
					}

					@Override
					public void onNext(PriceCalendarModel model) {
						loadingdialog.dismiss();
						String code = model.getCode();
						if ("0000".equals(code)) {
							if (which == 5) {
								initReletDialog(model);
							} else if (which == 6) {
								initReletDialog(model);
								dialog.show();
							}
						}
					}


				});
	}

    	public void initReletDialog(PriceCalendarModel model) {
		// Cleared so a time chosen in an earlier picker is not taken as this one's choice.
		reletDate = "";
		// The picker gets the renewal limit, pickup and return times, the calendar, the pickup
		// window and the pickup lead time.
		dialog = new ReletDialog2(getActivity(), R.style.xz_date_picker_dialog, reletDelayTime, fStartTime, xOverTime, new ReletDialog2.ToPayListener() {

			@Override
			public void toPay() {
				// Paying needs a chosen end time.
				if (reletDate == null || reletDate.equals("")) {
					ToastUtil.showToast("请选择续租到期日期与时间");
					return;
				}
				if (status) {
					status = false;
					// BindRuleIsUse 0 skips packages: package and coupon state is cleared and
					// service info is loaded; 1 fetches the package list first.
					if (BindRuleIsUse == 0) {//0:未启用，1:启用
						renewalPackageId = "";
						cpIsOpen = "";
						TotalSum = "";
						CouponId = "";
						IsDayDiscount=0;
						BindDayDiscount="";
						getServiceInfo(OrderNumber, reletDate);
					} else {
						getReletBindRuleList();
					}
					//续租支付按钮埋点
					ScRenewalPaymentClick(product_id, product_city, product_name, reletDate);
				}
			}

			// A day was tapped: opens the hour and quarter-hour picker starting from a default
			// time.
			@Override
			public void setTime(String yearStr, String monthStr, String dayStr,
								String hour, String minute, String title,
								String end_year, String end_month, String end_day,
								String end_hour, String end_minute, String apartmentHi, final int year, final int month, final int day, String extraParam, final int m_index, final int d_index) {
				Format f = new SimpleDateFormat("HH");
				Format d = new SimpleDateFormat("mm");
				int ty = Integer.parseInt(f.format(new Date()));
				int tf = Integer.parseInt(d.format(new Date()));
				// Default time is now, with minutes past 45 moving to the next hour while keeping
				// the minute value; at hour 23 the minute is set to 45. Example: 14:50 gives 15
				// and 50, and 23:50 gives 23 and 45.
				if (tf > 45) {
					if (ty < 23) {
						ty++;
					} else {
						tf = 45;
					}
				}
				String nowHour = ty + "";
				String nowMinute = tf + "";
				np = new NumPicker2(getActivity(), yearStr, monthStr, dayStr, hour, minute, "" + year, "" + month, "" + day, nowHour, nowMinute, title, extraParam, 1);
				np.setOnCancelListener(new NumPicker2.OnCancelClickListener() {

					@Override
					public void onClick() {
						np.dismiss();
					}
				});
				np.setOnComfirmListener(new NumPicker2.onComfirmClickListener() {

					@Override
					public void onClick(int t_pos, int i_pos, int index) {
						np.dismiss();

						// The chosen time is built as date plus hour and quarter index × 15.
						// Example: t_pos 9 and i_pos 2 mean 9:30, with seconds "00".
						reletDate = year + "-" + CommonUtils.getStringFInt(month) + "-" + CommonUtils.getStringFInt(day) + " " + CommonUtils.getStringFInt(t_pos) + ":" + CommonUtils.getStringFInt(i_pos * 15) + ":00";
						dialog.setReletTime(reletDate);
						dialog.setIndex(m_index, d_index);
					}
				});

				// Runs while the wheels turn and pulls the time back into allowed bounds.
				np.setOnTimeChangeListener(new NumPicker2.onTimeChangeListener() {

					@Override
					public void onTime(int t_pos, int i_pos, int index) {
						String startTime1 = year + "-" + month + "-" + day + " " + t_pos + ":" + i_pos * 15;
						String endTime1 = end_year + "-" + end_month + "-" + end_day + " " + end_hour + ":" + end_minute;
						// Lower bound: the original end time pushed forward by
						// DateFormatUtils.getaddTime.
						String minEndTime = DateFormatUtils.getaddTime(endTime1, 1);
						// On the limit's day a time that timeCompare reports as code 3 is pulled
						// back to reletDelayTime.
						if (DateFormatUtils.isSameData(reletDelayTime, startTime1) && DateFormatUtils.timeCompare(reletDelayTime, startTime1) == 3) {
							np.selecNum(reletDelayTime, false);
							startTime1 = reletDelayTime;
						}
						// The same check against the original end plus 3 × 30 days.
						String oneMonthTime = DateFormatUtils.getaddTime(endTime1, 3 * 30);
						if (DateFormatUtils.isSameData(oneMonthTime, startTime1) && DateFormatUtils.timeCompare(oneMonthTime, startTime1) == 3) {
							np.selecNum(oneMonthTime, false);
							startTime1 = oneMonthTime;
						}
						// On the lower bound's day a time that timeCompare reports as code 1 is
						// moved up to the bound.
						if (DateFormatUtils.isSameData(minEndTime, startTime1) && DateFormatUtils.timeCompare(minEndTime, startTime1) == 1) {
							np.selecNum(minEndTime, false);
							startTime1 = minEndTime;
						}
						long stringToTimestamp = DateFormatUtils.str2Long(startTime1, true);
						Calendar calendar = Calendar.getInstance();
						calendar.setTime(new Date(stringToTimestamp));
						int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
						int minuteOfHour = calendar.get(Calendar.MINUTE);
						// Times outside the return window are clamped to its edge. Example with
						// 08:00 to 17:30: 07:15 becomes 08:00, 18:10 becomes 17:30, 17:45 becomes
						// 17:30.
						if (DateUtil.isCurrentInTimeScope(stringToTimestamp, tbeginHour, tbeginMin, tendHour, tendMin)) {

						} else {
							// clamp the chosen time into the service hours
							if (hourOfDay < tbeginHour) {
								calendar.set(Calendar.HOUR_OF_DAY, tbeginHour);
								calendar.set(Calendar.MINUTE, tbeginMin);
							} else if (hourOfDay == tbeginHour) {
								if (minuteOfHour < tbeginMin) {
									calendar.set(Calendar.HOUR_OF_DAY, tbeginHour);
									calendar.set(Calendar.MINUTE, tbeginMin);
								}
							} else if (hourOfDay > tendHour) {
								calendar.set(Calendar.HOUR_OF_DAY, tendHour);
								calendar.set(Calendar.MINUTE, tendMin);
							} else if (hourOfDay == tendHour) {
								if (minuteOfHour > tendMin) {
									calendar.set(Calendar.HOUR_OF_DAY, tendHour);
									calendar.set(Calendar.MINUTE, tendMin);
								}
							}
							// Only clamped times are written back to the wheels.
							SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
							String format = formatter.format(calendar.getTime());
							np.selecNum(format, false);
						}
					}
				});
				np.show();
				// A day matching the previous choice restores it; a day under two days after the
				// original end starts at midnight; later days start at the default time.
				if (DateFormatUtils.isSameData(reletDate, year + "-" + month + "-" + day + " 00:00")) {
					np.selecNum(reletDate, true);
				} else {

					if (DateFormatUtils.getTimeExpendDay2(end_year + "-" + end_month + "-" + end_day, year + "-" + month + "-" + day) < 2) {
						np.selecNum(year + "-" + month + "-" + day + " 00:00", true);
					} else {
						np.selecNum(year + "-" + month + "-" + day + " " + nowHour + ":" + nowMinute, true);
					}
				}

			}

			@Override
			public void startOver() {

			}

		}, model, beginHour, beginMin, endHour, endMin, fetchServiceTime);
	}

    	/**
    	 * Loads renewal packages for the span from the original end to the chosen end.
    	 */
    	private void getReletBindRuleList() {
		loadingdialog.isShowing();
		Map<String, String> map = new HashMap<String, String>();
		map.put("reletstartTime", xOverTime);//原订单结束时间，也是续租开始时间
		map.put("reletEndTime", reletDate);//续租结束时间
		map.put("orderId", OrderId);//订单id

		subscription = ApiManager.getInstence().getDailyService(getActivity())
				.reletBindRuleList(map).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<ReletBindRuleListBean>() {


					@Override
					public void onError(Throwable e) {
						if (e instanceof HttpException) {
							ResponseBody errorBody = ((HttpException) e).response().errorBody();
							try {
								Log.e("debug00", errorBody.string());
							} catch (IOException e1) {
								e1.printStackTrace();
							}
						}
						if (loadingdialog.isShowing()) {
							loadingdialog.dismiss();
						}
						status = true;
						boolean connected = CommonUtils.isNetworkConnected(getActivity());
						if (!connected) {
							ToastUtil.showToast("当前网络不可用，请稍后再试");
						}
					}

					@Override
					public void onCompleted() {

					}

					@Override
					public void onNext(ReletBindRuleListBean model) {
						if (loadingdialog.isShowing()) {
							loadingdialog.dismiss();
						}
						String code = model.getCode();
						if ("0000".equals(code)) {
							// Packages exist: the coupon is cleared and the package picker opens.
							// An empty list clears package state and goes straight to service
							// info.
							if (model.getData() != null && model.getData().size() != 0) {
								CouponId = "";
								showDialogCenter(model.getData());//套餐列表
							} else {
								renewalPackageId = "";
								cpIsOpen = "";
								TotalSum = "";
								CouponId = "";
								IsDayDiscount=0;
								BindDayDiscount="";
								getServiceInfo(OrderNumber, reletDate);
							}
						} else {
							// Other response codes release status so pay can be tapped again.
							status = true;
						}
					}
				});
	}

    /**
     * Package picker: every path out of it calls getServiceInfo, which builds the price dialog
     * with the package chosen here or none.
     */
    private void showDialogCenter(List<ReletBindRuleListBean.DataBean> dates){
        // Previous package state is cleared so opening the picker never reuses an earlier choice.
        renewalPackageId="";
        TotalSum="";
        IsDayDiscount=0;
        BindDayDiscount="";
        cpIsOpen="";
        renewalPackageName="";
        CenterFullDialog agreementDialog = new CenterFullDialog(getActivity(), R.style.SelectChangeCarDialog, R.layout.dialog_renewal_package, false);
        ListView lv_package = agreementDialog.findViewById(R.id.lv_package);
        TextView tv_no_use = agreementDialog.findViewById(R.id.tv_no_use);

        lv_package.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a package stores its coupon permission, name and id before service info
                // is requested, because getServiceInfo reads them.
                cpIsOpen=dates.get(position).getIsCanCoupon();
                if (cpIsOpen==null){
                    cpIsOpen="";
                }
                renewalPackageName=dates.get(position).getBindName();
                renewalPackageId=dates.get(position).getId();
                agreementDialog.dismiss();
                getServiceInfo(OrderNumber, reletDate);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        renewalPackageAdapter = new RenewalPackageAdapter(getActivity(),dates);
        lv_package.setAdapter(renewalPackageAdapter);

        // Skipping packages clears the price state; the id is emptied after the request starts,
        // and getServiceInfo reads it only when its response arrives.
        tv_no_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TotalSum="";
                IsDayDiscount=0;
                BindDayDiscount="";
                cpIsOpen="";
                renewalPackageName="";
                getServiceInfo(OrderNumber, reletDate);
                agreementDialog.dismiss();
                renewalPackageId="";
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Tapping the dialog background continues with the current state, which is no package.
        agreementDialog.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getServiceInfo(OrderNumber, reletDate);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Not cancellable, so the user must pick a package or skip.
        agreementDialog.setCancelable(false);
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.show();
        // Reopens the renewal pay guard half a second after the picker appears.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                status=true;
            }
        },500);



        BurialPointUtils.fyCarPageView("0122",getActivity());
    }

    /**
     * 立即支付
     * @param OrderNo
     * @param product_id
     * @param city
     * @param product_name
     * @param cx_time
     * @param time
     * @param cx_add
     * @param j_add
     */
    private void ScPaymentClick(String OrderNo,String product_id,String city,String product_name,String cx_time,
                                String time,String cx_add,String j_add,String cost_detail,int orderProcess){
        /**
         * 神策用户行为,在车租下单过程中点击“立即支付”
         */
        try {
            JSONObject properties1 = new JSONObject();
            String s="2.0";
            properties1.put("product_id",product_id);//产品id
            properties1.put("product_city",city);//取车地点
            properties1.put("product_name",product_name);//车辆名称
            properties1.put("pick_time",cx_time);//选择取车时间
            properties1.put("return_time",time);//选择还车时间
            properties1.put("orderid",OrderNo);//订单号
            if (orderProcess<=0){
                properties1.put("ordering_process_version",s);
            }
            properties1.put("pick_location",cx_add);//取车地点
            properties1.put("return_location",j_add);//还车地点
            properties1.put("cost_detail",cost_detail);//费用明细 （预约金额、还需支付、券折扣）

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 续租
     * @param product_id
     * @param city
     * @param product_name
     * @param cx_time
     */
    private void ScRenewalClick(String product_id,String city,String product_name,String cx_time){

        /**
         * 神策用户行为,服务项列表页点击“立即续租”
         */
        try {
            JSONObject properties1 = new JSONObject();
            properties1.put("product_id",product_id);//产品id
            properties1.put("product_city",city);//取车地点
            properties1.put("product_name",product_name);//车辆名称
            properties1.put("return_time",cx_time);//选择还车时间

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 续租页确认支付
     * @param product_id
     * @param city
     * @param product_name
     * @param xc_time
     * @param time
     * @param fwf
     * @param action
     * @param cx_cost
     */
    private void ScRenewalConfirmPaymentClick(String product_id,String city,String product_name,String xc_time,String time,
                                String fwf,String action,double cx_cost){

        /**
         * 神策用户行为,在续租页点击“确认支付”
         */
        try {
            JSONObject properties1 = new JSONObject();
            properties1.put("product_id",product_id);//产品ID
            properties1.put("product_city",city);//取车地点
            properties1.put("product_name",product_name);//车辆名称
            properties1.put("pick_time",xc_time);//续租取车时间
            properties1.put("return_time",time);//续租还车时间
            properties1.put("value_added_amount",fwf);//增值服务
            properties1.put("preferential_type",action);//优惠方式
            properties1.put("preferential_amount",cx_cost);//优惠金额

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 升车详情页
     * @param product_id
     * @param city
     * @param product_name
     * @param cx_status
     * @param cx_time
     * @param add_time
     * @param before_cx_money
     * @param before_cx_name
     * @param s_service_life
     * @param yl_rl
     * @param bsx
     * @param cost_detail
     */
    private void ScVehicleUpgradeClick(String product_id,String city,String product_name,String cx_status,String cx_time,
                                              String add_time,String before_cx_money,String before_cx_name,String s_service_life,
                                              String yl_rl,String bsx,String cost_detail){
        /**
         * 神策用户行为,车辆升级详情页
         *
         * 属性列表名称 属性代码 属性类型 创建规则 属性描述
         * 产品id product_id string 填写取值 车辆唯一型号代码
         * 产品城市 product_city string 填写取值 产品城市
         * 车辆名称 product_name string 填写取值 车辆名称
         * 订单状态 order_status string 填写取值 待支付、已支付、已取车、已还车、订单终止、
         * 预定取消、免费取消、取消中、退款中、已退款、退款失败
         * 选择取车时间 pick_time date 填写取值 选择取车时间
         * 升级取车时间间隔 upgrade_pickup_time_interval   string    填写取值   升级取车时间间隔
         * 原车价格  beforeupgradeprice    string   填写取值  升级后优惠后的价格
         * 原车产品名称 beforeupgradeproductname    string    填写取值 升级前车辆名称
         * 车座数 seats   string    填写取值   车座数
         * 变速箱   gearbox string    填写取值   变速箱
         * 费用明细 cost_detail     string     填写取值    预约金额、
         * 1、点击在车租页面的升车信息-详情时触发
         */
        try {
            JSONObject properties1 = new JSONObject();
            properties1.put("product_id",product_id);//产品id
            properties1.put("product_city",city);//取车地点
            properties1.put("product_name",product_name);//车辆名称
            properties1.put("order_status",cx_status);//订单状态
            properties1.put("order_status",cx_status);
            properties1.put("pick_time",cx_time);//选择取车时间
            properties1.put("upgrade_pickup_time_interval",add_time);//升级取车时间间隔
            properties1.put("before_upgrade_price",before_cx_money);//原车价格
            properties1.put("before_upgrade_product_name",before_cx_name);//原车产品名称
            properties1.put("seats",s_service_life);//车座
            properties1.put("engine_displacement",yl_rl);//引擎容量
            properties1.put("gearbox",bsx);//变速箱
            properties1.put("cost_detail",cost_detail);//费用明细

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 续租确认支付
     * @param product_id
     * @param city
     * @param product_name
     * @param xc_time
     */
    private void ScRenewalPaymentClick(String product_id,String city,String product_name,String xc_time){

        /**
         * 神策用户行为,在续租页点击“确认支付”
         */
        try {
            JSONObject properties1 = new JSONObject();
            properties1.put("product_id",product_id);//产品ID
            properties1.put("product_city",city);//取车地点
            properties1.put("product_name",product_name);//车辆名称
            properties1.put("renewal_time",xc_time);//续租时长（7/10/15/30天）

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects the device model and stored device id, then creates the renewal order: a package
     * goes to PreToPayPackage with its id, a blind box to PreToPayBox, and anything else to
     * PreToPayPackage with an empty id.
     */
    private void getPermission() {
        //手机型号
        try {
            mobileType = Build.MODEL;
            String setting = loginPreferences.getString("android_id","");
            // Any failure while reading these keeps the previous values.
            if (setting != null){
                equipmentNum= setting;
            }
        } catch (Exception e) {
        }

        // Package and plain paths are locked by statusXz for 3 seconds, so repeated taps create
        // one order; the blind-box path has no such lock.
        if (renewalPackageId != null && !renewalPackageId.equals("")){
            if (statusXz){
                statusXz=false;
                PreToPayPackage(reletTime, serviceId, days, renewalPackageId);
                handlerView1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        statusXz=true;
                    }
                },3000);
            }
        }else {
            if (blindboxkeyId != null && !blindboxkeyId.equals("") && !blindboxkeyId.equals("0") ) {
                PreToPayBox(reletTime, serviceId, days);
            } else {
                if (statusXz){
                    statusXz=false;
                    PreToPayPackage(reletTime, serviceId, days, "");
                    handlerView1.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            statusXz=true;
                        }
                    },3000);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads both lists, restarting the travel plans at page 1; a signed-out
        // user sees the login panel instead.
        if ("".equals(loginPreferences.getString("user_id", ""))) {
            ll_no_login.setVisibility(View.VISIBLE);
            ll_main.setVisibility(View.GONE);
        } else {
            getOrderOngoingList(loginPreferences.getString("user_id", ""), 1);
            page_cx = 1;
            travelPlanList();
        }
        // The page-view event is sent only when the shared tab position is 1.
        if (Contants.position == 1) {
            Log.e("----------type", "" + type);
            if (type == 1) {
                BurialPointUtils.fyCarPageView("0140", getActivity());

            } else {
                BurialPointUtils.fyCarPageView("0009", getActivity());

            }
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    private void initLocationOption() {
        // Privacy consent must be recorded before LocationClient is built; its constructor can
        // throw, which the try here catches.
        LocationClient.setAgreePrivacy(true);
        try {
            locationClient = new LocationClient(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //声明LocationClientOption对象
        LocationClientOption option = new LocationClientOption();
        // The listener accepts one fix per isFirst cycle and stops the client itself.
        MyLocationListener myLocationListener = new MyLocationListener();
        //注册监听函数
        locationClient.registerLocationListener(myLocationListener);
        //设置定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //返回的定位结果是百度经纬度, 默认值gcj02
        option.setCoorType("bd09ll");
        //设置发起定位请求的时间间隔，0为只定位一次
        option.setScanSpan(0);
        //可选，设置是否需要地址信息，默认不需要
        option.setIsNeedAddress(true);
        //可选，设置是否需要地址描述
        option.setIsNeedLocationDescribe(true);
        //可选，设置是否需要设备方向结果
        option.setNeedDeviceDirect(false);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setLocationNotify(true);
        // Options request the map coordinate system, a single fix (scan span 0), address details
        // and GPS use.
        option.setIgnoreKillProcess(true);
        option.setIsNeedLocationDescribe(true);
        //可选，设置是否需要周边POI信息
        option.setIsNeedLocationPoiList(true);
        option.SetIgnoreCacheException(false);
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setOpenGps(true);
        //可选，设置是否需要海拔信息
        option.setIsNeedAltitude(false);
        //设置参数
        locationClient.setLocOption(option);
        //启动定位客户端
        locationClient.start();
    }

    /**
     * Takes the first fix after isFirst was set, stores coordinates and city, refreshes routes and
     * stops the client.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // 只处理第一次定位结果
            if (isFirst) {
                //获取当前的经纬度
                //bd09ll 百度经纬度
                //gcj02 国测局
                //wgs84 gps获取的原始经纬度
                latitude = location.getLatitude();
                // Coordinates are in the system set by setCoorType, matching what the route search
                // expects.
                longitude = location.getLongitude();
                if (location.getCity() != null) {
                    city = location.getCity().replace("市", "");
                }
                // One particular prefecture name is replaced by its city name before it is sent as
                // cityName.
                if (!"".equals(city) && city != null && "伊犁哈萨克自治州".equals(location.getCity())) {
                    city="伊宁";
                }
                // Routes are refreshed with the new fix before isFirst is cleared.
                DWsx();
                locationClient.stop();
                isFirst=false;
            }
        }
    }

    /**
     * 点击续租-创建绑定规则收费订单
     *
     * @param relet_time
     */
    public void PreToPayPackage(String relet_time, int service_id, String day, String renewalPackageId) {
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", OrderNumber);
        map.put("reletEndTime", relet_time);
        map.put("usercoupon_id", CouponId);

        // bindRuleId is omitted when there is no package.
        if (!renewalPackageId.equals("")){
            map.put("bindRuleId", renewalPackageId);
        }
        map.put("longitude", longitude+"");
        map.put("latitude", latitude+"");
        map.put("cityName", city);
        map.put("mobileType", mobileType);
        map.put("EquipmentNum", equipmentNum);
        map.put("versionDistinction", "1");
        map.put("versionDistinction", "1");
        map.put("isMember", isMember+"");
        map.put("carMoney", ddzx_carMoney);
        map.put("enjoyServiceMoney", ddzx_enjoyServiceMoney);
        map.put("totalMoney", ddzx_totalMoney);
        map.put("discountMoney", ddzx_discountMoney);
        map.put("black_label_money", black_label_money);
        // With the other discount chosen its amount is sent, but "0", "0.0" and "0.00" are sent as
        // an empty string.
        if (isFyk != 0) {
            if (fykMoney != null && !fykMoney.equals("0")
                    && !fykMoney.equals("0.0") && !fykMoney.equals("0.00")) {
                map.put("fyCardMoney", fykMoney + "");
            } else {
                map.put("fyCardMoney", "");
            }
        }
        Log.v("gzr", "    续租   " + relet_time);
        subscription = ApiManager.getInstence().getDailyService(getActivity()).ReletOrderCreatetBindRuleByWallet(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CreatOrderBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // isFirst is reset on both error and success so a later route refresh can accept a
                // new fix.
                isFirst=true;
                loadingdialog.dismiss();
                if (e instanceof HttpException) {
                    ResponseBody responseBody = ((HttpException) e).response().errorBody();
                    try {
                        Log.e("debug00", responseBody.string());
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onNext(CreatOrderBean bean) {
                isFirst=true;
                loadingdialog.dismiss();
                // Success opens payment with requestCodeGo 10000; code "0725" reports and
                // refreshes through EventOrderSx; "2000" reports an expired identity document.
                if ("0000".equals(bean.getCode())) {
                    Intent intent = new Intent(getActivity(), ReletPayActivity.class);
                    intent.putExtra("total_money", bean.getTotalMoney());
                    intent.putExtra("car_name", product_name);
                    intent.putExtra("car_info", tvLabel1 + "|" + tvLabel2 + "|" + tvLabel3);
                    intent.putExtra("start_time", xOverTime);
                    intent.putExtra("relet_time", relet_time);
                    intent.putExtra("relet_day", day + "天");
                    intent.putExtra("order_num", OrderNumber);
                    intent.putExtra("orderId", bean.getSubOrderID());
                    intent.putExtra("xzId", bean.getXzId());
                    intent.putExtra("GiveMoneyMax", bean.getGiveMoneyMax());
                    requestCodeGo=10000;
                    someActivityLauncher.launch(intent);
                } else if ("0725".equals(bean.getCode())) {
                    ToastUtil.showToast(bean.getMessage());
                    EventOrderSx(new EventOrderSx(""));
                } else if ("2000".equals(bean.getCode())) {
                    ToastUtil.showToast("抱歉，由于您的证件已超期，无法继续下单，请联系客服协助更新证件后再下单。");
                } else {
                    ToastUtil.showToast(bean.getMessage());
                }
            }
        });
    }

    /**
     * 点击续租-创建盲盒收费订单
     *
     * @param relet_time
     */
    public void PreToPayBox(String relet_time, int service_id, String day) {
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", OrderNumber);
        map.put("reletEndTime", relet_time);
        map.put("EnjoymentServiceID", "1");
        map.put("usercoupon_id", CouponId);
        map.put("longitude", longitude+"");
        map.put("latitude", latitude+"");
        map.put("cityName", city);
        map.put("mobileType", mobileType);
        map.put("EquipmentNum", equipmentNum);
        map.put("versionDistinction", "1");
        map.put("isMember", isMember+"");
        if (isFyk != 0) {
            if (fykMoney != null && !fykMoney.equals("0")
                    && !fykMoney.equals("0.0") && !fykMoney.equals("0.00")) {
                map.put("fyCardMoney", fykMoney + "");
            } else {
                map.put("fyCardMoney", "");
            }
        }
        Log.v("gzr", "    续租   " + relet_time);
        subscription = ApiManager.getInstence().getDailyService(getActivity()).ReletCreateOrderBlindBox(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CreatOrderBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                isFirst=true;
                loadingdialog.dismiss();
                if (e instanceof HttpException) {
                    ResponseBody responseBody = ((HttpException) e).response().errorBody();
                    try {
                        Log.e("debug00", responseBody.string());
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onNext(CreatOrderBean bean) {
                isFirst=true;
                loadingdialog.dismiss();
                if ("0000".equals(bean.getCode())) {
                    Intent intent = new Intent(getActivity(), ReletPayActivity.class);
                    intent.putExtra("total_money", bean.getTotalMoney());
                    intent.putExtra("car_name", product_name);
                    intent.putExtra("car_info", tvLabel1 + "|" + tvLabel2 + "|" + tvLabel3);
                    intent.putExtra("start_time", xOverTime);
                    intent.putExtra("relet_time", relet_time);
                    intent.putExtra("relet_day", day + "天");
                    intent.putExtra("order_num", OrderNumber);
                    intent.putExtra("orderId", bean.getSubOrderID());
                    intent.putExtra("GiveMoneyMax", bean.getGiveMoneyMax());
                    requestCodeGo=10000;
                    someActivityLauncher.launch(intent);
                } else if ("2000".equals(bean.getCode())) {
                    ToastUtil.showToast("抱歉，由于您的证件已超期，无法继续下单，请联系客服协助更新证件后再下单。");
                } else {
                    ToastUtil.showToast(bean.getMessage());
                }
            }
        });
    }

    /**
     * Builds the More sheet; which rows show depends on the order's display status, lead time,
     * package, blind box and identity type.
     */
    private void detailsBottomDialogMore(OrderJXZListBean.DataBean dataBean){
        // Locks the More button until the one-second reset below.
        statusG=false;
        detailsBottomDialogMore = new OrderDetailsBottomDialog(getActivity(),R.layout.dialog_order_more_bottom,R.style.SelectChangeCarDialog);
        detailsBottomDialogMore.show();

        LinearLayout ll_mani=detailsBottomDialogMore.findViewById(R.id.ll_mani);
        LinearLayout ll_tqq=detailsBottomDialogMore.findViewById(R.id.ll_tqq);
        LinearLayout ll_yhq=detailsBottomDialogMore.findViewById(R.id.ll_yhq);
        LinearLayout ll_tqh=detailsBottomDialogMore.findViewById(R.id.ll_tqh);
        LinearLayout ll_yhh=detailsBottomDialogMore.findViewById(R.id.ll_yhh);
        LinearLayout ll_fyz=detailsBottomDialogMore.findViewById(R.id.ll_fyz);
        LinearLayout ll_qx=detailsBottomDialogMore.findViewById(R.id.ll_qx);
        LinearLayout ll_csj=detailsBottomDialogMore.findViewById(R.id.ll_csj);
        LinearLayout ll_zmmy=detailsBottomDialogMore.findViewById(R.id.ll_zmmy);
        LinearLayout ll_xgdd=detailsBottomDialogMore.findViewById(R.id.ll_xgdd);
        TextView tv_cancel=detailsBottomDialogMore.findViewById(R.id.tv_cancel);


        // The sheet's content swallows taps, so taps inside it do nothing unless a row handles
        // them.
        ll_mani.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 仅消费点击事件，不做处理
            }
        });

        // All optional rows start hidden; the status branches below reveal them.
        ll_xgdd.setVisibility(View.GONE);
        ll_zmmy.setVisibility(View.GONE);
        ll_tqq.setVisibility(View.GONE);
        ll_yhq.setVisibility(View.GONE);
        ll_tqh.setVisibility(View.GONE);
        ll_yhh.setVisibility(View.GONE);
        // Paid: change-car is offered when pickup is at least fetchServiceTime hours away,
        // changeCarTime is 0 or less and chageShow is 0, but never for blind boxes. Example: a
        // lead time of 3 with pickup 5 hours away qualifies.
        if (dataBean.getOrderStatusTwo().equals("已支付")) {

            long timeExpendHour = DateFormatUtils.getTimeExpendHour(dataBean.getTimeStrings(), fStartTime);
            changeCarTime = orderDetail.getChangeCarTime();
            if (timeExpendHour >= fetchServiceTime && changeCarTime <= 0 && dataBean.getChageShow() == 0) {
                if (blindboxkeyId != null && !blindboxkeyId.equals("") && !blindboxkeyId.equals("0")) {
                    ll_csj.setVisibility(View.GONE);
                } else {
                    ll_csj.setVisibility(View.VISIBLE);
                }
            } else {
                ll_csj.setVisibility(View.GONE);
            }
            ll_fyz.setVisibility(View.GONE);
            // Cancel is hidden when chanceShow is set to anything other than empty or "0".
            if (dataBean.getChanceShow() != null && !dataBean.getChanceShow().equals("") && !"0".equals(dataBean.getChanceShow())) {
                ll_qx.setVisibility(View.GONE);
            } else {
                ll_qx.setVisibility(View.VISIBLE);
            }

            // Deposit-free is offered only without an existing credit pass and for a mainland
            // identity; relief texts are fetched at once so they are ready when authorisation
            // ends.
            if (dataBean.getSesameFreePass() != null && !dataBean.getSesameFreePass().equals("") && !dataBean.getSesameFreePass().equals("0")) {
                ll_zmmy.setVisibility(View.GONE);
            } else {
                if (IsMainlandIDCard == 0) {
                    ll_zmmy.setVisibility(View.VISIBLE);
                    getServiceInfos(blindboxkeyId, product_id,dataBean.getId());
                } else {
                    ll_zmmy.setVisibility(View.GONE);
                }
            }

            // Modify order is hidden for package orders, companyType 1 and pickups under 2 hours
            // away; otherwise it shows only when IsFk is "1" and the identity is mainland.
            if (dataBean.getSkupackageId()>0||dataBean.getCompanyType()==1){
                ll_xgdd.setVisibility(View.GONE);
            }else {
                if (DateFormatUtils.getTimeExpendHour(dataBean.getTimeStrings(), fStartTime)<2){
                    ll_xgdd.setVisibility(View.GONE);
                }else {
                    if (IsMainlandIDCard == 0) {
                        ll_xgdd.setVisibility(View.VISIBLE);
                    } else {
                        ll_xgdd.setVisibility(View.GONE);
                    }
                    if (dataBean.getIsFk()!=null){
                        if (dataBean.getIsFk().equals("1")){
                            if (IsMainlandIDCard == 0) {
                                ll_xgdd.setVisibility(View.VISIBLE);
                            } else {
                                ll_xgdd.setVisibility(View.GONE);
                            }
                        }else {
                            ll_xgdd.setVisibility(View.GONE);
                        }

                    }else {
                        ll_xgdd.setVisibility(View.GONE);
                    }
                }
            }

        } else if (dataBean.getOrderStatusTwo().equals("管家送车")) {
            // Butler delivery: gift and change-car start visible, then change-car, cancel and
            // deposit-free follow the same rules as for paid orders.
            ll_fyz.setVisibility(View.VISIBLE);
            ll_csj.setVisibility(View.VISIBLE);
            if (dataBean.getChanceShow() != null && !dataBean.getChanceShow().equals("") && !"0".equals(dataBean.getChanceShow())) {
                ll_qx.setVisibility(View.GONE);
            } else {
                ll_qx.setVisibility(View.VISIBLE);
            }
            long timeExpendHour = DateFormatUtils.getTimeExpendHour(dataBean.getTimeStrings(), fStartTime);
            changeCarTime = orderDetail.getChangeCarTime();
            if (timeExpendHour >= fetchServiceTime && changeCarTime <= 0 && dataBean.getChageShow() == 0) {
                if (blindboxkeyId != null && !blindboxkeyId.equals("") && !blindboxkeyId.equals("0")) {
                    ll_csj.setVisibility(View.GONE);
                } else {
                    ll_csj.setVisibility(View.VISIBLE);
                }
            } else {
                ll_csj.setVisibility(View.GONE);
            }

            if (dataBean.getSesameFreePass() != null && !dataBean.getSesameFreePass().equals("") && !dataBean.getSesameFreePass().equals("0")) {
                ll_zmmy.setVisibility(View.GONE);
            } else {
                if (IsMainlandIDCard == 0) {
                    ll_zmmy.setVisibility(View.VISIBLE);
                    getServiceInfos(blindboxkeyId, product_id,dataBean.getId());
                } else {
                    ll_zmmy.setVisibility(View.GONE);
                }
            }
        } else if (dataBean.getOrderStatusTwo().equals("车使用中")) {
            // Car in use: only the gift row is shown.
            ll_fyz.setVisibility(View.VISIBLE);
            ll_csj.setVisibility(View.GONE);
            ll_qx.setVisibility(View.GONE);
        }

        // Opens the web editor for this order and closes the sheet.
        ll_xgdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), UpdateOrderWebActivity.class);
                intent.putExtra("url", "https://order-h5.example/editOrder?orderId=" + dataBean.getId() + "&uid="+ loginPreferences.getString("user_id", "") +  "&ADTAG=app");
                intent.putExtra("title", "修改订单");
                startActivity(intent);
                detailsBottomDialogMore.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsBottomDialogMore.dismiss();
            }
        });

        // Cancel closes the sheet first, then opens the cancel screen for this normal order.
        ll_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsBottomDialogMore.dismiss();
                cancelOrder(dataBean);
                ScCancelOrderClick(dataBean.getId(),dataBean.getPickupCity()+dataBean.getPickupPlace(),dataBean.getReturnCity()+dataBean.getReturnPlace());
                BurialPointUtils.fyCarPageClick("0009");
            }
        });

        // The page-view event is sent before the deposit detail sheet opens.
        ll_zmmy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsBottomDialogMore.dismiss();
                BurialPointUtils.fyCarPageView("0151",getActivity());
                DialogShowZmMy(dataBean);
            }
        });

        // Gift loads the staff list; the dialog opens only if the list is not empty.
        ll_fyz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMapleLeafGift(dataBean.getId());
                ScFengYePraiseClick(product_id,product_city,product_name,order_status);
            }
        });

        // Change-car loads replacement cars using the servicing values from saveOrTake.
        ll_csj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCarList(dataBean);
                ScVehicleUpgradeClick(product_id,product_city,product_name, order_status,fStartTime, DateUtil.getTimeC(fStartTime), before_upgrade_price, product_name,seats,engine_displacement,gearbox,cost_detail);
            }
        });

        // Tapping outside closes the sheet; statusG reopens after one second.
        detailsBottomDialogMore.setCancelable(true);
        detailsBottomDialogMore.setCanceledOnTouchOutside(true);
        handlerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                statusG=true;
            }
        },1000);
    }

    /***
     * 保存取车或还车的服务时间段
     * @param Time 开始时间（HH:mm）
     * @param rtime 结束时间（HH:mm）
     * @param parameter "get" 为取车，其他为还车
     */
    private void saveOrTake(String Time,String rtime,int servicing,String parameter,int zk) {
        // Splits "HH:mm" strings into numbers. Example: "06:15" and "21:30" give 6, 15, 21 and 30.
        // A value without ":" or with non-digits throws.
        String[] sSplit = Time.split(":");
        String[] eSplit = rtime.split(":");
        // "get" updates the pickup window and lead time; any other value updates the return
        // window.
        if (parameter.equals("get")) {
            fetchServiceTime=servicing;
            beginHour = Integer.parseInt(sSplit[0]);
            beginMin = Integer.parseInt(sSplit[1]);
            endHour = Integer.parseInt(eSplit[0]);
            endMin = Integer.parseInt(eSplit[1]);
            ckservicing=zk;
        } else {
            returnServiceTime=servicing;
            tbeginHour = Integer.parseInt(sSplit[0]);
            tbeginMin = Integer.parseInt(sSplit[1]);
            tendHour = Integer.parseInt(eSplit[0]);
            tendMin = Integer.parseInt(eSplit[1]);
            rkservicing=zk;
        }
    }

    /***
     * 查询提前取车价格
     */
    public void getAheadGetCarPrice(int tqq){

        // Month list from the server time's month to the pickup month, encoded as in
        // getReletPriceCalendar, then passed to getPriceCalendar with the caller's code.
        StringBuffer buffer = new StringBuffer();

        // The server time string in orderDetail is the start, so it needs OrderCZ to have run.
        Date d1 = new Date(DateFormatUtils.str2Long(orderDetail.getTimeStrings(), true));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d1);
        int year1 = calendar.get(Calendar.YEAR);
        int month1 = 1 + calendar.get(Calendar.MONTH);
        int tt1 = year1 * 12 + month1;

        int year = Integer.parseInt(yyyy.format(new Date(DateFormatUtils.str2Long(fStartTime, true))));
        int month = Integer.parseInt(MM.format(new Date(DateFormatUtils.str2Long(fStartTime, true))));
        int tt2 = year * 12 + month ;

        int index = 0;

        // Months are walked as indices year × 12 + month; a pickup in an earlier month than the
        // start gives no iterations and an empty list.
        for (int i = 0; i < tt2-tt1 + 1; i++) {
            index = tt1 + i ;
            int y = index / 12;
            int m = index % 12;
            if (m == 0) {
                y = y -1;
                buffer.append(y + "/" + 12);
            } else {
                buffer.append(y + "/" + m);
            }
            if(i!=tt2-tt1){
                buffer.append(",");
            }
        }

        getPriceCalendar(buffer.toString(),tqq);
    }

    /***
     * 延期取车价格
     */
    public void getDelayedGetCarPrice(){
        // Month list from the pickup month to the return month, requested with code 2.
        StringBuffer buffer = new StringBuffer();

        Date d1 = new Date(DateFormatUtils.str2Long(fStartTime, true));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d1);
        int year1 = calendar.get(Calendar.YEAR);
        int month1 = 1 + calendar.get(Calendar.MONTH);
        int tt1 = year1 * 12 + month1;

        int year = Integer.parseInt(yyyy.format(new Date(DateFormatUtils.str2Long(xOverTime, true))));
        int month = Integer.parseInt(MM.format(new Date(DateFormatUtils.str2Long(xOverTime, true))));
        int tt2 = year * 12 + month ;

        int index = 0;

        for (int i = 0; i < tt2-tt1 + 1; i++) {
            index = tt1 + i ;
            int y = index / 12;
            int m = index % 12;
            if (m == 0) {
                y = y -1;
                buffer.append(y + "/" + 12);
            } else {
                buffer.append(y + "/" + m);
            }
            if(i!=tt2-tt1){
                buffer.append(",");
            }
        }

        getPriceCalendar(buffer.toString(),2);
    }

    /***
     * 查询提前还车价格
     */
    public void getAheadReturnCarPrice(){

        // Month list from the server time's month to the return month, requested with code 3.
        StringBuffer buffer = new StringBuffer();

        Date d1 = new Date(DateFormatUtils.str2Long(orderDetail.getTimeStrings(), true));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d1);
        int year1 = calendar.get(Calendar.YEAR);
        int month1 = 1 + calendar.get(Calendar.MONTH);
        int tt1 = year1 * 12 + month1;

        int year = Integer.parseInt(yyyy.format(new Date(DateFormatUtils.str2Long(xOverTime, true))));
        int month = Integer.parseInt(MM.format(new Date(DateFormatUtils.str2Long(xOverTime, true))));
        int tt2 = year * 12 + month ;

        int index = 0;

        for (int i = 0; i < tt2-tt1 + 1; i++) {
            index = tt1 + i ;
            int y = index / 12;
            int m = index % 12;
            if (m == 0) {
                y = y -1;
                buffer.append(y + "/" + 12);
            } else {
                buffer.append(y + "/" + m);
            }
            if(i!=tt2-tt1){
                buffer.append(",");
            }
        }

        getPriceCalendar(buffer.toString(),3);
    }

    /***
     * 延期还车价格
     */
    public void getDelayedReturnCarPrice(){
        // Month list from the return month to the month of the day after it, requested with code
        // 4. A return on a month's last day gives two months, any other day one.
        StringBuffer buffer = new StringBuffer();

        Date d1 = new Date(DateFormatUtils.str2Long(xOverTime, true));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d1);
        int year1 = calendar.get(Calendar.YEAR);
        int month1 = 1 + calendar.get(Calendar.MONTH);
        int tt1 = year1 * 12 + month1;

        calendar.add(Calendar.DATE,1);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH)+1;
        int tt2 = year * 12 + month;

        int index = 0;

        for (int i = 0; i < tt2-tt1 + 1; i++) {
            index = tt1 + i ;
            int y = index / 12;
            int m = index % 12;
            if (m == 0) {
                y = y -1;
                buffer.append(y + "/" + 12);
            } else {
                buffer.append(y + "/" + m);
            }
            if(i!=tt2-tt1){
                buffer.append(",");
            }
        }

        getPriceCalendar(buffer.toString(),4);
    }

    /***
     * 获取修改订单页面状态信息
     */
    private void TqYhQHCar(String OrderdId,String order_status,View ll_tqq,View ll_yhq,View ll_tqh,View ll_yhh){
        // Asks whether pickup and return may still be changed and shows the matching rows in the
        // More sheet.
        loadingdialog.show();
        Map<String, String> datas = new HashMap<>();
        datas.put("order_id", OrderdId);
        subscription = ApiManager.getInstence().getDailyService(getActivity()).getChangeOState(datas)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ChangeOState>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", (responseBody.string()));
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(ChangeOState changeOState) {
                        loadingdialog.dismiss();
                        if ("0000".equals(changeOState.getCode())) {
                            long timeExpendHour1 = DateFormatUtils.getTimeExpendHour(orderDetail.getTimeStrings(), fStartTime);
                            // Early and late pickup need a paid or butler-delivery status, a lead
                            // time of at least fetchServiceTime hours and is_quche 0; blind boxes
                            // still hide the rows.
                            if ((order_status.equals("已支付") || order_status.equals("管家送车"))
                                    && timeExpendHour1 >= fetchServiceTime && changeOState.getIs_quche() == 0) {
                                if(blindboxkeyId!=null&&!blindboxkeyId.equals("")&&!blindboxkeyId.equals("0")){
                                    ll_tqq.setVisibility(View.GONE);
                                    ll_yhq.setVisibility(View.GONE);
                                }else {
                                    ll_tqq.setVisibility(View.VISIBLE);
                                    ll_yhq.setVisibility(View.VISIBLE);
                                }
                                // The month ranges for the early and late pickup calendars are
                                // requested while the rows show.
                                getAheadGetCarPrice(1);
                                getDelayedGetCarPrice();
                            } else {
                                ll_tqq.setVisibility(View.GONE);
                                ll_yhq.setVisibility(View.GONE);
                            }

                            long timeExpendHour = DateFormatUtils.getTimeExpendHour(orderDetail.getTimeStrings(), xOverTime);
                            // Early and late return need a car in use, at least returnServiceTime
                            // hours before return and is_huanche 0.
                            if (order_status.equals("车使用中")) {
                                if(timeExpendHour >= returnServiceTime && changeOState.getIs_huanche() == 0){
                                    ll_tqh.setVisibility(View.VISIBLE);
                                    ll_yhh.setVisibility(View.VISIBLE);
                                    getAheadReturnCarPrice();
                                    getDelayedReturnCarPrice();
                                }else {
                                    ll_tqh.setVisibility(View.GONE);
                                    ll_yhh.setVisibility(View.GONE);
                                }
                            } else {
                                ll_tqh.setVisibility(View.GONE);
                                ll_yhh.setVisibility(View.GONE);
                            }
                            // The sheet is shown again only after a successful response.
                            detailsBottomDialogMore.show();
                        }else {
                            ToastUtil.showToast(changeOState.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取枫叶赠送的员工列表
     * @param orderId 订单id
     */
    private void getMapleLeafGift(final String orderId) {
        // The staff list is cleared first so a failed or empty load does not reuse the previous
        // one.
        dataLists.clear();
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        subscription = ApiManager.getInstence().getDailyService(getActivity())
                .MapleLeafGift(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MapleLeafGiftBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody body = (((HttpException) e).response()).errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if (!CommonUtils.isNetworkConnected(getActivity())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(MapleLeafGiftBean bean) {
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if ("0000".equals(bean.getCode())) {
                            // The first staff member is preselected; the dialog opens only when
                            // there is at least one.
                            if (bean.getData().size() > 0) {
                                id = bean.getData().get(0).getId();
                                name = bean.getData().get(0).getCnName();
                                dataLists.addAll(bean.getData());
                                DialogShow(name,orderId);
                            }
                        } else {
                            ToastUtil.showToast(bean.getMessage());
                            if (detailsBottomDialogMore!=null&&detailsBottomDialogMore.isShowing()){
                                detailsBottomDialogMore.dismiss();
                            }
                        }
                    }
                });

    }

    /**
     * Gift dialog: three gift tiles, one selected at a time, with the staff name shown and a
     * switch link when there are two or more staff.
     */
    private void DialogShow(final String name, String orderId) {
        payWxAliDialog = new PayWxAliDialog(getActivity(), R.layout.dialog_order_fy_fabulous, R.style.SelectChangeCarDialog);
        payWxAliDialog.show();
        RelativeLayout rl_1 = (RelativeLayout) payWxAliDialog.findViewById(R.id.rl_1);
        RelativeLayout rl_2 = (RelativeLayout) payWxAliDialog.findViewById(R.id.rl_2);
        RelativeLayout rl_3 = (RelativeLayout) payWxAliDialog.findViewById(R.id.rl_3);
        tv_name = (TextView) payWxAliDialog.findViewById(R.id.tv_name);
        tv_name.setText(name);

        RelativeLayout rl_1_on = (RelativeLayout) payWxAliDialog.findViewById(R.id.rl_1_on);
        RelativeLayout rl_2_on = (RelativeLayout) payWxAliDialog.findViewById(R.id.rl_2_on);
        RelativeLayout rl_3_on = (RelativeLayout) payWxAliDialog.findViewById(R.id.rl_3_on);

        TextView tv_a = (TextView) payWxAliDialog.findViewById(R.id.tv_a);
        TextView tv_b = (TextView) payWxAliDialog.findViewById(R.id.tv_b);
        TextView tv_c = (TextView) payWxAliDialog.findViewById(R.id.tv_c);
        TextView tv_ok_1 = (TextView) payWxAliDialog.findViewById(R.id.tv_ok_1);
        TextView tv_ok_2 = (TextView) payWxAliDialog.findViewById(R.id.tv_ok_2);
        TextView tv_ok_3 = (TextView) payWxAliDialog.findViewById(R.id.tv_ok_3);

        ImageView iv_1 = (ImageView) payWxAliDialog.findViewById(R.id.iv_1);
        ImageView iv_2 = (ImageView) payWxAliDialog.findViewById(R.id.iv_2);
        ImageView iv_3 = (ImageView) payWxAliDialog.findViewById(R.id.iv_3);

        iv_1.setImageResource(R.drawable.image_fy_a_a);
        iv_2.setImageResource(R.drawable.image_fy_b);
        iv_3.setImageResource(R.drawable.image_fy_c);

        TextView tv_qie = (TextView) payWxAliDialog.findViewById(R.id.tv_qie);
        // The switch link needs at least two staff to choose from.
        if (dataLists.size()<2){
            tv_qie.setVisibility(View.GONE);
        }else {
            tv_qie.setVisibility(View.VISIBLE);
        }

        tv_qie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogListShow(dataLists,name);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Selecting a tile shows its frame and confirm button and resets the other two tiles'
        // images.
        rl_1_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_1.setVisibility(View.VISIBLE);
                tv_ok_1.setVisibility(View.VISIBLE);
                tv_a.setVisibility(View.GONE);
                rl_2.setVisibility(View.INVISIBLE);
                tv_ok_2.setVisibility(View.GONE);
                tv_b.setVisibility(View.VISIBLE);
                rl_3.setVisibility(View.INVISIBLE);
                tv_ok_3.setVisibility(View.GONE);
                tv_c.setVisibility(View.VISIBLE);
                iv_1.setImageResource(R.drawable.image_fy_a_a);
                iv_2.setImageResource(R.drawable.image_fy_b);
                iv_3.setImageResource(R.drawable.image_fy_c);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        rl_2_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_2.setVisibility(View.VISIBLE);
                tv_ok_2.setVisibility(View.VISIBLE);
                tv_b.setVisibility(View.GONE);
                rl_1.setVisibility(View.INVISIBLE);
                tv_ok_1.setVisibility(View.GONE);
                tv_a.setVisibility(View.VISIBLE);
                rl_3.setVisibility(View.INVISIBLE);
                tv_ok_3.setVisibility(View.GONE);
                tv_c.setVisibility(View.VISIBLE);
                iv_1.setImageResource(R.drawable.image_fy_a);
                iv_2.setImageResource(R.drawable.image_fy_b_b);
                iv_3.setImageResource(R.drawable.image_fy_c);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        rl_3_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_3.setVisibility(View.VISIBLE);
                tv_ok_3.setVisibility(View.VISIBLE);
                tv_c.setVisibility(View.GONE);
                rl_1.setVisibility(View.INVISIBLE);
                tv_ok_1.setVisibility(View.GONE);
                tv_a.setVisibility(View.VISIBLE);
                rl_2.setVisibility(View.INVISIBLE);
                tv_ok_2.setVisibility(View.GONE);
                tv_b.setVisibility(View.VISIBLE);
                iv_1.setImageResource(R.drawable.image_fy_a);
                iv_2.setImageResource(R.drawable.image_fy_b);
                iv_3.setImageResource(R.drawable.image_fy_c_c);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The first tile sends gift id "3", the second "2" and the third "1"; onC blocks repeats.
        tv_ok_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onC) {
                    GiftMessage(id,"3",orderId);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_ok_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onC) {
                    GiftMessage(id,"2",orderId);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_ok_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onC) {
                    GiftMessage(id,"1",orderId);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        payWxAliDialog.setCancelable(true);
        payWxAliDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * 赠送订单
     * @param id 员工id
     * @param s 礼物id
     * @param orderId 订单id
     */
    private void GiftMessage(String id, String s, String orderId) {

        // Blocks new gift taps until the timer below runs, 1.5 s after the request starts, whether
        // or not it has answered.
        onC = false;
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("adminId", id);
        map.put("GiftId", s);
        subscription = ApiManager.getInstence().getDailyService(getActivity())
                .GiftMessage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody body = (((HttpException) e).response()).errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if (!CommonUtils.isNetworkConnected(getActivity())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }

                        if (detailsBottomDialogMore!=null&&detailsBottomDialogMore.isShowing()){
                            detailsBottomDialogMore.dismiss();
                        }

                        // On success the gift dialog closes; the More sheet closes for any
                        // response.
                        if ("0000".equals(bean.getCode())) {
                            if (payWxAliDialog != null && payWxAliDialog.isShowing()) {
                                payWxAliDialog.dismiss();
                            }
                            ToastUtil.showToast("赠送成功");
                            if (detailsBottomDialogMore!=null&&detailsBottomDialogMore.isShowing()){
                                detailsBottomDialogMore.dismiss();
                            }
                        } else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });

        handlerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                onC = true;
            }
        }, 1500);


    }

    /**
     * Staff picker; picking a name updates the shared staff id and the gift dialog's label.
     */
    private void DialogListShow(final List<MapleLeafGiftBean.DataBean> dataLists, final String name) {
        payWxAliDialogs = new PayWxAliDialog(getActivity(), R.layout.dialog_list_staff, R.style.SelectChangeCarDialog);
        payWxAliDialogs.show();
        TextView tv_cancel = (TextView) payWxAliDialogs.findViewById(R.id.tv_cancel);
        RecyclerView recyclerView = (RecyclerView) payWxAliDialogs.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        StaffListAdapter adapter = new StaffListAdapter(getActivity(),dataLists,name);
        recyclerView.setAdapter(adapter);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWxAliDialogs.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        adapter.setOnItemClickLitener(new StaffListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position, String name) {
                payWxAliDialogs.dismiss();
                // The name is taken from the list at that position, not from the callback
                // argument.
                OrderFragment.this.name = dataLists.get(position).getCnName();
                id = dataLists.get(position).getId();
                if (tv_name!=null){
                    tv_name.setText(OrderFragment.this.name);
                }
            }
        });

        payWxAliDialogs.setCancelable(true);
        payWxAliDialogs.setCanceledOnTouchOutside(true);

    }

    private void getCarList(OrderJXZListBean.DataBean orderBean) {
        loadingdialog.show();
        // Sends order id and both servicing values so the server can list cars the order may
        // switch to.
        Map map = new HashMap<>();
        map.put("orderId", orderBean.getId());
        map.put("ckservicing", ckservicing + "");
        map.put("rkservicing", rkservicing + "");

        subscription = ApiManager.getInstence().getDailyService(getActivity())
        .productListChange(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<ProductList>() {
            @Override
            public void onCompleted() {

                // The loading dialog is dismissed on completion as well as on each result, so
                // every path closes it.
                loadingdialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof HttpException) {
                    ResponseBody body = (((HttpException) e).response()).errorBody();
                    try {
                        Log.e("debug00", body.string());
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
                loadingdialog.dismiss();
            }

            @Override
            public void onNext(final ProductList productList) {

                loadingdialog.dismiss();
                // Success builds the car list dialog and shows it; other codes show the server
                // message.
                if ("0000".equals(productList.getCode())) {
                    createPacketsDialog(productList.getData(), productList.getOssurl());
                    carDetailDialog.show();
                } else {
                    ToastUtil.showToast(productList.getMessage());
                }
            }
        });

}

    /**
     * Creates the car list dialog, fills it through initListDialog and shows the empty marker for
     * an empty list.
     */
    private void createPacketsDialog(List<ProductList.DataBean> data, String ossurl) {
        carDetailDialog = new SelectChangeCarDialog(getActivity(), R.layout.activity_car_select, R.style.SelectChangeCarDialog);

        initListDialog(carDetailDialog, data, ossurl);
        TextView title = (TextView) carDetailDialog.findViewById(R.id.dialog_title);
        title.setText("更换车型");
        if (data.size() == 0) {
            RelativeLayout llRechargeRecord = (RelativeLayout) carDetailDialog.findViewById(R.id.ll_no_order);
            llRechargeRecord.setVisibility(View.VISIBLE);
        }

        carDetailDialog.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        carDetailDialog.setCancelable(true);
        carDetailDialog.setCanceledOnTouchOutside(true);

        // Closing the dialog records a page view for the orders page.
        carDetailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                //弹窗关闭时埋点
                BurialPointUtils.fyCarPageView("0009", getActivity());
            }
        });
    }

	/**
	 * Same method name as the coupon handler, but EventBus dispatches by parameter type; this one
	 * reloads orders when payment of a pending item is reported.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void selectCoupons(EventPayToDzf dzf) {
		if (dzf == null) {
			return;
		}
		getOrderOngoingList(loginPreferences.getString("user_id", ""),1);

	}

    	/**
    	 * Fills the car list and handles taps: cars in stock open a confirm sheet with the price
    	 * difference, sold-out cars show a notice.
    	 */
    	private void initListDialog(SelectChangeCarDialog carDetailDialog, List<ProductList.DataBean> list, String img_url) {
		final FrameLayout ll_have_no_data = (FrameLayout) carDetailDialog.findViewById(R.id.ll_no_data);
		final ScrollView slv=(ScrollView)carDetailDialog.findViewById(R.id.slv);
		final RecyclerView recyclerRight=(RecyclerView)carDetailDialog.findViewById(R.id.recyclerview_right);
		recyclerRight.setVisibility(View.GONE);
		slv.setVisibility(View.VISIBLE);
		final MyListView lv = (MyListView) carDetailDialog.findViewById(R.id.dialog_car_select_lv);
		// The no-data view is shown only for an empty list.
		if (list.size()>0){
			ll_have_no_data.setVisibility(View.GONE);
		}else{
			ll_have_no_data.setVisibility(View.VISIBLE);
		}
		CommonAdapter<ProductList.DataBean> adapterListLv = new CommonAdapter<ProductList.DataBean>(getActivity(),list,R.layout.change_car_item)
		{
			@Override
			public void convert(ViewHolder helper, ProductList.DataBean item) {
				ImageView iv = helper.getView(R.id.iv_car);
				TextView name = helper.getView(R.id.tv_carname);
				TextView flag = helper.getView(R.id.tv_flag);
				TextView flag2 = helper.getView(R.id.tv_flag2);
				TextView flag3 = helper.getView(R.id.tv_flag3);
				TextView price = helper.getView(R.id.tv_price);
				TextView labelOne = helper.getView(R.id.tv_label1);
				TextView labelTwo = helper.getView(R.id.tv_label2);
				TextView tv_original_price = helper.getView(R.id.tv_original);
				tv_original_price.setText("¥" + item.getOldPrice() + "/天");
				tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				// The struck-through original price shows only when both the enable flag and the
				// old price are non-zero; INVISIBLE keeps its space.
				if ( item.getIsOpenOldPrice() == 0 || item.getOldPrice() == 0) {
					tv_original_price.setVisibility(View.INVISIBLE);
				} else {
					tv_original_price.setVisibility(View.VISIBLE);
				}
				Glide.with(getActivity()).load(img_url+item.getProductImage()).into(iv);
				name.setText(item.getProductName());
				flag.setText(item.getOutputVolume());
				flag2.setText(item.getVariableBox());
				flag3.setText(item.getSeatNumber());
				price.setText(CommonUtils.doubleTrans(item.getBasicsPrice()));
				if("".equals(item.getLabelNameOne())||item.getLabelNameOne()==null){
					labelOne.setVisibility(View.GONE);
				}else {
					labelOne.setVisibility(View.VISIBLE);
					labelOne.setText(item.getLabelNameOne());
				}
				if("".equals(item.getLabelNameTwo())||item.getLabelNameTwo()==null){
					labelTwo.setVisibility(View.GONE);
				}else {
					labelTwo.setVisibility(View.VISIBLE);
					labelTwo.setText(item.getLabelNameTwo());
				}
			}
		};
		lv.setAdapter(adapterListLv);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// Negative positions, such as a header, are only tracked.
				if (i<0){
					SensorsDataAutoTrackHelper.trackListView(adapterView, view,i);
					return;
				}
				//车辆还有库存
		if(!list.get(i).getCanUseInventory().equals("0")){
			//选择车辆
			bottomFullDialog = new SelectChangeCarDialog(getActivity(), R.style.SelectChangeCarDialog);
			//获取弹窗控件
			ImageView dialog_car_iv = (ImageView) bottomFullDialog.findViewById(R.id.dialog_car_iv);
			// The confirm sheet shows the chosen car's image, name, labels and daily price.
			TextView dialog_car_name_tv = (TextView) bottomFullDialog.findViewById(R.id.dialog_car_name_tv);
			TextView tv_label1 = (TextView)bottomFullDialog.findViewById(R.id.tv_label1);
			TextView tv_label2 = (TextView)bottomFullDialog.findViewById(R.id.tv_label2);
			TextView dialog_tv_label1 = (TextView) bottomFullDialog.findViewById(R.id.dialog_tv_label1);
			TextView dialog_tv_label2 = (TextView) bottomFullDialog.findViewById(R.id.dialog_tv_label2);
			TextView dialog_tv_label3 = (TextView) bottomFullDialog.findViewById(R.id.dialog_tv_label3);
			TextView dialog_car_price_tv = (TextView) bottomFullDialog.findViewById(R.id.dialog_car_price_tv);
			TextView dialog_old_pay_tv = (TextView) bottomFullDialog.findViewById(R.id.dialog_old_pay_tv);
			TextView dialog_change_pay_tv = (TextView) bottomFullDialog.findViewById(R.id.dialog_change_pay_tv);
			TextView dialog_difference_pay_tv = (TextView) bottomFullDialog.findViewById(R.id.dialog_difference_pay_tv);
			//填充数据
			Glide.with(getActivity()).load(img_url+list.get(i).getProductImage()).into(dialog_car_iv);
			dialog_car_name_tv.setText(list.get(i).getProductName());
			dialog_tv_label1.setText(list.get(i).getOutputVolume());
			dialog_tv_label2.setText(list.get(i).getVariableBox());
			dialog_tv_label3.setText(list.get(i).getSeatNumber());

			if(!"".equals(list.get(i).getLabelNameOne())&&list.get(i).getLabelNameOne()!=null){
				tv_label1.setVisibility(View.VISIBLE);
				tv_label1.setText(list.get(i).getLabelNameOne());
			}else {
				tv_label1.setVisibility(View.GONE);
			}
			if(!"".equals(list.get(i).getLabelNameTwo())&&list.get(i).getLabelNameTwo()!=null){
				tv_label2.setVisibility(View.VISIBLE);
				tv_label2.setText(list.get(i).getLabelNameTwo());
			}else {
				tv_label2.setVisibility(View.GONE);
			}
			dialog_car_price_tv.setText(CommonUtils.doubleTrans(list.get(i).getBasicsPrice()));
			// Current cost is rental plus service fee, but rental only for package orders,
			// matching the renewal rule.
			if (SkupackageId>0){
				dialog_old_pay_tv.setText(CommonUtils.formatMoney(BigDecimalUtils.add("0", carMoney, 2)));
			}else {
				dialog_old_pay_tv.setText(CommonUtils.formatMoney(BigDecimalUtils.add(YzxMoney, carMoney, 2)));
			}
			dialog_change_pay_tv.setText(CommonUtils.formatMoney(list.get(i).getTotalProductPrice()));//租金
			//差价
			if (SkupackageId>0){
				// Difference = new total − current cost, rounded to 2 places. Example: 900 − (100
				// + 600) = 200, or 900 − 600 = 300 for a package order.
				dialog_difference_pay_tv.setText(CommonUtils.formatMoney(BigDecimalUtils.round(BigDecimalUtils.sub(list.get(i).getTotalProductPrice(), BigDecimalUtils.add("0", carMoney, 2), 2),2)));
			}else {
				dialog_difference_pay_tv.setText(CommonUtils.formatMoney(BigDecimalUtils.round(BigDecimalUtils.sub(list.get(i).getTotalProductPrice(), BigDecimalUtils.add(YzxMoney, carMoney, 2), 2),2)));
			}

			bottomFullDialog.findViewById(R.id.dialog_cancel_tv).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					bottomFullDialog.dismiss();
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
				}
			});
			bottomFullDialog.findViewById(R.id.dialog_commit_tv).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					bottomFullDialog.dismiss();
					// Confirm submits the change with the car's id, price, name, car list, package
					// id and special flag.
					dialogChangeCar(list.get(i).getId(), "" + list.get(i).getBasicsPrice(), list.get(i).getProductName(),
							list.get(i).getCarList(),list.get(i).getPackageId(),list.get(i).getIsPorsche());
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
				}
			});
			bottomFullDialog.findViewById(R.id.dialog_change_rl).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {SensorsDataAutoTrackHelper.trackViewOnClick(v);
				}
			});
			bottomFullDialog.setCancelable(true);
			bottomFullDialog.setCanceledOnTouchOutside(true);
			bottomFullDialog.show();
		}else{
			DialogUtil.showOneBtnNoTitleDialog(getActivity(), "当前时间已租完，请换个时间段试试吧~", "朕知道了", new View.OnClickListener() {
				@Override
				public void onClick(View v) {SensorsDataAutoTrackHelper.trackViewOnClick(v);}
			});
		}
				SensorsDataAutoTrackHelper.trackListView(adapterView, view,i);
			}
		});
	}

	private void dialogChangeCar(String id, String price, String carname, String selectcarname, String packageId, String isPorsche) {
		loadingdialog.show();
		Map<String, String> map = new HashMap<>();
		// Product id and order number identify the change; the order number comes from
		// orderDetail, so OrderCZ must have run.
		map.put("productID", id);	//产品Id
		map.put("orderNo", orderDetail.getData().get(0).getOrderNumber());//订单号
		// The car list and package id are sent only when isPorsche is non-empty and not "0";
		// otherwise both are sent empty.
		if (isPorsche!=null&&!isPorsche.equals("")&&!isPorsche.equals("0")){
			map.put("CidArray", selectcarname);//车辆名称逗号拼接
			map.put("packageId", packageId);
		}else {
			map.put("CidArray","");//车辆名称逗号拼接
			map.put("packageId", "");
		}
		Log.e("debug00", new Gson().toJson(map));
		subscription= ApiManager.getInstence().getDailyService(getActivity()).userChangeCar(map).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<FreeModel>() {
					@Override
					public void onCompleted() {loadingdialog.dismiss();
					}
					@Override
					public void onError(Throwable e) {
						//将onError接收的错误信息也打印出来
						if (e instanceof HttpException) {
							//这部分是解析后台返回的json格式信息
							ResponseBody body = ((HttpException) e).response().errorBody();
							try {
								Log.e("debug00", body.string());
							} catch (IOException e1) {
								e1.printStackTrace();
							}
						}
						loadingdialog.dismiss();
					}
					@Override
					public void onNext(FreeModel model) {
						Log.e("debug00", new Gson().toJson(model));
						loadingdialog.dismiss();
						// On success the More sheet and car list close, orders reload, and a
						// notice says the difference will be charged as a pending item.
						if ("0000".equals(model.getCode())) {
							if (detailsBottomDialogMore!=null){
								if (detailsBottomDialogMore.isShowing()){
									detailsBottomDialogMore.dismiss();
								}
							}
							getOrderOngoingList(loginPreferences.getString("user_id", ""),1);
							carDetailDialog.dismiss();
							DialogUtil.showTwoBtnNoTitleDialog(getActivity(), "您已更换租赁车辆，换车差价将在待支付项目收取", "确定", new View.OnClickListener() {
								@Override
								public void onClick(View v) {SensorsDataAutoTrackHelper.trackViewOnClick(v);
								}
							}, "取消", new View.OnClickListener() {
								@Override
								public void onClick(View v) {SensorsDataAutoTrackHelper.trackViewOnClick(v);
								}
							});
						} else {
							ToastUtil.showToast(model.getMessage());
						}
					}
				});
	}

	private void getSCOrder(String daiPayNumber, String DaiType, String orderNumber, String name, String orderMoney, String orderID, String daiId) {
		loadingdialog.show();
		Map<String, String> map = new HashMap<>();
		// Prepays the pending item by its payment number and type, then opens the pending-payment
		// screen with the returned id.
		map.put("DaiPayNumber", daiPayNumber);
		map.put("daitype", DaiType);
		subscription= ApiManager.getInstence().getDailyService(getActivity()).PrepayDaiWallet(map).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<OrderDaiPayBean>() {
					@Override
					public void onCompleted() {
					}
					@Override
					public void onError(Throwable e) {
						loadingdialog.dismiss();
						//将onError接收的错误信息也打印出来
						if (e instanceof HttpException) {
							//这部分是解析后台返回的json格式信息
							ResponseBody body = ((HttpException) e).response().errorBody();
							try {
								Log.e("debug00", body.string());
							} catch (IOException e1) {
								e1.printStackTrace();
							}
						}
					}
					@Override
					public void onNext(OrderDaiPayBean orderDaiPayBean) {
						loadingdialog.dismiss();
						if ("0000".equals(orderDaiPayBean.getCode())) {
							Intent intent = new Intent(getActivity(), DaiZhiFuXPayActivity.class);
							intent.putExtra("DaiType", DaiType);
							intent.putExtra("DaiorderId", orderDaiPayBean.getDaiorderId());
							intent.putExtra("orderNumber", orderNumber);
							intent.putExtra("name", name);
							intent.putExtra("daiId", daiId);
							intent.putExtra("activity", "MyOrderListNewActivity");
							intent.putExtra("oid", orderID);
							intent.putExtra("orderMoney", orderMoney);
							// A missing account balance is sent as "0".
							if (orderDaiPayBean.getTotalAccountMoney()!=null&&!orderDaiPayBean.getTotalAccountMoney().equals("")){
								intent.putExtra("TotalAccountMoney", orderDaiPayBean.getTotalAccountMoney());
							}else {
								intent.putExtra("TotalAccountMoney", "0");
							}
							startActivity(intent);
						} else {
							ToastUtil.showToast(orderDaiPayBean.getMessage());
						}
					}
				});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void EventOrderSx(EventOrderSx cancelOrder) {
		// Closes any renewal and More dialogs, clears the chosen renewal time, reloads both lists
		// and reports a page view; also called directly after some order changes.
		if (cancelOrder == null) {
			return;
		}
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
		if (relet_moneyDialog != null) {
			if (relet_moneyDialog.isShowing()) {
				relet_moneyDialog.dismiss();
			}
		}
		if (detailsBottomDialogMore != null) {
			if (detailsBottomDialogMore.isShowing()) {
				detailsBottomDialogMore.dismiss();
			}
		}
		// Clearing reletDate means a later picker requires a new choice.
		if (reletDate != null) {
			if (!reletDate.equals("")) {
				reletDate = "";
			}
		}
		getOrderOngoingList(loginPreferences.getString("user_id", ""),1);
		//获取进行中
		page_cx=1;
		travelPlanList();
		if(Contants.position==1){
			Log.e("----------type",type+"");
			if(type==1){
				BurialPointUtils.fyCarPageView("0140", getActivity());
			}else {
				BurialPointUtils.fyCarPageView("0009", getActivity());
			}

		}
	}

    	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onCancelOrderEvent(EventCancelOrder cancelOrder) {
		// Type 1 refreshes everything and then tells the user the refund went to the wallet; type
		// 2 only reloads the orders.
		if (cancelOrder.getType() == 1) {
			EventOrderSx(new EventOrderSx(""));
			showDialogRefund();
		}else if (cancelOrder.getType() == 2){
			getOrderOngoingList(loginPreferences.getString("user_id", ""),1);
		}
	}

    	/**
    	 * One-button notice whose button only records the click.
    	 */
    	private void showDialogRefund() {
		DialogUtil.showOneBtnNoTitleDialog(getActivity(), "订单已经成功退款，金额将退款到“我的-我的钱包中”，请在我的钱包中查收", "朕知道了", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
	}

	public void getOrderNotEvaluated(String uid) {

		Map<String, String> map = new HashMap<>();
		map.put("uid", uid);

		// Fetches orders waiting for an evaluation and opens the evaluation dialog for the first
		// one.
		subscription = ApiManager.getInstence().getDailyService(getActivity()).getGetOrderNotEvaluated(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<OrderHomeEvaluatedBean>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				//将onError接收的错误信息也打印出来
				if (e instanceof HttpException) {
					//这部分是解析后台返回的json格式信息
					ResponseBody body = ((HttpException) e).response().errorBody();
					try {
						Log.e("debug00", body.string());
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}

			}

			@Override
			public void onNext(OrderHomeEvaluatedBean orderHomeEvaluatedBean) {
				if(orderHomeEvaluatedBean.getCode().equals("0000")){
					if(orderHomeEvaluatedBean.getData()!=null&&orderHomeEvaluatedBean.getData().size()!=0){
						oid=orderHomeEvaluatedBean.getData().get(0).getOid();
						showDialog();
					}
				}
			}
		});


	}

    /**
     * Multi-stage evaluation: grade and tags, then usage scenes, then platforms; the submit
     * button's text decides which stage a tap completes.
     */
    public void showDialog() {
        // All answers are reset so a reopened dialog starts empty.
        list1.clear();
        list2.clear();
        list3.clear();
        list.clear();

        content = "";  //评价内容
        commonPlatform = "";//您常用哪些租车平台
        carScene = "";//租车用于哪些场景
        sceneRemarks = "";//其他租车场景说明
        p = 0;//评价等级 1.很赞 2.一般 3.很差
        po = 0;//评价阶段 0.第一阶段 1.第二阶段

        agreementDialog = new CenterFullSDialog(getActivity(), R.style.AgreementSDialog, R.layout.dialog_fy_evaluate, false);
        TextView titleTv = (TextView) agreementDialog.findViewById(R.id.tv_dialog_title);
        ImageView iv_1 = (ImageView) agreementDialog.findViewById(R.id.iv_1);
        ImageView iv_2 = (ImageView) agreementDialog.findViewById(R.id.iv_2);
        ImageView iv_3 = (ImageView) agreementDialog.findViewById(R.id.iv_3);
        LinearLayout ll_title_image = (LinearLayout) agreementDialog.findViewById(R.id.ll_title_image);
        EditText et_qt = (EditText) agreementDialog.findViewById(R.id.et_qt);
        TextView cancelTv = (TextView) agreementDialog.findViewById(R.id.dialog_cancel_tv);
        TextView dialog_commit_tv = (TextView) agreementDialog.findViewById(R.id.dialog_commit_tv);

        DialogEvaluateAdapter dialogEvaluateAdapter1 = new DialogEvaluateAdapter(getActivity(), list);
        RecyclerView recyclerView = (RecyclerView) agreementDialog.findViewById(R.id.recyclerview);
        // Tags are laid out in a three-column grid.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(dialogEvaluateAdapter1);

        iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_1.setImageResource(R.drawable.image_praise_true);
                iv_2.setImageResource(R.drawable.image_middle);
                iv_3.setImageResource(R.drawable.image_negative);
                // initDataDialog rebuilds all tag lists unselected, so switching grade drops
                // earlier picks; the chosen grade's icon is disabled and the others enabled.
                initDataDialog();
                p = 1;
                iv_3.setClickable(true);
                iv_3.setEnabled(true);
                iv_2.setClickable(true);
                iv_2.setEnabled(true);
                iv_1.setClickable(false);
                iv_1.setEnabled(false);
                titleTv.setText("“本次体验很赞”");
                list.clear();
                list.addAll(list1);
                dialogEvaluateAdapter1.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        iv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_1.setImageResource(R.drawable.image_praise);
                iv_2.setImageResource(R.drawable.image_middle_true);
                iv_3.setImageResource(R.drawable.image_negative);
                initDataDialog();
                p = 2;
                iv_1.setClickable(true);
                iv_1.setEnabled(true);
                iv_3.setClickable(true);
                iv_3.setEnabled(true);
                iv_2.setClickable(false);
                iv_2.setEnabled(false);
                titleTv.setText("“本次体验一般”");
                list.clear();
                list.addAll(list2);
                dialogEvaluateAdapter1.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        iv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_1.setImageResource(R.drawable.image_praise);
                iv_2.setImageResource(R.drawable.image_middle);
                iv_3.setImageResource(R.drawable.image_negative_true);
                initDataDialog();
                p = 3;
                iv_1.setClickable(true);
                iv_1.setEnabled(true);
                iv_2.setClickable(true);
                iv_2.setEnabled(true);
                iv_3.setClickable(false);
                iv_3.setEnabled(false);
                titleTv.setText("“本次体验很差”");
                list.clear();
                list.addAll(list3);
                dialogEvaluateAdapter1.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        //跳过评价
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skipping sends submit type "0" with every answer empty.
                getAddOrderEvaluated(oid, "0", "", "", "", "", "", "");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        //提交评价
        dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog_commit_tv.getText().toString().equals("继续评价")) {
                    // Stage 0 needs a grade and at least one tag; the tags are joined with commas,
                    // then the scene options replace them and po becomes 1.
                    if (po == 0) {
                        if (p == 0) {
                            ToastUtil.showToast("去选择一个评价等级吧");
                        } else {
                            // Selected names are joined in list order, for example "a,b" for two
                            // picked tags.
                            StringBuffer buffer = new StringBuffer();
                            for (int i = 0; i < list.size(); i++) {
                                boolean aBoolean1 = (boolean) list.get(i).get("status");
                                String name = (String) list.get(i).get("name");
                                if (aBoolean1) {
                                    if (buffer.toString().equals("")) {
                                        buffer.append(name);
                                    } else {
                                        buffer.append("," + name);
                                    }

                                }
                            }
                            content = buffer.toString();
                            if (content.equals("")) {
                                ToastUtil.showToast("请至少选择一项评价内容吧");
                            } else {
                                et_qt.setHint("请填写其他用途～");
                                po = 1;
                                dialog_commit_tv.setText("继续评价");
                                titleTv.setText("“租车用于哪些场景”");
                                ll_title_image.setVisibility(View.GONE);
                                list.clear();
                                List<String> titleList = new ArrayList<>();
                                titleList.add("日常出行");
                                titleList.add("自驾旅行");
                                titleList.add("商务接待");
                                titleList.add("其他场景");
                                for (int i = 0; i < titleList.size(); i++) {
                                    Map<String, Object> map1 = new HashMap<>();
                                    map1.put("name", titleList.get(i));
                                    map1.put("status", false);
                                    list.add(map1);
                                }
                                dialogEvaluateAdapter1.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // Stage 1 needs a scene; the free text is saved as scene remarks before
                        // the box is cleared and the platform options are shown under the submit
                        // label.
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < list.size(); i++) {
                            boolean aBoolean1 = (boolean) list.get(i).get("status");
                            String name = (String) list.get(i).get("name");
                            if (aBoolean1) {
                                if (buffer.toString().equals("")) {
                                    buffer.append(name);
                                } else {
                                    buffer.append("," + name);
                                }

                            }
                        }
                        carScene = buffer.toString();
                        if (carScene.equals("")) {
                            ToastUtil.showToast("请选择您常用租车场景吧");
                        } else {
                            sceneRemarks = et_qt.getText().toString();
                            et_qt.setVisibility(View.GONE);
                            et_qt.setHint("请填写其他租车平台～");
                            et_qt.setText("");
                            dialog_commit_tv.setText("提交评价");
                            titleTv.setText("“常用哪些租车平台”");
                            ll_title_image.setVisibility(View.GONE);
                            list.clear();
                            List<String> titleList = new ArrayList<>();
                            titleList.add("示例出行");
                            titleList.add("一嗨租车");
                            titleList.add("携程旅行");
                            titleList.add("悟空租车");
                            titleList.add("神州租车");
                            titleList.add("其他平台");
                            for (int i = 0; i < titleList.size(); i++) {
                                Map<String, Object> map1 = new HashMap<>();
                                map1.put("name", titleList.get(i));
                                map1.put("status", false);
                                list.add(map1);
                            }
                            dialogEvaluateAdapter1.notifyDataSetChanged();
                        }
                    }
                } else if (dialog_commit_tv.getText().toString().equals("提交评价")) {
                    // Final stage: platforms are required; the text box now holds remarks about
                    // other platforms.
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < list.size(); i++) {
                        boolean aBoolean1 = (boolean) list.get(i).get("status");
                        String name = (String) list.get(i).get("name");
                        if (aBoolean1) {
                            if (buffer.toString().equals("")) {
                                buffer.append(name);
                            } else {
                                buffer.append("," + name);
                            }

                        }
                    }
                    commonPlatform = buffer.toString();
                    if (commonPlatform.equals("")) {
                        ToastUtil.showToast("请选择您常用租车平台吧");
                    } else {
                        //提交前换算等级：1与2互换，3改为0
                        if (p == 1) {
                            // Grades are remapped before sending: 1 becomes 2, 2 becomes 1 and 3
                            // becomes 0.
                            p = 2;
                        } else if (p == 2) {
                            p = 1;
                        } else if (p == 3) {
                            p = 0;
                        }
                        getAddOrderEvaluated(oid, "1", p + "", content, commonPlatform, et_qt.getText().toString(), carScene, sceneRemarks);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        dialogEvaluateAdapter1.setOnItemClickLitener(new DialogEvaluateAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                // Tapping a tag toggles it; tapping one of the "other" options also shows or hides
                // the text box.
                boolean aBoolean = (boolean) list.get(position).get("status");
                String name = (String) list.get(position).get("name");
                if (aBoolean) {
                    list.get(position).put("status", false);
                    if (name.equals("其他平台")) {
                        et_qt.setVisibility(View.GONE);
                    }
                    if (name.equals("其他场景")) {
                        et_qt.setVisibility(View.GONE);
                    }
                } else {
                    list.get(position).put("status", true);
                    if (name.equals("其他平台")) {
                        et_qt.setVisibility(View.VISIBLE);
                    }
                    if (name.equals("其他场景")) {
                        et_qt.setVisibility(View.VISIBLE);
                    }
                }
                dialogEvaluateAdapter1.notifyDataSetChanged();
            }
        });

        // The dialog can be left only through skip or submit.
        agreementDialog.setCancelable(false);
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.show();
    }

    /**
     * Rebuilds the unselected tag options for the three grades, six tags each.
     */
    private void initDataDialog() {
        list1.clear();
        list2.clear();
        list3.clear();
        //名称 与 是否选中
        List<String> titleList = new ArrayList<>();

        titleList.add("出行顾问热情有礼");
        titleList.add("服务周到细致");
        titleList.add("车辆高端大气");
        titleList.add("APP界面新颖舒适");
        titleList.add("内饰干净整洁");
        titleList.add("下单方便快捷");
        for (int i = 0; i < titleList.size(); i++) {
            Map<String, Object> map1 = new HashMap<>();
            map1.put("name", titleList.get(i));
            map1.put("status", false);
            list1.add(map1);
        }

        titleList.clear();
        titleList.add("送车店准确且守时");
        titleList.add("服务耐心");
        titleList.add("车内舒适整洁");
        titleList.add("APP界面新颖舒适");
        titleList.add("内饰干净整洁");
        titleList.add("下单方便快捷");
        for (int i = 0; i < titleList.size(); i++) {
            Map<String, Object> map1 = new HashMap<>();
            map1.put("name", titleList.get(i));
            map1.put("status", false);
            list2.add(map1);
        }


        titleList.clear();
        titleList.add("下单操作不方便");
        titleList.add("退款不及时");
        titleList.add("内饰脏乱");
        titleList.add("服务态度差");
        titleList.add("辱骂乘客");
        titleList.add("车辆故障");
        for (int i = 0; i < titleList.size(); i++) {
            Map<String, Object> map1 = new HashMap<>();
            map1.put("name", titleList.get(i));
            map1.put("status", false);
            list3.add(map1);
        }
    }

    public void getAddOrderEvaluated(String oid,//订单ID
                                     String submitType,//提交类型 0.跳过 1.提交评价
                                     String appraiseGrade,//评价等级
                                     String content,//评价内容
                                     String commonPlatform,//您常用哪些租车平台

                                     String remarks,//其他租车平台说明
                                     String carScene,//租车用于哪些场景
                                     String sceneRemarks//其他租车场景说明
    ) {
        // Sends the evaluation; the dialog closes for any response code and a failure also shows
        // the message.
        Map<String, String> map = new HashMap<>();
        map.put("oid", oid);
        map.put("submitType", submitType);
        map.put("appraiseGrade", appraiseGrade);
        map.put("content", content);
        map.put("commonPlatform", commonPlatform);
        map.put("remarks", remarks);
        map.put("carScene", carScene);
        map.put("sceneRemarks", sceneRemarks);

        subscription = ApiManager.getInstence().getDailyService(getActivity()).getAddOrderEvaluated(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException exception) {
                                exception.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode().equals("0000")) {
                            if (agreementDialog != null) {
                                if (agreementDialog.isShowing()) {
                                    agreementDialog.dismiss();
                                }
                            }
                        } else {
                            if (agreementDialog != null) {
                                if (agreementDialog.isShowing()) {
                                    agreementDialog.dismiss();
                                }
                            }
                            ToastUtil.showToast(baseBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Converts dp to pixels rounded to nearest. Example: 10 dp at density 2.75 is 27.5 + 0.5, so
     * 28.
     */
    public static int dip2px(final Context context, final float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Maps display status to an analytics label; unknown, empty and renewal-pending all map to
     * waiting for payment.
     */
    private void status(OrderJXZListBean.DataBean dataBeans) {

        if (dataBeans.getOrderStatusTwo().equals("已支付")) {
            order_status = "支付成功";
        } else if (dataBeans.getOrderStatusTwo().equals("待支付")) {
            order_status = "等待支付";
        } else if (dataBeans.getOrderStatusTwo().equals("订单完成")) {
            order_status = "已完成";
        } else if (dataBeans.getOrderStatusTwo().equals("违章核查")) {
            order_status = "违章核查";
        } else if (dataBeans.getOrderStatusTwo().equals("车使用中")) {
            order_status = "用车中";
        } else if (dataBeans.getOrderStatusTwo().equals("管家送车")) {
            order_status = "管家送车";
        } else if (dataBeans.getOrderStatusTwo().equals("退款中")) {
            order_status = "退款中";
        } else if (dataBeans.getOrderStatusTwo().equals("已退款")) {
            order_status = "已退款";
        } else if (dataBeans.getOrderStatusTwo().equals("")) {
            order_status = "等待支付";
        } else if (dataBeans.getOrderStatusTwo().equals("续租待支付")) {
            order_status = "等待支付";
        } else {
            order_status = "等待支付";
        }
    }

    private void ScFengYePraiseClick(String productId, String productCity, String productName, String orderStatus) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("product_id", productId);
            properties.put("product_city", productCity);
            properties.put("product_name", productName);
            properties.put("order_status", orderStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the Alipay authorisation on a worker thread because AuthTask.authV2 blocks until the
     * user finishes; the result map goes to myHandler as message 0.
     */
    public void authV2(String s) {
        final String authInfo = s;
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                AuthTask alipay = new AuthTask(getActivity());
                Map<String, String> result = alipay.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = 0;
                msg.obj = result;
                myHandler.sendMessage(msg);
            }
        };
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Requests the signed authorisation string for deposit-free renting of a normal order; on
     * success authorisation starts at once.
     */
    public void getAuthInfo(String OrderKey_Id, String UserKey_Id) {
        Map<String, String> map = new HashMap<>();
        map.put("OrderKey_Id", OrderKey_Id);
        map.put("UserKey_Id", UserKey_Id);
        map.put("VersionDistinction", "1");

        subscription = ApiManager.getInstence().getDailyService(getActivity()).UsesesamefreeChargeThree(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AliPayModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException exception) {
                                exception.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(AliPayModel returnBeans) {
                        loadingdialog.dismiss();
                        if ("0000".equals(returnBeans.getCode())) {
                            authV2(returnBeans.getData());
                        } else {
                            ToastUtil.showToast(returnBeans.getMessage());
                        }
                    }
                });
    }

    /**
     * Same as getAuthInfo but for blind-box orders.
     */
    public void getAuthInfoMH(String id,String uid) {
        Map<String, String> params = new HashMap<>();
        params.put("OrderKey_Id", id);
        params.put("UserKey_Id", uid);
        params.put("VersionDistinction", "1");
        subscription = ApiManager.getInstence().getDailyService(getActivity()).UsesesamefreeChargeThreeBlindBox(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AliPayModel>() {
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
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(AliPayModel aliPayModel) {
                        loadingdialog.dismiss();
                        if ("0000".equals(aliPayModel.getCode())) {
                            authV2(aliPayModel.getData());

                        } else {
                            ToastUtil.showToast(aliPayModel.getMessage());
                        }
                    }
                });
    }

    /**
     * Deposit detail sheet: shows car and violation deposits, member relief and the remaining
     * amount, and starts authorisation on tap.
     */
    private void DialogShowZmMy(OrderJXZListBean.DataBean dataBean) {
        detailsBottomDialogZmMy = new OrderDetailsBottomDialog(
                getActivity(), R.layout.dialog_my_yj_xq, R.style.SelectChangeCarDialog);
        detailsBottomDialogZmMy.show();
        ImageView iv_back = detailsBottomDialogZmMy.findViewById(R.id.iv_back);
        TextView tv_zc_yj = detailsBottomDialogZmMy.findViewById(R.id.tv_zc_yj);
        TextView tv_zc_wz = detailsBottomDialogZmMy.findViewById(R.id.tv_zc_wz);
        TextView tv_wz_wz = detailsBottomDialogZmMy.findViewById(R.id.tv_wz_wz);
        TextView tv_wz_yj = detailsBottomDialogZmMy.findViewById(R.id.tv_wz_yj);
        LinearLayout ll_bg_my = detailsBottomDialogZmMy.findViewById(R.id.ll_bg_my);
        LinearLayout ll_bot = detailsBottomDialogZmMy.findViewById(R.id.ll_bot);
        TextView tv_all_cash = detailsBottomDialogZmMy.findViewById(R.id.tv_all_cash);
        TextView tv_vip_jm = detailsBottomDialogZmMy.findViewById(R.id.tv_vip_jm);
        TextView tv_zm = detailsBottomDialogZmMy.findViewById(R.id.tv_zm);
        if (SesameSeed != null) {
            tv_zm.setText("芝麻信用≥" + SesameSeed + "分有机会享受免押");
        }
        // A missing relief amount counts as "0"; the deposits are used as strings, so a null would
        // fail in BigDecimal.
        String MemberReliefAmount = dataBean.getTotalMemberRelief() == null ? "0" : dataBean.getTotalMemberRelief() + "";
        ll_bot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        CutCarDeposit = new BigDecimal(MemberReliefAmount);
        String MemberDepositV = dataBean.getCarCarDeposit() + "";
        CarDeposit = new BigDecimal(MemberDepositV);
        String SesameDepositV = dataBean.getCarRegulationsDeposit() + "";
        RegulationsDeposit = new BigDecimal(SesameDepositV);

        tv_zc_yj.setText("¥" + CommonUtils.formatMoney(CarDeposit.doubleValue()) + "(可退)");
        tv_wz_yj.setText("¥" + CommonUtils.formatMoney(RegulationsDeposit.doubleValue()) + "(可退)");
        tv_zc_wz.setText("取车时支付" + CommonUtils.formatMoney(CarDeposit.doubleValue()) + "元车辆押金，若无车损，还车时退还押金");
        tv_wz_wz.setText("还车时解冻" + CommonUtils.formatMoney(RegulationsDeposit.doubleValue()) + "元违章押金，若无违章，会在还车后30天左右退还押金");
        tv_vip_jm.setText("会员已减免 ¥" + CommonUtils.formatMoney(CutCarDeposit.doubleValue()));
        // Remaining = car deposit + violation deposit − relief. Example: 3000 + 2000 − 1000 =
        // 4000.
        tv_all_cash.setText("¥" + CommonUtils.formatMoney(CarDeposit.add(RegulationsDeposit).subtract(CutCarDeposit).doubleValue()));

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsBottomDialogZmMy.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Starting authorisation sets typeMd before dismissing so the dismiss listener skips
        // tracking; blind boxes use their own request.
        ll_bg_my.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingdialog.show();
                typeMd = 1;
                detailsBottomDialogZmMy.dismiss();
                if (blindboxkeyId == null || blindboxkeyId.equals("") || blindboxkeyId.equals("0")) {
                    getAuthInfo(dataBean.getId(), loginPreferences.getString("user_id", ""));
                } else {
                    getAuthInfoMH(dataBean.getId(), loginPreferences.getString("user_id", ""));
                }
                ScZhimaDepositfreeClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        detailsBottomDialogZmMy.setCancelable(true);
        detailsBottomDialogZmMy.setCanceledOnTouchOutside(true);
        // Reports a page view only when the sheet closed for another reason than starting
        // authorisation.
        detailsBottomDialogZmMy.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (typeMd != 1)
                    BurialPointUtils.fyCarPageView("0009", getActivity());
                typeMd = 0;
            }
        });
    }

    /**
     * Relief result sheet: 1 full relief, 2 partial relief, anything else failure, each using
     * texts cached by getServiceInfos.
     */
    private void detailsBottomDialogMore(int i) {
        detailsBottomDialogMoreYJ = new CheckOrderDetailsBottomDialog(
                getActivity(), R.layout.dialog_check_order_zm_bottom, R.style.SelectChangeCarDialog);
        detailsBottomDialogMoreYJ.show();

        TextView tv_title = detailsBottomDialogMoreYJ.findViewById(R.id.tv_title);
        TextView tv_text = detailsBottomDialogMoreYJ.findViewById(R.id.tv_text);
        TextView tv_ok = detailsBottomDialogMoreYJ.findViewById(R.id.tv_ok);
        MyListView lv_text = detailsBottomDialogMoreYJ.findViewById(R.id.lv_text);

        if (i == 1) {
            tv_title.setText("押金双免成功");
            tv_text.setText(FreeDepositSuccess.getCopywritingDetails());
            lv_text.setAdapter(new CheckOrderZmMyAllAdapter(getActivity(), FreeDepositSuccess.getReliefSuccessCopy()));
        } else if (i == 2) {
            tv_title.setText("押金部分减免成功");
            tv_text.setText(PartialReliefOK.getCopywritingDetails());
            lv_text.setAdapter(new CheckOrderZmMyBfAdapter(getActivity(), PartialReliefOK.getReliefSuccessCopy()));
        } else {
            tv_title.setText("押金减免失败");
            tv_text.setText(inevitablyCopywritingBean.getCopywritingDetails());
            lv_text.setAdapter(new CheckOrderZmMyQBmAdapter(getActivity(), inevitablyCopywritingBean.getReliefSuccessCopy()));
        }
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsBottomDialogMoreYJ.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        detailsBottomDialogMoreYJ.setCancelable(false);
        detailsBottomDialogMoreYJ.setCanceledOnTouchOutside(false);
    }

    /**
     * Fetches relief result texts for the order, keyed by blind-box id when present and by product
     * id otherwise, and caches them for MyHandler's dialogs.
     */
    private void getServiceInfos(String mhteam, String pid, String oid) {
        Log.e("-----","1");
        Map<String, String> params = new HashMap<>();
        if (mhteam == null || mhteam.equals("") || mhteam.equals("0")) {
            params.put("productId", pid);
        } else {
            params.put("blindBoxId", mhteam);
        }
        params.put("uid", loginPreferences.getString("user_id", ""));
        params.put("oid", oid);
        params.put("versionDistinction", "1");
        subscription = ApiManager.getInstence().getDailyService(getActivity()).enjoymentList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Enjoyment>() {
                    @Override
                    public void onCompleted() {
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(Enjoyment enjoyment) {
                        Log.e("-----", new Gson().toJson(enjoyment));
                        if ("0000".equals(enjoyment.getCode())) {
                            // Only a success replaces the cached texts.
                            PartialReliefOK = enjoyment.getPartialReliefOK();
                            FreeDepositSuccess = enjoyment.getFreeDepositSuccess();
                            inevitablyCopywritingBean = enjoyment.getInevitablyCopywriting();
                        } else {
                            ToastUtil.showToast(enjoyment.getMessage());
                        }
                    }
                });
    }

    /**
     * 神策 进行芝麻免押Click
     */
    private void ScZhimaDepositfreeClick() {
        JSONObject jsonObject = new JSONObject();
    }

    /**
     * 神策 进入我的行程页面View
     */
    private void ScMyJourneysView(String total_order_number) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("total_order_number", total_order_number);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 神策 进入订单详情Click
     */
    private void ScOrderDetailInfoClick(String order_status, String pickTime, String returnTime) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_status", order_status);
            jsonObject.put("pick_time", pickTime);
            jsonObject.put("return_time", returnTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 神策 进行更多订单Click
     */
    private void ScMoreOrderOperationsClick(String orderId, String orderStatus) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id", orderId);
            jsonObject.put("order_status", orderStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 神策 取消订单Click
     */
    private void ScCancelOrderClick(String orderId, String pickLocation, String returnLocation) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id", orderId);
            jsonObject.put("product_id", product_id);
            jsonObject.put("product_city", product_city);
            jsonObject.put("product_name", product_name);
            jsonObject.put("order_status", order_status);
            jsonObject.put("cancel_pickup_time_interval", DateUtil.getTimeC(fStartTime));
            jsonObject.put("pick_time", fStartTime);
            jsonObject.put("return_time", xOverTime);
            jsonObject.put("pick_location", pickLocation);
            jsonObject.put("return_location", returnLocation);
            jsonObject.put("cost_detail", cost_detail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the platform's status bar dimension resource; the height pads the top of the page.
     */
    private int getStatusBarHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Status height:" + height);
        return height;
    }

    /**
     * Starts one-key login once the agreement is accepted; if the SDK cannot open its page or
     * fails, the normal LoginActivity opens instead.
     */
    private void openLoginActivity() {
        if (!AppUtils.isAgreement(getActivity())) {
            AppUtils.showDialogCenter(getActivity(), 0);
            return;
        }
        loadingdialog.show();
        // Theme and listeners are set before openLoginAuth so they apply to the authorisation
        // page.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getCJSConfig(getActivity()));
        OneKeyLoginManager.getInstance().setLoginActivityStatusListener(new LoginActivityStatusListener() {
            @Override
            public void onActivityCreated(Activity activity) {
                activity_dl = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
        OneKeyLoginManager.getInstance().setActionListener(new ActionListener() {
            @Override
            public void ActionListner(int cmd, int result, String str) {
                // On SDK action 3 with result 0, a protocol dialog built from operator info is
                // shown over the auth page; confirming ticks the SDK's checkbox and triggers its
                // login click.
                if (cmd == 3 && result == 0) {
                    ScCarListFilterSureClick(false);
                    String opelatorInfo = OneKeyLoginManager.getInstance().getOperatorInfo(getActivity());
                    Log.e("-----", "" + opelatorInfo);
                    String ProtocolName = "";
                    String ProtocolUrl = "";
                    if (opelatorInfo != null && !opelatorInfo.equals("")) {
                        // Operator info is a JSON map; its protocol name and URL fill the dialog,
                        // or stay empty if absent.
                        Map<String, String> map = new Gson().fromJson(opelatorInfo, new TypeToken<Map<String, String>>() {
                        }.getType());
                        if (map != null) {
                            ProtocolName = map.get("protocolName");
                            ProtocolUrl = map.get("protocolUrl");
                        }
                    }
                    Log.e("-----", ProtocolUrl + "----" + ProtocolName);
                    DialogUtil.showLoginDialog(activity_dl, ProtocolName, ProtocolUrl, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OneKeyLoginManager.getInstance().setCheckBoxValue(true);
                            OneKeyLoginManager.getInstance().performLoginClick();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            }
        });
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                try {
                    if (loadingdialog != null && loadingdialog.isShowing()) {
                        loadingdialog.dismiss();
                    }
                } catch (Exception e) {
                    Log.e("nyx", "" + result);
                } finally {
                    Log.e("nyx", result + "");
                }
                // Every outcome of opening the page hides the SDK loading indicator; code 1000
                // means the page opened and any other code falls back to LoginActivity after the
                // SDK's listeners are removed.
                OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                if (1000 == code) {//拉起授权页成功
                    Log.e("VVV", "拉起授权页成功： _code==" + code + "   _result==" + result);
                } else {//拉起授权页失败
                    Log.e("VVV", "拉起授权页失败： _code==" + code + "   _result==" + result);
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                    OneKeyLoginManager.getInstance().removeAllListener();
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("from", "");
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                // the result carries the login token on success, so only the code is logged here
                try {
                    if (loadingdialog != null && loadingdialog.isShowing()) {
                        loadingdialog.dismiss();
                    }
                } catch (Exception e) {
                    Log.e("nyx", "" + code);
                } finally {
                    Log.e("nyx", code + "");
                }
                // 1011 means the user backed out, 1000 brings a token to exchange, and other codes
                // fall back to LoginActivity.
                if (1011 == code) {
                    //点击返回，用户取消登录
                    Log.e("VVV", "用户点击授权页返回： _code==" + code + "   _result==" + result);
                    OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                    OneKeyLoginManager.getInstance().removeAllListener();
                } else if (1000 == code) {// 点击登录获取token
                    Log.e("VVV", "用户点击登录获取token成功： _code==" + code);
                    long startTime = System.currentTimeMillis();
                    startResultActivity(code, result, startTime);
                } else {
                    OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("from", "");

                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());

                    Log.e("VVV", "用户点击登录获取token失败： _code==" + code + "   _result==" + result);
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                    OneKeyLoginManager.getInstance().removeAllListener();
                }
            }
        });
    }

    /**
     * Extracts the token from the SDK result JSON and exchanges it with the server; parse failures
     * are only logged.
     */
    private void startResultActivity(int errorCode, String result, long chargeTime) {
        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
        if (1000 == errorCode) {
            // 获取token成功
            long cost = chargeTime;
            try {
                JSONObject jsonObj = new JSONObject(result);
                String token = jsonObj.optString("token");
                Log.e("nyx", "token received");
                //这里发送给服务器
                getMobileQuery(token);

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("nyx", result + "");
            }

        }
    }

    /**
     * Sends the one-key token as JSON with flag "2" and source "0" to get a session.
     */
    public void getMobileQuery(String token) {
        BurialPointUtils.fyCarPageClick("0066");

        Map<String, String> itemsMap = new HashMap<>();
        //登录接口flag默认传“2”
        itemsMap.put("flag", "2");
        itemsMap.put("token", token);
        itemsMap.put("clientIp", "");
        itemsMap.put("encryptType", "");
        itemsMap.put("outId", "");
        itemsMap.put("distinctId", "");
        itemsMap.put("source", "0");
        String jsonString = new Gson().toJson(itemsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        subscription = ApiManager.getInstence().getDailyServiceCore(getActivity()).getMobileQuery(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Login>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException es) {
                                es.printStackTrace();
                            }
                        }
                        // The SDK page is always closed and its listeners removed, on failure as
                        // well as success.
                        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                        OneKeyLoginManager.getInstance().removeAllListener();
                    }

                    @Override
                    public void onNext(Login login) {
                        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                        OneKeyLoginManager.getInstance().removeAllListener();
                        // Code "200" stores user id, the sign token with a "Bearer " prefix, an
                        // optional login token, phone and first-login flag; the device id is
                        // stored only if none exists yet.
                        if ("200".equals(login.getCode())) {
                            ToastUtil.showToast("登录成功");
                            SharedPreferences.Editor editor = loginPreferences.edit();
                            editor.putString("user_id", login.getData().getUser_id() + "");
                            editor.putString("signToken", "Bearer " + login.getData().getSignToken());
                            if (login.getData().getLoginToken() != null) {
                                editor.putString("user_token_login", login.getData().getLoginToken());
                            }

                            if (loginPreferences.getString("android_id", "") == null || loginPreferences.getString("android_id", "").equals("")) {
                                editor.putString("android_id", Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID));
                            }
                            editor.putString("user_tel", login.getData().getMobile());
                            editor.putString("first_login", "1");
                            editor.commit();
                            MyApplication.setJgType(false);
                            Map<String, String> map = new HashMap<>();
                            map.put("channel", "1");
                            map.put("remarks", "");
                            map.put("userId", login.getData().getUser_id() + "");
                            AnalysisUtil.openAppRecord(getActivity(), map);
                            // 登录成功后绑定渠道
                            BindAndUnBoundUtils.loginBinding(getActivity());
                            // The login event reloads this page through EventWebLoginRefresh and
                            // tells other subscribers.
                            EventBus.getDefault().post(new EventWebLoginRefresh(0));
                        } else {
                            ToastUtil.showToast(login.getMessage());
                        }
                    }
                });

    }

    private void Scgg() {
        try {
            JSONObject jObject = new JSONObject();

            if ("".equals(loginPreferences.getString("user_id", ""))) {
                jObject.put("is_login", false);
            } else {
                jObject.put("is_login", true);
            }
            jObject.put("business_platform", "安卓");
            jObject.put("Application_version", VersionUtil.getAppVersionName(getActivity()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * After a login elsewhere, both lists reload for the new user, restarting the travel plans at
     * page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventWebLoginRefresh(EventWebLoginRefresh eventWebFlagFresh) {
        getOrderOngoingList(loginPreferences.getString("user_id", ""), 1);
        page_cx = 1;
        travelPlanList();
    }

    private void ScCarListFilterSureClick(boolean isDistribution) {
        if (!AppUtils.isAgreement(getActivity())) {
            return;
        }
        try {
            JSONObject jObject = new JSONObject();
            jObject.put("is_confirm_agreement", isDistribution);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Posted so the scroll runs after pending layout; scrolling earlier could use an outdated
     * height.
     */
    public void scrollToTop() {
        // 每次scroll_view应该回到顶部
        slMyScrollview.post(new Runnable() {
            @Override
            public void run() {
                slMyScrollview.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    //行程的详情
    private void bookingOrderDetail(String bookingOrderId, int index) {

        // Loads one travel plan's booking and opens its detail screen with pickup and return data.
        Map<String, String> itemsMap = new HashMap<>();

        itemsMap.put("bookingOrderId", bookingOrderId);

        String jsonString = new Gson().toJson(itemsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        subscription = ApiManager.getInstence().getDailyServiceCore(getActivity()).bookingOrderDetail(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BookingOrderDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("debug00ean", e.toString());
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException es) {
                                es.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(BookingOrderDetailBean bookingOrderDetailBean) {
                        Log.e("debug00ean", new Gson().toJson(bookingOrderDetailBean));
                        // 200 is success for this service; other codes show its msg.
                        if (bookingOrderDetailBean.getCode() == 200) {
                            Intent intent = new Intent(getActivity(), ToInvoiceOrderDetaileWebActivity.class);
                            intent.putExtra("module_ownership", "预订单");
                            // The position is sent 1-based.
                            intent.putExtra("order", "" + (index + 1));
                            intent.putExtra("bookingOrderId", bookingOrderId);
                            intent.putExtra("product_id", bookingOrderDetailBean.getData().getBookingOrder().getProductId());
                            long startTime = DateFormatUtils.str2Long(bookingOrderDetailBean.getData().getBookingOrder().getPickupCarTime(), true);
                            long endTime = DateFormatUtils.str2Long(bookingOrderDetailBean.getData().getBookingOrder().getReturnCarTime(), true);

                            Date dateStart = new Date(startTime);
                            Date dateEnd = new Date(endTime);
                            intent.putExtra("get_time", ff.format(dateStart));
                            intent.putExtra("back_time", ff.format(dateEnd));
                            // City names lose their trailing city character.
                            String getCity = bookingOrderDetailBean.getData().getPickUpCarInfo().getCityName().replace("市", "");
                            intent.putExtra("get_city", getCity);
                            String backCity = bookingOrderDetailBean.getData().getReturnCarInfo().getCityName().replace("市", "");
                            intent.putExtra("back_city", backCity);
                            intent.putExtra("get_address", bookingOrderDetailBean.getData().getPickUpCarInfo().getAddress());
                            Log.e("debug00ean", "1");

                            intent.putExtra("getCircleCity", getCity);
                            intent.putExtra("backCircleCity", backCity);
                            intent.putExtra("back_address", bookingOrderDetailBean.getData().getReturnCarInfo().getAddress());

                            // Type 3 marks a service circle: the id goes into the circle key and
                            // the store key is empty; other types swap that.
                            if (bookingOrderDetailBean.getData().getPickUpCarInfo().getType() == 3) {
                                intent.putExtra("isGet", true);
                                intent.putExtra("getCircleId", bookingOrderDetailBean.getData().getPickUpCarInfo().getCircleOrStoreId());
                                intent.putExtra("pcarryplaceId", "");
                            } else {
                                intent.putExtra("isGet", false);
                                intent.putExtra("pcarryplaceId", bookingOrderDetailBean.getData().getPickUpCarInfo().getCircleOrStoreId());
                                intent.putExtra("getCircleId", "");
                            }

                            if (bookingOrderDetailBean.getData().getReturnCarInfo().getType() == 3) {
                                intent.putExtra("isBack", true);
                                intent.putExtra("backCircleId", bookingOrderDetailBean.getData().getReturnCarInfo().getCircleOrStoreId());
                                intent.putExtra("rcarryplaceId", "");
                            } else {
                                intent.putExtra("isBack", false);
                                intent.putExtra("backCircleId", "");
                                intent.putExtra("rcarryplaceId", bookingOrderDetailBean.getData().getReturnCarInfo().getCircleOrStoreId());
                            }


                            intent.putExtra("start_latitude", bookingOrderDetailBean.getData().getPickUpCarInfo().getLatitude());
                            intent.putExtra("start_longitude", bookingOrderDetailBean.getData().getPickUpCarInfo().getLongitude());
                            intent.putExtra("end_latitude", bookingOrderDetailBean.getData().getReturnCarInfo().getLatitude());
                            intent.putExtra("end_longitude", bookingOrderDetailBean.getData().getReturnCarInfo().getLongitude());

                            intent.putExtra("getCircleStrategyId", "");
                            intent.putExtra("backCircleStrategyId", "");
                            // Business hours default to 00:00 and 23:00 when missing.
                            String[] beginAndEnd = "00:00".split(":");
                            if (bookingOrderDetailBean.getData().getPickUpCarInfo().getBusinessStartTime() != null && !bookingOrderDetailBean.getData().getPickUpCarInfo().getBusinessStartTime().equals("")) {
                                beginAndEnd = bookingOrderDetailBean.getData().getPickUpCarInfo().getBusinessStartTime().split(":");
                            }
                            Log.e("debug00ean", "2");

                            String[] endAndNed = "23:00".split(":");
                            if (bookingOrderDetailBean.getData().getPickUpCarInfo().getBusinessEndTime() != null && !bookingOrderDetailBean.getData().getPickUpCarInfo().getBusinessEndTime().equals("")) {
                                endAndNed = bookingOrderDetailBean.getData().getPickUpCarInfo().getBusinessEndTime().split(":");
                            }

                            int beginHour = Integer.parseInt(beginAndEnd[0]);
                            int beginMin = Integer.parseInt(beginAndEnd[1]);
                            int endHour = Integer.parseInt(endAndNed[0]);
                            int endMin = Integer.parseInt(endAndNed[1]);

                            String[] tbeginAndEnd = "00:00".split(":");
                            if (bookingOrderDetailBean.getData().getReturnCarInfo().getBusinessStartTime() != null && !bookingOrderDetailBean.getData().getReturnCarInfo().getBusinessStartTime().equals("")) {
                                tbeginAndEnd = bookingOrderDetailBean.getData().getReturnCarInfo().getBusinessStartTime().split(":");
                            }

                            String[] tendAndNed = "23:00".split(":");
                            if (bookingOrderDetailBean.getData().getReturnCarInfo().getBusinessEndTime() != null && !bookingOrderDetailBean.getData().getReturnCarInfo().getBusinessEndTime().equals("")) {
                                tendAndNed = bookingOrderDetailBean.getData().getReturnCarInfo().getBusinessEndTime().split(":");
                            }

                            int tbeginHour = Integer.parseInt(tbeginAndEnd[0]);
                            int tbeginMin = Integer.parseInt(tbeginAndEnd[1]);
                            int tendHour = Integer.parseInt(tendAndNed[0]);
                            int tendMin = Integer.parseInt(tendAndNed[1]);

                            intent.putExtra("beginHour", beginHour);
                            intent.putExtra("beginMin", beginMin);
                            intent.putExtra("endHour", endHour);
                            intent.putExtra("endMin", endMin);

                            intent.putExtra("tbeginHour", tbeginHour);
                            intent.putExtra("tbeginMin", tbeginMin);
                            intent.putExtra("tendHour", tendHour);
                            intent.putExtra("tendMin", tendMin);
                            Log.e("debug00ean", "3");

                            int ckshopServing = bookingOrderDetailBean.getData().getPickUpCarInfo().getStoreOrCircleOutPrepareTime();
                            int rkshopServing = bookingOrderDetailBean.getData().getReturnCarInfo().getStoreOrCircleOutPrepareTime();

                            // Pickup lead time = prepare time + out-prepare time; return lead time
                            // is sent as 0.
                            intent.putExtra("fetchServiceTime", bookingOrderDetailBean.getData().getPickUpCarInfo().getStoreOrCirclePrepareTime() + ckshopServing);
                            intent.putExtra("returnServiceTime", 0);
                            intent.putExtra("ckservicing", ckshopServing);
                            intent.putExtra("rkservicing", rkshopServing);

                            // Splitting "date time" on the space keeps the time part for the
                            // picker.
                            String[] startPickerTime = bookingOrderDetailBean.getData().getBookingOrder().getPickupCarTime().split(" ");
                            String[] endPickerTime = bookingOrderDetailBean.getData().getBookingOrder().getReturnCarTime().split(" ");
                            intent.putExtra("startPickerTime", startPickerTime[1]);
                            intent.putExtra("endPickerTime", endPickerTime[1]);
                            startActivity(intent);
                            Log.e("debug00ean", "跳转");

                        } else {
                            ToastUtil.showToast(bookingOrderDetailBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Loads one page of five travel plans; page 1 replaces the list and later pages append.
     */
    private void travelPlanList() {
        wc = false;
        // Paging is locked until a full page arrives.
        hDStatus = false;
        Map<String, Object> itemsMap = new HashMap<>();
        itemsMap.put("current", page_cx);
        itemsMap.put("size", "5");
        itemsMap.put("userId", loginPreferences.getString("user_id", ""));
        String jsonString = new Gson().toJson(itemsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        subscription = ApiManager.getInstence().getDailyServiceCore(getActivity()).travelPlanList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TravelPlanListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure still counts as finished for the empty-view check, though VG
                        // is not called here.
                        wc = true;
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException es) {
                                es.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(TravelPlanListBean travelPlanListBean) {
                        wc = true;
                        Log.e("debug00ean", new Gson().toJson(travelPlanListBean));
                        if (travelPlanListBean.getCode() == 200) {
                            if (page_cx == 1) {
                                dataBeanList.clear();
                            }
                            dataBeanList.addAll(travelPlanListBean.getData().getRecords());
                            travelListAdapter.notifyDataSetChanged();
                            o2 = true;// 数据获取成功
                            if (dataBeanList.size() == 0) {
                                ll_cx_jh.setVisibility(View.GONE);
                                VG();// 空挡
                            } else {
                                ll_cx_jh.setVisibility(View.VISIBLE);
                                // A short page appends a footer item of type 2 and stops paging; a
                                // full page allows the next. Example: page 2 with 3 records adds
                                // the footer.
                                if (travelPlanListBean.getData().getRecords().size() < 5) {
                                    TravelPlanListBean.DataBean.RecordsBean fModel = new TravelPlanListBean.DataBean.RecordsBean();
                                    fModel.setTopBotType(2);
                                    dataBeanList.add(fModel);
                                    hDStatus = false;
                                } else {
                                    hDStatus = true;
                                }
                                VG();
                            }
                        }
                    }
                });
    }

    //设置切换
    private void setLanguage(String lan_type) {
        // Applies the language code: empty uses the device default, "en" English, "zh-rCN"
        // Simplified Chinese; any other code keeps the current locale.
        Resources resources = getResources();
        //获得设置对象
        Configuration config = resources.getConfiguration();
        //获得屏幕参数：主要是分辨率，像素等。
        DisplayMetrics dm = resources.getDisplayMetrics();
        if (lan_type == null || lan_type.equals("")) {
            config.setLocale(Locale.getDefault());
        } else if (lan_type.equals("en")) {
            config.setLocale(Locale.ENGLISH);
        } else if (lan_type.equals("zh-rCN")) {
            config.setLocale(Locale.SIMPLIFIED_CHINESE);
        }
        //language更改为需要切换的语种
        resources.updateConfiguration(config, dm);
    }

    private void getOrderPermission() {
        // RxPermissions emits true only when both location permissions are granted; location
        // starts only then.
        RxPermissions.getInstance(getActivity()).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    Log.i("permissions", "获取成功");
                    initLocationOption();
                } else {
                    Log.i("permissions", "获取失败");
                }
            }
        });
    }

    /**
     * Without a fix, location is requested: first asking permission if the stored flag is "0",
     * otherwise only starting if fine location is granted. With a fix, routes are refreshed at
     * once.
     */
    private void startSCTX() {
        if (latitude == 0 || longitude == 0) {
            //申请权限
            if ("0".equals(loginPreferences.getString("permission", "0"))) {//未申请过权限
                getOrderPermission();
            } else {
                //申请权限
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    initLocationOption();
                }
            }
        } else {
            DWsx();
        }
    }

    /**
     * Two searchers keep results apart: return-side driving goes to the hc handler; pickup-side
     * walking and car-delivery driving go to their own handlers.
     */
    private void initRoutePlan() {
        // 初始化路线规划模块，注册事件监听
        mHCRoutePlanSearch = RoutePlanSearch.newInstance();
        mHCRoutePlanSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult result) {
                //获取步行线路规划结果
            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult result) {
                //获取公交换乘路径规划结果
            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
                //获取跨城综合公共交通线路规划结果
            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult result) {
                //获取驾车线路规划结果
                handleHCDrivingRouteResult(result);
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
                //获取室内线路规划结果
            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
                //获取骑行线路规划结果
            }
        });

        mQCRoutePlanSearch = RoutePlanSearch.newInstance();
        mQCRoutePlanSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult result) {
                //获取步行线路规划结果
                handleBxDrivingRouteResult(result);
            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult result) {
                //获取公交换乘路径规划结果
            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
                //获取跨城综合公共交通线路规划结果
            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult result) {
                //获取驾车线路规划结果
                handleQCDrivingRouteResult(result);

            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
                //获取室内线路规划结果
            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
                //获取骑行线路规划结果
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventHomeGo(EventHomeGo eventHomeGo) {

    }

    /**
     * These overrides forward lifecycle and visibility changes to the analytics fragment tracker.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Handles the Alipay authorisation result on the main thread; only message 0 is used.
     */
    private class MyHandler extends Handler {
        public MyHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {

                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // Status "9000" means success and orders reload; other statuses show a relief
                    // result chosen from the deposit amounts.
                    String resultStatus = authResult.getResultStatus();

                    // resultStatus 为"9000"代表授权成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast("芝麻信用押金支付成功");
                        getOrderOngoingList(loginPreferences.getString("user_id", ""), 1);
                    } else {
                        // Relief above 0 that equals both deposits selects mode 1, smaller relief
                        // mode 2, no relief mode 3. Example: deposits 3000 + 2000 with relief 5000
                        // give 1, relief 1000 gives 2.
                        if (CutCarDeposit.compareTo(BigDecimal.ZERO) > 0) {
                            if (CutCarDeposit.compareTo(CarDeposit.add(RegulationsDeposit)) == 0) {
                                //需要支付全部金额,未授权
                                detailsBottomDialogMore(1);

                            } else {
                                //未授权
                                //额外支付
                                detailsBottomDialogMore(2);
                            }

                        } else {
                            // 释放预授权
                            detailsBottomDialogMore(3);
                        }
                    }


                    break;
                }
                default:
                    break;
            }
        }
    }

    //规划行驶路线
    private void searchDrivingRoute(int code) {
        // The return route needs both its points; the pickup side needs the pair for the chosen
        // mode.
        if (hc_targetLocation == null || hc_currentLocation == null) {
            Log.e("Route", "位置信息不完整");
            return;
        }
        if(code==0){
            if (  qc_targetLocation ==null ||qc_currentLocation == null) {
                Log.e("Route", "位置信息不完整");
                return;
            }
        }else{
            if ( qc_jc_targetLocation ==null ||  qc_jc_currentLocation ==null) {
                Log.e("Route", "位置信息不完整");
                return;
            }
        }

        // 转换为 PlanNode
        PlanNode hc_startNode = PlanNode.withLocation(hc_currentLocation);
        PlanNode hc_endNode = PlanNode.withLocation(hc_targetLocation);
        // Code 0 walks from the pickup point to the device; 1 drives from the car's position to
        // the pickup point. The return-side drive from the return point to the device is always
        // requested.
        if(code==0){
            PlanNode qc_startNode = PlanNode.withLocation(qc_currentLocation);
            PlanNode qc_endNode = PlanNode.withLocation(qc_targetLocation);
            // 创建 WalkingRoutePlanOption 对象，并设置出发点和目的地、
            WalkingRoutePlanOption walkingOption = new WalkingRoutePlanOption()
                    .from(qc_startNode)
                    .to(qc_endNode);
            // 发起步行路线规划检索
            mQCRoutePlanSearch.walkingSearch(walkingOption);
        }else{
            PlanNode qc_jc_startNode = PlanNode.withLocation(qc_jc_currentLocation);
            PlanNode qc_jc_endNode = PlanNode.withLocation(qc_jc_targetLocation);
            DrivingRoutePlanOption qc_jc_option = new DrivingRoutePlanOption()
                    .from(qc_jc_startNode)
                    .to(qc_jc_endNode);
            mQCRoutePlanSearch.drivingSearch(qc_jc_option);
        }

        // 创建 DrivingRoutePlanOption 对象，并设置出发点和目的地
        DrivingRoutePlanOption hc_option = new DrivingRoutePlanOption()
                .from(hc_startNode)
                .to(hc_endNode);

        // 发起驾车路线规划检索
        mHCRoutePlanSearch.drivingSearch(hc_option);
    }

    // 处理驾车路线结果
    private void handleHCDrivingRouteResult(DrivingRouteResult result) {
        // Errors write "0 minutes" and "0 metres" into the current card so stale values are not
        // shown.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            // 处理错误情况
            Log.e("Route", "路线规划失败: " + (result != null ? result.error : "null"));
            // The index is checked because the list may have been reloaded while the search ran.
            if (scIndex < mData.size()) {
                OrderJXZListBean.DataBean dataBean = mData.get(scIndex);
                dataBean.setHc_jc_sj("0分钟");
                dataBean.setHc_jc_jl("0米");
                orderListJxzAdapter.notifyDataSetChanged();
            }
            return;
        }

        if (result.getRouteLines() == null || result.getRouteLines().isEmpty()) {
            Log.e("Route", "未找到路线");
            return;
        }

        // 只取第一条驾车路线（推荐路线）
        DrivingRouteLine routeLine = result.getRouteLines().get(0);
        // The first route line gives distance in metres and duration in seconds.
        int distance = routeLine.getDistance();
        int duration = routeLine.getDuration();

        // 格式化距离和时间
        String formattedDistance = formatDistance(distance);
        String formattedDuration = formatTime(duration);
        if (scIndex < mData.size()) {
            OrderJXZListBean.DataBean dataBean = mData.get(scIndex);
            dataBean.setHc_jc_sj(formattedDuration);
            dataBean.setHc_jc_jl(formattedDistance);
            orderListJxzAdapter.notifyDataSetChanged(); // 刷新列表
        }

        Log.d("Route", "驾车距离: " + formattedDistance + ", 预计时间: " + formattedDuration);
    }

    // 处理步行路线结果
    private void handleBxDrivingRouteResult(WalkingRouteResult result) {
        // Walking result for pickup, stored in the card's walking fields the same way.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            // 处理错误情况
            Log.e("Route", "路线规划失败: " + (result != null ? result.error : "null"));
            if (scIndex < mData.size()) {
                OrderJXZListBean.DataBean dataBean = mData.get(scIndex);
                dataBean.setQc_bx_sj("0分钟");
                dataBean.setQc_bx_jl("0米");
                orderListJxzAdapter.notifyDataSetChanged();
            }
            return;
        }

        if (result.getRouteLines() == null || result.getRouteLines().isEmpty()) {
            Log.e("Route", "未找到路线");
            return;
        }

        // 只取第一条步行路线（推荐路线）
        WalkingRouteLine routeLine = result.getRouteLines().get(0);
        int distance = routeLine.getDistance();
        int duration = routeLine.getDuration();

        // 格式化距离和时间
        String formattedDistance = formatDistance(distance);
        String formattedDuration = formatTime(duration);
        if (scIndex < mData.size()) {
            OrderJXZListBean.DataBean dataBean = mData.get(scIndex);
            dataBean.setQc_bx_sj(formattedDuration);
            dataBean.setQc_bx_jl(formattedDistance);
            orderListJxzAdapter.notifyDataSetChanged(); // 刷新列表
        }

        Log.d("Route", "步行距离: " + formattedDistance + ", 预计时间: " + formattedDuration);
    }

    /**
     * Driving result for a delivered car, stored in the card's pickup driving fields.
     */
    private void handleQCDrivingRouteResult(DrivingRouteResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            // 处理错误情况
            Log.e("Route", "路线规划失败: " + (result != null ? result.error : "null"));
            if (scIndex < mData.size()) {
                OrderJXZListBean.DataBean dataBean = mData.get(scIndex);
                dataBean.setQc_jc_sj("0分钟");
                dataBean.setQc_jc_jl("0米");
                orderListJxzAdapter.notifyDataSetChanged();
            }
            return;
        }

        if (result.getRouteLines() == null || result.getRouteLines().isEmpty()) {
            Log.e("Route", "未找到路线");
            return;
        }

        // 只取第一条驾车路线（推荐路线）
        DrivingRouteLine routeLine = result.getRouteLines().get(0);
        int distance = routeLine.getDistance();
        int duration = routeLine.getDuration();

        // 格式化距离和时间
        String formattedDistance = formatDistance(distance);
        String formattedDuration = formatTime(duration);
        if (scIndex < mData.size()) {
            OrderJXZListBean.DataBean dataBean = mData.get(scIndex);
            dataBean.setQc_jc_sj(formattedDuration);
            dataBean.setQc_jc_jl(formattedDistance);
            orderListJxzAdapter.notifyDataSetChanged(); // 刷新列表
        }

        Log.d("Route", "驾车距离: " + formattedDistance + ", 预计时间: " + formattedDuration);
    }

    // 格式化距离为可读字符串
    private String formatDistance(int meters) {
        // Under 1000 m shows metres, for example 850; otherwise kilometres to one decimal, for
        // example 1234 gives 1.2.
        if (meters < 1000) {
            return meters + "米";
        } else {
            double km = meters / 1000.0;
            return String.format("%.1f公里", km);
        }
    }

    // 格式化时间为可读字符串
    private String formatTime(int seconds) {
        // Seconds become whole minutes, at least 1; an hour or more shows hours and any remaining
        // minutes. Example: 45 s gives 1 minute, 3900 s gives 1 hour 5 minutes, 7200 s gives 2
        // hours.
        int minutes = seconds / 60;
        // 小于1分钟显示为1分钟
        if (minutes == 0) {
            minutes = 1;
        }
        if (minutes < 60) {
            return minutes + "分钟";
        } else {
            int hours = minutes / 60;
            int remainingMinutes = minutes % 60;
            if (remainingMinutes == 0) {
                return hours + "小时";
            } else {
                return hours + "小时" + remainingMinutes + "分钟";
            }
        }
    }

    /**
     * Looks up the car's live position by VIN; on success it drives from the car to the pickup
     * point, otherwise only the return route is requested.
     */
    private void getCarAddress(String vin) {
        Map<String, String> map = new HashMap<>();
        map.put("vin", vin);
        RequestBody body = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        subscription = ApiManager.getInstence().getDailyServiceZc(getActivity()).getCarLocation(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CarLocationBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // 转换为 PlanNode
                        PlanNode hc_startNode = PlanNode.withLocation(hc_currentLocation);
                        // On failure only the return-side driving route is searched.
                        PlanNode hc_endNode = PlanNode.withLocation(hc_targetLocation);
                        // 创建 DrivingRoutePlanOption 对象，并设置出发点和目的地
                        DrivingRoutePlanOption hc_option = new DrivingRoutePlanOption()
                                .from(hc_startNode)
                                .to(hc_endNode);
                        mHCRoutePlanSearch.drivingSearch(hc_option);
                        if (e instanceof HttpException) {
                            HttpException error = (HttpException) e;
                            ResponseBody errorBody = error.response().errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(CarLocationBean userBean) {
                        Log.e("debug00ean", new Gson().toJson(userBean));
                        // Only "success" sets the car position and starts both route searches.
                        if (userBean.getMsg().equals("success")) {
                            qc_jc_currentLocation = new LatLng(userBean.getResult().getLatitude(), userBean.getResult().getLongitude());

                            searchDrivingRoute(1);

                        } else {
                            // 转换为 PlanNode
                            PlanNode hc_startNode = PlanNode.withLocation(hc_currentLocation);
                            PlanNode hc_endNode = PlanNode.withLocation(hc_targetLocation);

                            // 创建 DrivingRoutePlanOption 对象，并设置出发点和目的地
                            DrivingRoutePlanOption hc_option = new DrivingRoutePlanOption()
                                    .from(hc_startNode)
                                    .to(hc_endNode);

                            // 发起驾车路线规划检索
                            mHCRoutePlanSearch.drivingSearch(hc_option);
                        }
                    }
                });
    }

    // 根据当前订单和定位结果规划路线
    private void DWsx() {
        // Builds route endpoints for the card at scIndex and picks which pickup route to search.
        if (scIndex < mData.size()) {
            double qc_x_endQc = 0;
            double qc_y_endQc = 0;
            double hc_x_endQc = 0;
            double hc_y_endQc = 0;
            // Longitudes and latitudes are parsed separately; a bad or missing value leaves 0 for
            // the pair that failed.
            try {
                qc_x_endQc = Double.parseDouble(mData.get(scIndex).getPickupLon());  //出车
                hc_x_endQc = Double.parseDouble(mData.get(scIndex).getReturnLon());  //还车
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            try {
                qc_y_endQc = Double.parseDouble(mData.get(scIndex).getPickupLat());//出车
                hc_y_endQc = Double.parseDouble(mData.get(scIndex).getReturnLat());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            qc_currentLocation = new LatLng(qc_y_endQc,qc_x_endQc);//出车
            // Both device-side ends use the current fix.
            qc_targetLocation = new LatLng(latitude,longitude);
            hc_currentLocation = new LatLng(hc_y_endQc,hc_x_endQc);
            hc_targetLocation = new LatLng(latitude,longitude);
            Log.e("-----hc",hc_y_endQc+"----"+hc_x_endQc+"--------"+latitude+"-----"+longitude);
            // Butler delivery with pickup less than 2 hours from now tracks the delivered car;
            // other orders get the walking route.
            if(mData.get(scIndex).getOrderStatusTwo().equals("管家送车")){
                long currentTimeMillis = System.currentTimeMillis();
                long now_time =
                        DateFormatUtils.getTimeExpendHour(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(currentTimeMillis)), mData.get(scIndex).getYPickupCarTime());

                if(now_time<2){
                    qc_jc_targetLocation = new LatLng(qc_y_endQc,qc_x_endQc);
                    getCarAddress(mData.get(scIndex).getVin());
                }else{
                    searchDrivingRoute(0);
                }
            }else{
                searchDrivingRoute(0);
            }
        }
    }

    private void regToWx() {

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(getActivity(), "WECHAT_APP_ID", true);
        // 将该app注册到微信
        api.registerApp("WECHAT_APP_ID");

        // Listens for the WeChat refresh broadcast so broadcastReceiver can register the app
        // again.
        getActivity().registerReceiver(broadcastReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * Opens the WeChat mini program's release build at a page that receives user id, pay source 3,
     * a unique id and the sign token.
     */
    private void intentBannerWx() {
        // 打开微信小程序
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "WECHAT_APP_ID");
        String id = loginPreferences.getString("user_id", "");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "WECHAT_MINI_PROGRAM_ID";
        String url = null;
        String uuid = "";
        // The unique id is md_id when stored, otherwise the device id.
        if (loginPreferences.getString("md_id", "").equals("")) {
            uuid = loginPreferences.getString("android_id", "");
        } else {
            uuid = loginPreferences.getString("md_id", "");
        }
        url = "pages/activity/workWeiXin/index?uid=" + id + "&paysource=3&uniqueId=" + uuid
                + "&user_token=" + loginPreferences.getString("signToken", "");


        req.path = url;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

}
