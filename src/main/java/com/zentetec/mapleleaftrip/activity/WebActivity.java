/*
 * Hosts a WebView that loads an address from the launching intent, or one a subclass supplies
 * through getLoadUrl, and keeps the title bar, progress bar and offline panel in step with the
 * page. onCreate binds the views, reads the type extra and sets up the WebView in setWeb. It then
 * loads startUrl when the device is online; an empty startUrl leaves loading to a subclass. Link
 * taps pass through overrideUrl, which keeps same-host http links in the WebView and hands other
 * schemes and hosts to the system. Pages reach native code through JSInterface, whose login
 * getters answer only while mPageUrl is on the Contants.SERVER host.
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
import android.text.TextUtils;
import android.util.Log;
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.contants.Contants;
import com.zentetec.mapleleaftrip.event.EventWebLoginRefresh;
import com.zentetec.mapleleaftrip.model.CustomService;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 通用H5页面：加载调用方传入的 "url"，标题为 "title"（为空时取网页标题）。
 * "type" 为 1 时是活动/广告页，标题栏显示客服和分享；"isSendUserId" 为 true 时在地址后带上用户id。
 * 其他H5页面（长租、支付、确认订单等）继承本页面，只改布局、地址和各自的按钮。
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.progressBar1)
    ProgressBar pg1;
    @BindView(R.id.tv_no_wifi)
    TextView tvNoWifi;
    @BindView(R.id.ll_no_wifi)
    RelativeLayout noWifi;
    @BindView(R.id.tv_else)
    TextView tvElse;
    @BindView(R.id.iv_kf)
    RelativeLayout ivKf;
    @BindView(R.id.iv_fx)
    ImageView ivFx;
    @BindView(R.id.rl_close)
    protected RelativeLayout mClose;
    @BindView(R.id.wv)
    protected WebView mWebView;
    @BindView(R.id.tv_title)
    protected TextView mTitle;
    @BindView(R.id.tv_reload)
    TextView tv_reload;

    /** 0 普通页面 1 活动页面（可分享、可联系客服） */
    protected int type = 0;
    /** 本页第一次加载的地址 */
    protected String startUrl = "";
    /** 当前页面的地址 */
    private volatile String mPageUrl;
    /**
     * Holds the customer-service request so onDestroy can unsubscribe it; each kf call replaces
     * the stored one.
     */
    private Subscription subscription;

    @OnClick(R.id.btn_back)
    public void back(View view) {
        // Walks the WebView history first and closes the activity only when there is no earlier
        // page; onKeyDown does the same for the hardware Back key.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @OnClick(R.id.rl_close)
    public void close(View view) {
        finish();
    }

    @OnClick(R.id.tv_reload)
    public void reload(View view) {
        if (CommonUtils.isNetworkConnected(getApplicationContext())) {
            if (noWifi != null) {
                noWifi.setVisibility(View.GONE);
            }
            // Without a committed page, such as a first load that failed, there is nothing to
            // reload, so the start address is loaded again.
            if (mWebView.getUrl() == null || "".equals(mWebView.getUrl())) {
                loadUrl(startUrl);
            } else {
                mWebView.reload();
            }
        } else {
            // Offline: the panel stays up and nothing is requested, so the user can try again
            // later.
            if (noWifi != null) {
                noWifi.setVisibility(View.VISIBLE);
            }
            ToastUtil.showToast("当前网络不可用，请稍后再试");
        }
    }

    /**
     * 客服：向服务端取客服页面地址后打开
     */
    @OnClick(R.id.iv_kf)
    public void kf(View view) {
        // An empty stored user_id counts as logged out, so login opens and the service address is
        // never requested.
        if ("".equals(getSharedPreferences("login_pref", MODE_PRIVATE).getString("user_id", ""))) {
            openLoginActivity(0, getPageTitle());
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        subscription = ApiManager.getInstence().getDailyService(this).getCustomUrl(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CustomService>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                    }

                    @Override
                    public void onNext(CustomService customService) {
                        // Only code "0000" with data opens the service page; any other answer
                        // shows the server's message instead. The extras are the same keys
                        // onCreate and getLoadUrl read here: type 0 hides the service and share
                        // buttons, and isSendUserId asks for the uid parameter.
                        if ("0000".equals(customService.getCode()) && customService.getData() != null) {
                            Intent intent = new Intent(WebActivity.this, MyCustomerServiceWebActivity.class);
                            intent.putExtra("url", customService.getData().getCustomerService());
                            intent.putExtra("type", 0);
                            intent.putExtra("title", "客服中心");
                            intent.putExtra("isSendUserId", true);
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(customService.getMessage());
                        }
                    }
                });
    }

    /**
     * 分享当前页面的地址
     */
    @OnClick(R.id.iv_fx)
    public void onFx() {
        // Shares the page now shown, or startUrl before the first page commits; with neither there
        // is nothing to send.
        String url = mWebView.getUrl();
        if (TextUtils.isEmpty(url)) {
            url = startUrl;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, mTitle != null ? mTitle.getText().toString() : "");
        // The text is the title, a space, then the address: title "Offer" and address u give
        // "Offer u".
        intent.putExtra(Intent.EXTRA_TEXT, (mTitle != null ? mTitle.getText().toString() + " " : "") + url);
        startActivity(Intent.createChooser(intent, "分享到"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a press is handled, so holding Back does not skip through
        // several pages; repeats fall through to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();//返回上一页面
            } else {
                finish();
            }
            // Returning true consumes the key, so the base activity does not finish as well.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId runs before ButterKnife binds, so a subclass's layout is the one whose views
        // fill the fields.
        setContentView(getLayoutId());
        WindowUtils.DarkTitle(this);
        ButterKnife.bind(this);
        // The type is taken only when it was put as an Integer; a missing extra, or one of another
        // type, leaves type at 0 and hides both buttons.
        Object t = getIntent().getExtras() == null ? null : getIntent().getExtras().get("type");
        if (t instanceof Integer) {
            type = (Integer) t;
        }
        if (mTitle != null) {
            mTitle.setText(getPageTitle());
        }
        if (mClose != null) {
            mClose.setVisibility(View.GONE);
        }
        if (noWifi != null) {
            noWifi.setVisibility(View.GONE);
        }
        if (tvElse != null) {
            tvElse.setVisibility(View.GONE);
        }
        if (ivKf != null) {
            ivKf.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        }
        if (ivFx != null) {
            ivFx.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        }
        // EventBus throws if an object registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: initView sees bound views, and setWeb installs settings, clients and the
        // bridge before any load. Only then is the address computed.
        initView();
        setWeb();
        startUrl = getLoadUrl();
        if (TextUtils.isEmpty(startUrl)) {
            // 地址要先向服务端取，取到后由子页面加载
            return;
        }
        if (CommonUtils.isNetworkConnected(getApplicationContext())) {
            loadUrl(startUrl);
        } else {
            if (noWifi != null) {
                noWifi.setVisibility(View.VISIBLE);
            }
            ToastUtil.showToast("当前网络不可用，请稍后再试");
        }
    }

    @Override
    protected void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Unregistering ends login-refresh events for this finished page.
        EventBus.getDefault().unregister(this);
        // Stopping the load and removing the chrome client ends the progress callbacks that would
        // otherwise reach showProgress.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.setWebChromeClient(null);
        }
        super.onDestroy();
    }

    /**
     * 登录成功后刷新页面（页面可能要用到用户信息）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventWebLoginRefresh(EventWebLoginRefresh eventWebLoginRefresh) {
        // The address is recomputed because uid is appended only once a user id is stored. For
        // example, u with isSendUserId is u before login and u?uid=7 after, so the new address
        // becomes startUrl and loads; an unchanged address just reloads the page.
        String url = getLoadUrl();
        if (!TextUtils.isEmpty(url) && !url.equals(startUrl)) {
            startUrl = url;
            loadUrl(startUrl);
        } else {
            mWebView.reload();
        }
    }

    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    /** 布局绑定后、加载网页前调用 */
    protected void initView() {
    }

    /** 标题：调用方传入的 "title" */
    protected String getPageTitle() {
        String title = getIntent().getStringExtra("title");
        // A missing title becomes "", which onPageLoaded treats as "use the page's own title".
        return title == null ? "" : title;
    }

    /** 要加载的地址：调用方传入的 "url"，需要时带上用户id */
    protected String getLoadUrl() {
        String url = getIntent().getStringExtra("url");
        if (url == null) {
            url = "";
        }
        // The uid parameter is added only when the caller asks for it with isSendUserId.
        if (getIntent().getBooleanExtra("isSendUserId", false)) {
            url = appendParam(url, "uid", getLoginUserId());
        }
        return url;
    }

    protected String getLoginUserId() {
        return getSharedPreferences("login_pref", MODE_PRIVATE).getString("user_id", "");
    }

    /**
     * Returns url untouched when url or value is empty, so a logged-out user gets no empty uid.
     * Otherwise the separator depends on an existing query: ("a.html","uid","7") gives
     * "a.html?uid=7" and ("a.html?x=1","uid","7") gives "a.html?x=1&uid=7". Only the value is
     * percent-encoded.
     */
    protected static String appendParam(String url, String key, String value) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(value)) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + key + "=" + Uri.encode(value);
    }

    protected void loadUrl(String url) {
        // An empty address cannot load; showing the offline panel leaves the user the Reload
        // button.
        if (TextUtils.isEmpty(url)) {
            if (noWifi != null) {
                noWifi.setVisibility(View.VISIBLE);
            }
            return;
        }
        mWebView.loadUrl(url);
        JSHookAop.loadUrl(mWebView, url);
    }

    /** 网页内跳转：返回 true 表示已由本页面处理 */
    protected boolean overrideUrl(WebView view, String url) {
        // tel: links open the dialer with the number filled in, so nothing is dialled without the
        // user.
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            startActivity(intent);
            return true;
        }
        // A non-http scheme always goes to the system. An http or https link stays in the WebView
        // only when its host matches, ignoring case, the host of Contants.SERVER or of startUrl.
        if (!url.startsWith("http") || !(isSameHost(url, Contants.SERVER) || isSameHost(url, startUrl))) {
            // 支付宝、微信等第三方 App 的地址，以及应用服务器和本页起始网站以外的链接，交给系统打开
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                // When no app handles the link, the exception is only logged; true is still
                // returned, so the WebView does not try the link itself.
                Log.e("WebActivity", "no app for " + url);
            }
            return true;
        }
        view.loadUrl(url);
        JSHookAop.loadUrl(view, url);
        return true;
    }

    /** 加载进度 */
    protected void showProgress(int newProgress) {
        if (pg1 == null) {
            return;
        }
        // At 100 the bar hides; any lower value shows it again, so a new navigation brings it
        // back.
        if (newProgress == 100) {
            pg1.setVisibility(View.GONE);
        } else {
            pg1.setVisibility(View.VISIBLE);
            pg1.setProgress(newProgress);
        }
    }

    protected void onPageLoaded(WebView view, String url) {
        if (mTitle != null) {
            // A title from the caller always wins; the page title is used only when none was
            // given.
            if (!"".equals(getPageTitle())) {
                mTitle.setText(getPageTitle());
            } else if (view.getTitle() != null) {
                mTitle.setText(view.getTitle());
            }
        }
        if (mClose != null) {
            // Close appears once there is history, because Back then steps through pages instead
            // of leaving.
            mClose.setVisibility(mWebView.canGoBack() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The panel stays visible until reload hides it.
     */
    protected void onLoadError() {
        if (noWifi != null) {
            noWifi.setVisibility(View.VISIBLE);
        }
    }

    /** 提供给网页调用的方法，子页面可以继承后增加 */
    protected Object getJsInterface() {
        // Called once in setWeb, before any page loads, so a subclass override is in place for the
        // first page.
        return new JSInterface();
    }

    private void setWeb() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);//启用js交互
        settings.setDomStorageEnabled(true);//打开本地存储
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setTextZoom(100);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        // Every load goes to the network, so pages always come fresh from the server.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //android 5.0 以上默认不支持Mixed Content 需要添加
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The bridge is exposed to pages as window.fy_welfarearea.
        mWebView.addJavascriptInterface(getJsInterface(), "fy_welfarearea");//js交互接口
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling rejects the load for any certificate error; a page with a bad
                // certificate is not shown.
                handler.cancel();// 拒绝无效证书
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Both overloads route to overrideUrl: the request form serves newer WebView
                // versions and the String form older ones.
                return overrideUrl(view, request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return overrideUrl(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The bridge methods run on a WebView background thread, so the page address they
                // check is kept in a volatile field.
                mPageUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                onPageLoaded(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures show the panel; a failed image or script leaves the
                // page up.
                if (request.isForMainFrame()) {
                    onLoadError();
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (request.isForMainFrame()) {
                    int statusCode = errorResponse.getStatusCode();
                    // Only 404 and 500 count as failures; any other status keeps the page shown.
                    if (404 == statusCode || 500 == statusCode) {
                        onLoadError();
                    }
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                showProgress(newProgress);
            }
        });
    }

    /**
     * 地址与 base 是否在同一主机下：应用自己的服务器（Contants.SERVER）下的页面才能经桥接读取登录信息
     */
    static boolean isSameHost(String url, String base) {
        String host = TextUtils.isEmpty(base) ? null : Uri.parse(base).getHost();
        return url != null && host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    /**
     * JS接口
     */
    protected class JSInterface {

        @JavascriptInterface
        public String getUserId() {
            // Returns "" unless the page now shown is on the app server's host, so pages from
            // other sites get no user id.
            if (!isSameHost(mPageUrl, Contants.SERVER)) return "";
            SharedPreferences sp = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
            return sp.getString("user_id", "");
        }

        /**
         * 提供给JS获取userToken的方法
         */
        @JavascriptInterface
        public String native_getUserToken() {
            // Uses the same host check as getUserId before giving out signToken.
            if (!isSameHost(mPageUrl, Contants.SERVER)) return "";
            SharedPreferences sp = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
            return sp.getString("signToken", "");
        }

        /**
         * 网页要求登录
         */
        @JavascriptInterface
        public void registerDrawAction() {
            // Bridge calls arrive off the main thread, so login is opened on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    openLoginActivity(0, getPageTitle());
                }
            });
        }

        @JavascriptInterface
        public void makeCall(String phone) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // The number from the page is prefixed with "tel:" and only fills the dialer.
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        }

        /**
         * 关闭页面
         */
        @JavascriptInterface
        public void popBackHome() {
            // Closes the whole activity, not just one page of history.
            finish();
        }
    }
}
