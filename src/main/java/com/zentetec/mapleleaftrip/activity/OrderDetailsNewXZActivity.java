/*
 * Shows one lease-extension order that still awaits payment, lets the user pay for it or cancel
 * it, and closes the screen when the payment window runs out. onCreate binds the views, registers
 * for EventBus events and calls getData, which fetches the order by the order_id intent extra. Its
 * success callback fills the screen and copies the first data entry's values into fields such as
 * fStartTime, cost_detail and IsHasSkuPackage. The click handler, the fee dialog and the payment
 * request then read those fields and orderDetailBean, so they depend on getData having succeeded
 * first. Analytics property objects are built from the same shared fields.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.event.EventHomeGo;
import com.zentetec.mapleleaftrip.event.EventOrderSx;
import com.zentetec.mapleleaftrip.event.EventTime;
import com.zentetec.mapleleaftrip.model.CancelOrderDataBean;
import com.zentetec.mapleleaftrip.model.CreatOrderBean;
import com.zentetec.mapleleaftrip.mvp.myorder.model.bean.OrderDetailBean;
import com.zentetec.mapleleaftrip.mvp.utils.MyDateUtils;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BigDecimalUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.OrderDetailsBottomDialog;
import com.zentetec.mapleleaftrip.views.TelTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.util.HashMap;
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
 * 订单详情续租
 */
