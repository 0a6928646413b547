/*
 * ViewPager transformer that shrinks pages as they move away from the centre and nudges side pages
 * inward. Scale runs linearly from 1.0 at position 0 down to 0.92 at an absolute position of 1.
 * Pages beyond position 1 on the right are fixed at 0.92.
 */
package com.zentetec.mapleleaftrip.views;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 缩小-平移的一个效果
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float MAX_SCALE = 1.0f;
    private static final float MIN_SCALE = 0.92f;

    public ZoomOutPageTransformer() {
    }

    @Override
    public void transformPage(View page, float position) {

        if (position <= 1) {
            // Example: position 0.5 gives 0.92 + 0.08 × 0.5 = 0.96. Position 1 or -1 gives 0.92.
            // Position -2 also uses this formula and gives 0.84.
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            page.setScaleX(scaleFactor);
            if (position > 0) {
                // Right-hand pages move left by about 1.84 to 2 pixels, and left-hand pages move
                // right by the same amount.
                page.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                page.setTranslationX(scaleFactor * 2);
            }
            page.setScaleY(scaleFactor);

        } else {
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);

        }
    }
}
