/*
 * Clears the app's launcher badge. resetBadgeCount always passes 0 to setBadgeCount, which first
 * cancels the app's notifications. On launchers that keep their own count, it then also sends that
 * count, together with the app's launch activity class found through the package manager.
 */
package com.zentetec.mapleleaftrip.push;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

/**
 *    桌面图标角标
 */
public class BadgeUtil {

    /**
     * 角标清零：原生系统的角标跟随通知，清掉本应用的通知即可；华为、三星桌面另外通知它们清零。
     */
    public static void resetBadgeCount(Context context) {
        setBadgeCount(context, 0);
    }

    private static void setBadgeCount(Context context, int count) {
        if (context == null) {
            return;
        }
        // Only a zero or negative count cancels notifications, and cancelAll removes every
        // notification this app posted.
        if (count <= 0) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancelAll();
            }
        }
        String launcherClass = getLauncherClassName(context);
        // Without a launch activity there is no class to name, so only the notification cancel
        // happens.
        if (launcherClass == null) {
            return;
        }
        // The manufacturer is lower-cased and a null value guarded, so the contains() checks
        // ignore case; any manufacturer matching neither branch gets only the notification cancel.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        try {
            if (manufacturer.contains("huawei") || manufacturer.contains("honor")) {
                Bundle bundle = new Bundle();
                bundle.putString("package", context.getPackageName());
                bundle.putString("class", launcherClass);
                bundle.putInt("badgenumber", count);
                // A ContentResolver call to that launcher's provider with the package, class and
                // count; when no such provider exists it throws, and the catch below logs it.
                context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                        "change_badge", null, bundle);
            } else if (manufacturer.contains("samsung")) {
                Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
                intent.putExtra("badge_count", count);
                intent.putExtra("badge_count_package_name", context.getPackageName());
                intent.putExtra("badge_count_class_name", launcherClass);
                // A broadcast with no receiver does nothing and does not throw.
                context.sendBroadcast(intent);
            }
        } catch (Exception e) {
            // 桌面不支持时忽略
            Log.e("BadgeUtil", "" + e.getMessage());
        }
    }

    private static String getLauncherClassName(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            return null;
        }
        ComponentName component = launch.getComponent();
        return component == null ? null : component.getClassName();
    }
}
