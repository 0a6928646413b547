/*
 * Runs a special-offer car rental screen. It loads the offer cars for the shown pickup city and
 * times, puts the first two on top cards and the rest in a list, and lets the user edit pickup and
 * return city, place and time in a sliding panel before booking. Edits change working fields such
 * as fStartTime, pcarryplaceId, isSwitchGetAddress and g_start_latitude. The list query and the
 * booking read a committed copy: g_fStartTime, g_pcarryplaceId, g_isSwitchGetAddress and
 * start_latitude. isSatisfyHoliday copies the working values into the committed ones only after
 * the server accepts the new times. Place results arrive through onActivityResult or as
 * EventMarker events; each re-parses store hours and lead times through saveOrTake, saveOrTakes or
 * saveOrTake2, which then call initTimerPicker to re-derive the earliest start, the allowed ranges
 * and the shown times. Most network calls are RxJava subscriptions observed on the main thread,
 * and each stores itself in the shared subscription field.
 */
package com.zentetec.mapleleaftrip.activity;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.SpecialOfferListAdapter;
import com.zentetec.mapleleaftrip.fymodel.CarListActivityModel;
import com.zentetec.mapleleaftrip.fymodel.MainActivityModel;
import com.zentetec.mapleleaftrip.model.CarModel;
import com.zentetec.mapleleaftrip.model.MonthEntity;
import com.zentetec.mapleleaftrip.model.ProductList;
import com.zentetec.mapleleaftrip.model.SearchStoreList;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.CustomDatePicker;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.TelTextView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import android.content.Intent;
import android.os.Bundle;
import butterknife.ButterKnife;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import java.util.Date;
import org.greenrobot.eventbus.EventBus;
import android.widget.CompoundButton;
import com.zentetec.mapleleaftrip.utils.DateUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import java.util.Calendar;
import android.content.SharedPreferences;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.zentetec.mapleleaftrip.utils.AnalysisUtil;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.daltavel.datepickerlibrary.CalendarUtil;
import com.daltavel.datepickerlibrary.DatePopupWindow;
import com.zentetec.mapleleaftrip.event.EventDateSelect;
import com.zentetec.mapleleaftrip.fyobserve.BaseObserve;
import com.zentetec.mapleleaftrip.model.DateEntity;
import com.zentetec.mapleleaftrip.model.FriendlyTipsBean;
import com.zentetec.mapleleaftrip.model.PriceCalendarModel;
import com.zentetec.mapleleaftrip.model.SatisfyHoliday;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.event.EventMarker;
import com.zentetec.mapleleaftrip.model.ByCityGetIsDistantOpenBean;
import com.zentetec.mapleleaftrip.model.IsAnyShopDistribution;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import java.text.DateFormat;
import android.content.Context;
import android.graphics.Paint;
import com.bumptech.glide.Glide;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 特惠车
 * <p>
 * Screen that collects pickup and return city, address and time before choosing a car. Each field
 * pair with a g_ prefix is read from the same intent extra as its unprefixed twin in onCreate, so
 * the two start out equal.
 * Screen for choosing pickup and return places and times. Place choices arrive as EventMarker
 * events, and each choice re-derives the business hours, lead times and earliest start.
 * Screen listing special-offer cars for the city in tvCity: the first two results fill the two top
 * cards, and the rest go to the list behind adapter.
 */
