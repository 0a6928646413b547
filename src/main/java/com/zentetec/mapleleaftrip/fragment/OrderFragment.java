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

public class OrderFragment extends Fragment {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final int SDK_AUTH_FLAG = 0;
    private View view;
    Unbinder unbinder;
    private IWXAPI api;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        String language = LanguageUtils.getCurrentLanguage(getActivity());

        setLanguage(language);//修改系统语言

        view = inflater.inflate(R.layout.fragment_order, container, false);
        unbinder = ButterKnife.bind(this, view);


        // getActivity() is null while the fragment is detached, so the dialog is created only when
        // attached.
        if(getActivity() != null){
            // 加载框
            loadingdialog = new Loadingdialog(getActivity(), R.style.loading_dialog);
        }
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // The fragment instance outlives its view, so this method can run again for the same
            // object. EventBus throws if one subscriber registers twice, hence the isRegistered
            // check.
            EventBus.getDefault().register(this);
        }
        //初始化sharedPreferences
        loginPreferences = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        // Top padding equals the status bar height, so the content starts below the status bar.
        ll_main_bg.setPadding(0, getStatusBarHeight(), 0, 0);//根据状态栏高度设置顶部内边距

        myHandler = new MyHandler();

        initView();
        initViewS();

        //去登录
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty user_id, which is also the default when the key is missing, means no
                // one is logged in.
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
        order_ls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转历史订单界面
                Intent intent = new Intent(getActivity(), HistoryOrderActivity.class);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


        initRoutePlan();

        return view;
    }
    //百度地图组件全局变量
     private RoutePlanSearch mHCRoutePlanSearch, mQCRoutePlanSearch;
    private LocationClient locationClient;
    private LatLng hc_currentLocation;
    private LatLng hc_targetLocation;
    private LatLng qc_currentLocation;
    private LatLng qc_jc_currentLocation;
    private LatLng qc_jc_targetLocation;
    private LatLng qc_targetLocation;


    private int ActivityIsUse;
    private int CouponIsUse;
    private int WalletIsUse;
    private int RedPacketIsUse;
    private int MemberIsUse;
    private int BindRuleIsUse;
    private int CouponType;
    private int CouponLimits;
    private double newPrice, price;
    private double CouponPrice;

    private String days;
    private String Discount;
    private String enjoymentSingle;
    private String enjoymentSingleName;

    private String product_id;
    private String product_name;
    private String product_city;
    private double originalPrice;


    String reletDate;
    private String fykMoney;
    private String OrderNumber;
    private String blindboxkeyId;

    private String reletTime;
    private String vipDiscount;
    private double dayYH;
    private String fStartTime;
    private int changeCarTime;
    private double CutPrice;
    private String CouponName;

    private Enjoyment.FreeDepositSuccessBean FreeDepositSuccess;
    private Enjoyment.PartialReliefOKBean PartialReliefOK;
    @BindView(R.id.tv_jx_order_num)
    TextView tvJxOrderNum;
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
    private String tvLabel1;
    private String tvLabel2;
    private String tvLabel3;
    private boolean IsCarProject;
    private boolean jx;
    private boolean wc;
    private String SesameSeed;
    private Enjoyment.InevitablyCopywritingBean inevitablyCopywritingBean;
    MyHandler myHandler;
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
    ReletDialog2 dialog;
    Relet_MoneyDialog relet_moneyDialog;
    OrderDetailsBottomDialog detailsBottomDialogMore;
    CheckOrderDetailsBottomDialog detailsBottomDialogMoreYJ;
    OrderDetailsBottomDialog detailsBottomDialogZmMy;


    private int ckservicing;
    private int typeMd;


    private int rkservicing;
    private Loadingdialog loadingdialog;
    private String xOverTime;
    /**
     * Starts as an empty list, not null, so it can be read before the first load.
     */
    private List<OrderJXZListBean.DataBean> mData = new ArrayList<>();
    OrderListJxzAdapter orderListJxzAdapter;

    TravelListAdapter travelListAdapter;
    private List<TravelPlanListBean.DataBean.RecordsBean> dataBeanList;
    private RenewalPackageAdapter renewalPackageAdapter;

    /**
     * Paging starts at 1, which matches the page 1 reload after an activity result.
     */
    private int page_cx = 1;
    private int page = 1;


    /**
     * Amounts are kept as strings that default to "0", so parsing them before any data arrives
     * gives zero rather than failing.
     */
    private String carMoney = "0";
    private String YzxMoney = "0";
    String id;
    String OrderId;
    String daiId;
    String cost_detail;
    String pname;
    int unused;
    BigDecimal CutCarDeposit;
    BigDecimal CarDeposit;
    BigDecimal RegulationsDeposit;
    int SkupackageId;
    String name;
    String orderMoney;
    int isFyk = 0;
    int isMember = 0;


    private int IsMainlandIDCard = 0;

    String content = "";
    String commonPlatform = "";
    String carScene = "";
    String sceneRemarks = "";
    int p = 0;
    int po = 0;

    private int cs = 0;

    private boolean o1 = false;
    private boolean o2 = false;

    /**
     * SimpleDateFormat is not thread-safe. Use ff and f only from the main thread, or from one
     * thread at a time.
     */
    final SimpleDateFormat ff = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private int type = 1;
    String TotalNum = "0";
    private int scIndex = 0;


    private int requestCodeGo;
    /**
     * The Activity Result API needs the launcher registered while the fragment is being created,
     * not later. A field initializer meets that; moving this into a click handler or onCreateView
     * would throw.
     */
    private ActivityResultLauncher<Intent> someActivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // ActivityResult carries no request code. requestCodeGo has to be set before
                    // each launch through someActivityLauncher, or this compares against whatever
                    // value the last launch left.
                    int requestCode = requestCodeGo;

                    Intent data = result.getData();

                    int resultCode = result.getResultCode();
                    // This check and the one below are independent. A result with one of these
                    // codes, from a launch with requestCodeGo 10000, reloads the list twice and
                    // dismisses the dialog twice.
                    if (resultCode == 999 || resultCode == -5  || resultCode == -6 ){
                        // Reloads from page 1 with the stored user id, or "" when none is stored.
                        getOrderOngoingList(loginPreferences.getString("user_id",""),1);
                        if (detailsBottomDialogMore != null && detailsBottomDialogMore.isShowing()){
                            detailsBottomDialogMore.dismiss();
                        }
                    }
                    // Runs whatever the result code is, including a cancelled launch.
                    if (requestCode == 10000) {
                        getOrderOngoingList(loginPreferences.getString("user_id",""),1);
                        if (detailsBottomDialogMore != null && detailsBottomDialogMore.isShowing()){
                            detailsBottomDialogMore.dismiss();
                        }

                    }


                }
            });


    //年、月格式
    SimpleDateFormat yyyy = new SimpleDateFormat("yyyy");
    SimpleDateFormat MM = new SimpleDateFormat("MM");


    private String city = "";
    private String mobileType = "";
    private String equipmentNum = "";

    String reletDelayTime = "";
    final SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");


    private String CouponId = "";
    private String cpIsOpen = "";


    private String gradeName;
    private String shopTakeSettings;
    private int companyType;
    private int discountisopen;

    /**
     * Default window 06:15 to 21:30, which is minutes 375 to 1290 of the day. Check begin is
     * before end if these values change.
     */
    private int beginHour = 6;
    private int beginMin = 15;
    private int endHour = 21;
    private int endMin = 30;
    /**
     * Default window 08:00 to 17:30, which is minutes 480 to 1050 of the day.
     */
    private int tbeginHour = 8;
    private int tbeginMin  = 0;
    private int tendHour = 17;
    private int tendMin  = 30;

    private int fetchServiceTime = 3;
    private int returnServiceTime =3;

    Handler handler = new Handler();
    private boolean status = true;

    private String renewalPackageId = "";
    private String renewalPackageName = "";
    private String TotalSum = "";
    private String DiscountTotal = "";
    private String DiscountAmount = "";
    private int IsDayDiscount = 0;
    private String BindDayDiscount = "";
    private boolean isFirst = true;

    private boolean statusXz = true;
    List<MapleLeafGiftBean.DataBean> dataLists = new ArrayList<>();

    private boolean onC = true;

    Handler handlerView = new Handler();
    Handler handlerView1 = new Handler();


    String orderID;
        String oid = "";
    private Subscription subscription;

    List<Map<String, Object>> list1 = new ArrayList<>();
    List<Map<String, Object>> list2 = new ArrayList<>();
    List<Map<String, Object>> list3 = new ArrayList<>();
    List<Map<String, Object>> list = new ArrayList<>();

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reports the broadcast to analytics before handling it. It must stay first so the
            // event is counted even if the handling below throws.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // Registers the app with WeChat again on every broadcast this receiver gets. api must
            // already be set when one arrives.
            api.registerApp("YOUR_WECHAT_APP_ID");
        }
    };



    /**
     * 支付dialog
     */
     PayWxAliDialog payWxAliDialog;
    PayWxAliDialog payWxAliDialogs;


    @Override
    public void onDestroy() {
        super.onDestroy();

        // onDestroyView already unsubscribes and runs first. The isUnsubscribed check makes the
        // second call a no-op.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

       // unbinder is assigned in onCreateView, and this runs once per view. After it the @BindView
       // fields are cleared, so anything finishing after the view is gone must not touch them.
       unbinder.unbind();

        // Stops the subscription when the view goes away, so its results never reach unbound
        // views.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    String engine_displacement;
    String gearbox;
    String seats;
    String before_upgrade_price;
    String ddzx_totalMoney;
    String ddzx_carMoney;
    String ddzx_discountMoney;
    String ddzx_enjoyServiceMoney;
    String black_label_money;
    String ossurl;
    Activity activity_dl;
    String order_status;
    String DaiType;
    String DaiPayNumber;
    private int serviceId;
    CenterFullSDialog agreementDialog;

    private boolean statusG = true;

    @BindView(R.id.iv_order_gd)
    ImageView iv_order_gd;

    @BindView(R.id.iv_qw_intent)
    ImageView iv_qw_intent;


    private boolean hDStatus = true;


    OrderDetail orderDetail;
    String orderNumber;
}
