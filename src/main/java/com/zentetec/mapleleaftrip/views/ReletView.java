/*
 * Builds one unattached summary card for a lease renewal from the values given to the constructor.
 * creat inflates layout_reletview, looks up its rows, then fills each row or hides it. A discount,
 * Alipay, package or coupon row appears only when its flag or amount is non-zero. The start and
 * end strings are parsed by DateFormatUtils and shown as month-day hour:minute, and the service
 * price is the per-day amount times the day count.
 */
package com.zentetec.mapleleaftrip.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.utils.BigDecimalUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReletView {
    Context context;
    private String TotalMoney;
    private String relet_creat_time;
    private String relet_start_time;
    private String relet_end_time;
    private String days;
    private String totalCarMoney;
    private String EnjoyServiceMoney;
    private String nightService;
    /**
     * Unlike most amounts here this is a double, because creat compares it against a small
     * tolerance around zero.
     */
    private double DiscountMoney;
    private String CouponName;
    private String InsuranceName;
    private String AlipayTotalDiscountAmount;
    private String AlipaySubsidyAmount;
    private double tcMoney;
    private String tcName;
    private String BindDiscount;
    /**
     * IsDiscountpackage and IsDiscount work as switches, where 0 hides the matching discount row
     * and any other value shows it; iscoupon only chooses that row's label.
     */
    private int IsDiscountpackage;
    private int IsDiscount;
    private String OrDiscount;
    private int iscoupon;

    /**
     * The parameters are positional and mostly Strings, so a swapped argument still compiles.
     * tcMoney and tcName come before nightService and totalMoney, and the two Alipay amounts sit
     * between couponName and insuranceName.
     */
    public ReletView(Context context, double tcMoney, String tcName, String nightService, String totalMoney, String relet_creat_time, String relet_start_time, String relet_end_time, String days, String totalCarMoney, String enjoyServiceMoney, double discountMoney, String couponName, String AlipayTotalDiscountAmount, String AlipaySubsidyAmount, String insuranceName, String bindDiscount, int isDiscountpackage, int isDiscount, String orDiscount, int iscoupon) {
        this.context = context;
        this.TotalMoney = totalMoney;
        this.relet_creat_time = relet_creat_time;
        this.relet_start_time = relet_start_time;
        this.relet_end_time = relet_end_time;
        this.days = days;
        this.totalCarMoney = totalCarMoney;
        this.EnjoyServiceMoney = enjoyServiceMoney;
        this.nightService = nightService;
        this.DiscountMoney = discountMoney;
        this.CouponName = couponName;
        this.InsuranceName = insuranceName;
        this.AlipayTotalDiscountAmount = AlipayTotalDiscountAmount;
        this.AlipaySubsidyAmount = AlipaySubsidyAmount;
        this.tcMoney = tcMoney;
        this.tcName = tcName;
        this.BindDiscount = bindDiscount;
        this.IsDiscountpackage = isDiscountpackage;
        this.IsDiscount = isDiscount;
        this.OrDiscount = orDiscount;
        this.iscoupon = iscoupon;
    }

    public View creat() {
        // The view is inflated with no parent, so the root's layout parameters apply only once the
        // caller adds the returned view to a container.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_reletview, null);
        TextView tv_price = inflate.findViewById(R.id.tv_price);
        TextView relet_creat_time = inflate.findViewById(R.id.relet_creat_time);
        TextView relet_se_time = inflate.findViewById(R.id.relet_se_time);

        TextView tv_car_price_gray = inflate.findViewById(R.id.tv_car_price_gray);
        TextView tv_car_price = inflate.findViewById(R.id.tv_car_price);
        TextView tv_service_price_gray = inflate.findViewById(R.id.tv_service_price_gray);
        TextView tv_service_price = inflate.findViewById(R.id.tv_service_price);

        TextView tv_coupon_price = inflate.findViewById(R.id.tv_coupon_price);
        TextView tv_coupon_name = inflate.findViewById(R.id.tv_coupon_name);
        RelativeLayout rl_coupon = inflate.findViewById(R.id.rl_coupon);

        RelativeLayout rl_hy_z = inflate.findViewById(R.id.rl_hy_z);
        TextView tv_z_type = inflate.findViewById(R.id.tv_z_type);
        TextView tv_hy_z_num = inflate.findViewById(R.id.tv_hy_z_num);

        RelativeLayout rl_tc_z = inflate.findViewById(R.id.rl_tc_z);
        TextView tv_tc_z_num = inflate.findViewById(R.id.tv_tc_z_num);

        RelativeLayout rl_tc = inflate.findViewById(R.id.rl_tc);
        TextView tv_tc_name = inflate.findViewById(R.id.tv_tc_name);
        TextView tv_tc_price = inflate.findViewById(R.id.tv_tc_price);

        TextView tv_fw_type = inflate.findViewById(R.id.tv_fw_type);

        RelativeLayout rl_ali_all = inflate.findViewById(R.id.rl_ali_all);
        TextView tv_ali_all_price = inflate.findViewById(R.id.tv_ali_all_price);
        RelativeLayout rl_ali_bt = inflate.findViewById(R.id.rl_ali_bt);
        TextView tv_ali_bt_price = inflate.findViewById(R.id.tv_ali_bt_price);


        // iscoupon 0 or 1 labels the row as a coupon discount, and any other value, for example 2,
        // labels it as a member discount.
        if (IsDiscount == 0) {
            rl_hy_z.setVisibility(View.GONE);
        } else {
            rl_hy_z.setVisibility(View.VISIBLE);
            if (iscoupon == 0 || iscoupon == 1) {
                tv_z_type.setText("优惠券折扣");
            } else {
                tv_z_type.setText("会员折扣");
            }
            // OrDiscount is shown as given with the 折 suffix, so "8.5" becomes 8.5折 without any
            // number parsing.
            tv_hy_z_num.setText(OrDiscount + "折");

        }
        if (IsDiscountpackage == 0) {
            rl_tc_z.setVisibility(View.GONE);
        } else {
            rl_tc_z.setVisibility(View.VISIBLE);
            tv_tc_z_num.setText(BindDiscount + "折");
        }
        // The null test comes first so equals is never called on null. Only the exact texts "",
        // "0", "0.0" and "0.00" count as zero; the subsidy check below works the same way.
        if (AlipayTotalDiscountAmount == null || AlipayTotalDiscountAmount.equals("") || AlipayTotalDiscountAmount.equals("0") || AlipayTotalDiscountAmount.equals("0.0") || AlipayTotalDiscountAmount.equals("0.00")) {
            rl_ali_all.setVisibility(View.GONE);
        } else {
            rl_ali_all.setVisibility(View.VISIBLE);
            tv_ali_all_price.setText(AlipayTotalDiscountAmount);
        }

        if (AlipaySubsidyAmount == null || AlipaySubsidyAmount.equals("") || AlipaySubsidyAmount.equals("0") || AlipaySubsidyAmount.equals("0.0") || AlipaySubsidyAmount.equals("0.00")) {
            rl_ali_bt.setVisibility(View.GONE);
        } else {
            rl_ali_bt.setVisibility(View.VISIBLE);
            tv_ali_bt_price.setText(AlipaySubsidyAmount);
        }

        if (tcMoney == 0) {
            rl_tc.setVisibility(View.GONE);
        } else {
            rl_tc.setVisibility(View.VISIBLE);
            tv_tc_name.setText(tcName);
            // Concatenating a double gives its Java text form, so 20 shows as "20.0" with no
            // currency sign.
            tv_tc_price.setText(tcMoney + "");
        }
        if (InsuranceName != null && !InsuranceName.equals("")) {
            tv_fw_type.setText(InsuranceName);
        }

        TextView tv_nightService = inflate.findViewById(R.id.tv_nightservice);

        tv_price.setText(this.TotalMoney);
        relet_creat_time.setText(this.relet_creat_time);
        tv_nightService.setText(this.nightService);

        // Any DiscountMoney within ±0.000001 counts as zero and shows ¥0, and the same test hides
        // the row below. Otherwise the text is negated, so 12.5 gives "-¥12.5".
        tv_coupon_price.setText(DiscountMoney >= -0.000001 && DiscountMoney <= 0.000001 ? "¥0" : "-¥" + DiscountMoney);
        // Only the empty string falls back to the generic coupon label; a null CouponName goes
        // straight to setText.
        tv_coupon_name.setText("".equals(CouponName) ? "优惠券" : CouponName);
        rl_coupon.setVisibility(DiscountMoney >= -0.000001 && DiscountMoney <= 0.000001 ? View.GONE : View.VISIBLE);

        long start_time = DateFormatUtils.str2Long(relet_start_time, true);
        long end_time = DateFormatUtils.str2Long(relet_end_time, true);
        // SimpleDateFormat uses the device's default locale and time zone, so 5 March at 14:30
        // local time prints as 03月05日 14:30.
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm");
        Date start = new Date(start_time);
        String start_time_text = formatter.format(start);
        Date end = new Date(end_time);
        String end_time_text = formatter.format(end);
        relet_se_time.setText(start_time_text + " 一 " + end_time_text);

        tv_car_price.setText(totalCarMoney + "");

        // This text is written but its view is hidden straight after, so only the computed product
        // below is visible.
        tv_service_price_gray.setText(EnjoyServiceMoney + "x" + days + "=");
        tv_service_price_gray.setVisibility(View.GONE);
        // Both strings must parse as doubles or parseDouble throws. For example "30" and "3" give
        // 90.0, which BigDecimalUtils.round receives with scale 2.
        tv_service_price.setText(BigDecimalUtils.round(Double.parseDouble(EnjoyServiceMoney) * Double.parseDouble(days), 2) + "");


        return inflate;
    }
}
