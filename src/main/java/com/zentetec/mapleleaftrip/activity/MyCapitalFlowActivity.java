/*
 * Shows the signed-in user's capital flow records as a paged list, fetched from the daily service
 * 50 rows per page. onCreate connects the RecyclerView to an adapter that shares dataLists, then
 * getDatas starts the first request. XRefreshView load-more callbacks and the reload button call
 * getDatas again after setting page and isRefresh. Each response appends to dataLists, switches
 * the empty-state panels and stops whichever indicator isRefresh names. The latest request's
 * Subscription is cancelled in onDestroy.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Context;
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
import com.zentetec.mapleleaftrip.adapter.MyCapitalFlowAdapter;
import com.zentetec.mapleleaftrip.model.CapitalFlowList;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.Loadingdialog;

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

public class MyCapitalFlowActivity extends BaseActivity {
    private static final String TAG = "MyCapitalFlowActivity";
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.refreshView)
    XRefreshView refreshView;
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
    @BindView(R.id.lv_list)
    RecyclerView listView;
    /**
     * The adapter is built over the same dataLists instance, so rows added to or cleared from that
     * list appear after notifyDataSetChanged; assigning a new list object would leave the adapter
     * showing the old one.
     */
    MyCapitalFlowAdapter adapter;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    //数据
    private List<CapitalFlowList.DataBean> dataLists = new ArrayList<>();
    /**
     * True when the pending request came from a refresh, reload or the first load, false for
     * load-more; both response callbacks use it to pick stopRefresh or stopLoadMore, so the
     * indicator that was started is the one that ends.
     */
    private boolean isRefresh = true;
    /**
     * 1-based page index sent as pageIndex; load-more increments it before the request, and the
     * failure paths can step it back so the same page is requested again.
     */
    private int page = 1;
    /**
     * Only the most recent request is held, since each getDatas call overwrites this field.
     */
    private Subscription subscription;
    private Loadingdialog loadingdialog;
    /**
     * Static, so the last refresh time outlives a single instance of this activity;
     * listRefreshView restores it into the view and each successful refresh updates it.
     */
    public static long lastRefreshTime;

    @OnClick(R.id.btn_back)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.tv_reload)
    public void reload(View view) {
        page = 1;
        dataLists.clear();
        getDatas();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_capital_flow);
        WindowUtils.DarkTitle(this);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; every bound field stays null until this call.
        ButterKnife.bind(this);

        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        // Shown once here and dismissed in both onNext and onError of every getDatas request.
        loadingdialog.show();

        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyCapitalFlowAdapter(this, dataLists);
        listView.setAdapter(adapter);

        //刷新加载
        listRefreshView();

        getDatas();
    }

    private void listRefreshView() {
        refreshView.setPullRefreshEnable(false);
        refreshView.setPullLoadEnable(true);//设置是否可以上拉加载
        refreshView.restoreLastRefreshTime(lastRefreshTime);//上次刷新时间回显
        refreshView.setMoveHeadWhenDisablePullRefresh(true);
        //首次自动刷新
        refreshView.setAutoRefresh(true);
        //XRefreshView自带加载更多
        refreshView.setAutoLoadMore(true);
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {


            /**
             * 只上拉加载更多 不需要重写此方法
             * 若也要下拉刷新则重写此方法
             * @param isPullDown
             */
            @Override
            public void onRefresh(boolean isPullDown) {
                // Back to page 1 with an empty list, so the refreshed first page replaces the rows
                // already shown.
                isRefresh = true;
                page = 1;
                dataLists.clear();
                getDatas();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Asks for the next page, whose rows onNext appends. Example: after page 1 has
                // loaded, page becomes 2 and pageIndex=2 is sent.
                isRefresh = false;
                page++;
                getDatas();
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }
        });

        // Both callbacks only log; they have no effect on paging.
        refreshView.setOnAbsListViewScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                LogUtils.i("onScrollStateChanged");
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                LogUtils.i("onScroll");

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending response so its callbacks do not touch views or the dialog after the
        // activity is destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private void getDatas() {
        SharedPreferences loginInfo = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", loginInfo.getString("user_id", ""));
        // The request map is String to String, so the page number and the page size are sent as
        // text.
        map.put("pageIndex", page + "");
        map.put("pageSize", "50");
        // The request runs on the io scheduler and the callbacks run on the main thread, because
        // they change views and the adapter.
        subscription = ApiManager.getInstence().getDailyService(this)
                .capitalFlowList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CapitalFlowList>() {


                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        // HTTP errors have their error body logged and the exception message
                        // toasted; other failures show no toast.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        // With nothing on screen yet, the no-network panel replaces the list.
                        // Otherwise the rows stay and page steps back. Example: load-more for page
                        // 3 fails, page goes from 3 to 2, and the next load-more asks for page 3
                        // again.
                        if (dataLists.size() == 0) {
                            llNoData.setVisibility(View.VISIBLE);
                            llNoOrder.setVisibility(View.GONE);
                            llNoWifi.setVisibility(View.VISIBLE);
                        } else {
                            page--;
                        }
                        if (isRefresh) {
                            refreshView.stopRefresh();
                        } else {
                            refreshView.stopLoadMore();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(CapitalFlowList result) {
                        loadingdialog.dismiss();
                        // Rows are appended only when the code is "0000"; any other code toasts
                        // the server message and leaves the list unchanged.
                        if ("0000".equals(result.getCode())) {
                            dataLists.addAll(result.getData());
                            adapter.notifyDataSetChanged();

                            // An empty result on an empty list shows the no-records panel instead
                            // of the no-network one.
                            if (dataLists.size() == 0) {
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

                                // A page with fewer than 10 rows turns further loading off. For
                                // example, a third page of 7 rows disables load-more, and no code
                                // in this class turns it back on.
                                if (result.getData().size() < 10) {
                                    refreshView.setPullLoadEnable(false);
                                }
                            }

                        } else {
                            if (dataLists.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.GONE);
                                llNoWifi.setVisibility(View.VISIBLE);
                            } else {
                                // page is stepped back only while it is above 1, so this path
                                // never takes it below the first page.
                                if (page > 1) {
                                    page--;
                                }
                            }
                            if (isRefresh) {
                                refreshView.stopRefresh();
                            } else {
                                refreshView.stopLoadMore();
                            }
                            ToastUtil.showToast(result.getMessage());
                        }
                    }

                });
    }
}
