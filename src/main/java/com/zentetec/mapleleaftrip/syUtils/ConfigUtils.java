/*
 * Builds the UI configuration handed to the one-tap login SDK; the builder is left untouched, so
 * every authorization page setting keeps the SDK default.
 */
package com.zentetec.mapleleaftrip.syUtils;

import android.content.Context;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * 一键登录授权页的样式配置
 */
public class ConfigUtils {

    /**
     * 授权页配置（使用 SDK 默认的授权页样式）
     */
    public static ShanYanUIConfig getCJSConfig(Context context) {
        ShanYanUIConfig.Builder builder = new ShanYanUIConfig.Builder();
        return builder.build();
    }
}
