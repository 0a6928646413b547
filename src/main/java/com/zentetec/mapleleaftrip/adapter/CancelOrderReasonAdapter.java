/*
 * Lists cancellation reasons as selectable rows, each with a selected or unselected circle icon.
 * The selected row whose reason is 选择其他渠道 also shows an extra area, and a tap there is reported
 * separately through onWxDl. The adapter only reads isSelect from each CancelOrderBean and never
 * changes it. A change of selection therefore shows only after the beans are updated and the rows
 * are bound again.
 */
package com.zentetec.mapleleaftrip.adapter;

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
import com.zentetec.mapleleaftrip.model.CancelOrderBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class CancelOrderReasonAdapter extends RecyclerView.Adapter<CancelOrderReasonAdapter.ViewHolder> {
    private List<CancelOrderBean> cancelOrderBeans;
    private Context context;
    private OnItemClickLitener mOnItemClickLitener;


    public interface OnItemClickLitener {
        void onItemClick(int position);

        /**
         * Called with the row position when the extra area under the 选择其他渠道 reason is tapped.
         */
        void onWxDl(int position);
    }


    public CancelOrderReasonAdapter(Context context, List<CancelOrderBean> cancelOrderBeans) {
        this.context = context;
        this.cancelOrderBeans = cancelOrderBeans;
    }


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    @Override
    public int getItemCount() {
        return cancelOrderBeans.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cancel_content_2, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Both icon branches are set because holders here can be reused for another reason.
        if (cancelOrderBeans.get(position).isSelect()) {
            holder.ivCircle.setImageResource(R.drawable.ic_cb_pressed_order_pay_new);
        } else {
            holder.ivCircle.setImageResource(R.drawable.ic_cb_normal_order_pay_new);
        }

        holder.tvCancelReason.setText(cancelOrderBeans.get(position).getCancelReason());
        // The null check guards equals. The area shows only when the text matches exactly and the
        // row is selected, and is hidden otherwise so a reused holder does not keep it.
        if (cancelOrderBeans.get(position).getCancelReason() != null && cancelOrderBeans.get(position).getCancelReason().equals("选择其他渠道") && cancelOrderBeans.get(position).isSelect()) {
            holder.ll_qw.setVisibility(View.VISIBLE);
        } else {
            holder.ll_qw.setVisibility(View.GONE);
        }

        // Listeners attach only if a callback existed at bind time, and both capture the position
        // the row was bound at.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // The area has its own click listener, so a tap on it goes to onWxDl and not to the
            // row's onItemClick.
            holder.ll_qw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onWxDl(position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_circle)
        ImageView ivCircle;
        @BindView(R.id.tv_cancel_reason)
        TextView tvCancelReason;
        @BindView(R.id.ll_qw)
        RelativeLayout ll_qw;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
