/*
 * Opens a driving route in an installed map app by building that app's URI scheme and sending an
 * ACTION_VIEW intent limited to its package. The isXxxInstalled checks let the caller pick an app,
 * and openBrosserNaviMap sends a geo: URI to whatever handles it. When an app cannot be started, a
 * toast is shown instead of an exception being thrown. Coordinates arrive as strings and are
 * inserted as given, while place names are URI-encoded. BD09ToGCJ02Two stands alone; the open
 * methods do not call it.
 */
package com.zentetec.mapleleaftrip.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;
import com.zentetec.mapleleaftrip.application.MyApplication;

/**
 * 调起第三方地图导航（百度、高德、腾讯），都没有安装时交给系统的 geo: 处理。
 * 导航起终点由页面（腾讯地图网页）传入，是 GCJ02 坐标。
 */
public class MapUtil {
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_TENCENT_MAP = "com.tencent.map";

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static boolean isBaiduMapInstalled() {
        return isInstalled(PN_BAIDU_MAP);
    }

    public static boolean isGdMapInstalled() {
        return isInstalled(PN_GAODE_MAP);
    }

    public static boolean isTencentMapInstalled() {
        return isInstalled(PN_TENCENT_MAP);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and a null
     * application context is also treated as not installed.
     */
    private static boolean isInstalled(String packageName) {
        Context context = MyApplication.getContext();
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 百度坐标（BD09）转火星坐标（GCJ02）
     */
    public static LatLng BD09ToGCJ02Two(double bdLat, double bdLng) {
        double x = bdLng - 0.0065;
        double y = bdLat - 0.006;
        // Shifts the point by fixed offsets and takes its radius and angle, then corrects each by
        // a small periodic term before turning it back into a point.
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        // LatLng takes latitude first; the sine part comes from y, which was derived from the
        // latitude.
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }

    /**
     * 百度地图驾车导航
     */
    public static void openBaiDuNavi(Activity activity, String slat, String slon, String sname, String dlat, String dlon, String dname) {
        // Names are encoded because they may contain '|' or '&', which split the parameters.
        // Coordinates are not encoded, so they must be plain decimal strings.
        String uri = "baidumap://map/direction?origin=name:" + Uri.encode(sname) + "|latlng:" + slat + "," + slon
                + "&destination=name:" + Uri.encode(dname) + "|latlng:" + dlat + "," + dlon
                + "&coord_type=gcj02&mode=driving&src=" + activity.getPackageName();
        start(activity, uri, PN_BAIDU_MAP);
    }

    /**
     * 高德地图驾车导航
     */
    public static void openGaoDeNavi(Activity activity, String slat, String slon, String sname, String dlat, String dlon, String dname) {
        String uri = "amapuri://route/plan/?sourceApplication=" + activity.getPackageName()
                + "&slat=" + slat + "&slon=" + slon + "&sname=" + Uri.encode(sname)
                + "&dlat=" + dlat + "&dlon=" + dlon + "&dname=" + Uri.encode(dname) + "&dev=0&t=0";
        start(activity, uri, PN_GAODE_MAP);
    }

    /**
     * 腾讯地图驾车导航
     */
    public static void openTencentMap(Activity activity, String slat, String slon, String sname, String dlat, String dlon, String dname) {
        String uri = "qqmap://map/routeplan?type=drive&from=" + Uri.encode(sname) + "&fromcoord=" + slat + "," + slon
                + "&to=" + Uri.encode(dname) + "&tocoord=" + dlat + "," + dlon + "&referer=" + activity.getPackageName();
        start(activity, uri, PN_TENCENT_MAP);
    }

    /**
     * 没有安装地图 App：用 geo: 交给系统里能处理的应用显示终点
     */
    public static void openBrosserNaviMap(Activity activity, String slon, String slat, String sname, String dlon, String dlat, String dname) {
        // Only the destination is used, so a point is shown rather than a route; note that this
        // method takes longitude before latitude, unlike the other three.
        String uri = "geo:" + dlat + "," + dlon + "?q=" + dlat + "," + dlon + "(" + Uri.encode(dname) + ")";
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showToast("未找到可用的地图应用");
        }
    }

    private static void start(Activity activity, String uri, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            // With the package set, the intent can only open that app, so if it is missing
            // startActivity throws and the catch shows the toast.
            intent.setPackage(packageName);
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showToast("未找到可用的地图应用");
        }
    }
}
