/*
 * Shows pick-up or drop-off points for one city in two linked lists and returns the chosen point
 * to the caller through setResult. The left list holds areas and the right list holds the points
 * of the selected area. onCreate binds the views and calls getStoreModel. getStoreModel loads the
 * areas for the city in tvCity, puts a local first entry in front of them, then calls getCarList
 * for that entry. Tapping an area sets classPosition and calls getCarList again. Both requests
 * share one subscription field, so starting either one cancels the request still running. A new
 * city from the city picker clears both lists and restarts this chain, and a point chosen in the
 * address search is passed on to the caller.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.StoreClassAdapter;
import com.zentetec.mapleleaftrip.adapter.StoreListAdapter;
import com.zentetec.mapleleaftrip.event.EventMarker;
import com.zentetec.mapleleaftrip.model.StoreList;
import com.zentetec.mapleleaftrip.model.StoreModel;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreListActivity extends BaseActivity {


    private static final String TAG = "CarListActivity";

    /**
     * Left-pane empty state: llNoDataL is the container, llNoOrderL shows when the area list is
     * empty and llNoWifiL when loading areas fails; tvReloadL retries that load.
     */
    @BindView(R.id.ll_no_data_l)
    RelativeLayout llNoDataL;
    @BindView(R.id.tv_reload_l)
    TextView tvReloadL;
    @BindView(R.id.ll_no_order_l)
    RelativeLayout llNoOrderL;
    @BindView(R.id.ll_no_wifi_l)
    RelativeLayout llNoWifiL;
    @BindView(R.id.recyclerview_left)
    RecyclerView recyclerviewLeft;
    @BindView(R.id.recyclerview_right)
    RecyclerView recyclerviewRight;
    /**
     * Static, so the time of the last finished refresh is kept across instances of this screen
     * while the process lives; listRefreshView restores it into refreshView.
     */
    public static long lastRefreshTime;
    @BindView(R.id.refreshView)
    protected XRefreshView refreshView;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rl_search_in_s)
    RelativeLayout rlSearchIns;

    @BindView(R.id.iv_no_order)
    ImageView ivNoOrder;
    @BindView(R.id.tv_no_order_top)
    TextView tvNoOrderTop;
    @BindView(R.id.tv_no_order_bot)
    TextView tvNoOrderBot;
    /**
     * Right-pane empty state: llNoData is the container, llNoOrder shows for an empty point list
     * and llNoWifi for a failed request; tvReload retries.
     */
    @BindView(R.id.ll_no_order)
    RelativeLayout llNoOrder;
    @BindView(R.id.tv_no_wifi)
    TextView tvNoWifi;
    @BindView(R.id.ll_no_wifi)
    RelativeLayout llNoWifi;
    @BindView(R.id.ll_no_data)
    FrameLayout llNoData;
    @BindView(R.id.tv_reload)
    TextView tvReload;

    /**
     * Chooses how getCarList ends the refresh widget: true calls stopRefresh and records
     * lastRefreshTime, false calls stopLoadMore.
     */
    private boolean isRefresh = true;
    /**
     * Area id that getCarList sends as AreaId; it starts at "0", the id given to the local first
     * entry, and changes when an area is tapped.
     */
    private String classPosition = "0";

    /**
     * Left-pane areas; changes are made in place and followed by classAdapter.notifyDataSetChanged
     * so the list redraws.
     */
    private List<StoreModel.DataBean> types = new ArrayList<>();
    private List<StoreList.DataBean> stores = new ArrayList<>();
    private List<String> ossurl = new ArrayList<>();

    private StoreClassAdapter classAdapter;
    private StoreListAdapter listAdapter;

    /**
     * Holds whichever request was started last; getStoreModel and getCarList each cancel it before
     * assigning their own, and onDestroy cancels it so no callback touches views after the screen
     * is gone.
     */
    private Subscription subscription;
    /**
     * Request code for the address search; a result code of 2000 from that screen is relayed to
     * this screen's caller.
     */
    public static final int SELECT_STORE_RESULT = 1000;

    /**
     * Request code for the city picker; its result codes 300 and 301 both reload this screen for
     * the new city.
     */
    public static final int GET_CAR_RESULT_SEARCH_TO = 1012;

    public static final int GET_CAR_RESULT_SEARCH_GO = 1812;

    @OnClick(R.id.btn_back)
    public void back(View v) {
        finish();
    }

    /**
     * Retries only the point list for the current classPosition; the list is cleared first so the
     * reply is not appended to stale rows.
     */
    @OnClick(R.id.tv_reload)
    public void reload(View v) {
        this.isRefresh = true;
        this.stores.clear();
        getCarList();
    }

    /**
     * Retries the area load; clearing types first stops the local first entry and the server areas
     * from being added a second time when the reply arrives.
     */
    @OnClick(R.id.tv_reload_l)
    public void reload2(View v) {
        this.types.clear();
        getStoreModel();
    }

    @OnClick(R.id.et_search_address)
    public void toSearch() {
        Intent to = new Intent(this, DistributionSearchActivity.class);
        to.putExtra("isList", true);
        to.putExtra("type", getIntent().getStringExtra("type"));
        to.putExtra("city", getIntent().getStringExtra("city"));
        // The "" prefix turns an absent coordinate extra into the text "null" instead of a null
        // extra.
        to.putExtra("latitude", "" + getIntent().getStringExtra("latitude"));
        to.putExtra("longitude", "" + getIntent().getStringExtra("longitude"));
        to.putExtra("address", getIntent().getStringExtra("address"));
        startActivityForResult(to, SELECT_STORE_RESULT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_list);
        WindowUtils.DarkTitle(this);
        // Binding must follow setContentView because the views are looked up in that layout, and
        // it must come before any use of tvCity or the two lists.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; while this screen is registered, eventMarker can
        // close it.
        EventBus.getDefault().register(this);

        // An absent city extra becomes the text "null", which getStoreModel and getCarList then
        // send as cityName.
        tvCity.setText("" + getIntent().getStringExtra("city"));
        rlSearchIns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intents = new Intent(StoreListActivity.this, SearchMapActivity.class);
                intents.putExtra("swSattus", getIntent().getBooleanExtra("swSattus", false));
                intents.putExtra("locationCity", getIntent().getStringExtra("locationCity"));
                intents.putExtra("getCity", getIntent().getStringExtra("getCity"));
                // The map search gets the city currently shown, which may differ from the launch
                // city after a city change.
                intents.putExtra("city", tvCity.getText().toString());
                intents.putExtra("type", getIntent().getStringExtra("type"));
                intents.putExtra("class", getIntent().getStringExtra("class"));
                startActivityForResult(intents, GET_CAR_RESULT_SEARCH_GO);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intents = new Intent(StoreListActivity.this, CitySelectNewActivity.class);
                intents.putExtra("city", getIntent().getStringExtra("locationCity"));
                intents.putExtra("getCity", getIntent().getStringExtra("getCity"));
                intents.putExtra("swSattus", getIntent().getBooleanExtra("swSattus", false));

                // The launch intent must carry a "type" extra; "get" opens the city picker in mode
                // 300 and any other value in mode 301, and onActivityResult handles both result
                // codes the same way.
                if (getIntent().getStringExtra("type").equals("get")){
                    intents.putExtra("type", 300);
                } else {
                    intents.putExtra("type", 301);
                }
                startActivityForResult(intents, GET_CAR_RESULT_SEARCH_TO);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // init must run before getStoreModel so that both adapters exist when the area reply calls
        // notifyDataSetChanged.
        init();
        getStoreModel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A point from the address search goes to the caller under the same code 2000 with the
        // launch type and city added, and this screen closes.
        if (requestCode == SELECT_STORE_RESULT && resultCode == 2000) {
            Intent intent = new Intent();
            intent.putExtra("type", getIntent().getStringExtra("type"));
            intent.putExtra("city", getIntent().getStringExtra("city"));
            intent.putExtra("address", data.getStringExtra("address"));
            intent.putExtra("shop_name", data.getStringExtra("shop_name"));
            intent.putExtra("shop_id", data.getStringExtra("shop_id"));
            intent.putExtra("latitude", data.getDoubleExtra("latitude", 0));
            intent.putExtra("longitude", data.getDoubleExtra("longitude", 0));
            intent.putExtra("startBusiness", data.getStringExtra("startBusiness"));
            intent.putExtra("endBusiness", data.getStringExtra("endBusiness"));
            intent.putExtra("serviceTime", data.getStringExtra("serviceTime"));
            intent.putExtra("ckservicing", data.getIntExtra("ckservicing", 0));
            intent.putExtra("rkservicing", data.getIntExtra("rkservicing", 0));
            setResult(2000, intent);
            finish();
        } else if (requestCode == GET_CAR_RESULT_SEARCH_TO && resultCode == 300) {
            tvCity.setText(data.getStringExtra("city"));
            isRefresh = true;
            types.clear();
            stores.clear();
            getStoreModel();
        } else if (requestCode == GET_CAR_RESULT_SEARCH_TO && resultCode == 301) {
            tvCity.setText(data.getStringExtra("city"));
            isRefresh = true;
            types.clear();
            stores.clear();
            getStoreModel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
    }

    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerviewLeft.setLayoutManager(layoutManager);
        recyclerviewLeft.setItemAnimator(null);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(OrientationHelper.VERTICAL);
        recyclerviewRight.setLayoutManager(layoutManager2);
        recyclerviewRight.setItemAnimator(null);

        classAdapter = new StoreClassAdapter(StoreListActivity.this, types);
        recyclerviewLeft.setAdapter(classAdapter);

        listAdapter = new StoreListAdapter(StoreListActivity.this, stores, ossurl);
        recyclerviewRight.setAdapter(listAdapter);

        // Tapping an area makes it the only selected one, stores its id in classPosition and
        // reloads the right pane; pull-to-load is switched back on because getCarList may have
        // switched it off for the previous area.
        classAdapter.setOnItemClickLitener(new StoreClassAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Negative positions are ignored so that types.get cannot throw.
                if (position < 0) {
                    return;
                }
                for (int i = 0; i < types.size(); i++) {
                    types.get(i).setStatus(false);
                }
                types.get(position).setStatus(true);
                classAdapter.notifyDataSetChanged();
                classPosition = types.get(position).getAreaId();
                stores.clear();
                refreshView.setPullLoadEnable(true);
                getCarList();
                listAdapter.notifyDataSetChanged();
            }
        });
        // Picking a point returns it to the caller with result code 1000 and closes this screen;
        // the place name is sent as both address and shop_name.
        listAdapter.setOnItemClickLitener(new StoreListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position < 0) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("address", stores.get(position).getPlaceName());
                intent.putExtra("shop_name", stores.get(position).getPlaceName());
                intent.putExtra("shop_id", stores.get(position).getPlaceId());
                intent.putExtra("city", tvCity.getText().toString());
                intent.putExtra("latitude", stores.get(position).getLatitude());
                intent.putExtra("longitude", stores.get(position).getLongitude());
                intent.putExtra("type", getIntent().getStringExtra("type"));
                intent.putExtra("startBusiness", stores.get(position).getStartBusiness());
                intent.putExtra("endBusiness", stores.get(position).getEndBusiness());
                // serviceTime joins the ck and rk servicing values with +, and both values are
                // also sent as separate extras.
                intent.putExtra("serviceTime", stores.get(position).getCkServicing() + stores.get(position).getRkServicing());
                intent.putExtra("ckservicing", stores.get(position).getCkServicing());
                intent.putExtra("rkservicing", stores.get(position).getRkServicing());
                setResult(1000, intent);
                finish();
            }
        });
        listRefreshView();
    }

    private void listRefreshView() {
        // Pull-down refresh stays off, and pull-up loading starts off until an area tap switches
        // it on.
        refreshView.setPullRefreshEnable(false);
        refreshView.setPullLoadEnable(false);
        // Restores the static lastRefreshTime so the widget shows the time kept from an earlier
        // instance.
        refreshView.restoreLastRefreshTime(lastRefreshTime);
        refreshView.setMoveHeadWhenDisablePullRefresh(true);
        refreshView.setAutoRefresh(false);
        refreshView.setAutoLoadMore(true);
    }

    /**
     * Loads the areas for the city in tvCity; onNext only appends, so callers that reload clear
     * types first.
     */
    private void getStoreModel() {
        Map<String, String> params = new HashMap<>();
        params.put("cityName", tvCity.getText().toString());
        Observable<StoreModel> observable =
                ApiManager.getInstence()
                        .getDailyService(StoreListActivity.this)
                        .storeModel(params);
        // Cancels any request still running, a point request included, so a late reply cannot fill
        // the panes for a city or area the user has left.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StoreModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure view shows only while no areas are listed; otherwise the
                        // areas already on screen stay visible.
                        if (types.size() == 0) {
                            llNoDataL.setVisibility(View.VISIBLE);
                            llNoOrderL.setVisibility(View.GONE);
                            llNoWifiL.setVisibility(View.VISIBLE);
                        }
                        // For HTTP errors the server's error body is read and logged; reading it
                        // can throw IOException, which is only printed.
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
                    public void onNext(StoreModel storeModel) {
                        // "0000" marks success; any other code shows the server message and, if no
                        // areas are listed, the failure view.
                        if ("0000".equals(storeModel.getCode())) {
                            // The first area entry is always the "nearby" pick-up/drop-off group
                            StoreModel.DataBean model = new StoreModel.DataBean();
                            model.setAreaId("0");
                            model.setAreaName("附近取送点");
                            model.setStatus(true);
                            types.add(model);

                            // Example: a city with 3 server areas gives 4 entries with the local
                            // one selected at index 0, so classPosition becomes "0" and that
                            // entry's points load first.
                            types.addAll(storeModel.getData());
                            classAdapter.notifyDataSetChanged();
                            if (types.size() == 0) {
                                llNoDataL.setVisibility(View.VISIBLE);
                                llNoOrderL.setVisibility(View.VISIBLE);
                                llNoWifiL.setVisibility(View.GONE);
                            } else {
                                classPosition = types.get(0).getAreaId();
                                // From here subscription refers to the point request, so onDestroy
                                // or a later load cancels that one.
                                getCarList();
                                llNoDataL.setVisibility(View.GONE);
                                llNoOrderL.setVisibility(View.GONE);
                                llNoWifiL.setVisibility(View.GONE);
                            }
                        } else {
                            if (types.size() == 0) {
                                llNoDataL.setVisibility(View.VISIBLE);
                                llNoOrderL.setVisibility(View.GONE);
                                llNoWifiL.setVisibility(View.VISIBLE);
                            }
                            ToastUtil.showToast(storeModel.getMessage());
                        }
                    }
                });
    }

    /**
     * Always asks for page 1 with up to 50 points for classPosition, sending the launch
     * coordinates and the city in tvCity; stores is cleared here so each call replaces the right
     * pane.
     */
    private void getCarList() {
        stores.clear();
        Map params = new HashMap<>();
        params.put("pageIndex", "1");
        params.put("pageSize", "50");
        params.put("AreaId", "" + classPosition);
        params.put("name", "");
        params.put("longitude", getIntent().getStringExtra("longitude"));
        params.put("latitude", getIntent().getStringExtra("latitude"));
        params.put("cityName", tvCity.getText().toString());
        Observable<StoreList> observable =
                ApiManager.getInstence()
                        .getDailyService(StoreListActivity.this)
                        .storeList(params);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StoreList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure shows the right pane's failure view, whatever the list
                        // currently holds.
                        llNoData.setVisibility(View.VISIBLE);
                        llNoOrder.setVisibility(View.GONE);
                        llNoWifi.setVisibility(View.VISIBLE);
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
                    public void onNext(StoreList storeList) {
                        if ("0000".equals(storeList.getCode())) {
                            stores.addAll(storeList.getData());
                            listAdapter.notifyDataSetChanged();
                            // A successful but empty reply shows the no-points view rather than
                            // the failure view.
                            if (stores.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.VISIBLE);
                                llNoWifi.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                            }
                            if (isRefresh) {
                                refreshView.stopRefresh();
                                lastRefreshTime = refreshView.getLastRefreshTime();
                            } else {
                                refreshView.stopLoadMore();
                            }
                            // Fewer than 10 points turns pull-to-load off: 7 points switch it off,
                            // while 10 or more, up to the page size of 50, leave it as it was.
                            if (storeList.getData().size() < 10) {
                                refreshView.setPullLoadEnable(false);
                            }
                        } else {
                            llNoData.setVisibility(View.VISIBLE);
                            llNoOrder.setVisibility(View.GONE);
                            llNoWifi.setVisibility(View.VISIBLE);
                            ToastUtil.showToast(storeList.getMessage());
                        }
                    }
                });
    }

    /**
     * Any non-null EventMarker posted on the default EventBus closes this screen; delivery is on
     * the main thread and the marker's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMarker(EventMarker eventMarker) {
        if (eventMarker != null) {
            finish();
        }
    }
}
