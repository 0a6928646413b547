/*
 * Shows a map where the user picks a car pickup or return spot. The map opens on coordinates from
 * the intent and pins a marker to the screen centre. Dragging the map reverse-geocodes the new
 * centre into a name, address, city and coordinates. The first map load, and each resolved spot
 * after that, sends a service-area request. Its reply either marks the spot as served or lists
 * nearby points as markers and rows. A one-shot device location fix plus the selected spot feed a
 * driving-route search that fills the time and distance labels. Confirming posts an EventMarker on
 * EventBus and finishes.
 */
package com.zentetec.mapleleaftrip.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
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
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.MapAddressPsqAdapter;
import com.zentetec.mapleleaftrip.event.EventMarker;
import com.zentetec.mapleleaftrip.model.IsDistributioncircleMapBean;
import com.zentetec.mapleleaftrip.model.IsDistributioncircleV3Bean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.RouteNavigationDialog;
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

import org.greenrobot.eventbus.EventBus;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the geocoder listener so that mCoder, created in onCreate, delivers reverse lookups
 * to onGetReverseGeoCodeResult; forward geocoding results are received but ignored.
 */
public class DistributionMapActivity extends BaseActivity implements OnGetGeoCoderResultListener {

    /**
     ****************************************************************************************************
     * 基本参数
     ****************************************************************************************************
     */
    @BindView(R.id.bmapView)
    MapView bmapView;

    /**
     * Controller taken from bmapView in onCreate; every overlay, camera move and map listener in
     * this class goes through it.
     */
    private BaiduMap mBaiduMap;

    /**
     * Created only when a reply lists points, just before their markers are added, so the marker
     * click listener in initOverlay has a manager to scroll.
     */
    LinearLayoutManager linearLayoutManagerRight;
    /**
     * Adapter over isDistributioncircleMapBeans; set() and the item click handler change the
     * beans' type flags and then call notifyDataSetChanged on it.
     */
    MapAddressPsqAdapter mapAddressPsqAdapter;

    @BindView(R.id.rc_list)
    RecyclerView rcList;

    /**
     * Shown when the last reply with code "200" says the spot is served, with llWmz hidden; the
     * other case swaps the two, so each such reply leaves exactly one visible.
     */
    @BindView(R.id.ll_mz)
    LinearLayout llMz;

    @BindView(R.id.ll_wmz)
    LinearLayout llWmz;

    /**
     * Its label is chosen in onCreate from the type and swSattus extras; a click posts the
     * selected spot without another service check.
     */
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Shows the pickup or the return time, chosen by the type extra and formatted by
     * toMonthDayHourMinute.
     */
    @BindView(R.id.tv_date)
    TextView tv_date;

