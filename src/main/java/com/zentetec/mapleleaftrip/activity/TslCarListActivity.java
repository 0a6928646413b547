/*
 * Shows a paged list of rental cars for one pickup and return search, lets the user edit that
 * search in a slide-down panel, and sends a tapped car to a detail dialog, the login screen or an
 * order screen. The search conditions arrive as intent extras and are mostly held twice: plain
 * fields hold what the panel is editing, and g_-prefixed fields hold what the list was loaded
 * with. A successful isSatisfyHoliday check copies the edited values over the g_ fields and
 * reloads page 1, and the list, detail, price-calendar and order requests read their times and
 * shop ids from the g_ fields. initTimerPicker fits the times into each side's service window on
 * quarter-hour steps, and updateDate turns the chosen dates into the month-group and day indexes
 * DatePopupWindow expects. The direct ApiManager requests run on the io scheduler, deliver on the
 * main thread and keep their Subscription in one shared field.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daltavel.datepickerlibrary.CalendarUtil;
import com.daltavel.datepickerlibrary.DatePopupWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.CarListBrandAdapter;
import com.zentetec.mapleleaftrip.adapter.CarListLevelAdapter;
import com.zentetec.mapleleaftrip.adapter.CarListRentAdapter;
import com.zentetec.mapleleaftrip.adapter.CarListTestDriveAdapter;
import com.zentetec.mapleleaftrip.adapter.ProductListNewAdapter;
import com.zentetec.mapleleaftrip.event.EventGoHomeClose;
import com.zentetec.mapleleaftrip.event.EventHomeGo;
import com.zentetec.mapleleaftrip.fymodel.CarListActivityModel;
import com.zentetec.mapleleaftrip.fyobserve.BaseObserve;
import com.zentetec.mapleleaftrip.model.CarCpBean;
import com.zentetec.mapleleaftrip.model.CarListBean;
import com.zentetec.mapleleaftrip.model.DateEntity;
import com.zentetec.mapleleaftrip.model.FilterCriteriaBean;
import com.zentetec.mapleleaftrip.model.GetOptimalCircleBean;
import com.zentetec.mapleleaftrip.model.HotActivityListBean;
import com.zentetec.mapleleaftrip.model.MonthEntity;
import com.zentetec.mapleleaftrip.model.NewProductDetailBean;
import com.zentetec.mapleleaftrip.model.PriceCalendarNewModel;
import com.zentetec.mapleleaftrip.model.SatisfyHoliday;
import com.zentetec.mapleleaftrip.model.SearchStoreList;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DateUtil;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.ViewFastClick;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.DialogPriceCalendar;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.ProductDetailDialog4;
import com.zentetec.mapleleaftrip.views.TelTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Page-view analytics for this screen are sent by hand through BurialPointUtils.fyCarPageView,
 * when the detail dialog closes without an order and when the date picker opens, and clicks are
 * sent through fyCarPageClick.
 */
