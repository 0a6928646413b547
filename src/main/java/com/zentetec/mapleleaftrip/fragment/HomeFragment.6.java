package com.zentetec.mapleleaftrip.fragment;

import android.os.Handler;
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

import com.daltavel.datepickerlibrary.CalendarUtil;
import com.daltavel.datepickerlibrary.DatePopupWindow;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.HomeAddressBean;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DateUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.TelTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class HomeFragment extends Fragment {

    final SimpleDateFormat mdf = new SimpleDateFormat("M月dd日");
    private SimpleDateFormat hmf = new SimpleDateFormat("HH:mm");
    /**
     * This pattern must match the one passed to dateDiff, since get/back times are stored with it
     * and later parsed with that pattern.
     */
    final SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    Handler handlerView = new Handler();
    @BindView(R.id.tv_get_address_g)
    TextView tvGetAddressG;
    @BindView(R.id.tv_back_address_g)
    TextView tvBackAddressG;
    @BindView(R.id.tv_weekend1_g)
    TextView tvWeekend1G;
    @BindView(R.id.tv_time1_g)
    TextView tvTime1G;/*取车时间*/
    @BindView(R.id.tv_selected_time_g)
    TelTextView mTvSelectedTimeG;/*取车日期*/
    @BindView(R.id.tv_weekend2_g)
    TextView tvWeekend2G;
    @BindView(R.id.tv_time2_g)
    TextView tvTime2G;/*还车时间*/
    @BindView(R.id.tv_selected_time2_g)
    TelTextView mTvSelectedTime2G;/*还车日期*/
    @BindView(R.id.tv_city_g)
    TextView tvCityG;/*取车城市*/
    @BindView(R.id.tv_back_city_g)
    TextView tvBackCityG;/*还车城市*/
    @BindView(R.id.rl_address_date)
    RelativeLayout rl_address_date;
    @BindView(R.id.ll_select_layout)
    LinearLayout rlSelectLayout;
    @BindView(R.id.view_select_layout)
    View view_select_layout;
    @BindView(R.id.tv_day_g)
    TextView tvDayG;/*租车天数*/
    HomeAddressBean homeAddressBean = new HomeAddressBean();

    /**
     * True when a date popup may be opened; see createCustomDatePickerG.
     */
    private boolean statusG = true;

    @OnClick({2131363072, 2131363070, 2131362802})
    public void onClick(View view) {
        String city = tvCityG.getText().toString();
        // An empty text is rejected the same way as the locating placeholders.
        if ("".equals(city) || "定位失败".equals(city) || "定位中".equals(city)) {
            ToastUtil.showToast("请选择城市");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        String backCity = tvBackCityG.getText().toString();
        if ("".equals(backCity) || "定位失败".equals(backCity) || "定位中".equals(backCity)) {
            ToastUtil.showToast("请选择城市");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        String getAddress = tvGetAddressG.getText().toString();
        if ("".equals(getAddress) || "请选择地址".equals(getAddress)) {
            ToastUtil.showToast("请选择取车地址");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        String backAddress = tvBackAddressG.getText().toString();
        if ("".equals(backAddress) || "请选择地址".equals(backAddress)) {
            ToastUtil.showToast("请选择还车地址");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        /*营业时间的小时不足两位时补0*/
        if (homeAddressBean.getBeginHour() < 10) {
            homeAddressBean.setMinStart("0" + homeAddressBean.getBeginHour() + ":" + homeAddressBean.getBeginMin());
        } else {
            homeAddressBean.setMinStart(homeAddressBean.getBeginHour() + ":" + homeAddressBean.getBeginMin());
        }
        if (homeAddressBean.getEndHour() < 10) {
            homeAddressBean.setMaxStart("0" + homeAddressBean.getEndHour() + ":" + homeAddressBean.getEndMin());
        } else {
            homeAddressBean.setMaxStart(homeAddressBean.getEndHour() + ":" + homeAddressBean.getEndMin());
        }
        if (homeAddressBean.getTbeginHour() < 10) {
            homeAddressBean.setMinEnd("0" + homeAddressBean.getTbeginHour() + ":" + homeAddressBean.getTbeginMin());
        } else {
            homeAddressBean.setMinEnd(homeAddressBean.getTbeginHour() + ":" + homeAddressBean.getTbeginMin());
        }
        if (homeAddressBean.getTendHour() < 10) {
            homeAddressBean.setMaxEnd("0" + homeAddressBean.getTendHour() + ":" + homeAddressBean.getTendMin());
        } else {
            homeAddressBean.setMaxEnd(homeAddressBean.getTendHour() + ":" + homeAddressBean.getTendMin());
        }
        // Indices must reflect the current get/back times before the popup reads them in
        // setInitSelect.
        updateDateG();
        if (statusG) {
            createCustomDatePickerG(view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void createCustomDatePickerG(View view) {

        // Cleared before the popup is built and set back after 1000 ms, so a second tap within a
        // second refreshes the bean but opens no second popup.
        statusG = false;
        //取车日期
        new DatePopupWindow.Builder(getActivity(), new Date(DateFormatUtils.str2Long(homeAddressBean.getBegin_time(), true)), view)
                .setInitSelect(homeAddressBean.getStartGroup(), homeAddressBean.getStartChild(), homeAddressBean.getEndGroup(), homeAddressBean.getEndChild(), homeAddressBean.getMinStart(), homeAddressBean.getMaxStart(), homeAddressBean.getMinEnd(), homeAddressBean.getMaxEnd(), homeAddressBean.getStartPickerTime(), homeAddressBean.getEndPickerTime(), homeAddressBean.getFetchServiceTime())
                .setInitDay(true).setDateOnClickListener(new DatePopupWindow.DateOnClickListener() {
            @Override
            public void getDate(String weekend1, String weekend2, String getDate, String backDate, String startTime, String endTime, int setStartGroup, int setStartChild, int setEndGroup, int setEndChild) {
                homeAddressBean.setStartGroup(setStartGroup);
                homeAddressBean.setStartChild(setStartChild);
                homeAddressBean.setEndGroup(setEndGroup);
                homeAddressBean.setEndChild(setEndChild);
                homeAddressBean.setStartPickerTime(startTime);
                homeAddressBean.setEndPickerTime(endTime);

                // Only the displayed dates use this format; get/back times keep the raw date
                // strings.
                String getDateYmd = CalendarUtil.FormatDateYMD(getDate);
                String backDateYmd = CalendarUtil.FormatDateYMD(backDate);

                // The date must already be in "yyyy-MM-dd" form, since the joined text is parsed
                // by dateDiff with "yyyy-MM-dd HH:mm".
                homeAddressBean.setGet_time(getDate + " " + homeAddressBean.getStartPickerTime());
                homeAddressBean.setBack_time(backDate + " " + homeAddressBean.getEndPickerTime());
                // The difference goes through its string form; Integer.valueOf throws
                // NumberFormatException if that text is not a plain integer.
                int day = Integer.valueOf("" + DateFormatUtils.dateDiff(homeAddressBean.getGet_time(), homeAddressBean.getBack_time(), "yyyy-MM-dd HH:mm"));
                homeAddressBean.setDay(day);

                initCG("" + DateFormatUtils.dateDiff(homeAddressBean.getGet_time(), homeAddressBean.getBack_time(), "yyyy-MM-dd HH:mm"), getDateYmd, backDateYmd, weekend1, weekend2, homeAddressBean.getStartPickerTime(), homeAddressBean.getEndPickerTime());
            }
        }).builder();
        handlerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                statusG = true;
            }
        }, 1000);
        BurialPointUtils.fyCarPageView("0006", getActivity());
    }

    private void initCG(String day, String selectedTime, String selectedTime2, String week1, String week2, String time1, String time2) {
        mTvSelectedTimeG.setText(selectedTime);
        mTvSelectedTime2G.setText(selectedTime2);
        tvWeekend1G.setText(week1);
        tvWeekend2G.setText(week2);
        tvTime1G.setText(time1);
        tvTime2G.setText(time2);
        tvDayG.setText(day);
    }

    /**
     * Turns get/back time into the popup's selection indices: group is the month offset from the
     * current month, child is the day of month. Now in November (MONTH 10) and pickup in January
     * next year (MONTH 0): 0 - 10 = -10, so group becomes 0 + 12 - 10 = 2.
     */
    private void updateDateG() {
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        // The current year is read before calendar2 is reused for the get and back dates;
        // calendar1 keeps the current month.
        int nowYear = calendar2.get(Calendar.YEAR);

        long getMillis = DateFormatUtils.str2Long(homeAddressBean.getGet_time(), true);
        long backMillis = DateFormatUtils.str2Long(homeAddressBean.getBack_time(), true);
        Date getDate = new Date(getMillis);
        Date backDate = new Date(backMillis);

        calendar2.setTime(getDate);
        int getYear = calendar2.get(Calendar.YEAR);
        int getMonth = calendar2.get(Calendar.MONTH);
        homeAddressBean.setStartChild(calendar2.get(Calendar.DAY_OF_MONTH));
        int month1 = calendar1.get(Calendar.MONTH);
        homeAddressBean.setStartGroup(getMonth - month1);
        if (nowYear == getYear) {
            if (homeAddressBean.getStartGroup() < 0) {
                homeAddressBean.setStartGroup(getMonth + 12 - month1);
            }
        } else {
            // Across a year boundary an offset of 0 means the same month next year, so it maps to
            // 12 instead of 0; within the current year only a negative offset wraps.
            if (homeAddressBean.getStartGroup() <= 0) {
                homeAddressBean.setStartGroup(getMonth + 12 - month1);
            }
        }

        calendar2.setTime(backDate);
        int backYear = calendar2.get(Calendar.YEAR);
        int backMonth = calendar2.get(Calendar.MONTH);
        homeAddressBean.setEndChild(calendar2.get(Calendar.DAY_OF_MONTH));
        int month2 = calendar1.get(Calendar.MONTH);
        homeAddressBean.setEndGroup(backMonth - month2);
        if (nowYear == backYear) {
            if (homeAddressBean.getEndGroup() < 0) {
                homeAddressBean.setEndGroup(backMonth + 12 - month2);
            }
        } else {
            if (homeAddressBean.getEndGroup() <= 0) {
                homeAddressBean.setEndGroup(backMonth + 12 - month2);
            }
        }
    }

    /**
     * setData runs first so the bean's hours and times are current before the picker times are
     * computed.
     */
    @OnClick(R.id.rl_address_date)
    public void rl_address_date() {
        setData();
        initTimerPickerG(homeAddressBean.getDay(), homeAddressBean.getBeginHour(), homeAddressBean.getBeginMin(), homeAddressBean.getEndHour(), homeAddressBean.getEndMin(), homeAddressBean.getFetchServiceTime(), homeAddressBean.getTbeginHour(), homeAddressBean.getTbeginMin(), homeAddressBean.getTendHour(), homeAddressBean.getTendMin());
        view_select_layout.setVisibility(View.VISIBLE);
        // Starts one full own height above and slides down to its place in 300 ms.
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0.0f);
        anim.setDuration(300);
        rlSelectLayout.startAnimation(anim);
        Log.e("---", "1");
        rlSelectLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Snaps the pickup time into the pickup store's hours and rounds it to a quarter hour.
     * Computes the earliest pickup as now plus leadTime hours, with a window ending 363 days
     * later. Then does the same for the return time, using the return store's hours.
     */
    private void initTimerPickerG(int day, int begineHour, int beginMin, int endHour, int endMin, int leadTime, int tbeginHour, int tbeginMin, int tendHour, int tendMin) {
        Log.e("OP---------------", "取车门店营业开始时间" + begineHour + ":" + beginMin + "-----" + "取车门店营业结束时间" + endHour + ":" + endMin + "-----" + "还车门店营业开始时间" + tbeginHour + ":" + tbeginMin + "-----" + "还车门店营业结束时间" + tendHour + ":" + tendMin + "-----" + "整备时长" + leadTime);
        Calendar currentCalendar = Calendar.getInstance();
        long getMillis = DateFormatUtils.str2Long(homeAddressBean.getGet_time(), true);
        long backMillis = DateFormatUtils.str2Long(homeAddressBean.getBack_time(), true);
        Log.e("getGet_time", homeAddressBean.getGet_time());
        Date getDate = new Date(getMillis);
        Date backDate = new Date(backMillis);
        long aLong;
        Date backTime;

        /**
         * 计算取车时间的算法
         * */
        {
            currentCalendar.setTime(getDate);

            boolean currentInTimeScope = DateUtil.isCurrentInTimeScope(getMillis, begineHour, beginMin, endHour, endMin);//当前时间是否在营业时间内

            // Outside business hours, an hour at or before opening moves to today's opening time;
            // a later hour moves to the next day's opening time.
            if (!currentInTimeScope) {
                //当前时间不在营业时间段内
                if (currentCalendar.get(Calendar.HOUR_OF_DAY) <= begineHour) {
                    //当前时间小于营业时间 设置为营业时间开始时间
                    currentCalendar.set(Calendar.HOUR_OF_DAY, begineHour);
                    currentCalendar.set(Calendar.MINUTE, beginMin);
                } else {
                    //当前时间大于营业时间
                    currentCalendar.add(Calendar.DATE, 1);
                    currentCalendar.set(Calendar.HOUR_OF_DAY, begineHour);
                    currentCalendar.set(Calendar.MINUTE, beginMin);
                }
            } else {
                currentCalendar.add(Calendar.HOUR_OF_DAY, 1);
                currentCalendar.setTime(new Date(getMillis));
            }
            /*当前时间分钟  0  15  30  45  60*/
            final int minute5 = currentCalendar.get(Calendar.MINUTE);
            if (minute5 > 0 && minute5 < 15) {
                currentCalendar.set(Calendar.MINUTE, 15);
            } else if (minute5 > 15 && minute5 < 30) {
                currentCalendar.set(Calendar.MINUTE, 30);
            } else if (minute5 > 30 && minute5 < 45) {
                currentCalendar.set(Calendar.MINUTE, 45);
            } else if (minute5 > 45) {
                currentCalendar.set(Calendar.MINUTE, 0);
                currentCalendar.add(Calendar.HOUR_OF_DAY, 1);
            }

            Date time = currentCalendar.getTime();
            homeAddressBean.setGet_time(f.format(time));

            // Re-parsing the formatted text drops seconds and milliseconds, so the weekday is read
            // from the minute-precise time that was stored.
            getMillis = DateFormatUtils.str2Long(homeAddressBean.getGet_time(), true);
            currentCalendar.setTime(new Date(getMillis));
            mTvSelectedTimeG.setText(mdf.format(time));
            tvWeekend1G.setText(DateFormatUtils.weekFormat(currentCalendar.get(Calendar.DAY_OF_WEEK)));
            tvTime1G.setText(hmf.format(time));
            homeAddressBean.setStartPickerTime(hmf.format(time));


            /*计算订单取车时间加整备时长被后一年天*/
            aLong = leadTime * 60 * 60 * 1000 + System.currentTimeMillis();

            Calendar currentCalendar1 = Calendar.getInstance();
            currentCalendar1.setTime(new Date(aLong));

            boolean currentInTimeScope1 = DateUtil.isCurrentInTimeScope(aLong, begineHour, beginMin, endHour, endMin);//当前时间是否在营业时间内

            if (!currentInTimeScope1) {
                //当前时间不在营业时间段内
                if (currentCalendar1.get(Calendar.HOUR_OF_DAY) <= begineHour) {
                    //当前时间小于营业时间 设置为营业时间开始时间
                    currentCalendar1.set(Calendar.HOUR_OF_DAY, begineHour);
                    currentCalendar1.set(Calendar.MINUTE, beginMin);
                } else {
                    //当前时间大于营业时间
                    currentCalendar1.add(Calendar.DATE, 1);
                    currentCalendar1.set(Calendar.HOUR_OF_DAY, begineHour);
                    currentCalendar1.set(Calendar.MINUTE, beginMin);
                }
            } else {

                currentCalendar1.add(Calendar.HOUR_OF_DAY, 1);
                currentCalendar1.setTime(new Date(aLong));
            }

            final int minuteStart = currentCalendar1.get(Calendar.MINUTE);
            if (minuteStart > 0 && minuteStart < 15) {
                currentCalendar1.set(Calendar.MINUTE, 15);
            } else if (minuteStart > 15 && minuteStart < 30) {
                currentCalendar1.set(Calendar.MINUTE, 30);
            } else if (minuteStart > 30 && minuteStart < 45) {
                currentCalendar1.set(Calendar.MINUTE, 45);
            } else if (minuteStart > 45) {
                currentCalendar1.set(Calendar.MINUTE, 0);
                currentCalendar1.add(Calendar.HOUR_OF_DAY, 1);
            }

            Date begin_time = currentCalendar1.getTime();
            homeAddressBean.setBegin_time(f.format(begin_time));


            // The selectable window spans 363 days after the earliest time.
            currentCalendar1.add(Calendar.DAY_OF_MONTH, 363);
            Date endTime2 = currentCalendar1.getTime();
            homeAddressBean.setEnd_time(f.format(endTime2));
        }
        /**
         * 计算还车时间的算法
         * */
        {

            // Has no in-hours branch: a return time inside business hours is kept and only
            // rounded.
            currentCalendar.setTime(backDate);

            boolean currentInTimeScope = DateUtil.isCurrentInTimeScope(backMillis, tbeginHour, tbeginMin, tendHour, tendMin);//当前时间是否在营业时间内
            // Outside business hours the return moves to the store's closing time. When the hour
            // is past opening, rentals longer than one day close the same day and shorter ones
            // move to the next day. Store 08:00–20:00 and return at 21:00 gives next day 20:00 for
            // day 1 and same day 20:00 for day 3.
            if (!currentInTimeScope) {
                //当前时间不在营业时间段内
                if (currentCalendar.get(Calendar.HOUR_OF_DAY) <= tbeginHour) {
                    //当前时间小于营业时间 设置为营业结束时间
                    currentCalendar.set(Calendar.HOUR_OF_DAY, tendHour);
                    currentCalendar.set(Calendar.MINUTE, tendMin);
                    currentCalendar.add(Calendar.DATE, 0);
                } else {
                    //当前时间大于营业时间
                    if (day>1) {
                        currentCalendar.set(Calendar.HOUR_OF_DAY, tendHour);
                        currentCalendar.set(Calendar.MINUTE, tendMin);
                        currentCalendar.add(Calendar.DATE, 0);
                    } else {
                        currentCalendar.set(Calendar.HOUR_OF_DAY, tendHour);
                        currentCalendar.set(Calendar.MINUTE, tendMin);
                        currentCalendar.add(Calendar.DATE, 1);
                    }
                }
            }

            /*当前时间分钟  0  15  30  45  60*/
            final int minuteBack = currentCalendar.get(Calendar.MINUTE);
            if (minuteBack > 0 && minuteBack < 15) {
                currentCalendar.set(Calendar.MINUTE, 15);
            } else if (minuteBack > 15 && minuteBack < 30) {
                currentCalendar.set(Calendar.MINUTE, 30);
            } else if (minuteBack > 30 && minuteBack < 45) {
                currentCalendar.set(Calendar.MINUTE, 45);
            } else if (minuteBack > 45) {
                currentCalendar.set(Calendar.MINUTE, 0);
                currentCalendar.add(Calendar.HOUR_OF_DAY, 1);
            }

            backTime = currentCalendar.getTime();

            homeAddressBean.setBack_time(f.format(backTime));
            backMillis = DateFormatUtils.str2Long(homeAddressBean.getBack_time(), true);
            currentCalendar.setTime(new Date(backMillis));
        }
        /**
         * 计算还车最早时间的算法
         * */
        {

            // Earliest selectable return uses the same now-plus-leadTime instant as the pickup,
            // checked against the return store's hours.
            Calendar currentCalendar1 = Calendar.getInstance();
            currentCalendar1.setTime(new Date(aLong));

            boolean currentInTimeScope1 = DateUtil.isCurrentInTimeScope(aLong, tbeginHour, tbeginMin, tendHour, tendMin);//当前时间是否在营业时间内

            if (!currentInTimeScope1) {
                //当前时间不在营业时间段内
                if (currentCalendar1.get(Calendar.HOUR_OF_DAY) <= tbeginHour) {
                    //当前时间小于营业时间 设置为营业时间开始时间
                    currentCalendar1.set(Calendar.HOUR_OF_DAY, tbeginHour);
                    currentCalendar1.set(Calendar.MINUTE, tbeginMin);
                    currentCalendar1.add(Calendar.DATE, 0);
                } else {
                    //当前时间大于营业时间
                    currentCalendar1.set(Calendar.HOUR_OF_DAY, tbeginHour);
                    currentCalendar1.set(Calendar.MINUTE, tbeginMin);
                    currentCalendar1.add(Calendar.DATE, 1);
                }
            } else {

                currentCalendar1.add(Calendar.DATE, 0);
            }

            final int minuteStart = currentCalendar1.get(Calendar.MINUTE);
            if (minuteStart > 0 && minuteStart < 15) {
                currentCalendar1.set(Calendar.MINUTE, 15);
            } else if (minuteStart > 15 && minuteStart < 30) {
                currentCalendar1.set(Calendar.MINUTE, 30);
            } else if (minuteStart > 30 && minuteStart < 45) {
                currentCalendar1.set(Calendar.MINUTE, 45);
            } else if (minuteStart > 45) {
                currentCalendar1.set(Calendar.MINUTE, 0);
                currentCalendar1.add(Calendar.HOUR_OF_DAY, 1);
            }

            Date begin_time = currentCalendar1.getTime();
            homeAddressBean.setTbegin_time(f.format(begin_time));


            currentCalendar1.add(Calendar.DAY_OF_MONTH, 363);
            Date endTime2 = currentCalendar1.getTime();
            homeAddressBean.setTend_time(f.format(endTime2));
        }
        mTvSelectedTime2G.setText(mdf.format(backTime));
        tvWeekend2G.setText(DateFormatUtils.weekFormat(currentCalendar.get(Calendar.DAY_OF_WEEK)));
        tvTime2G.setText(hmf.format(backTime));
        homeAddressBean.setEndPickerTime(hmf.format(backTime));

        // Day count from the final, adjusted get and back times.
        tvDayG.setText("" + DateFormatUtils.dateDiff(homeAddressBean.getGet_time(), homeAddressBean.getBack_time(), "yyyy-MM-dd HH:mm"));
    }

}
