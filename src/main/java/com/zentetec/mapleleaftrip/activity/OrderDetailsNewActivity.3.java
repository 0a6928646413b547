package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadReturnCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedReturnCarView;
import com.zentetec.mapleleaftrip.utils.BigDecimalUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.views.OrderDetailsBottomDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class OrderDetailsNewActivity extends BaseActivity implements AheadGetCarView.AheadGetCarListener, DelayedGetCarView.DelayedGetCarListener, AheadReturnCarView.AheadReturnCarListener, DelayedReturnCarView.DelayedReturnCarListener {

    private OrderDetail orderDetail;



    /**
     * Must hold a number in string form before DialogShowDZD runs, because it is parsed as a
     * double there.
     */
    String cost_detail;


    /**
     * Holds the most recently built breakdown dialog.
     */
    OrderDetailsBottomDialog detailsBottomDialogZd;


    /**
     * Builds and shows the bill breakdown dialog from the first entry of orderDetail's data. It
     * needs orderDetail set, at least one data entry, and cost_detail holding a parseable number.
     * Each call creates a new dialog and replaces detailsBottomDialogZd.
     */
    private void DialogShowDZD() {
        // Views are looked up only after show(), since a Dialog whose layout is set in onCreate
        // has no views before its first show.
        detailsBottomDialogZd = new OrderDetailsBottomDialog(this, R.layout.dialog_order_zhudan_money_bottom, R.style.SelectChangeCarDialog);
        detailsBottomDialogZd.show();
        LinearLayout ll1 = (LinearLayout) detailsBottomDialogZd.findViewById(R.id.ll1);
        TextView tv_t1 = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_t1);
        TextView tv_t2 = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_t2);
        TextView tv_all_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_all_money);
        TextView tv_all_yf_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_all_yf_money);
        TextView tv_car_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_car_money);
        TextView tv_fw_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_fw_money);
        TextView tv_yj_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_yj_money);//夜间服务费
        TextView tv_qc_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_qc_money);//取送车费


        TextView tv_hc_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_hc_money);//还车
        TextView tv_sx_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_sx_money);//手续费
        TextView tv_yd_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_yd_money);//异地费
        TextView tv_yh_type = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_yh_type);//优惠类型
        TextView tv_hy_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_hy_money);//会员折扣
        TextView tv_hb_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_hb_money);//红包
        TextView tv_tc_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_tc_money);//绑定套餐后优惠

        TextView tv_tc_name = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_tc_name);//优惠套餐名称
        TextView tv_all_yh_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_all_yh_money);//优惠总合
        TextView tv_z_type = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_z_type);//优惠类型折扣
        TextView tv_hy_z_num = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_hy_z_num);//会员折扣折数
        TextView tv_tc_z_num = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_tc_z_num);//套餐折扣折数
        RelativeLayout rl_zx = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_zx);//增值服务
        TextView tv_ck_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_ck_money);//储值卡支付
        TextView tv_ck_name = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_ck_name);//储值卡名称
        RelativeLayout rl_ck = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_ck);//储值卡布局
        TextView tv_ck_hx_number = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_ck_hx_number);//核销次数
        TextView tv_jys_money = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_jys_money);//黑标金额
        RelativeLayout rl_hb = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_hb);//黑标布局

        // Only a flag of exactly 1 shows the black-label row. A null amount still shows the row,
        // as ¥0.
        if (orderDetail.getIsBlackLabel() == 1) {
            rl_hb.setVisibility(View.VISIBLE);
            if (orderDetail.getBlackLabelMoney() == null) {
                tv_jys_money.setText("¥0");
            } else {
                tv_jys_money.setText("¥" + CommonUtils.formatMoney(orderDetail.getBlackLabelMoney()));
            }
        } else {
            rl_hb.setVisibility(View.GONE);
        }


        RelativeLayout rl_5 = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_5);//夜间服务费

        RelativeLayout rl_1 = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_1);//取送车费触发
        RelativeLayout rl_2 = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_2);
        RelativeLayout rl_3 = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_3);//手续费
        RelativeLayout rl_4 = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_4);//异地费
        RelativeLayout rl_tc = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_tc);//套餐优惠触发
        RelativeLayout rl_coupon = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_coupon);//优惠券优惠触发
        RelativeLayout rl_hy_z = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_hy_z);//会员折扣触发

        RelativeLayout rl_ali_all = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_ali_all);//支付宝优惠立减触发
        RelativeLayout rl_ali_bt = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_ali_bt);//支付宝补贴立减触发
        TextView tv_ali_all_price = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_ali_all_price);//支付宝优惠立减
        TextView tv_ali_bt_price = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_ali_bt_price);//支付宝补贴立减
        TextView tv_fw_type = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_fw_type);//服务类型
        TextView tv_qs = (TextView) detailsBottomDialogZd.findViewById(R.id.tv_qs);//取送车服务费标题

        RelativeLayout rl_all_yh = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_all_yh);//总优惠布局
        LinearLayout ll_all_yh = (LinearLayout) detailsBottomDialogZd.findViewById(R.id.ll_all_yh);//总优惠布局

        // An original SKU package id above zero relabels the pickup title and hides the
        // value-added row regardless of its amount. Only the other branch applies the zero-amount
        // check.
        if (orderDetail.getData().get(0).getOriginalOrderSkupackageId()>0){//存在超范围子单时则不显示增值服务

            tv_qs.setText("超范围取送车服务费");
            rl_zx.setVisibility(View.GONE);
        } else {
            rl_zx.setVisibility(View.VISIBLE);
            tv_qs.setText("取/送车服务费");

            // Amounts arrive as strings, and the row is hidden only for null, empty, "0", "0.0" or
            // "0.00". Any other spelling of zero still shows it.
            if (orderDetail.getData().get(0).getEnjoyServiceMoney()==null
                    ||orderDetail.getData().get(0).getEnjoyServiceMoney().equals("")
                    ||orderDetail.getData().get(0).getEnjoyServiceMoney().equals("0")
                    ||orderDetail.getData().get(0).getEnjoyServiceMoney().equals("0.0")
                    ||orderDetail.getData().get(0).getEnjoyServiceMoney().equals("0.00")){
                rl_zx.setVisibility(View.GONE);
            }

        }
        RelativeLayout rl_tc_z = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_tc_z);//套餐折扣触发
        RelativeLayout rl_red = (RelativeLayout) detailsBottomDialogZd.findViewById(R.id.rl_red);//红包触发

        // The red-packet amount is numeric here, and only exactly 0 hides the row.
        if (orderDetail.getData().get(0).getHBDiscountMoney() == 0) {
            rl_red.setVisibility(View.GONE);
        } else {
            rl_red.setVisibility(View.VISIBLE);
            tv_hb_money.setText("-¥" + CommonUtils.formatMoney(orderDetail.getData().get(0).getHBDiscountMoney()));
        }


        // The total-discount row and its container are hidden or shown together, using the same
        // string zero test as the other amounts.
        if (orderDetail.getData().get(0).getTotalDiscountMoney() == null
                || orderDetail.getData().get(0).getTotalDiscountMoney().equals("")
                || orderDetail.getData().get(0).getTotalDiscountMoney().equals("0")
                || orderDetail.getData().get(0).getTotalDiscountMoney().equals("0.0")
                || orderDetail.getData().get(0).getTotalDiscountMoney().equals("0.00")) {//无优惠

            ll_all_yh.setVisibility(View.GONE);
            rl_all_yh.setVisibility(View.GONE);

        } else {
            ll_all_yh.setVisibility(View.VISIBLE);
            rl_all_yh.setVisibility(View.VISIBLE);
            tv_all_yh_money.setText("-¥" + CommonUtils.formatMoney(orderDetail.getData().get(0).getTotalDiscountMoney()));
        }
        // The paid total is cost_detail as given, formatted with a ¥ prefix.
        tv_all_money.setText("¥" + CommonUtils.formatMoney(cost_detail));

        // Rebuilds the amount before discounts by adding the total discount back onto cost_detail
        // and rounding to 2 places. For example, "300.5" plus "20.25" shows ¥320.75. Both strings
        // must parse as numbers here.
        tv_all_yf_money.setText("¥" + CommonUtils.formatMoney(BigDecimalUtils.round(Double.parseDouble(cost_detail) + Double.parseDouble(orderDetail.getData().get(0).getTotalDiscountMoney()), 2)));
        tv_car_money.setText("¥" + CommonUtils.formatMoney(orderDetail.getData().get(0).getCarMoney()));

        tv_fw_money.setText("¥" + CommonUtils.formatMoney(orderDetail.getData().get(0).getEnjoyServiceMoney()));


        // The night service row is shown with its amount only when the amount string is not a zero
        // form.
        if (orderDetail.getData().get(0).getNightMoney() == null
                || orderDetail.getData().get(0).getNightMoney().equals("")
                || orderDetail.getData().get(0).getNightMoney().equals("0")
                || orderDetail.getData().get(0).getNightMoney().equals("0.0")
                || orderDetail.getData().get(0).getNightMoney().equals("0.00")) {
            rl_5.setVisibility(View.GONE);
        } else {
            rl_5.setVisibility(View.VISIBLE);
            tv_yj_money.setText("¥" + CommonUtils.formatMoney(orderDetail.getData().get(0).getNightMoney()));
        }
        if (orderDetail.getData().get(0).getNightMoney() == null
                || orderDetail.getData().get(0).getNightMoney().equals("")
                || orderDetail.getData().get(0).getNightMoney().equals("0")
                || orderDetail.getData().get(0).getNightMoney().equals("0.0")
                || orderDetail.getData().get(0).getNightMoney().equals("0.00")) {
            rl_5.setVisibility(View.GONE);
        } else {
            rl_5.setVisibility(View.VISIBLE);
            tv_yj_money.setText("¥" + CommonUtils.formatMoney(orderDetail.getData().get(0).getNightMoney()));
        }
        // The coupon row is hidden only when CommonUtils.formatMoney renders the discount as "0".
        // The text is still set so tv_hy_money is not left with layout text.
        if ("0".equals(CommonUtils.formatMoney(orderDetail.getData().get(0).getDiscountMoney()))) {
            tv_hy_money.setText("-¥0.0");
            rl_coupon.setVisibility(View.GONE);
        } else {
            rl_coupon.setVisibility(View.VISIBLE);
            tv_hy_money.setText("-¥" + CommonUtils.formatMoney(orderDetail.getData().get(0).getDiscountMoney()));
        }
        // The service type name is written even when the value-added row is hidden.
        tv_fw_type.setText(orderDetail.getData().get(0).getInsuranceName());

        if (orderDetail.getData().get(0).getAlipayTotalDiscountAmount() == null
                || orderDetail.getData().get(0).getAlipayTotalDiscountAmount().equals("")
                || orderDetail.getData().get(0).getAlipayTotalDiscountAmount().equals("0")
                || orderDetail.getData().get(0).getAlipayTotalDiscountAmount().equals("0.0")
                || orderDetail.getData().get(0).getAlipayTotalDiscountAmount().equals("0.00")) {
            rl_ali_all.setVisibility(View.GONE);
        } else {
            rl_ali_all.setVisibility(View.VISIBLE);
            tv_ali_all_price.setText("-¥" + CommonUtils.formatMoney(orderDetail.getData().get(0).getAlipayTotalDiscountAmount()));
        }

        if (orderDetail.getData().get(0).getAlipaySubsidyAmount() == null
                || orderDetail.getData().get(0).getAlipaySubsidyAmount().equals("")
                || orderDetail.getData().get(0).getAlipaySubsidyAmount().equals("0")
                || orderDetail.getData().get(0).getAlipaySubsidyAmount().equals("0.0")
                || orderDetail.getData().get(0).getAlipaySubsidyAmount().equals("0.00")) {
            rl_ali_bt.setVisibility(View.GONE);
        } else {
            rl_ali_bt.setVisibility(View.VISIBLE);
            tv_ali_bt_price.setText("-¥" + CommonUtils.formatMoney(orderDetail.getData().get(0).getAlipaySubsidyAmount()));
        }

        // This runs after the discount-row check above, so an iscoupon of "999" or "4" hides
        // rl_coupon even when a nonzero discount was written to it. For "4" the same discount
        // money appears in the stored-value card row instead.
        if (orderDetail.getData().get(0).getIscoupon() != null) {
            if (orderDetail.getData().get(0).getIscoupon().equals("1")) {
                // Falls back to the default coupon label when the coupon name is null or empty.
                tv_yh_type.setText(!"".equals(orderDetail.getData().get(0).getCouponName()) && orderDetail.getData().get(0).getCouponName() != null ? orderDetail.getData().get(0).getCouponName() : "优惠券");
            } else if (orderDetail.getData().get(0).getIscoupon().equals("999")) {
                //会员
                rl_coupon.setVisibility(View.GONE);
            } else if (orderDetail.getData().get(0).getIscoupon().equals("3")) {
                tv_yh_type.setText(orderDetail.getData().get(0).getActivityName());
            } else if (orderDetail.getData().get(0).getIscoupon().equals("4")) {
                rl_coupon.setVisibility(View.GONE);
                rl_ck.setVisibility(View.VISIBLE);
                tv_ck_hx_number.setVisibility(View.VISIBLE);
                tv_ck_name.setText(orderDetail.getData().get(0).getCommodityName());
                tv_ck_hx_number.setText("核销" + CommonUtils.formatMoney(orderDetail.getData().get(0).getUseCount()) + "次");
                tv_ck_money.setText("-¥" + CommonUtils.formatMoney(orderDetail.getData().get(0).getDiscountMoney()));
            } else {
                tv_yh_type.setText(orderDetail.getData().get(0).getGradeName());
            }
        } else {
            tv_yh_type.setText(!"".equals(orderDetail.getData().get(0).getCouponName()) && orderDetail.getData().get(0).getCouponName() != null ? orderDetail.getData().get(0).getCouponName() : "优惠券");
        }
        // The package row needs a non-empty name and a non-null amount. The amount alone is not
        // checked for zero.
        if (orderDetail.getData().get(0).getBindName() != null && orderDetail.getData().get(0).getBindMoney() != null && !orderDetail.getData().get(0).getBindName().equals("")) {

            rl_tc.setVisibility(View.VISIBLE);
            tv_tc_name.setText(orderDetail.getData().get(0).getBindName());

            tv_tc_money.setText("-¥" + CommonUtils.formatMoney(orderDetail.getData().get(0).getBindMoney()) + "");
        } else {
            rl_tc.setVisibility(View.GONE);

        }
        // The cross-location fee is numeric, and exactly 0 hides the row.
        if (orderDetail.getData().get(0).getDiffPlaceMoney() == 0) {
            rl_4.setVisibility(View.GONE);

        } else {
            rl_4.setVisibility(View.VISIBLE);
            tv_yd_money.setText("¥" + CommonUtils.formatMoney(orderDetail.getData().get(0).getDiffPlaceMoney()));
        }
        // The handling fee row is shown only for a nonzero amount string.
        if (orderDetail.getData().get(0).getServiceMoney() == null
                || orderDetail.getData().get(0).getServiceMoney().equals("")
                || orderDetail.getData().get(0).getServiceMoney().equals("0")
                || orderDetail.getData().get(0).getServiceMoney().equals("0.0")
                || orderDetail.getData().get(0).getServiceMoney().equals("0.00")) {
            rl_3.setVisibility(View.GONE);
        } else {
            rl_3.setVisibility(View.VISIBLE);
            tv_sx_money.setText("¥" + CommonUtils.formatMoney(orderDetail.getData().get(0).getServiceMoney()));
        }
        // This row is updated only when both pickup and return amounts are present. If either is
        // null, rl_1 and tv_qc_money keep their layout defaults. For example, "30" plus "20.5"
        // shows ¥50.5, and a sum of 0 hides the row.
        if (orderDetail.getData().get(0).getPickupMoney() != null && orderDetail.getData().get(0).getReturnMoney() != null) {
            if (Double.parseDouble(orderDetail.getData().get(0).getPickupMoney()) + Double.parseDouble(orderDetail.getData().get(0).getReturnMoney()) == 0) {
                rl_1.setVisibility(View.GONE);
            } else {
                rl_1.setVisibility(View.VISIBLE);
            }
            tv_qc_money.setText("¥" + CommonUtils.formatMoney(BigDecimalUtils.round(Double.parseDouble(orderDetail.getData().get(0).getPickupMoney()) + Double.parseDouble(orderDetail.getData().get(0).getReturnMoney()), 2)));
        }
        // An iscoupon of "3" hides this row even when isDiscount is nonzero, but the discount rate
        // text below is still filled. A null iscoupon is labelled as a coupon discount.
        if (orderDetail.getData().get(0).getIsDiscount() == 0) {
            rl_hy_z.setVisibility(View.GONE);
        } else {
            rl_hy_z.setVisibility(View.VISIBLE);
            if (orderDetail.getData().get(0).getIscoupon() != null) {
                if (orderDetail.getData().get(0).getIscoupon().equals("1")) {
                    tv_z_type.setText("优惠券折扣");
                } else if (orderDetail.getData().get(0).getIscoupon().equals("3")) {
                    rl_hy_z.setVisibility(View.GONE);

                } else {
                    tv_z_type.setText("会员折扣");
                }
            } else {
                tv_z_type.setText("优惠券折扣");
            }
            // The discount rate is formatted and followed by the 折 suffix. For example, a rate of
            // 9.5 shows 9.5折.
            tv_hy_z_num.setText(CommonUtils.formatMoney(orderDetail.getData().get(0).getOrDiscount()) + "折");
        }
        // The package discount row follows its own flag, independent of the member discount row
        // above.
        if (orderDetail.getData().get(0).getIsDiscountpackage() == 0) {
            rl_tc_z.setVisibility(View.GONE);
        } else {
            rl_tc_z.setVisibility(View.VISIBLE);
            tv_tc_z_num.setText(CommonUtils.formatMoney(orderDetail.getData().get(0).getBindDiscount()) + "折");
        }
        // The listener only reports the click to Sensors Analytics. Setting it also makes ll1
        // clickable, so taps on it are consumed there.
        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        //设置可以取消
        detailsBottomDialogZd.setCancelable(true);
        //设置点击外部可以取消
        detailsBottomDialogZd.setCanceledOnTouchOutside(true);

    }
}
