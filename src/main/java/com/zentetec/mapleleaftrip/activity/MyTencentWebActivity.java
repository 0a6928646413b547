/*
 * Shows a web page given by the "url" extra, with a no-network overlay, custom handling of
 * outgoing links, and a JavaScript bridge named "czb". Page scripts call the bridge to store one
 * extra HTTP header, open a map-app chooser for a route, or show an order and amount alert. The
 * stored header is attached whenever shouldOverrideUrlLoading loads a link itself. Back presses
 * walk the WebView history first, skipping amap.com pages, and finish the activity once history is
 * empty. The overlay appears when the network is absent or the main page fails, and reload and
 * onStart retry the page.
 */
package com.zentetec.mapleleaftrip.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.NavigationBean;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.MapUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.NavigationDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.HashMap;
import java.util.Map;

/**
 * 腾讯的web页面
 */
public class MyTencentWebActivity extends BaseActivity {

    /**
     * Assigned in initView, which onCreate calls, so onStart, reload and goBack can rely on it
     * being non-null.
     */
    WebView webView;
    String url;
    /**
     * Shared bridge instance; shouldOverrideUrlLoading reads its key and value to decide whether
     * to add a header to each load.
     */
    CustomNavigationJsObject customNavigation;
    @BindView(R.id.ll_no_wifi)
    RelativeLayout llNoWifi;//网络不可用界面
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.tv_no_wifi)
    TextView tvNoWifi;

    /**
     * Retries only when connected, and hides the overlay at once, before the result is known; the
     * WebViewClient error callbacks can show it again.
     */
    @OnClick(R.id.tv_reload)
    public void reload(View view) {
        if (CommonUtils.isNetworkConnected(getApplicationContext())) {
            webView.reload();
            llNoWifi.setVisibility(View.GONE);
        } else {
            llNoWifi.setVisibility(View.VISIBLE);
            ToastUtil.showToast("当前网络不可用，请稍后再试");
        }
    }

    @Override
    protected void onStart() {
        // Runs after onCreate and on every return to the foreground, so the page reloads each
        // time. The first reload also exposes the "czb" object, added after the initial loadUrl,
        // because WebView shows injected objects to scripts only from the next page load.
        super.onStart();
        if (CommonUtils.isNetworkConnected(getApplicationContext())) {
            webView.reload();
            llNoWifi.setVisibility(View.GONE);
        } else {
            llNoWifi.setVisibility(View.VISIBLE);
            ToastUtil.showToast("当前网络不可用，请稍后再试");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mytencentweb);
        ButterKnife.bind(this);
        WindowUtils.DarkTitle(this);
        // Null when the extra is absent; it goes straight to loadUrl in initView.
        url = getIntent().getStringExtra("url");
        // Keeps the keyboard hidden on entry and resizes the layout when it opens, so page inputs
        // stay in view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initView();
    }

    public void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        // With no "type" extra the fixed fuel-discount title is used. With "type" present, the
        // "name" extra is shown, or the contract title when "name" is missing. The value of "type"
        // itself is never read.
        if (getIntent().getStringExtra("type") == null) {
            tvTitle.setText("特惠加油");
        } else {
            if (getIntent().getStringExtra("name") == null) {
                tvTitle.setText("合同");
            } else {
                tvTitle.setText(getIntent().getStringExtra("name"));
            }
        }
        // The toolbar button shares goBack with the hardware back key, so both walk the web
        // history before closing.
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        webView = (WebView) findViewById(R.id.wv_mytentcent);
        webView.getSettings().setGeolocationEnabled(true);
        // This first load carries no custom header, since the key is set only when the page later
        // calls setExtraInfoHead. Each loadUrl here is paired with a JSHookAop.loadUrl call with
        // the same arguments; keep them together.
        webView.loadUrl(url);
        JSHookAop.loadUrl(webView, url);
        //添加头信息
        customNavigation = new CustomNavigationJsObject(this);
        webView.addJavascriptInterface(customNavigation, "czb");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsHidePrompt() {
                super.onGeolocationPermissionsHidePrompt();
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of sub-resources such as images or scripts are ignored; only the page
                // itself brings up the overlay.
                if (request.isForMainFrame()) {
                    // 在这里更新界面，提示网页加载错误等
                    llNoWifi.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (!request.isForMainFrame() && request.getUrl().getPath().
                        endsWith("/favicon.ico")) {
                    return;
                }
                int statusCode = errorResponse.getStatusCode();
                // Only 404 and 500 bring up the overlay; a 403 or 502 page stays on screen as
                // returned.
                if (404 == statusCode || 500 == statusCode) {
                    // 在这里更新界面，提示网页加载错误等
                    llNoWifi.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // These schemes are not rendered in the WebView. It steps back off the redirecting
                // page and hands the URL to the system as ACTION_VIEW. If no app handles it,
                // startActivity throws and the not-installed toast appears.
                if (url.startsWith("weixin://") || url.contains("alipays://platformapi")) { //自定义scheme
                    view.goBack();
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtil.showToast("未安装相应的客户端");
                    }
                } else if (url.startsWith("androidamap://route")) {
                    // 高德地图路线协议不加载
                    return true;
                } else if (url.startsWith("http://ditu.amap.com") || url.startsWith("https://ditu.amap.com")) {
                    // ditu.amap.com 的地址不加载
                    return true;
                } else {//自定义加入web头部或其他信息
                    // Every other link is loaded by hand so the stored header goes with it. For
                    // example, after setExtraInfoHead("token", "abc"), a click loads the URL with
                    // header token: abc. With no key set, a plain load is made.
                    if (null != customNavigation && customNavigation.getKey() != null) {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put(customNavigation.getKey(), customNavigation.getValue());
                        view.loadUrl(url, map);
                        JSHookAop.loadUrl(view, url, map);
                    } else {
                        view.loadUrl(url);
                        JSHookAop.loadUrl(view, url);
                    }

                }
                // Always true, so the WebView never navigates by itself: accepted links go through
                // the loads above, and the two map cases are dropped.
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here; goBack finishes the activity when there is no history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void goBack() {
        // Takes one step back. If the URL then reported is an amap.com page (http or https, m. or
        // ditu. host), it takes one more step so that page is skipped. With empty history the
        // activity closes.
        if (webView.canGoBack()) {
            webView.goBack();
            // 返回后仍是高德地图页面时再返回一步
            if (webView.getUrl().startsWith("http://m.amap.com") || webView.getUrl().startsWith("http://ditu.amap.com/") ||
                    webView.getUrl().startsWith("https://m.amap.com") || webView.getUrl().startsWith("https://ditu.amap.com/")) {
                webView.goBack();
            }
        } else {
            finish();
        }
    }

    /**
     * Holds the latest chooser so its callbacks can dismiss it; each startNavigate call replaces
     * it.
     */
    NavigationDialog navigationDialog;
    public class CustomNavigationJsObject {
        private Activity activity;
        private String key;
        private String value;
        NavigationBean nb_bd;
        NavigationBean nb_gd;
        NavigationBean nb_tx;

        public CustomNavigationJsObject(Activity activity) {
            this.activity = activity;
        }
        /**
         * 弹出导航选择dialog
         */
        @JavascriptInterface
        public void startNavigate(String currenLat,String currenLng,String destLat,String destLng) {
            // Emptiness is the only check, so non-numeric text makes Double.parseDouble throw
            // below.
            if(TextUtils.isEmpty(currenLat) || TextUtils.isEmpty(currenLng) || TextUtils.isEmpty(destLat) || TextUtils.isEmpty(destLng)){
                ToastUtil.showToast("有不正确的数据");
                return;
            }

            // The three beans share the same start and end coordinates and differ only in the
            // install flag passed first, one per map app.
            nb_bd = new NavigationBean(MapUtil.isBaiduMapInstalled(),Double.parseDouble(currenLat),Double.parseDouble(currenLng),Double.parseDouble(destLat),Double.parseDouble(destLng));
            nb_gd = new NavigationBean(MapUtil.isGdMapInstalled(),Double.parseDouble(currenLat),Double.parseDouble(currenLng),Double.parseDouble(destLat),Double.parseDouble(destLng));
            nb_tx = new NavigationBean(MapUtil.isTencentMapInstalled(),Double.parseDouble(currenLat),Double.parseDouble(currenLng),Double.parseDouble(destLat),Double.parseDouble(destLng));

            // When no bean reports isShow, falls back to a browser route. This call passes
            // longitude before latitude, while the app calls below pass latitude first.
            if(!nb_bd.isShow() && !nb_gd.isShow()&& !nb_tx.isShow()){
                MapUtil.openBrosserNaviMap(MyTencentWebActivity.this, nb_bd.getStartLng() + "", nb_bd.getStartLat() + "", "", nb_bd.getEndLng() + "", nb_bd.getEndLat() + "", "");
                return;
            }


            // Each app action opens that app with the bean's coordinates and empty place names,
            // then dismisses the dialog; cancel only dismisses.
            navigationDialog = new NavigationDialog(MyTencentWebActivity.this, R.style.xz_date_picker_dialog,
                    new NavigationDialog.Action() {
                        @Override
                        public void toBD(NavigationBean nb) {
                            MapUtil.openBaiDuNavi(MyTencentWebActivity.this, nb.getStartLat(), nb.getStartLng(), "", nb.getEndLat(), nb.getEndLng(), "");
                            navigationDialog.dismiss();
                        }

                        @Override
                        public void toGD(NavigationBean nb) {
                            MapUtil.openGaoDeNavi(MyTencentWebActivity.this, nb.getStartLat(), nb.getStartLng(), "", nb.getEndLat(), nb.getEndLng(), "");
                            navigationDialog.dismiss();
                        }

                        @Override
                        public void toCancel() {
                            navigationDialog.dismiss();
                        }

                        @Override
                        public void toTX(NavigationBean nb) {
                            MapUtil.openTencentMap(MyTencentWebActivity.this, nb.getStartLat(), nb.getStartLng(), "", nb.getEndLat(), nb.getEndLng(), "");
                            navigationDialog.dismiss();
                        }
                    }, nb_bd, nb_gd,nb_tx);
            navigationDialog.show();

        }

        @JavascriptInterface
        public void setExtraInfoHead(String key, String value) {
            this.setKey(key);
            this.setValue(value);
            Log.e("添加头信息",key);
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }


        @JavascriptInterface
        public void requestPayment(String orderId, String price) {
            if(TextUtils.isEmpty(orderId) || TextUtils.isEmpty(price)){
                ToastUtil.showToast("有不正确的数据");
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("提示");
            builder.setMessage("订单号：" + orderId + "\n金额:" + price);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, whichButton);
                }
            });
            builder.setCancelable(false);
            builder.show();
        }
    }

}
