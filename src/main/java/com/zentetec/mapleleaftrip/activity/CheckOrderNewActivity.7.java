package com.zentetec.mapleleaftrip.activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;
import butterknife.OnClick;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.utils.BigDecimalUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.PayWxAliDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckOrderNewActivity extends BaseActivity {

    Loadingdialog loadingdialog;
    private double yhqMoney;
    private double originalPrice;
    private double allYhMoney;
    private LocationClient locationClient;
    private Vibrator vibrator;
    private String mobileType = "";
    private String equipmentNum = "";
    private int hbType = 0;
    private List<String> listRedId = new ArrayList<>();
    private String Trade_name = "";
    private String Secondarycards_number = "";
    private String userhongbaoidlist = "";
    private double newRedMoney;//优惠卷后的红包
    String BindDayDiscount;
    private String Discount;
    private int CouponType;
    private Double nightPay;
    int isDayDiscount;

    @BindView(R.id.ll_all)
    LinearLayout ll_all;

    @BindView(R.id.rl_xianxia)
    RelativeLayout rlXianxia;
    @BindView(R.id.ll_zhima)
    LinearLayout llZhima;
    @BindView(R.id.iv_xianxia)
    ImageView ivXianxia;
    @BindView(R.id.iv_zhima)
    ImageView ivZhiMa;

    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    @BindView(R.id.ll_yh)
    LinearLayout ll_yh;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    private String fStartTime;
    private String fEndTime;
    @BindView(R.id.rl_hb)
    RelativeLayout rl_hb;

    PayWxAliDialog payWxAliDialog;
    private int typeZ;
    /**
     * The default of 1 means the first option is preselected.
     */
    private int yJXzType = 1;//1zhima，0现线下
    /**
     * The default of "1" means no member rate row is shown.
     */
    String vipCount = "1";

    /**
     * Shows the loading dialog, collects device details, joins the chosen red-packet ids, and then
     * starts location. The dialog is not dismissed in this method.
     */
    private void getPermission() {
        loadingdialog.show();
        try {
            mobileType = Build.MODEL;
            SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
            String deviceId = preferences.getString("android_id", "");
            // equipmentNum keeps its previous value when the stored id is null. When the key is
            // absent it becomes the empty default.
            if (deviceId != null) {
                equipmentNum = deviceId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringBuilder stringBuilder = new StringBuilder();
        // The ids are joined with commas and no trailing separator. For example, ["a","b","c"]
        // gives "a,b,c", and an empty list gives "".
        for (int i = 0; i < listRedId.size(); i++) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(listRedId.get(i));
        }
        userhongbaoidlist = stringBuilder.toString();
        Log.e("===--", userhongbaoidlist);

        initLocationOption();
    }

    private void initLocationOption() {
        // Privacy consent is set before the LocationClient is constructed, because the location
        // SDK expects consent before a client exists.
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
        // bd09ll asks for latitude and longitude in the Baidu coordinate system.
        locationOption.setCoorType("bd09ll");
        // A scan span of 0 requests a single fix rather than periodic updates.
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
        // Options are applied before start(), so the first request already uses them.
        locationClient.setLocOption(locationOption);
        locationClient.start();
    }

    /**
     * Switches the deposit option between 1 and 0 and swaps the highlighted backgrounds and check
     * images to match.
     */
    @OnClick({R.id.rl_zhima, R.id.rl_xianxia})
    public void onClick(View view) {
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
        // This runs after the switch, so every click, including unmatched ids, is tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * This is displayed in the red-packet row of the fee dialog when hbType is 1.
     */
    private double allBlackLabelPrice = 0.00;

    //设置透明状态栏
    public void titleTrans() {
        // setStatusBarColor exists from API 21. Translucent flags are cleared because they would
        // override the colour. The layout flags let content draw beneath the status bar, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the colour to apply.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // The action bar is hidden on every API level, not only 21 and above.
        ActionBar toolbar = getSupportActionBar();
        if (toolbar != null) {
            toolbar.hide();
        }
    }

    /**
     * Builds and shows a new fee-breakdown dialog on each call. Rows are shown or hidden from the
     * arguments and from the current discount fields, so those fields must be set first.
     */
    private void DialogShow(String nightServiceFee, String carPrice, String insurancePrice, String nightServicePrice, String getBackServicePrice, String cashPrice, String ydPrice, String ydDiscount, double yhMoney, String allMoney, int ydStatus, String serviceNameCost, String yhqId) {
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
        // Giving the root a click listener makes it clickable. Taps on it are consumed here and
        // only tracked.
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
        // Every optional row is hidden first, so each call starts from the same state and the
        // typeZ switch below only has to turn rows on.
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


        tvTotalMoney.setText("¥" + CommonUtils.formatMoney(originalPrice));
        // The red-packet row is shown only when hbType is 1, and it displays allBlackLabelPrice.
        if (hbType == 1) {
            rl_hb.setVisibility(View.VISIBLE);
            tv_hb.setText(CommonUtils.formatMoney(allBlackLabelPrice));
        } else {
            rl_hb.setVisibility(View.GONE);
        }
        // When the caller marks the car as out of stock, the pay button is disabled and greyed, so
        // goPay cannot be reached from this dialog.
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
        tvOkPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before payment starts, so goPay runs with the dialog
                // gone.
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
        // This minus-prefixed total is what every case keeps, except case 4 with vipCount "1",
        // which overwrites it.
        tvTotalYhMoney.setText("-¥" + CommonUtils.formatMoney(allYhMoney + ""));

        // The whole discount block is shown only when a discount type is chosen (typeZ not 0) and
        // the total discount is non-zero. Otherwise it stays hidden whatever the per-type fields
        // hold.
        if (!(typeZ == 0 || allYhMoney == 0)) {
            switch (typeZ) {
                case 1:
                    llYh.setVisibility(View.VISIBLE);
                    rlFyTh.setVisibility(View.VISIBLE);
                    tvFyThPrice.setText(CommonUtils.formatMoney(allYhMoney));
                    break;
                case 2://套餐
                    llYh.setVisibility(View.VISIBLE);
                    // An isDayDiscount of 2 shows the package saving as an amount in the summary
                    // row. Any other value shows the package rate, suffixed with 折.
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
                    if (yhqMoney == 0.00) {
                        rl_yh_yh.setVisibility(View.GONE);
                    } else {
                        rl_yh_yh.setVisibility(View.VISIBLE);
                        tv_yh_yh_price.setText("" + CommonUtils.formatMoney(yhqMoney));
                    }
                    // A CouponType of 0 is a fixed-amount voucher and gets a plain label. Any
                    // other value is a rate coupon, and Discount is shown in the label.
                    if (CouponType == 0) {
                        //代金券
                        tv_yhq_type.setText("优惠券");
                    } else {
                        //折扣券
                        tv_yhq_type.setText("优惠券(" + CommonUtils.formatMoney(Discount) + "折)");
                    }

                    // The red-packet row appears only for a positive amount left after the coupon.
                    // It was hidden above, so zero or negative amounts leave it hidden.
                    if (newRedMoney > 0) {
                        rl_hb_yh.setVisibility(View.VISIBLE);
                        tv_hb_yh_price.setText("" + CommonUtils.formatMoney(newRedMoney));
                    }
                    break;
                case 4://会员
                    llYh.setVisibility(View.VISIBLE);
                    // A vipCount of "1" means no member rate to show. The breakdown is hidden, and
                    // the total is shown without the leading minus set above. Any other value must
                    // parse as a number, or Double.parseDouble throws NumberFormatException.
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
                // On a stored-value card, the card name, the amount deducted and the number of
                // uses are shown.
                case 5://储值卡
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
        if (serviceNameCost != null && !serviceNameCost.equals("")) {
            tvFwType.setText(serviceNameCost);
        }
        // nightPay is a boxed Double, so it must be set before the dialog is built; comparing a
        // null value with 0.0 unboxes it and throws NullPointerException.
        if (nightPay == 0.0) {
            rlYjFw.setVisibility(View.GONE);
        } else {
            rlYjFw.setVisibility(View.VISIBLE);
        }
        // Only the literal strings "0", "0.0" and "0.00" count as zero. A value such as "0.000"
        // still shows the row.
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
        tvNightDj.setText("夜间服务费（" + nightServiceFee + "元/次）");

        // A ydStatus of 0 hides both the reservation row and its greyed discount text.
        if (ydStatus == 0) {
            rlYd.setVisibility(View.GONE);
            tvYdPriceGray.setVisibility(View.GONE);
        } else {
            tvYdPriceGray.setVisibility(View.VISIBLE);
            rlYd.setVisibility(View.VISIBLE);
            tvYdPriceGray.setText(ydDiscount);
            tvYdPrice.setText(CommonUtils.formatMoney(ydPrice));
        }
        tvCarPrice.setText(CommonUtils.formatMoney(carPrice));
        tvNightservicePrice.setText(CommonUtils.formatMoney(nightServicePrice));
        tvGetBackServicePrice.setText(CommonUtils.formatMoney(getBackServicePrice));
        tvCashPrice.setText(CommonUtils.formatMoney(cashPrice));
        tvInsurancePrice.setText(CommonUtils.formatMoney(insurancePrice));
        // allMoney is shown exactly as passed, without formatMoney, unlike the other amounts.
        tv_all_money.setText("¥" + allMoney);
        payWxAliDialog.setCancelable(true);
        payWxAliDialog.setCanceledOnTouchOutside(true);
    }


    /**
     * Plays the shake animation and vibrates for 200 ms. vibrator must be assigned before this is
     * called.
     */
    public void go(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shack_dd));
        vibrator.vibrate(200);
    }

    //芝麻免押取车事件
    private void ScZhimaDepositfreeClick() {
        JSONObject jsonObject = new JSONObject();
        // This event is sent with no properties.
        SensorsDataAPI.sharedInstance().track("ZhimaDepositfreeClick", jsonObject);
    }

    //确认支付页折扣选择事件
    private void ScConfirmPaymentPageDiscountClick(String preferential_amount, String preferential_type, String cost_detail) {
        try {
            JSONObject jsonObject = new JSONObject();
            // 优惠金额
            jsonObject.put("preferential_amount", preferential_amount);
            //优惠类型
            jsonObject.put("preferential_type", preferential_type);
            //费用明细
            jsonObject.put("cost_detail", cost_detail);
            // Intent extras missing from the caller are put as null values.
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

}
