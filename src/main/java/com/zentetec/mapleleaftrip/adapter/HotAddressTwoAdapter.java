/*
 * Lists the place names of one area, counting only entries whose type flag is true.
 * HotAddressOneAdapter sets the flags in the shared list. getItemCount counts the true flags, but
 * onBindViewHolder indexes the list by position. The shown entries must therefore be the first
 * ones in the list, which the outer adapter ensures by flagging the first four or all. A tap
 * reports the row's adapter position to the listener.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.NewDistributionSitesBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class HotAddressTwoAdapter extends RecyclerView.Adapter<HotAddressTwoAdapter.ViewHolder> {
    private OnItemClickLitener mOnItemClickLitener;
    private List<NewDistributionSitesBean.DataBean.CarryplaceListBean> dates;
    private Context context;

    /**
     * Recomputed on every getItemCount call; it holds only the last count.
     */
    int visibleCount = 0;

    public HotAddressTwoAdapter(Context context, List<NewDistributionSitesBean.DataBean.CarryplaceListBean> infoList) {
        this.context = context;
        this.dates = infoList;
    }

    @Override
    public int getItemCount() {
        // Example: 6 places with the first four true returns 4, so only positions 0 to 3 are
        // bound.
        visibleCount = 0;
        for (int i = 0; dates != null && i < dates.size(); i++) {
            if (dates.get(i).isType()) {
                visibleCount++;
            }
        }

        return visibleCount;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_hot_address_two, viewGroup, false);
        HotAddressTwoAdapter.ViewHolder viewHolder = new HotAddressTwoAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(HotAddressTwoAdapter.ViewHolder holder, int position) {

        holder.tv_name.setText(dates.get(position).getPlaceName());

        if (dates.get(position).isType()) {
            holder.ll_main.setVisibility(View.VISIBLE);
        } else {
            holder.ll_main.setVisibility(View.GONE);
        }

        // The click listener is attached only if one was set before binding. Rows already bound do
        // not pick up a later listener.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it reflects the current layout.
                    // RecyclerView returns NO_POSITION (-1) for a row that is being removed.
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.ll_main)
        LinearLayout ll_main;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(int positio);
    }

}
