package com.zentetec.mapleleaftrip.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * 去应用市场评分：优先打开手机厂商自己的应用市场
 */
public class AppMarketUtils {
    /** 各厂商应用市场的包名 */
    private static final String[] MARKETS = {
            "com.huawei.appmarket",
            "com.xiaomi.market",
            "com.oppo.market",
            "com.heytap.market",
            "com.bbk.appstore",
            "com.meizu.mstore",
            "com.tencent.android.qqdownloader"
    };

    /**
     * 找到已安装的厂商市场就在其中打开本应用的详情页，返回 true；都没有安装时返回 false
     */
    public static boolean gotoMarket(Context context) {
        PackageManager pm = context.getPackageManager();
        // Array order is priority: the first installed store that accepts the intent wins.
        for (String market : MARKETS) {
            try {
                pm.getPackageInfo(market, 0);
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
                intent.setPackage(market);
                // NEW_TASK lets the call work with a non-Activity context such as the application
                // context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                GLog.GLogE("gotoMarket:" + e.toString());
            }
        }
        return false;
    }
}
