/*
 * Shows a member web page in a full-screen WebView, building its address in onCreate from the
 * intent's url extra plus query values read from the login_pref store, then loading it in setWeb.
 * Links to the same host as that address stay in the WebView, and other links go to an outside
 * ACTION_VIEW intent. Main-frame load errors and 404 or 500 responses reveal the noWifi overlay,
 * which reload and onStart hide again once a network is found. Page script reaches the app through
 * the JSInterface bridge, and its setStatusBar call passes a flag to handler1 to switch the status
 * bar style.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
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
import com.zentetec.mapleleaftrip.utils.AESUtils;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

public class MyVipWebActivity extends PorscheBaseActivity {


    @BindView(R.id.wv)
    protected WebView mWebView;
    /**
     * Chooses the query layout in onCreate: 0 adds userId, while any other value adds equityId and
     * rankId instead.
     */
    int type = 0;
    /**
     * Full address of the first page. isSameHost also reads its host, so it must be set before
     * setWeb runs.
     */
    private String url = "";
    /**
     * Result of AESUtils.getAES on the stored user id, sent as the token query parameter.
     */
    private String aes = "";
    /**
     * Shown while page progress is below 100, and dismissed at 100 or in onDestroy.
     */
    private Loadingdialog loadingdialog1;
    /**
     * Kept from onCreate so handler1 can change the status bar flags later.
     */
    Window window;
    @BindView(R.id.tv_no_wifi)
    TextView tvNoWifi;
    @BindView(R.id.ll_no_wifi)
    RelativeLayout noWifi;
    @BindView(R.id.tv_reload)
    TextView tv_reload;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first walks back through the WebView history and closes the activity only
        // when no earlier page is left. Returning true stops the default back handling. Repeat
        // events from a held key fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.tv_reload)
    public void reload(View view) {
        // Reloads only when a network is present. Otherwise it keeps the overlay shown and shows a
        // toast.
        if (CommonUtils.isNetworkConnected(getApplicationContext())) {
            mWebView.reload();
            noWifi.setVisibility(View.GONE);
        } else {
            noWifi.setVisibility(View.VISIBLE);
            ToastUtil.showToast("当前网络不可用，请稍后再试");
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Uses the same check as reload, so coming back to the screen refreshes the page. onStart
        // also runs right after onCreate, after the first loadUrl has been issued.
        if (CommonUtils.isNetworkConnected(getApplicationContext())) {
            mWebView.reload();
            noWifi.setVisibility(View.GONE);
        } else {
            noWifi.setVisibility(View.VISIBLE);
            ToastUtil.showToast("当前网络不可用，请稍后再试");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_vip);
        WindowUtils.DarkTitle(MyVipWebActivity.this);
        ButterKnife.bind(this);
        window = getWindow();
        // On API 21 and up, lets the layout draw under a transparent status bar. handler1 keeps
        // this flag when it later switches the text style.
        if (Build.VERSION.SDK_INT >= 21) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);

        }
        type = getIntent().getIntExtra("type", 0);
        loadingdialog1 = new Loadingdialog(MyVipWebActivity.this, R.style.loading_dialog);
        mWebView.setVisibility(View.VISIBLE);
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", 0);
        String userId = sharedPreferences.getString("user_id", "");
        // Both branches put "?" after the url extra, so that extra is expected to carry no query
        // of its own. Example: extra A with type 0 gives A?token=T&source=2&userId=U&user_token=S.
        aes = AESUtils.getAES(userId + "");
        if (type == 0) {
            url = getIntent().getStringExtra("url") + "?token=" + aes +
                    "&source=2" + "&userId=" + sharedPreferences.getString("user_id", "") + "&user_token=" + sharedPreferences.getString("signToken", "");
        } else {
            url = getIntent().getStringExtra("url") + "?token=" + aes +
                    "&source=2" +
                    "&equityId=" + getIntent().getStringExtra("equityId") +
                    "&rankId=" + getIntent().getStringExtra("rankId") +
                    "&user_token=" + sharedPreferences.getString("signToken", "");

        }
        // Must follow the url assignment, because setWeb loads url and isSameHost compares links
        // against it.
        setWeb();
        BurialPointUtils.fyCarPageView("0043", MyVipWebActivity.this);
    }


    private void setWeb() {
        //设置js可用
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().getUserAgentString();
        mWebView.getSettings().setUseWideViewPort(true);
        // Caching is off, so every load and reload fetches the page from the network.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP resources, as the WebView
            // decides.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Exposes the bridge to page script as the global fy_welfarearea object. It is added
        // before loadUrl so that the first page already sees it.
        mWebView.addJavascriptInterface(new JSInterface(), "fy_welfarearea");
        mWebView.loadUrl(url);
        // Every loadUrl in this class is followed by the same call to JSHookAop with the same
        // string.
        JSHookAop.loadUrl(mWebView,url);
        // Both branches install the same client except for the form of shouldOverrideUrlLoading:
        // API 24 and up overrides the request form, and older versions override the string form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any certificate error cancels the load instead of proceeding.
                    handler.cancel();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    //使用WebView加载显示url
                    String url = request.getUrl().toString();
                    // A link to a different host, or any link when url has no host, leaves the app
                    // through openOutside. Same-host links are loaded here and return true, so the
                    // WebView does not load them a second time.
                    if (!isSameHost(request.getUrl())) {
                        openOutside(request.getUrl());
                        return true;
                    }

                    view.loadUrl(url);
                    JSHookAop.loadUrl(view,url);
                    //返回true
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String s) {
                    super.onPageFinished(view, s);
                    // Runs after every finished page, so refreshUserId is sent again on each
                    // navigation.
                    getLod();
                }

                @Override
                public void onPageStarted(WebView view, String s, Bitmap bitmap) {
                    super.onPageStarted(view, s, bitmap);
                }


                @Override
                public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                    super.onReceivedError(webView, webResourceRequest, webResourceError);
                    // Only main-frame failures show the overlay. A failing image or script inside
                    // the page is ignored.
                    if (webResourceRequest.isForMainFrame()) {
                        noWifi.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);
                    // 这个方法在 6.0才出现
                    int statusCode = errorResponse.getStatusCode();
                    // Favicon requests are skipped. Only a 404 or 500 on the main frame shows the
                    // overlay, and other status codes leave the page visible.
                    if (request.isForMainFrame() && !request.getUrl().getPath().endsWith("/favicon.ico")) {
                        if (404 == statusCode || 500 == statusCode) {
                            noWifi.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });

        } else {

            mWebView.setWebViewClient(new WebViewClient() {

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    handler.cancel();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                    if (!isSameHost(Uri.parse(url))) {
                        // Uri.parse of a relative or malformed string can give a null host, which
                        // isSameHost counts as a different host.
                        openOutside(Uri.parse(url));
                        return true;
                    }
                    webView.loadUrl(url);
                    JSHookAop.loadUrl(webView,url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String s) {
                    super.onPageFinished(view, s);
                    getLod();
                }

                @Override
                public void onPageStarted(WebView view, String s, Bitmap bitmap) {
                    super.onPageStarted(view, s, bitmap);
                }

                @Override
                public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                    super.onReceivedError(webView, webResourceRequest, webResourceError);
                    if (webResourceRequest.isForMainFrame()) {
                        noWifi.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);
                    // 这个方法在 6.0才出现
                    int statusCode = errorResponse.getStatusCode();
                    if (request.isForMainFrame() && !request.getUrl().getPath().endsWith("/favicon.ico")) {
                        if (404 == statusCode || 500 == statusCode) {
                            noWifi.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });

        }
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {

                // Progress 100 dismisses the dialog, and any lower value shows it, so the dialog
                // comes back on every navigation. Exceptions from the dialog are only logged.
                if (progress == 100) {


                    try {
                        loadingdialog1.dismiss();

                    } catch (Exception e) {
                        Log.e("nyx", e.getMessage());
                    }


                } else {
                    try {
                        if (!isFinishing() || !isDestroyed()) {
                            loadingdialog1.show();
                        }
                    } catch (Exception e) {
                        Log.e("nyx", e.getMessage());
                    }
                }
            }
        });

    }

    /**
     * Works only when the intent sets isSendUserId to true and a user id is stored. It then calls
     * refreshUserId in the page with the id placed without quotes. Example: id 42 gives
     * javascript:refreshUserId(42).
     */
    private void getLod() {
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", 0);
        if (getIntent().getBooleanExtra("isSendUserId", false)) {
            if (!"".equals(sharedPreferences.getString("user_id", ""))) {
                String s = "javascript:refreshUserId(" + sharedPreferences.getString("user_id", "") + ")";
                mWebView.loadUrl(s);
                JSHookAop.loadUrl(mWebView,s);
            }
        }


    }

    /**
     * Compares hosts without regard to case against the host of url, so Shop and shop match. A
     * null link host never matches.
     */
    private boolean isSameHost(Uri uri) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(uri.getHost());
    }

    /**
     * If the intent cannot be started, for example because no app handles the scheme, the failure
     * is logged and the link is dropped.
     */
    private void openOutside(Uri uri) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            Log.e("nyx", "" + e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismisses a dialog that is still open so it does not outlive the activity window.
        if (loadingdialog1 != null && loadingdialog1.isShowing()) {
            loadingdialog1.dismiss();
        }
    }

    /**
     * Page script calls these methods on a WebView background thread rather than the main thread.
     * That is why setStatusBar posts to handler1 instead of touching the window directly.
     */
    private class JSInterface {
        @JavascriptInterface
        public void setStatusBar(int flag) {
            // The flag becomes msg.what. Only 0 and 1 are handled, and any other value does
            // nothing.
            handler1.sendEmptyMessage(flag);
        }

        @JavascriptInterface
        public int getStatusBarHeight() {
            return getStatusBarHeightS();
        }

        @JavascriptInterface
        public void goBackForApp() {
            finish();
        }

        @JavascriptInterface
        public void makeCall(String phoneNumber) {
            // ACTION_DIAL only fills the dialer with the number, and the user still places the
            // call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phoneNumber);
            intent.setData(data);
            startActivity(intent);
        }

        @JavascriptInterface
        public String native_getUserToken(){
            SharedPreferences sharedPreferences = getSharedPreferences("login_pref", 0);
            // Returns the stored signToken, or an empty string when none is stored.
            return sharedPreferences.getString("signToken", "");
        }
    }

    /**
     * Created along with the activity on the main thread, so the no-argument Handler delivers
     * messages on that thread's looper, where window changes are allowed.
     */
    Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // Case 0 adds the light status bar flag and case 1 clears it. Both keep the
                // full-screen layout flag and the transparent colour set in onCreate.
                case 0:
                    //黑色字体
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        window.setStatusBarColor(Color.TRANSPARENT);
                    }
                    break;
                case 1:
                    //白色字体
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        );
                        window.setStatusBarColor(Color.TRANSPARENT);
                    }
                    break;
            }
        }
    };

    private int getStatusBarHeightS() {

        Resources myResources = getResources();
        // Looks up the platform status_bar_height dimension by name and returns it in device
        // pixels.
        int idStatusBarHeight = myResources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = myResources.getDimensionPixelSize(idStatusBarHeight);
        Log.v("dbw", "Status height:" + statusBarHeight);
        return statusBarHeight;
    }


}
