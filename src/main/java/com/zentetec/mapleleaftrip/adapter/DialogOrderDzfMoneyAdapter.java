/*
 * Lists an outstanding charge's items as name and value rows, recycling rows through a holder kept
 * in the view's tag. Both texts are shown as the beans hold them, with no formatting or currency
 * sign added here.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.OrderDaiInfoBean;

import java.util.List;

/**
 * Items of an outstanding (to be paid) charge: each item's name and its amount, as the server words them.
 */
public class DialogOrderDzfMoneyAdapter extends BaseAdapter {
    private Context context;
    /**
     * Read on each getView, so changes to it show once the adapter is told the data changed.
     */
    private List<OrderDaiInfoBean.DataBean.Result2Bean> list;

    public DialogOrderDzfMoneyAdapter(Context context, List<OrderDaiInfoBean.DataBean.Result2Bean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row pays for inflation and the lookups by id; a recycled row brings its
        // holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_name_value, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderDaiInfoBean.DataBean.Result2Bean bean = list.get(position);
        holder.tvName.setText(bean.getDaiName());
        holder.tvValue.setText(bean.getDaiVal());
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvValue;

        ViewHolder(View view) {
            tvName = view.findViewById(R.id.tv_name);
            tvValue = view.findViewById(R.id.tv_value);
        }
    }
}
