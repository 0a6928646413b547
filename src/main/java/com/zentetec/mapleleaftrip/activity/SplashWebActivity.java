/*
 * Shows a web page whose address comes from the launching intent's "url" extra, in a WebView with
 * a JavaScript bridge registered as "fy_welfarearea". onCreate binds the views, registers with
 * EventBus, sets up and loads the WebView, and then starts background requests for the user
 * profile and event links. Later bridge calls use those links to open member-center,
 * customer-service and event pages. Links on the Contants.SERVER host stay in the WebView and
 * other links go to an outside viewer. The bridge hands out login values only while the page
 * recorded in mPageUrl is on that host. Both the back button and the back key open NewMainActivity
 * and finish.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.contants.Contants;
import com.zentetec.mapleleaftrip.coupons.activity.MyCouponsActivity;
import com.zentetec.mapleleaftrip.event.EventIsWebIntent;
import com.zentetec.mapleleaftrip.event.EventWebLoginRefresh;
import com.zentetec.mapleleaftrip.model.Event;
import com.zentetec.mapleleaftrip.model.ShareVersion;
import com.zentetec.mapleleaftrip.model.UserMessage;
import com.zentetec.mapleleaftrip.mvp.share.views.ShareActivity;
import com.zentetec.mapleleaftrip.mvp.share.views.ShareActivity2;
import com.zentetec.mapleleaftrip.mywallet.MyWalletActivity;
import com.zentetec.mapleleaftrip.random.activity.MyRandomRentActivity;
import com.zentetec.mapleleaftrip.random.activity.MyRandomRentBuyActivity;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BindAndUnBoundUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 启动页跳转的web页面
 */
public class SplashWebActivity extends BaseActivity {

    @BindView(R.id.wv)
    protected WebView mWebView;

    /**
     * Panel for a lost connection or a failed page. It is shown on a main-frame load error and
     * hidden as soon as a connected reload starts.
     */
    @BindView(R.id.ll_no_wifi)
    RelativeLayout noWifi;

    @BindView(R.id.tv_title)
    protected TextView mTitle;

    @BindView(R.id.rl_close)
    protected RelativeLayout mClose;

    @BindView(R.id.tv_no_wifi)
    TextView tvNoWifi;

    /**
     * Hidden in onCreate; load progress is shown through loadingdialog1 instead.
     */
    @BindView(R.id.progressBar1)
    ProgressBar pg1;

    /**
     * Shown by the chrome client while progress is below 100, and dismissed at 100 and in
     * onDestroy.
     */
    private Loadingdialog loadingdialog1;
    /**
     * Read from the intent's "type" extra, with 0 as the default.
     */
    int type = 0;
    /**
     * Holds the latest network subscription; getUserMsg, getEvent and getShareV each overwrite it.
     */
    private Subscription subscription;
    /**
     * vipUrl and customerServiceUrl are filled by getUserMsg on code "0000" and emptied on "993".
     * While one is empty, the matching bridge flag requests the profile again instead of opening a
     * page. ruleUrl is passed to the member center and is emptied on "993".
     */
    String vipUrl = "";
    String ruleUrl = "";
    String customerServiceUrl = "";
    /**
     * Set by getEvent's onNext and null until that request succeeds; flags "7" and "9" read its
     * links.
     */
    private Event event;
    /**
     * Volatile because onPageStarted writes it on the UI thread, while the bridge methods read it
     * on the WebView's JavaScript thread.
     */
    private volatile String mPageUrl;

    @BindView(R.id.tv_reload)
    TextView tv_reload;

