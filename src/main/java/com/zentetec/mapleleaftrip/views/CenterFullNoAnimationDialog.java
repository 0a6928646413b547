/*
 * Centred dialog that shows the given layout and, in onCreate, sizes its window to the display
 * width and a MATCH_PARENT height; the flag argument is not read.
 */
package com.zentetec.mapleleaftrip.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;

public class CenterFullNoAnimationDialog extends Dialog {

    public CenterFullNoAnimationDialog(Context context, int theme, int rId, boolean flag) {
        super(context, theme);
        super.setContentView(getLayoutInflater().inflate(rId, null));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth();
        // MATCH_PARENT here replaces any height the theme set for the window.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

}
