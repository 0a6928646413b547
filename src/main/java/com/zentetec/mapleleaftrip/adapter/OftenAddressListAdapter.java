/*
 * Lists the user's frequently used addresses in a RecyclerView and forwards row taps and
 * map-button taps to one listener. A row shows a store icon and the store name when the shop type
 * is "1", otherwise another icon and the plain address. Click handlers are attached during
 * binding, and only if a listener is already set, so setOnItemClickListener should be called
 * before rows are bound.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.previouslyAddressBean;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class OftenAddressListAdapter extends RecyclerView.Adapter<OftenAddressListAdapter.ViewHolder>  {
    private Context mContext;
    private OnItemClickListener mOnItemClickLitener;
    List<previouslyAddressBean.DataBean>dataBeanList;

    public OftenAddressListAdapter(Context mContext,List<previouslyAddressBean.DataBean>dataBeanList) {
        this.mContext=mContext;
        this.dataBeanList=dataBeanList;
    }

    /**
     * Callbacks receive the adapter position read at tap time: onItemClick for a tap on the whole
     * row, onItemMapClick for a tap on the map area.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
        void onItemMapClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener OnItemClickLitener){
        this.mOnItemClickLitener=OnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        return  dataBeanList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_often_address,viewGroup,false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        // The null check comes first, so a missing shop type falls to the address branch rather
        // than throwing.
        if(dataBeanList.get(position).getShopType()!=null&&dataBeanList.get(position).getShopType().equals("1")){
            holder.ivType.setImageResource(R.drawable.image_dd);
            holder.tvName.setText(dataBeanList.get(position).getDeliveryOrStoreName());
        }else{
            holder.ivType.setImageResource(R.drawable.image_sm);
            holder.tvName.setText(dataBeanList.get(position).getAddress());
        }
        //tv_dt
        AppUtils.setData(mContext, "ADDRESS_BUTTON_MAP_NAVIGATION", holder.tv_dt, "地图", "#3853C1");
        if(mOnItemClickLitener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens, not when the row was bound, so it
                    // stays correct after items move. RecyclerView returns NO_POSITION (-1) if the
                    // holder is no longer bound.
                    int pos=holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(pos);
                    // The tap is reported to the Sensors Data tracker after the listener has run.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            holder.ll_map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos=holder.getAdapterPosition();
                    mOnItemClickLitener.onItemMapClick(pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_dt)
        TextView tv_dt;
        @BindView(R.id.ll_map)
        LinearLayout ll_map;
        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
