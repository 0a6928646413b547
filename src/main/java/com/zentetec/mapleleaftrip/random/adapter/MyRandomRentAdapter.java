/*
 * Shows a RecyclerView list with one row per MyRandomRentBean.DataBean, and reports taps on a
 * row's action label or its synopsis area to a single registered listener. Rows are inflated from
 * item_my_random_rent, and the holder's views are bound by ButterKnife. onBindViewHolder then
 * fills them from the item at that position: image, name in a custom font, price, expiration time,
 * and a state chosen by the overdue flag. The list passed to the constructor is held by reference,
 * so changes to it show only after the caller notifies the adapter.
 */
package com.zentetec.mapleleaftrip.random.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.random.bean.MyRandomRentBean;
import com.zentetec.mapleleaftrip.views.GlideRoundTransform;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class MyRandomRentAdapter extends RecyclerView.Adapter<MyRandomRentAdapter.ViewHolder> {
    /**
     * Replaced by the constructor's argument; the empty list is only the initial value.
     */
    private List<MyRandomRentBean.DataBean> dataLists = new ArrayList<>();
    private Context context;
    private Typeface typeFace;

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

    public MyRandomRentAdapter(Context context, List<MyRandomRentBean.DataBean> dataLists) {
        // Loads the font once per adapter from the app's assets and reuses it for every row.
        typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/Reducto SSi.ttf");
        this.context = context;
        // Keeps the caller's list, not a copy; a null list would make getItemCount throw.
        this.dataLists = dataLists;
    }

    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Call this before rows are bound: onBindViewHolder attaches click handlers only when a
     * listener is already set.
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
    public MyRandomRentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_random_rent,parent,false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Glide.with(context).load(dataLists.get(position).getImageUrl()).apply(new RequestOptions().transform(new GlideRoundTransform(5))).into(holder.ivBack);
        if (typeFace!=null){
            holder.tvName.setTypeface(typeFace);
        }
        holder.tvName.setText(dataLists.get(position).getPleasedName());
        // Example: a price of 99 is shown as ¥99.
        holder.tvPrice.setText("¥"+dataLists.get(position).getPleasedPrice());
        holder.tvTime.setText("有效期："+dataLists.get(position).getExpirationTime());
        // An overdue value of "0" marks a usable item (label 立即使用, dark synopsis text, first arrow
        // icon); any other value marks it expired. The flag must not be null, because equals is
        // called on it.
        if (dataLists.get(position).getOverdue().equals("0")){
            holder.tvYes.setText("立即使用");
            holder.tvSynopsis.setTextColor(ContextCompat.getColor(context,R.color.c_520D0D));
            holder.ivSynopsis.setImageResource(R.drawable.ic_right_deltoid);
        }else {
            holder.tvYes.setText("已过期");
            holder.tvSynopsis.setTextColor(ContextCompat.getColor(context,R.color.current_time_text));
            holder.ivSynopsis.setImageResource(R.drawable.ic_right_deltoid_2);
        }

        holder.tvLabel1.setText(dataLists.get(position).getLabelNameOne());
        holder.tvLabel2.setText(dataLists.get(position).getLabelNameTwo());
        // The divider before the second label is hidden when that label is null or blank after
        // trimming, for example "  ".
        if (dataLists.get(position).getLabelNameTwo()==null||dataLists.get(position).getLabelNameTwo().trim().equals("")){
            holder.viewLabel.setVisibility(View.GONE);
        }else {
            holder.viewLabel.setVisibility(View.VISIBLE);
        }
        if (mOnItemClickLitener != null) {
            holder.tvYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than taken from the bind, so it
                    // follows later inserts and removals. It is RecyclerView.NO_POSITION when the
                    // row is no longer in the adapter.
                    int pos = holder.getAdapterPosition();
                    // The clicked view is passed so the listener can tell the action label from
                    // the synopsis area.
                    mOnItemClickLitener.onItemClick(holder.tvYes, pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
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
