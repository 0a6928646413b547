package com.zentetec.mapleleaftrip.activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.CarClassAdapter;
import com.zentetec.mapleleaftrip.adapter.CarListAdapter;
import com.zentetec.mapleleaftrip.model.CarModel;
import com.zentetec.mapleleaftrip.model.NewProductDetailBean;
import com.zentetec.mapleleaftrip.model.ProductList;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.FlowLayout;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import com.shehuan.statusview.StatusView;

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

@SensorsDataIgnoreTrackAppViewScreen
public class CarListActivity extends BaseActivity implements View.OnClickListener {

    boolean g_isSwitchGetAddress = false;
    boolean g_isSwitchBackAddress = false;
    private RefreshLayout mRefreshLayout;
    private int page = 1;
    private Subscription subscription;
    private String classPosition = "";
    private String startPrice = "";
    private String endPrice = "";
    private String brand = "";
    private CarListAdapter listAdapter;
    private CarClassAdapter classAdapter;
    private List<CarModel.DataBean> types = new ArrayList<>();
    private List<ProductList.DataBean> cars = new ArrayList<>();
    private String ossurl = "";
    private boolean first = true;
    private boolean showTS = false;
    boolean unfoldType = false;
    Loadingdialog loadingdialog;

    @BindView(R.id.flowlayout_history_search_1)
    FlowLayout flowlayoutHistorySearch1;
    @BindView(R.id.flowlayout_history_search_max)
    FlowLayout flowlayoutHistorySearchMax;
    @BindView(R.id.ll_no_wifi_l)
    RelativeLayout llNoWifiL;
    @BindView(R.id.ll_no_order_l)
    RelativeLayout llNoOrderL;
    @BindView(R.id.ll_no_data_l)
    RelativeLayout llNoDataL;
    public StatusView statusView;
    @BindView(R.id.tv_city)
    protected TextView tvCity;

    private String fStartTime;    //取车时间
    private String fEndTime;    //还车时间

    private int g_ckservicing;
    private int g_rkservicing;


    @BindView(R.id.rl_unfold_1)
    RelativeLayout rlUnfold1;
    @BindView(R.id.rl_unfold)
    RelativeLayout rlUnfold;
    private String ModelId;

