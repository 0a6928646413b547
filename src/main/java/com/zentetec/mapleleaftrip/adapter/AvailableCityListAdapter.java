/*
 * Shows a list of cities, each row holding a city name, a current-city marker and a nested list of
 * that city's shops. Every bind builds a new AvailableCityListAdapter2 over the row's shop list.
 * That inner adapter's clicks are relayed to this adapter's listener with the outer city position
 * added. The list given to the constructor is kept by reference and read on every count and bind.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.CardbagGetShopByCityListBean;

import java.util.List;

public class AvailableCityListAdapter extends RecyclerView.Adapter<AvailableCityListAdapter.ViewHolder> {
    private Context mContext;
    private AvailableCityListAdapter.OnItemClickListener mOnItemClickLitener;
    private List<CardbagGetShopByCityListBean.DataBean> dataBeanList;


    public AvailableCityListAdapter(Context context, List<CardbagGetShopByCityListBean.DataBean> dataBeanList) {
        mContext = context;
        this.dataBeanList = dataBeanList;
    }


    public interface OnItemClickListener {
        void onItemClick(int position, int action_type, int position_2);
    }


    /**
     * Set this before rows are bound, because onBindViewHolder checks it at bind time and rows
     * bound while it was null forward nothing.
     */
    public void setOnItemClickListener(AvailableCityListAdapter.OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }


    @Override
    public AvailableCityListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_available_city_list, parent, false);
        return new AvailableCityListAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final AvailableCityListAdapter.ViewHolder holder, final int position) {
        // Keeps this holder out of the recycle pool, so each city row keeps its own views and
        // nested list instead of being reused for another position.
        holder.setIsRecyclable(false);

        // The marker image and the tv label show only when isCurrentcity is exactly 1. Any other
        // value hides both with GONE, which also frees their space.
        if (dataBeanList.get(position).getIsCurrentcity() == 1) {
            holder.image.setVisibility(View.VISIBLE);
            holder.tv.setVisibility(View.VISIBLE);
        } else {
            holder.image.setVisibility(View.GONE);
            holder.tv.setVisibility(View.GONE);
        }

        holder.tvCity.setText(dataBeanList.get(position).getCityName() + "");

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new inner adapter is made on every bind and wraps this city's shop list directly, so
        // edits to that list show after the next bind.
        final AvailableCityListAdapter2 adapter = new AvailableCityListAdapter2(mContext, dataBeanList.get(position).getShoplist());
        holder.recyclerView.setAdapter(adapter);

        if (mOnItemClickLitener != null) {
            adapter.setOnItemClickListener(new AvailableCityListAdapter2.OnItemClickListener() {
                @Override
                public void onItemClick(int position_2, int action_type) {
                    // Passes the city position, then the shop row, then the action type (1
                    // navigation, 2 telephone), so implementers receive the shop row in the second
                    // argument.
                    mOnItemClickLitener.onItemClick(position, position_2, action_type);
                }
            });
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;


        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind runs the matching ViewBinding for this holder and fills the
            // annotated fields; a missing id throws here.
            ButterKnife.bind(this, view);
        }
    }
}
