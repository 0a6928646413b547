/*
 * Shows a store's heading, name and address taken from the launching intent's extras, and offers
 * navigation to that store. onCreate fills the three text views once. onClick either finishes the
 * screen or builds a RouteNavigationDialog from the "lat", "lon" and "name" extras. onDestroy
 * closes that dialog if it is still open.
 */
package com.zentetec.mapleleaftrip.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.RouteNavigationDialog;

/**
 * 查看门店位置（顺风车取车/还车地点）："title" 标题，"name" 门店名，"address" 地址，
 * "lat" / "lon" 百度坐标；可用已安装的地图 App 导航过去。
 */
public class BaiduMapAddressActivity extends BaseActivity implements View.OnClickListener {

    /**
     * A new dialog is created on every navigation tap, and only the latest one is kept here for
     * onDestroy to dismiss.
     */
    private RouteNavigationDialog routeNavigationDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_map_address);
        WindowUtils.DarkTitle(this);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvName = findViewById(R.id.tv_name);
        TextView tvAddress = findViewById(R.id.tv_address);
        String title = getIntent().getStringExtra("title");
        // When the caller passes no "title" extra, the fixed store-location heading is used
        // instead.
        tvTitle.setText(title == null ? "门店位置" : title);
        tvName.setText(getIntent().getStringExtra("name"));
        tvAddress.setText(getIntent().getStringExtra("address"));
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.tv_navigation).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity goes away is dismissed first, so its window
        // does not outlive the activity.
        if (routeNavigationDialog != null && routeNavigationDialog.isShowing()) {
            routeNavigationDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_navigation:
                routeNavigationDialog = new RouteNavigationDialog(this);
                // The coordinates are passed on as the strings the caller supplied, and are null
                // when those extras are absent.
                routeNavigationDialog.showDialog(getIntent().getStringExtra("lat"), getIntent().getStringExtra("lon"),
                        getIntent().getStringExtra("name"));
                break;
        }
    }
}