public class OrderDetailsNewXZActivity extends BaseActivity {

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_flag)
    TextView tvFlag;
    @BindView(R.id.tv_flag_line)
    View tvFlagLine;
    @BindView(R.id.tv_flag2)
    TextView tvFlag2;
    @BindView(R.id.tv_flag2_line)
    View tvFlag2Line;
    @BindView(R.id.tv_flag3)
    TextView tvFlag3;
    @BindView(R.id.tv_selected_time)
    TelTextView tvSelectedTime;
    @BindView(R.id.tv_weekend1)
    TextView tvWeekend1;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_huan)
    TextView tvHuan;
    @BindView(R.id.tv_selected_time2)
    TelTextView tvSelectedTime2;
    @BindView(R.id.tv_weekend2)
    TextView tvWeekend2;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_address_qu)
    TextView tvAddressQu;
    @BindView(R.id.tv_zu)
    TextView tvZu;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_qu)
    TextView tvQu;
    @BindView(R.id.tv_address_huan)
    TextView tvAddressHuan;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_main_bg)
    LinearLayout llMainBg;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    /**
     * Handle to the private login_pref preferences, opened in onCreate.
     */
    private SharedPreferences loginPreferences;
    /**
     * Shows the remaining payment time; the timer from startCountDownTime rewrites it once per
     * second.
     */
    @BindView(R.id.tv_left_time)
    TextView tvLeftTime;
    @BindView(R.id.fg_left)
    ImageView fgLeft;
    @BindView(R.id.fg_right)
    ImageView fgRight;
    /**
     * Loading spinner shown around the network requests; the callbacks of both requests dismiss
     * it.
     */
    Loadingdialog loadingdialog;
    /**
     * DialogShowDZD creates a new dialog on each tap of ll_xz_money and stores it here, replacing
     * the previous instance.
     */
    OrderDetailsBottomDialog detailsBottomDialogZd;
    @BindView(R.id.ll_xz_money)
    LinearLayout llXzMoney;
    /**
     * Whole detail response, saved by getData's onNext only on code "0000". Every reader uses its
     * first data entry, so it stays null until a successful load, and the cancel, dialog and
     * payment paths need it set.
     */
    OrderDetailBean orderDetailBean;
    @BindView(R.id.ll_zhu)
    LinearLayout ll_zhu;
    @BindView(R.id.ll_di)
    LinearLayout ll_di;
    /**
     * Holds only the most recent request: postRePayXZ overwrites the one from getData, and
     * onDestroy unsubscribes whichever one is stored.
     */
    private Subscription subscription;
    @BindView(R.id.tv_t_day)
    TextView tvTDay;
    @BindView(R.id.tv_zd_money)
    TextView tvZdMoney;
    @BindView(R.id.ll_time_start)
    LinearLayout llTimeStart;
    @BindView(R.id.ll_time_end)
    LinearLayout llTimeEnd;
    /**
     * Renewal amount shown without the currency sign, unlike tvZdMoney, which gets a leading ¥.
     */
    @BindView(R.id.tv_xuzu_money)
    TextView tv_xuzu_money;
    /**
     * Order number read from the order_id extra in onCreate and sent as orderId when cancelling.
     */
    private String orderId;
    /**
     * Pickup and return times as yyyy-MM-dd HH:mm:ss strings copied from the loaded order. They
     * are passed on to the cancel and payment screens, and the pickup time also feeds the cancel
     * time interval.
     */
    private String fStartTime;
    private String fEndTime;
    /**
     * Parts of qhcShopStatus split on commas; stays null when the response has no such value.
     */
    String[] storeType = null;
    /**
     * City and place parts are kept separately and joined as getCarCity + getCarAddress for the
     * page-view analytics.
     */
    private String getCarCity;
    private String getCarAddress;
    private String backCarCity;
    private String backCarAddress;
    /**
     * Analytics values copied from the loaded order; getData sets order_status to the fixed text
     * 等待支付.
     */
    String product_id;
    String product_name;
    String product_city;
    String order_status;
    String pick_location;
    String return_location;
    String pick_time;
    String return_time;
    /**
     * Order total as a decimal string. DialogShowDZD parses it with Double.parseDouble, so it must
     * be numeric when the dialog opens.
     */
    String cost_detail;
    /**
     * Actual payment taken from the top level of the response rather than from its data entry.
     */
    String cost_detail_xz;
    /**
     * A value greater than zero means the order has a SKU package, and DialogShowDZD then hides
     * the service fee row.
     */
    private int IsHasSkuPackage;
    @BindView(R.id.ll_label)
    LinearLayout llLabel;
    /**
     * Made visible only when the order's companyType is 1.
     */
    @BindView(R.id.iv_yx_b)
    ImageView iv_yx_b;

    /**
     * Order matters here: ButterKnife.bind must run before any bound view is touched, and the
     * loading dialog must exist before getData runs, since its callbacks check and dismiss it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_new_xuzu);
        ButterKnife.bind(this);
        // Registers this activity for the EventOrderSx and EventHomeGo subscriptions below; both
        // of them close the screen.
        EventBus.getDefault().register(this);
        loginPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        titleTrans();
        // Top padding equal to the status bar height keeps the content below the transparent
        // status bar that titleTrans sets up.
        llMainBg.setPadding(0, getStatusBarHeight(), 0, 0);
        orderId = getIntent().getStringExtra("order_id");
        // Loads the order asynchronously; the views keep their layout defaults until onNext fills
        // them.
        getData();
    }

    /**
     * On Android 5.0 and later, draws the window behind a transparent status bar. The translucent
     * flags are cleared, layout stretches under the system bars with stable insets, and the window
     * is allowed to paint bar backgrounds. The support action bar is hidden on every version.
     */
    public void titleTrans() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.hide();
        }
    }

    /**
     * Looks up the platform dimen status_bar_height in the android package and returns it in
     * pixels, logging the value under the tag dbw.
     */
    private int getStatusBarHeight() {
        Resources resources = this.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Status height:" + height);
        return height;
    }


    /**
     * Single handler for back, the renewal amount row, cancel and pay. After the switch, every
     * click, including back, is reported to Sensors auto-tracking.
     */
    @OnClick({R.id.btn_back, R.id.ll_xz_money, R.id.tv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Back closes the screen without setting a result.
                finish();
                break;
            // Opens the fee breakdown dialog built from the loaded order.
            case R.id.ll_xz_money:
                DialogShowDZD();
                break;
            // Cancel packs the order into a serializable CancelOrderDataBean for
            // CancelOrderReasonActivity. The type is fixed to "3", and the day count comes from
            // the text already shown in tvDay. The lease term joins the pickup and return times
            // with the character 一.
            case R.id.tv_left:
                CancelOrderDataBean cancelOrderDataBean = new CancelOrderDataBean();
                cancelOrderDataBean.setDay(tvDay.getText().toString());
                cancelOrderDataBean.setType("3");
                // The sub-order id and car details come from the first data entry, so a loaded
                // orderDetailBean is required.
                cancelOrderDataBean.setSuborderId(orderDetailBean.getData().get(0).getId());
                cancelOrderDataBean.setOrderId(orderId);
                // Car image URL is the ossurl prefix concatenated directly with the product image
                // path.
                cancelOrderDataBean.setCarImg(orderDetailBean.getOssurl() + orderDetailBean.getData().get(0).getProductImage());
                cancelOrderDataBean.setCarName(orderDetailBean.getData().get(0).getProductName());
                cancelOrderDataBean.setLabel1(orderDetailBean.getData().get(0).getOutputVolume());
                cancelOrderDataBean.setLabel2(orderDetailBean.getData().get(0).getVariableBox());
                cancelOrderDataBean.setLabel3(orderDetailBean.getData().get(0).getSeatNumber());
                cancelOrderDataBean.setfStartTime(fStartTime);
                cancelOrderDataBean.setfEndTime(fEndTime);
                cancelOrderDataBean.setLeaseterm(orderDetailBean.getData().get(0).getYPickupCarTime() + "一" + orderDetailBean.getData().get(0).getYReturnCarTime());
                cancelOrderDataBean.setProduct_id(product_id);
                cancelOrderDataBean.setProduct_name(product_name);
                // The interval value comes from DateUtil.getTimeC applied to the pickup time
                // string.
                cancelOrderDataBean.setCancel_pickup_time_interval(DateUtil.getTimeC(fStartTime));
                cancelOrderDataBean.setProduct_city(product_city);
                cancelOrderDataBean.setOrder_status(order_status);
                cancelOrderDataBean.setPick_location(pick_location);
                cancelOrderDataBean.setReturn_location(return_location);
                cancelOrderDataBean.setCost_detail(cost_detail);
                // The order number is read again from the intent extra, the same value held in
                // orderId.
                cancelOrderDataBean.setOrderNo(getIntent().getStringExtra("order_id"));
                cancelOrderDataBean.setTotalMoney(orderDetailBean.getData().get(0).getTotalMoney());
                Intent intent = new Intent();
                intent.setClass(this, CancelOrderReasonActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("cancelOrderDataBean", cancelOrderDataBean);
                intent.putExtras(bundle);
                startActivity(intent);
                // The cancel analytics send the sub-order id from the first data entry as
                // order_id.
                ScCancelOrderClick(orderDetailBean.getData().get(0).getId(), pick_location, return_location);
                break;
            // Pay shows the loading dialog and asks the server to prepare the renewal payment. The
            // payment screen opens only from that request's success callback.
            case R.id.tv_right:
                loadingdialog.show();
                postRePayXZ();
                ScPaymentClick(product_id, product_city, product_name, pick_time, return_time, pick_location, return_location, cost_detail);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Builds the renewal fee breakdown as a bottom dialog from orderDetailBean's first data entry
     * and from cost_detail, both set by a successful getData. Each fee or discount row is shown or
     * hidden depending on whether its amount is present or non-zero. Rows rl_1 to rl_4 and the
     * red-packet row always end hidden. Tapping outside or pressing back closes it.
     */
    private void DialogShowDZD() {
        detailsBottomDialogZd = new OrderDetailsBottomDialog(this, R.layout.dialog_order_zhudan_money_bottom, R.style.SelectChangeCarDialog);
        detailsBottomDialogZd.show();
        LinearLayout llDialog = (LinearLayout) detailsBottomDialogZd.findViewById(R.id.ll1);
        TextView tv_t1 = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_t1);//实付
        TextView tv_t2 = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_t2);
        TextView tv_all_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_all_money);
        TextView tv_all_yf_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_all_yf_money);
        TextView tv_car_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_car_money);
        TextView tv_fw_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_fw_money);
        TextView tv_yj_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_yj_money);
        TextView tv_qc_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_qc_money);
        TextView tv_hc_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_hc_money);
        TextView tv_sx_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_sx_money);
        TextView tv_yd_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_yd_money);
        TextView tv_yh_type = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_yh_type);
        TextView tv_hy_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_hy_money);
        TextView tv_hb_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_hb_money);
        TextView tv_tc_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_tc_money);
        TextView tv_tc_name = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_tc_name);
        TextView tv_all_yh_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_all_yh_money);
        TextView tv_z_type = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_z_type);
        TextView tv_hy_z_num = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_hy_z_num);
        TextView tv_tc_z_num = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_tc_z_num);
        TextView tv_fw_type = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_fw_type);
        // The paid and payable labels of the shared layout are relabelled for the renewal.
        tv_t1.setText("续租实付金额：");
        tv_t2.setText("续租应付金额：");
        RelativeLayout rl_fyk = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_fyk);
        RelativeLayout rl_5 = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_5);
        RelativeLayout rl_1 = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_1);
        RelativeLayout rl_zx = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_zx);
        RelativeLayout rl_2 = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_2);
        RelativeLayout rl_3 = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_3);
        RelativeLayout rl_4 = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_4);
        RelativeLayout rl_tc = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_tc);
        RelativeLayout rl_coupon = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_coupon);
        RelativeLayout rl_hy_z = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_hy_z);
        RelativeLayout rl_tc_z = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_tc_z);
        RelativeLayout rl_red = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_red);
        RelativeLayout rl_ali_all = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_ali_all);
        RelativeLayout rl_ali_bt = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_ali_bt);
        TextView tv_ali_all_price = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_ali_all_price);
        TextView tv_ali_bt_price = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_ali_bt_price);
        RelativeLayout rl_all_yh = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_all_yh);
        LinearLayout ll_all_yh = (LinearLayout) detailsBottomDialogZd.findViewById(R.id.ll_all_yh);
        TextView tv_fyk_price = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_fyk_price);
        TextView tv_jys_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_jys_money);
        TextView tv_card_name = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_card_name);
        RelativeLayout rl_hb = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_hb);
        // The black-label row appears only when isBlackLabel is 1, and shows blackLabelMoney.
        if (orderDetailBean.getData().get(0).getIsBlackLabel() == 1) {
            rl_hb.setVisibility(View.VISIBLE);
            tv_jys_money.setText("¥" + CommonUtils.formatMoney(orderDetailBean.getData().get(0).getBlackLabelMoney()));
        } else {
            rl_hb.setVisibility(View.GONE);
        }
        // The Alipay discount and subsidy rows get their text only when the amount is non-null and
        // non-empty.
        if (orderDetailBean.getData().get(0).getAlipayTotalDiscountAmount() == null || orderDetailBean.getData().get(0).getAlipayTotalDiscountAmount().equals("")) {
            rl_ali_all.setVisibility(View.GONE);
        } else {
            rl_ali_all.setVisibility(View.VISIBLE);
            tv_ali_all_price.setText("¥" + CommonUtils.formatMoney(orderDetailBean.getData().get(0).getAlipayTotalDiscountAmount()));
        }
        if (orderDetailBean.getData().get(0).getAlipaySubsidyAmount() == null || orderDetailBean.getData().get(0).getAlipaySubsidyAmount().equals("")) {
            rl_ali_bt.setVisibility(View.GONE);
        } else {
            rl_ali_bt.setVisibility(View.VISIBLE);
            tv_ali_bt_price.setText("¥" + CommonUtils.formatMoney(orderDetailBean.getData().get(0).getAlipaySubsidyAmount()));
        }
        // Both Alipay rows and the red-packet row are then set to GONE, so they end hidden
        // whatever the checks above decided, though their text stays set.
        rl_ali_all.setVisibility(View.GONE);
        rl_ali_bt.setVisibility(View.GONE);
        rl_red.setVisibility(View.GONE);
        tv_all_money.setText("¥" + CommonUtils.formatMoney(cost_detail));
        String totalDiscount = orderDetailBean.getData().get(0).getTotalDiscountMoney();
        // Payable equals paid plus total discount, with a null or empty discount counting as 0.
        // For example, cost "300.00" and discount "20.5" give 320.5, rounded to two places.
        double all_money = BigDecimalUtils.round(Double.parseDouble(cost_detail) + (totalDiscount == null || totalDiscount.equals("") ? 0 : Double.parseDouble(totalDiscount)), 2);
        tv_all_yf_money.setText("¥" + CommonUtils.formatMoney(all_money));
        tv_fw_type.setText(orderDetailBean.getData().get(0).getInsuranceName());
        tv_car_money.setText("¥" + CommonUtils.formatMoney(orderDetailBean.getData().get(0).getNewCarMoney()));
        // With a SKU package the service row is hidden. Otherwise the service fee is
        // enjoyServiceMoney times useCarNum, for example 30 × 2 days = 60.00, and both strings
        // must parse as numbers.
        if (IsHasSkuPackage > 0) {
            rl_zx.setVisibility(View.GONE);
        } else {
            rl_zx.setVisibility(View.VISIBLE);

            //服务费
            tv_fw_money.setText("¥" + CommonUtils.formatMoney(BigDecimalUtils.round(Double.parseDouble(orderDetailBean.getData().get(0).getEnjoyServiceMoney()) * Double.parseDouble(orderDetailBean.getData().get(0).getUseCarNum()), 2)));

            // The same product is computed again for the zero test; a rounded result of exactly 0
            // hides the row even though its text was just set.
            if (BigDecimalUtils.round(Double.parseDouble(orderDetailBean.getData().get(0).getEnjoyServiceMoney()) * Double.parseDouble(orderDetailBean.getData().get(0).getUseCarNum()), 2) == 0) {
                rl_zx.setVisibility(View.GONE);
            }
        }
        //夜间费用
        if (orderDetailBean.getData().get(0).getNightMoney() < 0) {
            tv_yj_money.setText("-¥" + CommonUtils.formatMoney(Math.abs(orderDetailBean.getData().get(0).getNightMoney())));
        } else {
            tv_yj_money.setText("¥" + CommonUtils.formatMoney(orderDetailBean.getData().get(0).getNightMoney()));
            if (orderDetailBean.getData().get(0).getNightMoney() == 0) {
                rl_5.setVisibility(View.GONE);
            }
        }

        // The total-discount section hides only for null, empty, or the exact strings "0", "0.0"
        // and "0.00". Any other spelling of zero, such as "0.000", still shows it.
        if (orderDetailBean.getData().get(0).getTotalDiscountMoney() == null || orderDetailBean.getData().get(0).getTotalDiscountMoney().equals("")
                || orderDetailBean.getData().get(0).getTotalDiscountMoney().equals("0") || orderDetailBean.getData().get(0).getTotalDiscountMoney().equals("0.0")
                || orderDetailBean.getData().get(0).getTotalDiscountMoney().equals("0.00")) {
            ll_all_yh.setVisibility(View.GONE);
            rl_all_yh.setVisibility(View.GONE);
        } else {
            ll_all_yh.setVisibility(View.VISIBLE);
            rl_all_yh.setVisibility(View.VISIBLE);
        }


        // The discount text is set even when its section was hidden above.
        tv_all_yh_money.setText("-¥" + CommonUtils.formatMoney(orderDetailBean.getData().get(0).getTotalDiscountMoney()));
        // The card row shows only when isUseFYCard is exactly "1"; null, empty, "0" and any other
        // value hide it.
        if (orderDetailBean.getData().get(0).getIsUseFYCard() == null || orderDetailBean.getData().get(0).getIsUseFYCard().equals("") || orderDetailBean.getData().get(0).getIsUseFYCard().equals("0")) {
            rl_fyk.setVisibility(View.GONE);
        } else {
            if (orderDetailBean.getData().get(0).getIsUseFYCard().equals("1")) {
                rl_fyk.setVisibility(View.VISIBLE);
            } else {
                rl_fyk.setVisibility(View.GONE);
            }
        }

        tv_card_name.setText(CommonUtils.formatMoney(orderDetailBean.getData().get(0).getFYCardName()));
        tv_fyk_price.setText("-¥" + CommonUtils.formatMoney(orderDetailBean.getData().get(0).getFYCardMoney()));

        String secondCardPrice = "";
        // A discount within ±0.000001 counts as zero, so tiny floating-point residue prints ¥0
        // instead of a negative amount. The same band hides rl_coupon below.
        if (orderDetailBean.getData().get(0).getDiscountMoney() >= -0.000001 && orderDetailBean.getData().get(0).getDiscountMoney() <= 0.000001) {
            secondCardPrice = "¥0";
        } else {
            secondCardPrice = "-¥" + CommonUtils.formatMoney(orderDetailBean.getData().get(0).getDiscountMoney());
        }
        tv_hy_money.setText(secondCardPrice);
        // A null or "1" iscoupon selects the coupon name, falling back to 优惠券 when that name is
        // null or empty. Any other value shows the member grade name instead.
        if (orderDetailBean.getData().get(0).getIscoupon() == null || orderDetailBean.getData().get(0).getIscoupon().equals("1")) {
            tv_yh_type.setText(!"".equals(orderDetailBean.getData().get(0).getCouponName()) && orderDetailBean.getData().get(0).getCouponName() != null ? orderDetailBean.getData().get(0).getCouponName() : "优惠券");
        } else {
            tv_yh_type.setText(orderDetailBean.getData().get(0).getGradeName());
        }
        // The package row appears only when bindMoney is non-zero; it then shows the package name
        // and price.
        if (orderDetailBean.getData().get(0).getBindMoney() == 0) {
            rl_tc.setVisibility(View.GONE);
        } else {
            rl_tc.setVisibility(View.VISIBLE);
            tv_tc_name.setText(orderDetailBean.getData().get(0).getBindName());
            tv_tc_money.setText("¥" + CommonUtils.formatMoney(orderDetailBean.getData().get(0).getBindMoney()));
        }
        rl_coupon.setVisibility(orderDetailBean.getData().get(0).getDiscountMoney() >= -0.000001 && orderDetailBean.getData().get(0).getDiscountMoney() <= 0.000001 ? View.GONE : View.VISIBLE);
        // The discount-rate row shows when isDiscount is non-zero. Its label follows the same
        // iscoupon rule as tv_yh_type, and the rate gets the suffix 折.
        if (orderDetailBean.getData().get(0).getIsDiscount() == 0) {
            rl_hy_z.setVisibility(View.GONE);
        } else {
            rl_hy_z.setVisibility(View.VISIBLE);
            if (orderDetailBean.getData().get(0).getIscoupon() == null || orderDetailBean.getData().get(0).getIscoupon().equals("1")) {
                tv_z_type.setText("优惠券折扣");
            } else {
                tv_z_type.setText("会员折扣");
            }

            tv_hy_z_num.setText(CommonUtils.formatMoney(orderDetailBean.getData().get(0).getOrDiscount()) + "折");
        }

        // The package discount-rate row follows isDiscountpackage in the same way, showing
        // bindDiscount with 折.
        if (orderDetailBean.getData().get(0).getIsDiscountpackage() == 0) {
            rl_tc_z.setVisibility(View.GONE);
        } else {
            rl_tc_z.setVisibility(View.VISIBLE);
            tv_tc_z_num.setText(CommonUtils.formatMoney(orderDetailBean.getData().get(0).getBindDiscount()) + "折");
        }


        rl_1.setVisibility(View.GONE);
        rl_2.setVisibility(View.GONE);
        rl_3.setVisibility(View.GONE);
        rl_4.setVisibility(View.GONE);


        // The listener only reports the click to Sensors; it gives the dialog body a click handler
        // with no other effect.
        llDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        detailsBottomDialogZd.setCancelable(true);
        detailsBottomDialogZd.setCanceledOnTouchOutside(true);
    }


    /**
     * Requests the renewal order detail with the order number under the key order_number. The call
     * runs on the IO scheduler and delivers results on the main thread. On code "0000" it stores
     * the response and fills the views and shared fields. On "-1001" it closes with result -5, the
     * same result as an expired countdown; any other code closes with -6.
     */
    private void getData() {
        loadingdialog.isShowing();
        getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("order_number", getIntent().getStringExtra("order_id"));
        subscription = ApiManager.getInstence().getDailyService(OrderDetailsNewXZActivity.this)
                .getXZOrderDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDetailBean>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   // For HTTP errors the error body is logged; reading it can
                                   // throw IOException, which is caught and printed.
                                   if (e instanceof HttpException) {             //HttpException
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
                                   // A toast appears only when there is no network; other failures
                                   // leave the screen open with no message.
                                   if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                                       ToastUtil.showToast("当前网络不可用，请稍后再试");
                                   }
                               }

                               @Override
                               public void onNext(OrderDetailBean orderDetailBean) {
                                   Log.e("=====", new Gson().toJson(orderDetailBean));
                                   // Both content sections become visible before the code is
                                   // checked, even for codes that then close the screen.
                                   ll_di.setVisibility(View.VISIBLE);
                                   ll_zhu.setVisibility(View.VISIBLE);
                                   if (loadingdialog.isShowing()) {
                                       loadingdialog.dismiss();
                                   }
                                   if ("0000".equals(orderDetailBean.getCode())) {
                                       // Shop status is split only when present; otherwise
                                       // storeType keeps its previous value.
                                       if (orderDetailBean.getQhcShopStatus() != null) {
                                           storeType = orderDetailBean.getQhcShopStatus().split(",");
                                       }
                                       // The callback parameter shadows the field, so the field is
                                       // assigned explicitly; every later reader uses this saved
                                       // copy.
                                       OrderDetailsNewXZActivity.this.orderDetailBean = orderDetailBean;
                                       // Only the first data entry is used, here and everywhere
                                       // else in the activity.
                                       OrderDetailBean data = orderDetailBean.getData().get(0);

                                       product_city = data.getPickupCity();
                                       String status = "等待支付";
                                       order_status = status;
                                       if (data.getCompanyType() == 1) {
                                           iv_yx_b.setVisibility(View.VISIBLE);
                                       } else {
                                           iv_yx_b.setVisibility(View.GONE);
                                       }


                                       // Locations are the city and place concatenated without a
                                       // separator.
                                       pick_location = data.getPickupCity() + data.getPickupPlace();

                                       return_location = data.getReturnCity() + data.getReturnPlace();

                                       // cost_detail keeps the order total for the fee dialog and
                                       // analytics.
                                       cost_detail = data.getTotalMoney();

                                       cost_detail_xz = orderDetailBean.getActualpayment();

                                       fStartTime = data.getYPickupCarTime();
                                       fEndTime = data.getYReturnCarTime();

                                       getCarCity = data.getPickupCity();
                                       backCarCity = data.getReturnCity();

                                       getCarAddress = data.getPickupPlace();
                                       backCarAddress = data.getReturnPlace();
                                       IsHasSkuPackage = data.getIsHasSkuPackage();

                                       // remainingtime is read as minutes:seconds, and five
                                       // seconds are added. For example, "14:30" gives 14 × 60 +
                                       // 30 + 5 = 875 seconds. It must hold at least two
                                       // colon-separated integers or parsing throws; an empty
                                       // string starts no timer.
                                       if (!"".equals(orderDetailBean.getRemainingtime())) {
                                           String[] split = orderDetailBean.getRemainingtime().split(":");
                                           int i = Integer.parseInt(split[0]);
                                           int j = Integer.parseInt(split[1]);
                                           startCountDownTime(i * 60 + j + 5);
                                       }


                                       // Glide loads the car picture from the ossurl prefix plus
                                       // the product image path.
                                       Glide.with(OrderDetailsNewXZActivity.this).load(orderDetailBean.getOssurl() + data.getProductImage()).into(ivPic);
                                       tvName.setText(data.getProductName());
                                       product_id = data.getProduct_id();
                                       product_name = data.getProductName();
                                       tvFlag.setText(data.getOutputVolume());
                                       tvFlag2.setText(data.getVariableBox());
                                       tvFlag3.setText(data.getSeatNumber());

                                       // Times are parsed as yyyy-MM-dd HH:mm:ss and shown as
                                       // month-day text plus hour:minute.
                                       tvSelectedTime.setText(MyDateUtils.str2str(data.getYPickupCarTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日"));
                                       tvTime1.setText(MyDateUtils.str2str(data.getYPickupCarTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
                                       String week1 = MyDateUtils.str2week(data.getYPickupCarTime(), "yyyy-MM-dd HH:mm:ss");
                                       // The weekday helper can return 周天; it is replaced by 周日
                                       // for display.
                                       if (week1.equals("周天")) {
                                           week1 = "周日";
                                       }
                                       tvWeekend1.setText(week1);

                                       tvSelectedTime2.setText(MyDateUtils.str2str(data.getYReturnCarTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日"));
                                       tvTime2.setText(MyDateUtils.str2str(data.getYReturnCarTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
                                       String week2 = MyDateUtils.str2week(data.getYReturnCarTime(), "yyyy-MM-dd HH:mm:ss");
                                       if (week2.equals("周天")) {
                                           week2 = "周日";
                                       }
                                       tvWeekend2.setText(week2);
                                       // The day count is parsed from useCarNum and formatted by
                                       // doubleTrans. tvDay's text is later reused for cancel and
                                       // payment.
                                       tvDay.setText(com.zentetec.mapleleaftrip.mvp.utils.CommonUtils.doubleTrans(Double.parseDouble(data.getUseCarNum())));

                                       // The same total is shown twice, once with the ¥ sign and
                                       // once without.
                                       tvZdMoney.setText("¥" + CommonUtils.formatMoney(data.getTotalMoney()));

                                       tv_xuzu_money.setText(CommonUtils.formatMoney(data.getTotalMoney()));


                                       tvAddressQu.setText(data.getPickupCity() + data.getPickupPlace());
                                       tvAddressHuan.setText(data.getReturnCity() + data.getReturnPlace());
                                       tvOrderNumber.setText(data.getOrderNumber());
                                       tvOrderDate.setText(data.getCreateTime());

                                       //条目显示
                                       ScOrderDetailPageView(data.getProduct_id(), data.getPickupCity(), data.getProductName(), order_status, getCarCity + getCarAddress, backCarCity + backCarAddress, pick_time, return_time, data.getCreateTime(), "无", data.getTotalMoney(), data.getTotalMoney() + "");

                                   } else if ("-1001".equals(orderDetailBean.getCode())) {
                                       // The server message is shown as a toast before the screen
                                       // closes.
                                       ToastUtil.showToast(orderDetailBean.getMessage());
                                       setResult(-5);
                                       finish();
                                   } else {
                                       ToastUtil.showToast(orderDetailBean.getMessage());
                                       setResult(-6);
                                       finish();
                                   }
                               }
                           }

                );


    }

    /**
     * 订单详情页浏览埋点参数
     */
    private void ScOrderDetailPageView(String productId, String productCity, String productName, String orderStatus, String pickLocation, String returnLocation, String pickTime, String returnTime, String orderTime, String paymentMethod, String mainBillCost, String actualPayment) {
        // Puts the twelve page-view values into a JSONObject under snake_case keys. getData passes
        // 无 as the payment method and the order total as both bill cost and actual payment. A
        // JSONException from put is caught and printed.
        try {
            JSONObject properties = new JSONObject();
            properties.put("product_id", productId);
            properties.put("product_city", productCity);
            properties.put("product_name", productName);
            properties.put("order_status", orderStatus);
            properties.put("pickup_location", pickLocation);
            properties.put("return_location", returnLocation);
            properties.put("pickup_time", pickTime);
            properties.put("return_time", returnTime);
            properties.put("order_time", orderTime);
            properties.put("payment_method", paymentMethod);
            properties.put("main_bill_cost", mainBillCost);
            properties.put("actual_payment", actualPayment);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts down the given number of seconds, ticking once per second. When it reaches zero it
     * posts EventTime, sets result -5 and finishes. The timer is a local started in place and not
     * kept in a field.
     */
    private void startCountDownTime(long time) {
        CountDownTimer countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Dividing by 1000 floors to whole seconds, so 874600 ms shows as 874 seconds in
                // the 剩…自动取消 text.
                tvLeftTime.setText("剩" + com.zentetec.mapleleaftrip.mvp.utils.CommonUtils.getTime(millisUntilFinished / 1000) + "自动取消");
            }

            @Override
            public void onFinish() {
                // Posts EventTime for any subscribers before the screen closes with result -5.
                EventBus.getDefault().post(new EventTime());
                setResult(-5);
                finish();
            }
        }.start();
    }

    /**
     * 续租订单支付按钮埋点参数
     */
    private void ScPaymentClick(String productId, String productCity, String productName, String pickTime, String returnTime, String pickLocation, String returnLocation, String costDetail) {
        // Collects the payment-click values into a JSONObject under keys from product_id to
        // cost_detail; a JSONException is caught and printed.
        try {
            JSONObject properties = new JSONObject();
            properties.put("product_id", productId);
            properties.put("product_city", productCity);

            properties.put("product_name", productName);
            properties.put("pick_time", pickTime);
            properties.put("return_time", returnTime);
            properties.put("pick_location", pickLocation);
            properties.put("return_location", returnLocation);
            properties.put("cost_detail", costDetail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 去续租接口
     */
    private void postRePayXZ() {
        // Sends the order number as orderNo to PrepayReletFormWallet. On code "0000" it opens
        // ReletPayActivity for a result with request code 10000; otherwise it toasts the server
        // message. Both callbacks dismiss the spinner.
        loadingdialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", getIntent().getStringExtra("order_id"));
        subscription = ApiManager.getInstence().getDailyService(this)
                .PrepayReletFormWallet(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreatOrderBean>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   // Errors dismiss the spinner and log any HTTP error body; no
                                   // toast is shown.
                                   loadingdialog.dismiss();
                                   if (e instanceof HttpException) {             //HttpException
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
                                   Intent secondIntent;
                                   if ("0000".equals(creatOrderBean.getCode())) {
                                       secondIntent = new Intent(OrderDetailsNewXZActivity.this, ReletPayActivity.class);
                                       // Reads orderDetailBean, so this path relies on getData
                                       // having stored it.
                                       OrderDetailBean data = orderDetailBean.getData().get(0);

                                       secondIntent.putExtra("total_money", data.getTotalMoney());
                                       secondIntent.putExtra("car_name", tvName.getText());
                                       // Car info joins the three label texts with |, so labels A,
                                       // B and C become A|B|C.
                                       String s = tvFlag.getText().toString() + "|" + tvFlag2.getText().toString() + "|" + tvFlag3.getText().toString();
                                       secondIntent.putExtra("car_info", s);

                                       secondIntent.putExtra("start_time", fStartTime);
                                       secondIntent.putExtra("relet_time", fEndTime);
                                       // The day text from tvDay gets the suffix 天, so "3" becomes
                                       // "3天".
                                       secondIntent.putExtra("relet_day", tvDay.getText().toString().trim() + "天");
                                       secondIntent.putExtra("order_num", tvOrderNumber.getText().toString());
                                       // orderId for the next screen is the sub-order id returned
                                       // by the prepay call, not this screen's order number.
                                       secondIntent.putExtra("orderId", creatOrderBean.getSubOrderID());

                                       secondIntent.putExtra("GiveMoneyMax", creatOrderBean.getGiveMoneyMax());
                                       // Both lines use the key xzId; the later put replaces the
                                       // earlier one, so the extra carries the first data entry's
                                       // id.
                                       secondIntent.putExtra("xzId", creatOrderBean.getXzId());
                                       secondIntent.putExtra("xzId", data.getId());
                                       startActivityForResult(secondIntent, 10000);
                                   } else {
                                       ToastUtil.showToast(creatOrderBean.getMessage());
                                   }

                               }
                           }

                );

    }

    /**
     * Closes this screen when an EventOrderSx is posted; EventBus delivers it on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventOrderSx(EventOrderSx event) {
        finish();
    }

    /**
     * Closes this screen when an EventHomeGo is posted, also on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventHomeGo(EventHomeGo event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes the stored request so its callback does not touch views after destruction;
        // only the most recently started request is held.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * 取消按钮点击埋点参数
     */
    private void ScCancelOrderClick(String suborderId, String pickLocation, String returnLocation) {
        // Collects the cancel-click values, reading the product and status fields set by getData
        // and recomputing the pickup interval from fStartTime. A JSONException is caught and
        // printed.
        try {
            JSONObject properties = new JSONObject();
            properties.put("order_id", suborderId);
            properties.put("product_id", product_id);
            properties.put("product_city", product_city);
            properties.put("product_name", product_name);
            properties.put("order_status", order_status);
            properties.put("cancel_pickup_time_interval", DateUtil.getTimeC(fStartTime));

            properties.put("pick_time", fStartTime);
            properties.put("return_time", fEndTime);
            properties.put("pick_location", pickLocation);
            properties.put("return_location", returnLocation);
            properties.put("cost_detail", cost_detail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
