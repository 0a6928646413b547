/*
 * Shows the rent sort options as a single-choice list. Each row shows the option's name, and the
 * entry whose type flag is true gets the highlight colour, a visible icon and the heavier
 * typeface. Tapping an unselected row moves the flag to that entry and passes the number of
 * selected entries to the listener, if one is set. It then redraws every row. The selection state
 * lives only in the beans of the list passed in.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.FilterCriteriaBean;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 功能描述：租车列表排序选项适配器
 */
public class CarListRentAdapter extends RecyclerView.Adapter<CarListRentAdapter.ViewHolder> {
    private Context context;
    /**
     * The list is held by reference, not copied, and the click handler writes the selection flag
     * straight into these beans, so the caller's list sees every change.
     */
    private List<FilterCriteriaBean.RentSortBean> dataList;
    private OnItemClickLitener mOnItemClickLitener;
    public CarListRentAdapter(Context context, List<FilterCriteriaBean.RentSortBean> dataList,OnItemClickLitener mOnItemClickLitener) {
        this.context = context;
        this.dataList = dataList;
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    //点击回调
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    @Override
    public int getItemCount() {
        // dataList must not be null here, because unlike the notice adapters this count has no
        // null check.
        return dataList.size();
    }//返回数据数量

    @NonNull
    @Override
    public CarListRentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_car_list_rent, viewGroup, false);
        return new CarListRentAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CarListRentAdapter.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        viewHolder.tv.setText(dataList.get(i).getName());
        // Both branches set the colour, the icon visibility and the typeface, so a recycled row
        // takes on the current entry's look rather than keeping the previous one's.
        if(dataList.get(i).getType()){
            viewHolder.tv.setTextColor(ContextCompat.getColor(context, R.color.c_291ec));
            viewHolder.iv.setVisibility(View.VISIBLE);
            AppUtils.setTexTypeface85(context,viewHolder.tv);
        }else{
            viewHolder.tv.setTextColor(ContextCompat.getColor(context, R.color.c_a3a3a3));
            viewHolder.iv.setVisibility(View.GONE);
            AppUtils.setTexTypeface65(context,viewHolder.tv);
        }

        viewHolder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the row that is already selected only reaches the tracking call, with
                // no flag change, no listener call and no redraw.
                if(dataList.get(i).getType()){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }else{
                    // Clearing every flag before setting the tapped one keeps the list
                    // single-choice.
                    for(int j=0;j<dataList.size();j++){
                        dataList.get(j).setType(false);

                    }
                    dataList.get(i).setType(true);
                }

                if (mOnItemClickLitener != null) {
                    //回调
                    int h = 0;
                    // h counts the entries whose flag is true, and after the clear-and-set above
                    // it is 1. For example, with four options and the third one tapped, only index
                    // 2 is true.
                    for (int j=0;j<dataList.size();j++){
                        if(dataList.get(j).getType()){
                            h = h + 1;
                        }
                    }
                    mOnItemClickLitener.onItemClick(h);
                }
                // Redraws all rows, since both the old and the new selection change their look.
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
    }


    public  static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ll)
        RelativeLayout ll;

        @BindView(R.id.iv)
        ImageView iv;

        @BindView(R.id.tv)
        TextView tv;//名称

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    //回调
    public interface OnItemClickLitener {
        void onItemClick( int i);
    }

}
