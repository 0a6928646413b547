/*
 * Extends ListView so it reports the combined height of all its rows instead of a scrolling
 * window. Only the height spec is replaced; the width spec passes through unchanged.
 */
package com.zentetec.mapleleaftrip.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that shows all of its rows at once, for lists placed inside a ScrollView or a dialog
 * that scrolls as a whole. It measures itself as tall as all rows together and never scrolls.
 */
public class MyListView extends ListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size AT_MOST allows (the top two bits hold the mode) makes the list measure
        // every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Passing AT_MOST instead of the parent's height spec keeps the list from stopping at the
        // visible height, so it becomes as tall as its rows add up to.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
