/*
 * Shows a list of coupons in a RecyclerView, one inflated row per list entry. Each row shows the
 * coupon's name, its end time and its amount: the formatted cut price with 元 when the coupon type
 * is "0", otherwise the discount with 折. The list-wide type string picks one status label and
 * color scheme for every row. Each entry's isB flag decides whether its rule details are shown,
 * and tapping the rules label flips that flag and rebinds the whole list. Row taps go to an
 * optional listener.
 */
package com.zentetec.mapleleaftrip.coupons.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.coupons.model.MyCouponsBean;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class MyCouponListAdapter extends RecyclerView.Adapter<MyCouponListAdapter.ViewHolder> {
    /**
     * Shared with the caller and changed in place when isB is toggled; if the caller changes the
     * list, the adapter must be notified.
     */
    private List<MyCouponsBean.DataBean> dataList;
    /**
     * Applies to all rows alike: "0" shows unused, "1" shows used, and any other value, null
     * included, shows unavailable.
     */
    private String type;
    private Context context;

    /**
     * May stay null; rows bound while it is null get no row click handler.
     */
    private OnItemClickListener mOnItemClickLitener;

    public MyCouponListAdapter(Context context, List<MyCouponsBean.DataBean> dataList, String type) {
        this.context = context;
        this.dataList = dataList;
        this.type = type;
    }

    /**
     * Set this before rows are bound, because only onBindViewHolder attaches the row click
     * handler.
     */
    public void setOnItemClickListener(final OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        // dataList must not be null, or the count fails.
        return dataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // applies its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_coupons_2, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.couponsTypeTv.setText(dataList.get(position).getCouponName());
        viewHolder.couponsTimeTv.setText("有效期至" + dataList.get(position).getEndTime());
        // A null or any other type value goes to the discount branch, e.g. "1" shows the discount
        // text with 折.
        if ("0".equals(dataList.get(position).getCouponType())) {
            viewHolder.couponsNumTv.setText(CommonUtils.formatMoney(dataList.get(position).getCutPrice()));
            viewHolder.couponsNumSymbolTv.setText("元");
        } else {
            viewHolder.couponsNumTv.setText(dataList.get(position).getDiscount());
            viewHolder.couponsNumSymbolTv.setText("折");
        }
        // Badge and background are set in every branch, so a reused row never keeps an earlier
        // row's colors.
        if ("0".equals(type)) {
            viewHolder.couponsUseStatusTv.setText("未使用");
            viewHolder.rlBg.setBackground(context.getResources().getDrawable(R.drawable.bg_top_yellow_6));
            viewHolder.couponsUseStatusTv.setBackground(context.getResources().getDrawable(R.drawable.angle_yellow_2_2));
            viewHolder.couponsUseStatusTv.setTextColor(context.getResources().getColor(R.color.c_DF9C47));
        } else if ("1".equals(type)) {
            viewHolder.couponsUseStatusTv.setText("已使用");
            viewHolder.rlBg.setBackground(context.getResources().getDrawable(R.drawable.bg_top_yellow_6));
            viewHolder.couponsUseStatusTv.setBackground(context.getResources().getDrawable(R.drawable.angle_grey_2));
            viewHolder.couponsUseStatusTv.setTextColor(context.getResources().getColor(R.color.c_999999));
        } else {
            viewHolder.couponsUseStatusTv.setText("不可用");
            viewHolder.rlBg.setBackground(context.getResources().getDrawable(R.drawable.bg_top_grey_6));
            viewHolder.couponsUseStatusTv.setBackground(context.getResources().getDrawable(R.drawable.angle_grey_2));
            viewHolder.couponsUseStatusTv.setTextColor(context.getResources().getColor(R.color.c_999999));
        }

        viewHolder.couponsRulesDetailsTv.setText(dataList.get(position).getRemarks());

        //如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read at click time instead of using the bound position, so the
                    // listener gets the row's current place even if items moved after binding.
                    int pos = viewHolder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, pos);
                    // Tracking runs after the listener, so an exception in the listener skips it.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }

        // The selected state follows isB, keeping the label in step with whether the details are
        // open.
        viewHolder.couponsUseRulesTv.setSelected(dataList.get(position).isB);

        if (dataList.get(position).isB) {
            viewHolder.couponsRulesDetailsTv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.couponsRulesDetailsTv.setVisibility(View.GONE);
        }


        // Uses the position captured at bind time; the full notifyDataSetChanged rebinds every
        // row, which installs a fresh listener with an up-to-date position.
        viewHolder.couponsUseRulesTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataList.get(position).isB = !dataList.get(position).isB;
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.coupons_type_tv)
        TextView couponsTypeTv;
        @BindView(R.id.coupons_time_tv)
        TextView couponsTimeTv;
        @BindView(R.id.coupons_num_tv)
        TextView couponsNumTv;
        @BindView(R.id.coupons_num_symbol_tv)
        TextView couponsNumSymbolTv;
        @BindView(R.id.cb)
        ImageView cb;
        @BindView(R.id.coupons_use_status_tv)
        TextView couponsUseStatusTv;
        @BindView(R.id.coupons_use_rules_tv)
        TextView couponsUseRulesTv;
        @BindView(R.id.coupons_rules_details_tv)
        TextView couponsRulesDetailsTv;
        @BindView(R.id.rl_bg)
        RelativeLayout rlBg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * position is the adapter position read when the row is tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
