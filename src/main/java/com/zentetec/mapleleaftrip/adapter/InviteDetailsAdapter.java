/*
 * Shows one item_invite_details row per invite entry and fills four text views bound by
 * ButterKnife from the entry's getters. The list can be replaced through setDataLists.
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
import com.zentetec.mapleleaftrip.model.InviteDetailsBean;

import java.util.List;

public class InviteDetailsAdapter extends RecyclerView.Adapter<InviteDetailsAdapter.ViewHolder> {
    private Context context;
    private List<InviteDetailsBean.DataBean> dataLists;

    public InviteDetailsAdapter(Context context, List<InviteDetailsBean.DataBean> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    /**
     * Only swaps the reference. The RecyclerView redraws after the caller notifies it of the
     * change.
     */
    public void setDataLists(List<InviteDetailsBean.DataBean> dataLists) {
        this.dataLists = dataLists;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_source)
        TextView tvSource;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public int getItemCount() {
        // One row per entry, with no looping.
        return dataLists.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_details, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each row shows the phone text, the send place, the time and the coupon name; the coupon
        // name goes into the view with the id tv_money.
        holder.tvPhone.setText(dataLists.get(position).getTelphones());
        holder.tvSource.setText(dataLists.get(position).getRedSendPlace());
        holder.tvTime.setText(dataLists.get(position).getTime());
        holder.tvMoney.setText(dataLists.get(position).getCouponName());
    }
}
