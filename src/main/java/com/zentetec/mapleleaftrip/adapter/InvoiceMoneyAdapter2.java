/*
 * Lists the orders of an invoice record in a ListView, one order per row. Each row shows the
 * issuer from getKpf and the amount from getKkpzje, passed through CommonUtils.formatMoney with
 * "元" appended. Below them sits a nested list that InvoiceTextAdapter builds by splitting getFpnr.
 * getView finds the row's three views through InvoiceMoneyAdapter's ViewHolder.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.InvoiceParticularsBean;
import com.zentetec.mapleleaftrip.utils.CommonUtils;

import java.util.List;

/**
 * Same rows as InvoiceMoneyAdapter (issuer, amount, nested invoice contents), for an invoice
 * already applied for, whose orders come with the invoice record instead of from the billing call.
 */
public class InvoiceMoneyAdapter2 extends BaseAdapter {
    private Context context;
    private List<InvoiceParticularsBean.DataBean.OrdersDetailBean> ordersDetail;

    public InvoiceMoneyAdapter2(Context context, List<InvoiceParticularsBean.DataBean.OrdersDetailBean> ordersDetail) {
        this.context = context;
        this.ordersDetail = ordersDetail;
    }

    @Override
    public int getCount() {
        // A null order list from the record gives zero rows, so nothing is drawn.
        return ordersDetail == null ? 0 : ordersDetail.size();
    }

    @Override
    public Object getItem(int position) {
        return ordersDetail.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Same row layout and holder as InvoiceMoneyAdapter.
        view = LayoutInflater.from(context).inflate(R.layout.item_invoice_detail_number, null);
        InvoiceMoneyAdapter.ViewHolder holder = new InvoiceMoneyAdapter.ViewHolder(view);
        InvoiceParticularsBean.DataBean.OrdersDetailBean bean = ordersDetail.get(position);
        // Each row gets a new InvoiceTextAdapter that splits this order's fpnr into lines; an
        // empty or null fpnr gives an empty nested list.
        holder.listView.setAdapter(new InvoiceTextAdapter(context, bean.getFpnr()));
        holder.tvCompany.setText(bean.getKpf());
        holder.tvMoney.setText(CommonUtils.formatMoney(bean.getKkpzje()) + "元");
        return view;
    }
}
