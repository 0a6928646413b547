/*
 * Shows the side-bar entries in a RecyclerView and styles each row from its bean's isType flag at
 * bind time. The adapter never changes that flag. After the caller updates the flags, it has to
 * notify the adapter before the highlight moves. Taps report only the position.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.SideBarListBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 功能描述：租车列表左侧栏适配器
 * Entries of the car list's left side bar. The selected entry (type flag set by the caller) is
 * drawn on white with a bar at its left; a tap is reported, and the caller moves the selection.
 */
public class SideBarListAdapter extends RecyclerView.Adapter<SideBarListAdapter.ViewHolder> {
    private Context context;
    private List<SideBarListBean.DataBean> dataList;
    private OnItemClickLitener mOnItemClickLitener;

    public SideBarListAdapter(Context context, List<SideBarListBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        // Counts the same list object passed in, so the caller's later edits show once it notifies
        // the adapter. The list must not be null.
        return dataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_side_bar_list, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int i) {
        SideBarListBean.DataBean bean = dataList.get(i);
        holder.tv.setText(bean.getName());
        // Both branches set the background, text colour, typeface and marker visibility, so a
        // recycled holder never keeps the other state's look.
        if (bean.isType()) {
            holder.ll.setBackgroundColor(Color.WHITE);
            holder.tv.setTextColor(Color.parseColor("#333333"));
            holder.tv.setTypeface(Typeface.DEFAULT_BOLD);
            holder.view.setVisibility(View.VISIBLE);
        } else {
            holder.ll.setBackgroundColor(Color.parseColor("#F7F7F7"));
            holder.tv.setTextColor(Color.parseColor("#999999"));
            holder.tv.setTypeface(Typeface.DEFAULT);
            // INVISIBLE rather than GONE keeps the marker's space reserved, so the row measures
            // the same in both states.
            holder.view.setVisibility(View.INVISIBLE);
        }
        // The listener sits on the ll container, and the position is read at tap time. A row
        // already being removed (NO_POSITION) reports nothing.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mOnItemClickLitener != null && pos != RecyclerView.NO_POSITION) {
                    mOnItemClickLitener.onItemClick(pos);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * ll carries the row background, view is the marker shown only for the selected entry, and
         * tv holds the name.
         */
        RelativeLayout ll;
        View view;
        TextView tv;

        public ViewHolder(View view) {
            super(view);
            ll = view.findViewById(R.id.ll);
            this.view = view.findViewById(R.id.view);
            tv = view.findViewById(R.id.tv);
        }
    }

    //回调
    public interface OnItemClickLitener {
        /**
         * Only the position is passed; the caller looks up the entry in its own list.
         */
        void onItemClick(int position);
    }
}
