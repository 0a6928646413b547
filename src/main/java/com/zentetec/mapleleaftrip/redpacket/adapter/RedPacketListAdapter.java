/*
 * Shows a list of coupon records as red packet cards in a RecyclerView. Each card shows the name,
 * the expiry, the formatted amount and the remarks. The type string given at construction picks
 * the status label and colours for every row at once. The list is held by reference, so changes
 * the owner makes to it appear after a notifyDataSetChanged. Each record's isB flag decides
 * whether its rules details are expanded. The flag is stored on the record, so the expanded state
 * follows the data when rows are recycled.
 */
package com.zentetec.mapleleaftrip.redpacket.adapter;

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

public class RedPacketListAdapter extends RecyclerView.Adapter<RedPacketListAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickLitener;
    private Context context;
    private List<MyCouponsBean.DataBean> dataList;
    private String type;

    public RedPacketListAdapter(Context context, List<MyCouponsBean.DataBean> dataList, String type) {
        this.context = context;
        // No copy is made, so the caller and this adapter share one list. The list must not be
        // null, because getItemCount reads its size.
        this.dataList = dataList;
        this.type = type;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The listener only reaches rows bound after this call, because onBindViewHolder attaches it
     * at bind time.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public RedPacketListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        View view = LayoutInflater.from(viewgroup
                .getContext()).inflate(R.layout.item_my_red_packet, viewgroup, false);
        RedPacketListAdapter.ViewHolder viewHolder = new RedPacketListAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RedPacketListAdapter.ViewHolder viewHolder, final int position) {
        // The checkbox image is hidden on every row, so this list is display-only.
        viewHolder.cb.setVisibility(View.GONE);
        viewHolder.couponsTypeTv.setText(dataList.get(position).getCouponName());
        viewHolder.couponsTimeTv.setText("有效期至" + dataList.get(position).getEndTime());
        viewHolder.couponsNumTv.setText(CommonUtils.formatMoney((dataList.get(position).getCutPrice())));
        viewHolder.couponsNumSymbolTv.setText("¥");
        viewHolder.couponsRulesDetailsTv.setText(dataList.get(position).getRemarks());
        // Comparing with the constant on the left means a null type does not throw. For example, a
        // null type falls through to the final branch and shows the row as unavailable.
        if ("0".equals(type)) {
            viewHolder.couponsUseStatusTv.setText("未使用");
            viewHolder.rlBg.setBackground(context.getResources().getDrawable(R.drawable.bg_top_red_6));
            viewHolder.couponsUseStatusTv.setBackground(context.getResources().getDrawable(R.drawable.angle_red_2));
            viewHolder.couponsUseStatusTv.setTextColor(context.getResources().getColor(R.color.c_E4584E));
        } else if ("1".equals(type)) {
            viewHolder.couponsUseStatusTv.setText("已使用");
            viewHolder.rlBg.setBackground(context.getResources().getDrawable(R.drawable.bg_top_red_6));
            viewHolder.couponsUseStatusTv.setBackground(context.getResources().getDrawable(R.drawable.angle_grey_2));
            viewHolder.couponsUseStatusTv.setTextColor(context.getResources().getColor(R.color.c_999999));
        } else {
            viewHolder.couponsUseStatusTv.setText("不可用");
            viewHolder.rlBg.setBackground(context.getResources().getDrawable(R.drawable.bg_top_grey_6));
            viewHolder.couponsUseStatusTv.setBackground(context.getResources().getDrawable(R.drawable.angle_grey_2));
            viewHolder.couponsUseStatusTv.setTextColor(context.getResources().getColor(R.color.c_999999));
        }

        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than taken from the bind-time
                    // parameter. It can be NO_POSITION (-1) while the item is being removed.
                    int pos = viewHolder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        // The rules label's selected state mirrors isB, so its drawable state can follow the
        // expand and collapse.
        viewHolder.couponsUseRulesTv.setSelected(dataList.get(position).isB);
        if (dataList.get(position).isB) {
            viewHolder.couponsRulesDetailsTv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.couponsRulesDetailsTv.setVisibility(View.GONE);
        }
        viewHolder.couponsUseRulesTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped on the record rather than on the view. notifyDataSetChanged
                // then rebinds every row, which shows or hides the details to match.
                dataList.get(position).isB =
                        !dataList.get(position).isB;
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * The constructor fills these fields by binding them to the inflated item view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coupons_type_tv)
        TextView couponsTypeTv;
        @BindView(R.id.coupons_time_tv)
        TextView couponsTimeTv;
        @BindView(R.id.coupons_num_tv)
        TextView couponsNumTv;
        @BindView(R.id.coupons_num_symbol_tv)
        TextView couponsNumSymbolTv;
        @BindView(R.id.cb) ImageView cb;
        @BindView(R.id.rl_bg) RelativeLayout rlBg;
        @BindView(R.id.coupons_use_status_tv) TextView couponsUseStatusTv;
        @BindView(R.id.coupons_use_rules_tv) TextView couponsUseRulesTv;
        @BindView(R.id.coupons_rules_details_tv) TextView couponsRulesDetailsTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
