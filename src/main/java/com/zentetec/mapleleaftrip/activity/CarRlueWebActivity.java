/*
 * Displays the pricing-rules page inside the WebActivity shell, although its address is not known
 * when the page opens. initView shows the loading overlay and requests the agreement list. On a
 * "0000" reply, the fee-agreement address becomes startUrl and is loaded. Web progress toggles the
 * overlay, failures show the noWifi view or the server's message, and onDestroy cancels the
 * request before the parent's teardown.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.AgreementModel;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 确认订单页的计费规则：地址取自协议接口（收费规则）。
 */
public class CarRlueWebActivity extends WebActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;

    /**
     * Kept so the agreement request can be cancelled if the page closes before the reply arrives.
     */
    private Subscription ruleSubscription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_rlue_web;
    }

    @Override
    protected String getPageTitle() {
        return "计费规则";
    }

    @Override
    protected String getLoadUrl() {
        // 地址在 getRule() 取到后再加载
        return "";
    }

    @Override
    protected void initView() {
        tvTitle.setText(getPageTitle());
        // The request starts here because getLoadUrl offers no address to load. Until the reply
        // comes, the loading overlay stays visible.
        getRule();
    }

    private void getRule() {
        rlLoading.setVisibility(View.VISIBLE);
        // Work runs on the io scheduler and results arrive on the main thread, because both
        // callbacks change views.
        ruleSubscription = ApiManager.getInstence().getDailyService(this).getAgreements()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AgreementModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        rlLoading.setVisibility(View.GONE);
                        // A failed request hides the overlay and shows the inherited noWifi view,
                        // leaving the web view empty.
                        noWifi.setVisibility(View.VISIBLE);
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                    }

                    @Override
                    public void onNext(AgreementModel agreementModel) {
                        if ("0000".equals(agreementModel.getCode())) {
                            // The fee-agreement address is stored as the start URL and loaded at
                            // once. Any other code keeps the page empty and shows the server's
                            // message.
                            startUrl = agreementModel.getShoufei_agreement();
                            loadUrl(startUrl);
                        } else {
                            rlLoading.setVisibility(View.GONE);
                            ToastUtil.showToast(agreementModel.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops a late reply from touching the views of a
        // destroyed activity.
        if (ruleSubscription != null && !ruleSubscription.isUnsubscribed()) {
            ruleSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void showProgress(int newProgress) {
        // The overlay stays up until the web view reports completion. A progress of 40 keeps it
        // visible, and 100 hides it.
        rlLoading.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onPageLoaded(WebView view, String url) {
        // After every page load the title is set back to the fixed heading, whatever title the
        // loaded page carries.
        tvTitle.setText(getPageTitle());
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        back(btnBack);
    }
}