    /**
     * Does the same as the back key in dispatchKeyEvent: it starts NewMainActivity and finishes
     * this page.
     */
    @OnClick(R.id.iv_back)
    public void back(View view){
        Intent intent = new Intent(SplashWebActivity.this, NewMainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Reloads only when a network is connected. The panel is hidden at once, before the result is
     * known; if the main frame then fails, onReceivedError shows it again.
     */
    @OnClick(R.id.tv_reload)
    public void reload(View view){
        if (CommonUtils.isNetworkConnected(getApplicationContext())){
            mWebView.reload();
            noWifi.setVisibility(View.GONE);
        } else {
            noWifi.setVisibility(View.VISIBLE);
            ToastUtil.showToast("当前网络不可用，请稍后再试");
        }
    }

    /**
     * Runs each time the activity becomes visible. On the first start this follows the loadUrl in
     * setWeb, so the page is requested again. Without a connection it shows the panel and a toast
     * instead.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (CommonUtils.isNetworkConnected(getApplicationContext())){
            mWebView.reload();
            noWifi.setVisibility(View.GONE);
        } else {
            noWifi.setVisibility(View.VISIBLE);
            ToastUtil.showToast("当前网络不可用，请稍后再试");
        }
    }

    /**
     * Catches only the first down event of the back key (repeat count 0), so holding the key does
     * not start several main activities. Back never steps through the WebView's history; all other
     * keys go to super.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            Intent intent = new Intent(SplashWebActivity.this, NewMainActivity.class);
            startActivity(intent);
            finish();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Runs on the main thread because WebView methods must be called there. Any posted
     * EventWebLoginRefresh reloads the current page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventWebLoginRefresh(EventWebLoginRefresh eventWebLoginRefresh) {
        mWebView.reload();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        WindowUtils.DarkTitle(this);
        // Must come before any use of a bound view field.
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);


        // A missing extra gives null here, which shows an empty title until onPageFinished.
        mTitle.setText(getIntent().getStringExtra("title"));

        mClose.setVisibility(View.GONE);
        noWifi.setVisibility(View.GONE);

        loadingdialog1 = new Loadingdialog(this, R.style.loading_dialog);

        pg1.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);


        // EventBus throws if the same subscriber registers twice, so the registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // setWeb configures the WebView and loads it before getData sends its script into it.
        // getUserMsg and getEvent return at once; their results arrive later in the fields used by
        // JoinAction.
        setWeb();
        getData();
        getUserMsg();
        getEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still open, so it is not left on the window of a finished
        // activity.
        if (loadingdialog1 != null && loadingdialog1.isShowing()) {
            loadingdialog1.dismiss();
        }
        // Matches the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    private void setWeb(){
        mWebView.getSettings().setDatabaseEnabled(true);//打开数据库存储
        mWebView.getSettings().setAppCacheEnabled(true);//打开缓存
        mWebView.getSettings().setDomStorageEnabled(true);//打开本地存储
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        mWebView.getSettings().setDisplayZoomControls(true);//在网页上显示缩放控件
        mWebView.getSettings().setAllowFileAccess(true);//如果 false，限制访问一切资源。这包括assets和 resources的使用
        mWebView.getSettings().setBuiltInZoomControls(true);//设置出现缩放工具 是否使用内置缩放机制
        mWebView.getSettings().setSupportZoom(true);//采用 WebView 的内置变焦机制。
        mWebView.getSettings().setLoadWithOverviewMode(true);//适应屏幕的缩放方式
        mWebView.getSettings().setJavaScriptEnabled(true);//启用js交互
        String ua = mWebView.getSettings().getUserAgentString();//获取UA
        mWebView.getSettings().setUseWideViewPort(true);//将图片调整到适合webView的大小
        // With no cache, every load, reload and onStart refresh goes to the network.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The bridge is exposed to every page this WebView shows. getUserId and
        // native_getUserToken therefore check the current page's host themselves.
        mWebView.addJavascriptInterface(new JSInterface(),"fy_welfarearea");//js交互接口
        // Mixed-content mode exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        String startUrl = getIntent().getStringExtra("url");
        mWebView.loadUrl(startUrl);
        // Each loadUrl in this class is paired with JSHookAop.loadUrl on the same view and url.
        JSHookAop.loadUrl(mWebView, startUrl);

        // Two clients are kept because the WebResourceRequest form of shouldOverrideUrlLoading
        // exists only from API 24. Apart from that override, their bodies are the same.
        if (Build.VERSION.SDK_INT >= 24) {
            mWebView.setWebViewClient(
                    new WebViewClient() {

                        @Override
                        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

                            // Cancelling means a page with a certificate error is not loaded;
                            // nothing else is shown to the user.
                            handler.cancel();// 拒绝无效证书
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                            String url = request.getUrl().toString();
                            // Links off the app's host go to openOutside; for example, a link to
                            // another site opens in an external app. Own-host links load in this
                            // view, and true is returned in both cases so the WebView does not
                            // load them a second time.
                            if (!isOwnHost(url)) {
                                openOutside(request.getUrl());
                                return true;
                            }
                            view.loadUrl(url);
                            JSHookAop.loadUrl(view, url);
                            return true;
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            // A non-empty title extra always wins, and an empty extra falls back
                            // to the page's own title. A missing extra is null, which is not equal
                            // to "", so it takes the first branch.
                            if (!"".equals(getIntent().getStringExtra("title"))){
                                mTitle.setText(getIntent().getStringExtra("title"));
                            } else {
                                mTitle.setText(view.getTitle().toString());
                            }
                        }

                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);
                            // Records the page address that the bridge checks before returning
                            // login values.
                            mPageUrl = url;
                        }

                        @Override
                        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                            super.onReceivedError(view, request, error);
                            // Only a failed main frame shows the panel; failed images or scripts
                            // are ignored.
                            if(request.isForMainFrame()) {

                                noWifi.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
                            super.onReceivedHttpError(webView, request, errorResponse);
                            // Favicon requests and other status codes (for example 403) leave the
                            // page as it is. Only 404 or 500 on the main frame shows the panel.
                            if(request.isForMainFrame() && !request.getUrl().getPath().endsWith("/favicon.ico")) {
                                int statusCode = errorResponse.getStatusCode();
                                if (404 == statusCode || 500 == statusCode) {

                                    noWifi.setVisibility(View.VISIBLE);

                                }
                            }
                        }

                    }
            );
        } else {
            mWebView.setWebViewClient(
                    new WebViewClient() {

                        @Override
                        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

                            handler.cancel();// 拒绝无效证书
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            if (!isOwnHost(url)) {
                                openOutside(Uri.parse(url));
                                return true;
                            }
                            view.loadUrl(url);
                            JSHookAop.loadUrl(view, url);
                            return true;
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            if (!"".equals(getIntent().getStringExtra("title"))){
                                mTitle.setText(getIntent().getStringExtra("title"));
                            } else {
                                mTitle.setText(view.getTitle().toString());
                            }
                        }

                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);
                            mPageUrl = url;
                        }

                        @Override
                        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                            super.onReceivedError(view, request, error);
                            if(request.isForMainFrame()) {

                                noWifi.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
                            super.onReceivedHttpError(webView, request, errorResponse);
                            if(request.isForMainFrame() && !request.getUrl().getPath().endsWith("/favicon.ico")) {
                                int statusCode = errorResponse.getStatusCode();
                                if (404 == statusCode || 500 == statusCode) {

                                    noWifi.setVisibility(View.VISIBLE);

                                }
                            }
                        }

                    }
            );
        }

        // Each progress value below 100 calls show again, and 100 dismisses the dialog. Any
        // exception thrown by show is logged instead of stopping the load.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    loadingdialog1.dismiss();
                } else {
                    try {
                        if (!isFinishing() || !isDestroyed()) {
                            loadingdialog1.show();
                        }
                    } catch (Exception e){
                        Log.e("nyx",e.getMessage());
                    }

                }
            }
        });
    }

    /**
     * 地址是否在应用自己的服务器（Contants.SERVER）下：只有这样的链接在本页打开，
     * 只有这样的页面能经桥接读取登录信息
     */
    private boolean isOwnHost(String url) {
        // The comparison is done by WebActivity.isSameHost against Contants.SERVER. The bridge
        // passes mPageUrl, which is null until the first onPageStarted.
        return WebActivity.isSameHost(url, Contants.SERVER);
    }

    /**
     * An exception from startActivity, such as no app for the uri, is caught and logged, so the
     * current page stays open.
     */
    private void openOutside(Uri uri) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            Log.e("nyx", "" + e.getMessage());
        }
    }

