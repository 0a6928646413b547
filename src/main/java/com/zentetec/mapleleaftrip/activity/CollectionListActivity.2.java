package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.SearchStoreList;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AppUtils;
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
 * 取还车页面
 */
@SensorsDataIgnoreTrackAppViewScreen
public class CollectionListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_get_address)
    ImageView ivGetAddress;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.iv_back_address)
    ImageView ivBackAddress;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    String startPickerTime, endPickerTime;
    double latitude, longitude;
    @BindView(R.id.tv_get_car_city)
    TextView tvGetCarCity;
    @BindView(R.id.tv_back_car_city)
    TextView tvBackCarCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_back_city)
    TextView tvBackCity;

    private double start_latitude, start_longitude, end_latitude, end_longitude;
    private int ckservicing, rkservicing, g_rkservicing, g_ckservicing;
    /**
     * The g_ fields keep the values received from the intent, alongside the working copies above.
     */
    private double g_start_latitude, g_start_longitude, g_end_latitude, g_end_longitude;
    private String g_fStartTime, g_fEndTime;
    private Subscription subscription;

    private String getCircleStrategyId = "";
    private String backCircleStrategyId = "";


    boolean isSwitchGetAddress = false;
    boolean isSwitchBackAddress = false;

    boolean g_isSwitchGetAddress = false;
    boolean g_isSwitchBackAddress = false;
    /**
     * These defaults apply only until setTime replaces them with the hours and minutes from
     * initTime.
     */
    private String minStart = "09:30";
    private String maxStart = "19:15";
    private String minEnd = "07:15";
    private String maxEnd = "22:00";

    private int startGroup = 1;
    private int endGroup = 2;
    private int startChild = 19;
    private int endChild = 22;
    private boolean isStop = false;


    private String getCircleId = "";
    private String backCircleId = "";
    private String getCircleCity = "";
    private String backCircleCity = "";

    private int beginHour = 0;
    private int beginMin = 0;
    private int endHour = 0;
    private int endMin = 0;
    private int tbeginHour = 0;
    private int tbeginMin = 0;
    private int tendHour = 0;
    private int tendMin = 0;
    private int returnServiceTime = 0;
    private int fetchServiceTime = 0;
    boolean getType = false;
    boolean backType = false;

    private boolean swSattus = false; //站点取还车开关状态

    private String pcarryplaceId = "";
    private String rcarryplaceId = "";

    public void setTime(View v) {
        // Hours below 10 get a leading zero. For example, hour 9 and minute 30 give "09:30".
        if (beginHour < 10) {
            minStart = "0" + beginHour + ":" + beginMin;
        } else {
            minStart = beginHour + ":" + beginMin;
        }

        if (endHour < 10) {
            maxStart = "0" + endHour + ":" + endMin;
        } else {
            maxStart = endHour + ":" + endMin;
        }

        if (tbeginHour < 10) {
            minEnd = "0" + tbeginHour + ":" + tbeginMin;
        } else {
            minEnd = tbeginHour + ":" + tbeginMin;
        }
        if (tendHour < 10) {
            maxEnd = "0" + tendHour + ":" + tendMin;
        } else {
            maxEnd = tendHour + ":" + tendMin;
        }
        // The bounds must be rebuilt before the picker is created, because the picker reads
        // minStart through maxEnd.
        updateDate();
        createCustomDatePicker(v);
    }

    public void getSwtich() {

        // With station pickup/return on, only the pickup switch toggles. The return switch and its
        // view keep their state.
        if (swSattus) {
            isSwitchGetAddress = !isSwitchGetAddress;
            if (isSwitchGetAddress) {
                getCircleCity = "";
                getCircleId = "";
                getCircleStrategyId = "";
                AppUtils.setData(this, "HOME_PAGE_000011", tvGetCarCity, "上门送车地点", "#999999");
            } else {
                // Switching back from door service puts the previously chosen circle city into the
                // city view before the circle fields are cleared below.
                if (null != getCircleCity) {
                    if (!getCircleCity.equals("")) {
                        tvCity.setText(getCircleCity);
                    }
                }
                getCircleCity = "";
                getCircleId = "";
                getCircleStrategyId = "";
                AppUtils.setData(this, "HOME_PAGE_000007", tvGetCarCity, "取车点", "#999999");
            }

        } else {
            isSwitchGetAddress = !isSwitchGetAddress;
            // With station pickup/return off, both switches move together, so pickup and return
            // always share one mode here.
            isSwitchBackAddress = isSwitchGetAddress;
            if (isSwitchGetAddress) {
                getCircleCity = "";
                getCircleId = "";
                getCircleStrategyId = "";
                backCircleCity = "";
                backCircleId = "";
                backCircleStrategyId = "";
                AppUtils.setData(this, "HOME_PAGE_000013", tvGetCarCity, "取送车上门地点", "#999999");

            } else {
                if (null != getCircleCity) {
                    if (!getCircleCity.equals("")) {
                        tvCity.setText(getCircleCity);
                    }
                }
                if (null != backCircleCity) {
                    if (!backCircleCity.equals("")) {
                        tvBackCity.setText(backCircleCity);
                    }
                }
                getCircleCity = "";
                getCircleId = "";
                getCircleStrategyId = "";
                backCircleCity = "";
                backCircleId = "";
                backCircleStrategyId = "";

                AppUtils.setData(this, "HOME_PAGE_000001", tvGetCarCity, "取送车地点", "#999999");
            }

            if (isSwitchBackAddress) {
                AppUtils.setData(this, "HOME_PAGE_000012", tvBackCarCity, "上门取车地点", "#999999");
                ivBackAddress.setImageResource(R.drawable.image_qs_true);
            } else {
                AppUtils.setData(this, "HOME_PAGE_000008", tvBackCarCity, "还车点", "#999999");
                ivBackAddress.setImageResource(R.drawable.image_qs_false);
            }
            tvBackAddress.setText("");
        }

        if (isSwitchGetAddress) {
            ivGetAddress.setImageResource(R.drawable.image_qs_true);
        } else {
            ivGetAddress.setImageResource(R.drawable.image_qs_false);
        }

        tvGetAddress.setText("");

        if (swSattus) {
            // When station pickup/return is on, the pickup view is passed as both targets, so the
            // default shop fills only the pickup address and coordinates. The return side is left
            // untouched.
            getDefaultAddress(isSwitchGetAddress, tvGetAddress, tvGetAddress);
        } else {
            getDefaultAddress(isSwitchGetAddress, tvGetAddress, tvBackAddress);
        }
        yDMoneyStatus();
    }

    public void getCar() {
        // In shop mode, getType is false. In door mode, it is true. Both modes open the same
        // search screen with request code 100.
        if (!isSwitchGetAddress) {
            getType = false;
            Intent mapIntent = new Intent(this, DistributionSearchActivity.class);
            mapIntent.putExtra("type", "get");
            mapIntent.putExtra("isCircle", isSwitchGetAddress);
            mapIntent.putExtra("cId", pcarryplaceId);
            mapIntent.putExtra("class", "CarListActivity");
            mapIntent.putExtra("locationCity", getIntent().getStringExtra("location_city"));
            mapIntent.putExtra("city", tvCity.getText().toString());
            // Coordinates are sent as strings. A missing extra becomes "0.0".
            mapIntent.putExtra("latitude", getIntent().getDoubleExtra("latitude", 0) + "");
            mapIntent.putExtra("longitude", getIntent().getDoubleExtra("longitude", 0) + "");
            mapIntent.putExtra("address", tvGetAddress.getText().toString());
            mapIntent.putExtra("getCity", tvCity.getText().toString());
            mapIntent.putExtra("swSattus", swSattus);
            mapIntent.putExtra("getDate", g_fStartTime);
            mapIntent.putExtra("backDate", g_fEndTime);
            startActivityForResult(mapIntent, 100);
        } else {
            getType = true;
            Intent getCirclelan = new Intent(this, DistributionSearchActivity.class);
            getCirclelan.putExtra("locationCity", getIntent().getStringExtra("location_city"));
            getCirclelan.putExtra("type", "get");
            getCirclelan.putExtra("isCircle", isSwitchGetAddress);
            getCirclelan.putExtra("cId", pcarryplaceId);
            getCirclelan.putExtra("getDate", g_fStartTime);
            getCirclelan.putExtra("backDate", g_fEndTime);
            getCirclelan.putExtra("class", "CarListActivity");
            getCirclelan.putExtra("city", tvCity.getText().toString());
            getCirclelan.putExtra("latitude", getIntent().getDoubleExtra("latitude", 0) + "");
            getCirclelan.putExtra("longitude", getIntent().getDoubleExtra("longitude", 0) + "");
            getCirclelan.putExtra("address", tvGetAddress.getText().toString());
            getCirclelan.putExtra("getCity", tvCity.getText().toString());
            getCirclelan.putExtra("swSattus", swSattus);
            startActivityForResult(getCirclelan, 100);
        }

    }

    public void backCar() {

        // This mirrors getCar for the return side, with request code 101 and the return city view.
        if (!isSwitchBackAddress) {
            backType = false;
            Intent mapIntent1 = new Intent(this, DistributionSearchActivity.class);
            mapIntent1.putExtra("type", "back");
            mapIntent1.putExtra("isCircle", isSwitchBackAddress);
            mapIntent1.putExtra("cId", rcarryplaceId);
            mapIntent1.putExtra("class", "CarListActivity");
            mapIntent1.putExtra("locationCity", getIntent().getStringExtra("location_city"));
            mapIntent1.putExtra("city", tvBackCity.getText().toString());
            mapIntent1.putExtra("latitude", getIntent().getDoubleExtra("latitude", 0) + "");
            mapIntent1.putExtra("longitude", getIntent().getDoubleExtra("longitude", 0) + "");
            mapIntent1.putExtra("address", tvGetAddress.getText().toString());
            mapIntent1.putExtra("getCity", tvCity.getText().toString());
            mapIntent1.putExtra("swSattus", swSattus);
            mapIntent1.putExtra("getDate", g_fStartTime);
            mapIntent1.putExtra("backDate", g_fEndTime);
            startActivityForResult(mapIntent1, 101);

        } else {
            backType = true;
            Intent intent = new Intent(this, DistributionSearchActivity.class);
            intent.putExtra("type", "back");
            intent.putExtra("isCircle", isSwitchBackAddress);
            intent.putExtra("cId", rcarryplaceId);
            intent.putExtra("class", "CarListActivity");
            intent.putExtra("getDate", g_fStartTime);
            intent.putExtra("backDate", g_fEndTime);
            intent.putExtra("locationCity", getIntent().getStringExtra("location_city"));
            intent.putExtra("city", tvBackCity.getText().toString());
            intent.putExtra("latitude", getIntent().getDoubleExtra("latitude", 0) + "");
            intent.putExtra("longitude", getIntent().getDoubleExtra("longitude", 0) + "");
            intent.putExtra("address", tvGetAddress.getText().toString());
            intent.putExtra("getCity", tvCity.getText().toString());
            intent.putExtra("swSattus", swSattus);
            startActivityForResult(intent, 101);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // isStop is true only between onStop and the next onStart.
        isStop = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStop = true;
    }

    private void finishReturn() {
        finish();
    }

    private void getDefaultAddress(Boolean isSwitchGetAddress, TextView tvGetOrBackAddress, TextView tvBackAddress) {
        if (isSwitchGetAddress == true) {
            tvGetOrBackAddress.setText("请选择地址");
            tvBackAddress.setText("请选择地址");
            // The coordinates reset only for the view that matches its id. A view passed in the
            // other slot does not touch the other side's coordinates.
            if (tvGetOrBackAddress.getId() == R.id.tv_get_address) {
                g_start_latitude = 0;
                g_start_longitude = 0;
            }
            if (tvBackAddress.getId() == R.id.tv_back_address) {
                g_end_latitude = 0;
                g_end_longitude = 0;
            }
            // Only clear a place id when that side is actually in door mode. A side still in shop
            // mode keeps its chosen shop.
            if (this.isSwitchGetAddress && tvGetOrBackAddress.getId() == R.id.tv_get_address) {
                pcarryplaceId = "";
            }
            if (this.isSwitchBackAddress && tvBackAddress.getId() == R.id.tv_back_address) {
                rcarryplaceId = "";
            }

        } else {
            Map<String, String> maps = new HashMap<>();
            // Only the first page of ten shops is requested. Only the first entry is used below.
            maps.put("pageIndex", "1");
            maps.put("pageSize", "10");
            maps.put("name", "");
            maps.put("cityName", tvCity.getText().toString());
            maps.put("longitude", longitude + "");
            maps.put("latitude", latitude + "");
            // Each call overwrites the stored subscription, so only the latest request stays
            // referenced.
            subscription = ApiManager.getInstence().getDailyService(this).searchShopList(maps)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SearchStoreList>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only HTTP errors are logged, with their response body. Other
                            // failures are dropped with no message to the user.
                            if (e instanceof HttpException) {
                                ResponseBody body = ((HttpException) e).response().errorBody();

                                try {
                                    Log.e("debug00", body.string());
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onNext(SearchStoreList searchStoreList) {
                            // "0000" is treated as success. Any other code shows the server
                            // message, and the addresses keep the prompt text.
                            if ("0000".equals(searchStoreList.getCode())) {
                                // An empty list leaves the addresses, coordinates and place ids
                                // unchanged.
                                if (searchStoreList.getData().size() > 0) {
                                    tvGetOrBackAddress.setText(searchStoreList.getData().get(0).getShopAdress());
                                    tvBackAddress.setText(searchStoreList.getData().get(0).getShopAdress());

                                    // The third argument is the sum of both servicing values. For
                                    // example, 30 and 15 give 45.
                                    saveOrTake2(searchStoreList.getData().get(0).getStartBusiness(), searchStoreList.getData().get(0).getEndBusiness(), searchStoreList.getData().get(0).getCkServicing() + searchStoreList.getData().get(0).getRkServicing(), "get", searchStoreList.getData().get(0).getCkServicing());
                                    Log.e("00--", "" + searchStoreList.getData().get(0).getCkServicing() + searchStoreList.getData().get(0).getRkServicing());
                                    // Pickup coordinates and shop id are taken only when the
                                    // pickup view was passed. With swSattus on, that is the only
                                    // side updated.
                                    if (tvGetOrBackAddress.getId() == R.id.tv_get_address) {
                                        g_start_latitude = searchStoreList.getData().get(0).getLatitude();
                                        g_start_longitude = searchStoreList.getData().get(0).getLongitude();
                                        pcarryplaceId = searchStoreList.getData().get(0).getShopId();
                                    }
                                    if (tvBackAddress.getId() == R.id.tv_back_address) {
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

    private void initTime() {
        // A missing extra yields 0, not the field initialisers. For example, startGroup becomes 0
        // rather than 1 when it is absent.
        beginHour = getIntent().getIntExtra("beginHour", 0);
        beginMin = getIntent().getIntExtra("beginMin", 0);
        endHour = getIntent().getIntExtra("endHour", 0);
        endMin = getIntent().getIntExtra("endMin", 0);
        tbeginHour = getIntent().getIntExtra("tbeginHour", 0);
        tbeginMin = getIntent().getIntExtra("tbeginMin", 0);
        tendHour = getIntent().getIntExtra("tendHour", 0);
        tendMin = getIntent().getIntExtra("tendMin", 0);
        fetchServiceTime = getIntent().getIntExtra("fetchServiceTime", 0);
        returnServiceTime = getIntent().getIntExtra("returnServiceTime", 0);
        ckservicing = getIntent().getIntExtra("ckservicing", 0);
        rkservicing = getIntent().getIntExtra("rkservicing", 0);

        // The same keys are read twice, so the g_ copies start equal to the working values.
        g_ckservicing = getIntent().getIntExtra("ckservicing", 0);
        g_rkservicing = getIntent().getIntExtra("rkservicing", 0);

        isSwitchGetAddress = getIntent().getBooleanExtra("isSwitchGetAddress", false);
        isSwitchBackAddress = getIntent().getBooleanExtra("isSwitchBackAddress", false);

        g_isSwitchGetAddress = getIntent().getBooleanExtra("isSwitchGetAddress", false);
        g_isSwitchBackAddress = getIntent().getBooleanExtra("isSwitchBackAddress", false);

        startGroup = getIntent().getIntExtra("startGroup", 0);
        endGroup = getIntent().getIntExtra("endGroup", 0);

        startChild = getIntent().getIntExtra("startChild", 0);
        endChild = getIntent().getIntExtra("endChild", 0);

        // These are null when the caller did not supply them.
        startPickerTime = getIntent().getStringExtra("startPickerTime");
        endPickerTime = getIntent().getStringExtra("endPickerTime");

        start_latitude = getIntent().getDoubleExtra("start_latitude", 0);
        start_longitude = getIntent().getDoubleExtra("start_longitude", 0);
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        g_start_latitude = getIntent().getDoubleExtra("start_latitude", 0);
        g_start_longitude = getIntent().getDoubleExtra("start_longitude", 0);

        end_latitude = getIntent().getDoubleExtra("end_latitude", 0);
        end_longitude = getIntent().getDoubleExtra("end_longitude", 0);
        g_end_latitude = getIntent().getDoubleExtra("end_latitude", 0);
        g_end_longitude = getIntent().getDoubleExtra("end_longitude", 0);
    }
}
