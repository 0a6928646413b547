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

@SensorsDataIgnoreTrackAppViewScreen
public class CollectionListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes must stay distinct so results can be routed to the right handler.
     */
    private final static int GET_CAR_RESULT = 100;
    private final static int BACK_CAR_RESULT = 101;
    private final static int PAY_SUCCESS = 10000;
    private final static int GET_CITY_RESULT = 200;
    private String ModelId2;
    BotTitleDialog botTitleDialog;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;


    @BindView(R.id.ll_time_start)
    LinearLayout llTimeStart;
    @BindView(R.id.ll_time_end)
    LinearLayout llTimeEnd;

    private String beginTime;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_selected_time2)
    TelTextView tvSelectedTime2;


    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindView(R.id.ll_no_data)
    RelativeLayout llNoData;

    @BindView(R.id.tv_back_city)
    TextView tvBackCity;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    @BindView(R.id.tv_get_car_address)
    TextView tvGetCarAddress;
    @BindView(R.id.tv_back_car_address)
    TextView tvBackCarAddress;
    @BindView(R.id.tv_get_car_time)
    TextView tvGetCarTime;
    @BindView(R.id.tv_back_car_time)
    TextView tvBackCarTime;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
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
    @BindView(R.id.tv_get_car_address_single)
    TextView tvGetCarAddressSingle;
    @BindView(R.id.tv_back_car_address_single)
    TextView tvBackCarAddressSingle;
    @BindView(R.id.tv_back_car_city)
    TextView tvBackCarCity;
    @BindView(R.id.tv_get_car_city)
    TextView tvGetCarCity;
    @BindView(R.id.ll_select_layout)
    LinearLayout llSelectLayout;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;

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
    private CarListActivityModel carListModel;

    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_yd)
    TextView tv_yd;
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
    @BindView(R.id.recyclerview_right)
    RecyclerView recyclerviewRight;
    @BindView(R.id.recyclerview_right_2)
    RecyclerView recyclerviewRight2;
    @BindView(R.id.tv_wz)
    TextView tv_wz;
    @BindView(R.id.tv_yd_money)
    TextView tvYdMoney;
    @BindView(R.id.iv_write)
    ImageView ivWrite;
    private MainActivityModel mModel;
    private Subscription subscription;

    private int ckservicing;
    private int rkservicing;
    private int g_ckservicing;
    private int g_rkservicing;
    String startPickerTime;
    String endPickerTime;
    String tempStartTime;
    String tempEndTime;
    private String fStartTime;
    private String fEndTime;
    private String g_fStartTime;
    private String g_fEndTime;
    private long timestamp;
    private long endtimestamp;
    private double start_latitude;
    private double start_longitude;
    private double end_latitude;
    private double end_longitude;
    private double g_start_latitude;
    private double g_start_longitude;
    private double g_end_latitude;
    private double g_end_longitude;
    double latitude;
    double longitude;
    int positions;
    ProductCollectionListBean filterCriteriaBean;

    /**
     * These ids start as "" rather than null, so equals checks on them do not fail before a
     * selection is made.
     */
    private String getCircleStrategyId = "", backCircleStrategyId = "";
    private String g_getCircleStrategyId = "", g_backCircleStrategyId = "";
    boolean isSwitchGetAddress = false, isSwitchBackAddress = false;
    boolean g_isSwitchGetAddress = false, g_isSwitchBackAddress = false;
    /**
     * These are the default bounds of the pickup and return time windows used before any picker
     * choice.
     */
    private String minStart = "09:30", maxStart = "19:15";
    private String minEnd = "07:15", maxEnd = "22:00";
    private int startGroup = 1, endGroup = 2;
    private int startChild = 19, endChild = 22;
    private boolean isStop = false;
    private String getCircleId = "";
    private String backCircleId = "";
    private String getCircleCity = "";
    private String backCircleCity = "";

    private String g_getCircleId = "";
    private String g_backCircleId = "";
    private String g_getCircleCity = "";
    private String g_backCircleCity = "";


    private String brand2 = "";
    private String rentSortType = "";

    private int beginHour = 0;
    private int beginMin = 0;
    private int endHour = 0;
    private int endMin = 0;
    private int tbeginHour = 0;
    private int tbeginMin = 0;
    private int tendHour = 0;
    private int tendMin = 0;
    private int returnServiceTime = 0; //还车时长
    private int fetchServiceTime = 0;
    boolean getType = false, backType = false;


    private boolean swSattus = false;
    private List<ProductCollectionListBean.LocalDataBean> cars = new ArrayList<>();
    private List<ProductCollectionListBean.LocalDataBean> cars2 = new ArrayList<>();
    private CollectionListAdapter listAdapter, listAdapter2;

    private String beforeRlSelectCity = "";
    private String beforeRlSelectBackCity = "";
    private String pcarryplaceId = "";
    private String rcarryplaceId = "";
    private String g_pcarryplaceId = "";
    private String g_rcarryplaceId = "";
    long returnDate = 0L;
    int day = 0;
    int screenType = 0;
    /**
     * The Handler is created on the main thread, so the posted tip runnables run there.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getFriendlyTips(0);
        }
    };
    Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
            getFriendlyTips(1);
        }
    };
    boolean screenUpdate = true;
    /**
     * The formatters hold shared state and are reused for each call. mdf leaves the month unpadded
     * and pads the day, while m_d_f pads both.
     */
    final SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    final SimpleDateFormat hmf = new SimpleDateFormat("HH:mm");
    final SimpleDateFormat mdf = new SimpleDateFormat("M月dd日");
    final SimpleDateFormat m_d_f = new SimpleDateFormat("MM-dd");
    private boolean showTS = false;
    private List<MonthEntity> monthList = new ArrayList<>();

    @OnClick({R.id.tv_city, R.id.tv_back_city})
    public void selectCity(View v) {
        // The city picker opens whether location permission is granted or denied. The two branches
        // differ only in log text and the order of the extras.
        RxPermissions.getInstance(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            Log.i("permissions", "获取成功");
                            Intent intent = new Intent(CollectionListActivity.this, CitySelectNewActivity.class);
                            intent.putExtra("swSattus", swSattus);
                            intent.putExtra("city", getIntent().getStringExtra("location_city"));//地区，市
                            intent.putExtra("getCity", tvCity.getText().toString());
                            intent.putExtra("class", "CarListActivity");
                            intent.putExtra("getDate", g_fStartTime);
                            intent.putExtra("backDate", g_fEndTime);
                            // Type 300 asks for the pickup city and 301 for the return city. Both
                            // share the GET_CITY_RESULT request code, so "type" is what tells the
                            // result apart. Any other view id sends no "type" extra.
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

    @Override
    @OnClick({R.id.tv_get_address, R.id.tv_back_address, R.id.iv_get_address, R.id.iv_back_address, R.id.btn_back, R.id.btn_select, R.id.ll_day,
            R.id.btn_back2, R.id.rl_select, R.id.rl_close, R.id.ll_time_start, R.id.tv_reload_l, R.id.ll_time_end})
    public void onClick(View view) {

        switch (view.getId()) {

            // The checks run in order and stop at the first gap: pickup city, return city, pickup
            // address, return address. An empty address opens that address picker instead of
            // showing a toast. The search only runs when all four are filled.
            case R.id.btn_select:

                // "定位失败" is the text shown when location fails, so it counts as no city chosen,
                // just like empty text.
                if ("".equals(tvCity.getText().toString()) || "定位失败".equals(tvCity.getText().toString())) {
                    ToastUtil.showToast("请选择取车城市");
                    break;
                }
                if ("".equals(tvBackCity.getText().toString()) || "定位失败".equals(tvBackCity.getText().toString())) {
                    ToastUtil.showToast("请选择还车城市");
                    break;
                }
                if ("".equals(tvGetAddress.getText().toString()) || "请选择地址".equals(tvGetAddress.getText().toString())) {
                    getCar();
                    break;
                }
                if ("".equals(tvBackAddress.getText().toString()) || "请选择地址".equals(tvBackAddress.getText().toString())) {
                    backCar();

                    break;
                }
                // Different pickup and return cities take the cross-city path through getMaker.
                // The non-empty backCircleCity wins over the city text shown on screen. Equal
                // cities go to isSatisfyHoliday.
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
                isSwitchBackAddress = !isSwitchBackAddress;
                // Both branches clear the store circle selection. A return point chosen under one
                // mode is never carried into the other.
                if (isSwitchBackAddress) {   //上门取车
                    backCircleCity = "";
                    backCircleId = "";
                    AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000012", tvBackCarCity, "上门取车地点", "#999999");
                    ivBackAddress.setImageResource(R.drawable.image_qs_true);
                } else {
                    // Read backCircleCity before it is cleared below. Turning door-to-door return
                    // off puts the chosen return city back into tvBackCity, and clearing first
                    // would always lose it.
                    if (backCircleCity != null && !backCircleCity.equals("")) {
                        tvBackCity.setText(backCircleCity);
                    }
                    backCircleCity = "";
                    backCircleId = "";
                    AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000008", tvBackCarCity, "还车点", "#999999");
                    ivBackAddress.setImageResource(R.drawable.image_qs_false);
                }
                // The return address is cleared before getDefaultReturnAddress refills it for the
                // new mode. If no default is found, the field stays empty and btn_select will send
                // the user to backCar.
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
            // No break here, so tapping the day count opens the same start-time picker as
            // ll_time_start.
            case R.id.ll_day:
            case R.id.ll_time_start:   //开始时间
                setTime(llTimeStart);
                break;
            case R.id.ll_time_end:   //还车时间
                setTime(llTimeEnd);
                break;
            case R.id.rl_select:   //选择

                // A nonzero "id" extra locks the filter panel. Returning here skips the tracking
                // call at the end of onClick, so the click is tracked before leaving.
                if (getIntent().getIntExtra("id", 0) != 0) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                rlSelectLayout.setVisibility(View.VISIBLE);
                viewSelectLayout.setVisibility(View.VISIBLE);
                // Slides the panel down from one full panel height above its own position into
                // place over 300 ms.
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
                translateAnimation.setDuration(300);
                llSelectLayout.startAnimation(translateAnimation);
                llSelectLayout.setVisibility(View.VISIBLE);


                break;
            case R.id.rl_close:   //关闭
                // Closing with either address still empty undoes the edit. It restores the cities
                // saved in beforeRlSelectCity and beforeRlSelectBackCity and copies the addresses
                // back from the single-line summary views.
                if ("".equals(tvGetAddress.getText().toString()) || "".equals(tvBackAddress.getText().toString())) {
                    tvCity.setText(beforeRlSelectCity);
                    tvBackCity.setText(beforeRlSelectBackCity);
                    tvGetAddress.setText(tvGetCarAddressSingle.getText().toString());
                    tvBackAddress.setText(tvBackCarAddressSingle.getText().toString());
                }
                // Taps on close are blocked until the 200 ms slide ends, so a second tap cannot
                // start another animation or run the restore logic again. onAnimationEnd turns
                // them back on.
                rlClose.setClickable(false);
                // Slides the panel up by 60% of its own height over 200 ms before it is hidden.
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
                        // The panel and its overlay are hidden only when the slide finishes.
                        // Hiding them earlier would cut the animation off.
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
                getCarList();
                break;
        }
        // Every click handled by this method is reported once here, except the locked rl_select
        // path, which reports itself before returning.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_list);
        WindowUtils.DarkTitle(this);
        // Views must be bound before the typeface calls below, since each of them touches a bound
        // field.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mModel = new MainActivityModel(this);
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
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

        // Only brand2 and ModelId2 are turned into "" when missing. The carry-place ids keep
        // whatever getStringExtra returns, which is null when the extra is absent.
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


        initTime();
        initView();

        // The time fields are passed by value, so anything meant to set them, such as initTime,
        // must run before this call.
        initTimerPicker(day, beginHour, beginMin, endHour, endMin, fetchServiceTime, tbeginHour, tbeginMin, tendHour, tendMin);

        init();

        yDMoneyStatus();
        // The loading dialog is shown before getCarList starts, so it covers the first load.
        loadingdialog.show();

        // The search time window in milliseconds comes from fStartTime and fEndTime as they stand
        // after the init calls above.
        Date date = new Date(DateFormatUtils.str2Long(fStartTime, true));
        Date date2 = new Date(DateFormatUtils.str2Long(fEndTime, true));
        timestamp = date.getTime();
        endtimestamp = date2.getTime();

        // The friendly tip for the first list (index 0) is fetched 5 seconds after creation, on
        // the main thread. runnable2 does the same for index 1.
        handler.postDelayed(runnable, 5000);

        carListModel = new CarListActivityModel(this);
        getCarList();
        AppUtils.setData(this, "HOME_PAGE_000002", tv_yd, "异地还车", "#999999");
        AppUtils.setData(this, "HOME_PAGE_000010", tv2, "上门取车", "#999999");
    }

    private boolean first = true;

}
