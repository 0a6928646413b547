/*
 * Feeds a RecyclerView from a list of product beans, where each bean's type chooses between a
 * product card and a single-image row. getItemViewType maps the bean type to a view type, and
 * onCreateViewHolder inflates the matching layout into a ViewHolder or FootWHolder.
 * onBindViewHolder then fills that holder from the bean at the same position. Images load through
 * Glide and get rounded corners once decoded, and tags are inflated into a FlowLayout. Clicks go
 * to an OnItemClickLitener, which must be set before rows are bound, because listeners are
 * attached only during binding.
 */
package com.zentetec.mapleleaftrip.adapter;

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

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.CarListBean;
import com.zentetec.mapleleaftrip.utils.BigDecimalUtils;
import com.zentetec.mapleleaftrip.views.FlowLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class ProductListNewAdapter extends RecyclerView.Adapter {
    /**
     * Besides being distinct from each other, both values must also differ from 0, the view type
     * getItemViewType returns for unknown bean types.
     */
    private static int VIEW_TYPE_CELL = 200;
    private static int VIEW_TYPE_FOOTER = 100;
    private OnItemClickLitener mOnItemClickLitener;
    private Context context;
    /**
     * The caller's list is stored, not copied, and every position indexes straight into it, so the
     * caller must follow any change with a RecyclerView notify call.
     */
    private List<CarListBean.DataBean.ProductListBean> dataBeanList;
    /**
     * Loaded from the heavy font asset; applied to the hour text, the price and the title.
     */
    Typeface typeFace1 ;
    /**
     * Loaded from the medium font asset; applied to the remaining text views of a product card.
     */
    Typeface typeFace2 ;

    /**
     * Both typefaces are read from assets once here rather than on each bind; if an asset file is
     * missing, createFromAsset throws and construction fails.
     */
    public ProductListNewAdapter(Context context, List<CarListBean.DataBean.ProductListBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
        typeFace1 =Typeface.createFromAsset(context.getAssets(), "fonts/AlibabaPuHuiTi-3-105-Heavy.ttf");
        typeFace2 =Typeface.createFromAsset(context.getAssets(), "fonts/AlibabaPuHuiTi-3-65-Medium.ttf");
    }

    //define interface，需要的接口
    public interface OnItemClickLitener {
        /**
         * Receives the whole card view and its adapter position at tap time.
         */
        void onItemClick(View view, int position);

        /**
         * Fired by taps on the image area (rlImageBg), but only on cards whose isIsPorsche is
         * false.
         */
        void onItemClickTime(int position);

        void onItemClickLlJgrl(int position);

        void onItemClickZm(int position);

        void onItemClickHd(int position);

        /**
         * Fired by taps anywhere on a FootWHolder row.
         */
        void onItemClickGG(int position);
    }

    /**
     * Rows bound before this call keep the listeners they already had, or none; rows get the new
     * callback only when they are bound again.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    //返回的 view type(的值)一定不能重复
    @Override
    public int getItemViewType(int position) {
        // Example: a bean with type 0 yields 200 (product card), type 1 yields 100 (FootWHolder),
        // and any other type yields 0.
        int type = dataBeanList.get(position).getType();
        switch (type) {
            case 0:
                return VIEW_TYPE_CELL;
            case 1:
                return VIEW_TYPE_FOOTER;
            default:
                return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_CELL) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_product_list_new, parent, false);
            return new ViewHolder(view);
        } else if (viewType == VIEW_TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_gg, parent, false);
            return new FootWHolder(view);
        } else {
            // Unknown view types, such as the 0 fallback, also get the product card layout, so
            // onBindViewHolder binds them as products.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_product_list_new, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        // Dispatch depends on the holder's class, not on the view type, so fallback rows are
        // filled like product cards.
        if (baseHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) baseHolder;
            holder.tv_date_hour.setTypeface(typeFace1);
            holder.tv_date_1.setTypeface(typeFace2);
            holder.tv_date_2.setTypeface(typeFace2);
            holder.itemTvMoney.setTypeface(typeFace1);
            holder.itemTvTitle.setTypeface(typeFace1);
            holder.tvCarModelName.setTypeface(typeFace2);
            holder.tvSeatNumber.setTypeface(typeFace2);
            holder.tvOutputVolume.setTypeface(typeFace2);
            holder.tvVariableBox.setTypeface(typeFace2);
            holder.itemTvMoneyStart.setTypeface(typeFace2);
            holder.tv_text_jgrl.setTypeface(typeFace2);
            holder.item_tv_money_yuan.setTypeface(typeFace2);
            // FitCenter scales the whole image to fit inside the view; if the load fails, Glide
            // shows image_car_mr instead.
            RequestOptions options = new RequestOptions().transform(new FitCenter());
            Glide.with(context).asBitmap().load(dataBeanList.get(position).getProductImageV55()).error(R.drawable.image_car_mr)
                    .apply(options)
                    .into(new BitmapImageViewTarget(holder.itemImage) {
                        @Override
                        protected void setResource(Bitmap bitmap) {
                            // The default bitmap is replaced at once by a rounded copy with an 18
                            // dp corner radius, converted to pixels for this device by dip2px.
                            super.setResource(bitmap);
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
                            circularBitmapDrawable.setCornerRadius(dip2px(context, 18));
                            holder.itemImage.setImageDrawable(circularBitmapDrawable);
                        }
                    });

            holder.itemTvTitle.setText(dataBeanList.get(position).getProductName());
            // Concatenating with "" gives setText a String whatever type the getter returns.
            holder.tvCarModelName.setText(dataBeanList.get(position).getCarModle() + "");//车型名称
            holder.tvSeatNumber.setText(dataBeanList.get(position).getSeatNumber() + "");//座位数
            holder.tvOutputVolume.setText(dataBeanList.get(position).getEnergyType());

            holder.tvVariableBox.setText(dataBeanList.get(position).getVariableBox());  //变速箱

            holder.itemTvMoney.setText(dataBeanList.get(position).getProductPrice());
            holder.item_tv_money_yuan.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            holder.item_tv_money_yuan.setText("¥" +dataBeanList.get(position).getBasicsPrice());

            // The struck-through basics price stays visible only when it is non-null, non-empty,
            // not "0", "0.0" or "0.00", and BigDecimalUtils.compare(basics price, product price)
            // returns true. Every path sets the visibility, so a recycled row never carries over
            // the previous state.
            if (dataBeanList.get(position).getBasicsPrice() != null && !dataBeanList.get(position).getBasicsPrice().equals("") &&
                    !dataBeanList.get(position).getBasicsPrice().equals("0") &&  !dataBeanList.get(position).getBasicsPrice().equals("0.0")
                    && !dataBeanList.get(position).getBasicsPrice().equals("0.00") ) {
                if (BigDecimalUtils.compare(dataBeanList.get(position).getBasicsPrice(),dataBeanList.get(position).getProductPrice())){
                    holder.item_tv_money_yuan.setVisibility(View.VISIBLE);
                }else {
                    holder.item_tv_money_yuan.setVisibility(View.GONE);
                }
            }else {
                holder.item_tv_money_yuan.setVisibility(View.GONE);
            }

            holder.image_fyyx.setVisibility(View.VISIBLE);
            // companyType 1 selects image_fyyx; any other value selects image_fyzy.
            if (dataBeanList.get(position).getCompanyType() == 1) {
                holder.image_fyyx.setImageResource(R.drawable.image_fyyx);
            } else {
                holder.image_fyyx.setImageResource(R.drawable.image_fyzy);
            }

            // Three states set the card background. Stock 0 takes precedence and hides rl_zm_niu.
            // Otherwise, a non-empty rentableDate shows rl_zm_niu with that date in tv_date_hour.
            // Otherwise the plain background is used and rl_zm_niu is hidden.
            if (dataBeanList.get(position).getStock() == 0) {
                holder.ll_main.setBackgroundResource(R.drawable.bg_zu_zm_tsl);
                holder.rl_zm_niu.setVisibility(View.GONE);
            } else if(dataBeanList.get(position).getRentableDate()!=null &&
                    !dataBeanList.get(position).getRentableDate().equals("")) {
                holder.ll_main.setBackgroundResource(R.drawable.bg_zu_tz);
                holder.rl_zm_niu.setVisibility(View.VISIBLE);
                holder.tv_date_hour.setText(dataBeanList.get(position).getRentableDate());
            } else {
                holder.ll_main.setBackgroundResource(R.drawable.bg_zu_zc);
                holder.rl_zm_niu.setVisibility(View.GONE);
            }
            // Chips left from the row a recycled holder last showed are removed first; then one
            // chip is inflated and added for each entry in this bean's tabList.
            holder.flowLayout.removeAllViews();
            for (int i = 0; i < dataBeanList.get(position).getTabList().size(); i++) {
                View view = buildLayoutView(dataBeanList.get(position).getTabList().get(i));
                holder.flowLayout.addView(view);
            }
            // The ic_bsj_bg background appears only for isIsPorsche beans with a non-empty image
            // URL; resource 0 clears any background left by a previous row.
            if (dataBeanList.get(position).isIsPorsche()) {
                if (dataBeanList.get(position).getProductImageV55() != null && !dataBeanList.get(position).getProductImageV55().equals("")) {
                    holder.rlImageBg.setBackgroundResource(R.drawable.ic_bsj_bg);
                } else {
                    holder.rlImageBg.setBackgroundResource(0);
                }
            } else {
                holder.rlImageBg.setBackgroundResource(0);
            }
            //如果设置了回调，则设置点击事件
            if (mOnItemClickLitener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time through getAdapterPosition rather
                        // than captured at bind time, so it follows later inserts and removals; it
                        // is RecyclerView.NO_POSITION (-1) once the row has left the adapter.
                        int pos = holder.getAdapterPosition();
                        mOnItemClickLitener.onItemClick(holder.itemView, pos);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                holder.llJgrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        mOnItemClickLitener.onItemClickLlJgrl(pos);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // Only non-isIsPorsche cards get the image-area tap. For the others, the listener
                // is removed and the view made unclickable, so a recycled holder does not keep the
                // handler from a previous row.
                if (!dataBeanList.get(position).isIsPorsche()) {
                    holder.rlImageBg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int pos = holder.getAdapterPosition();
                            mOnItemClickLitener.onItemClickTime(pos);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                } else {
                    holder.rlImageBg.setOnClickListener(null);
                    holder.rlImageBg.setClickable(false);
                }
            }
        } else if (baseHolder instanceof FootWHolder) {
            FootWHolder holder = (FootWHolder) baseHolder;
            // CenterCrop fills the view and crops the overflow; no error image is set for this
            // row.
            RequestOptions options = new RequestOptions().transform(new CenterCrop());
            Glide.with(context).asBitmap().load(dataBeanList.get(position).getImgUrl()).apply(options)
                    .into(new BitmapImageViewTarget(holder.iv_gg) {
                        @Override
                        protected void setResource(Bitmap bitmap) {
                            super.setResource(bitmap);
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
                            // This radius is 10 raw pixels, not converted from dp as the product
                            // card's radius is.
                            circularBitmapDrawable.setCornerRadius(10);
                            holder.iv_gg.setImageDrawable(circularBitmapDrawable);
                        }
                    });
            if (mOnItemClickLitener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        mOnItemClickLitener.onItemClickGG(pos);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }

    /**
     * 手动添加view
     */
    private View buildLayoutView(String txtCon2) {
        View view;
        // Inflating with a null parent drops the root layout params from the XML, so
        // FlowLayout.addView assigns the parent's default params.
        view = LayoutInflater.from(context).inflate(R.layout.item_text_3, null);
        TextView textView = view.findViewById(R.id.item_tv);
        textView.setText(txtCon2);
        return view;
    }

    private View buildLayoutView2() {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_image, null);
        return view;
    }

    @Override
    public int getItemCount() {
        // One row per bean, for product cards and image rows alike; no extra footer row is added.
        return dataBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_main)
        LinearLayout ll_main;
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.image_zm)
        ImageView image_zm;
        @BindView(R.id.iv_yx_b)
        ImageView image_fyyx;
        @BindView(R.id.rl_image_bg)
        RelativeLayout rlImageBg;
        @BindView(R.id.item_tv_title)
        TextView itemTvTitle;
        @BindView(R.id.tv_text_jgrl)
        TextView tv_text_jgrl;
        @BindView(R.id.flowLayout)
        FlowLayout flowLayout;
        @BindView(R.id.item_tv_money)
        TextView itemTvMoney;
        @BindView(R.id.item_tv_money_start)
        TextView itemTvMoneyStart;
        @BindView(R.id.ll_jgrl)
        LinearLayout llJgrl;
        @BindView(R.id.tv_car_model_name)
        TextView tvCarModelName;
        @BindView(R.id.tv_variable_box)
        TextView tvVariableBox;
        @BindView(R.id.tv_seat_number)
        TextView tvSeatNumber;
        @BindView(R.id.tv_output_volume)
        TextView tvOutputVolume;
        @BindView(R.id.item_tv_money_yuan)
        TextView item_tv_money_yuan;

        @BindView(R.id.rl_zm_niu)
        RelativeLayout rl_zm_niu;
        @BindView(R.id.tv_date_hour)
        TextView tv_date_hour;
        @BindView(R.id.tv_date_1)
        TextView tv_date_1;
        @BindView(R.id.tv_date_2)
        TextView tv_date_2;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the single image of a type-1 row, inflated from item_gg.
     */
    public class FootWHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_gg)
        ImageView iv_gg;

        public FootWHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Converts dp to whole pixels by multiplying by screen density and adding 0.5 before
     * truncating, which rounds positive values to the nearest pixel: 18 dp at density 2.75 gives
     * 49.5 + 0.5 = 50 px, and at density 3 gives 54.5, truncated to 54.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
