/*
 * Shows a paged list of invitation records for the logged-in user, fetched twenty at a time from
 * invitedRecordNew with the type set through setType. onCreateView (or initView) binds the views,
 * builds the adapter over the shared dataList, resets page to 1 and calls getData. Each load-more
 * swipe increments page and calls getData again, and a successful response is appended to
 * dataList. When a load fails with rows already shown, page is stepped back so the next swipe asks
 * for the same page again; with an empty list a placeholder is shown instead. The latest request
 * is cancelled in onDestroyView and onDestroy, and the remaining lifecycle overrides only forward
 * events to the analytics tracker.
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
import com.zentetec.mapleleaftrip.adapter.InviteDetailsAdapter2;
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

public class InviteDetailsFragment2 extends Fragment {
    Unbinder unbinder;
    private View view;
    private InviteDetailsAdapter2 adapter;
    /**
     * Shared with the adapter: getData appends each page to this same list and then calls
     * notifyDataSetChanged, so the list must be cleared in place rather than replaced.
     */
    private List<InviteDetailsBean.DataBean> dataList = new ArrayList<>();
    /**
     * 1-based index sent as pageIndex. It is incremented before a load-more request and
     * decremented when that request fails with rows on screen, e.g. page 3 fails, goes back to 2,
     * and the next swipe requests 3 again.
     */
    private int page = 1;
    /**
     * Reassigned by every getData call, so only the most recent request is unsubscribed on
     * destroy.
     */
    private Subscription subscription;
    private Loadingdialog loadingdialog;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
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
    @BindView(R.id.tv_yqr)
    TextView tvYqr;

    /**
     * Read each time getData builds a request and sent as the type parameter.
     */
    private String type;

    @OnClick(R.id.tv_reload)
    public void reload(View view){
        // 重新加载
        page=1;
        // Emptying the list and notifying the adapter before fetching makes the new first page
        // replace the old rows instead of following them.
        dataList.clear();
        adapter.notifyDataSetChanged();
        getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_invite_details_2, container,false);
        // Fills the @BindView fields; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        if (getActivity() != null ){
            // The dialog is only created with an attached activity; getData checks it for null
            // before showing it.
            loadingdialog = new Loadingdialog(getActivity(), R.style.loading_dialog);
        }
        // Must come after binding, because it uses recyclerView and refreshLayout.
        setInitrecyclerView();
        page=1;
        dataList.clear();
        getData();
        return view;
    }

    /**
     * Repeats onCreateView's setup on the already inflated views: a new dialog, a new adapter over
     * the cleared list and a fresh page-1 load. It needs bound views, so it only works between
     * onCreateView and onDestroyView.
     */
    public void initView(){
        if (getActivity() != null ){
            loadingdialog = new Loadingdialog(getActivity(), R.style.loading_dialog);
        }
        setInitrecyclerView();
        page=1;
        dataList.clear();
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending request so its callbacks no longer run against this fragment.
        if (subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the view fields, so the request is cancelled as well; otherwise a late
        // onNext or onError would reach those null fields.
        unbinder.unbind();
        if (subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }

    private void setInitrecyclerView() {
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(null);
        adapter = new InviteDetailsAdapter2(getActivity(), dataList);
        recyclerView.setAdapter(adapter);
        // Only pull-up load-more is enabled; starting over goes through tv_reload instead.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // getData reads page when it builds the request, so the page must be advanced
                // first.
                page++;
                getData();
                // Ends the load-more indicator at once, without waiting for the request to return.
                refreshLayout.finishLoadMore(true);
            }
        });
    }

    private void getData() {
        // 显示等待框
        try {
            // The dialog is shown only when attached and created; any exception from show is
            // logged and the request still proceeds.
            if (getActivity() != null && loadingdialog!=null){
                loadingdialog.show();
            }
        }catch (Exception e){
            Log.e("loadingdialog",Log.getStackTraceString(e));
        }
        // getActivity() is used here without a check, so this method needs an attached activity.
        SharedPreferences sp = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        String userId = sp.getString("user_id", "");
        Map<String, String> map = new HashMap<>();
        map.put("usId", userId + "");
        map.put("pageIndex", page + "");
        // A fixed page size of 20, so pageIndex n selects rows 20*(n-1)+1 to 20*n.
        map.put("pageSize", "20");
        map.put("type", type);

        // The request runs on the IO scheduler and its results arrive on the main thread, because
        // the callbacks update views and the adapter.
        subscription = ApiManager.getInstence().getDailyService(getActivity()).invitedRecordNew(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InviteDetailsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP error statuses have a response body to read and log; other
                        // failures skip straight to hiding the dialog.
                        if (e instanceof HttpException) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00",errorBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                                Log.e("debug00异常",Log.getStackTraceString(e1));
                            }
                        }
                        // 隐藏等待框
                        if (getActivity() != null && loadingdialog!=null && loadingdialog.isShowing() ){
                            loadingdialog.dismiss();
                        }
                        // With nothing shown yet, the no-network placeholder covers the screen;
                        // otherwise the rows stay visible and page is stepped back so the failed
                        // page is requested again.
                        if (dataList.size()==0){
                            llNoWifi.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.VISIBLE);
                            llNoOrder.setVisibility(View.GONE);
                        }else {
                            llNoData.setVisibility(View.GONE);
                            page--;
                        }
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                    }

                    @Override
                    public void onNext(InviteDetailsBean infoBean) {
                        // 隐藏等待框
                        if (getActivity() != null && loadingdialog!=null && loadingdialog.isShowing() ){
                            loadingdialog.dismiss();
                        }
                        // A code of "0000" marks success; any other code is treated as a failure
                        // and its message is shown.
                        if ("0000".equals(infoBean.getCode())) {
                            // Appends rather than replaces, so pages accumulate until reload or
                            // initView clears the list.
                            dataList.addAll(infoBean.getData());
                            adapter.notifyDataSetChanged();
                            // An empty list after a successful page means there are no records, so
                            // the empty-records placeholder replaces the list.
                            if (dataList.size()==0){
                                refreshLayout.setVisibility(View.GONE);
                                llNoData.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.VISIBLE);
                                llNoWifi.setVisibility(View.GONE);
                            }else {
                                refreshLayout.setVisibility(View.VISIBLE);
                                llNoData.setVisibility(View.GONE);
                                llNoOrder.setVisibility(View.GONE);
                                llNoWifi.setVisibility(View.GONE);
                            }
                            // The total invite count is only taken from the first page's response.
                            if (page==1){
                                tvYqr.setText(infoBean.getTotalInvite());
                            }
                        } else {
                            // Same recovery as onError: a placeholder when nothing is shown,
                            // otherwise the page counter is stepped back.
                            if (dataList.size()==0){
                                llNoData.setVisibility(View.VISIBLE);
                                llNoWifi.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.GONE);
                            }else {
                                page--;
                            }
                            ToastUtil.showToast(infoBean.getMessage());
                        }
                    }
                });

    }


    /**
     * Nothing is reloaded here, so set the type before the view is created or follow this with
     * initView.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Called when the hidden state (as returned by {@link #isHidden()} of
     * the fragment has changed.  Fragments start out not hidden; this will
     * be called whenever the fragment changes state from that.
     *
     * @param hidden True if the fragment is now hidden, false if it is not
     *               visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each of these lifecycle overrides lets the framework run first and then reports the
        // event to the analytics tracker.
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
