package com.zentetec.mapleleaftrip.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 网页支付宝支付：服务端返回的是支付页面地址，交给支付宝 App 打开，没有安装支付宝时用浏览器打开
 */
public class PayUtil {

    public static void payWebAliPay(Activity activity, String payUrl) {
        if (activity == null || TextUtils.isEmpty(payUrl)) {
            ToastUtil.showToast("支付信息有误，请稍后再试");
            return;
        }
        try {
            String scheme = "alipays://platformapi/startapp?saId=10000007&qrcode=" + URLEncoder.encode(payUrl, "UTF-8");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | UnsupportedEncodingException e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(payUrl)));
            } catch (ActivityNotFoundException e1) {
                ToastUtil.showToast("请先安装支付宝");
            }
        }
    }
}
