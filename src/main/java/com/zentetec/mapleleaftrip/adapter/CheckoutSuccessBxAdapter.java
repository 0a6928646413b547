/*
 * Lists insurance options in two-line rows: the name as the title, the explanation below it and
 * the price on the right. Each bind attaches a click listener that forwards the clicked view and
 * the holder's current row to the listener set through setOnItemClickLitener, then records the
 * click for analytics. The adapter holds no selection, so what a tap does depends entirely on that
 * listener.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.BxBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Insurances that can still be added after the order is paid: name and price of each; a tap is
 * reported with its row and opens the insurance's page.
 */
public class CheckoutSuccessBxAdapter extends RecyclerView.Adapter<CheckoutSuccessBxAdapter.ViewHolder> {
    private Context context;
    private List<BxBean.DataBean.InsuranceListBean> dataLists;
    /**
     * Null until set; taps are then only tracked.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public CheckoutSuccessBxAdapter(Context context, List<BxBean.DataBean.InsuranceListBean> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return dataLists == null ? 0 : dataLists.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_line, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        BxBean.DataBean.InsuranceListBean bean = dataLists.get(position);
        holder.tvTitle.setText(bean.getInsuranceName());
        holder.tvContent.setText(bean.getInsuranceExplain());
        // The bean's price is appended after a ¥ sign with no formatting of its own.
        holder.tvRight.setText("¥" + bean.getInsurancePrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, so the listener gets the row as it is
                // now. The call is skipped when there is no listener or the holder has no
                // position.
                int pos = holder.getAdapterPosition();
                if (mOnItemClickLitener != null && pos != RecyclerView.NO_POSITION) {
                    mOnItemClickLitener.onItemClick(v, pos);
                }
                // Runs for every tap, including those that reach no listener.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Caches the row's views so each bind avoids repeating the lookups.
     */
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
