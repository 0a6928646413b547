/*
 * Binds the search results for delivery places to a RecyclerView on the two-line row layout: name
 * as title, address as content and distance on the right. onBindViewHolder fills a row and sets
 * its tap listener. The listener looks up the row's position only when tapped and reports it
 * through the interface set by setOnItemClickLitener.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.SearchResultBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Delivery places found by the search: name, address and distance; a tap is reported with the
 * place's row.
 */
public class SearchAddressAdapter extends RecyclerView.Adapter<SearchAddressAdapter.ViewHolder> {
    private Context context;
    private List<SearchResultBean.DataBean.CarryPlaceDtBean> dataLists;
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(int position);
    }

    public SearchAddressAdapter(Context context, List<SearchResultBean.DataBean.CarryPlaceDtBean> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        // A null result list shows no rows.
        return dataLists == null ? 0 : dataLists.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_line, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        SearchResultBean.DataBean.CarryPlaceDtBean bean = dataLists.get(position);
        holder.tvTitle.setText(bean.getPlaceName());
        holder.tvContent.setText(bean.getPlaceAddress());
        // The distance is shown as the text the server sends; the adapter does no formatting.
        holder.tvRight.setText(bean.getDistance());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time rather than using the bound position, so
                // rows shifted by later changes still report the right place; NO_POSITION, for a
                // row whose position is unknown at that moment, is skipped.
                int pos = holder.getAdapterPosition();
                if (mOnItemClickLitener != null && pos != RecyclerView.NO_POSITION) {
                    // Only the index goes out, so the caller must look it up in the same list this
                    // adapter shows.
                    mOnItemClickLitener.onItemClick(pos);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvRight;
        TextView tvSelect;

        public ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvContent = view.findViewById(R.id.tv_content);
            tvRight = view.findViewById(R.id.tv_right);
            tvSelect = view.findViewById(R.id.tv_select);
        }
    }
}
