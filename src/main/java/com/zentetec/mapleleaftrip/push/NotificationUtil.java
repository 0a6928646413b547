/*
 * Reports whether the app may post notifications, choosing a check by API level. On Android O and
 * later it reflectively gets the notification manager's service object and calls its
 * areNotificationsEnabledForPackage with the package name and uid. Before O it reflectively reads
 * AppOpsManager's OP_POST_NOTIFICATION constant and passes it to checkOpNoThrow. Both paths take
 * the package name from the application context and the uid from ApplicationInfo. A reflection
 * failure gives true on the O path but false on the older path, so callers get a different default
 * depending on the version.
 */
package com.zentetec.mapleleaftrip.push;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 *    通知使用权权限判断类
 */
public class NotificationUtil {

    /**
     * 判断通知权限是否开启（各版本兼容）
     * @param context
     * @return true为打开了通知权限，false为未打开
     */
    public static boolean isNotifyEnabled(Context context) {
        // SDK_INT 26 or higher takes the service-query path; for example, API 25 falls through to
        // the app-ops check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return isEnableV26(context);
        } else {
            return isEnabledV19(context);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean isEnabledV19(Context context) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);

        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            // The lookup needs the exact parameter types (int op, int uid, String package). A
            // mismatch throws NoSuchMethodException, which lands in the catch and yields false.
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            // OP_POST_NOTIFICATION is read as a static field, so the object passed to get is not
            // used. The int read here is the op code handed to checkOpNoThrow.
            int value = (int) opPostNotificationValue.get(Integer.class);
            Log.e("======","2424");
            // checkOpNoThrow returns a mode. Only MODE_ALLOWED counts as enabled, so every other
            // mode gives false.
            return ((int) checkOpNoThrowMethod.invoke(appOpsManager, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the reflection above threw, in which case notifications are reported
        // as disabled.
        return false;
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static boolean isEnableV26(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Method method = mNotificationManager.getClass().getDeclaredMethod("getService");
            // getDeclaredMethod can return a non-public method, and setAccessible lets invoke call
            // it anyway.
            method.setAccessible(true);
            Object objServ = method.invoke(mNotificationManager);

            method = objServ.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class, int.class);
            method.setAccessible(true);
            Log.e("======","24241");
            return (boolean) method.invoke(objServ, pkg, uid);
        } catch (Exception e) {
            // Any failure here, such as a missing method or refused access, is reported as
            // enabled.
            return true;
        }
    }

    /**
     * These names are resolved by reflection, so editing either string breaks the lookup and sends
     * control to the catch.
     */
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";

    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
}
