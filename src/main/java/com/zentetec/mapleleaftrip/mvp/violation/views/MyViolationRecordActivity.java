/*
 * Shows the user's violation records as a paged list and opens the matching detail screen on tap.
 * onCreate binds views, creates and attaches the presenter and shows the rule link; initView then
 * wires the status view, adapter, item routing and pull-to-refresh and load-more. onStart and
 * every refresh reset page to 1 and clear the record list before getDatas asks the presenter for a
 * page of 50. The presenter calls back onSuccess, which appends into the list the adapter shows,
 * or showError. These two choose between content, empty and error layouts.
 */
package com.zentetec.mapleleaftrip.mvp.violation.views;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.mvp.base.BaseMvpActivity;
import com.zentetec.mapleleaftrip.mvp.violation.adapter.MyViolationRecordAdapter;
import com.zentetec.mapleleaftrip.mvp.violation.contract.ViolationContract;
import com.zentetec.mapleleaftrip.mvp.violation.model.bean.ViolationRecordBean;
import com.zentetec.mapleleaftrip.mvp.violation.presenter.MyViolationRecordPresenter;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.shehuan.statusview.StatusView;
import com.shehuan.statusview.StatusViewConvertListener;
import com.shehuan.statusview.ViewHolder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MyViolationRecordActivity extends BaseMvpActivity<MyViolationRecordPresenter> implements ViolationContract.ViolationRecordListV {
    @BindView(R.id.lv_list)
    RecyclerView lvList;
    @BindView(R.id.tv_else)
    TextView tvElse;

    MyViolationRecordAdapter adapter;

    MyViolationRecordPresenter presenter;

    /**
     * Accumulates records across pages. The adapter is built from getData() of this bean, and
     * every later change mutates getData() in place with clear or addAll before
     * notifyDataSetChanged is called.
     */
    ViolationRecordBean violationRecordBean = new ViolationRecordBean();
    boolean isInit = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorder_new);
        ButterKnife.bind(this);
        // Attached here, before onStart calls getDatas, because the presenter drops requests while
        // no view is attached.
        presenter = new MyViolationRecordPresenter();
        presenter.attachView(this);
        initTitle("违章记录");
        // The secondary header text is the tap target that opens ViolationRuleActivity through
        // onClick.
        tvElse.setVisibility(View.VISIBLE);
        tvElse.setText("违章处理说明");
        initView();
        ScViolationRecordPageView();
    }

    @Override
    public void initView() {
        // Wraps the refreshLayout area so it can be switched between the content, network error
        // and empty layouts.
        statusView = StatusView.init(this, R.id.refreshLayout);
        statusView.setErrorView(R.layout.layout_net_error);
        statusView.setEmptyView(R.layout.layout_myorder_empty);
        statusView.setOnErrorViewConvertListener(new StatusViewConvertListener() {
            @Override
            public void onConvert(ViewHolder holder) {
                holder.getView(R.id.tv_reload).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reload from the error layout restarts at page 1 and clears old rows
                        // first, so the first page is not appended after stale ones.
                        page = 1;
                        violationRecordBean.getData().clear();
                        getDatas();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        });
        statusView.setOnEmptyViewConvertListener(new StatusViewConvertListener() {
            @Override
            public void onConvert(ViewHolder holder) {
                // Reuses the order empty layout, replacing its image and two texts and hiding the
                // bottom text.
                ImageView imageView = holder.getView(R.id.iv_no_order);
                imageView.setImageResource(R.drawable.ic_no_violation_record);
                TextView textView = holder.getView(R.id.tv_no_order_top);
                textView.setText("暂无违章记录");
                TextView textView1 = holder.getView(R.id.tv_no_order_top_2);
                textView1.setText("请继续保持哦");
                TextView textView2 = holder.getView(R.id.tv_no_order_bot);
                textView2.setVisibility(View.GONE);
            }
        });

        lvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyViolationRecordAdapter(this, violationRecordBean.getData());
        lvList.setAdapter(adapter);
        adapter.setOnItemClickLitener(new MyViolationRecordAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Negative positions are ignored before the list is indexed.
                if (position < 0) {
                    return;
                }
                Intent intent = new Intent();
                // Routing depends on the record's state and then its process mode. States 0 and 2
                // route the same way: modes 0 and 3 open PendingVioLationDetailActivity with the
                // mode passed along, mode 1 opens the self variant and mode 2 the FY variant.
                // State 1 opens processed screens: mode 1 the self screen with showType true, mode
                // 2 the FY screen with showType true, and modes 0 and 3 the FY screen with
                // showType false. For example, state 1 with mode 2 opens
                // ProcessedViolationDetailFYActivity with showType true.
                switch (violationRecordBean.getData().get(position).getUsCarViolatstate()) {
                    case 0:
                        switch (violationRecordBean.getData().get(position).getWz_process_mode()) {
                            case 0:
                                intent.setClass(MyViolationRecordActivity.this, PendingVioLationDetailActivity.class);
                                intent.putExtra("wz_process_mode", violationRecordBean.getData().get(position).getWz_process_mode());

                                break;
                            case 1:
                                intent.setClass(MyViolationRecordActivity.this, PendingViolationDetailSelfActivity.class);
                                break;
                            case 2:
                                intent.setClass(MyViolationRecordActivity.this, PendingViolationDetailFYActivity.class);
                                break;
                            case 3:
                                intent.setClass(MyViolationRecordActivity.this, PendingVioLationDetailActivity.class);
                                intent.putExtra("wz_process_mode", violationRecordBean.getData().get(position).getWz_process_mode());
                                break;
                        }
                        break;
                    case 1:
                        switch (violationRecordBean.getData().get(position).getWz_process_mode()) {
                            case 0:
                                intent.setClass(MyViolationRecordActivity.this, ProcessedViolationDetailFYActivity.class);
                                intent.putExtra("showType", false);
                                break;
                            case 1:
                                intent.setClass(MyViolationRecordActivity.this, ProcessedViolationDetailSelfActivity.class);
                                intent.putExtra("showType", true);
                                break;
                            case 2:
                                intent.setClass(MyViolationRecordActivity.this, ProcessedViolationDetailFYActivity.class);
                                intent.putExtra("showType", true);
                                break;
                            case 3:
                                intent.setClass(MyViolationRecordActivity.this, ProcessedViolationDetailFYActivity.class);
                                intent.putExtra("showType", false);
                                break;
                        }
                        break;
                    case 2:
                        switch (violationRecordBean.getData().get(position).getWz_process_mode()) {
                            case 0:
                                intent.setClass(MyViolationRecordActivity.this, PendingVioLationDetailActivity.class);
                                intent.putExtra("wz_process_mode", violationRecordBean.getData().get(position).getWz_process_mode());
                                break;
                            case 1:
                                intent.setClass(MyViolationRecordActivity.this, PendingViolationDetailSelfActivity.class);
                                break;
                            case 2:
                                intent.setClass(MyViolationRecordActivity.this, PendingViolationDetailFYActivity.class);
                                break;
                            case 3:
                                intent.setClass(MyViolationRecordActivity.this, PendingVioLationDetailActivity.class);
                                intent.putExtra("wz_process_mode", violationRecordBean.getData().get(position).getWz_process_mode());
                                break;
                        }
                        break;
                }
                // Every routed screen receives the record's id under "violation_id".
                intent.putExtra("violation_id", violationRecordBean.getData().get(position).getCvID());
                startActivity(intent);

            }
        });

        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the refresh animation after a 500 ms delay, whether or not the request has
                // finished.
                mRefreshLayout.finishRefresh(500);
                page = 1;
                violationRecordBean.getData().clear();
                getDatas();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more requests the next page and appends it to the rows already shown. After
                // two load-mores, page is 3, so pageIndex "3" is sent with pageSize "50". The
                // footer is closed right away, before the response arrives.
                page += 1;
                getDatas();
                refreshLayout.finishLoadMore(true);
            }
        });
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * One-based page index sent as pageIndex. It is reset to 1 whenever the list is cleared and
     * raised by 1 on each load more.
     */
    private int page = 1;
    private RefreshLayout mRefreshLayout;

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, including on return from a detail
        // screen. It clears the list and restarts at page 1 so the refetched first page does not
        // duplicate rows.
        page = 1;
        violationRecordBean.getData().clear();
        getDatas();
    }

    @Override
    public void getDatas() {
        super.getDatas();
        // User id and token come from the "login_pref" preferences, and missing entries fall back
        // to empty strings. The token is sent under "user_token" because the model reads it from
        // that key and passes it to the API separately from the map.
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", sharedPreferences.getString("user_id", ""));
        map.put("pageIndex", page + "");
        map.put("pageSize", "50");
        map.put("user_token", sharedPreferences.getString("signToken", ""));
        presenter.getViolationRecordList(map);
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        // If rows are already shown, they stay visible and the error only appears as a toast. With
        // an empty list, the error layout and its reload button replace the content.
        if (violationRecordBean.getData().size() > 0) {
            ToastUtil.showToast(errorMsg);
        } else {
            statusView.showErrorView();
        }
    }

    @Override
    public void onSuccess(ViolationRecordBean info) {
        // Only code "0000" counts as success. Putting the constant first means a null code falls
        // into the failure branch instead of throwing. A successful page is appended, so a page 2
        // with no rows after 50 shown rows still ends on the content view. The empty view appears
        // only when the combined list is empty.
        if ("0000".equals(info.getCode())) {
            violationRecordBean.getData().addAll(info.getData());
            adapter.notifyDataSetChanged();
            if (violationRecordBean.getData().size() == 0) {
                statusView.showEmptyView();
            } else {
                statusView.showContentView();
            }
        } else {
            // For a non-success code, the error layout is shown only when nothing is listed yet.
            // The server's message is toasted in both cases.
            if (violationRecordBean.getData().size() == 0) {
                statusView.showErrorView();
            }
            ToastUtil.showToast(info.getMessage());
        }
    }

    /**
     * The click handler for the tv_else view, bound by the generated view binding class.
     */
    @OnClick(R.id.tv_else)
    public void onClick() {
        Intent intent = new Intent(MyViolationRecordActivity.this, ViolationRuleActivity.class);
        startActivity(intent);
    }

    private void ScViolationRecordPageView() {
        JSONObject jsonObject = new JSONObject();
    }
}
