/*
 * Sets up the process and holds shared flags. onCreate stores the application as the static
 * context and starts the map SDK on every launch. It starts the analytics SDK only when the stored
 * agreement flag is true; otherwise a page must call initSdk after consent. The static flags live
 * as long as the process and start again from their defaults on each launch.
 */
package com.zentetec.mapleleaftrip.application;

import android.app.Application;
import android.content.Context;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.zentetec.mapleleaftrip.contants.Contants;
import com.zentetec.mapleleaftrip.utils.GLog;
import com.zentetec.mapleleaftrip.utils.SharedPreferencesUtils;

import java.util.Calendar;

public class MyApplication extends Application {
    /** 获取全局的上下文 */
    private static Context mContext;
    public Calendar appStartTime = null;
    public Calendar appEndTime = null;
    public int statusBarHeight;
    /** 推送跳转类型是否待处理（登录后置为 false） */
    private static boolean jgType = true;
    /** 本次启动是否已关闭过版本升级提示 */
    private static boolean v_SJ = false;
    /** 第三方 SDK 是否已初始化 */
    private static boolean sdkInited = false;
    /**
     * 获得上下文对象
     */
    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so getContext works and initSdk's null check passes when
        // called below.
        mContext = this;
        // The map SDK is set up once for the whole process, using BD09LL coordinates and HTTPS.
        SDKInitializer.initialize(this);
        SDKInitializer.setCoordType(CoordType.BD09LL);
        SDKInitializer.setHttpsEnable(true);
        // 已同意隐私协议的用户，启动时直接初始化其余 SDK；未同意的等同意后由页面调用 initSdk()
        if (SharedPreferencesUtils.getBoolean(this, "isAgreement", false)) {
            initSdk();
        }
    }

    /**
     * 同意隐私协议后初始化统计 SDK，只做一次。数据发往本机服务（Contants.SERVER）。
     */
    public static synchronized void initSdk() {
        // Synchronized together with this check, so two callers cannot start the SDK twice. A call
        // before onCreate finds no context and does nothing.
        if (sdkInited || mContext == null) {
            return;
        }
        try {
            SAConfigOptions options = new SAConfigOptions(Contants.SERVER + "sa?project=default");
            // Only app start and end are tracked automatically. Clicks are tracked through
            // explicit trackViewOnClick calls, such as those in the adapters.
            options.setAutoTrackEventType(SensorsAnalyticsAutoTrackEventType.APP_START
                    | SensorsAnalyticsAutoTrackEventType.APP_END)
                    .enableLog(false);
            SensorsDataAPI.startWithConfigOptions(mContext, options);
            // Set only after a successful start, so a failed start can be tried again by a later
            // call.
            sdkInited = true;
        } catch (Exception e) {
            // The error is only logged, and the app carries on without analytics.
            GLog.GLogE("initSdk:" + e.toString());
        }
    }

    public static boolean isSdkInited() {
        return sdkInited;
    }

    public static void setJgType(boolean type) {
        jgType = type;
    }

    public static boolean isJgType() {
        return jgType;
    }

    public static void setV_SJ(boolean v) {
        v_SJ = v;
    }

    public static boolean isV_SJ() {
        return v_SJ;
    }
}
