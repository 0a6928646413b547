/*
 * Shows the brand choices for the car filter as a three-column grid and keeps track of which
 * brands are ticked. The brands come from the newProductList request, made with the city and user
 * id stored at login. The ids passed in the "brand" argument are matched against that response, so
 * those brands show as ticked and the first "不限" entry shows as ticked only when none match. After
 * every tap, the ticked brands are copied back into the hosting BrandSelectActivity. A
 * BrandSelectModel event clears the choice so that only "不限" is ticked.
 */
package com.zentetec.mapleleaftrip.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.BrandSelectActivity;
import com.zentetec.mapleleaftrip.adapter.CarListBrandAdapter;
import com.zentetec.mapleleaftrip.model.BrandSelectModel;
import com.zentetec.mapleleaftrip.model.FilterCriteriaBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 品牌筛选页（BrandSelectActivity 的第一页）：品牌取自车辆列表接口返回的筛选条件，第一项为“不限”，
 * 可多选。参数 "brand" 为已选品牌（逗号分隔），选中结果交回 BrandSelectActivity。
 */
public class BrandFragment extends Fragment {

    private RecyclerView rvBrand;
    private TextView tvEmpty;
    /**
     * This list is shared with the adapter, so it is cleared and refilled in place and never
     * replaced. Index 0 is always the "不限" entry, and each entry's type flag means it is ticked.
     */
    private List<FilterCriteriaBean.BrandDataBean> brands = new ArrayList<>();
    private CarListBrandAdapter adapter;
    private Subscription subscription;
    /**
     * Holds the brand ids from the argument. It is only checked with contains, so an id that
     * appears twice does no harm.
     */
    private List<String> selected = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brand, container, false);
        rvBrand = view.findViewById(R.id.rv_brand);
        tvEmpty = view.findViewById(R.id.tv_empty);
        // The matching unregister is in onDestroyView. EventBus refuses to register the same
        // object twice, so a view created again without that call would fail here.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        String brand = bundle == null ? null : bundle.getString("brand");
        if (brand != null && !"".equals(brand)) {
            // For example, "3,7" becomes ["3", "7"], and these strings are later compared with
            // getId. A missing or empty argument leaves the list empty, so after loading only "不限"
            // ends up ticked.
            selected.addAll(Arrays.asList(brand.split(",")));
        }
        rvBrand.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The adapter gets the same list instance, so calling notifyDataSetChanged after changing
        // brands in place is enough to redraw it.
        adapter = new CarListBrandAdapter(getActivity(), brands, new CarListBrandAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                // Every tap sends the whole current selection again rather than only the change,
                // so the activity always holds the full set.
                sendSelected();
            }
        });
        rvBrand.setAdapter(adapter);
        getBrands();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * 把当前选中的品牌交给页面（先清空再逐个加入）
     */
    private void sendSelected() {
        BrandSelectActivity activity = (BrandSelectActivity) getActivity();
        if (activity == null) {
            return;
        }
        // The activity's brand entries are cleared first so that brands unticked since the last
        // tap don't stay behind.
        activity.clear("brand");
        // The loop starts at 1 to skip "不限". When only that entry is ticked, nothing is added,
        // which leaves the activity with no brand filter.
        for (int i = 1; i < brands.size(); i++) {
            if (brands.get(i).getType()) {
                activity.setBrand(brands.get(i).getId());
                activity.setBrandName(brands.get(i).getName());
            }
        }
    }

    private void getBrands() {
        // City and user id come from the login preferences; a missing value is sent as an empty
        // string.
        SharedPreferences sp = getActivity().getSharedPreferences("login_pref", 0);
        Map<String, String> map = new HashMap<>();
        map.put("cityName", sp.getString("m_city", ""));
        map.put("userId", sp.getString("user_id", ""));
        // The subscription is stored so that onDestroyView can cancel a request still running. The
        // results are handled on the main thread because they touch views.
        subscription = ApiManager.getInstence().getDailyService(getActivity()).newProductList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FilterCriteriaBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        // A failed request keeps whatever list was already shown; the empty hint
                        // appears only when nothing has loaded yet.
                        tvEmpty.setVisibility(brands.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onNext(FilterCriteriaBean bean) {
                        // "0000" is treated as success. Any other code, or a missing brand list,
                        // leaves the current list as it is and shows the server's message.
                        if ("0000".equals(bean.getCode()) && bean.getBrandData() != null) {
                            brands.clear();
                            brands.addAll(bean.getBrandData());
                            adapter.setUrl(bean.getOssurl());
                            boolean any = false;
                            // Example: with selected ["12"] and brand 2 having id "12", brand 2 is
                            // ticked and any becomes true, so entry 0 ("不限") is set to false.
                            for (int i = 1; i < brands.size(); i++) {
                                boolean isSelected = selected.contains(brands.get(i).getId());
                                brands.get(i).setType(isSelected);
                                any = any || isSelected;
                            }
                            if (!brands.isEmpty()) {
                                brands.get(0).setType(!any);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                        tvEmpty.setVisibility(brands.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * 清除筛选：回到“不限”
     */
    @Subscribe
    public void onEventMainThread(BrandSelectModel brandModel) {
        // Clearing the remembered ids too means a later reload of the brands won't tick the old
        // choices again.
        selected.clear();
        for (int i = 0; i < brands.size(); i++) {
            brands.get(i).setType(i == 0);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
