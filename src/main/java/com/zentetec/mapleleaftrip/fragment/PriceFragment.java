/*
 * Shows a selectable list of price ranges inside a BrandSelectActivity and reports the chosen
 * range back to it. onCreateView reads arguments, registers on the EventBus, builds the adapter in
 * init and then fetches the list with getPrices. The prices list is what the adapter displays.
 * getPrices replaces its contents on a successful reply, a tap moves the selection and calls
 * setPrice on the activity, and a BrandSelectModel event moves the selection back to the first
 * row. Three overlays, llNoData, llNoOrder and llNoWifi, switch between an empty-list state and a
 * network-error state.
 */
package com.zentetec.mapleleaftrip.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.BrandSelectActivity;
import com.zentetec.mapleleaftrip.adapter.PriceSelectAdapter;
import com.zentetec.mapleleaftrip.model.BrandSelectModel;
import com.zentetec.mapleleaftrip.model.PriceSelectModel;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PriceFragment extends Fragment {
    @BindView(R.id.lv)
    ListView listView;
    /**
     * Handed to the adapter in init. Every change to this list below is followed by
     * notifyDataSetChanged so the ListView redraws.
     */
    private List<PriceSelectModel> prices = new ArrayList<>();
    private BrandSelectActivity  parentActivity;
    FrameLayout llNoData;
    RelativeLayout llNoOrder;
    RelativeLayout llNoWifi;
    TextView tvReload;
    private PriceSelectAdapter adapter;
    String startPrice,endPrice;
    /**
     * Index of the row marked selected when a list arrives, taken from the price_index argument.
     */
    int priceIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_price, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        parentActivity = (BrandSelectActivity) getActivity();
        // Needs arguments set by whoever created the fragment; without them bundle is null and the
        // reads below throw. A missing price_index key reads as 0, the first row.
        Bundle bundle = getArguments();
        endPrice = bundle.getString("end_price");
        startPrice = bundle.getString("start_price");
        priceIndex = bundle.getInt("price_index");
        llNoData = view.findViewById(R.id.ll_no_data);
        llNoOrder = view.findViewById(R.id.ll_no_order);
        llNoWifi = view.findViewById(R.id.ll_no_wifi);
        tvReload = view.findViewById(R.id.tv_reload);
        // Reload repeats the same request, and whichever callback fires then sets the overlays
        // again.
        tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPrices();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // init builds the adapter before getPrices starts, so the adapter exists when a callback
        // calls notifyDataSetChanged.
        init();
        getPrices();
        return view;
    }

    private void getPrices() {
        // The price list request is sent with an empty parameter map.
        Map<String, String> map1 = new HashMap<>();
        // The call runs on an IO thread and its callbacks arrive on the main thread, which lets
        // them change views directly.
        ApiManager.getInstence().getDailyService(getActivity())
                .priceList(map1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PriceSelectModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        // The network-error overlay appears only while nothing is listed. A failed
                        // refresh leaves earlier rows on screen and only shows the toast.
                        if (prices.size() == 0) {
                            llNoData.setVisibility(View.VISIBLE);
                            llNoOrder.setVisibility(View.GONE);
                            llNoWifi.setVisibility(View.VISIBLE);
                        }
                        if (e instanceof HttpException) {
                            // For HTTP failures the server's error body is logged. Reading it with
                            // string() consumes the body.
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(PriceSelectModel priceSelectModel) {
                        Log.e("debug00", priceSelectModel.getCode() + "--价格---" + priceSelectModel.getMessage());
                        // Code 0000 counts as success. Any other code keeps the current rows and
                        // shows the server's message instead.
                        if ("0000".equals(priceSelectModel.getCode())) {
                            prices.clear();
                            prices.addAll(priceSelectModel.getData());
                            // The guard skips an index past the end. With priceIndex 2 and five
                            // rows, row 2 is preselected; with priceIndex 5 and three rows, no row
                            // is.
                            if (priceIndex < prices.size()) {
                                prices.get(priceIndex).setSelect(true);
                            }
                            adapter.notifyDataSetChanged();
                            // An empty but successful reply shows llNoOrder instead of llNoWifi,
                            // which keeps "no ranges" apart from "network problem".
                            if (prices.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.VISIBLE);
                                llNoWifi.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                                llNoOrder.setVisibility(View.GONE);
                                llNoWifi.setVisibility(View.GONE);
                            }
                        } else {
                            if (prices.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.GONE);
                                llNoWifi.setVisibility(View.VISIBLE);
                            }
                            ToastUtil.showToast(priceSelectModel.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This matches the register call in onCreateView, so events stop once the views this
        // fragment updates are gone.
        EventBus.getDefault().unregister(this);
    }

    private void init() {
        adapter = new PriceSelectAdapter(getActivity(), prices);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Afterwards exactly one row is selected: the tapped position.
                for (int i = 0; i < prices.size(); i++) {
                    prices.get(i).setSelect(position == i);
                }
                adapter.notifyDataSetChanged();
                ((BrandSelectActivity) getActivity()).setPrice(
                        prices.get(position).getMinPickPrice(),
                        prices.get(position).getMaxPickPrice(),
                        position
                );
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    @Subscribe
    public void onEventMainThread(BrandSelectModel brandModel) {
        for (int i = 0; i < prices.size(); i++) {
            prices.get(i).setSelect(i==0);
        }
        parentActivity.clear("price");
        adapter.notifyDataSetChanged();
    }


    /**
     * Each lifecycle hook from here down calls the superclass first, then reports the event to the
     * Sensors Analytics fragment tracker.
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
