/*
 * Shows a list of text choices and marks the one equal to the current name, with a divider above
 * every row but the first. The caller supplies the list and the name and listens through
 * OnItemClickLitener. After a tap the caller must call setName to move the mark, because the
 * adapter never changes the name itself.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.mapleleaftrip.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * List of plain choices in a bottom sheet (the feedback categories). The row whose text equals the
 * current name is marked; a tap reports the row and its text.
 */
public class BotListAdapter extends RecyclerView.Adapter<BotListAdapter.ViewHolder> {
    private List<String> dataLists;
    private Context context;
    /**
     * Compared with equals against each row's text: null matches no row, and if two rows have the
     * same text both are marked.
     */
    private String name;
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(int i, String name);
    }

    public BotListAdapter(Context context, List<String> dataLists, String name) {
        this.context = context;
        this.dataLists = dataLists;
        this.name = name;
    }

    /**
     * Marks the row with this text instead of the one marked before.
     */
    public void setName(String name) {
        this.name = name;
        // Every row is rebound because both the previously marked row and the newly marked one
        // must change.
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_bot, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final String text = dataLists.get(position);
        holder.tvName.setText(text);
        boolean selected = text != null && text.equals(name);
        // Marked rows get the highlight color and the select marker; others get the plain text
        // color.
        holder.tvName.setTextColor(selected ? Color.parseColor("#C2955E") : Color.parseColor("#333333"));
        // INVISIBLE rather than GONE keeps the marker's space, so texts stay aligned whether
        // marked or not.
        holder.tvSelect.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        // The first row needs no divider above it.
        holder.view.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not bind time, so a row that has moved reports
                // its current place. A row being removed (NO_POSITION) is ignored.
                int pos = holder.getAdapterPosition();
                if (mOnItemClickLitener != null && pos != RecyclerView.NO_POSITION) {
                    // The text is read again from the list at that position rather than taken from
                    // the bound row.
                    mOnItemClickLitener.onItemClick(pos, dataLists.get(pos));
                }
                // Every tap is reported to the analytics SDK, with or without a listener.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView tvName;
        TextView tvSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.view);
            tvName = itemView.findViewById(R.id.tv_name);
            tvSelect = itemView.findViewById(R.id.tv_select);
        }
    }
}
