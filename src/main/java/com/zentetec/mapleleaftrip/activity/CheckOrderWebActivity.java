/*
 * Opens the web checkout page used when a car has no package. Its URL is built from every extra
 * the caller placed in the intent, plus the logged-in user id. The same extras reach page script
 * as JSON through getOrderJson. When the page calls toPay, the order id and total go to
 * PayActivity together with the pickup and return times from the original extras, and this screen
 * closes.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.contants.Contants;

import java.util.HashMap;
import java.util.Map;

/**
 * 确认订单H5页面（车辆没有套餐时走网页下单）。调用方传入车型、取还车城市/地址/时间、
 * 是否送车上门等，原样带到下单页面的地址上；网页下单后调用 toPay 进入支付页。
 */
public class CheckOrderWebActivity extends WebActivity {

    /** 网页确认订单页 */
    private static final String CHECK_ORDER_URL = Contants.WEB_HTTP + "h5/checkOrder/index.html";

    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_order_web;
    }

    @Override
    protected String getPageTitle() {
        String title = super.getPageTitle();
        // An empty inherited title falls back to the confirm-order heading.
        return "".equals(title) ? "确认订单" : title;
    }

    @Override
    protected String getLoadUrl() {
        String url = CHECK_ORDER_URL;
        // Extras are appended in HashMap iteration order, so the parameter order in the URL is not
        // fixed. "uid" is always appended last.
        for (Map.Entry<String, String> entry : getOrderParams().entrySet()) {
            url = appendParam(url, entry.getKey(), entry.getValue());
        }
        return appendParam(url, "uid", getLoginUserId());
    }

    /** 调用方放进来的下单参数 */
    private Map<String, String> getOrderParams() {
        // Every non-null extra is converted with String.valueOf whatever its type, so an int extra
        // 1 becomes "1". Null values are dropped, and an intent without extras yields an empty
        // map.
        Map<String, String> params = new HashMap<>();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value != null) {
                    params.put(key, String.valueOf(value));
                }
            }
        }
        return params;
    }

    @Override
    protected Object getJsInterface() {
        return new CheckOrderJSInterface();
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        back(llBack);
    }

    protected class CheckOrderJSInterface extends JSInterface {

        /**
         * 下单参数（json）
         */
        @JavascriptInterface
        public String getOrderJson() {
            // The page receives the same string map that was appended to the URL, serialised as
            // one JSON object.
            return new Gson().toJson(getOrderParams());
        }

        /**
         * 网页下单成功，去支付
         */
        @JavascriptInterface
        public void toPay(String orderId, String totalMoney) {
            Intent intent = new Intent(CheckOrderWebActivity.this, PayActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("total_money", totalMoney);
            // The caller's "get_time" and "back_time" extras are renamed to "start_time" and
            // "end_time" for the pay screen. "type" is always 0 on this path.
            intent.putExtra("start_time", getIntent().getStringExtra("get_time"));
            intent.putExtra("end_time", getIntent().getStringExtra("back_time"));
            intent.putExtra("type", 0);
            startActivity(intent);
            // The checkout screen is finished after starting payment, so pressing back from the
            // pay screen does not return to it.
            finish();
        }
    }
}
