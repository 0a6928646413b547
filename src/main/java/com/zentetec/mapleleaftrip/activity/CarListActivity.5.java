package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.PriceSelectModel;
import com.zentetec.mapleleaftrip.utils.AnalysisUtil;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SensorsDataIgnoreTrackAppViewScreen
public class CarListActivity extends BaseActivity implements View.OnClickListener {

    //取车地址
    @BindView(R.id.tv_get_address)
    protected TextView tvGetAddress;
    boolean isSwitchGetAddress = false;//取车地址是否等于还车地址
    boolean isSwitchBackAddress = false;//还车地址是否是switch选中的
    private int page = 1;
    private String startPrice = "";
    private String endPrice = "";
    private int priceIndex = 0;
    private String brand = "";
    private String brandName = "";

    /**
     * Pickup-side store hours, filled by saveOrTake from a "get" store or a store chosen in
     * another city.
     */
    private int beginHour = 0;//运营开始时间，小时
    private int beginMin = 0;//运营开始时间，分钟
    private int endHour = 0;//运营结束时间，小时
    private int endMin = 0;//运营结束时间，分钟

    /**
     * Return-side store hours, filled from a store whose "type" is not "get" or copied from a
     * pickup store by saveOrTake.
     */
    private int tbeginHour = 0;//运营开始时间，小时
    private int tbeginMin = 0;//运营开始时间，分钟
    private int tendHour = 0;//运营结束时间，小时
    private int tendMin = 0;//运营结束时间，分钟

    @BindView(R.id.tv_city)
    protected TextView tvCity;

    @BindView(R.id.tv_back_city)
    protected TextView tvBackCity;

    @BindView(R.id.tv_back_address)
    protected TextView tvBackAddress;

    private int returnServiceTime = 0;//还车服务时长
    private int fetchServiceTime = 0;//取车服务时长

    private int ckservicing;
    private int rkservicing;

    /**
     * Held as "yyyy-MM-dd HH:mm" text and moved forward by saveOrTake when it falls inside the
     * service lead time.
     */
    private String fStartTime;//取车时间

    /**
     * When true, each side is edited on its own. When false, a change to one side is copied to the
     * other when the cities differ or the switch flags agree.
     */
    private boolean swSattus = false;//还车地址和取车道哦地址是否相同

    private String pcarryplaceId = "";//取车地址ID
    private String rcarryplaceId = "";//还车地址ID

    private double g_start_latitude;//取车地址纬度
    private double g_start_longitude;//取车地址经度
    private double g_end_latitude;//还车地址纬度
    private double g_end_longitude;//还车地址经度

    String SxName;
    String jige;

    int day = 0;

    ArrayList<String> labelList = new ArrayList<>();
    ArrayList<String> labelListBrand = new ArrayList<>();

