package com.zentetec.mapleleaftrip.activity;
import android.content.Intent;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.CarClassAdapter;
import com.zentetec.mapleleaftrip.adapter.CarListAdapter;
import com.zentetec.mapleleaftrip.fymodel.CarListActivityModel;
import com.zentetec.mapleleaftrip.model.CarModel;
import com.zentetec.mapleleaftrip.model.MonthEntity;
import com.zentetec.mapleleaftrip.model.PriceSelectModel;
import com.zentetec.mapleleaftrip.model.ProductList;
import com.zentetec.mapleleaftrip.model.SearchStoreList;
import com.zentetec.mapleleaftrip.model.StoreList;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.CustomDatePicker;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.FlowLayout;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import com.shehuan.statusview.StatusView;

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
import android.os.Bundle;
import android.widget.CompoundButton;
import butterknife.ButterKnife;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.shehuan.statusview.StatusViewConvertListener;
import com.shehuan.statusview.ViewHolder;
import java.util.Calendar;
import java.util.Date;
import org.greenrobot.eventbus.EventBus;
import com.zentetec.mapleleaftrip.utils.DateUtil;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.zentetec.mapleleaftrip.utils.AnalysisUtil;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.model.NewProductDetailBean;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.coupons.adapter.CommonAdapter;
import com.zentetec.mapleleaftrip.model.FriendlyTipsBean;
import com.zentetec.mapleleaftrip.views.MyListView;
import com.zentetec.mapleleaftrip.views.ProductDetailDialog2;
import com.zentetec.mapleleaftrip.views.SelectChangeCarDialog;
import com.daltavel.datepickerlibrary.CalendarUtil;
import com.daltavel.datepickerlibrary.DatePopupWindow;
import com.zentetec.mapleleaftrip.event.EventDateSelect;
import com.zentetec.mapleleaftrip.fyobserve.BaseObserve;
import com.zentetec.mapleleaftrip.model.DateEntity;
import com.zentetec.mapleleaftrip.model.PriceCalendarModel;
import com.zentetec.mapleleaftrip.model.SatisfyHoliday;
import retrofit2.Response;
import android.view.LayoutInflater;
import com.zentetec.mapleleaftrip.event.EventMarker;
import com.zentetec.mapleleaftrip.model.ByCityGetIsDistantOpenBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.zentetec.mapleleaftrip.model.IsAnyShopDistribution;
import android.Manifest;
import com.tbruyelle.rxpermissions.RxPermissions;
import org.json.JSONException;
import org.json.JSONObject;
import rx.functions.Action1;

