/*
 * Watches the scroll gestures of a RecyclerView and notes when the list is at its top and being
 * pulled down, or at its bottom and being pushed up. Every touch event the list passes to this
 * listener, whether intercepted or not, goes to one GestureDetector. Interception always returns
 * false, so the list and its children keep receiving the whole touch stream.
 */
package com.zentetec.mapleleaftrip.views;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewSlipFinishTouchListener implements RecyclerView.OnItemTouchListener {
    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;

    public RecyclerViewSlipFinishTouchListener(Context context, final RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // canScrollVertically(-1) is false once no content remains above, and
                // canScrollVertically(1) is false once none remains below.
                boolean isTop = !recyclerView.canScrollVertically(-1);
                boolean isBottom = !recyclerView.canScrollVertically(1);
                // distanceY is the previous Y minus the new Y, so a finger moving from y=300 to
                // y=320 gives -20: a downward drag, which at the top pulls past the edge.
                if ((isTop && distanceY < 0) || (isBottom && distanceY > 0)) {
                    // 在顶部向下滑动或在底部向上滑动时，消费该滚动手势
                    return true;
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // The detector only observes here; returning false leaves the event to the list.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // 不处理
    }
}
