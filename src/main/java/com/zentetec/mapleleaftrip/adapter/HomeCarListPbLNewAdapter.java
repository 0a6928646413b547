/*
 * Shows a list of car products in a RecyclerView, one card per ProductListBean. The constructor
 * keeps the caller's list by reference and loads two typefaces from assets once.
 * onCreateViewHolder inflates the card and the ViewHolder binds its views through ButterKnife.
 * onBindViewHolder then fills every view from the item at that position: a rounded image loaded
 * with Glide, texts, a struck-through original price, tag chips, and backgrounds chosen by package
 * id, company type and stock. Click handlers are wired only if a listener was set before the row
 * is bound, and they report the holder's position at click time.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.WaterFallListBean;
import com.zentetec.mapleleaftrip.utils.BigDecimalUtils;
import com.zentetec.mapleleaftrip.views.FlowLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class HomeCarListPbLNewAdapter extends RecyclerView.Adapter<HomeCarListPbLNewAdapter.ViewHolder> {
    private Context context;
    private List<String> ossUrl;
    /**
     * Held by reference and never copied, so getItemCount reads its current size; it must not be
     * null.
     */
    private List<WaterFallListBean.DataBean.ProductListBean> homeCarLists;

    /**
     * Stays null until setOnItemClickLitener is called; onBindViewHolder checks it each time it
     * binds a row.
     */
    private HomeCarListPbLNewAdapter.OnItemClickLitener mOnItemClickLitener;

    /**
     * Heavy and medium weights, created once in the constructor so every bind reuses the same two
     * objects.
     */
    Typeface typeFace1;
    Typeface typeFace2;


    public HomeCarListPbLNewAdapter(Context context, List<WaterFallListBean.DataBean.ProductListBean> homeCarLists) {
        this.context = context;
        this.homeCarLists = homeCarLists;
        // 加粗
        typeFace1 = Typeface.createFromAsset(context.getAssets(), "fonts/AlibabaPuHuiTi-3-105-Heavy.ttf");
        typeFace2 = Typeface.createFromAsset(context.getAssets(), "fonts/AlibabaPuHuiTi-3-65-Medium.ttf");

    }

    /**
     * Only rows bound after this call get click handlers, because the listener is checked during
     * binding.
     */
    public void setOnItemClickLitener(HomeCarListPbLNewAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        return homeCarLists.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to itself; the parent is still
        // passed so the layout params resolve.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_car_item_new_to_pbl, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        //利用setTypeface函数将字体进行设置
        holder.tv_date_hour.setTypeface(typeFace1);
        holder.tv_date_1.setTypeface(typeFace2);
        holder.tv_date_2.setTypeface(typeFace2);
        holder.tvPrice.setTypeface(typeFace1);
        holder.name.setTypeface(typeFace1);
        holder.tvCarModelName.setTypeface(typeFace2);
        holder.tvSeatNumber.setTypeface(typeFace2);
        holder.tvOutputVolume.setTypeface(typeFace2);
        holder.tvVariableBox.setTypeface(typeFace2);
        holder.itemTvMoneyStart.setTypeface(typeFace2);
        holder.tv_text_jgrl.setTypeface(typeFace2);
        holder.item_tv_money_yuan.setTypeface(typeFace2);

        // FitCenter scales the bitmap to fit inside the view while keeping its aspect ratio.
        RequestOptions requestOptions = new RequestOptions().transform(new FitCenter());
        Glide.with(context)
                .asBitmap()
                .load(homeCarLists.get(position).getProductImageV55())
                .error(R.drawable.image_car_mr)
                .apply(requestOptions)
                .into(new BitmapImageViewTarget(holder.ivImage) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The plain bitmap is set first and then replaced by a rounded copy of the
                        // same bitmap.
                        super.setResource(resource);
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // The corner radius of 18dp is converted to pixels, e.g. 54px at a density
                        // of 3.0.
                        circularBitmapDrawable.setCornerRadius(dip2px(context, 18));
                        holder.ivImage.setImageDrawable(circularBitmapDrawable);
                    }
                });

        holder.name.setText(homeCarLists.get(position).getProductName());
        // Concatenating with an empty string turns whatever the getter returns into text; a null
        // value becomes the text "null".
        holder.tvCarModelName.setText("" + homeCarLists.get(position).getCarModle());
        holder.tvSeatNumber.setText("" + homeCarLists.get(position).getSeatNumber());
        holder.tvOutputVolume.setText(homeCarLists.get(position).getOutputVolume());
        holder.tvVariableBox.setText(homeCarLists.get(position).getVariableBox());

        holder.item_tv_money_yuan.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The text is set even when the view is hidden further down.
        holder.item_tv_money_yuan.setText("¥" + homeCarLists.get(position).getBasicsPrice());

        // null, "", "0", "0.0" and "0.00" all count as no original price, which hides the
        // struck-through text.
        if (homeCarLists.get(position).getBasicsPrice() != null && !homeCarLists.get(position).getBasicsPrice().equals("") && !homeCarLists.get(position).getBasicsPrice().equals("0") && !homeCarLists.get(position).getBasicsPrice().equals("0.0") && !homeCarLists.get(position).getBasicsPrice().equals("0.00")) {
            // 有原价
            if (BigDecimalUtils.compare(homeCarLists.get(position).getBasicsPrice(), homeCarLists.get(position).getProductPrice())) {
                // Shown only when BigDecimalUtils.compare returns true for the basics price
                // against the product price.
                holder.item_tv_money_yuan.setVisibility(View.VISIBLE);
            } else {
                holder.item_tv_money_yuan.setVisibility(View.GONE);
            }
        } else {
            // 无原价
            holder.item_tv_money_yuan.setVisibility(View.GONE);
        }

        // 清除所有从缓存加载的view
        holder.flowLayout.removeAllViews();
        // Adds one chip per tab string, so three tags give three chips and an empty list leaves
        // the layout empty.
        for (int i = 0; i < homeCarLists.get(position).getTabList().size(); i++) {
            holder.flowLayout.addView(buildLayoutView(homeCarLists.get(position).getTabList().get(i)));
        }

        holder.tvPrice.setText(homeCarLists.get(position).getProductPrice());

        // A package id of 0 clears the image background. Any other id shows the badge background
        // only if the image URL is non-empty.
        if (homeCarLists.get(position).getPackageId() == 0) {
            holder.rlImageBg.setBackgroundResource(0);
        } else {
            if (homeCarLists.get(position).getProductImageV55() != null && !homeCarLists.get(position).getProductImageV55().equals("")) {
                holder.rlImageBg.setBackgroundResource(R.drawable.ic_bsj_bg);
            } else {
                holder.rlImageBg.setBackgroundResource(0);
            }

        }
        // Visibility is reset on every bind. A company type of 1 picks image_fyyx and any other
        // value picks image_fyzy.
        holder.image_fyyx.setVisibility(View.VISIBLE);
        if (homeCarLists.get(position).getCompanyType() == 1) {
            holder.image_fyyx.setImageResource(R.drawable.image_fyyx);
        } else {
            holder.image_fyyx.setImageResource(R.drawable.image_fyzy);
        }

        // Stock uses the same empty and zero rules as the price and gives three states. With stock
        // and a rentable date, the card shows the notice background and the date banner. With
        // stock and no date, it shows the normal background and hides the banner. With no stock,
        // it shows a third background and hides the banner.
        if (homeCarLists.get(position).getStock() != null && !homeCarLists.get(position).getStock().equals("") && !homeCarLists.get(position).getStock().equals("0") && !homeCarLists.get(position).getStock().equals("0.0") && !homeCarLists.get(position).getStock().equals("0.00")) {
            if (homeCarLists.get(position).getRentableDate() != null && !homeCarLists.get(position).getRentableDate().equals("")) {
                // 通知
                holder.ll_main.setBackgroundResource(R.drawable.bg_zu_tz);
                holder.rl_zm_niu.setVisibility(View.VISIBLE);
                holder.tv_date_hour.setText(homeCarLists.get(position).getRentableDate());
            } else {
                // 正常状态
                holder.ll_main.setBackgroundResource(R.drawable.bg_zu_zc);
                holder.rl_zm_niu.setVisibility(View.GONE);
            }
        } else {
            // 无库存
            holder.ll_main.setBackgroundResource(R.drawable.bg_zu_zm);
            holder.rl_zm_niu.setVisibility(View.GONE);
        }

        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time, since the bound position can be stale
                    // after inserts or removals. It may be RecyclerView.NO_POSITION for a row
                    // being removed, and that value is passed on unchanged.
                    int position = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                    // The click is handed to the analytics tracking helper after the callback
                    // returns.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // The ll_jgrl area reports through onJgrLClick rather than onItemClick.
            holder.ll_jgrl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    mOnItemClickLitener.onJgrLClick(holder.itemView, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Inflated without a parent so the chip gets its layout params from the FlowLayout when it is
     * added. Each call returns a new view.
     */
    private View buildLayoutView(String text) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.item_text_3, null);
        TextView tv = view.findViewById(R.id.item_tv);
        tv.setText(text);
        return view;
    }

    private View buildLayoutView2() {
        return LayoutInflater.from(context).inflate(R.layout.item_image, null);
    }


    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onJgrLClick(View view, int position);

        void onMoreClick(View view, int position);
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter. Its annotated fields are
     * null until ButterKnife.bind runs in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_main)
        LinearLayout ll_main;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.image_zm)
        ImageView image_zm;
        @BindView(R.id.iv_yx_b)
        ImageView image_fyyx;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.item_tv_money_yuan)
        TextView item_tv_money_yuan;

        @BindView(R.id.flowLayout)
        FlowLayout flowLayout;

        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.item_tv_money_start)
        TextView itemTvMoneyStart;
        @BindView(R.id.tv_text_jgrl)
        TextView tv_text_jgrl;
        @BindView(R.id.ll_jgrl)
        LinearLayout ll_jgrl;

        @BindView(R.id.rl_image_bg)
        RelativeLayout rlImageBg;
        @BindView(R.id.tv_car_model_name)
        TextView tvCarModelName;
        @BindView(R.id.tv_variable_box)
        TextView tvVariableBox;
        @BindView(R.id.tv_seat_number)
        TextView tvSeatNumber;
        @BindView(R.id.tv_output_volume)
        TextView tvOutputVolume;
        @BindView(R.id.rl_zm_niu)
        RelativeLayout rl_zm_niu;
        @BindView(R.id.tv_date_hour)
        TextView tv_date_hour;
        @BindView(R.id.tv_date_1)
        TextView tv_date_1;
        @BindView(R.id.tv_date_2)
        TextView tv_date_2;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from the row and throws if any required view is missing.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Converts density-independent pixels to whole pixels using the screen density.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds non-negative values to the nearest pixel. For example,
        // 18dp at a density of 1.5 gives 27.5, which becomes 27, and at 2.0 gives 36.5, which
        // becomes 36.
        return (int) (dpValue * scale + 0.5f);
    }
}
