package com.zentetec.mapleleaftrip.activity;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.IsAnyShopDistribution;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Excludes this screen from the analytics SDK's automatic screen-view events. Events for this page
 * come only from the Sc* methods below.
 */
@SensorsDataIgnoreTrackAppViewScreen
public class CarListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Pick-up and return times as strings. The tenancy_term calculation parses them with the
     * pattern "yyyy-MM-dd HH:mm", so they must stay in that format, e.g. "2020-05-01 10:00".
     */
    private String g_fEndTime;
    private String g_fStartTime;
    @BindView(R.id.iv_back_address)
    ImageView ivBackAddress;
    @BindView(R.id.iv_get_address)
    ImageView ivGetAddress;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    /**
     * Holds only the most recent availability request. Each of the three check methods overwrites
     * it, so an earlier request is no longer referenced here.
     */
    private Subscription subscription;
    @BindView(R.id.switch_back_address)
    Switch switchBackAddress;
    @BindView(R.id.switch_get_address)
    Switch switchGetAddress;
    @BindView(R.id.tv_back_address)
    protected TextView tvBackAddress;//还车门店
    @BindView(R.id.tv_back_car_address_single)
    TextView tvBackAddressSingle;
    /**
     * 选车列表
     */
    @BindView(R.id.tv_back_city)
    protected TextView tvBackCity;
    @BindView(R.id.tv_city)
    protected TextView tvCity;
    @BindView(R.id.tv_get_address)
    protected TextView tvGetAddress;//取车门店
    @BindView(R.id.tv_get_car_address_single)
    TextView tvGetAddressSingle;
    /**
     * Set from the server's availability answer: true when only door-to-door delivery exists,
     * false otherwise. The analytics payloads read the g_ pair below, not these.
     */
    boolean isSwitchGetAddress = false;
    boolean isSwitchBackAddress = false;
    /**
     * Door-service flags reported as is_door_pickservice and is_door_returnservice in analytics.
     */
    boolean g_isSwitchGetAddress = false;
    boolean g_isSwitchBackAddress = false;
    /**
     * True when return is at a different place than pick-up. It gates the return row ll2 and the
     * is_diff_location flag in ScQxc.
     */
    private boolean swSattus = false;
    /**
     * City prefixes for the pick-up and return locations. They start as "" so the concatenated
     * locations never begin with "null". When both are still "", they compare equal and
     * is_diff_location is false.
     */
    private String beforeRlSelectCity = "";
    private String beforeRlSelectBackCity = "";
    /**
     * Reported as car_rental_days in the "go pick a car" event.
     */
    int day = 0;


    /**
     * Both city labels open the same picker. The picker opens whether or not location permission
     * is granted; the permission result only changes the log line.
     */
    @OnClick({R.id.tv_city, R.id.tv_back_city})
    public void selectCity(final View v) {

        // 必须在Activity中，或有Activity引用的地方
        RxPermissions.getInstance(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            // 将要执行的操作
                            Log.i("permissions", "获取成功");
                            // "getCity" always carries the pick-up city text, even when the return
                            // city is being chosen.
                            Intent intent = new Intent(CarListActivity.this, CitySelectNewActivity.class);
                            intent.putExtra("swSattus", swSattus);
                            intent.putExtra("city", getIntent().getStringExtra("location_city"));
                            intent.putExtra("getCity", tvCity.getText().toString());
                            // The type tells the picker which side is being set: 300 is pick-up,
                            // 301 is return. Any other view id sends no type.
                            switch (v.getId()) {
                                case R.id.tv_city:
                                    intent.putExtra("type", 300);
                                    break;
                                case R.id.tv_back_city:
                                    intent.putExtra("type", 301);
                                    break;
                            }
                            // Both sides share request code 200, so a result can only be told
                            // apart by what the picker returns.
                            startActivityForResult(intent, 200);

                        } else {
                            // 没有获取到权限
                            Log.i("permissions", "获取失败");
                            Intent intent = new Intent(CarListActivity.this, CitySelectNewActivity.class);
                            intent.putExtra("swSattus", swSattus);
                            intent.putExtra("city", getIntent().getStringExtra("location_city"));
                            intent.putExtra("getCity", tvCity.getText().toString());
                            switch (v.getId()) {
                                case R.id.tv_city:
                                    intent.putExtra("type", 300);
                                    break;
                                case R.id.tv_back_city:
                                    intent.putExtra("type", 301);
                                    break;
                            }
                            startActivityForResult(intent, 200);
                        }
                    }
                });
    }


    /**
     * Checks whether the pick-up city has stores, delivery, or both, and updates only the pick-up
     * row. The switch and ll1 are hidden first and shown again only by the branches that set them
     * visible.
     */
    private void getGetIsSwitch(final boolean isBack) {//获取是否可以送车上门
        switchGetAddress.setVisibility(View.GONE);
        ll1.setVisibility(View.GONE);
        getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("cityName", tvCity.getText().toString());
        // Queries by the text currently shown in tvCity. An empty label sends an empty cityName.
        subscription = ApiManager.getInstence().getDailyService(CarListActivity.this).isAnyShop_Distribution(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors produce a toast. Network failures and other exceptions
                        // end silently here.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            // The error body can be read only once, so it is logged and not
                            // reused.
                            okhttp3.ResponseBody responseBody = httpException.response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsAnyShopDistribution isAnyShopdistribution) {
                        // "0000" is the success code. Any other code shows the server's message
                        // and leaves the row hidden.
                        if ("0000".equals(isAnyShopdistribution.getCode())) {
                            if (isAnyShopdistribution.getData().isShopisAny() && isAnyShopdistribution.getData().isDistributionisAny()) {
                                //都为有效
                                switchGetAddress.setChecked(false);
                                isSwitchGetAddress = false;
                                switchGetAddress.setVisibility(View.VISIBLE);
                                ivGetAddress.setImageResource(R.drawable.topd_false);
                                ll1.setVisibility(View.VISIBLE);

                                ivGetAddress.setClickable(true);
                                ivGetAddress.setEnabled(true);

                                // isBack decides whether the default address is reloaded. The
                                // first argument matches the delivery flag just set.
                                if (isBack) {
                                    getDefaultAddress(false, tvGetAddress, tvGetAddress);
                                }
                            } else if (isAnyShopdistribution.getData().isDistributionisAny() && !isAnyShopdistribution.getData().isShopisAny()) {
                                //送车上门可用
                                switchGetAddress.setChecked(true);
                                switchGetAddress.setVisibility(View.GONE);
                                isSwitchGetAddress = true;
                                ll1.setVisibility(View.VISIBLE);
                                ivGetAddress.setImageResource(R.drawable.topd_true);

                                ivGetAddress.setClickable(false);
                                ivGetAddress.setEnabled(false);

                                if (isBack) {
                                    getDefaultAddress(true, tvGetAddress, tvGetAddress);
                                }
                            } else if (!isAnyShopdistribution.getData().isDistributionisAny() && isAnyShopdistribution.getData().isShopisAny()) {
                                //门店有效
                                switchGetAddress.setChecked(false);
                                switchGetAddress.setChecked(false);
                                isSwitchGetAddress = false;
                                ivGetAddress.setImageResource(R.drawable.topd_false);
                                if (isBack) {
                                    getDefaultAddress(false, tvGetAddress, tvGetAddress);
                                }
                            } else if (!isAnyShopdistribution.getData().isDistributionisAny() && !isAnyShopdistribution.getData().isShopisAny()) {
                                //都为空
                                ToastUtil.showToast("该城市暂无服务");
                                // When no service is available, the address is cleared but
                                // isSwitchGetAddress keeps its previous value.
                                tvGetAddress.setText("");

                            }
                        } else {
                            ToastUtil.showToast(isAnyShopdistribution.getMessage());
                        }
                    }
                });
    }

    /**
     * Same check as getGetIsSwitch, but it drives both the pick-up and return rows from the
     * pick-up city in tvCity. Use getReturnCityIsSwitch when the return city differs.
     */
    private void getIsSwitch(final boolean isBack) {
        switchGetAddress.setVisibility(View.GONE);
        switchBackAddress.setVisibility(View.GONE);
        ll1.setVisibility(View.GONE);
        ll2.setVisibility(View.GONE);
        getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("cityName", tvCity.getText().toString());
        subscription = ApiManager.getInstence().getDailyService(CarListActivity.this).isAnyShop_Distribution(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            okhttp3.ResponseBody responseBody = httpException.response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsAnyShopDistribution isAnyShopdistribution) {
                        if ("0000".equals(isAnyShopdistribution.getCode())) {
                            if (isAnyShopdistribution.getData().isShopisAny() && isAnyShopdistribution.getData().isDistributionisAny()) {
                                //都为有效
                                switchGetAddress.setChecked(false);
                                switchBackAddress.setChecked(false);
                                isSwitchGetAddress = false;
                                isSwitchBackAddress = false;
                                switchGetAddress.setVisibility(View.VISIBLE);
                                switchBackAddress.setVisibility(View.VISIBLE);
                                ivGetAddress.setImageResource(R.drawable.topd_false);
                                ivBackAddress.setImageResource(R.drawable.topd_false);

                                ivGetAddress.setClickable(true);
                                ivGetAddress.setEnabled(true);
                                ivBackAddress.setClickable(true);
                                ivBackAddress.setEnabled(true);

                                ll1.setVisibility(View.VISIBLE);
                                if (swSattus) {//不同地还车
                                    ll2.setVisibility(View.VISIBLE);
                                }
                                if (isBack) {
                                    getDefaultAddress(false, tvGetAddress, tvBackAddress);
                                }
                            } else if (isAnyShopdistribution.getData().isDistributionisAny() && !isAnyShopdistribution.getData().isShopisAny()) {
                                //送车上门可用
                                switchGetAddress.setChecked(true);
                                switchBackAddress.setChecked(true);
                                switchGetAddress.setVisibility(View.GONE);
                                switchBackAddress.setVisibility(View.GONE);
                                isSwitchGetAddress = true;
                                isSwitchBackAddress = true;
                                ivGetAddress.setImageResource(R.drawable.topd_true);
                                ivBackAddress.setImageResource(R.drawable.topd_true);

                                ivGetAddress.setClickable(false);
                                ivGetAddress.setEnabled(false);
                                ivBackAddress.setClickable(false);
                                ivBackAddress.setEnabled(false);

                                ll1.setVisibility(View.VISIBLE);
                                if (swSattus) {
                                    ll2.setVisibility(View.VISIBLE);
                                }
                                if (isBack) {
                                    getDefaultAddress(true, tvGetAddress, tvBackAddress);
                                }
                            } else if (!isAnyShopdistribution.getData().isDistributionisAny() && isAnyShopdistribution.getData().isShopisAny()) {
                                //门店有效
                                switchGetAddress.setChecked(false);
                                switchBackAddress.setChecked(false);
                                switchGetAddress.setChecked(false);
                                switchBackAddress.setChecked(false);
                                isSwitchGetAddress = false;
                                isSwitchBackAddress = false;
                                ivGetAddress.setImageResource(R.drawable.topd_false);
                                ivBackAddress.setImageResource(R.drawable.topd_false);
                                if (isBack) {
                                    getDefaultAddress(false, tvGetAddress, tvBackAddress);
                                }
                            } else if (!isAnyShopdistribution.getData().isDistributionisAny() && !isAnyShopdistribution.getData().isShopisAny()) {
                                //都为空
                                ToastUtil.showToast("该城市暂无服务");
                                tvGetAddress.setText("");
                                tvBackAddress.setText("");
                            }
                        } else {
                            ToastUtil.showToast(isAnyShopdistribution.getMessage());
                        }
                    }
                });
    }

    /**
     * Return-side counterpart of getGetIsSwitch. It queries by tvBackCity and touches only the
     * return row, so a differing return city can have its own availability.
     */
    private void getReturnCityIsSwitch(final boolean isBack) {//获取是否可以送车上门
        switchBackAddress.setVisibility(View.GONE);
        ll2.setVisibility(View.GONE);
        getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("cityName", tvBackCity.getText().toString());
        subscription = ApiManager.getInstence().getDailyService(CarListActivity.this).isAnyShop_Distribution(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            okhttp3.ResponseBody responseBody = httpException.response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsAnyShopDistribution isAnyShopdistribution) {
                        if ("0000".equals(isAnyShopdistribution.getCode())) {
                            if (isAnyShopdistribution.getData().isShopisAny() && isAnyShopdistribution.getData().isDistributionisAny()) {
                                //都为有效
                                switchBackAddress.setChecked(false);
                                isSwitchBackAddress = false;
                                switchBackAddress.setVisibility(View.VISIBLE);
                                ivBackAddress.setImageResource(R.drawable.topd_false);

                                if (swSattus) {//不同地还车
                                    ll2.setVisibility(View.VISIBLE);
                                }
                                ivBackAddress.setClickable(true);
                                ivBackAddress.setEnabled(true);

                                if (isBack) {
                                    getDefaultReturnAddress(false, tvBackAddress, tvBackAddress);
                                }
                            } else if (isAnyShopdistribution.getData().isDistributionisAny() && !isAnyShopdistribution.getData().isShopisAny()) {
                                //送车上门可用
                                switchBackAddress.setChecked(true);
                                switchBackAddress.setVisibility(View.GONE);
                                isSwitchBackAddress = true;
                                ivBackAddress.setClickable(false);
                                ivBackAddress.setEnabled(false);
                                ivBackAddress.setImageResource(R.drawable.topd_true);
                                if (swSattus) {
                                    ll2.setVisibility(View.VISIBLE);
                                }

                                if (isBack) {
                                    getDefaultReturnAddress(true, tvBackAddress, tvBackAddress);
                                }
                            } else if (!isAnyShopdistribution.getData().isDistributionisAny() && isAnyShopdistribution.getData().isShopisAny()) {
                                //门店有效
                                switchBackAddress.setChecked(false);
                                switchBackAddress.setChecked(false);
                                isSwitchBackAddress = false;
                                ivBackAddress.setImageResource(R.drawable.topd_false);
                                if (isBack) {
                                    getDefaultReturnAddress(false, tvBackAddress, tvBackAddress);
                                }
                            } else if (!isAnyShopdistribution.getData().isDistributionisAny() && !isAnyShopdistribution.getData().isShopisAny()) {
                                //都为空
                                ToastUtil.showToast("该城市暂无服务");
                                tvBackAddress.setText("");

                            }
                        } else {
                            ToastUtil.showToast(isAnyShopdistribution.getMessage());
                        }
                    }
                });
    }


    /**
     * 神策
     */

    //进入某车列表页面
    private void ScCarListView() {
        try {
            JSONObject object = new JSONObject();
            object.put("forward_view_source", "去选车");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //车型列表页点击
    private void ScCarListViewFilterClick(String click_type) {
        try {
            JSONObject object = new JSONObject();
            object.put("click_type", click_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //车型列表页详情点击
    private void ScCarDetailsClick(String product_id, String product_city, String product_name, String tag, String day_price,
                                   String engine_displacement, String seats, String gearbox, String evaluation, String order) {
        try {
            JSONObject object = new JSONObject();
            object.put("product_id", product_id);
            object.put("product_city", product_city);
            object.put("product_name", product_name);
            object.put("module", "车辆列表");
            object.put("tag", tag);
            object.put("day_price", day_price);
            object.put("engine_displacement", engine_displacement);
            object.put("seats", seats);
            object.put("gearbox", gearbox);
            object.put("evaluation", evaluation);
            // Locations are the city prefix joined with the store label, e.g. "北京" + "朝阳店" gives
            // "北京朝阳店".
            object.put("pick_location",beforeRlSelectCity+tvGetAddressSingle.getText().toString());
            object.put("return_location",beforeRlSelectBackCity+tvBackAddressSingle.getText().toString());
            // The difference flag compares only the city prefixes. Two different stores in the
            // same city report false.
            if(beforeRlSelectCity.equals(beforeRlSelectBackCity)){
                object.put("is_diff_location",false);
            }else{
                object.put("is_diff_location",true);
            }
            object.put("order", order);
            object.put("is_door_pickservice", g_isSwitchGetAddress);
            object.put("is_door_returnservice", g_isSwitchBackAddress);
            object.put("pick_time", g_fStartTime);
            object.put("return_time", g_fEndTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //某车详情页面浏览
    private void ScCarCarDetailsPageView(String product_id, String product_city, String product_name, String tag, String day_price,
                                         String engine_displacement, String seats, String gearbox, String evaluation) {
        try {
            JSONObject object = new JSONObject();
            // Platform is fixed to "安卓" for every event from this client.
            object.put("business_platform", "安卓");
            object.put("product_id", product_id);
            object.put("product_city", product_city);
            object.put("product_name", product_name);
            object.put("forword_module", "车辆列表");
            object.put("tag", tag);
            object.put("day_price", day_price);
            object.put("engine_displacement", engine_displacement);
            object.put("seats", seats);
            object.put("gearbox", gearbox);
            object.put("evaluation", evaluation);
          object.put("pick_location",beforeRlSelectCity+tvGetAddressSingle.getText().toString());
            object.put("return_location",beforeRlSelectBackCity+tvBackAddressSingle.getText().toString());
            object.put("pick_time", g_fStartTime);
            object.put("return_time", g_fEndTime);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //车型列表页点击
    private void ScCarDetailsViewOrderClick(String product_id, String product_city, String product_name, String tag, String day_price,
                                            String engine_displacement, String seats, String gearbox, String evaluation, String order) {
        try {
            JSONObject object = new JSONObject();
            object.put("product_id", product_id);
            object.put("product_city", product_city);
            object.put("product_name", product_name);
            object.put("forword_module", "首页去选车");
            object.put("tag", tag);
            object.put("day_price", day_price);
            //租期
            object.put("tenancy_term", (""+DateFormatUtils.dateDiff(g_fStartTime, g_fEndTime, "yyyy-MM-dd HH:mm")));
            object.put("engine_displacement", engine_displacement);
            object.put("seats", seats);
            object.put("gearbox", gearbox);
            object.put("evaluation", evaluation);
         object.put("pick_location",beforeRlSelectCity+tvGetAddressSingle.getText().toString());
         object.put("return_location",beforeRlSelectBackCity+tvBackAddressSingle.getText().toString());

            // As in ScCarDetailsClick, only the city prefixes are compared, and swSattus is not
            // consulted here.
            if(beforeRlSelectCity.equals(beforeRlSelectBackCity)){
                object.put("is_diff_location",false);
            }else{
                object.put("is_diff_location",true);
            }
            object.put("is_door_pickservice", g_isSwitchGetAddress);
            object.put("is_door_returnservice", g_isSwitchBackAddress);
            object.put("pick_time", g_fStartTime);
            object.put("return_time", g_fEndTime);
            object.put("module_ownership", "车辆列表");
            object.put("order", order);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //筛选确认点击
    private void ScCarListFilterSureClick(String filter_type, List filter_brand, String filter_price_range) {
        try {
            JSONObject object = new JSONObject();
            object.put("filter_type", filter_type);
            object.put("filter_brand", filter_brand);
            object.put("filter_price_range", filter_price_range);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //去选车
    private void ScQxc() {
        try {
            JSONObject object = new JSONObject();
            object.put("selection_source", "车辆列表");

            object.put("pick_location",beforeRlSelectCity+tvGetAddressSingle.getText().toString());

            object.put("return_location",beforeRlSelectBackCity+tvBackAddressSingle.getText().toString());

            // Unlike the other events, a different city counts only when different-place return is
            // on. With swSattus false the flag is always false, whatever the city prefixes hold.
            if(swSattus){
                if(beforeRlSelectCity.equals(beforeRlSelectBackCity)){
                    object.put("is_diff_location",false);
                }else{
                    object.put("is_diff_location",true);
                }
            }else{
                object.put("is_diff_location",false);
            }
            object.put("is_door_pickservice", g_isSwitchGetAddress);
            object.put("is_door_returnservice", g_isSwitchBackAddress);
            // day is reported as is. It keeps 0 until something assigns it.
            object.put("car_rental_days", day);
            object.put("pick_time", g_fStartTime);
            object.put("return_time", g_fEndTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
