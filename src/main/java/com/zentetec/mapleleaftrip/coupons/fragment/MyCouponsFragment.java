/*
 * Shows one page after another of the logged-in user's coupons in a RecyclerView with
 * pull-to-refresh and load-more, filtered by the type value passed to setType. The reload tap,
 * view creation, initView, pull-to-refresh and an EventMyYhqSx event (when type is "0") all reset
 * page to 1 and clear dataList before calling getData; load-more instead advances page. getData
 * reads the user id from the "login_pref" preferences, requests the page on an IO thread and, on
 * the main thread, appends results to dataList and toggles the list, no-data, no-order and
 * no-network views. EventBus registration happens in onCreateView and is undone in onDestroyView,
 * where the latest request is also cancelled.
 */
package com.zentetec.mapleleaftrip.coupons.fragment;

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
import com.zentetec.mapleleaftrip.coupons.adapter.MyCouponListAdapter;
import com.zentetec.mapleleaftrip.coupons.model.MyCouponsBean;
import com.zentetec.mapleleaftrip.event.EventMyYhqSx;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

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

import static android.content.Context.MODE_PRIVATE;

public class MyCouponsFragment extends Fragment {

    @BindView(R.id.rlv)RecyclerView rlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private View view;
    /**
     * The same list instance is handed to the adapter, so it is only cleared and appended in
     * place, followed by notifyDataSetChanged.
     */
    private List<MyCouponsBean.DataBean> dataList=new ArrayList<>();
    private MyCouponListAdapter adapter;
    private RefreshLayout mRefreshLayout;
    /**
     * 1-based index sent as pageIndex; load-more increments it before requesting, and a failed
     * request on a non-empty list decrements it again.
     */
    private int page = 1;
    /**
     * Sent as IsUse and given to the adapter in setInitRlv, so it needs to be set before
     * onCreateView; stays null if setType is never called.
     */
    private String type;
    /**
     * Holds only the most recent request's subscription, which onDestroy and onDestroyView cancel
     * if it is still active.
     */
    private Subscription subscription;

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


