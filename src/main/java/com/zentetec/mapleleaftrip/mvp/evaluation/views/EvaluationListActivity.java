/*
 * Shows the evaluations of one product: header details come from Intent extras, and reviews are
 * loaded page by page through EvaluationListPresenter into dataList, which the adapter displays.
 * page and dataList are shared by every load path. onStart, pull-to-refresh and the error view's
 * retry all reset to page 1 and clear the list, while load-more increments page. onSuccess appends
 * each page and picks the content, empty or error state, and a failure on a non-empty list rolls
 * page back so that page is requested again next time.
 */
package com.zentetec.mapleleaftrip.mvp.evaluation.views;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.mvp.base.BaseMvpActivity;
import com.zentetec.mapleleaftrip.mvp.evaluation.adapter.EvaluationListAdapter2;
import com.zentetec.mapleleaftrip.mvp.evaluation.contract.EvaluationContract;
import com.zentetec.mapleleaftrip.mvp.evaluation.model.bean.EvaluationBean;
import com.zentetec.mapleleaftrip.mvp.evaluation.presenter.EvaluationListPresenter;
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

public class EvaluationListActivity extends BaseMvpActivity<EvaluationListPresenter> implements EvaluationContract.IEvaluationListView {

    @BindView(R.id.lv_list)
    RecyclerView lvList;
    @BindView(R.id.total_rb)
    RatingBar totalRb;
    @BindView(R.id.evaluation_num_tv)
    TextView evaluationNumTv;
    @BindView(R.id.evaluation_rl)
    RelativeLayout evaluationRl;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_else)
    TextView tvElse;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    EvaluationListAdapter2 adapter;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_flag)
    TextView tvFlag;
    @BindView(R.id.v1)
    ImageView v1;
    @BindView(R.id.tv_flag2)
    TextView tvFlag2;
    @BindView(R.id.v2)
    ImageView v2;
    @BindView(R.id.tv_flag3)
    TextView tvFlag3;
    @BindView(R.id.tv_new_label1)
    TextView tvNewLabel1;
    @BindView(R.id.ll_label1)
    LinearLayout llLabel1;
    @BindView(R.id.tv_new_label2)
    TextView tvNewLabel2;
    @BindView(R.id.ll_label2)
    LinearLayout llLabel2;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    /**
     * Looked up by the same id as refreshLayout and held through the RefreshLayout interface to
     * register the refresh and load-more listeners.
     */
    private RefreshLayout mRefreshLayout;
    EvaluationListPresenter presenter;
    /**
     * The adapter was given this exact list, so it is only cleared and appended in place;
     * replacing it would leave the adapter showing a stale list.
     */
    List<EvaluationBean.DataBean> dataList=new ArrayList<>();
    /**
     * 1-based page index sent as pageIndex; incremented before a load-more request and decremented
     * when a request on a non-empty list fails.
     */
    private int page = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_list);
        ButterKnife.bind(this);
        // The presenter is built and attached before initView and onStart, because getDatas goes
        // through it and it ignores requests while no view is attached.
        presenter=new EvaluationListPresenter();
        presenter.attachView(this);
        initTitle("车辆评价");
        initView();
    }

    @Override
    public void initView() {
        tvCarName.setText(getIntent().getStringExtra("ProductName"));
        tvFlag.setText(getIntent().getStringExtra("OutputVolume"));
        tvFlag2.setText(getIntent().getStringExtra("VariableBox"));
        tvFlag3.setText(getIntent().getStringExtra("SeatNumber"));
        if (!"".equals(getIntent().getStringExtra("LabelNameOne")))
            tvNewLabel1.setText(getIntent().getStringExtra("LabelNameOne"));
        if (!"".equals(getIntent().getStringExtra("LabelNameTwo")))
            tvNewLabel2.setText(getIntent().getStringExtra("LabelNameTwo"));
        Glide.with(this).load(getIntent().getStringExtra("iv_car")).into(ivCar);
        // The status view is set up on the refresh layout's id so that the empty and error layouts
        // configured below can replace the list area and showContentView can bring it back.
        statusView = StatusView.init(this, R.id.refreshLayout);
        statusView.setEmptyView(R.layout.layout_myorder_empty);
        statusView.setErrorView(R.layout.layout_net_error);
        statusView.setOnErrorViewConvertListener(new StatusViewConvertListener() {
            @Override
            public void onConvert(ViewHolder holder) {
                TextView retry_tv=holder.getView(R.id.tv_reload);
                retry_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry starts over like a refresh: back to page 1, list cleared and
                        // adapter notified before the request, so no old rows stay on screen and
                        // no stale end-of-list footer remains.
                        page=1;
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        adapter.setBotViewType(false);
                        getDatas();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        });
        statusView.setOnEmptyViewConvertListener(new StatusViewConvertListener() {
            @Override
            public void onConvert(ViewHolder holder) {
                ImageView ivNoOrder=holder.getView(R.id.iv_no_order);
                ivNoOrder.setImageResource(R.drawable.ic_no_red_packet);
                TextView tvNoOrderTop=holder.getView(R.id.tv_no_order_top);
                tvNoOrderTop.setText("车辆太新，还没有评价哦~");
                TextView tvNoOrderTop2=holder.getView(R.id.tv_no_order_top_2);
                tvNoOrderTop2.setVisibility(View.GONE);
                TextView no_order_bot=holder.getView(R.id.tv_no_order_bot);
                no_order_bot.setVisibility(View.GONE);
            }
        });
        // The adapter must exist before onStart runs, since onStart calls notifyDataSetChanged and
        // setBotViewType on it.
        lvList.setLayoutManager(new LinearLayoutManager(this));
        adapter=new EvaluationListAdapter2(this,dataList);
        lvList.setAdapter(adapter);
        mRefreshLayout = ((RefreshLayout) findViewById(R.id.refreshLayout));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner is closed after 500 ms regardless of the request, which completes
                // independently through onSuccess or showError.
                mRefreshLayout.finishRefresh(500);
                page=1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                adapter.setBotViewType(false);
                getDatas();
            }

        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so getDatas sends the next page; showError or
                // onSuccess undo this if the request fails.
                page++;
                getDatas();
                // Load-more is marked finished at once, before the response arrives.
                refreshLayout.finishLoadMore(true);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every time the screen becomes visible, including the first time after onCreate, the list
        // is reloaded from page 1; clearing first keeps a return to this screen from appending
        // duplicates.
        page=1;
        dataList.clear();
        adapter.notifyDataSetChanged();
        adapter.setBotViewType(false);
        getDatas();
    }

    @Override
    public void getDatas() {
        super.getDatas();
        Map<String,String> parames=new HashMap<>();
        // A missing product_id extra puts a null value into the map, which HashMap accepts.
        parames.put("productId",getIntent().getStringExtra("product_id"));
        parames.put("pageIndex",page+"");
        // Page size is fixed at 50, so for page 3 the request carries pageIndex "3" and pageSize
        // "50".
        parames.put("pageSize","50");
        presenter.getEvaluationList(parames);
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        // With rows already shown, a failed load-more is rolled back, e.g. page 2 fails so page
        // returns to 1 and the next load-more asks for 2 again; with no rows the full-screen error
        // view offers retry instead.
        if(dataList.size()>0){
            page--;
            ToastUtil.showToast(error);
        }else {
            statusView.showErrorView();
        }

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is handled on the key-down event by finishing and consuming it, so the default back
        // handling in the superclass is not reached.
        if(event.getKeyCode()== KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN){
            finish();
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onSuccess(EvaluationBean d) {
        // Only code "0000" counts as success; rating and count are overwritten from every page's
        // response.
        if("0000".equals(d.getCode())){
            totalRb.setRating(d.getAverage());
            evaluationNumTv.setText("用户评价("+d.getNumber()+")");
            if (d.getData() != null) {
                // A null data field adds nothing, but the content or empty state is still chosen
                // from the rows already held.
                dataList.addAll(d.getData());
            }
            adapter.notifyDataSetChanged();
            // The empty view appears only when no page so far has produced a row, e.g. page 1
            // returning zero items.
            if (dataList.size() == 0) {
                statusView.showEmptyView();
            } else {
                statusView.showContentView();
                // An empty page after earlier rows marks the end of the list: with 50 rows held
                // and page 2 returning 0, the footer flag is set and item 49 is redrawn to show
                // it; a null data field does not set it.
                if(d.getData()!=null&&d.getData().size()==0){
                    adapter.setBotViewType(true);
                    adapter.notifyItemChanged(dataList.size()-1);
                }
            }
        }else {
            // Errors reported by the server follow the same rule as showError: full error view
            // when nothing is shown, otherwise page is rolled back, and the message is toasted in
            // both cases.
            if (dataList.size() == 0) {
                statusView.showErrorView();
            } else {
                page--;
            }
            ToastUtil.showToast(d.getMessage());
        }
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

}
