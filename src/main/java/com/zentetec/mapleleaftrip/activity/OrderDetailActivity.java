package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.baidu.location.LocationClient;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.OrderPayUserAdapter;
import com.zentetec.mapleleaftrip.adapter.RenewalPackageAdapter;
import com.zentetec.mapleleaftrip.model.MapleLeafGiftBean;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.mvp.activity.NumPicker2;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadReturnCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedReturnCarView;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DateUtil;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.CenterFullSDialog;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.MyListView;
import com.zentetec.mapleleaftrip.views.PayWxAliDialog;
import com.zentetec.mapleleaftrip.views.ReletDialog2;
import com.zentetec.mapleleaftrip.views.Relet_MoneyDialog;
import com.zentetec.mapleleaftrip.views.SelectChangeCarDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import rx.Subscription;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BigDecimalUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.NumUtil;
import com.zentetec.mapleleaftrip.views.ContractView;
import com.zentetec.mapleleaftrip.views.FOCView;
import com.zentetec.mapleleaftrip.views.ReletView;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import okhttp3.ResponseBody;
import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import android.os.CountDownTimer;
import com.zentetec.mapleleaftrip.event.EventTime;
import com.zentetec.mapleleaftrip.model.ContractAddressBean;
import com.zentetec.mapleleaftrip.model.CreatOrderBean;
import com.zentetec.mapleleaftrip.model.ReletOverTime;
import com.zentetec.mapleleaftrip.utils.DateStyle;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import java.math.BigDecimal;
import android.text.TextUtils;
import com.zentetec.mapleleaftrip.coupons.activity.SelectCouponActivity;
import com.zentetec.mapleleaftrip.coupons.event.EventSelectCoupons;
import com.zentetec.mapleleaftrip.coupons.model.NewMyCouponsNumBean;
import com.zentetec.mapleleaftrip.model.Enjoyment;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.zentetec.mapleleaftrip.model.ChangeOState;
import android.os.Message;
import com.alipay.sdk.app.AuthTask;
import com.zentetec.mapleleaftrip.model.AliPayModel;
import com.zentetec.mapleleaftrip.model.PriceCalendarModel;
import java.text.Format;
import android.graphics.Paint;
import android.os.Build;
import android.provider.Settings;
import android.widget.AdapterView;
import android.widget.ScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.baidu.location.LocationClientOption;
import com.zentetec.mapleleaftrip.coupons.adapter.CommonAdapter;
import com.zentetec.mapleleaftrip.coupons.adapter.ViewHolder;
import com.zentetec.mapleleaftrip.model.FreeModel;
import com.zentetec.mapleleaftrip.model.ProductList;
import com.zentetec.mapleleaftrip.model.UserMessage;
import android.widget.ListView;
import com.zentetec.mapleleaftrip.model.ReletBindBean;
import com.zentetec.mapleleaftrip.model.ReletBindRuleListBean;
import com.zentetec.mapleleaftrip.views.CenterFullDialog;
import android.widget.EditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.zentetec.mapleleaftrip.adapter.DialogEvaluateAdapter;
import com.zentetec.mapleleaftrip.adapter.StaffListAdapter;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.views.FullyGridLayoutManager;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.zentetec.mapleleaftrip.alipay.AuthResult;
import com.zentetec.mapleleaftrip.model.OrderHomeEvaluatedBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import java.lang.ref.WeakReference;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen class that also implements the listener interfaces of the four reschedule views;
 * getPriceCalendar passes this activity as the listener when it builds each of them. The
 * annotation keeps the Sensors Data SDK from recording an automatic page view here, and
 * orderDetails sends its own OrderDetailPageView event with the order's product and status once
 * the reply has been painted.
 */
@SensorsDataIgnoreTrackAppViewScreen
public class OrderDetailActivity extends BaseActivity implements AheadGetCarView.AheadGetCarListener, DelayedGetCarView.DelayedGetCarListener, AheadReturnCarView.AheadReturnCarListener, DelayedReturnCarView.DelayedReturnCarListener {

