// Stand-in for the Baidu Map SDK (not served by any registry): keeps the application context and
// the settings given at start. The stand-in map needs no key, network or native library.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context appContext;
    private static boolean agreePrivacy;
    private static CoordType coordType = CoordType.BD09LL;
    private static boolean httpsEnable = true;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static void setHttpsEnable(boolean enable) {
        // The flag is stored and never read here; the SDK uses it to choose HTTPS or HTTP for its
        // requests.
        httpsEnable = enable;
    }

    /** The context given to initialize, or null before it. */
    public static Context getContext() {
        return appContext;
    }

    public static boolean isAgreePrivacy() {
        return agreePrivacy;
    }

    public static CoordType getCoordType() {
        return coordType;
    }
}
