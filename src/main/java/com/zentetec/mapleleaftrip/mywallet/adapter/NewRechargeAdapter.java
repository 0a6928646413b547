/*
 * Feeds a RecyclerView one recharge option per RechargeDataBean in the caller's list. Each row is
 * inflated from item_new_recharge and bound through ButterKnife in ViewHolder. onBindViewHolder
 * writes the name and description, picks one of two background and text-colour styles from isType,
 * and shows a gift tag when giveMoney is nonzero. Taps on the row background and on the recharge
 * button go to the registered OnItemClickLitener with the holder's current position, then to
 * SensorsData click tracking.
 */
package com.zentetec.mapleleaftrip.mywallet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.mywallet.bean.MyWalletBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class NewRechargeAdapter extends RecyclerView.Adapter<NewRechargeAdapter.ViewHolder> {
    private Context context;
    private OnItemClickLitener mOnItemClickLitener;
    int positions = 0;
    /**
     * Holds the caller's list itself rather than a copy, so the count and the bound rows follow
     * changes the caller makes before notifying the adapter.
     */
    private List<MyWalletBean.RechargeDataBean> dataLists = new ArrayList<>();

    public NewRechargeAdapter(Context context, List<MyWalletBean.RechargeDataBean> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    /**
     * Handlers are attached only while binding, so rows bound before this is called get no click
     * handlers until they are bound again.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_recharge, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The empty-string prefix turns a null name into the text "null" instead of throwing.
        holder.tvName.setText("" + dataLists.get(position).getTypeName());
        holder.tv_ms.setText("" + dataLists.get(position).getTypeNameDetailed());//充值说明
        if (dataLists.get(position).isType()) {
            holder.rlBg.setBackgroundResource(R.drawable.image_recharge_true);
            holder.tvName.setTextColor(Color.parseColor("#2D4889"));
        } else {
            holder.rlBg.setBackgroundResource(R.drawable.image_recharge_false);
            holder.tvName.setTextColor(Color.parseColor("#A33219"));
        }
        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.rlBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, so it stays
                    // correct after items move; it can be RecyclerView.NO_POSITION if the item was
                    // removed before layout.
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(holder.rlBg, pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        if (mOnItemClickLitener != null) {
            holder.tv_recharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onCz(holder.tv_recharge, pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        // The gift tag shows only for a non-null giveMoney other than "", "0", "0.0" and "0.00".
        // The test compares strings, so "5" shows the tag and "0.000" would also show it.
        if ((dataLists.get(position).getGiveMoney() != null && !dataLists.get(position).getGiveMoney().equals("") && !dataLists.get(position).getGiveMoney().equals("0")
                && !dataLists.get(position).getGiveMoney().equals("0.00") && !dataLists.get(position).getGiveMoney().equals("0.0"))) {

            holder.tvGiveMoney.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the tag's space, so every row keeps the same layout.
            holder.tvGiveMoney.setVisibility(View.INVISIBLE);
        }

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_give_money)
        TextView tvGiveMoney;//金额
        @BindView(R.id.tv_name)
        TextView tvName;//充值金额
        @BindView(R.id.tv_ms)
        TextView tv_ms;//充值说明
        @BindView(R.id.tv_recharge)
        TextView tv_recharge;//充值按钮
        @BindView(R.id.rl_bg)
        RelativeLayout rlBg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * onItemClick reports taps on the row background and onCz reports taps on the recharge button;
     * both receive the adapter position.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onCz(View view, int position);
    }
}