    private List<PriceSelectModel> prices = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //刷新车辆列表 筛选车辆品牌、价格
        if (102 == requestCode && 1 == resultCode) {
            // labelListBrand is rebuilt from scratch each time; it gets only the brand labels,
            // copied before the price label is added to labelList.
            labelListBrand.clear();
            startPrice = data.getStringExtra("start_price");
            endPrice = data.getStringExtra("end_price");
            priceIndex = data.getIntExtra("price_index", 0);
            brand = data.getStringExtra("brand");
            brandName = data.getStringExtra("brandName");

            labelList.clear();
            if (brandName != null && !brandName.equals("")) {
                String[] labels = brandName.split(",");
                for (int i = 0; i < labels.length; i++) {
                    labelList.add(labels[i]);
                }
            }
            labelListBrand.addAll(labelList);
            // A priceIndex of 0 means no price limit; any other value must be a valid index into
            // prices.
            if (priceIndex > 0) {
                labelList.add(prices.get(priceIndex).getPricename());
                jige = prices.get(priceIndex).getPricename();
            } else {
                jige = "价格不限";
            }

            // The page goes back to 1 before the refresh so the filtered list starts from its
            // first page.
            page = 1;
            //刷新车辆列表
            getCarList();

            if (labelListBrand.size() == 0) {
                SxName = "价格筛选";
            } else {
                SxName = "品牌筛选、价格筛选";
            }
            ScCarListFilterSureClick(SxName, labelListBrand, jige);

            // Both bounds must be present; an empty string still counts and is sent as is.
            if (startPrice != null && endPrice != null) {
                SharedPreferences loginPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
                Map<String, String> data1 = new HashMap<>();
                data1.put("channel","1");//投放渠道
                data1.put("minPrice",startPrice);//最低价格
                data1.put("maxPrice",endPrice);//最高价格
                data1.put("userId",loginPreferences.getString("user_id",""));
                // With no saved user id this returns from the whole method, so the brand event
                // below is skipped too.
                if (data1.get("userId").equals("")) return;
                AnalysisUtil.priceScreening(this,data1);
            }

            if (brandName != null && !brandName.equals("")) {
                SharedPreferences loginPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
                Map<String, String> data1 = new HashMap<>();
                data1.put("channel","1");//投放渠道
                data1.put("pickBrand",brandName);//品牌
                data1.put("userId",loginPreferences.getString("user_id",""));
                if (data1.get("userId").equals("")) return;
                AnalysisUtil.brandScreening(this,data1);
            }

        } else if (requestCode == 10000 && resultCode == 10000) {
            finishReturn();
        } else if(requestCode == 200 && resultCode == 300){
            //切换城市取车地址
            if (!tvCity.getText().toString().equals(data.getStringExtra("city"))){
                // With swSattus true only the pickup city moves; otherwise pickup and return
                // cities are set together.
                if (swSattus){
                    tvCity.setText(data.getStringExtra("city"));
                    getGetIsSwitch(true);
                }else {
                    tvCity.setText(data.getStringExtra("city"));
                    tvBackCity.setText(data.getStringExtra("city"));
                    getIsSwitch(true);
                }
                yDMoneyStatus();
            }
        }else if(requestCode == 200 && resultCode == 301){
            if (!tvBackCity.getText().toString().equals(data.getStringExtra("city"))){
                // The return-city result uses the same rule: only the return city changes when
                // swSattus is true, otherwise both move.
                if (swSattus){
                    tvBackCity.setText(data.getStringExtra("city"));
                    getReturnCityIsSwitch(true);
                }else {
                    tvCity.setText(data.getStringExtra("city"));
                    tvBackCity.setText(data.getStringExtra("city"));
                    getIsSwitch(true);
                }
                yDMoneyStatus();
            }
        }else if(requestCode == 100 && resultCode == 1000){
            //修改取车地址
            tvGetAddress.setText(data.getStringExtra("address"));
            pcarryplaceId = data.getStringExtra("shop_id");
            g_start_latitude = data.getDoubleExtra("latitude", 0);
            g_start_longitude = data.getDoubleExtra("longitude", 0);
            // saveOrTake runs before tvCity takes the new city, so its same-city test compares the
            // cities as they were before this pick.
            saveOrTake(data, swSattus);
            if (swSattus){
                tvCity.setText(data.getStringExtra("city"));
                getIsSwitchop(true);
            }else {
                if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                    //还车地址与取车地址在同一个城市
                    if (isSwitchGetAddress && isSwitchBackAddress
                            && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                        //如果取车时间 取车地址 还车地址 在一个城市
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
                        //如果修改时间 取车地址 还车地址 在一个城市
                        tvCity.setText(data.getStringExtra("city"));
                        tvBackAddress.setText(data.getStringExtra("address"));
                        tvBackCity.setText(data.getStringExtra("city"));
                        rcarryplaceId = data.getStringExtra("shop_id");
                        g_end_latitude = data.getDoubleExtra("latitude", 0);
                        g_end_longitude = data.getDoubleExtra("longitude", 0);
                        getIsSwitchop(true);
                        getIsSwitchop(false);
                    } else {
                        // Only the pickup city changes first; if it now differs from the return
                        // city, the pickup store is copied to the return side and saveOrTake runs
                        // again so the return window matches the new city.
                        tvCity.setText(data.getStringExtra("city"));
                        if (tvBackCity.getText().toString().equals(tvCity.getText().toString())){//取车城市同还车城市
                            getIsSwitchop(true);
                        }else {//取车城市和还车城市不同
                            // With the cities now different, this second call fills both the
                            // pickup and return windows from the same store.
                            saveOrTake(data, swSattus);
                            // The return flag follows the pickup flag so the two sides stay in
                            // step after the copy.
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
                    //还车地址与取车地址不在同一个城市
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
        } else if(requestCode == 101 && resultCode == 1000){
            //修改还车地址
            tvBackCity.setText(data.getStringExtra("city"));
            tvBackAddress.setText(data.getStringExtra("address"));
            rcarryplaceId = data.getStringExtra("shop_id");
            g_end_latitude = data.getDoubleExtra("latitude", 0);
            g_end_longitude = data.getDoubleExtra("longitude", 0);
            saveOrTake(data,swSattus);
            if (swSattus){
                getIsSwitchop(false);
            }else {
                if (tvBackCity.getText().toString().equals(tvCity.getText().toString())){//还车地址城市和取车地址城市相同
                    getIsSwitchop(false);
                }else {
                    // The mirror of the pickup case: a return store in another city also becomes
                    // the pickup store, and the pickup flag takes the return flag's value.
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
        }else if(requestCode == 100 && resultCode == 2000){
            //修改取车地址
            tvGetAddress.setText(data.getStringExtra("address"));
            pcarryplaceId = data.getStringExtra("shop_id");
            g_start_latitude = data.getDoubleExtra("latitude", 0);
            g_start_longitude = data.getDoubleExtra("longitude", 0);
            saveOrTake(data,swSattus);
            if (swSattus){
                tvCity.setText(data.getStringExtra("city"));
            }else {
                if (!tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                    //还车地址与取车地址不在同一个城市
                    tvCity.setText(data.getStringExtra("city"));
                    tvBackAddress.setText(data.getStringExtra("address"));
                    tvBackCity.setText(data.getStringExtra("city"));
                    rcarryplaceId = data.getStringExtra("shop_id");
                    g_end_latitude = data.getDoubleExtra("latitude", 0);
                    g_end_longitude = data.getDoubleExtra("longitude", 0);
                }else{
                    if (isSwitchGetAddress && isSwitchBackAddress
                            && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                        //如果取车时间 取车地址 还车地址 在一个城市
                        tvCity.setText(data.getStringExtra("city"));
                        tvBackAddress.setText(data.getStringExtra("address"));
                        tvBackCity.setText(data.getStringExtra("city"));
                        rcarryplaceId = data.getStringExtra("shop_id");
                        g_end_latitude = data.getDoubleExtra("latitude", 0);
                        g_end_longitude = data.getDoubleExtra("longitude", 0);
                    } else if (!isSwitchGetAddress && !isSwitchBackAddress
                            && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                        //如果修改时间 取车地址 还车地址 在一个城市
                        tvCity.setText(data.getStringExtra("city"));
                        tvBackAddress.setText(data.getStringExtra("address"));
                        tvBackCity.setText(data.getStringExtra("city"));
                        rcarryplaceId = data.getStringExtra("shop_id");
                        g_end_latitude = data.getDoubleExtra("latitude", 0);
                        g_end_longitude = data.getDoubleExtra("longitude", 0);
                    } else {
                        tvCity.setText(data.getStringExtra("city"));
                        if (!tvBackCity.getText().toString().equals(tvCity.getText().toString())){//取车城市和还车城市不同
                            saveOrTake(data, swSattus);
                            isSwitchBackAddress = isSwitchGetAddress;
                            tvBackAddress.setText(data.getStringExtra("address"));
                            tvBackCity.setText(data.getStringExtra("city"));
                            rcarryplaceId = data.getStringExtra("shop_id");
                            g_end_latitude = data.getDoubleExtra("latitude", 0);
                            g_end_longitude = data.getDoubleExtra("longitude", 0);
                        }
                    }
                }
            }
            yDMoneyStatus();
        }else if(requestCode == 101 && resultCode == 2000){
            //修改还车地址
            tvBackAddress.setText(data.getStringExtra("address"));
            tvBackCity.setText(data.getStringExtra("city"));
            rcarryplaceId = data.getStringExtra("shop_id");
            g_end_latitude = data.getDoubleExtra("latitude", 0);
            g_end_longitude = data.getDoubleExtra("longitude", 0);
            saveOrTake(data,swSattus);
            if (swSattus){
                getIsSwitchop(false);
            }else {
                if (tvBackCity.getText().toString().equals(tvCity.getText().toString())){//还车地址城市和取车地址城市相同
                    getIsSwitchop(false);
                }else {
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
     * Copies the store's business hours and service time into the pickup fields, the return fields
     * or both. When swSattus is true only the side named by "type" changes. When it is false and
     * the two cities differ, both sides get the same values. When the cities match, a "get" also
     * fills the return side if both switch flags agree.
     */
    private void saveOrTake(Intent data,boolean swSattus){
        String startBusiness = data.getStringExtra("startBusiness");
        String endBusiness = data.getStringExtra("endBusiness");
        // startBusiness and endBusiness must be "H:mm" style text with a numeric hour and minute.
        // A missing extra, a value without ":" or a non-number throws here or at parseInt.
        String[] strGetTime = startBusiness.split(":");
        String[] strGetTimeEnd = endBusiness.split(":");
        if (swSattus){
            // "type" must be present; any value other than "get" is treated as the return side.
            if (data.getStringExtra("type").equals("get")){
                //取车时服务时长
                fetchServiceTime = data.getIntExtra("serviceTime",0);
                beginHour = Integer.parseInt(strGetTime[0]);
                beginMin = Integer.parseInt(strGetTime[1]);
                endHour = Integer.parseInt(strGetTimeEnd[0]);
                endMin = Integer.parseInt(strGetTimeEnd[1]);
                ckservicing = data.getIntExtra("ckservicing",0);
            }else {
                //还车时服务时长
                returnServiceTime = data.getIntExtra("serviceTime",0);
                tbeginHour = Integer.parseInt(strGetTime[0]);
                tbeginMin = Integer.parseInt(strGetTime[1]);
                tendHour = Integer.parseInt(strGetTimeEnd[0]);
                tendMin = Integer.parseInt(strGetTimeEnd[1]);
                rkservicing = data.getIntExtra("rkservicing",0);
            }
        }else {
            if (tvCity.getText().toString().equals(tvBackCity.getText().toString())){
                if (data.getStringExtra("type").equals("get")){
                    //取车时服务时长
                    fetchServiceTime = data.getIntExtra("serviceTime",0);
                    beginHour = Integer.parseInt(strGetTime[0]);
                    beginMin = Integer.parseInt(strGetTime[1]);
                    endHour = Integer.parseInt(strGetTimeEnd[0]);
                    endMin = Integer.parseInt(strGetTimeEnd[1]);
                    ckservicing = data.getIntExtra("ckservicing",0);
                    if (isSwitchGetAddress && isSwitchBackAddress
                            && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                        //如果取车时间 取车地址 还车地址 在一个城市
                        returnServiceTime = data.getIntExtra("serviceTime",0);
                        tbeginHour = Integer.parseInt(strGetTime[0]);
                        tbeginMin = Integer.parseInt(strGetTime[1]);
                        tendHour = Integer.parseInt(strGetTimeEnd[0]);
                        tendMin = Integer.parseInt(strGetTimeEnd[1]);
                        rkservicing = data.getIntExtra("rkservicing",0);
                    } else if (!isSwitchGetAddress && !isSwitchBackAddress
                            && tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                        //如果修改时间 取车地址 还车地址 在一个城市
                        returnServiceTime = data.getIntExtra("serviceTime",0);
                        tbeginHour = Integer.parseInt(strGetTime[0]);
                        tbeginMin = Integer.parseInt(strGetTime[1]);
                        tendHour = Integer.parseInt(strGetTimeEnd[0]);
                        tendMin = Integer.parseInt(strGetTimeEnd[1]);
                        rkservicing = data.getIntExtra("rkservicing",0);
                    }
                }else {
                    //还车时服务时长
                    returnServiceTime = data.getIntExtra("serviceTime",0);
                    tbeginHour = Integer.parseInt(strGetTime[0]);
                    tbeginMin = Integer.parseInt(strGetTime[1]);
                    tendHour = Integer.parseInt(strGetTimeEnd[0]);
                    tendMin = Integer.parseInt(strGetTimeEnd[1]);
                    rkservicing = data.getIntExtra("rkservicing",0);
                }
            }else {
                //取车时服务时长
                fetchServiceTime = data.getIntExtra("serviceTime",0);
                beginHour = Integer.parseInt(strGetTime[0]);
                beginMin = Integer.parseInt(strGetTime[1]);
                endHour = Integer.parseInt(strGetTimeEnd[0]);
                endMin = Integer.parseInt(strGetTimeEnd[1]);
                ckservicing = data.getIntExtra("ckservicing",0);
                //还车时服务时长
                returnServiceTime = data.getIntExtra("serviceTime",0);
                tbeginHour = Integer.parseInt(strGetTime[0]);
                tbeginMin = Integer.parseInt(strGetTime[1]);
                tendHour = Integer.parseInt(strGetTimeEnd[0]);
                tendMin = Integer.parseInt(strGetTimeEnd[1]);
                rkservicing = data.getIntExtra("rkservicing",0);
            }
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // fetchServiceTime is in hours and the product is worked out in int before it is added to
        // the long clock value; 2 hours gives 2 * 60 * 60 * 1000 = 7,200,000 ms.
        long ckservicingTimeStamp = System.currentTimeMillis() + fetchServiceTime * 60 * 60 * 1000;
        Calendar ckservicingCalendar = Calendar.getInstance();
        long fstartTimeStamp = DateFormatUtils.str2Long(fStartTime, true);
        // The earliest pickup is now plus the pickup service hours; a later chosen time is kept,
        // an earlier one is pushed forward. With the clock at 10:00 and fetchServiceTime 2, the
        // floor is 12:00, so a chosen 14:00 stays and a chosen 11:00 becomes 12:00.
        if (fstartTimeStamp >= ckservicingTimeStamp) {
            ckservicingTimeStamp = fstartTimeStamp;
        }
        ckservicingCalendar.setTime(new Date(ckservicingTimeStamp));
        // fStartTime is always rewritten in "yyyy-MM-dd HH:mm", so any seconds in the old value
        // are dropped and the next str2Long call reads this format.
        fStartTime = format.format(new Date(ckservicingTimeStamp));
        // The picker is rebuilt from both the pickup window and the return window, so it must run
        // after both sets of fields are settled above.
        initTimerPicker(day,beginHour,beginMin,endHour,endMin,fetchServiceTime,tbeginHour,tbeginMin,tendHour,tendMin);
    }
}
