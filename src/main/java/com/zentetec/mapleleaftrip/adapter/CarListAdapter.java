/*
 * Fills a RecyclerView of products from a list of ProductList.DataBean. Each row's image is loaded
 * with Glide from the ossurl prefix plus the item's image path, and the name, spec, price, label,
 * rating and stock views are filled from the item. An item's type picks one of two arrangements in
 * the same row layout: type 1 shows iv_mahe and iv_wh and hides the rating block, and any other
 * type does the reverse. Taps on the row, on iv_wh and on ll_car_over go to three separate
 * callbacks of one listener. The listener and url are read when a row is bound.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class CarListAdapter extends RecyclerView.Adapter<CarListAdapter.ViewHolder> {
    /**
     * Joined to each item's image path by plain string concatenation. Changing it through setUrl
     * affects only rows bound afterwards.
     */
    private String ossurl;

    public void setUrl(String ossurl) {
        this.ossurl = ossurl;
    }

    private Context context;
    private List<ProductList.DataBean> cars;

    public CarListAdapter(Context context, List<ProductList.DataBean> cars, String ossurl) {
        this.context = context;
        this.cars = cars;
        this.ossurl = ossurl;
    }


    private OnItemClickLitener mOnItemClickLitener;


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_car_over)
        TextView tvCarOver;
        @BindView(R.id.tv_flag_line)
        View tvFlagLine;
        @BindView(R.id.tv_flag2_line)
        View tvFlag2Line;
        @BindView(R.id.tv_label1)
        TextView tvLabel1;
        @BindView(R.id.tv_label2)
        TextView tvLabel2;
        @BindView(R.id.ll_lable)
        LinearLayout llLable;
        @BindView(R.id.tv_rmb)
        TextView tvRmb;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_original)
        TextView tvOriginal;
        @BindView(R.id.ll_r)
        LinearLayout llR;

        @BindView(R.id.rl_bg)
        RelativeLayout rl_bg;
        @BindView(R.id.iv_car)
        ImageView iv_car;

        @BindView(R.id.iv_mahe)
        ImageView iv_mahe;

        @BindView(R.id.tv_carname)
        TextView tv_carname;
        @BindView(R.id.tv_flag)
        TextView tv_flag;
        @BindView(R.id.tv_flag2)
        TextView tv_flag2;
        @BindView(R.id.tv_flag3)
        TextView tv_flag3;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.ll_car_over)
        LinearLayout ll_car_over;
        @BindView(R.id.ll_assessment)
        LinearLayout ll_assessment;
        @BindView(R.id.ll_ping)
        LinearLayout ll_ping;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.iv_count)
        ImageView iv_count;

        @BindView(R.id.tv_assessment)
        TextView tv_assessment;
        @BindView(R.id.tv_evaluate)
        TextView tv_evaluate;

        @BindView(R.id.iv_wh)
        ImageView iv_wh;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }


    /**
     * onItemClick fires for taps on the whole row, onSampleCars for taps on ll_car_over and onMhWh
     * for taps on iv_wh. Each receives getAdapterPosition read at tap time, which RecyclerView
     * reports as NO_POSITION (-1) when the item is no longer in the adapter.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onSampleCars(int adapterPosition);

        void onMhWh(int adapterPosition);
    }


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.car_item_new, parent,
                false);

        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The URL is ossurl immediately followed by the image path with no separator added. If
        // ossurl is null, Java string concatenation puts the text null at the front.
        Glide.with(context).load(ossurl + cars.get(position).getProductImage()).into(holder.iv_car);

        // Both branches set every view they touch to a definite visibility and background, because
        // a recycled holder keeps whatever state the previous item left.
        if (cars.get(position).getType() == 1) {
            holder.tvDay.setText("/均价");
            holder.ll_ping.setVisibility(View.GONE);
            holder.iv_mahe.setVisibility(View.VISIBLE);
            holder.tvFlagLine.setVisibility(View.GONE);
            holder.tvFlag2Line.setVisibility(View.GONE);
            holder.iv_wh.setVisibility(View.VISIBLE);
            holder.rl_bg.setBackground(context.getResources().getDrawable(R.drawable.bg_mh_to_car));
        } else {
            holder.tvDay.setText("/天");
            holder.iv_wh.setVisibility(View.GONE);
            holder.ll_ping.setVisibility(View.VISIBLE);
            holder.iv_mahe.setVisibility(View.GONE);
            holder.tvFlagLine.setVisibility(View.VISIBLE);
            holder.tvFlag2Line.setVisibility(View.VISIBLE);
            holder.rl_bg.setBackground(context.getResources().getDrawable(R.drawable.ic_car_item_bg_1));
        }


        holder.tv_carname.setText(cars.get(position).getProductName());
        holder.tv_flag.setText(cars.get(position).getOutputVolume());
        holder.tv_flag2.setText(cars.get(position).getVariableBox());
        holder.tv_flag3.setText(cars.get(position).getSeatNumber());
        holder.tv_price.setText((CommonUtils.doubleTrans(cars.get(position).getBasicsPrice())));


        // The strike-through flag is applied on every bind, so whenever the original price is
        // shown it is crossed out. Whether it is shown is decided by the check below.
        holder.tvOriginal.setText("¥" + cars.get(position).getOldPrice() + "/天");
        holder.tvOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tv_evaluate.setText("客户评价 " + cars.get(position).getEvaluationQty());

        // The original price shows only when isOpenOldPrice and oldPrice are both nonzero. For
        // example, isOpenOldPrice 1 with oldPrice 0 hides it. INVISIBLE is used so the row keeps
        // the space the text would take.
        if (cars.get(position).getIsOpenOldPrice() != 0 && cars.get(position).getOldPrice() != 0) {
            holder.tvOriginal.setVisibility(View.VISIBLE);
        } else {
            holder.tvOriginal.setVisibility(View.INVISIBLE);
        }

        // A canUseInventory string equal to exactly "0" shows ll_car_over, which is also the tap
        // target for onSampleCars. Any other value hides that block but keeps its space.
        if (cars.get(position).getCanUseInventory().equals("0")) {
            holder.ll_car_over.setVisibility(View.VISIBLE);

        } else {
            holder.ll_car_over.setVisibility(View.INVISIBLE);
        }
        // Each of the first two labels shows only when its text is non-empty and non-null.
        // Otherwise GONE removes the label from the layout entirely.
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
        // The count badge needs a non-null labelNameThreeisFlg, a halfYearRent that is not the
        // empty string, and a flag equal to "1". If any check fails, both tv_count and iv_count
        // are hidden; if all pass but labelNameThree is null, the badge shows empty text.
        if (cars.get(position).getLabelNameThreeisFlg() != null && !"".equals(cars.get(position).getHalfYearRent())) {
            if ("1".equals(cars.get(position).getLabelNameThreeisFlg())) {
                holder.tv_count.setVisibility(View.VISIBLE);
                holder.iv_count.setVisibility(View.VISIBLE);
                if (cars.get(position).getLabelNameThree() == null) {
                    holder.tv_count.setText("");
                } else {
                    holder.tv_count.setText(cars.get(position).getLabelNameThree());
                }
            } else {
                holder.tv_count.setVisibility(View.INVISIBLE);
                holder.iv_count.setVisibility(View.INVISIBLE);
            }

        } else {
            holder.tv_count.setVisibility(View.INVISIBLE);
            holder.iv_count.setVisibility(View.INVISIBLE);
        }

        // A handler is attached only if a listener exists at bind time. Each rebind replaces the
        // previous anonymous handler on the same view.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not taken from the bind-time
                    // position, so it follows items that have moved since binding.
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }

            });
        }

        if (mOnItemClickLitener != null) {
            holder.iv_wh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same tap-time position lookup as the row click but reports through
                    // onMhWh. Type 1 rows are the only ones where iv_wh is visible.
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onMhWh(pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }

            });
        }


        if (mOnItemClickLitener != null) {
            holder.ll_car_over.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports through onSampleCars with the tap-time position. The block is
                    // visible only when inventory equals "0".
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onSampleCars(pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }

            });
        }
    }


}
