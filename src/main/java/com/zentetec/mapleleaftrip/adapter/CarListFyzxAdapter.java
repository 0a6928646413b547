/*
 * Builds the swipeable car-offer cards of a ViewPager from a list of hot-activity entries. For
 * each position, instantiateItem inflates a card and fills in the product name, title, price,
 * model, seats, energy type and gearbox using bundled fonts. It loads the background, cover and
 * tag images with Glide, shows the discount row only when a real discount is present, and adds one
 * label view per product tab. Card taps report the page position through OnItemClickLitener.
 * notifyDataSetChanged and getItemPosition share mChildCount so that, after a data change, pages
 * already built are torn down and rebuilt instead of showing stale content.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.HotActivityListBean;
import com.zentetec.mapleleaftrip.views.FlowLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import rx.Subscription;

public class CarListFyzxAdapter extends PagerAdapter {
    /**
     * Used for asset fonts, Glide requests, resources and dp conversion on every page build.
     */
    Context context;
    /**
     * Kept by reference and not copied, so the page count and every card's content are read from
     * it live. After changing it, call notifyDataSetChanged so existing pages get rebuilt.
     */
    List<HotActivityListBean.DataBean> dataBeanList;

    private Subscription subscription;
    /**
     * Number of POSITION_NONE answers still owed. notifyDataSetChanged sets it to the page count,
     * and each getItemPosition call uses one up.
     */
    private int mChildCount = 0;
    private OnItemClickLitener onItemClickLitener;
    /**
     * Registers the card tap callback. The click handler built in instantiateItem calls it
     * directly, so register it before pages can be tapped.
     */
    public void OnItemClickLitener(OnItemClickLitener onItemClickLitener){
        this.onItemClickLitener = onItemClickLitener;
    }

    public CarListFyzxAdapter(Context context, List<HotActivityListBean.DataBean> dataBeanList){
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getCount() {
        return dataBeanList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the inflated page view itself as the key, so a page matches its
        // key only by identity.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent. The view is attached by container.addView at the end, and
        // destroyItem removes the same object.
        View view = View.inflate(container.getContext(), R.layout.item_viewpager_car_list_fyzx,null);

        RelativeLayout rlZx = view.findViewById(R.id.el_zx);
        ImageView ivBg = view.findViewById(R.id.iv_bg);
        ImageView ivBq = view.findViewById(R.id.iv_bq);
        // Center-crop runs before the corner rounding in the targets below, so the rounded corners
        // sit on the edges of the cropped bitmap.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new CenterCrop());
        rlZx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when this page was built, then hands the clicked
                // view to the analytics auto-track helper.
                onItemClickLitener.OnItemClick(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Both typefaces are loaded from assets on every page build. The heavy one is used for the
        // car name and price, the medium one for the remaining labels.
        Typeface headMediumTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/AlibabaPuHuiTi-3-105-Heavy.ttf");
        Typeface regularTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/AlibabaPuHuiTi-3-65-Medium.ttf");
        TextView tvCarName = view.findViewById(R.id.tv_car_name);
        TextView tvCityNo = view.findViewById(R.id.tv_city_no);

        ImageView ivCarImage = view.findViewById(R.id.iv_car_image);
        FlowLayout flTemp = view.findViewById(R.id.flowLayout);
        TextView tvPrice = view.findViewById(R.id.tv_price);
        TextView tvYjText = view.findViewById(R.id.tv_yj_text);
        TextView tvYj = view.findViewById(R.id.tv_yj);
        TextView tvRmb = view.findViewById(R.id.tv_rmb);
        LinearLayout ll_yj = view.findViewById(R.id.ll_yj);
        LinearLayout llBgLv = view.findViewById(R.id.ll_bg_lv);
        TextView tvCarModelName = view.findViewById(R.id.tv_car_model_name);
        TextView tvVariableBox = view.findViewById(R.id.tv_variable_box);
        TextView tvSeatNumber = view.findViewById(R.id.tv_seat_number);
        TextView tvOutputVolume = view.findViewById(R.id.tv_output_volume);

        TextView tvDay = view.findViewById(R.id.tv_day);
        tvCarName.setTypeface(headMediumTypeface);
        tvPrice.setTypeface(headMediumTypeface);
        tvCarModelName.setTypeface(regularTypeface);
        tvVariableBox.setTypeface(regularTypeface);
        tvSeatNumber.setTypeface(regularTypeface);
        tvOutputVolume.setTypeface(regularTypeface);
        tvRmb.setTypeface(regularTypeface);
        tvDay.setTypeface(regularTypeface);
        tvYjText.setTypeface(regularTypeface);
        tvYj.setTypeface(regularTypeface);

        // The empty-string prefix turns whatever type the model and seat getters return into text;
        // a null value shows as the word null.
        tvCarModelName.setText(""+dataBeanList.get(position).getProduct().getCarModle());
        tvSeatNumber.setText(""+dataBeanList.get(position).getProduct().getSeatNumber());
        tvOutputVolume.setText(dataBeanList.get(position).getProduct().getEnergyType());
        tvVariableBox.setText(dataBeanList.get(position).getProduct().getVariableBox());
        Glide.with(context)
                .asBitmap()
                .load(dataBeanList.get(position).getBgIconUrl())
                .apply(requestOptions)
                .into(new BitmapImageViewTarget(ivBg) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(
                                        context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(dip2px(context,16));
                        ivBg.setImageDrawable(circularBitmapDrawable);
                    }
                });
        Glide.with(context)
                .asBitmap()
                .load(dataBeanList.get(position).getCoverIconUrl())
                .apply(requestOptions)
                .into(new BitmapImageViewTarget(ivCarImage) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(
                                        context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(dip2px(context,16));
                        ivCarImage.setImageDrawable(circularBitmapDrawable);
                    }
                });
        // The tag badge is loaded as-is, without the crop or corner rounding used for the two
        // images above.
        Glide.with(context).load(dataBeanList.get(position).getTagIconUrl()).into(ivBq);

        tvCarName.setText(dataBeanList.get(position).getProduct().getProductName());
        tvCityNo.setText(dataBeanList.get(position).getTitle());
        tvPrice.setText(dataBeanList.get(position).getProduct().getProductPrice());

        // Only null, empty, "0", "0.0" and "0.00" count as no discount and hide the row. Any other
        // string, such as "30", shows the row with "¥30".
        if (dataBeanList.get(position).getProduct().getFavorablePrice() == null||
                dataBeanList.get(position).getProduct().getFavorablePrice().equals("")||
                dataBeanList.get(position).getProduct().getFavorablePrice().equals("0")||
                dataBeanList.get(position).getProduct().getFavorablePrice().equals("0.0")||
                dataBeanList.get(position).getProduct().getFavorablePrice().equals("0.00")){
            ll_yj.setVisibility(View.GONE);
        }else {
            ll_yj.setVisibility(View.VISIBLE);
            tvYj.setText("¥"+dataBeanList.get(position).getProduct().getFavorablePrice());
        }


        // Paints the text-backing strip with a left-to-right fade and rounded left corners.
        HomeUi1(llBgLv);

        // Adds one label view per tab string, in list order; an empty tab list leaves the flow
        // layout empty.
        flTemp.removeAllViews();
        for (int i = 0; i< dataBeanList.get(position).getProduct().getTabList().size(); i++){
            flTemp.addView(buildLayoutView(dataBeanList.get(position).getProduct().getTabList().get(i)));
        }

        // ViewPager expects instantiateItem itself to attach the view it returns, so the page must
        // be added here.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void notifyDataSetChanged() {
        // Recorded before the super call, because ViewPager queries getItemPosition for each live
        // page while handling that call.
        mChildCount = getCount();

        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Force existing pages to be recreated after notifyDataSetChanged()
        if (mChildCount > 0) {
            // Each call uses up one unit. With 3 items, the first three calls return
            // POSITION_NONE; later calls fall through to the default, which leaves the page
            // unchanged.
            mChildCount--;
            return POSITION_NONE;
        }

        return super.getItemPosition(object);
    }


    /**
     * Inflates one chip holding the given tab text, for the flow layout.
     */
    private View buildLayoutView(String content) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_text_8, null);
        ((TextView) view.findViewById(R.id.item_tv)).setText(content);
        return view;
    }
    /**
     * Inflates an image chip that shows a fixed drawable.
     */
    private View buildLayoutView2() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_fyzx, null);
        ((ImageView) view.findViewById(R.id.item_tv)).setImageResource(R.drawable.image_car_list_zmmy_l);
        return view;
    }
    /**
     * Same four-stop fade as HomeUi1, but only the top-left corner is rounded, by 6dp.
     */
    private void HomeUi(View v) {
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[] { Color.parseColor("#99000000"),Color.parseColor("#751A1A1A"),Color.parseColor("#2B414141"),
                        Color.parseColor("#00666666")});
        gd.setCornerRadii(new float[]{dip2px(context,6),dip2px(context,6),0,0,0,0,0,0});
        v.setBackground(gd);
    }
    /**
     * Four-stop horizontal gradient running from the most opaque stop on the left to a fully
     * transparent stop on the right.
     */
    private void HomeUi1(View v) {
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[] { Color.parseColor("#99000000"),Color.parseColor("#751A1A1A"),Color.parseColor("#2B414141"),
                        Color.parseColor("#00666666")});
        // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the two left corners are rounded, by 16dp.
        gd.setCornerRadii(new float[]{dip2px(context,16),dip2px(context,16),0,0,0,0,dip2px(context,16),dip2px(context,16)});
        v.setBackground(gd);
    }
    /**
     * Multiplies by screen density and adds 0.5 before truncating, which rounds positive values to
     * the nearest pixel. For example, 5dp at density 2.75 is 13.75, plus 0.5 gives 14.25, which
     * becomes 14.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dpValue * scale + 0.5F);
    }
    /**
     * Card tap callback; instantiateItem calls OnItemClick with the page position.
     */
    public interface OnItemClickLitener {
        void OnItemClick(int position);
        void OnItemClickHd(int position);
    }

}
