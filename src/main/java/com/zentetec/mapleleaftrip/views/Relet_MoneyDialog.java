/*
 * Builds and shows a bottom-sheet dialog that prices a rental extension (car price, per-day
 * service fee, night fee and an optional extra charge) and lets the user apply one discount at a
 * time: a coupon, a member discount, a fixed-amount reduction or a renewal package. The
 * constructor parses the raw strings and works out the undiscounted total; onCreate binds the
 * views and fills them. The set* and handle* methods recompute the price shown in tv_price_bottom
 * and keep the three checkboxes mutually exclusive. On pay, the dialog takes the bottom price and
 * the saving against the constructor total and hands both to ToPayListener.
 */
package com.zentetec.mapleleaftrip.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ParseException;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.ReletCheckOrderServiceListAdapter;
import com.zentetec.mapleleaftrip.model.Enjoyment;
import com.zentetec.mapleleaftrip.mvp.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.BigDecimalUtils;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.tencent.mm.opensdk.utils.Log;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Relet_MoneyDialog extends Dialog {

    @BindView(R.id.coupon_tv)
    TextView couponTv; //优惠券
    @BindView(R.id.tv_end_week)
    TextView tvEndWeek; //结束周
    @BindView(R.id.tv_start_week)
    TextView tvStartWeek; //开始周
    @BindView(R.id.tv_end_hour)
    TextView tvEndHour; //结束小时
    @BindView(R.id.tv_start_hour)
    TextView tvStartHour; //开始小时
    @BindView(R.id.tv_end_time)
    TextView tvEndTime; //结束月日
    @BindView(R.id.tv_start_time)
    TextView tvStartTime; //开始月日
    @BindView(R.id.tv_carmoneys)
    TextView tvCarmoneys; //总车价
    @BindView(R.id.tv_servicemoneys)
    TextView tvServicemoneys; //总服务费
    @BindView(R.id.tv_nightmoneys)
    TextView tvNightmoneys; //夜鸡费
    @BindView(R.id.tv_days)
    TextView tvDays; //选择续租天数
    @BindView(R.id.tv_pay)
    TextView tvPay; //支付
    @BindView(R.id.tv_servicemoney)
    TextView tvServicemoney; //服务费
    @BindView(R.id.tv_carmoney)
    TextView tvCarmoney;//改价
    @BindView(R.id.tv_price_bottom)
    TextView tv_price_bottom;//价格
    @BindView(R.id.tv_nightmoney)
    TextView tvNightmoney;//夜鸡费
    @BindView(R.id.tv_relettotalmoney)
    TextView tvRelettotalmoney;
    @BindView(R.id.choose_coupons_cb)
    CheckBox chooseCouponsCb;  //是否选中
    @BindView(R.id.choose_vip_cb)
    CheckBox chooseVipCb; //是否选中
    @BindView(R.id.choose_fyk_cb)
    CheckBox choose_fyk_cb;
    @BindView(R.id.tv_yh_money)
    TextView tv_yh_money;
    @BindView(R.id.vip_tv)
    TextView vipTv; //哪种会员
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon; //优惠券父布局
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip; //会员父布局
    @BindView(R.id.rl_fyk)
    RelativeLayout rl_fyk;
    @BindView(R.id.vip_fyk)
    TextView vip_fyk;
    @BindView(R.id.rl_tc)
    RelativeLayout rl_tc;
    @BindView(R.id.ll_yj)
    LinearLayout ll_yj;
    @BindView(R.id.ll_zx)
    LinearLayout ll_zx;
    @BindView(R.id.ll_jys)
    LinearLayout ll_jys;
    @BindView(R.id.tc_name)
    TextView tc_name;
    @BindView(R.id.ll_tc_z)
    LinearLayout ll_tc_z;
    @BindView(R.id.ll_hy_z)
    LinearLayout ll_hy_z;
    @BindView(R.id.tv_z_type)
    TextView tv_z_type;
    @BindView(R.id.tv_tc_z_num)
    TextView tv_tc_z_num;
    @BindView(R.id.tv_hy_z_num)
    TextView tv_hy_z_num;
    @BindView(R.id.tv_jys_money)
    TextView tv_jys_money;
    @BindView(R.id.tv_fw_type)
    TextView tv_fw_type;
    @BindView(R.id.tv_day)
    TextView tv_day;

    @BindView(R.id.recycler_service)
    RecyclerView serviceRecycler;

    /**
     * Used for screen metrics and the page-view report in onCreate, so it must not be null.
     */
    public Context context;
    String days;
    String nightService;
    String totalCarMoney;
    String startTime;
    String reletTime;
    /**
     * Service fee for the whole period (per-day fee times days, rounded to 2 places) kept as text,
     * because toPay passes it on as a string.
     */
    private String enjoymentSingleAllMoney;

    private List<Enjoyment.DataBean> dataLists;
    private int discountisopen;
    private boolean isCoupon;
    private String vipDiscount;
    private String gradeName;
    /**
     * Undiscounted total fixed in the constructor; the pay button subtracts the bottom price from
     * it to get the saving.
     */
    double totalMoney;
    ToPayListener listener;
    /**
     * Each format pulls one date field out of the parsed start and return times, using the default
     * time zone.
     */
    SimpleDateFormat yyyy = new SimpleDateFormat("yyyy");
    SimpleDateFormat MM = new SimpleDateFormat("MM");
    SimpleDateFormat dd = new SimpleDateFormat("dd");
    SimpleDateFormat HH = new SimpleDateFormat("HH");
    SimpleDateFormat mm = new SimpleDateFormat("mm");
    String start_year, start_month, start_day, start_hour, start_minute;
    String relet_year, relet_month, relet_day, relet_hour, relet_minute;
    String start_week, relet_week;
    String blindboxkeyId;
    /**
     * Index into dataLists of the entry whose id toPay sends; nothing in this class sets it, so it
     * stays 0 unless set from the same package.
     */
    int position;
    private String renewalPackageId;
    private int companyType;

    private List<Integer> selectPosion = new ArrayList<>();
    private ReletCheckOrderServiceListAdapter checkOrderServiceAdapter;
    private String enjoymentSingleName;
    private double enjoymentSingle;
    int SkupackageId;
    private String nameTC;
    /**
     * Compared with "1" in initViews to decide whether coupons stay available alongside a renewal
     * package; it must be non-null when a package id is present.
     */
    String cpIsOpen;
    int hbType;

    /**
     * Extra charge, forced to 0 unless hbType is 1, and added to every total this class computes.
     */
    private double allJysMoney;

    /**
     * Leaves all pricing strings null, and initViews parses them, so showing a dialog built this
     * way fails.
     */
    public Relet_MoneyDialog(Context context) {
        super(context);
    }

    /**
     * Every numeric argument comes in as a string and is parsed here or in initViews, so days,
     * totalCarMoney and nightService must hold valid numbers.
     */
    public Relet_MoneyDialog(int companyType, String momeyMoney, int hbType, String jys_money, int skupackageId, Context context
            , int discountisopen, int themeResId, String nameTC, double enjoymentSingle, String blindboxkeyId
            , String renewalPackageId, String startTime, String reletTime, String days, String totalCarMoney
            , String nightService, List<Enjoyment.DataBean> dataLists, String cpIsOpen
            , boolean isCoupon, String vipDiscount, String gradeName, String enjoymentSingleName, ToPayListener listener) {
        super(context, themeResId);
        this.hbType = hbType;
        // An empty or null extra charge, or any hbType other than 1, is treated as zero so the
        // parse below always succeeds.
        if (jys_money == null || jys_money.equals("") || hbType != 1) {
            jys_money = "0";
        }
        this.fykMoney = momeyMoney;
        allJysMoney = Double.parseDouble(jys_money);
        this.context = context;
        this.enjoymentSingleName = enjoymentSingleName;
        this.listener = listener;
        this.days = days;
        this.totalCarMoney = totalCarMoney;
        this.dataLists = dataLists;
        this.startTime = startTime;
        this.reletTime = reletTime;

        // Both times go through DateFormatUtils.str2Long and become Dates, which the formatters
        // split into fields for the header.
        Date dateStart = new Date(DateFormatUtils.str2Long(startTime, true));
        Date dateRelet = new Date(DateFormatUtils.str2Long(reletTime, true));

        start_year = yyyy.format(dateStart);
        start_month = MM.format(dateStart);
        start_day = dd.format(dateStart);
        start_hour = HH.format(dateStart);
        start_minute = mm.format(dateStart);

        this.companyType = companyType;

        relet_year = yyyy.format(dateRelet);
        relet_month = MM.format(dateRelet);
        relet_day = dd.format(dateRelet);
        relet_hour = HH.format(dateRelet);
        relet_minute = mm.format(dateRelet);

        this.cpIsOpen = cpIsOpen;

        this.nightService = nightService;


        this.enjoymentSingle = enjoymentSingle;

        // Weekday labels come from Calendar.DAY_OF_WEEK of each time, mapped to text by
        // DateFormatUtils.weekFormat.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(DateFormatUtils.str2Long(startTime, true)));
        start_week = DateFormatUtils.weekFormat(cal.get(Calendar.DAY_OF_WEEK));
        cal.setTime(new Date(DateFormatUtils.str2Long(reletTime, true)));
        relet_week = DateFormatUtils.weekFormat(cal.get(Calendar.DAY_OF_WEEK));

        this.isCoupon = isCoupon;
        this.vipDiscount = vipDiscount;

        this.gradeName = gradeName;
        this.blindboxkeyId = blindboxkeyId;

        this.renewalPackageId = renewalPackageId;
        this.nameTC = nameTC;
        this.discountisopen = discountisopen;

        SkupackageId = skupackageId;

        // Car price rounded to 2 places, plus service fee (per-day × days, rounded), plus night
        // fee and extra charge, then rounded again. For example car 300.456 becomes 300.46, 50 × 2
        // days = 100, night 20, extra 10, giving 430.46.
        totalMoney = BigDecimalUtils.round(BigDecimalUtils.round(Double.parseDouble(this.totalCarMoney), 2) + (BigDecimalUtils.round(mul2(enjoymentSingle, Double.parseDouble(this.days)), 2) + Double.parseDouble(this.nightService) + allJysMoney), 2);
    }



    protected Relet_MoneyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_relet_money_dialog);

        // Binding has to come before initViews, because every @BindView field is null until then.
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(true);

        // Pins the dialog to the bottom of the screen at full width and 55% of the screen height.
        Window w = getWindow();
        w.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = w.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        lp.width = (int) (dm.widthPixels * 1);//屏幕宽度
        lp.height = (int) (dm.heightPixels * 0.55);//屏幕高度
        selectPosion.add(0);
        w.setAttributes(lp);

        // Fills the views only after the window is sized and the views are bound.
        initViews();
        BurialPointUtils.fyCarPageView("0015", context);

    }

    /**
     * Car price after whatever discount was applied last; initViews, handlePrice and
     * handleVipPrice each overwrite it.
     */
    double totalCarMoneyNew;

    /**
     * Called after the user picks a coupon, or with an empty id to clear it. It recomputes the
     * bottom price through handlePrice, with the non-car part (service + night + extra) as the
     * serve argument, then syncs checkboxes and the discount row.
     */
    public void setCoupon(String id, String name, int type, String zhekou, double jian, int priceType, double price, boolean isVip) {
        couponTv.setText(name);
        double money1 = BigDecimalUtils.round(mul2(enjoymentSingle, Double.parseDouble(days)), 2);
        double money2 = Double.parseDouble(nightService);
        double z = money1 + money2;
        double total = z + allJysMoney;

        // handlePrice also updates the car-price row as a side effect; this line writes the final
        // amount to tv_price_bottom.
        showReletTotalMoney(handlePrice(BigDecimalUtils.round(Double.parseDouble(totalCarMoney), 2), total, id, name, type, zhekou, jian, priceType, price, isVip));

        // Selecting a coupon unticks the member and reduction boxes so that only one discount is
        // ever ticked.
        if (id == null || id.equals("")) {
            chooseCouponsCb.setChecked(false);
        } else {
            chooseVipCb.setChecked(false);
            chooseCouponsCb.setChecked(true);
            choose_fyk_cb.setChecked(false);
        }

        // With no coupon, the discount row shows the member discount, but only when discountisopen
        // is not 0.
        if (id == null || id.equals("")) {//不选优惠券
            if (discountisopen == 0) {
                ll_hy_z.setVisibility(View.GONE);
            } else {
                ll_hy_z.setVisibility(View.VISIBLE);
            }

            tv_z_type.setText("会员折扣");

            tv_hy_z_num.setText(vipDiscount + "折");

        } else {//选优惠券

            // Type 0 is a fixed-amount coupon, which has no rate to show, so the discount row is
            // hidden; other types show the coupon's rate.
            if (type == 0) {

                ll_hy_z.setVisibility(View.GONE);
            } else {
                ll_hy_z.setVisibility(View.VISIBLE);

                tv_z_type.setText("优惠券折扣");
                tv_hy_z_num.setText(zhekou + "折");
            }
        }

    }

    /**
     * Applies or removes the member discount. Type 0 always clears it. Type 3 keeps the current
     * tick state and reprices to match it, while any other type toggles the tick. The rate label
     * is vipDiscount × 10, so 0.9 shows as 9.0.
     */
    public void setVipFs(String gradeName, int type) {
        couponTv.setText(gradeName);

        // Clears all three boxes and reprices at the full car price through handleVipPrice(false).
        if (type == 0) {//不选择
            choose_fyk_cb.setChecked(false);
            chooseVipCb.setChecked(false);
            chooseCouponsCb.setChecked(false);
            handleVipPrice(false);
            ll_hy_z.setVisibility(View.GONE);
        } else {
            // Type 3 reapplies the current state without flipping it: a ticked box stays ticked
            // and is repriced, an unticked one is cleared.
            if (type == 3) {

                if (chooseVipCb.isChecked()) {

                    chooseVipCb.setChecked(true);
                    chooseCouponsCb.setChecked(false);
                    choose_fyk_cb.setChecked(false);

                    handleVipPrice(true);

                    if (discountisopen == 0) {
                        ll_hy_z.setVisibility(View.GONE);
                    } else {
                        ll_hy_z.setVisibility(View.VISIBLE);
                    }

                    tv_z_type.setText("会员折扣");

                    double vip_d = BigDecimalUtils.round(Double.parseDouble(vipDiscount) * 10, 2);

                    tv_hy_z_num.setText(vip_d + "折");
                } else {

                    chooseVipCb.setChecked(false);
                    chooseCouponsCb.setChecked(false);
                    choose_fyk_cb.setChecked(false);

                    handleVipPrice(false);

                    ll_hy_z.setVisibility(View.GONE);
                }


            } else {
                // Other types act as a toggle: a ticked box is cleared and an unticked one gets
                // the member discount.
                if (chooseVipCb.isChecked()) {//选择后再选为不选

                    chooseVipCb.setChecked(false);
                    chooseCouponsCb.setChecked(false);
                    choose_fyk_cb.setChecked(false);

                    handleVipPrice(false);

                    ll_hy_z.setVisibility(View.GONE);
                } else {//不选为选择

                    chooseVipCb.setChecked(true);
                    chooseCouponsCb.setChecked(false);
                    choose_fyk_cb.setChecked(false);

                    handleVipPrice(true);

                    if (discountisopen == 0) {
                        ll_hy_z.setVisibility(View.GONE);
                    } else {
                        ll_hy_z.setVisibility(View.VISIBLE);
                    }

                    tv_z_type.setText("会员折扣");

                    double vip_d = BigDecimalUtils.round(Double.parseDouble(vipDiscount) * 10, 2);

                    tv_hy_z_num.setText(vip_d + "折");
                }
            }

        }

    }

    /**
     * Saving as the full undiscounted total minus the price now shown at the bottom, rounded
     * half-up to 2 places. For example 430.46 − 365.89 gives 70.57. A negative difference returns
     * 0.
     */
    public double getYh() {
        double yh = 0;
        try {
            double money1 = BigDecimalUtils.round(mul2(enjoymentSingle, Double.parseDouble(days)), 2);
            double money2 = Double.parseDouble(nightService);
            double z = money1 + money2;
            double total = z + allJysMoney;

            double money3 = BigDecimalUtils.round(BigDecimalUtils.round(Double.parseDouble(totalCarMoney), 2) + total, 2);
            // The bottom text has to hold a number already, so call this only after one of the
            // pricing methods has filled it.
            double bottom = Double.parseDouble(tv_price_bottom.getText().toString());

            BigDecimal bd = new BigDecimal(money3 - bottom);

            int c = bd.compareTo(BigDecimal.ZERO);

            // A bottom price higher than the total means there is no saving, and the method
            // reports 0 instead of a negative amount.
            if (c == -1) {
                return 0;
            }

            bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);

            yh = bd.doubleValue();

            return BigDecimalUtils.round(yh, 2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    //续租套餐
    public void setCouponPackage(String id, String name, int type, String zhekou, double jian, int priceType,
                                 String descriptionPrice, String yh, int pt, String descriptionDiscount

    ) {
        // Renewal-package pricing comes fully computed from the caller: descriptionPrice, the
        // saving yh and the package rate are shown as given, and nothing is calculated here.
        if (id == null || id.equals("")) {
            chooseCouponsCb.setChecked(false);
        } else {
            couponTv.setText(name);
            chooseVipCb.setChecked(false);
            choose_fyk_cb.setChecked(false);
            chooseCouponsCb.setChecked(true);
        }
        couponTv.setText(name);

        // The bottom price is set straight from the caller's text, so the pay button parses
        // exactly this string.
        tv_price_bottom.setText(descriptionPrice);

        //渲染已优惠多少钱
        tv_yh_money.setVisibility(View.VISIBLE);
        tv_yh_money.setText("已为您节省¥" + yh);

        //尊享套餐折扣
        if (pt == 0) {
            ll_tc_z.setVisibility(View.GONE);
        } else {
            ll_tc_z.setVisibility(View.VISIBLE);
            tv_tc_z_num.setText(descriptionDiscount + "折");
        }

        //优惠券折扣
        if (id == null || id.equals("")) {

            ll_hy_z.setVisibility(View.GONE);
        } else {
            if (type == 0) {
                ll_hy_z.setVisibility(View.GONE);
            } else {
                ll_hy_z.setVisibility(View.VISIBLE);

                tv_z_type.setText("优惠券折扣");
                tv_hy_z_num.setText(zhekou + "折");
            }
        }

    }


    /**
     * Returns the price to charge after an optional coupon and updates the car-price row.
     * priceType 0 applies the coupon to car + serve; any other value applies it to the car price
     * alone and then adds serve back.
     */
    private double handlePrice(double car, double serve, String id, String name, int type, String zhekou, double jian, int priceType, double price, boolean isVip) {
        double total = BigDecimalUtils.round(car + serve, 2);

        // On the whole total, a rate coupon with zhekou "8.5" multiplies by 0.85, so 430.46
        // becomes 365.89.
        if (priceType == 0) {
            //券作用于总价
            tvCarmoney.setVisibility(View.INVISIBLE);
            tvCarmoneys.setText("¥ " + car);

            if (TextUtils.isEmpty(id)) {
                //不选优惠券
                return total;
            }
            // zhekou is a rate out of 10, so it is divided by 10 and rounded to a 2-place
            // multiplier before multiplying.
            if (type == 1) {//折扣券
                return BigDecimalUtils.round(mul2(total, BigDecimalUtils.round((Double.parseDouble(zhekou) / 10), 2)), 2);
            }
            // The fixed amount is subtracted and the result rounded half-up to 2 places.
            if (type == 0) {//减额券
                BigDecimal bd = new BigDecimal(total - jian);
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);

                double result_money_result = BigDecimalUtils.round(bd.doubleValue(), 2);

                // A positive remainder is charged as is. Zero or less falls through: a member pays
                // the given price and anyone else pays 1. For example 430.46 − 500 gives −69.54,
                // so the result is price or 1.
                if (!(result_money_result < 0) && result_money_result != 0) {
                    return result_money_result;
                }
                //已优惠全款
                if (isVip) {
                    return price;
                }
                return 1;
            }
            return total;
        }

        //券作用于车价
        if (TextUtils.isEmpty(id)) {
            //不选优惠券
            tvCarmoney.setVisibility(View.INVISIBLE);
            tvCarmoneys.setText("¥ " + car);
            return total;
        }
        // On the car price only, car 300.46 with zhekou "9" gives 300.46 × 0.9 = 270.41, then
        // serve is added; the row shows the calculation as text.
        if (type == 1) {//折扣券
            double discount = BigDecimalUtils.round((Double.parseDouble(zhekou) / 10), 2);
            totalCarMoneyNew = BigDecimalUtils.round(mul2(car, discount), 2);
            tvCarmoney.setVisibility(View.VISIBLE);
            tvCarmoney.setText(car + "x" + discount + "（优惠券权益）" + " = ");
            tvCarmoneys.setText("¥ " + totalCarMoneyNew);
            return BigDecimalUtils.round(totalCarMoneyNew + serve, 2);
        }
        // The car price minus the fixed amount, rounded half-up, is clamped at 0 before serve is
        // added, so a large coupon can only remove the car price.
        if (type == 0) {//减额券
            BigDecimal bd = new BigDecimal(car - jian);
            bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
            totalCarMoneyNew = BigDecimalUtils.round(bd.doubleValue(), 2);
            tvCarmoney.setVisibility(View.VISIBLE);
            tvCarmoney.setText(car + "-" + jian + "（优惠券权益）" + " = ");
            // Clamped after the formula text is set, so the row still shows car − amount while the
            // result shows 0.
            if (totalCarMoneyNew < 0) {
                totalCarMoneyNew = 0;
            }
            tvCarmoneys.setText("¥ " + totalCarMoneyNew);
            return BigDecimalUtils.round(totalCarMoneyNew + serve, 2);
        }
        return total;
    }

    /**
     * Builds each BigDecimal from Double.toString so the decimal text is what gets multiplied. For
     * example 1.1 × 3 gives 3.3, where plain double multiplication gives 3.3000000000000003.
     */
    private double mul2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * Fills the header dates and the fee rows, picks which discount rows are shown from the
     * package and company settings, and wires the pay button. Member discount, coupon and
     * reduction all start unticked.
     */
    private void initViews() {

        tv_fw_type.setText(enjoymentSingleName);
        tvStartTime.setText(start_month + "月" + start_day + "日");
        tvEndTime.setText(relet_month + "月" + relet_day + "日");
        tvStartHour.setText(start_hour + ":" + start_minute);
        tvEndHour.setText(relet_hour + ":" + relet_minute);
        tvStartWeek.setText(start_week);
        tvEndWeek.setText(relet_week);

        // Days is parsed as a double and formatted by CommonUtils.doubleTrans, so fractional day
        // counts are accepted.
        tvDays.setText(CommonUtils.doubleTrans(Double.parseDouble(days)) + "天");
        tv_day.setText(CommonUtils.doubleTrans(Double.parseDouble(days)));
        tvCarmoneys.setText("¥ " + BigDecimalUtils.round(Double.parseDouble(totalCarMoney), 2));
        totalCarMoneyNew = BigDecimalUtils.round(Double.parseDouble(totalCarMoney), 2);
        tvServicemoneys.setText("¥ " + BigDecimalUtils.round(mul2(enjoymentSingle, Double.parseDouble(days)), 2));
        enjoymentSingleAllMoney = BigDecimalUtils.round(mul2(enjoymentSingle, Double.parseDouble(days)), 2) + "";
        // The night-fee row is hidden when the value is null, empty or a zero written as "0",
        // "0.0" or "0.00"; any other text is shown unchanged.
        if (nightService == null || nightService.equals("") || nightService.equals("0") || nightService.equals("0.0") || nightService.equals("0.00")) {
            ll_yj.setVisibility(View.GONE);
        } else {
            ll_yj.setVisibility(View.VISIBLE);
            tvNightmoneys.setText("¥ " + nightService);
        }

        initRecycler();

        vip_fyk.setText("减¥" + fykMoney);

        // A positive SkupackageId hides the service-fee row. Without one, the row is still hidden
        // when the fee rounds to 0.
        if (SkupackageId > 0) {
            ll_zx.setVisibility(View.GONE);
        } else {
            ll_zx.setVisibility(View.VISIBLE);
            if (BigDecimalUtils.round(mul2(enjoymentSingle, Double.parseDouble(days)), 2) == 0) {
                ll_zx.setVisibility(View.GONE);
            }
        }

        if (hbType == 1) {
            ll_jys.setVisibility(View.VISIBLE);
            tv_jys_money.setText("¥ " + allJysMoney);
        } else {
            ll_jys.setVisibility(View.GONE);
        }

        // With no renewal package (null, empty or "0") the coupon, member and reduction rows are
        // offered. With a package, only its name and possibly coupons are shown.
        if (renewalPackageId == null || renewalPackageId.equals("") || renewalPackageId.equals("0")) {
            tv_yh_money.setVisibility(View.GONE);
            chooseVipCb.setChecked(false);
            chooseCouponsCb.setChecked(false);

            rlCoupon.setVisibility(View.VISIBLE);
            rlVip.setVisibility(View.VISIBLE);
            vipTv.setText(gradeName);

            rl_tc.setVisibility(View.GONE);
            ll_tc_z.setVisibility(View.GONE);
            rl_fyk.setVisibility(View.VISIBLE);

        } else {
            tc_name.setText(nameTC);
            ll_tc_z.setVisibility(View.VISIBLE);

            rl_tc.setVisibility(View.VISIBLE);
            rlVip.setVisibility(View.GONE);
            rl_fyk.setVisibility(View.GONE);

            // Within a package, coupons stay available only when cpIsOpen is exactly "1".
            if (cpIsOpen.equals("1")) {
                rlCoupon.setVisibility(View.VISIBLE);
            }else{
                rlCoupon.setVisibility(View.GONE);
            }
        }

        //companyType 为 1 时隐藏套餐、会员、优惠选项
        if (companyType==1){
            rl_tc.setVisibility(View.INVISIBLE);
            rlVip.setVisibility(View.INVISIBLE);
            rl_fyk.setVisibility(View.GONE);
            rlCoupon.setVisibility(View.GONE);
        }

        // Pay handler: it checks the fee and price, works out the saving and passes everything to
        // the listener.
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a SKU package, a service fee that rounds to 0.0 blocks payment with a
                // toast. The check compares the double's text against "0.0".
                if (SkupackageId <= 0) {
                    if (
                            "0.0".equals(""+BigDecimalUtils.round(mul2(enjoymentSingle,Double.parseDouble(days)),2))) {
                        ToastUtil.showToast("尊享服务费不能为0");
                        return;
                    }
                }


                // An empty bottom price means no pricing has been shown yet, so payment waits
                // instead of failing to parse.
                if (tv_price_bottom.getText().toString().equals("")) {
                    ToastUtil.showToast("请稍后再试");
                    return;
                }
                double bt_money = BigDecimalUtils.round(Double.parseDouble(tv_price_bottom.getText().toString()), 2);//底部支付
                double shouldPayMoney = totalMoney;//租车总价

                // The saving is the constructor total minus the bottom price, rounded half-up to 2
                // places, and is sent as text.
                BigDecimal payMoney = new BigDecimal(shouldPayMoney - bt_money).setScale(2, BigDecimal.ROUND_HALF_UP);

                // The entry at index position is taken from dataLists, so the list must not be
                // empty.
                listener.toPay(reletTime, dataLists.get(position).getId(), totalCarMoney, enjoymentSingleAllMoney, tv_price_bottom.getText().toString(), payMoney + "");
            }
        });
    }

    /**
     * Attaches the click handlers for the coupon, reduction and member rows. Each handler sends
     * the undiscounted total to the listener.
     */
    private void initRecycler() {

        couponTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener picks a coupon and is expected to report back through setCoupon.
                listener.toSelectCoupon(totalMoney(totalCarMoney, enjoymentSingle, days, nightService));
            }
        });

        // Reduction toggle. Unticking resets the bottom to the full rounded total; ticking
        // subtracts fykMoney through handleFykPrice. Either way the other two boxes are cleared
        // before the listener hears type 1 or 0.
        rl_fyk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked = choose_fyk_cb.isChecked();
                int type;
                if (checked) {
                    choose_fyk_cb.setChecked(false);
                    type = 0;
                    tv_price_bottom.setText("" + BigDecimalUtils.round(totalMoney(totalCarMoney, enjoymentSingle, days, nightService), 2));
                } else {
                    choose_fyk_cb.setChecked(true);
                    type = 1;
                    handleFykPrice();
                }

                chooseCouponsCb.setChecked(false);

                chooseVipCb.setChecked(false);
                listener.toSelectFyk(totalMoney(totalCarMoney, enjoymentSingle, days, nightService), type);
            }
        });
        // Only reports the wanted state (0 to remove, 1 to apply). The box is not changed here;
        // setVipFs does that.
        rlVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int type = chooseVipCb.isChecked() ? 0 : 1;

                listener.toSelectVip(totalMoney(totalCarMoney, enjoymentSingle, days, nightService), type);
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Unlike the constructor total, the car price is added unrounded here, and the sum is not
     * rounded before it is returned.
     */
    private double totalMoney(String totalCarMoney, double enjoymentSingle, String days, String nightService) {
        return Double.parseDouble(totalCarMoney) + BigDecimalUtils.round(mul2(enjoymentSingle, Double.parseDouble(days)), 2) + Double.parseDouble(nightService) + allJysMoney;
    }

    /**
     * Writes the given amount to the bottom price, rounded to 2 places.
     */
    private void showReletTotalMoney(double totalReletMoney) {
        tv_price_bottom.setText("" + BigDecimalUtils.round(totalReletMoney, 2));
    }


    /**
     * Callbacks through which the host page handles payment and the choice of coupon, member
     * discount and reduction.
     */
    public interface ToPayListener {
        /**
         * Arguments in order: return time, chosen entry id, raw car price, whole-period service
         * fee, bottom price text and the saving as text.
         */
        void toPay(String reletTime, int type, String totalCarMoney, String servicePrice, String servicePrices, String applyMonty);

        void toSelectCoupon(double totalMoney);

        void toSelectVip(double totalMoney, int type);

        void toSelectFyk(double totalMoney, int type);
    }

    /**
     * Reprices with the member rate on the car price alone, then adds service, night and extra
     * charges. For example 300.46 × 0.9 = 270.41, plus 130, gives 400.41. It always unticks the
     * coupon box first.
     */
    public void handleVipPrice(boolean vip_flag) {
        chooseCouponsCb.setChecked(false);
        double money1;
        double money2;
        double z = 0;
        double vipDiscount_before;
        double vipDiscount;

        money1 = BigDecimalUtils.round(mul2(enjoymentSingle, Double.parseDouble(days)), 2);
        money2 = Double.parseDouble(nightService);
        z = money1 + money2 + allJysMoney;
        vipDiscount_before = BigDecimalUtils.round(Double.parseDouble(totalCarMoney), 2);
        // vipDiscount is used as a multiplier (0.9 means 10% off), rounded to 2 places.
        vipDiscount = BigDecimalUtils.round(Double.parseDouble(this.vipDiscount), 2);

        double money;
        double result_money = 0;
        // When applied, the car row shows the formula and the discounted car price becomes
        // totalCarMoneyNew.
        if (vip_flag) {
            money = BigDecimalUtils.round(mul2(vipDiscount_before, vipDiscount), 2);
            totalCarMoneyNew = money;
            chooseVipCb.setChecked(true);
            result_money = money + z;

            tvCarmoney.setVisibility(View.VISIBLE);
            tvCarmoney.setText(totalCarMoney + "x" + vipDiscount + "（会员权益）" + " = ");

        } else {
            // When removed, the car price is multiplied by 1 so it passes through the same
            // rounding, and the formula row is hidden but still filled.
            money = BigDecimalUtils.round(mul2(vipDiscount_before, 1), 2);
            totalCarMoneyNew = money;
            chooseVipCb.setChecked(false);
            result_money = money + z;

            tvCarmoney.setVisibility(View.INVISIBLE);
            tvCarmoney.setText(totalCarMoney + "x" + vipDiscount + "（会员权益）" + " = ");

        }

        tvCarmoneys.setText("¥ " + totalCarMoneyNew);
        result_money = BigDecimalUtils.round(result_money, 2);
        tv_price_bottom.setText("" + BigDecimalUtils.round(result_money, 2));

        Log.e("1", "lmr" + tvCarmoney.getText().toString());

    }

    /**
     * Fixed reduction amount shown as "减¥" plus this value and subtracted in handleFykPrice; it
     * must hold a number.
     */
    private String fykMoney;

    /**
     * Subtracts the reduction from the undiscounted total. For example 430.456 − 50 = 380.456,
     * shown as 380.46. It also resets the car row to the raw car price.
     */
    public void handleFykPrice() {
        double total = totalMoney(totalCarMoney, enjoymentSingle, days, nightService) - Double.parseDouble(fykMoney);

        // A result of zero or less shows "0" instead of a negative price.
        if (!(total < 0) && total != 0) {
            tv_price_bottom.setText("" + BigDecimalUtils.round(total, 2));
        } else {//小于等于0
            tv_price_bottom.setText("0");
        }

        tvCarmoney.setVisibility(View.INVISIBLE);
        tvCarmoneys.setText("¥ " + totalCarMoney);
    }

    /**
     * Changes only the coupon row text; prices and checkboxes are left as they are.
     */
    public void setUhq(String uhq) {
        couponTv.setText(uhq);
    }
}
