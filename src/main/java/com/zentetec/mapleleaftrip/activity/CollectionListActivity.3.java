package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DateUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.TelTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Screen for the pickup and return city, address and time, all seeded from intent extras.
 * swDifferent switches between one shared place and a separate return place.
 */
@SensorsDataIgnoreTrackAppViewScreen
public class CollectionListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Working strategy and circle ids. The switch listener overwrites the back* ones. The g_
     * fields get the same extras in initView and the listener leaves them alone.
     */
    private String getCircleStrategyId = "";
    private String backCircleStrategyId = "";
    @BindView(R.id.iv_back_address)
    ImageView ivBackAddress;
    @BindView(R.id.iv_get_address)
    ImageView ivGetAddress;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    private String g_getCircleStrategyId = "";
    private String g_backCircleStrategyId = "";
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    @BindView(R.id.tv_back_car_address_single)
    TextView tvBackCarAddressSingle;
    @BindView(R.id.tv_back_car_city)
    TextView tvBackCarCity;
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
    @BindView(R.id.tv_get_car_address_single)
    TextView tvGetCarAddressSingle;
    @BindView(R.id.tv_get_car_city)
    TextView tvGetCarCity;
    @BindView(R.id.tv_get_car_time)
    TextView tvGetCarTime;
    @BindView(R.id.sw_different)
    Switch swDifferent;
    String startPickerTime;
    String endPickerTime;
    @BindView(R.id.tv_weekend1)
    TextView tvWeekend1;
    @BindView(R.id.tv_weekend2)
    TextView tvWeekend2;
    /**
     * Choose between the door-delivery labels with image_qs_true icons and the store-point labels
     * with image_qs_false icons.
     */
    boolean isSwitchGetAddress = false;
    boolean isSwitchBackAddress = false;
    private String getCircleId = "";
    private String backCircleId = "";
    private String getCircleCity = "";
    private String backCircleCity = "";
    private String g_getCircleId = "";

    private String g_backCircleId = "";

    private String g_getCircleCity = "";
    private String g_backCircleCity = "";


    private int beginHour = 0;//上门时间的开始时段
    private int beginMin = 0;
    private int endHour = 0; //上门时间的结束时段
    private int endMin = 0;
    private int tbeginHour = 0;//还车时间的开始时段
    private int tbeginMin = 0;
    private int tendHour = 0; //还车时间的结束时段
    private int tendMin = 0;
    private int returnServiceTime = 0;
    private int fetchServiceTime = 0;
    private boolean swSattus = false; //是否不同地点还车
    private String beforeRlSelectCity = "";
    private String beforeRlSelectBackCity = "";
    private String pcarryplaceId = "";
    private String rcarryplaceId = "";
    String tempStartTime; //临时时间记录参数
    String tempEndTime; //临时时间记录参数
    private double g_start_longitude, g_start_latitude;
    private double g_end_longitude, g_end_latitude;
    private String g_fStartTime;
    private String g_fEndTime;
    @BindView(R.id.tv_selected_time)
    TelTextView tvSelectedTime;
    @BindView(R.id.tv_selected_time2)
    TelTextView tvSelectedTime2;

    int day = 0;
    /**
     * Same pattern as the strings passed to dateDiff, so output of f can go back into str2Long and
     * dateDiff. SimpleDateFormat is not thread-safe, so these shared instances must stay on one
     * thread.
     */
    final SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    final SimpleDateFormat hmf = new SimpleDateFormat("HH:mm");
    final SimpleDateFormat mdf = new SimpleDateFormat("M月dd日");

    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    private String fStartTime;
    private String fEndTime;
    private String beginTime;

    /**
     * Intent.getStringExtra returns null for a missing key. Any absent extra replaces the ""
     * defaults with null.
     */
    void initView() {
        getCircleId = getIntent().getStringExtra("getCircleId");
        backCircleId = getIntent().getStringExtra("backCircleId");
        getCircleCity = getIntent().getStringExtra("getCircleCity");
        backCircleCity = getIntent().getStringExtra("backCircleCity");
        getCircleStrategyId = getIntent().getStringExtra("getCircleStrategyId");
        g_getCircleStrategyId = getIntent().getStringExtra("getCircleStrategyId");
        backCircleStrategyId = getIntent().getStringExtra("backCircleStrategyId");
        g_backCircleStrategyId = getIntent().getStringExtra("backCircleStrategyId");
        g_getCircleId = getIntent().getStringExtra("getCircleId");
        g_backCircleId = getIntent().getStringExtra("backCircleId");
        g_getCircleCity = getIntent().getStringExtra("getCircleCity");
        g_backCircleCity = getIntent().getStringExtra("backCircleCity");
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
        day = getIntent().getIntExtra("day", 0);
        swSattus = getIntent().getBooleanExtra("swSattus", false);
        tvGetCarAddressSingle.setText(getIntent().getStringExtra("get_address"));
        tvBackCarAddressSingle.setText(getIntent().getStringExtra("back_address"));
        tvGetAddress.setText(getIntent().getStringExtra("get_address"));
        tvBackAddress.setText(getIntent().getStringExtra("back_address"));
        // The rental length shown here is recomputed from the two time strings, not taken from the
        // "day" extra.
        tvDaySingle.setText(DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm") + "");
        Calendar.getInstance();
        long fstartTime = DateFormatUtils.str2Long(fStartTime, true);
        long fendTime = DateFormatUtils.str2Long(fEndTime, true);
        Date fstartDate = new Date(fstartTime);
        Date fEndDate = new Date(fendTime);
        tvGetCarTime.setText(mdf.format(fstartDate) + " " + hmf.format(fstartDate));
        tvBackCarTime.setText(mdf.format(fEndDate) + " " + hmf.format(fEndDate));
        // The check state is set before the listener is attached below, so restoring it does not
        // run the listener's copy or validation logic.
        swDifferent.setChecked(swSattus);
        if (swSattus) {
            ll2.setVisibility(View.VISIBLE);
            llReturn.setVisibility(View.VISIBLE);
            AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000009", tv1, "上门送车", "#999999");
            // These flags are read before getIsSwitchop runs below, so this branch sees whatever
            // values they hold at this point.
            if (isSwitchGetAddress) {
                ivGetAddress.setImageResource(R.drawable.image_qs_true);
                AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000011", tvGetCarCity, "上门送车地点", "#999999");
            } else {
                AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000007", tvGetCarCity, "取车点", "#999999");
                ivGetAddress.setImageResource(R.drawable.image_qs_false);
            }

            if (isSwitchBackAddress) {
                ivBackAddress.setImageResource(R.drawable.image_qs_true);
                AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000012", tvBackCarCity, "上门取车地点", "#999999");
            } else {
                ivBackAddress.setImageResource(R.drawable.image_qs_false);
                AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000008", tvBackCarCity, "还车点", "#999999");
            }
        } else {
            ll2.setVisibility(View.GONE);
            llReturn.setVisibility(View.GONE);
            AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000003", tv1, "上门送取车", "#999999");
            if (isSwitchGetAddress) {
                AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000013", tvGetCarCity, "取送车上门地点", "#999999");
                ivGetAddress.setImageResource(R.drawable.image_qs_true);
                ivBackAddress.setImageResource(R.drawable.image_qs_true);
            } else {
                ivBackAddress.setImageResource(R.drawable.image_qs_false);
                ivGetAddress.setImageResource(R.drawable.image_qs_false);
                AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000001", tvGetCarCity, "取送车地点", "#999999");
            }
        }
        getIsSwitchop(true);
        getIsSwitchop(false);
        swDifferent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                swSattus = b;

                // Same-place return: every return-side field is copied from the pickup side. That
                // covers address, city, circle and strategy ids, place id, coordinates, time
                // window and service time, so no stale separate-return data survives.
                if (b == false) {
                    ll2.setVisibility(View.GONE);
                    llReturn.setVisibility(View.GONE);
                    AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000003", tv1, "上门送取车", "#999999");

                    if (isSwitchGetAddress) {
                        AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000013", tvGetCarCity, "取送车上门地点", "#999999");
                    } else {
                        AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000001", tvGetCarCity, "取送车地点", "#999999");
                    }


                    tvBackAddress.setText(tvGetAddress.getText().toString());
                    tvBackCity.setText(tvCity.getText().toString());
                    backCircleId = getCircleId;
                    backCircleCity = getCircleCity;
                    backCircleStrategyId = getCircleStrategyId;
                    rcarryplaceId = pcarryplaceId;
                    g_end_latitude = g_start_latitude;
                    g_end_longitude = g_start_longitude;
                    tbeginHour = beginHour;
                    tbeginMin = beginMin;
                    tendHour = endHour;
                    tendMin = endMin;
                    returnServiceTime = fetchServiceTime;
                    getReturnCityIsSwitch1(false);
                    // 还车时间的时分与取车时间保持一致
                    SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Calendar cal31 = Calendar.getInstance();
                    long bTime = DateFormatUtils.str2Long(fStartTime, true);
                    cal31.setTime(new Date(bTime));
                    int startH = cal31.get(Calendar.HOUR_OF_DAY);
                    int startM = cal31.get(Calendar.MINUTE);
                    Calendar cal4 = Calendar.getInstance();
                    long bTime2 = DateFormatUtils.str2Long(fEndTime, true);
                    cal4.setTime(new Date(bTime2));
                    cal4.set(Calendar.HOUR_OF_DAY, startH);
                    cal4.set(Calendar.MINUTE, startM);
                    fEndTime = dateFormat1.format(cal4.getTime());
                    tvTime2.setText(tvTime1.getText());
                    tvDay.setText(DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm") + "");
                    // day is refreshed from the adjusted times so it matches tvDay.
                    day = Integer.valueOf(DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm") + "");
                    endPickerTime = startPickerTime;
                    yDMoneyStatus();
                } else {
                    // A separate return place needs a real pickup city. Empty text and the
                    // locating or locating-failed placeholders are rejected.
                    if (!"".equals(tvCity.getText().toString()) && !"定位失败".equals(tvCity.getText().toString())
                            && !"定位中".equals(tvCity.getText().toString())) {
                        getReturnCityIsSwitch1(false);
                        llReturn.setVisibility(View.VISIBLE);
                        AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000009", tv1, "上门送车", "#999999");
                        if (isSwitchGetAddress) {
                            AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000011", tvGetCarCity, "上门送车地点", "#999999");
                            AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000012", tvBackCarCity, "上门取车地点", "#999999");
                        } else {
                            AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000007", tvGetCarCity, "取车点", "#999999");
                            AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000008", tvBackCarCity, "还车点", "#999999");
                        }
                    } else {
                        ToastUtil.showToast("请选择城市");
                        // The switch is currently on, so this call runs onCheckedChanged again
                        // with false before returning. The same-place copy above runs nested
                        // inside this branch.
                        swDifferent.setChecked(false);
                        swSattus = false;
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            }
        });
    }



    /**
     * Clamps the pickup time into the pickup window and rounds it up to a quarter hour. Computes
     * beginTime as the earliest pickup, now plus clientReservationTime hours. Clamps the return
     * time into the return window.
     */
    private void initTimerPicker(int rentalDays, int getCarStartHour, int getCarStartMin, int getCarEndHour,
                                 int getCarEndMin, int clientReservationTime,
                                 int backCarStartHour, int backCarStartMin, int backCarEndHour,
                                 int backCarEndMin) {

        Calendar cl = Calendar.getInstance();
        long fstartTime = DateFormatUtils.str2Long(fStartTime, true);
        long fendTime = DateFormatUtils.str2Long(fEndTime, true);
        Date fstartDate = new Date(fstartTime);
        Date fEndDate = new Date(fendTime);

        //上门时间开始的时段获取
        cl.setTime(fstartDate);
        boolean son = DateUtil.isCurrentInTimeScope(fstartTime, getCarStartHour, getCarStartMin, getCarEndHour, getCarEndMin);
        // Outside the window, an hour at or before the window start moves to the start on the same
        // day. A later hour moves to the start on the next day. Example: with a 08:00 start, 06:10
        // becomes 08:00 and 21:30 becomes 08:00 the next day.
        if (!son) {
            int nowH = cl.get(Calendar.HOUR_OF_DAY);
            //上门送车在时间段外，取时间段的开始时间
            if (nowH <= getCarStartHour) {
                cl.set(Calendar.HOUR_OF_DAY, getCarStartHour);
                cl.set(Calendar.MINUTE, getCarStartMin);
            } else {
                cl.add(Calendar.DAY_OF_MONTH, 1);
                cl.set(Calendar.HOUR_OF_DAY, getCarStartHour);
                cl.set(Calendar.MINUTE, getCarStartMin);
            }
        } else {
            // The second call resets the time, so a time already in the window is kept unchanged.
            cl.add(Calendar.HOUR_OF_DAY, 1);
            cl.setTime(new Date(fstartTime));
        }

        // 分钟向上取整到一刻钟
        int nowMin = cl.get(Calendar.MINUTE);
        // Exact :00, :15, :30 and :45 are left as is. Minutes above 45 go to :00 of the next hour,
        // which can roll the date: 23:50 becomes 00:00 the next day. Rounding runs after the
        // window check and is not re-checked against the window end.
        if (nowMin > 0 && nowMin < 15) {
            cl.set(Calendar.MINUTE, 15);
        } else if (nowMin > 15 && nowMin < 30) {
            cl.set(Calendar.MINUTE, 30);
        } else if (nowMin > 30 && nowMin < 45) {
            cl.set(Calendar.MINUTE, 45);
        } else if (nowMin > 45) {
            cl.set(Calendar.MINUTE, 0);
            cl.add(Calendar.HOUR_OF_DAY, 1);
        }
        Date tempTime = cl.getTime();
        // Format and re-parse drop seconds and milliseconds, so cl and fStartTime hold the same
        // minute.
        fStartTime = f.format(tempTime);
        long rTime = DateFormatUtils.str2Long(fStartTime, true);
        cl.setTime(new Date(rTime));
        tempStartTime = fStartTime;
        tvSelectedTime.setText(mdf.format(tempTime));
        tvWeekend1.setText(DateFormatUtils.weekFormat(cl.get(Calendar.DAY_OF_WEEK)));
        tvTime1.setText(hmf.format(tempTime));
        startPickerTime = hmf.format(tempTime);
        // 当前时间加上提前预约的小时数
        long nTime = clientReservationTime * 3600 * 1000 + System.currentTimeMillis();
        Calendar cl4 = Calendar.getInstance();
        cl4.setTime(new Date(nTime));
        boolean sonnext = DateUtil.isCurrentInTimeScope(nTime, getCarStartHour, getCarStartMin, getCarEndHour, getCarEndMin);
        if (!sonnext) {
            int nextDay = cl4.get(Calendar.HOUR_OF_DAY);
            if (nextDay <= getCarStartHour) {
                cl4.set(Calendar.HOUR_OF_DAY, getCarStartHour);
                cl4.set(Calendar.MINUTE, getCarStartMin);
            } else {
                cl4.add(Calendar.DAY_OF_MONTH, 1);
                cl4.set(Calendar.HOUR_OF_DAY, getCarStartHour);
                cl4.set(Calendar.MINUTE, getCarStartMin);
            }
        } else {
            cl4.add(Calendar.HOUR_OF_DAY, 1);
            cl4.setTime(new Date(nTime));
        }
        int nextMin = cl4.get(Calendar.MINUTE);
        if (nextMin > 0 && nextMin < 15) {
            cl4.set(Calendar.MINUTE, 15);
        } else if (nextMin > 15 && nextMin < 30) {
            cl4.set(Calendar.MINUTE, 30);
        } else if (nextMin > 30 && nextMin < 45) {
            cl4.set(Calendar.MINUTE, 45);
        } else if (nextMin > 45) {
            cl4.set(Calendar.MINUTE, 0);
            cl4.add(Calendar.HOUR_OF_DAY, 1);
        }
        Date nowTimeDate = cl4.getTime();
        // Earliest allowed pickup, clamped and rounded the same way as the chosen pickup time.
        beginTime = f.format(nowTimeDate);
        cl4.add(Calendar.DAY_OF_MONTH, 363);
        cl4.getTime();
        // 还车时间的时段获取
        cl.setTime(fEndDate);
        boolean backSon = DateUtil.isCurrentInTimeScope(fendTime, backCarStartHour, backCarStartMin, backCarEndHour, backCarEndMin);
        // The return time snaps to the window end, unlike pickup, which snaps to the start. An
        // hour at or before the window start stays on the same day. A later hour stays on the same
        // day only when rentalDays is above 1. Otherwise it moves to the next day.
        if (!backSon) {
            int endHS = cl.get(Calendar.HOUR_OF_DAY);
            if (endHS <= backCarStartHour) {
                cl.set(Calendar.HOUR_OF_DAY, backCarEndHour);
                cl.set(Calendar.MINUTE, backCarEndMin);
                cl.add(Calendar.DAY_OF_MONTH, 0);
            } else {
                if (rentalDays > 1) {
                    cl.set(Calendar.HOUR_OF_DAY, backCarEndHour);
                    cl.set(Calendar.MINUTE, backCarEndMin);
                    cl.add(Calendar.DAY_OF_MONTH, 0);
                } else {
                    cl.set(Calendar.HOUR_OF_DAY, backCarEndHour);
                    cl.set(Calendar.MINUTE, backCarEndMin);
                    cl.add(Calendar.DAY_OF_MONTH, 1);
                }
            }
            nowMin = cl.get(Calendar.MINUTE);
            if (nowMin > 0 && nowMin < 15) {
                cl.set(Calendar.MINUTE, 15);
            } else if (nowMin > 15 && nowMin < 30) {
                cl.set(Calendar.MINUTE, 30);
            } else if (nowMin > 30 && nowMin < 45) {
                cl.set(Calendar.MINUTE, 45);
            } else if (nowMin > 45) {
                cl.set(Calendar.MINUTE, 0);
                cl.add(Calendar.HOUR_OF_DAY, 1);
            }
            tempTime = cl.getTime();
            fEndTime = f.format(tempTime);
            long bTime3 = DateFormatUtils.str2Long(fEndTime, true);
            cl.setTime(new Date(bTime3));
        } else {
            nowMin = cl.get(Calendar.MINUTE);
            if (nowMin > 0 && nowMin < 15) {
                cl.set(Calendar.MINUTE, 15);
            } else if (nowMin > 15 && nowMin < 30) {
                cl.set(Calendar.MINUTE, 30);
            } else if (nowMin > 30 && nowMin < 45) {
                cl.set(Calendar.MINUTE, 45);
            } else if (nowMin > 45) {
                cl.set(Calendar.MINUTE, 0);
                cl.add(Calendar.HOUR_OF_DAY, 1);
            }
            tempTime = cl.getTime();
            fEndTime = f.format(tempTime);
            long bTime3 = DateFormatUtils.str2Long(fEndTime, true);
            cl.setTime(new Date(bTime3));
        }
        // Kept as the reference for the return time chosen here.
        tempEndTime = fEndTime;
        Calendar cl2 = Calendar.getInstance();
        cl2.setTime(new Date(nTime));
        boolean son2 = DateUtil.isCurrentInTimeScope(nTime, backCarStartHour, backCarStartMin, backCarEndHour, backCarEndMin);
        if (!son2) {
            int bH = cl2.get(Calendar.HOUR_OF_DAY);
            if (bH <= backCarStartHour) {
                cl2.set(Calendar.HOUR_OF_DAY, backCarStartHour);
                cl2.set(Calendar.MINUTE, backCarStartMin);
                cl2.add(Calendar.DAY_OF_MONTH, 0);
            } else {
                cl2.set(Calendar.HOUR_OF_DAY, backCarStartHour);
                cl2.set(Calendar.MINUTE, backCarStartMin);
                cl2.add(Calendar.DAY_OF_MONTH, 1);
            }
        } else {
            cl2.add(Calendar.DAY_OF_MONTH, 0);
        }
        nowMin = cl2.get(Calendar.MINUTE);
        if (nowMin > 0 && nowMin < 15) {
            cl2.set(Calendar.MINUTE, 15);
        } else if (nowMin > 15 && nowMin < 30) {
            cl2.set(Calendar.MINUTE, 30);
        } else if (nowMin > 30 && nowMin < 45) {
            cl2.set(Calendar.MINUTE, 45);
        } else if (nowMin > 45) {
            cl2.set(Calendar.MINUTE, 0);
            cl2.add(Calendar.HOUR_OF_DAY, 1);
        }
        cl2.getTime();
        cl2.add(Calendar.DAY_OF_MONTH, 363);
        cl2.getTime();

        // tempTime now holds the rounded return time from whichever branch ran. cl holds the same
        // minute for the weekday.
        tvSelectedTime2.setText(mdf.format(tempTime));
        tvWeekend2.setText(DateFormatUtils.weekFormat(cl.get(Calendar.DAY_OF_WEEK)));
        tvTime2.setText(hmf.format(tempTime));
        endPickerTime = hmf.format(tempTime);
        // The day count uses both rounded times, so it can differ from the count shown before this
        // method ran.
        tvDay.setText(DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm") + "");
    }

}
