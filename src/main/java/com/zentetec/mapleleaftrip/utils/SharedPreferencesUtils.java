package com.zentetec.mapleleaftrip.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用设置（与登录信息 login_pref 分开保存）
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "app_config";

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defValue);
    }

    // commit: the value is on disk before the caller goes on (the SDK start reads it right after)
    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        sp.edit().putBoolean(key, value).commit();
    }
}
