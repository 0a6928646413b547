/*
 * Shows the car-subscription H5 page in the inherited WebActivity. It supplies the layout, a
 * title, a URL with tracking and user parameters, and a back control.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.contants.Contants;

/**
 * 汽车订阅（首页入口）H5页面。
 */
public class SubscriptionNewActivity extends WebActivity {

    /** 汽车订阅首页 */
    private static final String SUBSCRIPTION_URL = Contants.WEB_HTTP + "h5/subscription/index.html";

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_sljs)
    TextView tv_sljs;
    @BindView(R.id.tv_qycz)
    TextView tv_qycz;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscription_new;
    }

    @Override
    protected void initView() {
        // The layout's two text entries are hidden for this page.
        tv_sljs.setVisibility(View.GONE);
        tv_qycz.setVisibility(View.GONE);
    }

    @Override
    protected String getPageTitle() {
        return "汽车订阅";
    }

    @Override
    protected String getLoadUrl() {
        // "ADTAG" with "app" is added first and "uid" second, both through appendParam, using the
        // logged-in user's id.
        String url = appendParam(SUBSCRIPTION_URL, "ADTAG", "app");
        return appendParam(url, "uid", getLoginUserId());
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        // Passes llBack as the view for the inherited back.
        back(llBack);
    }
}
