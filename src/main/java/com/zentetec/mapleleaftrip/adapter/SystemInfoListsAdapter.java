/*
 * Binds SmsMessageBean messages to item_system_info rows. Click handling is set again on each
 * bind. Rows whose contentUrl is non-empty get a listener that passes the item view and current
 * position; other rows lose any listener. The caller decides what to do with the link.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.SmsMessageBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * System messages, like InfoListsAdapter's notice rows but for the SMS message list: time, title
 * and text of each message. Only a message with a link shows "查看详情" and reacts to a tap.
 */
public class SystemInfoListsAdapter extends RecyclerView.Adapter<SystemInfoListsAdapter.ViewHolder> {
    private Context context;
    private List<SmsMessageBean.DataBean> dataLists;
    private OnItemClickLitener mOnItemClickLitener;                                //点击监听

    public SystemInfoListsAdapter(Context context, List<SmsMessageBean.DataBean> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvTitle;
        TextView tvContent;
        TextView tvDetails;

        public ViewHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tv_time);
            tvTitle = view.findViewById(R.id.tv_title);
            tvContent = view.findViewById(R.id.tv_content);
            tvDetails = view.findViewById(R.id.tv_details);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    /*
     * 设置点击监听
     */
    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    @Override
    public int getItemCount() {
        // The list must not be null.
        return dataLists.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_system_info, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        SmsMessageBean.DataBean bean = dataLists.get(position);
        holder.tvTime.setText(bean.getSendTime());
        holder.tvTitle.setText(bean.getTitle());
        holder.tvContent.setText(bean.getContent());
        // TextUtils.isEmpty treats null and "" alike, so either means the message has no link.
        boolean hasLink = !TextUtils.isEmpty(bean.getContentUrl());
        holder.tvDetails.setVisibility(hasLink ? View.VISIBLE : View.GONE);
        if (hasLink) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (mOnItemClickLitener != null && pos != RecyclerView.NO_POSITION) {
                        // holder.itemView is passed rather than v, so the caller always gets the
                        // whole row.
                        mOnItemClickLitener.onItemClick(holder.itemView, pos);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            // A recycled holder may still carry the listener from a linked message, so it is
            // removed. Otherwise tapping a plain message would report it.
            holder.itemView.setOnClickListener(null);
            // Clearing the listener does not turn off clickability, so clickable is turned off as
            // well, stopping press feedback on plain rows.
            holder.itemView.setClickable(false);
        }
    }
}
