/*
 * Lets the user choose a pickup or return city from the server's list of open cities, or take the
 * city found by locating the device. onCreate reads "type" and picks the request: getBackCities in
 * return mode, getCities otherwise. Both replies go through CitySubscriber, which replaces
 * allCities and reruns filterData with the current search text. filterData rebuilds showCities,
 * groups them into lettered sections behind an index row, and refreshes the adapter. A tap on a
 * list city or the location row ends with setResult(type, …) carrying "city" and "city_id".
 */
package com.zentetec.mapleleaftrip.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.CityListNewAdapter;
import com.zentetec.mapleleaftrip.model.City;
import com.zentetec.mapleleaftrip.model.CityListBean;
import com.zentetec.mapleleaftrip.model.SortModel;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.PinyinComparator;
import com.zentetec.mapleleaftrip.utils.PinyinUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 选择城市（新）：开通城市按拼音首字母分组，顶部是字母索引，可搜索。
 * "type" 300 取车城市 / 301 还车城市（只能选开通异地还车的城市），结果码就是 type，
 * 结果里带 "city" 和 "city_id"。"city" 为定位城市，"getCity" 为当前取车城市。
 */
public class CitySelectNewActivity extends BaseActivity {

    public static final int SELECT_GET_CITY_CODE = 300;//取车城市
    public static final int SELECT_RETURN_CITY_CODE = 301;//还车城市

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.tv_reset_location)
    TextView tvResetLocation;
    @BindView(R.id.tv_city_location)
    TextView tvCity;
    @BindView(R.id.iv_qc)
    ImageView iv_qc;
    @BindView(R.id.tv_dq_dw_cs)
    TextView tv_dq_dw_cs;

    /**
     * Holds the mode and also serves as the result code. It defaults to pickup when the caller
     * passes no "type".
     */
    int type;
    private Subscription subscription;
    private LocationClient locationClient;
    /** 服务端返回的全部城市 */
    private List<City.DataBean> allCities = new ArrayList<>();
    /** 列表当前显示的城市（搜索时为过滤后的） */
    private List<City.DataBean> showCities = new ArrayList<>();
    /**
     * Rows for the adapter: an optional index row, followed by one section per first letter.
     * filterData clears and refills this same list, then notifies the adapter it was handed to.
     */
    private List<CityListBean> cityListBeans = new ArrayList<>();
    private CityListNewAdapter adapter;
    /** 还车时定位城市是否开通异地还车 */
    String locationIsOpen = "";

    @OnClick(R.id.btn_back)
    public void back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_select_new);
        WindowUtils.DarkTitle(this);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", SELECT_GET_CITY_CODE);
        String locationCity = getIntent().getStringExtra("city");
        // The location row shows the caller's "city" extra as given. A missing extra becomes empty
        // text, which selectLocationCity ignores.
        tvCity.setText(locationCity == null ? "" : locationCity);
        tv_dq_dw_cs.setText("当前定位城市");
        // The clear-search button stays hidden until the search box has text.
        iv_qc.setVisibility(View.GONE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CityListNewAdapter(mRecyclerView, this, cityListBeans);
        adapter.setOnItemClickLitener(new CityListNewAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position, int f) {
                // position selects the section row and f selects the city within that section.
                // Because SortModel carries only the name, the full city record is looked up again
                // by name.
                SortModel sortModel = cityListBeans.get(position).getList().get(f);
                City.DataBean city = findCity(sortModel.getName());
                // A name that matches nothing in showCities is ignored silently.
                if (city != null) {
                    selectCity(city);
                }
            }
        });
        mRecyclerView.setAdapter(adapter);

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                iv_qc.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Every edit refilters with the trimmed text, so leading and trailing spaces never
                // affect matching.
                filterData(s.toString().trim());
            }
        });
        iv_qc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides this button and restores
                // the unfiltered list.
                searchEt.setText("");
            }
        });

        // Return mode uses a separate endpoint that also reports whether the located city allows
        // remote return.
        if (type == SELECT_RETURN_CITY_CODE) {
            getBackCities();
        } else {
            getCities();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels whichever city request is still pending and stops any location client that was
        // started.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    private City.DataBean findCity(String name) {
        // Searches only the cities currently shown and returns the first exact name match. If two
        // cities share a name, the first one wins.
        for (City.DataBean dataBean : showCities) {
            if (dataBean.getCityName() != null && dataBean.getCityName().equals(name)) {
                return dataBean;
            }
        }
        return null;
    }

    /**
     * In return mode, a city is refused only when it is not open for remote return and also
     * differs from the pickup city. For example, a city whose isDistantOpen is "0" but whose name
     * equals "getCity" is still accepted.
     */
    private void selectCity(City.DataBean city) {
        //还车城市只能选开通异地还车的
        if (type == SELECT_RETURN_CITY_CODE && !"1".equals(city.getIsDistantOpen())
                && !city.getCityName().equals(getIntent().getStringExtra("getCity"))) {
            ToastUtil.showToast("当前城市暂未开通异地还车");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("city", city.getCityName());
        intent.putExtra("city_id", city.getId());
        // The result code is the mode itself, 300 or 301, so the caller can tell which field to
        // fill.
        setResult(type, intent);
        finish();
    }

    private void getCities() {
        // The pickup list is requested with no parameters.
        HashMap<String, String> map = new HashMap<>();
        subscription = ApiManager.getInstence().getDailyService(this).getCity(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CitySubscriber());
    }

    private void getBackCities() {
        String getCity = getIntent().getStringExtra("getCity");
        // A missing pickup city, or one of the two location status texts, is sent to the server as
        // an empty pickup city.
        if (getCity == null || "定位失败".equals(getCity) || "定位中".equals(getCity)) {
            getCity = "";
        }
        String locationCity = getIntent().getStringExtra("city") == null ? "" : getIntent().getStringExtra("city");
        Map<String, String> map = new HashMap<>();
        map.put("cityname", getCity);
        // The key is sent exactly as spelled here.
        map.put("locatonCity", locationCity);
        subscription = ApiManager.getInstence().getDailyService(this).getBackCity(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CitySubscriber());
    }

    private class CitySubscriber extends Subscriber<City> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            ToastUtil.showToast("当前网络不可用，请稍后再试");
        }

        @Override
        public void onNext(City city) {
            if ("0000".equals(city.getCode())) {
                // Stored for selectLocationCity's return-mode check. A null flag becomes empty,
                // which counts as not open.
                locationIsOpen = city.getLocationIsOpen() == null ? "" : city.getLocationIsOpen();
                allCities.clear();
                if (city.getData() != null) {
                    allCities.addAll(city.getData());
                }
                // The current search text is reapplied, so a reply that arrives after the user has
                // typed still shows a filtered list.
                filterData(searchEt.getText().toString().trim());
            } else {
                ToastUtil.showToast(city.getMessage());
            }
        }
    }

    /**
     * 按输入过滤（城市名包含输入，或拼音首字母以输入开头，不区分大小写），再按首字母分组
     */
    private void filterData(String filterStr) {
        // showCities is rebuilt from allCities on every call. An empty filter keeps every city.
        showCities.clear();
        for (City.DataBean dataBean : allCities) {
            String name = dataBean.getCityName() == null ? "" : dataBean.getCityName();
            if (TextUtils.isEmpty(filterStr) || name.contains(filterStr)
                    || PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(filterStr.toLowerCase())) {
                showCities.add(dataBean);
            }
        }
        List<SortModel> sortModels = new ArrayList<>();
        for (City.DataBean dataBean : showCities) {
            SortModel sortModel = new SortModel();
            sortModel.setName(dataBean.getCityName());
            String pinyin = PinyinUtils.getPingYin(dataBean.getCityName() == null ? "" : dataBean.getCityName());
            // Each section letter is the first character of the pinyin, upper-cased. Empty pinyin,
            // or a first character outside A–Z, is placed under "#".
            String sortString = pinyin.length() > 0 ? pinyin.substring(0, 1).toUpperCase() : "#";
            sortModel.setLetters(sortString.matches("[A-Z]") ? sortString : "#");
            sortModels.add(sortModel);
        }
        // The grouping loop starts a new section whenever the letter changes, so it relies on this
        // sort placing equal letters next to each other.
        Collections.sort(sortModels, new PinyinComparator());

        cityListBeans.clear();
        List<String> letters = new ArrayList<>();
        CityListBean current = null;
        for (SortModel sortModel : sortModels) {
            // For sorted letters A, A, B, this creates two sections, A with 2 cities and B with 1,
            // and records the letters as [A, B].
            if (current == null || !sortModel.getLetters().equals(current.getZm())) {
                current = new CityListBean();
                current.setType(0);
                current.setZm(sortModel.getLetters());
                current.setList(new ArrayList<SortModel>());
                cityListBeans.add(current);
                letters.add(sortModel.getLetters());
            }
            current.getList().add(sortModel);
        }
        // When nothing matches the filter, no index row is added and the list becomes empty.
        if (!letters.isEmpty()) {
            //字母索引放在最前面，点字母滚到对应分组（第 i 个字母对应第 i+1 行）
            CityListBean index = new CityListBean();
            index.setType(1);
            index.setListZm(letters);
            index.setList(new ArrayList<SortModel>());
            // Inserting the index row at position 0 shifts every letter section down by one row.
            cityListBeans.add(0, index);
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_city_location)
    public void selectLocationCity(View view) {
        String city = tvCity.getText().toString();
        // Empty text and the two location status texts mean there is no usable located city, so
        // the tap does nothing.
        if ("".equals(city) || "定位中".equals(city) || "定位失败".equals(city)) {
            return;
        }
        if (type == SELECT_RETURN_CITY_CODE) {
            // The located city passes when it equals the pickup city, or when the last city reply
            // marked the location as open ("1").
            if (!city.equals(getIntent().getStringExtra("getCity")) && !"1".equals(locationIsOpen)) {
                ToastUtil.showToast("当前城市暂未开通异地还车");
                return;
            }
        }
        Intent intent = new Intent();
        intent.putExtra("city", city);
        // 定位得到的城市没有 id
        intent.putExtra("city_id", "");
        setResult(type, intent);
        finish();
    }

    @OnClick(R.id.tv_reset_location)
    public void resetLocation(View view) {
        // Asks for both location permissions. Only a grant shows the in-progress text and starts a
        // one-shot location request.
        RxPermissions.getInstance(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            tvCity.setText("定位中");
                            initLocationOption();
                        } else {
                            Log.i("permissions", "获取失败");
                            ToastUtil.showToast("请开启定位权限");
                        }
                    }
                });
    }

    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A missing fix or a missing city name shows the failure text and leaves the client
            // running.
            if (bdLocation == null || bdLocation.getCity() == null) {
                tvCity.setText("定位失败");
                return;
            }
            // 伊犁哈萨克自治州显示为伊宁，其余城市去掉“市”字
            if ("伊犁哈萨克自治州".equals(bdLocation.getCity())) {
                tvCity.setText("伊宁");
            } else {
                // replace removes every "市" in the name, not only a trailing one.
                tvCity.setText(bdLocation.getCity().replace("市", ""));
            }
            // The client is stopped after the first successful fix.
            if (locationClient != null) {
                locationClient.stop();
            }
        }
    }

    private void initLocationOption() {
        // The privacy flag is set before the client is constructed. Construction is wrapped
        // because it can throw, and a failure there shows the failure text.
        LocationClient.setAgreePrivacy(true);
        try {
            locationClient = new LocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            tvCity.setText("定位失败");
            return;
        }
        locationClient.registerLocationListener(new MyLocationListener());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Coordinates are requested in Baidu's bd09ll system.
        option.setCoorType("bd09ll");
        //间隔为0，仅定位一次
        option.setScanSpan(0);
        // Address data is required, because the listener reads getCity from the result.
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }
}
