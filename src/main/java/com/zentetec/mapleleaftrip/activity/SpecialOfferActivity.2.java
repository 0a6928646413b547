package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.fymodel.CarListActivityModel;
import com.zentetec.mapleleaftrip.fymodel.MainActivityModel;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen that collects pickup and return city, address and time before choosing a car. Each field
 * pair with a g_ prefix is read from the same intent extra as its unprefixed twin in onCreate, so
 * the two start out equal.
 */
public class SpecialOfferActivity extends BaseActivity {
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_back_city)
    TextView tvBackCity;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    private MainActivityModel mModel;
    private int rkservicing;
    private int g_rkservicing;
    private int ckservicing;
    private int g_ckservicing;
    private String startYear, endYear;
    /**
     * Placeholder bounds for the time picker; startEndClick rebuilds all four from the hour and
     * minute fields before the picker opens.
     */
    private String minStart = "09:30", maxStart = "19:15";
    private String minEnd = "07:15", maxEnd = "22:00";
    /**
     * These initializers never take effect on their own: initTime overwrites all four, and a
     * missing extra gives 0.
     */
    private int startGroup = 1, endGroup = 2;
    private int startChild = 19, endChild = 22;
    private long timestamp, endtimestamp;
    //页面是否处于停止状态
    private boolean isStop = false;
    /**
     * Pickup window bounds (begin/end) and, with the t prefix, return window bounds, all read from
     * extras in initTime and defaulting to 0.
     */
    private int beginHour = 0;
    private int beginMin = 0;
    private int endHour = 0;
    private int endMin = 0;
    private int tbeginHour = 0;
    private int tbeginMin = 0;
    private int tendHour = 0;
    private int tendMin = 0;
    private int returnServiceTime = 0;
    private int fetchServiceTime = 0;
    String startPickerTime, endPickerTime;
    double latitude, longitude;
    private double start_latitude, start_longitude;
    private double end_latitude, end_longitude;
    boolean getType = false;
    boolean backType = false;
    /**
     * getStringExtra returns null for a missing extra, so these "" defaults can become null after
     * initTime.
     */
    private String getCircleStrategyId = "";
    private String backCircleStrategyId = "";
    private String backCircleCity = "";


    private String g_getCircleStrategyId = "";
    private String g_backCircleStrategyId = "";
    private double g_start_latitude, g_start_longitude;
    private double g_end_latitude, g_end_longitude;
    boolean isSwitchGetAddress = false;
    boolean isSwitchBackAddress = false;
    boolean g_isSwitchGetAddress = false;
    boolean g_isSwitchBackAddress = false;
    private boolean swSattus = false;
    /**
     * Also replaced in onCreate, so a missing "pcarryplaceId" or "rcarryplaceId" extra leaves null
     * here rather than "".
     */
    private String pcarryplaceId = "";
    private String rcarryplaceId = "";


    private String g_pcarryplaceId = "";
    private String g_rcarryplaceId = "";
    int day = 0;
    Loadingdialog loadingdialog;

    /**
     * Created when the activity is constructed, so it posts to the main thread's looper.
     */
    Handler handler = new Handler();
    /**
     * Fires getFriendlyTips(0) once, 5000 ms after onCreate schedules it.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            getFriendlyTips(0);
        }
    };
    private CarListActivityModel carListModel;
    private String fStartTime, fEndTime;//记录控件展示起始、结束时间
    private String g_fStartTime, g_fEndTime;//记录控件展示起始、结束时间


    /**
     * 选择车辆
     */
    @OnClick(R.id.tv_select)
    public void carSelect(View v) {
        // Checks run in a fixed order and stop at the first gap: pickup city, return city, pickup
        // address, return address. Only then is the city pair compared. "定位失败" is shown text that
        // counts as no city.
        if ("".equals(tvCity.getText().toString()) || "定位失败".equals(tvCity.getText().toString())) {
            ToastUtil.showToast("请选择取车城市");
        } else if ("".equals(tvBackCity.getText().toString())|| "定位失败".equals(tvBackCity.getText().toString())) {
            ToastUtil.showToast("请选择还车城市");
        } else if ("".equals(tvGetAddress.getText().toString())|| "请选择地址".equals(tvGetAddress.getText().toString())) {
            // With no pickup address, this opens the address search instead of only showing a
            // toast. The two branches put the same extras; they differ only in the getType flag
            // they set.
            if (!isSwitchGetAddress) {
                getType = false;
                Intent taskServiceIntent = new Intent(this, DistributionSearchActivity.class);
                taskServiceIntent.putExtra("type", "get");
                taskServiceIntent.putExtra("isCircle", isSwitchGetAddress);
                taskServiceIntent.putExtra("cId", pcarryplaceId);
                taskServiceIntent.putExtra("class", "SpecialOfferActivity");
                taskServiceIntent.putExtra("locationCity", getIntent().getStringExtra("location_city"));
                taskServiceIntent.putExtra("city", tvCity.getText().toString());
                // Coordinates go as strings; a missing extra becomes "0.0".
                taskServiceIntent.putExtra("latitude", "" + getIntent().getDoubleExtra("latitude", 0.0));
                taskServiceIntent.putExtra("longitude", "" + getIntent().getDoubleExtra("longitude", 0.0));
                taskServiceIntent.putExtra("address", tvGetAddress.getText().toString());
                taskServiceIntent.putExtra("getCity", tvCity.getText().toString());
                taskServiceIntent.putExtra("swSattus", swSattus);
                taskServiceIntent.putExtra("getDate", g_fStartTime);
                taskServiceIntent.putExtra("backDate", g_fEndTime);

                // Request code 100 is used for every pickup-address search in this class, and 101
                // for every return-address search.
                startActivityForResult(taskServiceIntent, 100);
            } else {
                getType = true;
                Intent taskServiceIntent = new Intent(this, DistributionSearchActivity.class);

                taskServiceIntent.putExtra("locationCity", getIntent().getStringExtra("location_city"));
                taskServiceIntent.putExtra("type", "get");
                taskServiceIntent.putExtra("isCircle", isSwitchGetAddress);
                taskServiceIntent.putExtra("cId", pcarryplaceId);
                taskServiceIntent.putExtra("class", "SpecialOfferActivity");
                taskServiceIntent.putExtra("getDate", g_fStartTime);
                taskServiceIntent.putExtra("backDate", g_fEndTime);
                taskServiceIntent.putExtra("city", tvCity.getText().toString());
                taskServiceIntent.putExtra("latitude", "" + getIntent().getDoubleExtra("latitude", 0.0));
                taskServiceIntent.putExtra("longitude", "" + getIntent().getDoubleExtra("longitude", 0.0));
                taskServiceIntent.putExtra("address", tvGetAddress.getText().toString());
                taskServiceIntent.putExtra("getCity", tvCity.getText().toString());
                taskServiceIntent.putExtra("swSattus", swSattus);

                startActivityForResult(taskServiceIntent, 100);
            }

        } else if ("".equals(tvBackAddress.getText().toString())|| "请选择地址".equals(tvBackAddress.getText().toString())) {
            // Same pattern for the return address: the branches differ only in backType.
            if (!isSwitchBackAddress) {
                backType = false;
                Intent taskServiceIntent = new Intent(this, DistributionSearchActivity.class);
                taskServiceIntent.putExtra("type", "back");
                taskServiceIntent.putExtra("isCircle", isSwitchBackAddress);
                taskServiceIntent.putExtra("cId", rcarryplaceId);
                taskServiceIntent.putExtra("class", "SpecialOfferActivity");
                taskServiceIntent.putExtra("locationCity", getIntent().getStringExtra("location_city"));
                taskServiceIntent.putExtra("city", tvBackCity.getText().toString());
                taskServiceIntent.putExtra("latitude", "" + getIntent().getDoubleExtra("latitude", 0.0));
                taskServiceIntent.putExtra("longitude", "" + getIntent().getDoubleExtra("longitude", 0.0));
                taskServiceIntent.putExtra("address", tvGetAddress.getText().toString());
                taskServiceIntent.putExtra("getCity", tvCity.getText().toString());
                taskServiceIntent.putExtra("swSattus", swSattus);
                taskServiceIntent.putExtra("getDate", g_fStartTime);
                taskServiceIntent.putExtra("backDate", g_fEndTime);


                startActivityForResult(taskServiceIntent, 101);
            } else {
                backType = true;
                Intent taskServiceIntent = new Intent(this, DistributionSearchActivity.class);
                taskServiceIntent.putExtra("type", "back");
                taskServiceIntent.putExtra("isCircle", isSwitchBackAddress);
                taskServiceIntent.putExtra("cId", rcarryplaceId);
                taskServiceIntent.putExtra("class", "SpecialOfferActivity");
                taskServiceIntent.putExtra("getDate", g_fStartTime);
                taskServiceIntent.putExtra("backDate", g_fEndTime);
                taskServiceIntent.putExtra("locationCity", getIntent().getStringExtra("location_city"));
                taskServiceIntent.putExtra("city", tvBackCity.getText().toString());
                taskServiceIntent.putExtra("latitude", "" + getIntent().getDoubleExtra("latitude", 0.0));
                taskServiceIntent.putExtra("longitude", "" + getIntent().getDoubleExtra("longitude", 0.0));
                taskServiceIntent.putExtra("address", tvGetAddress.getText().toString());
                taskServiceIntent.putExtra("getCity", tvCity.getText().toString());
                taskServiceIntent.putExtra("swSattus", swSattus);

                startActivityForResult(taskServiceIntent, 101);
            }

        } else if (!tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
            Map<String, Object> maps = new HashMap<>();
            if (backCircleCity != null && !backCircleCity.equals("")) {
                maps.put("cityName", backCircleCity);
            } else {
                maps.put("cityName", tvBackCity.getText().toString());
            }
            getMaker(maps, 0, "");
        } else {
            // Reached only when all four fields are filled and both cities match.
            isSatisfyHoliday();
        }
    }

    /**
     * Opens the pickup-address search directly, with no city or address check first.
     */
    @OnClick(R.id.ll_get_car)
    public void getCar(View v) {
        if (!isSwitchGetAddress) {
            getType = false;
            Intent taskServiceIntent = new Intent(this, DistributionSearchActivity.class);
            taskServiceIntent.putExtra("type", "get");
            taskServiceIntent.putExtra("isCircle", isSwitchGetAddress);
            taskServiceIntent.putExtra("cId", pcarryplaceId);
            taskServiceIntent.putExtra("class", "SpecialOfferActivity");
            taskServiceIntent.putExtra("locationCity", getIntent().getStringExtra("location_city"));
            taskServiceIntent.putExtra("city", tvCity.getText().toString());
            taskServiceIntent.putExtra("latitude", "" + getIntent().getDoubleExtra("latitude", 0.0));
            taskServiceIntent.putExtra("longitude", "" + getIntent().getDoubleExtra("longitude", 0.0));
            taskServiceIntent.putExtra("address", tvGetAddress.getText().toString());
            taskServiceIntent.putExtra("getCity", tvCity.getText().toString());
            taskServiceIntent.putExtra("swSattus", swSattus);
            taskServiceIntent.putExtra("getDate", g_fStartTime);
            taskServiceIntent.putExtra("backDate", g_fEndTime);

            startActivityForResult(taskServiceIntent, 100);
        } else {
            getType = true;
            Intent taskServiceIntent = new Intent(this, DistributionSearchActivity.class);

            taskServiceIntent.putExtra("locationCity", getIntent().getStringExtra("location_city"));
            taskServiceIntent.putExtra("type", "get");
            taskServiceIntent.putExtra("isCircle", isSwitchGetAddress);
            taskServiceIntent.putExtra("cId", pcarryplaceId);
            taskServiceIntent.putExtra("class", "SpecialOfferActivity");
            taskServiceIntent.putExtra("getDate", g_fStartTime);
            taskServiceIntent.putExtra("backDate", g_fEndTime);
            taskServiceIntent.putExtra("city", tvCity.getText().toString());
            taskServiceIntent.putExtra("latitude", "" + getIntent().getDoubleExtra("latitude", 0.0));
            taskServiceIntent.putExtra("longitude", "" + getIntent().getDoubleExtra("longitude", 0.0));
            taskServiceIntent.putExtra("address", tvGetAddress.getText().toString());
            taskServiceIntent.putExtra("getCity", tvCity.getText().toString());
            taskServiceIntent.putExtra("swSattus", swSattus);

            startActivityForResult(taskServiceIntent, 100);
        }

    }

    /**
     * Return-address counterpart of getCar; it uses request code 101.
     */
    @OnClick(R.id.ll_back_car)
    public void backCar(View v) {
        if (!isSwitchBackAddress) {
            backType = false;
            Intent taskServiceIntent = new Intent(this, DistributionSearchActivity.class);
            taskServiceIntent.putExtra("type", "back");
            taskServiceIntent.putExtra("isCircle", isSwitchBackAddress);
            taskServiceIntent.putExtra("cId", rcarryplaceId);
            taskServiceIntent.putExtra("class", "SpecialOfferActivity");
            taskServiceIntent.putExtra("locationCity", getIntent().getStringExtra("location_city"));
            taskServiceIntent.putExtra("city", tvBackCity.getText().toString());
            taskServiceIntent.putExtra("latitude", "" + getIntent().getDoubleExtra("latitude", 0.0));
            taskServiceIntent.putExtra("longitude", "" + getIntent().getDoubleExtra("longitude", 0.0));
            taskServiceIntent.putExtra("address", tvGetAddress.getText().toString());
            taskServiceIntent.putExtra("getCity", tvCity.getText().toString());
            taskServiceIntent.putExtra("swSattus", swSattus);
            taskServiceIntent.putExtra("getDate", g_fStartTime);
            taskServiceIntent.putExtra("backDate", g_fEndTime);

            startActivityForResult(taskServiceIntent, 101);
        } else {
            backType = true;
            Intent taskServiceIntent = new Intent(this, DistributionSearchActivity.class);
            taskServiceIntent.putExtra("type", "back");
            taskServiceIntent.putExtra("isCircle", isSwitchBackAddress);
            taskServiceIntent.putExtra("cId", rcarryplaceId);
            taskServiceIntent.putExtra("class", "SpecialOfferActivity");
            taskServiceIntent.putExtra("getDate", g_fStartTime);
            taskServiceIntent.putExtra("backDate", g_fEndTime);
            taskServiceIntent.putExtra("locationCity", getIntent().getStringExtra("location_city"));
            taskServiceIntent.putExtra("city", tvBackCity.getText().toString());
            taskServiceIntent.putExtra("latitude", "" + getIntent().getDoubleExtra("latitude", 0.0));
            taskServiceIntent.putExtra("longitude", "" + getIntent().getDoubleExtra("longitude", 0.0));
            taskServiceIntent.putExtra("address", tvGetAddress.getText().toString());
            taskServiceIntent.putExtra("getCity", tvCity.getText().toString());
            taskServiceIntent.putExtra("swSattus", swSattus);

            startActivityForResult(taskServiceIntent, 101);
        }

    }

    /**
     * Retries the car list request.
     */
    @OnClick(R.id.tv_re_load)
    public void reload(View v) {
        getCarList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_offer);
        WindowUtils.DarkTitle(this);
        ButterKnife.bind(this);

        // Subscribes this activity to the default EventBus for the rest of its life.
        EventBus.getDefault().register(this);
        mModel = new MainActivityModel(this);
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        startYear = getIntent().getStringExtra("start_year");
        endYear = getIntent().getStringExtra("end_year");
        pcarryplaceId = getIntent().getStringExtra("pcarryplaceId");
        rcarryplaceId = getIntent().getStringExtra("rcarryplaceId");

        // Same extras as the two lines above, kept in the g_ fields.
        g_pcarryplaceId = getIntent().getStringExtra("pcarryplaceId");
        g_rcarryplaceId = getIntent().getStringExtra("rcarryplaceId");
        // Must run before initView and initTimerPicker, because the picker is built from the hour,
        // minute and service-time fields read here.
        initTime();

        initView();
        initTimerPicker(day, beginHour, beginMin, endHour, endMin, fetchServiceTime, tbeginHour, tbeginMin, tendHour, tendMin);
        init();
        yDMoneyStatus();
        // The dialog is shown before getCarList starts the request.
        loadingdialog.show();
        // fStartTime and fEndTime must already be set by the init calls above before they are
        // parsed here.
        Date date = new Date(DateFormatUtils.str2Long(fStartTime,true));
        Date date1 = new Date(DateFormatUtils.str2Long(fEndTime,true));
        timestamp = date.getTime();
        endtimestamp = date1.getTime();
        // Friendly tips are requested 5 seconds after creation, not immediately.
        handler.postDelayed(runnable, 5000);
        carListModel = new CarListActivityModel(this);
        getCarList();
    }

    /**
     * 各类时间参数初始化
     */
    private void initTime() {
        // Each int extra falls back to 0 when missing. For the hours that means midnight, not a
        // missing value.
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


        // Address-mode flags; in carSelect and the address clicks they choose between the getType
        // and backType branches.
        isSwitchGetAddress = getIntent().getBooleanExtra("isSwitchGetAddress", false);
        isSwitchBackAddress = getIntent().getBooleanExtra("isSwitchBackAddress", false);

        g_isSwitchGetAddress = getIntent().getBooleanExtra("isSwitchGetAddress", false);
        g_isSwitchBackAddress = getIntent().getBooleanExtra("isSwitchBackAddress", false);


        //初始化 startGroup, endGroup, startChild, endChild
        startGroup = getIntent().getIntExtra("startGroup", 0);
        endGroup = getIntent().getIntExtra("endGroup", 0);
        startChild = getIntent().getIntExtra("startChild", 0);
        endChild = getIntent().getIntExtra("endChild", 0);
        startPickerTime = getIntent().getStringExtra("startPickerTime");
        endPickerTime = getIntent().getStringExtra("endPickerTime");
        start_latitude = getIntent().getDoubleExtra("start_latitude", 0.0);
        start_longitude = getIntent().getDoubleExtra("start_longitude", 0.0);
        latitude = getIntent().getDoubleExtra("latitude", 0.0);
        longitude = getIntent().getDoubleExtra("longitude", 0.0);

        g_start_latitude = getIntent().getDoubleExtra("start_latitude", 0.0);
        g_start_longitude = getIntent().getDoubleExtra("start_longitude", 0.0);

        end_latitude = getIntent().getDoubleExtra("end_latitude", 0.0);
        end_longitude = getIntent().getDoubleExtra("end_longitude", 0.0);

        g_end_latitude = getIntent().getDoubleExtra("end_latitude", 0.0);
        g_end_longitude = getIntent().getDoubleExtra("end_longitude", 0.0);


        g_backCircleStrategyId = getIntent().getStringExtra("backCircleStrategyId");
        backCircleStrategyId = getIntent().getStringExtra("backCircleStrategyId");


        getCircleStrategyId = getIntent().getStringExtra("getCircleStrategyId");
        g_getCircleStrategyId = getIntent().getStringExtra("getCircleStrategyId");
    }


    @Override
    protected void onStart() {
        super.onStart();
        // isStop is true between onStop and the next onStart.
        isStop = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStop = true;
    }

    /**
     * All three time views open the same picker flow through startEndClick.
     */
    @OnClick({R.id.ll_day, R.id.ll_time_end, R.id.ll_time_start})
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.ll_day:
            case R.id.ll_time_start:
            case R.id.ll_time_end:
                startEndClick(view);
                break;
            default:
                break;
        }
    }

    /**
     * 校验城市与地址后打开取还车时间选择
     */
    public void startEndClick(View view) {
        // Same order of checks as carSelect, but every gap here only shows a toast; no address
        // search opens.
        if ("".equals(tvCity.getText().toString()) || "定位失败".equals(tvCity.getText().toString())) {
            ToastUtil.showToast("请选择城市");
        } else if ("".equals(tvBackCity.getText().toString())|| "定位失败".equals(tvBackCity.getText().toString())) {
            ToastUtil.showToast("请选择城市");
        } else if ("".equals(tvGetAddress.getText().toString())|| "请选择地址".equals(tvGetAddress.getText().toString())) {
            ToastUtil.showToast("请选择取车地址");
        } else if ("".equals(tvBackAddress.getText().toString())|| "请选择地址".equals(tvBackAddress.getText().toString())) {
            ToastUtil.showToast("请选择还车地址");
        } else {
            // Only the hour is zero-padded to two digits: beginHour 9 with beginMin 30 gives
            // "09:30", and 19 with 15 gives "19:15".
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

            // The return window bounds come from the t-prefixed fields, separately from the pickup
            // window.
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

            // The bounds above have to be set before updateDate and the picker run, so the picker
            // uses the current windows and not the field initializers.
            updateDate();
            createCustomDatePicker(view);
        }
    }
}
