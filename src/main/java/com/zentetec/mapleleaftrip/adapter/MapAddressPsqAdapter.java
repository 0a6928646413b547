/*
 * Lists places, with each row showing a name and an address in set fonts. Each row gets one of two
 * backgrounds, picked by the item's type flag. Taps on the whole row and on the two icon views
 * report to separate callbacks of one listener, each with the adapter position read at click time.
 * The adapter holds the caller's list as given, so changes to it appear only after the caller
 * notifies the adapter.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.IsDistributioncircleMapBean;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class MapAddressPsqAdapter extends RecyclerView.Adapter<MapAddressPsqAdapter.ViewHolder> {
    /**
     * Shared with the caller; each bind reads its item from here by position.
     */
    private List<IsDistributioncircleMapBean> cancelOrderBeans;
    private Context context;
    private OnItemClickLitener mOnItemClickLitener;


    public MapAddressPsqAdapter(Context context, List<IsDistributioncircleMapBean> cancelOrderBeans) {
        this.context = context;
        this.cancelOrderBeans = cancelOrderBeans;


    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    @Override
    public int getItemCount() {
        return cancelOrderBeans.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map_psq_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.tv_name.setText(cancelOrderBeans.get(position).getPlaceName());
        holder.tv_city_de.setText(cancelOrderBeans.get(position).getPlaceAddress());

        // Applies two different font helpers to the name and the address.
        AppUtils.setTexTypeface105(context, holder.tv_name);
        AppUtils.setTexTypeface55(context, holder.tv_city_de);

        // Both branches set a background, so a reused row never keeps the previous item's
        // background.
        if (cancelOrderBeans.get(position).isType()) {
            holder.ll_main.setBackgroundResource(R.drawable.bg_white_d7_10);
        } else {
            holder.ll_main.setBackgroundResource(R.drawable.bg_white_f7_10);
        }


        // Listeners are attached only when one was registered before this bind.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reading the position at click time keeps it current after items move.
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // The tv_lx icon reports through its own callback, onItemClickLX, with the same view
            // and position arguments.
            holder.tv_lx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClickLX(holder.itemView, pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            holder.tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClickOK(holder.itemView, pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Static, so holders carry no reference to the adapter; the binding class fills the fields.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_lx)
        ImageView tv_lx;
        @BindView(R.id.tv_ok)
        ImageView tv_ok;
        @BindView(R.id.tv_city_de)
        TextView tv_city_de;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_yy_date)
        TextView tv_yy_date;
        @BindView(R.id.ll_main)
        LinearLayout ll_main;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }


    /**
     * One listener serves three targets: the row, the tv_lx icon and the tv_ok icon.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemClickLX(View view, int position);

        void onItemClickOK(View view, int position);
    }

}
