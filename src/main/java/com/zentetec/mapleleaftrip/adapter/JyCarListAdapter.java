/*
 * Lists the resName of each restricted product in a RecyclerView, one text row per entry, from a
 * list the caller passes in. Binding only sets that text. A listener can be stored through
 * setOnItemClickListener.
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
import com.zentetec.mapleleaftrip.model.CardDetailBean;

import java.util.List;

public class JyCarListAdapter extends RecyclerView.Adapter<JyCarListAdapter.ViewHolder> {

    private List<CardDetailBean.DataBean.RestrictedProductsBean> listCar;
    private Context mContext;

    /**
     * The list is held by reference; its size drives getItemCount.
     */
    public JyCarListAdapter(Context context, List<CardDetailBean.DataBean.RestrictedProductsBean> beanList) {
        this.mContext = context;
        this.listCar = beanList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickLitener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return listCar.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_text_wz, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int weizhangBean) {
        // The holder is never reused for another position.
        viewHolder.setIsRecyclable(false);
        viewHolder.item_tv.setText(listCar.get(weizhangBean).getResName() + "");

    }


    /**
     * As a non-static inner class, each holder keeps a reference to its enclosing adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_tv)
        TextView item_tv;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    private OnItemClickListener mOnItemClickLitener;

    //define interface
    public interface OnItemClickListener {
        void onItemClick(int position, int viewtype, int problemId);
    }

}
