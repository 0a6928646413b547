/*
 * Full-screen web screen that replaces WebActivity's progress and error display with its own
 * overlays. initView shows the loading cover and hides the error panel. showProgress hides both
 * loading views at 100 and shows the small loader otherwise. onLoadError swaps the cover for the
 * error panel, and the reload button reverses that before reloading. The JavaScript bridge adds
 * getCity.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;

/**
 * 全屏H5页面（签到中心、权益卡、汽车订阅活动）：没有原生标题栏，返回由网页调用 popBackHome。
 * "url" 页面地址，"title" 标题，"city" 当前城市（网页通过 getCity 取）。
 */
public class QianDaoWebActivity extends WebActivity {

    @BindView(R.id.ll_wifi_kkkk)
    LinearLayout ll_wifi_kkkk;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.rl_loading_main)
    RelativeLayout rl_loading_main;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qian_dao_web;
    }

    @Override
    protected void initView() {
        ll_wifi_kkkk.setVisibility(View.GONE);
        rl_loading_main.setVisibility(View.VISIBLE);
    }

    @Override
    protected void showProgress(int newProgress) {
        // Only exactly 100 counts as finished. After a full load only rlLoading reappears for
        // later progress, unless the reload button restores the cover.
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

    /**
     * 加载失败页上的“重新加载”
     */
    @OnClick(R.id.tv_reload_kfk)
    public void tv_reload_kfk(View view) {
        ll_wifi_kkkk.setVisibility(View.GONE);
        rl_loading_main.setVisibility(View.VISIBLE);
        reload(view);
    }

    @Override
    protected Object getJsInterface() {
        return new QianDaoJSInterface();
    }

    protected class QianDaoJSInterface extends JSInterface {

        @JavascriptInterface
        public String getCity() {
            String city = getIntent().getStringExtra("city");
            // A missing city is returned to the page as the empty string.
            return city == null ? "" : city;
        }
    }
}
