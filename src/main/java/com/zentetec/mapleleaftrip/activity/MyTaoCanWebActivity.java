/*
 * Shows a package page in a WebView, loading the "url" extra under the "title" extra, and lets
 * page script call into the app through an object named fy_welfarearea. setWeb configures the
 * WebView and installs one of two WebViewClient variants chosen by API level. Both variants route
 * every link back into the same WebView, record the loading URL in mPageUrl, and show the noWifi
 * overlay when the main document fails. The chrome client swaps the progress bar and the page as
 * loading advances. The script interface returns stored login values only while mPageUrl's host
 * matches the start URL's host, and can open the car list, whose result code decides whether this
 * screen closes.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.contants.Contants;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.TakePhotoDialog;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

public class MyTaoCanWebActivity extends BaseActivity {

    /**
     * Serves both as the request code for the car list screen and as the result code that makes
     * onActivityResult finish this screen.
     */
    private static final int PAY_SUCCESS = 10000;
    @BindView(R.id.progressBar1)
    ProgressBar pg1;
    @BindView(R.id.ll_no_wifi)
    RelativeLayout noWifi;
    @BindView(R.id.rl_close)
    protected RelativeLayout mClose;
    @BindView(R.id.wv)
    protected WebView mWebView;
    @BindView(R.id.tv_title)
    protected TextView mTitle;
    @BindView(R.id.tv_reload)
    TextView tv_reload;
    TakePhotoDialog takePhotoDialog;

    int type = 0;
    /**
     * Written by onPageStarted on the UI thread and read by isTrustedPage inside script-interface
     * calls, which WebView runs on its own bridge thread; volatile makes the latest write visible
     * there.
     */
    private volatile String mPageUrl;

    private boolean isTrustedPage() {
        String start = getIntent().getStringExtra("url");
        String current = mPageUrl;
        if (start == null || current == null) return false;
        String host = Uri.parse(start).getHost();
        return host != null && host.equals(Uri.parse(current).getHost());
    }


    /**
     * The toolbar back button reloads the start URL and clears history instead of stepping back
     * one page, so the stack begins from the start page again; it exits only when there is no
     * history.
     */
    @OnClick(R.id.btn_back)
    public void back(View view){
        if (mWebView.canGoBack()){
            String url = getIntent().getStringExtra("url");
            mWebView.loadUrl(url);
            // Paired with the loadUrl above, as at every load in this class.
            JSHookAop.loadUrl(mWebView, url);
            mWebView.clearHistory();
            mClose.setVisibility(View.GONE);
        }else{
            finish();
        }
    }
    @OnClick(R.id.rl_close)
    public void close(View view){
        finish();
    }

    /**
     * Hardware back steps one page back in history, unlike the toolbar button. Only the first
     * press is handled here and consumed; repeats of a held key go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();//返回上一页面
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Retries only when a connection is present, hiding the overlay before the page can report a
     * new error; otherwise the overlay stays and a toast is shown.
     */
    @OnClick(R.id.tv_reload)
    public void reload(View view) {
        if (CommonUtils.isNetworkConnected(getApplicationContext())){
            mWebView.reload();
            noWifi.setVisibility(View.GONE);
        }else{
            noWifi.setVisibility(View.VISIBLE);
            ToastUtil.showToast("当前网络不可用，请稍后再试");
        }

    }

    /**
     * Runs on every start, so returning to the screen while offline shows the overlay even if the
     * page loaded earlier.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (CommonUtils.isNetworkConnected(getApplicationContext())){
            noWifi.setVisibility(View.GONE);
        }else{
            noWifi.setVisibility(View.VISIBLE);
            ToastUtil.showToast("当前网络不可用，请稍后再试");
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_web);
        WindowUtils.DarkTitle(this);
        // Binding must precede use of mTitle and the call to setWeb, because the view fields stay
        // null until bind fills them.
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        mTitle.setText(getIntent().getStringExtra("title"));
        setWeb();
    }


    private void setWeb() {
        // JavaScript and DOM storage are needed by the page script that calls the fy_welfarearea
        // object.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().getUserAgentString();
        mWebView.getSettings().setDomStorageEnabled(true);
        //缩放页面
        mWebView.getSettings().setTextZoom(100);
        mWebView.getSettings().setSupportZoom(true);
        //缩放
        mWebView.getSettings().setBuiltInZoomControls(true);
        //自适应屏幕
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // Pages always come from the network, because the HTTP cache is bypassed.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(cacheDirPath);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        //android 5.0 以上默认不支持Mixed Content，此处使用兼容模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Registered before the first loadUrl so that the object exists on the initial page;
        // script reaches it as window.fy_welfarearea.
        mWebView.addJavascriptInterface(new JSInterface(), "fy_welfarearea");
        String url = getIntent().getStringExtra("url");
        mWebView.loadUrl(url);
        JSHookAop.loadUrl(mWebView, url);
        // From API 24 the client uses the WebResourceRequest overload of shouldOverrideUrlLoading
        // and clears history in onPageFinished; older levels use the String overload. The error
        // callbacks that take a WebResourceRequest exist only from API 23, so below that level
        // they are never invoked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            mWebView.setWebViewClient(new WebViewClient() {
                // Any certificate error cancels the load rather than proceeding.
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    handler.cancel();
                }

                // Loads every navigation itself and returns true, so all links stay inside this
                // WebView and each load is paired with JSHookAop.loadUrl.
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    String url = request.getUrl().toString();
                    view.loadUrl(url);
                    JSHookAop.loadUrl(view, url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // An empty "title" extra falls back to the page's own title. A missing extra
                    // is null, which is not equal to "", so setText(null) is applied.
                    if (!"".equals(getIntent().getStringExtra("title"))) {
                        mTitle.setText(getIntent().getStringExtra("title"));
                    } else {
                        mTitle.setText(view.getTitle().toString());
                    }
                    // When no history exists, or the page is the start URL, history is cleared so
                    // that hardware back exits instead of returning to an earlier page; mClose
                    // ends hidden in both branches.
                    if (mWebView.canGoBack() && !mWebView.getUrl().equals(getIntent().getStringExtra("url"))) {
                        mClose.setVisibility(View.GONE);
                    } else {
                        mClose.setVisibility(View.GONE);
                        mWebView.clearHistory();
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap facIcon) {
                    super.onPageStarted(view, url, facIcon);
                    // Recorded on every start, including redirects, so isTrustedPage checks the
                    // page being loaded rather than the last finished one.
                    mPageUrl = url;
                    if (mWebView.canGoBack()) {
                        mClose.setVisibility(View.GONE);
                    } else {
                        mClose.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // Subresource failures are ignored; only a failed main document shows the
                    // overlay, which stays until reload or onStart hides it.
                    if (request.isForMainFrame()) {
                        noWifi.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);
                    if (request.isForMainFrame()) {
                        int errorCode = errorResponse.getStatusCode();
                        // Only these two status codes show the overlay, so a 403 or 502, for
                        // example, leaves the server's error page visible.
                        if (404 == errorCode || 500 == errorCode) {
                            noWifi.setVisibility(View.VISIBLE);
                        }
                    }
                }

            });
        else {
            // Same handling as the API 24+ client, except that onPageFinished does not clear
            // history.
            mWebView.setWebViewClient(new WebViewClient() {
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    handler.cancel();
                }

                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    JSHookAop.loadUrl(view, url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (!"".equals(getIntent().getStringExtra("title"))) {
                        mTitle.setText(getIntent().getStringExtra("title"));
                    } else {
                        mTitle.setText(view.getTitle().toString());
                    }
                    if (mWebView.canGoBack()) {
                        mClose.setVisibility(View.GONE);
                    } else {
                        mClose.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap facIcon) {
                    super.onPageStarted(view, url, facIcon);
                    mPageUrl = url;
                    if (mWebView.canGoBack()) {
                        mClose.setVisibility(View.GONE);
                    } else {
                        mClose.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    if (request.isForMainFrame()) {
                        noWifi.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);
                    if (request.isForMainFrame()) {
                        int errorCode = errorResponse.getStatusCode();
                        if (404 == errorCode || 500 == errorCode) {
                            noWifi.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
        // While loading, the WebView is INVISIBLE, keeping its layout space, and the bar shows
        // values from 0 to 99; at 100 the bar hides and the page appears.
        mWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView paramWebView, int paramInt) {

                if (paramInt == 100) {
                    pg1.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                } else {
                    pg1.setVisibility(View.VISIBLE);
                    pg1.setProgress(paramInt);
                    mWebView.setVisibility(View.INVISIBLE);
                }
            }
        });

    }


    /**
     * JS接口
     */

    private class JSInterface {
        /**
         * Returns the stored user id, or an empty string when the page host differs from the start
         * host or no id is stored; script cannot tell these two cases apart.
         */
        @JavascriptInterface
        public String getUserId() {
            if (!isTrustedPage()) return "";
            SharedPreferences sp = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
            String userId = sp.getString("user_id", "");
            return userId;
        }

        /**
         * 提供给JS获取userToken的方法
         */
        @JavascriptInterface
        public String native_getUserToken() {
            // Uses the same host check as getUserId and reads signToken from the same preferences
            // file.
            if (!isTrustedPage()) return "";
            SharedPreferences sp = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
            String userToken = sp.getString("signToken", "");
            return userToken;
        }

        /**
         * Opens the car list without any host check, unlike the two getters.
         */
        @JavascriptInterface
        public void GotoCarList() {
            intentCarList();
        }

        /**
         * Opens another WebActivity on the rules page with type 0. It is started without a request
         * code, so its result is not observed here.
         */
        @JavascriptInterface
        public void GotoRental() {
            Intent webIntent = new Intent(MyTaoCanWebActivity.this, WebActivity.class);
            webIntent.putExtra("url", Contants.WEB_PLANS_RULES);
            webIntent.putExtra("title", "套餐租车说明");
            webIntent.putExtra("type", 0);
            startActivity(webIntent);
        }

        @JavascriptInterface
        public void registerDrawAction() {

        }
    }

    /**
     * Copies the booking extras (cities, addresses, times, coordinates, service and group values)
     * unchanged from this screen's intent, with null, 0 or false used when one is absent. Starting
     * for a result lets onActivityResult close this screen.
     */
    private void intentCarList() {
        Intent intent = new Intent(MyTaoCanWebActivity.this, NewCarListActivity.class);
        intent.putExtra("title", "套餐租车");
        intent.putExtra("url", "http://test-activity.company.example/h5/taocan/index.html");
        intent.putExtra("location_city", getIntent().getStringExtra("location_city"));
        intent.putExtra("city", getIntent().getStringExtra("city"));
        intent.putExtra("backcity", getIntent().getStringExtra("backcity"));
        intent.putExtra("get_address", getIntent().getStringExtra("get_address"));
        intent.putExtra("back_address", getIntent().getStringExtra("back_address"));
        intent.putExtra("get_time", getIntent().getStringExtra("get_time"));
        intent.putExtra("back_time", getIntent().getStringExtra("back_time"));
        intent.putExtra("tbegin_time", getIntent().getStringExtra("tbegin_time"));
        // Numeric and boolean extras are re-read with typed getters, so a key stored under a
        // different type passes on the default instead.
        intent.putExtra("day", getIntent().getIntExtra("day", 0));
        intent.putExtra("isSwitchGetAddress", getIntent().getBooleanExtra("isSwitchGetAddress",false));
        intent.putExtra("isSwitchBackAddress", getIntent().getBooleanExtra("isSwitchBackAddress", false));
        intent.putExtra("latitude", getIntent().getDoubleExtra("latitude", 0));
        intent.putExtra("longitude", getIntent().getDoubleExtra("longitude", 0));
        intent.putExtra("pcarryplaceId", getIntent().getStringExtra("pcarryplaceId"));
        intent.putExtra("rcarryplaceId", getIntent().getStringExtra("rcarryplaceId"));
        intent.putExtra("start_latitude", getIntent().getDoubleExtra("start_latitude", 0));
        intent.putExtra("start_longitude", getIntent().getDoubleExtra("start_longitude", 0));
        intent.putExtra("end_latitude", getIntent().getDoubleExtra("end_latitude", 0));
        intent.putExtra("end_longitude", getIntent().getDoubleExtra("end_longitude", 0));
        intent.putExtra("swSattus", getIntent().getBooleanExtra("swSattus", false));
        intent.putExtra("beginHour", getIntent().getIntExtra("beginHour", 0));
        intent.putExtra("beginMin", getIntent().getIntExtra("beginMin", 0));
        intent.putExtra("endHour", getIntent().getIntExtra("endHour", 0));
        intent.putExtra("endMin", getIntent().getIntExtra("endMin", 0));
        intent.putExtra("tbeginHour", getIntent().getIntExtra("tbeginHour", 0));
        intent.putExtra("tbeginMin", getIntent().getIntExtra("tbeginMin", 0));
        intent.putExtra("tendHour", getIntent().getIntExtra("tendHour", 0));
        intent.putExtra("tendMin", getIntent().getIntExtra("tendMin", 0));
        intent.putExtra("fetchServiceTime", getIntent().getIntExtra("fetchServiceTime", 0));
        intent.putExtra("returnServiceTime", getIntent().getIntExtra("returnServiceTime", 0));
        intent.putExtra("ckservicing", getIntent().getIntExtra("ckservicing", 0));
        intent.putExtra("rkservicing", getIntent().getIntExtra("rkservicing", 0));
        intent.putExtra("startGroup", getIntent().getIntExtra("startGroup", 0));
        intent.putExtra("endGroup", getIntent().getIntExtra("endGroup", 0));
        intent.putExtra("startChild", getIntent().getIntExtra("startChild", 0));
        intent.putExtra("endChild", getIntent().getIntExtra("endChild", 0));
        intent.putExtra("getCircleId", getIntent().getStringExtra("getCircleId"));
        intent.putExtra("backCircleId", getIntent().getStringExtra("backCircleId"));
        intent.putExtra("getCircleCity", getIntent().getStringExtra("getCircleCity"));
        intent.putExtra("backCircleCity", getIntent().getStringExtra("backCircleCity"));
        intent.putExtra("startPickerTime", getIntent().getStringExtra("startPickerTime"));
        intent.putExtra("endPickerTime", getIntent().getStringExtra("endPickerTime"));
        startActivityForResult(intent, PAY_SUCCESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal PAY_SUCCESS; any other result, including a cancel, leaves this
        // screen open.
        if (requestCode == PAY_SUCCESS && resultCode == PAY_SUCCESS) {
            finish();
        }
    }
}
