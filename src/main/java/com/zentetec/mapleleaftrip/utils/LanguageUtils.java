/*
 * Stores the chosen app language in the language_pref preferences and applies it to an Activity's
 * resources. setLocale saves the choice, maps "en" to English and "zh-rCN" to Simplified Chinese,
 * and uses the default locale for anything else. It then updates the resources' configuration and
 * recreates the Activity so its views are rebuilt with the new strings. getCurrentLanguage reads
 * the stored value back.
 */
package com.zentetec.mapleleaftrip.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * App 内切换语言。选中的语言（"en" 或 "zh-rCN"）保存在设置里，各页面启动时按它设置 Locale。
 */
public class LanguageUtils {
    private static final String FILE_NAME = "language_pref";
    private static final String KEY_LANGUAGE = "language";

    /**
     * 保存的语言，没有选择过时返回 ""
     */
    public static String getCurrentLanguage(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString(KEY_LANGUAGE, "");
    }

    /**
     * 保存语言并立即应用到当前页面（重建页面使文字生效）
     */
    public static void setLocale(Activity activity, String language) {
        SharedPreferences sp = activity.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // commit writes synchronously, so the value is stored before the Activity is recreated
        // below.
        sp.edit().putString(KEY_LANGUAGE, language).commit();
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        if ("en".equals(language)) {
            configuration.setLocale(Locale.ENGLISH);
        } else if ("zh-rCN".equals(language)) {
            configuration.setLocale(Locale.SIMPLIFIED_CHINESE);
        } else {
            // Any other value, "" included, falls back to the device default locale, though it is
            // still saved as given.
            configuration.setLocale(Locale.getDefault());
        }
        // Views that already exist keep their old text until the recreate call below.
        resources.updateConfiguration(configuration, dm);
        activity.recreate();
    }
}
