/*
 * Shows where a car is picked up or returned and hands the place to a map app. onCreate reads
 * "type", "time", "city" and "address" from the intent to fill the title and text views. onClick
 * reads city and address again to build a geo URI for ACTION_VIEW.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;

/**
 * 查看取车/还车地点（旧版确认订单、订单详情进入）："type" 为 "get"/"back"，"city"、"address" 为地点，
 * "storeType" 为门店类型，"time" 为取/还车时间。可交给地图 App 查看。
 */
public class ShowAddressMapActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_map_address);
        WindowUtils.DarkTitle(this);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvName = findViewById(R.id.tv_name);
        TextView tvAddress = findViewById(R.id.tv_address);
        TextView tvNavigation = findViewById(R.id.tv_navigation);
        // Any value other than exactly "back", including a missing extra, is treated as pickup.
        boolean get = !"back".equals(getIntent().getStringExtra("type"));
        tvTitle.setText(get ? "取车地点" : "还车地点");
        String time = getIntent().getStringExtra("time");
        tvName.setText((get ? "取车时间：" : "还车时间：") + (time == null ? "" : time));
        String city = getIntent().getStringExtra("city") == null ? "" : getIntent().getStringExtra("city");
        String address = getIntent().getStringExtra("address") == null ? "" : getIntent().getStringExtra("address");
        // A missing city or address becomes "", so the label may show only one part next to the
        // space.
        tvAddress.setText(city + " " + address);
        tvNavigation.setText("在地图中查看");
        findViewById(R.id.btn_back).setOnClickListener(this);
        tvNavigation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_navigation:
                String city = getIntent().getStringExtra("city") == null ? "" : getIntent().getStringExtra("city");
                String address = getIntent().getStringExtra("address") == null ? "" : getIntent().getStringExtra("address");
                try {
                    // The query joins city and address without a space, unlike the label, so "A"
                    // and "B" become "AB" before encoding. If no app takes the intent,
                    // startActivity throws and the toast is shown.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(city + address))));
                } catch (Exception e) {
                    ToastUtil.showToast("请安装第三方地图");
                }
                break;
        }
    }
}
