/*
 * Web screen that gives its page a JavaScript bridge exposing one intent extra; getJsInterface
 * supplies the subclassed JSInterface, and the back area reuses back().
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;

/**
 * 保时捷专区H5页面。调用方把首页/车辆列表选好的取还车城市、地址、时间拼成json放在
 * "sendJsonString"，网页通过 fy_welfarearea.getSendJsonString() 取用。
 */
public class PorscheWebActivity extends WebActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_porsche_web;
    }

    @Override
    protected Object getJsInterface() {
        return new PorscheJSInterface();
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        back(llBack);
    }

    protected class PorscheJSInterface extends JSInterface {

        /**
         * 取还车参数（json）
         */
        @JavascriptInterface
        public String getSendJsonString() {
            // JavaScript calls this method on a WebView background thread, not on the main thread.
            String json = getIntent().getStringExtra("sendJsonString");
            // A missing extra yields "{}", so the page always receives valid JSON.
            return json == null ? "{}" : json;
        }
    }
}
