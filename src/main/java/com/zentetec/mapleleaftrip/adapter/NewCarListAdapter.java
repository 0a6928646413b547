/*
 * Shows a RecyclerView list of rentable car products from a list of
 * FilterCriteriaBean.RentDataBean rows. onCreateViewHolder inflates the row layout, and the holder
 * binds its views through Butter Knife. onBindViewHolder then reads one bean by position and sets
 * the image, corner badge, specs, prices, tag chips, review summary and package styling. The image
 * base URL and the click callback are only read during binding, so both must be set before rows
 * bind to affect them. The type flag, fixed at construction, picks one of two corner-badge modes.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.FilterCriteriaBean;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.views.FlowLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 新车列表adapter
 */
public class NewCarListAdapter extends RecyclerView.Adapter<NewCarListAdapter.ViewHolder> {
    /**
     * Backing rows, held by reference; getItemCount and every bind read it directly, so it must be
     * non-null.
     */
    private List<FilterCriteriaBean.RentDataBean> cars;
    private Context context;
    /**
     * Prefix joined to each product image path to form the Glide URL; if it is never set, Java
     * string concatenation makes the URL start with "null".
     */
    private String ossurl;
    private boolean type;//true时显示黑标角标，false时显示已租满

    public NewCarListAdapter(Context context, List<FilterCriteriaBean.RentDataBean> cars, boolean type) {
        this.context = context;
        this.cars = cars;
        this.type = type;
    }

    public String getOssurl() {
        return ossurl;
    }

    public void setOssurl(String ossurl) {
        this.ossurl = ossurl;
    }

    /**
     * RecyclerView的Item回调方法
     */
    public static interface OnItemClickLitener {
        /**
         * Whole-row tap, given the row view and the adapter position at tap time.
         */
        void onItemClick(View view, int position);

        /**
         * Tap on the image area; only wired for rows without a SKU package, and given the position
         * captured at bind time.
         */
        void onItemClickTime(int position);

        /**
         * Tap on the llJgrl area, given the adapter position at tap time.
         */
        void onItemClickLlJgrl(int position);
    }

