/*
 * Fills a vertical list of rental car products, one row for each DataBean, with name, discount,
 * daily price, specification texts, a rounded product image, wrapped tag labels and a nested
 * horizontal list of daily prices. onCreateViewHolder inflates the row and the ViewHolder's view
 * binding fills its fields. onBindViewHolder then reads everything from dataList at the given
 * position. For each bind it builds a fresh SedTypeCarCmAdapter for the nested list, and it fills
 * the tag FlowLayout through buildLayoutView. The Context given to the constructor is used for
 * fonts, image loading, inflating tags and converting dp to pixels.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.CarListSedBean;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.views.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SedTypeCarAdapter extends RecyclerView.Adapter<SedTypeCarAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list is read directly with no copy, so the row count and row contents always
     * reflect its current entries.
     */
    private List<CarListSedBean.DataBean> dataList;

    public SedTypeCarAdapter(Context context, List<CarListSedBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    private OnItemClickListener mOnItemClickLitener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        // The adapter shows exactly as many rows as dataList holds, and an empty list shows none.
        return dataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the row root's layout params from the
        // RecyclerView and leaves attaching the row to the RecyclerView itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_type_sed, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Fonts are set again on every bind because holders are reused across positions; the
        // number in each helper name selects which typeface the helper applies.
        AppUtils.setTexTypeface105(context, holder.tv_name);
        AppUtils.setTexTypeface65(context, holder.tvCarModelName);
        AppUtils.setTexTypeface65(context, holder.tvSeatNumber);
        AppUtils.setTexTypeface65(context, holder.tvOutputVolume);
        AppUtils.setTexTypeface65(context, holder.tvVariableBox);
        AppUtils.setTexTypeface85(context, holder.tv_money);
        AppUtils.setTexTypeface65(context, holder.tv_zk);
        // A discount value is shown with a fixed suffix appended.
        holder.tv_zk.setText(dataList.get(position).getDiscount() + "折");
        holder.tv_money.setText(CommonUtils.formatMoney(dataList.get(position).getDailyPrice()));
        holder.tv_name.setText(dataList.get(position).getProductName());
        // Holders are reused, so the tags of the row previously shown in this holder must be
        // removed first, or they would pile up with each bind.
        holder.flowLayout.removeAllViews();
        // One tag view is added for each tag in order, and an empty tag list leaves the FlowLayout
        // empty.
        for (int i = 0; i < dataList.get(position).getTagList().size(); i++) {
            holder.flowLayout.addView(buildLayoutView(dataList.get(position).getTagList().get(i)));
        }
        // Concatenating with an empty string turns the getter's value into text whatever its type,
        // so setText always receives a CharSequence.
        holder.tvCarModelName.setText(dataList.get(position).getCarModelName() + "");
        holder.tvSeatNumber.setText(dataList.get(position).getSeatNum() + "");
        holder.tvOutputVolume.setText(dataList.get(position).getDisplacement());
        holder.tvVariableBox.setText(dataList.get(position).getTransmission());
        // FitCenter scales the loaded image to fit inside the target view while keeping its aspect
        // ratio.
        RequestOptions requestOptions = new RequestOptions().transform(new FitCenter());
        // asBitmap makes setResource receive a Bitmap that the rounding factory can wrap; if the
        // load fails, image_car_mr is shown and setResource is not called.
        Glide.with(context).asBitmap().
                load(dataList.get(position).getProductImg()).error(R.drawable.image_car_mr).apply(requestOptions).into(new BitmapImageViewTarget(holder.itemImage) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The superclass first shows the plain bitmap, and the rounded drawable
                        // made from the same bitmap then replaces it with 18dp corners.
                        super.setResource(resource);
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(dip2px(context, 18));
                        holder.itemImage.setImageDrawable(circularBitmapDrawable);
                    }
                }
        );
        // Each bind gives the nested list a new horizontal layout manager, so it scrolls sideways
        // inside the vertical list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        holder.rl_rl.setLayoutManager(layoutManager);
        // The price calendar entries are copied into a new list, so the nested adapter never
        // shares the bean's own list.
        List<CarListSedBean.DataBean.PriceCalendarRentBean> list = new ArrayList<>();
        list.addAll(dataList.get(position).getPriceCalendarRent());
        SedTypeCarCmAdapter sedTypeCarCmAdapter = new SedTypeCarCmAdapter(context, list);
        holder.rl_rl.setAdapter(sedTypeCarCmAdapter);
    }

    private View buildLayoutView(String name) {
        // Inflating with a null parent means the layout attributes of item_text_3's root are not
        // turned into layout params, and addView then gives the tag the FlowLayout's default
        // params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_text_3, null);
        TextView tv = view.findViewById(R.id.item_tv);
        tv.setText(name);
        return view;
    }

    /**
     * Converts density-independent pixels to whole pixels, rounding to nearest for positive
     * values: at density 2.625, 18dp gives 18 * 2.625 + 0.5 = 47.75, which truncates to 47.
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5F);
    }


    /**
     * An inner class, so each holder keeps a reference to the adapter instance that created it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_zk)
        TextView tv_zk;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.flowLayout)
        FlowLayout flowLayout;
        @BindView(R.id.rl_rl)
        RecyclerView rl_rl;

        @BindView(R.id.tv_car_model_name)
        TextView tvCarModelName;

        @BindView(R.id.tv_variable_box)
        TextView tvVariableBox;

        @BindView(R.id.tv_seat_number)
        TextView tvSeatNumber;

        @BindView(R.id.tv_output_volume)
        TextView tvOutputVolume;

        public ViewHolder(View view) {
            super(view);
            // Binding fills the annotated fields from the row view and must finish before
            // onBindViewHolder touches them.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
