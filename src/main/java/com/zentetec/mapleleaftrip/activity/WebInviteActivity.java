/*
 * Opens the invite page with the login id appended, under a fixed title, with the service and
 * share buttons always shown.
 */
package com.zentetec.mapleleaftrip.activity;

import com.zentetec.mapleleaftrip.contants.Contants;

/**
 * 分享赚钱（邀请好友）活动页：H5 页面，带上用户id，可分享。
 */
public class WebInviteActivity extends WebActivity {

    /** 邀请好友活动页 */
    private static final String INVITE_URL = Contants.WEB_HTTP + "h5/invite/index.html";

    @Override
    protected void initView() {
        // 活动页：显示客服和分享
        type = 1;
        // type is set after onCreate has already checked it for the buttons, so both are shown
        // here directly.
        ivKf.setVisibility(android.view.View.VISIBLE);
        ivFx.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    protected String getPageTitle() {
        return "分享赚钱";
    }

    @Override
    protected String getLoadUrl() {
        return appendParam(INVITE_URL, "uid", getLoginUserId());
    }
}
