/*
 * Shows a list of order records as RecyclerView rows, each inflated from order_item and bound
 * through ButterKnife in ViewHolder. onBindViewHolder copies status, product name, pickup and
 * return times, and total amount from the DataBean at each position. It then picks a status badge
 * background, and for some statuses a new label, by matching the status text, and attaches the
 * optional click listener. Rows get a click handler only if the listener was set before they were
 * bound. The constructor keeps the caller's list itself, so later changes to it show only after
 * the adapter is notified.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.MyOrderList;

import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.ViewHolder> { private Context context;//上下文
    private List<MyOrderList.DataBean> dataLists;//订单数据列表

    public MyOrderAdapter(Context context, List<MyOrderList.DataBean> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    @Override
    public int getItemCount() {
        // The row count is taken live from the held list, so dataLists must not be null.
        return dataLists.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; parent is
        // still passed so the layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //在view中绘制具体数据
        holder.tv_order_status.setText(dataLists.get(position).getOrderStatus());
        holder.tv_order_name.setText(dataLists.get(position).getProductName());
        // Cleared on every bind because holders are recycled and would otherwise show an earlier
        // row's text.
        holder.tv_order_machine.setText("");
        // Text colour and time label are reset on every bind because only the empty-status branch
        // changes them. Without the reset, a recycled row would keep grey text or the other label.
        holder.tv_order_status.setTextColor(Color.parseColor("#FFFFFF"));//默认字体颜色是白色
        holder.tvRtime.setText("取车时间：");//默认一开始是“取车时间”
        // getOrderStatus must not be null, since equals is called on it. For example, "订单完成" is
        // shown as "已完成" on the right_round_corner_g background, while other listed statuses keep
        // their text.
        if (dataLists.get(position).getOrderStatus().equals("已支付")) {
            holder.rlOrderStatus.setBackgroundResource(R.drawable.right_round_corner_b);
        } else if (dataLists.get(position).getOrderStatus().equals("待支付")) {
            holder.rlOrderStatus.setBackgroundResource(R.drawable.right_round_corner_y);
        } else if (dataLists.get(position).getOrderStatus().equals("订单完成")) {
            holder.tv_order_status.setText("已完成");
            holder.rlOrderStatus.setBackgroundResource(R.drawable.right_round_corner_g);
        } else if (dataLists.get(position).getOrderStatus().equals("违章核查")) {
            holder.rlOrderStatus.setBackgroundResource(R.drawable.right_round_corner_r);
        } else if (dataLists.get(position).getOrderStatus().equals("管家接车")) {
            holder.rlOrderStatus.setBackgroundResource(R.drawable.right_round_corner_r);
        } else if (dataLists.get(position).getOrderStatus().equals("管家送车")) {
            holder.rlOrderStatus.setBackgroundResource(R.drawable.right_round_corner_b);
        } else if (dataLists.get(position).getOrderStatus().equals("退款中")) {
            holder.rlOrderStatus.setBackgroundResource(R.drawable.right_round_corner_p);
        }else if (dataLists.get(position).getOrderStatus().equals("")) {
            holder.tv_order_status.setText("待支付");
            holder.tv_order_status.setTextColor(Color.parseColor("#69625B"));
            holder.rlOrderStatus.setBackgroundResource(R.drawable.right_round_corner_w);
            holder.tvRtime.setText("原订单还车时间：");
        }else {
            // Any status not matched above keeps its own text and gets the right_round_corner_d
            // background.
            holder.rlOrderStatus.setBackgroundResource(R.drawable.right_round_corner_d);
        }
        holder.tv_order_get_time.setText(dataLists.get(position).getYPickupCarTime());
        holder.tv_order_back_time.setText(dataLists.get(position).getYReturnCarTime());
        holder.tv_order_money.setText(dataLists.get(position).getTotalMoney());

        //如果设置监听器
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not captured at bind time, so it
                    // reflects moves since binding. It can be RecyclerView.NO_POSITION if the item
                    // has been removed.
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_status)
        TextView tv_order_status;
        @BindView(R.id.tv_order_name)
        TextView tv_order_name;
        @BindView(R.id.tv_order_machine)
        TextView tv_order_machine;
        @BindView(R.id.tv_order_get_time)
        TextView tv_order_get_time;
        @BindView(R.id.tv_order_back_time)
        TextView tv_order_back_time;
        @BindView(R.id.tv_order_money)
        TextView tv_order_money;
        @BindView(R.id.tv_label1)
        TextView tvLabel1;
        @BindView(R.id.tv_label2)
        TextView tvLabel2;
        @BindView(R.id.tv_label3)
        TextView tvLabel3;
        @BindView(R.id.rl_order_status)
        RelativeLayout rlOrderStatus;
        @BindView(R.id.tv_rtime)
        TextView tvRtime;

        public ViewHolder(View view) {
            super(view);
            // Fills every annotated field from the row view and fails if the layout lacks one of
            // the ids.
            ButterKnife.bind(this, view);
        }
    }


    //设置点击事件的监听器，即得到点击的是那一项
    public interface OnItemClickLitener {
        /**
         * Receives the clicked row view and its adapter position at click time.
         */
        void onItemClick(View view, int position);
    }

    /**
     * Null until setOnItemClickLitener is called. While null, onBindViewHolder attaches no click
     * handler.
     */
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Only rows bound after this call get the handler. Rows already on screen need to be rebound
     * to pick it up.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


}
