package com.zentetec.mapleleaftrip.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.baidu.location.LocationClient;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.RenewalPackageAdapter;
import com.zentetec.mapleleaftrip.model.Enjoyment;
import com.zentetec.mapleleaftrip.model.MapleLeafGiftBean;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.mvp.activity.NumPicker2;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadReturnCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedReturnCarView;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.views.CenterFullSDialog;
import com.zentetec.mapleleaftrip.views.CheckOrderDetailsBottomDialog;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.OrderDetailsBottomDialog;
import com.zentetec.mapleleaftrip.views.PayWxAliDialog;
import com.zentetec.mapleleaftrip.views.ReletDialog2;
import com.zentetec.mapleleaftrip.views.Relet_MoneyDialog;
import com.zentetec.mapleleaftrip.views.SelectChangeCarDialog;
import com.zentetec.mapleleaftrip.views.TelTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import rx.Subscription;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.OnClick;
import com.zentetec.mapleleaftrip.adapter.DialogOrderMainMoneyAdapter;
import com.zentetec.mapleleaftrip.adapter.DialogOrderXuZuMoneyAdapter;
import com.zentetec.mapleleaftrip.model.OrderDailsPayInfoListBean;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.BigDecimalUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import com.zentetec.mapleleaftrip.adapter.DialogOrderDzfMoneyAdapter;
import com.zentetec.mapleleaftrip.adapter.DialogOrderHeTongAdapter;
import com.zentetec.mapleleaftrip.adapter.DialogOrderYaJinZhuAdapter;
import com.zentetec.mapleleaftrip.event.EventOrderSx;
import com.zentetec.mapleleaftrip.model.ChangeOState;
import com.zentetec.mapleleaftrip.model.OrderDaiInfoBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import java.io.IOException;
import java.util.HashMap;
import okhttp3.ResponseBody;
import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.utils.NumUtil;
import java.util.Calendar;
import java.util.Date;
import android.os.CountDownTimer;
import com.zentetec.mapleleaftrip.event.EventTime;
import com.zentetec.mapleleaftrip.model.PriceCalendarModel;
import com.zentetec.mapleleaftrip.model.ReletOverTime;
import com.zentetec.mapleleaftrip.model.UserMessage;
import com.zentetec.mapleleaftrip.utils.DateStyle;
import com.zentetec.mapleleaftrip.utils.DateUtil;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import org.json.JSONException;
import org.json.JSONObject;
import com.baidu.location.LocationClientOption;
import com.zentetec.mapleleaftrip.model.ReletBindRuleListBean;
import com.zentetec.mapleleaftrip.views.CenterFullDialog;
import com.zentetec.mapleleaftrip.adapter.StaffListAdapter;
import com.zentetec.mapleleaftrip.model.ReletBindBean;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import android.app.Activity;
import com.zentetec.mapleleaftrip.coupons.activity.SelectCouponActivity;
import com.zentetec.mapleleaftrip.coupons.model.NewMyCouponsNumBean;
import android.text.TextUtils;
import com.zentetec.mapleleaftrip.coupons.event.EventSelectCoupons;
import com.zentetec.mapleleaftrip.model.CreatOrderBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.net.Uri;
import com.zentetec.mapleleaftrip.model.ProductList;
import android.graphics.Paint;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import com.zentetec.mapleleaftrip.coupons.adapter.CommonAdapter;
import com.zentetec.mapleleaftrip.coupons.adapter.ViewHolder;
import com.zentetec.mapleleaftrip.model.CancelOrderDataBean;
import com.zentetec.mapleleaftrip.model.FreeModel;
import com.zentetec.mapleleaftrip.views.MyListView;
import android.os.Message;
import com.alipay.sdk.app.AuthTask;
import com.zentetec.mapleleaftrip.event.EventCancelOrder;
import com.zentetec.mapleleaftrip.event.EventGoHomeClose;
import com.zentetec.mapleleaftrip.event.EventHomeGo;
import com.zentetec.mapleleaftrip.event.EventPayToDzf;
import com.zentetec.mapleleaftrip.model.AliPayModel;
import com.zentetec.mapleleaftrip.model.ContractAddressBean;
import com.zentetec.mapleleaftrip.model.OrderDaiPayBean;
import com.zentetec.mapleleaftrip.model.OrderHomeEvaluatedBean;
import android.widget.EditText;
import androidx.recyclerview.widget.GridLayoutManager;
import com.zentetec.mapleleaftrip.adapter.DialogEvaluateAdapter;
import com.zentetec.mapleleaftrip.views.FullyGridLayoutManager;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.zentetec.mapleleaftrip.adapter.CheckOrderZmMyAllAdapter;
import com.zentetec.mapleleaftrip.adapter.CheckOrderZmMyBfAdapter;
import com.zentetec.mapleleaftrip.adapter.CheckOrderZmMyQBmAdapter;
import com.zentetec.mapleleaftrip.alipay.AuthResult;
import java.lang.ref.WeakReference;

/**
 * 新版的订单详情
 */
@SuppressWarnings({"ALL", "ConstantConditions"})
public class OrderDetailsNewActivity extends BaseActivity implements AheadGetCarView.AheadGetCarListener, DelayedGetCarView.DelayedGetCarListener, AheadReturnCarView.AheadReturnCarListener, DelayedReturnCarView.DelayedReturnCarListener {

    // Same value as the what field that authV2 puts on its Message and that MyHandler tests;
    // handleMessage compares against the literal 0, so both sides must change together.
    private static final int SDK_AUTH_FLAG = 0;

