/*
 * Lists cancellation levels, each showing a level name above its description. It reuses the row
 * layout and holder type of CarRentalNoticeCancelAdapter so both lists render alike. Binding only
 * fills the text, toggles the divider and hides the middle line; there is no click handling.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.CancelOrderRetentionBean;

import java.util.List;

/**
 * 功能描述：取消订单列表适配器
 * The cancellation rules of the cancel page, in the rows of CarRentalNoticeCancelAdapter (level
 * name and description), from the retention answer instead of the product detail.
 */
public class CarRentalNoticeCancelAdapter2 extends RecyclerView.Adapter<CarRentalNoticeCancelAdapter.ViewHolder> {
    private Context context;
    /**
     * May be null; getItemCount then reports no rows.
     */
    private List<CancelOrderRetentionBean.ContentBean.CancelOrderBean> dataLists;

    public CarRentalNoticeCancelAdapter2(Context context, List<CancelOrderRetentionBean.ContentBean.CancelOrderBean> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    @NonNull
    @Override
    public CarRentalNoticeCancelAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_car_rental_notice, viewGroup, false);
        // The holder type of CarRentalNoticeCancelAdapter is built here because this adapter's
        // generic parameter requires it.
        return new CarRentalNoticeCancelAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CarRentalNoticeCancelAdapter.ViewHolder viewHolder, int i) {
        // No divider above the first row; set both ways because holders are reused.
        viewHolder.view.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
        viewHolder.tvItem1.setText(dataLists.get(i).getLevelName());
        // The middle line is hidden on every bind, so a reused holder never shows text there,
        // because these beans supply only a name and a description.
        viewHolder.tvItem2.setVisibility(View.GONE);
        viewHolder.tvItem3.setText(dataLists.get(i).getLevelDes());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with it.
        return dataLists != null ? dataLists.size() : 0;
    }
}
