/*
 * Lists the signed-in user's wallet transactions 20 per request, filtered by a horizontal row of
 * payment-type tabs, with a month header row inserted wherever the month changes. onCreate binds
 * views, initView attaches the list adapter and load-more listener, and getTabDataList builds the
 * tabs and starts the first load. Tab clicks, reload and load-more all change the shared page,
 * position and dataLists state and then call getDataList. The response handler merges each page
 * into dataLists, rolls page back on failure and switches between the list, the empty panel and
 * the no-network panel. Load-more is switched on or off from the size of each response.
 */
package com.zentetec.mapleleaftrip.mywallet;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.BaseActivity;
import com.zentetec.mapleleaftrip.mywallet.adapter.MoneyDetailAdapter;
import com.zentetec.mapleleaftrip.mywallet.adapter.MoneyDetailAdapterH;
import com.zentetec.mapleleaftrip.mywallet.bean.MoneyDetailBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.CenterLayoutManager;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MoneyDetailActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_list)
    RecyclerView lvList;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Loadingdialog loadingdialog;
    /**
     * 1-based. It is incremented before a load-more request and decremented again when that
     * request fails, so the next attempt asks for the same page.
     */
    int page = 1;//页码
    private Subscription subscription;
    String uid;
    /**
     * Handed to MoneyDetailAdapter at construction and afterwards only cleared or appended to,
     * never replaced, with notifyDataSetChanged after each change. Entries with type 1 are month
     * headers built here; the others are items from the server.
     */
    private List<MoneyDetailBean.DataBean> dataLists = new ArrayList<>();
    @BindView(R.id.tv_no_order_top)
    TextView tvNoOrderTop;
    @BindView(R.id.iv_no_order)
    ImageView ivNoOrder;
    @BindView(R.id.tv_no_order_bot)
    TextView tvNoOrderBot;
    @BindView(R.id.ll_no_order)
    RelativeLayout llNoOrder;
    @BindView(R.id.tv_no_wifi)
    TextView tvNoWifi;
    @BindView(R.id.tv_reload)
    TextView tv_reload;
    @BindView(R.id.ll_no_wifi)
    RelativeLayout llNoWifi;
    @BindView(R.id.ll_no_data)
    FrameLayout llNoData;
    @BindView(R.id.rv_horizontal)
    RecyclerView rvHorizontal;
    MoneyDetailAdapterH adapterH;
    MoneyDetailAdapter adapter;
    /**
     * Index of the selected tab, sent as consumeType; it stays 0, the first tab, until a tab is
     * clicked.
     */
    int position;
    /**
     * Previously selected tab index, used as the starting position of the centering scroll.
     */
    int lastPostion = 0;
    private List<String> tabList = new ArrayList<String>();
    /**
     * Restarts from page 1 with an empty list. The response handler decides which panel becomes
     * visible.
     */
    @OnClick({R.id.tv_reload})
    public void reload(View view) {
        page = 1;
        dataLists.clear();
        getDataList();
    }
    /**
     * Label of the selected tab, passed to the list adapter. It starts as the first tab's label,
     * matching the initial selection given to adapterH.
     */
    String tabType = "全部";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_detail);
        ButterKnife.bind(this);
        SharedPreferences sp = getSharedPreferences("login_pref", MODE_PRIVATE);
        uid = sp.getString("user_id", "");
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        initView();
        // Shown only for the first load; later tab, reload and load-more requests do not show it,
        // but every response dismisses it.
        loadingdialog.show();
        getTabDataList();

    }
    //初始化支付方式标签并加载列表
    private void getTabDataList() {
        // Tab order matters because the clicked index is sent as consumeType. For example, tapping
        // the third tab sends consumeType "2".
        tabList.add("全部");
        tabList.add("微信支付");
        tabList.add("支付宝");
        tabList.add("充值支付");
        tabList.add("储值卡支付");
        final CenterLayoutManager centerLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvHorizontal.setLayoutManager(centerLayoutManager);
        adapterH = new MoneyDetailAdapterH(MoneyDetailActivity.this, tabList, "全部");
        rvHorizontal.setAdapter(adapterH);
        adapterH.setOnItemClickListener(new MoneyDetailAdapterH.OnItemClickListener() {
            @Override
            public void onItemClick(int lastpostion) {
                // Scrolls the tab strip from the previous index to the clicked one before the
                // index is recorded.
                centerLayoutManager.smoothScrollToPosition(rvHorizontal, new RecyclerView.State(), MoneyDetailActivity.this.lastPostion, lastpostion);
                if (MoneyDetailActivity.this.lastPostion != lastpostion) {
                    MoneyDetailActivity.this.lastPostion = lastpostion;
                }
                adapterH.notifyDataSetChanged();
                // The label goes to the list adapter, and the index goes to the request through
                // position.
                tabType = tabList.get(lastpostion);
                adapter.setType(tabType);
                position = lastpostion;
                page = 1;
                dataLists.clear();
                adapter.notifyDataSetChanged();
                // Cancels any request still running so a late response for the old tab is not
                // appended to the list that was just cleared.
                if (subscription != null && !subscription.isUnsubscribed())
                    subscription.unsubscribe();
                getDataList();
            }
        });
        // First load for the default tab, made after both adapters exist because the response
        // handler uses adapter.
        getDataList();
    }
    public void initView() {
        lvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MoneyDetailAdapter(MoneyDetailActivity.this, dataLists, tabType);
        lvList.setAdapter(adapter);
        // Pull-to-refresh is turned off, leaving load-more as the only gesture.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // finishLoadMore is called right away, not when data arrives, so the footer closes
                // before the page is merged.
                page++;
                getDataList();
                refreshLayout.finishLoadMore(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                refreshLayout.finishRefresh(1000);
                dataLists.clear();
                getDataList();
            }
        });
        lvList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }
    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        BurialPointUtils.fyCarPageView("0048", this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the request that is still running when the screen is destroyed. Only the latest
        // subscription is held, and tab clicks have already cancelled earlier ones.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();//手动关闭网络请求
    }
    /**
     * Sends uid, page, a fixed page size of 20 and the tab index, and merges the reply into
     * dataLists on the main thread.
     */
    private void getDataList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);//用户id
        map.put("pageIndex", page + "");//页码
        map.put("pageSize", "20");//每页条数
        map.put("consumeType", position + "");//消费类型
        Log.e("------","" + map);
        Observable observable = ApiManager.getInstence().getDailyService(MoneyDetailActivity.this).getMyWalletMoneyDetailedDataList(map);
        subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MoneyDetailBean>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        loadingdialog.dismiss();
                        Log.e("------", "" + e);
                        // With nothing shown, the no-network panel replaces the list. Otherwise
                        // page is rolled back: if page 3 fails, page returns to 2 and the next
                        // load-more asks for 3 again.
                        if (dataLists.size() == 0) {
                            llNoData.setVisibility(View.VISIBLE);
                            llNoOrder.setVisibility(View.GONE);
                            llNoWifi.setVisibility(View.VISIBLE);
                        } else {
                            page--;
                        }
                        if (e instanceof HttpException) { //HttpException是从上面回调过来的，属于已知异常
                            HttpException httpException = (HttpException) e;
                            ResponseBody body = httpException.response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                    @Override
                    public void onNext(MoneyDetailBean moneyDetailBean) {
                        loadingdialog.dismiss();
                        Log.e("------", "" + new Gson().toJson(moneyDetailBean));
                        if ("0000".equals(moneyDetailBean.getCode())){
                            // First page: a header with the first item's month, then the items,
                            // with a new header whenever the month changes. Months A, A, B become
                            // header A, A1, A2, header B, B1.
                            if(dataLists.size() == 0){
                                if(moneyDetailBean.getData()!= null && moneyDetailBean.getData().size() > 0){
                                    MoneyDetailBean.DataBean nb = new MoneyDetailBean.DataBean();
                                    if(moneyDetailBean.getData().size()>0){
                                        nb.setMonth(moneyDetailBean.getData().get(0).getMonth());
                                        nb.setType(1);
                                    }
                                    dataLists.add(nb);//添加月份title
                                    for(int i = 0; i < moneyDetailBean.getData().size(); i ++){
                                        if( i == 0){
                                            dataLists.add(moneyDetailBean.getData().get(i));
                                        }else{
                                            // The comparison is against the last entry in
                                            // dataLists, which may be a header; headers carry
                                            // their month, so this works either way.
                                            if(dataLists.get(dataLists.size() - 1).getMonth().equals(moneyDetailBean.getData().get(i).getMonth())){
                                                dataLists.add(moneyDetailBean.getData().get(i));
                                            }else{
                                                MoneyDetailBean.DataBean nb1 = new MoneyDetailBean.DataBean();
                                                nb1.setMonth(moneyDetailBean.getData().get(i).getMonth());
                                                nb1.setType(1);
                                                dataLists.add(nb1);//添加月份title
                                                dataLists.add(moneyDetailBean.getData().get(i));
                                            }
                                        }
                                    }
                                }
                            }else if(moneyDetailBean.getData() != null){
                                for(int i = 0; i < moneyDetailBean.getData().size(); i++){
                                    if( dataLists.get(dataLists.size() - 1).getMonth().equals(moneyDetailBean.getData().get(i).getMonth())){
                                        dataLists.add(moneyDetailBean.getData().get(i));
                                    }else{
                                        MoneyDetailBean.DataBean nb = new MoneyDetailBean.DataBean();
                                        nb.setMonth(moneyDetailBean.getData().get(i).getMonth());
                                        nb.setType(1);
                                        dataLists.add(nb);
                                        dataLists.add(moneyDetailBean.getData().get(i));
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged();
                            // Shows the empty-records panel only when a successful response leaves
                            // the list empty.
                            if (dataLists.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.VISIBLE);
                                llNoWifi.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                            }
                            // Fewer than 20 items marks the last page. For example, 13 items turns
                            // load-more off. Exactly 20, or no data array at all, leaves it on.
                            if(moneyDetailBean.getData() != null && moneyDetailBean.getData().size() < 20) {
                                refreshLayout.setEnableLoadMore(false);//禁止上拉
                            }else{
                                refreshLayout.setEnableLoadMore(true);//开启上拉
                            }
                        }else{
                            // A non-"0000" code with an empty list shows the no-network panel.
                            // With data on screen, page is rolled back only when above 1, so it
                            // never drops below 1.
                            if (dataLists.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.GONE);
                                llNoWifi.setVisibility(View.VISIBLE);
                            } else {
                                if(page > 1){
                                    page--;//如果分页放回失败，页数需要减一
                                }
                            }
                            // The server's message is shown for every non-"0000" response, after
                            // the panels are updated.
                            ToastUtil.showToast(moneyDetailBean.getMessage());
                        }
                    }
                });
    }

}
