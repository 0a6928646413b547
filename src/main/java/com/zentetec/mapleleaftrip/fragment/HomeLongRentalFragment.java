/*
 * Builds the long-rental panel of the home tab: a lease-term row, a start date whose end is always
 * start plus the term's days, a reminder row for logged-in users, and a paged car list.
 * onCreateView sets the dates, wires both lists and fires three requests; the term answer may
 * change days and refetch the cars. Term clicks, date picks and a city change refetch from page 1,
 * while EventLongbu asks for the next page. productRequest tags each car request so late answers
 * are dropped, and isLoading and isLastPage stop paging from overlapping or running past the end.
 */
package com.zentetec.mapleleaftrip.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.daltavel.datepickerlibrary.CalendarUtil;
import com.daltavel.datepickerlibrary.LongDatePopupWindow;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.LongRentWebActivity;
import com.zentetec.mapleleaftrip.adapter.LongProductListAdapter;
import com.zentetec.mapleleaftrip.adapter.MonthListAdapter;
import com.zentetec.mapleleaftrip.contants.Contants;
import com.zentetec.mapleleaftrip.event.EventLongbu;
import com.zentetec.mapleleaftrip.model.CreateMonthsBean;
import com.zentetec.mapleleaftrip.model.LongProductListBean;
import com.zentetec.mapleleaftrip.model.RemindBean;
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
 * Long-rental product line of the Home tab: lease terms (createMonthsJson), start date, the
 * long-lease reminder of the logged-in user (pageRemind) and the car waterfall
 * (appLongTermLeaseWaterfallFlow), paged each time HomeFragment's scroll view reaches the bottom
 * (EventLongbu). Booking itself happens on the long-rental web pages.
 */
public class HomeLongRentalFragment extends Fragment {
    private static final String TAG = "HomeLongRentalFragment";
    private static final int PAGE_SIZE = 10;

