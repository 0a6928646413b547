/*
 * Shows city names as RecyclerView rows and reports taps on them. onCreateViewHolder inflates
 * item_seckill into a ViewHolder. onBindViewHolder writes the name, picks the selected or
 * unselected look from the item's isType flag, and attaches a click handler that passes the tapped
 * position to the listener. The list given to the constructor is kept by reference, so later
 * changes to it appear only after the adapter is notified.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.CityListSedBean;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class SedMsCityAdapter extends RecyclerView.Adapter<SedMsCityAdapter.ViewHolder> {

    private Context mContext;

    private List<CityListSedBean.DataBean> dataList;//清单数据

    private OnItemClickListener mOnItemClickLitener;

    public SedMsCityAdapter(Context context, List<CityListSedBean.DataBean> datas) {
        this.mContext = context;
        this.dataList = datas;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickLitener = onItemClickListener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_main)
        LinearLayout ll_main;
        @BindView(R.id.tv_name)
        TextView tv_name;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public int getItemCount() {
        // The list must not be null; its size is read without a check.
        return dataList.size();
    }

    @Override
    public SedMsCityAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so RecyclerView adds the row itself; the layout must contain
        // ll_main and tv_name or the holder's binding fails.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_seckill, viewGroup, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }


    @Override
    public void onBindViewHolder(SedMsCityAdapter.ViewHolder viewHolder, int i) {
        viewHolder.tv_name.setText(dataList.get(i).getCityName());

        // Both branches set the background, typeface and colour, so a reused holder never keeps
        // the other state's styling.
        if (dataList.get(i).isType()) {
            viewHolder.ll_main.setBackgroundResource(R.drawable.bg_ms_city_true);
            AppUtils.setTexTypeface65(mContext,viewHolder.tv_name);
            viewHolder.tv_name.setTextColor(Color.parseColor("#291EC0"));
        } else {
            AppUtils.setTexTypeface55(mContext,viewHolder.tv_name);
            viewHolder.ll_main.setBackgroundResource(R.drawable.bg_ms_city_false);
            viewHolder.tv_name.setTextColor(Color.parseColor("#A3A3A3"));
        }

        // The handler is attached only during binding, so a listener set later reaches a row only
        // once it is rebound.
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(v -> {
                // The position is read at tap time instead of using i, so it stays correct after
                // inserts or removals; on NO_POSITION the callback is skipped, but the click is
                // still tracked.
                int position = viewHolder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    mOnItemClickLitener.onItemClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

    }


}
