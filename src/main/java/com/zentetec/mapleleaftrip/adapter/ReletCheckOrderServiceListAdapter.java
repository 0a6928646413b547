/*
 * Lists service options in a RecyclerView, each row a label built from the service's daily price
 * plus a checkbox. The checked row is the index held in the first element of the caller's
 * selectPosion list. To change the selection, the caller updates that element and notifies the
 * adapter. A click hands the row view and its current position to the listener, and the caller
 * then decides what to select.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.Enjoyment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class ReletCheckOrderServiceListAdapter extends RecyclerView.Adapter<ReletCheckOrderServiceListAdapter.ViewHolder> {

    // 声明一个接口
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
    private Context context;
    private List<Enjoyment.DataBean> dataLists;
    /**
     * Shared with the caller and read only at index 0, so it must hold at least one element or
     * get(0) throws.
     */
    private List<Integer> selectPosion;
    // 声明一个OnItemClickLitener 的对象
    private OnItemClickLitener mOnItemClickLitener;

    // 在 Adapter 里设置 OnItemClickLitener 的方法
    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    public ReletCheckOrderServiceListAdapter(Context context, List<Enjoyment.DataBean> dataLists, List<Integer> selectPosion) {
        this.context = context;
        this.dataLists = dataLists;
        this.selectPosion=selectPosion;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relet_check_order_service, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText("尊享服务"+dataLists.get(position).getServiceMoney()+"元每天");
        // The Integer is unboxed for the comparison, so a null element throws. Example: with [2],
        // row 2 is checked and all others are unchecked. Both branches set the state explicitly
        // because recycled holders keep their previous check state.
        if (position==selectPosion.get(0)){
            holder.cb.setChecked(true);
        }else {
            holder.cb.setChecked(false);
        }

        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current position is passed on without a NO_POSITION check, so the
                    // listener must cope with -1 for a row that was removed.
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }

    /**
     * tv_logo is bound here, but onBindViewHolder never sets it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.cb)
        CheckBox cb;
        @BindView(R.id.tv_logo)
        TextView tv_logo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
