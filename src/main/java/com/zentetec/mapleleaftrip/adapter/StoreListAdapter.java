/*
 * Lists rental stores, one store_list_item row each, with name, address and business hours. A row
 * tap forwards the current adapter position to the listener set through setOnItemClickLitener. A
 * tap on the distance text opens a RouteNavigationDialog for that store's coordinates and address.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.StoreList;
import com.zentetec.mapleleaftrip.views.RouteNavigationDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.ViewHolder> {
    private Context context;
    /**
     * The adapter keeps the caller's list itself; getItemCount and each bind read it directly.
     */
    private List<StoreList.DataBean> stores;
    private List<String> ossurl;
    /**
     * Replaced by a new dialog on every distance tap, so it holds the last one created.
     */
    RouteNavigationDialog routeNavigationDialog;

    public StoreListAdapter(Context context, List<StoreList.DataBean> stores, List<String> ossurl) {
        this.context = context;
        this.stores = stores;
        this.ossurl = ossurl;
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_list_item, parent, false);
        final ViewHolder mHolder = new ViewHolder(itemView);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.tvAddrname.setText(stores.get(position).getPlaceName());
        holder.tvAddrdetail.setText("地址：" + stores.get(position).getPlaceAddress());
        // Shows the opening and closing times joined by a long dash after the label, for example
        // 09:00—18:00.
        holder.tvDate.setText("营业时间：" + stores.get(position).getStartBusiness() + "—" + stores.get(position).getEndBusiness());
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // Set on every bind, unlike the row listener, so the dialog works even when no row
        // listener is set.
        holder.tvKm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when the row was bound, not getAdapterPosition, so
                // the coordinates come from the item this row showed at bind time.
                routeNavigationDialog = new RouteNavigationDialog(context);
                // Latitude goes first, then longitude, both turned to text by + "", then the
                // address. Swapping the first two points at a different place.
                routeNavigationDialog.showDialog(stores.get(position).getLatitude() + "",
                        stores.get(position).getLongitude() + "", stores.get(position).getPlaceAddress());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_km)
        TextView tvKm;
        @BindView(R.id.iv_map_now)
        ImageView ivMapNow;
        @BindView(R.id.tv_addrname)
        TextView tvAddrname;
        @BindView(R.id.tv_addrdetail)
        TextView tvAddrdetail;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.iv_navigation)
        ImageView ivNavigation;

        /**
         * ButterKnife.bind fills the annotated fields through the generated
         * StoreListAdapter$ViewHolder_ViewBinding and throws if any id is missing from the layout.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //声明接口
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    //声明监听器
    private OnItemClickLitener mOnItemClickLitener;

    //设置接口的方法
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

}
