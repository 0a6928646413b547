/*
 * Long-rent web screen built on WebActivity; it adds its own layout, a title fallback and a
 * title-bar back area that reuses back(). onCreate adjusts the launching intent and getPageTitle
 * reads it again, so both depend on what the "type" extra holds.
 */
package com.zentetec.mapleleaftrip.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;

/**
 * 长租H5页面：长租订单详情、身份认证、券包、保障、首页长租活动等。
 * 地址由调用方拼好放在 "url"；"activityType" 为 "1" 时是活动页，显示客服和分享。
 */
public class LongRentWebActivity extends WebActivity {

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if ("1".equals(getIntent().getStringExtra("activityType"))) {
            // This runs before super.onCreate, so creation already sees the integer type. Because
            // it is an Integer, it never passes the String check in getPageTitle, so it is never
            // used as a title.
            getIntent().putExtra("type", 1);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_long_rent_web;
    }

    @Override
    protected String getPageTitle() {
        String title = super.getPageTitle();
        // 长租订单详情只传了 "type"（"长租订单详情"）作为标题
        if ("".equals(title) && getIntent().getExtras() != null
                && getIntent().getExtras().get("type") instanceof String) {
            title = getIntent().getStringExtra("type");
        }
        return title;
    }

    /**
     * 标题栏左侧返回区域：与返回键相同，网页能后退时先后退
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        back(llBack);
    }
}
