/*
 * Shows capital-flow records in a RecyclerView, one row per list element. The adapter keeps the
 * caller's list, inflates each row from the capitalflow_item layout, and on bind fills in the
 * order number, the time and a signed amount. An optional listener set through
 * setOnItemClickLitener receives the tapped row view and its current position. Each click is also
 * passed to the analytics tracker.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.CapitalFlowList;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class MyCapitalFlowAdapter extends RecyclerView.Adapter<MyCapitalFlowAdapter.ViewHolder> {
    /**
     * Held by reference from the constructor, not copied, so changes to the caller's list appear
     * only after the adapter is notified.
     */
    private List<CapitalFlowList.DataBean> dataLists;
    private Context context;

    private OnItemClickLitener mOnItemClickLitener;

    public MyCapitalFlowAdapter(Context context, List<CapitalFlowList.DataBean> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    //定义接口
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    //设置接口方法
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }

    @Override
    public MyCapitalFlowAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.capitalflow_item, parent, false);
        return new MyCapitalFlowAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyCapitalFlowAdapter.ViewHolder holder, int position) {

        holder.tv_capitalflow_number.setText(dataLists.get(position).getSysOrderNum());
        holder.tv_capitalflow_time.setText(dataLists.get(position).getCreateTime());
        //flowtype 1:支出
        if (dataLists.get(position).getFlowtype().equals("1")) {
            holder.tv_order_money.setText("-" + dataLists.get(position).getFlowPrice());
        } else if (dataLists.get(position).getFlowtype().equals("2")) {
            //flowtype 2:收入
            holder.tv_order_money.setText("+" + dataLists.get(position).getFlowPrice());
        }

        //如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time rather than taken from the bind-time
                    // argument, so the callback gets the row's current place after items shift.
                    int adapterPosition = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, adapterPosition);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_capitalflow_number)
        TextView tv_capitalflow_number;
        @BindView(R.id.tv_capitalflow_time)
        TextView tv_capitalflow_time;
        @BindView(R.id.tv_order_money)
        TextView tv_order_money;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
