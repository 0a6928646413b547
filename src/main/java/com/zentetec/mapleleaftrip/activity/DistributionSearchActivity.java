/*
 * Lets the user choose a pickup or return store, showing stores, hot delivery sites, frequently
 * used addresses and search history on one page. onCreate reads extras into city, type and
 * isCircle, wires the three lists and the search box, then starts the store, hot-site and
 * frequent-address requests independently; every subscription is kept in subscriptions so
 * onDestroy can cancel it. All the ways of searching funnel into search, which records history and
 * reloads allShops. showShops then copies either all stores or the first SHOP_FOLD_COUNT into
 * shops, which is the list the adapter displays. Choosing a store posts an EventMarker and
 * finishes; the locate button asks for location permission and runs a single Baidu location fix to
 * refresh the located-city label.
 */
package com.zentetec.mapleleaftrip.activity;

import android.Manifest;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.HotAddressOneAdapter;
import com.zentetec.mapleleaftrip.adapter.OftenAddressListAdapter;
import com.zentetec.mapleleaftrip.adapter.ShopDwListAdapter;
import com.zentetec.mapleleaftrip.event.EventMarker;
import com.zentetec.mapleleaftrip.model.NewDistributionSitesBean;
import com.zentetec.mapleleaftrip.model.SearchStoreList;
import com.zentetec.mapleleaftrip.model.previouslyAddressBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.FlowLayout;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 取还车地点选择：门店列表（可按名称搜索，默认显示3家，可展开）、热门送车地点、常用地址、搜索历史。
 * 选中后通过 EventBus 发 EventMarker（cla 为调用方传入的 "class"，type 为 "get"/"back"），再关闭本页。
 * 调用方传入：type、city（当前城市）、getCity（取车城市）、locationCity（定位城市）、class、
 * getDate / backDate、isCircle（是否送车上门）、swSattus（是否异地还车）、latitude / longitude 等。
 */
public class DistributionSearchActivity extends BaseActivity {

