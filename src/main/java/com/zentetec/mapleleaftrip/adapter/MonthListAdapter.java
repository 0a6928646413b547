/*
 * Lists month options in a RecyclerView, showing each DataBean's label and a "可用…天" line built
 * from its value, and reports taps by adapter position to an optional listener. onBindViewHolder
 * picks a highlighted or plain style from each item's status flag. The caller's list is stored by
 * reference, so later changes appear after a notify call.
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
import com.zentetec.mapleleaftrip.model.CreateMonthsBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class MonthListAdapter extends RecyclerView.Adapter<MonthListAdapter.ViewHolder> {

    /**
     * Must be non-null, since getItemCount reads its size.
     */
    private List<CreateMonthsBean.DataBean> dataBeanList;
    private Context mContext;
    private OnItemClickListener mOnItemClickLitener;

    public MonthListAdapter(Context context, List<CreateMonthsBean.DataBean> list) {
        super();
        this.mContext = context;
        this.dataBeanList = list;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        View holderView = LayoutInflater.from(arg0.getContext()).inflate(R.layout.item_month_bottom, arg0, false);
        ViewHolder holder = new ViewHolder(holderView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Keeps the holder out of reuse for other positions while the flag is set.
        holder.setIsRecyclable(false);

        // Status true gives the bg_long_month_true background with a #07259E title and #6B80D3
        // content. False gives bg_long_month with #666666 and #999999. Both branches set all three
        // views, so a rebound row never keeps the other look.
        if (dataBeanList.get(position).isStatus()) {
            holder.ll_bg.setBackgroundResource(R.drawable.bg_long_month_true);
            holder.tv_title.setTextColor(Color.parseColor("#07259E"));
            holder.tv_content.setTextColor(Color.parseColor("#6B80D3"));
        } else {
            holder.ll_bg.setBackgroundResource(R.drawable.bg_long_month);
            holder.tv_title.setTextColor(Color.parseColor("#666666"));
            holder.tv_content.setTextColor(Color.parseColor("#999999"));
        }

        holder.tv_title.setText(dataBeanList.get(position).getLabel());
        // A value of 30 is shown as "可用30天".
        holder.tv_content.setText("可用" + dataBeanList.get(position).getValue() + "天");

        // Without a listener at bind time, the row gets no click handler.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position at click time, so it follows moves; it is -1 if the holder is no
                    // longer bound.
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.ll_bg)
        LinearLayout ll_bg;

        public ViewHolder(View convertView) {
            super(convertView);
            // Fills the three @BindView fields from the inflated item_month_bottom view.
            ButterKnife.bind(this, convertView);
        }

    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
