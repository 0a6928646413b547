/*
 * Shows one of two lists of dated, titled entries in a RecyclerView, choosing the source by a type
 * string fixed at construction. The two-argument constructor serves MyInfo messages and leaves
 * type empty. The three-argument one serves MyInfoNotice notices, and when type is "k",
 * getItemCount and onBindViewHolder read that list instead. Every row inflates the same item
 * layout. An optional click listener receives the row view and its current adapter position.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.NewInfoActivity;
import com.zentetec.mapleleaftrip.model.MyInfo;
import com.zentetec.mapleleaftrip.model.MyInfoNotice;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class NewInfoListAdapter extends RecyclerView.Adapter<NewInfoListAdapter.ViewHolder> {
    private Context context;
    private List<MyInfo.DataBean> list1;
    private List<MyInfoNotice.DataBean> list2;
    /**
     * Defaults to empty so the two-argument constructor selects list1; only the exact value "k"
     * selects list2.
     */
    private String type = "";
    private OnItemClickLitener mOnItemClickLitener;

    public NewInfoListAdapter(NewInfoActivity context, List<MyInfo.DataBean> list1) {
        this.context = context;
        this.list1 = list1;
    }

    public NewInfoListAdapter(NewInfoActivity context, List<MyInfoNotice.DataBean> list2, String type) {
        this.context = context;
        this.list2 = list2;
        this.type = type;
    }

    /**
     * Must be called before rows are bound, since onBindViewHolder checks the listener at bind
     * time; rows already bound without it get no click handler.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        // Example: with type "k" and a notice list of 3 entries, the count is 3, whatever list1
        // holds.
        if (type.equals("k")) {
            return list2.size();
        } else
            return list1.size();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_info_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (type.equals("k")) {
            // Notices show their notice title, while messages below show their message title; both
            // show the creation time as returned.
            holder.tv_time.setText(list2.get(position).getCreateTime());
            holder.tv_title.setText(list2.get(position).getNoticeTitle());

        } else {
            holder.tv_time.setText(list1.get(position).getCreateTime());
            holder.tv_title.setText(list1.get(position).getMessageTitle());

        }
        // With no listener nothing is set, so a recycled holder keeps whatever click handler an
        // earlier bind gave it.
        if (mOnItemClickLitener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Reads the position at click time rather than using the bind-time parameter,
                    // so the index stays right after items above were inserted or removed; it can
                    // be RecyclerView.NO_POSITION (-1) while the row is being removed.
                    int position = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                    // Reports the click to Sensors Data analytics after the app callback has run.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_time;
        public TextView tv_title;

        public ViewHolder(View view) {
            super(view);

            // Both text views are looked up once per holder, so each bind only sets text.
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
        }
    }

    /**
     * Receives the clicked row's view and its adapter position at click time.
     */
    public static interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }


}
