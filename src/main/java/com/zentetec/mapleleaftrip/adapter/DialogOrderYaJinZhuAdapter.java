/*
 * Shows one row per OrderDetail.AlipreauthrecorresultBean, each with a total amount, a payment
 * method and a nested list. onBindViewHolder fills the two labels. It then hands the record's
 * getResult2 items to a new DialogOrderYaJinAdapter set on the row's MyListView.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.views.MyListView;

import java.util.List;

public class DialogOrderYaJinZhuAdapter extends RecyclerView.Adapter<DialogOrderYaJinZhuAdapter.ViewHolder> {
    private OnItemClickLitener mOnItemClickLitener;
    private Context context;
    private String name;
    /**
     * Package-visible backing list, used as given; getItemCount throws if it is null.
     */
    List<OrderDetail.AlipreauthrecorresultBean> alipreauthrecorresultBeans;

    @Override
    public int getItemCount() {
        return alipreauthrecorresultBeans.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lv_yajin)
        MyListView lvYajin;

        @BindView(R.id.tv_all_yz_money)
        TextView tvAllYzMoney;

        @BindView(R.id.tv_yz_type)
        TextView tvYzType;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public DialogOrderYaJinZhuAdapter(Context context, List<OrderDetail.AlipreauthrecorresultBean> alipreauthrecorresultBeans) {
        this.context = context;
        this.alipreauthrecorresultBeans = alipreauthrecorresultBeans;
        this.name = name;
    }

    /**
     * Stores the name, then calls notifyDataSetChanged, which rebinds every visible row.
     */
    public void setName(String name) {
        this.name = name;
        this.notifyDataSetChanged();
    }

    @Override
    public DialogOrderYaJinZhuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_yajin, parent, false);
        DialogOrderYaJinZhuAdapter.ViewHolder vh = new DialogOrderYaJinZhuAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(DialogOrderYaJinZhuAdapter.ViewHolder holder, final int position) {

        // The total is printed after a yuan sign with no number formatting.
        holder.tvAllYzMoney.setText("¥"+alipreauthrecorresultBeans.get(position).getTotalamount());
        holder.tvYzType.setText(alipreauthrecorresultBeans.get(position).getPayment_method());
        // A fresh inner adapter is built on every bind, so the nested rows always come from the
        // record at this position.
        DialogOrderYaJinAdapter dialogOrderYaJinAdapter = new DialogOrderYaJinAdapter(context,alipreauthrecorresultBeans.get(position).getResult2());
        holder.lvYajin.setAdapter(dialogOrderYaJinAdapter);


    }


    public interface OnItemClickLitener {

        void onItemClick(int position, String id);
    }

    /**
     * Stores the listener, replacing any earlier one.
     */
    public void setOnItemClickLitener(OnItemClickLitener OnItemClickLitener) {
        this.mOnItemClickLitener = OnItemClickLitener;
    }

}
