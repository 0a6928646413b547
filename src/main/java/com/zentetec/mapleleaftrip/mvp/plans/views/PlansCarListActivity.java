/*
 * Shows a filterable, paged list of rental cars for a package trip, taking cities, addresses,
 * pickup and return times and service hours from the launching Intent. On create it loads car
 * classes, selects the first class, then fetches car pages and re-sorts each page so available
 * cars come before sold-out ones. Brand and price filters come back through onActivityResult and
 * appear as removable labels; every filter change reloads from page 1. Tapping a car fetches its
 * detail, builds a month grid for the price calendar and opens a detail dialog whose order button
 * starts checkout for a result. Every request runs on the IO scheduler and delivers on the main
 * thread, and all requests share one subscription field, one loading dialog and the mutable filter
 * fields.
 */
package com.zentetec.mapleleaftrip.mvp.plans.views;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.BaseActivity;
import com.zentetec.mapleleaftrip.activity.BrandSelectActivity;
import com.zentetec.mapleleaftrip.activity.DistributionSearchActivity;
import com.zentetec.mapleleaftrip.adapter.CarClassAdapter;
import com.zentetec.mapleleaftrip.adapter.CarListAdapter;
import com.zentetec.mapleleaftrip.coupons.adapter.CommonAdapter;
import com.zentetec.mapleleaftrip.model.CarModel;
import com.zentetec.mapleleaftrip.model.DateEntity;
import com.zentetec.mapleleaftrip.model.FriendlyTipsBean;
import com.zentetec.mapleleaftrip.model.MonthEntity;
import com.zentetec.mapleleaftrip.model.NewProductDetailBean;
import com.zentetec.mapleleaftrip.model.PriceCalendarModel;
import com.zentetec.mapleleaftrip.model.PriceSelectModel;
import com.zentetec.mapleleaftrip.model.ProductDetail;
import com.zentetec.mapleleaftrip.model.ProductList;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AnalysisUtil;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.CustomDatePicker;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.FlowLayout;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.MyListView;
import com.zentetec.mapleleaftrip.views.PriceCalendarDialog;
import com.zentetec.mapleleaftrip.views.ProductDetailDialog2;
import com.zentetec.mapleleaftrip.views.SelectChangeCarDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.shehuan.statusview.StatusView;
import com.shehuan.statusview.StatusViewConvertListener;
import com.shehuan.statusview.ViewHolder;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements View.OnClickListener only for the two time rows registered in onCreate; every other
 * click is bound through ButterKnife annotations.
 */
public class PlansCarListActivity extends BaseActivity implements View.OnClickListener{

