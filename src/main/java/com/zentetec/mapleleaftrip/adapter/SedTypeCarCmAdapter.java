/*
 * Shows the daily prices of one car product as short rows of a horizontal list, each with a date,
 * a discounted amount and a rent amount taken from a PriceCalendarRentBean. SedTypeCarAdapter
 * creates a new instance of this adapter for every product row it binds and hands it a copied list
 * of that product's entries.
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
import com.zentetec.mapleleaftrip.model.CarListSedBean;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;

import java.util.List;

public class SedTypeCarCmAdapter extends RecyclerView.Adapter<SedTypeCarCmAdapter.ViewHolder> {


    private Context context;
    /**
     * The list passed in is kept by reference; SedTypeCarAdapter gives each instance its own copy.
     */
    private List<CarListSedBean.DataBean.PriceCalendarRentBean> dataList;

    public SedTypeCarCmAdapter(Context context,   List<CarListSedBean.DataBean.PriceCalendarRentBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    private OnItemClickListener mOnItemClickLitener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        // One row for each entry, so an empty price calendar leaves the nested list blank.
        return dataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; attachToRoot is false because the
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_type_sed_c, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
       // Only the discount text gets the special typeface, so it stands out from the date and the
       // rent.
       AppUtils.setTexTypeface85(context, holder.tv_2);
       holder.tv_1.setText(dataList.get(position).getDate());
       // The amount is formatted by CommonUtils.formatMoney and then given a fixed currency-word
       // suffix.
       holder.tv_2.setText(CommonUtils.formatMoney(dataList.get(position).getDiscountAmount())+"元");
       // The rent is shown unformatted, exactly as the getter turns it into text, after a yuan
       // sign.
       holder.tv_3.setText("￥"+dataList.get(position).getRent());
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_1)
        TextView tv_1;
        @BindView(R.id.tv_2)
        TextView tv_2;
        @BindView(R.id.tv_3)
        TextView tv_3;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
