/*
 * Runs the plan order confirmation screen as a chain of requests whose callbacks all run on the
 * main thread. onCreate reads the intent extras, then posts to handler at once or waits for a
 * driving-route distance. handler starts getServiceInfo, whose success starts getOrderCheck, whose
 * success starts getPlansPrice; each step fills fields that totalPrice turns into the amount due.
 * A coupon picked on the coupon page arrives through EventBus and runs getPlansPrice again. An
 * order goes toPay, getPermission, one location fix, postCreateDeal, then PayActivity, and this
 * screen finishes when that returns.
 */
package com.zentetec.mapleleaftrip.mvp.plans.views;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.AuthenticationCenterActivity;
import com.zentetec.mapleleaftrip.activity.BaseActivity;
import com.zentetec.mapleleaftrip.activity.PayActivity;
import com.zentetec.mapleleaftrip.activity.RentNeedKnowActivity;
import com.zentetec.mapleleaftrip.activity.ShowAddressMapActivity;
import com.zentetec.mapleleaftrip.activity.ShowTextActivity;
import com.zentetec.mapleleaftrip.adapter.CheckOrderServiceListAdapter;
import com.zentetec.mapleleaftrip.alipay.AuthResult;
import com.zentetec.mapleleaftrip.coupons.activity.SelectCouponActivity;
import com.zentetec.mapleleaftrip.coupons.event.EventSelectCoupons;
import com.zentetec.mapleleaftrip.coupons.model.NewMyCouponsNumBean;
import com.zentetec.mapleleaftrip.model.AgreementModel;
import com.zentetec.mapleleaftrip.model.AliPayModel;
import com.zentetec.mapleleaftrip.model.CreatOrderBean;
import com.zentetec.mapleleaftrip.model.CreatePlansOrderModel;
import com.zentetec.mapleleaftrip.model.Enjoyment;
import com.zentetec.mapleleaftrip.model.ProductDetail;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BigDecimalUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.PayWxAliDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 套餐订单确认页面
 * <p>
 * The order page of a plan (套餐) rental. It follows CheckOrderActivity, but the car fee comes
 * from the server's plan price calculation (plan day discount, then the coupon) instead of the
 * member rate and red packets. The plan id arrives as the "id" extra, "isCanCoupon" (1) says
 * whether a coupon may be added and "tv_type" names the plan.
 */
public class PlansCheckOrderActivity extends BaseActivity {

    /**
     * The what value that authV2 puts on its message and that MyHandler checks before reading the
     * result map.
     */
    private static final int SDK_AUTH_FLAG = 0;
    private static final String TAG = "PlansCheckOrderActivity";

