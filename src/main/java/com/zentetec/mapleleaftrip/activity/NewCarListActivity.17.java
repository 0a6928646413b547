package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.ProductListNew2Adapter;
import com.zentetec.mapleleaftrip.adapter.SideBarListAdapter;
import com.zentetec.mapleleaftrip.event.EventGoHomeClose;
import com.zentetec.mapleleaftrip.event.EventWebLoginRefresh;
import com.zentetec.mapleleaftrip.model.CarCpBean;
import com.zentetec.mapleleaftrip.model.CarListBean;
import com.zentetec.mapleleaftrip.model.FilterCriteriaBean;
import com.zentetec.mapleleaftrip.model.SideBarListBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.ProductDetailDialogBsj;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Car list screen with a category sidebar, a promotion banner and a web entry. The annotation
 * keeps the Sensors SDK from tracking this screen's page views automatically.
 */
@SensorsDataIgnoreTrackAppViewScreen
public class NewCarListActivity extends BaseActivity {

    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.indicatorContainer_banner)
    LinearLayout indicatorContainer_banner;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.rl_banner)
    RelativeLayout rl_banner;
    @BindView(R.id.tv_back_car_address_single)
    TextView tvBackCarAddressSingle;
    @BindView(R.id.tv_get_car_address_single)
    TextView tvGetCarAddressSingle;

    private List<CarListBean.DataBean.ProductListBean> cars;
    ProductDetailDialogBsj dialog;
    private ProductListNew2Adapter productListNewAdapter;
    private SideBarListAdapter sideBarListAdapter;
    private Subscription subscription;

    private String g_getCircleStrategyId = "";
    private String g_backCircleStrategyId = "";
    private String g_getCircleId = "";
    private String g_backCircleId = "";
    private String g_getCircleCity = "";
    private String g_backCircleCity = "";

    private List<SideBarListBean.DataBean> sideBarList = new ArrayList<>();

    boolean g_isSwitchGetAddress = false;
    boolean g_isSwitchBackAddress = false;
    int isListType;
    private int g_beginHour = 0;
    private int g_beginMin = 0;
    private int g_endHour = 0;
    private int g_endMin = 0;

    String productId;

    private int g_tbeginHour = 0;
    private int g_tbeginMin = 0;
    private int g_tendHour = 0;
    private int g_tendMin = 0;
    private int g_fetchServiceTime = 0;
    private int g_ckservicing;
    private int g_rkservicing;
    boolean getType = false;
    private boolean g_swSattus = false;
    private String beforeRlSelectCity = "";
    private String beforeRlSelectBackCity = "";
    private String g_pcarryplaceId = "";
    private String g_rcarryplaceId = "";
    private double start_latitude;
    private double start_longitude;
    private double end_latitude;
    private double end_longitude;
    private String g_fStartTime;
    private String g_fEndTime;

    //车辆列表参数赋值开始


    List<FilterCriteriaBean.BrandDataBean> listBrand2 = new ArrayList<>();
    List<FilterCriteriaBean.RentSortBean> listRent2 = new ArrayList<>();
    private double g_start_latitude;
    private double g_start_longitude;
    private double g_end_latitude;
    private double g_end_longitude;

    CarCpBean carCpBean = new CarCpBean();
    //车辆列表参数赋值结束

    //  loading
    Loadingdialog loadingdialog;
    private int numCb = 0;
    private int page = 1;

    private List<String> labelList2 = new ArrayList<>();
    boolean isRefresh;
    double longitude, latitude;
    int one, two, three;
    private int typeLogin = 0;

    /**
     * 判断跳转链接
     */
    private void activityType(String name, String linkAddress, int type, String content, String rewardAmount) {

        SharedPreferences spLogin = getSharedPreferences("login_pref", MODE_PRIVATE);

        // Only type 0 is handled. Any other type falls through and does nothing: no intent is
        // started and no click is recorded.
        switch (type) {
            case 0:
                // Without the accepted agreement this returns before the intent is built, so
                // neither the page nor the click record happens.
                if (!AppUtils.isAgreement(this)) {
                    AppUtils.showDialogCenter(NewCarListActivity.this, 0);
                    return;
                }
                Intent intent = new Intent(this, PorscheWebActivity.class);

                // The keys here become the JSON payload handed to PorscheWebActivity as
                // "sendJsonString". Renaming a key changes what that page receives.
                Map map = new HashMap();

                //  STEP1 ==========================================
                map.put("SchedulingSort", 1);

                //   STEP3 ==========================================
                //  取车参数
                //  取车城市
                map.put("takeCity", beforeRlSelectCity);
                //   取车地址
                boolean equals = tvGetCarAddressSingle.getText().toString().equals("请选择地址");
                String getAddress = tvGetCarAddressSingle.getText().toString();
                // The placeholder text "请选择地址" is sent as an empty address, never as literal text.
                map.put("takeAddress", equals ? "" : getAddress);
                // A circle id takes priority. When it is set, qucheType is 3 and the circle
                // coordinates are used. Otherwise the store id g_pcarryplaceId is sent with
                // qucheType 1.
                if (g_getCircleId != null && !g_getCircleId.equals("")) {
                    map.put("takeAddressId", g_getCircleId);
                    map.put("qucheType", 3);
                    map.put("takeLong", start_longitude);
                    map.put("takeLat", start_latitude);

                } else {
                    map.put("takeAddressId", g_pcarryplaceId);
                    if (g_isSwitchGetAddress) {
                        map.put("qucheType", 1);
                    } else map.put("qucheType", 1);
                    map.put("takeLong", start_latitude);
                    map.put("takeLat", start_longitude);
                }
                //   先判断地址是否为 请选择地址
                if (tvGetCarAddressSingle.getText().toString().equals("请选择地址")) {
                    // This must stay after the branch above. With the placeholder still shown, it
                    // overwrites whatever coordinates were set there with 0.0.
                    map.put("takeLong", 0.0);
                    map.put("takeLat", 0.0);

                }

                // g_fStartTime must be in "yyyy-MM-dd HH:mm", because intervalDay below parses it
                // with that pattern.
                map.put("takeSelectDateTime", g_fStartTime);
                //取车网点所属城市
                map.put("takeCityName", g_getCircleCity);

                //   STEP4 ==========================================
                //   还车参数
                //还车城市
                map.put("giveCity", beforeRlSelectBackCity);
                //送车地址
                //   先判断地址是否为 请选择地址
                boolean equals1 = !tvBackCarAddressSingle.getText().toString().equals("请选择地址");
                String backAddress = tvBackCarAddressSingle.getText().toString();
                map.put("giveAddress", equals1 ? backAddress : "");
                // Same priority as pickup: a non-empty g_backCircleId gives huancheType 3,
                // otherwise g_rcarryplaceId with type 1.
                if (g_backCircleId != null && !g_backCircleId.equals("")) {
                    map.put("giveAddressId", g_backCircleId);
                    map.put("huancheType", 3);
                    map.put("giveLong", end_longitude);
                    map.put("giveLat", end_latitude);
                } else {
                    map.put("giveAddressId", g_rcarryplaceId);
                    if (g_isSwitchBackAddress) {
                        map.put("huancheType", 1);
                    } else map.put("huancheType", 1);
                    map.put("giveLong", end_latitude);
                    map.put("giveLat", end_longitude);
                }

                // Like pickup, the placeholder forces both return coordinates to 0.0, so this must
                // come after the branch.
                if (tvBackCarAddressSingle.getText().toString().equals("请选择地址")) {
                    map.put("giveLong", 0.0);
                    map.put("giveLat", 0.0);

                }

                //   STEP5 ==========================================
                //   用户参数
                //   获取当前位置的城市,有可能为空
                if (getIntent().getStringExtra("location_city") != null) {
                    // location_city may be absent from the launching intent. In that case userCity
                    // is sent as an empty string.
                    map.put("userCity", getIntent().getStringExtra("location_city"));
                } else map.put("userCity", "");

                //用户经纬度
                map.put("userLong", longitude);
                map.put("userLat", latitude);

                // Same "yyyy-MM-dd HH:mm" format as the start time; both feed intervalDay.
                map.put("giveSelectDateTime", g_fEndTime);

                //还车网点所属城市
                map.put("giveCityName", g_backCircleCity);
                //   STEP6 ==========================================
                //   租车参数

                //租用天数
                map.put("intervalDay", DateFormatUtils.dateDiff(g_fStartTime, g_fEndTime, "yyyy-MM-dd HH:mm"));

                // 取车服务时长
                map.put("servicing", g_fetchServiceTime);
                map.put("ckServicing", g_ckservicing);
                map.put("rkServicing", g_rkservicing);
                map.put("ghost", g_swSattus);

                //   STEP8 ==========================================
                //   取还车营业时间
                map.put("takeStartBusiness", Zty(g_beginHour) + ":" + Zty(g_beginMin));
                // Business hours go out as HH:mm built with Zty. For example, hour 9 and minute 5
                // give "09:05".
                map.put("takeEndBusiness", Zty(g_endHour) + ":" + Zty(g_endMin));
                map.put("giveStartBusiness", Zty(g_tbeginHour) + ":" + Zty(g_tbeginMin));
                map.put("giveEndBusiness", Zty(g_tendHour) + ":" + Zty(g_tendMin));


                // Gson writes the raw HashMap, so key order in the JSON is not fixed.
                intent.putExtra("sendJsonString", new Gson().toJson(map));
                intent.putExtra("url", linkAddress);
                intent.putExtra("type", 0);
                intent.putExtra("title", content);
                startActivity(intent);
                // rewardAmount is reported in the ad_rank slot of the click record.
                ScAdClick("车辆列表筛选", "活动", "保时捷专区", linkAddress, rewardAmount);
                // Stores "2" under "dedicated_entrance_click" after every type-0 entry.
                AppUtils.dataSave(NewCarListActivity.this, "dedicated_entrance_click", "2");
                break;
        }
    }

    // 保证数字是两位数
    private String Zty(int number) {
        // Pads only values below 10. For example, 7 gives "07", while 12 and 100 pass through
        // unchanged.
        return number < 10 ? "0" + number : String.valueOf(number);
    }


    /**
     * sc车辆列表
     */
    private void ScProductRequest(String city, List<String> product_id_list) {
        // All Sc* methods return early unless the agreement is accepted. A JSONException is only
        // printed.
        if (!AppUtils.isAgreement(this)) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            //页面来源
            properties.put("page_source", "车辆列表");
            //城市
            properties.put("city", city);
            //展示车辆 id
            properties.put("product_id_list", product_id_list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * sc广告点击
     */
    private void ScAdClick(String ad_belong_area, String ad_type, String ad_name, String url, String ad_rank) {
        if (!AppUtils.isAgreement(this)) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            //业务平台
            properties.put("business_platform", "安卓");
            //页面类型
            properties.put("page_type", "车辆列表");
            //广告所属区域
            properties.put("ad_belong_area", ad_belong_area);
            //广告类型
            properties.put("ad_type", ad_type);
            //广告名称
            properties.put("ad_name", ad_name);
            //点击广告所跳转 URL
            properties.put("url", url);
            //广告排位
            properties.put("ad_rank", ad_rank);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * sc车辆信息点击
     */
    private void ScCarInformationClick(String product_id, String product_city, String product_name) {
        if (!AppUtils.isAgreement(this)) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            //车辆 id
            properties.put("product_id", product_id);
            //产品所属城市
            properties.put("product_city", product_city);
            //车辆name
            properties.put("product_name", product_name);
            //下单版本
            properties.put("ordering_process_version", "2.0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventWebLoginRefresh(EventWebLoginRefresh eventWebLoginRefresh) {
        Log.e("-----------", eventWebLoginRefresh.getType() + "--------" + typeLogin);
        // Order matters. typeLogin 1 wins and requests with 3. List type 1 comes next with 2.
        // Otherwise a refresh happens only while the detail dialog is showing, and only that
        // branch sets isRefresh.
        if (eventWebLoginRefresh.getType() == 2 && typeLogin == 1) {
            getOptimalCircle(0, 3, false, productId, "0");
        } else if (isListType == 1 && eventWebLoginRefresh.getType() == 2) {
            getOptimalCircle(0, 2, false, productId, "0");
        } else if (dialog != null && dialog.isShowing()) {
            isRefresh = true;
            getOptimalCircle(0, 2, false, productId, "0");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventGoHomeClose(EventGoHomeClose EventGoHomeClose) {
        // Any EventGoHomeClose closes this screen regardless of its state.
        finish();
    }


    private void cleanHomeCp() {
        // carCpBean becomes null only when one, two and three all equal 1. Later reads of it must
        // allow for null.
        if (one == 1 && two == 1 && three == 1) {
            carCpBean = null;
        }
    }


    private List<String> imageUrl = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<String> APPUrl = new ArrayList<>();


    /**
     * Loads sidebar categories for the current pickup and return choice. On success it restarts
     * the product list from page 1.
     */
    private void sideBarManageList() {
        loadingdialog.show();
        SharedPreferences spLogin = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map map = new HashMap<>();
        map.put("cityName", beforeRlSelectCity);

        // A switched address means door delivery, so the "IsShop" flags are "0". Otherwise they
        // are "1" for a store.
        if (g_isSwitchGetAddress) {
            map.put("pickUpIsShop", "0");
        } else map.put("pickUpIsShop", "1");

        if (g_isSwitchBackAddress) {
            map.put("returnIsShop", "0");
        } else map.put("returnIsShop", "1");
        map.put("sources", "0");
        map.put("pickupShopId",g_pcarryplaceId);
        map.put("returnShopId",g_rcarryplaceId);
        map.put("channel", "fyrentcar");
        map.put("startTime", g_fStartTime);
        map.put("endTime", g_fEndTime);
        // Falls back to the selected city when no circle city is known. The return side does the
        // same below.
        if (g_getCircleCity != null && !g_getCircleCity.equals("")) {
            map.put("pickupCity", g_getCircleCity);
        } else
            map.put("pickupCity", beforeRlSelectCity);

        if (g_backCircleCity != null && !g_backCircleCity.equals("")) {
            map.put("returnCity", g_backCircleCity);
        } else
            map.put("returnCity", beforeRlSelectBackCity);

        map.put("pickupLatitude", g_start_latitude);
        map.put("pickupLongitude", g_start_longitude);
        map.put("dropoffLatitude", g_end_latitude);
        map.put("dropoffLongitude", g_end_longitude);

        map.put("pickupAddress", tvGetCarAddressSingle.getText().toString());
        map.put("dropoffAddress", tvBackCarAddressSingle.getText().toString());


        // The mode id uses the same circle-over-store priority as activityType.
        if (g_getCircleId != null && !g_getCircleId.equals("")) {
            map.put("pickUpModeId", g_getCircleId);

        } else {
            map.put("pickUpModeId", g_pcarryplaceId);
        }

        if (g_backCircleId != null && !g_backCircleId.equals("")) {
            map.put("returnModeId", g_backCircleId);
        } else {
            map.put("returnModeId", g_rcarryplaceId);
        }
        // A strategy id of "0" is sent when no circle strategy is set.
        if (g_getCircleStrategyId != null && !g_getCircleStrategyId.equals("")) {
            map.put("pickUpStrategyId", g_getCircleStrategyId);
        } else
            map.put("pickUpStrategyId", "0");

        if (g_backCircleStrategyId != null && !g_backCircleStrategyId.equals("")) {
            map.put("returnStrategyId", g_backCircleStrategyId);
        } else
            map.put("returnStrategyId", "0");

        // userId is included only when a non-empty user_id is stored.
        if (spLogin.getString("user_id", "") != null && !spLogin.getString("user_id", "").equals("")) {
            map.put("userId", spLogin.getString("user_id", ""));
        }

        if (labelList2 != null) {
            map.put("tabList", labelList2);
        }

        List brandList = new ArrayList<>();

        if (listBrand2.size() != 0) {
            // The loop starts at 1, so the entry at index 0 is never added to brandList.
            for (int i = 1; i < listBrand2.size(); i++) {
                if (listBrand2.get(i).getType()) {
                    brandList.add(listBrand2.get(i).getId());
                }
            }
        }
        List rentSort = new ArrayList<>();
        if (listRent2.size() != 0) {
            // Every checked rent sort is collected, but only the first one is sent, and as a
            // single value.
            for (int i = 0; i < listRent2.size(); i++) {
                if (listRent2.get(i).getType()) {
                    rentSort.add(listRent2.get(i).getId());
                }
            }
        }
        // brandIdList and rentSort are omitted entirely when nothing is checked.
        if (brandList.size() > 0) {
            map.put("brandIdList", brandList);
        }
        if (rentSort.size() > 0) {
            map.put("rentSort", rentSort.get(0));
        }
        Log.e("debug00mapAll", new Gson().toJson(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // The request runs on the io scheduler and results arrive on the main thread. The
        // Subscription is kept in the field.
        subscription = ApiManager.getInstence().getDailyServiceCore(NewCarListActivity.this).sideBarManageList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SideBarListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        Log.e("debug00eee", new Gson().toJson(e));
                        // The error body is read and logged only for HTTP errors. Other failures
                        // show just the toast.
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                String errorBodyString = responseBody.string();
                                Log.e("debug00", errorBodyString);
                            } catch (IOException ioException) {
                                ioException.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(SideBarListBean baseBean) {
                        Log.e("debug00baseBean", new Gson().toJson(baseBean));
                        // Only code 200 updates the screen. Any other code leaves the sidebar and
                        // list as they were.
                        if (baseBean.getCode() == 200) {

                            sideBarList.clear();
                            sideBarList.addAll(baseBean.getData());

                            if (sideBarList.size() > 0) {
                                ll_left.setVisibility(View.VISIBLE);
                                // The first category is marked selected, and the banner is built
                                // from its promotions.
                                sideBarList.get(0).setType(true);
                                if (sideBarList.get(0).getPromotionList() != null && sideBarList.get(0).getPromotionList().size() > 0) {
                                    rl_banner.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < sideBarList.get(0).getPromotionList().size(); i++) {
                                        // imageUrl, APPUrl and titles are parallel lists: one
                                        // promotion fills the same index in each.
                                        imageUrl.add(sideBarList.get(0).getPromotionList().get(i).getDisPlayImageUrl());
                                        APPUrl.add(sideBarList.get(0).getPromotionList().get(i).getOpenUrl());
                                        titles.add(sideBarList.get(0).getPromotionList().get(i).getBannerSpotName());
                                    }

                                    banner.setCanLoop(false); // 设置不可无限循环

                                    // 添加圆点标记

                                    if (imageUrl.size() > 1) {
                                        // Dots appear only for two or more images, with the first
                                        // one selected. A single image hides the dot row.
                                        addIndicators(imageUrl.size());
                                        updateIndicators(0);
                                        // 更新选中的页面
                                        indicatorContainer_banner.setVisibility(View.VISIBLE); // 显示指示点布局
                                    } else {
                                        indicatorContainer_banner.setVisibility(View.GONE); // 隐藏指示点布局
                                    }

                                    banner.notifyDataSetChanged();
                                } else {
                                    rl_banner.setVisibility(View.GONE);
                                }
                                // Paging resets to 1 and cars is cleared before loading, so old
                                // results do not mix with the new category.
                                page = 1;
                                cars.clear();
                                productListNewAdapter.notifyDataSetChanged();
                                numCb = 0;
                                productListPage(page, numCb);

                            } else {
                                // Empty data hides the sidebar and banner. In this branch the
                                // product list is not reloaded.
                                ll_left.setVisibility(View.GONE);
                                rl_banner.setVisibility(View.GONE);
                            }

                            sideBarListAdapter.notifyDataSetChanged();


                        }
                        loadingdialog.dismiss();
                    }
                });
    }


}
