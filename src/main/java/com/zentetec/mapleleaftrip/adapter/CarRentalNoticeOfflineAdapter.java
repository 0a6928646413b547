/*
 * Lists offline deposit entries, one row per OfflineInfoBean, with the deposit name, amount and
 * description in the three text fields. The first row hides its divider view. A null list is shown
 * as empty, and the list is only read, never changed.
 */
package com.zentetec.mapleleaftrip.adapter;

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
import com.zentetec.mapleleaftrip.model.NewProductDetailBean;

import java.util.List;

/**
 * 功能描述：押金类型之线下押金列表适配器
 */
public class CarRentalNoticeOfflineAdapter extends RecyclerView.Adapter<CarRentalNoticeOfflineAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list, held by reference, which may be null.
     */
    private List<NewProductDetailBean.ProductDetailsBean.RentalDepositBean.OfflineDepositBean.OfflineInfoBean> dataLists;
    public CarRentalNoticeOfflineAdapter(Context context, List<NewProductDetailBean.ProductDetailsBean.RentalDepositBean.OfflineDepositBean.OfflineInfoBean> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    @NonNull
    @Override
    public CarRentalNoticeOfflineAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Uses the same item_car_rental_notice layout as the cancel-order adapter, but here all
        // three text fields are filled.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_car_rental_notice, viewGroup, false);
        return new CarRentalNoticeOfflineAdapter.ViewHolder(v);
    }



    @Override
    public void onBindViewHolder(@NonNull CarRentalNoticeOfflineAdapter.ViewHolder viewHolder, int i) {
        // Only position 0, the first row, hides the divider.
        if(i==0){
            viewHolder.view.setVisibility(View.GONE);
        }
        viewHolder.tvItem1.setText(dataLists.get(i).getDepositName());
        // The middle field shows getDeposit(), and its visibility is left as the layout sets it.
        viewHolder.tvItem2.setText(dataLists.get(i).getDeposit());
        viewHolder.tvItem3.setText(dataLists.get(i).getDepositDes());
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows, so binding never reads from a null list.
        return dataLists!=null?dataLists.size():0;
    }//返回数据数量


    public  static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.view)
        View view;

        @BindView(R.id.tv_item_1)
        TextView tvItem1;

        @BindView(R.id.tv_item_2)
        TextView tvItem2;

        @BindView(R.id.tv_item_3)
        TextView tvItem3;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }



}