    /** 收起时显示的门店数 */
    private static final int SHOP_FOLD_COUNT = 3;
    /** 最多保存的搜索历史条数 */
    private static final int HISTORY_MAX = 10;

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.ev_content)
    EditText evContent;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_rm_address)
    LinearLayout ll_rm_address;
    @BindView(R.id.ll_cy_address)
    LinearLayout ll_cy_address;
    @BindView(R.id.ll_zk)
    LinearLayout ll_zk;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.ll_one)
    LinearLayout ll_one;
    @BindView(R.id.ll_two)
    LinearLayout ll_two;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.ll_shop)
    LinearLayout ll_shop;
    @BindView(R.id.tv_zs)
    TextView tv_zs;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_md)
    TextView tv_md;
    @BindView(R.id.tv_my_address)
    TextView tv_my_address;
    @BindView(R.id.tv_cy_address)
    TextView tv_cy_address;
    @BindView(R.id.tv_ls_ss)
    TextView tv_ls_ss;
    @BindView(R.id.tv_rm_address)
    TextView tv_rm_address;
    @BindView(R.id.iv_zs)
    ImageView iv_zs;
    @BindView(R.id.tv_city_location)
    TextView tvCityLocation;
    @BindView(R.id.tv_reset_location)
    TextView tvResetLocation;
    @BindView(R.id.tv_city_address)
    TextView tv_city_address;
    @BindView(R.id.tv_qc_ls)
    TextView tv_qc_ls;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;
    @BindView(R.id.rcl_rm_address)
    RecyclerView rclRmAddress;
    @BindView(R.id.rcl_cy_address)
    RecyclerView rcl_cy_address;
    @BindView(R.id.rcl_shop)
    RecyclerView rcl_shop;
    @BindView(R.id.iv_qc)
    ImageView iv_qc;

    /**
     * Defaults to "" when the extra is missing; it is used both as a label and as cityName in
     * every request.
     */
    private String city = "";
    /**
     * Defaults to "get". Any other value shows the return-car hint, and the value is also passed
     * to the hot-site request and the EventMarker.
     */
    private String type = "get";
    private boolean isCircle = false;
    /** 门店列表是否展开 */
    private boolean shopOpen = false;
    /**
     * allShops keeps the full latest server result, while shops is the possibly folded subset
     * given to shopAdapter. Adapter positions therefore index shops, not allShops.
     */
    private List<SearchStoreList.DataBean> allShops = new ArrayList<>();
    private List<SearchStoreList.DataBean> shops = new ArrayList<>();
    private ShopDwListAdapter shopAdapter;
    private List<NewDistributionSitesBean.DataBean> hotAddress = new ArrayList<>();
    private HotAddressOneAdapter hotAddressOneAdapter;
    private List<previouslyAddressBean.DataBean> oftenAddress = new ArrayList<>();
    private OftenAddressListAdapter oftenAddressListAdapter;
    /**
     * Each request appends its subscription here and nothing is ever removed, so onDestroy cancels
     * everything started during the page's life.
     */
    private List<Subscription> subscriptions = new ArrayList<>();
    /**
     * Stays null until the user asks to relocate, which is why onDestroy checks it before
     * stopping.
     */
    private LocationClient locationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribution_search);
        WindowUtils.DarkTitle(this);
        ButterKnife.bind(this);

        city = getIntent().getStringExtra("city") == null ? "" : getIntent().getStringExtra("city");
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        isCircle = getIntent().getBooleanExtra("isCircle", false);
        tv_city.setText(city);
        tv_city_address.setText(city);
        String locationCity = getIntent().getStringExtra("locationCity");
        tvCityLocation.setText(locationCity == null ? "" : locationCity);
        tv_my_address.setText(getIntent().getStringExtra("address") == null ? "" : getIntent().getStringExtra("address"));
        evContent.setHint("get".equals(type) ? "搜索取车门店或地点" : "搜索还车门店或地点");
        // 送车上门时先显示送车地点，否则先显示门店
        ll_one.setVisibility(View.VISIBLE);
        // ll_one is always shown, while ll_two appears only when delivery to the door was
        // requested.
        ll_two.setVisibility(isCircle ? View.VISIBLE : View.GONE);
        // The clear icon starts hidden and the text watcher below shows it once the box has text.
        iv_qc.setVisibility(View.GONE);

        rcl_shop.setLayoutManager(new LinearLayoutManager(this));
        rcl_shop.setNestedScrollingEnabled(false);
        shopAdapter = new ShopDwListAdapter(this, shops);
        shopAdapter.setOnItemClickListener(new ShopDwListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Bounds check against a stale position after shops has been rebuilt by showShops.
                if (position >= 0 && position < shops.size()) {
                    selectShop(shops.get(position));
                }
            }
        });
        rcl_shop.setAdapter(shopAdapter);

        rclRmAddress.setLayoutManager(new LinearLayoutManager(this));
        rclRmAddress.setNestedScrollingEnabled(false);
        // The start and end coordinates are passed to the hot-site adapter unchanged; this
        // activity sets no click listener on that adapter.
        hotAddressOneAdapter = new HotAddressOneAdapter(this, hotAddress,
                getIntent().getStringExtra("start_longitude"), getIntent().getStringExtra("start_latitude"),
                getIntent().getStringExtra("end_longitude"), getIntent().getStringExtra("end_latitude"));
        hotAddressOneAdapter.setCityName(city);
        rclRmAddress.setAdapter(hotAddressOneAdapter);

        rcl_cy_address.setLayoutManager(new LinearLayoutManager(this));
        rcl_cy_address.setNestedScrollingEnabled(false);
        oftenAddressListAdapter = new OftenAddressListAdapter(this, oftenAddress);
        oftenAddressListAdapter.setOnItemClickListener(new OftenAddressListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // 常用地址只有名称，按名称搜索
                String name = oftenAddress.get(position).getDeliveryOrStoreName();
                evContent.setText(name);
                search(name);
            }

            @Override
            public void onItemMapClick(int position) {
                // Tapping the map icon of a frequent address does the same as tapping the row.
                onItemClick(position);
            }
        });
        rcl_cy_address.setAdapter(oftenAddressListAdapter);

        evContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the Search and Done keyboard actions run the search; returning true
                // consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    search(evContent.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        evContent.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                iv_qc.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        iv_qc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing runs search(""), which reloads the unfiltered store list folded
                // (shopOpen becomes false) and adds nothing to history.
                evContent.setText("");
                search("");
            }
        });

        // History comes from local preferences right away, while the three network requests can
        // finish in any order; each one fills only its own section.
        showHistory();
        getShops("");
        getHotAddress();
        getOftenAddress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling every pending request stops callbacks from updating views after the page is
        // gone.
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    @OnClick({R.id.btn_back, R.id.ll_search, R.id.ll_zk, R.id.tv_reset_location, R.id.tv_qc_ls})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_search:
                search(evContent.getText().toString().trim());
                break;
            case R.id.ll_zk:
                shopOpen = !shopOpen;
                showShops();
                break;
            case R.id.tv_reset_location:
                resetLocation();
                break;
            case R.id.tv_qc_ls:
                // Removing the key empties the list, and showHistory then hides the whole history
                // section.
                getSharedPreferences("login_pref", MODE_PRIVATE).edit().remove(getHistoryKey()).apply();
                showHistory();
                break;
        }
    }

    private void search(String name) {
        // Empty keywords are never saved to history.
        if (!TextUtils.isEmpty(name)) {
            saveHistory(name);
        }
        // Example: searching "airport" with 5 matches shows all 5 at once with the fold button
        // reading "收起", instead of only the first 3.
        shopOpen = !TextUtils.isEmpty(name);
        getShops(name);
    }

    /**
     * 选中门店：发给调用页后关闭
     */
    private void selectShop(SearchStoreList.DataBean shop) {
        int fetchServiceTime = getSharedPreferences("login_pref", MODE_PRIVATE).getInt("fetchServiceTime", 1);
        // Sends the shop's id, name, address, coordinates, servicing and business-hour fields,
        // plus the caller's "class" extra and type, so the receiving page can tell which request
        // and which end (get or back) this answers.
        EventBus.getDefault().post(new EventMarker(shop.getShopId(), shop.getShopName(), shop.getShopAdress(), "0",
                0.0, shop.getLongitude(), shop.getLatitude(), shop.getRkServicing(), shop.getCkServicing(),
                shop.getStartBusiness(), shop.getEndBusiness(), "1", getIntent().getStringExtra("class"), type,
                city, "", "", ""));
        finish();
    }

    private void getShops(String name) {
        Map<String, String> map = new HashMap<>();
        // Only the first page of up to 50 stores is requested; a city with 60 stores lists just 50
        // of them.
        map.put("pageIndex", "1");
        map.put("pageSize", "50");
        map.put("name", name);
        map.put("cityName", city);
        // Missing coordinates are sent as empty strings rather than being left out.
        map.put("longitude", getIntent().getStringExtra("longitude") == null ? "" : getIntent().getStringExtra("longitude"));
        map.put("latitude", getIntent().getStringExtra("latitude") == null ? "" : getIntent().getStringExtra("latitude"));
        subscriptions.add(ApiManager.getInstence().getDailyService(this).searchShopList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SearchStoreList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                    }

                    @Override
                    public void onNext(SearchStoreList searchStoreList) {
                        // Only "0000" replaces the list; any other code keeps the previous stores
                        // and shows the server message.
                        if ("0000".equals(searchStoreList.getCode())) {
                            // Clearing before adding means a success with null data empties the
                            // list and shows the no-store text.
                            allShops.clear();
                            if (searchStoreList.getData() != null) {
                                allShops.addAll(searchStoreList.getData());
                            }
                            showShops();
                        } else {
                            ToastUtil.showToast(searchStoreList.getMessage());
                        }
                    }
                }));
    }

    private void showShops() {
        shops.clear();
        // Example: with 7 stores folded, shops gets the first 3 and the toggle reads "展开"; tapping
        // it shows all 7, reads "收起" and turns the arrow 180°. With 2 stores, both are shown and
        // the toggle is hidden.
        if (shopOpen || allShops.size() <= SHOP_FOLD_COUNT) {
            shops.addAll(allShops);
        } else {
            // addAll copies the elements of the subList view, so a later allShops.clear() does not
            // affect shops.
            shops.addAll(allShops.subList(0, SHOP_FOLD_COUNT));
        }
        shopAdapter.notifyDataSetChanged();
        // The header counts every store in allShops, not only the folded subset.
        tv_md.setText(allShops.isEmpty() ? "该城市暂无门店" : "门店（" + allShops.size() + "）");
        ll_shop.setVisibility(allShops.isEmpty() ? View.GONE : View.VISIBLE);
        ll_zk.setVisibility(allShops.size() > SHOP_FOLD_COUNT ? View.VISIBLE : View.GONE);
        tv_zs.setText(shopOpen ? "收起" : "展开");
        iv_zs.setRotation(shopOpen ? 180 : 0);
    }

    /**
     * 热门送车地点
     */
    private void getHotAddress() {
        Map<String, String> map = new HashMap<>();
        map.put("cityName", city);
        map.put("type", type);
        // Unlike the store search, this request sends the map as a JSON body built by Gson,
        // containing cityName and type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        subscriptions.add(ApiManager.getInstence().getDailyServiceCore(this).NewDistributionSites(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewDistributionSitesBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ll_rm_address.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(NewDistributionSitesBean bean) {
                        hotAddress.clear();
                        // Success here is the number 200 rather than "0000". Entries without a
                        // carryplaceList are skipped, and a failure code leaves the list empty so
                        // the section hides.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            for (NewDistributionSitesBean.DataBean dataBean : bean.getData()) {
                                if (dataBean.getCarryplaceList() != null) {
                                    hotAddress.add(dataBean);
                                }
                            }
                        }
                        hotAddressOneAdapter.notifyDataSetChanged();
                        ll_rm_address.setVisibility(hotAddress.isEmpty() ? View.GONE : View.VISIBLE);
                    }
                }));
    }

    /**
     * 常用地址（登录后才有）
     */
    private void getOftenAddress() {
        // An empty user_id means no logged-in user: the section is hidden and no request is sent.
        String userId = getSharedPreferences("login_pref", MODE_PRIVATE).getString("user_id", "");
        if ("".equals(userId)) {
            ll_cy_address.setVisibility(View.GONE);
            return;
        }
        subscriptions.add(ApiManager.getInstence().getDailyServiceCore(this).previouslyAddress(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<previouslyAddressBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ll_cy_address.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(previouslyAddressBean bean) {
                        oftenAddress.clear();
                        // Uses the same numeric 200 success check; the list is cleared first, so a
                        // failure hides the section.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            oftenAddress.addAll(bean.getData());
                        }
                        oftenAddressListAdapter.notifyDataSetChanged();
                        ll_cy_address.setVisibility(oftenAddress.isEmpty() ? View.GONE : View.VISIBLE);
                    }
                }));
    }

    private String getHistoryKey() {
        // The key is fixed, so one history list serves both pickup and return searches in every
        // city.
        return "distribution_search_history";
    }

    private List<String> getHistory() {
        String history = getSharedPreferences("login_pref", MODE_PRIVATE).getString(getHistoryKey(), "");
        List<String> list = new ArrayList<>();
        // Entries are stored newline-separated; empty pieces are dropped, so a missing preference
        // yields an empty list.
        for (String s : history.split("\n")) {
            if (!"".equals(s)) {
                list.add(s);
            }
        }
        return list;
    }

    private void saveHistory(String keyword) {
        List<String> list = getHistory();
        // Removing then inserting at 0 moves a repeated keyword to the front instead of
        // duplicating it. Trimming from the end drops the oldest: with 10 entries, a new keyword
        // pushes out the last one.
        list.remove(keyword);
        list.add(0, keyword);
        while (list.size() > HISTORY_MAX) {
            list.remove(list.size() - 1);
        }
        SharedPreferences.Editor editor = getSharedPreferences("login_pref", MODE_PRIVATE).edit();
        editor.putString(getHistoryKey(), TextUtils.join("\n", list));
        editor.apply();
        // The chips are rebuilt after every save so the new order shows immediately.
        showHistory();
    }

    private void showHistory() {
        List<String> list = getHistory();
        flowLayout.removeAllViews();
        for (final String keyword : list) {
            TextView textView = new TextView(this);
            textView.setText(keyword);
            // The padding values are raw pixels, not dp.
            textView.setPadding(20, 8, 20, 8);
            textView.setTextColor(getResources().getColor(R.color.text333));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a chip runs a normal search, which also moves that keyword to the
                    // front of the history.
                    evContent.setText(keyword);
                    search(keyword);
                }
            });
            flowLayout.addView(textView);
        }
        // The header, the clear button and the chips are shown or hidden together.
        int visibility = list.isEmpty() ? View.GONE : View.VISIBLE;
        tv_ls_ss.setVisibility(visibility);
        tv_qc_ls.setVisibility(visibility);
        flowLayout.setVisibility(visibility);
    }

    private void resetLocation() {
        RxPermissions.getInstance(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // RxPermissions emits true here only when every requested permission is
                        // granted.
                        if (aBoolean) {
                            tvCityLocation.setText("定位中");
                            startLocation();
                        } else {
                            ToastUtil.showToast("请开启定位权限");
                        }
                    }
                });
    }

    private void startLocation() {
        // Privacy consent is set before the client is constructed, and a failure during
        // construction is shown as a failed location.
        LocationClient.setAgreePrivacy(true);
        try {
            locationClient = new LocationClient(getApplicationContext());
        } catch (Exception e) {
            tvCityLocation.setText("定位失败");
            return;
        }
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation == null || bdLocation.getCity() == null) {
                    tvCityLocation.setText("定位失败");
                    return;
                }
                // Every "市" is removed from the city name, so "杭州市" is shown as "杭州".
                tvCityLocation.setText(bdLocation.getCity().replace("市", ""));
                // The client is stopped after the first fix that includes a city.
                locationClient.stop();
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // A scan span of 0 asks for a single fix instead of periodic updates; address details are
        // requested because the city name is read from the result.
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }
}
