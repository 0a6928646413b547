/*
 * Linear layout manager whose smooth scrolls end with the target item centred in the RecyclerView,
 * not just brought into view. Both scroll entry points build a CenterSmoothScroller. It aligns
 * centres in calculateDtToFit and takes its speed from how many items the jump covers.
 */
package com.zentetec.mapleleaftrip.views;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that scrolls a chosen item to the middle of the list (the month and city
 * tabs), so the items on both sides of the selection stay in view.
 */
public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context) {
        super(context);
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Scrolls item position to the centre. lastPosition is the item selected before; a jump over
     * many items scrolls faster so it takes about as long as a short one.
     */
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int lastPosition, int position) {
        // Positions outside the adapter are ignored instead of starting a scroll toward nothing.
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        // Never below 1, so the speed divisor is never zero. For example, a jump from 2 to 9 gives
        // 7.
        int distance = Math.max(1, Math.abs(position - lastPosition));
        CenterSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext(), distance);
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The standard entry point knows no previous position, so it scrolls at neighbour speed
        // and does no range check.
        CenterSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext(), 1);
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private static class CenterSmoothScroller extends LinearSmoothScroller {
        /**
         * Number of items between the old and the new selection, at least 1.
         */
        private final int distance;

        CenterSmoothScroller(Context context, int distance) {
            super(context);
            this.distance = distance;
        }

        /**
         * Moves the item's centre onto the centre of the list.
         */
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns the shift that puts the item's centre on the box's centre. For example, with
            // a box of 0..1080 and an item at 900..1100, the result is 540 - 1000 = -460, which
            // moves the item 460 px toward the start.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        /**
         * At 440 dpi a neighbour moves at 100/440, about 0.227 ms per pixel. A jump of 7 is capped
         * at 4, giving about 0.057 ms per pixel, so long jumps run at most four times faster.
         */
        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // 100 ms per inch for a neighbour, shorter for items further away.
            return 100f / displayMetrics.densityDpi / Math.min(distance, 4);
        }
    }
}
