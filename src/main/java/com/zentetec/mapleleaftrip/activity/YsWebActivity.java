/*
 * Shows a privacy-related web page from the "url" extra, under a title chosen from the "type"
 * extra, with its own loading overlay instead of the progress bar.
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

/**
 * 隐私政策相关H5页面（设置页进入）："url" 为页面地址，"type" 1 隐私政策 2 个人信息收集清单
 * 3 第三方信息共享清单。
 */
public class YsWebActivity extends WebActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ys_web;
    }

    @Override
    protected String getPageTitle() {
        // A missing type defaults to 1, and any value other than 2 or 3 also gives the
        // privacy-policy title.
        switch (getIntent().getIntExtra("type", 1)) {
            case 2:
                return "个人信息收集清单";
            case 3:
                return "第三方信息共享清单";
            default:
                return "隐私政策";
        }
    }

    @Override
    protected void initView() {
        tvTitle.setText(getPageTitle());
    }

    @Override
    protected void showProgress(int newProgress) {
        // The overlay stays up for any progress value below 100.
        rlLoading.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onPageLoaded(WebView view, String url) {
        // The fixed title is kept after every load instead of the page's own title, and the base
        // close-button handling is skipped.
        tvTitle.setText(getPageTitle());
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        back(btnBack);
    }
}
