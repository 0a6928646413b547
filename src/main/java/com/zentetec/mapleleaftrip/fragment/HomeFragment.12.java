package com.zentetec.mapleleaftrip.fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.HomeAddressBean;
import com.zentetec.mapleleaftrip.model.ProductLineBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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

/**
 * Home tab. It resolves the user's city with a one-shot Baidu location fix, loads that city's
 * product lines and opens the detail page for the first line. It also keeps the pickup and return
 * time windows in homeAddressBean.
 */
public class HomeFragment extends Fragment {

    @BindView(R.id.view_select_layout)
    View view_select_layout;
    @BindView(R.id.ll_select_layout)
    LinearLayout rlSelectLayout;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv_back_city_g)
    TextView tvBackCityG;
    @BindView(R.id.tv_city_g)
    TextView tvCityG;
    @BindView(R.id.llview)
    LinearLayout llView;
    private Subscription subscription;
    private LocationClient locationClient;

    int width_all;

    /**
     * Runs once per started fix. With a scan span of 0 there is only one fix, and the client is
     * stopped after it is handled.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // The city is worked out only on the first callback. Later callbacks reuse the stored
            // city and just reload the product lines.
            if (isFirst) {
                // When the SDK returns no city, the stored value is kept, and the fallback below
                // applies if that value is empty or null.
                if (bdLocation.getCity() != null) {
                    // Drops the "市" suffix so the name matches the form sent to the server as
                    // cityName.
                    city = bdLocation.getCity().replace("市", "");
                }
                if ("".equals(city) || city == null) {
                    city = "北京";
                } else {
                    // This prefecture is compared against the raw SDK name, not the stripped one,
                    // and is sent as its seat city instead.
                    if ("伊犁哈萨克自治州".equals(bdLocation.getCity())) {
                        city = "伊宁";
                    }
                }
                isFirst = false;
            }
            getProductLine(city);
            locationClient.stop();
        }
    }

    /**
     * Holds both the pickup (fetch) and return window, so every write below must pick the right
     * side.
     */
    HomeAddressBean homeAddressBean = new HomeAddressBean();
    /**
     * Mirrors the data of the last successful product line response. It is cleared on request
     * errors.
     */
    List<ProductLineBean.DataBean> dataBeanList = new ArrayList<>();
    String cpCity;

    /**
     * Copies a store's business hours from the picker result into the pickup side, the return side
     * or both. startBusiness and endBusiness must be "H:mm" style strings, for example "08:30"
     * gives hour 8 and minute 30. A missing extra, a missing colon or a non-numeric part throws.
     */
    private void saveOrTakeG(Intent data, boolean isGet) {
        String startStr = data.getStringExtra("startBusiness");
        String endStr = data.getStringExtra("endBusiness");
        String[] startTime = startStr.split(":");
        String[] endTime = endStr.split(":");
        // An explicit pick touches only the side named by the "type" extra.
        if (isGet) {
            if (data.getStringExtra("type").equals("get")) {
                homeAddressBean.setFetchServiceTime(data.getIntExtra("serviceTime", 0));
                homeAddressBean.setBeginHour(Integer.parseInt(startTime[0]));
                homeAddressBean.setBeginMin(Integer.parseInt(startTime[1]));
                homeAddressBean.setEndHour(Integer.parseInt(endTime[0]));
                homeAddressBean.setEndMin(Integer.parseInt(endTime[1]));
                homeAddressBean.setCkservicing(data.getIntExtra("ckservicing", 0));
            } else {
                homeAddressBean.setReturnServiceTime(data.getIntExtra("serviceTime", 0));
                homeAddressBean.setTbeginHour(Integer.parseInt(startTime[0]));
                homeAddressBean.setTbeginMin(Integer.parseInt(startTime[1]));
                homeAddressBean.setTendHour(Integer.parseInt(endTime[0]));
                homeAddressBean.setTendMin(Integer.parseInt(endTime[1]));
                homeAddressBean.setRkservicing(data.getIntExtra("rkservicing", 0));
            }
        } else {

            // When pickup and return are in the same city, a pickup change is copied to the return
            // side only if both address switches agree, either both on or both off. A return
            // change never touches the pickup side.
            if (tvCityG.getText().toString().equals(tvBackCityG.getText().toString())) {
                if (data.getStringExtra("type").equals("get")) {
                    homeAddressBean.setFetchServiceTime(data.getIntExtra("serviceTime", 0));
                    homeAddressBean.setBeginHour(Integer.parseInt(startTime[0]));
                    homeAddressBean.setBeginMin(Integer.parseInt(startTime[1]));
                    homeAddressBean.setEndHour(Integer.parseInt(endTime[0]));
                    homeAddressBean.setEndMin(Integer.parseInt(endTime[1]));
                    homeAddressBean.setCkservicing(data.getIntExtra("ckservicing", 0));
                    if (homeAddressBean.isSwitchGetAddress() && homeAddressBean.isSwitchBackAddress() && tvCityG.getText().toString().equals(tvBackCityG.getText().toString())) {
                        homeAddressBean.setReturnServiceTime(data.getIntExtra("serviceTime", 0));
                        homeAddressBean.setTbeginHour(Integer.parseInt(startTime[0]));
                        homeAddressBean.setTbeginMin(Integer.parseInt(startTime[1]));
                        homeAddressBean.setTendHour(Integer.parseInt(endTime[0]));
                        homeAddressBean.setTendMin(Integer.parseInt(endTime[1]));
                        homeAddressBean.setRkservicing(data.getIntExtra("rkservicing", 0));
                    } else if (!homeAddressBean.isSwitchGetAddress() && !homeAddressBean.isSwitchBackAddress() && tvCityG.getText().toString().equals(tvBackCityG.getText().toString())) {
                        homeAddressBean.setReturnServiceTime(data.getIntExtra("serviceTime", 0));
                        homeAddressBean.setTbeginHour(Integer.parseInt(startTime[0]));
                        homeAddressBean.setTbeginMin(Integer.parseInt(startTime[1]));
                        homeAddressBean.setTendHour(Integer.parseInt(endTime[0]));
                        homeAddressBean.setTendMin(Integer.parseInt(endTime[1]));
                        homeAddressBean.setRkservicing(data.getIntExtra("rkservicing", 0));
                    }
                } else {
                    homeAddressBean.setReturnServiceTime(data.getIntExtra("serviceTime", 0));
                    homeAddressBean.setTbeginHour(Integer.parseInt(startTime[0]));
                    homeAddressBean.setTbeginMin(Integer.parseInt(startTime[1]));
                    homeAddressBean.setTendHour(Integer.parseInt(endTime[0]));
                    homeAddressBean.setTendMin(Integer.parseInt(endTime[1]));
                    homeAddressBean.setRkservicing(data.getIntExtra("rkservicing", 0));
                }
            } else {
                // When the cities differ, both sides take the same hours and service time. The
                // return side also takes its own rkservicing extra.
                homeAddressBean.setFetchServiceTime(data.getIntExtra("serviceTime", 0));
                homeAddressBean.setBeginHour(Integer.parseInt(startTime[0]));
                homeAddressBean.setBeginMin(Integer.parseInt(startTime[1]));
                homeAddressBean.setEndHour(Integer.parseInt(endTime[0]));
                homeAddressBean.setEndMin(Integer.parseInt(endTime[1]));
                homeAddressBean.setCkservicing(data.getIntExtra("ckservicing", 0));
                homeAddressBean.setReturnServiceTime(data.getIntExtra("serviceTime", 0));
                homeAddressBean.setTbeginHour(Integer.parseInt(startTime[0]));
                homeAddressBean.setTbeginMin(Integer.parseInt(startTime[1]));
                homeAddressBean.setTendHour(Integer.parseInt(endTime[0]));
                homeAddressBean.setTendMin(Integer.parseInt(endTime[1]));
                homeAddressBean.setRkservicing(data.getIntExtra("rkservicing", 0));
            }
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The earliest allowed pickup is now plus the fetch service time in hours. For example, 2
        // hours adds 7,200,000 ms. A chosen time later than that is kept, and an earlier one is
        // moved forward.
        long tmp = System.currentTimeMillis() + homeAddressBean.getFetchServiceTime() * 60 * 60 * 1000;
        Calendar calendar = Calendar.getInstance();
        long selectTime = DateFormatUtils.str2Long(homeAddressBean.getGet_time(), true);
        tmp = selectTime >= tmp ? selectTime : tmp;
        calendar.setTime(new Date(tmp));
        homeAddressBean.setGet_time(sdf.format(new Date(tmp)));
        // Rebuilds the picker from the bean after get_time has been adjusted, so the adjustment
        // must come first.
        initTimerPickerG(homeAddressBean.getDay(), homeAddressBean
                .getBeginHour(), homeAddressBean.getBeginMin(), homeAddressBean.getEndHour(), homeAddressBean.getEndMin(),
                homeAddressBean.getFetchServiceTime(), homeAddressBean.getTbeginHour(), homeAddressBean.getTbeginMin(), homeAddressBean.getTendHour(), homeAddressBean.getTendMin());
    }


    /**
     * Slides the selection panel up and hides it.
     */
    @OnClick({R.id.rl_close})
    public void close(View view) {
        // Blocks repeat taps while the 200 ms animation runs. onAnimationEnd turns clicking back
        // on.
        rlClose.setClickable(false);
        // Moves the panel up by 60% of its own height. No fill-after is set, so the hiding in
        // onAnimationEnd is what keeps it off screen.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -0.6f);
        animation.setDuration(200);
        rlSelectLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rlClose.setClickable(true);
                // The dimmed backdrop is hidden together with the panel so that no empty overlay
                // stays behind.
                rlSelectLayout.setVisibility(View.GONE);
                view_select_layout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Configures and starts a single location request. The result arrives in MyLocationListener,
     * which then loads the product lines.
     */
    private void initLocationOption() {
        // Privacy consent is set before the client is constructed because the SDK checks it in the
        // constructor.
        LocationClient.setAgreePrivacy(true);
        try {
            // The constructor can throw. The exception is only printed here.
            locationClient = new LocationClient(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationClientOption option = new LocationClientOption();

        MyLocationListener myLocationListener = new MyLocationListener();
        //注册监听函数
        locationClient.registerLocationListener(myLocationListener);
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("bd09ll");
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(0);
        //可选，是否需要地址信息，默认为不需要，即参数为false
        //如果开发者需要获得当前点的地址信息，此处必须为true
        option.setIsNeedAddress(true);
        //可选，是否需要地址描述信息，默认为不需要，即参数为false
        option.setIsNeedLocationDescribe(true);
        //可选，是否需要设备方向结果，默认不需要
        option.setNeedDeviceDirect(false);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setLocationNotify(false);
        //可选，设置是否在stop的时候杀死定位进程，true为不杀死
        option.setIgnoreKillProcess(true);
        //可选，默认false，设置是否开启卫星定位
        option.setOpenGps(true);
        //可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationDescribe(true);
        //可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIsNeedLocationPoiList(true);
        //可选，设置是否收集Crash信息，默认收集，即参数为false
        option.SetIgnoreCacheException(false);
        option.setIsNeedAltitude(false);
        locationClient.setLocOption(option);
        // 开始定位
        locationClient.start();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The width is 0 until the first layout pass. The posted runnable reads it again after
        // layout, so code that reads width_all before then still sees 0.
        width_all = llView.getWidth();
        if (width_all == 0) {
            llView.post(new Runnable() {
                @Override
                public void run() {
                    width_all = llView.getWidth();
                }
            });
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Requests the product lines for a city and switches the page to match. cpCity records the
     * city of the latest request. The body is JSON such as {"cityName":"北京"}.
     */
    private void getProductLine(String city) {
        cpCity = city;
        Map<String, String> map = new HashMap<>();
        map.put("cityName", city);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // The request runs on the io thread and the callbacks run on the main thread, so the views
        // can be touched directly.
        subscription = ApiManager.getInstence().
                getDailyServiceCore(getActivity()).productLine(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ProductLineBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the page drops to its empty state with no lines and the
                        // default page. Exceptions thrown here are ignored so the error handling
                        // below still runs.
                        try {
                            setBis(0, "", "", "", "");
                            dataBeanList.clear();
                            showDetailFragment(0, "");
                        } catch (Exception e1) {
                        }

                        // Only HTTP errors show a toast and log the error body. Other failures
                        // reset the page silently.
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
                    public void onNext(ProductLineBean productLineBean) {
                        // Any code other than 200 shows the default page with an empty id and
                        // leaves dataBeanList as it was.
                        if (productLineBean.getCode() == 200) {
                            dataBeanList.clear();
                            dataBeanList.addAll(productLineBean.getData());
                            // The number of lines decides whether the view1 separator is shown and
                            // the first argument of setBis. For 0 lines it is 0, for 1 line it is
                            // 1, for 2 lines it is 2, and for 3 or more it is 3.
                            if (productLineBean.getData().size() == 0) {
                                view1.setVisibility(View.GONE);
                                showDetailFragment(0, "");
                                setBis(0, "", "", "", "");
                            } else if (productLineBean.getData().size() == 1) {
                                view1.setVisibility(View.GONE);
                                //固定为第1个
                                if (productLineBean.getData().get(0).getOpenUrl() == null || productLineBean.getData().get(0).getOpenUrl().equals("") || productLineBean.getData().get(0).getOpenUrl().equals("HomeShortRentalFragment")) {
                                    showDetailFragment(0, productLineBean.getData().get(0).getNavigationId());
                                } else if (productLineBean.getData().get(0).getOpenUrl().equals("HomeLongRentalFragment")) {
                                    showDetailFragment(1, productLineBean.getData().get(0).getNavigationId());
                                } else if (productLineBean.getData().get(0).getOpenUrl().equals("HomeTestDriveFragment")) {
                                    showDetailFragment(2, productLineBean.getData().get(0).getNavigationId());
                                }
                                setBis(1, "", "", "", "");
                            } else if (productLineBean.getData().size() == 2) {
                                view1.setVisibility(View.VISIBLE);
                                //固定为第1个
                                if (productLineBean.getData().get(0).getOpenUrl() == null || productLineBean.getData().get(0).getOpenUrl().equals("") || productLineBean.getData().get(0).getOpenUrl().equals("HomeShortRentalFragment")) {
                                    showDetailFragment(0, productLineBean.getData().get(0).getNavigationId());
                                } else if (productLineBean.getData().get(0).getOpenUrl().equals("HomeLongRentalFragment")) {
                                    showDetailFragment(1, productLineBean.getData().get(0).getNavigationId());
                                } else if (productLineBean.getData().get(0).getOpenUrl().equals("HomeTestDriveFragment")) {
                                    showDetailFragment(2, productLineBean.getData().get(0).getNavigationId());
                                }
                                // Only the first two lines' icons are passed, as normal and
                                // selected URLs. setImage(1) then marks the first entry.
                                setBis(2, productLineBean.getData().get(0).getCandidateIconDisplayUrl(), productLineBean.getData().get(1).getCandidateIconDisplayUrl(),
                                        productLineBean.getData().get(0).getSelectedIconDisplayUrl(), productLineBean.getData().get(1).getSelectedIconDisplayUrl());
                                setImage(1);
                            } else if (productLineBean.getData().size() == 3) {
                                view1.setVisibility(View.VISIBLE);
                                //固定为第1个
                                if (productLineBean.getData().get(0).getOpenUrl() == null || productLineBean.getData().get(0).getOpenUrl().equals("") || productLineBean.getData().get(0).getOpenUrl().equals("HomeShortRentalFragment")) {
                                    showDetailFragment(0, productLineBean.getData().get(0).getNavigationId());
                                } else if (productLineBean.getData().get(0).getOpenUrl().equals("HomeLongRentalFragment")) {
                                    showDetailFragment(1, productLineBean.getData().get(0).getNavigationId());
                                } else if (productLineBean.getData().get(0).getOpenUrl().equals("HomeTestDriveFragment")) {
                                    showDetailFragment(2, productLineBean.getData().get(0).getNavigationId());
                                }
                                // With three lines the count passed is 3, but the icons still come
                                // from the first two lines only.
                                setBis(3, productLineBean.getData().get(0).getCandidateIconDisplayUrl(), productLineBean.getData().get(1).getCandidateIconDisplayUrl(),
                                        productLineBean.getData().get(0).getSelectedIconDisplayUrl(), productLineBean.getData().get(1).getSelectedIconDisplayUrl());
                                setImage(1);
                            } else {
                                view1.setVisibility(View.VISIBLE);
                                //固定为第1个
                                if (productLineBean.getData().get(0).getOpenUrl() == null || productLineBean.getData().get(0).getOpenUrl().equals("") || productLineBean.getData().get(0).getOpenUrl().equals("HomeShortRentalFragment")) {
                                    showDetailFragment(0, productLineBean.getData().get(0).getNavigationId());
                                } else if (productLineBean.getData().get(0).getOpenUrl().equals("HomeLongRentalFragment")) {
                                    showDetailFragment(1, productLineBean.getData().get(0).getNavigationId());
                                } else if (productLineBean.getData().get(0).getOpenUrl().equals("HomeTestDriveFragment")) {
                                    showDetailFragment(2, productLineBean.getData().get(0).getNavigationId());
                                }
                                // More than three lines is handled like three: the count stays 3
                                // and the icons come from the first two lines.
                                setBis(3, productLineBean.getData().get(0).getCandidateIconDisplayUrl(), productLineBean.getData().get(1).getCandidateIconDisplayUrl(),
                                        productLineBean.getData().get(0).getSelectedIconDisplayUrl(), productLineBean.getData().get(1).getSelectedIconDisplayUrl());
                                setImage(1);
                            }
                        } else {
                            showDetailFragment(0, "");
                        }
                    }
                });
    }

}
