package com.zentetec.mapleleaftrip.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.daltavel.datepickerlibrary.CalendarUtil;
import com.daltavel.datepickerlibrary.DatePopupWindow;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.event.EventMarker;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.views.TelTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for choosing the pickup and return stores and the rental period. The annotation leaves it
 * out of the analytics SDK's automatic screen-view tracking.
 */
@SensorsDataIgnoreTrackAppViewScreen
public class NewCarListActivity extends BaseActivity {

    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_selected_time)
    TelTextView tvSelectedTime;
    @BindView(R.id.tv_selected_time2)
    TelTextView tvSelectedTime2;
    @BindView(R.id.tv_weekend1)
    TextView tvWeekend1;
    @BindView(R.id.tv_weekend2)
    TextView tvWeekend2;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_city)
    TextView tvCity;
    /**
     * "get" fields belong to the pickup store, "back" fields to the return store.
     */
    private String getCircleId = "", backCircleId = "";
    private String getCircleCity = "", backCircleCity = "";
    private String getCircleStrategyId = "", backCircleStrategyId = "";
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    @BindView(R.id.tv_back_city)
    TextView tvBackCity;
    boolean isSwitchGetAddress = false, isSwitchBackAddress = false;
    /**
     * Default "HH:mm" bounds handed to the date picker.
     */
    private String minStart = "09:30", maxStart = "19:15";
    private String minEnd = "07:15", maxEnd = "22:00";
    /**
     * Group is a month offset from the current month and child a day of month, as computed in
     * updateDate.
     */
    private int startGroup = 1, endGroup = 2;
    private int startChild = 19, endChild = 22;
    /**
     * Pickup store business hours. The t-prefixed fields below hold the return store's hours.
     */
    private int beginHour = 0, beginMin = 0, endHour = 0, endMin = 0;
    private int tbeginHour = 0, tbeginMin = 0, tendHour = 0, tendMin = 0;
    /**
     * Service times in hours, the sum of the event's ckServicing and rkServicing.
     */
    private int returnServiceTime = 0, fetchServiceTime = 0;
    private boolean swSattus = false;
    private String pcarryplaceId = "", rcarryplaceId = "";

    String startPickerTime, endPickerTime;
    private double g_start_latitude, g_start_longitude, g_end_latitude, g_end_longitude;
    private String beginTime;
    private long endtimestamp;
    private String fStartTime;
    private String fEndTime;
    private long timestamp;
    int day = 0;

    private void createCustomDatePicker(View view) {
        BurialPointUtils.fyCarPageClick("0002");
        // beginTime must parse with str2Long, since it sets the picker's initial date.
        // fetchServiceTime is passed so the picker can use the current pickup service hours.
        new DatePopupWindow.Builder(NewCarListActivity.this,
                new Date(DateFormatUtils.str2Long(beginTime, true)), view)
                .setInitSelect(
                        startGroup, startChild, endGroup, endChild,
                        minStart, maxStart,
                        minEnd, maxEnd,
                        startPickerTime, endPickerTime, fetchServiceTime)
                .setInitDay(true)
                .setDateOnClickListener(new DatePopupWindow.DateOnClickListener() {
                    @Override
                    public void getDate(String startWeek, String endWeek, String startDate,
                                        String endDate, String startPickerTime, String endPickerTime,
                                        int startGroup, int startChild,
                                        int endGroup, int endChild) {
                        // Store the picker's selection so the next opening starts on it.
                        NewCarListActivity.this.startGroup = startGroup;// 开始日期排序值
                        NewCarListActivity.this.startChild = startChild;// 开始号码某日,例如：1-30
                        NewCarListActivity.this.endGroup = endGroup;// 结束日期排序值
                        NewCarListActivity.this.endChild = endChild;// 结束号码某日,例如：1-30
                        NewCarListActivity.this.startPickerTime = startPickerTime;
                        NewCarListActivity.this.endPickerTime = endPickerTime;
                        String startDay = CalendarUtil.FormatDateYMD(startDate);
                        String endDay = CalendarUtil.FormatDateYMD(endDate);

                        // Date and time joined by a space, matching the "yyyy-MM-dd HH:mm" pattern
                        // used by dateDiff and by saveOrTakes.
                        fStartTime = startDate + " " + NewCarListActivity.this.startPickerTime;
                        fEndTime = endDate + " " + NewCarListActivity.this.endPickerTime;
                        // 日期转为为时间戳
                        timestamp = DateFormatUtils.str2Long(fStartTime, true);
                        endtimestamp = DateFormatUtils.str2Long(fEndTime, true);
                        // day is kept as an int for initTimerPicker in saveOrTakes. The same
                        // difference, as text, fills the day label.
                        day = Integer.valueOf("" + DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm"));
                        initC("" + DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm"),
                                startDay, endDay, startWeek, endWeek, NewCarListActivity.this.startPickerTime,
                                NewCarListActivity.this.endPickerTime);
                    }
                }).builder();
        BurialPointUtils.fyCarPageView("0006", NewCarListActivity.this);
    }

    /**
     * Fills the labels in order: day count, start and end dates, weekdays, then times.
     */
    private void initC(String day, String st, String et, String w, String ew, String st2, String et2) {
        tvSelectedTime.setText(st);
        tvSelectedTime2.setText(et);
        tvWeekend1.setText(w);
        tvWeekend2.setText(ew);
        tvTime1.setText(st2);
        tvTime2.setText(et2);
        tvDay.setText(day);
    }

    private void updateDate() {
        Calendar cd = Calendar.getInstance();
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // These locals shadow the timestamp fields, which stay as they were.
        long timestamp = DateFormatUtils.str2Long(fStartTime, true);
        long endtimestamp = DateFormatUtils.str2Long(fEndTime, true);
        Date date = new Date(timestamp);
        Date d = new Date(endtimestamp);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int startYear = cal.get(Calendar.YEAR); //获取年
        int startMonth = cal.get(Calendar.MONTH); // 0~11
        // Day of month, 1-based, stored as the picker's child index.
        startChild = cal.get(Calendar.DATE);
        int currentMonth = cd.get(Calendar.MONTH);
        // Month offset of the start date from the current month, kept in startGroup so the picker
        // can reopen on that month. A negative offset in the same year wraps by 12; for a later
        // year zero also wraps, so November to November of next year gives 12 rather than 0.
        // Example: current month November (10), start in February next year (1): 1 - 10 = -9, plus
        // 12 gives 3.
        startGroup = startMonth - currentMonth;
        if (currentYear == startYear) {
            if (startGroup < 0) {
                startGroup = startMonth-- + 12 - currentMonth;
            }
        } else {
            if (startGroup <= 0) {
                startGroup = startMonth-- + 12 - currentMonth;
            }
        }

        Calendar casl = Calendar.getInstance();
        casl.setTime(d);
        int endYear = casl.get(Calendar.YEAR); //获取年
        int endMonth = casl.get(Calendar.MONTH); // 0~11
        endChild = casl.get(Calendar.DATE);
        int currentMon = cd.get(Calendar.MONTH);
        // Same month-offset rule as for the start date, applied to the return date.
        endGroup = endMonth - currentMon;
        if (currentYear == endYear) {
            if (endGroup < 0) {
                endGroup = endMonth-- + 12 - currentMon;
            }
        } else {
            if (endGroup <= 0) {
                endGroup = endMonth-- + 12 - currentMon;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMarker(EventMarker eventMarker) {
        if (eventMarker == null) return;
        // Only events tagged "CarListActivity" are handled. getCla(), getType() and getShopType()
        // are compared without null checks, so they must be non-null.
        if (eventMarker.getCla().equals("CarListActivity")) {
            // "get" marks the pickup store. Any other type is handled as the return store.
            if (eventMarker.getType().equals("get")) {
                tvGetAddress.setText(eventMarker.getAddress());
                tvGetAddress.setTextColor(Color.parseColor("#222222"));
                pcarryplaceId = eventMarker.getId();
                g_start_latitude = eventMarker.getLatitude();
                g_start_longitude = eventMarker.getLongitude();
                if (swSattus) {
                    getCircleId = eventMarker.getCircleId();
                    getCircleCity = eventMarker.getCircleCity();
                    getCircleStrategyId = eventMarker.getStrategyId();
                    tvCity.setText(eventMarker.getCity());
                    // Shop type "1" clears the switch flag. Every other value sets it.
                    if (eventMarker.getShopType().equals("1")) {
                        isSwitchGetAddress = false;
                    } else {
                        isSwitchGetAddress = true;
                    }
                    getIsSwitchop(true);
                    saveOrTakes(eventMarker.getType(), eventMarker.getStartBusiness(), eventMarker.getEndBusiness(),
                            eventMarker.getCkServicing(), eventMarker.getRkServicing());
                } else {
                    getCircleId = eventMarker.getCircleId();
                    getCircleStrategyId = eventMarker.getStrategyId();
                    getCircleCity = eventMarker.getCircleCity();
                    backCircleStrategyId = eventMarker.getStrategyId();
                    backCircleId = eventMarker.getCircleId();
                    backCircleCity = eventMarker.getCircleCity();
                    // With swSattus off, a pickup store is also taken as the return store. When
                    // the city labels match but the two switch flags disagree, neither branch
                    // runs, and only the circle fields above change.
                    if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                        if (isSwitchGetAddress && isSwitchBackAddress) {
                            tvCity.setText(eventMarker.getCity());
                            if (eventMarker.getShopType().equals("1")) {
                                isSwitchGetAddress = false;
                                isSwitchBackAddress = false;
                            } else {
                                isSwitchGetAddress = true;
                                isSwitchBackAddress = true;
                            }
                            //统计时间
                            saveOrTakes(eventMarker.getType(), eventMarker.getStartBusiness(), eventMarker.getEndBusiness(),
                                    eventMarker.getCkServicing(), eventMarker.getRkServicing());
                            tvBackAddress.setText(eventMarker.getAddress());
                            tvBackAddress.setTextColor(Color.parseColor("#222222"));
                            tvBackCity.setText(eventMarker.getCity());
                            rcarryplaceId = eventMarker.getId();
                            g_end_latitude = eventMarker.getLatitude();
                            g_end_longitude = eventMarker.getLongitude();
                            getIsSwitchop(true);
                            getIsSwitchop(false);
                        } else if (!isSwitchGetAddress && !isSwitchBackAddress) {
                            tvCity.setText(eventMarker.getCity());
                            if (eventMarker.getShopType().equals("1")) {
                                isSwitchGetAddress = false;
                                isSwitchBackAddress = false;
                            } else {
                                isSwitchGetAddress = true;
                                isSwitchBackAddress = true;
                            }
                            saveOrTakes(eventMarker.getType(), eventMarker.getStartBusiness(), eventMarker.getEndBusiness(),
                                    eventMarker.getCkServicing(), eventMarker.getRkServicing());
                            tvBackAddress.setText(eventMarker.getAddress());
                            tvBackAddress.setTextColor(Color.parseColor("#222222"));
                            tvBackCity.setText(eventMarker.getCity());
                            rcarryplaceId = eventMarker.getId();
                            g_end_latitude = eventMarker.getLatitude();
                            g_end_longitude = eventMarker.getLongitude();
                            getIsSwitchop(true);
                            getIsSwitchop(false);
                        }
                    } else {
                        tvCity.setText(eventMarker.getCity());
                        if (eventMarker.getShopType().equals("1")) {
                            isSwitchGetAddress = false;
                            isSwitchBackAddress = false;
                        } else {
                            isSwitchGetAddress = true;
                            isSwitchBackAddress = true;
                        }
                        saveOrTakes(eventMarker.getType(), eventMarker.getStartBusiness(), eventMarker.getEndBusiness(),
                                eventMarker.getCkServicing(), eventMarker.getRkServicing());
                        tvBackAddress.setText(eventMarker.getAddress());
                        tvBackAddress.setText(eventMarker.getAddress());
                        tvBackAddress.setTextColor(Color.parseColor("#222222"));
                        tvBackCity.setText(eventMarker.getCity());
                        rcarryplaceId = eventMarker.getId();
                        g_end_latitude = eventMarker.getLatitude();
                        g_end_longitude = eventMarker.getLongitude();
                        getIsSwitchop(true);
                        getIsSwitchop(false);
                    }
                }
            } else {
                tvBackAddress.setText(eventMarker.getAddress());
                tvBackAddress.setTextColor(Color.parseColor("#222222"));
                tvBackCity.setText(eventMarker.getCity());
                rcarryplaceId = eventMarker.getId();
                g_end_latitude = eventMarker.getLatitude();
                g_end_longitude = eventMarker.getLongitude();
                backCircleId = eventMarker.getCircleId();
                backCircleStrategyId = eventMarker.getStrategyId();
                backCircleCity = eventMarker.getCircleCity();

                if (eventMarker.getShopType().equals("1")) {
                    isSwitchBackAddress = false;
                } else {
                    isSwitchBackAddress = true;
                }
                saveOrTakes(eventMarker.getType(), eventMarker.getStartBusiness(), eventMarker.getEndBusiness(),
                        eventMarker.getCkServicing(), eventMarker.getRkServicing());
                // With swSattus off, getIsSwitchop is not called here for the return side.
                if (swSattus) {
                    getIsSwitchop(false);
                }
            }
            yDMoneyStatus();
        }
    }

    private int ckservicing, rkservicing;

    private void saveOrTakes(String type, String startBusiness, String endBusiness,
                             int ckServicing, int rkServicing) {
        // startBusiness and endBusiness must be "HH:mm". Text without a colon, or with non-numeric
        // parts, throws during parsing below.
        String[] split1 = startBusiness.split(":");
        String[] split2 = endBusiness.split(":");
        if (swSattus) {
            if (type.equals("get")) {
                fetchServiceTime = ckServicing + rkServicing;
                beginHour = Integer.parseInt(split1[0]);
                beginMin = Integer.parseInt(split1[1]);
                endHour = Integer.parseInt(split2[0]);
                endMin = Integer.parseInt(split2[1]);
                this.ckservicing = ckServicing;
            } else {
                returnServiceTime = ckServicing + rkServicing;
                tbeginHour = Integer.parseInt(split1[0]);
                tbeginMin = Integer.parseInt(split1[1]);
                tendHour = Integer.parseInt(split2[0]);
                tendMin = Integer.parseInt(split2[1]);
                this.rkservicing = rkServicing;
            }
        } else {
            // With swSattus off, matching city labels keep pickup and return hours separate. A
            // "get" event also copies its hours into the return side, while a return event only
            // touches the return side.
            if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                if (type.equals("get")) {
                    fetchServiceTime = ckServicing + rkServicing;
                    beginHour = Integer.parseInt(split1[0]);
                    beginMin = Integer.parseInt(split1[1]);
                    endHour = Integer.parseInt(split2[0]);
                    endMin = Integer.parseInt(split2[1]);
                    this.ckservicing = ckServicing;

                    // 取车服务时间跟还车服务合并
                    returnServiceTime = fetchServiceTime;
                    tbeginHour = Integer.parseInt(split1[0]);
                    tbeginMin = Integer.parseInt(split1[1]);
                    tendHour = Integer.parseInt(split2[0]);
                    tendMin = Integer.parseInt(split2[1]);
                    this.rkservicing = rkServicing;
                } else {
                    returnServiceTime = ckServicing + rkServicing;
                    tbeginHour = Integer.parseInt(split1[0]);
                    tbeginMin = Integer.parseInt(split1[1]);
                    tendHour = Integer.parseInt(split2[0]);
                    tendMin = Integer.parseInt(split2[1]);
                    this.rkservicing = rkServicing;
                }
            } else {
                fetchServiceTime = ckServicing + rkServicing;
                beginHour = Integer.parseInt(split1[0]);
                beginMin = Integer.parseInt(split1[1]);
                endHour = Integer.parseInt(split2[0]);
                endMin = Integer.parseInt(split2[1]);
                this.ckservicing = ckServicing;

                // 取车服务时间跟还车服务合并
                returnServiceTime = fetchServiceTime;
                tbeginHour = Integer.parseInt(split1[0]);
                tbeginMin = Integer.parseInt(split1[1]);
                tendHour = Integer.parseInt(split2[0]);
                tendMin = Integer.parseInt(split2[1]);
                this.rkservicing = rkServicing;
            }
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // fetchServiceTime counts hours, converted here to milliseconds. Example: 2 hours gives
        // now + 7,200,000 ms. The product is computed in int, so it only holds below 597 hours.
        long begin = System.currentTimeMillis() + fetchServiceTime * 60 * 60 * 1000;
        Calendar calendar = Calendar.getInstance();
        long timestamp = DateFormatUtils.str2Long(fStartTime, true);
        // A start earlier than now plus the pickup service time is moved up to that earliest
        // moment. Only fStartTime is rewritten; fEndTime is left as it was.
        if (timestamp < begin) {
            timestamp = begin;
        }
        calendar.setTime(new Date(timestamp));
        fStartTime = df.format(new Date(timestamp));
        initTimerPicker(day, beginHour, beginMin, endHour, endMin, fetchServiceTime, tbeginHour, tbeginMin, tendHour, tendMin);
    }
}
