/*
 * Shows one kind of notice for the signed-in user as a paged list, fetched from the daily service
 * page by page and appended as the user scrolls. onCreate sets the title from the "type" extra,
 * attaches the adapter to dataLists, configures the XRefreshView and requests the first page. The
 * reload text, the refresh callback and load-more all end in getDatas, which reads the shared
 * page, isRefresh and type fields. Its callback appends results, switches between the list, the
 * empty panel and the no-network panel, and stops whichever animation isRefresh names. onResume
 * records a page view for types "1" to "3".
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.utils.LogUtils;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.InfoListsAdapter;
import com.zentetec.mapleleaftrip.model.MyInfoNotice;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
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

public class InfoListActivity extends BaseActivity {
    private final static String TAG = "InfoListActivity";

    /**
     * Read once from the intent extra; it picks the title, is sent as the "type" request
     * parameter, is passed to the adapter and picks the page-view code, and a value other than
     * "info" or "1" to "3" leaves the title text unchanged.
     */
    String type ;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshView)
    XRefreshView refreshView;
    @BindView(R.id.iv_no_order)
    ImageView ivNoOrder;
    @BindView(R.id.tv_no_order_top)
    TextView tvNoOrderTop;
    @BindView(R.id.tv_no_order_top_2)
    TextView tvNoOrderTop2;
    @BindView(R.id.tv_no_order_bot)
    TextView tvNoOrderBot;
    @BindView(R.id.ll_no_order)
    RelativeLayout llNoOrder;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.tv_no_wifi)
    TextView tvNoWifi;
    @BindView(R.id.ll_no_wifi)
    RelativeLayout llNoWifi;
    @BindView(R.id.ll_no_data)
    FrameLayout llNoData;
    /**
     * 1-based index sent as pageIndex; it is raised before each load-more and lowered again when
     * that page comes back empty or fails with items already shown.
     */
    private int page = 1;
    /**
     * True when the current request restarts from page 1 and false when it appends, which decides
     * whether stopRefresh or stopLoadMore ends the animation.
     */
    private boolean isRefresh = true;
    /**
     * Static, so the time survives from one instance of this screen to the next: it is restored
     * into the refresh view on create and updated after each successful refresh.
     */
    public static long lastRefreshTime;
    @OnClick(R.id.btn_back)
    public void back(View view){
        finish();
    }

    InfoListsAdapter adapter;
    /**
     * The adapter is given this same list object, so it is changed in place with clear and addAll
     * and then notifyDataSetChanged, never reassigned.
     */
    private List<MyInfoNotice.DataBean> dataLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_list);
        WindowUtils.DarkTitle(this);
        ButterKnife.bind(this);

        // Sets up the shared empty layout as a "no messages" state: image and two top lines shown,
        // bottom line hidden.
        ivNoOrder.setImageResource(R.drawable.no_order);
        tvNoOrderBot.setVisibility(View.GONE);
        tvNoOrderTop.setText("暂无消息～");
        tvNoOrderTop2.setVisibility(View.VISIBLE);
        tvNoOrderTop2.setText("这里空空如也");

        type = getIntent().getStringExtra("type");


        if ("info".equals(type)) {
            tvTitle.setText("消息通知");
        } else if("1".equals(type)){
            tvTitle.setText("枫叶活动");
        }else if("2".equals(type)){
            tvTitle.setText("枫叶公告");
        }else if("3".equals(type)){
            tvTitle.setText("枫叶资讯");
        }


        // Retrying after a failure starts over the same way a refresh does: page 1, empty list,
        // new request.
        tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefresh = true;
                page = 1;
                dataLists.clear();
                getDatas();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(InfoListActivity.this));
        adapter = new InfoListsAdapter(InfoListActivity.this, dataLists, type);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickLitener(new InfoListsAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // An item opens the detail page only if its msgUrl is non-null and non-empty and
                // isEnd is 0; the page gets NewsId and MsgType, not the URL.
                if (dataLists.get(position).getMsgUrl() != null) {
                    if (!dataLists.get(position).getMsgUrl().equals("")) {
                        if(dataLists.get(position).getIsEnd()==0){
                            Intent i = new Intent(InfoListActivity.this, WebShareActivity.class);
                            i.putExtra("NewsId",dataLists.get(position).getNewsId());
                            i.putExtra("MsgType",dataLists.get(position).getMsgType());
                            startActivity(i);
                        }

                    }
                }
            }
        });

        listRefreshView();
        getDatas();
    }

    /**
     * Pull-down refresh is switched off while load-more stays on, so new pages come in only from
     * the bottom of the list.
     */
    private void listRefreshView() {
        //设置是否可以下拉刷新
        refreshView.setPullRefreshEnable(false);
        //设置是否可以上拉加载
        refreshView.setPullLoadEnable(true);
        //设置上次刷新的时间
        refreshView.restoreLastRefreshTime(lastRefreshTime);
        //静默加载时不显示假布局
        refreshView.setMoveHeadWhenDisablePullRefresh(true);

        refreshView.setAutoRefresh(true);
        refreshView.setAutoLoadMore(true);

        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                isRefresh = true;
                page = 1;
                dataLists.clear();
                getDatas();
            }

            @Override
            public void onLoadMore(final boolean isSilence) {
                // Page is raised before the call, so after page 1 the next load-more asks for page
                // 2.
                isRefresh = false;
                page++;
                getDatas();
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }
        });
        // This scroll listener only writes log lines.
        refreshView.setOnAbsListViewScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                LogUtils.i("onScrollStateChanged");
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                LogUtils.i("onScroll");
            }
        });
    }

    /**
     * Holds the latest request so onDestroy can unsubscribe it and stop its callback from touching
     * views after the screen is gone.
     */
    private Subscription subscription;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private void getDatas(){
        // The user id comes from the "login_pref" preferences and is the empty string when none is
        // stored.
        SharedPreferences sp = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId",sp.getString("user_id",""));
        params.put("pageIndex",""+page);
        params.put("source", "0");
        params.put("type", type);

        // The call runs on the io scheduler and results come back on the main thread, because
        // every callback below changes views.
        subscription = ApiManager.getInstence().getDailyService(this)
                .myInfoNotice(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyInfoNotice>() {
                    @Override
                    public void onCompleted() { }
                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors log the error body and show a toast; any other
                        // throwable goes straight to the panel handling below.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00",body.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        // With nothing loaded yet, the no-network panel takes the place of the
                        // list; with items already shown, those items stay visible.
                        if (dataLists.size() == 0){
                            llNoWifi.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.VISIBLE);
                            llNoOrder.setVisibility(View.GONE);
                        } else{
                            llNoData.setVisibility(View.GONE);
                        }
                        if (isRefresh) {
                            refreshView.stopRefresh();
                        } else {
                            refreshView.stopLoadMore();
                        }

                    }

                    @Override
                    public void onNext(final MyInfoNotice listBeans) {
                        if ("0000".equals(listBeans.getCode())) {
                            adapter.setUrl(""+listBeans.getOssUrl());
                            // An empty page undoes the raise, so the next load-more asks for the
                            // same index again: page 3 empty sets page back to 2, and the next
                            // call asks for 3.
                            if (listBeans.getData().size()==0) {
                                page--;
                            }
                            dataLists.addAll(listBeans.getData());
                            adapter.notifyDataSetChanged();

                            // The "no messages" panel shows only when the list is still empty
                            // after appending.
                            if (dataLists.size()==0) {
                                llNoData.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.VISIBLE);
                                llNoWifi.setVisibility(View.GONE);
                            } else{
                                llNoData.setVisibility(View.GONE);
                                llNoOrder.setVisibility(View.GONE);
                                llNoWifi.setVisibility(View.GONE);
                            }

                            if (isRefresh) {
                                refreshView.stopRefresh();
                                lastRefreshTime = refreshView.getLastRefreshTime();
                            }else {
                                refreshView.stopLoadMore();
                            }

                            // A page of fewer than 10 items is treated as the last one and turns
                            // load-more off.
                            if (listBeans.getData().size() < 10) {
                                refreshView.setPullLoadEnable(false);
                            }

                        }else {
                            // For a response code other than the expected one, an empty list shows
                            // the no-network panel; otherwise page is lowered so the next
                            // load-more asks for the same page again.
                            if (dataLists.size() == 0){
                                llNoWifi.setVisibility(View.VISIBLE);
                                llNoData.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.GONE);
                            } else{
                                page--;
                            }
                            if (isRefresh) {
                                refreshView.stopRefresh();
                            } else {
                                refreshView.stopLoadMore();
                            }
                            ToastUtil.showToast(listBeans.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A page view is recorded on every resume for types "1" to "3" only, so coming back from
        // the detail page records another one.
        if (!"info".equals(type)) {
            if("1".equals(type)){
                BurialPointUtils.fyCarPageView("0105",InfoListActivity.this);
            }else if("2".equals(type)){
                BurialPointUtils.fyCarPageView("0106",InfoListActivity.this);
            }else if("3".equals(type)){
                BurialPointUtils.fyCarPageView("0107",InfoListActivity.this);
            }
        }
    }
}
