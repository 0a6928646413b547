/*
 * Shows one stored-value card's summary and its paged consumption records. onCreate reads the user
 * id from preferences and the card id, type and IsScrap values from the intent, then starts the
 * first request. getDataList asks for a page of 20 records. Its onNext fills the card header on
 * the first page and merges the records into dataLists, adding a month header row whenever the
 * month changes. The page counter, dataLists and the load-more flag are shared by reload, the
 * refresh listener and the response handlers. A failure rolls page back when rows already exist,
 * and shows the no-network panel when the list is empty.
 */
package com.zentetec.mapleleaftrip.mywallet;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zentetec.mapleleaftrip.event.EventHomeClose;
import com.zentetec.mapleleaftrip.mywallet.adapter.MoneyDetailAdapter;
import com.zentetec.mapleleaftrip.mywallet.bean.MoneyDetailBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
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

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的钱包---储值卡详情
 */
public class ValueCardDetailedActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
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
    @BindView(R.id.tv_no_order_top_2)
    TextView tvNoOrderTop2;
    @BindView(R.id.tv_no_order_bot)
    TextView tvNoOrderBot;
    @BindView(R.id.ll_no_order)
    RelativeLayout llNoOrder;
    @BindView(R.id.tv_reload)
    TextView tv_reload;
    @BindView(R.id.tv_no_wifi)
    TextView tvNoWifi;
    @BindView(R.id.ll_no_wifi)
    RelativeLayout llNoWifi;
    @BindView(R.id.ll_no_data)
    FrameLayout llNoData;
    //头部详情的UI
    @BindView(R.id.tv_total_consumption)
    TextView tvTotalConsumption;
    @BindView(R.id.tv_residue_1)
    TextView tvResidue1;
    @BindView(R.id.tv_residue)
    TextView tvResidue;
    @BindView(R.id.tv_residue_2)
    TextView tvResidue2;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_overdue_amount)
    TextView tvOverdueAmount;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Built over dataLists itself, so rows added to that list appear after notifyDataSetChanged.
     */
    MoneyDetailAdapter adapter;
    String uid;
    /**
     * 1-based page index sent as pageIndex; raised before each load-more and lowered again when
     * that request fails.
     */
    int page = 1;
    int position;
    /**
     * Mixes month header rows (type 1, only the month set) with record rows; its size being 0 is
     * how onNext recognises a first-page response.
     */
    private List<MoneyDetailBean.DataBean> dataLists = new ArrayList<>();
    /**
     * Each getDataList call overwrites this, so onDestroy can only cancel the most recent request.
     */
    private Subscription subscription;
    private Loadingdialog loadingdialog;
    @BindView(R.id.ll_top_r)
    LinearLayout llTopR;
    @BindView(R.id.tv_is_scrap)
    TextView tvIsScrap;
    /**
     * When type is "2", a value of "1" relabels tvIsScrap; any other value keeps the layout's
     * label.
     */
    String IsScrap = "";

    /**
     * Posts EventHomeClose on the default bus before finishing; this handler is reached from the
     * "去选车" button shown in the empty state.
     */
    @OnClick(R.id.tv_no_order_bot)
    public void noOrderBot(View view) {
        EventBus.getDefault().post(new EventHomeClose());
        finish();
    }

    /**
     * Resetting page and clearing dataLists makes onNext treat the next response as a first page,
     * so the header card and month rows are rebuilt from scratch.
     */
    @OnClick(R.id.tv_reload)
    public void reload(View view) {
        page = 1;
        dataLists.clear();
        getDataList();
    }

    /**
     * Both come from intent extras; type must be present, since onCreate and the response handlers
     * call equals on it.
     */
    String type = "";
    String cardId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_value_card_detailed);
        ButterKnife.bind(this);
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        // An empty uid is sent when no login is stored.
        uid = sharedPreferences.getString("user_id", "");
        loadingdialog = new Loadingdialog(ValueCardDetailedActivity.this, R.style.loading_dialog);
        cardId = getIntent().getStringExtra("cardId");
        type = getIntent().getStringExtra("type");
        IsScrap = getIntent().getStringExtra("IsScrap");
        // When type is "2", IsScrap must also be present, since equals is called on it here.
        if (type.equals("2")) {
            llTopR.setVisibility(View.VISIBLE);
            if (IsScrap.equals("1")) {
                tvIsScrap.setText("作废金额");
            }
        } else {
            llTopR.setVisibility(View.INVISIBLE);
        }
        initView();
        // The dialog is shown before the first request, and both onNext and onError dismiss it.
        loadingdialog.show();
        getDataList();
    }

    /**
     * Fills the header card. Type "2" uses one fixed card face and colours. Other types pick a
     * face by initial amount in the brackets up to 500, up to 1000, up to 2000, up to 5000, and
     * above. For example, 1500 fails the first two tests and lands on ic_bg_value_card_3. The
     * remaining balance is shown without the "¥" prefix the other amounts get.
     */
    private void initTopView(MoneyDetailBean.DataCardBean dataCardBean) {
        tvTotalConsumption.setText("¥" + dataCardBean.getConsumptionMoney());
        tvResidue.setText("" + dataCardBean.getTotalAccountMoney());
        tvName.setText("" + dataCardBean.getCardName());
        tvOverdueAmount.setText("¥" + dataCardBean.getOverdueMoney());
        tvId.setText("NO." + dataCardBean.getCardNumber());
        tvTime.setText("有效期至" + dataCardBean.getCloseCardTime());
        if (type.equals("2")) {
            llBack.setBackground(getResources().getDrawable(R.drawable.ic_bg_value_card_0));
            tvName.setTextColor(Color.parseColor("#DDDEDF"));
            tvTime.setTextColor(Color.parseColor("#E0E1E1"));
            tvId.setTextColor(Color.parseColor("#DFE1E4"));
            tvResidue.setTextColor(Color.parseColor("#DDDEDF"));
            tvResidue1.setTextColor(Color.parseColor("#CECECE"));
            tvResidue2.setTextColor(Color.parseColor("#DDDEDF"));
        } else {
            //按初始金额分档选择卡面
            if (dataCardBean.getInitTotalAccountMoney() <= 500) {
                llBack.setBackground(getResources().getDrawable(R.drawable.ic_bg_value_card_1));
                tvName.setTextColor(Color.parseColor("#EFF1FF"));
                tvTime.setTextColor(Color.parseColor("#B5C3D7"));
                tvId.setTextColor(Color.parseColor("#C0D0EF"));
                tvResidue.setTextColor(Color.parseColor("#EFF1FF"));
                tvResidue1.setTextColor(Color.parseColor("#D5DAE5"));
                tvResidue2.setTextColor(Color.parseColor("#EFF1FF"));
            } else if (dataCardBean.getInitTotalAccountMoney() > 500 && dataCardBean.getInitTotalAccountMoney() <= 1000) {
                llBack.setBackground(getResources().getDrawable(R.drawable.ic_bg_value_card_2));
                tvName.setTextColor(Color.parseColor("#FFF1D4"));
                tvTime.setTextColor(Color.parseColor("#FFEED5"));
                tvId.setTextColor(Color.parseColor("#FFF1D6"));
                tvResidue.setTextColor(Color.parseColor("#FFF1D4"));
                tvResidue1.setTextColor(Color.parseColor("#FFE7BF"));
                tvResidue2.setTextColor(Color.parseColor("#FFF1D4"));
            } else if (dataCardBean.getInitTotalAccountMoney() > 1000 && dataCardBean.getInitTotalAccountMoney() <= 2000) {
                llBack.setBackground(getResources().getDrawable(R.drawable.ic_bg_value_card_3));
                tvName.setTextColor(Color.parseColor("#FFE4CD"));
                tvTime.setTextColor(Color.parseColor("#E9CBB5"));
                tvId.setTextColor(Color.parseColor("#F5C4A0"));
                tvResidue.setTextColor(Color.parseColor("#FFE4CD"));
                tvResidue1.setTextColor(Color.parseColor("#D5B9A4"));
                tvResidue2.setTextColor(Color.parseColor("#FFE4CD"));
            } else if (dataCardBean.getInitTotalAccountMoney() > 2000 && dataCardBean.getInitTotalAccountMoney() <= 5000) {
                llBack.setBackground(getResources().getDrawable(R.drawable.ic_bg_value_card_4));
                tvName.setTextColor(Color.parseColor("#FFEFCD"));
                tvTime.setTextColor(Color.parseColor("#FFEBCD"));
                tvId.setTextColor(Color.parseColor("#FFF0D3"));
                tvResidue.setTextColor(Color.parseColor("#FFEFCD"));
                tvResidue1.setTextColor(Color.parseColor("#FFE7BF"));
                tvResidue2.setTextColor(Color.parseColor("#FFEFCD"));
            } else {
                llBack.setBackground(getResources().getDrawable(R.drawable.ic_bg_value_card_5));
                tvName.setTextColor(Color.parseColor("#FFE4CD"));
                tvTime.setTextColor(Color.parseColor("#97897E"));
                tvId.setTextColor(Color.parseColor("#F7D1B5"));
                tvResidue.setTextColor(Color.parseColor("#FFE4CD"));
                tvResidue1.setTextColor(Color.parseColor("#D5B9A4"));
                tvResidue2.setTextColor(Color.parseColor("#FFE4CD"));
            }
        }

    }

    /**
     * Pull-to-refresh is disabled, so in practice only the load-more gesture drives this listener.
     */
    public void initView() {
        lvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MoneyDetailAdapter(this, dataLists, "储值卡支付");
        lvList.setAdapter(adapter);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; onError and onNext lower it again if
                // the request fails.
                page++;
                getDataList();
                // The footer is closed at once rather than when the response arrives, so the
                // gesture can fire again while a request is still in flight.
                refreshlayout.finishLoadMore(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // Closes the refresh header after a 1000 ms delay, independent of when the
                // response arrives.
                refreshlayout.finishRefresh(1000);
                dataLists.clear();
                getDataList();
            }
        });
        // Both overrides only call super, so this listener changes no scrolling behaviour.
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
            // btn_back is the only id bound to this handler, so every click finishes the activity.
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending callbacks from reaching views and the dialog after the activity has been
        // destroyed.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }


    /**
     * pageSize "20" must stay in step with the literal 20 that onNext uses to detect the last
     * page.
     */
    private void getDataList() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("pageIndex", "" + page);
        params.put("pageSize", "20");
        params.put("consumeType", "4");
        // A missing cardId extra would be sent as the text "null" because of the string
        // concatenation.
        params.put("cardId", "" + cardId);
        // Network work runs on the io scheduler while callbacks return on the main thread, because
        // they update views.
        subscription = ApiManager.getInstence().getDailyService(this)
                .getMyWalletMoneyDetailedDataList(params)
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
                        // With no rows yet, the no-network panel is shown. Otherwise the page is
                        // rolled back so the next load-more asks for the same page again. For
                        // example, a failed page 3 leaves page at 2, and the next load-more
                        // requests page 3.
                        if (dataLists.size() == 0){
                            llNoData.setVisibility(View.VISIBLE);
                            llNoOrder.setVisibility(View.GONE);
                            llNoWifi.setVisibility(View.VISIBLE);
                        }else {
                            page--;
                        }
                        if (e instanceof HttpException) {
                            // The error body is read only for logging; an IOException while
                            // reading it is printed and swallowed.
                            ResponseBody body = ((HttpException) e).response().errorBody();

                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(MoneyDetailBean cDailyBean) {
                        loadingdialog.dismiss();
                        Gson gson = new Gson();
                        Log.e("------", "" + gson.toJson(cDailyBean));
                        // "0000" is treated as success; any other code goes to the else branch,
                        // which shows the server's message.
                        if ("0000".equals(cDailyBean.getCode())) {
                            // A page shorter than 20 means no more data, so load-more is switched
                            // off. A full page of exactly 20 leaves it on, and a following empty
                            // page simply adds nothing.
                            if ((cDailyBean.getData() != null) && cDailyBean.getData().size() < 20) {//不超过一页 没有加载更多
                                refreshLayout.setEnableLoadMore(false);
                            }
                            // An empty list means this is the first page, either from onCreate or
                            // after reload cleared the rows.
                            if (dataLists.size() == 0) {//刷新时候
                                if (cDailyBean.getDataCardBean() != null){
                                    initTopView(cDailyBean.getDataCardBean());//头部设置绑定数据
                                }
                                if ((cDailyBean.getData() != null) && cDailyBean.getData().size() > 0) {
                                    // The first record's month always gets a header row at the top
                                    // of the list.
                                    MoneyDetailBean.DataBean dataBeanNew = new MoneyDetailBean.DataBean();
                                    if (cDailyBean.getData().size() > 0) {
                                        dataBeanNew.setMonth(cDailyBean.getData().get(0).getMonth());
                                        dataBeanNew.setType(1);
                                    }
                                    dataLists.add(dataBeanNew);
                                    for (int i = 0; i < cDailyBean.getData().size(); i++) {
                                        if (i == 0) {
                                            dataLists.add(cDailyBean.getData().get(i));
                                        } else {//为了加分割线
                                            // Each record is compared with the last row already in
                                            // the list, whether a header or a record. Records with
                                            // months A, A, B become [header A, A, A, header B, B].
                                            if (dataLists.get(dataLists.size() - 1).getMonth().equals(cDailyBean.getData().get(i).getMonth())) {
                                                dataLists.add(cDailyBean.getData().get(i));
                                            } else {
                                                dataBeanNew = new MoneyDetailBean.DataBean();
                                                dataBeanNew.setMonth(cDailyBean.getData().get(i).getMonth());
                                                dataBeanNew.setType(1);
                                                dataLists.add(dataBeanNew);
                                                dataLists.add(cDailyBean.getData().get(i));
                                            }
                                        }
                                    }
                                }
                            } else if (cDailyBean.getData() != null) {//加载更多时候
                                // dataLists is non-empty here, so the first new record is compared
                                // with the last row of earlier pages. A month that continues
                                // across a page boundary gets no second header.
                                for (int i = 0; i < cDailyBean.getData().size(); i++) {
                                    if (dataLists.get(dataLists.size() - 1).getMonth().equals(cDailyBean.getData().get(i).getMonth())) {
                                        dataLists.add(cDailyBean.getData().get(i));
                                    } else {
                                        MoneyDetailBean.DataBean dataBeanNew = new MoneyDetailBean.DataBean();
                                        dataBeanNew.setMonth(cDailyBean.getData().get(i).getMonth());
                                        dataBeanNew.setType(1);
                                        dataLists.add(dataBeanNew);
                                        dataLists.add(cDailyBean.getData().get(i));
                                    }
                                }
                            }
                            // One full refresh after all rows are added, because the list may have
                            // gained several header and record rows.
                            adapter.notifyDataSetChanged();
                            // Success with no rows shows the empty-state panel instead of the
                            // no-network one. Type "2" shows a text message, and other types show
                            // only the "去选车" button.
                            if (dataLists.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.VISIBLE);
                                llNoWifi.setVisibility(View.GONE);
                                if (type.equals("2")){
                                    tvNoOrderTop.setText("此卡暂无消费明细");
                                    tvNoOrderTop2.setVisibility(View.GONE);
                                    tvNoOrderBot.setVisibility(View.GONE);
                                }else {
                                    tvNoOrderTop.setVisibility(View.GONE);
                                    tvNoOrderTop2.setVisibility(View.GONE);
                                    tvNoOrderBot.setVisibility(View.VISIBLE);
                                    tvNoOrderBot.setText("去选车");
                                }
                            } else {
                                llNoData.setVisibility(View.GONE);
                            }
                        } else {
                            // For a non-success code, an empty list shows the no-network panel.
                            // Otherwise the page is rolled back only above 1, so it never drops
                            // below the first page.
                            if (dataLists.size() == 0){
                                llNoData.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.GONE);
                                llNoWifi.setVisibility(View.VISIBLE);
                            }else {
                                if (page>1){
                                    page--;
                                }
                            }
                            // The server's message is shown as is, whether or not rows were
                            // already present.
                            ToastUtil.showToast(cDailyBean.getMessage());
                        }
                    }
                });
    }


}
