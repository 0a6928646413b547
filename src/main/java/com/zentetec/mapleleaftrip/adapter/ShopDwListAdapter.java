/*
 * Lists shops, one row for each SearchStoreList.DataBean, showing the shop name and its address in
 * two typefaces. When a listener was set before binding, tapping anywhere on a row reports that
 * row's current adapter position to the listener and then records the click for analytics.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.SearchStoreList;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class ShopDwListAdapter extends RecyclerView.Adapter<ShopDwListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The caller's list is used directly, so the count and texts follow its current contents.
     */
    private List<SearchStoreList.DataBean> dataBeanList;

    public ShopDwListAdapter(Context context, List<SearchStoreList.DataBean> dataBeanList) {
        this.mContext = context;
        this.dataBeanList = dataBeanList;
    }

    private OnItemClickListener mOnItemClickLitener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params, without attaching, because the
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_home_dw, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Marking the holder as not recyclable stops RecyclerView from putting it back in its pool
        // for reuse at another position once it scrolls away.
        holder.setIsRecyclable(false);
        AppUtils.setTexTypeface55(mContext,holder.tv_address);
        AppUtils.setTexTypeface85(mContext,holder.tv_name);
        holder.tv_name.setText(dataBeanList.get(position).getShopName());
        holder.tv_address.setText(dataBeanList.get(position).getShopAdress());
        // The click handler is attached only if a listener already exists when the row is bound,
        // so rows bound before setOnItemClickListener is called stay without one.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reading the position at click time keeps it correct after the list changes;
                    // it is NO_POSITION (-1) when the item has been removed and the layout is
                    // still pending.
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_address)
        TextView tv_address;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the adapter position of the tapped shop row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
