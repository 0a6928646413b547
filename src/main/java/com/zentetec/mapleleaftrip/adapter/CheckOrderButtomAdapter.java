/*
 * Binds a list of copy beans to two-line rows, with the title above the content. There is no click
 * handling and no state beyond the list given at construction.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.Enjoyment;

import java.util.List;

/**
 * Deposit explanations in the bottom sheet of the check-order page: each deposit's title and its
 * text.
 */
public class CheckOrderButtomAdapter extends RecyclerView.Adapter<CheckOrderButtomAdapter.ViewHolder> {
    private Context context;
    private List<Enjoyment.InevitablyCopywritingBean.ReliefSuccessCopyBean> list;

    public CheckOrderButtomAdapter(Context context, List<Enjoyment.InevitablyCopywritingBean.ReliefSuccessCopyBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relief_copy, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position indexes the list directly, so a change in the list's size must be followed
        // by a notify call before the next bind.
        holder.tvTitle.setText(list.get(position).getTitle());
        holder.tvContent.setText(list.get(position).getContent());
    }

    /**
     * Holds the title and content views so each bind skips the view lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;

        public ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvContent = view.findViewById(R.id.tv_content);
        }
    }
}
