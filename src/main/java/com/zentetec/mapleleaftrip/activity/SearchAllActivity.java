/*
 * Drives a car-rental search screen. It reads the trip context (cities, times, pickup and return
 * places, coordinates) from the launching Intent, shows past search terms and hot keywords, and
 * posts the entered term to a search service whose answer fills three lists: cars, shops and
 * delivery places. A tapped car fetches its product detail and opens one of two product dialogs,
 * which lead to login or to an order page; a tapped shop opens its detail page; a tapped place is
 * checked with a delivery-circle service before a map opens. Search history is a JSON list stored
 * under search_json_all in the login_pref preferences and is rewritten on each search. Network
 * calls run on an io scheduler, deliver to the main thread, and each one replaces the shared
 * subscription field.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.SearchAddressAdapter;
import com.zentetec.mapleleaftrip.adapter.SearchCarAdapter;
import com.zentetec.mapleleaftrip.adapter.SearchKeyAdapter;
import com.zentetec.mapleleaftrip.adapter.SearchShopAdapter;
import com.zentetec.mapleleaftrip.event.EventMarker;
import com.zentetec.mapleleaftrip.model.HomeSearchBean;
import com.zentetec.mapleleaftrip.model.KeySearchListBean;
import com.zentetec.mapleleaftrip.model.MakerMapBean;
import com.zentetec.mapleleaftrip.model.MonthEntity;
import com.zentetec.mapleleaftrip.model.NewProductDetailBean;
import com.zentetec.mapleleaftrip.model.SearchResultBean;
import com.zentetec.mapleleaftrip.mvp.plans.views.PlansCheckOrderActivity;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.SpaceItemDecoration;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.ViewFastClick;
import com.zentetec.mapleleaftrip.views.FlowLayout;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.ProductDetailDialog4;
import com.zentetec.mapleleaftrip.views.ProductDetailDialogBsj;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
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
 * Holds the trip context in fields that init copies from the Intent once; every later request and
 * every forwarded Intent reads these fields, and nothing here refreshes them while the screen
 * lives.
 */
public class SearchAllActivity extends BaseActivity {
    /**
     * Static flag written only by getMakerNew on a successful response: 1 when the returned
     * isDistantOpen is "0", otherwise 0. Being static, it keeps its last value after this screen
     * closes.
     */
    public static int yd;

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;

