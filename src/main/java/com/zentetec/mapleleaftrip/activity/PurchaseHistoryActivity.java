/*
 * Shows a paged list of order records and opens PurchaseDetailActivity with the order id of a
 * tapped row. Each onResume clears dataList, resets page to 1 and fetches again, and pulling up
 * for more increments page and appends the next page. getData posts pageNum and pageSize as a JSON
 * body, runs the call on an IO thread and handles the result on the main thread. There it appends
 * the records to dataList, the list handed to the adapter, and switches between the list and the
 * ll_no_wifi view depending on whether anything has loaded.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.PurchaseHistoryListAdapter;
import com.zentetec.mapleleaftrip.model.FyCardOrderListBean;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PurchaseHistoryActivity extends BaseActivity {

    @BindView(R.id.recyclerview_right)
    RecyclerView recyclerview_right;
    @BindView(R.id.ll_no_wifi)
    LinearLayout ll_no_wifi;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Loadingdialog loadingdialog;
    /**
     * Holds the records of every page loaded so far; positions in it match the adapter positions
     * used by the item click listener.
     */
    private List<FyCardOrderListBean.DataBean.RecordsBean> dataList = new ArrayList<>();
    /**
     * One-based page number sent as pageNum; onResume sets it back to 1.
     */
    private int page = 1;
    String uid;
    SharedPreferences loginPreferences;
    PurchaseHistoryListAdapter purchaseHistoryListAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_history);
        // Must come before init, because init uses recyclerview_right and refreshLayout, which are
        // unset until binding.
        ButterKnife.bind(this);
        WindowUtils.DarkTitle(this);
        init();
    }

    private void init() {
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        loginPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview_right.setLayoutManager(linearLayoutManager);
        // The adapter receives dataList, and getData calls notifyDataSetChanged after each append
        // to it.
        purchaseHistoryListAdapter = new PurchaseHistoryListAdapter(PurchaseHistoryActivity.this, dataList);
        recyclerview_right.setAdapter(purchaseHistoryListAdapter);
        // Pull-to-refresh is turned off; reloading from the first page happens only in onResume.
        refreshLayout.setEnableRefresh(false);
        // With auto load-more off, the next page is requested only when the user pulls up at the
        // end of the list.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                PurchaseHistoryActivity.this.refreshLayout.finishRefresh(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is incremented before the request is built, so after page 1 has loaded, a
                // pull-up sends pageNum "2".
                page++;
                getData();
                // The load-more footer is closed at once, without waiting for the request started
                // just above.
                refreshLayout.finishLoadMore(true);
            }
        });

        purchaseHistoryListAdapter.setOnItemClickListener(new PurchaseHistoryListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                Intent intent = new Intent(PurchaseHistoryActivity.this, PurchaseDetailActivity.class);
                // i indexes dataList, and the record's order id is passed under the key "id".
                intent.putExtra("id", dataList.get(i).getOrderId());
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.btn_back)
    public void back(final View view) {
        finish();
    }

    public void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", page + "");
        params.put("pageSize", "10");
        // For page 3 the body reads like {"pageNum":"3","pageSize":"10"}; both values are sent as
        // strings.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        ApiManager.getInstence().getDailyServiceCore(this)
                .getRidePassOrderList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FyCardOrderListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors are logged, with their error body; any other failure
                        // produces no log or message.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(FyCardOrderListBean MapGoUserPhoneCodeBean) {
                        // A code of 200 means success; any other code shows the response's msg in
                        // a toast and leaves the list as it was.
                        if (MapGoUserPhoneCodeBean.getCode() == 200) {
                            // Records are appended, not replaced, so the list grows with each page
                            // until onResume clears it.
                            dataList.addAll(MapGoUserPhoneCodeBean.getData().getRecords());
                            purchaseHistoryListAdapter.notifyDataSetChanged();
                            // Checks the combined list, so ll_no_wifi is shown only when nothing
                            // has loaded at all, for example when page 1 returns zero records.
                            if (dataList.size() == 0) {
                                ll_no_wifi.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            } else {
                                ll_no_wifi.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.VISIBLE);
                            }
                        } else
                            ToastUtil.showToast(MapGoUserPhoneCodeBean.getMsg());
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing and resetting page on every resume means coming back from the detail screen
        // reloads page 1 instead of adding its records again.
        dataList.clear();
        page=1;
        getData();
    }
}
