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
import android.Manifest;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import butterknife.OnClick;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import rx.functions.Action1;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import butterknife.ButterKnife;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import org.greenrobot.eventbus.EventBus;
import com.zentetec.mapleleaftrip.model.SearchStoreList;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import okhttp3.ResponseBody;
import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import android.widget.CompoundButton;
import androidx.core.widget.NestedScrollView;
import java.util.Calendar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.zentetec.mapleleaftrip.utils.DateUtil;
import com.zentetec.mapleleaftrip.views.RecycleViewDivider;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.model.NewProductDetailBean;
import com.zentetec.mapleleaftrip.utils.ViewFastClick;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import android.content.DialogInterface;
import com.zentetec.mapleleaftrip.mvp.plans.views.PlansCheckOrderActivity;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.event.EventDateSelect;
import com.zentetec.mapleleaftrip.fyobserve.BaseObserve;
import com.zentetec.mapleleaftrip.model.DateEntity;
import com.zentetec.mapleleaftrip.model.FriendlyTipsBean;
import com.zentetec.mapleleaftrip.model.PriceCalendarNewModel;
import com.zentetec.mapleleaftrip.model.SatisfyHoliday;
import com.daltavel.datepickerlibrary.CalendarUtil;
import com.daltavel.datepickerlibrary.DatePopupWindow;
import com.zentetec.mapleleaftrip.event.EventMarker;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.zentetec.mapleleaftrip.model.ByCityGetIsDistantOpenBean;
import com.zentetec.mapleleaftrip.model.IsAnyShopDistribution;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;
import com.zentetec.mapleleaftrip.event.EventGoHomeClose;
import com.zentetec.mapleleaftrip.event.EventWebLoginRefresh;
import com.zentetec.mapleleaftrip.model.ActivityDetailesBean;
import com.zentetec.mapleleaftrip.event.EventHomeGo;
import com.zentetec.mapleleaftrip.model.GetOptimalCircleBean;
import android.content.IntentFilter;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.zentetec.mapleleaftrip.views.CornerTransform;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * @description 车辆列表
 */
