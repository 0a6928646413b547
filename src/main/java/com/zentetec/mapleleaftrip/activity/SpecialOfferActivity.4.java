package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.SpecialOfferListAdapter;
import com.zentetec.mapleleaftrip.model.ProductList;
import com.zentetec.mapleleaftrip.utils.AnalysisUtil;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialOfferActivity extends BaseActivity {
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_back_city)
    TextView tvBackCity;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    private int ckservicing;//取车
    private int rkservicing;//还车

    @BindView(R.id.recyclerview_right)
    RecyclerView recyclerviewRight;

    private String fStartTime;
    private double g_start_latitude;
    private double g_start_longitude;
    private double g_end_latitude;
    private double g_end_longitude;

    private String getCircleId = "";
    private String backCircleId = "";
    private String getCircleCity = "";
    private String backCircleCity = "";

    boolean isSwitchGetAddress = false;
    boolean isSwitchBackAddress = false;

    private String startPrice = "", endPrice = "";
    private int priceIndex = 0;
    private String brand = "", brandName = "";

    /**
     * Unprefixed begin/end hold the pickup shop's opening hours and the t-prefixed fields hold the
     * return shop's. Both are filled from the "startBusiness" and "endBusiness" extras in
     * saveOrTake.
     */
    private int beginHour = 0, beginMin = 0, endHour = 0, endMin = 0, tbeginHour = 0, tbeginMin = 0, tendHour = 0, tendMin = 0, returnServiceTime = 0, fetchServiceTime = 0;
    private boolean swSattus = false;


    private List<ProductList.DataBean> cars = new ArrayList<>();
    SpecialOfferListAdapter adapter;
    private String ossurl = "";
    private String pcarryplaceId = "";
    private String rcarryplaceId = "";
    int day = 0;

    private void init() {

        LinearLayoutManager lay = new LinearLayoutManager(this);
        lay.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewRight.setLayoutManager(new LinearLayoutManager(this));//这里用线性显示 类似于listview
        adapter = new SpecialOfferListAdapter(this, cars, ossurl);
        recyclerviewRight.setAdapter(adapter);//有listdata传入adapter
        adapter.setOnItemClickLitener(new SpecialOfferListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Negative positions are ignored, such as a click landing while the list is being
                // rebuilt.
                if (position < 0) {
                    return;
                }
                // The inventory value must be non-null. Any value other than "0" opens the detail
                // page, and "0" shows the sold-out dialog instead.
                if (!cars.get(position).getCanUseInventory().equals("0")) {
                    itemClick(cars.get(position).getId(), position, 1);
                } else {
                    showYzm();
                }
                // The label joins both names with "、" when both are present, and falls back to the
                // second name when the first is null or empty.
                String labelName = cars.get(position).getLabelNameOne();
                if (labelName == null || labelName.equals("")) {
                    labelName = cars.get(position).getLabelNameTwo();
                } else {
                    if (cars.get(position).getLabelNameTwo() != null && !cars.get(position).getLabelNameTwo().equals("")) {
                        labelName = labelName + "、" + cars.get(position).getLabelNameTwo();
                    }
                }
                //神策事件
                ScCarDetailsClick(cars.get(position).getId(), tvCity.getText().toString(), cars.get(position).getProductName(), labelName,
                        CommonUtils.doubleTrans(cars.get(position).getBasicsPrice()), cars.get(position).getOutputVolume(),
                        cars.get(position).getSeatNumber(), cars.get(position).getVariableBox(), cars.get(position).getEvaluationQty(), "特价租车（更多特价）", String.valueOf((position + 1)));
            }
        });
    }

    private void showYzm() {
        DialogUtil.showOneBtnNoTitleDialog(this, "当前车辆已租完，请换个车辆试试吧~", "朕知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 carries the price and brand filters. The list is reloaded before the
        // analytics events, so an early return below does not block the reload.
        if (102 == requestCode && 1 == resultCode) {
            startPrice = data.getStringExtra("start_price");
            endPrice = data.getStringExtra("end_price");
            priceIndex = data.getIntExtra("price_index", 0);
            brand = data.getStringExtra("brand");
            brandName = data.getStringExtra("brandName");
            getCarList();

            //价格筛选事件
            if (startPrice != null && endPrice != null) {
                // Mode 0 opens the preferences as private to the app.
                SharedPreferences preferences = getSharedPreferences("login_pref", 0);
                Map<String, String> properties = new HashMap<>();
                properties.put("channel", "1");
                properties.put("minPrice", startPrice);
                properties.put("maxPrice", endPrice);
                properties.put("userId", preferences.getString("user_id", ""));
                // An empty user id returns from the whole method here, so the brand event below is
                // not sent either. getCarList has already run by this point.
                if (properties.get("userId").equals("")) {
                    return;
                }
                AnalysisUtil.priceScreening(this, properties);
            }

            //品牌筛选事件
            if (brandName != null && !brandName.equals("")) {
                SharedPreferences preferences = getSharedPreferences("login_pref", 0);
                Map<String, String> properties = new HashMap<>();
                properties.put("channel", "1");
                properties.put("pickBrand", brandName);
                properties.put("userId", preferences.getString("user_id", ""));
                if (properties.get("userId").equals("")) {
                    return;
                }
                AnalysisUtil.brandScreening(this, properties);
            }

        } else if (requestCode == 10000 && resultCode == 10000) {
            finishReturn();
        } else if (requestCode == 200 && resultCode == 300) {//取车切换城市

            // Nothing changes when the chosen city equals the current one. When swSattus is false,
            // pickup and return are kept in the same city, so both circles are cleared and both
            // labels are set.
            if (!tvCity.getText().toString().equals(data.getStringExtra("city"))) {
                if (swSattus) {
                    getCircleId = "";
                    getCircleCity = "";
                    tvCity.setText(data.getStringExtra("city"));
                    getGetIsSwitch(true);//取车城市
                } else {

                    getCircleId = "";
                    getCircleCity = "";
                    backCircleId = "";
                    backCircleCity = "";

                    tvCity.setText(data.getStringExtra("city"));
                    tvBackCity.setText(data.getStringExtra("city"));
                    getIsSwitch(true);
                }
                yDMoneyStatus();
            }
        } else if (requestCode == 200 && resultCode == 301) {//还车切换城市
            // This mirrors the pickup city switch. When swSattus is false, a new return city also
            // moves the pickup city, keeping the two cities equal.
            if (!tvBackCity.getText().toString().equals(data.getStringExtra("city"))) {

                if (swSattus) {
                    backCircleId = "";
                    backCircleCity = "";
                    tvBackCity.setText(data.getStringExtra("city"));
                    getReturnCityIsSwitch(true);
                } else {

                    getCircleId = "";
                    getCircleCity = "";
                    backCircleId = "";
                    backCircleCity = "";

                    tvCity.setText(data.getStringExtra("city"));
                    tvBackCity.setText(data.getStringExtra("city"));
                    getIsSwitch(true);
                }
                yDMoneyStatus();
            }
        } else if (requestCode == 100 && resultCode == 1000) {//取车网点选择

            tvGetAddress.setText(data.getStringExtra("address"));
            pcarryplaceId = data.getStringExtra("shop_id");
            // Missing coordinates default to 0.
            g_start_latitude = data.getDoubleExtra("latitude", 0);
            g_start_longitude = data.getDoubleExtra("longitude", 0);

            // The times must be parsed before the city labels change below, because saveOrTake
            // compares tvCity and tvBackCity to decide which side's hours to fill.
            saveOrTake(data, swSattus);

            if (swSattus) {
                getCircleId = "";
                getCircleCity = "";
                //取车地址切换
                isSwitchGetAddress = true;
                tvCity.setText(data.getStringExtra("city"));

                getIsSwitchop(true);
            } else {
                getCircleId = "";
                getCircleCity = "";
                backCircleId = "";
                backCircleCity = "";
                isSwitchGetAddress = true;
                isSwitchBackAddress = true;
                if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                    // Both flags were set to true just above, so when the cities match, this first
                    // branch is the one taken.
                    if (isSwitchGetAddress && isSwitchBackAddress
                            && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                        tvCity.setText(data.getStringExtra("city"));
                        tvBackAddress.setText(data.getStringExtra("address"));
                        tvBackCity.setText(data.getStringExtra("city"));
                        rcarryplaceId = data.getStringExtra("shop_id");
                        g_end_latitude = data.getDoubleExtra("latitude", 0);
                        g_end_longitude = data.getDoubleExtra("longitude", 0);

                        getIsSwitchop(true);
                        getIsSwitchop(false);
                    } else if (!isSwitchGetAddress && !isSwitchBackAddress
                            && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                        tvCity.setText(data.getStringExtra("city"));
                        tvBackAddress.setText(data.getStringExtra("address"));
                        tvBackCity.setText(data.getStringExtra("city"));
                        rcarryplaceId = data.getStringExtra("shop_id");
                        g_end_latitude = data.getDoubleExtra("latitude", 0);
                        g_end_longitude = data.getDoubleExtra("longitude", 0);
                        getIsSwitchop(true);
                        getIsSwitchop(false);
                    } else {
                        tvCity.setText(data.getStringExtra("city"));
                        if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                            getIsSwitchop(true);
                        } else {

                            // This second call runs after the pickup city has changed and differs
                            // from the return city, so it takes the different-city branch and
                            // copies the same hours onto both the pickup and return fields.
                            saveOrTake(data, swSattus);
                            isSwitchBackAddress = isSwitchGetAddress;

                            tvBackAddress.setText(data.getStringExtra("address"));
                            tvBackCity.setText(data.getStringExtra("city"));
                            rcarryplaceId = data.getStringExtra("shop_id");
                            g_end_latitude = data.getDoubleExtra("latitude", 0);
                            g_end_longitude = data.getDoubleExtra("longitude", 0);
                            getIsSwitchop(true);
                            getIsSwitchop(false);
                        }
                    }
                } else {
                    tvCity.setText(data.getStringExtra("city"));
                    tvBackAddress.setText(data.getStringExtra("address"));
                    tvBackCity.setText(data.getStringExtra("city"));
                    rcarryplaceId = data.getStringExtra("shop_id");
                    g_end_latitude = data.getDoubleExtra("latitude", 0);
                    g_end_longitude = data.getDoubleExtra("longitude", 0);
                    isSwitchBackAddress = isSwitchGetAddress;

                    getIsSwitchop(true);
                    getIsSwitchop(false);
                }
            }


            yDMoneyStatus();
        } else if (requestCode == 101 && resultCode == 1000) {//还车网点选择

            tvBackCity.setText(data.getStringExtra("city"));
            tvBackAddress.setText(data.getStringExtra("address"));
            rcarryplaceId = data.getStringExtra("shop_id");
            g_end_latitude = data.getDoubleExtra("latitude", 0);
            g_end_longitude = data.getDoubleExtra("longitude", 0);

            // The return label was already set above, so saveOrTake sees the new return city when
            // it compares cities.
            saveOrTake(data, swSattus);

            if (swSattus) {
                backCircleId = "";
                backCircleCity = "";
                isSwitchBackAddress = true;
                getIsSwitchop(false);
            } else {
                getCircleId = "";
                getCircleCity = "";
                backCircleId = "";
                backCircleCity = "";
                isSwitchGetAddress = true;
                isSwitchBackAddress = true;
                // When the cities match, only the return side is refreshed. Otherwise the pickup
                // side is moved to the chosen return shop so both ends share one city.
                if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                    getIsSwitchop(false);
                } else {
                    // Both flags were set to true just above, so this assignment leaves them both
                    // true.
                    isSwitchGetAddress = isSwitchBackAddress;

                    tvCity.setText(data.getStringExtra("city"));
                    tvGetAddress.setText(data.getStringExtra("address"));
                    pcarryplaceId = data.getStringExtra("shop_id");
                    g_start_latitude = data.getDoubleExtra("latitude", 0);
                    g_start_longitude = data.getDoubleExtra("longitude", 0);

                    getIsSwitchop(true);
                    getIsSwitchop(false);
                }
            }

            yDMoneyStatus();
        } else if (requestCode == 100 && resultCode == 2000) {//取车门店选择

            tvGetAddress.setText(data.getStringExtra("address"));
            pcarryplaceId = data.getStringExtra("shop_id");
            g_start_latitude = data.getDoubleExtra("latitude", 0);
            g_start_longitude = data.getDoubleExtra("longitude", 0);

            saveOrTake(data, swSattus);

            if (swSattus) {
                tvCity.setText(data.getStringExtra("city"));
                getCircleId = "";
                getCircleCity = "";
            } else {
                getCircleId = "";
                getCircleCity = "";
                backCircleId = "";
                backCircleCity = "";
                if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                    // Unlike the shop branch above, the switch flags are not reset here, so their
                    // earlier values decide which branch copies the pickup shop onto the return
                    // side.
                    if (isSwitchGetAddress && isSwitchBackAddress
                            && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                        tvCity.setText(data.getStringExtra("city"));
                        tvBackAddress.setText(data.getStringExtra("address"));
                        tvBackCity.setText(data.getStringExtra("city"));
                        rcarryplaceId = data.getStringExtra("shop_id");
                        g_end_latitude = data.getDoubleExtra("latitude", 0);
                        g_end_longitude = data.getDoubleExtra("longitude", 0);
                    } else if (!isSwitchGetAddress && !isSwitchBackAddress
                            && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                        tvCity.setText(data.getStringExtra("city"));
                        tvBackAddress.setText(data.getStringExtra("address"));
                        tvBackCity.setText(data.getStringExtra("city"));
                        rcarryplaceId = data.getStringExtra("shop_id");
                        g_end_latitude = data.getDoubleExtra("latitude", 0);
                        g_end_longitude = data.getDoubleExtra("longitude", 0);
                    } else {
                        tvCity.setText(data.getStringExtra("city"));
                        if (!tvBackCity.getText().toString().equals(tvCity.getText().toString())) {//切换后取车还车不在同一个市

                            // This repeats the time parsing now that the cities differ, so the
                            // return-side hours and service time are overwritten with the pickup
                            // shop's values.
                            saveOrTake(data, swSattus);
                            isSwitchBackAddress = isSwitchGetAddress;

                            tvBackAddress.setText(data.getStringExtra("address"));
                            tvBackCity.setText(data.getStringExtra("city"));
                            rcarryplaceId = data.getStringExtra("shop_id");
                            g_end_latitude = data.getDoubleExtra("latitude", 0);
                            g_end_longitude = data.getDoubleExtra("longitude", 0);
                        }
                    }
                } else {
                    tvCity.setText(data.getStringExtra("city"));
                    tvBackAddress.setText(data.getStringExtra("address"));
                    tvBackCity.setText(data.getStringExtra("city"));
                    rcarryplaceId = data.getStringExtra("shop_id");
                    g_end_latitude = data.getDoubleExtra("latitude", 0);
                    g_end_longitude = data.getDoubleExtra("longitude", 0);
                }
            }
            yDMoneyStatus();
        } else if (requestCode == 101 && resultCode == 2000) {//还车门店选择

            tvBackAddress.setText(data.getStringExtra("address"));
            tvBackCity.setText(data.getStringExtra("city"));
            rcarryplaceId = data.getStringExtra("shop_id");
            g_end_latitude = data.getDoubleExtra("latitude", 0);
            g_end_longitude = data.getDoubleExtra("longitude", 0);

            saveOrTake(data, swSattus);

            if (swSattus) {
                backCircleId = "";
                backCircleCity = "";

                getIsSwitchop(false);
            } else {
                getCircleId = "";
                getCircleCity = "";
                backCircleId = "";
                backCircleCity = "";
                // This mirrors the return network branch. When the cities differ, the pickup shop,
                // coordinates and label take the return shop's values.
                if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {

                    getIsSwitchop(false);
                } else {
                    isSwitchGetAddress = isSwitchBackAddress;

                    tvCity.setText(data.getStringExtra("city"));
                    tvGetAddress.setText(data.getStringExtra("address"));
                    pcarryplaceId = data.getStringExtra("shop_id");
                    g_start_latitude = data.getDoubleExtra("latitude", 0);
                    g_start_longitude = data.getDoubleExtra("longitude", 0);

                    getIsSwitchop(true);
                    getIsSwitchop(false);
                }
            }
            yDMoneyStatus();
        }
    }


    /**
     * 判断取车时间处理
     */
    private void saveOrTake(Intent data, boolean swSattus) {

        String tBusiness = data.getStringExtra("startBusiness");
        String rBusiness = data.getStringExtra("endBusiness");

        // Both business-hour extras must be non-null "HH:mm" strings. Without a colon, index 1
        // does not exist and parsing throws, and non-digit parts throw NumberFormatException.
        String[] start = tBusiness.split(":");
        String[] end = rBusiness.split(":");

        // When swSattus is true, only the side named by the "type" extra is updated. The other
        // side's hours stay as they were.
        if (swSattus) {
            if (data.getStringExtra("type").equals("get")) {//取车网点选择
                fetchServiceTime = data.getIntExtra("serviceTime", 0);
                beginHour = Integer.parseInt(start[0]);
                beginMin = Integer.parseInt(start[1]);
                endHour = Integer.parseInt(end[0]);
                endMin = Integer.parseInt(end[1]);
                ckservicing = data.getIntExtra("ckservicing", 0);
            } else {//还车网点选择
                returnServiceTime = data.getIntExtra("serviceTime", 0);
                tbeginHour = Integer.parseInt(start[0]);
                tbeginMin = Integer.parseInt(start[1]);
                tendHour = Integer.parseInt(end[0]);
                tendMin = Integer.parseInt(end[1]);
                rkservicing = data.getIntExtra("rkservicing", 0);
            }
        } else {
            // When both cities match and the pick is a pickup, return hours are copied only when
            // both switch flags agree. A return pick updates only the t-prefixed return fields.
            if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {//取车还车是同一个市
                if (data.getStringExtra("type").equals("get")) {
                    fetchServiceTime = data.getIntExtra("serviceTime", 0);
                    beginHour = Integer.parseInt(start[0]);
                    beginMin = Integer.parseInt(start[1]);
                    endHour = Integer.parseInt(end[0]);
                    endMin = Integer.parseInt(end[1]);
                    ckservicing = data.getIntExtra("ckservicing", 0);

                    if (isSwitchGetAddress && isSwitchBackAddress) {
                        if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                            returnServiceTime = data.getIntExtra("serviceTime", 0);
                            tbeginHour = Integer.parseInt(start[0]);
                            tbeginMin = Integer.parseInt(start[1]);
                            tendHour = Integer.parseInt(end[0]);
                            tendMin = Integer.parseInt(end[1]);
                            rkservicing = data.getIntExtra("rkservicing", 0);
                        }
                    } else if (!isSwitchGetAddress && !isSwitchBackAddress) {
                        if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                            returnServiceTime = data.getIntExtra("serviceTime", 0);
                            tbeginHour = Integer.parseInt(start[0]);
                            tbeginMin = Integer.parseInt(start[1]);
                            tendHour = Integer.parseInt(end[0]);
                            tendMin = Integer.parseInt(end[1]);
                            rkservicing = data.getIntExtra("rkservicing", 0);
                        }
                    }
                } else {
                    returnServiceTime = data.getIntExtra("serviceTime", 0);
                    tbeginHour = Integer.parseInt(start[0]);
                    tbeginMin = Integer.parseInt(start[1]);
                    tendHour = Integer.parseInt(end[0]);
                    tendMin = Integer.parseInt(end[1]);
                    rkservicing = data.getIntExtra("rkservicing", 0);
                }
            } else {//取车还车不在同一个市
                fetchServiceTime = data.getIntExtra("serviceTime", 0);
                beginHour = Integer.parseInt(start[0]);
                beginMin = Integer.parseInt(start[1]);
                endHour = Integer.parseInt(end[0]);
                endMin = Integer.parseInt(end[1]);
                ckservicing = data.getIntExtra("ckservicing", 0);

                returnServiceTime = data.getIntExtra("serviceTime", 0);
                tbeginHour = Integer.parseInt(start[0]);
                tbeginMin = Integer.parseInt(start[1]);
                tendHour = Integer.parseInt(end[0]);
                tendMin = Integer.parseInt(end[1]);
                rkservicing = data.getIntExtra("rkservicing", 0);
            }
        }
        //取车时间显示
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The service time is in hours and is multiplied in int arithmetic before being widened,
        // so 2 hours adds 7,200,000 ms to the current time.
        long curr = System.currentTimeMillis() + (fetchServiceTime * 60 * 60 * 1000);
        Calendar fsd = Calendar.getInstance();

        // The start time becomes the later of the stored start and now plus the service hours. For
        // example, a stored 10:00 with now plus service at 12:30 becomes 12:30, while a stored
        // 15:00 is kept.
        long fsdLong = DateFormatUtils.str2Long(fStartTime, true);
        if (fsdLong >= curr) {
            curr = fsdLong;
        }
        fsd.setTime(new Date(curr));

        fStartTime = formatter.format(new Date(curr));

        // The picker receives the pickup window, the pickup service hours and the return window
        // together, so it is rebuilt after every shop pick.
        initTimerPicker(day, beginHour, beginMin, endHour, endMin, fetchServiceTime, tbeginHour, tbeginMin, tendHour, tendMin);
    }
}