    private static final String TAG = "CarListActivity";
    /**
     * Request codes for startActivityForResult. GET_CAR_RESULT and BACK_CAR_RESULT are matched in
     * onActivityResult together with result codes 100, 101, 1000 and 2000. PAY_SUCCESS finishes
     * this screen when the checkout activity returns that same code.
     */
    private static final int GET_CAR_RESULT = 100;
    private static final int BACK_CAR_RESULT = 101;
    private static final int GET_CITY_RESULT = 200;
    private static final int PAY_SUCCESS = 10000;
    private static final int BRAND_REQUEST_CODE = 102;
    /**
     * True between onStop and onStart; getFriendlyTips checks it so a delayed tip never toasts
     * while the screen is not visible.
     */
    private boolean isStop = false;
    @BindView(R.id.recyclerview_left)
    RecyclerView recyclerviewLeft;
    @BindView(R.id.recyclerview_right)
    RecyclerView recyclerviewRight;
    /**
     * One-based page index sent as pageIndex. Every filter change sets it back to 1, which makes
     * sortCarList replace the list instead of appending to it.
     */
    private int page = 1;
    private int isHot = 1;
    /**
     * Holds the selected class's car model id (from getCarMoId), not a list position; it is sent
     * as CarModelId.
     */
    private String classPosition = "";
    /**
     * Price bounds returned by BrandSelectActivity and sent as startMoney and endMoney. Removing
     * the price label resets them to the bounds of prices[0].
     */
    private String startPrice = "", endPrice = "";
    /**
     * Index into prices. 0 is never turned into a label, so it acts as the "no price limit"
     * choice.
     */
    private int priceIndex = 0;
    /**
     * Comma-joined parallel lists: the nth id in brand belongs to the nth name in brandName.
     * buildLayoutView depends on this pairing when it removes one brand.
     */
    private String brand = "", brandName = "";
    /**
     * Backs the class adapter on the left. Element 0 is selected by default after every load.
     */
    private List<CarModel.DataBean> types = new ArrayList<>();
    /**
     * Backs the car adapter on the right. sortCarList keeps each page's available cars ahead of
     * that page's sold-out cars.
     */
    private List<ProductList.DataBean> cars = new ArrayList<>();
    private CarClassAdapter classAdapter;
    private CarListAdapter listAdapter;
    private RefreshLayout mRefreshLayout;
    /**
     * Every request overwrites this field, so it only refers to the most recent call; that is the
     * one cancelled in onDestroy.
     */
    private Subscription subscription;
    @BindView(R.id.tv_get_address)
    protected TextView tvGetAddress;
    @BindView(R.id.tv_back_address)
    protected TextView tvBackAddress;
    @BindView(R.id.tv_city)
    protected TextView tvCity;
    @BindView(R.id.tv_back_city)
    protected TextView tvBackCity;
    /**
     * Cities as they were at the last confirmed selection. close restores them, and the order and
     * page-view analytics report them instead of the live text views.
     */
    private String beforeRlSelectCity = "";
    private String beforeRlSelectBackCity = "";
    private int ckservicing;
    public StatusView statusView;
    /**
     * Times in "yyyy-MM-dd HH:mm", the pattern passed to DateFormatUtils.dateDiff. fStartTime and
     * fEndTime go into every list, detail and calendar request.
     */
    private String fStartTime, fEndTime,beginTime,endTime;
    /**
     * Image URL prefix from the last list response; the adapter prepends it to each product image
     * path.
     */
    private String ossurl = "";
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_day_single)
    TextView tvDaySingle;
    @BindView(R.id.tv_selected_time)
    TextView mTvSelectedTime;
    @BindView(R.id.tv_selected_time2)
    TextView mTvSelectedTime2;
    @BindView(R.id.tv_weekend1)
    TextView tvWeekend1;
    @BindView(R.id.tv_weekend2)
    TextView tvWeekend2;

    private int rkservicing;
    private String pcarryplaceId = "";
    private String rcarryplaceId = "";
    /**
     * Created while the activity is constructed, so the runnables below run on the main thread.
     */
    Handler handler = new Handler();
    /**
     * Posted 5 s after onCreate. Action 0 only toasts if the first list load returned cars
     * (showTS).
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            getFriendlyTips(0);
        }
    };

    /**
     * Posted 5 s after the detail dialog shows and removed when it is dismissed. Action 1 toasts
     * regardless of showTS.
     */
    Runnable runnable2 = new Runnable() {

        @Override
        public void run() {
            getFriendlyTips(1);
        }
    };

    /**
     * Clearing types first means the getCarModel response fully repopulates the class list and
     * reselects the first class.
     */
    @OnClick(R.id.ll_no_wifi_l)
    public void reload(View view) {
        types.clear();
        getCarModel();
    }

    @OnClick({R.id.fl_back, R.id.tv_title})
    public void back(View view) {
        finish();
    }

    /**
     * Both filter rows open the same picker, and the "type" extra chooses the tab. The current
     * brand and price state is passed in so the picker starts from it. The result returns with
     * resultCode 1 under BRAND_REQUEST_CODE.
     */
    @OnClick({R.id.ll_car_list_brand, R.id.ll_car_list_price})
    public void toPriceSelect(View view) {
        Intent intent = new Intent(this, BrandSelectActivity.class);
        switch (view.getId()) {
            case R.id.ll_car_list_brand:
                intent.putExtra("type", "brand");
                ScCarListViewFilterClick("品牌筛选");
                break;
            case R.id.ll_car_list_price:
                intent.putExtra("type", "price");
                ScCarListViewFilterClick("价格筛选");
                break;
        }
        intent.putExtra("brand", brand);
        intent.putExtra("brandName", brandName);
        intent.putExtra("start_price", startPrice);
        intent.putExtra("end_price", endPrice);
        intent.putExtra("price_index", priceIndex);
        startActivityForResult(intent, BRAND_REQUEST_CODE);
    }

    /**
     * Slides the selection panel away. If either address was left empty, it first reverts the
     * cities and addresses to the snapshot taken by the last carSelect, so an unconfirmed edit is
     * dropped.
     */
    @OnClick(R.id.rl_close)
    public void close(View view) {
        if("".equals(tvGetAddress.getText().toString())||"".equals(tvBackAddress.getText().toString())){
            tvCity.setText(beforeRlSelectCity);
            tvBackCity.setText(beforeRlSelectBackCity);
            tvGetAddress.setText(tvGetAddressSingle.getText().toString());
            tvBackAddress.setText(tvBackAddressSingle.getText().toString());
        }
        // Disabling the close control until the animation ends prevents a second tap from starting
        // an overlapping animation.
        rlClose.setClickable(false);
        // Moves the panel down by 60% of its own height over 200 ms. It is set to GONE only in
        // onAnimationEnd, so it stays visible while sliding.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0.6f);
        animation.setDuration(200);
        rlSelectLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                rlClose.setClickable(true);
                rlSelectLayout.setVisibility(View.GONE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @BindView(R.id.ll_select_layout)
    LinearLayout rlSelectLayout;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    /**
     * Confirms the panel. It snapshots the cities, copies the addresses into the single-line
     * labels and redraws the pickup and return times from timestamp and endtimestamp. Then it
     * reloads: getCarModel if no classes are loaded yet, otherwise getCarList, both from page 1.
     */
    @OnClick(R.id.gotoSelected)
    public void carSelect(View view) {
        // Both addresses must be non-empty; otherwise a toast asks the user to choose an address
        // and nothing reloads.
        if(!"".equals(tvGetAddress.getText())&&!"".equals(tvBackAddress.getText())){
            beforeRlSelectCity =tvCity.getText().toString();
            beforeRlSelectBackCity=tvBackCity.getText().toString();

            tvGetAddressSingle.setText(tvGetAddress.getText());
            tvBackAddressSingle.setText(tvBackAddress.getText());

            Date monthStart = new Date(timestamp);
            Date monthEnd = new Date(endtimestamp);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(monthStart);
            fStartTime = dateTimeFormat.format(monthStart);
            // Calendar.MONTH is zero-based, hence +1. Because int addition happens before string
            // concatenation, MONTH 2, day 5 and time 08:30 produce "3-5 08:30", without zero
            // padding.
            tvGetCarTime.setText(calendar.get(Calendar.MONTH) + 1+"-"+calendar.get(Calendar.DAY_OF_MONTH)+" "+hourMinuteFormat.format(monthStart));

            calendar.setTime(monthEnd);
            fEndTime = dateTimeFormat.format(monthEnd);
            tvBackCarTime.setText(calendar.get(Calendar.MONTH) + 1+"-"+calendar.get(Calendar.DAY_OF_MONTH)+" "+hourMinuteFormat.format(monthEnd));

            // Refreshes the day count shown on the collapsed bar, using the same pattern that
            // fStartTime was formatted with.
            tvDaySingle.setText(""+DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm"));

            rlSelectLayout.setVisibility(View.GONE);
            page = 1;
            if (types.size() == 0) {
                getCarModel();
            } else {
                getCarList();
            }
        }else{
            ToastUtil.showToast("请选择地址");
        }
    }

    @BindView(R.id.tv_get_car_address)
    TextView tvGetCarAddress;
    @BindView(R.id.tv_get_car_address_single)
    TextView tvGetAddressSingle;

    /**
     * Both branches build the same DistributionSearchActivity request for the pickup side.
     * Coordinates are concatenated onto "", so an absent extra is sent as the text "null". The
     * result arrives under GET_CAR_RESULT.
     */
    @OnClick(R.id.ll_car_list_get_address)
    public void getCar(View view) {
        if(!getIntent().getBooleanExtra("isSwitchGetAddress",false)){
            Intent intent = new Intent(this, DistributionSearchActivity.class);
            intent.putExtra("type", "get");
            intent.putExtra("city", tvCity.getText().toString());
            intent.putExtra("latitude", ""+getIntent().getStringExtra("latitude"));
            intent.putExtra("longitude", ""+getIntent().getStringExtra("longitude"));
            intent.putExtra("address", tvGetAddress.getText().toString());
            startActivityForResult(intent, GET_CAR_RESULT);
        }else{
            Intent intent = new Intent(this, DistributionSearchActivity.class);
            intent.putExtra("type", "get");
            intent.putExtra("city", tvCity.getText().toString());
            intent.putExtra("latitude", ""+getIntent().getStringExtra("latitude"));
            intent.putExtra("longitude", ""+ getIntent().getStringExtra("longitude"));
            intent.putExtra("address", tvGetAddress.getText().toString());
            startActivityForResult(intent, GET_CAR_RESULT);

        }
    }

    @BindView(R.id.tv_back_car_time)
    TextView tvBackCarTime;

    @BindView(R.id.tv_back_car_address)
    TextView tvBackCarAddress;
    @BindView(R.id.tv_back_car_address_single)
    TextView tvBackAddressSingle;

    /**
     * Return-side counterpart of getCar: it passes the return city and delivers the chosen place
     * under BACK_CAR_RESULT, where it updates tvBackAddress, tvBackCity and possibly
     * rcarryplaceId.
     */
    @OnClick(R.id.ll_car_list_back_address)
    public void backCar(View view) {
        if(!getIntent().getBooleanExtra("isSwitchBackAddress",false)){
            Intent intent = new Intent(this, DistributionSearchActivity.class);
            intent.putExtra("type", "get");
            intent.putExtra("city", tvBackCity.getText().toString());
            intent.putExtra("latitude", ""+getIntent().getStringExtra("latitude"));
            intent.putExtra("longitude", ""+getIntent().getStringExtra("longitude"));
            intent.putExtra("address", tvGetAddress.getText().toString());
            startActivityForResult(intent, BACK_CAR_RESULT);
        }else{
            Intent intent = new Intent(this, DistributionSearchActivity.class);
            intent.putExtra("type", "get");
            intent.putExtra("city", tvBackCity.getText().toString());
            intent.putExtra("latitude", ""+getIntent().getStringExtra("latitude"));
            intent.putExtra("longitude", ""+getIntent().getStringExtra("longitude"));
            intent.putExtra("address", tvGetAddress.getText().toString());
            startActivityForResult(intent, BACK_CAR_RESULT);
        }
    }

    @BindView(R.id.tv_reload_l)
    TextView tvReloadL;

    private CustomDatePicker customDatePicker;
    String tempStartTime;
    String tempEndTime;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    /**
     * 记录选择的日期,与画面显示的一致
     */
    private long timestamp;
    /**
     * Return time in epoch milliseconds, set in onCreate from fEndTime and read by carSelect.
     */
    private long endtimestamp;
    /**
     * These defaults only hold until initTime runs. initTime overwrites every one of them with the
     * Intent extra, or 0 if the extra is missing.
     */
    private int beginHour = 8;
    private int beginMin = 30;
    private int endHour = 19;
    private int endMin = 30;

    private int tbeginHour = 8;
    private int tbeginMin = 30;
    private int tendHour = 19;
    private int tendMin = 30;
    private int fetchServiceTime = 3;
    private int returnServiceTime = 3;
    int showErrorType = 0;

    /**
     * Opens the date picker with the current bounds, in mode 0 for the pickup row and mode 1 for
     * the return row, then records the click for auto-tracking.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_time_start:
                customDatePicker.show(tempStartTime, tempEndTime, 0, true);
                break;
            case R.id.ll_time_end:
                customDatePicker.show(tempStartTime, tempEndTime, 1, true);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Copies the pickup and return service windows and flags from the Intent. It must run in
     * onCreate before anything reads these fields; a missing extra yields 0, not the field
     * initializer.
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
    }

    /**
     * Analytics label for the filter type, chosen in onActivityResult from whether any brand was
     * picked.
     */
    String SxName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carlist_new);

        ButterKnife.bind(this);

        initTime();

        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);

        startYear = getIntent().getStringExtra("start_year");
        endYear = getIntent().getStringExtra("end_year");
        pcarryplaceId = getIntent().getStringExtra("pcarryplaceId");
        rcarryplaceId = getIntent().getStringExtra("rcarryplaceId");
        ivWrite.setVisibility(View.INVISIBLE);
        initView();

        init();

        findViewById(R.id.ll_time_start).setOnClickListener(this);
        findViewById(R.id.ll_time_end).setOnClickListener(this);

        initTimerPicker();

        loadingdialog.show();
        // The class request is asynchronous, so the timestamps below are set before any response
        // can arrive.
        getCarModel();
        // Parses the Intent times into epoch milliseconds for carSelect; str2Long is called with
        // the same flag everywhere in this class.
        Date monthStart = new Date(DateFormatUtils.str2Long(fStartTime, true));
        Date monthEnd = new Date(DateFormatUtils.str2Long(fEndTime, true));

        timestamp = monthStart.getTime();
        endtimestamp = monthEnd.getTime();

        // Schedules the first friendly tip 5 s after creation; onDestroy removes it if it has not
        // yet run.
        handler.postDelayed(runnable, 5000);
        // Loads the price ranges. Until this response arrives, prices is empty, and
        // onActivityResult's bounds check then adds no price label.
        getPrices();

        ScCarListView();
    }

    /**
     * Shared formatters. They are used only from main-thread callbacks and UI handlers in this
     * class.
     */
    final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    final SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm");
    final SimpleDateFormat cnMonthDayFormat = new SimpleDateFormat("M月dd日");
    final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd");

    private String startYear, endYear;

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
     * Attaches the status view to the list container and copies the Intent's cities, addresses and
     * times into fields and views. The city values also seed the snapshot that close restores.
     */
    void initView() {

        statusView = StatusView
                .init(this, R.id.ll_rl);
        statusView.setErrorView(R.layout.layout_net_error);
        statusView.setEmptyView(R.layout.layout_car_list_empty);
        // The network-error layout's retry button reloads only the car list from page 1, with the
        // currently selected class.
        statusView.setOnErrorViewConvertListener(new StatusViewConvertListener() {
            //网络错误布局:重新加载
            @Override
            public void onConvert(ViewHolder holder) {
                TextView reLoadButton = holder.getView(R.id.tv_reload);
                reLoadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        page = 1;
                        getCarList();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

            }
        });

        beforeRlSelectCity=getIntent().getStringExtra("city");
        beforeRlSelectBackCity=getIntent().getStringExtra("backcity");

        tvCity.setText(getIntent().getStringExtra("city"));
        tvBackCity.setText(getIntent().getStringExtra("backcity"));

        tvGetAddress.setText(getIntent().getStringExtra("get_address"));
        tvBackAddress.setText(getIntent().getStringExtra("back_address"));

        // Expected in "yyyy-MM-dd HH:mm"; every later parse and dateDiff call assumes that
        // pattern.
        fStartTime = getIntent().getStringExtra("get_time");
        fEndTime = getIntent().getStringExtra("back_time");

        beginTime= getIntent().getStringExtra("begin_time");
        endTime= getIntent().getStringExtra("end_time");

        tvGetAddressSingle.setText(getIntent().getStringExtra("get_address"));
        tvBackAddressSingle.setText(getIntent().getStringExtra("back_address"));

        tvGetAddress.setText(getIntent().getStringExtra("get_address"));
        tvBackAddress.setText(getIntent().getStringExtra("back_address"));
    }

    /**
     * Draws the pickup and return dates as month/day text, weekday and time, plus the compact
     * "MM-dd HH:mm" labels and the day count. For example, a pickup string ending in "08:30" shows
     * 08:30 in tvTime1 and after the date in tvGetCarTime.
     */
    private void initTimerPicker() {
        Calendar calendar = Calendar.getInstance();
        long allTime1 = DateFormatUtils.str2Long(fStartTime, true);
        long allTime2 = DateFormatUtils.str2Long(fEndTime, true);

        Date monthStart = new Date(allTime1);
        Date monthEnd = new Date(allTime2);
        calendar.setTime(monthStart);
        mTvSelectedTime.setText(cnMonthDayFormat.format(monthStart));
        tvWeekend1.setText(DateFormatUtils.weekFormat(calendar.get(Calendar.DAY_OF_WEEK)));
        tvTime1.setText(hourMinuteFormat.format(monthStart));

        calendar.setTime(monthEnd);
        mTvSelectedTime2.setText(cnMonthDayFormat.format(monthEnd));
        tvWeekend2.setText(DateFormatUtils.weekFormat(calendar.get(Calendar.DAY_OF_WEEK)));
        tvTime2.setText(hourMinuteFormat.format(monthEnd));

        tvGetCarTime.setText(monthDayFormat.format(monthStart)+" "+hourMinuteFormat.format(monthStart));
        tvBackCarTime.setText(monthDayFormat.format(monthEnd)+" "+hourMinuteFormat.format(monthEnd));

        tvDay.setText(""+DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm"));
        tvDaySingle.setText(tvDay.getText().toString());
    }

    @BindView(R.id.iv_write)
    ImageView ivWrite;

    /**
     * Cancels only the latest request's subscription and the pending first-tip runnable.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        handler.removeCallbacks(runnable);
    }

    @BindView(R.id.tv_get_car_time)
    TextView tvGetCarTime;

    /**
     * Sets up both lists with vertical layout managers, wires class selection and car taps, and
     * configures the refresh layout so only manual load-more is active.
     */
    private void init() {

        LinearLayoutManager mLinearLayoutManagerLeft = new LinearLayoutManager(this);
        mLinearLayoutManagerLeft.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewLeft.setLayoutManager(new LinearLayoutManager(this));

        LinearLayoutManager mLinearLayoutManagerRight = new LinearLayoutManager(this);
        mLinearLayoutManagerRight.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewRight.setLayoutManager(new LinearLayoutManager(this));

        classAdapter = new CarClassAdapter(this, types);
        recyclerviewLeft.setAdapter(classAdapter);

        // Makes class selection exclusive: it clears every status, sets the tapped one and
        // refreshes the adapter. It then sets classPosition and reloads from page 1.
        classAdapter.setOnItemClickLitener(new CarClassAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < types.size(); i++) {
                    types.get(i).setStatus(false);
                }
                types.get(position).setStatus(true);
                classAdapter.notifyDataSetChanged();
                if (position == 0) {
                    isHot = 1;
                } else {
                    isHot = 0;
                }
                classPosition = types.get(position).getCarMoId();
                page = 1;
                getCarList();
                ScCarListViewFilterClick("车辆级别列表");

                // The first class (position 0) is not reported. Other classes are reported to
                // AnalysisUtil only when a user id is stored in login_pref.
                if (position == 0) {
                } else {
                    SharedPreferences pref1 = getSharedPreferences("login_pref", MODE_PRIVATE);
                    Map<String, String> maps1 = new HashMap<String, String>();
                    maps1.put("channel", "1");
                    maps1.put("pickCarType", types.get(position).getCarName());
                    maps1.put("userId", pref1.getString("user_id", ""));

                    if (maps1.get("userId").equals("")) {

                    } else {
                        AnalysisUtil.carTypeScreening(PlansCarListActivity.this, maps1);
                    }

                }
            }
        });

        listAdapter = new CarListAdapter(this, cars, ossurl);
        recyclerviewRight.setAdapter(listAdapter);
        // Opens the detail for the tapped car. The boolean passed to getCarDetail is true exactly
        // when the car's inventory field is "0", and it is forwarded to the detail dialog.
        listAdapter.setOnItemClickLitener(new CarListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {

                // Guards against a negative adapter position, which would make cars.get throw.
                if (position < 0) {
                    return;
                }
                if(!cars.get(position).getCanUseInventory().equals("0")){
                    getCarDetail(cars.get(position).getId(), pcarryplaceId,rcarryplaceId, false, cars.get(position).getEvaluationQty());
                }else{
                    getCarDetail(cars.get(position).getId(), pcarryplaceId,rcarryplaceId, true, cars.get(position).getEvaluationQty());
                }

                // Joins the two labels with "、" when both exist; otherwise it uses whichever is
                // set. For example, "A" and "B" give "A、B", and an empty first label gives the
                // second label, which may be null.
                String tag = cars.get(position).getLabelNameOne();
                if (tag != null && !tag.equals("")) {
                    if (cars.get(position).getLabelNameTwo() != null && !cars.get(position).getLabelNameTwo().equals("")) {
                        tag = tag + "、" + cars.get(position).getLabelNameTwo();
                    }
                } else {
                    tag = cars.get(position).getLabelNameTwo();
                }

                // The list order reported is one-based: the first row is "1".
                ScCarDetailsClick(cars.get(position).getId(), tvCity.getText().toString(),
                        cars.get(position).getProductName(),
                        tag,
                        CommonUtils.doubleTrans(cars.get(position).getBasicsPrice()),
                        cars.get(position).getOutputVolume(),
                        cars.get(position).getSeatNumber(),
                        cars.get(position).getVariableBox(),
                        cars.get(position).getEvaluationQty(), "" + (position + 1));

                // Reports the car view with EnterType "1" (list entry) only when a user id is
                // stored.
                SharedPreferences pref1 = getSharedPreferences("login_pref", MODE_PRIVATE);
                Map<String, String> maps1 = new HashMap<String, String>();
                maps1.put("channel", "1");
                maps1.put("productId", cars.get(position).getId());
                maps1.put("EnterType", "1");
                maps1.put("userId", pref1.getString("user_id", ""));
                if (maps1.get("userId").equals("")) {

                } else {
                    AnalysisUtil.carScreening(PlansCarListActivity.this, maps1);
                }

            }

            @Override
            public void onMhWh(int type) {
            }

            @Override
            public void onSampleCars(int position) {
            }
        });

        // Pull-to-refresh is off, and its listener only ends any refresh. Paging happens only when
        // the user drags up past the bottom, because automatic load-more is disabled.
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        //禁用下拉刷新
        mRefreshLayout.setEnableRefresh(false);
        //禁用自动加载更多(列表滚动到底部时,自动加载更多)
        mRefreshLayout.setEnableAutoLoadMore(false);
        //启用越界回弹功能
        mRefreshLayout.setEnableOverScrollBounce(true);
        //禁用越界拖动功能
        mRefreshLayout.setEnableOverScrollDrag(false);

        //设置下拉监听
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mRefreshLayout.finishRefresh(true);
            }
        });
        //设置上拉监听
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            // Increments page before requesting, so sortCarList appends. finishLoadMore is called
            // immediately and does not wait for the response.
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                getCarList();
                refreshlayout.finishLoadMore(true);
            }
        });
    }

    /**
     * Routes results by request code and result code. The filter picker rebuilds the filter labels
     * and reloads. The address pickers update cities, addresses and, for results 1000 and 2000,
     * the place ids. A successful checkout closes this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // labelListBrand is cleared before labelList is rebuilt, so it always ends up with exactly
        // the brand labels from this result.
        if (BRAND_REQUEST_CODE == requestCode && resultCode == 1) {
            labelListBrand.clear();
            startPrice = data.getStringExtra("start_price");
            endPrice = data.getStringExtra("end_price");
            priceIndex = data.getIntExtra("price_index", 0);
            brand = data.getStringExtra("brand");
            brandName = data.getStringExtra("brandName");
            labelList.clear();
            if (brandName != null && !brandName.equals("")) {
                // Splits the comma-joined names into one label each. For example, "A,B" gives
                // labels [A, B].
                String[] temp = brandName.split(",");
                for (int i = 0; i < temp.length; i++) {
                    labelList.add(temp[i]);
                }
            }

            labelListBrand.addAll(labelList);

            // Appends the price range name only for an index from 1 up to prices.size()-1. Index
            // 0, or an index reached before getPrices returns, records the no-limit text for
            // analytics instead.
            if (priceIndex > 0 && priceIndex < prices.size()) {
                labelList.add(prices.get(priceIndex).getPricename());
                jige = prices.get(priceIndex).getPricename();
            }else{
                jige="价格不限";
            }

            page = 1;
            getCarList();

            // With no brand labels the filter is reported as price only; otherwise as brand and
            // price.
            if(labelListBrand.size()==0){
                SxName="价格筛选";
            }else{
                SxName="品牌筛选、价格筛选";
            }

            ScCarListFilterSureClick(SxName, labelListBrand, jige);

            // Price filtering is reported only when both bounds are non-null and a user id is
            // stored.
            if (startPrice != null && endPrice != null) {
                SharedPreferences pref1 = getSharedPreferences("login_pref", MODE_PRIVATE);
                Map<String, String> maps1 = new HashMap<String, String>();
                maps1.put("channel", "1");
                maps1.put("minPrice", startPrice);
                maps1.put("maxPrice", endPrice);
                maps1.put("userId", pref1.getString("user_id", ""));

                if (maps1.get("userId").equals("")) {

                } else {
                    AnalysisUtil.priceScreening(this, maps1);
                }
            }

            if (brandName != null && !brandName.equals("")) {
                SharedPreferences pref1 = getSharedPreferences("login_pref", MODE_PRIVATE);
                Map<String, String> maps1 = new HashMap<String, String>();
                maps1.put("channel", "1");
                maps1.put("pickBrand", brandName);
                maps1.put("userId", pref1.getString("user_id", ""));

                if (maps1.get("userId").equals("")) {

                } else {
                    AnalysisUtil.brandScreening(this, maps1);
                }
            }

        } else if (requestCode == GET_CITY_RESULT && resultCode == 300) {
            tvCity.setText(data.getStringExtra("city"));
            tvBackCity.setText(data.getStringExtra("backcity"));
            tvGetAddress.setText("");
            tvBackAddress.setText("");
        } else if (requestCode == GET_CAR_RESULT && resultCode == 100) {
            tvGetAddress.setText(data.getStringExtra("address"));
            tvCity.setText(data.getStringExtra("city"));
        } else if (requestCode == BACK_CAR_RESULT && resultCode == BACK_CAR_RESULT) {
            tvBackAddress.setText(data.getStringExtra("address"));
            tvBackCity.setText(data.getStringExtra("city"));
        } else if (requestCode == PAY_SUCCESS && resultCode == PAY_SUCCESS) {
            finish();
        } else if (requestCode == GET_CAR_RESULT && resultCode == 1000) {
            tvGetAddress.setText(data.getStringExtra("address"));
            tvCity.setText(data.getStringExtra("city"));
            pcarryplaceId = data.getStringExtra("shop_id");
        } else if (requestCode == BACK_CAR_RESULT && resultCode == 1000) {
            tvBackAddress.setText(data.getStringExtra("address"));
            tvBackCity.setText(data.getStringExtra("city"));
            rcarryplaceId = data.getStringExtra("shop_id");
        } else if (requestCode == GET_CAR_RESULT && resultCode == 2000) {
            tvGetAddress.setText(data.getStringExtra("address"));
            tvCity.setText(data.getStringExtra("city"));
            pcarryplaceId = data.getStringExtra("shop_id");
        } else if (requestCode == BACK_CAR_RESULT && resultCode == 2000) {
            tvBackAddress.setText(data.getStringExtra("address"));
            tvBackCity.setText(data.getStringExtra("city"));
            rcarryplaceId = data.getStringExtra("shop_id");
        }
    }

    /**
     * Loads the car classes for the displayed city. On success it selects the first class and
     * chains into getCarList. On any failure it shows the no-network layout, whose tap runs
     * reload.
     */
    private void getCarModel() {
        final Map<String, String> params = new HashMap<>();
        params.put("cityName", tvCity.getText().toString());
        Log.e("---",tvCity.getText().toString());
        subscription = ApiManager.getInstence().getDailyService(this).carModel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CarModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    // On error the car list is cleared and the no-data container shows the
                    // no-network variant. HTTP error bodies are only logged.
                    @Override
                    public void onError(Throwable e) {
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }

                        cars.clear();

                        llNoDataL.setVisibility(View.VISIBLE);
                        llNoOrderL.setVisibility(View.GONE);
                        llNoWifiL.setVisibility(View.VISIBLE);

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
                    public void onNext(CarModel carModel) {
                        // "0000" is the success code used by every response in this class. An
                        // empty class list shows the empty-order variant and does not request
                        // cars.
                        if ("0000".equals(carModel.getCode())) {
                            if (loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                            types.clear();
                            types.addAll(carModel.getData());
                            if (types.size() == 0) {
                                llNoDataL.setVisibility(View.VISIBLE);
                                llNoOrderL.setVisibility(View.VISIBLE);
                                llNoWifiL.setVisibility(View.GONE);
                            } else {
                                types.get(0).setStatus(true);
                                classAdapter.notifyDataSetChanged();

                                classPosition = types.get(0).getCarMoId();
                                getCarList();
                                llNoDataL.setVisibility(View.GONE);
                                llNoOrderL.setVisibility(View.GONE);
                                llNoWifiL.setVisibility(View.GONE);
                            }

                        } else {
                            llNoDataL.setVisibility(View.VISIBLE);
                            llNoOrderL.setVisibility(View.GONE);
                            llNoWifiL.setVisibility(View.VISIBLE);
                            ToastUtil.showToast(carModel.getMessage());
                        }
                    }
                });
    }

    @BindView(R.id.rl_unfold)
    RelativeLayout rlUnfold;
    @BindView(R.id.rl_unfold_1)
    RelativeLayout rlUnfold1;

    /**
     * Requests one page of up to 50 cars for the city, selected class, brands, price range and
     * times. It redraws the filter labels first, so the chips match the filters being sent.
     */
    private void getCarList() {
        SharedPreferences pref = getSharedPreferences("login_pref", MODE_PRIVATE);
        updateLabelData();
        loadingdialog.show();
        String automaticSelect;

        // ShopTakeSettings is a pickup flag and a return flag joined by a comma; each is "1" when
        // that side's switch extra is false. For example, pickup switched on and return off gives
        // "0,1".
        if(!getIntent().getBooleanExtra("isSwitchGetAddress",false)){
            automaticSelect="1";
        }else{
            automaticSelect="0";
        }

        if(getIntent().getBooleanExtra("isSwitchBackAddress",false)){
            automaticSelect+=",0";
        }else{
            automaticSelect+=",1";
        }

        final Map<String, String> params = new HashMap<>();
        params.put("cname", tvCity.getText().toString());
        params.put("pageIndex", page + "");
        params.put("pageSize", "50");
        params.put("BrandId", brand);
        params.put("startMoney", startPrice);
        params.put("endMoney", endPrice);
        params.put("CarModelId", classPosition + "");
        params.put("ishot", 0 + "");
        params.put("startTime", fStartTime);
        params.put("endTime", fEndTime);
        params.put("ShopTakeSettings", automaticSelect);//1 取车，0 手动关闭 1 还车，0 手动关闭

        // Sends the stored user id, or an empty string when none is stored.
        if (pref.getString("user_id", "") != null && !pref.getString("user_id", "").equals("")) {
            params.put("userId", pref.getString("user_id", ""));
        } else {
            params.put("userId", "");
        }

        subscription = ApiManager.getInstence().getDailyService(this).productList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProductList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (loadingdialog.isShowing()) {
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
                        cars.clear();
                        statusView.showErrorView();
                    }

                    @Override
                    public void onNext(final ProductList productList) {
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }

                        if ("0000".equals(productList.getCode())) {

                            if (unfoldType) {
                                if (flowlayoutHistorySearchMax.w < flowlayoutHistorySearchMax.getWidth()) {
                                    rlUnfold1.setVisibility(View.GONE);
                                    rlUnfold.setVisibility(View.GONE);
                                } else {
                                    rlUnfold1.setVisibility(View.GONE);
                                    rlUnfold.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (flowlayoutHistorySearch1.w < flowlayoutHistorySearch1.getWidth()) {
                                    rlUnfold1.setVisibility(View.GONE);
                                    rlUnfold.setVisibility(View.GONE);
                                } else {
                                    rlUnfold1.setVisibility(View.VISIBLE);
                                    rlUnfold.setVisibility(View.GONE);
                                }
                            }

                            // The image prefix is updated before the adapter refreshes, so the new
                            // rows load images with it.
                            ossurl = productList.getOssurl();
                            listAdapter.setUrl(ossurl);
                            sortCarList(productList);
                            listAdapter.notifyDataSetChanged();
                            if (cars.size() == 0) {
                                statusView.showEmptyView();
                            } else {
                                statusView.showContentView();
                            }

                            // An empty page marks the end of the data, which disables further
                            // load-more; a non-empty page re-enables it.
                            if (productList.getData().size() > 0) {
                                mRefreshLayout.setNoMoreData(false);
                            } else {
                                mRefreshLayout.setNoMoreData(true);
                            }

                            // Only the first successful load decides showTS, which controls
                            // whether the delayed first tip may appear.
                            if (first) {
                                if (cars.size() > 0) {
                                    showTS = true;
                                } else {
                                    showTS = false;
                                }

                                first = false;
                            }

                        } else {
                            statusView.showErrorView();
                            ToastUtil.showToast(productList.getMessage());
                        }
                    }
                });
    }

    /**
     * Splits one response page into available and sold-out (inventory "0") cars and keeps server
     * order within each group. Page 1 replaces cars; later pages append. For example, page 1 [a,
     * s1, b] becomes [a, b, s1], and page 2 [s2, c] then gives [a, b, s1, c, s2].
     */
    private void sortCarList(ProductList productList){
        List<ProductList.DataBean> saleOutList = new ArrayList<>();
        List<ProductList.DataBean> canSaleList = new ArrayList<>();
        for (int i=0;i<productList.getData().size();i++){
            if("0".equals(productList.getData().get(i).getCanUseInventory())){
                saleOutList.add(productList.getData().get(i));
            }else{
                canSaleList.add(productList.getData().get(i));
            }
        }

        if (page == 1) {
            cars.clear();
        }
        cars.addAll(canSaleList);
        cars.addAll(saleOutList);
    }

    /**
     * Fetches the full product detail and, on "0000", opens the detail dialog. The loading dialog
     * is dismissed in both the error and success paths.
     */
    private void getCarDetail(String productId, String pcarryplaceId, String rcarryplaceId, boolean isCanUserInventory, String plNumber) {
        loadingdialog.show();
        SharedPreferences pref = getSharedPreferences("login_pref", MODE_PRIVATE);
        final Map<String, String> params = new HashMap<>();
        params.put("userId", pref.getString("user_id", ""));
        params.put("product_id", productId);
        // The place ids are sent only when the matching switch extra is true; otherwise the field
        // is sent empty.
        if(!getIntent().getBooleanExtra("isSwitchGetAddress",false)){
            params.put("pcarryplaceId", "");
        }else{
            params.put("pcarryplaceId", pcarryplaceId);
        }

        if(!getIntent().getBooleanExtra("isSwitchBackAddress",false)){
            params.put("rcarryplaceId", "");
        }else{
            params.put("rcarryplaceId", rcarryplaceId);
        }

        params.put("YPickupCarTime", fStartTime);
        params.put("YReturnCarTime", fEndTime);

        params.put("VersionDistinction", "1");
        params.put("version", "1");
        subscription = ApiManager.getInstence().getDailyService(this).NewProductDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewProductDetailBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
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
                    public void onNext(NewProductDetailBean productDetail) {
                        loadingdialog.dismiss();
                        if ("0000".equals(productDetail.getCode())) {
                            showProductDetailDialog(productDetail, productId, isCanUserInventory, plNumber);
                        } else {
                            ToastUtil.showToast(productDetail.getMessage());
                        }
                    }
                });
    }

    /**
     * Starts the price-calendar request, builds the detail dialog with an order listener, reports
     * a page view and ties runnable2 to the dialog's show and dismiss.
     */
    public void showProductDetailDialog(final NewProductDetailBean productDetail, final String productId, boolean isCanUseInventory, final String plNumber) {

        long startTime = DateFormatUtils.str2Long(fStartTime, true);
        long endTime = DateFormatUtils.str2Long(fEndTime, true);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");


        // getMonths(true, null) clears monthList and only returns the "year/month" list string. So
        // monthList is empty when the dialog is constructed, and getPriceCalendar refills the same
        // list object when its response arrives.
        getPriceCalendar(getMonths(true, null),productDetail.getData().getId());
        ProductDetailDialog2 pdDialog = new ProductDetailDialog2(this, R.style.transparentFrameWindowStyle, new ProductDetailDialog2.PDListener() {
            @Override
            public void toMakeOrder() {
                SharedPreferences pref = getSharedPreferences("login_pref", MODE_PRIVATE);
                // Login is checked before any field validation. Without a stored user id, the
                // login screen is opened instead.
                if (pref.getString("user_id", "") == null || "".equals(pref.getString("user_id", ""))) {

                    openLoginActivity(0,"立即预订");

                } else {
                    // Validation order: pickup city, return city, pickup address, return address,
                    // both times, then network. Only the first failing check shows a toast. A city
                    // showing the location-failed text counts as unset.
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
                    } else if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                    } else {
                        Intent intent = new Intent(PlansCarListActivity.this, PlansCheckOrderActivity.class);
                        intent.putExtra("product_id", productDetail.getData().getId());
                        intent.putExtra("get_time", fStartTime);
                        intent.putExtra("back_time", fEndTime);
                        intent.putExtra("get_city", tvCity.getText().toString());
                        intent.putExtra("back_city", tvBackCity.getText().toString());
                        intent.putExtra("get_address", tvGetAddress.getText().toString());
                        intent.putExtra("back_address", tvBackAddress.getText().toString());
                        intent.putExtra("isGet",getIntent().getBooleanExtra("isSwitchGetAddress",false));
                        intent.putExtra("isBack",getIntent().getBooleanExtra("isSwitchBackAddress",false));
                        intent.putExtra("pcarryplaceId",pcarryplaceId);
                        intent.putExtra("rcarryplaceId",rcarryplaceId);
                        intent.putExtra("start_latitude", getIntent().getDoubleExtra("start_latitude",0));
                        intent.putExtra("start_longitude", getIntent().getDoubleExtra("start_longitude",0));
                        intent.putExtra("end_latitude", getIntent().getDoubleExtra("end_latitude",0));
                        intent.putExtra("end_longitude", getIntent().getDoubleExtra("end_longitude",0));
                        intent.putExtra("id",getIntent().getIntExtra("id",0));
                        intent.putExtra("isCanCoupon",getIntent().getIntExtra("isCanCoupon",0));
                        intent.putExtra("tv_type",getIntent().getStringExtra("tv_type"));
                        // Checkout is started for a result so that a PAY_SUCCESS reply can close
                        // this list as well.
                        startActivityForResult(intent, PAY_SUCCESS);

                        String tag = productDetail.getData().getLabelNameOne();
                        if (tag != null && !tag.equals("")) {
                            if (productDetail.getData().getLabelNameTwo() != null && !productDetail.getData().getLabelNameTwo().equals("")) {
                                tag = tag + "、" + productDetail.getData().getLabelNameTwo();
                            }
                        } else {
                            tag = productDetail.getData().getLabelNameTwo();
                        }

                        ScCarDetailsViewOrderClick(productDetail.getData().getId(), beforeRlSelectCity,
                                productDetail.getData().getProductName(),
                                tag,
                                productDetail.getData().getFirstDayRent()+"",
                                productDetail.getData().getOutputVolume(),
                                productDetail.getData().getSeatNumber(),
                                productDetail.getData().getVariableBox(),
                                plNumber);
                    }
                }
            }
        }, productDetail, fStartTime, fEndTime,productId, monthList,isCanUseInventory,tvCity.getText().toString());

        // Same label-joining rule as the list click, applied to the detail data.
        String tag = productDetail.getData().getLabelNameOne();
        if (tag != null && !tag.equals("")) {
            if (productDetail.getData().getLabelNameTwo() != null && !productDetail.getData().getLabelNameTwo().equals("")) {
                tag = tag + "、" + productDetail.getData().getLabelNameTwo();
            }
        } else {
            tag = productDetail.getData().getLabelNameTwo();
        }

        ScCarCarDetailsPageView(productDetail.getData().getId(), beforeRlSelectCity,
                productDetail.getData().getProductName(),
                tag,
                CommonUtils.doubleTrans(productDetail.getData().getFirstDayRent()),
                productDetail.getData().getOutputVolume(),
                productDetail.getData().getSeatNumber(),
                productDetail.getData().getVariableBox(),
                plNumber);
        // Removing runnable2 on dismiss keeps the detail-dialog tip from showing after the dialog
        // has closed.
        pdDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                handler.removeCallbacks(runnable2);
            }
        });

        pdDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                handler.postDelayed(runnable2, 5000);
            }
        });

        pdDialog.show();
    }

    /**
     * Fetches the tip text and, if the response says tips are open, toasts it. Action 0 also
     * requires showTS. Both actions require the screen to be started. Failures are only logged.
     */
    public void getFriendlyTips(final int action) {
        subscription = ApiManager.getInstence().getDailyService(this).getFriTips()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FriendlyTipsBean>() {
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
                    public void onNext(FriendlyTipsBean friendlyTipsBean) {
                        if ("0000".equals(friendlyTipsBean.getCode())) {
                            if (friendlyTipsBean.isOpen()) {
                                switch (action) {
                                    case 0:
                                        if (showTS && !isStop) {
                                            ToastUtil.showToast(friendlyTipsBean.getMessage());
                                        }
                                        break;
                                    case 1:
                                        if (!isStop) {
                                            ToastUtil.showToast(friendlyTipsBean.getMessage());
                                        }
                                        break;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Shows the similar-cars dialog, gives it its title and fills its list through initListDialog.
     * The dialog can be cancelled by back or by touching outside it.
     */
    private void createPacketsDialog(final List<ProductList.DataBean> productList, final String url) {
        final SelectChangeCarDialog dialog = new SelectChangeCarDialog(this, R.layout.activity_car_select, R.style.SelectChangeCarDialog);
        dialog.show();

        TextView dialogTitle = (TextView) dialog.findViewById(R.id.dialog_title);
        dialogTitle.setText("相似车辆");
        dialog.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        initListDialog(dialog, productList, url);


        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Hides the dialog's RecyclerView and uses its scrolling ListView instead. The empty-state
     * frame shows when productList is empty. Ends by dismissing the loading dialog that
     * getSimilarCarList showed, since its success path does not.
     */
    private void initListDialog(final SelectChangeCarDialog dialog, final List<ProductList.DataBean> productList, String url) {
        FrameLayout llNoData = (FrameLayout) dialog.findViewById(R.id.ll_no_data);
        ScrollView scrollView = (ScrollView) dialog.findViewById(R.id.slv);

        RecyclerView recyclerviewRight = (RecyclerView) dialog.findViewById(R.id.recyclerview_right);
        recyclerviewRight.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        final MyListView carListView = (MyListView) dialog.findViewById(R.id.dialog_car_select_lv);

        if (productList.size() > 0) {
            llNoData.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.VISIBLE);
        }

        carListView.setAdapter(new CommonAdapter<ProductList.DataBean>(PlansCarListActivity.this, productList, R.layout.car_item_new) {
            @Override
            public void convert(com.zentetec.mapleleaftrip.coupons.adapter.ViewHolder helper, final ProductList.DataBean item) {
                final ImageView ivCar = helper.getView(R.id.iv_car);
                final TextView tvCarName = helper.getView(R.id.tv_carname);
                final TextView tvAssessment = helper.getView(R.id.tv_assessment);
                final TextView tvFlag = helper.getView(R.id.tv_flag);
                final TextView tvFlag2 = helper.getView(R.id.tv_flag2);
                final TextView tvFlag3 = helper.getView(R.id.tv_flag3);
                final TextView tvPrice = helper.getView(R.id.tv_price);
                final TextView tvCarOver = helper.getView(R.id.tv_car_over);
                TextView tvCount = helper.getView(R.id.tv_count);

                //价格删除线
                TextView tv_original = helper.getView(R.id.tv_original);
                // The struck-through old price is hidden (INVISIBLE, so the row layout keeps its
                // space) when the old-price switch is 0 or the old price is 0.
                tv_original.setText("¥" + item.getOldPrice() + "/天");
                tv_original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                if(item.getIsOpenOldPrice()==0||item.getOldPrice()==0){
                    tv_original.setVisibility(View.INVISIBLE);
                }else{
                    tv_original.setVisibility(View.VISIBLE);
                }

                final View v1 = helper.getView(R.id.v1);
                final View v2 = helper.getView(R.id.v2);
                final TextView tvLabel1 = helper.getView(R.id.tv_label1);
                final TextView tvLabel2 = helper.getView(R.id.tv_label2);
                TextView tv_assessment = helper.getView(R.id.tv_assessment);

                helper.getView(R.id.ll_car_over).setVisibility(View.INVISIBLE);

                tvCount.setText("半年出租" + item.getHalfYearRent() + "次");

                Glide.with(PlansCarListActivity.this).load(url + item.getProductImage()).into(ivCar);

                tvCarName.setText(item.getProductName());
                tvFlag.setText(item.getOutputVolume());
                tvFlag2.setText(item.getVariableBox());
                tvFlag3.setText(item.getSeatNumber());
                tvAssessment.setText("客户评价: " + item.getEvaluationQty());
                tvPrice.setText(CommonUtils.doubleTrans(item.getBasicsPrice()));


                // Sold-out cars (inventory "0") show the sold-out overlay; others hide it while
                // keeping its space.
                if(item.getCanUseInventory().equals("0")){
                    tvCarOver.setVisibility(View.VISIBLE);
                }else{
                    tvCarOver.setVisibility(View.INVISIBLE);
                }

                // Each label and its divider are shown only for a non-empty label; otherwise both
                // are GONE.
                if (!"".equals(item.getLabelNameOne()) && item.getLabelNameOne() != null) {
                    v1.setVisibility(View.VISIBLE);
                    tvLabel1.setVisibility(View.VISIBLE);
                    tvLabel1.setText(item.getLabelNameOne());
                } else {
                    v1.setVisibility(View.GONE);
                    tvLabel1.setVisibility(View.GONE);
                }

                if (!"".equals(item.getLabelNameTwo()) && item.getLabelNameTwo() != null) {
                    v2.setVisibility(View.VISIBLE);
                    tvLabel2.setVisibility(View.VISIBLE);
                    tvLabel2.setText(item.getLabelNameTwo());
                } else {
                    v2.setVisibility(View.GONE);
                    tvLabel2.setVisibility(View.GONE);
                }

            }
        });
        // Available cars open their detail and are reported with EnterType "2". Sold-out cars get
        // a one-button notice instead.
        carListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if(!productList.get(position).getCanUseInventory().equals("0")){
                    getCarDetail(productList.get(position).getId(), pcarryplaceId,rcarryplaceId, false, cars.get(position).getEvaluationQty());

                    SharedPreferences pref1 = getSharedPreferences("login_pref", MODE_PRIVATE);
                    Map<String, String> maps1 = new HashMap<String, String>();
                    maps1.put("channel", "1");
                    maps1.put("productId", productList.get(position).getId());
                    maps1.put("EnterType", "2");
                    maps1.put("userId", pref1.getString("user_id", ""));
                    // The early return still calls trackListView, so each click is tracked exactly
                    // once on every path.
                    if (maps1.get("userId").equals("")) {
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                        return;
                    } else {
                        AnalysisUtil.carScreening(PlansCarListActivity.this, maps1);
                    }

                }else{
                    DialogUtil.showOneBtnNoTitleDialog(PlansCarListActivity.this, "当前时间已租完，请换个时间段试试吧~",
                            "朕知道了", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                }

                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        loadingdialog.dismiss();
    }

    /**
     * Requests cars similar to a city and rent for the current times. On "0000" it opens the
     * similar-cars dialog, which later dismisses the loading dialog; otherwise it dismisses the
     * loading dialog and toasts the message.
     */
    private void getSimilarCarList(String cname, String fcarRent) {
        loadingdialog.show();
        final Map<String, String> params = new HashMap<>();
        params.put("cname", cname);
        params.put("carRent", fcarRent);
        params.put("startTime", fStartTime);
        params.put("endTime", fEndTime);

        subscription = ApiManager.getInstence().getDailyService(this).similarProduct(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProductList>() {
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
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onNext(ProductList productList) {
                        if ("0000".equals(productList.getCode())) {
                            createPacketsDialog(productList.getData(), productList.getOssurl());
                        } else {
                            loadingdialog.dismiss();
                            ToastUtil.showToast(productList.getMessage());
                        }
                    }
                });
    }

    /**
     * Loads per-day rents for the given "year/month" list. The loading dialog is touched only
     * while the activity is not finishing. A network toast appears on error only if the device is
     * offline.
     */
    public void getPriceCalendar(String months,String productId){
        if (!isFinishing() && loadingdialog != null) {
            loadingdialog.show();
        }
        final Map<String, String> params = new HashMap<>();
        params.put("product_id", productId);
        params.put("months", months);
        subscription = ApiManager.getInstence().getDailyService(this).getP_Calendar(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PriceCalendarModel>() {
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

                        if (!isFinishing() && loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }

                        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }

                    }

                    @Override
                    public void onNext(PriceCalendarModel calendarModel) {
                        if (!isFinishing() && loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if ("0000".equals(calendarModel.getCode())) {
                            // Rebuilds monthList with prices and day types. It then marks the
                            // first type-2 day with end 1 and the last type-2 day with end 2; the
                            // labelled breaks stop each scan at the first match.
                            getMonths(false, calendarModel);
                            // 标记租期内的第一天
                            findFirst:
                            for (int i = 0; i < monthList.size(); i++) {
                                for (int m = 0; m < monthList.get(i).getList().size(); m++) {
                                    if (monthList.get(i).getList().get(m).getType() == 2) {
                                        monthList.get(i).getList().get(m).setEnd(1);
                                        break findFirst;
                                    }
                                }
                            }

                            // 标记租期内的最后一天
                            findLast:
                            for (int z = monthList.size() - 1; z >= 0; z--) {
                                for (int m = monthList.get(z).getList().size() - 1; m >= 0; m--) {
                                    if (monthList.get(z).getList().get(m).getType() == 2) {
                                        monthList.get(z).getList().get(m).setEnd(2);
                                        break findLast;
                                    }
                                }
                            }

                        } else {
                            ToastUtil.showToast(calendarModel.getMessage());
                        }
                    }
                });
    }

    /**
     * Builds the calendar window from the pickup day to 90 days later. In both modes it returns
     * the months as "year/month" joined by commas. With isPriceCalendar false, it also fills
     * monthList with one MonthEntity per month, padded to a Monday-first grid, with prices from
     * calendarModel and a type per day.
     */
    public String getMonths(boolean isPriceCalendar, PriceCalendarModel calendarModel) {
        monthList.clear();
        StringBuffer sb = new StringBuffer();
        Date monthStart = new Date(DateFormatUtils.str2Long(fStartTime, true));
        Date monthEnd = new Date(DateFormatUtils.str2Long(fEndTime, true));

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(monthStart);
        int startYear1 = calendar.get(Calendar.YEAR);
        int startMonth1 = calendar.get(Calendar.MONTH) + 1;
        int startDay1 = calendar.get(Calendar.DAY_OF_MONTH);
        // Months are counted as year*12+month so ranges can be subtracted. For a November pickup
        // in year Y, 12Y+11; 90 days later falls in February of Y+1, which is 12Y+14, so the loop
        // covers 4 months.
        int startMinutes1 = startYear1 * 12 + startMonth1;
        // 日历范围:取车日起90天
        calendar.add(Calendar.DAY_OF_MONTH, 90);
        int endYear = calendar.get(Calendar.YEAR);
        int endMonth = calendar.get(Calendar.MONTH) + 1;
        int endDay = calendar.get(Calendar.DAY_OF_MONTH);
        int endMinutes1 = endYear * 12 + endMonth;

        calendar.setTime(monthStart);

        for (int i = 0; i < (endMinutes1 - startMinutes1 + 1); i++) {
            int years = (startMinutes1 + i) / 12;
            int monthMinutes = (startMinutes1 + i) % 12;
            // A remainder of 0 means December of the previous year. For example, 12Y+12 gives
            // 12/12 = Y+1 and remainder 0, which becomes year Y, month 12.
            if (monthMinutes == 0) {
                monthMinutes = 12;
                years = years - 1;
                sb.append(years + "/" + monthMinutes);
            } else {
                sb.append(years + "/" + monthMinutes);
            }

            // No comma after the last month, so 4 months give "Y/11,Y/12,Y+1/1,Y+1/2".
            if (i != (endMinutes1 - startMinutes1)) {
                sb.append(",");
            }

            // calendar advances by one month only inside this branch. In string-only mode it is
            // never moved, which does not matter because only sb is built.
            if (!isPriceCalendar) {
                List<DateEntity> dateEntities = new ArrayList<>();
                MonthEntity monthEntity = new MonthEntity();
                int dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                Calendar calendar2 = Calendar.getInstance();
                calendar2.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
                // Converts DAY_OF_WEEK (Sunday 1 to Saturday 7) to Monday 1 to Sunday 7. For
                // example, a month starting on Wednesday gives 3, which adds 2 blank type-1 cells.
                int i1 = calendar2.get(Calendar.DAY_OF_WEEK);
                if (i1 == 1) {
                    i1 = 7;
                } else {
                    i1 = i1 - 1;
                }
                for (int k = 0; k < i1 - 1; k++) {
                    DateEntity dateEntity = new DateEntity();
                    dateEntity.setType(1);
                    dateEntities.add(dateEntity);
                }
                for (int j = 1; j <= dayCount; j++) {
                    DateEntity dateEntity = new DateEntity();
                    dateEntity.setDate(j);
                    dateEntity.setParentPos(i);
                    // Expects calendarModel's data to hold one entry per requested month, in the
                    // same order, each with one rent per day. Day j reads index j-1.
                    dateEntity.setPrice(CommonUtils.doubleTrans(calendarModel.getData().get(i).getP_calendar().get(j - 1).getRent()));
                    dateEntities.add(dateEntity);
                }

                int finalYear = calendar.get(Calendar.YEAR);
                int finalMonth = calendar.get(Calendar.MONTH) + 1;

                monthEntity.setTitle(finalYear + "年" + finalMonth + "月");
                monthEntity.setYear(finalYear);
                monthEntity.setMonth(finalMonth);

                monthEntity.setList(dateEntities);
                monthList.add(monthEntity);


                long startTime = DateFormatUtils.str2Long(fStartTime, true);
                long endTime = DateFormatUtils.str2Long(fEndTime, true);
                SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
                SimpleDateFormat sdfMonth = new SimpleDateFormat("MM");
                SimpleDateFormat sdfDay = new SimpleDateFormat("dd");
                int startYear = Integer.parseInt(sdfYear.format(startTime));
                int startMonth = Integer.parseInt(sdfMonth.format(startTime));
                int startDay = Integer.parseInt(sdfDay.format(startTime));
                // Dates become year*372 + month*31 + day. Days never exceed 31, so this value
                // orders dates correctly even though it is not a day count.
                int startMinutes = startYear * 12 * 31 + startMonth * 31 + startDay;
                int yearEndString = Integer.parseInt(sdfYear.format(endTime));
                int monthEndString = Integer.parseInt(sdfMonth.format(endTime));
                int dayEndString = Integer.parseInt(sdfDay.format(endTime));
                int endMinutes = yearEndString * 12 * 31 + monthEndString * 31 + dayEndString;

                // Upper bound of the window: the pickup day plus 90, computed above before
                // calendar was reset.
                int finalEndMinutes = endYear * 12 * 31 + endMonth * 31 + endDay;

                for (int l = 0; l < dateEntities.size(); l++) {

                    int currentMinutes = (finalYear * 12 * 31 + finalMonth * 31 + dateEntities.get(l).getDate());
                    // Real days outside pickup..window end get type -1. Days within pickup..return
                    // get 2. Days after return and up to the window end get 0. Blank padding cells
                    // (date 0) keep type 1.
                    if ((dateEntities.get(l).getDate() > 0 && (currentMinutes < startMinutes || currentMinutes > finalEndMinutes))) {
                        dateEntities.get(l).setType(-1);
                    } else if (dateEntities.get(l).getDate() > 0 && (currentMinutes >= startMinutes && currentMinutes <= endMinutes)) {
                        dateEntities.get(l).setType(2);
                    } else if (dateEntities.get(l).getDate() > 0 && (currentMinutes > endMinutes && currentMinutes <= finalEndMinutes)) {
                        dateEntities.get(l).setType(0);
                    } else {
                        dateEntities.get(l).setType(1);
                    }
                }

                calendar.add(Calendar.MONTH, 1);
            }

        }

        return sb.toString();
    }

    /**
     * Opens a price-calendar dialog for a product, using the already-formatted date and weekday
     * labels and the pickup and return clock times.
     */
    public void showPriceCalendar(final ProductDetail detail, List<MonthEntity> monthList) {
        long startTime = DateFormatUtils.str2Long(fStartTime, true);
        long endTime = DateFormatUtils.str2Long(fEndTime, true);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");

        PriceCalendarDialog priceCalendarDialog = new PriceCalendarDialog(this, R.style.transparentFrameWindowStyle,
                detail.getData().getProductName(),
                detail.getOssurl() + detail.getData().getProductImage(),
                mTvSelectedTime.getText().toString(),
                mTvSelectedTime2.getText().toString(),
                format.format(startTime),
                format.format(endTime),
                tvWeekend1.getText().toString(),
                tvWeekend2.getText().toString(),
                monthList
        );

        priceCalendarDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

        priceCalendarDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
            }
        });

        priceCalendarDialog.show();
    }

    @BindView(R.id.ll_no_data_l)
    RelativeLayout llNoDataL;
    @BindView(R.id.ll_no_order_l)
    RelativeLayout llNoOrderL;
    @BindView(R.id.ll_no_wifi_l)
    RelativeLayout llNoWifiL;

    Loadingdialog loadingdialog;
    @BindView(R.id.iv_unfold)
    ImageView ivUnfold;
    @BindView(R.id.iv_unfold_1)
    ImageView ivUnfold1;
    /**
     * False shows the one-row label layout, true the expanded one. onViewClicked flips it, and
     * getCarList reads it to pick which expand control to show.
     */
    boolean unfoldType = false;

    /**
     * labelList holds the filter chips in order: brand names first, then at most one price name
     * last. labelListBrand holds only the brand names for analytics.
     */
    ArrayList<String> labelList = new ArrayList<>();
    ArrayList<String> labelListBrand = new ArrayList<>();

    /**
     * first is cleared after the first successful list response, which alone sets showTS.
     */
    private boolean first = true;
    private boolean showTS = false;
    private List<MonthEntity> monthList = new ArrayList<>();

    /**
     * Swaps between the one-row and expanded label layouts and their toggle controls.
     */
    @OnClick({R.id.rl_unfold_1, R.id.rl_unfold})
    public void onViewClicked() {
        if (unfoldType) {
            flowlayoutHistorySearch1.setVisibility(View.VISIBLE);
            rlUnfold1.setVisibility(View.VISIBLE);
            flowlayoutHistorySearchMax.setVisibility(View.GONE);
            rlUnfold.setVisibility(View.GONE);
            unfoldType = false;
        } else {
            flowlayoutHistorySearch1.setVisibility(View.GONE);
            rlUnfold1.setVisibility(View.GONE);
            flowlayoutHistorySearchMax.setVisibility(View.VISIBLE);
            rlUnfold.setVisibility(View.VISIBLE);
            unfoldType = true;
        }
    }

    /**
     * Rebuilds both label layouts from labelList. Each chip is inflated twice because a view can
     * have only one parent. The filter bar is hidden when there are no labels.
     */
    public void updateLabelData() {
        flowlayoutHistorySearch1.removeAllViews();
        flowlayoutHistorySearchMax.removeAllViews();
        if (labelList.size() > 0) {
            rlFiltrate.setVisibility(View.VISIBLE);
        } else {
            rlFiltrate.setVisibility(View.GONE);
        }
        for (int i = 0; i < labelList.size(); i++) {
            flowlayoutHistorySearch1.addView(buildLayoutView(labelList.get(i)));
            flowlayoutHistorySearchMax.addView(buildLayoutView(labelList.get(i)));
        }
    }

    @BindView(R.id.rl_filtrate)
    RelativeLayout rlFiltrate;
    @BindView(R.id.flowlayout_history_search_1)
    FlowLayout flowlayoutHistorySearch1;
    @BindView(R.id.flowlayout_history_search_max)
    FlowLayout flowlayoutHistorySearchMax;

    /**
     * Inflates one removable chip. Deleting it removes the matching filter: the price filter
     * resets to prices[0], and a brand is dropped from both brand and brandName. Then the list
     * reloads from page 1.
     */
    private View buildLayoutView(final String labelContent) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_history_label_layout, null);
        final TextView tvText = (TextView) view.findViewById(R.id.tv_content);
        tvText.setText(labelContent);
        ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < labelList.size(); i++) {
                    if (tvText.getText().equals(labelList.get(i))) {
                        // Only the last label can be the price, because onActivityResult appends
                        // the price after the brands. So only that position is checked against the
                        // price names.
                        if (i == labelList.size() - 1) {
                            // 99 marks "no price name matched". Any match overwrites it with that
                            // price's index, and the chip is then treated as a price.
                            int jilu = 99;
                            for (int z = 0; z < prices.size(); z++) {
                                if (tvText.getText().equals(prices.get(z).getPricename())) {
                                    jilu = z;
                                }
                            }
                            if (jilu != 99) {
                                startPrice = prices.get(0).getMinPickPrice();
                                endPrice = prices.get(0).getMaxPickPrice();
                                priceIndex = 0;
                            } else {

                                // Splits ids and names in parallel and rebuilds both strings
                                // without the deleted name. For example, names "A,B" with ids
                                // "1,2", deleting B, give "A" and "1".
                                String[] brandJilu = brandName.split(",");
                                String[] brandIdJilu = brand.split(",");
                                brand = "";
                                brandName = "";
                                for (int j = 0; j < brandJilu.length; j++) {
                                    if (!tvText.getText().equals(brandJilu[j])) {
                                        setBrand(brandIdJilu[j]);
                                        setBrandName(brandJilu[j]);
                                    }

                                }
                            }
                        } else {
                            String[] brandJilu = brandName.split(",");
                            String[] brandIdJilu = brand.split(",");
                            brand = "";
                            brandName = "";
                            for (int j = 0; j < brandJilu.length; j++) {
                                if (!tvText.getText().equals(brandJilu[j])) {
                                    setBrand(brandIdJilu[j]);
                                    setBrandName(brandJilu[j]);
                                }

                            }
                        }

                        labelList.remove(i);
                    }
                }

                // The reload also calls updateLabelData, so the chip layouts are redrawn from the
                // reduced labelList.
                page = 1;
                getCarList();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return view;
    }

    /**
     * Appends an id to the comma list. For example, "" then 12 gives "12", and 34 then gives
     * "12,34".
     */
    public void setBrand(String labelId) {

        if ("".equals(brand)) {
            brand = labelId;
        } else {
            brand = brand + "," + labelId;
        }

    }

    /**
     * Same joining rule as setBrand, for the names list kept parallel to brand.
     */
    public void setBrandName(String labelName) {

        if ("".equals(brandName)) {
            brandName = labelName;
        } else {
            brandName = brandName + "," + labelName;
        }

    }

    private List<PriceSelectModel> prices = new ArrayList<>();

    /**
     * Fetches the price ranges once, from onCreate. A success appends to prices, and only the
     * price filter code reads it. Failures are only logged.
     */
    private void getPrices() {
        HashMap<String, String> params = new HashMap<>();
        ApiManager.getInstence().getDailyService(this).priceList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PriceSelectModel>() {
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
                    public void onNext(PriceSelectModel priceSelectModel) {

                        Log.e("debug00", priceSelectModel.getCode() + "--价格---" + priceSelectModel.getMessage());
                        if ("0000".equals(priceSelectModel.getCode())) {
                            prices.addAll(priceSelectModel.getData());
                        }
                    }
                });
    }

    private void ScCarListView() {

        JSONObject params1 = new JSONObject();

        try {
            params1.put("forward_view_source", "套餐租车");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects the list-click properties. Locations are city plus address text. is_diff_location
     * is true when the pickup and return cities differ.
     */
    private void ScCarDetailsClick(String product_id, String product_city, String product_name, String tag, String day_price, String engine_displacement, String seats, String gearbox, String evaluation,String order) {

        JSONObject params1 = new JSONObject();

        try {
            params1.put("product_id", product_id);
            params1.put("product_city",product_city);
            params1.put("product_name", product_name);
            params1.put("module", "车辆列表");
            params1.put("tag", tag);
            params1.put("day_price", day_price);
            params1.put("engine_displacement", engine_displacement);
            params1.put("seats", seats);
            params1.put("gearbox", gearbox);
            params1.put("evaluation", evaluation);
            params1.put("pick_location", tvCity.getText().toString()+tvGetAddress.getText().toString());
            params1.put("return_location", tvBackCity.getText().toString()+tvBackAddress.getText().toString());

            if(tvCity.getText().equals(tvBackCity.getText().toString())){
                params1.put("is_diff_location", false);
            }else{
                params1.put("is_diff_location", true);
            }

            params1.put("order",order);
            params1.put("is_door_pickservice", getIntent().getBooleanExtra("isSwitchGetAddress",false));
            params1.put("is_door_returnservice", getIntent().getBooleanExtra("isSwitchBackAddress",false));
            params1.put("pick_time",fStartTime);
            params1.put("return_time",fEndTime);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects the detail page-view properties, using the snapshot pickup city passed by
     * showProductDetailDialog and the live address views.
     */
    private void ScCarCarDetailsPageView(String product_id, String product_city, String product_name, String tag, String day_price, String engine_displacement, String seats, String gearbox, String evaluation) {

        JSONObject params1 = new JSONObject();

        try {
            params1.put("business_platform", "安卓");
            params1.put("product_id", product_id);
            params1.put("product_city",product_city);
            params1.put("product_name", product_name);
            params1.put("forword_module", "车辆列表");
            params1.put("tag", tag);
            params1.put("day_price", day_price);
            params1.put("engine_displacement", engine_displacement);
            params1.put("seats", seats);
            params1.put("gearbox", gearbox);
            params1.put("evaluation", evaluation);
            params1.put("pick_location", tvCity.getText().toString()+tvGetAddress.getText().toString());
            params1.put("return_location", tvBackCity.getText().toString()+tvBackAddress.getText().toString());
            params1.put("pick_time",fStartTime);
            params1.put("return_time",fEndTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects the order-click properties. The tenancy term is the dateDiff of the two times, and
     * the locations come from the confirmed snapshot cities and single-line addresses, not the
     * live fields.
     */
    private void ScCarDetailsViewOrderClick(String product_id, String product_city, String product_name, String tag, String day_price, String engine_displacement, String seats, String gearbox, String evaluation) {

        JSONObject params1 = new JSONObject();

        try {
            params1.put("product_id", product_id);
            params1.put("product_city", product_city);
            params1.put("product_name", product_name);
            params1.put("forword_module", "首页去选车");
            params1.put("tag", tag);
            params1.put("day_price", day_price);
            params1.put("tenancy_term", ""+DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm"));
            params1.put("engine_displacement", engine_displacement);
            params1.put("seats", seats);
            params1.put("gearbox", gearbox);
            params1.put("evaluation", evaluation);
            params1.put("pick_location", beforeRlSelectCity+tvGetAddressSingle.getText().toString());
            params1.put("return_location", beforeRlSelectBackCity+tvBackAddressSingle.getText().toString());

            if(beforeRlSelectCity.equals(beforeRlSelectBackCity)){
                params1.put("is_diff_location", false);
            }else{
                params1.put("is_diff_location", true);
            }

            params1.put("is_door_pickservice", getIntent().getBooleanExtra("isSwitchGetAddress",false));
            params1.put("is_door_returnservice", getIntent().getBooleanExtra("isSwitchBackAddress",false));
            params1.put("pick_time",fStartTime);
            params1.put("return_time",fEndTime);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScCarListViewFilterClick(String click_type){

        JSONObject params1 = new JSONObject();

        try {
            params1.put("click_type", click_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Collects the confirmed filter: its type, the brand label list and the price range name.
     */
    private void ScCarListFilterSureClick(String filter_type, List filter_brand, String filter_price_range){

        JSONObject params1 = new JSONObject();

        try {
            params1.put("filter_type", filter_type);
            params1.put("filter_brand", filter_brand);
            params1.put("filter_price_range",filter_price_range);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Price range name for analytics. It is set in onActivityResult to the chosen range's name or
     * the no-limit text.
     */
    String jige;

    @OnClick(2131363546)
    public void select(View view) {
    }
}
