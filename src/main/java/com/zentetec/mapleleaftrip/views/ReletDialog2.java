/*
 * Shows a bottom-docked calendar for extending a rental. The full constructor splits the earliest
 * allowed time and the current start and end times into date parts. onCreate sizes the window,
 * builds one MonthEntity per month in refreshData, and only then hands that list to
 * NewMonthAdapter. Date clicks come back through onMonthClick, which checks business hours and
 * passes a date after the current end to the ToPayListener, along with its month and cell
 * positions. The pay button calls toPay. The start_, end_ and early_ fields set in the constructor
 * are read by every later step and are not reassigned afterwards.
 */
package com.zentetec.mapleleaftrip.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.DateEntity;
import com.zentetec.mapleleaftrip.model.MonthEntity;
import com.zentetec.mapleleaftrip.model.PriceCalendarModel;
import com.zentetec.mapleleaftrip.mvp.adapter.NewDateAdapter;
import com.zentetec.mapleleaftrip.mvp.adapter.NewMonthAdapter;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DateUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReletDialog2 extends Dialog implements NewMonthAdapter.OnMonthChildClickListener, NewDateAdapter.OnLastListener {
    /**
     * Receives startOver on every onStart, toPay from the pay button and setTime from accepted
     * date clicks; only the full constructor assigns it.
     */
    ToPayListener listener;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_start_week)
    TextView tvStartWeek;
    @BindView(R.id.tv_start_hour)
    TextView tvStartHour;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_end_week)
    TextView tvEndWeek;
    @BindView(R.id.tv_end_hour)
    TextView tvEndHour;
    @BindView(R.id.rv_calendar)
    RecyclerView rvCalendar;
    @BindView(R.id.tv_pay)
    TextView tvTopay;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_qu)
    ImageView iv_qu;
    @BindView(R.id.iv_huan)
    ImageView iv_huan;
    @BindViews({R.id.tv_calendar_1, R.id.tv_calendar_2, R.id.tv_calendar_3, R.id.tv_calendar_4, R.id.tv_calendar_5, R.id.tv_calendar_6, R.id.tv_calendar_7})
    List<TextView> weeks;
    /**
     * These defaults give business hours of 6:15 to 21:30 and a fetch lead of 3 hours, all used by
     * onMonthClick; the full constructor overwrites every one of them.
     */
    private int beginHour = 6;
    private int beginMin = 15;
    private int endHour = 21;
    private int endMin = 30;
    private int fetchServiceTime = 3;
    private Context context;
    String earlyTime; //最早的续租时间
    String startTime;
    String endTime;
    /**
     * early_* are ints, while start_* and end_* keep the zero-padded text from the formatters,
     * such as "03" for March, and are parsed back with Integer.parseInt wherever dates are
     * compared.
     */
    int early_year, early_month, early_day, early_hour, early_minute;
    String start_year, start_month, start_day, start_hour, start_minute;
    String end_year, end_month, end_day, end_hour, end_minute;
    String start_week, end_week;
    PriceCalendarModel priceCalendarModel;
    private List<MonthEntity> monthList = new ArrayList<>();
    private List<Date> dates;
    private NewMonthAdapter adapter;
    private boolean isSelectToday = true;
    //需要点击的日期的位置
    private int lastDateSelect = -1;
    private int lastMonthSelect = -1;
    /**
     * Each dialog has its own formatters, using the default locale and time zone.
     */
    SimpleDateFormat yyyy = new SimpleDateFormat("yyyy");
    SimpleDateFormat MM = new SimpleDateFormat("MM");
    SimpleDateFormat dd = new SimpleDateFormat("dd");
    SimpleDateFormat HH = new SimpleDateFormat("HH");
    SimpleDateFormat mm = new SimpleDateFormat("mm");
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * maxDay and strTime are filled by refreshData; initViews, which runs after it, shows strTime.
     */
    int maxDay = 0;
    String strTime = "";

    /**
     * Leaves context, listener and the time strings unset, although onCreate and the click handler
     * read them.
     */
    public ReletDialog2(Context context) {
        super(context);
    }

    /**
     * Only this constructor sets context, listener, priceCalendarModel and the parsed date fields;
     * the three time strings must parse with DateFormatUtils.str2Long, since Integer.parseInt runs
     * on their formatted parts.
     */
    public ReletDialog2(Context context, int themeResId, String earlyTime, String startTime, String endTime, ToPayListener listener, PriceCalendarModel priceCalendarModel, int beginHour, int beginMin, int endHour, int endMin, int fetchServiceTime) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
        this.earlyTime = earlyTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.beginHour = beginHour;
        this.beginMin = beginMin;
        this.endHour = endHour;
        this.endMin = endMin;
        this.fetchServiceTime = fetchServiceTime;
        Log.e("------", earlyTime);
        // Splitting through the formatters gives fields in the default time zone: a time of 14:05
        // on 3 March gives early_month 3, early_hour 14 and early_minute 5.
        long earlyTimes = DateFormatUtils.str2Long(this.earlyTime, true);
        Date date = new Date(earlyTimes);

        early_year = Integer.parseInt(yyyy.format(date));
        early_month = Integer.parseInt(MM.format(date));
        early_day = Integer.parseInt(dd.format(date));
        early_hour = Integer.parseInt(HH.format(date));
        early_minute = Integer.parseInt(mm.format(date));

        Date date1 = new Date(DateFormatUtils.str2Long(startTime, true));
        Date date2 = new Date(DateFormatUtils.str2Long(endTime, true));

        start_year = yyyy.format(date1);
        start_month = MM.format(date1);
        start_day = dd.format(date1);
        start_hour = HH.format(date1);
        start_minute = mm.format(date1);

        end_year = yyyy.format(date2);
        end_month = MM.format(date2);
        end_day = dd.format(date2);
        end_hour = HH.format(date2);
        end_minute = mm.format(date2);


        // One Calendar serves both weekdays; DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday,
        // and weekFormat turns that into the label.
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date(DateFormatUtils.str2Long(startTime, true)));
        int w = instance.get(Calendar.DAY_OF_WEEK);
        start_week = DateFormatUtils.weekFormat(w);

        instance.setTime(new Date(DateFormatUtils.str2Long(endTime, true)));

        int w2 = instance.get(Calendar.DAY_OF_WEEK);
        end_week = DateFormatUtils.weekFormat(w2);

        this.priceCalendarModel = priceCalendarModel;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, because the binding looks the views up in
        // the window's decor view.
        setContentView(R.layout.layout_relet_calender_dialog);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // The window is full screen width and 70% of screen height, so a 2000 px tall screen gives
        // 1400 px.
        attributes.width = 1 * d.widthPixels;
        attributes.height = (int) (d.heightPixels * 0.7);
        window.setAttributes(attributes);
        // refreshData must run before initViews: it fills monthList, which initCalendarRv hands to
        // the adapter, and it sets strTime, which initViews shows.
        refreshData();
        initViews();
        BurialPointUtils.fyCarPageView("0014", context);
    }

    public void initViews() {
        // The limit hint shows only when getTimeExpendDay(endTime, earlyTime) is above 1; strTime
        // is still empty if refreshData took its default branch.
        if (DateFormatUtils.getTimeExpendDay(endTime, earlyTime) > 1) {
            tv_time.setText(strTime);
            tv_time.setVisibility(View.VISIBLE);
        } else {
            tv_time.setVisibility(View.GONE);
        }
        iv_huan.setVisibility(View.VISIBLE);
        tvStartTime.setText(start_month + "月" + start_day + "日");
        tvEndTime.setText(end_month + "月" + end_day + "日");
        tvStartHour.setText(start_hour + ":" + start_minute);
        tvEndHour.setText(end_hour + ":" + end_minute);
        tvStartWeek.setText(start_week);
        tvEndWeek.setText(end_week);

        // Rebuilds start and end from their parts and stores the dates between them in dates.
        dates = DateFormatUtils.getBetweenDates(new Date(DateFormatUtils.str2Long(start_year + "-" + start_month + "-" + start_day + " " + start_hour + ":" + start_minute, true)), new Date(DateFormatUtils.str2Long(end_year + "-" + end_month + "-" + end_day + " " + end_hour + ":" + end_minute, true)));
        initCalendarRv();

        tvTopay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.toPay();
            }
        });
    }


    /**
     * Rebuilds monthList from the month of the current end through the month of the latest allowed
     * end, giving each cell a type that the adapter draws from.
     */
    private void refreshData() {
        monthList.clear();
        //终结的续租时间
        Date date = new Date(DateFormatUtils.str2Long(endTime, true));
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        // Months are counted as year*12+month so a span across years subtracts correctly: December
        // 2024 is 24300 and February 2025 is 24302, which gives three months to build.
        int curM = instance.get(Calendar.MONTH) + 1 + instance.get(Calendar.YEAR) * 12;

        //获取最长可续租时间
        int maxYear;
        int maxMonth;
        int juli = 90;
        // instance now holds the end plus juli days; year, month and day keep that limit for the
        // cell checks below, even after instance is reset.
        instance.add(Calendar.DAY_OF_MONTH, juli);
        int year = instance.get(Calendar.YEAR);
        int month = instance.get(Calendar.MONTH) + 1;
        int day = instance.get(Calendar.DAY_OF_MONTH);
        int result = DateFormatUtils.timeCompare(sf.format(instance.getTime()), earlyTime);
        // Results 1 and 2 cap the extension at the earliest time, and 3 caps it at the 90-day
        // limit. Any other value leaves maxYear and maxMonth at 0, so endM is 0, the count endM -
        // curM + 1 is negative and no month is built.
        switch (result) {
            case 1:
            case 2:
                maxYear = early_year;
                maxDay = early_day;
                maxMonth = early_month;
                strTime = "可续租至" + early_month + "月" + early_day + "日";
                break;
            case 3:
                maxDay = day;
                maxMonth = month;
                maxYear = year;
                strTime = "可续租至" + maxMonth + "月" + maxDay + "日";
                break;
            default:
                maxYear = 0;
                maxMonth = 0;
                break;
        }
        int endM = maxMonth + maxYear * 12;
        instance.setTime(date);
        // instance is reset to the end date and advanced one month per pass, so month i lines up
        // with entry i of priceCalendarModel's data. That data must hold at least as many months
        // as the calendar, and each month at least as many days.
        for (int i = 0; i < endM - curM + 1; i++) {
            List<DateEntity> list = new ArrayList<>();
            MonthEntity entity = new MonthEntity();
            int MaxDate;
            MaxDate = instance.getActualMaximum(Calendar.DATE);
            Calendar cal = Calendar.getInstance();
            cal.set(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), 1);

            // 以周一为每周第一天时，月初前的空白格数
            int weekDay1 = cal.get(Calendar.DAY_OF_WEEK);
            // Sunday gives DAY_OF_WEEK 1 and needs 6 leading blanks; any other day needs
            // DAY_OF_WEEK - 2, so a month starting on Wednesday (4) gets 2.
            if (weekDay1 == 1) {
                weekDay1 = 6;
            } else {
                weekDay1 -= 2;
            }


            // Padding cells get type 1, and no date is set on them.
            for (int y = 0; y < weekDay1; y++) {
                DateEntity entity2 = new DateEntity();
                entity2.setType(1);
                list.add(entity2);
            }
            for (int j = 0; j < MaxDate; j++) {
                DateEntity entity1 = new DateEntity();
                entity1.setDate(j + 1);
                entity1.setParentPos(i);
                // The price for day j+1 comes from month i, day j of the price calendar and goes
                // through CommonUtils.doubleTrans.
                entity1.setPrice(CommonUtils.doubleTrans(priceCalendarModel.getData().get(i).getP_calendar().get(j).getRent()));
                list.add(entity1);
            }
            int y = instance.get(Calendar.YEAR);
            int m = instance.get(Calendar.MONTH) + 1;
            entity.setTitle(y + "年" + m + "月");
            entity.setYear(y);
            entity.setMonth(m);
            entity.setList(list);
            monthList.add(entity);
            for (int q = 0; q < list.size(); q++) {
                // Each date becomes the key y*372 + m*31 + d, which keeps calendar order because
                // m*31 + d spans 32 to 403, exactly 372 values; 5 March 2024 gives 752928 + 93 + 5
                // = 753026. Branch order matters: before the start and after the 90-day limit give
                // -1, start through end gives 2, after the end up to the cap gives 3 or -2, and
                // past the cap up to the limit gives -2.
                if (list.get(q).getDate() > 0 && y * 12 * 31 + m * 31 + list.get(q).getDate() < Integer.parseInt(start_year) * 12 * 31 + Integer.parseInt(start_month) * 31 + Integer.parseInt(start_day)) {//不能选择小于先前的
                    list.get(q).setType(-1);
                } else if (list.get(q).getDate() > 0 && y * 12 * 31 + m * 31 + list.get(q).getDate() > year * 12 * 31 + month * 31 + day) {//最近90天期
                    list.get(q).setType(-1);
                } else if (list.get(q).getDate() > 0 && (y * 12 * 31 + m * 31 + list.get(q).getDate() >= Integer.parseInt(start_year) * 12 * 31 + Integer.parseInt(start_month) * 31 + Integer.parseInt(start_day)) && (y * 12 * 31 + m * 31 + list.get(q).getDate() <= Integer.parseInt(end_year) * 12 * 31 + Integer.parseInt(end_month) * 31 + Integer.parseInt(end_day))) {
                    //设置选择范围内的项
                    list.get(q).setType(2);
                } else if (list.get(q).getDate() > 0 && (y * 12 * 31 + m * 31 + list.get(q).getDate() > Integer.parseInt(end_year) * 12 * 31 + Integer.parseInt(end_month) * 31 + Integer.parseInt(end_day)) && (y * 12 * 31 + m * 31 + list.get(q).getDate() <= maxYear * 12 * 31 + maxMonth * 31 + maxDay)) {
                    //以续租后为单位时，续租后一天同起租，需判断此是否全天的时间
                    if (DateFormatUtils.getTimeExpendHour(endTime, earlyTime) < 24) {
                        // Fewer than 24 hours between endTime and earlyTime make these dates -2;
                        // otherwise they are 3.
                        list.get(q).setType(-2);
                    } else {
                        list.get(q).setType(3);
                    }
                } else if (list.get(q).getDate() > 0 && (y * 12 * 31 + m * 31 + list.get(q).getDate() <= year * 12 * 31 + month * 31 + day) && (y * 12 * 31 + m * 31 + list.get(q).getDate() > maxYear * 12 * 31 + maxMonth * 31 + maxDay)) {
                    list.get(q).setType(-2);
                } else {
                    list.get(q).setType(1);
                }
            }
            instance.add(Calendar.MONTH, 1);
        }

        // 标记选中范围的第一天
        outer:
        for (int o = 0; o < monthList.size(); o++) {
            for (int p = 0; p < monthList.get(o).getList().size(); p++) {

                // The labelled break stops at the first type-2 cell across all months and marks it
                // with setEnd(1).
                if (monthList.get(o).getList().get(p).getType() == 2) {
                    monthList.get(o).getList().get(p).setEnd(1);
                    break outer;
                }
            }
        }
        // 标记选中范围的最后一天
        for (int i = monthList.size() - 1; i >= 0; i--) {
            for (int j = monthList.get(i).getList().size() - 1; j >= 0; j--) {
                // The reverse scan marks the last type-2 cell with setEnd(2) and returns from
                // refreshData; when there is only one type-2 cell, that cell gets 1 and then 2.
                if (monthList.get(i).getList().get(j).getType() == 2) {
                    monthList.get(i).getList().get(j).setEnd(2);
                    return;
                }
            }
        }
    }

    /**
     * Updates only the end labels, so onMonthClick still compares clicks with the end date set by
     * the constructor; the views must be bound, so call this after onCreate.
     */
    public void setReletTime(String time) {
        Date date = new Date(DateFormatUtils.str2Long(time, true));
        tvEndTime.setText(MM.format(date) + "月" + dd.format(date) + "日");
        tvEndHour.setText(HH.format(date) + ":" + mm.format(date));
        tvEndWeek.setText(DateFormatUtils.getWeek(time));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the dialog starts, including every re-show.
        listener.startOver();
    }

    public void setIndex(int monthPos, int datePos) {
        // adapter is created in initCalendarRv during onCreate, so the dialog must have been
        // created first.
        adapter.setIndex(monthPos, datePos);
    }

    /**
     * setTime receives the current start and end parts, the clicked year, month, day and weekday,
     * and the clicked cell's month and cell positions in monthList.
     */
    public interface ToPayListener {
        void startOver();

        void toPay();

        void setTime(String startYear, String startMonth, String startDay, String start_hour, String start_minten, String start_week, String endYear, String endMonth, String endDay, String end_hour, String end_minten, String end_week,
                     int year, int month, int day, String week, int lastMonthPos, int lastDatePos);
    }

    public void setDay() {
    }

    private void initCalendarRv() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rvCalendar.setLayoutManager(manager);
        // The dialog serves as both the month-click listener and the onLast listener.
        adapter = new NewMonthAdapter(context, monthList, this, this);
        rvCalendar.setAdapter(adapter);
    }

    /**
     * Takes the month index and the cell index within monthList; both are stored before any check,
     * so they are kept even when the click is rejected.
     */
    @Override
    public void onMonthClick(int lastMonthSelect, int lastDateSelect) {
        //需要点击的日期的位置
        this.lastMonthSelect = lastMonthSelect;
        this.lastDateSelect = lastDateSelect;
        DateEntity dateEntity = monthList.get(lastMonthSelect).getList().get(lastDateSelect);
        int year = monthList.get(lastMonthSelect).getYear();
        int month = monthList.get(lastMonthSelect).getMonth();
        int day = dateEntity.getDate();
        Calendar c = Calendar.getInstance();
        int mCurrentDay = c.get(Calendar.DAY_OF_MONTH);
        int mCurrentMonth = c.get(Calendar.MONTH) + 1;
        // Today is matched by day and month only. Any other day is rejected only if it is the
        // earliest allowed day and early_hour is before beginHour or after endHour. For today, the
        // current time plus fetchServiceTime hours (3 gives 10,800,000 ms) must fall inside
        // business hours, unless the current hour is not yet past beginHour.
        if (day != mCurrentDay || month != mCurrentMonth) {
            if (early_day == day && month == early_month) {
                if (early_hour < beginHour || early_hour > endHour) {
                    ToastUtil.showToast("可续租时间已不在当天营业时间内");
                    return;
                }
            }
        } else {
            if (!DateUtil.isCurrentInTimeScope((System.currentTimeMillis() + (fetchServiceTime * 60 * 60 * 1000)), beginHour, beginMin, endHour, endMin)) {
                if (c.get(Calendar.HOUR_OF_DAY) > beginHour) {
                    ToastUtil.showToast("可续租时间已不在当天营业时间内");
                    return;
                }
            }
        }
        //如果点击的日期大于上一次选择的续租时间
        if (year * 12 * 31 + month * 31 + day > Integer.parseInt(end_year) * 12 * 31 + Integer.parseInt(end_month) * 31 + Integer.parseInt(end_day)) {
            //首先判断当前日期 是否已订车
            if (monthList.get(lastMonthSelect).getList().get(lastDateSelect).isScheduling()) {
                return;
            } else {
                // Only a date after the current end that isScheduling does not flag reaches the
                // listener; its weekday comes from the unpadded "y-m-d" text, and dates on or
                // before the end return silently.
                listener.setTime(start_year, start_month, start_day, start_hour, start_minute, start_week, end_year, end_month, end_day, end_hour, end_minute, end_week, year, month, day, DateFormatUtils.getWeek(year + "-" + month + "-" + day), lastMonthSelect, lastDateSelect);
            }
        } else {
            return;
        }
    }

    @Override
    public void onLast() {

    }
}
