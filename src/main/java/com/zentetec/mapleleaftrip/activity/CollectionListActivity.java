/*
 * Lists the user's favourited cars for a pickup and return city, place and time, and lets the user
 * change those conditions in a slide-down panel, toggle a car's favourite state, and go on to the
 * order page. Two copies of the search state are kept. The working fields are edited in the panel.
 * The committed g_-prefixed fields, plus beforeRlSelectCity and beforeRlSelectBackCity, are copied
 * from the working ones by isSatisfyHoliday only after the server accepts the rental window. Place
 * and city choices come back through onActivityResult and the EventMarker bus event; these rewrite
 * the business-hour windows through saveOrTake, saveOrTakes or saveOrTake2, which then re-run
 * initTimerPicker to snap the times into those windows. swSattus, bound to the different-location
 * switch, decides whether the return leg mirrors the pickup leg or is set on its own. Every
 * network call runs on the io scheduler, delivers on the main thread, and stores its Subscription
 * in the one shared subscription field.
 */
package com.zentetec.mapleleaftrip.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.CollectionListAdapter;
import com.zentetec.mapleleaftrip.fymodel.CarListActivityModel;
import com.zentetec.mapleleaftrip.fymodel.MainActivityModel;
import com.zentetec.mapleleaftrip.model.MonthEntity;
import com.zentetec.mapleleaftrip.model.ProductCollectionListBean;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.BotTitleDialog;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.TelTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import com.tbruyelle.rxpermissions.RxPermissions;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import rx.Subscription;
import rx.functions.Action1;
import com.zentetec.mapleleaftrip.model.SearchStoreList;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import java.io.IOException;
import okhttp3.ResponseBody;
import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import android.widget.CompoundButton;
import com.zentetec.mapleleaftrip.utils.DateUtil;
import java.util.Calendar;
import android.content.SharedPreferences;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.zentetec.mapleleaftrip.utils.AnalysisUtil;
import android.content.Context;
import com.zentetec.mapleleaftrip.model.NewProductDetailBean;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import com.zentetec.mapleleaftrip.event.EventDateSelect;
import com.zentetec.mapleleaftrip.fyobserve.BaseObserve;
import com.zentetec.mapleleaftrip.model.FriendlyTipsBean;
import com.zentetec.mapleleaftrip.model.SatisfyHoliday;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.daltavel.datepickerlibrary.CalendarUtil;
import com.daltavel.datepickerlibrary.DatePopupWindow;
import com.zentetec.mapleleaftrip.event.EventMarker;
import com.zentetec.mapleleaftrip.event.EventType;
import com.zentetec.mapleleaftrip.model.DateEntity;
import com.zentetec.mapleleaftrip.model.PriceCalendarModel;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.zentetec.mapleleaftrip.model.ByCityGetIsDistantOpenBean;
import com.zentetec.mapleleaftrip.model.IsAnyShopDistribution;
import com.zentetec.mapleleaftrip.utils.ViewFastClick;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The annotation keeps the analytics library from tracking this screen's page view automatically.
 * Page views are reported by hand through BurialPointUtils.fyCarPageView in onResume and when the
 * date picker opens.
 */
@SensorsDataIgnoreTrackAppViewScreen
public class CollectionListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes for the pickup and return place pickers. getCar, backCar and onActivityResult
     * use the literals 100 and 101, which equal these values, so changing one side alone breaks
     * the match.
     */
    private final static int GET_CAR_RESULT = 100;
    private final static int BACK_CAR_RESULT = 101;
    /**
     * Request code and result code of the order page. showProductDetailDialog starts that page
     * with 10000, and onActivityResult finishes this screen with result 10000 when the order page
     * answers 10000.
     */
    private final static int PAY_SUCCESS = 10000;
    /**
     * Request code for the city picker. The picker answers with result code 300 for the pickup
     * city and 301 for the return city, matching the type extra that selectCity puts in.
     */
    private final static int GET_CITY_RESULT = 200;
    /**
     * Read from the ModelId extra in onCreate and set to an empty string when the extra is missing
     * or empty.
     */
    private String ModelId2;
    BotTitleDialog botTitleDialog;
    /**
     * Return-leg row. It is visible only while swSattus (separate return) is on; the switch
     * listener and getMaker hide or show it.
     */
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    //    取车城市
    @BindView(R.id.tv_city)
    TextView tvCity;
    /**
     *  取车地址布局
     */
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;

    @BindView(R.id.ll_time_start)
    LinearLayout llTimeStart;
    @BindView(R.id.ll_time_end)
    LinearLayout llTimeEnd;

    /**
     * Earliest moment the date picker offers, in "yyyy-MM-dd HH:mm". It comes from the intent
     * first, then initTimerPicker replaces it with now plus the advance-booking hours, snapped
     * into the pickup window and rounded up to a quarter hour.
     */
    private String beginTime;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_selected_time2)
    TelTextView tvSelectedTime2;

    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    /**
     * Empty-state container. It is shown together with llNoWifiL when the list request fails, and
     * together with llNoOrder when both result lists come back empty.
     */
    @BindView(R.id.ll_no_data)
    RelativeLayout llNoData;
    //    还车城市
    @BindView(R.id.tv_back_city)
    TextView tvBackCity;
    //    还车地址
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    @BindView(R.id.tv_get_car_address)
    TextView tvGetCarAddress;
    @BindView(R.id.tv_back_car_address)
    TextView tvBackCarAddress;
    //    取车时间
    @BindView(R.id.tv_get_car_time)
    TextView tvGetCarTime;
    //    还车时间
    @BindView(R.id.tv_back_car_time)
    TextView tvBackCarTime;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    /**
     * Switch views whose checked state and visibility the availability callbacks set. User taps go
     * through ivGetAddress and ivBackAddress, and the images on those views show the door-delivery
     * flags.
     */
    @BindView(R.id.switch_get_address)
    Switch switchGetAddress;
    @BindView(R.id.switch_back_address)
    Switch switchBackAddress;

    @BindView(R.id.iv_back_address)
    ImageView ivBackAddress;
    @BindView(R.id.iv_back_address_ss)
    ImageView ivBackAddressSs;
    @BindView(R.id.iv_get_address)
    ImageView ivGetAddress;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.btn_back2)
    RelativeLayout btnBack2;
    //    取车地址（显示）
    @BindView(R.id.tv_get_car_address_single)
    TextView tvGetCarAddressSingle;
    //    还车地址（显示）
    @BindView(R.id.tv_back_car_address_single)
    TextView tvBackCarAddressSingle;
    @BindView(R.id.tv_back_car_city)
    TextView tvBackCarCity;
    @BindView(R.id.tv_get_car_city)
    TextView tvGetCarCity;
    /**
     * Slide-down condition panel. The rl_select tap opens it; the rl_close tap and a successful
     * isSatisfyHoliday hide it.
     */
    @BindView(R.id.ll_select_layout)
    LinearLayout llSelectLayout;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;

    /**
     * One loading dialog shared by all requests. It is shown before a request and dismissed in
     * that request's callbacks, so overlapping requests can dismiss it early.
     */
    Loadingdialog loadingdialog;
    @BindView(R.id.tv_selected_time)
    TelTextView tvSelectedTime;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.btn_select)
    TextView btnSelect;
    @BindView(R.id.view_select_layout)
    View viewSelectLayout;
    @BindView(R.id.rl_select_layout)
    RelativeLayout rlSelectLayout;
    /////////////////////地址间相关参数///////////////////////

    private CarListActivityModel carListModel;

    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_yd)
    TextView tv_yd;
    /**
     * Different-location return switch. Its listener in initView writes swSattus and either
     * mirrors the pickup leg into the return leg or shows the return row.
     */
    @BindView(R.id.sw_different)
    Switch swDifferent;
    @BindView(R.id.ll_no_order)
    RelativeLayout llNoOrder;
    @BindView(R.id.tv_reload_l)
    TextView tvReloadL;
    @BindView(R.id.tv_weekend1)
    TextView tvWeekend1;
    @BindView(R.id.tv_weekend2)
    TextView tvWeekend2;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ll_no_wifi_l)
    RelativeLayout llNoWifiL;
    @BindView(R.id.ll_day)
    LinearLayout ll_day;
    @BindView(R.id.tv_day)
    TextView tvDay;
    //    天数
    @BindView(R.id.tv_day_single)
    TextView tvDaySingle;
    @BindView(R.id.iv_no_order)
    ImageView ivNoOrder;
    @BindView(R.id.tv_no_order_top)
    TextView tvNoOrderTop;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_right_2)
    TextView tvRight2;
    /**
     * 附近车辆列表
     */
    @BindView(R.id.recyclerview_right)
    RecyclerView recyclerviewRight;
    /**
     * 其他车辆信息列表
     */
    @BindView(R.id.recyclerview_right_2)
    RecyclerView recyclerviewRight2;
    @BindView(R.id.tv_wz)
    TextView tv_wz;
    @BindView(R.id.tv_yd_money)
    TextView tvYdMoney;
    @BindView(R.id.iv_write)
    ImageView ivWrite;
    /**
     * Model used by isSatisfyHolidayG for the holiday check before ordering. The panel's own check
     * in isSatisfyHoliday goes through carListModel instead.
     */
    private MainActivityModel mModel;
    /**
     * Holds only the most recent request, because every request method assigns it. onDestroy
     * unsubscribes just this one.
     */
    private Subscription subscription;

    /**
     * Working servicing hours for pickup and return, taken from the picked place. The g_ pair is
     * the committed copy, set from these in isSatisfyHoliday and sent by getCarList.
     */
    private int ckservicing;
    private int rkservicing;
    private int g_ckservicing;
    private int g_rkservicing;
    /**
     * Working picker times as "HH:mm". initTimerPicker and the picker callback write them; they
     * are passed to the picker and to the order intent.
     */
    String startPickerTime;
    String endPickerTime;
    String tempStartTime;
    String tempEndTime;
    /////////////////////////////////////////////

    private String fStartTime;
    private String fEndTime;
    /**
     * Committed pickup and return times, copied from fStartTime and fEndTime in isSatisfyHoliday.
     * fStartTime and fEndTime are the working pair that the panel, initTimerPicker and the
     * saveOrTake methods rewrite. All four use "yyyy-MM-dd HH:mm".
     */
    private String g_fStartTime;
    private String g_fEndTime;
    /**
     * Epoch milliseconds of the working start and end times. They are refreshed in onCreate, in
     * isSatisfyHoliday and in the picker callback.
     */
    private long timestamp;
    private long endtimestamp;
    /**
     * Committed coordinates, sent with the detail request and the order intent. isSatisfyHoliday
     * copies them from the g_ coordinates, so for coordinates the g_ prefix marks the working
     * copy. For place ids, times and flags it is the other way round.
     */
    private double start_latitude;
    private double start_longitude;
    private double end_latitude;
    private double end_longitude;

    /**
     * 经纬度 取车
     */
    private double g_start_latitude;
    /**
     * Working pickup coordinates. They are updated on each place choice and cleared to 0 when door
     * delivery is switched on.
     */
    private double g_start_longitude;

    /**
     * 经纬度 还车
     */
    private double g_end_latitude;
    private double g_end_longitude;

    /**
     * Device location from the intent, sent with the nearest-shop searches in getDefaultAddress
     * and getDefaultReturnAddress.
     */
    double latitude;
    double longitude;
    /**
     * Row index last tapped, through either the row itself or its go button.
     */
    int positions;
    /**
     * Last successful list response. It is kept only for its lists and image url prefix.
     */
    ProductCollectionListBean filterCriteriaBean;

    /**
     * Working strategy ids for the pickup and return circles. Every city or place change clears
     * them, and only an EventMarker sets them.
     */
    private String getCircleStrategyId = "", backCircleStrategyId = "";
    private String g_getCircleStrategyId = "", g_backCircleStrategyId = "";
    /**
     * Working door-delivery flags for each leg. The g_ pair is the committed copy, read by
     * getCarList, getCarDetail, the order intent and the analytics.
     */
    boolean isSwitchGetAddress = false, isSwitchBackAddress = false;
    boolean g_isSwitchGetAddress = false, g_isSwitchBackAddress = false;
    /**
     * Bounds of the picker's selectable times. setTime rebuilds them from the business windows
     * each time before the picker opens, so these initial texts only apply if that never runs.
     */
    private String minStart = "09:30", maxStart = "19:15";
    private String minEnd = "07:15", maxEnd = "22:00";
    /**
     * Preselected picker positions: group is a month offset from the current month and child is
     * the day of the month. initTime, updateDate and the picker callback write them.
     */
    private int startGroup = 1, endGroup = 2;
    private int startChild = 19, endChild = 22;
    /**
     * True between onStop and onStart. getFriendlyTips uses it to skip its toast while the screen
     * is not in front.
     */
    private boolean isStop = false;

    /**
     * 设置取车车圈ID
     */
    private String getCircleId = "";
    /**
     * 设置还车车圈ID
     */
    private String backCircleId = "";

    /**
     * 设置取车时候的城市
     */
    private String getCircleCity = "";
    /**
     * 设置还车时候的城市
     */
    private String backCircleCity = "";

    /**
     * Committed circle ids and cities. isSatisfyHoliday copies them from the working fields; the
     * detail request, list request and order intent read them.
     */
    private String g_getCircleId = "";
    private String g_backCircleId = "";
    private String g_getCircleCity = "";
    private String g_backCircleCity = "";

    /**
     * Read from the bannerId extra and set to an empty string when missing.
     */
    private String brand2 = "";
    private String rentSortType = "";

    /**
     * Working pickup business window as hours and minutes, plus below it the return window (t
     * prefix). The saveOrTake methods fill them from the chosen place's "HH:mm" opening hours.
     */
    private int beginHour = 0;
    private int beginMin = 0;
    private int endHour = 0;
    private int endMin = 0;
    private int tbeginHour = 0;
    private int tbeginMin = 0;
    private int tendHour = 0;
    private int tendMin = 0;

    private int returnServiceTime = 0; //还车时长
    /**
     * Hours of advance booking for pickup. Start times earlier than now plus this many hours are
     * pushed forward to that point.
     */
    private int fetchServiceTime = 0;
    /**
     * Records whether the last pickup or return picker was opened with door delivery on.
     */
    boolean getType = false, backType = false;

//sw 获取的最新接口状态   true 是现在的接口  false是原先的接口

    private boolean swSattus = false;

    /**
     * 车辆列表数据
     */
    private List<ProductCollectionListBean.LocalDataBean> cars = new ArrayList<>();
    /**
     * Other-city results. Their rows cannot be booked here and only show a toast naming the car's
     * city.
     */
    private List<ProductCollectionListBean.LocalDataBean> cars2 = new ArrayList<>();
    /**
     * listAdapter shows cars and listAdapter2 shows cars2. init builds both from these same list
     * objects, so the lists are cleared and refilled in place rather than replaced.
     */
    private CollectionListAdapter listAdapter, listAdapter2;

    /**
     * Committed pickup and return cities. The list request, the order intent and the analytics use
     * them, and closing the panel with an empty address restores the city texts from them.
     */
    private String beforeRlSelectCity = "";
    private String beforeRlSelectBackCity = "";

//取车位置id
    private String pcarryplaceId = "";
