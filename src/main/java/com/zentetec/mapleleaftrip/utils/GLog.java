/*
 * Thin wrapper over android.util.Log for debug, verbose, error and warning messages. Each method
 * logs under SETTAG, set by setLogTag, or under DEFAULT_TAG when GStringUtils.isEmpty(SETTAG)
 * holds. The tag is shared static state, so one setLogTag call changes the tag for every later
 * call.
 */
package com.zentetec.mapleleaftrip.utils;

import android.util.Log;

/**
 * Log的管理类
 */
public class GLog {

    private static String DEFAULT_TAG = "GLog";
    private static String SETTAG = "";
    /**
     * Nothing in this class assigns switchState, so it stays true and every method logs.
     */
    private static boolean switchState = true;//总的开关

    /**
     * 设置SETTAG
     *
     * @param setTag
     */
    public static void setLogTag(String setTag) {
        SETTAG = setTag;
    }

    //Log.d
    public static void GLogD(String message) {
        if (switchState) {
            if (GStringUtils.isEmpty(SETTAG)) {
                Log.d(DEFAULT_TAG, message);
            } else {
                Log.d(SETTAG, message);
            }
        }
    }

    //Log.v
    public static void GLogV(String message) {
        if (switchState) {
            if (GStringUtils.isEmpty(SETTAG)) {
                // For example, "hi" is logged as "**** hi ****".
                Log.v(DEFAULT_TAG, "**** " + message + " ****");
            } else {
                Log.v(SETTAG, "**** " + message + " ****");
            }
        }
    }

    //Log.e
    public static void GLogE(String message) {
        if (switchState) {
            if (GStringUtils.isEmpty(SETTAG)) {
                Log.e(DEFAULT_TAG, message);
            } else {
                Log.e(SETTAG, message);
            }
        }
    }

    //Log.w
    public static void GLogW(String message) {
        if (switchState) {
            if (GStringUtils.isEmpty(SETTAG)) {
                Log.w(DEFAULT_TAG, message);
            } else {
                Log.w(SETTAG, message);
            }
        }
    }


}
