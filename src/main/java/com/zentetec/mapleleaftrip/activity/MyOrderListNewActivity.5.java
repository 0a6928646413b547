package com.zentetec.mapleleaftrip.activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import com.zentetec.mapleleaftrip.coupons.event.EventSelectCoupons;
import com.zentetec.mapleleaftrip.coupons.model.NewMyCouponsNumBean;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.model.PriceCalendarModel;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadReturnCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedReturnCarView;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.ReletDialog2;
import com.zentetec.mapleleaftrip.views.Relet_MoneyDialog;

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
 * Acts as the listener for all four time-change views, which receive this activity when they are
 * built in getPriceCalendar.
 */
public class MyOrderListNewActivity extends BaseActivity implements AheadGetCarView.AheadGetCarListener, DelayedGetCarView.DelayedGetCarListener, AheadReturnCarView.AheadReturnCarListener, DelayedReturnCarView.DelayedReturnCarListener {

    String OrderId;
    int unused;
    private String product_city;
    private String product_id;

    Loadingdialog loadingdialog;
    private Subscription subscription;
    AheadGetCarView aheadGetCarView;
    AheadReturnCarView aheadReturnCarView;
    DelayedGetCarView delayedGetCarView;
    DelayedReturnCarView delayedReturnCarView;
    Relet_MoneyDialog relet_moneyDialog;
    OrderDetail orderDetail;
    private String CouponId = "";
    private int CouponType;
    private double CutPrice;
    private String Discount;
    private String CouponName;
    private String fStartTime;//主订单起租时间
    private int CouponLimits;//使用条件
    private boolean IsCarProject;//作用项目
    private double CouponPrice;//优惠券面额
    /**
     * Time window 06:15–21:30, passed only to the get-car views (AheadGetCarView,
     * DelayedGetCarView) together with fetchServiceTime.
     */
    private int beginHour = 6;
    private int beginMin = 15;
    private int endHour = 21;
    private int endMin = 30;

    /**
     * Time window 08:00–17:30, passed only to the return-car views (AheadReturnCarView,
     * DelayedReturnCarView) together with returnServiceTime.
     */
    private int tbeginHour = 8;
    private int tbeginMin = 0;
    private int tendHour = 17;
    private int tendMin = 30;
    int isMember=0;//续租是否是会员（０不是);
    private int fetchServiceTime=3;
    private int returnServiceTime=3;

    private String xOverTime;
    private String shopTakeSettings;
    ReletDialog2 dialog;

    private String renewalPackageId = "";//选项产品id;
    private String TotalSum = "";
    private String DiscountTotal = "";
    private int IsDayDiscount = 0;
    private String BindDayDiscount = "";
    int isFyk=0;
    String reletDate;

    /**
     * 查询可用优惠卷数目(vip)
     * @param totalMoney
     */
    private void getCouponsNumforVip(String totalMoney, double useDay) {

        final SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        // With no stored login this is "", and "" is sent as uid.
        String userId = preferences.getString("user_id", "");
        //这里是使用retrofit来请求数据
        Map<String, String> data = new HashMap<>();
        data.put("uid", userId);
        // In Java, "" + null gives the text "null", so a field that is not yet set is sent as
        // "null" rather than left out.
        data.put("totalMoney", "" + totalMoney);
        data.put("startTime", "" +xOverTime);
        data.put("endTime", "" + reletDate);
        data.put("Renewal", "1");
        data.put("useDay", "" + useDay);
        data.put("ShopTakeSettings", "" + shopTakeSettings);
        data.put("AvailablecityName", "" + product_city);
        data.put("AvailableproductID", "" + product_id);
        Log.e("nyx", "" + data);
        // Overwrites any earlier subscription, so only the latest request is held in this field.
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
                        // Only HTTP errors have their body logged. Every error closes the loading
                        // dialog.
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
                        // The constant is compared first, so a null code falls to the else branch
                        // instead of throwing. "0000" is the only code treated as success.
                        if ("0000".equals(bean.getCode())) {
                            unused = bean.getData().getUnusedCount();
                            // Mode 0 refreshes the VIP coupon-count line in query mode.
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

        // Package renewals (non-empty renewalPackageId) go through setCouponPackage, which carries
        // the package totals. Plain renewals reset the coupon to empty values with setCoupon.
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

        if (unused == 0) {

            if (renewalPackageId != null && !renewalPackageId.equals("")) {
                relet_moneyDialog.setCouponPackage("", "暂无可用优惠券",
                        0, "", 0, 0, TotalSum, DiscountTotal, IsDayDiscount,
                        BindDayDiscount);
            } else {
                relet_moneyDialog.setCoupon("", "暂无可用优惠券", 0, "", 0, 0, 0, false);
                // Unlike setUsedNumTextView, the VIP variant also rewrites the VIP coupon line,
                // using mode 3.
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
        // Only 0 selects query mode. Any other value behaves like 1 (recalculate).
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

    /**
     * EventBus delivers this on the main thread, so it may update relet_moneyDialog directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCoupons(EventSelectCoupons coupons) {
        CouponId = coupons.getCouponId();
        CouponType = coupons.getCouponType();
        CutPrice = coupons.getCutPrice();
        Discount = coupons.getDiscount();
        CouponName = coupons.getCouponName();
        CouponLimits = coupons.getCouponLimits();
        IsCarProject = coupons.isCarProject();
        CouponPrice = coupons.getCouponPrice();
        // A null or empty id means the coupon was deselected. CouponType, CutPrice, Discount and
        // CouponLimits still keep the values from the event.
        if (TextUtils.isEmpty(CouponId)){
            CouponId = "";
            CouponName="";
            IsCarProject=false;
            CouponPrice = 0;
            setUsedNumTextViewVip();
        }else {
            // Choosing a coupon resets both flags to 0 before the price is applied.
            isMember=0;
            isFyk=0;
            // null, "" and "0" all count as no package. With a package, the price is recalculated
            // through getreletPriceCalculations. Without one, the coupon is applied straight to
            // the dialog.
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
        // OrderId is sent only when it is set. product_id is put even when it is null.
        if (OrderId != null) {
            params.put("OrderId", OrderId);
        }
        // onNext is posted to the main thread, which is still running this method. So subscription
        // already holds this request when the views below receive it.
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
                    }

                    @Override
                    public void onNext(PriceCalendarModel model) {
                        // Any response closes the loading dialog, including one with a non-success
                        // code. For a non-"0000" code nothing else happens.
                        loadingdialog.dismiss();
                        if ("0000".equals(model.getCode())) {
                            // Types 0 and 6 build their view and show it. Types 1–5 only build it.
                            // Any other value is ignored.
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


}
