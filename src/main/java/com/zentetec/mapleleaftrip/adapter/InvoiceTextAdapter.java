/*
 * Turns the contents of one invoice into rows of a nested list, one text line per item. Either
 * constructor fills the adapter's own list, which nothing changes afterwards. getCount, getItem
 * and getView all read that fixed list.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentetec.mapleleaftrip.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The contents of one invoice (nested in InvoiceMoneyAdapter), one line each. The contents come as
 * a list, or as one text whose items are separated by commas, semicolons or line breaks.
 */
public class InvoiceTextAdapter extends BaseAdapter {
    private Context context;
    private List<String> list = new ArrayList<>();

    public InvoiceTextAdapter(Context context, List<String> list) {
        this.context = context;
        if (list != null) {
            // The elements are copied into the adapter's own list, so later changes to the
            // caller's list don't show here; a null list leaves it empty.
            this.list.addAll(list);
        }
    }

    public InvoiceTextAdapter(Context context, String fpnr) {
        this.context = context;
        if (!TextUtils.isEmpty(fpnr)) {
            // Splits on ASCII or full-width commas and semicolons and on line breaks; e.g. "a,
            // b；;c\n" gives "a", " b", "" and "c", since split drops the trailing empty piece, and
            // the check below trims each piece and drops the empty one, leaving a, b, c.
            for (String item : fpnr.split("[,，;；\\n]")) {
                if (!TextUtils.isEmpty(item.trim())) {
                    list.add(item.trim());
                }
            }
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_invoice_text, parent, false);
        }
        TextView tvText = convertView.findViewById(R.id.tv_invoice_text);
        tvText.setText(list.get(position));
        return convertView;
    }
}
