/*
 * Shows a paged list of messages returned by getSmsMessage for the logged-in phone number, and
 * opens a message's link when it is tapped. onCreate binds the views, sets up the adapter,
 * configures pull-to-refresh and load-more, then fetches the first page. getDatas requests one
 * page of 10 on an IO thread and handles the result on the main thread. There, page, isRefresh and
 * dataLists, which the refresh listener also changes, decide whether rows are appended, whether
 * the empty panel shows and whether more pages may load. A refresh resets page to 1 and clears the
 * list before fetching; a load-more advances page first and steps it back if the request errors.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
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
import com.zentetec.mapleleaftrip.adapter.SystemInfoListsAdapter;
import com.zentetec.mapleleaftrip.model.SmsMessageBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SystemInfoActivity extends BaseActivity {

    /**
     * Holds the subscription of the latest request; each getDatas call overwrites it.
     */
    private Subscription subscription;

    /**
     * The list passed to the adapter. Every clear or addAll on it is followed by
     * notifyDataSetChanged.
     */
    private List<SmsMessageBean.DataBean> dataLists = new ArrayList<>();
    /**
     * One-based page number sent to the server. Load-more advances it, refresh resets it, and
     * onError rolls a failed load-more back.
     */
    private int page = 1;
    /**
     * True while the pending request is a refresh, including the first load from onCreate, and
     * false for a load-more. The callbacks use it to pick which spinner to stop.
     */
    private boolean isRefresh = true;
    /**
     * Static, so the value outlives this activity instance and listRefreshView restores it in the
     * next one.
     */
    public static long lastRefreshTime;//记录刷新时间
    SystemInfoListsAdapter systemInfoListsAdapter;

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    @BindView(R.id.refreshView)
    XRefreshView refreshView;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @OnClick({R.id.btn_back})
    public void back (View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind so the bound views exist. init must run
        // before listRefreshView because the refresh callbacks use the adapter. getDatas comes
        // last, so the first request goes out with page 1 and isRefresh true.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_info);
        WindowUtils.DarkTitle(this);
        ButterKnife.bind(this);
        init();
        listRefreshView();
        getDatas();
    }

    private void init () {
        systemInfoListsAdapter = new SystemInfoListsAdapter(this,dataLists);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(systemInfoListsAdapter);
        systemInfoListsAdapter.setOnItemClickLitener(new SystemInfoListsAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    // A null contentUrl is parsed as an empty string instead of being passed on as
                    // null. If no installed app handles the resulting VIEW intent, startActivity
                    // throws and the catch shows a toast instead.
                    Uri content_url = Uri.parse(dataLists.get(position).getContentUrl()==null?"":dataLists.get(position).getContentUrl());
                    intent.setData(content_url);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtil.showToast("未安装相应的客户端");
                }
            }
        });
    }

    private void listRefreshView(){
        refreshView.setPullRefreshEnable(true);
        refreshView.setPullLoadEnable(true);
        refreshView.restoreLastRefreshTime(lastRefreshTime);  // 恢复上次刷新时间
        refreshView.setMoveHeadWhenDisablePullRefresh(true);
        refreshView.setAutoRefresh(false);
        // Load-more fires when the list reaches its end. It stays enabled until a short page in
        // onNext turns it off.
        refreshView.setAutoLoadMore(true);
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Resets the flag and page, then clears and redraws the list before fetching, so
                // old rows are gone even if this request fails.
                isRefresh = true;
                page = 1;
                dataLists.clear();
                systemInfoListsAdapter.notifyDataSetChanged();
                getDatas();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                isRefresh = false;
                // page is advanced before the request. If page 3 fails, onError steps back to 2,
                // so the next load-more asks for 3 again.
                page = page + 1;
                getDatas();
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }
        });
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
    private void getDatas(){
        // The phone number comes from login_pref; if it is absent, an empty string is sent.
        SharedPreferences pref = getSharedPreferences("login_pref", MODE_PRIVATE);
        HashMap<String, String> maps = new HashMap<>();
        String tel = pref.getString("user_tel", "");
        // Page and page size go out as strings. The size "10" has to match the 10-row threshold in
        // onNext that ends load-more.
        subscription = ApiManager.getInstence().getDailyServiceCore(this).getSmsMessage(tel,page+"","10").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<SmsMessageBean>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                // Stops whichever spinner is running. Only load-more steps page back, since a
                // refresh is already at page 1.
                if (isRefresh) {
                    refreshView.stopRefresh();
                    lastRefreshTime = refreshView.getLastRefreshTime();
                } else {
                    refreshView.stopLoadMore();
                    page = page - 1;
                }
                // Only HTTP errors log the error body and show a toast; any other failure only
                // stops the spinner. If reading the body throws, the exception is printed and the
                // toast is skipped as well.
                if (e instanceof HttpException) {
                    HttpException httpException = (HttpException) e;
                    ResponseBody errorBody = httpException.response().errorBody();
                    try {
                        Log.e("debug00",errorBody.string());
                        ToastUtil.showToast(e.getMessage());
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    }
                }
            }
            @Override
            public void onNext(SmsMessageBean smsMessageBean) {
                // Only code 200 appends rows. Any other code stops the spinner and shows the
                // server's msg.
                if (smsMessageBean.getCode()==200) {
                    dataLists.addAll(smsMessageBean.getData());
                    systemInfoListsAdapter.notifyDataSetChanged();
                    // The empty state is decided only on page 1. For example, a refresh that
                    // returns 0 rows shows the empty panels and hides refreshView, while a later
                    // page of 0 rows leaves the list visible.
                    if (page==1) {
                        if (dataLists.size()==0) {
                            llNoOrder.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.VISIBLE);
                            refreshView.setVisibility(View.GONE);
                        } else {
                            llNoOrder.setVisibility(View.GONE);
                            llNoData.setVisibility(View.GONE);
                            refreshView.setVisibility(View.VISIBLE);
                        }
                    }
                    if (isRefresh) {
                        refreshView.stopRefresh();
                        lastRefreshTime = refreshView.getLastRefreshTime();
                        // A refresh turns load-more back on, because an earlier short page may
                        // have turned it off.
                        refreshView.setPullLoadEnable(true);
                    } else {
                        refreshView.stopLoadMore();
                    }
                    // A page with fewer than 10 rows means there is nothing more to load. For
                    // example, 7 rows disables load-more, while exactly 10 keeps it on until a
                    // later, shorter page arrives. Because this check runs after the refresh
                    // re-enable above, a short first page also ends loading.
                    if (smsMessageBean.getData().size()<10) {
                        refreshView.setPullLoadEnable(false);
                    }
                } else {
                    if (isRefresh) {
                        refreshView.stopRefresh();
                    } else {
                        refreshView.stopLoadMore();
                    }
                    ToastUtil.showToast(smsMessageBean.getMsg());
                }
            }
        });
    }
}