//还车位置id
    private String rcarryplaceId = "";
    /**
     * Committed place ids, copied from pcarryplaceId and rcarryplaceId in isSatisfyHoliday and put
     * on the order intent.
     */
    private String g_pcarryplaceId = "";
    private String g_rcarryplaceId = "";
    /**
     * Last start moment computed by saveOrTake2: the later of the working start and now plus the
     * advance-booking hours.
     */
    long returnDate = 0L;
    /**
     * Rental day count from DateFormatUtils.dateDiff over the working times. initTimerPicker uses
     * it to decide how an out-of-window return time moves.
     */
    int day = 0;
    /**
     * isSatisfyHoliday resets screenType and screenUpdate when a committed search changes the
     * pickup city.
     */
    int screenType = 0;
    /**
     * Main-thread handler. onCreate posts the list-page tip request on it after 5 seconds.
     */
    Handler handler = new Handler();
    /**
     * Asks for the list-page tip (index 0).
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getFriendlyTips(0);
        }
    };
    /**
     * Asks for the detail-page tip (index 1).
     */
    Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
            getFriendlyTips(1);
        }
    };
    boolean screenUpdate = true;
    /**
     * f is the storage format of every time field. hmf gives "HH:mm", and mdf gives month and day
     * with the Chinese month and day characters, zero-padded day.
     */
    final SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    final SimpleDateFormat hmf = new SimpleDateFormat("HH:mm");
    final SimpleDateFormat mdf = new SimpleDateFormat("M月dd日");
    final SimpleDateFormat m_d_f = new SimpleDateFormat("MM-dd");
    /**
     * Whether the first list load found any local cars. It is set once and gates the list-page
     * tip.
     */
    private boolean showTS = false;
    /**
     * Month blocks for the price calendar. getMonths rebuilds this list and getPriceCalendar marks
     * the first and last rental days in it.
     */
    private List<MonthEntity> monthList = new ArrayList<>();

    /**
     * Asks for the location permissions, then opens the city picker with request 200 whether or
     * not they are granted; the two branches set the same extras. The type extra, 300 for pickup
     * or 301 for return, comes back as the result code.
     */
    @OnClick({R.id.tv_city, R.id.tv_back_city})
    public void selectCity(View v) {
        RxPermissions.getInstance(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            Log.i("permissions", "获取成功");
                            Intent intent = new Intent(CollectionListActivity.this, CitySelectNewActivity.class);
                            intent.putExtra("swSattus", swSattus);
                            // location_city is the located city from the launching intent; getCity
                            // is the pickup city currently shown.
                            intent.putExtra("city", getIntent().getStringExtra("location_city"));//地区，市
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

                            CollectionListActivity.this.startActivityForResult(intent, GET_CITY_RESULT);
                        } else {
                            Log.i("permissions", "获取失败");
                            Intent intent = new Intent(CollectionListActivity.this, CitySelectNewActivity.class);
                            intent.putExtra("swSattus", swSattus);
                            intent.putExtra("class", "CarListActivity");
                            intent.putExtra("getDate", g_fStartTime);
                            intent.putExtra("backDate", g_fEndTime);
                            intent.putExtra("city", getIntent().getStringExtra("location_city"));//地区，市
                            intent.putExtra("getCity", tvCity.getText().toString());//当前选择的取车城市
                            switch (v.getId()) {
                                case R.id.tv_city:
                                    intent.putExtra("type", 300);
                                    break;
                                case R.id.tv_back_city:
                                    intent.putExtra("type", 301);
                                    break;
                            }

                            CollectionListActivity.this.startActivityForResult(intent, GET_CITY_RESULT);
                        }
                    }
                });
    }

    /**
     * Click router for the condition panel and page buttons, bound through ButterKnife. Every case
     * that does not return early ends at the analytics click hook after the switch.
     */
    @Override
    @OnClick({R.id.tv_get_address, R.id.tv_back_address, R.id.iv_get_address, R.id.iv_back_address, R.id.btn_back, R.id.btn_select, R.id.ll_day,
            R.id.btn_back2, R.id.rl_select, R.id.rl_close, R.id.ll_time_start, R.id.tv_reload_l, R.id.ll_time_end})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_select:

                // Checks the cities first, then the addresses. "定位失败" is the location-failed text
                // and counts as no city.
                if ("".equals(tvCity.getText().toString()) || "定位失败".equals(tvCity.getText().toString())) {
                    ToastUtil.showToast("请选择取车城市");
                    break;
                }
                if ("".equals(tvBackCity.getText().toString()) || "定位失败".equals(tvBackCity.getText().toString())) {
                    ToastUtil.showToast("请选择还车城市");
                    break;
                }
                // "请选择地址" is the placeholder shown while door delivery waits for an address, so it
                // counts as no address. A missing address opens its picker instead of showing a
                // toast.
                if ("".equals(tvGetAddress.getText().toString()) || "请选择地址".equals(tvGetAddress.getText().toString())) {
                    getCar();
                    break;
                }
                if ("".equals(tvBackAddress.getText().toString()) || "请选择地址".equals(tvBackAddress.getText().toString())) {
                    backCar();

                    break;
                }
                // Different cities need a remote-return check first. getMaker in mode 0 goes on to
                // isSatisfyHoliday only if the return city allows it. When a return circle city is
                // set, that city is the one checked.
                if (!tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                    Map<String, Object> map = new HashMap<>();
                    if (backCircleCity != null && !backCircleCity.equals("")) {
                        map.put("cityName", backCircleCity);
                    } else {
                        map.put("cityName", tvBackCity.getText().toString());
                    }
                    getMaker(map, 0, "");
                } else {
                    isSatisfyHoliday();
                }
                //取车门店、还车门店必填
                break;
            case R.id.iv_back_address:
                // Toggles door return. Either way the circle city and id are cleared, so a circle
                // chosen earlier no longer applies. The label and icon follow the new flag.
                isSwitchBackAddress = !isSwitchBackAddress;
                if (isSwitchBackAddress) {   //上门取车
                    backCircleCity = "";
                    backCircleId = "";
                    AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000012", tvBackCarCity, "上门取车地点", "#999999");
                    ivBackAddress.setImageResource(R.drawable.image_qs_true);
                } else {
                    // Turning door return off restores the return city text from the circle city
                    // chosen earlier, if there is one, before that circle city is cleared.
                    if (backCircleCity != null && !backCircleCity.equals("")) {
                        tvBackCity.setText(backCircleCity);
                    }
                    backCircleCity = "";
                    backCircleId = "";
                    AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000008", tvBackCarCity, "还车点", "#999999");
                    ivBackAddress.setImageResource(R.drawable.image_qs_false);
                }
                // Clears the return address, then refills it. Door return on gives the placeholder
                // and clears the return coordinates and place id. Off searches for the nearest
                // shop in the return city, which also resets the return hours.
                tvBackAddress.setText("");
                getDefaultReturnAddress(isSwitchBackAddress, tvBackAddress, tvBackAddress);
                yDMoneyStatus();
                break;
            case R.id.iv_get_address:
                getSwtich();
                break;
            case R.id.btn_back:
                finishReturn();
                break;
            case R.id.btn_back2:
                finishReturn();
                break;
            case R.id.tv_back_address:  //还车地址
                backCar();
                break;
            case R.id.tv_get_address:  //取车地址
                getCar();
                break;
            // ll_day falls through to the start-time case, so tapping the day count opens the same
            // picker.
            case R.id.ll_day:
            case R.id.ll_time_start:   //开始时间
                setTime(llTimeStart);
                break;
            case R.id.ll_time_end:   //还车时间
                setTime(llTimeEnd);
                break;
            case R.id.rl_select:   //选择

                // A non-zero id extra locks the conditions: the panel does not open. Returning
                // here skips the hook after the switch, so the click is tracked first.
                if (getIntent().getIntExtra("id", 0) != 0) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                rlSelectLayout.setVisibility(View.VISIBLE);
                viewSelectLayout.setVisibility(View.VISIBLE);
                // Slides the panel down from one own height above its place to its place over 300
                // ms, after the container and backdrop are made visible.
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
                translateAnimation.setDuration(300);
                llSelectLayout.startAnimation(translateAnimation);
                llSelectLayout.setVisibility(View.VISIBLE);

                break;
            case R.id.rl_close:   //关闭
                // Closing with either address empty discards the panel's city and address edits:
                // the committed cities and the summary's addresses are put back. Other working
                // fields, such as times and flags, keep their edits.
                if ("".equals(tvGetAddress.getText().toString()) || "".equals(tvBackAddress.getText().toString())) {
                    tvCity.setText(beforeRlSelectCity);
                    tvBackCity.setText(beforeRlSelectBackCity);
                    tvGetAddress.setText(tvGetCarAddressSingle.getText().toString());
                    tvBackAddress.setText(tvBackCarAddressSingle.getText().toString());
                }
                // Blocks repeat taps during the 200 ms slide-up. onAnimationEnd re-enables the
                // button and hides the panel, the backdrop and the container.
                rlClose.setClickable(false);
                TranslateAnimation translateAnimation2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -0.6f);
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
            case R.id.tv_reload_l:   //加载
                // Retry from the network-error view. It reruns the list request with the current
                // committed state.
                getCarList();
                break;
        }
        // Reports the click to the analytics library.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_list);
        WindowUtils.DarkTitle(this);
        // Binding must come before any view field is used, and the EventBus registration below is
        // undone in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mModel = new MainActivityModel(this);
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        // Two bundled font weights: the heavy one for the main values and buttons, the medium one
        // for the labels.
        Typeface hy = Typeface.createFromAsset(this.getAssets(), "fonts/AlibabaPuHuiTi-3-105-Heavy.ttf");
        Typeface rc = Typeface.createFromAsset(this.getAssets(), "fonts/AlibabaPuHuiTi-3-65-Medium.ttf");
        tvGetCarAddressSingle.setTypeface(hy);
        tvBackCarAddressSingle.setTypeface(hy);
        tvCity.setTypeface(hy);
        tvBackCity.setTypeface(hy);
        tvGetAddress.setTypeface(hy);
        tvBackAddress.setTypeface(hy);
        tvSelectedTime.setTypeface(hy);
        tvTime1.setTypeface(hy);
        tvSelectedTime2.setTypeface(hy);
        tvTime2.setTypeface(hy);
        btnSelect.setTypeface(hy);
        tvGetCarTime.setTypeface(rc);
        tvBackCarTime.setTypeface(rc);
        tv1.setTypeface(rc);
        tv2.setTypeface(rc);
        tvGetCarCity.setTypeface(rc);
        tvBackCarCity.setTypeface(rc);
        tv_yd.setTypeface(rc);
        tvWeekend1.setTypeface(rc);
        tvWeekend2.setTypeface(rc);
        tvDay.setTypeface(rc);
        tv_wz.setTypeface(rc);
        tvYdMoney.setTypeface(rc);

        // Working place ids from the intent. The g_ copies below start equal and change only when
        // a search is committed.
        pcarryplaceId = getIntent().getStringExtra("pcarryplaceId");
        rcarryplaceId = getIntent().getStringExtra("rcarryplaceId");
        ModelId2 = getIntent().getStringExtra("ModelId");
        brand2 = getIntent().getStringExtra("bannerId");
        if (brand2 == null || brand2.equals("")) {
            brand2 = "";
        }
        if (ModelId2 == null ||ModelId2.equals("")) {
            ModelId2 = "";
        }
        g_pcarryplaceId = getIntent().getStringExtra("pcarryplaceId");
        g_rcarryplaceId = getIntent().getStringExtra("rcarryplaceId");

        // The order matters. initTime loads the windows, flags and service hours; initView loads
        // fStartTime, fEndTime, day and swSattus. initTimerPicker needs both to snap the times,
        // and the advance hours are passed in as its reservation time.
        initTime();
        initView();

        initTimerPicker(day, beginHour, beginMin, endHour, endMin, fetchServiceTime, tbeginHour, tbeginMin, tendHour, tendMin);

        // init must run before getCarList, because the list callbacks notify both adapters.
        init();

        yDMoneyStatus();
        loadingdialog.show();

        // Timestamps are taken after initTimerPicker has snapped and rounded the working times.
        Date date = new Date(DateFormatUtils.str2Long(fStartTime, true));
        Date date2 = new Date(DateFormatUtils.str2Long(fEndTime, true));
        timestamp = date.getTime();
        endtimestamp = date2.getTime();

        // The list-page tip is requested once, 5 s after creation. It only shows if the first list
        // load found local cars and the screen is still in front.
        handler.postDelayed(runnable, 5000);

        carListModel = new CarListActivityModel(this);
        getCarList();
        // AppUtils.setData fills a label from a text key, with the given fallback text and colour.
        AppUtils.setData(this, "HOME_PAGE_000002", tv_yd, "异地还车", "#999999");
        AppUtils.setData(this, "HOME_PAGE_000010", tv2, "上门取车", "#999999");
    }
    /**
     * True until the first successful list response, which records showTS and clears it.
     */
    private boolean first = true;

    /**
     * Turns the business windows into picker bounds: the pickup window becomes minStart to
     * maxStart and the return window becomes minEnd to maxEnd. Only the hour is zero-padded, so 9
     * and 30 give "09:30". updateDate then recomputes the preselected month and day before the
     * popup opens.
     */
    public void setTime(View v) {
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
        createCustomDatePicker(v);
    }

    /**
     * Toggles door delivery for pickup, and in linked mode (swSattus off) for return too. Turning
     * it off restores the city text from any circle city chosen earlier, and the circle fields are
     * cleared in both directions. The address text is then cleared and refilled by
     * getDefaultAddress, and the remote-return fee label is rechecked.
     */
    public void getSwtich() {

        if (swSattus) {
            isSwitchGetAddress = !isSwitchGetAddress;
            if (isSwitchGetAddress) {
                getCircleCity = "";
                getCircleId = "";
                getCircleStrategyId = "";
                AppUtils.setData(this, "HOME_PAGE_000011", tvGetCarCity, "上门送车地点", "#999999");
            } else {
                if (null != getCircleCity) {
                    if (!getCircleCity.equals("")) {
                        tvCity.setText(getCircleCity);
                    }
                }
                getCircleCity = "";
                getCircleId = "";
                getCircleStrategyId = "";
                AppUtils.setData(this, "HOME_PAGE_000007", tvGetCarCity, "取车点", "#999999");
            }

        } else {
            // Linked mode: the return flag is forced to equal the pickup flag, and the return
            // circle fields are cleared with the pickup ones, so both legs stay in the same
            // delivery mode.
            isSwitchGetAddress = !isSwitchGetAddress;
            isSwitchBackAddress = isSwitchGetAddress;
            if (isSwitchGetAddress) {
                getCircleCity = "";
                getCircleId = "";
                getCircleStrategyId = "";
                backCircleCity = "";
                backCircleId = "";
                backCircleStrategyId = "";
                AppUtils.setData(this, "HOME_PAGE_000013", tvGetCarCity, "取送车上门地点", "#999999");

            } else {
                if (null != getCircleCity) {
                    if (!getCircleCity.equals("")) {
                        tvCity.setText(getCircleCity);
                    }
                }
                if (null != backCircleCity) {
                    if (!backCircleCity.equals("")) {
                        tvBackCity.setText(backCircleCity);
                    }
                }
                getCircleCity = "";
                getCircleId = "";
                getCircleStrategyId = "";
                backCircleCity = "";
                backCircleId = "";
                backCircleStrategyId = "";

                AppUtils.setData(this, "HOME_PAGE_000001", tvGetCarCity, "取送车地点", "#999999");
            }

            if (isSwitchBackAddress) {
                AppUtils.setData(this, "HOME_PAGE_000012", tvBackCarCity, "上门取车地点", "#999999");
                ivBackAddress.setImageResource(R.drawable.image_qs_true);
            } else {
                AppUtils.setData(this, "HOME_PAGE_000008", tvBackCarCity, "还车点", "#999999");
                ivBackAddress.setImageResource(R.drawable.image_qs_false);
            }
            // Only in linked mode is the return address cleared. In separate mode the return leg
            // keeps its place.
            tvBackAddress.setText("");
        }

        if (isSwitchGetAddress) {
            ivGetAddress.setImageResource(R.drawable.image_qs_true);
        } else {
            ivGetAddress.setImageResource(R.drawable.image_qs_false);
        }

        tvGetAddress.setText("");

        // Separate mode passes the pickup view twice, so only pickup fields change. Linked mode
        // passes both views, so one default place fills both legs.
        if (swSattus) {
            getDefaultAddress(isSwitchGetAddress, tvGetAddress, tvGetAddress);
        } else {
            getDefaultAddress(isSwitchGetAddress, tvGetAddress, tvBackAddress);
        }
        yDMoneyStatus();
    }

    /**
     * Opens the place picker for pickup with request 100. Both branches pass the same data and
     * differ only in getType and in the isCircle value, which carries the door-delivery flag.
     * Results come back as 1000 or 2000 in onActivityResult. eventMarker handles EventMarker
     * events whose class is "CarListActivity", the value passed here.
     */
    public void getCar() {
        if (!isSwitchGetAddress) {
            getType = false;
            Intent mapIntent = new Intent(this, DistributionSearchActivity.class);
            mapIntent.putExtra("type", "get");
            mapIntent.putExtra("isCircle", isSwitchGetAddress);
            mapIntent.putExtra("cId", pcarryplaceId);
            mapIntent.putExtra("class", "CarListActivity");
            mapIntent.putExtra("locationCity", getIntent().getStringExtra("location_city"));
            mapIntent.putExtra("city", tvCity.getText().toString());
            // Coordinates are sent as strings, and a missing extra gives "0.0".
            mapIntent.putExtra("latitude", getIntent().getDoubleExtra("latitude", 0) + "");
            mapIntent.putExtra("longitude", getIntent().getDoubleExtra("longitude", 0) + "");
            mapIntent.putExtra("address", tvGetAddress.getText().toString());
            mapIntent.putExtra("getCity", tvCity.getText().toString());
            mapIntent.putExtra("swSattus", swSattus);
            mapIntent.putExtra("getDate", g_fStartTime);
            mapIntent.putExtra("backDate", g_fEndTime);
            startActivityForResult(mapIntent, 100);
        } else {
            getType = true;
            Intent getCirclelan = new Intent(this, DistributionSearchActivity.class);
            getCirclelan.putExtra("locationCity", getIntent().getStringExtra("location_city"));
            getCirclelan.putExtra("type", "get");
            getCirclelan.putExtra("isCircle", isSwitchGetAddress);
            getCirclelan.putExtra("cId", pcarryplaceId);
            getCirclelan.putExtra("getDate", g_fStartTime);
            getCirclelan.putExtra("backDate", g_fEndTime);
            getCirclelan.putExtra("class", "CarListActivity");
            getCirclelan.putExtra("city", tvCity.getText().toString());
            getCirclelan.putExtra("latitude", getIntent().getDoubleExtra("latitude", 0) + "");
            getCirclelan.putExtra("longitude", getIntent().getDoubleExtra("longitude", 0) + "");
            getCirclelan.putExtra("address", tvGetAddress.getText().toString());
            getCirclelan.putExtra("getCity", tvCity.getText().toString());
            getCirclelan.putExtra("swSattus", swSattus);
            startActivityForResult(getCirclelan, 100);
        }

    }

    /**
     * Opens the place picker for return with request 101. The city extra is the return city;
     * getCity, address and the dates describe the pickup side and the working-committed times.
     */
    public void backCar() {

        if (!isSwitchBackAddress) {
            backType = false;
            Intent mapIntent1 = new Intent(this, DistributionSearchActivity.class);
            mapIntent1.putExtra("type", "back");
            mapIntent1.putExtra("isCircle", isSwitchBackAddress);
            mapIntent1.putExtra("cId", rcarryplaceId);
            mapIntent1.putExtra("class", "CarListActivity");
            mapIntent1.putExtra("locationCity", getIntent().getStringExtra("location_city"));
            mapIntent1.putExtra("city", tvBackCity.getText().toString());
            mapIntent1.putExtra("latitude", getIntent().getDoubleExtra("latitude", 0) + "");
            mapIntent1.putExtra("longitude", getIntent().getDoubleExtra("longitude", 0) + "");
            mapIntent1.putExtra("address", tvGetAddress.getText().toString());
            mapIntent1.putExtra("getCity", tvCity.getText().toString());
            mapIntent1.putExtra("swSattus", swSattus);
            mapIntent1.putExtra("getDate", g_fStartTime);
            mapIntent1.putExtra("backDate", g_fEndTime);
            startActivityForResult(mapIntent1, 101);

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
            intent.putExtra("latitude", getIntent().getDoubleExtra("latitude", 0) + "");
            intent.putExtra("longitude", getIntent().getDoubleExtra("longitude", 0) + "");
            intent.putExtra("address", tvGetAddress.getText().toString());
            intent.putExtra("getCity", tvCity.getText().toString());
            intent.putExtra("swSattus", swSattus);
            startActivityForResult(intent, 101);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart and onStop flip isStop so that delayed tip responses do not show a toast over
        // another screen.
        isStop = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStop = true;
    }

    private void finishReturn() {
        finish();
    }

    /**
     * Fills the default pickup place, plus the return place when a second view is passed. With
     * door delivery on it shows the placeholder and clears coordinates and, if the working flag is
     * also on, the place id. With it off it searches the first page of up to 10 shops in the
     * pickup city around the device location and takes the first one. A view only updates the
     * fields whose id it carries, so passing tvGetAddress twice touches pickup only.
     */
    private void getDefaultAddress(Boolean isSwitchGetAddress, TextView tvGetOrBackAddress, TextView tvBackAddress) {
        if (isSwitchGetAddress == true) {
            tvGetOrBackAddress.setText("请选择地址");
            tvBackAddress.setText("请选择地址");
            if (tvGetOrBackAddress.getId() == R.id.tv_get_address) {
                g_start_latitude = 0;
                g_start_longitude = 0;
            }
            if (tvBackAddress.getId() == R.id.tv_back_address) {
                g_end_latitude = 0;
                g_end_longitude = 0;
            }
            // The place id is cleared only when the working flag is also on. The parameter can
            // differ from the field, because callers may pass a fixed true or false.
            if (this.isSwitchGetAddress && tvGetOrBackAddress.getId() == R.id.tv_get_address) {
                pcarryplaceId = "";
            }
            if (this.isSwitchBackAddress && tvBackAddress.getId() == R.id.tv_back_address) {
                rcarryplaceId = "";
            }

        } else {
            // pageIndex 1 and pageSize 10 request the first page. The search uses the pickup city
            // text even when the return view is the one being filled.
            Map<String, String> maps = new HashMap<>();
            maps.put("pageIndex", "1");
            maps.put("pageSize", "10");
            maps.put("name", "");
            maps.put("cityName", tvCity.getText().toString());
            maps.put("longitude", longitude + "");
            maps.put("latitude", latitude + "");
            subscription = ApiManager.getInstence().getDailyService(this).searchShopList(maps)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SearchStoreList>() {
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
                        public void onNext(SearchStoreList searchStoreList) {
                            if ("0000".equals(searchStoreList.getCode())) {
                                // An empty result leaves the texts and fields as they were.
                                // Callers that cleared the address first will then show it empty.
                                if (searchStoreList.getData().size() > 0) {
                                    tvGetOrBackAddress.setText(searchStoreList.getData().get(0).getShopAdress());
                                    tvBackAddress.setText(searchStoreList.getData().get(0).getShopAdress());

                                    // The third argument is the shop's total servicing hours (ck
                                    // plus rk) and becomes the advance-booking hours; the last is
                                    // its ck value. In linked mode both views were just given the
                                    // same text, so saveOrTake2 also copies the window to the
                                    // return leg when the cities match.
                                    saveOrTake2(searchStoreList.getData().get(0).getStartBusiness(), searchStoreList.getData().get(0).getEndBusiness(), searchStoreList.getData().get(0).getCkServicing() + searchStoreList.getData().get(0).getRkServicing(), "get", searchStoreList.getData().get(0).getCkServicing());
                                    Log.e("00--", "" + searchStoreList.getData().get(0).getCkServicing() + searchStoreList.getData().get(0).getRkServicing());
                                    if (tvGetOrBackAddress.getId() == R.id.tv_get_address) {
                                        g_start_latitude = searchStoreList.getData().get(0).getLatitude();
                                        g_start_longitude = searchStoreList.getData().get(0).getLongitude();
                                        pcarryplaceId = searchStoreList.getData().get(0).getShopId();
                                    }
                                    if (tvBackAddress.getId() == R.id.tv_back_address) {
                                        g_end_latitude = searchStoreList.getData().get(0).getLatitude();
                                        g_end_longitude = searchStoreList.getData().get(0).getLongitude();
                                        rcarryplaceId = searchStoreList.getData().get(0).getShopId();
                                    }
                                }
                            } else {
                                ToastUtil.showToast(searchStoreList.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Copies the time windows, service hours, flags, picker indices and coordinates from the
     * intent. Each working value gets its committed twin from the same extra, so both copies start
     * equal. A missing int extra becomes 0; missing window extras therefore give a 00:00 to 00:00
     * window.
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
        fetchServiceTime = getIntent().getIntExtra("fetchServiceTime", 0);
        returnServiceTime = getIntent().getIntExtra("returnServiceTime", 0);
        ckservicing = getIntent().getIntExtra("ckservicing", 0);
        rkservicing = getIntent().getIntExtra("rkservicing", 0);

        g_ckservicing = getIntent().getIntExtra("ckservicing", 0);
        g_rkservicing = getIntent().getIntExtra("rkservicing", 0);

        isSwitchGetAddress = getIntent().getBooleanExtra("isSwitchGetAddress", false);
        isSwitchBackAddress = getIntent().getBooleanExtra("isSwitchBackAddress", false);

        g_isSwitchGetAddress = getIntent().getBooleanExtra("isSwitchGetAddress", false);
        g_isSwitchBackAddress = getIntent().getBooleanExtra("isSwitchBackAddress", false);

        // Missing picker extras become 0 here, which replaces the field initialisers.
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
    }

    /**
     * Loads the circle fields, cities, addresses, times, day count and swSattus from the intent
     * into both the working and committed copies. It then draws the summary row and the panel in
     * the mode swSattus selects, checks delivery availability for both legs, and wires the
     * different-location switch.
     */
    void initView() {
        getCircleId = getIntent().getStringExtra("getCircleId");
        backCircleId = getIntent().getStringExtra("backCircleId");
        getCircleCity = getIntent().getStringExtra("getCircleCity");
        backCircleCity = getIntent().getStringExtra("backCircleCity");
        getCircleStrategyId = getIntent().getStringExtra("getCircleStrategyId");
        g_getCircleStrategyId = getIntent().getStringExtra("getCircleStrategyId");
        backCircleStrategyId = getIntent().getStringExtra("backCircleStrategyId");
        g_backCircleStrategyId = getIntent().getStringExtra("backCircleStrategyId");
        g_getCircleId = getIntent().getStringExtra("getCircleId");
        g_backCircleId = getIntent().getStringExtra("backCircleId");
        g_getCircleCity = getIntent().getStringExtra("getCircleCity");
        g_backCircleCity = getIntent().getStringExtra("backCircleCity");
        // The committed cities start as the launch cities.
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
        tvGetCarAddressSingle.setText(getIntent().getStringExtra("get_address"));
        tvBackCarAddressSingle.setText(getIntent().getStringExtra("back_address"));
        tvGetAddress.setText(getIntent().getStringExtra("get_address"));
        tvBackAddress.setText(getIntent().getStringExtra("back_address"));
        // The summary's day count comes from DateFormatUtils.dateDiff over the launch times,
        // before initTimerPicker snaps them.
        tvDaySingle.setText(DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm") + "");
        Calendar.getInstance();
        long fstartTime = DateFormatUtils.str2Long(fStartTime, true);
        long fendTime = DateFormatUtils.str2Long(fEndTime, true);
        Date fstartDate = new Date(fstartTime);
        Date fEndDate = new Date(fendTime);
        // Shows the summary time as month and day from mdf followed by "HH:mm".
        tvGetCarTime.setText(mdf.format(fstartDate) + " " + hmf.format(fstartDate));
        tvBackCarTime.setText(mdf.format(fEndDate) + " " + hmf.format(fEndDate));
        // setChecked runs before the listener is attached below, so restoring the switch does not
        // run the mirror logic.
        swDifferent.setChecked(swSattus);
        if (swSattus) {
            ll2.setVisibility(View.VISIBLE);
            llReturn.setVisibility(View.VISIBLE);
            AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000009", tv1, "上门送车", "#999999");
            if (isSwitchGetAddress) {
                ivGetAddress.setImageResource(R.drawable.image_qs_true);
                AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000011", tvGetCarCity, "上门送车地点", "#999999");
            } else {
                AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000007", tvGetCarCity, "取车点", "#999999");
                ivGetAddress.setImageResource(R.drawable.image_qs_false);
            }

            if (isSwitchBackAddress) {
                ivBackAddress.setImageResource(R.drawable.image_qs_true);
                AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000012", tvBackCarCity, "上门取车地点", "#999999");
            } else {
                ivBackAddress.setImageResource(R.drawable.image_qs_false);
                AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000008", tvBackCarCity, "还车点", "#999999");
            }
        } else {
            ll2.setVisibility(View.GONE);
            llReturn.setVisibility(View.GONE);
            AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000003", tv1, "上门送取车", "#999999");
            if (isSwitchGetAddress) {
                AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000013", tvGetCarCity, "取送车上门地点", "#999999");
                ivGetAddress.setImageResource(R.drawable.image_qs_true);
                ivBackAddress.setImageResource(R.drawable.image_qs_true);
            } else {
                ivBackAddress.setImageResource(R.drawable.image_qs_false);
                ivGetAddress.setImageResource(R.drawable.image_qs_false);
                AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000001", tvGetCarCity, "取送车地点", "#999999");
            }
        }
        // Queries delivery availability for both cities to set the toggles' icons and visibility.
        getIsSwitchop(true);
        getIsSwitchop(false);
        swDifferent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                swSattus = b;

                // Switching to linked mode makes the return leg mirror the pickup leg: address,
                // city, circle fields, place id, working coordinates, business window and return
                // service hours are all copied from pickup.
                if (b == false) {
                    ll2.setVisibility(View.GONE);
                    llReturn.setVisibility(View.GONE);
                    AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000003", tv1, "上门送取车", "#999999");

                    if (isSwitchGetAddress) {
                        AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000013", tvGetCarCity, "取送车上门地点", "#999999");
                    } else {
                        AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000001", tvGetCarCity, "取送车地点", "#999999");
                    }

                    tvBackAddress.setText(tvGetAddress.getText().toString());
                    tvBackCity.setText(tvCity.getText().toString());
                    backCircleId = getCircleId;
                    backCircleCity = getCircleCity;
                    backCircleStrategyId = getCircleStrategyId;
                    rcarryplaceId = pcarryplaceId;
                    g_end_latitude = g_start_latitude;
                    g_end_longitude = g_start_longitude;
                    tbeginHour = beginHour;
                    tbeginMin = beginMin;
                    tendHour = endHour;
                    tendMin = endMin;
                    returnServiceTime = fetchServiceTime;
                    // Re-checks what the return city offers, so the return door flag follows the
                    // pickup flag.
                    getReturnCityIsSwitch1(false);
                    // 还车时间的时分与取车时间保持一致
                    SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Calendar cal31 = Calendar.getInstance();
                    long bTime = DateFormatUtils.str2Long(fStartTime, true);
                    cal31.setTime(new Date(bTime));
                    int startH = cal31.get(Calendar.HOUR_OF_DAY);
                    int startM = cal31.get(Calendar.MINUTE);
                    Calendar cal4 = Calendar.getInstance();
                    long bTime2 = DateFormatUtils.str2Long(fEndTime, true);
                    cal4.setTime(new Date(bTime2));
                    cal4.set(Calendar.HOUR_OF_DAY, startH);
                    cal4.set(Calendar.MINUTE, startM);
                    fEndTime = dateFormat1.format(cal4.getTime());
                    tvTime2.setText(tvTime1.getText());
                    tvDay.setText(DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm") + "");
                    day = Integer.valueOf(DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm") + "");
                    endPickerTime = startPickerTime;
                    yDMoneyStatus();
                } else {
                    // Separate mode is allowed only with a real pickup city. "定位失败" means location
                    // failed and "定位中" means locating.
                    if (!"".equals(tvCity.getText().toString()) && !"定位失败".equals(tvCity.getText().toString())
                            && !"定位中".equals(tvCity.getText().toString())) {
                        getReturnCityIsSwitch1(false);
                        llReturn.setVisibility(View.VISIBLE);
                        AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000009", tv1, "上门送车", "#999999");
                        if (isSwitchGetAddress) {
                            AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000011", tvGetCarCity, "上门送车地点", "#999999");
                            AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000012", tvBackCarCity, "上门取车地点", "#999999");
                        } else {
                            AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000007", tvGetCarCity, "取车点", "#999999");
                            AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000008", tvBackCarCity, "还车点", "#999999");
                        }
                    } else {
                        // Setting the switch back to off calls this listener again with false,
                        // which runs the mirror branch.
                        ToastUtil.showToast("请选择城市");
                        swDifferent.setChecked(false);
                        swSattus = false;
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            }
        });
    }

    /**
     * Snaps the working start and end into the business windows, rounds them up to a quarter hour
     * and shows them. A start outside the pickup window moves to the window start: the same day if
     * its hour is not after the window's start hour, otherwise the next day. Window 9:30 to 19:15
     * turns 08:40 into 09:30 the same day and 20:10 into 09:30 the next day. It also recomputes
     * beginTime as now plus the reservation hours, snapped the same way.
     */
    private void initTimerPicker(int rentalDays, int getCarStartHour, int getCarStartMin, int getCarEndHour,
                                 int getCarEndMin, int clientReservationTime,
                                 int backCarStartHour, int backCarStartMin, int backCarEndHour,
                                 int backCarEndMin) {

        Calendar cl = Calendar.getInstance();
        long fstartTime = DateFormatUtils.str2Long(fStartTime, true);
        long fendTime = DateFormatUtils.str2Long(fEndTime, true);
        Date fstartDate = new Date(fstartTime);
        Date fEndDate = new Date(fendTime);

        //上门时间开始的时段获取
        cl.setTime(fstartDate);
        // DateUtil decides whether the start time lies within the pickup window given as hours and
        // minutes.
        boolean son = DateUtil.isCurrentInTimeScope(fstartTime, getCarStartHour, getCarStartMin, getCarEndHour, getCarEndMin);
        if (!son) {
            int nowH = cl.get(Calendar.HOUR_OF_DAY);
            //上门送车在时间段外，取时间段的开始时间
            if (nowH <= getCarStartHour) {
                cl.set(Calendar.HOUR_OF_DAY, getCarStartHour);
                cl.set(Calendar.MINUTE, getCarStartMin);
            } else {
                cl.add(Calendar.DAY_OF_MONTH, 1);
                cl.set(Calendar.HOUR_OF_DAY, getCarStartHour);
                cl.set(Calendar.MINUTE, getCarStartMin);
            }
        } else {
            cl.add(Calendar.HOUR_OF_DAY, 1);
            // An in-window start keeps its original time and only gets rounded below.
            cl.setTime(new Date(fstartTime));
        }

        // 分钟向上取整到一刻钟
        int nowMin = cl.get(Calendar.MINUTE);
        if (nowMin > 0 && nowMin < 15) {
            cl.set(Calendar.MINUTE, 15);
        } else if (nowMin > 15 && nowMin < 30) {
            cl.set(Calendar.MINUTE, 30);
        } else if (nowMin > 30 && nowMin < 45) {
            cl.set(Calendar.MINUTE, 45);
        } else if (nowMin > 45) {
            cl.set(Calendar.MINUTE, 0);
            cl.add(Calendar.HOUR_OF_DAY, 1);
        }
        Date tempTime = cl.getTime();
        // The snapped start is written back into the working fStartTime and mirrored in
        // tempStartTime, the start labels and startPickerTime.
        fStartTime = f.format(tempTime);
        long rTime = DateFormatUtils.str2Long(fStartTime, true);
        cl.setTime(new Date(rTime));
        tempStartTime = fStartTime;
        tvSelectedTime.setText(mdf.format(tempTime));
        tvWeekend1.setText(DateFormatUtils.weekFormat(cl.get(Calendar.DAY_OF_WEEK)));
        tvTime1.setText(hmf.format(tempTime));
        startPickerTime = hmf.format(tempTime);
        // 当前时间加上提前预约的小时数
        long nTime = clientReservationTime * 3600 * 1000 + System.currentTimeMillis();
        Calendar cl4 = Calendar.getInstance();
        cl4.setTime(new Date(nTime));
        boolean sonnext = DateUtil.isCurrentInTimeScope(nTime, getCarStartHour, getCarStartMin, getCarEndHour, getCarEndMin);
        if (!sonnext) {
            int nextDay = cl4.get(Calendar.HOUR_OF_DAY);
            if (nextDay <= getCarStartHour) {
                cl4.set(Calendar.HOUR_OF_DAY, getCarStartHour);
                cl4.set(Calendar.MINUTE, getCarStartMin);
            } else {
                cl4.add(Calendar.DAY_OF_MONTH, 1);
                cl4.set(Calendar.HOUR_OF_DAY, getCarStartHour);
                cl4.set(Calendar.MINUTE, getCarStartMin);
            }
        } else {
            cl4.add(Calendar.HOUR_OF_DAY, 1);
            cl4.setTime(new Date(nTime));
        }
        int nextMin = cl4.get(Calendar.MINUTE);
        if (nextMin > 0 && nextMin < 15) {
            cl4.set(Calendar.MINUTE, 15);
        } else if (nextMin > 15 && nextMin < 30) {
            cl4.set(Calendar.MINUTE, 30);
        } else if (nextMin > 30 && nextMin < 45) {
            cl4.set(Calendar.MINUTE, 45);
        } else if (nextMin > 45) {
            cl4.set(Calendar.MINUTE, 0);
            cl4.add(Calendar.HOUR_OF_DAY, 1);
        }
        Date nowTimeDate = cl4.getTime();
        // The snapped and rounded earliest start becomes beginTime, the picker's first selectable
        // moment.
        beginTime = f.format(nowTimeDate);
        cl4.add(Calendar.DAY_OF_MONTH, 363);
        cl4.getTime();
        // 还车时间的时段获取
        cl.setTime(fEndDate);
        // A return outside its window is moved to the window's end time, not its start. The day
        // stays the same if the hour is not after the window's start hour, or if the rental is
        // longer than one day; otherwise it moves forward one day.
        boolean backSon = DateUtil.isCurrentInTimeScope(fendTime, backCarStartHour, backCarStartMin, backCarEndHour, backCarEndMin);
        if (!backSon) {
            int endHS = cl.get(Calendar.HOUR_OF_DAY);
            // With window 7:15 to 22:00, a return at 06:30 becomes 22:00 the same day. A return at
            // 23:00 on a one-day rental becomes 22:00 the next day.
            if (endHS <= backCarStartHour) {
                cl.set(Calendar.HOUR_OF_DAY, backCarEndHour);
                cl.set(Calendar.MINUTE, backCarEndMin);
                cl.add(Calendar.DAY_OF_MONTH, 0);
            } else {
                // With more than one rental day, the out-of-window return stays on its own date.
                if (rentalDays > 1) {
                    cl.set(Calendar.HOUR_OF_DAY, backCarEndHour);
                    cl.set(Calendar.MINUTE, backCarEndMin);
                    cl.add(Calendar.DAY_OF_MONTH, 0);
                } else {
                    cl.set(Calendar.HOUR_OF_DAY, backCarEndHour);
                    cl.set(Calendar.MINUTE, backCarEndMin);
                    cl.add(Calendar.DAY_OF_MONTH, 1);
                }
            }
            nowMin = cl.get(Calendar.MINUTE);
            if (nowMin > 0 && nowMin < 15) {
                cl.set(Calendar.MINUTE, 15);
            } else if (nowMin > 15 && nowMin < 30) {
                cl.set(Calendar.MINUTE, 30);
            } else if (nowMin > 30 && nowMin < 45) {
                cl.set(Calendar.MINUTE, 45);
            } else if (nowMin > 45) {
                cl.set(Calendar.MINUTE, 0);
                cl.add(Calendar.HOUR_OF_DAY, 1);
            }
            tempTime = cl.getTime();
            fEndTime = f.format(tempTime);
            long bTime3 = DateFormatUtils.str2Long(fEndTime, true);
            cl.setTime(new Date(bTime3));
        } else {
            // An in-window return only gets rounded up to the quarter hour.
            nowMin = cl.get(Calendar.MINUTE);
            if (nowMin > 0 && nowMin < 15) {
                cl.set(Calendar.MINUTE, 15);
            } else if (nowMin > 15 && nowMin < 30) {
                cl.set(Calendar.MINUTE, 30);
            } else if (nowMin > 30 && nowMin < 45) {
                cl.set(Calendar.MINUTE, 45);
            } else if (nowMin > 45) {
                cl.set(Calendar.MINUTE, 0);
                cl.add(Calendar.HOUR_OF_DAY, 1);
            }
            tempTime = cl.getTime();
            fEndTime = f.format(tempTime);
            long bTime3 = DateFormatUtils.str2Long(fEndTime, true);
            cl.setTime(new Date(bTime3));
        }
        tempEndTime = fEndTime;
        Calendar cl2 = Calendar.getInstance();
        cl2.setTime(new Date(nTime));
        boolean son2 = DateUtil.isCurrentInTimeScope(nTime, backCarStartHour, backCarStartMin, backCarEndHour, backCarEndMin);
        if (!son2) {
            int bH = cl2.get(Calendar.HOUR_OF_DAY);
            if (bH <= backCarStartHour) {
                cl2.set(Calendar.HOUR_OF_DAY, backCarStartHour);
                cl2.set(Calendar.MINUTE, backCarStartMin);
                cl2.add(Calendar.DAY_OF_MONTH, 0);
            } else {
                cl2.set(Calendar.HOUR_OF_DAY, backCarStartHour);
                cl2.set(Calendar.MINUTE, backCarStartMin);
                cl2.add(Calendar.DAY_OF_MONTH, 1);
            }
        } else {
            cl2.add(Calendar.DAY_OF_MONTH, 0);
        }
        nowMin = cl2.get(Calendar.MINUTE);
        if (nowMin > 0 && nowMin < 15) {
            cl2.set(Calendar.MINUTE, 15);
        } else if (nowMin > 15 && nowMin < 30) {
            cl2.set(Calendar.MINUTE, 30);
        } else if (nowMin > 30 && nowMin < 45) {
            cl2.set(Calendar.MINUTE, 45);
        } else if (nowMin > 45) {
            cl2.set(Calendar.MINUTE, 0);
            cl2.add(Calendar.HOUR_OF_DAY, 1);
        }
        cl2.getTime();
        cl2.add(Calendar.DAY_OF_MONTH, 363);
        cl2.getTime();

        // The return labels show the snapped return time. The weekday comes from cl, which was
        // reset to the parsed fEndTime.
        tvSelectedTime2.setText(mdf.format(tempTime));
        tvWeekend2.setText(DateFormatUtils.weekFormat(cl.get(Calendar.DAY_OF_WEEK)));
        tvTime2.setText(hmf.format(tempTime));
        endPickerTime = hmf.format(tempTime);
        // The day count is taken after both ends are snapped, so it can differ from the launch
        // value.
        tvDay.setText(DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm") + "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the latest request is unsubscribed, and the EventBus registration from onCreate is
        // removed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        EventBus.getDefault().unregister(this);

        // Removes the pending list-page tip so it cannot run after destroy.
        handler.removeCallbacks(runnable);
    }

    /**
     * 初始化控件
     */

    private void init() {
        //适配车辆列表数据
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //设置垂直方向显示
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //给recycleview设置垂直布局管理
        recyclerviewRight.setLayoutManager(new LinearLayoutManager(this));
        //创建 Adapter
        listAdapter = new CollectionListAdapter(this, cars, true);
        //设置数据
        recyclerviewRight.setAdapter(listAdapter);
        //点击事件的处理部分
        listAdapter.setOnItemClickLitener(new CollectionListAdapter.OnItemClickLitener() {
            // Local-list row tap. It needs the committed summary addresses, then records the row
            // and runs the holiday check that leads to the detail request and the order page.
            @Override
            public void onItemClick(int position) {
                if (position < 0) {
                    return;
                }
                // Checks the committed summary addresses, not the panel's working ones.
                if ("".equals(tvGetCarAddressSingle.getText().toString()) || "请选择地址".equals(tvGetCarAddressSingle.getText().toString())) {
                    ToastUtil.showToast("请选择取车地址");
                    return;
                } else if ("".equals(tvBackCarAddressSingle.getText().toString()) || "请选择地址".equals(tvBackCarAddressSingle.getText().toString())) {
                    ToastUtil.showToast("请选择还车地址");
                    return;
                }
                positions = position;
                //查询点击的车辆是否满足活动要求 直接下单
                if (cars.get(position).getCanUseInventory() == 0 || cars.get(position).getUsableStock() == 0) {
                    // A car with zero usable inventory or zero stock is passed on with
                    // stockoutType true, which ends up on the order intent.
                    isSatisfyHolidayG(position, cars.get(position).getId(), true, cars.get(position).getEvaluationQty());
                } else {
                    isSatisfyHolidayG(position, cars.get(position).getId(), false, cars.get(position).getEvaluationQty());

                }

                //统计 条件筛选
                SharedPreferences preferences = getSharedPreferences("login_pref", MODE_PRIVATE);
                //此处需要用户登录状态请求数据， 未登陆的用户，登录后再请求数据
                Map<String, String> params = new HashMap<String, String>();
                // Analytics parameters. They are sent only for logged-in users; the return below
                // skips only this step, because the booking check has already started.
                params.put("channel", "1");
                params.put("productId", cars.get(position).getId());
                params.put("EnterType", "1");
                params.put("userId", preferences.getString("user_id", ""));
                if (params.get("userId").equals("")) {
                    return;
                }
                AnalysisUtil.carScreening(CollectionListActivity.this, params);
            }

            // Go button on a local row. It makes the same checks as the row tap but always passes
            // stockoutType false.
            @Override
            public void onTvGoClick(int position) {
                if (position < 0) {
                    return;
                }
                if ("".equals(tvGetCarAddressSingle.getText().toString()) || "请选择地址".equals(tvGetCarAddressSingle.getText().toString())) {
                    ToastUtil.showToast("请选择取车地址");
                    return;
                } else if ("".equals(tvBackCarAddressSingle.getText().toString()) || "请选择地址".equals(tvBackCarAddressSingle.getText().toString())) {
                    ToastUtil.showToast("请选择还车地址");
                    return;
                }
                positions = position;
                //查询点击的车辆是否满足活动要求
                isSatisfyHolidayG(positions, cars.get(position).getId(), false, cars.get(position).getEvaluationQty());

                //统计 条件筛选
                SharedPreferences preferences = getSharedPreferences("login_pref", MODE_PRIVATE);
                //此处需要用户登录状态请求数据， 未登陆的用户，登录后再请求数据
                Map<String, String> params = new HashMap<String, String>();
                params.put("channel", "1");
                params.put("productId", cars.get(position).getId());
                params.put("EnterType", "1");
                params.put("userId", preferences.getString("user_id", ""));
                if (params.get("userId").equals("")) {
                    return;
                }
                AnalysisUtil.carScreening(CollectionListActivity.this, params);
            }

            // Index 0 tells setCollection to update the local list.
            @Override
            public void onCollectionClick(int position) {
                setCollection(position, cars.get(position).getId(), cars.get(position).getCollectionType(), 0);
            }
        });
        //适配其他车辆列表数据
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        //设置垂直方向显示
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        //给recycleview设置垂直布局管理
        recyclerviewRight2.setLayoutManager(new LinearLayoutManager(this));
        //创建 Adapter
        listAdapter2 = new CollectionListAdapter(this, cars2, false);
        //设置数据
        recyclerviewRight2.setAdapter(listAdapter2);
        //点击事件的处理部分
        listAdapter2.setOnItemClickLitener(new CollectionListAdapter.OnItemClickLitener() {
            // Other-city rows cannot be booked here; the toast asks the user to switch to that
            // car's city first.
            @Override
            public void onItemClick(int position) {
                ToastUtil.showToast("请将用车城市切换至" + cars2.get(position).getCarCityName() + "后再下单。");
            }

            @Override
            public void onTvGoClick(int position) {
            }

            @Override
            public void onCollectionClick(int position) {
                // Index 1 tells setCollection to update the other-city list.
                setCollection(position, cars2.get(position).getId(), cars2.get(position).getCollectionType(), 1);
            }
        });
    }

    /**
     * Applies results from the order page, the city picker and the two place pickers. Result 1000
     * means a place picked from a list and 2000 a place picked on the full-screen view. Each place
     * result sets the working address, place id and coordinates, resets the business windows
     * through saveOrTake, and clears the circle fields. In linked mode the choice is copied to the
     * other leg when the cities call for it. The remote-return fee label is rechecked at the end.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
//首页刷新返回回调
        if (requestCode == 10000 && resultCode == 10000) {
            // Passes the order page's result back to this screen's caller and closes this screen.
            setResult(10000);
            finishReturn();
            return;
        }
        //选择取车城市 返回结果码300  选择还车城市 返回结果码301
        if (requestCode == 200 && resultCode == 300) {
            // Picking the city already shown changes nothing.
            if (!tvCity.getText().toString().equals(data.getStringExtra("city"))) {
                if (swSattus) {
                    getCircleStrategyId = "";
                    getCircleId = "";
                    getCircleCity = "";
                    tvCity.setText(data.getStringExtra("city"));
                    // Separate mode: only the pickup leg is reset, and getGetIsSwitch then sets
                    // its door flag and default place from what the new city offers.
                    getGetIsSwitch(true);
                } else {
                    getCircleStrategyId = "";
                    getCircleId = "";
                    getCircleCity = "";
                    backCircleStrategyId = "";
                    backCircleId = "";
                    backCircleCity = "";
                    tvCity.setText(data.getStringExtra("city"));
                    tvBackCity.setText(data.getStringExtra("city"));
                    // Linked mode: both city texts take the new city, and getIsSwitch resets both
                    // legs' flags and default places.
                    getIsSwitch(true);
                }
                yDMoneyStatus();
            }
        } else if (requestCode == 200 && resultCode == 301) {
            if (!tvBackCity.getText().toString().equals(data.getStringExtra("city"))) {
                if (swSattus) {
                    backCircleStrategyId = "";
                    backCircleId = "";
                    backCircleCity = "";
                    tvBackCity.setText(data.getStringExtra("city"));
                    // Separate mode: only the return leg is reset, through getReturnCityIsSwitch.
                    getReturnCityIsSwitch(true);
                } else {
                    getCircleStrategyId = "";
                    getCircleId = "";
                    getCircleCity = "";
                    backCircleStrategyId = "";
                    backCircleId = "";
                    backCircleCity = "";
                    // Linked mode: a new return city also moves the pickup city, keeping both legs
                    // in one city.
                    tvCity.setText(data.getStringExtra("city"));
                    tvBackCity.setText(data.getStringExtra("city"));
                    getIsSwitch(true);
                }
                yDMoneyStatus();
            }
        }
//网点切换
        //设置取车点
        else if (requestCode == 100 && resultCode == 1000) {
            // Pickup place picked from the list.
            tvGetAddress.setText(data.getStringExtra("address"));
            pcarryplaceId = data.getStringExtra("shop_id");

            g_start_latitude = data.getDoubleExtra("latitude", 0);
            g_start_longitude = data.getDoubleExtra("longitude", 0);

            // saveOrTake runs before the city texts change, so its same-city test compares the
            // previous cities.
            saveOrTake(data, swSattus);

            if (swSattus) {
                getCircleStrategyId = "";
                getCircleId = "";
                getCircleCity = "";
                // Separate mode marks pickup as door delivery and refreshes only the pickup icons.
                isSwitchGetAddress = true;
                tvCity.setText(data.getStringExtra("city"));
                getIsSwitchop(true);
            } else {

                getCircleStrategyId = "";
                getCircleId = "";
                getCircleCity = "";
                backCircleStrategyId = "";
                backCircleId = "";
                backCircleCity = "";

                // Linked mode sets both door flags before the city comparison below, so the branch
                // that copies the place to the return leg is the one reached when the cities
                // match.
                isSwitchBackAddress = true;
                isSwitchGetAddress = true;
                if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {

                    //原取还车城市 都为华南的时候，切换后的城市也为华南
                    if (isSwitchGetAddress == true && isSwitchBackAddress == true && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                        tvCity.setText(data.getStringExtra("city"));
                        tvBackAddress.setText(data.getStringExtra("address"));
                        tvBackCity.setText(data.getStringExtra("city"));
                        rcarryplaceId = data.getStringExtra("shop_id");
                        g_end_latitude = data.getDoubleExtra("latitude", 0);
                        g_end_longitude = data.getDoubleExtra("longitude", 0);

                        //车辆数据刷新
                        getIsSwitchop(true);
                        getIsSwitchop(false);
                    } else if (isSwitchGetAddress == false && isSwitchBackAddress == false && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {

                        tvCity.setText(data.getStringExtra("city"));
                        tvBackAddress.setText(data.getStringExtra("address"));
                        tvBackCity.setText(data.getStringExtra("city"));
                        rcarryplaceId = data.getStringExtra("shop_id");
                        g_end_latitude = data.getDoubleExtra("latitude", 0);
                        g_end_longitude = data.getDoubleExtra("longitude", 0);

                        //车辆数据刷新
                        getIsSwitchop(true);
                        getIsSwitchop(false);

                    } else {
                        tvCity.setText(data.getStringExtra("city"));
                        if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                            getIsSwitchop(true);
                        } else {
                            // The cities now differ, so saveOrTake runs again with the new city
                            // text and fills both windows from this place.
                            saveOrTake(data, swSattus);
                            isSwitchBackAddress = isSwitchGetAddress;
                            tvBackAddress.setText(data.getStringExtra("address"));
                            tvBackCity.setText(data.getStringExtra("city"));
                            rcarryplaceId = data.getStringExtra("shop_id");
                            g_end_latitude = data.getDoubleExtra("latitude", 0);
                            g_end_longitude = data.getDoubleExtra("longitude", 0);

                            //车辆数据刷新
                            getIsSwitchop(true);
                            getIsSwitchop(false);
                        }

                    }

                } else {

                    // The previous cities already differed: the return leg takes this place and
                    // city outright.
                    tvCity.setText(data.getStringExtra("city"));
                    tvBackAddress.setText(data.getStringExtra("address"));
                    tvBackCity.setText(data.getStringExtra("city"));
                    rcarryplaceId = data.getStringExtra("shop_id");
                    g_end_latitude = data.getDoubleExtra("latitude", 0);
                    g_end_longitude = data.getDoubleExtra("longitude", 0);

                    isSwitchBackAddress = isSwitchGetAddress;

                    //车辆数据刷新
                    getIsSwitchop(true);
                    getIsSwitchop(false);
                }
            }

            yDMoneyStatus();
        }
        //设置还车点
        else if (requestCode == 101 && resultCode == 1000) {
            // Return place picked from the list. In separate mode it only refreshes the return
            // icons.
            tvBackCity.setText(data.getStringExtra("city"));
            tvBackAddress.setText(data.getStringExtra("address"));
            rcarryplaceId = data.getStringExtra("shop_id");
            g_end_latitude = data.getDoubleExtra("latitude", 0);
            g_end_longitude = data.getDoubleExtra("longitude", 0);

            saveOrTake(data, swSattus);

            if (swSattus) {
                backCircleStrategyId = "";
                backCircleId = "";
                backCircleCity = "";
                isSwitchBackAddress = true;
                getIsSwitchop(false);
            } else {

                getCircleStrategyId = "";
                getCircleId = "";
                getCircleCity = "";
                backCircleStrategyId = "";
                backCircleId = "";
                backCircleCity = "";
                // Linked mode marks both legs as door delivery. When the new return city differs
                // from the pickup city, the pickup leg is moved to the same place and city.
                isSwitchGetAddress = true;
                isSwitchBackAddress = true;
                if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                    getIsSwitchop(false);
                } else {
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

//全屏地址选中
        else if (requestCode == 100 && resultCode == 2000) {
            // Pickup place picked on the full-screen view. It follows the list case but does not
            // force the door flags or refresh availability.
            tvGetAddress.setText(data.getStringExtra("address"));
            pcarryplaceId = data.getStringExtra("shop_id");
            g_start_latitude = data.getDoubleExtra("latitude", 0);
            g_start_longitude = data.getDoubleExtra("longitude", 0);

            saveOrTake(data, swSattus);

            if (swSattus) {
                getCircleStrategyId = "";
                getCircleId = "";
                getCircleCity = "";
                tvCity.setText(data.getStringExtra("city"));
            } else {

                getCircleStrategyId = "";
                getCircleId = "";
                getCircleCity = "";
                backCircleStrategyId = "";
                backCircleId = "";
                backCircleCity = "";
                if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {

                    //原取还车城市 都为华南的时候，切换后的城市也为华南
                    if (isSwitchGetAddress == true && isSwitchBackAddress == true && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                        tvCity.setText(data.getStringExtra("city"));
                        tvBackAddress.setText(data.getStringExtra("address"));
                        tvBackCity.setText(data.getStringExtra("city"));
                        rcarryplaceId = data.getStringExtra("shop_id");
                        g_end_latitude = data.getDoubleExtra("latitude", 0);
                        g_end_longitude = data.getDoubleExtra("longitude", 0);
                    } else if (isSwitchGetAddress == false && isSwitchBackAddress == false && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {

                        tvCity.setText(data.getStringExtra("city"));
                        tvBackAddress.setText(data.getStringExtra("address"));
                        tvBackCity.setText(data.getStringExtra("city"));
                        rcarryplaceId = data.getStringExtra("shop_id");
                        g_end_latitude = data.getDoubleExtra("latitude", 0);
                        g_end_longitude = data.getDoubleExtra("longitude", 0);
                    } else {
                        tvCity.setText(data.getStringExtra("city"));
                        // Runs only if the cities still differ after the pickup city update. The
                        // return leg then takes this place and the windows are reset again for the
                        // new cities.
                        if (!(tvBackCity.getText().toString().equals(tvCity.getText().toString()))) {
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
        }
        //全屏设置还车点
        else if (requestCode == 101 && resultCode == 2000) {
            // Return place picked on the full-screen view. It follows the list case but does not
            // force the door flags.
            tvBackAddress.setText(data.getStringExtra("address"));
            tvBackCity.setText(data.getStringExtra("city"));
            rcarryplaceId = data.getStringExtra("shop_id");
            g_end_latitude = data.getDoubleExtra("latitude", 0);
            g_end_longitude = data.getDoubleExtra("longitude", 0);
            saveOrTake(data, swSattus);

            if (swSattus) {
                backCircleStrategyId = "";
                backCircleId = "";
                backCircleCity = "";
                getIsSwitchop(false);
            } else {
                getCircleStrategyId = "";
                getCircleId = "";
                getCircleCity = "";
                backCircleStrategyId = "";
                backCircleId = "";
                backCircleCity = "";
                if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                    getIsSwitchop(false);
                } else {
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
     * Sets the business windows and servicing hours from a place picker's result, then pushes the
     * working start to no earlier than now plus the pickup advance hours and re-runs
     * initTimerPicker. The isGet argument receives swSattus: with separate return, only the leg
     * named by the type extra changes.
     */
    private void saveOrTake(Intent data, boolean isGet) {
        String startBusiness = data.getStringExtra("startBusiness");
        String endBusiness = data.getStringExtra("endBusiness");
        // The hours extras must be non-null "HH:mm" text. A null extra or a part that is not a
        // number throws, and so does a missing type extra below.
        String[] stime = startBusiness.split(":");
        String[] etime = endBusiness.split(":");
        if (isGet) {
            if (data.getStringExtra("type").equals("get")){
                fetchServiceTime = data.getIntExtra("serviceTime",0);
                beginHour = Integer.parseInt(stime[0]);
                beginMin = Integer.parseInt(stime[1]);
                endHour = Integer.parseInt(etime[0]);
                endMin = Integer.parseInt(etime[1]);
                ckservicing = data.getIntExtra("ckservicing",0);
            }else {
                returnServiceTime = data.getIntExtra("serviceTime",0);
                tbeginHour = Integer.parseInt(stime[0]);
                tbeginMin = Integer.parseInt(stime[1]);
                tendHour = Integer.parseInt(etime[0]);
                tendMin = Integer.parseInt(etime[1]);
                rkservicing = data.getIntExtra("rkservicing",0);
            }
        }else {
            // Linked mode, same city: a "get" result updates pickup, and also return when both
            // door flags are on or both are off. Any other type updates only the return leg.
            if (tvCity.getText().toString().equals(tvBackCity.getText().toString())){
                if (data.getStringExtra("type").equals("get")){
                    fetchServiceTime = data.getIntExtra("serviceTime",0);
                    beginHour = Integer.parseInt(stime[0]);
                    beginMin = Integer.parseInt(stime[1]);
                    endHour = Integer.parseInt(etime[0]);
                    endMin = Integer.parseInt(etime[1]);
                    ckservicing = data.getIntExtra("ckservicing",0);
                    if (isSwitchGetAddress && isSwitchBackAddress && tvCity.getText().toString().equals(tvBackCity.getText().toString())){
                        returnServiceTime = data.getIntExtra("serviceTime",0);
                        tbeginHour = Integer.parseInt(stime[0]);
                        tbeginMin = Integer.parseInt(stime[1]);
                        tendHour = Integer.parseInt(etime[0]);
                        tendMin = Integer.parseInt(etime[1]);
                        rkservicing = data.getIntExtra("rkservicing",0);
                    }else if ((!isSwitchGetAddress && !isSwitchBackAddress)&& tvCity.getText().toString().equals(tvBackCity.getText().toString())){
                        returnServiceTime = data.getIntExtra("serviceTime",0);
                        tbeginHour = Integer.parseInt(stime[0]);
                        tbeginMin = Integer.parseInt(stime[1]);
                        tendHour = Integer.parseInt(etime[0]);
                        tendMin = Integer.parseInt(etime[1]);
                        rkservicing = data.getIntExtra("rkservicing",0);
                    }

                }else {
                    returnServiceTime = data.getIntExtra("serviceTime",0);
                    tbeginHour = Integer.parseInt(stime[0]);
                    tbeginMin = Integer.parseInt(stime[1]);
                    tendHour = Integer.parseInt(etime[0]);
                    tendMin = Integer.parseInt(etime[1]);
                    rkservicing = data.getIntExtra("rkservicing",0);
                }
            }else{
                // Linked mode with different cities: one place sets both windows and both service
                // hours.
                fetchServiceTime = data.getIntExtra("serviceTime",0);
                beginHour = Integer.parseInt(stime[0]);
                beginMin = Integer.parseInt(stime[1]);
                endHour = Integer.parseInt(etime[0]);
                endMin = Integer.parseInt(etime[1]);
                ckservicing = data.getIntExtra("ckservicing",0);

                returnServiceTime = data.getIntExtra("serviceTime",0);
                tbeginHour = Integer.parseInt(stime[0]);
                tbeginMin = Integer.parseInt(stime[1]);
                tendHour = Integer.parseInt(etime[0]);
                tendMin = Integer.parseInt(etime[1]);
                rkservicing = data.getIntExtra("rkservicing",0);
            }

        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Earliest allowed start is now plus the advance hours. With now 10:00 and 2 hours, a
        // chosen start of 11:00 becomes 12:00, while 15:00 is kept; initTimerPicker then snaps and
        // rounds it.
        long afterGetTime = System.currentTimeMillis() + fetchServiceTime * 60 * 60 * 1000;
        Calendar cal = Calendar.getInstance();
        long fStartTime2 = DateFormatUtils.str2Long(fStartTime, true);
        afterGetTime = fStartTime2 < afterGetTime ? afterGetTime : fStartTime2;
        cal.setTime(new Date(afterGetTime));
        this.fStartTime = formatter.format(new Date(afterGetTime));
        initTimerPicker(day, beginHour, beginMin, endHour, endMin, fetchServiceTime, tbeginHour, tbeginMin, tendHour, tendMin);
    }

    /**
     * Loads both result lists for the committed cities and circle cities, the working times, the
     * committed servicing hours and the working circle ids. On success it refills the lists in
     * place and toggles the headers and empty state. On failure it clears both lists and shows the
     * network-error view.
     */
    private void getCarList() {
        if (loadingdialog == null)
            loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        loadingdialog.show();

        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        boolean isSwitchGetAddress = g_isSwitchGetAddress;
        boolean isSwitchBackAddress = g_isSwitchBackAddress;

        Map<String, String> map = new HashMap<>();
        // cname and hCname are the committed pickup and return cities, while the times are the
        // working ones.
        map.put("cname", beforeRlSelectCity);
        map.put("startTime", fStartTime);
        map.put("endTime", fEndTime);
        map.put("ckservicing", g_ckservicing + "");
        map.put("rkservicing", g_rkservicing + "");
        map.put("circleCityname", g_getCircleCity);
        map.put("hCname", beforeRlSelectBackCity);
        // A null committed return circle city is sent as an empty string; the pickup circle city
        // is sent as it is.
        map.put("hCircleCityname", g_backCircleCity == null ? "" : g_backCircleCity);

        // Logged-out users are sent with an empty userId.
        if (!(sharedPreferences.getString("user_id", "") == null || sharedPreferences.getString("user_id", "").equals(""))) {
            map.put("userId", sharedPreferences.getString("user_id", ""));
        } else {
            map.put("userId", "");
        }

        // "-1" stands for no circle; the working circle ids are sent, not the committed ones.
        if (getCircleId == null || getCircleId.equals(""))
            map.put("pickupCircleld", "-1");
        else
            map.put("pickupCircleld", getCircleId);
        if (backCircleId == null || backCircleId.equals(""))
            map.put("returnCircleld", "-1");
        else
            map.put("returnCircleld", backCircleId);

        subscription = ApiManager.getInstence()
                .getDailyService(this)
                .productCollectionList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProductCollectionListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        llNoData.setVisibility(View.VISIBLE);
                        llNoWifiL.setVisibility(View.VISIBLE);
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if (e instanceof HttpException) {     //HTTP错误
                            HttpException httpException = (HttpException) e;
                            ResponseBody responseBody = httpException.response().errorBody();

                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException ioException) {
                                ioException.printStackTrace();
                            }
                        }
                        // A failed load empties both lists so no stale rows stay clickable.
                        cars.clear();
                        cars2.clear();
                        listAdapter.notifyDataSetChanged();
                        listAdapter2.notifyDataSetChanged();
                    }

                    @Override
                    public void onNext(ProductCollectionListBean _filterCriteriaBean) {
                        // "0000" is the success code checked on every response in this screen.
                        if ("0000".equals(_filterCriteriaBean.getCode())) {
                            llNoWifiL.setVisibility(View.GONE);
                            filterCriteriaBean = _filterCriteriaBean;

                            cars.clear();
                            cars2.clear();
                            // Refills the lists the adapters already hold; replacing the list
                            // objects would detach them from the adapters.
                            cars.addAll(filterCriteriaBean.getLocalData()) ;
                            cars2.addAll(filterCriteriaBean.getOtherData());
                            if (cars.size() > 0) {
                                tvRight.setVisibility(View.VISIBLE);
                            }else {
                                tvRight.setVisibility(View.GONE);
                            }
                            if (cars2.size() > 0) {
                                tvRight2.setVisibility(View.VISIBLE);
                            }else {
                                tvRight2.setVisibility(View.GONE);
                            }

                            // Both adapters get the ossurl value from the response, used when
                            // showing row images.
                            listAdapter.setOssurl(filterCriteriaBean.getOssurl());
                            listAdapter2.setOssurl(filterCriteriaBean.getOssurl());

                            listAdapter.notifyDataSetChanged();
                            listAdapter2.notifyDataSetChanged();
                            // Scrolls back to the top after the lists change.
                            nestedScrollView.scrollTo(0,0);

                            if (cars.size() == 0 && cars2.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.VISIBLE);
                            }else {
                                llNoData.setVisibility(View.GONE);
                                llNoOrder.setVisibility(View.GONE);
                            }
                            //第一次进来判断
                            if (first) {
                                // Only the first successful load decides whether the list-page tip
                                // may show.
                                if (cars.size() > 0) {
                                    showTS = true;
                                } else {
                                    showTS = false;
                                }
                                first = false;
                            }
                        }else {
                            // A non-success code shows the network-error view and the server's
                            // message but keeps the old rows.
                            llNoData.setVisibility(View.VISIBLE);
                            llNoWifiL.setVisibility(View.VISIBLE);
                            ToastUtil.showToast(_filterCriteriaBean.getMessage());
                        }
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Flips a car's favourite state on the server, then locally. isCollect is "0" when the car is
     * currently a favourite and "1" otherwise. Index 0 updates cars and index 1 updates cars2, and
     * the position must still be valid when the response arrives.
     */
    private void setCollection(int position, String productid, boolean isCollectionType, int index) {
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);

        //请求参数
        Map<String, String> map = new HashMap<>();
        map.put("productId", productid);
        if (isCollectionType) {
            map.put("isCollect", "0");
        } else {
            map.put("isCollect", "1");
        }
        if (!(sharedPreferences.getString("user_id", "") == null || sharedPreferences.getString("user_id", "").equals(""))) {
            map.put("userId", sharedPreferences.getString("user_id", ""));
        } else {
            map.put("userId", "");
        }

        subscription = ApiManager.getInstence()
                .getDailyService(this)
                .doProductForCollection(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {     //HTTP错误
                            HttpException httpException = (HttpException) e;
                            ResponseBody responseBody = httpException.response().errorBody();

                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException ioException) {
                                ioException.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // Only a success code flips the local flag; on error the row keeps its
                        // state.
                        if ("0000".equals(bean.getCode())) {
                            if (index == 0) {
                                if (isCollectionType) {
                                    cars.get(position).setCollectionType(false);
                                } else {
                                    cars.get(position).setCollectionType(true);
                                }
                                listAdapter.notifyDataSetChanged();
                            } else if(index == 1){
                                if (isCollectionType) {
                                    cars2.get(position).setCollectionType(false);
                                } else {
                                    cars2.get(position).setCollectionType(true);
                                }
                                listAdapter2.notifyDataSetChanged();
                            }

                        } else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Makes an independent copy of a list by writing it through Java serialization and reading it
     * back. The list and every element must be Serializable, or an exception is thrown.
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
     * Fetches a car's detail for the working times and the given place ids, then opens the order
     * flow through showProductDetailDialog. Delivery types are "3" with a committed circle,
     * otherwise "2" for door delivery and "1" for a shop. Coordinates, summary addresses and
     * cities are the committed ones.
     */
    private void getCarDetail(int p, String productId, String startId, String endId, boolean stockoutType, String getPlnumber) {
        loadingdialog.show();
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();

        map.put("userId", sharedPreferences.getString("user_id", ""));
        map.put("product_id", productId);
        map.put("YPickupCarTime", fStartTime);
        map.put("YReturnCarTime", fEndTime);
        String VersionDistinction = "1";
        map.put("VersionDistinction", VersionDistinction);

        //服务网点配送类型
        if (g_getCircleId != null && !g_getCircleId.equals("")) {
            // A committed circle id replaces the place id and forces type "3". Otherwise the
            // committed door flag picks "2" or "1".
            map.put("pcarryplaceId", g_getCircleId);
            map.put("PickupDistributType", "3");
        } else {
            map.put("pcarryplaceId", startId);
            map.put("PickupDistributType", g_isSwitchGetAddress ? "2" : "1");
        }

        if (g_backCircleId != null && !g_backCircleId.equals("")) {
            map.put("rcarryplaceId", g_backCircleId);
            map.put("ReturnDistributType", "3");
        } else {
            map.put("rcarryplaceId", endId);
            map.put("ReturnDistributType", !g_isSwitchBackAddress ? "1" : "2");
        }
        // Coordinates are the committed ones that isSatisfyHoliday copied from the working g_
        // fields.
        map.put("PickupCarlongitude", start_longitude + "");
        map.put("PickupCarlatitude", start_latitude + "");
        map.put("ReturnCarlongitude", end_longitude + "");
        map.put("ReturnCarlatitude", end_latitude + "");
        //添加取还车地址
        map.put("PickupPlace", tvGetCarAddressSingle.getText().toString());
        map.put("ReturnPlace", tvBackCarAddressSingle.getText().toString());

        map.put("PickupCity", beforeRlSelectCity);
        map.put("ReturnCity", beforeRlSelectBackCity);
        map.put("version","1");

        subscription = ApiManager.getInstence()
                .getDailyService(this)
                .NewProductDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewProductDetailBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure dismisses the loading dialog and shows the
                        // network-unavailable toast.
                        loadingdialog.dismiss();
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        if (e instanceof HttpException) {     //HTTP错误
                            HttpException httpException = (HttpException) e;
                            ResponseBody responseBody = httpException.response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException ioException) {
                                ioException.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(NewProductDetailBean bean1) {
                        loadingdialog.dismiss();
                        if ("0000".equals(bean1.getCode())) {
                            // stockoutType and the evaluation count travel on unchanged to the
                            // order page.
                            showProductDetailDialog(p, bean1, productId, stockoutType, getPlnumber);
                        } else {
                            ToastUtil.showToast(bean1.getMessage());
                        }
                    }
                });
    }

    /**
     * Checks the working cities, addresses, times and the network, then starts the order page with
     * request 10000 and reports two analytics events. The intent carries mostly committed values.
     * The business windows, advance hours, servicing hours and picker times are the working ones,
     * because isSatisfyHoliday has no committed copy of them. The boolean parameter carries
     * stockoutType and the last carries the evaluation count.
     */
    public void showProductDetailDialog(final int position, final NewProductDetailBean mProductDetailBean, String productId, boolean discountCouStatus, final String discountActType) {
        if ("".equals(tvCity.getText().toString()) || "定位失败".equals(tvCity.getText().toString())) {
            ToastUtil.showToast("请选择城市");
            return;
        }
        if ("".equals(tvBackCity.getText().toString()) || "定位失败".equals(tvBackCity.getText().toString())) {
            ToastUtil.showToast("请选择城市");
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

        // An empty working time stops the order; a null one passes this check.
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

        Intent intent = new Intent(CollectionListActivity.this, CheckOrderWebActivity.class);
        intent.putExtra("product_id", mProductDetailBean.getData().getId());
        intent.putExtra("module_ownership", "收藏");
        // order is the 1-based row position; row 0 sends "1".
        intent.putExtra("order", (position + 1) + "");
        intent.putExtra("get_time", g_fStartTime);
        intent.putExtra("back_time", g_fEndTime);
        intent.putExtra("get_city", beforeRlSelectCity);
        intent.putExtra("back_city", beforeRlSelectBackCity);
        intent.putExtra("get_address", tvGetCarAddressSingle.getText().toString());
        intent.putExtra("back_address", tvBackCarAddressSingle.getText().toString());

        intent.putExtra("isGet",g_isSwitchGetAddress);
        intent.putExtra("isBack",g_isSwitchBackAddress);
        intent.putExtra("pcarryplaceId",g_pcarryplaceId);
        intent.putExtra("rcarryplaceId",g_rcarryplaceId);

        intent.putExtra("start_latitude",start_latitude);
        intent.putExtra("start_longitude",start_longitude);
        intent.putExtra("end_latitude",end_latitude);
        intent.putExtra("end_longitude",end_longitude);

        intent.putExtra("getCircleId",g_getCircleId);
        intent.putExtra("backCircleId",g_backCircleId);
        intent.putExtra("getCircleCity",g_getCircleCity);
        intent.putExtra("backCircleCity",g_backCircleCity);

        intent.putExtra("getCircleStrategyId",g_getCircleStrategyId);
        intent.putExtra("backCircleStrategyId",g_backCircleStrategyId);

        intent.putExtra("startPickerTime",startPickerTime);
        intent.putExtra("endPickerTime",endPickerTime);

        intent.putExtra("stockoutType",discountCouStatus);

        intent.putExtra("beginHour",beginHour);
        intent.putExtra("beginMin",beginMin);
        intent.putExtra("endHour",endHour);
        intent.putExtra("endMin",endMin);
        intent.putExtra("tbeginHour",tbeginHour);
        intent.putExtra("tbeginMin",tbeginMin);
        intent.putExtra("tendHour",tendHour);
        intent.putExtra("tendMin",tendMin);

        intent.putExtra("fetchServiceTime",fetchServiceTime);
        intent.putExtra("returnServiceTime",returnServiceTime);

        intent.putExtra("ckservicing",ckservicing);
        intent.putExtra("rkservicing",rkservicing);

        // The order page's result 10000 comes back to onActivityResult, which closes this screen.
        startActivityForResult(intent, 10000);
        Log.e("----09",g_isSwitchGetAddress+"----"+g_isSwitchBackAddress);

        //******************************神策采集立即预定按钮点击*********************************************

        String carLabel = "";
        // Joins the two car labels with "、", or takes whichever one is set. With both empty, the
        // label is the second label's value, which may be empty or null.
        if (mProductDetailBean.getData().getLabelNameOne() == null || mProductDetailBean.getData().getLabelNameOne().equals("")) {
            carLabel = mProductDetailBean.getData().getLabelNameTwo();
        } else {
            carLabel = mProductDetailBean.getData().getLabelNameOne();
            if (mProductDetailBean.getData().getLabelNameTwo() != null && !mProductDetailBean.getData().getLabelNameTwo().equals(""))
                carLabel = carLabel + "、" + mProductDetailBean.getData().getLabelNameTwo();
        }

        //优惠类型
        String sDiscountActType;
        // Discount type: no offer or type -1 gives "无" (none), 0 gives the activity discount text,
        // 1 gives the coupon text, and any other value gives "无".
        if (mProductDetailBean.getOfferInformation() == null || mProductDetailBean.getOfferInformation().getOfferType() == -1) {
            sDiscountActType = "无";
        } else {
            if (mProductDetailBean.getOfferInformation().getOfferType() == 0) {
                sDiscountActType = "活动折扣";
            } else if (mProductDetailBean.getOfferInformation().getOfferType() == 1) {
                sDiscountActType = "优惠券折扣";
            } else {
                sDiscountActType = "无";
            }
        }

        // The evaluation count is passed in the score slot of both analytics helpers.
        ScCarDetailsViewOrderClick(mProductDetailBean.getData().getId(), beforeRlSelectCity, mProductDetailBean.getData().getProductName(), carLabel, mProductDetailBean.getData().getFirstDayRent() + "",
                mProductDetailBean.getData().getOutputVolume(), mProductDetailBean.getData().getSeatNumber(),
                mProductDetailBean.getData().getVariableBox(), discountActType, position + 1 + "" , sDiscountActType);

        ScCarCarDetailsPageView(mProductDetailBean.getData().getId(), beforeRlSelectCity, mProductDetailBean.getData().getProductName(), carLabel,
                CommonUtils.doubleTrans(mProductDetailBean.getData().getFirstDayRent()), mProductDetailBean.getData().getOutputVolume(), mProductDetailBean.getData().getSeatNumber(),
                mProductDetailBean.getData().getVariableBox(), discountActType, position + 1 + "" , sDiscountActType);
    }

    /**
     * Fetches the tip settings and toasts one tip if tips are on. Index 0 is the list page, shown
     * only when the first load found local cars. Index 1 is the detail page. Both skip the toast
     * while the screen is stopped. Errors are only logged.
     */
    public void getFriendlyTips(final int index) {
        subscription = ApiManager.getInstence().getDailyService(CollectionListActivity.this)
                .getFriTips()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FriendlyTipsBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof HttpException){
                            ResponseBody responseBody = ((HttpException)e).response().errorBody();
                            try {
                                Log.e("debug00",responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onNext(FriendlyTipsBean bean) {
                        if("0000".equals(bean.getCode())){
                            if(bean.isOpen()){
                                if(index == 0){//列表页
                                    if(showTS && !isStop){
                                        ToastUtil.showToast(bean.getListTips());
                                    }
                                }else if(index == 1){//详情页
                                    if(!isStop){
                                        ToastUtil.showToast(bean.getDetailTips());
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Commit step for the panel. The server checks the working rental window; if it is usable,
     * every working value gets copied into its committed twin, the summary and list are refreshed,
     * and an EventDateSelect is posted so other subscribers can take the same conditions.
     * Otherwise a dialog shows the server's reason.
     */
    private void isSatisfyHoliday() {
        if (loadingdialog != null) {
            loadingdialog.show();
        }
        Map<String, String> params = new HashMap<>();
        params.put("YPickupCarTime", fStartTime);
        params.put("YReturnCarTime", fEndTime);

        carListModel.isSatisfyHoliday(params).subscribe(new BaseObserve<SatisfyHoliday>() {
            @Override
            public void next(SatisfyHoliday bean) {
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
                // Only a usable value of 1 commits; the response code itself is not checked here.
                if (bean.getIsusable() == 1) {
                    // A change of committed pickup city resets screenUpdate and screenType; the
                    // return city is committed either way.
                    if (!beforeRlSelectCity.equals(tvCity.getText().toString())) {
                        beforeRlSelectCity = tvCity.getText().toString();
                        screenUpdate = true;
                        screenType = 0;
                    }

                    beforeRlSelectBackCity = tvBackCity.getText().toString();
                    tvGetCarAddressSingle.setText(tvGetAddress.getText());
                    tvBackCarAddressSingle.setText(tvBackAddress.getText());

                    // Working g_ coordinates become the committed plain ones, the reverse of the
                    // place-id and flag copies below.
                    start_latitude = g_start_latitude;
                    start_longitude = g_start_longitude;
                    end_latitude = g_end_latitude;
                    end_longitude = g_end_longitude;

                    g_isSwitchBackAddress = isSwitchBackAddress;
                    g_isSwitchGetAddress = isSwitchGetAddress;

                    g_pcarryplaceId = pcarryplaceId;
                    g_rcarryplaceId = rcarryplaceId;

                    g_fStartTime = fStartTime;
                    g_fEndTime = fEndTime;

                    g_getCircleId = getCircleId;
                    g_backCircleId = backCircleId;

                    g_getCircleCity =  getCircleCity;
                    g_backCircleCity  = backCircleCity;

                    g_getCircleStrategyId = getCircleStrategyId;
                    g_backCircleStrategyId = backCircleStrategyId;

                    // The timestamps and the re-formatting below normalise the committed times
                    // through f. The summary shows month and day without zero padding, so month 3
                    // day 5 at 09:30 gives "3月5日 09:30".
                    timestamp = DateFormatUtils.str2Long(fStartTime, true);
                    endtimestamp = DateFormatUtils.str2Long(fEndTime, true);

                    g_ckservicing = ckservicing;
                    g_rkservicing = rkservicing;

                    Date startDate = new Date(timestamp);
                    Date endDate = new Date(endtimestamp);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(startDate);
                    fStartTime = f.format(startDate);
                    tvGetCarTime.setText((cal.get(Calendar.MONTH) + 1) + "月" + cal.get(Calendar.DAY_OF_MONTH) + "日" + " " + hmf.format(startDate));
                    cal.setTime(endDate);
                    fEndTime = f.format(endDate);
                    tvBackCarTime.setText((cal.get(Calendar.MONTH) + 1) + "月" + cal.get(Calendar.DAY_OF_MONTH) + "日" + " " + hmf.format(endDate));

                    tvDaySingle.setText("" + DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm"));

                    // Hides the panel and backdrop but not their container, then reloads the list
                    // with the new committed state.
                    llSelectLayout.setVisibility(View.GONE);
                    viewSelectLayout.setVisibility(View.GONE);
                    getCarList();
                    ScQxc();

                    // The event carries the working times, addresses, windows, coordinates and
                    // flags alongside the committed circle fields.
                    EventDateSelect eventDateSelect = new EventDateSelect(fStartTime, fEndTime, tvGetAddress.getText().toString(), tvBackAddress.getText().toString(),
                            beginHour, beginMin, endHour, endMin, tbeginHour, tbeginMin, tendHour, tendMin, startPickerTime, endPickerTime,
                            start_latitude, start_longitude, end_latitude, end_longitude, tvCity.getText().toString(), tvBackCity.getText().toString(),
                            isSwitchGetAddress, isSwitchBackAddress, pcarryplaceId, rcarryplaceId, fetchServiceTime, rkservicing, ckservicing, swSattus, g_getCircleId, g_backCircleId, g_getCircleCity, g_backCircleCity, g_getCircleStrategyId, g_backCircleStrategyId);

                    EventBus.getDefault().post(eventDateSelect);
                } else {
                    // The dialog's button hides the panel, so the user goes back to the list with
                    // the old committed state.
                    DialogUtil.showOneBtnHaveTitleDialog(CollectionListActivity.this, "温馨提示", bean.getMessage(), "朕知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            llSelectLayout.setVisibility(View.GONE);
                            viewSelectLayout.setVisibility(View.GONE);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                // Both the error and completion callbacks close the loading dialog.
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

    /**
     * Loads a car's price calendar for the given months, builds the month grid through getMonths,
     * marks the first and last rental days, then continues to showProductDetailDialog. The dialog
     * calls are guarded with isFinishing so a closing screen is not touched.
     */
    public void getPriceCalendar(final int position, String months, String productCode, final NewProductDetailBean bean, final String productId, final boolean stockoutType, final String plNumber) {
        if (!isFinishing() && loadingdialog != null) {
            loadingdialog.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("product_id", productCode);
        map.put("months", months);
        subscription = ApiManager
                .getInstence()
                .getDailyService(this)
                .getP_Calendar(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PriceCalendarModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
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
                    public void onNext(PriceCalendarModel scanBean) {
                        if (!isFinishing() && loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if ("0000".equals(scanBean.getCode())) {
                            // false makes getMonths build monthList from this response; the
                            // returned month string is not needed here.
                            getMonths(false, scanBean);

                            // mark the first selected day
                            firstLoop:
                            for (int i = 0; i < monthList.size(); i++) {
                                // The labelled break leaves both loops at the first type-2 day,
                                // the first rental day, and marks it with end 1.
                                for (int j = 0; j < monthList.get(i).getList().size(); j++) {

                                    if (monthList.get(i).getList().get(j).getType() == 2) {
                                        monthList.get(i).getList().get(j).setEnd(1);
                                        break firstLoop;
                                    }
                                }
                            }
                            // mark the last selected day
                            lastLoop:
                            for (int i = monthList.size() - 1; i >= 0; i--) {
                                // Scans backwards for the last type-2 day and marks it with end 2.
                                // A one-day range gets end 1 first and then end 2.
                                for (int j = monthList.get(i).getList().size() - 1; j >= 0; j--) {
                                    if (monthList.get(i).getList().get(j).getType() == 2) {
                                        monthList.get(i).getList().get(j).setEnd(2);
                                        break lastLoop;
                                    }
                                }
                            }
                            // The dialog opens only after a successful calendar response.
                            showProductDetailDialog(position, bean, productId, stockoutType, plNumber);
                        } else {
                            ToastUtil.showToast(scanBean.getMessage());
                        }

                    }
                });
    }

    /**
     * Builds the "year/month" list for every month from the working start to 90 days later, joined
     * with commas. When getMonths is false it also builds a Monday-first grid for each month with
     * prices and a type per day. The model must have one entry per month and one price per day in
     * each month, or indexing throws.
     */
    public String getMonths(boolean getMonths, PriceCalendarModel model) {
        monthList.clear();
        StringBuffer months = new StringBuffer();
        Date dateStart = new Date(DateFormatUtils.str2Long(fStartTime, true));
        new Date(DateFormatUtils.str2Long(fEndTime, true));

        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTime(dateStart);
        // Months are counted as year × 12 + month (1-based). A start in November of year Y gives
        // 12Y+11; 90 days later lands in February of Y+1, or 12Y+14, so four months are built.
        int startMonth = calendarStart.get(Calendar.YEAR) * 12 + calendarStart.get(Calendar.MONTH) + 1;
        calendarStart.add(Calendar.DAY_OF_MONTH, 90);
        calendarStart.get(Calendar.YEAR);
        calendarStart.get(Calendar.MONTH);
        calendarStart.get(Calendar.DAY_OF_MONTH);
        int endMonth = calendarStart.get(Calendar.YEAR) * 12 + calendarStart.get(Calendar.MONTH) + 1;
        calendarStart.setTime(dateStart);

        //生成日期
        for (int i = 0; i < endMonth - startMonth + 1; i++) {
            // mm is the index modulo 12, where December gives 0. For index 12Y+12 the branch
            // outputs year (Y+1)−1 and month 12, so "Y/12"; index 12Y+3 gives "Y/3".
            int mm = startMonth + i - (startMonth + i) / 12 * 12;
            if (mm == 0) {
                months.append((startMonth + i) / 12 - 1 + "/12");
            } else {
                months.append((startMonth + i) / 12 + "/" + mm);
            }
            // Commas go between entries only, none after the last.
            if (i != endMonth - startMonth) {
                months.append(",");
            }
            if (!getMonths) {
                List<DateEntity> dateList = new ArrayList<>();
                MonthEntity monthEntity = new MonthEntity();
                int MaxDate, MaxYear, MinMonth;
                int weeks = 0;
                MaxDate = calendarStart.getActualMaximum(Calendar.DATE);
                MaxYear = calendarStart.get(Calendar.YEAR);
                MinMonth = calendarStart.get(Calendar.MONTH);

                Calendar firstDayOfMonth = Calendar.getInstance();
                firstDayOfMonth.set(calendarStart.get(Calendar.YEAR), calendarStart.get(Calendar.MONTH), 1);

                // Counts leading blanks for a Monday-first week. DAY_OF_WEEK is 1 for Sunday,
                // giving 6 blanks; 2 for Monday, giving 0; 4 for Wednesday, giving 2.
                weeks = firstDayOfMonth.get(Calendar.DAY_OF_WEEK);
                if (weeks == 1) {
                    weeks = 6;
                } else {
                    weeks = weeks - 2;
                }

                for (int w = 0; w < weeks; w++) {//月初空白占位
                    DateEntity dateEntity = new DateEntity();
                    dateEntity.setType(1);
                    dateList.add(dateEntity);
                }
                for (int j = 1; j <= MaxDate; j++) {
                    DateEntity dateEntity = new DateEntity();
                    dateEntity.setDate(j);
                    dateEntity.setParentPos(i);
                    // Each day takes the price of entry j−1 of month i in the response.
                    dateEntity.setPrice(CommonUtils.doubleTrans(model.getData().get(i).getP_calendar().get(j - 1).getRent()));
                    dateList.add(dateEntity);
                }

                monthEntity.setTitle(calendarStart.get(Calendar.YEAR) + "年" + (calendarStart.get(Calendar.MONTH) + 1) + "月");
                monthEntity.setYear(calendarStart.get(Calendar.YEAR));
                monthEntity.setMonth((calendarStart.get(Calendar.MONTH) + 1));
                monthEntity.setList(dateList);
                monthList.add(monthEntity);

                long flong = DateFormatUtils.str2Long(fStartTime, true);
                long elong = DateFormatUtils.str2Long(fEndTime, true);
                SimpleDateFormat formatYear = new SimpleDateFormat("yyyy");
                SimpleDateFormat formatMonth = new SimpleDateFormat("MM");
                SimpleDateFormat formatday = new SimpleDateFormat("dd");
                // Dates become ordinals year × 372 + month × 31 + day. These are not real day
                // counts, but they keep order, so comparisons work. Month 3 day 5 of year Y gives
                // 372Y+98.
                int f = Integer.parseInt(formatYear.format(flong)) * 12 * 31 + Integer.parseInt(formatMonth.format(flong)) * 31 + Integer.parseInt(formatday.format(flong));
                int e = Integer.parseInt(formatYear.format(elong)) * 12 * 31 + Integer.parseInt(formatMonth.format(elong)) * 31 + Integer.parseInt(formatday.format(elong));
                long com = System.currentTimeMillis();
                int minD = Integer.parseInt(formatYear.format(com)) * 12 * 31 + Integer.parseInt(formatMonth.format(com)) * 31 + Integer.parseInt(formatday.format(com));
                // The upper bound is the same month and day one year after today.
                int maxD = (Integer.parseInt(formatYear.format(com)) + 1) * 12 * 31 + Integer.parseInt(formatMonth.format(com)) * 31 + Integer.parseInt(formatday.format(com));
                for (int y = 0; y < dateList.size(); y++) {
                    int d = MaxYear * 12 * 31 + (MinMonth + 1) * 31 + dateList.get(y).getDate();
                    // Types in order of priority: −1 for days before today or past one year, even
                    // inside the rental; 2 for days from start to end inclusive; 0 for other
                    // selectable days. Entries without a positive date end as type 1.
                    if (dateList.get(y).getDate() > 0 && (d < minD || d > maxD)) {
                        dateList.get(y).setType(-1);
                        continue;
                    }

                    if (dateList.get(y).getDate() > 0 && d >= f && d <= e) {
                        dateList.get(y).setType(2);
                        continue;
                    }
                    if (dateList.get(y).getDate() > 0 && d >= minD && d <= maxD) {
                        dateList.get(y).setType(0);
                        continue;
                    }
                    dateList.get(y).setType(1);

                }

                // Moves to the next month; getActualMaximum then gives that month's length.
                calendarStart.add(Calendar.MONTH, 1);
            }
        }
        String s = months.toString();

        return s;
    }

    /**
     * 选择日历弹框
     */
    private void createCustomDatePicker(View view) {
        // Opens the date-range popup from beginTime, anchored to the tapped view, with the
        // preselected positions, the time bounds from setTime, the picker times and the advance
        // hours. The callback rebuilds the working times directly; initTimerPicker is not run
        // again.
        new DatePopupWindow.Builder(CollectionListActivity.this, new Date(DateFormatUtils.str2Long(beginTime, true)), view).

                setInitSelect(startGroup, startChild, endGroup, endChild, minStart, maxStart, minEnd, maxEnd, startPickerTime, endPickerTime, fetchServiceTime).setInitDay(true).setDateOnClickListener(new DatePopupWindow.DateOnClickListener() {
                    @Override
                    public void getDate(String sWeek, String eWeek, String sDate, String eDate, String startTime, String endTime, int startGroup, int startChild, int endGroup, int endChild) {
                        // Saves the chosen positions and times so the next opening starts from
                        // them.
                        CollectionListActivity.this.startGroup = startGroup;
                        CollectionListActivity.this.startChild = startChild;
                        CollectionListActivity.this.endGroup = endGroup;
                        CollectionListActivity.this.endChild = endChild;
                        CollectionListActivity.this.startPickerTime = startTime;
                        CollectionListActivity.this.endPickerTime = endTime;
                        String strStartTime = CalendarUtil.FormatDateYMD(sDate);
                        String strEndTime = CalendarUtil.FormatDateYMD(eDate);
                        // The joined text is parsed with the same pattern as every other time
                        // field, so sDate must be in that pattern's date form.
                        fStartTime = sDate + " " + startPickerTime;
                        fEndTime = eDate + " " + endPickerTime;
                        timestamp = DateFormatUtils.str2Long(fStartTime, true);
                        endtimestamp = DateFormatUtils.str2Long(fEndTime, true);
                        // The rental day count is recomputed for the new range and also shown
                        // through initC.
                        day = Integer.valueOf(DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm") + "");
                        initC(DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm") + "", strStartTime, strEndTime, sWeek, eWeek, startPickerTime, endPickerTime);
                    }
                }).builder();
        // Records a page view for the date picker.
        BurialPointUtils.fyCarPageView("0006", this);
    }

    /**
     * 显示所选日期、时间和天数
     */
    private void initC(String day, String sTime, String eTime, String sWeek, String eWeek, String sPickerTime, String ePickeTime) {
        // Copies the picker's formatted dates, weekdays, times and day count into the panel
        // labels.
        tvSelectedTime.setText(sTime);
        tvSelectedTime2.setText(eTime);
        tvWeekend1.setText(sWeek);
        tvWeekend2.setText(eWeek);
        tvTime1.setText(sPickerTime);
        tvTime2.setText(ePickeTime);
        tvDay.setText(day);
    }

    /**
     * Computes the picker's preselected positions from the working times: the child is the day of
     * the month, and the group is the month offset from the current month, wrapped by 12 across a
     * year change. Current month November (10) and a start in next January (0) give −10, which
     * wraps to 12 − 10 = 2. A start in December of the same year gives 1.
     */
    private void updateDate() {
        Calendar cal = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        long flong = DateFormatUtils.str2Long(fStartTime, true);
        long elong = DateFormatUtils.str2Long(fEndTime, true);

        Date d1 = new Date(flong);
        Date d2 = new Date(elong);
        calendar.setTime(d1);
        int sYear = calendar.get(Calendar.YEAR);
        int sMonth = calendar.get(Calendar.MONTH);
        int sDay = calendar.get(Calendar.DATE);
        startChild = sDay;
        int details_month = cal.get(Calendar.MONTH);
        int months = sMonth - details_month;
        startGroup = months;
        // In the same year only a negative offset wraps. In a later year an offset of zero or less
        // wraps, so a start in the same month next year gives 12.
        if (currentYear == sYear) {
            if (months < 0) {
                months = 12 + sMonth;
                startGroup = months - details_month;
            }
        } else {
            if (months <= 0) {
                months = 12 + sMonth;
                startGroup = months - details_month;
            }
        }
        // Repeats the same offset rule for the return date to give endGroup and endChild.
        calendar.setTime(d2);
        int eYear = calendar.get(Calendar.YEAR);
        int eMonth = calendar.get(Calendar.MONTH);
        int eDay = calendar.get(Calendar.DATE);
        endChild = eDay;
        int details_month2 = cal.get(Calendar.MONTH);
        int  months2 = eMonth - details_month2;
        endGroup = months2;
        if (currentYear == eYear) {
            if (months2 < 0) {
                months2 = 12 + eMonth;
                endGroup = months2 - details_month2;
            }
        } else {
            if (months2 <= 0) {
                months2 = 12 + eMonth;
                endGroup = months2 - details_month2;
            }
        }

    }

    /**
     * Applies a favourite state sent from another screen to the local row at positions, the last
     * row tapped. positions must be a valid index into cars when the event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventType(EventType eventType) {
        cars.get(positions).setCollectionType(eventType.getType());

        listAdapter.notifyDataSetChanged();
        listAdapter2.notifyDataSetChanged();
    }

    /**
     * Applies a place chosen on the map screen. Only events for "CarListActivity" are handled. A
     * shopType of "1" means a shop, which turns door delivery off; any other value turns it on.
     * Pickup events in linked mode copy the place to the return leg unless the cities match and
     * the two door flags differ. Return events update only the return leg.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMarker(EventMarker e) {
        if (e != null) {
            if (e.getCla().equals("CarListActivity")) {
                if (e.getType().equals("get")) {

                    tvGetAddress.setText(e.getAddress());
                    pcarryplaceId = e.getId();
                    g_start_latitude = e.getLatitude();
                    g_start_longitude = e.getLongitude();
                    // Separate mode: only the pickup leg takes the event's circle, city and
                    // delivery mode, then the pickup windows are reset.
                    if (swSattus) {
                        getCircleId = e.getCircleId();
                        getCircleStrategyId = e.getStrategyId();
                        getCircleCity = e.getCircleCity();
                        tvCity.setText(e.getCity());
                        if (e.getShopType().equals("1")) {
                            isSwitchGetAddress = false;
                        } else {
                            isSwitchGetAddress = true;

                        }
                        getIsSwitchop(true);
                        saveOrTakes(e.getType(), e.getStartBusiness(), e.getEndBusiness(), e.getCkServicing(), e.getRkServicing());
                    } else {
                        // Linked mode: both legs take the event's circle fields before the city
                        // and flag checks below.
                        getCircleStrategyId = e.getStrategyId();
                        getCircleId = e.getCircleId();
                        getCircleCity = e.getCircleCity();
                        backCircleStrategyId = e.getStrategyId();
                        backCircleId = e.getCircleId();
                        backCircleCity = e.getCircleCity();
                        if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                            // Both flags on or both off: the city is set before saveOrTakes, whose
                            // city test then sets both windows for a "get" event on either path.
                            if (isSwitchGetAddress && isSwitchBackAddress) {
                                tvCity.setText(e.getCity());
                                if (e.getShopType().equals("1")) {
                                    isSwitchGetAddress = false;
                                    isSwitchBackAddress = false;
                                } else {
                                    isSwitchGetAddress = true;
                                    isSwitchBackAddress = true;

                                }
                                saveOrTakes(e.getType(), e.getStartBusiness(), e.getEndBusiness(), e.getCkServicing(), e.getRkServicing());
                                tvBackAddress.setText(e.getAddress());
                                tvBackCity.setText(e.getCity());
                                rcarryplaceId = e.getId();
                                g_end_latitude = e.getLatitude();
                                g_end_longitude = e.getLongitude();
                                getIsSwitchop(true);
                                getIsSwitchop(false);
                            } else if (!isSwitchGetAddress && !isSwitchBackAddress) {
                                tvCity.setText(e.getCity());
                                if (e.getShopType().equals("1")) {
                                    isSwitchGetAddress = false;
                                    isSwitchBackAddress = false;
                                } else {
                                    isSwitchGetAddress = true;
                                    isSwitchBackAddress = true;

                                }
                                saveOrTakes(e.getType(), e.getStartBusiness(), e.getEndBusiness(), e.getCkServicing(), e.getRkServicing());
                                tvBackAddress.setText(e.getAddress());
                                tvBackCity.setText(e.getCity());
                                rcarryplaceId = e.getId();
                                g_end_latitude = e.getLatitude();
                                g_end_longitude = e.getLongitude();
                                getIsSwitchop(true);
                                getIsSwitchop(false);
                            }
                        } else {
                            // Cities already differed: both legs take the event's place and city,
                            // and both door flags follow shopType.
                            tvCity.setText(e.getCity());
                            if (e.getShopType().equals("1")) {
                                isSwitchGetAddress = false;
                                isSwitchBackAddress = false;
                            } else {
                                isSwitchGetAddress = true;
                                isSwitchBackAddress = true;

                            }
                            saveOrTakes(e.getType(), e.getStartBusiness(), e.getEndBusiness(), e.getCkServicing(), e.getRkServicing());
                            tvBackAddress.setText(e.getAddress());
                            tvBackAddress.setText(e.getAddress());
                            tvBackCity.setText(e.getCity());
                            rcarryplaceId = e.getId();
                            g_end_latitude = e.getLatitude();
                            g_end_longitude = e.getLongitude();
                            getIsSwitchop(true);
                            getIsSwitchop(false);
                        }
                    }

                } else {
                    // Return event: the return leg takes the place, city, circle and delivery
                    // mode. Availability icons refresh only in separate mode.
                    tvBackAddress.setText(e.getAddress());
                    tvBackCity.setText(e.getCity());
                    rcarryplaceId = e.getId();
                    g_end_latitude = e.getLatitude();
                    g_end_longitude = e.getLongitude();
                    if (e.getShopType().equals("1")) {
                        isSwitchBackAddress = false;
                    } else {
                        isSwitchBackAddress = true;

                    }
                    backCircleId = e.getCircleId();
                    backCircleStrategyId = e.getStrategyId();
                    backCircleCity = e.getCircleCity();

                    saveOrTakes(e.getType(), e.getStartBusiness(), e.getEndBusiness(), e.getCkServicing(), e.getRkServicing());
                    if (swSattus)
                        getIsSwitchop(false);
                }
                // The fee label is rechecked for every handled event.
                yDMoneyStatus();
            }
        }
    }

    /**
     * Sets the business windows from a map event's "HH:mm" opening hours. The advance-booking
     * hours become ckservicing plus rkservicing. It then pushes the working start to no earlier
     * than now plus those hours and re-runs initTimerPicker. Both hours strings must be "HH:mm",
     * or parsing throws.
     */
    private void saveOrTakes(String txt, String a, String b, int ckservicing, int rkservicing) {
        String[] strat = a.split(":");
        String[] end = b.split(":");
        // Separate mode: only the leg named by txt changes.
        if (swSattus) {
            if (txt.equals("get")) {
                fetchServiceTime = ckservicing + rkservicing;
                beginHour = Integer.parseInt(strat[0]);
                beginMin = Integer.parseInt(strat[1]);
                endHour = Integer.parseInt(end[0]);
                endMin = Integer.parseInt(end[1]);
                this.ckservicing = ckservicing;
            } else {
                returnServiceTime = ckservicing + rkservicing;
                tbeginHour = Integer.parseInt(strat[0]);
                tbeginMin = Integer.parseInt(strat[1]);
                tendHour = Integer.parseInt(end[0]);
                tendMin = Integer.parseInt(end[1]);
                this.rkservicing = rkservicing;
            }
        } else {
            // Linked mode, same city: a "get" event sets both windows and both service hours from
            // the one place; other events set only the return leg.
            if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {//提还本市
                if (txt.equals("get")) {
                    fetchServiceTime = ckservicing + rkservicing;
                    beginHour = Integer.parseInt(strat[0]);
                    beginMin = Integer.parseInt(strat[1]);
                    endHour = Integer.parseInt(end[0]);
                    endMin = Integer.parseInt(end[1]);
                    this.ckservicing = ckservicing;
                    returnServiceTime = fetchServiceTime;
                    tbeginHour = Integer.parseInt(strat[0]);
                    tbeginMin = Integer.parseInt(strat[1]);
                    tendHour = Integer.parseInt(end[0]);
                    tendMin = Integer.parseInt(end[1]);
                    this.rkservicing = rkservicing;
                } else {
                    returnServiceTime = ckservicing + rkservicing;
                    tbeginHour = Integer.parseInt(strat[0]);
                    tbeginMin = Integer.parseInt(strat[1]);
                    tendHour = Integer.parseInt(end[0]);
                    tendMin = Integer.parseInt(end[1]);
                    this.rkservicing = rkservicing;
                }
            } else {    //异地还车
                // Linked mode with different cities: both legs are set from the event regardless
                // of txt.
                fetchServiceTime = ckservicing + rkservicing;
                beginHour = Integer.parseInt(strat[0]);
                beginMin = Integer.parseInt(strat[1]);
                endHour = Integer.parseInt(end[0]);
                endMin = Integer.parseInt(end[1]);
                this.ckservicing = ckservicing;
                returnServiceTime = fetchServiceTime;
                tbeginHour = Integer.parseInt(strat[0]);
                tbeginMin = Integer.parseInt(strat[1]);
                tendHour = Integer.parseInt(end[0]);
                tendMin = Integer.parseInt(end[1]);
                this.rkservicing = rkservicing;
            }
        }

//        根据存车时间的上下限 和当前时间进行判断
        SimpleDateFormat DateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// The later of the working start and now plus the advance hours wins. With now 10:00 and 3
		// hours, a start of 11:00 becomes 13:00.
		long getServiceValue = System.currentTimeMillis() + fetchServiceTime * 60 * 60 * 1000;
        Calendar calendar = Calendar.getInstance();
        long dateTime = DateFormatUtils.str2Long(fStartTime,true);
        if (dateTime >= getServiceValue){
			getServiceValue = dateTime;
		}

        calendar.setTime(new Date(getServiceValue));
        fStartTime=DateFormat.format(new Date(getServiceValue));
        initTimerPicker(day, beginHour, beginMin, endHour, endMin, fetchServiceTime, tbeginHour, tbeginMin, tendHour, tendMin);

    }

    /**
     * 查询城市是否支持异地还车
     */
    private void getMaker(Map<String, Object> map, final int mode, final String txt) {
        // Asks whether the return city allows returning in a different city. An isDistantOpen
        // value of "0" means no; null or anything else means yes. Mode 0 (search button) then goes
        // on to isSatisfyHoliday. Mode 1 turns on separate return and shows the return row. A
        // refusal shows a dialog, and mode 1 also switches separate return off.
        loadingdialog.show();
        subscription = ApiManager.getInstence().getDailyService(this).ByCityGetIsDistantOpen(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ByCityGetIsDistantOpenBean>() {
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
            public void onNext(ByCityGetIsDistantOpenBean getCitys) {
                loadingdialog.dismiss();
                if ("0000".equals(getCitys.getCode())) {
                    loadingdialog.dismiss();
                    // Only the exact text "0" counts as a refusal.
                    if (getCitys.getIsDistantOpen()!=null&&getCitys.getIsDistantOpen().equals("0")){
                        if (mode ==1) {
                            swDifferent.setChecked(false);
                            swSattus = false;
                            DialogUtil.showOneBtnHaveTitleDialog(CollectionListActivity.this, "温馨提示", "当前城市暂不支持异地还车,请重新选择,更多精彩敬请期待～", "查看其他城市", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                        }else if(mode ==0){
                            DialogUtil.showOneBtnHaveTitleDialog(CollectionListActivity.this, "温馨提示", "当前城市暂不支持异地还车,请重新选择,更多精彩敬请期待～", "查看其他城市", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                        }
                    }else{
                        if (mode ==0) {
                            isSatisfyHoliday();
                        }else if(mode ==1){
                            getReturnCityIsSwitch1(false);
                            llReturn.setVisibility(View.VISIBLE);
                            AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000009", tv1, "上门送车", "#999999");
                            if(isSwitchGetAddress){
                                AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000011", tvGetCarCity, "上门送车地点", "#999999");
                                AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000012", tvBackCarCity, "上门取车地点", "#999999");
                            }else{
                                AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000007", tvGetCarCity, "取车点", "#999999");
                                AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000008", tvBackCarCity, "还车点", "#999999");
                            }
                        }

                    }
                }
            }
        });
    }

    /**
     * 根据城市名查询是否有配送点或门店
     */
    private void getReturnCityIsSwitch1(final boolean is) {

        // Checks what the return city, or the return circle city when one is set, offers, and
        // makes the return door flag follow the pickup flag wherever door delivery is possible
        // there. The return toggle is enabled only when the city has both shops and delivery. When
        // it has neither, nothing changes. The boolean parameter is not read.
        if (swSattus) {
            ll2.setVisibility(View.VISIBLE);
        }

        getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        if (backCircleCity==null||backCircleCity.equals("")) {
            map.put("cityName", tvBackCity.getText().toString());
        }else{
            map.put("cityName", backCircleCity);
        }
        subscription=ApiManager.getInstence().getDailyService(this).isAnyShop_Distribution(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<IsAnyShopDistribution>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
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
                if ("0000".equals(isAnyShopDistribution.getCode())) {
                    // Shops and delivery both available: the return flag copies the pickup flag
                    // and the toggle stays usable.
                    if (isAnyShopDistribution.getData().isShopisAny() && isAnyShopDistribution.getData().isDistributionisAny()){
                        //如果取车点可选可以可选，开关亮
                        if (isSwitchGetAddress){
                            isSwitchBackAddress = true;
                            switchBackAddress.setChecked(true);
                            ivBackAddress.setImageResource(R.drawable.image_qs_true);
                        }else{
                            //如果取车点没有选择可以可选，开关不亮
                            isSwitchBackAddress = false;
                            switchBackAddress.setChecked(false);
                            ivBackAddress.setImageResource(R.drawable.image_qs_false);
                        }
						ivBackAddress.setClickable(true);
                        ivBackAddress.setEnabled(true);
						switchBackAddress.setVisibility(View.VISIBLE);
                        if (swSattus) {
                            ll2.setVisibility(View.VISIBLE);
                        }

                    }  else if (isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()){
                        //如果取车点可选可以可选，开关亮
                        if (isSwitchGetAddress){
                            isSwitchBackAddress = true;
                            switchBackAddress.setChecked(true);
                            ivBackAddress.setImageResource(R.drawable.image_qs_true);
                            if (swSattus) {
                                ll2.setVisibility(View.VISIBLE);
                            }
                        }else{
                            //如果取车点没有选择可以可选，开关不亮
                            isSwitchBackAddress = false;
                            switchBackAddress.setChecked(false);
                            ivBackAddress.setImageResource(R.drawable.image_qs_false);
                        }
						// Delivery only: the switch is hidden while the flag still copies the
						// pickup flag.
						switchBackAddress.setVisibility(View.GONE);
                    }  else if (!isAnyShopDistribution.getData().isDistributionisAny() && isAnyShopDistribution.getData().isShopisAny()){
                        if (isSwitchGetAddress){
                            isSwitchBackAddress = true;
                            switchBackAddress.setChecked(true);
                            ivBackAddress.setImageResource(R.drawable.image_qs_true);
                            if (swSattus) {
                                // Shops only: the return row is shown in separate mode only when
                                // no return circle is set.
                                if (backCircleId==null||backCircleId.equals("")){
                                    ll2.setVisibility(View.VISIBLE);
                                }
                            }
                        }else{
                            //如果取车点没有选择可以可选，开关不亮
                            isSwitchBackAddress = false;
                            switchBackAddress.setChecked(false);
                            ivBackAddress.setImageResource(R.drawable.image_qs_false);
                        }
                    }  else if (!isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()){
                    }
                } else {
                    ToastUtil.showToast(isAnyShopDistribution.getMessage());
                }
            }

        });
    }

    /**
     * 异地提还的钱有无的判断
     */
    public void yDMoneyStatus() {
        // Shows the remote-return fee label when the effective pickup city differs from the
        // effective return city. A leg's effective city is its circle city when one is set,
        // otherwise the city text. Pickup A, return A but a return circle in B gives A against B,
        // so the label shows.
        if ((getCircleCity==null||getCircleCity.equals(""))&&(backCircleCity==null||backCircleCity.equals(""))){
            if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                tvYdMoney.setVisibility(View.GONE);
            } else {
                tvYdMoney.setVisibility(View.VISIBLE);
            }
        }else if((getCircleCity==null||getCircleCity.equals(""))&&(backCircleCity!=null&&!backCircleCity.equals(""))){
            if (tvCity.getText().toString().equals(backCircleCity)) {
                tvYdMoney.setVisibility(View.GONE);
            } else {
                tvYdMoney.setVisibility(View.VISIBLE);
            }

        }else if((getCircleCity!=null&&!getCircleCity.equals(""))&&(backCircleCity==null||backCircleCity.equals(""))){
            if (getCircleCity.equals(tvBackCity.getText().toString())) {
                tvYdMoney.setVisibility(View.GONE);
            } else {
                tvYdMoney.setVisibility(View.VISIBLE);
            }
        }else{
            if (getCircleCity.equals(backCircleCity)) {
                tvYdMoney.setVisibility(View.GONE);
            } else {
                tvYdMoney.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets the business windows from a default shop found by search. The third parameter is the
     * shop's total servicing hours, used as the service time. The last one is the per-leg
     * servicing value, stored in ckservicing for pickup and in rkservicing for return. Afterwards
     * returnDate gets the later of the working start and now plus the advance hours, and
     * initTimerPicker runs; fStartTime itself is not moved here.
     */
    private void saveOrTake2(String a, String b, int type, String txt, int ckservicing) {
        String[] strat = a.split(":");
        String[] end = b.split(":");
        // Both door flags equal and the cities the same: a "get" call sets pickup, and equal
        // address texts for the two legs also set the return window for either txt.
        if ((isSwitchGetAddress && isSwitchBackAddress) || (!isSwitchGetAddress && !isSwitchBackAddress)) {
            if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                if (txt.equals("get")) {
                    this.fetchServiceTime = type;
                    beginHour = Integer.parseInt(strat[0]);
                    beginMin = Integer.parseInt(strat[1]);
                    endHour = Integer.parseInt(end[0]);
                    endMin = Integer.parseInt(end[1]);
                    this.ckservicing = ckservicing;
                }
                // Equal address texts mean the same place serves both legs.
                if (tvBackAddress.getText().toString().equals(tvGetAddress.getText().toString())) {
                    //取车点和还车点为本市本点
                    returnServiceTime = type;
                    tbeginHour = Integer.parseInt(strat[0]);
                    tbeginMin = Integer.parseInt(strat[1]);
                    tendHour = Integer.parseInt(end[0]);
                    tendMin = Integer.parseInt(end[1]);
                    rkservicing = ckservicing;
                }

            } else {
                //异地还车
                if (txt.equals("get")) {
                    this.fetchServiceTime = type;
                    beginHour = Integer.parseInt(strat[0]);
                    beginMin = Integer.parseInt(strat[1]);
                    endHour = Integer.parseInt(end[0]);
                    endMin = Integer.parseInt(end[1]);
                    this.ckservicing = ckservicing;
                } else {
                    returnServiceTime = type;
                    tbeginHour = Integer.parseInt(strat[0]);
                    tbeginMin = Integer.parseInt(strat[1]);
                    tendHour = Integer.parseInt(end[0]);
                    tendMin = Integer.parseInt(end[1]);
                    rkservicing = ckservicing;
                }
            }
        } else {
            // Mixed door flags: only the leg named by txt changes.
            if (txt.equals("get")) {
                this.fetchServiceTime = type;
                beginHour = Integer.parseInt(strat[0]);
                beginMin = Integer.parseInt(strat[1]);
                endHour = Integer.parseInt(end[0]);
                endMin = Integer.parseInt(end[1]);
                this.ckservicing = ckservicing;
            } else {
                returnServiceTime = type;
                tbeginHour = Integer.parseInt(strat[0]);
                tbeginMin = Integer.parseInt(strat[1]);
                tendHour = Integer.parseInt(end[0]);
                tendMin = Integer.parseInt(end[1]);
                rkservicing = ckservicing;
            }
        }

//        根据存车时间的上下限 和当前时间进行判断
        SimpleDateFormat DateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long getServiceValue = System.currentTimeMillis() + fetchServiceTime * 60 * 60 * 1000;
        Calendar calendar = Calendar.getInstance();
        long dateTime = DateFormatUtils.str2Long(fStartTime,true);
        if (dateTime >= getServiceValue){
			getServiceValue = dateTime;
		}
		// Saved for later use; unlike saveOrTake and saveOrTakes, this does not move the working
		// start.
		returnDate=getServiceValue;

        initTimerPicker(day, beginHour, beginMin, endHour, endMin, fetchServiceTime, tbeginHour, tbeginMin, tendHour, tendMin);

    }

    /**
     * Refreshes only the toggle visibility and icons for one leg (isTake true for pickup) from
     * what that city offers, keeping the current door flags. It uses the circle city when one is
     * set. Shops and delivery: toggle visible and enabled. Delivery only: switch hidden. Shops
     * only: switch unchecked. Neither: nothing changes.
     */
    private void getIsSwitchop(boolean isTake) {
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> requestMap = new HashMap<>();
        if (isTake) {
            if (getCircleCity != null && !getCircleCity.equals("")) {
                requestMap.put("cityName", getCircleCity);
            } else {
                requestMap.put("cityName", tvCity.getText().toString());
            }
        } else {
            if (backCircleCity != null && !backCircleCity.equals("")) {
                requestMap.put("cityName", backCircleCity);
            } else {
                requestMap.put("cityName", tvBackCity.getText().toString());
            }
        }
        subscription = ApiManager.getInstence().getDailyService(CollectionListActivity.this).isAnyShop_Distribution(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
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
                    public void onNext(IsAnyShopDistribution isAnyShopDistribution) {
                        if ("0000".equals(isAnyShopDistribution.getCode())) {//成功
                            if (isAnyShopDistribution.getData().isShopisAny() && isAnyShopDistribution.getData().isDistributionisAny()) {//商店配送都有
                                if (isTake) {//取车
                                    switchGetAddress.setVisibility(View.VISIBLE);
                                    if (isSwitchGetAddress) {
                                        ivGetAddress.setImageResource(R.drawable.image_qs_true);
                                    } else {
                                        ivGetAddress.setImageResource(R.drawable.image_qs_false);
                                    }
                                    ll1.setVisibility(View.VISIBLE);
                                    ivGetAddress.setEnabled(true);
                                    ivGetAddress.setClickable(true);
                                } else {//还车
                                    switchBackAddress.setVisibility(View.VISIBLE);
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

                            } else if (isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()) {//全城配送有，商店无
                                if (isTake) {//取车
                                    switchGetAddress.setVisibility(View.GONE);
                                    ll1.setVisibility(View.VISIBLE);
                                    if (isSwitchGetAddress) {
                                        ivGetAddress.setImageResource(R.drawable.image_qs_true);
                                    } else {
                                        ivGetAddress.setImageResource(R.drawable.image_qs_false);
                                    }
                                } else {//还车
                                    switchBackAddress.setVisibility(View.GONE);
                                    // Delivery only, return leg: the icon set here is replaced
                                    // right after by the flag's icon.
                                    ivBackAddress.setImageResource(R.drawable.image_qs_true);
                                    if (isSwitchBackAddress) {
                                        ivBackAddress.setImageResource(R.drawable.image_qs_true);
                                    } else {
                                        ivBackAddress.setImageResource(R.drawable.image_qs_false);
                                    }
                                }

                            } else if (!isAnyShopDistribution.getData().isDistributionisAny() && isAnyShopDistribution.getData().isShopisAny()) {//全城配送无，商店有
                                if (isTake) {//取车
                                    switchGetAddress.setChecked(false);
                                    switchGetAddress.setChecked(false);
                                    if (isSwitchGetAddress) {
                                        ivGetAddress.setImageResource(R.drawable.image_qs_true);
                                    } else {
                                        ivGetAddress.setImageResource(R.drawable.image_qs_false);
                                    }
                                } else {//还车
                                    switchBackAddress.setChecked(false);
                                    switchBackAddress.setChecked(false);
                                    if (isSwitchBackAddress) {
                                        ivBackAddress.setImageResource(R.drawable.image_qs_true);
                                    } else {
                                        ivBackAddress.setImageResource(R.drawable.image_qs_false);
                                    }
                                }

                            } else if (!isAnyShopDistribution.getData().isDistributionisAny()) {//全城配送无
                                isAnyShopDistribution.getData().isShopisAny();
                            }
                        } else {
                            ToastUtil.showToast(isAnyShopDistribution.getMessage());
                        }
                    }
                });
    }

    /**
     * Resets the pickup leg after a new pickup city in separate mode. Shops and delivery, or shops
     * only, turn door delivery off; delivery only turns it on. With isCity true, getDefaultAddress
     * then fills the default pickup place. A city with neither gets a no-service toast and an
     * empty pickup address.
     */
    private void getGetIsSwitch(boolean isCity) {
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("cityName", tvCity.getText().toString());
        subscription = ApiManager.getInstence().getDailyService(CollectionListActivity.this).isAnyShop_Distribution(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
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
                    public void onNext(IsAnyShopDistribution isAnyShopDistribution) {
                        if ("0000".equals(isAnyShopDistribution.getCode())) {//成功
                            // Shops default: the flag goes off and the first nearby shop becomes
                            // the pickup place.
                            if (isAnyShopDistribution.getData().isShopisAny() && isAnyShopDistribution.getData().isDistributionisAny()) {//商店配送都有
                                switchGetAddress.setChecked(false);
                                isSwitchGetAddress = false;

                                switchGetAddress.setVisibility(View.VISIBLE);
                                ivGetAddress.setImageResource(R.drawable.image_qs_false);
                                ll1.setVisibility(View.VISIBLE);
                                ivGetAddress.setClickable(true);
                                ivGetAddress.setEnabled(true);
                                if (isCity) {
                                    getDefaultAddress(false, tvGetAddress, tvGetAddress);
                                }
                            } else if (isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()) {//全城配送有，商店无
                                // Delivery only: door delivery is forced on and the placeholder is
                                // shown until the user picks an address.
                                switchGetAddress.setChecked(true);
                                switchGetAddress.setVisibility(View.GONE);
                                isSwitchGetAddress = true;

                                ll1.setVisibility(View.VISIBLE);
                                ivGetAddress.setImageResource(R.drawable.image_qs_true);
                                if (isCity) {
                                    getDefaultAddress(true, tvGetAddress, tvGetAddress);
                                }
                            } else if (!isAnyShopDistribution.getData().isDistributionisAny() && isAnyShopDistribution.getData().isShopisAny()) {//全城配送无，商店有
                                switchGetAddress.setChecked(false);
                                switchGetAddress.setChecked(false);
                                isSwitchGetAddress = false;

                                ivGetAddress.setImageResource(R.drawable.image_qs_false);
                                if (isCity) {
                                    getDefaultAddress(false, tvGetAddress, tvGetAddress);
                                }
                            } else if (!isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()) {//全城配送无，商店无
                                ToastUtil.showToast("该城市暂无服务");
                                tvGetAddress.setText("");
                            }
                        } else {
                            ToastUtil.showToast(isAnyShopDistribution.getMessage());
                        }
                    }
                });
    }

    /**
     * Linked-mode version of getGetIsSwitch. It looks up the pickup city and resets both legs'
     * door flags and toggles together. With isCity true, one getDefaultAddress call fills both
     * views.
     */
    private void getIsSwitch(boolean isCity) {
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("cityName", tvCity.getText().toString());
        subscription = ApiManager.getInstence().getDailyService(CollectionListActivity.this).isAnyShop_Distribution(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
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
                    public void onNext(IsAnyShopDistribution isAnyShopDistribution) {
                        if ("0000".equals(isAnyShopDistribution.getCode())) {//成功
                            if (isAnyShopDistribution.getData().isShopisAny() && isAnyShopDistribution.getData().isDistributionisAny()) {//商店配送都有
                                // Shops and delivery: both legs start with shops, and the return
                                // row shows only in separate mode.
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
                                ll1.setVisibility(View.VISIBLE);
                                if (swSattus) {
                                    ll2.setVisibility(View.VISIBLE);
                                }
                                if (isCity) {
                                    getDefaultAddress(false, tvGetAddress, tvBackAddress);
                                }
                            } else if (isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()) {//全城配送有，商店无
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
                                if (isCity) {
                                    getDefaultAddress(true, tvGetAddress, tvBackAddress);
                                }
                            } else if (!isAnyShopDistribution.getData().isDistributionisAny() && isAnyShopDistribution.getData().isShopisAny()) {//全城配送无，商店有
                                switchGetAddress.setChecked(false);
                                switchBackAddress.setChecked(false);
                                switchGetAddress.setChecked(false);
                                switchBackAddress.setChecked(false);
                                isSwitchGetAddress = false;
                                isSwitchBackAddress = false;

                                ivGetAddress.setImageResource(R.drawable.image_qs_false);
                                ivBackAddress.setImageResource(R.drawable.image_qs_false);
                                if (isCity) {
                                    getDefaultAddress(false, tvGetAddress, tvBackAddress);
                                }
                            } else if (!isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()) {//全城配送无，商店无
                                // No service: both addresses are cleared, which blocks searching
                                // until another city is picked.
                                ToastUtil.showToast("该城市暂无服务");
                                tvGetAddress.setText("");
                                tvBackAddress.setText("");
                            }
                        } else {
                            ToastUtil.showToast(isAnyShopDistribution.getMessage());
                        }
                    }
                });
    }

    /**
     * Separate-mode version for the return leg. It looks up the return circle city, or else the
     * return city, sets the return door flag the same way as getGetIsSwitch, and loads the default
     * return place through getDefaultReturnAddress when isCity is true.
     */
    private void getReturnCityIsSwitch(boolean isCity) {
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> requestMap = new HashMap<>();
        if (backCircleCity != null && !backCircleCity.equals("")) {
            requestMap.put("cityName", backCircleCity);
        } else {
            requestMap.put("cityName", tvBackCity.getText().toString());
        }
        subscription = ApiManager.getInstence().getDailyService(CollectionListActivity.this).isAnyShop_Distribution(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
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
                    public void onNext(IsAnyShopDistribution isAnyShopDistribution) {
                        if ("0000".equals(isAnyShopDistribution.getCode())) {//成功
                            if (isAnyShopDistribution.getData().isShopisAny() && isAnyShopDistribution.getData().isDistributionisAny()) {//商店配送都有
                                switchBackAddress.setChecked(false);
                                isSwitchBackAddress = false;

                                switchBackAddress.setVisibility(View.VISIBLE);
                                ivBackAddress.setImageResource(R.drawable.image_qs_false);
                                if (swSattus) {
                                    ll2.setVisibility(View.VISIBLE);
                                }
                                ivBackAddress.setClickable(true);
                                ivBackAddress.setEnabled(true);
                                if (isCity) {
                                    getDefaultReturnAddress(false, tvBackAddress, tvBackAddress);
                                }
                            } else if (isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()) {//全城配送有，商店无
                                switchBackAddress.setChecked(true);
                                switchBackAddress.setVisibility(View.GONE);
                                isSwitchBackAddress = true;

                                ivBackAddress.setImageResource(R.drawable.image_qs_true);
                                if (swSattus) {
                                    ll2.setVisibility(View.VISIBLE);
                                }
                                if (isCity) {
                                    getDefaultReturnAddress(true, tvBackAddress, tvBackAddress);
                                }
                            } else if (!isAnyShopDistribution.getData().isDistributionisAny() && isAnyShopDistribution.getData().isShopisAny()) {//全城配送无，商店有
                                switchBackAddress.setChecked(false);
                                switchBackAddress.setChecked(false);
                                isSwitchBackAddress = false;
                                ivBackAddress.setImageResource(R.drawable.image_qs_false);

                                if (isCity) {
                                    getDefaultReturnAddress(false, tvBackAddress, tvBackAddress);
                                }
                            } else if (!isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()) {//全城配送无，商店无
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
     * Fills the default return place. With door delivery on it shows the placeholder and clears
     * the return coordinates, plus the place id when the working return flag is on. With it off it
     * takes the first of up to 10 shops in the return city text near the device location, resets
     * the return window through saveOrTake2 with "back", and stores the shop's coordinates and id.
     */
    private void getDefaultReturnAddress(Boolean orderDelivery, TextView text1, TextView text2) {
        if (orderDelivery) {
            text1.setText("请选择地址");
            text2.setText("请选择地址");
            if (isSwitchBackAddress && text2.getId() == R.id.tv_back_address) {
                rcarryplaceId = "";
            }
            if (text2.getId() == R.id.tv_back_address) {
                g_end_latitude = 0;
                g_end_longitude = 0;
            }
        } else {
            Map<String, String> searchNumMap = new HashMap<>();
            searchNumMap.put("pageIndex", 1 + "");
            searchNumMap.put("pageSize", 10 + "");
            searchNumMap.put("name", "");
            searchNumMap.put("cityName", tvBackCity.getText().toString());
            searchNumMap.put("longitude", longitude + "");
            searchNumMap.put("latitude", latitude + "");
            subscription = ApiManager.getInstence().getDailyService(CollectionListActivity.this).searchShopList(searchNumMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SearchStoreList>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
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
                        public void onNext(SearchStoreList searchStoreList) {
                            if ("0000".equals(searchStoreList.getCode())) {
                                if (searchStoreList.getData().size() > 0) {
                                    text1.setText(searchStoreList.getData().get(0).getShopAdress());
                                    text2.setText(searchStoreList.getData().get(0).getShopAdress());
                                    // Passes the shop's total servicing hours as the service time
                                    // and its rk value as the return servicing.
                                    saveOrTake2(searchStoreList.getData().get(0).getStartBusiness(),
                                            searchStoreList.getData().get(0).getEndBusiness(),
                                            searchStoreList.getData().get(0).getCkServicing() + searchStoreList.getData().get(0).getRkServicing(),
                                            "back",
                                            searchStoreList.getData().get(0).getRkServicing());
                                    // Only a call whose second view is the return address view
                                    // updates the return coordinates and place id.
                                    if (text2.getId() == R.id.tv_back_address) {
                                        g_end_latitude = searchStoreList.getData().get(0).getLatitude();
                                        g_end_longitude = searchStoreList.getData().get(0).getLongitude();
                                        rcarryplaceId = searchStoreList.getData().get(0).getShopId();
                                    }
                                }
                            } else {
                                ToastUtil.showToast(searchStoreList.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Booking step for a tapped row. It checks the committed rental window with the holiday
     * service and, if usable and online, requests the car detail with the working place ids.
     * Otherwise it shows the server's message. The call goes ahead only when
     * ViewFastClick.isFastClick() returns true.
     */
    private void isSatisfyHolidayG(final int position, final String productId, final boolean stockoutType, final String plNumber) {
        if (!ViewFastClick.isFastClick()) {
            return;
        }
        if (loadingdialog != null) {
            loadingdialog.show();
        }

        Map<String, String> map = new HashMap<>();

        // Uses the committed times, unlike isSatisfyHoliday, which checks the working ones.
        map.put("YPickupCarTime", g_fStartTime);
        map.put("YReturnCarTime", g_fEndTime);
        mModel.isSatisfyHoliday(map).subscribe(new BaseObserve<SatisfyHoliday>() {
            @Override
            public void next(SatisfyHoliday hisData) {
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
                // Both a non-success code and an unusable window show the server's message in a
                // one-button dialog.
                if ("0000".equals(hisData.getCode())) {
                    if (hisData.getIsusable() == 1) {
                        if(! CommonUtils.isNetworkConnected(getApplicationContext())){
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                            return;
                        }
                        // The working place ids become startId and endId in getCarDetail.
                        getCarDetail(position, productId, pcarryplaceId, rcarryplaceId, stockoutType, plNumber);
                    } else {
                        DialogUtil.showOneBtnHaveTitleDialog(CollectionListActivity.this, "温馨提示", hisData.getMessage(), "朕知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }
                } else {
                    DialogUtil.showOneBtnHaveTitleDialog(CollectionListActivity.this, "温馨提示", hisData.getMessage(), "朕知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Any error shows the network-unavailable toast and closes the loading dialog.
                ToastUtil.showToast("当前网络不可用，请稍后再试");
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
    @Override
    protected void onResume() {
        super.onResume();
        // Records a page view each time the screen comes to the front.
        BurialPointUtils.fyCarPageView("0052",CollectionListActivity.this);
    }

    /**
     * Builds the analytics properties for a committed search: source module, committed locations,
     * remote-return state, committed door flags, day count and committed times.
     */
    private void ScQxc() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("selection_source", "收藏");//筛选进入来源
            jsonObject.put("pick_location", beforeRlSelectCity + tvGetCarAddressSingle.getText().toString());//取车地点
            jsonObject.put("return_location", beforeRlSelectBackCity + tvBackCarAddressSingle.getText().toString());//还车地点

            // Remote return is true only in separate mode with different committed cities.
            if (swSattus) {
                if (beforeRlSelectCity.equals(beforeRlSelectBackCity)) {
                    jsonObject.put("is_diff_location", false);//是否异还
                } else {
                    jsonObject.put("is_diff_location", true);//是否异还
                }
            } else {
                jsonObject.put("is_diff_location", false);//是否异还
            }
            jsonObject.put("is_door_pickservice", g_isSwitchGetAddress); //是否开启门店外取车
            jsonObject.put("is_door_returnservice", g_isSwitchBackAddress); //是否开启门店外还车
            // The rental days come from the working day count, which the picker callback may have
            // changed since the last commit.
            jsonObject.put("car_rental_days", day); //租期
            jsonObject.put("pick_time", g_fStartTime);
            jsonObject.put("return_time", g_fEndTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds the analytics properties for a car click with the committed locations, flags and
     * times. Remote return is judged by the committed cities alone, whatever the mode.
     */
    private void ScCarDetailsClick(String rId,String cityName, String carName,String holiday,String rentalRappDay ,String vehicleTypeName,String carSeatYcar,String carBoxTypeModle,String score,String order) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product_id", rId);//商品id
            jsonObject.put("product_city", cityName);//商品城市
            jsonObject.put("product_name", carName);//商品名称
            jsonObject.put("module", "收藏");//模块
            jsonObject.put("tag", holiday);//标签
            jsonObject.put("day_price", rentalRappDay);//日租金
            jsonObject.put("engine_displacement", vehicleTypeName);//排挡量
            jsonObject.put("seats", carSeatYcar);//座位数  ccarnumber
            jsonObject.put("gearbox", carBoxTypeModle);//gearbox
            jsonObject.put("evaluation", score);//evaluation
            jsonObject.put("pick_location", beforeRlSelectCity + tvGetCarAddressSingle.getText().toString());//取车地点
            jsonObject.put("return_location", beforeRlSelectBackCity + tvBackCarAddressSingle.getText().toString());//还车地点

            if(beforeRlSelectCity.equals(beforeRlSelectBackCity)){
                jsonObject.put("is_diff_location", false);//是否异还
            }else {
                jsonObject.put("is_diff_location", true);//是否异还
            }
            jsonObject.put("is_door_pickservice", g_isSwitchGetAddress ); //是否开启门店外取车
            jsonObject.put("is_door_returnservice", g_isSwitchBackAddress); //是否开启门店外还车
            jsonObject.put("pick_time", g_fStartTime);
            jsonObject.put("return_time", g_fEndTime);
            jsonObject.put("order", order);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds the analytics properties for a detail page view: platform, discount type, car data,
     * committed locations and times, module and row order.
     */
    private void ScCarCarDetailsPageView(String rId,String cityName,String carName,String holiday,String rentalRappDay, String vehicleTypeName,
                                         String carSeatYcar,String carBoxTypeModle,String score,String order,String eventType) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("business_platform", "安卓");//渠道
            jsonObject.put("product_discount_type", eventType);
            jsonObject.put("product_id", rId);//商品id
            jsonObject.put("product_city", cityName);//商品城市
            jsonObject.put("product_name", carName);//商品名称
            jsonObject.put("forword_module", "收藏");//模块
            jsonObject.put("tag", holiday);//标签
            jsonObject.put("day_price", rentalRappDay);//日租金
            jsonObject.put("engine_displacement", vehicleTypeName);//排挡量
            jsonObject.put("seats", carSeatYcar);//座位数  ccarnumber
            jsonObject.put("gearbox", carBoxTypeModle);//gearbox
            jsonObject.put("evaluation", score);//evaluation
            jsonObject.put("pick_location", beforeRlSelectCity + tvGetCarAddressSingle.getText().toString());//取车地点
            jsonObject.put("return_location", beforeRlSelectBackCity + tvBackCarAddressSingle.getText().toString());//还车地点
            jsonObject.put("pick_time", g_fStartTime);
            jsonObject.put("return_time", g_fEndTime);
            jsonObject.put("module_ownership", "收藏");//模块
            jsonObject.put("order", order);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the analytics properties for the order button click. It matches the detail view set
     * and adds the rental term, remote-return state and door flags.
     */
    private void ScCarDetailsViewOrderClick(String rId,String cityName,String carName,String holiday,String rentalRappDay ,String vehicleTypeName,String carSeatYcar,String carBoxTypeModle,String score,String order,String eventType) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product_discount_type", eventType);
            jsonObject.put("product_id", rId);//商品id
            jsonObject.put("product_city", cityName);//商品城市
            jsonObject.put("product_name", carName);//商品名称
            jsonObject.put("forword_module", "收藏");//模块
            jsonObject.put("tag", holiday);//标签
            jsonObject.put("day_price", rentalRappDay);//日租金
            // The rental term is the day count between the committed times.
            jsonObject.put("tenancy_term", "" +DateFormatUtils.dateDiff(g_fStartTime,g_fEndTime,
                    "yyyy-MM-dd HH:mm"));//租期
            jsonObject.put("engine_displacement", vehicleTypeName);//排挡量
            jsonObject.put("seats", carSeatYcar);//座位数  ccarnumber
            jsonObject.put("gearbox", carBoxTypeModle);//gearbox
            jsonObject.put("evaluation", score);//evaluation
            jsonObject.put("pick_location", beforeRlSelectCity + tvGetCarAddressSingle.getText().toString());//取车地点
            jsonObject.put("return_location", beforeRlSelectBackCity + tvBackCarAddressSingle.getText().toString());//还车地点
            if(beforeRlSelectCity.equals(beforeRlSelectBackCity)){
                jsonObject.put("is_diff_location", false);//是否异还
            }else {
                jsonObject.put("is_diff_location", true);//是否异还
            }
            jsonObject.put("is_door_pickservice", g_isSwitchGetAddress ); //是否开启门店外取车
            jsonObject.put("is_door_returnservice", g_isSwitchBackAddress); //是否开启门店外还车
            jsonObject.put("pick_time", g_fStartTime);
            jsonObject.put("return_time", g_fEndTime);
            jsonObject.put("module_ownership", "收藏");//模块
            jsonObject.put("order", order);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
