/*
 * Payment web screen that hands Alipay links to an external app and closes once the user comes
 * back. overrideUrl intercepts matching addresses; a successful handoff sets toAliPay, which
 * onRestart reads in order to finish.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.utils.ToastUtil;

/**
 * 网页收银台（支付宝网页支付）："url" 是服务端返回的支付地址，标题 "支付中..."。
 * 网页要打开支付宝时交给支付宝 App；从支付宝回来后关闭本页，由调用页查询支付结果。
 */
public class PayWebActivity extends WebActivity {

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.ll_back)
    LinearLayout llBack;

    /** 是否已经跳到支付宝 */
    private boolean toAliPay = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_web;
    }

    @Override
    protected boolean overrideUrl(WebView view, String url) {
        // Any address starting with "alipay", "alipays:" included, returns true and never loads in
        // the WebView, even when no app can open it.
        if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                // This is set only after startActivity succeeds, so a failed launch leaves the
                // page open.
                toAliPay = true;
            } catch (Exception e) {
                ToastUtil.showToast("请先安装支付宝");
            }
            return true;
        }
        return super.overrideUrl(view, url);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (toAliPay) {
            finish();
        }
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
