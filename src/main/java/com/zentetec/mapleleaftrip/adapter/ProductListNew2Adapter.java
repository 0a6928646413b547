/*
 * Feeds a RecyclerView from a caller-owned list of product beans and draws two kinds of rows:
 * product cards and image advertisement rows. getItemViewType maps each bean's type to a view
 * type. onCreateViewHolder inflates the matching layout into a ViewHolder or FootWHolder, and
 * onBindViewHolder fills it from the bean at that position. Two typefaces loaded in the
 * constructor are shared by every bind. Click listeners are attached during binding only if
 * setOnItemClickLitener was called earlier, and they report the holder's current adapter position
 * to that listener.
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

public class ProductListNew2Adapter extends RecyclerView.Adapter {

    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; any other
     * value falls through to the third layout.
     */
    private static int VIEW_TYPE_CELL = 200;
    private static int VIEW_TYPE_FOOTER = 100;

    /**
     * Held by reference: getItemCount and every bind read it live, so the owner must notify the
     * adapter after changing it.
     */
    private List<CarListBean.DataBean.ProductListBean> dataBeanList;

    Typeface typeFace1, typeFace2;

    private Context context;

    public ProductListNew2Adapter(Context context, List<CarListBean.DataBean.ProductListBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
        // Fonts are read from assets once per adapter and reused on every bind, since each bind
        // resets the typefaces on recycled holders.
        typeFace1 = Typeface.createFromAsset(context.getAssets(), "fonts/AlibabaPuHuiTi-3-105-Heavy.ttf");
        typeFace2 = Typeface.createFromAsset(context.getAssets(), "fonts/AlibabaPuHuiTi-3-65-Medium.ttf");
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a bean with type 0 gives 200 (product card), type 1 gives 100 (ad row), and
        // type 5 gives 0, which onCreateViewHolder sends to its else branch.
        switch (dataBeanList.get(position).getType()) {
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
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_list_new2, parent, false);
            return new ViewHolder(view);
        } else if (viewType == VIEW_TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gg_new, parent, false);
            return new FootWHolder(view);
        } else {
            // Any unmapped view type still gets a ViewHolder, so this layout goes through the same
            // required bindings as the card layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_list_new, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, final int position) {
        // Holders are reused across rows, so every visible property set for one case is set again
        // for the opposite case below. Leaving one out would show the previous row's state.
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

            // FitCenter keeps the whole car image inside the view; the target below then rounds
            // its corners.
            RequestOptions requestOptions = new RequestOptions().transform(new FitCenter());

            Glide.with(context).asBitmap().load(dataBeanList.get(position).getProductImageV55())
                    .error(R.drawable.image_car_mr)
                    .apply(requestOptions)
                    .into(new BitmapImageViewTarget(holder.itemImage) {
                        // Called with the decoded bitmap. The default sets it plain, and it is
                        // then replaced by a rounded copy with an 18dp corner radius. The error
                        // drawable does not pass through here, so it shows unrounded.
                        @Override
                        protected void setResource(Bitmap resource) {
                            super.setResource(resource);
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCornerRadius(dip2px(context, 18));
                            holder.itemImage.setImageDrawable(circularBitmapDrawable);
                        }
                    });

            holder.itemTvTitle.setText(dataBeanList.get(position).getProductName());

            // Concatenating with an empty string forces the String overload of setText, so a
            // numeric value is not taken as a resource id; a null value shows as the word null.
            holder.tvCarModelName.setText("" + dataBeanList.get(position).getCarModle());
            holder.tvSeatNumber.setText("" + dataBeanList.get(position).getSeatNumber());

            holder.tvOutputVolume.setText(dataBeanList.get(position).getEnergyType());
            holder.tvVariableBox.setText(dataBeanList.get(position).getVariableBox());

            holder.itemTvMoney.setText(dataBeanList.get(position).getProductPrice());

            // The original price is struck through. The text is set before the visibility check,
            // so in the hidden cases it may read ¥null or ¥0.
            holder.item_tv_money_yuan.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.item_tv_money_yuan.setText("¥" + dataBeanList.get(position).getBasicsPrice());

            // Zero-like base prices hide the struck price. Otherwise it shows only when
            // BigDecimalUtils.compare(basicsPrice, productPrice) returns true; for example,
            // basicsPrice "0.00" hides it before any comparison is made.
            if (dataBeanList.get(position).getBasicsPrice() == null || dataBeanList.get(position).getBasicsPrice().equals("")
                    || dataBeanList.get(position).getBasicsPrice().equals("0") || dataBeanList.get(position).getBasicsPrice().equals("0.0") || dataBeanList.get(position).getBasicsPrice().equals("0.00")
            ) {
                holder.item_tv_money_yuan.setVisibility(View.GONE);
            } else {
                if (BigDecimalUtils.compare(dataBeanList.get(position).getBasicsPrice(), dataBeanList.get(position).getProductPrice())) {
                    holder.item_tv_money_yuan.setVisibility(View.VISIBLE);
                } else {
                    holder.item_tv_money_yuan.setVisibility(View.GONE);
                }
            }

            // Forced visible on each bind; the badge depends on companyType, with 1 giving
            // image_fyyx and any other value giving image_fyzy.
            holder.image_fyyx.setVisibility(View.VISIBLE);

            if (dataBeanList.get(position).getCompanyType() == 1) {
                holder.image_fyyx.setImageResource(R.drawable.image_fyyx);
            } else {
                holder.image_fyyx.setImageResource(R.drawable.image_fyzy);
            }

            // There are three card states. Stock 0 uses bg_zu_zm_1. Stock on hand with a null or
            // empty rentableDate uses bg_zu_zc_1. Otherwise the card uses bg_zu_kb, shows the
            // rl_zm_niu panel and puts the date in tv_date_hour. Only the last state shows the
            // panel.
            if (dataBeanList.get(position).getStock() == 0) {
                holder.ll_main.setBackgroundResource(R.drawable.bg_zu_zm_1);
                holder.rl_zm_niu.setVisibility(View.GONE);
            } else {
                if (dataBeanList.get(position).getRentableDate() == null) {
                    holder.ll_main.setBackgroundResource(R.drawable.bg_zu_zc_1);
                    holder.rl_zm_niu.setVisibility(View.GONE);
                } else {
                    if (dataBeanList.get(position).getRentableDate().equals("")) {
                        holder.ll_main.setBackgroundResource(R.drawable.bg_zu_zc_1);
                        holder.rl_zm_niu.setVisibility(View.GONE);
                    } else {
                        holder.ll_main.setBackgroundResource(R.drawable.bg_zu_kb);
                        holder.rl_zm_niu.setVisibility(View.VISIBLE);
                        holder.tv_date_hour.setText(dataBeanList.get(position).getRentableDate());
                    }
                }
            }


            // Cleared first because a recycled holder still carries the previous row's tags;
            // without this the chips would pile up. Each tabList entry is cast to String and
            // becomes one inflated item_text_3 chip.
            holder.flowLayout.removeAllViews();

            for (int i = 0; i < dataBeanList.get(position).getTabList().size(); i++) {
                holder.flowLayout.addView(buildLayoutView((String) dataBeanList.get(position).getTabList().get(i)));
            }

            // A background of 0 removes any drawable; ic_bsj_bg is used only when isIsPorsche() is
            // true and the image URL is non-empty.
            if (dataBeanList.get(position).isIsPorsche()) {
                if (dataBeanList.get(position).getProductImageV55() == null || dataBeanList.get(position).getProductImageV55().equals("")) {
                    holder.rlImageBg.setBackgroundResource(0);
                } else {
                    holder.rlImageBg.setBackgroundResource(R.drawable.ic_bsj_bg);
                }
            } else {
                holder.rlImageBg.setBackgroundResource(0);
            }

            // Listeners are attached only when a listener exists at bind time; holders bound
            // before setOnItemClickLitener get none until they are rebound.
            if (mOnItemClickLitener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the holder's current position rather than the bound one, because
                        // rows can move after binding; it can be RecyclerView.NO_POSITION (-1)
                        // while the item is being removed.
                        int position = holder.getAdapterPosition();
                        mOnItemClickLitener.onItemClick(holder.itemView, position);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                holder.llJgrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition();
                        mOnItemClickLitener.onItemClickLlJgrl(position);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                // When isIsPorsche() is true, the listener is removed and clickability is turned
                // off explicitly. A recycled holder may still hold a listener from another row,
                // and setting that listener also made the view clickable.
                if (!dataBeanList.get(position).isIsPorsche()) {
                    holder.rlImageBg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = holder.getAdapterPosition();
                            mOnItemClickLitener.onItemClickTime(position);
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

            // CenterCrop fills the ad image view and crops the overflow; the rounded corners here
            // use a 10dp radius.
            RequestOptions requestOptions2 = new RequestOptions().transform(new CenterCrop());
            //加载广告图片
            Glide.with(context).asBitmap().load(dataBeanList.get(position).getImgUrl())
                    .apply(requestOptions2)
                    .into(new BitmapImageViewTarget(holder.iv_gg) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            super.setResource(resource);
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCornerRadius(dip2px(context, 10));
                            holder.iv_gg.setImageDrawable(circularBitmapDrawable);
                        }

                    });

            if (mOnItemClickLitener != null) {
                // Ad row taps report only the position, through onItemClickGG.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition();
                        mOnItemClickLitener.onItemClickGG(position);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }

    /**
     * Inflated with no parent, so the root's layout attributes are not applied and the FlowLayout
     * supplies layout params when the view is added.
     */
    private View buildLayoutView(String name) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_text_3, null);
        TextView textView = view.findViewById(R.id.item_tv);

        textView.setText(name);

        return view;
    }

    private View buildLayoutView2() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image, null);

        return view;
    }

    /**
     * Card holder; ButterKnife.bind in the constructor fills these fields through the matching
     * generated binding class, which requires every id to exist in the inflated layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.ll_main)
        LinearLayout ll_main;

        //车型名称，座位数，变速箱类型，可电可汽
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
     * Ad-row holder holding only the image that onBindViewHolder loads.
     */
    public class FootWHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_gg)
        ImageView iv_gg;

        public FootWHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    // 多子类写法定义点击监听器
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemClickLlJgrl(int position);

        void onItemClickTime(int position);

        void onItemClickZm(int position);

        void onItemClickHd(int position);

        void onItemClickGG(int position);
    }

    /**
     * Null until set; the card and ad binds both check it before attaching any click handler.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Converts dp to whole pixels, rounding to the nearest value by adding 0.5 before truncation:
     * at density 2.0, 18dp gives 36.5 and thus 36; at density 2.75, 10dp gives 28.0, so 28.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
