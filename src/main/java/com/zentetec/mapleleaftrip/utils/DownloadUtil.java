/*
 * Downloads a URL into the public Downloads directory through the system DownloadManager once
 * storage write permission is granted, then opens the finished file. checkPermission asks for the
 * permission through RxPermissions, and onRequestPermissionsResult is a second entry point for raw
 * results with REQUEST_CODE; both call downloadFile on grant. downloadFile enqueues the request
 * and registers a receiver for that download id, and the receiver opens the file and unregisters
 * itself. The Activity is held weakly, and each step stops quietly if it has been collected.
 */
package com.zentetec.mapleleaftrip.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

public class DownloadUtil {

    /**
     * Held weakly so a pending permission request or download does not keep the Activity
     * reachable; every method reads it again and stops on null.
     */
    private WeakReference<Activity> activityWeakReference;
    private String url;
    /**
     * contentDisposition and mimetype are used only by URLUtil.guessFileName to choose the saved
     * file name.
     */
    private String contentDisposition;
    private String mimetype;

    /**
     * Only onRequestPermissionsResult compares against this code; checkPermission goes through
     * RxPermissions instead.
     */
    private static final int REQUEST_CODE = 1000;

    public DownloadUtil(Activity activity, String url, String contentDisposition, String mimetype) {
        this.activityWeakReference = new WeakReference<>(activity);
        this.url = url;
        this.contentDisposition = contentDisposition;
        this.mimetype = mimetype;
    }


    /**
     * The callback receives true when WRITE_EXTERNAL_STORAGE is granted and starts the download;
     * otherwise it shows a toast asking the user to allow storage permission.
     */
    public void checkPermission() {
        Activity activity = activityWeakReference.get();
        if (activity == null) {
            return;
        }

        RxPermissions.getInstance(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            downloadFile();

                        } else {
                            ToastUtil.showToast("请允许储存空间权限");
                        }
                    }
                });
    }

    /**
     * The request is built before the Activity is checked, so if the Activity is gone the request
     * is dropped and nothing is enqueued. It runs over mobile or Wi-Fi, metered and roaming, with
     * its notification visible.
     */
    private void downloadFile() {
        @SuppressLint("NewApi")
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setAllowedOverMetered(true);
        request.setVisibleInDownloadsUi(true);
        request.setAllowedOverRoaming(true);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        // For example, a URL ending in /report.pdf with no Content-Disposition header gives
        // report.pdf.
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        Activity activity = activityWeakReference.get();
        if (activity == null) {
            return;
        }

        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager != null) {
            // The returned id is what the receiver later compares with the broadcast's
            // EXTRA_DOWNLOAD_ID.
            long downloadId = downloadManager.enqueue(request);
            Log.d("downloadId", String.valueOf(downloadId));
            DownloadCompleteReceiver receiver = new DownloadCompleteReceiver(activity, downloadId);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            // The receiver is registered on the Activity and unregisters itself only after
            // handling its own download's broadcast.
            activity.registerReceiver(receiver, intentFilter);
        }
    }


    /**
     * Acts only on REQUEST_CODE. It walks the parallel permissions and grantResult arrays and
     * starts the download at the first granted WRITE_EXTERNAL_STORAGE entry; other codes or empty
     * results do nothing.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        switch (requestCode) {
            case REQUEST_CODE:
                if ((grantResult.length > 0)) {
                    for (int i = 0; i < grantResult.length; i++) {
                        int result = grantResult[i];
                        // This indexing needs permissions to be at least as long as grantResult.
                        String permisiion = permissions[i];
                        if (result == PackageManager.PERMISSION_GRANTED) {
                            Activity activity = activityWeakReference.get();
                            if (activity == null) {
                                return;
                            }

                            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permisiion)) {
                                downloadFile();
                                return;
                            }
                        }
                    }
                }
                break;
        }
    }


    /**
     * One instance per enqueued download, tied to it by downloadId.
     */
    private class DownloadCompleteReceiver extends BroadcastReceiver {
        private long downloadId;

        public DownloadCompleteReceiver(Activity activity, long downloadId) {
            // Replaces the outer DownloadUtil's weak reference with a new one to the Activity
            // passed from downloadFile.
            DownloadUtil.this.activityWeakReference = new WeakReference<>(activity);
            this.downloadId = downloadId;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // PushAutoTrackHelper gets the broadcast before any filtering, so it sees every
            // delivered intent.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            Activity activity = activityWeakReference.get();
            if (activity == null) {
                return;
            }

            if (intent != null && DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                // A missing extra reads as -1. Any id other than this receiver's own returns
                // before unregistering, so the receiver keeps waiting for its download.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                Log.d("downloadId", String.valueOf(downloadId));
                if (this.downloadId != downloadId) {
                    return;
                }

                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                if (downloadManager == null) {
                    return;
                }

                String mimeType = downloadManager.getMimeTypeForDownloadedFile(downloadId);
                if (TextUtils.isEmpty(mimeType)) {
                    mimeType = "*/*";
                }

                Uri downloadUri = downloadManager.getUriForDownloadedFile(downloadId);
                if (downloadUri != null) {
                    Intent openIntent = new Intent(Intent.ACTION_VIEW);
                    // On Android N and later, the flag lets the chosen viewer read the content URI
                    // returned by DownloadManager.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    openIntent.setDataAndType(downloadUri, mimeType);
                    // If no activity can handle the URI and type, the error is logged and the
                    // receiver still unregisters below.
                    try {
                        context.startActivity(openIntent);
                    } catch (ActivityNotFoundException e) {
                        Log.e("DownloadUtil", "No activity to view downloaded file", e);
                    }
                }
            }
            // Reached for a matching completion or for a non-completion intent; the mismatched-id
            // and null-manager paths returned earlier and stay registered.
            activity.unregisterReceiver(this);
        }
    }
}
