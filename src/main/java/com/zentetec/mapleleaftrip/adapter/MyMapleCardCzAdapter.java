/*
 * Lists a card's recharge records in a RecyclerView. Each row shows an expiry time, a creation
 * time, principal and gift amounts prefixed with a yen sign, and a status label. onBindViewHolder
 * maps the record's recharge status string to the label's text, text color and background
 * drawable, and sets a matching color on both amounts. An optional two-method listener separates
 * taps on the whole row from taps on the status label.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.MyCardRechargeListBean;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class MyMapleCardCzAdapter extends RecyclerView.Adapter<MyMapleCardCzAdapter.ViewHolder> {
    /**
     * Kept by reference from the constructor, so changes to it show only after the adapter is
     * notified.
     */
    private List<MyCardRechargeListBean.DataBean.RecordsBean> dataList;
    private Context mContext;


    private OnItemClickListener mOnItemClickLitener;

    public MyMapleCardCzAdapter(Context context, List<MyCardRechargeListBean.DataBean.RecordsBean> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    //定义接口
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onOkItemClick(int position);
    }


    //设置接口方法
    public void setOnItemClickListener(OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public MyMapleCardCzAdapter.ViewHolder onCreateViewHolder(ViewGroup p, int viewType) {
        View view = LayoutInflater.from(p.getContext())
                .inflate(R.layout.item_my_maple_card_cz, p, false);
        return new MyMapleCardCzAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyMapleCardCzAdapter.ViewHolder holder, int position) {
        // With recycling off, RecyclerView does not hand this holder to other positions, so the
        // colors and listeners set below stay with this row.
        holder.setIsRecyclable(false);
        // A fixed suffix is appended to the expiry time, and both amounts go through
        // CommonUtils.formatMoney before the yen sign is prefixed.
        holder.tv_date_z.setText(dataList.get(position).getGiftsAmountEndTime() + "过期");
        holder.tv_date.setText(dataList.get(position).getCreateTime());
        holder.tv_money.setText("¥" + CommonUtils.formatMoney(dataList.get(position).getPrincipalAmount()));
        holder.tv_money_z.setText("¥" + CommonUtils.formatMoney(dataList.get(position).getGiftsAmount()));
        //已取消 CANCELLED
        if (dataList.get(position).getRechargeStatus().equals("CANCELLED")) {
            holder.tv_type.setText("已取消");
            holder.tv_type.setTextColor(Color.parseColor("#A3A3A3"));
            holder.tv_type.setBackgroundResource(R.drawable.bg_an_order_2);
            holder.tv_money.setTextColor(Color.parseColor("#A3A3A3"));
            holder.tv_money_z.setTextColor(Color.parseColor("#A3A3A3"));
        //去支付 WAIT_PAY PAYMENT_IN_PROGRESS
        } else if (dataList.get(position).getRechargeStatus().equals("WAIT_PAY") || dataList.get(position).getRechargeStatus().equals("PAYMENT_IN_PROGRESS")) {
            holder.tv_type.setText("去支付");
            holder.tv_type.setTextColor(Color.parseColor("#FFFFFF"));
            holder.tv_type.setBackgroundResource(R.drawable.bg_an_order_3);
            holder.tv_money.setTextColor(Color.parseColor("#222222"));
            holder.tv_money_z.setTextColor(Color.parseColor("#222222"));

        } else if (dataList.get(position).getRechargeStatus().equals("PAYED")) {
            //去退款 PAYED
            holder.tv_type.setText("去退款");
            // PAYED gets its own label color and is the only branch that uses the bg_an_order_1
            // background.
            holder.tv_type.setTextColor(Color.parseColor("#FF4F24"));
            holder.tv_type.setBackgroundResource(R.drawable.bg_an_order_1);
            holder.tv_money.setTextColor(Color.parseColor("#222222"));
            holder.tv_money_z.setTextColor(Color.parseColor("#222222"));

        } else if (dataList.get(position).getRechargeStatus().equals("REFUNDED")) {
            //已退款 REFUNDED
            holder.tv_type.setText("已退款");
            holder.tv_type.setTextColor(Color.parseColor("#A3A3A3"));
            holder.tv_type.setBackgroundResource(R.drawable.bg_an_order_2);
            holder.tv_money.setTextColor(Color.parseColor("#A3A3A3"));
            holder.tv_money_z.setTextColor(Color.parseColor("#A3A3A3"));

        } else if (dataList.get(position).getRechargeStatus().equals("USED")) {
            //已使用 USED
            holder.tv_type.setText("已使用");
            holder.tv_type.setTextColor(Color.parseColor("#A3A3A3"));
            holder.tv_type.setBackgroundResource(R.drawable.bg_an_order_2);
            holder.tv_money.setTextColor(Color.parseColor("#A3A3A3"));
            holder.tv_money_z.setTextColor(Color.parseColor("#A3A3A3"));

        } else {
            //未知
            holder.tv_type.setText("未知");
            holder.tv_type.setTextColor(Color.parseColor("#A3A3A3"));
            holder.tv_type.setBackgroundResource(R.drawable.bg_an_order_2);
            holder.tv_money.setTextColor(Color.parseColor("#A3A3A3"));
            holder.tv_money_z.setTextColor(Color.parseColor("#A3A3A3"));
        }
        //如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int adapterPosition = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(adapterPosition);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // The label gets its own click listener and so consumes its taps, which call
            // onOkItemClick and do not reach the row handler.
            holder.tv_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int adapterPosition = holder.getAdapterPosition();
                    mOnItemClickLitener.onOkItemClick(adapterPosition);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    /**
     * Holds the five row views, which ButterKnife binds by id in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_money_z)
        TextView tv_money_z;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_date_z)
        TextView tv_date_z;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
