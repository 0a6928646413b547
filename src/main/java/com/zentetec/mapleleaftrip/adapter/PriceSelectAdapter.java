/*
 * Lists the price ranges of the car filter in a ListView, on the same row layout as
 * RenewalPackageAdapter. getView recycles a row, writes the range name and draws the selection
 * from the model's select flag, which the caller changes.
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
import com.zentetec.mapleleaftrip.model.PriceSelectModel;

import java.util.List;

/**
 * Price ranges of the car filter, one per row; the selected one (its select flag, set by the
 * caller on a tap) is marked.
 */
public class PriceSelectAdapter extends BaseAdapter {
    private Context context;
    private List<PriceSelectModel> prices;

    public PriceSelectAdapter(Context context, List<PriceSelectModel> prices) {
        this.context = context;
        this.prices = prices;
    }

    @Override
    public int getCount() {
        return prices == null ? 0 : prices.size();
    }

    @Override
    public Object getItem(int position) {
        return prices.get(position);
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
        TextView tvSelect = convertView.findViewById(R.id.tv_select);
        View divider = convertView.findViewById(R.id.view);
        PriceSelectModel model = prices.get(position);
        tvName.setText(model.getPricename());
        // Selection is drawn twice, in the text colour and in the visible mark; both are set both
        // ways on every bind, so a recycled row drops an old selection.
        tvName.setTextColor(model.isSelect() ? Color.parseColor("#C2955E") : Color.parseColor("#333333"));
        // INVISIBLE rather than GONE keeps the mark's space in the layout when the row is
        // unselected.
        tvSelect.setVisibility(model.isSelect() ? View.VISIBLE : View.INVISIBLE);
        // The divider view is hidden on the first row only, and set again on every bind because
        // rows are recycled.
        divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
