/*
 * Shows one tab of the user's red packets, loading them page by page from the server into a
 * RecyclerView. setType must be called before the view is created, because both the adapter and
 * getData read type. onCreateView binds the views, builds the list with an adapter that shares
 * dataList, and requests page 1. Each response arrives on the main thread: page 1 replaces the
 * list and later pages append to it. An empty list or a failure with nothing loaded switches the
 * layout to an empty or no-network state. Pull-to-refresh and the reload text restart from page 1,
 * and load-more asks for the next page and rolls the counter back if that fails.
 */
package com.zentetec.mapleleaftrip.redpacket.fragment;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.coupons.model.MyCouponsBean;
import com.zentetec.mapleleaftrip.redpacket.adapter.RedPacketListAdapter;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RedPacketFragment extends Fragment {

    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.iv_no_order)
    ImageView ivNoOrder;
    @BindView(R.id.tv_no_order_top)
    TextView tvNoOrderTop;
    @BindView(R.id.tv_no_order_top_2)
    TextView tvNoOrderTop2;
    @BindView(R.id.tv_no_order_bot)
    TextView tvNoOrderBot;
    @BindView(R.id.tv_no_wifi)
    TextView tvNoWifi;
    @BindView(R.id.tv_reload)
    TextView tv_reload;
    @BindView(R.id.ll_no_wifi)
    RelativeLayout llNoWifi;
    @BindView(R.id.ll_no_order)
    RelativeLayout llNoOrder;
    @BindView(R.id.ll_no_data)
    FrameLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private View view;
    private RefreshLayout mRefreshLayout;
    /**
     * Holds the view binding made in onCreateView. It is released in onDestroyView.
     */
    Unbinder unbinder;
    private Loadingdialog loadingdialog;
    /**
     * Holds every request started by getData. The binding is cleared with the view and the
     * subscription is unsubscribed for good in onDestroy.
     */
    private CompositeSubscription subscription = new CompositeSubscription();
    /**
     * This is the same list object the adapter renders, so getData changes it in place and then
     * notifies the adapter.
     */
    private List<MyCouponsBean.DataBean> dataList = new ArrayList<>();
    private RedPacketListAdapter adapter;
    /**
     * Pages are 1-based and hold 20 rows each. For example, page 3 covers rows 41 to 60.
     */
    private int page = 1;
    /**
     * The value is sent as IsUse; the empty-state texts expect "0", "1" or "2". A null type throws
     * in getData.
     */
    private String type;

    /**
     * Restarts from the first page. When the response arrives, the list is replaced rather than
     * appended to.
     */
    @OnClick(R.id.tv_reload)
    public void reload(View view) {
        page = 1;
        getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(com.zentetec.mapleleaftrip.R.layout.fragment_my_coupons, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The loading dialog is created only while an activity is attached. getData checks it for
        // null before showing it.
        if (getActivity() != null) {
            loadingdialog = new Loadingdialog(getActivity(), R.style.loading_dialog);
        }
        setInitRlv();
        page = 1;
        getData();
        return view;
    }

    /**
     * Repeats the setup from onCreateView on a view that already exists. It builds a new adapter
     * over the same dataList and reloads page 1, so the views must already be bound.
     */
    public void initView() {
        if (getActivity() != null) {
            loadingdialog = new Loadingdialog(getActivity(), R.style.loading_dialog);
        }
        setInitRlv();
        page = 1;
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A CompositeSubscription that has been unsubscribed also unsubscribes anything added to
        // it later. No request can start after this point.
        subscription.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling every request still in flight (a refresh and a load-more may both be) keeps a
        // late response from touching views that unbind has set to null. Both calls run on the
        // main thread, so nothing is delivered between them. clear() leaves subscription usable
        // for a view created again.
        unbinder.unbind();
        subscription.clear();
    }

    private void setInitRlv() {
        tv_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                getData();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvNoOrderBot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns result code 1003 to the caller and closes the host activity. This
                // assumes the fragment is still attached.
                getActivity().setResult(1003);
                getActivity().finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlv.setLayoutManager(manager);
        // With no item animator, the full-list refreshes after each page redraw rows in place
        // without change animations.
        rlv.setItemAnimator(null);
        // The adapter takes type at this moment, so a later setType does not reach it until
        // setInitRlv runs again.
        adapter = new RedPacketListAdapter(getActivity(), dataList, type);
        rlv.setAdapter(adapter);
        adapter.setOnItemClickListener(new RedPacketListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        // This is the same view as the refreshLayout field, reached through the RefreshLayout
        // interface for its listener methods.
        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh animation ends after 1000 ms whether or not the request has
                // returned.
                mRefreshLayout.finishRefresh(1000);
                page = 1;
                getData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // The counter moves forward before the request goes out. A failure rolls it back,
                // so if page 3 fails, page returns to 2 and the next load-more asks for page 3
                // again.
                page++;
                getData();
                // Load-more is marked finished at once, without waiting for the response.
                refreshlayout.finishLoadMore(true);
            }
        });
    }


    private void getData() {
        try {
            // If showing the dialog throws, the error is only logged and the request still goes
            // out.
            if (getActivity() != null && loadingdialog != null) {
                loadingdialog.show();
            }
        } catch (Exception e) {
            Log.e("loadingdialog",Log.getStackTraceString(e));
        }
        SharedPreferences sp = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        // A user with no stored user_id is sent with an empty uid.
        String userId = sp.getString("user_id", "");
        Map<String, String> map = new HashMap<>();
        map.put("uid", "" + userId);
        map.put("pageIndex", "" + page);
        map.put("pageSize", "20");
        map.put("IsUse", type);
        // The empty-state texts are prepared before the request for each known type. Any other
        // type keeps whatever texts are already there.
        ivNoOrder.setImageResource(R.drawable.ic_no_red_packet);
        tvNoOrderBot.setVisibility(View.VISIBLE);
        if (type.equals("0")) {
            tvNoOrderTop.setText("还没有红包");
            tvNoOrderTop2.setVisibility(View.VISIBLE);
            tvNoOrderTop2.setText("赶快去参与活动吧");
            tvNoOrderBot.setText("去参与");
        } else if (type.equals("1")) {
            tvNoOrderTop.setText("还没有使用红包哦~");
            tvNoOrderTop2.setVisibility(View.GONE);
            tvNoOrderBot.setText("去租车");
        } else if (type.equals("2")) {
            tvNoOrderTop.setText("没有不可用红包哦~");
            tvNoOrderTop2.setVisibility(View.GONE);
            tvNoOrderBot.setText("去租车");
        }
        // The call runs on the IO scheduler and delivers on the main thread, where the callbacks
        // can update the views and the adapter.
        subscription.add(ApiManager.getInstence().getDailyService(getActivity())
                .myRedEnvelope(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyCouponsBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            // For an HTTP error, the server's error body is read once and logged.
                            ResponseBody body = httpException.response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                                Log.e("debug00异常",Log.getStackTraceString(e1));
                            }
                        }
                        if (getActivity() != null && loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        // The no-network layout replaces the screen only when nothing is loaded
                        // yet. Otherwise the current rows stay and a load-more page step is
                        // undone.
                        if (dataList.size() == 0) {
                            llNoWifi.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.VISIBLE);
                            llNoOrder.setVisibility(View.GONE);
                        } else {
                            llNoData.setVisibility(View.GONE);
                            if (page > 1) {
                                page--;
                            }
                        }
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                    }

                    @Override
                    public void onNext(MyCouponsBean jsonBean) {
                        if (getActivity() != null && loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        // Only the code "0000" counts as success. Any other code goes to the
                        // branch below with the server's message.
                        if ("0000".equals(jsonBean.getCode())) {
                            // Page 1 replaces the list and later pages append. For example, 20
                            // rows followed by a second page of 5 rows gives 25 rows.
                            if (page == 1) {
                                dataList.clear();
                            }
                            dataList.addAll(jsonBean.getData());
                            adapter.notifyDataSetChanged();
                            // An empty result after a success hides the refresh layout and shows
                            // the empty-order layout instead of the no-network one.
                            if (dataList.size() == 0) {
                                refreshLayout.setVisibility(View.GONE);
                                llNoData.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.VISIBLE);
                                tvNoOrderBot.setVisibility(View.VISIBLE);
                                llNoWifi.setVisibility(View.GONE);
                            } else {
                                tvNoOrderBot.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.VISIBLE);
                                llNoData.setVisibility(View.GONE);
                                llNoOrder.setVisibility(View.GONE);
                                llNoWifi.setVisibility(View.GONE);
                            }
                        } else {
                            // A failed code with rows already loaded leaves the screen unchanged
                            // apart from the toast, and undoes the page step from load-more.
                            if (dataList.size() == 0) {
                                llNoWifi.setVisibility(View.VISIBLE);
                                llNoData.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.GONE);
                            } else if (page > 1) {
                                page--;
                            }
                            ToastUtil.showToast(jsonBean.getMessage());
                        }
                    }
                }));
    }

    /**
     * Must be called before the view is created; see the fields for where type is read.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * This and the following lifecycle overrides call the superclass first and then report the
     * event to the Sensors Data FragmentTrackHelper for page tracking.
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

    /**
     * Visibility changes from a pager are reported too, so the tracker can tell when this tab is
     * actually shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