    /**
     * Shows name, which comes from the intent and later from the first POI of each reverse lookup.
     */
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_lx)
    ImageView tv_lx;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.ll_ll_main)
    LinearLayout ll_ll_main;

    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;

    @BindView(R.id.tv_type)
    TextView tv_type;

    @BindView(R.id.tv_text_44)
    TextView tv_text_44;

    @BindView(R.id.tv_text_33)
    TextView tv_text_33;

    @BindView(R.id.tv_text_22)
    TextView tv_text_22;

    @BindView(R.id.tv_text_11)
    TextView tv_text_11;

    /**
     * Receives the formatted driving distance from handleDrivingRouteResult and is reset to "--"
     * whenever a new centre resolves to a city.
     */
    @BindView(R.id.tv_mi)
    TextView tv_mi;

    /**
     * Receives the formatted driving time from handleDrivingRouteResult and is reset to "--"
     * together with tv_mi.
     */
    @BindView(R.id.tv_sj)
    TextView tv_sj;

    @BindView(R.id.tv_t3)
    TextView tv_t3;

    @BindView(R.id.tv_t2)
    TextView tv_t2;

    @BindView(R.id.tv_t1)
    TextView tv_t1;

    /**
     * Shows address, refreshed from the first POI of a reverse lookup and again when a
     * service-area reply arrives.
     */
    @BindView(R.id.tv_city_de)
    TextView tvCityDe;

    @BindView(R.id.tv_yy_type)
    TextView tvYyType;

    /**
     * Filled with the served spot's start and end times joined by "-".
     */
    @BindView(R.id.tv_yy_date)
    TextView tvYyDate;

    @BindView(R.id.ll_1)
    LinearLayout ll1;

    @BindView(R.id.tv_type_yj)
    TextView tv_type_yj;

    @BindView(R.id.tv_text_1)
    TextView tv_text_1;

    /**
     * Holds only the most recent request; getAddressQuan and getAddressQuanZ each overwrite it,
     * and onDestroy cancels whatever it holds at that point.
     */
    private Subscription subscription;


    Loadingdialog loadingdialog;

    /**
     * Replaced for every point marker in initOverlay, so each marker keeps its own bundle carrying
     * its list index under "id".
     */
    Bundle mBundle;
    /**
     * Device coordinates from the first location fix; they become currentLocation, the start of
     * every driving route.
     */
    private double m_longitude;
    private double m_latitude;


    private LocationClient locationClient;
    /**
     * Point markers in the same order as the list they were built from; the centre marker is kept
     * separately in mMarkerF and never added here.
     */
    private List<Marker> mMarker = new ArrayList<>();
    List<OverlayOptions> optionsList;

    /**
     * The selected spot. It starts from the intent extras, follows each drag of the map, and is
     * then snapped to the first POI's location when that has one. It is sent as the pickup or
     * return coordinates and used as the route target.
     */
    private double latitude;
    private double longitude;
    private String start_longitude;
    private String start_latitude;
    private String end_longitude;
    private String end_latitude;
    /**
     * Pickup and return times from the intent; they are shown by onCreate and sent with ":00"
     * appended in both service-area requests.
     */
    private String getDate;
    private String backDate;
    /**
     * Selected place name and address; reverse lookups overwrite them, and tv_ok and tv_lx read
     * them.
     */
    private String name;
    private String address;
    /**
     * Set only by MyLocationListener; searchDrivingRoute does nothing but log until it is
     * non-null.
     */
    private LatLng currentLocation; // 当前位置
    private LatLng targetLocation; // 目标位置

    private boolean isFirst_one = true;//防止反地理编码请求多次

    /**
     * Screen pixel of the camera target at the moment the centre marker is created; it pins that
     * marker to the same screen spot.
     */
    private Point mScreenCenterPoint;

    MarkerOptions markerOptionsF;

    /**
     * Icon of the centre marker built in initOverlay.
     */
    private BitmapDescriptor bitmapC = BitmapDescriptorFactory.fromResource(R.drawable.image_dw_dtd);

    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.image_dw_dtd);

    /**
     * Reverse geocoder; it must exist before onMapStatusChangeFinish can call it, and onDestroy
     * destroys it.
     */
    private GeoCoder mCoder;

    /**
     * Centre marker. It is null until the first initOverlay call, and while null, map drags
     * trigger no reverse lookup.
     */
    private Marker mMarkerF;

    /**
     * Starts at 1, the value onMapStatusChangeFinish requires before geocoding;
     * onMapStatusChangeStart overwrites it with the reason the map reports for each movement.
     */
    int reason = 1;

    /**
     * Static, so it is shared by every instance of this activity. It starts as the intent's city
     * extra, then holds the geocoded city with 市 trimmed, and is sent as cityName.
     */
    public static String mCity = "";

    /**
     * Points from the latest reply that was not served. The list is cleared and refilled in place,
     * so marker bundle indices, adapter positions and mMarker line up by index.
     */
    List<IsDistributioncircleMapBean> isDistributioncircleMapBeans = new ArrayList<>();

    /**
     * Lets the location listener store the device coordinates from the first fix only.
     */
    private boolean isFirst = true;
    private boolean isFirst_fyact = true;

    /**
     * Set only by a reply whose distribution flag is true; the tv_ok click reads its start and end
     * times.
     */
    IsDistributioncircleV3Bean.DataBean dataBean;

    /**
     * Single route search created in initRoutePlan and reused by each searchDrivingRoute call.
     */
    private RoutePlanSearch mRoutePlanSearch;

    /**
     * Read from login_pref with a default of 1 and forwarded unchanged in every EventMarker this
     * screen posts.
     */
    int fetchServiceTime;//是否支持提前用车

    /**
     * A new dialog is created for each navigation request, from the button or from a list row.
     */
    RouteNavigationDialog routeNavigationDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_distribution_map);
        titleTrans();
        setAndroidNativeLightStatusBar(this, true);
        ButterKnife.bind(this);
        //fyact提前用车参数
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref",0);
        // Falls back to 1 when the preference was never written.
        fetchServiceTime = sharedPreferences.getInt("fetchServiceTime", 1);
        // titleTrans lets content draw under the status bar, so this top padding, equal to the
        // status bar height, keeps the root layout below it.
        ll_ll_main.setPadding(0, getStatusBarHeight(), 0, 0);
        loadingdialog = new Loadingdialog(DistributionMapActivity.this, R.style.loading_dialog);
        // If GeoCoder.newInstance throws, privacy consent and SDK initialisation run on the
        // application context and the coder is created a second time; an exception from that
        // second attempt is not caught here.
        try {
            mCoder = GeoCoder.newInstance();
        } catch (Exception e) {
            SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
            SDKInitializer.initialize(getApplicationContext());  // 这段代码应该在调用mapView之前！
            //地址编码
            mCoder = GeoCoder.newInstance();
        }
        // bmapView is bound by ButterKnife above, so this call depends on bind having run first.
        mBaiduMap = bmapView.getMap();//获取地图控制器

        // Only the child at index 1 is checked, and only an ImageView or ZoomControls there is
        // hidden; the two calls below turn off the built-in scale and zoom controls as well.
        View child = bmapView.getChildAt(1);//隐藏放大缩小按钮
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        bmapView.showScaleControl(false);
        bmapView.showZoomControls(false);

        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);

        //接收参数
        latitude = getIntent().getDoubleExtra("latitude", 0);
        // Missing coordinate extras default to 0.0, and missing string extras are null.
        longitude = getIntent().getDoubleExtra("longitude", 0);
        getDate = getIntent().getStringExtra("getDate");
        backDate = getIntent().getStringExtra("backDate");

        // The city extra seeds the cityName sent by the first service-area request, made before
        // any drag.
        mCity = getIntent().getStringExtra("city");//根据城市经纬度请求配送点

        start_longitude = getIntent().getStringExtra("start_longitude");
        start_latitude = getIntent().getStringExtra("start_latitude");
        end_longitude = getIntent().getStringExtra("end_longitude");
        end_latitude = getIntent().getStringExtra("end_latitude");

        name = getIntent().getStringExtra("name");
        address = getIntent().getStringExtra("address");


        // Zoom is clamped to levels 1 to 18 before the first camera move.
        mBaiduMap.setMaxAndMinZoomLevel(18f,1f);
        // Centres the camera on the intent coordinates; the zoom-in and the first service-area
        // request wait for onMapLoaded.
        LatLng target = new LatLng(latitude, longitude);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(target);
        mBaiduMap.animateMapStatus(mapStatusUpdate);
        //地图解析

        mCoder.setOnGetGeoCodeResultListener(this);

        // On first load the map zooms in by 6 levels and requests the service area for the intent
        // spot. That reply is what first fills the markers and creates the centre marker, which
        // then unlocks drag geocoding.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomBy(6f);
                mBaiduMap.animateMapStatus(mapStatusUpdate);
                getAddressQuan(getDate, backDate);//请求地址圈
                Log.d("Map", "地图初始化完成！");
            }
        });
        // Must run before any location fix or lookup result reaches searchDrivingRoute, which uses
        // mRoutePlanSearch.
        initRoutePlan();

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
                // Remembered so that onMapStatusChangeFinish can geocode only movements that
                // started with reason 1.
                reason = i;//获取手势滑动的原因
                Log.e("reason", reason + "");
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Nothing happens until initOverlay has created the centre marker, or when the
                // camera ends exactly on the selected coordinates. This skips repeated lookups for
                // an unchanged centre.
                if (mMarkerF != null) {
                    if (reason == 1) {
                        //且不是当前位置
                        if (latitude != mapStatus.target.latitude || longitude != mapStatus.target.longitude) {
                            // The centre becomes the selected spot before geocoding. If the lookup
                            // then finds no POI, the coordinates still follow the drag while name
                            // and address stay as they were.
                            latitude = mapStatus.target.latitude;
                            longitude = mapStatus.target.longitude;
                            LatLng cenpt = mapStatus.target;
                            // Radius 500 and newVersion 1 are passed to the SDK as given; the
                            // answer arrives asynchronously in onGetReverseGeoCodeResult.
                            mCoder.reverseGeoCode(new ReverseGeoCodeOption().location(cenpt).newVersion(1).radius(500));
                        }
                    }
                }
            }
        });

        // Each label gets its font through an AppUtils helper; only tv_text_22 uses the 65 variant
        // among the small labels.
        AppUtils.setTexTypeface105(DistributionMapActivity.this, tvOk);
        AppUtils.setTexTypeface85(DistributionMapActivity.this, tvName);
        AppUtils.setTexTypeface105(DistributionMapActivity.this, tv_date);

        AppUtils.setTexTypeface55(DistributionMapActivity.this, tv_text_1);
        AppUtils.setTexTypeface55(DistributionMapActivity.this, tv_type);
        AppUtils.setTexTypeface55(DistributionMapActivity.this, tv_type_yj);
        AppUtils.setTexTypeface55(DistributionMapActivity.this, tvCityDe);
        AppUtils.setTexTypeface55(DistributionMapActivity.this, tv_t1);
        AppUtils.setTexTypeface55(DistributionMapActivity.this, tv_t2);
        AppUtils.setTexTypeface55(DistributionMapActivity.this, tv_t3);
        AppUtils.setTexTypeface55(DistributionMapActivity.this, tv_sj);
        AppUtils.setTexTypeface55(DistributionMapActivity.this, tv_mi);
        AppUtils.setTexTypeface55(DistributionMapActivity.this, tv_text_11);
        AppUtils.setTexTypeface65(DistributionMapActivity.this, tv_text_22);
        AppUtils.setTexTypeface55(DistributionMapActivity.this, tv_text_33);
        AppUtils.setTexTypeface55(DistributionMapActivity.this, tv_text_44);

        // With no type extra the labels keep their layout text. "get" selects pickup wording and
        // getDate; any other value selects return wording and backDate. A true swSattus narrows
        // the button and title to that one direction.
        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").equals("get")) {
                tv_date.setText(toMonthDayHourMinute(getDate));
                if (getIntent().getBooleanExtra("swSattus", false)) {//只能返回取车
                    tvOk.setText("设为取车地址");
                    tv_type.setText("取车地点");
                } else {//可以还取车
                    tvOk.setText("设为取还车地址");
                    tv_type.setText("取还车地点");
                }
                tv_type_yj.setText("预计取车");
            } else {
                tv_date.setText(toMonthDayHourMinute(backDate));
                if (getIntent().getBooleanExtra("swSattus", false)) {//只能返回取车
                    tvOk.setText("设为还车地址");
                    tv_type.setText("还车地点");
                } else {//可以还取车
                    tvOk.setText("设为取还车地址");
                    tv_type.setText("取还车地点");
                }
                tv_type_yj.setText("预计还车");
            }
        }
    }

    //自定义poiView图标
    public void initOverlay(List<IsDistributioncircleMapBean> list, int type) {
        //1先清空所有
        for (int i = 0; i < mMarker.size(); i++) {
            // Removes the previous point markers before rebuilding, so repeated replies never
            // stack markers; the centre marker is not in mMarker and stays.
            mMarker.get(i).remove();
        }
        mMarker.clear();
        //2根据状态创建所有的maker
        if (mMarkerF == null) {
            // The centre marker is created once, at the camera target, with a fixed screen
            // position, so it stays in the middle while the map slides beneath it.
            if (mBaiduMap.getMapStatus() != null) {
                LatLng cenpt = mBaiduMap.getMapStatus().target;

                mScreenCenterPoint = mBaiduMap.getProjection().toScreenLocation(cenpt);

                markerOptionsF = new MarkerOptions()
                        .position(cenpt) //必传参数
                        .icon(bitmapC) //必传参数
                        //设置平贴地图，在地图中双指下拉查看效果
                        .perspective(true)
                        .fixedScreenPosition(mScreenCenterPoint);
                //在地图上添加Marker，并显示
                mMarkerF = (Marker) (mBaiduMap.addOverlay(markerOptionsF));
            }

        }


        optionsList = new ArrayList<>();
        // Each point gets a marker whose bundle holds its list index under "id". Coordinates are
        // parsed from strings with Double.valueOf, which throws NumberFormatException on text that
        // is not a number.
        for (int i = 0; i < list.size(); i++) {
            mBundle = new Bundle();
            mBundle.putInt("id", i);
            // Every point starts with the unselected distribution icon; set() swaps icons when one
            // is chosen.
            BitmapDescriptor bitmap = getView("2",
                    "2", "");
            MarkerOptions markerOptions = new MarkerOptions()
                    .extraInfo(mBundle).position(new LatLng(
                            Double.valueOf(list.get(i).getLatitude()),
                            Double.valueOf(list.get(i).getLongitude())))
                    .icon(bitmap);
            Marker marker = (Marker) (mBaiduMap.addOverlay(markerOptions));

            mMarker.add(marker);
        }
        // A new listener replaces the previous one on each rebuild. A tap on a point marker
        // scrolls the list to the same index, highlights it and centres the camera there; taps on
        // the centre marker are ignored.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                //如果是定位点就不处理
                if (marker != mMarkerF) {
                    //防止marker被循环生成，所以获取markermanager里对象的bundle
                    //点击marker带出RecyclerView
                    Bundle extraInfo = marker.getExtraInfo();
                    if (extraInfo != null) {
                        int index = extraInfo.getInt("id");

                        // 滚动到用户点击的项目位置
                        linearLayoutManagerRight.scrollToPositionWithOffset(index, 0);
                        set(index);
                        // Reads the point from the isDistributioncircleMapBeans field, not from
                        // the list parameter, so both must hold the same points in the same order;
                        // the reply handler meets this by passing the field itself.
                        LatLng cenpt1 = new LatLng(Double.valueOf(Double.valueOf(isDistributioncircleMapBeans.get(index).getLatitude())), Double.valueOf(Double.valueOf(isDistributioncircleMapBeans.get(index).getLongitude())));
                        //定义地图状态
                        MapStatusUpdate mMapStatusUpdate1 = MapStatusUpdateFactory.newLatLng(cenpt1);//定位到地图中心。定义地图状态
                        mBaiduMap.animateMapStatus(mMapStatusUpdate1);
                    }
                }
                return false;
            }
        });
        loadingdialog.dismiss();
    }

    /**
     * 动态试图
     */
    private BitmapDescriptor getView(String icon, String type, String name) {
        // Inflates a fresh layout on every call and renders it to a bitmap. Icon "1" picks store
        // images and any other value picks distribution images; type "1" picks the selected
        // variant, so ("2","1") gives distribution_yes.
        View view = getLayoutInflater().inflate(R.layout.item_maker_map_view, null);
        ImageView ivMarkerLogo = view.findViewById(R.id.iv_maker_logo);
        if (icon.equals("1")) {//1是门店 2是配送点
            if (type.equals("1")) {
                ivMarkerLogo.setImageResource(R.drawable.store_yes);
            } else {
                ivMarkerLogo.setImageResource(R.drawable.store_no);
            }
        } else {
            if (type.equals("1")) {
                ivMarkerLogo.setImageResource(R.drawable.distribution_yes);
            } else {
                ivMarkerLogo.setImageResource(R.drawable.distribution_no);
            }
        }
        return BitmapDescriptorFactory.fromView(view);
    }

    /*反地理编码*/
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        /**
         * 根据拖动地图触发 防止滑动地图请求多次网络接口
         */
        if (isFirst_one) {
            // The outer isFirst_one guard starts out true and is set true at the end of every
            // call, so every reverse-geocode result, including the first, can update the address,
            // the route and the address circle.
            if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                // A failed or null lookup only logs; the spot, labels and markers stay as they
                // were.
                Log.e("-------getMaker", "2");
            } else {//此方法就是获取定位后得到的反编译内容
                // The 市 suffix is stripped before the empty check, so 杭州市 is stored and later sent
                // as 杭州.
                mCity = reverseGeoCodeResult.getAddressDetail().city.replace("市", "");
                if (mCity == null || mCity.equals("")) {
                    Log.e("-------getMaker", "3");
                } else {
                    //去网络请求
                    tv_sj.setText("--");
                    tv_mi.setText("--");

                    // The labels were already blanked above; if this list is empty they stay at
                    // "--", and no route or service request follows.
                    if (reverseGeoCodeResult.getPoiList() != null && reverseGeoCodeResult.getPoiList().size() > 0) {
                        Log.e("-------getMaker", new Gson().toJson(reverseGeoCodeResult.getPoiList()));
                        // The first POI supplies the name and the address, and also the
                        // coordinates when it has a location, replacing the dragged centre.
                        name = reverseGeoCodeResult.getPoiList().get(0).name;//地址
                        tvName.setText(reverseGeoCodeResult.getPoiList().get(0).name);

                        address = reverseGeoCodeResult.getPoiList().get(0).address;//地址
                        tvCityDe.setText(reverseGeoCodeResult.getPoiList().get(0).address);

                        if (reverseGeoCodeResult.getPoiList().get(0).location != null) {
                            latitude = reverseGeoCodeResult.getPoiList().get(0).location.latitude;
                            longitude = reverseGeoCodeResult.getPoiList().get(0).location.longitude;
                        }

                        // The route target and the service-area request both use these possibly
                        // snapped coordinates; the route starts only if a location fix has already
                        // set currentLocation.
                        targetLocation = new LatLng(latitude, longitude);

                        if (targetLocation != null) {
                            searchDrivingRoute();
                        }

                        getAddressQuan(getDate, backDate);

                    }
                }
            }
        }
        //防止反地理编码请求多次
        isFirst_one = true;
    }

    /**
     * 地址圈接口请求
     */
    private void getAddressQuan(String times11, String times22) {
        // Builds the JSON body for isDistributioncircleV3. For type "get", flag is "1" and the
        // spot fills the pickup fields with the return fields at "0". Any other type sends flag
        // "0" with the fields swapped. With no type extra, flag stays "0" and no coordinate keys
        // are sent.
        Map<String, String> map = new HashMap<>();
        map.put("sources", "0");
        map.put("cityName", mCity);
        map.put("flag", "0");
        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").equals("get")) {
                map.put("flag", "1");
            } else {
                map.put("flag", "0");
            }
        }
        map.put("channel", "fyrentcar");
        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").equals("get")) {
                // String concatenation uses Double.toString, so a longitude of 121.47 is sent as
                // "121.47".
                map.put("pickupLongitude", "" + longitude);
                map.put("pickupLatitude", "" + latitude);
                map.put("returnLongitude", "0");
                map.put("returnLatitude", "0");
            } else {
                map.put("pickupLongitude", "0");
                map.put("pickupLatitude", "0");
                map.put("returnLongitude", "" + longitude);
                map.put("returnLatitude", "" + latitude);
            }
        }

        // ":00" is appended to each time as given, so a null time is sent as the text "null:00".
        map.put("pickupTime", times11 + ":00");
        map.put("returnTime", times22 + ":00");
        Log.e("map", new Gson().toJson(map));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        Log.e("map", new Gson().toJson(map));


        // The request runs on the io scheduler and the callbacks run on the main thread, so onNext
        // may touch views directly; the new subscription replaces any earlier one in the field.
        subscription = ApiManager.getInstence().getDailyService(DistributionMapActivity.this)
                .isDistributioncircleV3(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsDistributioncircleV3Bean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("-----e", e.toString());
                        // For HTTP errors the error body is read and logged; no error changes
                        // anything on screen.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                String string = body.string();
                                Log.e("debug00", string);
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsDistributioncircleV3Bean response) {
                        Log.e("-----e", new Gson().toJson(response));
                        // Replies with any code other than "200" are dropped without feedback.
                        if ("200".equals(response.getCode())) {
                            boolean distribution = response.getData().isDistribution();
                            // Labels are refreshed from the fields that the intent or the last
                            // reverse lookup filled.
                            tvName.setText(name);
                            tvCityDe.setText(address);
                            // A served spot shows llMz and stores the reply data for the tv_ok
                            // click.
                            if (distribution) {//门店
                                llMz.setVisibility(View.VISIBLE);
                                llWmz.setVisibility(View.GONE);
                                dataBean = response.getData();

                                // Shows the served spot's start and end times joined by a dash.
                                tvYyDate.setText(dataBean.getStartTime() + "-" + dataBean.getEndTime());
                                // An empty local list makes initOverlay drop all point markers
                                // while keeping, or first creating, the centre marker; the field
                                // list and the adapter keep their earlier contents.
                                List<IsDistributioncircleMapBean> isDistributioncircleMapBeans = new ArrayList<>();
                                initOverlay(isDistributioncircleMapBeans, 0);
                            } else {
                                llMz.setVisibility(View.GONE);
                                llWmz.setVisibility(View.VISIBLE);
                                // 只保留本次请求返回的配送点
                                isDistributioncircleMapBeans.clear();
                                // Copies each carry-place entry into a map bean field by field;
                                // setType is not called here, so no rebuilt bean is marked as
                                // selected by this loop.
                                for (int i = 0; i < response.getData().getCarryPlaceList().size(); i++) {
                                    //改参数成自定义参数
                                    IsDistributioncircleMapBean isDistributioncircleMapBean = new IsDistributioncircleMapBean();
                                    isDistributioncircleMapBean.setCarryMoney(response.getData().getCarryPlaceList().get(i).getCarryMoney());
                                    isDistributioncircleMapBean.setCkServicing(response.getData().getCarryPlaceList().get(i).getCkServicing());
                                    isDistributioncircleMapBean.setDistance(response.getData().getCarryPlaceList().get(i).getDistance());
                                    isDistributioncircleMapBean.setEndBusiness(response.getData().getCarryPlaceList().get(i).getEndBusiness());
                                    isDistributioncircleMapBean.setStartBusiness(response.getData().getCarryPlaceList().get(i).getStartBusiness());
                                    isDistributioncircleMapBean.setLatitude(response.getData().getCarryPlaceList().get(i).getLatitude());
                                    isDistributioncircleMapBean.setLongitude(response.getData().getCarryPlaceList().get(i).getLongitude());
                                    isDistributioncircleMapBean.setPlaceAddress(response.getData().getCarryPlaceList().get(i).getPlaceAddress());
                                    isDistributioncircleMapBean.setPlaceName(response.getData().getCarryPlaceList().get(i).getPlaceName());
                                    isDistributioncircleMapBean.setRkServicing(response.getData().getCarryPlaceList().get(i).getRkServicing());
                                    isDistributioncircleMapBean.setPlaceId(response.getData().getCarryPlaceList().get(i).getPlaceId());
                                    isDistributioncircleMapBeans.add(isDistributioncircleMapBean);
                                }

                                // An empty reply list removes the point markers and leaves only
                                // the centre marker.
                                if (isDistributioncircleMapBeans == null || isDistributioncircleMapBeans.size() == 0) {
                                    initOverlay(isDistributioncircleMapBeans, 0);//只展示定位点

                                } else {
                                    // A new adapter and layout manager are built for every
                                    // non-empty reply; the layout manager must be in place before
                                    // initOverlay's marker listener can scroll it.
                                    mapAddressPsqAdapter = new MapAddressPsqAdapter(DistributionMapActivity.this, isDistributioncircleMapBeans);
                                    linearLayoutManagerRight = new LinearLayoutManager(DistributionMapActivity.this);
                                    linearLayoutManagerRight.setOrientation(LinearLayoutManager.VERTICAL);
                                    rcList.setLayoutManager(linearLayoutManagerRight);
                                    rcList.setAdapter(mapAddressPsqAdapter);

                                    initOverlay(isDistributioncircleMapBeans, 1);
                                    mapAddressPsqAdapter.setOnItemClickLitener(new MapAddressPsqAdapter.OnItemClickLitener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            // Marks only the tapped bean as selected and centres
                                            // the camera on it; set() then repeats the flag reset
                                            // and swaps the marker icons by position.
                                            for (int i = 0; i < isDistributioncircleMapBeans.size(); i++) {
                                                isDistributioncircleMapBeans.get(i).setType(false);
                                            }
                                            isDistributioncircleMapBeans.get(position).setType(true);
                                            mapAddressPsqAdapter.notifyDataSetChanged();
                                            LatLng cenpt1 = new LatLng(Double.valueOf(Double.valueOf(isDistributioncircleMapBeans.get(position).getLatitude())), Double.valueOf(Double.valueOf(isDistributioncircleMapBeans.get(position).getLongitude())));
                                            //定义地图状态
                                            MapStatusUpdate mMapStatusUpdate1 = MapStatusUpdateFactory.newLatLng(cenpt1);//定位到地图中心。定义地图状态
                                            mBaiduMap.animateMapStatus(mMapStatusUpdate1);
                                            set(position);
                                        }

                                        @Override
                                        public void onItemClickLX(View view, int position) {
                                            // Opens navigation to the listed point using its own
                                            // coordinates and address, not the dragged centre.
                                            routeNavigationDialog = new RouteNavigationDialog(DistributionMapActivity.this);
                                            routeNavigationDialog.showDialog("" + isDistributioncircleMapBeans.get(position).getLatitude(), "" + isDistributioncircleMapBeans.get(position).getLongitude(), isDistributioncircleMapBeans.get(position).getPlaceAddress());
                                        }

                                        @Override
                                        public void onItemClickOK(View view, int position) {
                                            // The confirm check sends mCity, the city the
                                            // listed points were requested for. It also passes
                                            // the point's own coordinates, not the dragged map centre.
                                            getAddressQuanZ(getDate, backDate, isDistributioncircleMapBeans.get(position).getPlaceName(),
                                                    Double.valueOf(isDistributioncircleMapBeans.get(position).getLongitude()),
                                                    Double.valueOf(isDistributioncircleMapBeans.get(position).getLatitude()), mCity);
                                        }
                                    });

                                    // 创建LatLngBounds对象，并开始合并点
                                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                                    for (int j = 0; j < isDistributioncircleMapBeans.size(); j++) {
                                        // 获取经纬度
                                        double latitude =
                                                Double.valueOf(Double.valueOf(isDistributioncircleMapBeans.get(j).getLatitude())).doubleValue();
                                        double longitude = Double
                                                .valueOf(Double.valueOf(isDistributioncircleMapBeans.get(j).getLongitude()))
                                                .doubleValue();

                                        // 创建LatLng对象并添加到LatLngBounds构建器中
                                        builder.include(new LatLng(latitude, longitude));
                                    }


                                }
                            }
                        }
                    }
                });

    }


    public void titleTrans() {
        // From API 21 on, clears the translucent flags, lets layout extend under the status bar
        // and paints it transparent; on older versions only the action-bar hiding below runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // The action bar is hidden whenever the activity has one, on any API level.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
    }

    private int getStatusBarHeight() {
        int result = 0;
        Resources resources = getResources();
        // Looks up the platform dimen status_bar_height and returns its pixel size; onCreate uses
        // it as the top padding.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        result = resources.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Status height:" + result);
        return result;
    }

    @OnClick({R.id.iv_back, R.id.tv_lx, R.id.tv_ok})
    public void onClick(View view) {
        // ButterKnife routes clicks from the three ids listed above to this method.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_lx:
                /**
                 * 路线导航
                 */
                routeNavigationDialog = new RouteNavigationDialog(DistributionMapActivity.this);
                // Passes the selected spot's coordinates as strings, for example 31.23 becomes
                // "31.23", together with its current address.
                routeNavigationDialog.showDialog("" + latitude, "" + longitude, address);
                break;
            // Posts straight away without a service check. The selected name fills both name
            // fields and dataBean supplies the hours, so a served reply must have set dataBean
            // first. The intent's class, type and city extras are forwarded.
            case R.id.tv_ok://确认
                //获取取还车类型和时间，以及门店信息发送给主页面
                EventBus.getDefault().post(new EventMarker("", name, name, "0", 0d, longitude, latitude, 0, fetchServiceTime, dataBean.getStartTime(), dataBean.getEndTime(), "2", getIntent().getStringExtra("class"), getIntent().getStringExtra("type"), getIntent().getStringExtra("city"), "0", "", ""));
                finish();
                break;
        }
    }

    /**
     * 当activity被杀死状态
     **/
    @Override
    protected void onDestroy() {
        // Cancels only the request held in subscription, then releases the map view and the
        // geocoder.
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        //在Activity执行onDestroy时执行mMapView.onDestroy()
        bmapView.onDestroy();
        mCoder.destroy();
    }

    /**
     * 设备当前状态栏
     **/
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        // With dark true it sets dark status-bar icons plus fullscreen layout.
        // setSystemUiVisibility replaces the flags rather than adding to them, so this drops the
        // LAYOUT_STABLE flag that titleTrans set earlier.
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Returns half the default display's height in pixels, for example 2400 gives 1200.
     */
    public static int getScreenHeight(Context context) {
        WindowManager systemService = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        systemService.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels / 2;
    }


    /**
     * Highlights one point: the marker at index gets the selected distribution icon, every other
     * marker the unselected one, and the bean flags match. Indices in mMarker and
     * isDistributioncircleMapBeans must line up, which holds because initOverlay builds the
     * markers in list order.
     */
    private void set(int index) {
        Log.e("---------------", index + "--set");
        for (int i = 0; i < isDistributioncircleMapBeans.size(); i++) {
            if (i == index) {
                //切换新的图标
                mMarker.get(i).setIcon(getView("2",
                        "1", ""));
            } else {
                //切换新的图标
                mMarker.get(i).setIcon(getView("2",
                        "2", ""));
            }
            isDistributioncircleMapBeans.get(i).setType(false);
        }
        isDistributioncircleMapBeans.get(index).setType(true);
        // Refreshes the list so rows reflect the new type flags.
        mapAddressPsqAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onResume() {
        // Logs a page view through BurialPointUtils and asks for location permission on every
        // resume, so each resume can start a new location request.
        super.onResume();
        BurialPointUtils.fyCarPageView("0069", this);
        getPermission();
    }

    /*******************************************************************************************************************
     * 与 权限相关
     ******************************************************************************************************************/
    private void getPermission() {
        // 获取权限：定位
        //判断有没有权限
        RxPermissions.getInstance(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(permissions -> {
                    // Only a grant of the requested location permissions starts location; a denial
                    // is just logged, and the route labels are never filled.
                    if (permissions) {
                        Log.i("permissions", "获取成功");
                        initLocationOption();
                    } else {
                        // Oups permission denied
                        Log.i("permissions", "获取失败");
                    }
                });

    }

    /**
     * @Describe 请求定位服务
     */
    private void initLocationOption() {
        // Privacy consent is set before the client is constructed; an exception from the
        // constructor is only printed.
        LocationClient.setAgreePrivacy(true);
        try {
            locationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //声明 LocationClientOption 对象
        LocationClientOption locationClientOptions = new LocationClientOption();
        MyLocationListener locationListener = new MyLocationListener();
        //注册监听函数
        locationClient.registerLocationListener(locationListener);
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        locationClientOptions.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //可选，设置定位类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        locationClientOptions.setCoorType("bd09ll");

        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        locationClientOptions.setScanSpan(0);

        // Address and POI data are requested, but the listener reads only latitude and longitude.
        locationClientOptions.setIsNeedAddress(true);
        locationClientOptions.setIsNeedLocationDescribe(true);
        locationClientOptions.setNeedDeviceDirect(false);//true，此时定位结果包含手机机头的方向
        locationClientOptions.setLocationNotify(false);
        //设置是否在stop的时候杀死定位进程，true为不杀死
        locationClientOptions.setIgnoreKillProcess(true);
        locationClientOptions.setIsNeedLocationDescribe(true);//LocationDescribe里存放地址语义化描述
        locationClientOptions.setIsNeedLocationPoiList(true);//定位后返回 POI 信息
        locationClientOptions.SetIgnoreCacheException(false);
        locationClientOptions.setOpenGps(true);
        locationClientOptions.setIsNeedAltitude(false);//不需要海拔信息

        //需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用
        //设置locationClientOption
        locationClient.setLocOption(locationClientOptions);

        //开始定位
        locationClient.start();
    }


    /**
     * Listener for a single fix. The first fix stores the device coordinates; each callback then
     * pairs them with the selected spot, starts a driving search and stops the client.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // isFirst is never reset, so fixes after later resumes do not move m_latitude or
            // m_longitude, and the route keeps starting from the first fix.
            if (isFirst) {
                Log.e("location", bdLocation.getAdCode() + "");
                m_latitude = bdLocation.getLatitude();
                m_longitude = bdLocation.getLongitude();
                isFirst = false;
            }
            currentLocation = new LatLng(m_latitude, m_longitude);
            // Uses the selected spot as it is at callback time, which may already reflect a drag
            // or a snapped POI.
            targetLocation = new LatLng(latitude, longitude);

            if (targetLocation != null) {
                searchDrivingRoute();
            }
            // Stopping after one callback matches the scan span of 0; the next resume creates a
            // new client.
            locationClient.stop();//停止定位
        }
    }

    /**
     ****************************************************************************************************
     * 描述：地址圈
     *
     ****************************************************************************************************
     */
    //fyact，地址圈
    private void getAddressQuanZ(String times11, String times22, String placeName, double longitude, double latitude, String city) {
        // Builds the same body as getAddressQuan but with the given place's coordinates and city.
        // For example, a point at 30.2, 120.1 for type "get" sends pickupLatitude "30.2" and
        // pickupLongitude "120.1" with the return fields at "0". The reply decides whether the
        // point is returned to the caller.
        Map<String, String> map = new HashMap<>();
        map.put("sources", "0");
        map.put("cityName", city);
        map.put("flag", "0");
        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").equals("get")) {
                map.put("flag", "1");
            } else {
                map.put("flag", "0");
            }
        }
        map.put("channel", "fyrentcar");
        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").equals("get")) {
                map.put("pickupLongitude", "" + longitude);
                map.put("pickupLatitude", "" + latitude);
                map.put("returnLongitude", "0");
                map.put("returnLatitude", "0");
            } else {
                map.put("pickupLongitude", "0");
                map.put("pickupLatitude", "0");
                map.put("returnLongitude", "" + longitude);
                map.put("returnLatitude", "" + latitude);
            }
        }
        map.put("pickupTime", times11 + ":00");
        map.put("returnTime", times22 + ":00");

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));

        // Overwrites subscription, so onDestroy cancels this request rather than the list request.
        subscription = ApiManager.getInstence().getDailyService(DistributionMapActivity.this)
                .isDistributioncircleV3(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsDistributioncircleV3Bean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("-----e", e.toString());
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                String string = body.string();
                                Log.e("debug00", string);
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsDistributioncircleV3Bean response) {
                        Log.e("-----e", new Gson().toJson(response));
                        // Other reply codes end silently, and the activity stays open.
                        if ("200".equals(response.getCode())) {
                            boolean distribution = response.getData().isDistribution();//可以服务
                            boolean distantOpen = response.getData().isDistantOpen();// true可以还车异地
                            // Not served shows a dialog. Served with swSattus false posts and
                            // finishes. With swSattus true it posts if distantOpen is set, or if
                            // the intent's getCity equals city, and otherwise shows a dialog.
                            if (distribution) {//可以服务
                                if (getIntent().getBooleanExtra("swSattus", false)) {//只能返回取车
                                    //判断是否支持异地还车
                                    if (distantOpen) {//支持异地还车
                                        // placeName fills both name fields and the reply's own
                                        // hours are used. The city argument replaces the intent's
                                        // city extra sent by the tv_ok path.
                                        EventBus.getDefault().post(new EventMarker("", placeName, placeName, "0", 0d, longitude, latitude, 0, fetchServiceTime, response.getData().getStartTime(), response.getData().getEndTime(), "2", getIntent().getStringExtra("class"), getIntent().getStringExtra("type"), city, "0", "", ""));
                                        finish();
                                    } else {//不支持异地还车
                                        //之前订单所选地址与现在所选地址城市是否一致
                                        if (getIntent().getStringExtra("getCity") != null && getIntent().getStringExtra("getCity").equals(city)) {
                                            EventBus.getDefault().post(new EventMarker("", placeName, placeName, "0", 0d, longitude, latitude, 0, fetchServiceTime, response.getData().getStartTime(), response.getData().getEndTime(), "2", getIntent().getStringExtra("class"), getIntent().getStringExtra("type"), city, "0", "", ""));
                                            finish();
                                        } else {
                                            // Reached when the getCity extra is null or differs
                                            // from city, for example 杭州 against 上海; the dialog's
                                            // click listener is empty and the activity stays open.
                                            DialogUtil.showOneBtnHaveTitleDialog(DistributionMapActivity.this, "温馨提示", "当前城市暂未开通异地还车！", "朕知道了", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                }
                                            });
                                        }
                                    }
                                } else {
                                    EventBus.getDefault().post(new EventMarker("", placeName, placeName, "0", 0d, longitude, latitude, 0, fetchServiceTime, response.getData().getStartTime(), response.getData().getEndTime(), "2", getIntent().getStringExtra("class"), getIntent().getStringExtra("type"), city, "0", "", ""));
                                    finish();
                                }
                            } else {
                                // Unserved point: the dialog is the only effect, and the user can
                                // pick another point.
                                DialogUtil.showOneBtnHaveTitleDialog(DistributionMapActivity.this, "温馨提示", "抱歉，当前地点未在服务范围内，请尝试其他地点", "朕知道了", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                            }
                        }
                    }
                });

    }

    /**
     ****************************************************************************************************
     * 描述：地理编码
     *
     *
     ****************************************************************************************************
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    /**
     ****************************************************************************************************
     * 描述：路线规划
     *
     *
     ****************************************************************************************************
     */

    // 初始化路线规划查询
    private void initRoutePlan() {
        // Creates the one search object that searchDrivingRoute reuses; only driving results are
        // handled and the other route kinds are ignored.
        mRoutePlanSearch = RoutePlanSearch.newInstance();
        mRoutePlanSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                handleDrivingRouteResult(drivingRouteResult);
            }

            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
                // 步行路线规划不处理
            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
                // 公交线路规划不处理
            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
                // 公交线路规划不处理
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
                // 室内路线规划不处理
            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
                // 骑行路线规划不处理
            }
        });
    }

    // 查询驾车路线
    private void searchDrivingRoute() {
        // Both endpoints are required; before the first location fix currentLocation is null and
        // only a log is written.
        if (currentLocation != null && targetLocation != null) {
            PlanNode from = PlanNode.withLocation(currentLocation);
            PlanNode to = PlanNode.withLocation(targetLocation);
            // ROUTE_PATH and ECAR_TIME_FIRST are passed to the SDK as given; the result arrives in
            // the listener set up in initRoutePlan.
            DrivingRoutePlanOption drivingRoutePlanOption = new DrivingRoutePlanOption()
                    .from(from)
                    .to(to)
                    .trafficPolicy(DrivingRoutePlanOption.DrivingTrafficPolicy.ROUTE_PATH)
                    .policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_TIME_FIRST); // 时间优先
            mRoutePlanSearch.drivingSearch(drivingRoutePlanOption);
        } else {
            Log.e("Route", "位置信息不完整");
        }
    }

    // 处理驾车路线结果
    private void handleDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        // Only the first route line is shown. Errors and empty results only log and leave the
        // labels unchanged, which may still read "--" after a drag.
        if (drivingRouteResult != null && drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            if (drivingRouteResult.getRouteLines() != null && !drivingRouteResult.getRouteLines().isEmpty()) {
                DrivingRouteLine route = drivingRouteResult.getRouteLines().get(0);
                int distance = route.getDistance(); // 距离，单位米
                int duration = route.getDuration(); // 时间，单位秒

                String formattedDistance = formatDistance(distance);
                String formattedTime = formatTime(duration);
                tv_sj.setText(formattedTime);
                tv_mi.setText(formattedDistance);
                Log.d("Route", "驾车距离: " + formattedDistance + ", 预计时间: " + formattedTime);
            } else {
                Log.e("Route", "未找到路线");
            }
        } else {
            Log.e("Route", "路线规划失败: " + (drivingRouteResult != null ? drivingRouteResult.error : "null"));
        }
    }

    // 格式化距离
    private String formatDistance(int distanceInMeters) {
        // Below 1000 m it shows whole metres, so 850 gives "850米". From 1000 m it shows kilometres
        // to one decimal with the default locale's separator, so 12340 gives "12.3公里" and 1000
        // gives "1.0公里".
        if (distanceInMeters < 1000) {
            return distanceInMeters + "米";
        } else {
            return String.format("%.1f公里", distanceInMeters / 1000.0);
        }
    }

    // 格式化时间
    private String formatTime(int durationInSeconds) {
        // Seconds are truncated to whole minutes and raised to at least 1, so 45 gives "1分钟". From
        // 60 minutes hours are split off: 3600 gives "1小时" and 5430 (90 minutes) gives "1小时30分钟".
        int minutes = durationInSeconds / 60;
        if (minutes == 0) {
            minutes = 1; // 如果不足1分钟，至少显示1分钟
        }
        if (minutes < 60) {
            return minutes + "分钟";
        } else {
            int hours = minutes / 60;
            int remainingMinutes = minutes % 60;
            if (remainingMinutes == 0) {
                return hours + "小时";
            } else {
                return hours + "小时" + remainingMinutes + "分钟";
            }
        }
    }


    /**
     * Parses the text with DateFormatUtils.str2Long and prints month-day hour:minute in 24-hour
     * form in the default time zone. Null, empty input or any exception gives an empty string.
     */
    public static String toMonthDayHourMinute(String dateString) {
        if (dateString == null || dateString.isEmpty()) {
            return "";
        }

        try {
            SimpleDateFormat outputFormat = new SimpleDateFormat("MM-dd HH:mm");
            long longTime = DateFormatUtils.str2Long(dateString, true);
            return outputFormat.format(new Date(longTime));
        } catch (Exception e) {
            return "";
        }
    }

}
