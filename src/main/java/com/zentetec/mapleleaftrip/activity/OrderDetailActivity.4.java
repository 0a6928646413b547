package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.coupons.activity.SelectCouponActivity;
import com.zentetec.mapleleaftrip.coupons.event.EventSelectCoupons;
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
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Order detail screen that opens the renewal payment dialog and keeps its coupon and package
 * choices in sync. The early and late pickup and return views report back through the listener
 * interfaces.
 */
@SensorsDataIgnoreTrackAppViewScreen
public class OrderDetailActivity extends BaseActivity implements AheadGetCarView.AheadGetCarListener,
        DelayedGetCarView.DelayedGetCarListener, AheadReturnCarView.AheadReturnCarListener, DelayedReturnCarView.DelayedReturnCarListener {
    private Subscription subscription;
    private String fStartTime;
    private String reletTime;
    private String xOverTime;
    String reletDate;
    private int serviceId;
    private boolean status = true;
    private String enjoymentSingle, gradeName;
    private String enjoymentSingleName;
    private double dayYH;
    Handler handler = new Handler();
    OrderDetail orderDetail;
    private String vipDiscount;
    private String blindboxkeyId;
    private Loadingdialog loadingdialog;
    String pick_time;
    String product_city;
    String product_id;
    String product_name;
    Relet_MoneyDialog relet_moneyDialog;
    private String renewalPackageId = "";
    private String renewalPackageName = "";
    private double CutPrice;
    private String Discount;
    private int CouponType;
    private String CouponName;
    private int CouponLimits;
    private double CouponPrice;
    private boolean IsCarProject;
    private String TotalSum = "";
    private String DiscountTotal = "";
    private int IsDayDiscount=0;
    private String BindDayDiscount = "";
    private String days;
    private int discountisopen;
    private String CouponId = "";
    private String cpIsOpen = "";
    /**
     * Holds the latest available coupon count from the server. It stays 0 until a count request
     * succeeds.
     */
    int unused;

    /**
     * Fetches the night-service and insurance pricing for extending the order to reletEndTime,
     * then opens the renewal payment dialog. Every outcome sets status back to true; on success
     * that happens only 500 ms after the dialog shows.
     */
    public void getServiceInfo(String orderNo, String reletEndTime) {
        if (loadingdialog != null) {
            loadingdialog.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("reletEndTime", reletEndTime);
        map.put("versionDistinction", "1");
        // Each request overwrites this field, so only the most recent subscription is kept.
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
                        // "0000" is the only success code; any other code shows the server message
                        // and closes the loading dialog.
                        if ("0000".equals(enjoyment.getCode())) {
                            StringBuffer stringBuffer = new StringBuffer();
                            // The rounding below only works if this division truncates to whole
                            // days. The remainder is then in the span's unit, which the 420
                            // threshold treats as minutes. For example, 4800 gives 3 days plus
                            // 480, which rounds up to 4 days, while 4440 gives 3 days plus 120,
                            // which becomes 3.5.
                            double day = DateFormatUtils.getTimeExpend(xOverTime, reletDate) / 24 / 60;
                            double hour = DateFormatUtils.getTimeExpend(xOverTime, reletDate) - (24f * day * 60f);
                            // more than 7 hours left over counts as a full day, any other remainder as half a day
                            if (hour > 420) {
                                day += 1;
                            } else if (hour != 0) {
                                day += 0.5;
                            }
                            dayYH = day;
                            // This is a final copy of the rounded day count for the dialog
                            // callbacks. dayYH holds the same value for the later coupon query.
                            final double useDay = day;
                            enjoymentSingle = enjoyment.getEnjoyServiceMoney();
                            enjoymentSingleName = enjoyment.getInsuranceName();
                            // This needs orderDetail already loaded with at least one data entry.
                            // enjoymentSingle must parse as a number.
                            relet_moneyDialog = new Relet_MoneyDialog(0,enjoyment.getFydiscountAmount(),enjoyment.getIsBlackLabel(),enjoyment.getBlackLabelMoney(),orderDetail.getData().get(0).getSkupackageId(),OrderDetailActivity.this,discountisopen, R.style.xz_date_picker_dialog, renewalPackageName, Double.parseDouble(enjoymentSingle), blindboxkeyId, renewalPackageId, fStartTime, reletDate, day + "", enjoyment.getTotalDayMoney(), enjoyment.getNightService(), enjoyment.getData(), cpIsOpen, isCoupon, vipDiscount, gradeName, enjoymentSingleName, new Relet_MoneyDialog.ToPayListener() {
                                @Override
                                public void toPay(String reletTime, int serviceId, String productId, String city, String productName, String takesCarTime) {
                                    OrderDetailActivity.this.reletTime = reletTime;
                                    OrderDetailActivity.this.serviceId = serviceId;
                                    // The day count is kept as text for the payment step that
                                    // getPermission leads into.
                                    days = CommonUtils.doubleTrans(useDay);
                                    getPermission();
                                    // The analytics label falls back in order: package plus
                                    // coupon, package only, coupon only, and otherwise member
                                    // benefits.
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

                                @Override
                                public void toSelectCoupon(double originalPrice) {
                                    Intent intent = new Intent(OrderDetailActivity.this, SelectCouponActivity.class);
                                    intent.putExtra("lastId", CouponId);
                                    if (renewalPackageId != null && !renewalPackageId.equals("")) {
                                        // With a renewal package, coupon eligibility is checked
                                        // against the package total TotalSum instead of the
                                        // dialog's price.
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
                                    // The chosen coupon does not come back as an activity result.
                                    // It arrives as an EventSelectCoupons in selectCoupons.
                                    OrderDetailActivity.this.startActivity(intent);
                                }

                                @Override
                                public void toSelectVip(double originalPrice, int picktype) {
                                    // Picking the member discount drops any chosen coupon, so the
                                    // payment no longer carries it.
                                    CouponId = "";
                                    CouponName = "";
                                    setUsedNumTextViews(1);
                                }

                                @Override
                                public void toSelectFyk(double originalPrice, int picktype) {
                                    // The coupon choice is dropped here too. The hint reuses the
                                    // last fetched count, so it shows no available coupons if no
                                    // count has arrived yet.
                                    CouponId = "";
                                    CouponName = "";
                                    relet_moneyDialog.setUhq(unused==0?"暂无可用优惠券":"有"+unused+"张可用优惠券");

                                }
                            });
                            relet_moneyDialog.show();

                            if (loadingdialog != null && loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                            handler.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    status = true;
                                }
                            }, 500);
                            // A package changes the price, so the package path recalculates it.
                            // Without a package, the available coupon count is queried for the
                            // computed total and day count.
                            if (renewalPackageId != null && !renewalPackageId.equals("")) {
                                getreletPriceCalculation();
                            } else {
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
     * Passed into the renewal dialog as it was when the dialog was built.
     */
    private boolean isCoupon;

    /**
     * 查询可用优惠券数量
     * @param TotalMonney    费用合计
     */
    private void getCouponsNum(String TotalMonney,double timeDay){
        SharedPreferences preferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        // An empty uid is sent when no user id is stored.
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
        CouponId = eventSelectCoupons.getCouponId();
        CouponType = eventSelectCoupons.getCouponType();
        CutPrice = eventSelectCoupons.getCutPrice();
        Discount = eventSelectCoupons.getDiscount();
        CouponName = eventSelectCoupons.getCouponName();
        CouponLimits = eventSelectCoupons.getCouponLimits();
        // An empty id means the user cleared the selection, so the dialog goes back to showing the
        // available count.
        if (TextUtils.isEmpty(CouponId)) {
            CouponId = "";
            CouponName = "";
            setUsedNumTextViewVip();
        } else {
            // Unlike the other package checks in this class, this one also treats "0" as no
            // package. With a package, the price is recalculated instead of applying the coupon
            // directly.
            if (renewalPackageId != null && !renewalPackageId.equals("") && !renewalPackageId.equals("0")) {
                getreletPriceCalculations();
            } else {
                relet_moneyDialog.setCoupon(CouponId, CouponName, CouponType, Discount, CutPrice, CouponLimits, CouponPrice, IsCarProject);
            }

        }

    }
}
