/*
 * Lets the user type a place name, lists matching map suggestions in a dropdown under the input,
 * and, when one is picked, saves it to a recent-search list, checks it with the server and opens
 * DistributionMapActivity. Each edit of evContent sends a SuggestionSearch request. The result
 * listener filters the answers into mAllPoi, which the popup adapter and the item click handler
 * then read by position. On creation getMakerNew asks the server about the pick-up city and stores
 * the answer in the static yd, which the click handler checks before it calls getAddressQuan. The
 * screen closes on back, on tvClean, or on any posted EventMarker, and onDestroy undoes what
 * onCreate registered.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.MapListViewAdapter;
import com.zentetec.mapleleaftrip.event.EventMarker;
import com.zentetec.mapleleaftrip.model.MakerMapBean;
import com.zentetec.mapleleaftrip.model.SearchCommonBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity's working state is the filtered suggestion list, the current dropdown and the last
 * network subscription. All view fields are filled by ButterKnife.bind in onCreate, so they are
 * null before that call.
 */
public class SearchMapActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    RelativeLayout btn_back;

    @BindView(R.id.rl_search_in)
    RelativeLayout rlSearchIn;
    @BindView(R.id.tv_clean)
    TextView tvClean;
    @BindView(R.id.ll_no_data)
    FrameLayout llNoData;
    @BindView(R.id.iv_qc)
    ImageView iv_qc;
    @BindView(R.id.ev_content)
    EditText evContent;
    @BindView(R.id.ll_no_order)
    RelativeLayout llNoOrder;
    Loadingdialog loadingdialog;
    /**
     * Created in onCreate and released in onDestroy. Every non-empty edit of evContent sends one
     * request through it.
     */
    private SuggestionSearch mPoiSearch = null;
    /**
     * The filtered suggestions, shared by the result listener, the popup adapter and the item
     * click handler. The list is cleared when the text becomes empty and refilled on each result
     * set, so a clicked position is valid only against the list as it was last filled.
     */
    private List<SuggestionResult.SuggestionInfo> mAllPoi = new ArrayList<>();
    /**
     * A new window is built for each non-empty result set, and the listener dismisses the previous
     * one first, so only the latest dropdown is on screen.
     */
    PopupWindow mPopupWindow;
    /**
     * Static, so every instance shares it and it keeps its last value after this screen closes.
     * getMakerNew sets it to 1 or 0, and the item click handler checks it against 1 as one of
     * three conditions for refusing a pick.
     */
    public static int yd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_map);
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        WindowUtils.DarkTitle(this);
        // Must run after setContentView so that the bound views exist, and before any listener
        // below uses them.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy. Without this call eventMarker is never delivered.
        EventBus.getDefault().register(this);
        // Back closes the screen. The tracking call after finish still runs, because finish only
        // schedules the close.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // If creating the search client throws, the SDK is marked as privacy-agreed and
        // initialised with the application context, then creation is tried once more. A second
        // failure propagates out of onCreate.
        try {
            mPoiSearch = SuggestionSearch.newInstance();
        } catch (Exception e) {
            SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
            SDKInitializer.initialize(getApplicationContext());
            mPoiSearch = SuggestionSearch.newInstance();
        }
        // The listener field is initialised when the object is constructed, so it is already set
        // here.
        mPoiSearch.setOnGetSuggestionResultListener(listener);
        evContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                // Every change, including a programmatic setText, sends a new request for the
                // intent's city extra with citylimit false, so suggestions from other cities can
                // come back too. Example: typing three characters one by one sends three requests,
                // and each answer replaces the list.
                if(!s.toString().equals("")) {
                    mPoiSearch.requestSuggestion((new SuggestionSearchOption())
                            .city(getIntent().getStringExtra("city"))
                            .keyword(s.toString()).citylimit(false));

                }else{
                    // Empty text hides the no-data view, drops the old suggestions and closes the
                    // dropdown, so a cleared box shows neither results nor the empty state.
                    llNoData.setVisibility(View.GONE);
                    mAllPoi.clear();
                    if (mPopupWindow != null && mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }

                }

            }
        });
        iv_qc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText with an empty string fires afterTextChanged, whose empty branch does the
                // list and popup cleanup.
                evContent.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Runs once per creation of the screen and returns without a request when no getCity extra
        // was passed.
        getMakerNew();
    }

    /**
     * Receives the answers from mPoiSearch. A null result or a null suggestion list shows both
     * empty-state views and leaves mAllPoi and the popup as they were.
     */
    OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {

        @Override
        public void onGetSuggestionResult(SuggestionResult res) {

            //处理sug检索结果

            if (res == null) {
                // In the code here, llNoData is hidden only by the text watcher and by the
                // non-empty result branch, and llNoOrder is never hidden.
                llNoData.setVisibility(View.VISIBLE);
                llNoOrder.setVisibility(View.VISIBLE);


            } else {

                if (res.getAllSuggestions() == null) {
                    llNoData.setVisibility(View.VISIBLE);
                    llNoOrder.setVisibility(View.VISIBLE);
                } else {
                    mAllPoi.clear();
                    for (int i = 0; i < res.getAllSuggestions().size(); i++) {
                        // Keeps only entries that have a coordinate and a non-empty city or
                        // district, because the click handler reads pt and takes the city name
                        // from city, falling back to district. Example: an entry with pt set, an
                        // empty city and district X is kept, and an entry without pt is dropped.
                        if (res.getAllSuggestions().get(i).pt != null && !res.getAllSuggestions().get(i).pt.equals("") && (!res.getAllSuggestions().get(i).city.equals("") || !res.getAllSuggestions().get(i).district.equals(""))) {
                            mAllPoi.add(res.getAllSuggestions().get(i));
                        }
                    }
                    // The old dropdown is closed before a new one is built, even when no entry
                    // passes the filter.
                    if (mPopupWindow != null && mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                    if (mAllPoi.size() > 0) {
                        llNoData.setVisibility(View.GONE);
                        // Results can arrive after finish has been called, so the dropdown is not
                        // shown on a finishing activity.
                        if (SearchMapActivity.this != null && !SearchMapActivity.this.isFinishing()) {
                            showPopupWindow(evContent, mAllPoi);
                        }
                    } else {
                        // A result set in which every entry fails the filter is treated the same
                        // as no results.
                        llNoData.setVisibility(View.VISIBLE);
                        llNoOrder.setVisibility(View.VISIBLE);

                    }

                }
            }


        }
    };


    /**
     * Builds a new full-width dropdown anchored under view and listing the given suggestions. The
     * adapter and the click handler both read that same list, so a clicked position maps directly
     * to an entry in mAllPoi.
     */
    private void showPopupWindow(View view, final List<SuggestionResult.SuggestionInfo> mAllPoi) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);
        mPopupWindow = new PopupWindow(popupView);
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ListView listView = popupView.findViewById(R.id.listView);
        MapListViewAdapter mAdapter = new MapListViewAdapter(this, mAllPoi, "");
        listView.setAdapter(mAdapter);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With INPUT_METHOD_NEEDED and setFocusable(false), the popup does not take focus from
        // evContent, so typing keeps driving new searches while the list is open.
        mPopupWindow.setFocusable(false);
        // 设置好参数之后再show

        //listView点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Handles a pick. It hides the keyboard, puts the pick at the front of the saved
            // recent list, and then either refuses the pick with a dialog or passes it to
            // getAddressQuan and the analytics event.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //隐藏软键盘
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                // The recent list is stored as one JSON array under json_list_search in the
                // login_pref file, newest entry first.
                SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE); // 实例化SharedPreferences对象
                SharedPreferences.Editor mEditor = sharedPreferences.edit(); // 实例化SharedPreferences.Editor对象
                //进入后判断之前是否有缓存数据
                List<SearchCommonBean> searchCommonBeanList = new ArrayList<>();
                List<SearchCommonBean> listJson = null;
                String jsonString = sharedPreferences.getString("json_list_search", "");
                // A missing or empty stored string takes the last branch, which saves a list with
                // one entry.
                if (jsonString != null && !jsonString.equals("")) {
                    Gson gson = new Gson();
                    // The TypeToken lets Gson rebuild a List of SearchCommonBean instead of a list
                    // of raw maps.
                    listJson = gson.fromJson(jsonString, new TypeToken<List<SearchCommonBean>>() {
                    }.getType());
                    // With more than nine stored entries, entries whose cityAddress matches the
                    // pick are removed. If none matched, the last and oldest entry is dropped
                    // instead, so the list keeps its size. Example: 10 stored and no match gives 9
                    // kept plus the pick, so 10 are saved.
                    if (listJson.size() > 9) {
                        boolean isRepeat =false;
                        for (int l = 0; l < listJson.size(); l++) {
                            // The match key is the pick's address, or its key when the address is
                            // null or empty. This is the same value that is stored as cityAddress
                            // below.
                            if (mAllPoi.get(position).address != null && !mAllPoi.get(position).address.equals("")) {
                                if (mAllPoi.get(position).address.equals(listJson.get(l).getCityAddress())) {
                                    listJson.remove(l);
                                    isRepeat=true;
                                }
                            } else {
                                if (mAllPoi.get(position).key.equals(listJson.get(l).getCityAddress())) {
                                    listJson.remove(l);
                                    isRepeat=true;
                                }
                            }
                        }
                        if(!isRepeat){
                            listJson.remove(listJson.size()-1);
                        }
                        //重复数据去掉后在填入
                        SearchCommonBean searchCommonBean = new SearchCommonBean();
                        // cityAddress falls back to the key when there is no address. cityName is
                        // city with every 市 character removed, or district treated the same way
                        // when city is empty.
                        if (mAllPoi.get(position).address != null && !mAllPoi.get(position).address.equals("")) {
                            searchCommonBean.setCityAddress(mAllPoi.get(position).address);
                        } else {
                            searchCommonBean.setCityAddress(mAllPoi.get(position).key);
                        }
                        if (mAllPoi.get(position).city != null && !mAllPoi.get(position).city.equals("")) {
                            searchCommonBean.setCityName(mAllPoi.get(position).city.replace("市", ""));
                        } else {
                            searchCommonBean.setCityName(mAllPoi.get(position).district.replace("市", ""));
                        }
                        searchCommonBean.setName(mAllPoi.get(position).key);
                        searchCommonBean.setLatitude(mAllPoi.get(position).pt.latitude);
                        searchCommonBean.setLongitude(mAllPoi.get(position).pt.longitude);
                        searchCommonBeanList.add(searchCommonBean);
                        // The new entry goes first and the remaining stored entries follow in
                        // their old order.
                        for (int b = 0; b < listJson.size(); b++) {
                            searchCommonBeanList.add(listJson.get(b));
                        }
                        mEditor.putString("json_list_search", new Gson().toJson(searchCommonBeanList));
                        // commit writes synchronously, and its boolean result is not checked.
                        mEditor.commit(); // 提交数据存入到xml文件中
                    } else {
                        // With nine or fewer stored entries, matching entries are removed and
                        // nothing is trimmed, so the list grows by one unless the pick was already
                        // saved. Example: 4 stored and no match gives 5 saved.
                        for (int l = 0; l < listJson.size(); l++) {
                            if (mAllPoi.get(position).address != null && !mAllPoi.get(position).address.equals("")) {
                                if (mAllPoi.get(position).address.equals(listJson.get(l).getCityAddress())) {
                                    listJson.remove(l);
                                }
                            } else {
                                if (mAllPoi.get(position).key.equals(listJson.get(l).getCityAddress())) {
                                    listJson.remove(l);
                                }
                            }
                        }
                        //重复数据去掉后在填入
                        SearchCommonBean searchCommonBean = new SearchCommonBean();
                        if (mAllPoi.get(position).address != null && !mAllPoi.get(position).address.equals("")) {
                            searchCommonBean.setCityAddress(mAllPoi.get(position).address);
                        } else {
                            searchCommonBean.setCityAddress(mAllPoi.get(position).key);
                        }
                        if (mAllPoi.get(position).city != null && !mAllPoi.get(position).city.equals("")) {
                            searchCommonBean.setCityName(mAllPoi.get(position).city.replace("市", ""));
                        } else {
                            searchCommonBean.setCityName(mAllPoi.get(position).district.replace("市", ""));
                        }
                        searchCommonBean.setName(mAllPoi.get(position).key);
                        searchCommonBean.setLatitude(mAllPoi.get(position).pt.latitude);
                        searchCommonBean.setLongitude(mAllPoi.get(position).pt.longitude);
                        searchCommonBeanList.add(searchCommonBean);
                        for (int b = 0; b < listJson.size(); b++) {
                            searchCommonBeanList.add(listJson.get(b));
                        }
                        mEditor.putString("json_list_search", new Gson().toJson(searchCommonBeanList));
                        mEditor.commit(); // 提交数据存入到xml文件中
                    }

                } else {
                    // First saved pick: the stored list holds only this entry.
                    SearchCommonBean searchCommonBean = new SearchCommonBean();
                    if (mAllPoi.get(position).address != null && !mAllPoi.get(position).address.equals("")) {
                        searchCommonBean.setCityAddress(mAllPoi.get(position).address);
                    } else {
                        searchCommonBean.setCityAddress(mAllPoi.get(position).key);
                    }
                    if (mAllPoi.get(position).city != null && !mAllPoi.get(position).city.equals("")) {
                        searchCommonBean.setCityName(mAllPoi.get(position).city.replace("市", ""));
                    } else {
                        searchCommonBean.setCityName(mAllPoi.get(position).district.replace("市", ""));
                    }
                    searchCommonBean.setName(mAllPoi.get(position).key);
                    searchCommonBean.setLatitude(mAllPoi.get(position).pt.latitude);
                    searchCommonBean.setLongitude(mAllPoi.get(position).pt.longitude);
                    searchCommonBeanList.add(searchCommonBean);
                    mEditor.putString("json_list_search", new Gson().toJson(searchCommonBeanList));
                    mEditor.commit(); // 提交数据存入到xml文件中
                }
                String mCity;
                // Uses the same city fallback as the saved entry. The result feeds the refusal
                // check and the server request.
                if (mAllPoi.get(position).city != null && !mAllPoi.get(position).city.equals("")) {
                    mCity = mAllPoi.get(position).city.replace("市", "");
                } else {
                    mCity = mAllPoi.get(position).district.replace("市", "");
                }

                // A pick is refused with a dialog only when yd is 1, its city differs from the
                // getCity extra and the swSattus extra is true. Otherwise it goes on to the server
                // check. The recent list has already been saved above, so a refused pick still
                // appears in it.
                if (yd == 1 && !mCity.equals(getIntent().getStringExtra("getCity")) && getIntent().getBooleanExtra("swSattus", false)) {
                    DialogUtil.showOneBtnHaveTitleDialog(SearchMapActivity.this, "温馨提示", "当前城市暂未开通异地还车！", "朕知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    // The analytics click is recorded on both the refused path and the accepted
                    // path.
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }

                // getDate and backDate are passed on as they came in the intent. getAddressQuan
                // appends seconds to them.
                getAddressQuan(mAllPoi.get(position).pt.longitude, mAllPoi.get(position).pt.latitude, mCity, getIntent().getStringExtra("getDate"), getIntent().getStringExtra("backDate"), position);
                //sensor埋点
                ScCarSearchResults(mAllPoi.get(position).key, mCity, "" + mAllPoi.get(position).pt.longitude, "" + mAllPoi.get(position).pt.latitude);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);

            }
        });
        // Anchored under the EditText with no offset. update applies the size and modes set above
        // to the shown window.
        mPopupWindow.showAsDropDown(view, 0, 0, Gravity.BOTTOM);//设置位置
        mPopupWindow.update();

    }


    /**
     * Clears the box and the list, closes the dropdown and leaves the screen. setText also
     * triggers the watcher's empty branch before finish runs.
     */
    @OnClick(R.id.tv_clean)
    public void onClick() {
        evContent.setText("");
        mAllPoi.clear();
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        finish();
    }


    /**
     * Closes this screen whenever any non-null EventMarker is posted, delivered on the main
     * thread. The event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMarker(EventMarker eventMarker) {
        if (eventMarker != null) {
            finish();
        }
    }

    /**
     * Undoes what onCreate set up: unregisters from EventBus, releases the search client and
     * closes an open dropdown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mPoiSearch.destroy();
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /*获取当前圈数据*/
    private void getAddressQuan(double longitude, double latitude, String mCity, String getDate, String backDate, int position) {
        // Asks the server about the picked point for the given city and times, then opens
        // DistributionMapActivity or shows a dialog. flag is 1 only when the type extra equals
        // get, and 0 otherwise, including when the extra is absent. sources is always 0.
        Map<String, Object> map = new HashMap<>();
        map.put("sources", "0");
        map.put("cityName", mCity);
        map.put("longitude", longitude + "");
        map.put("latitude", latitude + "");
        map.put("flag", "0");
        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").equals("get")) {
                map.put("flag", "1");
            } else {
                map.put("flag", "0");
            }
        }
        // Both times get :00 appended. Example: a value ending in 10:30 is sent as 10:30:00.
        map.put("pickupTime", getDate + ":00");
        map.put("returnTime", backDate + ":00");

        Log.e("map", new Gson().toJson(map));
        // The request runs on the io scheduler and its results are delivered on the main thread,
        // so the handlers can show dialogs and start activities. The new Subscription replaces any
        // earlier one held in the field.
        subscription = ApiManager.getInstence().getDailyService(this).IsDistributioncircle(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Map<String, Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("-----e", e.toString());
                        // Only an HTTP error has its error body read and logged. Other errors are
                        // only logged, and nothing is shown to the user in either case.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                String mElse = body.string();
                                Log.e("debug00", mElse);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(Map<String, Object> stringObjectMap) {
                        Log.e("-----e", new Gson().toJson(stringObjectMap));
                        // A response whose code is not 0000 is ignored without feedback. Both
                        // flags are read from the response map by casting to boolean.
                        if ("0000".equals((String) stringObjectMap.get("code"))) {
                            boolean isDistantOpen = (boolean) stringObjectMap.get("isDistantOpen");//异地是否异地还车
                            boolean isDistribution = (boolean) stringObjectMap.get("isDistribution");
                            // When swSattus is true: if isDistantOpen, the map opens. Otherwise,
                            // if isDistribution, the map opens only when the picked city equals
                            // getCity, and a dialog shows if not. If neither flag is set, the
                            // out-of-range dialog shows. When swSattus is false, the map opens
                            // without checking either flag.
                            if (getIntent().getBooleanExtra("swSattus", false)) {
                                if (isDistantOpen) {
                                    // Forwards the caller's extras plus the pick's coordinates,
                                    // its key as name, and its address, or its key, as address.
                                    // All three launch blocks fill the same extras.
                                    Intent intent = new Intent(SearchMapActivity.this, DistributionMapActivity.class);
                                    intent.putExtra("locationCity", getIntent().getStringExtra("locationCity"));
                                    intent.putExtra("getCity", getIntent().getStringExtra("getCity"));
                                    intent.putExtra("city", mAllPoi.get(position).city != null && !mAllPoi.get(position).city.equals("") ? mAllPoi.get(position).city.replace("市", "") : mAllPoi.get(position).district.replace("市", ""));
                                    intent.putExtra("type", getIntent().getStringExtra("type"));
                                    intent.putExtra("class", getIntent().getStringExtra("class"));
                                    intent.putExtra("getDate", getIntent().getStringExtra("getDate"));
                                    intent.putExtra("backDate", getIntent().getStringExtra("backDate"));
                                    intent.putExtra("latitude", mAllPoi.get(position).pt.latitude);
                                    intent.putExtra("longitude", mAllPoi.get(position).pt.longitude);
                                    intent.putExtra("name", mAllPoi.get(position).key);
                                    if (mAllPoi.get(position).address != null && !mAllPoi.get(position).address.equals("")) {
                                        intent.putExtra("address", mAllPoi.get(position).address);
                                    } else {
                                        intent.putExtra("address", mAllPoi.get(position).key);
                                    }
                                    intent.putExtra("swSattus", getIntent().getBooleanExtra("swSattus", false));
                                    startActivity(intent);
                                } else {
                                    if (isDistribution) {
                                        String toCity=mAllPoi.get(position).city != null && !mAllPoi.get(position).city.equals("") ? mAllPoi.get(position).city.replace("市", "") : mAllPoi.get(position).district.replace("市", "");
                                        // A null getCity extra fails this comparison, so the
                                        // dialog is shown.
                                        if (getIntent().getStringExtra("getCity") != null && getIntent().getStringExtra("getCity").equals(toCity)) {
                                            Intent intent = new Intent(SearchMapActivity.this, DistributionMapActivity.class);
                                            intent.putExtra("locationCity", getIntent().getStringExtra("locationCity"));
                                            intent.putExtra("getCity", getIntent().getStringExtra("getCity"));
                                            intent.putExtra("city", toCity);
                                            intent.putExtra("type", getIntent().getStringExtra("type"));
                                            intent.putExtra("class", getIntent().getStringExtra("class"));
                                            intent.putExtra("getDate", getIntent().getStringExtra("getDate"));
                                            intent.putExtra("backDate", getIntent().getStringExtra("backDate"));
                                            intent.putExtra("latitude", mAllPoi.get(position).pt.latitude);
                                            intent.putExtra("longitude", mAllPoi.get(position).pt.longitude);
                                            intent.putExtra("name", mAllPoi.get(position).key);
                                            if (mAllPoi.get(position).address != null && !mAllPoi.get(position).address.equals("")) {
                                                intent.putExtra("address", mAllPoi.get(position).address);
                                            } else {
                                                intent.putExtra("address", mAllPoi.get(position).key);
                                            }
                                            intent.putExtra("swSattus", getIntent().getBooleanExtra("swSattus", false));
                                            startActivity(intent);
                                        } else {
                                            DialogUtil.showOneBtnHaveTitleDialog(SearchMapActivity.this, "温馨提示", "当前城市暂未开通异地还车！", "朕知道了", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                                }
                                            });
                                        }

                                    } else {
                                        DialogUtil.showOneBtnHaveTitleDialog(SearchMapActivity.this, "温馨提示", "已超出服务范围", "朕知道了", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                            }
                                        });
                                    }
                                }
                            } else {
                                Intent intent = new Intent(SearchMapActivity.this, DistributionMapActivity.class);
                                intent.putExtra("locationCity", getIntent().getStringExtra("locationCity"));
                                intent.putExtra("getCity", getIntent().getStringExtra("getCity"));
                                intent.putExtra("city", mAllPoi.get(position).city != null && !mAllPoi.get(position).city.equals("") ? mAllPoi.get(position).city.replace("市", "") : mAllPoi.get(position).district.replace("市", ""));
                                intent.putExtra("type", getIntent().getStringExtra("type"));
                                intent.putExtra("class", getIntent().getStringExtra("class"));
                                intent.putExtra("getDate", getIntent().getStringExtra("getDate"));
                                intent.putExtra("backDate", getIntent().getStringExtra("backDate"));
                                intent.putExtra("latitude", mAllPoi.get(position).pt.latitude);
                                intent.putExtra("longitude", mAllPoi.get(position).pt.longitude);
                                intent.putExtra("name", mAllPoi.get(position).key);
                                if (mAllPoi.get(position).address != null && !mAllPoi.get(position).address.equals("")) {
                                    intent.putExtra("address", mAllPoi.get(position).address);
                                } else {
                                    intent.putExtra("address", mAllPoi.get(position).key);
                                }
                                intent.putExtra("swSattus", getIntent().getBooleanExtra("swSattus", false));
                                startActivity(intent);
                            }
                        }
                    }
                });
    }

    /*sensor埋点*/
    private void ScCarSearchResults(String location, String city, String longitude, String latitude) {
        // 提交统一的属性
        try {
            // Sends one CarSearchResults event with the four values as properties. The caller has
            // already turned the coordinates into strings. If a JSONException is thrown, it is
            // printed and no event is sent.
            JSONObject properties = new JSONObject();
            properties.put("location", location);
            properties.put("city", city);
            properties.put("longitude", longitude);
            properties.put("latitude", latitude);
            SensorsDataAPI.sharedInstance().track("CarSearchResults", properties);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }


    /**
     * Holds only the most recent request. getMakerNew and getAddressQuan both assign it.
     */
    private Subscription subscription;

    /**
     * Fetches data for the pick-up city once per creation of the screen. A 0000 code sets yd, and
     * any other code shows the server message as a toast. A skipped or failed request leaves yd at
     * whatever value it already had.
     */
    private void getMakerNew() {
        // No request is made when the getCity extra is null or empty.
        if (getIntent().getStringExtra("getCity") == null || getIntent().getStringExtra("getCity").equals("")) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("cityName", getIntent().getStringExtra("getCity"));
        subscription = ApiManager.getInstence().getDailyService(this).ShopByCity(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MakerMapBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an HTTP error has its error body read and logged, and the user sees
                        // nothing on failure.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                String mElse = body.string();
                                Log.e("debug00", mElse);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(MakerMapBean makerMapBean) {
                        if ("0000".equals(makerMapBean.getCode())) {
                            // yd becomes 1 only when isDistantOpen is the string 0. Example: 0
                            // gives 1, while 1 or null gives 0.
                            if (makerMapBean.getIsDistantOpen() != null && makerMapBean.getIsDistantOpen().equals("0")) {
                                yd = 1;
                            } else {
                                yd = 0;
                            }
                        } else {
                            ToastUtil.showToast(makerMapBean.getMessage());
                        }
                    }
                });
    }
}
