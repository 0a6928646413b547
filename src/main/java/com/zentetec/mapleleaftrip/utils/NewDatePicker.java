/*
 * Builds a five-wheel year/month/day/hour/minute picker inside a caller-supplied LinearLayout and
 * keeps the chosen time between a begin and an end timestamp. The constructor inflates the wheels
 * and fills their first value lists from that range. Every later change runs through a cascade: a
 * year change rebuilds months, then days, hours and minutes, and each stage clamps mSelectedTime
 * to what its wheel can show before posting the next stage after a delay. Hours are further
 * bounded by caller-supplied earliest and latest hours, minutes come in 15-minute steps, and the
 * cascade ends by reporting mSelectedTime to the Callback.
 */
package com.zentetec.mapleleaftrip.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zentetec.mapleleaftrip.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Wheel picker for time selection, include year, month, day, hour, minute.
 *
 */
public class NewDatePicker implements View.OnClickListener, PickerView.OnSelectListener {
    private static final int MAX_MONTH_UNIT = 12;                   // 月的结束单位
    private static final int MIN_MINUTE_UNIT = 0;                   //开始选择分钟单位
    private static final int MAX_MINUTE_UNIT = 45;                  // 分钟的结束单位
    private static final long LINKAGE_DELAY_DEFAULT = 100;          //单位间的延时联动
    private static final int SCROLL_UNIT_HOUR = 1;                  //显示小时单位
    private static final int SCROLL_UNIT_MINUTE = 1 << 1;           //显示分钟单位

    /**
     * Pads to two digits, so 5 becomes "05"; onSelect turns these labels back into numbers with
     * Integer.parseInt.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00"); //两位数格式化

    private Callback mCallback;
    private Context mContext;

    private View mStartPickerView;

    /**
     * Set true by every wheel selection whose label parses, and set false by show(String); it is
     * handed to the Callback with each reported time.
     */
    boolean isCheck;

    /**
     * mBeginTime and mEndTime hold the allowed range and are fixed in the constructor;
     * mSelectedTime is the single calendar that every cascade stage reads and adjusts.
     */
    private Calendar mBeginTime;
    private Calendar mEndTime;
    private Calendar mSelectedTime;

    private PickerView mDpvYear;
    private PickerView mDpvMonth;
    private PickerView mDpvDay;
    private PickerView mDpvHour;
    private PickerView mDpvMinute;

    /**
     * Label lists for the wheels; the cascade clears and refills them in place and passes them to
     * the wheel again with setDataList.
     */
    private List<String> mYearUnits = new ArrayList<>();
    private List<String> mMonthUnits = new ArrayList<>();
    private List<String> mDayUnits = new ArrayList<>();
    private List<String> mHourUnits = new ArrayList<>();
    private List<String> mMinuteUnits = new ArrayList<>();

    /**
     * Bitmask of the units whose wheels may scroll. When a bit is cleared, initDateUnits gives
     * that wheel only the begin value and the matching cascade stage skips its rebuild.
     */
    private int mScrollUnits = SCROLL_UNIT_HOUR | SCROLL_UNIT_MINUTE;
    /**
     * Begin and end fields split out of the range by initData, with months converted to 1-12; the
     * cascade stages compare the selection against them to find the edge cases.
     */
    private int mBeginYear;
    private int mBeginMonth;
    private int mBeginDay;
    private int mBeginHour;
    private int mBeginMinute;
    private int mEndYear;
    private int mEndMonth;
    private int mEndDay;
    private int mEndHour;
    private int mEndMinute;

