/*
 * Shows order records as swipeable cards in a RecyclerView, one row per OrderBean.DataBean in the
 * list given to the constructor. onCreateViewHolder inflates order_item and the ViewHolder binds
 * its views through ButterKnife. onBindViewHolder fills the texts, picks a header label and color
 * from the status string, sets the content width, and wires click, delete, swipe-state and touch
 * listeners. Clicks go to an OnItemClickLitener set by the caller, with positions read from the
 * holder when the event happens rather than captured at bind time.
 */
package com.zentetec.mapleleaftrip.mvp.myorder.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.mvp.myorder.model.bean.OrderBean;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.SlidingButtonView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class MyNewOrderAdapter extends RecyclerView.Adapter<MyNewOrderAdapter.ViewHolder> {

    private Context context;
    /**
     * The list is stored by reference, and getItemCount and every bind read it directly, so a
     * caller that changes it must notify the adapter.
     */
    private List<OrderBean.DataBean> dataLists;
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * width is applied to each row's layoutContent in onBindViewHolder.
     */
    public MyNewOrderAdapter(Context context, List<OrderBean.DataBean> dataLists, int width) {
        this.context = context;
        this.dataLists = dataLists;
        this.width = width;
    }

    /**
     * Set this before rows are bound, because onBindViewHolder wires the row click only when a
     * listener exists.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Only notifies RecyclerView of the removal at position; dataLists is left as it is, so the
     * caller removes the item itself or getItemCount still counts it.
     */
    public void removeData(int position) {
        notifyItemRemoved(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_status)
        TextView tv_order_status;
        @BindView(R.id.tv_order_name)
        TextView tv_order_name;

        @BindView(R.id.tv_order_get_time)
        TextView tv_order_get_time;
        @BindView(R.id.tv_order_back_time)
        TextView tv_order_back_time;
        @BindView(R.id.tv_order_money)
        TextView tv_order_money;
        @BindView(R.id.rl_order_status)
        RelativeLayout rlOrderStatus;
        @BindView(R.id.tv_rtime)
        TextView tvRtime;
        @BindView(R.id.layout_content)
        LinearLayout layoutContent;
        @BindView(R.id.tv_delete)
        TextView btn_delete;
        @BindView(R.id.sbv_bg)
        SlidingButtonView sbvBg;
        @BindView(R.id.cardView)
        CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    int width;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Log.e("----position", position + "");
        // The status string is shown as-is first; the chain below may replace this label, and each
        // of its branches sets the header background.
        holder.tv_order_status.setText(dataLists.get(position).getOrderStatusTwo());
        holder.tv_order_name.setText(dataLists.get(position).getProductName());
        // The time label and text color are reset on every bind because holders are recycled;
        // without this, a row reused from an empty-status order would keep the dark text and the
        // alternate label.
        holder.tvRtime.setText("取车时间：");
        holder.tv_order_status.setTextColor(Color.parseColor("#ffffff"));
        // Exact string matches. For example, "已支付" is relabelled "支付成功" on c_356CCF, "待支付" keeps
        // its label on c_C2955E, and any unlisted status keeps its own text on c_FF4A4A4A.
        if (dataLists.get(position).getOrderStatusTwo().equals("已支付")) {
            holder.tv_order_status.setText("支付成功");
            holder.rlOrderStatus.setBackgroundResource(R.color.c_356CCF);
        } else if (dataLists.get(position).getOrderStatusTwo().equals("待支付")) {
            holder.rlOrderStatus.setBackgroundResource(R.color.c_C2955E);
        } else if (dataLists.get(position).getOrderStatusTwo().equals("订单完成")) {
            holder.tv_order_status.setText("已完成");
            holder.rlOrderStatus.setBackgroundResource(R.color.c_19B152);
        } else if (dataLists.get(position).getOrderStatusTwo().equals("违章核查")) {
            holder.rlOrderStatus.setBackgroundResource(R.color.c_C23333);
        } else if (dataLists.get(position).getOrderStatusTwo().equals("车使用中")) {
            holder.tv_order_status.setText("用车中");
            holder.rlOrderStatus.setBackgroundResource(R.color.c_356CCF);
        } else if (dataLists.get(position).getOrderStatusTwo().equals("管家送车")) {
            holder.rlOrderStatus.setBackgroundResource(R.color.c_356CCF);
        } else if (dataLists.get(position).getOrderStatusTwo().equals("退款中")) {
            holder.rlOrderStatus.setBackgroundResource(R.color.c_C2955E);
        } else if (dataLists.get(position).getOrderStatusTwo().equals("已退款")) {
            holder.rlOrderStatus.setBackgroundResource(R.color.c_999999);
        } else if (dataLists.get(position).getOrderStatusTwo().equals("")) {
            holder.tv_order_status.setText("待支付");
            holder.tv_order_status.setTextColor(Color.parseColor("#69625B"));
            holder.rlOrderStatus.setBackgroundResource(R.color.white);
            holder.tvRtime.setText("原订单还车时间：");
        } else if (dataLists.get(position).getOrderStatusTwo().equals("续租待支付")) {
            holder.tv_order_status.setText("待支付");
            holder.rlOrderStatus.setBackgroundResource(R.color.c_C2955E);
        } else {
            holder.rlOrderStatus.setBackgroundResource(R.color.c_FF4A4A4A);
        }
        holder.tv_order_get_time.setText(dataLists.get(position).getYPickupCarTime());
        holder.tv_order_back_time.setText(dataLists.get(position).getYReturnCarTime());
        holder.tv_order_money.setText(dataLists.get(position).getTotalMoney());
        // Rows bound while no listener is set get no row click listener until they are bound
        // again.
        if (mOnItemClickLitener != null) {
            holder.layoutContent.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Reading the position at click time keeps it correct after items are inserted
                    // or removed since this row was bound.
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(holder.layoutContent, pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // Overwrites the width in the content layout's existing LayoutParams with the constructor
        // value on every bind.
        holder.layoutContent.getLayoutParams().width = width;
        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickLitener.onItemClickDelete(holder.btn_delete, holder.getAdapterPosition());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // When the sliding view reports it is open, the card corners become square. When it
        // closes, they go back to 6dp, converted to pixels by WindowUtils.dip2px.
        holder.sbvBg.setOnDeleteInformLitener(new SlidingButtonView.OnDeleteInformLitener() {
            @Override
            public void onDeleteInform(boolean isOpen) {
                if (isOpen)
                    holder.cardView.setRadius(0);
                else
                    holder.cardView.setRadius(WindowUtils.dip2px(context, 6.0F));
            }
        });
        holder.sbvBg.setOnTouchListener(new View.OnTouchListener() {

            // Consumes the touch (blocking the swipe) unless the order is completed, under violation check or refunded
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int pos = holder.getAdapterPosition();
                // A holder that no longer maps to a data position consumes every touch, so it
                // cannot be swiped.
                if (pos == RecyclerView.NO_POSITION) {
                    return true;
                }
                return !dataLists.get(pos).getOrderStatusTwo().equals("订单完成") && !dataLists.get(pos).getOrderStatusTwo().equals("违章核查") && !dataLists.get(pos).getOrderStatusTwo().equals("已退款");
            }
        });
    }


    /**
     * Both callbacks receive the holder's adapter position at click time, which RecyclerView
     * reports as NO_POSITION for a holder that is no longer attached to the data.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);


        void onItemClickDelete(View view, int position);

    }

}
