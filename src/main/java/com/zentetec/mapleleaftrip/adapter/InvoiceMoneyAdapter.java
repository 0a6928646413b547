/*
 * Builds one ListView row per order. Each row shows the kpf text, the kkpzje amount formatted with
 * a "元" suffix, and a nested list whose InvoiceTextAdapter is fed from that order's fpnr. getView
 * inflates a fresh row and holder on every call, ignoring the view passed in, and creates a new
 * nested adapter each time.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.BillingBean;
import com.zentetec.mapleleaftrip.model.ProductDetail;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.views.MyListView;

import java.util.List;

public class InvoiceMoneyAdapter extends BaseAdapter {
    private Context context;

    private ProductDetail dates;
    /**
     * Refers only to the nested adapter of the most recently built row, because each getView call
     * replaces it.
     */
    private InvoiceTextAdapter invoiceTextAdapter;
    private List<BillingBean.DataBean.OrderListBean> orderDetailsBeanList;

    public InvoiceMoneyAdapter(Context context, List<BillingBean.DataBean.OrderListBean> orderDetailsBeanList) {
        this.context = context;
        this.orderDetailsBeanList = orderDetailsBeanList;

    }

    @Override
    public int getCount() {
        return orderDetailsBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }



    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Inflating with a null root means the layout parameters declared on the row's root
        // element are not applied.
        view = LayoutInflater.from(context).inflate(R.layout.item_invoice_detail_number, null);

        ViewHolder holder = new ViewHolder(view);
        invoiceTextAdapter = new InvoiceTextAdapter(context, orderDetailsBeanList.get(position).getFpnr());
        holder.listView.setAdapter(invoiceTextAdapter);

        holder.tvCompany.setText(orderDetailsBeanList.get(position).getKpf());
        holder.tvMoney.setText(CommonUtils.formatMoney(orderDetailsBeanList.get(position).getKkpzje()) + "元");


        return view;
    }


    /**
     * The holder is created per getView call and not stored on the view, so it only serves to bind
     * the fields for that single call.
     */
    static class ViewHolder {

        @BindView(R.id.lv_invoice)
        MyListView listView;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
