/*
 * Shows the signed-in user's random-rent entries in a paged list. Entries come 10 at a time from
 * getMyRandomRentDataList, using the user id stored in the login_pref preferences. getDataList is
 * the single loader: onCreate, load-more, the reload button and a result from
 * MyRandomRentBuyActivity each set page and dataLists before calling it. Its subscriber appends
 * rows, switches between the list, no-order and no-network panels, and rolls page back on failure.
 * Tapping a row's synopsis opens an intro dialog whose layout depends on the row's overdue flag,
 * and using an entry whose overdue is "0" returns result 1003 and closes the screen.
 */
package com.zentetec.mapleleaftrip.random.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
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

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.BaseActivity;
import com.zentetec.mapleleaftrip.random.adapter.MyRandomRentAdapter;
import com.zentetec.mapleleaftrip.random.bean.MyRandomRentBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.RandomRentIntroDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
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

public class MyRandomRentActivity extends BaseActivity {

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
    @BindView(R.id.tv_buy)
    TextView tvBuy;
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
    MyRandomRentAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so changing it and then calling
     * notifyDataSetChanged updates the screen. It is cleared before any reload from page 1, so new
     * results replace the old ones instead of being appended.
     */
    private List<MyRandomRentBean.DataBean> dataLists = new ArrayList<>();
    private Loadingdialog loadingdialog;
    /**
     * Holds only the most recent request. Each getDataList call overwrites it, and onDestroy
     * cancels just that one.
     */
    private Subscription subscription;
    String uid;
    RandomRentIntroDialog randomRentIntroDialog;
    TextView tvDialogTitle;
    TextView tvDialogIntro;
    /**
     * The 1-based page sent as pageIndex. Load-more raises it before the request, and a failed
     * later page lowers it again so a retry asks for the same page.
     */
    int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_random_rent);
        ButterKnife.bind(this);
        // 获取共享参数
        SharedPreferences prefs = getSharedPreferences("login_pref", MODE_PRIVATE);//根据存储文件名称打开存储文件
        // Falls back to an empty string when no user_id was saved, and that value is sent as uid
        // unchanged.
        uid = prefs.getString("user_id", "");
        loadingdialog = new Loadingdialog(MyRandomRentActivity.this, R.style.loading_dialog);

        initView();
        // Shown for the first load. Both onNext and onError dismiss it, so it closes whatever the
        // outcome.
        loadingdialog.show();
        getDataList();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void initView() {
        lvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyRandomRentAdapter(this, dataLists);
        lvList.setAdapter(adapter);

        adapter.setOnItemClickLitener(new MyRandomRentAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, final int position) {
                switch (view.getId()) {
                    case R.id.ll_synopsis:
                        dialogShow(position);
                        break;
                    case R.id.tv_yes:
                        // The row's confirm button acts only when overdue equals "0": it returns
                        // result 1003 to the caller and closes. Any other value does nothing.
                        if (dataLists.get(position).getOverdue().equals("0")) {
                            setResult(1003);
                            finish();
                        }
                        break;
                }

            }
        });

        // Pull-to-refresh is switched off here, and only load-more stays enabled.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is made. finishLoadMore runs right after
                // the call, before the response arrives, so the footer stops regardless of the
                // result.
                page++;
                getDataList();
                refreshLayout.finishLoadMore(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1000);
                // Resets to page 1 and empties the rows so the first page replaces the list.
                page = 1;
                dataLists.clear();
                getDataList();
            }


        });
    }

    @OnClick({R.id.btn_back, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_buy:
                Intent intent = new Intent(MyRandomRentActivity.this, MyRandomRentBuyActivity.class);
                // Request code 101 is the one onActivityResult checks for a completed purchase.
                startActivityForResult(intent, 101);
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
        // Cancelling the pending request keeps its callbacks from touching views after the
        // activity is destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }


    private void getDataList() {
        Map map = new HashMap();
        map.put("uid", uid);
        // pageSize is fixed at "10", and onNext relies on that size to detect the last page.
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");

        subscription = ApiManager.getInstence().getDailyService(MyRandomRentActivity.this).getMyRandomRentDataList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyRandomRentBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        // Undoes the page++ from load-more so the next attempt requests the same
                        // page. The value never drops below 1.
                        if (page > 1) {
                            page--;
                        }
                        // When a network error leaves no rows, the no-data frame shows the
                        // no-network panel and hides the no-order panel. If rows already exist,
                        // they stay on screen.
                        if (dataLists.size() == 0) {
                            llNoData.setVisibility(View.VISIBLE);
                            llNoWifi.setVisibility(View.VISIBLE);
                            llNoOrder.setVisibility(View.GONE);
                        }
                        // Only HTTP errors have their error body read, and it is logged. Any other
                        // throwable just ends with the dialog closed.
                        if (e instanceof HttpException) {
                            //转换对应的错误类型
                            HttpException exception = (HttpException) e;
                            //获得具体的错误内容
                            ResponseBody body = exception.response().errorBody();
                            String string = null;
                            try {
                                //打印内容
                                string = body.string();
                                Log.e("debug00", string);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onNext(MyRandomRentBean myRandomRentBean) {
                        loadingdialog.dismiss();
                        // A response is treated as successful only when its code equals "0000".
                        // Any other code shows the server's message.
                        if ("0000".equals(myRandomRentBean.getCode())) {
                            // A page with fewer than 10 rows is taken as the last one, so
                            // load-more is turned off; for example, page 3 returning 4 rows ends
                            // paging. Only reload or a purchase result turn it back on. A null
                            // data list leaves load-more unchanged.
                            if (myRandomRentBean.getData() != null && myRandomRentBean.getData().size() < 10) {
                                refreshLayout.setEnableLoadMore(false);
                            }
                            if (myRandomRentBean.getData() != null) {
                                dataLists.addAll(myRandomRentBean.getData());
                            }
                            adapter.notifyDataSetChanged();
                            // A successful but empty result shows the no-order panel and hides the
                            // no-network one.
                            if (dataLists.size() == 0) {
                                llNoOrder.setVisibility(View.VISIBLE);
                                llNoData.setVisibility(View.VISIBLE);
                                llNoWifi.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                            }
                        } else {
                            // With no rows loaded, the error state panels are shown. With rows
                            // already present, only the page is rolled back, so the list is kept.
                            if (dataLists.size() == 0) {
                                llNoOrder.setVisibility(View.VISIBLE);
                                llNoData.setVisibility(View.GONE);
                                llNoWifi.setVisibility(View.VISIBLE);
                            } else {
                                if (page > 1) {
                                    page--;
                                }
                            }
                            ToastUtil.showToast(myRandomRentBean.getMessage());
                        }
                    }
                });
    }


    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload happens only for request 101 with result 1001 and a "type" extra of "1".
        if (requestCode == 101 && resultCode == 1001) {
            String type = data.getStringExtra("type");
            if (type.equals("1")) {
                page = 1;
                // Load-more is re-enabled because a short final page may have turned it off.
                refreshLayout.setEnableLoadMore(true);
                dataLists.clear();
                getDataList();
            }
        }
    }

    @OnClick(R.id.tv_reload)
    public void reload(View view) {
        // Applies the same reset as after a purchase: page 1, load-more on, rows cleared, then a
        // fresh fetch.
        page = 1;
        refreshLayout.setEnableLoadMore(true);
        dataLists.clear();
        getDataList();
    }

    /**
     * Picks the dialog layout by the row's overdue flag. The "0" layout gets a confirm button that
     * returns 1003 and closes the activity. The other layout has only a close button. Both then
     * fill the title and description from the row.
     */
    private void dialogShow(int position) {
        if (dataLists.get(position).getOverdue().equals("0")) {
            randomRentIntroDialog = new RandomRentIntroDialog(MyRandomRentActivity.this, R.style.SelectChangeCarDialog, R.layout.dialog_random_rent_intro);

            tvDialogTitle = (TextView) randomRentIntroDialog.findViewById(R.id.tv_dialog_title);
            tvDialogIntro = (TextView) randomRentIntroDialog.findViewById(R.id.tv_dialog_intro);
            TextView tvYes = (TextView) randomRentIntroDialog.findViewById(R.id.tv_yes);
            tvYes.setText("立即使用");
            randomRentIntroDialog.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    randomRentIntroDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            tvYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The result is set before finish so the calling screen receives 1003.
                    setResult(1003);
                    randomRentIntroDialog.dismiss();
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            randomRentIntroDialog.setCancelable(true);
            randomRentIntroDialog.setCanceledOnTouchOutside(true);
        } else {
            randomRentIntroDialog = new RandomRentIntroDialog(MyRandomRentActivity.this, R.style.SelectChangeCarDialog, R.layout.dialog_random_rent_intro_2);

            tvDialogTitle = (TextView) randomRentIntroDialog.findViewById(R.id.tv_dialog_title);
            tvDialogIntro = (TextView) randomRentIntroDialog.findViewById(R.id.tv_dialog_intro);

            randomRentIntroDialog.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    randomRentIntroDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });


            randomRentIntroDialog.setCancelable(true);
            randomRentIntroDialog.setCanceledOnTouchOutside(true);
        }
        // Concatenating with "" turns a null name or description into the text "null" rather than
        // throwing.
        tvDialogTitle.setText(dataLists.get(position).getPleasedName() + "");
        tvDialogIntro.setText(dataLists.get(position).getRuleDescription() + "");
        randomRentIntroDialog.show();
        // This call comes last, so after show the dialog is no longer cancelable, which overrides
        // the setCancelable(true) set earlier. Back presses then no longer cancel it, and its
        // close buttons dismiss it.
        randomRentIntroDialog.setCancelable(false);
    }
}
