/*
 * Shows a paged list of notices for the logged-in user, and tapping an item opens its URL in
 * WebActivity. onCreate binds the views, wires the adapter and the refresh and load-more
 * listeners, then sends the first request. Retry, refresh and load-more all change page and call
 * getDatas, which appends each successful page to dataLists2. The shared fields page and
 * dataLists2 decide what is requested and which empty-state panel shows. An empty success shows
 * the no-data container with the no-order panel. A failure before anything has loaded shows the
 * no-data container with the no-network panel.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.InfoListsAdapter;
import com.zentetec.mapleleaftrip.model.MyInfo;
import com.zentetec.mapleleaftrip.model.MyInfoNotice;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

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

public class MyProblemsActivity extends BaseActivity {

    @BindView(R.id.lv_list)
    RecyclerView listView;
    private RefreshLayout mRefreshLayout;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Loadingdialog loadingdialog;
    InfoListsAdapter adapter;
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
    /**
     * Page index sent as pageIndex, starting at 1. Load-more raises it, and a failed later page
     * steps it back so the next load asks for the same page again.
     */
    private int page = 1;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    /**
     * dataLists is passed to the adapter but nothing here adds to it. dataLists2 collects every
     * loaded page, and item clicks index into it.
     */
    private List<MyInfo.DataBean> dataLists=new ArrayList<>();
    private List<MyInfoNotice.DataBean> dataLists2=new ArrayList<>();
    private Subscription subscription;

    /**
     * Bound to the retry text on the no-network panel. It starts again from page 1 with an empty
     * list, so the response is not appended after stale items.
     */
    @OnClick(R.id.tv_reload)
    public void reload(View view) {
        page = 1;
        dataLists2.clear();
        getDatas();
    }

    @OnClick(R.id.btn_back)
    public void back(View view) {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_problems);
        WindowUtils.DarkTitle(this);
        ButterKnife.bind(this);
        // The dialog is shown once, here. It is dismissed in both onNext and onError of the
        // request.
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        loadingdialog.show();
        listView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives both lists, and the fixed "free" argument is passed as is.
        adapter=new InfoListsAdapter(this,"free",dataLists,dataLists2);
        listView.setAdapter(adapter);
        adapter.setOnItemClickLitener(new InfoListsAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MyProblemsActivity.this, WebActivity.class);
                // position indexes dataLists2, the list that getDatas fills, so clicks line up
                // with the loaded notices.
                intent.putExtra("url", dataLists2.get(position).getNoticeURL());
                intent.putExtra("type",0);
                intent.putExtra("title","常见问题");
                startActivity(intent);
            }
        });
        getDatas();

        // Same view as the bound refreshLayout field, looked up again through its RefreshLayout
        // interface to attach the listeners.
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header is told to close after 1000 ms, independent of when the response
                // arrives.
                mRefreshLayout.finishRefresh(1000);
                page = 1;
                dataLists2.clear();
                // Notifying right after clearing makes the RecyclerView drop the old rows before
                // getDatas refills the list.
                adapter.notifyDataSetChanged();
                getDatas();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                getDatas();
                // The footer is closed straight away. The new page is appended later, when onNext
                // runs.
                refreshlayout.finishLoadMore(true);
            }
        });
    }

    private void getDatas() {
        SharedPreferences sp=getSharedPreferences("login_pref",MODE_PRIVATE);
        final Map<String,String> params=new HashMap<>();
        // user_id comes from the login_pref preferences, and an empty string is sent if none is
        // saved.
        params.put("user_id",sp.getString("user_id",""));
        params.put("pageIndex",""+page);
        // Page size is fixed at 50 and NoticeType at "3" for this screen.
        params.put("pageSize","50");
        params.put("NoticeType","3");
        // The call runs on the io scheduler and delivers on the main thread, because every
        // callback touches views. The handle is kept in subscription.
        subscription = ApiManager.getInstence().getDailyService(this)
                .myInfoNotice(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyInfoNotice>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors log their error body and toast the message. Any other
                        // Throwable skips straight to the dismiss and panel logic below.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        loadingdialog.dismiss();
                        // With nothing loaded yet, the no-network panel with its retry text is
                        // shown. Otherwise the page is stepped back, so after a failed page 3 the
                        // next load-more asks for page 3 again.
                        if (dataLists2.size()==0){
                            llNoData.setVisibility(View.VISIBLE);
                            llNoOrder.setVisibility(View.GONE);
                            llNoWifi.setVisibility(View.VISIBLE);
                        }else {
                            page--;
                        }

                    }

                    @Override
                    public void onNext(final MyInfoNotice notice) {
                        loadingdialog.dismiss();
                        // Items are appended only when the code equals "0000". Any other code
                        // falls to the else branch, which shows the server message.
                        if ("0000".equals(notice.getCode())) {
                            dataLists2.addAll(notice.getData());
                            adapter.notifyDataSetChanged();
                            // The list is still empty only if no page has returned items, so the
                            // no-order panel is shown instead of the network one.
                            if (dataLists2.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.VISIBLE);
                                llNoWifi.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                            }
                        } else {
                            if (dataLists2.size()==0){
                                llNoData.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.GONE);
                                llNoWifi.setVisibility(View.VISIBLE);
                            }else {
                                // The guard keeps page at 1 or above. For example, a failing page
                                // 1 after a refresh leaves page at 1.
                                if (page>1) {
                                    page--;
                                }
                            }
                            ToastUtil.showToast(notice.getMessage());
                        }
                    }
                });
    }
}
