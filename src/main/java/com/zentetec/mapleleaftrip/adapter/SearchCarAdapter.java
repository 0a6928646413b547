/*
 * Shows direct-rental car search results in a RecyclerView: product name, an image whose URL is
 * ossurl plus the product's image path, the base price, and the saving against the old price. The
 * saving block is visible only when the old price exceeds the base price. setOssurl should be
 * called before rows bind, because a null prefix is concatenated as the text "null". A click
 * reports the holder's current position to the listener.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.SearchResultBean;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.math.BigDecimal;
import java.util.List;

//布局直租车型  搜索
public class SearchCarAdapter extends RecyclerView.Adapter<SearchCarAdapter.ViewHolder> {

    // 声明一个接口
    public interface OnItemClickLitener {
        void onItemClick(int position);
    }

    private Context context;
    private List<SearchResultBean.DataBean.RentDataBean> rentDataBeanList;
    /**
     * Prefix prepended to each product image path when the row binds; changing it affects only
     * rows bound afterwards.
     */
    private String ossurl;
    // 声明一个OnItemClickLitener 的对象
    private OnItemClickLitener mOnItemClickLitener;

    // 在 Adapter 里设置 OnItemClickLitener 的方法
    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    public String getOssurl() {
        return ossurl;
    }

    public void setOssurl(String ossurl) {
        this.ossurl = ossurl;
    }

    public SearchCarAdapter(Context context, List<SearchResultBean.DataBean.RentDataBean> rentDataBeanList) {
        this.rentDataBeanList = rentDataBeanList;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_car_, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(rentDataBeanList.get(position).getProductName());
        Glide.with(context).load(ossurl+rentDataBeanList.get(position).getProductImage()).into(holder.ivPic);
        holder.tvPrice.setText(CommonUtils.formatMoney(rentDataBeanList.get(position).getBasicsPrice()));

        // Both prices arrive as decimal strings; the BigDecimal constructor throws on null or
        // non-numeric text, so each record needs valid values for both.
        String string1 = rentDataBeanList.get(position).getBasicsPrice();
        String oldPrice = rentDataBeanList.get(position).getOldPrice();

        BigDecimal num1 = new BigDecimal(string1);
        BigDecimal num2 = new BigDecimal(oldPrice);
        // Saving is old minus base, rounded half up to two places: old "299.00", base "259.995"
        // gives 39.005, which rounds to 39.01.
        BigDecimal difference = num2.subtract(num1).setScale(2, BigDecimal.ROUND_HALF_UP);
        double value = difference.doubleValue();
        Log.e("----------",""+value);
        // The rounded BigDecimal is turned back into text, for example "39.01", before formatting.
        holder.tvMoney.setText(CommonUtils.formatMoney(""+difference));

        // A zero or negative saving hides the block: base "300", old "280" gives -20.00, which is
        // hidden, while 39.01 shows it.
        if (value<0||value==0){
            holder.ll_yj.setVisibility(View.GONE);
        }else {
            holder.ll_yj.setVisibility(View.VISIBLE);
        }

        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time so that moves after binding are reflected; the position
                    // is passed on without a NO_POSITION check.
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return rentDataBeanList.size();
    }

    /**
     * tvRmb and tvDay are bound, but onBindViewHolder never writes to them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_rmb)
        TextView tvRmb;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.ll_yj)
        LinearLayout ll_yj;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
