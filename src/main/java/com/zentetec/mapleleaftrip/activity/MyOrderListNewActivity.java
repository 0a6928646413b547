/*
 * Shows the signed-in user's ongoing orders as cards in a ViewPager and completed orders in a
 * paged RecyclerView, with a bar for items awaiting payment, and runs the actions started from an
 * ongoing card: repay, cancel, renewal, car change, gift and deposit-free authorization. Each
 * action is a chain of Retrofit and RxJava requests whose results arrive on the main thread and
 * are stored in activity fields that the next step reads, so OrderCZ must copy the tapped order
 * into those fields before any action runs. Renewal runs the allowed-time request, then the price
 * calendar, ReletDialog2, the package list or service info, coupon counts, a location fix and
 * finally order creation. EventBus events and onActivityResult reload both lists after payments or
 * cancellations, and the flags jx and wc hold back the empty-state view until both loads have
 * finished.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.andview.refreshview.utils.Utils;
import com.baidu.location.LocationClient;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.MyOrderLiShiListAdapter;
import com.zentetec.mapleleaftrip.adapter.OrderListJxzAdapter;
import com.zentetec.mapleleaftrip.adapter.RenewalPackageAdapter;
import com.zentetec.mapleleaftrip.event.EventBillResult;
import com.zentetec.mapleleaftrip.event.EventHomeClose;
import com.zentetec.mapleleaftrip.model.Enjoyment;
import com.zentetec.mapleleaftrip.model.MapleLeafGiftBean;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.model.OrderJXZListBean;
import com.zentetec.mapleleaftrip.model.OrderWanChengListBean;
import com.zentetec.mapleleaftrip.mvp.activity.NumPicker2;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadReturnCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedReturnCarView;
import com.zentetec.mapleleaftrip.views.CenterFullSDialog;
import com.zentetec.mapleleaftrip.views.CheckOrderDetailsBottomDialog;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.MyOrderScrollView;
import com.zentetec.mapleleaftrip.views.OrderDetailsBottomDialog;
import com.zentetec.mapleleaftrip.views.PayWxAliDialog;
import com.zentetec.mapleleaftrip.views.RandomRentIntroDialog;
import com.zentetec.mapleleaftrip.views.ReletDialog2;
import com.zentetec.mapleleaftrip.views.Relet_MoneyDialog;
import com.zentetec.mapleleaftrip.views.SelectChangeCarDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import rx.Subscription;
import android.util.Log;
import butterknife.OnClick;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.model.BillingSwitchBean;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import java.io.IOException;
import java.util.HashMap;
import okhttp3.ResponseBody;
import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.zentetec.mapleleaftrip.model.CancelOrderDataBean;
import com.zentetec.mapleleaftrip.model.CreatOrderBean;
import com.zentetec.mapleleaftrip.model.ReletOverTime;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DateStyle;
import com.zentetec.mapleleaftrip.utils.DateUtil;
import java.util.Calendar;
import java.util.Date;
import android.content.Context;
import com.zentetec.mapleleaftrip.coupons.activity.SelectCouponActivity;
import com.zentetec.mapleleaftrip.coupons.model.NewMyCouponsNumBean;
import com.zentetec.mapleleaftrip.model.ReletBindBean;
import com.zentetec.mapleleaftrip.utils.BigDecimalUtils;
import android.text.TextUtils;
import com.zentetec.mapleleaftrip.coupons.event.EventSelectCoupons;
import com.zentetec.mapleleaftrip.model.PriceCalendarModel;
import android.widget.AdapterView;
import android.widget.ListView;
import com.baidu.location.LocationClientOption;
import com.zentetec.mapleleaftrip.model.ReletBindRuleListBean;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.views.CenterFullDialog;
import java.text.Format;
import org.json.JSONException;
import org.json.JSONObject;
import com.zentetec.mapleleaftrip.event.EventOrderSx;
import com.zentetec.mapleleaftrip.adapter.StaffListAdapter;
import com.zentetec.mapleleaftrip.model.ChangeOState;
import com.zentetec.mapleleaftrip.model.ProductList;
import android.graphics.Paint;
import android.widget.ScrollView;
import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.coupons.adapter.CommonAdapter;
import com.zentetec.mapleleaftrip.coupons.adapter.ViewHolder;
import com.zentetec.mapleleaftrip.event.EventCancelOrder;
import com.zentetec.mapleleaftrip.event.EventGoHomeClose;
import com.zentetec.mapleleaftrip.event.EventPayToDzf;
import com.zentetec.mapleleaftrip.model.FreeModel;
import com.zentetec.mapleleaftrip.model.OrderDaiPayBean;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.views.MyListView;
import java.util.Objects;
import android.widget.EditText;
import androidx.recyclerview.widget.OrientationHelper;
import com.zentetec.mapleleaftrip.adapter.DialogEvaluateAdapter;
import com.zentetec.mapleleaftrip.model.OrderHomeEvaluatedBean;
import com.zentetec.mapleleaftrip.views.FullyGridLayoutManager;
import android.os.Message;
import com.alipay.sdk.app.AuthTask;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.zentetec.mapleleaftrip.adapter.CheckOrderZmMyAllAdapter;
import com.zentetec.mapleleaftrip.adapter.CheckOrderZmMyBfAdapter;
import com.zentetec.mapleleaftrip.adapter.CheckOrderZmMyQBmAdapter;
import com.zentetec.mapleleaftrip.alipay.AuthResult;
import com.zentetec.mapleleaftrip.model.AliPayModel;
import java.lang.ref.WeakReference;

// Order list screen: ongoing orders in a pager, completed orders in a list below.
/**
 * Lists the user's ongoing orders and paged completed orders, with a bar for orders awaiting
 * payment. The no-order view appears only when both lists have loaded and both are empty.
 * Order list screen that also runs the renewal flow. Renewal state (dates, days, coupon, package,
 * prices) lives in fields because each network callback and dialog callback reads what the
 * previous step stored.
 * Acts as the listener for all four time-change views, which receive this activity when they are
 * built in getPriceCalendar.
 * Order list screen. It also acts as the listener for the early and late pick-up and return views
 * of an order.
 * Order list screen that also acts as listener for the ahead and delayed pickup and return views.
 * It runs the order-change, gift and car-change requests, each of which overwrites the single
 * subscription field.
 * Description: APP 我的订单新版列表
 */
public class MyOrderListNewActivity extends BaseActivity implements AheadGetCarView.AheadGetCarListener, DelayedGetCarView.DelayedGetCarListener,  AheadReturnCarView.AheadReturnCarListener, DelayedReturnCarView.DelayedReturnCarListener {
    @BindView(R.id.tv_no_order_bot)
    TextView tvNoOrderBot;
    @BindView(R.id.tv_no_order_top)
    TextView tvNoOrderTop;
    @BindView(R.id.tv_no_order_top_2)
    TextView tvNoOrderTop2;
    @BindView(R.id.iv_no_order)
    ImageView ivNoOrder;
    @BindView(R.id.ll_no_order)
    RelativeLayout llNoOrder;//订单中心没有订单要显示的页面
    @BindView(R.id.ll_no_wifi)
    RelativeLayout llNoWifi;
    /**
     * Frame that VG shows in place of the scroll view once both lists have loaded and both are
     * empty.
     */
    @BindView(R.id.ll_no_data)
    FrameLayout llNoData;
    @BindView(R.id.tv_no_wifi)
    TextView tvNoWifi;

    /**
     * Bar for items awaiting payment. It is made visible only when the ongoing-list response has a
     * postDaiNoPay entry whose TotalNum is set and is not "0"; otherwise it is hidden.
     */
    @BindView(R.id.ll_go_pay)
    LinearLayout llGoPay;

    @BindView(R.id.tv_order_dzf_num)
    TextView tvOrderDzfNum;
    @BindView(R.id.tv_order_dzf_money)
    TextView tvOrderDzfMoney;
    @BindView(R.id.tv_go_pay)
    TextView tvGoPay;

    /**
     * Holds the ongoing-order pager. It is hidden when the response has neither regular orders nor
     * renewal orders awaiting payment.
     */
    @BindView(R.id.ll_jx_order)
    LinearLayout llJxOrder;

    @BindView(R.id.recyclerView_order_list)
    RecyclerView recyclerViewOrderList;
    @BindView(R.id.tv_reload)
    TextView tvReload;


    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Scroll view whose scroll-to-bottom callback, set in initView, requests the next page of
     * completed orders.
     */
    @BindView(R.id.sl_my_scrollview)
    MyOrderScrollView slMyScrollview;

