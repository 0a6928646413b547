/*
 * Makes a linear list measure itself to the full height of its rows, leaving vertical scrolling to
 * the enclosing view.
 */
package com.zentetec.mapleleaftrip.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager for a RecyclerView placed inside a scrolling parent: the list takes the full
 * height of its rows (wrap_content) and leaves vertical scrolling to the parent.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Auto measure lets RecyclerView lay out the rows while measuring when its height is
        // wrap_content.
        return true;
    }

    /**
     * A vertical list never scrolls by itself; the parent does.
     */
    @Override
    public boolean canScrollVertically() {
        // False for a vertical list. For a horizontal list LinearLayoutManager already returns
        // false, so the result is false in both orientations.
        return getOrientation() == HORIZONTAL && super.canScrollVertically();
    }
}
