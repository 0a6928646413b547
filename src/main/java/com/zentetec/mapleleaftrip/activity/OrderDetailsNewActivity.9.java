package com.zentetec.mapleleaftrip.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.coupons.activity.SelectCouponActivity;
import com.zentetec.mapleleaftrip.coupons.model.NewMyCouponsNumBean;
import com.zentetec.mapleleaftrip.model.Enjoyment;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadReturnCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedReturnCarView;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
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
 * Order detail screen that builds the renewal price dialog. It also receives the ahead and delayed
 * pickup and return callbacks.
 */
public class OrderDetailsNewActivity extends BaseActivity implements AheadGetCarView.AheadGetCarListener,
        DelayedGetCarView.DelayedGetCarListener, AheadReturnCarView.AheadReturnCarListener, DelayedReturnCarView.DelayedReturnCarListener {
    Loadingdialog loadingdialog;
    Relet_MoneyDialog relet_moneyDialog;
    private OrderDetail orderDetail;
    private Subscription subscription;
    private boolean status = true;
    String pick_time;
    String product_id;
    String product_city;
    String product_name;
    String reletDate;
    private String xOverTime;
    private String days;
    private String fOverTime;
    private String enjoymentSingle;
    private String enjoymentSingleName;
    private String reletTime;
    /**
     * Empty strings mean "nothing chosen" and are checked with equals("") throughout.
     */
    private String renewalPackageId = "";
    private String renewalPackageName = "";
    private String TotalSum = "";
    private String DiscountAmount = "";
    private String CouponId = "";
    private String CouponName;
    private String cpIsOpen = "";
    private String blindboxkeyId;
    private double dayYH;
    private boolean isCoupon;
    private int serviceId;
    private int companyType;
    private int discountisopen;
    private String gradeName;
    private String vipDiscount;
    private String fykMoney;
    String ddzx_carMoney;
    String ddzx_enjoyServiceMoney;
    String ddzx_totalMoney;
    String ddzx_discountMoney;
    int isFyk = 0;
    int isMember = 0;
    String black_label_money;
    /**
     * Number of usable coupons from the last successful count query. toSelectFyk reads it to build
     * the hint.
     */
    int unused;
    /**
     * Created with the activity on the main thread, so posted runnables run there too.
     */
    Handler handler = new Handler();
    /**
     * 当天享受服务接口
     *
     * @param orderNo
     * @param reletEndTime
     */


    public void getServiceInfo(String orderNo, String reletEndTime) {
        // Both flags start at 0 for every new request, so a fresh dialog begins with neither fyk
        // nor membership selected.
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
                            // The error body can be read only once and is logged here.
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
                        // "0000" is the success code. Calling equals on the literal also copes
                        // with a null code.
                        if (("0000").equals(enjoyment.getCode())) {
                            StringBuffer string = new StringBuffer();
                            // The division by 24 and then 60 treats the time span as minutes, so
                            // the remainder below is minutes past whole days. If the span is 3,000
                            // and day comes out as 2, the remainder is 120, so day becomes 2.5.
                            double day = DateFormatUtils.getTimeExpend(xOverTime, reletDate) / 24 / 60;
                            double hours = DateFormatUtils.getTimeExpend(xOverTime, reletDate) - (24 * day * 60);
                            // A remainder over 420 minutes (7 hours) counts as a full extra day.
                            // Any other nonzero remainder counts as half a day, and an exact
                            // multiple of a day adds nothing.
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
                            // The single service money is counted only when the order has no
                            // package (id 0 or below). Otherwise 0 is handed to the dialog.
                            if (orderDetail.getData().get(0).getSkupackageId() <= 0) {
                                daMoney = Double.parseDouble(enjoymentSingle);
                            }

                            Log.e("------", orderDetail.getData().get(0).getSkupackageId() + "");
                            // The black label amount is kept only when the response flags it.
                            // Otherwise it is stored as "0".
                            if (enjoyment.getIsBlackLabel() == 1) {
                                black_label_money = enjoyment.getBlackLabelMoney();
                            } else {
                                black_label_money = "0";
                            }
                            // The listener callbacks below run later and read this final copy of
                            // the day count, not dayYH.
                            final double finalDay = day;

                            relet_moneyDialog = new Relet_MoneyDialog(companyType, enjoyment.getFydiscountAmount(), enjoyment.getIsBlackLabel(), enjoyment.getBlackLabelMoney(), orderDetail.getData().get(0).getSkupackageId(), OrderDetailsNewActivity.this, discountisopen, R.style.xz_date_picker_dialog, renewalPackageName, daMoney, blindboxkeyId, renewalPackageId, fOverTime, reletDate, day + "", enjoyment.getTotalDayMoney(), enjoyment.getNightService(), enjoyment.getData(), cpIsOpen, isCoupon, vipDiscount, gradeName, enjoymentSingleName, new Relet_MoneyDialog.ToPayListener() {
                                @Override
                                public void toPay(String time, int serviceId, String ddzx_carMoney, String ddzx_enjoyServiceMoney, String ddzx_totalMoney, String ddzx_discountMoney) {

                                    reletTime = time;
                                    OrderDetailsNewActivity.this.serviceId = serviceId;
                                    OrderDetailsNewActivity.this.days = CommonUtils.doubleTrans(finalDay);
                                    OrderDetailsNewActivity.this.ddzx_carMoney = ddzx_carMoney;
                                    OrderDetailsNewActivity.this.ddzx_enjoyServiceMoney = ddzx_enjoyServiceMoney;
                                    OrderDetailsNewActivity.this.ddzx_totalMoney = ddzx_totalMoney;
                                    OrderDetailsNewActivity.this.ddzx_discountMoney = ddzx_discountMoney;
                                    getPermission();
                                    String reletType = "";
                                    // The label follows a fixed priority: package and coupon, then
                                    // package, then coupon. It falls back to the
                                    // membership-benefit label when neither is chosen.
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
                                    // getYh() is read from the dialog after the values above are
                                    // copied into the activity.
                                    ScRenewalConfirmPaymentClick(product_id, product_city, product_name, pick_time, reletTime, enjoymentSingle, reletType, relet_moneyDialog.getYh());
                                }

                                @Override
                                public void toSelectCoupon(double totalMoney) {
                                    Intent intent = new Intent(OrderDetailsNewActivity.this, SelectCouponActivity.class);
                                    intent.putExtra("lastId", CouponId);
                                    if (renewalPackageId != null && !renewalPackageId.equals("")) {
                                        double countTotal = 0;
                                        if (CouponId != null && !CouponId.equals("")) {
                                            try {
                                                // With both a package and a coupon, the original
                                                // price is TotalSum plus DiscountAmount, rounded
                                                // half-up to 2 decimals. For example, "180.5" and
                                                // "20" give 200.5.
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
                                    // The coupon page is filtered by the hit-circle city when one
                                    // is set, and by the pickup city otherwise.
                                    if (orderDetail.getData().get(0).getHitCircleCity() == null ||
                                            orderDetail.getData().get(0).getHitCircleCity().equals("")) {
                                        intent.putExtra("availablecityName", "" + orderDetail.getData().get(0).getPickupCity());

                                    } else {
                                        intent.putExtra("availablecityName", "" + orderDetail.getData().get(0).getHitCircleCity());
                                    }
                                    intent.putExtra("availableproductID", "" + orderDetail.getData().get(0).getProduct_id());

                                    startActivity(intent);

                                }

                                @Override
                                public void toSelectVip(double totalMoney, int isOpenMember) {
                                    // Choosing membership clears the chosen coupon and turns off
                                    // fyk. Coupon, membership and fyk are kept mutually exclusive
                                    // this way.
                                    isFyk = 0;
                                    isMember = isOpenMember;
                                    CouponId = "";
                                    CouponName = "";
                                    setUsedNumTextViews(1);
                                }

                                @Override
                                public void toSelectFyk(double totalMoney, int isOpenFyk) {
                                    // Turning fyk on or off clears any coupon and membership. The
                                    // coupon hint is then rebuilt from the last known unused
                                    // count.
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
                            // status comes back to true 500 ms after the dialog opens. It also
                            // resets at once on an HTTP error or a non-"0000" code.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    status = true;
                                }
                            },500);

                            // With a renewal package the price comes from
                            // getreletPriceCalculation. Without one, the coupon count is fetched
                            // using the total computed here and the same day count.
                            if (renewalPackageId != null && !renewalPackageId.equals("")) {
                                getreletPriceCalculation(1);

                            } else {
                                getCouponsNumforVip((totalMoney(enjoyment.getTotalDayMoney(), daMoney, dayYH + "", enjoyment.getNightService())) + "", dayYH);
                            }

                        } else {
                            status = true;
                            ToastUtil.showToast(enjoyment.getMessage());
                        }

                    }


                });
    }


    /**
     * Fetches how many coupons can be used for this renewal when no package is chosen, then
     * refreshes the hint with setUsedNumTextViews(0).
     */
    private void getCouponsNumforVip(String totalMoney, double day) {
        SharedPreferences share = this.getSharedPreferences("login_pref", Activity.MODE_PRIVATE);
        // An empty uid is sent when no user id is stored.
        String userId = share.getString("user_id", "");

        Map<String, String> params = new HashMap<>();
        params.put("uid", userId);
        params.put("totalMoney", totalMoney + "");
        params.put("startTime", "" + xOverTime);
        params.put("endTime", "" + reletDate);
        params.put("Renewal", "1");
        params.put("useDay", day + "");
        params.put("ShopTakeSettings", orderDetail.getQhcShopStatus() + "");//取车地
        // This query always sends the pickup city. getCouponsNum prefers the hit-circle city when
        // one is set.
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
                            // unused changes only on success. After a failure the previous count
                            // stays in place.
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

    /**
     * Same coupon-count query as getCouponsNumforVip, except for the city rule. It refreshes the
     * hint through setUsedNumTextView().
     */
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
                            // The count is stored before the text view is refreshed, because the
                            // refresh reads it.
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
}
