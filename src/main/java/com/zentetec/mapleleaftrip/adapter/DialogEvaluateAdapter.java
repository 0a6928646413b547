/*
 * Renders the evaluation tags from a list of maps and reports taps by position; the adapter never
 * changes the maps itself. The caller owns the "status" values and must refresh after changing
 * one, because the chosen look is worked out only when a row is bound.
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
import java.util.Map;

/**
 * Tags of the order evaluation dialog in a grid. Each item is a map with "name" (the tag's text)
 * and "status" (true when chosen); chosen tags are drawn filled. The caller flips "status" on a tap
 * and refreshes.
 */
public class DialogEvaluateAdapter extends RecyclerView.Adapter<DialogEvaluateAdapter.ViewHolder> {
    /**
     * Must not be null, since getItemCount reads its size directly.
     */
    private List<Map<String, Object>> list;
    private Context context;
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(int position);
    }

    public DialogEvaluateAdapter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Map<String, Object> item = list.get(position);
        Object name = item.get("name");
        // A missing name shows as an empty tag. Any other value is shown through toString, so a
        // number tag shows its digits.
        holder.tvName.setText(name == null ? "" : name.toString());
        // Only a Boolean true counts as chosen. A missing key, false, or the string "true" all
        // draw the tag unchosen.
        boolean selected = Boolean.TRUE.equals(item.get("status"));
        // Sizes are in dp scaled to pixels. At density 2.0 the corner radius is 8 px and the 1 dp
        // stroke is 2 px.
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(4 * density);
        if (selected) {
            bg.setColor(Color.parseColor("#FBF4EB"));
            bg.setStroke((int) density, Color.parseColor("#C2955E"));
            holder.tvName.setTextColor(Color.parseColor("#C2955E"));
        } else {
            bg.setColor(Color.parseColor("#F5F5F5"));
            // The unchosen stroke uses the fill's color, so both states have a border of the same
            // width, which cannot be seen when the tag is unchosen.
            bg.setStroke((int) density, Color.parseColor("#F5F5F5"));
            holder.tvName.setTextColor(Color.parseColor("#666666"));
        }
        holder.tvName.setBackground(bg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, because the row may have moved since binding; rows at
                // NO_POSITION are skipped.
                int pos = holder.getAdapterPosition();
                if (mOnItemClickLitener != null && pos != RecyclerView.NO_POSITION) {
                    mOnItemClickLitener.onItemClick(pos);
                }
                // Every tap is tracked, listener or not.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
