/*
 * Feeds a grid of city names from a list of city beans, reusing recycled cells through a holder
 * kept in each view's tag.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.City;

import java.util.List;

/**
 * Open cities in a grid, one name per cell.
 */
public class CityAdapter extends BaseAdapter {
    private Context context;
    private List<City.DataBean> list;

    public CityAdapter(Context context, List<City.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid; getItem and getView still expect a non-null list.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated and gets its holder stored in the tag only once. Recycled cells
        // take the holder back from the tag and skip the lookup by id.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_tab, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(list.get(position).getCityName());
        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;

        ViewHolder(View view) {
            tvTitle = view.findViewById(R.id.tv_name);
        }
    }
}
