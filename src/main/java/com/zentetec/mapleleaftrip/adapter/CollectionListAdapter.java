/*
 * Shows a list of collected car products in a RecyclerView and reports taps back to the host. The
 * host supplies the context, the item list and a flag saying whether the order button is shown. It
 * then sets the image URL prefix and the click listener before rows are bound, because
 * onBindViewHolder reads both as each row binds. Each row shows the product image, city, collected
 * state, spec line and titles, and the order button reflects stock.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.ProductCollectionListBean;
import com.zentetec.mapleleaftrip.views.TextViewLeftOtherLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class CollectionListAdapter extends RecyclerView.Adapter<CollectionListAdapter.ViewHolder> {
    /**
     * Callbacks receive the adapter position captured when the row was bound.
     */
    public interface OnItemClickLitener {
        void onItemClick(int position);//条目的点击

        void onTvGoClick(int i);//去下单

        void onCollectionClick(int i);//收藏
    }

    private OnItemClickLitener mOnItemClickLitener;
    private Context context;
    private List<ProductCollectionListBean.LocalDataBean> cars;

    /**
     * Prefix joined in front of each item's product image path to form the address Glide loads.
     */
    private String ossurl;
    private boolean type;//true显示去下单 false不显示去下单内容

    public String getOssurl() {
        return ossurl;
    }

    public void setOssurl(String ossurl) {
        this.ossurl = ossurl;
    }


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * The list is kept by reference, so changes the caller makes to it show up in the next item
     * count and bind.
     */
    public CollectionListAdapter(Context context, List<ProductCollectionListBean.LocalDataBean> cars, boolean type) {
        this.context = context;
        this.cars = cars;
        this.type=type;

    }

    @Override
    public int getItemCount() {
        return this.cars.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection_list, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Marks this holder non-recyclable, so RecyclerView does not reuse it for another position
        // after it leaves the screen.
        holder.setIsRecyclable(false);

        Glide.with(context).load(ossurl + cars.get(position).getProductImage()).into(holder.itemImage);
        holder.icCity.setText(cars.get(position).getCarCityName()+"");

        // The icon and label follow the item's collection flag: true shows the collected label
        // with the first icon, false the cancelled label with the second icon.
        if (cars.get(position).getCollectionType()) {
            holder.itemTvRm.setText("已收藏");
            holder.itemIvRm.setImageResource(R.drawable.ic_collection_1);
        } else {
            holder.itemTvRm.setText("已取消");
            holder.itemIvRm.setImageResource(R.drawable.ic_collection_2);
        }
        if(type){
            holder.tvGo.setVisibility(View.VISIBLE);
            // A row counts as fully rented when either stock count is zero; for example
            // canUseInventory 5 with usableStock 0 still gets the grey full label and an
            // unclickable button.
            if(cars.get(position).getCanUseInventory()==0||cars.get(position).getUsableStock()==0){
                holder.tvGo.setText("已租满");
                holder.tvGo.setBackgroundResource(R.drawable.button_unenable_gray_frame_3);
                holder.tvGo.setClickable(false);
            }else{
                holder.tvGo.setText("去下单");
                holder.tvGo.setBackgroundResource(R.drawable.bg_gradually_yellow_90_2);
                holder.tvGo.setClickable(true);
            }
        }else{
            holder.tvGo.setVisibility(View.GONE);
        }
        // Joins three spec values with spaced bars, so values A, B and C show as "A  |  B  |  C".
        String str =cars.get(position).getOutputVolume()+"  |  "+cars.get(position).getVariableBox()+"  |  "+cars.get(position).getSeatNumber();
        holder.itemTvTitle3.setText(str+"");
        holder.itemTvTitle.setLeftRightTextValue(cars.get(position).getCarModelName()+"",cars.get(position).getProductName()+"");


        // Listeners are attached only when a listener was set before this bind; rows bound earlier
        // get no click handling.
        if (mOnItemClickLitener != null) {
            holder.tvGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onTvGoClick(position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // setOnClickListener makes the view clickable again, so the sold-out state set above
            // is reapplied here.
            if (type && (cars.get(position).getCanUseInventory()==0||cars.get(position).getUsableStock()==0)) {
                holder.tvGo.setClickable(false);
            }
            holder.itemLlRm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onCollectionClick(position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Tapping elsewhere in the row reports onItemClick with the position this row was
            // bound at.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    private View buildLayoutView(String str) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_text, null);
        TextView textView = inflate.findViewById(R.id.item_tv);
        textView.setText(str);
        return inflate;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_iv_rm)
        ImageView itemIvRm;
        @BindView(R.id.item_tv_rm)
        TextView itemTvRm;
        @BindView(R.id.item_ll_rm)
        LinearLayout itemLlRm;
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.item_tv_title)
        TextViewLeftOtherLayout itemTvTitle;
        @BindView(R.id.item_tv_title_3)
        TextView itemTvTitle3;
        @BindView(R.id.ic_city)
        TextView icCity;
        @BindView(R.id.tv_go)
        TextView tvGo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
