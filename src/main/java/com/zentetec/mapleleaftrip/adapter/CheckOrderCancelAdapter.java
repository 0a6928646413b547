/*
 * Shows a list of cancellation-rule rows, each pairing a level name with its description in an
 * item_check_order_clean row. The list is held by reference, so later changes to it appear only
 * after the RecyclerView is notified. onCreateViewHolder inflates a row and binds its views, and
 * onBindViewHolder fills them by position.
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
import com.zentetec.mapleleaftrip.model.ProductDetail;

import java.util.List;

/**
 * 取消政策
 */
public class CheckOrderCancelAdapter extends RecyclerView.Adapter<CheckOrderCancelAdapter.ViewHolder> {

    private Context context;
    private List<ProductDetail.ProductDetailsBean.CancelOrderBean> dataLists;

    public CheckOrderCancelAdapter(Context context, List<ProductDetail.ProductDetailsBean.CancelOrderBean> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_check_order_clean, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The first row hides the element bound as view. Other positions never touch its
        // visibility.
        if (position == 0) {
            holder.view.setVisibility(View.GONE);
        }
        holder.tvItem1.setText(dataLists.get(position).getLevelName());
        holder.tvItem3.setText(dataLists.get(position).getLevelDes());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return dataLists != null ? dataLists.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv_item_1)
        TextView tvItem1;
        @BindView(R.id.tv_item_3)
        TextView tvItem3;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife looks up the binding class named after this holder and runs its
            // constructor. It must finish before onBindViewHolder reads the three fields.
            ButterKnife.bind(this, view);
        }
    }
}
