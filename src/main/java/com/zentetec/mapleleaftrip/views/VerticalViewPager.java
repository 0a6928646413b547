/*
 * ViewPager subclass that always runs its own transformer. That transformer cancels each page's
 * horizontal place and moves the page the same number of pages down instead. Touch coordinates are
 * flipped so that a vertical drag reaches the ViewPager as a horizontal one.
 */
package com.zentetec.mapleleaftrip.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that pages up and down: every page is moved from the horizontal strip into a vertical
 * one, and vertical finger moves are handed to the ViewPager as horizontal ones. A page
 * transformer set by the caller (e.g. ZoomOutPageTransformer) still runs on each page.
 */
public class VerticalViewPager extends ViewPager {

    /**
     * The caller's transformer, run inside VerticalPageTransformer before the vertical shift is
     * added.
     */
    private PageTransformer userTransformer;

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calls super so that installing the built-in transformer bypasses the override below.
        super.setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        userTransformer = transformer;
        // Whatever the caller passes, the ViewPager gets a new vertical transformer that calls it.
        super.setPageTransformer(reverseDrawingOrder, new VerticalPageTransformer());
    }

    private class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Translations are zeroed first so the caller's transformer starts from zero and the
            // shift below adds onto its values.
            page.setTranslationX(0);
            page.setTranslationY(0);
            if (userTransformer != null) {
                userTransformer.transformPage(page, position);
            }
            // Pages more than one page away are hidden.
            if (position < -1 || position > 1) {
                page.setAlpha(0);
            } else {
                page.setAlpha(1);
                // Undo the horizontal place and put the page in its vertical one.
                page.setTranslationX(page.getTranslationX() + page.getWidth() * -position);
                page.setTranslationY(page.getTranslationY() + position * page.getHeight());
            }
        }
    }

    /**
     * Swaps the x and y of a touch event relative to this view's size.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        if (width == 0 || height == 0) {
            return ev;
        }
        // Each coordinate is rescaled to the other axis. On a 1000×2000 view, (100, 1800) becomes
        // (900, 200).
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swapping a second time restores the original coordinates.
        swapXY(ev); // the children get the event as it was
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
