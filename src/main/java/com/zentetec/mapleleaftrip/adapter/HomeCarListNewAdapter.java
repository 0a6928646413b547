/*
 * Feeds a RecyclerView with one row per hot car followed by a single trailing "more" row.
 * getItemCount and getItemViewType agree that the extra position equals the list size.
 * onCreateViewHolder inflates either a car row or the footer layout according to that type, and
 * onBindViewHolder fills car rows from the matching HotCar.DataBean and the first OSS URL prefix.
 * Taps go to the listener set through setOnItemClickLitener: car rows call onItemClick and the
 * footer calls onMoreClick, each with the holder's adapter position at tap time. The listener must
 * be set before rows are bound, because a row bound while it is null gets no click handler.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.HotCar;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.views.CustomRoundAngleImageView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class HomeCarListNewAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Held by reference, not copied, so after the caller changes it a notify call is needed for
     * the footer to stay at the last position.
     */
    private List<HotCar.DataBean> homeCarLists;
    private static int VIEW_TYPE_FOOTER = 100;
    private static int VIEW_TYPE_CELL = 200;
    /**
     * Only element 0 is read, as the prefix placed before each car's image path. An empty list
     * makes binding a car row throw IndexOutOfBoundsException.
     */
    private List<String> ossUrl;
    private OnItemClickLitener mOnItemClickLitener;

    public HomeCarListNewAdapter(Context context, List<HotCar.DataBean> homeCarLists, List<String> ossUrl) {
        this.context = context;
        this.homeCarLists = homeCarLists;
        this.ossUrl = ossUrl;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        // One more than the data size, to make room for the footer. With 3 cars, positions 0 to 2
        // are cars and position 3 is the footer. An empty list still shows the footer alone.
        return homeCarLists.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        if (position == homeCarLists.size()) {
            // 最后一个item设置为footerView
            return VIEW_TYPE_FOOTER;
        } else {
            return VIEW_TYPE_CELL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any type other than VIEW_TYPE_CELL gets the footer layout, which has no bound views.
        if (viewType == VIEW_TYPE_CELL) {
            RecyclerView.ViewHolder holder;
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_car_item_new_to, parent, false);
            holder = new ViewHolder(view);
            return holder;
        } else {
            RecyclerView.ViewHolder holder;
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_car_item_new_to_two, parent, false);
            holder = new FootHolder(view);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) viewHolder;
            // The image URL is ossUrl[0] joined directly to PRODUCT_IMAGE, so the prefix must
            // carry any separator. Glide cancels an earlier load into the same recycled image
            // view.
            Glide.with(context).load(ossUrl.get(0) + homeCarLists.get(position).getPRODUCT_IMAGE()).into(holder.iv_home_car);
            holder.tv_home_carname.setText(homeCarLists.get(position).getPRODUC_TNAME());
            // Draws the old price struck through. setFlags replaces the paint's existing flags
            // rather than adding to them.
            holder.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_home_carprice.setText(CommonUtils.doubleTrans(homeCarLists.get(position).getBasicsPrice()));
            holder.tv_label1.setText(homeCarLists.get(position).getOUTPUT_VOLUME());
            holder.tv_label2.setText(homeCarLists.get(position).getVARIABLE_BOX());
            holder.tv_label3.setText(homeCarLists.get(position).getSEAT_NUMBER());
            // A spec separator is hidden when the spec value is null or empty. The null test comes
            // first, so equals is never called on null.
            if (homeCarLists.get(position).getOUTPUT_VOLUME() == null || homeCarLists.get(position).getOUTPUT_VOLUME().equals("")) {
            holder.v1.setVisibility(View.GONE);
            }
            if (homeCarLists.get(position).getVARIABLE_BOX() == null || homeCarLists.get(position).getVARIABLE_BOX().equals("")) {
                holder.v2.setVisibility(View.GONE);
            }
            if (homeCarLists.get(position).getSEAT_NUMBER() == null || homeCarLists.get(position).getSEAT_NUMBER().equals("")) {
                holder.v2.setVisibility(View.GONE);
            }

            // A label is shown only for a non-null, non-empty name. The empty test calls equals on
            // the literal, so it is null-safe. Both branches set visibility, so a recycled row
            // never keeps the previous car's label.
            if (!"".equals(homeCarLists.get(position).getLabelNameOne()) && homeCarLists.get(position).getLabelNameOne() != null){
                holder.llLabel1.setVisibility(View.VISIBLE);
                holder.tvNewLabel1.setText(homeCarLists.get(position).getLabelNameOne());
            } else {
                holder.llLabel1.setVisibility(View.GONE);
            }
            if (!"".equals(homeCarLists.get(position).getLabelNameTwo()) && homeCarLists.get(position).getLabelNameTwo() != null){
                holder.llLabel2.setVisibility(View.VISIBLE);
                holder.tvNewLabel2.setText(homeCarLists.get(position).getLabelNameTwo());
            } else {
                holder.llLabel2.setVisibility(View.GONE);
            }

            // An isOpenOldPrice of 0 turns the old price off. Any other value shows it only when
            // getOldPrice is non-zero: an old price of 128 becomes "¥ ", then doubleTrans's text,
            // then "/天".
            if (homeCarLists.get(position).getIsOpenOldPrice() == 0){
                holder.tvOriginalPrice.setVisibility(View.GONE);
            }else {
                if (homeCarLists.get(position).getOldPrice() != 0 && homeCarLists.get(position).getOldPrice() != 0){
                    holder.tvOriginalPrice.setVisibility(View.VISIBLE);
                    holder.tvOriginalPrice.setText("¥ "+CommonUtils.doubleTrans(homeCarLists.get(position).getOldPrice()) + "/天");
                }else {
                    holder.tvOriginalPrice.setVisibility(View.GONE);
                }
            }

            // A new listener is attached on every bind and replaces the one left on the recycled
            // view. The position is read at tap time, so it stays correct after items move; it can
            // be NO_POSITION (-1) while the row is being removed.
            if (mOnItemClickLitener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = holder.getAdapterPosition();
                        mOnItemClickLitener.onItemClick(holder.itemView, pos);
                        // Reports the click to the analytics helper after the callback has run.
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        } else {
            // The footer binds no data; it only wires the onMoreClick callback.
            final FootHolder holder = (FootHolder) viewHolder;
            if (mOnItemClickLitener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = holder.getAdapterPosition();
                        mOnItemClickLitener.onMoreClick(holder.itemView, pos);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        }
    }

    /**
     * The fields are package-private so the binding class can assign them directly.
     * ButterKnife.bind fills them from the inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_home_car)
        CustomRoundAngleImageView iv_home_car;
        @BindView(R.id.tv_home_carname)
        TextView tv_home_carname;
        @BindView(R.id.tv_home_carprice)
        TextView tv_home_carprice;
        @BindView(R.id.tv_label1)
        TextView tv_label1;
        @BindView(R.id.tv_label2)
        TextView tv_label2;
        @BindView(R.id.tv_label3)
        TextView tv_label3;
        @BindView(R.id.ll_label1)
        LinearLayout llLabel1;
        @BindView(R.id.ll_label2)
        LinearLayout llLabel2;
        @BindView(R.id.tv_new_label1)
        TextView tvNewLabel1;
        @BindView(R.id.tv_new_label2)
        TextView tvNewLabel2;
        @BindView(R.id.v_1)
        View v1;
        @BindView(R.id.v_2)
        View v2;
        @BindView(R.id.tv_original_price)
        TextView tvOriginalPrice;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Footer row with no bound views; it only serves as the tap target for onMoreClick.
     */
    public static class FootHolder extends RecyclerView.ViewHolder {

        public FootHolder(View view) {
            super(view);
        }
    }

    /**
     * For onMoreClick the position passed is the footer's, which equals the car count.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onMoreClick(View view, int position);
    }
}
