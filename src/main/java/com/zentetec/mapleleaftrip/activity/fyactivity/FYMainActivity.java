/*
 * Drives the rental home screen: the first location fix fills the pickup and return city labels, a
 * per-city service check picks store pickup or door delivery and loads a default address, and the
 * chosen cities, addresses and times pass a holiday-rule check before the car list opens. A
 * sliding left menu holds the account entries and stays locked while no user_id is stored in the
 * login_pref preferences. Its target URLs are fetched lazily through MainActivityModel. Banners,
 * hot cars, promotions and version checks arrive as model observables and are written into shared
 * fields. One-key login exchanges an SDK token for a user id that the rest of the screen reads
 * back from preferences.
 */
package com.zentetec.mapleleaftrip.activity.fyactivity;

import android.Manifest;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.CarListActivity;
import com.zentetec.mapleleaftrip.activity.CheckOrderActivity;
import com.zentetec.mapleleaftrip.activity.CitySelectNewActivity;
import com.zentetec.mapleleaftrip.activity.IDCardActivity;
import com.zentetec.mapleleaftrip.activity.InfoActivity;
import com.zentetec.mapleleaftrip.activity.LoginActivity;
import com.zentetec.mapleleaftrip.activity.MyCapitalFlowActivity;
import com.zentetec.mapleleaftrip.activity.MyCustomerServiceWebActivity;
import com.zentetec.mapleleaftrip.activity.MyTencentWebActivity;
import com.zentetec.mapleleaftrip.activity.MyVipWebActivity;
import com.zentetec.mapleleaftrip.activity.SearchStoreActivity;
import com.zentetec.mapleleaftrip.activity.SettingActivity;
import com.zentetec.mapleleaftrip.activity.StoreListActivity;
import com.zentetec.mapleleaftrip.activity.UserInfoActivity;
import com.zentetec.mapleleaftrip.activity.WebActivity;
import com.zentetec.mapleleaftrip.adapter.HomeCarListAdapter;
import com.zentetec.mapleleaftrip.coupons.activity.MyCouponsActivity;
import com.zentetec.mapleleaftrip.fymodel.MainActivityModel;
import com.zentetec.mapleleaftrip.fyobserve.BaseObserve;
import com.zentetec.mapleleaftrip.idcard.ManualEntryShowActivity;
import com.zentetec.mapleleaftrip.idcard.ShowIDCardActivity;
import com.zentetec.mapleleaftrip.model.Banner;
import com.zentetec.mapleleaftrip.model.CZB;
import com.zentetec.mapleleaftrip.model.CustomService;
import com.zentetec.mapleleaftrip.model.DateEntity;
import com.zentetec.mapleleaftrip.model.Event;
import com.zentetec.mapleleaftrip.model.FYActivityBean;
import com.zentetec.mapleleaftrip.model.FriendlyTipsBean;
import com.zentetec.mapleleaftrip.model.GetVersion;
import com.zentetec.mapleleaftrip.model.HotCar;
import com.zentetec.mapleleaftrip.model.IsAnyShopDistribution;
import com.zentetec.mapleleaftrip.model.Login;
import com.zentetec.mapleleaftrip.model.MonthEntity;
import com.zentetec.mapleleaftrip.model.PriceCalendarModel;
import com.zentetec.mapleleaftrip.model.ProductDetail;
import com.zentetec.mapleleaftrip.model.SatisfyHoliday;
import com.zentetec.mapleleaftrip.model.SearchStoreList;
import com.zentetec.mapleleaftrip.model.ShareVersion;
import com.zentetec.mapleleaftrip.model.StoreList;
import com.zentetec.mapleleaftrip.model.UserMessage;
import com.zentetec.mapleleaftrip.mvp.myorder.views.MyNewOrderActivity;
import com.zentetec.mapleleaftrip.mvp.plans.views.PlansFixedActivity;
import com.zentetec.mapleleaftrip.mvp.share.views.ShareActivity;
import com.zentetec.mapleleaftrip.mvp.share.views.ShareActivity2;
import com.zentetec.mapleleaftrip.mvp.violation.views.MyViolationRecordActivity;
import com.zentetec.mapleleaftrip.push.NotificationUtil;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.syUtils.ConfigUtils;
import com.zentetec.mapleleaftrip.utils.AnalysisUtil;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.CustomDatePicker;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DateUtil;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.FileUtil;
import com.zentetec.mapleleaftrip.utils.NumUtil;
import com.zentetec.mapleleaftrip.utils.VersionUtil;
import com.zentetec.mapleleaftrip.views.FYActivityDialog;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.PriceCalendarDialog;
import com.zentetec.mapleleaftrip.views.ReboundScrollView;
import com.zentetec.mapleleaftrip.views.RecycleViewDivider;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yarolegovich.slidingrootnav.SlideGravity;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;
import com.yarolegovich.slidingrootnav.SlidingRootNavLayout;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.Md5CheckResultListener;
import listener.OnBtnClickListener;
import listener.UpdateDownloadListener;

import model.UiConfig;
import model.UpdateConfig;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import update.UpdateAppUtils;

