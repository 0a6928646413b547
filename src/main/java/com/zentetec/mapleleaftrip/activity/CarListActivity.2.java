package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.fymodel.CarListActivityModel;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import com.shehuan.statusview.StatusView;
import com.shehuan.statusview.StatusViewConvertListener;
import com.shehuan.statusview.ViewHolder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Annotated so the Sensors Data SDK skips automatic screen-view tracking for this screen. Clicks
 * are still reported by hand through trackViewOnClick.
 */
@SensorsDataIgnoreTrackAppViewScreen
public class CarListActivity extends BaseActivity implements View.OnClickListener {

    private String startYear;
    private String endYear;


    boolean isSwitchGetAddress = false;
    boolean isSwitchBackAddress = false;
    /**
     * The g_ fields are filled from the same extras as their plain counterparts. The plain fields
     * then change as the user edits the trip, while the g_ fields change only where the code
     * assigns them directly.
     */
    boolean g_isSwitchGetAddress = false;
    boolean g_isSwitchBackAddress = false;

    String startPickerTime;
    String endPickerTime;
    private String endTime;

    private String ModelId;
    private String brand = "";
    private String brandName = "";
    private long timestamp = 0;
    private long endtimestamp = 0;

    private String fStartTime;
    private String fEndTime;

    private int g_ckservicing = 0;
    private int g_rkservicing = 0;
    private double g_start_latitude = 0;
    private double g_start_longitude = 0;

    private double end_latitude = 0;
    private double end_longitude = 0;
    private double g_end_latitude = 0;
    private double g_end_longitude = 0;

    private String g_fStartTime;
    private String g_fEndTime;

    private String beginTime, tbeginTime, tendTime;
    /**
     * These defaults last only until the first time-picker click, when onClick rebuilds all four
     * bounds from the hour and minute fields.
     */
    private String minStart = "09:30";
    private String maxStart = "19:15";
    private String minEnd = "07:15";
    private String maxEnd = "22:00";
    /**
     * initTime overwrites these initializers with getIntExtra, which falls back to 0. If the
     * caller omits the extras, every group and child index becomes 0, not 1, 2, 19 and 22.
     */
    private int startGroup = 1, endGroup = 2, startChild = 19, endChild = 22;


    private int ckservicing = 0;
    private int rkservicing = 0;
    private boolean isStop = false;
    int day = 0;
    private int page = 1;
    private boolean swSattus = false;

