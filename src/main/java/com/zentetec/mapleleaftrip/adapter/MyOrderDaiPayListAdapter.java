/*
 * Lists orders in a RecyclerView, one row per OrderDaiPayListBean.DataBean. Each row shows the
 * order number, status, product name, total and pick-up and return times with fixed text prefixes.
 * Two separate listeners receive taps. OnClickLitener gets the details and pay buttons as left and
 * right clicks, and OnItemClickLitener gets taps on the whole row. All three handlers report
 * holder.getAdapterPosition() read at click time.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.OrderDaiPayListBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class MyOrderDaiPayListAdapter extends RecyclerView.Adapter<MyOrderDaiPayListAdapter.ViewHolder> {
    /**
     * Held by reference, so the caller owns it and must notify the adapter after changing it.
     */
    private List<OrderDaiPayListBean.DataBean> dataBeanList;
    private Context context;

    public MyOrderDaiPayListAdapter(Context context, List<OrderDaiPayListBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        this.context = context;
    }

    /**
     * Optional; a row gets a whole-row click handler only if this is set before the row is bound.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Called without a null check, so it must be set before any details or pay button can be
     * tapped.
     */
    private OnClickLitener onClickLitener;

    public void setOnClickLitener(OnClickLitener onClickLitener) {
        this.onClickLitener = onClickLitener;
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order_dai_pay_list_new, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The button handlers are attached on every bind, whatever listeners are set, and replace
        // the previous handlers on a recycled holder.
        holder.tvDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time so the index matches the current data even if rows moved
                // after binding. It is RecyclerView.NO_POSITION (-1) if the holder is no longer
                // bound to an item.
                int adapterPosition = holder.getAdapterPosition();
                onClickLitener.onLeftClick(adapterPosition);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.tvGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                onClickLitener.onRightClick(adapterPosition);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Label prefixes are joined in code, which is why SetTextI18n is suppressed on this
        // method.
        holder.tvOrderNumber.setText("订单编号：" + dataBeanList.get(position).getOrderNumber());
        holder.tvOrderStatus.setText(dataBeanList.get(position).getOrderStatus());
        holder.tvOrderName.setText(dataBeanList.get(position).getProductName());
        holder.tvOrderMoney.setText("¥" + dataBeanList.get(position).getTotalMoney());
        holder.tvStartTime.setText("取车时间：" + dataBeanList.get(position).getYPickupCarTime());
        holder.tvEndTime.setText("还车时间：" + dataBeanList.get(position).getYReturnCarTime());

        // Only the row tap is guarded by a null check; rows bound before the listener was set get
        // no row handler.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(adapterPosition);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

    }


    /**
     * Public, unlike the card adapter's holder; its package-private fields are still filled only
     * by the binding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_order_name)
        TextView tvOrderName;
        @BindView(R.id.tv_order_money)
        TextView tvOrderMoney;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_end_time)
        TextView tvEndTime;
        @BindView(R.id.tv_details)
        TextView tvDetails;
        @BindView(R.id.tv_go_pay)
        TextView tvGoPay;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(int position);
    }

    /**
     * onLeftClick is fired by the details text and onRightClick by the pay button, each with the
     * click-time adapter position.
     */
    public interface OnClickLitener {
        void onLeftClick(int position);

        void onRightClick(int position);
    }
}
