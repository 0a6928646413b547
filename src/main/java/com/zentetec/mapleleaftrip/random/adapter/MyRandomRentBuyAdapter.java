/*
 * Lists items in a RecyclerView, one row per MyRandomRentBuyBean.DataBean, and passes taps on a
 * row's action label or synopsis area to one registered listener. It reuses the
 * item_my_random_rent row layout, so its holder binds the same ids as MyRandomRentAdapter's
 * holder. onBindViewHolder writes the image, name, price and a validity period in days, and sets
 * the action label from the buy count. The caller's list is kept by reference and read on every
 * bind.
 */
package com.zentetec.mapleleaftrip.random.adapter;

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
import com.zentetec.mapleleaftrip.random.bean.MyRandomRentBuyBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class MyRandomRentBuyAdapter extends RecyclerView.Adapter<MyRandomRentBuyAdapter.ViewHolder> {
    private List<MyRandomRentBuyBean.DataBean> dataLists = new ArrayList<>();
    private Context context;

    public static class ViewHolder extends RecyclerView.ViewHolder {
         @BindView(R.id.iv_back)
         ImageView ivBack;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_synopsis)
        TextView tvSynopsis;
        @BindView(R.id.iv_synopsis)
        ImageView ivSynopsis;
        @BindView(R.id.ll_synopsis)
        LinearLayout llSynopsis;
        @BindView(R.id.tv_label_1)
        TextView tvLabel1;
        @BindView(R.id.view_label)
        View viewLabel;
        @BindView(R.id.tv_label_2)
        TextView tvLabel2;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_yes)
        TextView tvYes;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public MyRandomRentBuyAdapter(Context context, List<MyRandomRentBuyBean.DataBean> dataLists) {
        this.context = context;
        // No copy is made; a null list makes getItemCount throw.
        this.dataLists = dataLists;
    }

    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Set this before the list is shown, since rows bound earlier get no click handlers.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }

    @Override
    public MyRandomRentBuyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_random_rent,parent,false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The image is loaded without the rounded transform, and no custom font is applied.
        Glide.with(context).load(dataLists.get(position).getImageUrl()).into(holder.ivBack);
        holder.tvName.setText(dataLists.get(position).getPleasedName());
        holder.tvPrice.setText("¥"+dataLists.get(position).getPleasedPrice());
        // Example: a term of 30 gives 有效期：购买后30天内有效, meaning valid for 30 days after purchase.
        holder.tvTime.setText("有效期：购买后"+dataLists.get(position).getTermOfValidity()+"天内有效");
        // A buy count of "0" shows 立即购买 (buy now); any other value shows 已购买 (purchased). The
        // count must be non-null, because equals is called on it.
        if (dataLists.get(position).getBuycount().equals("0")){
            holder.tvYes.setText("立即购买");
        }else {
            holder.tvYes.setText("已购买");
        }

        holder.tvLabel1.setText(dataLists.get(position).getLabelNameOne());
        holder.tvLabel2.setText(dataLists.get(position).getLabelNameTwo());
        // Hides the divider when the second label is null or contains only whitespace.
        if (dataLists.get(position).getLabelNameTwo()==null||dataLists.get(position).getLabelNameTwo().trim().equals("")){
            holder.viewLabel.setVisibility(View.GONE);
        }else {
            holder.viewLabel.setVisibility(View.VISIBLE);
        }
        if (mOnItemClickLitener != null) {
            holder.tvYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the current position when tapped, so a shifted row reports its new
                    // index.
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(holder.tvYes, pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Uses the same callback as the action label; the listener tells them apart by the
            // view argument.
            holder.llSynopsis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(holder.llSynopsis, pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