@SensorsDataIgnoreTrackAppViewScreen
/**
 * 车辆列表
 * Car list screen with a pickup/return summary. Automatic screen-view tracking is turned off for
 * it, and switch clicks are reported by hand on every exit path of the listener.
 * Car list page: it requests products for the chosen cities, times and shop circles, builds the
 * brand, rent and tab filters, and opens product detail dialogs.
 * Screen-view tracking by the Sensors Data SDK is switched off for this activity.
 * Keeps this screen out of the analytics SDK's automatic view-screen tracking. Page views are
 * reported through the explicit calls below.
 * 汽车列表
 * Screen for choosing the pickup and return stores and the rental period. The annotation leaves it
 * out of the analytics SDK's automatic screen-view tracking.
 * Activity for choosing pickup and return cities, addresses and service time windows. It keeps the
 * switch state and time bounds that feed the timer picker.
 * 车辆列表新界面
 * Car list screen with a category sidebar, a promotion banner and a web entry. The annotation
 * keeps the Sensors SDK from tracking this screen's page views automatically.
 * Sensors Data's automatic screen-view event is switched off for this screen.
 */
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
    //排序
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
    /**
     * 是否与取车城市相同
     */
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
     * 下一页还有没有车，用来判断是否上拉加载，没有了就不加载
     */
    /**
     * Defaults to true, unlike the other flags here, which start false.
     */
    private boolean carStatus = true;
    /**
     * Every branch that changes ivBsj visibility sets typeBsj to match, so the two stay in step.
     */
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
    /**
     * 根据开关显示相关的还车城市
     */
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
    /* 还车城市 */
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
    //车辆列表参数赋值结束
    Loadingdialog loadingdialog;
    private String beginTime;
    private double start_longitude;
    private double start_latitude;
    private double end_longitude;
    private double end_latitude;
    /**
     * Pick-up and return coordinates. They are set from the first store found and zeroed when
     * delivery mode has no address yet.
     */
    private double g_start_longitude;
    private double g_start_latitude;
    private double g_end_longitude;
    /**
     * These are set from the first store found for the return field and reset to 0 along with the
     * placeholder.
     */
    private double g_end_latitude;
    private int ckservicing;
    private int rkservicing;
    /**
     * These values are only passed on to the order screen in getOptimalCircleDate.
     */
    private int g_ckservicing;
    private int g_rkservicing;
    private boolean cl;
    private boolean hd = true;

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
    /**
     * Set to 1 when ProductDetailDialog4 requested login and to 0 when the Bsj dialog did.
     * showProductDetailDialog reads it to decide whether to skip the dialog.
     */
    int isListType;
    /**
     * When true, the next showProductDetailDialogBsj call refreshes the visible dialog instead of
     * building a new one. That call clears the flag.
     */
    boolean isRefresh;
    //数据传递参数
    int po;
    int position;
    CarListRentAdapter adapterRent;
    CarListBrandAdapter adapterBrand;
    FilterCriteriaBean filterCriteriaBean;
    /**
     * beginHour/beginMin and endHour/endMin feed minStart and maxStart; the t-prefixed fields feed
     * minEnd and maxEnd.
     */
    /**
     * Pickup-side hours and minutes. When the different-return switch is turned off they are
     * copied into the t-prefixed return fields.
     */
    /**
     * Business hours of the pick-up place, parsed from "HH:mm" extras.
     */
    /**
     * Business hours of the return place, parsed from "HH:mm" extras.
     */
    /**
     * Pickup store business hours. The t-prefixed fields below hold the return store's hours.
     */
    private int beginHour, beginMin, endHour, endMin, tbeginHour, tbeginMin, tendHour, tendMin;
    /**
     * Hours and minutes default to 0 and are forwarded as ints unchanged.
     */
    /**
     * Passed unchanged to the order screen as beginHour through tendMin. All are 0 until assigned.
     */
    /**
     * 镜像
     */
	//开始小时
	//开始分钟
	//结束小时
	//结束分钟
    private int g_beginHour, g_beginMin, g_endHour, g_endMin, g_tbeginHour, g_tbeginMin, g_tendHour, g_tendMin;
    /**
     * Default bounds in HH:mm form; setTime overwrites them from the fields below.
     */
    /**
     * Default "HH:mm" bounds handed to the date picker.
     */
    /**
     * These bounds are zero-padded HH:mm strings, the same form hmf writes. They parse with hmf
     * and also sort correctly as plain strings. Dropping the leading zero, as in 9:30, would break
     * string ordering.
     */
    private String minStart = "09:30";
    private String maxStart = "19:15";
    private String minEnd = "07:15";
    private String maxEnd = "22:00";
    /**
     * Group is a month offset from the current month and child a day of month, as computed in
     * updateDate.
     */
    private int startGroup = 1;
    private int endGroup = 2;
    private int startChild = 19;
    private int endChild = 22;
    private boolean isStop = false;
    /**
     * Return lead time, taken from the same "serviceTime" extra as the pick-up lead time.
     */
    /**
     * Service times in hours, the sum of the event's ckServicing and rkServicing.
     */
    /**
     * Service lead times are in hours, as the millisecond conversion in saveOrTake2 shows.
     */
    private int returnServiceTime = 0;
    /**
     * Delivery lead time in hours, added to the current time when booking.
     */
    /**
     * Pick-up lead time in hours, converted to milliseconds when the earliest start is computed.
     */
    private int fetchServiceTime = 0;
    /**
     * 镜像
     */
    private int g_fetchServiceTime = 0;
    BotTitleDialog botTitleDialog;
    int packageId_zq;
    String get_time_zq, back_time_zq;
    String plNumber, money, productId;

    int two, one, three;

    boolean getType = false;
    boolean backType = false;
    /**
     * When true, the pick-up and return places are chosen separately. When false, a change to one
     * side is copied to the other.
     */
    /**
     * Cleared when the city query reports that returning elsewhere is not allowed for flag 1.
     */
    /**
     * This gates showing ll2 in the refresh paths. While it is false, ll2 visibility is never
     * touched there.
     */
    private boolean swSattus = false;
    /**
     * 镜像swSattus
     */
    private boolean g_swSattus = false;

    /**
     * City texts restored by rl_close when an address is left empty.
     */
    private String beforeRlSelectCity = "";
    private String beforeRlSelectBackCity = "";
    private String pcarryplaceId = "";
    /**
     * This is the return shop id. It stays empty until a store result fills the return field, and
     * it is cleared on reset only while the return switch flag is on.
     */
    private String rcarryplaceId = "";
    /**
     * 镜像的pcarryplaceId
     */
    private String g_pcarryplaceId = "";
    private String g_rcarryplaceId = "";

    /**
     * Forwarded to the city picker as getDate and backDate.
     */
    /**
     * The checks test fStartTime and fEndTime, and the dialogs receive them. The order screen
     * receives g_fStartTime and g_fEndTime as get_time and back_time.
     */
    /**
     * 镜像
     */
    /**
     * These times are read by both the tracking helpers and the price calendar request, where they
     * are sent as "yyyy-MM-dd HH:mm" strings.
     */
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
    /**
     * Stays at 0 unless set elsewhere, and is passed as-is to the time picker.
     */
    int day = 0;
    private ProductListNew2Adapter productListNewAdapter;
    /**
     * These are the working selections. yes() copies them into the lists ending in 2, which hold
     * the last confirmed state.
     */
    /**
     * These lists start empty rather than null, so code that reads them before filter data has
     * loaded sees no entries instead of failing.
     */
    List<FilterCriteriaBean.BrandDataBean> listBrand = new ArrayList<>();
    List<FilterCriteriaBean.RentSortBean> listRent = new ArrayList<>();
    /**
     * Cleared on reload, before the list is fetched again.
     */
    List<FilterCriteriaBean.TabDataBean> dataBeanList = new ArrayList<>();

    /**
     * This is the saved brand selection. screenVisible rebuilds the working lists from deep copies
     * of these, so changes in the working lists never alter the saved state.
     */
    /**
     * These lists hold deep copies of listBrand, listRent and dataBeanList, filled together with
     * them.
     */
    //车辆列表参数赋值开始
    ///////////////////筛选
    List<FilterCriteriaBean.BrandDataBean> listBrand2 = new ArrayList<>();
    List<FilterCriteriaBean.RentSortBean> listRent2 = new ArrayList<>();
    List<FilterCriteriaBean.TabDataBean> dataBeanList2 = new ArrayList<>();

    int screenType = 0;

    String carId;
    String productId_zq;
    OrderDetailsBottomDialog detailsBottomDialogHT;
    /**
     * 调车辆详情弹窗
     */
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

    /**
     * True means the next successful list response rebuilds the filter lists.
     */
    /**
     * When this is true, the filter list is rebuilt on the next load; when false, the current
     * filter state is kept.
     */
    boolean screenUpdate = true;
    // 详情弹窗关闭后隐藏背景遮罩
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
    /**
     * The open filter tab, from 1 to 3.
     */
    private int numSx = 0;

    CarCpBean carCpBean = new CarCpBean();

    private IndexActivityABCDBean indexActivityABCDBeans;
    private InsertsListBean insertsListBeans;

    /**
     * Index into sideBarList; xlData compares it with the last index to choose the hint text.
     */
    private int numCb = 0;

    /**
     * SimpleDateFormat is not thread-safe, and these shared instances should be used from one
     * thread only.
     */
    /**
     * This is the yyyy-MM-dd HH:mm form used for fStartTime and fEndTime, which are sent as
     * YPickupCarTime and YReturnCarTime.
     */
    /**
     * SimpleDateFormat is not thread-safe, so these shared instances should only be used from one
     * thread. They format with the default locale and time zone.
     */
    final SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * hmf and mdf build the summary text: mdf gives the month without a leading zero and the day
     * with two digits, and hmf gives a 24-hour time.
     */
    final SimpleDateFormat hmf = new SimpleDateFormat("HH:mm");
    /**
     * The month is not zero-padded but the day is, for example 3月05日.
     */
    /**
     * M gives the month without padding, while dd always pads the day to two digits.
     */
    final SimpleDateFormat mdf = new SimpleDateFormat("M月dd日");
    final SimpleDateFormat m_d_f = new SimpleDateFormat("MM-dd");
    /**
     * Pages start at 1, and page is reset to 1 whenever yes() applies new criteria.
     */
    /**
     * Paging starts at 1, not 0.
     */
    private int page = 1;
    private boolean typePl = true;
    List<HotActivityListBean.DataBean> dataList = new ArrayList<>();

    /**
     * isHbType2 holds the pending value; yes() copies it into isHbType.
     */
    boolean isHbType = false;
    /**
     * Changed only by iv_hb_1, along with its icon.
     */
    boolean isHbType2 = false;
    /**
     * When isSwitchGetAddress is false, booking checks the delivery lead time. isSwitchBackAddress
     * flips on each iv_back_address tap.
     */
    /**
     * Decides which image and switch state the return address gets after the shop and distribution
     * query.
     */
    /**
     * A true flag goes with the image_qs_true image and a false flag with image_qs_false.
     * getGetIsSwitch and getIsSwitch set the flags, and getIsSwitchop only reads them.
     */
    boolean isSwitchGetAddress = false;
    /**
     * getReturnCityIsSwitch always sets this together with switchBackAddress.setChecked, so the
     * two stay equal.
     */
    boolean isSwitchBackAddress = false;

    /**
     * "get" fields belong to the pickup store, "back" fields to the return store.
     */
    private String getCircleId = "";
    /**
     * An empty string means no return circle is chosen. All three are cleared together.
     */
    /**
     * An empty string means no circle has been chosen, and the code then falls back to the
     * TextView text.
     */
    private String backCircleId = "";
    /**
     * While this is empty or null, tvCity text is used as the pickup city.
     */
    private String getCircleCity = "";
    /**
     * While this is empty or null, getIsSwitchop uses tvBackCity text for the return city.
     */
    /**
     * When non-empty this takes precedence over the tvBackCity text as the city sent to the
     * server.
     */
    private String backCircleCity = "";

    //取车围栏生效策略ID
    private String getCircleStrategyId = "";
    //还车围栏生效策略ID
    private String backCircleStrategyId = "";
    /**
     * 镜像
     */
    boolean g_isSwitchGetAddress = false;
    boolean g_isSwitchBackAddress = false;
    /**
     * Strategy ids and cities start as "" so the extras carry an empty string rather than null
     * until assigned.
     */
    /**
     * An empty string means no circle or strategy has been set. These values go into the order
     * intent as they are.
     */
    /**
     * 镜像
     */
    private String g_getCircleStrategyId = "";
    /**
     * The g_ fields hold the selection last accepted in isSatisfyHoliday. The working fields can
     * change freely without affecting them.
     */
    private String g_backCircleStrategyId = "";
    private String g_getCircleId = "";
    private String g_backCircleId = "";
    private String g_getCircleCity = "";
    private String g_backCircleCity = "";
    /**
     * These hold the city names from the last optimal-circle reply. They are set to "" when that
     * side is at a shop or the server returns no name.
     */
    String g_getCircleCity_ls = "";
    String g_backCircleCity_ls = "";
    private String ModelId2;
    boolean stockoutType;
    private boolean first = true;
    private boolean showTS = false;
    private int mType = 0;

    //侧边栏
    private List<SideBarListBean.DataBean> sideBarList = new ArrayList<>();

    /**
     * Holds the value last passed to ProductDetailDialog4.toMakeOrder. A value of 1 together with
     * isListType 1 makes the next showProductDetailDialog go straight to the order.
     */
    int isCollection = 0;
    private List<MonthEntity> monthList = new ArrayList<>();
    private List<String> labelList = new ArrayList<>();
    private List<String> labelList2 = new ArrayList<>();
    private CarListLabelNewAdapter homeLabelAdapter;
    private int typeLogin = 0;

    private List<String> imageUrl = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<String> APPUrl = new ArrayList<>();

    /**
     * Reads the api field, so it works only after regToWx has assigned it; regToWx registers this
     * receiver after that assignment.
     */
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

    /**
     * Opens the city picker whether or not location permission is granted. The result is only
     * logged. Type 300 means pickup and 301 means return. Both use request code 200.
     */
    @OnClick({R.id.tv_city, R.id.tv_back_city})
    public void selectCity(final View v) {
        //RxPermission 申请权限
        RxPermissions.getInstance(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION
                        , Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            Log.i("permissions", "获取成功");
                            Intent intent = new Intent(NewCarListActivity.this, CitySelectNewActivity.class);
                            intent.putExtra("swSattus", swSattus);
                            intent.putExtra("city", getIntent().getStringExtra("location_city"));
                            intent.putExtra("getCity", tvCity.getText().toString());
                            intent.putExtra("class", "CarListActivity");
                            intent.putExtra("getDate", g_fStartTime);
                            intent.putExtra("backDate", g_fEndTime);


                            switch (v.getId()) {
                                case R.id.tv_city:
                                    intent.putExtra("type", 300);
                                    break;
                                case R.id.tv_back_city:
                                    intent.putExtra("type", 301);
                                    break;
                            }
                            startActivityForResult(intent, GET_CITY_RESULT);
                        } else {
                            Log.i("permissions", "获取失败");
                            Intent intent = new Intent(NewCarListActivity.this, CitySelectNewActivity.class);
                            intent.putExtra("swSattus", swSattus);
                            intent.putExtra("city", getIntent().getStringExtra("location_city"));
                            intent.putExtra("getCity", tvCity.getText().toString());
                            intent.putExtra("class", "CarListActivity");
                            intent.putExtra("getDate", g_fStartTime);
                            intent.putExtra("backDate", g_fEndTime);


                            switch (v.getId()) {
                                case R.id.tv_city:
                                    intent.putExtra("type", 300);
                                    break;
                                case R.id.tv_back_city:
                                    intent.putExtra("type", 301);
                                    break;
                            }
                            startActivityForResult(intent, GET_CITY_RESULT);
                        }
                        //埋点
                        BurialPointUtils.fyCarPageClick("0002");
                    }
                });
    }

    @OnClick({2131361938, 2131361939, 2131364985, 2131361958, 2131363546, 2131363425, 2131362388, 2131362474,
            2131364193, 2131363922, 2131364436, 2131364848, 2131362972, 2131363013, 2131364558, 2131363071, 2131363069,
            2131362411, 2131362801, 2131362484, 2131363150, 2131362986, 2131362835, 2131362600})
    public void onClick(final View view) {
        switch (view.getId()) {
            //地址切换
            case R.id.iv_get_address:
                getSwtich();
                break;

            case R.id.iv_back_address:
                isSwitchBackAddress = !isSwitchBackAddress;

                // Both branches clear the return circle fields, so a toggle never keeps a stale
                // circle. Only the off branch first copies the circle city back into the return
                // city text.
                if (isSwitchBackAddress) {
                    backCircleCity = "";
                    backCircleId = "";
                    backCircleStrategyId = "";
                    tvBackCarCity1.setVisibility(View.GONE);
                    tvBackCarCity.setVisibility(View.VISIBLE);
                    ivBackAddress.setImageResource(R.drawable.image_qs_true);
                } else {
                    if (backCircleCity != null && !backCircleCity.equals("")) {
                        tvBackCity.setText(backCircleCity);
                    }
                    backCircleCity = "";
                    backCircleId = "";
                    backCircleStrategyId = "";
                    tvBackCarCity1.setVisibility(View.GONE);
                    tvBackCarCity.setVisibility(View.VISIBLE);
                    ivBackAddress.setImageResource(R.drawable.image_qs_false);
                }
                // The address is cleared before the default lookup, so the field stays empty if no
                // default is set.
                tvBackAddress.setText("");
                //获取默认还车地址
                getDefaultReturnAddress(isSwitchBackAddress, tvBackAddress, tvBackAddress);

                yDMoneyStatus();
                break;

            case R.id.btn_select:
                //判断是否可以按时为您送达
                if (!isSwitchGetAddress) {
                    long xxx = System.currentTimeMillis();
                    // fetchServiceTime is in hours and becomes milliseconds here. For example, 2
                    // gives 7,200,000 ms. The product is computed in int before it is added to the
                    // long, so it stays exact only up to 596 hours (596 × 3,600,000 =
                    // 2,145,600,000).
                    xxx += fetchServiceTime * 60 * 60 * 1000;
                    Date date = new Date(xxx);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String time = sdf.format(date);
                    // Only a result of 1 stops the booking. Any other result goes on to the city
                    // and address checks.
                    int xx = DateFormatUtils.timeCompare(time, fStartTime);
                    if (xx == 1) {
                        ToastUtil.showToast("当前预约时间无法按时为您送达，建议您更换预约时间");
                        return;
                    }
                }


                // Each check returns early, so only the first problem is reported. An empty text
                // or the placeholder counts as unset.
                if ("".equals(tvCity.getText().toString()) || "定位失败".equals(tvCity.getText().toString())) {
                    ToastUtil.showToast("请选择取车城市");
                    return;
                }

                if ("".equals(tvBackCity.getText().toString()) || "定位失败".equals(tvBackCity.getText().toString())) {
                    ToastUtil.showToast("请选择还车城市");
                    return;
                }

                // A missing address opens its picker rather than showing a toast. The time
                // handlers below toast instead.
                if ("".equals(tvGetAddress.getText().toString()) || "请选择地址".equals(tvGetAddress.getText().toString())) {
                    getCar();
                    return;
                }

                if ("".equals(tvBackAddress.getText().toString()) || "请选择地址".equals(tvBackAddress.getText().toString())) {
                    backCar();
                    return;
                }
                // Different pickup and return cities go through getMaker. A chosen return circle's
                // city takes precedence over the return city text. The same city on both ends goes
                // straight to isSatisfyHoliday.
                if (!tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                    Map<String, Object> params = new HashMap<>();
                    if (backCircleCity != null && !backCircleCity.equals("")) {
                        params.put("cityName", backCircleCity);
                    } else {
                        params.put("cityName", tvBackCity.getText().toString());
                    }
                    getMaker(params, 0, "");
                } else {
                    isSatisfyHoliday();
                }
                break;

            case R.id.btn_back2:
                finishReturn();
                break;

            case R.id.btn_back:
                finishReturn();
                break;

            case R.id.tv_get_address:
                getCar();
                break;

            case R.id.tv_back_address:
                backCar();
                break;

            case R.id.view_screen:
                screenGone();
                break;

            // The panel closes even if yes(2) throws.
            case R.id.ll_ok_yes:
            case R.id.tv_yes:
                try {
                    yes(2);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                screenGone();
                break;

            case R.id.tv_no:
                // Resets only the tab that is currently open. iv_qk_sx passes 0 instead.
                resetScreen(numSx);
                break;

            // Tabs map numSx 1 to ll_zn_px, 2 to ll_pp and 3 to ll_gd. Tapping the tab that is
            // already open closes the panel.
            case R.id.ll_pp:
                if (numSx == 2) {
                    screenGone();
                } else {
                    try {
                        screenVisible(2);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.ll_gd:
                if (numSx == 3) {
                    screenGone();
                } else {
                    try {
                        screenVisible(3);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.ll_zn_px:
                if (numSx == 1) {
                    screenGone();
                } else {
                    try {
                        screenVisible(1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;

            // ll_day and ll_time_start both open the start time picker. They run the same four
            // checks as ll_time_end, but only show toasts.
            case R.id.ll_day:
            case R.id.ll_time_start:
                if ("".equals(tvCity.getText().toString()) || "定位失败".equals(tvCity.getText().toString())) {
                    ToastUtil.showToast("请选择取车城市");
                    return;
                }
                if ("".equals(tvBackCity.getText().toString()) || "定位失败".equals(tvBackCity.getText().toString())) {
                    ToastUtil.showToast("请选择还车城市");
                    return;
                }

                if ("".equals(tvGetAddress.getText().toString()) || "请选择地址".equals(tvGetAddress.getText().toString())) {
                    ToastUtil.showToast("请选择取车地址");
                    return;
                }

                if ("".equals(tvBackAddress.getText().toString()) || "请选择地址".equals(tvBackAddress.getText().toString())) {
                    ToastUtil.showToast("请选择还车地址");
                    return;
                }
                setTime(llTimeStart);
                break;

            case R.id.rl_select:
                // A nonzero "id" extra locks the city and address panel closed.
                if (getIntent().getIntExtra("id", 0) != 0) {
                    return;
                }
                // The filter panel is closed first, so the two overlays never show together.
                if (llScreenMain.getVisibility() == View.VISIBLE) {
                    screenGone();
                }

                rlSelectLayout.setVisibility(View.VISIBLE);
                viewSelectLayout.setVisibility(View.VISIBLE);

                // Slides down from one full height above its own position to its resting place.
                TranslateAnimation translateAnimation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                        0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF,
                        0);
                translateAnimation.setDuration(300);
                llSelectLayout.startAnimation(translateAnimation);
                llSelectLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_close:
                // If either address is still empty, the values captured before the panel opened
                // are restored.
                if ("".equals(tvGetAddress.getText().toString()) || "".equals(tvBackAddress.getText().toString())) {

                    tvCity.setText(beforeRlSelectCity);
                    tvBackCity.setText(beforeRlSelectBackCity);
                    tvGetAddress.setText(tvGetCarAddressSingle.getText().toString());
                    tvBackAddress.setText(tvBackCarAddressSingle.getText().toString());
                }

                // Blocks repeated taps for the 200 ms close animation. onAnimationEnd re-enables
                // the button.
                rlClose.setClickable(false);

                // Moves up by 0.6 of its own height. The views are hidden only when it ends, so
                // the slide stays visible.
                TranslateAnimation animation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                        0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                        -0.6f);
                animation.setDuration(200);
                llSelectLayout.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        rlClose.setClickable(true);
                        // Hides the panel, the dim view and the container together, which undoes
                        // the opening step.
                        llSelectLayout.setVisibility(View.GONE);

                        viewSelectLayout.setVisibility(View.GONE);
                        rlSelectLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                break;

            case R.id.ll_time_end:
                if ("".equals(tvCity.getText().toString()) || "定位失败".equals(tvCity.getText().toString())) {
                    ToastUtil.showToast("请选择取车城市");
                    return;
                }
                if ("".equals(tvBackCity.getText().toString()) || "定位失败".equals(tvBackCity.getText().toString())) {
                    ToastUtil.showToast("请选择还车城市");
                    return;
                }

                if ("".equals(tvGetAddress.getText().toString()) || "请选择地址".equals(tvGetAddress.getText().toString())) {
                    ToastUtil.showToast("请选择取车地址");
                    return;
                }

                if ("".equals(tvBackAddress.getText().toString()) || "请选择地址".equals(tvBackAddress.getText().toString())) {
                    ToastUtil.showToast("请选择还车地址");
                    return;
                }
                setTime(llTimeEnd);
                break;
            case R.id.iv_qk_sx:
                resetScreen(0);
                break;
            case R.id.tv_reload:

                getBsjData();

                // The list is emptied and the adapter refreshed before reloading, so old cars are
                // not shown while the new list loads.
                dataBeanList.clear();
                homeLabelAdapter.notifyDataSetChanged();
                getCarList();
                break;
            case R.id.iv_hb_1:
                // Flips isHbType2 and shows the matching icon.
                if (isHbType2) {
                    isHbType2 = false;
                    ivHb1.setImageResource(R.drawable.ic_car_list_hb_4);
                } else {
                    isHbType2 = true;
                    ivHb1.setImageResource(R.drawable.ic_car_list_hb_3);
                }
                break;
            case R.id.iv_bsj:
                SharedPreferences sp = this.getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                // Uses only the first data_a entry. A non-empty user_id in login_pref selects the
                // A fields, otherwise the B fields. A null or empty list does nothing.
                if (indexActivityABCDBeans != null && indexActivityABCDBeans.getData_a() != null && indexActivityABCDBeans.getData_a().size() > 0) {
                    if (!"".equals(sp.getString("user_id", ""))) {
                        activityType(indexActivityABCDBeans.getData_a().get(0).getAloginpagejumppage(), indexActivityABCDBeans.getData_a().get(0).getAloginpagejumpsrc(), indexActivityABCDBeans.getData_a().get(0).getAloginpagejumpoptions(), indexActivityABCDBeans.getData_a().get(0).getAlogincardname(), "1");
                    } else {
                        activityType(indexActivityABCDBeans.getData_a().get(0).getBloginpagejumppage(), indexActivityABCDBeans.getData_a().get(0).getBloginpagejumpsrc(), indexActivityABCDBeans.getData_a().get(0).getBloginpagejumpoptions(), indexActivityABCDBeans.getData_a().get(0).getBlogincardname(), "1");
                    }
                }
                break;
            default:
                break;
        }
    }

    private void setAndroidNativeLightStatusBar(boolean dark) {
        View decor = getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        // On API 21 and above, these flags replace the ones set above whatever dark is, so dark
        // only changes the result on lower versions.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carlist_new_2);
        WindowUtils.DarkTitle(this);
        // This must run after setContentView and before any use of the bound views below, which
        // are null until bound.
        unbinder  = ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/AlibabaPuHuiTi-3-105-Heavy.ttf");
        Typeface font2 = Typeface.createFromAsset(getAssets(), "fonts/AlibabaPuHuiTi-3-65-Medium.ttf");
        tvGetCarAddressSingle.setTypeface(font);
        tvBackCarAddressSingle.setTypeface(font);
        tvNo.setTypeface(font);
        tvYes.setTypeface(font);
        tv_yes_num.setTypeface(font);
        tvCity.setTypeface(font);
        tvBackCity.setTypeface(font);
        tvGetAddress.setTypeface(font);
        tvBackAddress.setTypeface(font);

        //租车日期
        tvSelectedTime.setTypeface(font);
        tvTime1.setTypeface(font);
        tvSelectedTime2.setTypeface(font);
        tvTime2.setTypeface(font);

        btnSelect.setTypeface(font);

        AppUtils.setTexTypeface85(this,tv_zn_px);
        AppUtils.setTexTypeface85(this,tv_pp);
        AppUtils.setTexTypeface85(this,tv_gd);

        tvGetCarTime.setTypeface(font2);
        tvBackCarTime.setTypeface(font2);
        tv1.setTypeface(font2);
        tv2.setTypeface(font2);
        tvGetCarCity.setTypeface(font2);
        tvBackCarCity.setTypeface(font2);
        tv_yd.setTypeface(font2);
        tvWeekend1.setTypeface(font2);
        tvWeekend2.setTypeface(font2);
        tvDay.setTypeface(font2);
        tv_wz.setTypeface(font2);
        tvYdMoney.setTypeface(font2);

        // 只设置底部回弹效果
        nestedScrollView.setOnOverScrollListener(new ElasticNestedScrollView.OnOverScrollListener() {
            @Override
            public void onBottomOverScroll(int overScrollAmount) {
                // 底部超出距离回调
                Log.d("ElasticScroll", "底部超出距离: " + overScrollAmount + "px");

                // The filter bar follows the overscroll only while fewer than 3 cars are listed.
                // The shift is capped at 200px, so an overscroll of 350 moves it up by 200.
                if (cars != null && cars.size() <3) {
                    // 根据超出距离设置筛选布局的位移（负值表示向上移动）
                    float translationY = Math.min(overScrollAmount, 200);
                    ll_sx_hd.setTranslationY(-translationY);
                }

            }

            @Override
            public void onBounceStart() {
                // 回弹开始回调
                ll_sx_hd.setVisibility(View.GONE);
                ll_sx_hd.setTranslationY(0);
            }

            @Override
            public void onBounceEnd() {
                // 回弹结束回调
                Log.d("ElasticScroll", "回弹结束");
                // Moves to the next sidebar category only when carStatus is false and numCb is not
                // already the last index. With 4 entries the guard stops at numCb 3, so get(numCb)
                // stays in bounds.
                if (!carStatus && numCb < sideBarList.size() - 1) {
                    numCb = numCb + 1;
                    // Exactly one sidebar entry ends up selected: all are cleared first, then only
                    // numCb is set.
                    for (int i = 0; i < sideBarList.size(); i++) {
                        sideBarList.get(i).setType(false);
                    }
                    sideBarList.get(numCb).setType(true);
                    sideBarListAdapter.notifyDataSetChanged();

                    // The three banner lists are parallel by index, so they are cleared together
                    // and refilled together to match only the new category.
                    imageUrl.clear();
                    APPUrl.clear() ;
                    titles.clear();
                    if (sideBarList.get(numCb).getPromotionList() != null && sideBarList.get(numCb).getPromotionList().size() >0) {
                        rl_banner.setVisibility(View.VISIBLE);
                        for (int i = 0; i < sideBarList.get(numCb).getPromotionList().size(); i++) {
                            imageUrl.add(sideBarList.get(numCb).getPromotionList().get(i).getDisPlayImageUrl());
                            APPUrl.add(sideBarList.get(numCb).getPromotionList().get(i).getOpenUrl());
                            titles.add(sideBarList.get(numCb).getPromotionList().get(i).getBannerSpotName());
                        }
                        banner.setCanLoop(false);
                        // Indicators are built only for two or more images; a single image hides
                        // the container.
                        if(imageUrl.size() > 1){
                            addIndicators(imageUrl.size());
                            updateIndicators(position);
                            indicatorContainer_banner.setVisibility(View.VISIBLE);
                        }else{
                            indicatorContainer_banner.setVisibility(View.GONE);
                        }
                        banner.notifyDataSetChanged();
                    } else {
                        rl_banner.setVisibility(View.GONE);
                    }

                    // cars must already be non-null here. The list is emptied and the adapter
                    // notified before page 1 of the new category is requested, so old rows are not
                    // mixed with the new ones.
                    page = 1;
                    cars.clear();
                    productListNewAdapter.notifyDataSetChanged();
                    productListPage(page, numCb);
                }
            }
        });

        // 启用弹性效果
        nestedScrollView.setEnableElasticEffect(true);

        // 设置最大弹性拉伸距离（像素）
        nestedScrollView.setMaxOverScrollDistance(100);



        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);

        Intent intent = getIntent();
        //搜索 城市选择 和 品牌 id
        pcarryplaceId = intent.getStringExtra("pcarryplaceId");
        rcarryplaceId = intent.getStringExtra("rcarryplaceId");

        ModelId2 = intent.getStringExtra("ModelId");
        brand2 = intent.getStringExtra("bannerId");
        // A null or empty extra becomes "" so later code can use brand2 and ModelId2 without null
        // checks. pcarryplaceId and rcarryplaceId are not normalised and may be null.
        if (brand2 == null || brand2.equals("")) {
            brand2 = "";
        }

        if (ModelId2 == null || ModelId2.equals("")) {
            ModelId2 = "";
        }

        //全局城市选择  城市ID
        g_pcarryplaceId = intent.getStringExtra("pcarryplaceId");
        g_rcarryplaceId = intent.getStringExtra("rcarryplaceId");

        initTime();
        initView();
        initTimerPicker(day, beginHour, beginMin, endHour, endMin, fetchServiceTime, tbeginHour, tbeginMin, tendHour, tendMin);

        //初始化变量
        init();
        init2();

        //广告
        initBanner();

        yDMoneyStatus();

        regToWx();
        loadingdialog.show();
        // fStartTime and fEndTime must already hold parseable values at this point. The timestamps
        // are taken from them here.
        Date formatDate = new Date(DateFormatUtils.str2Long(fStartTime, true));
        Date formatDate2 = new Date(DateFormatUtils.str2Long(fEndTime, true));
        timestamp = formatDate.getTime();
        endtimestamp = formatDate2.getTime();
        handler.postDelayed(runnable, 5000);
        carListModel = new CarListActivityModel(this);

        //侧边栏
        ScCarListView();
        //获取筛选条页面数据
        getBsjData();

        // homeLabelAdapter must already exist at this point, or this call throws.
        dataBeanList.clear();
        homeLabelAdapter.notifyDataSetChanged();
        getCarList();

        insertsList(beforeRlSelectCity);

    }

    public static boolean isChinese(String str) {
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // 汉字统一编码范围：\u4e00 (一) 到 \u9fa5 (龥)
            if (c < '\u4e00' || c >= '\u9fa5') {
                return false;
            }
        }
        return true;
    }

    //重置
    public void resetScreen(int type) {

        tv_yes_num.setText("");
        if (type == 0) {
            for (int i = 0; i < dataBeanList.size(); i++) {
                dataBeanList.get(i).setStatus(false);
            }
            // Rent and brand loops start at index 1. Brand index 0 is then set true as the default
            // pick, while rent index 0 is left as it was.
            for (int i = 1; i < listBrand.size(); i++) {
                listBrand.get(i).setType(false);
            }
            for (int i = 1; i < listRent.size(); i++) {
                listRent.get(i).setType(false);
            }
            if (listBrand.size() > 0) {
                listBrand.get(0).setType(true);
            }
            // The saved copies are rebuilt from the reset lists so that a later screenVisible
            // restores this reset state. If a copy fails, the error is only logged and those lists
            // may be left empty.
            try {
                dataBeanList2.clear();
                listBrand2.clear();
                listRent2.clear();
                listRent2.addAll(deepCopy(listRent));
                listBrand2.addAll(deepCopy(listBrand));
                dataBeanList2.addAll(deepCopy(dataBeanList));
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            adapterBrand.notifyDataSetChanged();
            homeLabelAdapter.notifyDataSetChanged();
            adapterRent.notifyDataSetChanged();
            brandNum = 0;
            brandNum2 = 0;
            labelList.clear();
            labelList2.clear();

            ll_home_logo.setVisibility(View.GONE);
            page = 1;
            cars.clear();
            productListNewAdapter.notifyDataSetChanged();
            productListPage(page, numCb);

        } else if (type == 1) {
            for (int i = 1; i < listRent.size(); i++) {
                listRent.get(i).setType(false);
            }
            adapterRent.notifyDataSetChanged();
        } else if (type == 2) {
            for (int i = 1; i < listBrand.size(); i++) {
                listBrand.get(i).setType(false);
            }
            if (listBrand.size() > 0) {
                listBrand.get(0).setType(true);
            }
            brandNum = 0;
            adapterBrand.notifyDataSetChanged();
        } else if (type == 3) {
            for (int i = 0; i < dataBeanList.size(); i++) {
                dataBeanList.get(i).setStatus(false);
            }
            labelList.clear();

            homeLabelAdapter.notifyDataSetChanged();
        } else if (type == 4) {
            dataBeanList.clear();
            listBrand.clear();
            listRent.clear();
            adapterBrand.notifyDataSetChanged();
            homeLabelAdapter.notifyDataSetChanged();
            adapterRent.notifyDataSetChanged();
            brandNum = 0;
            labelList.clear();

            ll_home_logo.setVisibility(View.GONE);
        }
    }

    /**
     * Any edits in the panel that were not saved are dropped when it opens. If deepCopy throws,
     * the list it was refilling stays cleared.
     */
    public void screenVisible(int numSx) throws IOException, ClassNotFoundException {
        listBrand.clear();
        listBrand.addAll(deepCopy(listBrand2));
        listRent.clear();
        listRent.addAll(deepCopy(listRent2));
        dataBeanList.clear();
        dataBeanList.addAll(deepCopy(dataBeanList2));
        labelList.clear();
        labelList.addAll(deepCopy(labelList2));
        this.numSx = numSx;


        // The brand count shown is the saved one, to match the restored lists.
        brandNum = brandNum2;

        adapterBrand.notifyDataSetChanged();
        adapterRent.notifyDataSetChanged();
        homeLabelAdapter.notifyDataSetChanged();

        // numSx 1 shows rent and 2 shows brand. Any other value shows labels. A count of zero
        // shows blank text instead of "(0)".
        if (numSx == 1) {
            carPx(1, 0, 0);
            tv_yes_num.setText("");
            recyclerviewBrand.setVisibility(View.GONE);
            recyclerviewRent.setVisibility(View.VISIBLE);
            recyclerView_pul_type.setVisibility(View.GONE);

        } else if (numSx == 2) {
            carPx(0, 1, 0);
            if (brandNum == 0) {
                tv_yes_num.setText("");
            } else {
                tv_yes_num.setText("(" + this.brandNum + ")");
            }

            recyclerviewBrand.setVisibility(View.VISIBLE);
            recyclerviewRent.setVisibility(View.GONE);
            recyclerView_pul_type.setVisibility(View.GONE);

        } else {
            carPx(0, 0, 1);
            if (labelList.size() == 0) {
                tv_yes_num.setText("");
            } else {
                tv_yes_num.setText("(" + labelList.size() + ")");
            }
            recyclerviewBrand.setVisibility(View.GONE);
            recyclerviewRent.setVisibility(View.GONE);
            recyclerView_pul_type.setVisibility(View.VISIBLE);
        }

        viewScreen.setVisibility(View.VISIBLE);
        // The panel slides down from one full height above its place to its place over 300ms.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(300);
        llScreenMain.startAnimation(animation);

        llScreenMain.setVisibility(View.VISIBLE);
        rlScreenMain.setVisibility(View.VISIBLE);
    }

    public void screenGone() {
        numSx = 0;
        carPx(0, 0, 0);
        // viewScreen is not clickable during the 200ms slide-up, so taps cannot land while the
        // panel leaves. The end callback turns clicks back on and hides the panel views.
        viewScreen.setClickable(false);
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -0.6f);
        animation.setDuration(200);
        llScreenMain.startAnimation(animation);
        // The listener is attached after startAnimation. It still receives onAnimationEnd because
        // the animation only runs on a later frame.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                viewScreen.setClickable(true);
                viewScreen.setVisibility(View.GONE);
                llScreenMain.setVisibility(View.GONE);
                rlScreenMain.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Applies pending choices. Any mmm other than 1 commits the panel chosen by numSx (1 sort, 2
     * filter, 3 tab data and labels) into the "2" lists and reloads from page 1. An mmm of 1 is a
     * city change. Callers must handle the checked exceptions this method declares.
     */
    public void yes(int mmm) throws IOException, ClassNotFoundException {//确认刷新数据
        // The pending flag is committed in both branches.
        isHbType = isHbType2;
        if (mmm != 1) {
            if (numSx == 1) {//排序
                listRent2.clear();
                listRent2.addAll(deepCopy(listRent));
            } else if (numSx == 2) {//筛选
                listBrand2.clear();
                listBrand2.addAll(deepCopy(listBrand));
                brandNum2 = brandNum;
            } else if (numSx == 3) {
                dataBeanList2.clear();
                dataBeanList2.addAll(deepCopy(dataBeanList));
                labelList2.clear();
                labelList2.addAll(deepCopy(labelList));
            }
            // The list is emptied and the adapter notified before the request, so rows from the
            // old criteria are gone before page 1 loads.
            page = 1;
            cars.clear();
            productListNewAdapter.notifyDataSetChanged();
            productListPage(page, numCb);
        } else {//选择城市
            getCarList();
            insertsList(beforeRlSelectCity);
        }
    }

    /**
     * Rebuilds the four time bounds from the hour and minute fields before updateDate and the
     * picker run. Hours below 10 get a leading zero, e.g. 9 and 30 give "09:30"; the minute is
     * appended as stored.
     */
    public void setTime(View view) {
        if (beginHour < 10) {
            minStart = "0" + beginHour + ":" + beginMin;
        } else {
            minStart = beginHour + ":" + beginMin;
        }
        if (endHour < 10) {
            maxStart = "0" + endHour + ":" + endMin;
        } else {
            maxStart = endHour + ":" + endMin;
        }
        if (tbeginHour < 10) {
            minEnd = "0" + tbeginHour + ":" + tbeginMin;
        } else {
            minEnd = tbeginHour + ":" + tbeginMin;
        }
        if (tendHour < 10) {
            maxEnd = "0" + tendHour + ":" + tendMin;
        } else {
            maxEnd = tendHour + ":" + tendMin;
        }
        updateDate();
        createCustomDatePicker(view);
    }

    /**
     * Toggles delivery mode. When swSattus is true only the pick-up side flips and only its circle
     * data is cleared. Otherwise both sides flip together, and the circle data for both sides and
     * the return address are cleared. Ends by reloading the default address and calling
     * yDMoneyStatus.
     */
    public void getSwtich() {
        if (swSattus) {
            isSwitchGetAddress = !isSwitchGetAddress;
            if (isSwitchGetAddress) {
                getCircleCity = "";
                getCircleId = "";
                getCircleStrategyId = "";
                tvGetCarCity.setVisibility(View.GONE);
                tvGetCarCity1.setVisibility(View.GONE);
                tvGetCarCity2.setVisibility(View.GONE);
                tvGetCarCity3.setVisibility(View.VISIBLE);

            } else {
                // The city label is restored from getCircleCity before that value is cleared;
                // swapping the two steps would lose the city.
                if (getCircleCity != null && !getCircleCity.equals("")) {
                    tvCity.setText(getCircleCity);
                }
                getCircleCity = "";
                getCircleId = "";
                getCircleStrategyId = "";
                getCircleStrategyId = "";
                tvGetCarCity.setVisibility(View.VISIBLE);
                tvGetCarCity1.setVisibility(View.GONE);
                tvGetCarCity2.setVisibility(View.GONE);
                tvGetCarCity3.setVisibility(View.GONE);


            }
        } else {

            // Both city labels are restored before the circle fields are cleared below.
            if (getCircleCity != null && !getCircleCity.equals("")) {
                tvCity.setText(getCircleCity);
            }
            if (backCircleCity != null && !backCircleCity.equals("")) {
                tvBackCity.setText(backCircleCity);
            }
            getCircleCity = "";
            getCircleId = "";
            getCircleStrategyId = "";
            backCircleCity = "";
            backCircleId = "";
            backCircleStrategyId = "";
            // The return flag is copied from the pick-up flag, so with swSattus false the two
            // sides never differ.
            isSwitchGetAddress = !isSwitchGetAddress;
            isSwitchBackAddress = isSwitchGetAddress;
            if (isSwitchGetAddress) {

                tvGetCarCity.setVisibility(View.GONE);
                tvGetCarCity1.setVisibility(View.GONE);
                tvGetCarCity2.setVisibility(View.VISIBLE);
                tvGetCarCity3.setVisibility(View.GONE);
            } else {

                tvGetCarCity.setVisibility(View.GONE);
                tvGetCarCity1.setVisibility(View.VISIBLE);
                tvGetCarCity2.setVisibility(View.GONE);
                tvGetCarCity3.setVisibility(View.GONE);
            }

            // In both cases the return row shows tvBackCarCity and hides tvBackCarCity1; only the
            // icon follows the flag.
            if (isSwitchBackAddress) {
                tvBackCarCity1.setVisibility(View.GONE);
                tvBackCarCity.setVisibility(View.VISIBLE);
                ivBackAddress.setImageResource(R.drawable.image_qs_true);
            } else {
                tvBackCarCity1.setVisibility(View.GONE);
                tvBackCarCity.setVisibility(View.VISIBLE);
                ivBackAddress.setImageResource(R.drawable.image_qs_false);
            }


            tvBackAddress.setText("");

        }

        if (isSwitchGetAddress) {
            ivGetAddress.setImageResource(R.drawable.image_qs_true);
        } else {
            ivGetAddress.setImageResource(R.drawable.image_qs_false);
        }
        this.tvGetAddress.setText("");
        // With swSattus true both targets are tvGetAddress, so the return address is left as it
        // is.
        if (swSattus) {
            getDefaultAddress(isSwitchGetAddress, this.tvGetAddress, tvGetAddress);
        } else {
            getDefaultAddress(isSwitchGetAddress, this.tvGetAddress, tvBackAddress);
        }
        yDMoneyStatus();
    }

    /**
     * Opens the store search for pick-up with request code 100; backCar uses 101. Both branches
     * send the same extras and differ only in the getType value they record.
     */
    public void getCar() {
        if (isSwitchGetAddress == false) {
            getType = false;
            Intent intent = new Intent(this, DistributionSearchActivity.class);
            intent.putExtra("type", "get");
            intent.putExtra("isCircle", isSwitchGetAddress);
            intent.putExtra("cId", pcarryplaceId);
            intent.putExtra("class", "CarListActivity");
            intent.putExtra("locationCity", getIntent().getStringExtra("location_city"));
            intent.putExtra("city", tvCity.getText().toString());
            // Coordinates are sent as strings; a missing latitude or longitude extra becomes
            // "0.0".
            intent.putExtra("latitude", "" + getIntent().getDoubleExtra("latitude", 0));
            intent.putExtra("longitude", "" + getIntent().getDoubleExtra("longitude", 0));
            intent.putExtra("start_latitude", "" + this.g_start_latitude);
            intent.putExtra("start_longitude", "" + this.g_start_longitude);
            intent.putExtra("end_latitude", "" + this.g_end_latitude);
            intent.putExtra("end_longitude", "" + this.g_end_longitude);
            intent.putExtra("address", this.tvGetAddress.getText().toString());
            intent.putExtra("getCity", this.tvCity.getText().toString());
            intent.putExtra("swSattus", swSattus);
            intent.putExtra("getDate", g_fStartTime);
            intent.putExtra("backDate", g_fEndTime);

            startActivityForResult(intent, GET_CAR_RESULT);
        } else {
            getType = true;
            Intent intent = new Intent(this, DistributionSearchActivity.class);
            intent.putExtra("locationCity", getIntent().getStringExtra("location_city"));
            intent.putExtra("type", "get");
            intent.putExtra("isCircle", isSwitchGetAddress);
            intent.putExtra("cId", pcarryplaceId);
            intent.putExtra("getDate", g_fStartTime);
            intent.putExtra("backDate", g_fEndTime);
            intent.putExtra("class", "CarListActivity");
            intent.putExtra("city", tvCity.getText().toString());
            intent.putExtra("latitude", "" + getIntent().getDoubleExtra("latitude", 0));
            intent.putExtra("longitude", "" + getIntent().getDoubleExtra("longitude", 0));
            intent.putExtra("start_latitude", "" + this.g_start_latitude);
            intent.putExtra("start_longitude", "" + this.g_start_longitude);
            intent.putExtra("end_latitude", "" + this.g_end_latitude);
            intent.putExtra("end_longitude", "" + this.g_end_longitude);
            intent.putExtra("address", this.tvGetAddress.getText().toString());
            intent.putExtra("getCity", this.tvCity.getText().toString());
            intent.putExtra("swSattus", swSattus);
            startActivityForResult(intent, GET_CAR_RESULT);
        }

        BurialPointUtils.fyCarPageClick("0002");
    }

    /**
     * Return-side counterpart of getCar. "address" and "getCity" still carry the pick-up values,
     * while "city" carries the return city.
     */
    public void backCar() {
        if (!isSwitchBackAddress) {
            backType = false;
            Intent intent = new Intent(this, DistributionSearchActivity.class);
            intent.putExtra("type", "back");
            intent.putExtra("isCircle", isSwitchBackAddress);
            intent.putExtra("cId", rcarryplaceId);
            intent.putExtra("class", "CarListActivity");
            intent.putExtra("locationCity", getIntent().getStringExtra("location_city"));
            intent.putExtra("city", tvBackCity.getText().toString());
            intent.putExtra("latitude", "" + getIntent().getDoubleExtra("latitude", 0));
            intent.putExtra("longitude", "" + getIntent().getDoubleExtra("longitude", 0));
            intent.putExtra("start_latitude", "" + this.g_start_latitude);
            intent.putExtra("start_longitude", "" + this.g_start_longitude);
            intent.putExtra("end_latitude", "" + this.g_end_latitude);
            intent.putExtra("end_longitude", "" + this.g_end_longitude);
            intent.putExtra("address", this.tvGetAddress.getText().toString());
            intent.putExtra("getCity", this.tvCity.getText().toString());
            intent.putExtra("swSattus", swSattus);
            intent.putExtra("getDate", g_fStartTime);
            intent.putExtra("backDate", g_fEndTime);
            startActivityForResult(intent, BACK_CAR_RESULT);

        } else {

            backType = true;
            Intent intent = new Intent(this, DistributionSearchActivity.class);
            intent.putExtra("type", "back");
            intent.putExtra("isCircle", isSwitchBackAddress);
            intent.putExtra("cId", rcarryplaceId);
            intent.putExtra("class", "CarListActivity");
            intent.putExtra("getDate", g_fStartTime);
            intent.putExtra("backDate", g_fEndTime);
            intent.putExtra("locationCity", getIntent().getStringExtra("location_city"));
            intent.putExtra("city", tvBackCity.getText().toString());
            intent.putExtra("latitude", "" + getIntent().getDoubleExtra("latitude", 0));
            intent.putExtra("longitude", "" + getIntent().getDoubleExtra("longitude", 0));
            intent.putExtra("start_latitude", "" + this.g_start_latitude);
            intent.putExtra("start_longitude", "" + this.g_start_longitude);
            intent.putExtra("end_latitude", "" + this.g_end_latitude);
            intent.putExtra("end_longitude", "" + this.g_end_longitude);
            intent.putExtra("address", this.tvGetAddress.getText().toString());
            intent.putExtra("getCity", this.tvCity.getText().toString());
            intent.putExtra("swSattus", swSattus);
            startActivityForResult(intent, BACK_CAR_RESULT);

        }
        BurialPointUtils.fyCarPageClick("0002");
    }

    private void finishReturn() {
        finish();

    }

    /**
     * Fills one or two address views for the current mode. With isSwitchAddress true it only
     * resets them; otherwise it looks up stores for the city in tvCity and writes the first
     * result. When the same view is passed twice, as getSwtich does with swSattus true, only the
     * pick-up side changes, because the return branch checks the second view's id.
     */
    private void getDefaultAddress(Boolean isSwitchAddress, final TextView updateTextView, final TextView updateTextView2) {
        if (isSwitchAddress) {
            updateTextView.setText("请选择地址");
            updateTextView2.setText("请选择地址");
            updateTextView.setTextColor(Color.parseColor("#A3A3A3"));
            updateTextView2.setTextColor(Color.parseColor("#A3A3A3"));
            // Zero coordinates mean no address is chosen; getCar and backCar pass them on as
            // "0.0".
            if (updateTextView.getId() == R.id.tv_get_address) {
                g_start_longitude = 0;
                g_start_latitude = 0;
            }
            if (updateTextView2.getId() == R.id.tv_back_address) {
                g_end_longitude = 0;
                g_end_latitude = 0;
            }
            //下面这两段是清除网点信息
            if (isSwitchGetAddress && updateTextView.getId() == R.id.tv_get_address) {
                pcarryplaceId = "";

            }
            // Store ids are cleared only when the matching switch flag is also on, so a side still
            // in store mode keeps its chosen id.
            if (isSwitchBackAddress && updateTextView2.getId() == R.id.tv_back_address) {
                rcarryplaceId = "";

            }
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("pageIndex", "1");
            map.put("pageSize", "10");
            map.put("name", "");
            map.put("cityName", tvCity.getText().toString());
            map.put("longitude", "" + longitude);
            map.put("latitude", "" + latitude);

            // The request runs on the io scheduler and results arrive on the main thread, so the
            // callbacks can update the views directly. The new request replaces subscription.
            subscription = ApiManager.getInstence().getDailyService(this)
                    .searchShopList(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SearchStoreList>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only HTTP errors are logged, with their body. Any other failure is
                            // dropped, and the views keep what the caller set, which in getSwtich
                            // is empty text.
                            if (e instanceof HttpException) {
                                HttpException httpException = (HttpException) e;
                                ResponseBody body = httpException.response().errorBody();
                                try {
                                    Log.e("debug00", body.string());
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onNext(SearchStoreList result) {
                            // "0000" is the success code; any other code shows the server's
                            // message as a toast.
                            if ("0000".equals(result.getCode())) {
                                // An empty list is not an error: the views fall back to the grey
                                // placeholder and a notice dialog is shown.
                                if (result.getData().size() > 0) {

                                    updateTextView.setText(result.getData().get(0).getShopAdress());
                                    updateTextView2.setText(result.getData().get(0).getShopAdress());
                                    updateTextView.setTextColor(Color.parseColor("#222222"));
                                    updateTextView2.setTextColor(Color.parseColor("#222222"));
                                    // The third argument is the sum of the two servicing values,
                                    // e.g. "30" and "15" give 45. Integer.valueOf throws
                                    // NumberFormatException if either is not a whole number.
                                    saveOrTake2(result.getData().get(0).getStartBusiness(), result.getData().get(0).getEndBusiness(),
                                            Integer.valueOf(result.getData().get(0).getCkServicing()) + Integer.valueOf(result.getData().get(0).getRkServicing()), "get", result.getData().get(0).getCkServicing());
                                    // This is string concatenation, not a sum: 30 and 15 are
                                    // logged as "3015".
                                    Log.e("00--", "" + Integer.valueOf(result.getData().get(0).getCkServicing()) + Integer.valueOf(result.getData().get(0).getRkServicing()));
                                    if (updateTextView.getId() == R.id.tv_get_address) {
                                        g_start_longitude = result.getData().get(0).getLongitude();
                                        g_start_latitude = result.getData().get(0).getLatitude();
                                        pcarryplaceId = result.getData().get(0).getShopId();
                                    }
                                    // Only reached when the second view is the return address;
                                    // both sides then take the same first store, coordinates and
                                    // id.
                                    if (updateTextView2.getId() == R.id.tv_back_address) {
                                        g_end_longitude = result.getData().get(0).getLongitude();
                                        g_end_latitude = result.getData().get(0).getLatitude();

                                        rcarryplaceId = result.getData().get(0).getShopId();
                                    }
                                } else {
                                    updateTextView.setText("请选择地址");
                                    updateTextView2.setText("请选择地址");
                                    updateTextView.setTextColor(Color.parseColor("#A3A3A3"));
                                    updateTextView2.setTextColor(Color.parseColor("#A3A3A3"));
                                    DialogUtil.showOneBtnHaveTitleNewNewDialog(NewCarListActivity.this, "温馨提示", "暂无支持的取还门店哦", "知道了", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The button handler only reports the click to
                                            // analytics.
                                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                        }
                                    });
                                }

                            } else {
                                ToastUtil.showToast(result.getMessage());
                            }
                        }
                    });

        }
    }

    /**
     * Most values are read twice from the same extra: once into a working field and once into a
     * g_-prefixed field. The code here edits the working fields, and also g_end_latitude and
     * g_end_longitude when the switch is turned off.
     */
    private void initTime(){

        beginHour = getIntent().getIntExtra("beginHour",0);
        beginMin = getIntent().getIntExtra("beginMin",0);
        endHour = getIntent().getIntExtra("endHour",0);
        endMin = getIntent().getIntExtra("endMin",0);


        tbeginHour = getIntent().getIntExtra("tbeginHour",0);
        tbeginMin = getIntent().getIntExtra("tbeginMin",0);
        tendHour = getIntent().getIntExtra("tendHour",0);
        tendMin = getIntent().getIntExtra("tendMin",0);



        g_beginHour = getIntent().getIntExtra("beginHour",0);
        g_beginMin = getIntent().getIntExtra("beginMin",0);
        g_endHour = getIntent().getIntExtra("endHour",0);
        g_endMin = getIntent().getIntExtra("endMin",0);


        g_tbeginHour = getIntent().getIntExtra("tbeginHour",0);
        g_tbeginMin = getIntent().getIntExtra("tbeginMin",0);
        g_tendHour = getIntent().getIntExtra("tendHour",0);
        g_tendMin = getIntent().getIntExtra("tendMin",0);

        fetchServiceTime = getIntent().getIntExtra("fetchServiceTime",0);
        g_fetchServiceTime = getIntent().getIntExtra("fetchServiceTime",0);
        returnServiceTime = getIntent().getIntExtra("returnServiceTime",0);

        ckservicing = getIntent().getIntExtra("ckservicing",0);
        rkservicing = getIntent().getIntExtra("rkservicing",0);


        g_ckservicing = getIntent().getIntExtra("ckservicing",0);;
        g_rkservicing = getIntent().getIntExtra("rkservicing",0);;

        isSwitchGetAddress = getIntent().getBooleanExtra("isSwitchGetAddress",false);
        isSwitchBackAddress = getIntent().getBooleanExtra("isSwitchBackAddress",false);

        g_isSwitchGetAddress = getIntent().getBooleanExtra("isSwitchGetAddress",false);
        g_isSwitchBackAddress = getIntent().getBooleanExtra("isSwitchBackAddress",false);



        // These overwrite the field initializers, so a missing extra gives 0 rather than 1, 2, 19
        // or 22.
        startGroup = getIntent().getIntExtra("startGroup", 0);
        endGroup = getIntent().getIntExtra("endGroup", 0);
        startChild =getIntent().getIntExtra("startChild", 0);
        endChild = getIntent().getIntExtra("endChild", 0);


        // getStringExtra returns null for a missing key, so these fields can be null.
        startPickerTime = getIntent().getStringExtra("startPickerTime");
        endPickerTime = getIntent().getStringExtra("endPickerTime");





        start_latitude  = getIntent().getDoubleExtra("start_latitude",0);
        start_longitude = getIntent().getDoubleExtra("start_longitude",0);
        latitude = getIntent().getDoubleExtra("latitude",0);
        longitude = getIntent().getDoubleExtra("longitude",0);


        g_start_latitude  = getIntent().getDoubleExtra("start_latitude",0);
        g_start_longitude = getIntent().getDoubleExtra("start_longitude",0);
        end_latitude = getIntent().getDoubleExtra("end_latitude",0);
        end_longitude = getIntent().getDoubleExtra("end_longitude",0);
        g_end_latitude = getIntent().getDoubleExtra("end_latitude",0);
        g_end_longitude = getIntent().getDoubleExtra("end_longitude",0);


        // This also replaces the "" initializers: a missing extra leaves null here, not an empty
        // string.
        getCircleId =  getIntent().getStringExtra("getCircleId");
        getCircleStrategyId =  getIntent().getStringExtra("getCircleStrategyId");

        backCircleId =  getIntent().getStringExtra("backCircleId");
        backCircleStrategyId =  getIntent().getStringExtra("backCircleStrategyId");

        getCircleCity =  getIntent().getStringExtra("getCircleCity");
        backCircleCity =  getIntent().getStringExtra("backCircleCity");



        g_getCircleStrategyId =  getIntent().getStringExtra("getCircleStrategyId");
        g_getCircleId =  getIntent().getStringExtra("getCircleId");

        g_backCircleId =  getIntent().getStringExtra("backCircleId");
        g_backCircleStrategyId =  getIntent().getStringExtra("backCircleStrategyId");

        g_getCircleCity =  getIntent().getStringExtra("getCircleCity");
        g_backCircleCity =  getIntent().getStringExtra("backCircleCity");




    }

    @Override
    protected void onStart() {
        super.onStart();
        // isStop is true only between onStop and the next onStart.
        isStop = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStop = true;
    }

    void initView() {
        // Keeps the cities exactly as passed in, before the user changes anything on this screen.
        beforeRlSelectCity = getIntent().getStringExtra("city");
        beforeRlSelectBackCity = getIntent().getStringExtra("backcity");

        tvCity.setText(getIntent().getStringExtra("city"));
        tvBackCity.setText(getIntent().getStringExtra("backcity"));
        tvGetAddress.setText(getIntent().getStringExtra("get_address"));
        tvBackAddress.setText(getIntent().getStringExtra("back_address"));

        fStartTime =getIntent().getStringExtra("get_time");
        fEndTime = getIntent().getStringExtra("back_time");

        g_fStartTime =getIntent().getStringExtra("get_time");
        g_fEndTime = getIntent().getStringExtra("back_time");

        beginTime = getIntent().getStringExtra("begin_time");
        day = getIntent().getIntExtra("day",0);
        swSattus = getIntent().getBooleanExtra("swSattus",false);
        g_swSattus = getIntent().getBooleanExtra("swSattus",false);




        tvGetCarAddressSingle.setText(getIntent().getStringExtra("get_address"));
        tvBackCarAddressSingle.setText(getIntent().getStringExtra("back_address"));



        tvGetAddress.setText(getIntent().getStringExtra("get_address"));
        tvBackAddress.setText(getIntent().getStringExtra("back_address"));

        // get_time and back_time are expected in the "yyyy-MM-dd HH:mm" pattern; the same strings
        // are parsed again just below.
        String dayDes = "" + DateFormatUtils.dateDiff(fStartTime,fEndTime,"yyyy-MM-dd HH:mm");
        tvDaySingle.setText(""+dayDes);

        Calendar.getInstance();

        long beginLong = DateFormatUtils.str2Long(fStartTime,true);
        long endLong = DateFormatUtils.str2Long(fEndTime,true);
        Date beginDate = new Date(beginLong);
        Date endDate = new Date(endLong);
        String beginDateStr = mdf.format(beginDate)+" "+hmf.format(beginDate);
        String endDateStr = mdf.format(endDate)+" "+hmf.format(endDate);
        tvGetCarTime.setText(beginDateStr);
        tvBackCarTime.setText(endDateStr);

        // This runs before the listener is attached, so restoring the passed-in state does not
        // trigger the listener's side effects.
        swDifferent.setChecked(swSattus);

        // On the pickup side exactly one of the four city labels is visible. Switch on with
        // isSwitchGetAddress shows tvGetCarCity3, switch on without it shows tvGetCarCity, switch
        // off with it shows tvGetCarCity2, and switch off without it shows tvGetCarCity1.
        if (swSattus){
            ll2.setVisibility(View.VISIBLE);
            llReturn.setVisibility(View.VISIBLE);
            tv1.setVisibility(View.GONE);
            tv3.setVisibility(View.VISIBLE);
            if (isSwitchGetAddress){
                ivGetAddress.setImageResource(R.drawable.image_qs_true);

                tvGetCarCity.setVisibility(View.GONE);
                tvGetCarCity1.setVisibility(View.GONE);
                tvGetCarCity2.setVisibility(View.GONE);
                tvGetCarCity3.setVisibility(View.VISIBLE);
            }else{
                tvGetCarCity.setVisibility(View.VISIBLE);
                tvGetCarCity1.setVisibility(View.GONE);
                tvGetCarCity2.setVisibility(View.GONE);
                tvGetCarCity3.setVisibility(View.GONE);
                ivGetAddress.setImageResource(R.drawable.image_qs_false);
            }

            // On the return side both branches show tvBackCarCity and hide tvBackCarCity1; only
            // the icon differs.
            if (isSwitchBackAddress){
                ivBackAddress.setImageResource(R.drawable.image_qs_true);
                tvBackCarCity1.setVisibility(View.GONE);
                tvBackCarCity.setVisibility(View.VISIBLE);
            }else{
                ivBackAddress.setImageResource(R.drawable.image_qs_false);
                tvBackCarCity1.setVisibility(View.GONE);
                tvBackCarCity.setVisibility(View.VISIBLE);
            }


        }else{
            ll2.setVisibility(View.GONE);
            llReturn.setVisibility(View.GONE);
            tv1.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.GONE);

            // With the switch off, return mirrors pickup, so both icons follow isSwitchGetAddress.
            if (isSwitchGetAddress){
                tvGetCarCity.setVisibility(View.GONE);
                tvGetCarCity1.setVisibility(View.GONE);
                tvGetCarCity2.setVisibility(View.VISIBLE);
                tvGetCarCity3.setVisibility(View.GONE);

                ivGetAddress.setImageResource(R.drawable.image_qs_true);
                ivBackAddress.setImageResource(R.drawable.image_qs_true);

            }else{
                ivBackAddress.setImageResource(R.drawable.image_qs_false);
                ivGetAddress.setImageResource(R.drawable.image_qs_false);
                tvGetCarCity.setVisibility(View.GONE);
                tvGetCarCity1.setVisibility(View.VISIBLE);
                tvGetCarCity2.setVisibility(View.GONE);
                tvGetCarCity3.setVisibility(View.GONE);
            }



        }



        getIsSwitchop(true);
        getIsSwitchop(false);

        swDifferent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // swSattus always matches the switch state, including when the check below rejects
                // the change.
                swSattus = isChecked;
                if (isChecked){

                    // Turning the switch on needs a city that is set and not still being located
                    // or failed to locate.
                    if ("".equals(tvCity.getText().toString()) || "定位失败".equals(tvCity.getText().toString()) || "定位中".equals(tvCity.getText().toString())){

                        ToastUtil.showToast("请选择城市");
                        // setChecked(false) calls this listener again with isChecked false. The
                        // whole off branch (mirroring the return side, recalculating the end time
                        // and calling yDMoneyStatus) runs before this return.
                        swDifferent.setChecked(false);
                        swSattus = false;
                        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                        return;
                    }


                    getReturnCityIsSwitch1(false);
                    llReturn.setVisibility(View.VISIBLE);
                    tv1.setVisibility(View.GONE);
                    tv3.setVisibility(View.VISIBLE);
                    if (isSwitchGetAddress){
                        tvGetCarCity.setVisibility(View.GONE);
                        tvGetCarCity1.setVisibility(View.GONE);
                        tvGetCarCity2.setVisibility(View.GONE);
                        tvGetCarCity3.setVisibility(View.VISIBLE);
                        tvBackCarCity1.setVisibility(View.GONE);
                        tvBackCarCity.setVisibility(View.VISIBLE);

                    }else{
                        tvGetCarCity.setVisibility(View.VISIBLE);
                        tvGetCarCity1.setVisibility(View.GONE);
                        tvGetCarCity2.setVisibility(View.GONE);
                        tvGetCarCity3.setVisibility(View.GONE);
                        tvBackCarCity1.setVisibility(View.GONE);
                        tvBackCarCity.setVisibility(View.VISIBLE);


                    }


                }else{
                    ll2.setVisibility(View.GONE);
                    llReturn.setVisibility(View.GONE);


                    tv1.setVisibility(View.VISIBLE);
                    tv3.setVisibility(View.GONE);
                    if (isSwitchGetAddress){
                        tvGetCarCity.setVisibility(View.GONE);
                        tvGetCarCity1.setVisibility(View.GONE);
                        tvGetCarCity2.setVisibility(View.VISIBLE);
                        tvGetCarCity3.setVisibility(View.GONE);

                    }else{
                        tvGetCarCity.setVisibility(View.GONE);
                        tvGetCarCity1.setVisibility(View.VISIBLE);
                        tvGetCarCity2.setVisibility(View.GONE);
                        tvGetCarCity3.setVisibility(View.GONE);
                    }

                    // Turning the switch off makes the return side a copy of the pickup side:
                    // circle ids, city, address, place id, coordinates, hours and service time.
                    backCircleStrategyId = getCircleStrategyId;
                    backCircleId = getCircleId;
                    backCircleCity = getCircleCity;


                    tvBackAddress.setText(tvGetAddress.getText().toString());
                    tvBackCity.setText(tvCity.getText().toString());


                    rcarryplaceId = pcarryplaceId;


                    // Only the g_-prefixed coordinates are mirrored here; end_latitude and
                    // end_longitude keep their values.
                    g_end_latitude = g_start_latitude;
                    g_end_longitude = g_start_longitude;

                    tbeginHour = beginHour;
                    tbeginMin = beginMin;
                    tendHour = endHour;
                    tendMin = endMin;

                    returnServiceTime = fetchServiceTime;

                    // This is called after the return fields were overwritten, so it works with
                    // the copied pickup values.
                    getReturnCityIsSwitch1(false);

                    // The return time keeps its own date but takes the pickup hour and minute. A
                    // pickup at 09:30 and a return at 18:00 on a later day give a return at 09:30
                    // on that same later day.
                    SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                    Calendar calendar1 = Calendar.getInstance();

                    long beginLong = DateFormatUtils.str2Long(fStartTime,true);
                    calendar1.setTime(new Date(beginLong));

                    int hour = calendar1.get(Calendar.HOUR_OF_DAY);

                    int minute = calendar1.get(Calendar.MINUTE);

                    Calendar calendar2 = Calendar.getInstance();

                    long beginLong2 = DateFormatUtils.str2Long(fEndTime,true);

                    calendar2.setTime(new Date(beginLong2));

                    calendar2.set(Calendar.HOUR_OF_DAY, hour);
                    calendar2.set(Calendar.MINUTE, minute);



                    fEndTime = formatter1.format(calendar2.getTime());

                    tvTime2.setText(tvTime1.getText());

                    // The day count is recalculated because moving the return time can change the
                    // difference from fStartTime.
                    String dayDes1 = "" + DateFormatUtils.dateDiff(fStartTime,fEndTime,"yyyy-MM-dd HH:mm");

                    tvDay.setText(""+dayDes1);

                    day = Integer.valueOf( ""+DateFormatUtils.dateDiff(fStartTime,fEndTime,"yyyy-MM-dd HH:mm"));;

                    // The return picker is set to the same selection as the pickup picker.
                    endPickerTime = startPickerTime;

                    // This runs last, after every return-side field has been replaced.
                    yDMoneyStatus();

                }

                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);

            }
        });




        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 检查View是否还能向下滚动
                if (!v.canScrollVertically(1)) {
                    // 到达底部
                    // 在这里执行加载更多数据的逻辑
                    Log.e("------","到底了");
                    // Every scroll event at the bottom requests one more page while carStatus is
                    // true. page starts at 1, so the first request from here asks for page 2, and
                    // page is incremented before the request is made.
                    if(carStatus){
                        page = page + 1;
                        productListPage(page,numCb);
                    }
                }
            }
        });
    }

    /**
     * Aligns fStartTime and fEndTime to the allowed pickup and return windows, rounds them up to
     * quarter hours, and fills the start, end and day-count views. Both fields must be set before
     * the call and are overwritten.
     */
    private void initTimerPicker(int i, int defaultStartTimeHour, int defaultStartTimeMin, int allowPickupDeliveryStartHour, int allowPickupDeliveryStartMin, int pickUpDelayHours, int allowPickupDeliveryEndHour, int allowPickupDeliveryEndMin, int allowReturnReturnEndHour, int allowReturnReturnEndMin) {
        Calendar c = Calendar.getInstance();
        final long fStartTimeLong = DateFormatUtils.str2Long(fStartTime, true);
        final long fEndTimeLong = DateFormatUtils.str2Long(fEndTime, true);
        Date dateStart = new Date(fStartTimeLong);
        Date dateEnd = new Date(fEndTimeLong);
        c.setTime(dateStart);
        if (!DateUtil.isCurrentInTimeScope(fStartTimeLong, defaultStartTimeHour, defaultStartTimeMin, allowPickupDeliveryStartHour, allowPickupDeliveryStartMin)) {
            // If the default hour is already past, move to the next day. For example, with a 09:00
            // default, 22:00 becomes 09:00 tomorrow and 06:00 becomes 09:00 today.
            if (defaultStartTimeHour < c.get(Calendar.HOUR_OF_DAY)) {
                c.add(Calendar.DAY_OF_MONTH, 1);
                c.set(Calendar.HOUR_OF_DAY, defaultStartTimeHour);
                c.set(Calendar.MINUTE, defaultStartTimeMin);
            } else {
                c.set(Calendar.HOUR_OF_DAY, defaultStartTimeHour);
                c.set(Calendar.MINUTE, defaultStartTimeMin);
            }
        } else {
            c.add(Calendar.HOUR_OF_DAY, 1);
            c.setTime(new Date(fStartTimeLong));
        }

        // round the minutes up to the next quarter hour
        int min = c.get(Calendar.MINUTE);
        // Exact quarters (0, 15, 30, 45) are kept. For example, 10:07 becomes 10:15, and 23:52
        // becomes 00:00 on the next day.
        if (min > 0 && min < 15) {
            c.set(Calendar.MINUTE, 15);
        } else if (min > 15 && min < 30) {
            c.set(Calendar.MINUTE, 30);
        } else if (min > 30 && min < 45) {
            c.set(Calendar.MINUTE, 45);
        } else if (min > 45) {
            c.set(Calendar.MINUTE, 0);
            c.add(Calendar.HOUR_OF_DAY, 1);
        }
        Date dateStart1 = c.getTime();
        // Formatting and parsing back drops seconds, so c matches the minute-precision string
        // stored in fStartTime.
        fStartTime = f.format(dateStart1);
        long fStartTimeLong2 = DateFormatUtils.str2Long(fStartTime, true);
        c.setTime(new Date(fStartTimeLong2));
        tempStartTime = fStartTime;
        tvSelectedTime.setText(mdf.format(dateStart1));
        tvWeekend1.setText(DateFormatUtils.weekFormat(c.get(Calendar.DAY_OF_WEEK)));
        tvTime1.setText(hmf.format(dateStart1));
        startPickerTime = hmf.format(dateStart1);
        // The product is int arithmetic, so pickUpDelayHours must stay below 597 or it overflows;
        // for example, 2 hours adds 7,200,000 ms.
        long current = System.currentTimeMillis() +  pickUpDelayHours*60*60*1000;
        Calendar temp = Calendar.getInstance();
        temp.setTime(new Date(current));
        // The same snapping is applied to now plus the pickup delay, which gives the earliest
        // start the user may pick.
        if (!DateUtil.isCurrentInTimeScope(current, defaultStartTimeHour, defaultStartTimeMin, allowPickupDeliveryStartHour, allowPickupDeliveryStartMin)) {
            if (defaultStartTimeHour < temp.get(Calendar.HOUR_OF_DAY)) {
                temp.add(Calendar.DAY_OF_MONTH, 1);
                temp.set(Calendar.HOUR_OF_DAY, defaultStartTimeHour);
                temp.set(Calendar.MINUTE, defaultStartTimeMin);
            } else {
                temp.set(Calendar.HOUR_OF_DAY, defaultStartTimeHour);
                temp.set(Calendar.MINUTE, defaultStartTimeMin);
            }
        } else {
            temp.add(Calendar.HOUR_OF_DAY, 1);
            temp.setTime(new Date(current));
        }
        int minute = temp.get(Calendar.MINUTE);
        if (minute > 0 && minute < 15) {
            temp.set(Calendar.MINUTE, 15);
        } else if (minute > 15 && minute < 30) {
            temp.set(Calendar.MINUTE, 30);
        } else if (minute > 30 && minute < 45) {
            temp.set(Calendar.MINUTE, 45);
        } else if (minute > 45) {
            temp.set(Calendar.MINUTE, 0);
            temp.add(Calendar.HOUR_OF_DAY, 1);
        }


        Date time = temp.getTime();
        // beginTime holds the earliest selectable start, in the format used by f.
        beginTime = f.format(time);

        temp.add(Calendar.DAY_OF_MONTH, +363); //365-2
        Date tempDate = temp.getTime();

        c.setTime(dateEnd);
        Date dateEnd1;
        // An end time outside this scope snaps to allowReturnReturnEnd. It stays on the same day
        // when its hour is at most allowPickupDeliveryEndHour, and otherwise moves to the next
        // day.
        if (!DateUtil.isCurrentInTimeScope(fEndTimeLong, allowPickupDeliveryEndHour, allowPickupDeliveryEndMin, allowReturnReturnEndHour, allowReturnReturnEndMin)) {
            if (c.get(Calendar.HOUR_OF_DAY) <= allowPickupDeliveryEndHour) {
                c.set(Calendar.HOUR_OF_DAY, allowReturnReturnEndHour);
                c.set(Calendar.MINUTE, allowReturnReturnEndMin);
                c.add(Calendar.DAY_OF_MONTH, 0);
            } else {
                // When i is above 1, the late end time stays on the same day instead of moving
                // forward.
                if (i > 1) {
                    c.set(Calendar.HOUR_OF_DAY, allowReturnReturnEndHour);
                    c.set(Calendar.MINUTE, allowReturnReturnEndMin);
                    c.add(Calendar.DAY_OF_MONTH, 0);
                } else {
                    c.set(Calendar.HOUR_OF_DAY, allowReturnReturnEndHour);
                    c.set(Calendar.MINUTE, allowReturnReturnEndMin);
                    c.add(Calendar.DAY_OF_MONTH, 1);
                }
            }
            minute = c.get(Calendar.MINUTE);
            if (minute > 0 && minute < 15) {
                c.set(Calendar.MINUTE, 15);
            } else if (minute > 15 && minute < 30) {
                c.set(Calendar.MINUTE, 30);
            } else if (minute > 30 && minute < 45) {
                c.set(Calendar.MINUTE, 45);
            } else if (minute > 45) {
                c.set(Calendar.MINUTE, 0);
                c.add(Calendar.HOUR_OF_DAY, 1);
            }
            dateEnd1 = c.getTime();
            fEndTime = f.format(dateEnd1);
            long fEndTimeLong2 = DateFormatUtils.str2Long(fEndTime, true);
            c.setTime(new Date(fEndTimeLong2));
        } else {
            minute = c.get(Calendar.MINUTE);
            if (minute > 0 && minute < 15) {
                c.set(Calendar.MINUTE, 15);
            } else if (minute > 15 && minute < 30) {
                c.set(Calendar.MINUTE, 30);
            } else if (minute > 30 && minute < 45) {
                c.set(Calendar.MINUTE, 45);
            } else if (minute > 45) {
                c.set(Calendar.MINUTE, 0);
                c.add(Calendar.HOUR_OF_DAY, 1);
            }
            dateEnd1 = c.getTime();
            fEndTime = f.format(dateEnd1);
            long fEndTimeLong2 = DateFormatUtils.str2Long(fEndTime, true);
            c.setTime(new Date(fEndTimeLong2));
        }
        tempEndTime = fEndTime;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(current));


        // The earliest end bound snaps to allowPickupDeliveryEnd, not allowReturnReturnEnd as the
        // chosen end time above does.
        if (!DateUtil.isCurrentInTimeScope(current, allowPickupDeliveryEndHour, allowPickupDeliveryEndMin, allowReturnReturnEndHour, allowReturnReturnEndMin)) {
            if (calendar.get(Calendar.HOUR_OF_DAY) <= allowPickupDeliveryEndHour) {
                calendar.set(Calendar.HOUR_OF_DAY, allowPickupDeliveryEndHour);
                calendar.set(Calendar.MINUTE, allowPickupDeliveryEndMin);
                calendar.add(Calendar.DAY_OF_MONTH, 0);
            } else {
                calendar.set(Calendar.HOUR_OF_DAY, allowPickupDeliveryEndHour);
                calendar.set(Calendar.MINUTE, allowPickupDeliveryEndMin);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, 0);
        }

        minute = calendar.get(Calendar.MINUTE);
        if (minute > 0 && minute < 15) {
            calendar.set(Calendar.MINUTE, 15);
        } else if (minute > 15 && minute < 30) {
            calendar.set(Calendar.MINUTE, 30);
        } else if (minute > 30 && minute < 45) {
            calendar.set(Calendar.MINUTE, 45);
        } else if (minute > 45) {
            calendar.set(Calendar.MINUTE, 0);
            calendar.add(Calendar.HOUR_OF_DAY, 1);
        }
        Date zeroTime = calendar.getTime();


        // Upper bound of the end range, 363 days after zeroTime.
        calendar.add(Calendar.DAY_OF_MONTH, +363); //365-2
        Date maxTime = calendar.getTime();


        tvSelectedTime2.setText(mdf.format(dateEnd1));
        // c was reset from the rounded fEndTime, so this weekday matches dateEnd1.
        tvWeekend2.setText(DateFormatUtils.weekFormat(c.get(Calendar.DAY_OF_WEEK)));
        tvTime2.setText(hmf.format(dateEnd1));
        endPickerTime = hmf.format(dateEnd1);

        // The day count is taken from the two stored strings, which use the same pattern as f.
        tvDay.setText("" + DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes only a subscription that is still active.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }


        EventBus.getDefault().unregister(this);

        // Removes pending posts of runnable so none run after the activity is destroyed.
        handler.removeCallbacks(runnable);
    }

    private void init2() {
        adapterBrand = new CarListBrandAdapter(NewCarListActivity.this, listBrand, new CarListBrandAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                brandNum = position;
                // Position 0 clears the label, and any other position is shown in parentheses, for
                // example "(3)".
                if (position == 0) {
                    tv_yes_num.setText("");
                } else {
                    tv_yes_num.setText("(" + position + ")");
                }
            }
        });

        // Brands are laid out three per row, with 10-unit dividers in both directions.
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerviewBrand.setLayoutManager(manager);
        recyclerviewBrand.addItemDecoration(new RecycleViewDivider(this, GridLayoutManager.VERTICAL, R.drawable.cancel_item_divider_10));
        recyclerviewBrand.addItemDecoration(new RecycleViewDivider(this, GridLayoutManager.HORIZONTAL, R.drawable.cancel_item_divider_10));
        recyclerviewBrand.setAdapter(adapterBrand);
        // Nested scrolling is off so this list does not take part in nested scrolling with a
        // parent.
        recyclerviewBrand.setNestedScrollingEnabled(false);



        adapterRent=new CarListRentAdapter(NewCarListActivity.this, listRent, new CarListRentAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
            }
        });

        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewRent.setLayoutManager(manager2);
        recyclerviewRent.setAdapter(adapterRent);
        recyclerviewRent.setNestedScrollingEnabled(false);
    }

    /**
     * Sets up the category side bar, the filter label grid and the car list, each with its click
     * handling.
     */
    private void init() {
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewRight.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewRight.setNestedScrollingEnabled(false);
        sideBarListAdapter = new SideBarListAdapter(this, sideBarList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview_left.setLayoutManager(new LinearLayoutManager(this));
        recyclerview_left.setAdapter(sideBarListAdapter);
        sideBarListAdapter.setOnItemClickLitener(new SideBarListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                // Tapping the entry that is already selected does nothing, so the banner and list
                // are not reloaded.
                if (numCb == position) {
                    return;
                }
                // Single selection: every entry is cleared, then only the tapped one is marked.
                for (int i = 0; i < sideBarList.size(); i++) {
                    sideBarList.get(i).setType(false);
                }
                sideBarList.get(position).setType(true);
                sideBarListAdapter.notifyDataSetChanged();
                numCb = position;
                // These three lists stay parallel by index (image, link, title for each
                // promotion), so they are always cleared and refilled together.
                imageUrl.clear();
                APPUrl.clear();
                titles.clear();
                if (sideBarList.get(position).getPromotionList() != null && sideBarList.get(position).getPromotionList().size() > 0) {
                    rl_banner.setVisibility(View.VISIBLE);
                    for (int i = 0; i < sideBarList.get(position).getPromotionList().size(); i++) {
                        imageUrl.add(sideBarList.get(position).getPromotionList().get(i).getDisPlayImageUrl());
                        APPUrl.add(sideBarList.get(position).getPromotionList().get(i).getOpenUrl());
                        titles.add(sideBarList.get(position).getPromotionList().get(i).getBannerSpotName());
                    }
                    // Looping is turned off whenever a category's promotions are loaded.
                    banner.setCanLoop(false);
                    // Indicators appear only for two or more images; a single image hides them.
                    if (imageUrl.size() > 1) {
                        addIndicators(imageUrl.size());
                        updateIndicators(position);
                        indicatorContainer_banner.setVisibility(View.VISIBLE);
                    } else {
                        indicatorContainer_banner.setVisibility(View.GONE);
                    }
                    banner.notifyDataSetChanged();
                } else {
                    rl_banner.setVisibility(View.GONE);
                }
                // Paging restarts at 1 and the old cars are cleared and redrawn before the
                // request, so the new category's first page never joins the previous list. The
                // request reads numCb, which was just set above.
                page = 1;
                cars.clear();
                productListNewAdapter.notifyDataSetChanged();
                productListPage(page, numCb);
            }
        });

        homeLabelAdapter = new CarListLabelNewAdapter(this, dataBeanList);
        // Three labels per row, with the same divider drawn on both axes.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        recyclerView_pul_type.setLayoutManager(layoutManager);
        recyclerView_pul_type.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.cancel_item_divider_10));
        recyclerView_pul_type.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.cancel_item_divider_10));
        recyclerView_pul_type.setAdapter(homeLabelAdapter);
        recyclerView_pul_type.setNestedScrollingEnabled(false);
        homeLabelAdapter.setOnItemClickLitener(new CarListLabelNewAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                if (dataBeanList.get(position).isStatus()) {
                    dataBeanList.get(position).setStatus(false);
                } else {
                    dataBeanList.get(position).setStatus(true);
                }
                // The selected names are rebuilt from scratch on every tap, in list order, so a
                // toggle off removes the name without any separate bookkeeping.
                labelList.clear();
                for (int i = 0; i < dataBeanList.size(); i++) {
                    if (dataBeanList.get(i).isStatus()) {
                        labelList.add(dataBeanList.get(i).getName());
                    }
                }
                // With nothing selected the counter is blank; with three selected it reads "(3)".
                if (labelList.size() == 0) {
                    tv_yes_num.setText("");
                } else {
                    tv_yes_num.setText("(" + labelList.size() + ")");
                }
                homeLabelAdapter.notifyDataSetChanged();
            }
        });

        // The side bar listener above only reads cars when tapped, so the list only has to exist
        // before the first tap, not when that listener is registered.
        cars = new ArrayList<>();
        productListNewAdapter = new ProductListNew2Adapter(this, cars);
        recyclerviewRight.setAdapter(productListNewAdapter);
        productListNewAdapter.setOnItemClickLitener(new ProductListNew2Adapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // A negative position or a missing list is ignored silently. A position past the
                // end shows a refresh prompt.
                if (position < 0 || cars == null) return;
                if (position >= cars.size()) {
                    ToastUtil.showToast("数据异常,请刷新重试");
                    return;
                }

                // Sold-out cars ignore the main item tap.
                if (cars.get(position).getStock() == 0) {
                    return;
                }
                // A non-empty rentable date sends the tap to the time-slot dialog instead of the
                // normal request. This path needs a login and returns before the click is
                // recorded.
                if (cars.get(position).getStock() != 0 && cars.get(position).getRentableDate() != null && !cars.get(position).getRentableDate().equals("")) {
                    SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
                    String userName = sharedPreferences.getString("user_id", "");
                    // An empty stored user id means no one is logged in.
                    if ("".equals(userName)) {
                        openLoginActivity(0, "立即预订");
                        return;
                    } else {
                        DialogUtil.showRentalDialog(NewCarListActivity.this, cars.get(position).getRentablePickUp(), cars.get(position).getRentableReturn(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Pick-up and return times are converted to hour-minute form
                                // before the request.
                                getOptimalCircleDate(cars.get(position).getProductId(), position, DateFormatUtils.convertToHourMinute(cars.get(position).getRentablePickUp()), DateFormatUtils.convertToHourMinute(cars.get(position).getRentableReturn()));
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        }, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }
                    return;
                }
                SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
                // The request runs at once only when a user id is stored. Otherwise the tapped
                // car's id, price, review count and position are kept in fields before the login
                // screen opens.
                if (!"".equals(sharedPreferences.getString("user_id", "")) && sharedPreferences.getString("user_id", "") != null) {
                    isCollection = 1;
                    isListType = 1;
                    // The out-of-stock argument is always false here, because stock 0 already
                    // returned above.
                    getOptimalCircle(position, 1, cars.get(position).getStock() == 0, cars.get(position).getProductId(), cars.get(position).getProductPrice());
                } else {
                    productId = cars.get(position).getProductId();
                    plNumber = cars.get(position).getEvaluationQty();
                    NewCarListActivity.this.position = position;
                    stockoutType = cars.get(position).getStock() == 0;
                    money = cars.get(position).getProductPrice() + "";
                    isCollection = 1;
                    isListType = 1;
                    openLoginActivity(0, "立即预订");
                }
                // Positions are zero-based, but the click is reported one-based, so the first row
                // is sent as "1".
                int positionNo = position + 1;
                ScCarDetailsClick(cars.get(position).getProductId(), beforeRlSelectCity, cars.get(position).getProductName(),
                        new Gson().toJson(cars.get(position).getTabList()), cars.get(position).getProductPrice(), cars.get(position).getOutputVolume(),
                        cars.get(position).getSeatNumber(), cars.get(position).getVariableBox(), cars.get(position).getEvaluationQty(), positionNo + "", cars.get(position).getPackageId());
                BurialPointUtils.fyCarPageClick("0002");
                Map<String, String> map = new HashMap<>();
                map.put("channel", "1");
                map.put("productId", cars.get(position).getProductId());
                map.put("EnterType", "1");
                map.put("userId", sharedPreferences.getString("user_id", ""));
                if (map.get("userId").equals("")) {
                }
            }

            @Override
            public void onItemClickTime(int position) {

                if (position < 0) {
                    return;
                }
                // These flags are reset before the stock check, so a tap on a sold-out car still
                // clears them.
                isCollection = 0;
                isListType = 0;
                if (cars.get(position).getStock() == 0) {
                    return;
                }
                if (cars.get(position).getRentableDate() != null && !cars.get(position).getRentableDate().equals("")) {
                    DialogUtil.showRentalDialog(NewCarListActivity.this, cars.get(position).getRentablePickUp(), cars.get(position).getRentableReturn(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getOptimalCircleDate(cars.get(position).getProductId(), position, DateFormatUtils.convertToHourMinute(cars.get(position).getRentablePickUp()), DateFormatUtils.convertToHourMinute(cars.get(position).getRentableReturn()));
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    return;
                } else {
                    // Stock is passed as false because a car with stock 0 returned above.
                    getOptimalCircle(position, 1, false, cars.get(position).getProductId(), cars.get(position).getProductPrice());
                }


                SharedPreferences pref = getSharedPreferences("login_pref", MODE_PRIVATE);
                Map<String, String> map = new HashMap<>();
                map.put("channel", "1");
                map.put("productId", cars.get(position).getProductId());
                map.put("EnterType", "1");
                map.put("userId", pref.getString("user_id", ""));
                if (map.get("userId").equals("")) {
                }
            }

            @Override
            public void onItemClickLlJgrl(int position) {
                getShouTimeData(cars.get(position).getProductId());
            }

            @Override
            public void onItemClickHd(int position) {
                // Only the first entry of the activity list is used, so it must hold at least one
                // entry.
                productActivity(cars.get(position).getActivityList().get(0).getActivityId(), cars.get(position).getProductId(), cars.get(position).getPackageId(), cars.get(position).getStock(), position);
            }

            @Override
            public void onItemClickZm(int position) {

            }

            @Override
            public void onItemClickGG(int position) {//广告的点击
                ScCarListView1("插片广告");

                // Ad types: 0 does nothing. 1 opens the long-rent page. 2 and 3 need a login. 4
                // opens a WeChat mini program. Any other value opens the ad's own link in
                // WebActivity.
                if (cars.get(position).getGg_type() == 0) {


                } else if (cars.get(position).getGg_type() == 1) {
                    SharedPreferences sharedPreferences1 = getSharedPreferences("login_pref", MODE_PRIVATE);
                    Intent intent = new Intent(NewCarListActivity.this, LongRentWebActivity.class);
                    // The link gets testDrive=1, the user id (empty when logged out) and ADTAG=app
                    // appended. It is read from the inserted ad item itself.
                    intent.putExtra("url", cars.get(position).getOpenUrl() + "&testDrive=1&uid=" + sharedPreferences1.getString("user_id", "") + "&ADTAG=app");
                    intent.putExtra("title", cars.get(position).getShowAreaTitle());
                    intent.putExtra("activityType", "1");
                    startActivity(intent);
                } else if (cars.get(position).getGg_type() == 2) {
                    // Types 2 and 3 send a logged-out user to login with an empty label and stop.
                    if ("".equals(getSharedPreferences("login_pref", MODE_PRIVATE).getString("user_id", ""))) {
                        openLoginActivity(0, "");
                        return;
                    }
                    intentWxQB();
                } else if (cars.get(position).getGg_type() == 3) {   //跳入枫叶卡中心
                    if ("".equals(getSharedPreferences("login_pref", MODE_PRIVATE).getString("user_id", ""))) {
                        openLoginActivity(0, "");
                        return;
                    }
                    Intent intent = new Intent(NewCarListActivity.this, MapleCardCenterActivity.class);
                    startActivity(intent);

                } else if (cars.get(position).getGg_type() == 4) {   //微信小程序
                    intentBannerWx(cars.get(position).getOpenUrl());
                } else {
                    Intent intent = new Intent(NewCarListActivity.this, WebActivity.class);
                    intent.putExtra("url", cars.get(position).getOpenUrl());
                    intent.putExtra("type", 1);
                    intent.putExtra("title", cars.get(position).getShowAreaTitle());
                    startActivity(intent);
                }
            }
        });

    }

    // Handles the results of the city and pick-up / return location pickers
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {super.onActivityResult(requestCode, resultCode, data);
        // Passes result 10000 on to the caller and closes this screen.
        if (requestCode == 10000 && resultCode == 10000) {
            setResult(10000);
            finishReturn();
        }else if (requestCode == GET_CITY_RESULT && resultCode == 300){
            // Picking the city already shown does nothing, which keeps the current circle fields.
            if (!tvCity.getText().toString().equals(data.getStringExtra("city"))){
                // With the switch on, only the pick-up side is reset. With it off, both sides are
                // reset to the same city.
                if(swSattus){
                    getCircleId="";
                    getCircleStrategyId="";
                    getCircleCity="";
                    tvCity.setText(data.getStringExtra("city"));
                    setMrSm(1);
                }else{
                    getCircleId="";
                    getCircleStrategyId="";
                    getCircleCity="";
                    backCircleId="";
                    backCircleStrategyId="";
                    backCircleCity="";
                    tvCity.setText(data.getStringExtra("city"));
                    tvBackCity.setText(data.getStringExtra("city"));
                    setMrSm(0);
                }
                yDMoneyStatus();
            }

        }else if (requestCode == GET_CITY_RESULT && resultCode == 301){
            if (!tvBackCity.getText().toString().equals(data.getStringExtra("city"))){
                // With the switch on, only the return side is reset. With it off, a new return
                // city also replaces the pick-up city.
                if(swSattus){
                    backCircleId="";
                    backCircleStrategyId="";
                    backCircleCity="";
                    tvBackCity.setText(data.getStringExtra("city"));
                    setMrSm(2);
                }else{
                    getCircleId="";
                    getCircleStrategyId="";
                    getCircleCity="";
                    backCircleStrategyId="";
                    backCircleId="";
                    backCircleCity="";
                    tvCity.setText(data.getStringExtra("city"));
                    tvBackCity.setText(data.getStringExtra("city"));
                    setMrSm(0);
                }
                yDMoneyStatus();
            }

        }else if (requestCode == GET_CAR_RESULT && resultCode == 1000){
            tvGetAddress.setText(data.getStringExtra("address"));
            pcarryplaceId = data.getStringExtra("shop_id");
            // A missing coordinate becomes 0.0 rather than failing.
            g_start_latitude = data.getDoubleExtra("latitude", 0);
            g_start_longitude = data.getDoubleExtra("longitude", 0);
            // This runs before the city labels and switch flags below are updated, so the city
            // comparisons inside it still see the previous cities and flags.
            saveOrTake(data,swSattus);
            // With the switch on, the pick-up and return sides are edited independently.
            if (swSattus){
                getCircleId="";
                getCircleStrategyId="";
                getCircleCity="";
                isSwitchGetAddress = true;
                tvCity.setText(data.getStringExtra("city"));
                getIsSwitchop(true);
            } else{
                getCircleId="";
                getCircleStrategyId="";
                getCircleCity="";
                backCircleStrategyId="";
                backCircleId="";
                backCircleCity="";
                isSwitchGetAddress = true;
                isSwitchBackAddress = true;
                // Both flags were just set to true, so when the cities match, the first branch
                // below copies the pick-up place to the return side.
                if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                    if (isSwitchGetAddress && isSwitchBackAddress&&tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                        tvCity.setText(data.getStringExtra("city"));
                        tvBackAddress.setText(data.getStringExtra("address"));
                        tvBackCity.setText(data.getStringExtra("city"));
                        rcarryplaceId = data.getStringExtra("shop_id");
                        g_end_latitude = data.getDoubleExtra("latitude", 0);
                        g_end_longitude = data.getDoubleExtra("longitude", 0);
                        getIsSwitchop(true);
                        getIsSwitchop(false);
                    }else if(!isSwitchGetAddress&&!isSwitchBackAddress &&tvCity.getText().toString().equals(tvBackCity.getText().toString())){
                        tvCity.setText(data.getStringExtra("city"));
                        tvBackAddress.setText(data.getStringExtra("address"));
                        tvBackCity.setText(data.getStringExtra("city"));
                        rcarryplaceId = data.getStringExtra("shop_id");
                        g_end_latitude = data.getDoubleExtra("latitude", 0);
                        g_end_longitude = data.getDoubleExtra("longitude", 0);
                        getIsSwitchop(true);
                        getIsSwitchop(false);
                    } else{
                        tvCity.setText(data.getStringExtra("city"));
                        if (tvBackCity.getText().toString().equals(tvCity.getText().toString())){
                            getIsSwitchop(true);
                        }else {
                            saveOrTake(data, swSattus);
                            isSwitchBackAddress = isSwitchGetAddress;
                            tvBackAddress.setText(data.getStringExtra("address"));
                            tvBackCity.setText(data.getStringExtra("city"));
                            rcarryplaceId = data.getStringExtra("shop_id");
                            g_end_latitude = data.getDoubleExtra("latitude", 0);
                            g_end_longitude = data.getDoubleExtra("longitude", 0);
                            getIsSwitchop(true);
                            getIsSwitchop(false);
                        }
                    }
                } else {
                    // The cities differ, so the return side is overwritten with the pick-up place,
                    // and both sides end up at the same place.
                    tvCity.setText(data.getStringExtra("city"));
                    tvBackAddress.setText(data.getStringExtra("address"));
                    tvBackCity.setText(data.getStringExtra("city"));
                    rcarryplaceId = data.getStringExtra("shop_id");
                    g_end_latitude = data.getDoubleExtra("latitude", 0);
                    g_end_longitude = data.getDoubleExtra("longitude", 0);
                    isSwitchBackAddress = isSwitchGetAddress;
                    getIsSwitchop(true);
                    getIsSwitchop(false);
                }
            }
            // This runs after every field for this result is updated, so it sees the final state.
            yDMoneyStatus();

        }else if (requestCode == BACK_CAR_RESULT && resultCode == 1000){
            tvBackCity.setText(data.getStringExtra("city"));
            tvBackAddress.setText(data.getStringExtra("address"));
            rcarryplaceId = data.getStringExtra("shop_id");
            g_end_latitude = data.getDoubleExtra("latitude", 0);
            g_end_longitude = data.getDoubleExtra("longitude", 0);
            saveOrTake(data,swSattus);
            if (swSattus){
                isSwitchBackAddress = true;
                backCircleId="";
                backCircleStrategyId="";
                backCircleCity="";
                getIsSwitchop(false);
            } else{
                getCircleId="";
                getCircleStrategyId="";
                getCircleCity="";
                backCircleStrategyId="";
                backCircleId="";
                backCircleCity="";
                isSwitchGetAddress = true;
                isSwitchBackAddress = true;
                // The return city label already holds the new city here, so this compares the new
                // return city with the current pick-up city.
                if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                    //不跨城市
                    getIsSwitchop(false);
                }else{
                    // When the cities differ, the pick-up side is overwritten with the chosen
                    // return place so that both sides match.
                    isSwitchGetAddress = isSwitchBackAddress;
                    tvCity.setText(data.getStringExtra("city"));
                    tvGetAddress.setText(data.getStringExtra("address"));
                    pcarryplaceId = data.getStringExtra("shop_id");
                    g_start_latitude = data.getDoubleExtra("latitude", 0);
                    g_start_longitude = data.getDoubleExtra("longitude", 0);
                    getIsSwitchop(true);
                    getIsSwitchop(false);
                }
            }
            yDMoneyStatus();

        }else if (requestCode == GET_CAR_RESULT && resultCode == 2000){
            tvGetAddress.setText(data.getStringExtra("address"));
            pcarryplaceId = data.getStringExtra("shop_id");
            g_start_latitude = data.getDoubleExtra("latitude", 0);
            g_start_longitude = data.getDoubleExtra("longitude", 0);
            saveOrTake(data,swSattus);
            if (swSattus){
                getCircleId="";
                getCircleStrategyId="";
                getCircleCity="";
                tvCity.setText(data.getStringExtra("city"));
            } else{
                getCircleId="";
                getCircleStrategyId="";
                getCircleCity="";
                backCircleStrategyId="";
                backCircleId="";
                backCircleCity="";
                if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                    if (isSwitchGetAddress && isSwitchBackAddress&&tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                        tvCity.setText(data.getStringExtra("city"));
                        tvBackAddress.setText(data.getStringExtra("address"));
                        tvBackCity.setText(data.getStringExtra("city"));
                        rcarryplaceId = data.getStringExtra("shop_id");
                        g_end_latitude = data.getDoubleExtra("latitude", 0);
                        g_end_longitude = data.getDoubleExtra("longitude", 0);
                    }else if(!isSwitchGetAddress&&!isSwitchBackAddress &&tvCity.getText().toString().equals(tvBackCity.getText().toString())){
                        tvCity.setText(data.getStringExtra("city"));
                        tvBackAddress.setText(data.getStringExtra("address"));
                        tvBackCity.setText(data.getStringExtra("city"));
                        rcarryplaceId = data.getStringExtra("shop_id");
                        g_end_latitude = data.getDoubleExtra("latitude", 0);
                        g_end_longitude = data.getDoubleExtra("longitude", 0);
                    } else{
                        tvCity.setText(data.getStringExtra("city"));
                        // The return side is copied only when the new pick-up city differs from
                        // the current return city.
                        if (!tvBackCity.getText().toString().equals(tvCity.getText().toString())){
                            saveOrTake(data, swSattus);
                            isSwitchBackAddress = isSwitchGetAddress;
                            tvBackAddress.setText(data.getStringExtra("address"));
                            tvBackCity.setText(data.getStringExtra("city"));
                            rcarryplaceId = data.getStringExtra("shop_id");
                            g_end_latitude = data.getDoubleExtra("latitude", 0);
                            g_end_longitude = data.getDoubleExtra("longitude", 0);
                        }
                    }
                } else {
                    tvCity.setText(data.getStringExtra("city"));
                    tvBackAddress.setText(data.getStringExtra("address"));
                    tvBackCity.setText(data.getStringExtra("city"));
                    rcarryplaceId = data.getStringExtra("shop_id");
                    g_end_latitude = data.getDoubleExtra("latitude", 0);
                    g_end_longitude = data.getDoubleExtra("longitude", 0);
                }
            }
            yDMoneyStatus();

        }else if (requestCode == BACK_CAR_RESULT && resultCode == 2000){
            tvBackAddress.setText(data.getStringExtra("address"));
            tvBackCity.setText(data.getStringExtra("city"));
            rcarryplaceId = data.getStringExtra("shop_id");
            g_end_latitude = data.getDoubleExtra("latitude", 0);
            g_end_longitude = data.getDoubleExtra("longitude", 0);
            saveOrTake(data,swSattus);
            if (swSattus){
                backCircleId="";
                backCircleStrategyId="";
                backCircleCity="";
                getIsSwitchop(false);
            } else{
                getCircleId="";
                getCircleStrategyId="";
                getCircleCity="";
                backCircleStrategyId="";
                backCircleId="";
                backCircleCity="";
                if (tvBackCity.getText().toString().equals(tvCity.getText().toString())){
                    //不跨城市
                    getIsSwitchop(false);
                }else{
                    isSwitchGetAddress = isSwitchBackAddress;
                    tvCity.setText(data.getStringExtra("city"));
                    tvGetAddress.setText(data.getStringExtra("address"));
                    pcarryplaceId = data.getStringExtra("shop_id");
                    g_start_latitude = data.getDoubleExtra("latitude", 0);
                    g_start_longitude = data.getDoubleExtra("longitude", 0);
                    getIsSwitchop(true);
                    getIsSwitchop(false);
                }
            }
            yDMoneyStatus();

        }
    }

    /**
     * 取车还车时间
     *
     * @param data
     * @param switchSattus 开关状态
     */
    private void saveOrTake(Intent data, boolean switchSattus) {
        String startBusiness = data.getStringExtra("startBusiness");
        String endBusiness = data.getStringExtra("endBusiness");
        // Both business-hour extras must be present and in "HH:mm" form. A missing value or
        // missing colon throws before any field changes, and non-digits throw while parsing.
        String[] split1 = startBusiness.split(":");
        String[] split2 = endBusiness.split(":");
        if (switchSattus) {
            // Any type other than "get" is treated as the return side. A missing type throws.
            if (data.getStringExtra("type").equals("get")) {
                fetchServiceTime = data.getIntExtra("serviceTime", 0);
                beginHour = Integer.parseInt(split1[0]);
                beginMin = Integer.parseInt(split1[1]);
                endHour = Integer.parseInt(split2[0]);
                endMin = Integer.parseInt(split2[1]);
                ckservicing=data.getIntExtra("ckservicing", 0);
            } else {
                returnServiceTime = data.getIntExtra("serviceTime", 0);
                tbeginHour = Integer.parseInt(split1[0]);
                tbeginMin = Integer.parseInt(split1[1]);
                tendHour = Integer.parseInt(split2[0]);
                tendMin = Integer.parseInt(split2[1]);
                rkservicing=data.getIntExtra("rkservicing", 0);
            }
        } else {
            // With the switch off, the two cities shown before this result decide which sides take
            // the new hours. If the cities differ, both sides get the same values.
            if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                if (data.getStringExtra("type").equals("get")) {
                    fetchServiceTime = data.getIntExtra("serviceTime", 0);
                    beginHour = Integer.parseInt(split1[0]);
                    beginMin = Integer.parseInt(split1[1]);
                    endHour = Integer.parseInt(split2[0]);
                    endMin = Integer.parseInt(split2[1]);
                    ckservicing=data.getIntExtra("ckservicing", 0);
                    // The city check already holds here, so the return side is also updated only
                    // when both switch flags agree.
                    if (isSwitchGetAddress && isSwitchBackAddress&&tvCity.getText().toString().equals(tvBackCity.getText().toString())){
                        // The return side reads the same "serviceTime" key as the pick-up side, so
                        // it mirrors the pick-up lead time.
                        returnServiceTime = data.getIntExtra("serviceTime", 0);
                        tbeginHour = Integer.parseInt(split1[0]);
                        tbeginMin = Integer.parseInt(split1[1]);
                        tendHour = Integer.parseInt(split2[0]);
                        tendMin = Integer.parseInt(split2[1]);
                        rkservicing=data.getIntExtra("rkservicing", 0);
                    }else if (!isSwitchGetAddress&&!isSwitchBackAddress &&tvCity.getText().toString().equals(tvBackCity.getText().toString())){
                        returnServiceTime = data.getIntExtra("serviceTime", 0);
                        tbeginHour = Integer.parseInt(split1[0]);
                        tbeginMin = Integer.parseInt(split1[1]);
                        tendHour = Integer.parseInt(split2[0]);
                        tendMin = Integer.parseInt(split2[1]);
                        rkservicing=data.getIntExtra("rkservicing", 0);
                    }
                } else {
                    returnServiceTime = data.getIntExtra("serviceTime", 0);
                    tbeginHour = Integer.parseInt(split1[0]);
                    tbeginMin = Integer.parseInt(split1[1]);
                    tendHour = Integer.parseInt(split2[0]);
                    tendMin = Integer.parseInt(split2[1]);
                    rkservicing=data.getIntExtra("rkservicing", 0);
                }
            } else {
                fetchServiceTime = data.getIntExtra("serviceTime", 0);
                beginHour = Integer.parseInt(split1[0]);
                beginMin = Integer.parseInt(split1[1]);
                endHour = Integer.parseInt(split2[0]);
                endMin = Integer.parseInt(split2[1]);
                ckservicing=data.getIntExtra("ckservicing", 0);
                returnServiceTime = data.getIntExtra("serviceTime", 0);
                tbeginHour = Integer.parseInt(split1[0]);
                tbeginMin = Integer.parseInt(split1[1]);
                tendHour = Integer.parseInt(split2[0]);
                tendMin = Integer.parseInt(split2[1]);
                rkservicing=data.getIntExtra("rkservicing", 0);
            }
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The hour count is multiplied in int arithmetic, so the product stays exact only up to
        // 596 hours. For example, 2 hours adds 7,200,000 ms.
        long millis = System.currentTimeMillis() + fetchServiceTime * 60 * 60 * 1000;
        Calendar calendar = Calendar.getInstance();
        long startTime = DateFormatUtils.str2Long(fStartTime, true);
        // The pick-up start is the later of the stored start and now plus the pick-up lead time,
        // so a place with a longer lead time pushes the start forward.
        long time = startTime >= millis ? startTime : millis;
        calendar.setTime(new Date(time));
        // The stored start is rewritten at minute precision in the device time zone, so the next
        // call compares against this clamped value.
        fStartTime = sdf.format(new Date(time));
        // Passes both sides' business hours and the pick-up lead time to the picker after the
        // start has been clamped.
        initTimerPicker(day, beginHour, beginMin, endHour, endMin, fetchServiceTime, tbeginHour, tbeginMin, tendHour, tendMin);
    }

    /*****
     * 新版商品接口
     *****/
    private void getCarList() {
        if (loadingdialog == null) {
            loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        }
        loadingdialog.show();

        SharedPreferences sharedPref = getSharedPreferences("login_pref", MODE_PRIVATE);

        String t;
        String s;
        // ShopTakeSettings is "pickup,return": each part is "1" when the address switch is off and
        // "0" when it is on. For example, both off gives "1,1" and only pickup switched gives
        // "0,1".
        if (!g_isSwitchGetAddress) {
            t = "1";
        } else {
            t = "0";
        }
        if (!g_isSwitchBackAddress) {
            s = "1";
        } else {
            s = "0";
        }

        String shopTakeSettings = t + "," + s;

        Map<String, String> map = new HashMap<>();
        map.put("cname", beforeRlSelectCity);//取还车城市
        map.put("BrandId", "" + "");//品牌id
        map.put("CarModelId", "" + "" + "");//机型id
        map.put("TestDriveBrand", "" + "" + "");//试驾类型
        map.put("startTime", fStartTime);//取车时间
        map.put("endTime", fEndTime);//还车时间
        map.put("ckservicing", "" + g_ckservicing);
        map.put("rkservicing", "" + g_rkservicing);
        map.put("ShopTakeSettings", "" + shopTakeSettings);//选择免费取还车字段
        map.put("rentSortType", rentSortType);
        map.put("circleCityname", g_getCircleCity);//商圈取车城市code
        // IsBlackLabel is "1" when isHbType is true and "0" otherwise.
        if (isHbType) {
            map.put("IsBlackLabel", "" + "1");
        } else {
            map.put("IsBlackLabel", "" + "0");
        }
        map.put("hCname", beforeRlSelectBackCity);//还车城市
        // A null return circle city is sent as an empty string.
        map.put("hCircleCityname", "" + (g_backCircleCity != null ? g_backCircleCity : ""));//商圈还车城市code

        // A null or empty circle id is sent as "-1".
        if (getCircleId != null && !getCircleId.equals("")) {
            map.put("pickupCircleld", "" + getCircleId);
        } else {
            map.put("pickupCircleld", "-1");
        }
        if (backCircleId != null && !backCircleId.equals("")) {
            map.put("returnCircleld", "" + backCircleId);
        } else {
            map.put("returnCircleld", "-1");
        }
        // Without a stored user_id, userId is sent as an empty string.
        if (sharedPref.getString("user_id", "") != null && !sharedPref.getString("user_id", "").equals("")) {
            map.put("userId", "" + sharedPref.getString("user_id", ""));
        } else {
            map.put("userId", "");
        }
        Log.e("--map", new Gson().toJson(map));
        subscription = ApiManager.getInstence().getDailyService(this)
                .newProductList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FilterCriteriaBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("debug00", e.toString());
                        // The dialog is dismissed only if it is still showing.
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        // For HTTP errors the error body is read once and logged.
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
                    public void onNext(FilterCriteriaBean filterCriteriaBean) {
                        if ("0000".equals(filterCriteriaBean.getCode())) {
                            NewCarListActivity.this.filterCriteriaBean = filterCriteriaBean;
                            // screenUpdate gates the filter rebuild. Only the first successful
                            // response after it is set to true rebuilds the brand, rent and tab
                            // lists; it is then set to false so later list reloads keep the
                            // current filter choices.
                            if (screenUpdate) {
                                listBrand.clear();
                                listBrand2.clear();
                                // The "不限" entry always sits at index 0, starts selected and has
                                // an empty id, ahead of the server's brands.
                                FilterCriteriaBean.BrandDataBean brandBean = new FilterCriteriaBean.BrandDataBean();
                                brandBean.setName("不限");
                                brandBean.setType(true);
                                brandBean.setId("");
                                listBrand.add(brandBean);
                                listBrand.addAll(NewCarListActivity.this.filterCriteriaBean.getBrandData());
                                adapterBrand.setUrl(filterCriteriaBean.getOssurl());
                                // If the copy throws, listBrand2 stays empty because it was
                                // cleared above, while listBrand still holds the new data.
                                try {
                                    listBrand2.addAll(NewCarListActivity.this.deepCopy(listBrand));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                                adapterBrand.notifyDataSetChanged();
                                listRent.clear();
                                listRent2.clear();
                                listRent.addAll(NewCarListActivity.this.filterCriteriaBean.getRentSort());
                                try {
                                    listRent2.addAll(NewCarListActivity.this.deepCopy(listRent));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                                adapterRent.notifyDataSetChanged();

                                labelList.clear();
                                labelList2.clear();

                                // A null or empty tab list hides the type row. In that case the
                                // tab lists are not cleared here.
                                if (NewCarListActivity.this.filterCriteriaBean.getTabData() != null && NewCarListActivity.this.filterCriteriaBean.getTabData().size() != 0) {
                                    recyclerView_pul_type.setVisibility(View.VISIBLE);
                                    dataBeanList.clear();
                                    dataBeanList2.clear();
                                    for (int i = 0; i < NewCarListActivity.this.filterCriteriaBean.getTabData().size(); i++) {
                                        FilterCriteriaBean.TabDataBean tabDataBean = new FilterCriteriaBean.TabDataBean();
                                        // Each tab name from the server becomes an unselected
                                        // TabDataBean.
                                        tabDataBean.setName(NewCarListActivity.this.filterCriteriaBean.getTabData().get(i));
                                        tabDataBean.setStatus(false);
                                        dataBeanList.add(tabDataBean);
                                    }
                                    try {
                                        dataBeanList2.addAll(NewCarListActivity.this.deepCopy(dataBeanList));
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    homeLabelAdapter.notifyDataSetChanged();
                                } else {
                                    recyclerView_pul_type.setVisibility(View.GONE);
                                }

                                screenUpdate = false;
                            }

                            // After a successful load the page returns to the top.
                            nestedScrollView.scrollTo(0, 0);
                        } else {
                            ToastUtil.showToast(filterCriteriaBean.getMessage());
                            llNoWifi.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.VISIBLE);
                            llNoOrder.setVisibility(View.GONE);
                        }
                        // Runs for every response code, so the dialog closes after any reply.
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        // two and cleanHomeCp run after every onNext, whatever the code, but not
                        // after onError.
                        two = 1;
                        cleanHomeCp();
                    }
                });
    }

    /**
     * 深度拷贝避免地址传递
     */
    public <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);
        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        List<T> dest = (List<T>) in.readObject();
        return dest;
    }

    /**
     * The arguments are stored in fields so getCarDetailRefresh can repeat this request for the
     * same product with new carry places. The method returns at once when
     * ViewFastClick.isFastClick() is false.
     */
    private void getCarDetail(int position, String new_product_id, boolean stockout_flag, String isShow, String money, String pcarryplaceId, String rcarryplaceId) {
        if (!ViewFastClick.isFastClick()) {
            return;
        }
        loadingdialog.show();

        SharedPreferences sharedPref = getSharedPreferences("login_pref", MODE_PRIVATE);

        productId = new_product_id;
        plNumber = isShow;
        this.position = position;
        this.stockoutType = stockout_flag;
        this.money = money;

        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + sharedPref.getString("user_id", ""));
        map.put("product_id", new_product_id);
        map.put("YPickupCarTime", g_fStartTime);
        map.put("YReturnCarTime", g_fEndTime);
        map.put("VersionDistinction", "" + "1");
        map.put("SkuPackageId", "" + "0");

        // A non-empty carry place id passed in wins and sends distribution type "3". Otherwise the
        // stored g_pcarryplaceId is sent with "2" when the pickup switch is on and "1" when it is
        // off.
        if (pcarryplaceId != null && !pcarryplaceId.equals("")) {
            map.put("pcarryplaceId", "" + pcarryplaceId);
            map.put("PickupDistributType", "" + "3");
        } else {
            map.put("pcarryplaceId", g_pcarryplaceId);
            map.put("PickupDistributType", "" + (g_isSwitchGetAddress ? "2" : "1"));
        }

        // Same rule for the return side: the passed id gives "3", otherwise g_rcarryplaceId with
        // "2" or "1" from the return switch.
        if (rcarryplaceId != null && !rcarryplaceId.equals("")) {
            map.put("rcarryplaceId", "" + rcarryplaceId);
            map.put("ReturnDistributType", "" + "3");
        } else {
            map.put("rcarryplaceId", g_rcarryplaceId);
            map.put("ReturnDistributType", "" + (g_isSwitchBackAddress ? "2" : "1"));
        }
        // Coordinates are sent as double text. Unset fields send "0.0".
        map.put("PickupCarlongitude", "" + start_longitude);
        map.put("PickupCarlatitude", "" + start_latitude);
        map.put("ReturnCarlongitude", "" + end_longitude);
        map.put("ReturnCarlatitude", "" + end_latitude);
        map.put("PickupPlace", tvGetCarAddressSingle.getText().toString());
        map.put("ReturnPlace", tvBackCarAddressSingle.getText().toString());
        map.put("PickupCity", beforeRlSelectCity);
        map.put("ReturnCity", beforeRlSelectBackCity);
        map.put("version", "" + "1");
        Log.e("map", "" + map);

        subscription = ApiManager.getInstence().getDailyService(this)
                .NewProductDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewProductDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed detail request resets isCollection and isListType to 0 before
                        // the toast.
                        isCollection = 0;
                        isListType = 0;
                        loadingdialog.dismiss();
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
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
                    public void onNext(NewProductDetailBean newProductDetailBean) {
                        // The dialog is dismissed before the code check, so it closes on both
                        // success and failure codes.
                        loadingdialog.dismiss();
                        if ("0000".equals(newProductDetailBean.getCode())) {
                            // IsHasSkuPackage 0 opens the plain detail dialog. Any other value
                            // opens the package dialog and saves the porsche_vehicle_click flag.
                            if (newProductDetailBean.getPorscheDriveModel().getIsHasSkuPackage() == 0) {
                                showProductDetailDialog(position, newProductDetailBean, new_product_id, stockout_flag, isShow);
                                BurialPointUtils.fyCarPageClick("0002");
                            } else {
                                showProductDetailDialogBsj(position, newProductDetailBean, new_product_id, stockout_flag, isShow, money);
                                BurialPointUtils.fyCarPageClick("0002");
                                AppUtils.dataSave(NewCarListActivity.this, "porsche_vehicle_click", "1");
                            }
                        } else {
                            ToastUtil.showToast(newProductDetailBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Reuses productId, position, stockoutType, plNumber and money saved by getCarDetail, so
     * getCarDetail must have run first. Unlike getCarDetail, it sends no page click event.
     */
    private void getCarDetailRefresh(String pcarryplaceId, String rcarryplaceId) {
        if (!ViewFastClick.isFastClick()) {
            return;
        }
        loadingdialog.show();

        SharedPreferences sharedPref = getSharedPreferences("login_pref", MODE_PRIVATE);

        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + sharedPref.getString("user_id", ""));
        map.put("product_id", productId);
        map.put("YPickupCarTime", g_fStartTime);
        map.put("YReturnCarTime", g_fEndTime);
        map.put("VersionDistinction", "" + "1");
        map.put("SkuPackageId", "" + "0");
        if (pcarryplaceId != null && !pcarryplaceId.equals("")) {
            map.put("pcarryplaceId", "" + pcarryplaceId);
            map.put("PickupDistributType", "" + "3");
        } else {
            map.put("pcarryplaceId", g_pcarryplaceId);
            map.put("PickupDistributType", "" + (g_isSwitchGetAddress ? "2" : "1"));
        }

        if (rcarryplaceId != null && !rcarryplaceId.equals("")) {
            map.put("rcarryplaceId", "" + rcarryplaceId);
            map.put("ReturnDistributType", "" + "3");
        } else {
            map.put("rcarryplaceId", g_rcarryplaceId);
            map.put("ReturnDistributType", "" + (g_isSwitchBackAddress ? "2" : "1"));
        }

        map.put("PickupCarlongitude", "" + start_longitude);
        map.put("PickupCarlatitude", "" + start_latitude);
        map.put("ReturnCarlongitude", "" + end_longitude);
        map.put("ReturnCarlatitude", "" + end_latitude);
        map.put("PickupPlace", tvGetCarAddressSingle.getText().toString());
        map.put("ReturnPlace", tvBackCarAddressSingle.getText().toString());
        map.put("PickupCity", beforeRlSelectCity);
        map.put("ReturnCity", beforeRlSelectBackCity);
        map.put("version", "" + "1");
        subscription = ApiManager.getInstence().getDailyService(this)
                .NewProductDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewProductDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        isCollection = 0;
                        isListType = 0;
                        loadingdialog.dismiss();
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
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
                    public void onNext(NewProductDetailBean newProductDetailBean) {
                        loadingdialog.dismiss();
                        if ("0000".equals(newProductDetailBean.getCode())) {
                            if (newProductDetailBean.getPorscheDriveModel().getIsHasSkuPackage() == 0) {
                                showProductDetailDialog(position, newProductDetailBean, productId, stockoutType, plNumber);
                            } else {
                                showProductDetailDialogBsj(position, newProductDetailBean, productId, stockoutType, plNumber, money);
                                AppUtils.dataSave(NewCarListActivity.this, "porsche_vehicle_click", "1");
                            }
                        } else {
                            ToastUtil.showToast(newProductDetailBean.getMessage());
                        }
                    }
                });
    }

    private void getCarDetailRefresh1(String g_getCircleId,String g_backCircleId) {

        // The request goes out only when ViewFastClick.isFastClick() returns true. Otherwise
        // nothing is shown and no request is made.
        if (!ViewFastClick.isFastClick()) {
            return;
        }

        // loadingdialog must already exist. Both onNext and onError dismiss it, so every shown
        // dialog is closed once the request ends.
        loadingdialog.show();

        SharedPreferences pref = getSharedPreferences("login_pref", MODE_PRIVATE);

        Map map = new HashMap();
        map.put("userId", pref.getString("user_id", ""));
        map.put("product_id", productId_zq);
        map.put("YPickupCarTime", get_time_zq);
        map.put("YReturnCarTime", back_time_zq);
        map.put("VersionDistinction", "1");
        map.put("SkuPackageId", "0");
        //取车圈
        if(null!=g_getCircleId && !g_getCircleId.equals(""))
        {
            map.put("pcarryplaceId", g_getCircleId);
            map.put("PickupDistributType", "3");
        }
        else
        {
            map.put("pcarryplaceId", g_pcarryplaceId);
            map.put("PickupDistributType", g_isSwitchGetAddress ? "2" : "1");
        }

        //还圈
        if(null!=g_backCircleId && !g_backCircleId.equals(""))
        {
            map.put("rcarryplaceId", g_backCircleId);
            map.put("ReturnDistributType", "3");
        }
        else
        {
            map.put("rcarryplaceId", g_rcarryplaceId);
            map.put("ReturnDistributType", g_isSwitchBackAddress ? "2" : "1");
        }

        // Unset coordinates stay at the double default and are sent as "0.0".
        map.put("PickupCarlongitude", start_longitude + "");
        map.put("PickupCarlatitude", start_latitude + "");
        map.put("ReturnCarlongitude", end_longitude + "");
        map.put("ReturnCarlatitude", end_latitude + "");
        map.put("PickupPlace", tvGetCarAddressSingle.getText().toString());
        map.put("ReturnPlace", tvBackCarAddressSingle.getText().toString());

        //*************************city*********************************//
        map.put("PickupCity", beforeRlSelectCity);
        map.put("ReturnCity", beforeRlSelectBackCity);
        //*************************city*********************************//
        map.put("version", "1");

        // The call runs on the io scheduler and results come back on the main thread, so views and
        // dialogs can be touched in the callbacks. Each call replaces the stored subscription.
        subscription = ApiManager.getInstence().getDailyService(this).NewProductDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewProductDetailBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the refresh path clears these two flags on failure. A later call
                        // starts from 0 for both.
                        isCollection = 0;
                        isListType = 0;
                        loadingdialog.dismiss();
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        // Only HTTP errors have a body to log. Other failures, such as no
                        // connection, just show the toast.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                String s = body.string();
                                Log.e("debug00", s);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(NewProductDetailBean bean) {
                        loadingdialog.dismiss();
                        // The constant is compared first, so a null code falls into the else
                        // branch and shows the server message.
                        if ("0000".equals(bean.getCode())) {

                            Intent intent;
                            // IsHasSkuPackage == 0 opens the web order page. Any other value opens
                            // the package order page. The model is dereferenced without a null
                            // check here.
                            if(bean.getPorscheDriveModel().getIsHasSkuPackage()==0){
                                intent = new Intent(NewCarListActivity.this, CheckOrderWebActivity.class);
                            }else {
                                intent = new Intent(NewCarListActivity.this, CheckOrderPorscheActivity.class);
                            }
                            // This path always reports stockoutType as false.
                            intent.putExtra("stockoutType", false);
                            intent.putExtra("product_id", productId_zq);
                            intent.putExtra("module_ownership", "车辆列表");
                            intent.putExtra("order", po + "");
                            intent.putExtra("get_time", get_time_zq);
                            intent.putExtra("back_time", back_time_zq);
                            intent.putExtra("get_city", beforeRlSelectCity);
                            intent.putExtra("carId", carId);
                            intent.putExtra("back_city", beforeRlSelectBackCity);

                            intent.putExtra("get_address", tvGetCarAddressSingle.getText().toString());
                            intent.putExtra("back_address", tvBackCarAddressSingle.getText().toString());
                            intent.putExtra("isGet", g_isSwitchGetAddress);
                            intent.putExtra("isBack", g_isSwitchBackAddress);
                            intent.putExtra("pcarryplaceId", g_pcarryplaceId);
                            intent.putExtra("rcarryplaceId", g_rcarryplaceId);
                            intent.putExtra("start_latitude", start_latitude);
                            intent.putExtra("start_longitude", start_longitude);
                            intent.putExtra("end_latitude", end_latitude);
                            intent.putExtra("end_longitude", end_longitude);
                            // The circle ids go out exactly as passed, possibly null or "".
                            // pcarryplaceId/rcarryplaceId above always carry the stored place ids,
                            // even when the request used a circle id.
                            intent.putExtra("getCircleId",g_getCircleId);
                            intent.putExtra("backCircleId",g_backCircleId);

                            // This path forwards the _ls city copies. getCarDetailPZB forwards
                            // g_getCircleCity/g_backCircleCity instead.
                            intent.putExtra("getCircleCity",g_getCircleCity_ls);
                            intent.putExtra("backCircleCity",g_backCircleCity_ls);
                            intent.putExtra("getCircleStrategyId", g_getCircleStrategyId);
                            intent.putExtra("backCircleStrategyId", g_backCircleStrategyId);

                            intent.putExtra("beginHour", g_beginHour);
                            intent.putExtra("beginMin", g_beginMin);
                            intent.putExtra("endHour", g_endHour);
                            intent.putExtra("endMin", g_endMin);

                            intent.putExtra("tbeginHour", g_tbeginHour);
                            intent.putExtra("tbeginMin", g_tbeginMin);
                            intent.putExtra("tendHour", g_tendHour);
                            intent.putExtra("tendMin", g_tendMin);
                            intent.putExtra("fetchServiceTime", g_fetchServiceTime);
                            intent.putExtra("returnServiceTime", returnServiceTime);

                            intent.putExtra("ckservicing", g_ckservicing);
                            intent.putExtra("rkservicing", g_rkservicing);

                            // Both paths use request code 10000, so their results can't be told
                            // apart by code.
                            startActivityForResult(intent, 10000);

                        } else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Unlike getCarDetailRefresh1, this path has no fast-click check and always shows the loading
     * dialog and sends the request.
     */
    private void  getCarDetailPZB(String productId,int p,String g_getCircleId,String g_backCircleId) {


        loadingdialog.show();

        SharedPreferences pref = getSharedPreferences("login_pref", MODE_PRIVATE);

        Map map = new HashMap();
        map.put("userId", pref.getString("user_id", ""));
        map.put("product_id", productId);
        // The request sends fStartTime/fEndTime, but the extras below forward
        // g_fStartTime/g_fEndTime, so the two pairs must be kept in step by whoever sets them.
        map.put("YPickupCarTime", fStartTime);
        map.put("YReturnCarTime", fEndTime);
        map.put("VersionDistinction", "1");
        map.put("SkuPackageId", "0");

        //取车圈
        if(null!=g_getCircleId && !g_getCircleId.equals(""))
        {
            map.put("pcarryplaceId", g_getCircleId);
            map.put("PickupDistributType", "3");
        }
        else
        {
            map.put("pcarryplaceId", g_pcarryplaceId);
            map.put("PickupDistributType", g_isSwitchGetAddress ? "2" : "1");

        }
        //还圈
        if(null!=g_backCircleId && !g_backCircleId.equals(""))
        {
            map.put("rcarryplaceId", g_backCircleId);
            map.put("ReturnDistributType", "3");
        }
        else
        {
            map.put("rcarryplaceId",g_rcarryplaceId);
            map.put("ReturnDistributType", g_isSwitchBackAddress ? "2" : "1");
        }

        map.put("PickupCarlongitude", start_longitude + "");
        map.put("PickupCarlatitude", start_latitude + "");
        map.put("ReturnCarlongitude", end_longitude + "");
        map.put("ReturnCarlatitude", end_latitude + "");
        map.put("PickupPlace", tvGetCarAddressSingle.getText().toString());
        map.put("ReturnPlace", tvBackCarAddressSingle.getText().toString());
        //*************************city*********************************//
        map.put("PickupCity", beforeRlSelectCity);
        map.put("ReturnCity", beforeRlSelectBackCity);

        map.put("version", "1");

        Log.e("map", "" + map);

        subscription = ApiManager.getInstence().getDailyService(this).NewProductDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewProductDetailBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                String s = body.string();
                                Log.e("debug00", s);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(NewProductDetailBean bean) {
                        loadingdialog.dismiss();
                        if ("0000".equals(bean.getCode())) {

                            // The order page opens only when the response carries at least one
                            // package detail. A null model, null package model, or empty list is
                            // treated as the car already being booked.
                            if(bean.getPorscheDriveModel()!=null && bean.getPorscheDriveModel().getPackageModel()!=null
                            && bean.getPorscheDriveModel().getPackageModel().getPackageDetails()!=null && bean.getPorscheDriveModel().getPackageModel().getPackageDetails().size() > 0){

                                Intent intent = new Intent(NewCarListActivity.this, CheckOrderPorscheActivity.class);
                                // The product id forwarded comes from the response data, not from
                                // the productId argument.
                                intent.putExtra("product_id", bean.getData().getId());
                                intent.putExtra("carId", carId);
                                intent.putExtra("module_ownership", "车辆列表");
                                // The position is forwarded one-based, e.g. p = 0 becomes "1". The
                                // refresh path sends po unchanged.
                                intent.putExtra("order", (p + 1) + "");
                                intent.putExtra("get_time", g_fStartTime);
                                intent.putExtra("back_time", g_fEndTime);
                                intent.putExtra("get_city", beforeRlSelectCity);
                                intent.putExtra("back_city", beforeRlSelectBackCity);

                                intent.putExtra("get_address", tvGetCarAddressSingle.getText().toString());
                                intent.putExtra("back_address", tvBackCarAddressSingle.getText().toString());
                                intent.putExtra("isGet", g_isSwitchGetAddress);
                                intent.putExtra("isBack", g_isSwitchBackAddress);
                                intent.putExtra("pcarryplaceId", g_pcarryplaceId);
                                intent.putExtra("rcarryplaceId", g_rcarryplaceId);
                                intent.putExtra("start_latitude", start_latitude);
                                intent.putExtra("start_longitude", start_longitude);
                                intent.putExtra("end_latitude", end_latitude);
                                intent.putExtra("end_longitude", end_longitude);
                                intent.putExtra("getCircleStrategyId", g_getCircleStrategyId);
                                intent.putExtra("backCircleStrategyId", g_backCircleStrategyId);

                                intent.putExtra("getCircleId", g_getCircleId);
                                intent.putExtra("backCircleId", g_backCircleId);
                                intent.putExtra("getCircleCity", g_getCircleCity);
                                intent.putExtra("backCircleCity", g_backCircleCity);
                                startActivityForResult(intent, 10000);
                            }else{
                                // The product dialog must be assigned before this point. It is
                                // closed first so the booking notice is not shown on top of it.
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                // The button's click handler is empty, so the notice is dismissed
                                // and the user stays on this list.
                                DialogUtil.showOneBtnHaveTitleDialog(NewCarListActivity.this, "超时提醒", "很抱歉，当前车辆已被其他用户预订，请重新选择车辆", "知道了", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            }

                        } else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Refreshes in place only when the dialog is already showing and isRefresh is set. Otherwise a
     * new dialog replaces the field and a page-view event is sent.
     */
    public void showProductDetailDialogBsj(int productPosition, NewProductDetailBean productDetail, String productId, boolean isAddress, String plNumber, String cityName) {
        if (dialog != null && dialog.isShowing() && isRefresh) {
            isRefresh = false;
            dialog.dialogRefresh(productDetail);
        } else {
            dialog = new ProductDetailDialogBsj(NewCarListActivity.this, R.style.transparentFrameWindowStyle,
                    new ProductDetailDialogBsj.PDListener() {
                        @Override
                        public void toMakeOrder() {
                            // 获取登录保存的信息
                            SharedPreferences sharedPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE); // 创建SharedPreferences对象
                            String userId = sharedPreferences.getString("user_id", ""); // 获取用户id
                            // getString defaults to "", so a missing user id arrives here as empty
                            // and sends the user to login.
                            if ("".equals(userId) || userId == null) {
                                isListType = 0;
                                openLoginActivity(0, "立即预订");
                            } else {
                                // Checks run in order and only the first failure is toasted. A
                                // city label counts as unset when it is empty or shows the
                                // locate-failure text. Only an empty time string counts as unset,
                                // so null passes.
                                if ("".equals(tvCity.getText().toString()) || "定位失败".equals(tvCity.getText().toString())) {
                                    ToastUtil.showToast("请选择城市");
                                } else if ("".equals(tvBackCity.getText().toString()) || "定位失败".equals(tvBackCity.getText().toString())) {
                                    ToastUtil.showToast("请选择城市");
                                } else if ("".equals(tvGetAddress.getText().toString())) {
                                    ToastUtil.showToast("请选择取车地址");
                                } else if ("".equals(tvBackAddress.getText().toString())) {
                                    ToastUtil.showToast("请选择还车地址");
                                } else if ("".equals(fStartTime)) {
                                    ToastUtil.showToast("请选择取车时间");
                                } else if ("".equals(fEndTime)) {
                                    ToastUtil.showToast("请选择还车时间");
                                } else if (CommonUtils.isNetworkConnected(getApplicationContext())) {
                                    // A nonzero "id" extra on this screen's intent leads to the
                                    // plans order screen and passes that id on. With 0, the
                                    // product goes through getOptimalCircle instead.
                                    if (getIntent().getIntExtra("id", 0) != 0) {
                                        Intent intent = new Intent(NewCarListActivity.this, PlansCheckOrderActivity.class);
                                        intent.putExtra("product_id", productDetail.getData().getId());
                                        intent.putExtra("get_time", g_fStartTime);
                                        intent.putExtra("back_time", g_fEndTime);
                                        intent.putExtra("get_city", beforeRlSelectCity);
                                        intent.putExtra("back_city", beforeRlSelectBackCity);
                                        intent.putExtra("get_address", tvGetCarAddressSingle.getText().toString());
                                        intent.putExtra("back_address", tvBackCarAddressSingle.getText().toString());
                                        intent.putExtra("isGet", g_isSwitchGetAddress);
                                        intent.putExtra("isBack", g_isSwitchBackAddress);

                                        intent.putExtra("pcarryplaceId", g_pcarryplaceId);
                                        intent.putExtra("rcarryplaceId", g_rcarryplaceId);
                                        intent.putExtra("start_latitude", start_latitude);
                                        intent.putExtra("start_longitude", start_longitude);
                                        intent.putExtra("end_latitude", end_latitude);
                                        intent.putExtra("end_longitude", end_longitude);
                                        intent.putExtra("id", getIntent().getIntExtra("id", 0));
                                        intent.putExtra("isCanCoupon", getIntent().getIntExtra("isCanCoupon", 0));
                                        intent.putExtra("tv_type", getIntent().getStringExtra("tv_type"));
                                        // Uses the same request code 10000 as goCheckOrder, so
                                        // both order screens report back under one code.
                                        startActivityForResult(intent, 10000);
                                    } else {
                                        getOptimalCircle(productPosition, 4, false, productDetail.getData().getId(), "0");
                                    }
                                    Log.e("----09", g_isSwitchGetAddress + "----" + g_isSwitchBackAddress);
                                    // Joins both label names with "、" when both are set, so "A"
                                    // and "B" give "A、B". If the first is null or empty, the
                                    // second is used alone even when it is null.
                                    String brandName = productDetail.getData().getLabelNameOne();
                                    if (brandName == null || brandName.equals("")) {
                                        brandName = productDetail.getData().getLabelNameTwo();
                                    } else {
                                        if (productDetail.getData().getLabelNameTwo() != null && !productDetail.getData().getLabelNameTwo().equals("")) {
                                            brandName = brandName + "、" + productDetail.getData().getLabelNameTwo();
                                        }
                                    }
                                    // Position is 1-based. Integer addition runs before string
                                    // concatenation, so productPosition 0 gives "1", not "01".
                                    ScCarDetailsViewOrderClick(productDetail.getData().getId(), beforeRlSelectCity,
                                            productDetail.getData().getProductName(),
                                            brandName, productDetail.getData().getFirstDayRent() + "", productDetail.getData().getOutputVolume(), productDetail.getData().getSeatNumber(),
                                            productDetail.getData().getVariableBox(), plNumber, productPosition + 1 + "", "无", 1);
                                } else {
                                    ToastUtil.showToast("当前网络不可用，请稍后再试");
                                }
                            }
                        }
                    }, productDetail, fStartTime, fEndTime, productId, monthList,
                    isAddress, beforeRlSelectCity, cityName);
            String brandName = productDetail.getData().getLabelNameOne();
            if (brandName == null || brandName.equals("")) {
                brandName = productDetail.getData().getLabelNameTwo();
            } else {
                if (productDetail.getData().getLabelNameTwo() != null && !productDetail.getData().getLabelNameTwo().equals("")) {
                    brandName = brandName + "、" + productDetail.getData().getLabelNameTwo();
                }
            }
            ScCarCarDetailsPageView(productDetail.getData().getId(), beforeRlSelectCity,
                    productDetail.getData().getProductName(),
                    brandName, CommonUtils.doubleTrans(productDetail.getData().getFirstDayRent()), productDetail.getData().getOutputVolume(), productDetail.getData().getSeatNumber(),
                    productDetail.getData().getVariableBox(), plNumber, productPosition + 1 + "", "无", 1);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    handler.removeCallbacks(runnable2);
                }
            });
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    handler.postDelayed(runnable2, 5000);
                }
            });
            dialog.show();
            AppUtils.dataSave(NewCarListActivity.this, "car_details_browse", "1");
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    BurialPointUtils.fyCarPageView("0002", NewCarListActivity.this);
                }
            });
        }
    }

    /**
     * Shows ProductDetailDialog4 over the background mask. It skips the dialog entirely when an
     * order is pending from an earlier login request.
     */
    public void showProductDetailDialog(int productPosition, NewProductDetailBean productDetail, String productId, boolean stockoutType, String plNumber) {
        // Both flags are cleared before going on, so the shortcut fires only once.
        if (isCollection == 1 && isListType == 1) {
            isCollection = 0;
            isListType = 0;
            goCheckOrder(productPosition, productDetail, productId, stockoutType, plNumber);
            return;
        }
        productDetailDialog4 = new ProductDetailDialog4(this, new ProductDetailDialog4.PDListener() {
            @Override
            public void toMakeOrder(int isCollection) {
                // 获取登录保存的信息
                SharedPreferences sharedPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE); // 创建SharedPreferences对象
                String userId = sharedPreferences.getString("user_id", ""); // 获取用户id
                // Stored before the login check so that a later showProductDetailDialog call can
                // see it.
                NewCarListActivity.this.isCollection = isCollection;
                if ("".equals(userId) || userId == null) {
                    isListType = 1;
                    openLoginActivity(0, "立即预订");
                } else {
                    goCheckOrder(productPosition, productDetail, productId, stockoutType, plNumber);
                }
                // Set before dismiss so the dismiss listener skips the page-view event when
                // ordering closed the dialog.
                NewCarListActivity.this.mType = 1;
                productDetailDialog4.dismiss();
            }
        }, productDetail, fStartTime, fEndTime, productId, monthList,
                stockoutType, beforeRlSelectCity);
        // The mask is shown before the dialog, and the timer hides it after dismissal.
        viewBgMain.setVisibility(View.VISIBLE);
        productDetailDialog4.show();
        productDetailDialog4.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                timer.start();
                if (mType != 1)
                    BurialPointUtils.fyCarPageView("0002", NewCarListActivity.this);
                // Reset here so that a later plain close reports the page view again.
                mType = 0;
            }
        });
        ScCarInformationClick(productDetail.getData().getId(), beforeRlSelectCity,
                productDetail.getData().getProductName());
        String brandName = productDetail.getData().getLabelNameOne();
        if (brandName == null || brandName.equals("")) {
            brandName = productDetail.getData().getLabelNameTwo();
        } else {
            if (productDetail.getData().getLabelNameTwo() != null && !productDetail.getData().getLabelNameTwo().equals("")) {
                brandName = brandName + "、" + productDetail.getData().getLabelNameTwo();
            }
        }
        // Offer type 0 maps to activity discount and 1 to coupon discount. Type -1, any other
        // type, or no offer information all give "无".
        String offer = "无";
        if (productDetail.getOfferInformation() != null) {
            if (productDetail.getOfferInformation().getOfferType() != -1) {
                if (productDetail.getOfferInformation().getOfferType() == 0) {
                    offer = "活动折扣";
                } else if (productDetail.getOfferInformation().getOfferType() == 1) {
                    offer = "优惠券折扣";
                } else {
                    offer = "无";
                }
            }
        }
        ScCarCarDetailsPageView(productDetail.getData().getId(), beforeRlSelectCity,
                productDetail.getData().getProductName(),
                brandName, CommonUtils.doubleTrans(productDetail.getData().getFirstDayRent()), productDetail.getData().getOutputVolume(), productDetail.getData().getSeatNumber(),
                productDetail.getData().getVariableBox(), plNumber, productPosition + 1 + "", offer, 0);
    }

    /**
     * Validates the selection and opens CheckOrderWebActivity with the pickup and return places,
     * coordinates, circle, strategy, business-hour and service-time values. Nothing opens if any
     * check fails or there is no network.
     */
    public void goCheckOrder(int productPosition, NewProductDetailBean mProductDetailData, String productId, boolean isAddress, String plNumber) {
        if ("".equals(tvCity.getText().toString()) || "定位失败".equals(tvCity.getText().toString())) {
            ToastUtil.showToast("请选择城市");
        } else if ("".equals(tvBackCity.getText().toString()) || "定位失败".equals(tvBackCity.getText().toString())) {
            ToastUtil.showToast("请选择城市");
        } else if ("".equals(tvGetAddress.getText().toString()) || "请选择地址".equals(tvGetAddress.getText().toString())) {
            ToastUtil.showToast("请选择取车地址");
        } else if ("".equals(tvBackAddress.getText().toString()) || "请选择地址".equals(tvBackAddress.getText().toString())) {
            ToastUtil.showToast("请选择还车地址");
        } else if ("".equals(fStartTime)) {
            ToastUtil.showToast("请选择取车时间");
        } else if ("".equals(fEndTime)) {
            ToastUtil.showToast("请选择还车时间");
        } else if (CommonUtils.isNetworkConnected(getApplicationContext())) {
            Intent intent = new Intent();
            intent.setClass(NewCarListActivity.this, CheckOrderWebActivity.class);
            intent.putExtra("product_id", mProductDetailData.getData().getId());
            intent.putExtra("get_time", g_fStartTime);
            intent.putExtra("module_ownership", "车辆列表");
            intent.putExtra("order", (productPosition + 1) + "");
            intent.putExtra("back_time", g_fEndTime);
            intent.putExtra("get_city", beforeRlSelectCity);
            intent.putExtra("back_city", beforeRlSelectBackCity);
            intent.putExtra("get_address", tvGetCarAddressSingle.getText().toString());
            intent.putExtra("back_address", tvBackCarAddressSingle.getText().toString());
            intent.putExtra("isGet", g_isSwitchGetAddress);
            intent.putExtra("isBack", g_isSwitchBackAddress);
            intent.putExtra("pcarryplaceId", g_pcarryplaceId);
            intent.putExtra("rcarryplaceId", g_rcarryplaceId);
            intent.putExtra("start_latitude", start_latitude);
            intent.putExtra("start_longitude", start_longitude);
            intent.putExtra("end_latitude", end_latitude);
            intent.putExtra("end_longitude", end_longitude);


            intent.putExtra("getCircleId", g_getCircleId);      //圆id
            intent.putExtra("backCircleId", g_backCircleId);    //圆id
            intent.putExtra("getCircleCity", g_getCircleCity_ls);    //圆城市
            intent.putExtra("backCircleCity", g_backCircleCity_ls);
            intent.putExtra("getCircleStrategyId", g_getCircleStrategyId);  //策略id
            intent.putExtra("backCircleStrategyId", g_backCircleStrategyId);

            intent.putExtra("beginHour", g_beginHour);                      //环形 取还车营业时间
            intent.putExtra("beginMin", g_beginMin);
            intent.putExtra("endHour", g_endHour);
            intent.putExtra("endMin", g_endMin);
            intent.putExtra("tbeginHour", g_tbeginHour);
            intent.putExtra("tbeginMin", g_tbeginMin);
            intent.putExtra("tendHour", g_tendHour);
            intent.putExtra("tendMin", g_tendMin);
            intent.putExtra("fetchServiceTime", g_fetchServiceTime);        // 选取车时间 选择还车的限制时间
            intent.putExtra("returnServiceTime", returnServiceTime);
            intent.putExtra("ckservicing", g_ckservicing);
            intent.putExtra("rkservicing", g_rkservicing);
            // isAddress reaches the order screen as stockoutType. Callers pass their stockoutType
            // flag through it.
            intent.putExtra("stockoutType", isAddress);
            startActivityForResult(intent, 10000);
            Log.e("----09", g_isSwitchGetAddress + "----" + g_isSwitchBackAddress);

            String brandName = mProductDetailData.getData().getLabelNameOne();
            if (brandName == null || brandName.equals("")) {
                brandName = mProductDetailData.getData().getLabelNameTwo();
            } else {
                if (mProductDetailData.getData().getLabelNameTwo() != null && !mProductDetailData.getData().getLabelNameTwo().equals("")) {
                    brandName = brandName + "、" + mProductDetailData.getData().getLabelNameTwo();
                }
            }
            String offer = "无";
            if (mProductDetailData.getOfferInformation() != null) {
                if (mProductDetailData.getOfferInformation().getOfferType() != -1) {
                    if (mProductDetailData.getOfferInformation().getOfferType() == 0) {
                        offer = "活动折扣";
                    } else if (mProductDetailData.getOfferInformation().getOfferType() == 1) {
                        offer = "优惠券折扣";
                    } else {
                        offer = "无";
                    }
                }
            }
            ScCarDetailsViewOrderClick(mProductDetailData.getData().getId(), beforeRlSelectCity,
                    mProductDetailData.getData().getProductName(),
                    brandName, mProductDetailData.getData().getFirstDayRent() + "", mProductDetailData.getData().getOutputVolume(), mProductDetailData.getData().getSeatNumber(),
                    mProductDetailData.getData().getVariableBox(), plNumber, productPosition + 1 + "", offer, 0);
        } else {
            ToastUtil.showToast("当前网络不可用，请稍后再试");
        }
    }

    //后台传来的提示信息
    public void getFriendlyTips(final int index) {

        // Each call replaces the stored subscription with the new request.
        subscription = ApiManager.getInstence().getDailyService(this).getFriTips().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FriendlyTipsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors have their body logged, and reading the body can itself
                        // throw IOException. Every other error is ignored.
                        if (e instanceof HttpException) {     //HTTP错误
                            HttpException httpException = (HttpException) e;
                            ResponseBody responseBody = httpException.response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onNext(FriendlyTipsBean friendlyTipsBean) {
                        // 0000 is treated as success, and nothing is shown unless the tips are
                        // switched on.
                        if ("0000".equals(friendlyTipsBean.getCode())) {
                            if (friendlyTipsBean.isOpen()) {
                                switch (index) {
                                    case 0://列表
                                        // List tips also require showTS. Index values other than 0
                                        // and 1 show nothing.
                                        if (showTS && !isStop) {
                                            ToastUtil.showToast(friendlyTipsBean.getListTips());
                                        }
                                        break;
                                    case 1://详情页
                                        if (!isStop) {
                                            ToastUtil.showToast(friendlyTipsBean.getDetailTips());
                                        }
                                        break;
                                }
                            }
                        }
                    }
                });
    }

    //车单判断
    private void isSatisfyHoliday() {

        // The dialog is shown before the request and dismissed in next, onError and onComplete.
        // The isShowing checks make repeated dismissals harmless.
        if (loadingdialog != null) {
            loadingdialog.show();
        }

        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("YPickupCarTime", fStartTime);
        stringStringMap.put("YReturnCarTime", fEndTime);

        carListModel.isSatisfyHoliday(stringStringMap).subscribe(new BaseObserve<SatisfyHoliday>() {
            @Override
            public void next(SatisfyHoliday satisfyHoliday) {
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }


                // An isusable value of 1 means the selection is accepted, and the working values
                // are copied into the g_ mirrors. On any other value the mirrors are left
                // untouched, so the last accepted selection stays in force.
                if (satisfyHoliday.getIsusable() == 1) {
                    //当取车围绕城市不一样时,需要重新筛选
                    g_getCircleId = getCircleId;//取车围栏ID
                    g_backCircleId = backCircleId;//还车围栏ID
                    g_getCircleCity = getCircleCity;//取车围栏城市
                    g_backCircleCity = backCircleCity;//还车围栏城市
                    // Filters are reset and labels reloaded only when the pickup city differs from
                    // the last accepted one. beforeRlSelectCity is updated first, so confirming
                    // the same city again keeps the current filters.
                    if (!beforeRlSelectCity.equals(tvCity.getText().toString())) {
                        beforeRlSelectCity = tvCity.getText().toString();
                        screenUpdate = true;
                        // Choosing a new city sets the filter type back to 0 and clears
                        // dataBeanList, so old labels are not shown for the new city.
                        screenType = 0;//选择城市后,初始化所有筛选项,刷新
                        resetScreen(4);//重置某项筛选的值
                        getBsjData();
                        dataBeanList.clear();//取车城市有了变化,需要将筛选重置 重新加载标签
                        homeLabelAdapter.notifyDataSetChanged();
                    }
                    beforeRlSelectBackCity = tvBackCity.getText().toString();

                    tvGetCarAddressSingle.setText(tvGetAddress.getText());
                    tvBackCarAddressSingle.setText(tvBackAddress.getText());
                    // The coordinates are copied the other way from the other fields: the working
                    // values are taken from the g_ fields.
                    start_latitude = g_start_latitude;
                    start_longitude = g_start_longitude;
                    g_swSattus = swSattus;
                    g_fetchServiceTime = fetchServiceTime;
                    g_beginHour = beginHour;
                    g_beginMin = beginMin;
                    g_endHour = endHour;
                    g_endMin = endMin;
                    g_tbeginHour = tbeginHour;
                    g_tbeginMin = tbeginMin;
                    g_tendHour = tendHour;
                    g_tendMin = tendMin;


                    g_getCircleId = getCircleId;//取车围栏ID
                    g_backCircleId = backCircleId;//还车围栏ID
                    g_getCircleCity = getCircleCity;//取车围栏城市
                    g_backCircleCity = backCircleCity;//还车围栏城市


                    g_getCircleStrategyId = getCircleStrategyId;//取车围栏生效策略ID
                    g_backCircleStrategyId = backCircleStrategyId;


                    end_latitude = g_end_latitude;
                    end_longitude = g_end_longitude;
                    g_isSwitchBackAddress = isSwitchBackAddress;
                    g_isSwitchGetAddress = isSwitchGetAddress;
                    g_pcarryplaceId = pcarryplaceId;
                    g_rcarryplaceId = rcarryplaceId;
                    g_fStartTime = fStartTime;
                    g_fEndTime = fEndTime;


                    // Both times are parsed to milliseconds and formatted back through f. This
                    // leaves fStartTime and fEndTime in yyyy-MM-dd HH:mm form before they are
                    // displayed, diffed and posted.
                    timestamp = DateFormatUtils.str2Long(fStartTime, true);
                    endtimestamp = DateFormatUtils.str2Long(fEndTime, true);


                    g_ckservicing = ckservicing;
                    g_rkservicing = rkservicing;
                    Date date = new Date(timestamp);
                    Date endDate = new Date(endtimestamp);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    fStartTime = f.format(date);
                    // MONTH is 0-based, so 1 is added for display; a MONTH value of 2 is shown as
                    // 3月.
                    tvGetCarTime.setText(calendar.get(Calendar.MONTH) + 1 + "月" + calendar.get(Calendar.DATE) + "日" + " " + hmf.format(date));
                    calendar.setTime(endDate);
                    fEndTime = f.format(endDate);
                    tvBackCarTime.setText(calendar.get(Calendar.MONTH) + 1 + "月" + calendar.get(Calendar.DATE) + "日" + " " + hmf.format(endDate));

                    // The day count is computed from the strings that were just reformatted, using
                    // the same pattern as f.
                    tvDaySingle.setText("" + DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm"));
                    llSelectLayout.setVisibility(View.GONE);
                    viewSelectLayout.setVisibility(View.GONE);
                    // Exceptions from yes(1) are only printed. ScQxc and the event post still run
                    // afterwards.
                    try {
                        yes(1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    ScQxc();
                    // This is posted after the mirrors are updated, so the circle IDs, cities and
                    // strategy IDs in the event are the accepted ones, while the remaining values
                    // come from the working fields.
                    EventBus.getDefault().post(new EventDateSelect(fStartTime, fEndTime, tvGetAddress.getText().toString(), tvBackAddress.getText().toString(), beginHour, beginMin, endHour, endMin, tbeginHour, tbeginMin,
                            tendHour, tendMin, startPickerTime, endPickerTime, start_latitude, start_longitude, end_latitude, end_longitude, tvCity.getText().toString(), tvBackCity.getText().toString(), isSwitchGetAddress, isSwitchBackAddress
                            , pcarryplaceId, rcarryplaceId, fetchServiceTime, rkservicing, ckservicing, swSattus,
                            g_getCircleId, g_backCircleId, g_getCircleCity, g_backCircleCity, g_getCircleStrategyId, g_backCircleStrategyId));

                } else {
                    // When the selection is rejected, the server message is shown and the
                    // selection panel is hidden only after the button is tapped.
                    DialogUtil.showOneBtnHaveTitleDialog(NewCarListActivity.this, "温馨提示", satisfyHoliday.getMessage(), "朕知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            llSelectLayout.setVisibility(View.GONE);
                            viewSelectLayout.setVisibility(View.GONE);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
            }
        });
    }

    //按月份组装价格日历数据
    public void getMonths(PriceCalendarNewModel newCarListPriceCalendar) {
        String nowTime2 = DateFormatUtils.getNowTime2();

        SimpleDateFormat sdf = new SimpleDateFormat(" yyyy-MM-dd");
        // Cleared first so that calling this again rebuilds the calendar instead of appending a
        // second copy of every month.
        monthList.clear();
        // 以月份为单位，存储每个月份里面的价格
        for (int i = 0; i < newCarListPriceCalendar.getData().size(); i++) {
            List<DateEntity> dates = new ArrayList<>();
            MonthEntity monthEntity = new MonthEntity();
            // 该月数据的第一天
            Calendar cs = Calendar.getInstance();
            // Calendar months are 0-based, so 1 is subtracted from the server month. The first
            // cell is taken from the first p_calendar entry, so a month with an empty p_calendar
            // throws here.
            cs.set(newCarListPriceCalendar.getData().get(i).getYear(),
                    newCarListPriceCalendar.getData().get(i).getMonth() - 1,
                    newCarListPriceCalendar.getData().get(i).getP_calendar().get(0).getDayofmonth());
            // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7. It is remapped so Monday is 0
            // and Sunday is 6, which makes the grid start on Monday. For example, a month whose
            // first listed day is a Wednesday (4) gets 2 blank cells.
            int week = cs.get(Calendar.DAY_OF_WEEK);
            if (week == 1) {
                week = 6;
            } else {
                week = week - 2;
            }
            // 第一天之前按周一起始补空白占位
            for (int w = 0; w < week; w++) {
                DateEntity emptyEntity = new DateEntity();
                // Type 1 marks a blank placeholder cell and type 0 marks a real day. Blanks carry
                // no date or price.
                emptyEntity.setType(1);
                dates.add(emptyEntity);
            }

            for (int j = 0; j < newCarListPriceCalendar.getData().get(i).getP_calendar().size(); j++) {

                DateEntity dateEntity = new DateEntity();
                // Month and day are joined without zero padding, so a single-digit month produces
                // a shorter string than the yyyy-MM-dd pattern spells out.
                Date parseServerTime = DateFormatUtils.parseServerTime(newCarListPriceCalendar.getData().get(i).getYear() + "-" + newCarListPriceCalendar.getData().get(i).getMonth() + "-" + newCarListPriceCalendar.getData().get(i).getP_calendar().get(j).getDayofmonth(), "yyyy-MM-dd");
                // 注意这里，需要确定今天的日期，而且 年-月-日都要确定一致才行
                if (nowTime2.equals(new SimpleDateFormat("yyyy-MM-dd").format(parseServerTime))) {
                    dateEntity.setToday(true);
                }


                dateEntity.setIshighlight(newCarListPriceCalendar.getData().get(i).getP_calendar().get(j).getIshighlight());//标红
                dateEntity.setType(0);
                dateEntity.setDate(newCarListPriceCalendar.getData().get(i).getP_calendar().get(j).getDayofmonth());
                // Records the index of the month in monthList, which lets a tapped cell lead back
                // to its month.
                dateEntity.setParentPos(i);
                dateEntity.setPrice(newCarListPriceCalendar.getData().get(i).getP_calendar().get(j).getDailyRent());
                dates.add(dateEntity);

            }

            // The title uses the month as a plain number with no padding.
            monthEntity.setTitle(newCarListPriceCalendar.getData().get(i).getYear() + "-" + newCarListPriceCalendar.getData().get(i).getMonth());
            monthEntity.setYear(newCarListPriceCalendar.getData().get(i).getYear());
            monthEntity.setMonth(newCarListPriceCalendar.getData().get(i).getMonth());

            monthEntity.setList(dates);

            monthList.add(monthEntity);
        }

    }

    private void createCustomDatePicker(View view) {
        BurialPointUtils.fyCarPageClick("0002");
        // beginTime must parse with str2Long, since it sets the picker's initial date.
        // fetchServiceTime is passed so the picker can use the current pickup service hours.
        new DatePopupWindow.Builder(NewCarListActivity.this,
                new Date(DateFormatUtils.str2Long(beginTime, true)), view)
                .setInitSelect(
                        startGroup, startChild, endGroup, endChild,
                        minStart, maxStart,
                        minEnd, maxEnd,
                        startPickerTime, endPickerTime, fetchServiceTime)
                .setInitDay(true)
                .setDateOnClickListener(new DatePopupWindow.DateOnClickListener() {
                    @Override
                    public void getDate(String startWeek, String endWeek, String startDate,
                                        String endDate, String startPickerTime, String endPickerTime,
                                        int startGroup, int startChild,
                                        int endGroup, int endChild) {
                        // Store the picker's selection so the next opening starts on it.
                        NewCarListActivity.this.startGroup = startGroup;// 开始日期排序值
                        NewCarListActivity.this.startChild = startChild;// 开始号码某日,例如：1-30
                        NewCarListActivity.this.endGroup = endGroup;// 结束日期排序值
                        NewCarListActivity.this.endChild = endChild;// 结束号码某日,例如：1-30
                        NewCarListActivity.this.startPickerTime = startPickerTime;
                        NewCarListActivity.this.endPickerTime = endPickerTime;
                        String startDay = CalendarUtil.FormatDateYMD(startDate);
                        String endDay = CalendarUtil.FormatDateYMD(endDate);

                        // Date and time joined by a space, matching the "yyyy-MM-dd HH:mm" pattern
                        // used by dateDiff and by saveOrTakes.
                        fStartTime = startDate + " " + NewCarListActivity.this.startPickerTime;
                        fEndTime = endDate + " " + NewCarListActivity.this.endPickerTime;
                        // 日期转为为时间戳
                        timestamp = DateFormatUtils.str2Long(fStartTime, true);
                        endtimestamp = DateFormatUtils.str2Long(fEndTime, true);
                        // day is kept as an int for initTimerPicker in saveOrTakes. The same
                        // difference, as text, fills the day label.
                        day = Integer.valueOf("" + DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm"));
                        initC("" + DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm"),
                                startDay, endDay, startWeek, endWeek, NewCarListActivity.this.startPickerTime,
                                NewCarListActivity.this.endPickerTime);
                    }
                }).builder();
        BurialPointUtils.fyCarPageView("0006", NewCarListActivity.this);
    }

    /**
     * Fills the labels in order: day count, start and end dates, weekdays, then times.
     */
    private void initC(String day, String st, String et, String w, String ew, String st2, String et2) {
        tvSelectedTime.setText(st);
        tvSelectedTime2.setText(et);
        tvWeekend1.setText(w);
        tvWeekend2.setText(ew);
        tvTime1.setText(st2);
        tvTime2.setText(et2);
        tvDay.setText(day);
    }

    private void updateDate() {
        Calendar cd = Calendar.getInstance();
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // These locals shadow the timestamp fields, which stay as they were.
        long timestamp = DateFormatUtils.str2Long(fStartTime, true);
        long endtimestamp = DateFormatUtils.str2Long(fEndTime, true);
        Date date = new Date(timestamp);
        Date d = new Date(endtimestamp);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int startYear = cal.get(Calendar.YEAR); //获取年
        int startMonth = cal.get(Calendar.MONTH); // 0~11
        // Day of month, 1-based, stored as the picker's child index.
        startChild = cal.get(Calendar.DATE);
        int currentMonth = cd.get(Calendar.MONTH);
        // Month offset of the start date from the current month, kept in startGroup so the picker
        // can reopen on that month. A negative offset in the same year wraps by 12; for a later
        // year zero also wraps, so November to November of next year gives 12 rather than 0.
        // Example: current month November (10), start in February next year (1): 1 - 10 = -9, plus
        // 12 gives 3.
        startGroup = startMonth - currentMonth;
        if (currentYear == startYear) {
            if (startGroup < 0) {
                startGroup = startMonth-- + 12 - currentMonth;
            }
        } else {
            if (startGroup <= 0) {
                startGroup = startMonth-- + 12 - currentMonth;
            }
        }

        Calendar casl = Calendar.getInstance();
        casl.setTime(d);
        int endYear = casl.get(Calendar.YEAR); //获取年
        int endMonth = casl.get(Calendar.MONTH); // 0~11
        endChild = casl.get(Calendar.DATE);
        int currentMon = cd.get(Calendar.MONTH);
        // Same month-offset rule as for the start date, applied to the return date.
        endGroup = endMonth - currentMon;
        if (currentYear == endYear) {
            if (endGroup < 0) {
                endGroup = endMonth-- + 12 - currentMon;
            }
        } else {
            if (endGroup <= 0) {
                endGroup = endMonth-- + 12 - currentMon;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMarker(EventMarker eventMarker) {
        if (eventMarker == null) return;
        // Only events tagged "CarListActivity" are handled. getCla(), getType() and getShopType()
        // are compared without null checks, so they must be non-null.
        if (eventMarker.getCla().equals("CarListActivity")) {
            // "get" marks the pickup store. Any other type is handled as the return store.
            if (eventMarker.getType().equals("get")) {
                tvGetAddress.setText(eventMarker.getAddress());
                tvGetAddress.setTextColor(Color.parseColor("#222222"));
                pcarryplaceId = eventMarker.getId();
                g_start_latitude = eventMarker.getLatitude();
                g_start_longitude = eventMarker.getLongitude();
                if (swSattus) {
                    getCircleId = eventMarker.getCircleId();
                    getCircleCity = eventMarker.getCircleCity();
                    getCircleStrategyId = eventMarker.getStrategyId();
                    tvCity.setText(eventMarker.getCity());
                    // Shop type "1" clears the switch flag. Every other value sets it.
                    if (eventMarker.getShopType().equals("1")) {
                        isSwitchGetAddress = false;
                    } else {
                        isSwitchGetAddress = true;
                    }
                    getIsSwitchop(true);
                    saveOrTakes(eventMarker.getType(), eventMarker.getStartBusiness(), eventMarker.getEndBusiness(),
                            eventMarker.getCkServicing(), eventMarker.getRkServicing());
                } else {
                    getCircleId = eventMarker.getCircleId();
                    getCircleStrategyId = eventMarker.getStrategyId();
                    getCircleCity = eventMarker.getCircleCity();
                    backCircleStrategyId = eventMarker.getStrategyId();
                    backCircleId = eventMarker.getCircleId();
                    backCircleCity = eventMarker.getCircleCity();
                    // With swSattus off, a pickup store is also taken as the return store. When
                    // the city labels match but the two switch flags disagree, neither branch
                    // runs, and only the circle fields above change.
                    if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                        if (isSwitchGetAddress && isSwitchBackAddress) {
                            tvCity.setText(eventMarker.getCity());
                            if (eventMarker.getShopType().equals("1")) {
                                isSwitchGetAddress = false;
                                isSwitchBackAddress = false;
                            } else {
                                isSwitchGetAddress = true;
                                isSwitchBackAddress = true;
                            }
                            //统计时间
                            saveOrTakes(eventMarker.getType(), eventMarker.getStartBusiness(), eventMarker.getEndBusiness(),
                                    eventMarker.getCkServicing(), eventMarker.getRkServicing());
                            tvBackAddress.setText(eventMarker.getAddress());
                            tvBackAddress.setTextColor(Color.parseColor("#222222"));
                            tvBackCity.setText(eventMarker.getCity());
                            rcarryplaceId = eventMarker.getId();
                            g_end_latitude = eventMarker.getLatitude();
                            g_end_longitude = eventMarker.getLongitude();
                            getIsSwitchop(true);
                            getIsSwitchop(false);
                        } else if (!isSwitchGetAddress && !isSwitchBackAddress) {
                            tvCity.setText(eventMarker.getCity());
                            if (eventMarker.getShopType().equals("1")) {
                                isSwitchGetAddress = false;
                                isSwitchBackAddress = false;
                            } else {
                                isSwitchGetAddress = true;
                                isSwitchBackAddress = true;
                            }
                            saveOrTakes(eventMarker.getType(), eventMarker.getStartBusiness(), eventMarker.getEndBusiness(),
                                    eventMarker.getCkServicing(), eventMarker.getRkServicing());
                            tvBackAddress.setText(eventMarker.getAddress());
                            tvBackAddress.setTextColor(Color.parseColor("#222222"));
                            tvBackCity.setText(eventMarker.getCity());
                            rcarryplaceId = eventMarker.getId();
                            g_end_latitude = eventMarker.getLatitude();
                            g_end_longitude = eventMarker.getLongitude();
                            getIsSwitchop(true);
                            getIsSwitchop(false);
                        }
                    } else {
                        tvCity.setText(eventMarker.getCity());
                        if (eventMarker.getShopType().equals("1")) {
                            isSwitchGetAddress = false;
                            isSwitchBackAddress = false;
                        } else {
                            isSwitchGetAddress = true;
                            isSwitchBackAddress = true;
                        }
                        saveOrTakes(eventMarker.getType(), eventMarker.getStartBusiness(), eventMarker.getEndBusiness(),
                                eventMarker.getCkServicing(), eventMarker.getRkServicing());
                        tvBackAddress.setText(eventMarker.getAddress());
                        tvBackAddress.setText(eventMarker.getAddress());
                        tvBackAddress.setTextColor(Color.parseColor("#222222"));
                        tvBackCity.setText(eventMarker.getCity());
                        rcarryplaceId = eventMarker.getId();
                        g_end_latitude = eventMarker.getLatitude();
                        g_end_longitude = eventMarker.getLongitude();
                        getIsSwitchop(true);
                        getIsSwitchop(false);
                    }
                }
            } else {
                tvBackAddress.setText(eventMarker.getAddress());
                tvBackAddress.setTextColor(Color.parseColor("#222222"));
                tvBackCity.setText(eventMarker.getCity());
                rcarryplaceId = eventMarker.getId();
                g_end_latitude = eventMarker.getLatitude();
                g_end_longitude = eventMarker.getLongitude();
                backCircleId = eventMarker.getCircleId();
                backCircleStrategyId = eventMarker.getStrategyId();
                backCircleCity = eventMarker.getCircleCity();

                if (eventMarker.getShopType().equals("1")) {
                    isSwitchBackAddress = false;
                } else {
                    isSwitchBackAddress = true;
                }
                saveOrTakes(eventMarker.getType(), eventMarker.getStartBusiness(), eventMarker.getEndBusiness(),
                        eventMarker.getCkServicing(), eventMarker.getRkServicing());
                // With swSattus off, getIsSwitchop is not called here for the return side.
                if (swSattus) {
                    getIsSwitchop(false);
                }
            }
            yDMoneyStatus();
        }
    }

    private void saveOrTakes(String type, String startBusiness, String endBusiness,
                             int ckServicing, int rkServicing) {
        // startBusiness and endBusiness must be "HH:mm". Text without a colon, or with non-numeric
        // parts, throws during parsing below.
        String[] split1 = startBusiness.split(":");
        String[] split2 = endBusiness.split(":");
        if (swSattus) {
            if (type.equals("get")) {
                fetchServiceTime = ckServicing + rkServicing;
                beginHour = Integer.parseInt(split1[0]);
                beginMin = Integer.parseInt(split1[1]);
                endHour = Integer.parseInt(split2[0]);
                endMin = Integer.parseInt(split2[1]);
                this.ckservicing = ckServicing;
            } else {
                returnServiceTime = ckServicing + rkServicing;
                tbeginHour = Integer.parseInt(split1[0]);
                tbeginMin = Integer.parseInt(split1[1]);
                tendHour = Integer.parseInt(split2[0]);
                tendMin = Integer.parseInt(split2[1]);
                this.rkservicing = rkServicing;
            }
        } else {
            // With swSattus off, matching city labels keep pickup and return hours separate. A
            // "get" event also copies its hours into the return side, while a return event only
            // touches the return side.
            if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                if (type.equals("get")) {
                    fetchServiceTime = ckServicing + rkServicing;
                    beginHour = Integer.parseInt(split1[0]);
                    beginMin = Integer.parseInt(split1[1]);
                    endHour = Integer.parseInt(split2[0]);
                    endMin = Integer.parseInt(split2[1]);
                    this.ckservicing = ckServicing;

                    // 取车服务时间跟还车服务合并
                    returnServiceTime = fetchServiceTime;
                    tbeginHour = Integer.parseInt(split1[0]);
                    tbeginMin = Integer.parseInt(split1[1]);
                    tendHour = Integer.parseInt(split2[0]);
                    tendMin = Integer.parseInt(split2[1]);
                    this.rkservicing = rkServicing;
                } else {
                    returnServiceTime = ckServicing + rkServicing;
                    tbeginHour = Integer.parseInt(split1[0]);
                    tbeginMin = Integer.parseInt(split1[1]);
                    tendHour = Integer.parseInt(split2[0]);
                    tendMin = Integer.parseInt(split2[1]);
                    this.rkservicing = rkServicing;
                }
            } else {
                fetchServiceTime = ckServicing + rkServicing;
                beginHour = Integer.parseInt(split1[0]);
                beginMin = Integer.parseInt(split1[1]);
                endHour = Integer.parseInt(split2[0]);
                endMin = Integer.parseInt(split2[1]);
                this.ckservicing = ckServicing;

                // 取车服务时间跟还车服务合并
                returnServiceTime = fetchServiceTime;
                tbeginHour = Integer.parseInt(split1[0]);
                tbeginMin = Integer.parseInt(split1[1]);
                tendHour = Integer.parseInt(split2[0]);
                tendMin = Integer.parseInt(split2[1]);
                this.rkservicing = rkServicing;
            }
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // fetchServiceTime counts hours, converted here to milliseconds. Example: 2 hours gives
        // now + 7,200,000 ms. The product is computed in int, so it only holds below 597 hours.
        long begin = System.currentTimeMillis() + fetchServiceTime * 60 * 60 * 1000;
        Calendar calendar = Calendar.getInstance();
        long timestamp = DateFormatUtils.str2Long(fStartTime, true);
        // A start earlier than now plus the pickup service time is moved up to that earliest
        // moment. Only fStartTime is rewritten; fEndTime is left as it was.
        if (timestamp < begin) {
            timestamp = begin;
        }
        calendar.setTime(new Date(timestamp));
        fStartTime = df.format(new Date(timestamp));
        initTimerPicker(day, beginHour, beginMin, endHour, endMin, fetchServiceTime, tbeginHour, tbeginMin, tendHour, tendMin);
    }

    /**
     * 查询
     *
     * @param getCarCity
     */
    private void getMaker(Map<String, Object> getCarCity, int flag, String city) {
        // The dialog is dismissed in both onError and onNext, since onCompleted does nothing.
        loadingdialog.show();
        // subscription keeps only the most recent request; each call replaces the earlier
        // reference.
        subscription = ApiManager.getInstence().getDailyService(NewCarListActivity.this)
                .ByCityGetIsDistantOpen(getCarCity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ByCityGetIsDistantOpenBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        // Only HTTP errors have their body logged; other failures only dismiss the
                        // dialog.
                        if (e instanceof retrofit2.adapter.rxjava.HttpException) {
                            ResponseBody body = ((retrofit2.adapter.rxjava.HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(ByCityGetIsDistantOpenBean byCityGetIsDistantOpenBean) {
                        loadingdialog.dismiss();
                        // Only a code of "0000" updates the screen; any other code just dismisses
                        // the dialog.
                        if ("0000".equals(byCityGetIsDistantOpenBean.getCode())) {
                            loadingdialog.dismiss();
                            /**
                             *开启校验异地功能
                             *  0 不允许 1 允许
                             */
                            if (byCityGetIsDistantOpenBean.getIsDistantOpen() != null && byCityGetIsDistantOpenBean.getIsDistantOpen().equals("0")) {
                                // Flag 1 also unchecks swDifferent and clears swSattus before the
                                // dialog. Flag 0 only shows the dialog, and any other flag does
                                // nothing.
                                if (flag == 1) {
                                    swDifferent.setChecked(false);
                                    swSattus = false;
                                    DialogUtil.showOneBtnHaveTitleDialog(NewCarListActivity.this, "温馨提示", "当前城市暂不支持异地还车,请重新选择,更多精彩敬请期待～", "查看其他城市", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The button only reports the click to tracking;
                                            // dialog dismissal is left to DialogUtil.
                                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                        }
                                    });
                                } else if (flag == 0) {
                                    DialogUtil.showOneBtnHaveTitleDialog(NewCarListActivity.this, "温馨提示", "当前城市暂不支持异地还车,请重新选择,更多精彩敬请期待～", "查看其他城市", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                        }
                                    });
                                }
                            } else {
                                if (flag == 0) {
                                    isSatisfyHoliday();
                                } else if (flag == 1) {
                                    // This starts a second asynchronous request; the visibility
                                    // changes below happen before its response arrives.
                                    getReturnCityIsSwitch1(false);
                                    llReturn.setVisibility(View.VISIBLE);
                                    tv1.setVisibility(View.GONE);
                                    tv3.setVisibility(View.VISIBLE);
                                    // When the pickup address switch is on, only tvGetCarCity3 is
                                    // shown among the pickup labels; otherwise only tvGetCarCity
                                    // is shown.
                                    if (isSwitchGetAddress) {
                                        tvGetCarCity.setVisibility(View.GONE);
                                        tvGetCarCity1.setVisibility(View.GONE);
                                        tvGetCarCity2.setVisibility(View.GONE);
                                        tvGetCarCity3.setVisibility(View.VISIBLE);
                                        tvBackCarCity1.setVisibility(View.GONE);
                                        tvBackCarCity.setVisibility(View.VISIBLE);
                                    } else {
                                        tvGetCarCity.setVisibility(View.VISIBLE);
                                        tvGetCarCity1.setVisibility(View.GONE);
                                        tvGetCarCity2.setVisibility(View.GONE);
                                        tvGetCarCity3.setVisibility(View.GONE);
                                        tvBackCarCity1.setVisibility(View.GONE);
                                        tvBackCarCity.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                });

    }

    //是否能还同城

    private void getReturnCityIsSwitch1(boolean isFlag) {

        switchBackAddress.setVisibility(View.GONE);
        // ll2 is shown only while swSattus is on, and the response handler repeats this check.
        if (swSattus) {
            ll2.setVisibility(View.VISIBLE);
        }

        getSharedPreferences("login_pref", MODE_PRIVATE); //私有数据

        Map<String, String> map = new HashMap<>();
        //选的不是跟取车城市一样的城市
        if (backCircleCity == null || backCircleCity.equals("")) {
            map.put("cityName", tvBackCity.getText().toString());
        } else {
            map.put("cityName", backCircleCity);
        }

        subscription = ApiManager.getInstence().getDailyService(NewCarListActivity.this)
                .isAnyShop_Distribution(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof retrofit2.adapter.rxjava.HttpException) {
                            ResponseBody body = ((retrofit2.adapter.rxjava.HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsAnyShopDistribution isAnyShopDistribution) {
                        if ("0000".equals(isAnyShopDistribution.getCode())) {
                            //校验逻辑如下：
                            //接车 && 还车城市  分配水和门店都存在就可以启用  && switchBackAddress.isChecked
                            if (isAnyShopDistribution.getData().isShopisAny() && isAnyShopDistribution.getData().isDistributionisAny()) {
                                if (isSwitchGetAddress) {//如果接车switch开启
                                    isSwitchBackAddress = true;//把还车switch设置为可用
                                    switchBackAddress.setChecked(true);//设置switch开启
                                    ivBackAddress.setImageResource(R.drawable.image_qs_true);
                                } else {
                                    isSwitchBackAddress = false;
                                    switchBackAddress.setChecked(false);
                                    ivBackAddress.setImageResource(R.drawable.image_qs_false);
                                }
                                // ivBackAddress is made clickable only when both flags are
                                // present.
                                ivBackAddress.setClickable(true);
                                ivBackAddress.setEnabled(true);
                                switchBackAddress.setVisibility(View.VISIBLE);//展示switch 供用户选择
                                if (swSattus) {
                                    ll2.setVisibility(View.VISIBLE);
                                }

                            } else if (isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()) {
                                if (isSwitchGetAddress) {
                                    isSwitchBackAddress = true;
                                    switchBackAddress.setChecked(true);
                                    ivBackAddress.setImageResource(R.drawable.image_qs_true);

                                    if (swSattus) {
                                        ll2.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    isSwitchBackAddress = false;
                                    ivBackAddress.setImageResource(R.drawable.image_qs_false);
                                }
                                // When only distribution is available, switchBackAddress stays
                                // hidden and the state is driven by isSwitchGetAddress alone.
                                switchBackAddress.setVisibility(View.GONE);
                            } else if (!isAnyShopDistribution.getData().isDistributionisAny() && isAnyShopDistribution.getData().isShopisAny()) {
                                if (isSwitchGetAddress) {
                                    isSwitchBackAddress = true;
                                    switchBackAddress.setChecked(true);
                                    ivBackAddress.setImageResource(R.drawable.image_qs_true);
                                    // ll2 is shown here only when no return circle id has been
                                    // chosen.
                                    if (swSattus && (backCircleId == null || backCircleId.equals(""))) {

                                        ll2.setVisibility(View.VISIBLE);//如果还车城市是水门店且当前有开关且是非异地还车  开启switch
                                    }
                                } else {
                                    isSwitchBackAddress = false;
                                    switchBackAddress.setChecked(false);
                                    ivBackAddress.setImageResource(R.drawable.image_qs_false);

                                }
                            } else if (!isAnyShopDistribution.getData().isDistributionisAny()) {
                                isAnyShopDistribution.getData().isShopisAny();
                            }


                        } else {
                            ToastUtil.showToast(isAnyShopDistribution.getMessage());
                        }
                    }
                });
    }

    /**
     * Shows tvYdMoney when the pickup and return cities differ. Each side uses its circle city if
     * one is set, otherwise the city TextView, and null counts as empty.
     */
    public void yDMoneyStatus() {
        if ((getCircleCity == null || getCircleCity.equals("")) &&
                (backCircleCity == null || backCircleCity.equals(""))) {
            if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                tvYdMoney.setVisibility(View.GONE);
            } else {
                tvYdMoney.setVisibility(View.VISIBLE);
            }
            return;
        }

        if ((getCircleCity == null || getCircleCity.equals("")) && (backCircleCity != null && !backCircleCity.equals(""))) {
            if (tvCity.getText().toString().equals(backCircleCity)) {
                tvYdMoney.setVisibility(View.GONE);
            } else {
                tvYdMoney.setVisibility(View.VISIBLE);
            }
            return;
        }
        if ((getCircleCity != null && !getCircleCity.equals("")) && (backCircleCity == null || backCircleCity.equals(""))) {
            if (getCircleCity.equals(tvBackCity.getText().toString())) {
                tvYdMoney.setVisibility(View.GONE);
            } else {
                tvYdMoney.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Reached only when both circle cities are non-empty.
        if (getCircleCity.equals(backCircleCity)) {
            tvYdMoney.setVisibility(View.GONE);
        } else {
            tvYdMoney.setVisibility(View.VISIBLE);
        }
    }

    private void saveOrTake2(String startTime1, String endTime1, int serviceTime, String type, int izerviceTime) {
        String startTime = startTime1;
        String endTime = endTime1;
        // startTime and endTime must be "HH:mm"; "08:30" gives hour 8 and minute 30. A value
        // without a colon or with non-digits throws when parsed.
        String[] s = startTime.split(":");
        String[] e = endTime.split(":");
        Calendar calendar = Calendar.getInstance();

        // The windows are recorded differently when both address switches are on or both are off,
        // as opposed to exactly one being on.
        if ((isSwitchGetAddress && isSwitchBackAddress) || (!isSwitchGetAddress && !isSwitchBackAddress)) {
            if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                //同城
                if (type.equals("get")) {
                    fetchServiceTime = serviceTime;
                    beginHour = Integer.parseInt(s[0]);
                    beginMin = Integer.parseInt(s[1]);
                    endHour = Integer.parseInt(e[0]);
                    endMin = Integer.parseInt(e[1]);
                    ckservicing = izerviceTime;
                }

                // With both trips in the same city and the same address text, the return window is
                // copied from this slot whatever the type. If type is not "get" and the addresses
                // differ, no field changes here.
                if (tvBackAddress.getText().toString().equals(tvGetAddress.getText().toString())) {
                    returnServiceTime = serviceTime;
                    tbeginHour = Integer.parseInt(s[0]);
                    tbeginMin = Integer.parseInt(s[1]);
                    tendHour = Integer.parseInt(e[0]);
                    tendMin = Integer.parseInt(e[1]);
                    // rkservicing is set only when serviceTime is at least izerviceTime; for
                    // example 4 and 1 give 3. Otherwise it keeps its previous value.
                    if (serviceTime > izerviceTime || serviceTime == izerviceTime) {
                        rkservicing = serviceTime - izerviceTime;
                    }
                }
            } else {
                if (type.equals("get")) {
                    fetchServiceTime = serviceTime;
                    beginHour = Integer.parseInt(s[0]);
                    beginMin = Integer.parseInt(s[1]);
                    endHour = Integer.parseInt(e[0]);
                    endMin = Integer.parseInt(e[1]);
                    ckservicing = izerviceTime;
                } else {
                    returnServiceTime = serviceTime;
                    tbeginHour = Integer.parseInt(s[0]);
                    tbeginMin = Integer.parseInt(s[1]);
                    tendHour = Integer.parseInt(e[0]);
                    tendMin = Integer.parseInt(e[1]);
                    rkservicing = izerviceTime;
                }
            }
        } else {
            if (type.equals("get")) {
                fetchServiceTime = serviceTime;
                beginHour = Integer.parseInt(s[0]);
                beginMin = Integer.parseInt(s[1]);
                endHour = Integer.parseInt(e[0]);
                endMin = Integer.parseInt(e[1]);
                ckservicing = izerviceTime;
            } else {
                returnServiceTime = serviceTime;
                returnServiceTime = serviceTime;
                tbeginHour = Integer.parseInt(s[0]);
                tbeginMin = Integer.parseInt(s[1]);
                tendHour = Integer.parseInt(e[0]);
                tendMin = Integer.parseInt(e[1]);
                rkservicing = izerviceTime;
            }

        }

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // 获取当前时间
        long curTime = System.currentTimeMillis() + fetchServiceTime * 60 * 60 * 1000;
        long sTime = DateFormatUtils.str2Long(fStartTime, true);

        // returnDate is the later of fStartTime and now plus the fetch lead time, so the picker
        // never starts before the earliest serviceable moment.
        returnDate = (sTime < curTime) ? curTime : sTime;
        initTimerPicker(day, beginHour, beginMin, endHour, endMin, fetchServiceTime, tbeginHour, tbeginMin, tendHour, tendMin);
    }

    /**
     * With boo true, both fields fall back to the grey placeholder and the return data is reset.
     * With boo false, the first page of stores near latitude and longitude in the return city is
     * fetched, and the first store fills both fields.
     */
    private void getDefaultReturnAddress(final Boolean boo,final TextView tvStartingAddress, final TextView tvReturningAddress) {

        if (boo) {
            tvStartingAddress.setText("请选择地址");
            tvReturningAddress.setText("请选择地址");
            tvStartingAddress.setTextColor(Color.parseColor("#A3A3A3"));
            tvReturningAddress.setTextColor(Color.parseColor("#A3A3A3"));
            // The return shop id is cleared only when the return switch flag is on and the return
            // field is tv_back_address. In every other reset the previous id is kept.
            if(isSwitchBackAddress&&tvReturningAddress.getId()==R.id.tv_back_address){
                rcarryplaceId = "";
            }

            // The return coordinates are zeroed only when the field passed as the return field is
            // tv_back_address. Calls that pass tvGetAddress for both fields leave them untouched.
            if (tvReturningAddress.getId() == R.id.tv_back_address) {
                g_end_latitude = 0;
                g_end_longitude = 0;
            }
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("pageIndex", "1");
            map.put("pageSize", "10");
            map.put("name", "");
            // The city is always read from tvBackCity, even when the fields being filled are
            // pickup fields.
            map.put("cityName", tvBackCity.getText().toString());
            // Doubles become strings by concatenation, so 121.5 is sent as "121.5".
            map.put("longitude", longitude + "");
            map.put("latitude", latitude + "");

            // Each call overwrites subscription, so it only ever refers to the latest request.
            // Work runs on the io scheduler, and the callbacks run on the main thread so they can
            // touch views.
            subscription = ApiManager.getInstence().getDailyService(this).searchShopList(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SearchStoreList>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only HttpException is handled, by logging its error body. Any other
                            // error leaves the fields as they were.
                            if (e instanceof HttpException) {
                                HttpException httpException = (HttpException) e;
                                ResponseBody body = httpException.response().errorBody();
                                try {
                                    String string = body.string();
                                    Log.e("debug00", string);
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onNext(SearchStoreList searchStoreList) {
                            String code = searchStoreList.getCode();
                            // "0000" means success, and any other code shows the server message.
                            // Calling equals on the literal sends a null code to the else branch
                            // instead of throwing.
                            if ("0000".equals(code)) {
                                // Only the first store of the list is used, and getData() must not
                                // be null.
                                if (searchStoreList.getData().size()>0){
                                    tvStartingAddress.setText(searchStoreList.getData().get(0).getShopAdress());
                                    tvReturningAddress.setText(searchStoreList.getData().get(0).getShopAdress());
                                    tvStartingAddress.setTextColor(Color.parseColor("#222222"));
                                    tvReturningAddress.setTextColor(Color.parseColor("#222222"));
                                    //营业时间管理
                                    saveOrTake2(searchStoreList.getData().get(0).getStartBusiness(),searchStoreList.getData().get(0).getEndBusiness(),(searchStoreList.getData().get(0).getCkServicing()+searchStoreList.getData().get(0).getRkServicing()),"back",searchStoreList.getData().get(0).getRkServicing());
                                    // Coordinates and shop id from the first store are stored only
                                    // for the real return field. A pickup-only call that passes
                                    // tvGetAddress twice fills the text but keeps the earlier
                                    // return values.
                                    if (tvReturningAddress.getId() == R.id.tv_back_address) {
                                        g_end_latitude = searchStoreList.getData().get(0).getLatitude();
                                        g_end_longitude = searchStoreList.getData().get(0).getLongitude();
                                        //还车门店id
                                         rcarryplaceId = searchStoreList.getData().get(0).getShopId();
                                    }
                                }else {
                                    tvStartingAddress.setText("请选择地址");
                                    tvReturningAddress.setText("请选择地址");
                                    tvStartingAddress.setTextColor(Color.parseColor("#A3A3A3"));
                                    tvReturningAddress.setTextColor(Color.parseColor("#A3A3A3"));
                                    // An empty list resets the fields to the placeholder and shows
                                    // a dialog. The button listener only records the click for
                                    // analytics.
                                    DialogUtil.showOneBtnHaveTitleNewNewDialog(NewCarListActivity.this, "温馨提示", "暂无支持的取还门店哦", "知道了", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                        }
                                    });
                                }
                            } else {
                                ToastUtil.showToast(searchStoreList.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * This refreshes the switch, images and rows for either pickup (isStart) or return from the
     * server flags. It reads isSwitchGetAddress and isSwitchBackAddress but never changes them.
     * The circle city wins when it is non-empty; otherwise the city text is used.
     */
    private void getIsSwitchop(final boolean isStart) {
        getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        if (isStart) {
            if (getCircleCity != null && !getCircleCity.equals("")) {
                map.put("cityName", getCircleCity);
            } else {
                map.put("cityName", tvCity.getText().toString());
            }
        } else {
            if (backCircleCity != null && !backCircleCity.equals("")) {
                map.put("cityName", backCircleCity);
            } else {
                map.put("cityName", tvBackCity.getText().toString());
            }
        }
        subscription = ApiManager.getInstence().getDailyService(NewCarListActivity.this).isAnyShop_Distribution(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            ResponseBody body = httpException.response().errorBody();
                            try {
                                String string = body.string();
                                Log.e("debug00", string);
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsAnyShopDistribution Distribution) {
                        String code = Distribution.getCode();
                        if ("0000".equals(code)) {
                            // The branches split on the two flags: stores and delivery, delivery
                            // only, stores only, and neither. Neither leaves the views unchanged.
                            if (Distribution.getData().isShopisAny() && Distribution.getData().isDistributionisAny()) {//两个都支持
                                if (isStart) {
                                    //开关状态获取门店
                                    switchGetAddress.setVisibility(View.VISIBLE);
                                    // The image follows the current flag, so a choice the user
                                    // already made survives the refresh.
                                    if (isSwitchGetAddress) {
                                        ivGetAddress.setImageResource(R.drawable.image_qs_true);
                                    } else {
                                        ivGetAddress.setImageResource(R.drawable.image_qs_false);
                                    }
                                    //显示送车上门
                                    ll1.setVisibility(View.VISIBLE);
                                    ivGetAddress.setEnabled(true);
                                    ivGetAddress.setClickable(true);
                                } else {
                                    switchBackAddress.setVisibility(View.VISIBLE);
                                    // The second row is shown only while swSattus is true. It is
                                    // never hidden here when swSattus is false.
                                    if (swSattus) {
                                        ll2.setVisibility(View.VISIBLE);
                                    }
                                    if (isSwitchBackAddress) {
                                        ivBackAddress.setImageResource(R.drawable.image_qs_true);
                                    } else {
                                        ivBackAddress.setImageResource(R.drawable.image_qs_false);
                                    }
                                    ivBackAddress.setEnabled(true);
                                    ivBackAddress.setClickable(true);
                                }

                            } else if (Distribution.getData().isDistributionisAny() && !Distribution.getData().isShopisAny()) { //只支持送车上门
                                if (isStart) {
                                    // Delivery only: the switch is hidden so the user cannot pick
                                    // a store.
                                    switchGetAddress.setVisibility(View.GONE);
                                    //显示送车上门
                                    ll1.setVisibility(View.VISIBLE);
                                    if (isSwitchGetAddress) {
                                        ivGetAddress.setImageResource(R.drawable.image_qs_true);
                                    } else {
                                        ivGetAddress.setImageResource(R.drawable.image_qs_false);
                                    }
                                } else {
                                    switchBackAddress.setVisibility(View.GONE);
                                    ivBackAddress.setImageResource(R.drawable.image_qs_true);
                                    if (swSattus) {
                                        ll2.setVisibility(View.GONE);
                                    }
                                    if (isSwitchBackAddress) {
                                        ivBackAddress.setImageResource(R.drawable.image_qs_true);
                                    } else {
                                        ivBackAddress.setImageResource(R.drawable.image_qs_false);
                                    }
                                }

                            } else if (!Distribution.getData().isDistributionisAny() &&
                                    Distribution.getData().isShopisAny()) {//只支持送门店上门
                                // Stores only: the switch is unchecked, but its visibility and the
                                // flag are left as they are, so the image still follows the
                                // earlier flag.
                                if (isStart) {
                                    switchGetAddress.setChecked(false);//开关状态获取门店上门 false -- 门店上门
                                    switchGetAddress.setChecked(false);//开关状态获取门店上门 false -- 门店上门
                                    if (isSwitchGetAddress) {
                                        ivGetAddress.setImageResource(R.drawable.image_qs_true);
                                    } else {
                                        ivGetAddress.setImageResource(R.drawable.image_qs_false);
                                    }

                                } else {
                                    switchBackAddress.setChecked(false);//还车门店上门 false -- 门店上门
                                    switchBackAddress.setChecked(false);//还车门店上门 false -- 门店上门
                                    if (isSwitchBackAddress) {
                                        ivBackAddress.setImageResource(R.drawable.image_qs_true);
                                    } else {
                                        ivBackAddress.setImageResource(R.drawable.image_qs_false);
                                    }

                                }
                            } else if (!Distribution.getData().isDistributionisAny() && !Distribution.getData().isShopisAny()) {
                            }
                        } else {
                            ToastUtil.showToast(Distribution.getMessage());
                        }
                    }
                });
    }

    /**
     * Pickup-only version. It resets isSwitchGetAddress from the server flags, and when
     * isGetDefault is set it loads a default into tvGetAddress, passed as both fields.
     */
    private void getGetIsSwitch(final boolean isGetDefault) {
        getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        // When a circle city is set, it is sent under the key "getCircleCity" rather than
        // "cityName". Only one of the two keys is ever put.
        if (getCircleCity != null && !getCircleCity.equals("")) {
            map.put("getCircleCity", getCircleCity);
        } else {
            map.put("cityName", tvCity.getText().toString());
        }

        subscription = ApiManager.getInstence().getDailyService(NewCarListActivity.this).isAnyShop_Distribution(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            ResponseBody body = httpException.response().errorBody();
                            try {
                                String string = body.string();
                                Log.e("debug00", string);
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsAnyShopDistribution Distribution) {
                        String code = Distribution.getCode();
                        if ("0000".equals(code)) {
                            // When both are offered, pickup defaults to store mode: switch off,
                            // flag false, and the false image.
                            if (Distribution.getData().isShopisAny() && Distribution.getData().isDistributionisAny()) {
                                switchGetAddress.setChecked(false);
                                isSwitchGetAddress = false;
                                switchGetAddress.setVisibility(View.VISIBLE);
                                ivGetAddress.setImageResource(R.drawable.image_qs_false);
                                //显示送车上门
                                ll1.setVisibility(View.VISIBLE);
                                ivGetAddress.setClickable(true);
                                ivGetAddress.setEnabled(true);

                                if (isGetDefault) {
                                    //1、取车地址 默认拿第一个

                                    getDefaultAddress(false, tvGetAddress, tvGetAddress);
                                }
                            } //无门店有上车 切换为有上车无门店
                            else if (Distribution.getData().isDistributionisAny() && !Distribution.getData().isShopisAny()) {
                                // Delivery only: the switch is forced on and hidden, and the flag
                                // becomes true, so pickup stays in delivery mode.
                                switchGetAddress.setChecked(true);
                                switchGetAddress.setVisibility(View.GONE);
                                isSwitchGetAddress = true;

                                ll1.setVisibility(View.VISIBLE);
                                //取车默认显示送车上门
                                ivGetAddress.setImageResource(R.drawable.image_qs_true);
                                if (isGetDefault) {
                                    // This path passes true to getDefaultAddress, while the store
                                    // paths pass false.
                                    getDefaultAddress(true, tvGetAddress, tvGetAddress);
                                }
                            }
                            else if (!Distribution.getData().isDistributionisAny() && Distribution.getData().isShopisAny()) {
                                switchGetAddress.setChecked(false);
                                switchGetAddress.setChecked(false);
                                isSwitchGetAddress = false;
                                ivGetAddress.setImageResource(R.drawable.image_qs_false);

                                if (isGetDefault) {
                                    //1、取车地址 默认拿第一个
                                    getDefaultAddress(false, tvGetAddress, tvGetAddress);
                                }
                            } else if (!Distribution.getData().isDistributionisAny() && !Distribution.getData().isShopisAny()) {
                                // With no service in the city, the pickup text is emptied and the
                                // switch state is left as it was.
                                ToastUtil.showToast("该城市暂无服务");
                                tvGetAddress.setText("");
                            }

                        } else {
                            ToastUtil.showToast(Distribution.getMessage());
                        }
                    }
                });
    }

    /**
     * Same as getGetIsSwitch, but both pickup and return switches, flags and images are set
     * together. The default request passes tvBackAddress as the return field.
     */
    private void getIsSwitch(final boolean isGetDefault) {
        getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        // The city comes from the pickup side only, so backCircleCity and tvBackCity play no part
        // in this request.
        if (getCircleCity != null && !getCircleCity.equals("")) {
            map.put("getCircleCity", getCircleCity);
        } else {
            map.put("cityName", tvCity.getText().toString());
        }

        subscription = ApiManager.getInstence().getDailyService(NewCarListActivity.this).isAnyShop_Distribution(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            ResponseBody body = httpException.response().errorBody();
                            try {
                                String string = body.string();
                                Log.e("debug00", string);
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsAnyShopDistribution Distribution) {
                        String code = Distribution.getCode();
                        if ("0000".equals(code)) {
                            // Both offered: both sides drop to store mode and become clickable
                            // again.
                            if (Distribution.getData().isShopisAny() && Distribution.getData().isDistributionisAny()) {
                                switchGetAddress.setChecked(false);
                                switchBackAddress.setChecked(false);
                                isSwitchGetAddress = false;
                                isSwitchBackAddress = false;
                                switchGetAddress.setVisibility(View.VISIBLE);
                                switchBackAddress.setVisibility(View.VISIBLE);
                                ivGetAddress.setImageResource(R.drawable.image_qs_false);
                                ivBackAddress.setImageResource(R.drawable.image_qs_false);
                                ivGetAddress.setClickable(true);
                                ivGetAddress.setEnabled(true);
                                ivBackAddress.setClickable(true);
                                ivBackAddress.setEnabled(true);

                                //显示送车上门
                                ll1.setVisibility(View.VISIBLE);

                                if (swSattus) {
                                    ll2.setVisibility(View.VISIBLE);
                                }
                                if (isGetDefault) {
                                    //1、取车地址 默认拿第一个
                                    getDefaultAddress(false, tvGetAddress, tvBackAddress);
                                }
                            } //无门店有上车
                            else if (Distribution.getData().isDistributionisAny() && !Distribution.getData().isShopisAny()) {
                                // Delivery only: both switches are forced on and hidden, and both
                                // flags become true.
                                switchGetAddress.setChecked(true);
                                switchBackAddress.setChecked(true);
                                switchGetAddress.setVisibility(View.GONE);
                                switchBackAddress.setVisibility(View.GONE);
                                isSwitchGetAddress = true;
                                isSwitchBackAddress = true;
                                ivGetAddress.setImageResource(R.drawable.image_qs_true);
                                ivBackAddress.setImageResource(R.drawable.image_qs_true);

                                ll1.setVisibility(View.VISIBLE);
                                if (swSattus) {
                                    ll2.setVisibility(View.VISIBLE);
                                }
                                if (isGetDefault) {
                                    getDefaultAddress(true, tvGetAddress, tvBackAddress);
                                }
                            }
                            else if (!Distribution.getData().isDistributionisAny() && Distribution.getData().isShopisAny()) {
                                switchGetAddress.setChecked(false);
                                switchBackAddress.setChecked(false);
                                switchGetAddress.setChecked(false);
                                switchBackAddress.setChecked(false);
                                isSwitchGetAddress = false;
                                isSwitchBackAddress = false;
                                ivGetAddress.setImageResource(R.drawable.image_qs_false);
                                ivBackAddress.setImageResource(R.drawable.image_qs_false);

                                if (isGetDefault) {
                                    //1、取车地址 默认拿第一个
                                    getDefaultAddress(false, tvGetAddress, tvBackAddress);
                                }
                            } else if (!Distribution.getData().isDistributionisAny() && !Distribution.getData().isShopisAny()) {
                                // With no service, both address texts are emptied.
                                ToastUtil.showToast("该城市暂无服务");
                                tvGetAddress.setText("");
                                tvBackAddress.setText("");
                            }

                        } else {
                            ToastUtil.showToast(Distribution.getMessage());
                        }
                    }
                });
    }

    /**
     * 跨城开关切换
     *
     * @param l 为true时同时获取默认还车地址
     */
    private void getReturnCityIsSwitch(boolean l) {
        SharedPreferences pref = getSharedPreferences("login_pref", 0);
        Map<String, String> map = new HashMap<>();
        if (backCircleCity != null && !backCircleCity.equals("")) {
            map.put("cityName", backCircleCity);
        } else {
            map.put("cityName", tvBackCity.getText().toString());
        }
        // The city sent is backCircleCity when it is non-empty, otherwise the text now shown in
        // tvBackCity. Every request in this class stores its subscription in the same field, and
        // each call replaces the reference held there.
        subscription = ApiManager.getInstence().getDailyService(this).isAnyShop_Distribution(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HttpException failures are logged and toasted. Any other error ends
                        // silently with the switch unchanged.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsAnyShopDistribution isAnyShopDistribution) {
                        // Only the string code "0000" counts as success. Any other code shows the
                        // server message and leaves the switch and views unchanged.
                        if ("0000".equals(isAnyShopDistribution.getCode())) {
                            // The four branches cover every combination of the two flags, so
                            // exactly one runs. When both are true the switch is reset to off but
                            // stays visible and clickable, so the user can still choose.
                            if (isAnyShopDistribution.getData().isShopisAny()
                                    && isAnyShopDistribution.getData().isDistributionisAny()) {//上下均有门店
                                switchBackAddress.setChecked(false);//设置开关关闭
                                isSwitchBackAddress = false;//设置开关关闭
                                switchBackAddress.setVisibility(View.VISIBLE);
                                ivBackAddress.setImageResource(R.drawable.image_qs_false);
                                // ll2 is only ever made visible here, never hidden, so a false
                                // swSattus leaves it as it was.
                                if(swSattus){
                                    ll2.setVisibility(View.VISIBLE);
                                }
                                ivBackAddress.setClickable(true);
                                ivBackAddress.setEnabled(true);
                                // When l is false only the switch state changes and the current
                                // return address text stays. Both view arguments are
                                // tvBackAddress.
                                if (l) {
                                    getDefaultReturnAddress(false, tvBackAddress, tvBackAddress);
                                }
                            } else if (isAnyShopDistribution.getData().isDistributionisAny()
                                    && !isAnyShopDistribution.getData().isShopisAny()) {//上有，下没有
                                switchBackAddress.setChecked(true);
                                switchBackAddress.setVisibility(View.GONE);
                                isSwitchBackAddress = true;//设置开关开启
                                ivBackAddress.setImageResource(R.drawable.image_qs_true);
                                if(swSattus){
                                    ll2.setVisibility(View.VISIBLE);
                                }
                                if (l) {
                                    getDefaultReturnAddress(true, tvBackAddress, tvBackAddress);
                                }
                            } else if (!isAnyShopDistribution.getData().isDistributionisAny()
                                    && isAnyShopDistribution.getData().isShopisAny()) {//上没有，下有
                                switchBackAddress.setChecked(false);//设置开关关闭
                                switchBackAddress.setChecked(false);//设置开关关闭
                                isSwitchBackAddress = false;//设置开关关闭
                                ivBackAddress.setImageResource(R.drawable.image_qs_false);
                                if (l) {
                                    getDefaultReturnAddress(false, tvBackAddress, tvBackAddress);
                                }
                            } else if (!isAnyShopDistribution.getData().isDistributionisAny()
                                    && !isAnyShopDistribution.getData().isShopisAny()) {
                                ToastUtil.showToast("该城市暂无服务");
                                tvBackAddress.setText("");
                            }
                        } else {
                            ToastUtil.showToast(isAnyShopDistribution.getMessage());
                        }
                    }
                });
    }

    /**
     * Each tracking helper returns at once unless AppUtils.isAgreement passes, so no event
     * properties are built before agreement.
     */
    private void ScCarListView() {
        if (!AppUtils.isAgreement(NewCarListActivity.this)) {
            return;
        }
        try {
            JSONObject object = new JSONObject();
            // A missing "id" extra defaults to 0, so only a non-zero id counts as 套餐租车.
            if (getIntent().getIntExtra("id", 0) != 0) {
                object.put("forward_view_source", "套餐租车");
            } else {
                object.put("forward_view_source", "去选车");
            }
            object.put("business_platform", "安卓");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScCarListView1(String from) {
        if (!AppUtils.isAgreement(NewCarListActivity.this)) {
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("forward_view_source", from);
            object.put("business_platform", "安卓");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScCarListViewFilterClick(String click_type) {
        if (!AppUtils.isAgreement(NewCarListActivity.this)) {
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("click_type", click_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScCarListFilterSureClick(String type, List list, String price) {
        if (!AppUtils.isAgreement(NewCarListActivity.this)) {
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("filter_type", type);
            object.put("filter_brand", list);
            object.put("filter_price_range", price);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScCarDetailsClick(String product_id, String city, String product_name, String tags,
                                   String price, String displacement_engine_exhaust,
                                   String seats_number, String categoryName, String evaluation, String s, int bo) {
        if (!AppUtils.isAgreement(NewCarListActivity.this)) {
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("product_id", product_id);//车辆编号
            object.put("product_city", city);//车辆城市
            object.put("product_name",product_name);//车辆名称
            object.put("module","车辆列表");//所属模块
            object.put("tag", tags);//标签
            object.put("day_price", price);//每日价格
            object.put("engine_displacement", displacement_engine_exhaust);//排量
            object.put("seats", seats_number);//座位数
            object.put("gearbox", categoryName);//档位
            object.put("evaluation", evaluation);//所选车辆评价等级
            object.put("pick_location", beforeRlSelectCity + tvGetCarAddressSingle.getText().toString());//取车地址
            object.put("return_location", beforeRlSelectBackCity + tvBackCarAddressSingle.getText().toString());//还车地址
            // Only the two city prefixes are compared, not the address text. Both default to "",
            // so before any city is chosen this reports false.
            if (beforeRlSelectCity.equals(beforeRlSelectBackCity)) {
                object.put("is_diff_location", false);//是否跨城
            } else {
                object.put("is_diff_location", true);
            }
            object.put("is_door_pickservice", g_isSwitchGetAddress);//取车跨城
            object.put("is_door_returnservice", g_isSwitchBackAddress);//还车跨城
            object.put("pick_time", g_fStartTime);//取车日期
            object.put("return_time", g_fEndTime);//还车日期
            object.put("order", s);//车辆类型
            // ordering_process_version is added only when bo is 0. For any other value the key is
            // absent.
            if (bo == 0) {
                object.put("ordering_process_version", "2.0");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScCarCarDetailsPageView(String product_id, String city, String product_name, String tags, String price,
                                         String displacement_engine_exhaust, String seats_number, String categoryName, String evaluation,
                                         String s, String discount, int type) {
        if (!AppUtils.isAgreement(NewCarListActivity.this)) {
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("business_platform", "安卓");//业务所在平台
            object.put("product_discount_type",discount);//优惠券类型
            object.put("product_id", product_id);//车辆编号
            object.put("product_city", city);//车辆城市
            object.put("product_name", product_name);//车辆名称
            object.put("forword_module", "车辆列表");//上一级页面
            if(type==0){
                object.put("module_ownership", "首页去选车");//所属模块
            }else {
                object.put("module_ownership", "保时捷专区");//所属模块
            }
            object.put("tag", tags);//标签
            object.put("day_price", price);//每日价格
            object.put("engine_displacement", displacement_engine_exhaust);//排量
            object.put("seats", seats_number);//座位数
            object.put("gearbox", categoryName);//档位
            object.put("evaluation", evaluation);//所选车辆评价等级
            object.put("pick_location", beforeRlSelectCity + tvGetCarAddressSingle.getText().toString());//取车地址
            object.put("return_location", beforeRlSelectBackCity + tvBackCarAddressSingle.getText().toString());//还车地址
            object.put("pick_time", g_fStartTime);//取车日期
            object.put("return_time", g_fEndTime);//还车日期
            object.put("order", s);//车辆类型
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScCarDetailsViewOrderClick(String product_id, String city, String product_name, String tags, String price, String displacement_engine_exhaust,
                                            String seats_number, String categoryName, String evaluation, String s, String discount, int type) {
        if (!AppUtils.isAgreement(NewCarListActivity.this)) {
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("product_discount_type",discount);//优惠券类型
            object.put("product_id", product_id);//车辆编号
            object.put("product_city", city);//车辆城市
            object.put("product_name", product_name);//车辆名称
            object.put("forword_module", "车辆列表");//上一级页面
            object.put("tag", tags);//标签
            object.put("day_price", price);//每日价格
            // tenancy_term is the result of DateFormatUtils.dateDiff on the two times parsed as
            // "yyyy-MM-dd HH:mm", turned into a string by concatenation with "".
            object.put("tenancy_term", DateFormatUtils.dateDiff(g_fStartTime, g_fEndTime, "yyyy-MM-dd HH:mm") + "");//租期
            object.put("engine_displacement", displacement_engine_exhaust);//排量
            object.put("seats", seats_number);//座位数
            object.put("gearbox", categoryName);//档位
            object.put("evaluation", evaluation);//所选车辆评价等级
            object.put("pick_location", beforeRlSelectCity + tvGetCarAddressSingle.getText().toString());//取车地址
            object.put("return_location", beforeRlSelectBackCity + tvBackCarAddressSingle.getText().toString());//还车地址
            if (beforeRlSelectCity.equals(beforeRlSelectBackCity)) {
                object.put("is_diff_location", false);//是否跨城
            } else {
                object.put("is_diff_location", true);
            }
            object.put("is_door_pickservice", g_isSwitchGetAddress);//取车跨城
            object.put("is_door_returnservice", g_isSwitchBackAddress);//还车跨城
            object.put("pick_time", g_fStartTime);//取车日期
            object.put("return_time", g_fEndTime);//还车日期
            object.put("module_ownership", "车辆列表");//所属模块
            if (type==0) {
                object.put("ordering_process_version", "2.0");//订单流程版本
            }
            object.put("order", s);//车辆类型
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScQxc() {
        if (!AppUtils.isAgreement(NewCarListActivity.this)) {
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("selection_source", "车辆列表");//所在模块
            object.put("pick_location", beforeRlSelectCity + tvGetCarAddressSingle.getText().toString());//取车地址
            object.put("return_location", beforeRlSelectBackCity + tvBackCarAddressSingle.getText().toString());//还车地址
            // Unlike the other helpers, is_diff_location is forced to false here unless swSattus
            // is on.
            if (swSattus) {
                if (beforeRlSelectCity.equals(beforeRlSelectBackCity)) {
                    object.put("is_diff_location", false);//是否跨城
                } else {
                    object.put("is_diff_location", true);
                }
            } else {
                object.put("is_diff_location", false);
            }
            object.put("is_door_pickservice", g_isSwitchGetAddress);//取车跨城
            object.put("is_door_returnservice", g_isSwitchBackAddress);//还车跨城
            object.put("car_rental_days", day);//租期
            object.put("pick_time", g_fStartTime);//取车日期
            object.put("return_time", g_fEndTime);//还车日期
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScClearFilterClick() {
        if (!AppUtils.isAgreement(NewCarListActivity.this)) {
            return;
        }
        new JSONObject();
    }

    /**
     * The dialog is created once and reused. Each call shows it and then passes the current
     * monthList and the date text from tvDaySingle.
     */
    private void shouTime() {
        if (dialogPriceCalendar == null) {
            dialogPriceCalendar = new DialogPriceCalendar(this, monthList);
        }
        dialogPriceCalendar.show();
        dialogPriceCalendar.setDataList(monthList, tvDaySingle.getText().toString()+"");
    }

    /**
     * The loading dialog is shown only while the activity is not finishing. Both onNext and
     * onError dismiss it under the same check.
     */
    private void getShouTimeData(String productId) {
        if (!isFinishing()) {
            if (loadingdialog != null) {
                loadingdialog.show();
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("productId", productId);//产品编号
        map.put("pickupDate", g_fStartTime);//取车时间 yyyy-MM-dd HH:mm
        map.put("returnDate", g_fEndTime);//还车时间 yyyy-MM-dd HH:mm
        map.put("sources", "0");//档期来源
        // The parameters go as a JSON body with a UTF-8 charset rather than as form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        subscription = ApiManager.getInstence().getDailyServiceCore(NewCarListActivity.this).productPriceCalendar(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PriceCalendarNewModel>() {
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
                        if (!isFinishing()) {
                            if (loadingdialog != null && loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                        }
                        // The network toast appears only when the device reports no connection.
                        // Other failures are only logged.
                        if (!CommonUtils.isNetworkConnected(NewCarListActivity.this.getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(PriceCalendarNewModel model) {
                        if (!isFinishing()) {
                            if (loadingdialog != null && loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                        }
                        // This endpoint reports success as the number 200, unlike the string
                        // "0000" checked elsewhere. Null or empty data only shows a toast and the
                        // calendar does not open.
                        if (model.getCode() == 200) {
                            if (model.getData() == null || model.getData().size() <= 0) {
                                ToastUtil.showToast("抱歉，未匹配到价格数据，请确认用车时间后再试~");
                            } else {
                                // getMonths runs before shouTime, so the dialog is opened only
                                // after the model has been handled.
                                getMonths(model);
                                shouTime();
                            }
                        } else {
                            ToastUtil.showToast(model.getMsg());
                        }
                    }
                });
    }

    /**
     * g_getCircleCity takes precedence when it is non-null and non-empty. Otherwise
     * beforeRlSelectCity is used.
     */
    private void getBsjData() {
        if (g_getCircleCity!=null&&!g_getCircleCity.equals("")){
            getActivityNew(g_getCircleCity);
        }else {
            getActivityNew(beforeRlSelectCity);
        }

    }

    private void getActivityNew(String name) {
        Log.e("name",name);
        subscription = ApiManager.getInstence().getDailyService(NewCarListActivity.this).IndexActivityABCD(name, "1").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<IndexActivityABCDBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any error hides the image and resets typeBsj, so a failed request never leaves
                // an image shown from an earlier response.
                typeBsj = false;
                ivBsj.setVisibility(View.GONE);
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
            public void onNext(IndexActivityABCDBean indexActivityABCDBean) {
                SharedPreferences pref = getSharedPreferences("login_pref", MODE_PRIVATE);
                // A code other than "0000" leaves ivBsj and typeBsj as they were, and baseUrl is
                // not updated.
                if (indexActivityABCDBean.getCode().equals("0000")) {
                    indexActivityABCDBeans = indexActivityABCDBean;
                    baseUrl = indexActivityABCDBean.getOssurl();
                    // Missing or empty data_a hides the image. Otherwise only the first entry is
                    // used.
                    if (indexActivityABCDBean.getData_a() == null || indexActivityABCDBean.getData_a().size() == 0) {
                        ivBsj.setVisibility(View.GONE);
                        typeBsj = false;
                    } else {
                        ivBsj.setVisibility(View.VISIBLE);
                        typeBsj = true;
                        //未登录
                        if ("".equals(pref.getString("user_id", ""))) {
                            RequestOptions options1 = new RequestOptions();
                            // The image URL is baseUrl followed by the entry's path. Corners are
                            // rounded with a 16 px radius, and a fixed drawable is shown if
                            // loading fails.
                            options1 = RequestOptions.bitmapTransform(new RoundedCorners(16));
                            Glide.with(NewCarListActivity.this).load(baseUrl + indexActivityABCDBean.getData_a().get(0).getBloginimgsrc()).apply(options1.error(R.drawable.image_no_open_porsche)).into(ivBsj);
                            // The image is loaded even when the show flag is 0. The flag only
                            // decides visibility and typeBsj: 0 hides the image and any other
                            // value shows it.
                            if (indexActivityABCDBean.getData_a().get(0).getBloginisshow() == 0) {
                                ivBsj.setVisibility(View.GONE);
                                typeBsj = false;
                            } else {
                                ivBsj.setVisibility(View.VISIBLE);
                                typeBsj = true;
                            }
                        } else {
                            //登录过的用户;
                            if (indexActivityABCDBean.getData_a().get(0).getAloginisshow() == 0) {
                                ivBsj.setVisibility(View.GONE);
                                typeBsj = false;
                            } else {
                                ivBsj.setVisibility(View.VISIBLE);
                                typeBsj = true;
                            }
                            RequestOptions options1 = new RequestOptions();
                            options1 = RequestOptions.bitmapTransform(new RoundedCorners(16));
                            Glide.with(NewCarListActivity.this).load(baseUrl + indexActivityABCDBean.getData_a().get(0).getAloginimgsrc()).apply(options1.error(R.drawable.image_no_open_porsche)).into(ivBsj);
                        }
                    }
                }
            }
        });
    }

    /**
     * 判断跳转链接
     */
    private void activityType(String name, String linkAddress, int type, String content, String rewardAmount) {

        SharedPreferences spLogin = getSharedPreferences("login_pref", MODE_PRIVATE);

        // Only type 0 is handled. Any other type falls through and does nothing: no intent is
        // started and no click is recorded.
        switch (type) {
            case 0:
                // Without the accepted agreement this returns before the intent is built, so
                // neither the page nor the click record happens.
                if (!AppUtils.isAgreement(this)) {
                    AppUtils.showDialogCenter(NewCarListActivity.this, 0);
                    return;
                }
                Intent intent = new Intent(this, PorscheWebActivity.class);

                // The keys here become the JSON payload handed to PorscheWebActivity as
                // "sendJsonString". Renaming a key changes what that page receives.
                Map map = new HashMap();

                //  STEP1 ==========================================
                map.put("SchedulingSort", 1);

                //   STEP3 ==========================================
                //  取车参数
                //  取车城市
                map.put("takeCity", beforeRlSelectCity);
                //   取车地址
                boolean equals = tvGetCarAddressSingle.getText().toString().equals("请选择地址");
                String getAddress = tvGetCarAddressSingle.getText().toString();
                // The placeholder text "请选择地址" is sent as an empty address, never as literal text.
                map.put("takeAddress", equals ? "" : getAddress);
                // A circle id takes priority. When it is set, qucheType is 3 and the circle
                // coordinates are used. Otherwise the store id g_pcarryplaceId is sent with
                // qucheType 1.
                if (g_getCircleId != null && !g_getCircleId.equals("")) {
                    map.put("takeAddressId", g_getCircleId);
                    map.put("qucheType", 3);
                    map.put("takeLong", start_longitude);
                    map.put("takeLat", start_latitude);

                } else {
                    map.put("takeAddressId", g_pcarryplaceId);
                    if (g_isSwitchGetAddress) {
                        map.put("qucheType", 1);
                    } else map.put("qucheType", 1);
                    map.put("takeLong", start_longitude);
                    map.put("takeLat", start_latitude);
                }
                //   先判断地址是否为 请选择地址
                if (tvGetCarAddressSingle.getText().toString().equals("请选择地址")) {
                    // This must stay after the branch above. With the placeholder still shown, it
                    // overwrites whatever coordinates were set there with 0.0.
                    map.put("takeLong", 0.0);
                    map.put("takeLat", 0.0);

                }

                // g_fStartTime must be in "yyyy-MM-dd HH:mm", because intervalDay below parses it
                // with that pattern.
                map.put("takeSelectDateTime", g_fStartTime);
                //取车网点所属城市
                map.put("takeCityName", g_getCircleCity);

                //   STEP4 ==========================================
                //   还车参数
                //还车城市
                map.put("giveCity", beforeRlSelectBackCity);
                //送车地址
                //   先判断地址是否为 请选择地址
                boolean equals1 = !tvBackCarAddressSingle.getText().toString().equals("请选择地址");
                String backAddress = tvBackCarAddressSingle.getText().toString();
                map.put("giveAddress", equals1 ? backAddress : "");
                // Same priority as pickup: a non-empty g_backCircleId gives huancheType 3,
                // otherwise g_rcarryplaceId with type 1.
                if (g_backCircleId != null && !g_backCircleId.equals("")) {
                    map.put("giveAddressId", g_backCircleId);
                    map.put("huancheType", 3);
                    map.put("giveLong", end_longitude);
                    map.put("giveLat", end_latitude);
                } else {
                    map.put("giveAddressId", g_rcarryplaceId);
                    if (g_isSwitchBackAddress) {
                        map.put("huancheType", 1);
                    } else map.put("huancheType", 1);
                    map.put("giveLong", end_longitude);
                    map.put("giveLat", end_latitude);
                }

                // Like pickup, the placeholder forces both return coordinates to 0.0, so this must
                // come after the branch.
                if (tvBackCarAddressSingle.getText().toString().equals("请选择地址")) {
                    map.put("giveLong", 0.0);
                    map.put("giveLat", 0.0);

                }

                //   STEP5 ==========================================
                //   用户参数
                //   获取当前位置的城市,有可能为空
                if (getIntent().getStringExtra("location_city") != null) {
                    // location_city may be absent from the launching intent. In that case userCity
                    // is sent as an empty string.
                    map.put("userCity", getIntent().getStringExtra("location_city"));
                } else map.put("userCity", "");

                //用户经纬度
                map.put("userLong", longitude);
                map.put("userLat", latitude);

                // Same "yyyy-MM-dd HH:mm" format as the start time; both feed intervalDay.
                map.put("giveSelectDateTime", g_fEndTime);

                //还车网点所属城市
                map.put("giveCityName", g_backCircleCity);
                //   STEP6 ==========================================
                //   租车参数

                //租用天数
                map.put("intervalDay", DateFormatUtils.dateDiff(g_fStartTime, g_fEndTime, "yyyy-MM-dd HH:mm"));

                // 取车服务时长
                map.put("servicing", g_fetchServiceTime);
                map.put("ckServicing", g_ckservicing);
                map.put("rkServicing", g_rkservicing);
                map.put("ghost", g_swSattus);

                //   STEP8 ==========================================
                //   取还车营业时间
                map.put("takeStartBusiness", Zty(g_beginHour) + ":" + Zty(g_beginMin));
                // Business hours go out as HH:mm built with Zty. For example, hour 9 and minute 5
                // give "09:05".
                map.put("takeEndBusiness", Zty(g_endHour) + ":" + Zty(g_endMin));
                map.put("giveStartBusiness", Zty(g_tbeginHour) + ":" + Zty(g_tbeginMin));
                map.put("giveEndBusiness", Zty(g_tendHour) + ":" + Zty(g_tendMin));


                // Gson writes the raw HashMap, so key order in the JSON is not fixed.
                intent.putExtra("sendJsonString", new Gson().toJson(map));
                intent.putExtra("url", linkAddress);
                intent.putExtra("type", 0);
                intent.putExtra("title", content);
                startActivity(intent);
                // rewardAmount is reported in the ad_rank slot of the click record.
                ScAdClick("车辆列表筛选", "活动", "保时捷专区", linkAddress, rewardAmount);
                // Stores "2" under "dedicated_entrance_click" after every type-0 entry.
                AppUtils.dataSave(NewCarListActivity.this, "dedicated_entrance_click", "2");
                break;
        }
    }

    // 保证数字是两位数
    private String Zty(int number) {
        // Pads only values below 10. For example, 7 gives "07", while 12 and 100 pass through
        // unchanged.
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    /**
     * sc车辆列表
     */
    private void ScProductRequest(String city, List<String> product_id_list) {
        // All Sc* methods return early unless the agreement is accepted. A JSONException is only
        // printed.
        if (!AppUtils.isAgreement(this)) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            //页面来源
            properties.put("page_source", "车辆列表");
            //城市
            properties.put("city", city);
            //展示车辆 id
            properties.put("product_id_list", product_id_list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * sc广告点击
     */
    private void ScAdClick(String ad_belong_area, String ad_type, String ad_name, String url, String ad_rank) {
        if (!AppUtils.isAgreement(this)) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            //业务平台
            properties.put("business_platform", "安卓");
            //页面类型
            properties.put("page_type", "车辆列表");
            //广告所属区域
            properties.put("ad_belong_area", ad_belong_area);
            //广告类型
            properties.put("ad_type", ad_type);
            //广告名称
            properties.put("ad_name", ad_name);
            //点击广告所跳转 URL
            properties.put("url", url);
            //广告排位
            properties.put("ad_rank", ad_rank);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * sc车辆信息点击
     */
    private void ScCarInformationClick(String product_id, String product_city, String product_name) {
        if (!AppUtils.isAgreement(this)) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            //车辆 id
            properties.put("product_id", product_id);
            //产品所属城市
            properties.put("product_city", product_city);
            //车辆name
            properties.put("product_name", product_name);
            //下单版本
            properties.put("ordering_process_version", "2.0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventWebLoginRefresh(EventWebLoginRefresh eventWebLoginRefresh) {
        Log.e("-----------", eventWebLoginRefresh.getType() + "--------" + typeLogin);
        // Order matters. typeLogin 1 wins and requests with 3. List type 1 comes next with 2.
        // Otherwise a refresh happens only while the detail dialog is showing, and only that
        // branch sets isRefresh.
        if (eventWebLoginRefresh.getType() == 2 && typeLogin == 1) {
            getOptimalCircle(0, 3, false, productId, "0");
        } else if (isListType == 1 && eventWebLoginRefresh.getType() == 2) {
            getOptimalCircle(0, 2, false, productId, "0");
        } else if (dialog != null && dialog.isShowing()) {
            isRefresh = true;
            getOptimalCircle(0, 2, false, productId, "0");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventGoHomeClose(EventGoHomeClose EventGoHomeClose) {
        // Any EventGoHomeClose closes this screen regardless of its state.
        finish();
    }

    private void cleanHomeCp() {
        // carCpBean becomes null only when one, two and three all equal 1. Later reads of it must
        // allow for null.
        if (one == 1 && two == 1 && three == 1) {
            carCpBean = null;
        }
    }

    /**
     * Loads sidebar categories for the current pickup and return choice. On success it restarts
     * the product list from page 1.
     */
    private void sideBarManageList() {
        loadingdialog.show();
        SharedPreferences spLogin = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map map = new HashMap<>();
        map.put("cityName", beforeRlSelectCity);

        // A switched address means door delivery, so the "IsShop" flags are "0". Otherwise they
        // are "1" for a store.
        if (g_isSwitchGetAddress) {
            map.put("pickUpIsShop", "0");
        } else map.put("pickUpIsShop", "1");

        if (g_isSwitchBackAddress) {
            map.put("returnIsShop", "0");
        } else map.put("returnIsShop", "1");
        map.put("sources", "0");
        map.put("pickupShopId",g_pcarryplaceId);
        map.put("returnShopId",g_rcarryplaceId);
        map.put("channel", "fyrentcar");
        map.put("startTime", g_fStartTime);
        map.put("endTime", g_fEndTime);
        // Falls back to the selected city when no circle city is known. The return side does the
        // same below.
        if (g_getCircleCity != null && !g_getCircleCity.equals("")) {
            map.put("pickupCity", g_getCircleCity);
        } else
            map.put("pickupCity", beforeRlSelectCity);

        if (g_backCircleCity != null && !g_backCircleCity.equals("")) {
            map.put("returnCity", g_backCircleCity);
        } else
            map.put("returnCity", beforeRlSelectBackCity);

        map.put("pickupLatitude", g_start_latitude);
        map.put("pickupLongitude", g_start_longitude);
        map.put("dropoffLatitude", g_end_latitude);
        map.put("dropoffLongitude", g_end_longitude);

        map.put("pickupAddress", tvGetCarAddressSingle.getText().toString());
        map.put("dropoffAddress", tvBackCarAddressSingle.getText().toString());


        // The mode id uses the same circle-over-store priority as activityType.
        if (g_getCircleId != null && !g_getCircleId.equals("")) {
            map.put("pickUpModeId", g_getCircleId);

        } else {
            map.put("pickUpModeId", g_pcarryplaceId);
        }

        if (g_backCircleId != null && !g_backCircleId.equals("")) {
            map.put("returnModeId", g_backCircleId);
        } else {
            map.put("returnModeId", g_rcarryplaceId);
        }
        // A strategy id of "0" is sent when no circle strategy is set.
        if (g_getCircleStrategyId != null && !g_getCircleStrategyId.equals("")) {
            map.put("pickUpStrategyId", g_getCircleStrategyId);
        } else
            map.put("pickUpStrategyId", "0");

        if (g_backCircleStrategyId != null && !g_backCircleStrategyId.equals("")) {
            map.put("returnStrategyId", g_backCircleStrategyId);
        } else
            map.put("returnStrategyId", "0");

        // userId is included only when a non-empty user_id is stored.
        if (spLogin.getString("user_id", "") != null && !spLogin.getString("user_id", "").equals("")) {
            map.put("userId", spLogin.getString("user_id", ""));
        }

        if (labelList2 != null) {
            map.put("tabList", labelList2);
        }

        List brandList = new ArrayList<>();

        if (listBrand2.size() != 0) {
            // The loop starts at 1, so the entry at index 0 is never added to brandList.
            for (int i = 1; i < listBrand2.size(); i++) {
                if (listBrand2.get(i).getType()) {
                    brandList.add(listBrand2.get(i).getId());
                }
            }
        }
        List rentSort = new ArrayList<>();
        if (listRent2.size() != 0) {
            // Every checked rent sort is collected, but only the first one is sent, and as a
            // single value.
            for (int i = 0; i < listRent2.size(); i++) {
                if (listRent2.get(i).getType()) {
                    rentSort.add(listRent2.get(i).getId());
                }
            }
        }
        // brandIdList and rentSort are omitted entirely when nothing is checked.
        if (brandList.size() > 0) {
            map.put("brandIdList", brandList);
        }
        if (rentSort.size() > 0) {
            map.put("rentSort", rentSort.get(0));
        }
        Log.e("debug00mapAll", new Gson().toJson(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // The request runs on the io scheduler and results arrive on the main thread. The
        // Subscription is kept in the field.
        subscription = ApiManager.getInstence().getDailyServiceCore(NewCarListActivity.this).sideBarManageList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SideBarListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        Log.e("debug00eee", e.toString());
                        loadingdialog.dismiss();
                        // The error body is read and logged only for HTTP errors. Other failures
                        // show just the toast.
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                String errorBodyString = responseBody.string();
                                Log.e("debug00", errorBodyString);
                            } catch (IOException ioException) {
                                ioException.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(SideBarListBean baseBean) {
                        Log.e("debug00baseBean", new Gson().toJson(baseBean));
                        // Only code 200 updates the screen. Any other code leaves the sidebar and
                        // list as they were.
                        if (baseBean.getCode() == 200) {

                            sideBarList.clear();
                            sideBarList.addAll(baseBean.getData());

                            if (sideBarList.size() > 0) {
                                ll_left.setVisibility(View.VISIBLE);
                                // The first category is marked selected, and the banner is built
                                // from its promotions.
                                sideBarList.get(0).setType(true);
                                imageUrl.clear();
                                APPUrl.clear();
                                titles.clear();
                                if (sideBarList.get(0).getPromotionList() != null && sideBarList.get(0).getPromotionList().size() > 0) {
                                    rl_banner.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < sideBarList.get(0).getPromotionList().size(); i++) {
                                        // imageUrl, APPUrl and titles are parallel lists: one
                                        // promotion fills the same index in each.
                                        imageUrl.add(sideBarList.get(0).getPromotionList().get(i).getDisPlayImageUrl());
                                        APPUrl.add(sideBarList.get(0).getPromotionList().get(i).getOpenUrl());
                                        titles.add(sideBarList.get(0).getPromotionList().get(i).getBannerSpotName());
                                    }

                                    banner.setCanLoop(false); // 设置不可无限循环

                                    // 添加圆点标记

                                    if (imageUrl.size() > 1) {
                                        // Dots appear only for two or more images, with the first
                                        // one selected. A single image hides the dot row.
                                        addIndicators(imageUrl.size());
                                        updateIndicators(0);
                                        // 更新选中的页面
                                        indicatorContainer_banner.setVisibility(View.VISIBLE); // 显示指示点布局
                                    } else {
                                        indicatorContainer_banner.setVisibility(View.GONE); // 隐藏指示点布局
                                    }

                                    banner.notifyDataSetChanged();
                                } else {
                                    rl_banner.setVisibility(View.GONE);
                                }
                                // Paging resets to 1 and cars is cleared before loading, so old
                                // results do not mix with the new category.
                                page = 1;
                                cars.clear();
                                productListNewAdapter.notifyDataSetChanged();
                                numCb = 0;
                                productListPage(page, numCb);

                            } else {
                                // Empty data hides the sidebar and banner. In this branch the
                                // product list is not reloaded.
                                ll_left.setVisibility(View.GONE);
                                rl_banner.setVisibility(View.GONE);
                            }

                            sideBarListAdapter.notifyDataSetChanged();


                        }
                        loadingdialog.dismiss();
                    }
                });
    }

    /**
     * Loads one page of the product list for the sidebar entry at currentIndex and appends it to
     * cars. carStatus is false while a request is running and becomes true again only when another
     * page can be requested.
     */
    private void productListPage(int pageIndex, int currentIndex) {
        ll_home_logo.setVisibility(View.GONE);
        tv_zw.setVisibility(View.GONE);
        iv_sl_gd.setVisibility(View.GONE);

        loadingdialog.show();
        carStatus = false;
        // The user id is read from this file and is sent only when it is non-empty.
        SharedPreferences pref = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> jsonBody = new HashMap<>();
        // Paging fields sit at the top level of the request, and every filter goes under "body".
        // Pages hold 10 items, a number the response handler also relies on.
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", "10");
        // The inverted mapping is deliberate in effect: a true switch sends "0" and a false one
        // sends "1".
        if (g_isSwitchGetAddress) {

            jsonBody.put("pickUpIsShop", "0");
        } else {
            jsonBody.put("pickUpIsShop", "1");
        }

        if (g_isSwitchBackAddress) {
            jsonBody.put("returnIsShop", "0");
        } else {
            jsonBody.put("returnIsShop", "1");
        }

        // A non-empty circle id takes precedence over the shop id. The shop ids are also sent on
        // their own as pickupShopId and returnShopId.
        if (g_getCircleId != null && !g_getCircleId.equals("")) {
            jsonBody.put("pickUpModeId", g_getCircleId);
        } else {
            jsonBody.put("pickUpModeId", g_pcarryplaceId);
        }

        if (g_backCircleId != null && !g_backCircleId.equals("")) {
            jsonBody.put("returnModeId", g_backCircleId);
        } else {
            jsonBody.put("returnModeId", g_rcarryplaceId);
        }

        // With no strategy id, "0" is sent instead of an empty string.
        if (g_getCircleStrategyId != null && !g_getCircleStrategyId.equals("")) {
            jsonBody.put("pickUpStrategyId", g_getCircleStrategyId);
        } else {
            jsonBody.put("pickUpStrategyId", "0");
        }

        if (g_backCircleStrategyId != null && !g_backCircleStrategyId.equals("")) {
            jsonBody.put("returnStrategyId", g_backCircleStrategyId);
        } else {
            jsonBody.put("returnStrategyId", "0");
        }


        if (g_getCircleCity != null && !g_getCircleCity.equals("")) {
            jsonBody.put("pickupCity", g_getCircleCity);
        } else {
            jsonBody.put("pickupCity", beforeRlSelectCity);
        }

        if (g_backCircleCity != null && !g_backCircleCity.equals("")) {
            jsonBody.put("returnCity", g_backCircleCity);
        } else {
            jsonBody.put("returnCity", beforeRlSelectBackCity);
        }

        jsonBody.put("startTime", g_fStartTime);
        jsonBody.put("endTime", g_fEndTime);
        jsonBody.put("sources", "0");
        jsonBody.put("channel", "fyrentcar");
        if (pref.getString("user_id", "") != null && !pref.getString("user_id", "").equals("")) {
            jsonBody.put("userId", pref.getString("user_id", ""));
        }
        // Tabs from carCpBean, when present, replace labelList2 entirely. The two lists are never
        // merged.
        if (carCpBean != null && carCpBean.getTabArr() != null && carCpBean.getTabArr().size() > 0) {
            jsonBody.put("tabList", carCpBean.getTabArr());
        } else {
            if (labelList2 != null) {
                jsonBody.put("tabList", labelList2);
                Log.e("-----maottt更多", new Gson().toJson(labelList2));
            }
        }

        jsonBody.put("pickupShopId", g_pcarryplaceId);    //门店Id
        jsonBody.put("returnShopId", g_rcarryplaceId);
        jsonBody.put("pickupLatitude", g_start_latitude);
        jsonBody.put("pickupLongitude", g_start_longitude);
        jsonBody.put("dropoffLatitude", g_end_latitude);
        jsonBody.put("dropoffLongitude", g_end_longitude);
        jsonBody.put("pickupAddress", tvGetCarAddressSingle.getText().toString());
        jsonBody.put("dropoffAddress", tvBackCarAddressSingle.getText().toString());


        // This throws if sideBarList is empty or currentIndex is out of range. Type 0 adds no
        // extra filter, type 1 filters by model, brand and energy type, and type 2 by explicit
        // product ids.
        if (sideBarList.get(currentIndex).getProductType() == 0) {

        } else if (sideBarList.get(currentIndex).getProductType() == 1) {
            jsonBody.put("carModelIds", sideBarList.get(currentIndex).getCarModelIds());
            jsonBody.put("brandIds", sideBarList.get(currentIndex).getBrandIds());
            jsonBody.put("energyTypeIds", sideBarList.get(currentIndex).getEnergyTypeIds());
        } else if (sideBarList.get(currentIndex).getProductType() == 2) {
            jsonBody.put("productIds", sideBarList.get(currentIndex).getProductIds());
        }

        ///////////////////筛选条件处理
        List<String> type_brand2 = new ArrayList<>();
        List<String> type_rent2 = new ArrayList<>();

        if (listBrand2.size() != 0) {
            // Starts at index 1, so the entry at index 0 is never sent even when it is selected.
            for (int i = 1; i < listBrand2.size(); i++) {
                if (listBrand2.get(i).getType() == true) {
                    type_brand2.add(listBrand2.get(i).getId());
                }
            }
        }

        if (listRent2.size() != 0) {
            for (int i = 0; i < listRent2.size(); i++) {
                if (listRent2.get(i).getType() == true) {
                    type_rent2.add(listRent2.get(i).getId());
                }
            }
        }

        if (type_brand2.size() > 0) {
            jsonBody.put("brandIdList", type_brand2);
        }
        // Only the first selected rent sort is sent, even when several are selected.
        if (type_rent2.size() > 0) {
            jsonBody.put("rentSort", type_rent2.get(0));
        }

        map.put("body", jsonBody);
        Log.e("debug00mapAll", new Gson().toJson(map));
        // Gson serializes the nested maps and lists as JSON objects and arrays.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));

        // Each request replaces the stored subscription, so only the latest call is held.
        subscription = ApiManager.getInstence().getDailyService(NewCarListActivity.this).getProductListForAppV3(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CarListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        Log.e("debug00eee", e.toString());
                        loadingdialog.dismiss();
                        // Resets the guard so the same page can be requested again after a
                        // failure.
                        carStatus = true;
                        cl = true;
                        if (e instanceof HttpException) {
                            // An OkHttp error body can be read only once. It is consumed here just
                            // for logging.
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(CarListBean baseBean) {
                        Log.e("debug00baseBean", new Gson().toJson(baseBean));

                        // For a non-200 code the list, carStatus and cl stay as they are. three,
                        // cleanHomeCp and the dialog dismissal still run.
                        if (baseBean.getCode() == 200) {

                            // An empty page stops further paging and shows tv_zw. Neither the
                            // adapter nor cl is touched in that case.
                            if (baseBean.getData().getProductList() == null || baseBean.getData().getProductList().size() == 0) {
                                if (cars.size() > 6) {
                                    carStatus = false;
                                } else {
                                    carStatus = false;
                                }

                                tv_zw.setVisibility(View.VISIBLE);
                                xlData();

                            } else {
                                // A short page means the last page, so paging stops. A full page
                                // of 10 keeps carStatus true and shows "加载中" for the next load.
                                if (baseBean.getData().getProductList().size() < 10) {
                                    xlData();

                                    if (labelList2.size() <= 0 && brandNum2 <= 0) {
                                        ll_home_logo.setVisibility(View.GONE);
                                        iv_qk_sx.setVisibility(View.INVISIBLE);
                                        tv_content_wb.setVisibility(View.INVISIBLE);
                                    } else {
                                        ll_home_logo.setVisibility(View.VISIBLE);
                                        tv_content_wb.setVisibility(View.VISIBLE);
                                        iv_qk_sx.setVisibility(View.VISIBLE);
                                    }
                                    carStatus = false;

                                } else {//10条
                                    tv_zw.setText("加载中");
                                    tv_zw.setVisibility(View.VISIBLE);
                                    iv_sl_gd.setVisibility(View.GONE);
                                    carStatus = true;
                                }
                                // The ad position below is counted against the whole accumulated
                                // list, not just this page.
                                cars.addAll(baseBean.getData().getProductList());
                                if (cars.size() < 4) {
                                    if (labelList2.size() <= 0 && brandNum2 <= 0) {
                                        ll_home_logo.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (labelList2.size() <= 0 && brandNum2 <= 0) {
                                        ll_home_logo.setVisibility(View.GONE);
                                    }
                                }
                                if (insertsListBeans != null && insertsListBeans.getData() != null) {
                                    // Only placeType 0 with an image is inserted into the list.
                                    if (insertsListBeans.getData().getPlaceType() == 0 && insertsListBeans.getData().getShowImgUrl() != null) {

                                        int number = 0;
                                        try
                                        {
                                            // A missing or non-numeric showPlace leaves number at
                                            // 0, which puts the ad at the top.
                                            number = Integer.parseInt(insertsListBeans.getData().getShowPlace());
                                        } catch (NumberFormatException e)
                                        {
                                        }

                                        Log.e("-----Gson1number", number + "");
                                        // The check requires cars.size() >= number, so add(number)
                                        // stays within bounds, since add accepts an index equal to
                                        // size. If the list is still shorter, the ad waits for a
                                        // later page. For example, with showPlace "5" and a first
                                        // page of 10 cars, the ad lands at index 5 and the list
                                        // holds 11 items.
                                        if (cars.size() > number || cars.size() == number) {
                                            // insert the ad item only once
                                            boolean istag = false;
                                            // A type 1 item marks the inserted ad. Scanning for it
                                            // keeps later pages from inserting a second one.
                                            for (int i = 0; i < cars.size(); i++) {
                                                if (cars.get(i).getType() == 1) {
                                                    istag = true;
                                                    break;
                                                }
                                            }
                                            if (!istag) {
                                                CarListBean.DataBean.ProductListBean modelIB = new CarListBean.DataBean.ProductListBean();
                                                modelIB.setType(1);
                                                modelIB.setGg_type(insertsListBeans.getData().getOpenType());
                                                modelIB.setImgUrl(insertsListBeans.getData().getShowImgUrl());
                                                modelIB.setCpId(insertsListBeans.getData().getId());
                                                modelIB.setOpenUrl(insertsListBeans.getData().getOpenUrl());
                                                modelIB.setShowAreaTitle(insertsListBeans.getData().getShowAreaTitle());
                                                cars.add(number, modelIB);
                                            }

                                        }
                                    }

                                }

                                // The ad item counts toward this size. With fewer than 3 items,
                                // ll_sx_hd is shown only while numCb has not reached the last
                                // sidebar entry.
                                if (cars != null && cars.size() < 3) {
                                    if (numCb < sideBarList.size() - 1) {
                                        ll_sx_hd.setVisibility(View.VISIBLE);
                                        tv_zw.setVisibility(View.GONE);
                                        iv_sl_gd.setVisibility(View.GONE);
                                    } else {
                                        ll_sx_hd.setVisibility(View.GONE);
                                        tv_zw.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    ll_sx_hd.setVisibility(View.GONE);
                                    tv_zw.setVisibility(View.VISIBLE);
                                }

                                productListNewAdapter.notifyDataSetChanged();
                            }

                            cl = true;
                            VG();
                        }

                        // Runs for every successful response, whatever its code.
                        three = 1;
                        cleanHomeCp();

                        loadingdialog.dismiss();

                    }
                });

    }

    /**
     * Fetches activity details for a product. The dialog opens only on code 200, and any other
     * code shows the server message.
     */
    private void productActivity(String activityId, String productId, int package_id, int stock,
                                 int day) {
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", activityId);
        map.put("productId", productId);
        map.put("startTime", g_fStartTime);
        map.put("endTime", g_fEndTime);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        subscription = ApiManager.getInstence().getDailyServiceCore(NewCarListActivity.this).productActivity(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ActivityDetailesBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Errors other than HttpException are dropped without any message to the
                        // user.
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(ActivityDetailesBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            DialogShowHT(baseBean, package_id, productId, stock, day);
                        } else {
                            ToastUtil.showToast(baseBean.getMsg());
                        }

                    }
                });

    }

    /**
     * Stores the insert data used to place the ad in productListPage. sideBarManageList runs after
     * any response, but not after an error.
     */
    private void insertsList(String time) {
        subscription = ApiManager.getInstence().getDailyServiceCore(this).insertsList(time)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InsertsListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(InsertsListBean baseBean) {

                        if (baseBean.getCode() == 200) {
                            // A non-200 response leaves any earlier insert data in place.
                            insertsListBeans = baseBean;
                        }
                        sideBarManageList();

                    }
                });
    }

    	/**
	 * Shows the activity detail sheet for one product. Its confirm button leads through the rental
	 * dialog either to login or to checkout.
	 */
	private void DialogShowHT(ActivityDetailesBean baseBean, final int packageId, final String productId, final int index1, final int oop) {
		detailsBottomDialogHT = new OrderDetailsBottomDialog(this, R.layout.dialog_car_list_activity, R.style.SelectChangeCarDialog);
		detailsBottomDialogHT.show();
		// The empty listener makes the panel clickable, so taps on its body are consumed and do
		// not reach views beneath.
		detailsBottomDialogHT.findViewById(R.id.ll_main).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		ImageView iv_back = detailsBottomDialogHT.findViewById(R.id.iv_back);
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				detailsBottomDialogHT.dismiss();
			}
		});
		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_weekend1)).setText(baseBean.getData().getPickupWeek());
		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_time1)).setText(baseBean.getData().getPickupTime());
		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_selected_time)).setText(baseBean.getData().getPickupDate());
		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_weekend2)).setText(baseBean.getData().getReturnWeek());
		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_time2)).setText(baseBean.getData().getReturnTime());
		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_selected_time2)).setText(baseBean.getData().getReturnDate());
		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_day)).setText(baseBean.getData().getRentDay());

		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_yh_money)).setText(baseBean.getData().getDiscountAmount());
		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_date_hd_l)).setText(baseBean.getData().getStartDate());
		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_time_hd_l)).setText(baseBean.getData().getStartTime());
		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_date_hd_r)).setText(baseBean.getData().getEndDate());
		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_time_hd_r)).setText(baseBean.getData().getSchEndTime());
		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_name)).setText(baseBean.getData().getReductionName());
		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_zq_date)).setText(baseBean.getData().getRentDay() + "天");

		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_date_hd_kx_l)).setText(baseBean.getData().getSchStartDate());
		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_time_hd_kx_l)).setText(baseBean.getData().getSchStartTime());
		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_date_hd_kx_r)).setText(baseBean.getData().getSchEndDate());
		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_time_hd_kx_r)).setText(baseBean.getData().getSchEndTime());
		TextView tv_text = detailsBottomDialogHT.findViewById(R.id.tv_text);
		// A null or empty limiting condition is shown as "无".
		if (baseBean.getData().getLimitingCondition() != null && !baseBean.getData().getLimitingCondition().equals("")) {
			tv_text.setText(baseBean.getData().getLimitingCondition());
		} else {
			tv_text.setText("无");
		}
		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_money)).setText(baseBean.getData().getTotalPrice() + "元");
		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_right_text)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				detailsBottomDialogHT.dismiss();
				// Only the first listener acts. The second, empty one just closes the rental
				// dialog without an action.
				DialogUtil.showRentalDialog(NewCarListActivity.this, baseBean.getData().getPickupDateTime(), baseBean.getData().getReturnDateTime(), new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						SharedPreferences sharedPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
						String userId1 = sharedPreferences.getString("user_id", "");
						// An empty user_id in login_pref counts as logged out.
						if ("".equals(userId1)) {
							//未登录
							openLoginActivity(android.app.Activity.RESULT_CANCELED, "立即预订");
							// The pending booking is saved and typeLogin set to 1 so it can be
							// resumed after login. Checkout is not started on this path.
							typeLogin = 1;
							//跳转登录
							get_time_zq = baseBean.getData().getPickupDateTime();
							back_time_zq = baseBean.getData().getReturnDateTime();
							productId_zq = productId;
							packageId_zq = packageId;
							// po is the one-based position, e.g. oop 0 gives 1.
							po = oop + 1;
							return;
						}
						Intent intent;
						// packageId 0 opens CheckOrderWebActivity. Any other package opens
						// CheckOrderPorscheActivity.
						if (packageId == 0) {
							intent = new Intent(NewCarListActivity.this, CheckOrderWebActivity.class);
						} else {
							intent = new Intent(NewCarListActivity.this, CheckOrderPorscheActivity.class);
						}
						intent.putExtra("stockoutType", false);
						intent.putExtra("product_id", productId);
						intent.putExtra("carId", carId);
						intent.putExtra("module_ownership", "车辆列表");
						// The order extra is the one-based position as a string, e.g. oop 2 gives
						// "3".
						intent.putExtra("order", oop + 1 + "");
						intent.putExtra("get_time", baseBean.getData().getPickupDateTime());
						intent.putExtra("back_time", baseBean.getData().getReturnDateTime());
						intent.putExtra("get_city", beforeRlSelectCity);
						intent.putExtra("back_city", beforeRlSelectBackCity);
						intent.putExtra("get_address", tvGetCarAddressSingle.getText().toString());
						intent.putExtra("back_address", tvBackCarAddressSingle.getText().toString());
						intent.putExtra("isGet", g_isSwitchGetAddress);
						intent.putExtra("isBack", g_isSwitchBackAddress);
						intent.putExtra("pcarryplaceId", g_pcarryplaceId);
						intent.putExtra("rcarryplaceId", g_rcarryplaceId);
						intent.putExtra("start_latitude", start_latitude);
						intent.putExtra("start_longitude", start_longitude);
						intent.putExtra("end_latitude", end_latitude);
						intent.putExtra("end_longitude", end_longitude);
						intent.putExtra("getCircleId", g_getCircleId);
						intent.putExtra("backCircleId", g_backCircleId);
						intent.putExtra("getCircleCity", g_getCircleCity_ls);
						intent.putExtra("backCircleCity", g_backCircleCity_ls);
						intent.putExtra("getCircleStrategyId", g_getCircleStrategyId);
						intent.putExtra("backCircleStrategyId", g_backCircleStrategyId);
						intent.putExtra("beginHour", g_beginHour);
						intent.putExtra("beginMin", g_beginMin);
						intent.putExtra("endHour", g_endHour);
						intent.putExtra("endMin", g_endMin);
						intent.putExtra("tbeginHour", g_tbeginHour);
						intent.putExtra("tbeginMin", g_tbeginMin);
						intent.putExtra("tendHour", g_tendHour);
						intent.putExtra("tendMin", g_tendMin);
						intent.putExtra("fetchServiceTime", g_fetchServiceTime);
						intent.putExtra("returnServiceTime", returnServiceTime);
						intent.putExtra("ckservicing", g_ckservicing);
						intent.putExtra("rkservicing", g_rkservicing);
						startActivity(intent);
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
			}
		});
		// The sheet can be dismissed with back or by touching outside it.
		detailsBottomDialogHT.setCancelable(true);
		detailsBottomDialogHT.setCanceledOnTouchOutside(true);
	}

    	@Subscribe(threadMode = ThreadMode.MAIN)
	public void EventHomeGo(EventHomeGo event) {
		Log.e("_----", "---");
		if (event != null && event.getType() == 1) {
			finish();
		} else if (event != null && event.getType() == 2) {
			finish();
		} else {
			finish();
		}
	}

    	/**
	 * Acts only after the car list (cl) has finished loading, so the empty state is never shown
	 * while the request is still pending. hd starts true, as this screen loads no hot-activity list
	 * and dataList stays empty. cars must already be assigned by then, because its size is read
	 * directly.
	 */
	private void VG() {
		Log.e("======", cl + "--" + hd);
		if (cl && hd) {
			// The "no cars" state needs both lists to be empty. If either has entries, the scroll
			// view is shown instead.
			if (dataList.size() == 0 && cars.size() == 0) {
				nestedScrollView.setVisibility(View.GONE);
				llNoData.setVisibility(View.VISIBLE);
				llNoOrder.setVisibility(View.VISIBLE);
				tvNoOrderTop.setText("当前城市暂无车辆");

			} else {
				nestedScrollView.setVisibility(View.VISIBLE);
				llNoData.setVisibility(View.GONE);
				llNoOrder.setVisibility(View.GONE);
			}

		}
	}

    	@Override
	protected void onResume() {
		super.onResume();
		// Page view "0126" is reported only while the product dialog is showing. All other cases
		// report "0002".
		if (dialog == null) {
			BurialPointUtils.fyCarPageView("0002", this);
		} else if (dialog != null && dialog.isShowing()) {
			BurialPointUtils.fyCarPageView("0126", this);
		} else {
			BurialPointUtils.fyCarPageView("0002", this);
		}

	}

    	/**
	 * Asks the server for the best pickup and return circles for productId, using the current shop
	 * or address choices and times. On success it continues with the request selected by type.
	 */
	private void getOptimalCircle(int index, int type, boolean stockoutType, final String productId, final String money) {

		Map<String, String> map = new HashMap<>();
		map.put("channel", "fyrentcar");
		map.put("productId", productId);
		// pickUpIsShop is "0" for delivery to an address, and only then are the coordinates sent.
		// "1" means shop pickup without coordinates.
		if (isSwitchGetAddress) {
			map.put("pickUpIsShop", "0");
			map.put("pickupLongitude", g_start_longitude + "");
			map.put("pickupLatitude", g_start_latitude + "");
		} else {
			map.put("pickUpIsShop", "1");
		}
		if (isSwitchBackAddress) {
			map.put("returnIsShop", "0");
			map.put("returnLongitude", g_end_longitude + "");
			map.put("returnLatitude", g_end_latitude + "");
		} else {
			map.put("returnIsShop", "1");
		}
		// Both shop ids are sent in every case, including when delivery to an address is chosen.
		map.put("pickupShopId", pcarryplaceId);
		map.put("returnShopId", rcarryplaceId);
		// The stored times end at minutes, so seconds are appended, e.g. "10:30" becomes
		// "10:30:00".
		map.put("pickupTime", fStartTime + ":00");
		map.put("returnTime", fEndTime + ":00");
		map.put("appChannel", "iOS");

		final RequestBody body =
				RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
						new Gson().toJson(map));
		// The request runs on the io scheduler and callbacks arrive on the main thread, so onNext
		// can update views and fields.
		subscription = ApiManager.getInstence().getDailyService(this).gtOptimalCircleV3(body)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<GetOptimalCircleBean>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						Log.e("-----e", e.toString());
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
					public void onNext(GetOptimalCircleBean getOptimalCircleBean) {
						Log.e("-----e", new Gson().toJson(getOptimalCircleBean));
						// The response code is compared as the string "200", not as a number.
						if ("200".equals(getOptimalCircleBean.getCode())) {
							// carId is overwritten before the circle checks, so it changes even
							// when one of the returns below ends the flow.
							carId = getOptimalCircleBean.getData().getCarId();
							String pickupCircleId = "", returnCircleId = "";
							if (isSwitchGetAddress) {
								pickupCircleId = getOptimalCircleBean.getData().getPickupCircleId();
								g_getCircleCity_ls = getOptimalCircleBean.getData().getPickupCityName();
								// A missing city name is stored as "" so the later putExtra never
								// carries null.
								if (g_getCircleCity_ls == null) {
									g_getCircleCity_ls = "";
								}
								// A circle id that is null, empty or "0" means no service circle
								// matched the chosen address. The method stops here and no detail
								// request is made. The server message is shown only when
								// stockoutType is false.
								if (pickupCircleId == null || pickupCircleId.equals("") || pickupCircleId.equals("0")) {
									if (!stockoutType) {
										ToastUtil.showToast(getOptimalCircleBean.getMsg());
									}
									return;
								}
							} else {
								// For shop pickup no circle applies, so any city left from an
								// earlier address lookup is cleared.
								g_getCircleCity_ls = "";
							}
							if (isSwitchBackAddress) {
								returnCircleId = getOptimalCircleBean.getData().getReturnCircleId();
								g_backCircleCity_ls = getOptimalCircleBean.getData().getReturnCityName();
								if (g_backCircleCity_ls == null) {
									g_backCircleCity_ls = "";
								}
								if (returnCircleId == null || returnCircleId.equals("") || returnCircleId.equals("0")) {
									if (!stockoutType) {
										ToastUtil.showToast(getOptimalCircleBean.getMsg());
									}
									return;
								}
							} else {
								g_backCircleCity_ls = "";
							}
							// type picks the follow-up request: 1 detail, 2 and 3 the two refresh
							// variants, 4 the PZB detail. Any other value does nothing.
							if (type == 1) {
								getCarDetail(index, productId, stockoutType, "0", money, pickupCircleId, returnCircleId);
							} else if (type == 2) {
								getCarDetailRefresh(pickupCircleId, returnCircleId);
							} else if (type == 3) {
								getCarDetailRefresh1(pickupCircleId, returnCircleId);
							} else if (type == 4) {
								getCarDetailPZB(productId, index, pickupCircleId, returnCircleId);
							}
						} else {
							ToastUtil.showToast(getOptimalCircleBean.getMsg());
						}
					}
				});
	}

    /**
     * Asks the server for the service circle and car that match this product and the chosen times,
     * then opens the order screen for the car at index o in cars. The g_ fields decide what is
     * sent, so they must be set before this is called.
     */
    private void getOptimalCircleDate(String productId, final int o, String g_get_times, String g_back_times) {

        Map map = new HashMap();
        map.put("channel", "fyrentcar");
        map.put("productId", productId);

        // When true, pickup is at the customer's address ("0") and coordinates are sent; otherwise
        // it is at a shop ("1") and no coordinates are sent.
        if(g_isSwitchGetAddress){
            map.put("pickUpIsShop", "0");
            map.put("pickupLongitude", start_longitude + "");
            map.put("pickupLatitude", start_latitude + "");
        }else{
            map.put("pickUpIsShop", "1");
        }

        // Same rule for the return side.
        if(g_isSwitchBackAddress){
            map.put("returnIsShop", "0");
            map.put("returnLongitude", end_longitude + "");
            map.put("returnLatitude", end_latitude + "");
        }else{
            map.put("returnIsShop", "1");
        }

        map.put("pickupShopId", g_pcarryplaceId);
        map.put("returnShopId", g_rcarryplaceId);

        // The time strings get seconds appended, so a value ending in "10:30" is sent as
        // "10:30:00". Callers must pass strings that end in hours and minutes.
        map.put("pickupTime", g_get_times + ":00");
        map.put("returnTime", g_back_times + ":00");

        map.put("appChannel", "iOS");
        Log.e("----", new Gson().toJson(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // Each request replaces the stored subscription, so only the latest one is kept.
        subscription = ApiManager.getInstence().getDailyService(this).gtOptimalCircleV3(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetOptimalCircleBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Only HTTP errors are logged, with their error body. Other errors are
                    // ignored. In both cases nothing is shown to the user and no screen opens.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("-----e", e.toString());
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            ResponseBody errorResponse = httpException.response().errorBody();
                            try {
                                String string = errorResponse.string();
                                Log.e("debug00", string);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onNext(GetOptimalCircleBean info) {
                        Log.e("-----e", new Gson().toJson(info));
                        // This endpoint reports success as "200". The shop search below uses
                        // "0000".
                        if ("200".equals(info.getCode())) {
                            carId = info.getData().getCarId();
                            // This local variable hides the field of the same name. The field is
                            // not changed here; only this value goes into the intent.
                            String getCircleId = "";
                            if(g_isSwitchGetAddress){
                                getCircleId=info.getData().getPickupCircleId();//取车商圈ID
                                g_getCircleCity_ls = info.getData().getPickupCityName();//取车城市名
                                if(g_getCircleCity_ls==null){g_getCircleCity_ls="";}
                                // For door pickup, a null, empty or "0" circle id means the
                                // address has no serviced circle. The server message is shown and
                                // the order screen is not opened.
                                if((getCircleId!=null)&&(!getCircleId.equals(""))&&(!getCircleId.equals("0"))){

                                }else{
                                    ToastUtil.showToast(info.getMsg());
                                    return;
                                }
                            }else{
                                g_getCircleCity_ls = "";
                            }
                            String backCircleId = "";
                            if(g_isSwitchBackAddress){
                                backCircleId=info.getData().getReturnCircleId();//还车商圈ID
                                g_backCircleCity_ls = info.getData().getReturnCityName();//还车城市名
                                if(g_backCircleCity_ls==null){g_backCircleCity_ls="";}
                                // Same check for door return.
                                if((backCircleId!=null)&&(!backCircleId.equals(""))&&(!backCircleId.equals("0"))){

                                }else{
                                    ToastUtil.showToast(info.getMsg());
                                    return;
                                }
                            }else{
                                g_backCircleCity_ls = "";
                            }

                            Intent  intent;
                            // o must be a valid index in cars. A packageId of 0 opens the web
                            // order screen; any other value opens the other order screen.
                            if (cars.get(o).getPackageId() == 0) {
                                intent = new Intent(NewCarListActivity.this, CheckOrderWebActivity.class);
                            } else {
                                intent = new Intent(NewCarListActivity.this, CheckOrderPorscheActivity.class);
                            }
                            intent.putExtra("stockoutType", false);
                            intent.putExtra("product_id",cars.get(o).getProductId());
                            intent.putExtra("carId",carId);
                            intent.putExtra("module_ownership", "车辆列表");//埋点
                            // The position is sent 1-based, so index 0 is sent as "1".
                            intent.putExtra("order", (o+1)+"");
                            intent.putExtra("get_time", g_get_times);
                            intent.putExtra("back_time", g_back_times);
                            intent.putExtra("get_city", beforeRlSelectCity);//取车城市
                            intent.putExtra("back_city", beforeRlSelectBackCity);//还车城市
                            intent.putExtra("get_address", tvGetCarAddressSingle.getText().toString());//取车地址
                            intent.putExtra("back_address", tvBackCarAddressSingle.getText().toString());//还车地址

                            intent.putExtra("isGet", g_isSwitchGetAddress);
                            intent.putExtra("isBack", g_isSwitchBackAddress);

                            intent.putExtra("pcarryplaceId", g_pcarryplaceId);//取车门店ID
                            intent.putExtra("rcarryplaceId", g_rcarryplaceId);//还车门店ID

                            intent.putExtra("start_latitude", start_latitude);//取车纬度
                            intent.putExtra("start_longitude", start_longitude);//取车经度
                            intent.putExtra("end_latitude", end_latitude);//还车纬度
                            intent.putExtra("end_longitude", end_longitude);//还车经度

                            intent.putExtra("getCircleId", getCircleId);//上门取车时的商圈ID
                            intent.putExtra("backCircleId", backCircleId);//上门还车时的商圈ID
                            intent.putExtra("getCircleCity", g_getCircleCity_ls);//上门取车城市名
                            intent.putExtra("backCircleCity", g_backCircleCity_ls);//上门还车城市名
                            intent.putExtra("getCircleStrategyId", g_getCircleStrategyId);//上门取车服务费策略ID
                            intent.putExtra("backCircleStrategyId", g_backCircleStrategyId);//上门还车服务费策略ID

                            intent.putExtra("beginHour", g_beginHour);//取车时间
                            intent.putExtra("beginMin", g_beginMin);
                            intent.putExtra("endHour", g_endHour);
                            intent.putExtra("endMin", g_endMin);
                            intent.putExtra("tbeginHour", g_tbeginHour);//还车时间
                            intent.putExtra("tbeginMin", g_tbeginMin);
                            intent.putExtra("tendHour", g_tendHour);
                            intent.putExtra("tendMin", g_tendMin);
                            intent.putExtra("fetchServiceTime", g_fetchServiceTime);
                            intent.putExtra("returnServiceTime", returnServiceTime);

                            intent.putExtra("ckservicing", g_ckservicing);
                            intent.putExtra("rkservicing", g_rkservicing);

                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(info.getMsg());
                        }
                    }
                });
    }

    /**
     * Switches to door service with default values. 0 sets both pickup and return, 1 only pickup,
     * 2 only return. Any other value changes nothing. A circle id of "0" marks that no circle has
     * been chosen yet.
     */
    private void setMrSm(int dr_sm_type) {
        if (dr_sm_type == 0) {

            isSwitchGetAddress = true;//取车点
            pcarryplaceId="";//取车门店信息
            ivGetAddress.setImageResource(R.drawable.image_qs_true);
            g_start_latitude = 0;
            g_start_longitude = 0;

            getCircleId= "0" ;
            getCircleCity = "";
            getCircleStrategyId= "";

            isSwitchBackAddress = true;//还车点
            rcarryplaceId = "";//还车门店信息
            ivBackAddress.setImageResource(R.drawable.image_qs_true);
            g_end_latitude = 0;
            g_end_longitude = 0;
            backCircleId= "0" ;
            backCircleCity = "";
            backCircleStrategyId= "";


            // The default service window is the whole day, 0:00 to 23:45.
            beginHour = 0;
            beginMin = 0;
            endHour = 23;
            endMin = 45;

            tbeginHour = 0;
            tbeginMin = 0;
            tendHour = 23;
            tendMin = 45;

            fetchServiceTime = 1;
            returnServiceTime = 0;
            // Passing the pickup and return views lets setShop_PSQ fill both sides from the first
            // shop found.
            setShop_PSQ(tvCity.getText().toString(), tvGetAddress, tvBackAddress);

        } else if (dr_sm_type == 1) {

            isSwitchGetAddress = true;//取车点
            pcarryplaceId="";//取车门店信息
            ivGetAddress.setImageResource(R.drawable.image_qs_true);
            g_start_latitude = 0;
            g_start_longitude = 0;
            getCircleId= "0" ;
            getCircleCity = "";
            getCircleStrategyId= "";

            beginHour = 0;
            beginMin = 0;
            endHour = 23;
            endMin = 45;

            fetchServiceTime = 1;

            // The pickup view is passed twice, so setShop_PSQ updates only the pickup side. Its
            // return check will not match.
            setShop_PSQ(tvCity.getText().toString(), tvGetAddress, tvGetAddress);
        } else if (dr_sm_type == 2) {

            isSwitchBackAddress = true;//还车点
            rcarryplaceId = "";//还车门店信息
            ivBackAddress.setImageResource(R.drawable.image_qs_true);
            g_end_latitude = 0;
            g_end_longitude = 0;
            backCircleId= "0" ;
            backCircleCity = "";
            backCircleStrategyId= "";


            tbeginHour = 0;
            tbeginMin = 0;
            tendHour = 23;
            tendMin = 45;

            // The return view is passed twice, so only the return side is updated.
            setShop_PSQ(tvBackCity.getText().toString(), tvBackAddress, tvBackAddress);
        }


    }

    /**
     * Fills the address views with the first shop from the first page (10 results) for the city,
     * using the current latitude and longitude. The id of each view decides which side's
     * coordinates and circle fields get reset.
     */
    private void setShop_PSQ(String cityNameStr, final TextView textView, final TextView tvAddress){
        Map map = new HashMap();
        map.put("pageIndex", "1");
        map.put("pageSize", "10");
        map.put("name", "");
        map.put("cityName", cityNameStr);
        map.put("longitude", longitude+"");
        map.put("latitude", latitude+"");
        Log.e("----", map+"");
        subscription = ApiManager.getInstence().getDailyService(this).searchShopList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SearchStoreList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            ResponseBody errorResponse = httpException.response().errorBody();
                            try {
                                String string = errorResponse.string();
                                Log.e("debug00", string);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onNext(SearchStoreList russianBean) {
                        // This endpoint reports success as "0000".
                        if ("0000".equals(russianBean.getCode())) {
                            if(russianBean.getData().size()>0){
                                textView.setText(russianBean.getData().get(0).getShopAdress());
                                tvAddress.setText(russianBean.getData().get(0).getShopAdress());

                                textView.setTextColor(Color.parseColor("#222222"));
                                tvAddress.setTextColor(Color.parseColor("#222222"));

                                // Only the pickup view updates the pickup coordinates. It also
                                // clears the pickup circle and shop id, so a new circle has to be
                                // chosen for this address.
                                if(textView.getId()==R.id.tv_get_address){
                                    g_start_latitude = russianBean.getData().get(0).getLatitude();
                                    g_start_longitude = russianBean.getData().get(0).getLongitude();
                                    getCircleId= "0" ;
                                    getCircleCity = "";
                                    getCircleStrategyId= "";
                                    pcarryplaceId= "" ;
                                }
                                // Only the return view updates the return coordinates and clears
                                // the return circle and shop id.
                                if(tvAddress.getId()==R.id.tv_back_address){
                                    g_end_latitude = russianBean.getData().get(0).getLatitude();
                                    g_end_longitude = russianBean.getData().get(0).getLongitude();
                                    backCircleId= "0" ;
                                    backCircleCity = "";
                                    backCircleStrategyId= "";
                                    rcarryplaceId= "" ;
                                }

                            }else{
                                // If no shop is found, both views show the grey placeholder and a
                                // dialog is shown. The stored coordinates and ids are left as they
                                // were.
                                textView.setText("请选择地址");
                                tvAddress.setText("请选择地址");

                                textView.setTextColor(Color.parseColor("#A3A3A3"));
                                tvAddress.setTextColor(Color.parseColor("#A3A3A3"));

                                DialogUtil.showOneBtnHaveTitleNewNewDialog(NewCarListActivity.this, "温馨提示", "暂无支持的取还门店哦", "知道了", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                            }
                        } else {
                            ToastUtil.showToast(russianBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Sets the look of the three sort items. -1 leaves an item as it is, 0 shows the default
     * colour and icon, and any other value highlights it.
     */
    private void carPx(int zn, int pp, int gd) {
        if (zn != -1) {
            if (zn == 0) {
                tv_zn_px.setTextColor(Color.parseColor("#222222"));
                iv_zn_px.setImageResource(R.drawable.image_car_px_h_x);
            } else {
                tv_zn_px.setTextColor(Color.parseColor("#291EC0"));
                iv_zn_px.setImageResource(R.drawable.image_car_px_h_s);
            }
        }
        if (pp != -1) {
            if (pp == 0) {
                tv_pp.setTextColor(Color.parseColor("#222222"));
                iv_pp.setImageResource(R.drawable.image_car_px_h_x);
            } else {
                tv_pp.setTextColor(Color.parseColor("#291EC0"));
                iv_pp.setImageResource(R.drawable.image_car_px_h_s);
            }
        }
        if (gd != -1) {
            if (gd == 0) {
                tv_gd.setTextColor(Color.parseColor("#222222"));
                iv_gd.setImageResource(R.drawable.image_car_px_h_x);
            } else {
                tv_gd.setTextColor(Color.parseColor("#291EC0"));
                iv_gd.setImageResource(R.drawable.image_car_px_h_s);
            }
        }
    }

    /**
     * Adding 0.5 before the cast rounds to the nearest pixel for positive values. For example,
     * 10dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void initBanner(){

        // Clips the banner pages to the view outline, so rounded backgrounds also round the
        // images.
        banner.setClipToOutline(true);
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // The click index is also used for APPUrl and titles, so imageUrl, APPUrl and titles must
        // stay the same length and in the same order.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public LocalImageHolderView createHolder(View itemView) {
                return new LocalImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_localimage;
            }
        },imageUrl)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int i) {
                        SharedPreferences sharedPreferenceMap = getSharedPreferences("login_pref", MODE_PRIVATE);
                        Intent intent = new Intent(NewCarListActivity.this, LongRentWebActivity.class);
                        // Begins with "&", so each APPUrl entry must already hold a query string.
                        // A missing user_id gives an empty uid.
                        intent.putExtra("url", APPUrl.get(i) + "&testDrive=1"+"&uid="+sharedPreferenceMap.getString("user_id", "")+"&ADTAG=app");
                        intent.putExtra("title", titles.get(i));

                        intent.putExtra("activityType", "1");

                        startActivity(intent);
                    }
                });
        banner.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int i) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                //切换页面时的回调方法
                updateIndicators(position);
            }
        });

    }

    /**
     * Clears old children first, so calling this again does not pile up dots. All dots start
     * unselected at 12x9 raw pixels.
     */
    private void addIndicators(int pageCount) {
        indicatorContainer_banner.removeAllViews();

        for (int i = 0; i < pageCount; i++) {
            View indicator = new View(this);
            indicator.setBackgroundResource(R.drawable.image_hui_2); // 设置未选中状态的图标
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(12, 9); // 设置指示器大小
            indicator.setLayoutParams(params);
            indicatorContainer_banner.addView(indicator);
        }
    }

    /**
     * Replaces every dot's layout params: the selected one is 32x9 px, the others 12x9 px, each
     * with an 8 px right margin. A position past the child count leaves no dot selected.
     */
    private void updateIndicators(int selectedStartPosition) {
        int count = indicatorContainer_banner.getChildCount();
        for (int i = 0; i < count; i++) {
            View indicator = indicatorContainer_banner.getChildAt(i);
            //区别是选中与未选中状态
            if (i == selectedStartPosition) {
                indicator.setBackgroundResource(R.drawable.image_bg_zt_2);
            } else {
                indicator.setBackgroundResource(R.drawable.image_hui_2);
            }


            if (i == selectedStartPosition) {
                // 选中的图标，动态调整宽度
                LinearLayout.LayoutParams selectedParams = new LinearLayout.LayoutParams(32, 9); // 较长的宽度
                selectedParams.rightMargin = 8; // 设置右边间隔为 8
                indicator.setLayoutParams(selectedParams);
            } else {
                // 未选中的图标，动态调整宽度
                LinearLayout.LayoutParams defaultParams = new LinearLayout.LayoutParams(12, 9); // 较短的宽度
                defaultParams.rightMargin = 8; // 设置右边间隔为 8
                indicator.setLayoutParams(defaultParams);
            }
        }
    }

    //注册到微信
    private void regToWx() {
        // A true flag asks the SDK to check the app signature. The receiver below registers the
        // app again when WeChat broadcasts a refresh.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        //刷新
        registerReceiver(broadcastReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    //跳转小程序领取
    private void intentWxQB(){
        //获取user_token
        SharedPreferences sharedPreferenceMap = getSharedPreferences("login_pref", MODE_PRIVATE);
        // A separate instance, not the field set in regToWx.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        String uid = sharedPreferenceMap.getString("user_id","");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "MINI_PROGRAM_ID_PLACEHOLDER"; // 填小程序原始id
        String url = "pages/couponPackage/pages/list/index";
        // Falls back to android_id when md_id is absent or empty.
        String uniqueId = sharedPreferenceMap.getString("md_id","").equals("") ? sharedPreferenceMap.getString("android_id", "") : sharedPreferenceMap.getString("md_id","");
        req.path = url+"?uid="+uid+"&paysource=3&uniqueId="+uniqueId+"&user_token="+sharedPreferenceMap.getString("signToken","");
        // In the WeChat SDK, 0 opens the release build.
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * url must be a page path without a query, because "?uid=" is appended to it.
     */
    private void intentBannerWx(String url){
        //获取user_token
        SharedPreferences sharedPreferenceMap = getSharedPreferences("login_pref", MODE_PRIVATE);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        String uid = sharedPreferenceMap.getString("user_id","");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "MINI_PROGRAM_ID_PLACEHOLDER"; // 填小程序原始id
        String uniqueId = sharedPreferenceMap.getString("md_id","").equals("") ? sharedPreferenceMap.getString("android_id", "") : sharedPreferenceMap.getString("md_id","");
        req.path = url+"?uid="+uid+"&paysource=3&uniqueId="+uniqueId+"&user_token="+sharedPreferenceMap.getString("signToken","");
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    private void xlData(){
        // Example: with 5 items, numCb from 0 to 3 shows the swipe-up hint and 4 shows "no more".
        // With an empty list the bound is -1, so "no more" always shows.
        if (numCb < sideBarList.size()-1){
            iv_sl_gd.setVisibility(View.VISIBLE);
            tv_zw.setText("上滑查看更多");
            tv_zw_hd.setText("上滑查看更多");
        }else {
            tv_zw.setText("暂时没有更多了~");
            tv_zw_hd.setText("暂时没有更多了~");
            iv_sl_gd.setVisibility(View.GONE);
        }
    }

    private class LocalImageHolderView extends Holder<String> {
        private ImageView imageView;

        private LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            imageView = itemView.findViewById(R.id.ivPost);
        }

        @Override
        public void updateUI(String s) {
            // Skips the load while the activity is going away. Glide rejects loads for a destroyed
            // activity.
            if (NewCarListActivity.this.isFinishing()) {
                return;
            }

            //直接传入要设置的圆角 px
            CornerTransform transformation = new CornerTransform(NewCarListActivity.this, dip2px(NewCarListActivity.this, 12));
            //绘制四个圆角
            transformation.setNeedCorner(true, true, true,true);
            RequestOptions requestOptions = new RequestOptions().transform(transformation);
            Glide.with(NewCarListActivity.this).asBitmap().load(s).apply(requestOptions).into(imageView);


        }
    }

}
