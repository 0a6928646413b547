package com.zentetec.mapleleaftrip.activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.ProductListNew2Adapter;
import com.zentetec.mapleleaftrip.model.ActivityDetailesBean;
import com.zentetec.mapleleaftrip.model.CarCpBean;
import com.zentetec.mapleleaftrip.model.CarListBean;
import com.zentetec.mapleleaftrip.model.FilterCriteriaBean;
import com.zentetec.mapleleaftrip.model.InsertsListBean;
import com.zentetec.mapleleaftrip.model.SideBarListBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SensorsDataIgnoreTrackAppViewScreen
public class NewCarListActivity extends BaseActivity {

    @BindView(R.id.iv_sl_gd)
    ImageView iv_sl_gd;
    int three;


    private boolean carStatus = true;
    boolean g_isSwitchGetAddress = false;
    boolean g_isSwitchBackAddress = false;
    boolean getType = false;

    private String beforeRlSelectCity = "";//城市或定位的城市
    private String beforeRlSelectBackCity = "";

    private String g_pcarryplaceId = ""; //取车门店id
    private String g_rcarryplaceId = ""; //还车门店id

    ///////////////////筛选
    List<FilterCriteriaBean.BrandDataBean> listBrand2 = new ArrayList<>();
    List<FilterCriteriaBean.RentSortBean> listRent2 = new ArrayList<>();


    @BindView(R.id.tv_get_car_address_single)
    TextView tvGetCarAddressSingle;

    @BindView(R.id.tv_back_car_address_single)
    TextView tvBackCarAddressSingle;

    @BindView(R.id.ll_home_logo)
    LinearLayout ll_home_logo;
    Loadingdialog loadingdialog;
    private ProductListNew2Adapter productListNewAdapter;
    private Subscription subscription;
    private List<CarListBean.DataBean.ProductListBean> cars;

    private boolean cl;

    @BindView(R.id.tv_zw)
    TextView tv_zw;

    private InsertsListBean insertsListBeans;    //插入列表数据
    @BindView(R.id.ll_sx_hd)
    LinearLayout ll_sx_hd;
    @BindView(R.id.tv_content_wb)
    TextView tv_content_wb;
    @BindView(R.id.iv_qk_sx)
    ImageView iv_qk_sx;

    CarCpBean carCpBean = new CarCpBean();
    private String g_getCircleStrategyId = "";
    private String g_backCircleStrategyId = "";
    private String g_getCircleId = "";
    private String g_backCircleId = "";
    private String g_getCircleCity = "";
    private String g_backCircleCity = "";
    private double g_start_latitude;//取车纬度
    private double g_start_longitude;//取车经度
    private double g_end_latitude; //还车纬度
    private double g_end_longitude;//还车经度
    private String g_fStartTime;
    private String g_fEndTime;
    private int brandNum2;
    private int numCb = 0;


    private List<String> labelList2 = new ArrayList<>();
    private List<SideBarListBean.DataBean> sideBarList = new ArrayList<>();

