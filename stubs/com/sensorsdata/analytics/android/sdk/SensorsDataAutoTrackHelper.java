// Stand-in for the old-package SensorsData auto-track helper (SensorsData SDK 6.3 and older; the
// served 6.6.1 has it under autotrack.aop): passes each call on to the served one.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;
import android.widget.RadioGroup;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void trackRadioGroup(RadioGroup group, int checkedId) {
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
    }
}
