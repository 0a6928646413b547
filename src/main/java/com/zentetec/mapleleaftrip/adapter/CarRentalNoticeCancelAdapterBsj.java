/*
 * Lists cancel-order rules on the rental detail screen, one row per CancelOrderBean, using the bsj
 * row layout. Each row shows the level name and its description, the middle text field is hidden,
 * and the first row hides its divider. A null list counts as empty.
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
 * 功能描述：租车详情 取消订单列表适配器
 */
public class CarRentalNoticeCancelAdapterBsj extends RecyclerView.Adapter<CarRentalNoticeCancelAdapterBsj.ViewHolder> {
    private Context context;
    /**
     * Caller's list, held by reference and only read here.
     */
    private List<NewProductDetailBean.ProductDetailsBean.CancelOrderBean> dataLists;
    public CarRentalNoticeCancelAdapterBsj(Context context, List<NewProductDetailBean.ProductDetailsBean.CancelOrderBean> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    @NonNull
    @Override
    public CarRentalNoticeCancelAdapterBsj.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates item_car_rental_notice_bsj, the row layout that the bsj offline deposit adapter
        // also uses.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_car_rental_notice_bsj, viewGroup, false);
        return new CarRentalNoticeCancelAdapterBsj.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CarRentalNoticeCancelAdapterBsj.ViewHolder viewHolder, int i) {
        // The first row, at position 0, is the only one that hides its divider.
        if(i==0){
            viewHolder.view.setVisibility(View.GONE);
        }
        viewHolder.tvItem1.setText(dataLists.get(i).getLevelName());
        // Cancel entries fill only two of the three text fields, so the middle one is hidden on
        // each bind.
        viewHolder.tvItem2.setVisibility(View.GONE);
        viewHolder.tvItem3.setText(dataLists.get(i).getLevelDes());
    }

    @Override
    public int getItemCount() {
        // A null list yields a count of 0, so binding never reads from a null list.
        return dataLists!=null?dataLists.size():0;
    }//返回数据数量

    public  static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.view)
        View view;//分割线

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