public class SpecialOfferActivity extends BaseActivity {
    /**
     * Each view field below is filled by ButterKnife.bind in onCreate from the id in its
     * annotation. Touching one before that call finds null, and the declared type has to match the
     * view class in activity_special_offer or the bind call fails.
     */
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.btn_back2)
    RelativeLayout btnBack2;
    @BindView(R.id.tv_car_over)
    TextView tvCarOver;
    @BindView(R.id.btn_select)
    Button btnSelect;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_carname)
    TextView tvCarname;
    @BindView(R.id.tv_carname_r)
    TextView tvCarnameR;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindView(R.id.ll_car_over)
    LinearLayout llCarOver;
    @BindView(R.id.ll_car_over_r)
    LinearLayout llCarOverR;
    /**
     * Pickup date in the mdf month-day pattern. initTimerPicker writes it from the normalized
     * fStartTime, and initC writes it from the date popup's choice.
     */
    @BindView(R.id.tv_selected_time)
    TelTextView tvSelectedTime;
    //取车城市、还车城市
    @BindView(R.id.tv_city)
    TextView tvCity;
    /**
     * Pickup clock time as HH:mm. When the different-place switch is turned off, its text is
     * copied into tvTime2, so pickup and return then show the same clock time.
     */
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_weekend1)
    TextView tvWeekend1;
    @BindView(R.id.ll_time_start)
    LinearLayout llTimeStart;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_weekend2)
    TextView tvWeekend2;
    @BindView(R.id.ll_time_end)
    LinearLayout llTimeEnd;
    @BindView(R.id.iv_get_address)
    ImageView ivGetAddress;
    @BindView(R.id.tv_get_car_address)
    TextView tvGetCarAddress;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.iv_back_address)
    ImageView ivBackAddress;
    @BindView(R.id.tv_back_car_address)
    TextView tvBackCarAddress;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    /**
     * These Switch widgets mirror the service-availability answers in their checked state and
     * visibility. The door-service logic itself reads the isSwitch fields, and the ivGetAddress
     * and ivBackAddress icons show that state with topd_true and topd_false.
     */
    @BindView(R.id.switch_get_address)
    Switch switchGetAddress;
    /**
     * Different-place switch. Its listener is attached at the end of initView. It keeps swSattus
     * in step with the switch and either checks the return city through getMaker or folds the
     * return side back onto the pickup side.
     */
    @BindView(R.id.sw_different)
    Switch swDifferent;
    /**
     * Committed pickup and return addresses shown while the panel is closed. close copies them
     * back into the editable address views when an edit was left half done, and the booking intent
     * and the analytics properties read them.
     */
    @BindView(R.id.tv_get_car_address_single)
    TextView tvGetCarAddressSingle;
    @BindView(R.id.iv_back_address_ss)
    ImageView ivBackAddressSs;
    @BindView(R.id.tv_back_car_address_single)
    TextView tvBackCarAddressSingle;
    @BindView(R.id.switch_back_address)
    Switch switchBackAddress;
    @BindView(R.id.ll_select_layout)
    LinearLayout llSelectLayout;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.ll_lable)
    LinearLayout llLable;
    @BindView(R.id.tv_original)
    TextView tvOriginal;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_rmb)
    TextView tvRmb;
    @BindView(R.id.tv_yd_money)
    TextView tvYdMoney;
    @BindView(R.id.tv_label1)
    TextView tvLabel1;
    @BindView(R.id.tv_label2)
    TextView tvLabel2;

    /**
     * Collapsed summary of the committed pickup and return times. initView writes it with
     * two-digit month and day. After confirmation it is written as unpadded month-day followed by
     * HH:mm.
     */
    @BindView(R.id.tv_get_car_time)
    TextView tvGetCarTime;
    @BindView(R.id.tv_get_car_city)
    TextView tvGetCarCity;
    @BindView(R.id.tv_back_car_time)
    TextView tvBackCarTime;
    @BindView(R.id.tv_back_car_city)
    TextView tvBackCarCity;
    @BindView(R.id.ll_top_r)
    LinearLayout llTopR;
    @BindView(R.id.tv_day_r)
    TextView tvDayR;
    @BindView(R.id.ll_lable_r)
    LinearLayout llLableR;
    @BindView(R.id.tv_price_r)
    TextView tvPriceR;
    @BindView(R.id.tv_rmb_r)
    TextView tvRmbR;
    @BindView(R.id.tv_original_r)
    TextView tvOriginalR;
    @BindView(R.id.tv_label1_r)
    TextView tvLabel1R;
    @BindView(R.id.tv_label2_r)
    TextView tvLabel2R;
    @BindView(R.id.tv_car_over_r)
    TextView tvCarOverR;
    @BindView(R.id.ll_top_l)
    LinearLayout llTopL;
    @BindView(R.id.tv_flag)
    TextView tvFlag;
    @BindView(R.id.tv_flag2)
    TextView tvFlag2;
    @BindView(R.id.tv_flag2_line)
    View tvFlag2Line;
    @BindView(R.id.tv_day_l)
    TextView tvDayL;
    @BindView(R.id.tv_flag_line)
    View tvFlagLine;
    @BindView(R.id.tv_flag_r)
    TextView tvFlagR;
    @BindView(R.id.tv_flag_line_r)
    View tvFlagLineR;
    @BindView(R.id.tv_flag2_r)
    TextView tvFlag2R;
    @BindView(R.id.tv_flag3_r)
    TextView tvFlag3R;
    @BindView(R.id.tv_flag2_line_r)
    View tvFlag2LineR;
    @BindView(R.id.ll_day)
    LinearLayout ll_day;
    @BindView(R.id.tv_selected_time2)
    TelTextView tvSelectedTime2;
    @BindView(R.id.tv_flag3)
    TextView tvFlag3;

    /**
     * Committed rental day count from DateFormatUtils.dateDiff. It sits beside tvDay, which shows
     * the working count inside the panel.
     */
    @BindView(R.id.tv_day_single)
    TextView tvDaySingle;

    /**
     * Empty-state views inside llNoData. getCarList shows llNoWifi when the request fails and
     * llNoOrder when the server returns no cars.
     */
    @BindView(R.id.ll_no_wifi)
    RelativeLayout llNoWifi;
    @BindView(R.id.ll_no_order)
    RelativeLayout llNoOrder;
    @BindView(R.id.tv_back_city)
    TextView tvBackCity;

    @BindView(R.id.recyclerview_right)
    RecyclerView recyclerviewRight;

    @BindView(R.id.ll_no_data)
    FrameLayout llNoData;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.iv_car_r)
    ImageView ivCarR;
    @BindView(R.id.iv_write)
    ImageView ivWrite;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    /**
     * Header above the list. getCarList shows it only when cars still holds entries after the two
     * top cards have taken theirs.
     */
    @BindView(R.id.tv_more)
    TextView tv_more;

    /**
     * Adapter over the cars list object itself. getCarList therefore changes cars in place and
     * then calls notifyDataSetChanged rather than handing over a new list. Its image prefix is
     * refreshed through setUrl.
     */
    SpecialOfferListAdapter adapter;

    private String endYear;
    private String startYear;


    /**
     * 下单跳转回调
     */
    private static final int PAY_SUCCESS = 10000;

    /**
     * Committed place coordinates. isSatisfyHoliday copies them from the g_ coordinates, and they
     * are sent with the booking intent. Unlike the other g_ pairs, here the unprefixed fields are
     * the committed copy.
     */
    private double start_longitude;
    private double start_latitude;
    private double end_longitude;
    private double end_latitude;
    /**
     * Working coordinates of the chosen pickup and return places. Picker results, EventMarker
     * events and default-shop lookups set them. They are zeroed when a side switches to door
     * service without a picked address.
     */
    private double g_start_longitude;
    private double g_start_latitude;
    private double g_end_longitude;
    private double g_end_latitude;
    /**
     * Products shown on the left and right top cards. Both are set only in getCarList and are read
     * by the top-card click handler.
     */
    ProductList.DataBean topData1;
    ProductList.DataBean topData2;
    /**
     * Millisecond values of the pickup and return times. They are recomputed in onCreate, on
     * commit and when the popup returns a choice.
     */
    private long timestamp;
    private long endtimestamp;
    /**
     * Servicing counts for the return and pickup sides. They are read from the intent and updated
     * from store data. The g_ copies are committed in isSatisfyHoliday and sent with the list
     * query.
     */
    private int rkservicing;
    private int ckservicing;
    private int g_rkservicing;
    private int g_ckservicing;

    /**
     * Progress dialog shown around list loading, the cross-city check in getMaker and both holiday
     * checks. Each handler dismisses it when its result or error arrives.
     */
    Loadingdialog loadingdialog;
    /**
     * 请求
     **/
    private Subscription subscription;
    /**
     * Earliest and latest selectable pickup moments as yyyy-MM-dd HH:mm. initTimerPicker sets
     * beginTime from now plus the lead hours and endTime to 363 days after that. beginTime is also
     * the popup's first selectable date.
     */
    private String beginTime;
    private String endTime;
    /**
     * time
     **/
    private String fStartTime;
    /**
     * fEndTime and fStartTime, just above, are the working pickup and return times as yyyy-MM-dd
     * HH:mm. Panel edits change them, initTimerPicker snaps them into store hours and rounds them
     * to quarter hours, and isSatisfyHoliday sends them for checking before they are committed.
     */
    private String fEndTime;
    /**
     * Committed pickup and return times. They are set from the intent and afterwards only in
     * isSatisfyHoliday. The pickers, the booking check and the analytics properties read these
     * rather than the working pair.
     */
    private String g_fStartTime;
    private String g_fEndTime;
    /**
     * Earliest and latest selectable return moments. They are derived like beginTime and endTime,
     * but against the return store's hours.
     */
    private String tbeginTime;
    private String tendTime;
    /**
     * Picked clock times as HH:mm. They are handed to the date popup as its initial times and
     * passed on with the booking intent and the EventDateSelect event.
     */
    String startPickerTime;
    String endPickerTime;
    /**
     * Copies of fStartTime and fEndTime, taken at the points where each initTimerPicker run fixes
     * them.
     */
    String tempStartTime;
    String tempEndTime;
    /**
     * Strategy ids read from the intent. The committed pair is passed on unchanged in the
     * EventDateSelect event.
     */
    private String getCircleStrategyId = "";
    private String backCircleStrategyId = "";
    private String g_getCircleStrategyId = "";
    private String g_backCircleStrategyId = "";
    /**
     * Circle id and city for each side. When a side's circle city is non-empty, it replaces the
     * shown city in availability queries, the cross-city check and yDMoneyStatus. Door-service
     * toggles and most place results clear them.
     */
    private String getCircleId = "";
    private String backCircleId = "";
    private String getCircleCity = "";
    private String backCircleCity = "";
    private String g_getCircleId = "";
    private String g_backCircleId = "";
    private String g_getCircleCity = "";
    private String g_backCircleCity = "";
    /**
     * Door-service flags for the working pickup and return sides; true shows topd_true on the
     * matching icon. When swSattus is false, most handlers move the two flags together.
     */
    boolean isSwitchGetAddress = false;
    boolean isSwitchBackAddress = false;

    /**
     * Committed door-service flags, set in isSatisfyHoliday. getCarList turns them into
     * ShopTakeSettings, and the booking intent sends them as isGet and isBack.
     */
    boolean g_isSwitchGetAddress = false;
    boolean g_isSwitchBackAddress = false;
    /**
     * Opening and closing bounds given to the date popup. startEndClick rebuilds all four from the
     * store hours before each popup, so these defaults stand only until the first popup.
     */
    private String minStart = "09:30";
    private String maxStart = "19:15";
    private String minEnd = "07:15";
    private String maxEnd = "22:00";
    /**
     * Initial popup selection. A group is a month offset from the current month and a child is a
     * day of the month. updateDate recomputes them from the working times, and the popup callback
     * stores the user's choice.
     */
    private int startGroup = 1;
    private int endGroup = 2;
    private int startChild = 19;
    private int endChild = 22;


    //页面是否处于停止状态
    private boolean isStop = false;

    /**
     * Filter values set when the brand page returns with result code 1, after which the list is
     * reloaded.
     */
    private String classPosition = "";
    private String startPrice = "";
    private String endPrice = "";

    private int priceIndex = 0;
    private String brand = "";
    private String brandName = "";


    private int TYPE = 0;
    /**
     * Request codes for the pickup place picker, the return place picker, the brand filter and the
     * city picker. onActivityResult pairs each one with specific result codes.
     */
    private static final int GET_CAR_RESULT = 100;//取车页结果
    private static final int BACK_CAR_RESULT = 101;//还车页结果
    private static final int BRAND_REQUEST_CODE = 102;//品牌

    private static final int GET_CITY_RESULT = 200;//城市
    /**
     * Pickup store business hours as hour and minute, parsed from colon-separated strings by the
     * saveOrTake methods.
     */
    private int beginHour = 0;
    private int beginMin = 0;
    private int endHour = 0;
    private int endMin = 0;

    /**
     * Return store business hours, parsed the same way. Turning the different-place switch off
     * copies the pickup hours into these.
     */
    private int tbeginHour = 0;
    private int tbeginMin = 0;
    private int tendHour = 0;
    private int tendMin = 0;


    /**
     * Lead times in hours. fetchServiceTime pushes the earliest pickup to now plus that many hours
     * and is also passed to the date popup as its lead.
     */
    private int returnServiceTime = 0;
    private int fetchServiceTime = 0;
    /**
     * Record whether the pickup or return picker was last opened while that side was in
     * door-service mode.
     */
    boolean getType = false;
    boolean backType = false;

    /**
     * Different-place mode. When true, the return side can be chosen on its own, and ll2 and
     * llReturn are shown. When false, the return city, place, hours and coordinates are kept in
     * step with pickup.
     */
    private boolean swSattus = false;

    /**
     * Device coordinates from the intent, sent as strings with the default-shop searches.
     */
    double latitude;

    double longitude;

    private List<CarModel.DataBean> types = new ArrayList<>();
    /**
     * 数据
     **/
    private List<ProductList.DataBean> cars = new ArrayList<>();

    /**
     * Committed pickup and return cities. close restores the city views from them, getCarList
     * sends the return one as hCname, and the booking intent and analytics use both.
     */
    private String beforeRlSelectCity = "";
    private String beforeRlSelectBackCity = "";

    /**
     * Image URL prefix from the list response, joined with each product's image path.
     */
    private String ossurl = "";


    /**
     * Working place ids for pickup and return. They are blanked when a side switches to door
     * service without a picked address, and copied into the g_ ids on commit.
     */
    private String pcarryplaceId = "";
    private String rcarryplaceId = "";

    /**
     * Committed place ids, sent with the booking intent and the EventDateSelect event.
     */
    private String g_pcarryplaceId = "";
    private String g_rcarryplaceId = "";

    /**
     * Request model behind the booking-time holiday check in isSatisfyHolidayG.
     */
    private MainActivityModel mModel;


    /**
     * Request model behind the panel's confirmation check in isSatisfyHoliday; onCreate creates it
     * before any confirmation can run.
     */
    private CarListActivityModel carListModel;


    private CustomDatePicker customDatePicker;

    private CustomDatePicker.Callback changeCustomDatePicker;

    /**
     * returnDate is set by saveOrTake2 to the later of fStartTime and now plus the lead. day is
     * the rental day count that initTimerPicker receives as m.
     */
    long returnDate = 0L;
    int day = 0;

    /**
     * Main-thread handler for the tip runnables. onCreate posts runnable after 5000 ms, and
     * onDestroy removes it.
     */
    Handler handler = new Handler();
    /**
     * Requests the tips with index 0, the list tip, which shows only when showTS is set and the
     * screen is not stopped.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getFriendlyTips(0);
        }
    };
    /**
     * Requests the tips with index 1, the detail tip, which shows whenever the screen is not
     * stopped.
     */
    Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
            getFriendlyTips(1);
        }
    };

    /**
     * Formats shared by the time code: f for full timestamps, hmf for clock times and mdf below
     * for the month-day label.
     */
    final SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    final SimpleDateFormat hmf = new SimpleDateFormat("HH:mm");
    //时间格式化为 M月dd日
    final SimpleDateFormat mdf = new SimpleDateFormat("M月dd日");
    /**
     * Two-digit month-day format for the collapsed summary written in initView.
     */
    final SimpleDateFormat m_d_f = new SimpleDateFormat("MM-dd");

    private boolean first = true;
    /**
     * Gate for the list tip in getFriendlyTips: the index 0 toast shows only while this is true.
     */
    private boolean showTS = false;
    /**
     * Month grids built by getMonths when isFirst is false; each call clears the list first.
     */
    private List<MonthEntity> monthList = new ArrayList<>();


    /**
     * Both back buttons end the screen through finishReturn. Neither one commits panel edits or
     * sets a result.
     */
    @OnClick({R.id.btn_back, R.id.btn_back2})
    public void back(View view){
        finishReturn();
    }

    /**
     * Single exit used by the back buttons and by the order page's result.
     */
    private void finishReturn() {
        finish();
    }

    /**
     * Toggles door service for pickup. In different-place mode only the pickup flag flips;
     * otherwise both flags flip together, and the return label and icon follow. Circle fields are
     * cleared either way. The address views are then emptied and refilled by getDefaultAddress for
     * the new mode, and the different-city notice is rechecked.
     */
    @OnClick(R.id.iv_get_address)
    public void getSwtich(ImageView v) {
        // Different-place mode: only the pickup side is touched here.
        if (swSattus) {//是否是送车
            isSwitchGetAddress = !isSwitchGetAddress;
            if (isSwitchGetAddress) {
                getCircleCity = "";
                getCircleId = "";
                tvGetCarCity.setText("上门送车地点");
            } else {
                // Leaving door service restores the shown pickup city from the circle city before
                // the circle fields are cleared, so an address chosen inside a circle keeps its
                // city on screen.
                if (getCircleCity != null && !getCircleCity.equals(""))
                    tvCity.setText(getCircleCity);
                getCircleCity = "";
                getCircleId = "";
                tvGetCarCity.setText("取车点");

            }
        } else {
            // Shared mode: the chained assignment flips the pickup flag and copies the result into
            // the return flag, so both end equal even if they differed before.
            isSwitchBackAddress = isSwitchGetAddress = !isSwitchGetAddress;
            if (isSwitchGetAddress) {
                getCircleCity = "";
                getCircleId = "";
                backCircleCity = "";
                backCircleId = "";
                tvGetCarCity.setText("取送车上门地点");
            } else {
                if (getCircleCity != null && !getCircleCity.equals(""))
                    tvCity.setText(getCircleCity);
                if (backCircleCity != null && !backCircleCity.equals(""))
                    tvBackCity.setText(backCircleCity);
                getCircleCity = "";
                getCircleId = "";
                backCircleCity = "";
                backCircleId = "";
                tvGetCarCity.setText("取送车地点");
            }
            if (isSwitchBackAddress) {//上门取车
                tvBackCarCity.setText("上门取车地点");
                ivBackAddress.setImageResource(R.drawable.topd_true);
            } else {
                ivBackAddress.setImageResource(R.drawable.topd_false);
                tvBackCarCity.setText("还车点");
            }
            // The return address is emptied so that the lookup below can fill it from the same
            // source as pickup.
            tvBackAddress.setText("");
        }

        if (isSwitchGetAddress) {//送车上门
            v.setImageResource(R.drawable.topd_true);
        } else {
            v.setImageResource(R.drawable.topd_false);
        }

        tvGetAddress.setText("");
        // In different-place mode both views passed are the pickup view, so the lookup writes only
        // the pickup address, coordinates and id. Otherwise it writes both sides.
        if (swSattus) {
            getDefaultAddress(isSwitchGetAddress, tvGetAddress, tvGetAddress);
        } else {
            getDefaultAddress(isSwitchGetAddress, tvGetAddress, tvBackAddress);
        }
        // The circle cities were just cleared, so the different-city notice is recomputed from the
        // shown cities.
        yDMoneyStatus();
    }


    /**
     * Fills default addresses for the given views. A true flag writes the choose-address prompt,
     * zeroes the coordinates that belong to the real pickup or return view, and clears the place
     * id of a side that is in door mode. A false flag searches shops in tvCity near the device
     * location and, on success, copies the first shop's address, hours, coordinates and id. An
     * empty result leaves the views as they were.
     */
    private void getDefaultAddress(Boolean isSwitchGetAddress, TextView address, TextView tvBackAddress) {
        //设置默认送车上门地址和上门取车地址
        if (isSwitchGetAddress) {
            address.setText("请选择地址");

            tvBackAddress.setText("请选择地址");
            // Checking the view id lets callers pass the pickup view twice without touching the
            // return coordinates.
            if (address.getId() == R.id.tv_get_address) {
                g_start_latitude = 0.0;
                g_start_longitude = 0.0;
            }
            if (tvBackAddress.getId() == R.id.tv_back_address) {
                g_end_latitude = 0.0;
                g_end_longitude = 0.0;
            }
            // This reads the field, not the parameter, so the place id is cleared only when the
            // pickup side is in door mode at the time of the call.
            if (this.isSwitchGetAddress && address.getId() == R.id.tv_get_address) {
                pcarryplaceId = "";
            }
            if (this.isSwitchBackAddress && tvBackAddress.getId() == R.id.tv_back_address) {
                rcarryplaceId = "";
            }
        } else {
            Map map = new HashMap();

            // One page of ten shops with no name filter is requested; only the first result is
            // used.
            map.put("pageIndex", "1");
            map.put("pageSize", "10");
            map.put("name", "");
            map.put("cityName", tvCity.getText().toString());
            map.put("longitude", longitude + "");
            map.put("latitude", latitude + "");
            subscription = ApiManager.getInstence().getDailyService(this).searchShopList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SearchStoreList>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only HTTP errors are logged, with their error body; any failure
                            // leaves the views unchanged.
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
                        public void onNext(SearchStoreList result) {
                            // A code of "0000" is handled as success; any other code shows the
                            // server's message.
                            if ("0000".equals(result.getCode())) {
                                if (result.getData().size() > 0) {
                                    address.setText(result.getData().get(0).getShopAdress());
                                    tvBackAddress.setText(result.getData().get(0).getShopAdress());
                                    // The lead passed on is the sum of the shop's two servicing
                                    // counts, and the pickup count goes in as the fifth argument.
                                    // For example, counts 1 and 2 give a three-hour lead.
                                    // saveOrTake2 then re-runs initTimerPicker with the shop's
                                    // hours.
                                    saveOrTake2(result.getData().get(0).getStartBusiness(), result.getData().get(0).getEndBusiness(), result.getData().get(0).getCkServicing() + result.getData().get(0).getRkServicing(), "get", result.getData().get(0).getCkServicing());
                                    Log.e("00--", result.getData().get(0).getCkServicing() + "" + result.getData().get(0).getRkServicing());
                                    // Each view only gets the coordinates and id of its own side,
                                    // matched by view id.
                                    if (address.getId() == R.id.tv_get_address) {
                                        g_start_latitude = result.getData().get(0).getLatitude();
                                        g_start_longitude = result.getData().get(0).getLongitude();
                                        pcarryplaceId = result.getData().get(0).getShopId();
                                    }
                                    if (tvBackAddress.getId() == R.id.tv_back_address) {
                                        g_end_latitude = result.getData().get(0).getLatitude();
                                        g_end_longitude = result.getData().get(0).getLongitude();
                                        rcarryplaceId = result.getData().get(0).getShopId();
                                    }
                                }
                            } else {
                                ToastUtil.showToast(result.getMessage());

                            }
                        }

                    });
        }
    }


    /**
     * Toggles door service for the return side only. Leaving door service restores the shown
     * return city from the circle city. Then the return address is emptied and refilled by
     * getDefaultReturnAddress for the new mode, and the notice is rechecked.
     */
    @OnClick(R.id.iv_back_address)
    public void backSwtich(ImageView v) {
        isSwitchBackAddress = !isSwitchBackAddress;
        if (isSwitchBackAddress) {
            backCircleCity = "";
            backCircleId = "";
            tvBackCarCity.setText("上门取车地点");
            v.setImageResource(R.drawable.topd_true);
        } else {
            if (backCircleCity != null && !backCircleCity.equals(""))
                tvBackCity.setText(backCircleCity);

            backCircleCity = "";
            backCircleId = "";
            tvBackCarCity.setText("还车点");
            v.setImageResource(R.drawable.topd_false);
        }
        tvBackAddress.setText("");
        // The return view is passed twice, so only return fields change.
        getDefaultReturnAddress(isSwitchBackAddress, tvBackAddress, tvBackAddress);
        yDMoneyStatus();
    }


    /**
     * Opens the edit panel. The slide starts one full height of the panel below its place and ends
     * at its place over 300 ms.
     */
    @OnClick(R.id.rl_select)
    public void select(View view) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0f);
        //设置动画持续时长
        animation.setDuration(300);
        llSelectLayout.startAnimation(animation);
        // Visibility is set right after the animation starts, so the panel appears with the slide
        // rather than before it.
        llSelectLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the panel. If either editable address is empty, the shown cities and addresses are
     * restored from the committed values, so a half-finished edit does not stay on screen. Other
     * working fields keep their edits.
     */
    @OnClick(R.id.rl_close)
    public void close(View view) {
        if ("".equals(tvGetAddress.getText().toString()) || "".equals(tvBackAddress.getText().toString())) {
            tvCity.setText(beforeRlSelectCity);
            tvBackCity.setText(beforeRlSelectBackCity);
            tvGetAddress.setText(tvGetCarAddressSingle.getText().toString());
            tvBackAddress.setText(tvBackCarAddressSingle.getText().toString());

        }
        // The close button stays unclickable until the slide-out ends, so repeated taps cannot
        // start overlapping animations.
        rlClose.setClickable(false);
        // Slides the panel down by 60 percent of its height over 200 ms. It is hidden with GONE
        // only when the animation ends.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0.6f);
        //设置动画持续时长
        animation.setDuration(200);
        llSelectLayout.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Re-enables the close button only after the panel is gone.
                rlClose.setClickable(true);
                llSelectLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 选择车辆
     */
    @OnClick(R.id.tv_select)
    public void carSelect(View v) {
        // Confirms the panel. The checks run in order: pickup city, return city, then each
        // address. A missing address opens the matching place picker instead of only warning. When
        // both addresses are set and the shown cities differ, getMaker checks cross-city support
        // before confirming; otherwise isSatisfyHoliday confirms at once.
        if ("".equals(tvCity.getText().toString()) || "定位失败".equals(tvCity.getText().toString())) {
            ToastUtil.showToast("请选择取车城市");
        } else if ("".equals(tvBackCity.getText().toString())|| "定位失败".equals(tvBackCity.getText().toString())) {
            ToastUtil.showToast("请选择还车城市");
        } else if ("".equals(tvGetAddress.getText().toString())|| "请选择地址".equals(tvGetAddress.getText().toString())) {
            // The two picker launches differ only in getType and in the order of the extras.
            // isCircle tells the picker which mode this side is in.
            if (!isSwitchGetAddress) {
                getType = false;
                Intent taskServiceIntent = new Intent(this, DistributionSearchActivity.class);
                taskServiceIntent.putExtra("type", "get");
                taskServiceIntent.putExtra("isCircle", isSwitchGetAddress);
                taskServiceIntent.putExtra("cId", pcarryplaceId);
                taskServiceIntent.putExtra("class", "SpecialOfferActivity");
                taskServiceIntent.putExtra("locationCity", getIntent().getStringExtra("location_city"));
                taskServiceIntent.putExtra("city", tvCity.getText().toString());
                // Device coordinates from the launching intent are sent as strings, with 0.0 when
                // they are absent.
                taskServiceIntent.putExtra("latitude", "" + getIntent().getDoubleExtra("latitude", 0.0));
                taskServiceIntent.putExtra("longitude", "" + getIntent().getDoubleExtra("longitude", 0.0));
                taskServiceIntent.putExtra("address", tvGetAddress.getText().toString());
                taskServiceIntent.putExtra("getCity", tvCity.getText().toString());
                taskServiceIntent.putExtra("swSattus", swSattus);
                taskServiceIntent.putExtra("getDate", g_fStartTime);
                taskServiceIntent.putExtra("backDate", g_fEndTime);

                startActivityForResult(taskServiceIntent, GET_CAR_RESULT);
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

                startActivityForResult(taskServiceIntent, GET_CAR_RESULT);
            }

        } else if ("".equals(tvBackAddress.getText().toString())|| "请选择地址".equals(tvBackAddress.getText().toString())) {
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


                startActivityForResult(taskServiceIntent, BACK_CAR_RESULT);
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

                startActivityForResult(taskServiceIntent, BACK_CAR_RESULT);
            }

        } else if (!tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
            Map<String, Object> maps = new HashMap<>();
            // When a return circle city is set, it is the city checked.
            if (backCircleCity != null && !backCircleCity.equals("")) {
                maps.put("cityName", backCircleCity);
            } else {
                maps.put("cityName", tvBackCity.getText().toString());
            }
            getMaker(maps, 0, "");
        } else {
            isSatisfyHoliday();
        }
    }

    /**
     * Opens the pickup place picker with the working city and address and the committed times.
     * onActivityResult handles its result codes 1000 and 2000.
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

            startActivityForResult(taskServiceIntent, GET_CAR_RESULT);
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

            startActivityForResult(taskServiceIntent, GET_CAR_RESULT);
        }

    }

    /**
     * Opens the return place picker. The return city is sent as city, but the pickup address and
     * pickup city go under address and getCity, so the picker gets both sides.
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

            startActivityForResult(taskServiceIntent, BACK_CAR_RESULT);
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

            startActivityForResult(taskServiceIntent, BACK_CAR_RESULT);
        }

    }

    /**
     * Retry button of the error state; reloads the list with the committed values.
     */
    @OnClick(R.id.tv_re_load)
    public void reload(View v) {
        getCarList();
    }

    /**
     * Setup order matters. Views are bound before any is read. Place ids and times come in through
     * initTime and initView before initTimerPicker normalizes them. The adapter is created in init
     * before getCarList fills it, and carListModel exists before any confirmation can run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_offer);
        WindowUtils.DarkTitle(this);
        ButterKnife.bind(this);

        // Registers for EventMarker place events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mModel = new MainActivityModel(this);
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        startYear = getIntent().getStringExtra("start_year");
        endYear = getIntent().getStringExtra("end_year");
        pcarryplaceId = getIntent().getStringExtra("pcarryplaceId");
        rcarryplaceId = getIntent().getStringExtra("rcarryplaceId");

        g_pcarryplaceId = getIntent().getStringExtra("pcarryplaceId");
        g_rcarryplaceId = getIntent().getStringExtra("rcarryplaceId");
        // initTime must run before initTimerPicker, which uses the hours and the lead time it
        // reads.
        initTime();

        initView();
        // Normalizes the intent's times into store hours and sets the selectable ranges before
        // anything shows them.
        initTimerPicker(day, beginHour, beginMin, endHour, endMin, fetchServiceTime, tbeginHour, tbeginMin, tendHour, tendMin);
        init();
        // Shows or hides the different-city notice for the starting cities.
        yDMoneyStatus();
        loadingdialog.show();
        // The timestamps come from fStartTime and fEndTime after initTimerPicker may have moved
        // them.
        Date date = new Date(DateFormatUtils.str2Long(fStartTime,true));
        Date date1 = new Date(DateFormatUtils.str2Long(fEndTime,true));
        timestamp = date.getTime();
        endtimestamp = date1.getTime();
        // The list tip is requested five seconds after creation.
        handler.postDelayed(runnable, 5000);
        carListModel = new CarListActivityModel(this);
        getCarList();
    }

    /**
     * 各类时间参数初始化
     */
    private void initTime() {
        // Reads store hours, lead times, servicing counts, door flags, the popup selection, picker
        // times and coordinates from the intent. Missing ints and doubles become 0, missing
        // booleans false and missing strings null.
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


        // The committed counts start from the same extras as the working ones.
        g_ckservicing = getIntent().getIntExtra("ckservicing", 0);
        g_rkservicing = getIntent().getIntExtra("rkservicing", 0);


        // The door flags from the launching screen decide the initial icons and labels in
        // initView.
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
        // start_latitude is the committed pickup coordinate and latitude the device location; they
        // come from separate extras.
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

    /**
     * isStop tracks whether the screen is stopped, so the tips callback does not toast while
     * another screen is on top.
     */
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
     * All three views open the same time popup through startEndClick.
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
        // Opens the time popup after the same four checks as booking, each with its own toast.
        if ("".equals(tvCity.getText().toString()) || "定位失败".equals(tvCity.getText().toString())) {
            ToastUtil.showToast("请选择城市");
        } else if ("".equals(tvBackCity.getText().toString())|| "定位失败".equals(tvBackCity.getText().toString())) {
            ToastUtil.showToast("请选择城市");
        } else if ("".equals(tvGetAddress.getText().toString())|| "请选择地址".equals(tvGetAddress.getText().toString())) {
            ToastUtil.showToast("请选择取车地址");
        } else if ("".equals(tvBackAddress.getText().toString())|| "请选择地址".equals(tvBackAddress.getText().toString())) {
            ToastUtil.showToast("请选择还车地址");
        } else {
            // Rebuilds the popup's bounds from the store hours. Only the hour is zero-padded, so 9
            // and 30 give 09:30, and 14 and 15 give 14:15.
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

            // updateDate must run first, so the popup opens on the current working days.
            updateDate();
            createCustomDatePicker(view);
        }
    }

    /**
     * Loads cities, addresses, times, the day count, circle fields and the mode from the intent,
     * and shows the collapsed summary and the labels for the mode. It then queries service
     * availability for both sides and attaches the different-place switch listener last.
     */
    private void initView() {
        beforeRlSelectCity = getIntent().getStringExtra("city");
        beforeRlSelectBackCity = getIntent().getStringExtra("backcity");

        tvCity.setText(getIntent().getStringExtra("city"));

        tvBackCity.setText(getIntent().getStringExtra("backcity"));

        tvGetAddress.setText(getIntent().getStringExtra("get_address"));
        tvBackAddress.setText(getIntent().getStringExtra("back_address"));

        // Working and committed times start from the same extras; initTimerPicker may move the
        // working pair later.
        fStartTime = getIntent().getStringExtra("get_time");
        fEndTime = getIntent().getStringExtra("back_time");
        g_fStartTime = getIntent().getStringExtra("get_time");
        g_fEndTime = getIntent().getStringExtra("back_time");

        beginTime = getIntent().getStringExtra("begin_time");
        endTime = getIntent().getStringExtra("end_time");

        // The day count from the launching screen; it is the m argument of initTimerPicker.
        day = getIntent().getIntExtra("day", 0);


        getCircleId = getIntent().getStringExtra("getCircleId");
        backCircleId = getIntent().getStringExtra("backCircleId");
        getCircleCity = getIntent().getStringExtra("getCircleCity");
        backCircleCity = getIntent().getStringExtra("backCircleCity");

        g_getCircleId = getIntent().getStringExtra("getCircleId");
        g_backCircleId = getIntent().getStringExtra("backCircleId");
        g_getCircleCity = getIntent().getStringExtra("getCircleCity");
        g_backCircleCity = getIntent().getStringExtra("backCircleCity");


        // The mode chosen on the launching screen decides which rows and labels show below.
        swSattus = getIntent().getBooleanExtra("swSattus", false);

        tbeginTime = getIntent().getStringExtra("tbegin_time");
        tendTime = getIntent().getStringExtra("tend_time");

        tvGetCarAddressSingle.setText(getIntent().getStringExtra("get_address"));
        tvBackCarAddressSingle.setText(getIntent().getStringExtra("back_address"));

        tvGetAddress.setText(getIntent().getStringExtra("get_address"));
        tvBackAddress.setText(getIntent().getStringExtra("back_address"));

        // Day count between the intent's pickup and return times, computed before initTimerPicker
        // adjusts them.
        tvDaySingle.setText(DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm") + "");

        Calendar calendar = Calendar.getInstance();
        long longstartDate = DateFormatUtils.str2Long(fStartTime, true);
        long longendDate = DateFormatUtils.str2Long(fEndTime, true);
        Date startDate = new Date(longstartDate);
        Date endDate = new Date(longendDate);
        // The collapsed times use two-digit month and day followed by HH:mm.
        tvGetCarTime.setText(m_d_f.format(startDate) + " " + hmf.format(startDate));
        tvBackCarTime.setText(m_d_f.format(endDate) + " " + hmf.format(endDate));

        // setChecked runs before the listener is attached below, so restoring the mode here does
        // not trigger the listener.
        swDifferent.setChecked(swSattus);
        if (swSattus) {
            ll2.setVisibility(View.VISIBLE);
            llReturn.setVisibility(View.VISIBLE);
            tv1.setText("上门送车");

            // In different-place mode the icons show each side's own flag; otherwise both icons
            // follow the pickup flag.
            if (isSwitchGetAddress) {
                ivGetAddress.setImageResource(R.drawable.topd_true);
                tvGetCarCity.setText("上门送车地点");
            } else {
                tvGetCarCity.setText("取车点");
                ivGetAddress.setImageResource(R.drawable.topd_false);
            }
            if (isSwitchBackAddress) {
                ivBackAddress.setImageResource(R.drawable.topd_true);
                tvBackCarCity.setText("上门取车地点");
            } else {
                ivBackAddress.setImageResource(R.drawable.topd_false);
                tvBackCarCity.setText("还车点");
            }
        } else {
            ll2.setVisibility(View.GONE);
            llReturn.setVisibility(View.GONE);
            tv1.setText("上门送取车");
            if (isSwitchGetAddress) {
                tvGetCarCity.setText("取送车上门地点");

                ivGetAddress.setImageResource(R.drawable.topd_true);
                ivBackAddress.setImageResource(R.drawable.topd_true);
            } else {
                ivBackAddress.setImageResource(R.drawable.topd_false);
                ivGetAddress.setImageResource(R.drawable.topd_false);
                tvGetCarCity.setText("取送车地点");
            }
        }
        // Both sides' availability is queried; each answer adjusts only its own side's views.
        getIsSwitchop(true);
        getIsSwitchop(false);

        //取还不同地址
        swDifferent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() { //绑定事件
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning different-place mode on first needs a real pickup city; otherwise the
                // switch turns itself back off. Turning it off folds the return side onto pickup:
                // address, city, place id, coordinates, hours, circle fields and lead are copied,
                // and the return takes the pickup's clock time.
                swSattus = isChecked;
                if (isChecked) {
                    // An empty city, the location-failed text and the locating text all count as
                    // having no city.
                    if ("".equals(tvCity.getText().toString()) || "定位失败".equals(tvCity.getText().toString()) || "定位中".equals(tvCity.getText().toString())) {
                        ToastUtil.showToast("请选择城市");
                        // Unchecking here runs this listener again with false, which folds the
                        // return side onto pickup.
                        swDifferent.setChecked(false);
                        swSattus = false;
                    } else {
                        Map<String, Object> params = new HashMap<String, Object>();
                        if (backCircleCity != null && !backCircleCity.equals("")) {
                            params.put("cityName", backCircleCity);
                        } else {
                            params.put("cityName", tvBackCity.getText().toString());
                        }
                        // typed 1 makes getMaker turn the switch off when the city has no
                        // cross-city support, and show the return row when it does.
                        getMaker(params, 1, "");
                    }
                } else {
                    // The return row and the second place row hide, and the pickup label switches
                    // to the shared wording.
                    ll2.setVisibility(View.GONE);
                    llReturn.setVisibility(View.GONE);
                    tv1.setText("上门送取车");
                    if(isSwitchGetAddress) {
                        tvGetCarCity.setText("取送车上门地点");
                    }else{
                        tvGetCarCity.setText("取送车地点");
                    }

                    // The return side becomes a copy of pickup, so a single-place rental stays
                    // consistent.
                    tvBackAddress.setText(tvGetAddress.getText().toString());
                    tvBackCity.setText(tvCity.getText().toString());
                    rcarryplaceId = pcarryplaceId;
                    g_end_latitude = g_start_latitude;
                    g_end_longitude = g_start_longitude;
                    tbeginHour = beginHour;
                    tbeginMin = beginMin;
                    tendHour = endHour;
                    tendMin = endMin;
                    backCircleId = getCircleId;
                    backCircleCity = getCircleCity;

                    returnServiceTime = fetchServiceTime;

                    // Refreshes return availability for the now-copied return city; the false
                    // argument means no address lookup follows.
                    getReturnCityIsSwitch1(false);
                    // Keeps the return date but moves its clock to the pickup's: a pickup at 10:30
                    // and a return at 18:00 make the return 10:30 on its own day.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Calendar c1 = Calendar.getInstance();
                    long l1 = DateFormatUtils.str2Long(fStartTime, true);
                    Date date1 = new Date(l1);
                    c1.setTime(date1);
                    int hourTemp1 = c1.get(Calendar.HOUR_OF_DAY);
                    int minuteTemp1 = c1.get(Calendar.MINUTE);
                    //还车时间
                    Calendar c2 = Calendar.getInstance();
                    long l2 = DateFormatUtils.str2Long(fEndTime, true);
                    Date date2 = new Date(l2);
                    c2.setTime(date2);
                    // 还车的时、分与取车保持一致
                    c2.set(Calendar.HOUR_OF_DAY, hourTemp1);
                    c2.set(Calendar.MINUTE, minuteTemp1);

                    fEndTime = sdf.format(c2.getTime());
                    tvTime2.setText(tvTime1.getText());
                    tvDay.setText(DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm") + "");
                    // day is refreshed from the new difference, since moving the return clock can
                    // change it.
                    day = Integer.valueOf(DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm") + "");

                    // The return picker time follows the pickup picker time.
                    endPickerTime = startPickerTime;
                    yDMoneyStatus();
                }
                // Records the switch change for analytics click tracking.
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    /**
     * 设置时间,提车时间,取车时间置灰没选过的
     *
     * @param temBeginHour 取车门店营业开始时间(时)
     * @param temBeginMain 取车门店营业开始时间(分)
     * @param temEndHour   取车门店营业结束时间(时)
     * @param temEndMain   取车门店营业结束时间(分)
     * @param k            整备时长(小时)
     * @param returnBeginHour 还车门店营业开始时间(时)
     * @param returnBeginMin 还车门店营业开始时间(分)
     * @param returnEndHour 还车门店营业结束时间(时)
     * @param returnEndMin 还车门店营业结束时间(分)
     */
    private void initTimerPicker(int m, int temBeginHour, int temBeginMain, int temEndHour, int temEndMain, int k, int returnBeginHour, int returnBeginMin, int returnEndHour,int returnEndMin) {
        // Normalizes the working times into store hours and derives the selectable ranges; m is
        // the rental day count. A pickup outside the pickup hours moves to opening time, and its
        // minutes round up to a quarter hour. The earliest pickup is now plus k hours, treated the
        // same way, and the latest is 363 days after that. A return outside the return hours moves
        // to closing time and is rounded the same way. Its range is derived from now plus k
        // against the return hours.
        Log.e("OP---------------", "取车门店营业开始时间" + temBeginHour + ":" + temBeginMain + "-----" + "取车门店营业结束时间" + temEndHour + ":" + temEndMain+ "-----" + "还车门店营业开始时间" + returnBeginHour + ":" + returnBeginMin+ "-----" + "还车门店营业结束时间" + returnEndHour + ":" + returnEndMin + "-----" + "整备时长"+k);

        Calendar calendar = Calendar.getInstance();
        long startDate = DateFormatUtils.str2Long(fStartTime, true);
        long endDate = DateFormatUtils.str2Long(fEndTime, true);
        Date dt1 = new Date(startDate);
        Date dt2 = new Date(endDate);


        calendar.setTime(dt1);
        //判断取车时间是否在营业额时间
        if(!DateUtil.isCurrentInTimeScope(startDate,temBeginHour,temBeginMain,temEndHour,temEndMain)) {
            // With hours 09:30 to 19:15, a pickup at 09:10 has hour 9, which is not past the
            // opening hour, so it moves to 09:30 that day; one at 20:10 moves to 09:30 the next
            // day. A time inside the hours is kept.
            if(calendar.get(Calendar.HOUR_OF_DAY)<=temBeginHour){
                calendar.set(Calendar.HOUR_OF_DAY, temBeginHour);
                calendar.set(Calendar.MINUTE, temBeginMain);
            }else{
                calendar.add(Calendar.DAY_OF_MONTH,1);
                calendar.set(Calendar.HOUR_OF_DAY, temBeginHour);
                calendar.set(Calendar.MINUTE, temBeginMain);
            }
        }else{
            calendar.add(Calendar.HOUR_OF_DAY, 1);
            calendar.setTime(new Date(startDate));
        }
        // Quarter-hour rounding up: 10:07 becomes 10:15, 10:20 becomes 10:30 and 10:50 becomes
        // 11:00, while 10:00, 10:15, 10:30 and 10:45 stay as they are.
        int minTemp = calendar.get(Calendar.MINUTE);
        //分钟为整时
        if (minTemp > 0 && minTemp < 15) {
            calendar.set(Calendar.MINUTE, 15);
        } else if (minTemp > 15 && minTemp < 30) {
            calendar.set(Calendar.MINUTE, 30);
        } else if (minTemp > 30 && minTemp < 45) {
            calendar.set(Calendar.MINUTE, 45);
        } else if (minTemp > 45) {
            calendar.set(Calendar.MINUTE, 0);
            calendar.add(Calendar.HOUR_OF_DAY, 1);
        }
        Date date = calendar.getTime();
        // The normalized pickup replaces the working value, so every later step and the list query
        // see it.
        fStartTime = f.format(date);

        long longstartDate = DateFormatUtils.str2Long(fStartTime, true);
        Date startDate1 = new Date(longstartDate);
        calendar.setTime(startDate1);
        tempStartTime = fStartTime;
        tvSelectedTime.setText(mdf.format(date));
        // Weekday label from DateFormatUtils.weekFormat for the normalized pickup.
        tvWeekend1.setText(DateFormatUtils.weekFormat(calendar.get(Calendar.DAY_OF_WEEK)));
        tvTime1.setText(hmf.format(date));
        startPickerTime = hmf.format(date);

        //可选时间范围最早时间
        long longtdate = System.currentTimeMillis() + k * 60 * 60 * 1000;
        // The earliest pickup is now plus k hours. At 17:20 with k of 2 it is 19:20, which is past
        // a 19:15 close, so it moves to 09:30 the next day.
        Calendar calendar1 = Calendar.getInstance();
        Date dt = new Date(longtdate);
        calendar1.setTime(dt);

        //判断取车时间是否在营业额时间
        if(!DateUtil.isCurrentInTimeScope(longtdate,temBeginHour,temBeginMain,temEndHour,temEndMain)) {
            // The same opening-hour rule as for the pickup time itself.
            if(calendar1.get(Calendar.HOUR_OF_DAY)<=temBeginHour){
                calendar1.set(Calendar.HOUR_OF_DAY, temBeginHour);
                calendar1.set(Calendar.MINUTE, temBeginMain);
            }else{
                calendar1.add(Calendar.DAY_OF_MONTH,1);
                calendar1.set(Calendar.HOUR_OF_DAY, temBeginHour);
                calendar1.set(Calendar.MINUTE, temBeginMain);
            }
        }else{
            calendar1.add(Calendar.HOUR_OF_DAY, 1);
            calendar1.setTime(new Date(longtdate));
        }

        // The earliest pickup is rounded up to a quarter hour too.
        int minTempTeep = calendar1.get(Calendar.MINUTE);
        //分钟为整时
        if (minTempTeep > 0 && minTempTeep < 15) {
            calendar1.set(Calendar.MINUTE, 15);
        } else if (minTempTeep > 15 && minTempTeep < 30) {
            calendar1.set(Calendar.MINUTE, 30);
        } else if (minTempTeep > 30 && minTempTeep < 45) {
            calendar1.set(Calendar.MINUTE, 45);
        } else if (minTempTeep > 45) {
            calendar1.set(Calendar.MINUTE, 0);
            calendar1.add(Calendar.HOUR_OF_DAY, 1);
        }
        Date dateTemp = calendar1.getTime();
        beginTime = f.format(dateTemp);

        //最大取车时间
        calendar1.add(Calendar.DAY_OF_MONTH,363);
        // The latest pickup is 363 days after the earliest.
        Date dateTemp1 = calendar1.getTime();
        endTime = f.format(dateTemp1);

        //还车
        calendar.setTime(dt2);
        // The return starts from the fEndTime value read at the start of this method.
        Date date1;
        //判断还车时间是否在营业额时间
        if(!DateUtil.isCurrentInTimeScope(endDate,returnBeginHour,returnBeginMin,returnEndHour,returnEndMin)) {

            // With return hours 07:15 to 22:00, a return at 06:30 goes to 22:00 that day. One at
            // 23:00 goes to 22:00 the next day when m is 1 or less, and to 22:00 that same day
            // when m is more than 1.
            if(calendar.get(Calendar.HOUR_OF_DAY)<=returnBeginHour){

                calendar.set(Calendar.HOUR_OF_DAY, returnEndHour);
                calendar.set(Calendar.MINUTE, returnEndMin);
                calendar.add(Calendar.DAY_OF_MONTH,0);
            }else if(m>1){
                calendar.set(Calendar.HOUR_OF_DAY, returnEndHour);
                calendar.set(Calendar.MINUTE, returnEndMin);
                calendar.add(Calendar.DAY_OF_MONTH,0);
            }else{
                calendar.set(Calendar.HOUR_OF_DAY, returnEndHour);
                calendar.set(Calendar.MINUTE, returnEndMin);
                calendar.add(Calendar.DAY_OF_MONTH,1);
            }

            // The same quarter-hour rounding as for pickup.
            int minTempe = calendar.get(Calendar.MINUTE);
            //分钟为整时
            if (minTempe > 0 && minTempe < 15) {
                calendar.set(Calendar.MINUTE, 15);
            } else if (minTempe > 15 && minTempe < 30) {
                calendar.set(Calendar.MINUTE, 30);
            } else if (minTempe > 30 && minTempe < 45) {
                calendar.set(Calendar.MINUTE, 45);
            } else if (minTempe > 45) {
                calendar.set(Calendar.MINUTE, 0);
                calendar.add(Calendar.HOUR_OF_DAY, 1);
            }
            date1 = calendar.getTime();
            fEndTime = f.format(date1);

            long longendDate = DateFormatUtils.str2Long(fEndTime, true);
            Date endDate1 = new Date(longendDate);
            calendar.setTime(endDate1);
        }else{
            // A return inside the return hours keeps its day and is only rounded.
            int minTempe = calendar.get(Calendar.MINUTE);
            //分钟为整时
            if (minTempe > 0 && minTempe < 15) {
                calendar.set(Calendar.MINUTE, 15);
            } else if (minTempe > 15 && minTempe < 30) {
                calendar.set(Calendar.MINUTE, 30);
            } else if (minTempe > 30 && minTempe < 45) {
                calendar.set(Calendar.MINUTE, 45);
            } else if (minTempe > 45) {
                calendar.set(Calendar.MINUTE, 0);
                calendar.add(Calendar.HOUR_OF_DAY, 1);
            }
            date1 = calendar.getTime();
            fEndTime = f.format(date1);

            long longendDate = DateFormatUtils.str2Long(fEndTime, true);
            Date endDate1 = new Date(longendDate);
            calendar.setTime(endDate1);
        }

        tempEndTime = fEndTime;


        //还车可选时间范围最早时间
        calendar1.setTime(dt);
        //判断还车时间是否在营业额时间
        if(!DateUtil.isCurrentInTimeScope(longtdate,returnBeginHour,returnBeginMin,returnEndHour,returnEndMin)) {
            // calendar1 is back at now plus k. Outside the return hours, the earliest return moves
            // to opening time: the same day when its hour is at or before the opening hour,
            // otherwise the next day.
            if(calendar1.get(Calendar.HOUR_OF_DAY)<=returnBeginHour){
                calendar1.set(Calendar.HOUR_OF_DAY, returnBeginHour);
                calendar1.set(Calendar.MINUTE, returnBeginMin);
                calendar1.add(Calendar.DAY_OF_MONTH,0);
            }else{
                calendar1.set(Calendar.HOUR_OF_DAY, returnBeginHour);
                calendar1.set(Calendar.MINUTE, returnBeginMin);
                calendar1.add(Calendar.DAY_OF_MONTH,1);
            }

        }else{
            calendar1.add(Calendar.DAY_OF_MONTH,0);
        }
        // 最早可选时间的分钟为整时
        int minTempWrite = calendar1.get(Calendar.MINUTE);
        // The earliest return is rounded up to a quarter hour.
        if (minTempWrite > 0 && minTempWrite < 15) {
            calendar1.set(Calendar.MINUTE, 15);
        } else if (minTempWrite > 15 && minTempWrite < 30) {
            calendar1.set(Calendar.MINUTE, 30);
        } else if (minTempWrite > 30 && minTempWrite < 45) {
            calendar1.set(Calendar.MINUTE, 45);
        } else if (minTempWrite > 45) {
            calendar1.set(Calendar.MINUTE, 0);
            calendar1.add(Calendar.HOUR_OF_DAY, 1);
        }
        Date dateTempWrite = calendar1.getTime();
        // These return bounds follow the same yyyy-MM-dd HH:mm format as beginTime.
        tbeginTime = f.format(dateTempWrite);

        //最晚可选时间
        calendar1.add(Calendar.DAY_OF_MONTH,363);
        Date dateTemp3 = calendar1.getTime();
        tendTime = f.format(dateTemp3);

        // The return labels use the final return time.
        tvSelectedTime2.setText(mdf.format(date1));
        tvWeekend2.setText(DateFormatUtils.weekFormat(calendar.get(Calendar.DAY_OF_WEEK)));
        tvTime2.setText(hmf.format(date1));
        endPickerTime = hmf.format(date1);

        // tvDay shows the working day count for the normalized pair.
        tvDay.setText(DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm") + "");
    }

    /**
     * Cancels the subscription that is held at this time, unregisters from EventBus and removes
     * the pending list-tip runnable.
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

    private void init() {

        // The list is vertical, like a plain list view.
        LinearLayoutManager lay = new LinearLayoutManager(this);
        lay.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewRight.setLayoutManager(new LinearLayoutManager(this));//这里用线性显示 类似于listview
        // The adapter receives cars itself, so positions index straight into cars.
        adapter = new SpecialOfferListAdapter(this, cars, ossurl);
        recyclerviewRight.setAdapter(adapter);//有listdata传入adapter
        adapter.setOnItemClickLitener(new SpecialOfferListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // A negative position means there is no valid row, and the click is ignored.
                if (position < 0) {
                    return;
                }
                // An inventory value of "0" marks the car as rented out and shows a dialog. Any
                // other value continues to booking with the list position and module 1.
                if (!cars.get(position).getCanUseInventory().equals("0")) {
                    itemClick(cars.get(position).getId(), position, 1);
                } else {
                    showYzm();
                }
                // The label text joins both labels with 、 when both are set, and otherwise uses
                // whichever is there: A and B give A、B, while empty and B give B.
                String labelName = cars.get(position).getLabelNameOne();
                if (labelName == null || labelName.equals("")) {
                    labelName = cars.get(position).getLabelNameTwo();
                } else {
                    if (cars.get(position).getLabelNameTwo() != null && !cars.get(position).getLabelNameTwo().equals("")) {
                        labelName = labelName + "、" + cars.get(position).getLabelNameTwo();
                    }
                }
                //神策事件
                ScCarDetailsClick(cars.get(position).getId(), tvCity.getText().toString(), cars.get(position).getProductName(), labelName,
                        CommonUtils.doubleTrans(cars.get(position).getBasicsPrice()), cars.get(position).getOutputVolume(),
                        cars.get(position).getSeatNumber(), cars.get(position).getVariableBox(), cars.get(position).getEvaluationQty(), "特价租车（更多特价）", String.valueOf((position + 1)));
            }
        });
    }

    /**
     * One-button dialog for a rented-out car; the button only records an analytics click.
     */
    private void showYzm() {
        DialogUtil.showOneBtnNoTitleDialog(this, "当前车辆已租完，请换个车辆试试吧~", "朕知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Dispatches on request and result code, and data must be non-null for every handled pair.
     * Brand filters reload the list, and a finished order closes the screen. City results reset
     * the circle fields and re-query availability. Place results update the working side, parse
     * its hours through saveOrTake and re-query availability. Every place branch, and each city
     * branch that changes a city, ends with yDMoneyStatus.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (BRAND_REQUEST_CODE == requestCode && 1 == resultCode) {
            startPrice = data.getStringExtra("start_price");
            endPrice = data.getStringExtra("end_price");
            priceIndex = data.getIntExtra("price_index", 0);
            brand = data.getStringExtra("brand");
            brandName = data.getStringExtra("brandName");
            // The list reloads before the analytics events below.
            getCarList();

            //价格筛选事件
            if (startPrice != null && endPrice != null) {
                // Both analytics events need a logged-in user id. An empty id returns from the
                // whole method, so neither this event nor the brand event below is sent.
                SharedPreferences preferences = getSharedPreferences("login_pref", 0);
                Map<String, String> properties = new HashMap<>();
                properties.put("channel", "1");
                properties.put("minPrice", startPrice);
                properties.put("maxPrice", endPrice);
                properties.put("userId", preferences.getString("user_id", ""));
                if (properties.get("userId").equals("")) {
                    return;
                }
                AnalysisUtil.priceScreening(this, properties);
            }

            //品牌筛选事件
            if (brandName != null && !brandName.equals("")) {
                // The brand event is sent only for a non-empty brand name.
                SharedPreferences preferences = getSharedPreferences("login_pref", 0);
                Map<String, String> properties = new HashMap<>();
                properties.put("channel", "1");
                properties.put("pickBrand", brandName);
                properties.put("userId", preferences.getString("user_id", ""));
                if (properties.get("userId").equals("")) {
                    return;
                }
                AnalysisUtil.brandScreening(this, properties);
            }

        } else if (requestCode == 10000 && resultCode == 10000) {
            // The order page's result on request code 10000 ends this screen too.
            finishReturn();
        } else if (requestCode == GET_CITY_RESULT && resultCode == 300) {//取车切换城市

            // Nothing happens when the same city comes back.
            if (!tvCity.getText().toString().equals(data.getStringExtra("city"))) {
                // In different-place mode only pickup changes. Otherwise both cities take the new
                // one, and getIsSwitch re-queries both sides with a default shop lookup.
                if (swSattus) {
                    getCircleId = "";
                    getCircleCity = "";
                    tvCity.setText(data.getStringExtra("city"));
                    getGetIsSwitch(true);//取车城市
                } else {

                    getCircleId = "";
                    getCircleCity = "";
                    backCircleId = "";
                    backCircleCity = "";

                    tvCity.setText(data.getStringExtra("city"));
                    tvBackCity.setText(data.getStringExtra("city"));
                    getIsSwitch(true);
                }
                yDMoneyStatus();
            }
        } else if (requestCode == GET_CITY_RESULT && resultCode == 301) {//还车切换城市
            // A return city result; in shared mode the pickup city changes as well.
            if (!tvBackCity.getText().toString().equals(data.getStringExtra("city"))) {

                if (swSattus) {
                    backCircleId = "";
                    backCircleCity = "";
                    tvBackCity.setText(data.getStringExtra("city"));
                    getReturnCityIsSwitch(true);
                } else {

                    getCircleId = "";
                    getCircleCity = "";
                    backCircleId = "";
                    backCircleCity = "";

                    tvCity.setText(data.getStringExtra("city"));
                    tvBackCity.setText(data.getStringExtra("city"));
                    getIsSwitch(true);
                }
                yDMoneyStatus();
            }
        } else if (requestCode == GET_CAR_RESULT && resultCode == 1000) {//取车网点选择

            // A pickup place result with code 1000; the pickup side is then marked as door
            // service.
            tvGetAddress.setText(data.getStringExtra("address"));
            pcarryplaceId = data.getStringExtra("shop_id");
            g_start_latitude = data.getDoubleExtra("latitude", 0);
            g_start_longitude = data.getDoubleExtra("longitude", 0);

            // saveOrTake runs while the old cities are still shown, and that comparison decides
            // whether the return hours are updated too.
            saveOrTake(data, swSattus);

            if (swSattus) {
                getCircleId = "";
                getCircleCity = "";
                //取车地址切换
                isSwitchGetAddress = true;
                tvCity.setText(data.getStringExtra("city"));

                getIsSwitchop(true);
            } else {
                getCircleId = "";
                getCircleCity = "";
                backCircleId = "";
                backCircleCity = "";
                // Shared mode sets both flags true. With equal cities the first inner branch then
                // runs: it copies the pickup place to the return side and re-queries both sides.
                isSwitchGetAddress = true;
                isSwitchBackAddress = true;
                if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                    if (isSwitchGetAddress && isSwitchBackAddress
                            && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                        tvCity.setText(data.getStringExtra("city"));
                        tvBackAddress.setText(data.getStringExtra("address"));
                        tvBackCity.setText(data.getStringExtra("city"));
                        rcarryplaceId = data.getStringExtra("shop_id");
                        g_end_latitude = data.getDoubleExtra("latitude", 0);
                        g_end_longitude = data.getDoubleExtra("longitude", 0);

                        getIsSwitchop(true);
                        getIsSwitchop(false);
                    } else if (!isSwitchGetAddress && !isSwitchBackAddress
                            && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                        tvCity.setText(data.getStringExtra("city"));
                        tvBackAddress.setText(data.getStringExtra("address"));
                        tvBackCity.setText(data.getStringExtra("city"));
                        rcarryplaceId = data.getStringExtra("shop_id");
                        g_end_latitude = data.getDoubleExtra("latitude", 0);
                        g_end_longitude = data.getDoubleExtra("longitude", 0);
                        getIsSwitchop(true);
                        getIsSwitchop(false);
                    } else {
                        tvCity.setText(data.getStringExtra("city"));
                        if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                            getIsSwitchop(true);
                        } else {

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
                    // Different cities in shared mode: the return side becomes a copy of the
                    // pickup place and city.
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


            yDMoneyStatus();
        } else if (requestCode == BACK_CAR_RESULT && resultCode == 1000) {//还车网点选择

            // A return place result with code 1000; the return side is then marked as door
            // service.
            tvBackCity.setText(data.getStringExtra("city"));
            tvBackAddress.setText(data.getStringExtra("address"));
            rcarryplaceId = data.getStringExtra("shop_id");
            g_end_latitude = data.getDoubleExtra("latitude", 0);
            g_end_longitude = data.getDoubleExtra("longitude", 0);

            // Hours are parsed before the flags change below.
            saveOrTake(data, swSattus);

            if (swSattus) {
                backCircleId = "";
                backCircleCity = "";
                isSwitchBackAddress = true;
                getIsSwitchop(false);
            } else {
                getCircleId = "";
                getCircleCity = "";
                backCircleId = "";
                backCircleCity = "";
                isSwitchGetAddress = true;
                isSwitchBackAddress = true;
                // With equal cities only the return availability is re-queried.
                if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                    getIsSwitchop(false);
                } else {
                    // In shared mode with different cities, the pickup side becomes a copy of the
                    // return place.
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
        } else if (requestCode == GET_CAR_RESULT && resultCode == 2000) {//取车门店选择

            // A pickup store result with code 2000; unlike code 1000, it leaves the door flags as
            // they are.
            tvGetAddress.setText(data.getStringExtra("address"));
            pcarryplaceId = data.getStringExtra("shop_id");
            g_start_latitude = data.getDoubleExtra("latitude", 0);
            g_start_longitude = data.getDoubleExtra("longitude", 0);

            saveOrTake(data, swSattus);

            if (swSattus) {
                tvCity.setText(data.getStringExtra("city"));
                getCircleId = "";
                getCircleCity = "";
            } else {
                getCircleId = "";
                getCircleCity = "";
                backCircleId = "";
                backCircleCity = "";
                if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                    if (isSwitchGetAddress && isSwitchBackAddress
                            && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                        tvCity.setText(data.getStringExtra("city"));
                        tvBackAddress.setText(data.getStringExtra("address"));
                        tvBackCity.setText(data.getStringExtra("city"));
                        rcarryplaceId = data.getStringExtra("shop_id");
                        g_end_latitude = data.getDoubleExtra("latitude", 0);
                        g_end_longitude = data.getDoubleExtra("longitude", 0);
                    } else if (!isSwitchGetAddress && !isSwitchBackAddress
                            && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                        tvCity.setText(data.getStringExtra("city"));
                        tvBackAddress.setText(data.getStringExtra("address"));
                        tvBackCity.setText(data.getStringExtra("city"));
                        rcarryplaceId = data.getStringExtra("shop_id");
                        g_end_latitude = data.getDoubleExtra("latitude", 0);
                        g_end_longitude = data.getDoubleExtra("longitude", 0);
                    } else {
                        tvCity.setText(data.getStringExtra("city"));
                        // Only when the cities now differ is the return side copied from pickup,
                        // after its hours are parsed again.
                        if (!tvBackCity.getText().toString().equals(tvCity.getText().toString())) {//切换后取车还车不在同一个市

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
        } else if (requestCode == BACK_CAR_RESULT && resultCode == 2000) {//还车门店选择

            // A return store result with code 2000. The door flags are left as they are, except
            // that shared mode with different cities copies the return flag to pickup.
            tvBackAddress.setText(data.getStringExtra("address"));
            tvBackCity.setText(data.getStringExtra("city"));
            rcarryplaceId = data.getStringExtra("shop_id");
            g_end_latitude = data.getDoubleExtra("latitude", 0);
            g_end_longitude = data.getDoubleExtra("longitude", 0);

            saveOrTake(data, swSattus);

            if (swSattus) {
                backCircleId = "";
                backCircleCity = "";

                getIsSwitchop(false);
            } else {
                getCircleId = "";
                getCircleCity = "";
                backCircleId = "";
                backCircleCity = "";
                if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {

                    getIsSwitchop(false);
                } else {
                    // Shared mode with different cities makes pickup a copy of the return place.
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
     * 判断取车时间处理
     */
    private void saveOrTake(Intent data, boolean swSattus) {

        // Parses the place's hours from the startBusiness and endBusiness extras, which must be
        // non-null colon-separated strings. It stores them on the side named by the type extra. In
        // shared mode with equal cities, a pickup result also sets the return side when both flags
        // are equal. With different cities, both sides take the same hours, lead and counts.
        // Finally the pickup moves to at least now plus the lead, and initTimerPicker re-derives
        // everything.
        String tBusiness = data.getStringExtra("startBusiness");
        String rBusiness = data.getStringExtra("endBusiness");

        String[] start = tBusiness.split(":");
        String[] end = rBusiness.split(":");

        // In different-place mode only the side named by type changes.
        if (swSattus) {
            if (data.getStringExtra("type").equals("get")) {//取车网点选择
                fetchServiceTime = data.getIntExtra("serviceTime", 0);
                beginHour = Integer.parseInt(start[0]);
                beginMin = Integer.parseInt(start[1]);
                endHour = Integer.parseInt(end[0]);
                endMin = Integer.parseInt(end[1]);
                ckservicing = data.getIntExtra("ckservicing", 0);
            } else {//还车网点选择
                returnServiceTime = data.getIntExtra("serviceTime", 0);
                tbeginHour = Integer.parseInt(start[0]);
                tbeginMin = Integer.parseInt(start[1]);
                tendHour = Integer.parseInt(end[0]);
                tendMin = Integer.parseInt(end[1]);
                rkservicing = data.getIntExtra("rkservicing", 0);
            }
        } else {
            // Shared mode with equal cities: a return result updates only the return side.
            if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {//取车还车是同一个市
                if (data.getStringExtra("type").equals("get")) {
                    fetchServiceTime = data.getIntExtra("serviceTime", 0);
                    beginHour = Integer.parseInt(start[0]);
                    beginMin = Integer.parseInt(start[1]);
                    endHour = Integer.parseInt(end[0]);
                    endMin = Integer.parseInt(end[1]);
                    ckservicing = data.getIntExtra("ckservicing", 0);

                    if (isSwitchGetAddress && isSwitchBackAddress) {
                        if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                            returnServiceTime = data.getIntExtra("serviceTime", 0);
                            tbeginHour = Integer.parseInt(start[0]);
                            tbeginMin = Integer.parseInt(start[1]);
                            tendHour = Integer.parseInt(end[0]);
                            tendMin = Integer.parseInt(end[1]);
                            rkservicing = data.getIntExtra("rkservicing", 0);
                        }
                    } else if (!isSwitchGetAddress && !isSwitchBackAddress) {
                        if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                            returnServiceTime = data.getIntExtra("serviceTime", 0);
                            tbeginHour = Integer.parseInt(start[0]);
                            tbeginMin = Integer.parseInt(start[1]);
                            tendHour = Integer.parseInt(end[0]);
                            tendMin = Integer.parseInt(end[1]);
                            rkservicing = data.getIntExtra("rkservicing", 0);
                        }
                    }
                } else {
                    // A return place result sets the return hours, lead and count.
                    returnServiceTime = data.getIntExtra("serviceTime", 0);
                    tbeginHour = Integer.parseInt(start[0]);
                    tbeginMin = Integer.parseInt(start[1]);
                    tendHour = Integer.parseInt(end[0]);
                    tendMin = Integer.parseInt(end[1]);
                    rkservicing = data.getIntExtra("rkservicing", 0);
                }
            } else {//取车还车不在同一个市
                // Different cities: pickup and return take identical hours, lead and counts from
                // this one place.
                fetchServiceTime = data.getIntExtra("serviceTime", 0);
                beginHour = Integer.parseInt(start[0]);
                beginMin = Integer.parseInt(start[1]);
                endHour = Integer.parseInt(end[0]);
                endMin = Integer.parseInt(end[1]);
                ckservicing = data.getIntExtra("ckservicing", 0);

                returnServiceTime = data.getIntExtra("serviceTime", 0);
                tbeginHour = Integer.parseInt(start[0]);
                tbeginMin = Integer.parseInt(start[1]);
                tendHour = Integer.parseInt(end[0]);
                tendMin = Integer.parseInt(end[1]);
                rkservicing = data.getIntExtra("rkservicing", 0);
            }
        }
        //取车时间显示
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The lead is counted from now: at 08:00 with a lead of 2 it is 10:00. A pickup at 09:00
        // becomes 10:00, while one at 12:00 stays.
        long curr = System.currentTimeMillis() + (fetchServiceTime * 60 * 60 * 1000);
        Calendar fsd = Calendar.getInstance();

        long fsdLong = DateFormatUtils.str2Long(fStartTime, true);
        if (fsdLong >= curr) {
            curr = fsdLong;
        }
        fsd.setTime(new Date(curr));

        fStartTime = formatter.format(new Date(curr));

        // Re-runs initTimerPicker with the new hours, so the ranges and labels match.
        initTimerPicker(day, beginHour, beginMin, endHour, endMin, fetchServiceTime, tbeginHour, tbeginMin, tendHour, tendMin);
    }

    /**
     * Fetches the tip texts and toasts one of them. Index 0 shows the list tip when showTS is true
     * and the screen is not stopped; index 1 shows the detail tip when the screen is not stopped.
     * Nothing shows when the code is not "0000" or the tips are switched off.
     */
    public void getFriendlyTips(final int index) {
        subscription = ApiManager
                .getInstence()
                .getDailyService(this)
                .getFriTips()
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
                    public void onNext(FriendlyTipsBean friendlyTips) {
                        if ("0000".equals(friendlyTips.getCode())) {
                            if (friendlyTips.isOpen()) {
                                switch (index) {
                                    case 0:
                                        if (showTS && !isStop) {
                                            ToastUtil.showToast(friendlyTips.getListTips());
                                        }
                                        break;
                                    case 1:
                                        if (!isStop) {
                                            ToastUtil.showToast(friendlyTips.getDetailTips());
                                        }
                                        break;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Asks the server whether the working pickup and return times may be used. When isusable is 1,
     * it commits the working selection, refreshes the summary, hides the panel, records the
     * selection event, reloads the list and posts EventDateSelect. Otherwise it shows the server's
     * message and hides the panel when the dialog button is pressed.
     */
    private void isSatisfyHoliday() {
        if (loadingdialog != null) loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("YPickupCarTime", fStartTime);
        map.put("YReturnCarTime", fEndTime);
        carListModel.isSatisfyHoliday(map).subscribe(new BaseObserve<SatisfyHoliday>() {
            @Override
            public void next(SatisfyHoliday carListbean) {
                if (loadingdialog != null && loadingdialog.isShowing()) loadingdialog.dismiss();
                // Only isusable decides; the response code is not checked here.
                if (carListbean.getIsusable() == 1) {
                    // The cities and addresses saved here are what close restores from later.
                    beforeRlSelectCity = tvCity.getText().toString();
                    beforeRlSelectBackCity = tvBackCity.getText().toString();
                    tvGetCarAddressSingle.setText(tvGetAddress.getText());
                    tvBackCarAddressSingle.setText(tvBackAddress.getText());

                    // Coordinates are committed from the g_ working pair into the unprefixed pair.
                    start_latitude = g_start_latitude;
                    start_longitude = g_start_longitude;
                    end_latitude = g_end_latitude;
                    end_longitude = g_end_longitude;
                    g_isSwitchBackAddress = isSwitchBackAddress;
                    g_isSwitchGetAddress = isSwitchGetAddress;
                    g_getCircleId = getCircleId;
                    g_backCircleId = backCircleId;

                    g_getCircleCity = getCircleCity;
                    g_backCircleCity = backCircleCity;

                    g_pcarryplaceId = pcarryplaceId;
                    g_rcarryplaceId = rcarryplaceId;

                    g_fStartTime = fStartTime;
                    g_fEndTime = fEndTime;

                    // Timestamps are re-derived from the committed strings and then formatted back
                    // with f, so the working strings keep a single format.
                    timestamp = DateFormatUtils.str2Long(fStartTime, true);
                    endtimestamp = DateFormatUtils.str2Long(fEndTime, true);
                    g_ckservicing = ckservicing;
                    g_rkservicing = rkservicing;

                    Date begin = new Date(timestamp);
                    Date dend = new Date(endtimestamp);

                    java.util.Calendar cd = java.util.Calendar.getInstance();
                    cd.setTime(begin);
                    fStartTime = f.format(begin);
                    // Calendar months start at 0, so month index 2, day 5 and 10:30 display as 3-5
                    // 10:30.
                    tvGetCarTime.setText((cd.get(Calendar.MONTH) + 1) + "-" + cd.get(Calendar.DAY_OF_MONTH) + " " + hmf.format(begin));

                    cd.setTime(dend);
                    fEndTime = f.format(dend);
                    tvBackCarTime.setText((cd.get(Calendar.MONTH) + 1) + "-" + cd.get(Calendar.DAY_OF_MONTH) + " " + hmf.format(dend));

                    tvDaySingle.setText(DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm") + "");

                    // The panel hides at once, without the slide-out animation.
                    llSelectLayout.setVisibility(View.GONE);

                    //刷新数据
                    ScQxc();
                    // The analytics event and getCarList run after the commit, so both use the new
                    // committed values.
                    getCarList();

                    // Screens listening for EventDateSelect receive the committed selection,
                    // together with the store hours, picker times, lead and counts that were
                    // current at confirmation.
                    EventBus.getDefault().post(new EventDateSelect(fStartTime,
                            fEndTime,
                            tvGetAddress.getText().toString(),
                            tvBackAddress.getText().toString(),
                            beginHour,
                            beginMin,
                            endHour,
                            endMin,
                            tbeginHour,
                            tbeginMin,
                            tendHour,
                            tendMin,
                            startPickerTime,
                            endPickerTime,
                            start_latitude,
                            start_longitude,
                            end_latitude,
                            end_longitude,
                            tvCity.getText().toString(),
                            tvBackCity.getText().toString(),
                            isSwitchGetAddress,
                            isSwitchBackAddress,
                            g_pcarryplaceId,
                            g_rcarryplaceId,
                            fetchServiceTime,
                            rkservicing,
                            ckservicing,
                            swSattus,
                            g_getCircleId,
                            g_backCircleId,
                            g_getCircleCity,
                            g_backCircleCity,
                            g_getCircleStrategyId,
                            g_backCircleStrategyId));
                } else {
                    DialogUtil.showOneBtnHaveTitleDialog(SpecialOfferActivity.this, "温馨提示", carListbean.getMessage(), "朕知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            llSelectLayout.setVisibility(View.GONE);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The dialog is dismissed on error, and the panel stays open for another try.
                if (loadingdialog != null && loadingdialog.isShowing()) loadingdialog.dismiss();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (loadingdialog != null && loadingdialog.isShowing()) loadingdialog.dismiss();

            }
        });


    }

    /**
     * Returns the months from the pickup month to the month 90 days later, as comma-separated
     * year/month pairs. When isFirst is false, it also builds one calendar grid per month into
     * monthList and reads each day's rent from price. price must then hold one month entry per
     * listed month and one day entry per day of each month.
     */
    public String getMonths(boolean isFirst, PriceCalendarModel price) {
        monthList.clear();
        StringBuffer sb = new StringBuffer();
        long begin = DateFormatUtils.str2Long(fStartTime, true);
        long end = DateFormatUtils.str2Long(fEndTime, true);

        Date beginDate = new Date(begin);
        Date endDate = new Date(end);

        Calendar cd = Calendar.getInstance();
        cd.setTime(beginDate);
        // A month count: year times 12 plus the 1-based month, so consecutive months differ by 1
        // even across year ends.
        int spanMonth1s = cd.get(Calendar.MONTH) + 1 + cd.get(Calendar.YEAR) * 12;


        // The window ends 90 days after pickup, and its last day bounds the selectable cells
        // below.
        cd.add(Calendar.DAY_OF_MONTH, 90);
        int year3 = cd.get(Calendar.YEAR);
        int month3 = (cd.get(Calendar.MONTH) + 1);
        int datenum3 = cd.get(Calendar.DAY_OF_MONTH);

        int spanMonth2s = cd.get(Calendar.MONTH) + 1 + cd.get(Calendar.YEAR) * 12;

        cd.setTime(beginDate);

        // A start in the middle of month index 10 of year Y is followed 90 days later by month
        // index 1 of year Y+1. The counts differ by 3, so four months are listed: Y/11, Y/12,
        // Y+1/1, Y+1/2.
        for (int i = 0; i < spanMonth2s - spanMonth1s + 1; i++) {
            int spanMonths = spanMonth1s + i;
            int y = spanMonths / 12;
            int m = spanMonths % 12;
            // A remainder of 0 is December of the year before: a count of 12 times Y plus 12
            // divides to Y+1 with remainder 0 and prints as Y/12.
            if (m == 0) {
                sb.append(y - 1).append("/").append(12);
            } else {
                sb.append(y).append("/").append(m);
            }
            if (i != (spanMonth2s - spanMonth1s)) {
                sb.append(",");
            }

            // Grids are built only when isFirst is false; the string alone is returned otherwise.
            if (!isFirst) {
                List<DateEntity> list = new ArrayList<>();
                MonthEntity month = new MonthEntity();

                //当月天数
                int dates = cd.getActualMaximum(Calendar.DATE);

                Calendar c = Calendar.getInstance();
                c.set(cd.get(Calendar.YEAR), cd.get(Calendar.MONTH), 1);
                // The grid starts on Monday. Calendar gives Sunday as 1 and Monday as 2, so Monday
                // needs 0 blank cells, Tuesday 1, Saturday 5 and Sunday 6.
                int day = c.get(Calendar.DAY_OF_WEEK);
                if (day == 1) {
                    day = 6;
                } else {
                    day -= 2;
                }
                for (int j = 0; j < day; j++) {
                    DateEntity date = new DateEntity();
                    date.setType(1);
                    list.add(date);
                }

                // One entry per day of the month, tagged with its month's index in the list.
                for (int j = 1; j <= dates; j++) {
                    DateEntity date = new DateEntity();
                    date.setDate(j);
                    date.setParentPos(i);
                    // The rent of day j comes from entry j-1 of month entry i.
                    date.setPrice(CommonUtils.doubleTrans(price.getData().get(i).getP_calendar().get(j - 1).getRent()));
                    list.add(date);
                }

                int year2 = cd.get(Calendar.YEAR);
                int month2 = (cd.get(Calendar.MONTH) + 1);

                month.setTitle(year2 + "年" + month2 + "月");
                month.setYear(year2);
                month.setMonth(month2);

                month.setList(list);

                monthList.add(month);

                long begin2 = DateFormatUtils.str2Long(fStartTime, true);
                long end2 = DateFormatUtils.str2Long(fEndTime, true);

                SimpleDateFormat sdfY = new SimpleDateFormat("yyyy");
                SimpleDateFormat sdfM = new SimpleDateFormat("MM");
                SimpleDateFormat sdfD = new SimpleDateFormat("dd");

                // Days are ranked as year times 372 plus month times 31 plus day. With days from 1
                // to 31 this keeps calendar order across months and years, and only the order is
                // compared.
                int beginDateInt2 = Integer.parseInt(sdfY.format(begin2)) * 12 * 31 + Integer.parseInt(sdfM.format(begin2)) * 31 + Integer.parseInt(sdfD.format(begin2));
                int endDateInt2 = Integer.parseInt(sdfY.format(end2)) * 12 * 31 + Integer.parseInt(sdfM.format(end2)) * 31 + Integer.parseInt(sdfD.format(end2));
                int lastDateInt2 = year3 * 12 * 31 + month3 * 31 + datenum3;
                for (int x = 0; x < list.size(); x++) {
                    int currentdateInt = year2 * 12 * 31 + month2 * 31 + list.get(x).getDate();
                    // Types: -1 before pickup or after the 90-day limit, 2 within the rental, 0
                    // after return up to the limit, and 1 for cells whose date is not positive.
                    if ((list.get(x).getDate() > 0) && ((currentdateInt < beginDateInt2) || (currentdateInt > lastDateInt2))) {
                        list.get(x).setType(-1);
                    } else if ((list.get(x).getDate() > 0) && currentdateInt >= beginDateInt2 && currentdateInt <= endDateInt2) {
                        list.get(x).setType(2);
                    } else if ((list.get(x).getDate() > 0) && currentdateInt > endDateInt2 && currentdateInt <= lastDateInt2) {
                        list.get(x).setType(0);
                    } else {
                        list.get(x).setType(1);
                    }
                }
                // Moves cd to the next month for the next grid.
                cd.add(Calendar.MONTH, 1);
            }

        }
        return sb.toString();
    }

    /**
     * Opens the range popup starting at beginTime, with the current group, child, bounds, picker
     * times and lead. On a choice it stores the new selection, rebuilds the working times from the
     * chosen day strings and clock times, recounts the days and updates the labels through initC.
     */
    private void createCustomDatePicker(View view) {
        new DatePopupWindow.Builder(this, new Date(DateFormatUtils.str2Long(beginTime, true)), view)
                .setInitSelect(startGroup, startChild, endGroup, endChild, minStart, maxStart, minEnd, maxEnd, startPickerTime, endPickerTime, fetchServiceTime)
                .setInitDay(true).
                        setDateOnClickListener(new DatePopupWindow.DateOnClickListener() {
                            @Override
                            public void getDate(String start, String end, String left, String right,
                                                String startTimePeriod, String endTimePeriod,
                                                int sg, int sc, int eg, int ec
                            ) {
                                // Keeping the chosen group and child lets the next popup reopen on
                                // the same choice.
                                startGroup = sg;
                                startChild = sc;
                                endGroup = eg;
                                endChild = ec;
                                startPickerTime = startTimePeriod;
                                endPickerTime = endTimePeriod;


                                String s = CalendarUtil.FormatDateYMD(left);
                                String e = CalendarUtil.FormatDateYMD(right);
                                // left and right are joined with the picked clock time, so they
                                // must be day strings that complete yyyy-MM-dd HH:mm for str2Long.
                                fStartTime = left + " " + startPickerTime;
                                fEndTime = right + " " + endPickerTime;


                                //设置和车辆列表一样的租车和还车时间
                                timestamp = DateFormatUtils.str2Long(fStartTime, true);
                                // Timestamps follow the new working times, as the list view would
                                // use them.
                                endtimestamp = DateFormatUtils.str2Long(fEndTime, true);

                                day = Integer.valueOf(DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm") + "").intValue();
                                // The popup's start and end strings become the weekday labels
                                // through initC, and s and e the date labels.
                                initC(DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm") + "", s, e, start, end, startPickerTime, endPickerTime);


                            }

                        }).

                        builder();
        // Records a page-view point each time the popup opens.
        BurialPointUtils.fyCarPageView("0006", SpecialOfferActivity.this);
    }

    /**
     * Writes the popup's choice into the panel: date labels, weekday labels, clock times and the
     * day count.
     */
    private void initC(String day, String s, String e, String left, String right, String s1, String e1) {
        tvSelectedTime.setText(s);
        tvSelectedTime2.setText(e);

        tvWeekend1.setText(left);
        tvWeekend2.setText(right);

        tvTime1.setText(s1);
        tvTime2.setText(e1);

        tvDay.setText(day);

    }

    /**
     * Converts the working times into the popup's selection. A child is the day of the month, and
     * a group the month offset from the current month.
     */
    private void updateDate() {
        Calendar calendar = Calendar.getInstance();
        Calendar instance = Calendar.getInstance();
        int year1 = instance.get(Calendar.YEAR);
        long str2LongStart = DateFormatUtils.str2Long(fStartTime, true);
        long str2LongEnd = DateFormatUtils.str2Long(fEndTime, true);
        Date dateStart = new Date(str2LongStart);
        Date dateEnd = new Date(str2LongEnd);
        calendar.setTime(dateStart);
        int year2 = calendar.get(Calendar.YEAR);
        int month2 = calendar.get(Calendar.MONTH);
        int day2 = calendar.get(Calendar.DAY_OF_MONTH);
        // The child is the plain day of the month, from 1 to 31.
        startChild = day2;
        int monthCurrent = instance.get(Calendar.MONTH);
        startGroup = month2 - monthCurrent;
        // A negative offset in the same year, or a non-positive one in a different year, gets 12
        // added. With the current month index 10 and a pickup in month index 1 of the next year, 1
        // minus 10 plus 12 gives 3.
        if (year1 == year2 && startGroup < 0) {
            startGroup = month2 - monthCurrent + 12;
        } else if (year1 != year2 && startGroup <= 0) {
            startGroup = month2 - monthCurrent + 12;
        }
        calendar.setTime(dateEnd);
        int year3 = calendar.get(Calendar.YEAR);
        int month3 = calendar.get(Calendar.MONTH);//（0-11）
        int day3 = calendar.get(Calendar.DAY_OF_MONTH);
        endChild = day3;
        int monthCurrent2 = instance.get(Calendar.MONTH);

        // The return group follows the same rule against the current month.
        endGroup = month3 - monthCurrent2;
        if (year1 == year3 && endGroup < 0) {
            endGroup = month3 - monthCurrent2 + 12;
        } else if (year1 != year3 && endGroup <= 0) {
            endGroup = month3 - monthCurrent2 + 12;
        }
    }

    /**
     * Handles a place posted as an EventMarker, delivered on the main thread. Only events whose
     * cla names this screen are used, so cla and type must be non-null. A shop type of "1" clears
     * the side's door flag, and any other value sets it. After the fields change, saveOrTakes
     * re-parses the hours and re-derives the times.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMarker(EventMarker eventMarker) {
        if (null != eventMarker) {
            if (eventMarker.getCla().equals("SpecialOfferActivity")) {
                if (eventMarker.getType().equals("get")) {
                    tvGetAddress.setText(eventMarker.getAddress());
                    pcarryplaceId = eventMarker.getId();
                    g_start_latitude = eventMarker.getLatitude();
                    g_start_longitude = eventMarker.getLongitude();
                    // Different-place mode: only the pickup fields, the pickup circle fields and
                    // the pickup flag change.
                    if (swSattus) {
                        getCircleId = eventMarker.getCircleId();
                        getCircleCity = eventMarker.getCircleCity();
                        tvCity.setText(eventMarker.getCity());
                        if (eventMarker.getShopType().equals("1")) {
                            isSwitchGetAddress = false;
                        } else {
                            isSwitchGetAddress = true;
                        }
                        getIsSwitchop(true);
                        saveOrTakes(eventMarker.getType(), eventMarker.getStartBusiness(), eventMarker.getEndBusiness(),
                                eventMarker.getCkServicing(), eventMarker.getRkServicing());
                    } else {
                        // Shared mode: both circle fields take the event's values, and the pickup
                        // place is copied to the return side below.
                        getCircleId = eventMarker.getCircleId();
                        getCircleCity = eventMarker.getCircleCity();
                        backCircleId = eventMarker.getCircleId();
                        backCircleCity = eventMarker.getCircleCity();
                        //取车城市等于还车城市
                        if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                            // When the shown cities match and the two flags differ, only the
                            // pickup and circle fields set above change.
                            if (isSwitchGetAddress && isSwitchBackAddress) {
                                tvCity.setText(eventMarker.getCity());
                                if (eventMarker.getShopType().equals("1")) {
                                    isSwitchGetAddress = false;
                                    isSwitchBackAddress = false;
                                } else {
                                    isSwitchGetAddress = true;
                                    isSwitchBackAddress = true;
                                }
                                // saveOrTakes runs while tvCity already holds the new city but the
                                // return city is still the old one.
                                saveOrTakes(eventMarker.getType(), eventMarker.getStartBusiness(), eventMarker.getEndBusiness(),
                                        eventMarker.getCkServicing(), eventMarker.getRkServicing());
                                tvBackAddress.setText(eventMarker.getAddress());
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
                                tvBackCity.setText(eventMarker.getCity());
                                rcarryplaceId = eventMarker.getId();
                                g_end_latitude = eventMarker.getLatitude();
                                g_end_longitude = eventMarker.getLongitude();
                                getIsSwitchop(true);
                                getIsSwitchop(false);
                            }
                        } else {
                            // Different shown cities: both flags take the event's shop type, and
                            // the return side is copied from pickup.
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
                            tvBackCity.setText(eventMarker.getCity());
                            rcarryplaceId = eventMarker.getId();
                            g_end_latitude = eventMarker.getLatitude();
                            g_end_longitude = eventMarker.getLongitude();
                            getIsSwitchop(true);
                            getIsSwitchop(false);
                        }
                    }
                } else {
                    // A return place event changes only the return fields.
                    tvBackAddress.setText(eventMarker.getAddress());
                    tvBackCity.setText(eventMarker.getCity());
                    rcarryplaceId = eventMarker.getId();
                    g_end_latitude = eventMarker.getLatitude();
                    g_end_longitude = eventMarker.getLongitude();
                    if (eventMarker.getShopType().equals("1")) {
                        isSwitchBackAddress = false;
                    } else {
                        isSwitchBackAddress = true;
                    }
                    backCircleId = eventMarker.getCircleId();
                    backCircleCity = eventMarker.getCircleCity();
                    saveOrTakes(eventMarker.getType(), eventMarker.getStartBusiness(), eventMarker.getEndBusiness(),
                            eventMarker.getCkServicing(), eventMarker.getRkServicing());
                    // Return availability is re-queried only in different-place mode.
                    if (swSattus) {
                        getIsSwitchop(false);
                    }
                }
                yDMoneyStatus();
            }
        }
    }

    /**
     * Event counterpart of saveOrTake. Hours come from colon-separated strings, which must be
     * non-null. The lead is the sum of both servicing counts, so 1 and 2 give 3 hours. Sides are
     * chosen as in saveOrTake, except that shared mode with equal cities updates only the side
     * named by type.
     */
    private void saveOrTakes(String type, String startBusiness, String endBusiness, int ckServicing, int rkServicing) {
        String[] startBusinessSplites = startBusiness.split(":");
        String[] endBusinessSplites = endBusiness.split(":");
        if (swSattus) {
            if (type.equals("get")) {
                fetchServiceTime = ckServicing + rkServicing;
                beginHour = Integer.parseInt(startBusinessSplites[0]);
                beginMin = Integer.parseInt(startBusinessSplites[1]);
                endHour = Integer.parseInt(endBusinessSplites[0]);
                endMin = Integer.parseInt(endBusinessSplites[1]);
                ckservicing = ckServicing;
            } else {
                returnServiceTime = ckServicing + rkServicing;
                tbeginHour = Integer.parseInt(startBusinessSplites[0]);
                tbeginMin = Integer.parseInt(startBusinessSplites[1]);
                tendHour = Integer.parseInt(endBusinessSplites[0]);
                tendMin = Integer.parseInt(endBusinessSplites[1]);
                rkservicing = rkServicing;
            }
        } else {
            if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                if (type.equals("get")) {
                    fetchServiceTime = ckServicing + rkServicing;
                    beginHour = Integer.parseInt(startBusinessSplites[0]);
                    beginMin = Integer.parseInt(startBusinessSplites[1]);
                    endHour = Integer.parseInt(endBusinessSplites[0]);
                    endMin = Integer.parseInt(endBusinessSplites[1]);
                    this.ckservicing = ckServicing;
                } else {
                    returnServiceTime = ckServicing + rkServicing;
                    tbeginHour = Integer.parseInt(startBusinessSplites[0]);
                    tbeginMin = Integer.parseInt(startBusinessSplites[1]);
                    tendHour = Integer.parseInt(endBusinessSplites[0]);
                    tendMin = Integer.parseInt(endBusinessSplites[1]);
                    rkservicing = rkServicing;
                }
            } else {
                // Different cities: both sides take the same hours, lead and counts.
                fetchServiceTime = ckServicing + rkServicing;
                beginHour = Integer.parseInt(startBusinessSplites[0]);
                beginMin = Integer.parseInt(startBusinessSplites[1]);
                endHour = Integer.parseInt(endBusinessSplites[0]);
                endMin = Integer.parseInt(endBusinessSplites[1]);
                this.ckservicing = ckServicing;
                returnServiceTime = ckServicing + rkServicing;
                tbeginHour = Integer.parseInt(startBusinessSplites[0]);
                tbeginMin = Integer.parseInt(startBusinessSplites[1]);
                tendHour = Integer.parseInt(endBusinessSplites[0]);
                tendMin = Integer.parseInt(endBusinessSplites[1]);
                rkservicing = rkServicing;
            }
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The pickup becomes the later of its current value and now plus the lead before
        // initTimerPicker re-derives the ranges.
        long time = System.currentTimeMillis() + fetchServiceTime * 60 * 60 * 1000;
        Calendar calendar = Calendar.getInstance();
        long str2Long = DateFormatUtils.str2Long(fStartTime, true);
        if (str2Long >= time) {
            time = str2Long;
        }
        calendar.setTime(new Date(time));
        fStartTime = simpleDateFormat.format(new Date(time));
        initTimerPicker(day, beginHour, beginMin, endHour, endMin, fetchServiceTime, tbeginHour, tbeginMin, tendHour, tendMin);
    }

    /**
     * Asks whether the given city supports cross-city returns. An IsDistantOpen of "0" stops the
     * flow: with typed 1 the different-place switch is turned off, and with typed 0 a notice is
     * shown. Otherwise typed 0 continues to isSatisfyHoliday, and typed 1 refreshes return
     * availability and shows the return row.
     */
    private void getMaker(Map<String, Object> stringMap, int typed, String citys) {
        loadingdialog.show();
        subscription = ApiManager.getInstence().getDailyService(this).ByCityGetIsDistantOpen(stringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ByCityGetIsDistantOpenBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed on error and on any response; a non-success code
                        // does nothing further.
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {     //HttpException
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(ByCityGetIsDistantOpenBean byCityGetIsDistantOpenBean) {
                        loadingdialog.dismiss();
                        if ("0000".equals(byCityGetIsDistantOpenBean.getCode())) {
                            loadingdialog.dismiss();
                            if (byCityGetIsDistantOpenBean.getIsDistantOpen() != null && byCityGetIsDistantOpenBean.getIsDistantOpen().equals("0")) {
                                if (typed == 1) {
                                    // setChecked(false) fires the switch listener, which folds the
                                    // return side onto pickup.
                                    swDifferent.setChecked(false);
                                    swSattus = false;
                                    DialogUtil.showOneBtnHaveTitleDialog(SpecialOfferActivity.this, "温馨提示",
                                            "当前城市暂不支持异地还车,请重新选择,更多精彩敬请期待～", "查看其他城市", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                                }
                                            });
                                } else if (typed == 0) {
                                    // For typed 0 the panel and its fields stay as they are.
                                    DialogUtil.showOneBtnHaveTitleDialog(SpecialOfferActivity.this, "温馨提示",
                                            "当前城市暂不支持异地还车,请重新选择,更多精彩敬请期待～", "查看其他城市", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                                }
                                            });
                                }
                            } else {
                                if (typed == 0) {
                                    isSatisfyHoliday();
                                } else if (typed == 1) {
                                    // The return availability is refreshed before the return row
                                    // is shown.
                                    getReturnCityIsSwitch1(false);
                                    llReturn.setVisibility(View.VISIBLE);
                                    tv1.setText("上门送车");
                                    // The labels follow the pickup door flag.
                                    if (isSwitchGetAddress) {
                                        tvGetCarCity.setText("上门送车地点");
                                        tvBackCarCity.setText("上门取车地点");
                                    } else {
                                        tvGetCarCity.setText("取车点");
                                        tvBackCarCity.setText("还车点");
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Queries the return city, using the circle city first, for shop and delivery service. When
     * either service exists, the return door flag is set to match the pickup flag and the return
     * switch follows it. With both services the switch shows and the icon is enabled; with
     * delivery only the switch hides. No address lookup is made.
     */
    private void getReturnCityIsSwitch1(boolean typetrue) {
        getSharedPreferences("login_pref", MODE_PRIVATE);
        if (swSattus) {
            ll2.setVisibility(View.VISIBLE);
        }
        Map<String, String> maps = new HashMap<>();
        // The return circle city, when set, is the city queried.
        if (backCircleCity == null || backCircleCity.equals("")) {
            maps.put("cityName", tvBackCity.getText().toString());
        } else {
            maps.put("cityName", backCircleCity);
        }
        // 查询还车城市是否有门店及上门服务
        subscription = ApiManager.getInstence().getDailyService(this).isAnyShop_Distribution(maps)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {     //HttpException
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsAnyShopDistribution isAnyShopDistribution) {
                        if ("0000".equals(isAnyShopDistribution.getCode())) {
                            // Both services: the return side mirrors pickup and stays editable.
                            if (isAnyShopDistribution.getData().isShopisAny() && isAnyShopDistribution.getData().isDistributionisAny()) {
                                if (isSwitchGetAddress) {
                                    isSwitchBackAddress = true;
                                    switchBackAddress.setChecked(true);
                                    ivBackAddress.setImageResource(R.drawable.topd_true);
                                } else {
                                    isSwitchBackAddress = false;
                                    switchBackAddress.setChecked(false);
                                    ivBackAddress.setImageResource(R.drawable.topd_false);
                                }
                                ivBackAddress.setClickable(true);
                                ivBackAddress.setEnabled(true);
                                switchBackAddress.setVisibility(View.VISIBLE);
                                if (swSattus) {
                                    ll2.setVisibility(View.VISIBLE);
                                }
                            } else if (isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()) {
                                // Delivery only: the return side mirrors pickup and its switch is
                                // hidden.
                                if (isSwitchGetAddress) {
                                    isSwitchBackAddress = true;
                                    switchBackAddress.setChecked(true);
                                    ivBackAddress.setImageResource(R.drawable.topd_true);
                                    if (swSattus) {
                                        ll2.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    isSwitchBackAddress = false;
                                    switchBackAddress.setChecked(false);
                                    ivBackAddress.setImageResource(R.drawable.topd_false);
                                }
                                switchBackAddress.setVisibility(View.GONE);
                            } else if (!isAnyShopDistribution.getData().isDistributionisAny() && isAnyShopDistribution.getData().isShopisAny()) {
                                if (isSwitchGetAddress) {
                                    isSwitchBackAddress = true;
                                    switchBackAddress.setChecked(true);
                                    ivBackAddress.setImageResource(R.drawable.topd_true);
                                    if (swSattus) {
                                        // The return row is shown only when no return circle is
                                        // chosen.
                                        if (backCircleId == null || backCircleId.equals("")) {
                                            ll2.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else {
                                    isSwitchBackAddress = false;
                                    switchBackAddress.setChecked(false);
                                    ivBackAddress.setImageResource(R.drawable.topd_false);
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
     * Shows the different-city notice when the effective pickup and return cities differ; a
     * non-empty circle city stands in for the shown city of its side. For example, a shown pickup
     * of A, a return circle of A and no pickup circle hide it, while circle cities A and B show
     * it.
     */
    public void yDMoneyStatus() {
        if ((getCircleCity == null || getCircleCity.equals("")) && (backCircleCity == null || backCircleCity.equals(""))) {
            // No circle on either side: the shown cities are compared.
            if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                tvYdMoney.setVisibility(View.GONE);
            } else {
                tvYdMoney.setVisibility(View.VISIBLE);
            }
        } else if ((getCircleCity == null || getCircleCity.equals("")) && (backCircleCity != null && !backCircleCity.equals(""))) {
            // Only a return circle: the shown pickup city is compared with it.
            if (tvCity.getText().toString().equals(backCircleCity)) {
                tvYdMoney.setVisibility(View.GONE);
            } else {
                tvYdMoney.setVisibility(View.VISIBLE);
            }
        } else if ((getCircleCity != null && !getCircleCity.equals("")) && (backCircleCity == null || backCircleCity.equals(""))) {
            // Only a pickup circle: it is compared with the shown return city.
            if (getCircleCity.equals(tvBackCity.getText().toString())) {
                tvYdMoney.setVisibility(View.GONE);
            } else {
                tvYdMoney.setVisibility(View.VISIBLE);
            }
        } else {
            // Both circles set: the two circle cities are compared.
            if (getCircleCity.equals(backCircleCity)) {
                tvYdMoney.setVisibility(View.GONE);
            } else {
                tvYdMoney.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Stores a default shop's hours after a lookup. The third argument is a lead in hours, and
     * both callers pass the sum of the shop's two counts. The fifth is stored as the pickup count
     * for type get and as the return count otherwise. It then sets returnDate and re-runs
     * initTimerPicker.
     */
    private void saveOrTake2(String startBusiness,String endBusiness,int ckservicing,String type,int rkservicing) {
        String[] startBusiness2 = startBusiness.split(":");
        String[] endBusiness2 = endBusiness.split(":");
        //判断取还车模式
        if ((isSwitchGetAddress && isSwitchBackAddress) || (!isSwitchGetAddress && !isSwitchBackAddress)) {
            //取还车都接送或都自取
            if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                //同城：取车时间按门店设置，取还地址相同时还车时间也一并设置
                if (type.equals("get")) {
                    // With equal flags and equal cities, get sets pickup, and either type sets
                    // return only when both address views show the same text. In every other case
                    // type picks the side.
                    fetchServiceTime = ckservicing;
                    beginHour = Integer.parseInt(startBusiness2[0]);
                    beginMin = Integer.parseInt(startBusiness2[1]);
                    endHour = Integer.parseInt(endBusiness2[0]);
                    endMin = Integer.parseInt(endBusiness2[1]);
                    this.ckservicing = rkservicing;
                }
                // Matching address text means one shop serves both sides, so the return takes the
                // same hours.
                if (tvBackAddress.getText().toString().equals(tvGetAddress.getText().toString())) {
                    returnServiceTime = ckservicing;
                    tbeginHour = Integer.parseInt(startBusiness2[0]);
                    tbeginMin = Integer.parseInt(startBusiness2[1]);
                    tendHour = Integer.parseInt(endBusiness2[0]);
                    tendMin = Integer.parseInt(endBusiness2[1]);
                    this.rkservicing = rkservicing;
                }
            }else if (type.equals("get")) {   //取车配送时间，设置接送时间，设置取车时间
                // Equal flags but different cities: type picks the side.
                fetchServiceTime = ckservicing;
                beginHour = Integer.parseInt(startBusiness2[0]);
                beginMin = Integer.parseInt(startBusiness2[1]);
                endHour = Integer.parseInt(endBusiness2[0]);
                endMin = Integer.parseInt(endBusiness2[1]);
                this.ckservicing = rkservicing;
            }else {     //还车配送时间，修改接送时间，修改还车时间
                returnServiceTime = ckservicing;
                tbeginHour = Integer.parseInt(startBusiness2[0]);
                tbeginMin = Integer.parseInt(startBusiness2[1]);
                tendHour = Integer.parseInt(endBusiness2[0]);
                tendMin = Integer.parseInt(endBusiness2[1]);
                this.rkservicing = rkservicing;
            }
        }else if (!isSwitchGetAddress && isSwitchBackAddress) {
            //取自还接
            if (type.equals("get")) {   //取车配送时间，设置自取时间
                // Self pickup with door return: type picks the side.
                fetchServiceTime = ckservicing;
                beginHour = Integer.parseInt(startBusiness2[0]);
                beginMin = Integer.parseInt(startBusiness2[1]);
                endHour = Integer.parseInt(endBusiness2[0]);
                endMin = Integer.parseInt(endBusiness2[1]);
                this.ckservicing = rkservicing;
            }else {     //还车配送时间，修改配送时间，修改接送时间
                returnServiceTime = ckservicing;
                tbeginHour = Integer.parseInt(startBusiness2[0]);
                tbeginMin = Integer.parseInt(startBusiness2[1]);
                tendHour = Integer.parseInt(endBusiness2[0]);
                tendMin = Integer.parseInt(endBusiness2[1]);
                this.rkservicing = rkservicing;
            }
        }else if (isSwitchGetAddress && !isSwitchBackAddress) {
            //取接还自
            if (type.equals("get")) {   //取车配送时间，设置接送时间，设置取车时间
                // Door pickup with self return: type picks the side.
                fetchServiceTime = ckservicing;
                beginHour = Integer.parseInt(startBusiness2[0]);
                beginMin = Integer.parseInt(startBusiness2[1]);
                endHour = Integer.parseInt(endBusiness2[0]);
                endMin = Integer.parseInt(endBusiness2[1]);
                this.ckservicing = rkservicing;
            }else {     //返车时间，设置配送时间，设置还车时间
                returnServiceTime = ckservicing;
                tbeginHour = Integer.parseInt(startBusiness2[0]);
                tbeginMin = Integer.parseInt(startBusiness2[1]);
                tendHour = Integer.parseInt(endBusiness2[0]);
                tendMin = Integer.parseInt(endBusiness2[1]);
                this.rkservicing = rkservicing;
            }
        }

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // returnDate takes the later of the working pickup and now plus the lead. For example,
        // 08:00 plus 3 hours against a pickup at 09:00 gives 11:00.
        long time1 = System.currentTimeMillis() + fetchServiceTime * 60 * 60 * 1000;
        //设置时间
        Calendar calendar = Calendar.getInstance();

        long getServiceTime = DateFormatUtils.str2Long(fStartTime, true);
        if (getServiceTime >= time1) {
            returnDate = getServiceTime;
        }else {
            returnDate = time1;
        }
        initTimerPicker(day, beginHour, beginMin, endHour, endMin,fetchServiceTime,tbeginHour, tbeginMin, tendHour, tendMin);
    }

    /**
     * For true, the return place id is cleared only when the return side is in door mode, and
     * coordinates are zeroed only when the view is the return address view. For false, the return
     * city is searched near the device location, and the first shop fills the views and the hours.
     * For the return view it also fills the coordinates and id.
     */
    private void getDefaultReturnAddress(Boolean flag,final TextView oldView,final TextView newView) {    //true 直接写入提示文字，false 发起网络请求
        if (flag) {
            oldView.setText("请选择地址");
            newView.setText("请选择地址");
            if (isSwitchBackAddress && newView.getId() == R.id.tv_back_address) {
                rcarryplaceId = "";
            }
            if (newView.getId() == R.id.tv_back_address) {
                g_end_latitude = 0;
                g_end_longitude = 0;
            }

        }else {
            Map<String, String> map = new HashMap<>();
            map.put("pageIndex", "1");
            map.put("pageSize", "10");
            map.put("name", "");
            // The return city is searched as shown, without the circle city.
            map.put("cityName", tvBackCity.getText().toString());
            map.put("longitude", longitude + "");
            map.put("latitude", latitude + "");
            subscription = ApiManager.getInstence().getDailyService(this).searchShopList(map)
                    .subscribeOn(Schedulers.io()) //被观察者
                    .observeOn(AndroidSchedulers.mainThread()) //观察者
                    .subscribe(new Subscriber<SearchStoreList>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if(e instanceof HttpException){     //纠错
                                ResponseBody body = ((HttpException) e).response().errorBody();
                                try {
                                    Log.e("debug00",body.string());
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onNext(SearchStoreList searchStoreList) {
                            if ("0000".equals(searchStoreList.getCode())) {
                                if (searchStoreList.getData().size() > 0) {
                                    oldView.setText(searchStoreList.getData().get(0).getShopAdress());
                                    newView.setText(searchStoreList.getData().get(0).getShopAdress());
                                    // Type back makes saveOrTake2 use the sum of both counts as
                                    // the return lead and store the return count.
                                    saveOrTake2(searchStoreList.getData().get(0).getStartBusiness(), searchStoreList.getData().get(0).getEndBusiness(),searchStoreList.getData().get(0).getCkServicing()+searchStoreList.getData().get(0).getRkServicing(), "back",searchStoreList.getData().get(0).getRkServicing());
                                    if (newView.getId() == R.id.tv_back_address) {
                                        g_end_latitude = searchStoreList.getData().get(0).getLatitude();
                                        g_end_longitude = searchStoreList.getData().get(0).getLongitude();
                                        rcarryplaceId = searchStoreList.getData().get(0).getShopId();
                                    }
                                }else {
                                    // An empty search shows a no-service toast and leaves the
                                    // views unfilled.
                                    ToastUtil.showToast("该城市暂无服务");
                                }
                            }else {
                                ToastUtil.showToast(searchStoreList.getMessage());
                            }
                        }
                    });
        }

    }

    /**
     * Opens the city picker for either city view. The type extra is 300 for pickup and 301 for
     * return, the same values onActivityResult expects as result codes for this request.
     */
    @OnClick({R.id.tv_city,R.id.tv_back_city})
    public void selectCity(View view) {
        Intent intent = new Intent(this, CitySelectNewActivity.class);
        intent.putExtra("swSattus",swSattus);
        intent.putExtra("city",getIntent().getStringExtra("location_city"));
        intent.putExtra("getCity",tvCity.getText().toString());
        intent.putExtra("class", "SpecialOfferActivity");
        intent.putExtra("getDate",g_fStartTime);
        intent.putExtra("backDate",g_fEndTime);
        switch (view.getId()) {
            case R.id.tv_city:
                intent.putExtra("type",300);
                break;
            case R.id.tv_back_city:
                intent.putExtra("type",301);
                break;
        }
        startActivityForResult(intent,GET_CITY_RESULT);
    }

    /**
     * Queries one side's city, using the circle city first, for shop and delivery service, and
     * updates that side's switch, icon and row. The parameter shadows the field of the same name:
     * the bare name picks the side, while SpecialOfferActivity.this.isSwitchGetAddress is the
     * pickup door flag. It does not change any flag, and when neither service exists nothing
     * changes.
     */
    private void getIsSwitchop(boolean isSwitchGetAddress) {
        SharedPreferences login_pref = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        // true checks the pickup city, and false the return city.
        if (isSwitchGetAddress) {
            if (getCircleCity != null && !getCircleCity.equals("")) {
                map.put("cityName", getCircleCity);
            }else {
                map.put("cityName", tvCity.getText().toString());
            }
        }else {
            if (backCircleCity != null && !backCircleCity.equals("")) {
                map.put("cityName", backCircleCity);
            }else {
                map.put("cityName", tvBackCity.getText().toString());
            }
        }

        subscription = ApiManager.getInstence().getDailyService(this).isAnyShop_Distribution(map)
                .subscribeOn(Schedulers.io()) //被观察者
                .observeOn(AndroidSchedulers.mainThread()) //观察者
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof HttpException){     //纠错
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00",body.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsAnyShopDistribution isAnyShopDistribution) {
                        if ("0000".equals(isAnyShopDistribution.getCode())) {
                            // Both services: the side's switch shows, its icon follows its flag,
                            // and it is enabled.
                            if (isAnyShopDistribution.getData().isShopisAny() && isAnyShopDistribution.getData().isDistributionisAny()) {
                                if (isSwitchGetAddress) {
                                    switchGetAddress.setVisibility(View.VISIBLE);
                                    if (SpecialOfferActivity.this.isSwitchGetAddress) {
                                        ivGetAddress.setImageResource(R.drawable.topd_true);
                                    }else {
                                        ivGetAddress.setImageResource(R.drawable.topd_false);
                                    }
                                    ll1.setVisibility(View.VISIBLE);
                                    ivGetAddress.setEnabled(true);
                                    ivGetAddress.setClickable(true);
                                }else {
                                    // For the return side the second place row shows only in
                                    // different-place mode.
                                    switchBackAddress.setVisibility(View.VISIBLE);
                                    if (swSattus) {
                                        ll2.setVisibility(View.VISIBLE);
                                    }
                                    if (isSwitchBackAddress) {
                                        ivBackAddress.setImageResource(R.drawable.topd_true);
                                    }else {
                                        ivBackAddress.setImageResource(R.drawable.topd_false);
                                    }
                                    ivBackAddress.setEnabled(true);
                                    ivBackAddress.setClickable(true);
                                }

                            }else if (isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()) {
                                //配送
                                if (isSwitchGetAddress) {
                                    // Delivery only: the switch hides, and the icon still follows
                                    // the flag.
                                    switchGetAddress.setVisibility(View.GONE);
                                    ll1.setVisibility(View.VISIBLE);
                                    if (SpecialOfferActivity.this.isSwitchGetAddress) {
                                        ivGetAddress.setImageResource(R.drawable.topd_true);
                                    }else {
                                        ivGetAddress.setImageResource(R.drawable.topd_false);
                                    }
                                }else {
                                    switchBackAddress.setVisibility(View.GONE);
                                    ivBackAddress.setImageResource(R.drawable.topd_true);
                                    if (SpecialOfferActivity.this.isSwitchBackAddress) {
                                        ivBackAddress.setImageResource(R.drawable.topd_true);
                                    }else {
                                        ivBackAddress.setImageResource(R.drawable.topd_false);
                                    }
                                }

                            }else if (!isAnyShopDistribution.getData().isDistributionisAny() && isAnyShopDistribution.getData().isShopisAny()) {
                                //自取
                                if (isSwitchGetAddress) {
                                    // Shops only: the switch is unchecked, and its visibility is
                                    // left as it was.
                                    switchGetAddress.setChecked(false);
                                    switchGetAddress.setChecked(false);

                                    if (SpecialOfferActivity.this.isSwitchGetAddress) {
                                        ivGetAddress.setImageResource(R.drawable.topd_true);
                                    }else {
                                        ivGetAddress.setImageResource(R.drawable.topd_false);
                                    }

                                }else {
                                    switchBackAddress.setChecked(false);
                                    switchBackAddress.setChecked(false);
                                    if (SpecialOfferActivity.this.isSwitchBackAddress) {
                                        ivBackAddress.setImageResource(R.drawable.topd_true);
                                    }else {
                                        ivBackAddress.setImageResource(R.drawable.topd_false);
                                    }

                                }

                            }else if (!isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()) {
                                //无服务

                            }
                        }else {
                            ToastUtil.showToast(isAnyShopDistribution.getMessage());
                        }
                    }
                });
    }

    /**
     * Re-queries the shown pickup city and sets the pickup flag from the answer. Both services, or
     * shops only, select self pickup with the nearest shop's address; delivery only selects door
     * service with the address prompt. No service shows a toast and empties the pickup address.
     * Its only caller passes true, which enables the address fill.
     */
    private void getGetIsSwitch(boolean isSwitchGetAddress) {
        Map<String, String> map = new HashMap<>();
        map.put("cityName",tvCity.getText().toString());
        subscription = ApiManager.getInstence().getDailyService(this).isAnyShop_Distribution(map)
                .subscribeOn(Schedulers.io()) //被观察者
                .observeOn(AndroidSchedulers.mainThread()) //观察者
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof HttpException){     //纠错
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00",body.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsAnyShopDistribution isAnyShopDistribution) {
                        if ("0000".equals(isAnyShopDistribution.getCode())) {
                            // Self pickup is the default when both services exist.
                            if (isAnyShopDistribution.getData().isShopisAny() && isAnyShopDistribution.getData().isDistributionisAny()) {
                                switchGetAddress.setChecked(false);
                                SpecialOfferActivity.this.isSwitchGetAddress = false;
                                switchGetAddress.setVisibility(View.VISIBLE);
                                ivGetAddress.setImageResource(R.drawable.topd_false);
                                ll1.setVisibility(View.VISIBLE);
                                ivGetAddress.setClickable(true);
                                ivGetAddress.setEnabled(true);
                                    // The parameter, not the field, gates the lookup.
                                    if (isSwitchGetAddress) {
                                        getDefaultAddress(false,tvGetAddress,tvGetAddress);
                                    }

                            }else if (isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()) {
                                //配送
                                switchGetAddress.setChecked(true);
                                // Delivery only: door service is forced and the switch hides,
                                // since there is no choice to offer.
                                switchGetAddress.setVisibility(View.GONE);
                                SpecialOfferActivity.this.isSwitchGetAddress = true;
                                ll1.setVisibility(View.VISIBLE);
                                ivGetAddress.setImageResource(R.drawable.topd_true);
                                    if (isSwitchGetAddress) {
                                        getDefaultAddress(true,tvGetAddress,tvGetAddress);
                                    }
                            }else if (!isAnyShopDistribution.getData().isDistributionisAny() && isAnyShopDistribution.getData().isShopisAny()) {
                                //自取
                                switchGetAddress.setChecked(false);
                                switchGetAddress.setChecked(false);
                                SpecialOfferActivity.this.isSwitchGetAddress = false;
                                ivGetAddress.setImageResource(R.drawable.topd_false);
                                    if (isSwitchGetAddress) {
                                        getDefaultAddress(false,tvGetAddress,tvGetAddress);
                                    }
                            }else if (!isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()) {
                                //无服务
                                ToastUtil.showToast("该城市暂无服务");
                                // No service: the pickup address is emptied, so later checks ask
                                // for one.
                                tvGetAddress.setText("");
                            }
                        }else {
                            ToastUtil.showToast(isAnyShopDistribution.getMessage());
                        }
                    }
                });
    }

    /**
     * Shared-mode counterpart: queries the shown pickup city and sets both sides the same way,
     * filling both addresses from one lookup when isget is true.
     */
    private void getIsSwitch(boolean isget) {
        getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("cityName", tvCity.getText().toString());
        subscription = ApiManager.getInstence().getDailyService(this).isAnyShop_Distribution(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Throwable throwable = e;
                        if (throwable instanceof HttpException) {
                            ResponseBody body = ((HttpException) throwable).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsAnyShopDistribution model) {
                        if ("0000".equals(model.getCode())) {
                            // Both services start both sides on self pickup, with both switches
                            // and the pickup row shown.
                            if (model.getData().isShopisAny() && model.getData().isDistributionisAny()) {
                                switchGetAddress.setChecked(false);
                                switchBackAddress.setChecked(false);
                                isSwitchGetAddress = false;
                                isSwitchBackAddress = false;
                                switchGetAddress.setVisibility(View.VISIBLE);
                                switchBackAddress.setVisibility(View.VISIBLE);
                                ivGetAddress.setImageResource(R.drawable.topd_false);
                                ivBackAddress.setImageResource(R.drawable.topd_false);
                                ivGetAddress.setClickable(true);
                                ivGetAddress.setEnabled(true);
                                ivBackAddress.setClickable(true);
                                ivBackAddress.setEnabled(true);
                                ll1.setVisibility(View.VISIBLE);
                                if(swSattus){
                                    ll2.setVisibility(View.VISIBLE);
                                }
                                if(isget){
                                    getDefaultAddress(false,tvGetAddress, tvBackAddress);
                                }
                            } else if (model.getData().isDistributionisAny() && !model.getData().isShopisAny()) {
                                // Delivery only forces door service on both sides and hides both
                                // switches.
                                switchGetAddress.setChecked(true);
                                switchBackAddress.setChecked(true);
                                switchGetAddress.setVisibility(View.GONE);
                                switchBackAddress.setVisibility(View.GONE);
                                isSwitchGetAddress = true;
                                isSwitchBackAddress = true;
                                ivGetAddress.setImageResource(R.drawable.topd_true);
                                ivBackAddress.setImageResource(R.drawable.topd_true);
                                ll1.setVisibility(View.VISIBLE);
                                if(swSattus){
                                    ll2.setVisibility(View.VISIBLE);
                                }
                                if(isget){
                                    getDefaultAddress(true,tvGetAddress, tvBackAddress);
                                }
                            } else if (!model.getData().isDistributionisAny() && model.getData().isShopisAny()) {
                                // Shops only keeps both sides on self pickup.
                                switchGetAddress.setChecked(false);
                                switchBackAddress.setChecked(false);
                                switchGetAddress.setChecked(false);
                                switchBackAddress.setChecked(false);
                                isSwitchGetAddress = false;
                                isSwitchBackAddress = false;
                                ivGetAddress.setImageResource(R.drawable.topd_false);
                                ivBackAddress.setImageResource(R.drawable.topd_false);
                                if(isget){
                                    getDefaultAddress(false,tvGetAddress, tvBackAddress);
                                }
                            } else if (!model.getData().isDistributionisAny() && !model.getData().isShopisAny()) {
                                // No service empties both addresses.
                                ToastUtil.showToast("该城市暂无服务");
                                tvGetAddress.setText("");
                                tvBackAddress.setText("");
                            }
                        } else {
                            ToastUtil.showToast(model.getMessage());
                        }
                    }
                });
    }

    /**
     * Different-place return counterpart: queries the return city, using the circle city first,
     * sets only the return flag and switch, and fills the return address when isget is true.
     */
    private void getReturnCityIsSwitch(boolean isget) {

        getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        if (backCircleCity != null && !backCircleCity.equals("")) {
            map.put("cityName", backCircleCity);
        } else {
            map.put("cityName", tvBackCity.getText().toString());
        }
        subscription = ApiManager.getInstence().getDailyService(this).isAnyShop_Distribution(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Throwable throwable = e;
                        if (throwable instanceof HttpException) {
                            ResponseBody body = ((HttpException) throwable).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                                ToastUtil.showToast(e.getMessage());

                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsAnyShopDistribution model) {
                        if ("0000".equals(model.getCode())) {
                            // Both services start the return side on self return.
                            if (model.getData().isShopisAny() && model.getData().isDistributionisAny()) {
                                switchBackAddress.setChecked(false);
                                isSwitchBackAddress = false;
                                switchBackAddress.setVisibility(View.VISIBLE);
                                ivBackAddress.setImageResource(R.drawable.topd_false);
                                if(swSattus){
                                    ll2.setVisibility(View.VISIBLE);
                                }
                                ivBackAddress.setClickable(true);
                                ivBackAddress.setEnabled(true);
                                if(isget){
                                    getDefaultReturnAddress(false,tvBackAddress,tvBackAddress);
                                }
                            } else if (model.getData().isDistributionisAny() && !model.getData().isShopisAny()) {
                                // Delivery only forces door return and hides the return switch.
                                switchBackAddress.setChecked(true);
                                switchBackAddress.setVisibility(View.GONE);
                                isSwitchBackAddress = true;
                                ivBackAddress.setImageResource(R.drawable.topd_true);
                                if(swSattus){
                                    ll2.setVisibility(View.VISIBLE);
                                }
                                if(isget){
                                    getDefaultReturnAddress(true,tvBackAddress,tvBackAddress);
                                }
                            } else if (!model.getData().isDistributionisAny() && model.getData().isShopisAny()) {
                                // Shops only keeps the return side on self return.
                                switchBackAddress.setChecked(false);
                                switchBackAddress.setChecked(false);
                                isSwitchBackAddress = false;
                                ivBackAddress.setImageResource(R.drawable.topd_false);
                                if(isget){
                                    getDefaultReturnAddress(false,tvBackAddress,tvBackAddress);
                                }
                            } else if (!model.getData().isDistributionisAny() && !model.getData().isShopisAny()) {
                                // No service empties the return address.
                                ToastUtil.showToast("该城市暂无服务");
                                tvBackAddress.setText("");
                            }
                        } else {
                            ToastUtil.showToast(model.getMessage());
                        }
                    }
                });
    }

    /**
     * Loads up to 100 special-offer cars and splits the result into the two top cards and the
     * list. The request uses the shown pickup city and the working times, with the committed
     * counts, door settings and circle cities. A failure shows the no-network state, an empty
     * result the no-data state, and a non-success code only a toast.
     */
    private void getCarList() {

        SharedPreferences loginPrf = getSharedPreferences("login_pref", Context.MODE_PRIVATE);

        loadingdialog.show();
        String settings = "";
        String settings1, settings2;
        // ShopTakeSettings holds one digit per side: 1 when not door service and 0 for door
        // service. Door pickup with self return gives 0,1.
        if (!g_isSwitchGetAddress) {
            settings1 = "1";
        } else {
            settings1 = "0";
        }
        if (!g_isSwitchBackAddress) {
            settings2 = "1";
        } else {
            settings2 = "0";
        }
        settings = settings1 + "," + settings2;
        Map<String, String> map = new HashMap<>();
        // cname is the shown pickup city, which may differ from the committed one while the panel
        // is open.
        map.put("cname", tvCity.getText().toString());
        map.put("pageIndex", "1");
        map.put("pageSize", "100");
        map.put("BrandId", "");
        map.put("startMoney", "");
        map.put("endMoney", "");
        map.put("CarModelId", "");
        map.put("ishot", "");
        map.put("startTime", fStartTime);
        map.put("endTime", fEndTime);
        // The committed servicing counts are sent, not the working ones.
        map.put("ckservicing", g_ckservicing + "");
        map.put("rkservicing", g_rkservicing + "");
        map.put("isSpecial", "1");

        //0表示配送  1表示上门领取
        map.put("ShopTakeSettings", settings);
        map.put("circleCityname", g_getCircleCity);
        // The return city sent is the committed one.
        map.put("hCname", beforeRlSelectBackCity);
        // A null return circle city is sent as an empty string.
        map.put("hCircleCityname", g_backCircleCity == null ? "" : g_backCircleCity);

        // userId is empty when nobody is logged in.
        if (loginPrf.getString("user_id", "") != null && !loginPrf.getString("user_id", "").equals("")) {
            map.put("userId", loginPrf.getString("user_id", ""));
        } else {
            map.put("userId", "");
        }

        subscription = ApiManager.getInstence().getDailyService(this).productList(map)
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
                        // A failed request shows the no-network state.
                        llNoData.setVisibility(View.VISIBLE);
                        llNoWifi.setVisibility(View.VISIBLE);
                        llNoOrder.setVisibility(View.GONE);
                        Throwable throwable = e;
                        if (throwable instanceof HttpException) {
                            ResponseBody body = ((HttpException) throwable).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(ProductList model) {
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        // Only a "0000" code fills the cards and the list.
                        if ("0000".equals(model.getCode())) {
                            if (model.getData().size() > 0) {
                                llNoData.setVisibility(View.GONE);
                                llNoOrder.setVisibility(View.GONE);
                                llNoWifi.setVisibility(View.GONE);
                                // The image prefix is refreshed before the adapter redraws.
                                ossurl = model.getOssurl();
                                adapter.setUrl(ossurl);

                                cars.clear();
                                cars.addAll(model.getData());

                                // With five results, the first goes to the left card and is
                                // removed from cars. The model's list still holds all five, so
                                // index 1 is the second result for the right card, and three
                                // remain for the list. With one result the right card is hidden
                                // and the list is empty.
                                if(cars.size()>=1) {
                                    topData1 = model.getData().get(0);
                                    cars.remove(0  );
                                    initTop1();
                                    llTopL.setVisibility(View.VISIBLE);
                                }else {
                                    llTopL.setVisibility(View.INVISIBLE);
                                }

                                if(cars.size()>=1) {
                                    topData2 = model.getData().get(1);
                                    cars.remove(0);
                                    initTop2();
                                    llTopR.setVisibility(View.VISIBLE);
                                }else {
                                    llTopR.setVisibility(View.INVISIBLE);
                                }

                                // The header shows only when the list has cars of its own.
                                if (cars!=null&&cars.size()>0){
                                    tv_more.setVisibility(View.VISIBLE);
                                }else {
                                    tv_more.setVisibility(View.GONE);
                                }
                                // notifyDataSetChanged is needed because cars was changed in
                                // place.
                                adapter.notifyDataSetChanged();

                            } else {
                                // An empty result shows the no-data state and leaves the earlier
                                // cards and list as they were.
                                llNoData.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.VISIBLE);
                                llNoWifi.setVisibility(View.GONE);

                            }
                        } else {
                            ToastUtil.showToast(model.getMessage());
                        }
                    }
                });
    }

    /**
     * Fills the left card from topData1: an image from ossurl plus the product path, the name, the
     * specs, the price through CommonUtils.doubleTrans and a struck-through old price.
     */
    private void initTop1() {

        Glide.with(this).load(ossurl + topData1.getProductImage()).into(ivCar);
        tvCarname.setText(topData1.getProductName());
        tvFlag.setText(topData1.getOutputVolume());
        tvFlag2.setText(topData1.getVariableBox());
        tvFlag3.setText(topData1.getSeatNumber());
        tvPrice.setText(CommonUtils.doubleTrans(topData1.getBasicsPrice()));
        tvOriginal.setText("¥" + topData1.getOldPrice() + "/天");
        // setFlags replaces the old price's paint flags with the strike-through flag.
        tvOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // The old price hides when it is 0 or its display switch is 0; INVISIBLE keeps its space
        // in the layout.
        if (topData1.getIsOpenOldPrice()==0||topData1.getOldPrice()==0){
            tvOriginal.setVisibility(View.INVISIBLE);
        }else {
            tvOriginal.setVisibility(View.VISIBLE);
        }

        // An inventory of "0" shows the rented-out overlay.
        if (topData1.getCanUseInventory().equals("0")){
            llCarOver.setVisibility(View.VISIBLE);
        }else {
            llCarOver.setVisibility(View.INVISIBLE);
        }


        // Each label hides when it is null or empty; the comparison puts the literal first, so a
        // null label does not throw.
        if ("".equals(topData1.getLabelNameOne())||topData1.getLabelNameOne()==null){ //标签一
            tvLabel1.setVisibility(View.GONE);

        }else{
            tvLabel1.setVisibility(View.VISIBLE);
            tvLabel1.setText(topData1.getLabelNameOne());
        }

        if ("".equals(topData1.getLabelNameTwo())||topData1.getLabelNameTwo()==null){ //标签二
            tvLabel2.setVisibility(View.GONE);

        }else{
            tvLabel2.setVisibility(View.VISIBLE);
            tvLabel2.setText(topData1.getLabelNameTwo());
        }

    }

    /**
     * Right-card twin of initTop1, filled from topData2.
     */
    private void initTop2() {

        Glide.with(this).load(ossurl + topData2.getProductImage()).into(ivCarR);
        tvCarnameR.setText(topData2.getProductName());
        tvFlagR.setText(topData2.getOutputVolume());
        tvFlag2R.setText(topData2.getVariableBox());
        tvFlag3R.setText(topData2.getSeatNumber());
        tvPriceR.setText(CommonUtils.doubleTrans(topData2.getBasicsPrice()));
        tvOriginalR.setText("¥" + topData2.getOldPrice() + "/天");
        tvOriginalR.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // The same old-price and overlay rules as the left card.
        if (topData2.getIsOpenOldPrice()==0||topData2.getOldPrice()==0){
            tvOriginalR.setVisibility(View.INVISIBLE);
        }else {
            tvOriginalR.setVisibility(View.VISIBLE);
        }

        if (topData2.getCanUseInventory().equals("0")){
            llCarOverR.setVisibility(View.VISIBLE);
        }else {
            llCarOverR.setVisibility(View.INVISIBLE);
        }


        if ("".equals(topData2.getLabelNameOne())||topData2.getLabelNameOne()==null){ //标签一
            tvLabel1R.setVisibility(View.GONE);

        }else{
            tvLabel1R.setVisibility(View.VISIBLE);
            tvLabel1R.setText(topData2.getLabelNameOne());
        }

        if ("".equals(topData2.getLabelNameTwo())||topData2.getLabelNameTwo()==null){ //标签二
            tvLabel2R.setVisibility(View.GONE);

        }else{
            tvLabel2R.setVisibility(View.VISIBLE);
            tvLabel2R.setText(topData2.getLabelNameTwo());
        }

    }

    /**
     * Handles top-card clicks. A rented-out car shows the dialog; any other car goes through
     * itemClick with position 1 or 2 and module 0.
     */
    @OnClick({R.id.ll_top_l, R.id.ll_top_r})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_l:
                if (topData1.getCanUseInventory().equals("0")) {
                    showYzm();
                } else {
                    itemClick(topData1.getId(), 1, 0);
                }
                // The analytics label joins both labels the same way as the list handler.
                String product_tag1 = "";
                if (topData1.getLabelNameOne() != null && !topData1.getLabelNameOne().equals("")) {
                    product_tag1 = topData1.getLabelNameOne();
                    if (topData1.getLabelNameTwo() != null && !topData1.getLabelNameTwo().equals("")) {
                        product_tag1 = product_tag1 + "、" + topData1.getLabelNameTwo();
                    }
                } else {
                    product_tag1 = topData1.getLabelNameTwo();
                }
                // The analytics order is 1 for the left card and 2 for the right.
                ScCarDetailsClick(topData1.getId(), tvCity.getText().toString()
                        , topData1.getProductName(), product_tag1, CommonUtils.doubleTrans(topData1.getBasicsPrice()), topData1.getOutputVolume(),
                        topData1.getSeatNumber(), topData1.getVariableBox(), topData1.getEvaluationQty(), "特价租车（最优推荐）", "1");

                break;
            case R.id.ll_top_r:
                if (topData2.getCanUseInventory().equals("0")) {
                    showYzm();
                } else {
                    itemClick(topData2.getId(), 2, 0);
                }

                String product_tag2 = "";
                if (topData2.getLabelNameOne() != null && !topData2.getLabelNameOne().equals("")) {
                    product_tag2 = topData2.getLabelNameOne();
                    if (topData2.getLabelNameTwo() != null && !topData2.getLabelNameTwo().equals("")) {
                        product_tag2 = product_tag2 + "、" + topData2.getLabelNameTwo();
                    }
                } else {
                    product_tag2 = topData2.getLabelNameTwo();
                }

                ScCarDetailsClick(topData2.getId(), tvCity.getText().toString()
                        , topData2.getProductName(), product_tag2, CommonUtils.doubleTrans(topData2.getBasicsPrice()), topData2.getOutputVolume(),
                        topData2.getSeatNumber(), topData2.getVariableBox(), topData2.getEvaluationQty(), "特价租车（最优推荐）", "2");
                break;
        }
    }

    /**
     * Requires a logged-in user and otherwise opens the login flow. It then rechecks the working
     * cities, addresses and times and the network, each with its own toast. ostid plus 1 becomes
     * the order string, so the left card sends 2, the right card 3, and list position p sends p
     * plus 1.
     */
    private void itemClick(String productId, int ostid, int moduleType) {
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        // An empty user id opens the login flow with the booking label.
        if ("".equals(sharedPreferences.getString("user_id", "")) || sharedPreferences.getString("user_id", "") == null) {

            openLoginActivity(0, "立即预订");
        } else {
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
            // An empty time string stops booking; a null one passes this check.
            if ("".equals(fStartTime)) {
                ToastUtil.showToast("请选择取车时间");
                return;
            }
            if ("".equals(fEndTime)) {
                ToastUtil.showToast("请选择还车时间");
                return;
            }
            // Checking the network first avoids starting a request that cannot reach the server.
            if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                ToastUtil.showToast("当前网络不可用，请稍后再试");
                return;
            }
            isSatisfyHolidayG(productId, (ostid + 1) + "", moduleType);
        }
    }

    /**
     * Checks the committed times with mModel. When the code is "0000", isusable is 1 and the
     * network is up, it opens the order page with request code 10000. The intent carries the
     * committed times, cities, addresses, flags, place ids, coordinates and circle fields, along
     * with the working store hours, leads, counts and picker times.
     */
    private void isSatisfyHolidayG(String productId, String ostid, int moduleType) {
        if (null != loadingdialog) {
            loadingdialog.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("YPickupCarTime", g_fStartTime);
        map.put("YReturnCarTime", g_fEndTime);
        mModel.isSatisfyHoliday(map).subscribe(new BaseObserve<SatisfyHoliday>() {

            @Override
            public void next(SatisfyHoliday data) {
                if (null != loadingdialog && loadingdialog.isShowing())
                    loadingdialog.dismiss();

                // A non-success code and isusable other than 1 both show the server's message in a
                // dialog.
                if ("0000".equals(data.getCode())) {
                    if (data.getIsusable() == 1) {
                        // The network is checked again, since it may have dropped while the check
                        // ran.
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                            return;
                        }
                        Log.e("----09", g_isSwitchGetAddress + "----" + g_isSwitchBackAddress);
                        Intent intent1 = new Intent(SpecialOfferActivity.this, CheckOrderWebActivity.class);
                        intent1.putExtra("product_id", productId);
                        intent1.putExtra("get_time", g_fStartTime);
                        intent1.putExtra("back_time", g_fEndTime);
                        // The cities and addresses sent are the committed ones, not the panel's
                        // working values.
                        intent1.putExtra("get_city", beforeRlSelectCity);
                        intent1.putExtra("back_city", beforeRlSelectBackCity);
                        intent1.putExtra("get_address", tvGetCarAddressSingle.getText().toString());
                        intent1.putExtra("back_address", tvBackCarAddressSingle.getText().toString());
                        intent1.putExtra("isGet", g_isSwitchGetAddress);
                        intent1.putExtra("isBack", g_isSwitchBackAddress);
                        intent1.putExtra("pcarryplaceId", g_pcarryplaceId);
                        intent1.putExtra("rcarryplaceId", g_rcarryplaceId);
                        intent1.putExtra("start_latitude", start_latitude);
                        intent1.putExtra("start_longitude", start_longitude);
                        intent1.putExtra("end_latitude", end_latitude);
                        intent1.putExtra("end_longitude", end_longitude);
                        // moduleType 0 marks the top cards, and any other value the list.
                        if (moduleType == 0) {
                            intent1.putExtra("module_ownership", "特价租车（最优推荐）");
                        } else {
                            intent1.putExtra("module_ownership", "特价租车（更多特价）");
                        }

                        intent1.putExtra("order", "" + ostid);
                        intent1.putExtra("getCircleId", g_getCircleId);
                        intent1.putExtra("backCircleId", g_backCircleId);
                        intent1.putExtra("getCircleCity", g_getCircleCity);
                        intent1.putExtra("backCircleCity", g_backCircleCity);
                        intent1.putExtra("beginHour", beginHour);
                        intent1.putExtra("beginMin", beginMin);
                        intent1.putExtra("endHour", endHour);
                        intent1.putExtra("endMin", endMin);

                        intent1.putExtra("tbeginHour", tbeginHour);
                        intent1.putExtra("tbeginMin", tbeginMin);
                        intent1.putExtra("tendHour", tendHour);
                        intent1.putExtra("tendMin", tendMin);
                        intent1.putExtra("fetchServiceTime", fetchServiceTime);
                        intent1.putExtra("returnServiceTime", returnServiceTime);
                        intent1.putExtra("ckservicing", ckservicing);
                        intent1.putExtra("rkservicing", rkservicing);
                        intent1.putExtra("startPickerTime", startPickerTime);
                        intent1.putExtra("endPickerTime", endPickerTime);
                        // onActivityResult ends this screen when the order page returns 10000 for
                        // this request.
                        startActivityForResult(intent1, 10000);
                    } else {
                        DialogUtil.showOneBtnHaveTitleDialog(SpecialOfferActivity.this, "温馨提示", data.getMessage(), "朕知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });
                    }


                } else {
                    DialogUtil.showOneBtnHaveTitleDialog(SpecialOfferActivity.this, "温馨提示", data.getMessage(), "朕知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Any error is reported as the network being unavailable.
                ToastUtil.showToast("当前网络不可用，请稍后再试");

                if (null != loadingdialog && loadingdialog.isShowing())
                    loadingdialog.dismiss();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (null != loadingdialog && loadingdialog.isShowing())
                    loadingdialog.dismiss();
            }
        });


    }

    /**
     * Builds the car-click analytics properties: the product fields, the committed pickup and
     * return locations as city plus address, the committed door flags and times, and the card or
     * list position.
     */
    private void ScCarDetailsClick(String product_id, String product_city, String product_name, String tag, String day_price, String engine_displacement, String seats, String gearbox, String evaluation, String module, String order) {
        try {
            JSONObject params = new JSONObject();
            params.put("product_id", product_id);
            params.put("product_city", product_city);
            params.put("product_name", product_name);
            params.put("module", module);
            params.put("tag", tag);
            params.put("day_price", day_price);
            params.put("engine_displacement", engine_displacement);
            params.put("seats", seats);
            params.put("gearbox", gearbox);
            params.put("evaluation", evaluation);
            params.put("pick_location", beforeRlSelectCity + tvGetCarAddressSingle.getText().toString());
            params.put("return_location", beforeRlSelectBackCity + tvBackCarAddressSingle.getText().toString());
            // is_diff_location is true whenever the committed cities differ, whatever the mode.
            if (beforeRlSelectCity.equals(beforeRlSelectBackCity)) {
                params.put("is_diff_location", false);
            } else {
                params.put("is_diff_location", true);
            }
            params.put("order", order);
            params.put("is_door_pickservice", g_isSwitchGetAddress);
            params.put("is_door_returnservice", g_isSwitchBackAddress);
            params.put("pick_time", g_fStartTime);
            params.put("return_time", g_fEndTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the detail-page analytics properties from the product fields, the source module and
     * the committed locations and times.
     */
    private void ScCarCarDetailsPageView(String product_id, String product_city, String product_name, String tag, String day_price, String engine_displacement, String seats, String gearbox, String evaluation, String forword_module) {
        try {
            JSONObject params = new JSONObject();
            params.put("product_id", product_id);
            params.put("product_city", product_city);
            params.put("product_name", product_name);
            params.put("forword_module", forword_module);
            // The platform field is a fixed value.
            params.put("business_platform", "安卓");
            params.put("tag", tag);
            params.put("day_price", day_price);
            params.put("engine_displacement", engine_displacement);
            params.put("seats", seats);
            params.put("gearbox", gearbox);
            params.put("evaluation", evaluation);
            params.put("pick_location", beforeRlSelectCity + tvGetCarAddressSingle.getText().toString());
            params.put("return_location", beforeRlSelectBackCity + tvBackCarAddressSingle.getText().toString());
            params.put("pick_time", g_fStartTime);
            params.put("return_time", g_fEndTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the selection analytics properties after a commit, from the committed locations, door
     * flags and times.
     */
    private void ScQxc() {
        try {
            JSONObject params = new JSONObject();
            params.put("selection_source", "特价车");
            params.put("pick_location", beforeRlSelectCity + tvGetCarAddressSingle.getText().toString());
            params.put("return_location", beforeRlSelectBackCity + tvBackCarAddressSingle.getText().toString());
            // is_diff_location is true only in different-place mode with differing committed
            // cities.
            if (swSattus) {
                if (beforeRlSelectCity.equals(beforeRlSelectBackCity)) {
                    params.put("is_diff_location", false);
                } else {
                    params.put("is_diff_location", true);
                }
            } else {
                params.put("is_diff_location", false);
            }
            params.put("is_door_pickservice", g_isSwitchGetAddress);
            params.put("is_door_returnservice", g_isSwitchBackAddress);
            // The rental days come from the working day count.
            params.put("car_rental_days", day);
            params.put("pick_time", g_fStartTime);
            params.put("return_time", g_fEndTime);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
