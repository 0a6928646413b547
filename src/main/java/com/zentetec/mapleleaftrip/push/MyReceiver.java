/*
 * Receives broadcasts and passes each one, with itself and the context, to PushAutoTrackHelper,
 * doing nothing else.
 */
package com.zentetec.mapleleaftrip.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class MyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this,context,intent);
    }
}
