/*
 * Shows card purchase orders in a RecyclerView, one row per record, with name, status, order
 * number, validity range, amount, creation time and a rounded image. onCreateViewHolder inflates
 * the row and sets the name typeface once per holder. onBindViewHolder fills the fields from the
 * record at that position and loads the image with Glide. The list is kept by reference, so
 * whoever changes it must notify the adapter. A row click reports the holder's current position to
 * the listener set through setOnItemClickListener.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.FyCardOrderListBean;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class PurchaseHistoryListAdapter extends RecyclerView.Adapter<PurchaseHistoryListAdapter.ViewHolder> {

    // 声明一个接口
    public interface OnItemClickListener {
        void onItemClick(int position);

    }

    private Context mContext;
    private List<FyCardOrderListBean.DataBean.RecordsBean> dataList;
    // 声明一个OnItemClickListener 的对象
    private OnItemClickListener mOnItemClickLitener;

    // 在 Adapter 里设置 OnItemClickLitener 的方法
    public void setOnItemClickListener(OnItemClickListener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    public PurchaseHistoryListAdapter(Context mContext, List<FyCardOrderListBean.DataBean.RecordsBean> list) {
        this.mContext = mContext;
        this.dataList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_history, parent, false);
        // 在这里加载字体库
        ViewHolder holder = new ViewHolder(view);
        // The typeface is applied when a holder is created rather than on each bind, because
        // recycled holders keep it; it runs once per holder.
        setupTypefaces(holder);
        return holder;
    }

    private void setupTypefaces(ViewHolder holder) {
        AppUtils.setTexTypeface105(mContext,holder.tv_name);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_name.setText(dataList.get(position).getTradeName());
        holder.tv_xq.setText(dataList.get(position).getOrderStatusName());
        holder.tv_number.setText(dataList.get(position).getOrderNumber());
        // Start and end are joined with a dash, so values "A" and "B" show as "A-B"; a null value
        // shows as the text "null" through string concatenation.
        holder.tv_date_kz.setText(dataList.get(position).getStartTime()+"-"+dataList.get(position).getEndTime());
        holder.tv_money.setText(CommonUtils.formatMoney(dataList.get(position).getOrderAmount()));
        holder.tv_date.setText(dataList.get(position).getCreateTime());
        // The click listener is attached only if one was set before this bind; rows bound earlier
        // pick up a later listener only when they are rebound.
        setClickListeners(holder, position);

        // The corner radius is 10 dp converted to pixels for this screen; the same drawable serves
        // as placeholder while loading and as the image on error.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new RoundedCorners(dip2px(mContext, 10))).placeholder(R.drawable.image_car_mr)
                .error(R.drawable.image_car_mr);
        Glide.with(mContext).load(dataList.get(position).getPassBgImg()).apply(requestOptions).into(holder.iv_image);
    }

    private void setClickListeners(ViewHolder holder, int position) {
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time rather than captured at bind, because rows
                // can move after binding. NO_POSITION means the row was removed or is pending
                // layout, so the callback is skipped, but the click is still tracked.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    mOnItemClickLitener.onItemClick(pos);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Converts dp to pixels and rounds to nearest by adding 0.5 before the int cast truncates: 10
     * dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Inner (non-static) class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_xq)
        TextView tv_xq;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.tv_date_kz)
        TextView tv_date_kz;
        @BindView(R.id.tv_money)
        TextView tv_money;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
