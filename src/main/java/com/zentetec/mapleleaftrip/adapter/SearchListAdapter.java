/*
 * Feeds a ListView with map search suggestions. getCount and getItem read the list given at
 * construction, and getView fills a reused two-line row whose holder is kept in the view's tag.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentetec.mapleleaftrip.R;
import com.baidu.mapapi.search.sug.SuggestionResult;

import java.util.List;

/**
 * Places the map search suggests for the typed words: the place, and its city and district.
 */
public class SearchListAdapter extends BaseAdapter {
    private Context context;
    private List<SuggestionResult.SuggestionInfo> lists;

    public SearchListAdapter(Context context, List<SuggestionResult.SuggestionInfo> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of failing.
        return lists == null ? 0 : lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is made and stored in the tag only when a new row is inflated, so a reused
        // row skips the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_two_line, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SuggestionResult.SuggestionInfo info = lists.get(position);
        holder.tvTitle.setText(info.getKey());
        // City and district are joined with no separator, and a null part becomes empty: city "A"
        // with a null district shows "A".
        holder.tvContent.setText((info.city == null ? "" : info.city) + (info.district == null ? "" : info.district));
        // Suggestions have no right-hand value, so that field is set to empty on every bind.
        holder.tvRight.setText("");
        return convertView;
    }

    /**
     * Caches the three text fields of item_two_line, so a recycled row needs no new lookups.
     */
    static class ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvRight;

        ViewHolder(View view) {
            tvTitle = view.findViewById(R.id.tv_title);
            tvContent = view.findViewById(R.id.tv_content);
            tvRight = view.findViewById(R.id.tv_right);
        }
    }
}
