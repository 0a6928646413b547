/*
 * Lets the user search for shops in a city and hands the chosen shop back to whichever screen
 * started it. onCreate reads the launch extras, wires the city picker, the secondary search
 * screen, list clicks and the text watcher, then runs a first search. getSearch sends the typed
 * name, shown city and launch coordinates to the shop-search service and appends the results to
 * lists, which the adapter shares by reference along with stores. A pick goes back to the caller
 * with result code 2000, and a pick made on the secondary search screen is passed through with
 * code 1000. Any EventMarker event posted on the bus closes the screen.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.utils.LogUtils;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.StoreSearchListAdapter;
import com.zentetec.mapleleaftrip.event.EventMarker;
import com.zentetec.mapleleaftrip.model.SearchStoreList;
import com.zentetec.mapleleaftrip.model.StoreList;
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

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Needs the extras "type", "city", "locationCity", "getCity", "latitude" and "longitude", among
 * others, in its launch intent, because the handlers below read them directly.
 */
public class SearchStoreActivity extends BaseActivity {
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_search_address)
    EditText etSearchAddress;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.rl_search_in)
    RelativeLayout rlSearchIn;
    @BindView(R.id.refreshView)
    protected XRefreshView refreshView;
    @BindView(R.id.iv_no_order)
    ImageView ivNoOrder;
    @BindView(R.id.tv_no_order_top)
    TextView tvNoOrderTop;
    @BindView(R.id.tv_no_order_bot)
    TextView tvNoOrderBot;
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
     * Static, so the timestamp outlives this instance: it is restored into the refresh view in
     * listRefreshView and updated after each successful refresh.
     */
    public static long lastRefreshTime;
    private StoreSearchListAdapter adapter;
    /**
     * Tells the response handler whether to close the refresh header (true) or the load-more
     * footer (false).
     */
    private boolean isRefresh = true;
    /**
     * When false, item clicks read from lists; when true, they read from stores, and the adapter
     * gets the same flag.
     */
    private boolean isList = false;//判断是否是列表
    private static final String TAG = "SearchStoreActivity";
    private Subscription subscription;
    /**
     * Both lists are handed to the adapter by reference, so clearing or filling them changes the
     * rows shown once notifyDataSetChanged runs.
     */
    private List<StoreList.DataBean> stores = new ArrayList<>();
    private List<SearchStoreList.DataBean> lists = new ArrayList<>();
    /**
     * Result code sent to the caller when the user picks a row in this screen's own list.
     */
    public static final int SEARCH_ADDRESS_RESULTCODE = 2000;
    /**
     * Request codes that onActivityResult uses to match replies: 100 and 101 from the secondary
     * search screen, 800 from the city picker.
     */
    private static final int GET_CAR_RESULT = 100;
    private static final int BACK_CAR_RESULT = 101;
    private static final int GET_CAR_RESULT_SEARCH = 800;


    @OnClick(R.id.btn_back)
    public void back() {
        this.finish();
    }

    @OnClick(R.id.iv_del)
    public void clearEdit(View view) {
        etSearchAddress.setText("");
    }

    @OnClick(R.id.tv_search)
    public void toSearch() {
        // Clearing first makes the new results replace the old ones instead of being appended, and
        // the notify call removes the old rows right away rather than when the response arrives.
        isRefresh = true;
        lists.clear();
        stores.clear();
        adapter.notifyDataSetChanged();
        getSearch();
    }

    @OnClick(R.id.tv_reload)
    public void reload(View view) {
        // Unlike toSearch this does not notify the adapter, so the old rows stay on screen until
        // onNext calls notifyDataSetChanged.
        isRefresh = true;
        lists.clear();
        stores.clear();
        getSearch();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_store);
        WindowUtils.DarkTitle(this);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Must be read before the adapter is built at the end of onCreate, because it is passed to
        // the adapter's constructor.
        isList = getIntent().getBooleanExtra("isList", false);
        tvCity.setText("" + getIntent().getStringExtra("city"));
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SearchStoreActivity.this, CitySelectNewActivity.class);
                intent.putExtra("city", getIntent().getStringExtra("locationCity"));
                intent.putExtra("getCity", getIntent().getStringExtra("getCity"));
                intent.putExtra("swSattus", getIntent().getBooleanExtra("swSattus", false));
                intent.putExtra("class", "SearchStoreActivity");
                // equals is called on the "type" extra, so the caller must supply it; "get"
                // becomes 300 and any other value becomes 301.
                if (getIntent().getStringExtra("type").equals("get")) {
                    intent.putExtra("type", 300);
                } else {
                    intent.putExtra("type", 301);
                }
                startActivityForResult(intent, GET_CAR_RESULT_SEARCH);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        rlSearchIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SearchStoreActivity.this, DistributionSearchActivity.class);
                intent.putExtra("class", getIntent().getStringExtra("class"));
                intent.putExtra("locationCity", getIntent().getStringExtra("locationCity"));
                intent.putExtra("getDate", getIntent().getStringExtra("getDate"));
                intent.putExtra("backDate", getIntent().getStringExtra("backDate"));
                intent.putExtra("type", getIntent().getStringExtra("type"));
                intent.putExtra("swSattus", getIntent().getBooleanExtra("swSattus", false));
                intent.putExtra("getCity", getIntent().getStringExtra("getCity"));
                // Passes the city currently shown rather than the launch extra, so a city picked
                // in this screen carries over.
                intent.putExtra("city", tvCity.getText().toString());
                intent.putExtra("latitude", getIntent().getStringExtra("latitude"));
                intent.putExtra("longitude", getIntent().getStringExtra("longitude"));
                intent.putExtra("address", getIntent().getStringExtra("address"));

                // The request code depends on the same "type" extra, but onActivityResult handles
                // 100 and 101 the same way on result code 1000.
                if (getIntent().getStringExtra("type").equals("get")) {
                    startActivityForResult(intent, GET_CAR_RESULT);
                } else {
                    startActivityForResult(intent, BACK_CAR_RESULT);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The adapter gets the launch-time city, not tvCity's text, so it keeps that value after a
        // city change.
        adapter = new StoreSearchListAdapter(this, stores, lists, getIntent().getStringExtra("city"), isList);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                intent.putExtra("city", tvCity.getText().toString());
                intent.putExtra("type", getIntent().getStringExtra("type"));
                // Position i indexes whichever list matches isList, so that list must be the one
                // the adapter is showing. ckservicing and rkservicing are also sent separately,
                // next to their combined serviceTime.
                if (!isList) {
                    intent.putExtra("address", lists.get(i).getShopAdress());
                    intent.putExtra("shop_name", lists.get(i).getShopName());
                    intent.putExtra("shop_id", lists.get(i).getShopId());
                    intent.putExtra("latitude", lists.get(i).getLatitude());
                    intent.putExtra("longitude", lists.get(i).getLongitude());
                    intent.putExtra("startBusiness", lists.get(i).getStartBusiness());
                    intent.putExtra("endBusiness", lists.get(i).getEndBusiness());
                    intent.putExtra("serviceTime", lists.get(i).getCkServicing() + lists.get(i).getRkServicing());
                    intent.putExtra("ckservicing", lists.get(i).getCkServicing());
                    intent.putExtra("rkservicing", lists.get(i).getRkServicing());

                } else {
                    intent.putExtra("address", stores.get(i).getPlaceName());
                    intent.putExtra("shop_name", stores.get(i).getPlaceName());
                    intent.putExtra("shop_id", stores.get(i).getPlaceId());
                    intent.putExtra("latitude", stores.get(i).getLatitude());
                    intent.putExtra("longitude", stores.get(i).getLongitude());
                    intent.putExtra("startBusiness", stores.get(i).getStartBusiness());
                    intent.putExtra("endBusiness", stores.get(i).getEndBusiness());
                    intent.putExtra("serviceTime", stores.get(i).getCkServicing() + stores.get(i).getRkServicing());
                    intent.putExtra("ckservicing", stores.get(i).getCkServicing());
                    intent.putExtra("rkservicing", stores.get(i).getRkServicing());

                }
                // setResult must come before finish so the caller receives code 2000 along with
                // the shop extras.
                setResult(SEARCH_ADDRESS_RESULTCODE, intent);
                finish();
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
        etSearchAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The delete icon is shown only while there is text to clear. Clearing the field
                // through clearEdit fires this watcher again and hides the icon.
                if ("".equals(etSearchAddress.getText().toString())) {
                    ivDel.setVisibility(View.GONE);
                } else {
                    ivDel.setVisibility(View.VISIBLE);
                }
            }
        });
        // The refresh listener is installed before the first search so that the refresh view is
        // set up when the response calls stopRefresh.
        listRefreshView();
        isRefresh = true;
        lists.clear();
        stores.clear();
        getSearch();

    }

    private void listRefreshView() {
        refreshView.setPullRefreshEnable(false); // 刷新
        refreshView.setPullLoadEnable(false); // 加载更多
        // Shows the timestamp saved by an earlier instance through the static field.
        refreshView.restoreLastRefreshTime(lastRefreshTime);
        refreshView.setMoveHeadWhenDisablePullRefresh(
                true);
        refreshView.setAutoRefresh(false);
        refreshView.setAutoLoadMore(true);
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
                                                @Override
                                                public void onRefresh(boolean isPullDown) {
                                                    // A pull-down refresh starts over from an empty
                                                    // list, just as toSearch does.
                                                    isRefresh = true;
                                                    lists.clear();
                                                    stores.clear();

                                                    getSearch();
                                                }

                                                @Override
                                                public void onLoadMore(boolean isSilence) {
                                                    // Load-more keeps the current rows, so onNext
                                                    // appends the new response after them.
                                                    isRefresh = false;
                                                    getSearch();
                                                }

                                                @Override
                                                public void onRelease(float direction) {
                                                    super.onRelease(direction);
                                                }
                                            }

        );
        refreshView.setOnAbsListViewScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                LogUtils.i("onScrollStateChanged");
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                LogUtils.i("onScroll");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the most recent request is tracked, because each getSearch call overwrites
        // subscription. Unsubscribing stops its callbacks from touching views after destroy.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private void getSearch() {
        Map<String, String> r_params = new HashMap<>();
        // Page index and page size are fixed strings, so every request asks for the first 50
        // matches.
        r_params.put("pageIndex", "1");
        r_params.put("pageSize", "50");
        r_params.put("name", etSearchAddress.getText().toString());
        r_params.put("cityName", tvCity.getText().toString());
        // The coordinates always come from the launch intent. Picking another city changes
        // cityName but not these values.
        r_params.put("longitude", getIntent().getStringExtra("longitude"));
        r_params.put("latitude", getIntent().getStringExtra("latitude"));
        // The request runs on the io scheduler and its callbacks are delivered on the main thread,
        // which lets them change views and the shared lists directly.
        subscription = ApiManager
                .getInstence()
                .getDailyService(this)
                .searchShopList(r_params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<SearchStoreList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        // The no-network panel appears only when nothing has loaded yet. Existing
                        // rows stay visible and only the toast is shown.
                        if (lists.size() == 0) {
                            llNoData.setVisibility(View.VISIBLE);
                            llNoOrder.setVisibility(View.GONE);
                            llNoWifi.setVisibility(View.VISIBLE);
                        }
                        // For HTTP errors the server's error body is read and logged. string()
                        // consumes the body, so it can be read only once.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(SearchStoreList data) {
                        // Only a "0000" code adds rows; any other code goes to the else branch as
                        // a server-side failure.
                        if ("0000".equals(data.getCode())) {
                            lists.addAll(data.getData());
                            adapter.notifyDataSetChanged();
                            // An empty result after a successful call shows the no-order panel
                            // instead of the no-network one, e.g. searching for a name that
                            // matches no shop.
                            if (lists.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.VISIBLE);
                                llNoWifi.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                            }
                            // Closes whichever indicator started this request; a refresh also
                            // saves its time into the static field for later instances.
                            if (isRefresh == true) {
                                refreshView.stopRefresh();
                                lastRefreshTime = refreshView.getLastRefreshTime();
                            } else {
                                refreshView.stopLoadMore();
                            }
                            // A short page is taken to mean there is nothing more to fetch: 7
                            // results, for example, turn load-more off, while 10 or more leave the
                            // setting as it is.
                            if (data.getData().size() < 10) {
                                refreshView.setPullLoadEnable(false); // 加载更多
                            }
                        } else {
                            // When a failure happens with no rows loaded, it shows the same panel
                            // as a network error, plus the server's own message.
                            if (lists.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.GONE);
                                llNoWifi.setVisibility(View.VISIBLE);
                            }
                            ToastUtil.showToast(data.getMessage());

                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The city picker can answer 300 or 301. Both set the new city and re-run the search from
        // an empty list.
        if (requestCode == GET_CAR_RESULT_SEARCH && resultCode == 300) {
            tvCity.setText(data.getStringExtra("city"));
            isRefresh = true;
            lists.clear();
            stores.clear();
            getSearch();
        }else if(requestCode == GET_CAR_RESULT_SEARCH && resultCode == 301){
            tvCity.setText(data.getStringExtra("city"));
            isRefresh = true;
            lists.clear();
            stores.clear();
            getSearch();
        }else if (requestCode == GET_CAR_RESULT && resultCode == 1000) {
            Intent intent = new Intent();
            intent.putExtra("address", data.getStringExtra("address"));
            intent.putExtra("shop_id", data.getStringExtra("shop_id"));
            intent.putExtra("city", data.getStringExtra("city"));
            intent.putExtra("latitude", data.getDoubleExtra("latitude", 0));
            intent.putExtra("longitude", data.getDoubleExtra("longitude", 0));
            intent.putExtra("type", data.getStringExtra("type"));
            intent.putExtra("startBusiness", data.getStringExtra("startBusiness"));
            intent.putExtra("endBusiness", data.getStringExtra("endBusiness"));
            intent.putExtra("serviceTime", data.getIntExtra("serviceTime", 0));
            intent.putExtra("ckservicing", data.getIntExtra("ckservicing", 0));
            intent.putExtra("rkservicing", data.getIntExtra("rkservicing", 0));
            setResult(1000, intent);
            finish();
        } else if (requestCode == BACK_CAR_RESULT && resultCode == 1000) {
            Intent intent = new Intent();
            intent.putExtra("address", data.getStringExtra("address"));
            intent.putExtra("shop_id", data.getStringExtra("shop_id"));
            intent.putExtra("city", data.getStringExtra("city"));
            intent.putExtra("latitude", data.getDoubleExtra("latitude", 0));
            intent.putExtra("longitude", data.getDoubleExtra("longitude", 0));
            intent.putExtra("type", data.getStringExtra("type"));
            intent.putExtra("startBusiness", data.getStringExtra("startBusiness"));
            intent.putExtra("endBusiness", data.getStringExtra("endBusiness"));
            intent.putExtra("serviceTime", data.getIntExtra("serviceTime", 0));
            intent.putExtra("ckservicing", data.getIntExtra("ckservicing", 0));
            intent.putExtra("rkservicing", data.getIntExtra("rkservicing", 0));
            setResult(1000, intent);
            finish();
            finish();
        }
    }

    /**
     * Delivered on the main thread. Any non-null EventMarker closes the screen, whatever it
     * carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMarker(EventMarker eventMarker) {
        if (eventMarker != null) {
            finish();
        }
    }
}