    @BindView(R.id.rl_ss_car_list)
    RecyclerView rlSsCarList;
    @BindView(R.id.rl_ss_address_list)
    RecyclerView rlSsAddressList;
    @BindView(R.id.rl_ss_shop_list)
    RecyclerView rlSsShopList;

    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_qc)
    ImageView ivQc;
    @BindView(R.id.ev_content)
    EditText evContent;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.lv_name)
    RecyclerView lvName;
    @BindView(R.id.rl_search_in)
    RelativeLayout rlSearchIn;
    @BindView(R.id.ll_gd)
    LinearLayout ll_gd;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.ll_ls_address)
    LinearLayout llLsAddress;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;
    @BindView(R.id.iv_qk_ls)
    ImageView iv_qk_ls;
    @BindView(R.id.ll_rm)
    LinearLayout ll_rm;
    @BindView(R.id.ll_cy_car)
    LinearLayout llCyCar;
    @BindView(R.id.ll_cy_address)
    LinearLayout llCyAddress;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_ss_content)
    LinearLayout llSsContent;
    @BindView(R.id.ll_ss_result)
    LinearLayout llSsResult;
    @BindView(R.id.tv_go_home)
    TextView tv_go_home;
    @BindView(R.id.view_bg_main)
    View viewBgMain;

    /**
     * Adapters for hot keywords, car results, shop results and place results; each is built in
     * init with the list field of the same kind and refreshed by changing that list in place and
     * calling notifyDataSetChanged.
     */
    private SearchKeyAdapter searchKeyAdapter;
    private SearchCarAdapter searchCarAdapter;
    private SearchShopAdapter searchShopAdapter;
    private SearchAddressAdapter searchAddressAdapter;

    /**
     * Backing lists for the adapters; responses replace their contents with clear and addAll, so
     * the list objects handed to the adapters in init stay the ones in use.
     */
    private List<KeySearchListBean.DataBean> dataBeanList;
    private List<SearchResultBean.DataBean.ShopDtBean> shopDtBeanList;
    private List<SearchResultBean.DataBean.CarryPlaceDtBean> carryPlaceDtBeans;
    private List<SearchResultBean.DataBean.RentDataBean> rentDataBeanList;

    /**
     * Latest request only: every request method overwrites this reference, so onDestroy can
     * unsubscribe just the most recent call.
     */
    private Subscription subscription;
    /**
     * Body of the search request, built once in init from the trip context with sources "1";
     * getSearchResult only adds or replaces searchWord before each post.
     */
    private Map<String, Object> map;
    Loadingdialog loadingdialog;
    /**
     * Package-style product dialog; getCarDetailPZB closes it when the re-fetched product turns
     * out to have no package details.
     */
    ProductDetailDialogBsj dialog;
    /**
     * Opened in onCreate before init, because init reads the stored user_id from it.
     */
    SharedPreferences loginPreferences;

    /**
     * Trip context copied from the launching Intent in init; string extras that were absent stay
     * null.
     */
    String city;
    String backcity;
    String get_time;
    String back_time;
    String getCircleId;
    String backCircleId;
    String getCircleCity;
    String backCircleCity;
    String get_address;
    String back_address;
    String pcarryplaceId;
    String rcarryplaceId;
    /**
     * When no circle id is set, these pick distribution type "2" (true) or "1" (false) for pickup
     * and return in the product-detail requests.
     */
    boolean isSwitchGetAddress;
    boolean isSwitchBackAddress;
    /**
     * Read with default 0, sent in the search body and forwarded to the car list screen.
     */
    int ckservicing;
    int rkservicing;
    /**
     * Default 0 when the extra is absent; sent as text to the product-detail service and forwarded
     * as doubles to the order and list screens.
     */
    double start_latitude;
    double start_longitude;
    double end_latitude;
    double end_longitude;
    String shopTakeSettings;
    /**
     * Starts empty and is handed unchanged to both product dialogs.
     */
    private List<MonthEntity> monthList = new ArrayList<>();
    ProductDetailDialog4 productDetailDialog4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_all);
        // Binding must come before init and cYAddress, since both touch the bound views.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; while registered, any EventMarker posted on the bus
        // closes this screen.
        EventBus.getDefault().register(this);
        loginPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        loadingdialog = new Loadingdialog(SearchAllActivity.this, R.style.loading_dialog);
        // init runs first because it builds the search map and the lists and adapters that
        // getHotSearch and getSearchResult later fill.
        init();
        // History chips are built from local storage at once; the hot keywords and the shop lookup
        // are network calls whose results arrive later on the main thread.
        cYAddress();
        getHotSearch();
        getMakerNew();
    }

    /**
     * One handler for back, more cars, clear text, clear history, search and go home; every branch
     * except a search with empty text and empty hint ends at the tracking call after the switch.
     */
    @OnClick({R.id.btn_back, R.id.ll_gd, R.id.iv_qc, R.id.iv_qk_ls, R.id.tv_ok, R.id.tv_go_home})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                //返回
                finish();
                break;
            case R.id.ll_gd:
                // Opens the full car list with the same trip context; the text typed in the box is
                // not passed on.
                goCarList();
                // Every tracked action and page view on this screen uses the page code "0062".
                BurialPointUtils.fyCarPageClick("0062");
                break;
            case R.id.iv_qc:
                //清空
                evContent.setText("");
                // Returns to the suggestion panel and hides any earlier result; the text watcher
                // hides the clear icon because the box is now empty.
                llSsContent.setVisibility(View.VISIBLE);
                llSsResult.setVisibility(View.GONE);
                break;
            // Only the confirm button of the two-button dialog clears the history; cancel just
            // records the click.
            case R.id.iv_qk_ls:
                //清空历史
                DialogUtil.showTwoBtnNoTitleNewDialog(SearchAllActivity.this, "确认删除所有历史记录？",
                        "确定", new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                SharedPreferences.Editor edit;
                                edit = getSharedPreferences("login_pref", MODE_PRIVATE).edit();
                                // An empty string, not a removed key, is what cYAddress treats as
                                // no history, so the history row gets hidden.
                                edit.putString("search_json_all", "");
                                edit.commit();
                                // Re-reads the now empty history so the row disappears at once.
                                cYAddress();
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        }, "取消", new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });
                break;
            case R.id.tv_ok:
                // An empty box falls back to the hint, which init sets from the text extra. With
                // both empty nothing is searched or stored, and the click is tracked here because
                // the return skips the tracking call at the end of onClick.
                if (evContent.getText().toString().equals("")) {
                    if (evContent.getHint().toString().equals("")) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    } else {
                        // The hint is copied into the box so the history entry saved below, which
                        // reads the box, holds the same term that was searched.
                        evContent.setText(evContent.getHint().toString());
                        getSearchResult(evContent.getHint().toString());
                    }
                } else {
                    getSearchResult(evContent.getText().toString());
                }
                // History update: the term becomes the first entry of the JSON list under
                // search_json_all and an older entry with the same name is dropped. The search
                // request started above runs in parallel with this write.
                SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
                List<HomeSearchBean> searchBeans = new ArrayList<HomeSearchBean>();
                String searchjsoncar = sharedPreferences.getString("search_json_all", "");
                // No stored history yet: the list starts with this single term.
                if (searchjsoncar == null || searchjsoncar.equals("")) {
                    List<HomeSearchBean> searchBeans1 = new ArrayList<HomeSearchBean>();
                    HomeSearchBean searchBean = new HomeSearchBean();
                    searchBean.setName(evContent.getText().toString());
                    searchBeans1.add(searchBean);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    Gson gson = new Gson();
                    edit.putString("search_json_all", gson.toJson(searchBeans1));
                    edit.commit();
                } else {
                    Gson gson = new Gson();
                    List<HomeSearchBean> searchBeans1 = gson.fromJson(searchjsoncar, new TypeToken<List<HomeSearchBean>>() {
                    }.getType());
                    // More than 9 entries means the list is at its cap of 10. If the term was
                    // already stored, removing it makes room; otherwise the last, oldest entry is
                    // dropped. Example: 10 stored and the term absent, the last is removed leaving
                    // 9, then the term is prepended giving 10 again.
                    if (searchBeans1.size() > 9) {
                        boolean isadd = false;
                        for (int i = 0; i < searchBeans1.size(); i++) {
                            if (evContent.getText().toString().equals(searchBeans1.get(i).getName())) {
                                searchBeans1.remove(i);
                                isadd = true;
                            }
                        }
                        if (!isadd) {
                            searchBeans1.remove(searchBeans1.size() - 1);
                        }
                        HomeSearchBean searchBean = new HomeSearchBean();
                        searchBean.setName(evContent.getText().toString());
                        // searchBeans is rebuilt with the new term at index 0 followed by the
                        // remaining entries in their old order, so the newest term is listed
                        // first.
                        searchBeans.add(searchBean);
                        for (int i = 0; i < searchBeans1.size(); i++) {
                            searchBeans.add(searchBeans1.get(i));
                        }
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        Gson gson2 = new Gson();
                        edit.putString("search_json_all", gson2.toJson(searchBeans));
                        edit.commit();
                    } else {
                        // Below the cap nothing is evicted; a matching entry is removed so the
                        // term is not listed twice, then it goes to the front. Example: stored [a,
                        // b, c] and term b gives [b, a, c].
                        for (int i = 0; i < searchBeans1.size(); i++) {
                            if (evContent.getText().toString().equals(searchBeans1.get(i).getName())) {
                                searchBeans1.remove(i);
                            }
                        }
                        HomeSearchBean searchBean = new HomeSearchBean();
                        searchBean.setName(evContent.getText().toString());
                        searchBeans.add(searchBean);
                        for (int i = 0; i < searchBeans1.size(); i++) {
                            searchBeans.add(searchBeans1.get(i));
                        }
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        Gson gson2 = new Gson();
                        edit.putString("search_json_all", gson2.toJson(searchBeans));
                        edit.commit();
                    }
                }
                BurialPointUtils.fyCarPageClick("0062");
                break;
            case R.id.tv_go_home:
                // Same effect as the back button.
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void init() {
        // The hint doubles as the default term when the user searches with an empty box.
        evContent.setHint(getIntent().getStringExtra("text"));
        city = getIntent().getStringExtra("city");
        backcity = getIntent().getStringExtra("backcity");
        shopTakeSettings = getIntent().getStringExtra("shopTakeSettings");
        get_time = getIntent().getStringExtra("get_time");
        back_time = getIntent().getStringExtra("back_time");
        get_address = getIntent().getStringExtra("get_address");
        back_address = getIntent().getStringExtra("back_address");
        pcarryplaceId = getIntent().getStringExtra("pcarryplaceId");
        rcarryplaceId = getIntent().getStringExtra("rcarryplaceId");
        ckservicing = getIntent().getIntExtra("ckservicing", 0);
        rkservicing = getIntent().getIntExtra("rkservicing", 0);
        getCircleId = getIntent().getStringExtra("getCircleId");
        backCircleId = getIntent().getStringExtra("backCircleId");
        isSwitchGetAddress = getIntent().getBooleanExtra("isSwitchGetAddress", false);
        isSwitchBackAddress = getIntent().getBooleanExtra("isSwitchBackAddress", false);
        start_latitude = getIntent().getDoubleExtra("start_latitude", 0);
        start_longitude = getIntent().getDoubleExtra("start_longitude", 0);
        end_latitude = getIntent().getDoubleExtra("end_latitude", 0);
        end_longitude = getIntent().getDoubleExtra("end_longitude", 0);
        getCircleCity = getIntent().getStringExtra("getCircleCity");
        backCircleCity = getIntent().getStringExtra("backCircleCity");
        // The title is the pickup city followed by 租车.
        tv_city.setText(city + "租车");

        // Request body reused by every getSearchResult call: pickup and return city, circle city
        // names, times, servicing flags, shop-take setting and the stored user id.
        map = new HashMap<>();
        map.put("cname", city);//城市
        map.put("startTime", get_time);//取车时间
        map.put("endTime", back_time);//还车时间
        map.put("ckServicing", ckservicing);
        map.put("rkServicing", rkservicing);
        map.put("userId", loginPreferences.getString("user_id", ""));
        map.put("ShopTakeSettings", shopTakeSettings);
        map.put("circleCityname", getCircleCity);
        map.put("hCname", backcity);//还车城市
        map.put("hCircleCityname", backCircleCity);
        // sources is "1" for searches, while the hot-keyword request sends "0".
        map.put("sources", "1");

        // Hot keywords are laid out in two vertical staggered columns.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        dataBeanList = new ArrayList<>();
        shopDtBeanList = new ArrayList<>();
        carryPlaceDtBeans = new ArrayList<>();
        lvName.setLayoutManager(layoutManager);
        searchKeyAdapter = new SearchKeyAdapter(this, dataBeanList);
        lvName.setAdapter(searchKeyAdapter);
        // A tapped hot keyword shows its display word in the box but searches with its search
        // word; the history then records the display word, because the saving code reads the box.
        searchKeyAdapter.setOnItemClickLitener(new SearchKeyAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                evContent.setText(dataBeanList.get(position).getShowWord());
                getSearchResult(dataBeanList.get(position).getSearchWord());
                // Same history rule as the search button: the term moves to the front, a
                // same-named entry is dropped, and a full list of 10 loses its last entry when the
                // term is new.
                SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
                List<HomeSearchBean> searchBeans = new ArrayList<HomeSearchBean>();
                String searchjsoncar = sharedPreferences.getString("search_json_all", "");
                if (searchjsoncar == null || searchjsoncar.equals("")) {
                    List<HomeSearchBean> searchBeans1 = new ArrayList<HomeSearchBean>();
                    HomeSearchBean searchBean = new HomeSearchBean();
                    searchBean.setName(evContent.getText().toString());
                    searchBeans1.add(searchBean);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    Gson gson = new Gson();
                    edit.putString("search_json_all", gson.toJson(searchBeans1));
                    edit.commit();
                } else {
                    Gson gson = new Gson();
                    List<HomeSearchBean> searchBeans1 = gson.fromJson(searchjsoncar, new TypeToken<List<HomeSearchBean>>() {
                    }.getType());
                    if (searchBeans1.size() > 9) {
                        boolean isadd = false;
                        for (int i = 0; i < searchBeans1.size(); i++) {
                            if (evContent.getText().toString().equals(searchBeans1.get(i).getName())) {
                                searchBeans1.remove(i);
                                isadd = true;
                            }
                        }
                        if (!isadd) {
                            searchBeans1.remove(searchBeans1.size() - 1);
                        }
                        HomeSearchBean searchBean = new HomeSearchBean();
                        searchBean.setName(evContent.getText().toString());
                        searchBeans.add(searchBean);
                        for (int i = 0; i < searchBeans1.size(); i++) {
                            searchBeans.add(searchBeans1.get(i));
                        }
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        Gson gson2 = new Gson();
                        edit.putString("search_json_all", gson2.toJson(searchBeans));
                        edit.commit();
                    } else {
                        for (int i = 0; i < searchBeans1.size(); i++) {
                            if (evContent.getText().toString().equals(searchBeans1.get(i).getName())) {
                                searchBeans1.remove(i);
                            }
                        }
                        HomeSearchBean searchBean = new HomeSearchBean();
                        searchBean.setName(evContent.getText().toString());
                        searchBeans.add(searchBean);
                        for (int i = 0; i < searchBeans1.size(); i++) {
                            searchBeans.add(searchBeans1.get(i));
                        }
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        Gson gson2 = new Gson();
                        edit.putString("search_json_all", gson2.toJson(searchBeans));
                        edit.commit();
                    }
                }
                BurialPointUtils.fyCarPageClick("0062");
            }
        });

        //切换view
        llSsContent.setVisibility(View.VISIBLE);
        // The screen starts on the suggestion panel; only a code 200 search response switches to
        // the result panel.
        llSsResult.setVisibility(View.GONE);

        // This list must exist before its adapter is built on the next line, which receives this
        // same object.
        rentDataBeanList = new ArrayList<>();
        searchCarAdapter = new SearchCarAdapter(this, rentDataBeanList);
        searchShopAdapter = new SearchShopAdapter(this, shopDtBeanList);
        searchAddressAdapter = new SearchAddressAdapter(this, carryPlaceDtBeans);

        // Cars and places use two-column staggered grids with SpaceItemDecoration(8, 0); nested
        // scrolling is turned off for both.
        StaggeredGridLayoutManager layoutManager1 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rlSsCarList.setNestedScrollingEnabled(false);
        rlSsCarList.setLayoutManager(layoutManager1);
        rlSsCarList.addItemDecoration(new SpaceItemDecoration(8, 0));
        rlSsCarList.setAdapter(searchCarAdapter);

        StaggeredGridLayoutManager layoutManager2 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rlSsAddressList.setNestedScrollingEnabled(false);
        rlSsAddressList.setLayoutManager(layoutManager2);
        rlSsAddressList.addItemDecoration(new SpaceItemDecoration(8, 0));
        rlSsAddressList.setAdapter(searchAddressAdapter);

        // Shops use a plain vertical list.
        rlSsShopList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlSsShopList.setAdapter(searchShopAdapter);

        searchCarAdapter.setOnItemClickLitener(new SearchCarAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                // Fetches the detail of the tapped car. The stock flag passed as b is true when
                // canUseInventory is "0", and basePrice is passed as text, which only the package
                // dialog receives.
                getCarDetail(position, rentDataBeanList.get(position).getId(), pcarryplaceId, rcarryplaceId, rentDataBeanList.get(position).getCanUseInventory().equals("0"), rentDataBeanList.get(position).getEvaluationQty(), rentDataBeanList.get(position).getBasePrice() + "");
                BurialPointUtils.fyCarPageClick("0062");
            }
        });

        searchShopAdapter.setOnItemClickLitener(new SearchShopAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(SearchAllActivity.this, StoreDetailsActivity.class);
                // The store screen receives only the shop id.
                intent.putExtra("id", shopDtBeanList.get(position).getShopId());
                startActivity(intent);
                BurialPointUtils.fyCarPageClick("0062");
            }
        });

        searchAddressAdapter.setOnItemClickLitener(new SearchAddressAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                //配送圈详情
                getAddressQuan(carryPlaceDtBeans.get(position).getLatitude(), carryPlaceDtBeans.get(position).getLongitude(), city, 0, carryPlaceDtBeans.get(position).getPlaceName(), carryPlaceDtBeans.get(position).getPlaceAddress());
                BurialPointUtils.fyCarPageClick("0062");
            }
        });

        // Only afterTextChanged does work: the clear icon is visible exactly when the box holds
        // text. Typing never starts a search by itself.
        evContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().equals("")) {
                    ivQc.setVisibility(View.GONE);
                } else {
                    ivQc.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Rebuilds the history chips from search_json_all. An empty or absent value hides the history
     * row; otherwise the list is parsed into homeSearchBeans and one chip per entry is added in
     * stored order, newest first. It runs in onCreate and after clearing, so a search made on this
     * screen reaches the chips only when the screen is next created.
     */
    private void cYAddress() {
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        String searchjsoncar = sharedPreferences.getString("search_json_all", "");
        if (searchjsoncar == null || searchjsoncar.equals("")) {
            llLsAddress.setVisibility(View.GONE);
        } else {
            llLsAddress.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            homeSearchBeans = gson.fromJson(searchjsoncar, new TypeToken<List<HomeSearchBean>>() {
            }.getType());
            // Old chips are removed first so running this again does not duplicate them.
            flowLayout.removeAllViews();
            for (int i = 0; i < homeSearchBeans.size(); i++) {
                flowLayout.addView(buildLayoutView(homeSearchBeans.get(i).getName()));
            }
        }
    }

    /**
     * Inflates one history chip. A tap looks its text up in homeSearchBeans and, for each entry
     * with that name, fills the box and runs a search; a chip tap does not rewrite the stored
     * history.
     */
    private View buildLayoutView(String name) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_text_4, null);
        TextView tv_text = view.findViewById(R.id.item_tv);
        tv_text.setText(name);
        tv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < homeSearchBeans.size(); i++) {
                    if (tv_text.getText().toString().equals(homeSearchBeans.get(i).getName())) {
                        homeSearchBeans.get(i).getId();
                        String searchName = homeSearchBeans.get(i).getName();
                        evContent.setText(searchName);
                        getSearchResult(searchName);
                        BurialPointUtils.fyCarPageClick("0062");
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }

    /**
     * List last parsed by cYAddress; chip click handlers search it by name, so it has to match the
     * chips on screen.
     */
    List<HomeSearchBean> homeSearchBeans;

    /**
     * Loads hot keywords with sources "0". On code 200 the keyword list is replaced and the hot
     * section shown, or the section is hidden when the service returns none; other codes leave it
     * as laid out, and failures that are not HTTP errors are ignored.
     */
    private void getHotSearch() {
        Map<String, Object> map = new HashMap<>();
        map.put("sources", "0");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        subscription = ApiManager.getInstence().getDailyServiceCore(this).keywordList(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<KeySearchListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Only HTTP errors carry an error body; it is logged and the exception
                        // message is shown as a toast.
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(KeySearchListBean bean) {
                        if (bean.getCode() == 200) {
                            // Cleared before the empty check, so an empty answer drops the old
                            // keywords while the section is hidden.
                            dataBeanList.clear();
                            if (bean.getData() == null || bean.getData().size() == 0) {
                                ll_rm.setVisibility(View.GONE);
                            } else {
                                ll_rm.setVisibility(View.VISIBLE);
                                dataBeanList.addAll(bean.getData());
                                searchKeyAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * Posts the shared request map with the given search word. The loading dialog shown here is
     * dismissed on both success and error.
     */
    private void getSearchResult(String searchWord) {

        loadingdialog.show();
        // Overwrites the previous term in the shared map; the rest of the body stays as init built
        // it.
        map.put("searchWord", searchWord);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        subscription = ApiManager.getInstence().getDailyServiceCore(this).searchResult(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<SearchResultBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        Log.e("debug00", e.toString());
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(SearchResultBean bean) {
                        loadingdialog.dismiss();
                        Log.e("debug00", new Gson().toJson(bean));
                        // Only code 200 switches to the result panel; any other code keeps the
                        // current panel and lists as they are.
                        if (bean.getCode() == 200) {
                            //切换view
                            llSsContent.setVisibility(View.GONE);
                            llSsResult.setVisibility(View.VISIBLE);

                            // Each of the three sections is shown only when its list is non-empty;
                            // an empty answer hides the section without clearing its earlier rows.
                            if (bean.getData().getRentData() == null || bean.getData().getRentData().size() == 0) {
                                llCyCar.setVisibility(View.GONE);
                            } else {
                                llCyCar.setVisibility(View.VISIBLE);
                                rentDataBeanList.clear();
                                rentDataBeanList.addAll(bean.getData().getRentData());
                                // The OSS base URL from the response goes to the car adapter
                                // together with the new rows.
                                searchCarAdapter.setOssurl(bean.getData().getOssUrl());
                                searchCarAdapter.notifyDataSetChanged();
                            }

                            if (bean.getData().getShopDt() == null || bean.getData().getShopDt().size() == 0) {
                                llShop.setVisibility(View.GONE);
                            } else {
                                llShop.setVisibility(View.VISIBLE);
                                shopDtBeanList.clear();
                                shopDtBeanList.addAll(bean.getData().getShopDt());
                                searchShopAdapter.notifyDataSetChanged();
                            }

                            if (bean.getData().getCarryPlaceDt() == null || bean.getData().getCarryPlaceDt().size() == 0) {
                                llAddress.setVisibility(View.GONE);
                            } else {
                                llAddress.setVisibility(View.VISIBLE);
                                carryPlaceDtBeans.clear();
                                carryPlaceDtBeans.addAll(bean.getData().getCarryPlaceDt());
                                searchAddressAdapter.notifyDataSetChanged();
                            }

                            // The header group over shops and places is hidden only when both are
                            // empty. Example: no shops and two places keeps it visible.
                            if ((bean.getData().getCarryPlaceDt() == null || bean.getData().getCarryPlaceDt().size() == 0) && (bean.getData().getShopDt() == null || bean.getData().getShopDt().size() == 0)) {

                                llCyAddress.setVisibility(View.GONE);
                            } else {
                                llCyAddress.setVisibility(View.VISIBLE);
                            }

                            // When all three lists are empty the no-data view replaces the data
                            // area; any non-empty list brings the data area back.
                            if ((bean.getData().getCarryPlaceDt() == null || bean.getData().getCarryPlaceDt().size() == 0) && (
                                    bean.getData().getShopDt() == null || bean.getData().getShopDt().size() == 0) && (
                                    bean.getData().getRentData() == null || bean.getData().getRentData().size() == 0)) {
                                ll_data.setVisibility(View.GONE);
                                ll_no_data.setVisibility(View.VISIBLE);
                            } else {
                                ll_data.setVisibility(View.VISIBLE);
                                ll_no_data.setVisibility(View.GONE);
                            }
                        }

                    }
                });
    }

    /**
     * Fetches the product detail for a tapped car, then opens ProductDetailDialog4 when the
     * product has no SKU package and the package dialog otherwise. position is carried to the
     * order screens as a 1-based order value, b is passed on as the stock flag, and money reaches
     * only the package dialog.
     */
    private void getCarDetail(int position, String proId, String pcarryplaceId, String rcarryplaceId, boolean b, String evaluationQty, String money) {

        // Nothing happens, not even the loading dialog, when ViewFastClick.isFastClick() returns
        // false.
        if (!ViewFastClick.isFastClick()) {
            return;
        }

        loadingdialog.show();
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        // Local string map, separate from the search map field; it becomes the parameters of
        // NewProductDetail.
        Map<String, String> map = new HashMap<>();
        map.put("userId", sharedPreferences.getString("user_id", ""));
        map.put("product_id", proId);
        map.put("YPickupCarTime", get_time);
        map.put("YReturnCarTime", back_time);
        map.put("VersionDistinction", "1");
        map.put("SkuPackageId", "0");
        // Pickup source: a non-empty circle id wins and sends type "3"; otherwise the place id
        // goes with type "2" when isSwitchGetAddress is true, else "1". Example: empty circle id
        // and switch on gives pcarryplaceId with type "2".
        if (getCircleId != null && !getCircleId.equals("")) {
            map.put("pcarryplaceId", getCircleId);
            map.put("PickupDistributType", "3");
        } else {
            map.put("pcarryplaceId", pcarryplaceId);
            map.put("PickupDistributType", isSwitchGetAddress ? "2" : "1");
        }
        // Return side follows the same rule using backCircleId and isSwitchBackAddress.
        if (backCircleId != null && !backCircleId.equals("")) {
            map.put("rcarryplaceId", backCircleId);
            map.put("ReturnDistributType", "3");
        } else {
            map.put("rcarryplaceId", rcarryplaceId);
            map.put("ReturnDistributType", isSwitchBackAddress ? "2" : "1");
        }
        // Coordinates go as their double text, "0.0" when the extra was absent.
        map.put("PickupCarlongitude", start_longitude + "");
        map.put("PickupCarlatitude", start_latitude + "");
        map.put("ReturnCarlongitude", end_longitude + "");
        map.put("ReturnCarlatitude", end_latitude + "");
        map.put("PickupPlace", get_address);
        map.put("ReturnPlace", back_address);
        map.put("PickupCity", city);
        map.put("ReturnCity", backcity);
        map.put("version", "1");
        Log.e("map", map + "");
        subscription = ApiManager.getInstence().getDailyService(this).NewProductDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewProductDetailBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure shows the fixed network-unavailable toast; HTTP error bodies
                        // are also logged.
                        loadingdialog.dismiss();
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(final NewProductDetailBean productDetail1) {
                        loadingdialog.dismiss();
                        // This service signals success with "0000", whereas the search and keyword
                        // services use 200.
                        if ("0000".equals(productDetail1.getCode())) {
                            // The drive model must be present in a "0000" answer, as it is read
                            // without a check; IsHasSkuPackage 0 selects ProductDetailDialog4, any
                            // other value the package dialog.
                            if (productDetail1.getPorscheDriveModel().getIsHasSkuPackage() == 0) {
                                showProductDetailDialog(position, productDetail1, proId, b, evaluationQty);
                            } else {
                                showProductDetailDialogBsj(position, productDetail1, proId, b, evaluationQty, money);
                            }
                        } else {
                            // Non-success codes show the server's message.
                            ToastUtil.showToast(productDetail1.getMessage());
                        }

                    }
                });
    }

    /**
     * Shows ProductDetailDialog4 over a background view. Its booking callback opens the order page
     * when a user id is stored and the login screen otherwise, then closes the dialog.
     */
    public void showProductDetailDialog(int position, final NewProductDetailBean productDetail, String proId, boolean b, String evaluationQty) {

        productDetailDialog4 = new ProductDetailDialog4(this, new ProductDetailDialog4.PDListener() {
            @Override
            public void toMakeOrder(int i) {
                //立即预订
                SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
                // Logged in means a non-empty user_id is stored.
                if (!"".equals(sharedPreferences.getString("user_id", "")) && sharedPreferences.getString("user_id", "") != null) {
                    goCheckOrder(position, productDetail, proId, b, evaluationQty);
                } else {
                    openLoginActivity(0, "立即预订");
                }
                // Marks that booking was chosen so the dismiss listener skips the page-view event;
                // it has to be set before dismiss, which runs that listener.
                mType = 1;
                productDetailDialog4.dismiss();
            }
        }, productDetail, get_time, back_time, proId, monthList, b, city);
        // The background view is shown before the dialog and hidden by timer shortly after the
        // dialog closes.
        viewBgMain.setVisibility(View.VISIBLE);
        productDetailDialog4.show();
        productDetailDialog4.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Starting timer hides viewBgMain when its 100 ms run finishes.
                timer.start();
                // A dismiss without booking counts as coming back to this page and sends the
                // page-view event; mType is reset for the next dialog.
                if (mType != 1) {
                    BurialPointUtils.fyCarPageView("0062", SearchAllActivity.this);
                }
                mType = 0;
            }
        });
        //SC-商品点击购买
        ScCarInformationClick(productDetail.getData().getId(), city, productDetail.getData().getProductName());

        String labelNameOne = productDetail.getData().getLabelNameOne();
        if (labelNameOne != null && !labelNameOne.equals("")) {
            if (productDetail.getData().getLabelNameTwo() != null && !productDetail.getData().getLabelNameTwo().equals("")) {
                productDetail.getData().getLabelNameTwo();
            }

        } else {
            productDetail.getData().getLabelNameTwo();
        }

        if (productDetail.getOfferInformation() != null && productDetail.getOfferInformation().getOfferType() != -1
                && productDetail.getOfferInformation().getOfferType() != 0) {
            productDetail.getOfferInformation().getOfferType();
        }
    }

    /**
     * SC-商品点击购买
     */
    private void ScCarInformationClick(String carId, String city, String name) {

        // No event is sent unless AppUtils.isAgreement returns true for this context.
        if (!AppUtils.isAgreement(this)) {
            return;
        }

        String product_id = carId; // 车辆id
        String product_city = city; // 选择的城市
        String product_name = name; // 车辆名称
        try {
            JSONObject object = new JSONObject();
            object.put("product_id", product_id);
            object.put("product_city", product_city);
            object.put("product_name", product_name);
            object.put("ordering_process_version", "2.0"); // 下单流程版本号
            // The event CarInformationClick with four properties goes to the Sensors Data SDK; a
            // JSONException while building them is printed and the event is not sent.
            SensorsDataAPI.sharedInstance().track("CarInformationClick", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the package dialog. Its booking callback needs a stored user id and a network
     * connection; with a non-zero id extra from the launching Intent it opens
     * PlansCheckOrderActivity directly, otherwise getCarDetailPZB re-fetches the product and
     * decides between the package order page and an unavailable notice.
     */
    public void showProductDetailDialogBsj(int position, final NewProductDetailBean productDetail, String proId, boolean b, String evaluationQty, String money) {
        dialog = new ProductDetailDialogBsj(this, R.style.transparentFrameWindowStyle, new ProductDetailDialogBsj.PDListener() {
            @Override
            public void toMakeOrder() {
                //立即预订
                SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
                if (!"".equals(sharedPreferences.getString("user_id", "")) && sharedPreferences.getString("user_id", "") != null) {
                    if (CommonUtils.isNetworkConnected(getApplicationContext())) {
                        // The id extra defaults to 0, which selects the re-fetch path.
                        if (getIntent().getIntExtra("id", 0) != 0) {
                            Intent intent = new Intent(SearchAllActivity.this, PlansCheckOrderActivity.class);
                            intent.putExtra("product_id", productDetail.getData().getId());
                            intent.putExtra("get_time", get_time);
                            intent.putExtra("back_time", back_time);
                            intent.putExtra("get_city", city);
                            intent.putExtra("back_city", backcity);
                            intent.putExtra("get_address", get_address);
                            intent.putExtra("back_address", back_address);
                            intent.putExtra("isGet", isSwitchGetAddress);
                            intent.putExtra("isBack", isSwitchBackAddress);
                            intent.putExtra("pcarryplaceId", pcarryplaceId);
                            intent.putExtra("rcarryplaceId", rcarryplaceId);
                            intent.putExtra("start_latitude", start_latitude);
                            intent.putExtra("start_longitude", start_longitude);
                            intent.putExtra("end_latitude", end_latitude);
                            intent.putExtra("end_longitude", end_longitude);
                            intent.putExtra("id", getIntent().getIntExtra("id", 0));
                            intent.putExtra("isCanCoupon", getIntent().getIntExtra("isCanCoupon", 0));
                            intent.putExtra("tv_type", getIntent().getStringExtra("tv_type"));
                            startActivity(intent);
                        } else {
                            getCarDetailPZB(productDetail.getData().getId(), position);
                        }

                        String labelNameOne = productDetail.getData().getLabelNameOne();
                        if (labelNameOne != null && !labelNameOne.equals("")) {
                            if (productDetail.getData().getLabelNameTwo() != null && !productDetail.getData().getLabelNameTwo().equals("")) {
                                productDetail.getData().getLabelNameTwo();
                            }

                        } else {
                            productDetail.getData().getLabelNameTwo();
                        }
                    } else {
                        // Offline, only a toast is shown and the dialog stays open.
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                    }
                } else {
                    // Without a stored user id the login screen opens with the booking label.
                    openLoginActivity(0, "立即预订");
                }
            }
        }, productDetail, get_time, back_time, proId, monthList, b, city, money);
        String labelNameOne = productDetail.getData().getLabelNameOne();
        if (labelNameOne != null && !labelNameOne.equals("")) {
            if (productDetail.getData().getLabelNameTwo() != null && !productDetail.getData().getLabelNameTwo().equals("")) {
                productDetail.getData().getLabelNameTwo();
            }

        } else {
            productDetail.getData().getLabelNameTwo();
        }

        dialog.show();
    }

    /**
     * Repeats the product-detail request with the parameters getCarDetail builds, without the
     * fast-click guard. A non-empty package list in the answer opens the package order page with
     * the trip context and a 1-based order value; otherwise the package dialog is closed and a
     * notice says the car has been booked by another user.
     */
    private void getCarDetailPZB(String proId, int position) {
        loadingdialog.show();
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("userId", sharedPreferences.getString("user_id", ""));
        map.put("product_id", proId);
        map.put("YPickupCarTime", get_time);
        map.put("YReturnCarTime", back_time);
        map.put("VersionDistinction", "1");
        map.put("SkuPackageId", "0");
        if (getCircleId != null && !getCircleId.equals("")) {
            map.put("pcarryplaceId", getCircleId);
            map.put("PickupDistributType", "3");
        } else {
            map.put("pcarryplaceId", isSwitchGetAddress ? pcarryplaceId : pcarryplaceId);
            map.put("PickupDistributType", isSwitchGetAddress ? "2" : "1");
        }
        if (backCircleId != null && !backCircleId.equals("")) {
            map.put("rcarryplaceId", backCircleId);
            map.put("ReturnDistributType", "3");
        } else {
            map.put("rcarryplaceId", isSwitchBackAddress ? rcarryplaceId : rcarryplaceId);
            map.put("ReturnDistributType", isSwitchBackAddress ? "2" : "1");
        }
        map.put("PickupCarlongitude", start_longitude + "");
        map.put("PickupCarlatitude", start_latitude + "");
        map.put("ReturnCarlongitude", end_longitude + "");
        map.put("ReturnCarlatitude", end_latitude + "");
        map.put("PickupPlace", get_address);
        map.put("ReturnPlace", back_address);
        map.put("PickupCity", city);
        map.put("ReturnCity", backcity);
        map.put("version", "1");
        Log.e("map", map + "");
        subscription = ApiManager.getInstence().getDailyService(this).NewProductDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewProductDetailBean>() {
                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(NewProductDetailBean productDetail1) {
                        loadingdialog.dismiss();
                        if ("0000".equals(productDetail1.getCode())) {
                            // Each step of the chain is null-checked here; an empty package list
                            // counts the same as a missing one.
                            if (productDetail1.getPorscheDriveModel() != null && productDetail1.getPorscheDriveModel().getPackageModel() != null
                                    && productDetail1.getPorscheDriveModel().getPackageModel().getPackageDetails() != null &&
                                    productDetail1.getPorscheDriveModel().getPackageModel().getPackageDetails().size() > 0) {
                                Intent intent = new Intent(SearchAllActivity.this, CheckOrderPorscheActivity.class);
                                intent.putExtra("product_id", productDetail1.getData().getId());
                                intent.putExtra("module_ownership", "车辆列表");
                                // position comes from the adapter and is 0-based, so the first
                                // card sends "1".
                                intent.putExtra("order", "" + (position + 1));
                                intent.putExtra("get_time", get_time);
                                intent.putExtra("back_time", back_time);
                                intent.putExtra("get_city", city);
                                intent.putExtra("back_city", backcity);
                                intent.putExtra("get_address", get_address);
                                intent.putExtra("back_address", back_address);
                                intent.putExtra("isGet", isSwitchGetAddress);
                                intent.putExtra("isBack", isSwitchBackAddress);
                                intent.putExtra("pcarryplaceId", pcarryplaceId);
                                intent.putExtra("rcarryplaceId", rcarryplaceId);
                                intent.putExtra("start_latitude", start_latitude);
                                intent.putExtra("start_longitude", start_longitude);
                                intent.putExtra("end_latitude", end_latitude);
                                intent.putExtra("end_longitude", end_longitude);
                                intent.putExtra("getCircleId", getCircleId);
                                intent.putExtra("backCircleId", backCircleId);
                                intent.putExtra("getCircleCity", getCircleCity);
                                intent.putExtra("backCircleCity", backCircleCity);
                                startActivity(intent);
                            } else {
                                // dialog is the package dialog whose callback led here, so it is
                                // set; it is closed before the notice appears.
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                DialogUtil.showOneBtnHaveTitleDialog(SearchAllActivity.this, "超时提醒", "很抱歉，当前车辆已被其他用户预订，请重新选择车辆", "知道了", new View.OnClickListener() {

                                    @Override
                                    public void onClick(View view) {

                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                    }
                                });
                            }
                        } else {
                            ToastUtil.showToast(productDetail1.getMessage());
                        }

                    }
                });
    }


    //订单填写页
    public void goCheckOrder(int position, NewProductDetailBean productDetail, String proId, boolean b, String evaluationQty) {
        // Opens the web order page only with a network connection, passing the trip context, the
        // 1-based order value, the stock flag as stockoutType and the hour, minute and
        // service-time extras copied from the launching Intent with default 0; offline it only
        // shows a toast.
        if (CommonUtils.isNetworkConnected(getApplicationContext())) {
            Intent intent = new Intent(SearchAllActivity.this, CheckOrderWebActivity.class);
            intent.putExtra("product_id", productDetail.getData().getId());
            intent.putExtra("get_time", get_time);
            intent.putExtra("module_ownership", "车辆列表");
            intent.putExtra("order", "" + (position + 1));
            intent.putExtra("back_time", back_time);
            intent.putExtra("get_city", city);
            intent.putExtra("back_city", backcity);
            intent.putExtra("get_address", get_address);
            intent.putExtra("back_address", back_address);
            intent.putExtra("isGet", isSwitchGetAddress);
            intent.putExtra("isBack", isSwitchBackAddress);
            intent.putExtra("pcarryplaceId", pcarryplaceId);
            intent.putExtra("rcarryplaceId", rcarryplaceId);
            intent.putExtra("start_latitude", start_latitude);
            intent.putExtra("start_longitude", start_longitude);
            intent.putExtra("end_latitude", end_latitude);
            intent.putExtra("end_longitude", end_longitude);
            intent.putExtra("getCircleId", getCircleId);
            intent.putExtra("backCircleId", backCircleId);
            intent.putExtra("getCircleCity", getCircleCity);
            intent.putExtra("backCircleCity", backCircleCity);
            intent.putExtra("stockoutType", b);
            intent.putExtra("beginHour", getIntent().getIntExtra("beginHour", 0));
            intent.putExtra("beginMin", getIntent().getIntExtra("beginMin", 0));
            intent.putExtra("endHour", getIntent().getIntExtra("endHour", 0));
            intent.putExtra("endMin", getIntent().getIntExtra("endMin", 0));
            intent.putExtra("tbeginHour", getIntent().getIntExtra("tbeginHour", 0));
            intent.putExtra("tbeginMin", getIntent().getIntExtra("tbeginMin", 0));
            intent.putExtra("tendHour", getIntent().getIntExtra("tendHour", 0));
            intent.putExtra("tendMin", getIntent().getIntExtra("tendMin", 0));
            intent.putExtra("fetchServiceTime", getIntent().getIntExtra("fetchServiceTime", 0));
            intent.putExtra("returnServiceTime", getIntent().getIntExtra("returnServiceTime", 0));
            startActivity(intent);

            String labelNameOne = productDetail.getData().getLabelNameOne();
            if (labelNameOne != null && !labelNameOne.equals("")) {
                if (productDetail.getData().getLabelNameTwo() != null && !productDetail.getData().getLabelNameTwo().equals("")) {
                    productDetail.getData().getLabelNameTwo();
                }

            } else {
                productDetail.getData().getLabelNameTwo();
            }

            if (productDetail.getOfferInformation() != null && productDetail.getOfferInformation().getOfferType() != -1
                    && productDetail.getOfferInformation().getOfferType() != 0) {
                productDetail.getOfferInformation().getOfferType();
            }
        } else {
            ToastUtil.showToast("当前网络不可用，请稍后再试");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMarker(EventMarker marker) {
        // Any non-null EventMarker closes this screen, handled on the main thread.
        if (marker != null) finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the latest request so its callbacks do not touch views after destruction;
        // earlier requests are not tracked.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Leaves the bus, matching the register in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Forwards the trip context to NewCarListActivity: values init stored are passed from fields,
     * the others are copied from this screen's Intent with 0, false or null when absent.
     */
    private void goCarList() {
        //跳转车辆列表Activity
        Intent intent = new Intent(SearchAllActivity.this, NewCarListActivity.class);
        intent.putExtra("city", city);
        intent.putExtra("backcity", backcity);
        intent.putExtra("get_address", get_address);
        intent.putExtra("back_address", back_address);
        intent.putExtra("get_time", get_time);
        intent.putExtra("back_time", back_time);
        intent.putExtra("isSwitchGetAddress", isSwitchGetAddress);
        intent.putExtra("isSwitchBackAddress", isSwitchBackAddress);
        intent.putExtra("pcarryplaceId", pcarryplaceId);
        intent.putExtra("rcarryplaceId", rcarryplaceId);
        intent.putExtra("start_latitude", start_latitude);
        intent.putExtra("start_longitude", start_longitude);
        intent.putExtra("end_latitude", end_latitude);
        intent.putExtra("end_longitude", end_longitude);
        intent.putExtra("ckservicing", ckservicing);
        intent.putExtra("rkservicing", rkservicing);
        intent.putExtra("latitude", getIntent().getDoubleExtra("latitude", 0));
        intent.putExtra("longitude", getIntent().getDoubleExtra("longitude", 0));
        intent.putExtra("day", getIntent().getIntExtra("day", 0));
        intent.putExtra("location_city", getIntent().getStringExtra("location_city"));
        intent.putExtra("swSattus", getIntent().getBooleanExtra("swSattus", false));
        intent.putExtra("beginHour", getIntent().getIntExtra("beginHour", 0));
        intent.putExtra("beginMin", getIntent().getIntExtra("beginMin", 0));
        intent.putExtra("endHour", getIntent().getIntExtra("endHour", 0));
        intent.putExtra("endMin", getIntent().getIntExtra("endMin", 0));
        intent.putExtra("tbeginHour", getIntent().getIntExtra("tbeginHour", 0));
        intent.putExtra("tbeginMin", getIntent().getIntExtra("tbeginMin", 0));
        intent.putExtra("tendHour", getIntent().getIntExtra("tendHour", 0));
        intent.putExtra("tendMin", getIntent().getIntExtra("tendMin", 0));
        intent.putExtra("fetchServiceTime", getIntent().getIntExtra("fetchServiceTime", 0));
        intent.putExtra("returnServiceTime", getIntent().getIntExtra("returnServiceTime", 0));
        intent.putExtra("startGroup", getIntent().getIntExtra("startGroup", 0));
        intent.putExtra("endGroup", getIntent().getIntExtra("endGroup", 0));
        intent.putExtra("startChild", getIntent().getIntExtra("startChild", 0));
        intent.putExtra("endChild", getIntent().getIntExtra("endChild", 0));
        intent.putExtra("startPickerTime", getIntent().getStringExtra("startPickerTime"));
        intent.putExtra("endPickerTime", getIntent().getStringExtra("endPickerTime"));
        intent.putExtra("getCircleId", getCircleId);
        intent.putExtra("backCircleId", backCircleId);
        intent.putExtra("getCircleCity", getCircleCity);
        intent.putExtra("backCircleCity", backCircleCity);
        startActivity(intent);
    }


    /**
     * Asks the delivery-circle service about the tapped place, giving the times seconds by
     * appending :00, so a time ending in 10:30 is sent ending in 10:30:00. On "0000", when the
     * swSattus extra is true and remote return is not open, a notice is shown: out of range if
     * isDistribution is false, no remote return if true. Every other "0000" case opens
     * DistributionMapActivity as a pickup ("get") choice; other codes and errors only log.
     */
    private void getAddressQuan(double latitude, double longitude, String city, int id, String getName, String address) {
        Map<String, Object> map = new HashMap<>();
        map.put("sources", "0");
        map.put("cityName", city);
        map.put("longitude", "" + latitude);
        map.put("latitude", "" + longitude);
        map.put("flag", "1");
        map.put("pickupTime", get_time + ":00");
        map.put("returnTime", back_time + ":00");
        Log.e("map", new Gson().toJson(map));
        subscription = ApiManager.getInstence().getDailyService(this).IsDistributioncircle(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Map<String, Object>>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.e("-----e", e.toString());
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Map<String, Object> bean) {
                        Log.e("-----e", new Gson().toJson(bean));
                        // The answer is a raw map, so code and flags are cast; both flags must be
                        // present as booleans, since they are unboxed without a check.
                        String code = (String) bean.get("code");
                        if ("0000".equals(code)) {
                            boolean isDistantOpen = (boolean) bean.get("isDistantOpen");
                            boolean isDistribution = (boolean) bean.get("isDistribution");
                            // swSattus from the launching Intent decides whether the remote-return
                            // check applies; when it is false the map opens regardless of both
                            // flags.
                            if (getIntent().getBooleanExtra("swSattus", false)) {
                                if (!isDistantOpen) {
                                    if (!isDistribution) {
                                        DialogUtil.showOneBtnHaveTitleDialog(SearchAllActivity.this, "温馨提示", "已超出服务范围", "朕知道了", new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {

                                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                            }
                                        });
                                    } else {
                                        DialogUtil.showOneBtnHaveTitleDialog(SearchAllActivity.this, "温馨提示", "当前城市暂未开通异地还车！", "朕知道了", new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {

                                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                            }
                                        });
                                    }
                                } else {
                                    Intent intentd = new Intent(SearchAllActivity.this, DistributionMapActivity.class);
                                    intentd.putExtra("locationCity", getIntent().getStringExtra("locationCity"));
                                    // getCity reads the field while city is the parameter; in the
                                    // only caller both hold the same value.
                                    intentd.putExtra("getCity", SearchAllActivity.this.city);
                                    intentd.putExtra("city", city);
                                    intentd.putExtra("type", "get");
                                    intentd.putExtra("class", getIntent().getStringExtra("class"));
                                    intentd.putExtra("getDate", get_time);
                                    intentd.putExtra("backDate", back_time);
                                    intentd.putExtra("latitude", longitude);
                                    intentd.putExtra("longitude", latitude);
                                    intentd.putExtra("name", getName);
                                    // An empty or missing address falls back to the place name.
                                    if (address != null && !address.equals("")) {
                                        intentd.putExtra("address", address);
                                    } else {
                                        intentd.putExtra("address", getName);
                                    }
                                    intentd.putExtra("swSattus", getIntent().getBooleanExtra("swSattus", false));
                                    startActivity(intentd);
                                }
                            } else {
                                Intent intentd = new Intent(SearchAllActivity.this, DistributionMapActivity.class);
                                intentd.putExtra("locationCity", getIntent().getStringExtra("locationCity"));
                                intentd.putExtra("getCity", SearchAllActivity.this.city);
                                intentd.putExtra("city", city);
                                intentd.putExtra("type", "get");
                                intentd.putExtra("class", getIntent().getStringExtra("class"));
                                intentd.putExtra("getDate", get_time);
                                intentd.putExtra("backDate", back_time);
                                intentd.putExtra("latitude", longitude);
                                intentd.putExtra("longitude", latitude);
                                intentd.putExtra("name", getName);
                                if (address != null && !address.equals("")) {
                                    intentd.putExtra("address", address);
                                } else {
                                    intentd.putExtra("address", getName);
                                }
                                intentd.putExtra("swSattus", getIntent().getBooleanExtra("swSattus", false));
                                startActivity(intentd);
                            }
                        }
                    }
                });
    }

    /**
     * Runs only when the launching Intent has a non-empty getCity extra, a different key from the
     * city extra init reads. The shop lookup is used only to set the static yd flag: isDistantOpen
     * "0" sets yd to 1, while "1" or a missing value sets 0.
     */
    private void getMakerNew() {
        if (getIntent().getStringExtra("getCity") != null && !getIntent().getStringExtra("getCity").equals("")) {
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
                            if (e instanceof HttpException) {
                                ResponseBody responseBody = ((HttpException) e).response().errorBody();
                                try {
                                    Log.e("debug00", responseBody.string());
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onNext(MakerMapBean makerMapBean) {
                            if ("0000".equals(makerMapBean.getCode())) {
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

    private int mType = 0;//0不用跳转至其他页面  1下单页面
    /**
     * One-shot timer of 100 ms with no tick work; its finish hides the background view shown
     * behind ProductDetailDialog4. Being a field, each dismiss restarts the same countdown.
     */
    CountDownTimer timer = new CountDownTimer(100, 100) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            viewBgMain.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen sends the page-view event, as does closing
        // ProductDetailDialog4 without booking.
        BurialPointUtils.fyCarPageView("0062", this);
    }
}
