// Stand-in for XRefreshView's screen helper (library not served by any registry).
package com.andview.refreshview.utils;

import android.content.Context;

public class Utils {

    /** Width of the screen in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
