// Stand-in for UpdateAppUtils 2.x (not served by any registry): progress of the APK download.
package listener;

public interface UpdateDownloadListener {
    void onStart();

    void onDownload(int progress);

    void onFinish();

    void onError(Throwable e);
}
