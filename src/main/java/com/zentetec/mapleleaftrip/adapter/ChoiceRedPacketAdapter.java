/*
 * Binds each unused red packet of the order to a two-line row and passes taps to the caller, which
 * decides what choosing means. The adapter only reads the beans. The chosen flag and the lock
 * value live in the list the caller owns, so after toggling a bean the caller must refresh the
 * adapter before the mark and shading change.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.RedPacketChoiceBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Red packets of the order: name, rule and end date of each, with the amount; the chosen ones (yz
 * flag, toggled by the caller) are marked and locked ones (isUse not 0) are drawn grey.
 */
public class ChoiceRedPacketAdapter extends RecyclerView.Adapter<ChoiceRedPacketAdapter.ViewHolder> {
    private Context context;
    private List<RedPacketChoiceBean.DataBean.UnusedBean> dataLists;
    /**
     * Optional; when unset, taps are only tracked.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public ChoiceRedPacketAdapter(Context context, List<RedPacketChoiceBean.DataBean.UnusedBean> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than failing.
        return dataLists == null ? 0 : dataLists.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_line, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        RedPacketChoiceBean.DataBean.UnusedBean bean = dataLists.get(position);
        holder.tvTitle.setText(bean.getCouponName());
        // Each missing part is dropped along with its separator. Remarks "R" with no end time
        // gives "R  ", and with neither part the line is empty.
        holder.tvContent.setText((bean.getRemarks() == null ? "" : bean.getRemarks() + "  ") + (bean.getEndTime() == null ? "" : bean.getEndTime() + "到期"));
        holder.tvRight.setText("¥" + bean.getCutPrice());
        holder.tvSelect.setVisibility(bean.isYz() ? View.VISIBLE : View.GONE);
        // A chosen item is drawn at full opacity even if it is locked, so a selection never looks
        // disabled.
        holder.itemView.setAlpha(bean.getIsUse() == 0 || bean.isYz() ? 1f : 0.5f);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time rather than captured in onBindViewHolder, since the row may
                // have moved since it was bound. NO_POSITION means the row is being removed or is
                // not yet laid out.
                int pos = holder.getAdapterPosition();
                if (mOnItemClickLitener != null && pos != RecyclerView.NO_POSITION) {
                    mOnItemClickLitener.onItemClick(v, pos);
                }
                // Runs on every tap, whether or not a listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvRight;
        TextView tvSelect;

        public ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvContent = view.findViewById(R.id.tv_content);
            tvRight = view.findViewById(R.id.tv_right);
            tvSelect = view.findViewById(R.id.tv_select);
        }
    }
}
