/*
 * Builds a single tappable thumbnail for a violation photo. The constructor only stores the URL,
 * the position and the callback. creat inflates the item layout, loads imgUrl into its image with
 * Glide and reports taps with the stored position. Each call inflates a new view, so calling creat
 * twice gives two separate views that share one callback.
 */
package com.zentetec.mapleleaftrip.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zentetec.mapleleaftrip.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ViolationPicView {
    private String imgUrl;
    Context context;
    toClick toClick;
    int position;

    public ViolationPicView(Context context, String imgUrl,int position, toClick toClick) {
        this.context = context;
        this.imgUrl = imgUrl;
        this.toClick = toClick;
        this.position = position;

    }


    public View creat() {
        // Inflating with a null parent means the root layout_* attributes in the XML are not
        // applied until the caller adds the view to a container.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_violationpic_item, null);

        ImageView fiv = view.findViewById(R.id.fiv);
        /**加载显示图片*/
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.color_f6)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(imgUrl)
                .apply(options)
                .into(fiv);
        fiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed when the object is built, not taken from where the view
                // ends up.
                toClick.toClick(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;

    }

    public interface toClick {
        void toClick(int position);
    }
}
