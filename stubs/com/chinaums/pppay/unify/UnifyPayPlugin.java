// Stand-in for the ChinaUMS UnifyPay plugin (payment SDK, not served by any registry). The app only
// gets the plugin and clears it when a pay screen opens; no payment is ever made through it here,
// so the plugin holds only the context it was given, and clean() lets go of it.
package com.chinaums.pppay.unify;

import android.content.Context;

public class UnifyPayPlugin {

    private static UnifyPayPlugin instance;

    private Context context;

    private UnifyPayPlugin(Context context) {
        this.context = context;
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null) {
            instance = new UnifyPayPlugin(app);
        } else {
            instance.context = app;
        }
        return instance;
    }

    public void clean() {
        context = null;
    }
}
