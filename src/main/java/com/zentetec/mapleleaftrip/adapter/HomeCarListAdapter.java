/*
 * Feeds a RecyclerView with hot-car cards. onCreateViewHolder inflates home_car_item and binds its
 * views. onBindViewHolder fills the card from the DataBean at that position: image, name, price,
 * three spec labels, up to two optional tag labels and a struck-through original price. The click
 * callback stored by setOnItemClickLitener is read only while a row is being bound, so it has to
 * be set before rows are bound for them to react to clicks. Both lists are shared by reference
 * with the caller.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.HotCar;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.views.CustomRoundAngleImageView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * @desc 热门车辆列表Adapter
 */
public class HomeCarListAdapter extends RecyclerView.Adapter<HomeCarListAdapter.ViewHolder> {
    /**
     * Read directly for the item count and for binding; a caller that changes it has to tell the
     * adapter, or positions will go stale.
     */
    private List<HotCar.DataBean> homeCarLists;
    private Context context;
    /**
     * Element 0 is the base prefix for every image URL; an empty list makes binding throw.
     */
    private List<String> ossUrl;
    /**
     * Optional. While it is null, rows are bound without any click listener.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public HomeCarListAdapter(Context context, List<HotCar.DataBean> homeCarLists, List<String> ossUrl) {
        this.context = context;
        this.homeCarLists = homeCarLists;
        this.ossUrl = ossUrl;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    /**
     * Only rows bound after this call get the listener, because it is attached inside
     * onBindViewHolder.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        return homeCarLists.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent with attachToRoot false: the parent's layout params apply,
        // and RecyclerView attaches the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_car_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        //使用Glide框架加载图片
        Glide.with(context).load(ossUrl.get(0) + homeCarLists.get(i).getPRODUCT_IMAGE()).into(viewHolder.iv_home_car);
        viewHolder.tv_home_carname.setText(homeCarLists.get(i).getPRODUC_TNAME());
        // Replaces the paint's flags with the strike-through flag, so the old price is drawn
        // crossed out.
        viewHolder.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.tv_home_carprice.setText(CommonUtils.doubleTrans(homeCarLists.get(i).getBasicsPrice()));
        viewHolder.tv_label1.setText(homeCarLists.get(i).getOUTPUT_VOLUME());
        viewHolder.tv_label2.setText(homeCarLists.get(i).getVARIABLE_BOX());
        viewHolder.tv_label3.setText(homeCarLists.get(i).getSEAT_NUMBER());
        // 显示多个标签
        if (!"".equals(homeCarLists.get(i).getLabelNameOne()) && homeCarLists.get(i).getLabelNameOne() != null) {
            viewHolder.llLabel1.setVisibility(View.VISIBLE);
            viewHolder.tvNewLabel1.setText(homeCarLists.get(i).getLabelNameOne());
        } else {
            viewHolder.llLabel1.setVisibility(View.GONE);
        }
        if (!"".equals(homeCarLists.get(i).getLabelNameTwo()) && homeCarLists.get(i).getLabelNameTwo() != null) {
            viewHolder.llLabel2.setVisibility(View.VISIBLE);
            viewHolder.tvNewLabel2.setText(homeCarLists.get(i).getLabelNameTwo());
        } else {
            viewHolder.llLabel2.setVisibility(View.GONE);
        }
        // 展示 原价格
        if (homeCarLists.get(i).getIsOpenOldPrice() == 0) {// 不展示
            viewHolder.tvOriginalPrice.setVisibility(View.GONE);
        } else if (homeCarLists.get(i).getOldPrice() == 0.00 || homeCarLists.get(i).getOldPrice() == 0.0) {// 0.00或0.0不展示
            viewHolder.tvOriginalPrice.setVisibility(View.GONE);
        } else { // 展示数值
            viewHolder.tvOriginalPrice.setVisibility(View.VISIBLE);
            viewHolder.tvOriginalPrice.setText(
                    "¥ " + CommonUtils.doubleTrans(homeCarLists.get(i).getOldPrice()) + "/天");
        }

        // Each bind installs a new listener that replaces the previous one on the reused itemView.
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position when the click happens rather than using the bound index
                    // i, so it stays correct after inserts or removals; it can be NO_POSITION (-1)
                    // if the item is being removed.
                    int position = viewHolder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, position);
                    // Reports the click to the analytics helper after the callback has run.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    /**
     * Fields stay package-private so the binding class in this package can fill them when
     * ButterKnife.bind runs.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_home_car)
        CustomRoundAngleImageView iv_home_car;
        @BindView(R.id.tv_home_carname)
        TextView tv_home_carname;
        @BindView(R.id.tv_home_carprice)
        TextView tv_home_carprice;
        @BindView(R.id.tv_label1)
        TextView tv_label1;
        @BindView(R.id.tv_label2)
        TextView tv_label2;
        @BindView(R.id.tv_label3)
        TextView tv_label3;
        @BindView(R.id.ll_label1)
        LinearLayout llLabel1;
        @BindView(R.id.ll_label2)
        LinearLayout llLabel2;
        @BindView(R.id.tv_new_label1)
        TextView tvNewLabel1;
        @BindView(R.id.tv_new_label2)
        TextView tvNewLabel2;
        @BindView(R.id.tv_original_price)// 原价格
        TextView tvOriginalPrice;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
