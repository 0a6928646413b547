package com.zentetec.mapleleaftrip.activity;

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
import com.zentetec.mapleleaftrip.model.StoreList;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Keeps this screen out of the analytics SDK's automatic page-view tracking.
 */
@SensorsDataIgnoreTrackAppViewScreen
public class CarListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_city)
    protected TextView tvCity;

    @BindView(R.id.tv_back_city)
    protected TextView tvBackCity;

    @BindView(R.id.tv_get_address)
    protected TextView tvGetAddress;

    @BindView(R.id.tv_back_address)
    protected TextView tvBackAddress;


    private Subscription subscription;
    private String fStartTime;


    @BindView(R.id.iv_get_address)
    ImageView ivGetAddress;

    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;

    @BindView(R.id.iv_back_address)
    ImageView ivBackAddress;

    @BindView(R.id.switch_get_address)
    Switch switchGetAddress;
    @BindView(R.id.switch_back_address)
    Switch switchBackAddress;

    @BindView(R.id.tv_yd_money)
    TextView tv_yd_money;

    /**
     * Flags for the pickup and return home-delivery choices. The callbacks keep them in step with
     * the switch states and icons.
     */
    boolean isSwitchGetAddress = false;
    boolean isSwitchBackAddress = false;
    /**
     * Pickup opening window in hours and minutes, taken from store hours by saveOrTake2.
     */
    private int beginHour = 0, beginMin = 0, endHour = 0, endMin = 0;
    /**
     * The return side's opening window, filled the same way.
     */
    private int tbeginHour = 0, tbeginMin = 0, tendHour = 0, tendMin = 0;
    private int returnServiceTime = 0;
    private int fetchServiceTime = 0;
    private int ckservicing;
    private int rkservicing;
    //闭环状态（开，关）
    private boolean swSattus = false;
    /**
     * Place ids for the chosen pickup and return locations. An empty string means none is set.
     */
    private String pcarryplaceId = "";
    private String rcarryplaceId = "";
    /**
     * Coordinates of the pickup (start) and return (end) locations. The return ones are taken from
     * the first search result.
     */
    private double g_start_latitude;

    private double g_start_longitude;
    private double g_end_latitude;
    private double g_end_longitude;

    /**
     * Sent as strings in the store queries, so unset values go out as "0.0".
     */
    double latitude;
    double longitude;


    /**
     * Hides the return switch and its row first, so they stay hidden if the request fails or the
     * city has no service. The response then sets the return delivery state to match the pickup
     * switch.
     */
    private void getReturnCityIsSwitch1(boolean iscity) {
        switchBackAddress.setVisibility(View.GONE);
        ll2.setVisibility(View.GONE);
        getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> parms = new HashMap<>();
        parms.put("cityName", tvBackCity.getText().toString());
        // The request runs on the io scheduler and the results come back on the main thread,
        // because every callback changes views. Each request overwrites subscription, so only the
        // latest one is held.
        subscription = ApiManager.getInstence().getDailyService(this).isAnyShop_Distribution(parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors are handled, and the error body is logged and toasted.
                        // Other failures, such as no network, reach this method and are dropped.
                        if (e instanceof HttpException) {     //HTTP错误
                            HttpException httpException = (HttpException) e;
                            ResponseBody errorBody = httpException.response().errorBody();    //得到错误信息
                            try {
                                Log.e("debug00", errorBody.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsAnyShopDistribution userBean) {
                        // The constant goes first so a null code goes to the message toast instead
                        // of throwing.
                        if ("0000".equals(userBean.getCode())) {
                            // Both shops and delivery are available: the return switch is shown
                            // and the user may change it.
                            if (userBean.getData().isShopisAny() && userBean.getData().isDistributionisAny()) {
                                {
                                    if (isSwitchGetAddress) {
                                        isSwitchBackAddress = true;
                                        switchBackAddress.setChecked(true);
                                        ivBackAddress.setImageResource(R.drawable.topd_true);
                                    } else {
                                        isSwitchBackAddress = false;
                                        switchBackAddress.setChecked(false);
                                        ivBackAddress.setImageResource(R.drawable.topd_false);
                                    }

                                }
                                ivBackAddress.setClickable(true);
                                ivBackAddress.setEnabled(true);
                                switchBackAddress.setVisibility(View.VISIBLE);
                                // The return row is only shown in closed-loop mode.
                                if (swSattus)
                                    ll2.setVisibility(View.VISIBLE);
                            } else if (userBean.getData().isDistributionisAny() && !userBean.getData().isShopisAny()) {
                                if (isSwitchGetAddress) {
                                    isSwitchBackAddress = true;
                                    switchBackAddress.setChecked(true);
                                    ivBackAddress.setImageResource(R.drawable.topd_true);
                                    ivBackAddress.setClickable(false);
                                    ivBackAddress.setEnabled(false);
                                    if (swSattus)
                                        ll2.setVisibility(View.VISIBLE);
                                } else {
                                    isSwitchBackAddress = false;
                                    switchBackAddress.setChecked(false);
                                    ivBackAddress.setImageResource(R.drawable.topd_false);
                                    ll2.setVisibility(View.GONE);
                                }
                                switchBackAddress.setVisibility(View.GONE);
                            } else if (!userBean.getData().isDistributionisAny() && userBean.getData().isShopisAny()) {
                                if (isSwitchGetAddress) {
                                    isSwitchBackAddress = true;
                                    switchBackAddress.setChecked(true);
                                    ivBackAddress.setImageResource(R.drawable.topd_true);
                                    ivBackAddress.setClickable(false);
                                    ivBackAddress.setEnabled(false);
                                    if (swSattus)
                                        ll2.setVisibility(View.VISIBLE);
                                } else {
                                    isSwitchBackAddress = false;
                                    switchBackAddress.setChecked(false);
                                    ivBackAddress.setImageResource(R.drawable.topd_false);

                                }
                            } else if (!userBean.getData().isDistributionisAny() && !userBean.getData().isShopisAny()) {
                                ToastUtil.showToast("该城市暂无服务");
                            }
                        } else {
                            ToastUtil.showToast(userBean.getMessage());
                        }

                    }
                });
    }

    //判断异地情况
    public void yDMoneyStatus() {
        if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
            tv_yd_money.setVisibility(View.GONE);
        } else {
            tv_yd_money.setVisibility(View.VISIBLE);
        }
    }

    //闭环时间推算
    private void saveOrTake2(String startTime, String endTime, int serviceTime, String status, int servicing) {
        String[] start = startTime.split(":");
        String[] end = endTime.split(":");
        //送车上门与上门取车状态一致
        if ((isSwitchGetAddress && isSwitchBackAddress) || (!isSwitchGetAddress && !isSwitchBackAddress)) {
            if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                if (status.equals("get")) {
                    fetchServiceTime = serviceTime;
                    beginHour = Integer.parseInt(start[0]);
                    beginMin = Integer.parseInt(start[1]);
                    endHour = Integer.parseInt(end[0]);
                    endMin = Integer.parseInt(end[1]);
                    ckservicing = servicing;
                }
                // This is checked for "get" calls too, so a same-city pickup whose return address
                // matches also fills the return window. A "back" call with differing addresses
                // leaves the return window unchanged.
                if (tvBackAddress.getText().toString().equals(tvGetAddress.getText().toString())) {
                    returnServiceTime = serviceTime;
                    tbeginHour = Integer.parseInt(start[0]);
                    tbeginMin = Integer.parseInt(start[1]);
                    tendHour = Integer.parseInt(end[0]);
                    tendMin = Integer.parseInt(end[1]);
                    rkservicing = servicing;
                }
            } else {
                if (status.equals("get")) {
                    fetchServiceTime = serviceTime;
                    beginHour = Integer.parseInt(start[0]);
                    beginMin = Integer.parseInt(start[1]);
                    endHour = Integer.parseInt(end[0]);
                    endMin = Integer.parseInt(end[1]);
                    ckservicing = servicing;
                } else {
                    returnServiceTime = serviceTime;
                    tbeginHour = Integer.parseInt(start[0]);
                    tbeginMin = Integer.parseInt(start[1]);
                    tendHour = Integer.parseInt(end[0]);
                    tendMin = Integer.parseInt(end[1]);
                    rkservicing = servicing;
                }
            }
            //状态不一致
        } else {
            if (status.equals("get")) {
                fetchServiceTime = serviceTime;
                beginHour = Integer.parseInt(start[0]);
                beginMin = Integer.parseInt(start[1]);
                endHour = Integer.parseInt(end[0]);
                endMin = Integer.parseInt(end[1]);
                ckservicing = servicing;
            } else {
                returnServiceTime = serviceTime;
                tbeginHour = Integer.parseInt(start[0]);
                tbeginMin = Integer.parseInt(start[1]);
                tendHour = Integer.parseInt(end[0]);
                tendMin = Integer.parseInt(end[1]);
                rkservicing = servicing;
            }
        }


        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Uses the stored pickup service time, not the serviceTime argument, so "back" calls keep
        // the last pickup value. For example 2 hours gives 2 * 3,600,000 = 7,200,000 ms. The
        // product is evaluated in int before it becomes long.
        long offset = 60 * 60 * 1000 * fetchServiceTime;//服务时长（小时）换算为毫秒
        long currentTime = System.currentTimeMillis() + offset;


        Calendar calendar = Calendar.getInstance();

        // 取开始时间与当前时刻加服务时长中较晚者
        long fstartDate = DateFormatUtils.str2Long(fStartTime, true);
        // returnDate ends up as the later of fStartTime and now plus the offset. For example, with
        // now 10:00, 2 hours of service and a start of 11:00, it is 12:00.
        returnDate = currentTime;
        if (fstartDate >= currentTime) {
            returnDate = fstartDate;
        }

        //初始化时间选择器
        initTimerPicker(day, beginHour, beginMin, endHour, endMin, fetchServiceTime, tbeginHour, tbeginMin, tendHour, tendMin);
    }

    /**
     * Earliest return time in epoch milliseconds, set by saveOrTake2.
     */
    long returnDate = 0l;
    int day = 0;


    /**
     * 获取送还车地址(两种状态查询不同接口)
     */
    private void getDefaultReturnAddress(final Boolean isopen, TextView tiget, TextView tibar) {
        if (isopen) {
            Map<String, String> parma = new HashMap<>();
            parma.put("pageIndex", "1");
            parma.put("pageSize", "10");
            parma.put("AreaId", "0");
            parma.put("name", "");
            parma.put("cityName", tvBackCity.getText().toString());
            parma.put("longitude", longitude + "");
            parma.put("latitude", latitude + "");
            subscription = ApiManager.getInstence().getDailyService(this).storeList(parma)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<StoreList>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof HttpException) {     //HTTP错误
                                HttpException httpException = (HttpException) e;
                                ResponseBody errorBody = httpException.response().errorBody();    //得到错误信息
                                try {
                                    Log.e("debug00", errorBody.string());
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onNext(StoreList storeList) {
                            // An empty list shows the no-service toast and leaves all addresses,
                            // ids and coordinates unchanged.
                            if ("0000".equals(storeList.getCode())) {
                                if (storeList.getData().size() > 0) {
                                    tiget.setText(storeList.getData().get(0).getPlaceName());
                                    tibar.setText(storeList.getData().get(0).getPlaceName());
                                    // The back text is set just above because saveOrTake2 compares
                                    // tvBackAddress with tvGetAddress. The service time passed is
                                    // pickup plus return servicing, and only the return servicing
                                    // goes in as the servicing value.
                                    saveOrTake2(storeList.getData().get(0).getStartBusiness(), storeList.getData().get(0).getEndBusiness(), storeList.getData().get(0).getCkServicing() + storeList.getData().get(0).getRkServicing(), "back", storeList.getData().get(0).getRkServicing());
                                    // The place id and coordinates are only taken when tibar is
                                    // the return-address view, so calls made for other views
                                    // update the text alone.
                                    if (isSwitchBackAddress && tibar.getId() == R.id.tv_back_address) {
                                        rcarryplaceId = storeList.getData().get(0).getPlaceId();
                                    }
                                    if (tibar.getId() == R.id.tv_back_address) {
                                        g_end_latitude = storeList.getData().get(0).getLatitude();
                                        g_end_longitude = storeList.getData().get(0).getLongitude();
                                    }

                                    // This runs after the first-store values are stored, so with
                                    // both switches on in the same city it wins: the return
                                    // address, place id and coordinates copy the pickup side.
                                    if ((isSwitchGetAddress && isSwitchBackAddress) && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                                        tvBackAddress.setText(tvGetAddress.getText().toString());
                                        rcarryplaceId = pcarryplaceId;
                                        g_end_latitude = g_start_latitude;
                                        g_end_longitude = g_start_longitude;
                                    }
                                } else {
                                    ToastUtil.showToast("该城市暂无服务");
                                }
                            } else {
                                ToastUtil.showToast(storeList.getMessage());
                            }
                        }
                    });
        } else {
            Map<String, String> parma = new HashMap<>();
            parma.put("pageIndex", "1");
            parma.put("pageSize", "10");
            parma.put("name", "");
            parma.put("cityName", tvBackCity.getText().toString());
            parma.put("longitude", longitude + "");
            parma.put("latitude", latitude + "");
            subscription = ApiManager.getInstence().getDailyService(this).searchShopList(parma)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SearchStoreList>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof HttpException) {     //HTTP错误
                                HttpException httpException = (HttpException) e;
                                ResponseBody errorBody = httpException.response().errorBody();    //得到错误信息
                                try {
                                    Log.e("debug00", errorBody.string());
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onNext(SearchStoreList storeList) {
                            if ("0000".equals(storeList.getCode())) {
                                if (storeList.getData().size() > 0) {
                                    tiget.setText(storeList.getData().get(0).getShopAdress());
                                    tibar.setText(storeList.getData().get(0).getShopAdress());
                                    saveOrTake2(storeList.getData().get(0).getStartBusiness(), storeList.getData().get(0).getEndBusiness(), storeList.getData().get(0).getCkServicing() + storeList.getData().get(0).getRkServicing(), "back", storeList.getData().get(0).getRkServicing());
                                    // Shop results carry no place id, so the return place id is
                                    // cleared unless the return switch is on.
                                    if (!isSwitchBackAddress)
                                        rcarryplaceId = "";
                                    if (tibar.getId() == R.id.tv_back_address) {
                                        g_end_latitude = storeList.getData().get(0).getLatitude();
                                        g_end_longitude = storeList.getData().get(0).getLongitude();
                                    }

                                } else {
                                    ToastUtil.showToast("该城市暂无服务");
                                }
                            } else {
                                ToastUtil.showToast(storeList.getMessage());
                            }
                        }
                    });
        }
    }


    /**
     * isget chooses the pickup side (tvCity, the get switch, ll1) or the return side (tvBackCity,
     * the back switch, ll2). Each control is hidden before the query and shown again only by a
     * matching case below.
     */
    private void getIsSwitchop(boolean isget) {
        if (isget) {
            switchGetAddress.setVisibility(View.GONE);
            ll1.setVisibility(View.GONE);
        } else {
            switchBackAddress.setVisibility(View.GONE);
            ll2.setVisibility(View.GONE);
        }
        getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> parms = new HashMap<>();
        if (isget)
            parms.put("cityName", tvCity.getText().toString());
        else
            parms.put("cityName", tvBackCity.getText().toString());
        subscription = ApiManager.getInstence().getDailyService(this).isAnyShop_Distribution(parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {     //HTTP错误
                            HttpException httpException = (HttpException) e;
                            ResponseBody errorBody = httpException.response().errorBody();    //得到错误信息
                            try {
                                Log.e("debug00", errorBody.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsAnyShopDistribution userBean) {
                        if ("0000".equals(userBean.getCode())) {
                            if (userBean.getData().isShopisAny() && userBean.getData().isDistributionisAny()) {
                                if (isget) {
                                    switchGetAddress.setVisibility(View.VISIBLE);
                                    if (isSwitchGetAddress)
                                        ivGetAddress.setImageResource(R.drawable.topd_true);
                                    else
                                        ivGetAddress.setImageResource(R.drawable.topd_false);
                                    ll1.setVisibility(View.VISIBLE);
                                    ivGetAddress.setEnabled(true);
                                    ivGetAddress.setClickable(true);
                                } else {
                                    switchBackAddress.setVisibility(View.VISIBLE);
                                    if (swSattus)
                                        ll2.setVisibility(View.VISIBLE);
                                    if (isSwitchBackAddress)
                                        ivBackAddress.setImageResource(R.drawable.topd_true);
                                    else
                                        ivBackAddress.setImageResource(R.drawable.topd_false);
                                    ivBackAddress.setEnabled(true);
                                    ivBackAddress.setClickable(true);
                                }
                            } else if (userBean.getData().isDistributionisAny() && !userBean.getData().isShopisAny()) {
                                // Delivery only: the row is shown but the icon is locked, so the
                                // current on or off state cannot be changed here.
                                if (isget) {
                                    switchGetAddress.setVisibility(View.GONE);
                                    ivGetAddress.setEnabled(false);
                                    ivGetAddress.setClickable(false);
                                    ll1.setVisibility(View.VISIBLE);
                                    if (isSwitchGetAddress)
                                        ivGetAddress.setImageResource(R.drawable.topd_true);
                                    else
                                        ivGetAddress.setImageResource(R.drawable.topd_false);
                                } else {
                                    switchBackAddress.setVisibility(View.GONE);
                                    ivBackAddress.setImageResource(R.drawable.topd_true);
                                    if (swSattus)
                                        ll2.setVisibility(View.GONE);
                                    ivBackAddress.setEnabled(false);
                                    ivBackAddress.setClickable(false);

                                    if (isSwitchBackAddress)
                                        ivBackAddress.setImageResource(R.drawable.topd_true);
                                    else
                                        ivBackAddress.setImageResource(R.drawable.topd_false);
                                }
                            } else if (!userBean.getData().isDistributionisAny() && userBean.getData().isShopisAny()) {
                                // Shops only: home delivery is turned off for this side, and both
                                // the flag and the icon reset to off. The switch and its row stay
                                // hidden.
                                if (isget) {
                                    switchGetAddress.setChecked(false);
                                    switchGetAddress.setChecked(false);
                                    isSwitchGetAddress = false;
                                    if (isSwitchGetAddress)
                                        ivGetAddress.setImageResource(R.drawable.topd_true);
                                    else
                                        ivGetAddress.setImageResource(R.drawable.topd_false);

                                } else {
                                    switchBackAddress.setChecked(false);
                                    switchBackAddress.setChecked(false);
                                    isSwitchBackAddress = false;
                                    if (isSwitchBackAddress)
                                        ivBackAddress.setImageResource(R.drawable.topd_true);
                                    else
                                        ivBackAddress.setImageResource(R.drawable.topd_false);

                                }
                            } else if (!userBean.getData().isDistributionisAny() && !userBean.getData().isShopisAny()) {
                                ToastUtil.showToast("该城市暂无服务");
                            }
                        } else {
                            ToastUtil.showToast(userBean.getMessage());
                        }

                    }
                });
    }


}
