/*
 * showDialog stores the destination, checks which of three map apps are installed, and shows a
 * toast and returns when there are none. Otherwise it shows the dialog and hides the rows of the
 * missing apps. Tapping a row builds a URI intent from lat, lng and title, launches that app and
 * dismisses the dialog. For two of the apps the coordinates are first converted through MapUtil,
 * and any failure is only logged.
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

/**
 * 路线导航：底部弹出，列出已安装的地图 App（百度、高德、腾讯），点哪个就用哪个导航到门店/送车点。
 * 坐标为百度坐标（BD09），高德和腾讯要先转成 GCJ02。
 */
public class RouteNavigationDialog extends Dialog {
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
    public static final String AUTONAVI_PACKAGENAME = "com.autonavi.minimap";
    public static final String QQMAP_PACKAGENAME = "com.tencent.map";
    /**
     * Recomputed on every showDialog call; the initial true values are never read before that.
     */
    boolean baidu = true, gaode = true, tengxun = true;

    /**
     * Kept as text: one app gets them as given, the other two parse them to doubles.
     */
    String lat = "", lng = "";
    String title = "";

    public RouteNavigationDialog(Context c) {
        super(c, R.style.SelectChangeCarDialog);
        mcontext = c;
    }

    /**
     * @param lat   终点纬度
     * @param lng   终点经度
     * @param title 终点名称（地址）
     */
    public void showDialog(String lat, String lng, String title) {
        this.lat = lat;
        this.lng = lng;
        // Without this, string concatenation would put the word null into the URIs.
        this.title = title == null ? "" : title;
        baidu = isAvilible(BAIDUMAP_PACKAGENAME);
        gaode = isAvilible(AUTONAVI_PACKAGENAME);
        tengxun = isAvilible(QQMAP_PACKAGENAME);
        if (!baidu && !gaode && !tengxun) {
            ToastUtil.showToast("请安装第三方地图方可导航");
            return;
        }
        // 控件在第一次 show() 时的 onCreate 里绑定
        show();
        tvBaidu.setVisibility(baidu ? View.VISIBLE : View.GONE);
        viewBaidu.setVisibility(baidu ? View.VISIBLE : View.GONE);
        tvGaode.setVisibility(gaode ? View.VISIBLE : View.GONE);
        viewGaode.setVisibility(gaode ? View.VISIBLE : View.GONE);
        tvTengxun.setVisibility(tengxun ? View.VISIBLE : View.GONE);
        viewTengxun.setVisibility(tengxun ? View.VISIBLE : View.GONE);
    }

    // 通过包名判断是否安装了相应的app
    private boolean isAvilible(String packgename) {
        try {
            // Any result counts as installed; only NameNotFoundException means the app is absent.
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
        // Must follow setContentView, because binding looks up the views of that layout.
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.BOTTOM);
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Combined with bottom gravity, this makes a sheet as wide as the screen; the height keeps
        // the theme's setting.
        p.width = d.getWidth();
        getWindow().setAttributes(p);
    }

    @OnClick({R.id.tv_baidu, R.id.tv_gaode, R.id.tv_tengxun, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_baidu:
                invokeBaiDuMap();
                // Dismisses even when launching failed, because the invoke methods catch every
                // exception.
                dismiss();
                break;
            case R.id.tv_gaode:
                invokeAuToNaveMap();
                dismiss();
                break;
            case R.id.tv_tengxun:
                invokeQQMap();
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    private void invokeBaiDuMap() {
        try {
            // With flags 0, the intent: URI form is parsed: the part after #Intent; sets the
            // scheme and the target package, and the rest becomes the data.
            Intent intent = Intent.parseUri("intent://map/direction?" +
                    "destination=latlng:" + lat + "," + lng + "|name:" + title +        //终点
                    "&mode=driving&" +          //导航路线方式
                    "src=" + mcontext.getResources().getString(R.string.app_name) + "#Intent;" +
                    "scheme=bdapp;package=com.baidu.BaiduMap;end", 0);
            mcontext.startActivity(intent); //启动调用
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
    }

    private void invokeAuToNaveMap() {
        try {
            // An empty or non-numeric lat or lng throws NumberFormatException here; it is caught
            // below and nothing launches.
            LatLng latLng = MapUtil.BD09ToGCJ02Two(Double.parseDouble(lat), Double.parseDouble(lng));
            Intent intent = Intent.parseUri("androidamap://navi?sourceApplication=" + mcontext.getResources().getString(R.string.app_name)
                    + "&poiname=" + title + "&lat=" + latLng.latitude + "&lon=" + latLng.longitude + "&dev=0", 0);
            // Restricts the intent to that one app.
            intent.setPackage(AUTONAVI_PACKAGENAME);
            mcontext.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
    }

    private void invokeQQMap() {
        try {
            LatLng latLng = MapUtil.BD09ToGCJ02Two(Double.parseDouble(lat), Double.parseDouble(lng));
            String url = "routeplan?type=drive" +
                    "&from=" + "" +
                    "&fromcoord=" + "" +
                    "&to=" + title +
                    "&tocoord=" + latLng.latitude + "," + latLng.longitude +
                    "&policy=1";
            url = "qqmap://map/" + url + "&referer=" + mcontext.getResources().getString(R.string.app_name);
            Intent intent = Intent.parseUri(url, 0);
            // When no app handles the scheme, the exception is caught and logged.
            mcontext.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
    }
}
