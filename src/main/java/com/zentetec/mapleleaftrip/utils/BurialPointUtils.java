/*
 * Builds Sensors analytics events from JSON properties for page views, clicks and order events.
 * fyCarPageView stores the page code and the viewing class's simple name in static fields.
 * fyCarPageClick attaches them to every later click, so a click is credited to the last page
 * viewed. putUser adds the stored user id and a login flag, and track drops every event unless the
 * SDK is initialized.
 */
package com.zentetec.mapleleaftrip.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.zentetec.mapleleaftrip.application.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 页面埋点：页面浏览、页面点击、订单事件，交给神策统计。
 * 每个页面/按钮有一个编号（如 "0068"）。未同意隐私协议（SDK 未初始化）时不上报。
 */
public class BurialPointUtils {
    /** 最近一次浏览的页面，点击事件带上它 */
    private static String lastPageCode = "";
    /**
     * Both fields are shared by all pages and stay "" until the first page view.
     */
    private static String lastPageName = "";

    /**
     * 页面浏览
     *
     * @param pageCode 页面编号
     * @param context  当前页面
     */
    public static void fyCarPageView(String pageCode, Context context) {
        // Set before the JSON is built, so a view that fails to serialize still changes what later
        // clicks report.
        lastPageCode = pageCode == null ? "" : pageCode;
        lastPageName = context == null ? "" : context.getClass().getSimpleName();
        try {
            JSONObject properties = new JSONObject();
            properties.put("page_code", lastPageCode);
            properties.put("page_name", lastPageName);
            putUser(context, properties);
            track("FyCarPageView", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 页面上的点击
     *
     * @param clickCode 点击位置编号
     */
    public static void fyCarPageClick(String clickCode) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("click_code", clickCode == null ? "" : clickCode);
            properties.put("page_code", lastPageCode);
            properties.put("page_name", lastPageName);
            // Uses the application context, because a click call carries no page context of its
            // own.
            putUser(MyApplication.getContext(), properties);
            track("FyCarPageClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 订单事件（下单、取消等），参数原样作为事件属性
     *
     * @param orderCode 事件编号
     * @param activity  当前页面
     * @param params    事件参数
     */
    public static void fyCarOrder(String orderCode, Activity activity, Map<String, Object> params) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("order_code", orderCode == null ? "" : orderCode);
            properties.put("page_name", activity == null ? "" : activity.getClass().getSimpleName());
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    // Params are put after the fixed keys, so a param named "page_name" or
                    // "order_code" replaces them. putUser runs last, so user_id and is_login
                    // always come from the preferences.
                    properties.put(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
                }
            }
            putUser(activity, properties);
            track("FyCarOrder", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void putUser(Context context, JSONObject properties) throws JSONException {
        // Without a context, the event goes out with no user fields at all, not with an empty id.
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        String userId = sp.getString("user_id", "");
        properties.put("user_id", userId);
        // is_login is true exactly when a non-empty user_id is stored.
        properties.put("is_login", !"".equals(userId));
    }

    private static void track(String event, JSONObject properties) {
        // 没有初始化时 sharedInstance() 返回空实现，这里直接跳过
        if (!MyApplication.isSdkInited()) {
            return;
        }
        SensorsDataAPI.sharedInstance().track(event, properties);
    }
}
