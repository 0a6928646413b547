/*
 * Shows level names as tabs and holds the single pick in selectedPosition rather than in the data.
 * onBindViewHolder marks only the row whose position equals selectedPosition. A click moves
 * selectedPosition to the tapped row, redraws the list and then passes that row to the listener.
 * Because the pick lives only in this adapter, a new instance starts again at row 0, and replacing
 * the list keeps the old index.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.mapleleaftrip.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Car levels of the Tesla car list filter as tabs; the level picked last is marked (the first one
 * to begin with) and a tap is reported with its place.
 */
public class CarListLevelAdapter extends RecyclerView.Adapter<CarListLevelAdapter.ViewHolder> {
    private Context context;
    private List<String> dataList;
    private OnItemClickLitener mListener;
    /**
     * Row 0 is marked before any tap. The value is never checked against the list size, so if the
     * list shrinks below it no row is marked.
     */
    private int selectedPosition = 0;

    public CarListLevelAdapter(Context context, List<String> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnItemClickLitener(OnItemClickLitener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no tab is bound.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_tab, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        String bean = dataList.get(position);
        holder.tvName.setText(bean);
        // The position is compared with the field on every bind, so a recycled holder drops the
        // mark of the row it showed before.
        boolean selected = position == selectedPosition;
        // The dp values are scaled to pixels: on a density of 3 the corners are 12 px and the
        // stroke 3 px.
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(4 * density);
        if (selected) {
            bg.setColor(Color.parseColor("#FBF4EB"));
            bg.setStroke((int) density, Color.parseColor("#C2955E"));
            holder.tvName.setTextColor(Color.parseColor("#C2955E"));
        } else {
            bg.setColor(Color.parseColor("#F5F5F5"));
            holder.tvName.setTextColor(Color.parseColor("#333333"));
        }
        holder.tvName.setBackground(bg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time so the pick follows the row's current place. A holder without
                // a position changes nothing and only tracks the click.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    selectedPosition = pos;
                    // Every row is redrawn, because both the previously marked tab and the new one
                    // must repaint.
                    notifyDataSetChanged();
                    if (mListener != null) {
                        mListener.onItemClick(pos);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(int position);
    }
}
