/*
 * Shows the order-editing web page with its own title bar, a full-screen loading overlay and a
 * retry panel, in place of the base progress bar and offline view. initView starts with the
 * overlay showing. Progress updates and load errors then switch between the overlay and the retry
 * panel. finish sets RESULT_OK on every exit path, so the caller learns the screen closed however
 * the user left it.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;

/**
 * 修改订单H5页面："url" 修改订单地址（带订单号和用户id），"title" 为 "修改订单"。
 * 关闭时返回 RESULT_OK，调用页据此刷新订单。
 */
public class UpdateOrderWebActivity extends WebActivity {

    @BindView(R.id.ll_wifi_kkkk)
    LinearLayout ll_wifi_kkkk;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_reload_kfk)
    TextView tvReloadKfk;
    @BindView(R.id.tv_no_wifi1)
    TextView tvNoWifi1;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.rl_loading_main)
    RelativeLayout rl_loading_main;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_order_web;
    }

    @Override
    protected void initView() {
        // The base onCreate runs this before the first load, so the overlay covers the page from
        // the start and the retry panel stays hidden until onLoadError.
        tvTitle.setText(getPageTitle());
        ll_wifi_kkkk.setVisibility(View.GONE);
        rl_loading_main.setVisibility(View.VISIBLE);
    }

    @Override
    protected void showProgress(int newProgress) {
        // Only a finished load (100) removes the full-screen overlay; any lower value shows just
        // the smaller rlLoading spinner. After the first page, in-page navigation therefore never
        // brings the full overlay back.
        if (newProgress == 100) {
            rl_loading_main.setVisibility(View.GONE);
            rlLoading.setVisibility(View.GONE);
        } else {
            rlLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPageLoaded(WebView view, String url) {
        // Same title rule as the base onPageLoaded, but written to tvTitle, and the close button
        // is not toggled.
        if (!"".equals(getPageTitle())) {
            tvTitle.setText(getPageTitle());
        } else if (view.getTitle() != null) {
            tvTitle.setText(view.getTitle());
        }
    }

    @Override
    protected void onLoadError() {
        // The base WebView client calls this only for failures of the page itself; removing the
        // overlay lets the retry panel be seen.
        rl_loading_main.setVisibility(View.GONE);
        ll_wifi_kkkk.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        back(btnBack);
    }

    @OnClick(R.id.tv_reload_kfk)
    public void tv_reload_kfk(View view) {
        // The overlay is put back before the base reload, which reloads the current page or, if
        // nothing was ever loaded, loads the start address.
        ll_wifi_kkkk.setVisibility(View.GONE);
        rl_loading_main.setVisibility(View.VISIBLE);
        reload(view);
    }

    @Override
    public void finish() {
        // Set here so the back button, the hardware back key and the page's popBackHome call all
        // return RESULT_OK.
        setResult(RESULT_OK);
        super.finish();
    }
}