    Unbinder unbinder;
    private View view;
    private int type;
    private int index;
    /**
     * Comes from the arguments or from setType; when set, it goes out as navigationId with each
     * car request.
     */
    private String productLineId;
    private int typeStatus;

    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.iv_banner_bg)
    ImageView ivBannerBg;
    @BindView(R.id.iv_three_1)
    ImageView ivThree1;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.ll_gdt)
    LinearLayout ll_gdt;
    @BindView(R.id.indicatorContainer)
    LinearLayout indicatorContainer;
    @BindView(R.id.v_two)
    View vTwo;
    @BindView(R.id.iv_yd_money)
    ImageView ivYdMoney;
    @BindView(R.id.tv_yd_money)
    TextView tvYdMoney;
    @BindView(R.id.ll_yd_money)
    LinearLayout llYdMoney;
    @BindView(R.id.ll_time_start)
    LinearLayout llTimeStart;
    @BindView(R.id.tv_month_time)
    TextView tvMonthTime;
    @BindView(R.id.ll_time_end)
    LinearLayout llTimeEnd;
    @BindView(R.id.tv_go_car)
    TextView tvGoCar;
    @BindView(R.id.ll_zhinan)
    LinearLayout llZhinan;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindView(R.id.tv_title_fy)
    TextView tvTitleFy;
    @BindView(R.id.ll_fyyx)
    LinearLayout llFyyx;
    @BindView(R.id.ll_home_logo)
    LinearLayout ll_home_logo;
    @BindView(R.id.ll_gdt_main)
    LinearLayout ll_gdt_main;
    @BindView(R.id.ll_long_order)
    LinearLayout ll_long_order;
    @BindView(R.id.ll_order)
    RelativeLayout ll_order;
    @BindView(R.id.rl_btn_select)
    RelativeLayout rl_btn_select;
    @BindView(R.id.recyclerView_list)
    RecyclerView recyclerViewList;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_dw_qx)
    ImageView iv_dw_qx;
    @BindView(R.id.v_gk)
    View v_gk;
    @BindView(R.id.iv_bottom_pic)
    ImageView iv_bottom_pic;
    @BindView(R.id.iv_go_car)
    ImageView iv_go_car;
    @BindView(R.id.tv_selected_time)
    TextView mTvSelectedTime;
    @BindView(R.id.return_car_time)
    TextView return_car_time;
    @BindView(R.id.tv_zq_week)
    TextView tv_zq_week;
    @BindView(R.id.tv_huan)
    TextView tv_huan;
    @BindView(R.id.tv_tx_text)
    TextView tv_tx_text;
    @BindView(R.id.tv_tx_money)
    TextView tv_tx_money;
    @BindView(R.id.tv_tc_date)
    TextView tv_tc_date;
    @BindView(R.id.tv_yc_sc)
    TextView tv_yc_sc;
    @BindView(R.id.rl_list)
    RecyclerView rcList;
    @BindView(R.id.ll_zw_data)
    LinearLayout ll_zw_data;

    private SharedPreferences loginPreferences;
    private Loadingdialog loadingdialog;
    private Subscription subscription;
    /**
     * Taken from the m_city preference and sent as cityName with car requests and the booking
     * page.
     */
    private String city = "";

    private List<CreateMonthsBean.DataBean> monthList = new ArrayList<>();
    private MonthListAdapter monthListAdapter;
    /**
     * Days of the chosen lease term (the term's value), 30 until terms are loaded.
     */
    private int days = 30;
    /**
     * Name of the chosen term, shown instead of "N天" once terms are loaded.
     */
    private String leaseLabel = "";

    /**
     * Start and end as the date popup gives them ("yyyy-M-d" / "yyyy-MM-dd").
     */
    private String fStartTime = "";
    private String fEndTime = "";

    private List<LongProductListBean.DataBean.ListBean> productList = new ArrayList<>();
    private LongProductListAdapter productListAdapter;
    /**
     * Page to ask for next; it advances only when a page returns a list.
     */
    private int pageNum = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Counts product requests; only the answer to the latest one is shown.
     */
    private int productRequest = 0;
    /**
     * Row whose video plays; -1 for none.
     */
    private int playIndex = -1;

    /**
     * Writes the start and end dates as yyyy-MM-dd for display, requests and the booking URL.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home_long_rental, container, false);
        unbinder = ButterKnife.bind(this, view);
        // EventBus throws on a second registration, so the check guards against that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            productLineId = getArguments().getString("productLineId");
            typeStatus = getArguments().getInt("typeStatus", 0);
        }
        loginPreferences = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        loadingdialog = new Loadingdialog(getActivity(), R.style.loading_dialog);

        city = loginPreferences.getString("m_city", "");
        // No stored city means "北京".
        if (city == null || city.equals("")) {
            city = "北京";
        }
        tvCity.setText(city);
        // The location hint icon shows while fine location is not granted; dwQx hides it once the
        // permission is given.
        iv_dw_qx.setVisibility(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED ? View.VISIBLE : View.GONE);

        // Start tomorrow; the end follows from the lease term.
        Calendar calendar = Calendar.getInstance();
        // Start is tomorrow and end is start plus days (30 before terms load). In a 30-day month,
        // today the 5th gives a start on the 6th and an end on the 6th of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        fStartTime = dateFormat.format(calendar.getTime());
        calendar.add(Calendar.DAY_OF_MONTH, days);
        fEndTime = dateFormat.format(calendar.getTime());
        showDates();

        recyclerViewList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        monthListAdapter = new MonthListAdapter(getActivity(), monthList);
        monthListAdapter.setOnItemClickListener(new MonthListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Guards against a position outside the list, such as a click during a refresh.
                if (pos < 0 || pos >= monthList.size()) {
                    return;
                }
                selectMonth(pos);
                // The term is part of the car query, so the list starts again at page 1.
                getProductList(true);
            }
        });
        recyclerViewList.setAdapter(monthListAdapter);

        rcList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcList.setNestedScrollingEnabled(false);
        productListAdapter = new LongProductListAdapter(getActivity(), productList);
        productListAdapter.setOnItemClickLitener(new LongProductListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position < 0 || position >= productList.size()) {
                    return;
                }
                openLongRent(productList.get(position).getProductName());
            }
        });
        rcList.setAdapter(productListAdapter);

        View.OnClickListener goCar = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name leaves productName out of the booking URL.
                openLongRent("");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        rl_btn_select.setOnClickListener(goCar);
        tvGoCar.setOnClickListener(goCar);
        ll_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 长租订单在行程页
                EventBus.getDefault().post(new com.zentetec.mapleleaftrip.event.EventHomeGo(2));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The three requests run side by side, so the first car request uses days 30 until terms
        // arrive.
        createMonthsJson();
        getPageRemind();
        getProductList(true);
        return view;
    }

    /**
     * 租期列表
     */
    private void createMonthsJson() {
        subscription = ApiManager.getInstence().getDailyServiceCore(getActivity()).createMonthsJson()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreateMonthsBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        logError(e);
                    }

                    @Override
                    public void onNext(CreateMonthsBean createMonthsBean) {
                        // A null view field means the view is already unbound, so the answer is
                        // dropped.
                        if (recyclerViewList == null) {
                            return;
                        }
                        if (createMonthsBean.getCode() == 200 && createMonthsBean.getData() != null) {
                            monthList.clear();
                            monthList.addAll(createMonthsBean.getData());
                            // The server marks the default term; without one the first is taken.
                            int selected = 0;
                            // The first term the server marks as selected becomes the default;
                            // with none marked, index 0 is used.
                            for (int i = 0; i < monthList.size(); i++) {
                                if (monthList.get(i).isStatus()) {
                                    selected = i;
                                    break;
                                }
                            }
                            if (monthList.size() > 0) {
                                // The cars were already asked for with the old days, so they are
                                // fetched again only when the chosen term changes days. A default
                                // term of 30 keeps the first request.
                                int oldDays = days;
                                selectMonth(selected);
                                if (days != oldDays) {
                                    getProductList(true);
                                }
                            } else {
                                // An empty answer still notifies, so the old terms disappear from
                                // the row.
                                monthListAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtil.showToast(createMonthsBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Marks one term, and moves the end date to start + the term's days.
     */
    private void selectMonth(int pos) {
        // Leaves exactly one term marked, the one at pos.
        for (int i = 0; i < monthList.size(); i++) {
            monthList.get(i).setStatus(i == pos);
        }
        monthListAdapter.notifyDataSetChanged();
        leaseLabel = monthList.get(pos).getLabel();
        try {
            // A non-numeric term value falls back to 30 days. A value of "90" puts the end 90 days
            // after the start.
            days = Integer.parseInt(monthList.get(pos).getValue());
        } catch (NumberFormatException e) {
            days = 30;
        }
        // The end is always derived from the current start, never kept from before.
        Calendar calendar = CalendarUtil.toDate(fStartTime);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        fEndTime = dateFormat.format(calendar.getTime());
        showDates();
    }

    private void showDates() {
        mTvSelectedTime.setText(CalendarUtil.FormatDateMD(fStartTime));
        return_car_time.setText(CalendarUtil.FormatDateMD(fEndTime));
        tv_zq_week.setText("周" + CalendarUtil.getWeekByFormat(fStartTime));
        tv_huan.setText("周" + CalendarUtil.getWeekByFormat(fEndTime));
        // Before any term is chosen, the row shows the day count, for example "30天".
        tvMonthTime.setText(leaseLabel == null || leaseLabel.equals("") ? days + "天" : leaseLabel);
    }

    /**
     * 长租提醒: only for a logged-in user; the reminder row shows the server's message.
     */
    private void getPageRemind() {
        String phone = loginPreferences.getString("user_tel", "");
        // Needs both a stored user_id and user_tel; without either, the row hides and no request
        // is sent.
        if ("".equals(loginPreferences.getString("user_id", "")) || phone == null || phone.equals("")) {
            ll_long_order.setVisibility(View.GONE);
            return;
        }
        subscription = ApiManager.getInstence().getDailyServiceCore(getActivity()).pageRemind(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RemindBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        logError(e);
                        if (ll_long_order != null) {
                            ll_long_order.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNext(RemindBean remindBean) {
                        if (ll_long_order == null) {
                            return;
                        }
                        // Shows the row only for code 200 with a non-empty message.
                        if (remindBean.getCode() == 200 && remindBean.getMsg() != null && !remindBean.getMsg().equals("")) {
                            ll_long_order.setVisibility(View.VISIBLE);
                            tv_tx_text.setText(remindBean.getMsg());
                        } else {
                            ll_long_order.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 长租车辆瀑布流, page by page; refresh starts again at page 1.
     */
    private void getProductList(final boolean refresh) {
        // Paging is skipped while a page is loading or after the last page. A refresh always goes
        // ahead, and the request counter then drops the older answer.
        if (!refresh && (isLoading || isLastPage)) {
            return;
        }
        isLoading = true;
        // Example: page 2 is request 3, then a term click starts request 4. When the answer to 3
        // arrives later, productRequest is 4, so that answer is ignored.
        final int request = ++productRequest;
        if (refresh) {
            pageNum = 1;
            isLastPage = false;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("cityName", city);
        map.put("pageNum", pageNum);
        map.put("pageSize", PAGE_SIZE);
        map.put("startTime", fStartTime);
        map.put("leaseTerm", days);
        if (productLineId != null) {
            map.put("navigationId", productLineId);
        }
        // Sent as JSON with cityName, pageNum, pageSize 10, startTime, leaseTerm and, when set,
        // navigationId.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        subscription = ApiManager.getInstence().getDailyServiceCore(getActivity()).appLongTermLeaseWaterfallFlow(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LongProductListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stale error is ignored; isLoading stays under the control of the
                        // newest request.
                        if (request != productRequest) {
                            return;
                        }
                        isLoading = false;
                        logError(e);
                        // The no-data placeholder shows only if no cars are on screen yet.
                        if (ll_zw_data != null && productList.size() == 0) {
                            ll_zw_data.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNext(LongProductListBean bean) {
                        if (request != productRequest) {
                            return;
                        }
                        isLoading = false;
                        // isLoading is cleared before this check, so paging is not left stuck
                        // after the view was destroyed.
                        if (rcList == null) {
                            return;
                        }
                        if (bean.getCode() == 200) {
                            // The old cars are cleared only when a refresh succeeds, so a failed
                            // refresh keeps them on screen.
                            if (refresh) {
                                productList.clear();
                            }
                            List<LongProductListBean.DataBean.ListBean> list = bean.getData() == null ? null : bean.getData().getList();
                            if (list != null) {
                                productList.addAll(list);
                                pageNum++;
                            }
                            // A short or missing page ends paging. Ten rows may mean more follow;
                            // seven rows, or none, means this is the last page. A full final page
                            // costs one more request, which comes back short.
                            if (list == null || list.size() < PAGE_SIZE) {
                                isLastPage = true;
                            }
                            productListAdapter.notifyDataSetChanged();
                            ll_zw_data.setVisibility(productList.size() == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            // A non-200 answer changes no list state and only shows the server's
                            // message.
                            ToastUtil.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Opens the long-rental booking page for the chosen city, start and term (and car, if any).
     */
    private void openLongRent(String productName) {
        // Builds index.html?cityName=…&startTime=…&endTime=…&leaseTerm=N, then productName when a
        // car is chosen, then ADTAG=app and uid. The uid is empty when logged out.
        StringBuilder url = new StringBuilder(Contants.WEB_HTTP).append("h5/longRent/index.html");
        url.append("?cityName=").append(Uri.encode(city));
        url.append("&startTime=").append(Uri.encode(fStartTime));
        url.append("&endTime=").append(Uri.encode(fEndTime));
        url.append("&leaseTerm=").append(days);
        if (productName != null && !productName.equals("")) {
            url.append("&productName=").append(Uri.encode(productName));
        }
        url.append("&ADTAG=app&uid=").append(loginPreferences.getString("user_id", ""));
        Intent intent = new Intent(getActivity(), LongRentWebActivity.class);
        intent.putExtra("url", url.toString());
        intent.putExtra("title", "长租");
        startActivity(intent);
    }

    /**
     * Start or end row: the date popup; the end is always start + the term's days.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_time_start:
            case R.id.ll_time_end:
                Calendar start = CalendarUtil.toDate(fStartTime);
                Calendar end = CalendarUtil.toDate(fEndTime);
                Calendar now = Calendar.getInstance();
                // Month offset from the current month, counted across years, with Calendar months
                // starting at 0. A January start next year while it is now November gives 1*12 + 0
                // - 10 = 2.
                int startGroup = (start.get(Calendar.YEAR) - now.get(Calendar.YEAR)) * 12 + start.get(Calendar.MONTH) - now.get(Calendar.MONTH);
                int endGroup = (end.get(Calendar.YEAR) - now.get(Calendar.YEAR)) * 12 + end.get(Calendar.MONTH) - now.get(Calendar.MONTH);
                new LongDatePopupWindow.Builder(getActivity(), new Date(), v)
                        .setInitSelect(startGroup, start.get(Calendar.DAY_OF_MONTH), endGroup, end.get(Calendar.DAY_OF_MONTH), days, fStartTime, fEndTime)
                        .setInitDay(false)
                        .setDateOnClickListener(new LongDatePopupWindow.DateOnClickListener() {
                            @Override
                            public void getDate(String startTime, String endTime) {
                                // An empty pick is ignored and keeps the current dates.
                                if (startTime == null || startTime.equals("")) {
                                    return;
                                }
                                // The popup's endTime is not used: the end is recomputed from the
                                // new start plus the term's days, then the cars are fetched again
                                // from page 1.
                                fStartTime = startTime;
                                Calendar calendar = CalendarUtil.toDate(fStartTime);
                                calendar.add(Calendar.DAY_OF_MONTH, days);
                                fEndTime = dateFormat.format(calendar.getTime());
                                showDates();
                                getProductList(true);
                            }
                        }).builder();
                break;
        }
        // The click is tracked for any view passed in, not only the two date rows.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 定位权限
     */
    public void dwQx() {
        RxPermissions.getInstance(getActivity())
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // When granted, the hint icon hides; when refused, the app's settings page
                        // opens so the user can grant location there.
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
     * type and index are stored, and productLineId replaces the argument value for later car
     * requests.
     */
    public void setType(int type, int index, String productLineId) {
        this.type = type;
        this.index = index;
        this.productLineId = productLineId;
        // The city may have changed on the short-rental panel meanwhile.
        if (loginPreferences != null && tvCity != null) {
            String c = loginPreferences.getString("m_city", "");
            // Only a real change of a non-empty city refetches the cars.
            if (c != null && !c.equals("") && !c.equals(city)) {
                city = c;
                tvCity.setText(city);
                getProductList(true);
            }
        }
    }

    /**
     * HomeFragment passes its scroll position once scrolling stops: the first car row fully in
     * view plays its video, the others stop.
     */
    public void setOnScrollChangeListener(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (rcList == null || productList.size() == 0) {
            return;
        }
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        Rect rect = new Rect();
        for (int i = 0; i < rcList.getChildCount(); i++) {
            View child = rcList.getChildAt(i);
            int[] location = new int[2];
            child.getLocationOnScreen(location);
            // A row counts only when it is fully on screen. On a 2000 px screen, a row with its
            // top at 1500 and a height of 600 ends at 2100 and is skipped.
            if (location[1] >= 0 && location[1] + child.getHeight() <= screenHeight && child.getLocalVisibleRect(rect)) {
                int position = rcList.getChildAdapterPosition(child);
                // The row already playing is not restarted. The loop still stops at the first
                // fully visible row, so rows below it never start.
                if (position != RecyclerView.NO_POSITION && position != playIndex) {
                    playIndex = position;
                    productListAdapter.setVideoStart(position);
                }
                return;
            }
        }
    }

    /**
     * HomeFragment's scroll view reached the bottom while this tab shows: next page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventLongbu(EventLongbu eventLongbu) {
        // Paging happens only while this fragment is shown, so reaching the bottom on another home
        // panel does not load more cars here.
        if (!isHidden()) {
            getProductList(false);
        }
    }

    private void logError(Throwable e) {
        if (e instanceof HttpException) {
            // For HTTP errors the server's error body is logged rather than the exception message.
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
        // Releases the video player and clears playIndex, so the first visible row starts again in
        // a new view.
        productListAdapter.releasePlayer();
        playIndex = -1;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Unbinding nulls the view fields, which the request callbacks check before touching
        // views.
        unbinder.unbind();
        // Unsubscribes the request stored last in subscription.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
