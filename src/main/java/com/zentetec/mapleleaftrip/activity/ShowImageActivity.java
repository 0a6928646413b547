/*
 * Shows one image from the "img" extra full screen in a zoomable PhotoView and closes on a tap.
 */
package com.zentetec.mapleleaftrip.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.zentetec.mapleleaftrip.R;

/**
 * 查看大图（违章照片）："img" 为图片地址或本地路径，可缩放，点图片关闭。
 */
public class ShowImageActivity extends BaseActivity {

    @BindView(R.id.photo_view)
    PhotoView photoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);
        ButterKnife.bind(this);
        String img = getIntent().getStringExtra("img");
        // The loading GIF is both placeholder and error image, so a missing or failed "img" leaves
        // the loading image on screen.
        Glide.with(this).load(img)
                .placeholder(R.drawable.gif_loading)
                .error(R.drawable.gif_loading)
                .into(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
