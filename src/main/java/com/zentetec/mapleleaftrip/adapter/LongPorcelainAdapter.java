/*
 * Pages through a list of image strings in a ViewPager, each loaded by Glide as a bitmap with all
 * four corners rounded by 6 dp. A fixed page count makes the pictures repeat as the user swipes.
 * Each page is a freshly inflated view added in instantiateItem and removed in destroyItem. That
 * view is also the page key, which isViewFromObject compares by identity. Page clicks go to a
 * PagerHomeAdapter.OnPageClickListener set through setOnPageClickListener.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.CornerTransform;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class LongPorcelainAdapter extends PagerAdapter {

    Context context;
    List<String> list;
    private PagerHomeAdapter.OnPageClickListener onPageClickListener;

    public LongPorcelainAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // 1000 pages when the list has images; page p shows image p % list.size(). An empty
        // list gives no pages, so that modulo is never reached.
        return list.isEmpty() ? 0 : 1000;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = View.inflate(container.getContext(), R.layout.item_view_image,
                null);
        ImageView iv = (ImageView) view.findViewById(R.id.item_tv);

        // The radius is 6 dp converted to pixels. For example, at density 3.0 that gives 6 × 3 +
        // 0.5 = 18.5, truncated to 18 px.
        CornerTransform transformation = new CornerTransform(context, LongPorcelainAdapter.dip2px(context, 6));
        transformation.setNeedCorner(true, true, true, true);

        RequestOptions options = new RequestOptions()
                .transform(transformation);
        Glide.with(context)
                .asBitmap()
                .load(list.get(position % list.size()))
                .apply(options)
                .into(iv);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPageClickListener != null) {
                    // The raw pager position (0 to 999) is passed, not the list index. With 3
                    // images, page 4 shows image 1 but reports 4, so the listener must apply the
                    // modulo itself.
                    onPageClickListener.onPageClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    //dp转px
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncation rounds positive values to the nearest pixel. For example, 5
        // dp at density 1.5 gives 7.5 + 0.5 = 8, where plain truncation would give 7.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void setOnPageClickListener(PagerHomeAdapter.OnPageClickListener pageClickListener) {
        this.onPageClickListener = pageClickListener;
    }

    public interface OnPageClickListener {
        void onPageClick(int position);
    }
}
