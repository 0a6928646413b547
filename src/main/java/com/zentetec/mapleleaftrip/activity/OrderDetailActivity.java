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

/**
 * Leaves this screen out of the analytics SDK's automatic page-view events.
 */
@SensorsDataIgnoreTrackAppViewScreen
public class OrderDetailActivity extends BaseActivity implements AheadGetCarView.AheadGetCarListener, DelayedGetCarView.DelayedGetCarListener, AheadReturnCarView.AheadReturnCarListener, DelayedReturnCarView.DelayedReturnCarListener {

    @BindView(R.id.lv_pay_list)
    MyListView lv_pay_list;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_reload)
    TextView tvReload;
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
    @BindView(R.id.ll_tobepaid)
    LinearLayout llTobepaid;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_setime)
    TextView tvOrderSetime;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.rl_call_master)
    RelativeLayout rlCallMaster;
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
    @BindView(R.id.ll_getcar_bottom)
    LinearLayout llGetcarBottom;
    @BindView(R.id.tv_delayedreturncar)
    TextView tvDelayedreturncar;
    @BindView(R.id.tv_aheadreturncar)
    TextView tvAheadreturncar;
    @BindView(R.id.ll_returncar_bottom)
    LinearLayout llReturncarBottom;
    @BindView(R.id.rl_relet_bottom)
    TextView rlReletBottom;

    @BindView(R.id.tv_get_back_service_price)
    TextView tvGetBackServicePrice;
    @BindView(R.id.tv_clyajin_label)
    TextView tvClyajinLabel;
    @BindView(R.id.tv_wzyajin_label)
    TextView tvWzyajinLabel;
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

    @BindView(R.id.rl_red)
    RelativeLayout rl_red;
    @BindView(R.id.tv_red_price)
    TextView tvRedPrice;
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
    @BindView(R.id.rl_plans)
    RelativeLayout rlPlans;
    @BindView(R.id.tv_plans_name)
    TextView tvPlansName;
    @BindView(R.id.tv_plans_price)
    TextView tvPlansPrice;
    @BindView(R.id.rl_cancel_2)
    RelativeLayout rlCancel2;
    @BindView(R.id.change_car_tv)
    TextView changeCarTv;

    @BindView(R.id.tv_price_bottom)
    TextView tvPriceBottom;
    @BindView(R.id.rl_appraise_bottom)
    RelativeLayout rlAppraiseBottom;
    @BindView(R.id.rl_invitation_employees)
    RelativeLayout rlInvitationEmployees;
    @BindView(R.id.ll_label)
    LinearLayout ll_label;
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
    @BindView(R.id.tv_fy_fabulous)
    TextView tv_fy_fabulous;
    @BindView(R.id.rl_full_layout)
    LinearLayout fullLayout;

    TextView tv_name;

    private SelectChangeCarDialog bottomFullDialog, carDetailDialog;
    PayWxAliDialog payWxAliDialog;
    PayWxAliDialog payWxAliDialogs;
    private double CutPrice;
    private boolean IsCarProject;
    private double newPrice;
    private double tLCarDepositReduction;
    private double price;
    private double originalPrice;
    private String vipDiscount;
    private String Discount;
    ReletDialog2 dialog;
    Relet_MoneyDialog relet_moneyDialog;
    private String reletTime;
    String reletDate;
    NumPicker2 np;
    private String days;
    private String orderId;
    String reletDelayTime = "";
    private String fStartTime, fOverTime,xOverTime;
    private final static int SDK_AUTH_FLAG = 0;
    String type = "";

    private int CouponLimits;
    private double CouponPrice;
    private int CouponType;
    private String CouponId = "";
    private boolean isCoupon;
    private String cpIsOpen = "";
    AheadGetCarView aheadGetCarView;
    AheadReturnCarView aheadReturnCarView;
    DelayedGetCarView delayedGetCarView;
    DelayedReturnCarView delayedReturnCarView;
    private String getCarAddress, getCarCity;
    private String backCarAddress, backCarCity;
    String before_upgrade_price;
    String upgrade_pickup_time_interval;
    /**
     * Holds the time when the activity was built, not the time of cancellation.
     */
    String cancel_pickup_time_interval = DateFormatUtils.getNowTime();
    private String blindboxkeyId;
    private String callNum;
    private int changeCarTime;
    String cost_detail;
    String seats;
    String engine_displacement;
    String gearbox;
    private double dayYH;
    private int discountisopen;
    private String gradeName;
    String id;
    String name;
    private double latitude;
    private double longitude;
    private Loadingdialog loadingdialog;
    private LocationClient locationClient;
    MyHandler myHandler;
    OrderDetail orderDetail;
    String order_status;
    private OrderPayUserAdapter orderPayUserAdapter;
    private RenewalPackageAdapter renewalPackageAdapter;
    private int serviceId;
    private Subscription subscription;
    int unused;

    /**
     * Pickup window defaults (6:15 to 21:30), used until saveOrTake("get") replaces them.
     */
    private int beginHour = 6;
    private int beginMin = 15;
    private int endHour = 21;
    private int endMin = 30;
    /**
     * Return window defaults (8:00 to 17:30), used until saveOrTake with another type replaces
     * them.
     */
    private int tbeginHour = 8;
    private int tbeginMin = 0;
    private int tendHour = 17;
    private int tendMin = 30;
    private int fetchServiceTime = 3;
    private int returnServiceTime = 3;
    private int ckservicing;
    private int rkservicing;
    private String mobileType = "";
    private String equipmentNum = "";
    private String carPrice = "";
    private String imgUrl = "";
    private List<OrderDetail.DaiPaiListBean> dates = new ArrayList<>();
    /**
     * Kept as strings with "0" as the starting amount.
     */
    private String carMoney = "0";
    private String YzxMoney = "0";
    boolean orderDetaType = true;
    SimpleDateFormat yyyy = new SimpleDateFormat("yyyy");
    SimpleDateFormat MM = new SimpleDateFormat("MM");
    private boolean status = true;
    private boolean isFirst = true;
    private String renewalPackageId = "";
    private String renewalPackageName = "";
    private String TotalSum = "";
    private String DiscountTotal = "";
    private int IsDayDiscount = 0;
    private String BindDayDiscount = "";
    private boolean onC = true;
    Handler handlerView = new Handler();
    List<MapleLeafGiftBean.DataBean> dataLists = new ArrayList<>();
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
    String oid = "";

    @OnClick(R.id.btn_back)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.tv_reload)
    public void reload(View view) {
        // The spinner is shown before the request; the no-network view offers this retry.
        loadingdialog.show();
        orderDetails(orderId);
    }

    @OnClick(R.id.rl_to_pay)
    public void toPay(View view) {
        // The payment request is sent first, and the analytics event is logged after it with the
        // product fields from the last detail load.
        postRePay();
        ScPaymentClick(product_id,product_city,product_name,pick_time,return_time,pick_location,return_location,cost_detail);
    }

    Handler handler = new Handler();

    CenterFullSDialog agreementDialog;

    /**
     * Parses the pickup ("get") or return service window from "HH:mm" strings and stores it with
     * its fee and per-person service value. Both strings need a ':' and numeric parts on each
     * side, or parseInt / the array index throws. Any type other than "get" updates the return
     * window.
     */
    private void saveOrTake(String stime, String etime, int servepay, String type, int everyoneServe) {
        String[] s = stime.split(":");
        String[] e = etime.split(":");
        // Until this runs, the field defaults stay in force: pickup 6:15 to 21:30, return 8:00 to
        // 17:30, and a service time of 3 for both.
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

    @OnClick(R.id.rl_call_master)
    public void call(View view) {
        DialogUtil.showTwoBtnNoTitleDialog(this, callNum, "呼叫", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // places the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + callNum);
                intent.setData(data);
                startActivity(intent);
                ScContactHousekeeperClick(product_id,product_city,product_name);
                // These anonymous listeners are not bound through ButterKnife, so the click is
                // reported to analytics by hand.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }
    @OnClick(R.id.tv_fy_fabulous)
    public void fabulous(View view){
        getMapleLeafGift();
        ScFengYePraiseClick(product_id,product_city,product_name,order_status);
    }
    @OnClick({R.id.tv_get_map, R.id.tv_back_map})
    public void toMap(View view) {
        Intent intent = new Intent(this, ShowAddressMapActivity.class);
        // QhcShopStatus is a comma list: index 0 is the pickup store type and index 1 is the
        // return store type. With fewer than two parts, the return-map branch throws. orderDetail
        // must already be loaded, or this call fails on null.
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
                // The return map gets xOverTime, while the pickup map gets fStartTime.
                intent.putExtra("time", xOverTime);       //时间
                intent.putExtra("type", "back");            //取车?还车
                intent.putExtra("storeType", ""+split[1]);
                break;
        }
        startActivity(intent);
    }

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
        // Request code 20000 must match the branch in onActivityResult that hides the review
        // button.
        startActivityForResult(intent, 20000);
    }

    @OnClick(R.id.change_car_tv)
    public void changeCar(View view) {
        getCarList();

        ScVehicleUpgradeClick(product_id,product_city,product_name,order_status,
                pick_time, DateUtil.getTimeC(pick_time),before_upgrade_price,product_name,seats,engine_displacement,gearbox,cost_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Binding must come before any @BindView field is touched below.
        ButterKnife.bind(this);
        WindowUtils.DarkTitle(this);

        // Paired with the unregister in onDestroy; both must stay, or the bus keeps a reference to
        // a finished activity.
        EventBus.getDefault().register(this);
        myHandler = new MyHandler(this);
        // All later detail, reload and map requests use this id. It is null if the caller did not
        // pass "order_id".
        orderId = getIntent().getStringExtra("order_id");
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        llRentCarShow1.setVisibility(View.GONE);
        llRentCarShow2.setVisibility(View.VISIBLE);
        tvRule.setVisibility(View.VISIBLE);
        orderPayUserAdapter = new OrderPayUserAdapter(this, dates);
        lv_pay_list.setAdapter(orderPayUserAdapter);
        // Falls back to an empty id when no user is stored in "login_pref".
        String id = getSharedPreferences("login_pref", MODE_PRIVATE).getString("user_id", "");
        getOrderNotEvaluated(id);
    }

    @BindView(R.id.tv_notice)
    TextView tvNotice;

    private String enjoymentSingle, enjoymentSingleName;
    private String CouponName;
    private String city = "";

    String product_id, product_city, product_name;
    String return_time, return_location, pick_time, pick_location;
    private String getMaster, backMaster;
    @Override
    protected void onResume() {
        super.onResume();
        // When orderDetaType is false, resuming skips the refresh and keeps the current screen as
        // it is.
        if(!orderDetaType)return;
        loadingdialog.show();
        // Hides the content and all three bottom action bars before reloading. This stops the
        // actions of an old order state from showing while the new detail loads. Because it runs
        // on every resume, coming back from any child screen refetches the order.
        fullLayout.setVisibility(View.INVISIBLE);
        rlReletBottom.setVisibility(View.GONE);
        llGetcarBottom.setVisibility(View.GONE);
        llReturncarBottom.setVisibility(View.GONE);
        orderDetails(orderId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still in flight, so its callback does not touch views after destroy.
        if (subscription != null) {
            if (!subscription.isUnsubscribed())
                subscription.unsubscribe();
        }
        // Dismisses every dialog that may still be showing, so no window leaks from the destroyed
        // activity.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10000 ends this screen for any result code and passes 10000 back to the caller.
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

}
