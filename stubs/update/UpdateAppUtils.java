// Stand-in for UpdateAppUtils 2.x (not served by any registry): update() opens UpdateAppActivity,
// a dialog with the title and text given; its update button downloads apkUrl to
// apkSavePath/apkSaveName.apk (reporting to the download listener on the main thread), checks
// that the APK is signed like the installed app when asked to (answer to the MD5 listener) and
// hands the file to the package installer. The library takes no context, so the application is
// read from the running ActivityThread.
package update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Arrays;

import listener.Md5CheckResultListener;
import listener.OnBtnClickListener;
import listener.UpdateDownloadListener;
import model.UiConfig;
import model.UpdateConfig;

/**
 * A single shared instance keeps whatever the chained setters store (each setter returns that same
 * instance) until update() opens the dialog, and the package-private getters and download() serve
 * that dialog. A download started while another is running is ignored. Each download runs on its
 * own worker thread, and every listener and ProgressSink callback is posted to the main thread.
 * Progress goes out only when the whole percent changes, and it stays 0 when the server gives no
 * length.
 */
public class UpdateAppUtils {

    private static final String TAG = "UpdateAppUtils";
    private static UpdateAppUtils instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String apkUrl;
    private CharSequence updateTitle = "";
    private CharSequence updateContent = "";
    private UiConfig uiConfig = new UiConfig();
    private UpdateConfig updateConfig = new UpdateConfig();
    private Md5CheckResultListener md5CheckResultListener;
    private OnBtnClickListener cancelBtnClickListener;
    private UpdateDownloadListener updateDownloadListener;
    private volatile boolean downloading;

    private UpdateAppUtils() {
    }

    public static synchronized UpdateAppUtils getInstance() {
        if (instance == null) {
            instance = new UpdateAppUtils();
        }
        return instance;
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(CharSequence title) {
        this.updateTitle = title;
        return this;
    }

    public UpdateAppUtils updateContent(CharSequence content) {
        this.updateContent = content;
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig uiConfig) {
        this.uiConfig = uiConfig;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig updateConfig) {
        this.updateConfig = updateConfig;
        return this;
    }

    public UpdateAppUtils setMd5CheckResultListener(Md5CheckResultListener listener) {
        this.md5CheckResultListener = listener;
        return this;
    }

    public UpdateAppUtils setCancelBtnClickListener(OnBtnClickListener listener) {
        this.cancelBtnClickListener = listener;
        return this;
    }

    public UpdateAppUtils setUpdateDownloadListener(UpdateDownloadListener listener) {
        this.updateDownloadListener = listener;
        return this;
    }

    /** Shows the update dialog. */
    public void update() {
        Context context = application();
        if (context == null) {
            Log.w(TAG, "no application, update dialog not shown");
            return;
        }
        Intent intent = new Intent(context, UpdateAppActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ---- used by UpdateAppActivity ----

    CharSequence getUpdateTitle() {
        return updateTitle;
    }

    CharSequence getUpdateContent() {
        return updateContent;
    }

    UiConfig getUiConfig() {
        return uiConfig;
    }

    UpdateConfig getUpdateConfig() {
        return updateConfig;
    }

    boolean isDownloading() {
        return downloading;
    }

    /** The cancel tap; true when the caller wants the dialog to stay. */
    boolean onCancelClicked() {
        return cancelBtnClickListener != null && cancelBtnClickListener.onClick();
    }

    File apkFile(Context context) {
        String dir = updateConfig.getApkSavePath();
        if (dir == null || dir.isEmpty()) {
            File external = context.getExternalFilesDir(null);
            dir = (external != null ? external : context.getCacheDir()).getAbsolutePath();
        }
        String name = updateConfig.getApkSaveName();
        if (name == null || name.isEmpty()) {
            name = context.getPackageName();
        }
        return new File(dir, name.endsWith(".apk") ? name : name + ".apk");
    }

    /** Downloads on a worker thread; progress reaches the listener and the activity. */
    void download(final Context context, final ProgressSink sink) {
        if (downloading) {
            return;
        }
        downloading = true;
        final String url = apkUrl;
        final File target = apkFile(context.getApplicationContext());
        post(new Runnable() {
            @Override
            public void run() {
                if (updateDownloadListener != null) {
                    updateDownloadListener.onStart();
                }
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fetch(url, target, sink);
                    downloading = false;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (updateDownloadListener != null) {
                                updateDownloadListener.onFinish();
                            }
                            sink.onDone(target);
                            afterDownload(context.getApplicationContext(), target);
                        }
                    });
                } catch (final IOException e) {
                    downloading = false;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (updateDownloadListener != null) {
                                updateDownloadListener.onError(e);
                            }
                            sink.onFailed(e);
                        }
                    });
                }
            }
        }, "update-download").start();
    }

    private void fetch(String url, File target, final ProgressSink sink) throws IOException {
        if (url == null || url.isEmpty()) {
            throw new IOException("no apk url");
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            int lastPercent = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (updateDownloadListener != null) {
                                    updateDownloadListener.onDownload(percent);
                                }
                                sink.onProgress(percent);
                            }
                        });
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    private void afterDownload(Context context, File apk) {
        if (updateConfig.getNeedCheckMd5()) {
            boolean same = sameSignature(context, apk);
            if (md5CheckResultListener != null) {
                md5CheckResultListener.onResult(same);
            }
            if (!same) {
                return;
            }
        }
        try {
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(install);
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot open the installer for " + apk, e);
        }
    }

    /** Whether the APK's signing certificates have the same MD5 digests as the installed app's. */
    @SuppressWarnings("deprecation")
    private static boolean sameSignature(Context context, File apk) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || installed.signatures == null) {
                return false;
            }
            return Arrays.equals(md5s(archive.signatures), md5s(installed.signatures));
        } catch (Exception e) {
            return false;
        }
    }

    private static String[] md5s(Signature[] signatures) throws Exception {
        String[] out = new String[signatures.length];
        for (int i = 0; i < signatures.length; i++) {
            byte[] digest = MessageDigest.getInstance("MD5").digest(signatures[i].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            out[i] = hex.toString();
        }
        Arrays.sort(out);
        return out;
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }

    private static Context application() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Context) activityThread.getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    /** Where UpdateAppActivity follows a download. */
    interface ProgressSink {
        void onProgress(int percent);

        void onDone(File apk);

        void onFailed(IOException e);
    }
}
