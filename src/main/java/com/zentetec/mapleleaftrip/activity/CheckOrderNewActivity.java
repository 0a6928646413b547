/*
 * Confirms a car rental order before payment. It loads the selectable protection services, product
 * pricing and the best available discount, then shows the payable amount and submits the order.
 * After onCreate, a Handler message starts getServiceInfo, which chains to getOrderCheck when type
 * is 0 and to getOrderCheckBox otherwise. getOrderCheck in turn calls getMaxYh, and getMaxYh and
 * selectCoupons both rewrite the discount fields. The price is the sum of rent, night fees, pickup
 * and return fees, service charge, the selected service times days, the optional label fee and the
 * different-place fee, less the discount. Paying runs goPay, then getPermission, then a location
 * fix, and MyLocationListener then calls postCreateDeal or createOrderBlindBox. Many fields are
 * shared mutable state, selectPosion.get(0) is the current service index, and zs and isFirst gate
 * the pay flow.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.CheckOrderCancelAdapter;
import com.zentetec.mapleleaftrip.adapter.CheckOrderMemberEquityAdapter;
import com.zentetec.mapleleaftrip.adapter.CheckOrderOfflineAdapter;
import com.zentetec.mapleleaftrip.adapter.CheckOrderServiceListAdapter;
import com.zentetec.mapleleaftrip.model.AgreementModel;
import com.zentetec.mapleleaftrip.model.Enjoyment;
import com.zentetec.mapleleaftrip.model.OrderTaoCanBean;
import com.zentetec.mapleleaftrip.model.ProductDetail;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.CheckOrderDetailsBottomDialog;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.PayWxAliDialog;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import android.app.Service;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import butterknife.ButterKnife;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import java.util.HashMap;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import android.content.SharedPreferences;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import com.zentetec.mapleleaftrip.model.CreatOrderBean;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import androidx.appcompat.app.ActionBar;
import com.baidu.location.LocationClientOption;
import com.zentetec.mapleleaftrip.utils.BigDecimalUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.res.Resources;
import com.zentetec.mapleleaftrip.adapter.CheckOrderButtomAdapter;
import com.zentetec.mapleleaftrip.adapter.CheckOrderZmMyAllAdapter;
import com.zentetec.mapleleaftrip.adapter.CheckOrderZmMyBfAdapter;
import com.zentetec.mapleleaftrip.adapter.CheckOrderZmMyQBmAdapter;
import com.zentetec.mapleleaftrip.views.MyListView;
import com.google.gson.reflect.TypeToken;
import com.zentetec.mapleleaftrip.model.DiscountCenterBean;
import java.math.RoundingMode;
import android.app.ActivityManager;
import android.net.Uri;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.zentetec.mapleleaftrip.event.EventDiscountCenterOk;
import com.zentetec.mapleleaftrip.model.UserMessage;
import com.zentetec.mapleleaftrip.views.CenterFullSDialog;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckOrderNewActivity extends BaseActivity {
    private static final String TAG = "CheckOrderActivity";

    @BindView(R.id.iv_zcyj)
    ImageView iv_zcyj;

    @BindView(R.id.iv_bzgz)
    ImageView iv_bzgz;
    @BindView(R.id.tv_ck_bx_name)
    TextView tv_ck_bx_name;
    @BindView(R.id.tv_money_yh)
    TextView tv_money_yh;
    @BindView(R.id.tv_ee)
    TextView tv_ee;
    @BindView(R.id.tv_hy_name_qy_number)
    TextView tv_hy_name_qy_number;
    @BindView(R.id.tv_bzgz)
    TextView tvBzgz;
    @BindView(R.id.tv_mf)
    TextView tv_mf;
    @BindView(R.id.tv_old_all_cash)
    TextView tv_old_all_cash;
    @BindView(R.id.sl_main)
    NestedScrollView sl_main;
    @BindView(R.id.tv_item_3)
    TextView tv_item_3;
    @BindView(R.id.tv_item_6)
    TextView tv_item_6;
    @BindView(R.id.tv_mh_ts)
    TextView tv_mh_ts;
    @BindView(R.id.rl_hb)
    RelativeLayout rl_hb;
    @BindView(R.id.iv_image_ss)
    ImageView iv_image_ss;
    @BindView(R.id.iv_image_yh)
    ImageView iv_image_yh;
    @BindView(R.id.tv_money_details)
    TextView tv_money_details;
    @BindView(R.id.ll_tc)
    LinearLayout ll_tc;
    @BindView(R.id.ll_card_bx)
    LinearLayout ll_card_bx;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    /**
     * Set by getOrderCheck to "2" when BindRuleIsUse is 0 or tc_show_w is "2", and to "1"
     * otherwise. Both fields start as "0". The package row ll_tc is hidden in every branch either
     * way.
     */
    private String tc_show = "0";
    private String tc_show_w = "0";
    @BindView(R.id.iv_xianxia)
    ImageView ivXianxia;
    @BindView(R.id.iv_gd)
    ImageView iv_gd;
    @BindView(R.id.tv_mx_text)
    TextView tv_mx_text;
    @BindView(R.id.tv_pay_text)
    TextView tv_pay_text;
    @BindView(R.id.ll_dd)
    LinearLayout ll_dd;
    /**
     * Pricing-ready flag. It starts at 0 and becomes 1 when getMaxYh completes or fails, or when
     * the blind-box detail call finishes. While it is 0, goPay shows a "calculating" toast instead
     * of starting the order.
     */
    int zs = 0;
    private ProductDetail productDetails;
    /**
     * Member-equity entries shown in the horizontal list rl_hy_qy. The adapter holds this same
     * list instance, so getOrderCheck clears and refills it rather than reassigning it.
     */
    private List<ProductDetail.MemberJsonBean.ResultBean.NowGradeListBean> listBeans = new ArrayList<>();

    /**
     * User-rights page address taken from the user info response in getUserMsg. It is left null
     * when that call fails or returns a non-"0000" code.
     */
    String vipUrl2;
    /**
     * Uses the "yyyy-MM-dd HH:mm" pattern, which DateFormatUtils.dateDiff and str2Long read. It is
     * forwarded unchanged in every request and to the pay screen.
     */
    private String fStartTime;//取车时间
    private String fEndTime;//还车时间
    /**
     * Discount type of the best package. DialogShow treats 2 as a fixed package amount and any
     * other value as a fold rate taken from BindDayDiscount.
     */
    int isDayDiscount;
    /**
     * Member grade name reported in the page-view analytics event. getOrderCheck first sets a
     * default grade label and replaces it when the response carries a grade and a non-empty equity
     * list.
     */
    String gName;
    @BindView(R.id.rv_offline)
    RecyclerView rv_offline;
    @BindView(R.id.view_bg)
    View view_bg;
    @BindView(R.id.rv_cancel)
    RecyclerView rv_cancel;
    /**
     * Fold-rate text of the chosen coupon. DialogShow formats it into the coupon label when
     * CouponType is not 0.
     */
    private String Discount;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.iv_hy_no_xz)
    ImageView iv_hy_no_xz;
    @BindView(R.id.rl_hy_qy)
    RecyclerView rl_hy_qy;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.ll_main_bg)
    LinearLayout ll_main_bg;
    @BindView(R.id.rl_to_pay)
    RelativeLayout rl_to_pay;
    @BindView(R.id.tv_all_cash)
    TextView tv_all_cash;
    /**
     * Deposit total after the member deduction, kept as the BigDecimal's string form. goPay sends
     * it as deposit_price in the click analytics.
     */
    String all_cash = "";

    /**
     * Cancellation-policy rows bound to rv_cancel. The adapter shares this instance, so the detail
     * callbacks clear and refill it.
     */
    private List<ProductDetail.ProductDetailsBean.CancelOrderBean>  cancelOrderBeanList=new ArrayList<>();
    /**
     * Offline-deposit rows bound to rv_offline. Like the cancel list, it is refilled in place on
     * each detail response.
     */
    private List<ProductDetail.ProductDetailsBean.RentalDepositBean.OfflineDepositBean.OfflineInfoBean> offlineInfoBeanArrayList=new ArrayList<>();
    /**
     * Deposit explanation rows shown by detailsBottomDialogSm. getServiceInfo appends to this list
     * when the response includes them.
     */
    List<Enjoyment.InevitablyCopywritingBean.ReliefSuccessCopyBean> DepositList=new ArrayList<>();
    private boolean mYType = false;

    /**
     * Selected protection-service positions. Element 0 is the current choice. New choices are
     * inserted at the front with add(0, x) instead of replacing the head, so older entries stay
     * behind it. All shown reads use get(0) or size().
     */
    private List<Integer> selectPosion = new ArrayList<Integer>();
    /**
     * Card re-selection flag used by getMaxYh. It is set to 5 when the best discount type changed,
     * and set to 1 after the card branch has locked and selected the card's service. A value of 5
     * lets that branch run again even when i is not 0.
     */
    private int oop;
    /**
     * Taken from the intent extra "type". 0 uses the normal product path: detail, discount lookup,
     * postCreateDeal. Any other value uses the blind-box path, with no discount section,
     * getOrderCheckBox and createOrderBlindBox.
     */
    private int type = 0;
    /**
     * Discount amount currently applied to the order. getMaxYh sets it from the best offer,
     * selectCoupons sets it from the user's choice, and cleanYh sets it to 0.
     */
    private double allYhMoney;
    /**
     * Deposit method picked in onClick: 1 for the rl_zhima option, which is also the default, and
     * 0 for rl_xianxia. It goes to the pay screen and to the deposit_payment_method analytics
     * value.
     */
    private int yJXzType = 1;
    @BindView(R.id.rl_yd)
    RelativeLayout rlYd;
    @BindView(R.id.tv_day)
    TextView tvDay;
    //优惠券
    @BindView(R.id.choose_coupons_rlv)
    RelativeLayout chooseCouponsLRlv;
    @BindView(R.id.choose_coupons_cb)
    CheckBox chooseCouponsCb;
    @BindView(R.id.choose_coupons_ll)
    LinearLayout chooseCouponsll;
    @BindView(R.id.coupon_iv)
    ImageView coupon_iv;
    @BindView(R.id.coupon_tv)
    TextView couponTv;
    /**
     * Set from the best coupon's discount amount or from the event. DialogShow hides the coupon
     * row when it is 0.
     */
    private double yhqMoney;//优惠券金额
    //红包
    @BindView(R.id.choose_red_rlv)
    RelativeLayout chooseRedRlv;
    @BindView(R.id.choose_red_cb)
    CheckBox chooseRedCb;
    @BindView(R.id.red_iv)
    ImageView red_iv;
    @BindView(R.id.red_tv)
    TextView redTv;
    /**
     * Red-envelope part of a coupon discount. DialogShow shows its row only when it is above 0.
     */
    private double newRedMoney;//红包金额
    //会员
    @BindView(R.id.choose_vip_rlv)
    RelativeLayout chooseVipRlv;
    @BindView(R.id.choose_vip_cb)
    CheckBox chooseVipCb;
    @BindView(R.id.vip_level_tv)
    TextView vipLevelTv;
    @BindView(R.id.tv_vip_jm)
    TextView tvVipJm;
    private String redCouponAllMoney;//总共金额
    /**
     * Assigned nowhere in the shown methods. The payable amount is held as text in tvPayMoney
     * instead.
     */
    private double newPrice;//实付金额
    /**
     * Rounded to two decimals with ROUND_HALF_UP from payMoney. It is the base from which every
     * discount subtraction and the total in DialogShow start.
     */
    private double originalPrice;//原价

    /**
     * Either BlackLabelPrice, when hbType is 1, or 0. This is the value added into every price
     * sum.
     */
    private double allBlackLabelPrice = 0.0;// 已选黑标费用
    /**
     * Per-day label price times days, set once from the detail response. For example, a price of
     * "10" over 3 days gives 30.0.
     */
    private double BlackLabelPrice = 0.0;// 黑标费用
    /**
     * Sent unchanged as "offline" with both order-creation requests.
     */
    private String offline = "1";
    /**
     * Located city name, filled by MyLocationListener just before an order is submitted.
     */
    private String city = "";
    /**
     * Pickup and drop-off fee strings taken from the detail response. postCreateDeal sends them as
     * pickupMoney and dropoffMoney.
     */
    private String pickupMoney = "0";
    private String dropoffMoney = "0";
    /**
     * Assigned nowhere in the shown methods.
     */
    private List<OrderTaoCanBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Product id from the detail response. It is null until getOrderCheck or getOrderCheckBox
     * succeeds, and getMaxYh and both order requests send it.
     */
    private String productId; //商品id
    private String mobileType = "";
    private String equipmentNum = "";
    private String productImage;
    /**
     * Coupon price of the best or chosen coupon. When IsCarProject is true it is added to
     * CutPrice, and it becomes the lowest amount tvPayMoney may show for such a coupon.
     */
    private double CouponPrice;
    /**
     * Coupon cut amount passed to the discount screen. For a coupon flagged IsCarProject it equals
     * discount amount plus CouponPrice, for example 30 + 20 = 50.
     */
    private double CutPrice;
    /**
     * Usage flags copied from the product detail. Of these, only BindRuleIsUse drives anything on
     * this page, through tc_show.
     */
    private int WalletIsUse;
    private int RedPacketIsUse;
    private int CouponIsUse;
    /**
     * 0 marks a voucher-type coupon in DialogShow. Other values are shown as a fold rate built
     * from Discount.
     */
    private int CouponType;
    private String CouponName;
    private int CouponLimits;
    /**
     * Night service total. It is a boxed Double, and the price sums unbox it, so it must be
     * assigned before any sum runs. The detail callbacks assign it only when both time labels are
     * non-empty.
     */
    private Double nightPay;
    private double newCarPrice;
    /**
     * Best discount amount from the last successful getMaxYh. selectCoupons hides the "best"
     * marker iv_image_ss when the user picks something smaller.
     */
    private double maxYhT;
    private double redMaxMoney;
    private int redUseNumber;
    /**
     * Unrounded price sum. Each recomputation rebuilds it from the current fee fields and the two
     * fee text views, then rounds it into originalPrice.
     */
    private Double payMoney;
    /**
     * Created in initLocationOption and stopped by MyLocationListener after the first fix it acts
     * on.
     */
    private LocationClient locationClient;
    private double latitude;
    private double longitude;
    /**
     * Sent with postCreateDeal only when both this and PromotionData are non-null. Because cleanYh
     * sets both to "", empty values are still sent after a reset.
     */
    private String activityCode;
    /**
     * Red-envelope ids of the current coupon. getPermission joins them with commas into
     * userhongbaoidlist. selectCoupons replaces the list with the event's own list.
     */
    private List<String> listRedId=new ArrayList<>();
    /**
     * 1 when the label service is selected. It controls allBlackLabelPrice, the IsBlackLabel value
     * sent to getMaxYh, and the IsblackLavel and goldenKeyMoney order fields.
     */
    private int hbType=0;
    /**
     * Card details of a type-5 discount: commodity id, display name and count. cleanYh resets them
     * to "". postCreateDeal sends them as commodityId and userCount when they are non-null.
     */
    private String Commodityid="";
    private String Trade_name="";
    private String Secondarycards_number="";
    /**
     * Comma-joined red-envelope ids, built in getPermission right before the order request is
     * made.
     */
    private String userhongbaoidlist="";
    /**
     * One loading dialog shared by all requests. Each callback dismisses it only if it is showing,
     * so overlapping requests can close it early.
     */
    Loadingdialog loadingdialog;
    /**
     * Created on the main thread in onCreate, so the message posted there runs getServiceInfo on
     * the main looper once onCreate has returned and the views are bound.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getServiceInfo();
        }
    };

    /**
     * Circle place ids from the intent. When non-empty, they replace the intent's place ids in
     * every request and set distribution type "3".
     */
    private String g_getCircleId= "";
    private String g_backCircleId= "";

    /**
     * Cities of the circle places. getMaxYh sends these instead of the intent's city names when a
     * circle id is present.
     */
    private String g_getCircleCity= "";//取车城市
    private String g_backCircleCity= "";//还车城市

    @BindView(R.id.recycler_service)
    RecyclerView serviceRecycler;
    @BindView(R.id.ll_yh)
    LinearLayout ll_yh;
    @BindView(R.id.iv_hb_jys)
    ImageView iv_hb_jys;//黑标是否选择
    @BindView(R.id.ll_hb_yes)
    LinearLayout ll_hb_yes;
    @BindView(R.id.ll_hb_no)
    RelativeLayout ll_hb_no;
    @BindView(R.id.tv_hb_money)
    TextView tv_hb_money;
    @BindView(R.id.tv_hb_age)
    TextView tv_hb_age;

    /**
     * Copied from the detail response. Only BindRuleIsUse has a visible effect here, through
     * tc_show.
     */
    private int ActivityIsUse;
    String BindDayDiscount;
    private int BindRuleIsUse;
    /**
     * Deposit amounts built from the string form of the response doubles. The member deduction
     * CutCarDeposit is subtracted from the sum of car and regulation deposits.
     */
    BigDecimal CarDeposit;
    BigDecimal CutCarDeposit;
    /**
     * First-day rent from the detail response. It is passed to the discount screen and reported in
     * the analytics events.
     */
    private double FirstDayRent;
    /**
     * Copy for three deposit outcomes: full relief, partial relief, and failure.
     * detailsBottomDialogMore picks one by its type argument.
     */
    private Enjoyment.FreeDepositSuccessBean FreeDepositSuccess;
    private boolean IsCarProject;
    private int MemberIsUse;
    private String OutRequestNo;
    private Enjoyment.PartialReliefOKBean PartialReliefOK;
    private String PromotionData;
    BigDecimal RegulationsDeposit;
    /**
     * Id of the best or chosen package. It is sent as bindRuleId only when non-empty, and cleanYh
     * clears it.
     */
    private String bindRuleId;
    private String cKInsuranceName;
    /**
     * Vehicle rental total from the detail response. It is the first term of every price sum and
     * is sent as CarMoney.
     */
    private double carPriceAll;
    private CheckOrderCancelAdapter checkOrderCancelAdapter;
    private CheckOrderMemberEquityAdapter checkOrderMemberEquityAdapter;
    private CheckOrderOfflineAdapter checkOrderOfflineAdapter;
    private CheckOrderServiceListAdapter checkOrderServiceAdapter;
    private double couponPrice;
    /**
     * Service-list response from getServiceInfo. getNewDate() is dereferenced by item clicks,
     * goPay, getMaxYh and both order builders, so it must have loaded before any of them runs.
     */
    private Enjoyment data;
    /**
     * Rental days from DateFormatUtils.dateDiff over the two times. It multiplies every per-day
     * fee.
     */
    private long days;
    CheckOrderDetailsBottomDialog detailsBottomDialogMore;
    CheckOrderDetailsBottomDialog detailsBottomDialogSm;
    @BindView(R.id.et_invitation_employees)
    EditText etInvitationEmployees;
    /**
     * Page opened by tapping the label rows. It is set from the detail response, and the click
     * does nothing while it is null or empty.
     */
    private String hbH5Url;
    /**
     * Failure copy used by the third branch of detailsBottomDialogMore.
     */
    private Enjoyment.InevitablyCopywritingBean inevitablyCopywritingBean;
    private String insuranceExplain;
    private String insuranceType;
    private String insuranceTypeName;
    @BindView(R.id.iv_car_img)
    ImageView ivCarImg;
    @BindView(R.id.iv_zhima)
    ImageView ivZhiMa;
    @BindView(R.id.ll_xianxia)
    LinearLayout llXianxia;
    @BindView(R.id.ll_zhima)
    LinearLayout llZhima;
    @BindView(R.id.ll_hb_wh)
    LinearLayout ll_hb_wh;
    @BindView(R.id.ll_hy_qy)
    LinearLayout ll_hy_qy;
    @BindView(R.id.ll_label)
    LinearLayout ll_label;
    @BindView(R.id.ll_money_zh)
    LinearLayout ll_money_zh;
    @BindView(R.id.ll_money_zw)
    LinearLayout ll_money_zw;
    @BindView(R.id.ll_yh_xz)
    LinearLayout ll_yh_xz;
    @BindView(R.id.ll_zw_gd)
    LinearLayout ll_zw_gd;
    /**
     * Per-occurrence night fee as text. DialogShow puts it into the night-fee label.
     */
    private String nightDj;
    /**
     * Current member grade id, set when the detail response carries grade data.
     */
    String nowGradeId;
    PayWxAliDialog payWxAliDialog;
    @BindView(R.id.rl_xianxia)
    RelativeLayout rlXianxia;
    @BindView(R.id.rl_zhima)
    RelativeLayout rlZhima;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.rl_go_yh_center)
    RelativeLayout rl_go_yh_center;
    /**
     * Selected service per-day price times days. For example, 40 per day over 3 days gives 120.0.
     * The item click handler compares against it to skip work when the price does not change.
     */
    private Double serviceMoney;
    /**
     * Selected service total captured when the first detail load finishes. It is assigned only in
     * getOrderCheck.
     */
    private Double serviceMoneyJC;
    /**
     * Each request overwrites this field, so onDestroy can unsubscribe only the most recent
     * request.
     */
    private Subscription subscription;
    SuggestionSearch suggestionSearch;
    private int tcType;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    @BindView(R.id.tv_back_car_date)
    TextView tvBackCarDate;
    @BindView(R.id.tv_back_car_time)
    TextView tvBackCarTime;
    @BindView(R.id.tv_back_car_week)
    TextView tvBackCarWeek;
    @BindView(R.id.tv_car_price)
    TextView tvCarPrice;
    @BindView(R.id.tv_car_price_gray)
    TextView tvCarPriceGray;
    @BindView(R.id.tv_car_price_gray1)
    TextView tvCarPriceGray1;
    @BindView(R.id.tv_carname)
    TextView tvCarname;
    @BindView(R.id.tv_clyajin_label)
    TextView tvClyajinLabel;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.tv_get_back_service_price)
    TextView tvGetBackServicePrice;
    @BindView(R.id.tv_get_car_date)
    TextView tvGetCarDate;
    @BindView(R.id.tv_get_car_time)
    TextView tvGetCarTime;
    @BindView(R.id.tv_get_car_week)
    TextView tvGetCarWeek;
    @BindView(R.id.tvJs)
    TextView tvJs;
    @BindView(R.id.tv_label1)
    TextView tvLabel1;
    @BindView(R.id.tv_label2)
    TextView tvLabel2;
    @BindView(R.id.tv_label3)
    TextView tvLabel3;
    @BindView(R.id.tv_night_service)
    TextView tvNightService;
    @BindView(R.id.tv_night_service_gray)
    TextView tvNightServiceGray;
    @BindView(R.id.tv_noworry_price)
    TextView tvNoworryPrice;
    @BindView(R.id.tv_noworry_price_gray)
    TextView tvNoworryPriceGray;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_show_notice)
    TextView tvShowNotice;
    @BindView(R.id.tv_travel_wrong)
    TextView tvTravelWrong;
    @BindView(R.id.tv_wzyajin_label)
    TextView tvWzyajinLabel;
    @BindView(R.id.tv_xianxia)
    TextView tvXianxia;
    @BindView(R.id.tv_yd_price)
    TextView tvYdPrice;
    @BindView(R.id.tv_yd_price_gray)
    TextView tvYdPriceGray;
    @BindView(R.id.tv_zhima)
    TextView tvZhima;

    /**
     * Discount type in use: 0 none, 1 activity, 2 package, 3 coupon, 4 member, 5 card, matching
     * the labels in the analytics code. getMaxYh and selectCoupons set it.
     */
    private int typeZ;
    /**
     * Best discount type from the last getMaxYh. With i == 1, a different best type resets the
     * page to "no discount".
     */
    private int typeZc;
    private Vibrator vibrator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Different-place return fee parsed from the response. An empty or null string gives 0.
     */
    double ydPrice;
    private String discountedTotalMoney = "";
    private String carMoney = "";
    private String fwServiceMoney = "";
    private String goldenKeyMoney = "";
    private String diffplaceMoney = "";
    /**
     * Fee strings that stay "0" unless the pickup or return time falls in the night window.
     * postCreateDeal sends them.
     */
    private String nightPickupMoney = "0";
    private String nightReturnMoney = "0";
    /**
     * Label-service availability. 0 hides both label rows and sends IsblackLavel "-1". Otherwise,
     * IsBlackLabel decides whether the label starts selected.
     */
    private int IsJYSFlg = 0;
    /**
     * Cells of the service grid. It holds the response services, or a single empty bean when the
     * response has none, so the grid is never empty.
     */
    private List<Enjoyment.NewDateBean> dataLists = new ArrayList<>();
    // 1 when a different-place return fee applies, else 0
    private int o = 0;
    /**
     * Distance from getDiffMiles parsed as an int, or 0 when parsing fails. getOrderCheck and
     * getOrderCheckBox send it before the response has set it, so their first requests carry 0.
     */
    int Kilometre = 0;
    /**
     * Chosen coupon id. Both "" and "0" mean no coupon: postCreateDeal maps null and "0" to "",
     * and getMaxYh turns "0" into "".
     */
    private String CouponId = "";
    /**
     * 防止重复提交
     */
    private boolean isFirst = true;
    /**
     * Member fold rate as text. DialogShow treats "1" as "no member fold rate" and shows the plain
     * total instead.
     */
    String vipCount = "1";
    String uhMoney = "0";

    /**
     * Closes the page without setting a result.
     */
    @OnClick(2131361938)
    public void back(View view) {
        finish();
    }

    /**
     * Click target for the pay bar. It does the same as the dialog's pay button.
     */
    @OnClick(2131363574)
    public void toPay(View view) {
        goPay();
    }

    /**
     * Both label rows open the same web page. hbH5Url must be non-empty for anything to happen.
     */
    @OnClick({R.id.ll_hb_no,R.id.ll_hb_yes})
    public void ll_hb_no(View view){
        if (hbH5Url != null && !hbH5Url.equals("")) {
            Intent intent = new Intent(this,WebActivity.class);
            intent.putExtra("url", hbH5Url);
            intent.putExtra("title", "金钥匙服务");
            startActivity(intent);
        }
    }
    @BindView(R.id.ll_yh_have)
    LinearLayout ll_yh_have;
    @BindView(R.id.tv_name_yh)
    TextView tv_name_yh;
    @BindView(R.id.iv_yue)
    ImageView iv_yue;//余额是否选择
    @BindView(R.id.ll_yue)
    LinearLayout ll_yue;

    private int yue=0;//余额是否选择
    /**
     * Agreement checkbox toggle. goPay starts an order only when yue is 1; otherwise it shakes
     * ll_dd and asks the user to accept the contract.
     */
    @OnClick(R.id.ll_yue)
    public void ll_yue(View view){
        if (yue==1){
            this.yue=0;
            iv_yue.setImageResource(R.drawable.image_cb_yue_false);
        }else {
            this.yue=1;
            iv_yue.setImageResource(R.drawable.image_cb_yue_true);
        }
    }

    /**
     * Toggles the label service and recomputes the total before asking for the best discount
     * again. For example, rent 300, night 50, charge 20, pickup/return 30, service 60, label 30
     * and different-place 0 total 490, and 460 without the label. The two text views must hold
     * numbers, or Double.parseDouble throws.
     */
    @OnClick(R.id.rl_hb)
    public void rl_hb(View view){
        if (hbType == 1) {
            hbType = 0;
            iv_hb_jys.setImageResource(R.drawable.image_order_hb_false);
            allBlackLabelPrice = 0.0;
            payMoney = carPriceAll+nightPay  + Double.parseDouble(tvCharge.getText().toString()) + Double.parseDouble(tvGetBackServicePrice.getText().toString()) +serviceMoney+allBlackLabelPrice+ydPrice;
            originalPrice = new BigDecimal(payMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }else {
            hbType = 1;
            iv_hb_jys.setImageResource(R.drawable.image_order_hb_true);
            allBlackLabelPrice=BlackLabelPrice;
            payMoney = carPriceAll+nightPay  + Double.parseDouble(tvCharge.getText().toString()) + Double.parseDouble(tvGetBackServicePrice.getText().toString()) +serviceMoney+allBlackLabelPrice+ydPrice;
            originalPrice = new BigDecimal(payMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
        // Mode 1 makes getMaxYh reset the discount to none if the best type no longer matches
        // typeZc.
        getMaxYh(1);
    }

    @BindView(R.id.ll_yh_tc)
    LinearLayout ll_yh_tc;

    @BindView(R.id.tv_cash)
    TextView tvCash;

    /**
     * 显示租赁合同
     */
    @OnClick(R.id.tv_show_notice)
    public void showNotice(View view) {
        // Fetches the agreement links and opens the leasing contract in ShowTextActivity when the
        // code is "0000". Other codes are ignored, and network errors only show a toast.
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
                            Intent intent = new Intent(CheckOrderNewActivity.this, ShowTextActivity.class);
                            intent.putExtra("title", "云途出行汽车租赁合同");
                            intent.putExtra("url", agreementModel.getLeasing_contract());
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the route and circle extras before binding, so later requests can use them.
        // titleTrans lets content draw under the status bar, which is why ll_main_bg is padded
        // below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_order_new);
        type = getIntent().getIntExtra("type",0);
        g_getCircleId = getIntent().getStringExtra("getCircleId");
        g_backCircleId = getIntent().getStringExtra("backCircleId");
        g_getCircleCity = getIntent().getStringExtra("getCircleCity");
        g_backCircleCity = getIntent().getStringExtra("backCircleCity");
        titleTrans();
        ButterKnife.bind(this);
        // A stock-out flag from the caller disables the pay bar and shows it in grey. DialogShow
        // repeats the same check for its own pay button.
        boolean stock = getIntent().getBooleanExtra("stockoutType",false);
        if(stock){
            //已租满
            tv_pay_text.setText("已租满");
            rl_to_pay.setClickable(false);
            rl_to_pay.setEnabled(false);
            rl_to_pay.setBackgroundResource(R.drawable.bg_my_order_button_hui_or_6);
        }else {
            rl_to_pay.setClickable(true);
            rl_to_pay.setEnabled(true);
            tv_pay_text.setText("去支付");
            rl_to_pay.setBackgroundResource(R.drawable.bg_my_order_button_or_6);
        }

        // The pre-deduction deposit total is struck through and shown next to the reduced total.
        tv_old_all_cash.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // titleTrans makes the layout extend under the status bar, so the top padding keeps
        // content from being drawn beneath it.
        ll_main_bg.setPadding(0, getStatusBarHeight(), 0, 0);
        // Registers for EventDiscountCenterOk. onDestroy unregisters, so registration lasts for
        // the activity's life.
        EventBus.getDefault().register(this);
        iv_yue.setImageResource(R.drawable.image_cb_yue_false);
        yue = 0;
        loadingdialog = new Loadingdialog(this,R.style.loading_dialog);
        fStartTime = getIntent().getStringExtra("get_time");
        fEndTime = getIntent().getStringExtra("back_time");
        // days drives every per-day multiplication and the "x days" labels.
        days = DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm");
        tvDay.setText(days + "");
        // Opens the protection rule page. For type 0 the product id is appended as ProId; it comes
        // from the detail response, so the link carries it only after that has loaded.
        iv_bzgz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingdialog.show();
                subscription = ApiManager.getInstence().getDailyService(CheckOrderNewActivity.this).
                        getAgreements().subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<AgreementModel>() {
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
                        if(loadingdialog.isShowing()){
                            loadingdialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(AgreementModel agreementModel) {
                        if(loadingdialog.isShowing()){
                            loadingdialog.dismiss();
                        }
                        if("0000".equals(agreementModel.getCode())) {
                            Intent intent = new Intent(CheckOrderNewActivity.this, WebActivity.class);
                            intent.putExtra("title", "保障规则说明");
                            if (type == 1) {
                                intent.putExtra("url", agreementModel.getEquityDescription());
                            }else {
                                intent.putExtra("url", agreementModel.getEquityDescription()+"?ProId="+productId);
                            }
                            startActivity(intent);

                        }
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Shows the deposit explanation sheet built from DepositList.
        iv_zcyj.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              detailsBottomDialogSm();
              SensorsDataAutoTrackHelper.trackViewOnClick(view);
          }
        });
        // The normal path (type 0) shows car labels and the discount selector. Other types hide
        // the selector and show tv_mh_ts instead.
        if(type == 0) {
            ll_label.setVisibility(View.VISIBLE);
            tv_mh_ts.setVisibility(View.GONE);
            ll_yh_xz.setVisibility(View.VISIBLE);
        }else {
            ll_label.setVisibility(View.GONE);
            tv_mh_ts.setVisibility(View.VISIBLE);
            ll_yh_xz.setVisibility(View.GONE);
        }
        // Adapters must exist before the network callbacks call notifyDataSetChanged, which is why
        // initRecycler comes before the requests. getServiceInfo is queued through the handler so
        // it runs after onCreate.
        initRecycler();
        getUserMsg();
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records a page-view event on every resume.
        BurialPointUtils.fyCarPageView("0004",this);
    }

    /**
     * Wires the four lists to their adapters. Each adapter keeps the field's list instance, so
     * later code must mutate these lists rather than replace them.
     */
    private void initRecycler(){
        checkOrderCancelAdapter = new CheckOrderCancelAdapter(this, cancelOrderBeanList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        rv_cancel.setLayoutManager(gridLayoutManager);
        rv_cancel.setAdapter(checkOrderCancelAdapter);
        rv_cancel.setNestedScrollingEnabled(false);

        checkOrderOfflineAdapter = new CheckOrderOfflineAdapter(this, offlineInfoBeanArrayList);
        GridLayoutManager gridLayoutManagerOffline = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        rv_offline.setLayoutManager(gridLayoutManagerOffline);
        rv_offline.setAdapter(checkOrderOfflineAdapter);
        rv_offline.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rl_hy_qy.setLayoutManager(linearLayoutManager);
        checkOrderMemberEquityAdapter = new CheckOrderMemberEquityAdapter(this, listBeans);
        rl_hy_qy.setAdapter(checkOrderMemberEquityAdapter);

        // The service adapter also receives selectPosion, so the selection it displays follows
        // whatever is at index 0.
        checkOrderServiceAdapter = new CheckOrderServiceListAdapter(this,dataLists,selectPosion);
        Log.e("-00-",dataLists.size()+"----");
        // Three columns by default. getServiceInfo switches to a horizontal list when more than
        // three services arrive.
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        serviceRecycler.setLayoutManager(gridLayoutManager3);
        serviceRecycler.setAdapter(checkOrderServiceAdapter);
        serviceRecycler.setNestedScrollingEnabled(false);

        // Runs when a service cell is tapped. It updates the selection, the insurance fields and
        // the price, then refreshes the discount.
        checkOrderServiceAdapter.setOnItemClickLitener(new CheckOrderServiceListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps on the first cell are ignored, so it can only become selected through the
                // deselect rule below.
                if(position==0){

                return;
            }
            // Type 1 marks cells locked by the card discount branch, so those cells cannot be
            // chosen.
            if(data.getNewDate().get(position).getType()==1) {
                return;
            }
                // Clicking the selected item again falls back to the first one
                if(selectPosion.size()>0){
                    // For example, with 2 at the head, tapping 2 again puts 0 at the head, while
                    // tapping 3 puts 3 at the head.
                    if(position == selectPosion.get(0)){
                        selectPosion.add(0,0);
                    }else
                        selectPosion.add(0,position);
                }
                Log.e("-00-","997");
                // A new manual choice clears every card lock.
                for(int i = 0;i<data.getNewDate().size();i++){
                    Enjoyment.NewDateBean enjoymentBean1 = data.getNewDate().get(i);
                    enjoymentBean1.setType(0);
                }
                checkOrderServiceAdapter.notifyDataSetChanged();

                // The insurance fields sent with the order follow the head of selectPosion.
                insuranceType = data.getNewDate().get(selectPosion.get(0)).getInsuranceType()+"";
                insuranceTypeName = data.getNewDate().get(selectPosion.get(0)).getInsuranceName();
                insuranceExplain = data.getNewDate().get(selectPosion.get(0)).getServiceExplain();
                // serviceMoney is unboxed for a numeric comparison. An unchanged total returns
                // early, skipping the price rebuild and the discount refresh.
                if(serviceMoney==mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days)){
                    return;
                }
                serviceMoney = mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days);
                tvNoworryPriceGray.setText(fm(data.getNewDate().get(selectPosion.get(0)).getServiceMoney())+"x\ufe0f"+days+"=");
                tvNoworryPrice.setText(mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days) + "");
                // Rebuilds the total from the current fees plus the new service amount.
                payMoney = carPriceAll + nightPay + Double.parseDouble(tvCharge.getText().toString())+
                        Double.parseDouble(tvGetBackServicePrice.getText().toString()) + serviceMoney+allBlackLabelPrice+ydPrice;
                BigDecimal b = new BigDecimal(payMoney);
                originalPrice = b.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                // The normal path asks for the best discount again in mode 1. The other path has
                // no discounts, so it clears them and shows the original price.
                if(type == 0) {
                    getMaxYh(1);
                }else {
                    cleanYh();
                    tvPayMoney.setText(CommonUtils.formatMoney(originalPrice)+"");
                }
            }
        });
    }

    /**
     * Cancels only the request held in subscription and drops the EventBus registration.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Request 10000 is the pay screen. Whatever it returns, this page passes 10000 back to its
     * caller and closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 10000){
            setResult(10000);
            finish();
        }
    }

    /**
     * Loads the protection services and deposit copy, then triggers the product detail call. The
     * loading dialog stays open on success, and the detail chain closes it.
     */
    private void getServiceInfo(){
        loadingdialog.show();
        Log.e("-00-",""+getIntent().getStringExtra("product_id"));
        Map<String,String> params = new HashMap<>();
        // A blind-box id in the intent replaces productId as the key of this request.
        if(getIntent().getStringExtra("blindboxid")==null) {
            params.put("productId", getIntent().getStringExtra("product_id"));
        }else {
            params.put("blindBoxId", getIntent().getStringExtra("blindboxid"));
        }
        params.put("uid", getSharedPreferences("login_pref", Context.MODE_PRIVATE).getString("user_id", ""));
        params.put("versionDistinction", "1");
        subscription = ApiManager.getInstence().getDailyService(this).
                enjoymentList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Enjoyment>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        if(loadingdialog!=null&&loadingdialog.isShowing()) {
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
                    public void onNext(Enjoyment enjoyment) {
                            Log.e("-00-","2");
                        // Only "0000" stores the response. Any other code dismisses the dialog and
                        // shows the server message, and no detail request follows.
                        if ("0000".equals(enjoyment.getCode())) {
                            PartialReliefOK = enjoyment.getPartialReliefOK();
                            FreeDepositSuccess = enjoyment.getFreeDepositSuccess();
                            inevitablyCopywritingBean = enjoyment.getInevitablyCopywriting();
                            data = enjoyment;

                            // Appended, not replaced. DepositList is read later by
                            // detailsBottomDialogSm.
                            if(enjoyment.getDepositList()!=null){
                                DepositList.addAll(enjoyment.getDepositList());
                            }
                            // More than three services switch to a single horizontal row.
                            if(data.getNewDate()!=null&&data.getNewDate().size()>3){
                                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(CheckOrderNewActivity.this,LinearLayoutManager.HORIZONTAL,false);
                                serviceRecycler.setLayoutManager(linearLayoutManager1);
                            }
                                // type 0 loads the regular detail; other types hide the package
                                // row and load the blind-box detail.
                                if(type == 0) {
                                    getOrderCheck();
                                }else {
                                    ll_tc.setVisibility(View.GONE);
                                    getOrderCheckBox();
                                }
                            }else {
                            if(loadingdialog!=null&&loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                            ToastUtil.showToast(enjoyment.getMessage());
                        }
                        }
                });
    }

    /**
     * Requests product pricing for the chosen times and places. It fills the page and starts the
     * first getMaxYh(0).
     */
    private void getOrderCheck() {
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("product_id", getIntent().getStringExtra("product_id"));
        map.put("PickupCity", getIntent().getStringExtra("get_city"));
        map.put("ReturnCity", getIntent().getStringExtra("back_city"));
        map.put("Kilometre", Kilometre + "");
        map.put("userId", sharedPreferences.getString("user_id", ""));
        map.put("YPickupCarTime", fStartTime);
        map.put("YReturnCarTime", fEndTime);
        map.put("VersionDistinction", "1");
        // A circle id wins and sets type "3". Otherwise the intent's place id is used, with "2"
        // when door service was chosen and "1" when it was not.
        if (g_getCircleId != null && !g_getCircleId.equals("")) {
            map.put("pcarryplaceId", g_getCircleId);
            map.put("PickupDistributType", "3");
        } else{
            map.put("pcarryplaceId", getIntent().getStringExtra("pcarryplaceId"));
            map.put("PickupDistributType",  getIntent().getBooleanExtra("isGet", false) ? "2" : "1");
        }
        if (g_backCircleId != null && !g_backCircleId.equals("")) {
            map.put("rcarryplaceId", g_backCircleId);
            map.put("ReturnDistributType", "3");
        } else {
            map.put("rcarryplaceId", getIntent().getStringExtra("rcarryplaceId"));
            map.put("ReturnDistributType",getIntent().getBooleanExtra("isBack", false) ? "2" : "1" );
        }
        map.put("PickupCarlongitude", getIntent().getDoubleExtra("start_longitude", 0) + "");
        map.put("PickupCarlatitude", getIntent().getDoubleExtra("start_latitude", 0) + "");
        map.put("ReturnCarlongitude", getIntent().getDoubleExtra("end_longitude", 0) + "");
        map.put("ReturnCarlatitude", getIntent().getDoubleExtra("end_latitude", 0) + "");
        map.put("PickupPlace", getIntent().getStringExtra("get_address"));
        map.put("ReturnPlace",  getIntent().getStringExtra("back_address"));
        map.put("ReturnPlace",getIntent().getStringExtra("back_address") );
        map.put("version", "1");
        map.put("IsburyingPoint", "1");
        Log.e("TTTTTTT", "" + map);
        subscription = ApiManager.getInstence().getDailyService(this).productDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProductDetail>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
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
                    public void onNext(ProductDetail detail) {
                        Log.e("TTTTTTT", new Gson().toJson(detail));
                        // Any code other than "0000" closes the dialog and shows the server
                        // message, leaving the page unfilled.
                        if ("0000".equals(detail.getCode())) {
                            IsJYSFlg = detail.getData().getIsJYSFlg();
                            hbH5Url = detail.getData().getBlackLabelUrl();
                            // IsJYSFlg 0 hides both label rows and leaves the label unselected.
                            if (IsJYSFlg==0){
                                ll_main_bg.setBackgroundResource(R.drawable.image_hb_l_one);
                                view_bg.setBackgroundResource(R.drawable.image_hb_l_two);
                                ll_hb_yes.setVisibility(View.GONE);
                                ll_hb_no.setVisibility(View.GONE);
                                iv_hb_jys.setImageResource(R.drawable.image_order_hb_false);
                                hbType=0;
                            }else {
                                // IsBlackLabel "1" starts with the label selected. A price that is
                                // empty or zero in any of its string forms is shown as free.
                                if (detail.getData().getIsBlackLabel() != null && detail.getData().getIsBlackLabel().equals("1")) {
                                    ll_main_bg.setBackgroundResource(R.drawable.image_hb_z_one);
                                    view_bg.setBackgroundResource(R.drawable.image_hb_z_two);
                                    ll_hb_yes.setVisibility(View.VISIBLE);
                                    ll_hb_no.setVisibility(View.GONE);
                                    iv_hb_jys.setImageResource(R.drawable.image_order_hb_true);
                                    hbType=1;
                                    if (detail.getData().getBlackLabelPrice() != null && !detail.getData().getBlackLabelPrice().equals("") && !detail.getData().getBlackLabelPrice().equals("0") && !detail.getData().getBlackLabelPrice().equals("0.0") && !detail.getData().getBlackLabelPrice().equals("0.00")) {
                                        tv_ee.setVisibility(View.VISIBLE);
                                        tv_hb_money.setVisibility(View.VISIBLE);
                                        tv_mf.setVisibility(View.VISIBLE);
                                        tv_hb_money.setText(CommonUtils.formatMoney(detail.getData().getBlackLabelPrice()));
                                        try {
                                            // Per-day price times days. A price that cannot be
                                            // parsed falls back to 0 for both fields.
                                            allBlackLabelPrice = mul(Double.parseDouble(detail.getData().getBlackLabelPrice()), days);
                                            BlackLabelPrice = allBlackLabelPrice;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            allBlackLabelPrice = 0;
                                            BlackLabelPrice = 0;
                                        }

                                        tv_hb_age.setText(detail.getData().getCarAgeLabel());

                                    } else {
                                        tv_ee.setVisibility(View.GONE);
                                        tv_hb_money.setVisibility(View.VISIBLE);
                                        tv_mf.setVisibility(View.GONE);
                                        tv_hb_money.setText("免费");
                                        allBlackLabelPrice = 0;
                                        BlackLabelPrice = 0;
                                        tv_hb_age.setText(detail.getData().getCarAgeLabel());
                                    }
                                } else {
                                    ll_main_bg.setBackgroundResource(R.drawable.image_hb_l_one);
                                    view_bg.setBackgroundResource(R.drawable.image_hb_l_two);
                                    ll_hb_yes.setVisibility(View.GONE);
                                    ll_hb_no.setVisibility(View.VISIBLE);
                                    iv_hb_jys.setImageResource(R.drawable.image_order_hb_false);
                                    hbType=0;
                                }
                            }
                            gName = "普卡会员";
                            // The grade name and equity count are shown only when grade, result
                            // and a non-empty equity list are all present.
                            if (detail.getMemberJson() != null && detail.getMemberJson().getResult() != null && detail.getMemberJson().getResult().getUserGrade() != null && detail.getMemberJson().getResult().getNowGradeList() != null && detail.getMemberJson().getResult().getNowGradeList().size() != 0) {
                                nowGradeId=detail.getMemberJson().getResult().getUserGrade().getNowGradeId();
                                listBeans.clear();
                                ll_hy_qy.setVisibility(View.VISIBLE);
                                tv_hy_name_qy_number.setText(detail.getMemberJson().getResult().getUserGrade().getNowGradeName() + detail.getMemberJson().getResult().getNowGradeList().size() + "项权益");
                                listBeans.addAll(detail.getMemberJson().getResult().getNowGradeList());
                                checkOrderMemberEquityAdapter.notifyDataSetChanged();
                                gName = detail.getMemberJson().getResult().getUserGrade().getNowGradeName();
                            } else {
                                ll_hy_qy.setVisibility(View.GONE);
                            }

                            // Feature flags from the detail. Of these, only BindRuleIsUse is read
                            // on this page.
                            CouponIsUse = detail.getData().getCouponIsUse();
                            ActivityIsUse = detail.getData().getActivityIsUse();
                            BindRuleIsUse = detail.getData().getBindRuleIsUse();
                            MemberIsUse = detail.getData().getMemberIsUse();
                            RedPacketIsUse = detail.getData().getRedPacketIsUse();
                            WalletIsUse = detail.getData().getWalletIsUse();
                            if (BindRuleIsUse == 0) {
                                ll_tc.setVisibility(View.GONE);
                                tc_show = "2";
                            } else {
                                if (tc_show_w.equals("2")) {
                                    ll_tc.setVisibility(View.GONE);
                                    tc_show = "2";
                                } else {
                                    ll_tc.setVisibility(View.GONE);
                                    tc_show = "1";
                                }

                            }
                            ll_main_bg.setVisibility(View.VISIBLE);

                            sl_main.setVisibility(View.VISIBLE);
                            rl_bottom.setVisibility(View.VISIBLE);
                            // Kept for later price rebuilds in getMaxYh and selectCoupons and for
                            // goPay's analytics.
                            productDetails = detail;
                            // Defaults the selection to the first service. This must happen before
                            // any selectPosion.get(0) read below.
                            selectPosion.add(0, 0);
                            // An empty service list still gets one blank cell, so the grid has
                            // something to render.
                            if (data.getNewDate() != null && data.getNewDate().size() != 0) {
                                dataLists.addAll(data.getNewDate());
                            } else {

                                dataLists.add(new Enjoyment.NewDateBean());
                            }
                            checkOrderServiceAdapter.notifyDataSetChanged();
                            productId = detail.getData().getId();

                            productImage=detail.getOssurl() + detail.getData().getProductImage();

                            Glide.with(CheckOrderNewActivity.this).load(detail.getOssurl() + detail.getData().getProductImage())
                                    .into(ivCarImg);
                            tvCarname.setText(detail.getData().getProductName());
                            tvLabel1.setText(detail.getData().getOutputVolume());
                            tvLabel2.setText(detail.getData().getVariableBox());
                            tvLabel3.setText(detail.getData().getSeatNumber());

                            SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");

                            SimpleDateFormat sdf1 = new SimpleDateFormat("MM月dd日");
                            Calendar calendar = Calendar.getInstance();//得到日历

                            // Both times are converted to milliseconds, then printed as month-day,
                            // weekday and HH:mm. The night check below reads those HH:mm labels
                            // back.
                            long t_1 = DateFormatUtils.str2Long(fStartTime, true);
                            long t_2 = DateFormatUtils.str2Long(fEndTime, true);

                            Date dt = new Date(t_1);
                            Date dt_1 = new Date(t_2);

                            calendar.setTime(dt);
                            tvGetCarDate.setText(sdf1.format(dt));
                            tvGetCarWeek.setText(DateFormatUtils.weekFormat(calendar.get(Calendar.DAY_OF_WEEK)));
                            tvGetCarTime.setText(sdf2.format(dt));

                            calendar.setTime(dt_1);
                            tvBackCarDate.setText(sdf1.format(dt_1));
                            tvBackCarWeek.setText(DateFormatUtils.weekFormat(calendar.get(Calendar.DAY_OF_WEEK)));
                            tvBackCarTime.setText(sdf2.format(dt_1));

                            tvGetAddress.setText(getIntent().getStringExtra("get_city") + getIntent().getStringExtra("get_address"));
                            tvBackAddress.setText(getIntent().getStringExtra("back_city") + getIntent().getStringExtra("back_address"));

                            double temp_1;
                            try {
                                // A non-numeric distance leaves Kilometre at 0.
                                int distance = Integer.valueOf(detail.getData().getDiffMiles());
                                Kilometre = distance;
                            } catch (Exception e) {
                                Kilometre = 0;
                            }

                            // The rental total is shown as text and also kept in both carPriceAll
                            // and newCarPrice.
                            temp_1 = detail.getData().getVehicleRental();
                            FirstDayRent = detail.getData().getFirstDayRent();
                            carPriceAll=temp_1;

                            Log.e("-----carPriceAll",""+carPriceAll);
                            tvCarPrice.setText("" + temp_1);
                            newCarPrice = temp_1;
                            tvNightServiceGray.setText(detail.getData().getNightMoney() + "x\ufe0f" + days + "=");

                            // tvCharge and tvGetBackServicePrice are parsed back by the price
                            // rebuilds, so they must hold plain numbers.
                            tvCharge.setText(detail.getData().getServiceMoney() + "");
                            tvCash.setText("" + detail.getData().getCarDeposit());
                            tvTravelWrong.setText(detail.getData().getRegulationsDeposit() + "");

                            // With services present, the first service's per-day price times days
                            // becomes serviceMoney, and the insurance fields come from it too.
                            // Otherwise both totals are 0.
                            if (data.getNewDate() != null && data.getNewDate().size() != 0) {
                                serviceMoneyJC = mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days);
                                serviceMoney = mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days);
                                insuranceType = "" + data.getNewDate().get(selectPosion.get(0)).getInsuranceType();
                                insuranceTypeName = data.getNewDate().get(selectPosion.get(0)).getInsuranceName();
                                insuranceExplain = data.getNewDate().get(selectPosion.get(0)).getServiceExplain();
                                tvNoworryPriceGray.setText(fm(data.getNewDate().get(selectPosion.get(0)).getServiceMoney()) + "x\ufe0f" + days + "=");
                                tvNoworryPrice.setText(mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days)+"");
                            } else {
                                serviceMoney = 0.0;
                                serviceMoneyJC = 0.0;
                            }

                            // BigDecimal from the string form keeps amounts like 0.1 exact. For
                            // example, car 3000 plus regulation 2000 gives 5000, struck through,
                            // and with a cut of 500 the displayed deposit is 4500.
                            String RegC = "" + detail.getData().getGradeCutCarDeposit();
                            CutCarDeposit = new BigDecimal(RegC);
                            String CarP = "" + detail.getData().getCarDeposit();
                            CarDeposit = new BigDecimal(CarP);
                            String RegP = "" + detail.getData().getRegulationsDeposit();
                            RegulationsDeposit = new BigDecimal(RegP);
                            BigDecimal BG = CarDeposit.add(RegulationsDeposit);

                            all_cash=""+BG.subtract(CutCarDeposit);

                            tv_old_all_cash.setText("¥" + CommonUtils.formatMoney(BG.doubleValue()));
                            tv_all_cash.setText("¥" + CommonUtils.formatMoney(BG.subtract(CutCarDeposit).doubleValue()));
                            // The struck total and the member-deduction label appear only when the
                            // cut is above zero.
                            if (CutCarDeposit.compareTo(BigDecimal.ZERO) > 0) {
                                tv_old_all_cash.setVisibility(View.VISIBLE);
                                tvVipJm.setVisibility(View.VISIBLE);
                            } else {
                                tv_old_all_cash.setVisibility(View.GONE);
                                tvVipJm.setVisibility(View.GONE);
                            }

                            double t1 = 0;
                            // The value is numeric, so its string form is not empty and both fees
                            // are added. The sum is then rounded to two decimals.
                            if (!"".equals(detail.getData().getPickupMoney() + "")) {
                                t1 += Double.valueOf(detail.getData().getPickupMoney());
                                pickupMoney=""+detail.getData().getPickupMoney();
                            }

                            if (!"".equals(detail.getData().getReturnMoney() + "")) {
                                t1 += Double.valueOf(detail.getData().getReturnMoney());
                                dropoffMoney=""+detail.getData().getReturnMoney();
                            }

                            BigDecimal bigDecimal = new BigDecimal(t1);
                            t1 = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//ROUND_HALF_UP四舍五入

                            tvGetBackServicePrice.setText(t1 + "");
                            nightDj=""+detail.getData().getNightMoney();
                            // For example, pickup 08:30 does not count and return 21:30 does, so
                            // day is 1 and nightPay is one night fee. Pickup at exactly 08:00 also
                            // counts.
                            if (!tvGetCarTime.getText().toString().equals("")&&!tvBackCarTime.getText().toString().equals("")){
                                String s[] = tvGetCarTime.getText().toString().split(":");//08:30
                                String s1[] = tvBackCarTime.getText().toString().split(":");//21:30
                                // 取车、还车时间在 21:00 之后或 8:00 及之前各计一次夜间服务费
                                int day=0;
                                if (Integer.parseInt(s[0]) >= 21 || Integer.parseInt(s[0]) < 8 || Integer.parseInt(s[0]) == 8 && Integer.parseInt(s[1]) == 0) {
                                    day+=1;
                                    nightPickupMoney=""+detail.getData().getNightMoney();
                                }
                                if (Integer.parseInt(s1[0]) < 8 || Integer.parseInt(s1[0]) == 8 && Integer.parseInt(s1[1]) == 0 || Integer.parseInt(s1[0]) >= 21) {
                                    day+=1;
                                    nightReturnMoney=""+detail.getData().getNightMoney();
                                }
                                // mul keeps decimal exactness. For example, a fee of 50 counted
                                // twice gives 100.0.
                                nightPay=mul(detail.getData().getNightMoney(),day);
                            }

                            tvNightService.setText(""+String.valueOf(nightPay));

                            // Both arms of the condition produce the same prefix, so the label
                            // shows the formatted cut in either case.
                            tvVipJm.setText(((detail.getData().getGradeCutCarDeposit() > 0) ? "会员权益减免 ¥" : "会员权益减免 ¥") + CommonUtils.formatMoney(detail.getData().getGradeCutCarDeposit()));

                            // An empty or null different-place fee is treated as 0.
                            ydPrice=fm(detail.getData().getDiffPlaceMoney() != null && !detail.getData().getDiffPlaceMoney().equals("") ? Double.parseDouble(detail.getData().getDiffPlaceMoney()) : 0);

                            // For example, rent 300, night 50, charge 20, fees 30, service 120,
                            // label 0 and different-place 0 give 520. originalPrice becomes 520.0,
                            // and getMaxYh(0) then subtracts the best discount.
                            payMoney=newCarPrice +nightPay+ fm(detail.getData().getServiceMoney()) + fm(t1) + serviceMoney +allBlackLabelPrice+ydPrice;
                            BigDecimal b1 = new BigDecimal(payMoney);
                            originalPrice= b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//ROUND_HALF_UP四舍五入
                            getMaxYh(0);
                            rlBg.setVisibility(View.VISIBLE);

                            // The different-place row is hidden when distance or rate is empty, or
                            // when the rate or fee is "0" or "0.0". o then stays 0, so
                            // postCreateDeal sends diffplaceMoney "0".
                            if ("".equals(detail.getData().getDiffMiles()) ||
                                    "".equals(detail.getData().getSelectValue()) ||
                                    "".equals(detail.getData().getDiffPlaceMoney()) ||
                                    "0".equals(detail.getData().getDiffPlaceMoney()) ||
                                    "0.0".equals(detail.getData().getDiffPlaceMoney()) ||
                                    "0".equals(detail.getData().getSelectValue()) ||
                                    "0.0".equals(detail.getData().getSelectValue())) {
                                rlYd.setVisibility(View.GONE);
                                o = 0;

                            } else {
                                o = 1;
                                rlYd.setVisibility(View.VISIBLE);
                                tvYdPriceGray.setText(detail.getData().getDiffMiles() + "(公里)x" + detail.getData().getSelectValue() + "(元)");
                                tvYdPrice.setText(detail.getData().getDiffPlaceMoney() + "");
                            }

                            tvCash.setText("" + detail.getData().getCarDeposit());//押金
                            tvTravelWrong.setText("" + detail.getData().getRegulationsDeposit());//违章押金

                            //押金详情
                            offlineInfoBeanArrayList.clear();
                            // Offline deposit rows and the cancel policy are refreshed in place
                            // for their adapters.
                            offlineInfoBeanArrayList.addAll(detail.getProductDetails().getRentalDeposit().getOfflineDeposit().getOfflineInfo());
                            checkOrderOfflineAdapter.notifyDataSetChanged();

                            //商家取消订单政策
                            cancelOrderBeanList.clear();
                            cancelOrderBeanList.addAll(detail.getProductDetails().getLoggedInCancelOrder());
                            checkOrderCancelAdapter.notifyDataSetChanged();

                            // Shows the lease cancellation text and two lines that quote the
                            // credit-score threshold from the response.
                            tv_item_3.setText("" + detail.getLeaseCancellation());
                            tv_item_6.setText("芝麻信用"+detail.getSesameSeed()+"分以上可用");

                            tv_mx_text.setText("芝麻信用≥"+detail.getSesameSeed()+"分有机会享受免押(车辆押金+违章押金)");

                            // getMaxYh(0) above is asynchronous, so the payable text reported here
                            // is whatever tvPayMoney held before the discount arrives.
                            ScConfirmPaymentPageView(productId, getIntent().getStringExtra("get_city"),
                                    detail.getData().getProductName(), FirstDayRent + "", days + "", tvPayMoney.getText().toString(),
                                    carPriceAll + "", (data.getNewDate() != null && data.getNewDate().size() != 0 ? mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days) : 0.0) + "", tvGetBackServicePrice.getText().toString(), tvCharge.getText().toString(),
                                    (BG.subtract(CutCarDeposit)) + "", detail.getData().getCarDeposit() + "", detail.getData().getRegulationsDeposit() + "",
                                    detail.getData().getGradeCutCarDeposit() + "", detail.getData().getSeatNumber(), detail.getData().getOutputVolume(), detail.getData().getVariableBox(),
                                    gName);
                        } else {
                            if (loadingdialog != null && loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                            ToastUtil.showToast(detail.getMessage());
                        }
                    }
                });

    }

  private void getOrderCheckBox() {

        // Blind-box variant of the detail load. It also sends product_boxid and sets prices
        // without any discount lookup.
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> query = new HashMap<>();
        query.put("product_id", getIntent().getStringExtra("product_id"));
        query.put("PickupCity", getIntent().getStringExtra("get_city"));
        query.put("ReturnCity", getIntent().getStringExtra("back_city"));
        query.put("Kilometre",""+Kilometre);
        query.put("userId", sharedPreferences.getString("user_id", ""));
        query.put("YPickupCarTime", fStartTime);
        query.put("YReturnCarTime",fEndTime);
        query.put("product_boxid", getIntent().getStringExtra("blindboxid"));
        query.put("VersionDistinction", "1");
        if (g_getCircleId != null && !g_getCircleId.equals("")) {
            query.put("pcarryplaceId", g_getCircleId);
            query.put("PickupDistributType", "3");
        } else {
            query.put("pcarryplaceId", getIntent().getStringExtra("pcarryplaceId"));
            query.put("PickupDistributType", getIntent().getBooleanExtra("isGet", false) ? "2" : "1");
        }
        if (g_backCircleId != null && !g_backCircleId.equals("")) {
            query.put("rcarryplaceId", g_backCircleId);
            query.put("ReturnDistributType", "3");
        } else {
            query.put("rcarryplaceId", getIntent().getStringExtra("rcarryplaceId"));
            query.put("ReturnDistributType", getIntent().getBooleanExtra("isBack", false) ? "2" : "1");
        }
        Log.e("-----0",getIntent().getDoubleExtra("start_longitude", 0) +"---"+getIntent().getDoubleExtra("start_latitude", 0));
        Log.e("-----0",getIntent().getDoubleExtra("end_longitude", 0) +"-=-"+getIntent().getDoubleExtra("end_latitude", 0));
        query.put("PickupCarlongitude", getIntent().getDoubleExtra("start_longitude", 0) + "");
        query.put("PickupCarlatitude", getIntent().getDoubleExtra("start_latitude", 0) + "");
        query.put("ReturnCarlongitude", getIntent().getDoubleExtra("end_longitude", 0) + "");
        query.put("ReturnCarlatitude", getIntent().getDoubleExtra("end_latitude", 0) + "");
        query.put("PickupPlace",getIntent().getStringExtra("get_address"));
        query.put("ReturnPlace",getIntent().getStringExtra("back_address"));

        subscription = ApiManager.getInstence().getDailyService(CheckOrderNewActivity.this)
                .productDetailsBlindbox(query)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProductDetail>() {
                    // Completion closes the dialog and marks pricing ready. goPay can then proceed
                    // even though no discount was requested.
                    @Override
                    public void onCompleted() {
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        zs=1;
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                        zs=1;
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(ProductDetail productDetail) {
                        // The main views are shown even when the code is not "0000", so an error
                        // leaves an unfilled page with a toast.
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }

                        Log.e("TTTTTTT",new Gson().toJson(productDetail));

                        sl_main.setVisibility(View.VISIBLE);
                        ll_main_bg.setVisibility(View.VISIBLE);
                        rl_bottom.setVisibility(View.VISIBLE);
                        if ("0000".equals(productDetail.getCode())) {

                            // The blind-box path has no member-equity list.
                            ll_hy_qy.setVisibility(View.GONE);

                            nightDj = ""+productDetail.getData().getNightMoney();

                            // Same default selection and blank-cell rule as getOrderCheck.
                            selectPosion.add(0,0);
                            if (data.getNewDate() == null || data.getNewDate().size() == 0) {
                                dataLists.add(new Enjoyment.NewDateBean());

                            } else {
                                dataLists.addAll(data.getNewDate());
                            }

                            // A non-numeric distance resets Kilometre to 0.
                            try {
                               int Kilometre0 = Integer.valueOf(productDetail.getData().getDiffMiles());
                                Kilometre=Kilometre0;
                            }catch (Exception e){
                                Kilometre=0;
                            }

                            checkOrderServiceAdapter.notifyDataSetChanged();

                            productId = productDetail.getData().getId();
                            Glide.with(CheckOrderNewActivity.this).load(productDetail.getOssurl() + productDetail.getData().getProductImage()).into(ivCarImg);
                            productImage = productDetail.getOssurl() + productDetail.getData().getProductImage();
                            tvCarname.setText(productDetail.getData().getProductName());
                            tvLabel1.setText(productDetail.getData().getOutputVolume());
                            tvLabel2.setText(productDetail.getData().getVariableBox());
                            tvLabel3.setText(productDetail.getData().getSeatNumber());

                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM月dd日");

                            BigDecimal tst = null;

                            Calendar calendar = Calendar.getInstance();
                            long aLong = DateFormatUtils.str2Long(fStartTime, true);
                            long aLong1 = DateFormatUtils.str2Long(fEndTime, true);
                            Date date1 = new Date(aLong);
                            Date date2 = new Date(aLong1);
                            calendar.setTime(date1);

                            tvGetCarDate.setText(simpleDateFormat2.format(date1));
                            tvGetCarWeek.setText(DateFormatUtils.weekFormat(calendar.get(Calendar.DAY_OF_WEEK)));
                            tvGetCarTime.setText(simpleDateFormat.format(date1));

                            calendar.setTime(date2);
                            tvBackCarDate.setText(simpleDateFormat2.format(date2));
                            tvBackCarWeek.setText(DateFormatUtils.weekFormat(calendar.get(Calendar.DAY_OF_WEEK)));
                            tvBackCarTime.setText(simpleDateFormat.format(date2));
                            tvGetAddress.setText(getIntent().getStringExtra("get_city") + getIntent().getStringExtra("get_address"));
                            tvBackAddress.setText(getIntent().getStringExtra("back_city") + getIntent().getStringExtra("back_address"));
                            // Fills rent, night label, service charge and deposits in the same way
                            // as the regular detail, using the blind-box response.
                            FirstDayRent = productDetail.getData().getFirstDayRent();
                            carPriceAll =  productDetail.getData().getVehicleRental();
                            tvCarPrice.setText(carPriceAll + "");
                            newCarPrice = carPriceAll;

                            tvNightServiceGray.setText(productDetail.getData().getNightMoney() + "x\ufe0f" + days + "=");
                            tvCharge.setText(productDetail.getData().getServiceMoney() + "");
                            tvCash.setText(productDetail.getData().getCarDeposit() + "");
                            tvTravelWrong.setText(productDetail.getData().getRegulationsDeposit() + "");

                            // serviceMoney is 0 without services, and then the insurance fields
                            // are not set here.
                            if (data.getNewDate() == null || data.getNewDate().size() == 0) {
                                serviceMoney = 0d;
                            } else {
                                serviceMoney = mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days);
                                tvNoworryPriceGray.setText(fm(data.getNewDate().get(selectPosion.get(0)).getServiceMoney()) + "x\ufe0f" + days + "=");
                                tvNoworryPrice.setText(mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days) + "");
                                insuranceType = data.getNewDate().get(selectPosion.get(0)).getInsuranceType() + "";
                                insuranceTypeName = data.getNewDate().get(selectPosion.get(0)).getInsuranceName();
                                insuranceExplain = data.getNewDate().get(selectPosion.get(0)).getServiceExplain();
                            }

                            // Deposit figures are kept as BigDecimal. createOrderBlindBox later
                            // passes them formatted to the pay screen.
                            String gradeGutCarDeposit = productDetail.getData().getGradeCutCarDeposit() + "";
                            CutCarDeposit = new BigDecimal(gradeGutCarDeposit);

                            String carDeposit = productDetail.getData().getCarDeposit() + "";
                            CarDeposit = new BigDecimal(carDeposit);

                            String regulationsDeposit = productDetail.getData().getRegulationsDeposit() + "";
                            RegulationsDeposit = new BigDecimal(regulationsDeposit);

                            BigDecimal zmBigDecimal =CarDeposit.add(RegulationsDeposit);

                            tv_old_all_cash.setText("¥" + CommonUtils.formatMoney(zmBigDecimal.doubleValue()));
                            tv_all_cash.setText("¥" + CommonUtils.formatMoney(zmBigDecimal.subtract(CutCarDeposit).doubleValue()));

                            if (CutCarDeposit.compareTo(BigDecimal.ZERO) > 0) {
                                tv_old_all_cash.setVisibility(View.VISIBLE);//原总费用
                                tvVipJm.setVisibility(View.VISIBLE);//会员权益减免
                            } else {
                                tv_old_all_cash.setVisibility(View.GONE);//原总费用
                                tvVipJm.setVisibility(View.GONE);//会员权益减免
                            }

                            //送取车
                            double singlePrice = 0;
                            // As in the regular path, the numeric fees are summed and rounded to
                            // two decimals.
                            if (!"".equals(productDetail.getData().getPickupMoney() + "")) {
                                singlePrice += (double) productDetail.getData().getPickupMoney();
                                pickupMoney = productDetail.getData().getPickupMoney() + "";
                            }
                            if (!"".equals(productDetail.getData().getReturnMoney() + "")) {
                                singlePrice += (double) productDetail.getData().getReturnMoney();
                                dropoffMoney = productDetail.getData().getReturnMoney() + "";
                            }
                            singlePrice = new BigDecimal(singlePrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            tvGetBackServicePrice.setText(singlePrice + "");
                            int nightCount = 0;

                            // Same night window as getOrderCheck: hour at or after 21, before 8,
                            // or exactly 08:00, counted once each for pickup and return.
                            if (!tvGetCarTime.getText().toString().equals("") && !tvBackCarTime.getText().toString().equals("")) {
                                String[] getTime = tvGetCarTime.getText().toString().split(":");
                                String[] backTime = tvBackCarTime.getText().toString().split(":");
                                if (Integer.parseInt(getTime[0]) >= 21 || Integer.parseInt(getTime[0]) < 8 || (Integer.parseInt(getTime[0]) == 8 && Integer.parseInt(getTime[1]) == 0)) {
                                    nightCount++;
                                    nightPickupMoney = productDetail.getData().getNightMoney() + "";
                                }
                                if (Integer.parseInt(backTime[0]) < 8 || (Integer.parseInt(backTime[0]) == 8 && Integer.parseInt(backTime[1]) == 0) || Integer.parseInt(backTime[0]) >= 21) {
                                    nightCount++;
                                    nightReturnMoney = productDetail.getData().getNightMoney() + "";
                                }
                                nightPay = mul((double) productDetail.getData().getNightMoney(), nightCount);
                            }
                            tvNightService.setText(nightPay + "");

                            tvVipJm.setText(   productDetail.getData().getGradeCutCarDeposit() > 0 ?   "会员权益减免 ¥"+CommonUtils.formatMoney(productDetail.getData().getGradeCutCarDeposit()) : "会员权益减免 ¥"+CommonUtils.formatMoney(productDetail.getData().getGradeCutCarDeposit()));
                            // Same different-place parsing and price sum as the regular path, with
                            // the label fee included.
                            ydPrice = fm(productDetail.getData().getDiffPlaceMoney() == null || productDetail.getData().getDiffPlaceMoney().equals("") ? 0 : Double.parseDouble(productDetail.getData().getDiffPlaceMoney()));
                            payMoney = newCarPrice + nightPay + fm(productDetail.getData().getServiceMoney()) + fm(singlePrice) + serviceMoney + allBlackLabelPrice + ydPrice;

                            tst = new BigDecimal(payMoney);
                            originalPrice = tst.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                            // No discount is applied on this path, so the payable amount equals
                            // originalPrice.
                            tvPayMoney.setText(""+ CommonUtils.doubleTrans(originalPrice));

                            // Marks pricing ready here as well as in onCompleted.
                            zs=1;

                            ll_money_zw.setVisibility(View.GONE);
                            ll_money_zh.setVisibility(View.VISIBLE);
                            rlBg.setVisibility(View.VISIBLE);
                            //判断异地还车
                            if (!"".equals(productDetail.getData().getDiffMiles()) && !"".equals(productDetail.getData().getSelectValue()) && !"".equals(productDetail.getData().getDiffPlaceMoney()) && !"0".equals(productDetail.getData().getDiffPlaceMoney()) && !"0.0".equals(productDetail.getData().getDiffPlaceMoney()) && !"0".equals(productDetail.getData().getSelectValue()) && !"0.0".equals(productDetail.getData().getSelectValue())) {
                                o = 1;
                                rlYd.setVisibility(View.VISIBLE);
                                tvYdPriceGray.setText(productDetail.getData().getDiffMiles() + "(公里)" + "x" + productDetail.getData().getSelectValue() + "(元)");
                                tvYdPrice.setText(productDetail.getData().getDiffPlaceMoney() + "");
                            } else {
                                rlYd.setVisibility(View.GONE);
                                o = 0;
                            }

                            // Deposit and cancel rows are refreshed in place as in getOrderCheck.
                            offlineInfoBeanArrayList.clear();
                            offlineInfoBeanArrayList.addAll(productDetail.getProductDetails().getRentalDeposit().getOfflineDeposit().getOfflineInfo());
                            checkOrderOfflineAdapter.notifyDataSetChanged();

                            cancelOrderBeanList.clear();
                            cancelOrderBeanList.addAll(productDetail.getProductDetails().getLoggedInCancelOrder());
                            checkOrderCancelAdapter.notifyDataSetChanged();

                            tv_item_3.setText(productDetail.getLeaseCancellation()+"");
                            tv_item_6.setText("芝麻信用" +productDetail.getSesameSeed() + "分以上可用");
                            tv_mx_text.setText("芝麻信用≥"+productDetail.getSesameSeed()+"分有机会享受免押(车辆押金+违章押金)");

                        } else {
                            ToastUtil.showToast(productDetail.getMessage());
                        }
                    }
                });
    }

    /**
            * 相乘
     */
    private double mul(double d1,long d2){
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Long.toString(d2));
        return b1.multiply(b2).doubleValue();
    }

    private double mul2(double d1,double d2){
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.multiply(b2).doubleValue();
    }
    /**
     * 经 BigDecimal 转换的 double
     **/
    private double fm(double d) {
        BigDecimal bg = new BigDecimal(Double.toString(d));
        return bg.doubleValue();
    }

    /**
     * 创造订单
     */
    private void postCreateDeal() throws Exception {
        // Builds and sends the regular order. An early return here means no request is made, and
        // MyLocationListener detects that by seeing subscription unchanged.
        final SharedPreferences preferences = this.getSharedPreferences("login_pref",
                Context.MODE_PRIVATE);
        Map<String, Object> params = new HashMap<>();
        params.put("userhongbaoidlist",userhongbaoidlist);
        params.put("product_id", productId);
        params.put("PickupCity", getIntent().getStringExtra("get_city"));
        params.put("PickupPlace", getIntent().getStringExtra("get_address"));
        params.put("YPickupCarTime", fStartTime);
        params.put("useCarNum", "" + days);
        params.put("ReturnCity", getIntent().getStringExtra("back_city"));
        params.put("ReturnPlace", getIntent().getStringExtra("back_address"));
        params.put("YReturnCarTime", fEndTime);
        params.put("TotalMoney", tvPayMoney.getText().toString());
        params.put("CarMoney", carPriceAll);
        // The per-day price of the head service is formatted by string concatenation, so a price
        // of 0 reads "0.0". That stops the order with a toast before any request.
        params.put("EnjoyServiceMoney", "" + data.getNewDate().get(selectPosion.get(0)).getServiceMoney());
        if("0.0".equals(params.get("EnjoyServiceMoney"))){
            ToastUtil.showToast("尊享服务费不能为0");
            return;
        }
        params.put("ServiceMoney", tvCharge.getText().toString());
        params.put("CarDeposit", tvCash.getText().toString());
        params.put("RegulationsDeposit", tvTravelWrong.getText().toString());
        params.put("nightMoney", tvNightService.getText().toString());
        params.put("channel", "1");
        params.put("user_id", preferences.getString("user_id", ""));
        // Both null and "0" are sent as an empty coupon id.
        if (CouponId==null){
            params.put("usercoupon_id","");
        }else if (CouponId.equals("0")){
            params.put("usercoupon_id","");
        }else {
            params.put("usercoupon_id", ""+CouponId);
        }

        params.put("Kilometrer", Kilometre);
        params.put("adminTel", ""+etInvitationEmployees.getText().toString());

        // "4.9E-324" is how Double.MIN_VALUE prints. When either coordinate prints that way, both
        // are sent as empty strings.
        if((""+longitude).equals("4.9E-324")||(""+latitude).equals("4.9E-324")){
            params.put("longitude", "");
            params.put("latitude", "");
        } else {
            params.put("longitude", longitude);
            params.put("latitude", latitude);
        }
        params.put("cityName", city);
        params.put("mobileType", mobileType);
        params.put("EquipmentNum", equipmentNum);
        params.put("offline", offline);
        params.put("insuranceType",insuranceType);
        params.put("insuranceExplain",insuranceExplain);

        // The package id is sent only when non-empty. The insurance name is sent only when
        // non-null.
        if (bindRuleId != null&&!bindRuleId.equals("")){
            params.put("bindRuleId",bindRuleId);
        }
        params.put("versionDistinction", "1");
        if (insuranceTypeName!=null){
            params.put("insuranceName", insuranceTypeName);
        }
        // Place ids and distribution types follow the same circle-first rule as the detail
        // requests.
        if(g_getCircleId!=null&&!g_getCircleId.equals("")){
            params.put("pcarryplaceId", g_getCircleId);
            params.put("PickupDistributType", "3");
        }else {
            params.put("pcarryplaceId", getIntent().getStringExtra("pcarryplaceId"));
            params.put("PickupDistributType", getIntent().getBooleanExtra("isGet", false) ? "2" : "1");
        }

        if(g_backCircleId!=null&&!g_backCircleId.equals("")){
            params.put("rcarryplaceId", g_backCircleId);
            params.put("ReturnDistributType","3");
        }else {
            params.put("rcarryplaceId", getIntent().getStringExtra("rcarryplaceId"));
            params.put("ReturnDistributType", getIntent().getBooleanExtra("isBack", false) ? "2" : "1");
        }

        params.put("PickupCarlongitude",getIntent().getDoubleExtra("start_longitude",0)+""); // 取车所属经度
        params.put("PickupCarlatitude",getIntent().getDoubleExtra("start_latitude",0)+"");// 取车所属纬度
        params.put("ReturnCarlongitude",getIntent().getDoubleExtra("end_longitude",0)+"");// 还车所属经度
        params.put("ReturnCarlatitude",getIntent().getDoubleExtra("end_latitude",0)+"");// 还车所属纬度
            // The module and order extras are passed through only when present and non-empty.
            if (getIntent().getStringExtra("module_ownership")!=null&&!getIntent().getStringExtra("module_ownership").equals("")) {
                params.put("locationType", getIntent().getStringExtra("module_ownership"));// 所属模块
            }
            if (getIntent().getStringExtra("order")!=null&&!getIntent().getStringExtra("order").equals("")) {
            params.put("location", getIntent().getStringExtra("order"));// 定位返回json
            }
        // typeZ 4 (member discount) marks the order as a member order.
        if (typeZ == 4){
            params.put("isMember","1");
        }else {
            params.put("isMember","0");
        }
        // Activity data goes out only when both fields are non-null. After cleanYh both are "",
        // which still qualifies.
        if (activityCode != null && PromotionData != null){
            params.put("activityCode",activityCode);
            params.put("PromotionData",PromotionData);
        }
        if (Commodityid!=null){
            params.put("commodityId",Commodityid);
        }
        if (Secondarycards_number!=null){
            params.put("userCount",Secondarycards_number);
        }
        //1可以使用，0不能使用-1未使用
        if(IsJYSFlg==0){
            // IsblackLavel is "-1" when the label service is unavailable, otherwise "1" or "0"
            // from hbType.
            params.put("IsblackLavel","-1");
        }else {
            if (hbType==1){
                params.put("IsblackLavel","1");
            }else {
                params.put("IsblackLavel","0");
            }
        }
        params.put("porscheAgreement", "0");

        // The discounted total is taken from the payable text the user sees, and allYhMoney is
        // sent as the car discount.
        params.put("discountedTotalMoney",tvPayMoney.getText().toString());
        params.put("DiscountcarMoney",""+allYhMoney);
        params.put("FserviceMoney",tvCharge.getText().toString());
        // The service total is per-day price times days, for example 40 × 3 = 120.0.
        params.put("enjoyServiceCountMoney",""+mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(),days));

        // The label fee is sent only while selected. The different-place fee is read from its row
        // only when o is 1.
        if(hbType==1){
            params.put("goldenKeyMoney",""+BlackLabelPrice);
        }else {
            params.put("goldenKeyMoney",""+0);
        }

        if(o==0){
            params.put("diffplaceMoney",""+0);
        }else {
            params.put("diffplaceMoney",tvYdPrice.getText().toString());
        }

        params.put("pickupMoney",pickupMoney);
        params.put("dropoffMoney",dropoffMoney);
        params.put("nightPickupMoney",nightPickupMoney);
        params.put("nightReturnMoney",nightReturnMoney);

        params.put("DistributionDifference", "0");

        // Response codes: "0000" opens the pay screen for result 10000; "0725" opens another
        // screen and closes this one; "414" and "415" concern identity checks; "2000" carries a
        // JSON message; "3000" and "1001" only inform; anything else shows the message.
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
                            } catch (IOException exception) {
                                exception.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(CreatOrderBean creatOrderBean) {
                        // isFirst is reset before branching, and only the "0000" branch sets it
                        // false again, so a failed attempt can be resubmitted.
                        isFirst = true;
                        loadingdialog.dismiss();
                        if ("0000".equals(creatOrderBean.getCode())) {
                            isFirst = false;
                            Intent intent = new Intent(CheckOrderNewActivity.this, PayActivity.class);
                            intent.putExtra("total_money", tvPayMoney.getText().toString());
                            intent.putExtra("car_name", tvCarname.getText());
                            intent.putExtra("car_info", tvLabel1.getText().toString() + " | " + tvLabel2.getText().toString() + " | " + tvLabel3.getText().toString());
                            intent.putExtra("start_time", fStartTime);
                            intent.putExtra("end_time", fEndTime);
                            intent.putExtra("orderId", creatOrderBean.getOrderId());
                            intent.putExtra("money", creatOrderBean.getTotalAccountMoney());
                            intent.putExtra("type", type);
                            intent.putExtra("days", ""+days);
                            intent.putExtra("yJXzType", yJXzType);
                            intent.putExtra("productImage", productImage);
                            intent.putExtra("GiveMoneyMax", creatOrderBean.getGiveMoneyMax());
                            startActivityForResult(intent,10000);
                        } else if ("0725".equals(creatOrderBean.getCode())) {
                            Intent intent = new Intent(CheckOrderNewActivity.this, CheckoutSuccessNewUserActivity.class);
                            intent.putExtra("orderId", creatOrderBean.getOrderId());
                            intent.putExtra("type", type);
                            intent.putExtra("yJXzType", yJXzType);
                            startActivity(intent);
                            finish();
                        }else if("414".equals(creatOrderBean.getCode())){
                            
                            DialogUtil.showTwoBtnHaveTitleNewDialog(CheckOrderNewActivity.this, "请完成身份证核验", "您尚未完成身份认证，需完成身份核验后才可以继续下单哦～", "立即认证", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(CheckOrderNewActivity.this,AuthenticationCenterActivity.class);
                                    startActivity(intent);
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            }, "稍后再说", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });

                        }else if ("2000".equals(creatOrderBean.getCode())){
                            try {

                                // Gson parses into a raw map. A missing key gives null, and a
                                // non-string value throws when assigned to String, which the catch
                                // turns into the default document-update dialog.
                                Map<String,String> map = new Gson().fromJson(creatOrderBean.getMessage(),Map.class);
                                String typecard = map.get("typeCard");
                                showDialogQX(map.get("title"),map.get("content"),typecard);
                            }catch (Exception e){
                                showDialogQX("很抱歉，下单失败，请更新证件信息","您的证件将在所选租期结束前过期，请先更新信息","0");
                            }
                        }else if ("3000".equals(creatOrderBean.getCode())){
                            // Code "3000" only shows a toast. No dialog or navigation follows.
                            ToastUtil.showToast("抱歉，由于您的证件已超期，无法继续下单，请联系客服协助更新证件后再下单。");
                        }else if ("415".equals(creatOrderBean.getCode())){
                            // Code "415" shows a one-button notice whose button opens
                            // AuthenticationCenterActivity.
                            DialogUtil.showOneBtnHaveTitleDialog(CheckOrderNewActivity.this, "实名认证中",
                                    "我们正在为您火速办理，请稍后再试。\n客服电话：400-000-0000",
                                    "确定",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(CheckOrderNewActivity.this,AuthenticationCenterActivity.class);
                                            startActivity(intent);
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    });
                        }else if ("1001".equals(creatOrderBean.getCode())){
                            DialogUtil.showOneBtnHaveTitleDialog(CheckOrderNewActivity.this, "温馨提示",
                                    creatOrderBean.getMessage(),
                                    "确定",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    });
                        }
                        else {
                            ToastUtil.showToast(creatOrderBean.getMessage());
                        }
                    }
                });
    }

	private int diffPlaceType = 0;

	/**
	 * 创建盲盒订单
	 */
	private void createOrderBlindBox() throws Exception {
		
		// An invitation phone entry must be empty or exactly 11 characters. A 10-character entry
		// stops here with a toast, and no request is made.
		if(!CommonUtils.isEmpty(etInvitationEmployees.getText().toString())&&etInvitationEmployees.getText().toString().length()!=11){
			ToastUtil.showToast("请输入正确手机号");
			return;
		}
		
		// Blind-box counterpart of postCreateDeal. It omits the discount, label and fee breakdown
		// fields and sends the blind-box id.
		SharedPreferences prefs = getSharedPreferences("login_pref", MODE_PRIVATE);
		Map<String, Object> params = new HashMap<>();
		params.put("userhongbaoidlist",userhongbaoidlist);
		params.put("product_id", productId);
		params.put("PickupCity", getIntent().getStringExtra("get_city"));
		params.put("PickupPlace", getIntent().getStringExtra("get_address"));
		params.put("YPickupCarTime", fStartTime);
		params.put("useCarNum", "" + days);
		params.put("ReturnCity", getIntent().getStringExtra("back_city"));
		params.put("ReturnPlace", getIntent().getStringExtra("back_address"));
		params.put("YReturnCarTime", fEndTime);
		params.put("TotalMoney", tvPayMoney.getText().toString());
		params.put("CarMoney", carPriceAll);
		params.put("EnjoyServiceMoney", ""+data.getNewDate().get(selectPosion.get(0)).getServiceMoney());
		if("0.0".equals(params.get("EnjoyServiceMoney"))){
			ToastUtil.showToast("尊享服务费不能为0");
			return;
		}
		params.put("ServiceMoney", tvCharge.getText().toString());
		params.put("CarDeposit",tvCash.getText().toString());
		params.put("RegulationsDeposit", tvTravelWrong.getText().toString());
		params.put("nightMoney", tvNightService.getText().toString());
		params.put("channel", "1");
		params.put("user_id", prefs.getString("user_id", ""));
		// The coupon id is sent through string concatenation, without the "0" mapping that
		// postCreateDeal applies.
		params.put("usercoupon_id", ""+CouponId);
		params.put("Kilometrer", Kilometre);
		params.put("adminTel", ""+etInvitationEmployees.getText().toString());//邀请员工
		// Same Double.MIN_VALUE text check as postCreateDeal, so both coordinates are blanked
		// together.
		if("4.9E-324".equals(""+longitude)||"4.9E-324".equals(""+latitude)){
			params.put("longitude", "");
			params.put("latitude", "");
		}else{
			params.put("longitude",longitude);
			params.put("latitude", latitude);
		}
		params.put("cityName", city);//定位城市
		params.put("mobileType", mobileType);//手机型号
		params.put("EquipmentNum", equipmentNum);
		params.put("offline", offline);
		params.put("blindboxid", getIntent().getStringExtra("blindboxid"));//盲盒id
		params.put("insuranceType", insuranceType);
		params.put("insuranceExplain", insuranceExplain);
		params.put("versionDistinction", "1");
		// Circle ids take priority over the intent's place ids, with distribution type "3".
		if(this.g_getCircleId != null && !this.g_getCircleId.equals("")){
			params.put("pcarryplaceId", this.g_getCircleId);//地址商圈网点id
			params.put("PickupDistributType", "3");//地址类型3 商圈
		}else{
			params.put("pcarryplaceId", getIntent().getStringExtra("pcarryplaceId"));
			params.put("PickupDistributType", getIntent().getBooleanExtra("isGet", false)?"2":"1");
		}
		if(this.g_backCircleId != null && !this.g_backCircleId.equals("")){
			params.put("rcarryplaceId", this.g_backCircleId);
			params.put("ReturnDistributType","3");
		}else{
			params.put("rcarryplaceId", getIntent().getStringExtra("rcarryplaceId"));
			params.put("ReturnDistributType", getIntent().getBooleanExtra("isBack", false)?"2":"1");
		}
		
		if(insuranceTypeName != null){
			params.put("insuranceName", insuranceTypeName);
		}

		params.put("PickupCarlongitude", getIntent().getDoubleExtra("start_longitude",0)+"");
		params.put("PickupCarlatitude",  getIntent().getDoubleExtra("start_latitude",0)+"");
		
		params.put("ReturnCarlongitude",getIntent().getDoubleExtra("end_longitude",0)+"");
		params.put("ReturnCarlatitude", getIntent().getDoubleExtra("end_latitude",0)+"");
		
		Log.e("-----", ""+params);
		subscription = ApiManager.getInstence().getDailyService(CheckOrderNewActivity.this)
				.createOrderBlindBox(params)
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
							} catch (IOException e1) {
								e1.printStackTrace();
							}
						}
					}

					@Override
					public void onNext(CreatOrderBean bean) {
						// Same isFirst handling as postCreateDeal: reset on any response, set
						// false again only for "0000".
						isFirst = true;
						loadingdialog.dismiss();
						if ("0000".equals(bean.getCode())) {
							isFirst = false;
							Intent intent = new Intent(CheckOrderNewActivity.this, PayActivity.class);
							intent.putExtra("total_money", tvPayMoney.getText().toString());
							intent.putExtra("car_name", tvCarname.getText());
							intent.putExtra("car_info", tvLabel1.getText().toString() + " | " +
									tvLabel2.getText().toString() + " | " +
									tvLabel3.getText().toString());
							intent.putExtra("start_time", fStartTime);
							intent.putExtra("end_time", fEndTime);
							intent.putExtra("orderId", bean.getOrderId());
							intent.putExtra("productImage", productImage);
							intent.putExtra("days", ""+days);
							intent.putExtra("money", bean.getTotalAccountMoney());
							intent.putExtra("type", type);
							intent.putExtra("yJXzType", yJXzType);
							// The blind-box pay screen also receives the three deposit figures,
							// formatted as money.
							intent.putExtra("CutCarDeposit", CommonUtils.formatMoney(CutCarDeposit.doubleValue()));
							intent.putExtra("CarDeposit",CommonUtils.formatMoney(CarDeposit.doubleValue()));
							intent.putExtra("RegulationsDeposit", CommonUtils.formatMoney(RegulationsDeposit.doubleValue()));
							intent.putExtra("GiveMoneyMax", bean.getGiveMoneyMax());
							startActivityForResult(intent, 10000);
						} else if ("414".equals(bean.getCode())) {
							DialogUtil.showTwoBtnHaveTitleNewDialog(
									CheckOrderNewActivity.this, "请完成身份证核验",
									"您尚未完成身份认证，需完成身份核验后才可以继续下单哦～",
									"立即认证", new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent intent1 = new Intent(CheckOrderNewActivity.this, AuthenticationCenterActivity.class);
											startActivity(intent1);
										}
									},
									"稍后再说", new View.OnClickListener() {
										@Override
										public void onClick(View v) {

										}
									});
						}else if("2000".equals(bean.getCode()) ){
							try {
								Gson gson = new Gson();
								// A raw Map makes each value an Object. The casts throw for
								// non-strings, and the catch then shows the default dialog.
								Map map = gson.fromJson(bean.getMessage(),Map.class);
								String typeCard = (String)map.get("typeCard");
								showDialogQX((String)map.get("title"),(String) map.get("content"), typeCard);
							}catch (Exception e){
                                showDialogQX("很抱歉，下单失败，请更新证件信息",
                                        "您的证件将在所选租期结束前过期，请先更新信息", "0");
							}

						}else if("3000".equals(bean.getCode()) ){
							ToastUtil.showToast("抱歉，由于您的证件已超期，无法继续下单，请联系客服协助更新证件后再下单。");
						} else if ("415".equals(bean.getCode())) {
							DialogUtil.showOneBtnHaveTitleDialog(
									CheckOrderNewActivity.this, "实名认证中",
									"我们正在为您火速办理，请稍后再试。\n客服电话：400-000-0000",
									"确定", new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent intent = new Intent(CheckOrderNewActivity.this, AuthenticationCenterActivity.class);
											startActivity(intent);
										}
									});
						} else if("1001".equals(bean.getCode())){
							DialogUtil.showOneBtnHaveTitleDialog(CheckOrderNewActivity.this, "温馨提示", bean.getMessage(), "确定", new View.OnClickListener() {
								@Override
								public void onClick(View v) {

								}
							});
						}else {
							Log.e("======--","1");
							ToastUtil.showToast(bean.getMessage());
						}
					}
				});
	}

	/**
	 * Only tv_money_details, rl_go_yh_center and tv_rule have cases in the switch below.
	 */
	@OnClick({R.id.tv_money_details,R.id.ll_pay_detail,R.id.rl_go_yh_center,R.id.tv_rule,R.id.tv_forfeit_money,R.id.tv_private_cerdit, R.id.tv_yd_promotion })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.tv_money_details:
			// Passes the fee breakdown to DialogShow. serviceMoney fills the insurance slot,
			// diffPlaceType sets the different-place visibility, and typeZ is passed as text.
			DialogShow(nightDj, carPriceAll+"", serviceMoney+"",nightPay+"", tvGetBackServicePrice.getText().toString(), tvCharge.getText().toString(),
					tvYdPriceGray.getText().toString(),tvYdPrice.getText().toString(),allYhMoney,
					tvPayMoney.getText().toString(),diffPlaceType,insuranceTypeName,typeZ+"");
			break;
		case R.id.rl_go_yh_center:
			// Opens the discount screen with the full pricing and discount state. The user's
			// choice comes back as an EventDiscountCenterOk handled by selectCoupons.
			Intent intent = new Intent(CheckOrderNewActivity.this, DiscountCenterActivity.class);
			intent.putExtra("originalPrice", originalPrice);
			intent.putExtra("fStartTime", fStartTime);
			intent.putExtra("fEndTime", fEndTime);
			intent.putExtra("days", days+"");
			intent.putExtra("isGet", getIntent().getBooleanExtra("isGet", false));
			intent.putExtra("isBack", getIntent().getBooleanExtra("isBack", false));
			intent.putExtra("get_city", getIntent().getStringExtra("get_city"));
			intent.putExtra("back_city", getIntent().getStringExtra("back_city"));
			intent.putExtra("back_address", getIntent().getStringExtra("back_address"));
			intent.putExtra("get_address", getIntent().getStringExtra("get_address"));
			intent.putExtra("productId",productId+"");
			intent.putExtra("FirstDayRent", FirstDayRent);
			intent.putExtra("carPriceAll", carPriceAll);
			intent.putStringArrayListExtra("listRedId", (ArrayList<String>) listRedId);
			intent.putExtra("type",typeZ);
			intent.putExtra("bindRuleId",bindRuleId);
			intent.putExtra("BindDayDiscount",BindDayDiscount);
			intent.putExtra("CouponName",CouponName);
			intent.putExtra("CouponType",CouponType);
			intent.putExtra("CouponId",CouponId);
			intent.putExtra("CutPrice",CutPrice);
			intent.putExtra("Discount",Discount);
			intent.putExtra("activityCode",activityCode);
			intent.putExtra("PromotionData",PromotionData);
			// Reads the head service's per-day price, so the service data must already be loaded.
			intent.putExtra("ProtectionMoney", ""+data.getNewDate().get(selectPosion.get(0)).getServiceMoney());
			intent.putExtra("g_getCircleId", this.g_getCircleId);
			intent.putExtra("g_backCircleId", this.g_backCircleId);
			intent.putExtra("g_getCircleCity", this.g_getCircleCity);
			intent.putExtra("g_backCircleCity", this.g_backCircleCity);

			intent.putExtra("newRedMoney",newRedMoney);
			intent.putExtra("redCouponAllMoney",redCouponAllMoney);
			intent.putExtra("allYhMoney",allYhMoney);
			intent.putExtra("yhqMoney",yhqMoney);
			intent.putExtra("module_ownership", getIntent().getStringExtra("module_ownership"));
			intent.putExtra("IsCarProject",IsCarProject);
			intent.putExtra("CouponPrice",CouponPrice);
			intent.putExtra("pcarryplaceId", getIntent().getStringExtra("pcarryplaceId"));
			intent.putExtra("rcarryplaceId", getIntent().getStringExtra("rcarryplaceId"));
			intent.putExtra("fStartTime", fStartTime);
			intent.putExtra("CouponLimits",CouponLimits);
			intent.putExtra("Commodityid",Commodityid);
			intent.putExtra("Trade_name",Trade_name);
			intent.putExtra("Secondarycards_number",Secondarycards_number);
			startActivity(intent);
			// Reports which discount kind was open when the user went to pick one. With no
			// discount, the amount is "0" and the original price is used.
			if (typeZ == 0) {//无
				ScConfirmPaymentPageDiscountClick("0","无",originalPrice+"");
			} else if (typeZ == 1) {//活动
				ScConfirmPaymentPageDiscountClick(allYhMoney+"","活动优惠",tvPayMoney.getText().toString()+"");
			} else if (typeZ == 2) {//套餐
				ScConfirmPaymentPageDiscountClick(allYhMoney+"","套餐",tvPayMoney.getText().toString()+"");
			} else if (typeZ == 3) {//券包
				ScConfirmPaymentPageDiscountClick(allYhMoney+"","券包",tvPayMoney.getText().toString()+"");
			} else if (typeZ == 4) {//会员权益
				ScConfirmPaymentPageDiscountClick(allYhMoney+"","会员权益",tvPayMoney.getText().toString()+"");
			} else if (typeZ == 5) {//枫叶次卡
				ScConfirmPaymentPageDiscountClick(allYhMoney+"","枫叶次卡",tvPayMoney.getText().toString()+"");
			}
			break;
		case R.id.tv_rule:
			startActivity(new Intent(this, CarRlueWebActivity.class));
			break;

		}
	}

    private void getPermission() {
        // Despite its name, this shows the loading dialog, records the device model and stored id,
        // joins the red-envelope ids, and then starts location. The order request itself is sent
        // from MyLocationListener.
        loadingdialog.show();
        try {
            mobileType = Build.MODEL;
            SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
            String deviceId = preferences.getString("android_id", "");
            if (deviceId != null) {
                equipmentNum = deviceId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringBuilder stringBuilder = new StringBuilder();
        // For example, ids ["a", "b"] become "a,b", and an empty list gives "".
        for (int i = 0; i < listRedId.size(); i++) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(listRedId.get(i));
        }
        userhongbaoidlist = stringBuilder.toString();
        Log.e("===--", userhongbaoidlist);

        // Location must come back before any order request is sent.
        initLocationOption();
    }

    private void initLocationOption() {
        // Registers MyLocationListener on a new client and starts it. The listener stops the
        // client after the first fix it acts on.
        LocationClient.setAgreePrivacy(true);
        LocationClientOption locationOption = new LocationClientOption();
        MyLocationListener myLocationListener = new MyLocationListener();
        try {
            locationClient = new LocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        locationClient.registerLocationListener(myLocationListener);
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Coordinates come back in the bd09ll system and are sent as-is with the order.
        locationOption.setCoorType("bd09ll");
        locationOption.setScanSpan(0);
        locationOption.setIsNeedAddress(true);
        locationOption.setIsNeedLocationDescribe(true);
        locationOption.setNeedDeviceDirect(false);
        locationOption.setLocationNotify(true);
        locationOption.setIgnoreKillProcess(true);
        locationOption.setIsNeedLocationDescribe(true);
        locationOption.setIsNeedLocationPoiList(true);
        locationOption.SetIgnoreCacheException(false);
        locationOption.setOpenGps(true);
        locationOption.setIsNeedAltitude(false);
        locationClient.setLocOption(locationOption);
        locationClient.start();
    }

    @OnClick({R.id.rl_zhima, R.id.rl_xianxia})
    public void onClick(View view) {
        // Switches the deposit method and swaps the highlight between the two option views.
        switch (view.getId()) {
            case R.id.rl_zhima:
                yJXzType = 1;
                ivZhiMa.setImageResource(R.drawable.image_order_sj_true);
                rlXianxia.setBackground(getResources().getDrawable(R.drawable.bg_order_zhima_false));
                llZhima.setBackground(getResources().getDrawable(R.drawable.bg_order_zhima_true));
                ivXianxia.setVisibility(View.VISIBLE);
                ivXianxia.setImageResource(R.drawable.image_order_sj_false);
                break;
            case R.id.rl_xianxia:
                yJXzType = 0;
                rlXianxia.setBackground(getResources().getDrawable(R.drawable.bg_order_zhima_true));
                llZhima.setBackground(getResources().getDrawable(R.drawable.bg_order_zhima_false));
                ivXianxia.setVisibility(View.VISIBLE);
                ivXianxia.setImageResource(R.drawable.image_order_sj_true);
                ivZhiMa.setImageResource(R.drawable.image_order_sj_false);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //设置透明状态栏
    public void titleTrans() {
        // On API 21 and above, draws the layout under a transparent status bar. onCreate adds
        // matching top padding.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // The page draws its own header, so any action bar is hidden.
        ActionBar toolbar = getSupportActionBar();
        if (toolbar != null) {
            toolbar.hide();
        }
    }

    private void DialogShow(String nightServiceFee, String carPrice, String insurancePrice, String nightServicePrice, String getBackServicePrice, String cashPrice, String ydPrice, String ydDiscount, double yhMoney, String allMoney, int ydStatus, String serviceNameCost, String yhqId) {
        // Each call builds a new detail dialog, fills it from the arguments and fields, and wires
        // its pay button to goPay.
        payWxAliDialog = new PayWxAliDialog(this, R.layout.dialog_check_order, R.style.SelectChangeCarDialog);
        payWxAliDialog.show();

        TextView tvCarPrice = (TextView) payWxAliDialog.findViewById(R.id.tv_car_price);
        TextView tvOkPay = (TextView) payWxAliDialog.findViewById(R.id.tv_ok_pay);
        TextView tvTotalMoney = (TextView) payWxAliDialog.findViewById(R.id.tv_total_money);
        LinearLayout llYh = (LinearLayout) payWxAliDialog.findViewById(R.id.ll_yh);
        TextView tv_tc_z_money = payWxAliDialog.findViewById(R.id.tv_tc_z_money);
        TextView tv_tc_type = payWxAliDialog.findViewById(R.id.tv_tc_type);
        LinearLayout llYhXa = (LinearLayout) payWxAliDialog.findViewById(R.id.ll_yh_xa);
        LinearLayout ll_all = payWxAliDialog.findViewById(R.id.ll_all);
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        TextView tvTotalYhMoney = (TextView) payWxAliDialog.findViewById(R.id.tv_total_yh_money);
        RelativeLayout rlTcZ = payWxAliDialog.findViewById(R.id.rl_tc_z);
        rlTcZ.setVisibility(View.GONE);
        llYhXa.setVisibility(View.VISIBLE);
        TextView tv_hy_zs = payWxAliDialog.findViewById(R.id.tv_hy_zs);
        TextView tv_hy_yh_price = payWxAliDialog.findViewById(R.id.tv_hy_yh_price);
        TextView tv_yh_yh_price = payWxAliDialog.findViewById(R.id.tv_yh_yh_price);
        TextView tv_hb_yh_price = payWxAliDialog.findViewById(R.id.tv_hb_yh_price);
        TextView tvInsurancePrice = (TextView) payWxAliDialog.findViewById(R.id.tv_noworry_price);
        TextView tvNightservicePrice = (TextView) payWxAliDialog.findViewById(R.id.tv_night_service);
        TextView tvGetBackServicePrice = (TextView) payWxAliDialog.findViewById(R.id.tv_get_back_service_price);
        TextView tvCashPrice = (TextView) payWxAliDialog.findViewById(R.id.tv_charge);
        TextView tvYdPriceGray = (TextView) payWxAliDialog.findViewById(R.id.tv_yd_price_gray);
        TextView tvYdPrice = (TextView) payWxAliDialog.findViewById(R.id.tv_yd_price);

        TextView tvAllMoneyY = (TextView) payWxAliDialog.findViewById(R.id.tv_all_y_money);
        TextView tv_all_money = payWxAliDialog.findViewById(R.id.tv_all_money);

        RelativeLayout rlYd = (RelativeLayout) payWxAliDialog.findViewById(R.id.rl_yd);
        RelativeLayout rl_yh = payWxAliDialog.findViewById(R.id.rl_yh);
        RelativeLayout rl_hy_yh = payWxAliDialog.findViewById(R.id.rl_hy_yh);
        RelativeLayout rl_yh_yh = payWxAliDialog.findViewById(R.id.rl_yh_yh);
        RelativeLayout rl_hb_yh = payWxAliDialog.findViewById(R.id.rl_hb_yh);
        RelativeLayout rl_ck = payWxAliDialog.findViewById(R.id.rl_ck);
        TextView tv_ck_name = payWxAliDialog.findViewById(R.id.tv_ck_name);
        TextView tv_ck_money = payWxAliDialog.findViewById(R.id.tv_ck_money);
        TextView tv_ck_hx_number = payWxAliDialog.findViewById(R.id.tv_ck_hx_number);
        RelativeLayout rlYjFw = payWxAliDialog.findViewById(R.id.rl_yj_fw);
        RelativeLayout rlQsFw = payWxAliDialog.findViewById(R.id.rl_qs_fw);
        RelativeLayout rlSxf = payWxAliDialog.findViewById(R.id.rl_sxf);
        //红包
        RelativeLayout rl_hb = payWxAliDialog.findViewById(R.id.rl_hb);
        TextView tv_hb = payWxAliDialog.findViewById(R.id.tv_hb);

        RelativeLayout rlYhZk = payWxAliDialog.findViewById(R.id.rl_yh_zk);
        TextView tvYhZk = payWxAliDialog.findViewById(R.id.tv_yh_zk);

        TextView tvClose = payWxAliDialog.findViewById(R.id.tv_close);

        RelativeLayout rl_hy_z = payWxAliDialog.findViewById(R.id.rl_hy_z);
        RelativeLayout rl_hb_z = payWxAliDialog.findViewById(R.id.rl_hb_z);
        RelativeLayout rl_yh_z = payWxAliDialog.findViewById(R.id.rl_yh_z);
        RelativeLayout rlFyTh = payWxAliDialog.findViewById(R.id.rl_fy_th);
        TextView tvFyThPrice = payWxAliDialog.findViewById(R.id.tv_fy_th_price);
        TextView tv_hy_z_money = payWxAliDialog.findViewById(R.id.tv_hy_z_money);
        TextView tv_hb_z_money = payWxAliDialog.findViewById(R.id.tv_hb_z_money);
        TextView tv_yh_z_money = payWxAliDialog.findViewById(R.id.tv_yh_z_money);
        TextView tv_yhq_type = payWxAliDialog.findViewById(R.id.tv_yhq_type);
        // All optional discount and fee rows start hidden. The branches below reveal only those
        // that apply.
        rlYhZk.setVisibility(View.GONE);

        rl_hy_z.setVisibility(View.GONE);
        rl_hb_z.setVisibility(View.GONE);
        rl_yh_z.setVisibility(View.GONE);
        rlTcZ.setVisibility(View.GONE);

        rl_hy_yh.setVisibility(View.GONE);
        rl_yh_yh.setVisibility(View.GONE);
        rl_hb_yh.setVisibility(View.GONE);

        rlFyTh.setVisibility(View.GONE);
        rl_hb.setVisibility(View.GONE);

        rl_ck.setVisibility(View.GONE);
        tv_ck_hx_number.setVisibility(View.GONE);

        // The top total shows originalPrice, before any discount.
        tvTotalMoney.setText("¥" + CommonUtils.formatMoney(originalPrice));
        if (hbType == 1) {
            rl_hb.setVisibility(View.VISIBLE);
            tv_hb.setText(CommonUtils.formatMoney(allBlackLabelPrice));
        } else {
            rl_hb.setVisibility(View.GONE);
        }
        // The dialog's pay button repeats the stock-out state of the pay bar.
        if (getIntent().getBooleanExtra("stockoutType", false)) {
            tvOkPay.setText("已租满");
            tvOkPay.setClickable(false);
            tvOkPay.setEnabled(false);
            tvOkPay.setBackgroundResource(R.drawable.bg_my_order_button_hui_or_6);
        } else {
            tvOkPay.setClickable(true);
            tvOkPay.setEnabled(true);
            tvOkPay.setText("去支付");
            tvOkPay.setBackgroundResource(R.drawable.bg_my_order_button_or_6);
        }
        // Closes the dialog before running goPay, so goPay's toasts and dialogs are not hidden
        // behind it.
        tvOkPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payWxAliDialog.dismiss();
                goPay();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWxAliDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The combined discount line uses allYhMoney. The member branch below replaces it with
        // text that has no minus sign.
        tvTotalYhMoney.setText("-¥" + CommonUtils.formatMoney(allYhMoney + ""));

        // The discount block is hidden when typeZ is 0 or the discount is 0.
        if (!(typeZ == 0 || allYhMoney == 0)) {
            switch (typeZ) {
                case 1:
                    llYh.setVisibility(View.VISIBLE);
                    rlFyTh.setVisibility(View.VISIBLE);
                    tvFyThPrice.setText(CommonUtils.formatMoney(allYhMoney));
                    break;
                case 2://套餐
                    llYh.setVisibility(View.VISIBLE);
                    // A package with discount type 2 shows its amount. Any other package shows
                    // BindDayDiscount as a fold rate.
                    if (isDayDiscount == 2) {
                        tv_tc_type.setText("套餐优惠金额");
                        tv_tc_z_money.setText("¥" + CommonUtils.formatMoney(allYhMoney));
                        llYhXa.setVisibility(View.GONE);
                    } else {
                        llYhXa.setVisibility(View.VISIBLE);
                        rlTcZ.setVisibility(View.VISIBLE);
                        tv_tc_type.setText("套餐折扣");
                        tv_tc_z_money.setText(CommonUtils.formatMoney(BindDayDiscount) + "折");
                        rlYhZk.setVisibility(View.GONE);
                    }
                    break;
                case 3://优惠劵
                    llYh.setVisibility(View.VISIBLE);
                    // The coupon row appears only for a non-zero coupon amount. The red-envelope
                    // row appears when newRedMoney is above 0.
                    if (yhqMoney == 0.00) {
                        rl_yh_yh.setVisibility(View.GONE);
                    } else {
                        rl_yh_yh.setVisibility(View.VISIBLE);
                        tv_yh_yh_price.setText("" + CommonUtils.formatMoney(yhqMoney));
                    }
                    if (CouponType == 0) {
                        //代金券
                        tv_yhq_type.setText("优惠券");
                    } else {
                        //折扣券
                        tv_yhq_type.setText("优惠券(" + CommonUtils.formatMoney(Discount) + "折)");
                    }

                    if (newRedMoney > 0) {
                        rl_hb_yh.setVisibility(View.VISIBLE);
                        tv_hb_yh_price.setText("" + CommonUtils.formatMoney(newRedMoney));
                    }
                    break;
                case 4://会员
                    llYh.setVisibility(View.VISIBLE);
                    // vipCount "1" means no fold rate, so only the total is shown. Any other value
                    // is parsed, rounded to two places, and shown as the member fold rate.
                    if (vipCount.equals("1")) {
                        llYhXa.setVisibility(View.GONE);
                        rl_hy_yh.setVisibility(View.GONE);
                        tvTotalYhMoney.setText("¥" + CommonUtils.formatMoney(allYhMoney + ""));
                    } else {
                        rl_hy_yh.setVisibility(View.VISIBLE);
                        tv_hy_zs.setText("会员折扣(" + CommonUtils.formatMoney(BigDecimalUtils.round(Double.parseDouble(vipCount), 2)) + "折)");
                        tv_hy_yh_price.setText("" + CommonUtils.formatMoney(allYhMoney));
                    }
                    break;
                case 5://储值卡
                    // The card branch shows the card name, the amount and how many uses are
                    // consumed.
                    llYh.setVisibility(View.VISIBLE);
                    rl_ck.setVisibility(View.VISIBLE);
                    tv_ck_hx_number.setVisibility(View.VISIBLE);
                    tv_ck_name.setText(Trade_name);
                    tv_ck_money.setText("-￥" + CommonUtils.formatMoney(allYhMoney));
                    tv_ck_hx_number.setText("核销" + CommonUtils.formatMoney(Secondarycards_number) + "次");
                    break;
            }

        } else {
            llYh.setVisibility(View.GONE);
        }

        TextView tvNightDj = (TextView) payWxAliDialog.findViewById(R.id.tv_night_dj);
        TextView tvFwType = payWxAliDialog.findViewById(R.id.tv_fw_type);
        // The service label is replaced only when a service name is given.
        if (serviceNameCost != null && !serviceNameCost.equals("")) {
            tvFwType.setText(serviceNameCost);
        }
        // Each fee row is shown only when its amount is non-zero. Zero is recognized in its text
        // forms "0", "0.0" and "0.00".
        if (nightPay == 0.0) {
            rlYjFw.setVisibility(View.GONE);
        } else {
            rlYjFw.setVisibility(View.VISIBLE);
        }
        if (getBackServicePrice == null || getBackServicePrice.equals("") || getBackServicePrice.equals("0") || getBackServicePrice.equals("0.0") || getBackServicePrice.equals("0.00")) {
            rlQsFw.setVisibility(View.GONE);
        } else {
            rlQsFw.setVisibility(View.VISIBLE);
        }
        if (cashPrice == null || cashPrice.equals("") || cashPrice.equals("0") || cashPrice.equals("0.0") || cashPrice.equals("0.00")) {
            rlSxf.setVisibility(View.GONE);
        } else {
            rlSxf.setVisibility(View.VISIBLE);
        }
        // Shows the per-occurrence night fee inside the label text.
        tvNightDj.setText("夜间服务费（" + nightServiceFee + "元/次）");

        // ydStatus 0 hides the different-place row. Otherwise the row shows the formula text and
        // the formatted fee.
        if (ydStatus == 0) {
            rlYd.setVisibility(View.GONE);
            tvYdPriceGray.setVisibility(View.GONE);
        } else {
            tvYdPriceGray.setVisibility(View.VISIBLE);
            rlYd.setVisibility(View.VISIBLE);
            tvYdPriceGray.setText(ydDiscount);
            tvYdPrice.setText(CommonUtils.formatMoney(ydPrice));
        }
        // Amounts are formatted with CommonUtils.formatMoney. The final total is shown exactly as
        // passed in.
        tvCarPrice.setText(CommonUtils.formatMoney(carPrice));
        tvNightservicePrice.setText(CommonUtils.formatMoney(nightServicePrice));
        tvGetBackServicePrice.setText(CommonUtils.formatMoney(getBackServicePrice));
        tvCashPrice.setText(CommonUtils.formatMoney(cashPrice));
        tvInsurancePrice.setText(CommonUtils.formatMoney(insurancePrice));
        tv_all_money.setText("¥" + allMoney);
        payWxAliDialog.setCancelable(true);
        payWxAliDialog.setCanceledOnTouchOutside(true);
    }

    public void go(View view) {
        // Shakes the view and vibrates for 200 ms to point the user at the agreement row.
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shack_dd));
        vibrator.vibrate(200);
    }

    //芝麻免押取车事件
    private void ScZhimaDepositfreeClick() {
        // Tracks the deposit-free event without any properties.
        JSONObject jsonObject = new JSONObject();
        SensorsDataAPI.sharedInstance().track("ZhimaDepositfreeClick", jsonObject);
    }

    //确认支付页折扣选择事件
    private void ScConfirmPaymentPageDiscountClick(String preferential_amount, String preferential_type, String cost_detail) {
        // Records the discount amount, its type label and the cost text, plus the module and order
        // extras.
        try {
            JSONObject jsonObject = new JSONObject();
            // 优惠金额
            jsonObject.put("preferential_amount", preferential_amount);
            //优惠类型
            jsonObject.put("preferential_type", preferential_type);
            //费用明细
            jsonObject.put("cost_detail", cost_detail);
            jsonObject.put("module_ownership", getIntent().getStringExtra("module_ownership"));
            //订单号
            jsonObject.put("order", getIntent().getStringExtra("order"));
            SensorsDataAPI.sharedInstance().track("ConfirmPaymentPageDiscountClick", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //    确认支付页面-浏览
    private void ScConfirmPaymentPageView(String product_id, String product_city,
                                          String product_name, String day_rental_price,
                                          String tenancy_term,
                                          String cost_detail,
                                          String car_rental_price,
                                          String service_fee,
                                          String pick_up_service_charge,
                                          String service_price,
                                          String deposit_price,
                                          String car_deposit_price,
                                          String break_rules_deposit_price,
                                          String member_deposit_price,
                                          String seats,
                                          String engine_displacement,
                                          String gearbox,
                                          String member_level
    ) {
        // Builds the page-view event from the given strings and adds route, times and door-service
        // flags read from the intent.
        try {
            JSONObject jsonObject = new JSONObject();
            //车辆唯一标识
            jsonObject.put("product_id", product_id);
            //车辆城市
            jsonObject.put("product_city", product_city);
            //车辆名称
            jsonObject.put("product_name", product_name);
            //租车金额
            jsonObject.put("day_rental_price", day_rental_price);
            //租车天数
            jsonObject.put("tenancy_term", tenancy_term);
            //会员等级
            jsonObject.put("member_level", member_level);
            //规则版本
            jsonObject.put("ordering_process_version", "2.0");
            jsonObject.put("module_ownership", getIntent().getStringExtra("module_ownership"));
            //订单号
            jsonObject.put("order", getIntent().getStringExtra("order"));
            //费用明细
            jsonObject.put("cost_detail", cost_detail);
//            租车费用
            jsonObject.put("car_rental_price", car_rental_price);
//            服务费用
            jsonObject.put("service_fee", service_fee);
//            上门取车服务费
            jsonObject.put("pick_up_service_charge", pick_up_service_charge);
            jsonObject.put("service_price", service_price);
            jsonObject.put("engine_displacement", engine_displacement);
            jsonObject.put("seats", seats);
            jsonObject.put("gearbox", gearbox);
//            取车地点
            jsonObject.put("pick_location", getIntent().getStringExtra("get_city") + tvGetAddress.getText().toString());
//            还车地点
            jsonObject.put("return_location", getIntent().getStringExtra("back_city") + tvBackAddress.getText().toString());
//            取车时是否选择上门取车服务
            jsonObject.put("is_door_pickservice", getIntent().getBooleanExtra("isGet", false));
//            还车时是否选择上门还车服务
            jsonObject.put("is_door_returnservice", getIntent().getBooleanExtra("isBack", false));

            jsonObject.put("pick_time", fStartTime);
            jsonObject.put("return_time", fEndTime);

            jsonObject.put("deposit_price", deposit_price);
            jsonObject.put("car_deposit_price", car_deposit_price);
            jsonObject.put("break_rules_deposit_price", break_rules_deposit_price);
            jsonObject.put("member_deposit_price", member_deposit_price);
            SensorsDataAPI.sharedInstance().track("ConfirmPaymentPageView", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void ScConfirmPaymentPageClick(
            String product_id,
            String product_city,
            String product_name,
            String day_rental_price,
            String tenancy_term,
            String cost_detail,
            String car_rental_price,
            String service_fee,
            String pick_up_service_charge,
            String service_price,
            String deposit_price,
            String car_deposit_price,
            String break_rules_deposit_price,
            String member_deposit_price,
            String seats,
            String engine_displacement,
            String gearbox,
            List<String> value_added_services,
            String value_added_amount,
            boolean is_preferential,
            String preferential_type,
            String preferential_amount
    ) {
        // Click event for the pay action. It carries the same product and fee data as the page
        // view, plus deposit method, services and discount.
        try {
            JSONObject properties = new JSONObject();
            properties.put("product_id", product_id);
            properties.put("product_city", product_city);
            properties.put("product_name", product_name);
            properties.put("day_rental_price", day_rental_price);
            properties.put("tenancy_term", tenancy_term);
            properties.put("ordering_process_version", "2.0");
            properties.put("forword_module·", getIntent().getStringExtra("module_ownership"));
            properties.put("module_ownership", getIntent().getStringExtra("module_ownership"));
            properties.put("order", getIntent().getStringExtra("order"));
            properties.put("cost_detail", cost_detail);
            properties.put("car_rental_price", car_rental_price);
            properties.put("service_fee", service_fee);
            properties.put("pick_up_service_charge", pick_up_service_charge);
            properties.put("service_price", service_price);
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
            // The deposit method label follows yJXzType: 1 gives one label and any other value the
            // offline one.
            if (yJXzType == 1) {
                properties.put("deposit_payment_method", "芝麻信用");
            } else {
                properties.put("deposit_payment_method", "线下支付押金");

            }
            // JSONObject.put replaces earlier keys, so the typeZ checks below override the
            // preferential_type argument whenever typeZ is 0 to 5.
            properties.put("value_added_services", value_added_services);
            properties.put("value_added_amount", value_added_amount);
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
            } else if (typeZ == 5) {
                properties.put("preferential_type", "松柏次卡");

            }
            Log.e("------", new Gson().toJson(properties));
            SensorsDataAPI.sharedInstance().track("ConfirmPaymentPageClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private int getStatusBarHeight() {
        Resources resources = this.getResources();
        // getIdentifier returns 0 when no such dimension exists, and getDimensionPixelSize(0) then
        // throws Resources.NotFoundException.
        int height = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
        Log.v("dbw", "Status height:" + height);
        return height;
    }

    private void detailsBottomDialogMore(int type) {
        // Shows one of three deposit outcome sheets. Type 1 is full relief, type 2 partial relief,
        // and anything else failure.
        detailsBottomDialogMore = new CheckOrderDetailsBottomDialog(this, R.layout.dialog_check_order_zm_bottom, R.style.SelectChangeCarDialog);
        // The dialog is shown only while the activity is not finishing. The views are looked up in
        // either case.
        if (!isFinishing()) {
            detailsBottomDialogMore.show();
        }
        TextView tvTitle = detailsBottomDialogMore.findViewById(R.id.tv_title);
        TextView tvText = detailsBottomDialogMore.findViewById(R.id.tv_text);
        TextView tvOk = detailsBottomDialogMore.findViewById(R.id.tv_ok);
        MyListView lvText = detailsBottomDialogMore.findViewById(R.id.lv_text);

        // Each type uses its own copy object and list adapter, so the matching field must have
        // been set from the service response.
        if (type == 1) {
            tvTitle.setText("押金双免成功");
            tvText.setText(FreeDepositSuccess.getCopywritingDetails());
            lvText.setAdapter(new CheckOrderZmMyAllAdapter(this, FreeDepositSuccess.getReliefSuccessCopy()));
        } else if (type == 2) {
            tvTitle.setText("押金部分减免成功");
            tvText.setText(PartialReliefOK.getCopywritingDetails());
            lvText.setAdapter(new CheckOrderZmMyBfAdapter(this, PartialReliefOK.getReliefSuccessCopy()));
        } else {
            tvTitle.setText("押金减免失败");
            tvText.setText(inevitablyCopywritingBean.getCopywritingDetails());
            lvText.setAdapter(new CheckOrderZmMyQBmAdapter(this, inevitablyCopywritingBean.getReliefSuccessCopy()));
        }

        // After full relief, confirming continues into the order flow through getPermission. Other
        // types only close the sheet.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsBottomDialogMore.dismiss();
                if (type == 1) {
                    getPermission();
                }
            }
        });
        // The sheet cannot be dismissed by back or outside taps, so the button is the only way
        // out.
        detailsBottomDialogMore.setCancelable(false);
        detailsBottomDialogMore.setCanceledOnTouchOutside(false);
    }

    private void detailsBottomDialogSm() {
        // Shows the deposit explanation list in a sheet that only its button can close.
        detailsBottomDialogSm = new CheckOrderDetailsBottomDialog(this, R.layout.dialog_check_order_yj_text, R.style.SelectChangeCarDialog);
        if (!isFinishing()) {
            detailsBottomDialogSm.show();
        }
        TextView tvTitle = detailsBottomDialogSm.findViewById(R.id.tv_title);
        TextView tvOk = detailsBottomDialogSm.findViewById(R.id.tv_ok);
        RecyclerView recyclerView = detailsBottomDialogSm.findViewById(R.id.lv_text);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CheckOrderButtomAdapter(this, DepositList));
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailsBottomDialogSm.dismiss();
            }
        });
        detailsBottomDialogSm.setCancelable(false);
        detailsBottomDialogSm.setCanceledOnTouchOutside(false);
    }

    private void goPay() {
        // Without service data the order cannot carry a service fee, so goPay stops here with a
        // toast.
        if (data.getNewDate() == null || data.getNewDate().size() == 0) {
            ToastUtil.showToast("尊享服务费不能为0");
            return;
        }
        // With the agreement accepted and pricing ready, getPermission starts the order. The
        // analytics event is then sent at once, before the order result is known.
        if (yue == 1) {
            if (zs == 0) {
                ToastUtil.showToast("租金计算中，请稍后");
                return;
            }
            try {
                getPermission();

                // Analytics are sent only on the normal path. The local typeZ string shadows the
                // field inside this block, while ScConfirmPaymentPageClick reads the field.
                if (type == 0) {
                    List<String> liust = new ArrayList<>();
                    liust.add(data.getNewDate().get(selectPosion.get(0)).getInsuranceName());
                    String fw = data.getNewDate().get(selectPosion.get(0)).getServiceMoney() + "";
                    boolean youhuiquan;
                    // The label depends on whether a coupon id and red-envelope ids are set. For
                    // example, a coupon with no red envelopes gives the coupon label.
                    String typeZ = "";
                    if (CouponId == null || CouponId.equals("")) {
                        youhuiquan = false;
                        if (userhongbaoidlist != null && !userhongbaoidlist.equals("")) {
                            typeZ = "红包";
                        } else {
                            typeZ = "会员权益";
                        }
                    } else {
                        youhuiquan = true;
                        if (userhongbaoidlist != null && !userhongbaoidlist.equals("")) {
                            typeZ = "优惠券、红包";
                        } else {
                            typeZ = "优惠券";
                        }
                    }
                    // Rebuilds the undiscounted total so that the reported discount is this total
                    // minus the shown payable amount, computed at scale 2.
                    double cash = carPriceAll + nightPay +
                            Double.parseDouble(tvCharge.getText().toString()) +
                            Double.parseDouble(tvGetBackServicePrice.getText().toString()) +
                            serviceMoney +
                            allBlackLabelPrice
                            + ydPrice;

                    BigDecimal b = new BigDecimal(cash);
                    cash = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                    ScConfirmPaymentPageClick(
                            productId,
                            getIntent().getStringExtra("get_city"),
                            productDetails.getData().getProductName(),
                            FirstDayRent + "",
                            days + "",
                            tvPayMoney.getText().toString() + "",
                            carPriceAll + "",
                            mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days) + "",
                            tvGetBackServicePrice.getText().toString() + "",
                            tvCharge.getText().toString() + "",
                            all_cash,
                            productDetails.getData().getCarDeposit() + "",
                            productDetails.getData().getRegulationsDeposit() + "",
                            productDetails.getData().getGradeCutCarDeposit() + "",
                            productDetails.getData().getSeatNumber(),
                            productDetails.getData().getOutputVolume(),
                            productDetails.getData().getVariableBox(),
                            liust,
                            fw,
                            youhuiquan,
                            typeZ,
                            BigDecimalUtils.sub(cash + "", tvPayMoney.getText().toString(), 2)
                    );

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Without the agreement, the row shakes and a toast asks the user to accept the
            // contract. The click is still reported on the normal path once pricing is ready.
            go(ll_dd);
            ToastUtil.showToast("请阅读并同意松柏租车汽车租赁合同");

            if (type == 0) {
                if (zs == 0) {
                    return;
                }
                List<String> liust = new ArrayList<>();
                liust.add(data.getNewDate().get(selectPosion.get(0)).getInsuranceName());
                String fw = data.getNewDate().get(selectPosion.get(0)).getServiceMoney() + "";
                boolean youhuiquan;
                String typeZ = "";
                if (CouponId == null || CouponId.equals("")) {
                    youhuiquan = false;
                    if (userhongbaoidlist != null && !userhongbaoidlist.equals("")) {
                        typeZ = "红包";
                    } else {
                        typeZ = "会员权益";
                    }
                } else {
                    youhuiquan = true;
                    if (userhongbaoidlist != null && !userhongbaoidlist.equals("")) {
                        typeZ = "优惠券、红包";
                    } else {
                        typeZ = "优惠券";
                    }
                }
                double cash = carPriceAll + nightPay +
                        Double.parseDouble(tvCharge.getText().toString()) +
                        Double.parseDouble(tvGetBackServicePrice.getText().toString()) +
                        serviceMoney +
                        allBlackLabelPrice
                        + ydPrice;

                BigDecimal b = new BigDecimal(cash);
                cash = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                ScConfirmPaymentPageClick(
                        productId,
                        getIntent().getStringExtra("get_city"),
                        productDetails.getData().getProductName(),
                        FirstDayRent + "",
                        days + "",
                        tvPayMoney.getText().toString() + "",
                        carPriceAll + "",
                        mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days) + "",
                        tvGetBackServicePrice.getText().toString() + "",
                        tvCharge.getText().toString() + "",
                        all_cash,
                        productDetails.getData().getCarDeposit() + "",
                        productDetails.getData().getRegulationsDeposit() + "",
                        productDetails.getData().getGradeCutCarDeposit() + "",
                        productDetails.getData().getSeatNumber(),
                        productDetails.getData().getOutputVolume(),
                        productDetails.getData().getVariableBox(),
                        liust,
                        fw,
                        youhuiquan,
                        typeZ,
                        BigDecimalUtils.sub(cash + "", tvPayMoney.getText().toString(), 2)
                );

            }
        }
    }

    // Requests the best available discount for the current order and updates the discount and price views.
    private void getMaxYh(final int i) {
        // Mode i: 0 for the first load, 1 after the user changes the price, and 3 for the
        // follow-up after a coupon changed the selected service. The dialog opened here is closed
        // in every callback.
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        String user_id = getSharedPreferences("login_pref", Context.MODE_PRIVATE).getString("user_id", "");
        map.put("UserId", user_id);
        map.put("ProductId", productId);//产品ID
        map.put("YPickupCarTime", fStartTime);//约定取车时间
        map.put("YReturnCarTime", fEndTime);//约定还车时间
        // Place ids, types and cities follow the circle-first rule. With a circle id, the circle
        // city replaces the intent's city.
        if (g_getCircleId == null || g_getCircleId.equals("")) {
            map.put("PcarryPlaceId", getIntent().getStringExtra("pcarryplaceId"));//取车网点Id
            map.put("PickupDistributType", getIntent().getBooleanExtra("isGet", false) ? "2" : "1");//取车配送类型
            map.put("PickupCity",getIntent().getStringExtra("get_city"));
        } else {
            map.put("PcarryPlaceId", g_getCircleId);//取车网点Id
            map.put("PickupDistributType", "3");//取车配送类型
            map.put("PickupCity", g_getCircleCity);
        }
        if (g_backCircleId == null || g_backCircleId.equals("")) {
            map.put("RcarryPlaceId", getIntent().getStringExtra("rcarryplaceId"));//还车网点Id
            map.put("ReturnDistributType", getIntent().getBooleanExtra("isBack", false) ? "2" : "1");//还车配送类型
            map.put("ReturnCity", getIntent().getStringExtra("back_city"));
        } else {
            map.put("RcarryPlaceId", g_backCircleId);//还车网点Id
            map.put("ReturnDistributType", "3");//还车配送类型
            map.put("ReturnCity", g_backCircleCity);
        }
        map.put("SkuPackageId", "");//服务包Id
        map.put("PickupPlace", getIntent().getStringExtra("get_address"));//取车地址
        map.put("ReturnPlace", getIntent().getStringExtra("back_address"));//还车地址
        // Sends the head service's per-day price. The server's best offer depends on which service
        // is selected.
        map.put("ProtectionMoney", data.getNewDate().get(selectPosion.get(0)).getServiceMoney() + "");//无忧服务费
        if (hbType == 1) {
            map.put("IsBlackLabel", "1");
        } else {
            map.put("IsBlackLabel", "0");
        }

        Log.e("----map", new Gson().toJson(map));

        subscription = ApiManager.getInstence().getDailyService(this)
                .getDiscountCenter(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DiscountCenterBean>() {
                    // Completion always marks pricing ready, including after the mode-1 early
                    // return below.
                    @Override
                    public void onCompleted() {

                        zs = 1;
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                    }

                    // A failure also marks pricing ready and keeps the previous discount fields
                    // and payable text.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("----", e.toString());
                        zs = 1;
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        ToastUtil.showToast("当前网络不可用，请稍后再试");

                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            ResponseBody responseBody = httpException.response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }

                        }

                    }

                    // The parameter data shadows the activity's data field, which is why service
                    // access below goes through CheckOrderNewActivity.this.data.
                    @Override
                    public void onNext(DiscountCenterBean data) {
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }

                        if ("0000".equals(data.getCode())) {
                            // Every successful reply clears the previous discount before applying
                            // the new one. A non-"0000" reply leaves the old discount in place.
                            cleanYh();

                            if(i==1){

                                // In mode 1, a best offer of a different kind from the last one
                                // resets the page to "no discount" at the original price. typeZc
                                // keeps its old value, and the user must pick again.
                                if(typeZc!=data.getData().getBest().getType()){

                                    ll_card_bx.setVisibility(View.GONE);

                                    // oop 5 lets the card branch re-lock the card's service on the
                                    // next lookup.
                                    oop=5;
                                    ll_card_bx.setVisibility(View.GONE);

                                    typeZ=0;
                                    ll_yh_tc.setVisibility(View.GONE);

                                    iv_image_ss.setVisibility(View.GONE);

                                    iv_image_yh.setImageResource(R.drawable.icon_yh_genduo_zw);
                                    tv_name_yh.setText("下单优惠");
                                    ll_yh_have.setVisibility(View.GONE);
                                    ll_zw_gd.setVisibility(View.VISIBLE);
                                    if (typeZc == 0) {
                                        iv_gd.setImageResource(R.drawable.image_zw_yh_t);
                                    } else {
                                        iv_gd.setImageResource(R.drawable.image_xz_yh_t);
                                    }
                                    tvPayMoney.setText(CommonUtils.formatMoney(originalPrice) + "");

                                    ToastUtil.showToast("优惠信息发生变化，请重新选择优惠方式。");

                                    return;
                                }

                            }

                            // Both the current and the last-best type take the server's best kind.
                            // maxYhT remembers its amount for selectCoupons.
                            typeZ = data.getData().getBest().getType();
                            typeZc = data.getData().getBest().getType();
                            allYhMoney = data.getData().getBest().getDiscountAmount();

                            iv_image_ss.setVisibility(View.VISIBLE);

                            maxYhT=allYhMoney;

                            if (allYhMoney > 0) {
                                ll_yh_tc.setVisibility(View.VISIBLE);

                                tvJs.setText("￥" + CommonUtils.doubleTrans(allYhMoney));
                            } else {
                                ll_yh_tc.setVisibility(View.GONE);
                            }

                            // The member fold rate comes from the member-equity part of the reply
                            // whatever the best kind.
                            vipCount = data.getData().getMemberEquity().getDiscount();

                            // The loop counter shadows the parameter i only inside the loop. Each
                            // new result first unlocks every service cell.
                            for (int i=0;i<CheckOrderNewActivity.this.data.getNewDate().size();i++){
                                CheckOrderNewActivity.this.data.getNewDate().get(i).setType(0);
                            }
                            checkOrderServiceAdapter.notifyDataSetChanged();

                            // Mode 3 only refreshes the coupon fields and the payable amount for a
                            // coupon result, then returns before the general type handling.
                            if (i == 3){
                                if(data.getData().getBest().getType()==3){
                                    iv_image_yh.setImageResource(R.drawable.icon_yh_qb);
                                    tv_name_yh.setText("券包减免");
                                    ll_yh_have.setVisibility(View.VISIBLE);
                                    ll_zw_gd.setVisibility(View.GONE);
                                    tv_money_yh.setText(CommonUtils.formatMoney(data.getData().getBest().getDiscountAmount()) + "");
                                    // The payable amount floors at the coupon price. For example,
                                    // original 100 with a discount of 120 and a coupon price of
                                    // 9.9 shows 9.9.
                                    tvPayMoney.setText((originalPrice - data.getData().getBest().getDiscountAmount() > 0 ? CommonUtils.doubleTrans(originalPrice - data.getData().getBest().getDiscountAmount()) : CommonUtils.doubleTrans(data.getData().getBestCoupon().getCouponPrice())) + "");
                                    yhqMoney = data.getData().getBestCoupon().getDiscountAmount();
                                    CouponName = data.getData().getBestCoupon().getName();
                                    CouponType = data.getData().getBestCoupon().getDiscountType();
                                    // A null id becomes "", and an id of "0" is also treated as no
                                    // coupon.
                                    CouponId = data.getData().getBestCoupon().getId() == null ? "" : data.getData().getBestCoupon().getId();
                                    if(CouponId.equals("0")){
                                        CouponId = "";
                                    }
                                    IsCarProject = data.getData().getBestCoupon().isCarProject();
                                    CouponPrice = data.getData().getBestCoupon().getCouponPrice();
                                    CouponLimits = data.getData().getBestCoupon().getCouponLimits();
                                    Discount = data.getData().getBestCoupon().getDiscount();

                                    // CutPrice includes the coupon price when the coupon is
                                    // flagged IsCarProject.
                                    CutPrice=data.getData().getBestCoupon().getDiscountAmount();
                                    if(IsCarProject){
                                        CutPrice= CutPrice+CouponPrice;
                                    }
                                    listRedId.clear();

                                    newRedMoney = data.getData().getBestCoupon().getRedEnvelopeDiscountAmount();
                                    // Red-envelope ids arrive as a JSON array string and are
                                    // parsed into listRedId.
                                    if (data.getData().getBestCoupon().getRedEnvelopeIds() != null && !data.getData().getBestCoupon().getRedEnvelopeIds().equals("")) {
                                        List<String> listRed = new Gson().fromJson(data.getData().getBestCoupon().getRedEnvelopeIds(),
                                                new TypeToken<List<String>>() {
                                                }.getType());
                                        if (listRed != null && listRed.size() > 0) {
                                            listRedId.addAll(listRed);
                                        }
                                    }

                                }
                                return;
                            }

                            // With no discount, the shown amount is originalPrice minus the best
                            // amount, which is normally 0.
                            if (typeZ == 0) {
                                ll_card_bx.setVisibility(View.GONE);

                                iv_image_ss.setVisibility(View.GONE);

                                iv_image_yh.setImageResource(R.drawable.icon_yh_genduo_zw);
                                tv_name_yh.setText("下单优惠");
                                ll_yh_have.setVisibility(View.GONE);
                                ll_zw_gd.setVisibility(View.VISIBLE);
                                iv_gd.setImageResource(R.drawable.image_zw_yh_t);
                                tvPayMoney.setText(CommonUtils.doubleTrans(originalPrice-data.getData().getBest().getDiscountAmount()) + "");
                            } else if (typeZ == 1) {
                                // An activity discount floors the payable amount at 0 and keeps
                                // the activity code plus the whole promotion object as JSON for
                                // the order.
                                ll_card_bx.setVisibility(View.GONE);

                                iv_image_yh.setImageResource(R.drawable.icon_yh_hd);
                                tv_name_yh.setText("枫叶特惠");
                                ll_yh_have.setVisibility(View.VISIBLE);
                                ll_zw_gd.setVisibility(View.GONE);
                                tv_money_yh.setText(CommonUtils.formatMoney(data.getData().getBest().getDiscountAmount()) + "");
                                tvPayMoney.setText((originalPrice - data.getData().getBest().getDiscountAmount() > 0 ? CommonUtils.doubleTrans(originalPrice - data.getData().getBest().getDiscountAmount()) : CommonUtils.doubleTrans(0)) + "");
                                activityCode = data.getData().getPromotionalActivities().getActivityCode();
                                PromotionData = new Gson().toJson(data.getData().getPromotionalActivities());
                            } else if (typeZ == 2) {
                                // A package discount also stores the package id, its discount and
                                // its discount type for the order and the detail dialog.
                                ll_card_bx.setVisibility(View.GONE);

                                iv_image_yh.setImageResource(R.drawable.icon_yh_tc);
                                tv_name_yh.setText("超值套餐");
                                ll_yh_have.setVisibility(View.VISIBLE);
                                ll_zw_gd.setVisibility(View.GONE);
                                tv_money_yh.setText(CommonUtils.formatMoney(data.getData().getBest().getDiscountAmount()) + "");
                                tvPayMoney.setText((originalPrice - data.getData().getBest().getDiscountAmount() > 0 ? CommonUtils.doubleTrans(originalPrice - data.getData().getBest().getDiscountAmount()) : CommonUtils.doubleTrans(0)) + "");
                                bindRuleId=data.getData().getBestPackage().getId();
                                BindDayDiscount=data.getData().getBestPackage().getDiscount();
                                isDayDiscount=data.getData().getBestPackage().getDiscountType();
                            } else if (typeZ == 3) {
                                // A coupon discount floors the payable amount at 1 for ordinary
                                // coupons and at the coupon price for IsCarProject coupons. For
                                // example, original 50 with a discount of 60 shows 1.
                                ll_card_bx.setVisibility(View.GONE);

                                iv_image_yh.setImageResource(R.drawable.icon_yh_qb);
                                tv_name_yh.setText("券包减免");
                                ll_yh_have.setVisibility(View.VISIBLE);
                                ll_zw_gd.setVisibility(View.GONE);

                                if(!data.getData().getBestCoupon().isCarProject()){
                                    tv_money_yh.setText(CommonUtils.formatMoney(data.getData().getBest().getDiscountAmount()) + "");
                                    tvPayMoney.setText((originalPrice - data.getData().getBest().getDiscountAmount() >0? CommonUtils.doubleTrans(originalPrice - data.getData().getBest().getDiscountAmount()):CommonUtils.doubleTrans(1)) + "");

                                }else {
                                    tv_money_yh.setText(CommonUtils.formatMoney(data.getData().getBest().getDiscountAmount()) + "");
                                    tvPayMoney.setText((originalPrice - data.getData().getBest().getDiscountAmount() >0? CommonUtils.doubleTrans(originalPrice - data.getData().getBest().getDiscountAmount()): CommonUtils.doubleTrans(data.getData().getBestCoupon().getCouponPrice())) + "");

                                }
                                yhqMoney = data.getData().getBestCoupon().getDiscountAmount();
                                CouponName = data.getData().getBestCoupon().getName();
                                CouponType = data.getData().getBestCoupon().getDiscountType();
                                CouponId = data.getData().getBestCoupon().getId() == null ? "" : data.getData().getBestCoupon().getId();
                                if(CouponId.equals("0")){
                                    CouponId = "";
                                }
                                CouponLimits = data.getData().getBestCoupon().getCouponLimits();
                                Discount = data.getData().getBestCoupon().getDiscount();
                                CutPrice=data.getData().getBestCoupon().getDiscountAmount();
                                IsCarProject = data.getData().getBestCoupon().isCarProject();
                                CouponPrice = data.getData().getBestCoupon().getCouponPrice();
                                if(IsCarProject){
                                    CutPrice= CutPrice+CouponPrice;
                                }
                                listRedId.clear();

                                newRedMoney = data.getData().getBestCoupon().getRedEnvelopeDiscountAmount();
                                if (data.getData().getBestCoupon().getRedEnvelopeIds() != null && !data.getData().getBestCoupon().getRedEnvelopeIds().equals("")) {
                                    List<String> listRed = new Gson().fromJson(data.getData().getBestCoupon().getRedEnvelopeIds(),
                                            new TypeToken<List<String>>() {
                                            }.getType());
                                    if (listRed != null && listRed.size() > 0) {
                                        listRedId.addAll(listRed);
                                    }
                                }

                                // On the first load, an IsCarProject coupon tied to a service
                                // selects that service, recomputes the total and asks again in
                                // mode 3.
                                if(i==0 && data.getData().getBestCoupon().isCarProject()){
                                    if (data.getData().getBestCoupon().getCouponInsuranceName() != null) {
                                        int po = -1;
                                        for (int i1 = 0; i1 < CheckOrderNewActivity.this.data.getNewDate().size(); i1++) {
                                            // The loop does not break, so when several services
                                            // match the name, the last match is selected.
                                            if (CheckOrderNewActivity.this.data.getNewDate().get(i1).getInsuranceName().equals(data.getData().getBestCoupon().getCouponInsuranceName())) {
                                                po = i1;
                                            }
                                        }
                                        if (po != -1) {
                                            selectPosion.add(0, po);
                                            checkOrderServiceAdapter.notifyDataSetChanged();

                                            serviceMoney = mul(CheckOrderNewActivity.this.data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days);
                                            insuranceType = CheckOrderNewActivity.this.data.getNewDate().get(selectPosion.get(0)).getInsuranceType() + "";
                                            insuranceTypeName = CheckOrderNewActivity.this.data.getNewDate().get(selectPosion.get(0)).getInsuranceName();
                                            insuranceExplain = CheckOrderNewActivity.this.data.getNewDate().get(selectPosion.get(0)).getServiceExplain();

                                            tvNoworryPriceGray.setText(fm(CheckOrderNewActivity.this.data.getNewDate().get(selectPosion.get(0)).getServiceMoney()) + "x\ufe0f" + days + "=");
                                            tvNoworryPrice.setText(mul(CheckOrderNewActivity.this.data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days) + "");
                                            double orderMoney = 0.0;
                                            if (!"".equals(productDetails.getData().getPickupMoney() + "")) {
                                                orderMoney = orderMoney + productDetails.getData().getPickupMoney();
                                            }
                                            if (!"".equals(productDetails.getData().getReturnMoney() + "")) {
                                                orderMoney = orderMoney + productDetails.getData().getReturnMoney();
                                            }

                                            // Pickup and return fees are summed and rounded again
                                            // because the total is rebuilt from productDetails,
                                            // not from the text views.
                                            double payMoney = new BigDecimal(orderMoney).setScale(2, RoundingMode.HALF_UP).doubleValue();

                                            CheckOrderNewActivity.this.payMoney = newCarPrice + nightPay + fm(productDetails.getData().getServiceMoney()) + fm(payMoney) + CheckOrderNewActivity.this.serviceMoney + allBlackLabelPrice + ydPrice;
                                            BigDecimal costMoney = new BigDecimal(CheckOrderNewActivity.this.payMoney);
                                            originalPrice = costMoney.setScale(2, RoundingMode.HALF_UP).doubleValue();
                                        }
                                    }
                                    // Requests the best offer again with the new ProtectionMoney.
                                    // Mode 3 then refreshes only the coupon fields and amount.
                                    getMaxYh(3);
                                }

                            } else if (typeZ == 4) {
                                // A member discount floors the payable amount at 0.
                                ll_card_bx.setVisibility(View.GONE);

                                iv_image_yh.setImageResource(R.drawable.icon_yh_hy);
                                tv_name_yh.setText("会员优惠");
                                ll_yh_have.setVisibility(View.VISIBLE);
                                ll_zw_gd.setVisibility(View.GONE);
                                tv_money_yh.setText(CommonUtils.formatMoney(data.getData().getBest().getDiscountAmount()) + "");
                                tvPayMoney.setText((originalPrice - data.getData().getBest().getDiscountAmount() > 0 ? CommonUtils.doubleTrans(originalPrice - data.getData().getBest().getDiscountAmount()) : CommonUtils.doubleTrans(0)) + "");
                            } else if (typeZ == 5) {
                                // The card discount keeps the card id, name and use count for the
                                // order and shows the insurance note when the card names one.
                                iv_image_yh.setImageResource(R.drawable.iv_image_ck);
                                tv_name_yh.setText("枫叶次卡");
                                ll_yh_have.setVisibility(View.VISIBLE);
                                ll_zw_gd.setVisibility(View.GONE);
                                tv_money_yh.setText(CommonUtils.formatMoney(data.getData().getBest().getDiscountAmount()) + "");
                                Secondarycards_number = data.getData().getTiktokCommodity().getSecondarycards_number();
                                Commodityid = data.getData().getTiktokCommodity().getCommodityid();
                                Trade_name = data.getData().getTiktokCommodity().getTrade_name();
                                if (data.getData().getTiktokCommodity().getInsuranceName() != null) {
                                    cKInsuranceName = data.getData().getTiktokCommodity().getInsuranceName();
                                    ll_card_bx.setVisibility(View.VISIBLE);
                                    tv_ck_bx_name.setText("您选择的次卡已包含" + cKInsuranceName + "，使用次卡下单产生订单取消违约金时，本单消耗次卡数不返还");
                                } else {
                                    ll_card_bx.setVisibility(View.GONE);
                                }

                                // On the first load, or after a type change set oop to 5, the
                                // card's insurance is looked up, its service selected and the
                                // total rebuilt. oop then becomes 1 so later lookups skip this
                                // step.
                                if (i == 0 || oop == 5) {
                                    if (data.getData().getTiktokCommodity().getInsuranceName() != null) {
                                        cKInsuranceName = data.getData().getTiktokCommodity().getInsuranceName();
                                        ll_card_bx.setVisibility(View.VISIBLE);
                                        tv_ck_bx_name.setText("您选择的次卡已包含" + cKInsuranceName + "，使用次卡下单产生订单取消违约金时，本单消耗次卡数不返还");

                                        // Marks services up to the first one matching the card's insurance
                                        int po = -1;
                                        for (int i1=0;i1<CheckOrderNewActivity.this.data.getNewDate().size();i1++){
                                            CheckOrderNewActivity.this.data.getNewDate().get(i1).setType(1);
                                            if(CheckOrderNewActivity.this.data.getNewDate().get(i1).getInsuranceName().equals(data.getData().getTiktokCommodity().getInsuranceName())){
                                                po = i1;
                                                break;
                                            }
                                        }

                                        // If no service matches, all cells stay locked and the
                                        // selection does not change.
                                        if (po != -1) {
                                            selectPosion.add(0, po);
                                            checkOrderServiceAdapter.notifyDataSetChanged();

                                            serviceMoney = mul(CheckOrderNewActivity.this.data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days);
                                            insuranceType = CheckOrderNewActivity.this.data.getNewDate().get(selectPosion.get(0)).getInsuranceType() + "";
                                            insuranceTypeName = CheckOrderNewActivity.this.data.getNewDate().get(selectPosion.get(0)).getInsuranceName();
                                            insuranceExplain = CheckOrderNewActivity.this.data.getNewDate().get(selectPosion.get(0)).getServiceExplain();

                                            tvNoworryPriceGray.setText(fm(CheckOrderNewActivity.this.data.getNewDate().get(selectPosion.get(0)).getServiceMoney()) + "x\ufe0f" + days + "=");
                                            tvNoworryPrice.setText(mul(CheckOrderNewActivity.this.data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days) + "");
                                            double orderMoney = 0.0;
                                            if (!"".equals(productDetails.getData().getPickupMoney() + "")) {
                                                orderMoney = orderMoney + productDetails.getData().getPickupMoney();
                                            }
                                            if (!"".equals(productDetails.getData().getReturnMoney() + "")) {
                                                orderMoney = orderMoney + productDetails.getData().getReturnMoney();
                                            }

                                            double payMoney = new BigDecimal(orderMoney).setScale(2, RoundingMode.HALF_UP).doubleValue();

                                            // The rebuilt total uses the card's service amount
                                            // before the discount is subtracted below.
                                            CheckOrderNewActivity.this.payMoney = newCarPrice + nightPay + fm(productDetails.getData().getServiceMoney()) + fm(payMoney) + CheckOrderNewActivity.this.serviceMoney + allBlackLabelPrice + ydPrice;
                                            BigDecimal costMoney = new BigDecimal(CheckOrderNewActivity.this.payMoney );
                                            originalPrice = costMoney.setScale(2, RoundingMode.HALF_UP).doubleValue();
                                        }
                                    } else {
                                        cKInsuranceName = "";
                                    }

                                    // For example, original 520 with a card discount of 200 shows
                                    // 320, and a discount of 600 shows 0.
                                    tvPayMoney.setText((originalPrice - data.getData().getBest().getDiscountAmount() > 0 ? CommonUtils.doubleTrans(originalPrice - data.getData().getBest().getDiscountAmount()) : CommonUtils.doubleTrans(0)) + "");

                                    oop = 1;
                                } else {
                                    tvPayMoney.setText((originalPrice - data.getData().getBest().getDiscountAmount() > 0 ? CommonUtils.doubleTrans(originalPrice - data.getData().getBest().getDiscountAmount()) : CommonUtils.doubleTrans(0)) + "");
                                }
                            }

                            if (loadingdialog != null && loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }

                            // Swaps the placeholder money view for the real one and marks pricing
                            // ready.
                            ll_money_zw.setVisibility(View.GONE);
                            ll_money_zh.setVisibility(View.VISIBLE);
                            zs = 1;
                        }
                    }
                });
    }

    private void cleanYh() {
        // Resets the discount fields that getMaxYh and selectCoupons fill. typeZ, IsCarProject,
        // CouponPrice and cKInsuranceName keep their values.
        bindRuleId = "";
        BindDayDiscount = "";
        CouponName = "";
        CouponType = 0;
        CouponId = "";
        CutPrice = 0;
        Discount = "";
        CouponLimits = 0;
        listRedId.clear();
        newRedMoney = 0;
        activityCode = "";
        PromotionData = "";
        yhqMoney = 0;
        allYhMoney = 0;
        Commodityid = "";
        Trade_name = "";
        Secondarycards_number = "";
    }

    /**
     * Receives the discount chosen on the discount screen on the main thread and rewrites the
     * discount state and payable amount from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCoupons(EventDiscountCenterOk event) {
        if (event == null) return;
        // The card insurance note is hidden first and shown again only if a card with an insurance
        // name matches a service.
        ll_card_bx.setVisibility(View.GONE);

        this.typeZ = event.getType();

        bindRuleId = event.getBindRuleId();
        BindDayDiscount = event.getBindDayDiscount();
        isDayDiscount = event.getDiscountType();
        CouponName = event.getCouponName();
        CouponType = event.getCouponType();
        CouponId = event.getCouponId();
        CutPrice = event.getCutPrice();
        Discount = event.getDiscount();
        // The event's own list becomes listRedId, so getPermission later joins exactly these ids.
        listRedId = event.getListRedId();
        newRedMoney = event.getNewRedMoney();
        activityCode = event.getActivityCode();
        PromotionData = event.getPromotionData();
        allYhMoney = event.getAllYhMoney();
        yhqMoney = event.getYhqMoney();
        CouponLimits = event.getCouponLimits();
        IsCarProject = event.isCarProject();
        CouponPrice = event.getCouponPrice();
        cKInsuranceName = event.getcKInsuranceName();
        Commodityid = event.getCommodityid();
        Trade_name = event.getTrade_name();
        yhqMoney = event.getYhqMoney();
        Secondarycards_number = event.getSecondarycards_number();
        Log.e("----", "" + yhqMoney);

        // Every cell is unlocked before the card branch may lock some of them again.
        for (int i = 0; i < data.getNewDate().size(); i++) {
            data.getNewDate().get(i).setType(0);
        }
        checkOrderServiceAdapter.notifyDataSetChanged();

        // The icon and title follow the chosen kind. For "no discount", the arrow image depends on
        // whether a best offer existed.
        if (typeZ == 0) {
            iv_image_yh.setImageResource(R.drawable.icon_yh_genduo_zw);
            tv_name_yh.setText("下单优惠");
            ll_yh_have.setVisibility(View.GONE);
            ll_zw_gd.setVisibility(View.VISIBLE);
            iv_gd.setImageResource(R.drawable.image_zw_yh_t);
            if (typeZc == 0) {
                iv_gd.setImageResource(R.drawable.image_zw_yh_t);
            } else {
                iv_gd.setImageResource(R.drawable.image_xz_yh_t);
            }
        } else if (typeZ == 1) {
            iv_image_yh.setImageResource(R.drawable.icon_yh_hd);
            tv_name_yh.setText("枫叶特惠");
            ll_yh_have.setVisibility(View.VISIBLE);
            ll_zw_gd.setVisibility(View.GONE);

        } else if (typeZ == 2) {
            iv_image_yh.setImageResource(R.drawable.icon_yh_tc);
            tv_name_yh.setText("超值套餐");
            ll_yh_have.setVisibility(View.VISIBLE);
            ll_zw_gd.setVisibility(View.GONE);

        } else if (typeZ == 3) {
            iv_image_yh.setImageResource(R.drawable.icon_yh_qb);
            tv_name_yh.setText("券包减免");
            ll_yh_have.setVisibility(View.VISIBLE);
            ll_zw_gd.setVisibility(View.GONE);

        } else if (typeZ == 4) {
            iv_image_yh.setImageResource(R.drawable.icon_yh_hy);
            tv_name_yh.setText("会员优惠");
            ll_yh_have.setVisibility(View.VISIBLE);
            ll_zw_gd.setVisibility(View.GONE);

        } else if (typeZ == 5) {
            iv_image_yh.setImageResource(R.drawable.iv_image_ck);
            tv_name_yh.setText("枫叶次卡");
            ll_yh_have.setVisibility(View.VISIBLE);
            ll_zw_gd.setVisibility(View.GONE);
        }

        // The "best" marker stays only when the chosen amount is at least the best one and above
        // zero.
        if (maxYhT > allYhMoney) {
            iv_image_ss.setVisibility(View.GONE);
        } else {
            iv_image_ss.setVisibility(View.VISIBLE);
        }

        if (allYhMoney == 0) {
            iv_image_ss.setVisibility(View.GONE);
        }

        tv_money_yh.setText("" + CommonUtils.formatMoney(allYhMoney));

        // The savings line appears only for a positive discount.
        if (allYhMoney > 0) {
            ll_yh_tc.setVisibility(View.VISIBLE);
            tvJs.setText("￥" + CommonUtils.doubleTrans(allYhMoney));
        } else {
            ll_yh_tc.setVisibility(View.GONE);
        }
        Log.e("----", typeZ + "------" + event.isCarProject() + "------" + event.getCouponPrice());
        // An IsCarProject coupon floors the payable amount at the coupon price. A card that names
        // an insurance rebuilds the total around the card's service. Every other case floors at 1.
        if (event.isCarProject() && typeZ == 3) {
            tvPayMoney.setText(CommonUtils.doubleTrans(originalPrice - allYhMoney > 0 ? originalPrice - allYhMoney : event.getCouponPrice()) + "");
        } else if (cKInsuranceName != null && !cKInsuranceName.equals("") && typeZ == 5) {
            // 查找次卡包含的保险
            int temp = -1;
            // price becomes 10 when the card's service is cheaper than the current choice, and the
            // current choice is then kept.
            int price = -1;
            // Cells up to and including the first match are locked. If nothing matches, every cell
            // ends up locked until the else branch clears them.
            for (int i = 0; i < data.getNewDate().size(); i++) {
                data.getNewDate().get(i).setType(1);
                if (data.getNewDate().get(i).getInsuranceName().equals(cKInsuranceName)) {
                    temp = i;
                    if (data.getNewDate().get(i).getServiceMoney() < data.getNewDate().get(selectPosion.get(0)).getServiceMoney()) {
                        price = 10;
                    }
                    break;
                }
            }

            if (temp != -1) {
                ll_card_bx.setVisibility(View.VISIBLE);
                tv_ck_bx_name.setText("您选择的次卡已包含" + cKInsuranceName + "，使用次卡下单产生订单取消违约金时，本单消耗次卡数不返还");
                if (price == 10) {
                    checkOrderServiceAdapter.notifyDataSetChanged();
                } else {
                    // Otherwise the card's service becomes the head of the selection, and the
                    // service amount and insurance fields follow it.
                    selectPosion.add(0, temp);
                    checkOrderServiceAdapter.notifyDataSetChanged();
                    serviceMoney = mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days);

                    // 保险类型id，保险类型名称，保险文案
                    insuranceType = data.getNewDate().get(selectPosion.get(0)).getInsuranceType() + "";
                    insuranceTypeName = data.getNewDate().get(selectPosion.get(0)).getInsuranceName();
                    insuranceExplain = data.getNewDate().get(selectPosion.get(0)).getServiceExplain();

                    tvNoworryPriceGray.setText(fm(data.getNewDate().get(selectPosion.get(0)).getServiceMoney()) + "x\ufe0f" + days + "=");
                    tvNoworryPrice.setText(mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days) + "");
                }
                // Rebuilds the total from productDetails with the possibly new service amount. For
                // example, 300 + 50 + 20 + 30 + 120 + 0 + 0 = 520.
                double discountMoney = 0;
                if (!"".equals(productDetails.getData().getPickupMoney() + "")) {
                    discountMoney += productDetails.getData().getPickupMoney();
                }

                if (!"".equals(productDetails.getData().getReturnMoney() + "")) {
                    discountMoney += productDetails.getData().getReturnMoney();
                }

                BigDecimal bigDecimal = new BigDecimal(discountMoney);
                bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                discountMoney = bigDecimal.doubleValue();

                payMoney = newCarPrice + nightPay + fm(productDetails.getData().getServiceMoney()) + fm(discountMoney) + serviceMoney + allBlackLabelPrice + ydPrice;

                bigDecimal = new BigDecimal(payMoney);
                bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                originalPrice = bigDecimal.doubleValue();

                // The card path floors the payable amount at 0.
                tvPayMoney.setText(CommonUtils.doubleTrans(originalPrice - allYhMoney > 0 ? originalPrice - allYhMoney : 0) + "");
            } else {
                // No matching service means no locks, and the payable amount is just the original
                // less the discount, floored at 0.
                for (int i = 0; i < data.getNewDate().size(); i++) {
                    data.getNewDate().get(i).setType(0);
                }
                tvPayMoney.setText(CommonUtils.doubleTrans(originalPrice - allYhMoney > 0 ? originalPrice - allYhMoney : 0) + "");
            }
        } else {
            // All other kinds floor at 1. For example, original 200 with a discount of 50 shows
            // 150.
            tvPayMoney.setText(CommonUtils.doubleTrans(originalPrice - allYhMoney > 0 ? originalPrice - allYhMoney : 1) + "");
        }
    }

    private void showDialogQX(String title, String content, String type) {
        // Shows a document-update dialog that cannot be dismissed by back or outside taps. Only
        // its three buttons close it.
        final CenterFullSDialog dialog = new CenterFullSDialog(CheckOrderNewActivity.this, R.style.SelectChangeCarDialog, R.layout.dialog_me_rz_kw, false);
        TextView tv_ok = dialog.findViewById(R.id.tv_ok);
        TextView tv_nr = dialog.findViewById(R.id.tv_nr);
        TextView dialog_title_tv = dialog.findViewById(R.id.dialog_title_tv);
        dialog_title_tv.setText(title);

        tv_nr.setText(content);
        TextView tv_kf_xz = dialog.findViewById(R.id.tv_kf_xz);
        tv_ok.setText("去更新");
        ImageView iv_back = dialog.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any type other than null or "0" opens the driving-licence screen. Otherwise the
                // ID-card screen opens.
                if (type != null && !type.equals("0")) {

                    // 行驶证
                    Intent intent = new Intent(CheckOrderNewActivity.this, DistinguishDriverActivity.class);
                    startActivity(intent);
                } else {
                    //进入实名认证
                    Intent intent = new Intent(CheckOrderNewActivity.this, DistinguishIDCardActivity.class);
                    startActivity(intent);
                }

                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // This button closes the dialog and opens the dialer with a fixed number filled in.
        tv_kf_xz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "4000000000");
                intent.setData(data);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void getUserMsg() {
        // Fetches user info only to keep the rights page link. A failure is only logged.
        SharedPreferences preferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> params = new HashMap<>();
        params.put("uid", preferences.getString("user_id", ""));

        subscription = ApiManager.getInstence().getDailyService(this).userMsg(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserMessage>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException httpEx = (HttpException) e;
                            ResponseBody responseBody = httpEx.response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(UserMessage userMessage) {
                        getSharedPreferences("login_pref", MODE_PRIVATE);
                        // The link is read through several nested getters and stored only on
                        // "0000".
                        if ("0000".equals(userMessage.getCode())) {
                            vipUrl2 = userMessage.getData().getMemberInfo().getUrlModel().getUserRightUrl();
                        }
                    }
                });
    }

    private void ScBenefitsClick(String member_level, String benefits_name) {
        try {
            // Tracks a benefits click with the member level and the benefit name.
            JSONObject properties = new JSONObject();
            properties.put("member_level", member_level);
            properties.put("benefits_name", benefits_name);

            SensorsDataAPI.sharedInstance().track("BenefitsClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void printMemoryInfo() {
        // Logs available memory in whole megabytes using integer division, for example
        // 1,610,612,736 bytes gives 1536 MB, and warns when the system reports low memory.
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);

        Log.e("-------", "可用内存: " + (memoryInfo.availMem / 1024 / 1024) + " MB");

        if (memoryInfo.lowMemory) {
            Log.e("-------", "可用内存过低");
        }
    }

    /**
     * Location callback that triggers order creation. It acts only while isFirst is true, so one
     * tap sends at most one order.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (isFirst) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                // A non-null city drops the "市" character. One prefecture name is then mapped to a
                // shorter city name.
                if (location.getCity() != null) {
                    city = location.getCity().replace("市", "");
                }
                if (!"".equals(city) && city != null && "伊犁哈萨克自治州".equals(location.getCity())) {
                    city = "伊宁";
                }
                // Holds the current subscription so that a new value afterwards proves a request
                // was sent.
                Subscription previous = subscription;
                try {
                    locationClient.stop();
                    Log.e("======--", "0");
                    // The location client is stopped before submitting, so no further fixes arrive
                    // for this attempt. The type decides which order builder runs.
                    if (type == 0) {
                        postCreateDeal();
                    } else {
                        createOrderBlindBox();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // No request was sent, so the dialog is closed and isFirst stays true.
                if (subscription == previous) {
                    if (loadingdialog != null && loadingdialog.isShowing()) {
                        loadingdialog.dismiss();
                    }
                    return;
                }

                // A closing page keeps isFirst unchanged and does nothing more.
                if (isFinishing()) {
                    return;
                }
                // Blocks later fixes from submitting again. The response handler sets it back to
                // true on failure.
                isFirst = false;
            }
        }
    }
}
