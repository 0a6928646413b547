package com.zentetec.mapleleaftrip.activity;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.ElasticNestedScrollView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Car list screen with a pickup/return summary. Automatic screen-view tracking is turned off for
 * it, and switch clicks are reported by hand on every exit path of the listener.
 */
@SensorsDataIgnoreTrackAppViewScreen
public class NewCarListActivity extends BaseActivity {

    private String beginTime;
    private int ckservicing;
    String endPickerTime;
    private double end_latitude;
    private double end_longitude;
    private String g_fEndTime;
    private String g_fStartTime;
    private int g_ckservicing;
    private double g_end_latitude;
    private double g_end_longitude;
    private int g_rkservicing;
    private double g_start_latitude;
    private double g_start_longitude;
    @BindView(R.id.iv_back_address)
    ImageView ivBackAddress;
    @BindView(R.id.iv_get_address)
    ImageView ivGetAddress;
    double latitude;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    double longitude;
    @BindView(R.id.nestedScrollView)
    ElasticNestedScrollView nestedScrollView;
    private int rkservicing;
    String startPickerTime;
    private double start_latitude;
    private double start_longitude;
    @BindView(R.id.sw_different)
    Switch swDifferent;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    @BindView(R.id.tv_back_car_address_single)
    TextView tvBackCarAddressSingle;
    @BindView(R.id.tv_back_car_city)
    TextView tvBackCarCity;
    @BindView(R.id.tv_back_car_city_1)
    TextView tvBackCarCity1;
    @BindView(R.id.tv_back_car_time)
    TextView tvBackCarTime;
    @BindView(R.id.tv_back_city)
    TextView tvBackCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_day_single)
    TextView tvDaySingle;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.tv_get_car_address_single)
    TextView tvGetCarAddressSingle;
    @BindView(R.id.tv_get_car_city)
    TextView tvGetCarCity;
    @BindView(R.id.tv_get_car_city_1)
    TextView tvGetCarCity1;
    @BindView(R.id.tv_get_car_city_2)
    TextView tvGetCarCity2;
    @BindView(R.id.tv_get_car_city_3)
    TextView tvGetCarCity3;
    @BindView(R.id.tv_get_car_time)
    TextView tvGetCarTime;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;

    private String getCircleId = "";
    private String backCircleId = "";
    private String getCircleCity = "";
    private String backCircleCity = "";
    private String getCircleStrategyId = "";
    private String backCircleStrategyId = "";
    private String g_getCircleStrategyId = "";
    private String g_backCircleStrategyId = "";
    private String g_getCircleId = "";
    private String g_backCircleId = "";
    private String g_getCircleCity = "";
    private String g_backCircleCity = "";

    boolean isSwitchGetAddress=false;
    boolean isSwitchBackAddress=false;
    boolean g_isSwitchGetAddress=false;
    boolean g_isSwitchBackAddress=false;

    private int startGroup = 1;
    private int endGroup = 2;
    private int startChild = 19;
    private int endChild = 22;
    private boolean isStop = false;

    private int tbeginHour = 0;
    private int tbeginMin = 0;
    private int tendHour = 0;
    private int tendMin = 0;
    private int g_beginHour = 0;
    private int g_beginMin = 0;
    private int g_endHour = 0;
    private int g_endMin = 0;
    private int g_tbeginHour = 0;
    private int g_tbeginMin = 0;
    private int g_tendHour = 0;
    private int g_tendMin = 0;
    private int returnServiceTime = 0;
    private int fetchServiceTime = 0;
    private int g_fetchServiceTime = 0;

    private boolean swSattus = false;
    private boolean g_swSattus = false;
    private String beforeRlSelectCity = "";
    private String beforeRlSelectBackCity = "";
    private String pcarryplaceId = "";
    private String rcarryplaceId = "";
    int day = 0;
    private int numCb = 0;
    private int page = 1;


    /**
     * Pickup-side hours and minutes. When the different-return switch is turned off they are
     * copied into the t-prefixed return fields.
     */
    private int beginHour =  0, beginMin = 0, endHour= 0, endMin=0;

    private String fStartTime, fEndTime;
    /**
     * hmf and mdf build the summary text: mdf gives the month without a leading zero and the day
     * with two digits, and hmf gives a 24-hour time.
     */
    final SimpleDateFormat hmf = new SimpleDateFormat("HH:mm");
    final SimpleDateFormat mdf = new SimpleDateFormat("M月dd日");





    /**
     * 下一页还有没有车，用来判断是否上拉加载，没有了就不加载
     */
    private boolean carStatus = true;

    /**
     * Most values are read twice from the same extra: once into a working field and once into a
     * g_-prefixed field. The code here edits the working fields, and also g_end_latitude and
     * g_end_longitude when the switch is turned off.
     */
    private void initTime(){

        beginHour = getIntent().getIntExtra("beginHour",0);
        beginMin = getIntent().getIntExtra("beginMin",0);
        endHour = getIntent().getIntExtra("endHour",0);
        endMin = getIntent().getIntExtra("endMin",0);


        tbeginHour = getIntent().getIntExtra("tbeginHour",0);
        tbeginMin = getIntent().getIntExtra("tbeginMin",0);
        tendHour = getIntent().getIntExtra("tendHour",0);
        tendMin = getIntent().getIntExtra("tendMin",0);



        g_beginHour = getIntent().getIntExtra("beginHour",0);
        g_beginMin = getIntent().getIntExtra("beginMin",0);
        g_endHour = getIntent().getIntExtra("endHour",0);
        g_endMin = getIntent().getIntExtra("endMin",0);


        g_tbeginHour = getIntent().getIntExtra("tbeginHour",0);
        g_tbeginMin = getIntent().getIntExtra("tbeginMin",0);
        g_tendHour = getIntent().getIntExtra("tendHour",0);
        g_tendMin = getIntent().getIntExtra("tendMin",0);

        fetchServiceTime = getIntent().getIntExtra("fetchServiceTime",0);
        g_fetchServiceTime = getIntent().getIntExtra("fetchServiceTime",0);
        returnServiceTime = getIntent().getIntExtra("returnServiceTime",0);

        ckservicing = getIntent().getIntExtra("ckservicing",0);
        rkservicing = getIntent().getIntExtra("rkservicing",0);


        g_ckservicing = getIntent().getIntExtra("ckservicing",0);;
        g_rkservicing = getIntent().getIntExtra("rkservicing",0);;

        isSwitchGetAddress = getIntent().getBooleanExtra("isSwitchGetAddress",false);
        isSwitchBackAddress = getIntent().getBooleanExtra("isSwitchBackAddress",false);

        g_isSwitchGetAddress = getIntent().getBooleanExtra("isSwitchGetAddress",false);
        g_isSwitchBackAddress = getIntent().getBooleanExtra("isSwitchBackAddress",false);



        // These overwrite the field initializers, so a missing extra gives 0 rather than 1, 2, 19
        // or 22.
        startGroup = getIntent().getIntExtra("startGroup", 0);
        endGroup = getIntent().getIntExtra("endGroup", 0);
        startChild =getIntent().getIntExtra("startChild", 0);
        endChild = getIntent().getIntExtra("endChild", 0);


        // getStringExtra returns null for a missing key, so these fields can be null.
        startPickerTime = getIntent().getStringExtra("startPickerTime");
        endPickerTime = getIntent().getStringExtra("endPickerTime");





        start_latitude  = getIntent().getDoubleExtra("start_latitude",0);
        start_longitude = getIntent().getDoubleExtra("start_longitude",0);
        latitude = getIntent().getDoubleExtra("latitude",0);
        longitude = getIntent().getDoubleExtra("longitude",0);


        g_start_latitude  = getIntent().getDoubleExtra("start_latitude",0);
        g_start_longitude = getIntent().getDoubleExtra("start_longitude",0);
        end_latitude = getIntent().getDoubleExtra("end_latitude",0);
        end_longitude = getIntent().getDoubleExtra("end_longitude",0);
        g_end_latitude = getIntent().getDoubleExtra("end_latitude",0);
        g_end_longitude = getIntent().getDoubleExtra("end_longitude",0);


        // This also replaces the "" initializers: a missing extra leaves null here, not an empty
        // string.
        getCircleId =  getIntent().getStringExtra("getCircleId");
        getCircleStrategyId =  getIntent().getStringExtra("getCircleStrategyId");

        backCircleId =  getIntent().getStringExtra("backCircleId");
        backCircleStrategyId =  getIntent().getStringExtra("backCircleStrategyId");

        getCircleCity =  getIntent().getStringExtra("getCircleCity");
        backCircleCity =  getIntent().getStringExtra("backCircleCity");



        g_getCircleStrategyId =  getIntent().getStringExtra("getCircleStrategyId");
        g_getCircleId =  getIntent().getStringExtra("getCircleId");

        g_backCircleId =  getIntent().getStringExtra("backCircleId");
        g_backCircleStrategyId =  getIntent().getStringExtra("backCircleStrategyId");

        g_getCircleCity =  getIntent().getStringExtra("getCircleCity");
        g_backCircleCity =  getIntent().getStringExtra("backCircleCity");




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



    void initView() {
        // Keeps the cities exactly as passed in, before the user changes anything on this screen.
        beforeRlSelectCity = getIntent().getStringExtra("city");
        beforeRlSelectBackCity = getIntent().getStringExtra("backcity");

        tvCity.setText(getIntent().getStringExtra("city"));
        tvBackCity.setText(getIntent().getStringExtra("backcity"));
        tvGetAddress.setText(getIntent().getStringExtra("get_address"));
        tvBackAddress.setText(getIntent().getStringExtra("back_address"));

        fStartTime =getIntent().getStringExtra("get_time");
        fEndTime = getIntent().getStringExtra("back_time");

        g_fStartTime =getIntent().getStringExtra("get_time");
        g_fEndTime = getIntent().getStringExtra("back_time");

        beginTime = getIntent().getStringExtra("begin_time");
        day = getIntent().getIntExtra("day",0);
        swSattus = getIntent().getBooleanExtra("swSattus",false);
        g_swSattus = getIntent().getBooleanExtra("swSattus",false);




        tvGetCarAddressSingle.setText(getIntent().getStringExtra("get_address"));
        tvBackCarAddressSingle.setText(getIntent().getStringExtra("back_address"));



        tvGetAddress.setText(getIntent().getStringExtra("get_address"));
        tvBackAddress.setText(getIntent().getStringExtra("back_address"));

        // get_time and back_time are expected in the "yyyy-MM-dd HH:mm" pattern; the same strings
        // are parsed again just below.
        String dayDes = "" + DateFormatUtils.dateDiff(fStartTime,fEndTime,"yyyy-MM-dd HH:mm");
        tvDaySingle.setText(""+dayDes);

        Calendar.getInstance();

        long beginLong = DateFormatUtils.str2Long(fStartTime,true);
        long endLong = DateFormatUtils.str2Long(fEndTime,true);
        Date beginDate = new Date(beginLong);
        Date endDate = new Date(endLong);
        String beginDateStr = mdf.format(beginDate)+" "+hmf.format(beginDate);
        String endDateStr = mdf.format(endDate)+" "+hmf.format(endDate);
        tvGetCarTime.setText(beginDateStr);
        tvBackCarTime.setText(endDateStr);

        // This runs before the listener is attached, so restoring the passed-in state does not
        // trigger the listener's side effects.
        swDifferent.setChecked(swSattus);

        // On the pickup side exactly one of the four city labels is visible. Switch on with
        // isSwitchGetAddress shows tvGetCarCity3, switch on without it shows tvGetCarCity, switch
        // off with it shows tvGetCarCity2, and switch off without it shows tvGetCarCity1.
        if (swSattus){
            ll2.setVisibility(View.VISIBLE);
            llReturn.setVisibility(View.VISIBLE);
            tv1.setVisibility(View.GONE);
            tv3.setVisibility(View.VISIBLE);
            if (isSwitchGetAddress){
                ivGetAddress.setImageResource(R.drawable.image_qs_true);

                tvGetCarCity.setVisibility(View.GONE);
                tvGetCarCity1.setVisibility(View.GONE);
                tvGetCarCity2.setVisibility(View.GONE);
                tvGetCarCity3.setVisibility(View.VISIBLE);
            }else{
                tvGetCarCity.setVisibility(View.VISIBLE);
                tvGetCarCity1.setVisibility(View.GONE);
                tvGetCarCity2.setVisibility(View.GONE);
                tvGetCarCity3.setVisibility(View.GONE);
                ivGetAddress.setImageResource(R.drawable.image_qs_false);
            }

            // On the return side both branches show tvBackCarCity and hide tvBackCarCity1; only
            // the icon differs.
            if (isSwitchBackAddress){
                ivBackAddress.setImageResource(R.drawable.image_qs_true);
                tvBackCarCity1.setVisibility(View.GONE);
                tvBackCarCity.setVisibility(View.VISIBLE);
            }else{
                ivBackAddress.setImageResource(R.drawable.image_qs_false);
                tvBackCarCity1.setVisibility(View.GONE);
                tvBackCarCity.setVisibility(View.VISIBLE);
            }


        }else{
            ll2.setVisibility(View.GONE);
            llReturn.setVisibility(View.GONE);
            tv1.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.GONE);

            // With the switch off, return mirrors pickup, so both icons follow isSwitchGetAddress.
            if (isSwitchGetAddress){
                tvGetCarCity.setVisibility(View.GONE);
                tvGetCarCity1.setVisibility(View.GONE);
                tvGetCarCity2.setVisibility(View.VISIBLE);
                tvGetCarCity3.setVisibility(View.GONE);

                ivGetAddress.setImageResource(R.drawable.image_qs_true);
                ivBackAddress.setImageResource(R.drawable.image_qs_true);

            }else{
                ivBackAddress.setImageResource(R.drawable.image_qs_false);
                ivGetAddress.setImageResource(R.drawable.image_qs_false);
                tvGetCarCity.setVisibility(View.GONE);
                tvGetCarCity1.setVisibility(View.VISIBLE);
                tvGetCarCity2.setVisibility(View.GONE);
                tvGetCarCity3.setVisibility(View.GONE);
            }



        }



        getIsSwitchop(true);
        getIsSwitchop(false);

        swDifferent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // swSattus always matches the switch state, including when the check below rejects
                // the change.
                swSattus = isChecked;
                if (isChecked){

                    // Turning the switch on needs a city that is set and not still being located
                    // or failed to locate.
                    if ("".equals(tvCity.getText().toString()) || "定位失败".equals(tvCity.getText().toString()) || "定位中".equals(tvCity.getText().toString())){

                        ToastUtil.showToast("请选择城市");
                        // setChecked(false) calls this listener again with isChecked false. The
                        // whole off branch (mirroring the return side, recalculating the end time
                        // and calling yDMoneyStatus) runs before this return.
                        swDifferent.setChecked(false);
                        swSattus = false;
                        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                        return;
                    }


                    getReturnCityIsSwitch1(false);
                    llReturn.setVisibility(View.VISIBLE);
                    tv1.setVisibility(View.GONE);
                    tv3.setVisibility(View.VISIBLE);
                    if (isSwitchGetAddress){
                        tvGetCarCity.setVisibility(View.GONE);
                        tvGetCarCity1.setVisibility(View.GONE);
                        tvGetCarCity2.setVisibility(View.GONE);
                        tvGetCarCity3.setVisibility(View.VISIBLE);
                        tvBackCarCity1.setVisibility(View.GONE);
                        tvBackCarCity.setVisibility(View.VISIBLE);

                    }else{
                        tvGetCarCity.setVisibility(View.VISIBLE);
                        tvGetCarCity1.setVisibility(View.GONE);
                        tvGetCarCity2.setVisibility(View.GONE);
                        tvGetCarCity3.setVisibility(View.GONE);
                        tvBackCarCity1.setVisibility(View.GONE);
                        tvBackCarCity.setVisibility(View.VISIBLE);


                    }


                }else{
                    ll2.setVisibility(View.GONE);
                    llReturn.setVisibility(View.GONE);


                    tv1.setVisibility(View.VISIBLE);
                    tv3.setVisibility(View.GONE);
                    if (isSwitchGetAddress){
                        tvGetCarCity.setVisibility(View.GONE);
                        tvGetCarCity1.setVisibility(View.GONE);
                        tvGetCarCity2.setVisibility(View.VISIBLE);
                        tvGetCarCity3.setVisibility(View.GONE);

                    }else{
                        tvGetCarCity.setVisibility(View.GONE);
                        tvGetCarCity1.setVisibility(View.VISIBLE);
                        tvGetCarCity2.setVisibility(View.GONE);
                        tvGetCarCity3.setVisibility(View.GONE);
                    }

                    // Turning the switch off makes the return side a copy of the pickup side:
                    // circle ids, city, address, place id, coordinates, hours and service time.
                    backCircleStrategyId = getCircleStrategyId;
                    backCircleId = getCircleId;
                    backCircleCity = getCircleCity;


                    tvBackAddress.setText(tvGetAddress.getText().toString());
                    tvBackCity.setText(tvCity.getText().toString());


                    rcarryplaceId = pcarryplaceId;


                    // Only the g_-prefixed coordinates are mirrored here; end_latitude and
                    // end_longitude keep their values.
                    g_end_latitude = g_start_latitude;
                    g_end_longitude = g_start_longitude;

                    tbeginHour = beginHour;
                    tbeginMin = beginMin;
                    tendHour = endHour;
                    tendMin = endMin;

                    returnServiceTime = fetchServiceTime;

                    // This is called after the return fields were overwritten, so it works with
                    // the copied pickup values.
                    getReturnCityIsSwitch1(false);

                    // The return time keeps its own date but takes the pickup hour and minute. A
                    // pickup at 09:30 and a return at 18:00 on a later day give a return at 09:30
                    // on that same later day.
                    SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                    Calendar calendar1 = Calendar.getInstance();

                    long beginLong = DateFormatUtils.str2Long(fStartTime,true);
                    calendar1.setTime(new Date(beginLong));

                    int hour = calendar1.get(Calendar.HOUR_OF_DAY);

                    int minute = calendar1.get(Calendar.MINUTE);

                    Calendar calendar2 = Calendar.getInstance();

                    long beginLong2 = DateFormatUtils.str2Long(fEndTime,true);

                    calendar2.setTime(new Date(beginLong2));

                    calendar2.set(Calendar.HOUR_OF_DAY, hour);
                    calendar2.set(Calendar.MINUTE, minute);



                    fEndTime = formatter1.format(calendar2.getTime());

                    tvTime2.setText(tvTime1.getText());

                    // The day count is recalculated because moving the return time can change the
                    // difference from fStartTime.
                    String dayDes1 = "" + DateFormatUtils.dateDiff(fStartTime,fEndTime,"yyyy-MM-dd HH:mm");

                    tvDay.setText(""+dayDes1);

                    day = Integer.valueOf( ""+DateFormatUtils.dateDiff(fStartTime,fEndTime,"yyyy-MM-dd HH:mm"));;

                    // The return picker is set to the same selection as the pickup picker.
                    endPickerTime = startPickerTime;

                    // This runs last, after every return-side field has been replaced.
                    yDMoneyStatus();

                }

                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);

            }
        });




        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 检查View是否还能向下滚动
                if (!v.canScrollVertically(1)) {
                    // 到达底部
                    // 在这里执行加载更多数据的逻辑
                    Log.e("------","到底了");
                    // Every scroll event at the bottom requests one more page while carStatus is
                    // true. page starts at 1, so the first request from here asks for page 2, and
                    // page is incremented before the request is made.
                    if(carStatus){
                        page = page + 1;
                        productListPage(page,numCb);
                    }
                }
            }
        });
    }

}
