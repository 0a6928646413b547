/*
 * Extends the youth Banner so it can share drags with a scrolling parent. Every event first asks
 * the parent not to intercept. On a move it compares horizontal and vertical distance from the
 * touch-down point and lets the parent take mostly vertical drags. A ScrollBack callback, which
 * must be set before touches arrive, gets false when a touch starts and true when it ends or is
 * cancelled; the event is then handed to the base class.
 */
package com.zentetec.mapleleaftrip.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class Banner extends com.youth.banner.Banner {
    /**
     * Raw screen coordinates of the last ACTION_DOWN; moves are measured from this point, not from
     * the previous move.
     */
    private int lastX;
    private int lastY;
    private ScrollBack scrollBack;

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface ScrollBack {
        void scrollBack(boolean scrollBack);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Default for every event; the move case below may hand control back to the parent.
        getParent().requestDisallowInterceptTouchEvent(true);
        int currentX = (int) ev.getRawX();
        int currentY = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = currentX;
                lastY = currentY;
                Log.e("debug00", "ACTION_DOWN");
                scrollBack.scrollBack(false);
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = currentX - lastX;
                int dy = currentY - lastY;
                // Example: dx 5, dy 30 is vertical, so the parent may intercept and scroll; dx 30,
                // dy 5, or equal distances, keep the drag in the banner.
                if (Math.abs(dx) < Math.abs(dy)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                Log.e("debug00", "ACTION_UP");
                scrollBack.scrollBack(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                Log.e("debug00", "ACTION_CANCEL");
                scrollBack.scrollBack(true);
                break;
        }
        // Every event still reaches the base class, and its result is returned unchanged.
        return super.dispatchTouchEvent(ev);
    }

    public void setScrollBack(ScrollBack scrollBack) {
        this.scrollBack = scrollBack;
    }
}
