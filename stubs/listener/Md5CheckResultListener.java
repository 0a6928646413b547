// Stand-in for UpdateAppUtils 2.x (not served by any registry): whether the downloaded APK is
// signed like the installed app.
package listener;

public interface Md5CheckResultListener {
    void onResult(boolean result);
}
