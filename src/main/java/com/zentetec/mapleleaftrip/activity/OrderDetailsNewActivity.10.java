package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.coupons.event.EventSelectCoupons;
import com.zentetec.mapleleaftrip.event.EventOrderSx;
import com.zentetec.mapleleaftrip.model.CreatOrderBean;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.mvp.activity.NumPicker2;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadReturnCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedReturnCarView;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.OrderDetailsBottomDialog;
import com.zentetec.mapleleaftrip.views.ReletDialog2;
import com.zentetec.mapleleaftrip.views.Relet_MoneyDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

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
 * 订单详情页
 */
public class OrderDetailsNewActivity extends BaseActivity implements AheadGetCarView.AheadGetCarListener, DelayedGetCarView.DelayedGetCarListener,
        AheadReturnCarView.AheadReturnCarListener, DelayedReturnCarView.DelayedReturnCarListener {


    @BindView(R.id.tv_flag2)
    TextView tvLabel2;
    @BindView(R.id.tv_flag)
    TextView tvLabel1;
    @BindView(R.id.tv_flag3)
    TextView tvLabel3;

    @BindView(R.id.tv_name)
    TextView tvName;


    private Subscription subscription;

    private OrderDetail orderDetail;

    private boolean IsCarProject;

    private int CouponLimits, CouponType;
    private double CouponPrice, CutPrice;

    private String CouponName, Discount;

    int isMember = 0;
    int isFyk = 0;
    private String fykMoney;

    private double latitude;
    private double longitude;
    private String xOverTime;

    ReletDialog2 dialog;
    Relet_MoneyDialog relet_moneyDialog;
    OrderDetailsBottomDialog detailsBottomDialogMore;
    NumPicker2 np;

    /**
     * Number of usable coupons. Zero selects the "none available" text; any other value is shown
     * inside the "有N张" text.
     */
    int unused;

    private String city = "";
    private String mobileType = "";
    private String equipmentNum = "";
    private boolean isFirst = true;
    /**
     * A non-empty value switches the money dialog and coupon handling to the package path.
     */
    private String renewalPackageId = "";
    private String TotalSum = "";
    private String DiscountTotal = "";
    private int IsDayDiscount = 0;
    private String BindDayDiscount = "";

    private String CouponId = "";


    /**
     * Shows the coupon count when no coupon is chosen. A non-empty renewalPackageId takes the
     * package path, which also passes the package totals and day-discount fields. Any other value,
     * including "0", takes the plain setCoupon path with zero amounts.
     */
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

    /**
     * Same count text as setUsedNumTextView. On the plain path it also writes the text into the
     * VIP area with mode 3. The package path leaves the VIP area untouched.
     */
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

    /**
     * Any status other than 0 passes mode 1 to setVipFs. The text depends only on whether unused
     * is zero.
     */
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
        // Every field is overwritten from the event first. An empty id then clears the name, price
        // and car-project flag again.
        CouponId = coupons.getCouponId();


        CouponType = coupons.getCouponType();
        CutPrice = coupons.getCutPrice();
        Discount = coupons.getDiscount();

        CouponName = coupons.getCouponName();


        CouponLimits = coupons.getCouponLimits();
        IsCarProject = coupons.isCarProject();
        CouponPrice = coupons.getCouponPrice();

        // An empty or null coupon id means the coupon was deselected. The dialog goes back to the
        // count text through the VIP variant.
        if (TextUtils.isEmpty(CouponId)) {

            CouponId = "";
            CouponName = "";
            IsCarProject = false;
            CouponPrice = 0;
            setUsedNumTextViewVip();
        } else {
            // Choosing a coupon zeroes both flags. The next order request then sends isMember "0"
            // and omits fyCardMoney.
            isFyk = 0;
            isMember = 0;


            // Unlike the count methods, this check also treats "0" as no package. The plain path
            // takes the coupon fields directly.
            if (renewalPackageId != null && !renewalPackageId.equals("") && !renewalPackageId.equals("0")) {
                getreletPriceCalculation(2);
            } else {
                relet_moneyDialog.setCoupon(CouponId, CouponName, CouponType, Discount,
                        CutPrice, CouponLimits, CouponPrice, IsCarProject);
            }


        }


    }

    Loadingdialog loadingdialog;


    /**
     * Sends the renewal-confirm event to Sensors Analytics. A JSONException is only printed, so a
     * tracking failure never stops the caller.
     */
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

    String ddzx_carMoney;
    String ddzx_enjoyServiceMoney;
    String ddzx_totalMoney;
    String ddzx_discountMoney;
    String black_label_money;

    /**
     * Creates the renewal sub-order for the package path. The caller must ensure orderDetail has
     * at least one data entry, that loadingdialog exists and that bindRuleId is not null. The
     * ddzx_* and black_label_money values are sent exactly as they are stored.
     */
    public void PreToPayPackage(String reletTimeStr, int reletType, String reletDay, String bindRuleId) {

        loadingdialog.show();

        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderDetail.getData().get(0).getOrderNumber());
        map.put("reletEndTime", reletTimeStr);
        map.put("usercoupon_id", CouponId);
        // An empty bindRuleId leaves the key out instead of sending an empty value.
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
        // fyCardMoney is only sent when isFyk is non-zero. Null or a zero written as "0", "0.0" or
        // "0.00" becomes an empty string. For example, "0.00" is sent as "" and "12.5" is sent as
        // "12.5".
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

                        // isFirst goes back to true on both the error path and the response path.
                        isFirst = true;

                        // Only HTTP errors carry a response body. Other failures are not logged
                        // here.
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
                        // "0000" is success. The open dialogs are closed before the pay screen
                        // starts, so they are not left over this activity.
                        if ("0000".equals(creatOrderBean.getCode())) {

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
                            // The three label texts are joined with "|", for example "A|B|C".
                            confirmIntent.putExtra("car_info", tvLabel1.getText().toString() + "|" + tvLabel2.getText().toString() + "|" + tvLabel3.getText().toString());
                            confirmIntent.putExtra("start_time", xOverTime);
                            confirmIntent.putExtra("relet_time", reletTimeStr);
                            confirmIntent.putExtra("relet_day", reletDay + "天");
                            confirmIntent.putExtra("order_num", orderDetail.getData().get(0).getOrderNumber());
                            confirmIntent.putExtra("orderId", creatOrderBean.getSubOrderID());
                            // The source extra is forwarded only when it equals "1".
                            if (getIntent().getStringExtra("source") != null && getIntent().getStringExtra("source").equals("1")) {
                                confirmIntent.putExtra("source", getIntent().getStringExtra("source"));
                            }
                            confirmIntent.putExtra("xzId", creatOrderBean.getXzId());
                            confirmIntent.putExtra("GiveMoneyMax", creatOrderBean.getGiveMoneyMax());

                            // Request code 10000 identifies the pay-screen result in
                            // onActivityResult.
                            startActivityForResult(confirmIntent, 10000);

                        } else if ("0725".equals(creatOrderBean.getCode())) {
                            ToastUtil.showToast(creatOrderBean.getMessage());
                            if (getIntent().getStringExtra("source") == null || !getIntent().getStringExtra("source").equals("1")) {
                                EventBus.getDefault().post(new EventOrderSx(""));
                                finish();
                            }
                            finish();

                        } else if ("2000".equals(creatOrderBean.getCode())) {
                            // For "2000" a fixed expired-document message is shown instead of the
                            // server message.
                            ToastUtil.showToast("抱歉，由于您的证件已超期，无法继续下单，请联系客服协助更新证件后再下单。");
                        } else {
                            ToastUtil.showToast(creatOrderBean.getMessage());
                        }
                    }
                });

    }

    /**
     * Creates the renewal sub-order for the blind-box path. It has the same orderDetail and
     * loadingdialog preconditions as PreToPayPackage. EnjoymentServiceID is fixed at "1", and no
     * price, bind-rule or fyCardMoney fields are sent.
     */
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

                            // The number picker is dismissed whenever it exists, without checking
                            // whether it is showing.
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

    /**
     * Sends the renewal-payment event to Sensors Analytics. A JSONException is only printed.
     */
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

}
