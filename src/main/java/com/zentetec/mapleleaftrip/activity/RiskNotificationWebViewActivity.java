/*
 * Sets the activity_risk_notification_web_view layout and applies WindowUtils.DarkTitle; this
 * class adds nothing else beyond BaseActivity.
 */
package com.zentetec.mapleleaftrip.activity;

import android.os.Bundle;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.utils.WindowUtils;

public class RiskNotificationWebViewActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_notification_web_view);
        WindowUtils.DarkTitle(RiskNotificationWebViewActivity.this);
    }
}
