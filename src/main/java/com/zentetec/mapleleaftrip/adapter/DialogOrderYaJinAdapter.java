/*
 * Shows the name and amount rows of one pre-authorization record, recycling rows through a holder
 * stored in each view's tag. The list is read on every getView, so the caller's changes appear
 * once the adapter is told the data changed.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.OrderDetail;

import java.util.List;

/**
 * Items of one Alipay pre-authorization record in the deposit sheet: the item's name and its amount.
 */
public class DialogOrderYaJinAdapter extends BaseAdapter {
    private Context context;
    private List<OrderDetail.AlipreauthrecorresultBean.Result2Bean> list;

    public DialogOrderYaJinAdapter(Context context, List<OrderDetail.AlipreauthrecorresultBean.Result2Bean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // With no list the record shows no items.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and view lookup happen once per row view; reused views return their holder
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_name_value, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Read by position, so row order follows the list's order.
        OrderDetail.AlipreauthrecorresultBean.Result2Bean bean = list.get(position);
        holder.tvName.setText(bean.getDaiName());
        // Name and amount go to the row unformatted.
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
