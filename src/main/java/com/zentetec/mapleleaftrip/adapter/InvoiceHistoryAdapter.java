/*
 * Shows invoice records in two-line rows plus an end-of-list row, telling the two apart by a view
 * type taken from each bean. Because the end row has its own type, RecyclerView recycles its
 * holders only among end rows. The normal row's text fields are therefore never bound on a holder
 * built from the end layout. Taps on normal rows are passed on by position.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.InvoiceHistoryListBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Invoices applied for earlier: title, time and amount of each; a tap is reported with its row and
 * opens the invoice. The end row that the screen appends after the last page (topBotType 2) is
 * drawn as the end of the list and takes no tap.
 */
public class InvoiceHistoryAdapter extends RecyclerView.Adapter<InvoiceHistoryAdapter.ViewHolder> {
    private Context context;
    private List<InvoiceHistoryListBean.DataBean.RecordsBean> dataLists;
    /**
     * The topBotType value that marks the end row, also used as its view type; all other rows are
     * type 0.
     */
    private static final int END = 2;
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(int position);
    }

    public InvoiceHistoryAdapter(Context context, List<InvoiceHistoryListBean.DataBean.RecordsBean> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing; getItemViewType still expects a non-null list.
        return dataLists == null ? 0 : dataLists.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A bean with topBotType 2 gets type 2 and the end layout. A value of 0, 1 or anything
        // else gets type 0 and a normal row.
        return dataLists.get(position).getTopBotType() == END ? END : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType == END ? R.layout.layout_bottom_image_dd : R.layout.item_two_line, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // End rows show only their layout. No text is set and no click listener is attached, so
        // taps on them are not reported.
        if (getItemViewType(position) == END) {
            return;
        }
        InvoiceHistoryListBean.DataBean.RecordsBean bean = dataLists.get(position);
        holder.tvTitle.setText(bean.getGmfmc());
        holder.tvContent.setText(bean.getCreateTime());
        // The amount gets "元" appended, so 120.5 shows as "120.5元".
        holder.tvRight.setText(bean.getHjje() + "元");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, because earlier rows may have been inserted or removed since
                // binding; taps at NO_POSITION are ignored.
                int pos = holder.getAdapterPosition();
                if (mOnItemClickLitener != null && pos != RecyclerView.NO_POSITION) {
                    mOnItemClickLitener.onItemClick(pos);
                }
                // Taps are tracked even without a listener.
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
