/*
 * Lets the user pick a city's car subscription start date and lease term, shows the recommended
 * cars for that choice and opens a web page to subscribe. onCreateView reads the city from
 * login_pref, sets the start to tomorrow and the end to start plus days, then starts the banner
 * and lease-term requests. A loaded term goes through selectMonth, which recomputes the end date
 * and calls getProductList; a failed or empty term load still calls getProductList with the
 * default 30 days. The fields city, fStartTime, fEndTime, days and leaseValue are shared state
 * read by getProductList and openSubscribe. An EventServiceSx event reloads the banner and cars
 * when the stored city changes, and onDestroyView releases the player, the EventBus registration,
 * the bindings and the current request.
 */
package com.zentetec.mapleleaftrip.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.daltavel.datepickerlibrary.CalendarUtil;
import com.daltavel.datepickerlibrary.LongDatePopupDYWindow;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.LongRentWebActivity;
import com.zentetec.mapleleaftrip.activity.SubscriptionNewActivity;
import com.zentetec.mapleleaftrip.adapter.LongSubscriptionProductListAdapter;
import com.zentetec.mapleleaftrip.adapter.MonthListAdapter;
import com.zentetec.mapleleaftrip.contants.Contants;
import com.zentetec.mapleleaftrip.event.EventHomeGo;
import com.zentetec.mapleleaftrip.event.EventServiceSx;
import com.zentetec.mapleleaftrip.model.CreateMonthsBean;
import com.zentetec.mapleleaftrip.model.LongSubProductListBean;
import com.zentetec.mapleleaftrip.model.SubscribeBannerListBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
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
import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Car subscription tab (bottom tab 3): start date, subscription term (a bottom sheet of the terms
 * from subscribeBuyLeaseTermList), the recommended cars for that term
 * (subscribeBuyRecommendProductList) and the city's subscription banner. Subscribing itself
 * happens on the subscription web pages.
 */
public class SubscribeFragment extends Fragment {
    private static final String TAG = "SubscribeFragment";

    Unbinder unbinder;
    private View view;

