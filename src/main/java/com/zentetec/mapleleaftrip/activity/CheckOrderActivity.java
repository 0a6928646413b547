package com.zentetec.mapleleaftrip.activity;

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
import android.widget.CheckBox;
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
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.CheckOrderServiceListAdapter;
import com.zentetec.mapleleaftrip.alipay.AuthResult;
import com.zentetec.mapleleaftrip.coupons.activity.SelectCouponActivity;
import com.zentetec.mapleleaftrip.coupons.event.EventSelectCoupons;
import com.zentetec.mapleleaftrip.coupons.model.NewMyCouponsNumBean;
import com.zentetec.mapleleaftrip.event.EventRedPacket;
import com.zentetec.mapleleaftrip.model.AgreementModel;
import com.zentetec.mapleleaftrip.model.AliPayModel;
import com.zentetec.mapleleaftrip.model.CreatOrderBean;
import com.zentetec.mapleleaftrip.model.Enjoyment;
import com.zentetec.mapleleaftrip.model.ProductDetail;
import com.zentetec.mapleleaftrip.model.RedNumberBean;
import com.zentetec.mapleleaftrip.model.UserMessage;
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
 * 订单确认页面
 */
public class CheckOrderActivity extends BaseActivity {

    /**
     * The what value that authV2 puts on the message carrying the auth result map;
     * MyHandler.handleMessage acts only on this value and ignores any other.
     */
    private static final int SDK_AUTH_FLAG = 0;
    private static final String TAG = "CheckOrderActivity";
    /**
     * Ticked while member pricing is the active discount. selectVip and selectVip1 tick it, while
     * coupon and red packet choices untick it, and several repricing paths branch on its state.
     */
    @BindView(R.id.choose_vip_cb)
    CheckBox chooseVipCb;
    @BindView(R.id.vip_level_tv)
    TextView vipLevelTv;


