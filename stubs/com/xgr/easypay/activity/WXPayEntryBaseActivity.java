// Stand-in for EasyPay's WeChat result screen (payment wrapper, not served by any registry). Only
// the WeChat app opens this screen to hand back a result; there is no WeChat app here, so the
// stand-in closes at once and payment results come from WXPay alone.
package com.xgr.easypay.activity;

import android.app.Activity;
import android.os.Bundle;

public abstract class WXPayEntryBaseActivity extends Activity {

    public abstract String getWXAppId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
