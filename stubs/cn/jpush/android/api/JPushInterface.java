// Stand-in for the JPush SDK (push service, not served by any registry). There is no push service
// here, so the device never gets a registration id (empty, as before registration). The alias is
// kept in the app's private preferences ("" removes it), as the service would hold it.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static final String PREFS = "jpush_stand_in";

    public static String getRegistrationID(Context context) {
        return "";
    }

    /**
     * Nothing is called back here. The JPush SDK reports the result for this sequence to the app's
     * JPushMessageReceiver.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("alias", alias == null ? "" : alias)
                .putInt("alias_sequence", sequence)
                .apply();
    }
}