    /**
     * Replaced by the constructor's arguments. The two hour values bound the hour wheel on days
     * other than the begin and end day, and at those two hours the minute values give the first or
     * last minute offered.
     */
    private int MAX_HOUR_UNIT=19; //最晚时间
    private int MIN_HOUR_UNIT =8;//最早时间
    private int START_MINUTE_UNIT=30;//开始分钟单位
    private int END_MINUTE_UNIT=30;//结束分钟单位
    private static final int Minute_Rate=15;//分钟跳值
    /**
     *
     * @param context 上下文
     * @param callback 调用
     * @param defaultTimeString 开始时间戳（毫秒）
     * @param maxTimeString  截止时间戳（毫秒）
     * @param mTitle 展示时间选择器
     */
    public NewDatePicker(Context context, Callback callback, long defaultTimeString, long maxTimeString, LinearLayout mTitle,
                         int MIN_HOUR_UNIT, int START_MINUTE_UNIT,int MAX_HOUR_UNIT,int END_MINUTE_UNIT) {
        // Any failed check returns before a field is set, so no view is built and nothing is added
        // to mTitle; equal begin and end timestamps are also rejected.
        if (null == context || null == callback || defaultTimeString <= 0 || defaultTimeString >= maxTimeString) {
            return;
        }
        this.MIN_HOUR_UNIT=MIN_HOUR_UNIT;
        this.START_MINUTE_UNIT=START_MINUTE_UNIT;
        this.MAX_HOUR_UNIT=MAX_HOUR_UNIT;
        this.END_MINUTE_UNIT=END_MINUTE_UNIT;
        mContext = context;
        mCallback = callback;
        // Calendar.getInstance() uses the default time zone, so the wheels show the local fields
        // of the two timestamps.
        mBeginTime = Calendar.getInstance();
        mBeginTime.setTimeInMillis(defaultTimeString);
        mEndTime = Calendar.getInstance();
        mEndTime.setTimeInMillis(maxTimeString);
        mSelectedTime = Calendar.getInstance();
        // initView must run first, because initData ends in initDateUnits, which fills the wheels
        // that initView looked up.
        initView();
        initData();
        mTitle.addView(mStartPickerView);//添加日期选择器
    }

    public NewDatePicker(Context context, Callback callback, String defaultTimeString, String maxTimeString, LinearLayout mTitle,
                         int MIN_HOUR_UNIT, int START_MINUTE_UNIT,int MAX_HOUR_UNIT,int END_MINUTE_UNIT) {
        // Both strings are converted with DateFormatUtils.str2Long, and all checks are left to the
        // timestamp constructor.
        this(context, callback,
                DateFormatUtils.str2Long(defaultTimeString,true),
                DateFormatUtils.str2Long(maxTimeString,true),mTitle,
                MIN_HOUR_UNIT,START_MINUTE_UNIT,MAX_HOUR_UNIT,END_MINUTE_UNIT);
    }


