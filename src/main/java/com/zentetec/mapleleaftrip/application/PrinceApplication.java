package com.zentetec.mapleleaftrip.application;

import android.app.Application;
import android.content.Context;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;

import java.util.Calendar;

public class PrinceApplication extends Application {
    /** 获取全局的上下文 */
    private static Context mContext;
    public Calendar appStartTime = null;
    public Calendar appEndTime = null;
    public int statusBarHeight;
    /**
     * 获得上下文对象
     */
    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // The map SDK is set up once for the whole process, using BD09LL coordinates and HTTPS.
        SDKInitializer.initialize(this);
        SDKInitializer.setCoordType(CoordType.BD09LL);
        SDKInitializer.setHttpsEnable(true);
    }
}
