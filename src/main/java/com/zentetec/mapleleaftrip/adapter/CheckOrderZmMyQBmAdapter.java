/*
 * Feeds a BaseAdapter list with copy rows for a failed waiver, each a title above its text.
 * getView recycles the given row and its tagged ViewHolder, or inflates a row and tags a fresh
 * holder when none is passed. Every bind sets both texts and resets the title color. The adapter
 * keeps no selection and handles no clicks.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.Enjoyment;

import java.util.List;

/**
 * Rows of the sheet shown when the deposit waiver failed: each item's title (plain, nothing was granted) and its text telling what is still to be paid.
 */
public class CheckOrderZmMyQBmAdapter extends BaseAdapter {

    private Context context;
    private List<Enjoyment.InevitablyCopywritingBean.ReliefSuccessCopyBean> list;

    public CheckOrderZmMyQBmAdapter(Context context, List<Enjoyment.InevitablyCopywritingBean.ReliefSuccessCopyBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A missing copy list shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // No null guard; with a null list the count is 0, so this is not reached for a position
        // inside the count.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and tagged only when nothing is recycled. A recycled row reuses
        // its tagged holder, so the lookups are not repeated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_relief_copy, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Enjoyment.InevitablyCopywritingBean.ReliefSuccessCopyBean bean = list.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvContent.setText(bean.getContent());
        // Reset on every bind so this adapter's title color is applied even though the shared
        // layout is also colored by the sibling adapters.
        holder.tvTitle.setTextColor(Color.parseColor("#333333"));
        return convertView;
    }

    /**
     * Keeps the title and content views found once per row view.
     */
    static class ViewHolder {
        TextView tvTitle;
        TextView tvContent;

        ViewHolder(View view) {
            tvTitle = view.findViewById(R.id.tv_title);
            tvContent = view.findViewById(R.id.tv_content);
        }
    }
}