    /**
     * Lists the order's DaiPaiList entries. Its adapter is bound in onCreate to the dates list by
     * reference, and orderDetails clears and refills that same list on each successful load before
     * calling notifyDataSetChanged, so the adapter never needs to be replaced.
     */
    @BindView(R.id.lv_pay_list)
    MyListView lv_pay_list;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    /**
     * Shown together with llNoData when the order request fails and hidden again on a successful
     * reply; the tvReload button inside retries through reload, which shows the loading dialog and
     * calls orderDetails again.
     */
    @BindView(R.id.ll_no_wifi)
    RelativeLayout llNoWifi;
    @BindView(R.id.ll_no_data)
    FrameLayout llNoData;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_top_text)
    LinearLayout llTopText;
    @BindView(R.id.iv_car_img)
    ImageView iv_car_img;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_label1)
    TextView tvLabel1;
    @BindView(R.id.tv_label2)
    TextView tvLabel2;
    @BindView(R.id.tv_label3)
    TextView tvLabel3;
    @BindView(R.id.tv_get_car_time)
    TextView tvGetCarTime;
    @BindView(R.id.tv_get_car_week)
    TextView tvGetCarWeek;
    @BindView(R.id.tv_get_car_date)
    TextView tvGetCarDate;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.iv_get_right_arrow)
    ImageView ivGetRightArrow;
    @BindView(R.id.rl_get_map)
    RelativeLayout rlGetMap;
    @BindView(R.id.tv_back_car_time)
    TextView tvBackCarTime;
    @BindView(R.id.tv_back_car_week)
    TextView tvBackCarWeek;
    @BindView(R.id.tv_back_car_date)
    TextView tvBackCarDate;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    @BindView(R.id.iv_back_right_arrow)
    ImageView ivBackRightArrow;
    @BindView(R.id.rl_back_map)
    RelativeLayout rlBackMap;
    @BindView(R.id.ll_relet)
    LinearLayout llRelet;
    @BindView(R.id.tv_car_price)
    TextView tvCarPrice;
    /**
     * Grey prefix before the rental amount, in the form rate x days =, where the rate is carMoney
     * divided by useCarNum at two decimals through div.
     */
    @BindView(R.id.tv_car_price_gray)
    TextView tvCarPriceGray;
    @BindView(R.id.tv_night_service)
    TextView tvNightService;
    @BindView(R.id.tv_night_service_gray)
    TextView tvNightServiceGray;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    /**
     * Outstanding extra-fee row. It is hidden at the start of each successful load and shown only
     * for order status 5 or 99, with the amount taken from getExtraFee.
     */
    @BindView(R.id.ll_tobepaid)
    LinearLayout llTobepaid;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_setime)
    TextView tvOrderSetime;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;

    //呼叫管家
    @BindView(R.id.rl_call_master)
    RelativeLayout rlCallMaster;
    /**
     * Pay button area; made visible only in the unpaid branch (isPay 0) of orderDetails, and its
     * click target rl_to_pay runs toPay.
     */
    @BindView(R.id.ll_go_pay)
    RelativeLayout llGoPay;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    @BindView(R.id.tv_tobepaid)
    TextView tvTobepaid;
    @BindView(R.id.tv_delayedgetcar)
    TextView tvDelayedgetcar;
    @BindView(R.id.tv_aheadgetcar)
    TextView tvAheadgetcar;
    /**
     * Container of the early-pickup and delayed-pickup buttons. onResume hides it, orderDetails
     * sets it from the cancel rule, and refreshCO then sets its final state and the visibility of
     * the two buttons inside.
     */
    @BindView(R.id.ll_getcar_bottom)
    LinearLayout llGetcarBottom;
    @BindView(R.id.tv_delayedreturncar)
    TextView tvDelayedreturncar;
    @BindView(R.id.tv_aheadreturncar)
    TextView tvAheadreturncar;
    /**
     * Container of the early-return and delayed-return buttons, shown by refreshCO only while the
     * order status is 3 and hidden for every other status.
     */
    @BindView(R.id.ll_returncar_bottom)
    LinearLayout llReturncarBottom;
    /**
     * Bottom extension entry. onResume hides it, and orderDetails shows it only when Xushow is 0,
     * the car is in use and the actual return time has not yet passed.
     */
    @BindView(R.id.rl_relet_bottom)
    TextView rlReletBottom;

    @BindView(R.id.tv_get_back_service_price)
    TextView tvGetBackServicePrice;
    @BindView(R.id.tv_clyajin_label)
    TextView tvClyajinLabel;
    @BindView(R.id.tv_wzyajin_label)
    TextView tvWzyajinLabel;
    /**
     * Countdown text for unpaid orders, rewritten once a second by the timer that
     * startCountDownTime creates.
     */
    @BindView(R.id.tv_left_time)
    TextView tvLeftTime;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_enjoyment_price)
    TextView tvEnjoyment;
    @BindView(R.id.rl_to_pay)
    RelativeLayout rlToPay;
    @BindView(R.id.rl_cancel)
    TextView rl_cancel;
    @BindView(R.id.rl_xians)
    RelativeLayout rl_xians;
    /**
     * Currency prefix of the discount amount: a plain sign when the formatted discount is 0 and a
     * minus sign otherwise, chosen together with yhPriceTv in orderDetails.
     */
    @BindView(R.id.tv_yh_price_dw)
    TextView tvYhPriceDw;
    @BindView(R.id.tv_yh_label)
    TextView yhLabelTv;
    @BindView(R.id.tv_yh_price)
    TextView yhPriceTv;
    @BindView(R.id.ll_rent_car_show_1)
    LinearLayout llRentCarShow1;
    @BindView(R.id.ll_rent_car_show_2)
    LinearLayout llRentCarShow2;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.ll_contract)
    LinearLayout llContract;
    @BindView(R.id.rl_yd)
    RelativeLayout rlYd;
    @BindView(R.id.tv_yd_price)
    TextView tvYdPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_vip_jm_xs)
    TextView tv_vip_jm_xs;
    @BindView(R.id.tv_broken_service)
    TextView tvBrokenService;
    @BindView(R.id.tv_travel_wrong)
    TextView tvTravelWrong;
    @BindView(R.id.tv_vip_jm)
    TextView tvVipJm;
    //红包
    @BindView(R.id.rl_red)
    RelativeLayout rl_red;
    @BindView(R.id.tv_red_price)
    TextView tvRedPrice;
    /**
     * Host of the single FOCView deposit-free panel. It is cleared and refilled on each load, and
     * again by MyHandler after a successful Alipay authorisation.
     */
    @BindView(R.id.ll_mianya)
    LinearLayout llMianya;
    @BindView(R.id.tv_invitation_employees)
    TextView tvInvitationEmployees;

    @BindView(R.id.tv_z_type)
    TextView tv_z_type;
    @BindView(R.id.rl_hy_z)
    RelativeLayout rl_hy_z;
    @BindView(R.id.tv_hy_z_num)
    TextView tv_hy_z_num;
    @BindView(R.id.rl_tc_z)
    RelativeLayout rl_tc_z;
    @BindView(R.id.tv_tc_z_num)
    TextView tv_tc_z_num;
    //套餐
    @BindView(R.id.rl_plans)
    RelativeLayout rlPlans;
    @BindView(R.id.tv_plans_name)
    TextView tvPlansName;
    @BindView(R.id.tv_plans_price)
    TextView tvPlansPrice;
    @BindView(R.id.rl_cancel_2)
    RelativeLayout rlCancel2;
    /**
     * Change-car entry, shown only when pickup is at least fetchServiceTime hours away, the order
     * is paid with status 1 or 2, no change has been used, chageShow is 0 and the order is not a
     * blind-box order.
     */
    @BindView(R.id.change_car_tv)
    TextView changeCarTv;

    @BindView(R.id.tv_price_bottom)
    TextView tvPriceBottom;
    /**
     * Evaluate entry, shown for status 5 or 99 when is_comment is 0, and hidden once
     * AppraiseNewActivity returns result 20000 for request 20000.
     */
    @BindView(R.id.rl_appraise_bottom)
    RelativeLayout rlAppraiseBottom;
    //邀请入驻
    @BindView(R.id.rl_invitation_employees)
    RelativeLayout rlInvitationEmployees;
    @BindView(R.id.ll_label)
    LinearLayout ll_label;
    /**
     * Vehicle deposit text; getShowCarDeposit is preferred unless it is null, empty, 0 or 0.0, in
     * which case getCarDeposit is shown instead.
     */
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_ali_all)
    TextView tvAliAll;
    @BindView(R.id.tv_ali_bt)
    TextView tvAliBt;
    @BindView(R.id.rl_ali_all)
    RelativeLayout rlAliAll;
    @BindView(R.id.rl_ali_bt)
    RelativeLayout rlAliBt;
    @BindView(R.id.ali_all_qian)
    TextView aliAllQian;
    @BindView(R.id.ali_bt_qian)
    TextView aliBtQian;

    @BindView(R.id.tv_fw_type)
    TextView tv_fw_type;      // 服务类型
    /**
     * Entry to the staff gift dialog. orderDetails hides it at the start of each load and shows it
     * again only for order status 2, 3 and 5.
     */
    @BindView(R.id.tv_fy_fabulous)
    TextView tv_fy_fabulous;

    //full
    @BindView(R.id.rl_full_layout)
    LinearLayout fullLayout;

    /**
     * Name label inside the gift dialog, kept as a field so DialogListShow can replace the text
     * after another staff member is picked; it stays null until DialogShow has run once.
     */
    TextView tv_name;

    /**
     * carDetailDialog lists the replacement car models and is rebuilt by createPacketsDialog on
     * each request; bottomFullDialog is the price confirmation for one model, rebuilt on each item
     * click. onDestroy dismisses both when they exist.
     */
    private SelectChangeCarDialog bottomFullDialog, carDetailDialog;
    /**
     * Gift dialog built by DialogShow and dismissed by GiftMessage after a successful gift;
     * payWxAliDialogs below is the staff picker opened from it.
     */
    PayWxAliDialog payWxAliDialog;
    PayWxAliDialog payWxAliDialogs;
    /**
     * This and the coupon fields further down are copied from the EventSelectCoupons event in
     * selectCoupons and forwarded to Relet_MoneyDialog when a coupon is applied.
     */
    private double CutPrice;
    private boolean IsCarProject;
    private double newPrice;
    private double tLCarDepositReduction;
    private double price;
    private double originalPrice;
    /**
     * Member discount handed to Relet_MoneyDialog; orderDetails replaces it with 1 when
     * discountisopen is 0.
     */
    private String vipDiscount;
    private String Discount;
    /**
     * Extension date dialog. initReletDialog creates it only while it is null, so the price
     * calendar passed on the first build stays inside it for the rest of the activity's life.
     */
    ReletDialog2 dialog;
    Relet_MoneyDialog relet_moneyDialog;
    /**
     * Extension end time reported by Relet_MoneyDialog's toPay callback; the location listener
     * later sends it as reletEndTime when it creates the extension order.
     */
    private String reletTime;
    /**
     * Extension end picked in the NumPicker2 confirm handler, written as year-MM-dd HH:mm:ss. It
     * is null until a time is picked, which the pay callback of ReletDialog2 checks before
     * continuing.
     */
    String reletDate;
    NumPicker2 np;
    /**
     * Extension length set in toPay from the day count of getServiceInfo; the location listener
     * passes it on so ReletPayActivity can show it with a day suffix.
     */
    private String days;
    /**
     * Order id read from the launching intent in onCreate and used to reload the order and for
     * most per-order requests.
     */
    private String orderId;
    /**
     * Earliest allowed extension end from getReletTime, rounded up to a quarter hour by
     * showReletDialog; the time picker moves back to it when the user scrolls below it on the same
     * day.
     */
    String reletDelayTime = "";
    /**
     * fStartTime and fOverTime are the booked pickup and return times; xOverTime is the return
     * time from getXReturnTime, which the return display, the extension flow and the return
     * reschedule code all use.
     */
    private String fStartTime, fOverTime,xOverTime;
    private final static int SDK_AUTH_FLAG = 0;
    /**
     * Set to 1 or 2 by the two cancel buttons in the view click handler before cancelOrder is
     * called.
     */
    String type = "";

    private int CouponLimits;
    private double CouponPrice;
    private int CouponType;
    /**
     * An empty string means no coupon is chosen; the value is sent as usercoupon_id on every
     * extension price and order request.
     */
    private String CouponId = "";
    /**
     * True when the order uses coupons (getIscoupon null or 1) and false when a member grade
     * applies; it decides the discount label text and is passed to Relet_MoneyDialog.
     */
    private boolean isCoupon;
    /**
     * Whether the chosen extension package allows coupons, copied from the tapped package row;
     * reset to an empty string whenever no package is chosen.
     */
    private String cpIsOpen = "";
    /**
     * Each reschedule view stays null until getPriceCalendar receives its month prices; the view
     * click handler checks for null and does nothing for a button whose view has not been built
     * yet.
     */
    AheadGetCarView aheadGetCarView;
    AheadReturnCarView aheadReturnCarView;
    DelayedGetCarView delayedGetCarView;
    DelayedReturnCarView delayedReturnCarView;
    /**
     * Pickup and return city and address from the order, passed to ShowAddressMapActivity by
     * toMap.
     */
    private String getCarAddress, getCarCity;
    private String backCarAddress, backCarCity;
    String before_upgrade_price;
    String upgrade_pickup_time_interval;
    String cancel_pickup_time_interval = DateFormatUtils.getNowTime();
    /**
     * Blind-box id from the order. A value that is non-null, non-empty and not 0 marks a blind-box
     * order, which hides the label row and switches to the blind-box pay type, authorisation
     * endpoint and extension endpoint.
     */
    private String blindboxkeyId;
    /**
     * Number dialled by the call button: the delivery staff phone for status 2, 3 and 5, and the
     * pickup staff phone for status 4.
     */
    private String callNum;
    private int changeCarTime;
    String cost_detail;
    String seats;
    String engine_displacement;
    String gearbox;
    /**
     * Extension length in days from getServiceInfo (whole days plus 0.5 or 1 for the remainder),
     * reused as useDay by the coupon count and package price requests.
     */
    private double dayYH;
    /**
     * Discount switch from the order; 0 makes orderDetails set vipDiscount to 1, and the raw value
     * is also passed to Relet_MoneyDialog.
     */
    private int discountisopen;
    private String gradeName;
    /**
     * Staff id and name used as the gift recipient; getMapleLeafGift sets them to the first entry
     * and DialogListShow replaces them with the chosen one.
     */
    String id;
    String name;
    /**
     * Coordinates from the one-shot location fix; they stay 0.0 until the first fix arrives and
     * are sent with each extension order request.
     */
    private double latitude;
    private double longitude;
    private Loadingdialog loadingdialog;
    private LocationClient locationClient;
    /**
     * Created in onCreate; authV2's worker thread sends the Alipay result to it so the result is
     * handled on the main thread.
     */
    MyHandler myHandler;
    /**
     * Latest successful order reply. It is null until orderDetails first succeeds, and toMap,
     * showReletDialog, getPriceCalendar and the extension requests read it without a null check,
     * so they rely on a completed load.
     */
    OrderDetail orderDetail;
    /**
     * Status label text read back from tvStatus after each load and used as the order_status
     * property of tracking events.
     */
    String order_status;
    private OrderPayUserAdapter orderPayUserAdapter;
    private RenewalPackageAdapter renewalPackageAdapter;
    private int serviceId;

    /**
     * Each request method assigns its new subscription here, so the field refers to the request
     * started last, and that is the one onDestroy unsubscribes.
     */
    private Subscription subscription;
    /**
     * Count of usable coupons from the latest payCouponsNum reply, read by the coupon hint setters
     * and by the toSelectFyk callback.
     */
    int unused;

    /**
     * Pickup business window beginHour:beginMin to endHour:endMin; these defaults are replaced by
     * saveOrTake with the server's hours on each successful load and passed to the pickup
     * reschedule views.
     */
    private int beginHour = 6;
    private int beginMin = 15;
    private int endHour = 21;
    private int endMin = 30;
    /**
     * Return business window in the same form, also replaced by saveOrTake; the extension time
     * picker clamps scrolled times to it and the return reschedule views receive it.
     */
    private int tbeginHour = 8;
    private int tbeginMin = 0;
    private int tendHour = 17;
    private int tendMin = 30;
    /**
     * Lead times in hours, each the sum of the two servicing values given to saveOrTake; the
     * reschedule and change-car buttons need at least this many hours before pickup or return.
     */
    private int fetchServiceTime = 3;
    private int returnServiceTime = 3;
    /**
     * Per-direction servicing values stored by saveOrTake and sent with the change-car list
     * request.
     */
    private int ckservicing;
    private int rkservicing;
    /**
     * Device model and Android id filled by getPermission just before location starts, and sent
     * with extension orders; they stay empty if reading them fails.
     */
    private String mobileType = "";
    private String equipmentNum = "";
    private String carPrice = "";
    private String imgUrl = "";
    /**
     * Backing list of the payment list adapter, shared by reference so clear and addAll in
     * orderDetails are visible to notifyDataSetChanged.
     */
    private List<OrderDetail.DaiPaiListBean> dates = new ArrayList<>();
    /**
     * Rent and service amounts from the order; their sum is the current cost that the change-car
     * confirmation compares with a new model's total.
     */
    private String carMoney = "0";
    private String YzxMoney = "0";
    /**
     * onResume reloads the order only while this is true.
     */
    boolean orderDetaType = true;
    /**
     * These two formatters pull the year and the month of a date as numbers when building month
     * index ranges for price calendars.
     */
    SimpleDateFormat yyyy = new SimpleDateFormat("yyyy");
    SimpleDateFormat MM = new SimpleDateFormat("MM");
    /**
     * Guards the extension pay button: the pay callback clears it before starting the package
     * lookup, and error paths or a 500 ms delayed runnable set it back, so extra taps during the
     * flow are ignored.
     */
    private boolean status = true;
    /**
     * Lets the location listener act on one fix only; it is cleared after an order request starts
     * and set back to true when that request replies or fails.
     */
    private boolean isFirst = true;
    /**
     * Chosen extension package id and name; an empty id means no package, which routes prices
     * through totalMoney and orders through the plain or blind-box paths.
     */
    private String renewalPackageId = "";
    private String renewalPackageName = "";
    /**
     * Package totals from reletPriceCalculation, passed to setCouponPackage; they are reset
     * whenever the package list is shown or skipped.
     */
    private String TotalSum = "";
    private String DiscountTotal = "";
    private int IsDayDiscount = 0;
    private String BindDayDiscount = "";

    //赠送状态
    private boolean onC = true;
    /**
     * Posts the 1.5 s reset of onC; GiftMessage clears onC first, so gift confirm taps inside that
     * window send nothing.
     */
    Handler handlerView = new Handler();
    /**
     * Staff list from getMapleLeafGift; cleared before each request, and two or more entries make
     * the switch button in the gift dialog visible.
     */
    List<MapleLeafGiftBean.DataBean> dataLists = new ArrayList<>();
    /**
     * list1 to list3 hold the tag choices for the three ratings and are rebuilt by initDataDialog;
     * list below is the adapter's data and is refilled at each step of the evaluation dialog.
     */
    List<Map<String, Object>> list1 = new ArrayList<>();
    List<Map<String, Object>> list2 = new ArrayList<>();
    List<Map<String, Object>> list3 = new ArrayList<>();
    List<Map<String, Object>> list = new ArrayList<>();

    /**
     * Answers gathered step by step in showDialog and sent together by getAddOrderEvaluated;
     * showDialog resets them when it opens.
     */
    String content = "";
    String commonPlatform = "";
    String carScene = "";
    String sceneRemarks = "";
    /**
     * p records which rating icon was tapped in showDialog (1, 2 or 3, 0 for none); po below is 0
     * on the tag step and 1 once the scene step is reached. showDialog resets both when it opens.
     */
    int p = 0;
    int po = 0;
    /**
     * Order id of the first order still awaiting evaluation, from getOrderNotEvaluated; it can
     * differ from orderId, since it comes from the user's order list.
     */
    String oid = "";

    @OnClick(R.id.btn_back)
    public void back(View view) {
        finish();
    }

    /**
     * Retries after a failed load: the loading dialog is shown and orderDetails dismisses it in
     * both its success and error callbacks.
     */
    @OnClick(R.id.tv_reload)
    public void reload(View view) {
        loadingdialog.show();
        orderDetails(orderId);
    }

    /**
     * Starts the repay request and sends the PaymentClick event at once, without waiting for the
     * server reply.
     */
    @OnClick(R.id.rl_to_pay)
    public void toPay(View view) {
        postRePay();
        ScPaymentClick(product_id,product_city,product_name,pick_time,return_time,pick_location,return_location,cost_detail);
    }

    /**
     * Runs the delayed resets of status after the money dialog or the package list opens.
     */
    Handler handler = new Handler();

    /**
     * Evaluation dialog built by showDialog and dismissed by getAddOrderEvaluated whatever the
     * reply code.
     */
    CenterFullSDialog agreementDialog;

    /**
     * Parses the H:mm start and end strings into the pickup fields when type is get and into the
     * return fields otherwise; 08:30 and 21:00 give 8, 30, 21 and 0. servepay becomes the lead
     * time in hours and everyoneServe the per-direction servicing value. A string without a colon
     * throws ArrayIndexOutOfBoundsException and a non-numeric part throws NumberFormatException.
     */
    private void saveOrTake(String stime, String etime, int servepay, String type, int everyoneServe) {
        String[] s = stime.split(":");
        String[] e = etime.split(":");
        if (type.equals("get")) {
            fetchServiceTime = servepay;
            beginHour = Integer.parseInt(s[0]);
            beginMin = Integer.parseInt(s[1]);
            endHour = Integer.parseInt(e[0]);
            endMin = Integer.parseInt(e[1]);
            ckservicing = everyoneServe;
        } else {
            returnServiceTime = servepay;
            tbeginHour = Integer.parseInt(s[0]);
            tbeginMin = Integer.parseInt(s[1]);
            tendHour = Integer.parseInt(e[0]);
            tendMin = Integer.parseInt(e[1]);
            rkservicing = everyoneServe;
        }
    }

    /**
     * Asks for confirmation before dialling callNum. ACTION_DIAL only opens the dialer with the
     * number filled in, so no call permission is needed; the ContactHousekeeperClick event is sent
     * only when the user confirms.
     */
    @OnClick(R.id.rl_call_master)
    public void call(View view) {
        DialogUtil.showTwoBtnNoTitleDialog(this, callNum, "呼叫", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + callNum);
                intent.setData(data);
                startActivity(intent);
                ScContactHousekeeperClick(product_id,product_city,product_name);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }
    /**
     * Loads the staff list; the gift dialog opens only if the reply holds at least one entry.
     */
    @OnClick(R.id.tv_fy_fabulous)
    public void fabulous(View view){
        getMapleLeafGift();
        ScFengYePraiseClick(product_id,product_city,product_name,order_status);
    }
    /**
     * Opens the store map for the pickup or the return side. orderDetail must already be loaded,
     * and its qhcShopStatus is split on commas: index 0 gives the pickup store type and index 1
     * the return one, so it needs at least two parts.
     */
    @OnClick({R.id.tv_get_map, R.id.tv_back_map})
    public void toMap(View view) {
        Intent intent = new Intent(this, ShowAddressMapActivity.class);
        String[] split = orderDetail.getQhcShopStatus().split(",");
        switch (view.getId()) {
            case R.id.tv_get_map:
                intent.putExtra("city", getCarCity);        //城市
                intent.putExtra("address", getCarAddress);  //地址
                intent.putExtra("time", fStartTime);      //时间
                intent.putExtra("type", "get");             //取车?还车
                intent.putExtra("storeType", ""+split[0]);
                break;
            case R.id.tv_back_map:
                intent.putExtra("city", backCarCity);       //城市
                intent.putExtra("address", backCarAddress); //地址
                // The return side passes xOverTime, the return time shown on screen, rather than
                // the booked fOverTime.
                intent.putExtra("time", xOverTime);       //时间
                intent.putExtra("type", "back");            //取车?还车
                intent.putExtra("storeType", ""+split[1]);
                break;
        }
        startActivity(intent);
    }

    /**
     * Passes the car details shown on screen to AppraiseNewActivity with request code 20000;
     * onActivityResult hides rlAppraiseBottom when that activity returns 20000.
     */
    @OnClick(R.id.rl_appraise_bottom)
    public void toAppraise(View view) {
        ScEvaluateClick(product_id,product_city,product_name,order_status);
        Intent intent = new Intent(this, AppraiseNewActivity.class);
        intent.putExtra("img", imgUrl);
        intent.putExtra("order_num", orderId);
        intent.putExtra("car_name", tvName.getText().toString());
        intent.putExtra("label_1", tvLabel1.getText().toString());
        intent.putExtra("label_2", tvLabel2.getText().toString());
        intent.putExtra("label_3", tvLabel3.getText().toString());
        intent.putExtra("LabelNameOne", tvLabel1.getText().toString());
        intent.putExtra("LabelNameTwo", tvLabel2.getText().toString());
        intent.putExtra("master_get", getMaster);
        intent.putExtra("master_back", backMaster);
        intent.putExtra("product_id", product_id);
        intent.putExtra("product_city", product_city);
        intent.putExtra("product_name", product_name);
        intent.putExtra("order_status", order_status);
        startActivityForResult(intent, 20000);
    }

    /**
     * Requests the models the order may switch to; the list dialog appears only when getCarList
     * succeeds.
     */
    @OnClick(R.id.change_car_tv)
    public void changeCar(View view) {
        getCarList();

        // upgrade_pickup_time_interval is derived from pick_time by DateUtil.getTimeC, and
        // product_name is sent both as the product and as the pre-upgrade model name.
        ScVehicleUpgradeClick(product_id,product_city,product_name,order_status,
                pick_time, DateUtil.getTimeC(pick_time),before_upgrade_price,product_name,seats,engine_displacement,gearbox,cost_detail);
    }

    /**
     * Binds the views, registers for EventBus, reads order_id and prepares the payment list. The
     * order itself is loaded by onResume, which runs after this; only the check for an unevaluated
     * order is started here, with the stored user id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        WindowUtils.DarkTitle(this);

        // Needed for the selectCoupons subscriber to receive events; onDestroy unregisters, and
        // the two calls must stay paired.
        EventBus.getDefault().register(this);
        // Created before any authorisation can start, because authV2 sends its result to this
        // handler.
        myHandler = new MyHandler(this);
        orderId = getIntent().getStringExtra("order_id");
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        // Fixed layout choice for this screen: the second rental summary and the rules link are
        // shown and the first summary is hidden.
        llRentCarShow1.setVisibility(View.GONE);
        llRentCarShow2.setVisibility(View.VISIBLE);
        tvRule.setVisibility(View.VISIBLE);
        orderPayUserAdapter = new OrderPayUserAdapter(this, dates);
        lv_pay_list.setAdapter(orderPayUserAdapter);
        // An empty user id is sent unchanged when none is stored.
        String id = getSharedPreferences("login_pref", MODE_PRIVATE).getString("user_id", "");
        getOrderNotEvaluated(id);
    }

    /**
     * Payment notice, made visible only in the unpaid branch of orderDetails.
     */
    @BindView(R.id.tv_notice)
    TextView tvNotice;

    /**
     * Per-day service price and its name from the getServiceInfo reply; enjoymentSingle is parsed
     * as a double there and in the tracking event, so it must be numeric.
     */
    private String enjoymentSingle, enjoymentSingleName;
    private String CouponName;
    private String city = "";

    /**
     * Order facts copied in orderDetails for the tracking helpers; they stay null until the first
     * successful load.
     */
    String product_id, product_city, product_name;
    String return_time, return_location, pick_time, pick_location;
    /**
     * Delivery and pickup staff names from the order, passed to AppraiseNewActivity.
     */
    private String getMaster, backMaster;
    /**
     * Reloads on every return to the screen, for example after payment, the map or coupon
     * selection, so status and buttons match the server.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(!orderDetaType)return;
        loadingdialog.show();
        // The content and all three bottom bars are hidden first so no button from the previous
        // state stays usable while the request runs; orderDetails shows the content again on
        // success.
        fullLayout.setVisibility(View.INVISIBLE);
        rlReletBottom.setVisibility(View.GONE);
        llGetcarBottom.setVisibility(View.GONE);
        llReturncarBottom.setVisibility(View.GONE);
        orderDetails(orderId);
    }

    /**
     * Cancels the latest request, closes any open dialog so none outlives the activity window,
     * then unregisters from EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            if (!subscription.isUnsubscribed())
                subscription.unsubscribe();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        if (relet_moneyDialog != null) {
            relet_moneyDialog.dismiss();
        }
        if (carDetailDialog != null) {
            carDetailDialog.dismiss();
        }
        if (bottomFullDialog != null) {
            bottomFullDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Request 10000 comes from PayActivity and ReletPayActivity; whatever they return, this screen
     * reports 10000 to its caller and closes. Request 20000 with result 20000 hides the evaluate
     * entry, and request 1001 with result 999 is passed up as -6.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10000) {
            setResult(10000);
            finish();
        }
        else if(requestCode == 20000 && resultCode == 20000){//跳转到评价完成
            rlAppraiseBottom.setVisibility(View.GONE);
        }else if(requestCode == 1001 && resultCode == 999){
            setResult(-6);
            finish();
        }
    }

    /**
     * Loads the order and repaints the whole screen from it. On success it sets the fields later
     * calls rely on (orderDetail, fStartTime, xOverTime, the business hours, blindboxkeyId) and
     * then calls refreshCO, which reads them. Code 0000 means success; -1001 closes with result
     * -5, and -1002 or any other code closes with -6.
     */
    private void orderDetails(String order_id) {
        // Hidden here and shown again only for statuses that allow gifts, so a stale entry from a
        // previous load does not survive a reload.
        tv_fy_fabulous.setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        // The reply is handled on the main thread, so every view update below runs on the UI
        // thread.
        subscription = ApiManager.getInstence().getDailyService(this).orderDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDetail>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows both the no-data and no-network layouts; an HTTP
                        // error body is only logged.
                        if (null != loadingdialog && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }

                        llNoData.setVisibility(View.VISIBLE);
                        llNoWifi.setVisibility(View.VISIBLE);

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
                    public void onNext(OrderDetail orderDetail) {
                        loadingdialog.dismiss();
                        // Every read below goes through getData().get(0), so a success reply is
                        // expected to carry at least one order entry.
                        if ("0000".equals(orderDetail.getCode())) {
                            llNoData.setVisibility(View.GONE);
                            llNoWifi.setVisibility(View.GONE);

                            //添加取车 还车服务 收车 出车 服务服务
                            saveOrTake(orderDetail.getQucheServicing().getStartBusiness(), orderDetail.getQucheServicing().getEndBusiness(), (orderDetail.getQucheServicing().getCkServicing() + orderDetail.getQucheServicing().getRkServicing()), "get",orderDetail.getQucheServicing().getCkServicing());
                            // The return hours are stored with rkServicing as the per-direction
                            // value, while the pickup call above uses ckServicing; both lead times
                            // are the sum of the two servicing values.
                            saveOrTake(orderDetail.getHuancheServicing().getStartBusiness(), orderDetail.getHuancheServicing().getEndBusiness(), (orderDetail.getHuancheServicing().getCkServicing() + orderDetail.getHuancheServicing().getRkServicing()), "back",orderDetail.getHuancheServicing().getRkServicing());

                            //补充文案显示
                            String totalDiscountAmount = orderDetail.getData().get(0).getAlipayTotalDiscountAmount();
                            String subsidyAmount = orderDetail.getData().get(0).getAlipaySubsidyAmount();
                            // An Alipay row appears only for a non-null, non-empty amount other
                            // than 0, 0.0 or 0.00; any other spelling of zero, such as 0.000, is
                            // still shown.
                            if (totalDiscountAmount != null && !totalDiscountAmount.equals("") && !totalDiscountAmount.equals("0") && !totalDiscountAmount.equals("0.0") && !totalDiscountAmount.equals("0.00") ) {
                                rlAliAll.setVisibility(View.VISIBLE);
                                tvAliAll.setText(totalDiscountAmount);
                            } else {
                                rlAliAll.setVisibility(View.GONE);
                            }
                            if (subsidyAmount != null && !subsidyAmount.equals("")&& !subsidyAmount.equals("0")&& !subsidyAmount.equals("0.0")&& !subsidyAmount.equals("0.00")) {
                                rlAliBt.setVisibility(View.VISIBLE);
                                tvAliBt.setText(subsidyAmount);
                            } else {
                                rlAliBt.setVisibility(View.GONE);
                            }

                            // The service type label keeps its layout text when no insurance name
                            // is given.
                            if (orderDetail.getData().get(0).getInsuranceName() != null && !orderDetail.getData().get(0).getInsuranceName().equals("")) {
                                tv_fw_type.setText(orderDetail.getData().get(0).getInsuranceName());
                            }
                            // Read before the status branches because the refunded branch and
                            // several later checks depend on it.
                            blindboxkeyId = orderDetail.getData().get(0).getBlindboxkeyId();

                            if (blindboxkeyId != null && !blindboxkeyId.equals("") && !blindboxkeyId.equals("0")) {
                                ll_label.setVisibility(View.GONE);
                            } else {
                                ll_label.setVisibility(View.VISIBLE);
                            }
                            getCarCity = orderDetail.getData().get(0).getPickupCity();
                            backCarCity = orderDetail.getData().get(0).getReturnCity();
                            getCarAddress = orderDetail.getData().get(0).getPickupPlace();
                            backCarAddress = orderDetail.getData().get(0).getReturnPlace();
                            getMaster = orderDetail.getSongcheName();
                            backMaster = orderDetail.getQucheName();

                            // A missing usshow is treated as 1, so the ID-card prompt in
                            // isShowDialogCard appears only when the server sends 0.
                            String usshow = "";
                            if (null == orderDetail.getUsshow() || "".equals(orderDetail.getUsshow())) {
                                usshow = "1";
                            } else {
                                usshow = orderDetail.getUsshow();
                            }

                            // Stored only after the success check, so the field holds the last
                            // successful reply even if a later load fails.
                            OrderDetailActivity.this.orderDetail = orderDetail;

                            // Hidden by default; only statuses 5 and 99 show the extra fee again
                            // below.
                            llTobepaid.setVisibility(View.GONE);
                            dates.clear();
                            dates.addAll(orderDetail.getDaiPaiList());
                            orderPayUserAdapter.notifyDataSetChanged();

                            // isPay 0 is unpaid, 1 is paid and refined by orderStatus below, and 2
                            // is refunded; any other value leaves the status label as it was.
                            if (orderDetail.getData().get(0).getIsPay().equals("0")) {
                                tvStatus.setText("等待支付");
                                rlCallMaster.setVisibility(View.GONE);
                                tvLeftTime.setVisibility(View.VISIBLE);
                                tvNotice.setVisibility(View.VISIBLE);
                                llGoPay.setVisibility(View.VISIBLE);
                                rlCancel2.setVisibility(View.VISIBLE);
                                rlStatus.setBackgroundColor(ContextCompat.getColor(OrderDetailActivity.this, R.color.c_C2955E));

                                // remainingtime is mm:ss; 14:30 gives 14 * 60 + 30 + 5 = 875
                                // seconds for the countdown. An empty string starts no timer.
                                if (!orderDetail.getRemainingtime().equals("")) {
                                    String[] times = orderDetail.getRemainingtime().split(":");
                                    int leaveMin = Integer.parseInt(times[0]);
                                    int leaveSecond = Integer.parseInt(times[1]);
                                    startCountDownTime(leaveMin * 60 + leaveSecond + 5);
                                }
                            } else if (orderDetail.getData().get(0).getIsPay().equals("1")) {
                                if (orderDetail.getData().get(0).getOrderStatus().equals("0")) {
                                    tvStatus.setText("支付成功");
                                    rlCallMaster.setVisibility(View.GONE);
                                    rlStatus.setBackgroundColor(ContextCompat.getColor(OrderDetailActivity.this, R.color.c_FF3C78FC));
                                } else if (orderDetail.getData().get(0).getOrderStatus().equals("1")) {
                                    tvStatus.setText("支付成功");
                                    rlCallMaster.setVisibility(View.GONE);
                                    rlStatus.setBackgroundColor(ContextCompat.getColor(OrderDetailActivity.this, R.color.c_FF3C78FC));
                                    // Statuses 1 and 2 may show the prompt to finish the ID
                                    // details before pickup.
                                    isShowDialogCard(usshow);
                                } else if (orderDetail.getData().get(0).getOrderStatus().equals("2")) {
                                    tvStatus.setText("管家送车");
                                    rlCallMaster.setVisibility(View.VISIBLE);
                                    tv_fy_fabulous.setVisibility(View.VISIBLE);
                                    // Statuses 2, 3 and 5 call the delivery staff phone; status 4
                                    // uses the pickup staff phone from getQucheTel.
                                    callNum = orderDetail.getSongcehTel();
                                    rlStatus.setBackgroundColor(ContextCompat.getColor(OrderDetailActivity.this, R.color.c_FF3C78FC));
                                    isShowDialogCard(usshow);

                                } else if (orderDetail.getData().get(0).getOrderStatus().equals("3")) {
                                    tvStatus.setText("用车中");
                                    ll_label.setVisibility(View.VISIBLE);
                                    tv_fy_fabulous.setVisibility(View.VISIBLE);
                                    callNum = orderDetail.getSongcehTel();
                                    rlCallMaster.setVisibility(View.VISIBLE);
                                    rlStatus.setBackgroundColor(ContextCompat.getColor(OrderDetailActivity.this, R.color.c_356CCF));

                                } else if (orderDetail.getData().get(0).getOrderStatus().equals("4")) {
                                    tvStatus.setText("管家接车");
                                    rlCallMaster.setVisibility(View.VISIBLE);
                                    ll_label.setVisibility(View.VISIBLE);
                                    callNum = orderDetail.getQucheTel();
                                    rlStatus.setBackgroundColor(ContextCompat.getColor(OrderDetailActivity.this, R.color.c_FFA6303D));

                                } else if (orderDetail.getData().get(0).getOrderStatus().equals("5")) {
                                    tvStatus.setText("违章核查");
                                    ll_label.setVisibility(View.VISIBLE);
                                    tv_fy_fabulous.setVisibility(View.VISIBLE);
                                    callNum = orderDetail.getSongcehTel();
                                    rlCallMaster.setVisibility(View.VISIBLE);
                                    // Statuses 5 and 99 offer evaluation when is_comment is 0 and
                                    // show the outstanding extra fee.
                                    if (orderDetail.getData().get(0).getIs_comment().equals("0")) {
                                        rlAppraiseBottom.setVisibility(View.VISIBLE);
                                    }
                                    rlStatus.setBackgroundColor(ContextCompat.getColor(OrderDetailActivity.this, R.color.c_FFA6303D));
                                    llTobepaid.setVisibility(View.VISIBLE);
                                    tvTobepaid.setText(orderDetail.getData().get(0).getExtraFee() + "");
                                }
                                else if (orderDetail.getData().get(0).getOrderStatus().equals("88")) {
                                    // Statuses 88 and 99 hide the call button, so no staff phone
                                    // is set for them.
                                    tvStatus.setText("订单退款申请中");
                                    rlCallMaster.setVisibility(View.GONE);
                                    ll_label.setVisibility(View.VISIBLE);
                                    rlStatus.setBackgroundColor(ContextCompat.getColor(OrderDetailActivity.this, R.color.c_FF5549AF));
                                } else if (orderDetail.getData().get(0).getOrderStatus().equals("99")) {
                                    tvStatus.setText("已完成");
                                    ll_label.setVisibility(View.VISIBLE);
                                    rlCallMaster.setVisibility(View.GONE);
                                    if (orderDetail.getData().get(0).getIs_comment().equals("0")) {
                                        rlAppraiseBottom.setVisibility(View.VISIBLE);
                                    }
                                    rlStatus.setBackgroundColor(ContextCompat.getColor(OrderDetailActivity.this, R.color.c_FF29B773));
                                    llTobepaid.setVisibility(View.VISIBLE);
                                    tvTobepaid.setText(orderDetail.getData().get(0).getExtraFee() + "");
                                }
                            } else if (orderDetail.getData().get(0).getIsPay().equals("2")) {
                                // Refunded orders repeat the blind-box label rule from above and
                                // hide the call button.
                                tvStatus.setText("已退款");
                                if (blindboxkeyId != null && !blindboxkeyId.equals("") && !blindboxkeyId.equals("0")) {
                                    ll_label.setVisibility(View.GONE);
                                } else {
                                    ll_label.setVisibility(View.VISIBLE);
                                }
                                rlCallMaster.setVisibility(View.GONE);
                                rlStatus.setBackgroundColor(ContextCompat.getColor(OrderDetailActivity.this, R.color.c_999999));
                            }

                            // These copies feed the tracking helpers, the change-car event and the
                            // evaluation screen.
                            product_id = orderDetail.getData().get(0).getProduct_id();
                            product_city = orderDetail.getData().get(0).getPickupCity();
                            product_name = orderDetail.getData().get(0).getProductName();
                            // Read back from tvStatus, so it carries whichever label the branches
                            // above set.
                            order_status = tvStatus.getText().toString();
                            before_upgrade_price = orderDetail.getData().get(0).getBasicsPrice();
                            seats = orderDetail.getData().get(0).getSeatNumber();
                            engine_displacement = orderDetail.getData().get(0).getOutputVolume();
                            gearbox = orderDetail.getData().get(0).getVariableBox();
                            pick_time = orderDetail.getData().get(0).getYPickupCarTime();
                            return_time = orderDetail.getData().get(0).getYReturnCarTime();
                            pick_location = orderDetail.getData().get(0).getPickupCity() + orderDetail.getData().get(0).getPickupPlace();
                            return_location = orderDetail.getData().get(0).getReturnCity() + orderDetail.getData().get(0).getReturnPlace();
                            // The total money string, sent as cost_detail with the payment and
                            // upgrade events.
                            cost_detail = orderDetail.getData().get(0).getTotalMoney();
                            ScOrderDetailPageView(orderDetail.getData().get(0).getProduct_id(), orderDetail.getData().get(0).getPickupCity(), orderDetail.getData().get(0).getProductName(), tvStatus.getText().toString());
                            tvTotalPrice.setText(orderDetail.getData().get(0).getTotalOrderMoney());
                            // The image URL is ossurl plus the product image path; the same string
                            // is kept in imgUrl for AppraiseNewActivity.
                            Glide.with(OrderDetailActivity.this).load(orderDetail.getOssurl() + orderDetail.getData().get(0).getProductImage()).into(iv_car_img);
                            imgUrl = orderDetail.getOssurl() + orderDetail.getData().get(0).getProductImage();
                            tvName.setText(orderDetail.getData().get(0).getProductName());
                            tvLabel1.setText(orderDetail.getData().get(0).getOutputVolume());
                            tvLabel2.setText(orderDetail.getData().get(0).getVariableBox());
                            tvLabel3.setText(orderDetail.getData().get(0).getSeatNumber());
                            tvGetAddress.setText(orderDetail.getData().get(0).getPickupCity() + orderDetail.getData().get(0).getPickupPlace());
                            tvBackAddress.setText(orderDetail.getData().get(0).getReturnCity() + orderDetail.getData().get(0).getReturnPlace());

                            // str2Long turns the three time strings into epoch milliseconds. The
                            // return date and time labels show xOverTime, while the summary line
                            // below uses the booked return fOverTime.
                            fStartTime = orderDetail.getData().get(0).getYPickupCarTime();
                            fOverTime = orderDetail.getData().get(0).getYReturnCarTime();
                            xOverTime = orderDetail.getXReturnTime();
                            long fStart = DateFormatUtils.str2Long(fStartTime, true);
                            long xOver = DateFormatUtils.str2Long(xOverTime, true);
                            long fOver = DateFormatUtils.str2Long(fOverTime, true);

                            // Formats are created per load with the default locale and time zone,
                            // matching the Calendar used for the weekday labels.
                            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
                            SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
                            Date getCarDate = new Date(fStart);
                            Date bacCarDate = new Date(xOver);
                            Date oBacCarDate = new Date(fOver);
                            tvGetCarDate.setText(sdf.format(getCarDate));
                            tvBackCarDate.setText(sdf.format(bacCarDate));
                            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday;
                            // DateFormatUtils.weekFormat turns it into the label.
                            Calendar instance = Calendar.getInstance();
                            instance.setTime(getCarDate);
                            int get_week = instance.get(Calendar.DAY_OF_WEEK);
                            tvGetCarWeek.setText(DateFormatUtils.weekFormat(get_week));
                            instance.setTime(bacCarDate);
                            tvBackCarWeek.setText(DateFormatUtils.weekFormat(instance.get(Calendar.DAY_OF_WEEK)));
                            tvGetCarTime.setText(sdf2.format(getCarDate));
                            tvBackCarTime.setText(sdf2.format(bacCarDate));
                            // Summary in the form pickup date time to booked return date time.
                            tvOrderSetime.setText(sdf.format(getCarDate) + " " + sdf2.format(getCarDate) + " 一 " + sdf.format(oBacCarDate) + " " + sdf2.format(oBacCarDate));
                            //小数转整数
                            tvDay.setText(CommonUtils.doubleTrans(Double.parseDouble(orderDetail.getData().get(0).getTotalUseCarNum())));
                            tvOrderNum.setText(orderDetail.getData().get(0).getOrderNumber());
                            tvOrderTime.setText(orderDetail.getData().get(0).getCreateTime());
                            //总价
                            tvPrice.setText(orderDetail.getData().get(0).getTotalMoney());
                            tvPriceBottom.setText(orderDetail.getData().get(0).getTotalMoney());
                            //租金
                            carMoney = orderDetail.getData().get(0).getCarMoney();
                            // Kept with carMoney for the change-car price difference.
                            YzxMoney = orderDetail.getData().get(0).getEnjoyServiceMoney();
                            tvCarPrice.setText(carMoney);

                            // 这里需要添加一个判断，如果红包金额为空就不展示
                            if (orderDetail.getData().get(0).getHBDiscountMoney() == 0) {
                                // The red-packet row is hidden when the amount is exactly 0; its
                                // text is still set just below.
                                rl_red.setVisibility(View.GONE);
                            } else {
                                rl_red.setVisibility(View.VISIBLE);
                            }

                            tvRedPrice.setText(orderDetail.getData().get(0).getHBDiscountMoney() + "");
                            //套餐
                            if (null == orderDetail.getData().get(0).getBindName() || null == orderDetail.getData().get(0).getBindMoney() || orderDetail.getData().get(0).getBindName().equals("")) {
                                // The package row needs both a name and an amount; an empty name
                                // also hides it.
                                rlPlans.setVisibility(View.GONE);
                            } else {
                                rlPlans.setVisibility(View.VISIBLE);
                                tvPlansName.setText(orderDetail.getData().get(0).getBindName());
                                tvPlansPrice.setText(orderDetail.getData().get(0).getBindMoney());
                            }

                            // div divides the rent by the day count at two decimals, so 500 over 3
                            // days shows 166.67x3=. A day count of 0 makes BigDecimal.divide throw
                            // ArithmeticException, and a non-numeric string makes parseDouble
                            // throw.
                            tvCarPriceGray.setText(div(Double.parseDouble(orderDetail.getData().get(0).getCarMoney()), Double.parseDouble(orderDetail.getData().get(0).getUseCarNum()), 2) + "x" + orderDetail.getData().get(0).getUseCarNum() + "=");

                            carPrice = orderDetail.getData().get(0).getBasicsPrice();
                            tvNightService.setText(orderDetail.getData().get(0).getNightMoney());
                            // Night service uses the same per-day division, but the multiplier
                            // text comes from tvDay, the total day count, instead of useCarNum.
                            tvNightServiceGray.setText(div(Double.parseDouble(orderDetail.getData().get(0).getNightMoney()), Double.parseDouble(orderDetail.getData().get(0).getUseCarNum()), 2) + "x" + tvDay.getText().toString() + "=");
                            tvEnjoyment.setText(orderDetail.getData().get(0).getEnjoyServiceMoney());
                            tvCharge.setText(orderDetail.getData().get(0).getServiceMoney());

                            // The display deposit wins when it holds a real amount; null, empty, 0
                            // and 0.0 count as absent.
                            if (orderDetail.getData().get(0).getShowCarDeposit() != null && !orderDetail.getData().get(0).getShowCarDeposit().equals("") && !orderDetail.getData().get(0).getShowCarDeposit().equals("0") && !orderDetail.getData().get(0).getShowCarDeposit().equals("0.0")) {

                                tvCash.setText(orderDetail.getData().get(0).getShowCarDeposit());
                            } else {
                                tvCash.setText(orderDetail.getData().get(0).getCarDeposit());

                            }

                            tvTravelWrong.setText(orderDetail.getData().get(0).getRegulationsDeposit());

                            // Pickup and return fees are summed and rounded to two places, so 30
                            // and 25.5 give 55.5; when either is null the label keeps its previous
                            // text.
                            if (orderDetail.getData().get(0).getPickupMoney() != null && orderDetail.getData().get(0).getReturnMoney() != null) {
                                tvGetBackServicePrice.setText(BigDecimalUtils.round(Double.parseDouble(orderDetail.getData().get(0).getPickupMoney()) + Double.parseDouble(orderDetail.getData().get(0).getReturnMoney()), 2) + "");

                            }
                            // A null Iscoupon counts as coupon mode; otherwise the member grade
                            // name becomes the discount label.
                            if (orderDetail.getData().get(0).getIscoupon() == null || "1".equals(orderDetail.getData().get(0).getIscoupon())) {
                                //优惠券
                                isCoupon = true;
                                if (orderDetail.getData().get(0).getCouponName() == null || "".equals(orderDetail.getData().get(0).getCouponName())) {
                                    yhLabelTv.setText("优惠券");
                                } else {
                                    yhLabelTv.setText(orderDetail.getData().get(0).getCouponName());
                                }
                            } else {
                                isCoupon = false;
                                yhLabelTv.setText(orderDetail.getData().get(0).getGradeName());
                            }
                            // vipDiscount, gradeName and discountisopen are kept for
                            // Relet_MoneyDialog.
                            vipDiscount = orderDetail.getData().get(0).getDiscount();
                            gradeName = orderDetail.getData().get(0).getGradeName();
                            discountisopen = orderDetail.getData().get(0).getDiscountisopen();
                            if (discountisopen == 0) {
                                vipDiscount = "1";
                            }
                            // formatMoney of the discount is compared with 0 to choose between a
                            // plain 0.0 and the amount with a minus prefix.
                            if ("0".equals(CommonUtils.formatMoney(orderDetail.getData().get(0).getDiscountMoney()))) {
                                yhPriceTv.setText("0.0");
                                tvYhPriceDw.setText("¥");
                            } else {
                                yhPriceTv.setText(orderDetail.getData().get(0).getDiscountMoney());
                                tvYhPriceDw.setText("-¥");
                            }

                            // When the one-way fee is 0 the row is hidden; otherwise only its
                            // amount is set, and the row keeps the visibility it already has.
                            if (orderDetail.getData().get(0).getDiffPlaceMoney() == 0) {
                                rlYd.setVisibility(View.GONE);
                            } else {
                                tvYdPrice.setText(orderDetail.getData().get(0).getDiffPlaceMoney() + "");
                            }

                            // The content becomes visible here, after the status and price fields
                            // are filled and before the lists below are rebuilt.
                            fullLayout.setVisibility(View.VISIBLE);

                            // The discount row label follows isCoupon, a coupon discount or a
                            // member discount, with the rate from getOrDiscount.
                            if (orderDetail.getData().get(0).getIsDiscount() == 0) {
                                rl_hy_z.setVisibility(View.GONE);
                            } else {
                                rl_hy_z.setVisibility(View.VISIBLE);

                                if (isCoupon) {
                                    tv_z_type.setText("优惠券折扣");
                                } else {
                                    tv_z_type.setText("会员折扣");
                                }

                                tv_hy_z_num.setText(orderDetail.getData().get(0).getOrDiscount() + "折");
                            }

                            // Package discount row, shown only when IsDiscountpackage is non-zero.
                            if (orderDetail.getData().get(0).getIsDiscountpackage() == 0) {
                                rl_tc_z.setVisibility(View.GONE);
                            } else {
                                rl_tc_z.setVisibility(View.VISIBLE);
                                tv_tc_z_num.setText(orderDetail.getData().get(0).getBindDiscount() + "折");
                            }

                            //续租数据显示
                            llRelet.removeAllViews();
                            // Each past extension becomes one ReletView, and the container is
                            // cleared first so a reload does not duplicate rows. The Alipay
                            // amounts and insurance name come from the main order, not from the
                            // extension entry.
                            for (int j = 0; j < orderDetail.getPostponedOrderData().size(); j++) {
                                OrderDetail.XZDataBean xzDataBean = orderDetail.getPostponedOrderData().get(j);
                                ReletView reletView = new ReletView(OrderDetailActivity.this,
                                        xzDataBean.getBindMoney(),
                                        xzDataBean.getBindName(),
                                        xzDataBean.getNightMoney(),
                                        xzDataBean.getTotalMoney(),
                                        xzDataBean.getCreateTime(),
                                        xzDataBean.getStartTime(),
                                        xzDataBean.getEndTime(),
                                        xzDataBean.getUseCarNum(),
                                        xzDataBean.getCarMoney(),
                                        xzDataBean.getEnjoyServiceMoney(),
                                        xzDataBean.getDiscountMoney(),
                                        xzDataBean.getCouponName(),
                                        orderDetail.getData().get(0).getAlipayTotalDiscountAmount(),
                                        orderDetail.getData().get(0).getAlipaySubsidyAmount(),
                                        orderDetail.getData().get(0).getInsuranceName(),
                                        xzDataBean.getBindDiscount(),
                                        xzDataBean.getIsDiscountpackage(),
                                        xzDataBean.getIsDiscount(),
                                        xzDataBean.getOrDiscount(),
                                        xzDataBean.getIscoupon()
                                );
                                View creat = reletView.creat();
                                llRelet.addView(creat);
                            }

                            /* 签约列表 */
                            llContract.removeAllViews();
                            // One ContractView per signed contract; tapping it fetches a fresh
                            // signing address through getContractAddr.
                            for (int i = 0; i < orderDetail.getContractList().size(); i++) {

                                // final so the click callback can still read this entry after the
                                // loop has moved on.
                                final OrderDetail.ContractListBean contractListBean = orderDetail.getContractList().get(i);
                                ContractView contractView = new ContractView(OrderDetailActivity.this, contractListBean.getContractName(), new ContractView.ClickContract() {
                                    @Override
                                    public void clickContract() {
                                        getContractAddr(contractListBean.getTelphone(), contractListBean.getSSQNo(), contractListBean.getContractName());
                                    }
                                });
                                llContract.addView(contractView.creat());

                            }

                            // A positive deposit reduction is shown with a minus sign; zero or a
                            // negative value gets a plain currency sign.
                            tvVipJm.setText(orderDetail.getData().get(0).getCutCarDeposit() > 0 ? "-¥" + orderDetail.getData().get(0).getCutCarDeposit() : "¥" + orderDetail.getData().get(0).getCutCarDeposit());

                            llMianya.removeAllViews();
                            // FOCView gets the status, the sesame free-pass flag and the deposit
                            // pay type. Its onMy callback shows loading and starts deposit-free
                            // authorisation through the blind-box or the normal endpoint, with the
                            // order_id this orderDetails call received.
                            llMianya.addView(
                                    new FOCView(
                                            OrderDetailActivity.this,
                                            orderDetail.getData().get(0).getOrderStatus(),
                                            orderDetail.getSesameFreePass(),
                                            orderDetail.getData().get(0).getDepositPayType(),
                                            new FOCView.My() {
                                                @Override
                                                public void onMy() {
                                                    loadingdialog.show();

                                                    SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);

                                                    if (blindboxkeyId != null && !blindboxkeyId.equals("") && !blindboxkeyId.equals("0")) {
                                                        getAuthInfoMH(order_id, preferences.getString("user_id", ""));
                                                    } else {
                                                        getAuthInfo(order_id, preferences.getString("user_id", ""));
                                                    }

                                                    ScZhimaDepositfreeClick();
                                                }
                                            }
                                    ).creat()
                            );

                            //判断时间是否超出
                            long timeExpend = DateFormatUtils.getTimeExpend(orderDetail.getTimeStrings(), xOverTime);

                            // timeExpend, logged here, is measured from the server time in
                            // getTimeStrings to xOverTime and decides the extension offer below.
                            Log.e("nyx--分钟--", "" + timeExpend);

                            // Extension is offered when Xushow is 0, the car is in use (status 3)
                            // and timeExpend is not negative. showReletDialog(false) then fetches
                            // the delay limit and calendar so ReletDialog2 already exists when the
                            // extension button is tapped.
                            if (orderDetail.getXushow().equals("0") && orderDetail.getData().get(0).getOrderStatus().equals("3") && timeExpend >= 0) {
                                rlReletBottom.setVisibility(View.VISIBLE);
                                showReletDialog(false);
                            } else {
                                rlReletBottom.setVisibility(View.GONE);
                            }

                            // Cancelling and the pickup bar need status 0, 1 or 2, ChanceShow 0
                            // and a paid order; refreshCO then adjusts the pickup bar again.
                            if ((orderDetail.getData().get(0).getOrderStatus().equals("0") || orderDetail.getData().get(0).getOrderStatus().equals("1") || orderDetail.getData().get(0).getOrderStatus().equals("2")) && "0".equals(orderDetail.getChanceShow()) && orderDetail.getData().get(0).getIsPay().equals("1")) {
                                rl_cancel.setVisibility(View.VISIBLE);
                                llGetcarBottom.setVisibility(View.VISIBLE);
                            } else {
                                rl_cancel.setVisibility(View.GONE);
                                llGetcarBottom.setVisibility(View.GONE);
                            }
                            // Called after the fields above are set, because it reads orderDetail,
                            // fStartTime, xOverTime and the lead times.
                            refreshCO();

                            // Hours from the server time to the booked pickup, compared with the
                            // pickup lead time.
                            long timeExpend1 = DateFormatUtils.getTimeExpendHour(orderDetail.getTimeStrings(), fStartTime);
                            changeCarTime = orderDetail.getChangeCarTime();
                            if (timeExpend1 >= fetchServiceTime
                                    && changeCarTime <= 0 && orderDetail.getData().get(0).getIsPay().equals("1") && (orderDetail.getData().get(0).getOrderStatus().equals("1")||(orderDetail.getData().get(0).getOrderStatus().equals("2"))) && orderDetail.getChageShow() == 0
                                    ) {

                                // Blind-box orders never show the change-car entry, even when the
                                // other conditions hold.
                                if (blindboxkeyId != null && !blindboxkeyId.equals("") && !blindboxkeyId.equals("0")) {
                                    changeCarTv.setVisibility(View.GONE);
                                } else {
                                    changeCarTv.setVisibility(View.VISIBLE);
                                }

                            } else {
                                changeCarTv.setVisibility(View.GONE);
                            }

                            // The invited-employee row shows the admin phone masked by
                            // NumUtil.maskTelNum, or is hidden when there is none.
                            if (orderDetail.getData().get(0).getAdminTel() == null || "".equals(orderDetail.getData().get(0).getAdminTel())) {
                                rlInvitationEmployees.setVisibility(View.GONE);
                            } else {
                                rlInvitationEmployees.setVisibility(View.VISIBLE);
                                tvInvitationEmployees.setText(NumUtil.maskTelNum(orderDetail.getData().get(0).getAdminTel()));
                            }

                        } else if ("-1001".equals(orderDetail.getCode())) {
                            // Code -1001 closes with result -5, the same result the countdown sets
                            // on expiry.
                            setResult(-5);
                            finish();
                        } else if ("-1002".equals(orderDetail.getCode())) {
                            setResult(-6);
                            finish();
                        } else {
                            setResult(-6);
                            finish();
                        }
                    }
                });
    }
    /**
     * Fetches the signing address of one contract by phone and contract number and opens it in
     * MyTencentWebActivity, titled with the contract name. A reply code other than 0000 does
     * nothing.
     */
    private void getContractAddr(String Telphone, String ssqNo, String name) {
        Map<String, String> map = new HashMap<>();
        map.put("Telphone", Telphone);
        map.put("ssqNo", ssqNo);
        subscription = ApiManager.getInstence().getDailyService(this).getContractAddr(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ContractAddressBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) { //HTTP错误
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(ContractAddressBean contractAddressBean) {
                        if ("0000".equals(contractAddressBean.getCode())) {
                            // A null address is replaced with an empty string, so the url extra is
                            // not null.
                            if (contractAddressBean.getAddressUrl() == null) {
                                contractAddressBean.setAddressUrl("");
                            }
                            Intent intent = new Intent();
                            intent.setClass(OrderDetailActivity.this, MyTencentWebActivity.class);
                            intent.putExtra("url", contractAddressBean.getAddressUrl());
                            intent.putExtra("type", "合同");
                            intent.putExtra("name", name);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Divides through BigDecimal built from Double.toString, so values such as 0.1 keep their
     * decimal form, and rounds half-up to scale places: 10 / 3 at scale 2 gives 3.33 and 2 / 3
     * gives 0.67. A zero divisor throws ArithmeticException.
     */
    private double div(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Asks the server to prepare payment for the displayed order number, then opens PayActivity
     * with request 10000. The amount and car details are read from labels that orderDetails
     * filled, so this runs after a successful load.
     */
    private void postRePay() {
        loadingdialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", tvOrderNum.getText().toString());
        subscription = ApiManager.getInstence().getDailyService(OrderDetailActivity.this).PrepayFormWallet(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreatOrderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) { //HTTP错误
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
                        loadingdialog.dismiss();
                        if ("0000".equals(creatOrderBean.getCode())) {
                            Intent intent = new Intent(OrderDetailActivity.this, PayActivity.class);
                            // type 1 marks a blind-box order for PayActivity and 0 a normal one.
                            if (blindboxkeyId != null && !blindboxkeyId.equals("") && !blindboxkeyId.equals("0")) {
                                intent.putExtra("type", 1);
                            } else {
                                intent.putExtra("type", 0);
                            }
                            intent.putExtra("total_money", tvPrice.getText().toString());
                            intent.putExtra("car_name", tvName.getText());
                            intent.putExtra("car_info", tvLabel1.getText().toString() + "|" + tvLabel2.getText().toString() + "|" + tvLabel3.getText().toString());
                            intent.putExtra("start_time", fStartTime);
                            intent.putExtra("end_time", fOverTime);
                            intent.putExtra("order_num", orderId);
                            intent.putExtra("order_num", orderId);
                            intent.putExtra("orderId", creatOrderBean.getOrderId());
                            intent.putExtra("GiveMoneyMax", creatOrderBean.getGiveMoneyMax());
                            // Whatever PayActivity returns, onActivityResult then closes this
                            // screen with result 10000.
                            startActivityForResult(intent, 10000);
                        } else {
                            ToastUtil.showToast(creatOrderBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Counts down time seconds in one-second steps. Each tick formats the remaining seconds
     * through getTime; at the end an EventTime is posted on EventBus, result -5 is set and the
     * activity finishes.
     */
    private void startCountDownTime(long time) {
        CountDownTimer countDownTimer = new CountDownTimer(time * 1000L, 1000L) {
            @Override
            public void onTick(long l) {
                tvLeftTime.setText("剩" + getTime(l / 1000) + "自动取消");
            }

            @Override
            public void onFinish() {
                EventBus.getDefault().post(new EventTime());
                setResult(-5);
                finish();
                // Runs after finish(), which only schedules closing, so the bottom bar is hidden
                // while the screen goes away.
                rlBottom.setVisibility(View.GONE);
            }
        };
        countDownTimer.start();
    }

    //秒转换为时分秒
    private String getTime(long time) {
        // Formats seconds as mm:ss below an hour and hh:mm:ss from an hour up, padding each part
        // below 10 with a zero: 7 gives 00:07, 75 gives 01:15 and 3725 gives 01:02:05. Hours are
        // not capped, so 36000 gives 10:00:00.
        if (time < 10) {
            return "00:0" + time;
        }
        if (time < 60) {
            return "00:" + time;

        }
        // Below an hour the minutes and seconds are split, so 605 becomes 10 and 5 and prints
        // 10:05.
        if (time < 3600) {
            long min = time / 60;
            time = time - min * 60;
            if (min < 10) {
                if (time < 10) {
                    return "0" + min + ":" + "0" + time;
                } else {
                    return "0" + min + ":" + time;
                }
            } else {
                if (time < 10) {
                    return min + ":" + "0" + time;
                } else {
                    return min + ":" + time;
                }
            }

        }
        // From here time is at least 3600; hours, minutes and seconds are split off in turn, so
        // 3725 becomes 1, 2 and 5.
        long hour = time / 3600;
        time = time - hour * 3600;
        long min = time / 60;
        time = time - min * 60;
        if (hour < 10) {
            if (min < 10) {
                if (time < 10) {
                    return "0" + hour + ":" + "0" + min + ":" + "0" + time;
                } else {
                    return "0" + hour + ":" + "0" + min + ":" + time;
                }
            } else {
                if (time < 10) {
                    return "0" + hour + ":" + min + ":" + "0" + time;
                } else {
                    return "0" + hour + ":" + min + ":" + time;
                }
            }

        } else {
            if (min < 10) {
                if (time < 10) {
                    return hour + ":" + "0" + min + ":" + "0" + time;
                } else {
                    return hour + ":" + "0" + min + ":" + time;
                }
            } else {
                if (time < 10) {
                    return hour + ":" + min + ":" + "0" + time;
                } else {
                    return hour + ":" + min + ":" + time;
                }
            }
        }
    }

    /**
     * Extension button: fetches the delay limit and calendar again with isFixed true, so the date
     * dialog is shown once the calendar arrives. The dialog itself is reused if an earlier load
     * already built it.
     */
    @OnClick(R.id.tv_fixed_renewal)
    public void onClick() {
        loadingdialog.show();
        showReletDialog(true);
        ScRenewalClick(product_id, product_city, product_name, return_time);

    }

    /**
     * Asks getReletTime for the earliest allowed extension end after xOverTime, rounds it up to a
     * quarter hour into reletDelayTime, then builds the month list through getReletPriceCalendar.
     * isFixed picks calendar type 6, which also shows the dialog, instead of type 5, which only
     * builds it.
     */
    public void showReletDialog(boolean isFixed) {
        Map<String, String> map = new HashMap<>();
        // orderDetail must come from a successful load; the order number and xOverTime are read
        // from it.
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
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) { //HTTP错误
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(ReletOverTime reletOverTime) {
                        if ("0000".equals(reletOverTime.getCode())) {
                            // When IsRent is set, a DelayOrder with a fixed far-off date is put in
                            // place, so the limit comes from that date and the month range from
                            // the 90-day cap in getReletPriceCalendar.
                            if (reletOverTime.IsRent) {
                                reletOverTime.setDelayOrder(new ReletOverTime.DataBean());
                                reletOverTime.getDelayOrder().setDate("2050-01-01 00:00:00");
                            }
                            reletDelayTime = reletOverTime.getDelayOrder().getDate();
                            Date date = DateUtil.StringToDate(reletDelayTime);
                            int hours = date.getHours();
                            int minutes = date.getMinutes();
                            Log.v("relet", "hours------->" + hours);
                            Log.v("relet", "minutes------->" + minutes);
                            // Rounds minutes up to 15, 30, 45 or the next hour: 14:07 becomes
                            // 14:15, 14:50 becomes 15:00 and 14:00 stays. From 23:46 on it stops
                            // at 23:45, which keeps the date from moving to the next day.
                            if (hours == 23 && minutes > 45) {
                                minutes = 45;
                            } else if (minutes > 0 && minutes <= 15) {
                                minutes = 15;

                            } else if (minutes > 15 && minutes <= 30) {
                                minutes = 30;

                            } else if (minutes > 30 && minutes <= 45) {
                                minutes = 45;
                            } else if (minutes > 45 && minutes <= 59) {
                                hours++;
                                minutes = 0;
                            }
                            // The deprecated Date setters still apply in the default time zone;
                            // seconds are left unchanged.
                            date.setHours(hours);
                            date.setMinutes(minutes);
                            reletDelayTime = DateUtil.DateToString(date, DateStyle.YYYY_MM_DD_HH_MM_SS);
                            Log.v("relet", "---  时间转化后 --->" + reletDelayTime);
                            long stime = DateFormatUtils.str2Long(fStartTime, true);
                            long rtime = DateFormatUtils.str2Long(xOverTime, true);
                            Date startDate = new Date(stime);
                            Date reletDate = new Date(rtime);
                            Calendar calese = Calendar.getInstance();
                            calese.setTime(startDate);
                            calese.setTime(reletDate);

                            // Types 5 and 6 both end in initReletDialog; only 6 also shows the
                            // dialog.
                            getReletPriceCalendar(reletOverTime, isFixed ? 6 : 5);
                        } else {
                            ToastUtil.showToast(reletOverTime.getMessage());
                        }
                    }
                });
    }

    /**
     * Builds a comma-separated year/month list from the month of xOverTime to an end month and
     * asks getPriceCalendar for it with the given type. Months are counted as year * 12 + month,
     * so with Y as a year, a start of 12Y + 11 and an end of 12Y + 13 gives Y/11,Y/12,Y+1/1.
     */
    public void getReletPriceCalendar(ReletOverTime reletOverTime ,int type) {
        StringBuffer sb = new StringBuffer();
        //获取延期时间点的时间格式
        long etime = DateFormatUtils.str2Long(reletOverTime.getDelayOrder().getDate(), true);
        // The end month defaults to the month of the delay limit.
        Date endDate = new Date(etime);

        // yyyy and MM give the year and month of the delay limit as numbers.
        int endYear = Integer.parseInt(yyyy.format(endDate));
        int endMonth = Integer.parseInt(MM.format(endDate));
        Date startDate = new Date(DateFormatUtils.str2Long(xOverTime, true));
        Calendar calese = Calendar.getInstance();
        calese.setTime(startDate);
        int currentYear = calese.get(Calendar.YEAR);
        // monthsNum is the month index of xOverTime: year * 12 + (zero-based month + 1).
        int monthsNum = currentYear * 12 + (calese.get(Calendar.MONTH) + 1);

        // The date 90 days after xOverTime; its month replaces the end month when timeCompare
        // returns 3 for it against the delay limit.
        calese.add(Calendar.DAY_OF_MONTH, 90);
        //参数1的含义为年，2为月，5为日。
        int nextYear = calese.get(Calendar.YEAR);
        int nextMounth = calese.get(Calendar.MONTH) + 1;
        int day = calese.get(Calendar.DAY_OF_MONTH);
        // Minute-precision string used only for the comparison below.
        String str1 = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(calese.getTime());
        int number = DateFormatUtils.timeCompare(str1, reletOverTime.getDelayOrder().getDate());
        // Results 1 and 2 keep the delay-limit month. Any result other than 1, 2 or 3 sets both to
        // 0, which makes endmonthsNum 0, so the loop runs no times and an empty month list is
        // requested.
        switch (number) {
            case 1:
                break;
            case 2:
                break;
            case 3:
                endYear = nextYear;
                endMonth = nextMounth;
                break;
            default:
                endYear = 0;
                endMonth = 0;
                break;
        }

        int endmonthsNum = endYear * 12 + endMonth;

        // Runs endmonthsNum - monthsNum + 1 times, one pass per month including both ends, with no
        // comma after the last.
        for (int i = 0; i < endmonthsNum - monthsNum + 1; i++) {
            int a = monthsNum + i;
            int y = a / 12;
            int m = a % 12;
            // A remainder of 0 means December of the year before: index 12Y + 12 gives a = 12(Y +
            // 1), so y is Y + 1 and Y/12 is written.
            if (m == 0) {
                sb.append((y - 1) + "/12");
            } else {
                sb.append(y + "/" + m);
            }
            if (i != endmonthsNum - monthsNum) {
                sb.append(",");
            }

        }
        getPriceCalendar(sb.toString(), type);
    }

    /**
     * Fetches extension prices for the chosen end time and opens Relet_MoneyDialog with them. The
     * day count is whole days plus half or a whole day for the remainder, and the dialog's
     * callbacks carry the pay, coupon and member-benefit choices. After it shows, the coupon count
     * is requested, through the package price calculation when a package is chosen and otherwise
     * from the total computed here.
     */
    public void getServiceInfo(String orderNo, String reletEndTime) {
        if (loadingdialog != null) {
            loadingdialog.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("reletEndTime", reletEndTime);
        // versionDistinction is sent as a fixed 1.
        map.put("versionDistinction", "1");
        subscription = ApiManager.getInstence().getDailyService(this)
                .nightServer(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Enjoyment>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clears the pay-button guard so the user can try again after a failure.
                        status = true;
                        if (loadingdialog != null && loadingdialog.isShowing()) {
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
                        if ("0000".equals(enjoyment.getCode())) {
                            StringBuffer stringBuffer = new StringBuffer();
                            // getTimeExpend returns a whole number (orderDetails stores it in a
                            // long), so this division truncates: 3380 minutes gives 2 days.
                            double day = DateFormatUtils.getTimeExpend(xOverTime, reletDate) / 24 / 60;
                            // Remainder after the whole days in the same unit: 3380 - 2 * 1440 =
                            // 500.
                            double hour = DateFormatUtils.getTimeExpend(xOverTime, reletDate) - (24f * day * 60f);
                            // more than 7 hours left over counts as a full day, any other remainder as half a day
                            if (hour > 420) {
                                // With 500 left over the 3380-minute example becomes 3 days; 120
                                // left over would give 2.5, and an exact multiple of a day adds
                                // nothing.
                                day += 1;
                            } else if (hour != 0) {
                                day += 0.5;
                            }
                            dayYH = day;
                            // Final copy for the anonymous listener, which sends it as useDay and
                            // turns it into days.
                            final double useDay = day;
                            enjoymentSingle = enjoyment.getEnjoyServiceMoney();
                            enjoymentSingleName = enjoyment.getInsuranceName();
                            // The dialog receives the package choice, blind-box id, member
                            // discount, coupon mode and price parts; enjoymentSingle must parse as
                            // a number or this throws before the dialog exists.
                            relet_moneyDialog = new Relet_MoneyDialog(0,enjoyment.getFydiscountAmount(),enjoyment.getIsBlackLabel(),enjoyment.getBlackLabelMoney(),orderDetail.getData().get(0).getSkupackageId(),OrderDetailActivity.this,discountisopen, R.style.xz_date_picker_dialog, renewalPackageName, Double.parseDouble(enjoymentSingle), blindboxkeyId, renewalPackageId, fStartTime, reletDate, day + "", enjoyment.getTotalDayMoney(), enjoyment.getNightService(), enjoyment.getData(), cpIsOpen, isCoupon, vipDiscount, gradeName, enjoymentSingleName, new Relet_MoneyDialog.ToPayListener() {
                                @Override
                                public void toPay(String reletTime, int serviceId, String productId, String city, String productName, String takesCarTime) {
                                    OrderDetailActivity.this.reletTime = reletTime;
                                    OrderDetailActivity.this.serviceId = serviceId;
                                    // Stored for the location listener, which sends it with the
                                    // order and on to ReletPayActivity.
                                    days = CommonUtils.doubleTrans(useDay);
                                    // The order is not created here: getPermission reads device
                                    // data and starts a location fix, and MyLocationListener
                                    // creates the order when the fix arrives.
                                    getPermission();
                                    // Preference type for the tracking event: package with coupon,
                                    // package alone, coupon alone, or member benefit when neither
                                    // is chosen.
                                    String relet = "";
                                    if (renewalPackageId != null && !renewalPackageId.equals("")) {
                                        if (CouponId != null && !CouponId.equals("")) {
                                            relet = "套餐、优惠券";
                                        } else {
                                            relet = "套餐";
                                        }
                                    } else {
                                        if (CouponId != null && !CouponId.equals("")) {
                                            relet = "优惠券";
                                        } else {
                                            relet = "会员权益";
                                        }
                                    }
                                    ScRenewalConfirmPaymentClick(product_id, product_city, product_name, pick_time, OrderDetailActivity.this.reletTime, enjoymentSingle, relet, relet_moneyDialog.getYh());
                                }

                                // Opens SelectCouponActivity; its choice returns through EventBus
                                // to selectCoupons, not as an activity result. With a package
                                // chosen, TotalSum is the price coupons are matched against
                                // instead of the dialog's original price.
                                @Override
                                public void toSelectCoupon(double originalPrice) {
                                    Intent intent = new Intent(OrderDetailActivity.this, SelectCouponActivity.class);
                                    intent.putExtra("lastId", CouponId);
                                    if (renewalPackageId != null && !renewalPackageId.equals("")) {
                                        intent.putExtra("originalPrice", "" + TotalSum);
                                    } else {
                                        intent.putExtra("originalPrice", "" + originalPrice);
                                    }
                                    intent.putExtra("startTime", "" + xOverTime);
                                    intent.putExtra("endTime", "" + reletDate);
                                    intent.putExtra("useDay", "" + useDay);
                                    intent.putExtra("Renewal", "1");
                                    intent.putExtra("shopTakeSettings", "" + orderDetail.getQhcShopStatus());
                                    intent.putExtra("availablecityName", "" + orderDetail.getData().get(0).getPickupCity());
                                    intent.putExtra("availableproductID", "" + orderDetail.getData().get(0).getProduct_id());
                                    OrderDetailActivity.this.startActivity(intent);
                                }

                                // Choosing member benefit drops the coupon and refreshes the
                                // benefit hint with type 1.
                                @Override
                                public void toSelectVip(double originalPrice, int picktype) {
                                    CouponId = "";
                                    CouponName = "";
                                    setUsedNumTextViews(1);
                                }

                                // The other benefit choice also drops the coupon and only rewrites
                                // the coupon hint from the stored count.
                                @Override
                                public void toSelectFyk(double originalPrice, int picktype) {
                                    CouponId = "";
                                    CouponName = "";
                                    relet_moneyDialog.setUhq(unused==0?"暂无可用优惠券":"有"+unused+"张可用优惠券");

                                }
                            });
                            relet_moneyDialog.show();

                            if (loadingdialog != null && loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                            // status returns to true 500 ms after the dialog opens, so taps on the
                            // pay button during that time are ignored.
                            handler.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    status = true;
                                }
                            }, 500);
                            // With a package the price is recalculated on the server first, and
                            // that chain ends in getCouponsNum; without one the total is computed
                            // here through totalMoney.
                            if (renewalPackageId != null && !renewalPackageId.equals("")) {
                                getreletPriceCalculation();
                            } else {
                                // For example day money 600, a service price of 30 for 2.5 days
                                // and night service 40 give 600 + 75 + 40 = 715 as the total.
                                getCouponsNumforVip(""+totalMoney(enjoyment.getTotalDayMoney(), Double.parseDouble(enjoymentSingle), dayYH + "", enjoyment.getNightService()),dayYH);
                            }

                        }else{
                            if (loadingdialog != null && loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                            status = true;
                            ToastUtil.showToast(enjoyment.getMessage());
                        }
                    }
                });
    }

    /**
     * 查询可用优惠券数量
     * @param TotalMonney    费用合计
     */
    private void getCouponsNum(String TotalMonney,double timeDay){
        // Requests how many coupons fit an extension with the given total between xOverTime and
        // reletDate, for this order's pickup city and product, then writes the count through
        // setUsedNumTextView. It differs from getCouponsNumforVip only in the setter called
        // afterwards.
        SharedPreferences preferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        String uid = preferences.getString("user_id", "");
        Map<String, String> map = new HashMap<>();
        map.put("uid",uid);
        map.put("totalMoney",""+TotalMonney);
        map.put("startTime",""+xOverTime);
        map.put("endTime",""+reletDate);
        map.put("Renewal","1");
        map.put("useDay",""+timeDay);
        map.put("ShopTakeSettings",""+orderDetail.getQhcShopStatus());
        map.put("AvailablecityName",""+orderDetail.getData().get(0).getPickupCity());
        map.put("AvailableproductID",""+orderDetail.getData().get(0).getProduct_id());
        Log.e("nyx",""+map);
        subscription=ApiManager.getInstence().getDailyService(this)
                .payCouponsNum(map)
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
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(NewMyCouponsNumBean myCouponsNum) {
                        if ("0000".equals(myCouponsNum.getCode())) {
                            // The count is kept so later hint updates can reuse it without a new
                            // request.
                            unused = myCouponsNum.getData().getUnusedCount();
                            setUsedNumTextView();

                        } else {
                            ToastUtil.showToast(myCouponsNum.getMessage());
                            if (loadingdialog != null && loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }

                        }
                    }
                });

    }

    /**
     * 查询可用优惠券数量
     * @param TotalMonney    费用合计
     */
    private void getCouponsNumforVip(String TotalMonney,double timeDay){
        // Same request as getCouponsNum; the result goes to the member-benefit hint through
        // setUsedNumTextViews with type 0.
        SharedPreferences preferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        String uid = preferences.getString("user_id", "");
        Map<String, String> map = new HashMap<>();
        map.put("uid",uid);
        map.put("totalMoney",""+TotalMonney);
        map.put("startTime",""+xOverTime);
        map.put("endTime",""+reletDate);
        map.put("Renewal","1");
        map.put("useDay",""+timeDay);
        map.put("ShopTakeSettings",""+orderDetail.getQhcShopStatus());
        map.put("AvailablecityName",""+orderDetail.getData().get(0).getPickupCity());
        map.put("AvailableproductID",""+orderDetail.getData().get(0).getProduct_id());
        Log.e("nyx",""+map);
        subscription=ApiManager.getInstence().getDailyService(this)
                .payCouponsNum(map)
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
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(NewMyCouponsNumBean myCouponsNum) {
                        if ("0000".equals(myCouponsNum.getCode())) {
                            unused = myCouponsNum.getData().getUnusedCount();
                            setUsedNumTextViews(0);

                        } else {
                            ToastUtil.showToast(myCouponsNum.getMessage());
                            if (loadingdialog != null && loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }

                        }
                    }
                });

    }

    /**
     * 把可用优惠券数量显示在view上
     */
    private void setUsedNumTextView( ) {
        // Writes the coupon hint into the money dialog: no usable coupon, or the count. With a
        // package chosen, setCouponPackage also carries the package totals from
        // getreletPriceCalculation; without one, setCoupon resets the coupon fields to empty and
        // zero values.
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

    /**
     * 把可用优惠券数量显示在view上
     */
    private void setUsedNumTextViewVip( ) {
        // Used when a coupon is deselected: same as setUsedNumTextView, and in the no-package case
        // it also sets the member-benefit hint with type 1.
        if (unused == 0) {
            if (renewalPackageId != null && !renewalPackageId.equals("")) {
                relet_moneyDialog.setCouponPackage("", "暂无可用优惠券", 0, "", 0, 0, TotalSum, DiscountTotal, IsDayDiscount, BindDayDiscount);
            } else {
                relet_moneyDialog.setCoupon("", "暂无可用优惠券", 0, "", 0, 0, 0, false);
                relet_moneyDialog.setVipFs("暂无可用优惠券",1);

            }

        } else {
            if (renewalPackageId != null && !renewalPackageId.equals("")) {
                relet_moneyDialog.setCouponPackage("", "有" + unused + "张可用优惠券", 0, "", 0, 0, TotalSum, DiscountTotal, IsDayDiscount, BindDayDiscount);
            } else {
                relet_moneyDialog.setCoupon("", "有" + unused + "张可用优惠券", 0, "", 0, 0, 0, false);
                relet_moneyDialog.setVipFs("有"+unused+"张可用优惠券",1);
            }
        }
    }

    /**
     * 把可用优惠券数量显示在会员权益上
     */
    private void setUsedNumTextViews(int type) {
        // Updates only the member-benefit hint; type is passed through as setVipFs's second
        // argument, 0 from getCouponsNumforVip and 1 from toSelectVip.
        if(type==0){
            if (unused == 0) {
                relet_moneyDialog.setVipFs("暂无可用优惠券",0);
            } else {
                relet_moneyDialog.setVipFs("有"+unused+"张可用优惠券",0);
            }
        }else{
            if (unused == 0) {
                relet_moneyDialog.setVipFs("暂无可用优惠券",1);
            } else {
                relet_moneyDialog.setVipFs("有"+unused+"张可用优惠券",1);
            }
        }

    }

    /**
     * 选中优惠券，进行回显
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCoupons(EventSelectCoupons eventSelectCoupons) {
        // Receives the coupon picked in SelectCouponActivity on the main thread. relet_moneyDialog
        // is used without a null check, so the event is expected only after getServiceInfo has
        // built the dialog.
        CouponId = eventSelectCoupons.getCouponId();
        CouponType = eventSelectCoupons.getCouponType();
        CutPrice = eventSelectCoupons.getCutPrice();
        Discount = eventSelectCoupons.getDiscount();
        CouponName = eventSelectCoupons.getCouponName();
        CouponLimits = eventSelectCoupons.getCouponLimits();
        // An empty id means the coupon was removed: id and name are cleared and the hint shows the
        // count again.
        if (TextUtils.isEmpty(CouponId)) {
            CouponId = "";
            CouponName = "";
            setUsedNumTextViewVip();
        } else {
            // With a package the server recalculates the package price with the coupon; otherwise
            // the coupon is applied locally through setCoupon.
            if (renewalPackageId != null && !renewalPackageId.equals("") && !renewalPackageId.equals("0")) {
                getreletPriceCalculations();
            } else {
                relet_moneyDialog.setCoupon(CouponId, CouponName, CouponType, Discount, CutPrice, CouponLimits, CouponPrice, IsCarProject);
            }

        }

    }

    /**
     * Creates a plain extension sub-order with the chosen end, coupon, location and device data,
     * then opens ReletPayActivity for the returned sub-order id with request 10000. isFirst is set
     * back to true on either outcome, so the next location fix can place another order.
     */
    public void PreToPay(String date, int type, String day) {
        loadingdialog.show();
        Map<String, String> mMap = new HashMap<>();
        mMap.put("orderNo", orderDetail.getData().get(0).getOrderNumber());//订单号
        mMap.put("reletEndTime", date);//续租结束时间
        mMap.put("usercoupon_id", CouponId);
        // Coordinates are 0.0 and the city empty if no fix has arrived.
        mMap.put("longitude", longitude + "");
        mMap.put("latitude", latitude + "");
        mMap.put("cityName", city);
        mMap.put("mobileType", mobileType);//手机型号
        mMap.put("EquipmentNum", equipmentNum);//手机设备号
        Log.v("gzr", "    续租   " + date);

        subscription = ApiManager.getInstence().getDailyService(this).ReletCreateOrderNewestByWallet(mMap)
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
                            Intent payIntent = new Intent(OrderDetailActivity.this, ReletPayActivity.class);
                            payIntent.putExtra("total_money", creatOrderBean.getTotalMoney());
                            payIntent.putExtra("car_name", tvName.getText().toString());
                            payIntent.putExtra("car_info", tvLabel1.getText().toString() + "|" + tvLabel2.getText().toString() + "|" + tvLabel3.getText().toString());
                            payIntent.putExtra("start_time", xOverTime);
                            payIntent.putExtra("relet_time", date);
                            payIntent.putExtra("relet_day", day + "天");
                            payIntent.putExtra("order_num", orderDetail.getData().get(0).getOrderNumber());
                            payIntent.putExtra("orderId", creatOrderBean.getSubOrderID());
                            payIntent.putExtra("GiveMoneyMax", creatOrderBean.getGiveMoneyMax());
                            // Whatever ReletPayActivity returns, onActivityResult closes this
                            // screen.
                            startActivityForResult(payIntent, 10000);
                        } else {
                            ToastUtil.showToast(creatOrderBean.getMessage());
                        }

                    }
                });
    }

    /**
     * Same as PreToPay but against the bind-rule endpoint. The location listener uses it for both
     * package and plain extensions; bindRuleId is added only when non-empty, so an empty id places
     * an order without a package.
     */
    public void PreToPayPackage(String date, int type, String day, String bindRuleId) {
        loadingdialog.show();
        Map<String, String> mMap = new HashMap<>();
        mMap.put("orderNo", orderDetail.getData().get(0).getOrderNumber());//订单号
        mMap.put("reletEndTime", date);//续租结束时间
        mMap.put("usercoupon_id", CouponId);
        if (!bindRuleId.equals("")) {
            mMap.put("bindRuleId", bindRuleId);
        }
        mMap.put("longitude", longitude + "");
        mMap.put("latitude", latitude + "");
        mMap.put("cityName", city);
        mMap.put("mobileType", mobileType);//手机型号
        mMap.put("EquipmentNum", equipmentNum);//手机设备号
        Log.v("gzr", "    续租   " + date);

        subscription = ApiManager.getInstence().getDailyService(this).ReletOrderCreatetBindRuleByWallet(mMap)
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
                            Intent payIntent = new Intent(OrderDetailActivity.this, ReletPayActivity.class);
                            payIntent.putExtra("total_money", creatOrderBean.getTotalMoney());
                            payIntent.putExtra("car_name", tvName.getText().toString());
                            payIntent.putExtra("car_info", tvLabel1.getText().toString() + "|" + tvLabel2.getText().toString() + "|" + tvLabel3.getText().toString());
                            payIntent.putExtra("start_time", xOverTime);
                            payIntent.putExtra("relet_time", date);
                            payIntent.putExtra("relet_day", day + "天");
                            payIntent.putExtra("order_num", orderDetail.getData().get(0).getOrderNumber());
                            payIntent.putExtra("orderId", creatOrderBean.getSubOrderID());
                            payIntent.putExtra("GiveMoneyMax", creatOrderBean.getGiveMoneyMax());
                            startActivityForResult(payIntent, 10000);
                        } else {
                            ToastUtil.showToast(creatOrderBean.getMessage());
                        }

                    }
                });
    }

    /**
     * Blind-box variant of PreToPay; it sends EnjoymentServiceID as a fixed 1.
     */
    public void PreToPayBox(String date, int type, String day) {
        loadingdialog.show();
        Map<String, String> mMap = new HashMap<>();
        mMap.put("orderNo", orderDetail.getData().get(0).getOrderNumber());//订单号
        mMap.put("reletEndTime", date);//续租结束时间
        mMap.put("EnjoymentServiceID", "1");
        mMap.put("usercoupon_id", CouponId);
        mMap.put("longitude", longitude + "");
        mMap.put("latitude", latitude + "");
        mMap.put("cityName", city);
        mMap.put("mobileType", mobileType);//手机型号
        mMap.put("EquipmentNum", equipmentNum);//手机设备号
        Log.v("gzr", "    续租   " + date);

        subscription = ApiManager.getInstence().getDailyService(this).ReletCreateOrderBlindBox(mMap)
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
                            Intent payIntent = new Intent(OrderDetailActivity.this, ReletPayActivity.class);
                            payIntent.putExtra("total_money", creatOrderBean.getTotalMoney());
                            payIntent.putExtra("car_name", tvName.getText().toString());
                            payIntent.putExtra("car_info", tvLabel1.getText().toString() + "|" + tvLabel2.getText().toString() + "|" + tvLabel3.getText().toString());
                            payIntent.putExtra("start_time", xOverTime);
                            payIntent.putExtra("relet_time", date);
                            payIntent.putExtra("relet_day", day + "天");
                            payIntent.putExtra("order_num", orderDetail.getData().get(0).getOrderNumber());
                            payIntent.putExtra("orderId", creatOrderBean.getSubOrderID());
                            payIntent.putExtra("GiveMoneyMax", creatOrderBean.getGiveMoneyMax());
                            startActivityForResult(payIntent, 10000);
                        } else {
                            ToastUtil.showToast(creatOrderBean.getMessage());
                        }

                    }
                });
    }

    /**
     * The cancel buttons record which one was used in type; the four reschedule buttons open their
     * view's dialog only once getPriceCalendar has built that view.
     */
    @OnClick({R.id.rl_cancel,R.id.rl_cancel_2, R.id.tv_aheadgetcar, R.id.tv_delayedgetcar, R.id.tv_aheadreturncar, R.id.tv_delayedreturncar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_cancel:
                type = "1";
                cancelOrder();
                break;
            case R.id.rl_cancel_2:
                type = "2";
                cancelOrder();
                break;
            case R.id.tv_aheadgetcar:
                if (aheadGetCarView != null) {
                    aheadGetCarView.showAheadGetCarDialog();
                }
                break;
            case R.id.tv_delayedgetcar:
                if (delayedGetCarView != null) {
                    delayedGetCarView.showDelayedGetCarDialog();
                }
                break;
            case R.id.tv_aheadreturncar:
                if (aheadReturnCarView != null) {
                    aheadReturnCarView.showAheadReturnCarDialog();
                }
                break;
            case R.id.tv_delayedreturncar:
                if (delayedReturnCarView != null) {
                    delayedReturnCarView.showDelayedReturnCarDialog();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Asks whether pickup or return may still be changed and sets the bottom bars. Pickup changes
     * need status 1 or 2, at least fetchServiceTime hours before the booked pickup and Is_quche 0;
     * return changes need status 3, at least returnServiceTime hours before xOverTime and
     * Is_huanche 0. When allowed, the month prices are fetched so each reschedule view gets built.
     */
    @Override
    public void refreshCO() {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("order_id", orderId);
        subscription = ApiManager.getInstence().getDailyService(this).getChangeOState(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ChangeOState>() {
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
                    public void onNext(ChangeOState changeOState) {
                        if ("0000".equals(changeOState.getCode())) {

                            // hours from the current time until the order start
                            long aheadGetCarHourStart = DateFormatUtils.getTimeExpendHour(orderDetail.getTimeStrings(), fStartTime);
                            if ((orderDetail.getData().get(0).getOrderStatus().equals("1") || orderDetail.getData().get(0).getOrderStatus().equals("2")) && aheadGetCarHourStart >= fetchServiceTime && changeOState.getIs_quche() == 0) {
                                // Blind-box orders keep the bar but hide both pickup buttons; the
                                // prices are still fetched.
                                if(blindboxkeyId!=null&&!blindboxkeyId.equals("")&&!blindboxkeyId.equals("0")){
                                    llGetcarBottom.setVisibility(View.VISIBLE);
                                    tvAheadgetcar.setVisibility(View.GONE);
                                    tvDelayedgetcar.setVisibility(View.GONE);
                                }else{
                                    llGetcarBottom.setVisibility(View.VISIBLE);
                                    tvAheadgetcar.setVisibility(View.VISIBLE);
                                    tvDelayedgetcar.setVisibility(View.VISIBLE);
                                }

                                getAheadGetCarPrice();
                                getDelayedGetCarPrice();
                            } else {
                                // Both branches leave llGetcarBottom visible, so on a 0000 reply
                                // this replaces the visibility orderDetails set; only the buttons
                                // inside differ.
                                llGetcarBottom.setVisibility(View.VISIBLE);
                                tvAheadgetcar.setVisibility(View.GONE);
                                tvDelayedgetcar.setVisibility(View.GONE);
                            }
                            // hours from the current time until the order end
                            long aheadReturnCarHourStart = DateFormatUtils.getTimeExpendHour(orderDetail.getTimeStrings(), xOverTime);
                            // Outside status 3 the return bar is hidden entirely.
                            if (orderDetail.getData().get(0).getOrderStatus().equals("3")) {
                                if (aheadReturnCarHourStart >= returnServiceTime && changeOState.getIs_huanche() == 0) {
                                    llReturncarBottom.setVisibility(View.VISIBLE);
                                    tvAheadreturncar.setVisibility(View.VISIBLE);
                                    tvDelayedreturncar.setVisibility(View.VISIBLE);
                                    getAheadReturnCarPrice();
                                    getDelayedReturnCarPrice();
                                } else {
                                    llReturncarBottom.setVisibility(View.VISIBLE);
                                    tvAheadreturncar.setVisibility(View.GONE);
                                    tvDelayedreturncar.setVisibility(View.GONE);
                                }

                            } else {
                                llReturncarBottom.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtil.showToast(changeOState.getMessage());
                        }

                    }
                });
    }

    /**
     * Months from the server's current time to the booked pickup month, for the early-pickup view
     * (type 1). Each month is year * 12 + month, and a remainder of 0 after dividing by 12 is
     * written as December of the year before.
     */
    public void getAheadGetCarPrice() {
        StringBuffer stringBuffer = new StringBuffer();
        // getTimeStrings is the server time from the order reply, not the device clock.
        Date mDate = new Date(DateFormatUtils.str2Long(orderDetail.getTimeStrings(), true));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mDate);
        // Calendar.MONTH counts from 0, hence + 1 to match the MM format used for endMonth.
        int startMonth = calendar.get(Calendar.MONTH) + 1 + calendar.get(Calendar.YEAR) * 12;
        int endMonth = (Integer.parseInt(yyyy.format(new Date(DateFormatUtils.str2Long(fStartTime, true)))) * 12) + Integer.parseInt(MM.format(new Date(DateFormatUtils.str2Long(fStartTime, true))));
        // If the end lies before the start the loop count is zero or negative and the month list
        // is empty.
        for (int i = 0; i < (endMonth - startMonth) + 1; i++) {
            if ((startMonth + i) % 12 == 0) {
                stringBuffer.append(((startMonth + i) / 12 - 1) + "/12");
            } else {
                stringBuffer.append(((startMonth + i) / 12) + "/" + ((startMonth + i) % 12));
            }
            if (i != (endMonth - startMonth)) {
                stringBuffer.append(",");
            }

        }
        getPriceCalendar(stringBuffer.toString(), 1);
    }

    /**
     * Months from the booked pickup to xOverTime, for the delayed-pickup view (type 2).
     */
    public void getDelayedGetCarPrice() {
        StringBuffer stringBuffer = new StringBuffer();
        Date mDate = new Date(DateFormatUtils.str2Long(fStartTime, true));//订单开始时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mDate);
        int startMonth = calendar.get(Calendar.MONTH) + 1 + calendar.get(Calendar.YEAR) * 12;
        int endMonth = (Integer.parseInt(yyyy.format(new Date(DateFormatUtils.str2Long(xOverTime, true)))) * 12) + Integer.parseInt(MM.format(new Date(DateFormatUtils.str2Long(xOverTime, true))));
        for (int i = 0; i < (endMonth - startMonth) + 1; i++) {
            if ((startMonth + i) % 12 == 0) {
                stringBuffer.append(((startMonth + i) / 12 - 1) + "/12");
            } else {
                stringBuffer.append(((startMonth + i) / 12) + "/" + ((startMonth + i) % 12));
            }
            if (i != (endMonth - startMonth)) {
                stringBuffer.append(",");
            }

        }
        getPriceCalendar(stringBuffer.toString(), 2);
    }

    /**
     * Months from the server time to xOverTime, for the early-return view (type 3).
     */
    public void getAheadReturnCarPrice() {
        StringBuffer stringBuffer = new StringBuffer();
        Date mDate = new Date(DateFormatUtils.str2Long(orderDetail.getTimeStrings(), true));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mDate);
        int startMonth = calendar.get(Calendar.MONTH) + 1 + calendar.get(Calendar.YEAR) * 12;
        int endMonth = (Integer.parseInt(yyyy.format(new Date(DateFormatUtils.str2Long(xOverTime, true)))) * 12) + Integer.parseInt(MM.format(new Date(DateFormatUtils.str2Long(xOverTime, true))));
        for (int i = 0; i < (endMonth - startMonth) + 1; i++) {
            if ((startMonth + i) % 12 == 0) {
                stringBuffer.append(((startMonth + i) / 12 - 1) + "/12");
            } else {
                stringBuffer.append(((startMonth + i) / 12) + "/" + ((startMonth + i) % 12));
            }
            if (i != (endMonth - startMonth)) {
                stringBuffer.append(",");
            }

        }
        getPriceCalendar(stringBuffer.toString(), 3);
    }

    /**
     * The month of xOverTime and the month of the following day, for the delayed-return view (type
     * 4).
     */
    public void getDelayedReturnCarPrice() {
        StringBuffer stringBuffer = new StringBuffer();
        Date mDate = new Date(DateFormatUtils.str2Long(xOverTime, true));//订单结束时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mDate);
        int startMonth = calendar.get(Calendar.MONTH) + 1 + calendar.get(Calendar.YEAR) * 12;
        // Adding one day rolls over months and years, so a return on the last day of December
        // gives Y/12,Y+1/1 and any other day one month.
        calendar.add(Calendar.DATE, 1);
        int endMonth = calendar.get(Calendar.MONTH) + 1 + calendar.get(Calendar.YEAR) * 12;
        for (int i = 0; i < (endMonth - startMonth) + 1; i++) {
            if ((startMonth + i) % 12 == 0) {
                stringBuffer.append(((startMonth + i) / 12 - 1) + "/12");
            } else {
                stringBuffer.append(((startMonth + i) / 12) + "/" + ((startMonth + i) % 12));
            }
            if (i != (endMonth - startMonth)) {
                stringBuffer.append(",");
            }

        }
        getPriceCalendar(stringBuffer.toString(), 4);
    }

    /**
     * Loads daily prices for the product over the given months and hands them to the consumer
     * chosen by index: 1 to 4 build the four reschedule views, 5 builds the extension dialog and 6
     * builds and shows it. A reply other than 0000, or an error, builds nothing.
     */
    public void getPriceCalendar(String month, final int index) {
        Map<String, String> map = new HashMap<>();
        // orderDetail must come from a successful load for the product id.
        map.put("product_id", orderDetail.getData().get(0).getProduct_id());
        map.put("months", month);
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
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(PriceCalendarModel priceCalendarModel) {
                        // Dismissed before the code check, which also ends the loading shown by
                        // the extension button.
                        loadingdialog.dismiss();
                        if ("0000".equals(priceCalendarModel.getCode())) {

                            switch (index) {
                                // Pickup views get the pickup window and lead time, return views
                                // the return window; each receives the subscription field as it
                                // stands now, which this request has just set.
                                case 1:
                                    /*提前取车*/
                                    aheadGetCarView = new AheadGetCarView(OrderDetailActivity.this, subscription, DateFormatUtils.getNowTime(), orderDetail, fStartTime, xOverTime, OrderDetailActivity.this, priceCalendarModel, beginHour, beginMin, endHour, endMin, fetchServiceTime);
                                    break;
                                case 2:
                                    /*延时取车*/
                                    delayedGetCarView = new DelayedGetCarView(OrderDetailActivity.this, subscription, orderDetail, fStartTime, xOverTime, OrderDetailActivity.this, priceCalendarModel, beginHour, beginMin, endHour, endMin, fetchServiceTime);
                                    break;
                                case 3:
                                    /*提前还车*/
                                    aheadReturnCarView = new AheadReturnCarView(OrderDetailActivity.this, subscription, DateFormatUtils.getNowTime(), orderDetail, fStartTime, xOverTime, OrderDetailActivity.this, priceCalendarModel, tbeginHour, tbeginMin, tendHour, tendMin, returnServiceTime);
                                    break;
                                case 4:
                                    /*延时还车*/
                                    delayedReturnCarView = new DelayedReturnCarView(OrderDetailActivity.this, subscription, DateFormatUtils.getNowTime(), orderDetail, fStartTime, xOverTime, OrderDetailActivity.this, priceCalendarModel, tbeginHour, tbeginMin, tendHour, tendMin, returnServiceTime);
                                    break;
                                case 5:
                                    /*续租时间*/
                                    initReletDialog(priceCalendarModel);
                                    break;
                                case 6:
                                    /*续租支付*/
                                    initReletDialog(priceCalendarModel);
                                    // dialog was built by initReletDialog on this call or an
                                    // earlier one, so it is not null here.
                                    dialog.show();
                                    break;
                            }

                        }

                    }

                });
    }

    /**
     * Builds ReletDialog2 the first time only; later calls keep the existing dialog and the
     * calendar it was built with. The dialog reports a tapped day through setTime, which opens
     * NumPicker2 to pick the hour and writes reletDate, and its pay button starts the package
     * lookup.
     */
    public void initReletDialog(final PriceCalendarModel priceCalendarModel) {
        if (dialog == null) {
            dialog = new ReletDialog2(this, R.style.xz_date_picker_dialog, reletDelayTime, fStartTime, xOverTime, new ReletDialog2.ToPayListener() {
                @Override
                public void toPay() {
                    // A time must have been picked before paying.
                    if (reletDate == null || reletDate.equals("")) {
                        ToastUtil.showToast("请选择续租到期日期与时间");
                    } else {
                        // status blocks repeated taps until the package or price step resets it.
                        if (status) {
                            status = false;
                            getReletBindRuleList();
                            ScRenewalPaymentClick(product_id, product_city, product_name, reletDate);
                        }
                    }

                }

                // Prepares an hour picker for the tapped day: its confirm writes reletDate, and
                // its scroll listener keeps the time within the allowed range and the return
                // business hours.
                @Override
                public void setTime(final String beginTime, String o_beginTime, final String beginMin, String endTime, String o_endTime, final String endMin, final String end_year, final String end_month, final String end_day, final String end_hour, final String end_minute, String beginDate, final int year, final int month, final int day, String sta, final int monthindex, final int dateindex) {

                    Format hour = new SimpleDateFormat("HH");
                    Format min = new SimpleDateFormat("mm");
                    int realHour = Integer.parseInt(hour.format(new Date()));
                    int realMinute = Integer.parseInt(min.format(new Date()));
                    // Current time as the default: past minute 45 the hour moves on by one while
                    // the minute stays, so 14:50 gives 15 and 50; at hour 23 the minute is set to
                    // 45 instead, so the day does not change.
                    if (realMinute > 45) {

                        if (realHour < 23) {
                            realHour = realHour + 1;
                        } else {
                            realMinute = 45;
                        }
                    }
                    String rHour = realHour + "";
                    String rMinute = realMinute + "";
                    // np is rebuilt for each tapped day; its last argument is a fixed 1.
                    np = new NumPicker2(
                            OrderDetailActivity.this, beginTime, o_beginTime, beginMin, endTime, o_endTime,
                            year + "", month + "", day + "", rHour, rMinute, endMin, sta
                            , 1
                    );
                    np.setOnCancelListener(new NumPicker2.OnCancelClickListener() {
                        @Override
                        public void onClick() {
                            np.dismiss();
                        }
                    });
                    np.setOnComfirmListener(new NumPicker2.onComfirmClickListener() {
                        @Override
                        public void onClick(int hour, int min, int beginPosition) {
                            np.dismiss();
                            // Positions 0 and 2 are taken as before-noon columns and 1 and 3 as
                            // afternoon, where 12 is added to hour; min is a quarter-hour index,
                            // so hour 3, min 2 in position 1 gives 15:30:00. Other positions keep
                            // the previous reletDate and only refresh the dialog.
                            switch (beginPosition) {
                                case 0:
                                case 2:
                                    reletDate = year + "-" + CommonUtils.getStringFInt(month) + "-" + CommonUtils.getStringFInt(day) + " " + CommonUtils.getStringFInt(hour) + ":" + CommonUtils.getStringFInt(min * 15) + ":00";
                                    dialog.setReletTime(reletDate);
                                    dialog.setIndex(monthindex, dateindex);
                                    break;
                                case 1:
                                case 3:
                                    // 下午时段，小时加12
                                    reletDate = year + "-" + CommonUtils.getStringFInt(month) + "-" + CommonUtils.getStringFInt(day) + " " + (hour + 12) + ":" + CommonUtils.getStringFInt(min * 15) + ":00";
                                    dialog.setReletTime(reletDate);
                                    dialog.setIndex(monthindex, dateindex);
                                    break;

                                default:
                                    dialog.setReletTime(reletDate);
                                    dialog.setIndex(monthindex, dateindex);
                                    break;

                            }

                        }
                    });
                    // Fires while scrolling; the scrolled time is corrected in steps and the
                    // picker is moved to the corrected value.
                    np.setOnTimeChangeListener(new NumPicker2.onTimeChangeListener() {
                        @Override
                        public void onTime(int hour, int min, int beginPosition) {
                            // currentPosition 1 marks a before-noon column and 2 an afternoon one;
                            // 0 leaves the business-hour clamp below without effect.
                            int currentPosition = 0;
                            String stringDate = "";
                            switch (beginPosition) {
                                case 0:
                                case 2:
                                    currentPosition = 1;
                                    stringDate = year + "-" + month + "-" + day + " " + hour + ":" + min * 15;
                                    break;
                                case 1:
                                case 3:
                                    currentPosition = 2;
                                    stringDate = year + "-" + month + "-" + day + " " + (hour + 12) + ":" + min * 15;
                                    break;
                                default:
                                    break;
                            }
                            // Last selectable point from the dialog; endDate and enddate2 are that
                            // point moved by getaddTime with 1 and 90.
                            String lastDate = end_year + "-" + end_month + "-" + end_day + " " + end_hour + ":" + end_minute;
                            String endDate = DateFormatUtils.getaddTime(lastDate, 1);
                            // 将所选时间限制在可选日期范围与营业时间内
                            if (DateFormatUtils.isSameData(reletDelayTime, stringDate)) {
                                // On the same day as the delay limit and with timeCompare 3, the
                                // picker is moved to the limit itself.
                                if (DateFormatUtils.timeCompare(reletDelayTime, stringDate) == 3) {
                                    np.selecNum(reletDelayTime, false);
                                    stringDate = reletDelayTime;
                                }
                            }
                            // The same correction against enddate2.
                            String enddate2 = DateFormatUtils.getaddTime(lastDate, 90);
                            if (DateFormatUtils.isSameData(enddate2, stringDate)) {
                                if (DateFormatUtils.timeCompare(enddate2, stringDate) == 3) {
                                    np.selecNum(enddate2, false);
                                    stringDate = enddate2;
                                }
                            }
                            // Here timeCompare 1 against endDate moves the picker to endDate.
                            if (DateFormatUtils.isSameData(endDate, stringDate)) {
                                if (DateFormatUtils.timeCompare(endDate, stringDate) == 1) {
                                    np.selecNum(endDate, false);
                                    stringDate = endDate;
                                }
                            }
                            // The corrected string is parsed again so hour and minute can be
                            // checked against the return window.
                            long editDate_ = DateFormatUtils.str2Long(stringDate, true);
                            Calendar calendar_ = Calendar.getInstance();
                            calendar_.setTime(new Date(editDate_));
                            int hour_ = calendar_.get(Calendar.HOUR_OF_DAY);
                            int min_ = calendar_.get(Calendar.MINUTE);
                            // Outside the return window the time is clamped. With the defaults
                            // 08:00 to 17:30, a before-noon column only raises early times (7:45
                            // becomes 08:00), because the window does not end before noon; an
                            // afternoon column only lowers late times (18:15 becomes 17:30).
                            if (!DateUtil.isCurrentInTimeScope(editDate_, tbeginHour, tbeginMin, tendHour, tendMin)) {
                                if (currentPosition == 1) {
                                    // When the whole window lies before noon, both of its ends are
                                    // enforced.
                                    if (tbeginHour > 0 && tbeginHour < 12 && tendHour > 0 && tendHour < 12) {
                                        if (hour_ < tbeginHour) {
                                            calendar_.set(Calendar.HOUR_OF_DAY, tbeginHour);
                                            calendar_.set(Calendar.MINUTE, tbeginMin);
                                        } else if (hour_ == tbeginHour) {
                                            if (min_ < tbeginMin) {
                                                calendar_.set(Calendar.HOUR_OF_DAY, tbeginHour);
                                                calendar_.set(Calendar.MINUTE, tbeginMin);
                                            }
                                        } else if (hour_ > tendHour) {
                                            calendar_.set(Calendar.HOUR_OF_DAY, tendHour);
                                            calendar_.set(Calendar.MINUTE, tendMin);
                                        } else if (hour_ == tendHour) {
                                            if (min_ > tendMin) {
                                                calendar_.set(Calendar.HOUR_OF_DAY, tendHour);
                                                calendar_.set(Calendar.MINUTE, tendMin);
                                            }
                                        }
                                    } else {
                                        if (hour_ < tbeginHour) {
                                            calendar_.set(Calendar.HOUR_OF_DAY, tbeginHour);
                                            calendar_.set(Calendar.MINUTE, tbeginMin);
                                        } else if (hour_ == tbeginHour) {
                                            if (min_ < tbeginMin) {
                                                calendar_.set(Calendar.HOUR_OF_DAY, tbeginHour);
                                                calendar_.set(Calendar.MINUTE, tbeginMin);
                                            }
                                        }
                                    }
                                } else if (currentPosition == 2) {
                                    // When the whole window lies after noon, both of its ends are
                                    // enforced.
                                    if (tbeginHour >= 12 && tbeginHour < 24 && tendHour >= 12 && tendHour < 24) {
                                        if (hour_ < tbeginHour) {
                                            calendar_.set(Calendar.HOUR_OF_DAY, tbeginHour);
                                            calendar_.set(Calendar.MINUTE, tbeginMin);
                                        } else if (hour_ == tbeginHour) {
                                            if (min_ < tbeginMin) {
                                                calendar_.set(Calendar.HOUR_OF_DAY, tbeginHour);
                                                calendar_.set(Calendar.MINUTE, tbeginMin);
                                            }
                                        } else if (hour_ > tendHour) {
                                            calendar_.set(Calendar.HOUR_OF_DAY, tendHour);
                                            calendar_.set(Calendar.MINUTE, tendMin);
                                        } else if (hour_ == tendHour) {
                                            if (min_ > tendMin) {
                                                calendar_.set(Calendar.HOUR_OF_DAY, tendHour);
                                                calendar_.set(Calendar.MINUTE, tendMin);
                                            }
                                        }

                                    } else {
                                        if (hour_ > tendHour) {
                                            calendar_.set(Calendar.HOUR_OF_DAY, tendHour);
                                            calendar_.set(Calendar.MINUTE, tendMin);
                                        } else if (hour_ == tendHour) {
                                            if (min_ > tendMin) {
                                                calendar_.set(Calendar.HOUR_OF_DAY, tendHour);
                                                calendar_.set(Calendar.MINUTE, tendMin);
                                            }
                                        }
                                    }
                                }
                                // Minute precision only; the picker moves but reletDate changes
                                // only on confirm.
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                stringDate = format.format(calendar_.getTime());
                                np.selecNum(stringDate, false);
                            }
                        }
                    });
                    np.show();
                    // Initial selection: reletDate if it falls on this day; otherwise midnight
                    // when this day is less than 2 days from the last selectable day by
                    // getTimeExpendDay, else the current time computed above.
                    if (DateFormatUtils.isSameData(reletDate, year + "-" + month + "-" + day + " " + "00:00")) {
                        np.selecNum(reletDate, true);
                    } else {
                        if (DateFormatUtils.getTimeExpendDay(end_year + "-" + end_month + "-" + end_day, year + "-" + month + "-" + day) < 2) {
                            np.selecNum(year + "-" + month + "-" + day + " " + "00:00", true);
                        } else {
                            np.selecNum(year + "-" + month + "-" + day + " " + rHour + ":" + rMinute, true);
                        }
                    }

                }

                @Override
                public void startOver() {

                }

            }, priceCalendarModel, beginHour, beginMin, endHour, endMin, fetchServiceTime);
        }

    }

    /**
     * Requests the signed deposit-free authorisation string for the order and user and passes it
     * to authV2. getAuthInfoMH differs only in calling the blind-box endpoint. The loading dialog
     * shown by the FOCView callback is dismissed on every outcome.
     */
    public void getAuthInfo(String bs, String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("OrderKey_Id", bs);
        map.put("UserKey_Id", userId);
        subscription = ApiManager.getInstence().getDailyService(this).UsesesamefreeChargeThree(map)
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
                    public void onNext(AliPayModel data) {
                        loadingdialog.dismiss();
                        if ("0000".equals(data.getCode())) {
                            authV2(data.getData());
                        } else {
                            ToastUtil.showToast(data.getMessage());
                        }

                    }

                });

    }

    public void getAuthInfoMH(String bs, String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("OrderKey_Id", bs);
        map.put("UserKey_Id", userId);
        subscription = ApiManager.getInstence().getDailyService(this).UsesesamefreeChargeThreeBlindBox(map)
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
                    public void onNext(AliPayModel data) {
                        loadingdialog.dismiss();
                        if ("0000".equals(data.getCode())) {
                            authV2(data.getData());
                        } else {
                            ToastUtil.showToast(data.getMessage());
                        }

                    }

                });

    }

    /**
     * AuthTask.authV2 blocks until the Alipay flow ends, so it runs on a new thread; the result
     * map goes to myHandler with what 0, and MyHandler reads it on the main thread.
     */
    public void authV2(final String authInfo) {
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(OrderDetailActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> res = authTask.authV2(authInfo, true);

                Message msg = new Message();
                msg.what = 0;
                msg.obj = res;
                myHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    @OnClick(R.id.tv_rule)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rule:
                Intent intent = new Intent(OrderDetailActivity.this, RentNeedKnowActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Requests the models the order may switch to, with both per-direction servicing values, and
     * shows the list dialog on success. The loading dialog is dismissed in onNext, onError and
     * onCompleted.
     */
    private void getCarList() {
        loadingdialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("ckservicing", ckservicing + "");
        params.put("rkservicing", rkservicing + "");
        subscription = ApiManager.getInstence().getDailyService(this).productListChange(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ProductList>() {
                    @Override
                    public void onCompleted() {
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {     //HTTP错误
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
                    public void onNext(ProductList productList) {
                        loadingdialog.dismiss();
                        if ("0000".equals(productList.getCode())) {
                            //创建弹框
                            createPacketsDialog(productList.getData(), productList.getOssurl());
                            // createPacketsDialog has just built carDetailDialog, so it is not
                            // null here.
                            carDetailDialog.show();
                        } else {
                            ToastUtil.showToast(productList.getMessage());
                        }
                    }
                });
    }

    /**
     * Creates a fresh list dialog on each call; the no-order layout appears for an empty list, and
     * the click listener on rl only records a tracking event.
     */
    private void createPacketsDialog(List<ProductList.DataBean> listCarChange, String ossurl) {
        carDetailDialog = new SelectChangeCarDialog(this, R.layout.activity_car_select, R.style.SelectChangeCarDialog);
        initListDialog(carDetailDialog, listCarChange, ossurl);
        TextView title = carDetailDialog.findViewById(R.id.dialog_title);
        title.setText("更换车型");
        //列表为空时显示无数据布局
        if (listCarChange.size() == 0) {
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

    //初始化可更换车型列表弹框
    private void initListDialog(SelectChangeCarDialog orderCarDetailDialog2, List<ProductList.DataBean> listData, String ossurl) {
        // The dialog has two empty-state layouts; this one and ll_no_order are both driven by the
        // list size.
        FrameLayout llc1 = orderCarDetailDialog2.findViewById(R.id.ll_no_data);
        ScrollView scrollView = orderCarDetailDialog2.findViewById(R.id.slv);
        RecyclerView recyclerview_right = orderCarDetailDialog2.findViewById(R.id.recyclerview_right);
        recyclerview_right.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        MyListView lv1 = (MyListView) orderCarDetailDialog2.findViewById(R.id.dialog_car_select_lv);
        if (listData.size() > 0) { //隐藏暂无数据的图层
            llc1.setVisibility(View.GONE);
        } else {
            llc1.setVisibility(View.VISIBLE);
        }
        //显示车辆列表
        lv1.setAdapter(new CommonAdapter<ProductList.DataBean>(this, listData, R.layout.change_car_item) {
            // The struck-through old price uses INVISIBLE rather than GONE, so rows keep the same
            // layout when it is hidden; it shows only when both isOpenOldPrice and oldPrice are
            // non-zero.
            @Override
            public void convert(ViewHolder holder, final ProductList.DataBean bean) {
                ImageView iv = holder.getView(R.id.iv_car);
                TextView carname = holder.getView(R.id.tv_carname);
                TextView flag = holder.getView(R.id.tv_flag);
                TextView flag2 = holder.getView(R.id.tv_flag2);
                TextView flag3 = holder.getView(R.id.tv_flag3);
                TextView price = holder.getView(R.id.tv_price);
                TextView label1 = holder.getView(R.id.tv_label1);
                TextView label2 = holder.getView(R.id.tv_label2);
                TextView original = holder.getView(R.id.tv_original);
                original.setText("¥" + bean.getOldPrice() + "/天");
                original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                if (bean.getIsOpenOldPrice() != 0 && bean.getOldPrice() != 0) {
                    original.setVisibility(View.VISIBLE);
                } else {
                    original.setVisibility(View.INVISIBLE);
                }
                Glide.with(OrderDetailActivity.this).load(ossurl + bean.getProductImage()).into(iv);
                carname.setText(bean.getProductName());
                flag.setText(bean.getOutputVolume());
                flag2.setText(bean.getVariableBox());
                flag3.setText(bean.getSeatNumber());
                price.setText(CommonUtils.doubleTrans(bean.getBasicsPrice()));
                // Calling equals on the empty literal gives false for a null label instead of
                // throwing; the null test then hides it.
                if ("".equals(bean.getLabelNameOne()) || bean.getLabelNameOne() == null) {
                    label1.setVisibility(View.GONE);
                } else {
                    label1.setVisibility(View.VISIBLE);
                    label1.setText(bean.getLabelNameOne());
                }
                if ("".equals(bean.getLabelNameTwo()) || bean.getLabelNameTwo() == null) {
                    label2.setVisibility(View.GONE);
                } else {
                    label2.setVisibility(View.VISIBLE);
                    label2.setText(bean.getLabelNameTwo());
                }
            }
        });
        //点击车辆弹出换车确认框
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Negative positions, such as header taps, only record the tracking event.
                if (position < 0) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                // A CanUseInventory of 0 means the model is taken for this period and only a
                // notice is shown; any other value opens the confirmation with prices.
                if (!listData.get(position).getCanUseInventory().equals("0")) {
                    bottomFullDialog = new SelectChangeCarDialog(OrderDetailActivity.this, R.style.SelectChangeCarDialog);
                    ImageView dialog_car_iv = bottomFullDialog.findViewById(R.id.dialog_car_iv);
                    TextView dialog_car_name_tv = bottomFullDialog.findViewById(R.id.dialog_car_name_tv);
                    TextView tv_label1 = bottomFullDialog.findViewById(R.id.tv_label1);
                    TextView tv_label2 = bottomFullDialog.findViewById(R.id.tv_label2);
                    TextView dialog_tv_label1 = bottomFullDialog.findViewById(R.id.dialog_tv_label1);
                    TextView dialog_tv_label2 = bottomFullDialog.findViewById(R.id.dialog_tv_label2);
                    TextView dialog_tv_label3 = bottomFullDialog.findViewById(R.id.dialog_tv_label3);
                    TextView dialog_car_price_tv = bottomFullDialog.findViewById(R.id.dialog_car_price_tv);
                    TextView dialog_old_pay_tv = bottomFullDialog.findViewById(R.id.dialog_old_pay_tv);
                    TextView dialog_change_pay_tv = bottomFullDialog.findViewById(R.id.dialog_change_pay_tv);
                    TextView dialog_difference_pay_tv = bottomFullDialog.findViewById(R.id.dialog_difference_pay_tv);
                    Glide.with(OrderDetailActivity.this).load(ossurl + listData.get(position).getProductImage()).into(dialog_car_iv);
                    dialog_car_name_tv.setText(listData.get(position).getProductName());
                    dialog_tv_label1.setText(listData.get(position).getOutputVolume());
                    dialog_tv_label2.setText(listData.get(position).getVariableBox());
                    dialog_tv_label3.setText(listData.get(position).getSeatNumber());
                    if (!"".equals(listData.get(position).getLabelNameOne()) && listData.get(position).getLabelNameOne() != null) {
                        tv_label1.setVisibility(View.VISIBLE);
                        tv_label1.setText(listData.get(position).getLabelNameOne());
                    } else {
                        tv_label1.setVisibility(View.GONE);
                    }
                    if (!"".equals(listData.get(position).getLabelNameTwo()) && listData.get(position).getLabelNameTwo() != null) {
                        tv_label2.setVisibility(View.VISIBLE);
                        tv_label2.setText(listData.get(position).getLabelNameTwo());
                    } else {
                        tv_label2.setVisibility(View.GONE);
                    }
                    dialog_car_price_tv.setText(CommonUtils.doubleTrans(listData.get(position).getBasicsPrice()));
                    // The current cost is YzxMoney + carMoney at two decimals.
                    dialog_old_pay_tv.setText(CommonUtils.formatMoney(BigDecimalUtils.add(YzxMoney, carMoney, 2)));
                    dialog_change_pay_tv.setText(CommonUtils.formatMoney(listData.get(position).getTotalProductPrice()));
                    // The difference is the new total minus the current cost, so 900 - (60 + 600)
                    // = 240; a negative result is shown as it is.
                    dialog_difference_pay_tv.setText(CommonUtils.formatMoney(
                            BigDecimalUtils.round(BigDecimalUtils.sub(listData.get(position).getTotalProductPrice(), BigDecimalUtils.add(YzxMoney, carMoney, 2), 2), 2)
                    ));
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
                            // Confirming dismisses this dialog and sends the change; the list
                            // dialog stays open until the change succeeds.
                            dialogChangeCar(listData.get(position).getId(), listData.get(position).getBasicsPrice() + "", listData.get(position).getProductName());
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
                    DialogUtil.showOneBtnNoTitleDialog(OrderDetailActivity.this, "当前时间已租完，请换个时间段试试吧~", "朕知道了", new View.OnClickListener() {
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

    /**
     * Switches the order to the chosen product. On success the list dialog closes, a notice about
     * collecting the price difference appears and the order is reloaded so the new car and amount
     * show. basicsPrice and productName are not sent.
     */
    private void dialogChangeCar(String id, String basicsPrice, String productName) {
        loadingdialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("productID", id);
        params.put("orderNo", orderDetail.getData().get(0).getOrderNumber());
        subscription = ApiManager.getInstence().getDailyService(this).userChangeCar(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<FreeModel>() {
                    @Override
                    public void onCompleted() {
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {     //HTTP错误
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
                            carDetailDialog.dismiss();
                            DialogUtil.showTwoBtnNoTitleDialog(OrderDetailActivity.this, "您已更换租赁车辆，换车差价将在待支付项目收取", "确定", new View.OnClickListener() {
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
                            orderDetails(orderId);
                        } else {
                            ToastUtil.showToast(freeModel.getMessage());
                        }
                    }
                });

    }

    /**
     * Only usshow 0 prompts; the confirm button loads the user's data and opens IDCardActivity.
     */
    private void isShowDialogCard(String approvalStatus) {
        if ("0".equals(approvalStatus)) {
            DialogUtil.showTwoBtnNoTitleDialog(this, "请在取车前完善个人信息，可节省您的取车时间哦", "去完成", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getUserMsg();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }, "我再想想", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Loads the user's profile and opens IDCardActivity with approval status, name and ID number,
     * each an empty string when missing. A reply other than 0000 does nothing; an error shows a
     * message only when the network is down.
     */
    private void getUserMsg() {
        // isShowing only queries the dialog; nothing is shown by this call.
        loadingdialog.isShowing();
        SharedPreferences sp = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> params = new HashMap<>();
        params.put("uid", sp.getString("user_id", ""));
        subscription = ApiManager.getInstence().getDailyService(OrderDetailActivity.this)
                .userMsg(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserMessage>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {     //HTTP错误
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
                        boolean network = CommonUtils.isNetworkConnected(getApplicationContext());
                        if (!network) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(UserMessage userMessage) {
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if ("0000".equals(userMessage.getCode())) {
                            String cnName = "";
                            if (userMessage.getData().getCnName() != null && !"".equals(userMessage.getData().getCnName())) {
                                cnName = userMessage.getData().getCnName();
                            }
                            String cardNum = "";
                            if (userMessage.getData().getIdCardAccount() != null && !"".equals(userMessage.getData().getIdCardAccount())) {
                                cardNum = userMessage.getData().getIdCardAccount();
                            }
                            Intent intent = new Intent(OrderDetailActivity.this, IDCardActivity.class);
                            intent.putExtra("approvalStatus", userMessage.getData().getApprovalStatus());
                            intent.putExtra("userName", cnName);
                            intent.putExtra("cardNum", cardNum);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Reads the device model and Android id, which the order request sends, before starting
     * location; a failure is ignored and leaves the earlier values. initLocationOption runs in
     * every case.
     */
    private void getPermission() {
        try {
            mobileType = Build.MODEL;
            // ANDROID_ID can be null; equipmentNum is only overwritten with a real value.
            String androidID = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidID != null) {
                equipmentNum = androidID;
            }
        } catch (Exception e) {
        }
        initLocationOption();
    }

    /**
     * Starts a Baidu location client in high-accuracy mode with bd09ll coordinates. Each call
     * creates a new client and listener, and the listener stops the client after the first fix. If
     * the constructor throws, locationClient keeps its previous value, which is null on the first
     * call.
     */
    private void initLocationOption() {
        // Privacy consent is set before the client is constructed.
        LocationClient.setAgreePrivacy(true);
        try {
            locationClient = new LocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationClientOption locationOption = new LocationClientOption();
        MyLocationListener myLocationListener = new MyLocationListener();
        locationClient.registerLocationListener(myLocationListener);    //声明LocationClient类实例并配置定位参数
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        locationOption.setCoorType("bd09ll");
        // Scan span 0 together with the listener's stop() yields a single fix per request.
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
        // The result arrives later on MyLocationListener, which creates the order.
        locationClient.start();
    }

    /**
     * Shows the extension packages from reletBindRuleList. Package state is cleared first, so no
     * package stays chosen unless a row is tapped. A row, the skip button and the rl area all
     * continue to getServiceInfo, so the money dialog follows in each case.
     */
    private void showDialogCenter(List<ReletBindRuleListBean.DataBean> dates) {
        renewalPackageId = "";
        cpIsOpen = "";
        TotalSum = "";
        IsDayDiscount = 0;
        BindDayDiscount = "";
        renewalPackageName = "";
        final CenterFullDialog agreementDialog = new CenterFullDialog(this, R.style.AgreementDialog, R.layout.dialog_renewal_package,false);
        ListView lv_package = (ListView) agreementDialog.findViewById(R.id.lv_package);
        TextView tv_no_use = (TextView) agreementDialog.findViewById(R.id.tv_no_use);
        lv_package.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null IsCanCoupon is stored as an empty string.
                cpIsOpen = dates.get(position).getIsCanCoupon();
                if (cpIsOpen == null) {
                    cpIsOpen = "";
                }
                renewalPackageName = dates.get(position).getBindName();
                renewalPackageId = dates.get(position).getId();
                agreementDialog.dismiss();
                // The dialog is dismissed before the price request, and getServiceInfo reads the
                // package fields just set.
                getServiceInfo(orderDetail.getData().get(0).getOrderNumber(), reletDate);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        renewalPackageAdapter = new RenewalPackageAdapter(this, dates);
        lv_package.setAdapter(renewalPackageAdapter);
        tv_no_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TotalSum = "";
                IsDayDiscount = 0;
                BindDayDiscount = "";
                cpIsOpen = "";
                renewalPackageName = "";
                getServiceInfo(orderDetail.getData().get(0).getOrderNumber(), reletDate);
                agreementDialog.dismiss();
                // Clearing it after getServiceInfo still takes effect, because that request reads
                // renewalPackageId only in its reply.
                renewalPackageId = "";
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        // Tapping the rl area requests prices but leaves the package dialog open.
        agreementDialog.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getServiceInfo(orderDetail.getData().get(0).getOrderNumber(), reletDate);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        // Not cancelable, so a choice is needed to continue the flow.
        agreementDialog.setCancelable(false);
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.show();
        // status is reset 500 ms after the list appears.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                status = true;
            }
        }, 500);
    }

    /**
     * Looks up extension packages valid from xOverTime to reletDate. An empty list clears package
     * and coupon state and goes straight to getServiceInfo; otherwise the coupon is cleared and
     * the list dialog opens. Errors and codes other than 0000 reset status so the pay button works
     * again.
     */
    private void getReletBindRuleList() {
        loadingdialog.isShowing();
        this.getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("reletstartTime", xOverTime);//续租开始时间
        map.put("reletEndTime", reletDate);//续租结束时间
        subscription = ApiManager.getInstence().getDailyService(this)
                .reletBindRuleList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReletBindRuleListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {             //HTTP错误
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());

                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        status = true;
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }

                    }

                    @Override
                    public void onNext(ReletBindRuleListBean bean) {
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        // Only a "0000" code is acted on. For any other code, the loading dialog
                        // is dismissed and status is set back to true.
                        if ("0000".equals(bean.getCode())) {
                            // A null or empty list skips the package dialog.
                            if (bean.getData() == null || bean.getData().size() == 0) {
                                renewalPackageId = "";
                                cpIsOpen = "";
                                TotalSum = "";
                                CouponId = "";
                                IsDayDiscount = 0;
                                BindDayDiscount = "";
                                getServiceInfo(orderDetail.getData().get(0).getOrderNumber(), reletDate);
                            } else {
                                // The coupon is cleared because coupon validity depends on the
                                // package about to be chosen.
                                CouponId = "";
                                showDialogCenter(bean.getData());
                            }
                        } else {
                            status = true;
                        }
                    }
                });
    }

    //续租价格计算
    private void getreletPriceCalculation() {

        // Asks the server for the package price of the extension with the current coupon and
        // package, stores the totals and then requests the coupon count for TotalSum.
        loadingdialog.isShowing();

        this.getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("YReturnCarTime", xOverTime);//计价时间
        map.put("reletEndTime", reletDate);//续租结束时间
        map.put("orderNo", orderDetail.getData().get(0).getOrderNumber());//订单号
        map.put("product_id", orderDetail.getData().get(0).getProduct_id());//车型
        map.put("usercoupon_id", CouponId);//优惠券ID
        map.put("bindRuleId", renewalPackageId);//续租绑定规则ID
        subscription = ApiManager.getInstence().getDailyService(this)
                .reletPriceCalculation(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReletBindBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {             //HTTP错误
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());

                            } catch (IOException ex) {
                                ex.printStackTrace();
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
                    public void onNext(ReletBindBean bean) {
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if ("0000".equals(bean.getCode())) {
                            // These totals are reused by setUsedNumTextView and by the package
                            // hint when a coupon is removed.
                            TotalSum = bean.getTotalSum();
                            DiscountTotal = bean.getDiscountTotal();
                            IsDayDiscount = bean.getIsDayDiscount();
                            BindDayDiscount = bean.getBindDayDiscount();
                            // dayYH is the day count computed in getServiceInfo.
                            getCouponsNum(TotalSum, dayYH);
                        }
                    }
                });
    }

    /**
     * Same price request as getreletPriceCalculation, used after a coupon is picked; its totals go
     * straight into the dialog with the coupon fields instead of being stored.
     */
    private void getreletPriceCalculations() {

        loadingdialog.isShowing();

        this.getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("YReturnCarTime", xOverTime);//计价时间
        map.put("reletEndTime", reletDate);//续租结束时间
        map.put("orderNo", orderDetail.getData().get(0).getOrderNumber());//订单号
        map.put("product_id", orderDetail.getData().get(0).getProduct_id());//车型
        map.put("usercoupon_id", CouponId);//优惠券ID
        map.put("bindRuleId", renewalPackageId);//续租绑定规则ID
        subscription = ApiManager.getInstence().getDailyService(this)
                .reletPriceCalculation(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReletBindBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {             //HTTP错误
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());

                            } catch (IOException ex) {
                                ex.printStackTrace();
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
                    public void onNext(ReletBindBean bean) {
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if ("0000".equals(bean.getCode())) {
                            relet_moneyDialog.setCouponPackage(CouponId, CouponName, CouponType, Discount, CutPrice, CouponLimits, bean.getTotalSum(), bean.getDiscountTotal(), bean.getIsDayDiscount(), bean.getBindDayDiscount());
                        }
                    }
                });
    }

    /**
     * Day money plus the service price times the days rounded to two places, plus night service:
     * 600, 30, 2.5 and 40 give 715. Each string must parse as a number.
     */
    private double totalMoney(String s1, double a, String s, String s2) {
        double totalMoney = Double.parseDouble(s1) + BigDecimalUtils.round(mul2(a, Double.parseDouble(s)), 2) + Double.parseDouble(s2);
        return totalMoney;
    }

    //乘
    private double mul2(double v1, double v2) {
        // Multiplies through BigDecimal built from Double.toString, so 0.1 * 3 gives 0.3 rather
        // than 0.30000000000000004; the result is not rounded here.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * Gift dialog for one staff member with three options: tapping an option's area selects it,
     * and its confirm button sends the gift. The first option is selected when the dialog opens.
     */
    private void DialogShow(final String name) {
        payWxAliDialog = new PayWxAliDialog(this, R.layout.dialog_order_fy_fabulous, R.style.SelectChangeCarDialog);
        payWxAliDialog.show();
        final RelativeLayout rl_1 = (RelativeLayout) payWxAliDialog.findViewById(R.id.rl_1);
        final RelativeLayout rl_2 = (RelativeLayout) payWxAliDialog.findViewById(R.id.rl_2);
        final RelativeLayout rl_3 = (RelativeLayout) payWxAliDialog.findViewById(R.id.rl_3);

        // Kept in the field so DialogListShow can update the name while this dialog stays open.
        tv_name = (TextView) payWxAliDialog.findViewById(R.id.tv_name);
        tv_name.setText(name);
        RelativeLayout rl_1_on = (RelativeLayout) payWxAliDialog.findViewById(R.id.rl_1_on);
        RelativeLayout rl_2_on = (RelativeLayout) payWxAliDialog.findViewById(R.id.rl_2_on);
        RelativeLayout rl_3_on = (RelativeLayout) payWxAliDialog.findViewById(R.id.rl_3_on);
        final TextView tv_a = (TextView) payWxAliDialog.findViewById(R.id.tv_a);
        final TextView tv_b = (TextView) payWxAliDialog.findViewById(R.id.tv_b);
        final TextView tv_c = (TextView) payWxAliDialog.findViewById(R.id.tv_c);
        final TextView tv_ok_1 = (TextView) payWxAliDialog.findViewById(R.id.tv_ok_1);
        final TextView tv_ok_2 = (TextView) payWxAliDialog.findViewById(R.id.tv_ok_2);
        final TextView tv_ok_3 = (TextView) payWxAliDialog.findViewById(R.id.tv_ok_3);
        final ImageView iv_1 = (ImageView) payWxAliDialog.findViewById(R.id.iv_1);
        final ImageView iv_2 = (ImageView) payWxAliDialog.findViewById(R.id.iv_2);
        final ImageView iv_3 = (ImageView) payWxAliDialog.findViewById(R.id.iv_3);
        iv_1.setImageResource(R.drawable.image_fy_a_a);
        iv_2.setImageResource(R.drawable.image_fy_b);
        iv_3.setImageResource(R.drawable.image_fy_c);
        TextView tv_qie = (TextView) payWxAliDialog.findViewById(R.id.tv_qie);

        // The switch button appears only when at least two staff members are listed.
        if (dataLists.size() < 2) {
            tv_qie.setVisibility(View.GONE);
        } else {
            tv_qie.setVisibility(View.VISIBLE);
        }

        tv_qie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogListShow(dataLists, name);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        // Each selection handler shows its own highlight and confirm button and resets the other
        // two options.
        rl_1_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        rl_2_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        rl_3_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        // The confirm buttons send GiftId 3, 2 and 1 for the first, second and third option; onC
        // drops taps while a send is inside its 1.5 s window.
        tv_ok_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onC) {
                    GiftMessage(id, "3");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });

        tv_ok_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onC) {
                    GiftMessage(id, "2");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });

        tv_ok_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onC) {
                    GiftMessage(id, "1");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        payWxAliDialog.setCancelable(true);
        payWxAliDialog.setCanceledOnTouchOutside(true);

    }

    /**
     * Staff picker: choosing a row stores that person's id and name for the next gift and updates
     * the name label of the open gift dialog.
     */
    private void DialogListShow(List<MapleLeafGiftBean.DataBean> dataLists, String name) {

        payWxAliDialogs = new PayWxAliDialog(OrderDetailActivity.this, R.layout.dialog_list_staff, R.style.SelectChangeCarDialog);
        payWxAliDialogs.show();
        TextView tv_cancel = payWxAliDialogs.findViewById(R.id.tv_cancel);
        RecyclerView recyclerView = payWxAliDialogs.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        StaffListAdapter adapter = new StaffListAdapter(OrderDetailActivity.this, dataLists, name);
        recyclerView.setAdapter(adapter);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                payWxAliDialogs.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        adapter.setOnItemClickLitener(new StaffListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position, String name) {
                payWxAliDialogs.dismiss();
                OrderDetailActivity.this.name = dataLists.get(position).getCnName();
                OrderDetailActivity.this.id = dataLists.get(position).getId();
                if (tv_name != null) {
                    tv_name.setText(OrderDetailActivity.this.name);
                }

            }
        });
        payWxAliDialogs.setCancelable(true);
        payWxAliDialogs.setCanceledOnTouchOutside(true);
    }

    /**
     * @describe  获取名单
     */
    private void getMapleLeafGift() {
        // Fetches the staff who served this order. The first entry becomes the default recipient
        // and the gift dialog opens; an empty list opens nothing.
        dataLists.clear();
        loadingdialog.isShowing();
        getSharedPreferences("login_pref", MODE_PRIVATE);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("orderId", orderId);
        subscription = ApiManager.getInstence().getDailyService(this)
                .MapleLeafGift(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MapleLeafGiftBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ResponseBody errorBody;
                        if (e instanceof HttpException) {     //HTTP错误
                            HttpException exception = (HttpException) e;
                            errorBody = exception.response().errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if (!CommonUtils.isNetworkConnected(OrderDetailActivity.this.getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                            return;
                        }
                    }

                    @Override
                    public void onNext(MapleLeafGiftBean respBody) {
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if ("0000".equals(respBody.getCode())) {
                            if (respBody.getData().size() > 0) {
                                id = respBody.getData().get(0).getId();
                                name = respBody.getData().get(0).getCnName();
                                dataLists.addAll(respBody.getData());
                                DialogShow(name);
                            }
                        } else {
                            ToastUtil.showToast(respBody.getMessage());
                        }
                    }
                });
    }

    /**
     * @Describe  赠送
     */
    private void GiftMessage(String adminId, String GiftId) {
        // Sends the chosen gift to adminId for this order. onC is cleared at once and set back by
        // handlerView after 1.5 s, whatever the reply, so taps inside that window are ignored. On
        // success the gift dialog closes.
        onC = false;
        loadingdialog.show();
        getSharedPreferences("login_pref", MODE_PRIVATE);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("orderId", orderId);
        map.put("adminId", adminId);
        map.put("GiftId", GiftId);
        subscription = ApiManager.getInstence().getDailyService(this)
                .GiftMessage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ResponseBody errorBody;
                        if (e instanceof HttpException) {     //HTTP错误
                            HttpException exception = (HttpException) e;
                            errorBody = exception.response().errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if (!CommonUtils.isNetworkConnected(OrderDetailActivity.this.getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                            return;
                        }
                    }

                    @Override
                    public void onNext(BaseBean respBody) {
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if ("0000".equals(respBody.getCode())) {
                            // The staff picker, if open, is left as it is.
                            if (payWxAliDialog != null && payWxAliDialog.isShowing()) {
                                payWxAliDialog.dismiss();
                            }
                            ToastUtil.showToast("赠送成功");
                        } else {
                            ToastUtil.showToast(respBody.getMessage());
                        }
                    }
                });
        handlerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                onC = true;
            }
        }, 1500);
    }

    /**
     * @describe    弹出窗口
     */
    public void showDialog() {

        // Multi-step evaluation dialog for the order in oid. Step one picks a rating icon and at
        // least one tag, step two picks usage scenes with an optional note, and step three picks
        // rental platforms and submits. The commit button's text tells the last step apart, and
        // cancelling sends submitType 0 with empty answers.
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
        agreementDialog = new CenterFullSDialog(OrderDetailActivity.this, R.style.AgreementSDialog, R.layout.dialog_fy_evaluate, false);
        TextView titleTv = agreementDialog.findViewById(R.id.tv_dialog_title);
        ImageView iv_1 = agreementDialog.findViewById(R.id.iv_1);
        ImageView iv_2 = agreementDialog.findViewById(R.id.iv_2);
        ImageView iv_3 = agreementDialog.findViewById(R.id.iv_3);
        LinearLayout ll_title_image = agreementDialog.findViewById(R.id.ll_title_image);

        EditText et_qt = agreementDialog.findViewById(R.id.et_qt);
        TextView dialogCancel = agreementDialog.findViewById(R.id.dialog_cancel_tv);
        TextView dialogCommitTv = agreementDialog.findViewById(R.id.dialog_commit_tv);
        DialogEvaluateAdapter mAdapter = new DialogEvaluateAdapter(this, list);
        RecyclerView recyclerview = agreementDialog.findViewById(R.id.recyclerview);
        // Three columns of choice chips.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(manager);

        recyclerview.setAdapter(mAdapter);

        iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_1.setImageResource(R.drawable.image_praise_true);
                iv_2.setImageResource(R.drawable.image_middle);
                iv_3.setImageResource(R.drawable.image_negative);
                // Rebuilding the three tag lists drops earlier selections whenever the rating
                // changes.
                initDataDialog();
                p = 1;
                iv_3.setClickable(true);
                iv_3.setEnabled(true);
                iv_2.setClickable(true);
                iv_2.setEnabled(true);
                // The tapped icon is disabled, so tapping it again does nothing.
                iv_1.setClickable(false);
                iv_1.setEnabled(false);
                titleTv.setText("“本次体验很赞”");
                list.clear();
                list.addAll(list1);
                mAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        iv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_1.setImageResource(R.drawable.image_praise);
                iv_2.setImageResource(R.drawable.image_middle_true);
                iv_3.setImageResource(R.drawable.image_negative);
                initDataDialog();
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
                mAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        iv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_1.setImageResource(R.drawable.image_praise);
                iv_2.setImageResource(R.drawable.image_middle);
                iv_3.setImageResource(R.drawable.image_negative_true);
                initDataDialog();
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
                mAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dismiss record is sent instead of simply closing; getAddOrderEvaluated
                // closes the dialog on reply.
                getAddOrderEvaluated(oid, "0", "", "", "", "", "", "");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        dialogCommitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While the button reads the continue label, po tells the tag step (0) from the
                // scene step (1); the submit label marks the platform step.
                if (dialogCommitTv.getText().toString().equals("继续评价")) {
                    if (po == 0) {
                        if (p == 0) {
                            ToastUtil.showToast("去选择一个评价等级吧");
                        } else {
                            // Selected names are joined with commas in list order, so picking the
                            // first and third chips gives A,C.
                            StringBuffer sb = new StringBuffer();
                            for (int i = 0; i < list.size(); i++) {
                                boolean isSl = (boolean) list.get(i).get("status");
                                if (isSl) {
                                    String name = (String) list.get(i).get("name");
                                    if (sb.toString().equals("")) {
                                        sb.append(name);
                                    } else {
                                        sb.append("," + name);
                                    }
                                }
                            }
                            content = sb.toString();
                            if (content.equals("")) {
                                ToastUtil.showToast("请至少选择一项评价内容吧");
                            } else {
                                et_qt.setHint("请填写其他用途～");

                                // po moves to the scene step; the button text stays the same, so
                                // the next tap takes the else branch below.
                                po = 1;
                                dialogCommitTv.setText("继续评价");
                                titleTv.setText("“租车用于哪些场景”");
                                ll_title_image.setVisibility(View.GONE);

                                list.clear();
                                List<String> listS = new ArrayList<>();
                                listS.add("日常出行");
                                listS.add("自驾旅行");
                                listS.add("商务接待");
                                listS.add("其他场景");
                                for (int i = 0; i < listS.size(); i++) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("name", listS.get(i));
                                    map.put("status", false);
                                    list.add(map);
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < list.size(); i++) {
                            boolean isSl = (boolean) list.get(i).get("status");
                            if (isSl) {
                                String name = (String) list.get(i).get("name");
                                if (sb.toString().equals("")) {
                                    sb.append(name);
                                } else {
                                    sb.append("," + name);
                                }
                            }
                        }
                        carScene = sb.toString();
                        if (carScene.equals("")) {
                            ToastUtil.showToast("请选择您常用租车场景吧");
                        } else {
                            // The note is saved as the scene remark before the field is cleared
                            // and reused for the platform note.
                            sceneRemarks = et_qt.getText().toString();
                            et_qt.setVisibility(View.GONE);
                            et_qt.setHint("请填写其他租车平台～");
                            et_qt.setText("");

                            // The new label makes the next tap go to the submit branch.
                            dialogCommitTv.setText("提交评价");
                            titleTv.setText("“常用哪些租车平台”");
                            ll_title_image.setVisibility(View.GONE);

                            list.clear();
                            List<String> listS = new ArrayList<>();
                            listS.add("示例出行");
                            listS.add("一嗨租车");
                            listS.add("携程旅行");
                            listS.add("悟空租车");
                            listS.add("神州租车");
                            listS.add("其他平台");

                            for (int i = 0; i < listS.size(); i++) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("name", listS.get(i));
                                map.put("status", false);
                                list.add(map);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    if (dialogCommitTv.getText().toString().equals("提交评价")) {
                        // the server's level code differs from the selected icon's order
                        int level = p;
                        if(p == 1){
                            level = 2;
                        }else if(p == 2){
                            level = 1;
                        }else if(p == 3){
                            level = 0;
                        }
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < list.size(); i++) {
                            boolean isSl = (boolean) list.get(i).get("status");
                            if (isSl) {
                                String name = (String) list.get(i).get("name");
                                if (sb.toString().equals("")) {
                                    sb.append(name);
                                } else {
                                    sb.append("," + name);
                                }
                            }
                        }
                        commonPlatform = sb.toString();
                        if (commonPlatform.equals("")) {
                            ToastUtil.showToast("请选择您常用租车平台吧");
                        } else {
                            // The platform note is read straight from et_qt at submit time.
                            getAddOrderEvaluated(oid, "1", level + "", content, commonPlatform, et_qt.getText().toString(), carScene, sceneRemarks);
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            }
        });
        // Tapping a chip toggles it; the note field is shown while the other-scene or
        // other-platform chip is selected.
        mAdapter.setOnItemClickLitener(new DialogEvaluateAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                boolean isSele = (boolean) list.get(position).get("status");
                String name = (String)list.get(position).get("name") ;
                if (isSele) {
                    list.get(position).put("status", false);
                    if(name.equals("其他平台")){
                        et_qt.setVisibility(View.GONE);
                    }
                    if(name.equals("其他场景")){
                        et_qt.setVisibility(View.GONE);
                    }
                } else {
                    list.get(position).put("status", true);
                    if(name.equals("其他平台")){
                        et_qt.setVisibility(View.VISIBLE);
                    }
                    if(name.equals("其他场景")){
                        et_qt.setVisibility(View.VISIBLE);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        // Not cancelable; the cancel button sends a dismiss record instead.
        agreementDialog.setCancelable(false);
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.show();
    }

    /**
     * Rebuilds the six tag choices of each rating, all unselected. Each entry is a map with name
     * and status, the shape DialogEvaluateAdapter and the commit handler read.
     */
    private void initDataDialog() {
        list1.clear();
        list2.clear();
        list3.clear();
        List<String> content = new ArrayList<>();
        content.add("出行顾问热情有礼");
        content.add("服务周到细致");
        content.add("车辆高端大气");
        content.add("APP界面新颖舒适");
        content.add("内饰干净整洁");
        content.add("下单方便快捷");
        for (int j = 0; j < content.size(); j++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("name", content.get(j));
            map.put("status", false);
            list1.add(map);
        }
        content.clear();
        content.add("送车店准确且守时");
        content.add("服务耐心");
        content.add("车内舒适整洁");
        content.add("APP界面新颖舒适");
        content.add("内饰干净整洁");
        content.add("下单方便快捷");
        for (int j = 0; j < content.size(); j++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("name", content.get(j));
            map.put("status", false);
            list2.add(map);
        }
        content.clear();
        content.add("下单操作不方便");
        content.add("退款不及时");
        content.add("内饰脏乱");
        content.add("服务态度差");
        content.add("辱骂乘客");
        content.add("车辆故障");
        for (int j = 0; j < content.size(); j++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("name", content.get(j));
            map.put("status", false);
            list3.add(map);
        }
    }

    /**
     * Sends the evaluation. The dialog closes on any reply code and a message is shown when it is
     * not 0000; on a network error the dialog stays open.
     */
    public void getAddOrderEvaluated(String oid, String submitType, String appraiseGrade, String content, String commonPlatform, String remarks,String carScene,String sceneRemarks) {

        Map<String, String> map = new HashMap<>();
        map.put("oid", oid);
        map.put("submitType", submitType);
        map.put("appraiseGrade", appraiseGrade);
        map.put("content", content);
        map.put("commonPlatform", commonPlatform);
        map.put("remarks", remarks);
        map.put("carScene",carScene);
        map.put("sceneRemarks",sceneRemarks);

        subscription = ApiManager.getInstence().getDailyService(this).getAddOrderEvaluated(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
                            if (null != agreementDialog) {
                                if (agreementDialog.isShowing()) {
                                    agreementDialog.dismiss();
                                }
                            }
                        } else {
                            if (null != agreementDialog) {
                                if (agreementDialog.isShowing()) {
                                    agreementDialog.dismiss();
                                }
                            }
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Checks whether the user has an order awaiting evaluation; when the list is not empty, the
     * first entry's oid is stored and the evaluation dialog opens over this screen.
     */
    public void getOrderNotEvaluated(String uid) {

        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);

        subscription = ApiManager.getInstence().getDailyService(this).getGetOrderNotEvaluated(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderHomeEvaluatedBean>() {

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
                    public void onNext(OrderHomeEvaluatedBean bean) {
                        if (bean.getCode().equals("0000")) {
                            if (null != bean.getData() && bean.getData().size() != 0) {
                                oid = bean.getData().get(0).getOid();
                                showDialog();
                            }
                        }
                    }
                });

    }

    /**
     * Runs on the main looper because it is created in onCreate; what 0 carries the Alipay result
     * map from authV2.
     */
    private class MyHandler extends Handler {
        private WeakReference<OrderDetailActivity> mWeakReference;

        public MyHandler(OrderDetailActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult
                            .getResultCode(), "200")) {
                        // resultStatus 为“9000”且 result_code 为“200”代表授权成功
                        ToastUtil.showToast("芝麻信用押金支付成功");
                        // On success the deposit-free panel is rebuilt with fixed arguments and an
                        // empty callback, so tapping it starts nothing more; other outcomes change
                        // nothing.
                        llMianya.removeAllViews();
                        llMianya.addView(new FOCView(OrderDetailActivity.this,"3","1",2,new FOCView.My() {
                            @Override
                            public void onMy() {

                            }
                        }).creat());
                    }
                    break;
            }
        }
    }

    //============================>  神策埋点  <============================
    /**
     * 进入订单详情页面
     *
     * @param productId    商品 ID 编号
     * @param productCity  城市
     * @param productName  商品名称
     * @param orderStatus  订单状态
     */
    private void ScOrderDetailPageView(String productId, String productCity, String productName,
                                       String orderStatus) {
        // Each tracking helper builds a JSONObject and sends it through the shared Sensors Data
        // instance; put declares the checked JSONException, which is caught and printed, and the
        // event is then dropped.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product_id", productId);
            jsonObject.put("product_city", productCity);
            jsonObject.put("product_name", productName);
            jsonObject.put("order_status", orderStatus);
            SensorsDataAPI.sharedInstance().track("OrderDetailPageView", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击支付
     *
     * @param productId   商品 ID 编号
     * @param productCity 城市
     * @param productName 商品名称
     * @param pickTime    取车时间
     * @param returnTime  还车时间
     * @param pickLocation 取车门店
     * @param returnLocation 还车门店
     * @param costDetail   费用明细
     */
    private void ScPaymentClick(String productId, String productCity, String productName,
                                String pickTime, String returnTime, String pickLocation, String returnLocation,
                                String costDetail) {
        // Called from toPay with the fields copied in orderDetails; a null value makes
        // JSONObject.put remove that key, so fields not yet loaded are left out.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product_id", productId);
            jsonObject.put("product_city", productCity);
            jsonObject.put("product_name", productName);
            jsonObject.put("pick_time", pickTime);
            jsonObject.put("return_time", returnTime);
            jsonObject.put("pick_location", pickLocation);
            jsonObject.put("return_location", returnLocation);
            jsonObject.put("cost_detail", costDetail);
            SensorsDataAPI.sharedInstance().track("PaymentClick", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 联系管家
     *
     * @param productId   商品 ID 编号
     * @param productCity 城市
     * @param productName 商品名称
     */
    private void ScContactHousekeeperClick(String productId, String productCity, String productName) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product_id", productId);
            jsonObject.put("product_city", productCity);
            jsonObject.put("product_name", productName);
            SensorsDataAPI.sharedInstance().track("ContactHousekeeperClick", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 丰叶-点赞点击
     *
     * @param productId   商品 ID 编号
     * @param productCity 城市
     * @param productName 商品名称
     * @param orderStatus 订单状态
     */
    private void ScFengYePraiseClick(String productId, String productCity, String productName,
                                     String orderStatus) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product_id", productId);
            jsonObject.put("product_city", productCity);
            jsonObject.put("product_name", productName);
            jsonObject.put("order_status", orderStatus);
            SensorsDataAPI.sharedInstance().track("FengYePraiseClick", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击评论
     *
     * @param productId   商品 ID 编号
     * @param productCity 城市
     * @param productName 商品名称
     * @param orderStatus 订单状态
     */
    private void ScEvaluateClick(String productId, String productCity, String productName,
                                 String orderStatus) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product_id", productId);
            jsonObject.put("product_city", productCity);
            jsonObject.put("product_name", productName);
            jsonObject.put("order_status", orderStatus);
            SensorsDataAPI.sharedInstance().track("EvaluateClick", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击续租
     *
     * @param productId   商品 ID 编号
     * @param productCity 城市
     * @param productName 商品名称
     * @param returnTime  还车时间
     */
    private void ScRenewalClick(String productId, String productCity, String productName,
                                String returnTime) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product_id", productId);
            jsonObject.put("product_city", productCity);
            jsonObject.put("product_name", productName);
            jsonObject.put("return_time", returnTime);
            SensorsDataAPI.sharedInstance().track("RenewalClick", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击续租支付
     *
     * @param productId   商品 ID 编号
     * @param productCity 城市
     * @param productName 商品名称
     * @param renewalTime 续租时间
     */
    private void ScRenewalPaymentClick(String productId, String productCity, String productName, String renewalTime) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product_id", productId);
            jsonObject.put("product_city", productCity);
            jsonObject.put("product_name", productName);
            jsonObject.put("renewal_time", renewalTime);
            SensorsDataAPI.sharedInstance().track("RenewalPaymentClick", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击续租确认支付
     *
     * @param productId      商品 ID 编号
     * @param productCity    城市
     * @param productName    商品名称
     * @param pickTime       取车时间
     * @param returnTime     还车时间
     * @param valueAddedAmount 增值项金额
     * @param preferentialType 优惠类型
     * @param preferentialAmount 优惠金额
     */
    private void ScRenewalConfirmPaymentClick(String productId, String productCity, String productName,
                                              String pickTime, String returnTime, String valueAddedAmount,
                                              String preferentialType, double preferentialAmount) {
        // preferentialAmount is a double; JSONObject.put rejects NaN and infinite values with
        // JSONException, which drops the whole event.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product_id", productId);
            jsonObject.put("product_city", productCity);
            jsonObject.put("product_name", productName);
            jsonObject.put("pick_time", pickTime);
            jsonObject.put("return_time", returnTime);
            jsonObject.put("value_added_amount", valueAddedAmount);
            jsonObject.put("preferential_type", preferentialType);
            jsonObject.put("preferential_amount", preferentialAmount);
            SensorsDataAPI.sharedInstance().track("RenewalConfirmPaymentClick", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交升级
     *
     */
    private void ScVehicleUpgradeClick(String productId, String productCity, String productName,
                                       String orderStatus,String pickTime, String upgradePickupTimeInterval,
                                       String beforeUpgradePrice, String beforeUpgradeProductName, String seats,
                                       String engineDisplacement, String gearbox, String costDetail) {
        // Sent from changeCar with the current order facts before the change list is requested.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product_id", productId);
            jsonObject.put("product_city", productCity);
            jsonObject.put("product_name", productName);
            jsonObject.put("order_status", orderStatus);
            jsonObject.put("order_status", orderStatus);
            jsonObject.put("pick_time", pickTime);
            jsonObject.put("upgrade_pickup_time_interval", upgradePickupTimeInterval);
            jsonObject.put("before_upgrade_price", beforeUpgradePrice);
            jsonObject.put("before_upgrade_product_name", beforeUpgradeProductName);
            jsonObject.put("seats", seats);
            jsonObject.put("engine_displacement", engineDisplacement);
            jsonObject.put("gearbox", gearbox);
            jsonObject.put("cost_detail", costDetail);
            SensorsDataAPI.sharedInstance().track("VehicleUpgradeClick", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 升级结果
     */
    private void ScVehicleUpgradeResult(String productId, String productCity, String productName,
                                       String orderStatus,String pickTime, String upgradePickupTimeInterval,
                                       String beforeUpgradePrice, String beforeUpgradeProductName, String seats,
                                       String engineDisplacement, String gearbox, String costDetail,
                                       String afterUpgradePrice, String afterUpgradeProductName) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product_id", productId);
            jsonObject.put("product_city", productCity);
            jsonObject.put("product_name", productName);
            jsonObject.put("order_status", orderStatus);
            jsonObject.put("order_status", orderStatus);
            jsonObject.put("pick_time", pickTime);
            jsonObject.put("upgrade_pickup_time_interval", upgradePickupTimeInterval);
            jsonObject.put("before_upgrade_price", beforeUpgradePrice);
            jsonObject.put("before_upgrade_product_name", beforeUpgradeProductName);
            jsonObject.put("seats", seats);
            jsonObject.put("engine_displacement", engineDisplacement);
            jsonObject.put("gearbox", gearbox);
            jsonObject.put("cost_detail", costDetail);
            jsonObject.put("after_upgrade_price", afterUpgradePrice);
            jsonObject.put("after_upgrade_product_name", afterUpgradeProductName);
            SensorsDataAPI.sharedInstance().track("VehicleUpgradeResult", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @Description 芝麻信用免押金点击
     *
     */
    private void ScZhimaDepositfreeClick() {
        // No properties are attached, so no JSONException can arise and no try block is needed.
        JSONObject jsonObject = new JSONObject();
        SensorsDataAPI.sharedInstance().track("ZhimaDepositfreeClick", jsonObject);
    }
    //============================>  神策埋点结束  <============================

    private void cancelOrder() {
    }

    @OnClick
    public void onViewClicked() {
    }

    /**
     * Handles the fix requested by getPermission and creates the extension order: the package
     * endpoint when a package is chosen, the blind-box endpoint for blind-box orders, otherwise
     * the package endpoint without a rule id. isFirst limits it to one order per request.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (isFirst) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                // The city suffix character is removed from the name, and one prefecture name is
                // replaced by a fixed city name.
                if (location.getCity() != null) {
                    city = location.getCity().replace("市", "");
                }
                if (!"".equals(city) && city != null && "伊犁哈萨克自治州".equals(location.getCity())) {
                    city = "伊宁";
                }
                // Stopped before ordering so no later fix repeats the request.
                locationClient.stop();
                if (renewalPackageId != null && !renewalPackageId.equals("")) {
                    PreToPayPackage(reletTime, serviceId, days, renewalPackageId);
                } else if (blindboxkeyId != null && !blindboxkeyId.equals("") && !blindboxkeyId.equals("0")) {
                    PreToPayBox(reletTime, serviceId, days);
                } else {
                    PreToPayPackage(reletTime, serviceId, days, "");
                }
                // If the activity is finishing, isFirst stays true.
                if (isFinishing()) {
                    return;
                }
                // Cleared after the request starts; the order reply sets it back to true.
                isFirst = false;
            }
        }
    }
}