    // The views below are injected by ButterKnife.bind in onCreate, which runs after
    // setContentView; reading any of them before that bind gives null.
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.status)
    TextView tvStatus;
    @BindView(R.id.tv_yj_status)
    TextView tvYjStatus;
    @BindView(R.id.iv_wen)
    ImageView iv_wen;
    @BindView(R.id.tv_left_time)
    TextView tvLeftTime;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.iv_pic)
    ImageView iv_car_img;
    @BindView(R.id.tv_flag)
    TextView tvLabel1;
    @BindView(R.id.tv_flag2)
    TextView tvLabel2;
    @BindView(R.id.tv_flag3)
    TextView tvLabel3;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_t_day)
    TextView tvTDay;
    @BindView(R.id.fg_left)
    ImageView fgLeft;
    @BindView(R.id.fg_right)
    ImageView fgRight;
    @BindView(R.id.tv_flag_line)
    View tvFlagLine;
    @BindView(R.id.tv_flag2_line)
    View tvFlag2Line;
    @BindView(R.id.ll_time_start)
    LinearLayout llTimeStart;
    // The pick-up and return date labels are TelTextViews; orderDetails writes month-day text into
    // them from fStartTime and xOverTime.
    @BindView(R.id.tv_selected_time)
    TelTextView tvGetCarDate;
    @BindView(R.id.tv_weekend1)
    TextView tvGetCarWeek;
    @BindView(R.id.tv_time1)
    TextView tvGetCarTime;
    @BindView(R.id.tv_address_qu)
    TextView tvGetAddress;
    @BindView(R.id.tv_qu)
    TextView tvQu;
    @BindView(R.id.ll_time_end)
    LinearLayout llTimeEnd;
    @BindView(R.id.tv_selected_time2)
    TelTextView tvBackCarDate;
    @BindView(R.id.tv_weekend2)
    TextView tvBackCarWeek;
    @BindView(R.id.tv_time2)
    TextView tvBackCarTime;
    @BindView(R.id.tv_address_huan)
    TextView tvBackAddress;
    @BindView(R.id.tv_huan)
    TextView tvHuan;
    @BindView(R.id.ll_fanshi)
    LinearLayout llFanshi;
    @BindView(R.id.ll_ht)
    LinearLayout ll_ht;
    @BindView(R.id.ll_di)
    LinearLayout ll_di;
    @BindView(R.id.ll_zhu)
    LinearLayout ll_zhu;
    @BindView(R.id.ll_label)
    LinearLayout ll_label;
    @BindView(R.id.rl1)
    RelativeLayout rl1;

    @BindView(R.id.tv_dzf_money)
    TextView tvDzfMoney;//待支付金额
    @BindView(R.id.tv_dai_money)
    TextView tvDaiMoney;
    @BindView(R.id.ll_dzf_money)
    LinearLayout llDzfMoney;//待支付金额父布局
    @BindView(R.id.ll_yj_money)
    LinearLayout llYjMoney;//押金父布局
    @BindView(R.id.tv_yj_money)
    TextView tvYjMoney;//押金
    @BindView(R.id.ll_zd_money)
    LinearLayout llZdMoney;//总订单金额父布局
    @BindView(R.id.tv_zd_money)
    TextView tvTotalPrice;//总订单金额
    @BindView(R.id.ll_xz_money)
    LinearLayout llXzMoney;//续租金额父布局
    @BindView(R.id.tv_xz_money)
    TextView tvXzMoney;//续租金额
    @BindView(R.id.tv_sj_money)
    TextView tvSjMoney;//实际订单金额
    // Waiting panel: noShow(1) makes it visible for unpaid orders, and noShow(0) and noShow(2)
    // hide it.
    @BindView(R.id.ll_dengdai)
    LinearLayout llDengdai;
    @BindView(R.id.tv_dai_pay)
    TextView tvDaiPay;//支付按钮
    @BindView(R.id.ll_main_bg)
    LinearLayout llMainBg;
    @BindView(R.id.iv_yj_type)
    ImageView ivYjType;
    @BindView(R.id.tv_ht_type)
    TextView tvHtType;
    @BindView(R.id.tv_yqr_phone)
    TextView tvYqrPhone;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_date)
    TextView tvOrderTime;
    @BindView(R.id.ll_yqr)
    LinearLayout llYqr;
    // Pending-charge panel: noShow(2) shows it when getDaiCount reports one or more pending items;
    // otherwise it stays hidden.
    @BindView(R.id.ll_daipay)
    LinearLayout llDaipay;
    @BindView(R.id.tv_dai_pay_money)
    TextView tv_dai_pay_money;
    // For any nonzero AllPayType, orderDetails sets all four chips at once: code 3 shows both the
    // WeChat and Alipay chips, 1, 2, 4 and 5 one chip each, and any other code the WeChat chip.
    @BindView(R.id.tv_status_zh)
    TextView tvStatusZh;
    @BindView(R.id.tv_status_ali)
    TextView tvStatusAli;
    @BindView(R.id.tv_status_qb)
    TextView tvStatusQb;
    @BindView(R.id.tv_status_wx)
    TextView tvStatusWx;
    @BindView(R.id.tv_zu)
    TextView tvZu;

    // Name label inside the gift dialog, captured by DialogShow; it stays null until that dialog
    // has been built, which DialogListShow checks before writing to it.
    TextView tv_name;
    // Count of usable coupons from the last payCouponsNum answer; it feeds the none-available or
    // N-available coupon labels of the renewal price dialog.
    int unused;

    // Renewal date dialog, built once by initReletDialog and shown by getPriceCalendar case 6; the
    // order-creation callbacks dismiss it on success.
    ReletDialog2 dialog;
    NumPicker2 np;
    // Order facts copied in orderDetails, used mostly for analytics events and for the cancel
    // bean.
    String product_name;
    String order_number;
    String product_id;
    String seats;
    String engine_displacement;
    String product_city;
    String before_upgrade_price;
    String upgrade_pickup_time_interval;
    String pick_time;
    String pick_location;
    String return_time;
    String return_location;
    String black_label_money;
    String gearbox;
    // Gift recipient: getMapleLeafGift defaults it to the first staff member and DialogListShow
    // replaces it; the gift confirm buttons send this id.
    String name;
    String id;
    // Amounts handed back by Relet_MoneyDialog's toPay and sent unchanged as request values by
    // PreToPayPackage.
    String ddzx_totalMoney;
    String ddzx_carMoney;
    String ddzx_discountMoney;
    String ddzx_enjoyServiceMoney;
    // backMaster is filled from getQucheName and getMaster from getSongcheName; both go to the
    // rating screen under the master keys.
    private String backMaster;
    private String getMaster;
    // fStartTime holds the planned pick-up, fOverTime the planned return and xOverTime the current
    // return time; every renewal and change calculation starts from xOverTime.
    private String fStartTime;
    private String fOverTime;
    private String xOverTime;
    // Holds the status label shown in tvStatus, not the numeric OrderStatus, and that label is
    // what analytics and the cancel bean receive.
    String order_status;
    // Last successful detail response; it is null until then and is read by nearly every dialog
    // and request builder in this class.
    private OrderDetail orderDetail;
    private String orderId;
    // Pending-item id, type, amount and pay number; orderDetails sets them only when exactly one
    // pending item exists.
    private String daitype;
    private String daiId;
    private String DaiMoney;
    private String Discount;
    private String enjoymentSingle;
    private String enjoymentSingleName;
    private String vipDiscount;
    // Renewal day count worked out in getServiceInfo in whole or half days; it is sent as useDay
    // to the coupon count requests.
    private double dayYH;
    private String days;
    private String gradeName;
    // Blind-box key of the order; a value that is non-null, non-empty and not "0" marks a
    // blind-box order everywhere in this class.
    private String blindboxkeyId;
    private String InsuranceName;
    private String CouponName;
    private String dzfMoney;
    private String fykMoney;
    // Deposit state strings copied from the detail response.
    private String CarDepositState;
    private String RegulationsDepositState;
    Loadingdialog loadingdialog;
    // Relief copy for the three outcome sheets of detailsBottomDialogMore(int), filled by
    // getServiceInfos.
    private Enjoyment.FreeDepositSuccessBean FreeDepositSuccess;
    private Enjoyment.PartialReliefOKBean PartialReliefOK;
    private Enjoyment.InevitablyCopywritingBean inevitablyCopywritingBean;
    // Member relief and the two deposits, set by DialogShowZmMy and compared by MyHandler when
    // authorization does not succeed.
    BigDecimal CutCarDeposit;
    BigDecimal CarDeposit;
    BigDecimal RegulationsDeposit;
    private String SesameSeed;
    private String SesameFreePass;
    private int ActivityIsUse;
    private int CouponIsUse;
    private int WalletIsUse;
    private int MemberIsUse;

    private int BindRuleIsUse;
    private int RedPacketIsUse;
    // Renewal sub-order total as text, shown by DialogShowDXZ.
    private String XzMoney;
    // Member and card discount choices sent with the renewal order; getServiceInfo resets both to
    // 0 before each pricing.
    int isMember = 0;
    int isFyk = 0;
    // Full car image URL, passed to the rating and payment screens.
    private String imgUrl = "";
    // Pick-up and return change eligibility set by refreshCO; 1 means eligible, 0 not.
    private int tqqh = 0;
    private int yhqh = 0;
    // Renewal end confirmed in the time picker as year-month-day hour:minute:00; null or empty
    // until the user confirms a time.
    String reletDate;

    // Latest allowed renewal end, rounded up to a quarter hour by showReletDialog and used as the
    // picker's upper bound.
    String reletDelayTime = "";
    // Each request overwrites this field, so it holds only the most recent subscription.
    private Subscription subscription;
    private boolean isCoupon;
    // Renewal end reported by the money dialog's toPay; the order request sends this value rather
    // than reletDate.
    private String reletTime;
    private String callNum;
    // Pay number of the single pending item, sent to PrepayDaiWallet by the pay button.
    private String DaiPayNumber;
    private boolean IsCarProject;
    // Change-car counter from the response; anything above 0 rules out changing car again.
    private int changeCarTime;
    // Pick-up business hours; these defaults apply until saveOrTake stores the values from the
    // response.
    private int beginHour = 6;
    private int beginMin = 15;
    private int endHour = 21;
    private int endMin = 30;

    // Return business hours, used to clamp the renewal time picker and to build the return change
    // views.
    private int tbeginHour = 8;
    private int tbeginMin = 00;
    private int tendHour = 17;
    private int tendMin = 30;
    // Lead times in hours, each stored by saveOrTake as the sum of the ck and rk servicing values
    // from the response.
    private int fetchServiceTime = 3;
    private int returnServiceTime = 3;

    // Servicing values kept by saveOrTake and sent with the change-car list request.
    private int ckservicing;
    private int rkservicing;
    // Coupon details copied from EventSelectCoupons and passed on to the money dialog.
    private int CouponType;
    private double CouponPrice;
    private double CutPrice;
    private double price;
    private double newPrice;
    private double originalPrice;
    // huanche is the change-car eligibility flag set at the end of orderDetails.
    private int xuzu;
    private int huanche;
    private int discountisopen;
    private int CouponLimits;
    // IsCanCoupon of the chosen renewal package, "" when none is chosen or the value is null.
    private String cpIsOpen = "";
    // Car money and value-added money of the order, used to price a car change in initListDialog.
    private String carMoney = "0";
    private String YzxMoney = "0";
    // City from the location fix without its 市 suffix, sent as cityName with the renewal order.
    private String city = "";
    private String backCarCity;
    private String backCarAddress;
    private String getCarCity;
    private String getCarAddress;
    // Main-thread handler that receives authorization results from authV2's worker thread.
    MyHandler myHandler;
    private double tLCarDepositReduction;

    //品牌id
    private int companyType;
    // Device model, stored android_id and coordinates sent with renewal orders; filled by
    // getPermission and MyLocationListener.
    private String mobileType = "";
    private String equipmentNum = "";
    private String carPrice = "";
    private double latitude;
    private double longitude;
    // Location client for the single fix taken before a renewal order; replaced on each
    // getPermission call.
    private LocationClient locationClient;
    // The "login_pref" preferences, read for user_id and android_id.
    private SharedPreferences loginPreferences;

    // Stores the service hours for pick-up ("get") or for return (any other type).
    private void saveOrTake(String starttime, String endtime, int fetchservicetime, String typeonas, int ckservicing1) {
        // Both times must be "HH:mm" strings: "08:30" gives hour 8 and minute 30, while a value
        // without a colon or with a non-numeric part throws from split indexing or parseInt. The
        // lead time stored is whatever the caller passes, which orderDetails computes as ck plus
        // rk servicing.
        String[] starttimes = starttime.split(":");
        String[] endtimes = endtime.split(":");
        // Any type other than "get" writes the return fields, so orderDetails passes "back" for
        // the return side.
        if (typeonas.equals("get")) {
            fetchServiceTime = fetchservicetime;
            beginHour = Integer.parseInt(starttimes[0]);
            beginMin = Integer.parseInt(starttimes[1]);
            endHour = Integer.parseInt(endtimes[0]);
            endMin = Integer.parseInt(endtimes[1]);
            ckservicing = ckservicing1;
        } else {
            returnServiceTime = fetchservicetime;
            tbeginHour = Integer.parseInt(starttimes[0]);
            tbeginMin = Integer.parseInt(starttimes[1]);
            tendHour = Integer.parseInt(endtimes[0]);
            tendMin = Integer.parseInt(endtimes[1]);
            rkservicing = ckservicing1;
        }
    }

    // Backing lists for the contract and pre-authorization dialogs; each successful load clears
    // and refills them in place.
    private List<OrderDetail.ContractListBean> contractListBean = new ArrayList<>();
    private List<OrderDetail.AlipreauthrecorresultBean> alipreauthrecorresultBeans = new ArrayList<>();

    // Change views built by getPriceCalendar cases 1 to 4 with this activity as their listener.
    AheadGetCarView aheadGetCarView;

    AheadReturnCarView aheadReturnCarView;

    DelayedGetCarView delayedGetCarView;

    DelayedReturnCarView delayedReturnCarView;

    // Coupon-matching city from the order; getCouponsNum and toSelectCoupon use it instead of the
    // pick-up city when it is non-empty.
    String HitCircleCity = "";

    // Renewal sub-orders shown by DialogShowDXZ, refilled on each load.
    List<OrderDetail.XZDataBean> xzDataBeans = new ArrayList<>();
    // Minute-precision formatter used for the 90-day renewal bound in showReletDialog and for the
    // future date in getReletPriceCalendar.
    final SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    // Year and month formatters whose output is parsed back to ints for month counting in the
    // calendar builders.
    SimpleDateFormat yyyy = new SimpleDateFormat("yyyy");
    SimpleDateFormat MM = new SimpleDateFormat("MM");

    // Each dialog field is replaced every time its dialog opens; the fields exist so later
    // callbacks can dismiss the instance currently open.
    OrderDetailsBottomDialog detailsBottomDialogZd;
    OrderDetailsBottomDialog detailsBottomDialogXz;
    OrderDetailsBottomDialog detailsBottomDialogZmMy;
    OrderDetailsBottomDialog detailsBottomDialogDZF;
    OrderDetailsBottomDialog detailsBottomDialogDaf;
    OrderDetailsBottomDialog detailsBottomDialogYJ;
    OrderDetailsBottomDialog detailsBottomDialogHT;
    OrderDetailsBottomDialog detailsBottomDialogZfType;
    OrderDetailsBottomDialog detailsBottomDialogMore;
    // Relief result sheet shown by detailsBottomDialogMore(int).
    CheckOrderDetailsBottomDialog detailsBottomDialogMoreYJ;
    // Pay-tap guard for the renewal flow: false while a tap is being processed, true again once a
    // dialog opens or a request fails.
    private boolean status = true;
    // True while the location listener may place a renewal order; the first fix clears it and the
    // order request's answer restores it.
    private boolean isFirst = true;
    // Chosen renewal package id and name, empty when none is chosen.
    private String renewalPackageId = "";
    private String renewalPackageName = "";
    // Package pricing from getreletPriceCalculation type 1, passed to the money dialog with coupon
    // labels.
    private String TotalSum = "";
    private String DiscountTotal = "";
    private String DiscountAmount = "";
    private int IsDayDiscount = 0;
    // Renewal price dialog, rebuilt on each getServiceInfo success.
    Relet_MoneyDialog relet_moneyDialog;

    // cost_detail holds the order's TotalMoney string and cost_detail_yf the actual payment as
    // text.
    String cost_detail;
    String cost_detail_yf;
    private String BindDayDiscount = "";

    // Survey dialog built by showDialog.
    CenterFullSDialog agreementDialog;
    // Change-car list and detail dialogs.
    private SelectChangeCarDialog carDetailDialog;
    private SelectChangeCarDialog bottomFullDialog;
    // Gift-button guard: false from a gift request until 1.5 s later.
    private boolean onC = true;
    // Gift dialog and staff list dialog.
    PayWxAliDialog payWxAliDialog;
    // Adapter of the package chooser.
    private RenewalPackageAdapter renewalPackageAdapter;
    // Main-thread handlers, created with the activity, that run the delayed resets of onC and
    // status.
    Handler handlerView = new Handler();

    // Staff returned by getMapleLeafGift, shown by DialogListShow.
    List<MapleLeafGiftBean.DataBean> dataLists = new ArrayList<>();
    // Selected coupon id for renewal; empty when none.
    private String CouponId = "";
    PayWxAliDialog payWxAliDialogs;
    Handler handler = new Handler();

    // Order waiting for a rating, from getOrderNotEvaluated; the survey submits against it.
    String oid = "";
    // list1 to list3 hold the tag options for each rating grade, and list backs the survey
    // adapter.
    List<Map<String, Object>> list1 = new ArrayList<>();
    List<Map<String, Object>> list2 = new ArrayList<>();
    List<Map<String, Object>> list3 = new ArrayList<>();
    List<Map<String, Object>> list = new ArrayList<>();
    String content = "";
    // Service id reported by the money dialog's toPay.
    private int serviceId;
    // Survey answers collected step by step in showDialog.
    String commonPlatform = "";
    String carScene = "";
    String sceneRemarks = "";
    // Survey grade and step used by showDialog.
    int p = 0;
    int po = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: setContentView must come before ButterKnife.bind so the @BindView
        // fields resolve, and the EventBus register pairs with the unregister in onDestroy so the
        // @Subscribe methods stop receiving events once the screen is gone.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_new);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // myHandler is created on the main thread, so authorization results posted from authV2's
        // worker thread are handled where the views may be touched.
        myHandler = new MyHandler(this);
        // The same "login_pref" file supplies user_id here and in several later requests; a
        // missing id is sent as the empty string.
        loginPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        // titleTrans lets the layout extend under a transparent status bar, which is why the root
        // layout is padded by the status bar height two steps later.
        titleTrans();
        // A missing extra leaves orderId null; it is then sent as is, and only getPriceCalendar
        // checks it before adding it.
        orderId = getIntent().getStringExtra("order_id");
        llMainBg.setPadding(0, getStatusBarHeight(), 0, 0);
        Log.e("=====","" + orderId);
        // Runs alongside the detail load: if the user has any order still waiting for a rating,
        // the survey dialog opens over this screen whichever order is shown.
        getOrderNotEvaluated(loginPreferences.getString("user_id", ""));

        // The pending-charge button's action is chosen by its current text, which orderDetails
        // sets to "去支付" for exactly one pending item and "去查看" for several.
        tvDaiPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tvDaiPay.getText().toString().equals("去支付")) {
                    // Arguments follow getSCOrder's parameter order: the pending pay number is
                    // sent as the DaiPayNumber request value, while product_name lands in the
                    // parameter forwarded as the "name" extra of the payment screen.
                    getSCOrder(DaiPayNumber, daitype + "", order_number, product_name, DaiMoney + "", orderId, daiId);
                } else if (tvDaiPay.getText().toString().equals("去查看")) {
                    // With several pending items, the list screen for this order handles them
                    // instead of paying one here.
                    Intent intent = new Intent(OrderDetailsNewActivity.this, MyOrderToDaiPayListActivity.class);
                    intent.putExtra("order_id", orderId);
                    startActivity(intent);
                }
                // The page-click event with code "0010" is reported for every tap on this button,
                // whatever its text.
                BurialPointUtils.fyCarPageClick("0010");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The question-mark icon is visible only for a single pending item, so daiId, orderId and
        // daitype hold that item's values; getData sends daiId under the "daiId" key.
        iv_wen.setOnClickListener(v -> {
            getData(daiId, orderId, daitype);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Starts the main load; most click handlers read orderDetail and the fields derived from
        // it, which stay null until this request succeeds.
        orderDetails(orderId);
        BurialPointUtils.fyCarPageView("0010", this);
    }

    public void titleTrans() {
        // From Lollipop on, the translucent flags are cleared and the layout-fullscreen flags set
        // so the window draws a transparent status bar itself; on older versions only the action
        // bar is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Hidden on every version, since the layout supplies its own title bar with btnBack.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }
    // Reads the platform's status_bar_height dimension by name; if getIdentifier finds nothing it
    // returns 0, and Resources.getDimensionPixelSize throws NotFoundException for that id.
    private int getStatusBarHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Status height:" + height);
        return height;
    }

    // One ButterKnife handler serves all nine bound views; tv_left and tv_right carry different
    // actions depending on the label orderDetails gave them, so their branches compare text rather
    // than ids.
    @OnClick({R.id.btn_back, R.id.ll_dzf_money,R.id.ll_yj_money, R.id.ll_zd_money, R.id.ll_ht, R.id.ll_fanshi, R.id.ll_xz_money, R.id.tv_left, R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back://返回
                finish();
                break;
            case R.id.ll_dzf_money:
                // The pending-payment records are fetched fresh on each tap, and their dialog
                // opens only when the request answers "0000".
                getOrderDailsPayInfoList(orderId);
                break;
            case R.id.ll_fanshi:
                DialogShowZfType();

                break;
            case R.id.ll_xz_money:
                // InsuranceName comes from the loaded order and is passed through to the renewal
                // adapter for each sub-order row.
                DialogShowDXZ(InsuranceName);
                break;
            case R.id.ll_yj_money:
                DialogShowYJ();
                break;
            case R.id.ll_zd_money:
                DialogShowDZD();
                break;
            case R.id.ll_ht:
                DialogShowHT();
                break;
            case R.id.tv_left:
                // The left button reads "取消支付" only for unpaid orders and "更多" otherwise; any
                // other text, as on refunded orders, makes the tap do nothing but report
                // analytics.
                if (tv_left.getText().toString().equals("取消支付")) {
                    cancelOrder();
                    // Analytics receives the order id and the city-plus-place pick-up and return
                    // strings built in orderDetails.
                    ScCancelOrderClick(orderId, pick_location, return_location);
                    BurialPointUtils.fyCarPageClick("0010");

                } else if(tv_left.getText().toString().equals("更多")){
                    // The more sheet is rebuilt on every tap so its rows match the current
                    // orderDetail, including any reload after a car change.
                    detailsBottomDialogMore();
                    ScMoreOrderOperationsClick(orderId,order_status);
                }

                break;
            case R.id.tv_right:
                if (tv_right.getText().toString().equals("提前取车")) {
                    //提前取车: 此处不做处理
                } else if(tv_right.getText().toString().equals("确认支付")){
                    // Confirming payment first asks the server to prepare a wallet prepayment;
                    // postRePay opens the payment screen only on success.
                    postRePay();
                    ScPaymentClick(product_id, product_city, product_name, pick_time, return_time, pick_location, return_location, cost_detail);
                    BurialPointUtils.fyCarPageClick("0010");
                }else if(tv_right.getText().toString().equals("续租")) {
                    // The loading dialog shown here is dismissed in getPriceCalendar's callbacks
                    // once showReletDialog has fetched the renewal limit and the calendar; passing
                    // true makes that chain end in case 6, which also opens the date dialog.
                    loadingdialog.show();
                    showReletDialog(true);
                    ScRenewalClick(product_id, product_city, product_name, return_time);
                    BurialPointUtils.fyCarPageClick("0010");
                }else if(tv_right.getText().toString().equals("评价")){
                    ScEvaluateClick(product_id,product_city,product_name,order_status);
                    Intent intent = new Intent(this, AppraiseNewActivity.class);
                    intent.putExtra("img", imgUrl);
                    intent.putExtra("order_num", orderId);
                    intent.putExtra("car_name", tvName.getText().toString());//车名
                    intent.putExtra("label_1", tvLabel1.getText().toString());
                    intent.putExtra("label_2", tvLabel2.getText().toString());
                    intent.putExtra("label_3", tvLabel3.getText().toString());
                    intent.putExtra("LabelNameOne", tvLabel1.getText().toString());//标签1
                    intent.putExtra("LabelNameTwo", tvLabel2.getText().toString());//标签2
                    // The two master values are passed exactly as orderDetails loaded them from
                    // getSongcheName and getQucheName.
                    intent.putExtra("master_get",getMaster);//取车商
                    intent.putExtra("master_back",backMaster);//还车商
                    intent.putExtra("product_id", product_id);//车ID
                    intent.putExtra("product_city", product_city);
                    intent.putExtra("product_name", product_name);
                    intent.putExtra("order_status",order_status);
                    startActivityForResult(intent, 20000);
                }
                break;
        }
        // Every tap, matched or not, is reported to the analytics helper after its branch runs.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // Lists the order's pending-charge records from getOrderDailsPayInfoList. The header total is
    // the dzfMoney string saved from getDaiTotalMoney, not a sum of the rows, and prefix is the
    // storage URL prefix the image carousel joins to each photo path.
    private void DialogShowDZF(List<OrderDailsPayInfoListBean.DataBean> data,String prefix) {
        detailsBottomDialogDaf= new OrderDetailsBottomDialog(this, R.layout.dialog_order_main_money_bottom, R.style.SelectChangeCarDialog);
        detailsBottomDialogDaf.show();
        RecyclerView rvList = detailsBottomDialogDaf.findViewById(R.id.lv_list);
        TextView tvAllMoney = detailsBottomDialogDaf.findViewById(R.id.tv_all_money);
        tvAllMoney.setText("¥"+dzfMoney);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        DialogOrderMainMoneyAdapter DialogOrderMainMoneyAdapter = new DialogOrderMainMoneyAdapter(this, data);
        rvList.setAdapter(DialogOrderMainMoneyAdapter);
        DialogOrderMainMoneyAdapter.setOnItemClickLitener(new DialogOrderMainMoneyAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                ArrayList<String> PayPhotoList = new ArrayList<>();
                // Each row's getSlrPhotos list must be non-null, since addAll copies it into the
                // ArrayList that the Intent extra needs.
                PayPhotoList.addAll(data.get(position).getSlrPhotos());

                Intent intent = new Intent(OrderDetailsNewActivity.this,ImageLunBoActivity.class);
                intent.putExtra("prefix",prefix);
                intent.putStringArrayListExtra("PayPhotoList",PayPhotoList);
                startActivity(intent);
            }

        });
        detailsBottomDialogDaf.setCancelable(true);
        detailsBottomDialogDaf.setCanceledOnTouchOutside(true);
    }

    // Breaks the paid amount down by payment method from the first data record. A row is hidden
    // only when its amount string, after StringPD turns null or empty into "0", is exactly "0",
    // "0.0" or "0.00"; any other spelling of zero still shows the row.
    private   void DialogShowZfType() {

        detailsBottomDialogZfType= new OrderDetailsBottomDialog(this, R.layout.dialog_order_zf_type_bottom, R.style.SelectChangeCarDialog);
        detailsBottomDialogZfType.show();
        TextView tvZfType = detailsBottomDialogZfType.findViewById(R.id.tv_zf_type);
        TextView tvWxMoney = detailsBottomDialogZfType.findViewById(R.id.tv_wx_money);
        TextView tvZfbMoney = detailsBottomDialogZfType.findViewById(R.id.tv_zfb_money);
        TextView tvQbMoney = detailsBottomDialogZfType.findViewById(R.id.tv_qb_money);
        TextView tvCzMoney = detailsBottomDialogZfType.findViewById(R.id.tv_cz_money);
        TextView tvCzkMoney = detailsBottomDialogZfType.findViewById(R.id.tv_czk_money);
        RelativeLayout rlYhj = detailsBottomDialogZfType.findViewById(R.id.ll_wx);
        RelativeLayout rlYhJmoney = detailsBottomDialogZfType.findViewById(R.id.ll_zfb);
        RelativeLayout rlQB = detailsBottomDialogZfType.findViewById(R.id.ll_qb);
        RelativeLayout rlCzk = detailsBottomDialogZfType.findViewById(R.id.rl_czk);
        RelativeLayout rlCz = detailsBottomDialogZfType.findViewById(R.id.rl_cz);
        LinearLayout llQbfl = detailsBottomDialogZfType.findViewById(R.id.ll_qb_fl);
        LinearLayout llMmp = detailsBottomDialogZfType.findViewById(R.id.ll_mm_p);
        tvZfType.setVisibility(View.VISIBLE);
        // AllPayType maps to labels the same way as the pay_type string in orderDetails: 0 hides
        // the label, 1 WeChat, 2 Alipay, 3 both, 4 wallet, 5 combined, and any other code is
        // labelled as WeChat.
        if (orderDetail.getData().get(0).getAllPayType() == 0) {
            tvZfType.setVisibility(View.GONE);
        } else if (orderDetail.getData().get(0).getAllPayType() == 1) {
            tvZfType.setText("微信支付");
        } else if (orderDetail.getData().get(0).getAllPayType() == 2) {
            tvZfType.setText("支付宝支付");
        } else if (orderDetail.getData().get(0).getAllPayType() == 3) {
            tvZfType.setText("微信支付,支付宝支付");
        } else if (orderDetail.getData().get(0).getAllPayType() == 4) {
            tvZfType.setText("钱包支付");
        } else if (orderDetail.getData().get(0).getAllPayType() == 5) {
            tvZfType.setText("组合支付");
        } else {
            tvZfType.setText("微信支付");
        }

        // Giving llMmp a listener makes it clickable, so taps on it are taken there and only
        // reported to analytics.
        llMmp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //微信支付
        if (StringPD(orderDetail.getData().get(0).getWxPayTypeMoney()).equals("0") || StringPD(orderDetail.getData().get(0).getWxPayTypeMoney()).equals("0.0") || StringPD(orderDetail.getData().get(0).getWxPayTypeMoney()).equals("0.00")) {
            rlYhj.setVisibility(View.GONE);
        } else {
            rlYhj.setVisibility(View.VISIBLE);
            tvWxMoney.setText("¥" + orderDetail.getData().get(0).getWxPayTypeMoney());
        }
        //支付宝
        if (StringPD(orderDetail.getData().get(0).getZfbPayTypeMoney()).equals("0") || StringPD(orderDetail.getData().get(0).getZfbPayTypeMoney()).equals("0.0") || StringPD(orderDetail.getData().get(0).getZfbPayTypeMoney()).equals("0.00")) {
            rlYhJmoney.setVisibility(View.GONE);
        } else {
            rlYhJmoney.setVisibility(View.VISIBLE);
            tvZfbMoney.setText("¥" + orderDetail.getData().get(0).getZfbPayTypeMoney());
        }

        // Wallet spending is recharge balance plus card balance, added as BigDecimal so "50.00"
        // and "20" give 70.00 with no float error; a non-numeric string makes the BigDecimal
        // constructor throw.
        String cz = StringPD(orderDetail.getData().get(0).getRechargePayTypeMoney());
        String czk = StringPD(orderDetail.getData().get(0).getCardPayTypeMoney());
        BigDecimal decimal=new BigDecimal(cz).add(new BigDecimal(czk));
        //余额支付
        if (decimal.compareTo(BigDecimal.ZERO) == 0) {
            // With a zero wallet sum, codes 4 and 5 still show the wallet row at ¥0, so a wallet
            // or combined payment never appears without it; the sub-breakdown beneath is hidden
            // either way.
            if (orderDetail.getData().get(0).getAllPayType() == 4||orderDetail.getData().get(0).getAllPayType() == 5) {
                tvQbMoney.setText("¥"+0);
                rlQB.setVisibility(View.VISIBLE);
                llQbfl.setVisibility(View.GONE);
            } else {
                rlQB.setVisibility(View.GONE);
                llQbfl.setVisibility(View.GONE);
            }
        } else {
            tvQbMoney.setText("¥"+decimal);
            rlQB.setVisibility(View.VISIBLE);
            llQbfl.setVisibility(View.VISIBLE);
        }
        //充值
        if (cz.equals("0") || cz.equals("0.0") || cz.equals("0.00")) {
            rlCz.setVisibility(View.GONE);
        } else {
            rlCz.setVisibility(View.VISIBLE);
            tvCzMoney.setText("¥" + cz);

        }
        //充值卡
        if (czk.equals("0") || czk.equals("0.0") || czk.equals("0.00")) {
            rlCzk.setVisibility(View.GONE);
        } else {
            rlCzk.setVisibility(View.VISIBLE);
            tvCzkMoney.setText("¥" + czk);

        }

        //支付宝
        if (StringPD(orderDetail.getData().get(0).getZfbPayTypeMoney()).equals("0") || StringPD(orderDetail.getData().get(0).getZfbPayTypeMoney()).equals("0.0") || StringPD(orderDetail.getData().get(0).getZfbPayTypeMoney()).equals("0.00")) {
            rlYhJmoney.setVisibility(View.GONE);
        } else {
            rlYhJmoney.setVisibility(View.VISIBLE);
            tvZfbMoney.setText("¥" + orderDetail.getData().get(0).getZfbPayTypeMoney());
        }

        detailsBottomDialogZfType.setCancelable(true);
        detailsBottomDialogZfType.setCanceledOnTouchOutside(true);
    }

    // Lists the renewal sub-orders collected into xzDataBeans by the last load; the header is
    // XzMoney, the text form of getSubOrderTotalamount, run through CommonUtils.formatMoney.
    private void DialogShowDXZ(String insuranceName) {

        detailsBottomDialogXz= new OrderDetailsBottomDialog(this, R.layout.dialog_order_xuzu_money_bottom, R.style.SelectChangeCarDialog);
        detailsBottomDialogXz.show();
        TextView tvAllMoney = detailsBottomDialogXz.findViewById(R.id.tv_all_money);

        RecyclerView rvListXz = detailsBottomDialogXz.findViewById(R.id.lv_list_xz);
        rvListXz.setLayoutManager(new LinearLayoutManager(this));
        DialogOrderXuZuMoneyAdapter orderXuZuMoneyAdapter = new DialogOrderXuZuMoneyAdapter(this, xzDataBeans, insuranceName,orderDetail.getIsBlackLabel());
        rvListXz.setAdapter(orderXuZuMoneyAdapter);
        tvAllMoney.setText("¥" + CommonUtils.formatMoney(XzMoney));
        detailsBottomDialogXz.setCancelable(true);
        detailsBottomDialogXz.setCanceledOnTouchOutside(true);
    }

    // Builds the main-bill breakdown from the first data record. Each fee or discount row is
    // hidden when its value is null, empty or one of the exact zero strings, so only nonzero items
    // appear, and the two totals come from cost_detail and TotalDiscountMoney.
    private void DialogShowDZD() {
        detailsBottomDialogZd = new OrderDetailsBottomDialog(this, R.layout.dialog_order_zhudan_money_bottom, R.style.SelectChangeCarDialog);
        detailsBottomDialogZd.show();
        LinearLayout ll1 = (LinearLayout) detailsBottomDialogZd.findViewById(R.id.ll1);
        TextView tv_t1 = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_t1);
        TextView tv_t2 = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_t2);
        TextView tv_all_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_all_money);
        TextView tv_all_yf_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_all_yf_money);
        TextView tv_car_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_car_money);
        TextView tv_fw_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_fw_money);
        TextView tv_yj_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_yj_money);//夜间服务费
        TextView tv_qc_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_qc_money);//取送车费

        TextView tv_hc_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_hc_money);//还车
        TextView tv_sx_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_sx_money);//手续费
        TextView tv_yd_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_yd_money);//异地费
        TextView tv_yh_type = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_yh_type);//优惠类型
        TextView tv_hy_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_hy_money);//会员折扣
        TextView tv_hb_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_hb_money);//红包
        TextView tv_tc_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_tc_money);//绑定套餐后优惠

        TextView tv_tc_name = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_tc_name);//优惠套餐名称
        TextView tv_all_yh_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_all_yh_money);//优惠总合
        TextView tv_z_type = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_z_type);//优惠类型折扣
        TextView tv_hy_z_num = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_hy_z_num);//会员折扣折数
        TextView tv_tc_z_num = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_tc_z_num);//套餐折扣折数
        RelativeLayout rl_zx = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_zx);//增值服务
        TextView tv_ck_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_ck_money);//储值卡支付
        TextView tv_ck_name = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_ck_name);//储值卡名称
        RelativeLayout rl_ck = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_ck);//储值卡布局
        TextView tv_ck_hx_number = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_ck_hx_number);//核销次数
        TextView tv_jys_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_jys_money);//黑标金额
        RelativeLayout rl_hb = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_hb);//黑标布局

        // The black-label row appears only when the order is flagged 1; a null amount still shows
        // as ¥0 rather than hiding the row.
        if (orderDetail.getIsBlackLabel() == 1) {
            rl_hb.setVisibility(View.VISIBLE);
            if (orderDetail.getBlackLabelMoney() == null) {
                tv_jys_money.setText("¥0");
            } else {
                tv_jys_money.setText("¥" + CommonUtils.formatMoney(orderDetail.getBlackLabelMoney()));
            }
        } else {
            rl_hb.setVisibility(View.GONE);
        }

        RelativeLayout rl_5 = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_5);//夜间服务费

        RelativeLayout rl_1 = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_1);//取送车费触发
        RelativeLayout rl_2 = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_2);
        RelativeLayout rl_3 = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_3);//手续费
        RelativeLayout rl_4 = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_4);//异地费
        RelativeLayout rl_tc = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_tc);//套餐优惠触发
        RelativeLayout rl_coupon = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_coupon);//优惠券优惠触发
        RelativeLayout rl_hy_z = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_hy_z);//会员折扣触发

        RelativeLayout rl_ali_all = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_ali_all);//支付宝优惠立减触发
        RelativeLayout rl_ali_bt = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_ali_bt);//支付宝补贴立减触发
        TextView tv_ali_all_price = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_ali_all_price);//支付宝优惠立减
        TextView tv_ali_bt_price = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_ali_bt_price);//支付宝补贴立减
        TextView tv_fw_type = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_fw_type);//服务类型
        TextView tv_qs = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_qs);//取送车服务费标题

        RelativeLayout rl_all_yh = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_all_yh);//总优惠布局
        LinearLayout ll_all_yh = (LinearLayout) detailsBottomDialogZd.findViewById(R.id.ll_all_yh);//总优惠布局

        // A positive OriginalOrderSkupackageId retitles the pick-up fee as out-of-range service
        // and hides the value-added row outright; otherwise that row is hidden only when its
        // amount is zero.
        if (orderDetail.getData().get(0).getOriginalOrderSkupackageId()>0){//存在超范围子单时则不显示增值服务

            tv_qs.setText("超范围取送车服务费");
            rl_zx.setVisibility(View.GONE);
        } else {
            rl_zx.setVisibility(View.VISIBLE);
            tv_qs.setText("取/送车服务费");

            if (orderDetail.getData().get(0).getEnjoyServiceMoney()==null
                    ||orderDetail.getData().get(0).getEnjoyServiceMoney().equals("")
                    ||orderDetail.getData().get(0).getEnjoyServiceMoney().equals("0")
                    ||orderDetail.getData().get(0).getEnjoyServiceMoney().equals("0.0")
                    ||orderDetail.getData().get(0).getEnjoyServiceMoney().equals("0.00")){
                rl_zx.setVisibility(View.GONE);
            }

        }
        RelativeLayout rl_tc_z = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_tc_z);//套餐折扣触发
        RelativeLayout rl_red = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_red);//红包触发

        // The red-packet discount is numeric, so a plain comparison with 0 decides the row.
        if (orderDetail.getData().get(0).getHBDiscountMoney() == 0) {
            rl_red.setVisibility(View.GONE);
        } else {
            rl_red.setVisibility(View.VISIBLE);
            tv_hb_money.setText("-¥" + CommonUtils.formatMoney(orderDetail.getData().get(0).getHBDiscountMoney()));
        }

        // Both total-discount views are toggled together; when shown, the amount carries a leading
        // minus sign.
        if (orderDetail.getData().get(0).getTotalDiscountMoney() == null
                || orderDetail.getData().get(0).getTotalDiscountMoney().equals("")
                || orderDetail.getData().get(0).getTotalDiscountMoney().equals("0")
                || orderDetail.getData().get(0).getTotalDiscountMoney().equals("0.0")
                || orderDetail.getData().get(0).getTotalDiscountMoney().equals("0.00")) {//无优惠

            ll_all_yh.setVisibility(View.GONE);
            rl_all_yh.setVisibility(View.GONE);

        } else {
            ll_all_yh.setVisibility(View.VISIBLE);
            rl_all_yh.setVisibility(View.VISIBLE);
            tv_all_yh_money.setText("-¥" + CommonUtils.formatMoney(orderDetail.getData().get(0).getTotalDiscountMoney()));
        }
        // cost_detail holds the order's TotalMoney string, the amount charged after discounts.
        tv_all_money.setText("¥" + CommonUtils.formatMoney(cost_detail));

        // The payable-before-discount line adds TotalDiscountMoney back to TotalMoney: with
        // TotalMoney "150" and a null discount, StringPD supplies "0" and the line reads 150.
        // cost_detail must be numeric or parseDouble throws and the dialog stops here.
        tv_all_yf_money.setText("¥" + CommonUtils.formatMoney(BigDecimalUtils.round(Double.parseDouble(cost_detail) + Double.parseDouble(StringPD(orderDetail.getData().get(0).getTotalDiscountMoney())), 2)));
        tv_car_money.setText("¥" + CommonUtils.formatMoney(orderDetail.getData().get(0).getCarMoney()));

        tv_fw_money.setText("¥" + CommonUtils.formatMoney(orderDetail.getData().get(0).getEnjoyServiceMoney()));

        // Night-service fee row, shown only for a nonzero amount string.
        if (orderDetail.getData().get(0).getNightMoney() == null
                || orderDetail.getData().get(0).getNightMoney().equals("")
                || orderDetail.getData().get(0).getNightMoney().equals("0")
                || orderDetail.getData().get(0).getNightMoney().equals("0.0")
                || orderDetail.getData().get(0).getNightMoney().equals("0.00")) {
            rl_5.setVisibility(View.GONE);
        } else {
            rl_5.setVisibility(View.VISIBLE);
            tv_yj_money.setText("¥" + CommonUtils.formatMoney(orderDetail.getData().get(0).getNightMoney()));
        }
        if (orderDetail.getData().get(0).getNightMoney() == null
                || orderDetail.getData().get(0).getNightMoney().equals("")
                || orderDetail.getData().get(0).getNightMoney().equals("0")
                || orderDetail.getData().get(0).getNightMoney().equals("0.0")
                || orderDetail.getData().get(0).getNightMoney().equals("0.00")) {
            rl_5.setVisibility(View.GONE);
        } else {
            rl_5.setVisibility(View.VISIBLE);
            tv_yj_money.setText("¥" + CommonUtils.formatMoney(orderDetail.getData().get(0).getNightMoney()));
        }
        // The coupon row is hidden when CommonUtils.formatMoney renders the discount as exactly
        // "0"; the member-discount text is written in both cases.
        if ("0".equals(CommonUtils.formatMoney(orderDetail.getData().get(0).getDiscountMoney()))) {
            tv_hy_money.setText("-¥0.0");
            rl_coupon.setVisibility(View.GONE);
        } else {
            rl_coupon.setVisibility(View.VISIBLE);
            tv_hy_money.setText("-¥" + CommonUtils.formatMoney(orderDetail.getData().get(0).getDiscountMoney()));
        }
        tv_fw_type.setText(orderDetail.getData().get(0).getInsuranceName());

        if (orderDetail.getData().get(0).getAlipayTotalDiscountAmount() == null
                || orderDetail.getData().get(0).getAlipayTotalDiscountAmount().equals("")
                || orderDetail.getData().get(0).getAlipayTotalDiscountAmount().equals("0")
                || orderDetail.getData().get(0).getAlipayTotalDiscountAmount().equals("0.0")
                || orderDetail.getData().get(0).getAlipayTotalDiscountAmount().equals("0.00")) {
            rl_ali_all.setVisibility(View.GONE);
        } else {
            rl_ali_all.setVisibility(View.VISIBLE);
            tv_ali_all_price.setText("-¥" + CommonUtils.formatMoney(orderDetail.getData().get(0).getAlipayTotalDiscountAmount()));
        }

        if (orderDetail.getData().get(0).getAlipaySubsidyAmount() == null
                || orderDetail.getData().get(0).getAlipaySubsidyAmount().equals("")
                || orderDetail.getData().get(0).getAlipaySubsidyAmount().equals("0")
                || orderDetail.getData().get(0).getAlipaySubsidyAmount().equals("0.0")
                || orderDetail.getData().get(0).getAlipaySubsidyAmount().equals("0.00")) {
            rl_ali_bt.setVisibility(View.GONE);
        } else {
            rl_ali_bt.setVisibility(View.VISIBLE);
            tv_ali_bt_price.setText("-¥" + CommonUtils.formatMoney(orderDetail.getData().get(0).getAlipaySubsidyAmount()));
        }

        // Iscoupon selects the discount label: "1" shows the coupon name or the generic coupon
        // label, "999" hides the row, "3" shows the activity name, "4" swaps it for the
        // stored-value card row with its use count, and any other value shows the member grade
        // name. A null Iscoupon behaves like "1".
        if (orderDetail.getData().get(0).getIscoupon() != null) {
            if (orderDetail.getData().get(0).getIscoupon().equals("1")) {
                tv_yh_type.setText(!"".equals(orderDetail.getData().get(0).getCouponName()) && orderDetail.getData().get(0).getCouponName() != null ? orderDetail.getData().get(0).getCouponName() : "优惠券");
            } else if (orderDetail.getData().get(0).getIscoupon().equals("999")) {
                //会员
                rl_coupon.setVisibility(View.GONE);
            } else if (orderDetail.getData().get(0).getIscoupon().equals("3")) {
                tv_yh_type.setText(orderDetail.getData().get(0).getActivityName());
            } else if (orderDetail.getData().get(0).getIscoupon().equals("4")) {
                rl_coupon.setVisibility(View.GONE);
                rl_ck.setVisibility(View.VISIBLE);
                tv_ck_hx_number.setVisibility(View.VISIBLE);
                tv_ck_name.setText(orderDetail.getData().get(0).getCommodityName());
                tv_ck_hx_number.setText("核销" + CommonUtils.formatMoney(orderDetail.getData().get(0).getUseCount()) + "次");
                tv_ck_money.setText("-¥" + CommonUtils.formatMoney(orderDetail.getData().get(0).getDiscountMoney()));
            } else {
                tv_yh_type.setText(orderDetail.getData().get(0).getGradeName());
            }
        } else {
            tv_yh_type.setText(!"".equals(orderDetail.getData().get(0).getCouponName()) && orderDetail.getData().get(0).getCouponName() != null ? orderDetail.getData().get(0).getCouponName() : "优惠券");
        }
        // The package row needs a non-empty name and a non-null amount; either missing hides it.
        if (orderDetail.getData().get(0).getBindName() != null && orderDetail.getData().get(0).getBindMoney() != null && !orderDetail.getData().get(0).getBindName().equals("")) {

            rl_tc.setVisibility(View.VISIBLE);
            tv_tc_name.setText(orderDetail.getData().get(0).getBindName());

            tv_tc_money.setText("-¥" + CommonUtils.formatMoney(orderDetail.getData().get(0).getBindMoney()) + "");
        } else {
            rl_tc.setVisibility(View.GONE);

        }
        if (orderDetail.getData().get(0).getDiffPlaceMoney() == 0) {
            rl_4.setVisibility(View.GONE);

        } else {
            rl_4.setVisibility(View.VISIBLE);
            tv_yd_money.setText("¥" + CommonUtils.formatMoney(orderDetail.getData().get(0).getDiffPlaceMoney()));
        }
        if (orderDetail.getData().get(0).getServiceMoney() == null
                || orderDetail.getData().get(0).getServiceMoney().equals("")
                || orderDetail.getData().get(0).getServiceMoney().equals("0")
                || orderDetail.getData().get(0).getServiceMoney().equals("0.0")
                || orderDetail.getData().get(0).getServiceMoney().equals("0.00")) {
            rl_3.setVisibility(View.GONE);
        } else {
            rl_3.setVisibility(View.VISIBLE);
            tv_sx_money.setText("¥" + CommonUtils.formatMoney(orderDetail.getData().get(0).getServiceMoney()));
        }
        // The pick-up/return fee row sums both parts, so 30 and 20 show 50 after rounding to two
        // places. When either part is null the row keeps its layout default and no amount is
        // written; otherwise both strings must parse as numbers.
        if (orderDetail.getData().get(0).getPickupMoney() != null && orderDetail.getData().get(0).getReturnMoney() != null) {
            if (Double.parseDouble(orderDetail.getData().get(0).getPickupMoney()) + Double.parseDouble(orderDetail.getData().get(0).getReturnMoney()) == 0) {
                rl_1.setVisibility(View.GONE);
            } else {
                rl_1.setVisibility(View.VISIBLE);
            }
            tv_qc_money.setText("¥" + CommonUtils.formatMoney(BigDecimalUtils.round(Double.parseDouble(orderDetail.getData().get(0).getPickupMoney()) + Double.parseDouble(orderDetail.getData().get(0).getReturnMoney()), 2)));
        }
        // The percentage-discount row is labelled by Iscoupon: "1" or null reads as coupon
        // discount, "3" hides the row again, and any other value reads as member discount; the
        // rate is printed with a trailing 折.
        if (orderDetail.getData().get(0).getIsDiscount() == 0) {
            rl_hy_z.setVisibility(View.GONE);
        } else {
            rl_hy_z.setVisibility(View.VISIBLE);
            if (orderDetail.getData().get(0).getIscoupon() != null) {
                if (orderDetail.getData().get(0).getIscoupon().equals("1")) {
                    tv_z_type.setText("优惠券折扣");
                } else if (orderDetail.getData().get(0).getIscoupon().equals("3")) {
                    rl_hy_z.setVisibility(View.GONE);

                } else {
                    tv_z_type.setText("会员折扣");
                }
            } else {
                tv_z_type.setText("优惠券折扣");
            }
            tv_hy_z_num.setText(CommonUtils.formatMoney(orderDetail.getData().get(0).getOrDiscount()) + "折");
        }
        // The package rate row depends only on IsDiscountpackage being nonzero.
        if (orderDetail.getData().get(0).getIsDiscountpackage() == 0) {
            rl_tc_z.setVisibility(View.GONE);
        } else {
            rl_tc_z.setVisibility(View.VISIBLE);
            tv_tc_z_num.setText(CommonUtils.formatMoney(orderDetail.getData().get(0).getBindDiscount()) + "折");
        }
        // Setting a listener makes ll1 clickable, so taps on the sheet body are taken there and
        // only reported to analytics.
        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        //设置可以取消
        detailsBottomDialogZd.setCancelable(true);
        //设置点击外部可以取消
        detailsBottomDialogZd.setCanceledOnTouchOutside(true);

    }

    // 合同 dialog
    private void DialogShowHT() {
        // Lists the contracts copied into contractListBean by the last load; ll_ht is hidden when
        // that list is empty, so this dialog is reached with at least one row.
        detailsBottomDialogHT = new OrderDetailsBottomDialog(this, R.layout.dialog_order_hetong_bottom,
                R.style.SelectChangeCarDialog);
        detailsBottomDialogHT.show();
        ListView listView = detailsBottomDialogHT.findViewById(R.id.lv_list);
        listView.setAdapter(new DialogOrderHeTongAdapter(this, contractListBean));
        // 列表点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A contract opens by asking getContractAddr for its web address with the row's
                // telephone and SSQNo; the SSQNo travels in the parameter named orderId and is
                // sent as ssqNo, and the contract name becomes the page title.
                getContractAddr(contractListBean.get(position).getTelphone(), contractListBean.get(position).getSSQNo(), contractListBean.get(position).getContractName());
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        detailsBottomDialogHT.setCancelable(true);
        detailsBottomDialogHT.setCanceledOnTouchOutside(true);
    }

    // 支付凭证 dialog
    private void DialogShowDZFMoney(List<OrderDaiInfoBean.DataBean.Result2Bean> payThing, String prefix, List<String> photoList) {
        // Shows one pending item's cost lines from payThing and, when photoList is non-empty, a
        // row counting its payment vouchers that opens the photo carousel with the storage prefix.
        // The header total is the DaiMoney field, which orderDetails sets only when exactly one
        // pending item exists.
        detailsBottomDialogDZF = new OrderDetailsBottomDialog(this, R.layout.dialog_order_dzf_money_bottom,
                R.style.SelectChangeCarDialog);
        detailsBottomDialogDZF.show();
        RelativeLayout pay_pz = detailsBottomDialogDZF.findViewById(R.id.rl_pay_pz);
        TextView pz_num = detailsBottomDialogDZF.findViewById(R.id.tv_pz_num);
        // The voucher row is hidden for a null or empty list; the listener below is still
        // attached, but a GONE view receives no taps.
        if (photoList == null || photoList.size() == 0) {
            pay_pz.setVisibility(View.GONE);
        } else {
            pay_pz.setVisibility(View.VISIBLE);
            pz_num.setText(photoList.size() + "个凭证");
        }
        pay_pz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> payList = new ArrayList<>();
                payList.addAll(photoList);
                Intent intent = new Intent(OrderDetailsNewActivity.this, ImageLunBoActivity.class);
                intent.putExtra("prefix", prefix);
                intent.putStringArrayListExtra("PayPhotoList", payList);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        TextView tv_all_money = detailsBottomDialogDZF.findViewById(R.id.tv_all_money);
        ListView listView = detailsBottomDialogDZF.findViewById(R.id.lv_list);
        listView.setAdapter(new DialogOrderDzfMoneyAdapter(this, payThing));
        tv_all_money.setText("¥" + DaiMoney);
        detailsBottomDialogDZF.setCancelable(true);
        detailsBottomDialogDZF.setCanceledOnTouchOutside(true);
    }

    // 押金 dialog
    private void DialogShowYJ() {
        // Shows deposit totals and reductions from the first data record plus any
        // pre-authorization records held in alipreauthrecorresultBeans. Reductions appear with a
        // leading minus, while null, empty or exact zero strings show as ¥0.
        detailsBottomDialogYJ = new OrderDetailsBottomDialog(this,
                R.layout.dialog_order_yajin_money_bottom, R.style.SelectChangeCarDialog);

        detailsBottomDialogYJ.show();

        LinearLayout ll1 = detailsBottomDialogYJ.findViewById(R.id.ll1);
        RecyclerView lv_list = detailsBottomDialogYJ.findViewById(R.id.lv_yj_money);
        final ImageView iv_zhima = detailsBottomDialogYJ.findViewById(R.id.iv_zhima);
        final TextView tv_cy_type = detailsBottomDialogYJ.findViewById(R.id.tv_cy_type);
        final TextView tv_wy_type = detailsBottomDialogYJ.findViewById(R.id.tv_wy_type);
        final TextView tv_cy_status = detailsBottomDialogYJ.findViewById(R.id.tv_cy_status);
        final TextView tv_wy_status = detailsBottomDialogYJ.findViewById(R.id.tv_wy_status);
        final TextView tv_all_money = detailsBottomDialogYJ.findViewById(R.id.tv_all_money);

        // A null or empty total deposit shows ¥0, matching the summary row that orderDetails sets.
        if (orderDetail.getData().get(0).getTotalNewdeposit() == null || orderDetail.getData().get(0).getTotalNewdeposit().equals("")) {
            tv_all_money.setText("¥" + "0");
        } else {
            tv_all_money.setText("¥" + CommonUtils.formatMoney(orderDetail.getData().get(0).getTotalNewdeposit()));
        }

        if (orderDetail.getData().get(0).getVehicleAllowance() == null || orderDetail.getData().get(0).getVehicleAllowance().equals("") ||
                orderDetail.getData().get(0).getVehicleAllowance().equals("0") ||
                orderDetail.getData().get(0).getVehicleAllowance().equals("0.0") ||
                orderDetail.getData().get(0).getVehicleAllowance().equals("0.00")) {
            tv_cy_status.setText("¥" + "0");
        } else {
            tv_cy_status.setText("-¥" +
                    CommonUtils.formatMoney(orderDetail.getData().get(0).getVehicleAllowance()));
        }
        if (orderDetail.getData().get(0).getIllegalbreaks() == null || orderDetail.getData().get(0).getIllegalbreaks().equals("") ||
                orderDetail.getData().get(0).getIllegalbreaks().equals("0") ||
                orderDetail.getData().get(0).getIllegalbreaks().equals("0.0") ||
                orderDetail.getData().get(0).getIllegalbreaks().equals("0.00")) {
            tv_wy_status.setText("¥" + "0");
        } else {
            tv_wy_status.setText("-¥" +
                    CommonUtils.formatMoney(orderDetail.getData().get(0).getIllegalbreaks()));
        }

        // 押金状态
        tv_cy_type.setText(orderDetail.getData().get(0).getMethodpayment());
        tv_wy_type.setText(orderDetail.getData().get(0).getMethodpaymentillegal());

        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 车损
        TextView tv_all_cl_money = detailsBottomDialogYJ.findViewById(R.id.tv_all_cl_money);
        // 违章
        TextView tv_all_wz_money = detailsBottomDialogYJ.findViewById(R.id.tv_all_wz_money);

        tv_all_cl_money.setText("¥" + CommonUtils.formatMoney(orderDetail.getData().get(0).getNewCarDeposit()));
        tv_all_wz_money.setText("¥" + CommonUtils.formatMoney(orderDetail.getData().get(0).getNewRegulatDeposit()));
        lv_list.setNestedScrollingEnabled(false);
        lv_list.setLayoutManager(new LinearLayoutManager(this));
        lv_list.setAdapter(new DialogOrderYaJinZhuAdapter(this, alipreauthrecorresultBeans));

        // The pre-authorization list is hidden when empty; its adapter is set either way.
        if (alipreauthrecorresultBeans != null && alipreauthrecorresultBeans.size() != 0) {
            lv_list.setVisibility(View.VISIBLE);
        } else {
            lv_list.setVisibility(View.GONE);
        }

        detailsBottomDialogYJ.setCancelable(true);
        detailsBottomDialogYJ.setCanceledOnTouchOutside(true);
    }

    // 刷新更多状态
    @Override
    public void refreshCO() {
        // Called after each successful load, and by the change views through their listener
        // interfaces, to decide whether pick-up or return can still be moved. If the more sheet is
        // open it is closed and an EventOrderSx refresh is posted; the ChangeOState request then
        // sets tqqh and yhqh and, when eligible, loads the price calendars that build the four
        // change views.
        if (detailsBottomDialogMore != null && detailsBottomDialogMore.isShowing()) {
            detailsBottomDialogMore.dismiss();
            // 刷新订单列表
            EventBus.getDefault().post(new EventOrderSx(""));
        }

        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        subscription = ApiManager.getInstence().getDailyService(OrderDetailsNewActivity.this).getChangeOState(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ChangeOState>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only log the HTTP body; tqqh and yhqh keep their previous values.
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
                    public void onNext(ChangeOState state) {
                        if ("0000".equals(state.getCode())) {

                            // Hours from server time (getTimeStrings) to the planned pick-up; with
                            // fetchServiceTime 3, a pick-up five hours away gives 5 and qualifies,
                            // two hours away does not. Pick-up changes also need OrderStatus "1"
                            // or "2" and Is_quche 0; blind-box orders then get tqqh 0 and others
                            // 1, and in every branch a right button still labelled "提前取车" is
                            // hidden.
                            long day2 = DateFormatUtils.getTimeExpendHour(orderDetail.getTimeStrings(), fStartTime);
                            // 是否可提前取车
                            if ((orderDetail.getData().get(0).getOrderStatus().equals("1") || orderDetail.getData().get(0).getOrderStatus().equals("2")) && day2 >= fetchServiceTime && state.getIs_quche() == 0) {
                                if (blindboxkeyId != null && !blindboxkeyId.equals("") && !blindboxkeyId.equals("0")) {
                                    tqqh = 0;
                                    if (tv_right.getText().toString().equals("提前取车")) {
                                        tv_right.setVisibility(View.GONE);
                                    }
                                } else {
                                    tqqh = 1;
                                    if (tv_right.getText().toString().equals("提前取车")) {
                                        tv_right.setVisibility(View.GONE);
                                    }
                                }
                                // Both pick-up calendars are requested even for blind-box orders;
                                // their callbacks construct the ahead and delayed pick-up views.
                                getAheadGetCarPrice();
                                getDelayedGetCarPrice();
                            } else {
                                tqqh = 0;
                                if (tv_right.getText().toString().equals("提前取车")) {
                                    tv_right.setVisibility(View.GONE);
                                }
                            }
                            // Return changes are measured against xOverTime, the current return
                            // time, and need OrderStatus "3", at least returnServiceTime hours
                            // remaining and Is_huanche 0.
                            long day = DateFormatUtils.getTimeExpendHour(orderDetail.getTimeStrings(), xOverTime);
                            if (orderDetail.getData().get(0).getOrderStatus().equals("3")) {
                                if (day >= returnServiceTime && state.getIs_huanche() == 0) {
                                    yhqh = 1;
                                    getAheadReturnCarPrice();
                                    getDelayedReturnCarPrice();
                                } else {
                                    yhqh = 0;
                                }
                            } else {
                                yhqh = 0;
                            }
                        } else {
                            ToastUtil.showToast(state.getMessage());
                        }
                    }
                });
    }

    // Loads the order's details from the server and fills the screen with them.
    private void orderDetails(String order_id) {
        // The loading dialog stays up until onNext or onError; both dismiss it before anything
        // else.
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("VersionDistinction", "1");//增加判断是新版还是旧版
        subscription = ApiManager.getInstence().getDailyService(this)
                .OrderNewDetails(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDetail>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   Log.e("debug00", e.toString());
                                   // On failure the loading dialog closes and the screen keeps
                                   // whatever it showed, with orderDetail holding any earlier
                                   // value.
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
                               public void onNext(final OrderDetail orderDetail) {
                                   Log.e("debug00", new Gson().toJson(orderDetail));
                                   // The main and bottom areas are revealed before the code is
                                   // checked, so an error response still shows them until finish
                                   // runs.
                                   loadingdialog.dismiss();
                                   ll_zhu.setVisibility(View.VISIBLE);
                                   ll_di.setVisibility(View.VISIBLE);
                                   if ("0000".equals(orderDetail.getCode())) {
                                       // Pick-up service hours: the lead time stored is ck plus rk
                                       // servicing, so 2 and 1 give fetchServiceTime 3, and the ck
                                       // value is also kept for getCarList.
                                       saveOrTake(orderDetail.getQucheServicing().getStartBusiness(), orderDetail.getQucheServicing().getEndBusiness(), orderDetail.getQucheServicing().getCkServicing() + orderDetail.getQucheServicing().getRkServicing(), "get", orderDetail.getQucheServicing().getCkServicing());

                                       // Return service hours use the same sum for
                                       // returnServiceTime but keep the rk value; both calls
                                       // assume HH:mm business-hour strings.
                                       saveOrTake(orderDetail.getHuancheServicing().getStartBusiness(), orderDetail.getHuancheServicing().getEndBusiness(), orderDetail.getHuancheServicing().getCkServicing() + orderDetail.getHuancheServicing().getRkServicing(), "back", orderDetail.getHuancheServicing().getRkServicing());

                                       // The inviter row shows a masked phone number only when
                                       // AdminTel is present.
                                       if (orderDetail.getData().get(0).getAdminTel() == null || "".equals(orderDetail.getData().get(0).getAdminTel())) {
                                           llYqr.setVisibility(View.GONE);
                                       } else {
                                           llYqr.setVisibility(View.VISIBLE);
                                           tvYqrPhone.setText(NumUtil.maskTelNum(orderDetail.getData().get(0).getAdminTel()));
                                       }
                                       CarDepositState = orderDetail.getCarDepositState();
                                       RegulationsDepositState = orderDetail.getRegulationsDepositState();

                                       orderDetail.getData().get(0).getAlipayTotalDiscountAmount();

                                       //	支付宝接口补贴金额
                                       orderDetail.getData().get(0).getAlipaySubsidyAmount();

                                       companyType = orderDetail.getData().get(0).getCompanyType();

                                       SesameSeed = orderDetail.getSesameSeed();

                                       blindboxkeyId = orderDetail.getData().get(0).getBlindboxkeyId();

                                       // The car labels are hidden for blind-box orders here,
                                       // though several status branches below show them again.
                                       if (blindboxkeyId != null && !blindboxkeyId.equals("") && !blindboxkeyId.equals("0")) {
                                           ll_label.setVisibility(View.GONE);
                                       } else {
                                           ll_label.setVisibility(View.VISIBLE);
                                       }
                                       HitCircleCity = orderDetail.getData().get(0).getHitCircleCity();
                                       BindRuleIsUse = orderDetail.getData().get(0).getBindRuleIsUse();
                                       getCarCity = orderDetail.getData().get(0).getPickupCity();
                                       backCarCity = orderDetail.getData().get(0).getReturnCity();
                                       getCarAddress = orderDetail.getData().get(0).getPickupPlace();
                                       backCarAddress = orderDetail.getData().get(0).getReturnPlace();
                                       getMaster = orderDetail.getSongcheName();
                                       backMaster = orderDetail.getQucheName();
                                       // A missing usshow defaults to "1", so the
                                       // profile-completion prompt in isShowDialogCard appears
                                       // only when the server sends "0".
                                       final String usshow;
                                       if (orderDetail.getUsshow() != null && !"".equals(orderDetail.getUsshow())) {
                                           usshow = orderDetail.getUsshow();
                                       } else {
                                           usshow = "1";
                                       }
                                       // The field is assigned only here; code above reads the
                                       // callback parameter, which shadows it, and everything
                                       // called from now on, such as refreshCO and the dialogs,
                                       // reads the field.
                                       OrderDetailsNewActivity.this.orderDetail = orderDetail;
                                       InsuranceName = orderDetail.getData().get(0).getInsuranceName();
                                       fStartTime = orderDetail.getData().get(0).getYPickupCarTime();
                                       fOverTime = orderDetail.getData().get(0).getYReturnCarTime();
                                       // xOverTime, from getXReturnTime, is the return time the
                                       // screen shows and the start of every renewal and return
                                       // change; fOverTime keeps the planned return sent to the
                                       // payment screen.
                                       xOverTime = orderDetail.getXReturnTime();
                                       // IsPay "0" is unpaid, "1" paid and "2" refunded; within
                                       // paid orders, OrderStatus chooses the status text and the
                                       // two buttons.
                                       if (orderDetail.getData().get(0).getIsPay().equals("0")) { //等待支付
                                           tvStatus.setText("等待支付");
                                           tv_left.setText("取消支付");
                                           tv_right.setText("确认支付");
                                           tv_right.setVisibility(View.VISIBLE);
                                           tvLeftTime.setVisibility(View.VISIBLE);
                                           // The remaining-time string is split on ":" into two
                                           // numbers combined as first×60+second, plus 5, and
                                           // startCountDownTime treats the result as seconds:
                                           // "14:30" gives 875, so the label counts down from
                                           // 14:35. An empty string starts no timer.
                                           if (!orderDetail.getRemainingtime().equals("")) {
                                               String time = orderDetail.getRemainingtime();
                                               String[] split = time.split(":");
                                               int hour = Integer.parseInt(split[0]);
                                               int min = Integer.parseInt(split[1]);
                                               int delayTime = hour * 60 + min;
                                               startCountDownTime(delayTime + 5);
                                           }
                                       } else if (orderDetail.getData().get(0).getIsPay().equals("1")) { //支付成功

                                           // Statuses "0" and "1" set the same labels; a
                                           // ChanceShow other than null, empty or "0" hides the
                                           // more button and the whole bottom bar.
                                           if (orderDetail.getData().get(0).getOrderStatus().equals("0")) {
                                               tvStatus.setText("支付成功");
                                               tv_right.setText("提前取车");
                                               tv_left.setText("更多");
                                               if (orderDetail.getChanceShow() == null || orderDetail.getChanceShow().equals("") || orderDetail.getChanceShow().equals("0")) {
                                                   tv_left.setVisibility(View.VISIBLE);
                                               } else {
                                                   tv_left.setVisibility(View.GONE);
                                                   ll_di.setVisibility(View.GONE);
                                               }

                                           } else if (orderDetail.getData().get(0).getOrderStatus().equals("1")) {
                                               tvStatus.setText("支付成功");
                                               tv_right.setText("提前取车");
                                               tv_left.setText("更多");
                                               if (orderDetail.getChanceShow() == null || orderDetail.getChanceShow().equals("") || orderDetail.getChanceShow().equals("0")) {
                                                   tv_left.setVisibility(View.VISIBLE);
                                               } else {
                                                   tv_left.setVisibility(View.GONE);
                                                   ll_di.setVisibility(View.GONE);
                                               }
                                               // Only statuses "1" and "2" may prompt for missing
                                               // profile data before pick-up.
                                               isShowDialogCard(usshow);
                                           } else if (orderDetail.getData().get(0).getOrderStatus().equals("2")) {
                                               // In status "2" the right button is labelled but
                                               // hidden; refreshCO may hide it again later.
                                               tvStatus.setText("管家送车");
                                               tv_right.setText("提前取车");
                                               tv_right.setVisibility(View.GONE);
                                               tv_left.setText("更多");
                                               isShowDialogCard(usshow);
                                           } else if (orderDetail.getData().get(0).getOrderStatus().equals("3")) {//用车中
                                               // In use: the car labels return and the right button
                                               // becomes renewal.
                                               tvStatus.setText("用车中");
                                               ll_label.setVisibility(View.VISIBLE);
                                               tv_right.setText("续租");
                                               tv_right.setVisibility(View.VISIBLE);
                                               tv_left.setText("更多");

                                               // callNum feeds the call-housekeeper row in the more
                                               // sheet; status "3" uses the delivery contact and
                                               // "4" the collection contact.
                                               callNum = orderDetail.getSongcehTel();
                                               // Minutes from server time to the current return
                                               // time; a negative value means the return time has
                                               // passed and renewal is not offered.
                                               long xLong = DateFormatUtils.getTimeExpend(orderDetail.getTimeStrings(), xOverTime);
                                               Log.e("nyx--分钟--", xLong + "");
                                               Log.e("nyx--分钟--", orderDetail.getTimeStrings() + "---" + xOverTime);
                                               // Renewal shows only when Xushow is "0" and the
                                               // return time has not passed; showReletDialog(false)
                                               // prepares the date dialog in advance without
                                               // opening it (case 5).
                                               if (orderDetail.getXushow().equals("0") && orderDetail.getData().get(0).getOrderStatus().equals("3") && xLong >= 0) {
                                                   showReletDialog(false);
                                                   tv_right.setVisibility(View.VISIBLE);
                                               } else {
                                                   tv_right.setVisibility(View.GONE);
                                               }
                                           } else if (orderDetail.getData().get(0).getOrderStatus().equals("4")) {//管家接车
                                               tv_right.setText("续租");
                                               tv_left.setText("更多");
                                               tvStatus.setText("管家接车");
                                               ll_label.setVisibility(View.VISIBLE);
                                               callNum = orderDetail.getQucheTel();
                                               long xLong = DateFormatUtils.getTimeExpend(orderDetail.getTimeStrings(), xOverTime);
                                               Log.e("nyx--分钟--", xLong + "");
                                               // This branch runs with OrderStatus "4", so the test
                                               // for "3" fails and the renewal button is always
                                               // hidden here.
                                               if (orderDetail.getXushow().equals("0") && orderDetail.getData().get(0).getOrderStatus().equals("3") && xLong >= 0) {
                                                   showReletDialog(false);
                                                   tv_right.setVisibility(View.VISIBLE);
                                               } else {
                                                   tv_right.setVisibility(View.GONE);
                                               }
                                           } else if (orderDetail.getData().get(0).getOrderStatus().equals("5")) {//违章核查
                                               tvStatus.setText("违章核查");
                                               ll_label.setVisibility(View.VISIBLE);
                                               callNum = orderDetail.getSongcehTel();
                                               tv_right.setText("评价");
                                               tv_left.setText("更多");
                                               // The evaluate button shows only while Is_comment is
                                               // "0"; status "99" applies the same rule.
                                               if (orderDetail.getData().get(0).getIs_comment().equals("0")) {
                                                   tv_right.setVisibility(View.VISIBLE);
                                               } else {
                                                   tv_right.setVisibility(View.GONE);
                                               }
                                           } else if (orderDetail.getData().get(0).getOrderStatus().equals("88")) {//订单退款申请中
                                               // Refund-pending orders keep the buttons' previous
                                               // labels but hide the bottom bar that holds them.
                                               tvStatus.setText("订单退款申请中");
                                               ll_label.setVisibility(View.VISIBLE);
                                               ll_di.setVisibility(View.GONE);
                                           } else if (orderDetail.getData().get(0).getOrderStatus().equals("99")) {//已完成
                                               tvStatus.setText("已完成");
                                               tv_right.setText("评价");
                                               if (orderDetail.getData().get(0).getIs_comment().equals("0")) {
                                                   tv_right.setVisibility(View.VISIBLE);
                                               } else {
                                                   tv_right.setVisibility(View.GONE);
                                               }
                                               tv_left.setText("更多");
                                               ll_label.setVisibility(View.VISIBLE);
                                           }
                                       } else if (orderDetail.getData().get(0).getIsPay().equals("2")) { //已退款
                                           // Refunded orders hide the bottom bar; the car labels
                                           // follow the same blind-box rule as above.
                                           ll_di.setVisibility(View.GONE);

                                           tvStatus.setText("已退款");
                                           if (blindboxkeyId != null && !blindboxkeyId.equals("") && !blindboxkeyId.equals("0")) {
                                               ll_label.setVisibility(View.GONE);
                                           } else {
                                               ll_label.setVisibility(View.VISIBLE);
                                           }
                                       }

                                       // Unpaid orders hide the payment-method row and show the
                                       // waiting panel; paid and refunded orders show the method
                                       // chips and the pending-charge state.
                                       if (orderDetail.getData().get(0).getIsPay().equals("0")) {//等待支付
                                           llFanshi.setVisibility(View.GONE);
                                           noShow(1);
                                       } else {
                                           if (orderDetail.getData().get(0).getAllPayType() == 0) {
                                               llFanshi.setVisibility(View.GONE);
                                           } else if (orderDetail.getData().get(0).getAllPayType() == 1) {
                                               tvStatusWx.setVisibility(View.VISIBLE);
                                               tvStatusAli.setVisibility(View.GONE);
                                               tvStatusQb.setVisibility(View.GONE);
                                               tvStatusZh.setVisibility(View.GONE);
                                               llFanshi.setVisibility(View.VISIBLE);
                                           } else if (orderDetail.getData().get(0).getAllPayType() == 2) {
                                               llFanshi.setVisibility(View.VISIBLE);
                                               tvStatusWx.setVisibility(View.GONE);
                                               tvStatusAli.setVisibility(View.VISIBLE);
                                               tvStatusQb.setVisibility(View.GONE);
                                               tvStatusZh.setVisibility(View.GONE);
                                           } else if (orderDetail.getData().get(0).getAllPayType() == 3) {
                                               llFanshi.setVisibility(View.VISIBLE);
                                               tvStatusWx.setVisibility(View.VISIBLE);
                                               tvStatusAli.setVisibility(View.VISIBLE);
                                               tvStatusQb.setVisibility(View.GONE);
                                               tvStatusZh.setVisibility(View.GONE);
                                           } else if (orderDetail.getData().get(0).getAllPayType() == 4) {
                                               llFanshi.setVisibility(View.VISIBLE);
                                               tvStatusWx.setVisibility(View.GONE);
                                               tvStatusAli.setVisibility(View.GONE);
                                               tvStatusQb.setVisibility(View.VISIBLE);
                                               tvStatusZh.setVisibility(View.GONE);
                                           } else if (orderDetail.getData().get(0).getAllPayType() == 5) {
                                               llFanshi.setVisibility(View.VISIBLE);
                                               tvStatusWx.setVisibility(View.GONE);
                                               tvStatusAli.setVisibility(View.GONE);
                                               tvStatusQb.setVisibility(View.GONE);
                                               tvStatusZh.setVisibility(View.VISIBLE);
                                           } else {
                                               llFanshi.setVisibility(View.VISIBLE);
                                               tvStatusWx.setVisibility(View.VISIBLE);
                                               tvStatusAli.setVisibility(View.GONE);
                                               tvStatusQb.setVisibility(View.GONE);
                                               tvStatusZh.setVisibility(View.GONE);
                                           }

                                           // TotalNum passes through StringToZ, so null or empty
                                           // counts as "0". One pending item stores its id, type,
                                           // amount and pay number for the pay and detail taps;
                                           // several switch the button to viewing the list. In
                                           // both cases the amount shown is the first entry's
                                           // DaiMoney.
                                           if (orderDetail.getDaiCount() == null || orderDetail.getDaiCount().size() == 0) {
                                               noShow(0);
                                           } else if (StringToZ(orderDetail.getDaiCount().get(0).getTotalNum()).equals("0")) {
                                               noShow(0);
                                           } else if (StringToZ(orderDetail.getDaiCount().get(0).getTotalNum()).equals("1")) {
                                               noShow(2);
                                               iv_wen.setVisibility(View.VISIBLE);
                                               daiId = orderDetail.getDaiCount().get(0).getDaiID();
                                               daitype = orderDetail.getDaiCount().get(0).getDaiType();
                                               DaiMoney = orderDetail.getDaiCount().get(0).getDaiMoney();
                                               DaiPayNumber = orderDetail.getDaiCount().get(0).getDaiPayNumber();
                                               tvDaiMoney.setText("¥" + orderDetail.getDaiCount().get(0).getDaiMoney());//代驾总费用
                                               tvDaiPay.setText("去支付");
                                           } else { //多笔代驾
                                               tvDaiPay.setText("去查看");
                                               iv_wen.setVisibility(View.GONE);
                                               noShow(2);
                                               tvDaiMoney.setText("¥" + orderDetail.getDaiCount().get(0).getDaiMoney());//代驾总费用
                                           }
                                       }
                                       // XzMoney keeps the raw double as text, such as "320.0",
                                       // and is formatted again when the renewal dialog opens.
                                       XzMoney = orderDetail.getSubOrderTotalamount()+"";
                                       // The renewal row stays visible whenever sub-orders exist,
                                       // even with a zero total, which then shows ¥0.
                                       if (orderDetail.getSubOrderTotalamount() == 0 && orderDetail.getPostponedOrderData().size()==0) {
                                           llXzMoney.setVisibility(View.GONE);
                                       } else {
                                           if (orderDetail.getSubOrderTotalamount() == 0) {
                                               tvXzMoney.setText("¥" + 0);
                                           } else {
                                               tvXzMoney.setText("¥" + CommonUtils.formatMoney(orderDetail.getSubOrderTotalamount()));
                                           }
                                           llXzMoney.setVisibility(View.VISIBLE);
                                       }
                                       // A zero pending total hides its row; a nonzero one is
                                       // written in and the row keeps the visibility the layout
                                       // gave it.
                                       if (orderDetail.getDaiTotalMoney() == 0) {
                                           llDzfMoney.setVisibility(View.GONE);
                                       } else {
                                           tvDzfMoney.setText("¥" + CommonUtils.formatMoney(orderDetail.getDaiTotalMoney()));
                                       }
                                       // dzfMoney keeps the unformatted total for the header of
                                       // DialogShowDZF.
                                       dzfMoney = orderDetail.getDaiTotalMoney() + "";
                                       tvSjMoney.setText("¥" + CommonUtils.formatMoney(orderDetail.getActualpayment()));

                                       product_id = orderDetail.getData().get(0).getProduct_id();
                                       product_city = orderDetail.getData().get(0).getPickupCity();
                                       product_name = orderDetail.getData().get(0).getProductName();
                                       // order_status keeps the displayed status text, not the
                                       // server code, and that text is what every analytics call
                                       // and the cancel bean receive.
                                       order_status = tvStatus.getText().toString();
                                       order_number = orderDetail.getData().get(0).getOrderNumber();
                                       before_upgrade_price = orderDetail.getData().get(0).getBasicsPrice();
                                       seats = orderDetail.getData().get(0).getSeatNumber();
                                       engine_displacement = orderDetail.getData().get(0).getOutputVolume();
                                       gearbox = orderDetail.getData().get(0).getVariableBox();
                                       pick_time = orderDetail.getData().get(0).getYPickupCarTime();
                                       return_time = orderDetail.getData().get(0).getYReturnCarTime();
                                       // Locations are city and place joined with no separator,
                                       // exactly as shown on screen.
                                       pick_location = orderDetail.getData().get(0).getPickupCity() + orderDetail.getData().get(0).getPickupPlace();
                                       return_location = orderDetail.getData().get(0).getReturnCity() + orderDetail.getData().get(0).getReturnPlace();
                                       cost_detail = orderDetail.getData().get(0).getTotalMoney();
                                       cost_detail_yf = orderDetail.getActualpayment() + "";

                                       // Same AllPayType mapping as DialogShowZfType, used only as
                                       // the analytics payment_method value.
                                       String pay_type = orderDetail.getData().get(0).getAllPayType() == 0 ? "无" : orderDetail.getData().get(0).getAllPayType() == 1 ? "微信支付" : orderDetail.getData().get(0).getAllPayType() == 2 ? "支付宝支付" : orderDetail.getData().get(0).getAllPayType() == 3 ? "微信支付,支付宝支付" : orderDetail.getData().get(0).getAllPayType() == 4 ? "钱包支付" : orderDetail.getData().get(0).getAllPayType() == 5 ? "组合支付" : "微信支付";

                                       // The pre-discount total is the order's TotalMoney plus
                                       // TotalDiscountMoney, rounded to two places; for example
                                       // 298.5 plus 20 gives 318.5. A null or empty discount
                                       // counts as 0; otherwise both values must be numeric
                                       // strings, or parseDouble throws and the rest of the screen
                                       // is not filled.
                                       final double TotalPrice = BigDecimalUtils.round(Double.parseDouble(cost_detail) + Double.parseDouble(StringPD(orderDetail.getData().get(0).getTotalDiscountMoney())), 2);
                                       // The page-view event reports the pre-discount TotalPrice
                                       // alongside the charged TotalMoney.
                                       ScOrderDetailPageView(orderDetail.getData().get(0).getProduct_id(), orderDetail.getData().get(0).getPickupCity(),
                                               orderDetail.getData().get(0).getProductName(), tvStatus.getText().toString(), getCarCity + getCarAddress, backCarCity + backCarAddress,
                                               pick_time, return_time, orderDetail.getData().get(0).getCreateTime(), pay_type, TotalPrice + "", orderDetail.getData().get(0).getTotalMoney() + "");
                                       tv_dai_pay_money.setText(CommonUtils.formatMoney(orderDetail.getData().get(0).getTotalMoney()));//支付总金额
                                       tvTotalPrice.setText("¥" + CommonUtils.formatMoney(orderDetail.getData().get(0).getTotalMoney()));
                                       // Image URLs are the response's storage prefix followed by
                                       // the product image path; imgUrl keeps the same string for
                                       // the rating and payment screens.
                                       Glide.with(OrderDetailsNewActivity.this).
                                               load(orderDetail.getOssurl() + orderDetail.getData().get(0).getProductImage())
                                               .into(iv_car_img);
                                       imgUrl = orderDetail.getOssurl() + orderDetail.getData().get(0).getProductImage();

                                       tvName.setText(orderDetail.getData().get(0).getProductName());
                                       tvLabel1.setText(orderDetail.getData().get(0).getOutputVolume());
                                       tvLabel2.setText(orderDetail.getData().get(0).getVariableBox());
                                       tvLabel3.setText(orderDetail.getData().get(0).getSeatNumber());
                                       tvGetAddress.setText(orderDetail.getData().get(0).getPickupCity() + orderDetail.getData().get(0).getPickupPlace());
                                       tvBackAddress.setText(orderDetail.getData().get(0).getReturnCity() + orderDetail.getData().get(0).getReturnPlace());

                                       // The three times are parsed to epoch milliseconds; pick-up
                                       // and current return are displayed, the planned return only
                                       // parsed.
                                       long start = DateFormatUtils.str2Long(fStartTime, true);
                                       long over = DateFormatUtils.str2Long(xOverTime, true);
                                       long plannedOver = DateFormatUtils.str2Long(fOverTime, true);

                                       SimpleDateFormat yueribiao2 = new SimpleDateFormat("MM月dd日");
                                       SimpleDateFormat fendian = new SimpleDateFormat("HH:mm");
                                       java.util.Date getCarDate = new Date(start);
                                       java.util.Date backCarDate = new Date(over);
                                       new Date(plannedOver);

                                       tvGetCarDate.setText(yueribiao2.format(getCarDate));
                                       tvBackCarDate.setText(yueribiao2.format(backCarDate));

                                       Calendar c2 = Calendar.getInstance();
                                       c2.setTime(getCarDate);
                                       // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and
                                       // weekFormat turns it into the weekday label.
                                       tvGetCarWeek.setText(DateFormatUtils.weekFormat(c2.get(Calendar.DAY_OF_WEEK)));

                                       c2.setTime(backCarDate);
                                       tvBackCarWeek.setText(DateFormatUtils.weekFormat(c2.get(Calendar.DAY_OF_WEEK)));

                                       tvGetCarTime.setText(fendian.format(getCarDate));
                                       tvBackCarTime.setText(fendian.format(backCarDate));

                                       // TotalUseCarNum must parse as a double; doubleTrans
                                       // formats it for the day count, and cancelOrder later reads
                                       // this same text.
                                       tvDay.setText(CommonUtils.doubleTrans(Double.parseDouble(orderDetail.getData().get(0).getTotalUseCarNum())));
                                       tvOrderNum.setText(orderDetail.getData().get(0).getOrderNumber());
                                       tvOrderTime.setText(orderDetail.getData().get(0).getCreateTime());
                                       carMoney = orderDetail.getData().get(0).getCarMoney();
                                       YzxMoney = orderDetail.getData().get(0).getEnjoyServiceMoney();
                                       carPrice = orderDetail.getData().get(0).getBasicsPrice();
                                       // isCoupon is true when Iscoupon is null or "1" and is
                                       // passed to Relet_MoneyDialog.
                                       if (orderDetail.getData().get(0).getIscoupon() == null || "1".equals(orderDetail.getData().get(0).getIscoupon())) {
                                           isCoupon = true;
                                       } else {
                                           isCoupon = false;
                                       }

                                       SesameFreePass = orderDetail.getSesameFreePass();

                                       vipDiscount = orderDetail.getData().get(0).getDiscount();
                                       gradeName = orderDetail.getData().get(0).getGradeName();
                                       discountisopen = orderDetail.getData().get(0).getDiscountisopen();
                                       // With member discounts switched off, the discount factor
                                       // is forced to "1" before it reaches the renewal price
                                       // dialog.
                                       if (discountisopen == 0) {
                                           vipDiscount = "1";
                                       }
                                       // The shared lists are cleared and refilled in place, so a
                                       // reload after a car change or payment replaces rather than
                                       // appends rows and the dialog adapters keep the same list
                                       // objects.
                                       contractListBean.clear();
                                       alipreauthrecorresultBeans.clear();
                                       xzDataBeans.clear();
                                       if (orderDetail.getContractList() == null || orderDetail.getContractList().size() == 0) {
                                           ll_ht.setVisibility(View.GONE);
                                       } else {
                                           ll_ht.setVisibility(View.VISIBLE);
                                           contractListBean.addAll(orderDetail.getContractList());
                                       }
                                       // getAlipreauthrecorresult and getPostponedOrderData must
                                       // be non-null, since addAll does not accept null.
                                       alipreauthrecorresultBeans.addAll(orderDetail.getAlipreauthrecorresult());
                                       xzDataBeans.addAll(orderDetail.getPostponedOrderData());
                                       // Must come after the field assignment above, because
                                       // refreshCO reads orderDetail, fStartTime and xOverTime.
                                       refreshCO();
                                       long options = DateFormatUtils.getTimeExpendHour(orderDetail.getTimeStrings(), fStartTime);
                                       changeCarTime = orderDetail.getChangeCarTime();
                                       // huanche marks change-car eligibility: enough pick-up lead
                                       // time, no earlier change (ChangeCarTime ≤ 0), paid, status
                                       // "1" or "2", ChageShow 0 and not a blind-box order. The
                                       // more sheet repeats this test and also accepts status "0".
                                       if (options >= fetchServiceTime && changeCarTime <= 0 && orderDetail.getData().get(0).getIsPay().equals("1") && (orderDetail.getData().get(0).getOrderStatus().equals("1") || orderDetail.getData().get(0).getOrderStatus().equals("2")) && orderDetail.getChageShow() == 0) {
                                           if (blindboxkeyId != null && !blindboxkeyId.equals("") && !blindboxkeyId.equals("0")) {
                                               huanche = 0;
                                           } else {
                                               huanche = 1;
                                           }
                                       } else {
                                           huanche = 0;
                                       }
                                       // The deposit summary shows ¥0 for a null or empty total.
                                       if (orderDetail.getData().get(0).getTotalNewdeposit() == null || orderDetail.getData().get(0).getTotalNewdeposit().equals("")) {
                                           tvYjMoney.setText("¥" + 0);
                                       } else {
                                           tvYjMoney.setText("¥" + CommonUtils.formatMoney(orderDetail.getData().get(0).getTotalNewdeposit()));
                                       }
                                       // DepositPayType 2 or 4 shows the Sesame icon; every other
                                       // type, combined payment included, shows the same default
                                       // icon.
                                       if (!(orderDetail.getData().get(0).getDepositPayType() == 2 || orderDetail.getData().get(0).getDepositPayType() == 4)) {
                                           if (orderDetail.getData().get(0).getDepositPayType() == 5) {//组合支付
                                               ivYjType.setImageResource(R.drawable.image_order_xx);
                                           } else {
                                               ivYjType.setImageResource(R.drawable.image_order_xx);
                                           }
                                       } else {//芝麻
                                           ivYjType.setImageResource(R.drawable.image_order_zm);
                                       }
                                   } else if ("-1001".equals(orderDetail.getCode())) {
                                       // Code "-1001" returns -5 to the caller; "-1002" and any
                                       // other failure return -6. Each shows the server message
                                       // and closes the screen.
                                       ToastUtil.showToast(orderDetail.getMessage());
                                       setResult(-5);
                                       finish();
                                   } else if ("-1002".equals(orderDetail.getCode())) {
                                       ToastUtil.showToast(orderDetail.getMessage());
                                       setResult(-6);
                                       finish();
                                   } else {
                                       ToastUtil.showToast(orderDetail.getMessage());
                                       setResult(-6);
                                       finish();
                                   }
                               }
                           }
                );
    }

    /**
     * 倒计时
     */
    private void startCountDownTime(long time) {

        // Counts down time seconds in one-second ticks, writing the remaining time through getTime
        // on each tick. At zero it posts EventTime, returns -5 to the caller and closes the
        // screen, in line with the label's auto-cancel wording.
        CountDownTimer timer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvLeftTime.setText("剩" + getTime(millisUntilFinished / 1000) + "自动取消");
            }

            @Override
            public void onFinish() {
                EventBus.getDefault().post(new EventTime());
                setResult(-5);
                finish();
            }
        };
        timer.start();
    }

    /**
     * 将获取的秒数 转换成时分秒
     */
    private String getTime(long countTime) {
        // Formats a second count as MM:SS below one hour and HH:MM:SS from one hour on, padding
        // each field to two digits: 7 gives "00:07", 45 gives "00:45", 125 gives "02:05". Hours of
        // 100 or more print all their digits.
        long hour;
        long minute;
        long second;
        if (countTime < 10) {
            return "00:0" + countTime;
        } else if (countTime < 60) {
            return "00:" + countTime;
        } else if (countTime < 3600) {
            // Between 60 and 3599 seconds: 125 splits into minute 2 and second 5, each padded to
            // two digits.
            minute = countTime / 60;//分钟数
            second = countTime - minute * 60;
            if (minute < 10) {
                if (second < 10) {
                    return "0" + minute + ":0" + second;
                } else {
                    return "0" + minute + ":" + second;
                }
            } else {
                if (second < 10) {
                    return minute + ":0" + second;
                } else {
                    return minute + ":" + second;
                }
            }
        } else {
            // From 3600 seconds: 3725 gives hour 1, minute (3725 − 3600) / 60 = 2 and second 5,
            // printed "01:02:05".
            hour = countTime / 3600;//小时数
            minute = (countTime - hour * 3600) / 60;//分钟数
            second = (countTime - hour * 3600 - minute * 60);//秒数
            if (hour < 10) {
                if (minute < 10) {
                    if (second < 10) {
                        return "0" + hour + ":0" + minute + ":0" + second;
                    } else {
                        return "0" + hour + ":0" + minute + ":" + second;
                    }
                } else {
                    if (second < 10) {
                        return "0" + hour + ":" + minute + ":0" + second;
                    } else {
                        return "0" + hour + ":" + minute + ":" + second;
                    }
                }
            } else {
                if (minute < 10) {
                    if (second < 10) {
                        return hour + ":0" + minute + ":0" + second;
                    } else {
                        return hour + ":0" + minute + ":" + second;
                    }
                } else {
                    if (second < 10) {
                        return hour + ":" + minute + ":0" + second;
                    } else {
                        return hour + ":" + minute + ":" + second;
                    }
                }
            }
        }
    }

    /**
     * 是否显示弹窗
     */
    private void isShowDialogCard(String kk) {

        // Only the value "0" prompts; the 去完成 button loads the user's profile through getUserMsg,
        // and the other button's listener does nothing itself.
        if ("0".equals(kk)) {  //未提交
            DialogUtil.showTwoBtnNoTitleDialog(OrderDetailsNewActivity.this, "请在取车前完善个人信息，可节省您的取车时间哦", "去完成", new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    getUserMsg();
                }
            }, "我再想想", new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                }
            });
        }

    }

    // Fetches the signed-in user's profile and opens the authentication screen with its approval
    // status, name and ID card number; a missing name or number is passed as an empty string.
    // Failures log, dismiss the loading dialog and warn when the network is down.
    private void getUserMsg(){

        loadingdialog.isShowing();

        SharedPreferences mPref = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        String uid = mPref.getString("user_id", "");
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        subscription = ApiManager.getInstence().getDailyService(this).userMsg(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserMessage>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            okhttp3.ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }

                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }

                    }

                    @Override
                    public void onNext(UserMessage model) {

                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }

                        if ("0000".equals(model.getCode())) {

                            String userName = "";
                            String cardNum = "";

                            if (model.getData().getCnName() != null && !"".equals(model.getData().getCnName())) {
                                userName = model.getData().getCnName();
                            }
                            if (model.getData().getIdCardAccount() != null && !"".equals(model.getData().getIdCardAccount())) {
                                cardNum = model.getData().getIdCardAccount();
                            }

                            Intent intent = new Intent(OrderDetailsNewActivity.this, AuthenticationCenterActivity.class);
                            intent.putExtra("approvalStatus", model.getData().getApprovalStatus());
                            intent.putExtra("userName", userName);
                            intent.putExtra("cardNum", cardNum);
                            startActivity(intent);
                        }
                    }
                });
    }

    // Sends the OrderDetailPageView analytics event with the given properties; a JSONException
    // only prints its trace, so analytics never interrupt the screen.
    private void ScOrderDetailPageView(
            String productId,
            String productCity,
            String productName,
            String order_status,
            String pickup_location,
            String return_location,
            String pickup_time,
            String return_time,
            String order_time,
            String payment_method,
            String main_bill_cost,
            String actual_payment) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("product_id", productId);
            properties.put("product_city", productCity);
            properties.put("product_name", productName);
            properties.put("order_status", order_status);
            properties.put("pickup_location", pickup_location);
            properties.put("return_location", return_location);
            properties.put("pickup_time", pickup_time);
            properties.put("return_time", return_time);
            properties.put("order_time", order_time);
            properties.put("payment_method", payment_method);
            properties.put("main_bill_cost", main_bill_cost);
            properties.put("actual_payment", actual_payment);

            SensorsDataAPI.sharedInstance().track("OrderDetailPageView", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //根据订单信息 显示 续租弹窗 查询到 价格信息后显示dialog
    public void showReletDialog(boolean show) {

        //要传订单号和续租时间
        Map<String, String> map = new HashMap<>();
        // The renewal limit is requested with the order number and the current return time
        // xOverTime.
        map.put("OrderNumber", orderDetail.getData().get(0).getOrderNumber());
        map.put("date", xOverTime);
        subscription = ApiManager.getInstence().getDailyService(this).getReletTime(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReletOverTime>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            okhttp3.ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(ReletOverTime time) {

                        if ("0000".equals(time.getCode())) {
                            Log.e("debug00", new Gson().toJson(time));

                            // When IsRent is set, the server's delay order is replaced by one
                            // whose date is the current return time plus 90 days, formatted with
                            // the minute-precision formatter; otherwise the server's date is used.
                            if (time.IsRent) {
                                time.setDelayOrder(new ReletOverTime.DataBean());
                                String dt = xOverTime;
                                long str2Long = DateFormatUtils.str2Long(dt, true);
                                Date date = new Date(str2Long);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                calendar.add(Calendar.DAY_OF_MONTH, 90);
                                time.getDelayOrder().setDate(f.format(calendar.getTime()));
                            }

                            // reletDelayTime starts as that limit and is rounded just below.
                            reletDelayTime = time.getDelayOrder().getDate();

                            /**
                             * 时间处理
                             */
                            //时间处理
                            Date startDate = DateUtil.StringToDate(reletDelayTime );
                            int hour  = startDate.getHours();
                            int minute = startDate.getMinutes();

                            Log.v("gzr", "hours------->" + hour);
                            Log.v("gzr", "minutes------->" + minute);
                            // The limit is rounded up to the next quarter hour: 10:07 becomes
                            // 10:15, 10:31 becomes 10:45, 10:50 becomes 11:00. After 23:45 it is
                            // pulled back to 23:45 so it stays on the same day, and a whole hour
                            // is left as is.
                            if(hour==23 && minute>45){
                                minute = 45;
                            }else if(minute>0&&minute<=15){
                                minute=15;
                            } else if(minute>15&&minute<=30){
                                minute=30;
                            }else if(minute>30&&minute<=45){
                                minute=45;
                            }else if(minute>45){
                                hour++;
                                minute=0;
                            }
                            startDate.setHours(hour);
                            startDate.setMinutes(minute);
                            // reletDelayTime is stored with seconds and later bounds the hour
                            // picker in initReletDialog.
                            reletDelayTime = DateUtil.DateToString(startDate,DateStyle.YYYY_MM_DD_HH_MM_SS);

                            Log.v("gzr", "---  时间转化后 --->" + reletDelayTime);

                            String start = fStartTime;

                            long startLong = DateFormatUtils.str2Long(start, true);
                            long endLong = DateFormatUtils.str2Long(xOverTime, true);

                            Date mDate1 = new Date(startLong);
                            Date mDate2 = new Date(endLong);

                            Calendar calendar1 = Calendar.getInstance();
                            calendar1.setTime(mDate1);

                            Calendar historyCalendar = Calendar.getInstance();
                            historyCalendar.setTime(mDate2);

                            // show true leads to case 6, which also opens the date dialog; false
                            // to case 5, which only builds it.
                            getReletPriceCalendar(time, show ? 6 : 5);

                        } else {
                            ToastUtil.showToast(time.getMessage());
                        }

                    }
                });

    }

    // Builds the comma-separated year/month list the price calendar needs, from the month of
    // xOverTime through the month of the renewal limit, and hands it to getPriceCalendar with the
    // caller's code e. Months are counted as year×12+month, so a start in month 11 of year Y and
    // an end in month 2 of Y+1 produce Y/11, Y/12, then month 1 and month 2 of Y+1.
    public void getReletPriceCalendar(ReletOverTime time, int e) {
        // 要传入连续月份多好拼接
        //month ： 2017/11,2017/12,2018/1,2018/2
        StringBuffer buffer = new StringBuffer();

        long str2Long = DateFormatUtils.str2Long(time.getDelayOrder().getDate(), true);
        Date endDate = new Date(str2Long);

        int endYear = Integer.parseInt(yyyy.format(endDate));
        int endMonth = Integer.parseInt(MM.format(endDate));

        String dt = xOverTime;
        long startLong = DateFormatUtils.str2Long(dt, true);
        Date startDate = new Date(startLong);

        Calendar historyCalendar = Calendar.getInstance();
        historyCalendar.setTime(startDate);
        int historyYear = historyCalendar.get(Calendar.YEAR);
        int historyMonth = historyCalendar.get(Calendar.MONTH) + 1;
        int monthCount = historyMonth + historyYear * 12;

        Calendar futureCalendar = Calendar.getInstance();
        futureCalendar.setTime(startDate);

        // A second candidate end is the current return time plus 90 days;
        // DateFormatUtils.timeCompare against the limit decides which end is used.
        futureCalendar.add(Calendar.DATE, 90);
        int futureYear = futureCalendar.get(Calendar.YEAR);
        int futureMonth = futureCalendar.get(Calendar.MONTH) + 1;
        int futureDay = futureCalendar.get(Calendar.DATE);

        String futureDate = f.format(futureCalendar.getTime());
        int kk = DateFormatUtils.timeCompare(futureDate, time.getDelayOrder().getDate());
        // Results 1 and 2 keep the limit's month, 3 switches to the 90-day date's month, and any
        // other result sets the end to zero, which makes the loop below run no times and sends an
        // empty month list.
        switch (kk) {
            case 1:
            case 2:
                break;
            case 3:
                endYear = futureYear;
                endMonth = futureMonth;
                break;
            default:
                endYear = 0;
                endMonth = 0;
                break;
        }
        int endMonthCount = endYear * 12 + endMonth;

        // Runs endMonthCount − monthCount + 1 times, once per month from start to end inclusive.
        for (int i = 0; i < endMonthCount - monthCount + 1; i++) {
            // month ： 2017/11,2017/12,2018/1,2018/2
            int forMonth = monthCount + i;
            int year = forMonth / 12;
            // A remainder of 0 means December: the index Y×12+12 divides to Y+1, so the year is
            // stepped back and "/12" is written.
            int month = forMonth % 12;
            if (month == 0) {
                year--;
                buffer.append(year + "/12");
            } else {
                buffer.append(year + "/" + month);
            }

            // No comma follows the last month, whose offset equals endMonthCount − monthCount.
            if (i != endMonthCount - monthCount) {
                buffer.append(",");
            }
        }

        // 获取价格日历
        getPriceCalendar(buffer.toString(), e);
    }

    // Loads the product's price calendar for the given months and hands it to the consumer chosen
    // by what: 1 and 2 build the ahead and delayed pick-up views with the pick-up business hours,
    // 3 and 4 the return views with the return hours, 5 prepares the renewal date dialog and 6
    // prepares and shows it. A non-"0000" code only dismisses the loading dialog.
    public void getPriceCalendar(String monthsStr, int what) {
        Map<String, String> map = new HashMap<>();
        map.put("product_id", orderDetail.getData().get(0).getProduct_id());
        map.put("months", monthsStr);
        // OrderId is added only when this screen received an order id.
        if (orderId!=null) {
            map.put("OrderId", orderId);
        }
        subscription = ApiManager.getInstence().getDailyService(this).getP_Calendar(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PriceCalendarModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            okhttp3.ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        // The loading dialog from the renewal tap is dismissed on both outcomes.
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onNext(PriceCalendarModel model) {
                        loadingdialog.dismiss();
                        if ("0000".equals(model.getCode())) {

                            switch (what) {
                                case 1:
                                    // Each change view gets the current subscription, the server
                                    // now string, the order, the pick-up and current return times,
                                    // this activity as listener, the calendar and one set of
                                    // business hours plus its lead time.
                                    aheadGetCarView = new AheadGetCarView(OrderDetailsNewActivity.this, subscription, DateFormatUtils.getNowTime(), orderDetail, fStartTime, xOverTime,
                                            OrderDetailsNewActivity.this,
                                            model,
                                            beginHour,
                                            beginMin,
                                            endHour,
                                            endMin,
                                            fetchServiceTime);
                                    break;

                                case 2:
                                    delayedGetCarView = new DelayedGetCarView(OrderDetailsNewActivity.this, subscription, orderDetail, fStartTime, xOverTime, OrderDetailsNewActivity.this, model, beginHour, beginMin, endHour, endMin, fetchServiceTime);
                                    break;
                                case 3:
                                    aheadReturnCarView = new AheadReturnCarView(OrderDetailsNewActivity.this, subscription, DateFormatUtils.getNowTime(), orderDetail, fStartTime, xOverTime, OrderDetailsNewActivity.this, model, tbeginHour, tbeginMin, tendHour, tendMin, returnServiceTime);
                                    break;
                                case 4:
                                    delayedReturnCarView = new DelayedReturnCarView(OrderDetailsNewActivity.this, subscription, DateFormatUtils.getNowTime(), orderDetail, fStartTime, xOverTime, OrderDetailsNewActivity.this, model, tbeginHour, tbeginMin, tendHour, tendMin, returnServiceTime);
                                    break;
                                case 5:
                                    initReletDialog(model);
                                    break;
                                case 6:
                                    initReletDialog(model);
                                    dialog.show();
                                    break;

                            }
                        }
                    }

                });
    }
    // Creates the renewal date dialog once; later calls find it non-null and ignore the new
    // calendar, so the first calendar, limit and times stay in use for the life of the activity.
    // The dialog receives reletDelayTime as its bound together with the pick-up business hours.
    public void initReletDialog(PriceCalendarModel model){

        if (dialog == null){
            dialog = new ReletDialog2( this,R.style.xz_date_picker_dialog,reletDelayTime,fStartTime,xOverTime,
                    new ReletDialog2.ToPayListener() {
                        @Override
                        public void toPay() {
                            // A renewal end must have been confirmed in the time picker first;
                            // reletDate stays empty until then.
                            if(reletDate==null||reletDate.equals("")){
                                ToastUtil.showToast("请选择续租到期日期与时间");

                                return;
                            }
                            // status blocks a second tap until some path resets it: the package
                            // chooser or money dialog half a second after opening, or an error or
                            // non-"0000" answer.
                            if (status){
                                status=false;

                                // Orders that cannot take a renewal package skip the chooser and
                                // go straight to pricing with every package and coupon field
                                // cleared.
                                if (BindRuleIsUse==0){
                                    renewalPackageId="";
                                    cpIsOpen="";
                                    TotalSum="";
                                    CouponId="";
                                    IsDayDiscount=0;
                                    BindDayDiscount="";
                                    getServiceInfo(orderDetail.getData().get(0).getOrderNumber(),reletDate);

                                }else{
                                    // 获取续租优惠包
                                    getReletBindRuleList();

                                }
                                ScRenewalPaymentClick(product_id,product_city,product_name,reletDate);
                            }

                        }

                        // Called when the user picks a day in the date dialog; it opens a
                        // NumPicker2 hour and quarter-hour picker for that day and keeps the
                        // choice inside the allowed range and the return business hours.
                        @Override
                        public void setTime(String title0, String confirm0, String cancel0, String year0, String
                                month0, String day0, String end_year, String end_month, String end_day,
                                            String end_hour, String end_minute, String time, int year, int month,
                                            int day, String pickerText, int monthindex,
                                            int dateindex) {
                            SimpleDateFormat sdfHH = new SimpleDateFormat("HH");
                            SimpleDateFormat sdfMM = new SimpleDateFormat("mm");
                            // The default hour and minute come from the device clock; after minute
                            // 45 the hour advances by one, or at 23 the minute is capped at 45 so
                            // the default stays on the same day.
                            int curHour = Integer.parseInt(sdfHH.format(new Date()));
                            int curMin = Integer.parseInt(sdfMM.format(new Date()));
                            if(curMin>45){
                                if(curHour < 23){
                                    curHour++;
                                }
                                else{
                                    curMin =45;
                                }
                            }
                            String hour = "" + curHour;
                            String minute = "" + curMin;

                            np = new NumPicker2(OrderDetailsNewActivity.this,title0,confirm0,cancel0,year0,
                                    month0,""+year,""+month,""+day,hour,minute,day0,pickerText,1);
                            np.setOnCancelListener(new NumPicker2.OnCancelClickListener() {
                                @Override
                                public void onClick() {
                                    np.dismiss();
                                }
                            });
                            // On confirm the end is built as year-month-day hour:minute:00 with
                            // the quarter index multiplied by 15, so hour 9 and index 2 give
                            // 09:30:00; each part passes through CommonUtils.getStringFInt. The
                            // date dialog then shows the time and keeps the selected month and day
                            // indexes.
                            np.setOnComfirmListener(new NumPicker2.onComfirmClickListener() {
                                @Override
                                public void onClick(int hour, int min, int jj) {
                                    np.dismiss();
                                    reletDate=year+"-"+
                                            CommonUtils.getStringFInt(month)+"-"+
                                            CommonUtils.getStringFInt(day)+" "+
                                            CommonUtils.getStringFInt(hour)+":"+
                                            CommonUtils.getStringFInt(min*15)+":00";
                                    dialog.setReletTime(reletDate);
                                    dialog.setIndex(monthindex,dateindex);
                                }
                            });

                            // Each scroll is compared with three bounds on the same day:
                            // reletDelayTime and the end plus 90 days replace the choice when
                            // timeCompare returns 3, and pl, the end passed through getaddTime
                            // with 1, replaces it when timeCompare returns 1; the picker is moved
                            // to the replacement.
                            np.setOnTimeChangeListener(new NumPicker2.onTimeChangeListener() {
                                @Override
                                public void onTime(int h, int m, int jj) {
                                    Log.e("-------",h+"-"+m+"-"+tbeginHour+"-"+tbeginMin+"-"+tendHour+tendMin);
                                    String temp = year+"-"+month+"-"+day+" "+h+":"+m*15;
                                    String temp0 = end_year+"-"+end_month+"-"+end_day+" "+end_hour+":"+end_minute;
                                    String pl=DateFormatUtils.getaddTime(temp0,1);

                                    if(DateFormatUtils.isSameData(reletDelayTime,temp)){
                                        if(DateFormatUtils.timeCompare(reletDelayTime,temp)==3){
                                            np.selecNum(reletDelayTime,false);
                                            temp = reletDelayTime;
                                        }
                                    }

                                    String temp1= DateFormatUtils.getaddTime(temp0,90);//最大为三个月
                                    if(DateFormatUtils.isSameData(temp1,temp)){
                                        if(DateFormatUtils.timeCompare(temp1,temp)==3){
                                            np.selecNum(temp1,false);
                                            temp = temp1;
                                        }
                                    }

                                    if(DateFormatUtils.isSameData(pl,temp)){
                                        if (DateFormatUtils.timeCompare(pl,temp)==1){
                                            np.selecNum(pl,false);
                                            temp = pl;
                                        }
                                    }

                                    //时间改变
                                    Log.e("-------",temp+"-"+tbeginHour+"-"+tbeginMin+"-"+tendHour+tendMin);

                                    long selectTime = DateFormatUtils.str2Long(temp,true);
                                    Calendar c = Calendar.getInstance();
                                    c.setTime(new Date(selectTime));
                                    int ch = c.get(Calendar.HOUR_OF_DAY);
                                    int cm = c.get(Calendar.MINUTE);
                                    Log.e("-------",ch+"-"+tbeginHour+"-"+tbeginMin+"-"+tendHour+tendMin);

                                    // Outside the return business hours the time is pulled to the
                                    // nearer edge: with 08:00–17:30, 07:15 becomes 08:00, 18:00
                                    // becomes 17:30 and 17:45 becomes 17:30.
                                    if(!DateUtil.isCurrentInTimeScope(selectTime,tbeginHour,tbeginMin,tendHour,tendMin)){
                                        if(ch<tbeginHour) {
                                            c.set(Calendar.HOUR_OF_DAY, tbeginHour);
                                            c.set(Calendar.MINUTE, tbeginMin);
                                        }
                                        else if(ch==tbeginHour){
                                            if(cm<tbeginMin){
                                                c.set(Calendar.HOUR_OF_DAY, tbeginHour);
                                                c.set(Calendar.MINUTE, tbeginMin);
                                            }
                                        }else if(ch>tendHour){
                                            c.set(Calendar.HOUR_OF_DAY,tendHour);
                                            c.set(Calendar.MINUTE,tendMin);
                                        }else if(ch==tendHour){
                                            if(cm>tendMin){
                                                c.set(Calendar.HOUR_OF_DAY,tendHour);
                                                c.set(Calendar.MINUTE,tendMin);
                                            }
                                        }
                                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                        temp = dateFormat.format(c.getTime());
                                        np.selecNum(temp,false);
                                    }

                                }
                            });
                            // Initial selection: a time already confirmed on this same day is
                            // restored; otherwise a day less than two days after the current end,
                            // per getTimeExpendDay2, starts at 00:00, and later days start at the
                            // clock-based default.
                            np.show();
                            String temp0 = year+"-"+month+"-"+day+" 00:00";
                            if(DateFormatUtils.isSameData(reletDate,temp0)){
                                np.selecNum(reletDate,true);
                            }else{
                                //是否两天前
                                String before = end_year+"-"+end_month+"-"+end_day;
                                String after = year+"-"+month+"-"+day;
                                long fft = DateFormatUtils.getTimeExpendDay2(before,after);
                                if(fft<2){//两天前
                                    np.selecNum(year+"-"+month+"-"+day+" 00:00",true);
                                }else{
                                    np.selecNum(year+"-"+month+"-"+day+" "+hour+":"+minute,true);
                                }
                            }

                        }

                        @Override
                        public void startOver() {

                        }

                    },model,beginHour,beginMin,endHour,endMin,fetchServiceTime);
        }
    }

    // Records the device model and the stored android_id for the order request, then starts a
    // location fix; MyLocationListener places the renewal order once the fix arrives, so this call
    // is the last step before order creation.
    private void getPermission(){
        try {
            mobileType = Build.MODEL;

            String uniqueIds = loginPreferences.getString("android_id", "");
            if (uniqueIds != null) {
                equipmentNum = uniqueIds;
            }

        } catch (Exception e) {

        }
        //获取当前位置
        initLocationOption();

    }

    private void initLocationOption(){

        //声明LocationClient类
        LocationClient.setAgreePrivacy(true);
        // setAgreePrivacy has already been called when the client is constructed; each call builds
        // a new client and a new listener.
        try {
            locationClient = new LocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //配置定位SDK各配置参数，比如定位模式、定位时间间隔、坐标系类型等
        LocationClientOption locationOption = new LocationClientOption();
        //注册监听函数
        MyLocationListener locationListener = new MyLocationListener();
        // The listener registered here is the one that, on its first fix, creates the renewal
        // order.
        locationClient.registerLocationListener(locationListener);

        //可选，设置定位模式，默认高精度
//LocationMode.Hight_Accuracy：高精度；
// LocationMode. Battery_Saving：低功耗；
// LocationMode. Device_Sensors：仅使用设备；
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

//可选，设置返回经纬度坐标类型，默认gcj02
//gcj02：国测局坐标；
//bd09ll：百度经纬度坐标；
//bd09：百度墨卡托坐标；
//海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        locationOption.setCoorType("bd09ll");

//可选，设置发起定位请求的间隔，int类型，单位ms
//如果设置为0，则代表单次定位，即仅定位一次，默认为0
//如果设置非0，需设置1000ms以上才有效
        locationOption.setScanSpan(0);

//可选，设置是否需要地址信息
        locationOption.setIsNeedAddress(true);

//可选，设置是否需要位置描述
        locationOption.setIsNeedLocationDescribe(true);

//可选，设置是否需要设备方向结果
        locationOption.setNeedDeviceDirect(false);

//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        locationOption.setLocationNotify(true);

//可选，定位SDK内部是一个service，并放到了独立进程。
//设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        locationOption.setIgnoreKillProcess(true);

        locationOption.setIsNeedLocationDescribe(true);

//可选，设置是否需要周边POI信息
        locationOption.setIsNeedLocationPoiList(true);

//可选，设置是否收集Crash信息，默认收集，即参数为false
        locationOption.SetIgnoreCacheException(false);

//可选，设置是否使用gps，默认false
//使用高精度和仅用设备两种定位模式的，参数必须设置为true
        locationOption.setOpenGps(true);

//可选，设置是否需要海拔信息
        locationOption.setIsNeedAltitude(false);

        // All options, including the single fix from a scan span of 0, are applied before start;
        // the listener stops the client after the fix it acts on.
        locationClient.setLocOption(locationOption);

        //开启定位
        locationClient.start();
    }

    // Lets the user pick a renewal package before pricing. Package state is cleared on entry, so
    // each way out of the dialog prices with either the tapped package or none, and the dialog
    // cannot be dismissed by back or outside taps.
    private void showDialogCenter(List<ReletBindRuleListBean.DataBean> dates) {
        renewalPackageId="";
        cpIsOpen = "";
        TotalSum = "";
        IsDayDiscount=0;
        BindDayDiscount="";
        renewalPackageName="";
        CenterFullDialog showDialog_center = new CenterFullDialog(this, R.style.SelectChangeCarDialog, R.layout
                .dialog_renewal_package,false);
        ListView lv_package = (ListView) showDialog_center.findViewById(R.id.lv_package);
        TextView tv_no_use = (TextView) showDialog_center.findViewById(R.id.tv_no_use);
        lv_package.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A package's IsCanCoupon is kept (null becomes "") and later passed to
                // Relet_MoneyDialog as cpIsOpen, together with the package's name and id.
                cpIsOpen = dates.get(position).getIsCanCoupon();
                if(cpIsOpen==null)cpIsOpen="";
                renewalPackageName = dates.get(position).getBindName();
                renewalPackageId=dates.get(position).getId();
                showDialog_center.dismiss();
                getServiceInfo(orderDetail.getData().get(0).getOrderNumber(),reletDate);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        lv_package.setAdapter(renewalPackageAdapter=new RenewalPackageAdapter(OrderDetailsNewActivity.this,dates));
        // Choosing no package clears the package fields and prices the renewal without one.
        tv_no_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TotalSum="";
                IsDayDiscount=0;
                BindDayDiscount="";
                cpIsOpen = "";
                renewalPackageName = "";
                getServiceInfo(orderDetail.getData().get(0).getOrderNumber(),reletDate);
                showDialog_center.dismiss();
                renewalPackageId="";
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // A tap on the rl view prices with the values reset on entry, that is with no package, and
        // leaves this dialog open.
        showDialog_center.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getServiceInfo(orderDetail.getData().get(0).getOrderNumber(),reletDate);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        showDialog_center.setCancelable(false);
        showDialog_center.setCanceledOnTouchOutside(false);
        showDialog_center.show();
        // Re-enables the pay tap in the date dialog half a second after this dialog opens.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                status=true;
            }
        },500);
        BurialPointUtils.fyCarPageView("0122",this);
    }

    /*
    * 续租接口
    * */
    private void getReletBindRuleList() {
        loadingdialog.isShowing();
        getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<String, String>();
        // Packages are queried for the span from the current return time to the chosen renewal end
        // of this order.
        map.put("reletstartTime",xOverTime);
        map.put("reletEndTime",reletDate);
        map.put("reletEndTime",reletDate);
        map.put("orderId",orderId);
        subscription = ApiManager.getInstence().getDailyService(this).reletBindRuleList(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReletBindRuleListBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                String string = body.string();
                                Log.e("debug00", string);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        status = true;
                        boolean networkConnected = CommonUtils.isNetworkConnected(getApplicationContext());
                        // A toast is shown only when offline; other errors show no message.
                        if (networkConnected == false) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }

                    }

                    @Override
                    public void onNext(ReletBindRuleListBean bean) {
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        String code = bean.getCode();
                        // Any code other than "0000" dismisses the loading dialog and re-enables
                        // the pay tap.
                        if ("0000".equals(code)) {
                            // With no packages available, pricing continues directly with cleared
                            // fields; otherwise the chooser opens with CouponId cleared so an
                            // earlier coupon does not carry over.
                            if(bean.getData()==null||bean.getData().size()==0){
                                renewalPackageId="";
                                cpIsOpen = "";
                                TotalSum = "";
                                CouponId="";
                                IsDayDiscount=0;
                                BindDayDiscount="";
                                getServiceInfo(orderDetail.getData().get(0).getOrderNumber(),reletDate);
                            }else{
                                CouponId = "";
                                showDialogCenter(bean.getData());
                            }
                        } else {
                            status = true;
                        }
                    }
                });
    }

    // Prices the renewal with the chosen package and coupon. type 1 comes from getServiceInfo
    // right after the money dialog opens: it stores the package totals, then counts usable coupons
    // against TotalSum. type 2 comes after a coupon is picked and passes coupon and package totals
    // to the money dialog. A non-"0000" answer changes nothing.
    private void getreletPriceCalculation(final int type) {
        loadingdialog.isShowing();
        getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String > map = new HashMap<>();
        map.put("YReturnCarTime", xOverTime);
        map.put("reletEndTime", reletDate);
        map.put("orderNo", orderDetail.getData().get(0).getOrderNumber());
        map.put("product_id", orderDetail.getData().get(0).getProduct_id());
        map.put("usercoupon_id", CouponId);
        map.put("bindRuleId", renewalPackageId);
        subscription = ApiManager.getInstence().getDailyService(this).reletPriceCalculation(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReletBindBean>() {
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
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(ReletBindBean o) {
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if ("0000".equals(o.getCode())) {
                            if (type == 1){
                                TotalSum = o.getTotalSum();//计算后的金额
                                DiscountTotal = o.getDiscountTotal();//优惠后的金额，折扣金额
                                DiscountAmount = o.getDiscountAmount();//续租立减
                                IsDayDiscount = o.getIsDayDiscount();//是否天数折扣
                                BindDayDiscount = o.getBindDayDiscount();//天数折扣
                                getCouponsNum(TotalSum, dayYH);
                            }else {
                                relet_moneyDialog.setCouponPackage(CouponId, CouponName, CouponType, Discount,
                                        CutPrice, CouponLimits, o.getTotalSum(), o.getDiscountTotal(),
                                        o.getIsDayDiscount(), o.getBindDayDiscount());
                            }
                        }
                    }
                });
    }

    //计算总价
    private double totalMoney(String settlementPrice, double couponValue,
                              String returnCarFee, String insuranceFee) {
        // Adds the day price, the per-day service fee times the day count rounded to two places,
        // and the night fee: "600", 50, "2.5" days and "30" give 600 + 125 + 30 = 755. Each string
        // must parse as a double.
        double totalMoney = 0;
        totalMoney = Double.parseDouble(settlementPrice) +
                BigDecimalUtils.round(mul2(couponValue, Double.parseDouble(returnCarFee)), 2) +
                Double.parseDouble(insuranceFee);
        return totalMoney;
    }

    // Multiplies through BigDecimal built from Double.toString, so 0.1 × 3 gives 0.3 rather than
    // the binary result 0.30000000000000004.
    private double mul2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    // Opens the gift dialog for the staff member named name. Picking one of three options shows
    // only that option's confirm button, and each confirm sends GiftMessage for the current id
    // with GiftId "3", "2" or "1" for the first, second and third option. The switch link appears
    // only when at least two staff were returned.
    private void DialogShow(final String name){
        payWxAliDialog = new PayWxAliDialog(this, R.layout.dialog_order_fy_fabulous, R.style.SelectChangeCarDialog);
        payWxAliDialog.show();
        RelativeLayout rl_1 = payWxAliDialog.findViewById(R.id.rl_1);
        RelativeLayout rl_2 = payWxAliDialog.findViewById(R.id.rl_2);
        RelativeLayout rl_3 = payWxAliDialog.findViewById(R.id.rl_3);
        tv_name = payWxAliDialog.findViewById(R.id.tv_name);
        tv_name.setText(name);
        RelativeLayout rl_1_on = payWxAliDialog.findViewById(R.id.rl_1_on);
        RelativeLayout rl_2_on = payWxAliDialog.findViewById(R.id.rl_2_on);
        RelativeLayout rl_3_on = payWxAliDialog.findViewById(R.id.rl_3_on);
        TextView tv_a = payWxAliDialog.findViewById(R.id.tv_a);
        TextView tv_b = payWxAliDialog.findViewById(R.id.tv_b);
        TextView tv_c = payWxAliDialog.findViewById(R.id.tv_c);
        TextView tv_ok_1 = payWxAliDialog.findViewById(R.id.tv_ok_1);
        TextView tv_ok_2 = payWxAliDialog.findViewById(R.id.tv_ok_2);
        TextView tv_ok_3 = payWxAliDialog.findViewById(R.id.tv_ok_3);
        ImageView iv_1 = payWxAliDialog.findViewById(R.id.iv_1);
        ImageView iv_2 = payWxAliDialog.findViewById(R.id.iv_2);
        ImageView iv_3 = payWxAliDialog.findViewById(R.id.iv_3);

        // The option icons start with the first option highlighted.
        iv_1.setImageResource(R.drawable.image_fy_a_a);
        iv_2.setImageResource(R.drawable.image_fy_b);
        iv_3.setImageResource(R.drawable.image_fy_c);

        TextView tv_qie = payWxAliDialog.findViewById(R.id.tv_qie);

        if (dataLists.size() < 2){
            tv_qie.setVisibility(View.GONE);
        }else {
            tv_qie.setVisibility(View.VISIBLE);
        }

        tv_qie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogListShow(dataLists, name);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        rl_1_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_1.setVisibility(View.VISIBLE);
                tv_ok_1.setVisibility(View.VISIBLE);
                tv_a.setVisibility(View.GONE);
                rl_2.setVisibility(View.INVISIBLE);
                tv_ok_2.setVisibility(View.GONE);
                tv_b.setVisibility(View.VISIBLE);
                rl_3.setVisibility(View.INVISIBLE);
                tv_ok_3.setVisibility(View.GONE);
                tv_c.setVisibility(View.VISIBLE);
                iv_1.setImageResource(R.drawable.image_fy_a_a);
                iv_2.setImageResource(R.drawable.image_fy_b);
                iv_3.setImageResource(R.drawable.image_fy_c);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        rl_2_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_2.setVisibility(View.VISIBLE);
                tv_ok_2.setVisibility(View.VISIBLE);
                tv_b.setVisibility(View.GONE);
                rl_1.setVisibility(View.INVISIBLE);
                tv_ok_1.setVisibility(View.GONE);
                tv_a.setVisibility(View.VISIBLE);
                rl_3.setVisibility(View.INVISIBLE);
                tv_ok_3.setVisibility(View.GONE);
                tv_c.setVisibility(View.VISIBLE);
                iv_1.setImageResource(R.drawable.image_fy_a);
                iv_2.setImageResource(R.drawable.image_fy_b_b);
                iv_3.setImageResource(R.drawable.image_fy_c);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        rl_3_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_3.setVisibility(View.VISIBLE);
                tv_ok_3.setVisibility(View.VISIBLE);
                tv_c.setVisibility(View.GONE);
                rl_1.setVisibility(View.INVISIBLE);
                tv_ok_1.setVisibility(View.GONE);
                tv_a.setVisibility(View.VISIBLE);
                rl_2.setVisibility(View.INVISIBLE);
                tv_ok_2.setVisibility(View.GONE);
                tv_b.setVisibility(View.VISIBLE);
                iv_1.setImageResource(R.drawable.image_fy_a);
                iv_2.setImageResource(R.drawable.image_fy_b);
                iv_3.setImageResource(R.drawable.image_fy_c_c);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        tv_ok_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onC drops taps while a gift request is in flight; GiftMessage clears it and
                // restores it 1.5 s later.
                if (onC){
                    GiftMessage(id, "3");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_ok_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onC){
                    GiftMessage(id, "2");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_ok_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onC){
                    GiftMessage(id, "1");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        payWxAliDialog.setCancelable(true);
        payWxAliDialog.setCanceledOnTouchOutside(true);
    }

    // Lists every returned staff member; choosing one closes the list, replaces the name and id
    // used by the confirm buttons, and updates the name in the gift dialog if that dialog was
    // built.
    private void DialogListShow(final List<MapleLeafGiftBean.DataBean> dataLists, final String name){
        payWxAliDialogs = new PayWxAliDialog(this, R.layout.dialog_list_staff, R.style.SelectChangeCarDialog);
        payWxAliDialogs.show();

        TextView tv_cancel = payWxAliDialogs.findViewById(R.id.tv_cancel);

        RecyclerView recyclerView = payWxAliDialogs.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        StaffListAdapter adapter = new StaffListAdapter(this, dataLists, name);
        recyclerView.setAdapter(adapter);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWxAliDialogs.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        adapter.setOnItemClickLitener(new StaffListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position, String TYPE) {
                payWxAliDialogs.dismiss();
                OrderDetailsNewActivity.this.name = dataLists.get(position).getCnName();
                OrderDetailsNewActivity.this.id = dataLists.get(position).getId();
                if (tv_name != null){
                    tv_name.setText(OrderDetailsNewActivity.this.name);
                }
            }
        });

        payWxAliDialogs.setCancelable(true);
        payWxAliDialogs.setCanceledOnTouchOutside(true);
    }

    // Loads the staff who can receive a gift for this order, clearing the list first so repeated
    // taps do not append. The first staff member becomes the default recipient; an empty "0000"
    // list opens nothing, and any other code closes the more sheet and shows the server message.
    private void getMapleLeafGift() {
        dataLists.clear();
        loadingdialog.show();
        getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String > map = new HashMap<>();
        map.put("orderId", orderId);
        subscription = ApiManager.getInstence().getDailyService(this).MapleLeafGift(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MapleLeafGiftBean>() {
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
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(MapleLeafGiftBean o) {
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if ("0000".equals(o.getCode())) {
                            if (o.getData().size() > 0){
                                id = o.getData().get(0).getId();
                                name = o.getData().get(0).getCnName();
                                dataLists.addAll(o.getData());
                                DialogShow(name);
                            }
                        }else {
                            if (detailsBottomDialogMore != null && detailsBottomDialogMore.isShowing()) {
                                detailsBottomDialogMore.dismiss();
                            }
                            ToastUtil.showToast(o.getMessage());
                        }
                    }
                });
    }

    // Sends the gift for staff id with GiftId type. The more sheet closes on any answer, and on
    // "0000" the gift dialog closes too.
    private void GiftMessage(String id, String type) {
        onC = false;
        loadingdialog.show();
        getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String > map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("adminId", id);
        map.put("GiftId", type);
        subscription = ApiManager.getInstence().getDailyService(this).GiftMessage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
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
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(BaseBean o) {
                        if (detailsBottomDialogMore != null && detailsBottomDialogMore.isShowing()) {
                            detailsBottomDialogMore.dismiss();
                        }
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if ("0000".equals(o.getCode())) {
                            if (payWxAliDialog != null && payWxAliDialog.isShowing()) {
                                payWxAliDialog.dismiss();
                            }
                            ToastUtil.showToast("赠送成功");
                        }else {
                            ToastUtil.showToast(o.getMessage());
                        }
                    }
                });
        // re-enable the gift buttons after a short delay to avoid repeated submissions
        handlerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                onC = true;
            }
        }, 1500);
    }
    /**
     * 当天享受服务接口
     *
     * @param orderNo
     * @param reletEndTime
     */

    public void getServiceInfo(String orderNo, String reletEndTime) {
        // Fetches renewal pricing for the span from xOverTime to the renewal end, then builds and
        // shows a new Relet_MoneyDialog whose callbacks drive coupon selection, member and card
        // choices and, through toPay, order creation. The coupon and member flags are reset first.
        isFyk = 0;
        isMember = 0;
        if (loadingdialog != null)
            loadingdialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("reletEndTime", reletEndTime);
        params.put("versionDistinction", "1");
        subscription = ApiManager.getInstence().getDailyService(this)
                .nightServer(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Enjoyment>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            status = true;
                            if (loadingdialog != null)
                                if (loadingdialog.isShowing()) {
                                    loadingdialog.dismiss();
                                }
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

                        if (loadingdialog != null)
                            if (loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                        if (("0000").equals(enjoyment.getCode())) {
                            StringBuffer string = new StringBuffer();
                            // getTimeExpend returns whole minutes, so day is integer days and
                            // hours the leftover minutes. More than 420 leftover minutes (7 hours)
                            // adds a full day, any other remainder adds half: 2 days 8 hours gives
                            // 3, 2 days 3 hours gives 2.5, exactly 2 days stays 2.
                            double day = DateFormatUtils.getTimeExpend(xOverTime, reletDate) / 24 / 60;
                            double hours = DateFormatUtils.getTimeExpend(xOverTime, reletDate) - (24 * day * 60);
                            if (hours > 420) {
                                day = day + 1;
                            } else if (hours != 0) {
                                day = day + 0.5;
                            }
                            dayYH = day;
                            enjoymentSingle = enjoyment.getEnjoyServiceMoney();
                            enjoymentSingleName = enjoyment.getInsuranceName();
                            fykMoney = enjoyment.getFydiscountAmount();
                            double daMoney = 0;
                            // Package orders (SkupackageId > 0) add no per-day service fee, so
                            // daMoney stays 0 for them.
                            if (orderDetail.getData().get(0).getSkupackageId() <= 0) {
                                daMoney = Double.parseDouble(enjoymentSingle);
                            }

                            Log.e("------", orderDetail.getData().get(0).getSkupackageId() + "");
                            // black_label_money is sent with the order; renewals that are not
                            // black-label send "0".
                            if (enjoyment.getIsBlackLabel() == 1) {
                                black_label_money = enjoyment.getBlackLabelMoney();
                            } else {
                                black_label_money = "0";
                            }
                            final double finalDay = day;

                            // A new money dialog is built on each pricing, carrying the day count,
                            // package, coupon availability, member discount and service names.
                            relet_moneyDialog = new Relet_MoneyDialog(companyType, enjoyment.getFydiscountAmount(), enjoyment.getIsBlackLabel(), enjoyment.getBlackLabelMoney(), orderDetail.getData().get(0).getSkupackageId(), OrderDetailsNewActivity.this, discountisopen, R.style.xz_date_picker_dialog, renewalPackageName, daMoney, blindboxkeyId, renewalPackageId, fOverTime, reletDate, day + "", enjoyment.getTotalDayMoney(), enjoyment.getNightService(), enjoyment.getData(), cpIsOpen, isCoupon, vipDiscount, gradeName, enjoymentSingleName, new Relet_MoneyDialog.ToPayListener() {
                                @Override
                                public void toPay(String time, int serviceId, String ddzx_carMoney, String ddzx_enjoyServiceMoney, String ddzx_totalMoney, String ddzx_discountMoney) {

                                    // toPay stores the dialog's time, service id and four amounts
                                    // in fields because the order is placed later from the
                                    // location callback, which reads them there.
                                    reletTime = time;
                                    OrderDetailsNewActivity.this.serviceId = serviceId;
                                    OrderDetailsNewActivity.this.days = CommonUtils.doubleTrans(finalDay);
                                    OrderDetailsNewActivity.this.ddzx_carMoney = ddzx_carMoney;
                                    OrderDetailsNewActivity.this.ddzx_enjoyServiceMoney = ddzx_enjoyServiceMoney;
                                    OrderDetailsNewActivity.this.ddzx_totalMoney = ddzx_totalMoney;
                                    OrderDetailsNewActivity.this.ddzx_discountMoney = ddzx_discountMoney;
                                    getPermission();
                                    // The analytics type is package and coupon, package, coupon,
                                    // or member benefits when neither is chosen.
                                    String reletType = "";
                                    if (renewalPackageId != null && !renewalPackageId.equals("")) {
                                        if (CouponId != null && !CouponId.equals("")) {

                                            reletType = "套餐、优惠券";

                                        } else {

                                            reletType = "套餐";
                                        }
                                    } else {
                                        if (CouponId != null && !CouponId.equals("")) {

                                            reletType = "优惠券";

                                        } else {
                                            reletType = "会员权益";
                                        }
                                    }
                                    ScRenewalConfirmPaymentClick(product_id, product_city, product_name, pick_time, reletTime, enjoymentSingle, reletType, relet_moneyDialog.getYh());
                                }

                                @Override
                                public void toSelectCoupon(double totalMoney) {
                                    Intent intent = new Intent(OrderDetailsNewActivity.this, SelectCouponActivity.class);
                                    intent.putExtra("lastId", CouponId);
                                    // The coupon screen needs the pre-coupon price: with a package
                                    // and a coupon, DiscountAmount is added back to TotalSum and
                                    // rounded half-up to two places (20 and 480.5 give 500.5),
                                    // falling back to TotalSum if either fails to parse; with a
                                    // package only it is TotalSum; without a package, the dialog's
                                    // total.
                                    if (renewalPackageId != null && !renewalPackageId.equals("")) {
                                        double countTotal = 0;
                                        if (CouponId != null && !CouponId.equals("")) {
                                            try {
                                                countTotal = Double.parseDouble(DiscountAmount) + Double.parseDouble(TotalSum);
                                                countTotal = new BigDecimal(countTotal).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                                                intent.putExtra("originalPrice", countTotal + "");
                                            } catch (Exception e) {
                                                intent.putExtra("originalPrice", "" + TotalSum);
                                            }
                                        } else {
                                            intent.putExtra("originalPrice", "" + TotalSum);

                                        }
                                    } else {
                                        intent.putExtra("originalPrice", "" + totalMoney);

                                    }

                                    intent.putExtra("startTime", "" + xOverTime);
                                    intent.putExtra("endTime", "" + reletDate);
                                    intent.putExtra("useDay", "" + finalDay);
                                    intent.putExtra("Renewal", "1");
                                    intent.putExtra("shopTakeSettings", orderDetail.getQhcShopStatus() + "");
                                    // Coupons are matched to HitCircleCity when present, otherwise
                                    // to the pick-up city.
                                    if (orderDetail.getData().get(0).getHitCircleCity() == null ||
                                            orderDetail.getData().get(0).getHitCircleCity().equals("")) {
                                        intent.putExtra("availablecityName", "" + orderDetail.getData().get(0).getPickupCity());

                                    } else {
                                        intent.putExtra("availablecityName", "" + orderDetail.getData().get(0).getHitCircleCity());
                                    }
                                    intent.putExtra("availableproductID", "" + orderDetail.getData().get(0).getProduct_id());

                                    startActivity(intent);

                                }

                                // Choosing member pricing drops any coupon and refreshes the
                                // labels in member mode 1.
                                @Override
                                public void toSelectVip(double totalMoney, int isOpenMember) {
                                    isFyk = 0;
                                    isMember = isOpenMember;
                                    CouponId = "";
                                    CouponName = "";
                                    setUsedNumTextViews(1);
                                }

                                // Choosing the card discount drops the coupon and the member flag
                                // and rewrites the coupon label from unused.
                                @Override
                                public void toSelectFyk(double totalMoney, int isOpenFyk) {
                                    isFyk = isOpenFyk;
                                    CouponId = "";
                                    CouponName = "";
                                    isMember = 0;
                                    if (unused == 0) {
                                        relet_moneyDialog.setUhq("暂无可用优惠券");
                                    } else {
                                        relet_moneyDialog.setUhq("有" + unused + "张" + "可用优惠券");
                                    }
                                }

                            });
                            relet_moneyDialog.show();
                            // status is restored half a second after the money dialog opens.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    status = true;
                                }
                            },500);

                            // With a package, the package price is calculated first (type 1),
                            // which then counts coupons; without one, coupons are counted against
                            // totalMoney of the day price, per-day service and night fee.
                            if (renewalPackageId != null && !renewalPackageId.equals("")) {
                                getreletPriceCalculation(1);

                            } else {
                                getCouponsNumforVip((totalMoney(enjoyment.getTotalDayMoney(), daMoney, dayYH + "", enjoyment.getNightService())) + "", dayYH);
                            }

                        } else {
                            // A non-"0000" answer also re-enables the pay tap; in onError only an
                            // HttpException does so.
                            status = true;
                            ToastUtil.showToast(enjoyment.getMessage());
                        }

                    }

                });
    }

    // Counts coupons usable for a renewal without a package. The city sent is always the pick-up
    // city, unlike getCouponsNum, which prefers HitCircleCity; on success unused is stored and the
    // member label refreshed in mode 0.
    private void getCouponsNumforVip(String totalMoney, double day) {
        SharedPreferences share = this.getSharedPreferences("login_pref", Activity.MODE_PRIVATE);
        String userId = share.getString("user_id", "");

        Map<String, String> params = new HashMap<>();
        params.put("uid", userId);
        params.put("totalMoney", totalMoney + "");
        params.put("startTime", "" + xOverTime);
        params.put("endTime", "" + reletDate);
        params.put("Renewal", "1");
        params.put("useDay", day + "");
        params.put("ShopTakeSettings", orderDetail.getQhcShopStatus() + "");//取车地
        params.put("AvailablecityName", orderDetail.getData().get(0).getPickupCity() + "");
        params.put("AvailableproductID", orderDetail.getData().get(0).getProduct_id() + "");
        Log.e("nyx", params + "");
        subscription = ApiManager.getInstence().getDailyService(this)
                .payCouponsNum(params)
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
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }

                        }
                        if (loadingdialog != null)
                            if (loadingdialog.isShowing()) {
                                loadingdialog.dismiss();

                            }
                    }

                    @Override
                    public void onNext(NewMyCouponsNumBean numBean) {

                        if (("0000").equals(numBean.getCode())) {
                            unused = numBean.getData().getUnusedCount();
                            setUsedNumTextViews(0);

                        } else {
                            ToastUtil.showToast(numBean.getMessage());
                            if (loadingdialog != null)
                                if (loadingdialog.isShowing()) {
                                    loadingdialog.dismiss();

                                }
                        }
                    }
                });
    }

    // Counts coupons usable against a package renewal total; on success unused is stored and
    // setUsedNumTextView rewrites the coupon label with the package totals.
    private void getCouponsNum(String totalMoney, double day) {
        SharedPreferences share = this.getSharedPreferences("login_pref", Activity.MODE_PRIVATE);
        String userId = share.getString("user_id", "");

        Map<String, String> params = new HashMap<>();
        params.put("uid", userId);
        params.put("totalMoney", totalMoney + "");
        params.put("startTime", "" + xOverTime);
        params.put("endTime", "" + reletDate);
        params.put("Renewal", "1");
        params.put("useDay", day + "");
        params.put("ShopTakeSettings", orderDetail.getQhcShopStatus() + "");//取车地
        if (orderDetail.getData().get(0).getHitCircleCity() == null ||
                orderDetail.getData().get(0).getHitCircleCity().equals("")) {
            params.put("AvailablecityName", orderDetail.getData().get(0).getPickupCity() + "");

        } else {
            params.put("AvailablecityName", orderDetail.getData().get(0).getHitCircleCity() + "");

        }
        params.put("AvailableproductID", orderDetail.getData().get(0).getProduct_id() + "");
        Log.e("nyx", params + "");
        subscription = ApiManager.getInstence().getDailyService(this)
                .payCouponsNum(params)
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
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }

                        }
                        if (loadingdialog != null)
                            if (loadingdialog.isShowing()) {
                                loadingdialog.dismiss();

                            }
                    }

                    @Override
                    public void onNext(NewMyCouponsNumBean numBean) {

                        if (("0000").equals(numBean.getCode())) {
                            unused = numBean.getData().getUnusedCount();

                            setUsedNumTextView();

                        } else {
                            ToastUtil.showToast(numBean.getMessage());
                            if (loadingdialog != null)
                                if (loadingdialog.isShowing()) {
                                    loadingdialog.dismiss();

                                }
                        }
                    }
                });
    }

    // Writes the coupon label as none-available or the unused count. With a package it also passes
    // the stored package totals so the dialog's price keeps the package discount; without one it
    // clears any coupon.
    private void setUsedNumTextView() {

        if (unused == 0) {
            if (renewalPackageId != null && !renewalPackageId.equals("")) {
                relet_moneyDialog.setCouponPackage("", "暂无可用优惠券", 0, "", 0, 0, TotalSum, DiscountTotal, IsDayDiscount, BindDayDiscount);

            } else {
                relet_moneyDialog.setCoupon("", "暂无可用优惠券", 0, "", 0, 0, 0, false);
            }
        } else {
            if (renewalPackageId != null && !renewalPackageId.equals("")) {
                relet_moneyDialog.setCouponPackage("", "有" + unused + "张可用优惠券", 0, "", 0, 0, TotalSum, DiscountTotal, IsDayDiscount, BindDayDiscount);
            } else {
                relet_moneyDialog.setCoupon("", "有" + unused + "张可用优惠券", 0, "", 0, 0, 0, false);
            }

        }
    }

    // Same labels as setUsedNumTextView, used after a coupon is cleared; without a package it also
    // sets the member label in mode 3.
    private void setUsedNumTextViewVip() {

        if (unused == 0) {
            if (renewalPackageId != null && !renewalPackageId.equals("")) {
                relet_moneyDialog.setCouponPackage("", "暂无可用优惠券", 0,
                        "", 0, 0, TotalSum, DiscountTotal, IsDayDiscount, BindDayDiscount);
            } else {
                relet_moneyDialog.setCoupon("", "暂无可用优惠券", 0, "", 0, 0, 0, false);
                relet_moneyDialog.setVipFs("暂无可用优惠券", 3);
            }

        } else {
            if (renewalPackageId != null && !renewalPackageId.equals("")) {
                relet_moneyDialog.setCouponPackage("", "有" + unused + "张可用优惠券", 0,
                        "", 0, 0, TotalSum, DiscountTotal, IsDayDiscount, BindDayDiscount);
            } else {
                relet_moneyDialog.setCoupon("", "有" + unused + "张可用优惠券", 0, "", 0, 0, 0, false);
                relet_moneyDialog.setVipFs("有" + unused + "张可用优惠券", 3);
            }

        }
    }

    // The parameter status shadows the pay-tap flag and only selects the setVipFs mode: 0 after
    // the coupon count loads, 1 after member pricing is chosen.
    private void setUsedNumTextViews(int status) {

        if (status == 0) {

            if (unused == 0) {

                relet_moneyDialog.setVipFs("暂无可用优惠券", 0);

            } else {
                relet_moneyDialog.setVipFs("有" + unused + "张可用优惠券", 0);

            }
        } else {
            if (unused == 0) {

                relet_moneyDialog.setVipFs("暂无可用优惠券", 1);

            } else {
                relet_moneyDialog.setVipFs("有" + unused + "张可用优惠券", 1);

            }
        }

    }

    //用于点击优惠券的时候，接收返回来的选择值
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCoupons(EventSelectCoupons coupons) {
        // Receives the coupon picked on SelectCouponActivity, on the main thread, and applies it
        // to the money dialog, which must already exist from getServiceInfo. An empty id means
        // none: coupon fields are cleared and labels refreshed. Otherwise member and card flags
        // are dropped and, with a package, the price is recalculated (type 2); without one the
        // coupon goes to the dialog directly.
        CouponId = coupons.getCouponId();

        CouponType = coupons.getCouponType();
        CutPrice = coupons.getCutPrice();
        Discount = coupons.getDiscount();

        CouponName = coupons.getCouponName();

        CouponLimits = coupons.getCouponLimits();
        IsCarProject = coupons.isCarProject();
        CouponPrice = coupons.getCouponPrice();

        if (TextUtils.isEmpty(CouponId)) {

            CouponId = "";
            CouponName = "";
            IsCarProject = false;
            CouponPrice = 0;
            setUsedNumTextViewVip();
        } else {
            isFyk = 0;
            isMember = 0;

            // Here a package id of "0" also counts as no package.
            if (renewalPackageId != null && !renewalPackageId.equals("") && !renewalPackageId.equals("0")) {
                getreletPriceCalculation(2);
            } else {
                relet_moneyDialog.setCoupon(CouponId, CouponName, CouponType, Discount,
                        CutPrice, CouponLimits, CouponPrice, IsCarProject);
            }

        }

    }

    // Sends RenewalConfirmPaymentClick with the value-added amount, discount type and the dialog's
    // discount amount; JSON errors only print.
    private void ScRenewalConfirmPaymentClick(String product_id, String product_city, String product_name, String pick_time, String return_time,
                                              String value_added_amount, String preferential_type, double preferential_amount) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("product_id", product_id);

            properties.put("product_city", product_city);

            properties.put("product_name", product_name);

            properties.put("pick_time", pick_time);

            properties.put("return_time", return_time);

            properties.put("value_added_amount", value_added_amount);

            properties.put("preferential_type", preferential_type);

            properties.put("preferential_amount", preferential_amount);

            SensorsDataAPI.sharedInstance().track("RenewalConfirmPaymentClick", properties);

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    // Sends VehicleUpgradeClick for the change-car entry, with the current product as the
    // pre-upgrade name and price.
    private void ScVehicleUpgradeClick(String product_id, String product_city, String product_name, String order_status, String pick_time,
                                       String upgrade_pickup_time_interval, String before_upgrade_price, String before_upgrade_product_name, String seats,
                                       String engine_displacement, String gearbox, String cost_detail) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("product_id", product_id);

            properties.put("product_city", product_city);

            properties.put("product_name", product_name);

            properties.put("order_status", order_status);

            properties.put("order_status", order_status);

            properties.put("pick_time", pick_time);

            properties.put("upgrade_pickup_time_interval", upgrade_pickup_time_interval);

            properties.put("before_upgrade_price", before_upgrade_price);

            properties.put("before_upgrade_product_name", before_upgrade_product_name);

            properties.put("seats", seats);

            properties.put("engine_displacement", engine_displacement);

            properties.put("gearbox", gearbox);

            properties.put("cost_detail", cost_detail);

            SensorsDataAPI.sharedInstance().track("VehicleUpgradeClick", properties);

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    // Creates the renewal sub-order for normal orders, with or without a package, from the
    // location, device and amount fields filled by earlier steps; reletType is not part of the
    // request. On "0000" the renewal dialogs close and ReletPayActivity opens for result 10000;
    // "0725" shows the message and closes this screen, and "2000" warns about expired documents.
    public void PreToPayPackage(String reletTimeStr, int reletType, String reletDay, String bindRuleId) {

        loadingdialog.show();

        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderDetail.getData().get(0).getOrderNumber());
        map.put("reletEndTime", reletTimeStr);
        map.put("usercoupon_id", CouponId);
        // bindRuleId is sent only when a package was chosen.
        if (!bindRuleId.equals("")) {
            map.put("bindRuleId", bindRuleId);
        }
        map.put("longitude", longitude + "");
        map.put("latitude", latitude + "");
        map.put("cityName", city);
        map.put("mobileType", mobileType);
        map.put("EquipmentNum", equipmentNum);
        map.put("versionDistinction", "1");
        map.put("isMember", isMember + "");
        map.put("carMoney", ddzx_carMoney);
        map.put("enjoyServiceMoney", ddzx_enjoyServiceMoney);
        map.put("totalMoney", ddzx_totalMoney);
        map.put("discountMoney", ddzx_discountMoney);
        map.put("black_label_money", black_label_money);
        // The card amount is sent only when the card discount was chosen; a zero amount is sent as
        // the empty string.
        if (isFyk != 0) {
            if (fykMoney != null && !fykMoney.equals("0") && !fykMoney.equals("0.0") && !fykMoney.equals("0.00")) {
                map.put("fyCardMoney", fykMoney + "");

            } else {
                map.put("fyCardMoney", "");
            }
        }

        Log.e("dbg续租", map + "");
        subscription = ApiManager.getInstence().getDailyService(this).ReletOrderCreatetBindRuleByWallet(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreatOrderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // isFirst is restored on every answer so a later location fix can place an
                        // order again.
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
                    public void onNext(CreatOrderBean creatOrderBean) {

                        isFirst = true;

                        loadingdialog.dismiss();
                        if ("0000".equals(creatOrderBean.getCode())) {

                            // Every renewal dialog that may still be open is closed before the pay
                            // screen starts.
                            if (dialog != null && dialog.isShowing()) {

                                dialog.dismiss();
                            }

                            if (relet_moneyDialog != null && relet_moneyDialog.isShowing()) {
                                relet_moneyDialog.dismiss();
                            }

                            if (detailsBottomDialogMore != null && detailsBottomDialogMore.isShowing()) {
                                detailsBottomDialogMore.dismiss();
                            }

                            Intent confirmIntent = new Intent(OrderDetailsNewActivity.this, ReletPayActivity.class);
                            confirmIntent.putExtra("total_money", creatOrderBean.getTotalMoney());
                            confirmIntent.putExtra("car_name", tvName.getText().toString());
                            confirmIntent.putExtra("car_info", tvLabel1.getText().toString() + "|" + tvLabel2.getText().toString() + "|" + tvLabel3.getText().toString());
                            confirmIntent.putExtra("start_time", xOverTime);
                            confirmIntent.putExtra("relet_time", reletTimeStr);
                            confirmIntent.putExtra("relet_day", reletDay + "天");
                            confirmIntent.putExtra("order_num", orderDetail.getData().get(0).getOrderNumber());
                            confirmIntent.putExtra("orderId", creatOrderBean.getSubOrderID());
                            // The source extra is forwarded only when it is "1".
                            if (getIntent().getStringExtra("source") != null && getIntent().getStringExtra("source").equals("1")) {
                                confirmIntent.putExtra("source", getIntent().getStringExtra("source"));
                            }
                            confirmIntent.putExtra("xzId", creatOrderBean.getXzId());
                            confirmIntent.putExtra("GiveMoneyMax", creatOrderBean.getGiveMoneyMax());

                            // Request code 10000 makes onActivityResult reload the order when the
                            // pay screen returns.
                            startActivityForResult(confirmIntent, 10000);

                        } else if ("0725".equals(creatOrderBean.getCode())) {
                            ToastUtil.showToast(creatOrderBean.getMessage());
                            // Unless opened with source "1", the order list is asked to refresh;
                            // the screen closes in both cases.
                            if (getIntent().getStringExtra("source") == null || !getIntent().getStringExtra("source").equals("1")) {
                                EventBus.getDefault().post(new EventOrderSx(""));
                                finish();
                            }
                            finish();

                        } else if ("2000".equals(creatOrderBean.getCode())) {
                            ToastUtil.showToast("抱歉，由于您的证件已超期，无法继续下单，请联系客服协助更新证件后再下单。");
                        } else {
                            ToastUtil.showToast(creatOrderBean.getMessage());
                        }
                    }
                });

    }

    // Creates the renewal sub-order for blind-box orders, with EnjoymentServiceID fixed at "1" and
    // no package or amount fields. On "0000" the renewal dialogs and time picker close and the pay
    // screen opens; an empty code refreshes the order list and closes this screen.
    public void PreToPayBox(String reletTime, int reletType, String reletDay) {
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderDetail.getData().get(0).getOrderNumber());
        map.put("reletEndTime", reletTime);
        map.put("EnjoymentServiceID", "1");
        map.put("usercoupon_id", CouponId);
        map.put("longitude", longitude + "");
        map.put("latitude", latitude + "");
        map.put("cityName", city);
        map.put("mobileType", mobileType);
        map.put("EquipmentNum", equipmentNum);
        map.put("versionDistinction", "1");
        map.put("isMember", isMember + "");
        Log.v("dbg", "    续租   " + reletTime);
        subscription = ApiManager.getInstence().getDailyService(this).ReletCreateOrderBlindBox(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreatOrderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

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
                    public void onNext(CreatOrderBean creatOrderBean) {

                        isFirst = true;

                        loadingdialog.dismiss();
                        if ("0000".equals(creatOrderBean.getCode())) {

                            if (dialog != null && dialog.isShowing()) {

                                dialog.dismiss();
                            }

                            if (np != null) {

                                np.dismiss();
                            }

                            if (detailsBottomDialogMore != null && detailsBottomDialogMore.isShowing()) {
                                detailsBottomDialogMore.dismiss();
                            }

                            Intent confirmIntent = new Intent(OrderDetailsNewActivity.this, ReletPayActivity.class);
                            confirmIntent.putExtra("total_money", creatOrderBean.getTotalMoney());
                            confirmIntent.putExtra("car_name", tvName.getText().toString());
                            confirmIntent.putExtra("car_info", tvLabel1.getText().toString() + "|" + tvLabel2.getText().toString() + "|" + tvLabel3.getText().toString());
                            confirmIntent.putExtra("start_time", xOverTime);
                            confirmIntent.putExtra("relet_time", reletTime);
                            confirmIntent.putExtra("relet_day", reletDay + "天");
                            confirmIntent.putExtra("order_num", orderDetail.getData().get(0).getOrderNumber());
                            confirmIntent.putExtra("orderId", creatOrderBean.getSubOrderID());
                            if (getIntent().getStringExtra("source") != null && getIntent().getStringExtra("source").equals("1")) {
                                confirmIntent.putExtra("source", getIntent().getStringExtra("source"));
                            }
                            confirmIntent.putExtra("xzId", creatOrderBean.getXzId());
                            confirmIntent.putExtra("GiveMoneyMax", creatOrderBean.getGiveMoneyMax());

                            startActivityForResult(confirmIntent, 10000);

                        } else if ("2000".equals(creatOrderBean.getCode())) {
                            ToastUtil.showToast("抱歉，由于您的证件已超期，无法继续下单，请联系客服协助更新证件后再下单。");
                        } else if ("".equals(creatOrderBean.getCode())) {

                            EventBus.getDefault().post(new EventOrderSx(""));

                            finish();

                        } else {
                            ToastUtil.showToast(creatOrderBean.getMessage());
                        }
                    }
                });
    }

    // Sends RenewalPaymentClick with the chosen renewal end.
    private void ScRenewalPaymentClick(String product_id, String product_city, String product_name, String renewal_time) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("product_id", product_id);

            properties.put("product_city", product_city);

            properties.put("product_name", product_name);

            properties.put("renewal_time", renewal_time);

            SensorsDataAPI.sharedInstance().track("RenewalPaymentClick", properties);

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * 提前取车
     */
    public void getAheadGetCarPrice() {
        // Requests the calendar from the month of server time (getTimeStrings) through the month
        // of the planned pick-up and builds the ahead-pickup view (what 1). With now in month 10
        // and pick-up in month 12 of the same year the list is Y/10, Y/11, Y/12; if the pick-up
        // month were earlier, sumMonth would be negative and the list empty.
        StringBuffer stringBuffer = new StringBuffer();
        String orderBeginTime = orderDetail.getTimeStrings();//取车时间
        Date orderBeginTimeYear = new Date(DateFormatUtils.str2Long(orderBeginTime, true));
        Calendar orderBeginTimeCalendar = Calendar.getInstance();// 获得一个日历的实例
        orderBeginTimeCalendar.setTime(orderBeginTimeYear);// 初始化日历
        int startYear = orderBeginTimeCalendar.get(Calendar.YEAR);//起始年
        int startMonth = orderBeginTimeCalendar.get(Calendar.MONTH) + 1;//起始月
        int orderBeginTimeMonth = startYear * 12 + startMonth;

        //今天
        Date today = new Date(DateFormatUtils.str2Long(fStartTime, true));
        int todayYear = Integer.parseInt(yyyy.format(today));
        int todayMonth = Integer.parseInt(MM.format(today));
        int todayYearToMonth = todayYear * 12 + todayMonth;

        //计算取车到今天的月份
        int sumMonth = todayYearToMonth - orderBeginTimeMonth;
        for (int i = 0; i < sumMonth + 1; i++) {
            int needMonth = orderBeginTimeMonth + i;
            int _y = needMonth / 12;
            int _m = needMonth % 12;
            if (_m == 0) {
                _y = _y - 1;
                stringBuffer.append(_y + "/" + "12");
            } else {
                stringBuffer.append(_y + "/" + _m);
            }
            // Breaking before the comma leaves no trailing comma after the last month.
            if (i == sumMonth)
                break;
            stringBuffer.append(",");
        }

        getPriceCalendar(stringBuffer.toString(), 1);

    }

    /**
     * 延迟取车
     */
    public void getDelayedGetCarPrice() {
        // Covers the planned pick-up month through the current return month for the delayed-pickup
        // view (what 2), with both ends counted as year×12+month.
        StringBuffer stringBuffer = new StringBuffer();

        //结束时间
        Date orderEndTimeYear = new Date(DateFormatUtils.str2Long(fStartTime, true));
        Calendar orderEndTimeCalendar = Calendar.getInstance();// 获得一个日历的实例
        orderEndTimeCalendar.setTime(orderEndTimeYear);// 初始化日历
        int endYear = orderEndTimeCalendar.get(Calendar.YEAR);//起始年
        int endMonth = orderEndTimeCalendar.get(Calendar.MONTH) + 1;//起始月
        int orderEndTimeMonth = endYear * 12 + endMonth;

        //延期后还车时间
        Date afterEndTime = new Date(DateFormatUtils.str2Long(xOverTime, true));
        int afterEndTimeYear = Integer.parseInt(yyyy.format(afterEndTime));
        int afterEndTimeMonth = Integer.parseInt(MM.format(afterEndTime));
        int afterEndTimeYearToMonth = afterEndTimeYear * 12 + afterEndTimeMonth;

        //计算还车到今天的月份
        int sumMonth = afterEndTimeYearToMonth - orderEndTimeMonth;
        for (int i = 0; i < sumMonth + 1; i++) {
            int needMonth = orderEndTimeMonth + i;
            int _y = needMonth / 12;
            int _m = needMonth % 12;
            if (_m == 0) {
                _y = _y - 1;
                stringBuffer.append(_y + "/" + "12");
            } else {
                stringBuffer.append(_y + "/" + _m);
            }
            if (i == sumMonth)
                break;
            stringBuffer.append(",");
        }

        getPriceCalendar(stringBuffer.toString(), 2);
    }

    /**
     * 提前还车
     */
    public void getAheadReturnCarPrice() {
        // Covers the month of server time through the current return month for the ahead-return
        // view (what 3).
        StringBuffer stringBuffer = new StringBuffer();
        String orderBeginTime = orderDetail.getTimeStrings();//取车时间
        Date orderBeginTimeYear = new Date(DateFormatUtils.str2Long(orderBeginTime, true));
        Calendar orderBeginTimeCalendar = Calendar.getInstance();// 获得一个日历的实例
        orderBeginTimeCalendar.setTime(orderBeginTimeYear);// 初始化日历
        int startYear = orderBeginTimeCalendar.get(Calendar.YEAR);//起始年
        int startMonth = orderBeginTimeCalendar.get(Calendar.MONTH) + 1;//起始月
        int orderBeginTimeMonth = startYear * 12 + startMonth;

        //延期后还车时间
        Date afterEndTime = new Date(DateFormatUtils.str2Long(xOverTime, true));
        int afterEndTimeYear = Integer.parseInt(yyyy.format(afterEndTime));
        int afterEndTimeMonth = Integer.parseInt(MM.format(afterEndTime));
        int afterEndTimeYearToMonth = afterEndTimeYear * 12 + afterEndTimeMonth;

        //计算取车到今天的月份
        int sumMonth = afterEndTimeYearToMonth - orderBeginTimeMonth;
        for (int i = 0; i < sumMonth + 1; i++) {
            int needMonth = orderBeginTimeMonth + i;
            int _y = needMonth / 12;
            int _m = needMonth % 12;
            if (_m == 0) {
                _y = _y - 1;
                stringBuffer.append(_y + "/" + "12");
            } else {
                stringBuffer.append(_y + "/" + _m);
            }
            if (i == sumMonth)
                break;
            stringBuffer.append(",");
        }

        getPriceCalendar(stringBuffer.toString(), 3);
    }

    /**
     * 延迟还车
     */
    public void getDelayedReturnCarPrice() {
        // Covers the current return month and the month of the following day, so a return on a
        // month's last day asks for two months and any other day for one; it builds the
        // delayed-return view (what 4).
        StringBuffer stringBuffer = new StringBuffer();
        Date orderEndTimeYear = new Date(DateFormatUtils.str2Long(xOverTime, true));
        Calendar orderEndTimeCalendar = Calendar.getInstance();// 获得一个日历的实例
        orderEndTimeCalendar.setTime(orderEndTimeYear);// 初始化日历
        int startYear = orderEndTimeCalendar.get(Calendar.YEAR);//起始年
        int startMonth = orderEndTimeCalendar.get(Calendar.MONTH) + 1;//起始月
        int orderBeginTimeMonth = startYear * 12 + startMonth;

        orderEndTimeCalendar.add(Calendar.DAY_OF_MONTH, 1);
        int endYear = orderEndTimeCalendar.get(Calendar.YEAR);//起始年
        int endMonth = orderEndTimeCalendar.get(Calendar.MONTH) + 1;//起始月
        int orderAfterBeginTimeMonth = endYear * 12 + endMonth;

        //计算取车到今天的月份
        int sumMonth = orderAfterBeginTimeMonth - orderBeginTimeMonth;
        for (int i = 0; i < sumMonth + 1; i++) {
            int needMonth = orderBeginTimeMonth + i;
            int _y = needMonth / 12;
            int _m = needMonth % 12;
            if (_m == 0) {
                _y = _y - 1;
                stringBuffer.append(_y + "/" + "12");
            } else {
                stringBuffer.append(_y + "/" + _m);
            }
            if (i == sumMonth)
                break;
            stringBuffer.append(",");
        }

        getPriceCalendar(stringBuffer.toString(), 4);
    }

    // Builds the more sheet: optional rows start hidden and are enabled by order state for change
    // car, gift, deposit-free, edit order, cancel and calling the housekeeper.
    private void detailsBottomDialogMore() {
        detailsBottomDialogMore = new OrderDetailsBottomDialog(OrderDetailsNewActivity.this, R.layout.dialog_order_more_bottom, R.style.SelectChangeCarDialog);
        detailsBottomDialogMore.show();
        LinearLayout ll_mani = detailsBottomDialogMore.findViewById(R.id.ll_mani);
        LinearLayout ll_tqq = detailsBottomDialogMore.findViewById(R.id.ll_tqq);
        LinearLayout ll_yhq = detailsBottomDialogMore.findViewById(R.id.ll_yhq);
        LinearLayout ll_tqh = detailsBottomDialogMore.findViewById(R.id.ll_tqh);
        LinearLayout ll_yhh = detailsBottomDialogMore.findViewById(R.id.ll_yhh);
        LinearLayout ll_fyz = detailsBottomDialogMore.findViewById(R.id.ll_fyz);
        LinearLayout ll_qx = detailsBottomDialogMore.findViewById(R.id.ll_qx);
        LinearLayout ll_csj = detailsBottomDialogMore.findViewById(R.id.ll_csj);
        LinearLayout ll_zmmy = detailsBottomDialogMore.findViewById(R.id.ll_zmmy);
        LinearLayout ll_xgdd = detailsBottomDialogMore.findViewById(R.id.ll_xgdd);
        TextView tv_cancel = detailsBottomDialogMore.findViewById(R.id.tv_cancel);

        ll_xgdd.setVisibility(View.GONE);

        ll_tqq.setVisibility(View.GONE);
        ll_yhq.setVisibility(View.GONE);
        ll_tqh.setVisibility(View.GONE);
        ll_yhh.setVisibility(View.GONE);

        ll_zmmy.setVisibility(View.GONE);
        ll_mani.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        LinearLayout ll_ligj = detailsBottomDialogMore.findViewById(R.id.ll_ligj);

        // Change car uses the same test as huanche in orderDetails but also accepts status "0".
        long timeHour = DateFormatUtils.getTimeExpendHour(orderDetail.getTimeStrings(), fStartTime);
        changeCarTime = orderDetail.getChangeCarTime();
        if (timeHour >= fetchServiceTime && changeCarTime <= 0 && orderDetail.getData().get(0).getIsPay().equals("1") && (orderDetail.getData().get(0).getOrderStatus().equals("0") || orderDetail.getData().get(0).getOrderStatus().equals("1") || orderDetail.getData().get(0).getOrderStatus().equals("2")) && orderDetail.getChageShow()==0)  {
            if (blindboxkeyId != null && !blindboxkeyId.equals("") && !blindboxkeyId.equals("0")) {
//                    车型升级-使用盲盒（状态）
                ll_csj.setVisibility(View.GONE);
            } else {
                ll_csj.setVisibility(View.VISIBLE);
            }
        } else {
            ll_csj.setVisibility(View.GONE);
        }
        // Status "2" offers the gift and, unless SesameFreePass is set to something other than
        // "0", the deposit-free row, whose relief texts are prefetched by getServiceInfos;
        // statuses "3", "5" and "99" offer the gift only.
        if (orderDetail.getData().get(0).getOrderStatus().equals("2")) {
            //已出车
            ll_fyz.setVisibility(View.VISIBLE);
            if (orderDetail.getSesameFreePass() != null && !orderDetail.getSesameFreePass().equals("") && !orderDetail.getSesameFreePass().equals("0")) {
                ll_zmmy.setVisibility(View.GONE);
            } else {
                ll_zmmy.setVisibility(View.VISIBLE);
                getServiceInfos(blindboxkeyId, product_id);
            }
        } else if (orderDetail.getData().get(0).getOrderStatus().equals("3")) {
            //待结算
            ll_fyz.setVisibility(View.VISIBLE);
        }else if (orderDetail.getData().get(0).getOrderStatus().equals("5")) {
            ll_fyz.setVisibility(View.VISIBLE);
        }else if (orderDetail.getData().get(0).getOrderStatus().equals("99")) {
            ll_fyz.setVisibility(View.VISIBLE);
        }else {
            ll_fyz.setVisibility(View.GONE);
        }
        // Status "1" also offers deposit-free, and editing the order when it is not a package
        // order and pick-up is at least 2 hours away.
        if (orderDetail.getData().get(0).getOrderStatus().equals("1")) {
            //1---未出车
            if (orderDetail.getSesameFreePass() != null && !orderDetail.getSesameFreePass().equals("") && !orderDetail.getSesameFreePass().equals("0")) {
                ll_zmmy.setVisibility(View.GONE);
            } else {
                ll_zmmy.setVisibility(View.VISIBLE);
                getServiceInfos(blindboxkeyId, product_id);
            }
            if (orderDetail.getData().get(0).getSkupackageId() > 0) {
                ll_xgdd.setVisibility(View.GONE);
            } else if (DateFormatUtils.getTimeExpendHour(orderDetail.getTimeStrings(), fStartTime) < 2) {
                ll_xgdd.setVisibility(View.GONE);
            } else {
                ll_xgdd.setVisibility(View.VISIBLE);
            }
        }
        if (orderDetail.getData().get(0).getOrderStatus().equals("0") || orderDetail.getData().get(0).getOrderStatus().equals("1") || orderDetail.getData().get(0).getOrderStatus().equals("2")) {
            // Cancel needs a paid order ("1") in status 0, 1 or 2 and getChanceShow() null or
            // equal to "0".
            if(orderDetail.getData().get(0).getIsPay().equals("1")&& (orderDetail.getChanceShow() == null || orderDetail.getChanceShow().equals("0"))){
                ll_qx.setVisibility(View.VISIBLE);
            }else{
                ll_qx.setVisibility(View.GONE);
            }
        } else {
            ll_qx.setVisibility(View.GONE);
        }
        // Calling the housekeeper is offered only for statuses "5" and "99".
        if (orderDetail.getData().get(0).getOrderStatus().equals("5")||orderDetail.getData().get(0).getOrderStatus().equals("99")) {
            ll_ligj.setVisibility(View.VISIBLE);
        } else {
            ll_ligj.setVisibility(View.GONE);
        }

        ll_xgdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //编辑订单
                Intent intent = new Intent(OrderDetailsNewActivity.this, UpdateOrderWebActivity.class);
                // The edit page address carries the order id and the user id; the sheet closes
                // after opening it.
                intent.putExtra("url", "https://web.example/editOrder?orderId=" + orderId+"&uid="+loginPreferences.getString( "user_id", "")+"&ADTAG=app" );
                intent.putExtra("title", "修改订单");
                startActivity(intent);
                detailsBottomDialogMore.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsBottomDialogMore.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ll_zmmy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                detailsBottomDialogMore.dismiss();
                DialogShowZmMy();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ll_ligj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a contact stored by orderDetails, a fixed service number is used;
                // ACTION_DIAL opens the dialer with the number and does not place the call.
                if (callNum==null||callNum.equals("")){
                    callNum="4000000000";
                }
                DialogUtil.showTwoBtnNoTitleDialog(OrderDetailsNewActivity.this, callNum, "呼叫", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + callNum);
                        intent.setData(data);
                        startActivity(intent);
                        ScContactHousekeeperClick(product_id,product_city,product_name);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ll_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsBottomDialogMore.dismiss();

                cancelOrder();

                ScCancelOrderClick(orderId,pick_location,return_location);
                BurialPointUtils.fyCarPageClick("0010");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ll_fyz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMapleLeafGift();
                ScFengYePraiseClick(product_id,product_city,product_name,order_status);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ll_csj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Change car first loads the alternative products; their list dialog opens only on
                // success.
                getCarList();
                ScVehicleUpgradeClick(product_id,product_city,product_name,order_status,pick_time, DateUtil.getTimeC(pick_time),before_upgrade_price,product_name,seats,engine_displacement,gearbox,cost_detail);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        detailsBottomDialogMore.setCancelable(true);
        detailsBottomDialogMore.setCanceledOnTouchOutside(true);

    }

    // Loads cars the order can switch to, sending the pick-up and return servicing values stored
    // by saveOrTake.
    private void getCarList() {
        loadingdialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("ckservicing", "" + ckservicing);
        params.put("rkservicing", "" + rkservicing);

        subscription = ApiManager.getInstence().getDailyService(OrderDetailsNewActivity.this)
                .productListChange(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProductList>() {

                    @Override
                    public void onCompleted() {

                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {             //HTTP错误
                            HttpException httpException = (HttpException) e;

                            //对不同错误进行不同处理
                            ResponseBody body = httpException.response().errorBody();
                            try {
                                Log.e("debug00", body.string());

                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onNext(ProductList productList) {
                        loadingdialog.dismiss();
                        if ("0000".equals(productList.getCode())) {
                            createPacketsDialog(productList.getData(), productList.getOssurl());
                            carDetailDialog.show();
                        } else {
                            ToastUtil.showToast(productList.getMessage());
                        }
                    }
                });
    }

    // Builds the change-car dialog; an empty list shows the no-order view here as well as the
    // no-data frame from initListDialog.
    private void createPacketsDialog(List<ProductList.DataBean> productList, String ossurl) {
        carDetailDialog = new SelectChangeCarDialog(this, R.layout.activity_car_select, R.style.SelectChangeCarDialog);
        initListDialog(carDetailDialog, productList, ossurl);

        TextView tv_title = carDetailDialog.findViewById(R.id.dialog_title);

        tv_title.setText("更换车型");

        if(productList.size()==0){
            RelativeLayout ll_no_order = carDetailDialog.findViewById(R.id.ll_no_order);
            ll_no_order.setVisibility(View.VISIBLE);
        }

        carDetailDialog.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        carDetailDialog.setCancelable(true);
        carDetailDialog.setCanceledOnTouchOutside(true);
    }

    // Fills the change-car list and wires item taps. Each row shows image, name, three labels,
    // base price and up to two tags; the struck-through old price is made INVISIBLE, keeping its
    // space, when it is switched off or zero.
    private void initListDialog(final SelectChangeCarDialog pickUpCarPlaceDialog, final List<ProductList.DataBean> datas, final String oss) {
        FrameLayout fl_no_data = (FrameLayout) pickUpCarPlaceDialog.findViewById(R.id.ll_no_data);
        ScrollView scrollview = (ScrollView) pickUpCarPlaceDialog.findViewById(R.id.slv);
        RecyclerView rvCarType = (RecyclerView) pickUpCarPlaceDialog.findViewById(R.id.recyclerview_right);
        rvCarType.setVisibility(View.GONE);
        scrollview.setVisibility(View.VISIBLE);
        MyListView carList = (MyListView) pickUpCarPlaceDialog.findViewById(R.id.dialog_car_select_lv);
        if (datas.size() > 0) {
            fl_no_data.setVisibility(View.GONE);
        } else {
            fl_no_data.setVisibility(View.VISIBLE);
        }
        final CommonAdapter adapter = new CommonAdapter<ProductList.DataBean>(OrderDetailsNewActivity.this, datas, R.layout.change_car_item) {
            @Override
            public void convert(ViewHolder holder, ProductList.DataBean item) {
                ImageView carIv = (ImageView) holder.getView(R.id.iv_car);
                TextView carNameTv = (TextView) holder.getView(R.id.tv_carname);
                TextView flag_tv = (TextView) holder.getView(R.id.tv_flag);
                TextView flag_tv2 = (TextView) holder.getView(R.id.tv_flag2);
                TextView flag_tv3 = (TextView) holder.getView(R.id.tv_flag3);
                final TextView priceTv = (TextView) holder.getView(R.id.tv_price);
                TextView priceTv1 = (TextView) holder.getView(R.id.tv_label1);
                TextView priceTv2 = (TextView) holder.getView(R.id.tv_label2);
                TextView tv_original = (TextView) holder.getView(R.id.tv_original);
                // The old price reads per day, and the strike-through flag is set on the view's
                // paint.
                tv_original.setText("¥" + item.getOldPrice() + "/天");
                tv_original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                if (item.getIsOpenOldPrice()==0||item.getOldPrice()==0) {
                    tv_original.setVisibility(View.INVISIBLE);
                } else {
                    tv_original.setVisibility(View.VISIBLE);
                }
                Glide.with(OrderDetailsNewActivity.this).load(oss + item.getProductImage()).into(carIv);
                carNameTv.setText(item.getProductName());
                flag_tv.setText(item.getOutputVolume());
                flag_tv2.setText(item.getVariableBox());
                flag_tv3.setText(item.getSeatNumber());
                priceTv.setText(CommonUtils.doubleTrans(item.getBasicsPrice()));
                if (("").equals(item.getLabelNameOne()) || item.getLabelNameOne() == null) {
                    priceTv1.setVisibility(View.GONE);
                } else {
                    priceTv1.setVisibility(View.VISIBLE);
                    priceTv1.setText(item.getLabelNameOne());
                }
                if (("").equals(item.getLabelNameTwo()) || item.getLabelNameTwo() == null) {
                    priceTv2.setVisibility(View.GONE);
                } else {
                    priceTv2.setVisibility(View.VISIBLE);
                    priceTv2.setText(item.getLabelNameTwo());
                }
            }
        };
        carList.setAdapter(adapter);
        carList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // A negative position comes from a header row and is ignored apart from analytics.
                if (position < 0) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                // A CanUseInventory of "0" means the car is taken for these times, and only a
                // notice is shown.
                if (!datas.get(position).getCanUseInventory().equals("0")) {
                    bottomFullDialog = new SelectChangeCarDialog(OrderDetailsNewActivity.this, R.style.SelectChangeCarDialog);
                    ImageView carIv = (ImageView) bottomFullDialog.findViewById(R.id.dialog_car_iv);
                    TextView carNameTv = (TextView) bottomFullDialog.findViewById(R.id.dialog_car_name_tv);
                    TextView tvLabel1 = (TextView) bottomFullDialog.findViewById(R.id.tv_label1);
                    TextView tvLabel2 = (TextView) bottomFullDialog.findViewById(R.id.tv_label2);
                    TextView dialog_tv_label1 = (TextView) bottomFullDialog.findViewById(R.id.dialog_tv_label1);
                    TextView dialog_tv_label2 = (TextView) bottomFullDialog.findViewById(R.id.dialog_tv_label2);
                    TextView dialog_tv_label3 = (TextView) bottomFullDialog.findViewById(R.id.dialog_tv_label3);
                    TextView carPriceTv = (TextView) bottomFullDialog.findViewById(R.id.dialog_car_price_tv);
                    TextView oldPayTv = (TextView) bottomFullDialog.findViewById(R.id.dialog_old_pay_tv);
                    TextView changePayTv = (TextView) bottomFullDialog.findViewById(R.id.dialog_change_pay_tv);
                    TextView differencePayTv = (TextView) bottomFullDialog.findViewById(R.id.dialog_difference_pay_tv);
                    Glide.with(OrderDetailsNewActivity.this).load(oss + datas.get(position).getProductImage()).into(carIv);
                    carNameTv.setText(datas.get(position).getProductName());
                    dialog_tv_label1.setText(datas.get(position).getOutputVolume());
                    dialog_tv_label2.setText(datas.get(position).getVariableBox());
                    dialog_tv_label3.setText(datas.get(position).getSeatNumber());
                    if (("").equals(datas.get(position).getLabelNameOne()) || datas.get(position).getLabelNameOne() == null) {
                        tvLabel1.setVisibility(View.GONE);
                    } else {
                        tvLabel1.setVisibility(View.VISIBLE);
                        tvLabel1.setText(datas.get(position).getLabelNameOne());
                    }
                    if (("").equals((datas.get(position).getLabelNameTwo())) || datas.get(position).getLabelNameTwo() == null) {
                        tvLabel2.setVisibility(View.GONE);
                    } else {
                        tvLabel2.setVisibility(View.VISIBLE);
                        tvLabel2.setText(datas.get(position).getLabelNameTwo());
                    }
                    carPriceTv.setText(CommonUtils.doubleTrans(datas.get(position).getBasicsPrice()));
                    // Current spend is car money plus value-added money, or car money alone for
                    // package orders; the difference is the new total minus that, so 800 car, 120
                    // service and an 1100 total show 920 current and 180 difference.
                    if (orderDetail.getData().get(0).getSkupackageId() > 0) {
                        oldPayTv.setText(CommonUtils.formatMoney(BigDecimalUtils.add("0", carMoney, 2)));
                    } else {
                        oldPayTv.setText(CommonUtils.formatMoney(BigDecimalUtils.add(YzxMoney, carMoney, 2)));
                    }
                    changePayTv.setText(CommonUtils.formatMoney(datas.get(position).getTotalProductPrice()));
                    if (orderDetail.getData().get(0).getSkupackageId() > 0) {
                        differencePayTv.setText(CommonUtils.formatMoney(BigDecimalUtils.round(BigDecimalUtils.sub(datas.get(position).getTotalProductPrice(), BigDecimalUtils.add("0", carMoney, 2), 2), 2)));
                    } else {
                        differencePayTv.setText(CommonUtils.formatMoney(BigDecimalUtils.round(BigDecimalUtils.sub(datas.get(position).getTotalProductPrice(), BigDecimalUtils.add(YzxMoney, carMoney, 2), 2), 2)));
                    }
                    bottomFullDialog.findViewById(R.id.dialog_cancel_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bottomFullDialog.dismiss();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });

                    bottomFullDialog.findViewById(R.id.dialog_commit_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bottomFullDialog.dismiss();
                            // Confirming closes the detail and requests the change with the car's
                            // id, price, name, car list, package id and IsPorsche flag.
                            dialogChangeCar(datas.get(position).getId(), datas.get(position).getBasicsPrice() + "", datas.get(position).getProductName(), datas.get(position).getCarList(), datas.get(position).getPackageId(), datas.get(position).getIsPorsche());
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });

                    bottomFullDialog.findViewById(R.id.dialog_change_rl).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    bottomFullDialog.setCancelable(true);
                    bottomFullDialog.setCanceledOnTouchOutside(true);
                    bottomFullDialog.show();
                } else {
                    DialogUtil.showOneBtnNoTitleDialog(OrderDetailsNewActivity.this, "当前时间已租完，请换个时间段试试吧~",
                            "朕知道了", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    // Asks the server to switch the order to product id. CidArray and packageId are filled only
    // when isPorsche is non-empty and not "0", otherwise sent empty; on success the details
    // reload, the order list is told to refresh, the car list closes and a notice says the
    // difference will be charged as a pending item.
    private void dialogChangeCar(String id, String priceSum, String productName, String carList, String packageId, String isPorsche) {
        loadingdialog.show();
        Map<String, String> map = new HashMap<String, String>();
        map.put("productID", id);
        map.put("orderNo", orderDetail.getData().get(0).getOrderNumber());

        if (isPorsche != null && !isPorsche.equals("") && !isPorsche.equals("0")) {
            map.put("CidArray", carList);
            map.put("packageId", packageId);
        } else {
            map.put("CidArray", "");
            map.put("packageId", "");
        }

        subscription = ApiManager.getInstence().getDailyService(this).userChangeCar(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FreeModel>() {
                    @Override
                    public void onCompleted() {
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("debug00", e.toString());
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
                    public void onNext(FreeModel freeModel) {
                        loadingdialog.dismiss();
                        if ("0000".equals(freeModel.getCode())) {
                            if (detailsBottomDialogMore != null && detailsBottomDialogMore.isShowing()) {
                                detailsBottomDialogMore.dismiss();
                            }
                            orderDetails(orderId);
                            EventBus.getDefault().post(new EventOrderSx(""));
                            carDetailDialog.dismiss();
                            // The notice's two buttons only report analytics.
                            DialogUtil.showTwoBtnNoTitleDialog(OrderDetailsNewActivity.this, "您已更换租赁车辆，换车差价将在待支付项目收取", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            }, "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                        } else {
                            ToastUtil.showToast(freeModel.getMessage());
                        }
                    }
                });
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        // Collects what the cancel screens display into a Serializable bean. Unpaid orders get
        // type "2" and the reason screen, paid orders type "1" and the new cancel screen; the day
        // count is read from the on-screen text.
        CancelOrderDataBean cancelOrderDataBean = new CancelOrderDataBean();
        cancelOrderDataBean.setDay(tvDay.getText().toString());
        cancelOrderDataBean.setBlindboxkeyId(blindboxkeyId);
        cancelOrderDataBean.setOrderId(orderId);
        cancelOrderDataBean.setCarImg(orderDetail.getOssurl() + orderDetail.getData().get(0).getProductImage());
        cancelOrderDataBean.setCarName(orderDetail.getData().get(0).getProductName());
        cancelOrderDataBean.setLabel1(orderDetail.getData().get(0).getOutputVolume());
        cancelOrderDataBean.setLabel2(orderDetail.getData().get(0).getVariableBox());
        cancelOrderDataBean.setLabel3(orderDetail.getData().get(0).getSeatNumber());
        cancelOrderDataBean.setfStartTime(fStartTime);
        cancelOrderDataBean.setfEndTime(xOverTime);
        // The lease term joins the planned pick-up and return with the 一 character.
        cancelOrderDataBean.setLeaseterm(orderDetail.getData().get(0).getYPickupCarTime() + "一" + orderDetail.getData().get(0).getYReturnCarTime());
        cancelOrderDataBean.setProduct_id(product_id);
        cancelOrderDataBean.setProduct_name(product_name);
        cancelOrderDataBean.setCancel_pickup_time_interval(DateUtil.getTimeC(fStartTime));
        cancelOrderDataBean.setProduct_city(product_city);
        cancelOrderDataBean.setOrder_status(order_status);
        cancelOrderDataBean.setPick_location(pick_location);
        cancelOrderDataBean.setReturn_location(return_location);
        cancelOrderDataBean.setCost_detail(cost_detail);
        cancelOrderDataBean.setOrderNo(tvOrderNum.getText().toString());
        cancelOrderDataBean.setSkupackageId(orderDetail.getData().get(0).getSkupackageId());
        cancelOrderDataBean.setTotalMoney(orderDetail.getData().get(0).getTotalMoney());
        Intent intent1 = new Intent();
        if (orderDetail.getData().get(0).getIsPay().equals("0")) {
            cancelOrderDataBean.setType("2");
            intent1.setClass(this, CancelOrderReasonActivity.class);
        } else {
            cancelOrderDataBean.setType("1");
            intent1.setClass(this, NewCancelOrderActivity.class);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("cancelOrderDataBean", cancelOrderDataBean);
        intent1.putExtras(bundle);
        startActivity(intent1);
    }

    /**
     * 续租触发
     *
     * @param product_id
     * @param product_city
     * @param product_name
     * @param return_time
     */
    private void ScRenewalClick(String product_id, String product_city, String product_name, String return_time) {
        // Sends RenewalClick with the current return time.
        try {
            JSONObject properties = new JSONObject();
            properties.put("product_id", product_id);
            properties.put("product_city", product_city);
            properties.put("product_name", product_name);
            properties.put("return_time", return_time);
            SensorsDataAPI.sharedInstance().track("RenewalClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Sends EvaluateClick with the displayed status text.
    private void ScEvaluateClick(String product_id, String product_city, String product_name, String order_status) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("product_id", product_id);
            properties.put("product_city", product_city);
            properties.put("product_name", product_name);
            properties.put("order_status", order_status);
            SensorsDataAPI.sharedInstance().track("EvaluateClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Sends PaymentClick for an unpaid order's confirm tap.
    private void ScPaymentClick(String product_id, String product_city, String product_name, String pick_time, String return_time, String pick_location, String return_location, String cost_detail) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("product_id", product_id);
            properties.put("product_city", product_city);
            properties.put("product_name", product_name);
            properties.put("pick_time", pick_time);
            properties.put("return_time", return_time);
            // ordering_process_version "2.0" is added only for orders without a package
            // (SkupackageId ≤ 0).
            if (orderDetail.getData().get(0).getSkupackageId() <= 0) {
                properties.put("ordering_process_version", "2.0");
            }
            properties.put("orderid", orderId);
            properties.put("pick_location", pick_location);
            properties.put("return_location", return_location);
            properties.put("cost_detail", cost_detail);
            SensorsDataAPI.sharedInstance().track("PaymentClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Prepares payment of an unpaid order from the number shown on screen. On "0000" it opens
    // PayActivity with amounts, times, deposits and flags, type 1 for blind-box orders and 0
    // otherwise, carType 1 for package orders, and then closes this screen.
    private void postRePay() {
        loadingdialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", tvOrderNum.getText().toString());
        subscription = ApiManager.getInstence()
                .getDailyService(this)
                .PrepayFormWallet(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreatOrderBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(CreatOrderBean creatOrderBean) {
                        loadingdialog.dismiss();
                        if ("0000".equals(creatOrderBean.getCode())) {
                            Intent intent = new Intent(OrderDetailsNewActivity.this, PayActivity.class);
                            if (blindboxkeyId != null && !blindboxkeyId.equals("") &&
                                    !blindboxkeyId.equals("0")) {
                                intent.putExtra("type", 1);
                            } else {
                                intent.putExtra("type", 0);
                            }
                            intent.putExtra("total_money", orderDetail.getData().get(0).getTotalMoney());
                            intent.putExtra("car_name", tvName.getText());
                            intent.putExtra("car_info", tvLabel1.getText().toString()
                                    + " | " + tvLabel2.getText().toString()
                                    + " | " + tvLabel3.getText().toString());
                            intent.putExtra("start_time", fStartTime);
                            intent.putExtra("end_time", fOverTime);
                            intent.putExtra("order_num", orderId);
                            intent.putExtra("order_num", orderId);
                            intent.putExtra("orderId",creatOrderBean.getOrderId());
                            intent.putExtra("GiveMoneyMax",creatOrderBean.getGiveMoneyMax());
                            if(orderDetail.getData().get(0).getSkupackageId()>0){
                                intent.putExtra("carType",1);
                            }
                            intent.putExtra("daiPay",true);
                            intent.putExtra("yJXzType",0);
                            intent.putExtra("CutCarDeposit",""+orderDetail.getData().get(0).getCutCarDeposit());
                            intent.putExtra("CarDeposit", "" + orderDetail.getData().get(0).getCarDeposit());
                            intent.putExtra("RegulationsDeposit",""+orderDetail.getData().get(0).getRegulationsDeposit());
                            intent.putExtra("sxType",1);
                            intent.putExtra("productImage",imgUrl);
                            intent.putExtra("days",""+tvDay.getText().toString());
                            startActivityForResult(intent,10000);
                            finish();
                        } else {
                            ToastUtil.showToast(creatOrderBean.getMessage());
                        }
                    }
                });
    }

    // Switches the banner area: 0 hides both panels with the plain background, 1 shows the waiting
    // panel, 2 the pending-charge panel, and the last two share a background. Other values change
    // nothing.
    private void noShow(int i) {
        if (i == 0) {
            llDaipay.setVisibility(View.GONE);
            llDengdai.setVisibility(View.GONE);
            llMainBg.setBackground(getResources().getDrawable(R.drawable.image_order_details_bg_q));
        } else if (i == 1) {
            llDaipay.setVisibility(View.GONE);
            llDengdai.setVisibility(View.VISIBLE);
            llMainBg.setBackground(getResources().getDrawable(R.drawable.image_order_z));
        } else if (i == 2) {
            llDaipay.setVisibility(View.VISIBLE);
            llDengdai.setVisibility(View.GONE);
            llMainBg.setBackground(getResources().getDrawable(R.drawable.image_order_z));
        }
    }

    // Returns "0" for null or empty, so a missing TotalNum means no pending items.
    private String StringToZ(String str) {
        return str != null && !str.equals("") ? str : "0";
    }

    // Looks up the web address of one contract; a null address becomes "" before the web screen
    // opens, and failures only log.
    private void getContractAddr(String phone, String orderId, String carType) {

        Map<String, String> map = new HashMap<>();
        map.put("Telphone", phone);
        map.put("ssqNo", orderId);

        subscription = ApiManager.getInstence()
                .getDailyService(this)
                .getContractAddr(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ContractAddressBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(ContractAddressBean contractAddressBean) {
                        if ("0000".equals(contractAddressBean.getCode())) {
                            if (contractAddressBean.getAddressUrl() == null) {
                                contractAddressBean.setAddressUrl("");
                            }
                            Intent intent = new Intent();
                            intent.setClass(OrderDetailsNewActivity.this, WebActivity.class);
                            intent.putExtra("url", contractAddressBean.getAddressUrl());
                            intent.putExtra("type", "合同");
                            intent.putExtra("title", carType);
                            startActivity(intent);
                        }
                    }
                });
    }

    // Requests the signed authorization string for a deposit-free pre-authorization on a normal
    // order and passes it to authV2; the loading dialog shown by the deposit-free tap is dismissed
    // on any answer.
    public void getAuthInfo(String oid, String usekey) {
        Map<String, String> map = new HashMap<>();
        map.put("OrderKey_Id", oid);
        map.put("UserKey_Id", usekey);
        map.put("VersionDistinction", "1");
        subscription = ApiManager.getInstence()
                .getDailyService(this)
                .UsesesamefreeChargeThree(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AliPayModel>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(AliPayModel aliPayModel) {
                        loadingdialog.dismiss();
                        if ("0000".equals(aliPayModel.getCode())) {
                            String authInfo = aliPayModel.getData();
                            authV2(authInfo);
                        } else {
                            ToastUtil.showToast(aliPayModel.getMessage());
                        }
                    }
                });
    }

    // Same as getAuthInfo, through the blind-box endpoint.
    public void getAuthInfoMH(String oid, String usekey) {
        Map<String, String> map = new HashMap<>();
        map.put("OrderKey_Id", oid);
        map.put("UserKey_Id", usekey);
        map.put("VersionDistinction", "1");
        subscription = ApiManager.getInstence()
                .getDailyService(this)
                .UsesesamefreeChargeThreeBlindBox(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AliPayModel>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(AliPayModel aliPayModel) {
                        loadingdialog.dismiss();
                        if ("0000".equals(aliPayModel.getCode())) {
                            String authInfo = aliPayModel.getData();
                            authV2(authInfo);
                        } else {
                            ToastUtil.showToast(aliPayModel.getMessage());
                        }
                    }
                });
    }

    // Loads the pending-charge records and their storage prefix for DialogShowDZF.
    public void getOrderDailsPayInfoList(String orderId) {

        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        subscription = ApiManager.getInstence()
                .getDailyService(this)
                .OrderDailsPayInfoList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDailsPayInfoListBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(OrderDailsPayInfoListBean order) {
                        loadingdialog.dismiss();
                        if ("0000".equals(order.getCode())) {
                            DialogShowDZF(order.getData(), order.getOssurl());
                        } else {
                            ToastUtil.showToast(order.getMessage());
                        }
                    }
                });
    }

    // AuthTask.authV2 waits for the user to finish the authorization, so it runs on a new thread
    // and the result map reaches myHandler as what 0 for main-thread handling.
    public void authV2(final String authInfo) {
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(OrderDetailsNewActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                Message msg = new Message();
                msg.what = 0;
                msg.obj = result;
                myHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用，结果交给 myHandler
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    // Sends ZhimaDepositfreeClick with no properties.
    private void ScZhimaDepositfreeClick() {
        JSONObject properties = new JSONObject();
        SensorsDataAPI.sharedInstance().track("ZhimaDepositfreeClick", properties);
    }

    // Loads one pending item's cost lines and voucher photos; its first parameter receives daiId
    // from the caller and is sent under "daiId". The dialog opens only for "0000" with data.
    private void getData(String DaiPayNumber, String orderId, String daitype) {
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();

        map.put("daiId", DaiPayNumber);
        map.put("oid", orderId);
        map.put("daitype", daitype);
        Log.e("debug001111", "" + map);
        subscription = ApiManager.getInstence()
                .getDailyService(this)
                .getOrderDaiInfo(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDaiInfoBean>() {

                    @Override
                    public void onCompleted() {
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(OrderDaiInfoBean orderDaiInfoBean) {
                        loadingdialog.dismiss();
                        if ("0000".equals(orderDaiInfoBean.getCode())) {

                            if (orderDaiInfoBean.getData() != null && orderDaiInfoBean.getData().size() != 0) {
                                DialogShowDZFMoney(orderDaiInfoBean.getData().get(0).getResult2()
                                        , orderDaiInfoBean.getOssurl(), orderDaiInfoBean.getData().get(0).getSlrPhotos());
                            }

                        }
                    }
                });
    }

    // Prepares wallet payment of one pending item from its pay number and type; on "0000" it opens
    // the pending-payment screen with the server's sub-order id, the item and order ids, the
    // amount and the account balance, "0" when missing.
    private void getSCOrder(String orderG, String DaiType, String orderNumber,
                            String DaiPayNumber, String orderMoney, String orderID, String daiId) {
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("DaiPayNumber", orderG);
        map.put("daitype", DaiType);
        subscription = ApiManager.getInstence()
                .getDailyService(this)
                .PrepayDaiWallet(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDaiPayBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(OrderDaiPayBean orderDaiPayBean) {
                        loadingdialog.dismiss();
                        if ("0000".equals(orderDaiPayBean.getCode())) {
                            Intent intent = new Intent(OrderDetailsNewActivity.this, DaiZhiFuXPayActivity.class);
                            intent.putExtra("DaiType", DaiType);
                            intent.putExtra("DaiorderId", orderDaiPayBean.getDaiorderId());
                            intent.putExtra("orderNumber", orderNumber);
                            intent.putExtra("name", DaiPayNumber);
                            intent.putExtra("daiId", daiId);
                            intent.putExtra("activity", "OrderDetailsNewActivity");
                            intent.putExtra("oid", orderID);
                            intent.putExtra("orderMoney", orderMoney);
                            if (orderDaiPayBean.getTotalAccountMoney() != null && !orderDaiPayBean.getTotalAccountMoney().equals("")) {
                                intent.putExtra("TotalAccountMoney", orderDaiPayBean.getTotalAccountMoney());
                            } else {
                                intent.putExtra("TotalAccountMoney", "0");
                            }
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(orderDaiPayBean.getMessage());
                        }
                    }
                });
    }

    // Closes the screen on EventPayToDzf; a null event is ignored.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventPayToDzf(EventPayToDzf eventGoHomeClose) {

        if (eventGoHomeClose == null) {
            return;
        }
        finish();

    }

    // Any EventHomeGo closes this screen.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventHomeGo(EventHomeGo eventGoHomeClose) {
        finish();

    }

    // Request 10000 (renewal or order payment) or result 999 closes the more sheet and reloads the
    // order. Because this activity is registered for EventPayToDzf, the post also reaches
    // eventPayToDzf, which finishes this screen.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10000 || resultCode == 999) {
            EventBus.getDefault().post(new EventPayToDzf(""));
            if (detailsBottomDialogMore != null) {
                if (detailsBottomDialogMore.isShowing()) {
                    detailsBottomDialogMore.dismiss();
                }
            }

            orderDetails(orderId);
        } else if (requestCode == 20000 && resultCode == 20000) {
            // A rating screen returning 20000 hides the evaluate button without a reload.
            tv_right.setVisibility(View.GONE);

        }

    }

    // Unregisters the subscriber registered in onCreate.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    // EventGoHomeClose closes this screen.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventGoHomeClose(EventGoHomeClose eventGoHomeClose) {
        finish();
    }

    // A cancellation completed on another screen closes this one.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelOrderEvent(EventCancelOrder eventGoHomeClose) {
        finish();
    }

    // Checks whether the user has an order still waiting for a rating; if so the first one's oid
    // is kept and the survey dialog opens. Failures only log.
    public void getOrderNotEvaluated(String userKey_Id) {

        Map<String, String> map = new HashMap<>();
        map.put("uid", userKey_Id);

        subscription = ApiManager.getInstence()
                .getDailyService(this)
                .getGetOrderNotEvaluated(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderHomeEvaluatedBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(OrderHomeEvaluatedBean orderHomeEvaluatedBean) {
                        if (orderHomeEvaluatedBean.getCode().equals("0000")) {
                            if (orderHomeEvaluatedBean.getData() != null && orderHomeEvaluatedBean.getData().size() != 0) {
                                oid = orderHomeEvaluatedBean.getData().get(0).getOid();
                                showDialog();
                            }
                        }
                    }
                });
    }

    // Runs a three-step survey in one non-cancelable dialog: a grade with its tags, then usage
    // scenes, then other rental platforms. All answers are reset on entry; list is the adapter's
    // backing list and is swapped in place at each step, while p holds the grade (1 very good, 2
    // average, 3 poor) and po the step after the first.
    public void showDialog() {
        list1.clear();
        list2.clear();
        list3.clear();
        list.clear();
        content = "";
        commonPlatform = "";
        carScene = "";
        sceneRemarks = "";
        p = 0;
        po = 0;
        agreementDialog = new CenterFullSDialog(OrderDetailsNewActivity.this, R.style.AgreementSDialog, R.layout.dialog_fy_evaluate, false);
        TextView titleTv = agreementDialog.findViewById(R.id.tv_dialog_title);
        ImageView iv_1 = agreementDialog.findViewById(R.id.iv_1);
        ImageView iv_2 = agreementDialog.findViewById(R.id.iv_2);
        ImageView iv_3 = agreementDialog.findViewById(R.id.iv_3);
        LinearLayout ll_title_image = agreementDialog.findViewById(R.id.ll_title_image);
        EditText et_qt = agreementDialog.findViewById(R.id.et_qt);
        TextView cancelTv = agreementDialog.findViewById(R.id.dialog_cancel_tv);
        TextView dialog_commit_tv = agreementDialog.findViewById(R.id.dialog_commit_tv);
        DialogEvaluateAdapter dialogEvaluateAdapter = new DialogEvaluateAdapter(OrderDetailsNewActivity.this, list);
        RecyclerView recyclerview = (RecyclerView) agreementDialog.findViewById(R.id.recyclerview);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(OrderDetailsNewActivity.this, 3, GridLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(dialogEvaluateAdapter);
        iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_1.setImageResource(R.drawable.image_praise_true);
                iv_2.setImageResource(R.drawable.image_middle);
                iv_3.setImageResource(R.drawable.image_negative);
                // Picking a grade rebuilds all tag lists unselected, so switching grade drops
                // earlier ticks; the chosen icon is disabled so tapping it again cannot reset the
                // list.
                initDataDialog();
                //1非常好 2一般 3很差
                p = 1;
                iv_3.setClickable(true);
                iv_3.setEnabled(true);
                iv_2.setClickable(true);
                iv_2.setEnabled(true);
                iv_1.setClickable(false);
                iv_1.setEnabled(false);
                titleTv.setText("“本次体验很赞”");
                list.clear();
                list.addAll(list1);
                dialogEvaluateAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        iv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_1.setImageResource(R.drawable.image_praise);
                iv_2.setImageResource(R.drawable.image_middle_true);
                iv_3.setImageResource(R.drawable.image_negative);
                initDataDialog();
                //1非常好 2一般 3很差
                p = 2;
                iv_1.setClickable(true);
                iv_1.setEnabled(true);
                iv_3.setClickable(true);
                iv_3.setEnabled(true);
                iv_2.setClickable(false);
                iv_2.setEnabled(false);
                titleTv.setText("“本次体验一般”");
                list.clear();
                list.addAll(list2);
                dialogEvaluateAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        iv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_1.setImageResource(R.drawable.image_praise);
                iv_2.setImageResource(R.drawable.image_middle);
                iv_3.setImageResource(R.drawable.image_negative_true);
                initDataDialog();
                //1非常好 2一般 3很差
                p = 3;
                iv_1.setClickable(true);
                iv_1.setEnabled(true);
                iv_2.setClickable(true);
                iv_2.setEnabled(true);
                iv_3.setClickable(false);
                iv_3.setEnabled(false);
                titleTv.setText("“本次体验很差”");
                list.clear();
                list.addAll(list3);
                dialogEvaluateAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling still reports to the server, with submitType "0" and empty answers.
                getAddOrderEvaluated(oid, "0", "", "", "", "", "", "");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text chooses the step; steps one and two both read 继续评价, and po tells
                // them apart.
                if (dialog_commit_tv.getText().toString().equals("继续评价")) {
                    // Step one needs a grade and at least one tag; ticked tags are joined with
                    // commas, so two ticks give "tagA,tagB", and saved as content.
                    if (po == 0) {
                        //具体原因和内容
                        if (p == 0) {
                            ToastUtil.showToast("去选择一个评价等级吧");
                        } else {
                            StringBuffer tag = new StringBuffer();
                            for (int i = 0; i < list.size(); i++) {
                                if ((Boolean) list.get(i).get("status")) {
                                    String str = (String) list.get(i).get("name");
                                    if (tag.toString().equals("")) {
                                        tag.append(str);
                                    } else {
                                        tag.append("," + str);
                                    }
                                }
                            }
                            content = tag.toString();
                            if (content.equals("")) {
                                ToastUtil.showToast("请至少选择一项评价内容吧");
                            } else {
                                et_qt.setHint("请填写其他用途～");
                                po = 1;
                                dialog_commit_tv.setText("继续评价");
                                titleTv.setText("“租车用于哪些场景”");
                                ll_title_image.setVisibility(View.GONE);
                                //动态回显
                                list.clear();
                                List<String> list1 = new ArrayList<>();
                                list1.add("日常出行");
                                list1.add("自驾旅行");
                                list1.add("商务接待");
                                list1.add("其他场景");
                                for (int i = 0; i < list1.size(); i++) {
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    map.put("name", list1.get(i));
                                    map.put("status", false);
                                    list.add(map);
                                }
                                dialogEvaluateAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // Step two needs at least one scene; the free text typed for 其他场景 is saved
                        // as sceneRemarks before the box is cleared for step three.
                        StringBuffer tag = new StringBuffer();
                        for (int i = 0; i < list.size(); i++) {
                            if ((Boolean) list.get(i).get("status")) {
                                String str = (String) list.get(i).get("name");
                                if (tag.toString().equals("")) {
                                    tag.append(str);
                                } else {
                                    tag.append("," + str);
                                }
                            }
                        }
                        carScene = tag.toString();
                        if (carScene.equals("")) {
                            ToastUtil.showToast("请选择您常用租车场景吧");
                        } else {
                            sceneRemarks = et_qt.getText().toString();
                            et_qt.setVisibility(View.GONE);
                            et_qt.setHint("请填写其他租车平台～");
                            et_qt.setText("");
                            dialog_commit_tv.setText("提交评价");
                            titleTv.setText("“常用哪些租车平台”");
                            ll_title_image.setVisibility(View.GONE);
                            //动态回显
                            list.clear();
                            List<String> list1 = new ArrayList<>();
                            list1.add("示例出行");
                            list1.add("一嗨租车");
                            list1.add("携程旅行");
                            list1.add("悟空租车");
                            list1.add("神州租车");
                            list1.add("其他平台");
                            for (int i = 0; i < list1.size(); i++) {
                                Map<String, Object> map = new HashMap<String, Object>();
                                map.put("name", list1.get(i));
                                map.put("status", false);
                                list.add(map);
                            }
                            dialogEvaluateAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (dialog_commit_tv.getText().toString().equals("提交评价")) {
                    //上传
                    int grade = p;
                    // The server grade runs the other way: very good 1 becomes 2, average 2
                    // becomes 1, poor 3 becomes 0.
                    if (p == 1) {
                        grade = 2;
                    } else if (p == 2) {
                        grade = 1;
                    } else if (p == 3) {
                        grade = 0;
                    }
                    StringBuffer tag = new StringBuffer();
                    for (int i = 0; i < list.size(); i++) {
                        if ((Boolean) list.get(i).get("status")) {
                            String str = (String) list.get(i).get("name");
                            if (tag.toString().equals("")) {
                                tag.append(str);
                            } else {
                                tag.append("," + str);
                            }
                        }
                    }
                    commonPlatform = tag.toString();
                    if (commonPlatform.equals("")) {
                        ToastUtil.showToast("请选择您常用租车平台吧");
                    } else {
                        // Submits with submitType "1"; remarks is the free text of the platform
                        // step.
                        getAddOrderEvaluated(oid, "1", grade + "", content, commonPlatform, et_qt.getText().toString(), carScene, sceneRemarks);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialogEvaluateAdapter.setOnItemClickLitener(new DialogEvaluateAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                // Tapping an option toggles its status; ticking 其他平台 or 其他场景 reveals the free-text
                // box and unticking hides it.
                boolean status = (Boolean) list.get(position).get("status");
                String name = (String) list.get(position).get("name");
                if (status) {
                    list.get(position).put("status", false);
                    if (name.equals("其他平台")){
                        et_qt.setVisibility(View.GONE);
                    }
                    if (name.equals("其他场景")){
                        et_qt.setVisibility(View.GONE);
                    }
                } else {
                    list.get(position).put("status", true);
                    if (name.equals("其他平台")){
                        et_qt.setVisibility(View.VISIBLE);
                    }
                    if (name.equals("其他场景")){
                        et_qt.setVisibility(View.VISIBLE);
                    }
                }
                dialogEvaluateAdapter.notifyDataSetChanged();
            }
        });
        agreementDialog.setCancelable(false);
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.show();
    }
    // Refills the three grade tag lists with six unselected options each. list holds references to
    // these maps after a grade tap, so ticking a tag changes the map here too until the next
    // rebuild.
    private void initDataDialog() {
        list1.clear();
        list2.clear();
        list3.clear();
        List<String> list = new ArrayList<>(); list.add("出行顾问热情有礼"); list.add("服务周到细致"); list.add("车辆高端大气"); list.add("APP界面新颖舒适"); list.add("内饰干净整洁"); list.add("下单方便快捷");
        for (int i = 0; i < list.size(); i++) { Map<String, Object> map = new HashMap<String, Object>(); map.put("name", list.get(i)); map.put("status", false); list1.add(map); }
        list.clear(); list.add("送车店准确且守时"); list.add("服务耐心"); list.add("车内舒适整洁"); list.add("APP界面新颖舒适"); list.add("内饰干净整洁"); list.add("下单方便快捷");
        for (int i = 0; i < list.size(); i++) { Map<String, Object> map = new HashMap<String, Object>(); map.put("name", list.get(i)); map.put("status", false); list2.add(map); }
        list.clear(); list.add("下单操作不方便"); list.add("退款不及时"); list.add("内饰脏乱"); list.add("服务态度差"); list.add("辱骂乘客"); list.add("车辆故障");
        for (int i = 0; i < list.size(); i++) { Map<String, Object> map = new HashMap<String, Object>(); map.put("name", list.get(i)); map.put("status", false); list3.add(map); }
    }

    // Posts the survey; the dialog closes on any answer from the server, and the message is shown
    // when the code is not "0000". A failed request leaves the dialog open.
    public void getAddOrderEvaluated(String oid, String submitType, String appraiseGrade, String content, String commonPlatform,
                                     String remarks, String carScene, String sceneRemarks) {
        Map<String, String> map = new HashMap<>();
        map.put("oid", oid);
        map.put("submitType", submitType);
        map.put("appraiseGrade", appraiseGrade);
        map.put("content", content);
        map.put("commonPlatform", commonPlatform);
        map.put("remarks", remarks);
        map.put("carScene", carScene);
        map.put("sceneRemarks", sceneRemarks);
        subscription = ApiManager.getInstence().getDailyService(this).getAddOrderEvaluated(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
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
                    public void onNext(BaseBean bean) {
                        if (bean.getCode().equals("0000")) {
                            if (agreementDialog != null && agreementDialog.isShowing()) {
                                agreementDialog.dismiss();
                            }
                        } else {
                            if (agreementDialog != null && agreementDialog.isShowing()) {
                                agreementDialog.dismiss();
                            }
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });
    }

    // Sends ContactHousekeeperClick after the dialer opens.
    private void ScContactHousekeeperClick(String productId, String productCity, String productName) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("product_id", productId);
            properties.put("product_city", productCity);
            properties.put("product_name", productName);
            SensorsDataAPI.sharedInstance().track("ContactHousekeeperClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Sends FengYePraiseClick with the displayed status text.
    private void ScFengYePraiseClick(String productId, String productCity, String productName, String orderStatus) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("product_id", productId);
            properties.put("product_city", productCity);
            properties.put("product_name", productName);
            properties.put("order_status", orderStatus);
            SensorsDataAPI.sharedInstance().track("FengYePraiseClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Returns "0" for a null or empty string, otherwise the string itself.
    public String StringPD(String s) {
        return s == null || s.equals("") ? "0" : s;
    }

    // Handles the authorization result on the main thread. Status "9000" reloads the order and
    // closes the deposit dialog; any other status opens the relief result sheet chosen from
    // CutCarDeposit, CarDeposit and RegulationsDeposit, which DialogShowZmMy sets before
    // authorization can start.
    private class MyHandler extends Handler {
        //使用弱引用持有Activity的引用
        private WeakReference<OrderDetailsNewActivity> mWeakReference;
        public MyHandler(OrderDetailsNewActivity orderDetailsNewActivity) {
            mWeakReference = new WeakReference<>(orderDetailsNewActivity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 0, the value authV2 sends, is handled.
            if (msg.what == 0) {
                AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                /**
                 * 解析授权状态码，判断是否授权成功
                 */
                String resultStatus = authResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    //支付成功
                    OrderDetailsNewActivity.this.orderDetails(OrderDetailsNewActivity.this.orderId);
                    ToastUtil.showToast("芝麻信用押金支付成功");
                    if (OrderDetailsNewActivity.this.detailsBottomDialogYJ != null && OrderDetailsNewActivity.this.detailsBottomDialogYJ.isShowing()) {
                        OrderDetailsNewActivity.this.detailsBottomDialogYJ.dismiss();
                    }
                } else {
                    //支付失败
                    if (OrderDetailsNewActivity.this.CutCarDeposit.compareTo(BigDecimal.ZERO) > 0) {//有会员减免
                        // Full relief is when the member reduction equals both deposits: 3000 +
                        // 2000 with a 5000 cut gives sheet 1, a 2000 cut gives sheet 2, and no cut
                        // gives sheet 3.
                        if (OrderDetailsNewActivity.this.CutCarDeposit.compareTo(OrderDetailsNewActivity.this.CarDeposit.add(OrderDetailsNewActivity.this.RegulationsDeposit)) == 0) {
                            OrderDetailsNewActivity.this.detailsBottomDialogMore(1);
                        } else {
                            OrderDetailsNewActivity.this.detailsBottomDialogMore(2);
                        }
                    } else {//无减免
                        OrderDetailsNewActivity.this.detailsBottomDialogMore(3);
                    }
                }
            }
        }
    }

    /**
     * 芝麻免押提示
     */
    private void DialogShowZmMy() {
        // Explains the two deposits and the member relief and offers Sesame deposit-free
        // authorization; the three BigDecimals set here are read later by MyHandler.
        detailsBottomDialogZmMy = new OrderDetailsBottomDialog(this, R.layout.dialog_my_yj_xq, R.style.SelectChangeCarDialog);
        detailsBottomDialogZmMy.show();
        ImageView iv_back = detailsBottomDialogZmMy.findViewById(R.id.iv_back);//返回按钮
        TextView tv_zc_yj = detailsBottomDialogZmMy.findViewById(R.id.tv_zc_yj);//取车押金
        TextView tv_zc_wz = detailsBottomDialogZmMy.findViewById(R.id.tv_zc_wz);
        TextView tv_wz_wz = detailsBottomDialogZmMy.findViewById(R.id.tv_wz_wz);
        TextView tv_wz_yj = detailsBottomDialogZmMy.findViewById(R.id.tv_wz_yj);
        LinearLayout ll_bg_my = detailsBottomDialogZmMy.findViewById(R.id.ll_bg_my);//芝麻免押
        LinearLayout ll_bot = detailsBottomDialogZmMy.findViewById(R.id.ll_bot);
        TextView tv_all_cash = detailsBottomDialogZmMy.findViewById(R.id.tv_all_cash);
        TextView tv_vip_jm = detailsBottomDialogZmMy.findViewById(R.id.tv_vip_jm);
        TextView tv_zm = detailsBottomDialogZmMy.findViewById(R.id.tv_zm);
        if (SesameSeed != null) {
            tv_zm.setText("芝麻信用≥" + SesameSeed + "分有机会享受免押");
        }
        // A null relief counts as 0; the deposits are built from their string form, so a
        // non-numeric value throws.
        CutCarDeposit = new BigDecimal(orderDetail.getTotalMemberRelief() == null ? "0" : orderDetail.getTotalMemberRelief() + "");//会员减免
        CarDeposit = new BigDecimal(orderDetail.getData().get(0).getCarCarDeposit() + "");
        RegulationsDeposit = new BigDecimal(orderDetail.getData().get(0).getCarRegulationsDeposit() + "");
        tv_zc_yj.setText("¥" + CommonUtils.formatMoney(CarDeposit.doubleValue()) + "(可退)");
        tv_wz_yj.setText("¥" + CommonUtils.formatMoney(RegulationsDeposit.doubleValue()) + "(可退)");
        tv_zc_wz.setText("取车时支付" + CommonUtils.formatMoney(CarDeposit.doubleValue()) + "元车辆押金，若无车损，还车时退还押金");
        tv_wz_wz.setText("还车时解冻" + CommonUtils.formatMoney(RegulationsDeposit.doubleValue()) + "元违章押金，若无违章，会在还车后30天左右退还押金");
        tv_vip_jm.setText("会员已减免 ¥" + CommonUtils.formatMoney(CutCarDeposit.doubleValue()));
        // Cash still owed is both deposits minus the relief: 3000 + 2000 − 1000 shows 4000.
        tv_all_cash.setText("¥" + CommonUtils.formatMoney(CarDeposit.add(RegulationsDeposit).subtract(CutCarDeposit).doubleValue()));
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsBottomDialogZmMy.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ll_bot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ll_bg_my.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingdialog.show();
                detailsBottomDialogZmMy.dismiss();
                ScZhimaDepositfreeClick();
                SharedPreferences sp = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                // Normal orders use getAuthInfo and blind-box orders getAuthInfoMH; both pass the
                // stored user id.
                if (blindboxkeyId == null || blindboxkeyId.equals("") || blindboxkeyId.equals("0")) {
                    //调用orderstring获取接口
                    getAuthInfo(orderId, sp.getString("user_id", ""));
                } else {
                    //调用零售盲盒orderstring获取接口
                    getAuthInfoMH(orderId, sp.getString("user_id", ""));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        detailsBottomDialogZmMy.setCancelable(true);
        detailsBottomDialogZmMy.setCanceledOnTouchOutside(true);
    }

    /**
     * 证件信息更新提示
     */
    private void showDialogQX(String title, String nr, String type) {
        // Non-cancelable notice asking the user to update documents: a null or "0" type opens
        // ID-card recognition, any other the driver's-license screen, and the service link opens
        // the dialer with the fixed service number.
        final CenterFullSDialog dialog = new CenterFullSDialog(this, R.style.SelectChangeCarDialog, R.layout.dialog_me_rz_kw, false);
        TextView tv_ok = dialog.findViewById(R.id.tv_ok);
        TextView tv_nr = dialog.findViewById(R.id.tv_nr);
        TextView tv_title = dialog.findViewById(R.id.dialog_title_tv);
        tv_title.setText(title);
        tv_nr.setText(nr);
        TextView tv_kf = dialog.findViewById(R.id.tv_kf_xz);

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
                if (type == null || type.equals("0")) {
                    Intent intent = new Intent(OrderDetailsNewActivity.this, DistinguishIDCardActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(OrderDetailsNewActivity.this, DistinguishDriverActivity.class);
                    startActivity(intent);
                }
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));//跳转到拨号界面，同时传递电话号码
                startActivity(dialIntent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.setCancelable(false);//点击对话框外部时不会消失，以及返回键也不会消失
        dialog.setCanceledOnTouchOutside(false);//点击对话框外部时不会消失
        dialog.show();
    }

    // Shows the relief outcome: 1 full relief, 2 partial, anything else failure, each with its
    // title, detail text and list from the beans that getServiceInfos loads when the more sheet
    // shows the deposit-free row.
    private void detailsBottomDialogMore(int nr) {
        detailsBottomDialogMoreYJ = new CheckOrderDetailsBottomDialog(this, R.layout.dialog_check_order_zm_bottom, R.style.SelectChangeCarDialog);
        detailsBottomDialogMoreYJ.show();
        TextView tv_title = detailsBottomDialogMoreYJ.findViewById(R.id.tv_title);
        TextView tv_text = detailsBottomDialogMoreYJ.findViewById(R.id.tv_text);
        TextView tv_ok = detailsBottomDialogMoreYJ.findViewById(R.id.tv_ok);
        MyListView lv_text = detailsBottomDialogMoreYJ.findViewById(R.id.lv_text);
        if (nr == 1) {//命中免押
            tv_title.setText("押金双免成功");
            tv_text.setText(FreeDepositSuccess.getCopywritingDetails());
            lv_text.setAdapter(new CheckOrderZmMyAllAdapter(OrderDetailsNewActivity.this, FreeDepositSuccess.getReliefSuccessCopy()));
        } else if (nr == 2) {//未全部命中免押
            tv_title.setText("押金部分减免成功");
            tv_text.setText(PartialReliefOK.getCopywritingDetails());
            lv_text.setAdapter(new CheckOrderZmMyBfAdapter(OrderDetailsNewActivity.this, PartialReliefOK.getReliefSuccessCopy()));
        } else {//未命中免押
            tv_title.setText("押金减免失败");
            tv_text.setText(inevitablyCopywritingBean.getCopywritingDetails());
            lv_text.setAdapter(new CheckOrderZmMyQBmAdapter(OrderDetailsNewActivity.this, inevitablyCopywritingBean.getReliefSuccessCopy()));
        }
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsBottomDialogMoreYJ.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        detailsBottomDialogMoreYJ.setCancelable(false);//点击对话框外部时不会消失，以及返回键也不会消失
        detailsBottomDialogMoreYJ.setCanceledOnTouchOutside(false);//点击对话框外部时不会消失
    }

    /**
     * 获取附加服务列表信息
     */
    private void getServiceInfos(String blindboxId, String productId) {
        // Loads deposit-relief copy for the three outcome sheets, keyed by blind-box id or else
        // product id; any error shows the network-unavailable message.
        Map<String, String> jsonMap = new HashMap<>();
        if (blindboxId != null && !blindboxId.equals("") && !blindboxId.equals("0")) {
            jsonMap.put("blindBoxId", blindboxId);
        } else {
            jsonMap.put("productId", productId);
        }
        SharedPreferences sp = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        jsonMap.put("uid", sp.getString("user_id", ""));
        jsonMap.put("oid", orderId);
        jsonMap.put("versionDistinction", "1");
        subscription = ApiManager.getInstence().getDailyService(this).enjoymentList(jsonMap)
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
                        if (e instanceof HttpException) {             //HTTP错误
                            HttpException httpException = (HttpException) e;
                            ResponseBody body = httpException.response().errorBody();
                            try {
                                String bodyStr = body.string();
                                Log.e("debug00", bodyStr);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(Enjoyment enjoyment) {
                        if ("0000".equals(enjoyment.getCode())) {
                            PartialReliefOK = enjoyment.getPartialReliefOK();
                            FreeDepositSuccess = enjoyment.getFreeDepositSuccess();
                            inevitablyCopywritingBean = enjoyment.getInevitablyCopywriting();
                        } else {
                            ToastUtil.showToast(enjoyment.getMessage());
                        }
                    }
                });
    }

    // Acts only on a fix while isFirst is true: it stores the coordinates and the city without its
    // 市 suffix, stops the client and creates the renewal order. Package renewals use
    // PreToPayPackage with the package id, blind-box orders PreToPayBox, and others
    // PreToPayPackage without a package.
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (isFirst) {
                latitude = bdLocation.getLatitude();
                longitude = bdLocation.getLongitude();
                if (bdLocation.getCity() != null) {
                    city = bdLocation.getCity().replace("市", "");
                }
                // The comparison uses the location's unmodified city string, which still carries
                // the full prefecture name.
                if (!"".equals(city) && city != null && "伊犁哈萨克自治州".equals(bdLocation.getCity())) {
                    city = "伊宁";//定位在伊犁哈萨克自治州时城市取伊宁
                }
                locationClient.stop();
                if (renewalPackageId != null && !renewalPackageId.equals("")) {
                    PreToPayPackage(reletTime, serviceId, days, renewalPackageId);
                } else if (blindboxkeyId != null && !blindboxkeyId.equals("") && !blindboxkeyId.equals("0")) {
                    PreToPayBox(reletTime, serviceId, days);
                } else {
                    PreToPayPackage(reletTime, serviceId, days, "");
                }
                // If the screen is already closing, isFirst stays true and the method returns.
                if (isFinishing()) {
                    return;
                }
                // Clearing isFirst keeps further fixes from creating a second order until the
                // order request answers and sets it back.
                isFirst = false;
            }
        }
    }

    /**
     * 跟多操作点击
     */
    private void ScMoreOrderOperationsClick(String decodeOrderNo, String order_status) {
        // Sends MoreOrderOperationsClick with the order id and displayed status.
        try {
            JSONObject properties = new JSONObject();
            properties.put("order_id", decodeOrderNo);//订单id
            properties.put("order_status", order_status);//订单状态
            SensorsDataAPI.sharedInstance().track("MoreOrderOperationsClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消订单
     */
    private void ScCancelOrderClick(String decodeOrderNo, String pick_location, String return_location) {
        // Sends CancelOrderClick with the order's product, status, times, locations and cost.
        try {
            JSONObject properties = new JSONObject();
            properties.put("order_id", decodeOrderNo);
            properties.put("product_id", product_id);
            properties.put("product_city", product_city);
            properties.put("product_name", product_name);
            properties.put("order_status", order_status);
            // The pick-up interval is derived from fStartTime by DateUtil.getTimeC.
            properties.put("cancel_pickup_time_interval", DateUtil.getTimeC(fStartTime));//距取车时间间隔
            properties.put("pick_time", fStartTime);//取车时间
            properties.put("return_time", xOverTime);//还车时间
            properties.put("pick_location", pick_location);//取车地点
            properties.put("return_location", return_location);//还车地点
            properties.put("cost_detail", cost_detail);//费用详情
            SensorsDataAPI.sharedInstance().track("CancelOrderClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
