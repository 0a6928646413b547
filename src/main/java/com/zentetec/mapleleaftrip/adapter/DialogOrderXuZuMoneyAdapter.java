/*
 * Shows the charge records of an order inside a RecyclerView, one row per OrderDetail.XZDataBean.
 * onCreateViewHolder inflates item_dialog_order_xz_money, and ViewHolder binds its views.
 * onBindViewHolder then reads the record at that position and fills dates, totals and pay type. It
 * shows each optional fee or discount row only when its amount is non-zero or its flag is set. The
 * constructor fixes the data list and the adapter-wide hbType, and a click listener must be set
 * before rows are bound for clicks to reach it.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.utils.BigDecimalUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DialogOrderXuZuMoneyAdapter extends RecyclerView.Adapter<DialogOrderXuZuMoneyAdapter.ViewHolder> {
    /**
     * Backing list is stored as passed, not copied, so changes to it need a notify call before
     * they show.
     */
    private List<OrderDetail.XZDataBean> xzDataBeans;
    private Context context;
    private String InsuranceName;
    private int SkupackageId;
    private int hbType;//黑标标识

    /**
     * Null until setOnItemClickLitener is called; onBindViewHolder attaches a click handler only
     * when this is set.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setSkupackageId(int skupackageId) {
        SkupackageId = skupackageId;
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }


    /**
     * Size of the list given to the constructor; a null list throws here.
     */
    @Override
    public int getItemCount() {
        return xzDataBeans.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view)
        View view;

        @BindView(R.id.tv_data)
        TextView tvData;

        @BindView(R.id.tv_money)
        TextView tvMoney;

        @BindView(R.id.tv_xu_date)
        TextView tvXuDate;

        @BindView(R.id.tv_pay_type)
        TextView tvPayType;

        @BindView(R.id.tv_car_money)
        TextView tvCarMoney;

        @BindView(R.id.tv_car_day)
        TextView tvCarDay;

        @BindView(R.id.tv_zx_fw_money)
        TextView tv_zx_fw_money;

        @BindView(R.id.tv_yj_fw_money)
        TextView tv_yj_fw_money;

        @BindView(R.id.tv_coupon_name)
        TextView tv_coupon_name;

        @BindView(R.id.tv_tc_name)
        TextView tv_tc_name;

        @BindView(R.id.tv_tc_price)
        TextView tv_tc_price;

        @BindView(R.id.rl_ali_all)
        RelativeLayout rl_ali_all;

        @BindView(R.id.rl_tc)
        RelativeLayout rl_tc;

        @BindView(R.id.rl_yj)
        RelativeLayout rl_yj;

        @BindView(R.id.rl_zx)
        RelativeLayout rl_zx;

        @BindView(R.id.rl_jys)
        RelativeLayout rl_jys;

        @BindView(R.id.tv_jys_money)
        TextView tv_jys_money;

        @BindView(R.id.rl_ali_bt)
        RelativeLayout rl_ali_bt;


        @BindView(R.id.rl_hy_z)
        RelativeLayout rl_hy_z;

        @BindView(R.id.rl_tc_z)
        RelativeLayout rl_tc_z;

        @BindView(R.id.rl_coupon)
        RelativeLayout rl_coupon;

        @BindView(R.id.tv_ali_all_price)
        TextView tv_ali_all_price;

        @BindView(R.id.tv_ali_bt_price)
        TextView tv_ali_bt_price;

        @BindView(R.id.tv_z_type)
        TextView tv_z_type;

        @BindView(R.id.tv_hy_z_num)
        TextView tv_hy_z_num;

        @BindView(R.id.tv_tc_z_num)
        TextView tv_tc_z_num;


        @BindView(R.id.tv_fw_type)
        TextView tv_fw_type;


        @BindView(R.id.tv_coupon_price)
        TextView tv_coupon_price;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * hbType is fixed here and applies to every row; a value of 1 shows the extra money row in all
     * of them.
     */
    public DialogOrderXuZuMoneyAdapter(Context context, List<OrderDetail.XZDataBean> xzDataBeans, String insuranceName, int hbType) {
        this.InsuranceName = insuranceName;
        this.xzDataBeans = xzDataBeans;
        this.context = context;
        this.hbType = hbType;
    }

    @Override
    public DialogOrderXuZuMoneyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent so layout params resolve, with attachToRoot false because RecyclerView
        // attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_order_xz_money, parent, false);
        DialogOrderXuZuMoneyAdapter.ViewHolder vh = new DialogOrderXuZuMoneyAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final DialogOrderXuZuMoneyAdapter.ViewHolder holder, final int position) {
        // INVISIBLE rather than GONE hides the top view on the first row while keeping its space,
        // so every row keeps the same height.
        if (position == 0) {
            holder.view.setVisibility(View.INVISIBLE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }

        // Start and end times arrive as strings and are turned into millisecond values by
        // DateFormatUtils before Date objects are built.
        long startTimeLong = DateFormatUtils.str2Long(xzDataBeans.get(position).getStartTime(), true);
        long endTimeLong = DateFormatUtils.str2Long(xzDataBeans.get(position).getEndTime(), true);
        // No locale is given, so the device default locale applies; a new formatter is built on
        // every bind.
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        Date startDate = new Date(startTimeLong);
        Date endDate = new Date(endTimeLong);

        // Start and end are joined with a separator into one range label. The total is printed
        // after a yuan sign with no number formatting.
        holder.tvXuDate.setText(sdf.format(startDate) + " 一 " + sdf.format(endDate));
        holder.tvMoney.setText("¥" + xzDataBeans.get(position).getTotalMoney());

        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        // Parsed the same way as the range, but shown as a date with year and no time.
        long conTime = DateFormatUtils.str2Long(xzDataBeans.get(position).getCreateTime(), true);
        Date conDate = new Date(conTime);
        holder.tvData.setText(sdf2.format(conDate));

        // Maps the numeric pay code to a label. Code 0 clears the label, codes 4 and 7 print the
        // same text, and any other code leaves the label unchanged.
        if (xzDataBeans.get(position).getPayType() == 0) {
            holder.tvPayType.setText("");
        } else if (xzDataBeans.get(position).getPayType() == 1) {
            holder.tvPayType.setText("微信支付");
        } else if (xzDataBeans.get(position).getPayType() == 2) {
            holder.tvPayType.setText("支付宝支付");
        } else if (xzDataBeans.get(position).getPayType() == 3) {
            holder.tvPayType.setText("招商银行");
        } else if (xzDataBeans.get(position).getPayType() == 4) {
            holder.tvPayType.setText("钱包支付");
        } else if (xzDataBeans.get(position).getPayType() == 5) {
            holder.tvPayType.setText("钱包+微信支付");
        } else if (xzDataBeans.get(position).getPayType() == 6) {
            holder.tvPayType.setText("钱包+支付宝支付");
        } else if (xzDataBeans.get(position).getPayType() == 7) {
            holder.tvPayType.setText("钱包支付");
        }


        // Days and car money both pass through CommonUtils.formatMoney, and the day count gets a 天
        // suffix.
        holder.tvCarDay.setText(CommonUtils.formatMoney(xzDataBeans.get(position).getUseCarNum()) + "天");
        holder.tvCarMoney.setText("¥" + CommonUtils.formatMoney(xzDataBeans.get(position).getCarMoney()));

        // Service total is EnjoyServiceMoney times UseCarNum, both parsed from strings and rounded
        // to two places; for example 30 × 2.5 = 75.0. A null or non-numeric value throws from
        // Double.parseDouble and stops the bind.
        holder.tv_zx_fw_money.setText("¥" + CommonUtils.formatMoney(BigDecimalUtils.round((Double.parseDouble(xzDataBeans.get(position).getEnjoyServiceMoney()) * Double.parseDouble(xzDataBeans.get(position).getUseCarNum())), 2)));

        if (xzDataBeans.get(position).getInsuranceName() != null && !xzDataBeans.get(position).getInsuranceName().equals("")) {
            holder.tv_fw_type.setText(xzDataBeans.get(position).getInsuranceName());
        }

        // A renewal package id above zero hides the service row whatever its amount.
        if (xzDataBeans.get(position).getRenewalSkupackageId() > 0) {
            holder.rl_zx.setVisibility(View.GONE);
        } else {
            // Zero is detected on the printed text, so ¥0, ¥0.0 and ¥0.00 are all treated as zero
            // and hide the row.
            if (holder.tv_zx_fw_money.getText().toString().equals("¥0") || holder.tv_zx_fw_money.getText().toString().equals("¥0.0") || holder.tv_zx_fw_money.getText().toString().equals("¥0.00")) {
                holder.rl_zx.setVisibility(View.GONE);
            } else {
                holder.rl_zx.setVisibility(View.VISIBLE);
            }
        }
        // Falls back to a fixed coupon label when the name is null or empty.
        holder.tv_coupon_name.setText((xzDataBeans.get(position).getCouponName() != null && !"".equals(xzDataBeans.get(position).getCouponName()) ? xzDataBeans.get(position).getCouponName() : "优惠券"));


        // IsDiscount 0 hides the discount row; any other value shows it with a type label and the
        // rate.
        if (xzDataBeans.get(position).getIsDiscount() == 0) {
            holder.rl_hy_z.setVisibility(View.GONE);
        } else {
            holder.rl_hy_z.setVisibility(View.VISIBLE);

            // Iscoupon 0 or 1 picks the coupon-discount label, and any other value picks the
            // member-discount label.
            if (xzDataBeans.get(position).getIscoupon() == 0 || xzDataBeans.get(position).getIscoupon() == 1) {
                holder.tv_z_type.setText("优惠券折扣");
            } else {
                holder.tv_z_type.setText("会员折扣");
            }

            holder.tv_hy_z_num.setText(CommonUtils.formatMoney(xzDataBeans.get(position).getOrDiscount()) + "折");
        }

        // The package discount row follows the same show-or-hide rule, driven by IsDiscountpackage
        // and showing BindDiscount as the rate.
        if (xzDataBeans.get(position).getIsDiscountpackage() == 0) {
            holder.rl_tc_z.setVisibility(View.GONE);
        } else {
            holder.rl_tc_z.setVisibility(View.VISIBLE);
            holder.tv_tc_z_num.setText(CommonUtils.formatMoney(xzDataBeans.get(position).getBindDiscount()) + "折");
        }

        // The text is set before the visibility check, so it is filled even when the row ends up
        // hidden.
        holder.tv_yj_fw_money.setText("¥" + CommonUtils.formatMoney(xzDataBeans.get(position).getNightMoney()));

        // NightMoney is a string; null, empty and the three zero spellings hide the row.
        if (xzDataBeans.get(position).getNightMoney() != null && !xzDataBeans.get(position).getNightMoney().equals("") && !xzDataBeans.get(position).getNightMoney().equals("0") && !xzDataBeans.get(position).getNightMoney().equals("0.0") && !xzDataBeans.get(position).getNightMoney().equals("0.00")) {
            holder.rl_yj.setVisibility(View.VISIBLE);
        } else {
            holder.rl_yj.setVisibility(View.GONE);
        }

        // Same string test for the Alipay total discount; the shown amount carries a minus sign.
        if (xzDataBeans.get(position).getAlipayTotalDiscountAmount() != null && !xzDataBeans.get(position).getAlipayTotalDiscountAmount().equals("") && !xzDataBeans.get(position).getAlipayTotalDiscountAmount().equals("0") && !xzDataBeans.get(position).getAlipayTotalDiscountAmount().equals("0.0") && !xzDataBeans.get(position).getAlipayTotalDiscountAmount().equals("0.00")) {
            holder.rl_ali_all.setVisibility(View.VISIBLE);
            holder.tv_ali_all_price.setText("-¥" + CommonUtils.formatMoney(xzDataBeans.get(position).getAlipayTotalDiscountAmount()));
        } else {
            holder.rl_ali_all.setVisibility(View.GONE);
        }

        // Same test for the Alipay subsidy amount, also shown as a deduction.
        if (xzDataBeans.get(position).getAlipaySubsidyAmount() != null && !xzDataBeans.get(position).getAlipaySubsidyAmount().equals("") && !xzDataBeans.get(position).getAlipaySubsidyAmount().equals("0") && !xzDataBeans.get(position).getAlipaySubsidyAmount().equals("0.0") && !xzDataBeans.get(position).getAlipaySubsidyAmount().equals("0.00")) {
            holder.rl_ali_bt.setVisibility(View.VISIBLE);
            holder.tv_ali_bt_price.setText("-¥" + CommonUtils.formatMoney(xzDataBeans.get(position).getAlipaySubsidyAmount()));
        } else {
            holder.rl_ali_bt.setVisibility(View.GONE);
        }

        // A BindMoney of exactly 0 hides the package row; any other value shows its name and the
        // amount as a deduction.
        if (xzDataBeans.get(position).getBindMoney() == 0) {
            holder.rl_tc.setVisibility(View.GONE);
        } else {
            holder.rl_tc.setVisibility(View.VISIBLE);
            holder.tv_tc_name.setText(xzDataBeans.get(position).getBindName());
            holder.tv_tc_price.setText("-¥" + CommonUtils.formatMoney(xzDataBeans.get(position).getBindMoney()));
        }

        // Uses the adapter-wide hbType, so every row shows or hides this row together.
        if (hbType == 1) {
            holder.rl_jys.setVisibility(View.VISIBLE);
            holder.tv_jys_money.setText("¥" + CommonUtils.formatMoney(xzDataBeans.get(position).getBlackLabelMoney()));
        } else {
            holder.rl_jys.setVisibility(View.GONE);
        }


        // DiscountMoney is numeric. Values within ±0.000001 of zero print ¥0; others print -¥ plus
        // the raw value, so 12.5 gives -¥12.5.
        holder.tv_coupon_price.setText(xzDataBeans.get(position).getDiscountMoney() >= -0.000001 && xzDataBeans.get(position).getDiscountMoney() <= 0.000001 ? "¥0" : "-¥" + xzDataBeans.get(position).getDiscountMoney());
        // The coupon row is hidden when the text reads ¥0. It is also hidden whenever BindMoney is
        // above zero, so a positive package deduction and the coupon row never show together.
        if (holder.tv_coupon_price.getText().toString().equals("¥0")) {
            holder.rl_coupon.setVisibility(View.GONE);
        } else {
            if (xzDataBeans.get(position).getBindMoney() > 0) {
                holder.rl_coupon.setVisibility(View.GONE);
            } else {
                holder.rl_coupon.setVisibility(View.VISIBLE);
            }

        }

        //如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {

            // A new listener object is attached on each bind and replaces the earlier one on the
            // recycled view.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read at click time instead of the bound position, so it reflects
                    // later inserts or moves. It is RecyclerView.NO_POSITION if the row has been
                    // removed.
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(pos);
                    // Click tracking runs after the callback returns.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }
    }

    /**
     * Callback that receives the adapter position of a clicked row.
     */
    public interface OnItemClickLitener {
        void onItemClick(int position);
    }
}
