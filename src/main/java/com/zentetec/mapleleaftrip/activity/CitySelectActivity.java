/*
 * Lets the user choose a city and hands it back to the caller through setResult, using the
 * incoming "type" extra as the result code. onStart picks the list from type: either the general
 * city list, or a return-city list fetched with the pickup and located city names. Tapping a grid
 * item returns its name and id; for returns, only cities whose isDistantOpen is "1" are accepted.
 * The header shows the located city, which can be refreshed through Baidu location after a
 * permission prompt. Tapping the header returns that name with an empty id. The latest request's
 * Subscription is cancelled in onDestroy.
 */
package com.zentetec.mapleleaftrip.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.CityAdapter;
import com.zentetec.mapleleaftrip.adapter.EasyAdapter;
import com.zentetec.mapleleaftrip.adapter.SortAdapter;
import com.zentetec.mapleleaftrip.model.City;
import com.zentetec.mapleleaftrip.model.SortModel;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.PinyinComparator;
import com.zentetec.mapleleaftrip.utils.PinyinUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.ClearEditText;
import com.zentetec.mapleleaftrip.views.TitleItemDecoration;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.xp.wavesidebar.WaveSideBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CitySelectActivity extends BaseActivity {
    private List<SortModel> mDateList;
    private ClearEditText mClearEditText;
    private TitleItemDecoration mDecoration;
    private PinyinComparator mComparator;
    private SortAdapter mAdapter;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.sideBar)
    WaveSideBar mSideBar;

    private LinearLayoutManager manager;

    @BindView(R.id.tv_city_location)
    TextView tvCity;
    @BindView(R.id.gv_city)
    protected GridView gvCity;
    private CityAdapter adapter;
    private List<City.DataBean> mListDate = new ArrayList<>();
    private List<Integer> selectPosition = new ArrayList<>();
    /**
     * Copied from the "type" extra in onCreate, defaulting to -1; it decides both which list
     * onStart loads and which rules the click handlers apply.
     */
    int type;

    public static final int SELECT_CITY_CODE = 300;//选择城市码值
    public static final int SELECT_RETURN_CITY_CODE = 301;//还车城市
    /**
     * SELECT_GET_CITY_CODE has the same value as SELECT_CITY_CODE, so a pickup request follows
     * every SELECT_CITY_CODE branch.
     */
    public static final int SELECT_GET_CITY_CODE = 300;//取车城市

    @OnClick(R.id.btn_back)
    public void back(View view) {
        finish();
    }

    /**
     * Holds only the most recent request; each onStart call replaces it with a new one.
     */
    private Subscription subscription;

    private LocationClient locationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_select);
        WindowUtils.DarkTitle(this);
        ButterKnife.bind(this);
        // Read before the grid listener can fire, since the click handler branches on it; any type
        // other than 300 or 301 loads no list in onStart.
        type = getIntent().getIntExtra("type", -1);
        // Starts the header with the caller's city name; it stays as passed unless a location fix
        // arrives later.
        tvCity.setText(getIntent().getStringExtra("city"));
        // The adapter shares mListDate, so the network callbacks only refill that list and notify
        // the adapter rather than building a new one.
        adapter = new CityAdapter(this, mListDate);
        gvCity.setAdapter(adapter);
        gvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Return requests go through the distant-return check; any other type returns the
                // tapped city straight away.
                if (type == SELECT_RETURN_CITY_CODE) {
                    //还车城市
                    if (mListDate.get(position).getIsDistantOpen() == null || mListDate.get(position).getIsDistantOpen().equals("")) {
                        ToastUtil.showToast("当前城市暂未开通异地还车");
                        // Tracking is called before each early return as well as at the end, so
                        // every tap is recorded whatever the outcome.
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                        return;
                    }

                    // The two checks keep equals off a null value: null or empty is rejected
                    // first, then anything other than "1" is rejected. So "0" shows the same
                    // toast, and "1" falls through to return the city.
                    if (!mListDate.get(position).getIsDistantOpen().equals("1")) {
                        ToastUtil.showToast("当前城市暂未开通异地还车");
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                        return;
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("city", mListDate.get(position).getCityName());
                intent.putExtra("city_id", mListDate.get(position).getId());
                // The result code is the requested type itself, so the caller tells pickup from
                // return by resultCode; city_id carries the list item's id.
                setResult(getIntent().getIntExtra("type", -1), intent);
                finish();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on each return to the foreground, so the list is fetched again each time
        // the screen becomes visible.
        switch (type) {
            case SELECT_CITY_CODE:
                getCities();
                break;
            case SELECT_RETURN_CITY_CODE:
                getBackCities();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops the callbacks from touching the adapter and views after the activity
        // is gone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private void getCities() {
        // The all-cities request sends an empty parameter map.
        HashMap<String, String> map = new HashMap<>();
        // Network work runs on the io scheduler and results arrive on the main thread, which the
        // adapter update in onNext needs.
        subscription = ApiManager.getInstence().getDailyService(this).getCity(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<City>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only HTTP errors are logged, with the response's error body; other failures,
                // such as a lost connection, end here with nothing shown to the user.
                if (e instanceof retrofit2.adapter.rxjava.HttpException) {
                    ResponseBody body = ((retrofit2.adapter.rxjava.HttpException) e).response().errorBody();
                    try {
                        Log.e("debug00", body.string());
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onNext(City city) {
                // Only a response code of "0000" replaces the grid contents; any other code leaves
                // the old list in place and shows the server's message.
                if ("0000".equals(city.getCode())) {
                    // Clearing first keeps a refetch from onStart from appending a second copy of
                    // the same cities.
                    mListDate.clear();
                    mListDate.addAll(city.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(city.getMessage());
                }
            }
        });
    }

    /**
     * Set from the return-city response and read when the located city is tapped; it starts empty,
     * so the "1" check there is false until a response arrives.
     */
    String locationIsOpen = "";

    private void getBackCities() {
        String getCity = getIntent().getStringExtra("getCity");
        // The pickup-city extra may carry the status text "定位失败" (location failed) or "定位中"
        // (locating) instead of a city; both are sent as an empty name.
        if ("定位失败".equals(getIntent().getStringExtra("getCity")) || "定位中".equals(getIntent().getStringExtra("getCity"))) {
            getCity = "";
        } else {
            getCity = getIntent().getStringExtra("getCity");
        }

        // A missing located city is sent as an empty string rather than null.
        String locationCity = getIntent().getStringExtra("city") == null ? "" : getIntent().getStringExtra("city");
        Map<String, String> map = new HashMap<>();
        map.put("cityname", getCity);
        map.put("locatonCity", locationCity);
        Log.i("nyx", "-----" + map.toString());
        subscription = ApiManager.getInstence().getDailyService(this).getBackCity(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<City>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof retrofit2.adapter.rxjava.HttpException) {
                    ResponseBody body = ((retrofit2.adapter.rxjava.HttpException) e).response().errorBody();
                    try {
                        Log.e("debug00", body.string());
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onNext(City city) {
                if ("0000".equals(city.getCode())) {
                    // Stored before the list refresh, so a later tap on the located city sees the
                    // server's answer for it.
                    locationIsOpen = city.getLocationIsOpen();
                    mListDate.clear();
                    mListDate.addAll(city.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(city.getMessage());
                }
            }
        });
    }

    private void initViews() {
        mComparator = new PinyinComparator();

        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                int position = mAdapter.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        //初始化数据
        mDateList = filledData(getResources().getStringArray(R.array.city));
        // 根据a-z进行排序源数据
        Collections.sort(mDateList, mComparator);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new SortAdapter(this, mDateList, selectPosition, "");
        mAdapter.setSelectMode(EasyAdapter.SelectMode.SINGLE_SELECT);
        mAdapter.setMaxSelectedCount(mDateList.size());
        mAdapter.setOnItemSingleSelectListener(new EasyAdapter.OnItemSingleSelectListener() {
            @Override
            public void onSelected(int position, boolean isItemSelected) {
                Intent intent = new Intent();
                intent.putExtra("city", mDateList.get(position).getName());
                setResult(getIntent().getIntExtra("type", -1), intent);
                finish();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mDecoration = new TitleItemDecoration(this, mDateList);
    }


    private List<SortModel> filledData(String[] date) {
        List<SortModel> mSortList = new ArrayList<>();

        for (int i = 0; i < date.length; i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(date[i]);
            //汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(date[i]);
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                sortModel.setLetters(sortString.toUpperCase());
            } else {
                sortModel.setLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;

    }

    private void filterData(String filterStr) {
        List<SortModel> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = filledData(getResources().getStringArray(R.array.date));
        } else {
            filterDateList.clear();
            for (SortModel sortModel : mDateList) {
                String name = sortModel.getName();
                if (name.indexOf(filterStr.toString()) != -1 || PinyinUtils.getFirstSpell(name).startsWith(filterStr.toString())
                        //不区分大小写
                        || PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, mComparator);
        mDateList.clear();
        mDateList.addAll(filterDateList);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_city_location})
    public void selectLocationCity(View view) {
        // An empty header means no located city is known, so the tap is ignored.
        if ("".equals(tvCity.getText().toString())) {
            return;
        }

        switch (type) {
            case SELECT_CITY_CODE:

                Intent intent = new Intent();
                intent.putExtra("city", tvCity.getText().toString());
                // The located city is only a name, so city_id is returned empty; callers get an id
                // only from grid picks.
                intent.putExtra("city_id", "");
                setResult(getIntent().getIntExtra("type", -1), intent);
                finish();

                break;
            case SELECT_RETURN_CITY_CODE:
                // Accepted when the pickup city extra equals the caller's city extra, or when the
                // server reported locationIsOpen as "1". For example, pickup "A" with city "A"
                // passes even while locationIsOpen is still empty. Both sides of the comparison
                // are the original extras, not the header text, which a later location fix may
                // have changed.
                if (getIntent().getStringExtra("getCity").equals(getIntent().getStringExtra("city")) || locationIsOpen.equals("1")) {
                    Intent intent1 = new Intent();
                    intent1.putExtra("city", tvCity.getText().toString());
                    intent1.putExtra("city_id", "");
                    setResult(getIntent().getIntExtra("type", -1), intent1);
                    finish();
                } else {
                    ToastUtil.showToast("当前城市暂未开通异地还车");
                }

                break;
        }
    }

    @OnClick({R.id.tv_reset_location})
    public void resetLocation(View view) {
        // Requests coarse and fine location together; the single Boolean is true only when both
        // are granted, and only then does location start.
        RxPermissions.getInstance(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            Log.i("permissions", "获取成功");
                            initLocationOption();

                        } else {
                            Log.i("permissions", "获取失败");
                        }
                    }
                });
    }


    /**
     * Runs when the Baidu client delivers a fix; only the city name is used, to update the header.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            double latitude = bdLocation.getLatitude();    //获取纬度信息
            double longitude = bdLocation.getLongitude();    //获取经度信息
            float radius = bdLocation.getRadius();    //获取定位精度
            String coorType = bdLocation.getCoorType();
            //获取经纬度坐标类型
            int errorCode = bdLocation.getLocType();
            //获取定位类型、定位错误返回码
            // 伊犁哈萨克自治州显示为伊宁，其余城市去掉“市”字
            if ("伊犁哈萨克自治州".equals(bdLocation.getCity())) {
                tvCity.setText("伊宁");
            } else if (bdLocation.getCity() != null) {
                // replace removes every 市 character, not just a trailing one, so "苏州市" becomes
                // "苏州"; a null city leaves the header as it was.
                tvCity.setText(bdLocation.getCity().replace("市", ""));
            }
        }
    }

    private void initLocationOption() {
        // Privacy consent is given before the client is built; the constructor may throw, which is
        // why it sits in a try.
        LocationClient.setAgreePrivacy(true);
        try {
            locationClient = new LocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each tap on reset builds a fresh client and listener.
        MyLocationListener myLocationListener = new MyLocationListener();
        //注册监听函数
        locationClient.registerLocationListener(myLocationListener);

        // The options request a high-accuracy fix in bd09ll coordinates with GPS on and address
        // data included; the address data matters because onReceiveLocation reads getCity.
        LocationClientOption option = new LocationClientOption();
        //设置定位模式：高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置返回经纬度坐标类型：百度经纬度坐标
        option.setCoorType("bd09ll");
        //间隔为0，仅定位一次
        option.setScanSpan(0);
        //需要地址信息
        option.setIsNeedAddress(true);
        //需要位置描述
        option.setIsNeedLocationDescribe(true);
        //不需要设备方向
        option.setNeedDeviceDirect(false);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);
        //stop时不杀死定位服务进程
        option.setIgnoreKillProcess(true);
        //需要位置描述
        option.setIsNeedLocationDescribe(true);
        //需要周边POI列表
        option.setIsNeedLocationPoiList(true);
        //收集Crash信息
        option.SetIgnoreCacheException(false);
        //使用gps
        option.setOpenGps(true);
        //不需要海拔信息
        option.setIsNeedAltitude(false);
        //设置定位参数
        locationClient.setLocOption(option);
        //启动定位
        locationClient.start();
    }
}
