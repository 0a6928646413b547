/*
 * Connects fields of Relet_MoneyDialog to views in its layout and later releases them. The
 * constructor looks up 40 view ids in a source view and stores each typed result in the matching
 * dialog field. unbind then sets those same 40 fields back to null. The one-argument constructor
 * searches the dialog's whole window, so the content view must be set before binding. A field
 * added here needs a line in both the constructor and unbind.
 */
package com.zentetec.mapleleaftrip.views;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

/**
 * This class implements ButterKnife's Unbinder, so the dialog can keep the returned object and
 * release all its views with one unbind call.
 */
public class Relet_MoneyDialog_ViewBinding implements Unbinder {
    /**
     * This stays non-null from construction until unbind, and unbind uses its null state to detect
     * a second call.
     */
    private Relet_MoneyDialog target;

    public Relet_MoneyDialog_ViewBinding(Relet_MoneyDialog target) {
        // The search root is the window's decor view, which covers everything placed with
        // setContentView. If the layout is not set yet, the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public Relet_MoneyDialog_ViewBinding(Relet_MoneyDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing from source or the view is not of
        // the given class, and the quoted description names the field in that error.
        target.tv_price_bottom = Utils.findRequiredViewAsType(source, R.id.tv_price_bottom, "field 'tv_price_bottom'", TextView.class);
        target.vip_fyk = Utils.findRequiredViewAsType(source, R.id.vip_fyk, "field 'vip_fyk'", TextView.class);
        // The three check boxes are bound the same way as the text views. No click or check
        // listeners are attached here, so that handling lives in the dialog.
        target.chooseVipCb = Utils.findRequiredViewAsType(source, R.id.choose_vip_cb, "field 'chooseVipCb'", CheckBox.class);
        target.choose_fyk_cb = Utils.findRequiredViewAsType(source, R.id.choose_fyk_cb, "field 'choose_fyk_cb'", CheckBox.class);
        target.chooseCouponsCb = Utils.findRequiredViewAsType(source, R.id.choose_coupons_cb, "field 'chooseCouponsCb'", CheckBox.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvStartWeek = Utils.findRequiredViewAsType(source, R.id.tv_start_week, "field 'tvStartWeek'", TextView.class);
        target.tvStartHour = Utils.findRequiredViewAsType(source, R.id.tv_start_hour, "field 'tvStartHour'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvEndWeek = Utils.findRequiredViewAsType(source, R.id.tv_end_week, "field 'tvEndWeek'", TextView.class);
        target.tvEndHour = Utils.findRequiredViewAsType(source, R.id.tv_end_hour, "field 'tvEndHour'", TextView.class);
        // This is bound only as a RecyclerView, so the dialog must set its adapter and layout
        // manager.
        target.serviceRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_service, "field 'serviceRecycler'", RecyclerView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
        target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
        target.tv_fw_type = Utils.findRequiredViewAsType(source, R.id.tv_fw_type, "field 'tv_fw_type'", TextView.class);
        target.tvCarmoney = Utils.findRequiredViewAsType(source, R.id.tv_carmoney, "field 'tvCarmoney'", TextView.class);
        target.tvCarmoneys = Utils.findRequiredViewAsType(source, R.id.tv_carmoneys, "field 'tvCarmoneys'", TextView.class);
        target.tvServicemoney = Utils.findRequiredViewAsType(source, R.id.tv_servicemoney, "field 'tvServicemoney'", TextView.class);
        target.tvServicemoneys = Utils.findRequiredViewAsType(source, R.id.tv_servicemoneys, "field 'tvServicemoneys'", TextView.class);
        target.couponTv = Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'couponTv'", TextView.class);
        target.tvRelettotalmoney = Utils.findRequiredViewAsType(source, R.id.tv_relettotalmoney, "field 'tvRelettotalmoney'", TextView.class);
        target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
        target.tvNightmoney = Utils.findRequiredViewAsType(source, R.id.tv_nightmoney, "field 'tvNightmoney'", TextView.class);
        target.tvNightmoneys = Utils.findRequiredViewAsType(source, R.id.tv_nightmoneys, "field 'tvNightmoneys'", TextView.class);
        target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
        target.rl_tc = Utils.findRequiredViewAsType(source, R.id.rl_tc, "field 'rl_tc'", RelativeLayout.class);
        target.rl_fyk = Utils.findRequiredViewAsType(source, R.id.rl_fyk, "field 'rl_fyk'", RelativeLayout.class);
        target.tc_name = Utils.findRequiredViewAsType(source, R.id.tc_name, "field 'tc_name'", TextView.class);
        target.vipTv = Utils.findRequiredViewAsType(source, R.id.vip_tv, "field 'vipTv'", TextView.class);
        target.ll_yj = Utils.findRequiredViewAsType(source, R.id.ll_yj, "field 'll_yj'", LinearLayout.class);
        target.ll_zx = Utils.findRequiredViewAsType(source, R.id.ll_zx, "field 'll_zx'", LinearLayout.class);
        target.ll_jys = Utils.findRequiredViewAsType(source, R.id.ll_jys, "field 'll_jys'", LinearLayout.class);
        target.tv_jys_money = Utils.findRequiredViewAsType(source, R.id.tv_jys_money, "field 'tv_jys_money'", TextView.class);

        // The discount rows and their labels are bound the same way. Each of these ids must exist
        // in the dialog's layout, or binding fails at construction.
        target.ll_hy_z = Utils.findRequiredViewAsType(source, R.id.ll_hy_z, "field 'll_hy_z'", LinearLayout.class);
        target.ll_tc_z = Utils.findRequiredViewAsType(source, R.id.ll_tc_z, "field 'll_tc_z'", LinearLayout.class);
        target.tv_z_type = Utils.findRequiredViewAsType(source, R.id.tv_z_type, "field 'tv_z_type'", TextView.class);
        target.tv_hy_z_num = Utils.findRequiredViewAsType(source, R.id.tv_hy_z_num, "field 'tv_hy_z_num'", TextView.class);
        target.tv_tc_z_num = Utils.findRequiredViewAsType(source, R.id.tv_tc_z_num, "field 'tv_tc_z_num'", TextView.class);
        target.tv_yh_money = Utils.findRequiredViewAsType(source, R.id.tv_yh_money, "field 'tv_yh_money'", TextView.class);

    }

    @Override
    public void unbind() {
        // The field is copied into a local so the views can still be cleared through it after
        // this.target is nulled.
        Relet_MoneyDialog target = this.target;
        // A second unbind finds target null and throws, so callers must call unbind at most once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field drops the dialog's references to the views, and any dialog code that
        // reads these fields after unbind gets null.
        target.tv_price_bottom = null;
        target.vip_fyk = null;
        target.chooseVipCb = null;
        target.choose_fyk_cb = null;
        target.chooseCouponsCb = null;
        target.tvStartTime = null;
        target.tvStartWeek = null;
        target.tvStartHour = null;
        target.tvEndTime = null;
        target.tvEndWeek = null;
        target.tvEndHour = null;
        target.serviceRecycler = null;
        target.tvPay = null;
        target.tvDays = null;
        target.tv_day = null;
        target.tv_fw_type = null;
        target.tvCarmoney = null;
        target.tvCarmoneys = null;
        target.tvServicemoney = null;
        target.tvServicemoneys = null;
        target.couponTv = null;
        target.tvRelettotalmoney = null;
        target.rlCoupon = null;
        target.tvNightmoney = null;
        target.tvNightmoneys = null;
        target.rlVip = null;
        target.rl_tc = null;
        target.rl_fyk = null;
        target.tc_name = null;
        target.vipTv = null;
        target.ll_yj = null;
        target.ll_zx = null;
        target.ll_jys = null;
        target.tv_jys_money = null;

        // This clears the discount-row fields from the constructor's second group, one for one.
        target.ll_hy_z =null;
        target.ll_tc_z=null;
        target.tv_z_type=null;
        target.tv_hy_z_num=null;
        target.tv_tc_z_num=null;
        target.tv_yh_money = null;
    }
}