    private class JSInterface {


        /**
         * Passes 0 and the intent's title extra to openLoginActivity.
         */
        @JavascriptInterface
        public void registerDrawAction(){
            //领取新用户抽奖
            openLoginActivity(0,getIntent().getStringExtra("title"));
        }

        /**
         * 获取userId
         * @return
         */

        @JavascriptInterface
        public String getUserId(){
            // Checks the host of the page that last started loading. Off that host it returns "",
            // which is the same value a page gets when no user is stored.
            if (!isOwnHost(mPageUrl)) return "";
            return getSharedPreferences("login_pref", MODE_PRIVATE).getString("user_id", "");
        }


        @JavascriptInterface
        public String native_getUserToken(){
            if (!isOwnHost(mPageUrl)) return "";
            // Same host check as getUserId, but returns the stored "signToken".
            return getSharedPreferences("login_pref", MODE_PRIVATE).getString("signToken", "");
        }

        /**
         * Opens the same page as JoinAction with flag "5".
         */
        @JavascriptInterface
        public void JoinAction (){
        //分享赚钱
            Intent intent =new Intent(SplashWebActivity.this,WebInviteActivity.class);
            startActivity(intent);
        }

        /**
         * Does the same as flag "10" of JoinAction.
         */
        @JavascriptInterface
        public void popBackHome(){
        //返回首页
            Intent intent =new Intent(SplashWebActivity.this,NewMainActivity.class);
            startActivity(intent);
            finish();
        }