    @BindView(R.id.btn_back)
    RelativeLayout btn_back;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_city_1)
    TextView tvCity1;
    @BindView(R.id.tv_city_2)
    TextView tvCity2;
    @BindView(R.id.tv_bt)
    TextView tv_bt;
    @BindView(R.id.tv_bt_1)
    TextView tv_bt_1;
    /**
     * Location permission hint: visible only while fine location is not granted, hidden by dwQx
     * once the request is granted.
     */
    @BindView(R.id.iv_dw_qx)
    ImageView iv_dw_qx;
    @BindView(R.id.tv_et)
    TextView tv_et;
    @BindView(R.id.tv_qycz)
    TextView tv_qycz;
    @BindView(R.id.iv_go_car)
    ImageView iv_go_car;
    /**
     * Empty-state picture, shown when the recommended car list has no entries.
     */
    @BindView(R.id.iv_image_zw)
    ImageView iv_image_zw;
    @BindView(R.id.iv_dy_tj)
    ImageView iv_dy_tj;
    @BindView(R.id.tv_selected_time)
    TextView mTvSelectedTime;
    @BindView(R.id.return_car_time)
    TextView return_car_time;
    @BindView(R.id.tv_go_car)
    TextView tv_go_car;
    @BindView(R.id.tv_sljs)
    TextView tv_sljs;
    @BindView(R.id.tv_zq_week)
    TextView tv_zq_week;
    @BindView(R.id.recyclerView_list)
    RecyclerView recyclerViewList;
    @BindView(R.id.rl_btn_select)
    RelativeLayout rl_btn_select;
    @BindView(R.id.sl_main)
    NestedScrollView slMain;
    @BindView(R.id.ll_time_start)
    LinearLayout llTimeStart;
    @BindView(R.id.tv_month_time)
    TextView tvMonthTime;
    @BindView(R.id.ll_time_end)
    LinearLayout llTimeEnd;
    @BindView(R.id.ll_title_bj)
    LinearLayout ll_title_bj;
    @BindView(R.id.ll_title_bj_1)
    LinearLayout ll_title_bj_1;
    /**
     * Default picture shown in place of the banner carousel.
     */
    @BindView(R.id.banner_image_mr)
    ImageView banner_image_mr;
    @BindView(R.id.banner)
    ConvenientBanner banner;

    /**
     * Holds "m_city", the selected city, and "user_id", which is appended to the subscription page
     * URL.
     */
    private SharedPreferences loginPreferences;
    private Loadingdialog loadingdialog;
    /**
     * Reference to the most recently started request; getBanner, getLeaseTerms and getProductList
     * each overwrite it, and onDestroyView unsubscribes whichever one it holds at that time.
     */
    private Subscription subscription;
    /**
     * Sent as cityName to the banner and car requests and to the web page; falls back to 北京 when
     * nothing is stored.
     */
    private String city = "";

    /**
     * Lease terms from the server; the one with status true is the selected term. The same list
     * object is given to MonthListAdapter, so status flags set by selectMonth show in the bottom
     * sheet.
     */
    private List<CreateMonthsBean.DataBean> monthList = new ArrayList<>();
    /**
     * Days of the chosen term (the term's value) and its label; 30 days until terms are loaded.
     */
    private int days = 30;
    /**
     * Label shown in tvMonthTime; when empty, showDates shows days followed by 天 instead.
     */
    private String leaseLabel = "";
    /**
     * Raw term value sent as leaseTerm in the car request; while it is empty, days is sent
     * instead.
     */
    private String leaseValue = "";

    /**
     * Start and end dates as yyyy-MM-dd strings; every code path that changes the start or the
     * term sets the end to start plus days.
     */
    private String fStartTime = "";
    private String fEndTime = "";

    /**
     * Passed by reference to the adapter, so it is cleared and refilled in place and followed by
     * notifyDataSetChanged.
     */
    private List<LongSubProductListBean.DataBean> productList = new ArrayList<>();
    private LongSubscriptionProductListAdapter productListAdapter;

    /**
     * Formats every date stored in fStartTime and fEndTime; it is only used on the main thread,
     * since the network results are observed there.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_subscribe, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The guard keeps a recreated view from registering twice, because EventBus throws when an
        // already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loginPreferences = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        loadingdialog = new Loadingdialog(getActivity(), R.style.loading_dialog);

        city = loginPreferences.getString("m_city", "");
        if (city == null || city.equals("")) {
            city = "北京";
        }
        showCity();
        // Only fine location is checked here, although dwQx requests both coarse and fine
        // location.
        iv_dw_qx.setVisibility(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED ? View.VISIBLE : View.GONE);

        // Default period: if today is the 10th of a 31-day month, the start is the 11th and the
        // end, 30 days later, is the 10th of the next month.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        fStartTime = dateFormat.format(calendar.getTime());
        calendar.add(Calendar.DAY_OF_MONTH, days);
        fEndTime = dateFormat.format(calendar.getTime());
        showDates();

        recyclerViewList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Lets the list scroll together with the outer NestedScrollView instead of scrolling on
        // its own.
        recyclerViewList.setNestedScrollingEnabled(false);
        productListAdapter = new LongSubscriptionProductListAdapter(getActivity(), productList);
        productListAdapter.setOnItemClickLitener(new LongSubscriptionProductListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores click positions that no longer fall inside the list, for example after
                // the list has been refilled.
                if (position < 0 || position >= productList.size()) {
                    return;
                }
                // The product name of the tapped car is added to the subscription page URL.
                openSubscribe(productList.get(position).getProductName());
            }
        });
        recyclerViewList.setAdapter(productListAdapter);

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 返回首页
                EventBus.getDefault().post(new EventHomeGo(1));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Shared by the select row and the go-car text; both open the subscription page with no
        // car chosen.
        View.OnClickListener goCar = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSubscribe("");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        rl_btn_select.setOnClickListener(goCar);
        tv_go_car.setOnClickListener(goCar);
        // 汽车订阅首页
        tv_qycz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SubscriptionNewActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The title bar turns solid once the page has scrolled past the banner.
        slMain.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // With a banner 400 px high, a scrollY of 200 still counts as top; from 201 on the
                // solid title bar replaces the transparent one.
                boolean top = scrollY <= banner.getHeight() / 2;
                ll_title_bj.setVisibility(top ? View.VISIBLE : View.GONE);
                ll_title_bj_1.setVisibility(top ? View.GONE : View.VISIBLE);
            }
        });

        // The two requests run at the same time, and each one replaces the subscription reference.
        getBanner();
        getLeaseTerms();
        return view;
    }

    private void showCity() {
        tvCity.setText(city);
        tvCity1.setText(city);
        tvCity2.setText(city);
    }

    private void showDates() {
        mTvSelectedTime.setText(CalendarUtil.FormatDateMD(fStartTime));
        return_car_time.setText(CalendarUtil.FormatDateMD(fEndTime));
        tv_zq_week.setText("周" + CalendarUtil.getWeekByFormat(fStartTime));
        // For example, with no label and days 30, the text shows 30天.
        tvMonthTime.setText(leaseLabel == null || leaseLabel.equals("") ? days + "天" : leaseLabel);
    }

    /**
     * 订阅banner: the city's banner, or the default picture when the city has none.
     */
    private void getBanner() {
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // the callbacks can update views directly.
        subscription = ApiManager.getInstence().getDailyServiceCore(getActivity()).subscribeBannerList(city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubscribeBannerListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        logError(e);
                        // The view may already be unbound when the error arrives; in that case
                        // nothing is shown.
                        if (banner_image_mr != null) {
                            banner_image_mr.setVisibility(View.VISIBLE);
                            banner.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNext(SubscribeBannerListBean bean) {
                        if (banner_image_mr == null) {
                            return;
                        }
                        // The bean carries no banner entries, so the default picture stands.
                        banner_image_mr.setVisibility(View.VISIBLE);
                        banner.setVisibility(View.GONE);
                        // A non-200 reply is only logged; no toast is shown for the banner.
                        if (bean.getCode() != 200 && bean.getMsg() != null) {
                            Log.e(TAG, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 订阅租期: the marked term (or the first) is chosen and its cars are loaded.
     */
    private void getLeaseTerms() {
        // Dismissed in both onError and onNext, so the dialog closes whether the request fails or
        // succeeds.
        loadingdialog.show();
        subscription = ApiManager.getInstence().getDailyServiceCore(getActivity()).subscribeBuyLeaseTermList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreateMonthsBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        logError(e);
                        // Even when the terms fail to load, cars are requested with the current
                        // days and leaseValue.
                        getProductList();
                    }

                    @Override
                    public void onNext(CreateMonthsBean bean) {
                        loadingdialog.dismiss();
                        // Stops here if the view was destroyed while the request was running.
                        if (tvMonthTime == null) {
                            return;
                        }
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            monthList.clear();
                            monthList.addAll(bean.getData());
                            // Picks the first term marked with status true, or index 0 when none
                            // is marked; statuses false, true, true select index 1.
                            int selected = 0;
                            for (int i = 0; i < monthList.size(); i++) {
                                if (monthList.get(i).isStatus()) {
                                    selected = i;
                                    break;
                                }
                            }
                            // An empty term list falls through to the plain getProductList call
                            // below.
                            if (monthList.size() > 0) {
                                selectMonth(selected);
                                return;
                            }
                        } else {
                            ToastUtil.showToast(bean.getMsg());
                        }
                        // Reached when the code is not 200, when data is null or when the list is
                        // empty; the current term values are used.
                        getProductList();
                    }
                });
    }

    private void selectMonth(int pos) {
        for (int i = 0; i < monthList.size(); i++) {
            // Afterwards exactly one term has status true, which the bottom sheet adapter shows as
            // selected.
            monthList.get(i).setStatus(i == pos);
        }
        leaseLabel = monthList.get(pos).getLabel();
        leaseValue = monthList.get(pos).getValue();
        // A value of "90" gives days 90. A non-numeric value gives 30 days, while leaseValue
        // itself is still sent unchanged in the car request.
        try {
            days = Integer.parseInt(leaseValue);
        } catch (NumberFormatException e) {
            days = 30;
        }
        // The end date is recomputed from the current start, so changing the term keeps the start
        // and moves only the end.
        Calendar calendar = CalendarUtil.toDate(fStartTime);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        fEndTime = dateFormat.format(calendar.getTime());
        showDates();
        getProductList();
    }

    /**
     * 订阅推荐车辆 for the city and the chosen term.
     */
    private void getProductList() {
        Map<String, Object> map = new HashMap<>();
        map.put("cityName", city);
        // The raw term value is preferred; while no term is chosen, the day count is sent, e.g.
        // "30".
        map.put("leaseTerm", leaseValue == null || leaseValue.equals("") ? String.valueOf(days) : leaseValue);
        map.put("startTime", fStartTime);
        // The map is serialized by Gson into a JSON request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        subscription = ApiManager.getInstence().getDailyServiceCore(getActivity()).subscribeBuyRecommendProductList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LongSubProductListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        logError(e);
                        // The empty picture appears only if no cars are shown yet, so a failed
                        // refresh keeps the cars already in the list.
                        if (iv_image_zw != null && productList.size() == 0) {
                            iv_image_zw.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNext(LongSubProductListBean bean) {
                        if (recyclerViewList == null) {
                            return;
                        }
                        // On a non-200 reply the previous list stays as it is and only the message
                        // is toasted.
                        if (bean.getCode() == 200) {
                            productList.clear();
                            if (bean.getData() != null) {
                                productList.addAll(bean.getData());
                            }
                            productListAdapter.notifyDataSetChanged();
                            iv_image_zw.setVisibility(productList.size() == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            ToastUtil.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Opens the subscription page for the chosen city, start and term (and car, if any).
     */
    private void openSubscribe(String productName) {
        // City, start and end are URI-encoded. leaseTerm here is the parsed day count, not
        // leaseValue.
        StringBuilder url = new StringBuilder(Contants.WEB_HTTP).append("h5/subscription/index.html");
        url.append("?cityName=").append(Uri.encode(city));
        url.append("&startTime=").append(Uri.encode(fStartTime));
        url.append("&endTime=").append(Uri.encode(fEndTime));
        url.append("&leaseTerm=").append(days);
        if (productName != null && !productName.equals("")) {
            url.append("&productName=").append(Uri.encode(productName));
        }
        // The user id is read from login_pref, is empty when absent, and is appended without
        // encoding.
        url.append("&ADTAG=app&uid=").append(loginPreferences.getString("user_id", ""));
        Intent intent = new Intent(getActivity(), LongRentWebActivity.class);
        intent.putExtra("url", url.toString());
        intent.putExtra("title", "汽车订阅");
        startActivity(intent);
    }

    /**
     * Start row: date popup (the end follows from the term). End row: the term bottom sheet.
     */
    public void onClick(View v) {
        // The date row opens the date popup and the end row opens the term sheet; every click is
        // then passed to the tracking helper.
        switch (v.getId()) {
            case R.id.ll_time_start:
                Calendar start = CalendarUtil.toDate(fStartTime);
                Calendar end = CalendarUtil.toDate(fEndTime);
                Calendar now = Calendar.getInstance();
                // Month offset of the start from the current month: now in November and start in
                // January of the next year gives 1*12 + 0 - 10 = 2; endGroup is computed the same
                // way for the end date.
                int startGroup = (start.get(Calendar.YEAR) - now.get(Calendar.YEAR)) * 12 + start.get(Calendar.MONTH) - now.get(Calendar.MONTH);
                int endGroup = (end.get(Calendar.YEAR) - now.get(Calendar.YEAR)) * 12 + end.get(Calendar.MONTH) - now.get(Calendar.MONTH);
                new LongDatePopupDYWindow.Builder(getActivity(), new Date(), v)
                        .setInitSelect(startGroup, start.get(Calendar.DAY_OF_MONTH), endGroup, end.get(Calendar.DAY_OF_MONTH), days, fStartTime, fEndTime)
                        .setInitDay(false)
                        .setDateOnClickListener(new LongDatePopupDYWindow.DateOnClickListener() {
                            @Override
                            public void getDate(String date, String endDate) {
                                // An empty date is ignored. The endDate argument is unused,
                                // because the end is always recomputed as the new start plus days.
                                if (date == null || date.equals("")) {
                                    return;
                                }
                                fStartTime = date;
                                Calendar calendar = CalendarUtil.toDate(fStartTime);
                                calendar.add(Calendar.DAY_OF_MONTH, days);
                                fEndTime = dateFormat.format(calendar.getTime());
                                showDates();
                            }
                        }).builder();
                break;
            case R.id.ll_time_end:
                showMonthDialog();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 选择订阅租期
     */
    private void showMonthDialog() {
        // With no terms loaded yet, the terms are requested again instead of showing an empty
        // sheet; the user has to tap once more after they arrive.
        if (monthList.size() == 0) {
            getLeaseTerms();
            return;
        }
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        // The sheet content is a RecyclerView built in code over the shared monthList.
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        MonthListAdapter adapter = new MonthListAdapter(getActivity(), monthList);
        adapter.setOnItemClickListener(new MonthListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // selectMonth runs only for a valid position, but the sheet is dismissed in every
                // case.
                if (pos >= 0 && pos < monthList.size()) {
                    selectMonth(pos);
                }
                dialog.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        dialog.setContentView(recyclerView);
        dialog.show();
    }

    /**
     * 定位权限
     */
    public void dwQx() {
        // RxPermissions emits true only when both permissions are granted; otherwise the app's
        // system settings page is opened so the user can grant them there.
        RxPermissions.getInstance(getActivity())
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            iv_dw_qx.setVisibility(View.GONE);
                        } else {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * For an HTTP error the server's error body is logged; for any other error its message is
     * logged, and the "" prefix covers a null message.
     */
    private void logError(Throwable e) {
        if (e instanceof HttpException) {
            ResponseBody body = ((HttpException) e).response().errorBody();
            try {
                Log.e(TAG, body.string());
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } else {
            Log.e(TAG, "" + e.getMessage());
        }
    }

    /**
     * NewMainActivity posts this each time the tab is shown again: the city may have been changed
     * on the Home tab meanwhile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventServiceSx(EventServiceSx eventServiceSx) {
        // Returns early if the event arrives before the fields are set up or after the views are
        // unbound.
        if (loginPreferences == null || tvCity == null) {
            return;
        }
        String c = loginPreferences.getString("m_city", "");
        // Reloads only when the stored city is non-empty and differs from the current one; the
        // lease terms and dates are kept as they are.
        if (c != null && !c.equals("") && !c.equals(city)) {
            city = c;
            showCity();
            getBanner();
            getProductList();
        }
    }

    /**
     * This and the following lifecycle overrides call super first and then only report the event
     * to the Sensors Data tracking helper.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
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
        // The adapter's player is released first, while the view and adapter still exist.
        productListAdapter.releasePlayer();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // After this call the bound view fields are null, which is why pending callbacks check
        // them.
        unbinder.unbind();
        // Cancels only the request currently held in subscription, if it is still running.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
