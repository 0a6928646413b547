package com.zentetec.mapleleaftrip.fragment;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import androidx.fragment.app.Fragment;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.coupons.activity.SelectCouponActivity;
import com.zentetec.mapleleaftrip.model.Enjoyment;
import com.zentetec.mapleleaftrip.model.OrderJXZListBean;
import com.zentetec.mapleleaftrip.model.ReletBindBean;
import com.zentetec.mapleleaftrip.model.ReletOverTime;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BigDecimalUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DateStyle;
import com.zentetec.mapleleaftrip.utils.DateUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.Relet_MoneyDialog;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderFragment extends Fragment {

    int isFyk = 0;//是否使用该优惠0否1是
    /**
     * 续租的时展示的信息
     */
    Relet_MoneyDialog relet_moneyDialog;
    private double CutPrice = 0;
    private String CouponId = "";
    int isMember = 0;//是否使用会员权益  0否1：是
    //各种订单的值
    private int serviceId;
    private String reletTime;
    /**
     * These formatters are used only from main-thread callbacks. SimpleDateFormat must not be
     * shared across threads.
     */
    SimpleDateFormat yyyy = new SimpleDateFormat("yyyy");//年
    SimpleDateFormat MM = new SimpleDateFormat("MM");  //月

    private Loadingdialog loadingdialog;


    String reletDelayTime = "";

    /**
     * This pattern must match the pattern used for the compare in getReletPriceCalendar, since
     * both dates are compared as strings in it.
     */
    final SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private boolean status = true;
    /**
     * 选择套餐的ID
     */
    private String renewalPackageId = "";
    /**
     * 选择套餐的名称
     */
    private String renewalPackageName = "";
    /**
     * 续租：获取可续租时间后请求价格日历
     */
    public void showReletDialog(final boolean isShow, final OrderJXZListBean.DataBean bindsku) {

        final Map<String, String> map = new HashMap<>();
        map.put("OrderNumber", bindsku.getOrderNumber());
        map.put("date", bindsku.getYReturnCarTime());

        subscription = ApiManager.getInstence().getDailyService(getActivity()).getReletTime(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReletOverTime>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HttpException bodies are logged. Other errors end the request
                        // without any output.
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
                    public void onNext(ReletOverTime reletOverTimes) {
                        // "0000" is the only code treated as success. Any other code shows the
                        // server message.
                        if ("0000".equals(reletOverTimes.getCode())) {

                            // When IsRent is set, the server's delay date is replaced by xOverTime
                            // plus 90 days, formatted with f ("yyyy-MM-dd HH:mm"). Rounding and
                            // the price calendar then work from that date.
                            if (reletOverTimes.IsRent) {
                                //可续租时间取还车时间后90天
                                reletOverTimes.setDelayOrder(new ReletOverTime.DataBean());
                                Date yesterday = new Date(DateFormatUtils.str2Long(xOverTime, true));
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(yesterday);
                                calendar.add(Calendar.DATE, +90);
                                reletOverTimes.getDelayOrder().setDate(f.format(calendar.getTime()));
                            }
                            reletDelayTime = reletOverTimes.getDelayOrder().getDate();
                            //时间转化
                            Date reletTimeCalendar = DateUtil.StringToDate(reletDelayTime);
                            int hour = reletTimeCalendar.getHours();
                            int min = reletTimeCalendar.getMinutes();
                            Log.v("gzr", "hours------->"+hour);
                            Log.v("gzr", "minutes------->"+min);
                            // 00-15   ===15
                            // 15-30  =====30
                            // 30-45  ====45
                            // 45-60  ====顺延整点
                            //1.首先判断23:45-23:59
                            if (hour == 23 && min > 45) {
                                min = 45;
                            } else if (min > 0 && min <= 15) {
                                min = 15;
                            } else if (min > 15 && min <= 30) {
                                min = 30;
                            } else if (min > 30 && min <= 45) {
                                min = 45;
                            } else if (min > 45 && min <= 59) {
                                min = 0;
                                hour = hour + 1;
                            }
                            reletTimeCalendar.setHours(hour);
                            reletTimeCalendar.setMinutes(min);
                            reletDelayTime = DateUtil.DateToString(reletTimeCalendar, DateStyle.YYYY_MM_DD_HH_MM_SS);
                            Log.v("gzr", "---  时间转化后 --->"+reletDelayTime);
                            long y_statime = DateFormatUtils.str2Long(bindsku.getYPickupCarTime(), true);
                            long y_edtime = DateFormatUtils.str2Long(bindsku.getYReturnCarTime(), true);
                            Date yuyueStartTime = new Date(y_statime);
                            Date yuyueEndTime = new Date(y_edtime);
                            Calendar scalendar = Calendar.getInstance();//日期  
                            Calendar ecalendar = Calendar.getInstance();//日期
                            scalendar.setTime(yuyueStartTime);//把预约取车时间赋给日历
                            ecalendar.setTime(yuyueEndTime);//把预约还车时间赋给日历

                            // n is 6 when isShow is set and 5 otherwise. It is passed through
                            // unchanged.
                            getReletPriceCalendar(reletOverTimes, isShow ? 6 : 5, bindsku);
                        } else {
                            ToastUtil.showToast(reletOverTimes.getMessage());
                        }
                    }
                });
    }


    /**
     * 计算续租价格日历要查询的月份
     */
    public void getReletPriceCalendar(ReletOverTime reletOverTimes, int n, OrderJXZListBean.DataBean bindskus) {
        StringBuffer sb = new StringBuffer();
        //取时间
        long time = DateFormatUtils.str2Long(reletOverTimes.getDelayOrder().getDate(), true);
        Date date = new Date(time);

        int yearB = Integer.parseInt(yyyy.format(date));
        int moonB = Integer.parseInt(MM.format(date));

        Date timef = new Date(DateFormatUtils.str2Long(bindskus.getYReturnCarTime(), true));
        Calendar startCl = Calendar.getInstance();//日期
        startCl.setTime(timef);//把还车时间赋给日历
        // Months are counted as month (1-12) plus year*12, so month ranges can be walked by
        // subtracting and adding plain ints. The walk starts at the month of the original return
        // time.
        int monthNum = startCl.get(Calendar.MONTH) + 1 + startCl.get(Calendar.YEAR) * 12;

        // This 90 days mirrors the 90 days added to the delay date when IsRent is set.
        startCl.add(Calendar.DATE, +90);
        int yearE = startCl.get(Calendar.YEAR);
        int moonE = startCl.get(Calendar.MONTH) + 1;
        startCl.get(Calendar.DAY_OF_MONTH);//日

        int tag = DateFormatUtils.timeCompare(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(startCl.getTime()), reletOverTimes.getDelayOrder().getDate());
        switch (tag) {
            case 1:
            case 2:
                break;
            // Result 3 ends the range at the month of the return time plus 90 days instead of the
            // month of the delay date. Results 1 and 2 keep the delay-date month.
            case 3:
                yearB = yearE;
                moonB = moonE;
                break;
            // An unmatched compare result sets endMonthNum to 0. The loop count is then negative,
            // so no months are added and getPriceCalendar receives an empty string.
            default:
                yearB = 0;
                moonB = 0;

        }
        int endMonthNum = moonB + yearB * 12;
        for (int i = 0; i < (endMonthNum - monthNum + 1); i++) {
            // December encodes to a multiple of 12. Its remainder is 0 and its quotient is one
            // year too high: year Y, month 12 gives 12+12Y, which divides to Y+1. The branch below
            // corrects this to "Y/12".
            int mon = (monthNum + i) % 12;//余月
            int year2 = (monthNum + i) / 12;

            if (mon == 0) {
                year2 = year2 - 1;
                sb.append(year2 + "/" + "12");
            } else {
                sb.append(year2 + "/" + mon);
            }
            // A comma goes after every entry except the last, giving a list such as
            // "Y/11,Y/12,Y+1/1".
            if ((endMonthNum - monthNum) != i) {
                sb.append(",");
            }
        }
        getPriceCalendar(sb.toString(), n);
    }



    private String xOverTime;
    String reletDate;
    private String days;//续租时长
    private double dayYH;//续租天数
    private String Discount;//打折值
    private int CouponType;
    private String CouponName;
    private int CouponLimits;
    private String shopTakeSettings;//门店信息
    private String product_city;
    private String product_id;
    private String product_name;
    private String fykMoney;//飞友卡折后金额
    private int discountisopen;//是否打折
    private String vipDiscount;//会员折扣
    private String gradeName;//会员等级
    /**
     * 获取夜间服务费
     */
    public void getServiceInfo(String fEndTime, String resultTime2) {
        // Member-benefit and fyk choices are cleared before each new request, so a previous
        // dialog's selection never carries over.
        isMember=0;
        isFyk=0;
        if(loadingdialog!=null){
            loadingdialog.show();
        }

        final Map<String, String> map = new HashMap<>();
        map.put("orderNo", fEndTime);
        map.put("reletEndTime", resultTime2);
        map.put("versionDistinction", "1");
        subscription = ApiManager.getInstence().getDailyService(getActivity()).nightServer(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Enjoyment>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors release status and close the loading dialog.
                        if (e instanceof HttpException) {
                            status = true;
                            if (loadingdialog != null && loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(final Enjoyment enjoyment) {
                        if ("0000".equals(enjoyment.getCode())) {

                            StringBuffer sb = new StringBuffer();
                            // The part beyond whole days is counted in minutes. More than 420 (7
                            // hours) rounds up to a full day, and any other nonzero remainder adds
                            // half a day. So 1 day 8 hours counts as 2 days, and 1 day 2 hours
                            // counts as 1.5.
                            double mDuration = DateFormatUtils.getTimeExpend(xOverTime, reletDate) / 24 / 60;
                            double mInsurance = DateFormatUtils.getTimeExpend(xOverTime, reletDate) - mDuration * 24 * 60;
                            if (mInsurance > 420) {
                                //超过7小时    续租时长  向上取整
                                mDuration += 1;
                            } else if (mInsurance != 0) {//判断是否大于0
                                //续租时长+0.5
                                mDuration += 0.5;
                            }
                            dayYH = mDuration;


                            enjoymentSingle = enjoyment.getEnjoyServiceMoney();
                            enjoymentSingleName = enjoyment.getInsuranceName();
                            fykMoney = enjoyment.getFydiscountAmount();

                            // When a package is bound (SkupackageId > 0), the enjoy-service fee
                            // counts as 0 in the dialog and in the coupon total.
                            double enjoy = SkupackageId > 0 ? 0 : Double.parseDouble(enjoymentSingle);
                            Log.e("------", SkupackageId + "");
                            // Non-black-label orders record "0" so that later uses always find a
                            // number.
                            if (enjoyment.getIsBlackLabel() == 1) {
                                black_label_money = enjoyment.getBlackLabelMoney();
                            } else {
                                black_label_money = "0";
                            }
                            // The day count is captured as a final so that the listener callbacks
                            // see the value computed for this dialog.
                            final double finalSkm = mDuration;
                            relet_moneyDialog = new Relet_MoneyDialog(companyType,
                                    enjoyment.getFydiscountAmount(),
                                    enjoyment.getIsBlackLabel(),
                                    enjoyment.getBlackLabelMoney(),
                                    SkupackageId,
                                    getActivity(),
                                    discountisopen,
                                    R.style.xz_date_picker_dialog,
                                    renewalPackageName,
                                    enjoy,
                                    blindboxkeyId,
                                    renewalPackageId,
                                    xOverTime,
                                    reletDate, "" + mDuration,
                                    enjoyment.getTotalDayMoney(),
                                    enjoyment.getNightService(),
                                    enjoyment.getData(),
                                    cpIsOpen,
                                    false,
                                    vipDiscount,
                                    gradeName,
                                    enjoymentSingleName,
                                    new Relet_MoneyDialog.ToPayListener() {
                                        @Override
                                        public void toPay(String reletTime, int serviceId, String ddzx_carMoney, String ddzx_enjoyServiceMoney, String ddzx_totalMoney, String ddzx_discountMoney) {
                                            OrderFragment.this.reletTime = reletTime;
                                            OrderFragment.this.serviceId = serviceId;
                                            OrderFragment.this.days = CommonUtils.doubleTrans(finalSkm);

                                            OrderFragment.this.ddzx_carMoney = ddzx_carMoney;
                                            OrderFragment.this.ddzx_enjoyServiceMoney = ddzx_enjoyServiceMoney;
                                            OrderFragment.this.ddzx_totalMoney = ddzx_totalMoney;
                                            OrderFragment.this.ddzx_discountMoney = ddzx_discountMoney;
                                            getPermission();
                                            String message = "";
                                            // The label names the discount in use. It checks
                                            // package first, then coupon, and falls back to member
                                            // benefits when neither is set.
                                            if (renewalPackageId != null && !renewalPackageId.equals("")) {
                                                if (CouponId != null && !CouponId.equals("")) {
                                                    message = "套餐、优惠券";
                                                } else {
                                                    message = "套餐";
                                                }
                                            } else {
                                                if (CouponId != null && !CouponId.equals("")) {
                                                    message = "优惠券";
                                                } else {
                                                    message = "会员权益";
                                                }
                                            }

                                            ScRenewalConfirmPaymentClick(
                                                    product_id,
                                                    product_city,
                                                    product_name,
                                                    fStartTime,
                                                    OrderFragment.this.reletTime,
                                                    enjoymentSingle,
                                                    message,
                                                    relet_moneyDialog.getYh());
                                        }

                                        @Override
                                        public void toSelectCoupon(double enjoyment) {
                                            //优惠券选择时调用
                                            Intent intent = new Intent(getActivity(), SelectCouponActivity.class);
                                            intent.putExtra("lastId", CouponId);
                                            // The coupon screen gets the price to check coupons
                                            // against. With a package and a coupon this is
                                            // DiscountAmount + TotalSum, rounded half up to 2
                                            // places (for example 12.5 + 87.456 gives 99.96). With
                                            // a package alone it is TotalSum. Without a package it
                                            // is the amount passed in.
                                            if (renewalPackageId != null && !renewalPackageId.equals("")) {
                                                if (CouponId != null && !CouponId.equals("")) {
                                                    try {
                                                        double discountAmount = Double.parseDouble(DiscountAmount);
                                                        double totalSum = Double.parseDouble(TotalSum);
                                                        BigDecimal bigDecimal = new BigDecimal(discountAmount + totalSum);
                                                        double mnoyela = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                                        intent.putExtra("originalPrice", mnoyela + "");
                                                    } catch (Exception e) {
                                                        intent.putExtra("originalPrice", TotalSum + "");
                                                    }
                                                } else {
                                                    intent.putExtra("originalPrice", TotalSum + "");
                                                }

                                            } else {
                                                intent.putExtra("originalPrice", enjoyment + "");
                                            }
                                            intent.putExtra("startTime", xOverTime + "");
                                            intent.putExtra("endTime", reletDate + "");
                                            intent.putExtra("useDay", finalSkm + "");
                                            intent.putExtra("Renewal", "1");
                                            intent.putExtra("shopTakeSettings", shopTakeSettings + "");
                                            intent.putExtra("availablecityName", product_city + "");
                                            intent.putExtra("availableproductID", product_id + "");
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void toSelectVip(double money, int flag) {
                                            // Member benefits, coupon and fyk are mutually
                                            // exclusive. Picking a member level clears the coupon
                                            // and fyk.
                                            isMember = flag;
                                            CouponId = "";
                                            CouponName = "";
                                            isFyk = 0;
                                            setUsedNumTextViews(1);
                                        }

                                        @Override
                                        public void toSelectFyk(double money, int flag) {
                                            // Picking fyk clears the coupon and the member choice.
                                            // The coupon hint is then reset to show the count of
                                            // coupons still available.
                                            CouponId = "";
                                            CouponName = "";
                                            isMember = 0;
                                            isFyk = flag;
                                            // unused is the number of coupons still available, and
                                            // 0 shows the no-coupon text.
                                            if(unused==0){
                                                relet_moneyDialog.setUhq("暂无可用优惠券");
                                            }else{
                                                relet_moneyDialog.setUhq("有"+unused+"张可用优惠券");
                                            }

                                        }
                                    });
                            relet_moneyDialog.show();
                            statusXz = true;
                            if (loadingdialog != null && loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                            // status is set back to true only 500 ms after the dialog opens, not
                            // right away.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    status = true;
                                }
                            }, 500);
                            // With a package, the coupon count waits for the server price
                            // calculation. Without one, it uses the locally computed total.
                            if (renewalPackageId != null && !renewalPackageId.equals("")) {
                                getreletPriceCalculation();
                            } else {
                                getCouponsNumforVip(totalMoney(enjoyment.getTotalDayMoney(), enjoy, dayYH + "", enjoyment.getNightService()) + "", dayYH);
                            }


                        } else {
                            // On a non-success code, the loading dialog is closed and status is
                            // released before the message is shown.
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
     * 按公式计算 总额 车辆费用+(安心服务费单价*天数)+夜间服务费
     */
    private double totalMoney(String money, double enjoymentSingle, String days, String night) {
        double ds=Double.parseDouble(money) + BigDecimalUtils.round(mul2(enjoymentSingle,  Double.parseDouble(days)), 2) + Double.parseDouble(night);
        return ds;
    }
    /**
     * Multiplies through decimal strings so that values such as 0.1 * 3 give 0.3 instead of
     * 0.30000000000000004.
     */
    private double mul2(double v1,double v2) //乘
    {

        BigDecimal b1=new BigDecimal(Double.toString(v1));

        BigDecimal b2=new BigDecimal(Double.toString(v2));

        return b1.multiply(b2).doubleValue();

    }
    /**
     * 续租获取让渡价
     */
    private void getreletPriceCalculation() {
        loadingdialog.isShowing();
        final Map<String, String> map = new HashMap<>();
        map.put("YReturnCarTime", xOverTime);
        map.put("reletEndTime", reletDate);
        map.put("orderNo", OrderNumber);
        map.put("product_id", product_id);
        map.put("usercoupon_id", CouponId);
        map.put("bindRuleId", renewalPackageId);

        subscription = ApiManager.getInstence().getDailyService(getActivity()).reletPriceCalculation(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReletBindBean>() {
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
                        if (loadingdialog.isShowing()) loadingdialog.dismiss();
                        if (!CommonUtils.isNetworkConnected(getActivity())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(final ReletBindBean reletBindBean) {
                        if (loadingdialog.isShowing()) loadingdialog.dismiss();
                        if ("0000".equals(reletBindBean.getCode())) {
                            TotalSum = reletBindBean.getTotalSum();
                            DiscountAmount = reletBindBean.getDiscountAmount();
                            DiscountTotal = reletBindBean.getDiscountTotal();
                            IsDayDiscount = reletBindBean.getIsDayDiscount();
                            BindDayDiscount = reletBindBean.getBindDayDiscount();
                            //调取完让渡价继续执行优惠券操作
                            getCouponsNum(TotalSum,dayYH);
                        }
                    }
                });
    }
    /**
     * Same request as getreletPriceCalculation. Here the result goes straight into the open
     * dialog, together with the current coupon selection, and nothing is stored in the fields.
     */
    private void getreletPriceCalculations() {
        loadingdialog.isShowing();
        final Map<String, String> map = new HashMap<>();
        map.put("YReturnCarTime", xOverTime);
        map.put("reletEndTime", reletDate);
        map.put("orderNo", OrderNumber);
        map.put("product_id", product_id);
        map.put("usercoupon_id", CouponId);
        map.put("bindRuleId", renewalPackageId);

        subscription = ApiManager.getInstence().getDailyService(getActivity()).reletPriceCalculation(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReletBindBean>() {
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
                        if (loadingdialog.isShowing()) loadingdialog.dismiss();
                        if (!CommonUtils.isNetworkConnected(getActivity())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(final ReletBindBean reletBindBean) {
                        if (loadingdialog.isShowing()) loadingdialog.dismiss();
                        if ("0000".equals(reletBindBean.getCode())) {
                            relet_moneyDialog.setCouponPackage(CouponId, CouponName, CouponType, Discount, CutPrice, CouponLimits, reletBindBean.getTotalSum(), reletBindBean.getDiscountTotal(), reletBindBean.getIsDayDiscount(), reletBindBean.getBindDayDiscount());
                        }
                    }
                });
    }
    private String fStartTime;//用车开始时间、还车时间 yyyy-MM-dd HH:mm

    /**
     * 续租的时候传送的各种支付的信息
     * 获取重要信息爱心服务费  ，夜间服务费 ，车辆费用
     */

    String ddzx_carMoney;
    String ddzx_enjoyServiceMoney;
    String ddzx_totalMoney;
    String ddzx_discountMoney;
    String black_label_money;
    int SkupackageId;
    private String blindboxkeyId;
    /**
     * These start as "" and stay that way until a package price calculation succeeds.
     */
    private String DiscountTotal = "";
    private String TotalSum = "";
    private String DiscountAmount = "";
    private int IsDayDiscount = 0;
    private String BindDayDiscount = "";
    private String enjoymentSingle;
    private String enjoymentSingleName;
    private int companyType;
    private String OrderNumber;
    private Subscription subscription;
    /**
     * Number of available coupons, used for the coupon hint text.
     */
    int unused;
    private String cpIsOpen = "";
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment.
     */
    Handler handler = new Handler();
    private boolean statusXz = true;
}