    private Loadingdialog loadingdialog ;
    /**
     * Wired to the tv_reload view by the binding class; restarts from page 1 with an empty list.
     */
    @OnClick(R.id.tv_reload)
    public void reload(View view) {
        page = 1;
        dataList.clear();
        getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_coupons, container, false);
        // Binding must happen before setInitRlv, which dereferences the bound rlv field.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // The loading dialog is created only while attached to an activity; getData checks it for
        // null before showing.
        if (getActivity()!=null){
            loadingdialog = new Loadingdialog(getActivity(), R.style.loading_dialog);
        }
        setInitRlv();
        page = 1;
        dataList.clear();
        getData();
        return view;
    }

    /**
     * Repeats the setup steps of onCreateView without inflating, binding or registering, so it
     * relies on the views already being bound.
     */
    public void initView() {
        if (getActivity()!=null){
            loadingdialog = new Loadingdialog(getActivity(), R.style.loading_dialog);
        }
        setInitRlv();
        page = 1;
        dataList.clear();
        getData();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription!=null&&!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }

    Unbinder unbinder;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field; cancelling the subscription below stops pending
        // onNext or onError callbacks from reaching those now-null fields.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (subscription!=null&&!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }

    private void setInitRlv(){
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rlv.setLayoutManager(llm);
        rlv.setItemAnimator(null);
        adapter = new MyCouponListAdapter(getActivity(),dataList,type);
        rlv.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyCouponListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });

        //刷新
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the refresh animation after a 1000 ms delay regardless of when the request
                // returns.
                mRefreshLayout.finishRefresh(1000);
                page = 1;
                dataList.clear();
                getData();
            }
        });
        //加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with page 1 shown, this requests page 2; if that fails while
                // dataList has items, onError sets page back to 1 so the next load-more asks for
                // page 2 again.
                page++;
                getData();
                // Called right after the request starts, not when it finishes.
                refreshLayout.finishLoadMore(true);
            }
        });

    }

    private void getData() {
        Log.e("---","oop");
        try {
            // Any exception from showing the dialog is logged and ignored so the request is still
            // sent.
            if (getActivity() != null && loadingdialog != null) {
                loadingdialog.show();
            }
        }catch (Exception e){
            Log.e("loadingdialog",Log.getStackTraceString(e));
        }
        SharedPreferences sp = getActivity().getSharedPreferences("login_pref", MODE_PRIVATE);
        // An absent user id is sent as an empty uid value.
        String userId=sp.getString("user_id", "");
        Map<String, String> params = new HashMap<>();//请求参数
        params.put("uid", ""+userId);
        params.put("pageIndex", ""+page);
        // Page size is fixed at 20, independent of how many items the server returns.
        params.put("pageSize", "20");
        params.put("IsUse", type);

        // The request runs on an IO thread and its callbacks are delivered on the main thread,
        // where the views are touched.
        subscription = ApiManager.getInstence().getDailyService(getActivity()).myCouponsList(params)


                .subscribeOn(Schedulers.io())    // 让 subscribe() 发生在 io 线程
                .observeOn(AndroidSchedulers.mainThread())  // 让 onNext() 发生在主线程
                .subscribe(new Subscriber<MyCouponsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP error responses have their body read and logged; other
                        // failures go straight to the UI handling below.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            ResponseBody responseBody = httpException.response().errorBody();
                            try {
                                String errorBodyStr = responseBody.string();
                                Log.e("debug00", errorBodyStr);
                            } catch (IOException ex) {
                                ex.printStackTrace();
                                Log.e("debug00异常", Log.getStackTraceString(ex));
                            }
                        }

                        if (getActivity() != null && loadingdialog != null) {
                            if (loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                        }
                        // With nothing shown yet, the no-data container displays the no-network
                        // layout instead of the no-order one; with items already shown, the list
                        // stays and page steps back one.
                        if(dataList.size()==0){
                            llNoWifi.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.VISIBLE);
                            llNoOrder.setVisibility(View.GONE);
                        }else{
                            llNoData.setVisibility(View.GONE);
                            page--;
                        }
                        // The same fixed message is toasted for every failure, whether or not it
                        // was an HTTP error.
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                    }

                    @Override
                    public void onNext(MyCouponsBean bean) {

                        // Any parsed response, successful or not, hides the no-network layout.
                        llNoWifi.setVisibility(View.GONE);
                        if (getActivity() != null && loadingdialog != null) {
                            if (loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                        }
                        // Only code "0000" counts as success; e.g. page 1 returning zero items
                        // leaves dataList empty, so the list is hidden and the no-order layout
                        // shown.
                        if("0000".equals(bean.getCode())){
                            dataList.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                            if(dataList.size()==0){
                                refreshLayout.setVisibility(View.GONE);
                                llNoData.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.VISIBLE);
                            }else{
                                refreshLayout.setVisibility(View.VISIBLE);
                                llNoData.setVisibility(View.GONE);
                                llNoOrder.setVisibility(View.GONE);
                            }
                        }else{
                            // A non-success code is handled like a network failure, except that
                            // the toast shows the server's message.
                            if(dataList.size()==0) {
                                llNoData.setVisibility(View.VISIBLE);
                                llNoWifi.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.GONE);
                            }else{
                                page--;
                            }
                            ToastUtil.showToast(bean.getMessage());
                        }

                    }
                });


    }

    public void setType(String type){
        this.type = type;
    }

    /**
     * POSTING mode runs this on the posting thread; only a fragment whose type is "0" reloads from
     * page 1.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void EventMyQbSx(EventMyYhqSx sx) {
        if(type!=null&&type.equals("0")){
            page =1;
            dataList.clear();
            getData();
        }

    }

    /**
     * These lifecycle overrides only forward each event to the analytics helper after calling
     * super.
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