    @BindView(R.id.sw_different)
    Switch swDifferent;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_return)
    LinearLayout ll_return;

    private CarListActivityModel carListModel;
    private String beforeRlSelectCity = "";
    private String beforeRlSelectBackCity = "";

    private String pcarryplaceId = "";
    private String rcarryplaceId = "";
    private String g_pcarryplaceId = "";
    private String g_rcarryplaceId = "";
    boolean getType = false;
    boolean backType = false;
    @BindView(R.id.tv_city)
    protected TextView tvCity;
    @BindView(R.id.tv_back_city)
    protected TextView tvBackCity;
    @BindView(R.id.iv_back_address)
    ImageView ivBackAddress;
    @BindView(R.id.iv_get_address)
    ImageView ivGetAddress;
    @BindView(R.id.tv_get_address)
    protected TextView tvGetAddress;
    @BindView(R.id.tv_back_address)
    protected TextView tvBackAddress;
    @BindView(R.id.tv_get_car_time)
    TextView tvGetCarTime;
    @BindView(R.id.tv_back_car_time)
    TextView tvBackCarTime;
    @BindView(R.id.tv_get_car_address_single)
    TextView tvGetAddressSingle;
    @BindView(R.id.tv_back_car_address_single)
    TextView tvBackAddressSingle;
    @BindView(R.id.tv_day_single)
    TextView tvDaySingle;
    @BindView(R.id.tv_get_car_city)
    TextView tv_get_car_city;
    @BindView(R.id.tv_back_car_city)
    TextView tv_back_car_city;
    @BindView(R.id.tv_1)
    TextView tv1;

    private int beginHour = 0, beginMin = 0, endHour = 0, endMin = 0, tbeginHour = 0, tbeginMin = 0, tendHour = 0, tendMin = 0;
    private int returnServiceTime = 0;
    private int fetchServiceTime = 0;
    double latitude = 0, longitude = 0;
    private double start_latitude = 0, start_longitude = 0;
    public StatusView statusView;
    Loadingdialog loadingdialog;

    /**
     * The handler is created on the thread that builds the activity, so the posted runnable runs
     * there as well.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getFriendlyTips(0);
        }
    };
    ArrayList<String> labelList = new ArrayList<>();

    /**
     * Opens the pickup search with request code 100. Both branches send the same extras and differ
     * only in getType, which records whether door delivery was on when the search started.
     */
    @OnClick(R.id.tv_get_address)
    public void getCar(View view) {
        if (isSwitchGetAddress == false) {
            getType = false;
            Intent intent = new Intent(CarListActivity.this, DistributionSearchActivity.class);
            intent.putExtra("type", "get");
            intent.putExtra(
                    "class", "CarListActivity"
            );
            intent.putExtra(
                    "locationCity", getIntent().getStringExtra("location_city")
            );
            intent.putExtra(
                    "city", tvCity.getText().toString()
            );
            // Coordinates go out as strings, because a double concatenated with "" is a string.
            // With no extra, the value sent is "0.0".
            intent.putExtra(
                    "latitude", getIntent().getDoubleExtra("latitude", 0) + ""
            );
            intent.putExtra(
                    "longitude", getIntent().getDoubleExtra("longitude", 0) + ""
            );
            intent.putExtra(
                    "address", tvGetAddress.getText().toString()
            );
            intent.putExtra(
                    "getCity", tvCity.getText().toString()
            );
            intent.putExtra(
                    "swSattus", swSattus
            );
            startActivityForResult(intent, 100);
        } else {
            getType = true;
            Intent intent = new Intent(CarListActivity.this, DistributionSearchActivity.class);
            intent.putExtra(
                    "locationCity", getIntent().getStringExtra("location_city")
            );
            intent.putExtra("type", "get");
            intent.putExtra(
                    "class", "CarListActivity"
            );
            intent.putExtra(
                    "city", tvCity.getText().toString()
            );
            intent.putExtra(
                    "latitude", getIntent().getDoubleExtra("latitude", 0) + ""
            );
            intent.putExtra(
                    "longitude", getIntent().getDoubleExtra("longitude", 0) + ""
            );
            intent.putExtra(
                    "address", tvGetAddress.getText().toString()
            );
            intent.putExtra(
                    "getCity", tvCity.getText().toString()
            );
            intent.putExtra(
                    "swSattus", swSattus
            );
            startActivityForResult(intent, 100);
        }
    }


    /**
     * Mirrors getCar for the return side with request code 101. backType records the door-pickup
     * switch state.
     */
    @OnClick(R.id.tv_back_address)
    public void backCar(View view) {
        if (isSwitchBackAddress == false) {
            backType = false;
            Intent intent = new Intent(CarListActivity.this, DistributionSearchActivity.class);
            intent.putExtra("type", "back");
            intent.putExtra(
                    "class", "CarListActivity"
            );
            intent.putExtra(
                    "locationCity", getIntent().getStringExtra("location_city")
            );
            intent.putExtra(
                    "city", tvBackCity.getText().toString()
            );
            intent.putExtra(
                    "latitude", getIntent().getDoubleExtra("latitude", 0) + ""
            );
            intent.putExtra(
                    "longitude", getIntent().getDoubleExtra("longitude", 0) + ""
            );
            intent.putExtra(
                    "address", tvGetAddress.getText().toString()
            );
            intent.putExtra(
                    "getCity", tvCity.getText().toString()
            );
            intent.putExtra(
                    "swSattus", swSattus
            );
            startActivityForResult(intent, 101);
        } else {
            backType = true;
            Intent intent = new Intent(CarListActivity.this, DistributionSearchActivity.class);
            intent.putExtra("type", "back");
            intent.putExtra(
                    "class", "CarListActivity"
            );
            intent.putExtra(
                    "locationCity", getIntent().getStringExtra("location_city")
            );
            intent.putExtra(
                    "city", tvBackCity.getText().toString()
            );
            intent.putExtra(
                    "latitude", getIntent().getDoubleExtra("latitude", 0) + ""
            );
            intent.putExtra(
                    "longitude", getIntent().getDoubleExtra("longitude", 0) + ""
            );
            intent.putExtra(
                    "address", tvGetAddress.getText().toString()
            );
            intent.putExtra(
                    "getCity", tvCity.getText().toString()
            );
            intent.putExtra(
                    "swSattus", swSattus
            );
            startActivityForResult(intent, 101);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after setContentView, or the bound views are not found.
        // initView uses those views, so it has to come after the bind.
        setContentView(R.layout.activity_carlist_new);
        //设置标题黑色
        WindowUtils.DarkTitle(this);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        startYear = getIntent().getStringExtra("start_year");
        endYear = getIntent().getStringExtra("end_year");
        pcarryplaceId = getIntent().getStringExtra("pcarryplaceId");
        rcarryplaceId = getIntent().getStringExtra("rcarryplaceId");

        ModelId = getIntent().getStringExtra("ModelId");

        brand = getIntent().getStringExtra("bannerId");
        brandName = getIntent().getStringExtra("bannerName");
        // A null or empty value in either extra clears both, so the brand id and name are always
        // set or cleared together.
        if (brand == null || brandName == null || brand.equals("") || brandName.equals("")) {
            brand = "";
            brandName = "";
        } else {
            // When a brand is set, its name is the only entry in labelList.
            labelList.clear();
            labelList.add(brandName);
        }

        g_pcarryplaceId = getIntent().getStringExtra("pcarryplaceId");
        g_rcarryplaceId = getIntent().getStringExtra("rcarryplaceId");

        //获取传递的数据
        initTime();
        initView();
        initTimerPicker(day, beginHour, beginMin, endHour, endMin, fetchServiceTime, tbeginHour, tbeginMin, tendHour, tendMin);
        init();
        yDMoneyStatus();
        findViewById(R.id.ll_time_start).setOnClickListener(this);
        findViewById(R.id.ll_time_end).setOnClickListener(this);

        loadingdialog.show();
        getCarModel();

        // fStartTime and fEndTime are set in initView, so these timestamps depend on initView
        // having run first.
        Date start = new Date(DateFormatUtils.str2Long(fStartTime, true));
        Date end = new Date(DateFormatUtils.str2Long(fEndTime, true));
        timestamp = start.getTime();
        endtimestamp = end.getTime();
        //5秒后显示友情提示
        handler.postDelayed(runnable, 5 * 1000);
        carListModel = new CarListActivityModel(this);
        getPrices();
        ScCarListView();
    }

    private void initTime() {
        // Every missing int extra becomes 0, and every missing double extra becomes 0.0.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_time_start:
            case R.id.ll_time_end:
                // Only the hour is padded to two digits. For example, beginHour 9 with beginMin 30
                // gives "09:30", and endHour 19 with endMin 15 gives "19:15". The minute is used
                // exactly as stored.
                if (beginHour < 10) {
                    minStart = "0" + beginHour + ":" + (beginMin);
                } else {
                    minStart = beginHour + ":" + (beginMin);
                }
                if (endHour < 10) {
                    maxStart = "0" + endHour + ":" + (endMin);
                } else {
                    maxStart = endHour + ":" + (endMin);
                }
                if (tbeginHour < 10) {
                    minEnd = "0" + tbeginHour + ":" + (tbeginMin);
                } else {
                    minEnd = tbeginHour + ":" + (tbeginMin);
                }
                if (tendHour < 10) {
                    maxEnd = "0" + tendHour + ":" + (tendMin);
                } else {
                    maxEnd = tendHour + ":" + (tendMin);
                }

                // The four bounds are rebuilt on every click before the picker opens, so the
                // picker always sees the current service hours.
                updateDate();
                createCustomDatePicker(v);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * "HH:mm" uses a 24-hour clock. "M月dd日" leaves the month unpadded but pads the day, so March 5
     * at 14:30 displays as "3月05日 14:30".
     */
    final SimpleDateFormat hmf = new SimpleDateFormat("HH:mm");
    final SimpleDateFormat mdf = new SimpleDateFormat("M月dd日");

    //初始化显示方式
    void initView() {
        //错误页面
        statusView = StatusView.init(this, R.id.refreshLayout);
        statusView.setErrorView(R.layout.layout_net_error);
        statusView.setEmptyView(R.layout.layout_car_list_empty);
        statusView.setOnErrorViewConvertListener(new StatusViewConvertListener() {
            @Override
            public void onConvert(ViewHolder holder) {
                holder.getView(R.id.tv_reload).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A reload always starts again from page 1.
                        page = 1;
                        getCarList();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        });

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
        endTime = getIntent().getStringExtra("end_time");
        day = getIntent().getIntExtra("day", 0);
        swSattus = getIntent().getBooleanExtra("swSattus", false);
        tbeginTime = getIntent().getStringExtra("tbegin_time");
        tendTime = getIntent().getStringExtra("tend_time");


        tvGetAddressSingle.setText(getIntent().getStringExtra("get_address"));
        tvBackAddressSingle.setText(getIntent().getStringExtra("back_address"));

        tvGetAddress.setText(getIntent().getStringExtra("get_address"));
        tvBackAddress.setText(getIntent().getStringExtra("back_address"));


        // The day count is computed by DateFormatUtils.dateDiff from the two time strings, using
        // the pattern "yyyy-MM-dd HH:mm".
        tvDaySingle.setText(DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm") + "");

        Calendar.getInstance();

        long start = DateFormatUtils.str2Long(fStartTime, true);
        long end = DateFormatUtils.str2Long(fEndTime, true);

        //显示时间
        Date startDate = new Date(start);
        Date endDate = new Date(end);
        tvGetCarTime.setText(mdf.format(startDate) + " " + hmf.format(startDate));
        tvBackCarTime.setText(mdf.format(endDate) + " " + hmf.format(endDate));
        // The initial state is set before the listener is attached at the end of this method, so
        // restoring it does not trigger the listener's branches.
        swDifferent.setChecked(swSattus);
        // When the switch is on, pickup and return each get their own row, labels and door-service
        // icon. When it is off, a single row covers both, and the icons follow isSwitchGetAddress
        // only.
        if (swSattus == true) {
            ll2.setVisibility(View.VISIBLE);
            ll_return.setVisibility(View.VISIBLE);
            tv1.setText("上门送车");
            if (isSwitchGetAddress) {
                ivGetAddress.setImageResource(R.drawable.topd_true);
                tv_get_car_city.setText("上门送车地点");
            } else {
                tv_get_car_city.setText("取车点");
                ivGetAddress.setImageResource(R.drawable.topd_false);

            }
            if (isSwitchBackAddress) {
                ivBackAddress.setImageResource(R.drawable.topd_true);
                tv_back_car_city.setText("上门取车地点");

            } else {
                ivBackAddress.setImageResource(R.drawable.topd_false);
                tv_back_car_city.setText("还车点");
            }
        } else {
            ll2.setVisibility(View.GONE);
            ll_return.setVisibility(View.GONE);
            tv1.setText("上门送取车");
            if (isSwitchGetAddress) {
                tv_get_car_city.setText("取送车上门地点");
                ivGetAddress.setImageResource(R.drawable.topd_true);
                ivBackAddress.setImageResource(R.drawable.topd_true);
            } else {
                ivBackAddress.setImageResource(R.drawable.topd_false);
                ivGetAddress.setImageResource(R.drawable.topd_false);
                tv_get_car_city.setText("取送车地点");
            }

        }
        getIsSwitchop(true);
        getIsSwitchop(false);

        swDifferent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                swSattus = isChecked;
                if (isChecked) {
                    // The switch cannot turn on while the city is blank or still shows one of the
                    // location status texts.
                    if ("".equals(tvCity.getText().toString()) || "定位失败".equals(tvCity.getText().toString()) || "定位中".equals(tvCity.getText().toString())) {
                        ToastUtil.showToast("请选择城市");
                        // Calling setChecked(false) from inside the listener fires the listener
                        // again with isChecked false. That second call runs the off branch below,
                        // which copies the pickup data onto the return side.
                        swDifferent.setChecked(false);
                        swSattus = false;
                    } else {
                        Map<String, Object> hashMap = new HashMap<>();
                        // The lookup is keyed by the return city shown on screen.
                        hashMap.put("cityName", tvBackCity.getText().toString());
                        getMaker(hashMap, 1, "");
                    }
                } else {
                    //1 隐藏
                    ll2.setVisibility(View.GONE);
                    ll_return.setVisibility(View.GONE);
                    tv1.setText("上门送取车");
                    if(isSwitchGetAddress){
                        tv_get_car_city.setText("取送车上门地点");
                    }else {
                        tv_get_car_city.setText("取送车地点");
                    }
                    //将取送车地点赋值给还车地点
                    tvBackAddress.setText(tvGetAddress.getText().toString());
                    tvBackCity.setText(tvCity.getText().toString());
                    //2 将取车有关的参数赋值给还车参数
                    rcarryplaceId = pcarryplaceId;
                    // The return coordinates are taken from the g_start values. end_latitude and
                    // end_longitude are left as they were.
                    g_end_latitude = g_start_latitude;
                    g_end_longitude = g_start_longitude;
                    tbeginHour = beginHour;
                    tbeginMin = beginMin;
                    tendHour = endHour;
                    tendMin = endMin;
                    returnServiceTime = fetchServiceTime;
                    getReturnCityIsSwitch1(false);
                    // yDMoneyStatus is called again after the copy, so it runs with the pickup
                    // values now on the return side.
                    yDMoneyStatus();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

}