@SensorsDataIgnoreTrackAppViewScreen
public class  CarListActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "CarListActivity";
    /**
     * Request codes for startActivityForResult: 100 and 101 open DistributionSearchActivity for
     * the pick-up and return address, 102 opens BrandSelectActivity, 200 opens
     * CitySelectNewActivity. onActivityResult tells the replies apart by pairing these with the
     * result code: 1000 or 2000 for addresses, 1 for filters, 300 or 301 for cities.
     */
    private static final int GET_CAR_RESULT = 100;
    private static final int BACK_CAR_RESULT = 101;
    private static final int BRAND_REQUEST_CODE = 102;
    private static final int GET_CITY_RESULT = 200;
    /**
     * Same value as the request code the order screens are started with and the result code that
     * makes onActivityResult finish this screen; those call sites write the literal 10000 rather
     * than this constant.
     */
    private static final int PAY_SUCCESS = 10000;
    @BindView(R.id.ll_return)
    LinearLayout ll_return;
    //左侧完整车型列表
    @BindView(R.id.recyclerview_left)
    RecyclerView recyclerviewLeft;
    //右侧车辆搜索列表
    @BindView(R.id.recyclerview_right)
    RecyclerView recyclerviewRight;
    /**
     * Both adapters are built over the types and cars lists themselves, so those lists must be
     * changed in place (clear, addAll, setStatus) and followed by a notify call, never replaced
     * with new list objects.
     */
    private CarClassAdapter classAdapter;
    private CarListAdapter listAdapter;
    /**
     * Refresh, load-more and overscroll are all turned off in init; the layout is kept for
     * setNoMoreData after each list load and as the area StatusView swaps error, empty and content
     * views into.
     */
    private RefreshLayout mRefreshLayout;

    /**
     * Index into prices of the chosen price band. At 0 no price chip is added and the analytics
     * price value is 价格不限; above 0 the band's name is appended as the last chip, which the chip
     * delete handler depends on.
     */
    private int priceIndex = 0;

    /**
     * Bookable window for the pick-up date picker in yyyy-MM-dd HH:mm: beginTime is the earliest
     * allowed time (now plus service hours, moved into shop hours and rounded up to a quarter
     * hour) and endTime is 363 days later. initTimerPicker rewrites both, and
     * createCustomDatePicker opens the picker at beginTime.
     */
    private String beginTime;
    private String endTime;

    /**
     * Same window for the return date, computed in initTimerPicker against the return shop's
     * opening hour.
     */
    private String tbeginTime;
    private String tendTime;
    /**
     * Millisecond forms of the pick-up and return time, refreshed in onCreate after the first
     * snap, after each picker choice and on commit in isSatisfyHoliday.
     */
    private long timestamp;
    private long endtimestamp;

    /**
     * Pick-up shop business hours: opening hour and minute, then closing hour and minute, parsed
     * from HH:mm strings by saveOrTake, saveOrTakes and saveOrTake2 and read by initTimerPicker
     * and the picker's range strings.
     */
    private int beginHour = 0;
    private int beginMin = 0;
    private int endHour = 0;
    private int endMin = 0;

    /**
     * Return shop business hours with the same layout as the pick-up fields; turning off
     * different-city return copies the pick-up hours in here.
     */
    private int tbeginHour = 0;
    private int tbeginMin = 0;
    private int tendHour = 0;
    private int tendMin = 0;

    /**
     * Working pick-up and return times in yyyy-MM-dd HH:mm, the format DateFormatUtils.str2Long is
     * called with. They are sent with list, detail and holiday requests, set by the picker and
     * rewritten whenever initTimerPicker snaps them.
     */
    private String fStartTime;
    private String fEndTime;
    /**
     * Committed pick-up time; only isSatisfyHoliday copies the working time in, and order intents,
     * the similar-car request and analytics read it.
     */
    private String g_fStartTime;

    private String g_fEndTime;

    /**
     * Service hours reported by the pick-up (ck) and return (rk) shop. The g_ pair is the
     * committed copy, set on commit and sent with getCarList and getSimilarCarList.
     */
    private int ckservicing;
    private int rkservicing;
    private int g_ckservicing;
    private int g_rkservicing;
    /**
     * Preparation hours for the return and pick-up side. fetchServiceTime is multiplied by
     * 3,600,000 to shift "now" forward, so 2 hours moves the earliest pick-up by 7,200,000 ms; the
     * picker and order screens receive it too.
     */
    private int returnServiceTime = 0;
    private int fetchServiceTime = 0;

    //没有网络
    @BindView(R.id.ll_no_wifi_l)
    RelativeLayout llNoWifiL;
    //没有找到数据
    @BindView(R.id.ll_no_data_l)
    RelativeLayout llNoDataL;
    @BindView(R.id.ll_no_order_l)
    RelativeLayout llNoOrderL;
    @BindView(R.id.tv_reload_l)
    TextView tvReloadL;
    @BindView(R.id.tv_city)
    protected TextView tvCity;
    /**
     * 选车列表
     */
    @BindView(R.id.tv_back_city)
    protected TextView tvBackCity;

    //取车地址
    @BindView(R.id.tv_get_address)
    protected TextView tvGetAddress;
    @BindView(R.id.tv_back_address)
    protected TextView tvBackAddress;
    @BindView(R.id.tv_get_car_time)
    TextView tvGetCarTime;
    @BindView(R.id.tv_back_car_time)
    TextView tvBackCarTime;
    @BindView(R.id.tv_get_car_city)
    TextView tv_get_car_city;
    @BindView(R.id.tv_back_car_city)
    TextView tv_back_car_city;
    @BindView(R.id.tv_get_car_address)
    TextView tvGetCarAddress;
    @BindView(R.id.tv_back_car_address)
    TextView tvBackCarAddress;
    @BindView(R.id.iv_get_address)
    ImageView ivGetAddress;
    @BindView(R.id.iv_back_address)
    ImageView ivBackAddress;
    @BindView(R.id.switch_get_address)
    Switch switchGetAddress;
    @BindView(R.id.switch_back_address)
    Switch switchBackAddress;
    /**
     * Different-city return switch. Its listener, attached at the end of initView, either asks
     * getMaker whether the return city supports it or, when turned off, copies the pick-up values
     * into the return fields.
     */
    @BindView(R.id.sw_different)
    Switch swDifferent;
    /**
     * Committed pick-up and return address shown outside the panel. isSatisfyHoliday copies the
     * panel addresses in, close copies them back when a panel address is empty, and order intents
     * and analytics read them.
     */
    @BindView(R.id.tv_get_car_address_single)
    TextView tvGetAddressSingle;
    @BindView(R.id.tv_back_car_address_single)
    TextView tvBackAddressSingle;
    @BindView(R.id.iv_unfold)
    ImageView ivUnfold;
    @BindView(R.id.iv_unfold_1)
    ImageView ivUnfold1;
    @BindView(R.id.rl_unfold)
    RelativeLayout rlUnfold;
    @BindView(R.id.rl_unfold_1)
    RelativeLayout rlUnfold1;
    @BindView(R.id.rl_filtrate)
    RelativeLayout rlFiltrate;
    //筛选条件
    @BindView(R.id.ll_select_layout)
    LinearLayout rlSelectLayout;
    @BindView(R.id.view_select_layout)
    View view_select_layout;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.tv_selected_time)
    TextView mTvSelectedTime;
    @BindView(R.id.tv_selected_time2)
    TextView mTvSelectedTime2;
    @BindView(R.id.tv_weekend1)
    TextView tvWeekend1;
    @BindView(R.id.tv_weekend2)
    TextView tvWeekend2;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_day_single)
    TextView tvDaySingle;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    /**
     * The same filter chips are built into both layouts by updateLabelData; onViewClicked switches
     * between the single-row layout and the expanded one.
     */
    @BindView(R.id.flowlayout_history_search_1)
    FlowLayout flowlayoutHistorySearch1;
    @BindView(R.id.flowlayout_history_search_max)
    FlowLayout flowlayoutHistorySearchMax;

    /**
     * Remote-return fee note; yDMoneyStatus shows it only while the pick-up and return city texts
     * differ.
     */
    @BindView(R.id.tv_yd_money)
    TextView tv_yd_money;

    /**
     * Working door-service choices for pick-up and return, where true means door delivery or
     * collection and false a shop. The g_ pair is the committed choice used for ShopTakeSettings,
     * detail requests, order intents and analytics.
     */
    boolean isSwitchGetAddress = false;
    boolean isSwitchBackAddress = false;
    boolean g_isSwitchGetAddress = false;
    boolean g_isSwitchBackAddress = false;

    /**
     * Set when an address picker is opened, to whether that side was in door mode at that moment.
     */
    boolean getType = false;
    boolean backType = false;

    /**
     * True when the return city may differ from the pick-up city. The return row (ll2, ll_return)
     * is then shown and each side keeps its own choices; when false, most pick-up changes are
     * mirrored onto the return side.
     */
    private boolean swSattus = false;
    /**
     * Committed pick-up and return city: read from the intent, replaced on commit, copied back
     * into the panel by close when an address is empty, and used in order intents and analytics.
     */
    private String beforeRlSelectCity = "";
    private String beforeRlSelectBackCity = "";

    //网络请求
    private CarListActivityModel carListModel;
    /**
     * Defaults for the picker's allowed hour range. onClick rebuilds all four from the shop hours
     * before every picker opens, so the picker always receives the rebuilt values.
     */
    private String minStart = "09:30";
    private String maxStart = "19:15";
    private String minEnd = "07:15";
    private String maxEnd = "22:00";

    /**
     * Month offset (0 is the current month) and day of month of the pick-up and return selection,
     * handed to the picker so it opens on the current choice. initTime reads them from the intent,
     * updateDate recomputes them and the picker callback stores the user's new choice.
     */
    private int startGroup = 1;
    private int endGroup = 2;
    private int startChild = 19;
    private int endChild = 22;

    /**
     * True between onStop and onStart; friendly-tip toasts are dropped while it is set, so a
     * delayed tip does not appear over another screen.
     */
    private boolean isStop = false;
    /**
     * Most requests assign their Subscription here, each replacing the one before, so onDestroy
     * can unsubscribe only the most recently started request.
     */
    private Subscription subscription;
    private CustomDatePicker customDatePicker;
    private CustomDatePicker.Callback changeCustomDatePicker;
    public StatusView statusView;

    //列表参数
    private int page = 1;
    /**
     * Set to 1 for the first class and 0 for the others when a class is tapped.
     */
    private int isHot = 1;

    /**
     * Holds the selected class's car model id from getCarMoId, sent as CarModelId by getCarList.
     */
    private String classPosition = "";
    /**
     * Price bounds as returned by BrandSelectActivity or reset from prices.get(0); sent as
     * startMoney and endMoney.
     */
    private String startPrice = "";
    private String endPrice = "";
    /**
     * brand and brandName are parallel comma-separated lists of ids and names in the same order;
     * the chip delete handler splits both and pairs entries by index, so they must always be
     * changed together.
     */
    private String brand = "";
    private String brandName = "";

    private int TYPE = 0;
    /**
     * types backs the class list, with exactly one entry flagged through setStatus(true) after a
     * load or tap; cars backs the car list in display order as built by sortCarList.
     */
    private List<CarModel.DataBean> types = new ArrayList<>();
    private List<ProductList.DataBean> cars = new ArrayList<>();

    /**
     * Class to preselect, from the intent. getCarModel clears it after the first match, so later
     * reloads select the first class instead.
     */
    private String ModelId;
    /**
     * Analytics description of the applied filter kinds and the price band name, filled in
     * onActivityResult.
     */
    String SxName;
    String jige;

    /**
     * Device location read from the intent; sent with the default-address lookups and forwarded to
     * the address search screen.
     */
    double latitude;
    double longitude;
    /**
     * Committed coordinates passed to order screens. The g_ coordinates below are the working ones
     * that address choices update, and isSatisfyHoliday copies them into these, so here the g_
     * prefix marks the working copy, unlike the other g_ fields.
     */
    private double start_latitude;
    private double start_longitude;
    private double end_latitude;
    private double end_longitude;
    private double g_start_latitude;
    private double g_start_longitude;
    private double g_end_latitude;
    private double g_end_longitude;
    /**
     * Image base URL from the latest product list, prepended to product image paths by the list
     * adapter and the similar-car dialog.
     */
    private String ossurl = "";
    /**
     * Working door-service place ids, set only for a side in door mode and reset to "" when that
     * side uses a shop; the g_ pair is the committed copy sent to the order screen.
     */
    private String pcarryplaceId = "";
    private String rcarryplaceId = "";
    private String g_pcarryplaceId ="";
    private String g_rcarryplaceId = "";
    int showErrorType = 0;//显示报错类型

    /**
     * One loading dialog for the whole screen; each request shows it and its callbacks dismiss it,
     * so it stays up from the class load through the car load.
     */
    Loadingdialog loadingdialog;

    /**
     * Later of the current pick-up time and now plus service hours, computed by saveOrTake2.
     */
    long returnDate = 0;
    /**
     * Rental length in days as DateFormatUtils.dateDiff reports it; initTimerPicker's return-time
     * rule branches on whether it exceeds 1.
     */
    int day = 0;

    /**
     * runnable asks for the list tip 5 seconds after onCreate; runnable2 asks for the detail tip 5
     * seconds after the product dialog shows and is removed when that dialog is dismissed.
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

    /**
     * Snapshot of the snapped pick-up and return time taken by initTimerPicker.
     */
    String tempStartTime;
    String tempEndTime;

    /**
     * HH:mm part of the chosen pick-up and return time, handed to the picker as its preselected
     * hours and forwarded to the order screen.
     */
    String startPickerTime;
    String endPickerTime;

    private String startYear;
    private String endYear;

    /**
     * Formatter that writes yyyy-MM-dd HH:mm strings for fStartTime, fEndTime and the picker
     * bounds, the same pattern str2Long is given when reading them back.
     */
    final SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    final SimpleDateFormat hmf = new SimpleDateFormat("HH:mm");
    /**
     * Labels for the time rows: hmf gives HH:mm, mdf gives month and day with the month unpadded
     * and the day padded to two digits.
     */
    final SimpleDateFormat mdf = new SimpleDateFormat("M月dd日");
    final SimpleDateFormat m_d_f = new SimpleDateFormat("MM-dd");
    /**
     * Lets the first successful list load, and only that one, decide showTS.
     */
    private boolean first = true;

    /**
     * Whether the list tip may be toasted; true only when the first successful load returned at
     * least one car.
     */
    private boolean showTS = false;
    /**
     * Months of day cells rebuilt by getMonths(false, model) and handed to the product dialog as
     * its price calendar.
     */
    private List<MonthEntity> monthList = new ArrayList<>();
    /**
     * True while the expanded chip layout is showing; getCarList reads it to choose which fold
     * arrow to show.
     */
    boolean unfoldType = false;
    /**
     * Chip texts: brand names in brandName order, then the price band name last when priceIndex is
     * above 0.
     */
    ArrayList<String> labelList = new ArrayList<>();
    /**
     * Brand-only copy of the chips, reported by the filter analytics call.
     */
    ArrayList<String> labelListBrand = new ArrayList<>();
    /**
     * Price bands loaded once by getPrices. priceIndex indexes into it and entry 0 is the band
     * used when a price chip is removed.
     */
    private List<PriceSelectModel> prices = new ArrayList<>();

    /**
     * Retry from the no-network overlay: empties the class list and reloads classes, and a
     * successful class load reloads the cars.
     */
    @OnClick(R.id.tv_reload_l)
    public void reload(View v) {
        types.clear();
        getCarModel();
    }

    @OnClick({R.id.ll_back, R.id.ll_back2})
    public void back(View v) {
        finishReturn();
    }

    private void finishReturn() {
        finish();
    }

    /**
     * Toggles door delivery for pick-up. In different-city mode only pick-up flips; otherwise
     * pick-up and return flip together and the return label and icon follow. The address views are
     * cleared and getDefaultAddress refills them with the first place for the new mode, filling
     * both views in same-city mode.
     */
    @OnClick(R.id.iv_get_address)
    public void getSwtich(ImageView v) {
        if(swSattus){
            isSwitchGetAddress = isSwitchGetAddress?false:true;
            if(isSwitchGetAddress){
                tv_get_car_city.setText("上门送车地点");
            }else{
                tv_get_car_city.setText("取车点");
            }
        }else{
            // Chained assignment sets both flags to the negated pick-up flag, so pick-up false and
            // return true becomes both true.
            isSwitchBackAddress =  isSwitchGetAddress = !isSwitchGetAddress;
            if (isSwitchGetAddress) {
                tv_get_car_city.setText("取送车上门地点");
            } else {
                tv_get_car_city.setText("取送车地点");
            }
            if(isSwitchBackAddress){
                tv_back_car_city.setText("上门取车地点");
                ivBackAddress.setImageResource(R.drawable.topd_true);
            }else{
                tv_back_car_city.setText("还车点");
                ivBackAddress.setImageResource(R.drawable.topd_false);
            }
            tvBackAddress.setText("");
        }
        if (isSwitchGetAddress){
            v.setImageResource(R.drawable.topd_true);
        }else{
            v.setImageResource(R.drawable.topd_false);
        }
        // Cleared first so the view stays empty until the lookup answers; carSelect and the order
        // checks reject an empty address.
        tvGetAddress.setText("");
        if(swSattus){
            getDefaultAddress(isSwitchGetAddress,tvGetAddress,tvGetAddress);
        }else{
            getDefaultAddress(isSwitchGetAddress,tvGetAddress,tvBackAddress);
        }
    }

    /**
     * Writes the first place found in the pick-up city into tv and tv3, which are the same view
     * when only one side should change. isSwitch true queries storeList for door-service places
     * and records place ids; false queries searchShopList for shops and clears the id of each side
     * not in door mode. Coordinates go only to the side whose view id matches, and saveOrTake2
     * applies the place's hours as a pick-up.
     */
    private void getDefaultAddress(final Boolean isSwitch,final TextView tv,final TextView tv3) {
        if(isSwitch) {
            Map<String, String> map = new HashMap<>();
            // Only the first entry of the first page is used; the device coordinates go along with
            // the city name.
            map.put("pageIndex", "1");
            map.put("pageSize", "10");
            map.put("AreaId", "0");
            map.put("name", "");
            map.put("cityName", tvCity.getText().toString());
            map.put("longitude", "" + longitude);
            map.put("latitude", "" + latitude);
            subscription = ApiManager.getInstence().getDailyService(this).storeList(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<StoreList>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only HTTP errors are logged; on any failure the address views stay
                            // empty.
                            if (e instanceof HttpException) {
                                HttpException exception = (HttpException) e;
                                ResponseBody body = exception.response().errorBody();
                                try {
                                    Log.e("debug00", body.string());
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onNext(StoreList storeList) {
                            // "0000" is the success code every response in this screen is checked
                            // against; other codes show the server message.
                            if ("0000".equals(storeList.getCode())) {
                                if(storeList.getData().size()>0){
                                    tv.setText(storeList.getData().get(0).getPlaceName());
                                    tv3.setText(storeList.getData().get(0).getPlaceName());
                                    // The serviceTime argument is the place's ck plus rk hours and
                                    // the servicing argument its ck hours alone, so ck 1 and rk 2
                                    // give fetchServiceTime 3 and ckservicing 1.
                                    saveOrTake2(storeList.getData().get(0).getStartBusiness(),storeList.getData().get(0).getEndBusiness(),storeList.getData().get(0).getCkServicing()+storeList.getData().get(0).getRkServicing(),"get",storeList.getData().get(0).getCkServicing());
                                    // String concatenation joins the two numbers, so ck 1 and rk 2
                                    // are logged as 12.
                                    Log.e("00--",""+storeList.getData().get(0).getCkServicing()+storeList.getData().get(0).getRkServicing());
                                    // The id checks keep return coordinates untouched when tv3 is
                                    // the pick-up view passed twice.
                                    if(tv.getId() == R.id.tv_get_address){
                                        g_start_latitude = storeList.getData().get(0).getLatitude();
                                        g_start_longitude = storeList.getData().get(0).getLongitude();
                                    }
                                    if(tv3.getId() == R.id.tv_back_address){
                                        g_end_latitude = storeList.getData().get(0).getLatitude();
                                        g_end_longitude = storeList.getData().get(0).getLongitude();
                                    }
                                    // A place id is recorded only for a side in door mode; shop
                                    // choices have no place id.
                                    if(isSwitchGetAddress){
                                        if(tv.getId() == R.id.tv_get_address){
                                            pcarryplaceId = storeList.getData().get(0).getPlaceId();
                                        }
                                    }
                                    if(isSwitchBackAddress){
                                        if(tv3.getId() == R.id.tv_back_address){
                                            rcarryplaceId = storeList.getData().get(0).getPlaceId();
                                        }
                                    }
                                }else{
                                    ToastUtil.showToast("该城市暂无服务");
                                }

                            } else {
                                ToastUtil.showToast(storeList.getMessage());
                            }
                        }
                    });

        }else{
            Map<String, String> map = new HashMap<>();
            map.put("pageIndex", "1");
            map.put("pageSize", "10");
            map.put("name", "");
            map.put("cityName", tvCity.getText().toString());
            map.put("longitude", "" + longitude);
            map.put("latitude", "" + latitude);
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
                                HttpException exception = (HttpException) e;
                                ResponseBody body = exception.response().errorBody();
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
                                if(searchStoreList.getData().size()>0){
                                    tv.setText(searchStoreList.getData().get(0).getShopAdress());
                                    tv3.setText(searchStoreList.getData().get(0).getShopAdress());
                                    saveOrTake2(searchStoreList.getData().get(0).getStartBusiness(),searchStoreList.getData().get(0).getEndBusiness(),searchStoreList.getData().get(0).getCkServicing()+searchStoreList.getData().get(0).getRkServicing(),"get",searchStoreList.getData().get(0).getCkServicing());
                                    Log.e("00--",""+searchStoreList.getData().get(0).getCkServicing()+searchStoreList.getData().get(0).getRkServicing());
                                    // In shop mode the id of each non-door side is reset to "",
                                    // which is what the detail request and order screen receive
                                    // for that side.
                                    if(!isSwitchGetAddress) {
                                        pcarryplaceId = "";
                                    }
                                    if(!isSwitchBackAddress){
                                        rcarryplaceId = "";
                                    }
                                    if(tv.getId() == R.id.tv_get_address){
                                        g_start_latitude = searchStoreList.getData().get(0).getLatitude();
                                        g_start_longitude = searchStoreList.getData().get(0).getLongitude();
                                    }
                                    if(tv3.getId() == R.id.tv_back_address){
                                        g_end_latitude = searchStoreList.getData().get(0).getLatitude();
                                        g_end_longitude = searchStoreList.getData().get(0).getLongitude();
                                    }
                                }else{
                                    ToastUtil.showToast("该城市暂无服务");
                                }

                            } else {
                                ToastUtil.showToast(searchStoreList.getMessage());
                            }
                        }
                    });

        }

    }

    /**
     * Flips door collection for the return side only, updates its label and icon, clears the
     * return address and refills it from getDefaultReturnAddress with the first result for the
     * return city.
     */
    @OnClick(R.id.iv_back_address)
    public void backSwtich(ImageView v) {
        isSwitchBackAddress = isSwitchBackAddress?false:true;
        if(isSwitchBackAddress){
            tv_back_car_city.setText("上门取车地点");
        v.setImageResource(R.drawable.topd_true);
        }else{
            tv_back_car_city.setText("还车点");
        v.setImageResource(R.drawable.topd_false);
        }
        tvBackAddress.setText("");
        Boolean arg = isSwitchBackAddress;
        TextView arg1 = tvBackAddress;
        getDefaultReturnAddress(arg,arg1,arg1);
    }

    /**
     * Both chips open the same BrandSelectActivity; "type" chooses which tab it shows, and the
     * current filter values are sent so that screen can show them. Its reply with result code 1 is
     * handled in onActivityResult.
     */
    @OnClick({R.id.ll_car_list_price, R.id.ll_car_list_brand})
    public void toPriceSelect(View v) {
        Intent intent = new Intent(CarListActivity.this, BrandSelectActivity.class);
        switch (v.getId()) {
            case R.id.ll_car_list_price:
                ScCarListViewFilterClick("价格筛选");
                intent.putExtra("type", "price");
                break;
            case R.id.ll_car_list_brand:
                ScCarListViewFilterClick("品牌筛选");
                intent.putExtra("type", "brand");
                break;

            default:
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
     * Shows the dimmed backdrop, then slides the panel down from one full height of itself above
     * its resting place over 300 ms.
     */
    @OnClick(R.id.rl_select)
    public void select(View view) {
        view_select_layout.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(300);
        rlSelectLayout.startAnimation(animation);
        rlSelectLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Closing with either panel address empty puts back the committed city and address texts, so
     * the panel does not keep a half-edited location; flags, ids and hours are not restored here.
     */
    @OnClick(R.id.rl_close)
    public void close(View view) {
        if ("".equals(tvGetAddress.getText().toString()) || "".equals(tvBackAddress.getText().toString())) {
            tvCity.setText(beforeRlSelectCity);
            tvBackCity.setText(beforeRlSelectBackCity);
            tvGetAddress.setText(tvGetAddressSingle.getText().toString());
            tvBackAddress.setText(tvBackAddressSingle.getText().toString());
        }
        // The close button is disabled for the 200 ms slide so repeated taps cannot start another
        // animation; onAnimationEnd enables it again.
        rlClose.setClickable(false);
        // Slides the panel up by 60% of its height; the panel and backdrop are hidden only when
        // the animation ends.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -(float) 0.6);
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
                view_select_layout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Search button. Both addresses are required. With different cities getMaker(type 0) first
     * checks that the return city supports remote return and only then calls isSatisfyHoliday;
     * with the same city isSatisfyHoliday runs at once and commits the panel on success.
     */
    @OnClick(R.id.btn_select)
    public void carSelect(View view) {
        if("".equals(tvGetAddress.getText().toString())||"".equals(tvBackAddress.getText().toString())){
            ToastUtil.showToast("请选择地址");
        }else {
                if (!tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                    Map<String ,Object> map = new HashMap<>();
                    map.put("cityName",tvBackCity.getText().toString());
                    getMaker(map,0,"");
                }else{
                    isSatisfyHoliday();
                }

        }

    }

    /**
     * Opens the address search for pick-up with the current city, address and mode. Both branches
     * send the same extras and differ only in getType. The coordinates come from this screen's
     * intent, not from the chosen place. The choice comes back as GET_CAR_RESULT with result 1000
     * or 2000, or as an EventMarker.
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
            startActivityForResult(intent, GET_CAR_RESULT);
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
            startActivityForResult(intent, GET_CAR_RESULT);
        }
    }

    /**
     * Opens the address search for the return side in the return city; the "address" extra carries
     * the pick-up address text and "getCity" the pick-up city. The choice comes back as
     * BACK_CAR_RESULT or as an EventMarker of another type.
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
            startActivityForResult(intent, BACK_CAR_RESULT);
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
            startActivityForResult(intent, BACK_CAR_RESULT);
        }
    }

    /**
     * The call order matters: initTime loads hours before anything reads them, initView sets
     * fStartTime and fEndTime, which initTimerPicker parses and snaps, init builds the adapters
     * before any list result arrives, and the timestamps are taken only after snapping.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carlist_new);
        //设置标题黑色
        WindowUtils.DarkTitle(this);
        ButterKnife.bind(this);
        // Registered here so eventMarker receives address choices made on the map screen.
        EventBus.getDefault().register(this);
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        startYear = getIntent().getStringExtra("start_year");
        endYear = getIntent().getStringExtra("end_year");
        pcarryplaceId = getIntent().getStringExtra("pcarryplaceId");
        // Working place ids from the intent; null when the extra is absent.
        rcarryplaceId = getIntent().getStringExtra("rcarryplaceId");

        ModelId = getIntent().getStringExtra("ModelId");

        // A brand preselected from a banner becomes the first chip. Unless both id and name are
        // non-empty, both are set to "" so later splits and request parameters never see null.
        brand = getIntent().getStringExtra("bannerId");
        brandName = getIntent().getStringExtra("bannerName");
        if (brand == null || brandName == null || brand.equals("") || brandName.equals("")) {
            brand = "";
            brandName = "";
        } else {
            labelList.clear();
            labelList.add(brandName);
        }

        // Committed place ids start equal to the working ones.
        g_pcarryplaceId = getIntent().getStringExtra("pcarryplaceId");
        g_rcarryplaceId = getIntent().getStringExtra("rcarryplaceId");

        //获取传递的数据
        initTime();
        initView();
        // First snap of the times to the shop hours passed in the intent.
        initTimerPicker(day, beginHour, beginMin, endHour, endMin, fetchServiceTime, tbeginHour, tbeginMin, tendHour, tendMin);
        init();
        // Runs after initView has filled the city texts it compares.
        yDMoneyStatus();
        // These two rows go through this class's onClick, which prepares the picker range first.
        findViewById(R.id.ll_time_start).setOnClickListener(this);
        findViewById(R.id.ll_time_end).setOnClickListener(this);

        // Shown here and dismissed by getCarModel's callbacks or, after a successful class load,
        // by getCarList's.
        loadingdialog.show();
        getCarModel();

        // Taken after initTimerPicker, so they reflect the snapped times.
        Date start = new Date(DateFormatUtils.str2Long(fStartTime, true));
        Date end = new Date(DateFormatUtils.str2Long(fEndTime, true));
        timestamp = start.getTime();
        endtimestamp = end.getTime();
        //5秒后显示友情提示
        handler.postDelayed(runnable, 5 * 1000);
        // Created after the first requests; only isSatisfyHoliday uses it, and only from a later
        // click.
        carListModel = new CarListActivityModel(this);
        // Loads price bands once; onActivityResult and the chip delete handler index into the
        // result.
        getPrices();
        ScCarListView();
    }

    private void initTime() {
        // Copies every value from the intent, filling the working fields and their committed g_
        // copies with the same value. A missing int extra becomes 0, so a missing shop-hours pair
        // reads as 00:00.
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
        // Clears the flag that suppresses friendly-tip toasts.
        isStop = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Friendly-tip toasts are dropped while this is true.
        isStop = true;
    }

    @Override
    public void onClick(View v) {
        // Both time rows open the same picker. The range strings put a 0 before hours under 10 and
        // append minutes unpadded, so 9 and 30 give "09:30" and 9 and 0 give "09:0". updateDate
        // then turns the current times into month offsets and days so the picker opens on them.
        switch (v.getId()) {
            case R.id.ll_time_start:
            case R.id.ll_time_end:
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

                updateDate();
                createCustomDatePicker(v);
                break;
            default:
                break;
        }
        // Analytics click tracking, run for every click routed here.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //初始化显示方式
    void initView() {
        //错误页面
        statusView = StatusView.init(this, R.id.refreshLayout);
        // StatusView wraps the refresh layout so error and empty views replace the car list in
        // place. The error view's retry resets to page 1 and reloads only the cars, not the
        // classes.
        statusView.setErrorView(R.layout.layout_net_error);
        statusView.setEmptyView(R.layout.layout_car_list_empty);
        statusView.setOnErrorViewConvertListener(new StatusViewConvertListener() {
            @Override
            public void onConvert(ViewHolder holder) {
                holder.getView(R.id.tv_reload).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        page = 1;
                        getCarList();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        });

        // Committed cities start as the cities passed in the intent; close restores the panel
        // cities from these.
        beforeRlSelectCity = getIntent().getStringExtra("city");
        beforeRlSelectBackCity = getIntent().getStringExtra("backcity");
        tvCity.setText(getIntent().getStringExtra("city"));
        tvBackCity.setText(getIntent().getStringExtra("backcity"));
        tvGetAddress.setText(getIntent().getStringExtra("get_address"));
        tvBackAddress.setText(getIntent().getStringExtra("back_address"));
        // Working and committed times start equal; initTimerPicker later snaps only the working
        // ones.
        fStartTime = getIntent().getStringExtra("get_time");
        fEndTime = getIntent().getStringExtra("back_time");

        g_fStartTime = getIntent().getStringExtra("get_time");
        g_fEndTime = getIntent().getStringExtra("back_time");

        beginTime = getIntent().getStringExtra("begin_time");
        endTime = getIntent().getStringExtra("end_time");
        // Rental days and different-city mode as chosen on the previous screen.
        day = getIntent().getIntExtra("day", 0);
        swSattus = getIntent().getBooleanExtra("swSattus", false);
        tbeginTime = getIntent().getStringExtra("tbegin_time");
        tendTime = getIntent().getStringExtra("tend_time");

        // The committed address views start from the intent; isSatisfyHoliday later copies the
        // panel addresses into them.
        tvGetAddressSingle.setText(getIntent().getStringExtra("get_address"));
        tvBackAddressSingle.setText(getIntent().getStringExtra("back_address"));

        tvGetAddress.setText(getIntent().getStringExtra("get_address"));
        tvBackAddress.setText(getIntent().getStringExtra("back_address"));

        // Days label via DateFormatUtils.dateDiff on the unsnapped intent times.
        tvDaySingle.setText(DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm") + "");

        Calendar.getInstance();

        // Labels are built from the intent times; initTimerPicker later fills the panel labels
        // from the snapped ones.
        long start = DateFormatUtils.str2Long(fStartTime, true);
        long end = DateFormatUtils.str2Long(fEndTime, true);

        //显示时间
        Date startDate = new Date(start);
        Date endDate = new Date(end);
        tvGetCarTime.setText(mdf.format(startDate) + " " + hmf.format(startDate));
        tvBackCarTime.setText(mdf.format(endDate) + " " + hmf.format(endDate));
        // Set before the listener is attached below, so restoring the switch does not fire a
        // getMaker request.
        swDifferent.setChecked(swSattus);
        // Different-city mode shows the return row and labels each side for itself; otherwise one
        // label and one door flag cover both sides and both icons follow the pick-up flag.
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
        // Asks which service kinds the pick-up and return cities offer so the switches can be
        // shown, hidden or locked.
        getIsSwitchop(true);
        getIsSwitchop(false);

        swDifferent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                swSattus = isChecked;
                if (isChecked) {
                    // Turning the mode on needs a real pick-up city; an empty text or the
                    // placeholders 定位失败 and 定位中 undo the toggle.
                    if ("".equals(tvCity.getText().toString()) || "定位失败".equals(tvCity.getText().toString()) || "定位中".equals(tvCity.getText().toString())) {
                        ToastUtil.showToast("请选择城市");
                        swDifferent.setChecked(false);
                        swSattus = false;
                    } else {
                        Map<String, Object> hashMap = new HashMap<>();
                        hashMap.put("cityName", tvBackCity.getText().toString());
                        // Type 1: if the return city does not support remote return getMaker
                        // unchecks the switch and shows a dialog; otherwise it shows the return
                        // row.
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
                    g_end_latitude = g_start_latitude;
                    g_end_longitude = g_start_longitude;
                    tbeginHour = beginHour;
                    tbeginMin = beginMin;
                    tendHour = endHour;
                    tendMin = endMin;
                    returnServiceTime = fetchServiceTime;
                    getReturnCityIsSwitch1(false);
                    yDMoneyStatus();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes only the request held in the shared field and removes the pending list tip.
        super.onDestroy();
        if(subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        handler.removeCallbacks(runnable);
    }

    // 初始化时间条件
    private void initTimerPicker(int day, int wStartHour, int wStartMin, int wEndHour, int wEndMin, int preTime, int wStartHour2, int wStartMin2, int wEndHour2, int wEndMin2) {
        // Snaps the working pick-up and return times to the shop hours and quarter hours,
        // recomputes both pickers' bookable windows from now plus preTime hours, and refreshes the
        // panel labels and day count. The first group of arguments are the pick-up shop's hours
        // and the second the return shop's.
        Log.e("OP---------------", "取车门店营业开始时间" + wStartHour + ":" + wStartMin
                + "-----" + "取车门店营业结束时间" + wEndHour + ":" + wEndMin
                + "-----" + "还车门店营业开始时间" + wStartHour2 + ":" + wStartMin2
                + "-----" + "还车门店营业结束时间" + wEndHour2 + ":" + wEndMin2
                + "-----" + "整备时长" + preTime);
        Calendar beginCalendar = Calendar.getInstance();
        long startDate = DateFormatUtils.str2Long(fStartTime, true);
        long endDate = DateFormatUtils.str2Long(fEndTime, true);
        Date startTime1 = new Date(startDate);
        Date endTime1 = new Date(endDate);
        // If the pick-up time falls outside the shop hours it moves to opening time: the same day
        // when its hour is at or before the opening hour, otherwise the next day. With hours
        // 09:30–19:15, 07:10 becomes 09:30 that day and 20:40 becomes 09:30 the next day.
        beginCalendar.setTime(startTime1);

        // 取车时间
        boolean currentInTimeScope1 = DateUtil.isCurrentInTimeScope(startDate, wStartHour, wStartMin, wEndHour, wEndMin);
        if (!currentInTimeScope1) {// 如果不在营业时间
            if (beginCalendar.get(Calendar.HOUR_OF_DAY) <= wStartHour) {
                beginCalendar.set(Calendar.HOUR_OF_DAY, wStartHour);
                beginCalendar.set(Calendar.MINUTE, wStartMin);
            } else {
                beginCalendar.add(Calendar.DAY_OF_MONTH, 1);
                beginCalendar.set(Calendar.HOUR_OF_DAY, wStartHour);
                beginCalendar.set(Calendar.MINUTE, wStartMin);
            }
        } else {
            beginCalendar.add(Calendar.HOUR_OF_DAY, 1);
            // Inside the shop hours the calendar ends on the requested pick-up time itself.
            beginCalendar.setTime(new Date(startDate));
        }
        // Rounds up to the next quarter hour: 10:07 becomes 10:15, 10:20 becomes 10:30, 10:50
        // becomes 11:00, and 10:00 or 10:15 stay as they are.
        int minute = beginCalendar.get(Calendar.MINUTE);
        if (minute > 0 && minute < 15) {
            beginCalendar.set(Calendar.MINUTE, 15);
        } else if (minute > 15 && minute < 30) {
            beginCalendar.set(Calendar.MINUTE, 30);
        } else if (minute > 30 && minute < 45) {
            beginCalendar.set(Calendar.MINUTE, 45);
        } else if (minute > 45) {
            beginCalendar.set(Calendar.MINUTE, 0);
            beginCalendar.add(Calendar.HOUR_OF_DAY, 1);
        }
        Date temp1 = beginCalendar.getTime();
        // Written back to fStartTime so later requests and the order screen use the snapped value,
        // then re-read into the calendar for the weekday label.
        fStartTime = f.format(temp1);
        long startDate1 = DateFormatUtils.str2Long(fStartTime, true);
        beginCalendar.setTime(new Date(startDate1));
        tempStartTime = fStartTime;
        mTvSelectedTime.setText(mdf.format(temp1));
        tvWeekend1.setText(DateFormatUtils.weekFormat(beginCalendar.get(Calendar.DAY_OF_WEEK)));
        tvTime1.setText(hmf.format(temp1));
        startPickerTime = hmf.format(temp1);

        // 开始预约时间
        long s = preTime * 60 * 60 * 1000;
        long currentTimeMillis = System.currentTimeMillis() + s;
        Calendar beginCalendar1 = Calendar.getInstance();
        beginCalendar1.setTime(new Date(currentTimeMillis));
        // Earliest bookable pick-up: the same business-hour and quarter-hour rules applied to now
        // plus the service hours.
        boolean currentInTimeScope = DateUtil.isCurrentInTimeScope(currentTimeMillis, wStartHour, wStartMin, wEndHour, wEndMin);
        if (!currentInTimeScope) {// 如果不在营业时间
            if (beginCalendar1.get(Calendar.HOUR_OF_DAY) <= wStartHour) {
                beginCalendar1.set(Calendar.HOUR_OF_DAY, wStartHour);
                beginCalendar1.set(Calendar.MINUTE, wStartMin);
            } else {
                beginCalendar1.add(Calendar.DAY_OF_MONTH, 1);
                beginCalendar1.set(Calendar.HOUR_OF_DAY, wStartHour);
                beginCalendar1.set(Calendar.MINUTE, wStartMin);
            }
        } else {
            beginCalendar1.add(Calendar.HOUR_OF_DAY, 1);
            beginCalendar1.setTime(new Date(currentTimeMillis));
        }
        int minute1 = beginCalendar1.get(Calendar.MINUTE);
        if (minute1 > 0 && minute1 < 15) {
            beginCalendar1.set(Calendar.MINUTE, 15);
        } else if (minute1 > 15 && minute1 < 30) {
            beginCalendar1.set(Calendar.MINUTE, 30);
        } else if (minute1 > 30 && minute1 < 45) {
            beginCalendar1.set(Calendar.MINUTE, 45);
        } else if (minute1 > 45) {
            beginCalendar1.set(Calendar.MINUTE, 0);
            beginCalendar1.add(Calendar.HOUR_OF_DAY, 1);
        }
        Date ttemp1 = beginCalendar1.getTime();
        beginTime = f.format(ttemp1);
        // The picker's window ends 363 days after its earliest bookable time.
        beginCalendar1.add(Calendar.DAY_OF_MONTH, 363);
        Date ttemp11 = beginCalendar1.getTime();
        endTime = f.format(ttemp11);

        // 还车时间
        beginCalendar.setTime(endTime1);
        Date temp2;
        boolean currentInTimeScope2 = DateUtil.isCurrentInTimeScope(endDate, wStartHour2, wStartMin2, wEndHour2, wEndMin2);
        if (!currentInTimeScope2) {// 如果不在营业时间
            if (beginCalendar.get(Calendar.HOUR_OF_DAY) <= wStartHour2) {
                beginCalendar.set(Calendar.HOUR_OF_DAY, wEndHour2);
                beginCalendar.set(Calendar.MINUTE, wEndMin2);
                beginCalendar.add(Calendar.DAY_OF_MONTH, 0);
            } else {
                if (day > 1) {
                    beginCalendar.set(Calendar.HOUR_OF_DAY, wEndHour2);
                    beginCalendar.set(Calendar.MINUTE, wEndMin2);
                    beginCalendar.add(Calendar.DAY_OF_MONTH, 0);
                } else {
                    beginCalendar.set(Calendar.HOUR_OF_DAY, wEndHour2);
                    beginCalendar.set(Calendar.MINUTE, wEndMin2);
                    beginCalendar.add(Calendar.DAY_OF_MONTH, 1);
                }
            }
            // The same quarter-hour rounding as for pick-up, applied after the move to closing
            // time.
            int minute2 = beginCalendar.get(Calendar.MINUTE);
            if (minute2 > 0 && minute2 < 15) {
                beginCalendar.set(Calendar.MINUTE, 15);
            } else if (minute2 > 15 && minute2 < 30) {
                beginCalendar.set(Calendar.MINUTE, 30);
            } else if (minute2 > 30 && minute2 < 45) {
                beginCalendar.set(Calendar.MINUTE, 45);
            } else if (minute2 > 45) {
                beginCalendar.set(Calendar.MINUTE, 0);
                beginCalendar.add(Calendar.HOUR_OF_DAY, 1);
            }
            temp2 = beginCalendar.getTime();
            fEndTime = f.format(temp2);
            long endDate2 = DateFormatUtils.str2Long(fEndTime, true);
            beginCalendar.setTime(new Date(endDate2));
        } else {
            // Inside the return shop's hours only the quarter-hour rounding is applied.
            int minute2 = beginCalendar.get(Calendar.MINUTE);
            if (minute2 > 0 && minute2 < 15) {
                beginCalendar.set(Calendar.MINUTE, 15);
            } else if (minute2 > 15 && minute2 < 30) {
                beginCalendar.set(Calendar.MINUTE, 30);
            } else if (minute2 > 30 && minute2 < 45) {
                beginCalendar.set(Calendar.MINUTE, 45);
            } else if (minute2 > 45) {
                beginCalendar.set(Calendar.MINUTE, 0);
                beginCalendar.add(Calendar.HOUR_OF_DAY, 1);
            }
            temp2 = beginCalendar.getTime();
            fEndTime = f.format(temp2);
            long endDate2 = DateFormatUtils.str2Long(fEndTime, true);
            beginCalendar.setTime(new Date(endDate2));
        }
        tempEndTime = fEndTime;

        // Earliest bookable return: now plus the pick-up service hours moved to the return shop's
        // opening time and rounded; the return picker's window also runs for 363 days.
        Calendar endCalendar1 = Calendar.getInstance();
        endCalendar1.setTime(new Date(currentTimeMillis));
        boolean currentInTimeScope7 = DateUtil.isCurrentInTimeScope(currentTimeMillis, wStartHour2, wStartMin2, wEndHour2, wEndMin2);
        if (!currentInTimeScope7) {// 如果不在营业时间
            if (endCalendar1.get(Calendar.HOUR_OF_DAY) <= wStartHour2) {
                endCalendar1.set(Calendar.HOUR_OF_DAY, wStartHour2);
                endCalendar1.set(Calendar.MINUTE, wStartMin2);
                endCalendar1.add(Calendar.DAY_OF_MONTH, 0);
            } else {
                endCalendar1.set(Calendar.HOUR_OF_DAY, wStartHour2);
                endCalendar1.set(Calendar.MINUTE, wStartMin2);
                endCalendar1.add(Calendar.DAY_OF_MONTH, 1);
            }
        } else {
            endCalendar1.add(Calendar.DAY_OF_MONTH, 0);
        }
        int minute3 = endCalendar1.get(Calendar.MINUTE);
        if (minute3 > 0 && minute3 < 15) {
            endCalendar1.set(Calendar.MINUTE, 15);
        } else if (minute3 > 15 && minute3 < 30) {
            endCalendar1.set(Calendar.MINUTE, 30);
        } else if (minute3 > 30 && minute3 < 45) {
            endCalendar1.set(Calendar.MINUTE, 45);
        } else if (minute3 > 45) {
            endCalendar1.set(Calendar.MINUTE, 0);
            endCalendar1.add(Calendar.HOUR_OF_DAY, 1);
        }
        Date ttemp2 = endCalendar1.getTime();
        tbeginTime = f.format(ttemp2);
        endCalendar1.add(Calendar.DAY_OF_MONTH, 363);
        Date ttemp22 = endCalendar1.getTime();
        tendTime = f.format(ttemp22);

        // Return labels come from the snapped return time; the day count is recomputed from both
        // snapped times.
        mTvSelectedTime2.setText(mdf.format(temp2));
        tvWeekend2.setText(DateFormatUtils.weekFormat(beginCalendar.get(Calendar.DAY_OF_WEEK)));
        tvTime2.setText(hmf.format(temp2));
        endPickerTime = hmf.format(temp2);
        tvDay.setText("" + DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm"));
    }

    /**
     * Sets up the car class list, the car list with their click handling, and the refresh layout.
     */
    private void init() {
        // The two list views receive new vertical managers; the adapters share the types and cars
        // lists.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewLeft.setLayoutManager(new LinearLayoutManager(CarListActivity.this));
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewRight.setLayoutManager(new LinearLayoutManager(CarListActivity.this));
        classAdapter = new CarClassAdapter(this, types);
        recyclerviewLeft.setAdapter(classAdapter);
        classAdapter.setOnItemClickLitener(new CarClassAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Single selection: every class flag is cleared before the tapped one is set, then
                // the list redraws.
                for (int i = 0; i < types.size(); i++) {
                    types.get(i).setStatus(false);
                }
                types.get(pos).setStatus(true);
                classAdapter.notifyDataSetChanged();
                if (pos == 0) {
                    isHot = 1;
                } else {
                    isHot = 0;
                }
                // A class change restarts at page 1 and reloads the cars for that class id.
                classPosition = types.get(pos).getCarMoId();
                page = 1;
                getCarList();
                ScCarListViewFilterClick("车辆级别列表");
                // The class analytics report is skipped for the first class and for users with no
                // stored id.
                if (pos == 0) {
                    return;
                }
                SharedPreferences spf = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                Map<String, String> parameter = new HashMap<>();
                parameter.put("channel", "1");
                parameter.put("pickCarType", types.get(pos).getCarName());
                parameter.put("userId", spf.getString("user_id", ""));
                if (parameter.get("userId").equals("")) {
                    return;
                }
                AnalysisUtil.carTypeScreening(CarListActivity.this, parameter);
            }
        });

        listAdapter = new CarListAdapter(this, cars, ossurl);
        recyclerviewRight.setAdapter(listAdapter);
        listAdapter.setOnItemClickLitener(new CarListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int pos) {
                // A negative position is ignored.
                if (pos < 0) {
                    return;
                }
                // Type 1 is the blind-box entry sortCarList adds; it skips the detail dialog and
                // goes straight to the order screen after the same login, city, address, time and
                // network checks as the dialog's order button.
                if (cars.get(pos).getType() == 1) {
                    SharedPreferences spf = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                    if ("".equals(spf.getString("user_id", "")) || spf.getString("user_id", "") == null) {
                        openLoginActivity(0, "立即预订");
                        return;
                    }
                    if ("".equals(tvCity.getText().toString()) || "定位失败".equals(tvCity.getText().toString())) {
                        com.zentetec.mapleleaftrip.utils.ToastUtil.showToast("请选择城市");
                        return;
                    }
                    if ("".equals(tvBackCity.getText().toString()) || "定位失败".equals(tvBackCity.getText().toString())) {
                        com.zentetec.mapleleaftrip.utils.ToastUtil.showToast("请选择城市");
                        return;
                    }
                    if ("".equals(tvGetAddress.getText().toString())) {
                        com.zentetec.mapleleaftrip.utils.ToastUtil.showToast("请选择取车地址");
                        return;
                    }
                    if ("".equals(tvBackAddress.getText().toString())) {
                        com.zentetec.mapleleaftrip.utils.ToastUtil.showToast("请选择还车地址");
                        return;
                    }
                    if ("".equals(fStartTime)) {
                        com.zentetec.mapleleaftrip.utils.ToastUtil.showToast("请选择取车时间");
                        return;
                    }
                    if ("".equals(fEndTime)) {
                        com.zentetec.mapleleaftrip.utils.ToastUtil.showToast("请选择还车时间");
                        return;
                    }
                    if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                        com.zentetec.mapleleaftrip.utils.ToastUtil.showToast("当前网络不可用，请稍后再试");
                        return;
                    }
                    Log.e("----09", g_isSwitchGetAddress + "----" + g_isSwitchBackAddress + "--------" + cars.get(pos).getId());
                    Intent intent = new Intent(CarListActivity.this, CheckOrderWebActivity.class);
                    intent.putExtra("blindboxid",cars.get(pos).getBlindboxId());
                    intent.putExtra("product_id", cars.get(pos).getId());
                    // The order screen receives the committed times, cities, addresses, door flags
                    // and place ids, plus the working shop hours and service times.
                    intent.putExtra("get_time", g_fStartTime);
                    intent.putExtra("type", 1);
                    intent.putExtra("back_time", g_fEndTime);
                    intent.putExtra("get_city", beforeRlSelectCity);
                    intent.putExtra("back_city", beforeRlSelectBackCity);
                    intent.putExtra("get_address", tvGetAddressSingle.getText().toString());
                    intent.putExtra("back_address", tvBackAddressSingle.getText().toString());
                    intent.putExtra("isGet", g_isSwitchGetAddress);
                    intent.putExtra("isBack", g_isSwitchBackAddress);
                    intent.putExtra("pcarryplaceId", g_pcarryplaceId);
                    intent.putExtra("rcarryplaceId", g_rcarryplaceId);
                    intent.putExtra("start_latitude", start_latitude);
                    intent.putExtra("start_longitude", start_longitude);
                    intent.putExtra("end_latitude", end_latitude);
                    intent.putExtra("end_longitude", end_longitude);
                    intent.putExtra("startPickerTime", startPickerTime);
                    intent.putExtra("endPickerTime", endPickerTime);
                    intent.putExtra("beginHour", beginHour);
                    intent.putExtra("beginMin", beginMin);
                    intent.putExtra("endHour", endHour);
                    intent.putExtra("endMin", endMin);
                    intent.putExtra("tbeginHour", tbeginHour);
                    intent.putExtra("tbeginMin", tbeginMin);
                    intent.putExtra("tendHour", tendHour);
                    intent.putExtra("tendMin", tendMin);
                    intent.putExtra("fetchServiceTime", fetchServiceTime);
                    intent.putExtra("returnServiceTime", returnServiceTime);
                    intent.putExtra("ckservicing", ckservicing);
                    intent.putExtra("rkservicing", rkservicing);
                    // Request code 10000; a reply with result 10000 finishes this screen too.
                    startActivityForResult(intent, 10000);
                } else {
                    // canUseInventory "0" marks a sold-out car; it still opens the detail dialog
                    // but with the sold-out flag set.
                    if (!cars.get(pos).getCanUseInventory().equals("0")) {
                        getCarDetail(pos, cars.get(pos).getId(), pcarryplaceId, rcarryplaceId, false, cars.get(pos).getEvaluationQty());
                    } else {
                        getCarDetail(pos, cars.get(pos).getId(), pcarryplaceId, rcarryplaceId, true, cars.get(pos).getEvaluationQty());
                    }
                    // Joins the two labels with "、": "A" and "B" give "A、B", only "A" gives "A",
                    // and a missing first label gives the second as is.
                    String text = cars.get(pos).getLabelNameOne();
                    if (text != null && !text.equals("")) {
                        if (cars.get(pos).getLabelNameTwo() != null && !cars.get(pos).getLabelNameTwo().equals("")) {
                            text = text + "、" + cars.get(pos).getLabelNameTwo();
                        }
                    } else {
                        text = cars.get(pos).getLabelNameTwo();
                    }
                    // The reported list position is 1-based.
                    ScCarDetailsClick(cars.get(pos).getId(),
                            beforeRlSelectCity,
                            cars.get(pos).getProductName(),
                            text,
                            CommonUtils.doubleTrans(cars.get(pos).getBasicsPrice()),
                            cars.get(pos).getOutputVolume(),
                            cars.get(pos).getSeatNumber(),
                            cars.get(pos).getVariableBox(),
                            cars.get(pos).getEvaluationQty(),
                            pos + 1 + "");
                    // The car analytics report needs a stored user id.
                    SharedPreferences spf = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                    Map<String, String> parameter = new HashMap<>();
                    parameter.put("channel", "1");
                    parameter.put("productId", cars.get(pos).getId());
                    parameter.put("EnterType", "1");
                    parameter.put("userId", spf.getString("user_id", ""));
                    if (parameter.get("userId").equals("")) {
                        return;
                    }
                    AnalysisUtil.carScreening(CarListActivity.this, parameter);
                }
            }

            @Override
            public void onMhWh(int i) {
                DialogUtil.showOneBtnHaveTitleDialog(CarListActivity.this, cars.get(i).getBlindboxRulestitle(), cars.get(i).getMhShm(), "知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

            @Override
            public void onSampleCars(int i) {
            }

        });
        mRefreshLayout = findViewById(R.id.refreshLayout);

        // Pull-to-refresh and loading more are both off because one request returns up to 1000
        // cars.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableOverScrollDrag(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //刷新车辆列表 筛选车辆品牌、价格
        if (BRAND_REQUEST_CODE == requestCode && 1 == resultCode) {
            labelListBrand.clear();
            startPrice = data.getStringExtra("start_price");
            endPrice = data.getStringExtra("end_price");
            priceIndex = data.getIntExtra("price_index", 0);
            brand = data.getStringExtra("brand");
            brandName = data.getStringExtra("brandName");

            labelList.clear();
            if (brandName != null && !brandName.equals("")) {
                String[] labels = brandName.split(",");
                for (int i = 0; i < labels.length; i++) {
                    labelList.add(labels[i]);
                }
            }
            labelListBrand.addAll(labelList);
            if (priceIndex > 0) {
                labelList.add(prices.get(priceIndex).getPricename());
                jige = prices.get(priceIndex).getPricename();
            } else {
                jige = "价格不限";
            }

            page = 1;
            //刷新车辆列表
            getCarList();

            // With no brand chips only the price filter is reported as applied.
            if (labelListBrand.size() == 0) {
                SxName = "价格筛选";
            } else {
                SxName = "品牌筛选、价格筛选";
            }
            ScCarListFilterSureClick(SxName, labelListBrand, jige);

            // Each analytics report needs a stored user id; without one the return leaves
            // onActivityResult, so neither report is sent.
            if (startPrice != null && endPrice != null) {
                SharedPreferences loginPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
                Map<String, String> data1 = new HashMap<>();
                data1.put("channel","1");//投放渠道
                data1.put("minPrice",startPrice);//最低价格
                data1.put("maxPrice",endPrice);//最高价格
                data1.put("userId",loginPreferences.getString("user_id",""));
                if (data1.get("userId").equals("")) return;
                AnalysisUtil.priceScreening(this,data1);
            }

            if (brandName != null && !brandName.equals("")) {
                SharedPreferences loginPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
                Map<String, String> data1 = new HashMap<>();
                data1.put("channel","1");//投放渠道
                data1.put("pickBrand",brandName);//品牌
                data1.put("userId",loginPreferences.getString("user_id",""));
                if (data1.get("userId").equals("")) return;
                AnalysisUtil.brandScreening(this,data1);
            }

        } else if (requestCode == 10000 && resultCode == 10000) {
            finishReturn();
        } else if(requestCode == GET_CITY_RESULT && resultCode == 300){
            //切换城市取车地址
            if (!tvCity.getText().toString().equals(data.getStringExtra("city"))){
                if (swSattus){
                    tvCity.setText(data.getStringExtra("city"));
                    getGetIsSwitch(true);
                }else {
                    tvCity.setText(data.getStringExtra("city"));
                    tvBackCity.setText(data.getStringExtra("city"));
                    getIsSwitch(true);
                }
                yDMoneyStatus();
            }
        }else if(requestCode == GET_CITY_RESULT && resultCode == 301){
            // Return city reply (result 301): in different-city mode only the return city changes;
            // otherwise both cities follow and both sides reload as for a pick-up city change.
            if (!tvBackCity.getText().toString().equals(data.getStringExtra("city"))){
                if (swSattus){
                    tvBackCity.setText(data.getStringExtra("city"));
                    getReturnCityIsSwitch(true);
                }else {
                    tvCity.setText(data.getStringExtra("city"));
                    tvBackCity.setText(data.getStringExtra("city"));
                    getIsSwitch(true);
                }
                yDMoneyStatus();
            }
        }else if(requestCode == GET_CAR_RESULT && resultCode == 1000){
            //修改取车地址
            tvGetAddress.setText(data.getStringExtra("address"));
            pcarryplaceId = data.getStringExtra("shop_id");
            g_start_latitude = data.getDoubleExtra("latitude", 0);
            g_start_longitude = data.getDoubleExtra("longitude", 0);
            saveOrTake(data, swSattus);
            if (swSattus){
                tvCity.setText(data.getStringExtra("city"));
                getIsSwitchop(true);
            }else {
                if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                    //还车地址与取车地址在同一个城市
                    if (isSwitchGetAddress && isSwitchBackAddress
                            && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                        //如果取车时间 取车地址 还车地址 在一个城市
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
                        //如果修改时间 取车地址 还车地址 在一个城市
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
                        if (tvBackCity.getText().toString().equals(tvCity.getText().toString())){//取车城市同还车城市
                            getIsSwitchop(true);
                        }else {//取车城市和还车城市不同
                            // The cities differ once the new pick-up city is set, so the return
                            // side is pointed at the same place and takes the pick-up door flag.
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
                    //还车地址与取车地址不在同一个城市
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
        } else if(requestCode == BACK_CAR_RESULT && resultCode == 1000){
            //修改还车地址
            tvBackCity.setText(data.getStringExtra("city"));
            tvBackAddress.setText(data.getStringExtra("address"));
            rcarryplaceId = data.getStringExtra("shop_id");
            g_end_latitude = data.getDoubleExtra("latitude", 0);
            g_end_longitude = data.getDoubleExtra("longitude", 0);
            saveOrTake(data,swSattus);
            if (swSattus){
                getIsSwitchop(false);
            }else {
                if (tvBackCity.getText().toString().equals(tvCity.getText().toString())){//还车地址城市和取车地址城市相同
                    getIsSwitchop(false);
                }else {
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
        }else if(requestCode == GET_CAR_RESULT && resultCode == 2000){
            //修改取车地址
            tvGetAddress.setText(data.getStringExtra("address"));
            pcarryplaceId = data.getStringExtra("shop_id");
            g_start_latitude = data.getDoubleExtra("latitude", 0);
            g_start_longitude = data.getDoubleExtra("longitude", 0);
            saveOrTake(data,swSattus);
            if (swSattus){
                tvCity.setText(data.getStringExtra("city"));
            }else {
                if (!tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                    //还车地址与取车地址不在同一个城市
                    tvCity.setText(data.getStringExtra("city"));
                    tvBackAddress.setText(data.getStringExtra("address"));
                    tvBackCity.setText(data.getStringExtra("city"));
                    rcarryplaceId = data.getStringExtra("shop_id");
                    g_end_latitude = data.getDoubleExtra("latitude", 0);
                    g_end_longitude = data.getDoubleExtra("longitude", 0);
                }else{
                    if (isSwitchGetAddress && isSwitchBackAddress
                            && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                        //如果取车时间 取车地址 还车地址 在一个城市
                        tvCity.setText(data.getStringExtra("city"));
                        tvBackAddress.setText(data.getStringExtra("address"));
                        tvBackCity.setText(data.getStringExtra("city"));
                        rcarryplaceId = data.getStringExtra("shop_id");
                        g_end_latitude = data.getDoubleExtra("latitude", 0);
                        g_end_longitude = data.getDoubleExtra("longitude", 0);
                    } else if (!isSwitchGetAddress && !isSwitchBackAddress
                            && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                        //如果修改时间 取车地址 还车地址 在一个城市
                        tvCity.setText(data.getStringExtra("city"));
                        tvBackAddress.setText(data.getStringExtra("address"));
                        tvBackCity.setText(data.getStringExtra("city"));
                        rcarryplaceId = data.getStringExtra("shop_id");
                        g_end_latitude = data.getDoubleExtra("latitude", 0);
                        g_end_longitude = data.getDoubleExtra("longitude", 0);
                    } else {
                        tvCity.setText(data.getStringExtra("city"));
                        if (!tvBackCity.getText().toString().equals(tvCity.getText().toString())){//取车城市和还车城市不同
                            saveOrTake(data, swSattus);
                            isSwitchBackAddress = isSwitchGetAddress;
                            tvBackAddress.setText(data.getStringExtra("address"));
                            tvBackCity.setText(data.getStringExtra("city"));
                            rcarryplaceId = data.getStringExtra("shop_id");
                            g_end_latitude = data.getDoubleExtra("latitude", 0);
                            g_end_longitude = data.getDoubleExtra("longitude", 0);
                        }
                    }
                }
            }
            yDMoneyStatus();
        }else if(requestCode == BACK_CAR_RESULT && resultCode == 2000){
            //修改还车地址
            tvBackAddress.setText(data.getStringExtra("address"));
            tvBackCity.setText(data.getStringExtra("city"));
            rcarryplaceId = data.getStringExtra("shop_id");
            g_end_latitude = data.getDoubleExtra("latitude", 0);
            g_end_longitude = data.getDoubleExtra("longitude", 0);
            saveOrTake(data,swSattus);
            if (swSattus){
                getIsSwitchop(false);
            }else {
                if (tvBackCity.getText().toString().equals(tvCity.getText().toString())){//还车地址城市和取车地址城市相同
                    getIsSwitchop(false);
                }else {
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

    private void saveOrTake(Intent data,boolean swSattus){
        // Applies the shop hours and service hours from an address reply. The HH:mm extras must be
        // present and split by a colon. Different-city mode updates only the side named by "type";
        // in same-city mode a pick-up with matching door flags updates both sides, a return
        // updates the return side, and differing cities give both sides the same values.
        // fStartTime is then moved to no earlier than now plus the pick-up service hours and
        // initTimerPicker re-snaps.
        String startBusiness = data.getStringExtra("startBusiness");
        String endBusiness = data.getStringExtra("endBusiness");
        String[] strGetTime = startBusiness.split(":");
        String[] strGetTimeEnd = endBusiness.split(":");
        if (swSattus){
            if (data.getStringExtra("type").equals("get")){
                //取车时服务时长
                fetchServiceTime = data.getIntExtra("serviceTime",0);
                beginHour = Integer.parseInt(strGetTime[0]);
                beginMin = Integer.parseInt(strGetTime[1]);
                endHour = Integer.parseInt(strGetTimeEnd[0]);
                endMin = Integer.parseInt(strGetTimeEnd[1]);
                ckservicing = data.getIntExtra("ckservicing",0);
            }else {
                //还车时服务时长
                returnServiceTime = data.getIntExtra("serviceTime",0);
                tbeginHour = Integer.parseInt(strGetTime[0]);
                tbeginMin = Integer.parseInt(strGetTime[1]);
                tendHour = Integer.parseInt(strGetTimeEnd[0]);
                tendMin = Integer.parseInt(strGetTimeEnd[1]);
                rkservicing = data.getIntExtra("rkservicing",0);
            }
        }else {
            if (tvCity.getText().toString().equals(tvBackCity.getText().toString())){
                if (data.getStringExtra("type").equals("get")){
                    //取车时服务时长
                    fetchServiceTime = data.getIntExtra("serviceTime",0);
                    beginHour = Integer.parseInt(strGetTime[0]);
                    beginMin = Integer.parseInt(strGetTime[1]);
                    endHour = Integer.parseInt(strGetTimeEnd[0]);
                    endMin = Integer.parseInt(strGetTimeEnd[1]);
                    ckservicing = data.getIntExtra("ckservicing",0);
                    if (isSwitchGetAddress && isSwitchBackAddress
                            && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                        //如果取车时间 取车地址 还车地址 在一个城市
                        returnServiceTime = data.getIntExtra("serviceTime",0);
                        tbeginHour = Integer.parseInt(strGetTime[0]);
                        tbeginMin = Integer.parseInt(strGetTime[1]);
                        tendHour = Integer.parseInt(strGetTimeEnd[0]);
                        tendMin = Integer.parseInt(strGetTimeEnd[1]);
                        rkservicing = data.getIntExtra("rkservicing",0);
                    } else if (!isSwitchGetAddress && !isSwitchBackAddress
                            && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                        //如果修改时间 取车地址 还车地址 在一个城市
                        returnServiceTime = data.getIntExtra("serviceTime",0);
                        tbeginHour = Integer.parseInt(strGetTime[0]);
                        tbeginMin = Integer.parseInt(strGetTime[1]);
                        tendHour = Integer.parseInt(strGetTimeEnd[0]);
                        tendMin = Integer.parseInt(strGetTimeEnd[1]);
                        rkservicing = data.getIntExtra("rkservicing",0);
                    }
                }else {
                    //还车时服务时长
                    returnServiceTime = data.getIntExtra("serviceTime",0);
                    tbeginHour = Integer.parseInt(strGetTime[0]);
                    tbeginMin = Integer.parseInt(strGetTime[1]);
                    tendHour = Integer.parseInt(strGetTimeEnd[0]);
                    tendMin = Integer.parseInt(strGetTimeEnd[1]);
                    rkservicing = data.getIntExtra("rkservicing",0);
                }
            }else {
                //取车时服务时长
                fetchServiceTime = data.getIntExtra("serviceTime",0);
                beginHour = Integer.parseInt(strGetTime[0]);
                beginMin = Integer.parseInt(strGetTime[1]);
                endHour = Integer.parseInt(strGetTimeEnd[0]);
                endMin = Integer.parseInt(strGetTimeEnd[1]);
                ckservicing = data.getIntExtra("ckservicing",0);
                //还车时服务时长
                returnServiceTime = data.getIntExtra("serviceTime",0);
                tbeginHour = Integer.parseInt(strGetTime[0]);
                tbeginMin = Integer.parseInt(strGetTime[1]);
                tendHour = Integer.parseInt(strGetTimeEnd[0]);
                tendMin = Integer.parseInt(strGetTimeEnd[1]);
                rkservicing = data.getIntExtra("rkservicing",0);
            }
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Earliest pick-up: with the current time at 10:00 and 3 service hours this is 13:00, so a
        // chosen 12:00 becomes 13:00 while a chosen 15:00 is kept.
        long ckservicingTimeStamp = System.currentTimeMillis() + fetchServiceTime * 60 * 60 * 1000;
        Calendar ckservicingCalendar = Calendar.getInstance();
        long fstartTimeStamp = DateFormatUtils.str2Long(fStartTime, true);
        if (fstartTimeStamp >= ckservicingTimeStamp) {
            ckservicingTimeStamp = fstartTimeStamp;
        }
        ckservicingCalendar.setTime(new Date(ckservicingTimeStamp));
        fStartTime = format.format(new Date(ckservicingTimeStamp));
        initTimerPicker(day,beginHour,beginMin,endHour,endMin,fetchServiceTime,tbeginHour,tbeginMin,tendHour,tendMin);
    }

    private void getCarModel() {
        // Loads the car classes for the panel's pick-up city, selects one and then loads its cars;
        // the loading dialog shown by the caller is dismissed here or by getCarList.
        Map<String, String> map = new HashMap<>();
        map.put("cityName", tvCity.getText().toString());
        subscription = ApiManager.getInstence().getDailyService(this).carModel(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CarModel>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
                // Any failure empties the cars and shows the no-network overlay; the retry button
                // leads back to reload.
                cars.clear();
                llNoDataL.setVisibility(View.VISIBLE);
                llNoOrderL.setVisibility(View.GONE);
                llNoWifiL.setVisibility(View.VISIBLE);
                if (e instanceof HttpException) {
                    ResponseBody body = ((HttpException) e).response().errorBody();
                    try {
                        String errorMessage = body.string();
                        Log.e("debug00", errorMessage);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onNext(CarModel carModel) {
                if ("0000".equals(carModel.getCode())) {
                    if (loadingdialog.isShowing()) {
                        loadingdialog.dismiss();
                    }
                    cars.clear();
                    types.clear();
                    if (carModel.getData() != null) {
                        types.addAll(carModel.getData());
                    }
                    // An empty class list shows the no-data overlay and loads no cars.
                    if (types.size() == 0) {
                        llNoDataL.setVisibility(View.VISIBLE);
                        llNoOrderL.setVisibility(View.VISIBLE);
                        llNoWifiL.setVisibility(View.GONE);
                    } else {
                        // The class named by the intent is selected once and ModelId cleared;
                        // without one the first class is selected.
                        if (ModelId != null && !ModelId.equals("")) {
                            for (int i = 0; i < types.size(); i++) {
                                if (ModelId.equals(types.get(i).getCarMoId())) {
                                    types.get(i).setStatus(true);
                                    classAdapter.notifyDataSetChanged();
                                    classPosition = types.get(i).getCarMoId();
                                    ModelId = "";
                                    break;
                                }
                            }
                        } else {
                            types.get(0).setStatus(true);
                            classAdapter.notifyDataSetChanged();
                            classPosition = types.get(0).getCarMoId();
                        }

                        // Cars load only after a class is chosen, because the request sends its
                        // id.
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

    private void getCarList() {
        // Loads every car for the selected class and filters in one page of 1000 and fills the
        // list through sortCarList. The request mixes working values (city, times) with committed
        // ones (door flags, service hours). Callers reset page to 1 first.
        SharedPreferences pref = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        // Chips are rebuilt before each load so they match the filters being sent.
        updateLabelData();

        loadingdialog.show();

        // One digit per side, "1" for a shop and "0" for door service: door pick-up with shop
        // return gives "0,1".
        String shopTakeSettings = ((!g_isSwitchGetAddress ? "1" : "0") + "," + (g_isSwitchBackAddress ? "0" : "1"));

        Map<String, String> map = new HashMap<>();
        map.put("cname", tvCity.getText().toString());
        map.put("pageIndex", "" + page);
        map.put("pageSize", "1000");
        map.put("BrandId", brand);
        map.put("startMoney", startPrice);
        map.put("endMoney", endPrice);
        map.put("CarModelId", "" + classPosition);
        map.put("ishot", "0");
        map.put("startTime", fStartTime);
        map.put("endTime", fEndTime);
        map.put("ckservicing", "" + g_ckservicing);
        map.put("rkservicing", "" + g_rkservicing);
        map.put("ShopTakeSettings", shopTakeSettings);

        // An empty user id is sent when nobody is logged in.
        if (pref.getString("user_id", "") != null && !pref.getString("user_id", "").equals("")) {
            map.put("userId", pref.getString("user_id", ""));
        } else {
            map.put("userId", "");
        }
        Log.e("debug00", "" + map);
        subscription = ApiManager.getInstence().getDailyService(this).productList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ProductList>() {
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
                        String errorMessage = body.string();
                        Log.e("debug00", errorMessage);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
                cars.clear();
                statusView.showErrorView();
            }

            @Override
            public void onNext(ProductList productList) {
                if (loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
                if ("0000".equals(productList.getCode())) {
                    // Decides which fold arrow is shown by comparing each chip layout's w field
                    // with its measured width.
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

                    // The image base URL is handed to the adapter before it redraws.
                    ossurl = productList.getOssurl();
                    listAdapter.setUrl(ossurl);
                    // Cleared here and refilled by sortCarList before the adapter is told to
                    // redraw.
                    cars.clear();
                    //排序
                    sortCarList(productList);
                    listAdapter.notifyDataSetChanged();

                    //提示是否有库存
                    if (cars.size() == 0) {
                        statusView.showEmptyView();
                    } else {
                        statusView.showContentView();
                    }

                    // "No more data" follows only the server's car list; a blind-box entry alone
                    // does not count.
                    if (productList.getData().size() > 0) {
                        mRefreshLayout.setNoMoreData(false);
                    } else {
                        mRefreshLayout.setNoMoreData(true);
                    }
                    // showTS is decided by the first successful load only.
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
     * 车辆列表排序
     *
     * @param productList
     */
    private void sortCarList(ProductList productList) {
        // Builds cars in display order: the blind-box entry first if there is one, then cars with
        // stock, then sold-out cars marked by canUseInventory "0", each group keeping the server's
        // order. Example: server order A(0), B(2), C(0) with a blind box gives box, B, A, C.
        List<ProductList.DataBean> carDatas = new ArrayList<ProductList.DataBean>();
        List<ProductList.DataBean> carWuKuCunData = new ArrayList<ProductList.DataBean>();

        for (int a = 0; a < productList.getData().size(); a++) {
            if ("0".equals(productList.getData().get(a).getCanUseInventory())) {
                carWuKuCunData.add(productList.getData().get(a));
            } else {
                carDatas.add(productList.getData().get(a));
            }
        }

        // A blind box counts only when it is present with a name and a nonzero price. It becomes a
        // type 1 entry always marked in stock, whose id is the blind-box product id and whose
        // blindboxId is the box's own id.
        if (productList.getBlindboxdata() != null
                && (productList.getBlindboxdata().getBlindboxName() != null)
                && (productList.getBlindboxdata().getBlindboxPrice() != 0.0)) {
            ProductList.DataBean dataBean = new ProductList.DataBean();
            dataBean.setType(1);
            dataBean.setId(productList.getBlindboxdata().getBlindboxProductID() + "");
            dataBean.setBlindboxId(productList.getBlindboxdata().getId() + "");
            dataBean.setProductImage(productList.getBlindboxdata().getBlindboxImg());
            dataBean.setOldPrice(0);
            dataBean.setBasicsPrice(productList.getBlindboxdata().getBlindboxPrice());
            dataBean.setCanUseInventory("1");
            dataBean.setProductName(productList.getBlindboxdata().getBlindboxName());
            dataBean.setLabelNameThreeisFlg("1");
            dataBean.setLabelNameThree(productList.getBlindboxdata().getLabelNameThree());
            dataBean.setMhShm(productList.getBlindboxdata().getBlindboxInstructions());
            dataBean.setBlindboxRulestitle(productList.getBlindboxdata().getBlindboxRulestitle());
            cars.add(dataBean);
        }

        cars.addAll(carDatas);
        cars.addAll(carWuKuCunData);
    }

    private void getCarDetail(int carId, String ProductId, String fGetAddressId, String fBackAddressId, boolean stockoutType, String pickbox_type) {
        // Loads the product detail, then chains to getPriceCalendar, which opens the dialog. The
        // first argument is the list position and the last carries the car's evaluation count for
        // analytics. Place ids are sent only for sides in committed door mode.
        loadingdialog.show();
        SharedPreferences pref = getSharedPreferences("login_pref", Context.MODE_PRIVATE);

        Map<String, String> map = new HashMap<>();
        map.put("userId", pref.getString("user_id", ""));
        map.put("product_id", ProductId);
        map.put("pcarryplaceId", g_isSwitchGetAddress ? fGetAddressId : "");
        map.put("rcarryplaceId", g_isSwitchBackAddress ? fBackAddressId : "");
        map.put("YPickupCarTime", fStartTime);
        map.put("YReturnCarTime", fEndTime);
        map.put("VersionDistinction", "1");
        map.put("version", "1");

        subscription = ApiManager.getInstence().getDailyService(this).NewProductDetail(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NewProductDetailBean>() {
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
                        String errorMessage = body.string();
                        Log.e("debug00", errorMessage);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onNext(NewProductDetailBean carDetailBean) {
                loadingdialog.dismiss();
                if ("0000".equals(carDetailBean.getCode())) {
                    // getMonths(true, null) clears monthList and returns the comma-separated
                    // months covering the pick-up date plus 90 days, which the calendar request
                    // needs.
                    getPriceCalendar(carId, getMonths(true, null), carDetailBean.getData().getId(), carDetailBean, ProductId, stockoutType, pickbox_type);
                } else {
                    ToastUtil.showToast(carDetailBean.getMessage());
                }
            }
        });
    }

    public void showProductDetailDialog(int position, NewProductDetailBean productDetail, String titile, boolean isReturnShop, String evaluationQty) {
        // Builds the product dialog with the working times, month calendar and committed pick-up
        // city. From getPriceCalendar titile receives the product id and isReturnShop the sold-out
        // flag. Its order button repeats the list's order checks and opens CheckOrderWebActivity
        // with the committed values.
        long ms1 = DateFormatUtils.str2Long(fStartTime, true);
        long ms2 = DateFormatUtils.str2Long(fEndTime, true);

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

        ProductDetailDialog2 dialog = new ProductDetailDialog2(CarListActivity.this, R.style.transparentFrameWindowStyle, new ProductDetailDialog2.PDListener() {
            @Override
            public void toMakeOrder() {
                SharedPreferences prefer = getSharedPreferences("login_pref", 0);
                // Only logged-in users may order; others are sent to the login screen.
                if (!("".equals(prefer.getString("user_id", "")) || prefer.getString("user_id", "") == null)) {
                    // 取车城市、还车城市、取车地址、还车地址
                    if ("".equals(tvCity.getText().toString()) || "定位失败".equals(tvCity.getText().toString())) {
                        ToastUtil.showToast("请选择城市");
                        return;
                    } else if ("".equals(tvBackCity.getText().toString()) || "定位失败".equals(tvBackCity.getText().toString())) {
                        ToastUtil.showToast("请选择城市");
                        return;
                    } else if ("".equals(tvGetAddress.getText().toString())) {
                        ToastUtil.showToast("请选择取车地址");
                        return;
                    } else if ("".equals(tvBackAddress.getText().toString())) {
                        ToastUtil.showToast("请选择还车地址");
                        return;
                    } else if ("".equals(fStartTime)) {
                        ToastUtil.showToast("请选择取车时间");
                        return;
                    } else if ("".equals(fEndTime)) {
                        ToastUtil.showToast("请选择还车时间");
                        return;
                    }
                    // The network check comes after the field checks, so missing fields are
                    // reported first.
                    if (CommonUtils.isNetworkConnected(getApplicationContext())) {
                        Log.e("----09", g_isSwitchGetAddress + "----" + g_isSwitchBackAddress);
                        Intent intent = new Intent(CarListActivity.this, CheckOrderWebActivity.class);

                        intent.putExtra("product_id", productDetail.getData().getId());
                        intent.putExtra("get_time", g_fStartTime);
                        intent.putExtra("back_time", g_fEndTime);
                        intent.putExtra("get_city", beforeRlSelectCity);
                        intent.putExtra("back_city", beforeRlSelectBackCity);
                        intent.putExtra("get_address", tvGetAddressSingle.getText().toString());
                        intent.putExtra("back_address", tvBackAddressSingle.getText().toString());
                        intent.putExtra("isGet", g_isSwitchGetAddress);
                        intent.putExtra("isBack", g_isSwitchBackAddress);
                        intent.putExtra("pcarryplaceId", g_pcarryplaceId);
                        intent.putExtra("rcarryplaceId", g_rcarryplaceId);
                        intent.putExtra("start_latitude", start_latitude);
                        intent.putExtra("start_longitude", start_longitude);
                        intent.putExtra("end_latitude", end_latitude);
                        intent.putExtra("end_longitude", end_longitude);
                        intent.putExtra("beginHour", beginHour);
                        intent.putExtra("beginMin", beginMin);
                        intent.putExtra("endHour", endHour);
                        intent.putExtra("endMin", endMin);
                        intent.putExtra("tbeginHour", tbeginHour);
                        intent.putExtra("tbeginMin", tbeginMin);
                        intent.putExtra("tendHour", tendHour);
                        intent.putExtra("tendMin", tendMin);
                        intent.putExtra("fetchServiceTime", fetchServiceTime);
                        intent.putExtra("returnServiceTime", returnServiceTime);
                        intent.putExtra("ckservicing", ckservicing);
                        intent.putExtra("rkservicing", rkservicing);
                        intent.putExtra("startPickerTime", startPickerTime);
                        intent.putExtra("endPickerTime", endPickerTime);

                        // Request code 10000, so a finished order also closes this screen.
                        startActivityForResult(intent, 10000);

                        // Subtitle rule: both labels joined with "、", otherwise whichever one is
                        // set.
                        String subTitle;
                        if (productDetail.getData().getLabelNameOne() == null || productDetail.getData().getLabelNameOne().equals("")) {
                            subTitle = productDetail.getData().getLabelNameTwo();
                        } else {
                            if (productDetail.getData().getLabelNameTwo() == null || productDetail.getData().getLabelNameTwo().equals("")) {
                                subTitle = productDetail.getData().getLabelNameOne();
                            } else {
                                subTitle = productDetail.getData().getLabelNameOne() + "、" + productDetail.getData().getLabelNameTwo();
                            }
                        }
                        ScCarDetailsViewOrderClick(productDetail.getData().getId(), beforeRlSelectCity, productDetail.getData().getProductName(), subTitle, productDetail.getData().getFirstDayRent() + "", productDetail.getData().getOutputVolume(), productDetail.getData().getSeatNumber(), productDetail.getData().getVariableBox(), evaluationQty, "" + intent);
                    } else {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                    }
                } else {
                    openLoginActivity(0, "立即预订");
                }
            }
        }, productDetail, fStartTime, fEndTime, titile, monthList, isReturnShop, beforeRlSelectCity);

        // The same subtitle rule, for the page-view analytics event.
        String subTitle;
        if (productDetail.getData().getLabelNameOne() == null || productDetail.getData().getLabelNameOne().equals("")) {
            subTitle = productDetail.getData().getLabelNameTwo();
        } else {
            if (productDetail.getData().getLabelNameTwo() == null || productDetail.getData().getLabelNameTwo().equals("")) {
                subTitle = productDetail.getData().getLabelNameOne();
            } else {
                subTitle = productDetail.getData().getLabelNameOne() + "、" + productDetail.getData().getLabelNameTwo();
            }
        }

        //神策着陆页
        ScCarCarDetailsPageView(productDetail.getData().getId(), beforeRlSelectCity, productDetail.getData().getProductName(), subTitle, CommonUtils.doubleTrans(productDetail.getData().getFirstDayRent()), productDetail.getData().getOutputVolume(), productDetail.getData().getSeatNumber(), productDetail.getData().getVariableBox(), evaluationQty);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
                // Stops a pending detail tip once the dialog closes.
                handler.removeCallbacks(runnable2);
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The detail tip is requested 5 seconds after the dialog appears.
                handler.postDelayed(runnable2, 5000);//延迟5s
            }
        });
        dialog.show();
    }

    public void getFriendlyTips(int type) {
        // Fetches the tip settings and toasts the list tip (type 0) or detail tip (type 1) when
        // the server enables them. The list tip also needs showTS, and neither is shown while the
        // screen is stopped.
        subscription = ApiManager.getInstence()
                .getDailyService(CarListActivity.this)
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
                    public void onNext(FriendlyTipsBean result) {
                        if ("0000".equals(result.getCode())) {
                            //是否展示
                            if (result.isOpen()) {
                                switch (type) {
                                    case 0://列表
                                        if (showTS) {
                                            if (!isStop) {
                                                ToastUtil.showToast(result.getListTips());
                                            }
                                        }
                                        break;
                                    case 1://详情
                                        if (!isStop) {
                                            ToastUtil.showToast(result.getDetailTips());
                                        }
                                        break;
                                }
                            }
                        }
                    }
                });
    }

    private void createPacketsDialog(List<ProductList.DataBean> productList, String ossUrl) {

        SelectChangeCarDialog mPopupWindow = new SelectChangeCarDialog(this, R.layout.activity_car_select, R.style.SelectChangeCarDialog);
        mPopupWindow.show();
        TextView tv_title = mPopupWindow.findViewById(R.id.dialog_title);

        tv_title.setText("相似车辆");

        mPopupWindow.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        initListDialog(mPopupWindow, productList, ossUrl);

        mPopupWindow.setCancelable(true);
        mPopupWindow.setCanceledOnTouchOutside(true);
    }

    private void initListDialog(SelectChangeCarDialog mPopupWindow, List<ProductList.DataBean> productList, String ossUrl) {

        FrameLayout llNoData = mPopupWindow.findViewById(R.id.ll_no_data);
        ScrollView slv = mPopupWindow.findViewById(R.id.slv);

        RecyclerView rightRl = mPopupWindow.findViewById(R.id.recyclerview_right);
        rightRl.setVisibility(View.GONE);

        slv.setVisibility(View.VISIBLE);

        MyListView lv = mPopupWindow.findViewById(R.id.dialog_car_select_lv);

        if (productList.size() > 0) {
            llNoData.setVisibility(View.GONE);

        } else {
            llNoData.setVisibility(View.VISIBLE);
        }
        lv.setAdapter(new CommonAdapter<ProductList.DataBean>(CarListActivity.this, productList, R.layout.car_item_new) {

            @Override
            public void convert(com.zentetec.mapleleaftrip.coupons.adapter.ViewHolder holder, ProductList.DataBean item) {
                ImageView iv_car = holder.getView(R.id.iv_car);
                TextView tv_carname = holder.getView(R.id.tv_carname);
                TextView tv_flag = holder.getView(R.id.tv_flag);
                TextView tv_flag2 = holder.getView(R.id.tv_flag2);
                TextView tv_flag3 = holder.getView(R.id.tv_flag3);
                TextView tv_price = holder.getView(R.id.tv_price);
                TextView tv_car_over = holder.getView(R.id.tv_car_over);//售罄
                TextView tv_count = holder.getView(R.id.tv_count);//租数
                TextView tv_assessment = holder.getView(R.id.tv_assessment);//客户评价
                ImageView iv_count = holder.getView(R.id.iv_count);

                TextView tv_original = holder.getView(R.id.tv_original);

                tv_original.setText("¥" + item.getOldPrice() + "/天");
                //加中划线
                tv_original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // The struck-through old price is hidden when the feature flag is 0 or the old
                // price is 0.
                if (item.getIsOpenOldPrice() == 0 || item.getOldPrice() == 0) {
                    //不开启
                    tv_original.setVisibility(View.INVISIBLE);
                } else {
                    //开启
                    tv_original.setVisibility(View.VISIBLE);
                }

                View v1 = holder.getView(R.id.v1);//分割线
                View v2 = holder.getView(R.id.v2);//分割线

                //标签1、标签2
                TextView tv_label1 = holder.getView(R.id.tv_label1);
                TextView tv_label2 = holder.getView(R.id.tv_label2);

                TextView tv_current_stock = holder.getView(R.id.tv_assessment);//客户评价

                View ll_car_over = holder.getView(R.id.ll_car_over);
                ll_car_over.setVisibility(View.INVISIBLE);

                // The third label shows only when its flag is "1"; a null flag or an empty
                // half-year-rent value hides it.
                if (item.getLabelNameThreeisFlg() == null || "".equals(item.getHalfYearRent())) {//6个月租
                    tv_count.setVisibility(View.INVISIBLE);
                    iv_count.setVisibility(View.INVISIBLE);
                } else {
                    if ("1".equals(item.getLabelNameThreeisFlg())) {
                        tv_count.setVisibility(View.VISIBLE);
                        iv_count.setVisibility(View.VISIBLE);
                        if (item.getLabelNameThree() == null) {
                            tv_count.setText("");
                        } else {
                            tv_count.setText(item.getLabelNameThree());
                        }
                    } else {
                        tv_count.setVisibility(View.INVISIBLE);
                        iv_count.setVisibility(View.INVISIBLE);
                    }
                }
                String str = "客户评价 " + item.getEvaluationQty();

                tv_assessment.setText(str);

                // Image URL is the base URL joined directly to the product image path.
                Glide.with(CarListActivity.this).load(ossUrl + item.getProductImage()).into(iv_car);

                tv_carname.setText(item.getProductName());

                //输出量
                tv_flag.setText(item.getOutputVolume());

                //变速箱
                tv_flag2.setText(item.getVariableBox());

                //座位数
                tv_flag3.setText(item.getSeatNumber());

                tv_price.setText(CommonUtils.doubleTrans(item.getBasicsPrice()));

                // canUseInventory "0" shows the sold-out mark.
                if (item.getCanUseInventory().equals("0")) {

                    tv_car_over.setVisibility(View.VISIBLE);
                } else {
                    tv_car_over.setVisibility(View.INVISIBLE);
                }

                //标签1
                if (!"".equals(item.getLabelNameOne()) && item.getLabelNameOne() != null) {
                    v1.setVisibility(View.VISIBLE);
                    tv_label1.setVisibility(View.VISIBLE);
                    tv_label1.setText(item.getLabelNameOne());
                } else {
                    v1.setVisibility(View.GONE);
                    tv_label1.setVisibility(View.GONE);
                }

                //标签2
                if (!"".equals(item.getLabelNameTwo()) && item.getLabelNameTwo() != null) {
                    v2.setVisibility(View.VISIBLE);
                    tv_label2.setVisibility(View.VISIBLE);
                    tv_label2.setText(item.getLabelNameTwo());
                } else {
                    v2.setVisibility(View.GONE);
                    tv_label2.setVisibility(View.GONE);
                }
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // Cars with stock open the detail dialog with the working place ids; sold-out cars
                // only show a notice.
                if (!productList.get(position).getCanUseInventory().equals("0")) {

                    getCarDetail(position, productList.get(position).getId(), pcarryplaceId, rcarryplaceId, false, productList.get(position).getEvaluationQty());

                    SharedPreferences sharedPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                    //筛选页面
                    Map<String, String> map1 = new HashMap<>();
                    map1.put("channel", "1");
                    map1.put("productId", productList.get(position).getId());
                    map1.put("EnterType", "2");
                    map1.put("userId", sharedPreferences.getString("user_id", ""));

                    // Without a stored user id the analytics report is skipped, but the tap is
                    // still tracked.
                    if (map1.get("userId").equals("")) {
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                        return;
                    }
                    AnalysisUtil.carScreening(CarListActivity.this, map1);

                } else {
                    DialogUtil.showOneBtnNoTitleDialog(CarListActivity.this, "当前时间已租完，请换个时间段试试吧~", "朕知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        loadingdialog.dismiss();
    }

    private void getSimilarCarList(String cname, String carRent) {
        // Requests cars similar to the given city and rent for the committed times and service
        // hours; success opens the similar-car dialog, which dismisses the loading dialog itself.
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("cname", cname);
        map.put("carRent", carRent);
        map.put("startTime", g_fStartTime);
        map.put("endTime", g_fEndTime);
        map.put("ckservicing", g_ckservicing + "");
        map.put("rkservicing", g_rkservicing + "");
        subscription = ApiManager.getInstence()
                .getDailyService(CarListActivity.this)
                .similarProduct(map)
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
                    public void onNext(ProductList result) {
                        if ("0000".equals(result.getCode())) {
                            createPacketsDialog(result.getData(), result.getOssurl());
                        } else {
                            loadingdialog.dismiss();

                            ToastUtil.showToast(result.getMessage());
                        }
                    }
                });
    }

    private void isSatisfyHoliday(){
        // Asks the server whether the working times are allowed. On isusable 1 the panel is
        // committed: cities, addresses, coordinates, door flags, place ids, times and service
        // hours move into their committed fields, the panel closes, classes and cars reload and an
        // EventDateSelect is posted. Otherwise a dialog shows the server message and closes the
        // panel.
        if(loadingdialog!=null){
            loadingdialog.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("YPickupCarTime", fStartTime);
        map.put("YReturnCarTime", fEndTime);
        carListModel.isSatisfyHoliday(map).subscribe(new BaseObserve<SatisfyHoliday>(){
            @Override
            public void next(SatisfyHoliday satisfyHoliday) {
                if(loadingdialog!=null&&loadingdialog.isShowing()){
                    loadingdialog.dismiss();
                }
                if(satisfyHoliday.getIsusable() == 1){

                    // Committing copies working values into committed fields; order intents and
                    // analytics read only the committed ones afterwards.
                    beforeRlSelectCity = tvCity.getText().toString();
                    beforeRlSelectBackCity = tvBackCity.getText().toString();

                    //将地址更新
                    tvGetAddressSingle.setText(tvGetAddress.getText());
                    tvBackAddressSingle.setText(tvBackAddress.getText());
                    //经纬度
                    start_latitude = g_start_latitude;
                    start_longitude = g_start_longitude;
                    end_latitude = g_end_latitude;
                    end_longitude = g_end_longitude;
                    //取还车切换开关
                    g_isSwitchBackAddress = isSwitchBackAddress;
                    g_isSwitchGetAddress = isSwitchGetAddress;

                    //取还车驿站
                    g_pcarryplaceId=pcarryplaceId;
                    g_rcarryplaceId=rcarryplaceId;

                    g_fStartTime = fStartTime;
                    g_fEndTime = fEndTime;

                    //取车用于使用
                    timestamp = DateFormatUtils.str2Long(fStartTime, true);
                    endtimestamp = DateFormatUtils.str2Long(fEndTime, true);

                    //取还车送车时间开关
                    g_ckservicing = ckservicing;
                    g_rkservicing = rkservicing;

                    Date getDateTime = new Date(timestamp);
                    Date backDateTime = new Date(endtimestamp);
                    Calendar cal = Calendar.getInstance();

                    cal.setTime(getDateTime);
                    fStartTime = f.format(getDateTime);
                    // Calendar.MONTH counts from 0, hence the +1 in the label.
                    tvGetCarTime.setText((cal.get(Calendar.MONTH) + 1) + "月" + cal.get(Calendar.DAY_OF_MONTH) + "日 " + hmf.format(getDateTime));

                    cal.setTime(backDateTime);
                    fEndTime = f.format(backDateTime);
                    tvBackCarTime.setText((cal.get(Calendar.MONTH) + 1) + "月" + cal.get(Calendar.DAY_OF_MONTH) + "日 " + hmf.format(backDateTime));

                    tvDaySingle.setText(DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm")+"");
                    rlSelectLayout.setVisibility(View.GONE);
                    view_select_layout.setVisibility(View.GONE);

                    //使用时间改变渲染
                    page=1;
                    getCarModel();
                    ScQxc();

                    // Other screens subscribed to EventDateSelect receive the working values,
                    // which now equal the committed ones; the six trailing empty strings fill the
                    // remaining constructor slots.
                    EventDateSelect eventDateSelect = new EventDateSelect(
                            fStartTime, fEndTime,
                            tvGetAddress.getText().toString(), tvBackAddress.getText().toString(), beginHour,
                            beginMin, endHour, endMin, tbeginHour, tbeginMin, tendHour, tendMin,
                            startPickerTime, endPickerTime, start_latitude, start_longitude, end_latitude, end_longitude,
                            tvCity.getText().toString(), tvBackCity.getText().toString(),isSwitchGetAddress,isSwitchBackAddress,pcarryplaceId,
                            rcarryplaceId,fetchServiceTime,rkservicing,ckservicing,swSattus,"","","","","",""
                    );

                    EventBus.getDefault().post(eventDateSelect);

                } else {
                    DialogUtil.showOneBtnHaveTitleDialog(CarListActivity.this, "温馨提示",
                            satisfyHoliday.getMessage(), "朕知道了", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    rlSelectLayout.setVisibility(View.GONE);
                                    view_select_layout.setVisibility(View.GONE);
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(loadingdialog!=null&&loadingdialog.isShowing()){
                    loadingdialog.dismiss();
                }
            }
            @Override
            public void onComplete() {
                super.onComplete();
                if(loadingdialog!=null&&loadingdialog.isShowing()){
                    loadingdialog.dismiss();
                }
            }
        });
    }

    /**
     * 请求价格日历
     */
    public void getPriceCalendar(int pos,String months,String productNo,NewProductDetailBean productDetail,String productId,boolean stockoutType,String plNumber){
        // The loading dialog is shown only while the activity is not finishing.
        if(!isFinishing()){
            if (loadingdialog!=null) {
                loadingdialog.show();
            }
        }
        Map<String, String> map = new HashMap<>();
        // Requests daily rents for the product's months. On success getMonths(false, model) fills
        // monthList, the first and last selected days of the rental are marked with setEnd(1) and
        // setEnd(2), and the product dialog opens.
        map.put("product_id",productNo);
        map.put("months",months);
        subscription = ApiManager.getInstence().getDailyService(CarListActivity.this).getP_Calendar(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PriceCalendarModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException)e;
                            Response<?> response = exception.response();
                            ResponseBody responseBody = response.errorBody();
                            try {
                                Log.e("debug00",responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        if(!isFinishing()){//未销毁的时候执行
                            if(loadingdialog!=null){
                                if(loadingdialog.isShowing())
                                    loadingdialog.dismiss();
                            }
                        }
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }

                    }

                    @Override
                    public void onNext(PriceCalendarModel model) {
                        if(!isFinishing()){//未销毁的时候执行
                            if(loadingdialog!=null){
                                if(loadingdialog.isShowing())
                                    loadingdialog.dismiss();
                            }
                        }
                        if ("0000".equals(model.getCode())) {//加载价格数据点击时间
                            /**
                             * 请求到当前车型的价格加载数据
                             */
                            getMonths(false, model);
                            // Scans forward for the first selected day (type 2) and marks it as
                            // the range start, stopping both loops at the first hit.
                            boolean blag = false;
                            for (int i = 0; i < monthList.size(); i++) {
                                for (int j = 0; j < monthList.get(i).getList().size(); j++) {

                                    if (monthList.get(i).getList().get(j).getType() == 2) {//第一个选中日
                                        monthList.get(i).getList().get(j).setEnd(1);
                                        blag = true;
                                        break;
                                    }

                                }

                                if (blag) {
                                    break;
                                }

                            }
                            boolean blagTwo = false;
                            // Scans backward for the last selected day and marks it as the range
                            // end.
                            for (int i = monthList.size() - 1; i >= 0; i--) {
                                for (int j = monthList.get(i).getList().size() - 1; j >= 0; j--) {

                                    if (monthList.get(i).getList().get(j).getType() == 2) {//最后一个选中日
                                        monthList.get(i).getList().get(j).setEnd(2);
                                        blagTwo = true;
                                        break;
                                    }

                                }

                                if (blagTwo) {
                                    break;
                                }
                            }

                            /**
                             * 加载时间日历选项框
                             */
                            showProductDetailDialog(pos,productDetail,productId,stockoutType,plNumber);

                        } else {
                            ToastUtil.showToast(model.getMessage());
                        }

                    }
                });
    }

    /**
     * 获取年月
     */
    public String getMonths(boolean isBack, PriceCalendarModel model) {

        // Builds the months string covering the pick-up date plus 90 days. When isBack is false it
        // also fills monthList with day cells: Monday-first blank padding, then one cell per day
        // with its rent from model, each classified against today, today plus one year and the
        // rental range.
        monthList.clear();

        StringBuffer monthsString = new StringBuffer();

        Date getDateTime = new Date(DateFormatUtils.str2Long(fStartTime, true));

        Calendar cal = Calendar.getInstance();
        cal.setTime(getDateTime);

        //起始月
        int s = cal.get(Calendar.MONTH)+1+cal.get(Calendar.YEAR)*12;

        //截止月（起始日 +90天）
        cal.add(Calendar.DAY_OF_MONTH,90);
        int z = cal.get(Calendar.MONTH)+1+cal.get(Calendar.YEAR)*12;

        //重置
        cal.setTime(getDateTime);

        for (int i = 0; i < z-s+1; i++) {

            // Dividing back gives month 0 for December: s+i = 12Y+12 gives year01 Y+1 and month01
            // 0, which the branch below turns into Y/12.
            int year01 = (s+i)/12;
            int month01 = (s+i)%12;

            if (month01 == 0) {
                year01 = year01-1;
                monthsString.append(year01+"/"+"12");
            } else {
                monthsString.append(year01+"/"+month01);
            }

            // A comma goes after every entry but the last, e.g. Y/11,Y/12,Y+1/1,Y+1/2.
            if (i != z-s) {
                monthsString.append(",");
            }

            if (!isBack) {

                List<DateEntity> datas = new ArrayList<>();
                MonthEntity monthEntity = new MonthEntity();

                //获取当前月天数
                int maxDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

                //计算当前月为星期几
                Calendar calendar2 = Calendar.getInstance();
                calendar2.set(cal.get(Calendar.YEAR),cal.get(Calendar.MONTH),1);

                //每个月开始增加空白天数
                int beginDay = calendar2.get(Calendar.DAY_OF_WEEK);

                if (beginDay == 1) {//星期天
                    beginDay = 6;
                } else {
                    beginDay = beginDay-2;
                }

                for (int j = 0; j < beginDay; j++) {
                    DateEntity tmp = new DateEntity();
                    tmp.setType(1);
                    datas.add(tmp);//先添加一个空白天数
                }

                for (int j = 1; j <= maxDays; j++) {

                    DateEntity tmp = new DateEntity();
                    tmp.setDate(j);
                    tmp.setParentPos(i);

                    // Cell j-1 of month i in the response holds the rent of day j.
                    tmp.setPrice(CommonUtils.doubleTrans(model.getData().get(i).getP_calendar().get(j - 1).getRent()));

                    datas.add(tmp);

                }

                int year_ = cal.get(Calendar.YEAR);
                int month_ = cal.get(Calendar.MONTH)+1;
                monthEntity.setTitle(year_+"年"+month_+"月");

                monthEntity.setYear(year_);
                monthEntity.setMonth(month_);

                monthEntity.setList(datas);
                monthList.add(monthEntity);

                //判断天数

                long s_time = DateFormatUtils.str2Long(fStartTime, true);

                long e_time = DateFormatUtils.str2Long(fEndTime, true);

                SimpleDateFormat temSimpleDateFormatYear=new SimpleDateFormat("yyyy");
                SimpleDateFormat temSimpleDateFormatMouth=new SimpleDateFormat("MM");
                SimpleDateFormat temSimpleDateFormatDay=new SimpleDateFormat("dd");
                //取车天（ 当年*12*31 + 当月*31 + 当前日）
                long startDayTab = Integer.parseInt(temSimpleDateFormatYear.format(s_time))*12*31+Integer.parseInt(temSimpleDateFormatMouth.format(s_time))*31+Integer.parseInt(temSimpleDateFormatDay.format(s_time));

                //还车天（ 当年*12*31 + 当月*31 + 当前日）
                long endDayTab = Integer.parseInt(temSimpleDateFormatYear.format(e_time))*12*31+Integer.parseInt(temSimpleDateFormatMouth.format(e_time))*31+Integer.parseInt(temSimpleDateFormatDay.format(e_time));

                //当前天（ 当年*12*31 + 当月*31 + 当前日）
                long currentTimeTab = Integer.parseInt(temSimpleDateFormatYear.format(System.currentTimeMillis()))*12*31+Integer.parseInt(temSimpleDateFormatMouth.format(System.currentTimeMillis()))*31+Integer.parseInt(temSimpleDateFormatDay.format(System.currentTimeMillis()));

                //截止日 : 当前天 +1年
                long endTimeTab = (Integer.parseInt(temSimpleDateFormatYear.format(System.currentTimeMillis()))+1)*12*31+Integer.parseInt(temSimpleDateFormatMouth.format(System.currentTimeMillis()))*31+Integer.parseInt(temSimpleDateFormatDay.format(System.currentTimeMillis()));

                // Test order sets the type: past days or days beyond one year from today become
                // -1, days inside the rental range 2, other bookable days 0, and anything else 1
                // (blank).
                for (int j = 0; j < datas.size(); j++) {

                    long _time = year_*12*31+month_*31+datas.get(j).getDate();
                    //小于当前日期 或者 大于截止日
                    if ((datas.get(j).getDate() > 0 && _time < currentTimeTab) ||  _time > endTimeTab) {
                        datas.get(j).setType(-1);//不可点击天数

                        //天数在开始天和结束天中间
                    } else if (datas.get(j).getDate() > 0 && _time >= startDayTab && _time <= endDayTab) {
                        datas.get(j).setType(2);//选中天数
                        //大于当前日，天数小于截止日
                    } else if (datas.get(j).getDate() > 0 && _time >= currentTimeTab && _time <= endTimeTab) {
                        datas.get(j).setType(0);//可点击天数
                    } else {
                        datas.get(j).setType(1);//空白天数
                    }

                }

                // Advances the calendar so the next loop pass builds the next month's cells.
                cal.add(Calendar.MONTH, 1);//设置月为当前月的下一个月
            }
        }

        return monthsString.toString();
    }

    private void createCustomDatePicker(View view) {
        // Opens the date picker at the earliest bookable pick-up time with the current selection
        // and the hour ranges prepared in onClick. The callback stores the chosen month offsets,
        // days and hours, rebuilds fStartTime and fEndTime as date plus " " plus HH:mm, recomputes
        // timestamps and day count, and updates the labels.
        new DatePopupWindow.Builder(CarListActivity.this, new Date(DateFormatUtils.str2Long(beginTime, true)), view)
                .setInitSelect(startGroup, startChild, endGroup, endChild, minStart, maxStart, minEnd, maxEnd, startPickerTime, endPickerTime,fetchServiceTime)
                .setInitDay(true)
                .setDateOnClickListener(new DatePopupWindow.DateOnClickListener() {

                    @Override
                    public void getDate(String sMonth, String eMonth, String sDate, String eDate, String startTime, String endTime, int sGroup, int sChild, int eGroup, int eChild) {

                        startGroup = sGroup;
                        startChild = sChild;
                        endGroup = eGroup;
                        endChild = eChild;
                        startPickerTime = startTime;
                        endPickerTime = endTime;

                        String beginTimeNew = CalendarUtil.FormatDateYMD(sDate);
                        String endTimeNwe = CalendarUtil.FormatDateYMD(eDate);

                        fStartTime = sDate + " " + startPickerTime;
                        fEndTime = eDate + " " + endPickerTime;

                        //取车用于使用
                        timestamp = DateFormatUtils.str2Long(fStartTime, true);
                        endtimestamp = DateFormatUtils.str2Long(fEndTime, true);

                        // The day count is recomputed from the new times; initTimerPicker's return
                        // rule reads it.
                        day = Integer.valueOf(DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm")+"");

                        // initC receives the formatted dates, the picker's sMonth and eMonth
                        // strings for the two weekday labels, and the chosen hours.
                        initC(DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm")+"", beginTimeNew, endTimeNwe, sMonth, eMonth, startPickerTime, endPickerTime);

                    }
                })
                .builder();
    }

    private void initC(String day, String mTvSelectedTimes, String mTvSelectedTime2s,
                       String tvWeekend11, String tvWeekend22, String tvTime11, String tvTime22) {
        // Writes the picker's choice straight into the panel labels without any snapping.
        mTvSelectedTime.setText(mTvSelectedTimes);
        mTvSelectedTime2.setText(mTvSelectedTime2s);
        tvWeekend1.setText(tvWeekend11);
        tvWeekend2.setText(tvWeekend22);
        tvTime1.setText(tvTime11);
        tvTime2.setText(tvTime22);
        tvDay.setText(day);
    }

    private void updateDate() {
        // Turns the current pick-up and return times into the picker's month offset and day. In
        // the current year the offset is month minus the current month, adding 12 if negative; in
        // another year an offset at or below 0 gets 12 added. With the current month index 10, a
        // month index 1 of next year gives 1+12-10 = 3.
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        long l = DateFormatUtils.str2Long(fStartTime, true);
        long l1 = DateFormatUtils.str2Long(fEndTime, true);
        Date date = new Date(l);//将其它格式的时间转换为Date格式
        Date date1 = new Date(l1);//将其它格式的时间转换为Date格式
        calendar.setTime(date);//将Date设置到calendar中
        //年份，码数从0开始所以会 +12；
        int y = calendar.get(Calendar.YEAR);
        int g = calendar.get(Calendar.MONTH);
        startChild = calendar.get(Calendar.DATE);//获取date在月中的天数
        //month 计算0是当前月，1是下月，2是下下月
        if (year == y) {
            startGroup = g - calendar1.get(Calendar.MONTH);
            if (startGroup < 0) {
                startGroup = g + 12 - calendar1.get(Calendar.MONTH);
            }

        } else {
            if (g - calendar1.get(Calendar.MONTH) <= 0) {
                startGroup = g + 12 - calendar1.get(Calendar.MONTH);
            } else {
                startGroup = g - calendar1.get(Calendar.MONTH);
            }
        }
        calendar.setTime(date1);//将Date设置到calendar中
        //年份，码数从0开始所以会 +12；
        int ye = calendar.get(Calendar.YEAR);
        int ge = calendar.get(Calendar.MONTH);
        endChild = calendar.get(Calendar.DATE);//获取date在月中的天数
        //month 计算0是当前月，1是下月，2是下下月
        if (year == ye) {
            endGroup = ge - calendar1.get(Calendar.MONTH);
            if (endGroup < 0) {
                endGroup = ge + 12 - calendar1.get(Calendar.MONTH);
            }

        } else {
            if (ge - calendar1.get(Calendar.MONTH) <= 0) {
                endGroup = ge + 12 - calendar1.get(Calendar.MONTH);
            } else {
                endGroup = ge - calendar1.get(Calendar.MONTH);
            }
        }

    }

    /**
     * Receives an address chosen on the map screen when its tag is "CarListActivity". shopType "1"
     * means a shop and anything else door service. The pick-up side updates its address, id and
     * coordinates and, depending on mode, city, hours and the return side; the return side updates
     * only itself. The fee note is refreshed at the end.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMarker(EventMarker eventMarker) {
        if (eventMarker != null && eventMarker.getCla().equals("CarListActivity")) {
            if (eventMarker.getType().equals("get")) {
                tvGetAddress.setText(eventMarker.getAddress());
                pcarryplaceId = eventMarker.getId();
                g_start_latitude = eventMarker.getLatitude();
                g_start_longitude = eventMarker.getLongitude();

                // Different-city mode: the pick-up city and door flag follow the marker, then the
                // pick-up hours and switches are refreshed.
                if (swSattus) {
                    tvCity.setText(eventMarker.getCity());

                    if (eventMarker.getShopType().equals("1")) {
                        isSwitchGetAddress = false;
                    } else {
                        isSwitchGetAddress = true;
                    }

                    getIsSwitchop(true);
                    saveOrTakes(eventMarker.getType(), eventMarker.getStartBusiness(),
                            eventMarker.getEndBusiness(), eventMarker.getCkServicing(), eventMarker.getRkServicing());
                } else {
                    if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {

                        // Same city with both sides in door mode: both flags follow the marker and
                        // the return side is pointed at the same place.
                        if (isSwitchGetAddress && isSwitchBackAddress) {

                            tvCity.setText(eventMarker.getCity());
                            if (eventMarker.getShopType().equals("1")) {
                                isSwitchGetAddress = false;
                                isSwitchBackAddress = false;
                            } else {
                                isSwitchGetAddress = true;
                                isSwitchBackAddress = true;
                            }
                            saveOrTakes(eventMarker.getType(), eventMarker.getStartBusiness(),
                                    eventMarker.getEndBusiness(), eventMarker.getCkServicing(), eventMarker.getRkServicing());
                            tvBackAddress.setText(eventMarker.getAddress());
                            tvBackCity.setText(eventMarker.getCity());
                            rcarryplaceId = eventMarker.getId();
                            g_end_latitude = eventMarker.getLatitude();
                            g_end_longitude = eventMarker.getLongitude();

                            getIsSwitchop(true);
                            getIsSwitchop(false);
                        } else {

                            // Same city with both sides using shops gets the same mirroring; with
                            // mixed flags only the address, place id and coordinates set at the
                            // top change.
                            if (!isSwitchGetAddress && !isSwitchBackAddress) {
                                tvCity.setText(eventMarker.getCity());
                                if (eventMarker.getShopType().equals("1")) {
                                    isSwitchGetAddress = false;
                                    isSwitchBackAddress = false;
                                } else {
                                    isSwitchGetAddress = true;
                                    isSwitchBackAddress = true;
                                }
                                saveOrTakes(eventMarker.getType(), eventMarker.getStartBusiness(),
                                        eventMarker.getEndBusiness(), eventMarker.getCkServicing(), eventMarker.getRkServicing());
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

                        // The cities differ, so both sides move to the marker's city and place and
                        // take its door flag.
                        tvCity.setText(eventMarker.getCity());
                        if (eventMarker.getShopType().equals("1")) {
                            isSwitchGetAddress = false;
                            isSwitchBackAddress = false;
                        } else {
                            isSwitchGetAddress = true;
                            isSwitchBackAddress = true;
                        }
                        saveOrTakes(eventMarker.getType(), eventMarker.getStartBusiness(),
                                eventMarker.getEndBusiness(), eventMarker.getCkServicing(), eventMarker.getRkServicing());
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
                // Return markers update only the return side; switch availability is refreshed
                // only in different-city mode.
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
                saveOrTakes(eventMarker.getType(), eventMarker.getStartBusiness(),
                        eventMarker.getEndBusiness(), eventMarker.getCkServicing(), eventMarker.getRkServicing());
                if (swSattus) {
                    getIsSwitchop(false);
                }
            }
            yDMoneyStatus();
        }
    }

    private void saveOrTakes(String type, String startBusiness, String endBusiness, int ckServicing, int rkServicing) {

        String[] split = startBusiness.split(":");
        String[] split1 = endBusiness.split(":");
        if (swSattus) {
            if (type.equals("get")) {
                fetchServiceTime = ckServicing + rkServicing;
                beginHour = Integer.parseInt(split[0]);
                beginMin = Integer.parseInt(split[1]);
                endHour = Integer.parseInt(split1[0]);
                endMin = Integer.parseInt(split1[1]);

                this.ckservicing = ckServicing;
            } else {
                returnServiceTime = ckServicing + rkServicing;
                tbeginHour = Integer.parseInt(split[0]);
                tbeginMin = Integer.parseInt(split[1]);
                tendHour = Integer.parseInt(split1[0]);
                tendMin = Integer.parseInt(split1[1]);
                this.rkservicing = rkServicing;
            }
        } else {
            if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                if (type.equals("get")) {
                    fetchServiceTime = ckServicing + rkServicing;
                    beginHour = Integer.parseInt(split[0]);
                    beginMin = Integer.parseInt(split[1]);
                    endHour = Integer.parseInt(split1[0]);
                    endMin = Integer.parseInt(split1[1]);
                    this.ckservicing = ckServicing;
                } else {
                    returnServiceTime = ckServicing + rkServicing;
                    tbeginHour = Integer.parseInt(split[0]);
                    tbeginMin = Integer.parseInt(split[1]);
                    tendHour = Integer.parseInt(split1[0]);
                    tendMin = Integer.parseInt(split1[1]);
                    this.rkservicing = rkServicing;
                }
            } else {
                fetchServiceTime = ckServicing + rkServicing;
                beginHour = Integer.parseInt(split[0]);
                beginMin = Integer.parseInt(split[1]);
                endHour = Integer.parseInt(split1[0]);
                endMin = Integer.parseInt(split1[1]);

                this.ckservicing = ckServicing;
                returnServiceTime = ckServicing + rkServicing;
                tbeginHour = Integer.parseInt(split[0]);
                tbeginMin = Integer.parseInt(split[1]);
                tendHour = Integer.parseInt(split1[0]);
                tendMin = Integer.parseInt(split1[1]);
                this.rkservicing = rkServicing;
            }
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Earliest pick-up is now plus the service hours; a later chosen time is kept unchanged.
        long l = System.currentTimeMillis() + fetchServiceTime * 60 * 60 * 1000;
        Calendar calendar = Calendar.getInstance();
        long startTime = DateFormatUtils.str2Long(fStartTime, true);
        // the start time is at least now plus the service time
        if (startTime >= l) {
            l = startTime;
        }
        calendar.setTime(new Date(l));
        fStartTime = sdf.format(new Date(l));
        initTimerPicker(day, beginHour, beginMin, endHour, endMin, fetchServiceTime, tbeginHour, tbeginMin, tendHour, tendMin);
    }

    private void getMaker(Map<String, Object> map, int type, String copositid) {
        // Checks whether the given return city supports remote return. Type 0 comes from the
        // search button and proceeds to isSatisfyHoliday when supported; type 1 comes from the
        // different-city switch and shows the return row or unchecks the switch. An IsDistantOpen
        // of "0" means unsupported; a null value counts as supported.
        loadingdialog.show();
        subscription = ApiManager.getInstence().getDailyService(this).ByCityGetIsDistantOpen(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ByCityGetIsDistantOpenBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {     //HTTP错误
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
                    public void onNext(ByCityGetIsDistantOpenBean bean) {
                        loadingdialog.dismiss();
                        if ("0000".equals(bean.getCode())) {
                            loadingdialog.dismiss();
                            // Unsupported: the switch is turned back off for type 1, and both
                            // types show the same dialog.
                            if (bean.getIsDistantOpen() != null && bean.getIsDistantOpen().equals("0")) {
                                if (type == 1) {
                                    swDifferent.setChecked(false);
                                    swSattus = false;
                                    DialogUtil.showOneBtnNoTitleDialog(CarListActivity.this, "当前还车城市暂不支持异地还车,请重新选择,更多精彩敬请期待～", "查看其他城市", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    });
                                } else if (type == 0) {
                                    DialogUtil.showOneBtnNoTitleDialog(CarListActivity.this, "当前还车城市暂不支持异地还车,请重新选择,更多精彩敬请期待～", "查看其他城市", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    });
                                }
                            } else {
                                if (type == 0) {
                                    isSatisfyHoliday();
                                } else {
                                    if (type == 1) {
                                        ll2.setVisibility(View.VISIBLE);
                                        ll_return.setVisibility(View.VISIBLE);
                                        tv1.setText("上门送车");
                                        if (isSwitchGetAddress) {
                                            tv_get_car_city.setText("上门送车地点");
                                            tv_back_car_city.setText("上门取车地点");
                                        } else {
                                            tv_get_car_city.setText("取车点");
                                            tv_back_car_city.setText("还车点");
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.rl_inner, R.id.rl_unfold})
    public void onViewClicked() {
        // Swaps between the one-row chip layout and the expanded one, moving the fold arrow with
        // it.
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

    public void updateLabelData() {
        // Rebuilds both chip layouts from labelList and hides the filter row when there are no
        // chips.
        flowlayoutHistorySearch1.removeAllViews();
        flowlayoutHistorySearchMax.removeAllViews();
        if (labelList.size() > 0) {
            rlFiltrate.setVisibility(View.VISIBLE);
            for (int i = 0; i < labelList.size(); i++) {
                flowlayoutHistorySearch1.addView(buildLayoutView(labelList.get(i)));
                flowlayoutHistorySearchMax.addView(buildLayoutView(labelList.get(i)));
            }
        } else {
            rlFiltrate.setVisibility(View.GONE);
        }
    }

    private View buildLayoutView(String str) {
        // Inflates one chip. Its delete button removes the chip: a last chip whose text matches a
        // price band name resets the price filter to band 0, and any other chip is removed from
        // the brand lists. The cars then reload from page 1.
        View view = LayoutInflater.from(this).inflate(R.layout.item_history_label_layout, null);
        TextView tv_text = view.findViewById(R.id.tv_content);
        tv_text.setText(str);
        ImageView ivDelete = view.findViewById(R.id.iv_delete);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < labelList.size(); i++) {
                    if (tv_text.getText().equals(labelList.get(i))) {
                        if (i == labelList.size() - 1) {
                            // 99 marks "no price band matched".
                            int index = 99;
                            for (int j = 0; j < prices.size(); j++) {
                                if (tv_text.getText().equals(prices.get(j).getPricename()))
                                    index = j;
                            }
                            if (index != 99) {
                                startPrice = prices.get(0).getMinPickPrice();
                                endPrice = prices.get(0).getMaxPickPrice();
                                priceIndex = 0;
                            } else {
                                // Both lists are rebuilt without the removed name, pairing ids and
                                // names by index, so "1,2,3" and "A,B,C" minus B become "1,3" and
                                // "A,C".
                                String[] split = brandName.split(",");
                                String[] split1 = brand.split(",");
                                brand = "";
                                brandName = "";
                                for (int j = 0; j < split.length; j++) {
                                    if (!tv_text.getText().equals(split[j])) {
                                        setBrand(split1[j]);
                                        setBrandName(split[j]);
                                    }

                                }
                            }

                        } else {
                            String[] split = brandName.split(",");
                            String[] split1 = brand.split(",");
                            brand = "";
                            brandName = "";
                            for (int j = 0; j < split.length; j++) {
                                if (!tv_text.getText().equals(split[j])) {
                                    setBrand(split1[j]);
                                    setBrandName(split[j]);
                                }

                            }
                        }

                        labelList.remove(i);
                    }
                }

                page = 1;
                getCarList();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return view;

    }

    /**
     * Appends an id with a comma separator: "" plus "7" gives "7", then "7" plus "9" gives "7,9".
     */
    public void setBrand(String mBrand) {
        if ("".equals(brand)) {
            brand = mBrand;
        } else {
            brand = brand + "," + mBrand;
        }
    }

    /**
     * Same append rule for brand names.
     */
    public void setBrandName(String mBrandName) {
        if ("".equals(brandName)) {
            brandName = mBrandName;
        } else {
            brandName = brandName + "," + mBrandName;
        }
    }

    private void getPrices() {
        // Loads the price bands once from onCreate and appends them to prices; failures only log.
        Map<String, String> map = new HashMap<>();
        ApiManager.getInstence().getDailyService(this)
                .priceList(map)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PriceSelectModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {     //HTTP错误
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
                    public void onNext(PriceSelectModel tdUserBean) {
                        Log.e("debug00", tdUserBean.getCode() + "--价格---" + tdUserBean.getMessage());
                        if ("0000".equals(tdUserBean.getCode())) {
                            prices.addAll(tdUserBean.getData());
                        }
                    }
                });

    }

    private void getReturnCityIsSwitch1(boolean iscity) {
        // Rechecks the return city after different-city mode is turned off. Where both kinds or
        // only door service exist, the return flag copies the pick-up flag; with only door service
        // and door pick-up the return icon is locked. With only shops door pick-up still forces
        // door return. No service shows a toast.
        switchBackAddress.setVisibility(View.GONE);
        ll2.setVisibility(View.GONE);
        getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> parms = new HashMap<>();
        parms.put("cityName", tvBackCity.getText().toString());
        subscription = ApiManager.getInstence().getDailyService(this).isAnyShop_Distribution(parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {     //HTTP错误
                            HttpException httpException = (HttpException) e;
                            ResponseBody errorBody = httpException.response().errorBody();    //得到错误信息
                            try {
                                Log.e("debug00", errorBody.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsAnyShopDistribution userBean) {
                        if ("0000".equals(userBean.getCode())) {
                            if (userBean.getData().isShopisAny() && userBean.getData().isDistributionisAny()) {
                                {
                                    if (isSwitchGetAddress) {
                                        isSwitchBackAddress = true;
                                        switchBackAddress.setChecked(true);
                                        ivBackAddress.setImageResource(R.drawable.topd_true);
                                    } else {
                                        isSwitchBackAddress = false;
                                        switchBackAddress.setChecked(false);
                                        ivBackAddress.setImageResource(R.drawable.topd_false);
                                    }

                                }
                                ivBackAddress.setClickable(true);
                                ivBackAddress.setEnabled(true);
                                switchBackAddress.setVisibility(View.VISIBLE);
                                if (swSattus)
                                    ll2.setVisibility(View.VISIBLE);
                            } else if (userBean.getData().isDistributionisAny() && !userBean.getData().isShopisAny()) {
                                if (isSwitchGetAddress) {
                                    isSwitchBackAddress = true;
                                    switchBackAddress.setChecked(true);
                                    ivBackAddress.setImageResource(R.drawable.topd_true);
                                    ivBackAddress.setClickable(false);
                                    ivBackAddress.setEnabled(false);
                                    if (swSattus)
                                        ll2.setVisibility(View.VISIBLE);
                                } else {
                                    isSwitchBackAddress = false;
                                    switchBackAddress.setChecked(false);
                                    ivBackAddress.setImageResource(R.drawable.topd_false);
                                    ll2.setVisibility(View.GONE);
                                }
                                switchBackAddress.setVisibility(View.GONE);
                            } else if (!userBean.getData().isDistributionisAny() && userBean.getData().isShopisAny()) {
                                if (isSwitchGetAddress) {
                                    isSwitchBackAddress = true;
                                    switchBackAddress.setChecked(true);
                                    ivBackAddress.setImageResource(R.drawable.topd_true);
                                    ivBackAddress.setClickable(false);
                                    ivBackAddress.setEnabled(false);
                                    if (swSattus)
                                        ll2.setVisibility(View.VISIBLE);
                                } else {
                                    isSwitchBackAddress = false;
                                    switchBackAddress.setChecked(false);
                                    ivBackAddress.setImageResource(R.drawable.topd_false);

                                }
                            } else if (!userBean.getData().isDistributionisAny() && !userBean.getData().isShopisAny()) {
                                ToastUtil.showToast("该城市暂无服务");
                            }
                        } else {
                            ToastUtil.showToast(userBean.getMessage());
                        }

                    }
                });
    }

    //判断异地情况
    public void yDMoneyStatus() {
        // Compares the city texts only, so two cities with the same name count as the same.
        if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
            tv_yd_money.setVisibility(View.GONE);
        } else {
            tv_yd_money.setVisibility(View.VISIBLE);
        }
    }

    //闭环时间推算
    private void saveOrTake2(String startTime, String endTime, int serviceTime, String status, int servicing) {
        // Applies a default place's hours. When both sides have the same door mode and share a
        // city, a pick-up updates pick-up hours and, if both address texts match, the return hours
        // too; otherwise only the side named by status changes. returnDate becomes the later of
        // the pick-up time and now plus the pick-up service hours, and the times are re-snapped.
        String[] start = startTime.split(":");
        String[] end = endTime.split(":");
        //送车上门与上门取车状态一致
        if ((isSwitchGetAddress && isSwitchBackAddress) || (!isSwitchGetAddress && !isSwitchBackAddress)) {
            if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                if (status.equals("get")) {
                    fetchServiceTime = serviceTime;
                    beginHour = Integer.parseInt(start[0]);
                    beginMin = Integer.parseInt(start[1]);
                    endHour = Integer.parseInt(end[0]);
                    endMin = Integer.parseInt(end[1]);
                    ckservicing = servicing;
                }
                if (tvBackAddress.getText().toString().equals(tvGetAddress.getText().toString())) {
                    returnServiceTime = serviceTime;
                    tbeginHour = Integer.parseInt(start[0]);
                    tbeginMin = Integer.parseInt(start[1]);
                    tendHour = Integer.parseInt(end[0]);
                    tendMin = Integer.parseInt(end[1]);
                    rkservicing = servicing;
                }
            } else {
                if (status.equals("get")) {
                    fetchServiceTime = serviceTime;
                    beginHour = Integer.parseInt(start[0]);
                    beginMin = Integer.parseInt(start[1]);
                    endHour = Integer.parseInt(end[0]);
                    endMin = Integer.parseInt(end[1]);
                    ckservicing = servicing;
                } else {
                    returnServiceTime = serviceTime;
                    tbeginHour = Integer.parseInt(start[0]);
                    tbeginMin = Integer.parseInt(start[1]);
                    tendHour = Integer.parseInt(end[0]);
                    tendMin = Integer.parseInt(end[1]);
                    rkservicing = servicing;
                }
            }
            //状态不一致
        } else {
            if (status.equals("get")) {
                fetchServiceTime = serviceTime;
                beginHour = Integer.parseInt(start[0]);
                beginMin = Integer.parseInt(start[1]);
                endHour = Integer.parseInt(end[0]);
                endMin = Integer.parseInt(end[1]);
                ckservicing = servicing;
            } else {
                returnServiceTime = serviceTime;
                tbeginHour = Integer.parseInt(start[0]);
                tbeginMin = Integer.parseInt(start[1]);
                tendHour = Integer.parseInt(end[0]);
                tendMin = Integer.parseInt(end[1]);
                rkservicing = servicing;
            }
        }

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Service hours in milliseconds: 2 hours is 7,200,000.
        long offset = 60 * 60 * 1000 * fetchServiceTime;//服务时长（小时）换算为毫秒
        long currentTime = System.currentTimeMillis() + offset;

        Calendar calendar = Calendar.getInstance();

        // 取开始时间与当前时刻加服务时长中较晚者
        long fstartDate = DateFormatUtils.str2Long(fStartTime, true);
        returnDate = currentTime;
        if (fstartDate >= currentTime) {
            returnDate = fstartDate;
        }

        //初始化时间选择器
        initTimerPicker(day, beginHour, beginMin, endHour, endMin, fetchServiceTime, tbeginHour, tbeginMin, tendHour, tendMin);
    }

    /**
     * 获取送还车地址(两种状态查询不同接口)
     */
    private void getDefaultReturnAddress(final Boolean isopen, TextView tiget, TextView tibar) {
        // Fills the return address from the first place in the return city: isopen true queries
        // door-service places and records the return place id, false queries shops and clears it.
        // The place's hours are applied as a return; with both sides in door mode in one city the
        // return then copies the pick-up address, id and coordinates.
        if (isopen) {
            Map<String, String> parma = new HashMap<>();
            parma.put("pageIndex", "1");
            parma.put("pageSize", "10");
            parma.put("AreaId", "0");
            parma.put("name", "");
            parma.put("cityName", tvBackCity.getText().toString());
            parma.put("longitude", longitude + "");
            parma.put("latitude", latitude + "");
            subscription = ApiManager.getInstence().getDailyService(this).storeList(parma)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<StoreList>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof HttpException) {     //HTTP错误
                                HttpException httpException = (HttpException) e;
                                ResponseBody errorBody = httpException.response().errorBody();    //得到错误信息
                                try {
                                    Log.e("debug00", errorBody.string());
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onNext(StoreList storeList) {
                            if ("0000".equals(storeList.getCode())) {
                                if (storeList.getData().size() > 0) {
                                    tiget.setText(storeList.getData().get(0).getPlaceName());
                                    tibar.setText(storeList.getData().get(0).getPlaceName());
                                    // The return side's servicing value is the place's rk hours,
                                    // while the service time passed is ck plus rk.
                                    saveOrTake2(storeList.getData().get(0).getStartBusiness(), storeList.getData().get(0).getEndBusiness(), storeList.getData().get(0).getCkServicing() + storeList.getData().get(0).getRkServicing(), "back", storeList.getData().get(0).getRkServicing());
                                    if (isSwitchBackAddress && tibar.getId() == R.id.tv_back_address) {
                                        rcarryplaceId = storeList.getData().get(0).getPlaceId();
                                    }
                                    if (tibar.getId() == R.id.tv_back_address) {
                                        g_end_latitude = storeList.getData().get(0).getLatitude();
                                        g_end_longitude = storeList.getData().get(0).getLongitude();
                                    }

                                    // With both sides in door mode in one city, the return side
                                    // ends up identical to the pick-up side.
                                    if ((isSwitchGetAddress && isSwitchBackAddress) && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                                        tvBackAddress.setText(tvGetAddress.getText().toString());
                                        rcarryplaceId = pcarryplaceId;
                                        g_end_latitude = g_start_latitude;
                                        g_end_longitude = g_start_longitude;
                                    }
                                } else {
                                    ToastUtil.showToast("该城市暂无服务");
                                }
                            } else {
                                ToastUtil.showToast(storeList.getMessage());
                            }
                        }
                    });
        } else {
            Map<String, String> parma = new HashMap<>();
            parma.put("pageIndex", "1");
            parma.put("pageSize", "10");
            parma.put("name", "");
            parma.put("cityName", tvBackCity.getText().toString());
            parma.put("longitude", longitude + "");
            parma.put("latitude", latitude + "");
            subscription = ApiManager.getInstence().getDailyService(this).searchShopList(parma)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SearchStoreList>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof HttpException) {     //HTTP错误
                                HttpException httpException = (HttpException) e;
                                ResponseBody errorBody = httpException.response().errorBody();    //得到错误信息
                                try {
                                    Log.e("debug00", errorBody.string());
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onNext(SearchStoreList storeList) {
                            if ("0000".equals(storeList.getCode())) {
                                if (storeList.getData().size() > 0) {
                                    tiget.setText(storeList.getData().get(0).getShopAdress());
                                    tibar.setText(storeList.getData().get(0).getShopAdress());
                                    saveOrTake2(storeList.getData().get(0).getStartBusiness(), storeList.getData().get(0).getEndBusiness(), storeList.getData().get(0).getCkServicing() + storeList.getData().get(0).getRkServicing(), "back", storeList.getData().get(0).getRkServicing());
                                    // In shop mode the return place id is cleared.
                                    if (!isSwitchBackAddress)
                                        rcarryplaceId = "";
                                    if (tibar.getId() == R.id.tv_back_address) {
                                        g_end_latitude = storeList.getData().get(0).getLatitude();
                                        g_end_longitude = storeList.getData().get(0).getLongitude();
                                    }

                                } else {
                                    ToastUtil.showToast("该城市暂无服务");
                                }
                            } else {
                                ToastUtil.showToast(storeList.getMessage());
                            }
                        }
                    });
        }
    }

    private void getIsSwitchop(boolean isget) {
        // Refreshes one side's switch from what its city offers. Both kinds: switch and row shown,
        // icon follows the flag and is enabled. Door only: switch hidden and icon disabled. Shops
        // only: the flag is forced false. No service: a toast. The row is hidden before the
        // request, so a failed request leaves it hidden.
        if (isget) {
            switchGetAddress.setVisibility(View.GONE);
            ll1.setVisibility(View.GONE);
        } else {
            switchBackAddress.setVisibility(View.GONE);
            ll2.setVisibility(View.GONE);
        }
        getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> parms = new HashMap<>();
        if (isget)
            parms.put("cityName", tvCity.getText().toString());
        else
            parms.put("cityName", tvBackCity.getText().toString());
        subscription = ApiManager.getInstence().getDailyService(this).isAnyShop_Distribution(parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {     //HTTP错误
                            HttpException httpException = (HttpException) e;
                            ResponseBody errorBody = httpException.response().errorBody();    //得到错误信息
                            try {
                                Log.e("debug00", errorBody.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsAnyShopDistribution userBean) {
                        if ("0000".equals(userBean.getCode())) {
                            // Both service kinds exist, so the user may choose either.
                            if (userBean.getData().isShopisAny() && userBean.getData().isDistributionisAny()) {
                                if (isget) {
                                    switchGetAddress.setVisibility(View.VISIBLE);
                                    if (isSwitchGetAddress)
                                        ivGetAddress.setImageResource(R.drawable.topd_true);
                                    else
                                        ivGetAddress.setImageResource(R.drawable.topd_false);
                                    ll1.setVisibility(View.VISIBLE);
                                    ivGetAddress.setEnabled(true);
                                    ivGetAddress.setClickable(true);
                                } else {
                                    switchBackAddress.setVisibility(View.VISIBLE);
                                    if (swSattus)
                                        ll2.setVisibility(View.VISIBLE);
                                    if (isSwitchBackAddress)
                                        ivBackAddress.setImageResource(R.drawable.topd_true);
                                    else
                                        ivBackAddress.setImageResource(R.drawable.topd_false);
                                    ivBackAddress.setEnabled(true);
                                    ivBackAddress.setClickable(true);
                                }
                            } else if (userBean.getData().isDistributionisAny() && !userBean.getData().isShopisAny()) {
                                if (isget) {
                                    switchGetAddress.setVisibility(View.GONE);
                                    ivGetAddress.setEnabled(false);
                                    ivGetAddress.setClickable(false);
                                    ll1.setVisibility(View.VISIBLE);
                                    if (isSwitchGetAddress)
                                        ivGetAddress.setImageResource(R.drawable.topd_true);
                                    else
                                        ivGetAddress.setImageResource(R.drawable.topd_false);
                                } else {
                                    switchBackAddress.setVisibility(View.GONE);
                                    ivBackAddress.setImageResource(R.drawable.topd_true);
                                    if (swSattus)
                                        ll2.setVisibility(View.VISIBLE);
                                    ivBackAddress.setEnabled(false);
                                    ivBackAddress.setClickable(false);

                                    if (isSwitchBackAddress)
                                        ivBackAddress.setImageResource(R.drawable.topd_true);
                                    else
                                        ivBackAddress.setImageResource(R.drawable.topd_false);
                                }
                            } else if (!userBean.getData().isDistributionisAny() && userBean.getData().isShopisAny()) {
                                if (isget) {
                                    switchGetAddress.setChecked(false);
                                    switchGetAddress.setChecked(false);
                                    isSwitchGetAddress = false;
                                    if (isSwitchGetAddress)
                                        ivGetAddress.setImageResource(R.drawable.topd_true);
                                    else
                                        ivGetAddress.setImageResource(R.drawable.topd_false);

                                } else {
                                    switchBackAddress.setChecked(false);
                                    switchBackAddress.setChecked(false);
                                    isSwitchBackAddress = false;
                                    if (isSwitchBackAddress)
                                        ivBackAddress.setImageResource(R.drawable.topd_true);
                                    else
                                        ivBackAddress.setImageResource(R.drawable.topd_false);

                                }
                            } else if (!userBean.getData().isDistributionisAny() && !userBean.getData().isShopisAny()) {
                                ToastUtil.showToast("该城市暂无服务");
                            }
                        } else {
                            ToastUtil.showToast(userBean.getMessage());
                        }

                    }
                });
    }

    /**
     * City selection asks for location permission but opens the city list either way. Type 300 or
     * 301 says which side is being chosen, and the same number comes back as the result code
     * onActivityResult checks.
     */
    @OnClick({R.id.tv_city, R.id.tv_back_city})
    public void selectCity(final View v) {

        // 必须在Activity中，或有Activity引用的地方
        RxPermissions.getInstance(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            // 将要执行的操作
                            Log.i("permissions", "获取成功");
                            Intent intent = new Intent(CarListActivity.this, CitySelectNewActivity.class);
                            intent.putExtra("swSattus", swSattus);
                            intent.putExtra("city", getIntent().getStringExtra("location_city"));
                            intent.putExtra("getCity", tvCity.getText().toString());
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
                            // 没有获取到权限
                            Log.i("permissions", "获取失败");
                            Intent intent = new Intent(CarListActivity.this, CitySelectNewActivity.class);
                            intent.putExtra("swSattus", swSattus);
                            intent.putExtra("city", getIntent().getStringExtra("location_city"));
                            intent.putExtra("getCity", tvCity.getText().toString());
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
                    }
                });
    }

    /**
     * Resets the pick-up switch after a pick-up-only city change. Both kinds, or only shops: door
     * delivery off; only door service: door delivery on and locked. When isBack is true the first
     * place for the new mode fills the pick-up address; with no service the address is cleared.
     */
    private void getGetIsSwitch(final boolean isBack) {//获取是否可以送车上门
        switchGetAddress.setVisibility(View.GONE);
        ll1.setVisibility(View.GONE);
        getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("cityName", tvCity.getText().toString());
        subscription = ApiManager.getInstence().getDailyService(CarListActivity.this).isAnyShop_Distribution(map)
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
                            okhttp3.ResponseBody responseBody = httpException.response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsAnyShopDistribution isAnyShopdistribution) {
                        if ("0000".equals(isAnyShopdistribution.getCode())) {
                            if (isAnyShopdistribution.getData().isShopisAny() && isAnyShopdistribution.getData().isDistributionisAny()) {
                                //都为有效
                                switchGetAddress.setChecked(false);
                                isSwitchGetAddress = false;
                                switchGetAddress.setVisibility(View.VISIBLE);
                                ivGetAddress.setImageResource(R.drawable.topd_false);
                                ll1.setVisibility(View.VISIBLE);

                                ivGetAddress.setClickable(true);
                                ivGetAddress.setEnabled(true);

                                if (isBack) {
                                    getDefaultAddress(false, tvGetAddress, tvGetAddress);
                                }
                            } else if (isAnyShopdistribution.getData().isDistributionisAny() && !isAnyShopdistribution.getData().isShopisAny()) {
                                //送车上门可用
                                switchGetAddress.setChecked(true);
                                switchGetAddress.setVisibility(View.GONE);
                                isSwitchGetAddress = true;
                                ll1.setVisibility(View.VISIBLE);
                                ivGetAddress.setImageResource(R.drawable.topd_true);

                                ivGetAddress.setClickable(false);
                                ivGetAddress.setEnabled(false);

                                if (isBack) {
                                    getDefaultAddress(true, tvGetAddress, tvGetAddress);
                                }
                            } else if (!isAnyShopdistribution.getData().isDistributionisAny() && isAnyShopdistribution.getData().isShopisAny()) {
                                //门店有效
                                switchGetAddress.setChecked(false);
                                switchGetAddress.setChecked(false);
                                isSwitchGetAddress = false;
                                ivGetAddress.setImageResource(R.drawable.topd_false);
                                if (isBack) {
                                    getDefaultAddress(false, tvGetAddress, tvGetAddress);
                                }
                            } else if (!isAnyShopdistribution.getData().isDistributionisAny() && !isAnyShopdistribution.getData().isShopisAny()) {
                                //都为空
                                ToastUtil.showToast("该城市暂无服务");
                                tvGetAddress.setText("");

                            }
                        } else {
                            ToastUtil.showToast(isAnyShopdistribution.getMessage());
                        }
                    }
                });
    }

    /**
     * Resets both switches after a city change in same-city mode, using the same rules as the
     * pick-up-only version for both sides at once. When isBack is true getDefaultAddress fills
     * both address views with one place; with no service both addresses are cleared.
     */
    private void getIsSwitch(final boolean isBack) {
        switchGetAddress.setVisibility(View.GONE);
        switchBackAddress.setVisibility(View.GONE);
        ll1.setVisibility(View.GONE);
        ll2.setVisibility(View.GONE);
        getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("cityName", tvCity.getText().toString());
        subscription = ApiManager.getInstence().getDailyService(CarListActivity.this).isAnyShop_Distribution(map)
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
                            okhttp3.ResponseBody responseBody = httpException.response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsAnyShopDistribution isAnyShopdistribution) {
                        if ("0000".equals(isAnyShopdistribution.getCode())) {
                            if (isAnyShopdistribution.getData().isShopisAny() && isAnyShopdistribution.getData().isDistributionisAny()) {
                                //都为有效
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
                                if (swSattus) {//不同地还车
                                    ll2.setVisibility(View.VISIBLE);
                                }
                                if (isBack) {
                                    getDefaultAddress(false, tvGetAddress, tvBackAddress);
                                }
                            } else if (isAnyShopdistribution.getData().isDistributionisAny() && !isAnyShopdistribution.getData().isShopisAny()) {
                                //送车上门可用
                                switchGetAddress.setChecked(true);
                                switchBackAddress.setChecked(true);
                                switchGetAddress.setVisibility(View.GONE);
                                switchBackAddress.setVisibility(View.GONE);
                                isSwitchGetAddress = true;
                                isSwitchBackAddress = true;
                                ivGetAddress.setImageResource(R.drawable.topd_true);
                                ivBackAddress.setImageResource(R.drawable.topd_true);

                                ivGetAddress.setClickable(false);
                                ivGetAddress.setEnabled(false);
                                ivBackAddress.setClickable(false);
                                ivBackAddress.setEnabled(false);

                                ll1.setVisibility(View.VISIBLE);
                                if (swSattus) {
                                    ll2.setVisibility(View.VISIBLE);
                                }
                                if (isBack) {
                                    getDefaultAddress(true, tvGetAddress, tvBackAddress);
                                }
                            } else if (!isAnyShopdistribution.getData().isDistributionisAny() && isAnyShopdistribution.getData().isShopisAny()) {
                                //门店有效
                                switchGetAddress.setChecked(false);
                                switchBackAddress.setChecked(false);
                                switchGetAddress.setChecked(false);
                                switchBackAddress.setChecked(false);
                                isSwitchGetAddress = false;
                                isSwitchBackAddress = false;
                                ivGetAddress.setImageResource(R.drawable.topd_false);
                                ivBackAddress.setImageResource(R.drawable.topd_false);
                                if (isBack) {
                                    getDefaultAddress(false, tvGetAddress, tvBackAddress);
                                }
                            } else if (!isAnyShopdistribution.getData().isDistributionisAny() && !isAnyShopdistribution.getData().isShopisAny()) {
                                //都为空
                                ToastUtil.showToast("该城市暂无服务");
                                tvGetAddress.setText("");
                                tvBackAddress.setText("");
                            }
                        } else {
                            ToastUtil.showToast(isAnyShopdistribution.getMessage());
                        }
                    }
                });
    }

    /**
     * Resets the return switch after a return-only city change, using the pick-up rules on the
     * return side, and loads the first place for the new mode through getDefaultReturnAddress when
     * isBack is true.
     */
    private void getReturnCityIsSwitch(final boolean isBack) {//获取是否可以送车上门
        switchBackAddress.setVisibility(View.GONE);
        ll2.setVisibility(View.GONE);
        getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("cityName", tvBackCity.getText().toString());
        subscription = ApiManager.getInstence().getDailyService(CarListActivity.this).isAnyShop_Distribution(map)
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
                            okhttp3.ResponseBody responseBody = httpException.response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsAnyShopDistribution isAnyShopdistribution) {
                        if ("0000".equals(isAnyShopdistribution.getCode())) {
                            if (isAnyShopdistribution.getData().isShopisAny() && isAnyShopdistribution.getData().isDistributionisAny()) {
                                //都为有效
                                switchBackAddress.setChecked(false);
                                isSwitchBackAddress = false;
                                switchBackAddress.setVisibility(View.VISIBLE);
                                ivBackAddress.setImageResource(R.drawable.topd_false);

                                if (swSattus) {//不同地还车
                                    ll2.setVisibility(View.VISIBLE);
                                }
                                ivBackAddress.setClickable(true);
                                ivBackAddress.setEnabled(true);

                                if (isBack) {
                                    getDefaultReturnAddress(false, tvBackAddress, tvBackAddress);
                                }
                            } else if (isAnyShopdistribution.getData().isDistributionisAny() && !isAnyShopdistribution.getData().isShopisAny()) {
                                //送车上门可用
                                switchBackAddress.setChecked(true);
                                switchBackAddress.setVisibility(View.GONE);
                                isSwitchBackAddress = true;
                                ivBackAddress.setClickable(false);
                                ivBackAddress.setEnabled(false);
                                ivBackAddress.setImageResource(R.drawable.topd_true);
                                if (swSattus) {
                                    ll2.setVisibility(View.VISIBLE);
                                }

                                if (isBack) {
                                    getDefaultReturnAddress(true, tvBackAddress, tvBackAddress);
                                }
                            } else if (!isAnyShopdistribution.getData().isDistributionisAny() && isAnyShopdistribution.getData().isShopisAny()) {
                                //门店有效
                                switchBackAddress.setChecked(false);
                                switchBackAddress.setChecked(false);
                                isSwitchBackAddress = false;
                                ivBackAddress.setImageResource(R.drawable.topd_false);
                                if (isBack) {
                                    getDefaultReturnAddress(false, tvBackAddress, tvBackAddress);
                                }
                            } else if (!isAnyShopdistribution.getData().isDistributionisAny() && !isAnyShopdistribution.getData().isShopisAny()) {
                                //都为空
                                ToastUtil.showToast("该城市暂无服务");
                                tvBackAddress.setText("");

                            }
                        } else {
                            ToastUtil.showToast(isAnyShopdistribution.getMessage());
                        }
                    }
                });
    }

    /**
     * 神策
     */

    //进入某车列表页面
    private void ScCarListView() {
        try {
            // Builds the analytics properties for entering the car list from 去选车.
            JSONObject object = new JSONObject();
            object.put("forward_view_source", "去选车");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //车型列表页点击
    private void ScCarListViewFilterClick(String click_type) {
        try {
            // Builds the filter-click analytics properties, with click_type naming the control
            // tapped.
            JSONObject object = new JSONObject();
            object.put("click_type", click_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //车型列表页详情点击
    private void ScCarDetailsClick(String product_id, String product_city, String product_name, String tag, String day_price,
                                   String engine_displacement, String seats, String gearbox, String evaluation, String order) {
        try {
            // Builds the car-tap analytics properties from committed values: locations are city
            // plus address text, and is_diff_location is true when the committed cities differ.
            JSONObject object = new JSONObject();
            object.put("product_id", product_id);
            object.put("product_city", product_city);
            object.put("product_name", product_name);
            object.put("module", "车辆列表");
            object.put("tag", tag);
            object.put("day_price", day_price);
            object.put("engine_displacement", engine_displacement);
            object.put("seats", seats);
            object.put("gearbox", gearbox);
            object.put("evaluation", evaluation);
            object.put("pick_location",beforeRlSelectCity+tvGetAddressSingle.getText().toString());
            object.put("return_location",beforeRlSelectBackCity+tvBackAddressSingle.getText().toString());
            if(beforeRlSelectCity.equals(beforeRlSelectBackCity)){
                object.put("is_diff_location",false);
            }else{
                object.put("is_diff_location",true);
            }
            object.put("order", order);
            object.put("is_door_pickservice", g_isSwitchGetAddress);
            object.put("is_door_returnservice", g_isSwitchBackAddress);
            object.put("pick_time", g_fStartTime);
            object.put("return_time", g_fEndTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //某车详情页面浏览
    private void ScCarCarDetailsPageView(String product_id, String product_city, String product_name, String tag, String day_price,
                                         String engine_displacement, String seats, String gearbox, String evaluation) {
        try {
            // Builds the detail page-view analytics properties from committed cities, addresses
            // and times.
            JSONObject object = new JSONObject();
            object.put("business_platform", "安卓");
            object.put("product_id", product_id);
            object.put("product_city", product_city);
            object.put("product_name", product_name);
            object.put("forword_module", "车辆列表");
            object.put("tag", tag);
            object.put("day_price", day_price);
            object.put("engine_displacement", engine_displacement);
            object.put("seats", seats);
            object.put("gearbox", gearbox);
            object.put("evaluation", evaluation);
          object.put("pick_location",beforeRlSelectCity+tvGetAddressSingle.getText().toString());
            object.put("return_location",beforeRlSelectBackCity+tvBackAddressSingle.getText().toString());
            object.put("pick_time", g_fStartTime);
            object.put("return_time", g_fEndTime);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //车型列表页点击
    private void ScCarDetailsViewOrderClick(String product_id, String product_city, String product_name, String tag, String day_price,
                                            String engine_displacement, String seats, String gearbox, String evaluation, String order) {
        try {
            // Builds the order-click analytics properties; tenancy_term is the day count between
            // the committed times.
            JSONObject object = new JSONObject();
            object.put("product_id", product_id);
            object.put("product_city", product_city);
            object.put("product_name", product_name);
            object.put("forword_module", "首页去选车");
            object.put("tag", tag);
            object.put("day_price", day_price);
            //租期
            object.put("tenancy_term", (""+DateFormatUtils.dateDiff(g_fStartTime, g_fEndTime, "yyyy-MM-dd HH:mm")));
            object.put("engine_displacement", engine_displacement);
            object.put("seats", seats);
            object.put("gearbox", gearbox);
            object.put("evaluation", evaluation);
         object.put("pick_location",beforeRlSelectCity+tvGetAddressSingle.getText().toString());
         object.put("return_location",beforeRlSelectBackCity+tvBackAddressSingle.getText().toString());

            if(beforeRlSelectCity.equals(beforeRlSelectBackCity)){
                object.put("is_diff_location",false);
            }else{
                object.put("is_diff_location",true);
            }
            object.put("is_door_pickservice", g_isSwitchGetAddress);
            object.put("is_door_returnservice", g_isSwitchBackAddress);
            object.put("pick_time", g_fStartTime);
            object.put("return_time", g_fEndTime);
            object.put("module_ownership", "车辆列表");
            object.put("order", order);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //筛选确认点击
    private void ScCarListFilterSureClick(String filter_type, List filter_brand, String filter_price_range) {
        try {
            // Builds the filter-confirm analytics properties: applied filter kinds, brand chips
            // and price band name.
            JSONObject object = new JSONObject();
            object.put("filter_type", filter_type);
            object.put("filter_brand", filter_brand);
            object.put("filter_price_range", filter_price_range);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //去选车
    private void ScQxc() {
        try {
            // Builds the search-commit analytics properties; is_diff_location can be true only in
            // different-city mode and only when the committed cities differ.
            JSONObject object = new JSONObject();
            object.put("selection_source", "车辆列表");

            object.put("pick_location",beforeRlSelectCity+tvGetAddressSingle.getText().toString());

            object.put("return_location",beforeRlSelectBackCity+tvBackAddressSingle.getText().toString());

            if(swSattus){
                if(beforeRlSelectCity.equals(beforeRlSelectBackCity)){
                    object.put("is_diff_location",false);
                }else{
                    object.put("is_diff_location",true);
                }
            }else{
                object.put("is_diff_location",false);
            }
            object.put("is_door_pickservice", g_isSwitchGetAddress);
            object.put("is_door_returnservice", g_isSwitchBackAddress);
            object.put("car_rental_days", day);
            object.put("pick_time", g_fStartTime);
            object.put("return_time", g_fEndTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
