package com.zentetec.mapleleaftrip.activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.IsAnyShopDistribution;
import com.zentetec.mapleleaftrip.model.SearchStoreList;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Screen for choosing pickup and return locations. For each city it asks the server whether store
 * pickup and citywide delivery exist, then sets the switches, icons and address text to match. The
 * Sensors Data annotation excludes this screen from automatic page-view tracking.
 */
@SensorsDataIgnoreTrackAppViewScreen
public class CollectionListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.switch_get_address)
    Switch switchGetAddress;
    @BindView(R.id.switch_back_address)
    Switch switchBackAddress;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.iv_get_address)
    ImageView ivGetAddress;
    @BindView(R.id.iv_back_address)
    ImageView ivBackAddress;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_back_city)
    TextView tvBackCity;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;

    /**
     * Current position sent with the store search so that results are ordered near the user. It
     * stays at 0 until assigned.
     */
    double latitude;
    double longitude;
    /**
     * true means delivery mode, shown with the image_qs_true icon. false means store mode. These
     * flags, not the Switch widgets, decide the icon in getIsSwitchop.
     */
    boolean isSwitchGetAddress = false;
    boolean isSwitchBackAddress = false;
    /**
     * Each lookup overwrites this field, so only the most recent request is held here.
     */
    private Subscription subscription;
    /**
     * The end point of the return trip. It is set from the chosen store in store mode and reset to
     * 0 in delivery mode.
     */
    private double g_end_latitude;
    private double g_end_longitude;
    /**
     * Preferred city names for the pickup and return lookups. A null or empty value falls back to
     * the city TextView's text.
     */
    private String getCircleCity = "", backCircleCity = "";
    /**
     * Gates the return row ll2. The lookups show ll2 only while this is true.
     */
    private boolean swSattus = false;
    /**
     * Cleared in delivery mode and set to the first store's id in store mode.
     */
    private String rcarryplaceId = "";//还车地点id

    /**
     * Refreshes one side only (isTake true for pickup, false for return) and keeps the mode the
     * user already chose: the icons follow the current isSwitchGetAddress or isSwitchBackAddress
     * flags instead of resetting them. Use getGetIsSwitch, getIsSwitch or getReturnCityIsSwitch
     * when the mode should go back to its default.
     */
    private void getIsSwitchop(boolean isTake) {
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> requestMap = new HashMap<>();
        if (isTake) {
            if (getCircleCity != null && !getCircleCity.equals("")) {
                requestMap.put("cityName", getCircleCity);
            } else {
                requestMap.put("cityName", tvCity.getText().toString());
            }
        } else {
            if (backCircleCity != null && !backCircleCity.equals("")) {
                requestMap.put("cityName", backCircleCity);
            } else {
                requestMap.put("cityName", tvBackCity.getText().toString());
            }
        }
        subscription = ApiManager.getInstence().getDailyService(CollectionListActivity.this).isAnyShop_Distribution(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP error responses produce a toast. Other failures, such as a
                        // lost connection, end here with no message and no UI change.
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                // The error body is a one-shot stream, so string() can be read
                                // only once. If reading it throws, the toast on the next line is
                                // skipped too.
                                Log.e("debug00", responseBody.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsAnyShopDistribution isAnyShopDistribution) {
                        // "0000" is the success code. Any other code shows the server's message
                        // and leaves the views untouched. Putting the constant first avoids a null
                        // pointer when the code is missing.
                        if ("0000".equals(isAnyShopDistribution.getCode())) {//成功
                            // Stores and delivery are both available, so the switch is shown and
                            // the user may choose either mode.
                            if (isAnyShopDistribution.getData().isShopisAny() && isAnyShopDistribution.getData().isDistributionisAny()) {//商店配送都有
                                if (isTake) {//取车
                                    switchGetAddress.setVisibility(View.VISIBLE);
                                    if (isSwitchGetAddress) {
                                        ivGetAddress.setImageResource(R.drawable.image_qs_true);
                                    } else {
                                        ivGetAddress.setImageResource(R.drawable.image_qs_false);
                                    }
                                    ll1.setVisibility(View.VISIBLE);
                                    ivGetAddress.setEnabled(true);
                                    ivGetAddress.setClickable(true);
                                } else {//还车
                                    switchBackAddress.setVisibility(View.VISIBLE);
                                    if (swSattus) {
                                        ll2.setVisibility(View.VISIBLE);
                                    }
                                    if (isSwitchBackAddress) {
                                        ivBackAddress.setImageResource(R.drawable.image_qs_true);
                                    } else {
                                        ivBackAddress.setImageResource(R.drawable.image_qs_false);
                                    }
                                    ivBackAddress.setEnabled(true);
                                    ivBackAddress.setClickable(true);
                                }

                            } else if (isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()) {//全城配送有，商店无
                                if (isTake) {//取车
                                    switchGetAddress.setVisibility(View.GONE);
                                    ll1.setVisibility(View.VISIBLE);
                                    if (isSwitchGetAddress) {
                                        ivGetAddress.setImageResource(R.drawable.image_qs_true);
                                    } else {
                                        ivGetAddress.setImageResource(R.drawable.image_qs_false);
                                    }
                                } else {//还车
                                    switchBackAddress.setVisibility(View.GONE);
                                    ivBackAddress.setImageResource(R.drawable.image_qs_true);
                                    if (isSwitchBackAddress) {
                                        ivBackAddress.setImageResource(R.drawable.image_qs_true);
                                    } else {
                                        ivBackAddress.setImageResource(R.drawable.image_qs_false);
                                    }
                                }

                            } else if (!isAnyShopDistribution.getData().isDistributionisAny() && isAnyShopDistribution.getData().isShopisAny()) {//全城配送无，商店有
                                if (isTake) {//取车
                                    switchGetAddress.setChecked(false);
                                    switchGetAddress.setChecked(false);
                                    if (isSwitchGetAddress) {
                                        ivGetAddress.setImageResource(R.drawable.image_qs_true);
                                    } else {
                                        ivGetAddress.setImageResource(R.drawable.image_qs_false);
                                    }
                                } else {//还车
                                    switchBackAddress.setChecked(false);
                                    switchBackAddress.setChecked(false);
                                    if (isSwitchBackAddress) {
                                        ivBackAddress.setImageResource(R.drawable.image_qs_true);
                                    } else {
                                        ivBackAddress.setImageResource(R.drawable.image_qs_false);
                                    }
                                }

                            } else if (!isAnyShopDistribution.getData().isDistributionisAny()) {//全城配送无
                                isAnyShopDistribution.getData().isShopisAny();
                            }
                        } else {
                            ToastUtil.showToast(isAnyShopDistribution.getMessage());
                        }
                    }
                });
    }

    /**
     * Sets up the pickup side only, always from the tvCity text, and resets isSwitchGetAddress to
     * its default. Store mode is used when stores exist, and delivery mode when only delivery
     * exists.
     */
    private void getGetIsSwitch(boolean isCity) {
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("cityName", tvCity.getText().toString());
        subscription = ApiManager.getInstence().getDailyService(CollectionListActivity.this).isAnyShop_Distribution(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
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
                    public void onNext(IsAnyShopDistribution isAnyShopDistribution) {
                        if ("0000".equals(isAnyShopDistribution.getCode())) {//成功
                            if (isAnyShopDistribution.getData().isShopisAny() && isAnyShopDistribution.getData().isDistributionisAny()) {//商店配送都有
                                switchGetAddress.setChecked(false);
                                isSwitchGetAddress = false;

                                switchGetAddress.setVisibility(View.VISIBLE);
                                ivGetAddress.setImageResource(R.drawable.image_qs_false);
                                ll1.setVisibility(View.VISIBLE);
                                ivGetAddress.setClickable(true);
                                ivGetAddress.setEnabled(true);
                                // isCity true means the city itself changed, so the default pickup
                                // address is fetched again. Otherwise only the switch and icon are
                                // reset.
                                if (isCity) {
                                    getDefaultAddress(false, tvGetAddress, tvGetAddress);
                                }
                            } else if (isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()) {//全城配送有，商店无
                                switchGetAddress.setChecked(true);
                                switchGetAddress.setVisibility(View.GONE);
                                isSwitchGetAddress = true;

                                ll1.setVisibility(View.VISIBLE);
                                ivGetAddress.setImageResource(R.drawable.image_qs_true);
                                if (isCity) {
                                    getDefaultAddress(true, tvGetAddress, tvGetAddress);
                                }
                            } else if (!isAnyShopDistribution.getData().isDistributionisAny() && isAnyShopDistribution.getData().isShopisAny()) {//全城配送无，商店有
                                switchGetAddress.setChecked(false);
                                switchGetAddress.setChecked(false);
                                isSwitchGetAddress = false;

                                ivGetAddress.setImageResource(R.drawable.image_qs_false);
                                if (isCity) {
                                    getDefaultAddress(false, tvGetAddress, tvGetAddress);
                                }
                            } else if (!isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()) {//全城配送无，商店无
                                // The city has neither service, so the pickup address is blanked
                                // rather than left pointing at a location in the previous city.
                                ToastUtil.showToast("该城市暂无服务");
                                tvGetAddress.setText("");
                            }
                        } else {
                            ToastUtil.showToast(isAnyShopDistribution.getMessage());
                        }
                    }
                });
    }

    /**
     * Sets up both pickup and return from the pickup city in tvCity, then resets both flags. Store
     * mode is the default when stores exist, and delivery mode when only delivery exists. Both
     * address views are filled from one lookup when isCity is true.
     */
    private void getIsSwitch(boolean isCity) {
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("cityName", tvCity.getText().toString());
        subscription = ApiManager.getInstence().getDailyService(CollectionListActivity.this).isAnyShop_Distribution(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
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
                    public void onNext(IsAnyShopDistribution isAnyShopDistribution) {
                        if ("0000".equals(isAnyShopDistribution.getCode())) {//成功
                            if (isAnyShopDistribution.getData().isShopisAny() && isAnyShopDistribution.getData().isDistributionisAny()) {//商店配送都有
                                switchGetAddress.setChecked(false);
                                switchBackAddress.setChecked(false);
                                isSwitchGetAddress = false;
                                isSwitchBackAddress = false;

                                switchGetAddress.setVisibility(View.VISIBLE);
                                switchBackAddress.setVisibility(View.VISIBLE);
                                ivGetAddress.setImageResource(R.drawable.image_qs_false);
                                ivBackAddress.setImageResource(R.drawable.image_qs_false);
                                ivGetAddress.setClickable(true);
                                ivGetAddress.setEnabled(true);
                                ivBackAddress.setClickable(true);
                                ivBackAddress.setEnabled(true);
                                ll1.setVisibility(View.VISIBLE);
                                if (swSattus) {
                                    ll2.setVisibility(View.VISIBLE);
                                }
                                if (isCity) {
                                    getDefaultAddress(false, tvGetAddress, tvBackAddress);
                                }
                            } else if (isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()) {//全城配送有，商店无
                                switchGetAddress.setChecked(true);
                                switchBackAddress.setChecked(true);
                                switchGetAddress.setVisibility(View.GONE);
                                switchBackAddress.setVisibility(View.GONE);
                                isSwitchGetAddress = true;
                                isSwitchBackAddress = true;

                                ivGetAddress.setImageResource(R.drawable.image_qs_true);
                                ivBackAddress.setImageResource(R.drawable.image_qs_true);
                                ll1.setVisibility(View.VISIBLE);
                                if (swSattus) {
                                    ll2.setVisibility(View.VISIBLE);
                                }
                                if (isCity) {
                                    getDefaultAddress(true, tvGetAddress, tvBackAddress);
                                }
                            } else if (!isAnyShopDistribution.getData().isDistributionisAny() && isAnyShopDistribution.getData().isShopisAny()) {//全城配送无，商店有
                                switchGetAddress.setChecked(false);
                                switchBackAddress.setChecked(false);
                                switchGetAddress.setChecked(false);
                                switchBackAddress.setChecked(false);
                                isSwitchGetAddress = false;
                                isSwitchBackAddress = false;

                                ivGetAddress.setImageResource(R.drawable.image_qs_false);
                                ivBackAddress.setImageResource(R.drawable.image_qs_false);
                                if (isCity) {
                                    getDefaultAddress(false, tvGetAddress, tvBackAddress);
                                }
                            } else if (!isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()) {//全城配送无，商店无
                                ToastUtil.showToast("该城市暂无服务");
                                tvGetAddress.setText("");
                                tvBackAddress.setText("");
                            }
                        } else {
                            ToastUtil.showToast(isAnyShopDistribution.getMessage());
                        }
                    }
                });
    }

    /**
     * Sets up the return side only. The city comes from backCircleCity when it is non-empty, and
     * from tvBackCity otherwise. The return flag is reset to its default mode.
     */
    private void getReturnCityIsSwitch(boolean isCity) {
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> requestMap = new HashMap<>();
        if (backCircleCity != null && !backCircleCity.equals("")) {
            requestMap.put("cityName", backCircleCity);
        } else {
            requestMap.put("cityName", tvBackCity.getText().toString());
        }
        subscription = ApiManager.getInstence().getDailyService(CollectionListActivity.this).isAnyShop_Distribution(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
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
                    public void onNext(IsAnyShopDistribution isAnyShopDistribution) {
                        if ("0000".equals(isAnyShopDistribution.getCode())) {//成功
                            if (isAnyShopDistribution.getData().isShopisAny() && isAnyShopDistribution.getData().isDistributionisAny()) {//商店配送都有
                                switchBackAddress.setChecked(false);
                                isSwitchBackAddress = false;

                                switchBackAddress.setVisibility(View.VISIBLE);
                                ivBackAddress.setImageResource(R.drawable.image_qs_false);
                                // The return row ll2 is only ever made visible, and only while
                                // swSattus is true. Nothing in these lookups hides it again.
                                if (swSattus) {
                                    ll2.setVisibility(View.VISIBLE);
                                }
                                ivBackAddress.setClickable(true);
                                ivBackAddress.setEnabled(true);
                                if (isCity) {
                                    getDefaultReturnAddress(false, tvBackAddress, tvBackAddress);
                                }
                            } else if (isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()) {//全城配送有，商店无
                                switchBackAddress.setChecked(true);
                                switchBackAddress.setVisibility(View.GONE);
                                isSwitchBackAddress = true;

                                ivBackAddress.setImageResource(R.drawable.image_qs_true);
                                if (swSattus) {
                                    ll2.setVisibility(View.VISIBLE);
                                }
                                if (isCity) {
                                    getDefaultReturnAddress(true, tvBackAddress, tvBackAddress);
                                }
                            } else if (!isAnyShopDistribution.getData().isDistributionisAny() && isAnyShopDistribution.getData().isShopisAny()) {//全城配送无，商店有
                                switchBackAddress.setChecked(false);
                                switchBackAddress.setChecked(false);
                                isSwitchBackAddress = false;
                                ivBackAddress.setImageResource(R.drawable.image_qs_false);

                                if (isCity) {
                                    getDefaultReturnAddress(false, tvBackAddress, tvBackAddress);
                                }
                            } else if (!isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()) {//全城配送无，商店无
                                ToastUtil.showToast("该城市暂无服务");
                                tvBackAddress.setText("");
                            }
                        } else {
                            ToastUtil.showToast(isAnyShopDistribution.getMessage());
                        }
                    }
                });
    }

    /**
     * orderDelivery true means delivery mode: both views show the choose-address prompt and the
     * stored return point is cleared. False means store mode: the first nearby store becomes the
     * default return location.
     */
    private void getDefaultReturnAddress(Boolean orderDelivery, TextView text1, TextView text2) {
        if (orderDelivery) {
            text1.setText("请选择地址");
            text2.setText("请选择地址");
            // The id is cleared only when delivery is on and text2 is the return view. The
            // delivery branches of getReturnCityIsSwitch set isSwitchBackAddress to true before
            // calling, so the id is cleared on that path.
            if (isSwitchBackAddress && text2.getId() == R.id.tv_back_address) {
                rcarryplaceId = "";
            }
            if (text2.getId() == R.id.tv_back_address) {
                g_end_latitude = 0;
                g_end_longitude = 0;
            }
        } else {
            Map<String, String> searchNumMap = new HashMap<>();
            // Values are strings because the map is String to String. The first page of 10 stores
            // is requested with an empty name filter, so only city and position narrow it. For
            // example, 1 + "" gives "1".
            searchNumMap.put("pageIndex", 1 + "");
            searchNumMap.put("pageSize", 10 + "");
            searchNumMap.put("name", "");
            // The city always comes from the tvBackCity text here, even when getReturnCityIsSwitch
            // queried with backCircleCity.
            searchNumMap.put("cityName", tvBackCity.getText().toString());
            // Coordinates are sent as decimal text. For example, a latitude of 43.65 is sent as
            // "43.65", and an unset field is sent as "0.0".
            searchNumMap.put("longitude", longitude + "");
            searchNumMap.put("latitude", latitude + "");
            subscription = ApiManager.getInstence().getDailyService(CollectionListActivity.this).searchShopList(searchNumMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SearchStoreList>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures here are logged only. The user sees no toast, and the
                            // address views keep their old text.
                            if (e instanceof HttpException) {
                                ResponseBody responseBody = ((HttpException) e).response().errorBody();
                                try {
                                    Log.e("debug00", responseBody.string());
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onNext(SearchStoreList searchStoreList) {
                            if ("0000".equals(searchStoreList.getCode())) {
                                // An empty result list changes nothing. The previous address,
                                // coordinates and id stay as they were.
                                if (searchStoreList.getData().size() > 0) {
                                    text1.setText(searchStoreList.getData().get(0).getShopAdress());
                                    text2.setText(searchStoreList.getData().get(0).getShopAdress());
                                    // Passes the first store's start and end business values, the
                                    // combined Ck and Rk servicing values, the tag "back" and the
                                    // Rk value alone.
                                    saveOrTake2(searchStoreList.getData().get(0).getStartBusiness(),
                                            searchStoreList.getData().get(0).getEndBusiness(),
                                            searchStoreList.getData().get(0).getCkServicing() + searchStoreList.getData().get(0).getRkServicing(),
                                            "back",
                                            searchStoreList.getData().get(0).getRkServicing());
                                    // Only the return address view owns g_end_latitude,
                                    // g_end_longitude and rcarryplaceId. Any other TextView passed
                                    // in gets the address text only.
                                    if (text2.getId() == R.id.tv_back_address) {
                                        g_end_latitude = searchStoreList.getData().get(0).getLatitude();
                                        g_end_longitude = searchStoreList.getData().get(0).getLongitude();
                                        rcarryplaceId = searchStoreList.getData().get(0).getShopId();
                                    }
                                }
                            } else {
                                ToastUtil.showToast(searchStoreList.getMessage());
                            }
                        }
                    });
        }
    }
}
