// Stand-in for UpdateAppUtils 2.x (not served by any registry): how the update is downloaded.
package model;

/**
 * Keeps only these eight of the library's update settings; the notification, download-method and
 * server-version settings are missing.
 */
public class UpdateConfig {

    private boolean checkWifi;
    private boolean needCheckMd5;
    private String apkSavePath;
    private String apkSaveName;
    private boolean force;
    private boolean alwaysShow = true;
    private boolean showDownloadingToast = true;
    private boolean alwaysShowDownLoadDialog;

    public UpdateConfig() {
    }

    public void setCheckWifi(boolean checkWifi) {
        this.checkWifi = checkWifi;
    }

    public boolean getCheckWifi() {
        return checkWifi;
    }

    public void setNeedCheckMd5(boolean needCheckMd5) {
        this.needCheckMd5 = needCheckMd5;
    }

    public boolean getNeedCheckMd5() {
        return needCheckMd5;
    }

    public void setApkSavePath(String apkSavePath) {
        this.apkSavePath = apkSavePath;
    }

    public String getApkSavePath() {
        return apkSavePath;
    }

    public void setApkSaveName(String apkSaveName) {
        this.apkSaveName = apkSaveName;
    }

    public String getApkSaveName() {
        return apkSaveName;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public boolean getForce() {
        return force;
    }

    public void setAlwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
    }

    public boolean getAlwaysShow() {
        return alwaysShow;
    }

    public void setShowDownloadingToast(boolean showDownloadingToast) {
        this.showDownloadingToast = showDownloadingToast;
    }

    public boolean getShowDownloadingToast() {
        return showDownloadingToast;
    }

    public void setAlwaysShowDownLoadDialog(boolean alwaysShowDownLoadDialog) {
        this.alwaysShowDownLoadDialog = alwaysShowDownLoadDialog;
    }

    public boolean getAlwaysShowDownLoadDialog() {
        return alwaysShowDownLoadDialog;
    }
}