@SensorsDataIgnoreTrackAppViewScreen
public class TslCarListActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.btn_back2)
    RelativeLayout btnBack2;


    /**
     * Gates infinite scrolling: productListPage sets it to false before each request, and it goes
     * back to true only when a page comes back full (10 items) or the request errors, so the
     * scroll listener cannot start overlapping loads or load past the last page.
     */
    private boolean carStatus = true;
    private boolean clLoaded;
    private boolean hd;

    /**
     * Holds only the most recent ApiManager request; each new call overwrites it, and onDestroy
     * unsubscribes whichever one is stored at that moment.
     */
    private Subscription subscription;

    private static final int GET_CAR_RESULT = 100;
    private static final int BACK_CAR_RESULT = 101;
    private static final int GET_CITY_RESULT = 200;
    /**
     * Request code passed to startActivityForResult when goCheckOrder opens the order screen.
     */
    private static final int PAY_SUCCESS = 10000;
    /**
     * Shared progress dialog for the list, detail, holiday-check and price-calendar requests; most
     * callbacks check isShowing before dismissing it.
     */
    Loadingdialog loadingdialog;

    @BindView(R.id.tv_get_car_city)
    TextView tvGetCarCity;

    @BindView(R.id.tv_back_car_city)
    TextView tvBackCarCity;

    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;

    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;

    @BindView(R.id.tv_day)
    TextView tvDay;

    @BindView(R.id.tv_city)
    TextView tvCity;

    @BindView(R.id.tv_back_city)
    TextView tvBackCity;

    @BindView(R.id.tv_time1)
    TextView tvTime1;

    @BindView(R.id.tv_time2)
    TextView tvTime2;

    @BindView(R.id.tv_selected_time)
    TelTextView tvSelectedTime;

    @BindView(R.id.tv_selected_time2)
    TelTextView tvSelectedTime2;

    @BindView(R.id.tv_weekend1)
    TextView tvWeekend1;

    @BindView(R.id.tv_weekend2)
    TextView tvWeekend2;

    @BindView(R.id.tv_yes)
    TextView tvYes;

    @BindView(R.id.tv_no)
    TextView tvNo;

    @BindView(R.id.tv_yd)
    TextView tv_yd;

    @BindView(R.id.tv_get_car_city_1)
    TextView tvGetCarCity1;

    @BindView(R.id.tv_get_car_city_2)
    TextView tvGetCarCity2;

    @BindView(R.id.tv_get_car_city_3)
    TextView tvGetCarCity3;

    @BindView(R.id.tv_back_car_city_1)
    TextView tvBackCarCity1;

    @BindView(R.id.tv_level_1)
    TextView tv_level_1;

    @BindView(R.id.tv_screen)
    TextView tvScreen;

    @BindView(R.id.tv_rent_1)
    TextView tvRent1;

    @BindView(R.id.tv_brand_1)
    TextView tvBrand1;

    @BindView(R.id.tv_wz)
    TextView tv_wz;

    @BindView(R.id.tv_get_car_address)
    TextView tvGetCarAddress;

    @BindView(R.id.tv_back_car_address)
    TextView tvBackCarAddress;

    @BindView(R.id.tv_get_car_time)
    TextView tvGetCarTime;

    @BindView(R.id.tv_back_car_time)
    TextView tvBackCarTime;

    @BindView(R.id.tv_get_car_address_single)
    TextView tvGetCarAddressSingle;

    @BindView(R.id.tv_back_car_address_single)
    TextView tvBackCarAddressSingle;
    @BindView(R.id.tv_day_single)
    TextView tvDaySingle;

    @BindView(R.id.iv_bsj)
    ImageView ivBsj;

    @BindView(R.id.ll_center)
    LinearLayout llCenter;

    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;


    @BindView(R.id.ll_reset)
    LinearLayout llReset;

    @BindView(R.id.ll_reset_top)
    LinearLayout llResetTop;

    @BindView(R.id.ll_return)
    LinearLayout llReturn;

    @BindView(R.id.tv_title_test_drive)
    TextView tvTitleTestDrive;

    @BindView(R.id.ll_no_data)
    FrameLayout llNoData;

    /**
     * Built lazily by shouTime on the first price-calendar display and reused afterwards, with its
     * data replaced each time it is shown.
     */
    DialogPriceCalendar dialogPriceCalendar;


    @BindView(R.id.tv_yd_money)
    TextView tvYdMoney;

    @BindView(R.id.recyclerview_level)
    RecyclerView recyclerviewLevel;

    @BindView(R.id.recyclerview_brand)
    RecyclerView recyclerviewBrand;

    @BindView(R.id.recyclerview_rent)
    RecyclerView recyclerviewRent;

    @BindView(R.id.recyclerview_test_drive)
    RecyclerView recyclerviewTestDrive;


    @BindView(R.id.iv_get_address)
    ImageView ivGetAddress;
    @BindView(R.id.iv_back_address)
    ImageView ivBackAddress;
    @BindView(R.id.iv_back_address_ss)
    ImageView ivBackAddressSs;
    @BindView(R.id.iv_write)
    ImageView ivWrite;
    @BindView(R.id.switch_get_address)
    Switch switchGetAddress;
    @BindView(R.id.switch_back_address)
    Switch switchBackAddress;
    /**
     * Snapshot of the last tapped car (list index, product id, evaluation count, price and
     * out-of-stock flag), written by getCarDetail, or by onItemClick when the user is not logged
     * in, so a later login or order step can reuse it.
     */
    int position;

    String productId;
    String plNumber;
    String money;
    boolean stockoutType;
    /**
     * JSON text from the launching intent; when it is present, initView parses it into carCpBean,
     * otherwise carCpBean stays null.
     */
    String openUrl;

    @BindView(R.id.ll_1)
    LinearLayout ll1;

    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.sw_different)
    Switch swDifferent;

    CarCpBean carCpBean;

    boolean typeBsj = false;


    @BindView(R.id.rl_close)
    RelativeLayout rlClose;

    @BindView(R.id.ll_day)
    LinearLayout ll_day;

    @BindView(R.id.ll_time_start)
    LinearLayout llTimeStart;

    @BindView(R.id.ll_time_end)
    LinearLayout llTimeEnd;

    @BindView(R.id.ll_select_layout)
    LinearLayout llSelectLayout;
    @BindView(R.id.view_select_layout)
    View viewSelectLayout;

    @BindView(R.id.rl_select_layout)
    RelativeLayout rlSelectLayout;

    @BindView(R.id.btn_select)
    TextView btnSelect;

    @BindView(R.id.iv_screen)
    ImageView ivScreen;

    @BindView(R.id.rl_sx)
    RelativeLayout rl_sx;

    @BindView(R.id.view_bg_main)
    View viewBgMain;

    @BindView(R.id.view_screen)
    View viewScreen;

    @BindView(R.id.rl_main)
    View rlMain;

    @BindView(R.id.ll_screen)
    LinearLayout llScreen;

    @BindView(R.id.tv_yes_num)
    TextView tv_yes_num;

    @BindView(R.id.ll_ok_yes)
    LinearLayout ll_ok_yes;

    @BindView(R.id.ll_no_order)
    RelativeLayout llNoOrder;

    @BindView(R.id.ll_no_wifi)
    RelativeLayout llNoWifi;

    @BindView(R.id.iv_no_order)
    ImageView ivNoOrder;

    @BindView(R.id.tv_no_order_top_2)
    TextView tvNoOrderTop2;

    @BindView(R.id.tv_no_order_top)
    TextView tvNoOrderTop;

    @BindView(R.id.tv_reload)
    TextView tvReload;

    @BindView(R.id.tv_no_order_bot)
    TextView tvNoOrderBot;

    @BindView(R.id.tv_no_wifi)
    TextView tvNoWifi;

    /**
     * 参数
     */
    private String getCircleId = "";
    private String backCircleId = "";
    private String getCircleCity = "";
    private String backCircleCity = "";
    private String getCircleStrategyId = "";
    private String backCircleStrategyId = "";

    /**
     * g_ copies of the circle strategy ids; productListPage sends them as pickUpStrategyId and
     * returnStrategyId and falls back to "0" when a value is null or empty.
     */
    private String g_getCircleStrategyId = "";
    private String g_backCircleStrategyId = "";


    /**
     * In productListPage a non-empty g_ circle id replaces the shop id as the mode id, and a
     * non-empty g_ circle city replaces the committed city name.
     */
    private String g_getCircleId = "";
    private String g_backCircleId = "";
    private String g_getCircleCity = "";
    private String g_backCircleCity = "";


    /**
     * Switch state for pickup and return as the panel currently holds it; productListPage sends
     * the g_ pair as pickUpIsShop and returnIsShop, "0" when the switch is on and "1" when it is
     * off.
     */
    boolean isSwitchGetAddress = false;
    boolean isSwitchBackAddress = false;

    boolean g_isSwitchGetAddress = false;
    boolean g_isSwitchBackAddress = false;

    /**
     * Earliest selectable pickup as "yyyy-MM-dd HH:mm", recomputed by initTimerPicker as now plus
     * the pickup lead hours and fitted into the pickup window; createCustomDatePicker uses it as
     * the picker's first date.
     */
    private String beginTime;

    /**
     * Clock parts ("HH:mm") of the selected pickup and return times, handed back to
     * DatePopupWindow so it reopens on the previous choice; tempStartTime and tempEndTime keep the
     * full strings that initTimerPicker computed.
     */
    String startPickerTime;
    String endPickerTime;
    String tempStartTime;
    String tempEndTime;

    /**
     * Business-hour bounds handed to the picker; setTime rebuilds all four from beginHour through
     * tendMin before every opening of the picker.
     */
    private String minStart = "09:30";
    private String maxStart = "19:15";
    private String minEnd = "07:15";
    private String maxEnd = "22:00";
    /**
     * Picker selection as a month offset from the current month (group) and a day of month
     * (child); updateDate derives them from fStartTime and fEndTime, and the picker callback
     * stores the user's choice.
     */
    private int startGroup = 1;
    private int endGroup = 2;
    private int startChild = 19;
    private int endChild = 22;

    /**
     * 默认RecyclerView的条目
     */
    private List<CarListBean.DataBean.ProductListBean> cars;

    /**
     * Set to false in onStart and to true in onStop, so it tracks whether the screen is visible.
     */
    private boolean isStop = false;

    /**
     * Brand and model filters from the intent extras "bannerId" and "ModelId"; onCreate turns null
     * into "" so later string use needs no null check.
     */
    private String brand2 = "";


    private String ModelId2;
    private String rentSortType = "";

    // 开始时间
    private int beginHour = 0;
    private int beginMin = 0;
    private int endHour = 0;
    private int endMin = 0;


    // 结束时间
    private int tbeginHour = 0;
    private int tbeginMin = 0;
    private int tendHour = 0;
    private int tendMin = 0;


    // 开始时间
    private int g_beginHour = 0;
    private int g_beginMin = 0;
    private int g_endHour = 0;
    private int g_endMin = 0;


    // 结束时间
    private int g_tbeginHour = 0;
    private int g_tbeginMin = 0;
    private int g_tendHour = 0;
    private int g_tendMin = 0;


    /**
     * Lead hours that the pickup and return places need; the pickup value is added to the current
     * time to get the earliest pickup, converted as hours × 3,600,000 ms, so 2 hours adds
     * 7,200,000 ms.
     */
    private int fetchServiceTime = 0;
    private int returnServiceTime = 0;

    /**
     * Servicing values for the pickup (ck) and return (rk) place as reported with the chosen shop;
     * they are stored here, committed to the g_ copies and passed to the order screens.
     */
    private int ckservicing;
    private int rkservicing;


    private int g_ckservicing;
    private int g_rkservicing;


    private int g_fetchServiceTime = 0;

    boolean getType = false;
    ProductDetailDialog4 productDetailDialog4;

    private ProductListNewAdapter productListNewAdapter;

    boolean backType = false;

    /**
     * Checked state shown by swDifferent; when true, initView shows ll2 and llReturn and picks the
     * label set for separate pickup and return rows, and a commit copies it into g_swSattus.
     */
    private boolean swSattus = false;

    private boolean g_swSattus = false;


    @BindView(R.id.ll_view_pager)
    LinearLayout ll_view_pager;


    /**
     * Millisecond forms of fStartTime and fEndTime, refreshed when the picker returns and when a
     * search is committed.
     */
    private long timestamp;

    private long endtimestamp;

    /**
     * Working pickup and return times as "yyyy-MM-dd HH:mm"; the picker and initTimerPicker's
     * fitting change them, and they reach g_fStartTime and g_fEndTime only when isSatisfyHoliday
     * accepts them.
     */
    private String fStartTime;

    private String fEndTime;

    /**
     * Committed times, sent with the list, detail, price-calendar and order requests.
     */
    private String g_fStartTime;

    private String g_fEndTime;

    /**
     * City names of the committed search; rl_close restores them when the panel is closed with an
     * empty address, and they are sent as PickupCity/ReturnCity and get_city/back_city.
     */
    private String beforeRlSelectCity = "";
    private String beforeRlSelectBackCity = "";

    /**
     * Shop ids for pickup and return; getDefaultReturnAddress writes the first found shop into
     * rcarryplaceId, and a commit copies both into the g_ pair.
     */
    private String pcarryplaceId = "";
    private String rcarryplaceId = "";

    private String g_pcarryplaceId = "";
    private String g_rcarryplaceId = "";

    /**
     * Set by saveOrTake2 to the later of the stored start and now plus the pickup lead hours, in
     * milliseconds.
     */
    long returnDate = 0;

    /**
     * Rental day count; read from the intent, replaced by dateDiff each time the picker returns,
     * and passed to initTimerPicker, where a value above 1 changes how a return outside its window
     * is moved.
     */
    int day = 0;

    /**
     * Coordinates sent with the detail and order requests; a commit copies the g_ values into
     * these, while the list request sends the g_ values directly.
     */
    private double start_latitude;
    private double start_longitude;

    private double g_start_latitude;
    private double g_start_longitude;

    private double end_latitude;
    private double end_longitude;

    private double g_end_latitude;
    private double g_end_longitude;
    /**
     * Device position from the intent, sent to the shop search in getDefaultReturnAddress.
     */
    double latitude;
    double longitude;

    List<FilterCriteriaBean.CarModelDataBean> listLevel = new ArrayList<>();
    List<FilterCriteriaBean.CarModelDataBean> listLevel2 = new ArrayList<>();

    List<FilterCriteriaBean.BrandDataBean> listBrand = new ArrayList<>();
    List<FilterCriteriaBean.BrandDataBean> listBrand2 = new ArrayList<>();

    List<FilterCriteriaBean.RentSortBean> listRent = new ArrayList<>();
    List<FilterCriteriaBean.RentSortBean> listRent2 = new ArrayList<>();

    List<FilterCriteriaBean.BrandDataBean> listTestDrive = new ArrayList<>();
    List<FilterCriteriaBean.BrandDataBean> listTestDrive2 = new ArrayList<>();


    /**
     * Index of the selected entry in each of the level, brand, rent-order and test-drive filter
     * lists above.
     */
    int levelP = 0;
    int brandP = 0;
    int rentP = 0;
    int testDriveP = 0;


    @BindView(R.id.rl_screen_main)
    RelativeLayout rlScreenMain;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.recyclerView_car_type_list)
    RecyclerView recyclerView_pul_type;


    @BindView(R.id.viewPager)
    ViewPager viewPager;




    /**
     * Main-thread handler; onCreate posts runnable on it with a 5 s delay, and onDestroy removes
     * that callback so it cannot run after the screen is gone.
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


    @BindView(R.id.ll_screen_main)
    LinearLayout llScreenMain;


    @BindView(R.id.recyclerview_right)
    RecyclerView recyclerviewRight;

    @BindView(R.id.indicatorContainer)
    LinearLayout indicatorContainer;


    @BindView(R.id.iv_hb_1)
    ImageView ivHb1;

    @BindView(R.id.rl_hb_1)
    RelativeLayout rlHb1;

    @BindView(R.id.ll_hb_h5)
    LinearLayout llHbH5;

    @BindView(R.id.tv_hb_h5)
    TextView tvHbH5;

    @BindView(R.id.ll_home_logo)
    LinearLayout ll_home_logo;

    @BindView(R.id.tv_zw)
    TextView tv_zw;





    private Unbinder unbinder;

    String hbH5Url;

    /**
     * Single handler for the bound views: the back buttons finish, btn_select validates and then
     * asks the server to accept the times, the time rows open the date picker once cities and
     * addresses are set, and rl_select and rl_close slide the edit panel in and out.
     */
    @OnClick({R.id.btn_back, R.id.btn_back2,R.id.ll_time_end,R.id.ll_time_start,R.id.tv_get_car_city,R.id.tv_get_address,R.id.tv_back_car_city,R.id.tv_back_address,R.id.tv_selected_time,R.id.tv_selected_time2,R.id.btn_select,R.id.rl_select,R.id.ll_day, R.id.rl_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishReturn();
                break;
            case R.id.btn_back2:
                finishReturn();
               break;
            // The lead-time check runs only while the pickup switch is off: at 10:00 with
            // fetchServiceTime 2, nowDate is today at 12:00, and when timeCompare(nowDate,
            // fStartTime) returns 1 the search stops with a toast.
            case R.id.btn_select:
                if (!isSwitchGetAddress) {
                    long l = System.currentTimeMillis() + fetchServiceTime * 60 * 60 * 1000;
                    Date now = new Date(l);
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String nowDate = formatter.format(now);
                    // 防止没有选，又提交，
                    if (DateFormatUtils.timeCompare(nowDate, fStartTime) == 1) {
                        ToastUtil.showToast("当前预约时间无法按时为您送达，建议您更换预约时间");
                        return;
                    }
                }

                // An empty city and the location-failed placeholder text both count as no city
                // chosen.
                if ("".equals(tvCity.getText().toString())||"定位失败".equals(tvCity.getText().toString())) {
                    ToastUtil.showToast("请选择取车城市");
                    return;
                }
                if ("".equals(tvBackCity.getText().toString())||"定位失败".equals(tvBackCity.getText().toString())) {
                    ToastUtil.showToast("请选择还车城市");
                    return;
                }
                // The commit is asynchronous: the g_ values and the list change only in
                // isSatisfyHoliday's success callback.
                isSatisfyHoliday();

                break;

            // The pickup time row and the day-count row open the same range picker anchored to
            // llTimeStart; the return row anchors it to llTimeEnd.
            case R.id.ll_time_start:
            case R.id.ll_day:
                if ("".equals(tvCity.getText().toString())||"定位失败".equals(tvCity.getText().toString())) {
                    ToastUtil.showToast("请选择取车城市");
                    return;
                }
                if ("".equals(tvBackCity.getText().toString())||"定位失败".equals(tvBackCity.getText().toString())) {
                    ToastUtil.showToast("请选择还车城市");
                    return;
                }
                // An empty address and the prompt text that getDefaultReturnAddress sets when no
                // shop is found both block the picker.
                if("".equals(tvGetAddress.getText().toString())|| "请选择地址".equals(tvGetAddress.getText().toString())){
                    ToastUtil.showToast("请选择取车地址");
                    return;
                }

                if("".equals(tvBackAddress.getText().toString())|| "请选择地址".equals(tvBackAddress.getText().toString())){
                    ToastUtil.showToast("请选择还车地址");
                    return;

                }

                setTime(llTimeStart);

                break;

            case R.id.ll_time_end:
                if ("".equals(tvCity.getText().toString())||"定位失败".equals(tvCity.getText().toString())) {
                    ToastUtil.showToast("请选择取车城市");
                    return;
                }
                if ("".equals(tvBackCity.getText().toString())||"定位失败".equals(tvBackCity.getText().toString())) {
                    ToastUtil.showToast("请选择还车城市");
                    return;
                }
                if("".equals(tvGetAddress.getText().toString())|| "请选择地址".equals(tvGetAddress.getText().toString())){
                    ToastUtil.showToast("请选择取车地址");
                    return;
                }

                if("".equals(tvBackAddress.getText().toString())|| "请选择地址".equals(tvBackAddress.getText().toString())){
                    ToastUtil.showToast("请选择还车地址");
                    return;

                }

                setTime(llTimeEnd);


                break;


            // Shows the panel container and its overlay first, then slides the panel down from one
            // full height above its place over 300 ms.
            case R.id.rl_select:
                rlSelectLayout.setVisibility(View.VISIBLE);
                viewSelectLayout.setVisibility(View.VISIBLE);


                TranslateAnimation translateAnimation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, -1f,
                        Animation.RELATIVE_TO_SELF, 0);

                translateAnimation.setDuration(300);
                llSelectLayout.startAnimation(translateAnimation);
                llSelectLayout.setVisibility(View.VISIBLE);

                break;

            // If either address field was left empty, the cities and addresses in the panel are
            // reset to the committed ones before it closes, so an unfinished edit is discarded.
            case R.id.rl_close:

                if ("".equals(tvGetAddress.getText().toString())||
                        "".equals(tvBackAddress.getText().toString())
                ) {
                    tvCity.setText(beforeRlSelectCity);
                    tvBackCity.setText(beforeRlSelectBackCity);
                    tvGetAddress.setText(tvGetCarAddressSingle.getText().toString());
                    tvBackAddress.setText(tvBackCarAddressSingle.getText().toString());
                }


                // rl_close is disabled for the 200 ms slide-up so a second tap cannot start
                // another animation; onAnimationEnd enables it again and hides the panel, the
                // overlay and the container.
                rlClose.setClickable(false);
                TranslateAnimation translateAnimation2 = new TranslateAnimation(
                        TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, -0.6f);

                translateAnimation2.setDuration(200);
                llSelectLayout.startAnimation(translateAnimation2);
                translateAnimation2.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        rlClose.setClickable(true);
                        llSelectLayout.setVisibility(View.GONE);
                        viewSelectLayout.setVisibility(View.GONE);
                        rlSelectLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                break;
            default:
                break;
        }

    }


    /**
     * Order matters: initTime reads the switch flags initView needs for its layout, initView sets
     * fStartTime and fEndTime that initTimerPicker parses, and init creates cars and the adapter
     * before the first productListPage call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carlist_new_3);
        WindowUtils.DarkTitle(this);


        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        rl_sx.setVisibility(View.GONE);
        ll_view_pager.setVisibility(View.GONE);

        // The switch only displays swSattus, which initView sets; the user cannot toggle it.
        swDifferent.setEnabled(false);


        // Both fonts are loaded from the app assets; Typeface.createFromAsset throws if a file is
        // missing, so these asset names must match exactly.
        Typeface mTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/AlibabaPuHuiTi-3-105-Heavy.ttf");
        Typeface mTypeface2 = Typeface.createFromAsset(this.getAssets(), "fonts/AlibabaPuHuiTi-3-65-Medium.ttf");

        tvGetCarAddressSingle.setTypeface(mTypeface);
        tvBackCarAddressSingle.setTypeface(mTypeface);
        tvNo.setTypeface(mTypeface);
        tvYes.setTypeface(mTypeface);
        tv_yes_num.setTypeface(mTypeface);
        tvCity.setTypeface(mTypeface);
        tvBackCity.setTypeface(mTypeface);

        tvGetAddress.setTypeface(mTypeface);
        tvBackAddress.setTypeface(mTypeface);

        tvSelectedTime.setTypeface(mTypeface);
        tvTime1.setTypeface(mTypeface);
        tvSelectedTime2.setTypeface(mTypeface);
        tvTime2.setTypeface(mTypeface);
        btnSelect.setTypeface(mTypeface);

        tvGetCarTime.setTypeface(mTypeface2);
        tvBackCarTime.setTypeface(mTypeface2);
        tv1.setTypeface(mTypeface2);
        tv2.setTypeface(mTypeface2);
        tvGetCarCity.setTypeface(mTypeface2);
        tvBackCarCity.setTypeface(mTypeface2);
        tv_yd.setTypeface(mTypeface2);
        tvWeekend1.setTypeface(mTypeface2);
        tvWeekend2.setTypeface(mTypeface2);
        tvDay.setTypeface(mTypeface2);
        tvScreen.setTypeface(mTypeface2);
        tv_level_1.setTypeface(mTypeface2);
        tvBrand1.setTypeface(mTypeface2);
        tvRent1.setTypeface(mTypeface2);
        tv_wz.setTypeface(mTypeface2);
        tvYdMoney.setTypeface(mTypeface2);

        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);

        // The shop ids are read into both the working fields and, below, their g_ twins, so the
        // first list request and later edits start from the same values.
        pcarryplaceId = getIntent().getStringExtra("pcarryplaceId");
        rcarryplaceId = getIntent().getStringExtra("rcarryplaceId");

        ModelId2 = getIntent().getStringExtra("ModelId");
        brand2 = getIntent().getStringExtra("bannerId");
        if (brand2 == null || brand2.equals("")) {
            brand2 = "";
        }

        if (ModelId2 == null || ModelId2.equals("")) {
            ModelId2 = "";
        }

        g_pcarryplaceId = getIntent().getStringExtra("pcarryplaceId");
        g_rcarryplaceId = getIntent().getStringExtra("rcarryplaceId");




        initTime();

        initView();

        // Fits the incoming times into the service windows and fills the time views before the
        // timestamps below are taken from fStartTime and fEndTime.
        initTimerPicker(day, beginHour, beginMin, endHour, endMin, fetchServiceTime, tbeginHour, tbeginMin, tendHour, tendMin);


        init();

        loadingdialog.show();
        // Because these run after initTimerPicker, timestamp and endtimestamp reflect the fitted
        // times, not the raw intent values.
        Date startDate = new Date(DateFormatUtils.str2Long(fStartTime, true));
        Date endDate = new Date(DateFormatUtils.str2Long(fEndTime, true));

        timestamp = startDate.getTime();
        endtimestamp = endDate.getTime();

        handler.postDelayed(runnable, 5000);
        carListModel = new CarListActivityModel(this);
        // Loads page 1 into an emptied list; later pages come from the scroll listener installed
        // in initView.
        page = 1;
        cars.clear();
        productListNewAdapter.notifyDataSetChanged();
        productListPage(page);

    }

    /**
     * Rebuilds the four business-hour bounds handed to the picker, zero-padding only the hour, so
     * beginHour 9 with beginMin 30 gives minStart "09:30"; updateDate then refreshes the group and
     * day selection before the picker is created.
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


    private void finishReturn() {
        finish();
    }


    /**
     * Copies each time window, lead time, servicing value, switch, picker index, coordinate and
     * circle value from the intent into the working field and, where one exists, its g_ twin, so
     * working and committed state start out equal. Missing int extras become 0 and missing string
     * extras null; the 0 defaults replace the field initialisers, so startGroup becomes 0, not 1,
     * when its extra is absent.
     */
    private void initTime() {

        beginHour = getIntent().getIntExtra("beginHour", 0);
        beginMin = getIntent().getIntExtra("beginMin", 0);
        endHour = getIntent().getIntExtra("endHour", 0);
        endMin = getIntent().getIntExtra("endMin", 0);

        tbeginHour = getIntent().getIntExtra("tbeginHour", 0);
        tbeginMin = getIntent().getIntExtra("tbeginMin", 0);
        tendHour = getIntent().getIntExtra("tendHour", 0);
        tendMin = getIntent().getIntExtra("tendMin", 0);


        g_beginHour = getIntent().getIntExtra("beginHour", 0);
        g_beginMin = getIntent().getIntExtra("beginMin", 0);
        g_endHour = getIntent().getIntExtra("endHour", 0);
        g_endMin = getIntent().getIntExtra("endMin", 0);

        g_tbeginHour = getIntent().getIntExtra("tbeginHour", 0);
        g_tbeginMin = getIntent().getIntExtra("tbeginMin", 0);
        g_tendHour = getIntent().getIntExtra("tendHour", 0);
        g_tendMin = getIntent().getIntExtra("tendMin", 0);
        fetchServiceTime = getIntent().getIntExtra("fetchServiceTime", 0);
        g_fetchServiceTime = getIntent().getIntExtra("fetchServiceTime", 0);
        returnServiceTime = getIntent().getIntExtra("returnServiceTime", 0);

        ckservicing = getIntent().getIntExtra("ckservicing", 0);
        rkservicing = getIntent().getIntExtra("rkservicing", 0);

        g_ckservicing = getIntent().getIntExtra("ckservicing", 0);
        g_rkservicing = getIntent().getIntExtra("rkservicing", 0);
        isSwitchGetAddress = getIntent().getBooleanExtra("isSwitchGetAddress", false);
        isSwitchBackAddress = getIntent().getBooleanExtra("isSwitchBackAddress", false);

        g_isSwitchGetAddress = getIntent().getBooleanExtra("isSwitchGetAddress", false);
        g_isSwitchBackAddress = getIntent().getBooleanExtra("isSwitchBackAddress", false);
        startGroup = getIntent().getIntExtra("startGroup", 0);
        endGroup = getIntent().getIntExtra("endGroup", 0);
        startChild = getIntent().getIntExtra("startChild", 0);
        endChild = getIntent().getIntExtra("endChild", 0);
        startPickerTime = getIntent().getStringExtra("startPickerTime");
        endPickerTime = getIntent().getStringExtra("endPickerTime");
        start_latitude = getIntent().getDoubleExtra("start_latitude", 0);
        start_longitude = getIntent().getDoubleExtra("start_longitude", 0);

        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);


        g_start_latitude = getIntent().getDoubleExtra("start_latitude", 0);
        g_start_longitude = getIntent().getDoubleExtra("start_longitude", 0);


        end_latitude = getIntent().getDoubleExtra("end_latitude", 0);
        end_longitude = getIntent().getDoubleExtra("end_longitude", 0);


        g_end_latitude = getIntent().getDoubleExtra("end_latitude", 0);
        g_end_longitude = getIntent().getDoubleExtra("end_longitude", 0);

        getCircleId = getIntent().getStringExtra("getCircleId");
        getCircleStrategyId = getIntent().getStringExtra("getCircleStrategyId");

        backCircleId = getIntent().getStringExtra("backCircleId");
        backCircleStrategyId = getIntent().getStringExtra("backCircleStrategyId");

        getCircleCity = getIntent().getStringExtra("getCircleCity");
        backCircleCity = getIntent().getStringExtra("backCircleCity");


        g_getCircleStrategyId = getIntent().getStringExtra("getCircleStrategyId");
        g_getCircleId = getIntent().getStringExtra("getCircleId");
        g_backCircleId = getIntent().getStringExtra("backCircleId");
        g_backCircleStrategyId = getIntent().getStringExtra("backCircleStrategyId");

        g_getCircleCity = getIntent().getStringExtra("getCircleCity");
        g_backCircleCity = getIntent().getStringExtra("backCircleCity");

    }


    @Override
    protected void onStart() {
        super.onStart();
        isStop = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStop = true;
    }

    /**
     * Restores the search summary and the panel contents from the intent, chooses which city and
     * address labels are visible from swSattus and the two switches, and installs the
     * bottom-of-scroll listener that drives paging.
     */
    void initView() {

        openUrl = getIntent().getStringExtra("openUrl");


        // Gson throws JsonSyntaxException if openUrl is not valid JSON for CarCpBean.
        if (openUrl != null) {
            Gson gson = new Gson();
            carCpBean = gson.fromJson(openUrl, new TypeToken<CarCpBean>() {
            }.getType());

        }

        // The intent cities become the committed names that rl_close restores and that the list
        // request sends.
        beforeRlSelectCity = getIntent().getStringExtra("city");
        beforeRlSelectBackCity = getIntent().getStringExtra("backcity");


        tvCity.setText(getIntent().getStringExtra("city"));
        tvBackCity.setText(getIntent().getStringExtra("backcity"));


        tvGetAddress.setText(getIntent().getStringExtra("get_address"));
        tvBackAddress.setText(getIntent().getStringExtra("back_address"));


        fStartTime = getIntent().getStringExtra("get_time");
        fEndTime = getIntent().getStringExtra("back_time");


        g_fStartTime = getIntent().getStringExtra("get_time");
        g_fEndTime = getIntent().getStringExtra("back_time");
        beginTime = getIntent().getStringExtra("begin_time");

        day = getIntent().getIntExtra("day", 0);


        swSattus = getIntent().getBooleanExtra("swSattus", false);
        g_swSattus = getIntent().getBooleanExtra("swSattus", false);

        tvGetCarAddressSingle.setText(getIntent().getStringExtra("get_address"));
        tvBackCarAddressSingle.setText(getIntent().getStringExtra("back_address"));

        tvGetAddress.setText(getIntent().getStringExtra("get_address"));
        tvBackAddress.setText(getIntent().getStringExtra("back_address"));


        // dateDiff of the two times gives the rental day count on the summary; isSatisfyHoliday
        // refreshes it on commit.
        tvDaySingle.setText("" + DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm"));

        /**
         * 设置时间
         */

        Calendar cal = Calendar.getInstance();
        // The summary times are formatted as "M月dd日 HH:mm", so the second day of March at 09:30
        // reads "3月02日 09:30".
        long st = DateFormatUtils.str2Long(fStartTime, true);
        long et = DateFormatUtils.str2Long(fEndTime, true);
        Date startDate = new Date(st);
        Date endDate = new Date(et);

        tvGetCarTime.setText(monthDayFormat.format(startDate) + " " + hourMinuteFormat.format(startDate));
        tvBackCarTime.setText(monthDayFormat.format(endDate) + " " + hourMinuteFormat.format(endDate));


        swDifferent.setChecked(swSattus);
        // With swSattus on, the second row is visible and exactly one of the four pickup labels
        // shows: tvGetCarCity3 when isSwitchGetAddress is set, tvGetCarCity otherwise; the return
        // icon follows isSwitchBackAddress while tvBackCarCity stays visible either way.
        if (swSattus) {
            ll2.setVisibility(View.VISIBLE);
            llReturn.setVisibility(View.VISIBLE);

            tv1.setVisibility(View.GONE);
            tv3.setVisibility(View.VISIBLE);
            if (isSwitchGetAddress) {

                ivGetAddress.setImageResource(R.drawable.image_qs_true);

                tvGetCarCity.setVisibility(View.GONE);
                tvGetCarCity1.setVisibility(View.GONE);
                tvGetCarCity2.setVisibility(View.GONE);
                tvGetCarCity3.setVisibility(View.VISIBLE);


            } else {
                tvGetCarCity.setVisibility(View.VISIBLE);
                tvGetCarCity1.setVisibility(View.GONE);
                tvGetCarCity2.setVisibility(View.GONE);
                tvGetCarCity3.setVisibility(View.GONE);
                ivGetAddress.setImageResource(R.drawable.image_qs_false);
            }
            if (isSwitchBackAddress) {
                ivBackAddress.setImageResource(R.drawable.image_qs_true);
                tvBackCarCity1.setVisibility(View.GONE);
                tvBackCarCity.setVisibility(View.VISIBLE);
            } else {
                ivBackAddress.setImageResource(R.drawable.image_qs_false);
                tvBackCarCity1.setVisibility(View.GONE);
                tvBackCarCity.setVisibility(View.VISIBLE);
            }

        } else {
            // With swSattus off, one shared row is shown and both icons follow isSwitchGetAddress
            // alone, which also chooses between tvGetCarCity2 and tvGetCarCity1.
            ll2.setVisibility(View.GONE);
            llReturn.setVisibility(View.GONE);
            tv1.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.GONE);

            if (isSwitchGetAddress) {
                tvGetCarCity.setVisibility(View.GONE);
                tvGetCarCity1.setVisibility(View.GONE);
                tvGetCarCity2.setVisibility(View.VISIBLE);
                tvGetCarCity3.setVisibility(View.GONE);
                ivGetAddress.setImageResource(R.drawable.image_qs_true);
                ivBackAddress.setImageResource(R.drawable.image_qs_true);

            } else {
                ivBackAddress.setImageResource(R.drawable.image_qs_false);
                ivGetAddress.setImageResource(R.drawable.image_qs_false);

                tvGetCarCity.setVisibility(View.GONE);
                tvGetCarCity1.setVisibility(View.VISIBLE);
                tvGetCarCity2.setVisibility(View.GONE);
                tvGetCarCity3.setVisibility(View.GONE);

            }

        }


        /**
         * 滑动监听
         */
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
                // canScrollVertically(1) is false only at the bottom, and a page is requested only
                // while carStatus allows it, so repeated scroll events at the bottom during a
                // request load nothing extra.
                if (!nestedScrollView.canScrollVertically(1)) {
                    Log.e("------","到底了");
                    // 已经到底部了
                    if (carStatus) {
                        page++;
                        productListPage(page);
                    }
                }
            }

        });


    }


    /**
     * Fits fStartTime and fEndTime into the pickup and return service windows and shows the
     * results. Each time that DateUtil.isCurrentInTimeScope rejects is moved to its window, on the
     * same or the next day, and every time is then rounded up to a quarter hour. The method also
     * sets beginTime to now plus the lead hours, fitted in the same way. The parameters shadow the
     * fields of the same names, so the caller decides which window is used.
     */
    private void initTimerPicker(int day, int beginHour, int beginMin, int endHour, int endMin, int fetchServiceTime, int tbeginHour, int tbeginMin, int tendHour, int tendMin) {


        Calendar cal = Calendar.getInstance();

        long st = DateFormatUtils.str2Long(fStartTime, true);
        long et = DateFormatUtils.str2Long(fEndTime, true);
        Date startDate = new Date(st);
        Date endDate = new Date(et);
        cal.setTime(startDate);


        // When the pickup falls outside beginHour:beginMin–endHour:endMin and its hour is at or
        // before beginHour, it moves to the opening time that day; otherwise it moves to the
        // opening time the next day. With 09:30–19:15, a 07:00 start becomes 09:30 the same day
        // and a 20:10 start becomes 09:30 the next day.
        if (!DateUtil.isCurrentInTimeScope(st, beginHour, beginMin, endHour, endMin)) {
            if (cal.get(Calendar.HOUR_OF_DAY) <= beginHour) {
                cal.set(Calendar.HOUR_OF_DAY, beginHour);
                cal.set(Calendar.MINUTE, beginMin);
            } else {
                cal.add(Calendar.DAY_OF_MONTH, 1);
                cal.set(Calendar.HOUR_OF_DAY, beginHour);
                cal.set(Calendar.MINUTE, beginMin);

            }
        } else {
            // Inside the window the calendar ends back at st, so only the quarter-hour rounding
            // below changes it.
            cal.add(Calendar.HOUR_OF_DAY, 1);
            cal.setTime(new Date(st));

        }
        int addM = cal.get(Calendar.MINUTE);


        // Rounds up to the next quarter hour and keeps exact quarters: 10:07 becomes 10:15, 10:15
        // stays, and 10:52 becomes 11:00 through minute 0 plus one hour.
        if (addM > 0 && addM < 15) {
            cal.set(Calendar.MINUTE, 15);
        } else if (addM > 15 && addM < 30) {
            cal.set(Calendar.MINUTE, 30);
        } else if (addM > 30 && addM < 45) {
            cal.set(Calendar.MINUTE, 45);
        } else if (addM > 45) {
            cal.set(Calendar.MINUTE, 0);
            cal.add(Calendar.HOUR_OF_DAY, 1);
        }

        startDate = cal.getTime();


        // Reparsing the formatted string drops seconds and milliseconds, so the weekday below is
        // read from a whole-minute time.
        st = DateFormatUtils.str2Long(dateTimeFormat.format(startDate), true);
        cal.setTime(new Date(st));


        fStartTime = dateTimeFormat.format(startDate);
        tempStartTime = fStartTime;
        tvSelectedTime.setText(monthDayFormat.format(startDate));
        tvWeekend1.setText(DateFormatUtils.weekFormat(cal.get(Calendar.DAY_OF_WEEK)));
        tvTime1.setText(hourMinuteFormat.format(startDate));
        startPickerTime = hourMinuteFormat.format(startDate);

        // Earliest allowed pickup: the current time plus fetchServiceTime hours, moved into the
        // pickup window and rounded like the start; its formatted value becomes beginTime.
        long nextTime = System.currentTimeMillis() + fetchServiceTime * 60 * 60 * 1000;

        Calendar calNext = Calendar.getInstance();

        calNext.setTime(new Date(nextTime));

        if (!DateUtil.isCurrentInTimeScope(nextTime, beginHour, beginMin, endHour, endMin)) {

            if (calNext.get(Calendar.HOUR_OF_DAY) <= beginHour) {
                calNext.set(Calendar.HOUR_OF_DAY, beginHour);
                calNext.set(Calendar.MINUTE, beginMin);
            } else {
                calNext.add(Calendar.DAY_OF_MONTH, 1);
                calNext.set(Calendar.HOUR_OF_DAY, beginHour);
                calNext.set(Calendar.MINUTE, beginMin);

            }
        } else {
            calNext.add(Calendar.HOUR_OF_DAY, 1);
            calNext.setTime(new Date(nextTime));

        }
        int addM2 = calNext.get(Calendar.MINUTE);
        if (addM2 > 0 && addM2 < 15) {
            calNext.set(Calendar.MINUTE, 15);
        } else if (addM2 > 15 && addM2 < 30) {
            calNext.set(Calendar.MINUTE, 30);
        } else if (addM2 > 30 && addM2 < 45) {
            calNext.set(Calendar.MINUTE, 45);
        } else if (addM2 > 45) {
            calNext.set(Calendar.MINUTE, 0);
            calNext.add(Calendar.HOUR_OF_DAY, 1);

        }


        Date datePool = calNext.getTime();
        beginTime = dateTimeFormat.format(datePool);
        //向前 +
        calNext.add(Calendar.DAY_OF_MONTH, 363);
        Date futureDatePool = calNext.getTime();


        // A return outside its window is set to the window's closing time; it stays on the same
        // day when its hour is at or before tbeginHour or when day is above 1, otherwise it moves
        // to the next day. With 07:15–22:00 and day 1, a 23:30 return becomes 22:00 the next day;
        // with day 3 it becomes 22:00 the same day.
        cal.setTime(endDate);

        if (!DateUtil.isCurrentInTimeScope(et, tbeginHour, tbeginMin, tendHour, tendMin)) {
            if (cal.get(Calendar.HOUR_OF_DAY) <= tbeginHour) {
                cal.set(Calendar.HOUR_OF_DAY, tendHour);
                cal.set(Calendar.MINUTE, tendMin);
                cal.add(Calendar.DAY_OF_MONTH, 0);
            } else {
                if (day > 1) {
                    cal.set(Calendar.HOUR_OF_DAY, tendHour);
                    cal.set(Calendar.MINUTE, tendMin);
                    cal.add(Calendar.DAY_OF_MONTH, 0);
                } else {
                    cal.set(Calendar.HOUR_OF_DAY, tendHour);
                    cal.set(Calendar.MINUTE, tendMin);
                    cal.add(Calendar.DAY_OF_MONTH, 1);
                }
            }

            int addM1 = cal.get(Calendar.MINUTE);
            if (addM1 > 0 && addM1 < 15) {
                cal.set(Calendar.MINUTE, 15);
            } else if (addM1 > 15 && addM1 < 30) {
                cal.set(Calendar.MINUTE, 30);
            } else if (addM1 > 30 && addM1 < 45) {
                cal.set(Calendar.MINUTE, 45);
            } else if (addM1 > 45) {
                cal.set(Calendar.MINUTE, 0);
                cal.add(Calendar.HOUR_OF_DAY, 1);
            }
            endDate = cal.getTime();


            endDate = cal.getTime();
            long et2 = DateFormatUtils.str2Long(dateTimeFormat.format(endDate), true);
            cal.setTime(new Date(et2));

            fEndTime = dateTimeFormat.format(endDate);

        } else {


            // Inside the return window only the quarter-hour rounding applies.
            int addM1 = cal.get(Calendar.MINUTE);
            if (addM1 > 0 && addM1 < 15) {
                cal.set(Calendar.MINUTE, 15);
            } else if (addM1 > 15 && addM1 < 30) {
                cal.set(Calendar.MINUTE, 30);
            } else if (addM1 > 30 && addM1 < 45) {
                cal.set(Calendar.MINUTE, 45);
            } else if (addM1 > 45) {
                cal.set(Calendar.MINUTE, 0);
                cal.add(Calendar.HOUR_OF_DAY, 1);
            }

            endDate = cal.getTime();

            endDate = cal.getTime();
            long et2 = DateFormatUtils.str2Long(dateTimeFormat.format(endDate), true);
            cal.setTime(new Date(et2));

            fEndTime = dateTimeFormat.format(endDate);
        }
        tempEndTime = fEndTime;

        // Earliest allowed return, taken from the same now-plus-lead time against the return
        // window: at or before tbeginHour it moves to the opening time that day, later it moves to
        // the opening time the next day, and then it is rounded up to a quarter hour.
        Calendar calNext2 = Calendar.getInstance();

        calNext2.setTime(new Date(nextTime));

        if (!DateUtil.isCurrentInTimeScope(nextTime, tbeginHour, tbeginMin, tendHour, tendMin)) {

            if (calNext2.get(Calendar.HOUR_OF_DAY) <= tbeginHour) {
                calNext2.set(Calendar.HOUR_OF_DAY, tbeginHour);
                calNext2.set(Calendar.MINUTE, tbeginMin);
                calNext2.add(Calendar.DAY_OF_MONTH, 0);

            } else {
                calNext2.set(Calendar.HOUR_OF_DAY, tbeginHour);
                calNext2.set(Calendar.MINUTE, tbeginMin);
                calNext2.add(Calendar.DAY_OF_MONTH, 1);
            }
        } else {
            calNext2.add(Calendar.DAY_OF_MONTH, 0);

        }

        int addM4 = calNext2.get(Calendar.MINUTE);
        if (addM4 > 0 && addM4 < 15) {
            calNext2.set(Calendar.MINUTE, 15);
        } else if (addM4 > 15 && addM4 < 30) {
            calNext2.set(Calendar.MINUTE, 30);
        } else if (addM4 > 30 && addM4 < 45) {
            calNext2.set(Calendar.MINUTE, 45);
        } else if (addM4 > 45) {
            calNext2.set(Calendar.MINUTE, 0);
            calNext2.add(Calendar.HOUR_OF_DAY, 1);
        }

        Date datePool2 = calNext2.getTime();
        //向前 +
        calNext2.add(Calendar.DAY_OF_MONTH, 363);
        Date futureDatePool2 = calNext2.getTime();

        // The weekday comes from cal, which now holds the reparsed return time, and the day count
        // is recomputed from the fitted pair.
        tvSelectedTime2.setText(monthDayFormat.format(endDate));
        tvWeekend2.setText(DateFormatUtils.weekFormat(cal.get(Calendar.DAY_OF_WEEK)));
        tvTime2.setText(hourMinuteFormat.format(endDate));
        endPickerTime = hourMinuteFormat.format(endDate);
        tvDay.setText("" + DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm"));

    }


    /**
     * Releases the stored request, the EventBus registration made in onCreate and the delayed
     * runnable; only the Subscription stored last is cancelled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
        handler.removeCallbacks(runnable);
    }

    /**
     * Created in onCreate and used for the isSatisfyHoliday check.
     */
    private CarListActivityModel carListModel;

    /**
     * Sets up the result list. cars is the list backing ProductListNewAdapter, so each later clear
     * or addAll on cars is followed by notifyDataSetChanged. The item listener routes taps by
     * stock and rentable-date state.
     */
    private void init() {


        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewRight.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewRight.setNestedScrollingEnabled(false);

        cars = new ArrayList<>();
        // The cast holds because cars was just created as an ArrayList; assigning another List
        // type to cars would make this cast fail.
        productListNewAdapter = new ProductListNewAdapter(this, (ArrayList<CarListBean.DataBean.ProductListBean>) cars);
        recyclerviewRight.setAdapter(productListNewAdapter);
        productListNewAdapter.setOnItemClickLitener(new ProductListNewAdapter.OnItemClickLitener() {


            @Override
            public void onItemClickGG(int position) {
            }

            // Main tap on a car: stock 0 does nothing, and a non-empty rentable date shows a
            // dialog with the car's rentable pickup and return times whose confirm button calls
            // getOptimalCircleDate with those times converted by convertToHourMinute.
            @Override
            public void onItemClick(View view, int position) {

                if (position < 0 || cars == null) {
                    return;
                }

                if (position > cars.size()) {
                    ToastUtil.showToast("数据异常,请刷新重试");
                    return;
                }
                if (cars.get(position).getStock() == 0) {
                    return;
                }

                if (cars.get(position).getStock() != 0 && cars.get(position).getRentableDate() != null && !cars.get(position).getRentableDate().equals("")) {
                    DialogUtil.showRentalDialog(TslCarListActivity.this, cars.get(position).getRentablePickUp(), cars.get(position).getRentableReturn(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The product id and times are read from cars when the confirm button
                            // is tapped, not when the dialog opened.
                            getOptimalCircleDate(cars.get(position).getProductId(), position, DateFormatUtils.convertToHourMinute(cars.get(position).getRentablePickUp()), DateFormatUtils.convertToHourMinute(cars.get(position).getRentableReturn()));

                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    return;
                }

                // A user counts as logged in when user_id in login_pref is non-empty; isCollection
                // 1 tells showProductDetailDialog to skip the dialog and go straight to
                // goCheckOrder once the details arrive.
                SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
                if (!"".equals(sharedPreferences.getString("user_id", "")) && sharedPreferences.getString("user_id", "") != null) {
                    isCollection = 1;
                    boolean isStockout = cars.get(position).getStock() == 0
                            || cars.get(position).getRentableDate() != null && !cars.get(position).getRentableDate().equals("");
                    getCarDetail(position, cars.get(position).getProductId(), isStockout, "0", cars.get(position).getProductPrice(), getCircleId, backCircleId);
                } else {
                    // 未登录时先记下所选车辆，登录后继续
                    productId = cars.get(position).getProductId();
                    plNumber = cars.get(position).getEvaluationQty();
                    TslCarListActivity.this.position = position;
                    stockoutType = cars.get(position).getStock() == 0;
                    money = "" + cars.get(position).getProductPrice();
                    isCollection = 1;
                    openLoginActivity(0, "立即预订");
                }
            }

            /**
             * 选择时间后车辆详情
             *
             * @param position
             */
            @Override
            public void onItemClickTime(int position) {
                // isCollection is set to 0 below, so the detail response for this tap opens
                // ProductDetailDialog4 instead of the order screen.
                if (position < 0) {
                    return;
                }
                isCollection = 0;
                if(cars.get(position).getStock()==0){
                    return;
                }
                if (cars.get(position).getRentableDate() != null && !cars.get(position).getRentableDate().equals("")) {
                    DialogUtil.showRentalDialog(TslCarListActivity.this, cars.get(position).getRentablePickUp(), cars.get(position).getRentableReturn(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            getOptimalCircleDate(cars.get(position).getProductId(), position, DateFormatUtils.convertToHourMinute(cars.get(position).getRentablePickUp()), DateFormatUtils.convertToHourMinute(cars.get(position).getRentableReturn()));


                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                        }
                    });
                    return;
                }

                getCarDetail(position, cars.get(position).getProductId(), false, "0", cars.get(position).getProductPrice(), getCircleId,backCircleId);
                SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
                Map<String, String> map = new HashMap<>();
                map.put("channel", "1");
                map.put("productId", cars.get(position).getProductId());
                map.put("EnterType", "1");
                map.put("userId", sharedPreferences.getString("user_id", ""));

                if(map.get("userId").equals("")){
                }

            }

            @Override
            public void onItemClickLlJgrl(int position) {
                // Price-calendar button: loads the product's day prices for the committed times
                // and shows them in DialogPriceCalendar.
                getShouTimeData(cars.get(position).getProductId());
            }

            @Override
            public void onItemClickHd(int position) {


            }


            @Override
            public void onItemClickZm(int position) {

            }
        });

    }


    /**
     * Applies a shop's business hours and lead time from data to the pickup window, the return
     * window or both, then moves fStartTime to the earliest allowed pickup if needed and reruns
     * initTimerPicker. startBusiness and endBusiness must be "HH:mm": a null value throws
     * NullPointerException, a value without ":" throws ArrayIndexOutOfBoundsException and
     * non-digits throw NumberFormatException. With isTake set, only the side named by the "type"
     * extra changes.
     */
    private void saveOrTake(Intent data, boolean isTake) {
        String startTime = data.getStringExtra("startBusiness");
        String endTime = data.getStringExtra("endBusiness");
        String[] startTimeInfo = startTime.split(":");
        String[] endTimeInfo = endTime.split(":");


        if (isTake) {
            if (data.getStringExtra("type").equals("get")) {
                fetchServiceTime = data.getIntExtra("serviceTime", 0);
                beginHour = Integer.parseInt(startTimeInfo[0]);
                beginMin = Integer.parseInt(startTimeInfo[1]);
                endHour = Integer.parseInt(endTimeInfo[0]);
                endMin = Integer.parseInt(endTimeInfo[1]);
                ckservicing = data.getIntExtra("ckservicing", 0);

            } else {
                returnServiceTime = data.getIntExtra("serviceTime", 0);
                tbeginHour = Integer.parseInt(startTimeInfo[0]);
                tbeginMin = Integer.parseInt(startTimeInfo[1]);
                tendHour = Integer.parseInt(endTimeInfo[0]);
                tendMin = Integer.parseInt(endTimeInfo[1]);
                rkservicing = data.getIntExtra("rkservicing", 0);

            }

        } else {

            // With the same pickup and return city, a "get" result updates pickup and, when both
            // switches agree (both on or both off), return as well, and any other type updates
            // return only; with different cities the one result updates both sides.
            if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                if (data.getStringExtra("type").equals("get")) {
                    fetchServiceTime = data.getIntExtra("serviceTime", 0);
                    beginHour = Integer.parseInt(startTimeInfo[0]);
                    beginMin = Integer.parseInt(startTimeInfo[1]);
                    endHour = Integer.parseInt(endTimeInfo[0]);
                    endMin = Integer.parseInt(endTimeInfo[1]);
                    ckservicing = data.getIntExtra("ckservicing", 0);

                    if (isSwitchGetAddress && isSwitchBackAddress && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                        returnServiceTime = data.getIntExtra("serviceTime", 0);
                        tbeginHour = Integer.parseInt(startTimeInfo[0]);
                        tbeginMin = Integer.parseInt(startTimeInfo[1]);
                        tendHour = Integer.parseInt(endTimeInfo[0]);
                        tendMin = Integer.parseInt(endTimeInfo[1]);
                        rkservicing = data.getIntExtra("rkservicing", 0);

                    } else if (!isSwitchGetAddress && !isSwitchBackAddress && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                        returnServiceTime = data.getIntExtra("serviceTime", 0);
                        tbeginHour = Integer.parseInt(startTimeInfo[0]);
                        tbeginMin = Integer.parseInt(startTimeInfo[1]);
                        tendHour = Integer.parseInt(endTimeInfo[0]);
                        tendMin = Integer.parseInt(endTimeInfo[1]);
                        rkservicing = data.getIntExtra("rkservicing", 0);

                    }


                } else {
                    returnServiceTime = data.getIntExtra("serviceTime", 0);
                    tbeginHour = Integer.parseInt(startTimeInfo[0]);
                    tbeginMin = Integer.parseInt(startTimeInfo[1]);
                    tendHour = Integer.parseInt(endTimeInfo[0]);
                    tendMin = Integer.parseInt(endTimeInfo[1]);
                    rkservicing = data.getIntExtra("rkservicing", 0);

                }
            } else {
                fetchServiceTime = data.getIntExtra("serviceTime", 0);
                beginHour = Integer.parseInt(startTimeInfo[0]);
                beginMin = Integer.parseInt(startTimeInfo[1]);
                endHour = Integer.parseInt(endTimeInfo[0]);
                endMin = Integer.parseInt(endTimeInfo[1]);
                ckservicing = data.getIntExtra("ckservicing", 0);

                returnServiceTime = data.getIntExtra("serviceTime", 0);
                tbeginHour = Integer.parseInt(startTimeInfo[0]);
                tbeginMin = Integer.parseInt(startTimeInfo[1]);
                tendHour = Integer.parseInt(endTimeInfo[0]);
                tendMin = Integer.parseInt(endTimeInfo[1]);
                rkservicing = data.getIntExtra("rkservicing", 0);

            }

        }


        // Start clamp: time is now plus fetchServiceTime hours and is replaced by the current
        // start if that is later; at 10:00 with 2 lead hours an 11:00 start becomes 12:00, while a
        // 15:00 start stays.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long time = System.currentTimeMillis();
        time = time + fetchServiceTime * 60 * 60 * 1000;

        Calendar cal = Calendar.getInstance();
        long st = DateFormatUtils.str2Long(fStartTime, true);


        if (st >= time) {
            time = st;
        }


        cal.setTime((new Date(time)));


        Date startDate = new Date(time);
        fStartTime = formatter.format(startDate);


        initTimerPicker(day, beginHour, beginMin, endHour, endMin, fetchServiceTime, tbeginHour, tbeginMin, tendHour, tendMin);

    }


    /**
     * 通过序列化深复制列表
     *
     * @param src
     * @param <T>
     * @return
     */
    public <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);

        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        @SuppressWarnings("unchecked")
        List<T> dest = (List<T>) in.readObject();
        return dest;
    }


    /**
     * Fetches full product details for the tapped car and hands a successful result to
     * showProductDetailDialog. It first records the car in the snapshot fields so a later login or
     * order step can reuse them. The pcarryplaceId and rcarryplaceId parameters shadow the fields,
     * and the callers in init pass the working circle ids here.
     */
    private void getCarDetail(int i, String productId, boolean stockoutType, String plNumber, String money, String pcarryplaceId, String rcarryplaceId) {

        // Repeated taps are dropped when ViewFastClick.isFastClick returns false, before the
        // loading dialog appears.
        if (!ViewFastClick.isFastClick()) {
            return;
        }
        loadingdialog.show();
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);


        this.productId = productId;
        this.plNumber = plNumber;
        this.position = i;
        this.stockoutType = stockoutType;
        this.money = money;
        Map<String, String> map = new HashMap<>();
        map.put("userId", sharedPreferences.getString("user_id", ""));
        map.put("product_id", productId);
        map.put("YPickupCarTime", g_fStartTime);
        map.put("YReturnCarTime", g_fEndTime);
        map.put("VersionDistinction", "1");
        map.put("SkuPackageId", "0");
        // Distribution type is "3" when an id was passed in; otherwise the committed shop id is
        // sent with "2" when the committed pickup switch is on and "1" when it is off, and the
        // return side follows the same rule.
        if (pcarryplaceId != null && !pcarryplaceId.equals("")) {
            map.put("pcarryplaceId", pcarryplaceId);
            map.put("PickupDistributType", "3");
        } else {
            boolean isSwitchGetAddress2 = g_isSwitchGetAddress;

            map.put("pcarryplaceId", g_pcarryplaceId);
            map.put("PickupDistributType", isSwitchGetAddress2 ? "2" : "1");
        }
        if (rcarryplaceId != null && !rcarryplaceId.equals("")) {
            map.put("rcarryplaceId", rcarryplaceId);
            map.put("ReturnDistributType", "3");
        } else {
            boolean isSwitchBackAddress2 = g_isSwitchBackAddress;
            map.put("rcarryplaceId", g_rcarryplaceId);
            map.put("ReturnDistributType", !isSwitchBackAddress2 ? "1" : "2");
        }

        map.put("PickupCarlongitude", start_longitude + "");
        map.put("PickupCarlatitude", start_latitude + "");
        map.put("ReturnCarlongitude", end_longitude + "");
        map.put("ReturnCarlatitude", end_latitude + "");
        // The addresses come from the summary labels, which hold the committed addresses, not from
        // the panel fields being edited.
        map.put("PickupPlace", tvGetCarAddressSingle.getText().toString());
        map.put("ReturnPlace", tvBackCarAddressSingle.getText().toString());
        map.put("PickupCity", beforeRlSelectCity);
        map.put("ReturnCity", beforeRlSelectBackCity);
        map.put("version", "1");
        Log.e("map", "" + map);
        subscription = ApiManager.getInstence().getDailyService(this).NewProductDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewProductDetailBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // Resetting isCollection here means a failed direct-order tap does not
                        // make the next detail load skip the dialog.
                        isCollection = 0;
                        loadingdialog.dismiss();
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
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
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(NewProductDetailBean productDetailBean) {
                        loadingdialog.dismiss();
                        // Success is the string code "0000"; the dialog opens only when the drive
                        // model's getIsHasSkuPackage is 0, otherwise the loading dialog closes and
                        // nothing is shown.
                        if ("0000".equals(productDetailBean.getCode())) {

                            if (productDetailBean.getPorscheDriveModel().getIsHasSkuPackage() == 0) {
                                showProductDetailDialog(i, productDetailBean, productId, stockoutType, plNumber);
                                BurialPointUtils.fyCarPageClick("0002");
                            }

                        } else {
                            ToastUtil.showToast(productDetailBean.getMessage());
                        }
                    }


                });
    }

    /**
     * Either goes straight to goCheckOrder when isCollection is 1, clearing it first, or shows
     * ProductDetailDialog4. mType marks that the dialog's order button was used: toMakeOrder sets
     * it to 1 before dismissing, and the dismiss listener then skips the page-view event and
     * resets it to 0.
     */
    public void showProductDetailDialog(int i, NewProductDetailBean productDetailBean, String productId, boolean stockoutType, String plNumber) {
        if (isCollection == 1) {
            isCollection = 0;
            goCheckOrder(i, productDetailBean, productId, stockoutType, plNumber);
            return;
        }
        productDetailDialog4 = new ProductDetailDialog4(this, new ProductDetailDialog4.PDListener() {
            @Override
            public void toMakeOrder(int isCollection) {

                SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
                TslCarListActivity.this.isCollection = isCollection;
                if (!"".equals(sharedPreferences.getString("user_id", "")) && sharedPreferences.getString("user_id", "") != null) {
                    goCheckOrder(i, productDetailBean, productId, stockoutType, plNumber);

                } else {
                    openLoginActivity(0, "立即预订");
                }
                mType = 1;
                productDetailDialog4.dismiss();

            }
        }, productDetailBean, fStartTime, fEndTime, productId, monthList, stockoutType, beforeRlSelectCity);
        // viewBgMain dims the list while the dialog is up; on dismiss the 100 ms timer hides it
        // again.
        viewBgMain.setVisibility(View.VISIBLE);
        productDetailDialog4.show();
        productDetailDialog4.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                timer.start();
                if (mType != 1) {
                    BurialPointUtils.fyCarPageView("0002", TslCarListActivity.this);
                }
                mType = 0;


            }
        });

    }

    /**
     * Checks cities, addresses, times and connectivity, then opens CheckOrderWebActivity for
     * result PAY_SUCCESS with the committed search values; order is the 1-based list position, so
     * index 0 is sent as "1".
     */
    public void goCheckOrder(int i, NewProductDetailBean productDetailBean,String productId,boolean stockoutType,String plNumber) {


        if ("".equals(tvCity.getText().toString())||"定位失败".equals(tvCity.getText().toString())) {
            ToastUtil.showToast("请选择城市");
            return;
        }


        if ("".equals(tvBackCity.getText().toString())||"定位失败".equals(tvBackCity.getText().toString())) {
            ToastUtil.showToast("请选择城市");
            return;
        }


        if("".equals(tvGetAddress.getText().toString())|| "请选择地址".equals(tvGetAddress.getText().toString())){
            ToastUtil.showToast("请选择取车地址");
            return;
        }

        if("".equals(tvBackAddress.getText().toString())|| "请选择地址".equals(tvBackAddress.getText().toString())){
            ToastUtil.showToast("请选择还车地址");
            return;
        }


        // These checks read the working times, while the intent below carries the committed g_
        // times.
        if ("".equals(fStartTime)) {
            ToastUtil.showToast("请选择取车时间");
            return;
        }

        if ("".equals(fEndTime)) {
            ToastUtil.showToast("请选择还车时间");
            return;
        }


        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
            ToastUtil.showToast("当前网络不可用，请稍后再试");
            return;
        }


        Intent intent = new Intent(TslCarListActivity.this, CheckOrderWebActivity.class);
        intent.putExtra("product_id", productDetailBean.getData().getId());
        intent.putExtra("get_time", g_fStartTime);
        intent.putExtra("factoryCode", "tesla");
        intent.putExtra("module_ownership", "车辆列表");
        intent.putExtra("order", i + 1 + "");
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
        intent.putExtra("getCircleId", g_getCircleId);
        intent.putExtra("backCircleId", g_backCircleId);
        intent.putExtra("getCircleCity", "");
        intent.putExtra("backCircleCity", "");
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
        intent.putExtra("stockoutType", stockoutType);
        startActivityForResult(intent, PAY_SUCCESS);


    }


    /**
     * 判断节假日取车时间
     */
    private void isSatisfyHoliday() {
        if (loadingdialog != null) {
            loadingdialog.show();
        }

        Map<String, String> param = new HashMap<>();
        param.put("YPickupCarTime", fStartTime);
        param.put("YReturnCarTime", fEndTime);

        carListModel.isSatisfyHoliday(param).subscribe(new BaseObserve<SatisfyHoliday>() {

            @Override
            public void next(SatisfyHoliday satisfyHoliday) {
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
                if (satisfyHoliday.getIsusable() == 1) {
                    g_getCircleId = getCircleId;
                    g_backCircleId = backCircleId;
                    g_getCircleCity = getCircleCity;
                    g_backCircleCity = backCircleCity;
                    beforeRlSelectBackCity = tvBackCity.getText().toString();
                    tvGetCarAddressSingle.setText(tvGetAddress.getText());
                    tvBackCarAddressSingle.setText(tvBackAddress.getText());
                    // The g_ coordinates, which getDefaultReturnAddress also writes, become the
                    // ones sent with the detail and order requests.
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


                    g_getCircleId = getCircleId;
                    g_backCircleId = backCircleId;
                    g_getCircleCity = getCircleCity;
                    g_backCircleCity = backCircleCity;

                    g_getCircleStrategyId = getCircleStrategyId;
                    g_backCircleStrategyId = backCircleStrategyId;
                    end_latitude = g_end_latitude;
                    end_longitude = g_end_longitude;
                    g_isSwitchBackAddress = isSwitchBackAddress;
                    g_isSwitchGetAddress = isSwitchGetAddress;

                    g_pcarryplaceId = pcarryplaceId;
                    g_rcarryplaceId = rcarryplaceId;

                    g_fStartTime = fStartTime;
                    g_fEndTime = fEndTime;

                    // The times are reparsed and reformatted so fStartTime and fEndTime are
                    // whole-minute strings matching the labels; Calendar months start at 0, hence
                    // the + 1, so March is shown as "3月".
                    timestamp = DateFormatUtils.str2Long(fStartTime, true);
                    endtimestamp = DateFormatUtils.str2Long(fEndTime, true);

                    g_ckservicing = ckservicing;

                    g_rkservicing = rkservicing;

                    Date startDate = new Date(timestamp);
                    Date endDate = new Date(endtimestamp);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(startDate);


                    fStartTime = dateTimeFormat.format(startDate);

                    tvGetCarTime.setText((cal.get(Calendar.MONTH) + 1) + "月" + cal.get(Calendar.DATE) + "日 " + hourMinuteFormat.format(startDate));
                    cal.setTime(endDate);

                    fEndTime = dateTimeFormat.format(endDate);

                    tvBackCarTime.setText((cal.get(Calendar.MONTH) + 1) + "月" + cal.get(Calendar.DATE) + "日 " + hourMinuteFormat.format(endDate));

                    tvDaySingle.setText("" + DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm"));
                    llSelectLayout.setVisibility(View.GONE);
                    viewSelectLayout.setVisibility(View.GONE);
                    // cars is cleared and the adapter notified before page 1 is requested, so
                    // results of the old search never mix with the new one.
                    page = 1;
                    cars.clear();
                    productListNewAdapter.notifyDataSetChanged();
                    productListPage(page);
                } else {
                    DialogUtil.showOneBtnHaveTitleDialog(TslCarListActivity.this, "温馨提示", satisfyHoliday.getMessage(), "朕知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            llSelectLayout.setVisibility(View.GONE);
                            viewSelectLayout.setVisibility(View.GONE);

                        }
                    });
                }

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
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

    /**
     * Opens DatePopupWindow starting at beginTime with the previous group and day selection and
     * the business-hour bounds. The callback only updates working state and the panel labels;
     * nothing is committed until btn_select passes isSatisfyHoliday.
     */
    private void createCustomDatePicker(View view) {
        BurialPointUtils.fyCarPageClick("0002");
        new DatePopupWindow.Builder(this, new Date(DateFormatUtils.str2Long(beginTime, true)), view)

                .setInitSelect(startGroup, startChild, endGroup, endChild, minStart, maxStart, minEnd, maxEnd, startPickerTime, endPickerTime, fetchServiceTime)
                .setInitDay(true)
                .setDateOnClickListener(new DatePopupWindow.DateOnClickListener() {
                    @Override
                    public void getDate(final String chooseFirst, String chooseSecond, final String fullStart,
                                        final String fullEnd, final String dialogStartTime, final String dialogEndTime,
                                        int startGroup, int startChild, int endGroup, int endChild) {

                        TslCarListActivity.this.startGroup = startGroup;
                        TslCarListActivity.this.startChild = startChild;
                        TslCarListActivity.this.endGroup = endGroup;
                        TslCarListActivity.this.endChild = endChild;


                        TslCarListActivity.this.startPickerTime = dialogStartTime;
                        TslCarListActivity.this.endPickerTime = dialogEndTime;
                        final String chooseFirstDele = CalendarUtil.FormatDateYMD(fullStart);
                        final String chooseSecondDele = CalendarUtil.FormatDateYMD(fullEnd);


                        // fullStart and the chosen clock join with a space into the same
                        // "yyyy-MM-dd HH:mm" form that dateTimeFormat produces.
                        fStartTime = fullStart + " " + startPickerTime;
                        fEndTime = fullEnd + " " + endPickerTime;
                        timestamp = DateFormatUtils.str2Long(fStartTime, true);
                        endtimestamp = DateFormatUtils.str2Long(fEndTime, true);
                        // Keeping day in step with the picked range means initTimerPicker's day >
                        // 1 rule uses the latest choice.
                        day = Integer.valueOf(DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm") + "");


                        initC(DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm") + "", chooseFirstDele, chooseSecondDele, chooseFirst, chooseSecond, startPickerTime, endPickerTime);


                    }
                })
                .builder();
        BurialPointUtils.fyCarPageView("0006", this);


    }


    /**
     * Writes the picker's formatted results into the panel labels; the startPickerTime and
     * endPickerTime parameters shadow the fields.
     */
    private void initC(String day, String chooseFirstDele, String chooseSecondDele, String chooseFirst, String chooseSecond, String startPickerTime, String endPickerTime) {

        tvSelectedTime.setText(chooseFirstDele);
        tvSelectedTime2.setText(chooseSecondDele);
        tvWeekend1.setText(chooseFirst);
        tvWeekend2.setText(chooseSecond);
        tvTime1.setText(startPickerTime);
        tvTime2.setText(endPickerTime);

        tvDay.setText(day);


    }


    /**
     * Converts fStartTime and fEndTime into the picker's indexes: the group is the number of
     * months after the current month and the child the day of month. A negative difference means a
     * later year and gets 12 added, and when the year differs from the current one a zero
     * difference also becomes 12. In November (month 10), a start next February (1) gives 1 − 10 =
     * −9, then 1 + 12 − 10 = 3; in March, a start next March gives 0, then 12.
     */
    private void updateDate() {
        Calendar nowDate2 = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        int starYear = cal.get(Calendar.YEAR);

        long st = DateFormatUtils.str2Long(fStartTime, true);
        long et = DateFormatUtils.str2Long(fEndTime, true);


        Date startDate = new Date(st);
        Date endDate = new Date(et);

        cal.setTime(startDate);
        int firstYear = cal.get(Calendar.YEAR);
        int startMonth = cal.get(Calendar.MONTH);
        startChild = cal.get(Calendar.DAY_OF_MONTH);

        int nowMonth = nowDate2.get(Calendar.MONTH);

        // 分组为相对当前月份的月数差
        startGroup = startMonth - nowMonth;

        if (starYear == firstYear) {

            if (startGroup < 0) {
                startGroup = startMonth + 12 - nowMonth;
            }
        } else {
            if (startGroup <= 0) {
                startGroup = startMonth + 12 - nowMonth;
            }
        }


        cal.setTime(endDate);
        int endYear = cal.get(Calendar.YEAR);
        int endMonth = cal.get(Calendar.MONTH);
        endChild = cal.get(Calendar.DAY_OF_MONTH);

        endGroup = endMonth - nowMonth;

        if (starYear == endYear) {

            if (endGroup < 0) {
                endGroup = endMonth + 12 - nowMonth;
            }
        } else {
            if (endGroup <= 0) {
                endGroup = endMonth + 12 - nowMonth;
            }
        }

    }

    /**
     * Like saveOrTake, but takes a shop's hours, total lead hours, side and servicing value as
     * arguments. When both switches agree and the cities match, a "get" updates pickup, and the
     * return window is copied too when both address texts are equal; there rkservicing becomes
     * serviceTime − servicing if serviceTime is not smaller. getDefaultReturnAddress passes ck +
     * rk and rk, so ck 2 and rk 3 give 5 − 3 = 2. The start clamp then goes to returnDate,
     * fStartTime is left as is, and initTimerPicker reruns.
     */
    private void saveOrTake2(String startTime, String endTime, int serviceTime, String type, int servicing) {


        String[] startTimes = startTime.split(":");
        String[] endTimes = endTime.split(":");

        if ((isSwitchGetAddress && isSwitchBackAddress) || (!isSwitchGetAddress && !isSwitchBackAddress)) {
            if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                if (type.equals("get")) {
                    fetchServiceTime = serviceTime;
                    beginHour = Integer.parseInt(startTimes[0]);
                    beginMin = Integer.parseInt(startTimes[1]);
                    endHour = Integer.parseInt(endTimes[0]);
                    endMin = Integer.parseInt(endTimes[1]);
                    ckservicing = servicing;

                }
                if (tvBackAddress.getText().toString().equals(tvGetAddress.getText().toString())) {
                    returnServiceTime = serviceTime;
                    tbeginHour = Integer.parseInt(startTimes[0]);
                    tbeginMin = Integer.parseInt(startTimes[1]);
                    tendHour = Integer.parseInt(endTimes[0]);
                    tendMin = Integer.parseInt(endTimes[1]);
                    // When serviceTime is smaller than servicing, rkservicing keeps its previous
                    // value.
                    if (serviceTime > servicing || serviceTime == servicing) {
                        rkservicing = serviceTime - servicing;
                    }


                }
            } else if (type.equals("get")) {
                fetchServiceTime = serviceTime;
                beginHour = Integer.parseInt(startTimes[0]);
                beginMin = Integer.parseInt(startTimes[1]);
                endHour = Integer.parseInt(endTimes[0]);
                endMin = Integer.parseInt(endTimes[1]);
                ckservicing = servicing;

            } else {
                returnServiceTime = serviceTime;
                tbeginHour = Integer.parseInt(startTimes[0]);
                tbeginMin = Integer.parseInt(startTimes[1]);
                tendHour = Integer.parseInt(endTimes[0]);
                tendMin = Integer.parseInt(endTimes[1]);
                rkservicing = servicing;
            }


        } else {
            if (type.equals("get")) {
                fetchServiceTime = serviceTime;
                beginHour = Integer.parseInt(startTimes[0]);
                beginMin = Integer.parseInt(startTimes[1]);
                endHour = Integer.parseInt(endTimes[0]);
                endMin = Integer.parseInt(endTimes[1]);
                ckservicing = servicing;

            } else {
                returnServiceTime = serviceTime;
                tbeginHour = Integer.parseInt(startTimes[0]);
                tbeginMin = Integer.parseInt(startTimes[1]);
                tendHour = Integer.parseInt(endTimes[0]);
                tendMin = Integer.parseInt(endTimes[1]);


                rkservicing = servicing;

            }

        }

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long time = System.currentTimeMillis();
        time = time + fetchServiceTime * 60 * 60 * 1000;

        Calendar cal = Calendar.getInstance();
        long st = DateFormatUtils.str2Long(fStartTime, true);


        if (st >= time) {
            time = st;
        }


        returnDate = time;

        initTimerPicker(day, beginHour, beginMin, endHour, endMin, fetchServiceTime, tbeginHour, tbeginMin, tendHour, tendMin);


    }


    /**
     * Searches the first 10 shops in the return city near the device position and uses the first
     * result for both text views, for its hours as a "back" update through saveOrTake2 and, when
     * tvTo is the return-address view, for its coordinates and shop id. An empty result resets
     * both views to the prompt text in grey and shows a dialog; a code other than "0000" shows the
     * server message.
     */
    private void getDefaultReturnAddress(Boolean isBack, final TextView tvFrom, final TextView tvTo) {


        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", "1");
        map.put("pageSize", "10");
        map.put("name", "");

        map.put("cityName", tvBackCity.getText().toString());
        map.put("longitude", longitude + "");
        map.put("latitude", latitude + "");


        subscription = ApiManager.getInstence().getDailyService(this).searchShopList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SearchStoreList>() {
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
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(SearchStoreList searchStoreList) {


                        if ("0000".equals(searchStoreList.getCode())) {

                            if (searchStoreList.getData().size() > 0) {

                                tvFrom.setText(searchStoreList.getData().get(0).getShopAdress());
                                tvTo.setText(searchStoreList.getData().get(0).getShopAdress());
                                // Dark text marks a real address and grey the prompt, whose text
                                // the placeholder checks in onClick and goCheckOrder look for.
                                tvFrom.setTextColor(Color.parseColor("#222222"));
                                tvTo.setTextColor(Color.parseColor("#222222"));

                                saveOrTake2(searchStoreList.getData().get(0).getStartBusiness(), searchStoreList.getData().get(0).getEndBusiness(), searchStoreList.getData().get(0).getCkServicing() + searchStoreList.getData().get(0).getRkServicing(), "back", searchStoreList.getData().get(0).getRkServicing());

                                if (tvTo.getId() == R.id.tv_back_address) {
                                    // The coordinates go into the g_ return fields and the shop id
                                    // into the working rcarryplaceId, so the next list request
                                    // already sends the new coordinates while the shop id waits
                                    // for a commit.
                                    g_end_latitude = searchStoreList.getData().get(0).getLatitude();
                                    g_end_longitude = searchStoreList.getData().get(0).getLongitude();
                                    rcarryplaceId = searchStoreList.getData().get(0).getShopId();
                                }
                            } else {
                                tvFrom.setText("请选择地址");
                                tvTo.setText("请选择地址");
                                tvFrom.setTextColor(Color.parseColor("#A3A3A3"));
                                tvTo.setTextColor(Color.parseColor("#A3A3A3"));
                                DialogUtil.showOneBtnHaveTitleNewNewDialog(TslCarListActivity.this, "温馨提示", "暂无支持的取还门店哦", "知道了", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            }

                        } else {
                            ToastUtil.showToast(searchStoreList.getMessage());
                        }
                    }

                });
    }


    /**
     * 显示价格日历
     */
    private void shouTime() {
        // The dialog is built once with monthList and reused; each show passes the current months
        // and the summary day count.
        if (dialogPriceCalendar == null) {
            dialogPriceCalendar = new DialogPriceCalendar(this, monthList);
        }
        dialogPriceCalendar.show();
        dialogPriceCalendar.setDataList(monthList, "" + tvDaySingle.getText().toString());
    }


    /**
     * 价格日历网络数据
     */
    private void getShouTimeData(String productId) {
        // Posts a JSON body with the product and the committed times; success is code 200 with at
        // least one month, which rebuilds monthList before the dialog is shown. On error the
        // loading dialog is dismissed, and a toast appears only when there is no network.
        if (!isFinishing()) {
            if (loadingdialog != null) {
                loadingdialog.show();
            }
        }

        Map<String, String> map = new HashMap<>();
        map.put("productId", productId);
        map.put("pickupDate", g_fStartTime);
        map.put("returnDate", g_fEndTime);
        map.put("sources", "0");

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));

        subscription = ApiManager.getInstence().getDailyServiceCore(this).productPriceCalendar(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PriceCalendarNewModel>() {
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
                        if (!isFinishing() && loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(PriceCalendarNewModel priceCalendarNewModel) {
                        if (!isFinishing() && loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if (priceCalendarNewModel.getCode() == 200) {
                            if (priceCalendarNewModel.getData() != null && priceCalendarNewModel.getData().size() > 0) {
                                getMonths(priceCalendarNewModel);
                                shouTime();
                            } else {
                                ToastUtil.showToast("抱歉，未匹配到价格数据，请确认用车时间后再试~");
                            }
                        } else {
                            ToastUtil.showToast(priceCalendarNewModel.getMsg());
                        }
                    }
                });
    }


    /**
     * Turns the server's months into MonthEntity rows for DialogPriceCalendar: each month begins
     * with blank cells (type 1) so its first listed day lands in the right weekday column with
     * Monday first, followed by one priced cell (type 0) per listed day. Today's cell is flagged
     * by comparing yyyy-MM-dd strings with DateFormatUtils.getNowTime2. monthList is cleared
     * first, so each call replaces the previous data.
     */
    public void getMonths(PriceCalendarNewModel priceCalendarNewModel) {
        String nowTime = DateFormatUtils.getNowTime2();
        SimpleDateFormat formatter = new SimpleDateFormat(" yyyy-MM-dd");
        monthList.clear();
        for (int i = 0; i < priceCalendarNewModel.getData().size(); i++) {
            PriceCalendarNewModel.DataBean monthData = priceCalendarNewModel.getData().get(i);
            List<DateEntity> dateList = new ArrayList<>();
            MonthEntity monthEntity = new MonthEntity();
            Calendar cal = Calendar.getInstance();
            // The server month is 1-based and Calendar's is 0-based, hence − 1; the anchor is the
            // first listed day, and an empty p_calendar throws IndexOutOfBoundsException here.
            cal.set(monthData.getYear(), monthData.getMonth() - 1, monthData.getP_calendar().get(0).getDayofmonth());

            // 月初前补空白格，周一为第一列
            int week = cal.get(Calendar.DAY_OF_WEEK);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so this mapping gives Monday 0
            // blanks, Wednesday 2 and Sunday 6.
            if (week == 1) {
                week = 6;
            } else {
                week -= 2;
            }
            for (int j = 0; j < week; j++) {
                DateEntity emptyEntity = new DateEntity();
                emptyEntity.setType(1);
                dateList.add(emptyEntity);
            }

            for (int j = 0; j < monthData.getP_calendar().size(); j++) {
                PriceCalendarNewModel.DataBean.DayPriceInfosBean dayInfo = monthData.getP_calendar().get(j);
                DateEntity dateEntity = new DateEntity();
                Date date = DateFormatUtils.parseServerTime(monthData.getYear() + "-" + monthData.getMonth() + "-" + dayInfo.getDayofmonth(), "yyyy-MM-dd");
                if (nowTime.equals(new SimpleDateFormat("yyyy-MM-dd").format(date))) {
                    dateEntity.setToday(true);
                }
                dateEntity.setIshighlight(dayInfo.getIshighlight());
                dateEntity.setType(0);
                dateEntity.setDate(dayInfo.getDayofmonth());
                dateEntity.setParentPos(i);
                dateEntity.setPrice(dayInfo.getDailyRent());
                dateList.add(dateEntity);
            }

            monthEntity.setTitle(monthData.getYear() + "-" + monthData.getMonth());
            monthEntity.setYear(monthData.getYear());
            monthEntity.setMonth(monthData.getMonth());
            monthEntity.setList(dateList);
            monthList.add(monthEntity);
        }
    }


    /**
     * Zero-pads to two digits: 7 becomes "07" and 12 stays "12".
     */
    private String padTwoDigits(int num) {
        if (num < 10) {
            return "0" + num;
        } else {
            return num + "";
        }
    }


    int one;
    int two;
    int three;


    /**
     * Closes this screen whenever EventGoHomeClose is posted; it is delivered on the main thread
     * while the registration made in onCreate lasts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventGoHomeClose(EventGoHomeClose eventGoHomeClose) {
        finish();
    }


    /**
     * Requests one page of ten cars for the committed search and appends it to cars. The body is
     * {pageIndex, pageSize, body}, where the inner map carries shop or address modes, ids, cities,
     * times and coordinates. carStatus is false while the request runs; a full page of 10 sets it
     * back to true and shows the loading footer, and a shorter or empty page leaves it false,
     * which ends paging. The page parameter shadows the field.
     */
    private void productListPage(final int page) {

        loadingdialog.show();
        carStatus=false;
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);

        Map<String, Object> conditionMap = new HashMap<>();

        conditionMap.put("pageIndex", page + "");
        conditionMap.put("pageSize", "10");

        Map<String, Object> bodyMap = new HashMap<>();


        // Switch on sends "0" and off sends "1"; the comments in getOptimalCircleDate give 1 as
        // shop pickup or return.
        if (g_isSwitchGetAddress) {
            bodyMap.put("pickUpIsShop", "0");
        } else {
            bodyMap.put("pickUpIsShop", "1");
        }
        if (g_isSwitchBackAddress) {
            bodyMap.put("returnIsShop", "0");
        } else {
            bodyMap.put("returnIsShop", "1");
        }


        // A non-empty circle id replaces the shop id as the mode id; the shop ids are still sent
        // separately as pickupShopId and returnShopId.
        if (g_getCircleId != null && !g_getCircleId.equals("")) {
            bodyMap.put("pickUpModeId", g_getCircleId);
        } else {
            bodyMap.put("pickUpModeId", g_pcarryplaceId);
        }

        if (g_backCircleId != null && !g_backCircleId.equals("")) {
            bodyMap.put("returnModeId", g_backCircleId);
        } else {
            bodyMap.put("returnModeId", g_rcarryplaceId);
        }

        if (g_getCircleStrategyId != null && !g_getCircleStrategyId.equals("")) {
            bodyMap.put("pickUpStrategyId", g_getCircleStrategyId);
        } else {
            bodyMap.put("pickUpStrategyId", "0");
        }
        if (g_backCircleStrategyId != null && !g_backCircleStrategyId.equals("")) {
            bodyMap.put("returnStrategyId", g_backCircleStrategyId);
        } else {
            bodyMap.put("returnStrategyId", "0");
        }
        if (g_getCircleCity != null && !g_getCircleCity.equals("")) {
            bodyMap.put("pickupCity", g_getCircleCity);
        } else {
            bodyMap.put("pickupCity", beforeRlSelectCity);
        }
        if (g_backCircleCity != null && !g_backCircleCity.equals("")) {
            bodyMap.put("returnCity", g_backCircleCity);
        } else {
            bodyMap.put("returnCity", beforeRlSelectBackCity);
        }

        bodyMap.put("factoryCode", "tesla");
        bodyMap.put("startTime", g_fStartTime);
        bodyMap.put("endTime", g_fEndTime);
        bodyMap.put("sources", "0");
        bodyMap.put("channel", "fyrentcar");
        // userId is added only for a logged-in user, so anonymous requests omit the key.
        if (sharedPreferences.getString("user_id", "") != null && !sharedPreferences.getString("user_id", "").equals("")) {
            bodyMap.put("userId", sharedPreferences.getString("user_id", ""));
        }

        bodyMap.put("pickupShopId", g_pcarryplaceId);
        bodyMap.put("returnShopId", g_rcarryplaceId);

        bodyMap.put("pickupLatitude", g_start_latitude);
        bodyMap.put("pickupLongitude", g_start_longitude);
        bodyMap.put("dropoffLatitude", g_end_latitude);
        bodyMap.put("dropoffLongitude", g_end_longitude);
        bodyMap.put("pickupAddress", tvGetCarAddressSingle.getText().toString());
        bodyMap.put("dropoffAddress", tvBackCarAddressSingle.getText().toString());

        conditionMap.put("body", bodyMap);

        Log.e("debug00mapAll", new Gson().toJson(conditionMap));

        RequestBody body6 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(conditionMap));

        // Stored in subscription so onDestroy can cancel a page request that is still running.
        subscription = ApiManager.getInstence().getDailyService(this).getProductListForAppV3(body6)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CarListBean>() {

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        Log.e("debug00eee", e.toString());
                        loadingdialog.dismiss();
                        carStatus=true;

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
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(final CarListBean carListBean) {


                        Log.e("debug00baseBean", new Gson().toJson(carListBean));

                        // Only code 200 changes the list; with any other code the loading dialog
                        // just closes, and because carStatus was cleared at the start, scrolling
                        // loads nothing more until a later request comes back full or fails.
                        if (carListBean.getCode() == 200) {
                            if (carListBean.getData().getProductList() == null || carListBean.getData().getProductList().size() == 0) {
                                // An empty page after more than six cars shows the end logo; with
                                // six or fewer cars no footer is shown.
                                if (cars.size() > 6) {
                                    tv_zw.setVisibility(View.GONE);

                                    ll_home_logo.setVisibility(View.VISIBLE);
                                    carStatus=false;

                                } else {
                                    tv_zw.setVisibility(View.GONE);

                                    carStatus=false;
                                }

                            } else {
                                // Fewer than 10 items marks the last page, so 7 cars on page 2
                                // show the logo and stop paging, while exactly 10 keep paging on.
                                if (carListBean.getData().getProductList().size() < 10) {
                                    tv_zw.setVisibility(View.GONE);

                                    ll_home_logo.setVisibility(View.VISIBLE);
                                    carStatus=false;

                                } else {
                                    ll_home_logo.setVisibility(View.GONE);

                                    tv_zw.setVisibility(View.VISIBLE);
                                    tv_zw.setText("加载中");
                                    carStatus=true;

                                }

                                cars.addAll(carListBean.getData().getProductList());
                                productListNewAdapter.notifyDataSetChanged();
                            }


                        }

                        loadingdialog.dismiss();
                    }
                });
    }

    /**
     * Finishes the screen for any EventHomeGo, whatever its type, including a null event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventHomeGo(EventHomeGo eventHomeGo) {
        if (eventHomeGo != null && eventHomeGo.getType() == 1) {
            finish();
        } else if (eventHomeGo != null && eventHomeGo.getType() == 2) {
            finish();
        } else {
            finish();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Asks the server for a carId that can serve the product at the given times, with ":00"
     * appended as seconds, and on code "200" opens an order screen: CheckOrderWebActivity when the
     * car's packageId is 0, the other checkout activity otherwise. Unlike goCheckOrder it uses
     * startActivity without a result, sends the given times instead of the committed ones, and
     * passes the working circle ids.
     */
    private void getOptimalCircleDate(String productId,int position, String reTime, String rrTime) {
        Map<String, Object> mappost = new HashMap<>();
        mappost.put("channel", "fyrentcar");
        mappost.put("productId", productId);


        // Coordinates are sent only for a side whose committed switch is on.
        if (g_isSwitchGetAddress) {
            // 1 网点取车, 0 公里
            mappost.put("pickUpIsShop", "0");
            mappost.put("pickupLongitude", start_longitude + "");
            mappost.put("pickupLatitude", start_latitude + "");
        } else {
            // 1 网点取车, 0 公里
            mappost.put("pickUpIsShop", "1");
        }
        if (g_isSwitchBackAddress) {
            // 1 网点还车, 0 公里
            mappost.put("returnIsShop", "0");
            mappost.put("returnLongitude", end_longitude + "");
            mappost.put("returnLatitude", end_latitude + "");


        } else {
            // 1 网点还车, 0 公里
            mappost.put("returnIsShop", "1");
        }
        mappost.put("pickupShopId", g_pcarryplaceId);
        mappost.put("returnShopId", g_rcarryplaceId);
        mappost.put("pickupTime", reTime + ":00");
        mappost.put("returnTime", rrTime + ":00");

        mappost.put("appChannel", "iOS");


        Log.e("----", new Gson().toJson(mappost));

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , new Gson().toJson(mappost));
        subscription = ApiManager.getInstence().getDailyService(this).gtOptimalCircleV3(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetOptimalCircleBean>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.e("-----e", e.toString());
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
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(GetOptimalCircleBean getOptimalCircleBean) {
                        Log.e("-----e", new Gson().toJson(getOptimalCircleBean));
                        if ("200".equals(getOptimalCircleBean.getCode())) {


                            String carId = getOptimalCircleBean.getData().getCarId();
                            Intent intent;
                            // position is the index captured when the rental dialog was shown, so
                            // cars must hold the same entries when this response arrives for the
                            // lookup to hit the same car.
                            if(cars.get(position).getPackageId()==0) {
                                intent =
                                        new Intent(TslCarListActivity.this, CheckOrderWebActivity.class);
                            }else{
                                intent =
                                        new Intent(TslCarListActivity.this, CheckOrderPorscheActivity.class);
                            }

                            intent.putExtra("factoryCode", "tesla");
                            intent.putExtra("stockoutType", false);
                            intent.putExtra("product_id",cars.get(position).getProductId());
                            intent.putExtra("carId", carId);
                            intent.putExtra("module_ownership", "车辆列表");
                            intent.putExtra("order", position + 1 + "");
                            intent.putExtra("get_time", reTime);
                            intent.putExtra("back_time", rrTime);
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
                            intent.putExtra("getCircleId", getCircleId);
                            intent.putExtra("backCircleId", backCircleId);
                            intent.putExtra("getCircleCity", "");
                            intent.putExtra("backCircleCity", "");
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

                        } else {
                            ToastUtil.showToast(getOptimalCircleBean.getMsg());
                        }

                    }
                });
    }


    CarListBrandAdapter adapterBrand;
    CarListLevelAdapter adapterLevel;
    CarListRentAdapter adapterRent;
    CarListTestDriveAdapter adapterTestDrive;

    FilterCriteriaBean filterCriteriaBean;

    boolean isRefresh;

    int screenType = 0;

    boolean screenUpdate = true;

    // 定义搜索用时间格式
    final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * These formatters are instance initialisers, so they are set before onCreate runs even though
     * they are declared below it.
     */
    final SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm");
    final SimpleDateFormat monthDayFormat = new SimpleDateFormat("M月dd日");
    final SimpleDateFormat monthDayDashFormat = new SimpleDateFormat("MM-dd");


    /**
     * Current page number; reset to 1 for every new search and advanced by the scroll listener.
     */
    private int page = 1;
    private boolean typePl = true;


    List<HotActivityListBean.DataBean> dataList = new ArrayList<>();
    private boolean first = true;
    private boolean showTS = false;

    private int mType = 0;


    /**
     * One-shot 100 ms countdown started when the detail dialog closes; onFinish hides viewBgMain,
     * so the dim layer stays briefly after the dialog is gone.
     */
    CountDownTimer timer = new CountDownTimer(100, 100) {

        @Override
        public void onFinish() {
            viewBgMain.setVisibility(View.GONE);

        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

    };


    /**
     * 1 means the next detail response opens the order screen directly; onItemClick and the
     * dialog's order button set it, and showProductDetailDialog, onItemClickTime and a failed
     * detail request clear it.
     */
    int isCollection = 0;

    /**
     * 价格数据
     */
    private List<MonthEntity> monthList = new ArrayList<>();


    private List<String> labelList = new ArrayList<>();




}
