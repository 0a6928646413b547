/*
 * Ties the identity stored in the login_pref preferences to the analytics and push SDKs.
 * loginBinding reads user_id; when it is empty, it only asks the one-tap login SDK to prefetch
 * phone info and logs the result. Otherwise it logs the user into Sensors analytics, when
 * MyApplication reports the SDKs initialized, and sets the JPush alias to user_tel.
 * loginBindingRelieve undoes both by logging out of analytics and setting an empty alias.
 */
package com.zentetec.mapleleaftrip.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.zentetec.mapleleaftrip.application.MyApplication;

import cn.jpush.android.api.JPushInterface;

/**
 * 登录身份的绑定与解绑：
 * 已登录时把用户 id 绑定到统计、把手机号设为推送别名；未登录时预取一键登录的号码信息。
 * 退出登录时（清除 user_id 之前调用）解除这些绑定。
 */
public class BindAndUnBoundUtils {
    /** 推送别名的序号 */
    private static final int ALIAS_SEQUENCE = 1;

    public static void loginBinding(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        String userId = preferences.getString("user_id", "");
        if ("".equals(userId)) {
            // 未登录：一键登录预取号
            try {
                // Exceptions from the SDK call are caught and logged so a prefetch failure doesn't
                // reach the caller.
                OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                    @Override
                    public void getPhoneInfoStatus(int code, String result) {
                        Log.e("VVV", "getPhoneInfo==" + "code==" + code + "   _result==" + result);
                    }
                });
            } catch (Exception e) {
                GLog.GLogE("getPhoneInfo:" + e.toString());
            }
            return;
        }
        // Analytics login only happens once MyApplication reports the SDKs initialized; the push
        // alias below is set regardless.
        if (MyApplication.isSdkInited()) {
            SensorsDataAPI.sharedInstance().login(userId);
        }
        // If user_tel is missing, the alias is set to "", the same value loginBindingRelieve uses
        // to clear it.
        JPushInterface.setAlias(context.getApplicationContext(), ALIAS_SEQUENCE, preferences.getString("user_tel", ""));
    }

    public static void loginBindingRelieve(Context context) {
        if (MyApplication.isSdkInited()) {
            SensorsDataAPI.sharedInstance().logout();
        }
        if (context != null) {
            // 空别名即解除别名
            JPushInterface.setAlias(context.getApplicationContext(), ALIAS_SEQUENCE, "");
        }
    }
}
