/*
 * Gives a ViewPager one full-size, center-cropped ImageView per URL, loaded with Glide.
 * instantiateItem creates and adds the page and returns it as its own key, which isViewFromObject
 * compares by identity; destroyItem removes it. Taps go to the listener set through
 * setOnPageClickListener, if there is one.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Picture pages of a home page pager; a tap on a page is reported with its place.
 */
public class PagerHomeAdapter extends PagerAdapter {
    private Context context;
    private List<String> imageUrls;
    private OnPageClickListener onPageClickListener;

    public PagerHomeAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    public void setOnPageClickListener(OnPageClickListener onPageClickListener) {
        this.onPageClickListener = onPageClickListener;
    }

    @Override
    public int getCount() {
        // A null URL list gives an empty pager.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Each URL is loaded as given, with no base prefix.
        Glide.with(context).load(imageUrls.get(position)).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPageClickListener != null) {
                    // Reports the index of the page this view was created for.
                    onPageClickListener.onPageClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // MATCH_PARENT makes the picture fill the whole page.
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the ImageView that instantiateItem added for this page.
        container.removeView((View) object);
    }
}
