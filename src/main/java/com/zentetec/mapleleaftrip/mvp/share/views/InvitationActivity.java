/*
 * Shows a paged list of invite records with pull-to-refresh and load-more, plus two counters and a
 * rules link taken from the launching Intent. getDatas builds a request from the stored user id
 * and the current page and hands it to InvitePresenter. onSuccess appends each page to datas, and
 * StatusView switches between the content, empty and error layouts. Every full-reload path resets
 * page, datas and the adapter together.
 */
package com.zentetec.mapleleaftrip.mvp.share.views;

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

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.WebActivity;
import com.zentetec.mapleleaftrip.mvp.base.BaseMvpActivity;
import com.zentetec.mapleleaftrip.mvp.share.adapter.InviteAdapter;
import com.zentetec.mapleleaftrip.mvp.share.contract.ShareContract;
import com.zentetec.mapleleaftrip.mvp.share.model.bean.InviteInfo;
import com.zentetec.mapleleaftrip.mvp.share.presenter.InvitePresenter;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.shehuan.statusview.StatusView;
import com.shehuan.statusview.StatusViewConvertListener;
import com.shehuan.statusview.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvitationActivity extends BaseMvpActivity implements ShareContract.InviteV {
    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.lv_list)
    RecyclerView lvList;
    InviteAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    InviteInfo inviteInfo;
    InvitePresenter presenter;
    /**
     * One-based page index, sent as pageIndex; each full reload resets it to 1 and load-more
     * increments it.
     */
    int page = 1;
    String ruleUrl = "";
    /**
     * The same list instance is handed to InviteAdapter and is only cleared and appended, never
     * reassigned; notifyDataSetChanged follows each change.
     */
    List<InviteInfo> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        ButterKnife.bind(this);
        presenter = new InvitePresenter();
        // Attached here so the view check in getInviteInfo passes when onStart first calls
        // getDatas.
        presenter.attachView(this);
        initTitle("邀请记录");
        initElse("邀请规则");
        ruleUrl = getIntent().getStringExtra("url");
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        statusView = StatusView.init(this, R.id.refreshLayout);
        statusView.setEmptyView(R.layout.layout_myorder_empty);
        statusView.setErrorView(R.layout.layout_net_error);

        statusView.setOnErrorViewConvertListener(new StatusViewConvertListener() {
            @Override
            public void onConvert(ViewHolder holder) {
                ((TextView) holder.getView(R.id.tv_reload)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry resets to the first page and empties the list before refetching,
                        // so a retry is a full reload.
                        page = 1;
                        datas.clear();
                        adapter.notifyDataSetChanged();
                        getDatas();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        });

        statusView.setOnEmptyViewConvertListener(new StatusViewConvertListener() {
            @Override
            public void onConvert(ViewHolder holder) {
                ((ImageView) holder.getView(R.id.iv_no_order)).setImageResource(R.drawable.ic_no_red_packet);
                ((TextView) holder.getView(R.id.tv_no_order_top)).
                        setText("暂时没有数据哦~");
                ((TextView) holder.getView(R.id.tv_no_order_top_2)).setVisibility(View.GONE);
                ((TextView) holder.getView(R.id.tv_no_order_bot)).setVisibility(View.GONE);

            }
        });
        lvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InviteAdapter(this, datas);
        lvList.setAdapter(adapter);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(500) ends the refresh animation after a fixed delay, not when the
                // data arrives.
                mRefreshLayout.finishRefresh(500);
                page=1;
                datas.clear();
                adapter.notifyDataSetChanged();
                getDatas();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page and requests it, and the result is appended to datas; for
                // example, after page 1 the next request sends pageIndex 2.
                page++;
                getDatas();
                // The load-more indicator is marked finished and successful right away, before the
                // request returns.
                refreshLayout.finishLoadMore(true);
            }
        });
        findViewById(R.id.tv_else).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InvitationActivity.this, WebActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("url", ruleUrl);
                intent.putExtra("title", "邀请规则");
                InvitationActivity.this.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Both counters show the same num extra with different suffixes; a missing extra prints as
        // the text null followed by the suffix.
        tvNum1.setText(getIntent().getStringExtra("num")+"张");
        tvNum2.setText(getIntent().getStringExtra("num")+"人");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads from page 1 each time the activity becomes visible, including on return from the
        // rules page. initView has already created the adapter during onCreate.
        page = 1;
        datas.clear();
        adapter.notifyDataSetChanged();
        getDatas();
    }

    @Override
    public void getDatas() {
        super.getDatas();
        // Reads the user id from the login_pref preferences and sends an empty usId if none is
        // stored.
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("usId", sharedPreferences.getString("user_id", ""));
        map.put("pageIndex", page + "");
        // Page size is fixed at 20; for example, page 3 sends pageIndex 3 with pageSize 20.
        map.put("pageSize", "20");
        presenter.getInviteInfo(map);
    }

    @Override
    public void onSuccess(InviteInfo inviteInfo) {
        // Only code "0000" counts as success. The page's records are appended, and the empty view
        // appears only when nothing has been loaded overall.
        if ("0000".equals(inviteInfo.getCode())) {
            this.inviteInfo = inviteInfo;
            datas.addAll(inviteInfo.getData());
            adapter.notifyDataSetChanged();
            if (datas.size() == 0) {
                statusView.showEmptyView();
            }else{
                statusView.showContentView();
            }
        } else {
            // On a failure code, the error view replaces the list only when the list is empty;
            // otherwise the loaded rows stay and the message is shown as a toast.
            if (datas.size() == 0) {
                statusView.showErrorView();
            }
            ToastUtil.showToast(inviteInfo.getMessage());
        }
    }


    @Override
    public void showError(String error) {
        super.showError(error);
        // Over an existing list the error is only toasted. The error view, whose reload button
        // starts over, appears only when the list is empty.
        if (datas.size() > 0) {
            ToastUtil.showToast(error);
        } else {
            statusView.showErrorView();
        }
    }
}
