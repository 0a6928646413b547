/*
 * Shows the logged-in user's orders in a paged list and opens a detail screen for a tapped order.
 * onCreate binds views, attaches the adapter over dataLists, configures XRefreshView for load-more
 * only and starts a loading animation. Every onResume resets to page 1, clears the list and calls
 * getDatas. getDatas sends the user id, page index and a page size of 10 to the order-list service
 * off the main thread, then on the main thread appends rows, hides the loading overlay and tells
 * the refresh view whether more pages exist. The fields isRefresh and page carry the mode and
 * position from the listener callbacks to the response handler.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.utils.LogUtils;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.MyOrderAdapter;
import com.zentetec.mapleleaftrip.model.MyOrderList;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AnimationsContainer;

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

public class MyOrderActivity extends AppCompatActivity {

    /**
     * Bound to btn_back by the generated binder; closes this screen.
     */
    @OnClick(R.id.btn_back)
    public void back(View view) {
        finish();
    }

    @BindView(R.id.lv_list)
    RecyclerView listView;
    MyOrderAdapter adapter;
    @BindView(R.id.refreshView)
    protected XRefreshView refreshView;

    /**
     * True while the pending request loads page 1, false for a load-more; it decides which stop
     * call runs and whether an empty result shows the no-order view.
     */
    private boolean isRefresh = true;
    /**
     * Static so it outlives this activity instance; restored into the refresh view in
     * listRefreshView and updated after each successful first-page load.
     */
    public static long lastRefreshTime;

    @BindView(R.id.ll_no_order)
    protected LinearLayout llNoOrder;

    @BindView(R.id.progressBar)
    protected ImageView progressBar;

    @BindView(R.id.rl_progress)
    protected RelativeLayout rlProgress;
    AnimationsContainer.FramesSequenceAnimation animation;

    /**
     * Passed to the adapter at construction and changed only in place, each change followed by
     * notifyDataSetChanged; item clicks also index into it by position.
     */
    private List<MyOrderList.DataBean> dataLists = new ArrayList<>();
    /**
     * Holds only the most recent request; onDestroy unsubscribes it so its callbacks do not touch
     * views after the activity is gone.
     */
    private Subscription subscription;
    /**
     * One-based page index sent as pageIndex.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        // Must run before any bound view field is used below.
        ButterKnife.bind(this);
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyOrderAdapter(this, dataLists);
        listView.setAdapter(adapter);
        adapter.setOnItemClickLitener(new MyOrderAdapter.OnItemClickLitener() {
            @Override public void onItemClick(View view, int position) {
                Intent intent = new Intent(MyOrderActivity.this, OrderDetailActivity.class);
                intent.putExtra("order_id", dataLists.get(position).getId());
                startActivity(intent);
            }
        });
        // onCreate runs before onResume, so the listener is in place before the first request.
        listRefreshView();
        // Created once and started here; both response paths stop it.
        if (animation == null) {
            animation = AnimationsContainer.getInstance(R.array.loading_anim, 20).createProgressDialogAnim(progressBar);
        }
        animation.start();
        rlProgress.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from the detail screen;
        // pull-load is re-enabled because a short last page turns it off.
        isRefresh = true;
        page = 1;
        dataLists.clear();
        adapter.notifyDataSetChanged();
        refreshView.setPullLoadEnable(true);
        getDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * 列表拉动刷新
     */
    private void listRefreshView() {
        // Pull-down is disabled and auto-refresh is off, so the first page comes from onResume and
        // later pages from automatic load-more at the list end.
        refreshView.setPullRefreshEnable(false);
        refreshView.setPullLoadEnable(true);
        refreshView.restoreLastRefreshTime(lastRefreshTime);
        refreshView.setMoveHeadWhenDisablePullRefresh(true);
        refreshView.setAutoRefresh(false);
        refreshView.setAutoLoadMore(true);
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override public void onRefresh(boolean isPullDown) {
                isRefresh = true;
                page = 1;
                dataLists.clear();
                getDatas();
            }

            @Override public void onLoadMore(boolean isSilence) {
                isRefresh = false;
                // page advances before the request; onError moves it back. Example: page 2 becomes
                // 3, the request fails, page returns to 2, and the next load-more asks for 3
                // again.
                page++;
                getDatas();
            }

            @Override public void onRelease(float direction) {
                super.onRelease(direction);
            }
        });

        // This listener only logs.
        refreshView.setOnAbsListViewScrollListener(new AbsListView.OnScrollListener() {
            @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
                LogUtils.i("onScrollStateChanged");
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                LogUtils.i("onScroll");
            }
        });
    }

    /**
     * 请求数据
     */
    private void getDatas() {
        SharedPreferences sp = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        // Without a stored user id an empty string is sent.
        map.put("user_id", sp.getString("user_id", ""));
        map.put("pageIndex", page + "");
        // Must match the size check in onNext that detects the last page.
        map.put("pageSize", "10");
        // Work runs on the IO scheduler and results arrive on the main thread, where the handlers
        // update views.
        subscription = ApiManager.getInstence()
                .getDailyService(this)
                .myOrderList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyOrderList>() {
                    @Override public void onCompleted() {
                    }

                    @Override public void onError(Throwable e) {
                        // For HTTP errors the server's error body is read and logged; a failure
                        // while reading it is only printed.
                        if (e instanceof HttpException) {
                            try {
                                ResponseBody errorBody = ((HttpException) e).response().errorBody();
                                String string = errorBody.string();
                                Log.e("debug00", string);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        // The loading overlay is hidden on failure as well as on success.
                        animation.stop();
                        rlProgress.setVisibility(View.GONE);
                        if (isRefresh) {
                            refreshView.stopRefresh();
                        } else {
                            page--;
                            refreshView.stopLoadMore();
                        }
                    }

                    @Override public void onNext(MyOrderList myOrderList) {
                        animation.stop();
                        rlProgress.setVisibility(View.GONE);
                        // Only code "0000" counts as success; any other code shows the server
                        // message as a toast and leaves the list unchanged.
                        if ("0000".equals(myOrderList.getCode())) {
                            dataLists.addAll(myOrderList.getData());
                            adapter.notifyDataSetChanged();
                            if (isRefresh) {
                                // An empty first page shows the no-order view.
                                if (myOrderList.getData().size() == 0) {
                                    llNoOrder.setVisibility(View.VISIBLE);
                                }
                                refreshView.stopRefresh();
                                // Saved into the static field so the next instance can restore it.
                                lastRefreshTime = refreshView.getLastRefreshTime();
                            } else {
                                // A page shorter than 10 is taken as the last one. Example: 7 rows
                                // end loading and disable pull-load until onResume; exactly 10
                                // rows keep it on, and the next page of 0 rows then ends it.
                                if (myOrderList.getData().size() < 10) {
                                    refreshView.stopLoadMore(true);
                                    refreshView.setPullLoadEnable(false);
                                } else {
                                    refreshView.stopLoadMore();
                                }
                            }
                        } else {
                            Toast.makeText(MyOrderActivity.this, myOrderList.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
