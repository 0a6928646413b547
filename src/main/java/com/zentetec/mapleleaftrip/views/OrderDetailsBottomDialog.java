/*
 * Dialog pinned to the bottom of the screen at full width and content height, showing a layout
 * given by resource id. The constructor inflates and sets the layout. onCreate, which runs on the
 * first show, only places and sizes the window.
 */
package com.zentetec.mapleleaftrip.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Bottom sheet for the order pages (fee details, more actions, deposit…). The layout is set in the
 * constructor, so callers may look up its views right after creating or showing the dialog. Unlike
 * BotDialog a touch on the content does not close it: the layout's own buttons do that.
 */
public class OrderDetailsBottomDialog extends Dialog {

    public OrderDetailsBottomDialog(Context context, int layoutResID, int themeResId) {
        super(context, themeResId);
        // Inflating with no parent drops the layout_ attributes of the root element in the XML.
        View view = getLayoutInflater().inflate(layoutResID, null);
        super.setContentView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gravity and the size below are applied in onCreate, so they take effect from the first
        // show and not at construction.
        getWindow().setGravity(Gravity.BOTTOM);
        /**
         * 宽度铺满，高度自适应
         */
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The attributes object is written back as a whole; changing its fields alone does not
        // resize the window.
        getWindow().setAttributes(wl);
    }
}
