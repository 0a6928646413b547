/*
 * Shows violation records in a RecyclerView, one layout_violation_item row for each
 * ViolationRecordBean in the list. onCreateViewHolder inflates a row, and the ViewHolder's
 * constructor binds that row's views. onBindViewHolder then fills them from the bean at that
 * position and maps the bean's numeric state to a label, a background and the visibility of ivCir.
 * If a listener is set, it receives clicks together with the holder's current adapter position.
 * The adapter keeps the caller's list object itself rather than a copy.
 */
package com.zentetec.mapleleaftrip.mvp.violation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.mvp.violation.model.bean.ViolationRecordBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/***
 * 违章记录
 */

public class MyViolationRecordAdapter extends RecyclerView.Adapter<MyViolationRecordAdapter.ViewHolder> {
    private Context context;
    private List<ViolationRecordBean> dataLists;
    /**
     * Read only at bind time, so setting it after rows are bound affects only rows bound later.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public MyViolationRecordAdapter(Context context, List<ViolationRecordBean> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row gets layout params from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_violation_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {

        // With no listener, no click handler is installed, and a recycled holder keeps whatever
        // handler an earlier bind gave it.
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time instead of using the bind-time position,
                    // because rows can move after binding; during layout changes it can be
                    // RecyclerView.NO_POSITION.
                    int pos = viewHolder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
        // Appending "" turns a null jh_date into the text "null" instead of passing null to
        // setText.
        viewHolder.tvViolationTime.setText(dataLists.get(position).getJh_date()+"");
        viewHolder.tvOrderNum.setText(dataLists.get(position).getOrderNumber());
        viewHolder.tvCarName.setText(dataLists.get(position).getProductName());
        viewHolder.tvCarNum.setText(dataLists.get(position).getCarNumber());
        // States 0 and 2 both show 待处理 on the same background and differ only in that 2 makes
        // ivCir visible; 1 shows 已处理. A value outside 0 to 2 matches no case, so the recycled
        // holder keeps the text, background and icon visibility of the record it showed before.
        switch (dataLists.get(position).getUsCarViolatstate()) {
            case 0:
                viewHolder.tvViolationStatus.setText("待处理");
                viewHolder.rlViolationStatus.setBackgroundResource(R.drawable.right_round_corner_y_2);
                viewHolder.ivCir.setVisibility(View.GONE);
                break;
            case 1:
                viewHolder.tvViolationStatus.setText("已处理");
                viewHolder.rlViolationStatus.setBackgroundResource(R.drawable.right_round_corner_b);
                viewHolder.ivCir.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.tvViolationStatus.setText("待处理");
                viewHolder.rlViolationStatus.setBackgroundResource(R.drawable.right_round_corner_y_2);
                viewHolder.ivCir.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are drawn.
        return dataLists != null ? dataLists.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_violation_time)
        TextView tvViolationTime;
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.tv_car_name)
        TextView tvCarName;
        @BindView(R.id.tv_car_num)
        TextView tvCarNum;
        @BindView(R.id.tv_violation_status)
        TextView tvViolationStatus;
        @BindView(R.id.iv_cir)
        ImageView ivCir;
        @BindView(R.id.rl_violation_status)
        RelativeLayout rlViolationStatus;

        /**
         * Binding runs here, once per holder, so the fields are set before onBindViewHolder reads
         * them.
         */
        public ViewHolder(View view) {
            super(view);
            //使用ButterKnife必须要加的
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the clicked row view and its adapter position.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
