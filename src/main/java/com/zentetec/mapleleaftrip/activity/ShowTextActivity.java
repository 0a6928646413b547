/*
 * Shows a web page whose URL and title come from the launching Intent extras "url" and "title". A
 * no-network panel (noWifi) appears when the device is offline or the page itself fails to load.
 * onCreate binds the views, sets the title, configures the WebView and starts the load; onStart,
 * which follows, reloads when online or shows the panel. The WebViewClient keeps link navigation
 * inside this WebView and decides which load errors show the panel. The back button steps back
 * through the WebView history before it closes the screen.
 */
package com.zentetec.mapleleaftrip.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

public class ShowTextActivity extends BaseActivity {


    @BindView(R.id.wv)
    WebView webView;
    @BindView(R.id.ll_no_wifi)
    RelativeLayout noWifi;
    @BindView(R.id.tv_reload)
    TextView tv_reload;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @OnClick(R.id.btn_back)
    public void back(View view) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }


    @OnClick(R.id.tv_reload)
    public void reload(View view) {
        // The panel is hidden only when the device is online. When offline, the page is not
        // reloaded and the panel stays visible.
        if (CommonUtils.isNetworkConnected(getApplicationContext())) {
            webView.reload();
            noWifi.setVisibility(View.GONE);
        } else {
            noWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on the first start and every time the screen returns to the foreground, so
        // a page that failed while offline is tried again when the user comes back.
        if (CommonUtils.isNetworkConnected(getApplicationContext())) {
            webView.reload();
            noWifi.setVisibility(View.GONE);
        } else {
            noWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_text);
        WindowUtils.DarkTitle(this);
        ButterKnife.bind(this);
        // A missing "title" extra gives null, which TextView shows as empty text. The title
        // comparisons below then match nothing.
        tvTitle.setText(getIntent().getStringExtra("title"));
        initView();

        // Only these two exact titles record a page view, and they are compared with the displayed
        // text, so a caller's title must match character for character.
        if(tvTitle.getText().toString().equals("枫叶租车登录注册协议")){
            BurialPointUtils.fyCarPageView("0130",this);
        }else if(tvTitle.getText().toString().equals("枫叶租车汽车租赁合同")){
            BurialPointUtils.fyCarPageView("0118",this);
        }

    }

    private void initView() {
        WebSettings settings = webView.getSettings();
        // 启用js
        settings.setJavaScriptEnabled(true);

        //支持缩放
        webView.getSettings().setSupportZoom(true);
        //启用内置缩放装置
        webView.getSettings().setBuiltInZoomControls(true);
        //将图片调整到适合webview的大小
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // A wide viewport with overview mode and the single-column layout make the page fit the
        // screen width when it first loads.
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.setWebViewClient(new WebViewClient() {
            // 重写WebViewClient中的方法：
            //页面加载前执行
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL here keeps every link inside this WebView
                // instead of handing it to another app. This String overload is the one the system
                // calls on older API levels.
                view.loadUrl(url);
                JSHookAop.loadUrl(view, url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // On API 21 and above, the request's URL is loaded here. Below that, returning
                // false lets the WebView load the URL itself.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String url = request.getUrl().toString();
                    view.loadUrl(url);
                    JSHookAop.loadUrl(view, url);
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of subresources such as images or scripts are ignored. Only a failure
                // of the main page shows the panel.
                if (request.isForMainFrame()) {
                    noWifi.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // Checked: every main-frame response and every other request whose path does not
                // end in /favicon.ico. Only 404 and 500 count. A 404 shows the panel only when the
                // device is offline, while a 500 always shows it. For example, a 404 while online
                // keeps the page, and a 403 is ignored.
                if (request.isForMainFrame() || !request.getUrl().getPath().endsWith("/favicon.ico")) { //判断是否为main frame 或非 ico 请求
                    int code = errorResponse.getStatusCode();
                    if (404 == code || 500 == code) {
                        if (!CommonUtils.isNetworkConnected(getApplicationContext()) || 500 == code) {
                            noWifi.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        String url = getIntent().getStringExtra("url");
        // Each loadUrl in this class is followed by JSHookAop.loadUrl with the same view and URL.
        webView.loadUrl(url);
        JSHookAop.loadUrl(webView, url);

    }


}