    /**
     * Last successful product detail response. toPay reads its name, deposits and labels for
     * analytics in the regular flow. Only getOrderCheck assigns it, so it stays null in the
     * blindboxid flow.
     */
    private ProductDetail productDetails;
    private String productId;
    /**
     * Car rental total for the whole stay, as returned by the detail response. Every member,
     * coupon and red packet calculation starts from this undiscounted value, and it is also sent
     * as CarMoney.
     */
    private double carPriceAll;
    /**
     * Rental length from DateFormatUtils.dateDiff on the pickup and return strings. It multiplies
     * the per-day enjoy-service price and is sent as useCarNum to the order and the coupon and red
     * packet lookups.
     */
    private long days;
    /**
     * Holds only the most recent request, because each network call overwrites it; onDestroy can
     * therefore cancel only that one.
     */
    private Subscription subscription;
    /**
     * Car price after the active discount (member rate, coupon or red packet). It is the car part
     * of every recomputed payMoney.
     */
    private double newCarPrice;
    /**
     * Working total of all fees. The repricing methods round it half-up to two decimals before
     * writing it to tvPayMoney; the whole-order coupon branch of handlePrice writes newPrice to
     * the view instead and leaves this field as it was.
     */
    private Double payMoney;
    /**
     * Undiscounted order total: car rental plus night, service, pickup/return, enjoy-service and
     * remote-return fees, rounded half-up to two decimals. Whole-order coupons, the coupon lookup
     * and the coupon screen all start from it.
     */
    private double originalPrice;
    /**
     * Amount due under a whole-order coupon (CouponLimits 0) after red packets, floored at zero
     * and rounded; handlePrice shows it directly as the amount due.
     */
    private double newPrice;
    /**
     * Enjoy-service total for the stay: the chosen item's per-day price times days, e.g. 40 x 3 =
     * 120.0. It is boxed, so it is null until a detail response or an item click sets it.
     */
    private Double serviceMoney;
    /**
     * Copy of the enjoy-service total taken when the regular detail response arrives; item clicks
     * later change serviceMoney but not this.
     */
    private Double serviceMoneyJC;
    /**
     * Night service fee: the per-visit night price times the number of night visits counted from
     * the pickup and return times, which is 0, 1 or 2. Boxed, and assigned only when both time
     * views have text.
     */
    private Double nightPay;
    /**
     * Remote-return fee parsed from DiffPlaceMoney, 0 when that string is null or empty; every
     * total adds it.
     */
    double ydPrice;
    /**
     * 0 selects the regular flow. Any other value from the "type" extra selects the blindboxid
     * flow, which uses different detail, order and deposit-auth endpoints and skips the member
     * grade lookup.
     */
    private int type = 0;
    @BindView(R.id.recycler_service)
    RecyclerView serviceRecycler;
    /**
     * Enjoy-service response from getServiceInfo. getNewDate() holds the selectable items that
     * selectPosion indexes into, and it is assigned before either detail request starts because
     * both read it.
     */
    private Enjoyment data;
    /**
     * Adapter given the same dataLists and selectPosion objects as this activity, so the detail
     * responses and item clicks change what it draws by changing those lists and then notifying
     * it.
     */
    private CheckOrderServiceListAdapter checkOrderServiceAdapter;
    @BindView(R.id.ll_zhima)
    LinearLayout llZhima;
    @BindView(R.id.tv_zhima)
    TextView tvZhima;
    @BindView(R.id.iv_zhima)
    ImageView ivZhima;
    @BindView(R.id.ll_yue)
    LinearLayout ll_yue;
    @BindView(R.id.ll_dd)
    LinearLayout ll_dd;
    @BindView(R.id.iv_yue)
    ImageView iv_yue;
    @BindView(R.id.iv_xianxia)
    ImageView ivXianxia;
    @BindView(R.id.ll_xianxia)
    LinearLayout llXianxia;
    @BindView(R.id.tv_xianxia)
    TextView tvXianxia;
    /**
     * Current city from the location fix with the 市 character removed, sent as cityName with the
     * order; empty until a fix arrives.
     */
    private String city = "";
    /**
     * Device model from Build.MODEL, set by getPermission just before locating and sent as
     * mobileType.
     */
    private String mobileType = "";
    /**
     * android_id read from login_pref by getPermission and sent as EquipmentNum; it stays empty
     * when nothing was stored.
     */
    private String equipmentNum = "";
    @BindView(R.id.ll_yh)
    LinearLayout ll_yh;
    /**
     * Price right after the coupon and before red packets: an order total when CouponLimits is 0,
     * otherwise a car price. The price details dialog subtracts it from the full price to get the
     * coupon saving.
     */
    private double couponPrice;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.choose_red_rlv)
    RelativeLayout chooseRedRlv;
    @BindView(R.id.choose_coupons_rlv)
    RelativeLayout chooseCouponsLRlv;
    @BindView(R.id.coupon_iv)
    ImageView couponIv;
    @BindView(R.id.rl_back_map)
    RelativeLayout rlBackMap;

    /**
     * Receives the deposit-auth result posted from the authV2 worker thread. It is created in
     * onCreate on the main thread, so handleMessage runs there and may touch views.
     */
    MyHandler myHandler;
    /**
     * 1 once the lease contract agreement is ticked; toPay refuses to submit while it is 0.
     * onCreate always resets it to 0.
     */
    private int yue = 0;
    /**
     * Items shown in the service list. Each detail response appends the server items, or a single
     * empty bean when the server sends none, so the list is never left empty.
     */
    private List<Enjoyment.NewDateBean> dataLists = new ArrayList<>();
    /**
     * Selection history where index 0 is always the current service item; clicks push to the front
     * instead of replacing. It starts empty, and each detail response pushes 0 so the first item
     * is the default choice.
     */
    private List<Integer> selectPosion = new ArrayList<Integer>();

    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_travel_wrong)
    TextView tvTravelWrong;
    @BindView(R.id.tv_vip_jm)
    TextView tvVipJm;
    @BindView(R.id.ll_label)
    LinearLayout ll_label;
    @BindView(R.id.rl_yd)
    RelativeLayout rlYd;
    @BindView(R.id.tv_label1)
    TextView tvLabel1;
    @BindView(R.id.tv_label2)
    TextView tvLabel2;
    @BindView(R.id.tv_label3)
    TextView tvLabel3;
    @BindView(R.id.tv_yd_price_gray)
    TextView tvYdPriceGray;
    @BindView(R.id.tv_yd_price)
    TextView tvYdPrice;
    @BindView(R.id.tv_show_notice)
    TextView tvShowNotice;
    @BindView(R.id.tv_all_cash)
    TextView tv_all_cash;
    @BindView(R.id.tv_money_details)
    TextView tv_money_details;
    @BindView(R.id.tv_wzyajin_label)
    TextView tvWzyajinLabel;
    @BindView(R.id.tv_clyajin_label)
    TextView tvClyajinLabel;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.rl_zhima)
    RelativeLayout rlZhima;
    @BindView(R.id.rl_xianxia)
    RelativeLayout rlXianxia;
    @BindView(R.id.rl_zw)
    RelativeLayout rlZw;
    @BindView(R.id.tv_night_service)
    TextView tvNightService;
    @BindView(R.id.tv_night_service_gray)
    TextView tvNightServiceGray;

    /**
     * Driving route search created in onCreate; its listener sets Kilometre and continues the
     * startup chain, and onDestroy destroys it.
     */
    RoutePlanSearch mSearch;
    SuggestionSearch suggestionSearch;
    /**
     * Longitude and latitude from the first accepted location fix, sent with the order; both are 0
     * until MyLocationListener runs.
     */
    private double longitude;
    private double latitude;
    /**
     * Created anew by every initLocationOption call and stopped after the first accepted fix.
     */
    private LocationClient locationClient;

    /**
     * Price of the first rental day. It caps cash coupons whose CouponLimits is neither 0 nor 1,
     * and it is sent to the coupon lookup and to analytics.
     */
    private double FirstDayRent;
    /**
     * Insurance fields of the current service item, refreshed on the default choice and on every
     * item click, and sent with the order; the name also labels the details dialog.
     */
    private String insuranceType;
    private String insuranceTypeName;
    private String insuranceExplain;


    /**
     * Comma-joined red packet ids built from listRedId in getPermission, e.g. ids 11 and 12 give
     * "11,12". Empty when no red packet is chosen or before the first pay tap.
     */
    private String userhongbaoidlist = "";

    /**
     * -1 until known. onCreate sets 0 when pickup and return cities match, which skips the route
     * search; otherwise the search stores the first route line's distance here before the detail
     * request reads it.
     */
    int Kilometre = -1;//行驶公里数
    /**
     * 1 when the remote-return row is shown; DialogShow receives it so the details dialog shows
     * the same row.
     */
    private int ydFlag = 0;
    /**
     * Set by the coupon event handler: 1 when no coupon was active before the event, 0 otherwise.
     * It decides whether removing a coupon falls back to red-packet-only pricing or to member
     * pricing.
     */
    int noPrevCoupon = 0;


    /**
     * Closes the page without setting any result, unlike the payment return path in
     * onActivityResult.
     */
    @OnClick(2131361938)
    public void back(View view) {
        finish();
    }


    /**
     * Pay button. It needs at least one enjoy-service item from the server; then it either starts
     * the submit chain or points at the agreement. Both branches also report the click to
     * analytics in the regular flow.
     */
    @OnClick(2131363574)
    public void toPay(View view) {
        // Guards every selectPosion lookup below; with no server items the user only gets a toast
        // and nothing is submitted.
        if(data.getNewDate()!=null&&data.getNewDate().size()!=0) {
            if (yue == 1) {
                try {
                    // Shows the loading dialog, joins the red packet ids and starts the location
                    // client; the order itself is sent later by MyLocationListener. It runs before
                    // the analytics block, so userhongbaoidlist below reflects the current red
                    // packets.
                    getPermission();

                    // Analytics run only in the regular flow, since only getOrderCheck fills
                    // productDetails.
                    if (type == 0) {

                        List<String> serviceName = new ArrayList<>();
                        serviceName.add(data.getNewDate().get(selectPosion.get(0)).getInsuranceName());
                        String valueAddedAmount = data.getNewDate().get(selectPosion.get(0)).getServiceMoney() + "";
                        // Any non-empty coupon id counts as a discount. The type label also covers
                        // red packets and falls back to the member label when neither a coupon nor
                        // red packets are set.
                        boolean isPreferential = !(CouponId == null || CouponId.equals(""));
                        String preferentialType = "";

                        if (CouponId == null || CouponId.equals("")) {
                            if (userhongbaoidlist != null && !userhongbaoidlist.equals("")) {
                                preferentialType = "红包";
                            } else {
                                preferentialType = "会员权益";
                            }
                        } else {
                            if (userhongbaoidlist != null && !userhongbaoidlist.equals("")) {
                                preferentialType = "优惠券、红包";
                            } else {
                                preferentialType = "优惠券";
                            }
                        }
                        // Undiscounted total rebuilt from the fields and views; the reported
                        // discount is this minus the amount shown, e.g. 850.0 total and 800.0
                        // shown give 50.00.
                        double shiJiBaoJia = carPriceAll + nightPay + Double.parseDouble(tvCharge.getText().toString()) + Double.parseDouble(tvGetBackServicePrice.getText().toString()) + serviceMoney+ydPrice;
                        BigDecimal b = new BigDecimal(shiJiBaoJia);
                        shiJiBaoJia = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        ScConfirmPaymentPageClick(productId, getIntent().getStringExtra("get_city"), productDetails.getData().getProductName(), FirstDayRent + "", days + "", tvPayMoney.getText().toString(), carPriceAll + "", mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days) + "", tvGetBackServicePrice.getText().toString(), tvCharge.getText().toString(), all_cash, productDetails.getData().getCarDeposit() + "", productDetails.getData().getRegulationsDeposit() + "", productDetails.getData().getGradeCutCarDeposit() + "", productDetails.getData().getSeatNumber(), productDetails.getData().getOutputVolume(), productDetails.getData().getVariableBox(), serviceName, valueAddedAmount, isPreferential, preferentialType, BigDecimalUtils.sub(shiJiBaoJia + "", tvPayMoney.getText().toString(), 2));//神策统计
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Agreement not ticked: shakes the contract row, makes ll_yue focusable just long
                // enough for the focus request to bring it into view, shows the toast, then makes
                // it unfocusable again so later taps reach its click handler.
                go(ll_dd);
                ll_yue.setFocusable(true);
                ll_yue.setFocusableInTouchMode(true);
                ll_yue.requestFocus();
                ll_yue.requestFocusFromTouch();
                ToastUtil.showToast("请阅读并同意示例出行汽车租赁合同");
                ll_yue.setFocusable(false);
                ll_yue.setFocusableInTouchMode(false);
                // Same analytics as the accepted branch; here userhongbaoidlist still holds what
                // the last getPermission call built, which is empty before the first successful
                // pay tap.
                if (type == 0) {
                    List<String> serviceName = new ArrayList<>();
                    serviceName.add(data.getNewDate().get(selectPosion.get(0)).getInsuranceName());
                    String valueAddedAmount = data.getNewDate().get(selectPosion.get(0)).getServiceMoney() + "";
                    boolean isPreferential = !(CouponId == null || CouponId.equals(""));
                    String preferentialType = "";
                    if (CouponId != null && !CouponId.equals("")) {
                        if (userhongbaoidlist != null && !userhongbaoidlist.equals("")) {
                            preferentialType = "优惠券、红包";
                        } else {
                            preferentialType = "优惠券";
                        }
                    } else {
                        if (userhongbaoidlist != null && !userhongbaoidlist.equals("")) {
                            preferentialType = "红包";
                        } else {
                            preferentialType = "会员权益";
                        }
                    }
                    double shiJiBaoJia = carPriceAll + nightPay + Double.parseDouble(tvCharge.getText().toString()) + Double.parseDouble(tvGetBackServicePrice.getText().toString()) + serviceMoney+ydPrice;
                    BigDecimal b = new BigDecimal(shiJiBaoJia);
                    shiJiBaoJia = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    ScConfirmPaymentPageClick(productId, getIntent().getStringExtra("get_city"), productDetails.getData().getProductName(), FirstDayRent + "", days + "", tvPayMoney.getText().toString(), carPriceAll + "", mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days) + "", tvGetBackServicePrice.getText().toString(), tvCharge.getText().toString(), all_cash, productDetails.getData().getCarDeposit() + "", productDetails.getData().getRegulationsDeposit() + "", productDetails.getData().getGradeCutCarDeposit() + "", productDetails.getData().getSeatNumber(), productDetails.getData().getOutputVolume(), productDetails.getData().getVariableBox(), serviceName, valueAddedAmount, isPreferential, preferentialType, BigDecimalUtils.sub(shiJiBaoJia + "", tvPayMoney.getText().toString(), 2));//神策统计
                }
            }
        }else {
            ToastUtil.showToast("尊享服务费不能为0");
        }
    }



    /**
     * Toggles the agreement flag and swaps the checkbox image to match; nothing else reads the
     * flag until toPay.
     */
    @OnClick(R.id.ll_yue)
    public void ll_yue(View view) {
        if (yue == 1) {
            yue = 0;
            iv_yue.setImageResource(R.drawable.cb_normal);
        } else {
            yue = 1;
            iv_yue.setImageResource(R.drawable.cb_pressed);
        }
    }

    @OnClick(R.id.tv_show_notice)
    public void showNotice(View view) {
        // Fetches the current agreement links and opens the lease contract URL in
        // ShowTextActivity. A reply code other than "0000" does nothing visible.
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
                        // Only HTTP errors carry an error body, so only they are logged; every
                        // failure shows the same network toast.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ef) {
                                ef.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(AgreementModel model) {
                        if ("0000".equals(model.getCode())) {
                            Log.e("debug00444", "" + model.getLeasing_contract());
                            Intent intent = new Intent(CheckOrderActivity.this, ShowTextActivity.class);
                            intent.putExtra("title", "示例出行汽车租赁合同");
                            intent.putExtra("url", model.getLeasing_contract());//租赁合同
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Opens the map for the pickup or the return point with its city, address and time. storeType
     * is "0" when the matching isGet or isBack extra is true and "1" otherwise.
     */
    @OnClick({R.id.tv_get_map, R.id.tv_back_map})
    public void toMap(View view) {
        Intent intent = new Intent(this, ShowAddressMapActivity.class);
        String getStoreType = getIntent().getBooleanExtra("isGet", false) ? "0" : "1";
        String backStoreType = getIntent().getBooleanExtra("isBack", false) ? "0" : "1";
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
        setContentView(R.layout.activity_check_order);
        // Read first because the flow choice at the end of onCreate and many later branches depend
        // on it.
        this.type = getIntent().getIntExtra("type", 0);
        // Makes the status bar transparent and hides the action bar; it works on the window only,
        // so it does not need the bound views.
        titleTrans();
        ButterKnife.bind(this);
        myHandler = new MyHandler(this);
        // Needed for the coupon and red packet events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // The agreement always starts unticked, so each visit must accept it again.
        iv_yue.setImageResource(R.drawable.cb_normal);
        yue = 0;
        loadingdialog = new Loadingdialog(CheckOrderActivity.this, R.style.loading_dialog);
        fStartTime = getIntent().getStringExtra("get_time");
        fEndTime = getIntent().getStringExtra("back_time");
        // Same pickup and return city means no route search: Kilometre 0 makes startRouteStep go
        // straight to the service lookup. Different cities keep -1 until the search answers.
        if (getIntent().getStringExtra("get_city") != null) {
            if (getIntent().getStringExtra("get_city").equals(getIntent().getStringExtra("back_city"))) {
                Kilometre = 0;
            }
        }
        // Rental days between the two strings parsed with the "yyyy-MM-dd HH:mm" pattern, as
        // computed by DateFormatUtils; shown in tvDay.
        days = DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm");
        tvDay.setText(days + "");
        Log.e("--", type + "");


        //路线规划实例
        mSearch = RoutePlanSearch.newInstance();
        //监听
        OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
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
                Log.e("--0--", "0");
                // Takes the distance of the first suggested driving line and continues through
                // handler; only a result with route lines continues the chain, so no detail
                // request is made otherwise.
                if (result != null && result.getRouteLines() != null) {
                    DrivingRouteLine line = result.getRouteLines().get(0);
                    Kilometre = line.getDistance();
                    Log.e("-----0", Kilometre + "");
                    // Handing off through handler moves the rest of the chain to the main thread,
                    // where the service lookup starts.
                    handler.sendEmptyMessage(0);
                } else {
                    Log.e("--0--", "-1");
                }
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult result) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult result) {

            }
        };
        //设置监听
        mSearch.setOnGetRoutePlanResultListener(listener);


        // The regular flow waits for the member grade before building the list and routing. The
        // other flow fixes the multiplier at "1", hides the labels and discounts row, and starts
        // routing at once.
        if (type == 0) {
            ll_label.setVisibility(View.VISIBLE);
            getUserMsg();
            ll_yh.setVisibility(View.VISIBLE);
        } else {
            ll_label.setVisibility(View.GONE);
            vipCount = "1";
            initRecycler();
            ll_yh.setVisibility(View.GONE);
            startRouteStep();
        }
        // Stays up for the whole startup chain; the service and detail responses dismiss it.
        loadingdialog.show();
        Log.e("-----0",getIntent().getDoubleExtra("start_longitude", 0)+"---"+getIntent().getDoubleExtra("start_latitude", 0));
        Log.e("-----0",getIntent().getDoubleExtra("end_longitude", 0)+"-=-"+getIntent().getDoubleExtra("end_latitude", 0));

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The route step: with no distance to cover the handler goes on at once, otherwise a driving
     * route from the pickup to the return point is searched.
     */
    private void startRouteStep() {
        // Kilometre is 0 only when onCreate found equal pickup and return cities.
        if (Kilometre == 0) {
            handler.sendEmptyMessage(0);
        } else {

            //设置起点和终点
            PlanNode startNode = PlanNode.withLocation(new LatLng(getIntent().getDoubleExtra("start_latitude", 0), getIntent().getDoubleExtra("start_longitude", 0)));
            PlanNode endNode = PlanNode.withLocation(new LatLng(getIntent().getDoubleExtra("end_latitude", 0), getIntent().getDoubleExtra("end_longitude", 0)));
            //发起访问
            mSearch.drivingSearch(new DrivingRoutePlanOption().from(startNode).to(endNode));
        }
    }

    /**
     * Binds the service list to the shared lists and installs the click logic, which switches the
     * current item and reprices the order when the per-stay service price changes.
     */
    private void initRecycler() {


        checkOrderServiceAdapter = new CheckOrderServiceListAdapter(this, dataLists, selectPosion);
        Log.e("-00-",dataLists.size()+"----");
        // A one-column grid acts as a plain vertical list; nested scrolling is off so the list
        // scrolls with the page.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        serviceRecycler.setLayoutManager(gridLayoutManager);
        serviceRecycler.setAdapter(checkOrderServiceAdapter);
        serviceRecycler.setNestedScrollingEnabled(false);
        //设置item点击事件
        checkOrderServiceAdapter.setOnItemClickLitener(new CheckOrderServiceListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {


                // A tap on position 0 is ignored; the first item becomes current only through the
                // default pick or by tapping the item already chosen.
                if (position == 0) {
                    return;
                }


                // Tapping the current item pushes 0, returning the choice to the first item;
                // tapping another pushes its position. History [0], tap 2 gives [2,0]; tap 2 again
                // gives [0,2,0].
                if (selectPosion.size() > 0) {
                    if (position == selectPosion.get(0)) {
                        selectPosion.add(0, 0);
                    } else {
                        selectPosion.add(0, position);
                    }

                }

                Log.e("-00-","997");
                checkOrderServiceAdapter.notifyDataSetChanged();

                // Insurance fields follow the new choice even when its price matches the old one.
                insuranceType = data.getNewDate().get(selectPosion.get(0)).getInsuranceType() + "";
                insuranceTypeName = data.getNewDate().get(selectPosion.get(0)).getInsuranceName();
                insuranceExplain = data.getNewDate().get(selectPosion.get(0)).getServiceExplain();

                // serviceMoney is unboxed and compared with the new per-stay price; an equal price
                // leaves every total unchanged, so repricing is skipped.
                if (serviceMoney == mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days)) {
                    return;
                }

                // Per-day price times days, e.g. 40 x 3 = 120.0; the gray view shows the
                // multiplication and the value view the product.
                serviceMoney = mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days);
                tvNoworryPriceGray.setText(normalizeDouble(data.getNewDate().get(selectPosion.get(0)).getServiceMoney()) + "x\ufe0f" + days + "=");
                tvNoworryPrice.setText(mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days) + "");


                // New undiscounted total. originalPrice is refreshed before the active discount is
                // reapplied, because the coupon paths read it.
                payMoney = (carPriceAll + nightPay + Double.parseDouble(tvCharge.getText().toString()) + Double.parseDouble(tvGetBackServicePrice.getText().toString()) + serviceMoney)+ydPrice;
                BigDecimal b = new BigDecimal(payMoney);
                originalPrice = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                tvPayMoney.setText(originalPrice + "");
                tvCarPrice.setText(carPriceAll + "");
                // Reapplies the active discount: member pricing that keeps red packets, red
                // packets alone after dropping any coupon, or selectVip otherwise, which also
                // drops a selected coupon.
                if (chooseVipCb.isChecked()) {
                    selectVip1();
                } else if (chooseRedCb.isChecked()) {
                    CouponId = "";
                    chooseCouponsCb.setChecked(false);
                    chooseVipCb.setChecked(false);
                    tvCarPriceGray1.setText(carPriceAll + "");
                    tvCarPriceGray.setText("-" + newRedMoney + "（红包）=");
                    // Red packets come off the car price only, floored at 0: 600 - 100 gives 500,
                    // and 80 - 100 gives 0.
                    double dd = carPriceAll - newRedMoney;
                    if (dd < 0) {
                        dd = 0;
                    }
                    tvCarPrice.setText(new BigDecimal(dd).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
                    redJiSuan(dd);
                } else {
                    selectVip();
                }

                // Coupon availability depends on the new total, so the lookup runs again; a
                // default coupon in its reply reprices once more.
                getCouponsNum(originalPrice);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the latest request can be cancelled because every call overwrites subscription.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Releases the route search created in onCreate.
        if (null != mSearch) {
            mSearch.destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10000 is the request code used when PayActivity is opened after a successful order; the
        // same code is passed back and this page closes.
        if (requestCode == 10000) {
            setResult(10000);
            finish();
        }
    }

    /**
     * Any message continues to the service lookup. Both the direct path in startRouteStep and the
     * route search callback send message 0 here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getServiceInfo();
        }
    };


    /**
     * Third step of the startup chain: fetches the enjoy-service items, keyed by the blindboxid
     * extra when present and by product_id otherwise, then requests product detail for the current
     * flow.
     */
    private void getServiceInfo() {
        Log.e("-00-","" + getIntent().getStringExtra("product_id"));
        Map<String,String> params = new HashMap<>();
        if(getIntent().getStringExtra("blindboxid")==null) {
            params.put("productId", getIntent().getStringExtra("product_id"));
        }else{
            params.put("blindBoxId", getIntent().getStringExtra("blindboxid"));
        }
        subscription = ApiManager.getInstence().getDailyService(this).enjoymentList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Enjoyment>() {
                    @Override
                    public void onCompleted() {
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ef) {
                                ef.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(Enjoyment enjoyment) {

                        Log.e("-00-","2");

                        // data is assigned before either detail request, since both responses read
                        // getNewDate().
                        if ("0000".equals(enjoyment.getCode())) {
                            data = enjoyment;
                            if(type==0){
                                    getOrderCheck();
                            }else{
                                getOrderCheckBox();
                            }
                        } else {
                            ToastUtil.showToast(enjoyment.getMessage());
                        }
                    }
                });
    }

    /**
     * Detail request for the regular flow. It prices the booking for the chosen points, times and
     * distance, then fills every view and computes the starting totals.
     */
    private void getOrderCheck() {
        SharedPreferences pref = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> params = new HashMap<>();
        params.put("product_id", getIntent().getStringExtra("product_id"));
        // Store ids are sent only when the matching isGet or isBack extra is true; otherwise an
        // empty string is sent.
        params.put("pcarryplaceId",getIntent().getBooleanExtra("isGet", false) ? getIntent().getStringExtra("pcarryplaceId") : "");//取车网点id
        params.put("rcarryplaceId",getIntent().getBooleanExtra("isBack", false) ? getIntent().getStringExtra("rcarryplaceId") : "");//还车网点id
        params.put("PickupCity", getIntent().getStringExtra("get_city"));//取车城市
        params.put("ReturnCity",  getIntent().getStringExtra("back_city"));//还车城市
        // By now this is 0 for a same-city rental or the distance set by the route search.
        params.put("Kilometre", Kilometre + "");//行驶里程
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
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ef) {
                                ef.printStackTrace();
                            }
                        }
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onNext(ProductDetail productDetail) {
                        loadingdialog.dismiss();
                        if ("0000".equals(productDetail.getCode())) {
                            productDetails = productDetail;
                            // Pushes index 0 so the first service item becomes the current choice;
                            // a repeated response pushes again and grows the history.
                            selectPosion.add(0,0);
                            // An empty placeholder keeps the list non-empty when the server sends
                            // no items; toPay still refuses to submit in that case.
                            if(data.getNewDate()!=null&&data.getNewDate().size()!=0) {
                                dataLists.addAll(data.getNewDate());
                            }else{
                                dataLists.add(new Enjoyment.NewDateBean());
                            }
                            checkOrderServiceAdapter.notifyDataSetChanged();
                            productId = productDetail.getData().getId();
                            // Image URL is the response's storage base followed by the product's
                            // image path.
                            Glide.with(CheckOrderActivity.this).load(productDetail.getOssurl() + productDetail.getData().getProductImage()).into(ivCarImg);
                            tvCarname.setText(productDetail.getData().getProductName());
                            tvLabel1.setText(productDetail.getData().getOutputVolume());
                            tvLabel2.setText(productDetail.getData().getVariableBox());
                            tvLabel3.setText(productDetail.getData().getSeatNumber());
                            // Pickup and return are shown as date, weekday and HH:mm; the HH:mm
                            // texts are parsed again below to count night visits.
                            SimpleDateFormat s = new SimpleDateFormat("HH:mm");
                            SimpleDateFormat ss = new SimpleDateFormat("MM月dd日");
                            Calendar calendar = Calendar.getInstance();
                            long l = DateFormatUtils.str2Long(fStartTime, true);
                            long l2 = DateFormatUtils.str2Long(fEndTime, true);
                            Date start = new Date(l);
                            Date end = new Date(l2);
                            calendar.setTime(start);
                            tvGetCarDate.setText(ss.format(start));
                            tvGetCarWeek.setText(DateFormatUtils.weekFormat(calendar.get(Calendar.DAY_OF_WEEK)));
                            tvGetCarTime.setText(s.format(start));
                            calendar.setTime(end);
                            tvBackCarDate.setText(ss.format(end));
                            tvBackCarWeek.setText(DateFormatUtils.weekFormat(calendar.get(Calendar.DAY_OF_WEEK)));
                            tvBackCarTime.setText(s.format(end));
                            tvGetAddress.setText(getIntent().getStringExtra("get_city") + getIntent().getStringExtra("get_address"));
                            tvBackAddress.setText(getIntent().getStringExtra("back_city") + getIntent().getStringExtra("back_address"));
                            FirstDayRent = productDetail.getData().getFirstDayRent();
                            carPriceAll = productDetail.getData().getVehicleRental();
                            Log.e("-----carPriceAll",carPriceAll+"");
                            tvCarPrice.setText(carPriceAll + "");
                            // Starting car price before any discount; selectVip below replaces it.
                            newCarPrice = carPriceAll;
                            tvNightServiceGray.setText(productDetail.getData().getNightMoney() + "x\ufe0f" + days + "=");
                            // The service charge lives only as view text; every later total parses
                            // tvCharge, so it must stay a plain number.
                            tvCharge.setText(productDetail.getData().getServiceMoney() + "");
                            tvCash.setText(productDetail.getData().getCarDeposit() + "");
                            tvTravelWrong.setText(productDetail.getData().getRegulationsDeposit() + "");
                            // Prices the default item (index 0) for the whole stay and copies its
                            // insurance fields; with no server items both totals become 0.0.
                            if(data.getNewDate()!=null&&data.getNewDate().size()!=0) {
                                serviceMoneyJC = mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days);
                                serviceMoney = mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days);
                                insuranceType =  data.getNewDate().get(selectPosion.get(0)).getInsuranceType() + "";
                                insuranceTypeName = data.getNewDate().get(selectPosion.get(0)).getInsuranceName();
                                insuranceExplain = data.getNewDate().get(selectPosion.get(0)).getServiceExplain();
                                tvNoworryPriceGray.setText(normalizeDouble(data.getNewDate().get(selectPosion.get(0)).getServiceMoney()) + "x\ufe0f" + days + "=");
                                tvNoworryPrice.setText(mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days) + "");
                            }else {
                                serviceMoneyJC =0.0;
                                serviceMoney =0.0;
                            }

                            // Total deposit = car deposit + violations deposit - member deposit
                            // cut, done in BigDecimal on the string forms: 3000 + 2000 - 500 gives
                            // 4500. all_cash keeps it for analytics.
                            String js = productDetail.getData().getGradeCutCarDeposit()+"";
                            BigDecimal bd = new BigDecimal(js);
                            String js1 = productDetail.getData().getCarDeposit()+"";
                            BigDecimal bd1 = new BigDecimal(js1);
                            String js2 = productDetail.getData().getRegulationsDeposit()+"";
                            BigDecimal bd2 = new BigDecimal(js2);
                            bd1 = bd1.add(bd2);
                            all_cash = bd1.subtract(bd)+"";

                            tv_all_cash.setText("¥"+bd1.subtract(bd));
                            // Pickup plus return service fees, rounded half-up to two decimals and
                            // stored as view text, which every later total parses.
                            double jsyf = 0;
                            if (!"".equals(productDetail.getData().getPickupMoney() + "")) {
                                jsyf =   0+ productDetail.getData().getPickupMoney();
                                if (!"".equals(productDetail.getData().getReturnMoney() + "")) {
                                    jsyf = jsyf + productDetail.getData().getReturnMoney();
                                }

                            } else {
                                if (!"".equals(productDetail.getData().getReturnMoney() + "")) {
                                    jsyf = jsyf + productDetail.getData().getReturnMoney();
                                }
                            }
                            BigDecimal b = new BigDecimal(jsyf);
                            jsyf = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            tvGetBackServicePrice.setText(jsyf + "");

                            // Per-visit night price as text, for the details dialog label.
                            nightDj =  productDetail.getData().getNightMoney() + "";

                            // Night visits from the shown HH:mm texts: pickup before 08:00,
                            // exactly 08:00, or from 21:00 counts one; return before 08:00,
                            // exactly 08:00, or from 21:00 counts one. Pickup 07:30 and return
                            // 21:15 give 2; pickup 10:00 and return 08:30 give 0.
                            if (!"".equals(tvGetCarTime.getText().toString()) && !"".equals(tvBackCarTime.getText().toString())) {
                                String[] kssj = tvGetCarTime.getText().toString().split(":");
                                String[] jssj = tvBackCarTime.getText().toString().split(":");

                                int yjnum = 0;
                                if (Integer.parseInt(kssj[0]) < 21 && Integer.parseInt(kssj[0]) >= 8) {//取车时间在早上8点到晚上21点之间
                                    if (Integer.parseInt(kssj[0]) == 8 && Integer.parseInt(kssj[1]) == 0) {//当取车时间等于早上8点 夜间次数加 1
                                        yjnum = yjnum + 1;
                                    }
                                } else {
                                    yjnum = yjnum + 1;
                                }

                                if (Integer.parseInt(jssj[0]) < 8) {//当还车时间小于8点 夜间次数加 1
                                    yjnum = yjnum + 1;
                                } else {
                                    if (Integer.parseInt(jssj[0]) == 8 && Integer.parseInt(jssj[1]) == 0) {//当还车时间等于8点 夜间次数加 1
                                        yjnum = yjnum + 1;
                                    } else {
                                        if (Integer.parseInt(jssj[0]) >= 21) {//当还车时间大于等于21点 夜间次数加 1
                                            yjnum = yjnum + 1;
                                        }
                                    }
                                }
                                // E.g. 30 per visit x 2 visits = 60.0.
                                nightPay = mul(productDetail.getData().getNightMoney(), yjnum);
                            }
                            tvNightService.setText(String.valueOf(nightPay));
                            // The member deposit cut shows a minus sign only when it is positive.
                            tvVipJm.setText((productDetail.getData().getGradeCutCarDeposit() > 0 ? "-¥" : "¥") + productDetail.getData().getGradeCutCarDeposit());
                            ydPrice = normalizeDouble(productDetail.getData().getDiffPlaceMoney()!=null&&!productDetail.getData().getDiffPlaceMoney().equals("")?Double.parseDouble(productDetail.getData().getDiffPlaceMoney()):0);
                            // Starting undiscounted total: 600 car + 60 night + 20 service + 50
                            // pickup/return + 120 enjoy service + 0 remote = 850.0.
                            payMoney = newCarPrice + nightPay + normalizeDouble(productDetail.getData().getServiceMoney()) + normalizeDouble(jsyf) + serviceMoney+ydPrice;
                            b = new BigDecimal(payMoney);
                            originalPrice = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            tvPayMoney.setText(originalPrice + "");
                            // Member pricing is applied first; the reply to getCouponsNum below
                            // may then switch to a default coupon.
                            selectVip();
                            getCouponsNum(originalPrice);
                            // Red packets are looked up against the car price alone, since they
                            // only ever reduce that part.
                            getRedNum(carPriceAll);
                            rlBg.setVisibility(View.VISIBLE);
                            // Any empty remote-return field hides the row and clears ydFlag;
                            // otherwise the row shows miles x rate = fee.
                            if ("".equals(productDetail.getData().getDiffMiles()) || "".equals(productDetail.getData().getSelectValue())||"".equals(productDetail.getData().getDiffPlaceMoney())) {
                                rlYd.setVisibility(View.GONE);
                                ydFlag = 0;
                            } else {
                                ydFlag = 1;
                                rlYd.setVisibility(View.VISIBLE);
                                tvYdPriceGray.setText(productDetail.getData().getDiffMiles() + "x\ufe0f" + productDetail.getData().getSelectValue() + "=");//异地
                                tvYdPrice.setText(productDetail.getData().getDiffPlaceMoney() + "");//异地
                            }

                            // Deposit options: 0 shows both choices with offline selected and
                            // zhima tappable; 1 locks zhima as chosen and sets mianya; 2 hides the
                            // deposit panel.
                            if (productDetail.getData().getSesameFreePass() == 0) {
                                ll_all.setVisibility(View.VISIBLE);
                                llXianxia.setBackground(getResources().getDrawable(R.drawable.bg_order_zhima_true));
                                llZhima.setBackground(getResources().getDrawable(R.drawable.bg_order_zhima_false));
                                tvXianxia.setTextColor(Color.parseColor("#222222"));
                                tvZhima.setTextColor(Color.parseColor("#4D222222"));
                                ivXianxia.setVisibility(View.VISIBLE);
                                ivZhima.setVisibility(View.GONE);
                                rlZw.setVisibility(View.GONE);
                                rlZhima.setClickable(true);
                                rlZhima.setEnabled(true);
                            } else if (productDetail.getData().getSesameFreePass() == 1) {//置灰 线上支付
                                mianya =1;
                                ll_all.setVisibility(View.VISIBLE);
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
                            } else if (productDetail.getData().getSesameFreePass() == 2) {
                                ll_all.setVisibility(View.GONE);
                            }


                            tvCash.setText(productDetail.getData().getCarDeposit() + "");
                            tvTravelWrong.setText(productDetail.getData().getRegulationsDeposit() + "");
                            // Page-view analytics with the undiscounted figures; the enjoy-service
                            // value is read through selectPosion index 0, so it relies on at least
                            // one server item.
                            ScConfirmPaymentPageView(productId, getIntent().getStringExtra("get_city"), productDetail.getData().getProductName(), FirstDayRent + "", days + "", tvPayMoney.getText().toString(), carPriceAll + "", mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days) + "", tvGetBackServicePrice.getText().toString(), tvCharge.getText().toString(), (bd1.subtract(bd)) + "", productDetail.getData().getCarDeposit() + "", productDetail.getData().getRegulationsDeposit() + "", productDetail.getData().getGradeCutCarDeposit() + "", productDetail.getData().getSeatNumber(), productDetail.getData().getOutputVolume(), productDetail.getData().getVariableBox());//神策统计


                        } else {
                            ToastUtil.showToast(productDetail.getMessage());
                        }

                    }
                });
    }



    /**
     * Detail request for the blindboxid flow. Pricing matches getOrderCheck, plus product_boxid;
     * it leaves productDetails unset, prefixes the addresses, sends no page-view analytics and
     * does not set mianya.
     */
    private void getOrderCheckBox() {
        Log.e("-00-","3");
        SharedPreferences pref = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> params = new HashMap<>();
        params.put("product_id", getIntent().getStringExtra("product_id"));
        params.put("pcarryplaceId",getIntent().getBooleanExtra("isGet", false) ? getIntent().getStringExtra("pcarryplaceId") : "");//取车网点id
        params.put("rcarryplaceId",getIntent().getBooleanExtra("isBack", false) ? getIntent().getStringExtra("rcarryplaceId") : "");//还车网点id
        params.put("PickupCity", getIntent().getStringExtra("get_city"));//取车城市
        params.put("ReturnCity",  getIntent().getStringExtra("back_city"));//还车城市
        params.put("Kilometre", Kilometre + "");//行驶里程
        params.put("userId", pref.getString("user_id", "")); //登录用户id
        params.put("YPickupCarTime", fStartTime);//取车时间
        params.put("YReturnCarTime", fEndTime);//还车时间
        params.put("product_boxid", getIntent().getStringExtra("blindboxid"));//盲盒id
        subscription = ApiManager.getInstence().getDailyService(this).productDetailsBlindbox(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProductDetail>() {
                    @Override
                    public void onCompleted() {
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the regular flow, a failure here shows no toast.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ef) {
                                ef.printStackTrace();
                            }
                        }
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onNext(ProductDetail productDetail) {
                        Log.e("-00-","4");
                        loadingdialog.dismiss();
                        if ("0000".equals(productDetail.getCode())) {
                            nightDj =  productDetail.getData().getNightMoney() + "";
                            selectPosion.add(0,0);
                            if(data.getNewDate()!=null&&data.getNewDate().size()!=0) {
                                dataLists.addAll(data.getNewDate());
                            }else{
                                dataLists.add(new Enjoyment.NewDateBean());
                            }
                            Log.e("-00-","996");
                            checkOrderServiceAdapter.notifyDataSetChanged();
                            productId = productDetail.getData().getId();
                            Glide.with(CheckOrderActivity.this).load(productDetail.getOssurl() + productDetail.getData().getProductImage()).into(ivCarImg);
                            tvCarname.setText(productDetail.getData().getProductName());
                            tvLabel1.setText(productDetail.getData().getOutputVolume());
                            tvLabel2.setText(productDetail.getData().getVariableBox());
                            tvLabel3.setText(productDetail.getData().getSeatNumber());

                            SimpleDateFormat s = new SimpleDateFormat("HH:mm");
                            SimpleDateFormat ss = new SimpleDateFormat("MM月dd日");
                            Calendar calendar = Calendar.getInstance();
                            long l = DateFormatUtils.str2Long(fStartTime, true);
                            long l2 = DateFormatUtils.str2Long(fEndTime, true);
                            Date start = new Date(l);
                            Date end = new Date(l2);
                            calendar.setTime(start);
                            tvGetCarDate.setText(ss.format(start));
                            tvGetCarWeek.setText(DateFormatUtils.weekFormat(calendar.get(Calendar.DAY_OF_WEEK)));
                            tvGetCarTime.setText(s.format(start));
                            calendar.setTime(end);
                            tvBackCarDate.setText(ss.format(end));
                            tvBackCarWeek.setText(DateFormatUtils.weekFormat(calendar.get(Calendar.DAY_OF_WEEK)));
                            tvBackCarTime.setText(s.format(end));
                            tvGetAddress.setText("取车地址: " + getIntent().getStringExtra("get_city") + getIntent().getStringExtra("get_address"));
                            tvBackAddress.setText("还车地址: " + getIntent().getStringExtra("back_city") + getIntent().getStringExtra("back_address"));
                            FirstDayRent = productDetail.getData().getFirstDayRent();
                            carPriceAll = productDetail.getData().getVehicleRental();
                            tvCarPrice.setText(carPriceAll + "");
                            newCarPrice = carPriceAll;
                            tvNightServiceGray.setText(productDetail.getData().getNightMoney() + "x\ufe0f" + days + "=");
                            tvCharge.setText(productDetail.getData().getServiceMoney() + "");
                            tvCash.setText(productDetail.getData().getCarDeposit() + "");
                            tvTravelWrong.setText(productDetail.getData().getRegulationsDeposit() + "");

                            if(data.getNewDate()!=null&&data.getNewDate().size()!=0) {
                                serviceMoney = mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days);
                                tvNoworryPriceGray.setText(normalizeDouble(data.getNewDate().get(selectPosion.get(0)).getServiceMoney()) + "x\ufe0f" + days + "=");
                                tvNoworryPrice.setText(mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days) + "");
                                insuranceType =  data.getNewDate().get(selectPosion.get(0)).getInsuranceType() + "";
                                insuranceTypeName = data.getNewDate().get(selectPosion.get(0)).getInsuranceName();
                                insuranceExplain = data.getNewDate().get(selectPosion.get(0)).getServiceExplain();
                            }else{
                                serviceMoney = 0.0;
                            }

                            String js = productDetail.getData().getGradeCutCarDeposit()+"";
                            BigDecimal bd = new BigDecimal(js);
                            String js1 = productDetail.getData().getCarDeposit()+"";
                            BigDecimal bd1 = new BigDecimal(js1);
                            String js2 = productDetail.getData().getRegulationsDeposit()+"";
                            BigDecimal bd2 = new BigDecimal(js2);

                            tv_all_cash.setText("¥"+(bd1.add(bd2).subtract(bd)));
                            double jsyf = 0;
                            if (!"".equals(productDetail.getData().getPickupMoney() + "")) {
                                jsyf = jsyf + 0 + productDetail.getData().getPickupMoney();
                                if (!"".equals(productDetail.getData().getReturnMoney() + "")) {
                                    jsyf = jsyf + productDetail.getData().getReturnMoney();
                                }

                            } else {
                                if (!"".equals(productDetail.getData().getReturnMoney() + "")) {
                                    jsyf = jsyf + productDetail.getData().getReturnMoney();
                                }
                            }
                            BigDecimal b = new BigDecimal(jsyf);
                            jsyf = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            tvGetBackServicePrice.setText(jsyf + "");
                            if (!"".equals(tvGetCarTime.getText().toString()) && !"".equals(tvBackCarTime.getText().toString())) {
                                String[] kssj = tvGetCarTime.getText().toString().split(":");
                                String[] jssj = tvBackCarTime.getText().toString().split(":");

                                int yjnum = 0;
                                if (Integer.parseInt(kssj[0]) < 21 && Integer.parseInt(kssj[0]) >= 8) {//取车时间在早上8点到晚上21点之间
                                    if (Integer.parseInt(kssj[0]) == 8 && Integer.parseInt(kssj[1]) == 0) {//当取车时间等于早上8点 夜间次数加 1
                                        yjnum = yjnum + 1;
                                    }
                                } else {
                                    yjnum = yjnum + 1;
                                }

                                if (Integer.parseInt(jssj[0]) < 8) {//当还车时间小于8点 夜间次数加 1
                                    yjnum = yjnum + 1;
                                } else {
                                    if (Integer.parseInt(jssj[0]) == 8 && Integer.parseInt(jssj[1]) == 0) {//当还车时间等于8点 夜间次数加 1
                                        yjnum = yjnum + 1;
                                    } else {
                                        if (Integer.parseInt(jssj[0]) >= 21) {//当还车时间大于等于21点 夜间次数加 1
                                            yjnum = yjnum + 1;
                                        }
                                    }
                                }
                                nightPay = mul(productDetail.getData().getNightMoney(), yjnum);
                            }
                            tvNightService.setText(String.valueOf(nightPay));
                            tvVipJm.setText((productDetail.getData().getGradeCutCarDeposit() > 0 ? "-¥" : "¥") + productDetail.getData().getGradeCutCarDeposit());
                            ydPrice = normalizeDouble(productDetail.getData().getDiffPlaceMoney()!=null&&!productDetail.getData().getDiffPlaceMoney().equals("")?Double.parseDouble(productDetail.getData().getDiffPlaceMoney()):0);
                            payMoney = newCarPrice + nightPay + normalizeDouble(productDetail.getData().getServiceMoney()) + normalizeDouble(jsyf) + serviceMoney+ydPrice;
                            b = new BigDecimal(payMoney);
                            originalPrice = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            tvPayMoney.setText(originalPrice + "");
                            selectVip();
                            getCouponsNum(originalPrice);
                            getRedNum(carPriceAll);
                            rlBg.setVisibility(View.VISIBLE);
                            if ("".equals(productDetail.getData().getDiffMiles()) || "".equals(productDetail.getData().getSelectValue())||"".equals(productDetail.getData().getDiffPlaceMoney())) {
                                rlYd.setVisibility(View.GONE);
                                ydFlag = 0;
                            } else {
                                ydFlag = 1;
                                rlYd.setVisibility(View.VISIBLE);
                                tvYdPriceGray.setText(productDetail.getData().getDiffMiles() + "x\ufe0f" + productDetail.getData().getSelectValue() + "=");//异地
                                tvYdPrice.setText(productDetail.getData().getDiffPlaceMoney() + "");//异地
                            }

                            if (productDetail.getData().getSesameFreePass() == 0) {
                                ll_all.setVisibility(View.VISIBLE);
                                llXianxia.setBackground(getResources().getDrawable(R.drawable.bg_order_zhima_true));
                                llZhima.setBackground(getResources().getDrawable(R.drawable.bg_order_zhima_false));
                                tvXianxia.setTextColor(Color.parseColor("#222222"));
                                tvZhima.setTextColor(Color.parseColor("#4D222222"));
                                ivXianxia.setVisibility(View.VISIBLE);
                                ivZhima.setVisibility(View.GONE);
                                rlZw.setVisibility(View.GONE);
                                rlZhima.setClickable(true);
                                rlZhima.setEnabled(true);
                            } else if (productDetail.getData().getSesameFreePass() == 1) {//置灰 线上支付
                                ll_all.setVisibility(View.VISIBLE);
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
                            } else if (productDetail.getData().getSesameFreePass() == 2) {
                                ll_all.setVisibility(View.GONE);
                            }

                        } else {
                            ToastUtil.showToast(productDetail.getMessage());
                        }

                    }
                });
    }


    /**
     * 提供精确的乘法运算。
     */
    private double mul(double v1, long v2) {
        // Multiplies through the decimal string forms so binary artifacts do not appear: 0.1 x 3
        // gives 0.3 instead of 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Long.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * Same string-based multiplication for two doubles, used for member and coupon rates: 600 x
     * 0.85 gives 510.0.
     */
    private double mul2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }


    /**
     * Converts through the shortest decimal string of the value and back to a double.
     */
    private double normalizeDouble(double total) {
        BigDecimal b = new BigDecimal(Double.toString(total));
        return b.doubleValue();
    }


    /**
     * 生成订单
     *
     * @throws Exception
     */
    private void postCreateDeal() throws Exception {

        // Builds the regular order from fields and view texts; the raw Map lets numbers such as
        // CarMoney, Kilometrer and the coordinates go in without conversion.
        SharedPreferences pref = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map params = new HashMap<>();
        params.put("userhongbaoidlist", userhongbaoidlist);//红包id列表
        params.put("product_id", productId);//车辆id
        params.put("PickupCity", getIntent().getStringExtra("get_city"));//取车城市
        params.put("PickupPlace", getIntent().getStringExtra("get_address"));//取车网点
        params.put("YPickupCarTime", fStartTime);//开始时间
        params.put("useCarNum", days + "");//天数
        params.put("ReturnCity", getIntent().getStringExtra("back_city"));//还车城市
        params.put("ReturnPlace", getIntent().getStringExtra("back_address"));//还车网点
        params.put("YReturnCarTime", fEndTime);//结束时间
        // The amount shown is sent as the total, so the views must already hold the final
        // discounted price.
        params.put("TotalMoney", tvPayMoney.getText().toString());//总租金
        params.put("CarMoney", carPriceAll);//车费
        params.put("EnjoyServiceMoney", data.getNewDate().get(selectPosion.get(0)).getServiceMoney() + "");//尊享服务金额
        // The per-day enjoy-service price as text; "0.0", a zero price, stops submission, and
        // isFirst is reset so a later tap can submit again.
        if ("0.0".equals(params.get("EnjoyServiceMoney"))){
            ToastUtil.showToast("尊享服务费不能为0");
            isFirst = true;
            loadingdialog.dismiss();
            return;
        }
        params.put("ServiceMoney", tvCharge.getText().toString());//服务费
        params.put("CarDeposit", tvCash.getText().toString());//车辆押金
        params.put("RegulationsDeposit", tvTravelWrong.getText().toString());//代办违章押金
        params.put("nightMoney", tvNightService.getText().toString());//夜间服务费
        params.put("channel", "1");//渠道
        params.put("user_id", pref.getString("user_id", ""));//用户id
        params.put("pcarryplaceId",getIntent().getBooleanExtra("isGet", false) ? getIntent().getStringExtra("pcarryplaceId") : "");//取车网点id
        params.put("rcarryplaceId",getIntent().getBooleanExtra("isBack", false) ? getIntent().getStringExtra("rcarryplaceId") : "");//还车网点id
        // CouponId is "" when no coupon is chosen, so an empty string is sent.
        params.put("usercoupon_id", "" + CouponId);//优惠券id
        params.put("Kilometrer", Kilometre);//驾驶公里
        // Invitation phone; only the blindboxid path checks its length before sending.
        params.put("adminTel", "" + etInvitationEmployees.getText().toString());//邀请员工
        params.put("longitude", longitude);//用户当前经度
        params.put("latitude", latitude);//用户当前纬度
        params.put("cityName", city);//用户当前城市
        params.put("mobileType", mobileType);//手机品牌及机型
        params.put("EquipmentNum", equipmentNum);
        params.put("insuranceType", insuranceType);//保险类型id
        params.put("insuranceExplain", insuranceExplain);//保险类型解释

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
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ef) {
                                ef.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(CreatOrderBean creatOrder) {
                        // Reset on every reply so a rejected order can be retried; only the
                        // success branch sets it back to false, which keeps later location
                        // callbacks from sending the order again.
                        isFirst = true;
                        loadingdialog.dismiss();
                        // Reply codes: "0000" opens payment for result 10000; "414" toasts and
                        // opens identity verification; "415" explains verification is in progress
                        // and opens it on confirm; "1001" shows the server message in a dialog;
                        // anything else toasts it.
                        if ("0000".equals(creatOrder.getCode())) {
                            isFirst = false;
                            Intent orderIntent = new Intent(CheckOrderActivity.this, PayActivity.class);
                            orderIntent.putExtra("total_money", tvPayMoney.getText().toString());
                            orderIntent.putExtra("car_name", tvCarname.getText());
                            orderIntent.putExtra("car_info", tvLabel1.getText().toString() + "|" +
                                    tvLabel2.getText().toString() + "|" + tvLabel3.getText().toString());
                            orderIntent.putExtra("start_time", fStartTime);
                            orderIntent.putExtra("end_time", fEndTime);
                            orderIntent.putExtra("orderId", creatOrder.getOrderId());
                            orderIntent.putExtra("money", creatOrder.getTotalAccountMoney());
                            orderIntent.putExtra("type", type);
                            orderIntent.putExtra("GiveMoneyMax", creatOrder.getGiveMoneyMax());
                            startActivityForResult(orderIntent, 10000);

                        } else if ("414".equals(creatOrder.getCode())) {
                            ToastUtil.showToast(creatOrder.getMessage());
                            Intent orderIntent = new Intent(CheckOrderActivity.this, AuthenticationCenterActivity.class);
                            startActivity(orderIntent);
                        } else if ("415".equals(creatOrder.getCode())) {
                            DialogUtil.showOneBtnHaveTitleDialog(CheckOrderActivity.this, "实名认证中", "我们正在为您火速办理，请稍后再试。\n客服电话：400-000-0000", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent orderIntent = new Intent(CheckOrderActivity.this, AuthenticationCenterActivity.class);
                                    startActivity(orderIntent);
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                }
                            });
                        } else if ("1001".equals(creatOrder.getCode())) {
                            DialogUtil.showOneBtnHaveTitleDialog(CheckOrderActivity.this, "温馨提示", creatOrder.getMessage(), "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                }
                            });
                        } else {
                            Log.e("======--","1");
                            ToastUtil.showToast(creatOrder.getMessage());
                        }
                    }
                });
    }

    private void createOrderBlindBox() throws Exception {

        // An empty invitation phone is allowed; a non-empty one must have exactly 11 characters.
        if (!CommonUtils.isEmpty(etInvitationEmployees.getText().toString())) {
            if (etInvitationEmployees.getText().toString().length() != 11) {
                ToastUtil.showToast("请输入正确手机号");
                isFirst = true;
                loadingdialog.dismiss();
                return;
            }
        }
        SharedPreferences pref = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        // Same fields as postCreateDeal plus blindboxid, posted to the blind box order endpoint;
        // the reply is handled the same way.
        Map params = new HashMap<>();
        params.put("userhongbaoidlist", userhongbaoidlist);//红包id列表
        params.put("product_id", productId);//车辆id
        params.put("PickupCity", getIntent().getStringExtra("get_city"));//取车城市
        params.put("PickupPlace", getIntent().getStringExtra("get_address"));//取车网点
        params.put("YPickupCarTime", fStartTime);//开始时间
        params.put("useCarNum", days + "");//天数
        params.put("ReturnCity", getIntent().getStringExtra("back_city"));//还车城市
        params.put("ReturnPlace", getIntent().getStringExtra("back_address"));//还车网点
        params.put("YReturnCarTime", fEndTime);//结束时间
        params.put("TotalMoney", tvPayMoney.getText().toString());//总租金
        params.put("CarMoney", carPriceAll);//车费
        params.put("EnjoyServiceMoney", data.getNewDate().get(selectPosion.get(0)).getServiceMoney() + "");//尊享服务金额
        if ("0.0".equals(params.get("EnjoyServiceMoney"))){
            ToastUtil.showToast("尊享服务费不能为0");
            isFirst = true;
            loadingdialog.dismiss();
            return;
        }
        params.put("ServiceMoney", tvCharge.getText().toString());//服务费
        params.put("CarDeposit", tvCash.getText().toString());//车辆押金
        params.put("RegulationsDeposit", tvTravelWrong.getText().toString());//代办违章押金
        params.put("nightMoney", tvNightService.getText().toString());//夜间服务费
        params.put("channel", "1");//渠道
        params.put("user_id", pref.getString("user_id", ""));//用户id
        params.put("pcarryplaceId",getIntent().getBooleanExtra("isGet", false) ? getIntent().getStringExtra("pcarryplaceId") : "");//取车网点id
        params.put("rcarryplaceId",getIntent().getBooleanExtra("isBack", false) ? getIntent().getStringExtra("rcarryplaceId") : "");//还车网点id
        params.put("usercoupon_id", "" + CouponId);//优惠券id
        params.put("Kilometrer", Kilometre);//驾驶公里
        params.put("adminTel", "" + etInvitationEmployees.getText().toString());//邀请员工
        params.put("longitude", longitude);//用户当前经度
        params.put("latitude", latitude);//用户当前纬度
        params.put("cityName", city);//用户当前城市
        params.put("mobileType", mobileType);//手机品牌及机型
        params.put("EquipmentNum", equipmentNum);

        params.put("blindboxid", getIntent().getStringExtra("blindboxid"));//盲盒id
        params.put("insuranceType", insuranceType);//保险类型id
        params.put("insuranceExplain", insuranceExplain);//保险类型解释

        subscription = ApiManager.getInstence().getDailyService(this).createOrderBlindBox(params)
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
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ef) {
                                ef.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(CreatOrderBean creatOrder) {
                        // Reset on every reply so a rejected order can be retried; success sets it
                        // back to false.
                        isFirst = true;
                        loadingdialog.dismiss();
                        if ("0000".equals(creatOrder.getCode())) {
                            isFirst = false;
                            Intent orderIntent = new Intent(CheckOrderActivity.this, PayActivity.class);
                            orderIntent.putExtra("total_money", tvPayMoney.getText().toString());
                            orderIntent.putExtra("car_name", tvCarname.getText());
                            orderIntent.putExtra("car_info", tvLabel1.getText().toString() + "|" +
                                    tvLabel2.getText().toString() + "|" + tvLabel3.getText().toString());
                            orderIntent.putExtra("start_time", fStartTime);
                            orderIntent.putExtra("end_time", fEndTime);
                            orderIntent.putExtra("orderId", creatOrder.getOrderId());
                            orderIntent.putExtra("money", creatOrder.getTotalAccountMoney());
                            orderIntent.putExtra("type", type);
                            orderIntent.putExtra("GiveMoneyMax", creatOrder.getGiveMoneyMax());
                            startActivityForResult(orderIntent, 10000);

                        } else if ("414".equals(creatOrder.getCode())) {
                            ToastUtil.showToast(creatOrder.getMessage());
                            Intent orderIntent = new Intent(CheckOrderActivity.this, AuthenticationCenterActivity.class);
                            startActivity(orderIntent);
                        } else if ("415".equals(creatOrder.getCode())) {
                            DialogUtil.showOneBtnHaveTitleDialog(CheckOrderActivity.this, "实名认证中", "我们正在为您火速办理，请稍后再试。\n客服电话：400-000-0000", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent orderIntent = new Intent(CheckOrderActivity.this, AuthenticationCenterActivity.class);
                                    startActivity(orderIntent);
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);

                                }
                            });
                        } else if ("1001".equals(creatOrder.getCode())) {
                            DialogUtil.showOneBtnHaveTitleDialog(CheckOrderActivity.this, "温馨提示", creatOrder.getMessage(), "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                }
                            });
                        } else {
                            Log.e("======--","1");
                            ToastUtil.showToast(creatOrder.getMessage());
                        }
                    }
                });
    }


    @BindView(R.id.iv_back_right_arrow)
    ImageView ivBackRightArrow;
    @BindView(R.id.iv_car_img)
    ImageView ivCarImg;
    @BindView(R.id.tv_carname)
    TextView tvCarname;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;

    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.tv_get_car_date)
    TextView tvGetCarDate;
    @BindView(R.id.tv_get_car_week)
    TextView tvGetCarWeek;
    @BindView(R.id.tv_get_car_time)
    TextView tvGetCarTime;
    @BindView(R.id.tv_get_back_service_price)
    TextView tvGetBackServicePrice;


    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    @BindView(R.id.tv_back_car_date)
    TextView tvBackCarDate;
    @BindView(R.id.tv_back_car_week)
    TextView tvBackCarWeek;
    @BindView(R.id.tv_back_car_time)
    TextView tvBackCarTime;


    @BindView(R.id.tv_car_price)
    TextView tvCarPrice;
    @BindView(R.id.tv_car_price_gray)
    TextView tvCarPriceGray;
    @BindView(R.id.tv_car_price_gray1)
    TextView tvCarPriceGray1;


    @BindView(R.id.tv_noworry_price)
    TextView tvNoworryPrice;
    @BindView(R.id.tv_noworry_price_gray)
    TextView tvNoworryPriceGray;

    @BindView(R.id.et_invitation_employees)
    EditText etInvitationEmployees;

    @BindView(R.id.choose_red_cb)
    CheckBox chooseRedCb;
    @BindView(R.id.choose_coupons_cb)
    CheckBox chooseCouponsCb;
    @BindView(R.id.red_tv)
    TextView redTv;
    @BindView(R.id.coupon_tv)
    TextView couponTv;
    @BindView(R.id.tv_rule)
    TextView tvRule;


    /**
     * Count of unused coupons from the last coupon lookup, shown when no default coupon applies.
     */
    int unused;


    /**
     * Submission gate: true while a location fix may send an order. The first accepted fix clears
     * it; failures restore it, and a successful order leaves it false.
     */
    private boolean isFirst = true;
    /**
     * Pickup time from the get_time extra, parsed with the "yyyy-MM-dd HH:mm" pattern.
     */
    private String fStartTime;

    /**
     * Handles coupon, red packet, member, rules and price details taps. Coupon and red packet
     * choices come back through EventBus events, not onActivityResult.
     */
    @OnClick({R.id.choose_coupons_ll, R.id.tv_rule, R.id.choose_coupons_rlv, R.id.choose_vip_rlv, R.id.choose_red_rlv, R.id.tv_money_details})
    public void onViewClicked(View view) {
        String shopTakeSettings;
        switch (view.getId()) {
            case R.id.choose_coupons_ll:
            case R.id.choose_coupons_rlv:
                // Two flags joined as "get,back", each "0" when the matching extra is true: isGet
                // true and isBack false give "0,1".
                shopTakeSettings = (getIntent().getBooleanExtra("isGet", false) ? "0" : "1") + "," + (getIntent().getBooleanExtra("isBack", false) ? "0" : "1");

                Intent couponIntent = new Intent(this, SelectCouponActivity.class);
                couponIntent.putExtra("lastId", CouponId);//上次选中的优惠券
                couponIntent.putExtra("originalPrice", originalPrice + "");//原总租车费用
                couponIntent.putExtra("startTime", "" + fStartTime);
                couponIntent.putExtra("endTime", "" + fEndTime);
                couponIntent.putExtra("Renewal", "0");
                couponIntent.putExtra("useDay", days + "");
                couponIntent.putExtra("shopTakeSettings", shopTakeSettings);
                couponIntent.putExtra("availablecityName", getIntent().getStringExtra("get_city") + "");
                couponIntent.putExtra("availableproductID", productId + "");
                startActivity(couponIntent);
                break;
            case R.id.choose_red_rlv:
                shopTakeSettings = (getIntent().getBooleanExtra("isGet", false) ? "0" : "1") + "," + (getIntent().getBooleanExtra("isBack", false) ? "0" : "1");
                Intent couponIntent1 = new Intent(this, ChoiceRedPacketActivity.class);
                couponIntent1.putExtra("originalPrice", carPriceAll);

                // With a coupon active, the red packet screen also gets the car price after it.
                // CouponLimits 1: cash gives 600 - 50 = 550, floored at 0; Discount "8.5" becomes
                // 0.85, so 600 x 0.85 = 510. Other non-zero limits cap the cut at FirstDayRent:
                // first day 200 and cut 300 give 400. Whole-order coupons send neither extra.
                if (CouponId != null && !CouponId.equals("")) {
                    if (CouponLimits == 1) {
                        if (CouponType == 0) {
                            double ff = carPriceAll - CutPrice;
                            if (ff < 0) {
                                ff = 0;
                            }
                            couponIntent1.putExtra("originalPrices", ff);
                            couponIntent1.putExtra("type", "1");
                        } else {

                            double dd = Double.parseDouble(Discount);

                            dd = dd / 10;

                            dd = BigDecimalUtils.round(dd, 2);

                            double dd11 = carPriceAll;
                            couponIntent1.putExtra("originalPrices", BigDecimalUtils.round(mul2(dd11, dd), 2));
                            couponIntent1.putExtra("type", "1");

                        }
                    } else if (CouponLimits != 0) {
                        if (CouponType == 0) {
                            double ff = CutPrice;
                            double ll = FirstDayRent;
                            if ((ll - ff) < 0) {
                                ff = carPriceAll - ll;
                            } else {
                                ff = carPriceAll - ff;
                            }
                            couponIntent1.putExtra("originalPrices", ff);
                            couponIntent1.putExtra("type", "1");

                        }
                    }
                }

                couponIntent1.putExtra("redMaxMoney", redMaxMoney);
                couponIntent1.putExtra("newRedMoney", newRedMoney);
                couponIntent1.putExtra("startTime", "" + fStartTime);
                couponIntent1.putExtra("endTime", "" + fEndTime);
                couponIntent1.putExtra("useDay", days + "");
                couponIntent1.putExtra("shopTakeSettings", shopTakeSettings);
                couponIntent1.putExtra("availablecityName", getIntent().getStringExtra("get_city") + "");//城市匹配
                couponIntent1.putExtra("availableproductID", productId + "");//车辆匹配
                startActivity(couponIntent1);
                break;
            case R.id.choose_vip_rlv:
                // Clearing the default coupon id keeps setUsedNumTextView inside selectVip from
                // applying it again.
                defaultcoupon.setCouponId("");
                selectVip();
                break;
            case R.id.tv_rule:
                startActivity(new Intent(this, RentNeedKnowActivity.class));
                break;
            case R.id.tv_money_details:
                // a is the car price as shown, b the full car price, d the post-coupon price, e
                // the undiscounted total; every saving below is a difference of two of these,
                // rounded to two decimals.
                BigDecimal a = new BigDecimal(tvCarPrice.getText().toString());
                BigDecimal b = new BigDecimal(carPriceAll);
                BigDecimal d = new BigDecimal(couponPrice);
                BigDecimal e = new BigDecimal(originalPrice);


                String str = "";
                String preferentialType = "";
                String extraText = "";
                String couponText = "";
                String redMoneyText = "";
                // Member saving b - a, e.g. 600 - 540 = 60.00, shown only when positive; this is
                // the only case that fills extraText.
                if(chooseVipCb.isChecked()){
                    preferentialType = "1";//会员权益
                    BigDecimal bd = b.subtract(a).setScale(2, BigDecimal.ROUND_HALF_UP);
                    if (bd.compareTo(BigDecimal.ZERO) > 0) {
                        str = "¥" + bd + "(会员权益)";
                        extraText = bd + "";
                    }

                }else if(chooseRedCb.isChecked()&&chooseCouponsCb.isChecked()){//红包 优惠券
                    preferentialType = "4";
                    // Whole-order coupons measure against the total e, car-only ones against the
                    // car price b; the red packet part is capped at the full car price.
                    if (CouponLimits == 0) {
                        BigDecimal bd = e.subtract(d).setScale(2, BigDecimal.ROUND_HALF_UP);
                        if(newRedMoney>carPriceAll) {
                            str = "¥" + bd + "(优惠券)+¥"+carPriceAll+"(红包)";
                            couponText = bd + "";
                            redMoneyText = carPriceAll + "";
                        }else {
                            str = "¥" + bd + "(优惠券)+¥"+newRedMoney+"(红包)";
                            couponText = bd + "";
                            redMoneyText = newRedMoney + "";
                        }
                    }else{
                        BigDecimal bd = b.subtract(d).setScale(2, BigDecimal.ROUND_HALF_UP);
                        if(newRedMoney>carPriceAll) {
                            str = "¥" + bd + "(优惠券)+¥"+carPriceAll+"(红包)";
                            couponText = bd + "";
                            redMoneyText = carPriceAll + "";
                        }else {
                            str = "¥" + bd + "(优惠券)+¥"+newRedMoney+"(红包)";
                            couponText = bd + "";
                            redMoneyText = newRedMoney + "";
                        }
                    }
                }else if(chooseCouponsCb.isChecked()){//优惠券
                    preferentialType = "2";//优惠券
                    if (CouponLimits == 0) {
                        BigDecimal bd = e.subtract(d).setScale(2, BigDecimal.ROUND_HALF_UP);
                        str = "¥" + bd + "(优惠券)";
                        couponText = bd + "";
                    }else{
                        BigDecimal bd = b.subtract(d).setScale(2, BigDecimal.ROUND_HALF_UP);
                        str = "¥" + bd + "(优惠券)";
                        couponText = bd + "";
                    }
                }else if(chooseRedCb.isChecked()){//红包
                    // Red only: the shown car price already has the red packet taken off, so b - a
                    // is that packet, e.g. 600 - 500 = 100.00.
                    preferentialType = "3";//红包
                    BigDecimal bd = b.subtract(a).setScale(2, BigDecimal.ROUND_HALF_UP);
                    str = "¥" + bd + "(红包)";
                    redMoneyText = bd + "";
                }

                Log.e("======--","a-"+a+"=======b-"+b+"=======d-"+d+"=======e-"+e+"======="+str);
                DialogShow(nightDj,carPriceAll+"",serviceMoney+"",nightPay+"",tvGetBackServicePrice.getText().toString(),tvCharge.getText().toString(),tvYdPriceGray.getText().toString(),tvYdPrice.getText().toString(),str,tvPayMoney.getText().toString(), ydFlag,insuranceTypeName,preferentialType,extraText,couponText,redMoneyText);
                break;
        }
    }

    /**
     * Switches to member pricing: drops red packets and the coupon, prices the car at carPriceAll
     * x vipCount, e.g. 600 x 0.9 = 540.0, and rebuilds the amount due from the other fees.
     */
    private void selectVip() {
        listRedId.clear();
        newRedMoney = 0;
        if (redUseNumber == 0) {
            redTv.setText("暂无可用红包");
        } else {
            redTv.setText("有" + redUseNumber + "个可用红包");
        }
        chooseRedCb.setChecked(false);
        CouponId = "";
        // May apply the default coupon and reprice; the member pricing below runs afterwards, so
        // its values are the ones left in the price views.
        setUsedNumTextView();
        chooseVipCb.setChecked(true);
        chooseCouponsCb.setChecked(false);
        double vipCount1 = Double.parseDouble(vipCount);
        vipCount1 = BigDecimalUtils.round(vipCount1, 2);
        newCarPrice = BigDecimalUtils.round(mul2(carPriceAll, vipCount1), 2);
        tvCarPriceGray1.setVisibility(View.VISIBLE);
        tvCarPriceGray.setVisibility(View.VISIBLE);
        tvCarPriceGray1.setText(carPriceAll + "");
        tvCarPriceGray.setText("x" + CommonUtils.formatMoney(vipCount1) + "（会员权益）=");
        tvCarPrice.setText(newCarPrice + "");
        // Total after member pricing, rounded half-up: 540 + 60 + 20 + 50 + 120 + 0 = 790.0. The
        // fee parts come from fields and view texts set by the detail response.
        payMoney = newCarPrice + nightPay + Double.parseDouble(tvCharge.getText().toString()) + Double.parseDouble(tvGetBackServicePrice.getText().toString()) + serviceMoney+ydPrice;
        BigDecimal b = new BigDecimal(payMoney);
        payMoney = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        tvPayMoney.setText(payMoney + "");

    }

    /**
     * Member pricing like selectVip but leaves the red packet fields and box alone; the service
     * item click uses it while the member box is ticked.
     */
    private void selectVip1() {
        CouponId = "";
        setUsedNumTextView();
        chooseVipCb.setChecked(true);
        chooseCouponsCb.setChecked(false);
        double vipCount1 = Double.parseDouble(vipCount);
        vipCount1 = BigDecimalUtils.round(vipCount1, 2);
        newCarPrice = BigDecimalUtils.round(mul2(carPriceAll, vipCount1), 2);
        tvCarPriceGray1.setVisibility(View.VISIBLE);
        tvCarPriceGray.setVisibility(View.VISIBLE);
        tvCarPriceGray1.setText(carPriceAll + "");
        tvCarPriceGray.setText("x" + CommonUtils.formatMoney(vipCount1) + "（会员权益）=");
        tvCarPrice.setText(newCarPrice + "");
        payMoney = newCarPrice + nightPay + Double.parseDouble(tvCharge.getText().toString()) + Double.parseDouble(tvGetBackServicePrice.getText().toString()) + serviceMoney+ydPrice;
        BigDecimal b = new BigDecimal(payMoney);
        payMoney = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        tvPayMoney.setText(payMoney + "");

    }




    /**
     * Coupon choice from SelectCouponActivity. An empty id means the coupon was removed; the same
     * id again keeps red packets; a new id drops them before repricing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCoupons(EventSelectCoupons coupon) {

        if (CouponId != null && !CouponId.equals("")) {
            noPrevCoupon = 0;
        }
        else {
            noPrevCoupon = 1;
        }

        String prevId = CouponId;

        // All coupon fields are overwritten before the empty check, so later pricing sees the
        // event's values.
        CouponId = coupon.getCouponId();
        CouponType = coupon.getCouponType();
        CutPrice = coupon.getCutPrice();
        Discount = coupon.getDiscount();
        CouponName = coupon.getCouponName();
        CouponLimits = coupon.getCouponLimits();
        // Removal: with red packets ticked and no coupon before, pricing stays red-packet-only;
        // otherwise it falls back to member pricing.
        if (TextUtils.isEmpty(CouponId)) {
            CouponId = "";
            CouponName = "";
            defaultcoupon = new NewMyCouponsNumBean.DefaultcouponBean();
            if (chooseRedCb.isChecked()){
                Log.e("---==",noPrevCoupon+"--");
                if (noPrevCoupon == 1){
                    noPrevCoupon = 0;
                    CouponId = "";
                    chooseCouponsCb.setChecked(false);
                    setUsedNumTextView();
                    chooseVipCb.setChecked(false);
                    tvCarPriceGray1.setText(carPriceAll + "");
                    tvCarPriceGray.setText("-" + newRedMoney + "（红包）=");
                    double dd = carPriceAll - newRedMoney;
                    if (dd < 0) {
                        dd = 0;
                    }
                    // Only rounds the existing total; redJiSuan below recomputes it from the
                    // reduced car price.
                    payMoney = new BigDecimal(payMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    tvCarPrice.setText(new BigDecimal(dd).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
                    redJiSuan(dd);
                }else{
                    selectVip();
                }
            }else{
                selectVip();
            }
        } else {
            noPrevCoupon = 0;
            // Re-picking the current coupon keeps the chosen red packets, which handlePrice stacks
            // on top.
            if (prevId != null && CouponId != null && CouponId.equals(prevId)) {
                couponTv.setText(CouponName);
                chooseVipCb.setChecked(false);
                chooseCouponsCb.setChecked(true);
                handlePrice();
            }else {
                // A different coupon clears the red packet choice and resets its label to the
                // available count.
                listRedId.clear();
                newRedMoney = 0;
                if (redUseNumber == 0) {
                    redTv.setText("暂无可用红包");
                } else {
                    redTv.setText("有" + redUseNumber + "个可用红包");
                }
                chooseRedCb.setChecked(false);
                couponTv.setText(CouponName);
                chooseVipCb.setChecked(false);
                chooseCouponsCb.setChecked(true);
                handlePrice();

            }
        }
    }

    /**
     * Applies CouponId and red packets together. CouponLimits 0 discounts the whole total, 1 the
     * car price, other values cap a cash cut at the first day's rent; results floor at zero and
     * round to two decimals.
     */
    private void handlePrice() {

        // Whole-order coupon: the gray breakdown is hidden and the car shows full price unless red
        // packets are shown against it.
        if (CouponLimits == 0) {
            tvCarPriceGray1.setVisibility(View.INVISIBLE);
            tvCarPriceGray.setVisibility(View.INVISIBLE);
            tvCarPrice.setText(carPriceAll + "");
            if (TextUtils.isEmpty(CouponId)) {
                newPrice = originalPrice;
                couponPrice = newPrice;
                newPrice = newPrice - newRedMoney;
                if (newPrice < 0) {
                    newPrice = 0;
                }
            } else {
                if (CouponType == 1) {
                    // Discount is a tenths rate: "8.5" gives 0.85, so 850 x 0.85 = 722.5, and 30
                    // of red packets leave 692.5.
                    double dd = Double.parseDouble(Discount);

                    dd = dd / 10;
                    dd = BigDecimalUtils.round(dd, 2);

                    newPrice = mul2(originalPrice, dd);

                    couponPrice = newPrice;
                    newPrice = newPrice - newRedMoney;
                    if (newPrice < 0) {
                        newPrice = 0;
                    }

                    if (newRedMoney != 0&& listRedId.size()>0){
                        tvCarPriceGray1.setVisibility(View.VISIBLE);
                        tvCarPriceGray.setVisibility(View.VISIBLE);
                        tvCarPriceGray1.setText(carPriceAll + "");
                        tvCarPriceGray.setText("-" + newRedMoney + "（红包）=");
                        double dd1 = carPriceAll - newRedMoney;
                        if (dd1 < 0) {
                            dd1 = 0;
                        }
                        tvCarPrice.setText(new BigDecimal(dd1).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
                    }
                } else if (CouponType == 0) {
                    // Cash cut: 850 - 50 = 800.00, then red packets, floored at 0.
                    newPrice = originalPrice - CutPrice;
                    newPrice = new BigDecimal(newPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    couponPrice = newPrice;
                    newPrice = newPrice - newRedMoney;
                    if (newPrice < 0) {
                        newPrice = 0;
                    }
                    if (newRedMoney != 0&& listRedId.size()>0){
                        tvCarPriceGray1.setVisibility(View.VISIBLE);
                        tvCarPriceGray.setVisibility(View.VISIBLE);
                        tvCarPriceGray1.setText(carPriceAll + "");
                        tvCarPriceGray.setText("-" + newRedMoney + "（红包）=");
                        double dd1 = carPriceAll - newRedMoney;
                        if (dd1 < 0) {
                            dd1 = 0;
                        }
                        tvCarPrice.setText(new BigDecimal(dd1).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
                    }
                }
            }
            // In this branch the amount due is newPrice itself, rounded.
            newPrice = BigDecimalUtils.round(newPrice, 2);
            tvPayMoney.setText(newPrice + "");
        } else if (CouponLimits == 1) {
            if (TextUtils.isEmpty(CouponId)) {
                newCarPrice = carPriceAll;
                couponPrice = newCarPrice;
                tvCarPriceGray1.setVisibility(View.INVISIBLE);
                tvCarPriceGray.setVisibility(View.INVISIBLE);
                newCarPrice = newCarPrice - newRedMoney;
                if (newCarPrice < 0) {
                    newCarPrice = 0;
                }
                tvCarPrice.setText(new BigDecimal(newCarPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
            } else {
                if (CouponType == 1) {

                    double dd = Double.parseDouble(Discount);

                    dd = dd / 10;
                    dd = BigDecimalUtils.round(dd, 2);

                    // E.g. 600 x 0.85 = 510.0; with 30 of red packets the car price becomes 480.0.
                    newCarPrice = BigDecimalUtils.round(mul2(carPriceAll, dd), 2);
                    couponPrice = newCarPrice;
                    tvCarPriceGray1.setVisibility(View.VISIBLE);
                    tvCarPriceGray.setVisibility(View.VISIBLE);
                    tvCarPriceGray1.setText(carPriceAll + "");
                    if (newRedMoney == 0) {
                        tvCarPriceGray.setText("x" + dd + "（优惠券）=");
                    } else {
                        tvCarPriceGray.setText("x" + dd + "（优惠券）-" + newRedMoney + "（红包）=");
                    }
                    newCarPrice = newCarPrice - newRedMoney;
                    if (newCarPrice < 0) {
                        newCarPrice = 0;
                    }
                    tvCarPrice.setText(new BigDecimal(newCarPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
                } else if (CouponType == 0) {
                    // E.g. 600 - 50 = 550.00, then red packets, floored at 0.
                    newCarPrice = carPriceAll - CutPrice;
                    newCarPrice = new BigDecimal(newCarPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    couponPrice = newCarPrice;
                    tvCarPriceGray1.setVisibility(View.VISIBLE);
                    tvCarPriceGray.setVisibility(View.VISIBLE);
                    tvCarPriceGray1.setText(carPriceAll + "");
                    if (newRedMoney == 0) {
                        tvCarPriceGray.setText("-" + CutPrice + "（优惠券）=");
                    } else {
                        tvCarPriceGray.setText("-" + CutPrice + "（优惠券）-" + newRedMoney + "（红包）=");
                    }
                    newCarPrice = newCarPrice - newRedMoney;
                    if (newCarPrice < 0) {
                        newCarPrice = 0;
                    }
                    tvCarPrice.setText(new BigDecimal(newCarPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");

                }

            }
            // Same fee sum as selectVip, but with the coupon-reduced car price.
            payMoney = newCarPrice + nightPay + Double.parseDouble(tvCharge.getText().toString()) + Double.parseDouble(tvGetBackServicePrice.getText().toString()) + serviceMoney+ydPrice;
            BigDecimal b = new BigDecimal(payMoney);
            payMoney = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            tvPayMoney.setText(payMoney + "");
        } else {
            if (TextUtils.isEmpty(CouponId)) {
                newCarPrice = carPriceAll;
                tvCarPriceGray1.setVisibility(View.INVISIBLE);
                tvCarPriceGray.setVisibility(View.INVISIBLE);
                newCarPrice = newCarPrice - newRedMoney;
                couponPrice = carPriceAll;
                if (newCarPrice < 0) {
                    newCarPrice = 0;
                }
                tvCarPrice.setText(new BigDecimal(newCarPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
            } else {
                // Only cash coupons change the car price in this branch. The cut is capped at
                // FirstDayRent: first day 200 and cut 300 give 600 - 200 = 400; cut 150 gives 450.
                if (CouponType == 0) {
                    double ff = CutPrice;
                    double ll = FirstDayRent;
                    if ((ll - ff) < 0) {
                        ff = carPriceAll - ll;
                    } else {
                        ff = carPriceAll - ff;
                    }
                    newCarPrice = new BigDecimal(ff).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    couponPrice = newCarPrice;
                    tvCarPriceGray1.setVisibility(View.VISIBLE);
                    tvCarPriceGray.setVisibility(View.VISIBLE);
                    tvCarPriceGray1.setText(carPriceAll + "");
                    if (newRedMoney == 0) {
                        // The breakdown shows the amount actually taken, the smaller of
                        // FirstDayRent and CutPrice.
                        if (FirstDayRent < CutPrice) {
                            tvCarPriceGray.setText("-" + FirstDayRent + "（优惠券）=");
                        } else {
                            tvCarPriceGray.setText("-" + CutPrice + "（优惠券）=");
                        }
                    } else {
                        if (FirstDayRent < CutPrice) {
                            tvCarPriceGray.setText("-" + FirstDayRent + "（优惠券）-" + newRedMoney + "（红包）=");
                        } else {
                            tvCarPriceGray.setText("-" + CutPrice + "（优惠券）-" + newRedMoney + "（红包）=");
                        }
                    }
                    newCarPrice = newCarPrice - newRedMoney;
                    if (newCarPrice < 0) {
                        newCarPrice = 0;
                    }
                    tvCarPrice.setText(new BigDecimal(newCarPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
                }

            }
            payMoney = newCarPrice + nightPay + Double.parseDouble(tvCharge.getText().toString()) + Double.parseDouble(tvGetBackServicePrice.getText().toString()) + serviceMoney+ydPrice;
            BigDecimal b = new BigDecimal(payMoney);
            payMoney = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            tvPayMoney.setText(payMoney + "");
        }

    }

    /**
     * Return time from the back_time extra, same pattern as fStartTime.
     */
    private String fEndTime;
    /**
     * Active coupon id, "" when none; set from a coupon event or the default coupon and sent as
     * usercoupon_id.
     */
    private String CouponId = "";
    private String CouponName;
    /**
     * 0 for a cash cut held in CutPrice, 1 for a tenths rate held in Discount, e.g. "8.5".
     */
    private int CouponType;
    private double CutPrice;
    private String Discount;
    /**
     * Coupon scope as handlePrice reads it: 0 the whole total, 1 the car price, any other value
     * the first-day cap.
     */
    private int CouponLimits;
    /**
     * Default coupon from the last lookup; a non-empty id makes setUsedNumTextView apply it.
     */
    private NewMyCouponsNumBean.DefaultcouponBean defaultcoupon = new NewMyCouponsNumBean.DefaultcouponBean();
    /**
     * Member price multiplier as a string; "1" means no member discount and keeps the member row
     * hidden in the details dialog.
     */
    private String vipCount = "1";

    /**
     * Asks which coupons fit this total and which is the default; the reply may apply that default
     * through setUsedNumTextView.
     */
    private void getCouponsNum(double totalMoney) {

        String shopTakeSettings = (getIntent().getBooleanExtra("isGet", false) ? "0" : "1") + "," + (getIntent().getBooleanExtra("isBack", false) ? "0" : "1");

        SharedPreferences pref = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        String user_id = pref.getString("user_id", "");
        Map<String, String> params = new HashMap<>();
        params.put("uid", user_id);//用户id
        params.put("totalMoney", totalMoney + "");//订单总金额
        params.put("startTime", "" + fStartTime);//取车时间
        params.put("endTime", "" + fEndTime);//还车时间
        params.put("useDay", days + "");//租车天数(传数字)
        params.put("Renewal", "0");//是否续租
        params.put("ShopTakeSettings", "" + shopTakeSettings);//支持门店取车  门店支持门店还车
        params.put("AvailablecityName", "" + getIntent().getStringExtra("get_city"));//门店城市
        params.put("AvailableproductID", "" + productId);//车辆id
        params.put("FirstDayRent", "" + FirstDayRent);
        Log.e("nyx", "" + params);
        subscription = ApiManager.getInstence().getDailyService(this).payCouponsNum(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewMyCouponsNumBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ef) {
                                ef.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(NewMyCouponsNumBean couponsNum) {
                        if ("0000".equals(couponsNum.getCode())) {
                            // A missing default becomes an empty bean, so setUsedNumTextView only
                            // shows the count.
                            unused = couponsNum.getData().getUnusedCount();
                            if (couponsNum.getDefaultcoupon() != null) {
                                defaultcoupon = couponsNum.getDefaultcoupon();
                            } else {
                                defaultcoupon = new NewMyCouponsNumBean.DefaultcouponBean();
                            }
                            setUsedNumTextView();
                        } else {
                            ToastUtil.showToast(couponsNum.getMessage());
                        }
                    }
                });
    }

    /**
     * Applies the default coupon when it has an id, else shows the unused count; callers that
     * clear CouponId rely on this to apply the default again.
     */
    private void setUsedNumTextView() {
        //有默认优惠券，则使用默认优惠券
        if (defaultcoupon != null && defaultcoupon.getCouponId() != null && !defaultcoupon.getCouponId().equals("")) {
            CouponId = defaultcoupon.getCouponId();
            CouponType = defaultcoupon.getCouponType();
            CutPrice = defaultcoupon.getCutPrice();
            Discount = defaultcoupon.getDiscount();
            CouponName = defaultcoupon.getCouponName();
            CouponLimits = defaultcoupon.getCouponLimits();
            couponTv.setText(CouponName);
            chooseVipCb.setChecked(false);
            chooseCouponsCb.setChecked(true);
            handlePrice();

        } else {
            if (unused == 0) {
                couponTv.setText("暂无可用优惠券");
            } else {
                couponTv.setText("有" + unused + "张可用优惠券");
            }
        }
    }

    private int discountisopen;
    private String vipName;

    /**
     * Loads the member grade, then builds the service list and starts the route step. For regular
     * orders every later pricing step waits for this response. Without a stored user id it returns
     * before any of that; otherwise onNext or onError continues the chain.
     */
    private void getUserMsg() {
        SharedPreferences pref = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        String user_id = pref.getString("user_id", "");
        if (user_id.equals("")) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("uid", pref.getString("user_id", ""));
        subscription = ApiManager.getInstence().getDailyService(this).userMsg(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserMessage>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Continues with the default member multiplier.
                        initRecycler();
                        startRouteStep();

                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ef) {
                                ef.printStackTrace();
                            }
                        }


                    }

                    @Override
                    public void onNext(UserMessage userMessage) {
                        if ("0000".equals(userMessage.getCode())) {
                            // Only the grade name is shown here; the multiplier is set to "1"
                            // while discountisopen is 0.
                            vipName = userMessage.getData().getGradeName();
                            vipLevelTv.setText(vipName);
                            if (discountisopen == 0) {
                                vipCount = "1";
                            }

                        }
                        // Runs for any reply code, so a reply other than "0000" still continues
                        // the chain.
                        initRecycler();
                        startRouteStep();
                    }
                });

    }

    /**
     * 1 once zhima is locked in as the deposit option, by the regular detail response or a "9000"
     * auth result; click analytics report it as the deposit method.
     */
    int mianya = 0;
    /**
     * Total deposit text from the regular detail response, e.g. "4500", sent with click analytics.
     */
    String all_cash="";


    /**
     * Gathers the device and red packet fields for the order, then starts the location client
     * whose first accepted fix submits it.
     */
    private void getPermission() {
        loadingdialog.show();
        try {
            mobileType = Build.MODEL;

            SharedPreferences pref = getSharedPreferences("login_pref", Context.MODE_PRIVATE);

            // Read from login_pref with "" as default, so equipmentNum stays empty when nothing
            // was stored.
            String android_id = pref.getString("android_id", "");
            if (android_id != null) {
                equipmentNum = android_id;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }


        StringBuilder sb = new StringBuilder();

        // Joins ids with commas: a list of 11 and 12 gives "11,12"; an empty list gives "".
        for(int j =0;j<listRedId.size();j++) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(listRedId.get(j));
        }
        userhongbaoidlist = sb.toString();
        Log.e("===--",userhongbaoidlist);
        initLocationOption();
    }

    /**
     * Sets up a high-accuracy request with address details in bd09ll coordinates and a scan span
     * of 0, then starts it; results arrive in MyLocationListener.
     */
    private void initLocationOption() {

        // The consent flag is set before building the client; if the constructor throws, the
        // exception is only logged.
        LocationClient.setAgreePrivacy(true);//隐私合规
        try {
            locationClient = new LocationClient(getApplicationContext());     //声明LocationClient类
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationClientOption option = new LocationClientOption();
        MyLocationListener myLocationListener = new MyLocationListener();
        //注册监听函数
        locationClient.registerLocationListener(myLocationListener);

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        //可选，设置定位间隔
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        //可选，设置是否需要地址描述
        option.setIsNeedLocationDescribe(true);
        //可选，设置是否需要设备方向结果
        option.setNeedDeviceDirect(false);
        //可选，设置是否当GPS有效时按照1S1次频率输出GPS结果
        option.setLocationNotify(true);
        //可选，设置是否在stop的时候杀死定位进程
        option.setIgnoreKillProcess(true);
        option.setIsNeedLocationDescribe(true);
        //可选，设置是否需要POI结果
        option.setIsNeedLocationPoiList(true);
        option.SetIgnoreCacheException(false);
        //可选，设置是否开启Gps定位
        option.setOpenGps(true);
        // 可选，设置是否需要海拔高度信息
        option.setIsNeedAltitude(false);
        locationClient.setLocOption(option);
        locationClient.start();

    }

    /**
     * Uses only the first fix while isFirst is true; later callbacks are ignored until a failed
     * submission restores isFirst.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (isFirst) {
                latitude = location.getLatitude();    //获取纬度信息
                longitude = location.getLongitude();    //获取经度信息
                if (location.getCity() != null) {
                    // The trailing 市 is removed so the city matches the order's naming, and one
                    // specific region name is replaced by a fixed city name.
                    city = location.getCity().replace("市", "");
                }
                if (!"".equals(city) && city != null) {
                    if ("伊犁哈萨克自治州".equals(location.getCity())) {
                        city = "伊宁";
                    }
                }


                // Cleared before submitting so further location callbacks cannot send a second
                // order.
                isFirst = false;
                try {
                    // Stops further fixes, then sends the order for the current flow; exceptions
                    // while building it are only logged.
                    locationClient.stop();
                    Log.e("======--","0");
                    if (type == 0) {
                        postCreateDeal();
                    } else {

                        createOrderBlindBox();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isFinishing()) {
                    return;
                }
            }
        }


    }


    /**
     * Per-visit night price as text, set by both detail responses for the details dialog label.
     */
    private String nightDj;

    /**
     * Unused red packet count, restored into redTv whenever red packets are cleared.
     */
    private int redUseNumber;
    /**
     * Ids of the chosen red packets; replaced by the event's list on selection and cleared when
     * member pricing or a new coupon takes over.
     */
    private List<String> listRedId = new ArrayList<>();

    /**
     * Red packet limit from getRedNum; a chosen total above it is cut down to it.
     */
    private double redMaxMoney;

    Loadingdialog loadingdialog;

    /**
     * Fetches the red packet limit and count for the car price; it changes labels only, not
     * prices.
     */
    private void getRedNum(double totalMoney) {
        String shopTakeSettings = (getIntent().getBooleanExtra("isGet", false) ? "0" : "1") + "," + (getIntent().getBooleanExtra("isBack", false) ? "0" : "1");
        SharedPreferences pref = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        String user_id = pref.getString("user_id", "");
        Map<String, String> params = new HashMap<>();
        params.put("uid", user_id);//用户id
        params.put("totalMoney", totalMoney + "");//订单总金额
        params.put("startTime", "" + fStartTime);//取车时间
        params.put("endTime", "" + fEndTime);//还车时间
        params.put("useDay", days + "");//租车天数(传数字)
        params.put("ShopTakeSettings", "" + shopTakeSettings);//支持门店取车  门店支持门店还车
        params.put("AvailablecityName", "" + getIntent().getStringExtra("get_city"));//门店城市
        params.put("AvailableproductID", "" + productId);//车辆id
        Log.e("nyx", "" + params);
        subscription = ApiManager.getInstence().getDailyService(this).SelectRedEnvelopeNum(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RedNumberBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ef) {
                                ef.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(RedNumberBean redNumberBean) {
                        if ("0000".equals(redNumberBean.getCode())) {

                            redMaxMoney = redNumberBean.getData().getRedEnvelopeLimit();//可使用的最大限额
                            redUseNumber = redNumberBean.getData().getUnusedCount();
                            if (redNumberBean.getData().getUnusedCount() == 0) {
                                redTv.setText("暂无可用红包");
                            } else {
                                redTv.setText("有" + redUseNumber + "个可用红包");
                            }

                        } else {

                            redTv.setText("暂无可用红包");
                            ToastUtil.showToast(redNumberBean.getMessage());
                        }
                    }
                });
    }





    /**
     * Red packet choice from ChoiceRedPacketActivity; EventBus picks this overload by its
     * EventRedPacket parameter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCoupons(EventRedPacket coupon) {
        if (coupon != null) {
            if (coupon.getList() != null && coupon.getList().size() > 0) {
                listRedId = coupon.getList();
                newRedMoney = coupon.getRedMoney();
                // Caps at the limit: a 120 choice with a 100 limit counts as 100.
                if (newRedMoney>redMaxMoney||newRedMoney==redMaxMoney) {
                    newRedMoney = redMaxMoney;
                }
                redTv.setText("-¥" + newRedMoney);
                chooseRedCb.setChecked(true);
                // Red packets replace member pricing; they stack with an active coupon through
                // handlePrice; with no coupon they come off the car price alone.
                if (chooseVipCb.isChecked()) {
                    chooseVipCb.setChecked(false);
                    tvCarPriceGray1.setText(carPriceAll + "");
                    tvCarPriceGray.setText("-" + newRedMoney + "（红包）=");
                    double dd = carPriceAll - newRedMoney;
                    if (dd < 0) {
                        dd = 0;
                    }

                    tvCarPrice.setText(new BigDecimal(dd).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
                    redJiSuan(dd);
                } else if (chooseCouponsCb.isChecked()) {
                    if (CouponId == null || CouponId.equals("")) {
                        tvCarPriceGray1.setText(carPriceAll + "");
                        tvCarPriceGray.setText("-" + newRedMoney + "（红包）=");
                        double dd = carPriceAll - newRedMoney;
                        if (dd < 0) {
                            dd = 0;
                        }
                        tvCarPrice.setText(new BigDecimal(dd).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
                        redJiSuan(dd);
                    }else{
                        handlePrice();
                    }
                } else {
                    tvCarPriceGray1.setText(carPriceAll + "");
                    tvCarPriceGray.setText("-" + newRedMoney + "（红包）=");
                    double dd = carPriceAll - newRedMoney;
                    if (dd < 0) {
                        dd = 0;
                    }
                    tvCarPrice.setText(new BigDecimal(dd).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
                    redJiSuan(dd);
                }
            } else {
                // An empty list clears red packets and returns to member or coupon pricing.
                chooseRedCb.setChecked(false);
                listRedId.clear();
                newRedMoney = 0;
                if (redUseNumber == 0) {
                    redTv.setText("暂无可用红包");
                } else {
                    redTv.setText("有" + redUseNumber + "个可用红包");
                }
                if (chooseVipCb.isChecked()) {
                    selectVip();
                } else if (chooseCouponsCb.isChecked()) {
                    handlePrice();
                } else {
                    selectVip();
                }
            }
        }else{
            // A null event drops member pricing and reprices with the current coupon state.
            chooseVipCb.setChecked(false);
            handlePrice();
        }
    }


    /**
     * Red packet amount in use, at most redMaxMoney; 0 when none.
     */
    private double newRedMoney;

    /**
     * Rebuilds the amount due from a red-packet-reduced car price: 500 + 60 + 20 + 50 + 120 + 0 =
     * 750.0.
     */
    private void redJiSuan(double dd) {
        payMoney = dd + nightPay + Double.parseDouble(tvCharge.getText().toString()) + Double.parseDouble(tvGetBackServicePrice.getText().toString()) + serviceMoney+ydPrice;
        BigDecimal b = new BigDecimal(payMoney);
        payMoney = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        tvPayMoney.setText(payMoney + "");

    }



    /**
     * Turns the auth result map posted by authV2 into the deposit panel state on the main thread.
     */
    private class MyHandler extends Handler {

        //持有弱引用HandlerActivity,GC回收时会被回收掉.
        private WeakReference<CheckOrderActivity> mWeakReference;

        public MyHandler(CheckOrderActivity checkOrderActivity) {
            mWeakReference = new WeakReference<>(checkOrderActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // Only status "9000" changes anything: the toast reports success, zhima is
                    // locked as chosen and mianya becomes 1; other statuses are silent.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast("芝麻信用押金支付成功");
                        llZhima.setBackground(getResources().getDrawable(R.drawable.bg_order_zhima_true));
                        llXianxia.setBackground(getResources().getDrawable(R.drawable.bg_order_zhima_false));
                        tvZhima.setTextColor(Color.parseColor("#222222"));
                        tvXianxia.setTextColor(Color.parseColor("#4D222222"));
                        ivZhima.setVisibility(View.VISIBLE);
                        ivXianxia.setVisibility(View.GONE);
                        rlZhima.setVisibility(View.VISIBLE);
                        rlXianxia.setVisibility(View.GONE);
                        rlZw.setVisibility(View.INVISIBLE);
                        rlZhima.setClickable(false);
                        rlZhima.setEnabled(false);
                        mianya =1;


                    }
                    break;
                }
                default:
                    break;
            }
        }
    }


    PayWxAliDialog payWxAliDialog;

    /**
     * Shows the price breakdown from values already computed. The four discount rows start hidden,
     * and youhuiTypeStr "1" to "4" (member, coupon, red packet, both) decides which row text is
     * filled.
     */
    private void DialogShow(String nightDjStr, String carPriceAll,String serviceMoney,String nightPay,String getBackServicePrice,String charge,String ydPriceGray,String ydPrice,String str,String payMoney,int ydFlag,String insuranceTypeName,String youhuiTypeStr,String jinruStr,String couponStr,String redStr){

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
        RelativeLayout rlYd =payWxAliDialog.findViewById(R.id.rl_yd);
        RelativeLayout rlYh =payWxAliDialog.findViewById(R.id.rl_yh);

        RelativeLayout rl_hy_z =payWxAliDialog.findViewById(R.id.rl_hy_z);
        RelativeLayout rl_hb_z =payWxAliDialog.findViewById(R.id.rl_hb_z);
        RelativeLayout rl_yh_z =payWxAliDialog.findViewById(R.id.rl_yh_z);
        RelativeLayout rl_tc_z =payWxAliDialog.findViewById(R.id.rl_tc_z);

        TextView tv_hy_z_money =payWxAliDialog.findViewById(R.id.tv_hy_z_money);
        TextView tv_hb_z_money =payWxAliDialog.findViewById(R.id.tv_hb_z_money);
        TextView tv_yh_z_money =payWxAliDialog.findViewById(R.id.tv_yh_z_money);
        TextView tv_tc_z_money =payWxAliDialog.findViewById(R.id.tv_tc_z_money);

        TextView tv_yhq_type =payWxAliDialog.findViewById(R.id.tv_yhq_type);
        TextView tv_tc_type =payWxAliDialog.findViewById(R.id.tv_tc_type);

        rl_hy_z.setVisibility(View.GONE);
        rl_hb_z.setVisibility(View.GONE);
        rl_yh_z.setVisibility(View.GONE);
        rl_tc_z.setVisibility(View.GONE);

        if(!(youhuiTypeStr==null||youhuiTypeStr.equals(""))) {
        if(youhuiTypeStr.equals("1")){
            // Rate shown in tenths: "0.9" x 10 gives "9.0折"; a "1" rate shows nothing.
            if(!vipCount.equals("1")) {
                rl_hy_z.setVisibility(View.VISIBLE);
                tv_hy_z_money.setText(BigDecimalUtils.round(Double.parseDouble(vipCount) * 10, 2) + "折");
            }
        }else if(youhuiTypeStr.equals("2")){
            // Cash coupons fill the saving amount; rate coupons show Discount with 折 and make the
            // row visible.
            if(CouponType==0){
                tv_yhq_type.setText("优惠券优惠金额");
                tv_yh_z_money.setText("¥"+couponStr);
            }else{
                tv_yh_z_money.setText(Discount+"折");
                rl_yh_z.setVisibility(View.VISIBLE);
                tv_yhq_type.setText("优惠券折扣");
            }
        }else if(youhuiTypeStr.equals("3")){
            rl_hb_z.setVisibility(View.GONE);
            tv_hb_z_money.setText("¥"+redStr);
        }else{
            if(CouponType==0){
                tv_yhq_type.setText("优惠券优惠金额");
                tv_yh_z_money.setText("¥"+couponStr);
            }else{
                tv_yh_z_money.setText(Discount+"折");
                tv_yhq_type.setText("优惠券折扣");
                rl_yh_z.setVisibility(View.VISIBLE);
            }
            rl_hb_z.setVisibility(View.GONE);
            tv_hb_z_money.setText("¥"+redStr);
        }
        }

        TextView tv_night_dj = payWxAliDialog.findViewById(R.id.tv_night_dj);
        TextView tv_fw_type = payWxAliDialog.findViewById(R.id.tv_fw_type);

        if(!(insuranceTypeName==null||insuranceTypeName.equals(""))){
            tv_fw_type.setText(insuranceTypeName);
        }


        // The label carries the per-visit night price.
        tv_night_dj.setText("夜间服务费（"+nightDjStr+"元/次）");

        // The row follows ydFlag from the detail response.
        if (ydFlag==0){
            rlYd.setVisibility(View.GONE);
        }else{
            rlYd.setVisibility(View.VISIBLE);
            tv_yd_price_gray.setText(ydPriceGray);
            tv_yd_price.setText(ydPrice);
        }

        tv_car_price.setText(carPriceAll+"");
        tv_noworry_price.setText(serviceMoney);
        tv_night_service.setText(nightPay);
        tv_get_back_service_price.setText(getBackServicePrice);
        tv_charge.setText(charge);
        // Only member savings fill jinruStr, so only they show the saved-amount row.
        if (jinruStr.equals("")){
            rlYh.setVisibility(View.GONE);
        }else {
            rlYh.setVisibility(View.VISIBLE);
            tv_all_y_money.setText(jinruStr);
        }
        tv_all_money.setText("¥"+payMoney);




        // Closable by back press or a tap outside.
        payWxAliDialog.setCancelable(true);
        payWxAliDialog.setCanceledOnTouchOutside(true);

    }





    /**
     * Deposit option taps: offline only changes the highlight; zhima starts the auth chain for the
     * current flow and logs analytics.
     */
    @OnClick({R.id.rl_xianxia, R.id.rl_zhima})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_xianxia:
                llXianxia.setBackground(getResources().getDrawable(R.drawable.bg_order_zhima_true));
                llZhima.setBackground(getResources().getDrawable(R.drawable.bg_order_zhima_false));
                tvXianxia.setTextColor(Color.parseColor("#222222"));
                tvZhima.setTextColor(Color.parseColor("#4D222222"));
                ivXianxia.setVisibility(View.VISIBLE);
                ivZhima.setVisibility(View.GONE);
                break;
            case R.id.rl_zhima:
                SharedPreferences pref = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                loadingdialog.show();
                if (type == 0) {
                    getAuthInfo(productId,pref.getString("user_id", ""));
                } else {
                    getAuthInfoMH(productId,pref.getString("user_id", ""),getIntent().getStringExtra("blindboxid"));
                }
                ScZhimaDepositfreeClick();//神策统计
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Gets an auth string for this product and user and passes it to authV2; any code other than
     * "0000" is shown as a toast.
     */
    public void getAuthInfo(String productId, String userId) {

        Map<String, String> params = new HashMap<>();
        params.put("UserKey_Id", userId );
        params.put("Product_Id", productId );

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
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ef) {
                                ef.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(AliPayModel aliPayModel) {

                        loadingdialog.dismiss();
                        if ("0000".equals(aliPayModel.getCode())) {
                            authV2(aliPayModel.getData());
                        } else {
                            ToastUtil.showToast(aliPayModel.getMessage());
                        }


                    }
                });
    }

    /**
     * Same as getAuthInfo for the blindboxid flow, sending the box id as Product_BoxId.
     */
    public void getAuthInfoMH(String productId, String userId,String types) {

        Map<String, String> params = new HashMap<>();
        params.put("UserKey_Id", userId );
        params.put("Product_Id", productId );
        params.put("Product_BoxId", types );

        subscription = ApiManager.getInstence().getDailyService(this).UsesesamefreeChargeBlindBox(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AliPayModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ef) {
                                ef.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(AliPayModel aliPayModel) {

                        loadingdialog.dismiss();
                        if ("0000".equals(aliPayModel.getCode())) {
                            authV2(aliPayModel.getData());
                        } else {
                            ToastUtil.showToast(aliPayModel.getMessage());
                        }


                    }
                });
    }

    /**
     * Runs the Alipay AuthTask on a new thread and posts its result map to myHandler with what
     * SDK_AUTH_FLAG, so the panel update happens on the main thread.
     */
    public void authV2(String authInfo) {
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(CheckOrderActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                myHandler.sendMessage(msg);
            }
        };

        // 异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }


    /**
     * From API 21 the layout is drawn behind a transparent status bar; the action bar is hidden on
     * every version.
     */
    public void titleTrans() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    /**
     * Plays the shack_dd animation on the view to draw attention to it.
     */
    public void go(View view) {
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shack_dd);//加载动画资源文件
        view.startAnimation(shake); //给组件播放动画效果
    }






    /**
     * Reports a tap on the zhima deposit option, with no properties.
     */
    private void ScZhimaDepositfreeClick(){
        JSONObject properties = new JSONObject();
        SensorsDataAPI.sharedInstance().track("ZhimaDepositfreeClick",properties);
    }

    /**
     * Page-view event with the undiscounted figures; each location property joins the city extra
     * with the address view text.
     */
    private void ScConfirmPaymentPageView(String productId , String cityName , String productName, String rentPrice, String buyTimeCount,String rentPriceTotal,String useVALueTotal,String incsurance,String pickUpPrice, String otherServicePrice,String rentPriceAll,String safeCarDepositPrice,String regulationPrice,String levelVAlue,String seatValue,String engineValue,String gearBoxValue)  {
        try {

            JSONObject properties = new JSONObject();
            properties.put("product_id", productId);
            properties.put("product_city", cityName);
            properties.put("product_name", productName);
            properties.put("day_rental_price", rentPrice);//日租价格
            properties.put("tenancy_term", buyTimeCount);//租赁期限
            properties.put("cost_detail", rentPriceTotal);//车辆费用明细
            properties.put("car_rental_price", useVALueTotal);//车辆租赁费
            properties.put("service_fee", incsurance);//尊享服务费
            properties.put("pick_up_service_charge", pickUpPrice);//提还车服务费
            properties.put("service_price",otherServicePrice);//其它服务费
            properties.put("engine_displacement", engineValue);
            properties.put("seats", seatValue);
            properties.put("gearbox", gearBoxValue);
            properties.put("pick_location",getIntent().getStringExtra("get_city")+tvGetAddress.getText().toString());
            properties.put("return_location", getIntent().getStringExtra("back_city")+tvBackAddress.getText().toString());
            properties.put("is_door_pickservice",getIntent().getBooleanExtra("isGet", false));
            properties.put("is_door_returnservice", getIntent().getBooleanExtra("isBack", false));
            properties.put("pick_time", fStartTime);
            properties.put("return_time", fEndTime);
            properties.put("deposit_price", rentPriceAll);//押金
            properties.put("car_deposit_price", safeCarDepositPrice);//车辆押金
            properties.put("break_rules_deposit_price", regulationPrice);//违章押金
            properties.put("member_deposit_price", levelVAlue);//会员优惠押金
            SensorsDataAPI.sharedInstance().track("ConfirmPaymentPageView",properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Click event: the page-view fields plus deposit method, chosen service, whether a discount
     * applies, its type and its amount.
     */
    private void ScConfirmPaymentPageClick(String productId , String cityName , String productName, String rentPrice, String buyTimeCount,String rentPriceTotal,String useVALueTotal,String incsurance,String pickUpPrice, String otherServicePrice,String rentPriceAll,String safeCarDepositPrice,String regulationPrice,String levelVAlue,String seatValue,String engineValue,String gearBoxValue,List<String> serviceName,String valueAddedAmount,boolean isPreferential,String preferentialType,String preferentialAmount)  {
        try {

            JSONObject properties = new JSONObject();
            properties.put("product_id", productId);
            properties.put("product_city", cityName);
            properties.put("product_name", productName);
            properties.put("day_rental_price", rentPrice);//日租价格
            properties.put("tenancy_term", buyTimeCount);//租赁期限
            properties.put("cost_detail", rentPriceTotal);//车辆费用明细
            properties.put("car_rental_price", useVALueTotal);//车辆租赁费
            properties.put("service_fee", incsurance);//尊享服务费
            properties.put("pick_up_service_charge", pickUpPrice);//提还车服务费
            properties.put("service_price",otherServicePrice);//其它服务费
            properties.put("engine_displacement", engineValue);
            properties.put("seats", seatValue);
            properties.put("gearbox", gearBoxValue);
            properties.put("pick_location",getIntent().getStringExtra("get_city")+tvGetAddress.getText().toString());
            properties.put("return_location", getIntent().getStringExtra("back_city")+tvBackAddress.getText().toString());
            properties.put("is_door_pickservice",getIntent().getBooleanExtra("isGet", false));
            properties.put("is_door_returnservice", getIntent().getBooleanExtra("isBack", false));
            properties.put("pick_time", fStartTime);
            properties.put("return_time", fEndTime);
            properties.put("deposit_price", rentPriceAll);//押金
            properties.put("car_deposit_price", safeCarDepositPrice);//车辆押金
            properties.put("break_rules_deposit_price", regulationPrice);//违章押金
            properties.put("member_deposit_price", levelVAlue);//会员优惠押金
            // mianya 1 reports the zhima method; any other value reports offline deposit.
            if(mianya==1){
                properties.put("deposit_payment_method", "芝麻信用");
            }else{
                properties.put("deposit_payment_method", "线下支付押金");
            }

            properties.put("value_added_services", serviceName);//增值服务名称
            properties.put("value_added_amount", valueAddedAmount);//增值服务金额
            properties.put("is_preferential", isPreferential);//是否使用优惠
            properties.put("preferential_type", preferentialType);//优惠类型
            properties.put("preferential_amount", preferentialAmount);//优惠金额

            SensorsDataAPI.sharedInstance().track("ConfirmPaymentPageClick",properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
