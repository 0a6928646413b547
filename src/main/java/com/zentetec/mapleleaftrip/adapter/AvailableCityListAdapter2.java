/*
 * Lists the shops of one city, showing name, address and opening hours, with a navigation and a
 * telephone area on each row. A tap on either area calls the listener with the row position and an
 * action type, 1 for navigation and 2 for telephone. The click is then recorded through the
 * Sensors Data analytics helper. AvailableCityListAdapter creates one instance per city row and
 * relays these callbacks outward.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.CardbagGetShopByCityListBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class AvailableCityListAdapter2 extends RecyclerView.Adapter<AvailableCityListAdapter2.ViewHolder> {
    private Context mContext;
    private AvailableCityListAdapter2.OnItemClickListener mOnItemClickLitener;
    private List<CardbagGetShopByCityListBean.DataBean.ShoplistBean> dataList;


    public AvailableCityListAdapter2(Context context, List<CardbagGetShopByCityListBean.DataBean.ShoplistBean> dataList) {
        mContext = context;
        this.dataList = dataList;
    }


    public interface OnItemClickListener {
        /**
         * action_type is 1 for the navigation area and 2 for the telephone area; the code sends no
         * other value.
         */
        void onItemClick(int position, int action_type);
    }


    public void setOnItemClickListener(AvailableCityListAdapter2.OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }


    @Override
    public AvailableCityListAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_available_city_list_2, parent, false);
        return new AvailableCityListAdapter2.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final AvailableCityListAdapter2.ViewHolder holder, final int position) {
        // Opts the holder out of recycling, so the text and listeners set below stay with this
        // shop row.
        holder.setIsRecyclable(false);

        // Concatenation turns a null name into the text "null". Address and hours get fixed
        // prefixes; for example, start 09:00 and end 18:00 give 营业时间：09:00 - 18:00.
        holder.tvName.setText(dataList.get(position).getName()+"");//名称
        holder.tvAddress.setText("地址："+dataList.get(position).getAddress());//地址
        holder.tvTime.setText("营业时间："+dataList.get(position).getStartBusiness()+" - "+dataList.get(position).getEndBusiness());//营业时间


        // Both listeners attach only if a callback was set before this bind; otherwise taps on
        // these areas do nothing.
        if (mOnItemClickLitener != null) {//导航
            holder.llNavigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the value captured when the row was bound.
                    mOnItemClickLitener.onItemClick(position,1);
                    // Tracking runs after the callback, so a callback that throws skips the
                    // analytics record.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            holder.llTelephone.setOnClickListener(new View.OnClickListener() {//拨打电话
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(position,2);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_navigation)
        LinearLayout llNavigation;
        @BindView(R.id.ll_telephone)
        LinearLayout llTelephone;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_time)
        TextView tvTime;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
