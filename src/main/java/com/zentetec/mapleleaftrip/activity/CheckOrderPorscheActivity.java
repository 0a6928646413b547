/*
 * Runs a rental order confirmation screen: it loads product, price and deposit data, applies the
 * best discount, collects consent and one device location fix, then creates the order and hands
 * off to a payment screen. Loading is a chain that onCreate starts by posting a Handler message.
 * getServiceInfo fetches the deposit copy, getOrderCheck fetches product detail and fills every
 * price row, and getMaxYh fetches the discount centre's best offer and sets discountLoaded.
 * Submitting runs goPay, then getPermission, then initLocationOption, whose listener calls
 * postCreateDeal once per attempt, gated by isFirst. A discount picked on another screen returns
 * through an EventBus event into selectCoupons, and a deposit-waiver authorisation runs AuthTask
 * on a worker thread, then polls a verification call. Almost all state lives in activity fields
 * that these callbacks read and overwrite, and most price fields hold real values only after
 * getOrderCheck has succeeded.
 */
package com.zentetec.mapleleaftrip.activity;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.CheckOrderButtomAdapter;
import com.zentetec.mapleleaftrip.adapter.CheckOrderMemberEquityBsjAdapter;
import com.zentetec.mapleleaftrip.adapter.CheckOrderServiceListAdapter;
import com.zentetec.mapleleaftrip.adapter.CheckOrderZmMyAllAdapter;
import com.zentetec.mapleleaftrip.adapter.CheckOrderZmMyBfAdapter;
import com.zentetec.mapleleaftrip.adapter.CheckOrderZmMyQBmAdapter;
import com.zentetec.mapleleaftrip.adapter.PorscheSetAdapter;
import com.zentetec.mapleleaftrip.alipay.AuthResult;
import com.zentetec.mapleleaftrip.coupons.model.NewMyCouponsNumBean;
import com.zentetec.mapleleaftrip.event.EventDiscountCenterOk;
import com.zentetec.mapleleaftrip.event.EventGoHomeClose;
import com.zentetec.mapleleaftrip.model.AgreementModel;
import com.zentetec.mapleleaftrip.model.AliPayModel;
import com.zentetec.mapleleaftrip.model.CreatOrderBean;
import com.zentetec.mapleleaftrip.model.DiscountCenterBean;
import com.zentetec.mapleleaftrip.model.Enjoyment;
import com.zentetec.mapleleaftrip.model.OrderTaoCanBean;
import com.zentetec.mapleleaftrip.model.ProductDetail;
import com.zentetec.mapleleaftrip.model.UserMessage;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.BigDecimalUtils;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.CenterFullSDialog;
import com.zentetec.mapleleaftrip.views.CheckOrderDetailsBottomDialog;
import com.zentetec.mapleleaftrip.views.FlowLayout;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.MyListView;
import com.zentetec.mapleleaftrip.views.OrderDetailsBottomDialog;
import com.zentetec.mapleleaftrip.views.PayWxAliDialog;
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
 * Every network call stores its Subscription in one shared field. The countdown timer, the
 * EventBus registration and that field are released in onDestroy, so the screen's whole lifetime
 * is tied to this activity instance.
 */
public class CheckOrderPorscheActivity extends BaseActivity {
    private static final String TAG = "CheckOrderActivity";
    /**
     * A new client is built on every initLocationOption call. The listener stops it after each
     * callback it receives, so each client delivers a single fix.
     */
    private LocationClient locationClient;
    /**
     * Shown while a request runs and dismissed in that request's callbacks. For the loading chain,
     * getServiceInfo shows it and the callbacks of getOrderCheck close it, so those two methods
     * must stay paired.
     */
    Loadingdialog loadingdialog;

    @BindView(R.id.iv_car_img)
    ImageView ivCarImg;
    @BindView(R.id.iv_zhima)
    ImageView ivZhiMa;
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
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;

    /**
     * The car price, service money, deposit and service fee labels matter beyond display:
     * postCreateDeal and goPay read their text back as request values. A format change to any of
     * these labels changes what the order and the analytics send.
     */
    @BindView(R.id.tv_car_price)
    TextView tvCarPrice;
    @BindView(R.id.tv_car_price_gray)
    TextView tvCarPriceGray;
    @BindView(R.id.tv_car_price_gray1)
    TextView tvCarPriceGray1;
    @BindView(R.id.tv_night_service)
    TextView tvNightService;
    @BindView(R.id.tv_night_service_gray)
    TextView tvNightServiceGray;
    @BindView(R.id.tv_show_text)
    TextView tv_show_text;

    @BindView(R.id.tv_noworry_price)
    TextView tvNoworryPrice;
    @BindView(R.id.tv_noworry_price_gray)
    TextView tvNoworryPriceGray;
    @BindView(R.id.tv_get_back_service_price)
    TextView tvGetBackServicePrice;
    @BindView(R.id.tv_charge)
    TextView tvCharge;

