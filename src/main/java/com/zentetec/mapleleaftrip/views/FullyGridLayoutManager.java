/*
 * Makes a grid list measure itself to the height of all its rows, leaving vertical scrolling to
 * the enclosing view.
 */
package com.zentetec.mapleleaftrip.views;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * GridLayoutManager for a RecyclerView placed inside a scrolling parent: the list takes the full
 * height of its rows (wrap_content) and leaves vertical scrolling to the parent.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Auto measure lets RecyclerView lay out the rows while measuring when its height is
     * wrap_content.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    /**
     * The parent scrolls; the grid itself never does in the vertical direction.
     */
    @Override
    public boolean canScrollVertically() {
        // Always false, whatever the orientation.
        return false;
    }
}
