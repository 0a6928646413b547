/*
 * Shows one ListView row per payment made by others for an order, on the two-line row layout with
 * title, content and right-hand text. getView recycles rows through a ViewHolder kept in the
 * view's tag. It then writes a running label, the payment date and the amount.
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
 * Payments others made for this order (代付): when each was paid, and how much, as the order detail lists them.
 */
public class OrderPayUserAdapter extends BaseAdapter {
    private Context context;
    private List<OrderDetail.DaiPaiListBean> dates;

    public OrderPayUserAdapter(Context context, List<OrderDetail.DaiPaiListBean> dates) {
        this.context = context;
        this.dates = dates;
    }

    @Override
    public int getCount() {
        // A null payment list shows no rows.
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_two_line, parent, false);
            holder = new ViewHolder(convertView);
            // The holder is stored in the tag, so a recycled row skips the findViewById calls.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderDetail.DaiPaiListBean bean = dates.get(position);
        // The server sends only when each payment landed and its amount; number them in order.
        holder.tvTitle.setText("代付" + (position + 1));
        holder.tvContent.setText(bean.getPaymentSuccessDate());
        // The amount is shown as the server sends it, after a "¥" sign.
        holder.tvRight.setText("¥" + bean.getTotalMoney());
        return convertView;
    }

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
