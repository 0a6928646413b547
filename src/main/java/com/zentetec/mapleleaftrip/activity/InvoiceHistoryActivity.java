/*
 * Shows the user's invoice history as a paged list of ten records per request, keyed by the user
 * id stored in the "login_pref" preferences. onCreate binds the views, registers with EventBus,
 * builds the list and loads page 1. Pull-up loading increments page and appends the results.
 * Reload and a type-2 EventBillResult reset page to 1, clear dataLists and fetch again. dataLists
 * is shared by the adapter and the fetch callbacks, which append records, add a footer row when a
 * page comes back short, and switch between the empty and no-network views. The last fetch's
 * Subscription is kept so onDestroy can cancel it along with the EventBus registration.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.InvoiceHistoryAdapter;
import com.zentetec.mapleleaftrip.event.EventBillResult;
import com.zentetec.mapleleaftrip.model.InvoiceHistoryListBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * description :已开发票
 */

public class InvoiceHistoryActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;

    @BindView(R.id.lv_list)
    RecyclerView lvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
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

    private Loadingdialog loadingdialog;
    InvoiceHistoryAdapter adapter;
    String uid;
    /**
     * 1-based page number sent as "current"; it is incremented before a load-more fetch and
     * stepped back by the callbacks when a fetch for a later page fails.
     */
    int page = 1;

    /**
     * Backing list owned by this activity and handed to the adapter by reference, so changes made
     * here appear after notifyDataSetChanged; it may end with a footer record whose topBotType is
     * 2.
     */
    private List<InvoiceHistoryListBean.DataBean.RecordsBean> dataLists = new ArrayList<>();

    /**
     * 失败重新加载
     */
    @OnClick(R.id.tv_reload)
    public void reload(View view) {
        // Load-more is re-enabled because a short last page turns it off; clearing before the
        // fetch makes page 1 replace the old rows instead of being appended to them.
        refreshLayout.setEnableLoadMore(true);
        page = 1;
        dataLists.clear();
        getDataList();
    }

    //接收事件，必须用注解，原理：注解+反射
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBillResult event) {
        //更新界面
        if (event.getType() ==3 || event.getType() ==1){
            // Event types 1 and 3 close the screen, type 2 reloads from page 1 the same way reload
            // does, and any other type is ignored.
            finish();
        }else if (event.getType() ==2){
            refreshLayout.setEnableLoadMore(true);
            page = 1;
            dataLists.clear();
            getDataList();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_history);
        WindowUtils.DarkTitle(this);
        ButterKnife.bind(this);

        // Registered here and unregistered in onDestroy; onEvent receives EventBillResult posts on
        // the main thread only while registered.
        EventBus.getDefault().register(this);//注册;

        // Falls back to an empty string when no user id is stored, and that value is still sent as
        // user_id.
        uid = getSharedPreferences("login_pref", Context.MODE_PRIVATE).getString("user_id", "");

        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);

        initView();

        //请求数据
        loadingdialog.show();
        // Only this first load shows the dialog; later fetches do not show it again, but both
        // callbacks still dismiss it.
        getDataList();
    }

    /**
     * 初始化列表
     */
    public void initView() {
        //获取RecyclerView对象
        lvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InvoiceHistoryAdapter(this, dataLists);
        lvList.setAdapter(adapter);

        // Pull-down refresh is switched off, so the pull-up gesture is what drives the listener.
        refreshLayout.setEnableRefresh(false);
        //上拉加载
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page, whose records are appended to dataLists; the load-more
                // indicator is finished at once instead of when the response arrives.
                page++;
                getDataList();
                refreshLayout.finishLoadMore(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1000);
                refreshLayout.setEnableLoadMore(true);
                page = 1;
                dataLists.clear();
                getDataList();
            }
        });

        adapter.setOnItemClickLitener(new InvoiceHistoryAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(InvoiceHistoryActivity.this, InvoiceParticularsActivity.class);
                // Adapter positions map one-to-one onto dataLists; the chosen record's id is
                // passed as the "Id" extra, and request code 1000 is used.
                intent.putExtra("Id", dataLists.get(position).getId());
                startActivityForResult(intent, 1000);
                // Records the click under page code "0058", the same code that onResume reports as
                // a page view.
                BurialPointUtils.fyCarPageClick("0058");
            }
        });
    }

    /**
     * view触发事件
     */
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
        BurialPointUtils.fyCarPageView("0058", this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//反注册EventBus
        // Cancels the fetch held in subscription so that its callbacks do not reach views after
        // the activity is destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private Subscription subscription;

    /**
     * 获取数据列表
     */
    private void getDataList(){
        Map<String, String> map = new HashMap<>();
        map.put("user_id", uid);
        // For example, after two pull-ups page is 3, so the request asks for the third page with a
        // page size of 10.
        map.put("current", ""+page);
        map.put("size", "10");

        subscription = ApiManager.getInstence().getDailyServiceJava(this)
                .getHistorical(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InvoiceHistoryListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        // With nothing loaded, the no-network variant of the empty view is shown;
                        // otherwise page is stepped back so that the next pull-up retries it, e.g.
                        // a failed move from page 2 to 3 returns page to 2, and the next pull-up
                        // asks for 3 again.
                        if (dataLists.size()==0) {
                            llNoData.setVisibility(View.VISIBLE);
                            llNoOrder.setVisibility(View.GONE);
                            llNoWifi.setVisibility(View.VISIBLE);
                        }else {
                            page--;
                        }

                        if (e instanceof HttpException) {
                            // Logs the HTTP error body under the "debug00" tag; only HttpException
                            // failures carry such a body.
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                String s = responseBody.string();
                                Log.e("debug00", s);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onNext(InvoiceHistoryListBean billingBean) {
                        // 取消提升框
                        loadingdialog.dismiss();
                        if (billingBean.getCode() == 200) {
                            // New records are appended; because reloads clear the list first, a
                            // reload leaves page 1 alone in the list.
                            dataLists.addAll(billingBean.getData().getRecords());
                            // An empty list after appending means the user has no invoices, so the
                            // no-order view is shown instead of the no-network one.
                            if (dataLists.size()==0){
                                llNoData.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.VISIBLE);
                                llNoWifi.setVisibility(View.GONE);
                            }else {
                                llNoData.setVisibility(View.GONE);

                                if (billingBean.getData() !=null ){
                                    // A page with fewer than 10 records is treated as the last
                                    // one, so load-more is turned off and a placeholder record
                                    // with topBotType 2 is added as a footer; e.g. 23 records
                                    // arrive as 10, 10 and 3, leaving 23 records plus the footer.
                                    if (billingBean.getData().getRecords().size()<10){
                                        refreshLayout.setEnableLoadMore(false);
                                        InvoiceHistoryListBean.DataBean.RecordsBean recordsBean = new InvoiceHistoryListBean.DataBean.RecordsBean();
                                        recordsBean.setTopBotType(2);
                                        dataLists.add(recordsBean);
                                    }
                                }
                            }

                            adapter.notifyDataSetChanged();
                        }else {
                            // A non-200 code is handled like onError, except that page is only
                            // stepped back when it is above 1, and the server's message is shown
                            // as a toast.
                            if (dataLists.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.GONE);
                                llNoWifi.setVisibility(View.VISIBLE);
                            }else if (page>1){
                                page--;
                            }
                            ToastUtil.showToast(billingBean.getMessage());
                        }
                    }
                });
    }
}
