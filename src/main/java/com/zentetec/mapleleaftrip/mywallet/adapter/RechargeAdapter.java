/*
 * Shows recharge amounts from RechargeBean.DataBean as "<amount>元" tiles and marks the tile whose
 * index equals positions. positions starts at 0, so the first tile is marked before any tap. A tap
 * on a tile's background moves the mark there, redraws all tiles and then reports the tile and its
 * position to OnItemClickLitener. The mark is an index and is not reset when the list's contents
 * change, so after new amounts load the same index stays marked.
 */
package com.zentetec.mapleleaftrip.mywallet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.mywallet.bean.RechargeBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Recharge amounts of the older recharge page. Unlike NewRechargeAdapter the beans carry no
 * selection flag, so the adapter marks the amount tapped last itself (the first one to begin with).
 */
public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.ViewHolder> {
    private Context context;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Index of the marked tile. It is package-visible, so code in the same package can set it and
     * then call notifyDataSetChanged to show the change.
     */
    int positions = 0;
    private List<RechargeBean.DataBean> dataLists = new ArrayList<>();

    public RechargeAdapter(Context context, List<RechargeBean.DataBean> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; the constructor's argument replaces the empty default list.
        return dataLists.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recharge, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Example: a rechargeMoney of "100" shows as "100元"; because this is string concatenation,
        // a null value shows as "null元".
        holder.tvName.setText(dataLists.get(position).getRechargeMoney() + "元");
        // A 6 dp corner and a 1 dp stroke. At density 2.75 the radius is 16.5 px and the truncated
        // stroke is 2 px.
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(6 * density);
        // If positions is past the end of the list, no tile is marked.
        if (position == positions) {
            bg.setColor(Color.parseColor("#FBF4EB"));
            bg.setStroke((int) density, Color.parseColor("#C2955E"));
            holder.tvName.setTextColor(Color.parseColor("#C2955E"));
        } else {
            bg.setColor(Color.parseColor("#F5F5F5"));
            holder.tvName.setTextColor(Color.parseColor("#333333"));
        }
        // The background drawable goes on rlBg, while the text colour is set on tvName inside it.
        holder.rlBg.setBackground(bg);
        holder.rlBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // A holder that is being removed has no position; returning here skips both the
                // mark change and the tracking call.
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                positions = pos;
                notifyDataSetChanged();
                if (mOnItemClickLitener != null) {
                    // rlBg is the same view as v, because this listener is set on rlBg.
                    mOnItemClickLitener.onItemClick(holder.rlBg, pos);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;//充值金额
        RelativeLayout rlBg;

        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            rlBg = view.findViewById(R.id.rl_bg);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
