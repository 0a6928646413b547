/*
 * Watches scroll changes and reports reaching the bottom through OnScrollBottomListener. A counter
 * of consecutive scroll events at the bottom makes the callback fire on the first one only.
 * Leaving the bottom resets the counter, so the next arrival fires again.
 */
package com.zentetec.mapleleaftrip.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll view of the order lists. It tells its listener once each time the content is scrolled to
 * the very bottom, where the list loads its next page.
 */
public class MyOrderScrollView extends NestedScrollView {

    private OnScrollBottomListener listener;
    /**
     * Number of scroll events in a row with the content at the bottom; it is 0 whenever the
     * content is not at the bottom.
     */
    private int calCount;

    public MyOrderScrollView(Context context) {
        super(context);
    }

    public MyOrderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyOrderScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnScrollBottomListener {
        void scrollToBottom();
    }

    /**
     * Replaces any earlier listener; null stops the callbacks.
     */
    public void onScrollViewScrollToBottom(OnScrollBottomListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // 滑动到底部时只回调一次
        View view = getChildAt(0);
        if (view == null) {
            return;
        }
        // The content is at the bottom when the visible height plus the scroll offset reaches the
        // child's height; for example, 800 + 1200 >= 2000.
        if (getHeight() + getScrollY() >= view.getHeight()) {
            calCount++;
            if (calCount == 1 && listener != null) {
                listener.scrollToBottom();
            }
        } else {
            calCount = 0;
        }
    }
}
