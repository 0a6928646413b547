/*
 * Shows InviteInfo rows in the two-line item layout, with getTelphones() on the title line and
 * getCreateTime() on the content line. The list passed to the constructor is held by reference and
 * never copied, so the owner changes it in place and then calls a notify method to refresh the
 * rows.
 */
package com.zentetec.mapleleaftrip.mvp.share.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.mvp.share.model.bean.InviteInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Friends the user has invited: each friend's phone number and when they registered.
 */
public class InviteAdapter extends RecyclerView.Adapter<InviteAdapter.ViewHolder> {
    private Context context;
    private List<InviteInfo> dataLists;

    public InviteAdapter(Context context, List<InviteInfo> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is shown and onBindViewHolder is never called.
        return dataLists == null ? 0 : dataLists.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed so
        // the item layout's own layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_line, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        InviteInfo bean = dataLists.get(position);
        // Both texts are set on every bind, so a recycled holder never keeps the previous row's
        // values.
        holder.tvTitle.setText(bean.getTelphones());
        holder.tvContent.setText(bean.getCreateTime());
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