    @BindView(R.id.tv_yd_price)
    TextView tvYdPrice;
    @BindView(R.id.tv_yd_price_gray)
    TextView tvYdPriceGray;
    @BindView(R.id.rl_yd)
    RelativeLayout rlYd;

    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_travel_wrong)
    TextView tvTravelWrong;
    @BindView(R.id.tv_day)
    TextView tvDay;
    /**
     * Holds the discounted amount the user will pay. postCreateDeal sends its text as TotalMoney
     * and discountedTotalMoney, so every path that changes the discount must rewrite it.
     */
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;

    @BindView(R.id.sl_main)
    NestedScrollView sl_main;

    @BindView(R.id.rl_xianxia)
    RelativeLayout rlXianxia;
    @BindView(R.id.rl_zhima)
    RelativeLayout rlZhima;

    @BindView(R.id.ll_xianxia)
    LinearLayout llXianxia;
    @BindView(R.id.ll_zhima)
    LinearLayout llZhima;

    @BindView(R.id.iv_xianxia)
    ImageView ivXianxia;
    @BindView(R.id.tv_xianxia)
    TextView tvXianxia;
    @BindView(R.id.tv_zhima)
    TextView tvZhima;

    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;


    @BindView(R.id.tv_z_day)
    TextView tv_z_day;
    @BindView(R.id.tv_ya)
    TextView tv_ya;
    @BindView(R.id.tv_jia)
    TextView tv_jia;
    @BindView(R.id.tv_pz_money)
    TextView tvPzMoney;
    @BindView(R.id.recycler_pz_list)
    RecyclerView recyclerPzList;
    @BindView(R.id.rl_hy_qy)
    RecyclerView rl_hy_qy;
    @BindView(R.id.tv_hy_name_qy_number)
    TextView tv_hy_name_qy_number;
    @BindView(R.id.ll_hy_qy)
    LinearLayout ll_hy_qy;

    @BindView(R.id.tv_service_name)
    TextView tv_service_name;

    private PorscheSetAdapter porscheSetAdapter;
    private List<ProductDetail.MemberJsonBean.ResultBean.NowGradeListBean> listBeans = new ArrayList<>();


    @BindView(R.id.ll_main_bg)
    LinearLayout ll_main_bg;
    @BindView(R.id.vip_level_tv)
    TextView vipLevelTv;
    private CheckOrderMemberEquityBsjAdapter checkOrderMemberEquityAdapter;

    @BindView(R.id.recycler_service)
    RecyclerView serviceRecycler;
    private CheckOrderServiceListAdapter checkOrderServiceAdapter;
    @BindView(R.id.ll_label)
    LinearLayout ll_label;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;

    @BindView(R.id.rl_go_yh_center)
    RelativeLayout rl_go_yh_center;

    @BindView(R.id.iv_image_ss)
    ImageView iv_image_ss;
    @BindView(R.id.iv_image_yh)
    ImageView iv_image_yh;
    @BindView(R.id.tv_name_yh)
    TextView tv_name_yh;
    @BindView(R.id.tv_money_yh)
    TextView tv_money_yh;
    @BindView(R.id.ll_zw_gd)
    LinearLayout ll_zw_gd;
    @BindView(R.id.ll_yh_have)
    LinearLayout ll_yh_have;
    @BindView(R.id.iv_gd)
    ImageView iv_gd;
    @BindView(R.id.ll_money_zw)
    LinearLayout ll_money_zw;

    @BindView(R.id.ll_yh_tc)
    LinearLayout ll_yh_tc;

    @BindView(R.id.ll_mx)
    LinearLayout ll_mx;

    @BindView(R.id.ll_oo)
    LinearLayout ll_oo;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.ll_dd)
    LinearLayout ll_dd;

    @BindView(R.id.iv_yue)
    ImageView iv_yue;
    @BindView(R.id.iv_yue1)
    ImageView iv_yue1;
    @BindView(R.id.ll_yh)
    LinearLayout ll_yh;
    @BindView(R.id.tvJs)
    TextView tvJs;
    @BindView(R.id.tv_yh_text)
    TextView tv_yh_text;
    Typeface typeFace;
    @BindView(R.id.ll_yue)
    LinearLayout ll_yue;

    @BindView(R.id.ll_tc)
    LinearLayout ll_tc;

    @BindView(R.id.choose_coupons_cb)
    CheckBox chooseCouponsCb;
    @BindView(R.id.choose_coupons_rlv)
    RelativeLayout chooseCouponsLRlv;
    @BindView(R.id.choose_coupons_ll)
    LinearLayout chooseCouponsll;
    @BindView(R.id.choose_red_cb)
    CheckBox chooseRedCb;
    @BindView(R.id.choose_red_rlv)
    RelativeLayout chooseRedRlv;
    @BindView(R.id.choose_vip_cb)
    CheckBox chooseVipCb;
    @BindView(R.id.choose_vip_rlv)
    RelativeLayout chooseVipRlv;
    @BindView(R.id.coupon_tv)
    TextView couponTv;
    @BindView(R.id.coupon_iv)
    ImageView coupon_iv;
    @BindView(R.id.red_tv)
    TextView redTv;
    @BindView(R.id.red_iv)
    ImageView red_iv;
    /**
     * Its text is sent unchecked as adminTel when the order is created. An empty field sends an
     * empty string.
     */
    @BindView(R.id.et_invitation_employees)
    EditText etInvitationEmployees;
    @BindView(R.id.iv_bzgz)
    ImageView iv_bzgz;
    @BindView(R.id.tv_bzgz)
    TextView tvBzgz;
    @BindView(R.id.iv_hy_no_xz)
    ImageView iv_hy_no_xz;
    @BindView(R.id.iv_zcyj)
    ImageView iv_zcyj;
    @BindView(R.id.tv_clyajin_label)
    TextView tvClyajinLabel;
    @BindView(R.id.tv_wzyajin_label)
    TextView tvWzyajinLabel;
    @BindView(R.id.tv_show_notice)
    TextView tvShowNotice;
    @BindView(R.id.tv_vip_jm)
    TextView tvVipJm;
    @BindView(R.id.tv_all_cash)
    TextView tv_all_cash;
    @BindView(R.id.tv_old_all_cash)
    TextView tv_old_all_cash;
    @BindView(R.id.tv_money_details)
    TextView tv_money_details;
    @BindView(R.id.tv_yajin_shm_zm)
    TextView tv_yajin_shm_zm;

    /**
     * Usage flags copied from the product detail response on each successful getOrderCheck.
     */
    private int CouponIsUse;
    private int ActivityIsUse;
    private int BindRuleIsUse;
    private int MemberIsUse;
    private int RedPacketIsUse;
    private int WalletIsUse;
    String vipUrl2;
    private String vipName;
    private int discountisopen;

    /**
     * This is the discount selection state. getMaxYh fills it from the best offer after cleanYh
     * resets it. selectCoupons replaces it when the discount centre reports a choice, and it is
     * passed back to that screen each time the screen opens, so the current pick can be shown.
     */
    private String bindRuleId;
    String BindDayDiscount;
    int isDayDiscount;
    private String CouponName;
    private int CouponType;
    private int CouponLimits;
    /**
     * Kept as an empty string when no coupon applies. getMaxYh turns null and "0" into "", and
     * postCreateDeal also sends "" for null or "0".
     */
    private String CouponId = "";
    private double CutPrice;
    private String Discount;
    private String activityCode;
    private String PromotionData;
    PayWxAliDialog payWxAliDialog;
    /**
     * Undiscounted total, rounded half-up to two places in getOrderCheck. Every discounted pay
     * amount is computed by subtracting allYhMoney from it.
     */
    private double originalPrice;
    private double yhqMoney;
    /**
     * Total discount currently applied. It is shown as the saving, subtracted from originalPrice
     * for the pay label, and sent as DiscountcarMoney; when typeZ is 6 it is also sent as
     * fyCardMoney.
     */
    private double allYhMoney;
    private boolean IsCarProject;
    private double CouponPrice;
    private double couponPrice;
    private double redMaxMoney;
    private int redUseNumber;
    private NewMyCouponsNumBean.DefaultcouponBean defaultcoupon = new NewMyCouponsNumBean.DefaultcouponBean();
    SuggestionSearch suggestionSearch;

    /**
     * Sent unchanged as the offline field of the order request.
     */
    private String offline = "1";
    /**
     * Filled from the first location fix of an attempt with every 市 character removed. It stays
     * empty if no fix reports a city.
     */
    private String city = "";

    /**
     * getPermission fills these from Build.MODEL and the stored android_id just before the
     * location request, so each order attempt sends fresh values.
     */
    private String mobileType = "";
    private String equipmentNum = "";
    /**
     * Package id from the drive model's package. When it is non-empty it is sent as
     * ConfigurationPackage in the order, as SkuPackageId to the discount centre, and as the
     * SkupackageId query parameter of the rules page.
     */
    private String IsHasSkuPackage = "";
    private double newRedMoney;
    /**
     * Set to true in MyHandler when the authorisation status is anything other than "9000".
     */
    private boolean mYType = false;
    private ProductDetail productDetails;

    private int tcType;
    /**
     * Toggled between 0 and 1 by the ll_yue row. goPay treats 1 as agreement to the rental
     * contract and only then moves on to order creation.
     */
    private int useBalance = 0;
    /**
     * Toggled by the ll_yue1 row, or set by the yes and no buttons of the detail sheet. Sent as a
     * string in the order request.
     */
    private int porscheAgreement = 0;

    /**
     * Rental length from DateFormatUtils.dateDiff over the pickup and return strings. It
     * multiplies the per-day insurance price and appears in the day labels and in analytics.
     */
    private long days;

    @BindView(R.id.tv_pay_text)
    TextView tv_pay_text;

    OrderDetailsBottomDialog detailsBottomDialogDataGx;
    @BindView(R.id.tv_mx_text)
    TextView tv_mx_text;

    private Vibrator vibrator;
    CheckOrderDetailsBottomDialog detailsBottomDialogSm;

    /**
     * Backing list of the package adapter. It is cleared and refilled in place, so the adapter's
     * reference stays valid.
     */
    private List<ProductDetail.PorscheDriveModelBean.PackageModelBean.PackageDetailsBean> packageDetailsBeans = new ArrayList<>();
    /**
     * Holds a one-entry newDate list that getOrderCheck builds from the drive model's insurance
     * fields. Many methods read data.getNewDate().get(selectPosion.get(0)), so they depend on
     * getOrderCheck having succeeded first.
     */
    private Enjoyment data = new Enjoyment();
    private List<Enjoyment.NewDateBean> dataLists = new ArrayList<>();
    /**
     * Each successful getOrderCheck inserts 0 at the head of this list. get(0) is therefore always
     * 0, and every lookup picks the first newDate entry.
     */
    private List<Integer> selectPosion = new ArrayList<>();
    private String productId;
    private String productImage;
    /**
     * Lets only one location fix per attempt call postCreateDeal. The listener clears it after
     * submitting, and the order response sets it back to true unless the reply code is "0000".
     */
    private boolean isFirst = true;
    private List<OrderTaoCanBean.DataBean> dataBeanList = new ArrayList<OrderTaoCanBean.DataBean>();
    /**
     * Pickup and return times as strings, parsed with the pattern yyyy-MM-dd HH:mm, taken from the
     * intent and sent unchanged in every request.
     */
    private String fEndTime;
    private String fStartTime;
    /**
     * Equals 1 when the distance row is visible. It decides whether diffplaceMoney sends the row's
     * text or "0", and whether the fee breakdown and ll_mx include that line.
     */
    private int diffPlaceShown = 0;
    /**
     * Intent extra, defaulting to 0. Only 0 starts the loading chain, creates orders from the
     * location listener and sends the pay-click analytics.
     */
    private int type = 0;
    CheckOrderDetailsBottomDialog detailsBottomDialogMore;
    /**
     * Discount kind in effect. Type 0 is shown as no discount in analytics; types 1 to 4 and 6
     * each have their own label, icon, floor rule and breakdown rows in selectCoupons, getMaxYh
     * and DialogShow. typeZc keeps the best offer's type from getMaxYh, and selectCoupons uses it
     * to choose the arrow icon when the user ends on type 0.
     */
    private int typeZ;
    private int typeZc;
    private double FirstDayRent;
    private double carPriceAll;
    /**
     * Product service money. A value of 0 hides its row in DialogShow and is one of the conditions
     * for hiding ll_mx in viewShowType.
     */
    double charge;
    private String carId;
    /**
     * Distribution difference from the drive model. It is shown as the pickup and return service
     * fee, added into payMoney and sent as DistributionDifference.
     */
    double PriceDifference;
    /**
     * DiffPlaceMoney parsed to a double, or 0 when it is null or empty. Added into payMoney and
     * into goPay's analytics total.
     */
    double ydPrice;
    private double newPrice;
    private double newCarPrice;
    /**
     * Night fee times the number of night-time handovers, which is 0, 1 or 2. It is a boxed
     * Double, unboxed in DialogShow, viewShowType and goPay.
     */
    private Double nightPay;
    /**
     * Night fee for one handover, kept as text for the breakdown dialog's title.
     */
    private String nightDj;
    /**
     * Per-day insurance price times days, computed with mul. Shown in the breakdown dialog.
     */
    private Double serviceMoney;
    private Double serviceMoneyJC;
    /**
     * Unrounded sum from getOrderCheck, before it is rounded into originalPrice.
     */
    private Double payMoney;
    /**
     * Insurance id, name and description of the selected newDate entry, all sent with the order.
     */
    private String insuranceType;
    private String insuranceTypeName;
    private String insuranceExplain;
    /**
     * Tapping rl_zhima sets 1. Tapping rl_xianxia sets 0, and so do the user-info check and both
     * outcomes of the authorisation path. The value goes to the next screen as yJXzType.
     */
    private int depositMode = 1;
    /**
     * Copy for the three deposit-relief outcomes. getServiceInfo fills it and
     * detailsBottomDialogMore shows it.
     */
    private Enjoyment.FreeDepositSuccessBean FreeDepositSuccess;
    private Enjoyment.PartialReliefOKBean PartialReliefOK;
    private Enjoyment.InevitablyCopywritingBean inevitablyCopywritingBean;
    /**
     * Red envelope ids in use. getPermission joins them with commas into userhongbaoidlist.
     * selectCoupons swaps in the event's list object instead of copying into this one.
     */
    private List<String> listRedId = new ArrayList<>();
    private String userhongbaoidlist = "";
    /**
     * Request number returned with the authorisation string. DoubleFreeVerification sends it as
     * Out_orderNo.
     */
    private String OutRequestNo;
    /**
     * Counts consecutive non-success verification replies. It is reset on success, on a network
     * error and when polling gives up.
     */
    int verifyRetryCount = 0;
    /**
     * Deposit amounts held as BigDecimal, each built from the double's string form, so the relief
     * comparison in MyHandler is exact.
     */
    BigDecimal CarDeposit;
    BigDecimal RegulationsDeposit;
    BigDecimal CutCarDeposit;
    /**
     * Main-thread handler that delays each verification retry by one second.
     */
    Handler handlerView = new Handler();
    /**
     * Starts at 0, which is what the first product request sends. getOrderCheck then sets it from
     * DiffMiles, falling back to 0 when that value is not an integer.
     */
    int Kilometre = 0;
    // 优惠信息加载完成后置为1
    int discountLoaded = 0;
    private String tc_show = "0";
    private String tc_show_w = "0";
    /**
     * Night fee recorded separately for pickup and for return, left at "0" when that handover is
     * not at night. Sent as nightPickupMoney and nightReturnMoney.
     */
    private String nightPickupMoney = "0";
    private String nightReturnMoney = "0";

    /**
     * Binds views, reads the trip extras, starts a 600-second countdown that ends the screen, and
     * for type 0 starts the loading chain. The EventBus registration made here is matched by the
     * unregister call in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_order_new_porsche);
        ButterKnife.bind(this);
        // The font is loaded from assets once. The same Typeface is reused for the dialogs built
        // later.
        typeFace = Typeface.createFromAsset(getAssets(), "fonts/PorscheNext-SemiBold.otf");

        tvCarname.setTypeface(typeFace);
        tvGetCarDate.setTypeface(typeFace);
        tvBackCarDate.setTypeface(typeFace);
        tvDay.setTypeface(typeFace);
        tvPzMoney.setTypeface(typeFace);
        tv_ya.setTypeface(typeFace);
        tv_jia.setTypeface(typeFace);
        tvPayMoney.setTypeface(typeFace);
        tvJs.setTypeface(typeFace);
        tv_z_day.setTypeface(typeFace);
        tv_all_cash.setTypeface(typeFace);
        tv_money_yh.setTypeface(typeFace);
        type = getIntent().getIntExtra("type", 0);
        // When an extra is absent, getStringExtra returns null and replaces the "" initialisers.
        // Every later check tests for both null and empty.
        g_getCircleId = getIntent().getStringExtra("getCircleId");
        g_backCircleId = getIntent().getStringExtra("backCircleId");
        g_getCircleCity = getIntent().getStringExtra("getCircleCity");
        g_backCircleCity = getIntent().getStringExtra("backCircleCity");
        carId = getIntent().getStringExtra("carId");
        // 10 * 60 seconds. startCountDownTime turns this into 600000 ms with 1000 ms ticks, then
        // shows a dialog that closes the screen.
        startCountDownTime(10 * 60);
        // Strike-through style for the pre-relief deposit total. The label only becomes visible
        // when a member relief applies.
        tv_old_all_cash.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        myHandler = new MyHandler(this);
        EventBus.getDefault().register(this);
        iv_yue.setImageResource(R.drawable.cb_normal_porsche);
        useBalance = 0;
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        fStartTime = getIntent().getStringExtra("get_time");
        fEndTime = getIntent().getStringExtra("back_time");
        // Whole days between pickup and return, used in both day labels and, through mul, in the
        // insurance total.
        days = DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm");
        tvDay.setText(days + "");
        tv_z_day.setText(days + "");
        Log.e("--", type + "");
        // Fetches the agreements and opens the guarantee rules page. For any type other than 1,
        // ?ProId= and &SkupackageId= are appended. With product P1 and no package that gives
        // url?ProId=P1&SkupackageId=, because IsHasSkuPackage starts as "".
        iv_bzgz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BurialPointUtils.fyCarPageClick("0128");
                loadingdialog.show();
                subscription = ApiManager.getInstence().getDailyService(CheckOrderPorscheActivity.this).getAgreements()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<AgreementModel>() {

                            @Override
                            public void onCompleted() {

                            }

                            // Toasts a network error and logs the HTTP error body if there is one.
                            // It also closes the loading dialog opened by the click.
                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.showToast("当前网络不可用，请稍后再试");
                                if (e instanceof HttpException) {
                                    ResponseBody body = ((HttpException) e).response().errorBody();
                                    try {
                                        Log.e("debug00", body.string());
                                    } catch (IOException e1) {
                                        e1.printStackTrace();
                                    }
                                }
                                if (loadingdialog.isShowing()) {
                                    loadingdialog.dismiss();
                                }
                            }

                            @Override
                            public void onNext(AgreementModel agreementModel) {
                                if (loadingdialog.isShowing()) {
                                    loadingdialog.dismiss();
                                }
                                if ("0000".equals(agreementModel.getCode())) {
                                    Intent intent = new Intent(CheckOrderPorscheActivity.this, WebActivity.class);
                                    intent.putExtra("title", "保障规则说明");
                                    if (type == 1) {
                                        intent.putExtra("url", agreementModel.getEquityDescription());
                                    } else {
                                        intent.putExtra("url", agreementModel.getEquityDescription() + "?ProId=" + productId + "&SkupackageId=" + IsHasSkuPackage);
                                    }
                                    startActivity(intent);
                                    BurialPointUtils.fyCarPageView("0111", CheckOrderPorscheActivity.this);
                                }

                            }
                        });
            }
        });
        // Opens the deposit explanation sheet built from DepositList, which getServiceInfo fills.
        iv_zcyj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailsBottomDialogSm();
                BurialPointUtils.fyCarPageClick("0128");
            }
        });
        // Horizontal list of member benefits. getOrderCheck refills listBeans in place and
        // notifies the adapter.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rl_hy_qy.setLayoutManager(manager);
        checkOrderMemberEquityAdapter = new CheckOrderMemberEquityBsjAdapter(this, listBeans);
        rl_hy_qy.setAdapter(checkOrderMemberEquityAdapter);
        // Only type 0 builds the package list and starts loading. The message goes through
        // handler, so getServiceInfo runs after onCreate returns, once the main loop takes it.
        if (type == 0) {
            initRecycler();
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Logs a page view and refreshes user info on every resume. That refresh can force the offline
     * deposit option.
     */
    @Override
    protected void onResume() {
        super.onResume();
        BurialPointUtils.fyCarPageView("0128", CheckOrderPorscheActivity.this);
        getUserMsg();
    }


    /**
     * Binds packageDetailsBeans to a horizontal list; getOrderCheck fills the list later.
     */
    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerPzList.setLayoutManager(manager);
        porscheSetAdapter = new PorscheSetAdapter(this, packageDetailsBeans);
        recyclerPzList.setAdapter(porscheSetAdapter);
    }


    @OnClick({R.id.back,})
    public void back(View view) {
        finish();
    }

    /**
     * Both the page's pay button and the breakdown dialog's confirm button go through goPay.
     */
    @OnClick(R.id.tv_go_pay)
    public void toPay(View view) {
        goPay();
    }

    /**
     * Flips useBalance between 0 and 1 and swaps the check image. goPay reads the flag as consent
     * to the contract.
     */
    @OnClick(R.id.ll_yue)
    public void ll_yue(View view) {
        if (useBalance == 1) {
            useBalance = 0;
            iv_yue.setImageResource(R.drawable.cb_normal_porsche);
        } else {
            useBalance = 1;
            iv_yue.setImageResource(R.drawable.cb_pressed_porsche);
        }
    }

    /**
     * Opens the detail sheet whose yes and no buttons set the ll_yue1 flag.
     */
    @OnClick(R.id.tv_show_text)
    public void show_text_dialog(View view) {
        detailsBottomDialogDataGx();
    }

    /**
     * Flips the agreement flag sent with the order, independently of the detail sheet.
     */
    @OnClick(R.id.ll_yue1)
    public void ll_yue1(View view) {
        if (porscheAgreement == 1) {
            porscheAgreement = 0;
            iv_yue1.setImageResource(R.drawable.cb_normal_porsche);
        } else {
            porscheAgreement = 1;
            iv_yue1.setImageResource(R.drawable.cb_pressed_porsche);
        }
    }

    /**
     * Fetches agreements and opens the lease contract text in ShowTextActivity. No loading dialog
     * is shown, and a code other than "0000" does nothing.
     */
    @OnClick(R.id.tv_show_notice)
    public void showNotice(View view) {
        subscription = ApiManager.getInstence().getDailyService(CheckOrderPorscheActivity.this).getAgreements()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AgreementModel>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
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
                    public void onNext(AgreementModel agreementModel) {

                        if ("0000".equals(agreementModel.getCode())) {
                            Log.e("debug00444", "" + agreementModel.getLeasing_contract());
                            Intent intent = new Intent(CheckOrderPorscheActivity.this, ShowTextActivity.class);
                            intent.putExtra("title", "云杉租车汽车租赁合同");
                            intent.putExtra("url", agreementModel.getLeasing_contract());
                            startActivity(intent);
                        }

                    }
                });
    }

    /**
     * Because every request overwrites subscription, only the most recent one can be cancelled
     * here. The timer is cancelled so onFinish cannot open a dialog over a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (timer != null) {
            timer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * Request code 10000 is the payment screen started by postCreateDeal. When it returns, this
     * screen closes the relief sheet if it is open, reports 10000 to its caller and finishes,
     * whatever resultCode is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10000) {
            if (null != detailsBottomDialogMore && detailsBottomDialogMore.isShowing()) {
                detailsBottomDialogMore.dismiss();
            }
            setResult(10000);
            finish();
        }
    }

    /**
     * First loading step. It sends blindBoxId when the intent carries blindboxid, otherwise
     * productId. On "0000" it stores the three relief copy beans, appends the deposit list and,
     * for type 0, calls getOrderCheck. The loading dialog opened here is meant to be closed by
     * getOrderCheck's callbacks.
     */
    private void getServiceInfo() {
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        if (getIntent().getStringExtra("blindboxid") == null) {
            map.put("productId", getIntent().getStringExtra("product_id"));
        } else {
            map.put("blindBoxId", getIntent().getStringExtra("blindboxid"));
        }
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        map.put("uid", sharedPreferences.getString("user_id", ""));
        map.put("versionDistinction", "1");
        subscription = ApiManager.getInstence().getDailyService(this).enjoymentList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Enjoyment>() {
                    @Override
                    public void onCompleted() {
                    }

                    // On failure the chain stops here, so the price fields and data.newDate are
                    // never filled.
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
                    public void onNext(Enjoyment enjoyment) {
                        Log.e("-00-", "2");
                        if ("0000".equals(enjoyment.getCode())) {
                            PartialReliefOK = enjoyment.getPartialReliefOK();
                            FreeDepositSuccess = enjoyment.getFreeDepositSuccess();
                            inevitablyCopywritingBean = enjoyment.getInevitablyCopywriting();
                            // Entries are appended, not replaced, so DepositList grows if this
                            // reply arrives again.
                            if (enjoyment.getDepositList() != null) {
                                DepositList.addAll(enjoyment.getDepositList());
                            }

                            if (type == 0) {
                                getOrderCheck();
                            }

                        } else {
                            ToastUtil.showToast(enjoyment.getMessage());
                        }


                    }
                });
    }

    /**
     * Most recent request only; every network call overwrites it.
     */
    private Subscription subscription;

    /**
     * Second loading step. It posts trip, location and user details to productDetail. On "0000" it
     * fills member benefits, the package list, insurance tags, car info, dates, fees and deposits,
     * computes originalPrice, and then calls getMaxYh. It also sets productDetails, data and the
     * selectPosion entry that later methods index into.
     */
    private void getOrderCheck() {
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map map = new HashMap<>();
        map.put("product_id", getIntent().getStringExtra("product_id"));
        map.put("PickupCity", getIntent().getStringExtra("get_city"));
        map.put("ReturnCity", getIntent().getStringExtra("back_city"));
        map.put("Kilometre", Kilometre + "");
        map.put("userId", sharedPreferences.getString("user_id", ""));
        map.put("YPickupCarTime", fStartTime);
        map.put("YReturnCarTime", fEndTime);
        map.put("VersionDistinction", "1");

        // A non-empty circle id from the intent takes priority and is sent with distribution type
        // "3". Otherwise the plain place id is sent with "2" when isGet is true and "1" when it is
        // false. The return side below follows the same rule with isBack.
        if (g_getCircleId != null && !g_getCircleId.equals("")) {
            map.put("pcarryplaceId", g_getCircleId);
            map.put("PickupDistributType", "3");
        } else {
            map.put("pcarryplaceId", getIntent().getStringExtra("pcarryplaceId"));
            map.put("PickupDistributType", getIntent().getBooleanExtra("isGet", false) ? "2" : "1");
        }

        if (g_backCircleId != null && !g_backCircleId.equals("")) {
            map.put("rcarryplaceId", g_backCircleId);
            map.put("ReturnDistributType", "3");
        } else {
            map.put("rcarryplaceId", getIntent().getStringExtra("rcarryplaceId"));
            map.put("ReturnDistributType", getIntent().getBooleanExtra("isBack", false) ? "2" : "1");
        }
        // Coordinates default to 0 when the extras are absent and are sent as decimal strings, for
        // example "0.0".
        map.put("PickupCarlongitude", getIntent().getDoubleExtra("start_longitude", 0) + "");
        map.put("PickupCarlatitude", getIntent().getDoubleExtra("start_latitude", 0) + "");
        map.put("ReturnCarlongitude", getIntent().getDoubleExtra("end_longitude", 0) + "");
        map.put("ReturnCarlatitude", getIntent().getDoubleExtra("end_latitude", 0) + "");
        map.put("PickupPlace", getIntent().getStringExtra("get_address"));
        map.put("ReturnPlace", getIntent().getStringExtra("back_address"));
        map.put("version", "1");
        map.put("IsburyingPoint", "1");

        Log.e("TTTTTTT", "" + map);
        subscription = ApiManager.getInstence().getDailyService(CheckOrderPorscheActivity.this).productDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProductDetail>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("debug00", e.toString());
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        if (null != loadingdialog && loadingdialog.isShowing()) {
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
                    public void onNext(ProductDetail productDetailBean) {
                        if (null != loadingdialog && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }


                        if ("0000".equals(productDetailBean.getCode())) {

                            // Default grade name, kept when the member block is missing or has no
                            // benefits. It is later sent as member_level in analytics.
                            gName = "普卡会员";
                            if (productDetailBean.getMemberJson() != null &&//对象不为空
                                    productDetailBean.getMemberJson().getResult() != null &&//对象不为空
                                    productDetailBean.getMemberJson().getResult().getUserGrade() != null &&//对象不为空
                                    productDetailBean.getMemberJson().getResult().getNowGradeList() != null &&//对象不为空
                                    productDetailBean.getMemberJson().getResult().getNowGradeList().size() != 0) {//集合不为空

                                listBeans.clear();
                                ll_hy_qy.setVisibility(View.VISIBLE);
                                // The label is the grade name plus the benefit count; a grade with
                                // 3 entries reads as the name followed by 3项权益.
                                tv_hy_name_qy_number.setText(productDetailBean.getMemberJson().getResult().getUserGrade().getNowGradeName() + productDetailBean.getMemberJson().getResult().getNowGradeList().size() + "项权益");
                                listBeans.addAll(productDetailBean.getMemberJson().getResult().getNowGradeList());
                                checkOrderMemberEquityAdapter.notifyDataSetChanged();

                                gName = productDetailBean.getMemberJson().getResult().getUserGrade().getNowGradeName();
                                nowGradeId = productDetailBean.getMemberJson().getResult().getUserGrade().getNowGradeId();
                            } else {
                                ll_hy_qy.setVisibility(View.GONE);
                            }

                            sl_main.setVisibility(View.VISIBLE);
                            rl_bottom.setVisibility(View.VISIBLE);
                            // 套餐的显示和加载
                            if (productDetailBean.getPorscheDriveModel() != null &&
                                    productDetailBean.getPorscheDriveModel().getPackageModel() != null &&
                                    productDetailBean.getPorscheDriveModel().getPackageModel().getPackageDetails() != null
                            ) {
                                packageDetailsBeans.clear();
                                packageDetailsBeans.addAll(productDetailBean.getPorscheDriveModel().getPackageModel().getPackageDetails());
                                porscheSetAdapter.notifyDataSetChanged();
                            } else {
                                // With no package details, an empty drive model holding an empty
                                // package model replaces the response's model. The
                                // getPorscheDriveModel().getPackageModel() chains below therefore
                                // never meet null.
                                ProductDetail.PorscheDriveModelBean.PackageModelBean packageModelBean = new ProductDetail.PorscheDriveModelBean.PackageModelBean();
                                ProductDetail.PorscheDriveModelBean porscheDriveModelBean = new ProductDetail.PorscheDriveModelBean();
                                porscheDriveModelBean.setPackageModel(packageModelBean);
                                productDetailBean.setPorscheDriveModel(porscheDriveModelBean);
                            }
                            // 服务标签说明的加载
                            flowLayout.removeAllViews();
                            tv_service_name.setText(productDetailBean.getPorscheDriveModel().getInsuranceName());
                            IsHasSkuPackage = productDetailBean.getPorscheDriveModel().getPackageModel().getPackageId();

                            // insuranceDescribe is a JSON object. Each of six known keys becomes a
                            // tag when its value is non-null, non-empty and not "-". Any parse or
                            // cast failure is swallowed, and tags added before the failure stay in
                            // place.
                            try {
                                String insuranceDescribe = productDetailBean.getPorscheDriveModel().getInsuranceDescribe();
                                Gson gson = new Gson();
                                Map<String, String> keyList = gson.fromJson(insuranceDescribe, Map.class);
                                String vehicledamage = keyList.get("vehicledamage");
                                String glasstyre = keyList.get("glasstyre");
                                String outagecost = keyList.get("outagecost");
                                String depreciation = keyList.get("depreciation");
                                String thirdinsured = keyList.get("thirdinsured");
                                String addequityContent = keyList.get("addequityContent");
                                if (vehicledamage != null && !vehicledamage.equals("") && !vehicledamage.equals("-")) {
                                    flowLayout.addView(buildLayoutView(vehicledamage));
                                }
                                if (glasstyre != null && !glasstyre.equals("") && !glasstyre.equals("-")) {
                                    flowLayout.addView(buildLayoutView(glasstyre));
                                }
                                if (outagecost != null && !outagecost.equals("") && !outagecost.equals("-")) {
                                    flowLayout.addView(buildLayoutView(outagecost));
                                }
                                if (depreciation != null && !depreciation.equals("") && !depreciation.equals("-")) {
                                    flowLayout.addView(buildLayoutView(depreciation));
                                }
                                if (thirdinsured != null && !thirdinsured.equals("") && !thirdinsured.equals("-")) {
                                    flowLayout.addView(buildLayoutView(thirdinsured));
                                }
                                if (addequityContent != null && !addequityContent.equals("") && !addequityContent.equals("-")) {
                                    flowLayout.addView(buildLayoutView(addequityContent));
                                }
                            } catch (Exception e) {
                            }


                            CouponIsUse = productDetailBean.getData().getCouponIsUse();
                            ActivityIsUse = productDetailBean.getData().getActivityIsUse();
                            BindRuleIsUse = productDetailBean.getData().getBindRuleIsUse();
                            MemberIsUse = productDetailBean.getData().getMemberIsUse();
                            RedPacketIsUse = productDetailBean.getData().getRedPacketIsUse();
                            WalletIsUse = productDetailBean.getData().getWalletIsUse();

                            // Package price formatted with CommonUtils.formatMoney, taken from the
                            // package model, which is never null at this point.
                            tvPzMoney.setText(CommonUtils.formatMoney(productDetailBean.getPorscheDriveModel().getPackageModel().getPackagePrice()));
                            productDetails = productDetailBean;
                            // Inserts 0 at the head of selectPosion; get(0) therefore always
                            // selects the first newDate entry.
                            selectPosion.add(0, 0);

                            // The only service option is built from the drive model's insurance
                            // price, name, description and id, so newDate holds one entry here.
                            Enjoyment.NewDateBean newDateBean = new Enjoyment.NewDateBean();
                            newDateBean.setServiceMoney(productDetailBean.getPorscheDriveModel().getInsurancePric());
                            newDateBean.setInsuranceName(productDetailBean.getPorscheDriveModel().getInsuranceName());
                            newDateBean.setServiceExplain(productDetailBean.getPorscheDriveModel().getInsuranceDescribe());
                            newDateBean.setInsuranceType(productDetailBean.getPorscheDriveModel().getInsuranceId());

                            List<Enjoyment.NewDateBean> newDateList = new ArrayList<>();
                            newDateList.add(newDateBean);
                            data.setNewDate(newDateList);
                            if (data.getNewDate() != null && data.getNewDate().size() != 0) {
                                dataLists.addAll(data.getNewDate());
                            } else {
                                Enjoyment.NewDateBean bean = new Enjoyment.NewDateBean();
                                dataLists.add(bean);
                            }
                            productId = productDetailBean.getData().getId();
                            productImage = productDetailBean.getOssurl() + productDetailBean.getData().getProductImage();
                            Glide.with(CheckOrderPorscheActivity.this).load(productDetailBean.getOssurl() + productDetailBean.getData().getProductImage()).into(ivCarImg);
                            tvCarname.setText(productDetailBean.getData().getProductName());
                            tvLabel1.setText(productDetailBean.getData().getOutputVolume());
                            tvLabel2.setText(productDetailBean.getData().getVariableBox());
                            tvLabel3.setText(productDetailBean.getData().getSeatNumber());
                            // Formats the times as HH:mm and the dates as MM月dd日. The weekday text
                            // comes from DateFormatUtils, given Calendar.DAY_OF_WEEK of each
                            // moment.
                            SimpleDateFormat ProductSdf = new SimpleDateFormat("HH:mm");
                            SimpleDateFormat ProductSdf2 = new SimpleDateFormat("MM月dd日");
                            Calendar calendar = Calendar.getInstance();
                            long startTime = DateFormatUtils.str2Long(fStartTime, true);
                            long endTime = DateFormatUtils.str2Long(fEndTime, true);
                            Date dateStartTime = new Date(startTime);
                            Date dateEndTime = new Date(endTime);
                            calendar.setTime(dateStartTime);
                            tvGetCarDate.setText(ProductSdf2.format(dateStartTime));
                            tvGetCarWeek.setText(DateFormatUtils.weekFormat(calendar.get(Calendar.DAY_OF_WEEK)));
                            tvGetCarTime.setText(ProductSdf.format(dateStartTime));
                            calendar.setTime(dateEndTime);
                            tvBackCarDate.setText(ProductSdf2.format(dateEndTime));
                            tvBackCarWeek.setText(DateFormatUtils.weekFormat(calendar.get(Calendar.DAY_OF_WEEK)));
                            tvBackCarTime.setText(ProductSdf.format(dateEndTime));
                            tvGetAddress.setText(getIntent().getStringExtra("get_city") + getIntent().getStringExtra("get_address"));
                            tvBackAddress.setText(getIntent().getStringExtra("back_city") + getIntent().getStringExtra("back_address"));

                            // DiffMiles is parsed as an integer for the Kilometre field of later
                            // requests. Values such as "12.5", an empty string or null all fall
                            // back to 0.
                            try {
                                int kilometre = Integer.valueOf(productDetailBean.getData().getDiffMiles());
                                Kilometre = kilometre;
                            } catch (Exception e) {
                                Kilometre = 0;
                            }


                            // VehicleRental is the car rent for the whole period. newCarPrice
                            // starts equal to it and is the value added into payMoney.
                            FirstDayRent = productDetailBean.getData().getFirstDayRent();
                            carPriceAll = productDetailBean.getData().getVehicleRental();
                            Log.e("-----carPriceAll", "" + carPriceAll);
                            tvCarPrice.setText("" + carPriceAll);
                            newCarPrice = carPriceAll;
                            //夜间服务费
                            tvNightServiceGray.setText(productDetailBean.getData().getNightMoney()
                                    + "x\ufe0f" + days + "=");
                            // charge keeps the service money for the zero checks in DialogShow and
                            // viewShowType. tvCharge's text is what the order sends as
                            // ServiceMoney and FserviceMoney.
                            charge = productDetailBean.getData().getServiceMoney();
                            tvCharge.setText("" + productDetailBean.getData().getServiceMoney());

                            tvCash.setText("" + productDetailBean.getData().getCarDeposit());

                            tvTravelWrong.setText("" + productDetailBean.getData().getRegulationsDeposit());//违章押金

                            // Per-day insurance price times days through mul; 300 for 3 days gives
                            // 900.0. serviceMoney and serviceMoneyJC both receive the same
                            // product.
                            if (data.getNewDate() != null && data.getNewDate().size() != 0) {
                                serviceMoneyJC = mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days);
                                serviceMoney = mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days);
                                insuranceType = "" + data.getNewDate().get(selectPosion.get(0)).getInsuranceType();
                                insuranceTypeName = data.getNewDate().get(selectPosion.get(0)).getInsuranceName();
                                insuranceExplain = data.getNewDate().get(selectPosion.get(0)).getServiceExplain();
                                tvNoworryPriceGray.setText("" + normalizeDouble(data.getNewDate().get(selectPosion.get(0)).getServiceMoney()) + "x\ufe0f" + days + "=");
                                tvNoworryPrice.setText("" + mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days));
                            } else {
                                serviceMoney = 0.0;
                                serviceMoneyJC = 0.0;
                            }
                            // Each deposit BigDecimal is built from the double's string form, so
                            // 5000.0 stays exactly 5000.0. all_cash is car deposit plus violation
                            // deposit minus member relief; 5000 + 2000 - 1000 gives 6000.0. Both
                            // total labels still show the unreduced 7000 until MyHandler applies
                            // the relief.
                            String CutCarDeposit1 = "" + productDetailBean.getData().getGradeCutCarDeposit();
                            CutCarDeposit = new BigDecimal(CutCarDeposit1);
                            String CarDeposit1 = "" + productDetailBean.getData().getCarDeposit();
                            CarDeposit = new BigDecimal(CarDeposit1);
                            String RegulationsDeposit1 = "" + productDetailBean.getData().getRegulationsDeposit();
                            RegulationsDeposit = new BigDecimal(RegulationsDeposit1);
                            BigDecimal all_cash1 = CarDeposit.add(RegulationsDeposit);
                            all_cash = "" + all_cash1.subtract(CutCarDeposit);
                            tv_old_all_cash.setText("¥" + CommonUtils.formatMoney(all_cash1.doubleValue()));
                            tv_all_cash.setText("¥" + CommonUtils.formatMoney(all_cash1.doubleValue()));
                            tv_old_all_cash.setVisibility(View.GONE);
                            tvVipJm.setVisibility(View.GONE);
                            // Distribution difference, shown in tvGetBackServicePrice and added
                            // into payMoney below.
                            double distributionDifference = productDetailBean.getPorscheDriveModel().getPriceDifference();
                            PriceDifference = distributionDifference;
                            tvGetBackServicePrice.setText("" + distributionDifference);//配送费
                            nightDj = "" + productDetailBean.getData().getNightMoney();
                            // A handover counts as night when its hour is after 20, before 8, or
                            // the time is exactly 08:00. A pickup at 21:30 counts because 21 > 20,
                            // and a return at 08:00 counts, so nightcount is 2 and nightPay is the
                            // fee times 2. Times of 20:59 and 08:01 do not count.
                            if (!tvGetCarTime.getText().toString().equals("") && !tvBackCarTime.getText().toString().equals("")) {
                                String[] getTime = tvGetCarTime.getText().toString().split(":");
                                String[] backTime = tvBackCarTime.getText().toString().split(":");


                                //夜间服务费计算
                                int nightcount = 0;
                                if (Integer.parseInt(getTime[0]) > 20
                                        || Integer.parseInt(getTime[0]) < 8
                                        || (Integer.parseInt(getTime[0]) == 8 && Integer.parseInt(getTime[1]) == 0)
                                ) {
                                    nightcount = 1;//取车时间在夜间
                                    nightPickupMoney = "" + productDetailBean.getData().getNightMoney();
                                }
                                if (Integer.parseInt(backTime[0]) < 8
                                        || (Integer.parseInt(backTime[0]) == 8 && Integer.parseInt(backTime[1]) == 0)
                                        || Integer.parseInt(backTime[0]) > 20) {
                                    nightcount += 1;//还车时间在夜间
                                    nightReturnMoney = "" + productDetailBean.getData().getNightMoney();
                                }
                                // mul keeps the product exact; a fee of 99.9 with two handovers
                                // gives 199.8.
                                nightPay = mul(productDetailBean.getData().getNightMoney(), nightcount);
                            }
                            tvNightService.setText("" + nightPay);
                            tvVipJm.setText("" + (productDetailBean.getData().getGradeCutCarDeposit() > 0 ? "会员权益减免 ¥" + CommonUtils.formatMoney(productDetailBean.getData().getGradeCutCarDeposit()) : "会员权益减免 ¥" + CommonUtils.formatMoney(productDetailBean.getData().getGradeCutCarDeposit())));
                            // A null or empty DiffPlaceMoney becomes 0; any other value is parsed
                            // as a double.
                            ydPrice = normalizeDouble((productDetailBean.getData().getDiffPlaceMoney() != null && !productDetailBean.getData().getDiffPlaceMoney().equals("")) ? Double.parseDouble(productDetailBean.getData().getDiffPlaceMoney()) : 0);
                            // Undiscounted total: car rent + night fee + service money +
                            // distribution difference + distance charge. serviceMoney, the
                            // insurance total, is not one of the terms. Example: 1000 + 200 + 50 +
                            // 30 + 0 = 1280, rounded half-up to two places, gives originalPrice
                            // 1280.0.
                            payMoney = (newCarPrice + nightPay + normalizeDouble(productDetailBean.getData().getServiceMoney()) + normalizeDouble(distributionDifference) + ydPrice);
                            BigDecimal b = new BigDecimal(payMoney);
                            originalPrice = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            tvPayMoney.setText("" + CommonUtils.doubleTrans(originalPrice));
                            // The distance row hides when DiffMiles or SelectValue is empty, when
                            // DiffPlaceMoney is empty, or when DiffPlaceMoney or SelectValue is
                            // "0" or "0.0". For example, DiffMiles "12", SelectValue "2" and
                            // DiffPlaceMoney "24" show 12(公里)x2(元) with 24.
                            if ("".equals(productDetailBean.getData().getDiffMiles()) || "".equals(productDetailBean.getData().getSelectValue())
                                    || "".equals(productDetailBean.getData().getDiffPlaceMoney())
                                    || "0".equals(productDetailBean.getData().getDiffPlaceMoney()) ||
                                    "0.0".equals(productDetailBean.getData().getDiffPlaceMoney()) || "0".equals(productDetailBean.getData().getSelectValue())
                                    || "0.0".equals(productDetailBean.getData().getSelectValue())) {
                                rlYd.setVisibility(View.GONE);
                                diffPlaceShown = 0;
                            } else {
                                diffPlaceShown = 1;
                                rlYd.setVisibility(View.VISIBLE);
                                tvYdPriceGray.setText(productDetailBean.getData().getDiffMiles() + "(公里)x" + productDetailBean.getData().getSelectValue() + "(元)");
                                tvYdPrice.setText("" + productDetailBean.getData().getDiffPlaceMoney());
                            }
                            rlBg.setVisibility(View.VISIBLE);

                            // Discounts are fetched only after originalPrice is set, because
                            // getMaxYh subtracts from it.
                            getMaxYh();

                            tv_mx_text.setText("芝麻信用≥" + productDetailBean.getSesameSeed() + "分有机会享受免押(车辆押金+违章押金)");
                            tvCash.setText("" + productDetailBean.getData().getCarDeposit());
                            tvTravelWrong.setText("" + productDetailBean.getData().getRegulationsDeposit());
                            // Analytics snapshot of the priced page. cost_detail is read from
                            // tvPayMoney, so at this point it holds the undiscounted total.
                            String product_id = productId;
                            String product_city = getIntent().getStringExtra("get_city");
                            String product_name = productDetailBean.getData().getProductName();
                            String day_rental_price = "" + FirstDayRent;
                            String tenancy_term = "" + days;
                            String cost_detail = tvPayMoney.getText().toString();
                            String car_rental_price = "" + carPriceAll;
                            // service_fee in analytics is the per-day insurance price times days,
                            // not the product service money shown in tvCharge.
                            String service_fee = "" + mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days);
                            String pick_up_service_charge = tvGetBackServicePrice.getText().toString();
                            String price = tvCharge.getText().toString();
                            String deposit_price = "" + all_cash1.subtract(CutCarDeposit);
                            String car_deposit_price = "" + productDetailBean.getData().getCarDeposit();
                            String break_rules_deposit_price = "" + productDetailBean.getData().getRegulationsDeposit();
                            String member_deposit_price = "" + productDetailBean.getData().getGradeCutCarDeposit();
                            String seats = productDetailBean.getData().getSeatNumber();
                            String engine_displacement = productDetailBean.getData().getOutputVolume();
                            String gearbox = productDetailBean.getData().getVariableBox();
                            String member_level = gName;

                            ScConfirmPaymentPageView(product_id, product_city, product_name, day_rental_price, tenancy_term,
                                    cost_detail, car_rental_price, service_fee, pick_up_service_charge, price, deposit_price,
                                    car_deposit_price, break_rules_deposit_price, member_deposit_price, seats,
                                    engine_displacement, gearbox, member_level);
                        } else {
                            ToastUtil.showToast(productDetailBean.getMessage());
                        }

                    }

                });

    }

    /**
     * Multiplies through BigDecimal values built from decimal strings. For example, 0.1 × 3 gives
     * 0.3 instead of the binary float result 0.30000000000000004.
     */
    private double mul(double d1, long d2) {
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Long.toString(d2));
        double result = b1.multiply(b2).doubleValue();
        return result;
    }

    /**
     * Same as mul but with a double second factor; 1.1 × 1.1 gives 1.21.
     */
    private double mul2(double d1, double d2) {
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        double result = b1.multiply(b2).doubleValue();
        return result;
    }

    /**
     * Round-trips a double through its shortest decimal string. The result equals the input; 0.1
     * stays 0.1.
     */
    private double normalizeDouble(double d1) {
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        return b1.doubleValue();
    }

    /**
     * Builds the create-order request from fields, label texts and intent extras. On "0000" it
     * opens PayActivity for result 10000 and posts EventGoHomeClose; other reply codes open
     * identity, certificate or notice dialogs. MyLocationListener calls it after the first fix, so
     * longitude, latitude and city come from that fix.
     */
    private void postCreateDeal() throws Exception {
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map map = new HashMap<>();
        map.put("userhongbaoidlist", userhongbaoidlist);
        map.put("product_id", productId);
        map.put("PickupCity", getIntent().getStringExtra("get_city"));
        map.put("PickupPlace", getIntent().getStringExtra("get_address"));
        map.put("YPickupCarTime", fStartTime);
        map.put("useCarNum", days + "");
        map.put("ReturnCity", getIntent().getStringExtra("back_city"));
        map.put("ReturnPlace", getIntent().getStringExtra("back_address"));
        map.put("YReturnCarTime", fEndTime);
        // Amounts are sent as the text currently in the labels, so the request matches exactly
        // what the user sees.
        map.put("TotalMoney", tvPayMoney.getText().toString());
        // CarMoney is put as a double, not a string. The raw Map type allows mixed value types.
        map.put("CarMoney", carPriceAll);//车辆租费
        map.put("EnjoyServiceMoney", data.getNewDate().get(selectPosion.get(0)).getServiceMoney() + "");

        // A zero double converts to "0.0", so an insurance price of 0 stops here before any
        // request is sent.
        if ("0.0".equals(map.get("EnjoyServiceMoney"))) {
            ToastUtil.showToast("尊享服务费不能为0");
            return;
        }

        map.put("carId", carId);
        map.put("ServiceMoney", tvCharge.getText().toString());
        map.put("CarDeposit", tvCash.getText().toString());
        map.put("RegulationsDeposit", tvTravelWrong.getText().toString());
        map.put("nightMoney", tvNightService.getText().toString());//夜间服务费
        map.put("channel", "1");
        map.put("user_id", sharedPreferences.getString("user_id", ""));
        if (CouponId == null) {
            map.put("usercoupon_id", "");
        } else if (CouponId.equals("0")) {
            map.put("usercoupon_id", "");
        } else {
            map.put("usercoupon_id", "" + CouponId);
        }

        map.put("Kilometrer", Kilometre);

        map.put("adminTel", "" + etInvitationEmployees.getText().toString());//员工电话


        // "4.9E-324" is the text of Double.MIN_VALUE. If either coordinate equals it, both are
        // sent as empty strings; otherwise both are sent as doubles.
        if ("4.9E-324".equals("" + longitude) || "4.9E-324".equals("" + latitude)) {
            map.put("longitude", "");
            map.put("latitude", "");
        } else {
            map.put("longitude", longitude);
            map.put("latitude", latitude);
        }

        map.put("cityName", city);
        map.put("mobileType", mobileType);
        map.put("EquipmentNum", equipmentNum);
        map.put("offline", offline);
        map.put("insuranceType", insuranceType);
        map.put("insuranceExplain", insuranceExplain);
        // bindRuleId is sent only when non-empty, so it is left out after cleanYh unless a package
        // was chosen.
        if (null != bindRuleId && !bindRuleId.equals("")) {
            map.put("bindRuleId", bindRuleId);
        }
        map.put("versionDistinction", "1");
        if (insuranceTypeName != null) {
            map.put("insuranceName", insuranceTypeName);
        }

        // Same circle-id priority and distribution type codes as getOrderCheck, so the order
        // matches the priced trip.
        if (g_getCircleId != null && !g_getCircleId.equals("")) {
            map.put("pcarryplaceId", g_getCircleId);
            map.put("PickupDistributType", "3");
        } else {
            map.put("pcarryplaceId", getIntent().getStringExtra("pcarryplaceId"));
            map.put("PickupDistributType", getIntent().getBooleanExtra("isGet", false) ? "2" : "1");
        }

        if (g_backCircleId != null && !g_backCircleId.equals("")) {
            map.put("rcarryplaceId", g_backCircleId);
            map.put("ReturnDistributType", "3");
        } else {
            map.put("rcarryplaceId", getIntent().getStringExtra("rcarryplaceId"));
            map.put("ReturnDistributType", getIntent().getBooleanExtra("isBack", false) ? "2" : "1");
        }
        map.put("PickupCarlongitude", getIntent().getDoubleExtra("start_longitude", 0) + "");
        map.put("PickupCarlatitude", getIntent().getDoubleExtra("start_latitude", 0) + "");
        map.put("ReturnCarlongitude", getIntent().getDoubleExtra("end_longitude", 0) + "");
        map.put("ReturnCarlatitude", getIntent().getDoubleExtra("end_latitude", 0) + "");

        if (IsHasSkuPackage != null && !IsHasSkuPackage.equals("")) {
            map.put("ConfigurationPackage", IsHasSkuPackage);
        }

        // locationType and location carry the entry module and order extras, and only when those
        // extras are present.
        if (getIntent().getStringExtra("module_ownership") != null && !getIntent().getStringExtra("module_ownership").equals("")) {
            map.put("locationType", getIntent().getStringExtra("module_ownership"));
        }

        if (getIntent().getStringExtra("order") != null && !getIntent().getStringExtra("order").equals("")) {
            map.put("location", getIntent().getStringExtra("order"));
        }

        // isMember is "1" only for the member discount, type 4.
        if (typeZ == 4) {
            map.put("isMember", "1");
        } else {
            map.put("isMember", "0");
        }

        // Both values must be non-null. cleanYh sets them to "", which still passes this check, so
        // empty strings are sent.
        if (activityCode != null && PromotionData != null) {
            map.put("activityCode", activityCode);
            map.put("PromotionData", PromotionData);
        }
        map.put("porscheAgreement", "" + porscheAgreement);
        map.put("discountedTotalMoney", tvPayMoney.getText().toString());
        map.put("DiscountcarMoney", "" + allYhMoney);
        map.put("FserviceMoney", tvCharge.getText().toString());
        map.put("goldenKeyMoney", "0");
        // When the distance row is hidden the charge is sent as "0" instead of the label's text.
        if (diffPlaceShown == 0) {
            map.put("diffplaceMoney", "0");
        } else {
            map.put("diffplaceMoney", tvYdPrice.getText().toString());
        }
        map.put("pickupMoney", "0");
        map.put("dropoffMoney", "0");
        map.put("nightPickupMoney", nightPickupMoney);
        map.put("nightReturnMoney", nightReturnMoney);
        map.put("DistributionDifference", PriceDifference + "");
        map.put("enjoyServiceCountMoney", "0");
        // fyCardMoney is added only for discount type 6 and carries the full discount.
        if (typeZ == 6) {
            map.put("fyCardMoney", allYhMoney + "");
        }
        Log.e("----map-", "" + map);
        subscription = ApiManager.getInstence().getDailyService(CheckOrderPorscheActivity.this).createOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreatOrderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // On a network failure isFirst returns to true, so a later tap can create the
                    // order again.
                    @Override
                    public void onError(Throwable e) {

                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        isFirst = true;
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
                    public void onNext(final CreatOrderBean creatOrderBean) {
                        // isFirst goes back to true so a later attempt can create an order. Only
                        // the "0000" code leaves it false.
                        isFirst = true;
                        loadingdialog.dismiss();
                        if ("0000".equals(creatOrderBean.getCode())) {
                            isFirst = false;
                            Intent intent = new Intent(CheckOrderPorscheActivity.this, PayActivity.class);
                            // total_money is the discounted amount the user saw. money and
                            // GiveMoneyMax come from the create-order reply.
                            intent.putExtra("total_money", tvPayMoney.getText().toString());
                            intent.putExtra("car_name", tvCarname.getText());
                            intent.putExtra("car_info", tvLabel1.getText().toString() + " | " + tvLabel2.getText().toString() + " | " + tvLabel3.getText().toString());
                            intent.putExtra("start_time", fStartTime);
                            intent.putExtra("end_time", fEndTime);
                            intent.putExtra("orderId", creatOrderBean.getOrderId());
                            intent.putExtra("money", creatOrderBean.getTotalAccountMoney());
                            intent.putExtra("type", type);
                            intent.putExtra("days", days + "");
                            intent.putExtra("carType", 1);
                            intent.putExtra("yJXzType", depositMode);
                            intent.putExtra("productImage", productImage);
                            intent.putExtra("GiveMoneyMax", creatOrderBean.getGiveMoneyMax());
                            // onActivityResult waits for request code 10000 to close this screen.
                            startActivityForResult(intent, 10000);
                            EventBus.getDefault().post(new EventGoHomeClose());

                            // Records an order-source marker: "1" when the module is the car list,
                            // "3" for any other non-empty module. Nothing is saved when the module
                            // is absent.
                            if (getIntent().getStringExtra("module_ownership") != null && !getIntent().getStringExtra("module_ownership").equals("")) {
                                if (getIntent().getStringExtra("module_ownership").equals("车辆列表")) {
                                    AppUtils.dataSave(CheckOrderPorscheActivity.this, "number_of_orders", "1");
                                } else {
                                    AppUtils.dataSave(CheckOrderPorscheActivity.this, "number_of_orders", "3");
                                }
                            }

                            Map<String, Object> paramsOrder = new HashMap<>();
                            paramsOrder.put("productId", productId);//产品ID
                            paramsOrder.put("pickUpTime", fStartTime);//取车时间
                            paramsOrder.put("returnTime", fEndTime);//还车时间
                            paramsOrder.put("pickUpAddress", getIntent().getStringExtra("get_address"));//取车地址
                            paramsOrder.put("returnAddress", getIntent().getStringExtra("back_address"));//还车地址
                            paramsOrder.put("orderId", creatOrderBean.getoId());//订单ID
                            paramsOrder.put("orderNumber", creatOrderBean.getOrderNumber());//订单编号
                            // The whole request map is attached as JSON to the order tracking
                            // event.
                            paramsOrder.put("json", new Gson().toJson(map));//参数合集
                            BurialPointUtils.fyCarOrder("01281", CheckOrderPorscheActivity.this, paramsOrder);
                        } else if ("0725".equals(creatOrderBean.getCode())) {
                            Intent intent = new Intent(CheckOrderPorscheActivity.this, CheckoutSuccessNewUserActivity.class);
                            intent.putExtra("orderId", creatOrderBean.getOrderId());
                            intent.putExtra("type", type);
                            intent.putExtra("yJXzType", depositMode);
                            startActivity(intent);

                            EventBus.getDefault().post(new EventGoHomeClose());
                            finish();

                        } else if ("414".equals(creatOrderBean.getCode())) {
                            // "414" offers identity verification. The second button's listener
                            // does nothing.
                            DialogUtil.showTwoBtnHaveTitleBsjNewDialog(CheckOrderPorscheActivity.this, "请完成身份证核验", "您尚未完成身份认证，需完成身份核验后才可以继续下单哦～", "立即认证", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(CheckOrderPorscheActivity.this, AuthenticationCenterActivity.class);
                                    startActivity(intent);

                                }
                            }, "稍后再说", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                        } else if ("2000".equals(creatOrderBean.getCode())) {
                            try {
                                Gson gson = new Gson();
                                Map<String, String> keyList = gson.fromJson(creatOrderBean.getMessage(), Map.class);
                                String typeCard = keyList.get("typeCard");
                                String title = keyList.get("title");
                                String content = keyList.get("content");
                                showDialogQX(title, content, typeCard);
                            } catch (Exception e) {
                                showDialogQX("很抱歉，下单失败，请更新证件信息", "您的证件将在所选租期结束前过期，请先更新信息", "0");
                            }

                        } else if ("3000".equals(creatOrderBean.getCode())) {
                            ToastUtil.showToast("抱歉，由于您的证件已超期，无法继续下单，请联系客服协助更新证件后再下单。");
                        } else if ("415".equals(creatOrderBean.getCode())) {
                            DialogUtil.showOneBtnHaveTitleBsjDialog(CheckOrderPorscheActivity.this, "实名认证中", "我们正在为您火速办理，请稍后再试。\n客服电话：400-000-0000", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(CheckOrderPorscheActivity.this, AuthenticationCenterActivity.class);
                                    startActivity(intent);
                                }
                            });

                        } else if ("1001".equals(creatOrderBean.getCode())) {
                            DialogUtil.showOneBtnHaveTitleBsjDialog(CheckOrderPorscheActivity.this, "温馨提示", creatOrderBean.getMessage(), "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });

                        } else {
                            ToastUtil.showToast(creatOrderBean.getMessage());
                        }


                    }
                });


    }


    /**
     * Only tv_rule, ll_mx and rl_go_yh_center have cases; every other bound id reaches default.
     * ll_mx opens the fee breakdown. rl_go_yh_center opens the discount centre, whose choice comes
     * back later through selectCoupons.
     */
    @OnClick({R.id.rl_go_yh_center, 2131361998, R.id.tv_rule, 2131361999, 2131362009, 2131362004, R.id.ll_mx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rule:
                startActivity(new Intent(this, CarRlueWebActivity.class));
                BurialPointUtils.fyCarPageView("0103", CheckOrderPorscheActivity.this);
                BurialPointUtils.fyCarPageClick("0128");
                break;
            case R.id.ll_mx:
                // nightDj is passed as the per-handover price for the breakdown's night fee title.
                DialogShow(nightDj, carPriceAll + "", serviceMoney + "", nightPay + "", tvGetBackServicePrice.getText().toString(),
                        tvCharge.getText().toString(), tvYdPriceGray.getText().toString(), tvYdPrice.getText().toString(),
                        allYhMoney + "", tvPayMoney.getText().toString(), diffPlaceShown, insuranceTypeName, typeZ + "");
                break;
            case R.id.rl_go_yh_center:
                Intent intent = new Intent(this, DiscountCenterActivity.class);

                // The current selection and trip details go with the intent so the discount centre
                // can price alternatives; the same fields come back in EventDiscountCenterOk.
                intent.putExtra("originalPrice", originalPrice);
                intent.putExtra("fStartTime", fStartTime);
                intent.putExtra("fEndTime", fEndTime);
                intent.putExtra("days", days + "");
                intent.putExtra("isGet", getIntent().getBooleanExtra("isGet", false));
                intent.putExtra("isBack", getIntent().getBooleanExtra("isBack", false));

                intent.putExtra("get_city", getIntent().getStringExtra("get_city"));
                intent.putExtra("back_city", getIntent().getStringExtra("back_city"));
                intent.putExtra("back_address", getIntent().getStringExtra("back_address"));
                intent.putExtra("get_address", getIntent().getStringExtra("get_address"));

                intent.putExtra("productId", productId + "");
                intent.putExtra("FirstDayRent", FirstDayRent);
                intent.putExtra("carPriceAll", carPriceAll);
                intent.putStringArrayListExtra("listRedId", (ArrayList<String>) listRedId);
                intent.putExtra("type", typeZ);
                intent.putExtra("bindRuleId", bindRuleId);
                intent.putExtra("BindDayDiscount", BindDayDiscount);
                intent.putExtra("CouponName", CouponName);
                intent.putExtra("CouponType", CouponType);
                intent.putExtra("CouponId", CouponId);
                intent.putExtra("CutPrice", CutPrice);
                intent.putExtra("Discount", Discount);
                intent.putExtra("activityCode", activityCode);
                intent.putExtra("PromotionData", PromotionData);
                intent.putExtra("ProtectionMoney", data.getNewDate().get(selectPosion.get(0)).getServiceMoney() + "");

                intent.putExtra("g_getCircleId", g_getCircleId);
                intent.putExtra("g_backCircleId", g_backCircleId);
                intent.putExtra("g_getCircleCity", g_getCircleCity);
                intent.putExtra("g_backCircleCity", g_backCircleCity);

                intent.putExtra("newRedMoney", newRedMoney);
                intent.putExtra("allYhMoney", allYhMoney);
                intent.putExtra("yhqMoney", yhqMoney);
                intent.putExtra("CouponLimits", CouponLimits);
                intent.putExtra("IsCarProject", IsCarProject);
                intent.putExtra("CouponPrice", CouponPrice);

                intent.putExtra("module_ownership", getIntent().getStringExtra("module_ownership"));
                intent.putExtra("pcarryplaceId", getIntent().getStringExtra("pcarryplaceId"));
                intent.putExtra("rcarryplaceId", getIntent().getStringExtra("rcarryplaceId"));
                if (IsHasSkuPackage != null && !IsHasSkuPackage.equals("")) {
                    intent.putExtra("SkuPackageId", IsHasSkuPackage);
                }
                startActivity(intent);

                // Discount-click analytics names the type for 0 to 4. With no discount the amount
                // is 0 and the cost is originalPrice. Type 6 sends no event.
                if (typeZ == 0) {
                    ScConfirmPaymentPageDiscountClick("0", "无", originalPrice + "");
                } else if (typeZ == 1) {
                    ScConfirmPaymentPageDiscountClick(allYhMoney + "", "活动优惠", tvPayMoney.getText().toString() + "");
                } else if (typeZ == 2) {
                    ScConfirmPaymentPageDiscountClick(allYhMoney + "", "套餐", tvPayMoney.getText().toString() + "");
                } else if (typeZ == 3) {
                    ScConfirmPaymentPageDiscountClick(allYhMoney + "", "券包", tvPayMoney.getText().toString() + "");
                } else if (typeZ == 4) {
                    ScConfirmPaymentPageDiscountClick(allYhMoney + "", "会员权益", tvPayMoney.getText().toString() + "");
                }
                BurialPointUtils.fyCarPageClick("0128");
                break;
            default:
                break;
        }
    }


    int unused;
    /**
     * Any message runs getServiceInfo. onCreate sends message 0, so loading starts after onCreate
     * returns.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getServiceInfo();
        }
    };
    /**
     * Circle ids and cities from the intent. A non-empty circle id overrides the place id and sets
     * distribution type "3" in every request.
     */
    private String g_getCircleId = "";
    private String g_backCircleId = "";
    private String g_getCircleCity = "";
    private String g_backCircleCity = "";

    /**
     * Last step before locating. It refuses an insurance price of 0, shows the loading dialog, and
     * records the device model and stored android_id. It then joins the red envelope ids with
     * commas, so [a, b] becomes "a,b" and an empty list gives "", and starts a single location
     * request whose listener creates the order.
     */
    private void getPermission() {

        if (data.getNewDate() != null && data.getNewDate().size() != 0
                && "0.0".equals(data.getNewDate().get(selectPosion.get(0)).getServiceMoney() + "")) {
            ToastUtil.showToast("尊享服务费不能为0");
            return;
        }

        loadingdialog.show();

        try {
            mobileType = Build.MODEL;
            SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
            String android_id = sharedPreferences.getString("android_id", "");
            if (android_id != null) {
                equipmentNum = android_id;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        StringBuilder userhongbaoidlistsb = new StringBuilder();
        for (int i = 0; i < listRedId.size(); i++) {
            if (userhongbaoidlistsb.length() > 0) {
                userhongbaoidlistsb.append(",");
            }
            userhongbaoidlistsb.append(listRedId.get(i));
        }
        userhongbaoidlist = userhongbaoidlistsb.toString();
        Log.e("===--", userhongbaoidlist);


        initLocationOption();
        BurialPointUtils.fyCarPageClick("0128");

    }

    /**
     * Starts one high-accuracy fix in bd09ll coordinates with address details; setScanSpan(0)
     * makes it a single request. setAgreePrivacy is called before the client is constructed, and a
     * new client and listener are made on each call.
     */
    private void initLocationOption() {
        LocationClient.setAgreePrivacy(true);
        try {
            locationClient = new LocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //声明LocationClientOption对象
        LocationClientOption option = new LocationClientOption();
        //注册监听函数
        MyLocationListener myLocationListener = new MyLocationListener();
        locationClient.registerLocationListener(myLocationListener);
        //定位模式：高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //返回百度经纬度坐标(bd09ll)
        option.setCoorType("bd09ll");
        //设置为0，代表单次定位
        option.setScanSpan(0);
        //需要地址信息
        option.setIsNeedAddress(true);
        //需要位置描述
        option.setIsNeedLocationDescribe(true);
        //不需要设备方向
        option.setNeedDeviceDirect(false);
        //GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);
        //stop时不杀死定位进程
        option.setIgnoreKillProcess(true);
        option.setIsNeedLocationDescribe(true);
        //需要POI列表
        option.setIsNeedLocationPoiList(true);
        //收集Crash信息
        option.SetIgnoreCacheException(false);
        //使用GPS
        option.setOpenGps(true);
        //不需要海拔信息
        option.setIsNeedAltitude(false);
        //将配置好的LocationClientOption对象传递给LocationClient
        locationClient.setLocOption(option);
        //开始定位
        locationClient.start();

    }

    /**
     * Set from the first fix of an attempt; both are 0.0 until then.
     */
    private double longitude;
    private double latitude;

    /**
     * Acts only while isFirst is true. It stores the coordinates and city, stops the client, and
     * for type 0 creates the order. It then clears isFirst unless the activity is finishing. The
     * client is stopped again on every callback.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {


            if (isFirst) {

                latitude = location.getLatitude();
                longitude = location.getLongitude();
                // Every 市 character is removed, so a city name ending in 市 loses that suffix. One
                // prefecture name is then replaced by a fixed city name.
                if (location.getCity() != null) {
                    city = location.getCity().replace("市", "");
                }
                if (!"".equals(city) && city != null && "伊犁哈萨克自治州".equals(location.getCity())) {
                    city = "伊宁";
                }
                try {
                    locationClient.stop();
                    Log.e("======--", "0");
                    // postCreateDeal is declared to throw. Any exception is printed and the
                    // listener carries on.
                    if (type == 0) {
                        postCreateDeal();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isFinishing())
                    return;
                isFirst = false;
            }
            locationClient.stop();

        }
    }

    /**
     * Selects the deposit option. rl_xianxia sets depositMode to 0 and rl_zhima sets it to 1, each
     * swapping the backgrounds and check images. default is written before the rl_zhima case, but
     * Java still matches cases by value.
     */
    @OnClick({R.id.rl_xianxia, R.id.rl_zhima})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_xianxia:
                depositMode = 0;
                rlXianxia.setBackground(getResources().getDrawable(R.drawable.bg_order_porsche_zhima_true));
                llZhima.setBackground(getResources().getDrawable(R.drawable.bg_order_zhima_porsche_false));
                ivXianxia.setVisibility(View.VISIBLE);
                ivXianxia.setImageResource(R.drawable.image_order_sj_porsche_true);
                ivZhiMa.setImageResource(R.drawable.image_order_sj_porsche_false);
                break;
            default:
                break;
            case R.id.rl_zhima:
                depositMode = 1;
                ivZhiMa.setImageResource(R.drawable.image_order_sj_porsche_true);
                rlXianxia.setBackground(getResources().getDrawable(R.drawable.bg_order_zhima_porsche_false));
                llZhima.setBackground(getResources().getDrawable(R.drawable.bg_order_porsche_zhima_true));
                ivXianxia.setVisibility(View.VISIBLE);
                ivXianxia.setImageResource(R.drawable.image_order_sj_porsche_false);
                break;
        }
    }

    /**
     * On API 21 and above it clears the translucent flags, lays content under a transparent status
     * bar and draws the bar backgrounds. The action bar is hidden on every version.
     */
    public void titleTrans() {
        // 5.0及以上修改状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // 布局延伸到状态栏下
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 这个属性设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.hide();
        }
    }

    /**
     * Builds the fee breakdown dialog from the passed strings and the current fields. The night
     * fee, distribution and service money rows hide when their value is zero. Every discount row
     * starts hidden and only those for typeZ are shown. The confirm button closes the dialog and
     * runs goPay.
     */
    private void DialogShow(String SelectValue, String total_car_money, String service_money, String nightPayMoney, String tern_price, String service_fee, String distance_fee,
                            String distance_fee_price, String allYhMoneyText, String tv_pay_money, int diffPlaceShown, String NoTrouble, String Type) {


        // A new dialog is built each time. The field keeps the latest one so its confirm and close
        // listeners can dismiss it.
        payWxAliDialog = new PayWxAliDialog(this, R.layout.dialog_check_porsche_order, R.style.SelectChangeCarDialog);
        payWxAliDialog.show();
        TextView tv_car_price = payWxAliDialog.findViewById(R.id.tv_car_price);//车辆租金
        TextView tv_ok_pay = payWxAliDialog.findViewById(R.id.tv_ok_pay);//确认支付
        TextView tv_total_money = payWxAliDialog.findViewById(R.id.tv_total_money);
        LinearLayout ll_yh = payWxAliDialog.findViewById(R.id.ll_yh);
        TextView tv_tc_z_money = payWxAliDialog.findViewById(R.id.tv_tc_z_money);
        TextView tv_tc_type = payWxAliDialog.findViewById(R.id.tv_tc_type);
        LinearLayout ll_yh_xa = payWxAliDialog.findViewById(R.id.ll_yh_xa);
        LinearLayout ll_all = payWxAliDialog.findViewById(R.id.ll_all);
        // An empty click listener makes ll_all clickable, so taps on the content are consumed.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        TextView tv_total_yh_money = payWxAliDialog.findViewById(R.id.tv_total_yh_money);
        RelativeLayout rl_tc_z = payWxAliDialog.findViewById(R.id.rl_tc_z);
        rl_tc_z.setVisibility(View.GONE);
        ll_yh_xa.setVisibility(View.VISIBLE);
        TextView dialogTvJs = payWxAliDialog.findViewById(R.id.tvJs);
        TextView dialogYhText = payWxAliDialog.findViewById(R.id.tv_yh_text);
        dialogYhText.setText(tv_yh_text.getText().toString());
        // Mirrors the page: when the label reads 总价, the saving amount is hidden.
        if (dialogYhText.getText().toString().equals("总价")) {
            dialogTvJs.setVisibility(View.GONE);
        } else {
            dialogTvJs.setVisibility(View.VISIBLE);
            dialogTvJs.setText(tvJs.getText().toString());
        }

        TextView tv_hy_zs = payWxAliDialog.findViewById(R.id.tv_hy_zs);
        TextView tv_hy_yh_price = payWxAliDialog.findViewById(R.id.tv_hy_yh_price);
        TextView tv_yh_yh_price = payWxAliDialog.findViewById(R.id.tv_yh_yh_price);
        TextView tv_hb_yh_price = payWxAliDialog.findViewById(R.id.tv_hb_yh_price);
        TextView tv_noworry_price = payWxAliDialog.findViewById(R.id.tv_noworry_price);
        TextView tv_night_service = payWxAliDialog.findViewById(R.id.tv_night_service);
        TextView tv_get_back_service_price = payWxAliDialog.findViewById(R.id.tv_get_back_service_price);
        TextView tv_charge = payWxAliDialog.findViewById(R.id.tv_charge);
        TextView tv_yd_price_gray = payWxAliDialog.findViewById(R.id.tv_yd_price_gray);
        TextView tv_yd_price = payWxAliDialog.findViewById(R.id.tv_yd_price);
        TextView tv_all_y_money = payWxAliDialog.findViewById(R.id.tv_all_y_money);
        TextView tv_all_money = payWxAliDialog.findViewById(R.id.tv_all_money);
        RelativeLayout rl_yd = payWxAliDialog.findViewById(R.id.rl_yd);
        RelativeLayout rl_yh = payWxAliDialog.findViewById(R.id.rl_yh);
        RelativeLayout rl_fy_th = payWxAliDialog.findViewById(R.id.rl_fy_th);
        RelativeLayout rl_fy_cjk = payWxAliDialog.findViewById(R.id.rl_fy_cjk);
        TextView tv_close = payWxAliDialog.findViewById(R.id.tv_close);
        TextView tv_fy_th_price = payWxAliDialog.findViewById(R.id.tv_fy_th_price);
        RelativeLayout rl_hy_yh = payWxAliDialog.findViewById(R.id.rl_hy_yh);
        RelativeLayout rl_yh_yh = payWxAliDialog.findViewById(R.id.rl_yh_yh);
        RelativeLayout rl_hb_yh = payWxAliDialog.findViewById(R.id.rl_hb_yh);
        RelativeLayout rl_yh_zk = payWxAliDialog.findViewById(R.id.rl_yh_zk);
        TextView tv_yh_zk = payWxAliDialog.findViewById(R.id.tv_yh_zk);
        TextView tv_fy_cjk_price = payWxAliDialog.findViewById(R.id.tv_fy_cjk_price);
        RelativeLayout rl_hy_z = payWxAliDialog.findViewById(R.id.rl_hy_z);
        RelativeLayout rl_hb_z = payWxAliDialog.findViewById(R.id.rl_hb_z);
        RelativeLayout rl_yh_z = payWxAliDialog.findViewById(R.id.rl_yh_z);
        RelativeLayout rl_yj_fw = payWxAliDialog.findViewById(R.id.rl_yj_fw);
        RelativeLayout rl_qs_fw = payWxAliDialog.findViewById(R.id.rl_qs_fw);
        RelativeLayout rl_sxf = payWxAliDialog.findViewById(R.id.rl_sxf);

        tv_fy_th_price.setTypeface(typeFace);
        tv_total_money.setTypeface(typeFace);
        tv_car_price.setTypeface(typeFace);
        tv_night_service.setTypeface(typeFace);
        tv_get_back_service_price.setTypeface(typeFace);
        tv_charge.setTypeface(typeFace);
        tv_yd_price.setTypeface(typeFace);
        tv_total_yh_money.setTypeface(typeFace);
        tv_fy_cjk_price.setTypeface(typeFace);
        tv_all_money.setTypeface(typeFace);
        tv_hy_yh_price.setTypeface(typeFace);
        tv_yh_yh_price.setTypeface(typeFace);
        tv_hb_yh_price.setTypeface(typeFace);
        tv_tc_z_money.setTypeface(typeFace);
        tv_yd_price_gray.setTypeface(typeFace);
        dialogTvJs.setTypeface(typeFace);

        // nightPay is unboxed here, so the dialog expects getOrderCheck to have computed it.
        if (nightPay.doubleValue() == 0) {
            rl_yj_fw.setVisibility(View.GONE);
        } else {
            rl_yj_fw.setVisibility(View.VISIBLE);
        }
        if (PriceDifference == 0) {
            rl_qs_fw.setVisibility(View.GONE);
        } else {
            rl_qs_fw.setVisibility(View.VISIBLE);
        }
        if (charge == 0) {
            rl_sxf.setVisibility(View.GONE);
        } else {
            rl_sxf.setVisibility(View.VISIBLE);
        }

        TextView tv_z_day = payWxAliDialog.findViewById(R.id.tv_z_day);
        tv_z_day.setText(days + "");
        tv_z_day.setTypeface(typeFace);
        TextView tv_yhq_type = payWxAliDialog.findViewById(R.id.tv_yhq_type);

        // All optional discount rows are hidden first, so only the branch for the current typeZ
        // turns rows back on.
        rl_fy_cjk.setVisibility(View.GONE);
        rl_yh_zk.setVisibility(View.GONE);

        rl_hy_z.setVisibility(View.GONE);
        rl_hb_z.setVisibility(View.GONE);
        rl_yh_z.setVisibility(View.GONE);
        rl_tc_z.setVisibility(View.GONE);

        rl_fy_th.setVisibility(View.GONE);
        rl_hy_yh.setVisibility(View.GONE);
        rl_yh_yh.setVisibility(View.GONE);
        rl_hb_yh.setVisibility(View.GONE);
        tv_total_money.setText("¥" + CommonUtils.formatMoney(originalPrice));
        tv_ok_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWxAliDialog.dismiss();
                goPay();
            }
        });

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWxAliDialog.dismiss();
            }
        });

        // The saving shows with a minus sign. Type 4 with vipCount "1" rewrites it without the
        // sign.
        tv_total_yh_money.setText("-¥" + CommonUtils.formatMoney(allYhMoney + ""));
        // The discount section appears only when a type is set and the amount is non-zero.
        if (typeZ != 0 && allYhMoney != 0) {

            if (typeZ == 1) {
                ll_yh.setVisibility(View.VISIBLE);
                rl_fy_th.setVisibility(View.VISIBLE);
                tv_fy_th_price.setText(CommonUtils.formatMoney(allYhMoney));
            } else if (typeZ == 2) {
                ll_yh.setVisibility(View.VISIBLE);
                // isDayDiscount 2 shows the package saving as money. Any other value shows
                // BindDayDiscount as a rate followed by 折.
                if (isDayDiscount == 2) {
                    tv_tc_type.setText("套餐优惠金额");
                    tv_tc_z_money.setText("¥" + CommonUtils.formatMoney(allYhMoney));
                    ll_yh_xa.setVisibility(View.GONE);
                } else {
                    ll_yh_xa.setVisibility(View.VISIBLE);
                    rl_tc_z.setVisibility(View.VISIBLE);
                    tv_tc_type.setText("套餐折扣");
                    tv_tc_z_money.setText(CommonUtils.formatMoney(BindDayDiscount) + "折");
                    rl_yh_zk.setVisibility(View.GONE);
                }
            } else if (typeZ == 3) {
                ll_yh.setVisibility(View.VISIBLE);
                if (this.yhqMoney == 0) {
                    rl_yh_yh.setVisibility(View.GONE);
                } else {
                    rl_yh_yh.setVisibility(View.VISIBLE);
                    tv_yh_yh_price.setText("" + CommonUtils.formatMoney(yhqMoney));
                }
                // CouponType 0 shows plain coupon text. Any other type appends the Discount rate
                // with 折.
                if (CouponType == 0) {
                    tv_yhq_type.setText("优惠券");
                } else {
                    tv_yhq_type.setText("优惠券" + "(" + CommonUtils.formatMoney(Discount) + "折)");
                }
                if (newRedMoney > 0) {
                    rl_hb_yh.setVisibility(View.VISIBLE);
                    tv_hb_yh_price.setText("" + CommonUtils.formatMoney(newRedMoney));
                }
            } else if (typeZ == 4) {
                ll_yh.setVisibility(View.VISIBLE);
                // vipCount "1" is the default and hides the member rate row. Any other value is
                // parsed and rounded to two places for the label.
                if (vipCount.equals("1")) {
                    ll_yh_xa.setVisibility(View.GONE);
                    rl_hy_yh.setVisibility(View.GONE);
                    tv_total_yh_money.setText("¥" + CommonUtils.formatMoney(allYhMoney + ""));
                } else {
                    rl_hy_yh.setVisibility(View.VISIBLE);
                    tv_hy_zs.setText("会员折扣(" + CommonUtils.formatMoney(BigDecimalUtils.round(Double.parseDouble(vipCount), 2)) + "折)");
                    tv_hy_yh_price.setText("" + CommonUtils.formatMoney(allYhMoney));
                }

            } else if (typeZ == 6) {
                ll_yh.setVisibility(View.VISIBLE);
                rl_fy_cjk.setVisibility(View.VISIBLE);
                tv_fy_cjk_price.setText(CommonUtils.formatMoney(allYhMoney));
            }
        } else {
            ll_yh.setVisibility(View.GONE);
        }


        TextView tv_night_dj = payWxAliDialog.findViewById(R.id.tv_night_dj);
        TextView tv_fw_type = payWxAliDialog.findViewById(R.id.tv_fw_type);
        // The layout's default service name stays when none is passed.
        if (NoTrouble != null && !NoTrouble.equals("")) {
            tv_fw_type.setText(NoTrouble);
        }

        // SelectValue here is the per-handover night fee; 100 gives 夜间服务费（100元/次）.
        tv_night_dj.setText("夜间服务费（" + SelectValue + "元/次）");
        if (diffPlaceShown == 0) {
            rl_yd.setVisibility(View.GONE);
            tv_yd_price_gray.setVisibility(View.GONE);
        } else {
            tv_yd_price_gray.setVisibility(View.VISIBLE);
            rl_yd.setVisibility(View.VISIBLE);
            tv_yd_price_gray.setText(distance_fee);
            tv_yd_price.setText(CommonUtils.formatMoney(distance_fee_price));
        }
        tv_car_price.setText(CommonUtils.formatMoney(total_car_money));
        tv_night_service.setText(CommonUtils.formatMoney(nightPayMoney));
        tv_get_back_service_price.setText(CommonUtils.formatMoney(tern_price));
        tv_charge.setText(CommonUtils.formatMoney(service_fee));

        // The insurance total is set as passed, without formatMoney, unlike the other fee rows.
        tv_noworry_price.setText(service_money);
        tv_all_money.setText("" + tv_pay_money);
        payWxAliDialog.setCancelable(true);
        payWxAliDialog.setCanceledOnTouchOutside(true);

    }

    /**
     * Draws attention to the consent row. It plays the shack_dd animation on the view and vibrates
     * for 200 ms.
     */
    public void go(View view) {
        //加载动画资源文件
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shack_dd);
        //开始播放动画
        view.startAnimation(shake);
        //振动200毫秒
        vibrator.vibrate(200);
    }

    /**
     * Tracks the deposit-option click with an empty property set.
     */
    private void ScZhimaDepositfreeClick() {
        JSONObject properties = new JSONObject();
        SensorsDataAPI.sharedInstance().track("ZhimaDepositfreeClick", properties);
    }

    /**
     * Sends the page-view event with price, deposit and trip properties. module_ownership and
     * order come straight from the intent, and a JSONException is only printed.
     */
    private void ScConfirmPaymentPageView(String product_id, String product_city, String product_name,
                                          String day_rental_price, String tenancy_term, String cost_detail,
                                          String car_rental_price, String service_fee, String pick_up_service_charge,
                                          String price, String deposit_price, String car_deposit_price, String break_rules_deposit_price,
                                          String member_deposit_price, String seats, String engine_displacement, String gearbox, String gName) {

        try {
            JSONObject properties = new JSONObject();
            properties.put("product_id", product_id);
            properties.put("product_city", product_city);
            properties.put("product_name", product_name);
            properties.put("day_rental_price", day_rental_price);
            properties.put("tenancy_term", tenancy_term);
            properties.put("member_level", gName);
            properties.put("module_ownership", getIntent().getStringExtra("module_ownership"));
            properties.put("order", getIntent().getStringExtra("order"));

            properties.put("cost_detail", cost_detail);
            properties.put("car_rental_price", car_rental_price);
            properties.put("service_fee", service_fee);
            properties.put("pick_up_service_charge", pick_up_service_charge);
            properties.put("service_price", price);
            properties.put("engine_displacement", engine_displacement);
            properties.put("seats", seats);
            properties.put("gearbox", gearbox);
            properties.put("pick_location", getIntent().getStringExtra("get_city") + tvGetAddress.getText().toString());
            properties.put("return_location", getIntent().getStringExtra("back_city") + tvBackAddress.getText().toString());
            properties.put("is_door_pickservice", getIntent().getBooleanExtra("isGet", false));
            properties.put("is_door_returnservice", getIntent().getBooleanExtra("isBack", false));
            properties.put("pick_time", fStartTime);
            properties.put("return_time", fEndTime);


            properties.put("deposit_price", deposit_price);
            properties.put("car_deposit_price", car_deposit_price);
            properties.put("break_rules_deposit_price", break_rules_deposit_price);
            properties.put("member_deposit_price", member_deposit_price);

            SensorsDataAPI.sharedInstance().track("ConfirmPaymentPageView", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the pay-click event. deposit_payment_method follows mianya, which becomes 1 after
     * verification succeeds. For types 0 to 4 the passed preferential_type is overwritten from
     * typeZ, so only type 6 keeps the caller's value.
     */
    private void ScConfirmPaymentPageClick(String product_id, String product_city, String product_name,
                                           String day_rental_price, String tenancy_term, String cost_detail,
                                           String car_rental_price, String service_fee, String pick_up_service_charge,
                                           String price, String deposit_price, String car_deposit_price,
                                           String break_rules_deposit_price, String member_deposit_price, String seats,
                                           String engine_displacement, String gearbox, List<String> value_added_services,
                                           String value_added_amount, boolean is_preferential, String preferential_type,
                                           String preferential_amount) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("product_id", product_id);
            properties.put("product_city", product_city);
            properties.put("product_name", product_name);
            properties.put("day_rental_price", day_rental_price);
            properties.put("tenancy_term", tenancy_term);
            properties.put("cost_detail", cost_detail);
            properties.put("car_rental_price", car_rental_price);
            properties.put("service_fee", service_fee);
            properties.put("pick_up_service_charge", pick_up_service_charge);
            properties.put("service_price", price);
            properties.put("module_ownership", getIntent().getStringExtra("module_ownership"));

            properties.put("forword_module", getIntent().getStringExtra("module_ownership"));
            properties.put("order", getIntent().getStringExtra("order"));

            properties.put("engine_displacement", engine_displacement);
            properties.put("seats", seats);
            properties.put("gearbox", gearbox);
            properties.put("pick_location", getIntent().getStringExtra("get_city") + tvGetAddress.getText().toString());
            properties.put("return_location", getIntent().getStringExtra("back_city") + tvBackAddress.getText().toString());
            properties.put("is_door_pickservice", getIntent().getBooleanExtra("isGet", false));
            properties.put("is_door_returnservice", getIntent().getBooleanExtra("isBack", false));
            properties.put("pick_time", fStartTime);
            properties.put("return_time", fEndTime);
            properties.put("deposit_price", deposit_price);
            properties.put("car_deposit_price", car_deposit_price);
            properties.put("break_rules_deposit_price", break_rules_deposit_price);
            properties.put("member_deposit_price", member_deposit_price);

            if (mianya == 1) {
                properties.put("deposit_payment_method", "芝麻信用");
            } else {
                properties.put("deposit_payment_method", "线下支付押金");
            }


            properties.put("value_added_services", value_added_services);
            properties.put("value_added_amount", "0");
            properties.put("is_preferential", is_preferential);
            properties.put("preferential_type", preferential_type);
            properties.put("preferential_amount", preferential_amount);
            if (typeZ == 0) {
                properties.put("preferential_type", "无");
            } else if (typeZ == 1) {
                properties.put("preferential_type", "活动优惠");
            } else if (typeZ == 2) {
                properties.put("preferential_type", "套餐");
            } else if (typeZ == 3) {
                properties.put("preferential_type", "券包");
            } else if (typeZ == 4) {
                properties.put("preferential_type", "会员权益");
            }


            SensorsDataAPI.sharedInstance().track("ConfirmPaymentPageClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Grade name and id from the member block. gName falls back to the default grade text set in
     * getOrderCheck.
     */
    String gName;
    String nowGradeId;
    /**
     * Becomes 1 when deposit-waiver verification succeeds. It picks the deposit payment method
     * text in the pay-click analytics.
     */
    int mianya = 0;
    /**
     * Worked value: car 5000.0 + violation 2000.0 - relief 1000.0 gives the text "6000.0".
     */
    String all_cash = "";//押金总额

    /**
     * Looks up the framework dimen status_bar_height by name and returns its size in pixels.
     */
    private int getStatusBarHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Status height:" + height);
        return height;
    }

    /**
     * Inflates one service tag with no parent; the FlowLayout supplies layout params when the tag
     * is added.
     */
    private View buildLayoutView(String name) {

        View viewTitle = LayoutInflater.from(this).inflate(R.layout.item_text_service, null);
        TextView itemTV = viewTitle.findViewById(R.id.item_tv);
        itemTV.setText(name);
        return viewTitle;
    }

    /**
     * Shows the deposit-relief outcome sheet: type 1 is full relief, 2 is partial, and any other
     * value is failure, each with the copy and adapter from getServiceInfo. The sheet can only be
     * closed by its button. Only type 1's OK goes on to getPermission and order creation.
     */
    private void detailsBottomDialogMore(final int type) {

        // The field keeps the latest sheet so onActivityResult can dismiss it.
        detailsBottomDialogMore = new CheckOrderDetailsBottomDialog(this, R.layout.dialog_check_order_zm_porsche_bottom, R.style.SelectChangeCarDialog);


        // Views are still looked up and filled when the activity is finishing and the sheet is not
        // shown.
        if (!isFinishing()) {
            detailsBottomDialogMore.show();
        }

        TextView tv_title = detailsBottomDialogMore.findViewById(R.id.tv_title);
        TextView tv_text = detailsBottomDialogMore.findViewById(R.id.tv_text);
        TextView tv_ok = detailsBottomDialogMore.findViewById(R.id.tv_ok);
        MyListView lv_text = detailsBottomDialogMore.findViewById(R.id.lv_text);

        if (type == 1) {
            tv_title.setText("押金双免成功");
            tv_text.setText(FreeDepositSuccess.getCopywritingDetails());
            lv_text.setAdapter(new CheckOrderZmMyAllAdapter(CheckOrderPorscheActivity.this, FreeDepositSuccess.getReliefSuccessCopy()));
        } else if (type == 2) {
            tv_title.setText("押金部分减免成功");
            tv_text.setText(PartialReliefOK.getCopywritingDetails());
            lv_text.setAdapter(new CheckOrderZmMyBfAdapter(CheckOrderPorscheActivity.this, PartialReliefOK.getReliefSuccessCopy()));
        } else {
            tv_title.setText("押金减免失败");
            tv_text.setText(inevitablyCopywritingBean.getCopywritingDetails());
            lv_text.setAdapter(new CheckOrderZmMyQBmAdapter(CheckOrderPorscheActivity.this, inevitablyCopywritingBean.getReliefSuccessCopy()));
        }

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailsBottomDialogMore.dismiss();
                if (type == 1) {
                    getPermission();
                }
            }
        });


        detailsBottomDialogMore.setCancelable(false);
        detailsBottomDialogMore.setCanceledOnTouchOutside(false);
    }


    /**
     * Entry point for paying. It stops when there is no service option. With useBalance at 1 it
     * waits for discountLoaded, then calls getPermission and sends the pay-click analytics.
     * Otherwise it shakes the consent row and, once discounts have loaded, still logs the click.
     */
    private void goPay() {


        if (data.getNewDate() == null || data.getNewDate().size() == 0) {
            ToastUtil.showToast("尊享服务费不能为0");
            return;
        } else {

            if (useBalance == 1) {

                if (discountLoaded == 0) {
                    ToastUtil.showToast("租金计算中，请稍后");
                    return;
                }

                try {
                    getPermission();

                    if (type == 0) {
                        List<String> value_added_services = new ArrayList<>();//套餐选择集合
                        value_added_services.add(data.getNewDate().get(selectPosion.get(0)).getInsuranceName());//套餐选择
                        String value_added_amount = data.getNewDate().get(selectPosion.get(0)).getServiceMoney() + "";//套餐服务费
                        // preferential_type is derived here from the coupon and the red envelopes,
                        // but ScConfirmPaymentPageClick replaces it for types 0 to 4.
                        boolean is_preferential = CouponId != null && !CouponId.equals("");//是否使用优惠券
                        String preferential_type = CouponId != null && !CouponId.equals("")
                                ? (userhongbaoidlist != null && !userhongbaoidlist.equals("") ? "优惠券、红包" : "优惠券")
                                : (userhongbaoidlist != null && !userhongbaoidlist.equals("") ? "红包" : "会员权益");


                        // totalStart is rebuilt from fields and label texts, then rounded half-up
                        // to two places. The preferential amount sent is BigDecimalUtils.sub of
                        // totalStart and the shown pay text, called with 2.
                        double price = carPriceAll + nightPay + Double.parseDouble(tvCharge.getText().toString()) + Double.parseDouble(tvGetBackServicePrice.getText().toString())
                                + ydPrice;
                        BigDecimal b = new BigDecimal(price);
                        double totalStart = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        ScConfirmPaymentPageClick(productId, getIntent().getStringExtra("get_city"), productDetails.getData().getProductName(), FirstDayRent + "", days + "", tvPayMoney.getText().toString(), carPriceAll + "",
                                mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days) + "", tvGetBackServicePrice.getText().toString(),
                                tvCharge.getText().toString(), all_cash, productDetails.getData().getCarDeposit() + "", productDetails.getData().getRegulationsDeposit() + "", productDetails.getData().getGradeCutCarDeposit() + "",
                                productDetails.getData().getSeatNumber(), productDetails.getData().getOutputVolume(), productDetails.getData().getVariableBox(),
                                value_added_services, value_added_amount, is_preferential, preferential_type,
                                BigDecimalUtils.sub(totalStart + "", tvPayMoney.getText().toString(), 2));
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // ll_dd is shaken and the device vibrates to point at the unchecked consent row.
                go(ll_dd);
                ToastUtil.showToast("请阅读并同意云杉租车汽车租赁合同");
                if (type == 0) {
                    // This analytics call waits for discounts because they set the pay text it
                    // reports.
                    if (discountLoaded == 0) {
                        return;
                    }
                    List<String> value_added_services = new ArrayList<>();//套餐选择集合
                    value_added_services.add(data.getNewDate().get(selectPosion.get(0)).getInsuranceName());//套餐选择
                    String value_added_amount = data.getNewDate().get(selectPosion.get(0)).getServiceMoney() + "";//套餐服务费
                    boolean is_preferential = CouponId != null && !CouponId.equals("");//是否使用优惠券
                    String preferential_type = CouponId != null && !CouponId.equals("")
                            ? (userhongbaoidlist != null && !userhongbaoidlist.equals("") ? "优惠券、红包" : "优惠券")
                            : (userhongbaoidlist != null && !userhongbaoidlist.equals("") ? "红包" : "会员权益");


                    double price = carPriceAll + nightPay + Double.parseDouble(tvCharge.getText().toString()) + Double.parseDouble(tvGetBackServicePrice.getText().toString())
                            + ydPrice;
                    BigDecimal b = new BigDecimal(price);
                    double totalStart = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    ScConfirmPaymentPageClick(productId, getIntent().getStringExtra("get_city"), productDetails.getData().getProductName(), FirstDayRent + "", days + "", tvPayMoney.getText().toString(), carPriceAll + "",
                            mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days) + "", tvGetBackServicePrice.getText().toString(),
                            tvCharge.getText().toString(), all_cash, productDetails.getData().getCarDeposit() + "", productDetails.getData().getRegulationsDeposit() + "", productDetails.getData().getGradeCutCarDeposit() + "",
                            productDetails.getData().getSeatNumber(), productDetails.getData().getOutputVolume(), productDetails.getData().getVariableBox(),
                            value_added_services, value_added_amount, is_preferential, preferential_type,
                            BigDecimalUtils.sub(totalStart + "", tvPayMoney.getText().toString(), 2));
                }
            }
        }
    }


    /**
     * Full-screen certificate dialog with the server's title and content; only its buttons close
     * it. The update button opens the authentication centre, and the third button opens the dialer
     * with a fixed number.
     */
    private void showDialogQX(String title, String content, final String typeCard) {
        CenterFullSDialog agreementDialog = new CenterFullSDialog(this, R.style.SelectChangeCarDialog, R.layout.dialog_me_rz_kw_bsj, false);
        TextView tv_ok = agreementDialog.findViewById(R.id.tv_ok);
        TextView tv_nr = agreementDialog.findViewById(R.id.tv_nr);
        TextView dialog_title_tv = agreementDialog.findViewById(R.id.dialog_title_tv);
        dialog_title_tv.setText(title);
        tv_nr.setText(content);
        TextView tv_kf_xz = agreementDialog.findViewById(R.id.tv_kf_xz);
        tv_ok.setText("去更新");
        ImageView iv_back = agreementDialog.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                agreementDialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (typeCard != null && !typeCard.equals("0")) {
                    Intent intent = new Intent(CheckOrderPorscheActivity.this, AuthenticationCenterActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(CheckOrderPorscheActivity.this, AuthenticationCenterActivity.class);
                    startActivity(intent);
                }
                agreementDialog.dismiss();
            }
        });

        tv_kf_xz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                agreementDialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:4000000000");
                intent.setData(data);
                startActivity(intent);
            }
        });
        agreementDialog.setCancelable(false);
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.show();

    }

    /**
     * Receives the discount centre's choice on the main thread and copies every selection field.
     * It then relabels the discount row by typeZ and recomputes the shown pay amount from
     * originalPrice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCoupons(EventDiscountCenterOk event) {
        if (event != null) {
            typeZ = event.getType();
            bindRuleId = event.getBindRuleId();
            BindDayDiscount = event.getBindDayDiscount();
            isDayDiscount = event.getDiscountType();
            CouponName = event.getCouponName();
            CouponType = event.getCouponType();
            CouponLimits = event.getCouponLimits();
            CouponId = event.getCouponId();
            CutPrice = event.getCutPrice();
            Discount = event.getDiscount();
            listRedId = event.getListRedId();
            newRedMoney = event.getNewRedMoney();
            activityCode = event.getActivityCode();
            PromotionData = event.getPromotionData();
            allYhMoney = event.getAllYhMoney();
            yhqMoney = event.getYhqMoney();
            IsCarProject = event.isCarProject();
            CouponPrice = event.getCouponPrice();


            // Type 0 keeps the no-discount layout. The arrow icon depends on typeZc, the best
            // offer's type, not on the current choice.
            if (typeZ == 0) {
                iv_image_yh.setImageResource(R.drawable.icon_yh_genduo_zw_bj);
                tv_name_yh.setText("下单优惠");
                ll_yh_have.setVisibility(View.GONE);
                ll_zw_gd.setVisibility(View.VISIBLE);
                iv_gd.setImageResource(R.drawable.image_zw_yh_t);
                if (typeZc == 0) {
                    iv_gd.setImageResource(R.drawable.image_zw_yh_t);
                } else {
                    iv_gd.setImageResource(R.drawable.image_xz_yh_t_bj);
                }
            } else if (typeZ == 1) {
                iv_image_yh.setImageResource(R.drawable.icon_yh_hd_bj);
                tv_name_yh.setText("云杉特惠");
                ll_yh_have.setVisibility(View.VISIBLE);
                ll_zw_gd.setVisibility(View.GONE);
            } else if (typeZ == 2) {
                iv_image_yh.setImageResource(R.drawable.icon_yh_tc_bj);
                tv_name_yh.setText("超值套餐");
                ll_yh_have.setVisibility(View.VISIBLE);
                ll_zw_gd.setVisibility(View.GONE);
            } else if (typeZ == 3) {
                iv_image_yh.setImageResource(R.drawable.icon_yh_qb_bj);
                tv_name_yh.setText("券包减免");
                ll_yh_have.setVisibility(View.VISIBLE);
                ll_zw_gd.setVisibility(View.GONE);
            } else if (typeZ == 4) {
                iv_image_yh.setImageResource(R.drawable.icon_yh_hy_bj);
                tv_name_yh.setText("会员优惠");
                ll_yh_have.setVisibility(View.VISIBLE);
                ll_zw_gd.setVisibility(View.GONE);
            } else if (typeZ == 6) {
                iv_image_yh.setImageResource(R.drawable.image_fyk_bsj);
                tv_name_yh.setText("云杉超级卡");
                ll_yh_have.setVisibility(View.VISIBLE);
                ll_zw_gd.setVisibility(View.GONE);
            }

            // The best-offer badge shows only when the chosen amount is at least maxYhT and
            // neither amount is zero. With a best of 300, choosing 300 shows it and choosing 200
            // hides it.
            if (maxYhT > allYhMoney || maxYhT == 0) {
                iv_image_ss.setVisibility(View.GONE);
            } else {
                iv_image_ss.setVisibility(View.VISIBLE);
            }
            if (allYhMoney == 0) {
                iv_image_ss.setVisibility(View.GONE);
            }

            tv_money_yh.setText("" + CommonUtils.formatMoney(allYhMoney));
            if (allYhMoney > 0) {
                viewShowType(1);
                tvJs.setText("￥" + CommonUtils.doubleTrans(allYhMoney));
            } else {
                viewShowType(0);
            }

            // The pay amount is originalPrice minus the discount, with a floor once the discount
            // reaches the price: the coupon price for a type 3 car-project coupon, 0 for type 6,
            // and 1 otherwise. With originalPrice 500 and a discount of 600 it shows 1, or 0 for
            // type 6.
            if (event.isCarProject() && typeZ == 3) {
                tvPayMoney.setText(CommonUtils.doubleTrans(originalPrice - allYhMoney > 0 ? originalPrice - allYhMoney : event.getCouponPrice()) + "");
            } else {
                if (typeZ == 6) {
                    tvPayMoney.setText(CommonUtils.doubleTrans(originalPrice - allYhMoney > 0 ? originalPrice - allYhMoney : 0.00) + "");
                } else {
                    tvPayMoney.setText(CommonUtils.doubleTrans(originalPrice - allYhMoney > 0 ? originalPrice - allYhMoney : 1) + "");
                }
            }
        }

    }

    /**
     * Tracks a discount-row click with amount, type and cost, plus the entry module and order
     * extras.
     */
    private void ScConfirmPaymentPageDiscountClick(String preferential_amount, String preferential_type, String cost_detail) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("preferential_amount", preferential_amount);
            properties.put("preferential_type", preferential_type);
            properties.put("cost_detail", cost_detail);
            properties.put("module_ownership", getIntent().getStringExtra("module_ownership"));
            properties.put("order", getIntent().getStringExtra("order"));
            SensorsDataAPI.sharedInstance().track("ConfirmPaymentPageDiscountClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 0 switches the summary to the total label and hides the saving. ll_mx then hides only when
     * there is no distance charge, night fee, service money or distribution difference. 1 shows
     * the saving label and always shows ll_mx.
     */
    private void viewShowType(int type) {
        if (type == 0) {
            tvJs.setVisibility(View.GONE);
            tv_yh_text.setText("总价");
            if (diffPlaceShown == 0
                    && nightPay.doubleValue() == 0
                    && charge == 0
                    && PriceDifference == 0) {
                ll_mx.setVisibility(View.GONE);
            } else {
                ll_mx.setVisibility(View.VISIBLE);
            }
        } else {
            tvJs.setVisibility(View.VISIBLE);
            tv_yh_text.setText("已优惠");
            ll_mx.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Best discount amount from getMaxYh; selectCoupons compares later choices against it for the
     * badge.
     */
    private double maxYhT;
    /**
     * Member discount rate text from the discount centre. "1" is the default, and DialogShow
     * treats it as no member rate.
     */
    private String vipCount = "1";

    /**
     * Asks the discount centre for the best offer for this trip and insurance price, then applies
     * it. It clears the old selection with cleanYh, stores typeZ, typeZc, allYhMoney and maxYhT,
     * sets the type-specific fields and writes the pay amount. discountLoaded becomes 1 on
     * success, on error and on completion, which lets goPay proceed.
     */
    private void getMaxYh() {
        Map map = new HashMap<>();
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        map.put("UserId", sharedPreferences.getString("user_id", ""));
        map.put("ProductId", productId);
        map.put("YPickupCarTime", fStartTime);
        map.put("YReturnCarTime", fEndTime);

        if (g_getCircleId != null && !g_getCircleId.equals("")) {
            map.put("PcarryPlaceId", g_getCircleId);
            map.put("PickupDistributType", "3");
            // The circle city overrides the intent city only when a circle id is set and the
            // circle city is non-empty.
            if (g_getCircleCity != null && !g_getCircleCity.equals("")) {
                map.put("PickupCity", g_getCircleCity);
            } else {
                map.put("PickupCity", getIntent().getStringExtra("get_city"));
            }
        } else {
            map.put("PcarryPlaceId", getIntent().getStringExtra("pcarryplaceId"));
            map.put("PickupDistributType", getIntent().getBooleanExtra("isGet", false) ? "2" : "1");
            map.put("PickupCity", getIntent().getStringExtra("get_city"));
        }

        if (g_backCircleId != null && !g_backCircleId.equals("")) {
            map.put("RcarryPlaceId", g_backCircleId);
            map.put("ReturnDistributType", "3");
            if (g_backCircleCity != null && !g_backCircleCity.equals("")) {
                map.put("ReturnCity", g_backCircleCity);
            } else {
                map.put("ReturnCity", getIntent().getStringExtra("back_city"));
            }
        } else {
            map.put("RcarryPlaceId", getIntent().getStringExtra("rcarryplaceId"));
            map.put("ReturnDistributType", getIntent().getBooleanExtra("isBack", false) ? "2" : "1");
            map.put("ReturnCity", getIntent().getStringExtra("back_city"));
        }
        map.put("PickupPlace", getIntent().getStringExtra("get_address"));
        map.put("ReturnPlace", getIntent().getStringExtra("back_address"));
        // Reads the same first newDate entry as the order does, so this must run after
        // getOrderCheck has filled data.
        map.put("ProtectionMoney", data.getNewDate().get(selectPosion.get(0)).getServiceMoney() + "");
        if (IsHasSkuPackage != null && !IsHasSkuPackage.equals("")) {
            map.put("SkuPackageId", IsHasSkuPackage);
        }
        subscription = ApiManager.getInstence().getDailyService(CheckOrderPorscheActivity.this).getDiscountCenter(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DiscountCenterBean>() {

                    @Override
                    public void onCompleted() {
                        discountLoaded = 1;
                    }

                    // An error still sets discountLoaded, so goPay can proceed with the
                    // undiscounted total.
                    @Override
                    public void onError(Throwable e) {
                        discountLoaded = 1;
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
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
                    public void onNext(DiscountCenterBean discountCenterBean) {
                        // onCompleted also sets discountLoaded, so a reply other than "0000"
                        // leaves the page undiscounted without blocking payment.
                        if ("0000".equals(discountCenterBean.getCode())) {
                            cleanYh();
                            typeZ = discountCenterBean.getData().getBest().getType();
                            //记录临时type
                            typeZc = discountCenterBean.getData().getBest().getType();
                            allYhMoney = discountCenterBean.getData().getBest().getDiscountAmount();
                            iv_image_ss.setVisibility(View.VISIBLE);
                            // maxYhT is set only here, so later manual choices are always compared
                            // with the best offer.
                            maxYhT = allYhMoney;

                            if (allYhMoney > 0) {
                                viewShowType(1);
                                tvJs.setText("￥" + CommonUtils.doubleTrans(allYhMoney));
                            } else {
                                viewShowType(0);
                            }

                            // vipCount is read whatever the best type is; DialogShow uses it for
                            // type 4.
                            vipCount = discountCenterBean.getData().getMemberEquity().getDiscount();


                            if (typeZ == 0) {
                                iv_image_ss.setVisibility(View.GONE);
                                iv_image_yh.setImageResource(R.drawable.icon_yh_genduo_zw_bj);
                                tv_name_yh.setText("下单优惠");
                                ll_yh_have.setVisibility(View.GONE);
                                ll_zw_gd.setVisibility(View.VISIBLE);
                                iv_gd.setImageResource(R.drawable.image_zw_yh_t);
                                // Type 0 subtracts without a floor, unlike types 3 and 6.
                                tvPayMoney.setText("" + CommonUtils.doubleTrans(originalPrice - discountCenterBean.getData().getBest().getDiscountAmount()));
                            } else if (typeZ == 1) {
                                iv_image_yh.setImageResource(R.drawable.icon_yh_hd_bj);
                                tv_name_yh.setText("云杉特惠");
                                ll_yh_have.setVisibility(View.VISIBLE);
                                ll_zw_gd.setVisibility(View.GONE);
                                tv_money_yh.setText("" + CommonUtils.formatMoney(discountCenterBean.getData().getBest().getDiscountAmount()));
                                tvPayMoney.setText("" + CommonUtils.doubleTrans(originalPrice - discountCenterBean.getData().getBest().getDiscountAmount()));
                                // PromotionData is the promotional activity serialised back to
                                // JSON; postCreateDeal sends it with activityCode.
                                activityCode = discountCenterBean.getData().getPromotionalActivities().getActivityCode();
                                PromotionData = new Gson().toJson(discountCenterBean.getData().getPromotionalActivities());
                            } else if (typeZ == 2) {
                                iv_image_yh.setImageResource(R.drawable.icon_yh_tc_bj);
                                tv_name_yh.setText("超值套餐");
                                ll_yh_have.setVisibility(View.VISIBLE);
                                ll_zw_gd.setVisibility(View.GONE);
                                tv_money_yh.setText("" + CommonUtils.formatMoney(discountCenterBean.getData().getBest().getDiscountAmount()));
                                tvPayMoney.setText("" + CommonUtils.doubleTrans(originalPrice - discountCenterBean.getData().getBest().getDiscountAmount()));
                                bindRuleId = discountCenterBean.getData().getBestPackage().getId();
                                BindDayDiscount = discountCenterBean.getData().getBestPackage().getDiscount();
                                isDayDiscount = discountCenterBean.getData().getBestPackage().getDiscountType();
                            } else if (typeZ == 3) {
                                iv_image_yh.setImageResource(R.drawable.icon_yh_qb_bj);
                                tv_name_yh.setText("券包减免");
                                ll_yh_have.setVisibility(View.VISIBLE);
                                ll_zw_gd.setVisibility(View.GONE);

                                // Car-project coupons fall back to the coupon price when the
                                // discount reaches the total. Other coupons fall back to 1.
                                if (!discountCenterBean.getData().getBestCoupon().isCarProject()) {
                                    tv_money_yh.setText("" + CommonUtils.formatMoney(discountCenterBean.getData().getBest().getDiscountAmount()));
                                    tvPayMoney.setText(CommonUtils.doubleTrans((originalPrice - discountCenterBean.getData().getBest().getDiscountAmount()) > 0 ? (originalPrice - discountCenterBean.getData().getBest().getDiscountAmount()) : 1) + "");
                                } else {
                                    tv_money_yh.setText("" + CommonUtils.formatMoney(discountCenterBean.getData().getBest().getDiscountAmount()));
                                    tvPayMoney.setText(CommonUtils.doubleTrans((originalPrice - discountCenterBean.getData().getBest().getDiscountAmount()) > 0 ? (originalPrice - discountCenterBean.getData().getBest().getDiscountAmount()) : discountCenterBean.getData().getBestCoupon().getCouponPrice()) + "");
                                }

                                yhqMoney = discountCenterBean.getData().getBestCoupon().getDiscountAmount();
                                CouponName = discountCenterBean.getData().getBestCoupon().getName();
                                CouponType = discountCenterBean.getData().getBestCoupon().getDiscountType();
                                CouponId = discountCenterBean.getData().getBestCoupon().getId();
                                // Null and "0" coupon ids both become "", so later checks only
                                // need to test for emptiness.
                                if (CouponId == null) {
                                    CouponId = "";
                                }
                                if (CouponId.equals("0")) {
                                    CouponId = "";
                                }
                                CouponLimits = discountCenterBean.getData().getBestCoupon().getCouponLimits();
                                Discount = discountCenterBean.getData().getBestCoupon().getDiscount();
                                CutPrice = discountCenterBean.getData().getBestCoupon().getDiscountAmount();
                                IsCarProject = discountCenterBean.getData().getBestCoupon().isCarProject();
                                CouponPrice = discountCenterBean.getData().getBestCoupon().getCouponPrice();
                                // For car-project coupons CutPrice also includes the coupon price;
                                // 100 + 20 gives 120.
                                if (IsCarProject) {
                                    CutPrice = CutPrice + CouponPrice;
                                }
                                listRedId.clear();
                                newRedMoney = discountCenterBean.getData().getBestCoupon().getRedEnvelopeDiscountAmount();
                                // Red envelope ids arrive as a JSON string array, so ["a","b"]
                                // adds a and b. listRedId was cleared above, so ids never pile up
                                // across calls.
                                if (null != discountCenterBean.getData().getBestCoupon().getRedEnvelopeIds() && !discountCenterBean.getData().getBestCoupon().getRedEnvelopeIds().equals("")) {
                                    List<String> redEnvelopes = new Gson().fromJson(discountCenterBean.getData().getBestCoupon().getRedEnvelopeIds(), new TypeToken<List<String>>() {
                                    }.getType());
                                    if (redEnvelopes != null && redEnvelopes.size() > 0) {
                                        listRedId.addAll(redEnvelopes);
                                    }
                                }

                            } else if (typeZ == 4) {
                                iv_image_yh.setImageResource(R.drawable.icon_yh_hy_bj);
                                tv_name_yh.setText("会员优惠");
                                ll_yh_have.setVisibility(View.VISIBLE);
                                ll_zw_gd.setVisibility(View.GONE);
                                tv_money_yh.setText("" + CommonUtils.formatMoney(discountCenterBean.getData().getBest().getDiscountAmount()));
                                tvPayMoney.setText("" + CommonUtils.doubleTrans(originalPrice - discountCenterBean.getData().getBest().getDiscountAmount()));
                            } else if (typeZ == 6) {
                                iv_image_yh.setImageResource(R.drawable.image_fyk_bsj);
                                tv_name_yh.setText("云杉超级卡");
                                ll_yh_have.setVisibility(View.VISIBLE);
                                ll_zw_gd.setVisibility(View.GONE);
                                tv_money_yh.setText("" + CommonUtils.formatMoney(discountCenterBean.getData().getBest().getDiscountAmount()));
                                tvPayMoney.setText(CommonUtils.doubleTrans((originalPrice - discountCenterBean.getData().getBest().getDiscountAmount()) > 0 ? (originalPrice - discountCenterBean.getData().getBest().getDiscountAmount()) : 0.00) + "");
                            }


                            // The placeholder becomes INVISIBLE, keeping its space, while the
                            // amount row appears.
                            ll_money_zw.setVisibility(View.INVISIBLE);
                            ll_oo.setVisibility(View.VISIBLE);

                            discountLoaded = 1;
                        }

                    }
                });


    }


    /**
     * Resets every discount selection field to empty or zero before the best offer is applied.
     * typeZ, typeZc and maxYhT are not touched here.
     */
    private void cleanYh() {
        bindRuleId = "";
        BindDayDiscount = "";
        CouponName = "";
        CouponType = 0;
        CouponId = "";
        CutPrice = 0;
        Discount = "";
        listRedId.clear();
        newRedMoney = 0;
        activityCode = "";
        PromotionData = "";
        yhqMoney = 0;
        allYhMoney = 0;
    }


    /**
     * Receives the authorisation result on the main thread. Status "9000" shows the loading dialog
     * and starts polling verification. Any other status shows the relief outcome from the member
     * deposit cut and switches to the offline deposit.
     */
    private class MyHandler extends Handler {
        private WeakReference<CheckOrderPorscheActivity> mWeakReference;

        public MyHandler(CheckOrderPorscheActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_AUTH_FLAG:
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {

                        loadingdialog.show();
                        DoubleFreeVerification();

                    } else {


                        ivZhiMa.setVisibility(View.VISIBLE);

                        rlXianxia.setVisibility(View.VISIBLE);

                        // Compares BigDecimals. A cut equal to car plus violation deposit, such as
                        // 1500 against 1000 + 500, is full relief and opens sheet 1. Any smaller
                        // positive cut is partial and opens sheet 2. No cut is failure and opens
                        // sheet 3. The shown total becomes the sum minus the cut.
                        if (CutCarDeposit.compareTo(BigDecimal.ZERO) > 0) {
                            tv_old_all_cash.setVisibility(View.VISIBLE);
                            tvVipJm.setVisibility(View.VISIBLE);
                            BigDecimal all_cash1 = CarDeposit.add(RegulationsDeposit);
                            tv_all_cash.setText("¥" + CommonUtils.formatMoney(all_cash1.subtract(CutCarDeposit).doubleValue()));

                            if (CutCarDeposit.compareTo(CarDeposit.add(RegulationsDeposit)) == 0) {
                                detailsBottomDialogMore(1);
                            } else {
                                detailsBottomDialogMore(2);
                            }

                        } else {
                            tv_old_all_cash.setVisibility(View.GONE);
                            tvVipJm.setVisibility(View.GONE);
                            detailsBottomDialogMore(3);
                        }
                        depositMode = 0;
                        rlZhima.setClickable(true);
                        rlZhima.setEnabled(true);

                        rlXianxia.setEnabled(true);
                        rlXianxia.setClickable(true);
                        mYType = true;
                        rlXianxia.setBackground(getResources().getDrawable(R.drawable.bg_order_porsche_zhima_true));
                        llZhima.setBackground(getResources().getDrawable(R.drawable.bg_order_zhima_porsche_false));
                        ivXianxia.setVisibility(View.VISIBLE);
                        ivXianxia.setImageResource(R.drawable.image_order_sj_porsche_true);
                        ivZhiMa.setImageResource(R.drawable.image_order_sj_porsche_false);
                    }
                    break;
            }
        }
    }

    /**
     * Message what value for the authorisation results that authV2 posts.
     */
    private static final int SDK_AUTH_FLAG = 0;
    MyHandler myHandler;

    /**
     * Fetches a signed authorisation string for the product and user key. On "0000" it keeps
     * OutRequestNo for verification and launches AuthTask through authV2; any other code shows the
     * server message.
     */
    public void getAuthInfo(String productId, String UserKeyId) {
        Map<String, String> map = new HashMap<>();
        map.put("UserKey_Id", UserKeyId);
        map.put("Product_Id", productId);
        map.put("VersionDistinction", "1");
        subscription = ApiManager.getInstence().getDailyService(this).getAliAuthInfoTwo(map)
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
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(AliPayModel aliPayModel) {
                        loadingdialog.dismiss();
                        if ("0000".equals(aliPayModel.getCode())) {
                            OutRequestNo = aliPayModel.getOutRequestNo();
                            authV2(aliPayModel.getData());
                        } else {
                            ToastUtil.showToast(aliPayModel.getMessage());
                        }
                    }
                });
    }

    // 芝麻信用免押(盲盒)
    public void getAuthInfoMH(String productId, String UserKeyId, String BoxId) {
        // Blind-box variant of getAuthInfo. It also sends Product_BoxId and calls a different
        // endpoint, then takes the same path into authV2.
        Map<String, String> map = new HashMap<>();
        map.put("UserKey_Id", UserKeyId);
        map.put("Product_Id", productId);
        map.put("Product_BoxId", BoxId);
        map.put("VersionDistinction", "1");
        subscription = ApiManager.getInstence().getDailyService(this).UsesesamefreeChargeBlindBox(map)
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
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(AliPayModel aliPayModel) {
                        loadingdialog.dismiss();
                        if ("0000".equals(aliPayModel.getCode())) {
                            OutRequestNo = aliPayModel.getOutRequestNo();
                            authV2(aliPayModel.getData());
                        } else {
                            ToastUtil.showToast(aliPayModel.getMessage());
                        }
                    }
                });
    }


    /**
     * Polls the server for the authorisation outcome by OutRequestNo. On success it locks both
     * deposit options, sets mianya to 1 and continues to getPermission. Any other reply schedules
     * another try one second later. The eleventh failure in a row stops with a timeout toast: 11
     * requests with 10 waits in between. A network error stops polling at once.
     */
    public void DoubleFreeVerification() {
        Log.e("------OutRequestNo", verifyRetryCount + "?");
        Map<String, String> map = new HashMap<>();
        map.put("Out_orderNo", OutRequestNo);
        subscription = ApiManager.getInstence().getDailyService(this).DoubleFreeVerification(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        verifyRetryCount = 0;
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
                    public void onNext(BaseBean baseBean) {
                        if ("0000".equals(baseBean.getCode())) {
                            loadingdialog.dismiss();
                            verifyRetryCount = 0;
                            rlZhima.setClickable(false);
                            rlZhima.setEnabled(false);
                            rlXianxia.setEnabled(false);
                            rlXianxia.setClickable(false);
                            mianya = 1;
                            depositMode = 0;
                            ivXianxia.setImageResource(R.drawable.image_order_sj_porsche_false);
                            ivZhiMa.setImageResource(R.drawable.image_check_order_porsche_ymy);
                            ivZhiMa.setVisibility(View.VISIBLE);
                            getPermission();
                        } else {
                            verifyRetryCount++;
                            if (verifyRetryCount > 10) {
                                verifyRetryCount = 0;
                                loadingdialog.dismiss();
                                ToastUtil.showToast("获取芝麻信用授权结果超时，请稍后再试。");
                            } else {
                                // The retry runs on the main thread through handlerView;
                                // verifyRetryCount carries over between calls.
                                handlerView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        DoubleFreeVerification();
                                    }
                                }, 1000);
                            }

                        }
                    }
                });
    }

    /**
     * AuthTask.authV2 blocks until the user finishes, so it runs on a new thread. The result map
     * is posted to myHandler with SDK_AUTH_FLAG.
     */
    public void authV2(final String authInfo) {
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(CheckOrderPorscheActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                myHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    //查看押金说明列表
    private void detailsBottomDialogSm() {

        // Sheet listing the DepositList entries. It is shown only while the activity is not
        // finishing and can only be closed by its OK button.
        detailsBottomDialogSm = new CheckOrderDetailsBottomDialog(this, R.layout.dialog_check_order_yj_text_porsche, R.style.SelectChangeCarDialog);

        if (!isFinishing()) {
            detailsBottomDialogSm.show();
        }

        TextView tv_title = detailsBottomDialogSm.findViewById(R.id.tv_title);
        TextView tv_ok = detailsBottomDialogSm.findViewById(R.id.tv_ok);
        RecyclerView lv_text = detailsBottomDialogSm.findViewById(R.id.lv_text);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        lv_text.setLayoutManager(manager);
        CheckOrderButtomAdapter buttomAdapter = new CheckOrderButtomAdapter(CheckOrderPorscheActivity.this, DepositList);
        lv_text.setAdapter(buttomAdapter);


        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailsBottomDialogSm.dismiss();
            }
        });


        detailsBottomDialogSm.setCancelable(false);
        detailsBottomDialogSm.setCanceledOnTouchOutside(false);

    }

    /**
     * getServiceInfo fills this list, and the sheet's adapter receives the list itself.
     */
    List<Enjoyment.InevitablyCopywritingBean.ReliefSuccessCopyBean> DepositList = new ArrayList<>();

    /**
     * Sheet whose yes button sets the ll_yue1 agreement flag to 1 and whose no button sets it to
     * 0, each updating the check image. The sheet cannot be cancelled by back or outside taps.
     */
    private void detailsBottomDialogDataGx() {

        detailsBottomDialogDataGx = new OrderDetailsBottomDialog(this, R.layout.dialog_porsche_order_money_bottom, R.style.SelectChangeCarDialog);


        if (!isFinishing()) {
            detailsBottomDialogDataGx.show();
        }

        TextView tv_yes = detailsBottomDialogDataGx.findViewById(R.id.tv_yes);
        TextView tv_no = detailsBottomDialogDataGx.findViewById(R.id.tv_no);
        LinearLayout ll_dialog_main = detailsBottomDialogDataGx.findViewById(R.id.ll_dialog_main);

        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailsBottomDialogDataGx.dismiss();

                porscheAgreement = 1;
                iv_yue1.setImageResource(R.drawable.cb_pressed_porsche);
            }
        });

        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailsBottomDialogDataGx.dismiss();

                porscheAgreement = 0;
                iv_yue1.setImageResource(R.drawable.cb_normal_porsche);
            }
        });

        // An empty listener makes the content clickable, so taps on it are consumed.
        ll_dialog_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        detailsBottomDialogDataGx.setCancelable(false);
        detailsBottomDialogDataGx.setCanceledOnTouchOutside(false);
    }


    /**
     * On "0000", a user whose IsMainlandIDCard is set and not "0" is switched to the offline
     * deposit, and the rl_zhima option is hidden. Null or "0" leaves the choice unchanged. This
     * runs from onResume, so it is applied again after returning from other screens.
     */
    private void getUserMsg() {
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("uid", sharedPreferences.getString("user_id", ""));
        subscription = ApiManager.getInstence().getDailyService(CheckOrderPorscheActivity.this).userMsg(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserMessage>() {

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
                    public void onNext(UserMessage userMessage) {


                        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);

                        if ("0000".equals(userMessage.getCode())) {

                            if (userMessage.getData().getIsMainlandIDCard() == null || userMessage.getData().getIsMainlandIDCard().equals("0")) {

                            } else {
                                depositMode = 0;

                                rlXianxia.setBackground(getResources().getDrawable(R.drawable.bg_order_porsche_zhima_true));
                                llZhima.setBackground(getResources().getDrawable(R.drawable.bg_order_zhima_porsche_false));
                                ivXianxia.setVisibility(View.VISIBLE);
                                ivXianxia.setImageResource(R.drawable.image_order_sj_porsche_true);
                                ivZhiMa.setImageResource(R.drawable.image_order_sj_porsche_false);
                                rlZhima.setVisibility(View.GONE);

                            }

                        }
                    }
                });
    }

    /**
     * Tracks a benefit click with the member level and benefit name.
     */
    private void ScBenefitsClick(String member_level, String benefits_name) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("member_level", member_level);
            properties.put("benefits_name", benefits_name);
            SensorsDataAPI.sharedInstance().track("BenefitsClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    CountDownTimer timer;

    /**
     * Timeout dialog whose button finishes this screen.
     */
    private void dateSts() {
        DialogUtil.showDialogKC(CheckOrderPorscheActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckOrderPorscheActivity.this.finish();
            }
        });

    }

    /**
     * Replaces any running timer with one lasting time seconds; 600 gives 600000 ms with 1000 ms
     * ticks. A time of 0 does nothing. Ticks are ignored, and onFinish shows the timeout dialog.
     */
    private void startCountDownTime(long time) {
        if (time == 0) {
            return;
        }
        if (null != timer) {
            timer.cancel();
        }
        timer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                timer.cancel();
                dateSts();
            }

        };
        timer.start();
    }

}
