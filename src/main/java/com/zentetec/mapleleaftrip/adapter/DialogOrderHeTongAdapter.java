/*
 * Lists the order's contracts by name in a sheet. A row is reused when one is offered, but its
 * name view is looked up again on every call, since no holder is kept.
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
 * The order's contracts in the contract sheet, one name per row; the caller opens the tapped one.
 */
public class DialogOrderHeTongAdapter extends BaseAdapter {
    private Context context;
    private List<OrderDetail.ContractListBean> list;

    public DialogOrderHeTongAdapter(Context context, List<OrderDetail.ContractListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows no contracts.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so a tapped row's id is its index in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated only when no row is offered for reuse; a reused row already holds the contract
        // layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_contract_item, parent, false);
        }
        TextView tvContractName = convertView.findViewById(R.id.tv_contract_name);
        tvContractName.setText(list.get(position).getContractName());
        return convertView;
    }
}
