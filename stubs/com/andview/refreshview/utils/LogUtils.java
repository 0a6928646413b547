// Stand-in for XRefreshView's log helper (library not served by any registry): debug lines under
// one tag.
package com.andview.refreshview.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "XRefreshView";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
