// Stand-in for UpdateAppUtils 2.x (not served by any registry): the update dialog. It shows the
// custom layout of the UiConfig when the ui type is "CUSTOM" (filling the views named there), or a
// plain one; "update" starts the download, "cancel" (hidden when the update is forced) asks the
// cancel listener and closes. Back is ignored while the update is forced.
package update;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import model.UiConfig;
import model.UpdateConfig;

public class UpdateAppActivity extends Activity {

    private final UpdateAppUtils utils = UpdateAppUtils.getInstance();
    private TextView progressView;
    private View sureButton;
    private boolean wifiWarned;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(false);
        UiConfig ui = utils.getUiConfig();
        View root = null;
        // Every ui type other than "CUSTOM" falls back to the plain layout built in code here,
        // unlike the library, which draws its own styled dialogs for its built-in ui types.
        if ("CUSTOM".equals(ui.getUiType()) && ui.getCustomLayoutId() != null && ui.getCustomLayoutId() != 0) {
            root = getLayoutInflater().inflate(ui.getCustomLayoutId(), null);
        }
        if (root == null) {
            root = plainLayout();
        }
        setContentView(root);

        TextView title = find(root, "tv_update_title");
        TextView content = find(root, "tv_update_content");
        progressView = find(root, "tv_update_progress");
        sureButton = find(root, "btn_update_sure");
        View cancelButton = find(root, "btn_update_cancel");
        if (title != null) {
            title.setText(utils.getUpdateTitle());
        }
        if (content != null) {
            content.setText(utils.getUpdateContent());
        }
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        if (sureButton != null) {
            sureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startDownload();
                }
            });
        }
        if (cancelButton != null) {
            cancelButton.setVisibility(utils.getUpdateConfig().getForce() ? View.GONE : View.VISIBLE);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!utils.onCancelClicked()) {
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        if (!utils.getUpdateConfig().getForce()) {
            super.onBackPressed();
        }
    }

    private void startDownload() {
        UpdateConfig config = utils.getUpdateConfig();
        if (utils.isDownloading()) {
            return;
        }
        if (config.getCheckWifi() && !onWifi() && !wifiWarned) {
            // The first tap off Wi-Fi only warns; a second tap downloads anyway.
            wifiWarned = true;
            Toast.makeText(this, "Not on Wi-Fi: tap again to download over mobile data", Toast.LENGTH_LONG).show();
            return;
        }
        if (config.getShowDownloadingToast()) {
            Toast.makeText(this, "Downloading update…", Toast.LENGTH_SHORT).show();
        }
        if (sureButton != null) {
            sureButton.setEnabled(false);
        }
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
            progressView.setText("0%");
        }
        utils.download(this, new UpdateAppUtils.ProgressSink() {
            @Override
            public void onProgress(int percent) {
                if (progressView != null) {
                    progressView.setText(percent + "%");
                }
            }

            @Override
            public void onDone(File apk) {
                if (!utils.getUpdateConfig().getForce()) {
                    finish();
                } else if (sureButton != null) {
                    sureButton.setEnabled(true);
                }
            }

            @Override
            public void onFailed(IOException e) {
                if (sureButton != null) {
                    sureButton.setEnabled(true);
                }
                if (progressView != null) {
                    progressView.setText("Download failed");
                }
            }
        });
        if (!config.getAlwaysShowDownLoadDialog() && !config.getForce()) {
            finish();
        }
    }

    private boolean onWifi() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null || cm.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(View root, String idName) {
        int id = getResources().getIdentifier(idName, "id", getPackageName());
        View view = id == 0 ? null : root.findViewById(id);
        // The plain layout marks its views with the names as tags.
        return (T) (view != null ? view : root.findViewWithTag(idName));
    }

    private View plainLayout() {
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setTag("tv_update_title");
        TextView content = new TextView(this);
        content.setTag("tv_update_content");
        TextView progress = new TextView(this);
        progress.setTag("tv_update_progress");
        LinearLayout buttons = new LinearLayout(this);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(this);
        cancel.setText("Later");
        cancel.setTag("btn_update_cancel");
        Button sure = new Button(this);
        sure.setText("Update");
        sure.setTag("btn_update_sure");
        buttons.addView(cancel);
        buttons.addView(sure);
        ViewGroup.LayoutParams wrap = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.addView(title, wrap);
        layout.addView(content, new LinearLayout.LayoutParams(wrap));
        layout.addView(progress, new LinearLayout.LayoutParams(wrap));
        layout.addView(buttons, new LinearLayout.LayoutParams(wrap));
        return layout;
    }
}
