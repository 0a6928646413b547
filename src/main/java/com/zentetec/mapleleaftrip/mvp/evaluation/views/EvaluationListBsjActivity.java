/*
 * Shows a paged list of user reviews for one vehicle, with the vehicle's name, specs, labels and
 * picture read from the launching intent. getDatas builds request parameters and passes them to
 * the attached EvaluationListPresenter, and results come back through onSuccess or showError,
 * which append to dataList for the adapter to render. The page counter and dataList are the shared
 * state: each reload path resets page to 1 and clears the list before fetching, load-more
 * increments page, and failure paths step page back so the next attempt asks for the same page
 * again. onStart triggers the fetch, so the list reloads from page 1 each time the screen becomes
 * visible.
 */
package com.zentetec.mapleleaftrip.mvp.evaluation.views;

import android.annotation.SuppressLint;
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
import com.zentetec.mapleleaftrip.mvp.evaluation.adapter.EvaluationListAdapterBsj;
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

public class EvaluationListBsjActivity extends BaseMvpActivity<EvaluationListPresenter> implements EvaluationContract.IEvaluationListView {
    @BindView(R.id.lv_list)
    RecyclerView lvList;
    @BindView(R.id.total_rb)
    RatingBar totalRb;
    @BindView(R.id.evaluation_num_tv)
    TextView evaluationNumTv;
    @BindView(R.id.evaluation_rl)
    RelativeLayout evaluationRl;
    @BindView(R.id.tv_else)
    TextView tvElse;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_flag)
    TextView tvFlag;
    @BindView(R.id.tv_flag2)
    TextView tvFlag2;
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
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.v1)
    ImageView v1;
    @BindView(R.id.v2)
    ImageView v2;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    EvaluationListPresenter presenter;
    EvaluationListAdapterBsj adapter;
    /**
     * Handed to the adapter's constructor and afterwards only cleared or appended to in this
     * class, never reassigned, with a notify call after each change.
     */
    List<EvaluationBean.DataBean>dataList=new ArrayList<>();
    private RefreshLayout mRefreshLayout;//刷新控件
    /**
     * One-based index sent as pageIndex; a failed later page decrements it so the retry requests
     * that page again.
     */
    private int  page=1;//页码
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_list);
        ButterKnife.bind(this);
        presenter=new EvaluationListPresenter();
        // Attached here, before onStart issues the first request through the presenter.
        presenter.attachView(this);
        initTitle("车辆评价");
        initView();

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        tvCarName.setText(getIntent().getStringExtra("ProductName"));
        tvFlag.setText(getIntent().getStringExtra("OutputVolume"));
        tvFlag2.setText(getIntent().getStringExtra("VariableBox"));
        tvFlag3.setText(getIntent().getStringExtra("SeatNumber"));
        // An empty extra keeps the layout's own label text; a missing extra is null, which passes
        // this check and is handed to setText.
        if (!"".equals(getIntent().getStringExtra("LabelNameOne"))) {
            tvNewLabel1.setText(getIntent().getStringExtra("LabelNameOne"));
        }
        if (!"".equals(getIntent().getStringExtra("LabelNameTwo"))) {
            tvNewLabel2.setText(getIntent().getStringExtra("LabelNameTwo"));
        }
        Glide.with(this).load(getIntent().getStringExtra("iv_car")).into(ivCar);
        // 自定义一些View
        statusView = StatusView.init(this, R.id.refreshLayout);
        statusView.setEmptyView(R.layout.layout_myorder_empty);
        statusView.setErrorView(R.layout.layout_net_error);
        //自定义错误
        statusView.setOnErrorViewConvertListener(new StatusViewConvertListener() {
            @Override
            public void onConvert(final ViewHolder holder) {
                TextView     tvReload = holder.getView(R.id.tv_reload);
                tvReload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        page = 1;
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        // Clears the end-of-list footer flag that onSuccess sets when a page comes
                        // back empty.
                        adapter.setBotViewType(false);
                        getDatas();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }

                });

            }
        });
        //自定义空
        statusView.setOnEmptyViewConvertListener(new StatusViewConvertListener() {
            @Override
            public void onConvert(final ViewHolder holder) {
                ImageView iv_no_order = holder.getView(R.id.iv_no_order);
                iv_no_order.setImageResource(R.drawable.ic_no_red_packet);
                TextView tv_no_order_top = holder.getView(R.id.tv_no_order_top);
                tv_no_order_top.setText("车辆太新，还没有评价哦~");
                TextView tv_no_order_top_2 = holder.getView(R.id.tv_no_order_top_2);
                tv_no_order_top_2.setVisibility(View.GONE);
                TextView tv_no_order_bot = holder.getView(R.id.tv_no_order_bot);
                tv_no_order_bot.setVisibility(View.GONE);
            }
        });
        lvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EvaluationListAdapterBsj(this, dataList);
        lvList.setAdapter(adapter);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the refresh animation after a fixed delay, without waiting for the
                // response.
                mRefreshLayout.finishRefresh(500);
                page = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                adapter.setBotViewType(false);
                getDatas();
            }
        });
        //加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; showError or the non-success branch of onSuccess
                // decrements it if that page fails.
                page++;
                getDatas();
                // Closes the load-more footer at once, before the response arrives.
                refreshLayout.finishLoadMore(true);

            }
        });    }


    @Override
    protected void onStart() {
        super.onStart();
        // The list is cleared before fetching because onSuccess appends, so without this a return
        // to the screen would show page 1 twice.
        page = 1;
        dataList.clear();
        adapter.notifyDataSetChanged();
        adapter.setBotViewType(false);
        getDatas();
    }

    @Override
    public void getDatas() {
        super.getDatas();
        Map<String, String> map = new HashMap<>();
        map.put("productId", getIntent().getStringExtra("product_id"));
        map.put("pageIndex", page + "");
        // Fixed at 50 items per request.
        map.put("pageSize", "50");
        presenter.getEvaluationList(map);
    }

    @Override
    public void showError(String s) {
        super.showError(s);
        //如果有本地数据，则提示网络错误
        if (dataList.size() > 0) {
            page--;
            ToastUtil.showToast(s);
        } else {//没有本地数据，提刷新界面
            statusView.showErrorView();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //重写手机的返回事件
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(EvaluationBean evaluationBean) {
        // Only the code "0000" is treated as success; any other code takes the failure branch.
        if ("0000".equals(evaluationBean.getCode())) {
            // The rating and total count are refreshed on every successful page.
            totalRb.setRating(evaluationBean.getAverage());
            evaluationNumTv.setText("用户评价(" + evaluationBean.getNumber() + ")");

            if (evaluationBean.getData() != null) {
                dataList.addAll(evaluationBean.getData());
            }
            adapter.notifyDataSetChanged();
            // The empty view appears only when nothing has been gathered across pages, e.g. when
            // page 1 returns zero items.
            if (dataList.size() == 0){
                statusView.showEmptyView();
            }else {
                statusView.showContentView();
                // A non-null but empty page after earlier items marks the end: the footer flag is
                // set and only the last row is redrawn; a null page sets no footer.
                if (evaluationBean.getData() !=null&& evaluationBean.getData().size() == 0){
                    adapter.setBotViewType(true);
                    adapter.notifyItemChanged(dataList.size() - 1);
                }
            }
        } else {
            // Failure with no items shows the error view; with items, the page is stepped back so
            // load-more retries it.
            if (dataList.size() == 0){
                statusView.showErrorView();
            }else {
                page--;
            }
            ToastUtil.showToast(evaluationBean.getMessage());
        }
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
