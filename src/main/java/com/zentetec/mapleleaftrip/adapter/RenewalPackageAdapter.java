/*
 * Lists renewal packages by name in a ListView, on the same row layout as the price filter but
 * without the selection mark. getView recycles the row, hides the divider on the first row and
 * writes the package's getBindName.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.ReletBindRuleListBean;

import java.util.List;

/**
 * Renewal packages offered when an order is extended, one name per row; the caller takes the
 * tapped package.
 */
public class RenewalPackageAdapter extends BaseAdapter {
    private Context context;
    private List<ReletBindRuleListBean.DataBean> dates;

    public RenewalPackageAdapter(Context context, List<ReletBindRuleListBean.DataBean> dates) {
        this.context = context;
        this.dates = dates;
    }

    @Override
    public int getCount() {
        // A null package list shows no rows.
        return dates == null ? 0 : dates.size();
    }

    @Override
    public Object getItem(int position) {
        return dates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_bot, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_name);
        // Visibility is set both ways on every bind, because a recycled row may come from position
        // 0 or be reused for it.
        convertView.findViewById(R.id.view).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        tvName.setText(dates.get(position).getBindName());
        return convertView;
    }
}
