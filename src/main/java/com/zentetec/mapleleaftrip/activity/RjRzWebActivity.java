/*
 * Runs a web-based human verification before an invoice request is sent, then submits the request
 * itself. The page loads in the WebView inherited from WebActivity, and while it loads,
 * showProgress and onLoadError switch between the loading overlays and the no-network panel. When
 * the page calls captchaSuccess through the JavaScript bridge, the call moves to the main thread.
 * commit then merges the form passed in the intent with the returned ticket and posts it to one of
 * two endpoints. The committing flag and commitSubscription are shared by commit, its subscriber
 * and onDestroy.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.event.EventFP;
import com.zentetec.mapleleaftrip.model.JavaBaseBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 开票人机验证页：先在网页里完成验证，网页回调 captchaSuccess 后，把开票页填好的内容
 * （"mapJson"）连同验证结果提交。"addOrModify" 为 "1" 开票，"2" 重新开票。
 */
public class RjRzWebActivity extends WebActivity {

    @BindView(R.id.ll_wifi_kkkk)
    LinearLayout ll_wifi_kkkk;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.rl_loading_main)
    RelativeLayout rl_loading_main;
    @BindView(R.id.btn_back)
    RelativeLayout btn_back;

    private Loadingdialog loadingdialog;
    private Subscription commitSubscription;
    /** 防止网页重复回调时重复提交 */
    private boolean committing = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rj_rz_web;
    }

    @Override
    protected void initView() {
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        // The full-screen loading overlay starts shown and the no-network panel hidden;
        // showProgress hides the overlay once progress first reaches 100.
        ll_wifi_kkkk.setVisibility(View.GONE);
        rl_loading_main.setVisibility(View.VISIBLE);
    }

    @Override
    protected void showProgress(int newProgress) {
        // At 100 both overlays go away. Any lower value shows only the small loading view, so
        // after the first complete load rl_loading_main stays hidden even when a later reload
        // reports progress.
        if (newProgress == 100) {
            rl_loading_main.setVisibility(View.GONE);
            rlLoading.setVisibility(View.GONE);
        } else {
            rlLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onLoadError() {
        rl_loading_main.setVisibility(View.GONE);
        ll_wifi_kkkk.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_back)
    public void btn_back(View view) {
        finish();
    }

    @OnClick(R.id.tv_reload_kfk)
    public void tv_reload_kfk(View view) {
        ll_wifi_kkkk.setVisibility(View.GONE);
        rl_loading_main.setVisibility(View.VISIBLE);
        // The overlay is shown first, so the user sees loading until showProgress reaches 100 or
        // onLoadError brings the panel back.
        reload(view);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing keeps a late response from dismissing the dialog, starting
        // BillResultActivity or posting EventFP after the activity is gone.
        if (commitSubscription != null && !commitSubscription.isUnsubscribed()) {
            commitSubscription.unsubscribe();
        }
        if (loadingdialog != null && loadingdialog.isShowing()) {
            loadingdialog.dismiss();
        }
        super.onDestroy();
    }

    //提交开票申请
    private void commit(String ticket) {
        if (committing) {
            return;
        }
        // The flag is cleared in both onNext and onError, so after a failed or rejected request
        // the next captchaSuccess can submit again.
        committing = true;
        Map<String, Object> maps = new HashMap<>();
        // With Gson's default handling, numbers in a Map<String,Object> come back as Double, so a
        // form value of 3 is sent as 3.0. An absent or empty "mapJson" sends only the ticket.
        String mapJson = getIntent().getStringExtra("mapJson");
        if (mapJson != null && !"".equals(mapJson)) {
            Map<String, Object> form = new Gson().fromJson(mapJson, new TypeToken<Map<String, Object>>() {
            }.getType());
            if (form != null) {
                maps.putAll(form);
            }
        }
        // This runs after the form is merged, so a "ticket" key already in the form is replaced by
        // the one from the web page.
        maps.put("ticket", ticket);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(maps));
        Observable<JavaBaseBean> observable;
        // Only an exact "2" selects againInvoicing; null, "1" or any other value goes to
        // addOrderSave.
        if ("2".equals(getIntent().getStringExtra("addOrModify"))) {
            observable = ApiManager.getInstence().getDailyServiceJava(this).againInvoicing(requestBody);
        } else {
            observable = ApiManager.getInstence().getDailyServiceJava(this).addOrderSave(requestBody);
        }
        loadingdialog.show();
        commitSubscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JavaBaseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        committing = false;
                        loadingdialog.dismiss();
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                    }

                    @Override
                    public void onNext(JavaBaseBean result) {
                        committing = false;
                        loadingdialog.dismiss();
                        // Only code 200 counts as success. The result page gets "source" "2", and
                        // this page finishes after posting EventFP.
                        if (result.getCode() == 200) {
                            Intent intent = new Intent(RjRzWebActivity.this, BillResultActivity.class);
                            intent.putExtra("source", "2");
                            startActivity(intent);
                            // 关闭开票页
                            EventBus.getDefault().post(new EventFP());
                            finish();
                        } else {
                            ToastUtil.showToast(result.getMessage());
                            // Reloading restarts the verification, so the next commit gets a fresh
                            // ticket from a new captchaSuccess call.
                            mWebView.reload();
                        }
                    }
                });
    }

    @Override
    protected Object getJsInterface() {
        return new RjRzJSInterface();
    }

    protected class RjRzJSInterface extends JSInterface {

        /**
         * 网页验证通过
         */
        @JavascriptInterface
        public void captchaSuccess(final String ticket) {
            // JavascriptInterface methods are called on a WebView background thread. Posting to
            // runOnUiThread lets commit touch the dialog, the intent and the committing flag from
            // the main thread only.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    commit(ticket);
                }
            });
        }

        /**
         * 网页里点了关闭
         */
        @JavascriptInterface
        public void captchaClose() {
            finish();
        }
    }
}