    /**
     * Optional callback; a listener set after rows are bound reaches those rows only when they
     * bind again.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent for layout params but attachToRoot false, since RecyclerView adds the
        // view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Flags this holder as not recyclable, so RecyclerView keeps it out of the shared pool
        // while the flag is set.
        holder.setIsRecyclable(false);
        Glide.with(context).load(ossurl + cars.get(position).getProductImage()).
                into(holder.itemImage);
        // With type true, a black-label row (isBlackLabel 1) gets the badge background with empty
        // text and any other row hides the badge. With type false every row shows the fully rented
        // badge in red text.
        if (type) {
            if (cars.get(position).getIsBlackLabel() == 1) {
                holder.itemLlRm.setBackgroundResource(R.drawable.ic_car_list_hb_9);
                holder.itemTvRm.setText("");
            } else {
                holder.itemLlRm.setVisibility(View.GONE);
            }
        } else {
            holder.itemLlRm.setBackgroundResource(R.drawable.bg_gradually_red_8_zm);
            holder.itemTvRm.setText("已租满");
            holder.itemTvRm.setTextColor(ContextCompat.getColor(context, R.color.c_C64C28));
        }
        holder.tvCarModelName.setText("" + cars.get(position).getCarModelName());//车型
        holder.tvSeatNumber.setText("" + cars.get(position).getSeatNumber());//座位数
        // Energy type 2 shows the pure-electric text with the power-type caption instead of a
        // displacement value.
        if (cars.get(position).getEnergyType() == 2) {
            holder.tvOutputVolume.setText("纯电动");
            holder.tvOutputVolume2.setText("动力类型");
        } else {
            holder.tvOutputVolume.setText("" + cars.get(position).getOutputVolume());//排量
            holder.tvOutputVolume2.setText("排量");
        }
        // The base price string is kept in money because its length is used below to size the
        // black-label price text.
        String money = "" + CommonUtils.doubleTrans(cars.get(position).getBasicsPrice());//金额
        holder.itemTvMoney.setText(money);
        // Black-label rows hide the old price and show either an icon (price null or a zero
        // string) or the formatted black-label price. Other rows hide both black-label views.
        if (cars.get(position).getIsBlackLabel() == 1) {
            holder.itemTvMoney2.setVisibility(View.GONE);
            // Null is tested first so equals never runs on null; only the exact strings "0", "0.0"
            // and "0.00" count as zero.
            if (cars.get(position).getBlackLabelPrice() == null || cars.get(position).getBlackLabelPrice().equals("0") ||
                    cars.get(position).getBlackLabelPrice().equals("0.0") || cars.get(position).getBlackLabelPrice().equals("0.00")) {
                holder.ivHbMoney1.setVisibility(View.VISIBLE);
                holder.llHbMoney.setVisibility(View.GONE);
            } else {
                holder.ivHbMoney1.setVisibility(View.GONE);
                holder.llHbMoney.setVisibility(View.VISIBLE);
                String money1 = "" + CommonUtils.formatMoney(cars.get(position).getBlackLabelPrice());
                holder.tvHbMoney.setText(money1);//黑标价格
                // Shrinks both price texts as their combined length grows. For example, lengths 6
                // and 5 give 11, which is over 10, so the sizes are 13 and 10. A total of 10 gives
                // 14 and 11, and 9 or less gives 15 and 12.
                if (money.length() + money1.length() > 10) {
                    holder.itemTvMoney.setTextSize(13);
                    holder.tvHbMoney.setTextSize(10);
                } else if (money.length() + money1.length() > 9) {
                    holder.itemTvMoney.setTextSize(14);
                    holder.tvHbMoney.setTextSize(11);
                } else {
                    holder.itemTvMoney.setTextSize(15);
                    holder.tvHbMoney.setTextSize(12);
                }
            }

        } else {
            holder.ivHbMoney1.setVisibility(View.GONE);
            holder.llHbMoney.setVisibility(View.GONE);
            // The old price shows only when both the open flag and the old price are nonzero, but
            // its text and strike-through are set either way.
            if (cars.get(position).getIsOpenOldPrice() != 0 && cars.get(position).getOldPrice() != 0) {
                holder.itemTvMoney2.setVisibility(View.VISIBLE);
            } else {
                holder.itemTvMoney2.setVisibility(View.GONE);
            }
            holder.itemTvMoney2.setText("¥" + CommonUtils.doubleTrans(cars.get(position).getOldPrice()) + "/天");//原价
            holder.itemTvMoney2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);  //中间一根横线
        }
        holder.itemTvTitle.setText("" + cars.get(position).getProductName());
        String label = "" + cars.get(position).getLabelName();
        // Labels arrive as one comma-separated string, so "a,b" yields two chips.
        final String[] label2 = label.split(",");
        // Clearing first stops chips from an earlier bind piling up; the image view is added next,
        // so the flow always starts with it before the text chips.
        holder.flowLayout.removeAllViews();
        holder.flowLayout.addView(buildLayoutView2());
        for (int i = 0; i < label2.length; i++) {
            holder.flowLayout.addView(buildLayoutView(label2[i]));
        }//设置车型标签
        if (cars.get(position).getNumberOfEvaluations() == 0) {
            holder.tvEvaluate.setText("暂无评价");
        } else {
            String bp = "";
            // Review counts are rounded down into buckets. 57 stays "57"; 350 gives 350/100 = 3,
            // so "300+"; 2500 gives "2000+"; and 23000 gives 23000/10000 = 2, so "2万+".
            if (cars.get(position).getNumberOfEvaluations() >= 1 && cars.get(position).getNumberOfEvaluations() < 100) {
                bp = "" + cars.get(position).getNumberOfEvaluations();
            } else if (cars.get(position).getNumberOfEvaluations() >= 100 &&
                    cars.get(position).getNumberOfEvaluations() < 1000) {
                bp = (cars.get(position).getNumberOfEvaluations() / 100) + "00+";
            } else if (cars.get(position).getNumberOfEvaluations() >= 1000 &&
                    cars.get(position).getNumberOfEvaluations() < 10000) {
                bp = (cars.get(position).getNumberOfEvaluations() / 1000) + "000+";
            } else if (cars.get(position).getNumberOfEvaluations() >= 10000) {
                bp = (cars.get(position).getNumberOfEvaluations() / 10000) + "万+";
            }

            // The positive rate is prefixed only when above zero; otherwise only the count text is
            // shown.
            if (cars.get(position).getPositiveReviewRate() > 0) {
                holder.tvEvaluate.setText(cars.get(position).getPositiveReviewRate() + "%好评 " + bp + "条评价");
            } else {
                holder.tvEvaluate.setText(bp + "条评价");
            }
        }//设置评价

        // Runs after the price block, so for SKU-package rows it overrides the old-price
        // visibility set there and hides it. These rows also get the "/天起" suffix and hide the
        // amplify icon and the llHb labels.
        if (cars.get(position).getIsHasSkuPackage() == 1) {
            holder.rlImageBg.setBackgroundResource(R.drawable.ic_bsj_bg);
            holder.itemTvMoney2.setVisibility(View.GONE);
            holder.itemTvMoneyStart.setText("/天起");
            holder.ivAmplify.setVisibility(View.GONE);
            holder.llHb.setVisibility(View.GONE);
        } else {
            holder.rlImageBg.setBackgroundResource(R.drawable.ic_product_list_image_bg);
            holder.itemTvMoneyStart.setText("/天");
            holder.ivAmplify.setVisibility(View.VISIBLE);
            // The llHb labels show only for a non-empty car age label, with both texts filled from
            // the first and the full age label.
            if (cars.get(position).getCarAgeLabel() == null || cars.get(position).getCarAgeLabel().equals("")) {
                holder.llHb.setVisibility(View.GONE);
            } else {
                holder.llHb.setVisibility(View.VISIBLE);
                holder.tvHbCl1.setText("" + cars.get(position).getFirstCarAgeLabel());
                holder.tvHbCl2.setText("" + cars.get(position).getCarAgeLabel());
            }
        }

        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time with getAdapterPosition, so it follows the
                    // holder's current place; it is NO_POSITION (-1) while the row is being
                    // removed.
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            holder.llJgrl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClickLlJgrl(pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // Only non-package rows get an image-area tap handler, matching the amplify icon shown
            // only on those rows.
            if (cars.get(position).getIsHasSkuPackage() != 1) {
                holder.rlImageBg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the position captured at bind time, unlike the other two callbacks.
                        mOnItemClickLitener.onItemClickTime(position);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });

            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_rm)
        TextView itemTvRm;
        @BindView(R.id.item_ll_rm)
        LinearLayout itemLlRm;
        @BindView(R.id.ll_jgrl)
        LinearLayout llJgrl;
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.iv_amplify)
        ImageView ivAmplify;
        @BindView(R.id.item_tv_title)
        TextView itemTvTitle;
        @BindView(R.id.item_tv_money_2)
        TextView itemTvMoney2;
        @BindView(R.id.item_tv_money)
        TextView itemTvMoney;
        @BindView(R.id.ll_money)
        LinearLayout llMoney;
        @BindView(R.id.flowLayout)
        FlowLayout flowLayout;
        @BindView(R.id.item_image_bsj)
        ImageView itemImageBsj;
        @BindView(R.id.rl_image_bg)
        RelativeLayout rlImageBg;
        @BindView(R.id.item_tv_money_start)
        TextView itemTvMoneyStart;
        @BindView(R.id.tv_evaluate)
        TextView tvEvaluate;
        @BindView(R.id.iv_zan)
        ImageView ivZan;
        @BindView(R.id.tv_car_model_name)
        TextView tvCarModelName;
        @BindView(R.id.tv_seat_number)
        TextView tvSeatNumber;
        @BindView(R.id.tv_output_volume)
        TextView tvOutputVolume;
        @BindView(R.id.tv_output_volume_2)
        TextView tvOutputVolume2;
        @BindView(R.id.iv_hb_money_1)
        ImageView ivHbMoney1;
        @BindView(R.id.tv_hb_money)
        TextView tvHbMoney;
        @BindView(R.id.ll_hb_money)
        LinearLayout llHbMoney;
        @BindView(R.id.tv_hb_cl_1)
        TextView tvHbCl1;
        @BindView(R.id.tv_hb_cl_2)
        TextView tvHbCl2;
        @BindView(R.id.ll_hb)
        LinearLayout llHb;

        public ViewHolder(View view) {
            super(view);
            // Butter Knife finds the generated binding class for this holder and runs it, filling
            // the fields above from view.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Inflates one tag chip with no parent, so the XML root's layout parameters are not applied,
     * then sets its text.
     */
    private View buildLayoutView(String value) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_text_3,
                null);
        TextView keywordTv = (TextView) view.findViewById(R.id.item_tv);
        keywordTv.setText(value);
        return view;
    }

    /**
     * Inflates the image view that leads the tag row, also without a parent.
     */
    private View buildLayoutView2() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image,
                null);
        return view;
    }
}
