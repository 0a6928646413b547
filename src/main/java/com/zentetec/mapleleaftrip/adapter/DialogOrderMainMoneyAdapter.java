/*
 * Lists the payment records of an order, one row per record, each with date, amount, payment
 * method, an optional voucher count and a nested list of that record's lines. onBindViewHolder
 * turns each record's numeric type and string code into a method label. It then hands the record's
 * result2 list to a fresh DialogOrderMainCAdapter for the inner list. Only the voucher row reports
 * taps, through the listener set before binding.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.OrderDailsPayInfoListBean;
import com.zentetec.mapleleaftrip.views.MyListView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class DialogOrderMainMoneyAdapter extends RecyclerView.Adapter<DialogOrderMainMoneyAdapter.ViewHolder> {
    public interface OnItemClickLitener {
        void onItemClick(int position);//条目的点击
    }
    private OnItemClickLitener mOnItemClickLitener;
    private Context context;
    /**
     * Kept without copying, so getItemCount reflects the caller's current list size.
     */
    List<OrderDailsPayInfoListBean.DataBean> list;
    /**
     * Replaced on every bind, so it refers to the inner adapter of the row bound last.
     */
    private DialogOrderMainCAdapter dialogOrderMainCAdapter;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public DialogOrderMainMoneyAdapter(Context context, List<OrderDailsPayInfoListBean.DataBean> list) {
        this.context = context;
        this.list=list;
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_order_main_money, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The divider above the first row is made INVISIBLE rather than GONE, so it keeps its
        // space while hidden.
        if(position==0){
            holder.view.setVisibility(View.INVISIBLE);
        }else{
            holder.view.setVisibility(View.VISIBLE);
        }
        // A null or empty photo list hides the voucher row; three photos show "3个凭证".
        if(list.get(position).getSlrPhotos()==null||list.get(position).getSlrPhotos().size()==0){
            holder.rl_pay_pz.setVisibility(View.GONE);
        }else{
            holder.rl_pay_pz.setVisibility(View.VISIBLE);
            holder.tv_pz_num.setText(list.get(position).getSlrPhotos().size()+"个凭证");
        }
        holder.tvDate.setText(list.get(position).getDealTime());
        holder.tvMoney.setText("¥"+list.get(position).getTotalMoney());
        // The same code string maps to different labels depending on daiType: "4" gets a combined
        // wallet label under type 1 but the wallet-only label under type 2, and "0" is listed only
        // for type 2.
        if(list.get(position).getDaiType()==1){
            // A null code shows the generic payment-method heading before any equals call runs on
            // it.
            if(list.get(position).getDaiPayType()==null){
                holder.tvPayType.setText("支付方式");
            }else if(list.get(position).getDaiPayType().equals("1")){
                holder.tvPayType.setText("微信支付");
            }else if(list.get(position).getDaiPayType().equals("2")){
                holder.tvPayType.setText("支付宝支付");
            }else if(list.get(position).getDaiPayType().equals("3")){
                holder.tvPayType.setText("钱包+微信支付");
            }else if(list.get(position).getDaiPayType().equals("4")){
                holder.tvPayType.setText("钱包+支付宝支付");
            }else if(list.get(position).getDaiPayType().equals("5")){
                holder.tvPayType.setText("储值卡支付");
            }else if(list.get(position).getDaiPayType().equals("6")){
                holder.tvPayType.setText("钱包支付");
            }

        }else if(list.get(position).getDaiType()==2){
            if(list.get(position).getDaiPayType()==null){
                holder.tvPayType.setText("支付方式");
            }else if(list.get(position).getDaiPayType().equals("0")){
                holder.tvPayType.setText("线下支付");
            }else if(list.get(position).getDaiPayType().equals("1")){
                holder.tvPayType.setText("微信支付");
            }else if(list.get(position).getDaiPayType().equals("2")){
                holder.tvPayType.setText("支付宝支付");
            }else if(list.get(position).getDaiPayType().equals("3")){
                holder.tvPayType.setText("线上招行支付");
            }else if(list.get(position).getDaiPayType().equals("4")){
                holder.tvPayType.setText("钱包支付");
            }
        }

        // Each bind builds a new inner adapter from this record's result2 list, so the nested list
        // shows only this record's lines.
        dialogOrderMainCAdapter=new DialogOrderMainCAdapter(context,list.get(position).getResult2());
        holder.lv_pay_money.setAdapter(dialogOrderMainCAdapter);

        //点击事件
        if (mOnItemClickLitener != null) {
            holder.rl_pay_pz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, so it matches the row's current
                    // place in the adapter rather than the one at bind time.
                    int pos=holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }
    }


    /**
     * Static, so holders keep no reference to the adapter; ButterKnife fills the annotated fields
     * in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lv_pay_money)
        MyListView lv_pay_money;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_pay_type)
        TextView tvPayType;
        @BindView(R.id.tv_pz_num)
        TextView tv_pz_num;
        @BindView(R.id.rl_pay_pz)
        RelativeLayout rl_pay_pz;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
