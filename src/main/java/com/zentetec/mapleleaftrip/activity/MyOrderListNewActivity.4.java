package com.zentetec.mapleleaftrip.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.coupons.activity.SelectCouponActivity;
import com.zentetec.mapleleaftrip.coupons.model.NewMyCouponsNumBean;
import com.zentetec.mapleleaftrip.model.Enjoyment;
import com.zentetec.mapleleaftrip.model.ReletBindBean;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadReturnCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedReturnCarView;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BigDecimalUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.Relet_MoneyDialog;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Order list screen that also runs the renewal flow. Renewal state (dates, days, coupon, package,
 * prices) lives in fields because each network callback and dialog callback reads what the
 * previous step stored.
 */
public class MyOrderListNewActivity extends BaseActivity implements AheadGetCarView.AheadGetCarListener, DelayedGetCarView.DelayedGetCarListener
        , AheadReturnCarView.AheadReturnCarListener, DelayedReturnCarView.DelayedReturnCarListener {
    private String reletTime;
    private String days;
    private String OrderNumber;
    private String shopTakeSettings;
    private String xOverTime;
    private String product_name;
    private String gradeName;
    private String fStartTime;
    private String product_id;
    private String product_city;
    private Subscription subscription;

    int isMember = 0;//会员权益是否选中
    int isFyk = 0;//fyk权益是否选中
    private double CutPrice;//优惠券所抵现金额
    private int CouponType;//优惠券类型
    private int CouponLimits;//优惠券限制
    private String CouponId = "";
    private String CouponName;
    private String Discount;
    private double dayYH;//续租天数
    /**
     * Every exit path of getServiceInfo sets this back to true. On success that happens only 500
     * ms after the dialog is shown.
     */
    private boolean status = true;//请求结束后置为true

    private String cpIsOpen = "";
    private String vipDiscount;//vip会员折扣

    private int serviceId;//选择续租获取的serviceId
    private int discountisopen;
    String ddzx_carMoney;
    String ddzx_enjoyServiceMoney;
    String ddzx_totalMoney;
    String ddzx_discountMoney;
    String black_label_money;
    private String enjoymentSingle;
    private String enjoymentSingleName;
    private String fykMoney;
    int SkupackageId;
    /**
     * Cached coupon count. toSelectFyk rebuilds the dialog's coupon text from it without a new
     * request.
     */
    int unused;//可用优惠券数量
    Handler handler = new Handler();


    /**
     * 续租，获取服务信息
     *
     * @param orderNumber   订单号
     * @param reletDatetime 续租到
     */
    public void getServiceInfo(String orderNumber, final String reletDatetime) {
        // Each renewal starts with the member benefit unselected.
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
                            // Splits the span from xOverTime to reletDate into whole days and a
                            // leftover in minutes. The target time is read from the reletDate
                            // field, not from the reletDatetime parameter.
                            double wholeDays = DateFormatUtils.getTimeExpend(xOverTime, reletDate) / 24 / 60;//整天数
                            double hours = DateFormatUtils.getTimeExpend(xOverTime, reletDate) - wholeDays * 24 * 60;
                            double day1 = wholeDays;
                            // Rounding rule: a leftover over 420 minutes counts as a full day, and
                            // any other nonzero leftover counts as half a day. Example: 2 days 5 h
                            // gives 3180 minutes, so 2.5 days; 2 days 8 h gives 3 days.
                            if (hours > 420) {//大于7小时，多算一天
                                day1 = day1 + 1;
                            } else if (hours != 0) {
                                day1 = day1 + 0.5;
                            }
                            dayYH = day1;
                            // A final copy so the dialog listeners below can use the day count.
                            final double day = day1;
                            enjoymentSingle = enjoyment.getEnjoyServiceMoney();
                            enjoymentSingleName = enjoyment.getInsuranceName();
                            fykMoney = enjoyment.getFydiscountAmount();
                            double money = 0;
                            // With a SKU package the per-day insurance is treated as 0. Otherwise
                            // enjoymentSingle must parse as a number, or parseDouble throws.
                            if (SkupackageId <= 0) {
                                money = Double.parseDouble(enjoymentSingle);
                            }
                            Log.e("------", SkupackageId + "");
                            // Non-black-label orders store "0", so the field is always a parsable
                            // amount after this point.
                            if (enjoyment.getIsBlackLabel() == 1) {
                                black_label_money = enjoyment.getBlackLabelMoney();
                            } else {
                                black_label_money = "0";
                            }
                            relet_moneyDialog = new Relet_MoneyDialog(0, enjoyment.getFydiscountAmount(), enjoyment.getIsBlackLabel(), enjoyment.getBlackLabelMoney(),
                                    SkupackageId, MyOrderListNewActivity.this,
                                    discountisopen, R.style.xz_date_picker_dialog, renewalPackageName, money, blindboxkeyId, renewalPackageId, xOverTime, reletDate, day1 + "", enjoyment.getTotalDayMoney(), enjoyment.getNightService(), enjoyment.getData(), cpIsOpen, false, vipDiscount, gradeName, enjoymentSingleName, new Relet_MoneyDialog.ToPayListener() {

                                @Override
                                public void toPay(String reletTime, int serviceId, String carMoney, String enjoyServiceMoney, String totalMoney, String discountMoney) {
                                    MyOrderListNewActivity.this.reletTime = reletTime;
                                    MyOrderListNewActivity.this.serviceId = serviceId;
                                    days = CommonUtils.doubleTrans(day);
                                    ddzx_carMoney = carMoney;
                                    ddzx_enjoyServiceMoney = enjoyServiceMoney;
                                    ddzx_totalMoney = totalMoney;
                                    ddzx_discountMoney = discountMoney;
                                    getPermission();
                                    String type;
                                    // Builds the payment-type label from what is applied: package
                                    // and coupon, package only, coupon only, or else member
                                    // benefits. An empty string counts as not set.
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
                                    // With both a package and a coupon, the original price is the
                                    // discount added back onto the total, rounded half-up to 2
                                    // places. Example: DiscountAmount "30" and TotalSum "270" give
                                    // 300.0. If either fails to parse, TotalSum is sent instead.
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
                                        // Without a package, the dialog's own price v is used.
                                        intent.putExtra("originalPrice", "" + v);
                                    }
                                    intent.putExtra("startTime", "" + xOverTime);
                                    intent.putExtra("endTime", "" + reletDate);
                                    intent.putExtra("useDay", "" + day);
                                    intent.putExtra("Renewal", "1");
                                    intent.putExtra("shopTakeSettings", "" + shopTakeSettings);
                                    intent.putExtra("availablecityName", "" + product_city);
                                    intent.putExtra("availableproductID", "" + product_id);
                                    startActivity(intent);
                                }
                                @Override
                                public void toSelectVip(double v, int vipSelect) {
                                    // Choosing the member benefit drops any selected coupon, so
                                    // the two are never applied together.
                                    isMember = vipSelect;
                                    CouponId = "";
                                    CouponName = "";
                                    setUsedNumTextViews(1);
                                }
                                @Override
                                public void toSelectFyk(double v, int Fykselect) {
                                    // Choosing the fyk benefit clears both the coupon and the
                                    // member benefit. It then refreshes the coupon hint from the
                                    // cached count.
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
                            // Delayed by 500 ms rather than set at once.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    status = true;
                                }
                            }, 500);
                            // With a renewal package, the server prices the order and the coupon
                            // count follows from its TotalSum. Without one, the count is based on
                            // the locally summed total.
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

    private String TotalSum = "";//价格
    private String DiscountTotal = "";//新的折后总价
    private String DiscountAmount = "";//优惠券以及会员共优惠金额
    private int IsDayDiscount = 0;//会员折扣状态
    private String BindDayDiscount = "";//会员折扣金额
    String reletDate;//续租到
    private String renewalPackageId = "";//续租套餐活动ID
    private String renewalPackageName = "";//续租套餐活动名称
    private String blindboxkeyId;//盲盒的keyid
    Relet_MoneyDialog relet_moneyDialog;
    Loadingdialog loadingdialog;

    /**
     * Server-side renewal pricing. The results are stored in fields, and then the coupon count is
     * fetched for the new TotalSum. An empty CouponId or renewalPackageId is sent as is.
     */
    private void getreletPriceCalculation() {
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
                        // loadingdialog is dereferenced without a null check here, unlike in
                        // getServiceInfo.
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
                            // These fields feed toSelectCoupon's originalPrice when both a package
                            // and a coupon are in use.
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

    /**
     * Same request as getreletPriceCalculation. This one does not touch the stored fields; it
     * pushes the server totals straight into the open dialog along with the current coupon choice.
     */
    private void getreletPriceCalculations() {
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
                            // relet_moneyDialog must already exist, so this runs only after
                            // getServiceInfo has shown the dialog.
                            relet_moneyDialog.setCouponPackage(CouponId, CouponName, CouponType, Discount, CutPrice, CouponLimits, toPayBean.getTotalSum(),toPayBean.getDiscountTotal(), toPayBean.getIsDayDiscount(), toPayBean.getBindDayDiscount());
                        }
                    }
                });
    }

    /*金额汇总*/
    private double totalMoney(String carMoney, double insMoney, String days, String bl_money) {
        // Total is car money + round(insurance × days, 2) + the last argument. The caller passes
        // the night-service amount as bl_money. Example: "500", 12.5, "2.5", "20" gives 500 +
        // 31.25 + 20 = 551.25. A null or non-numeric string throws.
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
        // Goes through Double.toString so that 0.1 becomes exactly 0.1, not the binary expansion
        // of the double. Example: 0.1 × 3 gives 0.3 rather than 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /*获取优惠券数量*/

    private void getCouponsNum(String totalMoney, double days) {
        // A missing user_id is sent as an empty uid.
        SharedPreferences login_pref = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        String uid = login_pref.getString("user_id", "");
        Map<String, String> map = new HashMap<String, String>();
        map.put("uid", uid);
        map.put("totalMoney", "" + totalMoney);
        map.put("startTime", "" + xOverTime);
        map.put("endTime", "" + reletDate);
        // The same filters as the SelectCouponActivity intent in toSelectCoupon, so the count
        // matches the list shown there.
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
                            // getData() is dereferenced only when the code is "0000".
                            unused = newMyCouponsNumBean.getData().getUnusedCount();
                            setUsedNumTextView();
                        } else {
                            // On a non-"0000" code, unused keeps its previous value.
                            ToastUtil.showToast(newMyCouponsNumBean.getMessage());
                            if (loadingdialog != null && loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                        }
                    }
                });
    }

}
