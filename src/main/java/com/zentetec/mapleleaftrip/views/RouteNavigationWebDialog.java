/*
 * Bottom dialog that lets the user pick one of up to three installed map apps and sends it a
 * driving destination. showDialog stores the destination, checks each app package in the package
 * manager, and then either shows a toast and stops when none is installed, or shows the dialog and
 * hides the rows of missing apps. Views are bound in onCreate, which the first show() triggers, so
 * visibility is set only after that call. A tap on a row builds an app-specific URI from lat, lng
 * and title and starts it through the stored context; the cancel row dismisses the dialog passed
 * to showDialog.
 */
package com.zentetec.mapleleaftrip.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.utils.MapUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;

public class RouteNavigationWebDialog extends Dialog {
    @BindView(R.id.tv_baidu)
    TextView tvBaidu;
    @BindView(R.id.view_baidu)
    View viewBaidu;
    @BindView(R.id.tv_gaode)
    TextView tvGaode;
    @BindView(R.id.view_gaode)
    View viewGaode;
    @BindView(R.id.tv_tengxun)
    TextView tvTengxun;
    @BindView(R.id.view_tengxun)
    View viewTengxun;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    String TAG = "RouteNavigationDialog";
    Context mcontext;
    public static final String BAIDUMAP_PACKAGENAME = "com.baidu.BaiduMap";
    public static final String AUTONAVI_PACKAGENAME =  "com.autonavi.minimap";
    public static final String QQMAP_PACKAGENAME = "com.tencent.map";
    /**
     * Availability flags, rewritten on every showDialog call before they are read, so their
     * initial true values never matter.
     */
    boolean baidu=true,gaode=true,tengxun=true;
    public RouteNavigationWebDialog (Context c) {
        super(c, R.style.SelectChangeCarDialog);
        mcontext = c;
    }

    /**
     * Destination kept as strings; the second and third launchers parse lat and lng as doubles, so
     * an empty or non-numeric value throws there and is only logged.
     */
    String lat = "",lng="";
    String title = "";
    RouteNavigationWebDialog routeNavigationWebDialog;
    /**
     * dialog is stored and later dismissed by the cancel row; it is not checked for null.
     */
    public void showDialog(String lat,String lng,String title,RouteNavigationWebDialog dialog) {
        this.lat = lat;
        this.lng = lng;
        this.title = title;
        routeNavigationWebDialog = dialog;
        if (isAvilible(BAIDUMAP_PACKAGENAME)) {
            baidu = true;
        }else {
            baidu = false;
        }
        if (isAvilible(AUTONAVI_PACKAGENAME)) {
            gaode = true;
        }else {
            gaode = false;
        }
        if (isAvilible(QQMAP_PACKAGENAME)) {
            tengxun = true;
        }else {
            tengxun = false;
        }
        // With no app installed the dialog is never shown, and the fields above stay updated with
        // the new destination.
        if (!baidu && !gaode && !tengxun) {
            ToastUtil.showToast("请安装第三方地图方可导航");
            return;
        }
        // show() must come first: on the first show it runs onCreate, which binds the tv and view
        // fields; touching them earlier would hit unbound null fields.
        show();
        // Each row and its divider are shown or hidden together; e.g. with only the second package
        // installed, the first and third rows and their dividers become GONE.
        if (baidu) {
            tvBaidu.setVisibility(View.VISIBLE);
            viewBaidu.setVisibility(View.VISIBLE);
        }else {
            tvBaidu.setVisibility(View.GONE);
            viewBaidu.setVisibility(View.GONE);
        }
        if (gaode) {
            tvGaode.setVisibility(View.VISIBLE);
            viewGaode.setVisibility(View.VISIBLE);
        }else {
            tvGaode.setVisibility(View.GONE);
            viewGaode.setVisibility(View.GONE);
        }
        if (tengxun) {
            tvTengxun.setVisibility(View.VISIBLE);
            viewTengxun.setVisibility(View.VISIBLE);
        }else {
            tvTengxun.setVisibility(View.GONE);
            viewTengxun.setVisibility(View.GONE);
        }
    }

    // 通过包名判断是否安装了相应的app
    private boolean isAvilible(String packgename) {
        try {
            // Succeeds for any installed package; NameNotFoundException is the only sign of
            // absence used here.
            mcontext.getPackageManager().getPackageInfo(packgename, 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_route_navigation);
        ButterKnife.bind(this);
        // Anchors the window at the bottom and stretches it to the full display width; the height
        // is left as it is.
        getWindow().setGravity(Gravity.BOTTOM);
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        getWindow().setAttributes(p);
    }

    @OnClick({R.id.tv_baidu, R.id.tv_gaode, R.id.tv_tengxun, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Dispatches by id because the binding routes all four rows to this one method.
        switch (view.getId()) {
            case R.id.tv_baidu:
                invokeBaiDuMap();
                break;
            case R.id.tv_gaode:
                invokeAuToNaveMap();
                break;
            case R.id.tv_tengxun:
                invokeQQMap();
                break;
            case R.id.tv_cancel:
                routeNavigationWebDialog.dismiss();
                break;
        }
    }

    private void invokeBaiDuMap() {
        try {
            // Coordinates go in unconverted here, unlike the other two launchers; parseUri reads
            // the #Intent fragment for the scheme and package, and any failure, including no app
            // to handle it, is only logged.
            Intent intent = Intent.parseUri("intent://map/direction?" +
                    "destination=latlng:" +  lat + "," + lng + "|name:" + title +        //终点
                    "&mode=driving&" +          //导航路线方式
                    "src=" + mcontext.getResources().getString(R.string.app_name) + "#Intent;" +
                    "scheme=bdapp;package=com.baidu.BaiduMap;end", 0);
            mcontext.startActivity(intent); //启动调用
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }


    private void invokeAuToNaveMap() {

        try {
            // Converts through MapUtil.BD09ToGCJ02Two before building the URI; Intent.getIntent is
            // the older form of parseUri with flags 0.
            LatLng latLng = MapUtil.BD09ToGCJ02Two(Double.parseDouble(lat), Double.parseDouble(lng));
            Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=" +  mcontext.getResources().getString(R.string.app_name) + "&poiname=" + title + "&lat=" + latLng.latitude + "&lon=" + latLng.longitude + "&dev=0");
            mcontext.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    private void invokeQQMap() {
        try {
            LatLng latLng = MapUtil.BD09ToGCJ02Two(Double.parseDouble(lat), Double.parseDouble(lng));
            // The start fields are sent empty; only the destination name and converted coordinates
            // are filled.
            String url = "routeplan?type=drive" +
                    "&from=" + "" +
                    "&fromcoord=" + "" +
                    "&to=" + title +
                    "&tocoord=" + latLng.latitude + "," + latLng.longitude +
                    "&policy=1";
            url = "qqmap://map/" + url + "&referer=" +  mcontext.getResources().getString(R.string.app_name);
            Intent intent = Intent.parseUri(url, 0);
            mcontext.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }
}
