package com.zentetec.mapleleaftrip.utils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.zentetec.mapleleaftrip.application.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享相关的点击统计（神策）
 */
public class MdClickStatisticsUtils {

    /**
     * 点击分享按钮
     *
     * @param pageType    分享所在页面，如 "车辆信息"
     * @param shareType   分享形式，如 "图片"
     * @param productName 车型名称
     */
    public static void ScShareButtonClick(String pageType, String shareType, String productName) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("page_type", pageType);
            properties.put("share_type", shareType);
            properties.put("product_name", productName);
            track("ShareButtonClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择分享渠道
     *
     * @param channel 渠道，如 "微信"、"朋友圈"、"保存图片"
     */
    public static void ScShareChannelClick(String pageType, String shareType, String productName, String channel) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("page_type", pageType);
            properties.put("share_type", shareType);
            properties.put("product_name", productName);
            properties.put("share_channel", channel);
            track("ShareChannelClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void track(String event, JSONObject properties) {
        if (!MyApplication.isSdkInited()) {
            return;
        }
        SensorsDataAPI.sharedInstance().track(event, properties);
    }
}
