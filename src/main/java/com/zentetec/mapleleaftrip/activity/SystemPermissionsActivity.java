/*
 * Shows whether four runtime permissions are granted and sends the user to the system settings to
 * change them. The explanations are fixed in onCreate. onResume checks each permission with
 * ContextCompat and writes its status, so returning from the settings screen shows the new state.
 * Every permission row opens the same app-details settings screen.
 */
package com.zentetec.mapleleaftrip.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.utils.WindowUtils;

/**
 * 系统权限管理（设置页进入）：显示相机、相册、定位、通讯录四项权限是否已开启，点任一项去系统设置修改。
 */
public class SystemPermissionsActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_guide_particulars)
    TextView tvGuideParticulars;
    @BindView(R.id.tv_qx_status_xj)
    TextView tvQxStatusXj;
    @BindView(R.id.rl_xj)
    RelativeLayout rlXj;
    @BindView(R.id.tv_text_xj)
    TextView tvTextXj;
    @BindView(R.id.tv_qx_status_xc)
    TextView tvQxStatusXc;
    @BindView(R.id.rl_xc)
    RelativeLayout rlXc;
    @BindView(R.id.tv_text_xc)
    TextView tvTextXc;
    @BindView(R.id.tv_qx_status_dw)
    TextView tvQxStatusDw;
    @BindView(R.id.rl_dw)
    RelativeLayout rlDw;
    @BindView(R.id.tv_text_dw)
    TextView tvTextDw;
    @BindView(R.id.tv_qx_status_txl)
    TextView tvQxStatusTxl;
    @BindView(R.id.rl_txl)
    RelativeLayout rlTxl;
    @BindView(R.id.tv_text_txl)
    TextView tvTextTxl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_permissions);
        WindowUtils.DarkTitle(this);
        ButterKnife.bind(this);
        tvTitle.setText("系统权限管理");
        tvGuideParticulars.setText("为了向您提供更好的服务，我们会在您使用相关功能时申请以下权限，您可以随时在系统设置中修改。");
        tvTextXj.setText("相机：用于拍摄证件照片、上传违章处理凭证");
        tvTextXc.setText("相册：用于选择证件照片、保存分享图片");
        tvTextDw.setText("定位：用于推荐附近门店、送车上门地址");
        tvTextTxl.setText("通讯录：用于选择紧急联系人");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从系统设置回来时刷新
        showStatus(tvQxStatusXj, Manifest.permission.CAMERA);
        // From API 33 on, photo access is checked as READ_MEDIA_IMAGES; older versions check
        // READ_EXTERNAL_STORAGE.
        showStatus(tvQxStatusXc, Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : Manifest.permission.READ_EXTERNAL_STORAGE);
        // Only fine location counts here, so a user who granted just approximate location sees
        // "去设置".
        showStatus(tvQxStatusDw, Manifest.permission.ACCESS_FINE_LOCATION);
        showStatus(tvQxStatusTxl, Manifest.permission.READ_CONTACTS);
    }

    private void showStatus(TextView textView, String permission) {
        boolean granted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
        // Any result other than PERMISSION_GRANTED shows "去设置".
        textView.setText(granted ? "已开启" : "去设置");
    }

    @OnClick({R.id.btn_back, R.id.rl_xj, R.id.rl_xc, R.id.rl_dw, R.id.rl_txl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_xj:
            case R.id.rl_xc:
            case R.id.rl_dw:
            case R.id.rl_txl:
                // 打开本应用的系统设置页
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The tapped row doesn't change the target: all four open the details screen of
                // the package named here, where its permissions can be changed.
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
                break;
        }
    }
}
