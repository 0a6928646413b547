/*
 * Shows a row of car-class names in a RecyclerView, styling each row as selected or unselected
 * from its item's status flag, with the first and last positions given their own background
 * drawables. onBindViewHolder applies that styling, attaches an optional click callback, and
 * records the bound holder in a map keyed by position. refreshBureau later walks that map to
 * restyle the holders currently on screen so that only one position looks selected, without going
 * back through the adapter. The click listener has to be set before rows are bound.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.CarModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarClassAdapter extends RecyclerView.Adapter<CarClassAdapter.ViewHolder>
{

    private Context context;
    /**
     * Backing list. Its size is the item count, and each item's status flag chooses the selected
     * styling at bind time.
     */
    private List<CarModel.DataBean> types;
    private boolean isFirst = true;       //标志是否是第一个位置

    public CarClassAdapter(Context context, List<CarModel.DataBean> types)
    {
        this.context = context;
        mHolderMap = new HashMap<>();
        this.types = types;
    }


    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Maps the position each holder was last bound to onto that holder, so refreshBureau can reach
     * attached views. A holder is kept under a single key because onBindViewHolder removes its old
     * entry before adding the new one.
     */
    private Map<Integer, ViewHolder> mHolderMap;


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_classname;
        private RelativeLayout rl_bg;
        private ImageView iv_label;
        private View view;

        public ViewHolder(View view) {
            super(view);
            tv_classname = view.findViewById(R.id.tv_classname);
            rl_bg = view.findViewById(R.id.rl_bg);
            iv_label = view.findViewById(R.id.iv_label);
            // This field holds the child whose id is view, not the row root. It is made visible
            // only on selected rows.
            this.view = view.findViewById(R.id.view);
        }


    }


    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.car_class_item, parent,
                false);

        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Selected rows use angle_r_1, angle_r_2 or angle_r_5 for first, last and middle
        // positions. With a single item, position 0 is tested first, so that item gets the
        // first-position drawable.
        if (types.get(position).isStatus()) {
            if (position == 0) {
                holder.rl_bg.setBackgroundResource(R.drawable.angle_r_1);
            } else if (position == types.size() - 1) {
                holder.rl_bg.setBackgroundResource(R.drawable.angle_r_2);
            } else {
                holder.rl_bg.setBackgroundResource(R.drawable.angle_r_5);
            }
            holder.tv_classname.setTextColor(ContextCompat.getColor(context, R.color.c_C63026));
            holder.view.setVisibility(View.VISIBLE);

        } else {
            if (position == 0) {
                holder.rl_bg.setBackgroundResource(R.drawable.angle_r_3);
            } else if (position == types.size() - 1) {
                holder.rl_bg.setBackgroundResource(R.drawable.angle_r_4);
            } else {
                holder.rl_bg.setBackgroundResource(R.drawable.angle_r_6);
            }
            holder.tv_classname.setTextColor(ContextCompat.getColor(context, R.color.c_030303));

            holder.view.setVisibility(View.GONE);
        }

        // The listener is read at bind time, so rows bound before setOnItemClickLitener get no
        // click handler until they are bound again.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The live adapter position is read at click time instead of the captured
                    // position, which can be stale once items move.
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }

            });
        }
        holder.tv_classname.setText(types.get(position).getCarName());
        // Any entry still pointing at this recycled holder is dropped before it is stored under
        // its new position. For example, a holder rebound from position 2 to position 7 would
        // otherwise sit under both keys and be restyled twice by refreshBureau.
        mHolderMap.values().remove(holder);
        mHolderMap.put(position, holder);
    }


    /**
     * Restyles only the holders in mHolderMap. The entry whose key equals position gets the
     * selected look and every other entry gets the unselected look, using the same first, last and
     * middle drawable choice as onBindViewHolder. Item status flags are left unchanged, so a later
     * rebind styles rows from the data again.
     */
    public void refreshBureau(int position) {
        for (Map.Entry<Integer, ViewHolder> entry : mHolderMap.entrySet()) {

            ViewHolder viewHolder = entry.getValue();

            // The Integer key is unboxed here, so keys and position are compared by value.
            if (entry.getKey() == position) {

                if (position == 0) {
                    viewHolder.rl_bg.setBackgroundResource(R.drawable.angle_r_1);
                } else if (position == types.size() - 1) {
                    viewHolder.rl_bg.setBackgroundResource(R.drawable.angle_r_2);
                } else {
                    viewHolder.rl_bg.setBackgroundResource(R.drawable.angle_r_5);
                }
                viewHolder.tv_classname.setTextColor(ContextCompat.getColor(context, R.color.c_C63026));
                viewHolder.view.setVisibility(View.VISIBLE);

            } else {
                if (entry.getKey() == 0) {
                    viewHolder.rl_bg.setBackgroundResource(R.drawable.angle_r_3);
                } else if (entry.getKey() == types.size() - 1) {
                    viewHolder.rl_bg.setBackgroundResource(R.drawable.angle_r_4);
                } else {
                    viewHolder.rl_bg.setBackgroundResource(R.drawable.angle_r_6);
                }
                viewHolder.tv_classname.setTextColor(ContextCompat.getColor(context, R.color.c_030303));

                viewHolder.view.setVisibility(View.GONE);
            }
        }


    }


}
