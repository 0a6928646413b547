/*
 * Shows a list of area names in which selected entries are highlighted with red text, a white
 * background and a visible marker view. onBindViewHolder styles each row from its status flag and
 * records the holder in a position-to-holder map. refreshBureau walks that map to restyle the rows
 * already bound without a rebind. Row taps are forwarded, with the current adapter position, to
 * the listener.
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
import com.zentetec.mapleleaftrip.model.StoreModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class StoreClassAdapter extends RecyclerView.Adapter<StoreClassAdapter.ViewHolder> {
    private Context context;
    /**
     * Maps the position each holder was last bound to onto that holder, so it covers only rows
     * bound so far.
     */
    private Map<Integer, StoreClassAdapter.ViewHolder> mHolderMap;
    private List<StoreModel.DataBean> types;
    private boolean isFirst = true;

    public StoreClassAdapter(Context context, List<StoreModel.DataBean> types) {
        this.context = context;
        mHolderMap = new HashMap<>();
        this.types = types;
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_class_item, parent, false);
        final ViewHolder mHolder = new ViewHolder(itemView);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Styling here depends only on the item's status flag, so that flag must match whatever
        // refreshBureau last highlighted or a rebind will undo it.
        if (types.get(position).isStatus() == true) {
            holder.tv_classname.setTextColor(ContextCompat.getColor(context, R.color.color_red_c6));
            holder.rl_bg.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.view.setVisibility(View.VISIBLE);
        } else {
            holder.tv_classname.setTextColor(ContextCompat.getColor(context, R.color.c_030303));
            holder.rl_bg.setBackgroundColor(ContextCompat.getColor(context, R.color.white_f8));
            holder.view.setVisibility(View.GONE);
        }
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        holder.tv_classname.setText(types.get(position).getAreaName());
        // Removes the entry that still points at this holder from an earlier position before
        // storing it under the new one, so each holder sits under one key. For example, a holder
        // bound at 0 and then recycled to 12 ends up only under 12.
        mHolderMap.values().remove(holder);
        mHolderMap.put(position, holder);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl_bg;
        public TextView tv_classname;
        private ImageView iv_label;
        private View view;

        /**
         * Views are looked up directly with findViewById rather than through ButterKnife.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tv_classname = itemView.findViewById(R.id.tv_classname);
            rl_bg = itemView.findViewById(R.id.rl_bg);
            iv_label = itemView.findViewById(R.id.iv_label);
            view = itemView.findViewById(R.id.view);
        }
    }

    //声明接口
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    //声明监听器
    private OnItemClickLitener mOnItemClickLitener;

    //设置接口的方法
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * 字体变色
     */
    public void refreshBureau(int position) {
        // Highlights the row stored under position and resets every other stored row to the plain
        // style. The status flags in types are not changed, so a row bound again later is styled
        // from its flag. A position with no stored holder leaves every stored row plain.
        Iterator iter = mHolderMap.entrySet().iterator();
        Map.Entry entry;

        ViewHolder holder;
        while (iter.hasNext()) {
            entry = (Map.Entry) iter.next();
            holder = (ViewHolder) entry.getValue();

            if (((Integer) entry.getKey()).intValue() == position) {
                holder.tv_classname.setTextColor(ContextCompat.getColor(context, R.color.color_red_c6));
                holder.rl_bg.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                holder.view.setVisibility(View.VISIBLE);
            } else {
                holder.tv_classname.setTextColor(ContextCompat.getColor(context, R.color.c_030303));
                holder.rl_bg.setBackgroundColor(ContextCompat.getColor(context, R.color.white_f8));
                holder.view.setVisibility(View.GONE);
            }
        }
    }
}
