/*
 * Drives the short-rental booking form, whose single state is homeAddressBean. City and place
 * pickers return through someActivityLauncher, keyed by requestCodeGo. EventBus delivers picked
 * markers, accepted choices and quick-selector beans, and the date popup feeds back through its
 * listener. Most place changes pass through saveOrTake, saveOrTake2 or saveOrTakes: each copies a
 * store's hours into the bean, moves get_time to at least now plus the lead time, and calls
 * initTimerPicker to snap and redraw the dates. getIsSwitchop and getReturnCityIsSwitch1 then ask
 * the server which modes a city offers, and yDMoneyStatus saves the state and shows or hides the
 * different-city fee label. Server requests go into one CompositeSubscription that onDestroyView
 * clears.
 */
package com.zentetec.mapleleaftrip.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.daltavel.datepickerlibrary.CalendarUtil;
import com.daltavel.datepickerlibrary.DatePopupWindow;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.CitySelectNewActivity;
import com.zentetec.mapleleaftrip.activity.DistributionSearchActivity;
import com.zentetec.mapleleaftrip.activity.MapleCardCenterActivity;
import com.zentetec.mapleleaftrip.activity.MyCustomerServiceWebActivity;
import com.zentetec.mapleleaftrip.activity.NewCarListActivity;
import com.zentetec.mapleleaftrip.activity.SearchAllActivity;
import com.zentetec.mapleleaftrip.contants.Contants;
import com.zentetec.mapleleaftrip.event.EventBannerSed;
import com.zentetec.mapleleaftrip.event.EventDateSelect;
import com.zentetec.mapleleaftrip.event.EventHomeGo;
import com.zentetec.mapleleaftrip.event.EventMarker;
import com.zentetec.mapleleaftrip.event.EventSed;
import com.zentetec.mapleleaftrip.fymodel.MainActivityModel;
import com.zentetec.mapleleaftrip.fyobserve.BaseObserve;
import com.zentetec.mapleleaftrip.model.ByCityGetIsDistantOpenBean;
import com.zentetec.mapleleaftrip.model.CustomService;
import com.zentetec.mapleleaftrip.model.HomeAddressBean;
import com.zentetec.mapleleaftrip.model.IsAnyShopDistribution;
import com.zentetec.mapleleaftrip.model.SatisfyHoliday;
import com.zentetec.mapleleaftrip.model.SearchStoreList;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DateUtil;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.CornerFrameLayout;
import com.zentetec.mapleleaftrip.views.Loadingdialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Short-rental panel of the Home tab: city, pick-up and return place (store or door-to-door),
 * different-place return, dates and times. "Select car" opens NewCarListActivity and the search
 * box opens SearchAllActivity, both with the extras of homeAddressBean. The state is kept in
 * login_pref as "HomeDateJson", which HomeFragment's collapsed strip and MeFragment read back;
 * HomeFragment's quick selector posts its edited HomeAddressBean here when its button is pressed.
 */
public class HomeShortRentalFragment extends Fragment {
    private static final String TAG = "HomeShortRentalFragment";

    /**
     * Released in onDestroyView. ButterKnife's unbind sets the bound view fields back to null,
     * which is why late callbacks and event handlers test tvCity == null before touching views.
     */
    Unbinder unbinder;
    private View view;
    /**
     * type, index and productLineId are written by setType. productLineId and typeStatus can also
     * come from the fragment arguments read in onCreateView.
     */
    private int type;
    private int index;
    private String productLineId;
    /**
     * 1 when the home page shows a single product line, else 0 (see HomeFragment.showDetailFragment).
     */
    private int typeStatus;

