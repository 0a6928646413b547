/*
 * Dialog whose content view is inflated from the given layout in the constructor, and whose
 * window, once created, sits at the top of the screen at full width.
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
 * Notice shown at the top of the screen while the system asks for a permission (why it is needed).
 * The layout is set in the constructor, so callers may look up its views right after creating or
 * showing the dialog; the layout's own buttons close it.
 */
public class TopAxDialog extends Dialog {

    public TopAxDialog(Context context, int layoutResID, int themeResId) {
        super(context, themeResId);
        // Inflated with no parent, so the layout root's own params are dropped and the window size
        // set in onCreate governs instead.
        View view = getLayoutInflater().inflate(layoutResID, null);
        super.setContentView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.TOP);
        /**
         * 宽度铺满，高度自适应
         */
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The attributes are written back so the window applies the new width and height.
        getWindow().setAttributes(wl);
    }
}