    @BindView(R.id.coupon_iv)
    ImageView couponIv;
    @BindView(R.id.coupon_tv)
    TextView couponTv;
    @BindView(R.id.tv_show_notice)
    TextView tvShowNotice;
    @BindView(R.id.tv_all_cash)
    TextView tv_all_cash;
    @BindView(R.id.tv_yd_price_gray)
    TextView tvYdPriceGray;
    @BindView(R.id.tv_yd_price)
    TextView tvYdPrice;
    @BindView(R.id.rl_yd)
    RelativeLayout rlYd;
    @BindView(R.id.tv_vip_jm)
    TextView tvVipJm;
    /**
     * 套餐优惠说明
     */
    @BindView(R.id.tv_js)
    TextView tvJs;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.iv_car_img)
    ImageView ivCarImg;
    @BindView(R.id.ll_yue)
    LinearLayout ll_yue;
    @BindView(R.id.ll_dd)
    LinearLayout ll_dd;
    @BindView(R.id.iv_yue)
    ImageView iv_yue;
    @BindView(R.id.tv_xianxia)
    TextView tvXianxia;
    @BindView(R.id.ll_xianxia)
    LinearLayout llXianxia;
    @BindView(R.id.iv_xianxia)
    ImageView ivXianxia;
    @BindView(R.id.rl_xianxia)
    RelativeLayout rlXianxia;
    @BindView(R.id.tv_zhima)
    TextView tvZhima;
    @BindView(R.id.ll_zhima)
    LinearLayout llZhima;
    @BindView(R.id.iv_zhima)
    ImageView ivZhima;
    @BindView(R.id.rl_zhima)
    RelativeLayout rlZhima;
    @BindView(R.id.rl_zw)
    RelativeLayout rlZw;
    @BindView(R.id.tv_carname)
    TextView tvCarname;
    @BindView(R.id.tv_label1)
    TextView tvLabel1;
    @BindView(R.id.tv_label2)
    TextView tvLabel2;
    @BindView(R.id.tv_label3)
    TextView tvLabel3;
    @BindView(R.id.tv_get_car_date)
    TextView tvGetCarDate;
    @BindView(R.id.tv_get_car_week)
    TextView tvGetCarWeek;
    @BindView(R.id.tv_get_car_time)
    TextView tvGetCarTime;
    @BindView(R.id.tv_back_car_date)
    TextView tvBackCarDate;
    @BindView(R.id.tv_back_car_week)
    TextView tvBackCarWeek;
    @BindView(R.id.tv_back_car_time)
    TextView tvBackCarTime;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.iv_back_right_arrow)
    ImageView ivBackRightArrow;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    /**
     * tvCarPriceGray1 holds the pre-discount fee and tvCarPriceGray the discount formula after it;
     * getPlansPrice makes both visible once the plan price is known.
     */
    @BindView(R.id.tv_car_price_gray)
    TextView tvCarPriceGray;
    @BindView(R.id.tv_car_price_gray1)
    TextView tvCarPriceGray1;
    @BindView(R.id.tv_car_price)
    TextView tvCarPrice;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.tv_noworry_price_gray)
    TextView tvNoworryPriceGray;
    @BindView(R.id.tv_noworry_price)
    TextView tvNoworryPrice;
    @BindView(R.id.tv_night_service_gray)
    TextView tvNightServiceGray;
    @BindView(R.id.tv_night_service)
    TextView tvNightService;
    /**
     * totalPrice parses the text of this view and of tvGetBackServicePrice as doubles, so both
     * must already hold the numbers written by getOrderCheck; postCreateDeal also sends this text
     * as ServiceMoney.
     */
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_clyajin_label)
    TextView tvClyajinLabel;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_wzyajin_label)
    TextView tvWzyajinLabel;
    @BindView(R.id.tv_travel_wrong)
    TextView tvTravelWrong;
    @BindView(R.id.tv_get_back_service_price)
    TextView tvGetBackServicePrice;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    /**
     * Optional phone number; postCreateDeal refuses the order unless it is empty or exactly 11
     * characters, then sends it as adminTel.
     */
    @BindView(R.id.et_invitation_employees)
    EditText etInvitationEmployees;
    @BindView(R.id.recycler_service)
    RecyclerView serviceRecycler;

    /**
     * Set only after a successful product response; toPay, the details dialog and the analytics
     * properties all depend on it.
     */
    private ProductDetail productDetails;
    /**
     * Product id from the detail response; getPlansPrice, the coupon calls, the authorization
     * request and the order use it instead of the product_id extra.
     */
    private String productId;
    /**
     * Every request overwrites this reference, so onDestroy unsubscribes whichever request was
     * started last.
     */
    private Subscription subscription;
    Loadingdialog loadingdialog;
    /**
     * Created in onCreate before any authorization can send to it; it receives the result map from
     * the thread in authV2.
     */
    MyHandler myHandler;

    /**
     * Pickup and return times straight from the get_time and back_time extras, in the yyyy-MM-dd
     * HH:mm form given to dateDiff; every request sends them unchanged.
     */
    private String fStartTime;
    private String fEndTime;
    /**
     * Rental days as dateDiff counts them; it multiplies the per-day service fee and goes out as
     * useCarNum or useDay.
     */
    private long days;
    /**
     * 套餐id、是否可用优惠券（1 可用）、套餐名称
     */
    private int plansId;
    /**
     * Defaults to 0 when the extra is missing, which shuts every coupon path, since only 1 allows
     * them.
     */
    private int isCanCoupon;
    private String plansName;

    /**
     * Car fee before the plan discount, as the plan price calculation reports it.
     */
    private double carPriceAll;
    /**
     * Car fee after the plan discount and the coupon.
     */
    private double newCarPrice;
    /**
     * 套餐优惠金额、优惠券优惠金额
     */
    private double plansDiscountMoney;
    /**
     * Coupon amount from the price response; totalPrice adds it back to newCarPrice to rebuild the
     * pre-coupon total.
     */
    private double couponMoney;
    /**
     * Discount factor of the plan, shown after an x in the fee line and times 10 with 折 in the
     * details dialog.
     */
    private double dayDiscount;
    /**
     * 1 when the plan discount is that factor; otherwise the fee line shows plansDiscountMoney as
     * a subtraction when it is above 0.
     */
    private int isDayDiscount;
    /**
     * First-day rental from the product response, passed to the coupon count request and to
     * analytics.
     */
    private double FirstDayRent;
    /**
     * Amount due as totalPrice last computed it; the same value, read back from tvPayMoney,
     * becomes TotalMoney in the order.
     */
    private double payMoney;
    /**
     * Order total before the coupon; the base for the coupon count and the coupon page.
     */
    private double originalPrice;
    /**
     * Per-day price of the selected service row times days; stays 0.0 when the service list is
     * empty.
     */
    private double serviceMoney = 0.0;
    /**
     * Night unit fee times nightCount(), computed once in getOrderCheck.
     */
    private double nightPay = 0.0;
    /**
     * Parsed from getDiffPlaceMoney, or 0 when that is null or empty; totalPrice always adds it.
     */
    private double ydPrice;
    /**
     * Night unit fee as text, used only for the details dialog label.
     */
    private String nightDj = "";
    /**
     * 1 while rlYd is visible; the details dialog copies that row only in that case.
     */
    private int ydFlag = 0;
    /**
     * Deposit total as text, kept so the analytics properties can send it.
     */
    String all_cash = "";

    /**
     * Service list response; set before getOrderCheck starts, and its rows are what dataLists and
     * setService read.
     */
    private Enjoyment data;
    private CheckOrderServiceListAdapter checkOrderServiceAdapter;
    /**
     * The adapter holds this same list object, so it is only cleared and refilled in place.
     */
    private List<Enjoyment.NewDateBean> dataLists = new ArrayList<>();
    /**
     * Index 0 holds the selected service row; older choices remain behind it.
     */
    private List<Integer> selectPosion = new ArrayList<Integer>();
    /**
     * Copied from the selected row by setService and sent with the order; insuranceTypeName also
     * labels the dialog's service row.
     */
    private String insuranceType;
    private String insuranceTypeName;
    private String insuranceExplain;

    /**
     * 优惠券
     */
    private String CouponId = "";
    /**
     * Shown on the coupon row while a coupon is chosen, and reset to empty when the choice is
     * cleared.
     */
    private String CouponName = "";
    /**
     * 0 makes the details dialog show the coupon as a money amount; any other value shows Discount
     * followed by 折.
     */
    private int CouponType;
    private String Discount;
    /**
     * Coupon count from the last successful count request; reused for the label when a coupon is
     * cleared.
     */
    private int unused;

    /**
     * 1 once the rental contract is accepted.
     */
    private int yue = 0;
    /**
     * 1 when the deposit goes through 芝麻信用.
     */
    int mianya = 0;
    /**
     * -1 until known, 0 when the pickup and return cities are the same, otherwise the distance of
     * the first driving route.
     */
    int Kilometre = -1;//行驶公里数

    /**
     * Used for a single driving search from onCreate and destroyed in onDestroy.
     */
    RoutePlanSearch mSearch;
    /**
     * A new client is built on each order attempt; it is stopped after the first fix and again in
     * onDestroy.
     */
    private LocationClient locationClient;
    private double longitude;
    private double latitude;
    /**
     * Starts empty and keeps its last value when a fix carries no city.
     */
    private String city = "";
    private String mobileType = "";
    /**
     * android_id from login_pref, empty when that key is absent.
     */
    private String equipmentNum = "";
    /**
     * True while a location callback may post an order.
     */
    private boolean isFirst = true;
    /**
     * Replaced by a new dialog on every details tap.
     */
    PayWxAliDialog payWxAliDialog;

    @OnClick(R.id.btn_back)
    public void back(View view) {
        finish();
    }

    /**
     * Order button. Needs the service list and an accepted contract; the order is posted once a
     * location fix arrives.
     */
    @OnClick(R.id.rl_to_pay)
    public void toPay(View view) {
        // Both the service list and the product response must have arrived; a tap before that does
        // nothing and shows nothing.
        if (data == null || productDetails == null) {
            return;
        }
        // An empty service list blocks the order, even though getOrderCheck showed a blank row in
        // that case.
        if (data.getNewDate() != null && data.getNewDate().size() != 0) {
            if (yue == 1) {
                // Starts the location step that ends in postCreateDeal; the click analytics event
                // is sent right away, before any order exists.
                getPermission();
                ScConfirmPaymentPageClick();//神策统计
            } else {
                // Without agreement the contract row shakes and scrolls into view.
                go(ll_dd);
                // requestFocus only succeeds on a focusable view, so focusability is turned on
                // just for these calls and off again afterwards, leaving the row unfocusable for
                // normal taps.
                ll_yue.setFocusable(true);
                ll_yue.setFocusableInTouchMode(true);
                ll_yue.requestFocus();
                ll_yue.requestFocusFromTouch();
                ToastUtil.showToast("请阅读并同意示例出行汽车租赁合同");
                ll_yue.setFocusable(false);
                ll_yue.setFocusableInTouchMode(false);
            }
        } else {
            ToastUtil.showToast("尊享服务费不能为0");
        }
    }

    @OnClick(R.id.ll_yue)
    public void ll_yue(View view) {
        // Flips yue between 0 and 1 and keeps the checkbox image in step with it.
        if (yue == 1) {
            yue = 0;
            iv_yue.setImageResource(R.drawable.cb_normal);
        } else {
            yue = 1;
            iv_yue.setImageResource(R.drawable.cb_pressed);
        }
    }

    /**
     * Opens the contract page with the URL from the server.
     */
    @OnClick(R.id.tv_show_notice)
    public void showNotice(View view) {
        // The contract URL is fetched again on every tap, with no loading dialog; a code other
        // than "0000" opens nothing and shows nothing.
        subscription = ApiManager.getInstence().getDailyService(this).getAgreements()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AgreementModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        logError(e);
                    }

                    @Override
                    public void onNext(AgreementModel model) {
                        if ("0000".equals(model.getCode())) {
                            Intent intent = new Intent(PlansCheckOrderActivity.this, ShowTextActivity.class);
                            intent.putExtra("title", "示例出行汽车租赁合同");
                            intent.putExtra("url", model.getLeasing_contract());//租赁合同
                            startActivity(intent);
                        }
                    }
                });
    }

    @OnClick({R.id.tv_get_map, R.id.tv_back_map})
    public void toMap(View view) {
        Intent intent = new Intent(this, ShowAddressMapActivity.class);
        // storeType is "0" when that side is delivered to an address, else "1".
        String getStoreType = getIntent().getBooleanExtra("isGet", false) ? "0" : "1";
        String backStoreType = getIntent().getBooleanExtra("isBack", false) ? "0" : "1";
        // Both branches pass the same keys and differ only in that side's city, address, time,
        // type and storeType.
        switch (view.getId()) {
            case R.id.tv_back_map:
                intent.putExtra("city", getIntent().getStringExtra("back_city"));
                intent.putExtra("address", getIntent().getStringExtra("back_address"));
                intent.putExtra("time", fEndTime);
                intent.putExtra("type", "back");
                intent.putExtra("storeType", "" + backStoreType);
                break;
            case R.id.tv_get_map:
                intent.putExtra("city", getIntent().getStringExtra("get_city"));
                intent.putExtra("address", getIntent().getStringExtra("get_address"));
                intent.putExtra("time", fStartTime);
                intent.putExtra("type", "get");
                intent.putExtra("storeType", "" + getStoreType);
                break;
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plans_check_order);
        titleTrans();
        // Views must be bound before anything below sets their images or text.
        ButterKnife.bind(this);
        myHandler = new MyHandler(this);
        // Registered before the coupon page can post its result.
        EventBus.getDefault().register(this);
        iv_yue.setImageResource(R.drawable.cb_normal);
        yue = 0;
        // Shown at the end of onCreate and kept up across the request chain until a failure or the
        // plan price answer dismisses it.
        loadingdialog = new Loadingdialog(PlansCheckOrderActivity.this, R.style.loading_dialog);

        // Missing extras give id 0 and isCanCoupon 0, so a plan without the flag is treated as
        // taking no coupon.
        plansId = getIntent().getIntExtra("id", 0);
        isCanCoupon = getIntent().getIntExtra("isCanCoupon", 0);
        plansName = getIntent().getStringExtra("tv_type");
        fStartTime = getIntent().getStringExtra("get_time");
        fEndTime = getIntent().getStringExtra("back_time");
        // Equal pickup and return cities set Kilometre to 0 and skip the route search; a null
        // get_city never matches and goes through the search.
        if (getIntent().getStringExtra("get_city") != null
                && getIntent().getStringExtra("get_city").equals(getIntent().getStringExtra("back_city"))) {
            Kilometre = 0;
        }
        // Shown as is and reused by every fee that scales with the number of days.
        days = DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm");
        tvDay.setText(days + "");

        // A plan that takes no coupon shows so, and the coupon row does nothing.
        if (isCanCoupon == 1) {
            couponIv.setVisibility(View.VISIBLE);
            couponTv.setText("暂无可用优惠券");
        } else {
            couponIv.setVisibility(View.GONE);
            couponTv.setText("该套餐不可使用优惠券");
        }
        // The plan name is shown before prices load; getPlansPrice later appends the saving to it.
        tvJs.setText(plansName == null ? "" : plansName);

        //路线规划实例
        mSearch = RoutePlanSearch.newInstance();
        // Only the driving callback does work; no other route type is ever requested here.
        mSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult result) {

            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult result) {

            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult result) {

            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult result) {
                // Only the first route line is read; without one the distance stays unknown and
                // the prices are loaded anyway.
                if (result != null && result.getRouteLines() != null && result.getRouteLines().size() != 0) {
                    DrivingRouteLine line = result.getRouteLines().get(0);
                    // Route distance as the search reports it, sent later as Kilometre to the
                    // product request and as Kilometrer with the order.
                    Kilometre = line.getDistance();
                }
                // The message is empty; handler ignores its content and just starts the request
                // chain.
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult result) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult result) {

            }
        });

        // The adapter must exist before any response calls notifyDataSetChanged on it.
        initRecycler();
        if (Kilometre == 0) {
            // Same city: pricing starts at once. Otherwise the chain waits for
            // onGetDrivingRouteResult.
            handler.sendEmptyMessage(0);
        } else {
            //设置起点和终点
            PlanNode startNode = PlanNode.withLocation(new LatLng(getIntent().getDoubleExtra("start_latitude", 0), getIntent().getDoubleExtra("start_longitude", 0)));
            PlanNode endNode = PlanNode.withLocation(new LatLng(getIntent().getDoubleExtra("end_latitude", 0), getIntent().getDoubleExtra("end_longitude", 0)));
            mSearch.drivingSearch(new DrivingRoutePlanOption().from(startNode).to(endNode));
        }
        // Covers both the route search and the request chain that follows it.
        loadingdialog.show();
    }

    /**
     * Builds the service list. The adapter shares dataLists and selectPosion.
     */
    private void initRecycler() {
        checkOrderServiceAdapter = new CheckOrderServiceListAdapter(this, dataLists, selectPosion);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        serviceRecycler.setLayoutManager(gridLayoutManager);
        serviceRecycler.setAdapter(checkOrderServiceAdapter);
        serviceRecycler.setNestedScrollingEnabled(false);
        checkOrderServiceAdapter.setOnItemClickLitener(new CheckOrderServiceListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Row 0 is the default service. Tapping the selected row returns to row 0.
                if (position == 0 || data == null || data.getNewDate() == null || data.getNewDate().size() == 0) {
                    return;
                }
                // Each tap pushes an index to the front and only index 0 is read. Trace from [0]:
                // tapping row 2 gives [2, 0]; tapping row 2 again gives [0, 2, 0], back to row 0.
                if (selectPosion.size() > 0 && position == selectPosion.get(0)) {
                    selectPosion.add(0, 0);
                } else {
                    selectPosion.add(0, position);
                }
                // The adapter reads the shared selectPosion to mark the chosen row.
                checkOrderServiceAdapter.notifyDataSetChanged();
                // setService must come first so that totalPrice adds the new serviceMoney.
                setService();
                totalPrice();
            }
        });
    }

    /**
     * Takes the selected service row into the fee fields.
     */
    private void setService() {
        // Needs data with a row at the index at the front of selectPosion.
        Enjoyment.NewDateBean bean = data.getNewDate().get(selectPosion.get(0));
        insuranceType = bean.getInsuranceType() + "";
        insuranceTypeName = bean.getInsuranceName();
        insuranceExplain = bean.getServiceExplain();
        // mul goes through BigDecimal; e.g. 50.0 a day over 3 days gives 150.0.
        serviceMoney = mul(bean.getServiceMoney(), days);
        // The label shows the unit price, the day count and an equals sign, with the product in
        // tvNoworryPrice.
        tvNoworryPriceGray.setText(normalizeDouble(bean.getServiceMoney()) + "x\ufe0f" + days + "=");
        tvNoworryPrice.setText(serviceMoney + "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the latest request so its callback doesn't run against a destroyed screen.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (null != mSearch) {
            // Releases the route search created in onCreate.
            mSearch.destroy();
        }
        if (locationClient != null) {
            locationClient.stop();
        }
        // Pairs with the register in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PayActivity is started with request code 10000; the car list waits for the same code.
        if (requestCode == 10000) {
            // Passes 10000 back whatever PayActivity returned, then closes this screen.
            setResult(10000);
            finish();
        }
    }

    /**
     * Any message starts getServiceInfo. It is sent once the route distance is known, or right
     * away when the pickup and return cities match.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message, whatever its what value, starts the chain at getServiceInfo.
            getServiceInfo();
        }
    };

    /**
     * Only HTTP errors are logged, as their raw error body; other throwables leave no trace here.
     */
    private void logError(Throwable e) {
        if (e instanceof HttpException) {
            ResponseBody body = ((HttpException) e).response().errorBody();
            try {
                // string() reads the whole error body, which OkHttp allows only once per body.
                Log.e("debug00", body.string());
            } catch (IOException ef) {
                ef.printStackTrace();
            }
        }
    }

    /**
     * Fetches the service list, then the product pricing.
     */
    private void getServiceInfo() {
        Map<String, String> params = new HashMap<>();
        // Uses the product_id extra because productId is not known until getOrderCheck answers.
        params.put("productId", getIntent().getStringExtra("product_id"));
        subscription = ApiManager.getInstence().getDailyService(this).enjoymentList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Enjoyment>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        // A failure here ends the chain, so the dialog from onCreate is closed.
                        loadingdialog.dismiss();
                        logError(e);
                    }

                    @Override
                    public void onNext(Enjoyment enjoyment) {
                        // On success the loading dialog stays up, since getOrderCheck follows at
                        // once.
                        if ("0000".equals(enjoyment.getCode())) {
                            data = enjoyment;
                            getOrderCheck();
                        } else {
                            loadingdialog.dismiss();
                            ToastUtil.showToast(enjoyment.getMessage());
                        }
                    }
                });
    }

    /**
     * Fetches the product with its fees and fills the car, time, fee and deposit views. The car
     * fee itself comes from getPlansPrice, which runs next.
     */
    private void getOrderCheck() {
        SharedPreferences pref = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> params = new HashMap<>();
        params.put("product_id", getIntent().getStringExtra("product_id"));
        // A store id goes out only for a side whose isGet or isBack extra is true; the other side
        // sends an empty string.
        params.put("pcarryplaceId", getIntent().getBooleanExtra("isGet", false) ? getIntent().getStringExtra("pcarryplaceId") : "");//取车网点id
        params.put("rcarryplaceId", getIntent().getBooleanExtra("isBack", false) ? getIntent().getStringExtra("rcarryplaceId") : "");//还车网点id
        params.put("PickupCity", getIntent().getStringExtra("get_city"));//取车城市
        params.put("ReturnCity", getIntent().getStringExtra("back_city"));//还车城市
        // Sent as -1 when the cities differ and the route search found no line.
        params.put("Kilometre", Kilometre + "");//行驶里程
        // user_id from login_pref, empty when missing.
        params.put("userId", pref.getString("user_id", "")); //登录用户id
        params.put("YPickupCarTime", fStartTime);//取车时间
        params.put("YReturnCarTime", fEndTime);//还车时间
        params.put("VersionDistinction", "1");//是否是新版本
        params.put("version", "1");

        subscription = ApiManager.getInstence().getDailyService(this).productDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProductDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        loadingdialog.dismiss();
                        logError(e);
                    }

                    @Override
                    public void onNext(ProductDetail productDetail) {
                        // Any code but "0000" ends the chain with the server's message.
                        if (!"0000".equals(productDetail.getCode())) {
                            loadingdialog.dismiss();
                            ToastUtil.showToast(productDetail.getMessage());
                            return;
                        }
                        productDetails = productDetail;
                        // The first service row is selected by default.
                        selectPosion.add(0, 0);
                        // Cleared and refilled because the adapter holds this list object.
                        dataLists.clear();
                        // With rows present, setService reads row 0, put at the front by the push
                        // just above.
                        if (data.getNewDate() != null && data.getNewDate().size() != 0) {
                            dataLists.addAll(data.getNewDate());
                            setService();
                        } else {
                            // A blank row keeps the list non-empty; toPay still refuses the order.
                            dataLists.add(new Enjoyment.NewDateBean());
                            // No service fee is added while the list is empty.
                            serviceMoney = 0.0;
                        }
                        checkOrderServiceAdapter.notifyDataSetChanged();

                        ProductDetail.DataBean bean = productDetail.getData();
                        productId = bean.getId();
                        // The image URL is the response's ossurl joined with the product image
                        // path.
                        Glide.with(PlansCheckOrderActivity.this).load(productDetail.getOssurl() + bean.getProductImage()).into(ivCarImg);
                        tvCarname.setText(bean.getProductName());
                        tvLabel1.setText(bean.getOutputVolume());
                        tvLabel2.setText(bean.getVariableBox());
                        tvLabel3.setText(bean.getSeatNumber());

                        // The HH:mm text written below is what nightCount later parses.
                        SimpleDateFormat s = new SimpleDateFormat("HH:mm");
                        SimpleDateFormat ss = new SimpleDateFormat("MM月dd日");
                        Calendar calendar = Calendar.getInstance();
                        // str2Long turns the stored time text into milliseconds for Date.
                        Date start = new Date(DateFormatUtils.str2Long(fStartTime, true));
                        Date end = new Date(DateFormatUtils.str2Long(fEndTime, true));
                        calendar.setTime(start);
                        tvGetCarDate.setText(ss.format(start));
                        // weekFormat maps the Calendar DAY_OF_WEEK of each date to its weekday
                        // text.
                        tvGetCarWeek.setText(DateFormatUtils.weekFormat(calendar.get(Calendar.DAY_OF_WEEK)));
                        tvGetCarTime.setText(s.format(start));
                        calendar.setTime(end);
                        tvBackCarDate.setText(ss.format(end));
                        tvBackCarWeek.setText(DateFormatUtils.weekFormat(calendar.get(Calendar.DAY_OF_WEEK)));
                        tvBackCarTime.setText(s.format(end));
                        // City and address are joined without a separator.
                        tvGetAddress.setText(getIntent().getStringExtra("get_city") + getIntent().getStringExtra("get_address"));
                        tvBackAddress.setText(getIntent().getStringExtra("back_city") + getIntent().getStringExtra("back_address"));

                        FirstDayRent = bean.getFirstDayRent();
                        // Until the plan price arrives the car fee is the list rental.
                        carPriceAll = bean.getVehicleRental();
                        // Until getPlansPrice answers, the fee equals the list rental with no
                        // coupon, so the first total is undiscounted.
                        newCarPrice = carPriceAll;
                        tvCarPrice.setText(carPriceAll + "");
                        // These views hold plain numbers; totalPrice and postCreateDeal read them
                        // back as text.
                        tvCharge.setText(bean.getServiceMoney() + "");
                        tvCash.setText(bean.getCarDeposit() + "");
                        tvTravelWrong.setText(bean.getRegulationsDeposit() + "");

                        // Deposit due = car deposit + regulations deposit - member deposit cut.
                        BigDecimal bd = new BigDecimal(bean.getGradeCutCarDeposit() + "");
                        BigDecimal bd1 = new BigDecimal(bean.getCarDeposit() + "").add(new BigDecimal(bean.getRegulationsDeposit() + ""));
                        // e.g. deposits of 3000.0 and 2000.0 with a cut of 500.0 give 4500.0;
                        // going through strings keeps the decimals as printed.
                        all_cash = bd1.subtract(bd) + "";
                        tv_all_cash.setText("¥" + all_cash);
                        // Only a cut above 0 gets the minus sign.
                        tvVipJm.setText((bean.getGradeCutCarDeposit() > 0 ? "-¥" : "¥") + bean.getGradeCutCarDeposit());

                        // Pickup and return delivery fees.
                        double jsyf = BigDecimalUtils.round(bean.getPickupMoney() + bean.getReturnMoney(), 2);
                        // e.g. pickup 30.0 and return 20.0 give 50.0, rounded to 2 places.
                        tvGetBackServicePrice.setText(jsyf + "");

                        // Must follow the time views above, since nightCount reads them; e.g. a
                        // unit of 40.0 with a 07:30 pickup and a 22:00 return gives 40.0 x 2 =
                        // 80.0.
                        nightDj = bean.getNightMoney() + "";
                        tvNightServiceGray.setText(bean.getNightMoney() + "x\ufe0f" + nightCount() + "=");
                        nightPay = mul(bean.getNightMoney(), nightCount());
                        tvNightService.setText(String.valueOf(nightPay));

                        // Null or empty money text gives 0; any other text is parsed as a double.
                        ydPrice = bean.getDiffPlaceMoney() != null && !bean.getDiffPlaceMoney().equals("") ? normalizeDouble(Double.parseDouble(bean.getDiffPlaceMoney())) : 0;
                        // The row hides when any of the three texts equals the empty string.
                        if ("".equals(bean.getDiffMiles()) || "".equals(bean.getSelectValue()) || "".equals(bean.getDiffPlaceMoney())) {
                            rlYd.setVisibility(View.GONE);
                            ydFlag = 0;
                        } else {
                            ydFlag = 1;
                            rlYd.setVisibility(View.VISIBLE);
                            tvYdPriceGray.setText(bean.getDiffMiles() + "x\ufe0f" + bean.getSelectValue() + "=");//异地
                            tvYdPrice.setText(bean.getDiffPlaceMoney() + "");//异地
                        }

                        // SesameFreePass: 0 both deposit options, 1 only 芝麻信用, 2 no choice.
                        if (bean.getSesameFreePass() == 0) {
                            ll_all.setVisibility(View.VISIBLE);
                            // Both deposit options are offered and the offline one starts
                            // selected; mianya stays 0.
                            selectXianxia();
                            rlZw.setVisibility(View.GONE);
                            rlZhima.setClickable(true);
                            rlZhima.setEnabled(true);
                        } else if (bean.getSesameFreePass() == 1) {//置灰 线上支付
                            ll_all.setVisibility(View.VISIBLE);
                            // Only 芝麻信用 is offered, so it is selected and locked at once.
                            selectZhima();
                        } else {
                            ll_all.setVisibility(View.GONE);
                        }
                        // First total, with the list rental and no coupon; getPlansPrice replaces
                        // it.
                        totalPrice();
                        rlBg.setVisibility(View.VISIBLE);
                        // The view event goes out with the list rental as the car fee.
                        ScConfirmPaymentPageView();//神策统计
                        // Runs last because it needs productId from this response.
                        getPlansPrice();
                    }
                });
    }

    /**
     * Night visits, at most 2 per order: a pickup or a return before 08:00, at exactly 08:00, or
     * from 21:00 on counts once each.
     */
    private int nightCount() {
        int yjnum = 0;
        // Reads the formatted time texts, so it only gives a real count after getOrderCheck has
        // filled them.
        if (isNight(tvGetCarTime.getText().toString())) {
            yjnum++;
        }
        if (isNight(tvBackCarTime.getText().toString())) {
            yjnum++;
        }
        return yjnum;
    }

    /**
     * e.g. 07:59 and 08:00 count, 08:01 and 20:59 do not, 21:00 does. Text without exactly one
     * colon counts as daytime.
     */
    private boolean isNight(String hhmm) {
        String[] t = hhmm.split(":");
        if (t.length != 2) {
            return false;
        }
        int h = Integer.parseInt(t[0]);
        int m = Integer.parseInt(t[1]);
        return h < 8 || (h == 8 && m == 0) || h >= 21;
    }

    /**
     * 套餐价格计算：server applies the plan's day discount and the chosen coupon to the car fee.
     */
    private void getPlansPrice() {
        SharedPreferences pref = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, Object> params = new HashMap<>();
        // productId is set by getOrderCheck, so this call must not run before it.
        params.put("product_id", productId);
        params.put("SetMealId", plansId + "");//套餐id
        params.put("userId", pref.getString("user_id", ""));
        params.put("YPickupCarTime", fStartTime);
        params.put("YReturnCarTime", fEndTime);
        params.put("PickupCity", getIntent().getStringExtra("get_city"));
        params.put("ReturnCity", getIntent().getStringExtra("back_city"));
        // Day count as text, the same number shown in tvDay.
        params.put("useCarNum", days + "");
        // An empty CouponId asks for the price without a coupon.
        params.put("usercoupon_id", "" + CouponId);//优惠券id
        // The first call reuses the dialog from onCreate; a later call from selectCoupons shows it
        // again.
        if (!loadingdialog.isShowing()) {
            loadingdialog.show();
        }
        subscription = ApiManager.getInstence().getDailyService(this).priceCalculation(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreatePlansOrderModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        logError(e);
                    }

                    @Override
                    public void onNext(CreatePlansOrderModel model) {
                        // Dismissed before the code check, so every answer ends the loading state.
                        loadingdialog.dismiss();
                        if (!"0000".equals(model.getCode())) {
                            ToastUtil.showToast(model.getMessage());
                            return;
                        }
                        // The server's pre-discount car fee replaces the list rental from
                        // getOrderCheck.
                        carPriceAll = model.getTotalSum();
                        isDayDiscount = model.getIsDayDiscount();
                        dayDiscount = model.getBindDayDiscount();
                        plansDiscountMoney = model.getSetMealMoney();
                        // IscouponDiscount 1 takes CouponDiscount; any other value takes
                        // DiscountAmount.
                        couponMoney = model.getIscouponDiscount() == 1 ? model.getCouponDiscount() : model.getDiscountAmount();
                        // DiscountTotal is the car fee after the plan discount, before the coupon.
                        double afterCoupon = model.getDiscountTotal() - couponMoney;
                        // e.g. DiscountTotal 500.0 with a 100.0 coupon gives 400.0; a coupon above
                        // the fee gives 0, never a negative fee.
                        newCarPrice = BigDecimalUtils.round(afterCoupon < 0 ? 0 : afterCoupon, 2);

                        tvCarPriceGray1.setVisibility(View.VISIBLE);
                        tvCarPriceGray.setVisibility(View.VISIBLE);
                        tvCarPriceGray1.setText(carPriceAll + "");
                        StringBuilder gray = new StringBuilder();
                        // e.g. no day discount, plan money 80.0 and coupon 50.0 give
                        // -80.0（套餐）-50.0（优惠券）=; with neither, only = remains.
                        if (isDayDiscount == 1) {
                            gray.append("x").append(CommonUtils.formatMoney(dayDiscount)).append("（套餐）");
                        } else if (plansDiscountMoney > 0) {
                            gray.append("-").append(plansDiscountMoney).append("（套餐）");
                        }
                        if (couponMoney > 0) {
                            gray.append("-").append(couponMoney).append("（优惠券）");
                        }
                        tvCarPriceGray.setText(gray.append("=").toString());
                        tvCarPrice.setText(newCarPrice + "");

                        // Plan saving without the coupon; e.g. 600.0 before and a DiscountTotal of
                        // 500.0 give 已优惠¥100.0, and no saving shows the name alone.
                        double saved = BigDecimalUtils.round(carPriceAll - model.getDiscountTotal(), 2);
                        tvJs.setText((plansName == null ? "套餐" : plansName) + (saved > 0 ? " 已优惠¥" + saved : ""));
                        // Refreshes payMoney and originalPrice, so the coupon count below gets the
                        // pre-coupon sum.
                        totalPrice();
                        // The count is fetched only while no coupon is chosen; with one chosen the
                        // row keeps the coupon's name.
                        if (isCanCoupon == 1 && TextUtils.isEmpty(CouponId)) {
                            getCouponsNum(originalPrice);
                        }
                    }
                });
    }

    /**
     * Order total: car fee + night fee + service fee + delivery fees + selected service +
     * remote-return fee, rounded to 2 places. originalPrice is the same sum before the coupon.
     */
    private void totalPrice() {
        // The charge and delivery texts were written as plain numbers by getOrderCheck and are
        // parsed back here.
        double others = nightPay + Double.parseDouble(tvCharge.getText().toString())
                + Double.parseDouble(tvGetBackServicePrice.getText().toString()) + serviceMoney + ydPrice;
        // Adding couponMoney back gives the pre-coupon total; e.g. car 400.0, coupon 100.0 and
        // others 150.0 give originalPrice 650.0 and payMoney 550.0.
        originalPrice = new BigDecimal(newCarPrice + couponMoney + others).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        payMoney = new BigDecimal(newCarPrice + others).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // postCreateDeal and the dialog read the total back from this text.
        tvPayMoney.setText(payMoney + "");
    }

    /**
     * Counts coupons that fit the order; the base sent as totalMoney is originalPrice.
     */
    private void getCouponsNum(double totalMoney) {
        // Pickup flag, comma, return flag; each is 0 when its isGet or isBack extra is true and 1
        // otherwise, so isGet alone gives 0,1.
        String shopTakeSettings = (getIntent().getBooleanExtra("isGet", false) ? "0" : "1") + "," + (getIntent().getBooleanExtra("isBack", false) ? "0" : "1");
        SharedPreferences pref = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> params = new HashMap<>();
        params.put("uid", pref.getString("user_id", ""));//用户id
        params.put("totalMoney", totalMoney + "");//订单总金额
        params.put("startTime", "" + fStartTime);//取车时间
        params.put("endTime", "" + fEndTime);//还车时间
        params.put("useDay", days + "");//租车天数
        params.put("Renewal", "0");//是否续租
        params.put("ShopTakeSettings", "" + shopTakeSettings);
        params.put("AvailablecityName", "" + getIntent().getStringExtra("get_city"));//门店城市
        params.put("AvailableproductID", "" + productId);//车辆id
        params.put("FirstDayRent", "" + FirstDayRent);
        subscription = ApiManager.getInstence().getDailyService(this).payCouponsNum(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewMyCouponsNumBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed count is only logged; the label keeps its last text.
                        logError(e);
                    }

                    @Override
                    public void onNext(NewMyCouponsNumBean couponsNum) {
                        if ("0000".equals(couponsNum.getCode())) {
                            unused = couponsNum.getData().getUnusedCount();
                            // Checked again because a coupon may have been chosen while this
                            // request ran.
                            if (TextUtils.isEmpty(CouponId)) {
                                couponTv.setText(unused == 0 ? "暂无可用优惠券" : "有" + unused + "张可用优惠券");
                            }
                        } else {
                            ToastUtil.showToast(couponsNum.getMessage());
                        }
                    }
                });
    }

    /**
     * Result of the coupon page: the plan price is asked for again with the new coupon, or
     * without one when the choice was cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCoupons(EventSelectCoupons coupon) {
        // Plans without coupons ignore the event, so CouponId stays empty for them.
        if (isCanCoupon != 1) {
            return;
        }
        CouponId = coupon.getCouponId();
        CouponType = coupon.getCouponType();
        Discount = coupon.getDiscount();
        CouponName = coupon.getCouponName();
        // Null and empty ids both mean no coupon; CouponId is set to "" so later requests send an
        // empty usercoupon_id.
        if (TextUtils.isEmpty(CouponId)) {
            CouponId = "";
            CouponName = "";
            couponTv.setText(unused == 0 ? "暂无可用优惠券" : "有" + unused + "张可用优惠券");
        } else {
            couponTv.setText(CouponName);
        }
        // Prices again with the new CouponId; the answer updates the fee line, the total and, when
        // no coupon is set, the count.
        getPlansPrice();
    }

    @OnClick({R.id.choose_coupons_ll, R.id.tv_rule, R.id.tv_money_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_coupons_ll:
                // The row stays tappable but only shows a message for these plans.
                if (isCanCoupon != 1) {
                    ToastUtil.showToast("该套餐不可使用优惠券");
                    return;
                }
                // Built the same way as in getCouponsNum.
                String shopTakeSettings = (getIntent().getBooleanExtra("isGet", false) ? "0" : "1") + "," + (getIntent().getBooleanExtra("isBack", false) ? "0" : "1");
                Intent couponIntent = new Intent(this, SelectCouponActivity.class);
                couponIntent.putExtra("lastId", CouponId);//上次选中的优惠券
                // Pre-coupon total, the same base the count request uses.
                couponIntent.putExtra("originalPrice", originalPrice + "");//原总租车费用
                couponIntent.putExtra("startTime", "" + fStartTime);
                couponIntent.putExtra("endTime", "" + fEndTime);
                couponIntent.putExtra("Renewal", "0");
                couponIntent.putExtra("useDay", days + "");
                couponIntent.putExtra("shopTakeSettings", shopTakeSettings);
                couponIntent.putExtra("availablecityName", getIntent().getStringExtra("get_city") + "");
                couponIntent.putExtra("availableproductID", productId + "");
                // Started without a request code; the choice comes back through selectCoupons.
                startActivity(couponIntent);
                break;
            case R.id.tv_rule:
                startActivity(new Intent(this, RentNeedKnowActivity.class));
                break;
            case R.id.tv_money_details:
                // Nothing opens before the product response has arrived.
                if (productDetails != null) {
                    DialogShow();
                }
                break;
        }
    }

    /**
     * Fee details dialog; the plan row shows the plan saving, the coupon row the coupon.
     */
    private void DialogShow() {
        // A new dialog on each tap, filled from the page's fields and text views.
        payWxAliDialog = new PayWxAliDialog(this, R.layout.dialog_check_order, R.style.SelectChangeCarDialog);
        payWxAliDialog.show();
        TextView tv_car_price = payWxAliDialog.findViewById(R.id.tv_car_price);
        TextView tv_noworry_price = payWxAliDialog.findViewById(R.id.tv_noworry_price);
        TextView tv_night_service = payWxAliDialog.findViewById(R.id.tv_night_service);
        TextView tv_get_back_service_price = payWxAliDialog.findViewById(R.id.tv_get_back_service_price);
        TextView tv_charge = payWxAliDialog.findViewById(R.id.tv_charge);
        TextView tv_yd_price_gray = payWxAliDialog.findViewById(R.id.tv_yd_price_gray);
        TextView tv_yd_price = payWxAliDialog.findViewById(R.id.tv_yd_price);
        TextView tv_all_y_money = payWxAliDialog.findViewById(R.id.tv_all_y_money);
        TextView tv_all_money = payWxAliDialog.findViewById(R.id.tv_all_money);
        RelativeLayout rlYdD = payWxAliDialog.findViewById(R.id.rl_yd);
        RelativeLayout rlYh = payWxAliDialog.findViewById(R.id.rl_yh);
        RelativeLayout rl_hy_z = payWxAliDialog.findViewById(R.id.rl_hy_z);
        RelativeLayout rl_hb_z = payWxAliDialog.findViewById(R.id.rl_hb_z);
        RelativeLayout rl_yh_z = payWxAliDialog.findViewById(R.id.rl_yh_z);
        RelativeLayout rl_tc_z = payWxAliDialog.findViewById(R.id.rl_tc_z);
        TextView tv_yh_z_money = payWxAliDialog.findViewById(R.id.tv_yh_z_money);
        TextView tv_tc_z_money = payWxAliDialog.findViewById(R.id.tv_tc_z_money);
        TextView tv_yhq_type = payWxAliDialog.findViewById(R.id.tv_yhq_type);
        TextView tv_tc_type = payWxAliDialog.findViewById(R.id.tv_tc_type);
        TextView tv_night_dj = payWxAliDialog.findViewById(R.id.tv_night_dj);
        TextView tv_fw_type = payWxAliDialog.findViewById(R.id.tv_fw_type);

        // rl_hy_z and rl_hb_z are always hidden on this screen.
        rl_hy_z.setVisibility(View.GONE);
        rl_hb_z.setVisibility(View.GONE);

        // Plan saving alone; e.g. 600.0 before, 400.0 after plan and coupon, and a 100.0 coupon
        // give 100.0.
        double saved = BigDecimalUtils.round(carPriceAll - newCarPrice - couponMoney, 2);
        if (saved > 0) {
            rl_tc_z.setVisibility(View.VISIBLE);
            tv_tc_type.setText(plansName == null ? "套餐优惠" : plansName);
            // A day discount shows as 折, e.g. 0.85 gives 8.5折; otherwise the saved money is shown.
            tv_tc_z_money.setText(isDayDiscount == 1 ? BigDecimalUtils.round(dayDiscount * 10, 2) + "折" : "¥" + saved);
        } else {
            rl_tc_z.setVisibility(View.GONE);
        }
        if (couponMoney > 0) {
            rl_yh_z.setVisibility(View.VISIBLE);
            // CouponType 0 shows couponMoney; any other type shows the Discount text from the
            // coupon event.
            if (CouponType == 0) {
                tv_yhq_type.setText("优惠券优惠金额");
                tv_yh_z_money.setText("¥" + couponMoney);
            } else {
                tv_yhq_type.setText("优惠券折扣");
                tv_yh_z_money.setText(Discount + "折");
            }
        } else {
            rl_yh_z.setVisibility(View.GONE);
        }

        // Without a service name the layout's own label stays.
        if (!(insuranceTypeName == null || insuranceTypeName.equals(""))) {
            tv_fw_type.setText(insuranceTypeName);
        }
        // nightDj is the unit fee text from getOrderCheck.
        tv_night_dj.setText("夜间服务费（" + nightDj + "元/次）");
        if (ydFlag == 0) {
            rlYdD.setVisibility(View.GONE);
        } else {
            rlYdD.setVisibility(View.VISIBLE);
            tv_yd_price_gray.setText(tvYdPriceGray.getText().toString());
            tv_yd_price.setText(tvYdPrice.getText().toString());
        }
        tv_car_price.setText(carPriceAll + "");
        tv_noworry_price.setText(serviceMoney + "");
        tv_night_service.setText(nightPay + "");
        tv_get_back_service_price.setText(tvGetBackServicePrice.getText().toString());
        tv_charge.setText(tvCharge.getText().toString());
        // Plan and coupon savings together; e.g. 600.0 before and 400.0 after give 200.0.
        double allSaved = BigDecimalUtils.round(carPriceAll - newCarPrice, 2);
        if (allSaved > 0) {
            rlYh.setVisibility(View.VISIBLE);
            tv_all_y_money.setText(allSaved + "");
        } else {
            rlYh.setVisibility(View.GONE);
        }
        // Copies the page's total, so the dialog shows what the page showed when it opened.
        tv_all_money.setText("¥" + tvPayMoney.getText().toString());
        payWxAliDialog.setCancelable(true);
        payWxAliDialog.setCanceledOnTouchOutside(true);
    }

    private void selectXianxia() {
        // Only backgrounds, text colors and check marks change; mianya keeps its value and nothing
        // is sent.
        llXianxia.setBackground(getResources().getDrawable(R.drawable.bg_order_zhima_true));
        llZhima.setBackground(getResources().getDrawable(R.drawable.bg_order_zhima_false));
        tvXianxia.setTextColor(Color.parseColor("#222222"));
        tvZhima.setTextColor(Color.parseColor("#4D222222"));
        ivXianxia.setVisibility(View.VISIBLE);
        ivZhima.setVisibility(View.GONE);
    }

    /**
     * Locks the deposit choice on 芝麻信用.
     */
    private void selectZhima() {
        mianya = 1;
        // rlZhima is disabled and the offline row hidden, so the page offers no way back to
        // offline.
        rlZhima.setClickable(false);
        rlZhima.setEnabled(false);
        llZhima.setBackground(getResources().getDrawable(R.drawable.bg_order_zhima_true));
        llXianxia.setBackground(getResources().getDrawable(R.drawable.bg_order_zhima_false));
        tvZhima.setTextColor(Color.parseColor("#222222"));
        tvXianxia.setTextColor(Color.parseColor("#4D222222"));
        ivZhima.setVisibility(View.VISIBLE);
        ivXianxia.setVisibility(View.GONE);
        rlZhima.setVisibility(View.VISIBLE);
        rlXianxia.setVisibility(View.GONE);
        rlZw.setVisibility(View.INVISIBLE);
    }

    /**
     * Offline only changes the look; 芝麻信用 asks for authorization info and starts the Alipay
     * authorization.
     */
    @OnClick({R.id.rl_xianxia, R.id.rl_zhima})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_xianxia:
                selectXianxia();
                break;
            case R.id.rl_zhima:
                // The loading dialog stays up until getAuthInfo answers.
                SharedPreferences pref = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                loadingdialog.show();
                getAuthInfo(productId, pref.getString("user_id", ""));
                SensorsDataAPI.sharedInstance().track("ZhimaDepositfreeClick", new JSONObject());//神策统计
                break;
        }
        // Reports the click to analytics for either row.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * On "0000" the authorization string goes to authV2; a failure only closes the dialog and
     * logs.
     */
    public void getAuthInfo(String productId, String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("UserKey_Id", userId);
        params.put("Product_Id", productId);
        subscription = ApiManager.getInstence().getDailyService(this).getAliAuthInfoTwo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AliPayModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        logError(e);
                    }

                    @Override
                    public void onNext(AliPayModel aliPayModel) {
                        loadingdialog.dismiss();
                        if ("0000".equals(aliPayModel.getCode())) {
                            // Starts the authorization off the main thread; its answer arrives at
                            // MyHandler.
                            authV2(aliPayModel.getData());
                        } else {
                            ToastUtil.showToast(aliPayModel.getMessage());
                        }
                    }
                });
    }

    /**
     * AuthTask.authV2 blocks, so it runs on its own thread; the result goes to myHandler.
     */
    public void authV2(String authInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // AuthTask runs on this background thread and is given the activity.
                AuthTask authTask = new AuthTask(PlansCheckOrderActivity.this);
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                // Hands the result map back to the main thread through myHandler.
                myHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Handles only SDK_AUTH_FLAG messages, and only while the weak reference still yields the
     * activity.
     */
    private class MyHandler extends Handler {
        private WeakReference<PlansCheckOrderActivity> mWeakReference;

        public MyHandler(PlansCheckOrderActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SDK_AUTH_FLAG && mWeakReference.get() != null) {
                @SuppressWarnings("unchecked")
                AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                // Only "9000" counts as success.
                if (TextUtils.equals(authResult.getResultStatus(), "9000")) {
                    ToastUtil.showToast("芝麻信用押金支付成功");
                    // Any other status leaves the deposit choice as it was, with no message.
                    selectZhima();
                }
            }
        }
    }

    /**
     * First step of placing an order: device data, then one location fix; the order is posted
     * from MyLocationListener.
     */
    private void getPermission() {
        loadingdialog.show();
        // Device model and android_id are gathered here and sent with the order.
        mobileType = Build.MODEL;
        SharedPreferences pref = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        equipmentNum = pref.getString("android_id", "");
        initLocationOption();
    }

    private void initLocationOption() {
        // Must come before the LocationClient is constructed.
        LocationClient.setAgreePrivacy(true);//隐私合规
        try {
            locationClient = new LocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            // If the client cannot be built, the attempt ends with the dialog closed; isFirst is
            // unchanged, so a later tap can try again.
            loadingdialog.dismiss();
            return;
        }
        LocationClientOption option = new LocationClientOption();
        locationClient.registerLocationListener(new MyLocationListener());
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Coordinates come in bd09ll, the form the order sends as longitude and latitude.
        option.setCoorType("bd09ll");
        // A scan span of 0 asks for one fix instead of periodic updates.
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        locationClient.setLocOption(option);
        // The fix arrives later in MyLocationListener.
        locationClient.start();
    }

    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only the first callback posts; the create callbacks set isFirst back for a retry.
            if (isFirst) {
                isFirst = false;
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                if (location.getCity() != null) {
                    // e.g. 北京市 becomes 北京; a fix without a city keeps the earlier value.
                    city = location.getCity().replace("市", "");
                }
                // Stopped before posting so no further fix arrives while the order request runs.
                locationClient.stop();
                postCreateDeal();
            }
        }
    }

    /**
     * 生成订单
     */
    private void postCreateDeal() {
        // The invitation phone is optional, but when given it must be 11 characters.
        if (!CommonUtils.isEmpty(etInvitationEmployees.getText().toString())
                && etInvitationEmployees.getText().toString().length() != 11) {
            // Reset so the next tap and location fix can post again.
            isFirst = true;
            loadingdialog.dismiss();
            ToastUtil.showToast("请输入正确手机号");
            return;
        }
        SharedPreferences pref = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, Object> params = new HashMap<>();
        params.put("userhongbaoidlist", "");//红包id列表（套餐不可用红包）
        params.put("product_id", productId);//车辆id
        params.put("SetMealId", plansId + "");//套餐id
        params.put("PickupCity", getIntent().getStringExtra("get_city"));//取车城市
        params.put("PickupPlace", getIntent().getStringExtra("get_address"));//取车网点
        params.put("YPickupCarTime", fStartTime);//开始时间
        params.put("useCarNum", days + "");//天数
        params.put("ReturnCity", getIntent().getStringExtra("back_city"));//还车城市
        params.put("ReturnPlace", getIntent().getStringExtra("back_address"));//还车网点
        params.put("YReturnCarTime", fEndTime);//结束时间
        // The total is sent as the displayed text, so it matches totalPrice's last result.
        params.put("TotalMoney", tvPayMoney.getText().toString());//总租金
        // Pre-discount car fee as a double; the coupon goes separately as usercoupon_id.
        params.put("CarMoney", carPriceAll);//车费
        // Per-day price of the selected row, not serviceMoney, which is already multiplied by
        // days.
        params.put("EnjoyServiceMoney", data.getNewDate().get(selectPosion.get(0)).getServiceMoney() + "");//尊享服务金额
        params.put("ServiceMoney", tvCharge.getText().toString());//服务费
        params.put("CarDeposit", tvCash.getText().toString());//车辆押金
        params.put("RegulationsDeposit", tvTravelWrong.getText().toString());//代办违章押金
        params.put("nightMoney", tvNightService.getText().toString());//夜间服务费
        params.put("channel", "1");//渠道
        params.put("user_id", pref.getString("user_id", ""));//用户id
        params.put("pcarryplaceId", getIntent().getBooleanExtra("isGet", false) ? getIntent().getStringExtra("pcarryplaceId") : "");//取车网点id
        params.put("rcarryplaceId", getIntent().getBooleanExtra("isBack", false) ? getIntent().getStringExtra("rcarryplaceId") : "");//还车网点id
        params.put("usercoupon_id", "" + CouponId);//优惠券id
        params.put("Kilometrer", Kilometre);//驾驶公里
        params.put("adminTel", "" + etInvitationEmployees.getText().toString());//邀请员工
        params.put("longitude", longitude);//用户当前经度
        params.put("latitude", latitude);//用户当前纬度
        params.put("cityName", city);//用户当前城市
        params.put("mobileType", mobileType);//手机品牌及机型
        params.put("EquipmentNum", equipmentNum);
        params.put("insuranceType", insuranceType);//保险类型id
        params.put("insuranceExplain", insuranceExplain);//保险类型解释

        // Results run on the main thread and reset the flag and the dialog before the code check.
        subscription = ApiManager.getInstence().getDailyService(this).createOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreatOrderBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        isFirst = true;
                        loadingdialog.dismiss();
                        logError(e);
                    }

                    @Override
                    public void onNext(CreatOrderBean creatOrder) {
                        // Reset first for every answer, then set false on success; after that a
                        // further tap gets a fix but never posts a second order, and the screen
                        // closes when PayActivity returns.
                        isFirst = true;
                        loadingdialog.dismiss();
                        if ("0000".equals(creatOrder.getCode())) {
                            isFirst = false;
                            Intent orderIntent = new Intent(PlansCheckOrderActivity.this, PayActivity.class);
                            orderIntent.putExtra("total_money", tvPayMoney.getText().toString());
                            orderIntent.putExtra("car_name", tvCarname.getText());
                            orderIntent.putExtra("car_info", tvLabel1.getText().toString() + "|" +
                                    tvLabel2.getText().toString() + "|" + tvLabel3.getText().toString());
                            orderIntent.putExtra("start_time", fStartTime);
                            orderIntent.putExtra("end_time", fEndTime);
                            orderIntent.putExtra("orderId", creatOrder.getOrderId());
                            orderIntent.putExtra("money", creatOrder.getTotalAccountMoney());
                            orderIntent.putExtra("GiveMoneyMax", creatOrder.getGiveMoneyMax());
                            // 10000 is the code onActivityResult waits for.
                            startActivityForResult(orderIntent, 10000);
                        } else if ("414".equals(creatOrder.getCode())) {
                            ToastUtil.showToast(creatOrder.getMessage());
                            startActivity(new Intent(PlansCheckOrderActivity.this, AuthenticationCenterActivity.class));
                        } else if ("415".equals(creatOrder.getCode())) {
                            DialogUtil.showOneBtnHaveTitleDialog(PlansCheckOrderActivity.this, "实名认证中", "我们正在为您火速办理，请稍后再试。", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(PlansCheckOrderActivity.this, AuthenticationCenterActivity.class));
                                }
                            });
                        } else if ("1001".equals(creatOrder.getCode())) {
                            DialogUtil.showOneBtnHaveTitleDialog(PlansCheckOrderActivity.this, "温馨提示", creatOrder.getMessage(), "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            });
                        } else {
                            ToastUtil.showToast(creatOrder.getMessage());
                        }
                    }
                });
    }

    /**
     * 提供精确的乘法运算。
     */
    private double mul(double v1, long v2) {
        // Double.toString keeps the printed digits, so 0.1 times 3 gives 0.3 instead of
        // 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Long.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    private double normalizeDouble(double total) {
        return new BigDecimal(Double.toString(total)).doubleValue();
    }

    /**
     * On API 21 and later, content is laid out under a transparent status bar. The action bar is
     * hidden on all versions.
     */
    public void titleTrans() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The translucent flags are cleared because setStatusBarColor has no effect while
            // FLAG_TRANSLUCENT_STATUS is set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // Lets the content extend under the status bar while keeping a stable layout.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // setStatusBarColor only takes effect with this flag set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    public void go(View view) {
        // Plays the shack_dd animation once on the given view; toPay uses it on ll_dd.
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shack_dd);//加载动画资源文件
        view.startAnimation(shake);
    }

    /**
     * Shared analytics properties; productDetails must be non-null, which both callers ensure by
     * running after the product response.
     */
    private JSONObject pageProperties() throws JSONException {
        ProductDetail.DataBean bean = productDetails.getData();
        JSONObject properties = new JSONObject();
        properties.put("product_id", productId);
        properties.put("product_city", getIntent().getStringExtra("get_city"));
        properties.put("product_name", bean.getProductName());
        properties.put("day_rental_price", FirstDayRent + "");//日租价格
        properties.put("tenancy_term", days + "");//租赁期限
        properties.put("cost_detail", tvPayMoney.getText().toString());//车辆费用明细
        // At the view event this is still the list rental; at the click it is the fee after plan
        // and coupon.
        properties.put("car_rental_price", newCarPrice + "");//车辆租赁费
        properties.put("service_fee", serviceMoney + "");//尊享服务费
        properties.put("pick_up_service_charge", tvGetBackServicePrice.getText().toString());//提还车服务费
        properties.put("service_price", tvCharge.getText().toString());//其它服务费
        properties.put("engine_displacement", bean.getOutputVolume());
        properties.put("seats", bean.getSeatNumber());
        properties.put("gearbox", bean.getVariableBox());
        properties.put("pick_time", fStartTime);
        properties.put("return_time", fEndTime);
        properties.put("deposit_price", all_cash);//押金
        properties.put("set_meal", plansName);//套餐
        return properties;
    }

    private void ScConfirmPaymentPageView() {
        try {
            // Sent once per successful product response; a JSON error only prints a stack trace.
            SensorsDataAPI.sharedInstance().track("ConfirmPaymentPageView", pageProperties());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScConfirmPaymentPageClick() {
        try {
            JSONObject properties = pageProperties();
            // mianya 1 reports 芝麻信用; anything else reports the offline deposit.
            properties.put("deposit_payment_method", mianya == 1 ? "芝麻信用" : "线下支付押金");
            properties.put("is_preferential", !TextUtils.isEmpty(CouponId));//是否使用优惠
            // The plan is always listed; the coupon is added when CouponId is set.
            properties.put("preferential_type", TextUtils.isEmpty(CouponId) ? "套餐" : "套餐、优惠券");//优惠类型
            // e.g. 600.0 before and 400.0 after give 200.0.
            properties.put("preferential_amount", BigDecimalUtils.round(carPriceAll - newCarPrice, 2) + "");//优惠金额
            SensorsDataAPI.sharedInstance().track("ConfirmPaymentPageClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
