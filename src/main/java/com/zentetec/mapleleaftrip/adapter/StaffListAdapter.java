/*
 * Binds staff names into item_list_bot rows. Any row whose cnName equals the name given at
 * construction gets the accent colour and a visible tick, so two staff with that same name would
 * both look chosen. A tap passes the current position and that row's cnName to the listener.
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
import com.zentetec.mapleleaftrip.model.MapleLeafGiftBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Staff who can be named for the gift: each row shows a staff member's name, the one chosen
 * before is marked, and a tap reports the row and the name.
 */
public class StaffListAdapter extends RecyclerView.Adapter<StaffListAdapter.ViewHolder> {
    private List<MapleLeafGiftBean.DataBean> dataLists;
    private Context context;
    private String name;
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(int position, String name);
    }

    public StaffListAdapter(Context context, List<MapleLeafGiftBean.DataBean> dataLists, String name) {
        this.context = context;
        this.dataLists = dataLists;
        this.name = name;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        // The list must not be null.
        return dataLists.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_bot, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        String cnName = dataLists.get(position).getCnName();
        holder.tvName.setText(cnName);
        // A row with a null cnName is never chosen, and a null constructor name leaves every row
        // unchosen.
        boolean selected = cnName != null && cnName.equals(name);
        holder.tvName.setTextColor(selected ? Color.parseColor("#C2955E") : Color.parseColor("#333333"));
        // INVISIBLE keeps the tick's space, so names line up whether or not they are chosen.
        holder.tvSelect.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        // The divider is hidden only on the first row, so dividers appear between rows and never
        // above the first.
        holder.view.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mOnItemClickLitener != null && pos != RecyclerView.NO_POSITION) {
                    // The name is read from the list at the tap-time position, so it matches the
                    // row even after the list has shifted.
                    mOnItemClickLitener.onItemClick(pos, dataLists.get(pos).getCnName());
                }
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
