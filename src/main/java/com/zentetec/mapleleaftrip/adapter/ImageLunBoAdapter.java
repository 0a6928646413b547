/*
 * Pages through a list of image URLs, showing one zoomable PhotoView per page, loaded with Glide.
 * instantiateItem inflates each page and adds it to the container, and destroyItem removes it
 * again. Tapping the photo finishes the host activity, so the context must be an
 * ImageLunBoActivity.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.ImageLunBoActivity;

import java.util.List;

public class ImageLunBoAdapter extends PagerAdapter {


    /**
     * 上下文
     */
    private Context mContext;
    private List<String> url;


    public ImageLunBoAdapter(Context context, List<String> url) {
        this.mContext = context;
        this.url = url;
    }

    @Override
    public int getCount() {
        // One page per URL. The list is used as given and must not be null.
        return url.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }



    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The page is inflated without a parent and added to the container below. The returned
        // root view is the key that isViewFromObject and destroyItem receive.
        View v = View.inflate(container.getContext(), R.layout.activity_show_image, null);
        PhotoView photoView = v.findViewById(R.id.photo_view);

        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                ((ImageLunBoActivity)mContext).finish();
            }
        });

        Glide.with(mContext).load(url.get(position))
                .into((photoView));


        container.addView(v);
        return v;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page is identified by its own root view, the object returned from instantiateItem.
        return view == o;
    }


}
