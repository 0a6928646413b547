package com.zentetec.mapleleaftrip.activity;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DateUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.TelTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import rx.Subscription;

public class SpecialOfferActivity extends BaseActivity {

    int day = 0;
    String tempStartTime , tempEndTime;
    private String g_fStartTime;
    private String g_fEndTime;

    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_back_city)
    TextView tvBackCity;
    @BindView(R.id.iv_back_address)
    ImageView ivBackAddress;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    @BindView(R.id.iv_get_address)
    ImageView ivGetAddress;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_day_single)
    TextView tvDaySingle;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_get_car_city)
    TextView tvGetCarCity;
    @BindView(R.id.tv_back_car_city)
    TextView tvBackCarCity;
    @BindView(R.id.tv_get_car_time)
    TextView tvGetCarTime;
    @BindView(R.id.tv_get_car_address_single)
    TextView tvGetCarAddressSingle;
    @BindView(R.id.tv_back_car_time)
    TextView tvBackCarTime;
    @BindView(R.id.tv_back_car_address_single)
    TextView tvBackCarAddressSingle;
    @BindView(R.id.sw_different)
    Switch swDifferent;

    @BindView(R.id.tv_selected_time)
    TelTextView tvSelectedTime;
    @BindView(R.id.tv_weekend1)
    TextView tvWeekend1;
    @BindView(R.id.tv_selected_time2)
    TelTextView tvSelectedTime2;
    @BindView(R.id.tv_weekend2)
    TextView tvWeekend2;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;

    private String getCircleId = "", backCircleId = "";
    private String getCircleCity = "", backCircleCity = "";
    private String g_getCircleId = "", g_backCircleId = "";
    private String g_getCircleCity = "", g_backCircleCity = "";

    private double g_start_latitude;
    private double g_start_longitude;
    private double g_end_latitude;
    private double g_end_longitude;

    boolean isSwitchGetAddress = false;
    boolean isSwitchBackAddress = false;


    private int beginHour = 0;
    private int beginMin = 0;
    private int endHour = 0;
    private int endMin = 0;
    private int tbeginHour = 0;
    private int tbeginMin = 0;
    private int tendHour = 0;
    private int tendMin = 0;
    String startPickerTime,endPickerTime;

    private int returnServiceTime = 0;
    private int fetchServiceTime = 0;
    private boolean swSattus = false;

    Handler handler = new Handler();   //创建Handler
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getFriendlyTips(0);
        }
    };

    final SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    final SimpleDateFormat hmf = new SimpleDateFormat("HH:mm");
    //时间格式化为 M月dd日
    final SimpleDateFormat mdf = new SimpleDateFormat("M月dd日");
    final SimpleDateFormat m_d_f = new SimpleDateFormat("MM-dd");

    /**
     * Reads the launch extras into the working fields and the g_ copies, then fills the pickup and
     * return views. initTimerPicker and the switch listener later rewrite fStartTime, fEndTime and
     * the circle fields, so the g_ fields keep the values the screen was opened with.
     */
    private void initView() {
        beforeRlSelectCity = getIntent().getStringExtra("city");
        beforeRlSelectBackCity = getIntent().getStringExtra("backcity");

        tvCity.setText(getIntent().getStringExtra("city"));

        tvBackCity.setText(getIntent().getStringExtra("backcity"));

        tvGetAddress.setText(getIntent().getStringExtra("get_address"));
        tvBackAddress.setText(getIntent().getStringExtra("back_address"));

        fStartTime = getIntent().getStringExtra("get_time");
        fEndTime = getIntent().getStringExtra("back_time");
        g_fStartTime = getIntent().getStringExtra("get_time");
        g_fEndTime = getIntent().getStringExtra("back_time");

        beginTime = getIntent().getStringExtra("begin_time");
        endTime = getIntent().getStringExtra("end_time");

        day = getIntent().getIntExtra("day", 0);


        getCircleId = getIntent().getStringExtra("getCircleId");
        backCircleId = getIntent().getStringExtra("backCircleId");
        getCircleCity = getIntent().getStringExtra("getCircleCity");
        backCircleCity = getIntent().getStringExtra("backCircleCity");

        g_getCircleId = getIntent().getStringExtra("getCircleId");
        g_backCircleId = getIntent().getStringExtra("backCircleId");
        g_getCircleCity = getIntent().getStringExtra("getCircleCity");
        g_backCircleCity = getIntent().getStringExtra("backCircleCity");


        swSattus = getIntent().getBooleanExtra("swSattus", false);

        tbeginTime = getIntent().getStringExtra("tbegin_time");
        tendTime = getIntent().getStringExtra("tend_time");

        tvGetCarAddressSingle.setText(getIntent().getStringExtra("get_address"));
        tvBackCarAddressSingle.setText(getIntent().getStringExtra("back_address"));

        tvGetAddress.setText(getIntent().getStringExtra("get_address"));
        tvBackAddress.setText(getIntent().getStringExtra("back_address"));

        tvDaySingle.setText(DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm") + "");

        Calendar calendar = Calendar.getInstance();
        long longstartDate = DateFormatUtils.str2Long(fStartTime, true);
        long longendDate = DateFormatUtils.str2Long(fEndTime, true);
        Date startDate = new Date(longstartDate);
        Date endDate = new Date(longendDate);
        tvGetCarTime.setText(m_d_f.format(startDate) + " " + hmf.format(startDate));
        tvBackCarTime.setText(m_d_f.format(endDate) + " " + hmf.format(endDate));

        swDifferent.setChecked(swSattus);
        if (swSattus) {
            ll2.setVisibility(View.VISIBLE);
            llReturn.setVisibility(View.VISIBLE);
            tv1.setText("上门送车");

            // isSwitchGetAddress and isSwitchBackAddress still hold whatever was set before this
            // method, so these icons and labels reflect that state. getIsSwitchop is only called
            // below.
            if (isSwitchGetAddress) {
                ivGetAddress.setImageResource(R.drawable.topd_true);
                tvGetCarCity.setText("上门送车地点");
            } else {
                tvGetCarCity.setText("取车点");
                ivGetAddress.setImageResource(R.drawable.topd_false);
            }
            if (isSwitchBackAddress) {
                ivBackAddress.setImageResource(R.drawable.topd_true);
                tvBackCarCity.setText("上门取车地点");
            } else {
                ivBackAddress.setImageResource(R.drawable.topd_false);
                tvBackCarCity.setText("还车点");
            }
        } else {
            ll2.setVisibility(View.GONE);
            llReturn.setVisibility(View.GONE);
            tv1.setText("上门送取车");
            if (isSwitchGetAddress) {
                tvGetCarCity.setText("取送车上门地点");

                ivGetAddress.setImageResource(R.drawable.topd_true);
                ivBackAddress.setImageResource(R.drawable.topd_true);
            } else {
                ivBackAddress.setImageResource(R.drawable.topd_false);
                ivGetAddress.setImageResource(R.drawable.topd_false);
                tvGetCarCity.setText("取送车地点");
            }
        }
        getIsSwitchop(true);
        getIsSwitchop(false);

        //取还不同地址
        swDifferent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() { //绑定事件
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When the city is missing, setChecked(false) fires this listener again with
                // false. That call runs the else branch, so a refused switch-on also copies the
                // pickup values onto the return side.
                swSattus = isChecked;
                if (isChecked) {
                    // The city label may still hold a location status text instead of a city, so
                    // different return places are refused until a real city is shown.
                    if ("".equals(tvCity.getText().toString()) || "定位失败".equals(tvCity.getText().toString()) || "定位中".equals(tvCity.getText().toString())) {
                        ToastUtil.showToast("请选择城市");
                        swDifferent.setChecked(false);
                        swSattus = false;
                    } else {
                        Map<String, Object> params = new HashMap<String, Object>();
                        // The return circle city takes precedence. The visible return city label
                        // is only a fallback when that field is null or empty.
                        if (backCircleCity != null && !backCircleCity.equals("")) {
                            params.put("cityName", backCircleCity);
                        } else {
                            params.put("cityName", tvBackCity.getText().toString());
                        }
                        getMaker(params, 1, "");
                    }
                } else {
                    ll2.setVisibility(View.GONE);
                    llReturn.setVisibility(View.GONE);
                    tv1.setText("上门送取车");
                    if(isSwitchGetAddress) {
                        tvGetCarCity.setText("取送车上门地点");
                    }else{
                        tvGetCarCity.setText("取送车地点");
                    }

                    // Turning the switch off makes return mirror pickup. The address, city, place
                    // id, coordinates, store hours, circle and service time are all copied from
                    // the pickup side so later pricing uses one location.
                    tvBackAddress.setText(tvGetAddress.getText().toString());
                    tvBackCity.setText(tvCity.getText().toString());
                    rcarryplaceId = pcarryplaceId;
                    g_end_latitude = g_start_latitude;
                    g_end_longitude = g_start_longitude;
                    tbeginHour = beginHour;
                    tbeginMin = beginMin;
                    tendHour = endHour;
                    tendMin = endMin;
                    backCircleId = getCircleId;
                    backCircleCity = getCircleCity;

                    returnServiceTime = fetchServiceTime;

                    getReturnCityIsSwitch1(false);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Calendar c1 = Calendar.getInstance();
                    long l1 = DateFormatUtils.str2Long(fStartTime, true);
                    Date date1 = new Date(l1);
                    c1.setTime(date1);
                    int hourTemp1 = c1.get(Calendar.HOUR_OF_DAY);
                    int minuteTemp1 = c1.get(Calendar.MINUTE);
                    //还车时间
                    Calendar c2 = Calendar.getInstance();
                    long l2 = DateFormatUtils.str2Long(fEndTime, true);
                    Date date2 = new Date(l2);
                    c2.setTime(date2);
                    // 还车的时、分与取车保持一致
                    c2.set(Calendar.HOUR_OF_DAY, hourTemp1);
                    c2.set(Calendar.MINUTE, minuteTemp1);

                    fEndTime = sdf.format(c2.getTime());
                    tvTime2.setText(tvTime1.getText());
                    tvDay.setText(DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm") + "");
                    // Integer.valueOf throws if the difference text is not a whole number.
                    day = Integer.valueOf(DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm") + "");

                    endPickerTime = startPickerTime;
                    yDMoneyStatus();
                }
                // This runs on both branches, so every toggle is tracked, including a refused
                // switch-on.
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    private String beginTime, endTime;
    private String tbeginTime, tendTime;
    private String fStartTime, fEndTime;


    private String beforeRlSelectCity = "";
    private String beforeRlSelectBackCity = "";
    private String pcarryplaceId = "", rcarryplaceId = "";

    /**
     * 设置时间,提车时间,取车时间置灰没选过的
     *
     * @param temBeginHour 取车门店营业开始时间(时)
     * @param temBeginMain 取车门店营业开始时间(分)
     * @param temEndHour   取车门店营业结束时间(时)
     * @param temEndMain   取车门店营业结束时间(分)
     * @param k            整备时长(小时)
     * @param q            还车门店营业开始时间(时)
     * @param qw           还车门店营业开始时间(分)
     * @param erw          还车门店营业结束时间(时)
     * @param qwewq        还车门店营业结束时间(分)
     */
    private void initTimerPicker(int m, int temBeginHour, int temBeginMain, int temEndHour, int temEndMain, int k, int q, int qw, int erw,int qwewq) {
        Log.e("OP---------------", "取车门店营业开始时间" + temBeginHour + ":" + temBeginMain + "-----" + "取车门店营业结束时间" + temEndHour + ":" + temEndMain+ "-----" + "还车门店营业开始时间" + q + ":" + qw+ "-----" + "还车门店营业结束时间" + erw + ":" + qwewq + "-----" + "整备时长"+k);

        Calendar calendar = Calendar.getInstance();
        long startDate = DateFormatUtils.str2Long(fStartTime, true);
        long endDate = DateFormatUtils.str2Long(fEndTime, true);
        Date dt1 = new Date(startDate);
        Date dt2 = new Date(endDate);


        calendar.setTime(dt1);
        //判断取车时间是否在营业额时间
        if(!DateUtil.isCurrentInTimeScope(startDate,temBeginHour,temBeginMain,temEndHour,temEndMain)) {
            // Only the hour is compared. With opening at 9:30, a pickup at 9:10 moves to 9:30 the
            // same day, while one after closing moves to 9:30 the next day.
            if(calendar.get(Calendar.HOUR_OF_DAY)<=temBeginHour){
                calendar.set(Calendar.HOUR_OF_DAY, temBeginHour);
                calendar.set(Calendar.MINUTE, temBeginMain);
            }else{
                calendar.add(Calendar.DAY_OF_MONTH,1);
                calendar.set(Calendar.HOUR_OF_DAY, temBeginHour);
                calendar.set(Calendar.MINUTE, temBeginMain);
            }
        }else{
            calendar.add(Calendar.HOUR_OF_DAY, 1);
            calendar.setTime(new Date(startDate));
        }
        int minTemp = calendar.get(Calendar.MINUTE);
        //分钟为整时
        if (minTemp > 0 && minTemp < 15) {
            calendar.set(Calendar.MINUTE, 15);
        } else if (minTemp > 15 && minTemp < 30) {
            calendar.set(Calendar.MINUTE, 30);
        } else if (minTemp > 30 && minTemp < 45) {
            calendar.set(Calendar.MINUTE, 45);
        } else if (minTemp > 45) {
            calendar.set(Calendar.MINUTE, 0);
            calendar.add(Calendar.HOUR_OF_DAY, 1);
        }
        Date date = calendar.getTime();
        fStartTime = f.format(date);

        // Reparses the formatted text so the weekday comes from the same minute-precision time
        // that is displayed.
        long longstartDate = DateFormatUtils.str2Long(fStartTime, true);
        Date startDate1 = new Date(longstartDate);
        calendar.setTime(startDate1);
        tempStartTime = fStartTime;
        tvSelectedTime.setText(mdf.format(date));
        tvWeekend1.setText(DateFormatUtils.weekFormat(calendar.get(Calendar.DAY_OF_WEEK)));
        tvTime1.setText(hmf.format(date));
        startPickerTime = hmf.format(date);

        //可选时间范围最早时间
        long longtdate = System.currentTimeMillis() + k * 60 * 60 * 1000;
        Calendar calendar1 = Calendar.getInstance();
        Date dt = new Date(longtdate);
        calendar1.setTime(dt);

        //判断取车时间是否在营业额时间
        if(!DateUtil.isCurrentInTimeScope(longtdate,temBeginHour,temBeginMain,temEndHour,temEndMain)) {
            if(calendar1.get(Calendar.HOUR_OF_DAY)<=temBeginHour){
                calendar1.set(Calendar.HOUR_OF_DAY, temBeginHour);
                calendar1.set(Calendar.MINUTE, temBeginMain);
            }else{
                calendar1.add(Calendar.DAY_OF_MONTH,1);
                calendar1.set(Calendar.HOUR_OF_DAY, temBeginHour);
                calendar1.set(Calendar.MINUTE, temBeginMain);
            }
        }else{
            calendar1.add(Calendar.HOUR_OF_DAY, 1);
            calendar1.setTime(new Date(longtdate));
        }

        int minTempTeep = calendar1.get(Calendar.MINUTE);
        //分钟为整时
        if (minTempTeep > 0 && minTempTeep < 15) {
            calendar1.set(Calendar.MINUTE, 15);
        } else if (minTempTeep > 15 && minTempTeep < 30) {
            calendar1.set(Calendar.MINUTE, 30);
        } else if (minTempTeep > 30 && minTempTeep < 45) {
            calendar1.set(Calendar.MINUTE, 45);
        } else if (minTempTeep > 45) {
            calendar1.set(Calendar.MINUTE, 0);
            calendar1.add(Calendar.HOUR_OF_DAY, 1);
        }
        Date dateTemp = calendar1.getTime();
        // beginTime is the earliest pickup the picker allows. It is based on now plus the
        // preparation hours, not on the current selection.
        beginTime = f.format(dateTemp);

        //最大取车时间
        calendar1.add(Calendar.DAY_OF_MONTH,363);
        Date dateTemp1 = calendar1.getTime();
        endTime = f.format(dateTemp1);

        //还车
        calendar.setTime(dt2);
        Date date1;
        //判断还车时间是否在营业额时间
        if(!DateUtil.isCurrentInTimeScope(endDate,q,qw,erw,qwewq)) {

            if(calendar.get(Calendar.HOUR_OF_DAY)<=q){

                calendar.set(Calendar.HOUR_OF_DAY, erw);
                calendar.set(Calendar.MINUTE, qwewq);
                calendar.add(Calendar.DAY_OF_MONTH,0);
            }else if(m>1){
                calendar.set(Calendar.HOUR_OF_DAY, erw);
                calendar.set(Calendar.MINUTE, qwewq);
                calendar.add(Calendar.DAY_OF_MONTH,0);
            }else{
                calendar.set(Calendar.HOUR_OF_DAY, erw);
                calendar.set(Calendar.MINUTE, qwewq);
                calendar.add(Calendar.DAY_OF_MONTH,1);
            }

            int minTempe = calendar.get(Calendar.MINUTE);
            //分钟为整时
            if (minTempe > 0 && minTempe < 15) {
                calendar.set(Calendar.MINUTE, 15);
            } else if (minTempe > 15 && minTempe < 30) {
                calendar.set(Calendar.MINUTE, 30);
            } else if (minTempe > 30 && minTempe < 45) {
                calendar.set(Calendar.MINUTE, 45);
            } else if (minTempe > 45) {
                calendar.set(Calendar.MINUTE, 0);
                calendar.add(Calendar.HOUR_OF_DAY, 1);
            }
            date1 = calendar.getTime();
            fEndTime = f.format(date1);

            long longendDate = DateFormatUtils.str2Long(fEndTime, true);
            Date endDate1 = new Date(longendDate);
            calendar.setTime(endDate1);
        }else{
            int minTempe = calendar.get(Calendar.MINUTE);
            //分钟为整时
            if (minTempe > 0 && minTempe < 15) {
                calendar.set(Calendar.MINUTE, 15);
            } else if (minTempe > 15 && minTempe < 30) {
                calendar.set(Calendar.MINUTE, 30);
            } else if (minTempe > 30 && minTempe < 45) {
                calendar.set(Calendar.MINUTE, 45);
            } else if (minTempe > 45) {
                calendar.set(Calendar.MINUTE, 0);
                calendar.add(Calendar.HOUR_OF_DAY, 1);
            }
            date1 = calendar.getTime();
            fEndTime = f.format(date1);

            long longendDate = DateFormatUtils.str2Long(fEndTime, true);
            Date endDate1 = new Date(longendDate);
            calendar.setTime(endDate1);
        }

        // tempEndTime and tempStartTime hold the defaults computed here, separately from later
        // edits to fEndTime and fStartTime.
        tempEndTime = fEndTime;


        //还车可选时间范围最早时间
        calendar1.setTime(dt);
        //判断还车时间是否在营业额时间
        if(!DateUtil.isCurrentInTimeScope(longtdate,q,qw,erw,qwewq)) {
            if(calendar1.get(Calendar.HOUR_OF_DAY)<=q){
                calendar1.set(Calendar.HOUR_OF_DAY, q);
                calendar1.set(Calendar.MINUTE, qw);
                calendar1.add(Calendar.DAY_OF_MONTH,0);
            }else{
                calendar1.set(Calendar.HOUR_OF_DAY, q);
                calendar1.set(Calendar.MINUTE, qw);
                calendar1.add(Calendar.DAY_OF_MONTH,1);
            }

        }else{
            calendar1.add(Calendar.DAY_OF_MONTH,0);
        }
        // 最早可选时间的分钟为整时
        int minTempWrite = calendar1.get(Calendar.MINUTE);
        if (minTempWrite > 0 && minTempWrite < 15) {
            calendar1.set(Calendar.MINUTE, 15);
        } else if (minTempWrite > 15 && minTempWrite < 30) {
            calendar1.set(Calendar.MINUTE, 30);
        } else if (minTempWrite > 30 && minTempWrite < 45) {
            calendar1.set(Calendar.MINUTE, 45);
        } else if (minTempWrite > 45) {
            calendar1.set(Calendar.MINUTE, 0);
            calendar1.add(Calendar.HOUR_OF_DAY, 1);
        }
        Date dateTempWrite = calendar1.getTime();
        tbeginTime = f.format(dateTempWrite);

        //最晚可选时间
        calendar1.add(Calendar.DAY_OF_MONTH,363);
        Date dateTemp3 = calendar1.getTime();
        tendTime = f.format(dateTemp3);

        tvSelectedTime2.setText(mdf.format(date1));
        // calendar was reset to the parsed fEndTime in both branches above, so this weekday
        // matches the displayed return date.
        tvWeekend2.setText(DateFormatUtils.weekFormat(calendar.get(Calendar.DAY_OF_WEEK)));
        tvTime2.setText(hmf.format(date1));
        endPickerTime = hmf.format(date1);

        // The day count uses the adjusted times, not the ones passed in, so it can differ from the
        // count shown on entry.
        tvDay.setText(DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm") + "");
    }

    private Subscription subscription;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending request so its callback cannot touch the views of a destroyed activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
        // Removes the queued runnable so getFriendlyTips is not called after the activity is gone.
        handler.removeCallbacks(runnable);
    }

}
