package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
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
import com.zentetec.mapleleaftrip.model.SearchStoreList;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;

import java.io.IOException;
import java.text.DateFormat;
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

public class SpecialOfferActivity extends BaseActivity {
    private int ckservicing;
    private Subscription subscription;
    private String fStartTime;
    private String g_fStartTime;
    private String g_fEndTime;
    @BindView(R.id.iv_back_address)
    ImageView ivBackAddress;
    @BindView(R.id.iv_get_address)
    ImageView ivGetAddress;
    double latitude;
    double longitude;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.switch_back_address)
    Switch switchBackAddress;
    @BindView(R.id.switch_get_address)
    Switch switchGetAddress;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    //取车城市、还车城市
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_back_city)
    TextView tvBackCity;

    /**
     * true means the car is delivered to or collected from an address (接送); false means
     * self-service at a shop (自取).
     */
    boolean isSwitchGetAddress = false;

    boolean isSwitchBackAddress = false;


    private int beginHour = 0;   //开始时间 --- 时
    private int beginMin = 0;   //开始时间 --- 分
    private int endHour = 0;  //结束时间 --- 时
    private int endMin = 0;   //结束时间 --- 分
    private int tbeginHour = 0;   //开始时间 --- 时
    private int tbeginMin = 0;   //开始时间 --- 分
    private int tendHour = 0;  //结束时间 --- 时
    private int tendMin = 0;   //结束时间 --- 分
    private int returnServiceTime = 0;
    private int fetchServiceTime = 0;
    private boolean swSattus = false;
    private int rkservicing;
    private String rcarryplaceId = "";

    /**
     * Epoch milliseconds, set by saveOrTake2.
     */
    long returnDate = 0;
    int day = 0;
    /**
     * Recomputes the pickup or return service window from one shop's business hours and lead time,
     * then rebuilds the picker. startBusiness and endBusiness must be "HH:mm"; anything else makes
     * parseInt or the [1] index throw. type "get" fills the pickup fields (begin/end,
     * fetchServiceTime); any other value fills the return fields (tbegin/tend, returnServiceTime).
     */
    private void saveOrTake2(String startBusiness,String endBusiness,int ckservicing,String type,int rkservicing) {
        // "09:30" gives ["09", "30"], so hour 9 and minute 30.
        String[] startBusiness2 = startBusiness.split(":");
        String[] endBusiness2 = endBusiness.split(":");
        //判断取还车模式
        if ((isSwitchGetAddress && isSwitchBackAddress) || (!isSwitchGetAddress && !isSwitchBackAddress)) {
            //取还车都接送或都自取
            if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                //同城：取车时间按门店设置，取还地址相同时还车时间也一并设置
                if (type.equals("get")) {
                    // ckservicing is the caller's lead time in hours; getDefaultReturnAddress
                    // passes the sum of the shop's ck and rk servicing.
                    fetchServiceTime = ckservicing;
                    beginHour = Integer.parseInt(startBusiness2[0]);
                    beginMin = Integer.parseInt(startBusiness2[1]);
                    endHour = Integer.parseInt(endBusiness2[0]);
                    endMin = Integer.parseInt(endBusiness2[1]);
                    this.ckservicing = rkservicing;
                }
                // Only in the same-city case can one call set both windows: if the return address
                // text equals the pickup address text, the return side reuses this shop's hours.
                if (tvBackAddress.getText().toString().equals(tvGetAddress.getText().toString())) {
                    returnServiceTime = ckservicing;
                    tbeginHour = Integer.parseInt(startBusiness2[0]);
                    tbeginMin = Integer.parseInt(startBusiness2[1]);
                    tendHour = Integer.parseInt(endBusiness2[0]);
                    tendMin = Integer.parseInt(endBusiness2[1]);
                    this.rkservicing = rkservicing;
                }
            }else if (type.equals("get")) {   //取车配送时间，设置接送时间，设置取车时间
                // With different cities, and in the two mixed-mode branches below, type alone
                // picks which side is updated; the fields written are the same in every branch.
                fetchServiceTime = ckservicing;
                beginHour = Integer.parseInt(startBusiness2[0]);
                beginMin = Integer.parseInt(startBusiness2[1]);
                endHour = Integer.parseInt(endBusiness2[0]);
                endMin = Integer.parseInt(endBusiness2[1]);
                this.ckservicing = rkservicing;
            }else {     //还车配送时间，修改接送时间，修改还车时间
                returnServiceTime = ckservicing;
                tbeginHour = Integer.parseInt(startBusiness2[0]);
                tbeginMin = Integer.parseInt(startBusiness2[1]);
                tendHour = Integer.parseInt(endBusiness2[0]);
                tendMin = Integer.parseInt(endBusiness2[1]);
                this.rkservicing = rkservicing;
            }
        }else if (!isSwitchGetAddress && isSwitchBackAddress) {
            //取自还接
            if (type.equals("get")) {   //取车配送时间，设置自取时间
                fetchServiceTime = ckservicing;
                beginHour = Integer.parseInt(startBusiness2[0]);
                beginMin = Integer.parseInt(startBusiness2[1]);
                endHour = Integer.parseInt(endBusiness2[0]);
                endMin = Integer.parseInt(endBusiness2[1]);
                this.ckservicing = rkservicing;
            }else {     //还车配送时间，修改配送时间，修改接送时间
                returnServiceTime = ckservicing;
                tbeginHour = Integer.parseInt(startBusiness2[0]);
                tbeginMin = Integer.parseInt(startBusiness2[1]);
                tendHour = Integer.parseInt(endBusiness2[0]);
                tendMin = Integer.parseInt(endBusiness2[1]);
                this.rkservicing = rkservicing;
            }
        }else if (isSwitchGetAddress && !isSwitchBackAddress) {
            //取接还自
            if (type.equals("get")) {   //取车配送时间，设置接送时间，设置取车时间
                fetchServiceTime = ckservicing;
                beginHour = Integer.parseInt(startBusiness2[0]);
                beginMin = Integer.parseInt(startBusiness2[1]);
                endHour = Integer.parseInt(endBusiness2[0]);
                endMin = Integer.parseInt(endBusiness2[1]);
                this.ckservicing = rkservicing;
            }else {     //返车时间，设置配送时间，设置还车时间
                returnServiceTime = ckservicing;
                tbeginHour = Integer.parseInt(startBusiness2[0]);
                tbeginMin = Integer.parseInt(startBusiness2[1]);
                tendHour = Integer.parseInt(endBusiness2[0]);
                tendMin = Integer.parseInt(endBusiness2[1]);
                this.rkservicing = rkservicing;
            }
        }

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Earliest pickup moment is now plus the lead time. The product is int arithmetic before
        // it is added to the long, so it stays in range only up to 596 hours; 2 hours adds
        // 7,200,000 ms.
        long time1 = System.currentTimeMillis() + fetchServiceTime * 60 * 60 * 1000;
        //设置时间
        Calendar calendar = Calendar.getInstance();

        // returnDate is the later of the chosen start time and the earliest possible time. If
        // fStartTime is 10:00 but now plus lead time is 11:30, 11:30 wins.
        long getServiceTime = DateFormatUtils.str2Long(fStartTime, true);
        if (getServiceTime >= time1) {
            returnDate = getServiceTime;
        }else {
            returnDate = time1;
        }
        // Runs after every call, so the picker always reflects the latest hours written above for
        // both sides.
        initTimerPicker(day, beginHour, beginMin, endHour, endMin,fetchServiceTime,tbeginHour, tbeginMin, tendHour, tendMin);
    }

    private double g_end_latitude;
    private double g_end_longitude;
    private String getCircleCity = "";
    private String backCircleCity = "";
    /**
     * flag true only resets both views to the placeholder and clears the stored return shop data.
     * flag false searches shops in the return city near the current coordinates and takes the
     * first result as the default.
     */
    private void getDefaultReturnAddress(Boolean flag,final TextView oldView,final TextView newView) {    //true 直接写入提示文字，false 发起网络请求
        if (flag) {
            oldView.setText("请选择地址");
            newView.setText("请选择地址");
            // The return shop id is cleared only while return delivery is on and the view being
            // reset is the return address.
            if (isSwitchBackAddress && newView.getId() == R.id.tv_back_address) {
                rcarryplaceId = "";
            }
            // Zero coordinates mark that no return location is chosen.
            if (newView.getId() == R.id.tv_back_address) {
                g_end_latitude = 0;
                g_end_longitude = 0;
            }

        }else {
            Map<String, String> map = new HashMap<>();
            map.put("pageIndex", "1");
            map.put("pageSize", "10");
            map.put("name", "");
            // The search uses the return city text, not the pickup city, and the stored
            // latitude/longitude, which are 0.0 until set elsewhere.
            map.put("cityName", tvBackCity.getText().toString());
            map.put("longitude", longitude + "");
            map.put("latitude", latitude + "");
            // Each request overwrites subscription, so only the most recent request is held there.
            subscription = ApiManager.getInstence().getDailyService(this).searchShopList(map)
                    .subscribeOn(Schedulers.io()) //被观察者
                    .observeOn(AndroidSchedulers.mainThread()) //观察者
                    .subscribe(new Subscriber<SearchStoreList>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only HTTP errors are logged; other failures end silently with the
                            // views unchanged.
                            if(e instanceof HttpException){     //纠错
                                ResponseBody body = ((HttpException) e).response().errorBody();
                                try {
                                    Log.e("debug00",body.string());
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onNext(SearchStoreList searchStoreList) {
                            // "0000" is the success code; any other code shows the server message
                            // instead.
                            if ("0000".equals(searchStoreList.getCode())) {
                                if (searchStoreList.getData().size() > 0) {
                                    oldView.setText(searchStoreList.getData().get(0).getShopAdress());
                                    newView.setText(searchStoreList.getData().get(0).getShopAdress());
                                    // The first shop in the list is the default. The lead time
                                    // passed is ck plus rk servicing, and type "back" makes
                                    // saveOrTake2 update the return window unless the cities and
                                    // addresses match.
                                    saveOrTake2(searchStoreList.getData().get(0).getStartBusiness(), searchStoreList.getData().get(0).getEndBusiness(),searchStoreList.getData().get(0).getCkServicing()+searchStoreList.getData().get(0).getRkServicing(), "back",searchStoreList.getData().get(0).getRkServicing());
                                    // Coordinates and shop id are kept only when filling the
                                    // return address view.
                                    if (newView.getId() == R.id.tv_back_address) {
                                        g_end_latitude = searchStoreList.getData().get(0).getLatitude();
                                        g_end_longitude = searchStoreList.getData().get(0).getLongitude();
                                        rcarryplaceId = searchStoreList.getData().get(0).getShopId();
                                    }
                                }else {
                                    ToastUtil.showToast("该城市暂无服务");
                                }
                            }else {
                                ToastUtil.showToast(searchStoreList.getMessage());
                            }
                        }
                    });
        }

    }

    /**
     * Opens the city picker for either city; the current dates and pickup city go along so the
     * picker can keep them.
     */
    @OnClick({R.id.tv_city,R.id.tv_back_city})
    public void selectCity(View view) {
        Intent intent = new Intent(this, CitySelectNewActivity.class);
        intent.putExtra("swSattus",swSattus);
        intent.putExtra("city",getIntent().getStringExtra("location_city"));
        intent.putExtra("getCity",tvCity.getText().toString());
        intent.putExtra("class", "SpecialOfferActivity");
        intent.putExtra("getDate",g_fStartTime);
        intent.putExtra("backDate",g_fEndTime);
        // 300 marks the pickup city and 301 the return city; both use request code 200.
        switch (view.getId()) {
            case R.id.tv_city:
                intent.putExtra("type",300);
                break;
            case R.id.tv_back_city:
                intent.putExtra("type",301);
                break;
        }
        startActivityForResult(intent,200);
    }

    /**
     * Updates the pickup controls when the argument is true, otherwise the return controls, from
     * what the city offers. The argument only picks the side; the field of the same name holds the
     * current toggle and is read through SpecialOfferActivity.this.
     */
    private void getIsSwitchop(boolean isSwitchGetAddress) {
        SharedPreferences login_pref = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        // A non-empty circle city takes precedence over the city text shown.
        if (isSwitchGetAddress) {
            if (getCircleCity != null && !getCircleCity.equals("")) {
                map.put("cityName", getCircleCity);
            }else {
                map.put("cityName", tvCity.getText().toString());
            }
        }else {
            if (backCircleCity != null && !backCircleCity.equals("")) {
                map.put("cityName", backCircleCity);
            }else {
                map.put("cityName", tvBackCity.getText().toString());
            }
        }

        // Reuses subscription, replacing any reference to an earlier request.
        subscription = ApiManager.getInstence().getDailyService(this).isAnyShop_Distribution(map)
                .subscribeOn(Schedulers.io()) //被观察者
                .observeOn(AndroidSchedulers.mainThread()) //观察者
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof HttpException){     //纠错
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00",body.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsAnyShopDistribution isAnyShopDistribution) {
                        if ("0000".equals(isAnyShopDistribution.getCode())) {
                            // Both shop and delivery available: the switch is shown, and the icon
                            // follows the current toggle state.
                            if (isAnyShopDistribution.getData().isShopisAny() && isAnyShopDistribution.getData().isDistributionisAny()) {
                                if (isSwitchGetAddress) {
                                    switchGetAddress.setVisibility(View.VISIBLE);
                                    if (SpecialOfferActivity.this.isSwitchGetAddress) {
                                        ivGetAddress.setImageResource(R.drawable.topd_true);
                                    }else {
                                        ivGetAddress.setImageResource(R.drawable.topd_false);
                                    }
                                    ll1.setVisibility(View.VISIBLE);
                                    ivGetAddress.setEnabled(true);
                                    ivGetAddress.setClickable(true);
                                }else {
                                    switchBackAddress.setVisibility(View.VISIBLE);
                                    // The return option row is shown only when swSattus is set.
                                    if (swSattus) {
                                        ll2.setVisibility(View.VISIBLE);
                                    }
                                    if (isSwitchBackAddress) {
                                        ivBackAddress.setImageResource(R.drawable.topd_true);
                                    }else {
                                        ivBackAddress.setImageResource(R.drawable.topd_false);
                                    }
                                    ivBackAddress.setEnabled(true);
                                    ivBackAddress.setClickable(true);
                                }

                            }else if (isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()) {
                                //配送
                                if (isSwitchGetAddress) {
                                    // Delivery only: the switch is hidden because there is no
                                    // choice to make.
                                    switchGetAddress.setVisibility(View.GONE);
                                    ll1.setVisibility(View.VISIBLE);
                                    if (SpecialOfferActivity.this.isSwitchGetAddress) {
                                        ivGetAddress.setImageResource(R.drawable.topd_true);
                                    }else {
                                        ivGetAddress.setImageResource(R.drawable.topd_false);
                                    }
                                }else {
                                    switchBackAddress.setVisibility(View.GONE);
                                    ivBackAddress.setImageResource(R.drawable.topd_true);
                                    if (SpecialOfferActivity.this.isSwitchBackAddress) {
                                        ivBackAddress.setImageResource(R.drawable.topd_true);
                                    }else {
                                        ivBackAddress.setImageResource(R.drawable.topd_false);
                                    }
                                }

                            }else if (!isAnyShopDistribution.getData().isDistributionisAny() && isAnyShopDistribution.getData().isShopisAny()) {
                                //自取
                                if (isSwitchGetAddress) {
                                    // Self-service only: the switch is forced off. The toggle
                                    // field itself is not changed here, so the icon follows
                                    // whatever it already holds.
                                    switchGetAddress.setChecked(false);
                                    switchGetAddress.setChecked(false);

                                    if (SpecialOfferActivity.this.isSwitchGetAddress) {
                                        ivGetAddress.setImageResource(R.drawable.topd_true);
                                    }else {
                                        ivGetAddress.setImageResource(R.drawable.topd_false);
                                    }

                                }else {
                                    switchBackAddress.setChecked(false);
                                    switchBackAddress.setChecked(false);
                                    if (SpecialOfferActivity.this.isSwitchBackAddress) {
                                        ivBackAddress.setImageResource(R.drawable.topd_true);
                                    }else {
                                        ivBackAddress.setImageResource(R.drawable.topd_false);
                                    }

                                }

                            }else if (!isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()) {
                                //无服务

                            }
                        }else {
                            ToastUtil.showToast(isAnyShopDistribution.getMessage());
                        }
                    }
                });
    }

    /**
     * Sets the pickup mode from what the pickup city offers. Unlike getIsSwitchop, it writes the
     * toggle field. The argument only decides whether the default address is fetched afterwards.
     */
    private void getGetIsSwitch(boolean isSwitchGetAddress) {
        Map<String, String> map = new HashMap<>();
        // Always queries the pickup city text, never the circle city.
        map.put("cityName",tvCity.getText().toString());
        subscription = ApiManager.getInstence().getDailyService(this).isAnyShop_Distribution(map)
                .subscribeOn(Schedulers.io()) //被观察者
                .observeOn(AndroidSchedulers.mainThread()) //观察者
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof HttpException){     //纠错
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00",body.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsAnyShopDistribution isAnyShopDistribution) {
                        if ("0000".equals(isAnyShopDistribution.getCode())) {
                            if (isAnyShopDistribution.getData().isShopisAny() && isAnyShopDistribution.getData().isDistributionisAny()) {
                                // Both available: the toggle resets to self-service, so a city
                                // change always starts from pickup at a shop.
                                switchGetAddress.setChecked(false);
                                SpecialOfferActivity.this.isSwitchGetAddress = false;
                                switchGetAddress.setVisibility(View.VISIBLE);
                                ivGetAddress.setImageResource(R.drawable.topd_false);
                                ll1.setVisibility(View.VISIBLE);
                                ivGetAddress.setClickable(true);
                                ivGetAddress.setEnabled(true);
                                    if (isSwitchGetAddress) {
                                        getDefaultAddress(false,tvGetAddress,tvGetAddress);
                                    }

                            }else if (isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()) {
                                //配送
                                switchGetAddress.setChecked(true);
                                // Delivery only: the switch is forced on and hidden, so the user
                                // cannot turn it off.
                                switchGetAddress.setVisibility(View.GONE);
                                SpecialOfferActivity.this.isSwitchGetAddress = true;
                                ll1.setVisibility(View.VISIBLE);
                                ivGetAddress.setImageResource(R.drawable.topd_true);
                                    if (isSwitchGetAddress) {
                                        getDefaultAddress(true,tvGetAddress,tvGetAddress);
                                    }
                            }else if (!isAnyShopDistribution.getData().isDistributionisAny() && isAnyShopDistribution.getData().isShopisAny()) {
                                //自取
                                switchGetAddress.setChecked(false);
                                switchGetAddress.setChecked(false);
                                SpecialOfferActivity.this.isSwitchGetAddress = false;
                                ivGetAddress.setImageResource(R.drawable.topd_false);
                                    if (isSwitchGetAddress) {
                                        getDefaultAddress(false,tvGetAddress,tvGetAddress);
                                    }
                            }else if (!isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()) {
                                //无服务
                                ToastUtil.showToast("该城市暂无服务");
                                // No service: the pickup address is cleared, and the toggle keeps
                                // its previous value.
                                tvGetAddress.setText("");
                            }
                        }else {
                            ToastUtil.showToast(isAnyShopDistribution.getMessage());
                        }
                    }
                });
    }
}
