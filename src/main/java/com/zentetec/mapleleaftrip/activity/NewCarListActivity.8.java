package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SensorsDataIgnoreTrackAppViewScreen
public class NewCarListActivity extends BaseActivity {
    /**
     * Return lead time, taken from the same "serviceTime" extra as the pick-up lead time.
     */
    private int returnServiceTime = 0;
    /**
     * Pick-up lead time in hours, converted to milliseconds when the earliest start is computed.
     */
    private int fetchServiceTime = 0;
    private String fStartTime;
    private double g_start_latitude;
    private double g_start_longitude;
    private double g_end_latitude;
    private double g_end_longitude;

    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.tv_back_city)
    TextView tvBackCity;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    private int rkservicing;
    private int ckservicing;
    private String getCircleId="";//取车地址所属商圈ID
    private String backCircleId="";//还车地址所属商圈ID
    private String getCircleCity="";
    private String backCircleCity="";
    private String getCircleStrategyId="";
    private String backCircleStrategyId="";
    boolean isSwitchGetAddress = false;
    boolean isSwitchBackAddress = false;
    /**
     * Business hours of the pick-up place, parsed from "HH:mm" extras.
     */
    private int beginHour = 0, beginMin = 0, endHour = 0, endMin = 0;

    /**
     * Business hours of the return place, parsed from "HH:mm" extras.
     */
    private int tbeginHour = 0, tbeginMin = 0, tendHour = 0, tendMin = 0;
    /**
     * When true, the pick-up and return places are chosen separately. When false, a change to one
     * side is copied to the other.
     */
    private boolean swSattus = false;
    private String pcarryplaceId = "";
    private String rcarryplaceId = "";

    // Handles the results of the city and pick-up / return location pickers
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {super.onActivityResult(requestCode, resultCode, data);
        // Passes result 10000 on to the caller and closes this screen.
        if (requestCode == 10000 && resultCode == 10000) {
            setResult(10000);
            finishReturn();
        }else if (requestCode == 200 && resultCode == 300){
            // Picking the city already shown does nothing, which keeps the current circle fields.
            if (!tvCity.getText().toString().equals(data.getStringExtra("city"))){
                // With the switch on, only the pick-up side is reset. With it off, both sides are
                // reset to the same city.
                if(swSattus){
                    getCircleId="";
                    getCircleStrategyId="";
                    getCircleCity="";
                    tvCity.setText(data.getStringExtra("city"));
                    setMrSm(1);
                }else{
                    getCircleId="";
                    getCircleStrategyId="";
                    getCircleCity="";
                    backCircleId="";
                    backCircleStrategyId="";
                    backCircleCity="";
                    tvCity.setText(data.getStringExtra("city"));
                    tvBackCity.setText(data.getStringExtra("city"));
                    setMrSm(0);
                }
                yDMoneyStatus();
            }

        }else if (requestCode == 200 && resultCode == 301){
            if (!tvBackCity.getText().toString().equals(data.getStringExtra("city"))){
                // With the switch on, only the return side is reset. With it off, a new return
                // city also replaces the pick-up city.
                if(swSattus){
                    backCircleId="";
                    backCircleStrategyId="";
                    backCircleCity="";
                    tvBackCity.setText(data.getStringExtra("city"));
                    setMrSm(2);
                }else{
                    getCircleId="";
                    getCircleStrategyId="";
                    getCircleCity="";
                    backCircleStrategyId="";
                    backCircleId="";
                    backCircleCity="";
                    tvCity.setText(data.getStringExtra("city"));
                    tvBackCity.setText(data.getStringExtra("city"));
                    setMrSm(0);
                }
                yDMoneyStatus();
            }

        }else if (requestCode == 100 && resultCode == 1000){
            tvGetAddress.setText(data.getStringExtra("address"));
            pcarryplaceId = data.getStringExtra("shop_id");
            // A missing coordinate becomes 0.0 rather than failing.
            g_start_latitude = data.getDoubleExtra("latitude", 0);
            g_start_longitude = data.getDoubleExtra("longitude", 0);
            // This runs before the city labels and switch flags below are updated, so the city
            // comparisons inside it still see the previous cities and flags.
            saveOrTake(data,swSattus);
            // With the switch on, the pick-up and return sides are edited independently.
            if (swSattus){
                getCircleId="";
                getCircleStrategyId="";
                getCircleCity="";
                isSwitchGetAddress = true;
                tvCity.setText(data.getStringExtra("city"));
                getIsSwitchop(true);
            } else{
                getCircleId="";
                getCircleStrategyId="";
                getCircleCity="";
                backCircleStrategyId="";
                backCircleId="";
                backCircleCity="";
                isSwitchGetAddress = true;
                isSwitchBackAddress = true;
                // Both flags were just set to true, so when the cities match, the first branch
                // below copies the pick-up place to the return side.
                if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                    if (isSwitchGetAddress && isSwitchBackAddress&&tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                        tvCity.setText(data.getStringExtra("city"));
                        tvBackAddress.setText(data.getStringExtra("address"));
                        tvBackCity.setText(data.getStringExtra("city"));
                        rcarryplaceId = data.getStringExtra("shop_id");
                        g_end_latitude = data.getDoubleExtra("latitude", 0);
                        g_end_longitude = data.getDoubleExtra("longitude", 0);
                        getIsSwitchop(true);
                        getIsSwitchop(false);
                    }else if(!isSwitchGetAddress&&!isSwitchBackAddress &&tvCity.getText().toString().equals(tvBackCity.getText().toString())){
                        tvCity.setText(data.getStringExtra("city"));
                        tvBackAddress.setText(data.getStringExtra("address"));
                        tvBackCity.setText(data.getStringExtra("city"));
                        rcarryplaceId = data.getStringExtra("shop_id");
                        g_end_latitude = data.getDoubleExtra("latitude", 0);
                        g_end_longitude = data.getDoubleExtra("longitude", 0);
                        getIsSwitchop(true);
                        getIsSwitchop(false);
                    } else{
                        tvCity.setText(data.getStringExtra("city"));
                        if (tvBackCity.getText().toString().equals(tvCity.getText().toString())){
                            getIsSwitchop(true);
                        }else {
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
                    // The cities differ, so the return side is overwritten with the pick-up place,
                    // and both sides end up at the same place.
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
            // This runs after every field for this result is updated, so it sees the final state.
            yDMoneyStatus();

        }else if (requestCode == 101 && resultCode == 1000){
            tvBackCity.setText(data.getStringExtra("city"));
            tvBackAddress.setText(data.getStringExtra("address"));
            rcarryplaceId = data.getStringExtra("shop_id");
            g_end_latitude = data.getDoubleExtra("latitude", 0);
            g_end_longitude = data.getDoubleExtra("longitude", 0);
            saveOrTake(data,swSattus);
            if (swSattus){
                isSwitchBackAddress = true;
                backCircleId="";
                backCircleStrategyId="";
                backCircleCity="";
                getIsSwitchop(false);
            } else{
                getCircleId="";
                getCircleStrategyId="";
                getCircleCity="";
                backCircleStrategyId="";
                backCircleId="";
                backCircleCity="";
                isSwitchGetAddress = true;
                isSwitchBackAddress = true;
                // The return city label already holds the new city here, so this compares the new
                // return city with the current pick-up city.
                if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                    //不跨城市
                    getIsSwitchop(false);
                }else{
                    // When the cities differ, the pick-up side is overwritten with the chosen
                    // return place so that both sides match.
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

        }else if (requestCode == 100 && resultCode == 2000){
            tvGetAddress.setText(data.getStringExtra("address"));
            pcarryplaceId = data.getStringExtra("shop_id");
            g_start_latitude = data.getDoubleExtra("latitude", 0);
            g_start_longitude = data.getDoubleExtra("longitude", 0);
            saveOrTake(data,swSattus);
            if (swSattus){
                getCircleId="";
                getCircleStrategyId="";
                getCircleCity="";
                tvCity.setText(data.getStringExtra("city"));
            } else{
                getCircleId="";
                getCircleStrategyId="";
                getCircleCity="";
                backCircleStrategyId="";
                backCircleId="";
                backCircleCity="";
                if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                    if (isSwitchGetAddress && isSwitchBackAddress&&tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                        tvCity.setText(data.getStringExtra("city"));
                        tvBackAddress.setText(data.getStringExtra("address"));
                        tvBackCity.setText(data.getStringExtra("city"));
                        rcarryplaceId = data.getStringExtra("shop_id");
                        g_end_latitude = data.getDoubleExtra("latitude", 0);
                        g_end_longitude = data.getDoubleExtra("longitude", 0);
                    }else if(!isSwitchGetAddress&&!isSwitchBackAddress &&tvCity.getText().toString().equals(tvBackCity.getText().toString())){
                        tvCity.setText(data.getStringExtra("city"));
                        tvBackAddress.setText(data.getStringExtra("address"));
                        tvBackCity.setText(data.getStringExtra("city"));
                        rcarryplaceId = data.getStringExtra("shop_id");
                        g_end_latitude = data.getDoubleExtra("latitude", 0);
                        g_end_longitude = data.getDoubleExtra("longitude", 0);
                    } else{
                        tvCity.setText(data.getStringExtra("city"));
                        // The return side is copied only when the new pick-up city differs from
                        // the current return city.
                        if (!tvBackCity.getText().toString().equals(tvCity.getText().toString())){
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

        }else if (requestCode == 101 && resultCode == 2000){
            tvBackAddress.setText(data.getStringExtra("address"));
            tvBackCity.setText(data.getStringExtra("city"));
            rcarryplaceId = data.getStringExtra("shop_id");
            g_end_latitude = data.getDoubleExtra("latitude", 0);
            g_end_longitude = data.getDoubleExtra("longitude", 0);
            saveOrTake(data,swSattus);
            if (swSattus){
                backCircleId="";
                backCircleStrategyId="";
                backCircleCity="";
                getIsSwitchop(false);
            } else{
                getCircleId="";
                getCircleStrategyId="";
                getCircleCity="";
                backCircleStrategyId="";
                backCircleId="";
                backCircleCity="";
                if (tvBackCity.getText().toString().equals(tvCity.getText().toString())){
                    //不跨城市
                    getIsSwitchop(false);
                }else{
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
     * 取车还车时间
     *
     * @param data
     * @param switchSattus 开关状态
     */
    private void saveOrTake(Intent data, boolean switchSattus) {
        String startBusiness = data.getStringExtra("startBusiness");
        String endBusiness = data.getStringExtra("endBusiness");
        // Both business-hour extras must be present and in "HH:mm" form. A missing value or
        // missing colon throws before any field changes, and non-digits throw while parsing.
        String[] split1 = startBusiness.split(":");
        String[] split2 = endBusiness.split(":");
        if (switchSattus) {
            // Any type other than "get" is treated as the return side. A missing type throws.
            if (data.getStringExtra("type").equals("get")) {
                fetchServiceTime = data.getIntExtra("serviceTime", 0);
                beginHour = Integer.parseInt(split1[0]);
                beginMin = Integer.parseInt(split1[1]);
                endHour = Integer.parseInt(split2[0]);
                endMin = Integer.parseInt(split2[1]);
                ckservicing=data.getIntExtra("ckservicing", 0);
            } else {
                returnServiceTime = data.getIntExtra("serviceTime", 0);
                tbeginHour = Integer.parseInt(split1[0]);
                tbeginMin = Integer.parseInt(split1[1]);
                tendHour = Integer.parseInt(split2[0]);
                tendMin = Integer.parseInt(split2[1]);
                rkservicing=data.getIntExtra("rkservicing", 0);
            }
        } else {
            // With the switch off, the two cities shown before this result decide which sides take
            // the new hours. If the cities differ, both sides get the same values.
            if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                if (data.getStringExtra("type").equals("get")) {
                    fetchServiceTime = data.getIntExtra("serviceTime", 0);
                    beginHour = Integer.parseInt(split1[0]);
                    beginMin = Integer.parseInt(split1[1]);
                    endHour = Integer.parseInt(split2[0]);
                    endMin = Integer.parseInt(split2[1]);
                    ckservicing=data.getIntExtra("ckservicing", 0);
                    // The city check already holds here, so the return side is also updated only
                    // when both switch flags agree.
                    if (isSwitchGetAddress && isSwitchBackAddress&&tvCity.getText().toString().equals(tvBackCity.getText().toString())){
                        // The return side reads the same "serviceTime" key as the pick-up side, so
                        // it mirrors the pick-up lead time.
                        returnServiceTime = data.getIntExtra("serviceTime", 0);
                        tbeginHour = Integer.parseInt(split1[0]);
                        tbeginMin = Integer.parseInt(split1[1]);
                        tendHour = Integer.parseInt(split2[0]);
                        tendMin = Integer.parseInt(split2[1]);
                        rkservicing=data.getIntExtra("rkservicing", 0);
                    }else if (!isSwitchGetAddress&&!isSwitchBackAddress &&tvCity.getText().toString().equals(tvBackCity.getText().toString())){
                        returnServiceTime = data.getIntExtra("serviceTime", 0);
                        tbeginHour = Integer.parseInt(split1[0]);
                        tbeginMin = Integer.parseInt(split1[1]);
                        tendHour = Integer.parseInt(split2[0]);
                        tendMin = Integer.parseInt(split2[1]);
                        rkservicing=data.getIntExtra("rkservicing", 0);
                    }
                } else {
                    returnServiceTime = data.getIntExtra("serviceTime", 0);
                    tbeginHour = Integer.parseInt(split1[0]);
                    tbeginMin = Integer.parseInt(split1[1]);
                    tendHour = Integer.parseInt(split2[0]);
                    tendMin = Integer.parseInt(split2[1]);
                    rkservicing=data.getIntExtra("rkservicing", 0);
                }
            } else {
                fetchServiceTime = data.getIntExtra("serviceTime", 0);
                beginHour = Integer.parseInt(split1[0]);
                beginMin = Integer.parseInt(split1[1]);
                endHour = Integer.parseInt(split2[0]);
                endMin = Integer.parseInt(split2[1]);
                ckservicing=data.getIntExtra("ckservicing", 0);
                returnServiceTime = data.getIntExtra("serviceTime", 0);
                tbeginHour = Integer.parseInt(split1[0]);
                tbeginMin = Integer.parseInt(split1[1]);
                tendHour = Integer.parseInt(split2[0]);
                tendMin = Integer.parseInt(split2[1]);
                rkservicing=data.getIntExtra("rkservicing", 0);
            }
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The hour count is multiplied in int arithmetic, so the product stays exact only up to
        // 596 hours. For example, 2 hours adds 7,200,000 ms.
        long millis = System.currentTimeMillis() + fetchServiceTime * 60 * 60 * 1000;
        Calendar calendar = Calendar.getInstance();
        long startTime = DateFormatUtils.str2Long(fStartTime, true);
        // The pick-up start is the later of the stored start and now plus the pick-up lead time,
        // so a place with a longer lead time pushes the start forward.
        long time = startTime >= millis ? startTime : millis;
        calendar.setTime(new Date(time));
        // The stored start is rewritten at minute precision in the device time zone, so the next
        // call compares against this clamped value.
        fStartTime = sdf.format(new Date(time));
        // Passes both sides' business hours and the pick-up lead time to the picker after the
        // start has been clamped.
        initTimerPicker(day, beginHour, beginMin, endHour, endMin, fetchServiceTime, tbeginHour, tbeginMin, tendHour, tendMin);
    }

    /**
     * Stays at 0 unless set elsewhere, and is passed as-is to the time picker.
     */
    int day = 0;//天数

}
