/*
 * Shows an order's car position or its pickup/return point on a Baidu map, with a planned route,
 * its distance and its travel time. The intent extra "status" picks the mode. In "1" the car's
 * live position is fetched from the server every 30 seconds and a driving route is planned from
 * the car to the order's lon/lat. In "2" and "3" location permission is requested, one device fix
 * is taken, and a walking ("2") or driving ("3") route is planned from the device to that point.
 * One RoutePlanSearch serves every request; its listener formats the first route into the text
 * views, clears the map, redraws a textured dotted line with start and end markers and fits the
 * camera to it. In mode "1" each successful car position also fetches the order detail and closes
 * the screen once the order status is no longer "2".
 */
package com.zentetec.mapleleaftrip.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.CarLocationBean;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.RouteNavigationWebDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OrderMapAddressActivity extends BaseActivity {
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.ll_main_1)
    LinearLayout ll_main_1;

    @BindView(R.id.tv_dh)
    TextView tv_dh;
    @BindView(R.id.tv_yj_dd)
    TextView tv_yj_dd;
    @BindView(R.id.tv_jl_n)
    TextView tv_jl_n;
    @BindView(R.id.tv_jl)
    TextView tv_jl;
    @BindView(R.id.tv_sj)
    TextView tv_sj;
    @BindView(R.id.tv_jl_n_1)
    TextView tv_jl_n_1;
    @BindView(R.id.tv_yj_dd_1)
    TextView tv_yj_dd_1;
    @BindView(R.id.tv_sj_1)
    TextView tv_sj_1;
    @BindView(R.id.tv_jl_1)
    TextView tv_jl_1;
    @BindView(R.id.tv_dq_wz)
    TextView tv_dq_wz;
    @BindView(R.id.tv_dq_wz_)
    TextView tv_dq_wz_;
    @BindView(R.id.btn_commit)
    LinearLayout btn_commit;
    @BindView(R.id.btn_commit_1)
    LinearLayout btn_commit_1;
    /**
     * Order time string from the intent. It is turned into epoch millis by DateFormatUtils and
     * shown as "yyyy-MM-dd HH:mm" in tv_date.
     */
    String date;
    String vin;
    String phone;
    /**
     * Mode selector: "1" is the live car position, "2" is pickup with a walking route and "3" is
     * return with a driving route. Any other value, including null, leaves every branch in
     * onCreate unmatched, so no location or route work starts.
     */
    String status;
    String pName;
    String name;
    /**
     * Target longitude and latitude kept as text. planRouteToTarget and the car-location callback
     * each parse them with Double.parseDouble; a value that fails to parse leaves that coordinate
     * at 0.
     */
    String lon;
    String lat;
    String carNumber;
    @BindView(R.id.tv_car_type)
    TextView tv_car_type;
    @BindView(R.id.ll_sx)
    LinearLayout ll_sx;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_address_ss)
    TextView tv_address_ss;
    @BindView(R.id.tv_car_number)
    TextView tv_car_number;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_type_1)
    TextView tv_type_1;
    private LatLng targetLocation; // 目标位置
    private LatLng currentLocation; // 当前位置
    /**
     * The last device fix, written by MyLocationListener. In modes "2" and "3" planRouteToTarget
     * reads it as the start of the route.
     */
    private double latitude;
    private double longitude;
    private BaiduMap baiduMap;
    @BindView(R.id.image_dt_fh_b)
    ImageView image_dt_fh_b;

    MyLocationListener myLocationListener;
    private LocationClient locationClient;

    private List<Marker> markerList = new ArrayList<>();
    private RoutePlanSearch mQCRoutePlanSearch;//行车路线查询


    /**
     * Tied to the main looper, so the polling Runnable and the getCarAddress calls it makes run on
     * the UI thread. onDestroy removes the Runnable from this handler.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable runnable;
    private final long DELAY_MILLIS = 1000 * 30; // 30秒（毫秒）
    /**
     * Holds the most recent Rx subscription. getCarAddress and orderDetails each overwrite it with
     * their own request.
     */
    private Subscription subscription; // Rx 订阅
    RouteNavigationWebDialog routeNavigationDialog; //路线导航web弹窗
    SimpleDateFormat hmf;
    SimpleDateFormat mdf;
    /**
     * One-shot guard. The first location callback clears it and plans the route; later fixes only
     * update latitude and longitude.
     */
    private boolean isFrist = true;
    Handler handlerView = new Handler();

    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_map_address);
        titleTrans();
        // Binding happens after setContentView and before any bound view is touched below.
        // titleTrans has already adjusted the window by this point.
        ButterKnife.bind(this);
        // The two formatters split the order time into date and clock parts, which are joined with
        // a space. For example, 9:05 prints as "09:05" after the date.
        hmf = new SimpleDateFormat("HH:mm");
        mdf = new SimpleDateFormat("yyyy-MM-dd");
        status = getIntent().getStringExtra("status");
        name = getIntent().getStringExtra("name");
        date = getIntent().getStringExtra("date");
        lon = getIntent().getStringExtra("lon");
        lat = getIntent().getStringExtra("lat");
        phone = getIntent().getStringExtra("phone");
        carNumber = getIntent().getStringExtra("carNumber");
        orderId = getIntent().getStringExtra("orderId");
        vin = getIntent().getStringExtra("vin");
        pName = getIntent().getStringExtra("pName");
        tv_car_type.setText(pName);
        tv_car_number.setText(carNumber);
        // DateFormatUtils.str2Long converts the intent's date string to epoch millis. The Date
        // built from it is then formatted twice, both times in the default time zone.
        long dateA = DateFormatUtils.str2Long(date, true);
        Date mDate = new Date(dateA);
        String md = mdf.format(mDate);
        String hm = hmf.format(mDate);
        tv_date.setText(md + " " + hm);
        tv_name.setText(name);

        // Mode "1" fetches the car position at once and then runs the Runnable below. Its first
        // scheduled call comes DELAY_MILLIS after that immediate request.
        if (status != null && status.equals("1")) { //现在位置
            ll_sx.setVisibility(View.VISIBLE);
            ll_main.setVisibility(View.GONE);
            ll_main_1.setVisibility(View.VISIBLE);
            getCarAddress(vin);
            // 动态化定时任务
            runnable = new Runnable() {
                @Override
                public void run() {
                    getCarAddress(vin);
                    // Posting itself again from inside run() keeps polling alive until onDestroy
                    // removes the callback. Each tick sends a new request without waiting for the
                    // previous one to finish.
                    handler.postDelayed(this, DELAY_MILLIS);
                }
            };
            // 提交定时任务
            handler.postDelayed(runnable, DELAY_MILLIS);
        } else if (status != null && status.equals("2")) { //取车
            // Pickup hides ll_sx, the tap-to-refresh control, and relabels the place and time
            // captions. It then asks for location permission; the first device fix leads to a
            // walking route.
            ll_sx.setVisibility(View.GONE);
            tv_type.setText("取车地点");
            tv_type_1.setText("取车时间");
            getOrderPermission();
            ll_main.setVisibility(View.VISIBLE);
            ll_main_1.setVisibility(View.GONE);
        } else if (status != null && status.equals("3")) { //还车
            // Return uses the same layout as pickup, with return captions. planRouteToTarget sends
            // every status other than "2" to the driving search, so this mode gets a driving
            // route.
            ll_sx.setVisibility(View.GONE);
            tv_type.setText("还车地点");
            tv_type_1.setText("还车时间");
            getOrderPermission();
            ll_main.setVisibility(View.VISIBLE);
            ll_main_1.setVisibility(View.GONE);
        }

        // Manual refresh. It only sends a new car-location request and does not reset the
        // 30-second timer, so a scheduled poll may follow soon after.
        ll_sx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCarAddress(vin);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        AppUtils.setTexTypeface55(this, tv_type_1);
        AppUtils.setTexTypeface55(this, tv_type);
        AppUtils.setTexTypeface85(this, tv_name);
        AppUtils.setTexTypeface105(this, tv_car_number);
        AppUtils.setTexTypeface105(this, tv_dh);
        AppUtils.setTexTypeface55(this, tv_dq_wz);
        AppUtils.setTexTypeface65(this, tv_car_type);
        AppUtils.setTexTypeface115(this, tv_date);
        AppUtils.setTexTypeface55(this, tv_jl_n);
        AppUtils.setTexTypeface55(this, tv_yj_dd);
        AppUtils.setTexTypeface55(this, tv_jl_n_1);
        AppUtils.setTexTypeface55(this, tv_yj_dd_1);
        AppUtils.setTexTypeface85(this, tv_jl);
        AppUtils.setTexTypeface85(this, tv_sj);
        AppUtils.setTexTypeface85(this, tv_sj_1);
        AppUtils.setTexTypeface85(this, tv_jl_1);
        AppUtils.setTexTypeface65(this, tv_dq_wz_);
        AppUtils.setTexTypeface85(this, tv_address_ss);

        // The back button only finishes the activity. Stopping the timer and the location client
        // happens in onDestroy.
        image_dt_fh_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        btn_commit_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user, so no CALL_PHONE permission is involved.
                Intent phoneIntent = new Intent("android.intent.action.DIAL");
                phoneIntent.setData(Uri.parse("tel:" + phone));
                startActivity(phoneIntent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // The car-location response is delivered through AndroidSchedulers.mainThread, so it
        // cannot run before onCreate returns. By then baiduMap and mQCRoutePlanSearch, set up
        // here, already exist.
        initMap();
        initRoutePlan();


    }


    /**
     * One-time map setup: normal map type, traffic and heat map off, zoom 15, scale and zoom
     * controls hidden. It also wires the navigation button to the web route dialog.
     */
    private void initMap() {
        // 获取百度地图对象
        baiduMap = mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 设置是否开启交通图
        baiduMap.setTrafficEnabled(false);
        // This sets the initial zoom only. adjustMapView moves the camera again once a route has
        // been drawn.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(15.0f);
        baiduMap.setMapStatus(msu);


        // 隐藏地图上的 logo / 缩放控件
        View child = mapView.getChildAt(1);
        // The child at index 1 is hidden only when it is an ImageView or a ZoomControls. Any other
        // view in that position stays visible.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);//隐藏缩放尺
        mapView.showZoomControls(false);//隐藏平移缩放按钮
        baiduMap.setBaiduHeatMapEnabled(false);

        //导航相关地图
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes lon, then lat, then the target name into intentNavigation. That method
                // hands them to the dialog in the order lat, lon, name.
                intentNavigation(lon, lat, name);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Created once and reused for every navigation tap. The dialog object is also passed into
        // its own showDialog call.
        routeNavigationDialog = new RouteNavigationWebDialog(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The Baidu MapView has to receive the host activity's resume and pause calls so it can
        // resume and pause its own rendering.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the map is destroyed, polling and location are stopped as well. locationClient
        // exists only in modes "2" and "3", and only after permission was granted, hence the null
        // check.
        mapView.onDestroy();
        if (handler != null && runnable != null) {
            // 移除定时任务
            handler.removeCallbacks(runnable);
        }
        if (locationClient != null) {
            if (locationClient.isStarted()) {
                locationClient.stop(); // 结束定位
            }
            locationClient.unRegisterLocationListener(myLocationListener); // 取消注册的监听器
            locationClient = null; // 释放 locationClient 实例
        }
    }


    /**
     * 在线地图导航（web端）
     *
     * @param sdkAddress
     * @param ldit
     */
    private void intentNavigation(String sdkAddress, String ldit, String client) {
        // The caller's first argument is lon and its second is lat. showDialog receives them in
        // the order lat, lon, then the name, then the dialog itself.
        routeNavigationDialog.showDialog(ldit, sdkAddress, client, routeNavigationDialog);
    }


    /**
     * 透明状态栏
     */
    public void titleTrans() {
        //透明状态栏，标题栏和状态栏融为一体--------------------5.0 版本以上才有效果
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Clearing the translucent flags and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the
            // two transparent bar colors take effect. Together with LAYOUT_FULLSCREEN and
            // LAYOUT_HIDE_NAVIGATION, content draws behind both bars. LIGHT_STATUS_BAR, which asks
            // for dark status-bar icons, only has an effect from API 23.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            View decorView = window.getDecorView();

            int option = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);

        }
        // The action bar is hidden on every API level, independent of the version check above.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

    }

    /**
     * 步行路线的查询 结构绘制
     *
     * @param walkingRouteLine
     */
    private void handleWalkingRouteResult(WalkingRouteLine walkingRouteLine) {


        // 清除之前的覆盖物
        baiduMap.clear();

        // 绘制路线
        drawWalkingRoute(walkingRouteLine);

    }

    /**
     * 步行路线的查询 结构绘制
     *
     * @param walkingRouteLine
     */
    private void drawWalkingRoute(WalkingRouteLine walkingRouteLine) {
        // Way points are appended step by step in order, so the line runs from the first step's
        // start to the last step's end. Steps whose way points are null are skipped. A route with
        // no steps draws nothing and leaves the camera where it is.
        List<WalkingRouteLine.WalkingStep> steps = walkingRouteLine.getAllStep();
        if (steps == null || steps.size() == 0) {
            return; // 如果没有步骤数据，直接返回
        }

        List<LatLng> allPoints = new ArrayList<>(); // 存储所有路径坐标

        // 遍历步骤，收集每条路线的坐标数据
        for (WalkingRouteLine.WalkingStep step : steps) {
            List<LatLng> stepPathPoints = step.getWayPoints();
            if (stepPathPoints != null) {
                allPoints.addAll(stepPathPoints);
            }
        }

        // 使用收集到的坐标点绘制路线
        showXunchaLine(allPoints);

        // 添加起始点和结束点的 Marker
        addStartEndMarkers(walkingRouteLine);

        // 自动缩放地图，使整个路线居中显示
        adjustMapView(allPoints);
    }

    /**
     * 添加起始点 和 终点的marker
     *
     * @param walkingRouteLine
     */
    private void addStartEndMarkers(WalkingRouteLine walkingRouteLine) {
        // Puts the start marker at the first step's entrance and the end marker at the last step's
        // exit. Both get zIndex 20 and the titles 起点 and 终点. Nothing is added when the route has
        // no steps.
        List<WalkingRouteLine.WalkingStep> steps = walkingRouteLine.getAllStep();
        if (steps == null || steps.size() == 0) {
            return; // 如果没有步骤数据，直接返回
        }

        // 起始点 Marker
        LatLng startPoint = steps.get(0).getEntrance().getLocation();
        MarkerOptions startMarkerOptions = new MarkerOptions()
                .position(startPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.image_me_qd)) // 设置自定义 Marker 样式
                .title("起点")
                .zIndex(20);
        baiduMap.addOverlay(startMarkerOptions);

        // 终点 Marker
        LatLng endPoint = steps.get(steps.size() - 1).getExit().getLocation();
        MarkerOptions endMarkerOptions = new MarkerOptions()
                .position(endPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.image_dw_dtd)) // 设置自定义 Marker 样式
                .title("终点")
                .zIndex(20);
        baiduMap.addOverlay(endMarkerOptions);
    }

    /**
     * 添加起始点和结束点的 Marker
     *
     * @param drivingRouteLine
     */
    private void addDrivingStartEndMarkers(DrivingRouteLine drivingRouteLine) {
        // Same as addStartEndMarkers but for driving steps, with image_car_di as the start icon.
        // The route is planned from the car's reported position in mode "1" and from the device
        // fix in mode "3".
        List<DrivingRouteLine.DrivingStep> steps = drivingRouteLine.getAllStep();
        if (steps == null || steps.size() == 0) {
            return; // 如果没有步骤数据，直接返回
        }

        // 起始点 Marker
        LatLng startPoint = steps.get(0).getEntrance().getLocation();
        MarkerOptions startMarkerOptions = new MarkerOptions()
                .position(startPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.image_car_di)) // 设置自定义 Marker 样式
                .title("起点")
                .zIndex(20);
        baiduMap.addOverlay(startMarkerOptions);

        // 终点 Marker
        LatLng endPoint = steps.get(steps.size() - 1).getExit().getLocation();
        MarkerOptions endMarkerOptions = new MarkerOptions()
                .position(endPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.image_dw_dtd)) // 设置自定义 Marker 样式
                .title("终点")
                .zIndex(20);
        baiduMap.addOverlay(endMarkerOptions);
    }

    /**
     * 驾车路线的查询 结构绘制
     *
     * @param walkingRouteLine
     */
    private void handleDrivingRouteResult(DrivingRouteLine walkingRouteLine) {


        // 清除之前的覆盖物
        baiduMap.clear();

        // 绘制路线
        draDrivingRoute(walkingRouteLine);

    }

    /**
     * 驾车路线的查询 结构绘制
     *
     * @param walkingRouteLine
     */
    private void draDrivingRoute(DrivingRouteLine walkingRouteLine) {
        // Same pipeline as drawWalkingRoute: join the step way points, draw the dotted line, add
        // the driving markers, then fit the camera. handleDrivingRouteResult clears the map first,
        // so each 30-second refresh in mode "1" replaces the old line and markers instead of
        // stacking them.
        List<DrivingRouteLine.DrivingStep> steps = walkingRouteLine.getAllStep();
        if (steps == null || steps.size() == 0) {
            return; // 如果没有步骤数据，直接返回
        }

        List<LatLng> allPoints = new ArrayList<>(); // 存储所有路径坐标

        //  收集每条路线的坐标数据
        for (DrivingRouteLine.DrivingStep step : steps) {
            List<LatLng> stepPathPoints = step.getWayPoints();
            if (stepPathPoints != null) {
                allPoints.addAll(stepPathPoints);
            }
        }
        showXunchaLine(allPoints);

        // 添加起始点和结束点的 Marker
        addDrivingStartEndMarkers(walkingRouteLine);

        // 自动缩放地图，使整个路线居中显示
        adjustMapView(allPoints);

    }

    /**
     * 自动缩放地图，使整个路线居中显示
     */
    private void adjustMapView(List<LatLng> allPoints) {
        // With no points there is nothing to bound, so the camera is left unchanged.
        if (allPoints == null || allPoints.size() == 0) {
            return;
        }

        // 构建 LatLngBounds
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (LatLng latLng : allPoints) {
            boundsBuilder.include(latLng);
        }
        // The fit area is the map window minus 400 px in each direction, so the route ends up
        // inset from the edges. For example, a 1080×1920 window gives a 680×1520 area. The camera
        // then animates to it instead of jumping.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(
                boundsBuilder.build(),
                baiduMap.getMapStatus().winRound.right - baiduMap.getMapStatus().winRound.left - 400,  // 宽度减去边距
                baiduMap.getMapStatus().winRound.bottom - baiduMap.getMapStatus().winRound.top - 400   // 高度减去边距
        );
        // 更新地图状态
        baiduMap.animateMapStatus(mapStatusUpdate);

    }


    /**
     * 将 dp 转换为 px
     */
    private int dp2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. At density
        // 3.0, 1.5 dp gives 4.5 + 0.5 = 5 px; at density 2.0, 10 dp gives 20.5, which truncates to
        // 20 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Returns true when Build.BRAND equals HONOR, HUAWEI or vivo, ignoring case, or when
     * Build.MODEL contains "Honor" or "荣耀". The model check is case-sensitive, and every other
     * device gives false.
     */
    public boolean isHuaweiOrHonor() {
        String brand = Build.BRAND;
        if (brand.equalsIgnoreCase("HONOR")) {
            return true;
        } else if (brand.equalsIgnoreCase("HUAWEI")) {
            return true;
        } else if ("vivo".equalsIgnoreCase(brand)) {
            return true;
        }
        String model = Build.MODEL;
        if (model.contains("Honor") || model.contains("荣耀")) {
            return true;
        }
        return false;
    }

    /**
     * 创建纹理索引列表
     */
    private List<Integer> createTextureIndex(List<LatLng> points) {
        // Produces one index per segment between consecutive points, counting from 0. Four points
        // give [0, 1, 2]; fewer than two points give an empty list because there is no segment.
        List<Integer> textureIndexList = new ArrayList<>();
        if (points.size() < 2) {
            return textureIndexList;
        }

        for (int i = 0; i < points.size() - 1; i++) {
            // 每段使用与其序号对应的纹理
            textureIndexList.add(i);
        }
        return textureIndexList;
    }

    /**
     * 计算两点间距离
     */
    private double calculateDistance(LatLng point1, LatLng point2) {
        // Plain Euclidean distance in degrees, not meters, with latitude and longitude degrees
        // weighted equally. For example, differences of 0.003 and 0.004 give 0.005.
        double latDiff = point1.latitude - point2.latitude;
        double lngDiff = point1.longitude - point2.longitude;
        return Math.sqrt(latDiff * latDiff + lngDiff * lngDiff);
    }

    /**
     * 创建纯色纹理
     */
    private BitmapDescriptor createColorTexture(int width, int height, int color) {
        // Builds an ARGB_8888 bitmap of the given size and fills it entirely with one color,
        // producing a solid texture. Bitmap.createBitmap needs width and height above zero.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, width, height, paint);

        // 添加日志
        Log.d("Texture", "创建纹理: " + width + "x" + height + ", 颜色: " + color);

        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }


    /**
     * 申请定位权限，授予后开始定位
     */
    private void getOrderPermission() {
        // Coarse and fine location are requested together. RxPermissions emits true only when both
        // are granted, and only then does location start. On denial the screen stays without a
        // route, distance or time.
        RxPermissions.getInstance(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            // 已经授予权限
                            Log.i("permissions", "获取成功");
                            initLocationOption();
                        } else {
                            // 未授予权限
                            Log.i("permissions", "获取失败");
                        }
                    }
                });
    }


    /**
     * Creates a LocationClient, registers MyLocationListener on it and starts a single-shot fix.
     * The client and the listener are kept in fields so onDestroy can stop and unregister them.
     */
    private void initLocationOption() {

        // The agreement flag is set first, so it is already in place when the LocationClient below
        // is created.
        LocationClient.setAgreePrivacy(true);

        //声明LocationClient类实例并配置定位参数
        try {
            locationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        LocationClientOption locationOption = new LocationClientOption();
        myLocationListener = new MyLocationListener();
        //注册监听函数
        locationClient.registerLocationListener(myLocationListener);
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；

        locationOption.setCoorType("bd09ll");
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标

        locationOption.setScanSpan(0);
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效

        locationOption.setIsNeedAddress(true);
        //可选，设置是否需要地址信息

        locationOption.setIsNeedLocationDescribe(true);
        //可选，设置是否需要地址描述

        locationOption.setNeedDeviceDirect(false);
        //可选，设置是否需要设备方向结果

        locationOption.setLocationNotify(true);
        //可选，设置是否当GPS有效时按照1S/1 次频率输出GPS结果，默认false

        locationOption.setIgnoreKillProcess(true);
        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)

        locationOption.setIsNeedLocationDescribe(true);
        //可选，设置是否需要地址描述
        locationOption.setIsNeedLocationPoiList(true);
        //可选，设置是否需要POI结果

        locationOption.SetIgnoreCacheException(false);
        locationOption.setOpenGps(true);
        //可选，设置是否开启gps定位

        locationOption.setIsNeedAltitude(false);
        //可选，设置定位时是否需要海拔信息，默认不需要，除基础定位版本都可用

        locationClient.setLocOption(locationOption);
        //需将配置好的LocationClientOption对象，
        //通过setLocOption方法传递给LocationClient对象使用

        locationClient.start();
        //启动定位
    }

    /**
     * 从当前定位规划到目标位置的路线
     */
    private void planRouteToTarget() {
        // Both coordinates start at 0, so an unparsable lon or lat leaves that component at 0
        // instead of stopping the search.
        double lonD = 0, latD = 0;
        try {
            lonD = Double.parseDouble(lon);
            latD = Double.parseDouble(lat);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // 设置目标位置
        targetLocation = new LatLng(latD, lonD);
        // LatLng takes latitude first, so the parsed lat goes in the first slot and lon in the
        // second. The start point is the device fix stored by MyLocationListener.
        currentLocation = new LatLng(latitude, longitude);

        Log.e("-----hc", latD + "----" + lonD + "--------" + latitude + "-----" + longitude);


        // Only pickup ("2") gets a walking search; any other status reaching here, in practice
        // "3", gets a driving search. status cannot be null here, because only the "2" and "3"
        // branches start location.
        if (status.equals("2")) {
            PlanNode stNode = PlanNode.withLocation(currentLocation);
            PlanNode enNode = PlanNode.withLocation(targetLocation);
            WalkingRoutePlanOption walkingRoutePlanOption = new WalkingRoutePlanOption()
                    .from(stNode)
                    .to(enNode);
            mQCRoutePlanSearch.walkingSearch(walkingRoutePlanOption); // 启动步行路线规划
        } else {
            PlanNode stNode = PlanNode.withLocation(currentLocation);
            PlanNode enNode = PlanNode.withLocation(targetLocation);
            DrivingRoutePlanOption drivingRoutePlanOption = new DrivingRoutePlanOption()
                    .from(stNode)
                    .to(enNode);
            mQCRoutePlanSearch.drivingSearch(drivingRoutePlanOption); // 启动驾车路线规划
        }

    }

    /**
     * 设置 回调渲染 行车路线
     */
    private void initRoutePlan() {
        // One search instance serves every request in the activity. Its listener sends walking
        // results to handleBxDrivingRouteResult and driving results to handleQCDrivingRouteResult.
        // The transit, mass-transit, indoor and biking callbacks stay empty because no such search
        // is ever issued.
        mQCRoutePlanSearch = RoutePlanSearch.newInstance();
        mQCRoutePlanSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult result) {
                handleBxDrivingRouteResult(result); // 处理步行规划的结果
            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult result) { //驾车
                handleQCDrivingRouteResult(result);
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            }
        });
    }

    /**
     * 处理步行规划
     *
     * @param result
     */
    private void handleBxDrivingRouteResult(WalkingRouteResult result) {
        // Only a NO_ERROR result with at least one route line is drawn. A null result, an error
        // code or an empty list is only logged, and the previous map content and texts stay as
        // they were.
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            if (result.getRouteLines() != null && !result.getRouteLines().isEmpty()) {
                // Only the first route line is used; any alternative routes are ignored.
                WalkingRouteLine route = result.getRouteLines().get(0); // 获取第一条路线


                // The formatters treat these values as meters and seconds. For example, 1500 and
                // 900 show as "1.5公里" and "15分钟".
                int distance = route.getDistance();
                int duration = route.getDuration();
                // 格式化距离
                String formattedDistance = formatDistance(distance);
                // 格式化时间
                String formattedTime = formatTime(duration);
                // 更新 TextView

                tv_jl.setText(formattedDistance);
                // Walking results fill only tv_jl and tv_sj, the pair inside ll_main, which is the
                // layout shown in pickup and return.
                tv_sj.setText(formattedTime);

                // 解析路线并处理..
                handleWalkingRouteResult(route);
                Log.d("Route", "步行距离: " + formattedDistance + ", 预计时间: " + formattedTime);

            } else {
                Log.e("Route", "未找到路线");

            }
        } else {
            Log.e("Route", "路线规划失败: " + (result != null ? result.error : "null"));
        }
    }


    /**
     * 处理驾车规划
     *
     * @param result
     */
    private void handleQCDrivingRouteResult(DrivingRouteResult result) {
        // Same checks as the walking handler: a failed, null or empty result is only logged and
        // leaves the current route on screen.
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            if (result.getRouteLines() != null && !result.getRouteLines().isEmpty()) {
                DrivingRouteLine route = result.getRouteLines().get(0); // 获取第一条路线

                int distance = route.getDistance();
                int duration = route.getDuration();
                // 格式化距离
                String formattedDistance = formatDistance(distance);
                // 格式化时间
                String formattedTime = formatTime(duration);
                // 更新 TextView
                tv_jl.setText(formattedDistance);
                tv_sj.setText(formattedTime);

                // Driving results fill both pairs because they serve mode "1", where ll_main_1 is
                // visible, and mode "3", where ll_main is visible. The hidden pair is updated as
                // well.
                tv_jl_1.setText(formattedDistance);
                tv_sj_1.setText(formattedTime);
                // 解析路线并处理...
                handleDrivingRouteResult(route);
                Log.d("Route", "驾车距离: " + formattedDistance + ", 预计时间: " + formattedTime);
            } else {
                Log.e("Route", "未找到路线");
            }
        } else {
            Log.e("Route", "路线规划失败: " + (result != null ? result.error : "null"));
        }

    }


    /**
     * 1.格式化距离
     *
     * @param distanceInMeters
     * @return
     */
    private String formatDistance(int distanceInMeters) {
        // Below 1000 the whole meter count is shown, e.g. 999 gives "999米". From 1000 up it
        // becomes kilometers with one decimal: 1000 gives "1.0公里" and 15340 gives "15.3公里".
        // String.format uses the default locale, so the decimal separator can be a comma.
        if (distanceInMeters < 1000) {
            return distanceInMeters + "米"; // 小于1公里，单位为米
        } else {
            double kilometers = distanceInMeters / 1000.0; // 转换为公里
            return String.format("%.1f公里", kilometers); // 保留一位小数
        }

    }

    /**
     * 2.格式化时间
     *
     * @param durationInSeconds
     * @return
     */
    private String formatTime(int durationInSeconds) {
        // Integer division drops leftover seconds, and anything under a minute is raised to 1. So
        // 45 s gives "1分钟", 3599 s gives 59 and "59分钟", 3600 s gives "1小时", and 3720 s gives 62
        // and "1小时2分钟".
        int minutes = durationInSeconds / 60; // 转换为分钟
        if (minutes == 0) {
            minutes = 1;
        }
        if (minutes < 60) {
            return minutes + "分钟"; // 小于1小时，单位为分钟
        } else {
            int hours = minutes / 60; // 转换为小时
            int remainingMinutes = minutes % 60;
            if (remainingMinutes == 0) {
                return hours + "小时"; // 整小时
            } else {
                return hours + "小时" + remainingMinutes + "分钟"; // 小时 + 分钟
            }
        }
    }


    /**
     * 调取车实时位置信息
     */
    private void getCarAddress(String ImageNumber) {
        // The vin is sent as a JSON object with a single "vin" key, produced by Gson from this
        // map.
        Map<String, String> imputMap = new HashMap<>();
        imputMap.put("vin", ImageNumber);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(imputMap));
        // The request runs on the io scheduler and its callbacks run on the main thread, so the
        // subscriber can update views and the map directly.
        subscription = ApiManager.getInstence().getDailyServiceZc(OrderMapAddressActivity.this)
                .getCarLocation(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<CarLocationBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors are reported: the error body is logged and the
                        // exception message is shown as a toast. Other failures also arrive here
                        // but show nothing, and the timer still fires the next poll.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            //获取错误信息
                            Response response = httpException.response();
                            ResponseBody errorBody = response.errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException exception) {
                                exception.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(CarLocationBean registerResult) {
                        Log.e("debug00ean", new Gson().toJson(registerResult));
                        // Only a msg of exactly "success" updates the screen; any other response
                        // leaves the last address and route in place.
                        if (registerResult.getMsg().equals("success")) {
                            // 设置赋值
                            if (registerResult.getResult().getLocDesc() != null && !registerResult.getResult().getLocDesc().equals("")) {
                                tv_address_ss.setText(registerResult.getResult().getLocDesc());
                            } else {
                                tv_address_ss.setText("车的地址信息未返回");
                            }
                            double lonD = 0, latD = 0;
                            try {
                                lonD = Double.parseDouble(lon);
                                latD = Double.parseDouble(lat);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            // 设置目标位置
                            targetLocation = new LatLng(latD, lonD);
                            // The start is the car's reported position and the end is the order's
                            // lon/lat, so in mode "1" the driving route runs from the car to that
                            // point.
                            currentLocation = new LatLng(registerResult.getResult().getLatitude(), registerResult.getResult().getLongitude());

                            PlanNode stNode = PlanNode.withLocation(currentLocation);
                            PlanNode enNode = PlanNode.withLocation(targetLocation);
                            DrivingRoutePlanOption drivingRoutePlanOption = new DrivingRoutePlanOption()
                                    .from(stNode)
                                    .to(enNode);
                            mQCRoutePlanSearch.drivingSearch(drivingRoutePlanOption); // 启动驾车路线规划


                            //只是为了判断是否执行了还车操作
                            orderDetails(orderId);
                        }
                    }
                });
    }


    /**
     * 实时更新时 订单详情
     */
    private void orderDetails(String ido) {
        // Sends the order id with VersionDistinction set to "1". It is called after every
        // successful car-location response, so it runs once per poll.
        Map<String, String> imputMap = new HashMap<>();
        imputMap.put("order_id", ido);
        imputMap.put("VersionDistinction", "1");
        subscription = ApiManager.getInstence().getDailyService(OrderMapAddressActivity.this)
                .OrderNewDetails(imputMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<OrderDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("debug00", e.toString());
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            //获取错误信息
                            Response response = httpException.response();
                            ResponseBody errorBody = response.errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                            } catch (IOException exception) {
                                exception.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(OrderDetail registerResult) {
                        Log.e("debug00", new Gson().toJson(registerResult));
                        // Reads the first entry of data. While its order status is "2" nothing
                        // happens. Any other value shows a toast that the order status changed and
                        // closes the screen, which also stops polling through onDestroy.
                        if (!registerResult.getData().get(0).getOrderStatus().equals("2")) {
                            ToastUtil.showToast("订单状态已变更");
                            finish();
                        }

                    }
                });
    }


    /**
     * 绘制路线轨迹（纹理虚线）
     *
     * @param points
     */
    private void showXunchaLine(List<LatLng> points) {
        // Any exception while building the texture or adding the overlay is caught and printed.
        // The caller still adds the markers and fits the camera even if no line appears.
        try {
            // 创建原始纹理
            BitmapDescriptor originalTexture = BitmapDescriptorFactory.fromBitmap(
                    resizeImage(BitmapFactory.decodeResource(getResources(), R.drawable.image_sc_lx_tu), 16, 64)
            );
            // 初始化纹理列表
            List<BitmapDescriptor> customTextureList = new ArrayList<>();
            // Only one texture is used, so the index list built below is just [0].
            customTextureList.add(originalTexture);

            // 创建纹理索引列表
            List<Integer> textureIndexList = new ArrayList<>();
            for (int i = 0; i < customTextureList.size(); i++) {
                textureIndexList.add(i);
            }

            // Width 18 with dottedLine(true) draws the route as a dashed, textured line. points is
            // the full list of way points joined from the route steps.
            PolylineOptions polylineOptions = new PolylineOptions()
                    .width(18)
                    .points(points)
                    .dottedLine(true).
                            customTextureList(customTextureList)
                    .textureIndex(textureIndexList);

            baiduMap.addOverlay(polylineOptions);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 将 Bitmap 压缩成指定长宽
     *
     * @param bitmap 原始 Bitmap
     * @param width  目标宽度
     * @param height 目标高度
     * @return 压缩后的 Bitmap
     */
    public static Bitmap resizeImage(Bitmap bitmap, int width, int height) {
        // Scales each axis separately, ignoring aspect ratio. A 32×128 source gets factors 0.5 and
        // 0.5 and becomes 16×64; a 64×64 source gets 0.25 and 1.0. A null input returns null.
        if (bitmap != null) {
            // 获取原始宽度和高度
            int originalWidth = bitmap.getWidth();
            int originalHeight = bitmap.getHeight();
            // 创建变换矩阵
            Matrix matrix = new Matrix();
            matrix.postScale((float) width / originalWidth, (float) height / originalHeight);
            // 应用矩阵并创建新的 Bitmap
            return Bitmap.createBitmap(bitmap, 0, 0, originalWidth, originalHeight, matrix, true);
        }
        return null;
    }

    /**
     * Receives Baidu location callbacks. Every fix overwrites latitude and longitude, but only the
     * first one starts planRouteToTarget.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();

            // 确保只绘制一次路线
            if (isFrist) {
                // The flag is cleared before the call so that no later fix starts another search,
                // even though setLocationNotify is enabled.
                isFrist = false;
                planRouteToTarget();
            }
        }
    }


}
