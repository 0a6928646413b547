package com.zentetec.mapleleaftrip.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.CarListBrandAdapter;
import com.zentetec.mapleleaftrip.adapter.CarListLabelNewAdapter;
import com.zentetec.mapleleaftrip.adapter.CarListRentAdapter;
import com.zentetec.mapleleaftrip.adapter.NewCarListAdapter;
import com.zentetec.mapleleaftrip.adapter.ProductListNew2Adapter;
import com.zentetec.mapleleaftrip.adapter.SideBarListAdapter;
import com.zentetec.mapleleaftrip.fymodel.CarListActivityModel;
import com.zentetec.mapleleaftrip.model.CarCpBean;
import com.zentetec.mapleleaftrip.model.CarListBean;
import com.zentetec.mapleleaftrip.model.FilterCriteriaBean;
import com.zentetec.mapleleaftrip.model.HotActivityListBean;
import com.zentetec.mapleleaftrip.model.IndexActivityABCDBean;
import com.zentetec.mapleleaftrip.model.InsertsListBean;
import com.zentetec.mapleleaftrip.model.MonthEntity;
import com.zentetec.mapleleaftrip.model.SideBarListBean;
import com.zentetec.mapleleaftrip.views.BotTitleDialog;
import com.zentetec.mapleleaftrip.views.DialogPriceCalendar;
import com.zentetec.mapleleaftrip.views.ElasticNestedScrollView;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.OrderDetailsBottomDialog;
import com.zentetec.mapleleaftrip.views.ProductDetailDialog4;
import com.zentetec.mapleleaftrip.views.ProductDetailDialogBsj;
import com.zentetec.mapleleaftrip.views.TelTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import rx.Subscription;

/**
 * @description 车辆列表
 */