    @BindView(R.id.tv_lishi)
    TextView tv_lishi;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_jx_order_num)
    TextView tvJxOrderNum;
    /**
     * Page indicator under the ongoing pager. Its image follows the selected page, and it is
     * hidden when there is only one card.
     */
    @BindView(R.id.iv_order_gd)
    ImageView iv_order_gd;

    /**
     * Main content container. It is made visible when the ongoing request fails, or when it
     * succeeds with type 1.
     */
    @BindView(R.id.ll_zhu)
    LinearLayout ll_zhu;
    //历史订单listview的adapter
    private MyOrderLiShiListAdapter myOrderLiShiListAdapter;
    /**
     * Completed orders. The history adapter is built over this same list instance, so rows are
     * added, cleared or removed here in place and the adapter is then told the data changed.
     */
    private List<OrderWanChengListBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * Ongoing cards shown by the pager. When a renewal is awaiting payment, a card built from that
     * renewal sits at index 0 with isNormal false, ahead of the regular orders.
     */
    private List<OrderJXZListBean.DataBean> mData = new ArrayList<>();

    //历史订单列表被点击条目的position
    private int positionItem;
    /**
     * 1-based page index for the completed list. A refresh resets it to 1, and each scroll to the
     * bottom adds 1 before the request is sent.
     */
    private int page = 1;
    /**
     * Has the same value as the message code 0 that authV2 posts and MyHandler handles.
     */
    private static final int SDK_AUTH_FLAG = 0;

    @BindView(R.id.tv_else)
    TextView tvElse;

    /**
     * The "login_pref" preferences. Its user_id is read for every list request, so onCreate must
     * load it before the first request.
     */
    private SharedPreferences loginPreferences;

    Loadingdialog loadingdialog;

    /**
     * Time picker created anew each time the renewal dialog asks for a time. Its listeners refer
     * to it through this field.
     */
    NumPicker2 np;
    private double originalPrice;
    private double price;
    /**
     * Location and device details, filled by getPermission and MyLocationListener and sent with
     * the renewal order-creation request.
     */
    private String city = "";
    private String mobileType = "";
    private String equipmentNum = "";
    /**
     * Used for the 500 ms delays that set status back to true after a renewal dialog has been
     * shown.
     */
    Handler handler = new Handler();
    /**
     * Guard against repeated taps on the renewal pay button. toPay sets it false. It goes back to
     * true on a request error, on a response code other than "0000", or 500 ms after the next
     * dialog appears.
     */
    private boolean status = true;

    CheckOrderDetailsBottomDialog detailsBottomDialogMoreYJ; //更多页面 预计 一级页面
    ReletDialog2 dialog;//续租对话框
    Relet_MoneyDialog relet_moneyDialog;
    RandomRentIntroDialog randomRentIntroDialog;
    AheadGetCarView aheadGetCarView;//提前取车dialog
    DelayedGetCarView delayedGetCarView;//延时取车 dialog
    DelayedReturnCarView delayedReturnCarView;//延时还车 dialog
    AheadReturnCarView aheadReturnCarView;//提前还车 dialog

    CenterFullSDialog agreementDialog;

    OrderDetailsBottomDialog detailsBottomDialogZmMy;//芝麻续租dialog
    PayWxAliDialog payWxAliDialog;
    OrderDetailsBottomDialog detailsBottomDialogMore;//更多页面一级
    PayWxAliDialog payWxAliDialogs;

    private RenewalPackageAdapter renewalPackageAdapter;//续租
    private double latitude;
    private double longitude;
    private int changeCarTime;
    /**
     * Service-hour values of the tapped order, stored by saveOrTake and sent with the car-change
     * product list request.
     */
    private int rkservicing, ckservicing;
    /**
     * Planned pickup time of the order last handled by OrderCZ. The calendar month ranges and the
     * time-change views are built from it.
     */
    private String fStartTime;

    private String Discount;
    private String product_id;
    private String product_city;

    /**
     * Per-day value-added service price and its name, taken from the service-info response. The
     * confirm-payment callback reports the price.
     */
    private String enjoymentSingle, enjoymentSingleName;

    /**
     * Deposit-relief copy for the full, partial and failed outcomes. getServiceInfos loads these,
     * and detailsBottomDialogMore(int) reads them after authorization.
     */
    private Enjoyment.FreeDepositSuccessBean FreeDepositSuccess;
    private Enjoyment.PartialReliefOKBean PartialReliefOK;
    private Enjoyment.InevitablyCopywritingBean inevitablyCopywritingBean;
    private boolean IsCarProject;
    private SelectChangeCarDialog bottomFullDialog;
    private SelectChangeCarDialog carDetailDialog;
    /**
     * Holds the subscription of the most recent request. Each request overwrites it, so only the
     * latest one is kept here. getPriceCalendar also hands it to the time-change views it builds.
     */
    private Subscription subscription;
    private int serviceId;

    /**
     * Details of the coupon chosen on the coupon screen, delivered by EventSelectCoupons and
     * passed to the renewal price dialog.
     */
    private int CouponType;
    private int CouponLimits;
    private double CutPrice;
    private int MemberIsUse;
    private int BindRuleIsUse;
    private int RedPacketIsUse;
    private int ActivityIsUse;
    private int CouponIsUse;
    private int WalletIsUse;
    private String blindboxkeyId;
    private String CouponName;
    /**
     * Current planned return time of the tapped order. Renewal starts from it, and it is the
     * startTime sent with the coupon and price requests.
     */
    private String xOverTime;
    /**
     * Order number of the tapped order. The renewal service-info, price-calculation and
     * order-creation requests send it.
     */
    private String OrderNumber;
    /**
     * Renewal length in days as text, set by the dialog's toPay callback and sent with the
     * renewal-pay screen as relet_day.
     */
    private String days;
    String ddzx_totalMoney;//订单金额
    String ddzx_discountMoney;
    String ddzx_carMoney;
    String ddzx_enjoyServiceMoney;
    /**
     * Details of the first item awaiting payment, stored from the ongoing-list response so the pay
     * bar can pay it directly when it is the only item.
     */
    String daiId;
    String DaiType;
    String DaiPayNumber;
    /**
     * Displacement, gearbox and seat labels of the tapped order, joined with "|" into car_info for
     * the renewal pay screen.
     */
    private String tvLabel1;
    private String tvLabel2;
    private String tvLabel3;

    /**
     * Package id of the tapped order. A value above 0 leaves the value-added service money out of
     * the renewal total and out of the car-change price difference.
     */
    int SkupackageId;
    /**
     * Order key id of the first pending item, sent as oid when the pay bar pays it directly.
     */
    String orderID;
    String cost_detail;
    String id;
    String name;

    /**
     * Price of the selected coupon, or 0 once the selection is cleared.
     */
    private double CouponPrice;
    /**
     * Money of the first pending item, as shown on the pay bar.
     */
    String orderMoney;
    String OrderId;

    String gearbox;
    String engine_displacement;
    String seats;

    /**
     * Discount switch of the tapped order. When it is 0, OrderCZ replaces vipDiscount with "1"
     * before the renewal dialog gets it.
     */
    private int discountisopen;
    private String vipDiscount;
    /**
     * Renewal day count worked out in getServiceInfo. The coupon-count requests send it as useDay.
     */
    private double dayYH;

    /**
     * Renewal end time chosen in the picker, as "yyyy-MM-dd HH:mm:ss". It is cleared when a new
     * renewal dialog is built and on EventOrderSx, so toPay refuses to go on until a time is
     * picked again.
     */
    String reletDate;
    private String reletTime;
    /**
     * Hours of service lead time for pickup and return. They start at 3 and are replaced by
     * saveOrTake when the order carries business hours.
     */
    private int fetchServiceTime = 3;
    private int returnServiceTime = 3;
    /**
     * Product name of the first pending item, passed to the direct-pay screen.
     */
    String pname;
    private String SesameSeed;
    /**
     * True only when the last completed page came back full, with 10 rows. It is set false when a
     * request starts, so bottom scrolls during a load do not request the same page again.
     */
    private boolean hDStatus = true;

    /**
     * Guard for the more-actions sheet. It is false while a sheet is being built and goes back to
     * true 1000 ms later.
     */
    private boolean statusG = true;

    /**
     * Status label for analytics, worked out by status() from the tapped order.
     */
    String order_status;

    /**
     * Number of usable coupons from the last coupon-count response. It is used for the "暂无可用优惠券"
     * text (no usable coupon) or the "有N张可用优惠券" text (N usable coupons).
     */
    int unused;

    /**
     * Year and month formatters used to turn a date into the year*12+month index that the calendar
     * month lists use.
     */
    SimpleDateFormat yyyy = new SimpleDateFormat("yyyy");
    SimpleDateFormat MM = new SimpleDateFormat("MM");

    /**
     * Receives the result of the deposit-free authorization from the background thread that authV2
     * starts.
     */
    MyHandler myHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before initView, because initView configures the bound
        // RecyclerView and scroll view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list_new);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy. The @Subscribe methods reload the lists
        // or close the screen when other screens post events.
        EventBus.getDefault().register(this);
        myHandler= new MyHandler(this);
        initView();
        tvTitle.setText("我的行程");
        tvElse.setText("开发票   ");
        tvElse.setTextColor(Color.parseColor("#222222"));
        // The title bar's extra text opens the invoice screen. getKG later decides whether it
        // stays visible.
        tvElse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyOrderListNewActivity.this, MyHomeInvoiceActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        loginPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        // The loading dialog must exist before getOrderOngoingList runs, because that method calls
        // show on it with no null check.
        loadingdialog = new Loadingdialog(MyOrderListNewActivity.this, R.style.loading_dialog);

        // Three requests start at once: the invoice switch, the ongoing list (type 1, which also
        // reveals the content container) and the first page of completed orders (num 0, a
        // refresh).
        getKG();
        getOrderOngoingList(loginPreferences.getString("user_id", ""), 1);
        getOrderWanChengList(0);

        // Shown on the empty-state view. It posts EventHomeClose for other screens and closes this
        // screen.
        tvNoOrderBot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventHomeClose());
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBillResult event) {
        int type = event.getType();
        // Type 1 closes this screen. Other types are ignored.
        if (type==1){
            finish();
        }
    }

    private void initViewS(String url) {

        // A new adapter is built over mData on each load, so mData must already hold the cards.
        // The oss URL is the image prefix for the cards.
        OrderListJxzAdapter adapter = new OrderListJxzAdapter(this, mData);

        adapter.setUrl(url);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Indicator image follows the selected page
                if (mData.size() == 2) {
                    if (position % 2 == 1) {
                        iv_order_gd.setImageResource(R.drawable.image_order_jxz_gd_f);
                    } else {
                        iv_order_gd.setImageResource(R.drawable.image_order_jxz_gd);
                    }
                } else {
                    // With one card, or with three or more, position 0, position 1 and any higher
                    // position each get their own image. For example, with three cards, swiping to
                    // position 2 shows the _f image.
                    if (position == 0) {
                        iv_order_gd.setImageResource(R.drawable.image_order_jxz_gd);
                    } else if (position == 1) {
                        iv_order_gd.setImageResource(R.drawable.image_order_jxz_gd_z);
                    } else {
                        iv_order_gd.setImageResource(R.drawable.image_order_jxz_gd_f);
                    }
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The first string the adapter passes is handed to OrderCZ as the action label and matched
        // there against texts such as "确认支付" (confirm payment) or "续租" (renewal). It must
        // therefore carry the button's text.
        adapter.setOnClickLitener(new OrderListJxzAdapter.OnClickLitener() {
            @Override
            public void onLiftClick(String url, OrderJXZListBean.DataBean listDataBean) {
                OrderCZ(url, listDataBean, 0);
            }

            @Override
            public void onRightClick(String url, OrderJXZListBean.DataBean listDataBean) {
                OrderCZ(url, listDataBean, 1);
            }

            @Override
            public void onDetailClick(String url, OrderJXZListBean.DataBean listDataBean) {

            }
        });

        adapter.OnItemClickLitener(new OrderListJxzAdapter.OnItemClickLitener() {
            @Override
            public void OnItemClick(int position) {
                // Regular orders open the normal detail screen. The card built from a renewal
                // awaiting payment has isNormal false and opens the renewal detail screen instead.
                // Both use request code 0.
                if (mData.get(position).isNormal()) {
                    Intent intent1 = new Intent(MyOrderListNewActivity.this, OrderDetailsNewActivity.class);
                    intent1.putExtra("order_id", mData.get(position).getId());
                    startActivityForResult(intent1, 0);
                    // order_status is the label left by the last OrderCZ call, not one worked out
                    // for this card.
                    ScOrderDetailInfoClick(order_status, mData.get(position).getYPickupCarTime(), mData.get(position).getYReturnCarTime());

                } else {
                    Intent intent1 = new Intent(MyOrderListNewActivity.this, OrderDetailsNewXZActivity.class);
                    intent1.putExtra("order_id", mData.get(position).getId());
                    startActivityForResult(intent1, 0);
                    ScOrderDetailInfoClick(order_status, mData.get(position).getYPickupCarTime(), mData.get(position).getYReturnCarTime());
                }
            }
        });
    }

    private void initView() {
        recyclerViewOrderList.setNestedScrollingEnabled(false);

        recyclerViewOrderList.setLayoutManager(new LinearLayoutManager(this));
        //设置适配器
        myOrderLiShiListAdapter = new MyOrderLiShiListAdapter(this, dataBeans, Utils.getScreenWidth(MyOrderListNewActivity.this) - dip2px(this, 30));

        recyclerViewOrderList.setAdapter(myOrderLiShiListAdapter);
        //点击item
        myOrderLiShiListAdapter.setOnItemClickLitener(new MyOrderLiShiListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                Intent intent1 = new Intent(MyOrderListNewActivity.this, OrderDetailsNewActivity.class);
                intent1.putExtra("order_id", dataBeans.get(position).getId());
                startActivityForResult(intent1, 0);
                ScOrderDetailInfoClick(dataBeans.get(position).getOrderStatusTwo(), dataBeans.get(position).getYPickupCarTime(), dataBeans.get(position).getYReturnCarTime());
            }

            // Only the position is stored here. The confirm button of the shared dialog reads
            // positionItem when it is tapped.
            @Override
            public void onItemClickDelete(View itemView, int position) {
                positionItem = position;
                dialogShow();

            }
        });
        myOrderLiShiListAdapter.setOnGoPayClickLitener(new MyOrderLiShiListAdapter.OnGoPayClickLitener() {
            @Override
            public void onGoPayClickLitener(int position) {
                // The pay-now button of a history row acts only when that row has a non-empty
                // pending pay number. The row's own pending fields are passed, not the bar's
                // stored ones.
                if (dataBeans.get(position).getDaiPayNumber() != null && !dataBeans.get(position).getDaiPayNumber().equals("")) {

                    getSCOrder(dataBeans.get(position).getDaiPayNumber(), dataBeans.get(position).getDaiType(), dataBeans.get(position).getOrderNumber(),
                            dataBeans.get(position).getProductName(), dataBeans.get(position).getDaiMoney(), dataBeans.get(position).getId(), dataBeans.get(position).getDaiID());

                }
            }
        });

        slMyScrollview.onScrollViewScrollToBottom(new MyOrderScrollView.OnScrollBottomListener() {
            @Override
            public void scrollToBottom() {
                //加载更多（动态刷新）

                if (hDStatus) {
                    page = page + 1;
                    getOrderWanChengList(1);
                }

            }
        });

    }
    //历史订单Dialog
    private void dialogShow() {
        // The dialog is built once and reused. Because the confirm handler reads positionItem when
        // it is clicked, a reused dialog deletes whichever row was tapped most recently.
        if (randomRentIntroDialog == null) {
            randomRentIntroDialog = new RandomRentIntroDialog(this, R.style.SelectChangeCarDialog, R.layout.dialog_extract);
            TextView tv_dialog_intro = randomRentIntroDialog.findViewById(R.id.tv_dialog_intro);
            ((TextView) randomRentIntroDialog.findViewById(R.id.tv_no)).setText("确定");
            ((TextView) randomRentIntroDialog.findViewById(R.id.tv_yes)).setText("取消");
            // The view with id tv_no is labelled as the confirm button and runs the delete. The
            // view with id tv_yes is labelled as the cancel button and only closes the dialog.
            randomRentIntroDialog.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    randomRentIntroDialog.dismiss();
                    delClientOrder(positionItem);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            randomRentIntroDialog.findViewById(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    randomRentIntroDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            randomRentIntroDialog.setCanceledOnTouchOutside(true);
            tv_dialog_intro.setText("您确定要删除该订单吗？");
            randomRentIntroDialog.show();
            randomRentIntroDialog.setCancelable(false);
        } else {
            randomRentIntroDialog.show();
            randomRentIntroDialog.setCancelable(false);
        }
    }

    String before_upgrade_price;
    String black_label_money;

    private String shopTakeSettings;

    private String fykMoney;

    BigDecimal CarDeposit;
    BigDecimal CutCarDeposit;
    BigDecimal RegulationsDeposit;
    private String gradeName;
    private boolean jx;
    private boolean wc;
    private LocationClient locationClient;
    private double newPrice;
    OrderDetail orderDetail;
    private OrderListJxzAdapter orderListJxzAdapter;
    String orderNumber;
    String ossurl;
    private String product_name;
    TextView tv_name;
    private String carMoney = "0";
    private String YzxMoney = "0";
    String reletDelayTime = "";
    final SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private String CouponId = "";
    private String cpIsOpen = "";
    private int beginHour = 6;
    private int beginMin = 15;
    private int endHour = 21;
    private int endMin = 30;
    private int tbeginHour = 8;
    private int tbeginMin = 0;
    private int tendHour = 17;
    private int tendMin = 30;
    private String renewalPackageId = "";
    private String renewalPackageName = "";

    private String TotalSum = "";
    private String DiscountTotal = "";
    private String DiscountAmount = "";
    private int IsDayDiscount = 0;
    private String BindDayDiscount = "";

    private boolean isFirst = true;
    List<MapleLeafGiftBean.DataBean> dataLists = new ArrayList<>();

    int isMember = 0;
    int isFyk = 0;
    String TotalNum = "0";

    private boolean onC = true;
    Handler handlerView = new Handler();
    /**
     * 评价提交参数
     */
    String oid = "";
    List<Map<String, Object>> list1 = new ArrayList<>();
    List<Map<String, Object>> list2 = new ArrayList<>();
    List<Map<String, Object>> list3 = new ArrayList<>();
    List<Map<String, Object>> list = new ArrayList<>();
    String content = "";
    String commonPlatform = "";
    String carScene = "";
    String sceneRemarks = "";
    int p = 0;
    int po = 0;

    private void delClientOrder(int position) {
        if (loadingdialog != null) {
            loadingdialog.show();
        }
        // The order id comes from dataBeans at the given position, so the list must not have been
        // reloaded between the tap and the confirm.
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", sharedPreferences.getString("user_id", ""));
        map.put("order_id", dataBeans.get(position).getId() + "");
        ApiManager.getInstence().getDailyService(this)
                .delClientOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadingdialog != null && loadingdialog.isShowing())
                            loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException)e).response().errorBody();
                            try {
                                Log.e("debug00",responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(BaseBean bb) {
                        if (loadingdialog != null && loadingdialog.isShowing())
                            loadingdialog.dismiss();
                        // On success the row is removed from the local list and the adapter is
                        // refreshed. No new request is sent. Any other code only shows the server
                        // message.
                        if ("0000".equals(bb.getCode())) {
                            dataBeans.remove(position);
                            myOrderLiShiListAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showToast(bb.getMessage());
                        }
                    }
                });
    }

    @OnClick({R.id.btn_back,  R.id.ll_go_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.ll_go_pay:
                // BigDecimal comparison, so "1" and "1.0" both count as a single pending item,
                // which is paid straight away with the stored fields. Any other count opens the
                // pending-payment list. TotalNum must be numeric; it starts as "0" and is only
                // replaced by a non-"0" server count.
                if (new BigDecimal(1).compareTo(new BigDecimal(TotalNum)) == 0) {
                    getSCOrder(DaiPayNumber, DaiType, orderNumber, pname, orderMoney, orderID, daiId);
                } else {
                    startActivity(new Intent(MyOrderListNewActivity.this, MyOrderToDaiPayListActivity.class));
                }
                break;
        }
    }

    /**
     * 获取进行中订单列表
     */
    public void getOrderOngoingList(final String user_id, final int type) {
        // Shown with no null check, so loadingdialog must already be created. Success and error
        // both dismiss it.
        loadingdialog.show();
        jx = false; // 每次开始加载时重置标记
        Map<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        // The list, completed-page and renewal results all require response code "0000". Any other
        // code leaves the state as it was, apart from closing the loading dialog.
        map.put("source", "0");
        subscription = ApiManager.getInstence().getDailyService(this)
                .OrderOngoingList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderJXZListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Marking the load as finished on error as well lets VG decide once the
                        // completed list is in. It only shows the empty state if both lists are
                        // empty.
                        jx = true; // 失败也标记为已完成
                        loadingdialog.dismiss();
                        ll_zhu.setVisibility(View.VISIBLE);
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(OrderJXZListBean orderJXZListBean) {
                        if (type == 1) {
                            ll_zhu.setVisibility(View.VISIBLE);
                        }
                        if (orderJXZListBean.getCode().equals("0000")) {
                            ossurl = orderJXZListBean.getOssurl();
                            SesameSeed = orderJXZListBean.getSesameSeed();
                            mData.clear();
                            // Cards are built when either list has entries. The first renewal
                            // awaiting payment becomes a card at index 0, and the regular orders
                            // follow it.
                            if ((orderJXZListBean.getData() != null && orderJXZListBean.getData().size() != 0)
                                    || (orderJXZListBean.getPostPonedNoPay() != null && orderJXZListBean.getPostPonedNoPay().size() != 0)) {
                                llJxOrder.setVisibility(View.VISIBLE);
                                if(orderJXZListBean.getPostPonedNoPay()!=null&&orderJXZListBean.getPostPonedNoPay().size()!=0){
                                    OrderJXZListBean.DataBean dataBean=new OrderJXZListBean.DataBean();
                                    dataBean.setOrderNumber(orderJXZListBean.getPostPonedNoPay().get(0).getOrderNumber());
                                    // The card's id is set to the order number, while the
                                    // renewal's own id goes into subOrderId. The detail screen and
                                    // the renewal cancel screen read these two fields.
                                    dataBean.setId(orderJXZListBean.getPostPonedNoPay().get(0).getOrderNumber());
                                    dataBean.setSubOrderId(orderJXZListBean.getPostPonedNoPay().get(0).getId());
                                    dataBean.setProductName(orderJXZListBean.getPostPonedNoPay().get(0).getProductName());
                                    dataBean.setVariableBox(orderJXZListBean.getPostPonedNoPay().get(0).getVariableBox());
                                    dataBean.setSeatNumber(orderJXZListBean.getPostPonedNoPay().get(0).getSeatNumber());
                                    dataBean.setOutputVolume(orderJXZListBean.getPostPonedNoPay().get(0).getOutputVolume());
                                    dataBean.setProductImage(orderJXZListBean.getPostPonedNoPay().get(0).getProductImage());
                                    dataBean.setYPickupCarTime(orderJXZListBean.getPostPonedNoPay().get(0).getYPickupCarTime());
                                    dataBean.setYReturnCarTime(orderJXZListBean.getPostPonedNoPay().get(0).getYReturnCarTime());
                                    dataBean.setTotalMoney(orderJXZListBean.getPostPonedNoPay().get(0).getTotalMoney());
                                    dataBean.setUseCarNum(orderJXZListBean.getPostPonedNoPay().get(0).getUseCarNum());
                                    dataBean.setTotalUseCarNum(orderJXZListBean.getPostPonedNoPay().get(0).getUseCarNum());
                                    dataBean.setOrderStatusTwo("续租待支付");
                                    dataBean.setNormal(false);
                                    dataBean.setQucheName(orderJXZListBean.getPostPonedNoPay().get(0).getQucheName());
                                    dataBean.setQucheTel(orderJXZListBean.getPostPonedNoPay().get(0).getQucheTel());
                                    dataBean.setSongcheName(orderJXZListBean.getPostPonedNoPay().get(0).getSongcheName());
                                    dataBean.setSongcehTel(orderJXZListBean.getPostPonedNoPay().get(0).getSongcehTel());
                                    // Product and location fields come from the regular order
                                    // whose id equals the renewal's orderKeyId. If none matches,
                                    // or if getData() is null and the loop throws, the catch
                                    // leaves those fields empty and the card is still added.
                                    try{
                                        String orderKeyId=orderJXZListBean.getPostPonedNoPay().get(0).getOrderKeyId();
                                        if(orderKeyId!=null){
                                            for (int i=0;i<orderJXZListBean.getData().size();i++){
                                                if(orderJXZListBean.getData().get(i).getId()!=null&&orderJXZListBean.getData().get(i).getId().equals(orderKeyId)){
                                                    dataBean.setProduct_id(orderJXZListBean.getData().get(i).getProduct_id());
                                                    dataBean.setPickupCity(orderJXZListBean.getData().get(i).getPickupCity());
                                                    dataBean.setPickupPlace(orderJXZListBean.getData().get(i).getPickupPlace());
                                                    dataBean.setReturnCity(orderJXZListBean.getData().get(i).getReturnCity());
                                                    dataBean.setReturnPlace(orderJXZListBean.getData().get(i).getReturnPlace());
                                                }
                                            }
                                        }
                                    }catch (Exception e){
                                        
                                    }

                                    mData.add(dataBean);
                                }
                                if (orderJXZListBean.getData() != null) {
                                    mData.addAll(orderJXZListBean.getData());
                                }
                                // The pager is rebuilt after mData is filled, so the adapter sees
                                // the full list, including the renewal card.
                                initViewS(ossurl);
                                tvJxOrderNum.setText("您有" + mData.size() + "笔进行中的订单");
                                Log.e("----",new Gson().toJson(mData));
                                if (mData.size() == 1) {
                                    iv_order_gd.setVisibility(View.GONE);
                                } else {
                                    iv_order_gd.setVisibility(View.VISIBLE);
                                }

                            } else {
                                llJxOrder.setVisibility(View.GONE);
                            }
                            // Reached only for code "0000". Any other code leaves jx false, so VG
                            // will not show the empty state from this load.
                            jx = true; // 标记进行中订单加载完成
                            // Only the first postDaiNoPay entry is read. Its fields are stored so
                            // that the bar can pay directly when TotalNum is 1.
                            if (orderJXZListBean.getPostDaiNoPay() != null && orderJXZListBean.getPostDaiNoPay().size() != 0) {
                                if (orderJXZListBean.getPostDaiNoPay().get(0).getTotalNum() != null && !orderJXZListBean.getPostDaiNoPay().get(0).getTotalNum().equals("0")) {
                                    TotalNum = orderJXZListBean.getPostDaiNoPay().get(0).getTotalNum();
                                    llGoPay.setVisibility(View.VISIBLE);
                                    tvOrderDzfNum.setText(orderJXZListBean.getPostDaiNoPay().get(0).getTotalNum());
                                    tvOrderDzfMoney.setText("¥" + orderJXZListBean.getPostDaiNoPay().get(0).getDaiMoney());
                                    DaiPayNumber = orderJXZListBean.getPostDaiNoPay().get(0).getDaiPayNumber();
                                    DaiType = orderJXZListBean.getPostDaiNoPay().get(0).getDaiType();
                                    orderNumber = orderJXZListBean.getPostDaiNoPay().get(0).getOrderNumber();
                                    pname = orderJXZListBean.getPostDaiNoPay().get(0).getProductName();
                                    orderMoney = orderJXZListBean.getPostDaiNoPay().get(0).getDaiMoney();
                                    orderID = orderJXZListBean.getPostDaiNoPay().get(0).getOrderKeyId();
                                    daiId = orderJXZListBean.getPostDaiNoPay().get(0).getDaiID();
                                } else {
                                    llGoPay.setVisibility(View.GONE);
                                }
                            } else {
                                llGoPay.setVisibility(View.GONE);
                            }
                            // Called after jx is set, so that if the completed list finished
                            // first, the empty-state decision is made here.
                            VG();
                        }
                        loadingdialog.dismiss();
                    }
                });
    }

    /**
     * 获取开关数据
     */

    private void getKG() {
        // Shows the invoice entry when the switch is on and hides it when off. On an error or a
        // non-"0000" code the entry keeps its current visibility.
        subscription = ApiManager.getInstence()
                .getDailyServicePHP(this)
                .getBillingSwitch()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BillingSwitchBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(BillingSwitchBean billingSwitchBean) {

                        if (billingSwitchBean.getCode().equals("0000")) {
                            if (billingSwitchBean.isData()) {
                                tvElse.setVisibility(View.VISIBLE);
                            } else {
                                tvElse.setVisibility(View.GONE);
                            }
                        }

                    }
                });
    }

    // 处理加载完成的逻辑
    private void VG() {

        Log.e("======",wc+"--"+jx);

        // Acts only after both loads have finished. For example, if the completed page returns 0
        // rows first, wc is true and jx false, so nothing changes. When the ongoing list then
        // returns 0 cards, the empty view replaces the scroll view. If either list has rows, the
        // scroll view is shown.
        if (wc && jx) {
            if (dataBeans.size() == 0 && mData.size() == 0) {
                slMyScrollview.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                llNoOrder.setVisibility(View.VISIBLE);
                tvNoOrderBot.setVisibility(View.VISIBLE);
                tvNoOrderBot.setText("去下单");
                tvNoOrderTop2.setText("世界这么大，还不去看看？");
                tvNoOrderTop2.setVisibility(View.VISIBLE);
                tvNoOrderTop.setText("暂无行程订单");
                ivNoOrder.setImageResource(R.drawable.ic_no_order);

            } else {
                slMyScrollview.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取已完成订单
     */
    public void getOrderWanChengList(final int num) {
        // Cleared at the start so that VG, called from the ongoing-list callback meanwhile, treats
        // the completed list as still loading.
        wc = false; // 标记开始加载已完成列表

        // num 1 is the next page and shows the loading dialog. Any other value is a refresh that
        // resets page to 1 and clears the old rows before the request.
        if (num == 1) {
            loadingdialog.show();
        } else {
            page = 1;
            dataBeans.clear();
        }
        hDStatus = false;
        Map<String, String> map = new HashMap<>();
        map.put("user_id", loginPreferences.getString("user_id", ""));
        map.put("pageIndex", page + "");
        // The page size must match the "< 10" check below, which decides whether another page may
        // exist.
        map.put("pageSize", "10");
        map.put("source", "0");
        subscription = ApiManager.getInstence().getDailyService(this)
                .OrderCompleteList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderWanChengListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (num == 1) {
                            loadingdialog.dismiss();
                        }
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(OrderWanChengListBean orderWanChengListBean) {
                        if (num == 1) {
                            loadingdialog.dismiss();
                        }
                        if (orderWanChengListBean.getCode().equals("0000")) {
                            // Reports the server's total completed count to the analytics helper.
                            ScMyJourneysView(orderWanChengListBean.getCount() + "");
                            if (orderWanChengListBean.getData() != null && orderWanChengListBean.getData().size() != 0) {
                                // A full page of 10 allows one more bottom-scroll request. A short
                                // or empty page stops paging until the next refresh.
                                if (orderWanChengListBean.getData().size() < 10) {
                                    hDStatus = false;
                                } else {
                                    hDStatus = true;
                                }
                            } else {
                                hDStatus = false;
                            }

                            if (orderWanChengListBean.getData() != null) {
                                // New rows are appended, so page 2 and later pages add to what is
                                // already shown. A refresh has already cleared the list.
                                dataBeans.addAll(orderWanChengListBean.getData());
                            }
                            myOrderLiShiListAdapter.notifyDataSetChanged();

                            // 标记已完成订单加载完成
                            wc = true;
                            // 订单历史标题显示逻辑
                            if (page == 1 && dataBeans.size() == 0) {
                                tv_lishi.setVisibility(View.GONE);
                            } else {
                                tv_lishi.setVisibility(View.VISIBLE);
                            }

                            VG();
                        }

                    }
                });

    }

    private String StringToZ(String s) {
        // Turns null or "" into "0" and returns other strings as they are.
        if (s == null || s.equals("")) {
            return "0";
        } else {
            return s;
        }


    }

  /**
   * Copies the tapped card into the shared fields (ids, times, prices, labels, business hours)
   * that the calendar, renewal, car-change and pay steps read later, then picks the action from
   * the button label.
   */
  private void OrderCZ(final String orderStatus, final OrderJXZListBean.DataBean dataBean, final int pos) {
    OrderId = dataBean.getId();
      BindRuleIsUse=dataBean.getBindRuleIsUse();
    carMoney = dataBean.getCarMoney();
    YzxMoney = dataBean.getEnjoyServiceMoney();
    fStartTime = dataBean.getYPickupCarTime();
    xOverTime = dataBean.getYReturnCarTime();
    OrderNumber = dataBean.getOrderNumber();
    blindboxkeyId =dataBean.getBlindboxkeyId();
    product_id = dataBean.getProduct_id();
    product_city = dataBean.getPickupCity();
    product_name = dataBean.getProductName();
    shopTakeSettings = dataBean.getQhcShopStatus();
      vipDiscount = dataBean.getDiscount();//vip折扣
      gradeName=dataBean.getGradeName();
      discountisopen=dataBean.getDiscountisopen();
      cost_detail = dataBean.getTotalMoney();//消费金额
      seats = dataBean.getSeatNumber();
      engine_displacement = dataBean.getOutputVolume();
      gearbox = dataBean.getVariableBox();
      SkupackageId=dataBean.getSkupackageId();
    status(dataBean);
      before_upgrade_price=dataBean.getBasicsPrice();
    orderDetail = new OrderDetail();
      // When the discount switch is off, the VIP discount passed to the renewal dialog is forced
      // to "1" in place of the server value.
      if(discountisopen==0){
          vipDiscount="1";
      }
    // Builds a one-row OrderDetail from the card. The time-change views receive it, and
    // dialogChangeCar reads its first row's order number.
    List<OrderDetail.DataBean> dataBeanList = new ArrayList<>();
    OrderDetail.DataBean dataBeanlist = new OrderDetail.DataBean();

    dataBeanlist.setOrderNumber(OrderNumber);
    dataBeanlist.setPickupCity(product_city);
    dataBeanlist.setProductName(product_name);
    dataBeanlist.setProduct_id(product_id);
    dataBeanlist.setYPickupCarTime(fStartTime);
    dataBeanlist.setYReturnCarTime(xOverTime);
    dataBeanlist.setBasicsPrice("0");
    orderDetail.setTimeStrings(dataBean.getTimeStrings());
    dataBeanList.add(dataBeanlist);
    orderDetail.setData(dataBeanList);

    tvLabel1 = dataBean.getOutputVolume();
    tvLabel2 = dataBean.getVariableBox();
    tvLabel3 = dataBean.getSeatNumber();

    // Business hours are replaced only when both the pickup and the return start times are
    // present. Otherwise the defaults stay: pickup 6:15–21:30, return 8:00–17:30 and a 3-hour
    // lead. The lead is the sum of the two service values; for example, 2 and 1 give 3.
    if(dataBean.getQuchestartBusiness()!=null && dataBean.getHuanchestartBusiness()!=null) {
        saveOrTake(dataBean.getQuchestartBusiness(), dataBean.getQucheendBusiness(),
                dataBean.getQucheckServicing() + dataBean.getQucherkServicing(), "get", dataBean.getQucheckServicing());
        saveOrTake(dataBean.getHuanchestartBusiness(), dataBean.getHuancheendBusiness(),
                dataBean.getHuancheckServicing() + dataBean.getHuancherkServicing(), "back", dataBean.getHuancherkServicing());
    }
    // Labels not matched here do nothing. Regular cards use the normal pay and cancel flows, and
    // the renewal card uses the renewal ones.
    if (orderStatus.equals("确认支付")) {
        //进行订单支付
        if(dataBean.isNormal()){
            postRePay(dataBean);
            ScPaymentClick(dataBean.getId(),product_id,dataBean.getPickupCity(),dataBean.getProductName(),dataBean.getYPickupCarTime(),dataBean.getYReturnCarTime(),dataBean.getPickupCity()+dataBean.getPickupPlace(),
                    dataBean.getReturnCity()+dataBean.getReturnPlace(),dataBean.getTotalMoney(),dataBean.getSkupackageId());
        }else {
            postRePayXZ(dataBean);
        }

    }
    else if (orderStatus.equals("更多")) {
        //弹出更多操作
        if(statusG){
            detailsBottomDialogMore(dataBean);
            ScMoreOrderOperationsClick(dataBean.getId(),order_status);

        }
    }
    else if (orderStatus.equals("取消支付")) {
        if(dataBean.isNormal()){
            cancelOrder(dataBean);
            ScCancelOrderClick(dataBean.getId(),dataBean.getPickupCity()+dataBean.getPickupPlace(),dataBean.getReturnCity()+dataBean.getReturnPlace());
        }else {
            //取消续租支付
            cancelOrderXZ(dataBean);
            ScCancelOrderClick(dataBean.getSubOrderId(),dataBean.getPickupCity()+dataBean.getPickupPlace(),dataBean.getReturnCity()+dataBean.getReturnPlace());
        }

    } else if (orderStatus.equals("提前取车")) {
        // Flag 0 makes getPriceCalendar build the early-pickup view and show it straight away.
        getAheadGetCarPrice(0);

    } else if (orderStatus.equals("续租")) {
            // The loading dialog stays up across the allowed-time and calendar requests and is
            // dismissed by whichever of them ends the chain. Passing true makes the calendar step
            // show the renewal dialog.
            loadingdialog.show();
            showReletDialog(true,dataBean);
            ScRenewalClick(product_id,dataBean.getPickupCity(),dataBean.getProductName(),dataBean.getYReturnCarTime());

    }
}

      /**
       * 取消订单  跳转至取消界面
       */

    private void cancelOrder(OrderJXZListBean.DataBean dataBean) {
   CancelOrderDataBean cancelOrderDataBean = new CancelOrderDataBean();
   cancelOrderDataBean.setDay(dataBean.getUseCarNum());

   // Unpaid orders (isPay "0") get cancel type "2" and go to the reason screen. Paid orders get
   // type "1" and go to the refund-style cancel screen, as the intent target below chooses.
   if (dataBean.getIsPay().equals("0")) {
    cancelOrderDataBean.setType("2");
   } else {
    cancelOrderDataBean.setType("1");
   }
   cancelOrderDataBean.setBlindboxkeyId(dataBean.getBlindboxkeyId());
   cancelOrderDataBean.setOrderId(dataBean.getId());
   cancelOrderDataBean.setCarImg(ossurl + dataBean.getProductImage());
   cancelOrderDataBean.setCarName(dataBean.getProductName());
   cancelOrderDataBean.setLabel1(dataBean.getOutputVolume());//displacement
   cancelOrderDataBean.setLabel2(dataBean.getVariableBox());//gearbox
   cancelOrderDataBean.setLabel3(dataBean.getSeatNumber());
   cancelOrderDataBean.setfStartTime(dataBean.getYPickupCarTime());
   cancelOrderDataBean.setfEndTime(dataBean.getYReturnCarTime());
   // The lease term is the pickup and return times joined by the character "一".
   cancelOrderDataBean.setLeaseterm(dataBean.getYPickupCarTime() + "一" + dataBean.getYReturnCarTime());
   cancelOrderDataBean.setProduct_id(dataBean.getProduct_id());
   cancelOrderDataBean.setProduct_name(dataBean.getProductName());
   // The gap from now to pickup is computed by DateUtil.getTimeC from the planned pickup time.
   String cancel_pickup_time_interval = DateUtil.getTimeC(dataBean.getYPickupCarTime());
   cancelOrderDataBean.setCancel_pickup_time_interval(cancel_pickup_time_interval);
   cancelOrderDataBean.setProduct_city(dataBean.getPickupCity());
   cancelOrderDataBean.setOrder_status(dataBean.getOrderStatus());
   cancelOrderDataBean.setPick_location(dataBean.getPickupCity() + dataBean.getPickupPlace());
   cancelOrderDataBean.setReturn_location(dataBean.getReturnCity() + dataBean.getReturnPlace());
   cancelOrderDataBean.setCost_detail(dataBean.getTotalMoney());
   cancelOrderDataBean.setOrderNo(dataBean.getOrderNumber());
   cancelOrderDataBean.setSkupackageId(dataBean.getSkupackageId());
   cancelOrderDataBean.setTotalMoney(dataBean.getTotalMoney());
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
   bundle.putSerializable("cancelOrderDataBean", cancelOrderDataBean);
   if (dataBean.getIsPay().equals("0")) {
       intent.setClass(this, CancelOrderReasonActivity.class);
   } else {
       intent.setClass(this, NewCancelOrderActivity.class);
   }
      intent.putExtras(bundle);
      startActivity(intent);
}

    private void cancelOrderXZ(OrderJXZListBean.DataBean dataBean) {
        // Renewal cancellation is type "3", goes to the reason screen and carries the renewal's
        // subOrderId so the renewal, not the parent order, is cancelled.
        CancelOrderDataBean cancelOrderDataBean = new CancelOrderDataBean();
        cancelOrderDataBean.setDay(dataBean.getUseCarNum());
            cancelOrderDataBean.setType("3");
        cancelOrderDataBean.setBlindboxkeyId(dataBean.getBlindboxkeyId());
        cancelOrderDataBean.setOrderId(dataBean.getId());
        cancelOrderDataBean.setCarImg(ossurl + dataBean.getProductImage());
        cancelOrderDataBean.setCarName(dataBean.getProductName());
        cancelOrderDataBean.setLabel1(dataBean.getOutputVolume());//displacement
        cancelOrderDataBean.setLabel2(dataBean.getVariableBox());//gearbox
        cancelOrderDataBean.setLabel3(dataBean.getSeatNumber());
        cancelOrderDataBean.setfStartTime(dataBean.getYPickupCarTime());
        cancelOrderDataBean.setfEndTime(dataBean.getYReturnCarTime());
        cancelOrderDataBean.setLeaseterm(dataBean.getYPickupCarTime() + "一" + dataBean.getYReturnCarTime());
        cancelOrderDataBean.setProduct_id(dataBean.getProduct_id());
        cancelOrderDataBean.setProduct_name(dataBean.getProductName());
        String cancel_pickup_time_interval = DateUtil.getTimeC(dataBean.getYPickupCarTime());
        cancelOrderDataBean.setCancel_pickup_time_interval(cancel_pickup_time_interval);
        cancelOrderDataBean.setProduct_city(dataBean.getPickupCity());
        cancelOrderDataBean.setOrder_status(dataBean.getOrderStatus());
        cancelOrderDataBean.setPick_location(dataBean.getPickupCity() + dataBean.getPickupPlace());
        cancelOrderDataBean.setReturn_location(dataBean.getReturnCity() + dataBean.getReturnPlace());
        cancelOrderDataBean.setCost_detail(dataBean.getTotalMoney());
        cancelOrderDataBean.setOrderNo(dataBean.getOrderNumber());
        cancelOrderDataBean.setSuborderId(dataBean.getSubOrderId());
        cancelOrderDataBean.setTotalMoney(dataBean.getTotalMoney());
            Intent intent = new Intent();
        intent.setClass(this, CancelOrderReasonActivity.class);
      Bundle bundle = new Bundle();

        bundle.putSerializable("cancelOrderDataBean", cancelOrderDataBean);
        intent.putExtras(bundle);
        startActivity(intent);

    }

private void postRePay(final OrderJXZListBean.DataBean dataBean) {
    // Asks the server to prepare payment for the order number, then opens the pay screen with card
    // details and the returned orderId. Request code 10000 makes onActivityResult reload both
    // lists when it returns.
    loadingdialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", dataBean.getOrderNumber());
        subscription = ApiManager.getInstence().getDailyService(this)
                .PrepayFormWallet(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreatOrderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody re = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", re.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(CreatOrderBean bean) {
                        loadingdialog.dismiss();
                        if ("0000".equals(bean.getCode())) {

                            // Any renewal or more-actions dialog still open is closed before the
                            // pay screen opens.
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            if (relet_moneyDialog != null && relet_moneyDialog.isShowing()) {
                                relet_moneyDialog.dismiss();
                            }
                            if (detailsBottomDialogMore != null && detailsBottomDialogMore.isShowing()) {
                                detailsBottomDialogMore.dismiss();
                            }
                            Intent intent = new Intent(MyOrderListNewActivity.this, PayActivity.class);
                            // Blind-box orders, with a non-empty id that is not "0", open the pay
                            // screen in type 1. All others use type 0.
                            if (dataBean.getBlindboxkeyId() != null && !dataBean.getBlindboxkeyId().equals("")&&!dataBean.getBlindboxkeyId().equals("0"))
                                intent.putExtra("type", 1);
                            else
                                intent.putExtra("type", 0);
                            intent.putExtra("total_money", dataBean.getTotalMoney());
                            intent.putExtra("car_name", dataBean.getProductName());
                            intent.putExtra("car_info", dataBean.getOutputVolume() + " | " + dataBean.getVariableBox() + " | " + dataBean.getSeatNumber());
                            intent.putExtra("start_time", dataBean.getYPickupCarTime());
                            intent.putExtra("end_time", dataBean.getYReturnCarTime());
                            intent.putExtra("order_num", dataBean.getId());
                            intent.putExtra("orderId", bean.getOrderId());
                            intent.putExtra("GiveMoneyMax", bean.getGiveMoneyMax());
                            intent.putExtra("daiPay", true);
                            intent.putExtra("sxType", 1);
                            // carType is sent only for package orders. The pay screen otherwise
                            // gets no carType extra.
                            if(dataBean.getSkupackageId()>0){
                                intent.putExtra("carType", 1);
                            }
                            intent.putExtra("yJXzType", 0);
                            intent.putExtra("productImage", ossurl + dataBean.getProductImage());
                            // The total day count must be a number. For example, "3.0" parses to
                            // 3.0 and doubleTrans formats it for the extra.
                            intent.putExtra("days", CommonUtils.doubleTrans(Double.parseDouble(dataBean.getTotalUseCarNum())));
                            startActivityForResult(intent, 10000);

                        } else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });


    }

    /*
续租订单的支付
 */
    private void postRePayXZ(final OrderJXZListBean.DataBean dataBean) {
        // Prepares payment for the renewal by order number. The renewal pay screen gets the
        // returned xzId and sub-order id, and returns with request code 10000.
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", dataBean.getOrderNumber());
        subscription = ApiManager.getInstence().getDailyService(this)
                .PrepayReletFormWallet(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreatOrderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody re = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", re.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(CreatOrderBean bean) {
                        loadingdialog.dismiss();
                        if ("0000".equals(bean.getCode())) {
                            Intent intent = new Intent(MyOrderListNewActivity.this, ReletPayActivity.class);
                            intent.putExtra("total_money", dataBean.getTotalMoney());
                            intent.putExtra("car_name", dataBean.getProductName());
                            intent.putExtra("car_info", dataBean.getOutputVolume()+ "|" + dataBean.getVariableBox()  +"|"+ dataBean.getSeatNumber() );
                            intent.putExtra("start_time", dataBean.getYPickupCarTime());
                            intent.putExtra("relet_time", dataBean.getYReturnCarTime());
                            intent.putExtra("relet_day",  dataBean.getUseCarNum()+"天");
                            intent.putExtra("order_num", dataBean.getOrderNumber());

                            intent.putExtra("xzId", bean.getXzId());
                            intent.putExtra("orderId", bean.getSubOrderID());
                            intent.putExtra("GiveMoneyMax", bean.getGiveMoneyMax());
                            startActivityForResult(intent, 10000);

                        } else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });


    }

        public void showReletDialog(boolean status,OrderJXZListBean.DataBean bean){
          // Asks the server how far the renewal may be pushed, given the order number and current
          // return time. The reply sets reletDelayTime, the earliest time the picker will allow.
          Map<String,String> param = new HashMap<>();
          param.put("OrderNumber", bean.getOrderNumber());
          param.put("date", bean.getYReturnCarTime());
          subscription = ApiManager.getInstence()
          .getDailyService(this)
          .getReletTime(param)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Subscriber<ReletOverTime>() {
              @Override
              public void onCompleted() {
              }
              @Override
              public void onError(Throwable e) {
                  loadingdialog.dismiss();
                  if (e instanceof HttpException) {
                      ResponseBody re = ((HttpException) e).response().errorBody();
                      try {
                          Log.e("debug00", re.string());
                      } catch (IOException e1) {
                          e1.printStackTrace();
                      }
                  }
              }
              @Override
              public void onNext(ReletOverTime bean0) {
                  if ("0000".equals(bean0.getCode())) {
                      // When IsRent is set, the server date is replaced with the current return
                      // time plus 90 days, formatted as "yyyy-MM-dd HH:mm".
                      if(bean0.IsRent){
                          bean0.setDelayOrder(new ReletOverTime.DataBean());
                          bean0.setDelayOrder(new ReletOverTime.DataBean());
                          long xReturnCarTime = DateFormatUtils.str2Long(xOverTime, true);
                          Date xDate = new Date(xReturnCarTime);                  //返回时间
                          Calendar xcalendar = Calendar.getInstance();
                          xcalendar.setTime(xDate);
                          xcalendar.add(Calendar.DATE, 90);

                          bean0.getDelayOrder().setDate(f.format(xcalendar.getTime()));
                      }
                      reletDelayTime = bean0.getDelayOrder().getDate();
                      Date startDate = DateUtil.StringToDate(reletDelayTime);
                      int h = startDate.getHours();
                      int s = startDate.getMinutes();
                      Log.v("gzr","hours------->"+h);
                      Log.v("gzr","minutes------->"+s);
                      // 分钟向上取整到一刻钟，23:45 之后固定为 23:45
                      if(h == 23&& s>45){
                          h = 23;s=45;
                      }else if(s>0&&s<=15){
                          s = 15;
                      }else if(s>15&&s<=30){
                          s = 30;
                      }else if(s>30&&s<=45){
                          s = 45;
                      }else if(s>45&&s<=59){
                          // For example, 14:07 becomes 14:15, 14:50 becomes 15:00 and 23:50 stays
                          // at 23:45. A time already on :00 matches no branch and keeps its hour.
                          h = h+1;
                          s=0;
                      }
                      startDate.setHours(h);
                      startDate.setMinutes(s);
                      // The rounded value is written back in "yyyy-MM-dd HH:mm:ss" form.
                      // ReletDialog2 and the picker's onTime check compare against it.
                      reletDelayTime =  DateUtil.DateToString(startDate,DateStyle.YYYY_MM_DD_HH_MM_SS);
                      Log.v("gzr","---  时间转化后 --->"+reletDelayTime);
                      long startTime = DateFormatUtils.str2Long(bean.getYPickupCarTime(), true);
                      long overTime = DateFormatUtils.str2Long(bean.getYReturnCarTime(), true);
                      Date sDate = new Date(startTime);                  //取车时间
                      Date xDate = new Date(overTime);                  //返回时间

                      Calendar scalendar = Calendar.getInstance();
                      scalendar.setTime(sDate);
                      scalendar.setTime(xDate);

                      // Calendar type 6 builds and shows the renewal dialog, while type 5 only
                      // builds it. The status flag passed in picks between them.
                      getReletPriceCalendar(bean0,status?6:5,bean);

                  } else {
                      loadingdialog.dismiss();
                      ToastUtil.showToast(bean0.getMessage());
                  }
              }
          });

        }

        public void getReletPriceCalendar(ReletOverTime bean0, int n,OrderJXZListBean.DataBean dataBean){
            // Builds the comma-separated "year/month" list, from the month of the current return
            // time up to an end month, for the price-calendar request.
            StringBuffer stringBuffer = new StringBuffer();
            long startTime = DateFormatUtils.str2Long(bean0.getDelayOrder().getDate(), true);
            Date sDate = new Date(startTime);

            int syear = Integer.parseInt(yyyy.format(sDate));
            int smonth = Integer.parseInt(MM.format(sDate));

            long xReturnCarTime = DateFormatUtils.str2Long(dataBean.getYReturnCarTime(), true);

            Date xDate = new Date(xReturnCarTime);                  //返回时间
            Calendar xcalendar = Calendar.getInstance();
            xcalendar.setTime(xDate);
            int xyear = xcalendar.get(Calendar.YEAR);
            int xmonth = xcalendar.get(Calendar.MONTH) + 1;
            int xday = xcalendar.get(Calendar.DAY_OF_MONTH);
            xcalendar.add(Calendar.DATE, 90);

            String currentTimeString = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(xcalendar.getTime()); //90天后的日期

            // The result code of timeCompare picks the end month. For codes 1 or 2 it is the month
            // of the server's allowed date; for code 3 it is the month 90 days after the return
            // time. Any other code gives 0, which makes the loop below run no times and sends an
            // empty month list.
            int timeCompare = DateFormatUtils.timeCompare(currentTimeString,bean0.getDelayOrder().getDate());

            // Months are indexed as year*12+month. Decoding takes index/12 and index%12, and a
            // remainder of 0 means December of the year before.
            int prentime= xyear * 12 + xmonth;
            int laterTime;
                if (timeCompare == 1 || timeCompare == 2) {
                    //截止到可续租日期所在的月份
                    laterTime = syear * 12 + smonth;
                } else if (timeCompare == 3) {
                    //截止到90天后日期所在的月份
                    laterTime = xcalendar.get(Calendar.YEAR) * 12 + xcalendar.get(Calendar.MONTH) + 1;
                } else {
                    laterTime = 0;
                }
            // For example, with the return in month 11 of year Y and the end in month 2 of Y+1,
            // the indexes Y*12+11 to (Y+1)*12+2 give "Y/11,Y/12,Y+1/1,Y+1/2". The index (Y+1)*12
            // decodes to remainder 0 and is written as Y/12.
            for (int i = 0; i <= laterTime-prentime; i++) {
                int totalMonth = prentime + i;
                int isyear = totalMonth / 12;
                int ismonth = totalMonth % 12;
                if (ismonth ==0) {
                    stringBuffer.append((isyear-1)+"/12");
                }else {
                    stringBuffer.append(isyear+"/"+ismonth);
                }
                if (i != (laterTime-prentime)) {
                    stringBuffer.append(",");
                }
            }
            getPriceCalendar(stringBuffer.toString(),n);
        }

    /**
     * 续租，获取服务信息
     *
     * @param orderNumber   订单号
     * @param reletDatetime 续租到
     */
    public void getServiceInfo(String orderNumber, final String reletDatetime) {
        // Membership selection is reset for each new quote, so an earlier selection is not carried
        // into the new price dialog.
        isMember = 0;
        if (loadingdialog != null) {
            loadingdialog.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNumber);
        map.put("reletEndTime", reletDatetime);
        map.put("versionDistinction", "1");
        subscription = ApiManager.getInstence().getDailyService(this).nightServer(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Enjoyment>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        status = true;
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e2) {
                                e2.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(final Enjoyment enjoyment) {
                        if ("0000".equals(enjoyment.getCode())) {
                            new StringBuffer();
                            // The gap from the current return time to the chosen renewal end is
                            // handled in minutes. Whole days are counted, and the leftover adds 1
                            // day when over 420 minutes (7 hours) or half a day when it is any
                            // other non-zero amount. For example, 2 days 3 hours gives 2.5, and 2
                            // days 8 hours gives 3.
                            double wholeDays = DateFormatUtils.getTimeExpend(xOverTime, reletDate) / 24 / 60;//整天数
                            double hours = DateFormatUtils.getTimeExpend(xOverTime, reletDate) - wholeDays * 24 * 60;
                            double day1 = wholeDays;
                            if (hours > 420) {//大于7小时，多算一天
                                day1 = day1 + 1;
                            } else if (hours != 0) {
                                day1 = day1 + 0.5;
                            }
                            dayYH = day1;
                            final double day = day1;
                            enjoymentSingle = enjoyment.getEnjoyServiceMoney();
                            enjoymentSingleName = enjoyment.getInsuranceName();
                            fykMoney = enjoyment.getFydiscountAmount();
                            double money = 0;
                            // Package orders do not pay the per-day service money, so it stays 0
                            // for them.
                            if (SkupackageId <= 0) {
                                money = Double.parseDouble(enjoymentSingle);
                            }
                            Log.e("------", SkupackageId + "");
                            // The black-label amount is kept only when the response marks it.
                            // Otherwise "0" is stored, and PreToPayPackage sends it as
                            // black_label_money.
                            if (enjoyment.getIsBlackLabel() == 1) {
                                black_label_money = enjoyment.getBlackLabelMoney();
                            } else {
                                black_label_money = "0";
                            }
                            // The price dialog gets the package choice, day count, prices, VIP
                            // data and the coupon-capable flag. Its callbacks below report
                            // payment, coupon, VIP and card choices back into the activity fields.
                            relet_moneyDialog = new Relet_MoneyDialog(0, enjoyment.getFydiscountAmount(), enjoyment.getIsBlackLabel(), enjoyment.getBlackLabelMoney(),
                                    SkupackageId, MyOrderListNewActivity.this,
                                    discountisopen, R.style.xz_date_picker_dialog, renewalPackageName, money, blindboxkeyId, renewalPackageId, xOverTime, reletDate, day1 + "", enjoyment.getTotalDayMoney(), enjoyment.getNightService(), enjoyment.getData(), cpIsOpen, false, vipDiscount, gradeName, enjoymentSingleName, new Relet_MoneyDialog.ToPayListener() {

                                @Override
                                public void toPay(String reletTime, int serviceId, String carMoney, String enjoyServiceMoney, String totalMoney, String discountMoney) {
                                    // Stores the amounts the dialog computed, then starts the
                                    // location lookup. The order itself is created in
                                    // MyLocationListener once a fix arrives, using these stored
                                    // values.
                                    MyOrderListNewActivity.this.reletTime = reletTime;
                                    MyOrderListNewActivity.this.serviceId = serviceId;
                                    days = CommonUtils.doubleTrans(day);
                                    ddzx_carMoney = carMoney;
                                    ddzx_enjoyServiceMoney = enjoyServiceMoney;
                                    ddzx_totalMoney = totalMoney;
                                    ddzx_discountMoney = discountMoney;
                                    getPermission();
                                    // The preferential type is only worked out for the analytics
                                    // call below. It reflects whether a package, a coupon, both,
                                    // or neither (member rights) is in use.
                                    String type;
                                    if (renewalPackageId!=null&&!renewalPackageId.equals("")){
                                        if (CouponId!=null&&!CouponId.equals("")){
                                            type="套餐、优惠券";
                                        }else {
                                            type="套餐";
                                        }
                                    }else {
                                        if (CouponId!=null&&!CouponId.equals("")){
                                            type="优惠券";
                                        }else {
                                            type="会员权益";
                                        }
                                    }
                                    ScRenewalConfirmPaymentClick(product_id, product_city, product_name, fStartTime, MyOrderListNewActivity.this.reletTime, enjoymentSingle,type,relet_moneyDialog.getYh());
                                }

                                @Override
                                public void toSelectCoupon(double v) {
                                    Intent intent = new Intent(MyOrderListNewActivity.this, SelectCouponActivity.class);
                                    intent.putExtra("lastId", CouponId);
                                    // With a package and a coupon, the original price sent to the
                                    // coupon screen is TotalSum plus DiscountAmount, rounded
                                    // half-up to 2 places. For example, 180 + 20 gives 200.0. If
                                    // either value does not parse, TotalSum alone is sent.
                                    if (renewalPackageId!=null&&!renewalPackageId.equals("")){
                                        if (CouponId!=null&&!CouponId.equals("")){
                                            try {
                                                double DiscountAmounts = Double.parseDouble(DiscountAmount);
                                                double TotalSums =Double.parseDouble(TotalSum);
                                                intent.putExtra("originalPrice", "" + new BigDecimal(DiscountAmounts+TotalSums).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                                            }catch (Exception ex){
                                                intent.putExtra("originalPrice", "" + TotalSum);
                                            }
                                        }else {
                                            intent.putExtra("originalPrice", "" + TotalSum);
                                        }
                                    }else {
                                        intent.putExtra("originalPrice", "" + v);
                                    }
                                    intent.putExtra("startTime", "" + xOverTime);
                                    intent.putExtra("endTime", "" + reletDate);
                                    intent.putExtra("useDay", "" + day);
                                    intent.putExtra("Renewal", "1");
                                    intent.putExtra("shopTakeSettings", "" + shopTakeSettings);
                                    intent.putExtra("availablecityName", "" + product_city);
                                    intent.putExtra("availableproductID", "" + product_id);
                                    // The chosen coupon comes back as an EventSelectCoupons event,
                                    // which selectCoupons handles.
                                    startActivity(intent);
                                }
                                @Override
                                public void toSelectVip(double v, int vipSelect) {
                                    // Choosing VIP membership clears any coupon, then refreshes
                                    // the VIP coupon text in recalculate mode 1.
                                    isMember = vipSelect;
                                    CouponId = "";
                                    CouponName = "";
                                    setUsedNumTextViews(1);
                                }
                                @Override
                                public void toSelectFyk(double v, int Fykselect) {
                                    // Choosing the card clears both the coupon and the membership
                                    // choice, then only updates the coupon text from the stored
                                    // count.
                                    isFyk = Fykselect;
                                    CouponId = "";
                                    CouponName = "";
                                    isMember=0;
                                    if (unused == 0) {
                                        relet_moneyDialog.setUhq("暂无可用优惠券");
                                    } else {
                                        relet_moneyDialog.setUhq("有" + unused + "张可用优惠券");
                                    }
                                }
                            });

                            relet_moneyDialog.show();
                            if (loadingdialog != null && loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                            // Renewal pay taps are allowed again 500 ms after the price dialog
                            // appears.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    status = true;
                                }
                            }, 500);
                            // With a package, the server computes the price first and then the
                            // coupon count. Without one, the count is asked for using the total
                            // worked out on the device by totalMoney.
                            if (renewalPackageId!=null&&!renewalPackageId.equals("")){
                                getreletPriceCalculation();
                            }else {
                                getCouponsNumforVip(totalMoney(enjoyment.getTotalDayMoney(), money, dayYH + "", enjoyment.getNightService()) + "", dayYH);
                            }
                        } else {
                            if (loadingdialog != null && loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                            status = true;
                            ToastUtil.showToast(enjoyment.getMessage());
                        }
                    }
                });
    }

    private void getreletPriceCalculation() {
        loadingdialog.isShowing();
        getSharedPreferences("login_pref",
                Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap();
        // Asks for the renewal price with the chosen package and coupon. On success the package
        // totals and member discount are stored for the coupon texts, and the coupon count is then
        // fetched against TotalSum.
        map.put("YReturnCarTime", xOverTime);
        map.put("reletEndTime", reletDate);
        map.put("orderNo", OrderNumber);
        map.put("product_id", product_id);
        map.put("usercoupon_id", CouponId);
        map.put("bindRuleId", renewalPackageId);
        subscription = ApiManager.getInstence().getDailyService(this).reletPriceCalculation(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ReletBindBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e2) {
                                e2.printStackTrace();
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
                    public void onNext(ReletBindBean toPayBean) {
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if ("0000".equals(toPayBean.getCode())) {
                            TotalSum = toPayBean.getTotalSum();//价格
                            DiscountAmount = toPayBean.getDiscountAmount();//优惠券以及会员共优惠金额
                            DiscountTotal = toPayBean.getDiscountTotal();//新的折后总价
                            IsDayDiscount = toPayBean.getIsDayDiscount();//会员折扣状态
                            BindDayDiscount = toPayBean.getBindDayDiscount();//会员折扣金额
                            getCouponsNum(TotalSum, dayYH);
                        }
                    }
                });
    }

    private void getreletPriceCalculations() {
        // Same request as getreletPriceCalculation, but after a coupon has been chosen. The new
        // totals go straight into the open price dialog together with the coupon details.
        loadingdialog.isShowing();
        getSharedPreferences("login_pref",
                Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap();
        map.put("YReturnCarTime", xOverTime);
        map.put("reletEndTime", reletDate);
        map.put("orderNo", OrderNumber);
        map.put("product_id", product_id);
        map.put("usercoupon_id", CouponId);
        map.put("bindRuleId", renewalPackageId);
        subscription = ApiManager.getInstence().getDailyService(this).reletPriceCalculation(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ReletBindBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e2) {
                                e2.printStackTrace();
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
                    public void onNext(ReletBindBean toPayBean) {
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if ("0000".equals(toPayBean.getCode())) {
                            relet_moneyDialog.setCouponPackage(CouponId, CouponName, CouponType, Discount, CutPrice, CouponLimits, toPayBean.getTotalSum(),toPayBean.getDiscountTotal(), toPayBean.getIsDayDiscount(), toPayBean.getBindDayDiscount());
                        }
                    }
                });
    }

    /*金额汇总*/
    private double totalMoney(String carMoney, double insMoney, String days, String bl_money) {
        // Car money plus service money times days, rounded to 2 places, plus the last amount. For
        // example, "300", 25.5, "2.5" and "0" give 300 + 63.75 + 0 = 363.75. Every string must
        // parse as a number.
        double m = Double.parseDouble(carMoney) + BigDecimalUtils.round(mul2(insMoney, Double.parseDouble(days)), 2)
                + Double.parseDouble(bl_money);
        return m;
    }

    /**
     * 精确计算小数
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的乘积
     */
    private double mul2(double v1, double v2) {
        // Going through Double.toString keeps the decimal value as written. For example, 0.1 × 3
        // gives 0.3 rather than a binary result such as 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /*获取优惠券数量*/

    private void getCouponsNum(String totalMoney, double days) {
        // Counts usable coupons for the renewal window and total. The result goes into unused and
        // is shown through setUsedNumTextView.
        SharedPreferences login_pref = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        String uid = login_pref.getString("user_id", "");
        Map<String, String> map = new HashMap<String, String>();
        map.put("uid", uid);
        map.put("totalMoney", "" + totalMoney);
        map.put("startTime", "" + xOverTime);
        map.put("endTime", "" + reletDate);
        map.put("Renewal", "1");
        map.put("useDay", "" + days);
        map.put("ShopTakeSettings", "" + shopTakeSettings);
        map.put("AvailablecityName", "" + product_city);
        map.put("AvailableproductID", "" + product_id);
        Log.e("nyx", "" + map);
        subscription = ApiManager.getInstence().getDailyService(this).payCouponsNum(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NewMyCouponsNumBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e2) {
                                e2.printStackTrace();
                            }
                        }
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(NewMyCouponsNumBean newMyCouponsNumBean) {
                        if ("0000".equals(newMyCouponsNumBean.getCode())) {
                            unused = newMyCouponsNumBean.getData().getUnusedCount();
                            // On success the loading dialog is not dismissed here. An earlier step
                            // of the chain is expected to have closed it.
                            setUsedNumTextView();
                        } else {
                            ToastUtil.showToast(newMyCouponsNumBean.getMessage());
                            if (loadingdialog != null && loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                        }
                    }
                });
    }

    /**
     * 查询可用优惠卷数目(vip)
     * @param totalMoney
     */
    private void getCouponsNumforVip(String totalMoney, double useDay) {

        // Same count request as getCouponsNum, but the result is shown in the VIP text in query
        // mode 0.
        final SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        String userId = preferences.getString("user_id", "");
        //这里是使用retrofit来请求数据
        Map<String, String> data = new HashMap<>();
        data.put("uid", userId);
        data.put("totalMoney", "" + totalMoney);
        data.put("startTime", "" +xOverTime);
        data.put("endTime", "" + reletDate);
        data.put("Renewal", "1");
        data.put("useDay", "" + useDay);
        data.put("ShopTakeSettings", "" + shopTakeSettings);
        data.put("AvailablecityName", "" + product_city);
        data.put("AvailableproductID", "" + product_id);
        Log.e("nyx", "" + data);
        subscription = ApiManager.getInstence().getDailyService(this)
                .payCouponsNum(data)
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
                    public void onNext(NewMyCouponsNumBean bean) {
                        if ("0000".equals(bean.getCode())) {
                            unused = bean.getData().getUnusedCount();
                            setUsedNumTextViews(0);
                        } else {
                            ToastUtil.showToast(bean.getMessage());
                            if (loadingdialog!=null&&loadingdialog.isShowing()){
                                loadingdialog.dismiss();
                            }
                        }
                    }
                });

    }

    /**
     * 设置可用优惠卷数目显示
     */
    private void setUsedNumTextView() {

        // With a package, the stored package totals are passed along so the dialog keeps showing
        // them. Without one, the coupon row is reset to "no coupon selected" with only the count
        // text.
        if (unused == 0) {

            if (renewalPackageId != null && !renewalPackageId.equals("")) {
                relet_moneyDialog.setCouponPackage("", "暂无可用优惠券",
                        0, "", 0, 0, TotalSum, DiscountTotal, IsDayDiscount,
                        BindDayDiscount);
            } else {
                relet_moneyDialog.setCoupon("", "暂无可用优惠券", 0, "", 0, 0, 0, false);
            }
        } else {
            if (renewalPackageId != null && !renewalPackageId.equals("")) {
                relet_moneyDialog.setCouponPackage("", "有" + unused + "张可用优惠券",
                        0, "", 0, 0, TotalSum, DiscountTotal, IsDayDiscount,
                        BindDayDiscount);
            } else {
                relet_moneyDialog.setCoupon("", "有" + unused + "张可用优惠券", 0, "", 0, 0, 0, false);
            }
        }

    }

    /**
     * 设置优惠卷数目显示(vip)
     */
    private void setUsedNumTextViewVip() {

        // Same as setUsedNumTextView, but without a package it also refreshes the VIP text in mode
        // 3.
        if (unused == 0) {

            if (renewalPackageId != null && !renewalPackageId.equals("")) {
                relet_moneyDialog.setCouponPackage("", "暂无可用优惠券",
                        0, "", 0, 0, TotalSum, DiscountTotal, IsDayDiscount,
                        BindDayDiscount);
            } else {
                relet_moneyDialog.setCoupon("", "暂无可用优惠券", 0, "", 0, 0, 0, false);
                relet_moneyDialog.setVipFs("暂无可用优惠券", 3);
            }
        } else {
            if (renewalPackageId != null && !renewalPackageId.equals("")) {
                relet_moneyDialog.setCouponPackage("", "有" + unused + "张可用优惠券",
                        0, "", 0, 0, TotalSum, DiscountTotal, IsDayDiscount,
                        BindDayDiscount);
            } else {
                relet_moneyDialog.setCoupon("", "有" + unused + "张可用优惠券", 0, "", 0, 0, 0, false);
                relet_moneyDialog.setVipFs("有" + unused + "张可用优惠券", 3);
            }
        }

    }

    /**
     * vip 未点击会员购买按钮 0查询 1重新计算
     * @param i
     */
    private void setUsedNumTextViews(int i) {
        // Mode 0 is used after a fresh count query and mode 1 after the user switches membership.
        // Both show the same count text.
        if (i == 0) {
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCoupons(EventSelectCoupons coupons) {
        // Every coupon field is replaced by the event values first. An empty id then clears them
        // back to "no coupon".
        CouponId = coupons.getCouponId();
        CouponType = coupons.getCouponType();
        CutPrice = coupons.getCutPrice();
        Discount = coupons.getDiscount();
        CouponName = coupons.getCouponName();
        CouponLimits = coupons.getCouponLimits();
        IsCarProject = coupons.isCarProject();
        CouponPrice = coupons.getCouponPrice();
        if (TextUtils.isEmpty(CouponId)){
            CouponId = "";
            CouponName="";
            IsCarProject=false;
            CouponPrice = 0;
            setUsedNumTextViewVip();
        }else {
            // A real coupon clears the membership and card choices. With a package (an id that is
            // not empty and not "0") the server reprices; otherwise the dialog applies the coupon
            // itself.
            isMember=0;
            isFyk=0;
            if (renewalPackageId != null && !renewalPackageId.equals("") && !renewalPackageId.equals("0")) {
                getreletPriceCalculations();
            }else {
                relet_moneyDialog.setCoupon(CouponId, CouponName, CouponType, Discount, CutPrice, CouponLimits, CouponPrice, IsCarProject);
            }
        }
    }

    /**
     * 获取日历数据
     *
     * @param type 0.提前取车并显示 1.提前取车 2.延时取车 3.提前还车 4.延时还车 5.续租 6.续租并显示
     */
    public void getPriceCalendar(String months, final int type) {
        Map<String, String> params = new HashMap<>();
        params.put("product_id", product_id);
        params.put("months", months);
        // The order id is added only when set, so the calendar can also be asked for without one.
        if (OrderId != null) {
            params.put("OrderId", OrderId);
        }
        subscription = ApiManager.getInstence().getDailyService(MyOrderListNewActivity.this)
                .getP_Calendar(params)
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
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onNext(PriceCalendarModel model) {
                        loadingdialog.dismiss();
                        if ("0000".equals(model.getCode())) {
                            // Types 1 to 4 only build the time-change view and keep it in its
                            // field. Type 0 and type 6 also show it straight away. Each view gets
                            // this activity as its listener, so refreshCO is called back here.
                            switch (type) {
                                case 0:
                                    aheadGetCarView = new AheadGetCarView(MyOrderListNewActivity.this, subscription, DateFormatUtils.getNowTime(),
                                            orderDetail, fStartTime, xOverTime, MyOrderListNewActivity.this, model, beginHour, beginMin, endHour, endMin, fetchServiceTime);
                                    aheadGetCarView.showAheadGetCarDialog();
                                    break;
                                case 1:
                                    aheadGetCarView = new AheadGetCarView(MyOrderListNewActivity.this, subscription, DateFormatUtils.getNowTime(),
                                            orderDetail, fStartTime, xOverTime, MyOrderListNewActivity.this, model, beginHour, beginMin, endHour, endMin, fetchServiceTime);
                                    break;
                                case 2:
                                    delayedGetCarView = new DelayedGetCarView(MyOrderListNewActivity.this, subscription, orderDetail, fStartTime, xOverTime, MyOrderListNewActivity.this,
                                            model, beginHour, beginMin, endHour, endMin, fetchServiceTime);
                                    break;
                                case 3:
                                    aheadReturnCarView = new AheadReturnCarView(MyOrderListNewActivity.this, subscription, DateFormatUtils.getNowTime(), orderDetail, fStartTime, xOverTime, MyOrderListNewActivity.this, model, tbeginHour, tbeginMin, tendHour, tendMin, returnServiceTime);
                                    break;
                                case 4:
                                    delayedReturnCarView = new DelayedReturnCarView(MyOrderListNewActivity.this, subscription, DateFormatUtils.getNowTime(), orderDetail, fStartTime,
                                            xOverTime, MyOrderListNewActivity.this, model, tbeginHour, tbeginMin, tendHour, tendMin, returnServiceTime);
                                    break;
                                case 5:
                                    initReletDialog(model);
                                    break;
                                case 6:
                                    initReletDialog(model);
                                    dialog.show();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                });
    }

    public void initReletDialog(final PriceCalendarModel priceCalendarModel) {
        // Clearing the chosen time means toPay refuses to go on until a time is picked in this new
        // dialog.
        reletDate = "";
        dialog = new ReletDialog2(this, R.style.xz_date_picker_dialog, reletDelayTime, fStartTime, xOverTime, new ReletDialog2.ToPayListener() {
            @Override
            public void setTime(final String title, final String cancel, final String comfirm, final String hint, final String hin, final String hon, final String end_year,
                                final String end_month, final String end_day, final String end_hour, final String end_minute, String s1, final int year, final int month,
                                final int day, final String maxTime, final int maxI, int msI) {
                //初始化时间选择框 开始时间
                Format hourformat = new SimpleDateFormat("HH");
                Format minformat = new SimpleDateFormat("mm");
                String hour = hourformat.format(new Date());
                String min = minformat.format(new Date());
                int h = Integer.parseInt(hour);
                int m = Integer.parseInt(min);
                // The picker starts at the current time. Minutes past 45 move the hour forward,
                // except at 23, where the minutes are held at 45.
                if (m > 45){
                    if (h < 23){
                        h++;
                    }else {
                        m = 45;
                    }
                }

                String ql ="" + h;
                String ql1 = "" + m;
                np = new NumPicker2(MyOrderListNewActivity.this, title, cancel, comfirm,
                hint, hin, year + "", month + "", day + "",
                ql, ql1, hon, maxTime, 1);
                np.setOnCancelListener(new NumPicker2.OnCancelClickListener() {
                    @Override
                    public void onClick() {
                        np.dismiss();
                    }
                });
                np.setOnComfirmListener(new NumPicker2.onComfirmClickListener() {
                    @Override
                    public void onClick(int hour, int minute, int i) {
                        //设置时间
                        np.dismiss();
                        // The picker reports minutes as a quarter-hour index. For example, hour 9
                        // with index 2 gives "…09:30:00".
                        reletDate = year + "-" + CommonUtils.getStringFInt(month) + "-" + CommonUtils.getStringFInt(day) + " " + CommonUtils.getStringFInt(hour) + ":" + CommonUtils.getStringFInt(minute * 15) + ":00";
                        dialog.setReletTime(reletDate);
                        dialog.setIndex(maxI, msI);
                    }
                });

                np.setOnTimeChangeListener(new NumPicker2.onTimeChangeListener() {
                    @Override
                    public void onTime(int hour, int minute, int amORpm) {
                        // Each time the wheel moves, the picked time is pushed back inside the
                        // allowed range. It is moved up to reletDelayTime or down to the return
                        // time plus 90, then checked against the return business hours.
                        String nowTime = year + "-" + month + "-" + day + " " + hour + ":" + minute * 15;
                        String endTime = end_year + "-" + end_month + "-" + end_day + " " + end_hour + ":" + end_minute;
                        String endTime1 = DateFormatUtils.getaddTime(endTime, 1);
                        // When the pick falls on the same date as reletDelayTime and timeCompare
                        // reports 3, the wheel snaps to reletDelayTime, and that value is used for
                        // the checks below.
                        if(DateFormatUtils.isSameData(reletDelayTime, nowTime)){
                            if(DateFormatUtils.timeCompare(reletDelayTime, nowTime) == 3){
                                np.selecNum(reletDelayTime, false);
                                nowTime = reletDelayTime;
                            }
                        }
                        String endTime90 = DateFormatUtils.getaddTime(endTime, 90);
                        if(DateFormatUtils.isSameData(endTime90, nowTime)){
                            if(DateFormatUtils.timeCompare(endTime90, nowTime) == 3){
                                np.selecNum(endTime90, false);
                                nowTime = endTime90;
                            }
                        }
                        // When the pick shares its date with the return time plus 1 and
                        // timeCompare reports 1, the wheel snaps to that value. Otherwise the pick
                        // itself is carried into the business-hours check.
                        if (DateFormatUtils.isSameData(endTime1, nowTime)) {
                            if(DateFormatUtils.timeCompare(endTime1, nowTime) == 1){
                                np.selecNum(endTime1, false);
                            }else{
                                endTime1 = nowTime;
                            }
                        } else {
                            endTime1 = nowTime;
                        }

                        long timeFromString = DateFormatUtils.str2Long(endTime1, true);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date(timeFromString));
                        int mHour = calendar.get(Calendar.HOUR_OF_DAY);
                        int mMin = calendar.get(Calendar.MINUTE);
                        // Times outside the return window are clamped to its nearest edge. For
                        // example, with 8:00–17:30, a pick of 19:15 moves to 17:30 and 7:45 moves
                        // to 8:00. Times inside the window are left alone.
                        if (!DateUtil.isCurrentInTimeScope(timeFromString, tbeginHour, tbeginMin, tendHour, tendMin)) {
                            if (mHour < tbeginHour) {
                                calendar.set(Calendar.HOUR_OF_DAY, tbeginHour);
                                calendar.set(Calendar.MINUTE, tbeginMin);
                            } else if (mHour == tbeginHour) {
                                if (mMin < tbeginMin) {
                                    calendar.set(Calendar.HOUR_OF_DAY, tbeginHour);
                                    calendar.set(Calendar.MINUTE, tbeginMin);
                                }
                            } else if (mHour > tendHour) {
                                calendar.set(Calendar.HOUR_OF_DAY, tendHour);
                                calendar.set(Calendar.MINUTE, tendMin);
                            } else if (mHour == tendHour) {
                                if (mMin > tendMin) {
                                    calendar.set(Calendar.HOUR_OF_DAY, tendHour);
                                    calendar.set(Calendar.MINUTE, tendMin);
                                }
                            }
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            String mEndTime = simpleDateFormat.format(calendar.getTime());
                            np.selecNum(mEndTime, false);
                        }
                    }
                });
                np.show();
                // The first selection is the stored time when one exists for this day. Otherwise
                // it is midnight when the day is less than 2 days after the end date, or the
                // current-time default from above.
                if(DateFormatUtils.isSameData(reletDate, year + "-" + month + "-" + day + " " + "00:00")){
                    np.selecNum(reletDate, true);
                }else if(DateFormatUtils.getTimeExpendDay2(end_year + "-" + end_month + "-" + end_day, year + "-" + month + "-" + day) < 2){
                    np.selecNum(year + "-" + month + "-" + day + " " + "00:00", true);
                }else{
                    np.selecNum(year + "-" + month + "-" + day + " " + ql + ":" + ql1, true);
                }
            }

            @Override
            public void startOver() {

            }

            @Override
            public void toPay() {
                // A time must be picked first. The status flag then blocks a second tap until the
                // chain ends or re-enables it.
                if (reletDate == null || reletDate.equals("")) {
                    ToastUtil.showToast("请选择续租到期日期与时间");
                    return;
                }
                if (status){
                    status = false;
                    // Orders that cannot use a package skip the package list. All package and
                    // coupon state is cleared, so that getServiceInfo and the price dialog see no
                    // package.
                    if (BindRuleIsUse == 0) {
                        renewalPackageId = "";
                        cpIsOpen = "";
                        TotalSum = "";
                        CouponId = "";
                        IsDayDiscount = 0;
                        BindDayDiscount = "";
                        getServiceInfo(OrderNumber, reletDate);
                    }else {
                        getReletBindRuleList();
                    }
                    ScRenewalPaymentClick(product_id, product_city ,product_name, reletDate);
                }
            }
        }, priceCalendarModel, beginHour, beginMin, endHour, endMin, fetchServiceTime);
    }

    private void getReletBindRuleList() {
        // Lists the packages that fit the renewal window. An empty list continues as if packages
        // were off. A non-empty list clears the coupon and lets the user pick.
        loadingdialog.isShowing();
        getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("reletstartTime", xOverTime);
        map.put("reletEndTime", reletDate);
        subscription = ApiManager.getInstence().getDailyService(this).reletBindRuleList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReletBindRuleListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        status = true;
                        //展示请求失败提示框
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(ReletBindRuleListBean reletBindRuleListBean) {

                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        // Only code "0000" changes state. Any other code closes the loading
                        // dialog and re-enables payment taps.
                        if ("0000".equals(reletBindRuleListBean.getCode())) {
                            // With no packages the package state is cleared, just as in the
                            // BindRuleIsUse 0 path, before the service info is fetched.
                            if (reletBindRuleListBean.getData() == null || reletBindRuleListBean.getData().size() == 0){
                                renewalPackageId = "";
                                cpIsOpen = "";
                                TotalSum = "";
                                CouponId = "";
                                IsDayDiscount = 0;
                                BindDayDiscount = "";
                                getServiceInfo(OrderNumber, reletDate);
                            }else {
                                CouponId = "";
                                showDialogCenter(reletBindRuleListBean.getData());
                            }
                        } else {
                            status = true;
                        }
                    }
                });
    }

    private void showDialogCenter(final List<ReletBindRuleListBean.DataBean> dates) {
        // Package state is cleared up front, so closing the list through the background leaves no
        // package chosen.
        renewalPackageId = "";
        cpIsOpen = "";
        TotalSum = "";
        IsDayDiscount = 0;
        BindDayDiscount = "";
        renewalPackageName = "";
        final CenterFullDialog agreementDialog = new CenterFullDialog(this, R.style.SelectChangeCarDialog, R.layout.dialog_renewal_package, false);
        ListView lv_package = (ListView) agreementDialog.findViewById(R.id.lv_package);
        TextView tvNoUse = (TextView) agreementDialog.findViewById(R.id.tv_no_use);
        lv_package.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A missing coupon-capable flag becomes "", which the price dialog gets as
                // cpIsOpen.
                cpIsOpen = dates.get(position).getIsCanCoupon();
                if (cpIsOpen == null) {
                    cpIsOpen = "";
                }
                renewalPackageName = dates.get(position).getBindName();
                renewalPackageId = dates.get(position).getId();
                agreementDialog.dismiss();
                // Tapping a package stores its id and name and goes on to the service info with
                // that package.
                getServiceInfo(OrderNumber, reletDate);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        renewalPackageAdapter = new RenewalPackageAdapter(this, dates);
        lv_package.setAdapter(renewalPackageAdapter);
        tvNoUse.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // "Not use" clears the package totals and goes on without a package. The id is
                // cleared again after the request has started, and the request has already read
                // the fields set at the top.
                TotalSum = "";
                IsDayDiscount = 0;
                BindDayDiscount = "";
                cpIsOpen = "";
                renewalPackageName = "";
                getServiceInfo(OrderNumber, reletDate);
                agreementDialog.dismiss();
                renewalPackageId = "";
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // A tap on the dialog background also goes on without a package, but leaves the dialog
        // open.
        agreementDialog.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                getServiceInfo(OrderNumber, reletDate);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The dialog cannot be dismissed by back or an outside tap, so the user must take one of
        // the three paths above.
        agreementDialog.setCancelable(false);
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.show();
        // Renewal pay taps are allowed again 500 ms after this list appears.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                status = true;
            }
        }, 500);
        BurialPointUtils.fyCarPageView("0122", MyOrderListNewActivity.this);
    }

    private void ScPaymentClick(String orderid, String product_id, String product_city, String product_name, String txtStartTime, String txtEndTime, String pick_location, String return_location, String cost_detail, int ordering_process_version) {
        try {
            JSONObject paymentJson = new JSONObject();
            paymentJson.put("product_id", product_id);
            paymentJson.put("product_city", product_city);
            paymentJson.put("product_name", product_name);
            paymentJson.put("pick_time", txtStartTime);
            paymentJson.put("return_time", txtEndTime);
            paymentJson.put("orderid", orderid);
            if (ordering_process_version <= 0) {
                paymentJson.put("ordering_process_version", "2.0");
            }
            paymentJson.put("pick_location", pick_location);
            paymentJson.put("return_location", return_location);
            paymentJson.put("cost_detail", cost_detail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScRenewalClick(String product_id, String product_city, String product_name, String re_return_time){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product_id", product_id);
            jsonObject.put("product_city", product_city);
            jsonObject.put("product_name", product_name);
            jsonObject.put("return_time", re_return_time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScRenewalConfirmPaymentClick(String product_id, String product_city, String product_name, String txtStartTime,
                                              String txtEndTime, String value_added_amount, String preferential_type,
                                              double preferential_amount){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product_id", product_id);
            jsonObject.put("product_city", product_city);
            jsonObject.put("product_name", product_name);
            jsonObject.put("pick_time", txtStartTime);
            jsonObject.put("return_time", txtEndTime);
            jsonObject.put("value_added_amount", value_added_amount);
            jsonObject.put("preferential_type", preferential_type);
            jsonObject.put("preferential_amount", preferential_amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScVehicleUpgradeClick(String product_id, String product_city, String product_name, String status,
                                       String pick_time, String upgrade_pickup_time_interval, String beforeUpgradePrice,
                                       String beforeUpgradeProductName, String seats, String engine_displacement,
                                       String gearbox, String cost_detail){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product_id", product_id);
            jsonObject.put("product_city", product_city);
            jsonObject.put("product_name", product_name);
            jsonObject.put("order_status", status);
            jsonObject.put("order_status", status);
            jsonObject.put("pick_time", pick_time);
            jsonObject.put("upgrade_pickup_time_interval", upgrade_pickup_time_interval);
            jsonObject.put("before_upgrade_price", beforeUpgradePrice);
            jsonObject.put("before_upgrade_product_name", beforeUpgradeProductName);
            jsonObject.put("seats", seats);
            jsonObject.put("engine_displacement", engine_displacement);
            jsonObject.put("gearbox", gearbox);
            jsonObject.put("cost_detail", cost_detail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScRenewalPaymentClick(String product_id, String product_city, String product_name, String renewal_time) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product_id", product_id);
            jsonObject.put("product_city", product_city);
            jsonObject.put("product_name", product_name);
            jsonObject.put("renewal_time", renewal_time);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void refreshCO() {
        // Called back by the time-change views after they change an order. Any open more-actions
        // sheet is closed and the ongoing list reloaded with type 1.
        if (detailsBottomDialogMore != null){
            if (detailsBottomDialogMore.isShowing()){
                detailsBottomDialogMore.dismiss();
            }
        }
        getOrderOngoingList(loginPreferences.getString("user_id",""),1);
    }

    private void getPermission() {
        try {
            // Device model and the stored android_id fill the device fields sent with order
            // creation. The location lookup then starts, and its callback creates the order.
            mobileType = android.os.Build.MODEL;
            String android_id = loginPreferences.getString("android_id", "");
            if (android_id != null) {
                equipmentNum = android_id;
            }
        } catch (Exception er) {

        }
        initLocationOption();
    }

    private void initLocationOption() {
        //定位服务的客户端。宿主程序在客户端声明此类，并调用，目前只支持在主线程中启动
        LocationClient.setAgreePrivacy(true);
        try {
            locationClient = new LocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //声明LocationClient类实例并配置定位参数
        LocationClientOption locationOption = new LocationClientOption();
        MyLocationListener myLocationListener = new MyLocationListener();
        //注册监听函数
        locationClient.registerLocationListener(myLocationListener);
        //可选，设置定位模式，默认高精度
//LocationMode.High_Accuracy：高精度；
//LocationMode. Battery_Saving：低功耗；
//LocationMode. Device_Sensors：仅使用设备；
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

        locationOption.setIsNeedAddress(true);

        locationOption.setIsNeedLocationDescribe(true);

        locationOption.setNeedDeviceDirect(false);

        locationOption.setLocationNotify(true);

        // The client is configured before start, so the listener gets results using these options.
        locationOption.setIgnoreKillProcess(true);

        locationOption.setIsNeedLocationDescribe(true);

        locationOption.setIsNeedLocationPoiList(true);

        locationOption.SetIgnoreCacheException(false);

        locationOption.setOpenGps(true);

        locationOption.setIsNeedAltitude(false);

//需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用
        locationClient.setLocOption(locationOption);
        //开始定位
        locationClient.start();

    }

    /**
     * Creates the renewal order from the stored dialog amounts and location. The second and third
     * arguments carry the service id and day count, and the last one carries the package id;
     * bindRuleId is sent only when that id is not empty.
     */
    public void PreToPayPackage(String data, int mselectCunt, String day, String money) {
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", OrderNumber);
        map.put("reletEndTime", data);
        map.put("usercoupon_id", CouponId);
        if (!money.equals("")) {
            map.put("bindRuleId", money);
        }
        map.put("longitude",""+longitude);
        map.put("latitude",""+latitude);
        map.put("cityName",city);
        map.put("mobileType",mobileType);
        map.put("EquipmentNum",equipmentNum);
        map.put("versionDistinction", "1");
        map.put("versionDistinction", "1");
        map.put("isMember",""+isMember);
        map.put("carMoney",ddzx_carMoney);
        map.put("enjoyServiceMoney",ddzx_enjoyServiceMoney);
        map.put("totalMoney",ddzx_totalMoney);
        map.put("discountMoney",ddzx_discountMoney);
        map.put("black_label_money", black_label_money);
        // The card amount is sent only when the card was chosen. A zero amount in "0", "0.0" or
        // "0.00" form is sent as "", and any other value as it is.
        if(isFyk!=0){
            if(fykMoney!=null&&!fykMoney.equals("0")&&!fykMoney.equals("0.0")&&!fykMoney.equals("0.00")){
                map.put("fyCardMoney",fykMoney+"");
            }else{
                map.put("fyCardMoney","");
            }
        }
        Log.v("gzr", "    续租   " + data);
        subscription = ApiManager.getInstence().getDailyService(this)
                .ReletOrderCreatetBindRuleByWallet(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreatOrderBean>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        // Re-arms the location listener so the next payment attempt can create an
                        // order again, whether this one succeeds or fails.
                        isFirst = true;
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {             //HTTP错误
                            HttpException httpException = (HttpException) e;
                            ResponseBody responseBody = httpException.response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }


                    }

                    @Override
                    public void onNext(CreatOrderBean response) {
                        isFirst = true;
                        loadingdialog.dismiss();
                        // Code "0000" opens the renewal pay screen with request code 10000. "0725"
                        // shows the message and runs the same refresh as EventOrderSx. "2000"
                        // shows the expired-documents message. Any other code shows the server
                        // text.
                        if ("0000".equals(response.getCode())) {
                            Intent intent = new Intent(MyOrderListNewActivity.this, ReletPayActivity.class);
                            intent.putExtra("total_money", response.getTotalMoney());
                            intent.putExtra("car_name", product_name);
                            intent.putExtra("car_info", tvLabel1 + "|" + tvLabel2
                                    + "|" + tvLabel3);
                            intent.putExtra("start_time", xOverTime);
                            intent.putExtra("relet_time", data);
                            intent.putExtra("relet_day", day + "天");
                            intent.putExtra("order_num", OrderNumber);
                            intent.putExtra("orderId", response.getSubOrderID());
                            intent.putExtra("xzId", response.getXzId());
                            intent.putExtra("GiveMoneyMax", response.getGiveMoneyMax());
                            startActivityForResult(intent, 10000);
                        } else if ("0725".equals(response.getCode())){
                            ToastUtil.showToast(response.getMessage());
                            EventOrderSx(new EventOrderSx(""));
                        }else if ("2000".equals(response.getCode())){
                            ToastUtil.showToast("抱歉，由于您的证件已超期，无法继续下单，请联系客服协助更新证件后再下单。");
                        } else {
                            ToastUtil.showToast(response.getMessage());
                        }

                    }
                });
    }

    public void PreToPayBox(String data, int mselectCunt, String day) {
        // Blind-box renewal. It sends a fixed service id of "1" and no package, amount or card
        // fields, and opens the same renewal pay screen on success.
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", OrderNumber);
        map.put("reletEndTime", data);
        map.put("EnjoymentServiceID", "1");
        map.put("usercoupon_id", CouponId);
        map.put("longitude",""+longitude);
        map.put("latitude",""+latitude);
        map.put("cityName",city);
        map.put("mobileType",mobileType);
        map.put("EquipmentNum",equipmentNum);
        map.put("versionDistinction", "1");
        map.put("isMember",""+isMember);
        Log.v("gzr", "    续租   " + data);
        subscription = ApiManager.getInstence().getDailyService(this)
                .ReletCreateOrderBlindBox(map)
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
                        if (e instanceof HttpException) {             //HTTP错误
                            HttpException httpException = (HttpException) e;
                            ResponseBody responseBody = httpException.response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onNext(CreatOrderBean response) {
                        isFirst = true;
                        loadingdialog.dismiss();
                        if ("0000".equals(response.getCode())) {
                            Intent intent = new Intent(MyOrderListNewActivity.this, ReletPayActivity.class);
                            intent.putExtra("total_money", response.getTotalMoney());
                            intent.putExtra("car_name", product_name);
                            intent.putExtra("car_info", tvLabel1 + "|" + tvLabel2
                                    + "|" + tvLabel3);
                            intent.putExtra("start_time", xOverTime);
                            intent.putExtra("relet_time", data);
                            intent.putExtra("relet_day", day + "天");
                            intent.putExtra("order_num", OrderNumber);
                            intent.putExtra("orderId", response.getSubOrderID());
                            intent.putExtra("xzId", response.getXzId());
                            intent.putExtra("GiveMoneyMax", response.getGiveMoneyMax());
                            startActivityForResult(intent, 10000);
                        }else if ("2000".equals(response.getCode())){
                            ToastUtil.showToast("抱歉，由于您的证件已超期，无法继续下单，请联系客服协助更新证件后再下单。");
                        } else {
                            ToastUtil.showToast(response.getMessage());
                        }

                    }
                });
    }

    private void detailsBottomDialogMore(OrderJXZListBean.DataBean dataBean) {
        // Blocks another OrderCZ "更多" (more) tap until 1000 ms after this sheet opens.
        statusG = false;
        detailsBottomDialogMore = new OrderDetailsBottomDialog(MyOrderListNewActivity.this, R.layout.dialog_order_more_bottom, R.style.SelectChangeCarDialog);
        detailsBottomDialogMore.show();

        LinearLayout mani_layout = detailsBottomDialogMore.findViewById(R.id.ll_mani);

        LinearLayout tqq_layout = detailsBottomDialogMore.findViewById(R.id.ll_tqq);
        LinearLayout yhq_layout = detailsBottomDialogMore.findViewById(R.id.ll_yhq);
        LinearLayout tqh_layout = detailsBottomDialogMore.findViewById(R.id.ll_tqh);
        LinearLayout yhh_layout = detailsBottomDialogMore.findViewById(R.id.ll_yhh);
        LinearLayout fyz_layout = detailsBottomDialogMore.findViewById(R.id.ll_fyz);
        LinearLayout qx_layout = detailsBottomDialogMore.findViewById(R.id.ll_qx);
        LinearLayout csj_layout = detailsBottomDialogMore.findViewById(R.id.ll_csj);
        LinearLayout zmmy_layout = detailsBottomDialogMore.findViewById(R.id.ll_zmmy);
        LinearLayout xgdd_layout = detailsBottomDialogMore.findViewById(R.id.ll_xgdd);

        TextView cancel_V = detailsBottomDialogMore.findViewById(R.id.tv_cancel);

        mani_layout.setOnClickListener( view->{
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // All optional rows start hidden, and the order's status then decides which ones to show.
        // Statuses other than the three below keep the layout's default for the other rows.
        zmmy_layout.setVisibility(View.GONE);
        tqq_layout.setVisibility(View.GONE);
        yhq_layout.setVisibility(View.GONE);
        tqh_layout.setVisibility(View.GONE);
        yhh_layout.setVisibility(View.GONE);
        xgdd_layout.setVisibility(View.GONE);

        if (dataBean.getOrderStatusTwo().equals("已支付")){
            // Car change is offered when the hours to pickup are at least the pickup lead, no
            // change time is recorded and the change flag is 0. Blind-box orders are excluded. For
            // example, with a 3-hour lead, pickup 5 hours away qualifies and pickup 2 hours away
            // does not.
            long cks = DateFormatUtils.getTimeExpendHour(dataBean.getTimeStrings(), fStartTime);
            changeCarTime = orderDetail.getChangeCarTime();
            //已支付订单
            if (cks>=fetchServiceTime && changeCarTime<=0 && dataBean.getChageShow()==0){
                if (blindboxkeyId!=null&&!blindboxkeyId.equals("")&&!blindboxkeyId.equals("0")){
                    csj_layout.setVisibility(View.GONE);
                }else {
                    csj_layout.setVisibility(View.VISIBLE);
                }
            }else {
                csj_layout.setVisibility(View.GONE);
            }
            fyz_layout.setVisibility(View.GONE);

            // Cancel is shown when the chanceShow flag is empty or "0". Any other value hides it.
            if (dataBean.getChanceShow()!=null&&!dataBean.getChanceShow().equals("")&&!"0".equals(dataBean.getChanceShow())){
                qx_layout.setVisibility(View.GONE);
            }else {
                qx_layout.setVisibility(View.VISIBLE);
            }
            //芝麻免押
            if (dataBean.getSesameFreePass()!=null&&!dataBean.getSesameFreePass().equals("") && !dataBean.getSesameFreePass().equals("0")){
                zmmy_layout.setVisibility(View.GONE);
            }else {
                zmmy_layout.setVisibility(View.VISIBLE);
                getServiceInfos(blindboxkeyId,product_id,dataBean.getId());
            }

        }else if (dataBean.getOrderStatusTwo().equals("管家送车")){
            // Orders being delivered also offer the gift row. The car-change row is first shown,
            // then decided again by the same rule as for paid orders.
            fyz_layout.setVisibility(View.VISIBLE);
            csj_layout.setVisibility(View.VISIBLE);
            if (dataBean.getChanceShow()!=null&&!dataBean.getChanceShow().equals("")&&!"0".equals(dataBean.getChanceShow())){
                qx_layout.setVisibility(View.GONE);
            }else {
                qx_layout.setVisibility(View.VISIBLE);
            }

            long cks = DateFormatUtils.getTimeExpendHour(dataBean.getTimeStrings(), fStartTime);
            changeCarTime = orderDetail.getChangeCarTime();
            if (cks>=fetchServiceTime && changeCarTime<=0 && dataBean.getChageShow()==0){
                if (blindboxkeyId!=null&&!blindboxkeyId.equals("")&&!blindboxkeyId.equals("0")){
                    csj_layout.setVisibility(View.GONE);
                }else {
                    csj_layout.setVisibility(View.VISIBLE);
                }
            }else {
                csj_layout.setVisibility(View.GONE);
            }
            //芝麻免押
            if (dataBean.getSesameFreePass()!=null&&!dataBean.getSesameFreePass().equals("") && !dataBean.getSesameFreePass().equals("0")){
                zmmy_layout.setVisibility(View.GONE);
            }else {
                zmmy_layout.setVisibility(View.VISIBLE);
                getServiceInfos(blindboxkeyId,product_id,dataBean.getId());
            }
        }else if (dataBean.getOrderStatusTwo().equals("车使用中")){
            // Orders in use offer only the gift row, with change and cancel hidden.
            fyz_layout.setVisibility(View.VISIBLE);
            csj_layout.setVisibility(View.GONE);
            qx_layout.setVisibility(View.GONE);
        }

        cancel_V.setOnClickListener( view->{
            detailsBottomDialogMore.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Cancel order
        qx_layout.setOnClickListener( view->{
            // The sheet closes first, then the normal cancel screen opens for the card. This path
            // does not check isNormal.
            detailsBottomDialogMore.dismiss();
            cancelOrder(dataBean);
            ScCancelOrderClick(dataBean.getId(),dataBean.getPickupCity()+dataBean.getPickupPlace(),dataBean.getReturnCity()+dataBean.getReturnPlace());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Sesame deposit-free
        zmmy_layout.setOnClickListener( view->{
            detailsBottomDialogMore.dismiss();
            DialogShowZmMy(dataBean);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Maple leaf gift
        fyz_layout.setOnClickListener( view->{
            getMapleLeafGift(dataBean.getId());
            ScFengYePraiseClick(product_id,product_city,product_name,order_status);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Model upgrade
        csj_layout.setOnClickListener(view -> {
            getCarList(dataBean);
            ScVehicleUpgradeClick(product_id, product_city, product_name, order_status, fStartTime, DateUtil.getTimeC(fStartTime), before_upgrade_price, product_name, seats, engine_displacement, gearbox, cost_detail);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        detailsBottomDialogMore.setCancelable(true);
        detailsBottomDialogMore.setCanceledOnTouchOutside(true);

        handlerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                statusG = true;
            }
        }, 1000);

    }

    /**
     * Both times must be "HH:mm" strings. For example, "06:15" and "21:30" with flag "get" set the
     * pickup window to 6:15–21:30. Any other flag fills the return window and return lead.
     */
    private void saveOrTake(String xget, String sget, int servicetime, String flag, int ckservicing) {
        String[] xgetStrings = xget.split(":");
        String[] sgetStrings = sget.split(":");

        if (flag.equals("get")){
            fetchServiceTime = servicetime;
            beginHour = Integer.parseInt(xgetStrings[0]);
            beginMin = Integer.parseInt(xgetStrings[1]);
            endHour = Integer.parseInt(sgetStrings[0]);
            endMin = Integer.parseInt(sgetStrings[1]);
            this.ckservicing = ckservicing;
        }else {
            returnServiceTime = servicetime;
            tbeginHour = Integer.parseInt(xgetStrings[0]);
            tbeginMin = Integer.parseInt(xgetStrings[1]);
            tendHour = Integer.parseInt(sgetStrings[0]);
            tendMin = Integer.parseInt(sgetStrings[1]);
            rkservicing = ckservicing;
        }
    }

    /**
     * Month list from the current time (the order's timeStrings) to the pickup month. For example,
     * now in month 10 and pickup in month 12 of the same year gives three entries. Flag 0 shows
     * the early-pickup view, and flag 1 only builds it.
     */
    public void getAheadGetCarPrice(int flag) {
//        获取区间
        StringBuffer dateList = new StringBuffer();
        Date date = new Date(DateFormatUtils.str2Long(orderDetail.getTimeStrings(), true));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int s = calendar.get(Calendar.MONTH) + 1 + calendar.get(Calendar.YEAR) * 12;

        int e = Integer.parseInt(yyyy.format(new Date(DateFormatUtils.str2Long(fStartTime, true)))) * 12 + Integer.parseInt(MM
                .format(new Date(DateFormatUtils.str2Long(fStartTime, true))));

        for (int f = 0; f < e - s + 1; f++) {
            int d = s + f;
            int e1 = d / 12;
            int f1 = d % 12;
            if (f1 == 0) {
                int g = e1 - 1;
                dateList.append(g + "/12");
            } else {
                dateList.append(e1 + "/" + f1);
            }
            if (f != e - s) {
                dateList.append(",");
            }
        }
        getPriceCalendar(dateList.toString(), flag);
    }

    public void getDelayedGetCarPrice() {
        //        获取区间
        StringBuffer dateList = new StringBuffer();
        Date date = new Date(DateFormatUtils.str2Long(fStartTime, true));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int s = calendar.get(Calendar.MONTH) + 1 + calendar.get(Calendar.YEAR) * 12;
        int e = Integer.parseInt(yyyy.format(new Date(DateFormatUtils.str2Long(xOverTime, true)))) * 12 + Integer.parseInt(MM
                .format(new Date(DateFormatUtils.str2Long(xOverTime, true))));

        for (int f = 0; f < e - s + 1; f++) {
            int d = s + f;
            int e1 = d / 12;
            int f1 = d % 12;
            if (f1 == 0) {
                int g = e1 - 1;
                dateList.append(g + "/12");
            } else {
                dateList.append(e1 + "/" + f1);
            }
            if (f != e - s) {
                dateList.append(",");
            }
        }
        getPriceCalendar(dateList.toString(), 2);
    }

    public void getAheadReturnCarPrice() {
        //检查当前租车时间，比较取出月份区间
        StringBuffer dateList = new StringBuffer();

        Date date = new Date(DateFormatUtils.str2Long(orderDetail.getTimeStrings(), true));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int s = calendar.get(Calendar.MONTH) + 1 + calendar.get(Calendar.YEAR) * 12;

        int e = Integer.parseInt(yyyy.format(new Date(DateFormatUtils.str2Long(xOverTime, true)))) * 12 + Integer.parseInt(MM
                .format(new Date(DateFormatUtils.str2Long(xOverTime, true))));

        for (int f = 0; f < e - s + 1; f++) {
            int d = s + f;
            int e1 = d / 12;
            int f1 = d % 12;
            if (f1 == 0) {
                int g = e1 - 1;
                dateList.append(g + "/12");
            } else {
                dateList.append(e1 + "/" + f1);
            }
            if (f != e - s) {
                dateList.append(",");
            }
        }

        getPriceCalendar(dateList.toString(), 3);
    }

    public void getDelayedReturnCarPrice() {
        // Month list covering the return day and the day after. It has one month, or two when the
        // return falls on the last day of a month.
        StringBuffer strings = new StringBuffer();
        Date dt = new Date(DateFormatUtils.str2Long(xOverTime, true));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dt);
        int starYear = calendar.get(Calendar.YEAR);
        int starMonth = calendar.get(Calendar.MONTH) + 1;
        int startStr = starYear * 12 + starMonth;
        calendar.add(Calendar.DAY_OF_MONTH, 1); // 加一天
        int endYear = calendar.get(Calendar.YEAR);
        int endMonth = calendar.get(Calendar.MONTH) + 1;
        int endStr = endYear * 12 + endMonth;
        for (int i = 0; i <= endStr - startStr; i++) {
            int monthNum = startStr + i;
            int year = monthNum / 12;
            int month = monthNum % 12;
            if (month == 0) {
                strings.append((year - 1) + "/12");
            } else {
                strings.append(year + "/" + month);
            }
            if (i != endStr - startStr) {
                strings.append(",");
            }
        }
        getPriceCalendar(strings.toString(), 4);
    }

    private void TqYhQHCar(String orderId, String statusTime, View view_tq, View view_yq, View view_th, View view_yh) {
        loadingdialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        subscription = ApiManager.getInstence().getDailyService(this)
                .getChangeOState(params)
                .subscribeOn(Schedulers.io())//请求数据
                .observeOn(AndroidSchedulers.mainThread())//显示请求的结果
                .subscribe(new Subscriber<ChangeOState>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug" + "00", errorBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(ChangeOState homeData) {
                        loadingdialog.dismiss();
                        if ("0000".equals(homeData.getCode())) {
                            long timeHourTQ = DateFormatUtils.getTimeExpendHour(orderDetail.getTimeStrings(), fStartTime);
                            if ((statusTime.equals("已支付") || statusTime.equals("管家送车"))
                                    && (timeHourTQ >= fetchServiceTime) && homeData.getIs_quche() == 0) {
                                if (null != blindboxkeyId && !blindboxkeyId.equals("") && !blindboxkeyId.equals("0")) {
                                    view_tq.setVisibility(View.GONE);
                                    view_yq.setVisibility(View.GONE);
                                } else {
                                    view_tq.setVisibility(View.VISIBLE);
                                    view_yq.setVisibility(View.VISIBLE);
                                }
                                getAheadGetCarPrice(1);
                                getDelayedGetCarPrice();
                            } else {
                                view_tq.setVisibility(View.GONE);
                                view_yq.setVisibility(View.GONE);
                            }
                            long timeHourTH = DateFormatUtils.getTimeExpendHour(orderDetail.getTimeStrings(), xOverTime);
                            if (statusTime.equals("车使用中")) {
                                if (timeHourTH >= returnServiceTime && homeData.getIs_huanche() == 0) {
                                    view_th.setVisibility(View.VISIBLE);
                                    view_yh.setVisibility(View.VISIBLE);
                                    getAheadReturnCarPrice();
                                    getDelayedReturnCarPrice();
                                } else {
                                    view_th.setVisibility(View.GONE);
                                    view_yh.setVisibility(View.GONE);
                                }
                            } else {
                                view_th.setVisibility(View.GONE);
                                view_yh.setVisibility(View.GONE);
                            }
                            detailsBottomDialogMore.show();
                        } else {
                            ToastUtil.showToast(homeData.getMessage());
                        }
                    }
                });
    }

    private void getMapleLeafGift(String orderId) {
        // The staff list is cleared before the request, so the dialog and the switch list show
        // only this response. An empty list opens nothing.
        dataLists.clear();
        loadingdialog.show();

        getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        subscription = ApiManager.getInstence().getDailyService(this)
                .MapleLeafGift(params)
                .subscribeOn(Schedulers.io())//请求数据
                .observeOn(AndroidSchedulers.mainThread())//显示请求的结果
                .subscribe(new Subscriber<MapleLeafGiftBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug" + "00", errorBody.string());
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
                    public void onNext(MapleLeafGiftBean MapleLeafGiftBean) {
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if ("0000".equals(MapleLeafGiftBean.getCode())) {
                            if (MapleLeafGiftBean.getData().size() > 0) {
                                // The first staff member is preselected. Their id is sent with the
                                // gift unless the user picks someone else.
                                id = MapleLeafGiftBean.getData().get(0).getId();
                                name = MapleLeafGiftBean.getData().get(0).getCnName();
                                dataLists.addAll(MapleLeafGiftBean.getData());
                                DialogShow(name, orderId);
                            }
                        } else {
                            ToastUtil.showToast(MapleLeafGiftBean.getMessage());
                            if (detailsBottomDialogMore != null && detailsBottomDialogMore.isShowing()) {
                                detailsBottomDialogMore.dismiss();
                            }
                        }
                    }
                });
    }

    private void DialogShow(final String name, final String orderId) {
        // Three gift options, with the first one preselected. Each "on" area highlights its own
        // option and resets the other two. The switch link shows only when there are at least two
        // staff.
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
        iv_1.setImageResource(R.drawable.image_fy_a_a);
        iv_2.setImageResource(R.drawable.image_fy_b);
        iv_3.setImageResource(R.drawable.image_fy_c);
        TextView tv_qie = payWxAliDialog.findViewById(R.id.tv_qie);
        if (dataLists.size() < 2) {
            tv_qie.setVisibility(View.GONE);
        } else {
            tv_qie.setVisibility(View.VISIBLE);
        }
        tv_qie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogListShow(dataLists, name);
            }
        });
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

            }
        });
        // The first confirm button sends gift id "3", the second "2" and the third "1". The onC
        // flag drops taps while a send is in progress.
        tv_ok_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onC) {
                    GiftMessage(id, "3", orderId);
                }

            }
        });
        tv_ok_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onC) {
                    GiftMessage(id, "2", orderId);
                }
            }
        });
        tv_ok_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onC) {
                    GiftMessage(id, "1", orderId);
                }
            }
        });
        payWxAliDialog.setCancelable(true);
        payWxAliDialog.setCanceledOnTouchOutside(true);
    }

    private void GiftMessage(String id, String giftId, String orderId) {
        // Cleared before the request so the confirm buttons ignore taps. The delayed task below
        // sets it back.
        onC = false;
        loadingdialog.show();

        getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("adminId", id);
        params.put("GiftId", giftId);
        subscription = ApiManager.getInstence().getDailyService(this)
                .GiftMessage(params)
                .subscribeOn(Schedulers.io())//请求数据
                .observeOn(AndroidSchedulers.mainThread())//显示请求的结果
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug" + "00", errorBody.string());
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
                    public void onNext(BaseBean data) {
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        // The more-actions sheet is closed whatever the result. On success the
                        // gift dialog also closes.
                        if (detailsBottomDialogMore != null && detailsBottomDialogMore.isShowing()) {
                            detailsBottomDialogMore.dismiss();
                        }
                        if ("0000".equals(data.getCode())) {
                            if (payWxAliDialog != null && payWxAliDialog.isShowing()) {
                                payWxAliDialog.dismiss();
                            }
                            ToastUtil.showToast("赠送成功");
                            if (detailsBottomDialogMore != null && detailsBottomDialogMore.isShowing()) {
                                detailsBottomDialogMore.dismiss();
                            }
                        } else {
                            ToastUtil.showToast(data.getMessage());
                        }
                    }
                });
        // re-enable the gift buttons after a short delay to block repeated taps
        handlerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                onC = true;
            }
        }, 1500);

    }

    private void DialogListShow(List<MapleLeafGiftBean.DataBean> dataLists, final String name) {
        // Lists all staff. A pick replaces the stored id and name and updates the name on the gift
        // dialog when it is open.
        payWxAliDialogs = new PayWxAliDialog(this, R.layout.dialog_list_staff, R.style.SelectChangeCarDialog);
        payWxAliDialogs.show();
        TextView tv_cancel = payWxAliDialogs.findViewById(R.id.tv_cancel);
        RecyclerView recyclerView = payWxAliDialogs.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        StaffListAdapter adapters = new StaffListAdapter(this, dataLists, name);
        recyclerView.setAdapter(adapters);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWxAliDialogs.dismiss();
            }
        });
        adapters.setOnItemClickLitener(new StaffListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position, String names) {
                payWxAliDialogs.dismiss();
                MyOrderListNewActivity.this.name = dataLists.get(position).getCnName();
                id = dataLists.get(position).getId();
                if (tv_name != null) {
                    tv_name.setText(MyOrderListNewActivity.this.name);
                }
            }
        });
        payWxAliDialogs.setCancelable(true);
        payWxAliDialogs.setCanceledOnTouchOutside(true);
    }

    private void getCarList(OrderJXZListBean.DataBean quoteListBean) {
        // Asks for cars the order can change to. On success the change dialog is built and shown,
        // and the loading dialog is closed on every path.
        loadingdialog.show();
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("orderId", quoteListBean.getId());
        stringStringMap.put("ckservicing", ckservicing + "");
        stringStringMap.put("rkservicing", rkservicing + "");
        subscription = ApiManager
                .getInstence()
                .getDailyService(this)
                .productListChange(stringStringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProductList>() {
                    @Override
                    public void onCompleted() {
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug" + "00", errorBody.string());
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

    private void createPacketsDialog(final List<ProductList.DataBean> data, String url) {
        // An empty list shows the no-data view. The empty click listener on the content area
        // consumes taps so they do not reach the dialog behind it.
        carDetailDialog = new SelectChangeCarDialog(this, R.layout.activity_car_select, R.style.SelectChangeCarDialog);
        initListDialog(carDetailDialog, data, url);
        TextView tv_title = carDetailDialog.findViewById(R.id.dialog_title);
        tv_title.setText("更换车型");
        if (data.size() == 0) {
            RelativeLayout tv_tongbu = carDetailDialog.findViewById(R.id.ll_no_order);
            tv_tongbu.setVisibility(View.VISIBLE);
        }
        // consume clicks on the content area
        carDetailDialog.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        carDetailDialog.setCancelable(true);
        carDetailDialog.setCanceledOnTouchOutside(true);
    }

    private void initListDialog(final SelectChangeCarDialog carDetailDialog,final List<ProductList.DataBean> carlist,String oss) {
        FrameLayout ll_no_data = carDetailDialog.findViewById(R.id.ll_no_data);
        ScrollView slv = carDetailDialog.findViewById(R.id.slv);
        RecyclerView recyclerview_right = carDetailDialog.findViewById(R.id.recyclerview_right);
        recyclerview_right.setVisibility(View.GONE);
        slv.setVisibility(View.VISIBLE);

        MyListView dialog_car_select_lv = carDetailDialog.findViewById(R.id.dialog_car_select_lv);
        if (carlist.size() > 0) {
            ll_no_data.setVisibility(View.GONE);
        } else {
            ll_no_data.setVisibility(View.VISIBLE);
        }

        dialog_car_select_lv.setAdapter(new CommonAdapter<ProductList.DataBean>(MyOrderListNewActivity.this, carlist, R.layout.change_car_item) {
            @Override
            public void convert(ViewHolder holder, final ProductList.DataBean productList) {
                ImageView iv_car = holder.getView(R.id.iv_car);
                TextView tv_carname = holder.getView(R.id.tv_carname);
                TextView tv_flag = holder.getView(R.id.tv_flag);
                TextView tv_flag2 = holder.getView(R.id.tv_flag2);
                TextView tv_flag3 = holder.getView(R.id.tv_flag3);
                TextView tv_price = holder.getView(R.id.tv_price);
                TextView tv_label1 = holder.getView(R.id.tv_label1);
                TextView tv_label2 = holder.getView(R.id.tv_label2);
                TextView tv_original = holder.getView(R.id.tv_original);

                tv_original.setText("¥" + productList.getOldPrice() + "/天");
                tv_original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                // The struck-through old price shows only when both the switch and the old price
                // are non-zero. Otherwise it stays INVISIBLE, keeping its space.
                if (productList.getIsOpenOldPrice() != 0 && productList.getOldPrice() != 0) {
                    tv_original.setVisibility(View.VISIBLE);
                } else {
                    tv_original.setVisibility(View.INVISIBLE);
                }



                Glide.with(MyOrderListNewActivity.this).load(oss + productList.getProductImage()).into(iv_car);
                tv_carname.setText(productList.getProductName());
                tv_flag.setText(productList.getOutputVolume());
                tv_flag2.setText(productList.getVariableBox());
                tv_flag3.setText(productList.getSeatNumber());
                tv_price.setText(CommonUtils.doubleTrans(productList.getBasicsPrice()));
                if (!"".equals(productList.getLabelNameOne()) && productList.getLabelNameOne() != null) {
                    tv_label1.setVisibility(View.VISIBLE);
                    tv_label1.setText(productList.getLabelNameOne());
                } else {
                    tv_label1.setVisibility(View.GONE);
                }

                if (!"".equals(productList.getLabelNameTwo()) && productList.getLabelNameTwo() != null) {
                    tv_label2.setVisibility(View.VISIBLE);
                    tv_label2.setText(productList.getLabelNameTwo());
                } else {
                    tv_label2.setVisibility(View.GONE);
                }
            }
        });

        dialog_car_select_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Negative positions, such as header rows, only record the click.
                if (position < 0) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }


                final ProductList.DataBean carModelBean = carlist.get(position);

                // An inventory value of "0" means the car is not available for these times, so a
                // notice is shown instead of the detail dialog.
                if (!carModelBean.getCanUseInventory().equals("0")) {
                    bottomFullDialog = new SelectChangeCarDialog(MyOrderListNewActivity.this, R.style.SelectChangeCarDialog);

                    ImageView iv_pic = bottomFullDialog.findViewById(R.id.dialog_car_iv);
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

                    Glide.with(MyOrderListNewActivity.this).load(oss + carlist.get(position).getProductImage()).into(iv_pic);
                    dialog_car_name_tv.setText(carlist.get(position).getProductName());
                    dialog_tv_label1.setText(carlist.get(position).getOutputVolume());
                    dialog_tv_label2.setText(carlist.get(position).getVariableBox());
                    dialog_tv_label3.setText(carlist.get(position).getSeatNumber());

                    if (!"".equals(carlist.get(position).getLabelNameOne()) && carlist.get(position).getLabelNameOne() != null) {
                        tv_label1.setVisibility(View.VISIBLE);
                        tv_label1.setText(carlist.get(position).getLabelNameOne());
                    } else {
                        tv_label1.setVisibility(View.GONE);
                    }

                    if (!"".equals(carlist.get(position).getLabelNameTwo()) && carlist.get(position).getLabelNameTwo() != null) {
                        tv_label2.setVisibility(View.VISIBLE);
                        tv_label2.setText(carlist.get(position).getLabelNameTwo());
                    } else {
                        tv_label2.setVisibility(View.GONE);
                    }

                    dialog_car_price_tv.setText(CommonUtils.doubleTrans(carlist.get(position).getBasicsPrice()));
                    // The old price is the car money, plus the service money for orders that are
                    // not packages. The difference is the new total minus that, rounded to 2
                    // places. For example, total 1200, car 800 and service 100 give an old price
                    // of 900 and a difference of 300.00.
                    if (SkupackageId > 0) {
                        dialog_old_pay_tv.setText(CommonUtils.formatMoney(BigDecimalUtils.add("0", carMoney, 2)));
                    } else {
                        dialog_old_pay_tv.setText(CommonUtils.formatMoney(BigDecimalUtils.add(YzxMoney,carMoney, 2)));
                    }
                    dialog_change_pay_tv.setText(CommonUtils.formatMoney(carlist.get(position).getTotalProductPrice()));

                    if (SkupackageId > 0) {
                        dialog_difference_pay_tv.setText(CommonUtils.formatMoney(BigDecimalUtils.round(BigDecimalUtils.sub(carlist.get(position).getTotalProductPrice(), BigDecimalUtils.add("0", carMoney, 2), 2), 2)));
                    } else {
                        dialog_difference_pay_tv.setText(CommonUtils.formatMoney(BigDecimalUtils.round(BigDecimalUtils.sub(carlist.get(position).getTotalProductPrice(), BigDecimalUtils.add(YzxMoney,carMoney, 2), 2), 2)));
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
                            // Confirming sends the change with the selected car's id, car list,
                            // package id and flag.
                            dialogChangeCar(carlist.get(position).getId(), carlist.get(position).getBasicsPrice() + "", carlist.get(position).getProductName(), carlist.get(position).getCarList(), carlist.get(position).getPackageId(), carlist.get(position).getIsPorsche());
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
                    DialogUtil.showOneBtnNoTitleDialog(MyOrderListNewActivity.this, "当前时间已租完，请换个时间段试试吧~", "朕知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

    }

    private void dialogChangeCar(final String carid, String changeCarPrice, String cartype, String carList, String packageId, String isPorsche) {
        loadingdialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("productID", carid);
        // The order number comes from the one-row OrderDetail that OrderCZ built for this card.
        params.put("orderNo", orderDetail.getData().get(0).getOrderNumber());
        // The car list and package id are sent only when the last argument is not empty and not
        // "0". Otherwise both go as "".
        if (isPorsche != null && !isPorsche.equals("") && !isPorsche.equals("0")) {
            params.put("CidArray", carList);
            params.put("packageId", packageId);
        } else {
            params.put("CidArray", "");
            params.put("packageId", "");
        }

        Log.e("debug00", new Gson().toJson(params));
        subscription = ApiManager.getInstence().getDailyService(this).userChangeCar(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FreeModel>() {
                    @Override
                    public void onCompleted() {
                        loadingdialog.dismiss();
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
                        loadingdialog.dismiss();

                    }

                    @Override
                    public void onNext(FreeModel contentBean) {
                        Log.e("debug00", new Gson().toJson(contentBean));
                        loadingdialog.dismiss();
                        // On success the ongoing list reloads, the change dialog closes and a
                        // notice says the price difference will be collected as a pending item.
                        if (Objects.equals("0000", contentBean.getCode())) {
                            if (detailsBottomDialogMore != null && detailsBottomDialogMore.isShowing()) {
                                detailsBottomDialogMore.dismiss();
                            }
                            getOrderOngoingList(loginPreferences.getString("user_id", ""), 1);
                            carDetailDialog.dismiss();

                            DialogUtil.showTwoBtnNoTitleDialog(MyOrderListNewActivity.this, "您已更换租赁车辆，换车差价将在待支付项目收取",
                                    "确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    },
                                    "取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    });
                        } else {
                            ToastUtil.showToast(contentBean.getMessage());
                        }

                    }
                });

    }

    private void getSCOrder(String DaiPayNumber, String daiType, String orderNumber, final String name, String orderMoney, String orderID, String daiId) {
        // Prepares payment for a pending item, then opens the pending-pay screen. The wallet
        // balance extra falls back to "0" when the server leaves it empty.
        loadingdialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("DaiPayNumber", DaiPayNumber);
        params.put("daitype", daiType);
        subscription = ApiManager.getInstence().getDailyService(this).PrepayDaiWallet(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDaiPayBean>() {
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
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(OrderDaiPayBean contentBean) {
                        loadingdialog.dismiss();
                        if (Objects.equals("0000", contentBean.getCode())) {
                            Intent intent = new Intent(MyOrderListNewActivity.this, DaiZhiFuXPayActivity.class);
                            intent.putExtra("DaiType", daiType);
                            intent.putExtra("DaiorderId", contentBean.getDaiorderId());
                            intent.putExtra("orderNumber", orderNumber);
                            intent.putExtra("name", name);
                            intent.putExtra("daiId", daiId);
                            intent.putExtra("activity", "MyOrderListNewActivity");
                            intent.putExtra("oid", orderID);
                            intent.putExtra("orderMoney", orderMoney);
                            if (contentBean.getTotalAccountMoney() != null && !contentBean.getTotalAccountMoney().equals("")) {
                                intent.putExtra("TotalAccountMoney", contentBean.getTotalAccountMoney());
                            } else {
                                intent.putExtra("TotalAccountMoney", "0");
                            }
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(contentBean.getMessage());
                        }

                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("====", requestCode + "+" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // These result codes from the screens started here reload both lists and close the
        // more-actions sheet.
        if(resultCode==999||resultCode==-5||resultCode==-6){
            getOrderOngoingList(loginPreferences.getString("user_id", ""), 1);
            getOrderWanChengList(0);
            if (detailsBottomDialogMore != null && detailsBottomDialogMore.isShowing()) {
                detailsBottomDialogMore.dismiss();
            }
        }
        switch (requestCode) {
            // Returning from a pay screen started with 10000 also reloads both lists.
            case 10000:
                getOrderOngoingList(loginPreferences.getString("user_id", ""), 1);
                getOrderWanChengList(0);
                if (detailsBottomDialogMore != null && detailsBottomDialogMore.isShowing()) {
                    detailsBottomDialogMore.dismiss();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCoupons(EventPayToDzf event) {
        // Another screen reports a pending payment. Both lists are reloaded.
        if (event == null) return;
        getOrderOngoingList(loginPreferences.getString("user_id", ""), 1);
        getOrderWanChengList(0);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventGoHomeClose(EventGoHomeClose event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventOrderSx(EventOrderSx event) {
        if (event == null) return;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (relet_moneyDialog != null && relet_moneyDialog.isShowing()) {
            relet_moneyDialog.dismiss();
        }
        if (detailsBottomDialogMore != null && detailsBottomDialogMore.isShowing()) {
            detailsBottomDialogMore.dismiss();
        }
        if (reletDate != null && !reletDate.equals("")) {
            reletDate="";
        }
        getOrderOngoingList(loginPreferences.getString("user_id", ""), 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelOrderEvent(EventCancelOrder event) {
        // Type 1 reloads the completed list, runs the ongoing refresh and shows the refund notice.
        // Type 2 reloads both lists. Type 3 closes the screen.
        int type = event.getType();
        if (type == 1) {
            getOrderWanChengList(0);
            EventOrderSx(new EventOrderSx(""));
            showDialogRefund();
        } else if (type == 2) {
            getOrderOngoingList(loginPreferences.getString("user_id", ""), 1);
            getOrderWanChengList(0);
        } else if (type == 3) {
            finish();
        }
    }

    private void showDialogRefund() {
        DialogUtil.showOneBtnNoTitleDialog(this, "订单已经成功退款，金额将退款到“我的-我的钱包中”，请在我的钱包中查收",
                "朕知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
    }

    /**
     * 获取待评价订单
     */
    public void getOrderNotEvaluated(String uid) {

        // Asks for orders waiting for a review. When there is at least one, the first order's oid
        // is stored and the review dialog opened.
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        subscription = ApiManager.getInstence().getDailyService(this).getGetOrderNotEvaluated(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderHomeEvaluatedBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (e instanceof HttpException) {
                            HttpException httpExxeption = (HttpException) e;
                            try {
                                ResponseBody body = httpExxeption.response().errorBody();
                                String s = body.string();
                                Log.e("debug00", s);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(OrderHomeEvaluatedBean model) {

                        if (model.getCode().equals("0000")) {
                            if (model.getData() != null) {
                                if (model.getData().size() != 0) {
                                    oid = model.getData().get(0).getOid();
                                    showDialog();
                                }
                            }
                        }
                    }
                });
    }

    public static int dip2px(Context context, float dpValue) {
        // Rounds to the nearest pixel. For example, 30 dp at density 3.0 gives 90.5, which
        // truncates to 90.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void ScFengYePraiseClick(String product_id, String product_city, String product_name, String order_status) {

        try {
            JSONObject production_json = new JSONObject();
            production_json.put("product_id", product_id);
            production_json.put("product_city", product_city);
            production_json.put("product_name", product_name);
            production_json.put("order_status", order_status);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void showDialog() {
        // Review state is reset each time, so a dialog never starts from a previous review's
        // choices.
        list1.clear();
        list2.clear();
        list3.clear();
        list.clear();
        content = "";
        commonPlatform = "";
        carScene = "";
        sceneRemarks = "";
        // p holds the chosen grade (1, 2 or 3, or 0 before any choice), and po the stage after
        // grading (0 for the content stage, 1 for the scene stage).
        p = 0;  //评价等级 1好评 2一般 3差评
        po = 0; // 用户评论阶段 0 --》1
        agreementDialog = new CenterFullSDialog(MyOrderListNewActivity.this, R.style.AgreementSDialog, R.layout.dialog_fy_evaluate, false);

        final TextView titleTv = (TextView) agreementDialog.findViewById(R.id.tv_dialog_title);
        final ImageView iv_1 = (ImageView) agreementDialog.findViewById(R.id.iv_1);
        final ImageView iv_2 = (ImageView) agreementDialog.findViewById(R.id.iv_2);
        final ImageView iv_3 = (ImageView) agreementDialog.findViewById(R.id.iv_3);
        final LinearLayout ll_title_image = (LinearLayout) agreementDialog.findViewById(R.id.ll_title_image);
        final EditText et_qt = (EditText) agreementDialog.findViewById(R.id.et_qt);
        final TextView dialog_cancel_tv = (TextView) agreementDialog.findViewById(R.id.dialog_cancel_tv);
        final TextView dialog_commit_tv = (TextView) agreementDialog.findViewById(R.id.dialog_commit_tv);
        final DialogEvaluateAdapter dialogEvaluateAdapter = new DialogEvaluateAdapter(MyOrderListNewActivity.this, list);
        RecyclerView recyclerView = (RecyclerView) agreementDialog.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(MyOrderListNewActivity.this, 3, OrientationHelper.VERTICAL, false));
        recyclerView.setAdapter(dialogEvaluateAdapter);
        // Picking a grade rebuilds the three tag sets, shows that grade's tags and disables only
        // the chosen icon, so tapping it again does nothing.
        iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                iv_1.setImageResource(R.drawable.image_praise_true);
                iv_2.setImageResource(R.drawable.image_middle);
                iv_3.setImageResource(R.drawable.image_negative);

                initDataDialog();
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
                dialogEvaluateAdapter.notifyDataSetChanged();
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
                dialogEvaluateAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        dialog_cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Cancelling sends submitType "0" with empty fields. The dialog closes when the
                // response arrives.
                getAddOrderEvaluated(oid, "0", "", "", "", "", "", "");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The button label drives the stages. With "继续评价" (continue), po 0 needs a grade
                // and at least one tag and then moves to scenes. po 1 needs at least one scene and
                // then moves to platforms with the label "提交评价" (submit).
                if (dialog_commit_tv.getText().toString().equals("继续评价")) {
                    if (po == 0) {
                        //继续评价第二阶段
                        if (p == 0) {
                            ToastUtil.showToast("去选择一个评价等级吧");
                        } else {
                            StringBuffer sb = new StringBuffer();
                            // Selected tag names are joined with commas. For example, two selected
                            // tags give "A,B".
                            for (int i = 0; i < list.size(); i++) {
                                boolean status = (boolean) list.get(i).get("status");

                                if (status) {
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
                                po = 1;
                                dialog_commit_tv.setText("继续评价");
                                titleTv.setText("“租车用于哪些场景”");
                                ll_title_image.setVisibility(View.GONE);
                                list.clear();
                                List<String> titles = new ArrayList<>();
                                titles.add("日常出行");
                                titles.add("自驾旅行");
                                titles.add("商务接待");
                                titles.add("其他场景");

                                for (int i = 0; i < titles.size(); i++) {
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    map.put("name", titles.get(i));
                                    map.put("status", false);
                                    list.add(map);
                                }
                                dialogEvaluateAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        //继续评价第三阶段
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < list.size(); i++) {
                            boolean status = (boolean) list.get(i).get("status");
                            if (status) {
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
                            // The free-text scene note is saved before the input is hidden and
                            // cleared for the platform note.
                            sceneRemarks = et_qt.getText().toString();
                            et_qt.setVisibility(View.GONE);
                            et_qt.setHint("请填写其他租车平台～");
                            et_qt.setText("");
                            dialog_commit_tv.setText("提交评价");
                            titleTv.setText("“常用哪些租车平台”");
                            ll_title_image.setVisibility(View.GONE);
                            list.clear();
                            List<String> titles = new ArrayList<>();
                            titles.add("枫叶租车");
                            titles.add("一嗨租车");
                            titles.add("携程旅行");
                            titles.add("悟空租车");
                            titles.add("神州租车");
                            titles.add("其他平台");

                            for (int i = 0; i < titles.size(); i++) {
                                Map<String, Object> map = new HashMap<String, Object>();
                                map.put("name", titles.get(i));
                                map.put("status", false);
                                list.add(map);
                            }
                            dialogEvaluateAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    if (dialog_commit_tv.getText().toString().equals("提交评价")) {
                        // Before sending, the grade is remapped: 1 (good) is sent as 2, 2
                        // (average) as 1, 3 (poor) as 0. A grade of 0 is sent unchanged. The field
                        // p keeps the tapped grade, and appraiseGrade carries the sent value.
                        int appraiseGrade = p;
                        if (p == 1) {
                            appraiseGrade = 2;
                        } else if (p == 2) {
                            appraiseGrade = 1;
                        } else if (p == 3) {
                            appraiseGrade = 0;
                        }
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < list.size(); i++) {
                            boolean status = (boolean) list.get(i).get("status");
                            if (status) {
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

                            // The remarks argument is the text in the input at submit time, which
                            // holds the platform note.
                            getAddOrderEvaluated(oid, "1", "" + appraiseGrade, content, commonPlatform, et_qt.getText().toString(), carScene, sceneRemarks);

                        }
                    }
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


        dialogEvaluateAdapter.setOnItemClickLitener(new DialogEvaluateAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                // Tapping a tag flips its selected flag. The "other platform" and "other scene"
                // tags also show or hide the free-text input.
                boolean status = (boolean) list.get(position).get("status");

                String name = (String) list.get(position).get("name");
                if (status) {
                    list.get(position).put("status", false);
                    if (name.equals("其他平台")) {
                        et_qt.setVisibility(View.GONE);
                    }
                    if (name.equals("其他场景")) {
                        et_qt.setVisibility(View.GONE);
                    }
                } else {
                    list.get(position).put("status", true);
                    if (name.equals("其他平台")) {
                        et_qt.setVisibility(View.VISIBLE);
                    }
                    if (name.equals("其他场景")) {
                        et_qt.setVisibility(View.VISIBLE);
                    }
                }

                dialogEvaluateAdapter.notifyDataSetChanged();
            }
        });

        // The review dialog can only be closed through its buttons.
        agreementDialog.setCancelable(false);
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.show();
    }

    /**
     * Each grade has six tags, all unselected. The lists are rebuilt on every grade tap, so
     * earlier selections are dropped.
     */
    private void initDataDialog() {
        list1.clear();
        list2.clear();
        list3.clear();

        List<String> titles = new ArrayList<>();
        titles.add("出行顾问热情有礼");
        titles.add("服务周到细致");
        titles.add("车辆高端大气");
        titles.add("APP界面新颖舒适");
        titles.add("内饰干净整洁");
        titles.add("下单方便快捷");

        for (int i = 0; i < titles.size(); i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("name", titles.get(i));
            map.put("status", false);
            list1.add(map);
        }

        titles.clear();
        titles.add("送车店准确且守时");
        titles.add("服务耐心");
        titles.add("车内舒适整洁");
        titles.add("APP界面新颖舒适");
        titles.add("内饰干净整洁");
        titles.add("下单方便快捷");

        for (int i = 0; i < titles.size(); i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("name", titles.get(i));
            map.put("status", false);
            list2.add(map);
        }

        titles.clear();
        titles.add("下单操作不方便");
        titles.add("退款不及时");
        titles.add("内饰肮脏");
        titles.add("服务态度差");
        titles.add("辱骂乘客");
        titles.add("车辆故障");

        for (int i = 0; i < titles.size(); i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("name", titles.get(i));
            map.put("status", false);
            list3.add(map);
        }
    }

    /**
     * 提交订单评价
     */
    public void getAddOrderEvaluated(String oid, String submitType, String appraiseGrade, String content, String commonPlatform, String remarks, String carScene, String sceneRemarks) {

        // submitType "0" means cancel and "1" means submit. Every field goes as a string, and
        // empty strings are sent when cancelling.
        Map<String, String> params = new HashMap<>();
        params.put("oid", oid);
        params.put("submitType", submitType); //0取消  1提交评价
        params.put("appraiseGrade", appraiseGrade);
        params.put("content", content);//评论内容
        params.put("commonPlatform", commonPlatform);//常用租车平台
        params.put("remarks", remarks);//其他租车平台
        params.put("carScene", carScene);//租车场景
        params.put("sceneRemarks", sceneRemarks);//其他场景
        subscription = ApiManager.getInstence().getDailyService(this).getAddOrderEvaluated(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (e instanceof HttpException) {
                            HttpException httpExxeption = (HttpException) e;
                            try {
                                ResponseBody body = httpExxeption.response().errorBody();
                                String s = body.string();
                                Log.e("debug00", s);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(BaseBean model) {

                        // The dialog closes whether the server accepts the review or not. Only a
                        // failure shows the message.
                        if (model.getCode().equals("0000")) {
                            if (agreementDialog != null && agreementDialog.isShowing()) {
                                agreementDialog.dismiss();
                            }
                        } else {
                            if (agreementDialog != null && agreementDialog.isShowing()) {
                                agreementDialog.dismiss();
                            }
                            ToastUtil.showToast(model.getMessage());
                        }
                    }
                });
    }

    private void status(OrderJXZListBean.DataBean dataBean) {
        // Maps the card status to the analytics label. Empty, renewal-pending and any unknown
        // status all map to "等待支付" (awaiting payment).
        if (dataBean.getOrderStatusTwo().equals("已支付")) {
            order_status = "支付成功";
        } else if (dataBean.getOrderStatusTwo().equals("待支付")) {
            order_status = "等待支付";
        } else if (dataBean.getOrderStatusTwo().equals("订单完成")) {
            order_status = "已完成";
        } else if (dataBean.getOrderStatusTwo().equals("违章核查")) {
            order_status = "违章核查";
        } else if (dataBean.getOrderStatusTwo().equals("车使用中")) {
            order_status = "用车中";
        } else if (dataBean.getOrderStatusTwo().equals("管家送车")) {
            order_status = "管家送车";
        } else if (dataBean.getOrderStatusTwo().equals("退款中")) {
            order_status = "退款中";
        } else if (dataBean.getOrderStatusTwo().equals("已退款")) {
            order_status = "已退款";
        } else if (dataBean.getOrderStatusTwo().equals("")) {
            order_status = "等待支付";
        } else if (dataBean.getOrderStatusTwo().equals("续租待支付")) {
            order_status = "等待支付";
        } else {
            order_status = "等待支付";
        }
    }

    private void DialogShowZmMy(OrderJXZListBean.DataBean postion) {
        detailsBottomDialogZmMy = new OrderDetailsBottomDialog(this, R.layout.dialog_my_yj_xq,
                R.style.SelectChangeCarDialog);
        detailsBottomDialogZmMy.show();
        ImageView iv_back = detailsBottomDialogZmMy.findViewById(R.id.iv_back);
        TextView tv_zc_yj = detailsBottomDialogZmMy.findViewById(R.id.tv_zc_yj);
        TextView tv_zc_wz = detailsBottomDialogZmMy.findViewById(R.id.tv_zc_wz);
        TextView tv_wz_wz = detailsBottomDialogZmMy.findViewById(R.id.tv_wz_wz);
        TextView tv_wz_yj = detailsBottomDialogZmMy.findViewById(R.id.tv_wz_yj);
        LinearLayout ll_bg_my = detailsBottomDialogZmMy.findViewById(R.id.ll_bg_my);
        LinearLayout ll_bot = detailsBottomDialogZmMy.findViewById(R.id.ll_bot);
        TextView tv_all_cash = detailsBottomDialogZmMy.findViewById(R.id.tv_all_cash);
        TextView tv_vip_jm = detailsBottomDialogZmMy.findViewById(R.id.tv_vip_jm);
        TextView tv_zm = detailsBottomDialogZmMy.findViewById(R.id.tv_zm);
        // The credit threshold text is shown only when the ongoing-list response carried one.
        if (SesameSeed != null) {
            tv_zm.setText("芝麻信用≥" + SesameSeed+"分有机会享受免押");
        }
        String vip_jm;
        // A missing member relief counts as 0. Both deposit values must be text that BigDecimal
        // can parse.
        if (postion.getTotalMemberRelief() == null) {
            vip_jm = "0";
        } else {
            vip_jm = postion.getTotalMemberRelief() + "";
        }

        // Empty listener so taps on the bottom area do not close or pass through the sheet.
        ll_bot.setOnClickListener(v -> {

        });
        // These three values are kept in fields because MyHandler compares them when the
        // authorization result arrives.
        CutCarDeposit = new BigDecimal(vip_jm);
        String myyj = postion.getCarCarDeposit() + "";// 车辆押金
        CarDeposit = new BigDecimal(myyj);
        String wzyj = postion.getCarRegulationsDeposit() + "";// 违章押金
        RegulationsDeposit = new BigDecimal(wzyj);

        tv_zc_yj.setText("¥" + CommonUtils.formatMoney(CarDeposit.doubleValue()) + "(可退)");
        tv_wz_yj.setText("¥" + CommonUtils.formatMoney(RegulationsDeposit.doubleValue()) + "(可退)");
        tv_zc_wz.setText("取车时支付" +
                CommonUtils.formatMoney(CarDeposit.doubleValue()) +
                "元车辆押金，若无车损，还车时退还押金");
        tv_wz_wz.setText("还车时解冻" +
                CommonUtils.formatMoney(RegulationsDeposit.doubleValue()) +
                "元违章押金，若无违章，会在还车后30天左右退还押金");
        tv_vip_jm.setText("会员已减免 ¥" + CommonUtils.formatMoney(CutCarDeposit.doubleValue()));
        // Amount still due is car deposit plus violation deposit minus the member relief. For
        // example, 3000 + 2000 − 1000 shows 4000.
        tv_all_cash.setText("¥" + CommonUtils.formatMoney(CarDeposit.add(RegulationsDeposit).subtract(CutCarDeposit).doubleValue()));

        iv_back.setOnClickListener(v -> detailsBottomDialogZmMy.dismiss());
        ll_bg_my.setOnClickListener(v -> {
            // The loading dialog opens before the request and is closed in its callbacks.
            // Blind-box orders use their own authorization endpoint.
            loadingdialog.show();
            detailsBottomDialogZmMy.dismiss();
            SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
            if (blindboxkeyId != null && !blindboxkeyId.equals("") && !blindboxkeyId.equals("0")) {
                getAuthInfoMH(postion.getId(), preferences.getString("user_id", ""));
            } else {
                getAuthInfo(postion.getId(), preferences.getString("user_id", ""));
            }
            ScZhimaDepositfreeClick();
        });

        detailsBottomDialogZmMy.setCancelable(true);
        detailsBottomDialogZmMy.setCanceledOnTouchOutside(true);
    }

    private void detailsBottomDialogMore(int position) {
        // Outcome sheet: 1 shows full relief, 2 partial relief and any other value failure. The
        // copy comes from the beans getServiceInfos stored, so that request must have succeeded
        // first.
        detailsBottomDialogMoreYJ = new CheckOrderDetailsBottomDialog(this, R.layout.dialog_check_order_zm_bottom,
                R.style.SelectChangeCarDialog);
        detailsBottomDialogMoreYJ.show();

        TextView tv_title = detailsBottomDialogMoreYJ.findViewById(R.id.tv_title);
        TextView tv_text = detailsBottomDialogMoreYJ.findViewById(R.id.tv_text);
        TextView tv_ok = detailsBottomDialogMoreYJ.findViewById(R.id.tv_ok);
        MyListView lv_text = detailsBottomDialogMoreYJ.findViewById(R.id.lv_text);
        if (position == 1) {
            tv_title.setText("押金双免成功");
            tv_text.setText(FreeDepositSuccess.getCopywritingDetails());
            lv_text.setAdapter(new CheckOrderZmMyAllAdapter(MyOrderListNewActivity.this, FreeDepositSuccess.getReliefSuccessCopy()));
        } else if (position == 2) {
            tv_title.setText("押金部分减免成功");
            tv_text.setText(PartialReliefOK.getCopywritingDetails());
            lv_text.setAdapter(new CheckOrderZmMyBfAdapter(MyOrderListNewActivity.this, PartialReliefOK.getReliefSuccessCopy()));
        } else {
            tv_title.setText("押金减免失败");
            tv_text.setText(inevitablyCopywritingBean.getCopywritingDetails());
            lv_text.setAdapter(new CheckOrderZmMyQBmAdapter(MyOrderListNewActivity.this, inevitablyCopywritingBean.getReliefSuccessCopy()));
        }
        tv_ok.setOnClickListener(v -> {
            detailsBottomDialogMoreYJ.dismiss();
        });
        detailsBottomDialogMoreYJ.setCancelable(false);
        detailsBottomDialogMoreYJ.setCanceledOnTouchOutside(false);
    }

    private void getServiceInfos(String blindboxkeyId, String keyId, String id) {
        Map<String, String> stringStringMap = new HashMap<>();
        Log.e("-----","1");
        // Blind-box orders are looked up by box id and the rest by product id.
        if (blindboxkeyId != null && !blindboxkeyId.equals("") && !blindboxkeyId.equals("0")) {
            stringStringMap.put("blindBoxId", blindboxkeyId);
        } else {
            stringStringMap.put("productId", keyId);
        }
        SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        stringStringMap.put("uid", preferences.getString("user_id", ""));
        stringStringMap.put("oid", id);
        stringStringMap.put("versionDistinction", "1");
        subscription = ApiManager.getInstence().getDailyService(this).
                enjoymentList(stringStringMap).
                subscribeOn(Schedulers.io())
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
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(Enjoyment mData) {
                        Log.e("-----",new Gson().toJson(mData));
                        // Stores the relief copy for the three outcomes. Any other code only shows
                        // the message.
                        if ("0000".equals(mData.getCode())) {
                            PartialReliefOK = mData.getPartialReliefOK();
                            FreeDepositSuccess = mData.getFreeDepositSuccess();
                            inevitablyCopywritingBean = mData.getInevitablyCopywriting();
                        } else {
                            ToastUtil.showToast(mData.getMessage());
                        }
                    }
                });
    }

    // Sensors Analytics
    private void ScZhimaDepositfreeClick() {
        JSONObject properties = new JSONObject();
    }

    private void ScMyJourneysView(String order_number) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("total_order_number", order_number);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScOrderDetailInfoClick(String order_status,
                                        String pick_time, String return_time) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("order_status", order_status);
            properties.put("pick_time", pick_time);
            properties.put("return_time", return_time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScMoreOrderOperationsClick(String order_id, String order_status) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("order_id", order_id);
            properties.put("order_status", order_status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScCancelOrderClick(String order_id, String pick_location, String return_location) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("order_id", order_id);
            properties.put("product_id", product_id);
            properties.put("product_city", product_city);
            properties.put("product_name", product_name);
            properties.put("order_status", order_status);
            properties.put("cancel_pickup_time_interval", DateUtil.getTimeC(fStartTime));
            properties.put("pick_time", fStartTime);
            properties.put("return_time", xOverTime);
            properties.put("pick_location", pick_location);
            properties.put("return_location", return_location);
            properties.put("cost_detail", cost_detail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void authV2(String authInfo) {
        // The authorization call runs on its own thread, and its result map is posted to myHandler
        // as message 0 so it is handled on the main thread.
        Runnable authRunnable = () -> {
            AuthTask authTask = new AuthTask(MyOrderListNewActivity.this);
            Map<String, String> result = authTask.authV2(authInfo, true);
            Message msg = new Message();
            msg.what = 0;
            msg.obj = result;
            myHandler.sendMessage(msg);
        };
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Turns the authorization result into a reload on success or into an outcome sheet otherwise.
     */
    private class MyHandler extends Handler {
        private WeakReference<MyOrderListNewActivity> mWeakReference;

        public MyHandler(MyOrderListNewActivity activity) {
            this.mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // resultStatus 为“9000”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast("芝麻信用押金支付成功");
                        getOrderOngoingList(loginPreferences.getString("user_id", ""), 1);
                    } else {
                        if (CutCarDeposit.compareTo(BigDecimal.ZERO) > 0) {
                            if (CutCarDeposit.compareTo(CarDeposit.add(RegulationsDeposit)) ==0) {
                                detailsBottomDialogMore(1);
                            } else {
                                detailsBottomDialogMore(2);
                            }
                        } else {
                            detailsBottomDialogMore(3);
                        }
                    }

                    break;
                }
            }
        }
    }

    public void getAuthInfo(String id, String user_id) {
        // Asks the server for the authorization string for a regular order, then hands it to
        // authV2. Any other code shows the message and stops.
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("OrderKey_Id", id);
        stringStringHashMap.put("UserKey_Id", user_id);
        stringStringHashMap.put("VersionDistinction", "1");

        subscription = ApiManager.getInstence().getDailyService(this)
                .UsesesamefreeChargeThree(stringStringHashMap)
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
                    public void onNext(AliPayModel mData) {
                        loadingdialog.dismiss();
                        if ("0000".equals(mData.getCode())) {
                            authV2(mData.getData());
                        } else {
                            ToastUtil.showToast(mData.getMessage());

                        }

                    }
                });
    }

    public void getAuthInfoMH(String id, String user_id) {
        // Same as getAuthInfo, but for blind-box orders, which use their own endpoint.
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("OrderKey_Id", id);
        stringStringHashMap.put("UserKey_Id", user_id);
        stringStringHashMap.put("VersionDistinction", "1");

        subscription = ApiManager.getInstence().getDailyService(this)
                .UsesesamefreeChargeThreeBlindBox(stringStringHashMap)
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
                    public void onNext(AliPayModel mData) {
                        loadingdialog.dismiss();
                        if ("0000".equals(mData.getCode())) {
                            authV2(mData.getData());
                        } else {
                            ToastUtil.showToast(mData.getMessage());

                        }

                    }
                });
    }

    /**
     * Creates the renewal order once a location fix arrives. isFirst makes it act on only one fix
     * per payment attempt, and the order responses set it back to true.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (!isFirst)
                return;
            latitude = bdLocation.getLatitude();
            longitude = bdLocation.getLongitude();
            // The city text drops the character "市". One prefecture name is replaced by a shorter
            // city name for the request.
            if (bdLocation.getCity() != null)
                city = bdLocation.getCity().replace("市", "");
            if (!"".equals(city) && city != null && "伊犁哈萨克自治州".equals(bdLocation.getCity()))
                city = "伊宁";
            // The client is stopped after the first fix it accepts.
            locationClient.stop();
            // A chosen package goes through the package endpoint with its id. A blind-box order
            // (id not empty and not "0") goes through the box endpoint. Anything else uses the
            // package endpoint with no package.
            if ((renewalPackageId != null) && !(renewalPackageId.equals(""))) {
                PreToPayPackage(reletTime, serviceId, days, renewalPackageId);
            } else if ((blindboxkeyId != null) && !(blindboxkeyId.equals(""))
                    && !(blindboxkeyId.equals("0"))) {
                PreToPayBox(reletTime, serviceId, days);
            } else {
                PreToPayPackage(reletTime, serviceId, days, "");
            }
            if (isFinishing()) return;
            // Blocks further fixes from creating another order until a response sets isFirst back
            // to true. When the screen is finishing, the flag is left unchanged.
            isFirst = false;
        }
    }

}
