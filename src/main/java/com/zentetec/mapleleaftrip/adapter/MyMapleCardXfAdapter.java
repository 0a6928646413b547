/*
 * Lists a card's consumption records in a RecyclerView. Each row shows the creation time, car
 * order number, product name and operated amount with a yen sign. The caller's list is kept by
 * reference, and each row is inflated from item_my_maple_card_xf. When a listener is set before
 * binding, a tap on a row reports its position, and the click is also passed to the analytics
 * tracker.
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
import com.zentetec.mapleleaftrip.model.MyCardConsumptionListBean;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class MyMapleCardXfAdapter extends RecyclerView.Adapter<MyMapleCardXfAdapter.ViewHolder> {
    private List<MyCardConsumptionListBean.DataBean.RecordsBean> dataList;
    private Context mContext;


    private OnItemClickListener mOnItemClickLitener;

    public MyMapleCardXfAdapter(Context context, List<MyCardConsumptionListBean.DataBean.RecordsBean> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    //定义接口
    public interface OnItemClickListener {
        /**
         * Receives only the tapped row's position, not its view.
         */
        void onItemClick(int position);

    }


    //设置接口方法
    public void setOnItemClickListener(OnItemClickListener mOnItemClickLitener) {
        // Rows bound while the listener was null keep no click handler until they are bound again.
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public MyMapleCardXfAdapter.ViewHolder onCreateViewHolder(ViewGroup p, int viewType) {
        View view = LayoutInflater.from(p.getContext())
                .inflate(R.layout.item_my_maple_card_xf, p, false);
        return new MyMapleCardXfAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyMapleCardXfAdapter.ViewHolder holder, int position) {
        // Marked non-recyclable, so this holder is not handed to another position when it scrolls
        // away.
        holder.setIsRecyclable(false);
        holder.tv_date.setText(dataList.get(position).getCreateTime());
        holder.tv_order_num.setText(dataList.get(position).getCarOrderNumber());
        // The amount is formatted by CommonUtils.formatMoney and then prefixed with the yen sign.
        holder.tv_money.setText("¥"+CommonUtils.formatMoney(dataList.get(position).getOperatorAmount()));
        holder.name.setText(dataList.get(position).getProductName());

        //如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, so it reflects moves made after binding.
                    int adapterPosition = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(adapterPosition);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_order_num)
        TextView tv_order_num;
        @BindView(R.id.tv_money)
        TextView tv_money;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