        /**
         * Inflates the layout without a parent, looks up the five wheels and routes all their
         * selections to onSelect; the constructor adds the root view to mTitle afterwards.
         */
        private void initView() {
        //初始化布局
        mStartPickerView = LayoutInflater.from(mContext).inflate(R.layout.layout_datepicker, null);
        mDpvYear = mStartPickerView.findViewById(R.id.dpv_year);
        mDpvYear.setOnSelectListener(this);
        mDpvMonth = mStartPickerView.findViewById(R.id.dpv_month);
        mDpvMonth.setOnSelectListener(this);
        mDpvDay = mStartPickerView.findViewById(R.id.dpv_day);
        mDpvDay.setOnSelectListener(this);
        mDpvHour = mStartPickerView.findViewById(R.id.dpv_hour);
        mDpvHour.setOnSelectListener(this);
        mDpvMinute = mStartPickerView.findViewById(R.id.dpv_minute);
        mDpvMinute.setOnSelectListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
        }
    }
    /**
     * DatePicker get selected time callback.
     */

    public interface Callback {
        /**
         * Will be called when time selected and changed.
         *
         * @param timestamp Selected time, unit is millisecond.
         */
        void onTimeSelected(long timestamp,boolean isCheck);
    }

    /**
     * The method is callback when the value changed.
     * @param view       选中值所在的滚轮
     * @param selectContent 选中的内容
     */
    @Override
    public void onSelect(View view, String selectContent) {
        // Labels are two-digit numbers, so anything empty or not an integer is dropped without
        // touching the selection.
        if (null == view || TextUtils.isEmpty(selectContent)) {
            return;
        }
        int content = 0;
        try {
            content = Integer.parseInt(selectContent);
        } catch (Throwable e) {
            return;//防止有些用户使用非整数作为时间单位
        }

        isCheck = true;

        // Each case writes the chosen field and starts the cascade at the next finer unit, so
        // coarser units stay as they are and only finer ones are re-clamped.
        switch (view.getId()) {
            case R.id.dpv_year://选择年的效果
                mSelectedTime.set(Calendar.YEAR, content);
                linkageMonthUnit(true, LINKAGE_DELAY_DEFAULT);//联动月、周/日、小时、分钟
                break;
            case R.id.dpv_month://选择月的效果
                int currentMonth = mSelectedTime.get(Calendar.MONTH) + 1;//Calendar 月份从0开始
                // Adding instead of setting keeps the day valid: from day 31 of month 01, picking
                // 02 adds one month and Calendar clamps the day to the last day of month 02,
                // whereas setting MONTH on a lenient calendar would spill into month 03.
                mSelectedTime.add(Calendar.MONTH, content - currentMonth);//按选中月与当前月的差值调整
                linkageDayUnit(true, LINKAGE_DELAY_DEFAULT);//联动周/日，小时、分钟
                break;
            case R.id.dpv_day://选择天
                mSelectedTime.set(Calendar.DAY_OF_MONTH, content);
                linkageHourUnit(true, LINKAGE_DELAY_DEFAULT);//联动小时和分钟
                break;
            case R.id.dpv_hour://选择小时
                mSelectedTime.set(Calendar.HOUR_OF_DAY, content);
                // There is no delay here; the hour wheel passes its own value, so the minute stage
                // can apply START_MINUTE_UNIT or END_MINUTE_UNIT at once.
                linkageMinuteUnit(true, content);//联动分钟
                break;
            case R.id.dpv_minute://选择分钟就不需要联动了
                // Minutes are the finest unit, so the callback fires right away without a cascade.
                mSelectedTime.set(Calendar.MINUTE, content);
                mCallback.onTimeSelected(mSelectedTime.getTimeInMillis(),isCheck);
                break;

            default:
        }
    }

    private void initData() {
        mSelectedTime.setTimeInMillis(mBeginTime.getTimeInMillis());
        mBeginYear = mBeginTime.get(Calendar.YEAR);
        mBeginMonth = mBeginTime.get(Calendar.MONTH) + 1;//Calendar 月份从0开始
        mBeginDay = mBeginTime.get(Calendar.DAY_OF_MONTH);
        mBeginHour = mBeginTime.get(Calendar.HOUR_OF_DAY);
        mBeginMinute = mBeginTime.get(Calendar.MINUTE);

        mEndYear = mEndTime.get(Calendar.YEAR);
        mEndMonth = mEndTime.get(Calendar.MONTH) + 1;//Calendar 月份从0开始
        mEndDay = mEndTime.get(Calendar.DAY_OF_MONTH);
        mEndHour = mEndTime.get(Calendar.HOUR_OF_DAY);
        mEndMinute = mEndTime.get(Calendar.MINUTE);

        // The else-if chain below acts on the coarsest unit that differs. Example: from day 10
        // 09:00 to day 20 18:00 of the same month, dayCanLoop wins, so months run from the begin
        // month to the same month, days run 10..20, and hours run from 09 to MAX_HOUR_UNIT.
        boolean yearCanLoop = mBeginYear != mEndYear;//根据起始时间，判断各个单位是否能循环
        boolean monthCanLoop = !yearCanLoop && mBeginMonth != mEndMonth;
        boolean dayCanLoop = !monthCanLoop && mBeginDay != mEndDay;
        boolean hourCanLoop = !dayCanLoop && mBeginHour != mEndHour;
        boolean minuteCanLoop = !hourCanLoop && mBeginMinute != mEndMinute;

        //根据各个单位是否能循环初始化
        if (yearCanLoop) {
            // When the years differ, months run from the begin month to 12 and days from the begin
            // day to the length of the begin month, which covers only the first year; the cascade
            // rebuilds these lists for other years.
            initDateUnits(MAX_MONTH_UNIT, mBeginTime.getActualMaximum(Calendar.DAY_OF_MONTH), MAX_HOUR_UNIT,MAX_MINUTE_UNIT);

        } else if (monthCanLoop) {
            initDateUnits(mEndMonth, mBeginTime.getActualMaximum(Calendar.DAY_OF_MONTH), MAX_HOUR_UNIT,MAX_MINUTE_UNIT);

        } else if (dayCanLoop) {

            initDateUnits(mEndMonth, mEndDay, MAX_HOUR_UNIT,MAX_MINUTE_UNIT);

        } else if (hourCanLoop) {

            initDateUnits(mEndMonth, mEndDay, mEndHour,MAX_MINUTE_UNIT);

        } else if (minuteCanLoop) {

            initDateUnits(mEndMonth, mEndDay, mEndHour, mEndMinute);
        }
    }

    /**
     * @param endMonth         结束月
     * @param actualMaximumDay 日期单位的实际最大值，一个月有多少天，就为多少
     * @param hour             END hour.
     * @param minute           结束分钟
     */

    private void initDateUnits(int endMonth, int actualMaximumDay, int hour, int minute) {
        //datepickerView年数据初始化
        for (int i = mBeginYear; i <= mEndYear; i++) {
            // Every list starts at the begin value and runs up to the given limit; years always
            // span the whole range.
            mYearUnits.add(String.valueOf(i));
        }
        //datepickerView月数据初始化

        for (int i = mBeginMonth; i <= endMonth; i++) {
            mMonthUnits.add(mDecimalFormat.format(i));
        }
        //datepickerView天数据初始化

        for (int i = mBeginDay; i <= actualMaximumDay; i++) {
            mDayUnits.add(mDecimalFormat.format(i));
        }
        //datepickerView小时数据初始化

        if((mScrollUnits & SCROLL_UNIT_HOUR) != SCROLL_UNIT_HOUR){
            // With the hour bit cleared, the wheel holds only the begin hour and setCanScroll
            // locks it.
            mHourUnits.add(mDecimalFormat.format(mBeginHour));
        }else {
            for (int i = mBeginHour; i <= hour; i++) {
                mHourUnits.add(mDecimalFormat.format(i));
            }
        }

        //datepickerView分钟数据初始化

        if ((mScrollUnits & SCROLL_UNIT_MINUTE) != SCROLL_UNIT_MINUTE) {
            mMinuteUnits.add(mDecimalFormat.format(mBeginMinute));
        }else {
            for (int i = mBeginMinute; i <= minute; i++) {
                // From a begin minute of 10 up to 45, this keeps 15, 30 and 45.
                if (i % Minute_Rate == 0){
                    mMinuteUnits.add(mDecimalFormat.format(i));
                }//计算以后就取出15分钟的整数倍
            }
        }

        //设置以上数据到各个滑轮，并初始化滑轮位置为第一个数据

        mDpvYear.setDataList(mYearUnits);
        // Index 0 is the begin value in every list, which matches mSelectedTime as initData set
        // it.
        mDpvYear.setSelected(0);
        mDpvMonth.setDataList(mMonthUnits);
        mDpvMonth.setSelected(0);
        mDpvDay.setDataList(mDayUnits);
        mDpvDay.setSelected(0);
        mDpvHour.setDataList(mHourUnits);
        mDpvHour.setSelected(0);
        mDpvMinute.setDataList(mMinuteUnits);
        mDpvMinute.setSelected(0);
        setCanScroll();
    }

    private void setCanScroll() {
        // A wheel scrolls only when it has more than one entry; the hour and minute wheels also
        // need their bit in mScrollUnits.
        mDpvYear.setCanScroll(mYearUnits.size() > 1);
        mDpvMonth.setCanScroll(mMonthUnits.size() > 1);
        mDpvDay.setCanScroll(mDayUnits.size() > 1);
        mDpvHour.setCanScroll(mHourUnits.size() > 1 && (mScrollUnits & SCROLL_UNIT_HOUR) == SCROLL_UNIT_HOUR);
        mDpvMinute.setCanScroll(mMinuteUnits.size() > 1 && (mScrollUnits & SCROLL_UNIT_MINUTE) == SCROLL_UNIT_MINUTE);
    }

    /**
     * Holds the hour chosen by the last hour stage and is read later by the posted minute stage.
     * It keeps its previous value when the hour bit is cleared and the hour stage skips.
     */
    int selectedHour;

    //联动月
    private void linkageMonthUnit(final boolean showAnim, final long delay) {

        // Months are 1-12, narrowed to start at the begin month in the begin year and to stop at
        // the end month in the end year, or both when the range lies within one year.
        final int beginYear = mBeginYear;
        final int beginMonth = mBeginMonth;
        final int endYear = mEndYear;
        final int endMonth = mEndMonth;

        final int selectYear = mSelectedTime.get(Calendar.YEAR);
        final int selectMonth = mSelectedTime.get(Calendar.MONTH) + 1;//Calendar.MONTH need transform
        int minMonth = 1;
        int maxMonth = MAX_MONTH_UNIT;

        if (beginYear == endYear) {
            minMonth = beginMonth;
            maxMonth = endMonth;
        } else if (selectYear == beginYear) {
            minMonth = beginMonth;
        } else if (selectYear == endYear) {
            maxMonth = endMonth;
        }

        // 更新显示月
        mMonthUnits.clear();
        for (int i = minMonth; i <= maxMonth; i++) {
            mMonthUnits.add(mDecimalFormat.format(i));
        }

        mDpvMonth.setDataList(mMonthUnits);

        // 更新Calendar
        final int validSelectedMonth = getValueInRange(selectMonth, minMonth, maxMonth);
        mSelectedTime.set(Calendar.MONTH, validSelectedMonth - 1);
        mDpvMonth.setSelected(validSelectedMonth - minMonth);
        if (showAnim) mDpvMonth.startAnim();

        // The day stage runs after the delay on the month wheel's message queue. Even a delay of 0
        // defers it, so the rest of the cascade and its callback complete after the caller
        // returns.
        mDpvMonth.postDelayed(new Runnable() {
            @Override
            public void run() {
                linkageDayUnit(showAnim, delay);
            }
        }, delay);
    }



    //联动日
    private void linkageDayUnit(final boolean showAnim, final long delay) {

        // Days span the actual length of the selected month, cut at the begin day in the begin
        // month and at the end day in the end month.
        final int beginYear = mBeginYear;
        final int beginMonth = mBeginMonth;
        final int beginDay = mBeginDay;
        final int endYear = mEndYear;
        final int endMonth = mEndMonth;
        final int endDay = mEndDay;

        final int selectYear = mSelectedTime.get(Calendar.YEAR);
        final int selectMonth = mSelectedTime.get(Calendar.MONTH) + 1;//Calendar.MONTH need transform
        final int selectDay = mSelectedTime.get(Calendar.DAY_OF_MONTH);
        int minDay = 1;
        // This is read after the month stage has set the month, so a 30-day month gives 30 here.
        int maxDay = mSelectedTime.getActualMaximum(Calendar.DAY_OF_MONTH);

        if (beginYear == endYear && beginMonth == endMonth) {
            minDay = beginDay;
            maxDay = endDay;
        } else if (selectYear == beginYear && selectMonth == beginMonth) {
            minDay = beginDay;
        } else if (selectYear == endYear && selectMonth == endMonth) {
            maxDay = endDay;
        }

        // 更新显示日
        mDayUnits.clear();
        for (int i = minDay; i <= maxDay; i++) {
            mDayUnits.add(mDecimalFormat.format(i));
        }
        mDpvDay.setDataList(mDayUnits);

        // 更新Calendar
        final int validSelectedDay = getValueInRange(selectDay, minDay, maxDay);
        mSelectedTime.set(Calendar.DAY_OF_MONTH, validSelectedDay);
        mDpvDay.setSelected(validSelectedDay - minDay);
        if (showAnim) mDpvDay.startAnim();

        mDpvDay.postDelayed(new Runnable() {
            @Override
            public void run() {
                linkageHourUnit(showAnim, delay);
            }
        }, delay);
    }



    //联动小时
    private void linkageHourUnit(final boolean showAnim, final long delay) {

        // With the hour bit cleared the hour list is left untouched, yet the minute stage below is
        // still posted.
        if ((mScrollUnits & SCROLL_UNIT_HOUR) == SCROLL_UNIT_HOUR) {
            final int beginYear = mBeginYear;
            final int beginMonth = mBeginMonth;
            final int beginDay = mBeginDay;
            final int beginHour = mBeginHour;
            final int endYear = mEndYear;
            final int endMonth = mEndMonth;
            final int endDay = mEndDay;
            final int endHour = mEndHour;

            final int selectYear = mSelectedTime.get(Calendar.YEAR);
            final int selectMonth = mSelectedTime.get(Calendar.MONTH) + 1;//Calendar.MONTH need transform
            final int selectDay = mSelectedTime.get(Calendar.DAY_OF_MONTH);
            final int selectHour = mSelectedTime.get(Calendar.HOUR_OF_DAY);
            // Away from the begin and end day, hours come from the constructor bounds, so 8..19
            // gives 12 entries. The begin day starts at the begin hour instead, and the end day
            // stops at the end hour.
            int minHour = MIN_HOUR_UNIT;
            int maxHour = MAX_HOUR_UNIT;

            if (beginYear == endYear && beginMonth == endMonth && beginDay == endDay) {
                minHour = beginHour;
                maxHour = endHour;
            } else if (selectYear == beginYear && selectMonth == beginMonth && selectDay == beginDay) {
                minHour = beginHour;
            } else if (selectYear == endYear && selectMonth == endMonth && selectDay == endDay) {
                maxHour = endHour;
            }

            // 更新显示小时
            mHourUnits.clear();
            for (int i = minHour; i <= maxHour; i++) {
                mHourUnits.add(mDecimalFormat.format(i));
            }
            mDpvHour.setDataList(mHourUnits);

            // 更新Calendar
            final int validSelectedHour = selectedHour = getValueInRange(selectHour, minHour, maxHour);
            mSelectedTime.set(Calendar.HOUR_OF_DAY, validSelectedHour);
            mDpvHour.setSelected(validSelectedHour - minHour);

            if (showAnim) mDpvHour.startAnim();

        }

        mDpvHour.postDelayed(new Runnable() {
            @Override
            public void run() {
                linkageMinuteUnit(showAnim, selectedHour);
            }
        },delay);
    }

    //联动分钟
    private void linkageMinuteUnit(boolean showAnim,int selHour) {
        if ((mScrollUnits & SCROLL_UNIT_MINUTE) == SCROLL_UNIT_MINUTE) {

            final int beginYear = mBeginYear;
            final int beginMonth = mBeginMonth;
            final int beginDay = mBeginDay;
            final int beginHour = mBeginHour;
            final int beginMin = mBeginMinute;

            final int endYear = mEndYear;
            final int endMonth = mEndMonth;
            final int endDay = mEndDay;
            final int endHour = mEndHour;
            final int endMin = mEndMinute;

            final int selectYear = mSelectedTime.get(Calendar.YEAR);
            final int selectMonth = mSelectedTime.get(Calendar.MONTH) + 1;//Calendar.MONTH need transform
            final int selectDay = mSelectedTime.get(Calendar.DAY_OF_MONTH);
            final int selectHour = mSelectedTime.get(Calendar.HOUR_OF_DAY);

            // Minutes start as 0..45. At the exact begin or end hour they take the begin or end
            // minute; otherwise the earliest and latest hours take START_MINUTE_UNIT and
            // END_MINUTE_UNIT. The branches are checked in order, so the begin and end checks win.
            int minMin = 0;
            int maxMin = MAX_MINUTE_UNIT;

            if (beginYear == endYear && beginMonth == endMonth && beginDay == endDay && beginHour == endHour) {
                minMin = beginMin;
                maxMin = endMin;
            } else if (selectYear == beginYear && selectMonth == beginMonth && selectDay == beginDay && selectHour == beginHour) {
                minMin = beginMin;
            } else if (selectYear == endYear && selectMonth == endMonth && selectDay == endDay && selectHour == endHour) {
                maxMin = endMin;
            } else if (selHour == MIN_HOUR_UNIT) {
                minMin = START_MINUTE_UNIT;
            } else if (selHour == MAX_HOUR_UNIT) {
                maxMin = END_MINUTE_UNIT;
            }

            // 更新显示分
            mMinuteUnits.clear();
            for (int i = minMin; i <= maxMin; i++) {
                if (i % Minute_Rate == 0){
                    mMinuteUnits.add(mDecimalFormat.format(i));
                }//计算以后就取出15分钟的整数倍
            }
            mDpvMinute.setDataList(mMinuteUnits);

            // 更新Calendar
            final int validSelectedMin = getValueInRange(mSelectedTime.get(Calendar.MINUTE) / Minute_Rate * Minute_Rate,
                    (minMin + Minute_Rate - 1) / Minute_Rate * Minute_Rate, maxMin / Minute_Rate * Minute_Rate);
            mSelectedTime.set(Calendar.MINUTE, validSelectedMin);
            //按15分钟单位换算滚轮位置
            if (minMin == Minute_Rate){
                mDpvMinute.setSelected(validSelectedMin/Minute_Rate-1);
            }else {
                mDpvMinute.setSelected(validSelectedMin/Minute_Rate - (minMin + Minute_Rate - 1)/Minute_Rate);
            }

            if (showAnim) mDpvMinute.startAnim();

        }

        //数据变化回调
        mCallback.onTimeSelected(mSelectedTime.getTimeInMillis(),isCheck);
        setCanScroll();
    }

    /**
     * Jumps to a time given as text without animation. Because the cascade is deferred, isCheck is
     * cleared before its callback runs, so that callback receives false.
     */
    public void show(String currentTime) {
        if (TextUtils.isEmpty(currentTime)) {
            return;
        }
        setSelectedTime(currentTime, false);
        isCheck = false;
    }

    //展现
    public boolean setSelectedTime(String timeString, boolean showAnim) {
        if (TextUtils.isEmpty(timeString)) {
            return false;
        }
        // The text is converted with DateFormatUtils.str2Long, and the timestamp overload clamps
        // the result.
        long timestamp = DateFormatUtils.str2Long(timeString,true);
        return setSelectedTime(timestamp, showAnim);
    }

    /**
     * Unlike show(String), this leaves isCheck as it stands.
     */
    public void show(long currentTimeStamp) {
        setSelectedTime(currentTimeStamp, false);
    }

    /**
     * Clamps into the range, so a timestamp before mBeginTime selects the begin time itself. The
     * year wheel is rebuilt directly because no cascade stage covers years, and the month stage
     * then starts the rest; the method returns true for every timestamp.
     */
    public boolean setSelectedTime(long timeStamp, boolean showAnim) {//主要用于更改日期（范围内>初始化或截止时间）
        if (timeStamp < mBeginTime.getTimeInMillis()) {//选择的时间戳小于默认时间戳>选择开始时间
            timeStamp = mBeginTime.getTimeInMillis();
        } else if (timeStamp > mEndTime.getTimeInMillis()) {//选择的时间戳大于截止时间戳>选择截止时间
            timeStamp = mEndTime.getTimeInMillis();
        }
        mSelectedTime.setTimeInMillis(timeStamp);
        //datepicker的年份重新初始化
        mYearUnits.clear();
        for (int i = mBeginYear; i <= mEndYear; i++) {
            mYearUnits.add(String.valueOf(i));
        }
        mDpvYear.setDataList(mYearUnits);
        mDpvYear.setSelected(mSelectedTime.get(Calendar.YEAR) - mBeginYear);

        // Stages are spaced 100 ms apart when animating, and 0 ms otherwise.
        linkageMonthUnit(showAnim, showAnim ? LINKAGE_DELAY_DEFAULT : 0);//月日时分联动效果
        return true;
    }

    /**
     * 单位显示选择
     */
    private void initScrollUnit(Integer... scrollUnits) {
        // With no arguments both bits are restored. Otherwise each value toggles its bits, so from
        // the default 3, passing SCROLL_UNIT_MINUTE leaves 1 (hours only), and passing it again
        // restores 3.
        if (null == scrollUnits || scrollUnits.length == 0) {
            mScrollUnits = SCROLL_UNIT_HOUR | SCROLL_UNIT_MINUTE;
            return;
        }

        for (int scrollUnit : scrollUnits) {
            mScrollUnits ^= scrollUnit;//异或相同是0，求出非公共的
        }
    }

    /**
     * 设置滚滚动轮是否能循环滚动
     *
     */
    public void setScrollLoop(boolean canLoop) {
        mDpvYear.setCanScrollLoop(canLoop);
        mDpvMonth.setCanScrollLoop(canLoop);
        mDpvDay.setCanScrollLoop(canLoop);
        mDpvHour.setCanScrollLoop(canLoop);
        mDpvMinute.setCanScrollLoop(canLoop);
    }

    /**
     * 设置分隔线之间的文字是否显示动画
     *
     * @param canShowAnim true显示动画，false则不显示
     */
    public void setCanShowAnim(boolean canShowAnim) {
        mDpvYear.setCanShowAnim(canShowAnim);
        mDpvMonth.setCanShowAnim(canShowAnim);
        mDpvDay.setCanShowAnim(canShowAnim);
        mDpvHour.setCanShowAnim(canShowAnim);
        mDpvMinute.setCanShowAnim(canShowAnim);
    }

    /**
     * 取数值范围内值
     */
    private int getValueInRange(int currentValue, int minValue, int maxValue) {
        // Clamps the value: (13, 1, 12) gives 12 and (0, 1, 12) gives 1.
        return currentValue < minValue ? minValue : (currentValue > maxValue ? maxValue : currentValue);
    }

}