@SensorsDataIgnoreTrackAppViewScreen
public class NewCarListActivity extends BaseActivity {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Result request codes must stay distinct from each other, including GET_CAR_RESULT and
     * GET_CITY_RESULT below. Otherwise a returning screen cannot be told apart from another.
     */
    private static final int BACK_CAR_RESULT = 101;
    private static final int PAY_SUCCESS = 10000;
    private Subscription subscription;
    double latitude, longitude;
    private static final int GET_CAR_RESULT = 100;
    private static final int GET_CITY_RESULT = 200;
    private IWXAPI api; //微信
    private String baseUrl;
    private CarListActivityModel carListModel;
    @BindView(R.id.rl_main)
    View rlMain;
    @BindView(R.id.ll_home_logo)
    LinearLayout ll_home_logo;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    @BindView(R.id.switch_back_address)
    Switch switchBackAddress;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.switch_get_address)
    Switch switchGetAddress;
    @BindView(R.id.tv_content_wb)
    TextView tv_content_wb;
    @BindView(R.id.iv_hb_1)
    ImageView ivHb1;
    @BindView(R.id.rl_hb_1)
    RelativeLayout rlHb1;
    @BindView(R.id.iv_qk_sx)
    ImageView iv_qk_sx;

    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_gd)
    TextView tv_gd;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.tv_yes_num)
    TextView tv_yes_num;
    @BindView(R.id.iv_gd)
    ImageView iv_gd;
    @BindView(R.id.iv_zn_px)
    ImageView iv_zn_px;
    @BindView(R.id.tv_zn_px)
    TextView tv_zn_px;
    @BindView(R.id.iv_bsj)
    ImageView ivBsj;
    @BindView(R.id.tv_wz)
    TextView tv_wz;
    @BindView(R.id.tv_pp)
    TextView tv_pp;
    @BindView(R.id.iv_pp)
    ImageView iv_pp;

    @BindView(R.id.tv_zw)
    TextView tv_zw;
    @BindView(R.id.tv_yd_money)
    TextView tvYdMoney;
    @BindView(R.id.tv_yd)
    TextView tv_yd;
    @BindView(R.id.tv_title_test_drive)
    TextView tvTitleTestDrive;
    @BindView(R.id.tv_selected_time)
    TelTextView tvSelectedTime;
    @BindView(R.id.iv_write)
    ImageView ivWrite;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.tv_no_order_top)
    TextView tvNoOrderTop;
    @BindView(R.id.tv_no_order_top_2)
    TextView tvNoOrderTop2;
    @BindView(R.id.tv_selected_time2)
    TelTextView tvSelectedTime2;
    @BindView(R.id.tv_no_order_bot)
    TextView tvNoOrderBot;
    @BindView(R.id.ll_no_order)
    RelativeLayout llNoOrder;
    @BindView(R.id.sw_different)
    Switch swDifferent;
    @BindView(R.id.iv_no_order)
    ImageView ivNoOrder;
    @BindView(R.id.ll_screen_main)
    LinearLayout llScreenMain;

    @BindView(R.id.rl_screen_main)
    RelativeLayout rlScreenMain;
    @BindView(R.id.iv_sl_gd_hd)
    ImageView iv_sl_gd_hd;
    @BindView(R.id.tv_zw_hd)
    TextView tv_zw_hd;
    @BindView(R.id.ll_sx_hd)
    LinearLayout ll_sx_hd;
    /**
     * Defaults to true, unlike the other flags here, which start false.
     */
    private boolean carStatus = true;
    boolean typeBsj = false;
    DialogPriceCalendar dialogPriceCalendar;
    @BindView(R.id.iv_back_address)
    ImageView ivBackAddress;
    @BindView(R.id.iv_get_address)
    ImageView ivGetAddress;
    @BindView(R.id.iv_back_address_ss)
    ImageView ivBackAddressSs;
    @BindView(R.id.tv_get_car_time)
    TextView tvGetCarTime;
    @BindView(R.id.tv_back_car_time)
    TextView tvBackCarTime;
    @BindView(R.id.ll_time_start)
    LinearLayout llTimeStart;
    @BindView(R.id.ll_time_end)
    LinearLayout llTimeEnd;
    @BindView(R.id.tv_get_car_address)
    TextView tvGetCarAddress;
    @BindView(R.id.tv_get_car_address_single)
    TextView tvGetCarAddressSingle;
    @BindView(R.id.tv_back_car_address)
    TextView tvBackCarAddress;
    @BindView(R.id.tv_back_car_address_single)
    TextView tvBackCarAddressSingle;
    @BindView(R.id.tv_get_car_city)
    TextView tvGetCarCity;
    @BindView(R.id.tv_get_car_city_1)
    TextView tvGetCarCity1;
    @BindView(R.id.tv_get_car_city_2)
    TextView tvGetCarCity2;
    @BindView(R.id.tv_get_car_city_3)
    TextView tvGetCarCity3;
    @BindView(R.id.tv_back_car_city_1)
    TextView tvBackCarCity1;
    @BindView(R.id.tv_back_car_city)
    TextView tvBackCarCity;
    @BindView(R.id.ll_select_layout)
    LinearLayout llSelectLayout;
    @BindView(R.id.view_select_layout)
    View viewSelectLayout;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.rl_banner)
    RelativeLayout rl_banner;
    @BindView(R.id.indicatorContainer_banner)
    LinearLayout indicatorContainer_banner;
    @BindView(R.id.view_bg_main)
    View viewBgMain;
    @BindView(R.id.rl_select_layout)
    RelativeLayout rlSelectLayout;
    @BindView(R.id.view_screen)
    View viewScreen;
    @BindView(R.id.recyclerview_rent)
    RecyclerView recyclerviewRent;
    @BindView(R.id.recyclerview_brand)
    RecyclerView recyclerviewBrand;
    @BindView(R.id.recyclerview_right)
    RecyclerView recyclerviewRight;

    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_day_single)
    TextView tvDaySingle;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_weekend1)
    TextView tvWeekend1;
    @BindView(R.id.tv_weekend2)
    TextView tvWeekend2;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_no_wifi)
    TextView tvNoWifi;
    @BindView(R.id.ll_no_wifi)
    RelativeLayout llNoWifi;
    @BindView(R.id.ll_no_data)
    FrameLayout llNoData;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.ll_zn_px)
    LinearLayout ll_zn_px;
    @BindView(R.id.ll_gd)
    LinearLayout ll_gd;
    @BindView(R.id.ll_pp)
    LinearLayout ll_pp;
    @BindView(R.id.ll_day)
    LinearLayout ll_day;
    @BindView(R.id.nestedScrollView)
    ElasticNestedScrollView nestedScrollView;
    @BindView(R.id.recyclerview_left)
    RecyclerView recyclerview_left;
    @BindView(R.id.recyclerView_car_type_list)
    RecyclerView recyclerView_pul_type;
    @BindView(R.id.tv_back_city)
    TextView tvBackCity;
    @BindView(R.id.ll_reset)
    LinearLayout llReset;
    @BindView(R.id.btn_back2)
    RelativeLayout btnBack2;
    @BindView(R.id.ll_ok_yes)
    LinearLayout ll_ok_yes;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.btn_select)
    TextView btnSelect;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.iv_sl_gd)
    ImageView iv_sl_gd;
    Loadingdialog loadingdialog;
    private String beginTime;
    private double start_longitude;
    private double start_latitude;
    private double end_longitude;
    private double end_latitude;
    private double g_start_longitude;
    private double g_start_latitude;
    private double g_end_longitude;
    private double g_end_latitude;
    private int ckservicing;
    private int rkservicing;
    private int g_ckservicing;
    private int g_rkservicing;
    private boolean cl;
    private boolean hd;

    String endPickerTime, startPickerTime;
    private long endtimestamp, timestamp;
    String tempStartTime, tempEndTime;
    private int brandNum;
    private int brandNum2;
    String hbH5Url;
    String openUrl;
    /**
     * This list is not initialised, so it is null until first assigned. Callers must check it
     * before iterating.
     */
    private List<CarListBean.DataBean.ProductListBean> cars;
    /**
     * The filter strings below start as "" rather than null, so they can be compared or
     * concatenated before the user picks anything.
     */
    private String brand2 = "";
    ProductDetailDialogBsj dialog;
    private String rentSortType = "";

    private SideBarListAdapter sideBarListAdapter;
    int isListType;
    boolean isRefresh;
    int po;
    int position;
    CarListRentAdapter adapterRent;
    CarListBrandAdapter adapterBrand;
    FilterCriteriaBean filterCriteriaBean;
    private int beginHour, beginMin, endHour, endMin, tbeginHour, tbeginMin, tendHour, tendMin;
    private int g_beginHour, g_beginMin, g_endHour, g_endMin, g_tbeginHour, g_tbeginMin, g_tendHour, g_tendMin;
    /**
     * These bounds are zero-padded HH:mm strings, the same form hmf writes. They parse with hmf
     * and also sort correctly as plain strings. Dropping the leading zero, as in 9:30, would break
     * string ordering.
     */
    private String minStart = "09:30";
    private String maxStart = "19:15";
    private String minEnd = "07:15";
    private String maxEnd = "22:00";
    private int startGroup = 1;
    private int endGroup = 2;
    private int startChild = 19;
    private int endChild = 22;
    private boolean isStop = false;
    private int returnServiceTime = 0;
    private int fetchServiceTime = 0;
    private int g_fetchServiceTime = 0;
    BotTitleDialog botTitleDialog;
    int packageId_zq;
    String get_time_zq, back_time_zq;
    String plNumber, money, productId;

    int two, one, three;

    boolean getType = false;
    boolean backType = false;
    private boolean swSattus = false;
    private boolean g_swSattus = false;

    private String beforeRlSelectCity = "";
    private String beforeRlSelectBackCity = "";
    private String pcarryplaceId = "";
    private String rcarryplaceId = "";
    private String g_pcarryplaceId = "";
    private String g_rcarryplaceId = "";

    private String g_fStartTime, g_fEndTime, fStartTime, fEndTime;
    /**
     * Holds the ButterKnife binding created for this activity. After unbind() the bound view
     * fields are cleared.
     */
    private Unbinder unbinder;
    private NewCarListAdapter listAdapter, listAdapter2;

    /**
     * Both values start at zero until times are chosen.
     */
    long returnDate = 0;
    int day = 0;
    private ProductListNew2Adapter productListNewAdapter;
    /**
     * These lists start empty rather than null, so code that reads them before filter data has
     * loaded sees no entries instead of failing.
     */
    List<FilterCriteriaBean.BrandDataBean> listBrand = new ArrayList<>();
    List<FilterCriteriaBean.RentSortBean> listRent = new ArrayList<>();
    List<FilterCriteriaBean.TabDataBean> dataBeanList = new ArrayList<>();

    List<FilterCriteriaBean.BrandDataBean> listBrand2 = new ArrayList<>();
    List<FilterCriteriaBean.RentSortBean> listRent2 = new ArrayList<>();
    List<FilterCriteriaBean.TabDataBean> dataBeanList2 = new ArrayList<>();

    int screenType = 0;

    String carId;
    String productId_zq;
    OrderDetailsBottomDialog detailsBottomDialogHT;
    ProductDetailDialog4 productDetailDialog4;

    /**
     * A Handler created without a Looper attaches to the Looper of the thread that builds the
     * activity. Work posted here therefore runs on that thread and may touch views.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
        }
    };
    Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
        }
    };

    boolean screenUpdate = true;
    // hides the main background shortly after being started
    CountDownTimer timer = new CountDownTimer(100L, 100L) {
        @Override
        public void onFinish() {
            // onTick does nothing, so this is the only effect of the timer. It runs on the thread
            // that created the timer, which is the thread that built the activity. viewBgMain is a
            // bound view, so start() must only be called after binding, or this line hits a null
            // field.
            viewBgMain.setVisibility(View.GONE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    };
    private int numSx = 0;

    CarCpBean carCpBean = new CarCpBean();

    private IndexActivityABCDBean indexActivityABCDBeans;
    private InsertsListBean insertsListBeans;

    private int numCb = 0;

    /**
     * SimpleDateFormat is not thread-safe, so these shared instances should only be used from one
     * thread. They format with the default locale and time zone.
     */
    final SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    final SimpleDateFormat hmf = new SimpleDateFormat("HH:mm");
    /**
     * M gives the month without padding, while dd always pads the day to two digits.
     */
    final SimpleDateFormat mdf = new SimpleDateFormat("M月dd日");
    final SimpleDateFormat m_d_f = new SimpleDateFormat("MM-dd");
    /**
     * Paging starts at 1, not 0.
     */
    private int page = 1;
    private boolean typePl = true;
    List<HotActivityListBean.DataBean> dataList = new ArrayList<>();

    boolean isHbType = false;
    boolean isHbType2 = false;
    boolean isSwitchGetAddress = false;
    boolean isSwitchBackAddress = false;

    private String getCircleId = "";
    private String backCircleId = "";
    private String getCircleCity = "";
    private String backCircleCity = "";

    private String getCircleStrategyId = "";
    private String backCircleStrategyId = "";
    boolean g_isSwitchGetAddress = false;
    boolean g_isSwitchBackAddress = false;
    private String g_getCircleStrategyId = "";
    private String g_backCircleStrategyId = "";
    private String g_getCircleId = "";
    private String g_backCircleId = "";
    private String g_getCircleCity = "";
    private String g_backCircleCity = "";
    String g_getCircleCity_ls = "";
    String g_backCircleCity_ls = "";
    private String ModelId2;
    boolean stockoutType;
    private boolean first = true;
    private boolean showTS = false;
    private int mType = 0;

    private List<SideBarListBean.DataBean> sideBarList = new ArrayList<>();

    int isCollection = 0;
    private List<MonthEntity> monthList = new ArrayList<>();
    private List<String> labelList = new ArrayList<>();
    private List<String> labelList2 = new ArrayList<>();
    private CarListLabelNewAdapter homeLabelAdapter;
    private int typeLogin = 0;

    private List<String> imageUrl = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<String> APPUrl = new ArrayList<>();

    // registers the app with WeChat when the broadcast arrives
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Passes the callback to the Sensors Data SDK first, so the broadcast is tracked even
            // if the WeChat call below throws.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // This line needs api to be assigned before any broadcast reaches the receiver, or it
            // throws a NullPointerException. The registration uses APP_ID as it stands, so any
            // change to that constant reaches WeChat here.
            api.registerApp(APP_ID);
        }
    };
}
