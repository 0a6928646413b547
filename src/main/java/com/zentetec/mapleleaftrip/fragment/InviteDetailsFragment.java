/*
 * Lists invitation records for the user stored in login_pref, 20 per page, and fills the tv_hb and
 * tv_yhj totals from the first page. getData shows a loading dialog and posts usId, pageIndex,
 * pageSize and type to invitedRecordNew on an io thread. Back on the main thread it appends the
 * returned rows to dataList, which the adapter displays directly. page and dataList form the
 * shared paging state: onCreateView, initView and reload reset them to page 1 and an empty list,
 * load-more increments page, and a failed request on a non-empty list steps page back. Each
 * response also sets which of the list, no-data, no-order and no-wifi panels is visible.
 */
package com.zentetec.mapleleaftrip.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.InviteDetailsAdapter;
import com.zentetec.mapleleaftrip.model.InviteDetailsBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.FullyLinearLayoutManager;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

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

/**
 * 邀请好友页面的列表
 */
public class InviteDetailsFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_hb)
    TextView tvHb;
    @BindView(R.id.tv_yhj)
    TextView tvYhj;
    private View view;
    private InviteDetailsAdapter adapter;
    /**
     * Shared by reference with the adapter, so it is changed in place with clear and addAll and
     * never replaced.
     */
    private List<InviteDetailsBean.DataBean> dataList = new ArrayList<>();
    /**
     * A 1-based page index sent as pageIndex; it holds the page last requested, not the last page
     * received.
     */
    private int page = 1;
    private Subscription subscription;
    private String type;
    private Loadingdialog loadingdialog;
    @BindView(R.id.ll_no_order)
    RelativeLayout llNoOrder;
    @BindView(R.id.tv_no_order_top)
    TextView tvNoOrderTop;
    @BindView(R.id.tv_no_order_bot)
    TextView tvNoOrderBot;
    @BindView(R.id.iv_no_order)
    ImageView ivNoOrder;
    @BindView(R.id.tv_no_wifi)
    TextView tvNoWifi;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.ll_no_wifi)
    RelativeLayout llNoWifi;
    @BindView(R.id.ll_no_data)
    FrameLayout llNoData;

    /**
     * Starts over from page 1: the list is emptied and the adapter notified before the request, so
     * old rows do not stay on screen while loading.
     */
    @OnClick({R.id.tv_reload})
    public void reload(View v) {
        page = 1;
        dataList.clear();
        adapter.notifyDataSetChanged();
        getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_invite_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getActivity() != null) {
            loadingdialog = new Loadingdialog(getActivity(), R.style.loading_dialog);
        }
        // Must run before getData, because the response callbacks use adapter.
        setInitrecyclerView();
        page = 1;
        dataList.clear();
        getData();
        return view;
    }

    /**
     * Repeats onCreateView's setup on the existing views and replaces the loading dialog and
     * adapter. It uses the bound views, so it can only run between onCreateView and onDestroyView.
     */
    public void initView() {
        if (getActivity() != null) {
            loadingdialog = new Loadingdialog(getActivity(), R.style.loading_dialog);
        }
        setInitrecyclerView();
        page = 1;
        dataList.clear();
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also checked in onDestroyView; isUnsubscribed skips a subscription that is already
        // cancelled.
        if (null != subscription && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (null != subscription && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Uses a FullyLinearLayoutManager with no item animator and turns on only pull-up loading.
     * Pull-to-refresh is off, so the list is reset only by reload or initView.
     */
    private void setInitrecyclerView() {
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(null);
        adapter = new InviteDetailsAdapter(getActivity(), dataList);
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page advances before the request. The footer is closed at once rather than
                // when the response arrives. page is stepped back on an error or a non-"0000" reply
                // while rows already exist.
                page += 1;
                getData();
                refreshlayout.finishLoadMore(true);
            }
        });
    }

    /**
     * Each call replaces subscription with the new request, so only the latest request is
     * cancelled on destroy, and results are appended to whatever dataList already holds.
     */
    private void getData() {
        // Showing the dialog is wrapped in try so that a failure to show it is logged instead of
        // stopping the request.
        try {
            if (getActivity() != null && loadingdialog != null) {
                loadingdialog.show();
            }
        } catch (Exception e) {
            Log.e("loadingdialog", Log.getStackTraceString(e));
        }
        SharedPreferences sp = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        // A missing user id becomes an empty string, so usId is sent empty rather than left out.
        String uid = sp.getString("user_id", "");
        Map<String, String> params = new HashMap<>();
        params.put("usId", "" + uid);
        // Example: after two load-mores page is 3, so with pageSize 20 this asks for rows 41 to
        // 60.
        params.put("pageIndex", "" + page);
        params.put("pageSize", "20");
        params.put("type", type);
        subscription = ApiManager.getInstence().getDailyService(getActivity())
                .invitedRecordNew(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InviteDetailsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HttpException carries a response; its error body is read and
                        // logged, while other errors go straight to the UI update.
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            ResponseBody body = exception.response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                                Log.e("debug00异常", Log.getStackTraceString(e1));
                            }
                        }
                        if (getActivity() != null && loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        // With no rows shown, the no-wifi panel appears. With rows already listed
                        // they stay, and stepping page back makes the next pull retry the same
                        // page: a failed page 3 leaves page at 2, and the next load-more asks for
                        // 3 again.
                        if (dataList.size() == 0) {
                            llNoWifi.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.VISIBLE);
                            llNoOrder.setVisibility(View.GONE);
                        } else {
                            llNoData.setVisibility(View.GONE);
                            page -= 1;
                        }
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                    }

                    @Override
                    public void onNext(InviteDetailsBean bean) {
                        if (getActivity() != null && loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        // Only code "0000" counts as success; any other code is handled like a
                        // failed request but shows the server's own message.
                        if ("0000".equals(bean.getCode())) {
                            dataList.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                            // Checked after appending, so an empty first page shows the no-order
                            // panel, while an empty later page leaves the existing rows visible.
                            if (dataList.size() == 0) {
                                refreshLayout.setVisibility(View.GONE);
                                llNoData.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.VISIBLE);
                                llNoWifi.setVisibility(View.GONE);
                            } else {
                                refreshLayout.setVisibility(View.VISIBLE);
                                llNoData.setVisibility(View.GONE);
                                llNoOrder.setVisibility(View.GONE);
                                llNoWifi.setVisibility(View.GONE);
                            }

                            // Totals are set only from page 1, so load-more responses do not
                            // overwrite them.
                            if (page == 1) {
                                // Whole amounts drop the decimal part: 12.0 shows as 12, while
                                // 12.5 is shown unchanged.
                                if (bean.getTotalPrice() == (int) bean.getTotalPrice()) {
                                    tvHb.setText("" + (int) bean.getTotalPrice());
                                } else {
                                    tvHb.setText("" + bean.getTotalPrice());
                                }
                                tvYhj.setText(bean.getTotalNum());
                            }
                        } else {
                            if (dataList.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                llNoWifi.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.GONE);
                            } else {
                                page -= 1;
                            }
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Takes effect from the next getData call, because type is read when the request parameters
     * are built.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * These overrides only forward lifecycle events to FragmentTrackHelper after the superclass
     * call.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
