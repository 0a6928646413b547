/*
 * Shows one list of value cards in a RecyclerView, and switches to a no-records or no-network
 * placeholder when there is nothing to show. The host pushes state in through setDataList, NoData
 * and NoWifi. These work only between onCreateView, which binds views and creates the adapter, and
 * onDestroyView, which clears the bindings. The fragment keeps one list instance and refills it in
 * place. Tapping a row opens ValueCardDetailedActivity with that row's id, its scrap flag and the
 * current type, and the remaining lifecycle overrides only report to the analytics tracking
 * helper.
 */
package com.zentetec.mapleleaftrip.valuecard.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.zentetec.mapleleaftrip.mywallet.ValueCardDetailedActivity;
import com.zentetec.mapleleaftrip.valuecard.ValueCardActivity;
import com.zentetec.mapleleaftrip.valuecard.adapter.ValueCardDetailAdapter;
import com.zentetec.mapleleaftrip.valuecard.bean.MyVipListBean;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class ValueCardDetailFragment extends Fragment {


    @BindView(R.id.rlv)
    RecyclerView rlv;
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
    Unbinder unbinder;
    private View view;
    private ValueCardDetailAdapter adapter;
    /**
     * Holds the type from the last setDataList call, which is sent as the type extra on row taps.
     * It is empty until the first call.
     */
    String type = "";
    /**
     * Created once and never replaced, only cleared and refilled, so the instance handed to the
     * adapter in setInitRlv stays the one the click handler indexes.
     */
    private List<MyVipListBean.DataokBean> dataList = new ArrayList<>();


    /**
     * Asks the host to fetch again. Because of the cast, this fragment must sit in a
     * ValueCardActivity, or the tap throws ClassCastException.
     */
    @OnClick(R.id.tv_reload)
    public void reload(View view) {
        ((ValueCardActivity) getActivity()).getData();
    }

    /**
     * The list must not be null because size() is called on it at once. The views must be bound,
     * so call this only after onCreateView and before onDestroyView.
     */
    public void setDataList(List<MyVipListBean.DataokBean> dataList, String type) {
        this.type = type;
        // Non-empty input replaces the stored rows; for example, 3 incoming cards after 5 stored
        // leaves 3. Only the outer placeholder is hidden here, and the inner ones keep their last
        // state.
        if (dataList.size() > 0) {
            llNoData.setVisibility(View.GONE);
            this.dataList.clear();
            this.dataList.addAll(dataList);
            adapter.setType(type);
            adapter.notifyDataSetChanged();
        } else if (this.dataList.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
            llNoOrder.setVisibility(View.VISIBLE);
            llNoWifi.setVisibility(View.GONE);
        } else {
            this.dataList.clear();
            adapter.notifyDataSetChanged();
            llNoData.setVisibility(View.VISIBLE);
            llNoOrder.setVisibility(View.VISIBLE);
            llNoWifi.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the network-error variant. The outer frame is made visible and only its inner children
     * swap.
     */
    public void NoWifi() {
        llNoData.setVisibility(View.VISIBLE);
        llNoOrder.setVisibility(View.GONE);
        llNoWifi.setVisibility(View.VISIBLE);
    }

    /**
     * Gives the same visibility as the empty branches of setDataList, but leaves the stored rows
     * and the adapter untouched.
     */
    public void NoData() {
        llNoData.setVisibility(View.VISIBLE);
        llNoOrder.setVisibility(View.VISIBLE);
        llNoWifi.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_value_card_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        setInitRlv();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so any later setDataList, NoData or NoWifi call would hit
        // null views.
        unbinder.unbind();
    }

    private void setInitRlv() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlv.setLayoutManager(manager);
        // With no item animator, notifyDataSetChanged redraws rows without change animations.
        rlv.setItemAnimator(null);
        adapter = new ValueCardDetailAdapter(getActivity(), dataList);
        rlv.setAdapter(adapter);
        adapter.setOnItemClickListener(new ValueCardDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getContext(), ValueCardDetailedActivity.class);
                intent.putExtra("type", type);
                // position indexes this fragment's dataList, so it must match the rows the adapter
                // is showing.
                intent.putExtra("cardId", dataList.get(position).getId());
                intent.putExtra("IsScrap", dataList.get(position).getIsScrap());
                startActivity(intent);
            }
        });
    }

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