        /**
         * Maps a flag string from the page to a native screen. Flag "8" does nothing, and unknown
         * flags are only logged.
         */
        @JavascriptInterface
        public void JoinAction (String flag){
            //营销活动
            Log.e("nyx","--JoinAction----"+flag);
            switch (flag) {
                case "0":
                    //实名认证
                    Intent intent = new Intent(SplashWebActivity.this, AuthenticationCenterActivity.class);
                    startActivity(intent);
                    break;
                case "1":
                    //会员中心
                    if (vipUrl != null && !vipUrl.equals("")) {
                        Intent intent2 = new Intent(SplashWebActivity.this, MyVipWebActivity.class);
                        intent2.putExtra("url", vipUrl);
                        intent2.putExtra("type", 0);
                        intent2.putExtra("ruleUrl", ruleUrl);
                        intent2.putExtra("title", "会员中心");
                        startActivity(intent2);
                    } else {
                        getUserMsg();
                    }
                    break;
                case "2":
                    //我的订单
                    EventBus.getDefault().postSticky(new EventIsWebIntent(true));
                    Intent intent3 = new Intent(SplashWebActivity.this, MyOrderListNewActivity.class);
                    startActivity(intent3);
                    break;
                case "3":
                    //我的优惠券
                    Intent intent4 = new Intent(SplashWebActivity.this, MyCouponsActivity.class);
                    startActivity(intent4);
                    break;
                case "4":
                    //客服
                    if (customerServiceUrl != null && !customerServiceUrl.equals("")) {
                        Intent intent5 = new Intent(SplashWebActivity.this, MyCustomerServiceWebActivity.class);
                        intent5.putExtra("url", customerServiceUrl);
                        intent5.putExtra("type", 0);
                        intent5.putExtra("title", "客服中心");
                        intent5.putExtra("isSendUserId", true);
                        startActivity(intent5);
                    } else {
                        getUserMsg();
                    }
                    break;

                case "5":
                    //分享赚钱
                    Intent intent6 =new Intent(SplashWebActivity.this,WebInviteActivity.class);
                    startActivity(intent6);
                    break;
                case "7":
                    //特惠长租
                    if(event != null && event.getTwo()!= null && !event.getTwo().equals("")){
                        Intent intent7 = new Intent(SplashWebActivity.this,WebActivity.class);
                        intent7.putExtra("url",event.getTwo());
                        intent7.putExtra("title","特惠长租");
                        intent7.putExtra("type",0);
                        startActivity(intent7);
                    }else {
                        getEvent();
                    }
                    break;
                case "8":
                    break;
                case "9":
                    //租车指南
                    if(event != null && event.getFour()!= null && !event.getFour().equals("")){
                        Intent intent9 = new Intent(SplashWebActivity.this,WebActivity.class);
                        intent9.putExtra("url",event.getFour());
                        intent9.putExtra("title","租车指南");
                        intent9.putExtra("type",0);
                        startActivity(intent9);
                    }else {
                        getEvent();
                    }

                    break;
                case "10":
                    //返回首页
                    Intent intent10 =new Intent(SplashWebActivity.this,NewMainActivity.class);
                    startActivity(intent10);
                    finish();
                    break;
                case "11":
                    //我的回租
                    Intent intent11 = new Intent(SplashWebActivity.this,MyRandomRentActivity.class);
                    startActivity(intent11);
                    break;
                case "12":
                    //买车订单
                    Intent intent12 =  new Intent(SplashWebActivity.this, MyRandomRentBuyActivity.class);
                    startActivity(intent12);
                    break;

                case "13":
                    //我的钱包
                    Intent intent13 =  new Intent(SplashWebActivity.this,MyWalletActivity.class);
                    startActivity(intent13);
                    break;

                // Opens the same wallet screen as flag "13".
                case "14":
                    //我的钱包
                    Intent intent14 =  new Intent(SplashWebActivity.this, MyWalletActivity.class);
                    startActivity(intent14);
                    break;
                default:
                    Log.e("nyx","--JoinAction----"+flag);
                    break;
            }
        }