    private void getCarModel() {
        Map<String, String> map = new HashMap<>();
        map.put("cityName", tvCity.getText().toString());
        // Each request overwrites subscription, so it only ever refers to the latest call.
        subscription = ApiManager.getInstence().getDailyService(this).carModel(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CarModel>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is dismissed only if it is showing, because this request may run
                // without having shown it.
                if (loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
                cars.clear();
                llNoDataL.setVisibility(View.VISIBLE);
                llNoOrderL.setVisibility(View.GONE);
                // A failed model request clears cars and shows the no-network view alongside the
                // no-data container.
                llNoWifiL.setVisibility(View.VISIBLE);
                if (e instanceof HttpException) {
                    ResponseBody body = ((HttpException) e).response().errorBody();
                    try {
                        String errorMessage = body.string();
                        Log.e("debug00", errorMessage);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onNext(CarModel carModel) {
                // "0000" is the only code treated as success. Any other code shows the server
                // message.
                if ("0000".equals(carModel.getCode())) {
                    if (loadingdialog.isShowing()) {
                        loadingdialog.dismiss();
                    }
                    cars.clear();
                    types.clear();
                    if (carModel.getData() != null) {
                        types.addAll(carModel.getData());
                    }
                    // A successful reply with null or empty data shows the no-order view rather
                    // than the network-error view.
                    if (types.size() == 0) {
                        llNoDataL.setVisibility(View.VISIBLE);
                        llNoOrderL.setVisibility(View.VISIBLE);
                        llNoWifiL.setVisibility(View.GONE);
                    } else {
                        // A preset ModelId selects the matching type and is then cleared, so it
                        // applies only once. With no match, no type is marked, ModelId stays set
                        // and classPosition keeps its earlier value.
                        if (ModelId != null && !ModelId.equals("")) {
                            for (int i = 0; i < types.size(); i++) {
                                if (ModelId.equals(types.get(i).getCarMoId())) {
                                    types.get(i).setStatus(true);
                                    classAdapter.notifyDataSetChanged();
                                    classPosition = types.get(i).getCarMoId();
                                    ModelId = "";
                                    break;
                                }
                            }
                        } else {
                            // Without a preset, the first type is selected by default. types is
                            // non-empty in this branch, so index 0 exists.
                            types.get(0).setStatus(true);
                            classAdapter.notifyDataSetChanged();
                            classPosition = types.get(0).getCarMoId();
                        }

                        // The list request runs only after classPosition is set, because it is
                        // sent as CarModelId.
                        getCarList();
                        llNoDataL.setVisibility(View.GONE);
                        llNoOrderL.setVisibility(View.GONE);
                        llNoWifiL.setVisibility(View.GONE);
                    }
                } else {
                    llNoDataL.setVisibility(View.VISIBLE);
                    llNoOrderL.setVisibility(View.GONE);
                    llNoWifiL.setVisibility(View.VISIBLE);
                    ToastUtil.showToast(carModel.getMessage());
                }
            }
        });
    }

    private void getCarList() {
        SharedPreferences pref = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        updateLabelData();

        loadingdialog.show();

        // The first flag is the pick-up switch and the second the return switch, each sent as "1"
        // when its switch is off and "0" when on. Both off gives "1,1"; pick-up on with return off
        // gives "0,1".
        String shopTakeSettings = ((!g_isSwitchGetAddress ? "1" : "0") + "," + (g_isSwitchBackAddress ? "0" : "1"));

        Map<String, String> map = new HashMap<>();
        map.put("cname", tvCity.getText().toString());
        // pageSize 1000 with the current page asks for the whole catalogue in one request.
        map.put("pageIndex", "" + page);
        map.put("pageSize", "1000");
        map.put("BrandId", brand);
        map.put("startMoney", startPrice);
        map.put("endMoney", endPrice);
        map.put("CarModelId", "" + classPosition);
        map.put("ishot", "0");
        map.put("startTime", fStartTime);
        map.put("endTime", fEndTime);
        map.put("ckservicing", "" + g_ckservicing);
        map.put("rkservicing", "" + g_rkservicing);
        map.put("ShopTakeSettings", shopTakeSettings);

        // A missing or empty user_id is sent as an empty userId, so the key is always present in
        // the request.
        if (pref.getString("user_id", "") != null && !pref.getString("user_id", "").equals("")) {
            map.put("userId", pref.getString("user_id", ""));
        } else {
            map.put("userId", "");
        }
        Log.e("debug00", "" + map);
        subscription = ApiManager.getInstence().getDailyService(this).productList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ProductList>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
                if (e instanceof HttpException) {
                    ResponseBody body = ((HttpException) e).response().errorBody();
                    try {
                        String errorMessage = body.string();
                        Log.e("debug00", errorMessage);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
                // On failure the cached cars are dropped and the error view replaces the list.
                cars.clear();
                statusView.showErrorView();
            }

            @Override
            public void onNext(ProductList productList) {
                if (loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
                if ("0000".equals(productList.getCode())) {
                    // unfoldType picks which flow layout to measure. When its w is below its
                    // width, both unfold controls are hidden. Otherwise only the control for the
                    // current state is shown.
                    if (unfoldType) {
                        if (flowlayoutHistorySearchMax.w < flowlayoutHistorySearchMax.getWidth()) {
                            rlUnfold1.setVisibility(View.GONE);
                            rlUnfold.setVisibility(View.GONE);
                        } else {
                            rlUnfold1.setVisibility(View.GONE);
                            rlUnfold.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (flowlayoutHistorySearch1.w < flowlayoutHistorySearch1.getWidth()) {
                            rlUnfold1.setVisibility(View.GONE);
                            rlUnfold.setVisibility(View.GONE);
                        } else {
                            rlUnfold1.setVisibility(View.VISIBLE);
                            rlUnfold.setVisibility(View.GONE);
                        }
                    }

                    // The OSS base URL goes to the adapter before notifyDataSetChanged so the
                    // rebound rows use the new value.
                    ossurl = productList.getOssurl();
                    listAdapter.setUrl(ossurl);
                    // sortCarList only appends to cars, so the old items must be cleared first or
                    // every refresh would duplicate them.
                    cars.clear();
                    //排序
                    sortCarList(productList);
                    listAdapter.notifyDataSetChanged();

                    //提示是否有库存
                    if (cars.size() == 0) {
                        statusView.showEmptyView();
                    } else {
                        statusView.showContentView();
                    }

                    // This tests the raw server data, not cars, because cars may hold only the
                    // synthetic blind-box entry.
                    if (productList.getData().size() > 0) {
                        mRefreshLayout.setNoMoreData(false);
                    } else {
                        mRefreshLayout.setNoMoreData(true);
                    }
                    // showTS is decided only on the first successful load. Later refreshes leave
                    // it unchanged.
                    if (first) {
                        if (cars.size() > 0) {
                            showTS = true;
                        } else {
                            showTS = false;
                        }
                        first = false;
                    }
                } else {
                    statusView.showErrorView();
                    ToastUtil.showToast(productList.getMessage());

                }
            }
        });
    }

    /**
     * 车辆列表排序
     *
     * @param productList
     */
    private void sortCarList(ProductList productList) {
        // Output order is the optional blind-box entry first, then cars whose CanUseInventory is
        // anything but "0", then those with "0". Each group keeps the server's order.
        List<ProductList.DataBean> carDatas = new ArrayList<ProductList.DataBean>();
        List<ProductList.DataBean> carWuKuCunData = new ArrayList<ProductList.DataBean>();

        for (int a = 0; a < productList.getData().size(); a++) {
            if ("0".equals(productList.getData().get(a).getCanUseInventory())) {
                carWuKuCunData.add(productList.getData().get(a));
            } else {
                carDatas.add(productList.getData().get(a));
            }
        }

        // A blind-box entry is added only when the block exists, has a name and has a nonzero
        // price. Otherwise the list holds just the real products.
        if (productList.getBlindboxdata() != null
                && (productList.getBlindboxdata().getBlindboxName() != null)
                && (productList.getBlindboxdata().getBlindboxPrice() != 0.0)) {
            // This entry is built locally, so it is tagged with type 1 and inventory "1". That
            // keeps it out of the out-of-stock group and at the top of the list.
            ProductList.DataBean dataBean = new ProductList.DataBean();
            dataBean.setType(1);
            dataBean.setId(productList.getBlindboxdata().getBlindboxProductID() + "");
            dataBean.setBlindboxId(productList.getBlindboxdata().getId() + "");
            dataBean.setProductImage(productList.getBlindboxdata().getBlindboxImg());
            dataBean.setOldPrice(0);
            dataBean.setBasicsPrice(productList.getBlindboxdata().getBlindboxPrice());
            dataBean.setCanUseInventory("1");
            dataBean.setProductName(productList.getBlindboxdata().getBlindboxName());
            dataBean.setLabelNameThreeisFlg("1");
            dataBean.setLabelNameThree(productList.getBlindboxdata().getLabelNameThree());
            dataBean.setMhShm(productList.getBlindboxdata().getBlindboxInstructions());
            dataBean.setBlindboxRulestitle(productList.getBlindboxdata().getBlindboxRulestitle());
            cars.add(dataBean);
        }

        cars.addAll(carDatas);
        cars.addAll(carWuKuCunData);
    }

    private void getCarDetail(int carId, String ProductId, String fGetAddressId, String fBackAddressId, boolean stockoutType, String pickbox_type) {
        loadingdialog.show();
        SharedPreferences pref = getSharedPreferences("login_pref", Context.MODE_PRIVATE);

        Map<String, String> map = new HashMap<>();
        map.put("userId", pref.getString("user_id", ""));
        map.put("product_id", ProductId);
        // Place ids are sent only when the matching door-to-door switch is on. Otherwise an empty
        // string is sent.
        map.put("pcarryplaceId", g_isSwitchGetAddress ? fGetAddressId : "");
        map.put("rcarryplaceId", g_isSwitchBackAddress ? fBackAddressId : "");
        map.put("YPickupCarTime", fStartTime);
        map.put("YReturnCarTime", fEndTime);
        map.put("VersionDistinction", "1");
        map.put("version", "1");

        subscription = ApiManager.getInstence().getDailyService(this).NewProductDetail(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NewProductDetailBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                loadingdialog.dismiss();
                ToastUtil.showToast("当前网络不可用，请稍后再试");
                if (e instanceof HttpException) {
                    ResponseBody body = ((HttpException) e).response().errorBody();
                    try {
                        String errorMessage = body.string();
                        Log.e("debug00", errorMessage);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onNext(NewProductDetailBean carDetailBean) {
                loadingdialog.dismiss();
                if ("0000".equals(carDetailBean.getCode())) {
                    // The price calendar request receives the detail bean and the caller's stock
                    // and pick-box flags unchanged. It is issued only after a successful detail
                    // reply.
                    getPriceCalendar(carId, getMonths(true, null), carDetailBean.getData().getId(), carDetailBean, ProductId, stockoutType, pickbox_type);
                } else {
                    ToastUtil.showToast(carDetailBean.getMessage());
                }
            }
        });
    }
}
