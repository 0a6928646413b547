// Stand-in for the "Androids" utility library (not served by any registry): error log lines.
package cn.forward.androids.utils;

import android.util.Log;

public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg == null ? "null" : msg);
    }
}
