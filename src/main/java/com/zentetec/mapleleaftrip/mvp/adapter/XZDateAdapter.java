/*
 * Fills the cells of one month's date grid, choosing each cell's text, colours, background and
 * clickability from the DateEntity type code, and it shows the money string after a ¥ sign on
 * types 2 and 3. During binding, each cell stores its parent position and its own position as view
 * tags. The holder's click handler reads these tags back, calls the shared OnDateClickListener
 * with them and then reports the click to Sensors Data tracking.
 */
package com.zentetec.mapleleaftrip.mvp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.DateEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class XZDateAdapter extends RecyclerView.Adapter<XZDateAdapter.DateViewHolder> {

    private Context context;
    private List<DateEntity> list;
    /**
     * Static, so it is shared by every XZDateAdapter instance and the latest setClickListener call
     * on any instance applies to all of them.
     */
    private static OnDateClickListener clickListener;

    public void setClickListener(OnDateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Shown as "¥" plus this string, and a null value therefore displays as "¥null".
     */
    private String money;

    public XZDateAdapter(Context context, List<DateEntity> list, String money) {
        this.context = context;
        this.list = list;
        this.money = money;
    }


    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_date, parent, false);
        return new DateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {
        DateEntity dateEntity = list.get(position);
        // The tags are rewritten on every bind, so a recycled view always carries the positions of
        // the cell it now shows, and onClick relies on them.
        holder.itemView.setTag(R.id.tag_parent_pos, dateEntity.getParentPos());
        holder.itemView.setTag(R.id.tag_pos, position);
        dateEntity.getDate();
        // Type 3 is the only clickable case. Types -1, -2 and 2 show the date number but ignore
        // taps, while type 1 and any unlisted code, such as 0, give a blank cell with a
        // transparent background.
        int type = dateEntity.getType();
        if (type == 1) {
            holder.mTvDate.setText("");
            holder.mTvDesc.setText("");
            // Every branch sets clickability because holders are recycled, and a view last bound
            // as type 3 would otherwise stay clickable.
            holder.itemView.setClickable(false);
            holder.mTvDate.setBackgroundResource(R.drawable.state_translate);
           //过期
        } else if (type == -1) {
            // The description set below is cleared again further down, so this cell shows only the
            // date in grey.
            holder.itemView.setClickable(false);
            holder.mTvDate.setText(String.valueOf(dateEntity.getDate()));
            holder.mTvDesc.setText(dateEntity.getDesc());

            holder.mTvDate.setTextColor(ContextCompat.getColor(context, R.color.black_cc));
            holder.mTvDesc.setTextColor(ContextCompat.getColor(context, R.color.black_cc));
            holder.mTvDate.setBackgroundResource(R.drawable.state_translate);
            holder.mTvDesc.setText("");
            //排期
        } else if (type == -2) {
            holder.itemView.setClickable(false);
            holder.mTvDate.setText(String.valueOf(dateEntity.getDate()));
            holder.mTvDesc.setText(dateEntity.getDesc());

            holder.mTvDate.setTextColor(Color.parseColor("#FFFFFF"));
            holder.mTvDesc.setTextColor(ContextCompat.getColor(context, R.color.black_cc));
            holder.mTvDate.setBackgroundResource(R.drawable.state_scheduling);
            holder.mTvDesc.setText("");
            //今日
        } else if (type == 2) {
            holder.itemView.setClickable(false);
            holder.mTvDate.setText(String.valueOf(dateEntity.getDate()));
            holder.mTvDesc.setText(dateEntity.getDesc());
            holder.mTvDate.setTextColor(Color.parseColor("#5B5B5B"));
            holder.mTvDesc.setTextColor(Color.parseColor("#5B5B5B"));
            holder.mTvDate.setBackgroundResource(R.drawable.state_white);
            // Replaces the description set above with the price text.
            holder.mTvDesc.setText("¥"+money);
            //正常
        } else if (type == 3) {
            // This branch re-enables clicks on views that an earlier bind made non-clickable.
            holder.itemView.setClickable(true);
            holder.mTvDate.setText(String.valueOf(dateEntity.getDate()));
            holder.mTvDesc.setText(dateEntity.getDesc());
            holder.mTvDate.setTextColor(Color.parseColor("#FFFFFF"));
            holder.mTvDesc.setTextColor(Color.parseColor("#5B5B5B"));
            holder.mTvDate.setBackgroundResource(R.drawable.state_selected);
            holder.mTvDesc.setText("¥"+money);
        } else {
            holder.mTvDate.setText("");
            holder.mTvDesc.setText("");
            holder.itemView.setClickable(false);
            holder.mTvDate.setBackgroundResource(R.drawable.state_translate);
        }

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Being a static nested class, it has no link to an adapter instance and reaches the listener
     * only because clickListener is static.
     */
    static class DateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mTvDate, mTvDesc;
        LinearLayout mLlDate;

        DateViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            mTvDate = itemView.findViewById(R.id.tv_date);
            mTvDesc = itemView.findViewById(R.id.tv_desc);
            mLlDate = itemView.findViewById(R.id.ll_date);
        }

        @Override
        public void onClick(View v) {
            // The tags are unboxed to int. The null checks skip views that were never bound, and
            // nothing is sent when no listener is set.
            if (clickListener != null && v != null && v.getTag(R.id.tag_parent_pos) != null && v.getTag(R.id.tag_pos) != null) {
                clickListener.onDateClick((int) v.getTag(R.id.tag_parent_pos), (int) v.getTag(R.id.tag_pos));
            }
            // Tracking runs on every click, even when the listener call above was skipped.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        }
    }

    public interface OnDateClickListener {
        void onDateClick(int parentPos, int pos);

    }
}
