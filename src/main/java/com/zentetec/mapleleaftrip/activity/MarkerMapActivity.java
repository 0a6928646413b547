/*
 * Shows shops for a city as markers on a map, with a vertical pager of shop cards kept in step
 * with them. onCreate centres the map on the coordinates from the intent, and when the map has
 * loaded getMaker asks the server for shops by city name and position. A successful reply refills
 * dataBeanList, sets a new pager adapter and calls initOverlay, which draws one marker per shop
 * and highlights the first. Paging and marker taps keep the highlighted marker and the current
 * page matched through set. Dragging the map starts reverse geocoding, whose result calls getMaker
 * again, and picking a city in CitySelectNewActivity does the same with zeroed coordinates;
 * mMarker, dataBeanList and the request map are reused across every refresh.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.animation.Transformation;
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
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.MarkerMapAdapter;
import com.zentetec.mapleleaftrip.model.MakerMapBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.VerticalViewPager;
import com.zentetec.mapleleaftrip.views.ZoomOutPageTransformer;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 地图主页
 */
public class MarkerMapActivity extends BaseActivity implements OnGetGeoCoderResultListener {
    /**
     * Shown at the start of each getMaker request; dismissed in onError, in each branch that shows
     * no shops, or at the end of initOverlay on success.
     */
    Loadingdialog loadingdialog;
    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.viewPager)
    VerticalViewPager viewPager;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;

    @BindView(R.id.rl_search_in_s)
    RelativeLayout rl_search_in_s;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_yidi)
    TextView tv_yidi;
    /**
     * Start from the intent extras (0 when an extra is absent) and then track the map centre after
     * each finished move, so onMapStatusChangeFinish can skip reverse geocoding when the centre
     * has not changed.
     */
    private double latitude, longitude;
    //城市选择的请求码
    public static final int GET_CAR_RESULT_SEARCH_TO_DP = 1033;
    public static final int GET_CAR_RESULT_SEARCH_TO_DP_RETURN = 1097;
    //百度地图操作
    private BaiduMap mBaiduMap;
    Bundle mBundle;
    /**
     * Shop markers in the same order as dataBeanList, so index i names the same shop in both lists
     * and on pager page i; each marker's extra "id" stores that index.
     */
    private List<Marker> mMarker = new ArrayList<>();
    MarkerOptions markerOptionsF;
    /**
     * Pixel position of the map target at the moment the centre pin was made; the pin is fixed
     * there and the bounce animation starts from it.
     */
    private Point mScreenCenterPoint;
    /**
     * Centre pin that stays at a fixed screen point while the map moves under it. While it is
     * null, onMapStatusChangeFinish returns early, so no reverse geocoding happens.
     */
    private Marker mMarkerF;
    private MakerMapBean makerMapBean;
    private Subscription subscription;
    /**
     * Public and static, so the value outlives this activity instance; set from the intent, the
     * city picker and reverse geocoding.
     */
    public static String mCity = "";

    public static String getCity = "";
    /**
     * Read from the intent; when true, a reply whose isDistantOpen is "0" shows a message instead
     * of shops. Also passed on to the city picker.
     */
    private boolean swSattus;  //是否开启异地*
    int markerIndex = 0;

    private GeoCoder mCoder;
    /**
     * One parameter map shared by every getMaker call. Each caller writes cityName, longitude and
     * latitude before sending, so no value from an earlier request is left in it.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Built once with the activity instance and reused each time the centre pin is added again.
     */
    private BitmapDescriptor bitmapC = BitmapDescriptorFactory.fromResource(R.drawable.this_adress);
    List<OverlayOptions> optionsList;
    /**
     * The same list object is handed to the adapter and to initOverlay; each successful reply
     * clears and refills it in place.
     */
    private List<MakerMapBean.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marker_map);
        WindowUtils.DarkTitle(MarkerMapActivity.this);
        // Binding has to follow setContentView so the bound views exist; every use of bmapView and
        // the other bound fields below depends on it.
        ButterKnife.bind(MarkerMapActivity.this);
        //地图数据init
        mCoder = GeoCoder.newInstance();
        mBaiduMap = bmapView.getMap();
        // 去掉默认缩放控件===图
        View child = bmapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // 去掉默认缩放控件===比例尺
        bmapView.showScaleControl(false);
        // 去掉默认缩放控件===按钮
        bmapView.showZoomControls(false);

        loadingdialog = new Loadingdialog(MarkerMapActivity.this, R.style.loading_dialog);
        //获取latitude 和 logtitude
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        swSattus = getIntent().getBooleanExtra("swSattus", false);
        //设置可移动和缩小的程度
        mBaiduMap.setMaxAndMinZoomLevel(18.0F, 6.0F);
        // 经度 维度
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
        //定位
        mBaiduMap.animateMapStatus(u);
        // The page listener must be in place before the first reply sets an adapter, so page
        // changes can restyle markers from the start.
        initVP();
        MapStatusUpdate uZ = MapStatusUpdateFactory.zoomBy(2);
        mBaiduMap.animateMapStatus(uZ);
        // onMapLoaded reads this text back as the cityName for the first request.
        tv_city.setText(getIntent().getStringExtra("city"));
        mCity = getIntent().getStringExtra("city");
        //todo 逆地址解析
        mCoder.setOnGetGeoCodeResultListener(MarkerMapActivity.this);
        //地图加载完成后按当前城市和位置请求门店
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                map.put("cityName", tv_city.getText().toString());
                map.put("longitude", longitude);
                map.put("latitude", latitude);
                getMaker(map, 0);
            }
        });
        tv_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent2 = new Intent(MarkerMapActivity.this, CitySelectNewActivity.class);
                // The picker gets the locationCity and getCity extras plus swSattus unchanged.
                mIntent2.putExtra("city", getIntent().getStringExtra("locationCity"));
                mIntent2.putExtra("getCity", getIntent().getStringExtra("getCity"));
                mIntent2.putExtra("swSattus", swSattus);
                //取车传 300，其他传 301
                if (getIntent().getStringExtra("type").equals("get")) {
                    mIntent2.putExtra("type", 300);
                } else {
                    mIntent2.putExtra("type", 301);
                }
                startActivityForResult(mIntent2, GET_CAR_RESULT_SEARCH_TO_DP);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //地图手势移动结束后重新解析位置
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Any move that finishes before the centre pin exists starts no reverse geocoding.
                if (mMarkerF == null) {
                    return;
                }
                // Exact comparison of doubles, so even a tiny shift of the centre counts as a move
                // and updates the stored coordinates.
                if (!(latitude == mapStatus.target.latitude && longitude == mapStatus.target.longitude)) {
                    latitude = mapStatus.target.latitude;
                    longitude = mapStatus.target.longitude;
                    LatLng latLng = mapStatus.target;
                    //反地理编码请求进行转换
                    mCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng).newVersion(1).radius(500));
                }
            }
        });
        //点击返回
        rl_search_in_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 设置地图覆盖物marker
     *
     * @param l       对象数据
     * @param mIndext 当前的mIndext 为 0 --- 初始定位 1---搜索城市
     */
    public void initOverlay(List<MakerMapBean.DataBean> l, int mIndext) {
        //先清除地图上的所有覆盖物
        for (int i = 0; i < mMarker.size(); i++) {
            mMarker.get(i).remove();
        }
        mMarker.clear();
        // The old centre pin is removed too; it is added again below only when mIndext is 0.
        if (mMarkerF != null) {
            mMarkerF.remove();
        }
        optionsList = new ArrayList<>();
        for (int i = 0; i < l.size(); i++) {
            //当前的覆盖物id标识
            mBundle = new Bundle();
            mBundle.putInt("id", i);
            String shopType = l.get(i).getShopType();
            BitmapDescriptor bitmap;
            // The first shop gets the selected icon to match page 0 of the newly set adapter;
            // every other shop gets the unselected one.
            if (i == 0) {
                //1--选中
                bitmap = getView(shopType, "1", "");
            } else {
                bitmap = getView(shopType, "2", "");
            }
            MarkerOptions option = new MarkerOptions().extraInfo(mBundle)
                    .position(new LatLng(Double.valueOf(l.get(i).getLatitude()), l.get(i).getLongitude()))
                    .icon(bitmap);
            Marker m = (Marker) mBaiduMap.addOverlay(option);
            mMarker.add(m);
        }
        // Mode 0 (first load or after a drag) keeps the camera still and pins the centre marker at
        // the current target's screen point. Mode 1 (city picked) instead animates the camera to
        // the first shop.
        if (mIndext == 0) {
            if (mBaiduMap.getMapStatus() != null) {
                LatLng mapTarget = mBaiduMap.getMapStatus().target;
                // Converts the geographic target into the pixel point that fixedScreenPosition
                // below keeps the pin at.
                mScreenCenterPoint = mBaiduMap.getProjection().toScreenLocation(mapTarget);
                markerOptionsF = new MarkerOptions()
                        .position(mapTarget)
                        .icon(bitmapC)
                        .perspective(true)
                        .fixedScreenPosition(mScreenCenterPoint);
                mMarkerF = (Marker) mBaiduMap.addOverlay(markerOptionsF);
            }
        } else if (l != null && l.size() > 0) {
            MapStatusUpdate um = MapStatusUpdateFactory.newLatLng(new LatLng(Double.valueOf(Double.valueOf(l.get(0).getLatitude())), Double.valueOf(Double.valueOf(l.get(0).getLongitude()))));
            //定位
            mBaiduMap.animateMapStatus(um);
        }

        //覆盖物的点击事件
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Taps on the centre pin are ignored; the check compares object identity.
                if (marker != mMarkerF) {
                    Bundle mBundle = marker.getExtraInfo();
                    if (mBundle != null) {
                        //根据id 切换pager并移动地图
                        int index = mBundle.getInt("id");
                        // When index differs from the current page, the pager fires
                        // onPageSelected, which calls set(index) to restyle the markers; the
                        // camera then animates to that shop.
                        viewPager.setCurrentItem(index);
                        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(Double.valueOf(Double.valueOf(l.get(index).getLatitude())), Double.valueOf(Double.valueOf(l.get(index).getLongitude()))));
                        mBaiduMap.animateMapStatus(u);
                    }
                }
                // Returning false reports the click as not consumed.
                return false;
            }
        });
        // Ends the loading dialog that getMaker showed, for the success path.
        loadingdialog.dismiss();
    }


    /**
     * Builds a bounce that moves the pin from the centre point to 100 pixels above it and back in
     * 100 ms, restarting once. Returns null until mScreenCenterPoint has been set by adding a
     * centre pin.
     */
    private Animation getTransformationPoint() {
        if (mScreenCenterPoint != null) {
            Point startPoint = mScreenCenterPoint;
            Point endPoint = new Point(mScreenCenterPoint.x, mScreenCenterPoint.y - 100);
            Transformation animation = new Transformation(startPoint, endPoint, startPoint);
            animation.setDuration(100);
            animation.setRepeatMode(Animation.RepeatMode.RESTART);
            animation.setRepeatCount(1);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart() {

                }

                @Override
                public void onAnimationEnd() {

                }

                @Override
                public void onAnimationCancel() {

                }

                @Override
                public void onAnimationRepeat() {

                }
            });
            return animation;
        } else {
            return null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map view has to receive the activity's pause and resume so it can stop and restart
        // its rendering along with the activity.
        bmapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        bmapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the pending request keeps its callbacks from touching views and the map after
        // the activity is gone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // The map view is destroyed and the map cleared before both fields are nulled.
        bmapView.onDestroy();
        mBaiduMap.clear();
        if (mCoder != null) {
            // Releases the geocoder created in onCreate.
            mCoder.destroy();
        }
        bmapView = null;
        mBaiduMap = null;
    }

    //初始化门店卡片 ViewPager
    private void initVP() {
        // Ten pixels of space between cards.
        viewPager.setPageMargin(10);
        //设置切换动画
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        // Touches anywhere on the container are passed to the pager, so swiping works over the
        // whole area and not only over the pager's own bounds.
        rlLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return viewPager.dispatchTouchEvent(event);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //切换页面时同步点亮对应的marker
                set(position);
                // Logs each page change at error level.
                Log.e("---------------", position + "--onPageSelected");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Loops over dataBeanList and indexes mMarker with the same i, which relies on initOverlay
     * having made exactly one marker per entry. Each call rebuilds every icon: with 5 shops and
     * position 2, marker 2 gets the selected icon and markers 0, 1, 3 and 4 get the unselected
     * one.
     */
    private void set(int position) {
        Log.e("---------------", position + "--set");
        //切换图
        for (int i = 0; i < dataBeanList.size(); i++) {
            // 获取当前的shoptype
            String shopType = dataBeanList.get(i).getShopType();
            if (i == position) {
                mMarker.get(i).setIcon(getView(shopType, "1", ""));
            } else {
                mMarker.get(i).setIcon(getView(shopType, "2", ""));
            }
        }
    }


    /**
     * Inflates a fresh item layout on each call and turns it into a bitmap descriptor. A shopType
     * of "1" picks the store pair of drawables and any other value the distribution pair; an
     * isClick of "1" picks the "yes" image of the pair and anything else the "no" image.
     */
    private BitmapDescriptor getView(String shopType, String isClick, String content) {
        View viewCenter = getLayoutInflater().inflate(R.layout.item_maker_map_view, null);
        //找子view 的控件id,再为他添加数据
        ImageView iv_maker_logo = (ImageView) viewCenter.findViewById(R.id.iv_maker_logo);
        //shopType 为 1 时用门店图标，否则用配送图标
        if (shopType.equals("1")) {
            if (isClick.equals("1")) {
                iv_maker_logo.setImageResource(R.drawable.store_yes);
            } else {
                iv_maker_logo.setImageResource(R.drawable.store_no);
            }
        } else {
            if (isClick.equals("1")) {
                iv_maker_logo.setImageResource(R.drawable.distribution_yes);
            } else {
                iv_maker_logo.setImageResource(R.drawable.distribution_no);
            }
        }
        return BitmapDescriptorFactory.fromView(viewCenter);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both result codes run the same steps: show the chosen city, zero the coordinates and
        // request in mode 1, so the camera moves to the first shop and no centre pin is placed.
        if (requestCode == GET_CAR_RESULT_SEARCH_TO_DP && resultCode == 300) {
            //城市选择
            tv_city.setText(data.getStringExtra("city"));
            mCity = data.getStringExtra("city");
            map.put("cityName", data.getStringExtra("city"));
            map.put("longitude", 0);
            map.put("latitude", 0);
            getMaker(map, 1);
        } else if (requestCode == GET_CAR_RESULT_SEARCH_TO_DP && resultCode == 301) {
            //城市选择  logtitude 和 latitude传 0
            tv_city.setText(data.getStringExtra("city"));
            mCity = data.getStringExtra("city");
            map.put("cityName", data.getStringExtra("city"));
            map.put("longitude", 0);
            map.put("latitude", 0);
            getMaker(map, 1);
        }
    }


    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        //逆地址解析
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Log.e("-------getMaker", "2");
            viewPager.setVisibility(View.GONE);
            tv_yidi.setVisibility(View.VISIBLE);
            tv_yidi.setText("当前城市尚未开通，更多精彩敬请期待～");
            for (int i = 0; i < mMarker.size(); i++) {
                mMarker.get(i).remove();
            }
            return;
        }
        // Every 市 character in the returned city name is removed before the name is shown, stored
        // and sent.
        String city = reverseGeoCodeResult.getAddressDetail().city.replace("市", "");
        tv_city.setText(city);
        mCity = city;
        // An empty name shows the not-open message and puts the 请选择 prompt in place of the city.
        if (city == null || city.equals("")) {
            viewPager.setVisibility(View.GONE);
            tv_yidi.setVisibility(View.VISIBLE);
            Log.e("-------getMaker", "3");
            tv_yidi.setText("当前城市尚未开通，更多精彩敬请期待～");
            tv_city.setText("请选择");
            for (int i = 0; i < mMarker.size(); i++) {
                mMarker.get(i).remove();
            }
        } else {
            // Sends the geocoder's own location rather than the drag target, again in mode 0, so
            // the pin stays fixed and the camera does not move.
            map.put("cityName", city);
            map.put("longitude", reverseGeoCodeResult.getLocation().longitude);
            map.put("latitude", reverseGeoCodeResult.getLocation().latitude);
            getMaker(map, 0);
        }
    }

    /**
     * @param map   进行 当前城市匹配 逻辑
     * @param mMode 获取定位和搜索的区别
     */
    private void getMaker(Map<String, Object> map, int mMode) {
        // Logs the request parameters at error level.
        Log.e("---------------", "-------getMaker" + map.toString());
        loadingdialog.show();
        // The request runs on the IO scheduler and its callbacks run on the main thread, so they
        // can update views directly. The subscription is kept so onDestroy can cancel it.
        subscription = ApiManager.getInstence().getDailyService(MarkerMapActivity.this)
                .ShopByCity(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MakerMapBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            // For HTTP errors the error body is read and logged; any other error
                            // only dismisses the dialog.
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(final MakerMapBean makerMapBean1) {
                        // Shops are shown only when the code equals "0000" and the data list is
                        // non-empty; every other case shows a message and clears the markers.
                        if ("0000".equals(makerMapBean1.getCode())) {
                            if (makerMapBean1.getData() != null && makerMapBean1.getData().size() != 0) {
                                if (swSattus) {
                                    // With swSattus on, an isDistantOpen that is null or anything
                                    // other than "0" counts as open.
                                    if (makerMapBean1.getIsDistantOpen() == null || !makerMapBean1.getIsDistantOpen().equals("0")) {
                                        viewPager.setVisibility(View.VISIBLE);
                                        tv_yidi.setVisibility(View.GONE);
                                        makerMapBean = makerMapBean1;
                                        //每次刷新 都需要清洗数据
                                        dataBeanList.clear();
                                        dataBeanList.addAll(makerMapBean.getData());
                                        //数据填充adapter
                                        MarkerMapAdapter adapter = new MarkerMapAdapter(MarkerMapActivity.this, dataBeanList, getIntent().getStringExtra("type"), getIntent().getStringExtra("class"), tv_city.getText().toString());
                                        viewPager.setAdapter(adapter);
                                        // Setting the offscreen limit to the list size keeps every
                                        // card page alive, not just the ones next to the current
                                        // page.
                                        viewPager.setOffscreenPageLimit(dataBeanList.size());
                                        initOverlay(dataBeanList, mMode);
                                    } else {
                                        // Nothing opens in this branch, so the dialog is dismissed
                                        // here instead of by initOverlay.
                                        loadingdialog.dismiss();
                                        viewPager.setVisibility(View.GONE);
                                        tv_yidi.setText("当前城市暂不支持异地还车，敬请期待～");
                                        tv_yidi.setVisibility(View.VISIBLE);
                                        for (int i = 0; i < mMarker.size(); i++) {
                                            mMarker.get(i).remove();
                                        }
                                        // The centre pin is added when it is missing so that later
                                        // drags pass the null check in onMapStatusChangeFinish and
                                        // can still trigger reverse geocoding.
                                        if (mMarkerF == null) {
                                            if (mBaiduMap.getMapStatus() != null) {
                                                LatLng mapTarget = mBaiduMap.getMapStatus().target;
                                                mScreenCenterPoint = mBaiduMap.getProjection().toScreenLocation(mapTarget);
                                                markerOptionsF = new MarkerOptions()
                                                        .position(mapTarget)
                                                        .icon(bitmapC)
                                                        .perspective(true)
                                                        .fixedScreenPosition(mScreenCenterPoint);
                                                mMarkerF = (Marker) mBaiduMap.addOverlay(markerOptionsF);
                                            }
                                        }
                                    }
                                } else {
                                    // Without swSattus the reply is shown the same way whatever
                                    // isDistantOpen says.
                                    viewPager.setVisibility(View.VISIBLE);
                                    tv_yidi.setVisibility(View.GONE);
                                    makerMapBean = makerMapBean1;
                                    //每次刷新 都需要清洗数据
                                    dataBeanList.clear();
                                    dataBeanList.addAll(makerMapBean.getData());
                                    //数据填充adapter
                                    MarkerMapAdapter adapter = new MarkerMapAdapter(MarkerMapActivity.this, dataBeanList, getIntent().getStringExtra("type"), getIntent().getStringExtra("class"), tv_city.getText().toString());
                                    viewPager.setAdapter(adapter);
                                    viewPager.setOffscreenPageLimit(dataBeanList.size());
                                    initOverlay(dataBeanList, mMode);
                                }
                            } else {
                                // Empty or missing data: hide the pager, show the not-open message
                                // and remove the shop markers.
                                loadingdialog.dismiss();
                                viewPager.setVisibility(View.GONE);
                                tv_yidi.setVisibility(View.VISIBLE);
                                Log.e("-------getMaker", "1");
                                tv_yidi.setText("当前城市尚未开通，更多精彩敬请期待～");
                                for (int i = 0; i < mMarker.size(); i++) {
                                    mMarker.get(i).remove();
                                }
                                // Same reason as above: a centre pin has to exist before dragging
                                // can start a new lookup.
                                if (mMarkerF == null) {
                                    if (mBaiduMap.getMapStatus() != null) {
                                        LatLng mapTarget = mBaiduMap.getMapStatus().target;
                                        mScreenCenterPoint = mBaiduMap.getProjection().toScreenLocation(mapTarget);
                                        markerOptionsF = new MarkerOptions()
                                                .position(mapTarget)
                                                .icon(bitmapC)
                                                .perspective(true)
                                                .fixedScreenPosition(mScreenCenterPoint);
                                        mMarkerF = (Marker) mBaiduMap.addOverlay(markerOptionsF);
                                    }
                                }
                            }
                        } else {
                            // Any code other than "0000" gets the same handling as an empty list,
                            // including adding the centre pin when it is missing.
                            loadingdialog.dismiss();
                            viewPager.setVisibility(View.GONE);
                            tv_yidi.setVisibility(View.VISIBLE);
                            Log.e("-------getMaker", "1");
                            tv_yidi.setText("当前城市尚未开通，更多精彩敬请期待～");
                            for (int i = 0; i < mMarker.size(); i++) {
                                mMarker.get(i).remove();
                            }
                            if (mMarkerF == null) {
                                if (mBaiduMap.getMapStatus() != null) {
                                    LatLng mapTarget = mBaiduMap.getMapStatus().target;
                                    mScreenCenterPoint = mBaiduMap.getProjection().toScreenLocation(mapTarget);
                                    markerOptionsF = new MarkerOptions()
                                            .position(mapTarget)
                                            .icon(bitmapC)
                                            .perspective(true)
                                            .fixedScreenPosition(mScreenCenterPoint);
                                    mMarkerF = (Marker) mBaiduMap.addOverlay(markerOptionsF);
                                }
                            }
                        }
                    }
                });
    }

}