    /**
     * ButterKnife.bind in onCreateView fills the fields from here down to banner_sed_kou_1. The
     * bound fields are null before that call and again after unbind in onDestroyView.
     */
    @BindView(R.id.rl_1010)
    RelativeLayout rl_1010;
    @BindView(R.id.ll_qq)
    LinearLayout ll_qq;
    @BindView(R.id.ll_lia)
    LinearLayout ll_lia;
    @BindView(R.id.ll_sed)
    RelativeLayout ll_sed;
    @BindView(R.id.rl_list_date)
    RecyclerView rl_list_date;
    @BindView(R.id.tv_text_0)
    TextView tv_text_0;
    @BindView(R.id.tv_text_1)
    TextView tv_text_1;
    @BindView(R.id.tv_h)
    TextView tv_h;
    @BindView(R.id.tv_m)
    TextView tv_m;
    @BindView(R.id.tv_s)
    TextView tv_s;
    @BindView(R.id.t_88_1)
    TextView t_88_1;
    @BindView(R.id.t_99_1)
    TextView t_99_1;
    @BindView(R.id.ll_zz_q)
    LinearLayout ll_zz_q;
    @BindView(R.id.iv_88)
    ImageView iv_88;
    @BindView(R.id.iv_99)
    ImageView iv_99;
    @BindView(R.id.iv_1010)
    ImageView iv_1010;
    @BindView(R.id.tv_date_88)
    TextView tv_date_88;
    @BindView(R.id.tv_date_88_1)
    TextView tv_date_88_1;
    @BindView(R.id.tv_date_99_1)
    TextView tv_date_99_1;
    @BindView(R.id.tv_date_99)
    TextView tv_date_99;
    @BindView(R.id.tv_date_1010)
    TextView tv_date_1010;
    @BindView(R.id.tv_date_1010_1)
    TextView tv_date_1010_1;
    @BindView(R.id.tv_text_1010)
    TextView tv_text_1010;
    @BindView(R.id.tv_text_88)
    TextView tv_text_88;
    @BindView(R.id.tv_text_99)
    TextView tv_text_99;
    @BindView(R.id.t_88)
    TextView t_88;
    @BindView(R.id.t_99)
    TextView t_99;
    @BindView(R.id.t_1010)
    TextView t_1010;
    @BindView(R.id.rl_88)
    RelativeLayout rl_88;
    @BindView(R.id.rl_99)
    RelativeLayout rl_99;
    @BindView(R.id.iv_qw)
    ImageView iv_qw;
    @BindView(R.id.iv_sy)
    ImageView iv_sy;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_c_type)
    TextView tv_c_type;
    @BindView(R.id.tv_ms)
    TextView tv_ms;
    @BindView(R.id.tv_c_name)
    TextView tv_c_name;
    @BindView(R.id.tv_xz)
    TextView tv_xz;
    @BindView(R.id.iv_image_tsl)
    ImageView iv_image_tsl;
    /**
     * An ImageView, not a Switch: the click listener set in onCreateView flips homeAddressBean's
     * different-place flag, and setSwDifferent redraws this image from that flag.
     */
    @BindView(R.id.sw_different)
    ImageView swDifferent;
    @BindView(R.id.iv_three_1)
    ImageView iv_three_1;
    @BindView(R.id.iv_three_2)
    ImageView iv_three_2;
    @BindView(R.id.iv_bottom_pic)
    ImageView iv_bottom_pic;
    @BindView(R.id.iv_yd_money)
    ImageView iv_yd_money;
    @BindView(R.id.tv_yd_money)
    TextView tv_yd_money;
    @BindView(R.id.tv_kc_text)
    TextView tv_kc_text;
    @BindView(R.id.iv_go_car)
    TextView iv_go_car;
    @BindView(R.id.view_bottom)
    View view_bottom;
    @BindView(R.id.v_two)
    View v_two;
    @BindView(R.id.v_three)
    View v_three;
    @BindView(R.id.iv_image_0)
    ImageView iv_image_0;
    @BindView(R.id.iv_image_1)
    ImageView iv_image_1;
    @BindView(R.id.iv_image_2)
    ImageView iv_image_2;
    @BindView(R.id.iv_image_3)
    ImageView iv_image_3;
    @BindView(R.id.iv_image_4)
    ImageView iv_image_4;
    @BindView(R.id.image_view_1)
    ImageView image_view_1;
    @BindView(R.id.image_view_2)
    ImageView image_view_2;
    @BindView(R.id.indicatorContainer)
    LinearLayout indicatorContainer;
    @BindView(R.id.indicatorContainer_yf)
    LinearLayout indicatorContainerYf;
    @BindView(R.id.ll_t1)
    LinearLayout ll_t1;
    @BindView(R.id.ll_yd_money)
    LinearLayout ll_yd_money;
    @BindView(R.id.ll_return)
    LinearLayout ll_return;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_day)
    LinearLayout ll_day;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindView(R.id.ll_city)
    LinearLayout ll_city;
    @BindView(R.id.ll_back_city)
    LinearLayout ll_back_city;
    @BindView(R.id.rl_mh)
    RelativeLayout rl_mh;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.iv_banner_bg1)
    ImageView ivBannerBg1;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_yd)
    TextView tv_yd;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_back_city)
    TextView tvBackCity;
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
    @BindView(R.id.tv_t_day)
    TextView tv_t_day;
    @BindView(R.id.view_pbl)
    View view_pbl;
    @BindView(R.id.tv_get_car_city)
    TextView tv_get_car_city;
    @BindView(R.id.tv_get_car_city_1)
    TextView tv_get_car_city_1;
    @BindView(R.id.tv_get_car_city_2)
    TextView tv_get_car_city_2;
    @BindView(R.id.tv_get_car_city_4)
    TextView tv_get_car_city_4;
    @BindView(R.id.tv_back_car_city)
    TextView tv_back_car_city;
    @BindView(R.id.tv_back_car_city_1)
    TextView tv_back_car_city_1;
    /**
     * Draws the pick-up door-to-door flag: image_qs_true when isSwitchGetAddress is set,
     * image_qs_false otherwise. renderAddress, getIsSwitchop and setMrSm all redraw it from the
     * bean rather than from any view state.
     */
    @BindView(R.id.iv_get_address)
    ImageView ivGetAddress;
    /**
     * Draws the return door-to-door flag from isSwitchBackAddress. In same-place mode
     * renderAddress draws it from the pick-up flag instead, because both sides share one setting
     * there.
     */
    @BindView(R.id.iv_back_address)
    ImageView ivBackAddress;
    @BindView(R.id.fg_left)
    ImageView fg_left;
    @BindView(R.id.fg_right)
    ImageView fg_right;
    @BindView(R.id.iv_mh)
    ImageView iv_mh;
    /**
     * Only visibility and checked state are set, by getIsSwitchop from the server's answer. The
     * form's mode is always read from homeAddressBean's flags, never from this Switch.
     */
    @BindView(R.id.switch_get_address)
    Switch switchGetAddress;
    /**
     * Return-side counterpart of switchGetAddress. getIsSwitchop and getReturnCityIsSwitch1 set
     * its visibility and checked state, but the bean's flag is what the code reads.
     */
    @BindView(R.id.switch_back_address)
    Switch switchBackAddress;
    @BindView(R.id.tv9999999)
    TextView tv9999999;
    @BindView(R.id.iv_qiang)
    ImageView ivQiang;
    @BindView(R.id.ll_kc_jz)
    LinearLayout ll_kc_jz;
    @BindView(R.id.ll_home_logo)
    LinearLayout ll_home_logo;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    @BindView(R.id.viewPager)
    ConvenientBanner viewPager;
    @BindView(R.id.textSwitcher)
    TextSwitcher textSwitcher;
    @BindView(R.id.iv_dw_qx)
    ImageView iv_dw_qx;
    @BindView(R.id.frameLayout)
    CornerFrameLayout frameLayout;
    @BindView(R.id.recyclerView_pul)
    RecyclerView recyclerViewPul;
    @BindView(R.id.ll_qiang_quan)
    LinearLayout ll_qiang_quan;
    @BindView(R.id.banner_sed_kou)
    ImageView banner_sed_kou;
    @BindView(R.id.banner_sed_kou_1)
    ImageView banner_sed_kou_1;

    /**
     * Single holder of the pick-up and return state, saved as "HomeDateJson" after each change.
     */
    HomeAddressBean homeAddressBean = new HomeAddressBean();

    /**
     * The "login_pref" file. Reads here: HomeDateJson, m_city and user_id. Writes happen only in
     * saveHomeJson: HomeDateJson, m_city and city_sed.
     */
    private SharedPreferences loginPreferences;
    /**
     * Shown by getIsSwitchop, getMaker and isSatisfyHoliday before their requests. Their callbacks
     * dismiss it, so when two requests overlap the first answer hides it.
     */
    private Loadingdialog loadingdialog;
    /**
     * Supplies the customer-service url request and the holiday check. Both answer through
     * BaseObserve, and neither request is added to subscription.
     */
    private MainActivityModel mModel;
    /**
     * Every request of the form, so that onDestroyView cancels them all, not only the latest.
     */
    private CompositeSubscription subscription = new CompositeSubscription();
    /**
     * Created in initLocationOption. MyLocationListener stops it after the first fix, and
     * onDestroyView stops it again in case no fix ever came.
     */
    private LocationClient locationClient;
    /**
     * Cached after the first successful fetch in openCustomerService. An empty or null value means
     * the url is still unknown and must be fetched.
     */
    private String customerServiceUrl = "";

    /**
     * Which picker the single launcher was opened for: 900 city, 622 pick-up place, 633 return
     * place.
     */
    private int requestCodeGo;

    /**
     * Cleared while the date popup is being built, so a second tap within a second opens none.
     */
    private boolean status = true;

    /**
     * Used only by createCustomDatePicker, to set status back to true one second after a popup has
     * been built.
     */
    Handler handlerView = new Handler();

    /*  时间选择器*/
    final SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Formats the month-day label under each date. For example, the fifth of March gives "3月05日":
     * the month is not padded and the day is.
     */
    final SimpleDateFormat mdf = new SimpleDateFormat("M月dd日");
    /**
     * 24-hour "HH:mm" text for the two time rows and for the picker times stored in the bean. For
     * example, 9:05 in the evening gives "21:05".
     */
    private SimpleDateFormat hmf = new SimpleDateFormat("HH:mm"); //时间格式

    /**
     * Inflates and binds the view, registers with EventBus once, reads the optional arguments, and
     * builds the state with initHomeAddress. Location is started only when fine location is
     * already granted.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home_short_rental, container, false);
        unbinder = ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber registers twice, and onCreateView can run again
        // for the same fragment instance after onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Without arguments, productLineId stays as setType left it (null at first) and typeStatus
        // stays 0.
        if (getArguments() != null) {
            productLineId = getArguments().getString("productLineId");
            typeStatus = getArguments().getInt("typeStatus", 0);
        }
        loginPreferences = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        loadingdialog = new Loadingdialog(getActivity(), R.style.loading_dialog);
        mModel = new MainActivityModel(getActivity());

        // Each mode label is filled through AppUtils.setData with a key, a fallback text and a
        // colour. The same pattern recurs wherever a label changes below.
        AppUtils.setData(getActivity(), "HOME_PAGE_000002", tv_yd, "异地还车", "#999999");
        AppUtils.setData(getActivity(), "HOME_PAGE_000010", tv2, "上门取车", "#999999");
        // The toggle reads the bean's flag, not the image, so the click always flips the stored
        // state. switchDifferent may refuse the change when offline or flip it back when no city
        // is chosen.
        swDifferent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchDifferent(!homeAddressBean.isSwSattus());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Runs before location starts, so MyLocationListener sees the restored or default city. It
        // only overwrites a city that is empty, still locating or failed.
        initHomeAddress();

        // Without location permission the saved (or default) city stays and the permission hint
        // is shown; with it, one fix fills the location city and, if none is chosen, the city.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            iv_dw_qx.setVisibility(View.VISIBLE);
        } else {
            iv_dw_qx.setVisibility(View.GONE);
            initLocationOption();
        }
        return view;
    }

    /**
     * Restores the last saved choice when its pick-up time has not passed; otherwise starts from
     * the saved city (or 北京) in store mode on both sides, pick-up after the service lead time
     * and return two days later, and looks up the nearest store.
     */
    private void initHomeAddress() {
        // HomeDateJson is the Gson form of homeAddressBean, written only by saveHomeJson. A
        // missing key reads as "".
        String json = loginPreferences.getString("HomeDateJson", "");
        HomeAddressBean saved = null;
        if (json != null && !json.equals("")) {
            // Malformed or incompatible JSON is caught and treated as no saved state, so the
            // defaults below are built instead of the fragment failing.
            try {
                saved = new Gson().fromJson(json, HomeAddressBean.class);
            } catch (Exception e) {
                saved = null;
            }
        }
        // The saved state is kept only if it has both time strings, a non-empty city, and a
        // pick-up still in the future. A pick-up even one minute in the past makes the form start
        // again from defaults.
        if (saved != null && saved.getGet_time() != null && saved.getBack_time() != null
                && saved.getCity() != null && !saved.getCity().equals("")
                && DateFormatUtils.str2Long(saved.getGet_time(), true) > System.currentTimeMillis()) {
            homeAddressBean = saved;
            // renderAddress draws cities, addresses and switches. The date rows are left to
            // initTimerPicker, which also snaps the saved times to the saved service windows.
            renderAddress();
            initTimerPicker(homeAddressBean.getDay(), homeAddressBean.getBeginHour(), homeAddressBean.getBeginMin(), homeAddressBean.getEndHour(), homeAddressBean.getEndMin(), homeAddressBean.getFetchServiceTime(), homeAddressBean.getTbeginHour(), homeAddressBean.getTbeginMin(), homeAddressBean.getTendHour(), homeAddressBean.getTendMin());
            // true asks about the pick-up city and false about the return city. The two requests
            // run in parallel and each updates only its own side's views.
            getIsSwitchop(true);
            getIsSwitchop(false);
            yDMoneyStatus();
            return;
        }
        // m_city holds the last real city saved by saveHomeJson. The placeholder texts "定位中" and
        // "定位失败" are never written there.
        String city = loginPreferences.getString("m_city", "");
        if (city == null || city.equals("")) {
            city = "北京";
        }
        homeAddressBean = new HomeAddressBean();
        homeAddressBean.setCity(city);
        homeAddressBean.setBackcity(city);
        homeAddressBean.setLocationCity(city);
        homeAddressBean.setSwSattus(false);
        // Example: at 14:07 the pick-up string is 15:07 and the return is 15:07 two days later. If
        // 15:07 lies inside the window, initTimerPicker then rounds it up to 15:15.
        long now = System.currentTimeMillis();
        homeAddressBean.setGet_time(f.format(new Date(now + 60 * 60 * 1000)));
        homeAddressBean.setBack_time(f.format(new Date(now + 60 * 60 * 1000 + 2L * 24 * 60 * 60 * 1000)));
        // Matches the two-day gap built above, so the day count and the two strings agree before
        // the first redraw.
        homeAddressBean.setDay(2);
        tvCity.setText(city);
        tvBackCity.setText(city);
        renderAddress();
        // Default window 0:00–23:45, one hour lead; setShop_PSQ then takes the first store's hours.
        setMrSm(0);
        // setMrSm(0) only starts the store request, so this first redraw uses the default window.
        // A second redraw follows when setShop_PSQ's answer reaches saveOrTake2.
        initTimerPicker(homeAddressBean.getDay(), homeAddressBean.getBeginHour(), homeAddressBean.getBeginMin(), homeAddressBean.getEndHour(), homeAddressBean.getEndMin(), homeAddressBean.getFetchServiceTime(), homeAddressBean.getTbeginHour(), homeAddressBean.getTbeginMin(), homeAddressBean.getTendHour(), homeAddressBean.getTendMin());
        getIsSwitchop(true);
        getIsSwitchop(false);
        yDMoneyStatus();
    }

    /**
     * Draws cities, addresses, both switches and the labels from homeAddressBean. Dates are drawn
     * by initTimerPicker.
     */
    private void renderAddress() {
        // Both city texts and both addresses come straight from the bean. Null or empty addresses
        // show the grey placeholder through setAddressText.
        tvCity.setText(homeAddressBean.getCity());
        tvBackCity.setText(homeAddressBean.getBackcity());
        setAddressText(tvGetAddress, homeAddressBean.getGet_address());
        setAddressText(tvBackAddress, homeAddressBean.getBack_address());
        setSwDifferent(homeAddressBean.isSwSattus());
        if (homeAddressBean.isSwSattus()) {//异地还车状态
            ll2.setVisibility(View.VISIBLE);
            ll_return.setVisibility(View.VISIBLE);
            AppUtils.setData(getActivity(), "HOME_PAGE_000009", tv1, "上门送车", "#999999");
            // In different-place mode each side's image and label follow that side's own flag.
            if (homeAddressBean.isSwitchGetAddress()) {
                ivGetAddress.setImageResource(R.drawable.image_qs_true);
                AppUtils.setData(getActivity(), "HOME_PAGE_000011", tv_get_car_city, "上门送车地点", "#999999");
            } else {
                ivGetAddress.setImageResource(R.drawable.image_qs_false);
                AppUtils.setData(getActivity(), "HOME_PAGE_000007", tv_get_car_city, "取车点", "#999999");
            }
            if (homeAddressBean.isSwitchBackAddress()) {
                ivBackAddress.setImageResource(R.drawable.image_qs_true);
                AppUtils.setData(getActivity(), "HOME_PAGE_000012", tv_back_car_city, "上门取车地点", "#999999");
            } else {
                ivBackAddress.setImageResource(R.drawable.image_qs_false);
                AppUtils.setData(getActivity(), "HOME_PAGE_000008", tv_back_car_city, "还车点", "#999999");
            }
        } else {
            // In same-place mode the return row is hidden and one flag, isSwitchGetAddress, draws
            // both images, because both sides share one choice of store or door-to-door.
            ll2.setVisibility(View.GONE);
            ll_return.setVisibility(View.GONE);
            AppUtils.setData(getActivity(), "HOME_PAGE_000003", tv1, "上门送取车", "#999999");
            if (homeAddressBean.isSwitchGetAddress()) {
                AppUtils.setData(getActivity(), "HOME_PAGE_000013", tv_get_car_city, "取送车上门地点", "#999999");
                ivGetAddress.setImageResource(R.drawable.image_qs_true);
                ivBackAddress.setImageResource(R.drawable.image_qs_true);
            } else {
                AppUtils.setData(getActivity(), "HOME_PAGE_000001", tv_get_car_city, "取送车地点", "#999999");
                ivGetAddress.setImageResource(R.drawable.image_qs_false);
                ivBackAddress.setImageResource(R.drawable.image_qs_false);
            }
        }
    }

    /**
     * Null or "" shows the grey placeholder "请选择地址". Any other text is shown in the dark colour.
     * saveHomeJson turns the placeholder back into "".
     */
    private void setAddressText(TextView textView, String address) {
        if (address == null || address.equals("")) {
            textView.setText("请选择地址");
            textView.setTextColor(Color.parseColor("#A3A3A3"));
        } else {
            textView.setText(address);
            textView.setTextColor(Color.parseColor("#222222"));
        }
    }

    /**
     * swDifferent is an image, not a Switch: it shows the different-place state only.
     */
    private void setSwDifferent(boolean isChecked) {
        homeAddressBean.setSwSattus(isChecked);
        swDifferent.setImageResource(isChecked ? R.drawable.image_qs_true : R.drawable.image_qs_false);
    }

    /**
     * 异地还车开关切换: opening shows the return row; closing makes the return side equal to the
     * pick-up side again (place, circle, coordinates, hours and time of day).
     */
    private void switchDifferent(boolean isChecked) {
        // When offline, the method returns before any state changes, so both the flag and the
        // image keep their old values.
        if (!CommonUtils.isNetworkConnected(getActivity())) {
            ToastUtil.showToast("当前网络不可用，请稍后再试");
            return;
        }
        setSwDifferent(isChecked);//打开或关闭异地还车时候保存最后状态
        if (isChecked) {//打开异地还车状态
            // No usable pick-up city: the method calls itself with false. That path closes the
            // mode and copies the pick-up side onto the return side, and it runs the network check
            // again.
            if ("".equals(tvCity.getText().toString()) || "定位失败".equals(tvCity.getText().toString()) || "定位中".equals(tvCity.getText().toString())) {
                ToastUtil.showToast("请选择城市");
                switchDifferent(false);
                return;
            }
            ll_return.setVisibility(View.VISIBLE);//显示还车页面
            // The return city's answer decides the return flag. In every case that has a shop or
            // delivery area, the return flag is copied from the pick-up flag.
            getReturnCityIsSwitch1(false);
            AppUtils.setData(getActivity(), "HOME_PAGE_000009", tv1, "上门送车", "#999999");
            if (homeAddressBean.isSwitchGetAddress()) {
                AppUtils.setData(getActivity(), "HOME_PAGE_000011", tv_get_car_city, "上门送车地点", "#999999");
                AppUtils.setData(getActivity(), "HOME_PAGE_000012", tv_back_car_city, "上门取车地点", "#999999");
            } else {
                AppUtils.setData(getActivity(), "HOME_PAGE_000007", tv_get_car_city, "取车点", "#999999");
                AppUtils.setData(getActivity(), "HOME_PAGE_000008", tv_back_car_city, "还车点", "#999999");
            }
        } else {//关闭异地还车状态
            ll2.setVisibility(View.GONE);
            ll_return.setVisibility(View.GONE);
            AppUtils.setData(getActivity(), "HOME_PAGE_000003", tv1, "上门送取车", "#999999");
            if (homeAddressBean.isSwitchGetAddress()) {
                AppUtils.setData(getActivity(), "HOME_PAGE_000013", tv_get_car_city, "取送车上门地点", "#999999");
            } else {
                AppUtils.setData(getActivity(), "HOME_PAGE_000001", tv_get_car_city, "取送车地点", "#999999");
            }
            //还车信息与取车信息保持一致
            homeAddressBean.setBackCircleId(homeAddressBean.getGetCircleId());
            homeAddressBean.setBackCircleStrategyId(homeAddressBean.getGetCircleStrategyId());
            homeAddressBean.setBackCircleCity(homeAddressBean.getGetCircleCity());
            homeAddressBean.setSwitchBackAddress(homeAddressBean.isSwitchGetAddress());
            // Text and colour are copied together, so a grey placeholder on the pick-up side stays
            // grey on the return side.
            tvBackAddress.setText(tvGetAddress.getText().toString());
            tvBackAddress.setTextColor(tvGetAddress.getCurrentTextColor());
            tvBackCity.setText(tvCity.getText().toString());
            homeAddressBean.setRcarryplaceId(homeAddressBean.getPcarryplaceId());
            homeAddressBean.setEnd_longitude(homeAddressBean.getStart_longitude());
            homeAddressBean.setEnd_latitude(homeAddressBean.getStart_latitude());
            // The return window and lead time become the pick-up ones, so initTimerPicker and the
            // date popup treat both sides as the same store.
            homeAddressBean.setTbeginHour(homeAddressBean.getBeginHour());
            homeAddressBean.setTbeginMin(homeAddressBean.getBeginMin());
            homeAddressBean.setTendHour(homeAddressBean.getEndHour());
            homeAddressBean.setTendMin(homeAddressBean.getEndMin());
            homeAddressBean.setReturnServiceTime(homeAddressBean.getFetchServiceTime());
            ivBackAddress.setImageResource(homeAddressBean.isSwitchBackAddress() ? R.drawable.image_qs_true : R.drawable.image_qs_false);
            // The return keeps its date but takes the pick-up time of day.
            Calendar calendar = Calendar.getInstance();
            // Example: pick-up at 10:30 and return on its own day at 18:00. The return keeps its
            // date and becomes 10:30 that day.
            calendar.setTime(new Date(DateFormatUtils.str2Long(homeAddressBean.getGet_time(), true)));
            Calendar day = Calendar.getInstance();
            day.setTime(new Date(DateFormatUtils.str2Long(homeAddressBean.getBack_time(), true)));
            day.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
            day.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
            homeAddressBean.setBack_time(f.format(day.getTime()));
            tvTime2.setText(tvTime1.getText());
            homeAddressBean.setEndPickerTime(homeAddressBean.getStartPickerTime());
            // The day count is recomputed with DateFormatUtils.dateDiff because the return time
            // has moved. Integer.valueOf(x + "") turns whatever numeric type dateDiff returns into
            // an int.
            homeAddressBean.setDay(Integer.valueOf(DateFormatUtils.dateDiff(homeAddressBean.getGet_time(), homeAddressBean.getBack_time(), "yyyy-MM-dd HH:mm") + ""));
            tvDay.setText("" + homeAddressBean.getDay());
        }
        // Saves the state and redraws the fee label, which now compares two equal cities unless
        // circle cities differ.
        yDMoneyStatus();
    }

    /**
     * Saves the current choice (with the texts on screen) for HomeFragment, MeFragment and the
     * next start, and the city for the second floor.
     */
    private void saveHomeJson() {
        // Guards calls made before onCreateView sets the preferences, and calls after unbind has
        // nulled the views.
        if (loginPreferences == null || tvCity == null) {
            return;
        }
        // The on-screen texts override the bean at save time. Whatever the cities and addresses
        // show is what gets stored.
        homeAddressBean.setCity(tvCity.getText().toString());
        homeAddressBean.setBackcity(tvBackCity.getText().toString());
        // The placeholder "请选择地址" is no address: it is kept as "" (renderAddress shows it again).
        homeAddressBean.setGet_address("请选择地址".equals(tvGetAddress.getText().toString()) ? "" : tvGetAddress.getText().toString());
        homeAddressBean.setBack_address("请选择地址".equals(tvBackAddress.getText().toString()) ? "" : tvBackAddress.getText().toString());
        // The four date and time texts are stored as drawn, so eventHomeAddress and other readers
        // can redraw them without recomputing anything.
        homeAddressBean.setmTvSelectedTime(mTvSelectedTime.getText().toString());
        homeAddressBean.setmTvSelectedTime2(mTvSelectedTime2.getText().toString());
        homeAddressBean.setTvTime1(tvTime1.getText().toString());
        homeAddressBean.setTvTime2(tvTime2.getText().toString());
        SharedPreferences.Editor editor = loginPreferences.edit();
        editor.putString("HomeDateJson", new Gson().toJson(homeAddressBean));
        // A non-empty pick-up circle city is preferred over the displayed city for m_city and
        // city_sed.
        String city = homeAddressBean.getGetCircleCity() != null && !homeAddressBean.getGetCircleCity().equals("")
                ? homeAddressBean.getGetCircleCity() : homeAddressBean.getCity();
        // Empty, "定位失败" and "定位中" are never stored as the city, so initHomeAddress never restores
        // a placeholder from m_city.
        if (city != null && !city.equals("") && !"定位失败".equals(city) && !"定位中".equals(city)) {
            editor.putString("m_city", city);
            editor.putString("city_sed", city);
        }
        // apply writes the file in the background. In-process readers of the same
        // SharedPreferences object see the new values at once.
        editor.apply();
    }

    /**
     * Puts every field of homeAddressBean under the extra names NewCarListActivity and
     * SearchAllActivity read.
     */
    private void putAddressExtras(Intent intent) {
        // Cities and addresses are sent as displayed. From ll_search an address can still be the
        // placeholder "请选择地址", because that path checks only the city.
        intent.putExtra("city", tvCity.getText().toString());
        intent.putExtra("backcity", tvBackCity.getText().toString());
        intent.putExtra("get_address", tvGetAddress.getText().toString());
        intent.putExtra("back_address", tvBackAddress.getText().toString());
        intent.putExtra("get_time", homeAddressBean.getGet_time());
        intent.putExtra("back_time", homeAddressBean.getBack_time());
        intent.putExtra("begin_time", homeAddressBean.getBegin_time());
        // The remaining extras are copied from the bean unchanged: times as "yyyy-MM-dd HH:mm"
        // strings, hours and minutes as ints, coordinates as doubles and circle fields as strings.
        intent.putExtra("day", homeAddressBean.getDay());
        intent.putExtra("swSattus", homeAddressBean.isSwSattus());
        intent.putExtra("isSwitchGetAddress", homeAddressBean.isSwitchGetAddress());
        intent.putExtra("isSwitchBackAddress", homeAddressBean.isSwitchBackAddress());
        intent.putExtra("pcarryplaceId", homeAddressBean.getPcarryplaceId());
        intent.putExtra("rcarryplaceId", homeAddressBean.getRcarryplaceId());
        intent.putExtra("start_latitude", homeAddressBean.getStart_latitude());
        intent.putExtra("start_longitude", homeAddressBean.getStart_longitude());
        intent.putExtra("end_latitude", homeAddressBean.getEnd_latitude());
        intent.putExtra("end_longitude", homeAddressBean.getEnd_longitude());
        intent.putExtra("latitude", homeAddressBean.getLatitude());
        intent.putExtra("longitude", homeAddressBean.getLongitude());
        intent.putExtra("location_city", homeAddressBean.getLocationCity());
        intent.putExtra("beginHour", homeAddressBean.getBeginHour());
        intent.putExtra("beginMin", homeAddressBean.getBeginMin());
        intent.putExtra("endHour", homeAddressBean.getEndHour());
        intent.putExtra("endMin", homeAddressBean.getEndMin());
        intent.putExtra("tbeginHour", homeAddressBean.getTbeginHour());
        intent.putExtra("tbeginMin", homeAddressBean.getTbeginMin());
        intent.putExtra("tendHour", homeAddressBean.getTendHour());
        intent.putExtra("tendMin", homeAddressBean.getTendMin());
        intent.putExtra("fetchServiceTime", homeAddressBean.getFetchServiceTime());
        intent.putExtra("returnServiceTime", homeAddressBean.getReturnServiceTime());
        intent.putExtra("ckservicing", homeAddressBean.getCkservicing());
        intent.putExtra("rkservicing", homeAddressBean.getRkservicing());
        intent.putExtra("startGroup", homeAddressBean.getStartGroup());
        intent.putExtra("endGroup", homeAddressBean.getEndGroup());
        intent.putExtra("startChild", homeAddressBean.getStartChild());
        intent.putExtra("endChild", homeAddressBean.getEndChild());
        intent.putExtra("startPickerTime", homeAddressBean.getStartPickerTime());
        intent.putExtra("endPickerTime", homeAddressBean.getEndPickerTime());
        intent.putExtra("getCircleId", homeAddressBean.getGetCircleId());
        intent.putExtra("backCircleId", homeAddressBean.getBackCircleId());
        intent.putExtra("getCircleStrategyId", homeAddressBean.getGetCircleStrategyId());
        intent.putExtra("backCircleStrategyId", homeAddressBean.getBackCircleStrategyId());
        intent.putExtra("getCircleCity", homeAddressBean.getGetCircleCity());
        intent.putExtra("backCircleCity", homeAddressBean.getBackCircleCity());
    }

    /**
     * 跳转车辆列表
     */
    private void intentCarList() {
        Intent intent = new Intent(getActivity(), NewCarListActivity.class);
        putAddressExtras(intent);
        startActivity(intent);
    }

    /**
     * 选车: the same checks as HomeFragment's quick selector (city, both places, delivery lead
     * time), then the different-place check or the holiday check, which opens the car list.
     */
    public void carSelect(View view) {
        // Checks run in order: a usable city, then a pick-up address, then a return address. The
        // first gap stops the flow, and each missing address opens its own picker rather than a
        // toast.
        if ("".equals(tvCity.getText().toString()) ||
                "定位失败".equals(tvCity.getText().toString()) ||
                "定位中".equals(tvCity.getText().toString())) {
            ToastUtil.showToast("请选择城市");
            return;
        } else if ("".equals(tvGetAddress.getText().toString()) ||
                "请选择地址".equals(tvGetAddress.getText().toString())) {
            getCar(tvGetAddress);
            return;
        } else if ("".equals(tvBackAddress.getText().toString())
                || "请选择地址".equals(tvBackAddress.getText().toString())) {
            backCar(tvBackAddress);
            return;
        } else if (!homeAddressBean.isSwitchGetAddress()) {
            //自选网点的话做一些时效判断
            long preSureTime = System.currentTimeMillis() + (homeAddressBean.getFetchServiceTime() * 60 * 60 * 1000);
            // Only store mode checks the lead time. Example: at 14:00 with fetchServiceTime 2, the
            // threshold is 16:00, and a pick-up set before that ends here with the toast.
            String timePreSure = f.format(new Date(preSureTime));
            if (DateFormatUtils.timeCompare(timePreSure, homeAddressBean.getGet_time()) == 1) { //在网店服务时间之后
                ToastUtil.showToast("当前预约时间无法按时为您送达，建议您更换预约时间");
                return;
            }
            // Tracking is recorded only for store mode, after its lead-time check has passed.
            BurialPointUtils.fyCarPageClick("0001");
        }
        // Different cities need the server's different-place check, getMaker with type 0, which
        // continues into isSatisfyHoliday only if the check passes. Equal cities go straight to
        // the holiday check.
        if (!tvCity.getText().toString().equals(tvBackCity.getText().toString())) { //还车城市和取车城市不一致
            Map<String, Object> map = new HashMap<>();
            // The return circle city, when set, is what the server is asked about. Otherwise the
            // return city as displayed is used.
            if (homeAddressBean.getBackCircleCity() == null || homeAddressBean.getBackCircleCity().equals("")) {
                map.put("cityName", tvBackCity.getText().toString());
            } else {
                map.put("cityName", homeAddressBean.getBackCircleCity());
            }
            getMaker(map, 0);
        } else {
            isSatisfyHoliday();
        }
    }

    /**
     * 搜索: opens the keyword search for cars, stores and delivery areas with the current choice.
     */
    public void ll_search() {
        // Only the city is checked here. Missing addresses are passed on as displayed.
        if ("".equals(tvCity.getText().toString()) || "定位失败".equals(tvCity.getText().toString()) || "定位中".equals(tvCity.getText().toString())) {
            ToastUtil.showToast("请选择城市");
            return;
        }
        // Saves first, so the search screen and any later restore see the same choice as the
        // extras.
        saveHomeJson();
        Intent intent = new Intent(getActivity(), SearchAllActivity.class);
        putAddressExtras(intent);
        intent.putExtra("text", "搜索车型/品牌/门店");
        //0表示配送  1表示上门领取
        intent.putExtra("shopTakeSettings", homeAddressBean.isSwitchGetAddress() ? "0" : "1");
        startActivity(intent);
    }

    /**
     * 定位权限: asks for location; when granted, locates once, otherwise opens the app settings.
     */
    public void dwQx() {
        // RxPermissions emits true only when both location permissions are granted. Granting only
        // one of them counts as a refusal.
        RxPermissions.getInstance(getActivity())
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            iv_dw_qx.setVisibility(View.GONE);
                            initLocationOption();
                        } else {
                            // A refusal opens this app's own details page in the system settings.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Date rows open the date picker; the other rows are the panel's shortcuts.
     */
    public void onClick(View view) {
        // The date rows return before the tracking call at the end, because selectDate tracks the
        // click itself on every path.
        switch (view.getId()) {
            case R.id.ll_day:
            case R.id.ll_time_start:
            case R.id.ll_time_end:
                selectDate(view);
                return;
            case R.id.rl_order: //进行中的订单 -> 行程
                EventBus.getDefault().post(new EventHomeGo(2));
                break;
            case R.id.ll_flzq: //福利专区 -> 二楼
                EventBus.getDefault().post(new EventSed("", ""));
                break;
            case R.id.ll_thcz: //特惠充值
                // An empty user_id is treated as not logged in. The card centre opens only when an
                // id is stored.
                if ("".equals(loginPreferences.getString("user_id", ""))) {
                    ToastUtil.showToast("请先登录");
                } else {
                    startActivity(new Intent(getActivity(), MapleCardCenterActivity.class));
                }
                break;
            case R.id.ll_home_hyqy: //会员权益
                // Each web shortcut is Contants.WEB_HTTP joined with a fixed path, opened with its
                // title through AppUtils.IntentWeb.
                AppUtils.IntentWeb(Contants.WEB_HTTP + "member/rights.html", "会员权益", getActivity());
                break;
            case R.id.ll_zczn: //租车指南
            case R.id.ll_zhinan:
                AppUtils.IntentWeb(Contants.WEB_HTTP + "guide/index.html", "租车指南", getActivity());
                break;
            case R.id.ll_home_gzh: //公众号
                AppUtils.IntentWeb(Contants.WEB_HTTP + "gzh/index.html", "关注公众号", getActivity());
                break;
            case R.id.ll_lxzj: //联系专家 -> 客服中心
            case R.id.iv_lxzj:
                openCustomerService();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The first tap fetches the service url, and the page opens once it is known.
     */
    private void openCustomerService() {
        // A cached url opens the page at once, with no request.
        if (customerServiceUrl != null && !customerServiceUrl.equals("")) {
            Intent intent = new Intent(getActivity(), MyCustomerServiceWebActivity.class);
            intent.putExtra("url", customerServiceUrl);
            intent.putExtra("type", 0);
            intent.putExtra("title", "客服中心");
            intent.putExtra("isSendUserId", true);
            startActivity(intent);
            return;
        }
        // This request is not added to subscription, so onDestroyView does not cancel it. That is
        // why next tests tvCity before doing anything.
        mModel.getCustomerServiceUrl().subscribe(new BaseObserve<CustomService>() {
            @Override
            public void next(CustomService customService) {
                // The form closed before the answer (as MyLocationListener checks): there is no
                // activity left to open the page from.
                if (tvCity == null) {
                    return;
                }
                if (customService.getData() != null) {
                    customerServiceUrl = customService.getData().getCustomerService();
                    if (customerServiceUrl != null && !customerServiceUrl.equals("")) {
                        // The second call finds the url cached and opens the page, so the
                        // recursion stops after one level.
                        openCustomerService();
                    }
                }
            }
        });
    }

    /**
     * Called by HomeFragment each time this tab is shown.
     */
    public void setType(int type, int index, String productLineId) {
        this.type = type;
        this.index = index;
        this.productLineId = productLineId;
    }

    /**
     * While the second floor is pulled down the panel's top picture is hidden, so the pull image
     * shows through; yc (隐藏) false shows it again.
     */
    public void ycImageView(boolean yc) {
        // Null before the view exists and after unbind, so calls that arrive at those times do
        // nothing.
        if (ivBannerBg1 == null) {
            return;
        }
        ivBannerBg1.setVisibility(yc ? View.INVISIBLE : View.VISIBLE);
        iv_mh.setVisibility(yc ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * HomeFragment's quick selector posts its edited choice when its "select car" button passes
     * the holiday check: take it over and open the car list with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventHomeAddress(HomeAddressBean bean) {
        if (bean == null || tvCity == null) {
            return;
        }
        // The Gson round trip makes an independent copy, so later edits here never change the
        // object the poster still holds.
        Gson gson = new Gson();
        homeAddressBean = gson.fromJson(gson.toJson(bean), HomeAddressBean.class);
        renderAddress();
        // The weekday texts passed here are the old ones. updateWeekdays redraws them from the new
        // time strings, and initC's save runs before that.
        initC("" + homeAddressBean.getDay(), homeAddressBean.getmTvSelectedTime(), homeAddressBean.getmTvSelectedTime2(),
                tvWeekend1.getText().toString(), tvWeekend2.getText().toString(), homeAddressBean.getTvTime1(), homeAddressBean.getTvTime2());
        updateWeekdays();
        yDMoneyStatus();
        intentCarList();
    }

    /**
     * NewCarListActivity posts the choice it accepted; the panel shows it from then on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventDateSelect(EventDateSelect event) {
        if (event == null || tvCity == null) {
            return;
        }
        // Every field NewCarListActivity accepted replaces the bean's value. Fields the event does
        // not carry, such as returnServiceTime and the lat/long pair, keep their old values.
        homeAddressBean.setGet_time(event.getStartChooseTime());
        homeAddressBean.setBack_time(event.getEndChooseTime());
        homeAddressBean.setGet_address(event.getText1());
        homeAddressBean.setBack_address(event.getText2());
        homeAddressBean.setBeginHour(event.getBeginHour());
        homeAddressBean.setBeginMin(event.getBeginMin());
        homeAddressBean.setEndHour(event.getEndHour());
        homeAddressBean.setEndMin(event.getEndMin());
        homeAddressBean.setTbeginHour(event.getTbeginHour());
        homeAddressBean.setTbeginMin(event.getTbeginMin());
        homeAddressBean.setTendHour(event.getTendHour());
        homeAddressBean.setTendMin(event.getTendMin());
        homeAddressBean.setStartPickerTime(event.getStartPickerTime());
        homeAddressBean.setEndPickerTime(event.getEndPickerTime());
        homeAddressBean.setStart_latitude(event.getStart_latitude());
        homeAddressBean.setStart_longitude(event.getStart_longitude());
        homeAddressBean.setEnd_latitude(event.getEnd_latitude());
        homeAddressBean.setEnd_longitude(event.getEnd_longitude());
        homeAddressBean.setCity(event.getCity());
        homeAddressBean.setBackcity(event.getBackCity());
        homeAddressBean.setSwitchGetAddress(event.isSwitchGetAddress());
        homeAddressBean.setSwitchBackAddress(event.isSwitchBackAddress());
        homeAddressBean.setPcarryplaceId(event.getPcarryplaceId());
        homeAddressBean.setRcarryplaceId(event.getRcarryplaceId());
        homeAddressBean.setFetchServiceTime(event.getFetchServiceTime());
        homeAddressBean.setRkservicing(event.getRkservicing());
        homeAddressBean.setCkservicing(event.getCkservicing());
        homeAddressBean.setSwSattus(event.isSwSattus());
        homeAddressBean.setGetCircleId(event.getGetCircleId());
        homeAddressBean.setBackCircleId(event.getBackCircleId());
        homeAddressBean.setGetCircleCity(event.getGetCircleCity());
        homeAddressBean.setBackCircleCity(event.getBackCircleCity());
        homeAddressBean.setGetCircleStrategyId(event.getGetCircleStrategyId());
        homeAddressBean.setBackCircleStrategyId(event.getBackCircleStrategyId());
        // The day count is recomputed from the two new strings rather than taken from the event.
        homeAddressBean.setDay(Integer.valueOf(DateFormatUtils.dateDiff(homeAddressBean.getGet_time(), homeAddressBean.getBack_time(), "yyyy-MM-dd HH:mm") + ""));
        renderAddress();
        // The date and time texts are derived from the accepted strings with mdf and hmf, so they
        // match the bean exactly.
        Date getDate = new Date(DateFormatUtils.str2Long(homeAddressBean.getGet_time(), true));
        Date backDate = new Date(DateFormatUtils.str2Long(homeAddressBean.getBack_time(), true));
        initC("" + homeAddressBean.getDay(), mdf.format(getDate), mdf.format(backDate),
                tvWeekend1.getText().toString(), tvWeekend2.getText().toString(), hmf.format(getDate), hmf.format(backDate));
        updateWeekdays();
        // Saves again and redraws the fee label for the accepted cities and circles.
        yDMoneyStatus();
    }

    /**
     * Calendar's DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. DateFormatUtils.weekFormat
     * maps that number to the label drawn under each date.
     */
    private void updateWeekdays() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(DateFormatUtils.str2Long(homeAddressBean.getGet_time(), true)));
        tvWeekend1.setText(DateFormatUtils.weekFormat(calendar.get(Calendar.DAY_OF_WEEK)));
        calendar.setTime(new Date(DateFormatUtils.str2Long(homeAddressBean.getBack_time(), true)));
        tvWeekend2.setText(DateFormatUtils.weekFormat(calendar.get(Calendar.DAY_OF_WEEK)));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause stores the latest state, so HomeFragment and MeFragment read it back when
        // they show.
        saveHomeJson();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && tvCity != null) {
            // The second floor takes its banner from the city shown here.
            EventBus.getDefault().post(new EventBannerSed(tvCity.getText().toString()));
        }
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops location so no fix arrives after the views are gone.
        if (locationClient != null) {
            locationClient.stop();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // After unbind every bound view is null. Callbacks that outlive the view test tvCity for
        // this reason.
        unbinder.unbind();
        // clear, not unsubscribe: the composite stays usable if the view is created again.
        subscription.clear();
    }

    /**
     * registerForActivityResult has to be called before the fragment is created, and a field
     * initializer satisfies that. The single launcher serves every picker, and requestCodeGo tells
     * this callback which picker returned.
     */
    private ActivityResultLauncher<Intent> someActivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent data = result.getData();
                    int resultCode = result.getResultCode();
                    if (requestCodeGo == 900 && resultCode == 300) { //取车城市
                        // String.equals(null) is false, so a missing "city" extra counts as a
                        // change. Picking the city already shown does nothing: the circle fields
                        // stay and yDMoneyStatus is not called.
                        if (!tvCity.getText().toString().equals(data.getStringExtra("city"))) {
                            // Different-place mode: only the pick-up side is cleared and reset to
                            // a store in the new city, and the return side keeps its choice.
                            if (homeAddressBean.isSwSattus()) {
                                homeAddressBean.setGetCircleId("");
                                homeAddressBean.setGetCircleStrategyId("");
                                homeAddressBean.setGetCircleCity("");
                                tvCity.setText(data.getStringExtra("city"));
                                setMrSm(1);

                            } else {
                                // Same-place mode: both cities take the new value and both sides
                                // are reset together.
                                homeAddressBean.setGetCircleId("");
                                homeAddressBean.setGetCircleStrategyId("");
                                homeAddressBean.setGetCircleCity("");
                                homeAddressBean.setBackCircleId("");
                                homeAddressBean.setBackCircleStrategyId("");
                                homeAddressBean.setBackCircleCity("");
                                tvCity.setText(data.getStringExtra("city"));
                                tvBackCity.setText(data.getStringExtra("city"));
                                setMrSm(0);

                            }
                            yDMoneyStatus();
                        }
                    } else if (requestCodeGo == 900 && resultCode == 301) { //还车城市
                        // The return city result mirrors the pick-up branch. The guard compares
                        // against tvBackCity instead of tvCity.
                        if (!tvBackCity.getText().toString().equals(data.getStringExtra("city"))) {
                            if (homeAddressBean.isSwSattus()) {
                                homeAddressBean.setBackCircleId("");
                                homeAddressBean.setBackCircleStrategyId("");
                                homeAddressBean.setBackCircleCity("");
                                tvBackCity.setText(data.getStringExtra("city"));
                                // Resets only the return side and then looks up the first store in
                                // the new return city.
                                setMrSm(2);

                            } else {
                                // In same-place mode, choosing a return city moves the pick-up
                                // city too, and both sides are reset.
                                homeAddressBean.setGetCircleId("");
                                homeAddressBean.setGetCircleStrategyId("");
                                homeAddressBean.setGetCircleCity("");
                                homeAddressBean.setBackCircleId("");
                                homeAddressBean.setBackCircleStrategyId("");
                                homeAddressBean.setBackCircleCity("");
                                tvCity.setText(data.getStringExtra("city"));
                                tvBackCity.setText(data.getStringExtra("city"));
                                setMrSm(0);

                            }
                            yDMoneyStatus();
                        }
                    } else if (requestCodeGo == 622 && resultCode == 1000) { //取车地点
                        // Results 1000 and 2000 carry the same extras. 1000 also turns
                        // door-to-door on for the pick-up side, and for both sides in same-place
                        // mode, while 2000 keeps the flags as they were.
                        tvGetAddress.setText(data.getStringExtra("address"));
                        homeAddressBean.setPcarryplaceId(data.getStringExtra("shop_id"));
                        homeAddressBean.setStart_latitude(data.getDoubleExtra("latitude", 0));
                        homeAddressBean.setStart_longitude(data.getDoubleExtra("longitude", 0));
                        // The first argument is the different-place flag. saveOrTake reads tvCity
                        // and tvBackCity before this branch changes them, copies the returned
                        // hours into the bean, moves get_time to at least now plus the lead, and
                        // redraws the dates.
                        saveOrTake(data, homeAddressBean.isSwSattus());
                        if (homeAddressBean.isSwSattus()) {
                            // Different-place mode: only the pick-up side changes, its circle is
                            // cleared, and only the pick-up city is asked about again.
                            homeAddressBean.setSwitchGetAddress(true);
                            tvCity.setText(data.getStringExtra("city"));
                            getIsSwitchop(true);
                            homeAddressBean.setGetCircleId("");
                            homeAddressBean.setGetCircleStrategyId("");
                            homeAddressBean.setGetCircleCity("");
                        } else {
                            // Both flags are set here, so whenever the cities matched, the block
                            // below takes its first inner branch.
                            homeAddressBean.setSwitchGetAddress(true);
                            homeAddressBean.setSwitchBackAddress(true);
                            homeAddressBean.setGetCircleId("");
                            homeAddressBean.setGetCircleStrategyId("");
                            homeAddressBean.setGetCircleCity("");
                            homeAddressBean.setBackCircleId("");
                            homeAddressBean.setBackCircleStrategyId("");
                            homeAddressBean.setBackCircleCity("");
                            // tvCity has not been updated yet on this path, so this tests whether
                            // the return city matched the old pickup city.
                            if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                                if (homeAddressBean.isSwitchGetAddress() && homeAddressBean.isSwitchBackAddress() && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                                    // The returned place is written to the return side too, so in
                                    // same-place mode both sides name the same store or area.
                                    tvCity.setText(data.getStringExtra("city"));
                                    tvBackAddress.setText(data.getStringExtra("address"));
                                    tvBackCity.setText(data.getStringExtra("city"));
                                    homeAddressBean.setRcarryplaceId(data.getStringExtra("shop_id"));
                                    homeAddressBean.setEnd_latitude(data.getDoubleExtra("latitude", 0));
                                    homeAddressBean.setEnd_longitude(data.getDoubleExtra("longitude", 0));
                                    // Both sides are asked about again, because both cities may
                                    // just have changed.
                                    getIsSwitchop(true);
                                    getIsSwitchop(false);

                                } else if (!homeAddressBean.isSwitchGetAddress() && !homeAddressBean.isSwitchBackAddress() && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                                    tvCity.setText(data.getStringExtra("city"));
                                    tvBackAddress.setText(data.getStringExtra("address"));
                                    tvBackCity.setText(data.getStringExtra("city"));
                                    homeAddressBean.setRcarryplaceId(data.getStringExtra("shop_id"));
                                    homeAddressBean.setEnd_latitude(data.getDoubleExtra("latitude", 0));
                                    homeAddressBean.setEnd_longitude(data.getDoubleExtra("longitude", 0));
                                    getIsSwitchop(true);
                                    getIsSwitchop(false);

                                } else {
                                    tvCity.setText(data.getStringExtra("city"));
                                    // tvCity was updated just above, so this compares the new
                                    // pickup city with the return city. When they already match,
                                    // only the pickup side is refreshed.
                                    if (!tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                                        saveOrTake(data, homeAddressBean.isSwSattus());
                                        homeAddressBean.setSwitchBackAddress(homeAddressBean.isSwitchGetAddress());
                                        tvBackAddress.setText(data.getStringExtra("address"));
                                        tvBackCity.setText(data.getStringExtra("city"));
                                        homeAddressBean.setRcarryplaceId(data.getStringExtra("shop_id"));
                                        homeAddressBean.setEnd_latitude(data.getDoubleExtra("latitude", 0));
                                        homeAddressBean.setEnd_longitude(data.getDoubleExtra("longitude", 0));
                                        getIsSwitchop(true);
                                        getIsSwitchop(false);
                                    } else {
                                        getIsSwitchop(true);
                                    }
                                }
                            } else {
                                // The old cities differed: the return side is overwritten with the
                                // pick-up choice, and the return flag follows the pick-up flag.
                                tvCity.setText(data.getStringExtra("city"));
                                tvBackAddress.setText(data.getStringExtra("address"));
                                tvBackCity.setText(data.getStringExtra("city"));
                                homeAddressBean.setRcarryplaceId(data.getStringExtra("shop_id"));
                                homeAddressBean.setEnd_latitude(data.getDoubleExtra("latitude", 0));
                                homeAddressBean.setEnd_longitude(data.getDoubleExtra("longitude", 0));
                                homeAddressBean.setSwitchBackAddress(homeAddressBean.isSwitchGetAddress());
                                getIsSwitchop(true);
                                getIsSwitchop(false);

                            }
                        }
                        yDMoneyStatus();
                    } else if (requestCodeGo == 633 && resultCode == 1000) { //还车地点
                        // Return city and address are set before saveOrTake runs, so in same-place
                        // mode it compares the new return city with the unchanged pick-up city.
                        tvBackCity.setText(data.getStringExtra("city"));
                        tvBackAddress.setText(data.getStringExtra("address"));
                        homeAddressBean.setRcarryplaceId(data.getStringExtra("shop_id"));
                        homeAddressBean.setEnd_latitude(data.getDoubleExtra("latitude", 0));
                        homeAddressBean.setEnd_longitude(data.getDoubleExtra("longitude", 0));
                        saveOrTake(data, homeAddressBean.isSwSattus());
                        // Different-place mode: only the return side changes, and its circle is
                        // cleared.
                        if (homeAddressBean.isSwSattus()) {
                            homeAddressBean.setBackCircleId("");
                            homeAddressBean.setBackCircleStrategyId("");
                            homeAddressBean.setBackCircleCity("");
                            getIsSwitchop(false);
                            // Only the 1000 result sets the return flag in independent mode, and
                            // it does so after getIsSwitchop(false) has run. The 2000 result
                            // leaves the flag unchanged.
                            homeAddressBean.setSwitchBackAddress(true);
                        } else {
                            // Same-place mode: both flags are set and both circles cleared, as in
                            // the pick-up branch for result 1000.
                            homeAddressBean.setSwitchGetAddress(true);
                            homeAddressBean.setSwitchBackAddress(true);
                            homeAddressBean.setGetCircleId("");
                            homeAddressBean.setGetCircleStrategyId("");
                            homeAddressBean.setGetCircleCity("");
                            homeAddressBean.setBackCircleId("");
                            homeAddressBean.setBackCircleStrategyId("");
                            homeAddressBean.setBackCircleCity("");
                            // tvBackCity already holds the returned city, so this compares the
                            // new return city with the pickup city. When they differ, the returned
                            // location is copied to the pickup side too.
                            if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                                // Cities still match, so only the return side's offering is asked
                                // about.
                                getIsSwitchop(false);
                            } else {
                                // The cities now differ, so the pick-up side takes the return
                                // choice and both sides are asked about again.
                                tvCity.setText(data.getStringExtra("city"));
                                tvGetAddress.setText(data.getStringExtra("address"));
                                homeAddressBean.setPcarryplaceId(data.getStringExtra("shop_id"));
                                homeAddressBean.setStart_latitude(data.getDoubleExtra("latitude", 0));
                                homeAddressBean.setStart_longitude(data.getDoubleExtra("longitude", 0));
                                homeAddressBean.setSwitchGetAddress(homeAddressBean.isSwitchBackAddress());
                                getIsSwitchop(true);
                                getIsSwitchop(false);
                            }
                        }
                        yDMoneyStatus();
                    } else if (requestCodeGo == 622 && resultCode == 2000) { //取车地点
                        // Same flow as the pick-up branch for result 1000, except that neither
                        // door-to-door flag is changed.
                        tvGetAddress.setText(data.getStringExtra("address"));
                        homeAddressBean.setPcarryplaceId(data.getStringExtra("shop_id"));
                        homeAddressBean.setStart_latitude(data.getDoubleExtra("latitude", 0));
                        homeAddressBean.setStart_longitude(data.getDoubleExtra("longitude", 0));
                        saveOrTake(data, homeAddressBean.isSwSattus());
                        // Different-place mode: the pick-up city changes to the returned one and
                        // its circle is cleared. The return side stays untouched.
                        if (homeAddressBean.isSwSattus()) {
                            homeAddressBean.setGetCircleId("");
                            homeAddressBean.setGetCircleStrategyId("");
                            homeAddressBean.setGetCircleCity("");
                            tvCity.setText(data.getStringExtra("city"));
                            getIsSwitchop(true);
                        } else {
                            // Same-place mode: both circles are cleared, and the flags keep their
                            // current values.
                            homeAddressBean.setGetCircleId("");
                            homeAddressBean.setGetCircleStrategyId("");
                            homeAddressBean.setGetCircleCity("");
                            homeAddressBean.setBackCircleId("");
                            homeAddressBean.setBackCircleStrategyId("");
                            homeAddressBean.setBackCircleCity("");
                            // tvCity has not been updated yet on this path, so this tests whether
                            // the return city matched the old pickup city.
                            if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                                // Because the flags are not forced here, any of the three inner
                                // branches can run, depending on the current flags.
                                if (homeAddressBean.isSwitchGetAddress() && homeAddressBean.isSwitchBackAddress() && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                                    tvCity.setText(data.getStringExtra("city"));
                                    tvBackAddress.setText(data.getStringExtra("address"));
                                    tvBackCity.setText(data.getStringExtra("city"));
                                    homeAddressBean.setRcarryplaceId(data.getStringExtra("shop_id"));
                                    homeAddressBean.setEnd_latitude(data.getDoubleExtra("latitude", 0));
                                    homeAddressBean.setEnd_longitude(data.getDoubleExtra("longitude", 0));
                                    getIsSwitchop(true);
                                    getIsSwitchop(false);

                                } else if (!homeAddressBean.isSwitchGetAddress() && !homeAddressBean.isSwitchBackAddress() && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                                    tvCity.setText(data.getStringExtra("city"));
                                    tvBackAddress.setText(data.getStringExtra("address"));
                                    tvBackCity.setText(data.getStringExtra("city"));
                                    homeAddressBean.setRcarryplaceId(data.getStringExtra("shop_id"));
                                    homeAddressBean.setEnd_latitude(data.getDoubleExtra("latitude", 0));
                                    homeAddressBean.setEnd_longitude(data.getDoubleExtra("longitude", 0));
                                    getIsSwitchop(true);
                                    getIsSwitchop(false);

                                } else {
                                    tvCity.setText(data.getStringExtra("city"));
                                    // tvCity was updated just above, so this compares the new
                                    // pickup city with the return city. When they already match,
                                    // only the pickup side is refreshed.
                                    if (!tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                                        saveOrTake(data, homeAddressBean.isSwSattus());
                                        homeAddressBean.setSwitchBackAddress(homeAddressBean.isSwitchGetAddress());
                                        tvBackAddress.setText(data.getStringExtra("address"));
                                        tvBackCity.setText(data.getStringExtra("city"));
                                        homeAddressBean.setRcarryplaceId(data.getStringExtra("shop_id"));
                                        homeAddressBean.setEnd_latitude(data.getDoubleExtra("latitude", 0));
                                        homeAddressBean.setEnd_longitude(data.getDoubleExtra("longitude", 0));
                                        getIsSwitchop(true);
                                        getIsSwitchop(false);
                                    } else {
                                        getIsSwitchop(true);
                                    }
                                }
                            } else {
                                // The old cities differed: the return side takes the pick-up
                                // choice and the return flag follows the pick-up flag.
                                tvCity.setText(data.getStringExtra("city"));
                                tvBackAddress.setText(data.getStringExtra("address"));
                                tvBackCity.setText(data.getStringExtra("city"));
                                homeAddressBean.setRcarryplaceId(data.getStringExtra("shop_id"));
                                homeAddressBean.setEnd_latitude(data.getDoubleExtra("latitude", 0));
                                homeAddressBean.setEnd_longitude(data.getDoubleExtra("longitude", 0));
                                homeAddressBean.setSwitchBackAddress(homeAddressBean.isSwitchGetAddress());
                                getIsSwitchop(true);
                                getIsSwitchop(false);
                            }
                        }
                        yDMoneyStatus();
                    } else if (requestCodeGo == 633 && resultCode == 2000) { //还车地点
                        // Same flow as the return branch for result 1000, except that the return
                        // flag is left as it was.
                        tvBackAddress.setText(data.getStringExtra("address"));
                        tvBackCity.setText(data.getStringExtra("city"));
                        homeAddressBean.setRcarryplaceId(data.getStringExtra("shop_id"));
                        homeAddressBean.setEnd_latitude(data.getDoubleExtra("latitude", 0));
                        homeAddressBean.setEnd_longitude(data.getDoubleExtra("longitude", 0));
                        saveOrTake(data, homeAddressBean.isSwSattus());
                        // Different-place mode: only the return circle is cleared and only the
                        // return city is asked about.
                        if (homeAddressBean.isSwSattus()) {
                            homeAddressBean.setBackCircleId("");
                            homeAddressBean.setBackCircleStrategyId("");
                            homeAddressBean.setBackCircleCity("");
                            getIsSwitchop(false);
                        } else {
                            // Same-place mode: both circles are cleared, and then the city
                            // comparison decides whether the pick-up side follows.
                            homeAddressBean.setGetCircleId("");
                            homeAddressBean.setGetCircleStrategyId("");
                            homeAddressBean.setGetCircleCity("");
                            homeAddressBean.setBackCircleId("");
                            homeAddressBean.setBackCircleStrategyId("");
                            homeAddressBean.setBackCircleCity("");
                            // tvBackCity already holds the returned city, so this compares the
                            // new return city with the pickup city. When they differ, the returned
                            // location is copied to the pickup side too.
                            if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                                // Same city: only the return side is asked about again.
                                getIsSwitchop(false);
                            } else {
                                // Different city: the pick-up side copies the return choice, and
                                // the pick-up flag takes the return flag.
                                tvCity.setText(data.getStringExtra("city"));
                                tvGetAddress.setText(data.getStringExtra("address"));
                                homeAddressBean.setPcarryplaceId(data.getStringExtra("shop_id"));
                                homeAddressBean.setStart_latitude(data.getDoubleExtra("latitude", 0));
                                homeAddressBean.setStart_longitude(data.getDoubleExtra("longitude", 0));
                                homeAddressBean.setSwitchGetAddress(homeAddressBean.isSwitchBackAddress());
                                getIsSwitchop(true);
                                getIsSwitchop(false);
                            }
                        }
                        // Saves and redraws the fee label after any of the place results.
                        yDMoneyStatus();
                    }
                }
            });

    /**
     * The three date rows (ll_day, ll_time_start, ll_time_end) open the date picker, once city and
     * both addresses are set.
     */
    private void selectDate(View view) {
        // Each failed check tracks the click before returning, because onClick returned before its
        // own tracking call for these rows.
        String city = tvCity.getText().toString();
        if ("".equals(city) || "定位失败".equals(city) || "定位中".equals(city)) {
            ToastUtil.showToast("请选择城市");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        String backCity = tvBackCity.getText().toString();
        if ("".equals(backCity) || "定位失败".equals(backCity) || "定位中".equals(backCity)) {
            ToastUtil.showToast("请选择城市");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        String getAddress = tvGetAddress.getText().toString();
        if ("".equals(getAddress) || "请选择地址".equals(getAddress)) {
            ToastUtil.showToast("请选择取车地址");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        String backAddress = tvBackAddress.getText().toString();
        if ("".equals(backAddress) || "请选择地址".equals(backAddress)) {
            ToastUtil.showToast("请选择还车地址");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        /*营业时间的小时不足两位时补0*/
        if (homeAddressBean.getBeginHour() < 10) {
            // Only the hour is padded. Minutes are concatenated as ints, so hour 8 and minute 30
            // give "08:30".
            homeAddressBean.setMinStart("0" + homeAddressBean.getBeginHour() + ":" + homeAddressBean.getBeginMin());
        } else {
            homeAddressBean.setMinStart(homeAddressBean.getBeginHour() + ":" + homeAddressBean.getBeginMin());
        }
        if (homeAddressBean.getEndHour() < 10) {
            homeAddressBean.setMaxStart("0" + homeAddressBean.getEndHour() + ":" + homeAddressBean.getEndMin());
        } else {
            homeAddressBean.setMaxStart(homeAddressBean.getEndHour() + ":" + homeAddressBean.getEndMin());
        }
        if (homeAddressBean.getTbeginHour() < 10) {
            homeAddressBean.setMinEnd("0" + homeAddressBean.getTbeginHour() + ":" + homeAddressBean.getTbeginMin());
        } else {
            homeAddressBean.setMinEnd(homeAddressBean.getTbeginHour() + ":" + homeAddressBean.getTbeginMin());
        }
        if (homeAddressBean.getTendHour() < 10) {
            homeAddressBean.setMaxEnd("0" + homeAddressBean.getTendHour() + ":" + homeAddressBean.getTendMin());
        } else {
            homeAddressBean.setMaxEnd(homeAddressBean.getTendHour() + ":" + homeAddressBean.getTendMin());
        }
        // updateDate recomputes the month group and day child indices from the current time
        // strings before the popup preselects them.
        updateDate();
        // status is false for one second after a popup has been built. A second tap in that time
        // only repeats the checks above.
        if (status) {
            createCustomDatePicker(view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void createCustomDatePicker(View view) {

        // Cleared before the popup is built, and set back to true by the handler below after 1000
        // ms.
        status = false;
        //取车日期
        new DatePopupWindow.Builder(getActivity(), new Date(DateFormatUtils.str2Long(homeAddressBean.getBegin_time(), true)), view)
                .setInitSelect(homeAddressBean.getStartGroup(), homeAddressBean.getStartChild(), homeAddressBean.getEndGroup(), homeAddressBean.getEndChild(), homeAddressBean.getMinStart(), homeAddressBean.getMaxStart(), homeAddressBean.getMinEnd(), homeAddressBean.getMaxEnd(), homeAddressBean.getStartPickerTime(), homeAddressBean.getEndPickerTime(), homeAddressBean.getFetchServiceTime())
                .setInitDay(true).setDateOnClickListener(new DatePopupWindow.DateOnClickListener() {
            @Override
            public void getDate(String weekend1, String weekend2, String getDate, String backDate, String startTime, String endTime, int setStartGroup, int setStartChild, int setEndGroup, int setEndChild) {
                // The picked month groups, day children and times are stored in the bean. initC
                // saves them before this callback returns.
                homeAddressBean.setStartGroup(setStartGroup);
                homeAddressBean.setStartChild(setStartChild);
                homeAddressBean.setEndGroup(setEndGroup);
                homeAddressBean.setEndChild(setEndChild);
                homeAddressBean.setStartPickerTime(startTime);
                homeAddressBean.setEndPickerTime(endTime);

                // The FormatDateYMD results are used only for the date labels. The stored strings
                // use getDate and backDate as given.
                String getDateYmd = CalendarUtil.FormatDateYMD(getDate);
                String backDateYmd = CalendarUtil.FormatDateYMD(backDate);

                // Each stored time is the picked date, a space and the picked time, for example a
                // date followed by " 10:30". DateFormatUtils.str2Long parses this form elsewhere.
                homeAddressBean.setGet_time(getDate + " " + homeAddressBean.getStartPickerTime());
                homeAddressBean.setBack_time(backDate + " " + homeAddressBean.getEndPickerTime());
                // The day count and the tvDay text both come from dateDiff on the same two
                // strings, so they agree.
                int day = Integer.valueOf("" + DateFormatUtils.dateDiff(homeAddressBean.getGet_time(), homeAddressBean.getBack_time(), "yyyy-MM-dd HH:mm"));
                homeAddressBean.setDay(day);

                initC("" + DateFormatUtils.dateDiff(homeAddressBean.getGet_time(), homeAddressBean.getBack_time(), "yyyy-MM-dd HH:mm"), getDateYmd, backDateYmd, weekend1, weekend2, homeAddressBean.getStartPickerTime(), homeAddressBean.getEndPickerTime());
            }
        }).builder();
        // status returns to true one second later, whether or not the popup is still open.
        handlerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                status = true;
            }
        }, 1000);
        // Records a page view each time a popup is built.
        BurialPointUtils.fyCarPageView("0006", getActivity());
    }

    /**
     * Sets the seven date and time texts as given, with no formatting, and then saves. Callers
     * pass texts that are already formatted.
     */
    private void initC(String day, String selectedTime, String selectedTime2, String week1, String week2, String time1, String time2) {
        mTvSelectedTime.setText(selectedTime);
        mTvSelectedTime2.setText(selectedTime2);
        tvWeekend1.setText(week1);
        tvWeekend2.setText(week2);
        tvTime1.setText(time1);
        tvTime2.setText(time2);
        tvDay.setText(day);
        saveHomeJson();
    }

    /**
     * Computes the popup's preselection. A group is the number of months from the current month to
     * the target month, and a child is the target day of the month.
     */
    private void updateDate() {
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        // calendar1 keeps the current time for the month offsets. calendar2 is reused for the
        // pick-up date and then for the return date.
        int nowYear = calendar2.get(Calendar.YEAR);

        long getMillis = DateFormatUtils.str2Long(homeAddressBean.getGet_time(), true);
        long backMillis = DateFormatUtils.str2Long(homeAddressBean.getBack_time(), true);
        Date getDate = new Date(getMillis);
        Date backDate = new Date(backMillis);

        calendar2.setTime(getDate);
        int getYear = calendar2.get(Calendar.YEAR);
        int getMonth = calendar2.get(Calendar.MONTH);
        homeAddressBean.setStartChild(calendar2.get(Calendar.DAY_OF_MONTH));
        int month1 = calendar1.get(Calendar.MONTH);
        // Example: now in March (MONTH 2) and pick-up in May (MONTH 4) gives group 2. Now in
        // November (10) and pick-up in January of next year (0) gives -10, which becomes 12 - 10 =
        // 2 below.
        homeAddressBean.setStartGroup(getMonth - month1);
        if (nowYear == getYear) {
            if (homeAddressBean.getStartGroup() < 0) {
                homeAddressBean.setStartGroup(getMonth + 12 - month1);
            }
        } else {
            // In a later year a zero or negative difference gets 12 added, so the same month a
            // year ahead counts as group 12.
            if (homeAddressBean.getStartGroup() <= 0) {
                homeAddressBean.setStartGroup(getMonth + 12 - month1);
            }
        }

        // The return date follows the same rule, again measured from the current month.
        calendar2.setTime(backDate);
        int backYear = calendar2.get(Calendar.YEAR);
        int backMonth = calendar2.get(Calendar.MONTH);
        homeAddressBean.setEndChild(calendar2.get(Calendar.DAY_OF_MONTH));
        int month2 = calendar1.get(Calendar.MONTH);
        homeAddressBean.setEndGroup(backMonth - month2);
        if (nowYear == backYear) {
            if (homeAddressBean.getEndGroup() < 0) {
                homeAddressBean.setEndGroup(backMonth + 12 - month2);
            }
        } else {
            if (homeAddressBean.getEndGroup() <= 0) {
                homeAddressBean.setEndGroup(backMonth + 12 - month2);
            }
        }
    }

    /**
     * Snaps get_time into the pick-up window and to a quarter hour. It then computes begin_time
     * (now plus leadTime, snapped) and end_time 363 days later, snaps back_time into the return
     * window, and computes tbegin_time and tend_time from the same now-plus-lead point against the
     * return window. Finally it draws all the labels.
     */
    private void initTimerPicker(int day, int begineHour, int beginMin, int endHour, int endMin, int leadTime, int tbeginHour, int tbeginMin, int tendHour, int tendMin) {
        Log.e("OP---------------", "取车门店营业开始时间" + begineHour + ":" + beginMin + "-----" + "取车门店营业结束时间" + endHour + ":" + endMin + "-----" + "还车门店营业开始时间" + tbeginHour + ":" + tbeginMin + "-----" + "还车门店营业结束时间" + tendHour + ":" + tendMin + "-----" + "整备时长" + leadTime);
        Calendar currentCalendar = Calendar.getInstance();
        // Both strings are parsed once here. Later steps rebuild each one from its snapped
        // Calendar.
        long getMillis = DateFormatUtils.str2Long(homeAddressBean.getGet_time(), true);
        long backMillis = DateFormatUtils.str2Long(homeAddressBean.getBack_time(), true);
        Log.e("getGet_time", homeAddressBean.getGet_time());
        Date getDate = new Date(getMillis);
        Date backDate = new Date(backMillis);
        long aLong;
        Date backTime;

        /**
         * 计算取车时间的算法
         * */
        {
            currentCalendar.setTime(getDate);

            // DateUtil.isCurrentInTimeScope tests the chosen pick-up against the pick-up window
            // passed in, for example 8:00 to 20:00.
            boolean currentInTimeScope = DateUtil.isCurrentInTimeScope(getMillis, begineHour, beginMin, endHour, endMin);//当前时间是否在营业时间内

            if (!currentInTimeScope) {
                //当前时间不在营业时间段内
                if (currentCalendar.get(Calendar.HOUR_OF_DAY) <= begineHour) {
                    //当前时间小于营业时间 设置为营业时间开始时间
                    currentCalendar.set(Calendar.HOUR_OF_DAY, begineHour);
                    // Window 8:00 to 20:00: a pick-up at 06:40 has hour 6 ≤ 8, so it moves to
                    // 08:00 the same day.
                    currentCalendar.set(Calendar.MINUTE, beginMin);
                } else {
                    //当前时间大于营业时间
                    currentCalendar.add(Calendar.DATE, 1);
                    // Window 8:00 to 20:00: a pick-up at 21:10 moves to 08:00 the next day.
                    currentCalendar.set(Calendar.HOUR_OF_DAY, begineHour);
                    currentCalendar.set(Calendar.MINUTE, beginMin);
                }
            } else {
                currentCalendar.add(Calendar.HOUR_OF_DAY, 1);
                currentCalendar.setTime(new Date(getMillis));
            }
            /*当前时间分钟  0  15  30  45  60*/
            final int minute5 = currentCalendar.get(Calendar.MINUTE);
            // Minutes are rounded up to a quarter hour: 1–14 become 15, 16–29 become 30, 31–44
            // become 45, and 46–59 become the next hour's 00. Exact quarters are kept. Examples:
            // 15:07 becomes 15:15, and 15:52 becomes 16:00.
            if (minute5 > 0 && minute5 < 15) {
                currentCalendar.set(Calendar.MINUTE, 15);
            } else if (minute5 > 15 && minute5 < 30) {
                currentCalendar.set(Calendar.MINUTE, 30);
            } else if (minute5 > 30 && minute5 < 45) {
                currentCalendar.set(Calendar.MINUTE, 45);
            } else if (minute5 > 45) {
                currentCalendar.set(Calendar.MINUTE, 0);
                currentCalendar.add(Calendar.HOUR_OF_DAY, 1);
            }

            Date time = currentCalendar.getTime();
            // The snapped pick-up is written back in "yyyy-MM-dd HH:mm" form and reparsed, so the
            // labels below show exactly what is stored.
            homeAddressBean.setGet_time(f.format(time));

            getMillis = DateFormatUtils.str2Long(homeAddressBean.getGet_time(), true);
            currentCalendar.setTime(new Date(getMillis));
            // The pick-up date, weekday and time labels, and startPickerTime, all come from the
            // snapped time.
            mTvSelectedTime.setText(mdf.format(time));
            tvWeekend1.setText(DateFormatUtils.weekFormat(currentCalendar.get(Calendar.DAY_OF_WEEK)));
            tvTime1.setText(hmf.format(time));
            homeAddressBean.setStartPickerTime(hmf.format(time));


            /*计算订单取车时间加整备时长被后一年天*/
            aLong = leadTime * 60 * 60 * 1000 + System.currentTimeMillis();

            // aLong is now plus leadTime hours. Example: at 14:20 with a two-hour lead it is
            // 16:20, which becomes 16:30 if it lies inside the window.
            Calendar currentCalendar1 = Calendar.getInstance();
            currentCalendar1.setTime(new Date(aLong));

            boolean currentInTimeScope1 = DateUtil.isCurrentInTimeScope(aLong, begineHour, beginMin, endHour, endMin);//当前时间是否在营业时间内

            // Outside the window, the earliest pick-up moves to the window start the same day when
            // its hour is at or before the start hour, and to the next day's start otherwise.
            if (!currentInTimeScope1) {
                //当前时间不在营业时间段内
                if (currentCalendar1.get(Calendar.HOUR_OF_DAY) <= begineHour) {
                    //当前时间小于营业时间 设置为营业时间开始时间
                    currentCalendar1.set(Calendar.HOUR_OF_DAY, begineHour);
                    currentCalendar1.set(Calendar.MINUTE, beginMin);
                } else {
                    //当前时间大于营业时间
                    currentCalendar1.add(Calendar.DATE, 1);
                    currentCalendar1.set(Calendar.HOUR_OF_DAY, begineHour);
                    currentCalendar1.set(Calendar.MINUTE, beginMin);
                }
            } else {

                currentCalendar1.add(Calendar.HOUR_OF_DAY, 1);
                currentCalendar1.setTime(new Date(aLong));
            }

            final int minuteStart = currentCalendar1.get(Calendar.MINUTE);
            if (minuteStart > 0 && minuteStart < 15) {
                currentCalendar1.set(Calendar.MINUTE, 15);
            } else if (minuteStart > 15 && minuteStart < 30) {
                currentCalendar1.set(Calendar.MINUTE, 30);
            } else if (minuteStart > 30 && minuteStart < 45) {
                currentCalendar1.set(Calendar.MINUTE, 45);
            } else if (minuteStart > 45) {
                currentCalendar1.set(Calendar.MINUTE, 0);
                currentCalendar1.add(Calendar.HOUR_OF_DAY, 1);
            }

            Date begin_time = currentCalendar1.getTime();
            // begin_time is passed to the date popup builder and to other screens as begin_time,
            // as the earliest pick-up they offer.
            homeAddressBean.setBegin_time(f.format(begin_time));


            // end_time is begin_time plus 363 days.
            currentCalendar1.add(Calendar.DAY_OF_MONTH, 363);
            Date endTime2 = currentCalendar1.getTime();
            homeAddressBean.setEnd_time(f.format(endTime2));
        }
        /**
         * 计算还车时间的算法
         * */
        {

            // The return time is snapped against the return window, using tbeginHour to tendMin.
            currentCalendar.setTime(backDate);

            boolean currentInTimeScope = DateUtil.isCurrentInTimeScope(backMillis, tbeginHour, tbeginMin, tendHour, tendMin);//当前时间是否在营业时间内
            // Inside the window the return time is only rounded to a quarter below. Outside it,
            // the return moves to the window end, not to its start.
            if (!currentInTimeScope) {
                //当前时间不在营业时间段内
                if (currentCalendar.get(Calendar.HOUR_OF_DAY) <= tbeginHour) {
                    //当前时间小于营业时间 设置为营业结束时间
                    currentCalendar.set(Calendar.HOUR_OF_DAY, tendHour);
                    currentCalendar.set(Calendar.MINUTE, tendMin);
                    currentCalendar.add(Calendar.DATE, 0);
                } else {
                    //当前时间大于营业时间
                    if (day>1) {
                        // Window 8:00 to 20:00 and a return at 21:30: with day greater than 1 it
                        // moves back to 20:00 the same day.
                        currentCalendar.set(Calendar.HOUR_OF_DAY, tendHour);
                        currentCalendar.set(Calendar.MINUTE, tendMin);
                        currentCalendar.add(Calendar.DATE, 0);
                    } else {
                        // With day 1 or less, the same 21:30 return moves to 20:00 the next day.
                        currentCalendar.set(Calendar.HOUR_OF_DAY, tendHour);
                        currentCalendar.set(Calendar.MINUTE, tendMin);
                        currentCalendar.add(Calendar.DATE, 1);
                    }
                }
            }

            /*当前时间分钟  0  15  30  45  60*/
            final int minuteBack = currentCalendar.get(Calendar.MINUTE);
            // The same quarter-hour rounding as the pick-up: for example 19:50 becomes 20:00.
            if (minuteBack > 0 && minuteBack < 15) {
                currentCalendar.set(Calendar.MINUTE, 15);
            } else if (minuteBack > 15 && minuteBack < 30) {
                currentCalendar.set(Calendar.MINUTE, 30);
            } else if (minuteBack > 30 && minuteBack < 45) {
                currentCalendar.set(Calendar.MINUTE, 45);
            } else if (minuteBack > 45) {
                currentCalendar.set(Calendar.MINUTE, 0);
                currentCalendar.add(Calendar.HOUR_OF_DAY, 1);
            }

            backTime = currentCalendar.getTime();

            homeAddressBean.setBack_time(f.format(backTime));
            // Written back and reparsed, so the weekday drawn below matches the stored return
            // string.
            backMillis = DateFormatUtils.str2Long(homeAddressBean.getBack_time(), true);
            currentCalendar.setTime(new Date(backMillis));
        }
        /**
         * 计算还车最早时间的算法
         * */
        {

            Calendar currentCalendar1 = Calendar.getInstance();
            currentCalendar1.setTime(new Date(aLong));

            // The earliest return starts from the same now-plus-lead point as begin_time, but is
            // tested against the return window.
            boolean currentInTimeScope1 = DateUtil.isCurrentInTimeScope(aLong, tbeginHour, tbeginMin, tendHour, tendMin);//当前时间是否在营业时间内

            if (!currentInTimeScope1) {
                //当前时间不在营业时间段内
                if (currentCalendar1.get(Calendar.HOUR_OF_DAY) <= tbeginHour) {
                    //当前时间小于营业时间 设置为营业时间开始时间
                    currentCalendar1.set(Calendar.HOUR_OF_DAY, tbeginHour);
                    currentCalendar1.set(Calendar.MINUTE, tbeginMin);
                    currentCalendar1.add(Calendar.DATE, 0);
                } else {
                    //当前时间大于营业时间
                    currentCalendar1.set(Calendar.HOUR_OF_DAY, tbeginHour);
                    // Window 8:00 to 20:00: a lead ending at 22:10 gives an earliest return of
                    // 08:00 the next day.
                    currentCalendar1.set(Calendar.MINUTE, tbeginMin);
                    currentCalendar1.add(Calendar.DATE, 1);
                }
            } else {

                currentCalendar1.add(Calendar.DATE, 0);
            }

            final int minuteStart = currentCalendar1.get(Calendar.MINUTE);
            if (minuteStart > 0 && minuteStart < 15) {
                currentCalendar1.set(Calendar.MINUTE, 15);
            } else if (minuteStart > 15 && minuteStart < 30) {
                currentCalendar1.set(Calendar.MINUTE, 30);
            } else if (minuteStart > 30 && minuteStart < 45) {
                currentCalendar1.set(Calendar.MINUTE, 45);
            } else if (minuteStart > 45) {
                currentCalendar1.set(Calendar.MINUTE, 0);
                currentCalendar1.add(Calendar.HOUR_OF_DAY, 1);
            }

            // tbegin_time and tend_time, 363 days later, bound the return side the way begin_time
            // and end_time bound the pick-up side.
            Date begin_time = currentCalendar1.getTime();
            homeAddressBean.setTbegin_time(f.format(begin_time));


            currentCalendar1.add(Calendar.DAY_OF_MONTH, 363);
            Date endTime2 = currentCalendar1.getTime();
            homeAddressBean.setTend_time(f.format(endTime2));
        }
        // The return date, weekday and time labels, and endPickerTime, all come from the snapped
        // return.
        mTvSelectedTime2.setText(mdf.format(backTime));
        tvWeekend2.setText(DateFormatUtils.weekFormat(currentCalendar.get(Calendar.DAY_OF_WEEK)));
        tvTime2.setText(hmf.format(backTime));
        homeAddressBean.setEndPickerTime(hmf.format(backTime));

        // tvDay is redrawn from the two snapped strings. homeAddressBean's day field keeps the
        // value it had when this method was called.
        tvDay.setText("" + DateFormatUtils.dateDiff(homeAddressBean.getGet_time(), homeAddressBean.getBack_time(), "yyyy-MM-dd HH:mm"));
    }

    /**
     * 判断是否为开启地区
     */
    private void getIsSwitchop(boolean type){
        // Asks what a city offers and updates that side's switch and image from the answer. true
        // is the pick-up side and false the return side.
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        if(type){
            // A non-empty circle city is sent in preference to the displayed city.
            if(homeAddressBean.getGetCircleCity() != null && !homeAddressBean.getGetCircleCity().equals("")){
                map.put("cityName",homeAddressBean.getGetCircleCity());
            }else {
                map.put("cityName",tvCity.getText().toString());
            }
        }else {
            if(homeAddressBean.getBackCircleCity() != null && !homeAddressBean.getBackCircleCity().equals("")){
                map.put("cityName",homeAddressBean.getBackCircleCity());
            }else {
                map.put("cityName",tvBackCity.getText().toString());
            }
        }

        // Added to subscription, so onDestroyView cancels it if the answer has not arrived yet.
        subscription.add(ApiManager.getInstence().getDailyService(getActivity()).isAnyShop_Distribution(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error dismisses the dialog. Only HTTP errors log the body and show
                        // a toast, and other errors pass silently.
                        if(loadingdialog != null){
                            loadingdialog.dismiss();
                        }
                        if( e instanceof HttpException ){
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
                        // For code "0000" the answer's two flags pick one of four cases. Any other
                        // code shows the server message, and the dialog is dismissed in both
                        // cases.
                        if("0000".equals(isAnyShopDistribution.getCode())){
                            // Shop and delivery both available: the switch is shown, the image
                            // follows the bean's flag, and the image is made clickable again.
                            if(isAnyShopDistribution.getData().isShopisAny() && isAnyShopDistribution.getData().isDistributionisAny()){
                                if(type){
                                    switchGetAddress.setVisibility(View.VISIBLE);
                                    if(homeAddressBean.isSwitchGetAddress()){
                                        ivGetAddress.setImageResource(R.drawable.image_qs_true);
                                    }else {
                                        ivGetAddress.setImageResource(R.drawable.image_qs_false);
                                    }
                                    ll1.setVisibility(View.VISIBLE);
                                    ivGetAddress.setEnabled(true);
                                    ivGetAddress.setClickable(true);
                                }else {
                                    switchBackAddress.setVisibility(View.VISIBLE);
                                    // The return row container is shown only in different-place
                                    // mode.
                                    if(homeAddressBean.isSwSattus()){
                                        ll2.setVisibility(View.VISIBLE);
                                    }
                                    if(homeAddressBean.isSwitchBackAddress()){
                                        ivBackAddress.setImageResource(R.drawable.image_qs_true);
                                    }else {
                                        ivBackAddress.setImageResource(R.drawable.image_qs_false);
                                    }
                                    ivBackAddress.setEnabled(true);
                                    ivBackAddress.setClickable(true);
                                }
                            }else if(isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()){
                                // Delivery only: the switch is hidden, and the image still follows
                                // the bean's flag.
                                if(type){//取车城市
                                    switchGetAddress.setVisibility(View.GONE);
                                    ll1.setVisibility(View.VISIBLE);
                                    if(homeAddressBean.isSwitchGetAddress()){
                                        ivGetAddress.setImageResource(R.drawable.image_qs_true);
                                    }else {
                                        ivGetAddress.setImageResource(R.drawable.image_qs_false);
                                    }
                                }else {//还车城市
                                    switchBackAddress.setVisibility(View.GONE);
                                    ivBackAddress.setImageResource(R.drawable.image_qs_true);
                                    if(homeAddressBean.isSwitchBackAddress()){
                                        ivBackAddress.setImageResource(R.drawable.image_qs_true);
                                    }else {
                                        ivBackAddress.setImageResource(R.drawable.image_qs_false);
                                    }
                                }
                            }else if(!isAnyShopDistribution.getData().isDistributionisAny() && isAnyShopDistribution.getData().isShopisAny()) {
                                // Shop only: the switch is unchecked, and the image still follows
                                // the bean's flag, which is left unchanged.
                                if (type) {//取车城市
                                    switchGetAddress.setChecked(false);
                                    switchGetAddress.setChecked(false);
                                    if (homeAddressBean.isSwitchGetAddress()) {
                                        ivGetAddress.setImageResource(R.drawable.image_qs_true);
                                    } else {
                                        ivGetAddress.setImageResource(R.drawable.image_qs_false);
                                    }
                                } else {//还车城市
                                    switchBackAddress.setChecked(false);
                                    switchBackAddress.setChecked(false);
                                    if (homeAddressBean.isSwitchBackAddress()) {
                                        ivBackAddress.setImageResource(R.drawable.image_qs_true);
                                    } else {
                                        ivBackAddress.setImageResource(R.drawable.image_qs_false);
                                    }
                                }
                            }else if(!isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()){

                            }
                        }else {
                            ToastUtil.showToast(isAnyShopDistribution.getMessage());
                        }
                        // Dismissed after any code, whether or not it was "0000".
                        loadingdialog.dismiss();
                    }
                }));
    }

    /**
     * Asks what the return city offers and, in the three cases with a shop or delivery area,
     * copies the pick-up flag into the return flag. No loading dialog is shown for this request.
     */
    private void getReturnCityIsSwitch1(boolean isGetIsChange) {
        // The return row container appears in different-place mode before the answer arrives.
        if(homeAddressBean.isSwSattus()){
            ll2.setVisibility(View.VISIBLE);
        }
        Map<String, String> map = new HashMap<>();
        // Null and "" both count as no circle city. In that case the city shown in tvBackCity is
        // sent.
        if(homeAddressBean.getBackCircleCity()!=null && !homeAddressBean.getBackCircleCity().equals("")){
            map.put("cityName",homeAddressBean.getBackCircleCity());
        }else{
            map.put("cityName",tvBackCity.getText().toString());
        }
        // Added to subscription, so onDestroyView cancels it if it is still pending.
        subscription.add(ApiManager.getInstence().getDailyService(getActivity()).isAnyShop_Distribution(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // No dialog was shown for this request, so an error only logs, plus a
                        // toast for HTTP errors.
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
                    public void onNext(IsAnyShopDistribution getIsPcarry) {
                        if ("0000".equals(getIsPcarry.getCode())) {
                            // Shop and delivery both available: the return flag copies the pick-up
                            // flag, the return switch is shown, and the image is made clickable.
                            if (getIsPcarry.getData().isShopisAny() && getIsPcarry.getData().isDistributionisAny()) {
                                if(homeAddressBean.isSwitchGetAddress()){
                                    homeAddressBean.setSwitchBackAddress(true);
                                    ivBackAddress.setImageResource(R.drawable.image_qs_true);

                                }else{
                                    homeAddressBean.setSwitchBackAddress(false);
                                    ivBackAddress.setImageResource(R.drawable.image_qs_false);
                                }
                                ivBackAddress.setClickable(true);
                                ivBackAddress.setEnabled(true);
                                switchBackAddress.setVisibility(View.VISIBLE);
                                if (homeAddressBean.isSwSattus()) {
                                    ll2.setVisibility(View.VISIBLE);
                                }
                            } else if (getIsPcarry.getData().isDistributionisAny() && !getIsPcarry.getData().isShopisAny()) {
                                // Delivery only: the return flag copies the pick-up flag, and the
                                // return switch is hidden in both sub-cases.
                                if(homeAddressBean.isSwitchGetAddress()){
                                    homeAddressBean.setSwitchBackAddress(true);
                                    switchBackAddress.setChecked(true);
                                    ivBackAddress.setImageResource(R.drawable.image_qs_true);
                                    if (homeAddressBean.isSwSattus()) {
                                        ll2.setVisibility(View.VISIBLE);
                                    }

                                }else{
                                    homeAddressBean.setSwitchBackAddress(false);
                                    ivBackAddress.setImageResource(R.drawable.image_qs_false);

                                }
                                // Hidden after either branch above.
                                switchBackAddress.setVisibility(View.GONE);

                            } else if (!getIsPcarry.getData().isDistributionisAny() && getIsPcarry.getData().isShopisAny()) {
                                // Shop only: ll2 is shown only when no return circle id has been
                                // chosen yet.
                                if(homeAddressBean.isSwitchGetAddress()){
                                    homeAddressBean.setSwitchBackAddress(true);
                                    ivBackAddress.setImageResource(R.drawable.image_qs_true);
                                    if(homeAddressBean.isSwSattus()){
                                        if(homeAddressBean.getBackCircleId()==null || homeAddressBean.getBackCircleId().equals("")){
                                            ll2.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }else{
                                    homeAddressBean.setSwitchBackAddress(false);
                                    switchBackAddress.setChecked(false);
                                    ivBackAddress.setImageResource(R.drawable.image_qs_false);

                                }
                            } else if (!getIsPcarry.getData().isDistributionisAny() && !getIsPcarry.getData().isShopisAny()) {
                                // 既无门店也无配送：不做改动
                            }
                        } else {
                            // A code other than "0000" shows the server message and changes
                            // nothing.
                            ToastUtil.showToast(getIsPcarry.getMessage());
                        }
                    }
                }));

    }

    /**
     * Shows the remote-return fee label only when the pickup city and the return city differ. A
     * non-empty circle city takes priority over the matching text view. Example: get circle "A",
     * back circle empty, tvBackCity "A" gives GONE; tvBackCity "B" gives VISIBLE.
     */
    public void yDMoneyStatus(){
        // Saving comes first, so every caller of this method also persists the state.
        saveHomeJson();
        if((homeAddressBean.getGetCircleCity()!=null && !homeAddressBean.getGetCircleCity().equals("")) || (homeAddressBean.getBackCircleCity()!=null && !homeAddressBean.getBackCircleCity().equals("")) ){
            if((homeAddressBean.getGetCircleCity()!=null && !homeAddressBean.getGetCircleCity().equals("")) && (homeAddressBean.getBackCircleCity()==null || homeAddressBean.getBackCircleCity().equals("")) ){
                if(homeAddressBean.getGetCircleCity().equals(tvBackCity.getText().toString())){
                    tv_yd_money.setVisibility(View.GONE);
                }else{
                    tv_yd_money.setVisibility(View.VISIBLE);
                }
            }else if(homeAddressBean.getGetCircleCity()==null || homeAddressBean.getGetCircleCity().equals("")){
                if(tvCity.getText().toString().equals(homeAddressBean.getBackCircleCity())){
                    tv_yd_money.setVisibility(View.GONE);
                }else{
                    tv_yd_money.setVisibility(View.VISIBLE);
                }
            }else{
                // Both circles set: they are compared with each other. "A" and "B" give VISIBLE.
                if(homeAddressBean.getGetCircleCity().equals(homeAddressBean.getBackCircleCity())){
                    tv_yd_money.setVisibility(View.GONE);
                }else{
                    tv_yd_money.setVisibility(View.VISIBLE);
                }
            }
        }else{
            // No circles: the two displayed cities decide. Example: "A" and "A" give GONE.
            if(tvCity.getText().toString().equals(tvBackCity.getText().toString())){
                tv_yd_money.setVisibility(View.GONE);
            }else{
                tv_yd_money.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 是否支持异地 type=1查询之前是否开展异地
     */
    private void getMaker(Map<String, Object> map, int type) { //type = 0招精选车辆 =1异地还车提示
        // isDistantOpen "0" shows the not-supported dialog. Any other value, null included,
        // continues: type 1 opens the return row, and type 0 runs the holiday check.
        loadingdialog.show();
        // Added to subscription, so leaving the view cancels the check, and the car list then does
        // not open.
        subscription.add(ApiManager.getInstence().getDailyService(getActivity()).ByCityGetIsDistantOpen(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ByCityGetIsDistantOpenBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error dismisses the dialog and stops the flow, so the car list does
                        // not open.
                        if(loadingdialog != null)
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
                    public void onNext(ByCityGetIsDistantOpenBean byCityGetIsDistantOpenBean) {
                        // A code other than "0000" only dismisses the dialog. Nothing else is
                        // shown and the flow stops.
                        loadingdialog.dismiss();
                        if ("0000".equals(byCityGetIsDistantOpenBean.getCode())) {
                            loadingdialog.dismiss();
                            if (byCityGetIsDistantOpenBean.getIsDistantOpen()!= null && byCityGetIsDistantOpenBean.getIsDistantOpen().equals("0")) {//在取车城市未开展异地
                                if (type == 1) { //异地还车
                                    // Type 1 turns the different-place flag and its image off
                                    // before the dialog is shown.
                                    setSwDifferent(false);
                                    homeAddressBean.setSwSattus(false);
                                    DialogUtil.showOneBtnHaveTitleDialog(getActivity(), "温馨提示", "当前城市暂不支持异地还车,请重新选择,更多精彩敬请期待～", "查看其他城市", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    });
                                } else if (type == 0) {
                                    // Type 0 shows the same dialog and leaves the state unchanged,
                                    // so the user stays on the form.
                                    DialogUtil.showOneBtnHaveTitleDialog(getActivity(), "温馨提示", "当前城市暂不支持异地还车,请重新选择,更多精彩敬请期待～", "查看其他城市", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    });
                                }
                            } else {//在取车城市下开展异地
                                if (type == 1) { //异地还车

                                    // Type 1 continues into the same return-row setup as
                                    // switchDifferent(true).
                                    ll_return.setVisibility(View.VISIBLE);
                                    getReturnCityIsSwitch1(false);
                                    AppUtils.setData(getActivity(),"HOME_PAGE_000009",tv1,"上门送车","#999999");
                                    if(homeAddressBean.isSwitchGetAddress()){//判断商圈开关
                                        AppUtils.setData(getActivity(),"HOME_PAGE_000011",tv_get_car_city,"上门送车地点","#999999");
                                        AppUtils.setData(getActivity(),"HOME_PAGE_000012",tv_back_car_city,"上门取车地点","#999999");
                                    }else{
                                        AppUtils.setData(getActivity(),"HOME_PAGE_000007",tv_get_car_city,"取车点","#999999");
                                        AppUtils.setData(getActivity(),"HOME_PAGE_000008",tv_back_car_city,"还车点","#999999");
                                    }

                                } else if (type == 0) {

                                    // Type 0 continues into the holiday check, the last step
                                    // before the car list.
                                    isSatisfyHoliday();//接口请求是否满足节假日取还车
                                }

                            }
                        }
                    }
                }));
    }

    /**
     * Sends the two time strings. The server's code and isusable decide whether the car list opens
     * or a dialog with the server message is shown.
     */
    private void isSatisfyHoliday() {
        if (null != loadingdialog) {
            loadingdialog.show();
        }
        Map<String, String> params1 = new HashMap<>();
        params1.put("YPickupCarTime", homeAddressBean.getGet_time());
        params1.put("YReturnCarTime", homeAddressBean.getBack_time());
        // This request is not added to subscription, so it is not cancelled in onDestroyView.
        mModel.isSatisfyHoliday(params1).subscribe(new BaseObserve<SatisfyHoliday>() {
            @Override
            public void next(SatisfyHoliday satisfyHoliday) {
                // Dismissed before the answer is read, whichever branch follows.
                if (null != loadingdialog && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
                if ("0000".equals(satisfyHoliday.getCode())) {
                    // Only isusable 1 opens the list. Any other value shows the server's message.
                    if (satisfyHoliday.getIsusable() == 1) {//可用

                        // The network check runs after the answer, just before the next screen
                        // opens.
                        if (!CommonUtils.isNetworkConnected(getActivity())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                            return;
                        }
                        // The displayed texts are copied into the bean just before the list opens,
                        // so the car list shows what is on screen.
                        homeAddressBean.setCity(tvCity.getText().toString());
                        homeAddressBean.setBackcity(tvBackCity.getText().toString());
                        // By this point carSelect has ruled out the placeholder, so the stored
                        // addresses are real texts.
                        homeAddressBean.setGet_address(tvGetAddress.getText().toString());
                        homeAddressBean.setBack_address(tvBackAddress.getText().toString());
                        saveHomeJson();
                        // saveHomeJson has just run, so the list opens with the same state as the
                        // stored JSON.
                        intentCarList();
                    } else {//不可用
                        // The server's message explains why the chosen times cannot be used.
                        DialogUtil.showOneBtnHaveTitleDialog(getActivity(), "温馨提示", satisfyHoliday.getMessage(), "朕知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }

                } else {
                    DialogUtil.showOneBtnHaveTitleDialog(getActivity(), "温馨提示", satisfyHoliday.getMessage(), "朕知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any error shows the offline toast, whatever its cause.
                super.onError(e);
                ToastUtil.showToast("当前网络不可用，请稍后再试");
                if (null != loadingdialog && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (null != loadingdialog && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
            }
        });
    }

    /**
     * Opens the place picker for the pick-up side. Both branches put the same extra names with the
     * same values and differ only in order, and isCircle carries the pick-up door-to-door flag.
     */
    public void getCar(View view){
        if(!homeAddressBean.isSwitchGetAddress()){
            Intent intent = new Intent(getActivity(), DistributionSearchActivity.class);
            intent.putExtra("type","get");
            intent.putExtra("isCircle",homeAddressBean.isSwitchGetAddress());
            intent.putExtra("cId",homeAddressBean.getPcarryplaceId());
            intent.putExtra("city",tvCity.getText().toString());
            intent.putExtra("locationCity",homeAddressBean.getLocationCity());
            intent.putExtra("getCity",tvCity.getText().toString());
            intent.putExtra("class","MainActivity");
            intent.putExtra("swSattus",homeAddressBean.isSwSattus());
            // Coordinates are sent as strings: a double such as 39.9 becomes "39.9".
            intent.putExtra("latitude",homeAddressBean.isLatitude()+"");
            intent.putExtra("longitude",homeAddressBean.isLongitude()+"");
            intent.putExtra("start_latitude",homeAddressBean.getStart_latitude()+"");
            intent.putExtra("start_longitude",homeAddressBean.getStart_longitude()+"");
            intent.putExtra("end_latitude",homeAddressBean.getEnd_latitude()+"");
            intent.putExtra("end_longitude",homeAddressBean.getEnd_longitude()+"");
            intent.putExtra("address", tvGetAddress.getText().toString());
            intent.putExtra("getDate", homeAddressBean.getGet_time());
            intent.putExtra("backDate", homeAddressBean.getBack_time());
            // Set just before launch, so the callback treats the result as a pick-up place.
            requestCodeGo = 622;
            someActivityLauncher.launch(intent);
        }else {
            Intent intent = new Intent(getActivity(), DistributionSearchActivity.class);
            intent.putExtra("class","MainActivity");
            intent.putExtra("locationCity",homeAddressBean.getLocationCity());
            intent.putExtra("type","get");
            intent.putExtra("isCircle",homeAddressBean.isSwitchGetAddress());
            intent.putExtra("cId",homeAddressBean.getPcarryplaceId());
            intent.putExtra("getDate", homeAddressBean.getGet_time());
            intent.putExtra("backDate", homeAddressBean.getBack_time());
            intent.putExtra("swSattus",homeAddressBean.isSwSattus());
            intent.putExtra("city",tvCity.getText().toString());
            intent.putExtra("getCity",tvCity.getText().toString());
            intent.putExtra("latitude",homeAddressBean.isLatitude()+"");
            intent.putExtra("longitude",homeAddressBean.isLongitude()+"");
            intent.putExtra("start_latitude",homeAddressBean.getStart_latitude()+"");
            intent.putExtra("start_longitude",homeAddressBean.getStart_longitude()+"");
            intent.putExtra("end_latitude",homeAddressBean.getEnd_latitude()+"");
            intent.putExtra("end_longitude",homeAddressBean.getEnd_longitude()+"");

            intent.putExtra("address", tvGetAddress.getText().toString());
            requestCodeGo = 622;
            someActivityLauncher.launch(intent);
        }
    }

    /**
     * 选择还车地址
     *
     * @param view
     */
    public void backCar(View view) {
        // Opens the place picker for the return side. As in getCar, both branches send the same
        // extras, and isCircle carries the return flag.
        if (!homeAddressBean.isSwitchBackAddress()) {
            Intent intent = new Intent(getActivity(), DistributionSearchActivity.class);
            intent.putExtra("locationCity", homeAddressBean.getLocationCity());
            intent.putExtra("type", "back");
            intent.putExtra("isCircle", homeAddressBean.isSwitchBackAddress());
            intent.putExtra("cId", homeAddressBean.getRcarryplaceId());
            intent.putExtra("class", "MainActivity");
            // city is the return city and getCity the pick-up city, so the picker has both.
            intent.putExtra("city", tvBackCity.getText().toString());
            intent.putExtra("latitude", "" + homeAddressBean.isLatitude());
            intent.putExtra("swSattus", homeAddressBean.isSwSattus());
            intent.putExtra("getCity", tvCity.getText().toString());
            intent.putExtra("longitude", "" + homeAddressBean.isLongitude());
            intent.putExtra("start_latitude", "" + homeAddressBean.getStart_latitude());
            intent.putExtra("start_longitude", "" + homeAddressBean.getStart_longitude());
            intent.putExtra("end_latitude", "" + homeAddressBean.getEnd_latitude());
            intent.putExtra("end_longitude", "" + homeAddressBean.getEnd_longitude());
            intent.putExtra("address", tvBackAddress.getText().toString());
            intent.putExtra("getDate", homeAddressBean.getGet_time());
            intent.putExtra("backDate", homeAddressBean.getBack_time());
            // Set just before launch, so the callback treats the result as a return place.
            requestCodeGo = 633;
            someActivityLauncher.launch(intent);
        } else {
            Intent intent = new Intent(getActivity(), DistributionSearchActivity.class);
            intent.putExtra("locationCity", homeAddressBean.getLocationCity());
            intent.putExtra("getDate", homeAddressBean.getGet_time());
            intent.putExtra("backDate", homeAddressBean.getBack_time());
            intent.putExtra("type", "back");
            intent.putExtra("isCircle", homeAddressBean.isSwitchBackAddress());
            intent.putExtra("cId", homeAddressBean.getRcarryplaceId());
            intent.putExtra("class", "MainActivity");
            intent.putExtra("city", tvBackCity.getText().toString());
            intent.putExtra("getCity", tvCity.getText().toString());
            intent.putExtra("latitude", "" + homeAddressBean.isLatitude());
            intent.putExtra("start_latitude", "" + homeAddressBean.getStart_latitude());
            intent.putExtra("start_longitude", "" + homeAddressBean.getStart_longitude());
            intent.putExtra("end_latitude", "" + homeAddressBean.getEnd_latitude());
            intent.putExtra("end_longitude", "" + homeAddressBean.getEnd_longitude());
            intent.putExtra("swSattus", homeAddressBean.isSwSattus());
            intent.putExtra("longitude", "" + homeAddressBean.isLongitude());
            intent.putExtra("address", tvBackAddress.getText().toString());
            requestCodeGo = 633;
            someActivityLauncher.launch(intent);
        }
    }

    /**
     * 选择城市
     *
     * @param view
     */
    public void selectCity(View view) {

        // Opens the city picker. The callback reads resultCode 300 or 301 together with
        // requestCodeGo 900.
        Intent intent = new Intent(getActivity(), CitySelectNewActivity.class);


        intent.putExtra("swSattus", homeAddressBean.isSwSattus());
        // city carries the located city, and getCity the pick-up city now shown.
        intent.putExtra("city", homeAddressBean.getLocationCity());
        intent.putExtra("getCity", tvCity.getText().toString());
        intent.putExtra("class", "MainActivity");
        // Only the two bound rows reach this switch, so "type" is always set: 300 means the pick-up
        // city and 301 means the return city.
        switch (view.getId()) {
            case R.id.ll_city:

                intent.putExtra("type", 300);

                break;

            case R.id.ll_back_city:

                intent.putExtra("type", 301);
                break;
        }
        // Set before launch, so the callback enters the city branches.
        requestCodeGo = 900;

        someActivityLauncher.launch(intent);
    }

    /**
     * 切换取车点
     *
     * @param view
     */
    public void getSwtich(ImageView view) {


        // Different-place mode: only the pick-up flag flips.
        if (homeAddressBean.isSwSattus()) {
            homeAddressBean.setSwitchGetAddress(!homeAddressBean.isSwitchGetAddress());

            // Turning door-to-door on clears the pick-up circle, so the next delivery-area choice
            // sets it again.
            if (homeAddressBean.isSwitchGetAddress()) {

                //设置圈子为空
                homeAddressBean.setGetCircleCity("");
                homeAddressBean.setGetCircleId("");
                homeAddressBean.setGetCircleStrategyId("");
                AppUtils.setData(getActivity(), "HOME_PAGE_000011", tv_get_car_city, "上门送车地点", "#999999");


            } else {

                // Turning it off: a pick-up circle city first becomes the displayed city. Example:
                // circle city "A" while tvCity shows "B" makes tvCity "A".
                if (homeAddressBean.getGetCircleCity() != null && !homeAddressBean.getGetCircleCity().equals("")) {

                    tvCity.setText(homeAddressBean.getGetCircleCity());
                }

                //设置圈子为空
                homeAddressBean.setGetCircleCity("");
                homeAddressBean.setGetCircleId("");
                homeAddressBean.setGetCircleStrategyId("");

                AppUtils.setData(getActivity(), "HOME_PAGE_000007", tv_get_car_city, "取车点", "#999999");
            }
        } else {
            // Same-place mode: both flags flip together, and both circles are cleared.
            homeAddressBean.setSwitchGetAddress(!homeAddressBean.isSwitchGetAddress());
            homeAddressBean.setSwitchBackAddress(homeAddressBean.isSwitchGetAddress());

            if (homeAddressBean.isSwitchGetAddress()) {
                //设置圈子为空
                homeAddressBean.setGetCircleCity("");
                homeAddressBean.setGetCircleId("");
                homeAddressBean.setGetCircleStrategyId("");

                homeAddressBean.setBackCircleCity("");
                homeAddressBean.setBackCircleId("");
                homeAddressBean.setBackCircleStrategyId("");

                AppUtils.setData(getActivity(), "HOME_PAGE_000013", tv_get_car_city, "取送车上门地点", "#999999");
            } else {

                // When turning off, each side's circle city becomes its displayed city before the
                // circles are cleared.
                if (homeAddressBean.getGetCircleCity() != null && !homeAddressBean.getGetCircleCity().equals("")) {

                    tvCity.setText(homeAddressBean.getGetCircleCity());
                }

                if (homeAddressBean.getBackCircleCity() != null && !homeAddressBean.getBackCircleCity().equals("")) {

                    tvBackCity.setText(homeAddressBean.getBackCircleCity());
                }

                //设置圈子为空
                homeAddressBean.setGetCircleCity("");
                homeAddressBean.setGetCircleId("");
                homeAddressBean.setGetCircleStrategyId("");

                homeAddressBean.setBackCircleCity("");
                homeAddressBean.setBackCircleId("");
                homeAddressBean.setBackCircleStrategyId("");

                AppUtils.setData(getActivity(), "HOME_PAGE_000001", tv_get_car_city, "取送车地点", "#999999");
            }
            // The return label and image follow the shared flag.
            if (homeAddressBean.isSwitchBackAddress()) {
                AppUtils.setData(getActivity(), "HOME_PAGE_000012", tv_back_car_city, "上门取车地点", "#999999");
                ivBackAddress.setImageResource(R.drawable.image_qs_true);
            } else {
                AppUtils.setData(getActivity(), "HOME_PAGE_000008", tv_back_car_city, "还车点", "#999999");
                ivBackAddress.setImageResource(R.drawable.image_qs_false);
            }
            //清除还车地址
            tvBackAddress.setText("");
        }
        // The tapped image shows the new pick-up flag.
        if (homeAddressBean.isSwitchGetAddress()) {
            view.setImageResource(R.drawable.image_qs_true);
        } else {
            view.setImageResource(R.drawable.image_qs_false);
        }

        // Cleared here so that getDefaultAddress either writes the placeholder or fills in the
        // first store found.
        tvGetAddress.setText("");

        //设置默认地址
        if (homeAddressBean.isSwSattus()) {
            // Different-place mode passes tvGetAddress twice, so only the pick-up side is filled
            // or cleared.
            getDefaultAddress(homeAddressBean.isSwitchGetAddress(), tvGetAddress, tvGetAddress);

        } else {
            // Same-place mode passes both views, so both sides get the same placeholder or the
            // same store.
            getDefaultAddress(homeAddressBean.isSwitchGetAddress(), tvGetAddress, tvBackAddress);
        }
        // Saves and redraws the fee label.
        yDMoneyStatus();
    }

    /**
     * 切换还车点
     *
     * @param view
     */
    public void backSwtich(ImageView view) {

        //设置圈子为空
        homeAddressBean.setBackCircleCity("");
        homeAddressBean.setBackCircleId("");
        homeAddressBean.setBackCircleStrategyId("");

        // Only the return flag flips, in either mode.
        homeAddressBean.setSwitchBackAddress(!homeAddressBean.isSwitchBackAddress());

        // door-to-door on: the return label and image switch to the door-to-door pair.
        if (homeAddressBean.isSwitchBackAddress()) {
            //设置圈子为空
            homeAddressBean.setBackCircleCity("");
            homeAddressBean.setBackCircleId("");
            homeAddressBean.setBackCircleStrategyId("");

            AppUtils.setData(getActivity(), "HOME_PAGE_000012", tv_back_car_city, "上门取车地点", "#999999");
            view.setImageResource(R.drawable.image_qs_true);
        } else {
            AppUtils.setData(getActivity(), "HOME_PAGE_000008", tv_back_car_city, "还车点", "#999999");
            view.setImageResource(R.drawable.image_qs_false);
            if (homeAddressBean.getBackCircleCity() != null && !homeAddressBean.getBackCircleCity().equals("")) {

                tvBackCity.setText(homeAddressBean.getBackCircleCity());
            }
            //设置圈子为空
            homeAddressBean.setBackCircleCity("");
            homeAddressBean.setBackCircleId("");
            homeAddressBean.setBackCircleStrategyId("");
        }
        // Cleared so that getDefaultReturnAddress either writes the placeholder or fills in the
        // first store found in the return city.
        tvBackAddress.setText("");
        //设置默认地址
        getDefaultReturnAddress(homeAddressBean.isSwitchBackAddress(), tvBackAddress, tvBackAddress);
        yDMoneyStatus();
    }

    //缺省取/还车地点
    private void getDefaultAddress(Boolean getaddress, TextView tvAddress1, TextView tvAddress2) {
        // getaddress is the new door-to-door flag. When it is on, the placeholder is shown and
        // coordinates and circles are cleared for each side whose view was passed. When it is off,
        // the first store of the pick-up city is filled in.
        if (getaddress) {
            //显示请选择地址
            tvAddress1.setText("请选择地址");
            tvAddress2.setText("请选择地址");
            tvAddress1.setTextColor(Color.parseColor("#A3A3A3"));
            tvAddress2.setTextColor(Color.parseColor("#A3A3A3"));
            // Sides are identified by view id, so passing tvGetAddress twice touches only the
            // pick-up fields.
            if (tvAddress1.getId() == R.id.tv_get_address) {
                homeAddressBean.setStart_latitude(0.0);
                homeAddressBean.setStart_longitude(0.0);
                homeAddressBean.setGetCircleId("");
                homeAddressBean.setGetCircleStrategyId("");
                homeAddressBean.setGetCircleCity("");
            }
            if (tvAddress2.getId() == R.id.tv_back_address) {
                homeAddressBean.setEnd_latitude(0.0);
                homeAddressBean.setEnd_longitude(0.0);
                homeAddressBean.setBackCircleId("");
                homeAddressBean.setBackCircleStrategyId("");
                homeAddressBean.setBackCircleCity("");
            }
            // Place ids are cleared only while the matching flag is set.
            if (homeAddressBean.isSwitchGetAddress()) {
                if (tvAddress1.getId() == R.id.tv_get_address) {
                    homeAddressBean.setPcarryplaceId("");
                }
            }
            if (homeAddressBean.isSwitchBackAddress()) {
                if (tvAddress2.getId() == R.id.tv_back_address) {
                    homeAddressBean.setRcarryplaceId("");
                }
            }
        } else {
            // First page of up to ten stores in the pick-up city, sent with the device
            // coordinates. Only the first store in the list is used.
            Map map = new HashMap<>();

            map.put("pageIndex", "1");
            map.put("pageSize", "10");
            map.put("name", "");
            map.put("cityName", tvCity.getText().toString());
            map.put("longitude", homeAddressBean.isLongitude() + "");
            map.put("latitude", homeAddressBean.isLatitude() + "");
            // Added to subscription, so the lookup is cancelled with the view.
            subscription.add(ApiManager.getInstence().getDailyService(getActivity())
                    .searchShopList(map)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SearchStoreList>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                            // Errors dismiss the dialog and log HTTP bodies, and the address texts
                            // stay as they were.
                            if (loadingdialog != null) {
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


                        }

                        @Override
                        public void onNext(SearchStoreList searchStoreList) {


                            if ("0000".equals(searchStoreList.getCode())) {
                                // A "0000" answer with an empty list shows the placeholder and a
                                // dialog. A non-empty list fills the passed views with the first
                                // store.
                                if (searchStoreList.getData().size() > 0) {
                                    tvAddress1.setText(searchStoreList.getData().get(0).getShopAdress());
                                    tvAddress2.setText(searchStoreList.getData().get(0).getShopAdress());

                                    tvAddress1.setTextColor(Color.parseColor("#222222"));
                                    tvAddress2.setTextColor(Color.parseColor("#222222"));
                                    // The lead time is the first store's pick-up servicing plus
                                    // its return servicing: 1 and 2 give 3 hours. "get" is passed
                                    // whichever views were given.
                                    saveOrTake2(searchStoreList.getData().get(0).getStartBusiness(),
                                            searchStoreList.getData().get(0).getEndBusiness(),
                                            searchStoreList.getData().get(0).getCkServicing() + searchStoreList.getData().get(0).getRkServicing(), "get", searchStoreList.getData().get(0).getCkServicing());

                                    Log.e("00--", "" + searchStoreList.getData().get(0).getCkServicing() + searchStoreList.getData().get(0).getRkServicing());
                                    // Coordinates, place id and cleared circles go only to the
                                    // sides whose views were passed.
                                    if (tvAddress1.getId() == R.id.tv_get_address) {

                                        homeAddressBean.setStart_latitude(searchStoreList.getData().get(0).getLatitude());
                                        homeAddressBean.setStart_longitude(searchStoreList.getData().get(0).getLongitude());
                                        homeAddressBean.setGetCircleId("");
                                        homeAddressBean.setGetCircleStrategyId("");
                                        homeAddressBean.setGetCircleCity("");
                                        homeAddressBean.setPcarryplaceId(searchStoreList.getData().get(0).getShopId());

                                    }

                                    if (tvAddress2.getId() == R.id.tv_back_address) {
                                        homeAddressBean.setEnd_latitude(searchStoreList.getData().get(0).getLatitude());
                                        homeAddressBean.setEnd_longitude(searchStoreList.getData().get(0).getLongitude());
                                        homeAddressBean.setBackCircleId("");
                                        homeAddressBean.setBackCircleStrategyId("");
                                        homeAddressBean.setBackCircleCity("");
                                        homeAddressBean.setRcarryplaceId(searchStoreList.getData().get(0).getShopId());

                                    }
                                } else {
                                    // No store in the city: the placeholder returns on the passed
                                    // views, and a dialog explains why.
                                    tvAddress1.setText("请选择地址");
                                    tvAddress2.setText("请选择地址");
                                    tvAddress1.setTextColor(Color.parseColor("#A3A3A3"));
                                    tvAddress2.setTextColor(Color.parseColor("#A3A3A3"));

                                    DialogUtil.showOneBtnHaveTitleNewNewDialog(getActivity(), "温馨提示", "暂无支持的取还门店哦", "知道了", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                        }
                                    });
                                }
                            } else {
                                // A code other than "0000" shows the server's message.
                                ToastUtil.showToast(searchStoreList.getMessage());
                            }
                            // Dismissed after any answer.
                            loadingdialog.dismiss();

                        }
                    }));
        }
    }

    /**
     * Copies a store's "HH:mm" hours and service time into the pick-up window, the return window,
     * or both. It then moves get_time to at least now plus the lead and redraws. "08:30" splits
     * into 8 and 30, and a value without ':' throws at split[1].
     */
    private void saveOrTake2(String startBusiness, String endBusiness, int time, String type, int servicing) {
        String[] split = startBusiness.split(":");
        String[] split1 = endBusiness.split(":");
        // The flags are equal (both door-to-door or both store) in the first branch and differ in
        // the else.
        if (homeAddressBean.isSwitchGetAddress() && homeAddressBean.isSwitchBackAddress() || !homeAddressBean.isSwitchGetAddress() && !homeAddressBean.isSwitchBackAddress()) {

            // Same city: "get" fills the pick-up window. The return window is filled whenever the
            // two address texts are equal, whatever the type.
            if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                if (type.equals("get")) {
                    homeAddressBean.setFetchServiceTime(time);
                    homeAddressBean.setBeginHour(Integer.parseInt(split[0]));
                    homeAddressBean.setBeginMin(Integer.parseInt(split[1]));
                    homeAddressBean.setEndHour(Integer.parseInt(split1[0]));
                    homeAddressBean.setEndMin(Integer.parseInt(split1[1]));
                    homeAddressBean.setCkservicing(servicing);


                }

                // After setShop_PSQ has put the same store text on both sides, one call fills both
                // windows.
                if (tvBackAddress.getText().toString().equals(tvGetAddress.getText().toString())) {
                    homeAddressBean.setReturnServiceTime(time);
                    homeAddressBean.setTbeginHour(Integer.parseInt(split[0]));
                    homeAddressBean.setTbeginMin(Integer.parseInt(split[1]));
                    homeAddressBean.setTendHour(Integer.parseInt(split1[0]));
                    homeAddressBean.setTendMin(Integer.parseInt(split1[1]));
                    homeAddressBean.setRkservicing(servicing);

                }

            } else {

                // Different cities: only the window named by type is filled.
                if (type.equals("get")) {
                    homeAddressBean.setFetchServiceTime(time);
                    homeAddressBean.setBeginHour(Integer.parseInt(split[0]));
                    homeAddressBean.setBeginMin(Integer.parseInt(split[1]));
                    homeAddressBean.setEndHour(Integer.parseInt(split1[0]));
                    homeAddressBean.setEndMin(Integer.parseInt(split1[1]));
                    homeAddressBean.setCkservicing(servicing);


                } else {
                    homeAddressBean.setReturnServiceTime(time);
                    homeAddressBean.setTbeginHour(Integer.parseInt(split[0]));
                    homeAddressBean.setTbeginMin(Integer.parseInt(split[1]));
                    homeAddressBean.setTendHour(Integer.parseInt(split1[0]));
                    homeAddressBean.setTendMin(Integer.parseInt(split1[1]));
                    homeAddressBean.setRkservicing(servicing);

                }
            }
        } else {
            // Flags differ: again only the window named by type is filled.
            if (type.equals("get")) {
                homeAddressBean.setFetchServiceTime(time);
                homeAddressBean.setBeginHour(Integer.parseInt(split[0]));
                homeAddressBean.setBeginMin(Integer.parseInt(split[1]));
                homeAddressBean.setEndHour(Integer.parseInt(split1[0]));
                homeAddressBean.setEndMin(Integer.parseInt(split1[1]));
                homeAddressBean.setCkservicing(servicing);


            } else {
                homeAddressBean.setReturnServiceTime(time);
                homeAddressBean.setTbeginHour(Integer.parseInt(split[0]));
                homeAddressBean.setTbeginMin(Integer.parseInt(split[1]));
                homeAddressBean.setTendHour(Integer.parseInt(split1[0]));
                homeAddressBean.setTendMin(Integer.parseInt(split1[1]));
                homeAddressBean.setRkservicing(servicing);

            }
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Example: now 14:00 with fetchServiceTime 3 gives 17:00. A pick-up at 16:00 moves to
        // 17:00, and one at 18:00 stays.
        long getTime = System.currentTimeMillis() + homeAddressBean.getFetchServiceTime() * 60 * 60 * 1000;//取件的时间 加上服务时间
        Calendar cal = Calendar.getInstance();
        long str2Long = DateFormatUtils.str2Long(homeAddressBean.getGet_time(), true);//用户选择的取件时间
        // -1 only when the chosen pick-up is strictly earlier. Equal or later times are kept.
        int compareline = str2Long < getTime ? -1 : str2Long == getTime ? 0 : 1;//-1 代表前面的时间在后面的时间之前
        // A pick-up before the store's lead time is moved to it, as the delivery-area choice does.
        if (compareline == -1) {
            homeAddressBean.setGet_time(df.format(new Date(getTime)));
        }
        // Redraws with the new windows. initTimerPicker snaps the possibly moved get_time and
        // rounds it to a quarter.
        initTimerPicker(homeAddressBean.getDay(), homeAddressBean.getBeginHour(), homeAddressBean.getBeginMin(), homeAddressBean.getEndHour(), homeAddressBean.getEndMin(), homeAddressBean.getFetchServiceTime(), homeAddressBean.getTbeginHour(), homeAddressBean.getTbeginMin(), homeAddressBean.getTendHour(), homeAddressBean.getTendMin());
    }

    /**
     * isClear is the new return flag. When it is on, the placeholder is shown and the return
     * coordinates are cleared. When it is off, the first store of the return city is filled in.
     */
    private void getDefaultReturnAddress(Boolean isClear, TextView getAddressTv, TextView backAddressTv) {
        if (isClear) {
            getAddressTv.setText("请选择地址");
            backAddressTv.setText("请选择地址");
            getAddressTv.setTextColor(Color.parseColor("#A3A3A3"));
            backAddressTv.setTextColor(Color.parseColor("#A3A3A3"));

            // The return place id is cleared only while the return flag is set.
            if (homeAddressBean.isSwitchBackAddress() && backAddressTv.getId() == R.id.tv_back_address) {
                homeAddressBean.setRcarryplaceId("");
            }

            if (backAddressTv.getId() == R.id.tv_back_address) {
                homeAddressBean.setEnd_longitude(0.0);
                homeAddressBean.setEnd_latitude(0.0);
            }

        } else {

            // Same query as the pick-up default, but for the return city.
            Map<String, String> map = new HashMap<>();
            map.put("pageIndex", "1");
            map.put("pageSize", "10");
            map.put("name", "");
            map.put("cityName", tvBackCity.getText().toString());
            map.put("longitude", homeAddressBean.isLongitude() + "");
            map.put("latitude", homeAddressBean.isLatitude() + "");

            // Added to subscription, so the lookup is cancelled with the view.
            subscription.add(ApiManager.getInstence().getDailyService(getActivity())
                    .searchShopList(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SearchStoreList>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // No loading dialog belongs to this request, so errors only log HTTP
                            // bodies.
                            if (e instanceof HttpException) {
                                ResponseBody responseBody = ((HttpException) e).response().errorBody();
                                try {
                                    String string1 = responseBody.string();
                                    Log.e("debug00", string1);
                                } catch (IOException c) {
                                    c.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onNext(SearchStoreList list) {
                            if ("0000".equals(list.getCode())) {
                                if (list.getData().size() > 0) {
                                    getAddressTv.setText(list.getData().get(0).getShopAdress());
                                    backAddressTv.setText(list.getData().get(0).getShopAdress());
                                    getAddressTv.setTextColor(Color.parseColor("#222222"));
                                    backAddressTv.setTextColor(Color.parseColor("#222222"));

                                    // Only the return fields are written, and only when
                                    // tvBackAddress was passed.
                                    if (backAddressTv.getId() == R.id.tv_back_address) {
                                        homeAddressBean.setEnd_longitude(list.getData().get(0).getLongitude());
                                        homeAddressBean.setEnd_latitude(list.getData().get(0).getLatitude());
                                        homeAddressBean.setRcarryplaceId(list.getData().get(0).getShopId());
                                    }

                                    // "back" with the first store's return servicing fills the
                                    // return window. The lead time is again the sum of the two
                                    // servicing values.
                                    saveOrTake2(list.getData().get(0).getStartBusiness(), list.getData().get(0).getEndBusiness()
                                            , list.getData().get(0).getCkServicing()+list.getData().get(0).getRkServicing(), "back", list.getData().get(0).getRkServicing());
                                } else {
                                    // An empty list shows the placeholder and the no-store dialog.
                                    getAddressTv.setText("请选择地址");
                                    backAddressTv.setText("请选择地址");
                                    getAddressTv.setTextColor(Color.parseColor("#A3A3A3"));
                                    backAddressTv.setTextColor(Color.parseColor("#A3A3A3"));
                                    DialogUtil.showOneBtnHaveTitleNewNewDialog(getActivity(), "温馨提示", "暂无支持的取还门店哦", "知道了", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    });
                                }
                            } else {
                                // A code other than "0000" shows the server's message.
                                ToastUtil.showToast(list.getMessage());
                            }
                        }
                    }));
        }

    }

    /**
     * Handles a chosen address. A null event or one whose cla is not "MainActivity" returns at
     * once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void vleventMarker(EventMarker eventMarker) {//地址选择之后
        Log.e("-------", new Gson().toJson(eventMarker));
        if (eventMarker != null) {
            if (eventMarker.getCla().equals("MainActivity")) {

            } else {
                return;
            }
        } else {
            return;
        }


 
            // Type "get" changes the pick-up side. Any other type changes the return side.
            if (eventMarker.getType().equals("get")) {
                tvGetAddress.setText(eventMarker.getAddress());
                tvGetAddress.setTextColor(Color.parseColor("#222222"));

                homeAddressBean.setPcarryplaceId(eventMarker.getId());

                homeAddressBean.setStart_latitude(eventMarker.getLatitude());
                homeAddressBean.setStart_longitude(eventMarker.getLongitude());

                // Different-place mode: only the pick-up side takes the marker, together with its
                // circle and city.
                if (homeAddressBean.isSwSattus()) {
                    homeAddressBean.setGetCircleId(eventMarker.getCircleId());
                    homeAddressBean.setGetCircleStrategyId(eventMarker.getStrategyId());
                    homeAddressBean.setGetCircleCity(eventMarker.getCircleCity());
                    tvCity.setText(eventMarker.getCity());
                    // shopType "1" sets store mode for pick-up. Any other value sets door-to-door.
                    if (eventMarker.getShopType().equals("1")) {
                        homeAddressBean.setSwitchGetAddress(false);
                    } else {
                        homeAddressBean.setSwitchGetAddress(true);
                    }
                    // Takes the marker's business hours, with its pick-up and return servicing
                    // summed as the lead time, and redraws the dates.
                    saveOrTakes(eventMarker.getType(), eventMarker.getStartBusiness(), eventMarker.getEndBusiness(), eventMarker.getCkServicing(),eventMarker.getRkServicing());
                    getIsSwitchop(true);

                } else {

                    // Same-place mode: both circles take the marker's circle, so both sides point
                    // at the same area.
                    homeAddressBean.setGetCircleId(eventMarker.getCircleId());
                    homeAddressBean.setGetCircleStrategyId(eventMarker.getStrategyId());
                    homeAddressBean.setGetCircleCity(eventMarker.getCircleCity());

                    homeAddressBean.setBackCircleId(eventMarker.getCircleId());
                    homeAddressBean.setBackCircleStrategyId(eventMarker.getStrategyId());
                    homeAddressBean.setBackCircleCity(eventMarker.getCircleCity());


                    // This compares the old pickup city, because tvCity is only updated inside
                    // each branch.
                    if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {

                        // Both flags on: the marker's shop type resets both flags, and the return
                        // side copies the marker.
                        if (homeAddressBean.isSwitchGetAddress() && homeAddressBean.isSwitchBackAddress()) {
                            tvCity.setText(eventMarker.getCity());
                            if (eventMarker.getShopType().equals("1")) {
                                homeAddressBean.setSwitchGetAddress(false);
                                homeAddressBean.setSwitchBackAddress(false);
                            } else {
                                homeAddressBean.setSwitchGetAddress(true);
                                homeAddressBean.setSwitchBackAddress(true);
                            }

                            saveOrTakes(eventMarker.getType(), eventMarker.getStartBusiness(), eventMarker.getEndBusiness(), eventMarker.getCkServicing(),eventMarker.getRkServicing());
                            tvBackAddress.setText(eventMarker.getAddress());
                            tvBackAddress.setTextColor(Color.parseColor("#222222"));
                            tvBackCity.setText(eventMarker.getCity());
                            homeAddressBean.setRcarryplaceId(eventMarker.getId());
                            homeAddressBean.setEnd_latitude(eventMarker.getLatitude());
                            homeAddressBean.setEnd_longitude(eventMarker.getLongitude());
                            // getIsSwitchop is called with true after pickup-side changes and
                            // with false after return-side changes. Here both sides changed.
                            getIsSwitchop(true);
                            getIsSwitchop(false);

                        } else if (!homeAddressBean.isSwitchGetAddress() && !homeAddressBean.isSwitchBackAddress()) {

                            // Both flags off: the same copy to both sides as the branch above.
                            tvCity.setText(eventMarker.getCity());
                            if (eventMarker.getShopType().equals("1")) {
                                homeAddressBean.setSwitchGetAddress(false);
                                homeAddressBean.setSwitchBackAddress(false);
                            } else {
                                homeAddressBean.setSwitchGetAddress(true);
                                homeAddressBean.setSwitchBackAddress(true);
                            }

                            saveOrTakes(eventMarker.getType(), eventMarker.getStartBusiness(), eventMarker.getEndBusiness(), eventMarker.getCkServicing(),eventMarker.getRkServicing());
                            tvBackAddress.setText(eventMarker.getAddress());
                            tvBackCity.setText(eventMarker.getCity());
                            homeAddressBean.setRcarryplaceId(eventMarker.getId());
                            homeAddressBean.setEnd_latitude(eventMarker.getLatitude());
                            homeAddressBean.setEnd_longitude(eventMarker.getLongitude());
                            getIsSwitchop(true);
                            getIsSwitchop(false);
                        } else {
                            // Mixed flags: only the pick-up flag follows the shop type while the
                            // cities still match.
                            tvCity.setText(eventMarker.getCity());
                            // tvCity was just set, so this compares the new pickup city with the
                            // return city.
                            if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                                // Cities still match: only the pick-up side is updated and asked
                                // about again.
                                if (eventMarker.getShopType().equals("1")) {
                                    homeAddressBean.setSwitchGetAddress(false);
                                } else {
                                    homeAddressBean.setSwitchGetAddress(true);
                                }

                                saveOrTakes(eventMarker.getType(), eventMarker.getStartBusiness(), eventMarker.getEndBusiness(), eventMarker.getCkServicing(),eventMarker.getRkServicing());
                                getIsSwitchop(true);

                            } else {
                                // The new pick-up city differs from the return city: both flags
                                // and the return side follow the marker.
                                if (eventMarker.getShopType().equals("1")) {
                                    homeAddressBean.setSwitchGetAddress(false);
                                    homeAddressBean.setSwitchBackAddress(false);
                                } else {
                                    homeAddressBean.setSwitchGetAddress(true);
                                    homeAddressBean.setSwitchBackAddress(true);
                                }

                                saveOrTakes(eventMarker.getType(), eventMarker.getStartBusiness(), eventMarker.getEndBusiness(), eventMarker.getCkServicing(),eventMarker.getRkServicing());
                                tvBackAddress.setText(eventMarker.getAddress());
                                tvBackCity.setText(eventMarker.getCity());
                                homeAddressBean.setRcarryplaceId(eventMarker.getId());
                                homeAddressBean.setEnd_latitude(eventMarker.getLatitude());
                                homeAddressBean.setEnd_longitude(eventMarker.getLongitude());
                                getIsSwitchop(true);
                                getIsSwitchop(false);
                            }
                        }
                    } else {
                        // The old cities differed: both flags follow the shop type, and the return
                        // side copies the marker.
                        tvCity.setText(eventMarker.getCity());
                        if (eventMarker.getShopType().equals("1")) {
                            homeAddressBean.setSwitchGetAddress(false);
                            homeAddressBean.setSwitchBackAddress(false);
                        } else {
                            homeAddressBean.setSwitchGetAddress(true);
                            homeAddressBean.setSwitchBackAddress(true);
                        }

                        saveOrTakes(eventMarker.getType(), eventMarker.getStartBusiness(), eventMarker.getEndBusiness(), eventMarker.getCkServicing(),eventMarker.getRkServicing());

                        tvBackAddress.setText(eventMarker.getAddress());
                        tvBackAddress.setText(eventMarker.getAddress());
                        tvBackCity.setText(eventMarker.getCity());

                        homeAddressBean.setRcarryplaceId(eventMarker.getId());
                        homeAddressBean.setEnd_latitude(eventMarker.getLatitude());
                        homeAddressBean.setEnd_longitude(eventMarker.getLongitude());
                        getIsSwitchop(true);
                        getIsSwitchop(false);

                    }

                }

            } else {

                // Return-side marker: address, city, place and circle are all taken from it.
                tvBackAddress.setText(eventMarker.getAddress());
                tvBackCity.setText(eventMarker.getCity());
                tvBackAddress.setTextColor(Color.parseColor("#222222"));
                homeAddressBean.setRcarryplaceId(eventMarker.getId());
                homeAddressBean.setEnd_latitude(eventMarker.getLatitude());
                homeAddressBean.setEnd_longitude(eventMarker.getLongitude());


                homeAddressBean.setBackCircleId(eventMarker.getCircleId());
                homeAddressBean.setBackCircleStrategyId(eventMarker.getStrategyId());
                homeAddressBean.setBackCircleCity(eventMarker.getCircleCity());

                // The return switch follows the picked shop's type before saveOrTakes reads it.
                if (eventMarker.getShopType().equals("1")) {
                    homeAddressBean.setSwitchBackAddress(false);
                } else {
                    homeAddressBean.setSwitchBackAddress(true);
                }

                // saveOrTakes reads the return flag set just above and fills the return window, or
                // both windows, depending on mode and cities.
                saveOrTakes(eventMarker.getType(), eventMarker.getStartBusiness(), eventMarker.getEndBusiness(), eventMarker.getCkServicing(),eventMarker.getRkServicing());

                // Different-place mode: only the return side is asked about again.
                if (homeAddressBean.isSwSattus()) {

                    getIsSwitchop(false);
                } else {
                    // Same-place mode with matching cities: only the return side is asked about.
                    if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {

                        getIsSwitchop(false);
                    } else {
                        // return city differs from pickup city: copy the return address to the pickup side
                        tvCity.setText(eventMarker.getCity());
                        // The pick-up side copies the return marker, and the pick-up flag takes
                        // the return flag.
                        tvGetAddress.setText(eventMarker.getAddress());
                        tvGetAddress.setTextColor(Color.parseColor("#222222"));
                        homeAddressBean.setPcarryplaceId(eventMarker.getId());

                        homeAddressBean.setStart_latitude(eventMarker.getLatitude());
                        homeAddressBean.setStart_longitude(eventMarker.getLongitude());
                        homeAddressBean.setSwitchGetAddress(homeAddressBean.isSwitchBackAddress());
                        getIsSwitchop(true);
                        getIsSwitchop(false);


                    }

                }
            }
            // Saves and redraws the fee label after either side changed.
            yDMoneyStatus();
    }

    private void saveOrTakes(String str, String beginTime, String endTime, int day, int tday) {
        // beginTime and endTime are "HH:mm". day is the pick-up servicing and tday the return
        // servicing, and their sum is the lead time: 1 and 1 give 2 hours.
        String[] begin = beginTime.split(":");
        String[] end = endTime.split(":");
        // Different-place mode: only the side named by str is filled.
        if (homeAddressBean.isSwSattus()) {
            if (str.equals("get")) {
                homeAddressBean.setFetchServiceTime(day+tday);//配送服务时间
                homeAddressBean.setBeginHour(Integer.parseInt(begin[0]));//配送上门取件开始小时
                homeAddressBean.setBeginMin(Integer.parseInt(begin[1]));//配送上门取件开始分钟
                homeAddressBean.setEndHour(Integer.parseInt(end[0]));//配送上门取件结束小时
                homeAddressBean.setEndMin(Integer.parseInt(end[1]));//配送上门取件结束分钟
                homeAddressBean.setCkservicing(day);
            } else {
                homeAddressBean.setReturnServiceTime(day+tday);//配送服务时间
                homeAddressBean.setTbeginHour(Integer.parseInt(begin[0]));//配送上门配送开始小时
                homeAddressBean.setTbeginMin(Integer.parseInt(begin[1]));//配送上门配送开始分钟
                homeAddressBean.setTendHour(Integer.parseInt(end[0]));//配送上门配送结束小时
                homeAddressBean.setTendMin(Integer.parseInt(end[1]));//配送上门配送结束分钟
                homeAddressBean.setRkservicing(tday);
            }
        } else {
            // Same-place mode with equal cities: "get" fills both windows and "back" only the
            // return window.
            if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                if (str.equals("get")) {
                    //根据地区
                    homeAddressBean.setFetchServiceTime(day+tday);//配送服务时间
                    homeAddressBean.setBeginHour(Integer.parseInt(begin[0]));//配送上门取件开始小时
                    homeAddressBean.setBeginMin(Integer.parseInt(begin[1]));//配送上门取件开始分钟
                    homeAddressBean.setEndHour(Integer.parseInt(end[0]));//配送上门取件结束小时
                    homeAddressBean.setEndMin(Integer.parseInt(end[1]));//配送上门取件结束分钟
                    homeAddressBean.setCkservicing(day);
                    homeAddressBean.setReturnServiceTime(day+tday);//配送服务时间
                    homeAddressBean.setTbeginHour(Integer.parseInt(begin[0]));//配送上门配送开始小时
                    homeAddressBean.setTbeginMin(Integer.parseInt(begin[1]));//配送上门配送开始分钟
                    homeAddressBean.setTendHour(Integer.parseInt(end[0]));//配送上门配送结束小时
                    homeAddressBean.setTendMin(Integer.parseInt(end[1]));//配送上门配送结束分钟
                    homeAddressBean.setRkservicing(tday);
                } else {
                    homeAddressBean.setReturnServiceTime(day+tday);//配送服务时间
                    homeAddressBean.setTbeginHour(Integer.parseInt(begin[0]));//配送上门配送开始小时
                    homeAddressBean.setTbeginMin(Integer.parseInt(begin[1]));//配送上门配送开始分钟
                    homeAddressBean.setTendHour(Integer.parseInt(end[0]));//配送上门配送结束小时
                    homeAddressBean.setTendMin(Integer.parseInt(end[1]));//配送上门配送结束分钟
                    homeAddressBean.setRkservicing(tday);
                }

            } else {
                // Different cities in same-place mode: both windows are filled whatever str says.
                homeAddressBean.setFetchServiceTime(day+tday);//配送服务时间
                homeAddressBean.setBeginHour(Integer.parseInt(begin[0]));//配送上门取件开始小时
                homeAddressBean.setBeginMin(Integer.parseInt(begin[1]));//配送上门取件开始分钟
                homeAddressBean.setEndHour(Integer.parseInt(end[0]));//配送上门取件结束小时
                homeAddressBean.setEndMin(Integer.parseInt(end[1]));//配送上门取件结束分钟
                homeAddressBean.setCkservicing(day);
                homeAddressBean.setReturnServiceTime(day + tday);//配送服务时间
                homeAddressBean.setTbeginHour(Integer.parseInt(begin[0]));//配送上门配送开始小时
                homeAddressBean.setTbeginMin(Integer.parseInt(begin[1]));//配送上门配送开始分钟
                homeAddressBean.setTendHour(Integer.parseInt(end[0]));//配送上门配送结束小时
                homeAddressBean.setTendMin(Integer.parseInt(end[1]));//配送上门配送结束分钟
                homeAddressBean.setRkservicing(tday);

            }
        }
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long cuTime = System.currentTimeMillis();
        // Example: get_time 15:00, now 14:20, lead 2: 16:20 is later, so get_time becomes 16:20,
        // and initTimerPicker then rounds it to 16:30 if it lies inside the window.
        long time = cuTime + (homeAddressBean.getFetchServiceTime() * 60 * 60 * 1000);
        Calendar c = Calendar.getInstance();
        long getTime = DateFormatUtils.str2Long(homeAddressBean.getGet_time(), true);
        if (getTime < time) {
            getTime = time;
        }
        c.setTime(new Date(getTime));
        homeAddressBean.setGet_time(ft.format(new Date(getTime)));


        // Redraws with the new windows and the possibly moved pick-up.
        initTimerPicker(homeAddressBean.getDay(), homeAddressBean.getBeginHour(),
                homeAddressBean.getBeginMin(), homeAddressBean.getEndHour(),
                homeAddressBean.getEndMin(), homeAddressBean.getFetchServiceTime(),
                homeAddressBean.getTbeginHour(), homeAddressBean.getTbeginMin(),
                homeAddressBean.getTendHour(), homeAddressBean.getTendMin());
    }

    private void saveOrTake(Intent data, boolean isGet) {
        // Reads the picker's startBusiness and endBusiness ("HH:mm"), serviceTime, ckservicing,
        // rkservicing and type extras. Missing ints read as 0.
        String startStr = data.getStringExtra("startBusiness");
        String endStr = data.getStringExtra("endBusiness");
        String[] startTime = startStr.split(":");
        String[] endTime = endStr.split(":");
        // isGet receives the different-place flag: true fills only the side named by the "type"
        // extra.
        if (isGet) {
            if (data.getStringExtra("type").equals("get")) {
                homeAddressBean.setFetchServiceTime(data.getIntExtra("serviceTime", 0));
                homeAddressBean.setBeginHour(Integer.parseInt(startTime[0]));
                homeAddressBean.setBeginMin(Integer.parseInt(startTime[1]));
                homeAddressBean.setEndHour(Integer.parseInt(endTime[0]));
                homeAddressBean.setEndMin(Integer.parseInt(endTime[1]));
                homeAddressBean.setCkservicing(data.getIntExtra("ckservicing", 0));
            } else {
                homeAddressBean.setReturnServiceTime(data.getIntExtra("serviceTime", 0));
                homeAddressBean.setTbeginHour(Integer.parseInt(startTime[0]));
                homeAddressBean.setTbeginMin(Integer.parseInt(startTime[1]));
                homeAddressBean.setTendHour(Integer.parseInt(endTime[0]));
                homeAddressBean.setTendMin(Integer.parseInt(endTime[1]));
                homeAddressBean.setRkservicing(data.getIntExtra("rkservicing", 0));
            }
        } else {

            // Same-place mode with equal cities: "get" fills the pick-up window, and the return
            // window too when both flags are equal. "back" fills only the return window.
            if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                if (data.getStringExtra("type").equals("get")) {
                    homeAddressBean.setFetchServiceTime(data.getIntExtra("serviceTime", 0));
                    homeAddressBean.setBeginHour(Integer.parseInt(startTime[0]));
                    homeAddressBean.setBeginMin(Integer.parseInt(startTime[1]));
                    homeAddressBean.setEndHour(Integer.parseInt(endTime[0]));
                    homeAddressBean.setEndMin(Integer.parseInt(endTime[1]));
                    homeAddressBean.setCkservicing(data.getIntExtra("ckservicing", 0));
                    if (homeAddressBean.isSwitchGetAddress() && homeAddressBean.isSwitchBackAddress() && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                        homeAddressBean.setReturnServiceTime(data.getIntExtra("serviceTime", 0));
                        homeAddressBean.setTbeginHour(Integer.parseInt(startTime[0]));
                        homeAddressBean.setTbeginMin(Integer.parseInt(startTime[1]));
                        homeAddressBean.setTendHour(Integer.parseInt(endTime[0]));
                        homeAddressBean.setTendMin(Integer.parseInt(endTime[1]));
                        homeAddressBean.setRkservicing(data.getIntExtra("rkservicing", 0));
                    } else if (!homeAddressBean.isSwitchGetAddress() && !homeAddressBean.isSwitchBackAddress() && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                        homeAddressBean.setReturnServiceTime(data.getIntExtra("serviceTime", 0));
                        homeAddressBean.setTbeginHour(Integer.parseInt(startTime[0]));
                        homeAddressBean.setTbeginMin(Integer.parseInt(startTime[1]));
                        homeAddressBean.setTendHour(Integer.parseInt(endTime[0]));
                        homeAddressBean.setTendMin(Integer.parseInt(endTime[1]));
                        homeAddressBean.setRkservicing(data.getIntExtra("rkservicing", 0));
                    }
                } else {
                    homeAddressBean.setReturnServiceTime(data.getIntExtra("serviceTime", 0));
                    homeAddressBean.setTbeginHour(Integer.parseInt(startTime[0]));
                    homeAddressBean.setTbeginMin(Integer.parseInt(startTime[1]));
                    homeAddressBean.setTendHour(Integer.parseInt(endTime[0]));
                    homeAddressBean.setTendMin(Integer.parseInt(endTime[1]));
                    homeAddressBean.setRkservicing(data.getIntExtra("rkservicing", 0));
                }
            } else {
                // Cities differ: both windows take the returned hours and serviceTime.
                homeAddressBean.setFetchServiceTime(data.getIntExtra("serviceTime", 0));
                homeAddressBean.setBeginHour(Integer.parseInt(startTime[0]));
                homeAddressBean.setBeginMin(Integer.parseInt(startTime[1]));
                homeAddressBean.setEndHour(Integer.parseInt(endTime[0]));
                homeAddressBean.setEndMin(Integer.parseInt(endTime[1]));
                homeAddressBean.setCkservicing(data.getIntExtra("ckservicing", 0));
                homeAddressBean.setReturnServiceTime(data.getIntExtra("serviceTime", 0));
                homeAddressBean.setTbeginHour(Integer.parseInt(startTime[0]));
                homeAddressBean.setTbeginMin(Integer.parseInt(startTime[1]));
                homeAddressBean.setTendHour(Integer.parseInt(endTime[0]));
                homeAddressBean.setTendMin(Integer.parseInt(endTime[1]));
                homeAddressBean.setRkservicing(data.getIntExtra("rkservicing", 0));
            }
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Example: now 14:00 with a 2-hour lead gives 16:00. A chosen 15:00 becomes 16:00, and a
        // chosen 16:00 or later stays.
        long tmp = System.currentTimeMillis() + homeAddressBean.getFetchServiceTime() * 60 * 60 * 1000;
        Calendar calendar = Calendar.getInstance();
        long selectTime = DateFormatUtils.str2Long(homeAddressBean.getGet_time(), true);
        tmp = selectTime >= tmp ? selectTime : tmp;
        calendar.setTime(new Date(tmp));
        homeAddressBean.setGet_time(sdf.format(new Date(tmp)));
        // Redraws with the new windows and snaps the pick-up.
        initTimerPicker(homeAddressBean.getDay(), homeAddressBean
                .getBeginHour(), homeAddressBean.getBeginMin(), homeAddressBean.getEndHour(), homeAddressBean.getEndMin(),
                homeAddressBean.getFetchServiceTime(), homeAddressBean.getTbeginHour(), homeAddressBean.getTbeginMin(), homeAddressBean.getTendHour(), homeAddressBean.getTendMin());
    }

    /**
     * Resets the address choice to defaults and then looks up a nearby store. 0 resets both sides,
     * 1 only pickup, and 2 only return. Any other value does nothing. A reset side is in store
     * mode (door-to-door off), as the store that setShop_PSQ fills in. The default service window
     * is 0:00 to 23:45 on each side, and the circle id is "0" with an empty strategy and city.
     */
    private void setMrSm(int i) {
        // 0 is used for a new city in same-place mode and on first start: both sides are cleared
        // and one store lookup fills both.
        if (i == 0) {
            homeAddressBean.setSwitchGetAddress(false);
            homeAddressBean.setPcarryplaceId("");
            ivGetAddress.setImageResource(R.drawable.image_qs_false);
            homeAddressBean.setStart_latitude(0);
            homeAddressBean.setStart_longitude(0);
            homeAddressBean.setGetCircleId("0");
            homeAddressBean.setGetCircleStrategyId("");
            homeAddressBean.setGetCircleCity("");
            homeAddressBean.setSwitchBackAddress(false);
            homeAddressBean.setRcarryplaceId("");
            ivBackAddress.setImageResource(R.drawable.image_qs_false);
            homeAddressBean.setEnd_latitude(0);
            homeAddressBean.setEnd_longitude(0);
            homeAddressBean.setBackCircleId("0");
            homeAddressBean.setBackCircleStrategyId("");
            homeAddressBean.setBackCircleCity("");
            homeAddressBean.setBeginHour(0);
            homeAddressBean.setBeginMin(0);
            homeAddressBean.setEndHour(23);
            homeAddressBean.setEndMin(45);
            homeAddressBean.setTbeginHour(0);
            homeAddressBean.setTbeginMin(0);
            homeAddressBean.setTendHour(23);
            homeAddressBean.setTendMin(45);
            // A one-hour pick-up lead and no return lead hold until saveOrTake2 replaces them with
            // the store's servicing.
            homeAddressBean.setFetchServiceTime(1);
            homeAddressBean.setReturnServiceTime(0);
            // Both views are passed, so the first store of the pick-up city fills both sides.
            setShop_PSQ(tvCity.getText().toString(), tvGetAddress, tvBackAddress);
        } else if (i == 1) {
            // 1 is used when the pick-up city changes in different-place mode: only the pick-up
            // side is cleared.
            homeAddressBean.setSwitchGetAddress(false);
            homeAddressBean.setPcarryplaceId("");
            ivGetAddress.setImageResource(R.drawable.image_qs_false);
            homeAddressBean.setStart_latitude(0);
            homeAddressBean.setStart_longitude(0);
            homeAddressBean.setGetCircleId("0");
            homeAddressBean.setGetCircleStrategyId("");
            homeAddressBean.setGetCircleCity("");
            homeAddressBean.setBeginHour(0);
            homeAddressBean.setBeginMin(0);
            homeAddressBean.setEndHour(23);
            homeAddressBean.setEndMin(45);
            homeAddressBean.setFetchServiceTime(1);
            // tvGetAddress is passed twice, so only the pick-up fields are filled.
            setShop_PSQ(tvCity.getText().toString(), tvGetAddress, tvGetAddress);
        } else if (i == 2) {
            // 2 is used when the return city changes in different-place mode: only the return side
            // is cleared.
            homeAddressBean.setSwitchBackAddress(false);
            homeAddressBean.setRcarryplaceId("");
            ivBackAddress.setImageResource(R.drawable.image_qs_false);
            homeAddressBean.setEnd_latitude(0);
            homeAddressBean.setEnd_longitude(0);
            homeAddressBean.setBackCircleId("0");
            homeAddressBean.setBackCircleStrategyId("");
            homeAddressBean.setBackCircleCity("");
            homeAddressBean.setTbeginHour(0);
            homeAddressBean.setTbeginMin(0);
            homeAddressBean.setTendHour(23);
            homeAddressBean.setTendMin(45);
            // The lookup uses the return city, and tvBackAddress is passed twice, so only the
            // return fields are filled.
            setShop_PSQ(tvBackCity.getText().toString(), tvBackAddress, tvBackAddress);
        }
    }

    private void setShop_PSQ(String citytext, TextView getAddress, TextView backaddress) {
        // First page of up to ten stores in the given city, sent with the device coordinates.
        Map<String, String> json = new HashMap<>();
        json.put("pageIndex", "1");
        json.put("pageSize", "10");
        json.put("name", "");
        json.put("cityName", citytext);
        json.put("longitude", homeAddressBean.isLongitude() + "");
        json.put("latitude", homeAddressBean.isLatitude() + "");
        Log.e("----", json + "");
        // Added to subscription, so the lookup is cancelled with the view.
        subscription.add(ApiManager.getInstence().getDailyService(getActivity())
                .searchShopList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SearchStoreList>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only log HTTP bodies. The address texts keep whatever they
                        // showed.
                        if (e instanceof HttpException) { //HttpException
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            String errorBody = null;
                            try {
                                errorBody = body.string();
                                Log.e("debug00", errorBody);
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(SearchStoreList list) {
                        if ("0000".equals(list.getCode())) {
                            // A "0000" answer with stores fills the passed views with the first
                            // one. An empty list brings back the placeholder and a dialog.
                            if (list.getData().size() > 0) {
                                getAddress.setText(list.getData().get(0).getShopAdress());
                                backaddress.setText(list.getData().get(0).getShopAdress());
                                getAddress.setTextColor(Color.parseColor("#222222"));
                                backaddress.setTextColor(Color.parseColor("#222222"));
                                // Passes the sum of the two servicing values, and "get" with the
                                // pickup servicing when the pickup view was passed, otherwise
                                // "back" with the return servicing, so a return-only reset fills
                                // only the return window.
                                boolean get = getAddress.getId() == R.id.tv_get_address;
                                saveOrTake2(list.getData().get(0).getStartBusiness(), list.getData().get(0).getEndBusiness(),
                                        (list.getData().get(0).getCkServicing() + list.getData().get(0).getRkServicing()), get ? "get" : "back", get ? list.getData().get(0).getCkServicing() : list.getData().get(0).getRkServicing());
                                Log.e("00--", "" + list.getData().get(0).getCkServicing() + list.getData().get(0).getRkServicing());
                                // Matches only when the pickup view was passed. With
                                // (tvBackAddress, tvBackAddress) this block is skipped.
                                if (getAddress.getId() == R.id.tv_get_address) {
                                    homeAddressBean.setStart_latitude(list.getData().get(0).getLatitude());
                                    homeAddressBean.setStart_longitude(list.getData().get(0).getLongitude());
                                    homeAddressBean.setGetCircleId("0");
                                    homeAddressBean.setGetCircleStrategyId("");
                                    homeAddressBean.setGetCircleCity("");
                                    homeAddressBean.setPcarryplaceId(list.getData().get(0).getShopId());
                                }
                                if (backaddress.getId() == R.id.tv_back_address) {
                                    homeAddressBean.setEnd_latitude(list.getData().get(0).getLatitude());
                                    homeAddressBean.setEnd_longitude(list.getData().get(0).getLongitude());
                                    homeAddressBean.setBackCircleId("0");
                                    homeAddressBean.setBackCircleStrategyId("");
                                    homeAddressBean.setBackCircleCity("");
                                    homeAddressBean.setRcarryplaceId(list.getData().get(0).getShopId());
                                }
                                // Saved after the coordinates and place ids are written, so the
                                // stored JSON names the chosen store.
                                saveHomeJson();
                            } else {
                                // No store in the city: the passed views show the placeholder, and
                                // the dialog explains why.
                                getAddress.setText("请选择地址");
                                backaddress.setText("请选择地址");
                                getAddress.setTextColor(Color.parseColor("#A3A3A3"));
                                backaddress.setTextColor(Color.parseColor("#A3A3A3"));
                                DialogUtil.showOneBtnHaveTitleNewNewDialog(getActivity(), "温馨提示", "暂无支持的取还门店哦", "知道了", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                    }
                                });
                            }
                        } else {
                            // A code other than "0000" shows the server's message.
                            ToastUtil.showToast(list.getMessage());
                        }
                    }
                }));
    }

    /**
     * Builds the Baidu client for a single fix with address data and starts it. MyLocationListener
     * receives the result.
     */
    private void initLocationOption() {
        // The privacy agreement is set before the LocationClient constructor. The constructor is
        // wrapped in try/catch because it can throw.
        LocationClient.setAgreePrivacy(true);
        try {
            locationClient = new LocationClient(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationClientOption option = new LocationClientOption();

        // A new listener is registered on each call. Each call also builds a new client.
        MyLocationListener myLocationListener = new MyLocationListener();
        //注册监听函数
        locationClient.registerLocationListener(myLocationListener);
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
        //可选，是否需要地址信息，默认为不需要，即参数为false
        //如果开发者需要获得当前点的地址信息，此处必须为true
        option.setIsNeedAddress(true);
        //可选，是否需要地址描述信息，默认为不需要，即参数为false
        option.setIsNeedLocationDescribe(true);
        //可选，是否需要设备方向结果，默认不需要
        option.setNeedDeviceDirect(false);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setLocationNotify(false);
        //可选，设置是否在stop的时候杀死定位进程，true为不杀死
        option.setIgnoreKillProcess(true);
        //可选，默认false，设置是否开启卫星定位
        option.setOpenGps(true);
        //可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationDescribe(true);
        //可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIsNeedLocationPoiList(true);
        //可选，设置是否收集Crash信息，默认收集，即参数为false
        option.SetIgnoreCacheException(false);
        option.setIsNeedAltitude(false);
        // Options are applied before start, so the single fix uses bd09ll coordinates and includes
        // the address.
        locationClient.setLocOption(option);
        // 开始定位
        locationClient.start();
    }


    /**
     * One fix: stores the position and the location city; fills the city only when none is
     * chosen yet.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        /**
         * Handles the one fix. It stores the position and the located city, and fills the city
         * only while the shown one is empty, locating or failed.
         */
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Stops the client at once, so later callbacks cannot reset a city the user has
            // already chosen.
            if (locationClient != null) {
                locationClient.stop();
            }
            // The view may have been destroyed before the fix arrived.
            if (tvCity == null) {
                return;
            }
            String city = "";
            // Every "市" is removed: "北京市" becomes "北京". A null city leaves "".
            if (bdLocation.getCity() != null) {
                city = bdLocation.getCity().replace("市", "");
            }
            // Compared with the raw SDK city, so this one name maps to "伊宁" whatever the replace
            // above produced.
            if ("伊犁哈萨克自治州".equals(bdLocation.getCity())) {
                city = "伊宁";
            }
            // The coordinates are stored even when no city was found. Store searches later send
            // them as longitude and latitude.
            homeAddressBean.setLatitude(bdLocation.getLatitude());
            homeAddressBean.setLongitude(bdLocation.getLongitude());
            if (!"".equals(city)) {
                homeAddressBean.setLocationCity(city);
            }
            // Only a placeholder city is replaced. A restored or chosen city stays.
            String shown = tvCity.getText().toString();
            if ("".equals(shown) || "定位中".equals(shown) || "定位失败".equals(shown)) {
                // No city from the fix: both city texts show "定位失败", and the checks elsewhere
                // treat that text as no city.
                if ("".equals(city)) {
                    tvCity.setText("定位失败");
                    tvBackCity.setText("定位失败");
                } else {
                    tvCity.setText(city);
                    tvBackCity.setText(city);
                    // A located city resets both sides to the first store there and asks what each
                    // side offers.
                    setMrSm(0);
                    getIsSwitchop(true);
                    getIsSwitchop(false);
                }
            }
            // Saves the located city and coordinates. saveHomeJson does not write the "定位失败"
            // placeholder into m_city.
            saveHomeJson();
        }
    }
}