    /**
     * Loads one page of the product list for the sidebar entry at currentIndex and appends it to
     * cars. carStatus is false while a request is running and becomes true again only when another
     * page can be requested.
     */
    private void productListPage(int pageIndex, int currentIndex) {
        ll_home_logo.setVisibility(View.GONE);
        tv_zw.setVisibility(View.GONE);
        iv_sl_gd.setVisibility(View.GONE);

        loadingdialog.show();
        carStatus = false;
        // The user id is read from this file and is sent only when it is non-empty.
        SharedPreferences pref = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> jsonBody = new HashMap<>();
        // Paging fields sit at the top level of the request, and every filter goes under "body".
        // Pages hold 10 items, a number the response handler also relies on.
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", "10");
        // The inverted mapping is deliberate in effect: a true switch sends "0" and a false one
        // sends "1".
        if (g_isSwitchGetAddress) {

            jsonBody.put("pickUpIsShop", "0");
        } else {
            jsonBody.put("pickUpIsShop", "1");
        }

        if (g_isSwitchBackAddress) {
            jsonBody.put("returnIsShop", "0");
        } else {
            jsonBody.put("returnIsShop", "1");
        }

        // A non-empty circle id takes precedence over the shop id. The shop ids are also sent on
        // their own as pickupShopId and returnShopId.
        if (g_getCircleId != null && !g_getCircleId.equals("")) {
            jsonBody.put("pickUpModeId", g_getCircleId);
        } else {
            jsonBody.put("pickUpModeId", g_pcarryplaceId);
        }

        if (g_backCircleId != null && !g_backCircleId.equals("")) {
            jsonBody.put("returnModeId", g_backCircleId);
        } else {
            jsonBody.put("returnModeId", g_rcarryplaceId);
        }

        // With no strategy id, "0" is sent instead of an empty string.
        if (g_getCircleStrategyId != null && !g_getCircleStrategyId.equals("")) {
            jsonBody.put("pickUpStrategyId", g_getCircleStrategyId);
        } else {
            jsonBody.put("pickUpStrategyId", "0");
        }

        if (g_backCircleStrategyId != null && !g_backCircleStrategyId.equals("")) {
            jsonBody.put("returnStrategyId", g_backCircleStrategyId);
        } else {
            jsonBody.put("returnStrategyId", "0");
        }


        if (g_getCircleCity != null && !g_getCircleCity.equals("")) {
            jsonBody.put("pickupCity", g_getCircleCity);
        } else {
            jsonBody.put("pickupCity", beforeRlSelectCity);
        }

        if (g_backCircleCity != null && !g_backCircleCity.equals("")) {
            jsonBody.put("returnCity", g_backCircleCity);
        } else {
            jsonBody.put("returnCity", beforeRlSelectBackCity);
        }

        jsonBody.put("startTime", g_fStartTime);
        jsonBody.put("endTime", g_fEndTime);
        jsonBody.put("sources", "0");
        jsonBody.put("channel", "fyrentcar");
        if (pref.getString("user_id", "") != null && !pref.getString("user_id", "").equals("")) {
            jsonBody.put("userId", pref.getString("user_id", ""));
        }
        // Tabs from carCpBean, when present, replace labelList2 entirely. The two lists are never
        // merged.
        if (carCpBean != null && carCpBean.getTabArr() != null && carCpBean.getTabArr().size() > 0) {
            jsonBody.put("tabList", carCpBean.getTabArr());
        } else {
            if (labelList2 != null) {
                jsonBody.put("tabList", labelList2);
                Log.e("-----maottt更多", new Gson().toJson(labelList2));
            }
        }

        jsonBody.put("pickupShopId", g_pcarryplaceId);    //门店Id
        jsonBody.put("returnShopId", g_rcarryplaceId);
        jsonBody.put("pickupLatitude", g_start_latitude);
        jsonBody.put("pickupLongitude", g_start_longitude);
        jsonBody.put("dropoffLatitude", g_end_latitude);
        jsonBody.put("dropoffLongitude", g_end_longitude);
        jsonBody.put("pickupAddress", tvGetCarAddressSingle.getText().toString());
        jsonBody.put("dropoffAddress", tvBackCarAddressSingle.getText().toString());


        // This throws if sideBarList is empty or currentIndex is out of range. Type 0 adds no
        // extra filter, type 1 filters by model, brand and energy type, and type 2 by explicit
        // product ids.
        if (sideBarList.get(currentIndex).getProductType() == 0) {

        } else if (sideBarList.get(currentIndex).getProductType() == 1) {
            jsonBody.put("carModelIds", sideBarList.get(currentIndex).getCarModelIds());
            jsonBody.put("brandIds", sideBarList.get(currentIndex).getBrandIds());
            jsonBody.put("energyTypeIds", sideBarList.get(currentIndex).getEnergyTypeIds());
        } else if (sideBarList.get(currentIndex).getProductType() == 2) {
            jsonBody.put("productIds", sideBarList.get(currentIndex).getProductIds());
        }

        ///////////////////筛选条件处理
        List<Integer> type_brand2 = new ArrayList<>();
        List<Integer> type_rent2 = new ArrayList<>();

        if (listBrand2.size() != 0) {
            // Starts at index 1, so the entry at index 0 is never sent even when it is selected.
            for (int i = 1; i < listBrand2.size(); i++) {
                if (listBrand2.get(i).getType() == true) {
                    type_brand2.add(listBrand2.get(i).getId());
                }
            }
        }

        if (listRent2.size() != 0) {
            for (int i = 0; i < listRent2.size(); i++) {
                if (listRent2.get(i).getType() == true) {
                    type_rent2.add(listRent2.get(i).getId());
                }
            }
        }

        if (type_brand2.size() > 0) {
            jsonBody.put("brandIdList", type_brand2);
        }
        // Only the first selected rent sort is sent, even when several are selected.
        if (type_rent2.size() > 0) {
            jsonBody.put("rentSort", type_rent2.get(0));
        }

        map.put("body", jsonBody);
        Log.e("debug00mapAll", new Gson().toJson(map));
        // Gson serializes the nested maps and lists as JSON objects and arrays.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));

        // Each request replaces the stored subscription, so only the latest call is held.
        subscription = ApiManager.getInstence().getDailyService(NewCarListActivity.this).getProductListForAppV3(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CarListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        Log.e("debug00eee", new Gson().toJson(e));
                        loadingdialog.dismiss();
                        // Resets the guard so the same page can be requested again after a
                        // failure.
                        carStatus = true;
                        cl = true;
                        if (e instanceof HttpException) {
                            // An OkHttp error body can be read only once. It is consumed here just
                            // for logging.
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(CarListBean baseBean) {
                        Log.e("debug00baseBean", new Gson().toJson(baseBean));

                        // For a non-200 code the list, carStatus and cl stay as they are. three,
                        // cleanHomeCp and the dialog dismissal still run.
                        if (baseBean.getCode() == 200) {

                            // An empty page stops further paging and shows tv_zw. Neither the
                            // adapter nor cl is touched in that case.
                            if (baseBean.getData().getProductList() == null || baseBean.getData().getProductList().size() == 0) {
                                if (cars.size() > 6) {
                                    carStatus = false;
                                } else {
                                    carStatus = false;
                                }

                                tv_zw.setVisibility(View.VISIBLE);
                                xlData();

                            } else {
                                // A short page means the last page, so paging stops. A full page
                                // of 10 keeps carStatus true and shows "加载中" for the next load.
                                if (baseBean.getData().getProductList().size() < 10) {
                                    xlData();

                                    if (labelList2.size() <= 0 && brandNum2 <= 0) {
                                        ll_home_logo.setVisibility(View.GONE);
                                        iv_qk_sx.setVisibility(View.INVISIBLE);
                                        tv_content_wb.setVisibility(View.INVISIBLE);
                                    } else {
                                        ll_home_logo.setVisibility(View.VISIBLE);
                                        tv_content_wb.setVisibility(View.VISIBLE);
                                        iv_qk_sx.setVisibility(View.VISIBLE);
                                    }
                                    carStatus = false;

                                } else {//10条
                                    tv_zw.setText("加载中");
                                    tv_zw.setVisibility(View.VISIBLE);
                                    iv_sl_gd.setVisibility(View.GONE);
                                    carStatus = true;
                                }
                                // The ad position below is counted against the whole accumulated
                                // list, not just this page.
                                cars.addAll(baseBean.getData().getProductList());
                                if (cars.size() < 4) {
                                    if (labelList2.size() <= 0 && brandNum2 <= 0) {
                                        ll_home_logo.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (labelList2.size() <= 0 && brandNum2 <= 0) {
                                        ll_home_logo.setVisibility(View.GONE);
                                    }
                                }
                                if (insertsListBeans != null && insertsListBeans.getData() != null) {
                                    // Only placeType 0 with an image is inserted into the list.
                                    if (insertsListBeans.getData().getPlaceType() == 0 && insertsListBeans.getData().getShowImgUrl() != null) {

                                        int number = 0;
                                        try
                                        {
                                            // A missing or non-numeric showPlace leaves number at
                                            // 0, which puts the ad at the top.
                                            number = Integer.parseInt(insertsListBeans.getData().getShowPlace());
                                        } catch (NumberFormatException e)
                                        {
                                        }

                                        Log.e("-----Gson1number", number + "");
                                        // The check requires cars.size() >= number, so add(number)
                                        // stays within bounds, since add accepts an index equal to
                                        // size. If the list is still shorter, the ad waits for a
                                        // later page. For example, with showPlace "5" and a first
                                        // page of 10 cars, the ad lands at index 5 and the list
                                        // holds 11 items.
                                        if (cars.size() > number || cars.size() == number) {
                                            // insert the ad item only once
                                            boolean istag = false;
                                            // A type 1 item marks the inserted ad. Scanning for it
                                            // keeps later pages from inserting a second one.
                                            for (int i = 0; i < cars.size(); i++) {
                                                if (cars.get(i).getType() == 1) {
                                                    istag = true;
                                                    break;
                                                }
                                            }
                                            if (!istag) {
                                                CarListBean.DataBean.ProductListBean modelIB = new CarListBean.DataBean.ProductListBean();
                                                modelIB.setType(1);
                                                modelIB.setGg_type(insertsListBeans.getData().getOpenType());
                                                modelIB.setImgUrl(insertsListBeans.getData().getShowImgUrl());
                                                modelIB.setCpId(insertsListBeans.getData().getId());
                                                modelIB.setOpenUrl(insertsListBeans.getData().getOpenUrl());
                                                modelIB.setShowAreaTitle(insertsListBeans.getData().getShowAreaTitle());
                                                cars.add(number, modelIB);
                                            }

                                        }
                                    }

                                }

                                // The ad item counts toward this size. With fewer than 3 items,
                                // ll_sx_hd is shown only while numCb has not reached the last
                                // sidebar entry.
                                if (cars != null && cars.size() < 3) {
                                    if (numCb < sideBarList.size() - 1) {
                                        ll_sx_hd.setVisibility(View.VISIBLE);
                                        tv_zw.setVisibility(View.GONE);
                                        iv_sl_gd.setVisibility(View.GONE);
                                    } else {
                                        ll_sx_hd.setVisibility(View.GONE);
                                        tv_zw.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    ll_sx_hd.setVisibility(View.GONE);
                                    tv_zw.setVisibility(View.VISIBLE);
                                }

                                productListNewAdapter.notifyDataSetChanged();
                            }

                            cl = true;
                            VG();
                        }

                        // Runs for every successful response, whatever its code.
                        three = 1;
                        cleanHomeCp();

                        loadingdialog.dismiss();

                    }
                });

    }


    /**
     * Fetches activity details for a product. The dialog opens only on code 200, and any other
     * code shows the server message.
     */
    private void productActivity(String activityId, String productId, int package_id, int stock,
                                 int day) {
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", activityId);
        map.put("productId", productId);
        map.put("startTime", g_fStartTime);
        map.put("endTime", g_fEndTime);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        subscription = ApiManager.getInstence().getDailyServiceCore(NewCarListActivity.this).productActivity(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ActivityDetailesBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Errors other than HttpException are dropped without any message to the
                        // user.
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(ActivityDetailesBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            DialogShowHT(baseBean, package_id, productId, stock, day);
                        } else {
                            ToastUtil.showToast(baseBean.getMsg());
                        }

                    }
                });

    }

    /**
     * Stores the insert data used to place the ad in productListPage. sideBarManageList runs after
     * any response, but not after an error.
     */
    private void insertsList(String time) {
        subscription = ApiManager.getInstence().getDailyServiceCore(this).insertsList(time)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InsertsListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(InsertsListBean baseBean) {

                        if (baseBean.getCode() == 200) {
                            // A non-200 response leaves any earlier insert data in place.
                            insertsListBeans = baseBean;
                        }
                        sideBarManageList();

                    }
                });
    }
}