public class FYMainActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "MainActivity";
    /**
     * Built in onCreate before ButterKnife binds the content views. Most tap handlers first check
     * whether the menu is open and, if so, only close it and return, so a tap while the menu shows
     * never starts the tapped action.
     */
    SlidingRootNav slidingRootNav;
    TextView tvUserRenzheng;//实名认证状态
    TextView tvDriveRenzheng;//驾驶证认证状态
    @BindView(R.id.switch_get_address)
    Switch switchGetAddress;
    @BindView(R.id.switch_back_address)
    Switch switchBackAddress;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.recyclerview_home_car)
    RecyclerView homeCarRecycler;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;

    @BindView(R.id.tv_time1)
    TextView tvTime1;

    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    @BindView(R.id.scrollview)
    ReboundScrollView myScrollView;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_back_city)
    TextView tvBackCity;
    @BindView(R.id.red_info)
    View redInfo;
    @BindView(R.id.iv_back_address)
    ImageView ivBackAddress;
    @BindView(R.id.iv_get_address)
    ImageView ivGetAddress;
    @BindView(R.id.tv_day)
    TextView tvDay;


    /**
     * Request codes for the pickup and return store pickers. onActivityResult also accepts the
     * same two values as result codes, alongside 1000 and 2000, from those pickers.
     */
    private static final int GET_CAR_RESULT = 100;
    private static final int BACK_CAR_RESULT = 101;
    /**
     * Request code shared by both city pickers. The pickup or return side is told apart by the
     * result codes 300 and 301 in onActivityResult.
     */
    private static final int GET_CITY_RESULT = 200;
    private static final int BACK_CITY_RESULT = 201;
    @BindView(R.id.iv_fyactivity)
    ImageView ivFyactivity;
    @BindView(R.id.iv_fyactivity_close)
    ImageView ivFyactivityClose;
    @BindView(R.id.ll_fyactivity)
    LinearLayout llFyactivity;
    @BindView(R.id.ll_flzq)
    LinearLayout llFlzq;
    @BindView(R.id.ll_thcz)
    LinearLayout llThcz;
    @BindView(R.id.ll_zczn)
    LinearLayout llZczn;
    @BindView(R.id.ll_lxzj)
    LinearLayout llLxzj;
    /**
     * Verification state read by the menu handlers and getUserMsg. Values 0, 1 and 2 each pick
     * their own screen and label set, and any other value falls to the default branch.
     */
    private int status;
    Loadingdialog loadingdialog;
    private LocationClient locationClient;
    /**
     * Place ids of the pickup and return locations. They are filled from a picker's shop_id or
     * from the first delivery result in door-delivery mode, reset to "" in store mode, and sent
     * with the car detail request and to the car list and order screens.
     */
    private String pcarryplaceId = "";
    private String rcarryplaceId = "";
    /**
     * Coordinates of the chosen pickup and return locations. They are kept apart from
     * latitude/longitude, which hold the device fix, and are handed to the car list and order
     * screens.
     */
    private double start_latitude;
    private double start_longitude;
    private double end_latitude;
    private double end_longitude;
    TextView tvUserTel;//用户电话
    TextView tvLabelVip;//label vip
    String vipUrl = "";//会员中心地址
    String ruleUrl = "";//会员规则链接
    String customerServiceUrl = "";//客服中心地址
    String czb_url;//畅加油地址
    private int screenWidth;
    /**
     * Applies a start/end pair in milliseconds to every date label and to fStartTime/fEndTime. The
     * date picker calls it, and so do the two time-row handlers, which call it directly to refresh
     * the labels after clamping.
     */
    private CustomDatePicker.Callback changeCustomDatePicker;
    private CustomDatePicker customDatePicker;
    /**
     * "HH:mm" formatter created in initTimerPicker; the picker callback uses it, so the callback
     * must not run before that method.
     */
    private SimpleDateFormat hmf;
    LinearLayout userStatus;
    /**
     * Selected pickup and return times as "yyyy-MM-dd HH:mm" strings. Nearly every request reads
     * them: hot cars, car detail, the holiday check and the price calendar.
     */
    private String fStartTime, fEndTime;
    /**
     * Bounds passed to the car list: beginTime is the earliest allowed start, and endTime is that
     * start plus 90 days (2 days to the default end, then 88 more).
     */
    private String beginTime;
    private String endTime;
    /**
     * Years of the selected start and end, kept as strings for the car list intent and updated by
     * the picker callback.
     */
    private String startYear;
    private String endYear;
    /**
     * City from the first location fix with every "市" removed. "" means no usable city.
     * onActivityResult compares picker results against it to decide whether to restore
     * locationAddress.
     */
    private String locationCity = "";
    private String locationAddress = "";
    private HomeCarListAdapter homeCarAdapter;
    /**
     * Backing list shared with homeCarAdapter. getHotCar clears and refills it in place, so the
     * adapter keeps the same list object.
     */
    private List<HotCar.DataBean> homeCarLists = new ArrayList<>();
    /**
     * Shared with homeCarAdapter; getHotCar inserts each response's image base URL at index 0, so
     * index 0 always holds the newest one.
     */
    private List<String> ossUrl = new ArrayList<>();
    /**
     * These four lists run in parallel: index i of imageUrl, APPUrl, titles and ids all describe
     * banner page i. imageUrl is also the page source handed to the banner in initBanner.
     */
    private List<String> imageUrl = new ArrayList<>();
    private List<String> APPUrl = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<String> ids = new ArrayList<>();
    private List<Banner.DataBean> bannerData = new ArrayList<>();
    /**
     * Pickup and return mode flags. true goes with the btn_shangmen image and the StoreList
     * default lookup. false goes with btn_daodian, the store search, and cleared place ids.
     */
    boolean isSwitchGetAddress = false;
    boolean isSwitchBackAddress = false;
    /**
     * Name and ID-card number taken from getUserMsg and passed to IDCardActivity. The menu
     * handlers replace null with "" before putting them in the intent.
     */
    private String userName;
    private String cardNum;
    /**
     * Image URLs of the ID card front and the driver photo from getUserMsg. CommonUtils.isImgUrl
     * on them decides between re-upload and the display screens.
     */
    private String IdCardPhotoFront;
    private String IdDriveCard;
    /**
     * isFirst lets only the first location fix fill the screen. isFirst_fyact lets getFYActivity
     * open the promotions dialog by itself on its first successful load.
     */
    private boolean isFirst = true;
    private boolean isFirst_fyact = true;
    /**
     * Folder on external storage where downBanner caches banner images. getBanner's error path
     * rebuilds page paths from it.
     */
    String filePath = Environment.getExternalStorageDirectory()+"/fy/download/";
    @BindView(R.id.tv_selected_time)
    TextView mTvSelectedTime;
    @BindView(R.id.tv_selected_time2)
    TextView mTvSelectedTime2;
    @BindView(R.id.tv_weekend1)
    TextView tvWeekend1;
    @BindView(R.id.tv_weekend2)
    TextView tvWeekend2;
    /**
     * Update state shared with getFYActivity. It is -1 before any outdated-version answer, then 1
     * or the server's isUpdate value. getFYActivity treats 0 or 1 as an update being in play and
     * collapses its dialog to the floating entry.
     */
    int updateindex = -1;
    /**
     * Ensures the update dialog's cancel button opens the promotions dialog at most once per
     * activity instance.
     */
    boolean showActivity = false;
    /**
     * Time of the last first back press; dispatchKeyEvent compares against it to require a second
     * press within 2000 ms.
     */
    private long exitTime = 0;
    /**
     * Device fix from the first location callback, in bd09ll coordinates as requested in
     * initLocationOption. Both stay 0.0 until then and are sent with every store search and picker
     * intent.
     */
    double longitude;
    double latitude;
    FYActivityDialog fyActivityDialog;
    /**
     * runnable2 fetches the friendly tip through getFriendlyTips(1) and shows its detail text when
     * run.
     */
    Handler handler = new Handler();
    Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
            getFriendlyTips(1);
        }
    };

    /**
     * Opens the info screen for a logged-in user. An empty user_id means logged out and starts the
     * one-key login flow instead.
     */
    @OnClick(R.id.ll_info)
    public void toInfo(View view) {
        if("".equals(getSharedPreferences("login_pref", Context.MODE_PRIVATE).getString("user_id", ""))){
            openLoginActivity();
        }else{
            startActivity(new Intent(this, InfoActivity.class));
        }
    }

    @OnClick(R.id.ll_call)
    public void call(View view) {
        // The URL comes from getUserMsg or getCustomUrl. When it is still empty this tap only
        // starts the fetch and returns, so a second tap is needed to open the service page.
        if (customerServiceUrl == null || customerServiceUrl.equals("")) {
            getCustomUrl();
            return;
        }
        SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Intent intent = new Intent(this, MyCustomerServiceWebActivity.class);
        intent.putExtra("url", customerServiceUrl);
        intent.putExtra("type", 0);
        intent.putExtra("title", "客服中心");
        intent.putExtra("isSendUserId", true);
        startActivity(intent);
    }

    /**
     * Both search buttons check, in order: a pickup city, a return city (neither empty nor the
     * location-failure label), both address texts, then both times. The first gap shows a toast
     * and stops. Passing every check leads to isSatisfyHoliday(1, ""), which opens the car list
     * only if the server accepts the time range.
     */
    @OnClick({R.id.rl_car_select, R.id.rl_car_select2})
    public void carSelect(View view) {
        if (slidingRootNav != null && !slidingRootNav.isMenuHidden()) {
            slidingRootNav.closeMenu();
            return;
        }
        if ("".equals(tvCity.getText().toString()) || "定位失败".equals(tvCity.getText().toString())) {
            Toast.makeText(this, "请选择城市", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("".equals(tvBackCity.getText().toString()) || "定位失败".equals(tvBackCity.getText().toString())) {
            Toast.makeText(this, "请选择城市", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("".equals(tvGetAddress.getText().toString())) {
            Toast.makeText(this, "请选择取车地址", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("".equals(tvBackAddress.getText().toString())) {
            Toast.makeText(this, "请选择还车地址", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("".equals(fStartTime)) {
            Toast.makeText(this, "请选择取车时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("".equals(fEndTime)) {
            Toast.makeText(this, "请选择还车时间", Toast.LENGTH_SHORT).show();
            return;
        }
        isSatisfyHoliday(1,"");
    }

    @OnClick(R.id.rl_get_car)
    public void getCar(View view) {
        if (slidingRootNav != null && !slidingRootNav.isMenuHidden()) {
            slidingRootNav.closeMenu();
            return;
        }
        // Permissions are requested again on each tap. RxPermissions emits true only when all four
        // are granted, so denying any one lands in the else branch with the toast.
        RxPermissions.getInstance(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Action1<Boolean>() {

                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            Log.i("permissions", "获取成功");
                            // The location-failure label in the pickup city blocks the picker,
                            // because the picker needs a real city name.
                            if (tvCity.getText().toString().equals("定位失败")) {
                                Toast.makeText(FYMainActivity.this, "请先选择城市", Toast.LENGTH_SHORT).show();
                            } else {
                                if (locationClient != null)
                                    locationClient.stop();
                                // Flag off opens SearchStoreActivity and flag on opens
                                // StoreListActivity. Both receive the pickup city, the device fix
                                // and the current address text. The reply arrives in
                                // onActivityResult under GET_CAR_RESULT, as result code 100, 1000
                                // or 2000.
                                if (!isSwitchGetAddress) {
                                    Intent intent = new Intent(FYMainActivity.this, SearchStoreActivity.class);
                                    intent.putExtra("type", "get");
                                    intent.putExtra("city", tvCity.getText().toString());
                                    intent.putExtra("latitude", latitude + "");
                                    intent.putExtra("longitude", longitude + "");
                                    intent.putExtra("address", tvGetAddress.getText().toString());
                                    startActivityForResult(intent, GET_CAR_RESULT);
                                } else {
                                    Intent intent = new Intent(FYMainActivity.this, StoreListActivity.class);
                                    intent.putExtra("type", "get");
                                    intent.putExtra("city", tvCity.getText().toString());
                                    intent.putExtra("latitude", latitude + "");
                                    intent.putExtra("longitude", longitude + "");
                                    intent.putExtra("address", tvGetAddress.getText().toString());
                                    startActivityForResult(intent, GET_CAR_RESULT);
                                }
                            }
                        } else {
                            Log.i("permissions", "获取失败");
                            Toast.makeText(FYMainActivity.this, "请同意相应的权限保证您可以正常使用", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Mirrors getCar for the return side: it uses the return city and address and BACK_CAR_RESULT.
     * The location-failure check still reads the pickup city label.
     */
    @OnClick(R.id.rl_back_car)
    public void backCar(View view) {
        if (slidingRootNav != null && !slidingRootNav.isMenuHidden()) {
            slidingRootNav.closeMenu();
            return;
        }
        RxPermissions.getInstance(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Action1<Boolean>() {

                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            if (tvCity.getText().toString().equals("定位失败")) {
                                Toast.makeText(FYMainActivity.this, "请先选择城市", Toast.LENGTH_SHORT).show();
                            } else {
                                if (locationClient != null)
                                    locationClient.stop();
                                if (!isSwitchBackAddress) {
                                    Intent intent = new Intent(FYMainActivity.this, SearchStoreActivity.class);
                                    intent.putExtra("type", "back");
                                    intent.putExtra("city", tvBackCity.getText().toString());
                                    intent.putExtra("latitude", latitude + "");
                                    intent.putExtra("longitude", longitude + "");
                                    intent.putExtra("address", tvBackAddress.getText().toString());
                                    startActivityForResult(intent, BACK_CAR_RESULT);
                                } else {
                                    Intent intent = new Intent(FYMainActivity.this, StoreListActivity.class);
                                    intent.putExtra("type", "back");
                                    intent.putExtra("city", tvBackCity.getText().toString());
                                    intent.putExtra("latitude", latitude + "");
                                    intent.putExtra("longitude", longitude + "");
                                    intent.putExtra("address", tvBackAddress.getText().toString());
                                    startActivityForResult(intent, BACK_CAR_RESULT);
                                }
                            }
                        } else {
                            Toast.makeText(FYMainActivity.this, "请同意相应的权限保证您可以正常使用", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Logged-out users go to login. Otherwise the tap toggles the sliding menu, which onStartUi
     * has unlocked for logged-in users.
     */
    @OnClick(R.id.tv_my)
    public void toMy(View view) {
        if("".equals(getSharedPreferences("login_pref", Context.MODE_PRIVATE).getString("user_id", ""))){
            openLoginActivity();
        }else{
            if (slidingRootNav.isMenuHidden()) {
                slidingRootNav.openMenu();
            } else {
                slidingRootNav.closeMenu();
            }

        }
    }


    /**
     * Both city labels open the same picker with the same request code. The type extra is 300 for
     * pickup and 301 for return, and onActivityResult branches on result codes 300 and 301.
     */
    @OnClick({R.id.tv_city, R.id.tv_back_city})
    public void selectCity(final View v) {
        if (slidingRootNav != null && !slidingRootNav.isMenuHidden()) {
            slidingRootNav.closeMenu();
            return;
        }
        RxPermissions.getInstance(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Action1<Boolean>() {

                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            Log.i("permissions", "获取成功");
                            Intent intent2 = new Intent(FYMainActivity.this, CitySelectNewActivity.class);
                            // Passes the located city and the current pickup city so the picker
                            // can offer both.
                            intent2.putExtra("city", locationCity);
                            intent2.putExtra("getCity", tvCity.getText().toString());
                            switch (v.getId()) {
                                case R.id.tv_city:
                                    intent2.putExtra("type", 300);
                                    break;
                                case R.id.tv_back_city:
                                    intent2.putExtra("type", 301);
                                    break;
                            }
                            startActivityForResult(intent2, GET_CITY_RESULT);
                        } else {
                            Log.i("permissions", "获取失败");
                            Toast.makeText(FYMainActivity.this, "请同意相应的权限保证您可以正常使用", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * Flips the pickup mode, swaps the icon, clears the address, and asks for a new default.
     * tvGetAddress is passed as both target views, so only pickup fields are filled and the return
     * side is left alone.
     */
    @OnClick(R.id.iv_get_switch)
    public void getSwtich(ImageView view) {
        if (slidingRootNav != null && !slidingRootNav.isMenuHidden()) {
            slidingRootNav.closeMenu();
            return;
        }
        isSwitchGetAddress = !isSwitchGetAddress;
        if (isSwitchGetAddress) {
            view.setImageResource(R.drawable.btn_shangmen);
        } else {
            view.setImageResource(R.drawable.btn_daodian);
        }
        tvGetAddress.setText("");
        getDefaultAddress(isSwitchGetAddress, tvGetAddress, tvGetAddress);
    }

    /**
     * Return-side twin of getSwtich. It passes tvBackAddress twice so getDefaultReturnAddress
     * updates only the return address and coordinates.
     */
    @OnClick(R.id.iv_back_switch)
    public void backSwtich(ImageView view) {
        if (slidingRootNav != null && !slidingRootNav.isMenuHidden()) {
            slidingRootNav.closeMenu();
            return;
        }
        isSwitchBackAddress = !isSwitchBackAddress;
        if (isSwitchBackAddress) {
            view.setImageResource(R.drawable.btn_shangmen);
        } else {
            view.setImageResource(R.drawable.btn_daodian);
        }
        tvBackAddress.setText("");
        getDefaultReturnAddress(isSwitchBackAddress, tvBackAddress, tvBackAddress);
    }

    /**
     * Network facade created first in onCreate, because getFYIcon and the permission-triggered
     * loads all go through it.
     */
    private MainActivityModel mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mModel = new MainActivityModel(this);
        SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        // The menu starts closed and is locked while no user_id is stored. onStartUi re-applies
        // the lock on every resume, so logging in or out changes whether it can be dragged open.
        slidingRootNav = new SlidingRootNavBuilder(this)
                .withMenuLayout(R.layout.menu_left_drawer)
                .withDragDistance(180)
                .withRootViewScale(0.7f)
                .withRootViewElevation(10)
                .withRootViewYTranslation(4)
                .withMenuOpened(false)
                .withMenuLocked("".equals(preferences.getString("user_id", "")))
                .withGravity(SlideGravity.LEFT)
                .withSavedState(savedInstanceState)
                .inject();
        // Must follow inject, because the menu views are looked up in the layout that
        // SlidingRootNav builds. ButterKnife.bind comes after so the content views are found in
        // the injected hierarchy.
        initSlidingView();
        ButterKnife.bind(this);
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        // init wires the adapter and the switch listeners onto views that ButterKnife has just
        // bound.
        init();
        myScrollView.smoothScrollTo(0, 20);
        // tvUserTel is assigned in initSlidingView, so that call must come before this font is
        // applied.
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "fonts/Reducto SSi.ttf");
        tvUserTel.setTypeface(fontFace);
        mTvSelectedTime.setTypeface(fontFace);
        mTvSelectedTime2.setTypeface(fontFace);
        // The two time rows are not in any @OnClick list; registering the activity here routes
        // them to onClick(View).
        findViewById(R.id.ll_time_start).setOnClickListener(this);
        findViewById(R.id.ll_time_end).setOnClickListener(this);
        // Sets fStartTime/fEndTime before getPermission starts location, because the first fix
        // calls getHotCar with those times.
        initTimerPicker();
        getPermission();
        getEvent();
        initBanner();
        mModel.getFYIcon(ivFyactivity);
    }

    /**
     * Wires the menu layout's header, verification labels and entry rows to their screens, and
     * keeps references to the views that getUserMsg later updates.
     */
    private void initSlidingView() {
        SlidingRootNavLayout layout = slidingRootNav.getLayout();
        tvUserTel = (TextView) layout.findViewById(R.id.tv_user_tel);
        tvUserTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FYMainActivity.this, UserInfoActivity.class);
                startActivity(intent);
            }
        });
        layout.findViewById(R.id.iv_headimg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FYMainActivity.this, UserInfoActivity.class);
                startActivity(intent);
            }
        });
        //完善信息
        layout.findViewById(R.id.tv_user_renzheng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(userName==null){
                    userName = "";
                }
                if(cardNum==null){
                    cardNum = "";
                }
                // ID-card routing: status 0, or status 1 or 2 without a front-photo URL, and any
                // other status all open IDCardActivity with name and number. Status 1 with a photo
                // opens ShowIDCardActivity, and status 2 with a photo opens
                // ManualEntryShowActivity, both with type "1".
                if(status==0){
                    Intent intent = new Intent(FYMainActivity.this, IDCardActivity.class);
                    intent.putExtra("userName",userName);
                    intent.putExtra("cardNum",cardNum);
                    startActivity(intent);
                }else if(1==status&&!CommonUtils.isImgUrl(IdCardPhotoFront)){
                    Intent intent = new Intent(FYMainActivity.this, IDCardActivity.class);
                    intent.putExtra("userName",userName);
                    intent.putExtra("cardNum",cardNum);
                    startActivity(intent);
                }else if(1==status){
                    Intent intent = new Intent(FYMainActivity.this, ShowIDCardActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }else if(2==status&&!CommonUtils.isImgUrl(IdCardPhotoFront)){
                    Intent intent = new Intent(FYMainActivity.this, IDCardActivity.class);
                    intent.putExtra("userName",userName);
                    intent.putExtra("cardNum",cardNum);
                    startActivity(intent);
                }else if(2==status){
                    Intent intent = new Intent(FYMainActivity.this, ManualEntryShowActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(FYMainActivity.this, IDCardActivity.class);
                    intent.putExtra("userName",userName);
                    intent.putExtra("cardNum",cardNum);
                    startActivity(intent);
                }
            }
        });
        //完善信息
        layout.findViewById(R.id.tv_drive_renzheng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(userName==null){
                    userName = "";
                }
                if(cardNum==null){
                    cardNum = "";
                }
                // Same routing as the ID-card label, but keyed on the driver photo URL, and the
                // display screens get type "2".
                if(status==0){
                    Intent intent = new Intent(FYMainActivity.this, IDCardActivity.class);
                    intent.putExtra("userName",userName);
                    intent.putExtra("cardNum",cardNum);
                    startActivity(intent);
                }else if(1==status&&!CommonUtils.isImgUrl(IdDriveCard)){
                    Intent intent = new Intent(FYMainActivity.this, IDCardActivity.class);
                    intent.putExtra("userName",userName);
                    intent.putExtra("cardNum",cardNum);
                    startActivity(intent);
                }else if(1==status){
                    Intent intent = new Intent(FYMainActivity.this, ShowIDCardActivity.class);
                    intent.putExtra("type", "2");
                    startActivity(intent);
                }else if(2==status&&!CommonUtils.isImgUrl(IdDriveCard)){
                    Intent intent = new Intent(FYMainActivity.this, IDCardActivity.class);
                    intent.putExtra("userName",userName);
                    intent.putExtra("cardNum",cardNum);
                    startActivity(intent);
                }else if(2==status){
                    Intent intent = new Intent(FYMainActivity.this, ManualEntryShowActivity.class);
                    intent.putExtra("type", "2");
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(FYMainActivity.this, IDCardActivity.class);
                    intent.putExtra("userName",userName);
                    intent.putExtra("cardNum",cardNum);
                    startActivity(intent);
                }
            }
        });
        //认证状态
        userStatus = (LinearLayout) layout.findViewById(R.id.tv_user_status);
        tvDriveRenzheng = (TextView) layout.findViewById(R.id.tv_drive_renzheng);
        tvUserRenzheng = (TextView) layout.findViewById(R.id.tv_user_renzheng);
        layout.findViewById(R.id.rl_my_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty member-center URL triggers getUserMsg, which fills vipUrl, ruleUrl and
                // customerServiceUrl. The tap then returns, so the page opens on a later tap.
                if (vipUrl == null || vipUrl.equals("")) {
                    getUserMsg();
                    return;
                }
                Intent intent = new Intent(FYMainActivity.this, MyVipWebActivity.class);
                intent.putExtra("url", vipUrl);
                intent.putExtra("type", 0);
                intent.putExtra("ruleUrl", ruleUrl);
                intent.putExtra("title", "会员中心");
                startActivity(intent);
            }
        });
        tvLabelVip = (TextView) layout.findViewById(R.id.tv_label_vip);
        //我的订单
        layout.findViewById(R.id.rl_my_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FYMainActivity.this, MyNewOrderActivity.class);
                startActivity(intent);
            }
        });

        //我的违章
        layout.findViewById(R.id.rl_my_violation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FYMainActivity.this, MyViolationRecordActivity.class);
                startActivity(intent);
            }
        });
        //我的优惠券
        layout.findViewById(R.id.rl_my_coupons).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FYMainActivity.this, MyCouponsActivity.class);
                startActivity(intent);
            }
        });

        layout.findViewById(R.id.rl_my_capitalflow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FYMainActivity.this, MyCapitalFlowActivity.class);
                startActivity(intent);

            }
        });
        //联系客服
        layout.findViewById(R.id.rl_my_tel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the service-center handler, including its fetch-then-return path when the
                // URL is missing.
                call(v);
            }
        });
        rlMyInvite = (RelativeLayout) layout.findViewById(R.id.rl_my_invite);
        //邀请好友
        rlMyInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getShareV asks the server which of the two share screens to open.
                getShareV();
            }
        });
        layout.findViewById(R.id.ll_my_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FYMainActivity.this, SettingActivity.class);
                startActivity(intent);
            }
        });
    }

    RelativeLayout rlMyInvite;


    /**
     * Prompts once to enable push notifications. The first-run flag is cleared only when the
     * prompt is actually shown, so while notifications stay enabled the check repeats on every
     * call.
     */
    private void getNotifaction() {
        SharedPreferences sharedPreferences = getSharedPreferences("share", MODE_PRIVATE);
        boolean isFirstRun = sharedPreferences.getBoolean("isFirstRun", true);
        if (isFirstRun) {
            if (!NotificationUtil.isNotifyEnabled(getApplicationContext())) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("isFirstRun", false);
                editor.commit();
                DialogUtil.showTwoBtnHaveTitleDialog(FYMainActivity.this, "开启推送", "有些新消息想及时通知你", "去开启", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        // Chooses a settings intent by SDK level. 26 and up use app details. 21–25
                        // use the notification settings with package and uid extras. 19 uses app
                        // details with the default category. For example SDK 20 falls to the last
                        // branch and, being at least 9, also gets app details.
                        if (Build.VERSION.SDK_INT >= 26) {
                            // android 8.0引导
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                        } else if (Build.VERSION.SDK_INT >= 21) {
                            // android 5.0-7.0
                            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                            intent.putExtra("app_package", getPackageName());
                            intent.putExtra("app_uid", getApplicationInfo().uid);
                        } else if (Build.VERSION.SDK_INT == 19) {
                            // android 4.4
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                        } else {
                            // 其他低版本
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (Build.VERSION.SDK_INT >= 9) {
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                            } else if (Build.VERSION.SDK_INT <= 8) {
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                                intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                            }
                        }
                        startActivity(intent);

                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }
        }


    }

    /**
     * Runs each time the screen becomes visible. Promotions and the version check are fetched
     * again and then compete for the screen through updateindex.
     */
    @Override
    protected void onStart() {
        super.onStart();
        isStop = false;

        getFYActivity();
        checkVersion();

    }

    /**
     * Re-applies the menu lock from the stored user_id and warns when there is no network.
     * onResume calls it, and so do both outcomes of the mobile-number login.
     */
    private void onStartUi() {
        SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        slidingRootNav.setMenuLocked("".equals(preferences.getString("user_id", "")));
        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
            Toast.makeText(this, "检查网络设置", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * On full grant it loads banners, starts location, may prompt for notifications, and, when
     * logged out, pre-fetches phone info for one-key login. On denial a dialog either requests
     * again through a recursive call or finishes the activity.
     */
    private void getPermission() {
        RxPermissions.getInstance(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Action1<Boolean>() {

                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            Log.i("permissions", "获取成功");
                            getBanner();
                            initLocationOption();
                            getNotifaction();
                            if("".equals(getSharedPreferences("login_pref", Context.MODE_PRIVATE).getString("user_id", ""))){
                                OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                                    @Override
                                    public void getPhoneInfoStatus(int code, String result) {
                                        Log.e("VVV", "getPhoneInfo==" + "code==" + code + "   _result==" + result);
                                    }
                                });
                            }

                        } else {
                            Log.i("permissions", "获取失败");
                            DialogUtil.showTwoBtnNoTitleDialog(FYMainActivity.this, "请同意相应的权限保证您可以正常使用", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getPermission();
                                }
                            }, "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finish();
                                }
                            });

                        }
                    }
                });

    }


    /**
     * A stored user_tel marks a logged-in user: the masked number is shown, and the profile, the
     * unread dot and the push alias are refreshed on each resume. Otherwise an open menu is closed
     * before onStartUi locks it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);

        if (preferences.getString("user_tel", "") != null && !"".equals(preferences.getString("user_tel", ""))) {
            tvUserTel.setText(NumUtil.maskTelNum(preferences.getString("user_tel", "")));
            getUserMsg();
            getDatas();
            setAlias();
        } else {
            if (!slidingRootNav.isMenuHidden()) {
                slidingRootNav.closeMenu();
            }
        }
        onStartUi();

    }



    /**
     * Creates a new client on each call and starts a single fix (scan span 0). The fix asks for an
     * address so the listener can read a city, in bd09ll coordinates that are later sent to the
     * store searches.
     */
    private void initLocationOption() {
        //定位服务的客户端。宿主程序在客户端声明此类，并调用，目前只支持在主线程中启动
        locationClient = new LocationClient(getApplicationContext());
        //声明LocationClientOption对象
        LocationClientOption option = new LocationClientOption();
        MyLocationListener myListener = new MyLocationListener();
        //注册监听函数
        locationClient.registerLocationListener(myListener);

        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("bd09ll");
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(0);

        option.setIsNeedAddress(true);
        //可选，是否需要位置描述信息，默认为不需要，即参数为false
        //如果设置为true，定位结果中会包含一个location字段指示当前的描述信息，比如xx市xx区xx路
        option.setIsNeedLocationDescribe(true);

        //可选，默认false
        option.setNeedDeviceDirect(false);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setLocationNotify(true);
        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIgnoreKillProcess(true);
        option.setIsNeedLocationDescribe(true);
        //可选，是否需要周边poi信息，默认为不需要，即参数为false
        //如果设置为true，定位结果中会包含一个poi字段，包含了一些周边兴趣点信息，如公园、学校等
        option.setIsNeedLocationPoiList(true);
        //可选，设置是否收集Crash信息，默认收集，即参数为false
        option.SetIgnoreCacheException(false);
        //可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setOpenGps(true);
        option.setIsNeedAltitude(false);

        locationClient.setLocOption(option);
        locationClient.start();
    }


    /**
     * A tap on the main content only closes an open menu.
     */
    @OnClick(R.id.ll_main)
    public void onClick() {
        if (slidingRootNav != null && !slidingRootNav.isMenuHidden()) {
            slidingRootNav.closeMenu();
        }
    }

    @Override
    @OnClick({R.id.ll_flzq, R.id.ll_thcz, R.id.ll_zczn, R.id.ll_lxzj, R.id.iv_fyactivity, R.id.iv_fyactivity_close, R.id.ll_zhinan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_fyactivity:
                // The floating icon does nothing until getFYActivity has built the dialog. Once
                // built, it opens the dialog and hides the entry that toClose shows again.
                if (fyActivityDialog == null) {
                    return;
                }
                fyActivityDialog.show();
                llFyactivity.setVisibility(View.GONE);
                break;
            case R.id.iv_fyactivity_close:
                llFyactivity.setVisibility(View.GONE);
                break;
            //福利专区
            case R.id.ll_flzq:
                if (slidingRootNav != null && !slidingRootNav.isMenuHidden()) {
                    slidingRootNav.closeMenu();
                    return;
                }
                // The event URLs load once from onCreate. When the needed one is missing, the tap
                // starts another fetch and returns, so the user must tap again.
                if (event == null || event.getOne() == null || event.getOne().equals("")) {
                    getEvent();
                    return;
                }
                SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                Intent flzqIntent = new Intent(this, WebActivity.class);
                // Appends the user id as a query parameter; a logged-out user yields "...?userId="
                // with an empty value.
                flzqIntent.putExtra("url", event.getOne() + "?userId=" + preferences.getString("user_id", ""));
                flzqIntent.putExtra("type", 0);
                flzqIntent.putExtra("title", "福利专区");
                flzqIntent.putExtra("isSendUserId", true);
                startActivity(flzqIntent);
                break;
            //特惠加油
            case R.id.ll_lxzj:
                if ("".equals(getSharedPreferences("login_pref", Context.MODE_PRIVATE).getString("user_id", ""))) {
                    openLoginActivity();
                    return;
                }
                // Unlike the event URLs, getCZB opens the page itself once the URL arrives, so a
                // single tap is enough.
                if (czb_url == null || czb_url.equals("")) {
                    getCZB();
                    break;
                }
                Intent czbIntent = new Intent(this, MyTencentWebActivity.class);
                czbIntent.putExtra("url", czb_url);
                czbIntent.putExtra("title", "特惠加油");
                czbIntent.putExtra("type", 1);
                startActivity(czbIntent);
                break;
            //特惠长租
            case R.id.ll_thcz:
                if (slidingRootNav != null && !slidingRootNav.isMenuHidden()) {
                    slidingRootNav.closeMenu();
                    return;
                }
                if (event == null || event.getTwo() == null || event.getTwo().equals("")) {
                    getEvent();
                    return;
                }
                Intent thczIntent = new Intent(this, WebActivity.class);
                thczIntent.putExtra("url", event.getTwo());
                thczIntent.putExtra("title", "特惠长租");
                thczIntent.putExtra("type", 0);
                startActivity(thczIntent);
                break;
            //还车时间
            case R.id.ll_time_end:
                if (slidingRootNav != null && !slidingRootNav.isMenuHidden()) {
                    slidingRootNav.closeMenu();
                    return;
                }
                // Before opening the picker the range is clamped. When timeCompare returns 3 for
                // the stored start against the earliest start that nowDate allows, both the start
                // and beginTime move to that earliest value. An end less than 1440 minutes after
                // that earliest start becomes exactly one day after it.
                if (DateFormatUtils.timeCompare(fStartTime, nowDate()) == 3) {
                    fStartTime = nowDate();
                    beginTime = nowDate();
                }
                if (DateFormatUtils.getTimeExpend(nowDate(), fEndTime) < 1440) {
                    fEndTime = DateUtil.addDay(nowDate(), 1);
                }
                Log.e("nyx", "nowDate()--" + nowDate());
                Log.e("nyx", "fStartTime" + fStartTime);
                Log.e("nyx", "fEndTime+" + fEndTime);
                // Calling the callback directly refreshes every label and reloads hot cars with
                // the clamped range before the picker appears.
                changeCustomDatePicker.onTimeSelected(DateFormatUtils.str2Long(fStartTime, true), DateFormatUtils.str2Long(fEndTime, true), false);
                // The third argument is 1 here and 0 in the start-time branch; this is the only
                // difference between the two handlers.
                customDatePicker.show(fStartTime, fEndTime, 1, true);
                break;
            //取车时间
            case R.id.ll_time_start:
                if (slidingRootNav != null && !slidingRootNav.isMenuHidden()) {
                    slidingRootNav.closeMenu();
                    return;
                }
                if (DateFormatUtils.timeCompare(fStartTime, nowDate()) == 3) {
                    fStartTime = nowDate();
                    beginTime = nowDate();
                }
                if (DateFormatUtils.getTimeExpend(nowDate(), fEndTime) < 1440) {
                    fEndTime = DateUtil.addDay(nowDate(), 1);
                }
                Log.e("nyx", "nowDate()--" + nowDate());
                Log.e("nyx", "fStartTime" + fStartTime);
                Log.e("nyx", "fEndTime+" + fEndTime);
                changeCustomDatePicker.onTimeSelected(DateFormatUtils.str2Long(fStartTime, true), DateFormatUtils.str2Long(fEndTime, true), false);
                customDatePicker.show(fStartTime, fEndTime, 0, true);
                break;
            case R.id.ll_zczn:
                if (slidingRootNav != null && !slidingRootNav.isMenuHidden()) {
                    slidingRootNav.closeMenu();
                    return;
                }
                startActivity(new Intent(this, PlansFixedActivity.class));
                break;
            //租车指南
            case R.id.ll_zhinan:
                if (slidingRootNav != null && !slidingRootNav.isMenuHidden()) {
                    slidingRootNav.closeMenu();
                    return;
                }
                if (event == null || event.getFour() == null || event.getFour().equals("")) {
                    getEvent();
                    return;
                }
                Intent zhinanIntent = new Intent(this, WebActivity.class);
                zhinanIntent.putExtra("url", event.getFour());
                zhinanIntent.putExtra("title", "租车指南");
                zhinanIntent.putExtra("type", 0);
                startActivity(zhinanIntent);
                break;
        }
    }

    /*轮播图*/
    private class LocalImageHolderView extends Holder<String> {
        private ImageView imageView;

        private LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            imageView = (ImageView) itemView.findViewById(R.id.ivPost);
        }

        @Override
        public void updateUI(String data) {
            if (isFinishing()) {
                return;
            }
            Glide.with(FYMainActivity.this).load(data).placeholder(R.drawable.pic_loading).into(imageView);
        }
    }


    /**
     * 定位回调监听
     */
    public class MyLocationListener extends BDAbstractLocationListener {


        /**
         * Only the first fix is used. isFirst is cleared at the end, so later callbacks leave
         * cities the user has since picked untouched.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {

            if (isFirst) {
                //获取纬度信息
                latitude = location.getLatitude();
                //获取经度信息
                longitude = location.getLongitude();
                //获取定位精度，默认值为0.0f
                float radius = location.getRadius();
                //获取经纬度坐标类型，以LocationClientOption中设置过的坐标类型为准
                String coorType = location.getCoorType();
                //获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的说明
                int errorCode = location.getLocType();

                if (location.getCity() != null) {
                    // Removes every "市" from the reported city; a city name with that suffix
                    // becomes its bare name, matching the labels the city picker returns.
                    locationCity = location.getCity().replace("市", "");
                }

                // No city means both labels show the failure label and the service check is
                // skipped. One prefecture name from the SDK is replaced with a fixed city label
                // before display.
                if ("".equals(locationCity) || locationCity == null) {
                    tvCity.setText("定位失败");
                    tvBackCity.setText("定位失败");
                } else {
                    if ("伊犁哈萨克自治州".equals(location.getCity())) {
                        tvCity.setText("伊宁");
                        tvBackCity.setText("伊宁");
                    } else {
                        tvCity.setText(locationCity);
                        tvBackCity.setText(locationCity);
                    }
                    getIsSwitch();

                }
                String province = location.getProvince();
                // Returns before touching isFirst, so a screen that is finishing skips the car
                // load.
                if (FYMainActivity.this.isFinishing()) {
                    return;
                }
                // Hot cars load even when the city label shows the failure label, using whatever
                // text the label holds.
                getHotCar(tvCity.getText().toString(), fStartTime, fEndTime);
                isFirst = false;
            }

        }
    }

    /**
     * Shows the list tip for index 0 and the detail tip for index 1. Both are suppressed while
     * isStop is set, so no toast appears after onStop.
     */
    public void getFriendlyTips(final int index) {
        mModel.getFriendlyTips().subscribe(new BaseObserve<FriendlyTipsBean>() {
            @Override
            public void next(FriendlyTipsBean model) {
                switch (index) {
                    case 0:
                        if (!isStop) {
                            Toast.makeText(FYMainActivity.this, model.getListTips(), Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 1:
                        if (!isStop) {
                            Toast.makeText(FYMainActivity.this, model.getDetailTips(), Toast.LENGTH_LONG).show();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Builds the two-column hot-car grid. Nested scrolling is turned off so the outer scroll view
     * handles scrolling, and both mode switches get listeners.
     */
    private void init() {

        homeCarAdapter = new HomeCarListAdapter(FYMainActivity.this, homeCarLists, ossUrl);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        homeCarRecycler.setLayoutManager(gridLayoutManager);
        homeCarRecycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage));
        homeCarRecycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_mileage));
        homeCarRecycler.setAdapter(homeCarAdapter);
        homeCarRecycler.setNestedScrollingEnabled(false);
        homeCarAdapter.setOnItemClickLitener(new HomeCarListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, final int position) {
                if (slidingRootNav != null && !slidingRootNav.isMenuHidden()) {
                    slidingRootNav.closeMenu();
                    return;
                }
                // The adapter can report a negative position; it is ignored.
                if(position<0){
                    return;
                }
                // The detail request is sent for everyone. The analytics record is skipped when no
                // user id is stored.
                getCarDetail(homeCarLists.get(position).getID());
                SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                Map<String, String> map = new HashMap<>();
                map.put("channel", "1");
                map.put("productId", homeCarLists.get(position).getID());
                map.put("EnterType", "3");
                map.put("userId", preferences.getString("user_id", ""));
                if (map.get("userId").equals("")) {
                    return;
                }
                AnalysisUtil.carScreening(FYMainActivity.this, map);
            }
        });

        // These listeners also fire when getIsSwitch and its variants call setChecked and the
        // state actually changes. That triggers one more default-address request on top of the one
        // those methods send.
        switchGetAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isSwitchGetAddress = isChecked;
                tvGetAddress.setText("");
                getDefaultAddress(isSwitchGetAddress, tvGetAddress, tvGetAddress);
            }
        });
        switchBackAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isSwitchBackAddress = isChecked;
                tvBackAddress.setText("");
                getDefaultReturnAddress(isSwitchBackAddress, tvBackAddress, tvBackAddress);
            }
        });

    }

    /**
     * 默认取车时间：三小时后，分钟向上取整到刻钟
     */
    private String nowDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long outDate = System.currentTimeMillis() + 3 * 60 * 60 * 1000;
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        calendar.setTime(new Date(outDate));
        // Worked values: 10:07 plus three hours is 13:07, rounded to 13:15. 10:52 gives 13:52,
        // rounded to 14:00. Exact quarters such as 13:00 or 13:45 are unchanged. Seconds are
        // dropped by the format.
        int minute = calendar.get(Calendar.MINUTE);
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
        return dateFormat.format(calendar.getTime());
    }

    /**
     * The banner height follows a 240:375 ratio of the screen width. For example a width of 1080
     * px gives 1080 × 240 / 375 = 691 px.
     */
    private void initBanner() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner.getLayoutParams();
        params.height = screenWidth * 240 / 375;
        params.width = screenWidth;
        banner.setLayoutParams(params);
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new LocalImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_localimage;
            }
        }, imageUrl)
                .setPageIndicator(new int[]{R.drawable.banner_unselected, R.drawable.banner_selected})
                //设置点击监听事件
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(final int position) {
                        if (slidingRootNav != null && !slidingRootNav.isMenuHidden()) {
                            slidingRootNav.closeMenu();
                            return;
                        }
                        // Clicks are ignored until getBanner has filled ids, and for pages beyond
                        // that list, such as the placeholder page.
                        if (ids.size() == 0 || position >= ids.size()) return;
                        getBannerStatus(position);
                    }
                });
        // Pages advance every 3000 ms; onDestroy stops the timer.
        banner.startTurning(3000);
    }

    /**
     * Asks the server whether banner position is still live. Status 0 opens its app URL when one
     * is set, and status 1 reloads all banners and reports it as withdrawn. The method relies on
     * ids, APPUrl and titles still sharing the indexes from the last getBanner.
     */
    public void getBannerStatus(final int position) {
        mModel.getBannerStatus(ids.get(position)).subscribe(new BaseObserve<Integer>() {
            @Override
            public void next(Integer status) {
                switch (status) {
                    case 0:
                        if (APPUrl.size() > 0 && !"".equals(APPUrl.get(position))) {
                            Intent intent = new Intent(FYMainActivity.this, WebActivity.class);
                            intent.putExtra("url", APPUrl.get(position));
                            intent.putExtra("type", 1);
                            intent.putExtra("title", titles.get(position));
                            startActivity(intent);
                        }
                        break;
                    case 1:
                        getBanner();
                        Toast.makeText(FYMainActivity.this, "活动已下架", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

        });
    }

    /*时间设定*/
    private void initTimerPicker() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long outDate = System.currentTimeMillis() + 3 * 60 * 60 * 1000;
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        calendar.setTime(new Date(outDate));
        int minute = calendar.get(Calendar.MINUTE);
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
        Date nowDate = calendar.getTime();
        fStartTime = dateFormat.format(nowDate);
        startYear = "" + calendar.get(Calendar.YEAR);
        hmf = new SimpleDateFormat("HH:mm");
        mTvSelectedTime.setText((calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DATE) + "日");
        tvWeekend1.setText(DateFormatUtils.weekFormat(calendar.get(Calendar.DAY_OF_WEEK)));
        tvTime1.setText(hmf.format(nowDate));
        // For example a start of 13:15 on day D gives a default end of 13:15 on day D+2.
        calendar.add(Calendar.DAY_OF_MONTH,
                2);

        Date nextDate = calendar.getTime();
        fEndTime = dateFormat.format(nextDate);
        endYear = "" + calendar.get(Calendar.YEAR);
        mTvSelectedTime2.setText((calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DATE) + "日");
        tvWeekend2.setText(DateFormatUtils.weekFormat(calendar.get(Calendar.DAY_OF_WEEK)));
        tvTime2.setText(hmf.format(nextDate));

        // The upper bound is the default end plus 88 days, i.e. the start plus 90 days, the same
        // 90-day window that getMonths uses for the price calendar.
        calendar.setTime(nextDate);
        calendar.add(Calendar.DAY_OF_MONTH, 88);
        Date maxDate = calendar.getTime();

        beginTime = dateFormat.format(nowDate);
        endTime = dateFormat.format(maxDate);

        changeCustomDatePicker = new CustomDatePicker.Callback() {

            @Override
            public void onTimeSelected(long selectStartDate, long selectEndDate, boolean isNow) {
                Date nowDate = new Date(selectStartDate);
                Date nextDate = new Date(selectEndDate);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(nowDate);
                SimpleDateFormat sdfhour = new SimpleDateFormat("HH");
                SimpleDateFormat sdfminute = new SimpleDateFormat("mm");
                fStartTime = dateFormat.format(nowDate);
                mTvSelectedTime.setText((calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DATE) + "日");
                tvWeekend1.setText(DateFormatUtils.weekFormat(calendar.get(Calendar.DAY_OF_WEEK)));
                tvTime1.setText(hmf.format(nowDate));
                int nowhour = Integer.parseInt(sdfhour.format(nowDate));
                int nowminute = Integer.parseInt(sdfminute.format(nowDate));
                startYear = "" + calendar.get(Calendar.YEAR);

                calendar.setTime(nextDate);

                fEndTime = dateFormat.format(nextDate);
                mTvSelectedTime2.setText((calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DATE) + "日");
                tvWeekend2.setText(DateFormatUtils.weekFormat(calendar.get(Calendar.DAY_OF_WEEK)));
                tvTime2.setText(hmf.format(nextDate));
                int nexthour = Integer.parseInt(sdfhour.format(nextDate));
                int nextminute = Integer.parseInt(sdfminute.format(nextDate));
                endYear = "" + calendar.get(Calendar.YEAR);


                // Day count shown between the time rows, computed by DateFormatUtils.dateDiff on
                // the two formatted times.
                tvDay.setText("" + DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm"));

                getHotCar(tvCity.getText().toString(), fStartTime, fEndTime);
                StringBuffer sb = new StringBuffer();
            }
        };

        tvDay.setText("" + DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm"));

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result 100 from the pickup picker sets the address, pickup latitude and city.
        // getGetIsSwitch then re-checks the pickup city's modes and requests a default pickup
        // address again.
        if (requestCode == GET_CAR_RESULT && resultCode == GET_CAR_RESULT) {
            tvGetAddress.setText(data.getStringExtra("address"));
            start_latitude = data.getDoubleExtra("latitude", 0);
            tvCity.setText(data.getStringExtra("city"));

            getGetIsSwitch();
            if (locationCity.equals(data.getStringExtra("city"))) {

            } else {

            }
        } else if (requestCode == BACK_CAR_RESULT && resultCode == BACK_CAR_RESULT) {
            tvBackAddress.setText(data.getStringExtra("address"));
            tvBackCity.setText(data.getStringExtra("city"));


            getReturnCityIsSwitch();
            if (locationCity.equals(data.getStringExtra("city"))) {

            } else {

            }
        } else if (requestCode == GET_CITY_RESULT && resultCode == 300) {
            if (locationCity.equals(data.getStringExtra("city"))) {
                tvGetAddress.setText(locationAddress);
                tvBackAddress.setText(locationAddress);
            } else {
                tvGetAddress.setText("");
                tvBackAddress.setText("");
            }
            tvCity.setText(data.getStringExtra("city"));
            tvBackCity.setText(data.getStringExtra("city"));
            getIsSwitch();
            getHotCar(tvCity.getText().toString(), fStartTime, fEndTime);
        } else if (requestCode == GET_CITY_RESULT && resultCode == 300) {
            if (locationCity.equals(data.getStringExtra("city"))) {
                tvGetAddress.setText(locationAddress);
                tvBackAddress.setText(locationAddress);
            } else {
                tvGetAddress.setText("");
                tvBackAddress.setText("");
            }
            tvCity.setText(data.getStringExtra("city"));
            tvBackCity.setText(data.getStringExtra("city"));
            getIsSwitch();
            getHotCar(tvCity.getText().toString(), fStartTime, fEndTime);

        } else if (requestCode == GET_CITY_RESULT && resultCode == 301) {
            if (locationCity.equals(data.getStringExtra("city"))) {
                tvBackAddress.setText(locationAddress);
            } else {
                tvBackAddress.setText("");
            }
            tvBackCity.setText(data.getStringExtra("city"));

            getReturnCityIsSwitch();

        } else if (requestCode == GET_CAR_RESULT && resultCode == 1000) {
            tvGetAddress.setText(data.getStringExtra("address"));
            tvCity.setText(data.getStringExtra("city"));
            pcarryplaceId = data.getStringExtra("shop_id");

            start_latitude = data.getDoubleExtra("latitude", 0);
            start_longitude = data.getDoubleExtra("longitude", 0);
            if (isSwitchGetAddress && isSwitchBackAddress && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                tvBackAddress.setText(data.getStringExtra("address"));
                tvBackCity.setText(data.getStringExtra("city"));
                rcarryplaceId = data.getStringExtra("shop_id");

                end_latitude = data.getDoubleExtra("latitude", 0);
                end_longitude = data.getDoubleExtra("longitude", 0);

            }
        } else if (requestCode == BACK_CAR_RESULT && resultCode == 1000) {
            tvBackAddress.setText(data.getStringExtra("address"));
            tvBackCity.setText(data.getStringExtra("city"));
            rcarryplaceId = data.getStringExtra("shop_id");
            end_latitude = data.getDoubleExtra("latitude", 0);
            end_longitude = data.getDoubleExtra("longitude", 0);
        } else if (requestCode == GET_CAR_RESULT && resultCode == 2000) {
            tvGetAddress.setText(data.getStringExtra("address"));
            tvCity.setText(data.getStringExtra("city"));
            pcarryplaceId = data.getStringExtra("shop_id");
            start_latitude = data.getDoubleExtra("latitude", 0);
            start_longitude = data.getDoubleExtra("longitude", 0);
            if (isSwitchGetAddress && isSwitchBackAddress && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                tvBackAddress.setText(data.getStringExtra("address"));
                tvBackCity.setText(data.getStringExtra("city"));
                rcarryplaceId = data.getStringExtra("shop_id");

                end_latitude = data.getDoubleExtra("latitude", 0);
                end_longitude = data.getDoubleExtra("longitude", 0);
            }

        } else if (requestCode == BACK_CAR_RESULT && resultCode == 2000) {

            tvBackAddress.setText(data.getStringExtra("address"));
            tvBackCity.setText(data.getStringExtra("city"));
            rcarryplaceId = data.getStringExtra("shop_id");

            end_latitude = data.getDoubleExtra("latitude", 0);
            end_longitude = data.getDoubleExtra("longitude", 0);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (banner != null) {
            banner.stopTurning();
        }
        if (fyActivityDialog != null) {
            fyActivityDialog.setContextDestroy(true);
        }
    }

    /**
     * Rebuilds the four banner lists from the response and caches each image. On failure it falls
     * back to the cached files, or to a placeholder when none are recorded.
     */
    private void getBanner() {
        mModel.getBanner().subscribe(new BaseObserve<Banner>() {

            @Override
            public void next(Banner banner) {
                imageUrl.clear();
                APPUrl.clear();
                titles.clear();
                ids.clear();
                bannerData = banner.getData();
                for (Banner.DataBean dataBean : banner.getData()) {
                    // The page URL is the response's ossurl followed by the item's imgUrls, and
                    // the same string is what downBanner caches.
                    imageUrl.add(banner.getOssurl() + dataBean.getImgUrls());
                    APPUrl.add(dataBean.getAPPUrl());
                    titles.add(dataBean.getName());
                    ids.add(dataBean.getImgId());
                    downBanner(banner.getOssurl() + dataBean.getImgUrls());

                }
                FYMainActivity.this.banner.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The "banner_pics" preference holds cached file names, each followed by "&". The
                // last character is cut before splitting: "a.jpg&b.jpg&" becomes ["a.jpg",
                // "b.jpg"], each resolved under filePath.
                SharedPreferences shareRink = getSharedPreferences("banner", MODE_PRIVATE);
                String banner_pics = shareRink.getString("banner_pics", "");
                imageUrl.clear();
                APPUrl.clear();
                titles.clear();
                ids.clear();
                if (banner_pics.equals("")) {
                    imageUrl.add(FileUtil.resourceIdToUri(FYMainActivity.this,R.drawable.pic_loading).getPath());

                }else{
                    List<String> srcs = Arrays.asList(banner_pics.substring(0, banner_pics.length() - 1).split("&"));
                    for (int i = 0; i < srcs.size(); i++) {
                        imageUrl.add(Uri.fromFile(new File(filePath + srcs.get(i))).getPath());
                    }
                    FYMainActivity.this.banner.notifyDataSetChanged();
                }

            }
        });
    }
    /**
     * Caches one banner image under filePath. The name is the text after the last "/", so a URL
     * ending in "/p1.png" is stored as "p1.png". An existing file with that name skips the
     * download and leaves the name list unchanged.
     */
    public void downBanner(String url){
        if (!new File(filePath).exists()) {
            new File(filePath).mkdirs();
        }
        final String  fileName = url.substring(url.lastIndexOf("/") + 1);
        if(new File(filePath+fileName).exists())return;
        mModel.downLoadImg(url).subscribe(new BaseObserve<ResponseBody>() {
            @Override
            public void next(ResponseBody response) {
                Bitmap d = null;

                try {
                    byte[] bytes = response.bytes();
                    d = BitmapFactory.decodeByteArray(bytes,0,bytes.length);
                    FileUtil.saveImg(d, filePath, fileName);
                    SharedPreferences shareRink = getSharedPreferences("banner", MODE_PRIVATE);
                    String banner_pics = shareRink.getString("banner_pics", "");
                    List<String> srcs = Arrays.asList(banner_pics.split("&"));
                    SharedPreferences.Editor editor = shareRink.edit();
                    // Appends the new file name with its "&" terminator, the format that
                    // getBanner's error path splits.
                    editor.putString("banner_pics", new StringBuffer(banner_pics).append(fileName).append("&").toString());
                    editor.commit();
                }catch (IOException e){
                    e.printStackTrace();
                }
                // The decoded bitmap is recycled once saveImg has returned, since only the file is
                // kept.
                if(d!=null){
                    d.recycle();
                }
            }
        });

    }


    /**
     * Every call site passes the city label first and then fStartTime and fEndTime. The loading
     * dialog is dismissed on data, completion or error.
     */
    private void getHotCar(String start, String end,String end2){
        loadingdialog.show();
        mModel.getHotVehiclesList(start,end,end2).subscribe(new BaseObserve<HotCar>() {
            @Override
            public void next(HotCar hotCar) {
                if (loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
                // Inserts rather than replaces, so the list grows with each load while index 0
                // keeps the newest base URL.
                ossUrl.add(0, hotCar.getOssurl());
                homeCarLists.clear();
                homeCarLists.addAll(hotCar.getData());
                homeCarAdapter.notifyDataSetChanged();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
            }
        });

    }

    /**
     * Sends the product with the current place ids, which may be "" in store mode, and the
     * selected times. The result goes to showProductDetailDialog.
     */
    private void getCarDetail(final String productId) {
        if (loadingdialog != null) {
            loadingdialog.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("product_id", productId);
        map.put("pcarryplaceId", pcarryplaceId);
        map.put("rcarryplaceId", rcarryplaceId);
        map.put("YPickupCarTime", fStartTime);
        map.put("YReturnCarTime", fEndTime);
        mModel.getProductDetails(map).subscribe(new BaseObserve<ProductDetail>() {
            @Override
            public void next(ProductDetail productDetail) {
                showProductDetailDialog(productDetail, productId);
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

    /**
     * Refreshes the menu from the profile. Code "0000" counts as success and fills the card and
     * photo fields, the status labels, the cached URLs and the grade label. Any other code hides
     * the status row and shows the server message.
     */
    private void getUserMsg() {
        SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        mModel.getUserInfo(preferences.getString("user_id", "")).subscribe(new BaseObserve<UserMessage>() {

            @Override
            public void next(UserMessage userMessage) {
                SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                if ("0000".equals(userMessage.getCode())) {
                    IdCardPhotoFront = userMessage.getData().getIdCardPhotoFront();
                    IdDriveCard = userMessage.getData().getDriverPhoto();
                    if(userMessage.getData().getIdCardAccount()==null){
                        cardNum = "";
                    }else{
                        cardNum = userMessage.getData().getIdCardAccount();
                    }
                    if(userMessage.getData().getCnName()==null){
                        userName = "";
                    }else{
                        userName = userMessage.getData().getCnName();
                    }

                    // Status picks the labels. 0 shows the row with "go verify" text. 1 shows
                    // pending text, with the row visible only while no front photo URL exists. 2
                    // shows verified. Any other status just hides the row.
                    if(status==0){
                        userStatus.setVisibility(View.VISIBLE);
                        tvDriveRenzheng.setText("驾驶证资格未认证");
                        tvUserRenzheng.setText("去认证");
                        // getMobileQuery sets first_login to "1" on login. The prompt shows once
                        // and the flag is reset to "0" right after, so later profile loads stay
                        // silent.
                        if("1".equals(preferences.getString("first_login", "0"))){
                            DialogUtil.showTwoBtnHaveTitleDialog(FYMainActivity.this, "实名认证", "为确保您预约有效，请提前进行实名注册认证", "去认证", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(FYMainActivity.this, UserInfoActivity.class);
                                    startActivity(intent);
                                }
                            }, "先看看", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString("first_login","0");
                            editor.commit();
                        }
                    }else if(1==status&&!CommonUtils.isImgUrl(IdCardPhotoFront)){
                        userStatus.setVisibility(View.VISIBLE);
                        tvDriveRenzheng.setText("驾驶证资格待认证");
                        tvUserRenzheng.setText("待认证");
                    }else if(1==status){
                        userStatus.setVisibility(View.INVISIBLE);
                        tvDriveRenzheng.setText("驾驶证资格待认证");
                        tvUserRenzheng.setText("待认证");
                    }else if(2==status){
                        userStatus.setVisibility(View.INVISIBLE);
                        tvDriveRenzheng.setText("驾驶证资格已认证");
                        tvUserRenzheng.setText("已认证");
                    }else{
                        userStatus.setVisibility(View.INVISIBLE);
                    }
                    // These URLs are what the member-center and service-center entries wait for
                    // when they find them empty.
                    vipUrl = userMessage.getData().getSkipUrl();
                    customerServiceUrl = userMessage.getData().getCustomerService();
                    ruleUrl = userMessage.getData().getRuleUrl();
                    tvLabelVip.setText(userMessage.getData().getGradeName());
                } else {
                    userStatus.setVisibility(View.INVISIBLE);
                    Toast.makeText(FYMainActivity.this, userMessage.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Only stores the service-center URL; the caller has already returned, so the user taps again
     * to open it.
     */
    private void getCustomUrl() {
        mModel.getCustomerServiceUrl().subscribe(new BaseObserve<CustomService>() {

            @Override
            public void next(CustomService customService) {
                customerServiceUrl = customService.getData().getCustomerService();
            }
        });
    }


    /**
     * Hides both mode switches and icons until the server answers for the pickup city. The shop
     * and distribution flags then set both sides together, and one request through
     * getDefaultAddress fills both addresses.
     */
    private void getIsSwitch() {
        switchGetAddress.setVisibility(View.GONE);
        switchBackAddress.setVisibility(View.GONE);
        ivGetAddress.setVisibility(View.GONE);
        ivBackAddress.setVisibility(View.GONE);
        mModel.isAnyShop(tvCity.getText().toString()).subscribe(new BaseObserve<IsAnyShopDistribution>() {

            @Override
            public void next(IsAnyShopDistribution isAnyShopDistribution) {
                // Both modes available: the toggles are shown, set to store mode and filled from
                // the store search. Delivery only: both sides are forced to delivery and the
                // toggles stay hidden. Shops only: store mode with the toggles still hidden.
                // Neither: only a toast.
                if (isAnyShopDistribution.getData().isShopisAny() && isAnyShopDistribution.getData().isDistributionisAny()) {
                    switchGetAddress.setChecked(false);
                    switchBackAddress.setChecked(false);
                    isSwitchGetAddress = false;
                    isSwitchBackAddress = false;
                    switchGetAddress.setVisibility(View.VISIBLE);
                    switchBackAddress.setVisibility(View.VISIBLE);
                    ivGetAddress.setImageResource(R.drawable.btn_daodian);
                    ivBackAddress.setImageResource(R.drawable.btn_daodian);
                    ivGetAddress.setVisibility(View.VISIBLE);
                    ivBackAddress.setVisibility(View.VISIBLE);
                    // Passing both address views makes one store-search result fill pickup and
                    // return, and sets both pickup and return coordinates.
                    getDefaultAddress(false, tvGetAddress, tvBackAddress);
                } else if (isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()) {
                    switchGetAddress.setChecked(true);
                    switchBackAddress.setChecked(true);
                    switchGetAddress.setVisibility(View.GONE);
                    switchBackAddress.setVisibility(View.GONE);
                    isSwitchGetAddress = true;
                    isSwitchBackAddress = true;
                    ivGetAddress.setImageResource(R.drawable.btn_shangmen);
                    ivBackAddress.setImageResource(R.drawable.btn_shangmen);
                    ivGetAddress.setVisibility(View.GONE);
                    ivBackAddress.setVisibility(View.GONE);
                    getDefaultAddress(true, tvGetAddress, tvBackAddress);
                } else if (!isAnyShopDistribution.getData().isDistributionisAny() && isAnyShopDistribution.getData().isShopisAny()) {
                    switchGetAddress.setChecked(false);
                    switchBackAddress.setChecked(false);
                    switchGetAddress.setChecked(false);
                    switchBackAddress.setChecked(false);
                    isSwitchGetAddress = false;
                    isSwitchBackAddress = false;
                    ivGetAddress.setImageResource(R.drawable.btn_daodian);
                    ivBackAddress.setImageResource(R.drawable.btn_daodian);
                    getDefaultAddress(false, tvGetAddress, tvBackAddress);
                } else if (!isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()) {
                    Toast.makeText(FYMainActivity.this, "该城市暂无服务", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /**
     * Pickup-only version of getIsSwitch; it leaves the return toggles, flags and address
     * untouched.
     */
    private void getGetIsSwitch() {
        switchGetAddress.setVisibility(View.GONE);
        ivGetAddress.setVisibility(View.GONE);
        mModel.isAnyShop(tvCity.getText().toString()).subscribe(new BaseObserve<IsAnyShopDistribution>() {

            @Override
            public void next(IsAnyShopDistribution isAnyShopDistribution) {
                if (isAnyShopDistribution.getData().isShopisAny() && isAnyShopDistribution.getData().isDistributionisAny()) {
                    switchGetAddress.setChecked(false);
                    isSwitchGetAddress = false;
                    switchGetAddress.setVisibility(View.VISIBLE);
                    ivGetAddress.setImageResource(R.drawable.btn_daodian);
                    ivGetAddress.setVisibility(View.VISIBLE);
                    getDefaultAddress(false, tvGetAddress, tvGetAddress);
                } else if (isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()) {
                    switchGetAddress.setChecked(true);
                    switchGetAddress.setVisibility(View.GONE);
                    isSwitchGetAddress = true;
                    ivGetAddress.setImageResource(R.drawable.btn_shangmen);
                    ivGetAddress.setVisibility(View.GONE);
                    getDefaultAddress(true, tvGetAddress, tvGetAddress);

                } else if (!isAnyShopDistribution.getData().isDistributionisAny() && isAnyShopDistribution.getData().isShopisAny()) {
                    switchGetAddress.setChecked(false);
                    switchGetAddress.setChecked(false);
                    isSwitchGetAddress = false;
                    ivGetAddress.setImageResource(R.drawable.btn_daodian);
                    getDefaultAddress(false, tvGetAddress, tvGetAddress);
                } else if (!isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()) {
                    Toast.makeText(FYMainActivity.this, "该城市暂无服务", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /**
     * Return-only version keyed on the return city label. Defaults come from
     * getDefaultReturnAddress, so the return side can differ from pickup in mode.
     */
    private void getReturnCityIsSwitch() {
        switchBackAddress.setVisibility(View.GONE);
        ivBackAddress.setVisibility(View.GONE);
        mModel.isAnyShop(tvBackCity.getText().toString()).subscribe(new BaseObserve<IsAnyShopDistribution>() {

            @Override
            public void next(IsAnyShopDistribution isAnyShopDistribution) {
                if (isAnyShopDistribution.getData().isShopisAny() && isAnyShopDistribution.getData().isDistributionisAny()) {
                    switchBackAddress.setChecked(false);
                    isSwitchBackAddress = false;
                    switchBackAddress.setVisibility(View.VISIBLE);
                    ivBackAddress.setImageResource(R.drawable.btn_daodian);
                    ivBackAddress.setVisibility(View.VISIBLE);
                    getDefaultReturnAddress(false, tvBackAddress, tvBackAddress);
                } else if (isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()) {
                    switchBackAddress.setChecked(true);
                    switchBackAddress.setVisibility(View.GONE);
                    isSwitchBackAddress = true;
                    ivBackAddress.setImageResource(R.drawable.btn_shangmen);
                    ivBackAddress.setVisibility(View.GONE);
                    getDefaultReturnAddress(true, tvBackAddress, tvBackAddress);

                } else if (!isAnyShopDistribution.getData().isDistributionisAny() && isAnyShopDistribution.getData().isShopisAny()) {
                    switchBackAddress.setChecked(false);
                    switchBackAddress.setChecked(false);
                    isSwitchBackAddress = false;
                    ivBackAddress.setImageResource(R.drawable.btn_daodian);
                    getDefaultReturnAddress(false, tvBackAddress, tvBackAddress);
                } else if (!isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()) {
                    Toast.makeText(FYMainActivity.this, "该城市暂无服务", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /**
     * Loads the first result for the pickup city label into both given views. true uses the
     * delivery lookup with AreaId "0", and false uses the store search, both as page 1 of 10 near
     * the device fix. Coordinates are set only for the side whose view id matches, so passing
     * tvGetAddress twice never changes the return fields.
     */
    private void getDefaultAddress(Boolean flagGetOrReturn, final TextView tvGet, final TextView tvReturn) {
        if (flagGetOrReturn) {

            Map<String, String> map = new HashMap<>();
            map.put("pageIndex", "1");
            map.put("pageSize", "10");
            map.put("AreaId", "0");
            map.put("name", "");
            map.put("cityName", tvCity.getText().toString());
            map.put("longitude", longitude + "");
            map.put("latitude", latitude + "");
            mModel.getDefaultAddress(map).subscribe(new BaseObserve<StoreList>() {

                @Override
                public void next(StoreList storeList) {
                    // An empty list leaves the views as they were, cleared by the caller, and
                    // shows the no-service toast.
                    if (storeList.getData().size() > 0) {
                        tvGet.setText(storeList.getData().get(0).getPlaceAddress());
                        tvReturn.setText(storeList.getData().get(0).getPlaceAddress());
                        if (tvGet.getId() == R.id.tv_get_address) {
                            start_latitude = storeList.getData().get(0).getLatitude();
                            start_longitude = storeList.getData().get(0).getLongitude();
                        }
                        if (tvReturn.getId() == R.id.tv_back_address) {
                            end_latitude = storeList.getData().get(0).getLatitude();
                            end_longitude = storeList.getData().get(0).getLongitude();
                        }
                        // In delivery mode the place id is taken only when that side's switch is
                        // on.
                        if (isSwitchGetAddress && tvGet.getId() == R.id.tv_get_address) {
                            pcarryplaceId = storeList.getData().get(0).getPlaceId();
                        }
                        if (isSwitchBackAddress && tvReturn.getId() == R.id.tv_back_address) {
                            rcarryplaceId = storeList.getData().get(0).getPlaceId();
                        }


                    } else {
                        Toast.makeText(FYMainActivity.this, "该城市暂无服务", Toast.LENGTH_SHORT).show();
                    }
                }

            });
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("pageIndex", "1");
            map.put("pageSize", "10");
            map.put("name", "");
            map.put("cityName", tvCity.getText().toString());
            map.put("longitude", longitude + "");
            map.put("latitude", latitude + "");
            mModel.getSearchShopList(map).subscribe(new BaseObserve<SearchStoreList>() {

                @Override
                public void next(SearchStoreList topicArticle) {
                    if (topicArticle.getData().size() > 0) {
                        tvGet.setText(topicArticle.getData().get(0).getShopAdress());
                        tvReturn.setText(topicArticle.getData().get(0).getShopAdress());

                        // In store mode, any side whose switch is off has its place id reset to
                        // "", whichever views were passed in.
                        if (!isSwitchGetAddress) {
                            pcarryplaceId = "";
                        }
                        if (!isSwitchBackAddress) {
                            rcarryplaceId = "";
                        }
                        if (tvGet.getId() == R.id.tv_get_address) {
                            start_latitude = topicArticle.getData().get(0).getLatitude();
                            start_longitude = topicArticle.getData().get(0).getLongitude();
                        }
                        if (tvReturn.getId() == R.id.tv_back_address) {
                            end_latitude = topicArticle.getData().get(0).getLatitude();
                            end_longitude = topicArticle.getData().get(0).getLongitude();
                        }


                    } else {
                        Toast.makeText(FYMainActivity.this, "该城市暂无服务", Toast.LENGTH_SHORT).show();
                    }

                }

            });
        }
    }

    /**
     * Return-side twin of getDefaultAddress, keyed on the return city label. Only the return place
     * id and coordinates are updated from the result.
     */
    private void getDefaultReturnAddress(Boolean flagGetOrReturn, final TextView tvGet, final TextView tvReturn) {
        if (flagGetOrReturn) {
            Map<String, String> map = new HashMap<>();
            map.put("pageIndex", "1");
            map.put("pageSize", "10");
            map.put("AreaId", "0");
            map.put("name", "");
            map.put("cityName", tvBackCity.getText().toString());
            map.put("longitude", longitude + "");
            map.put("latitude", latitude + "");
            mModel.getDefaultAddress(map).subscribe(new BaseObserve<StoreList>() {

                @Override
                public void next(StoreList storeList) {
                    if (storeList.getData().size() > 0) {
                        tvGet.setText(storeList.getData().get(0).getPlaceAddress());
                        tvReturn.setText(storeList.getData().get(0).getPlaceAddress());
                        if (isSwitchBackAddress && tvReturn.getId() == R.id.tv_back_address) {
                            rcarryplaceId = storeList.getData().get(0).getPlaceId();
                        }
                        if (tvReturn.getId() == R.id.tv_back_address) {
                            end_latitude = storeList.getData().get(0).getLatitude();
                            end_longitude = storeList.getData().get(0).getLongitude();
                        }
                        // When both sides are in delivery mode in the same city, the return side
                        // copies the pickup address, place id and coordinates, overriding the
                        // result just loaded.
                        if (isSwitchGetAddress && isSwitchBackAddress && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                            tvBackAddress.setText(tvGetAddress.getText().toString());
                            rcarryplaceId = pcarryplaceId;

                            end_latitude = start_latitude;
                            end_longitude = start_longitude;
                        }
                    } else {
                        Toast.makeText(FYMainActivity.this, "该城市暂无服务", Toast.LENGTH_SHORT).show();
                    }
                }

            });
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("pageIndex", "1");
            map.put("pageSize", "10");
            map.put("name", "");
            map.put("cityName", tvBackCity.getText().toString());
            map.put("longitude", longitude + "");
            map.put("latitude", latitude + "");
            mModel.getSearchShopList(map).subscribe(new BaseObserve<SearchStoreList>() {

                @Override
                public void next(SearchStoreList topicArticle) {
                    if (topicArticle.getData().size() > 0) {
                        tvGet.setText(topicArticle.getData().get(0).getShopAdress());
                        tvReturn.setText(topicArticle.getData().get(0).getShopAdress());
                        if (!isSwitchBackAddress) {
                            rcarryplaceId = "";
                        }
                        if (tvReturn.getId() == R.id.tv_back_address) {
                            end_latitude = topicArticle.getData().get(0).getLatitude();
                            end_longitude = topicArticle.getData().get(0).getLongitude();
                        }
                    } else {
                        Toast.makeText(FYMainActivity.this, "该城市暂无服务", Toast.LENGTH_SHORT).show();
                    }


                }

            });
        }
    }

    /**
     * Shows or hides the unread dot from a boolean the server returns for the logged-in user; the
     * call is skipped when no user id is stored.
     */
    private void getDatas() {
        SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        if ("".equals(preferences.getString("user_id", ""))) {
            return;
        }
        mModel.getDataS(preferences.getString("user_id", "")).subscribe(new BaseObserve<Boolean>() {
            @Override
            public void next(Boolean hasRedInfo) {
                if (hasRedInfo) {
                    redInfo.setVisibility(View.VISIBLE);
                } else {
                    redInfo.setVisibility(View.GONE);
                }
            }

        });
    }


    /**
     * Sends the user id and the push registration ID along with the version request. It runs on
     * every onStart, and updateindex carries state between calls.
     */
    private void checkVersion() {
        SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        String user_id = preferences.getString("user_id", "");
        String registrationID = JPushInterface.getRegistrationID(this);
        mModel.checkVersion(user_id, registrationID).subscribe(new BaseObserve<GetVersion>() {

            @Override
            public void next(GetVersion getVersion) {
                // Acts only when the installed version is below bigversion, i.e. compareVersion
                // returns -1.
                if (VersionUtil.compareVersion(VersionUtil.getAppVersionName(FYMainActivity.this), getVersion.getData().getBigversion()) == -1) {
                    boolean isViewd = false;
                    // With no earlier answer (-1) or a stored 1, the update dialog is shown now,
                    // and a showing promotions dialog is collapsed to its floating entry first. A
                    // stored 0 only marks the update as already seen.
                    switch (updateindex) {
                        case 0:
                            isViewd = true;
                            break;
                        case 1:
                            if(fyActivityDialog!=null&&fyActivityDialog.isShowing()){
                                fyActivityDialog.dismiss();
                                llFyactivity.setVisibility(View.VISIBLE);
                            }
                            showUpdateDialog(getVersion);
                            break;
                        case -1:
                            if(fyActivityDialog!=null&&fyActivityDialog.isShowing()){
                                fyActivityDialog.dismiss();
                                llFyactivity.setVisibility(View.VISIBLE);
                            }
                            showUpdateDialog(getVersion);
                            break;
                    }

                    // updateindex becomes 1, meaning forced. It becomes the server's isUpdate only
                    // when the installed version is above smallversion.
                    updateindex = 1;
                    if ((VersionUtil.compareVersion(VersionUtil.getAppVersionName(FYMainActivity.this), getVersion.getData().getSmallversion()) == 1)) {

                        updateindex = getVersion.getData().getIsUpdate();
                    }
                    // For an update already seen, the dialog opens again only if the new answer is
                    // forced (1). An optional update is therefore offered once per activity
                    // instance.
                    if(!isViewd){
                        return;
                    }
                    switch (updateindex) {
                        case 1:
                            if(fyActivityDialog!=null&&fyActivityDialog.isShowing()){
                                fyActivityDialog.dismiss();
                                llFyactivity.setVisibility(View.VISIBLE);
                            }
                            showUpdateDialog(getVersion);
                            break;

                    }

                }

            }

        });

    }

    /**
     * Configures the update download with a Wi-Fi check, an MD5 check and a save folder on
     * external storage, then shows the custom update layout.
     */
    private void showUpdateDialog(final GetVersion getVersion) {
        UpdateConfig updateConfig = new UpdateConfig();
        updateConfig.setCheckWifi(true);
        updateConfig.setNeedCheckMd5(true);
        updateConfig.setApkSavePath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/fyclient");
        // Adding the current milliseconds gives each download attempt a distinct file name.
        updateConfig.setApkSaveName("fyclient_v" + getVersion.getData().getBigversion() + System.currentTimeMillis());
        // Forced by default. Only an installed version above smallversion lets isUpdate 0 make the
        // update optional; any other isUpdate value keeps it forced.
        boolean isForce = true;
        if ((VersionUtil.compareVersion(VersionUtil.getAppVersionName(this), getVersion.getData().getSmallversion()) == 1)) {
            isForce = getVersion.getData().getIsUpdate() != 0;
        }
        updateConfig.setForce(isForce);
        updateConfig.setAlwaysShow(true);
        updateConfig.setShowDownloadingToast(false);
        updateConfig.setAlwaysShowDownLoadDialog(true);
        UiConfig uiConfig = new UiConfig();
        uiConfig.setUiType("CUSTOM");
        uiConfig.setCustomLayoutId(R.layout.layout_update_new);
        UpdateAppUtils.getInstance()
                .apkUrl(getVersion.getURL())
                .updateTitle("发现新版本(" + getVersion.getData().getBigversion() + ")")
                .updateContent(getVersion.getData().getVersiontext())
                .uiConfig(uiConfig)
                .updateConfig(updateConfig)
                .setMd5CheckResultListener(new Md5CheckResultListener() {
                    @Override
                    public void onResult(boolean result) {
                    }
                })
                .setCancelBtnClickListener(new OnBtnClickListener() {
                    @Override
                    public boolean onClick() {
                        // Dismissing the update opens the promotions dialog it displaced, once per
                        // instance.
                        if(!showActivity){
                            if(fyActivityDialog!=null){
                                fyActivityDialog.show();
                                llFyactivity.setVisibility(View.GONE);
                                showActivity = true;
                            }
                        }

                        return false;
                    }
                })
                .setUpdateDownloadListener(new UpdateDownloadListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onDownload(int progress) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                    }
                }).update();
    }

    /**
     * Rebuilds the promotions dialog from each response, so each onStart gets a new dialog object.
     * An empty list hides the floating entry and leaves the previous dialog reference in place.
     */
    public void getFYActivity() {
        mModel.getFYActivityList().subscribe(new BaseObserve<FYActivityBean>() {
            @Override
            public void next(FYActivityBean fyActivityBean) {
                if(fyActivityBean.getData().size()==0){
                    llFyactivity.setVisibility(View.GONE);
                    return;
                }
                fyActivityDialog = new FYActivityDialog(FYMainActivity.this, R.style.xz_date_picker_dialog,fyActivityBean, new FYActivityDialog.ToClick() {
                    @Override
                    public void toClick( int position) {

                        // Items without an app URL ignore clicks; otherwise the URL opens in
                        // WebActivity with the item name as title.
                        if (fyActivityBean.getData().get(position).getAPPUrl() == null || "".equals(fyActivityBean.getData().get(position).getAPPUrl())) {
                            return;
                        }
                        Intent intent = new Intent(FYMainActivity.this, WebActivity.class);
                        intent.putExtra("url", fyActivityBean.getData().get(position).getAPPUrl());
                        intent.putExtra("type", 1);
                        intent.putExtra("title", fyActivityBean.getData().get(position).getName());
                        startActivity(intent);


                    }

                    @Override
                    public void toClose() {
                        fyActivityDialog.dismiss();
                        llFyactivity.setVisibility(View.VISIBLE);
                    }
                });
                // Back presses inside the dialog go to the activity's double-press exit, and every
                // other key is consumed by returning true.
                fyActivityDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if(keyCode ==KeyEvent.KEYCODE_BACK){
                            return  dispatchKeyEvent(event);
                        }
                        return true;
                }
                });
                // Opens itself on the first load or when it was showing at the last onStop. If an
                // update is in play (updateindex 0 or 1), it is dismissed again right away and
                // only the floating entry remains.
                if(isFirst_fyact||isActShow){
                    fyActivityDialog.show();
                    llFyactivity.setVisibility(View.GONE);
                    isFirst_fyact = false;
                    if(updateindex==0||updateindex==1){
                        fyActivityDialog.dismiss();
                        llFyactivity.setVisibility(View.VISIBLE);
                    }

                }else{
                    llFyactivity.setVisibility(View.VISIBLE);
                }
            }

        });
    }


    /**
     * Left empty so the default handling does not close the screen; back is handled in
     * dispatchKeyEvent instead.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Example: a back press at t shows the toast and records t. A press at t + 1500 ms
        // finishes the activity. A press at t + 2500 ms only shows the toast again and resets the
        // timer.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次返回键退出", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private Dialog checkDialog;

    /**
     * Builds a one-button dialog from a custom layout. The content is set on the window after
     * show(), so the custom layout replaces what the builder placed there, and the button only
     * dismisses it.
     */
    private void showOneBtnHaveTitleDialog(Context context, String title, String content) {

        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.activity_have_title_and_img_one_btn_dialog, null);
        checkDialog = new AlertDialog.Builder(context).create();
        checkDialog.setCanceledOnTouchOutside(false);
        checkDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        checkDialog.show();
        DialogUtil.setDialogWidth(context, checkDialog, 320);
        checkDialog.getWindow().setContentView(layout);
        RelativeLayout rlRight = (RelativeLayout) layout.findViewById(R.id.rl_right);
        TextView tvTitle = (TextView) layout.findViewById(R.id.tv_title);
        TextView tvRightText = (TextView) layout.findViewById(R.id.tv_right_text);
        TextView tvText = (TextView) layout.findViewById(R.id.tv_text);
        tvTitle.setText(title);
        tvText.setText(content);
        tvRightText.setText(content);
        rlRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkDialog.dismiss();

            }
        });
    }


    /**
     * URLs for the welfare, long-rent and guide tiles. It is null until getEvent succeeds, and
     * each tile re-fetches when its URL is missing.
     */
    private Event event;

    private void getEvent() {
        mModel.getEvent().subscribe(new BaseObserve<Event>() {

            @Override
            public void next(Event event1) {
                event = event1;
            }
        });
    }

    /**
     * A JumpTo value of "2" opens ShareActivity2; any other value, including null, opens
     * ShareActivity.
     */
    private void getShareV() {
        mModel.getShareV().subscribe(new BaseObserve<ShareVersion>() {


            @Override
            public void next(ShareVersion shareVersion1) {
                if ("2".equals(shareVersion1.getData().getJumpTo())) {
                    Intent intent = new Intent(FYMainActivity.this, ShareActivity2.class);
                    FYMainActivity.this.startActivity(intent);
                } else {
                    Intent intent = new Intent(FYMainActivity.this, ShareActivity.class);
                    FYMainActivity.this.startActivity(intent);
                }
            }
        });
    }

    /**
     * Returns without a request when logged out. Otherwise it caches the fuel URL and opens it at
     * once, so later taps use the cached value.
     */
    private void getCZB() {
        SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        if ("".equals(preferences.getString("user_id", ""))) {
            return;
        }
        mModel.getCZB(preferences.getString("user_id", "")).subscribe(new BaseObserve<CZB>() {

            @Override
            public void next(CZB czb) {
                czb_url = czb.getUrl();
                Intent intent = new Intent(FYMainActivity.this, MyTencentWebActivity.class);
                intent.putExtra("url", czb_url);
                intent.putExtra("title", "特惠加油");
                intent.putExtra("type", 1);
                FYMainActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * Set in onStop and cleared in onStart; it stops late toasts from friendly tips appearing over
     * other screens.
     */
    private boolean isStop = false;
    @Override
    protected void onStop() {
        super.onStop();
        isStop = true;
        if(fyActivityDialog!=null&&fyActivityDialog.isShowing()){
            fyActivityDialog.dismiss();
            isActShow = true;
        }else{
            isActShow = false;
        }

    }

    /**
     * Registers the stored phone number as the push alias, with sequence 1, on every resume of a
     * logged-in user.
     */
    private void setAlias() {
        SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        JPushInterface.setAlias(getApplicationContext(), 1, preferences.getString("user_tel", ""));
    }


    /**
     * Starts true so the first promotions load may open the dialog even without isFirst_fyact.
     */
    private boolean isActShow = true;
    /**
     * Month grid rebuilt by getMonths and handed to showPriceCalendar. After a failed request the
     * previous contents, or an empty list, are shown.
     */
    private List<MonthEntity> monthList = new ArrayList<>();

    /**
     * Fetches daily rents for the given months and the product's id. The grid is rebuilt from the
     * selected range and opened. On error or a non-"0000" code the calendar still opens with
     * whatever monthList holds.
     */
    public void getPriceCalendar(final String months,final ProductDetail productDetail) {
        if (!isFinishing()) {
            if (loadingdialog != null) {
                loadingdialog.show();
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("product_id", productDetail.getData().getId());
        map.put("months",months);
        // Goes to Retrofit directly instead of through the model, and keeps the Subscription so
        // onDestroy can cancel it.
        subscription = ApiManager.getInstence().getDailyService(this).getP_Calendar(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PriceCalendarModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // HTTP failures log the error body; the loading dialog is dismissed only
                        // while the activity is not finishing.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            ResponseBody body = httpException.response().errorBody();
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
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                            Toast.makeText(FYMainActivity.this, "检查网络设置", Toast.LENGTH_LONG).show();
                        }
                        showPriceCalendar(productDetail,monthList);
                    }

                    @Override
                    public void onNext(PriceCalendarModel loginModed) {
                        if (!isFinishing()) {
                            if (loadingdialog != null && loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                        }
                        if ("0000".equals(loginModed.getCode())) {
                            getMonths(false,loginModed);
                            showPriceCalendar(productDetail,monthList);
                        } else {
                            showPriceCalendar(productDetail,monthList);
                            Toast.makeText(FYMainActivity.this, loginModed.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    /**
     * @Title: getMonths
     * @Description: 根据旅行日期获取相关月份
     */
    public String getMonths(boolean isNeedAllDates,PriceCalendarModel loginModed) {
        // 相关月份
        monthList.clear();
        // With isNeedAllDates true only the "year/month" string is built and loginModed is never
        // read, though monthList is still cleared.
        StringBuffer monthBuffer = new StringBuffer();

        //开始时间，结束时间
        Date startDate = new Date(DateFormatUtils.str2Long(fStartTime, true));
        Date endDate = new Date(DateFormatUtils.str2Long(fEndTime, true));
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTime(startDate);
        // Months are encoded as year × 12 + month number. For a start in November of year Y this
        // gives 12Y + 11. A start plus 90 days landing in February of Y+1 gives 12Y + 14, so the
        // loop covers 4 months.
        int startLong = calendarStart.get(Calendar.MONTH) + 1+ calendarStart.get(Calendar.YEAR) * 12;


        //可选的最后一天：开始时间后90天
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        calendar.add(Calendar.DAY_OF_MONTH, 90);
        int maxYear = calendar.get(Calendar.YEAR);
        int maxMonth = calendar.get(Calendar.MONTH) + 1;
        int maxDay = calendar.get(Calendar.DAY_OF_MONTH);
        int endLong=  calendar.get(Calendar.MONTH) + 1 + calendar.get(Calendar.YEAR) * 12;

        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTime(startDate);

        for (int i = 0; i <( endLong -startLong+ 1); i++) {
            int gg = startLong+i;
            // Decoding divides by 12. A remainder of 0 means December of the previous year: 12Y +
            // 12 gives month 0, which becomes month 12 of year Y.
            int year = gg/12;
            int month = gg%12;
            if(month==0){
                month=12;
                year= year-1;
                monthBuffer.append(year).append("/").append(month);
            }else{
                monthBuffer.append(year).append("/").append(month);
            }
            // The comma is left off after the last month, giving for example
            // "Y/11,Y/12,Y+1/1,Y+1/2".
            if (i != ( endLong -startLong)) {
                monthBuffer.append(",");
            }
            if (!isNeedAllDates) {
                List<DateEntity> dateList = new ArrayList<DateEntity>();
                MonthEntity monthEntity = new MonthEntity();
                int max = calendarEnd.getActualMaximum(Calendar.DAY_OF_MONTH);
                //1号前面空出来的
                Calendar extraCalendar = Calendar.getInstance();
                extraCalendar.set(calendarEnd.get(Calendar.YEAR), calendarEnd.get(Calendar.MONTH), 1);
                // Blank cells before day 1 make weeks start on Monday: Sunday (DAY_OF_WEEK 1)
                // needs 6 blanks, Monday (2) none, Tuesday (3) one.
                int dayOfInt = extraCalendar.get(Calendar.DAY_OF_WEEK);
                if (dayOfInt == 1) {
                    dayOfInt = 6;
                } else {
                    dayOfInt -= 2;
                }
                //1号以前的处理
                for (int k = 0; k < dayOfInt; k++) {
                    DateEntity date = new DateEntity();
                    date.setType(1);
                    dateList.add(date);
                }
                //1号开始的处理
                for (int j = 1; j <= max; j++) {
                    DateEntity date = new DateEntity();
                    date.setDate(j);
                    date.setParentPos(i);
                    // Assumes month i of the response lines up with loop index i and lists one
                    // rent per day, with day j at index j − 1.
                    date.setPrice(CommonUtils.doubleTrans(loginModed.getData().get(i).getP_calendar().get(j-1).getRent()));
                    dateList.add(date);
                }

                monthEntity.setTitle(calendarEnd.get(Calendar.YEAR) + "年" + (calendarEnd.get(Calendar.MONTH) + 1) + "月");
                monthEntity.setYear(calendarEnd.get(Calendar.YEAR));
                monthEntity.setMonth((calendarEnd.get(Calendar.MONTH) + 1));
                monthEntity.setList(dateList);
                monthList.add(monthEntity);

                 long outDate = DateFormatUtils.str2Long(fStartTime, true);
                 long nowOutDate = DateFormatUtils.str2Long(fEndTime, true);

                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy");
                SimpleDateFormat sdf2 = new SimpleDateFormat("MM");
                SimpleDateFormat sdf3 = new SimpleDateFormat("dd");
                // year × 372 + month × 31 + day is an order-preserving key for comparing calendar
                // days, not a true day count; toDay is the key of the start plus 90 days.
                int outDay = Integer.parseInt(sdf1.format(outDate)) * 12 * 31 + Integer.parseInt(sdf2.format(outDate)) * 31 + Integer.parseInt(sdf3.format(outDate));
                int nowDay = Integer.parseInt(sdf1.format(nowOutDate)) * 12 * 31 + Integer.parseInt(sdf2.format(nowOutDate)) * 31 + Integer.parseInt(sdf3.format(nowOutDate));
                int toDay = maxYear * 12 * 31 + maxMonth * 31 + maxDay;
                for (int m = 0; m < dateList.size(); m++) {
                    int calendar1 = (calendarEnd.get(Calendar.YEAR)) * 12 * 31 + (calendarEnd.get(Calendar.MONTH) + 1) * 31 + dateList.get(m).getDate();
                    // Day cells outside start…start + 90 days get -1. Days from start to end
                    // inclusive get 2, days after the end up to the limit get 0, and blank padding
                    // cells keep 1.
                    if (dateList.get(m).getDate() > 0 && (calendar1 < outDay||calendar1 > toDay)) {//当前月不可点击
                        dateList.get(m).setType(-1);
                    } else if (dateList.get(m).getDate() > 0 && (calendar1 >= outDay && calendar1 <= nowDay)) {//已选中
                        dateList.get(m).setType(2);
                    }else if (dateList.get(m).getDate() > 0 && (calendar1 >nowDay && calendar1 <=toDay)) {
                        dateList.get(m).setType(0);
                    }  else {
                        dateList.get(m).setType(1);
                    }
                }
                // calendarEnd moves one month per iteration, so its year and month match the month
                // being built at index i.
                calendarEnd.add(Calendar.MONTH, 1);
            }
        }


        return monthBuffer.toString();
    }

    /**
     * Opens the price calendar dialog with the product name, the image URL (ossurl followed by the
     * product image), the current date, time and weekday labels, and the month grid.
     */
    public void showPriceCalendar(ProductDetail productDetail, List<MonthEntity> monthList){
        long outDate = DateFormatUtils.str2Long(fStartTime, true);
        long nowOutDate = DateFormatUtils.str2Long(fEndTime, true);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        PriceCalendarDialog priceCalendarDialog = new PriceCalendarDialog(this, R.style.transparentFrameWindowStyle,
                productDetail.getData().getProductName(),productDetail.getOssurl() + productDetail.getData().getProductImage(),
                mTvSelectedTime.getText().toString(),mTvSelectedTime2.getText().toString(), sdf.format(outDate), sdf.format(nowOutDate),
                tvWeekend1.getText().toString() ,tvWeekend2.getText().toString(),monthList);
        priceCalendarDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {


            }
        });
        priceCalendarDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {


            }
        });
        priceCalendarDialog.show();

    }

    public void showProductDetailDialog(ProductDetail productDetail ,String productId){

    }
    /**
     * Asks the server whether the selected times satisfy the holiday rules. isusable 1 with type 1
     * opens the car list with the whole search state. Any other type opens order confirmation for
     * productId. Otherwise the server message is shown in a one-button dialog.
     */
    private void isSatisfyHoliday(final int type, final String productId) {
        if (loadingdialog != null) {
            loadingdialog.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("YPickupCarTime", fStartTime);
        map.put("YReturnCarTime", fEndTime);
        mModel.isSatisfyHoliday(map).subscribe(new BaseObserve<SatisfyHoliday>() {
            @Override
            public void next(SatisfyHoliday satisfyHoliday) {
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
                if(satisfyHoliday.getIsusable()==1){
                    if (type == 1) {
                        Intent intent = new Intent(FYMainActivity.this, CarListActivity.class);
                        intent.putExtra("location_city", locationCity);
                        intent.putExtra("city", tvCity.getText().toString());
                        intent.putExtra("backcity", tvBackCity.getText().toString());
                        intent.putExtra("get_address", tvGetAddress.getText().toString());
                        intent.putExtra("back_address", tvBackAddress.getText().toString());
                        intent.putExtra("get_time", fStartTime);
                        intent.putExtra("back_time", fEndTime);
                        intent.putExtra("begin_time", beginTime);
                        intent.putExtra("end_time", endTime);
                        intent.putExtra("start_year", startYear);
                        intent.putExtra("end_year", endYear);
                        intent.putExtra("isSwitchGetAddress", isSwitchGetAddress);
                        intent.putExtra("isSwitchBackAddress", isSwitchBackAddress);
                        intent.putExtra("latitude", latitude + "");
                        intent.putExtra("longitude", longitude + "");
                        intent.putExtra("pcarryplaceId", pcarryplaceId);
                        intent.putExtra("rcarryplaceId", rcarryplaceId);
                        intent.putExtra("start_latitude", start_latitude);
                        intent.putExtra("start_longitude", start_longitude);
                        intent.putExtra("end_latitude", end_latitude);
                        intent.putExtra("end_longitude", end_longitude);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(FYMainActivity.this, CheckOrderActivity.class);
                        intent.putExtra("product_id", productId);
                        intent.putExtra("get_time", fStartTime);
                        intent.putExtra("back_time", fEndTime);
                        intent.putExtra("get_city", tvCity.getText().toString());
                        intent.putExtra("back_city", tvBackCity.getText().toString());
                        intent.putExtra("get_address", tvGetAddress.getText().toString());
                        intent.putExtra("back_address", tvBackAddress.getText().toString());
                        intent.putExtra("isGet", isSwitchGetAddress);
                        intent.putExtra("isBack", isSwitchBackAddress);
                        intent.putExtra("pcarryplaceId", pcarryplaceId);
                        intent.putExtra("rcarryplaceId", rcarryplaceId);
                        intent.putExtra("start_latitude", start_latitude);
                        intent.putExtra("start_longitude", start_longitude);
                        intent.putExtra("end_latitude", end_latitude);
                        intent.putExtra("end_longitude", end_longitude);
                        startActivity(intent);
                    }
                }else{
                    DialogUtil.showOneBtnNoTitleDialog(FYMainActivity.this, satisfyHoliday.getMessage(), "朕知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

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
    /**
     * Shows loading and opens the one-key login page. If the page fails to open, or login ends
     * with anything but success or a user back-out, LoginActivity opens with a scene transition.
     * Success passes the token on to startResultActivity.
     */
    private void openLoginActivity() {
        loadingdialog.show();
        OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getCJSConfig(getApplicationContext()));
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                try {
                    if (loadingdialog != null && loadingdialog.isShowing()) {
                        loadingdialog.dismiss();
                    }

                } catch (Exception e) {
                    Log.e("nyx", "" + result);
                } finally {
                    Log.e("nyx", "" + result);
                }
                OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                // Code 1000 is logged as the page opened. Any other code closes the SDK page,
                // drops its listeners and falls back to LoginActivity.
                if (1000 == code) {
                    Log.e("VVV", "拉起授权页成功： _code==" + code + "   _result==" + result);
                } else {
                    Log.e("VVV", "拉起授权页失败： _code==" + code + "   _result==" + result);
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                    OneKeyLoginManager.getInstance().removeAllListener();
                    Intent intent = new Intent(FYMainActivity.this, LoginActivity.class);
                    intent.putExtra("from", "MainActivity");
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(FYMainActivity.this).toBundle());
                }
            }

        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                // result 中含登录 token，不写入日志
                try {
                    if (loadingdialog != null && loadingdialog.isShowing()) {
                        loadingdialog.dismiss();
                    }

                } catch (Exception e) {
                    Log.e("nyx", "" + code);

                } finally {
                    Log.e("nyx", "" + code);
                }
                // 1011 is logged as the user leaving the page and only closes it. 1000 goes on to
                // the token exchange. Any other code falls back to LoginActivity.
                if (1011 == code) {
                    Log.e("VVV", "用户点击授权页返回： _code==" + code + "   _result==" + result);
                    OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                    OneKeyLoginManager.getInstance().removeAllListener();
                } else if (1000 == code) {
                    Log.e("VVV", "用户点击登录获取token成功： _code==" + code);
                    long outDate = System.currentTimeMillis();
                    startResultActivity(code, result, outDate);
                } else {
                    OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                    Intent intent = new Intent(FYMainActivity.this, LoginActivity.class);
                    intent.putExtra("from", "MainActivity");
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(FYMainActivity.this).toBundle());
                    Log.e("VVV", "用户点击登录获取token失败： _code==" + code + "   _result==" + result);
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                    OneKeyLoginManager.getInstance().removeAllListener();
                }
            }
        });

    }

    private Subscription subscription;

    /**
     * Pulls "token" out of the SDK's JSON result and starts the mobile-number query. A result that
     * is not valid JSON is only logged, leaving the screen logged out.
     */
    private void startResultActivity(int code, String result, long outDate) {
        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
        if (1000 == code) {
            String token = "";
            Long timeTrans = outDate;
            try {
                JSONObject jsonObject = new JSONObject(result);
                token = jsonObject.optString("token");
                getMobileQuery(token);


            } catch (Exception e) {
                e.printStackTrace();

            }


        }
    }
    /**
     * Exchanges the one-key token for a user, with flag "2" and the other fields empty. It
     * replaces subscription, so onDestroy would cancel this call rather than a price-calendar
     * call.
     */
    public  void getMobileQuery(String token){
        Map<String, String> map = new HashMap<>();
        map.put("flag", "2");
        map.put("token", token);
        map.put("clientIp", "");
        map.put("encryptType", "");
        map.put("outId", "");

        subscription = ApiManager.getInstence().getDailyService(this).getMobileQuery(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Login>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            ResponseBody body = httpException.response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                        OneKeyLoginManager.getInstance().removeAllListener();
                        // Both outcomes close the SDK page and run onStartUi so the menu lock and
                        // network warning are re-applied.
                        onStartUi();
                    }

                    @Override
                    public void onNext(Login loginModed) {
                        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                        OneKeyLoginManager.getInstance().removeAllListener();
                        onStartUi();
                        // Success stores user_id and user_tel, which the rest of the screen treats
                        // as the login state, plus first_login "1" for getUserMsg's one-time
                        // prompt. The app-open analytics record follows.
                        if ("0000".equals(loginModed.getCode())) {
                            Toast.makeText(FYMainActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                            SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString("user_id", loginModed.getUser_id() + "");
                            editor.putString("user_tel", loginModed.getMobile());
                            editor.putString("first_login","1");
                            editor.commit();
                            Map<String, String> map = new HashMap<>();
                            map.put("channel", "1");
                            map.put("remarks","");
                            map.put("userId", loginModed.getUser_id()+"");
                            AnalysisUtil.openAppRecord(FYMainActivity.this, map);

                        } else {
                            Toast.makeText(FYMainActivity.this, loginModed.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    }
                });

    }
}