        @JavascriptInterface
        public void makeCall(String phone) {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            // For example, "10086" becomes the uri "tel:10086".
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        }

    }


    /**
     * Acts only when the "isSendUserId" extra is true and a user id is stored. The id is put into
     * the script as is; for example, user_id 123 becomes "javascript:refreshUserId(123)". It runs
     * against whatever document is current at that moment.
     */
    private void getData() {
        SharedPreferences pref = getSharedPreferences("login_pref", MODE_PRIVATE);
        if (getIntent().getBooleanExtra("isSendUserId", false) && !"".equals(pref.getString("user_id", ""))) {

            String script = "javascript:refreshUserId(" + pref.getString("user_id", "") + ")";
            mWebView.loadUrl(script);
            JSHookAop.loadUrl(mWebView, script);
        }

    }


    /**
     * Returns at once when no user is stored; otherwise it posts the stored id as "uid" and
     * handles the reply on the main thread.
     */
    private void getUserMsg() {
        SharedPreferences usp = getSharedPreferences("login_pref", MODE_PRIVATE);
        if (usp.getString("user_id", "").equals("")) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", usp.getString("user_id", ""));
        subscription = ApiManager.getInstence().getDailyService(this).userMsg(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserMessage>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors are logged, with their error body; any other failure is
                        // ignored, and the links stay as they were.
                        if (e instanceof HttpException) {     //HTTP错误
                            HttpException httpException = (HttpException) e;
                            ResponseBody responseBody = httpException.response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(UserMessage userMessage) {
                        SharedPreferences.Editor login_editor;
                        SharedPreferences pref = getSharedPreferences("login_pref", MODE_PRIVATE);

                        // "0000" fills the member-center and customer-service links from the
                        // nested data. "993" empties the three links, calls loginBindingRelieve,
                        // removes three login keys with a synchronous commit and shows the
                        // message. Any other code only shows the message.
                        if ("0000".equals(userMessage.getCode())) {

                            vipUrl = userMessage.getData().getMemberInfo().getUrlModel().getUserCenterUrl();
                            customerServiceUrl = userMessage.getData().getCustomerService();
                        } else if ("993".equals(userMessage.getCode())) {

                            vipUrl = "";
                            ruleUrl = "";
                            customerServiceUrl ="";
                            //解除绑定
                            BindAndUnBoundUtils.loginBindingRelieve(SplashWebActivity.this);

                            login_editor = getSharedPreferences("login_pref", MODE_PRIVATE).edit();
                            login_editor.remove("user_id");
                            login_editor.remove("user_tel");
                            login_editor.remove("first_login");
                            login_editor.commit();
                            ToastUtil.showToast(userMessage.getMessage());
                        } else {
                            ToastUtil.showToast(userMessage.getMessage());
                        }

                    }
                });
    }

    /**
     * Loads the event links used by flags "7" and "9". On success the whole reply replaces event;
     * on failure event keeps its old value.
     */
    private void getEvent() {
        subscription = ApiManager.getInstence().getDailyService(this).GetEvents()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Event>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {     //HTTP错误
                            HttpException httpException = (HttpException) e;
                            okhttp3.ResponseBody responseBody = httpException.response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(Event value) {
                        event = value;

                    }
                });
    }

    /**
     * Opens ShareActivity2 when the reply's jumpTo is "2". Any other value, including null, opens
     * ShareActivity.
     */
    private void getShareV() {
        subscription = ApiManager.getInstence().getDailyService(this).getSharePage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShareVersion>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {     //HTTP错误
                            HttpException httpException = (HttpException) e;
                            okhttp3.ResponseBody responseBody = httpException.response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(ShareVersion shareVersion) {
                        if("2".equals(shareVersion.getData().getJumpTo())){
                            //新的分享
                            Intent intent15 = new Intent(SplashWebActivity.this, ShareActivity2.class);
                            startActivity(intent15);
                        }else {
                            //老的分享
                            Intent intent15 = new Intent(SplashWebActivity.this, ShareActivity.class);
                            startActivity(intent15);
                        }
                    }
                });
    }






}
