/*
 * Opens the customer-service page, whose address is not fixed but fetched from the server first.
 * initView wires the reload button and calls getCustomUrl. On a "0000" reply with data, the
 * address gets a "uid" parameter, is stored in the inherited startUrl and is loaded, after which
 * showProgress drives the progress bar. The fetch's Subscription is kept so onDestroy can cancel
 * it.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.CustomService;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;

import java.util.HashMap;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的客服（我的页面进入）：先向服务端取客服页面地址，再在本页打开。
 */
public class ServiceActivity extends WebActivity {

    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.btn_back)
    RelativeLayout btn_back;

    private Subscription urlSubscription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service;
    }

    @Override
    protected String getPageTitle() {
        return "客服中心";
    }

    @Override
    protected String getLoadUrl() {
        // Returns an empty URL because the real address only arrives in getCustomUrl.
        return "";
    }

    @Override
    protected void initView() {
        tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty startUrl means no address has been obtained yet, so the button repeats
                // the fetch instead of reloading a page that was never loaded.
                if ("".equals(startUrl)) {
                    getCustomUrl();
                } else {
                    reload(v);
                }
            }
        });
        getCustomUrl();
    }

    private void getCustomUrl() {
        // The bar is shown and the no-network panel hidden before the request; onError reverses
        // both.
        progressBar1.setVisibility(View.VISIBLE);
        noWifi.setVisibility(View.GONE);
        urlSubscription = ApiManager.getInstence().getDailyService(this).getCustomUrl(new HashMap<String, String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CustomService>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        progressBar1.setVisibility(View.GONE);
                        noWifi.setVisibility(View.VISIBLE);
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                    }

                    @Override
                    public void onNext(CustomService customService) {
                        // Both the code and a non-null data object are required. A "0000" reply
                        // without data takes the else branch and shows its message.
                        if ("0000".equals(customService.getCode()) && customService.getData() != null) {
                            startUrl = appendParam(customService.getData().getCustomerService(), "uid", getLoginUserId());
                            loadUrl(startUrl);
                        } else {
                            progressBar1.setVisibility(View.GONE);
                            ToastUtil.showToast(customService.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void showProgress(int newProgress) {
        // Any value below 100 keeps the bar visible at that value, e.g. 40 sets progress 40; 100
        // hides it.
        if (newProgress == 100) {
            progressBar1.setVisibility(View.GONE);
        } else {
            progressBar1.setVisibility(View.VISIBLE);
            progressBar1.setProgress(newProgress);
        }
    }

    @Override
    protected void onDestroy() {
        if (urlSubscription != null && !urlSubscription.isUnsubscribed()) {
            urlSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick(R.id.btn_back)
    public void back(View view) {
        super.back(view);
    }
}
