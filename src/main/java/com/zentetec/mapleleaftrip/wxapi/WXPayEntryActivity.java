/*
 * Gives the inherited entry activity its app ID as a fixed string.
 */
package com.zentetec.mapleleaftrip.wxapi;

import com.xgr.easypay.activity.WXPayEntryBaseActivity;

public class WXPayEntryActivity extends WXPayEntryBaseActivity {
    @Override
    public String getWXAppId() {
        return "YOUR_WX_APP_ID";
    }
}
