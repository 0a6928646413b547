/*
 * Shows cancellation reasons as rows with a checked or unchecked circle, taken from each
 * CancelOrderBean's select flag. It inflates its own row layout but reuses
 * CancelOrderReasonAdapter.ViewHolder for the view lookups. A tap only reaches the listener. The
 * caller must change the flags and refresh the adapter for the check to move.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.CancelOrderBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Selectable cancellation reasons of the plain cancel page: the same rows as
 * CancelOrderReasonAdapter, without the "other channel" extra. The selection lives in each
 * CancelOrderBean; a tap reports the row and the caller moves the selection.
 */
public class CancelOrderAdapter extends RecyclerView.Adapter<CancelOrderReasonAdapter.ViewHolder> {
    /**
     * The caller's list itself is held. The adapter reads the select flags and never writes them,
     * so changes the caller makes show up on the next refresh.
     */
    private List<CancelOrderBean> cancelOrderBeans;
    private Context context;
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public CancelOrderAdapter(Context context, List<CancelOrderBean> cancelOrderBeans) {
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
    public CancelOrderReasonAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cancel_content_2, parent, false);
        return new CancelOrderReasonAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CancelOrderReasonAdapter.ViewHolder holder, int position) {
        // The icon follows the flag alone, so if two beans are flagged, both rows show as checked.
        if (cancelOrderBeans.get(position).isSelect()) {
            holder.ivCircle.setImageResource(R.drawable.ic_cb_pressed_order_pay_new);
        } else {
            holder.ivCircle.setImageResource(R.drawable.ic_cb_normal_order_pay_new);
        }
        holder.tvCancelReason.setText(cancelOrderBeans.get(position).getCancelReason());
        // This page has no "other channel" box.
        holder.ll_qw.setVisibility(View.GONE);
        // A new listener is set on every bind, so the captured holder always belongs to the row
        // being shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time; NO_POSITION (-1) is passed on and the caller ignores it.
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(v, holder.getAdapterPosition());
                }
                // Each tap is reported to the analytics SDK whether or not a listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
