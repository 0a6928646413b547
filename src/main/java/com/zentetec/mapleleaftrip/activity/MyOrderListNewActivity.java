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

// Order list screen: ongoing orders in a pager, completed orders in a list below.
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
    @BindView(R.id.ll_no_data)
    FrameLayout llNoData;
    @BindView(R.id.tv_no_wifi)
    TextView tvNoWifi;

    @BindView(R.id.ll_go_pay)
    LinearLayout llGoPay;

    @BindView(R.id.tv_order_dzf_num)
    TextView tvOrderDzfNum;
    @BindView(R.id.tv_order_dzf_money)
    TextView tvOrderDzfMoney;
    @BindView(R.id.tv_go_pay)
    TextView tvGoPay;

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

    @BindView(R.id.sl_my_scrollview)
    MyOrderScrollView slMyScrollview;

    @BindView(R.id.tv_lishi)
    TextView tv_lishi;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_jx_order_num)
    TextView tvJxOrderNum;
    @BindView(R.id.iv_order_gd)
    ImageView iv_order_gd;

    @BindView(R.id.ll_zhu)
    LinearLayout ll_zhu;
    //历史订单listview的adapter
    private MyOrderLiShiListAdapter myOrderLiShiListAdapter;
    private List<OrderWanChengListBean.DataBean> dataBeans = new ArrayList<>();
    private List<OrderJXZListBean.DataBean> mData = new ArrayList<>();

    //历史订单列表被点击条目的position
    private int positionItem;
    private int page = 1;
    private static final int SDK_AUTH_FLAG = 0;

    @BindView(R.id.tv_else)
    TextView tvElse;

    private SharedPreferences loginPreferences;

    Loadingdialog loadingdialog;

    NumPicker2 np;
    private double originalPrice;
    private double price;
    private String city = "";
    private String mobileType = "";
    private String equipmentNum = "";
    Handler handler = new Handler();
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
    private int rkservicing, ckservicing;
    private String fStartTime;

    private String Discount;
    private String product_id;
    private String product_city;

    private String enjoymentSingle, enjoymentSingleName;

    private Enjoyment.FreeDepositSuccessBean FreeDepositSuccess;
    private Enjoyment.PartialReliefOKBean PartialReliefOK;
    private Enjoyment.InevitablyCopywritingBean inevitablyCopywritingBean;
    private boolean IsCarProject;
    private SelectChangeCarDialog bottomFullDialog;
    private SelectChangeCarDialog carDetailDialog;
    private Subscription subscription;
    private int serviceId;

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
    private String xOverTime;
    private String OrderNumber;
    private String days;
    String ddzx_totalMoney;//订单金额
    String ddzx_discountMoney;
    String ddzx_carMoney;
    String ddzx_enjoyServiceMoney;
    String daiId;
    String DaiType;
    String DaiPayNumber;
    private String tvLabel1;
    private String tvLabel2;
    private String tvLabel3;

    int SkupackageId;
    String orderID;
    String cost_detail;
    String id;
    String name;

    private double CouponPrice;
    String orderMoney;
    String OrderId;

    String gearbox;
    String engine_displacement;
    String seats;

    private int discountisopen;
    private String vipDiscount;
    private double dayYH;

    String reletDate;
    private String reletTime;
    private int fetchServiceTime = 3;
    private int returnServiceTime = 3;
    String pname;
    private String SesameSeed;
    private boolean hDStatus = true;

    private boolean statusG = true;

    String order_status;

    int unused;

    SimpleDateFormat yyyy = new SimpleDateFormat("yyyy");
    SimpleDateFormat MM = new SimpleDateFormat("MM");

    MyHandler myHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list_new);
        // Views must be bound before initView and the title setup below, because they use the
        // bound fields.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy. Both calls must stay paired, or the bus
        // keeps a reference to a finished activity.
        EventBus.getDefault().register(this);
        myHandler= new MyHandler(this);
        initView();
        tvTitle.setText("我的行程");
        tvElse.setText("开发票   ");
        tvElse.setTextColor(Color.parseColor("#222222"));
        tvElse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyOrderListNewActivity.this, MyHomeInvoiceActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Preferences must be loaded before getOrderOngoingList, which reads "user_id" from them.
        loginPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        loadingdialog = new Loadingdialog(MyOrderListNewActivity.this, R.style.loading_dialog);

        getKG();
        // Ongoing and completed lists load independently at start. The completed list is called
        // with 0 here and with 1 when loading more.
        getOrderOngoingList(loginPreferences.getString("user_id", ""), 1);
        getOrderWanChengList(0);

        tvNoOrderBot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The home screen is told to close before this one finishes, so the tap leaves
                // both.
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

    /**
     * Delivered on the main thread. An EventBillResult of type 1 closes this screen, and every
     * other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBillResult event) {
        int type = event.getType();
        if (type==1){
            finish();
        }
    }

    private void initViewS(String url) {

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
        // Left and right buttons both go through OrderCZ, told apart by 0 and 1. The detail
        // callback is left empty.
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
                // isNormal() picks which detail screen opens. Both use request code 0, so a result
                // from either one is handled the same way.
                if (mData.get(position).isNormal()) {
                    Intent intent1 = new Intent(MyOrderListNewActivity.this, OrderDetailsNewActivity.class);
                    intent1.putExtra("order_id", mData.get(position).getId());
                    startActivityForResult(intent1, 0);
                    // Analytics for the pager uses the activity's order_status field. The history
                    // list below passes each row's getOrderStatusTwo() instead.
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
        // Nested scrolling is off so this list moves with the enclosing MyOrderScrollView. The
        // bottom-reached callback below depends on that scroll view, not on the RecyclerView.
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

            @Override
            public void onItemClickDelete(View itemView, int position) {
                // The tapped position is kept in a field because the dialog's listeners are
                // created only once and read positionItem when confirm is pressed, so a delete
                // always acts on the row tapped most recently.
                positionItem = position;
                dialogShow();

            }
        });
        // The pay button passes the row's pending payment number, type, order number, product
        // name, amount, id and DaiID to getSCOrder.
        myOrderLiShiListAdapter.setOnGoPayClickLitener(new MyOrderLiShiListAdapter.OnGoPayClickLitener() {
            @Override
            public void onGoPayClickLitener(int position) {
                // Payment starts only when the row has a non-null, non-empty DaiPayNumber.
                // Otherwise the tap does nothing.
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
        // The confirm dialog is built only on first use. Later calls just show it again with the
        // same listeners, so the setup code below runs once per activity.
        if (randomRentIntroDialog == null) {
            randomRentIntroDialog = new RandomRentIntroDialog(this, R.style.SelectChangeCarDialog, R.layout.dialog_extract);
            TextView tv_dialog_intro = randomRentIntroDialog.findViewById(R.id.tv_dialog_intro);
            ((TextView) randomRentIntroDialog.findViewById(R.id.tv_no)).setText("确定");
            ((TextView) randomRentIntroDialog.findViewById(R.id.tv_yes)).setText("取消");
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
            // setCancelable(false) comes after setCanceledOnTouchOutside(true) and wins, so
            // neither back nor an outside tap closes the dialog. Only the two buttons do.
            randomRentIntroDialog.setCancelable(false);
        } else {
            randomRentIntroDialog.show();
            // Cancelable is set to false again on every reshow, so both paths leave the dialog in
            // the same state.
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
    /**
     * Amounts are kept as strings and start at "0" rather than null.
     */
    private String carMoney = "0";
    private String YzxMoney = "0";
    String reletDelayTime = "";
    final SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private String CouponId = "";
    private String cpIsOpen = "";
    /**
     * Hour and minute pairs give default windows of 06:15–21:30 and 08:00–17:30.
     */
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

}
