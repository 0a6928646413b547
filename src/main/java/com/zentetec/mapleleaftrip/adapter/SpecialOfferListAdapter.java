/*
 * Shows a list of discounted rental cars in a RecyclerView, one item_special_offer row per
 * product. Each bind loads the car photo with Glide from the shared image prefix plus the
 * product's image path, then fills the name, specs and price. It also decides whether the
 * struck-through old price, the out-of-stock overlay and the two optional labels are visible. A
 * tap on a row is forwarded, with its current adapter position, to the listener set through
 * setOnItemClickLitener.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.ProductList;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class SpecialOfferListAdapter extends RecyclerView.Adapter<SpecialOfferListAdapter.ViewHolder> {
    private Context context;
    /**
     * The adapter keeps the caller's list itself, and getItemCount reads its size on each call, so
     * callers that change the list must notify the adapter.
     */
    private List<ProductList.DataBean> cars;
    private String ossurl;

    public SpecialOfferListAdapter(Context context, List<ProductList.DataBean> cars, String ossurl) {
        this.context = context;
        this.cars = cars;
        this.ossurl = ossurl;
    }

    /**
     * Only changes the stored prefix; rows already on screen keep their old images until they are
     * bound again.
     */
    public void setUrl(String ossurl) {
        this.ossurl = ossurl;
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_special_offer, parent, false);
        final ViewHolder mHolder = new ViewHolder(itemView);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The prefix and the image path are joined by plain string concatenation, so any separator
        // between them must already be in one of the two.
        Glide.with(context).load(ossurl + cars.get(position).getProductImage()).into(holder.ivCar);


        holder.tvCarname.setText(cars.get(position).getProductName());
        holder.tvFlag.setText(cars.get(position).getOutputVolume());
        holder.tvFlag2.setText(cars.get(position).getVariableBox());
        holder.tvFlag3.setText(cars.get(position).getSeatNumber());

        holder.tvPrice.setText(CommonUtils.doubleTrans(cars.get(position).getBasicsPrice()));
        holder.tvOriginal.setText("¥" + cars.get(position).getOldPrice() + "/天");
        // setFlags replaces the paint's whole flag set with the strike-through flag, rather than
        // adding it to the flags already there.
        holder.tvOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The old price is hidden if the switch is 0 or the price itself is 0, so oldPrice 0 with
        // the switch on still hides it. INVISIBLE keeps its space, so the row layout does not
        // shift.
        if (cars.get(position).getIsOpenOldPrice() == 0 || cars.get(position).getOldPrice() == 0) {
            holder.tvOriginal.setVisibility(View.INVISIBLE);
        } else {
            holder.tvOriginal.setVisibility(View.VISIBLE);
        }
        // Only the exact string "0" shows the out-of-stock overlay; any other value hides it while
        // keeping its space.
        if (cars.get(position).getCanUseInventory().equals("0")) {
            holder.llCarOver.setVisibility(View.VISIBLE);
        } else {
            holder.llCarOver.setVisibility(View.INVISIBLE);
        }
        // A label shows only when its name is non-null and non-empty. Otherwise GONE also frees
        // the space it took.
        if (!"".equals(cars.get(position).getLabelNameOne()) && cars.get(position).getLabelNameOne() != null) {
            holder.tvLabel1.setVisibility(View.VISIBLE);
            holder.tvLabel1.setText(cars.get(position).getLabelNameOne());
        } else {
            holder.tvLabel1.setVisibility(View.GONE);
        }
        if (!"".equals(cars.get(position).getLabelNameTwo()) && cars.get(position).getLabelNameTwo() != null) {
            holder.tvLabel2.setVisibility(View.VISIBLE);
            holder.tvLabel2.setText(cars.get(position).getLabelNameTwo());
        } else {
            holder.tvLabel2.setVisibility(View.GONE);
        }
        // The listener is attached only if one is set when this row is bound; setting it later
        // affects only rows bound after that.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the position at click time, not the one captured at
                    // bind, and can be RecyclerView.NO_POSITION while the row is being removed.
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_carname)
        TextView tvCarname;
        @BindView(R.id.tv_flag)
        TextView tvFlag;
        @BindView(R.id.tv_flag_line)
        View tvFlagLine;
        @BindView(R.id.tv_flag2)
        TextView tvFlag2;
        @BindView(R.id.tv_flag2_line)
        View tvFlag2Line;
        @BindView(R.id.tv_flag3)
        TextView tvFlag3;
        @BindView(R.id.tv_label1)
        TextView tvLabel1;
        @BindView(R.id.tv_label2)
        TextView tvLabel2;
        @BindView(R.id.ll_lable)
        LinearLayout llLable;
        @BindView(R.id.tv_rmb)
        TextView tvRmb;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_original)
        TextView tvOriginal;
        @BindView(R.id.ll_r)
        LinearLayout llR;
        @BindView(R.id.iv_car)
        ImageView ivCar;
        @BindView(R.id.tv_car_over)
        TextView tvCarOver;
        @BindView(R.id.ll_car_over)
        LinearLayout llCarOver;

        /**
         * Binding happens in the constructor, so every field is set before onBindViewHolder first
         * uses the holder.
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
