/*
 * Shows a bottom sheet for extending a car rental's return. The constructor parses the current
 * pickup and return times into display strings, and the dialog builds one or two month grids
 * around the return date so the user can pick the return day or the day after it. onCreate sizes
 * the window and calls refreshData before initViews, so the adapter is created over a filled
 * monthList. refreshDate repeats the parse, refills the same list and notifies the adapter. Clicks
 * come back from NewMonthAdapter through onMonthClick and onLast to DelayedReturnCarListener,
 * which receives both the original times and the chosen date.
 */
package com.zentetec.mapleleaftrip.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DelayedReturnCarDialog extends Dialog implements NewMonthAdapter.OnMonthChildClickListener, NewDateAdapter.OnLastListener {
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
    @BindView(R.id.tv_yes)
    TextView tvYES;
    @BindView(R.id.iv_qu)
    ImageView iv_qu;
    @BindView(R.id.iv_huan)
    ImageView iv_huan;

    @BindViews({R.id.tv_calendar_1, R.id.tv_calendar_2, R.id.tv_calendar_3, R.id.tv_calendar_4, R.id.tv_calendar_5, R.id.tv_calendar_6, R.id.tv_calendar_7})
    List<TextView> weeks;//星期日期列表

    /**
     * Set only by the full constructor; onCreate reads it for the display metrics, and
     * initCalendarRv reads it for the layout manager and the adapter.
     */
    private Context context;
    /**
     * One entry per displayed month. The list is shared by reference with NewMonthAdapter, so
     * refreshData clears and refills it in place rather than replacing it.
     */
    private List<MonthEntity> monthList = new ArrayList<>();

    DelayedReturnCarListener listener;
    String price;
    /**
     * Raw time strings parsed with DateFormatUtils.str2Long; endTime anchors the calendar that
     * refreshData builds.
     */
    String startTime;
    String endTime;
    /**
     * Zero-padded date and time parts of the pickup (start_*) and return (end_*) times.
     * refreshData parses the date parts back with Integer.parseInt to bound the selectable days.
     */
    String start_year;
    String start_month;
    String start_day;
    String start_hour;
    String start_minute;
    String end_year;
    String end_month;
    String end_day;
    String end_hour;
    String end_minute;
    String start_week;
    String end_week;
    private NewMonthAdapter adapter;
    PriceCalendarModel priceCalendarModel;
    /**
     * Each formatter extracts one field using the default locale and time zone; month, day, hour
     * and minute are padded to two digits.
     */
    SimpleDateFormat yyyy = new SimpleDateFormat("yyyy");
    SimpleDateFormat MM = new SimpleDateFormat("MM");
    SimpleDateFormat dd = new SimpleDateFormat("dd");
    SimpleDateFormat HH = new SimpleDateFormat("HH");
    SimpleDateFormat mm = new SimpleDateFormat("mm");
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    int maxDay = 0;


    public DelayedReturnCarDialog(Context context) {
        super(context);
    }

    protected DelayedReturnCarDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Only this constructor sets context, listener and the time fields that onCreate, initViews
     * and refreshData read. Both times are split into padded strings, and their weekday labels
     * come from DateFormatUtils.weekFormat applied to Calendar.DAY_OF_WEEK (Sunday 1 through
     * Saturday 7).
     */
    public DelayedReturnCarDialog(Context context, int themeResId, String type, String startTime, String endTime, String sprice, DelayedReturnCarListener listener,
                                  PriceCalendarModel priceCalendarModel) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
        price = sprice;
        this.startTime = startTime;
        this.endTime = endTime;

        Date start = new Date(DateFormatUtils.str2Long(startTime, true));
        Date end = new Date(DateFormatUtils.str2Long(endTime, true));

        //由类比对象获取年月日
        start_year = yyyy.format(start);
        start_month = MM.format(start);
        start_day = dd.format(start);
        start_hour = HH.format(start);
        start_minute = mm.format(start);
        end_year = yyyy.format(end);
        end_month = MM.format(end);
        end_day = dd.format(end);
        end_hour = HH.format(end);
        end_minute = mm.format(end);

        Calendar cal = Calendar.getInstance();


        cal.setTime(new Date(DateFormatUtils.str2Long(startTime, true)));
        start_week = DateFormatUtils.weekFormat(cal.get(Calendar.DAY_OF_WEEK));
        cal.setTime(new Date(DateFormatUtils.str2Long(endTime, true)));
        end_week = DateFormatUtils.weekFormat(cal.get(Calendar.DAY_OF_WEEK));

        this.priceCalendarModel = priceCalendarModel;
    }

    /**
     * Called by NewDateAdapter and passed on unchanged, so the listener can restart the selection.
     */
    @Override
    public void onLast() {
        listener.startOver();
    }

    /**
     * setTime receives the unchanged pickup and return fields, then the picked year, month, day
     * and weekday, and the picked cell's grid position. my is fired by the confirm text, and
     * startOver is fired through onLast.
     */
    public interface DelayedReturnCarListener {

        //选择日期回调
        void setTime(String start_year, String start_month,
                     String start_day, String start_hour, String start_minute, String start_week,
                     String end_year, String end_month,
                     String end_day, String end_hour, String end_minute, String end_week,
                     int year, int month, int day, String week,
                     int parentPos, int childPos);

        void my();


        void startOver();
    }

    /**
     * Must run after onCreate, because it writes to bound views and calls the adapter created in
     * initCalendarRv. The location argument is not read; every time field is re-derived, monthList
     * is rebuilt and the grid is redrawn.
     */
    public void refreshDate(String location, String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        Date start = new Date(DateFormatUtils.str2Long(startTime, true));
        Date end = new Date(DateFormatUtils.str2Long(endTime, true));


        //由类比对象获取年月日
        start_year = yyyy.format(start);
        start_month = MM.format(start);
        start_day = dd.format(start);
        start_hour = HH.format(start);
        start_minute = mm.format(start);
        end_year = yyyy.format(end);
        end_month = MM.format(end);
        end_day = dd.format(end);
        end_hour = HH.format(end);
        end_minute = mm.format(end);

        Calendar cal = Calendar.getInstance();


        cal.setTime(new Date(DateFormatUtils.str2Long(startTime, true)));
        start_week = DateFormatUtils.weekFormat(cal.get(Calendar.DAY_OF_WEEK));
        cal.setTime(new Date(DateFormatUtils.str2Long(endTime, true)));
        end_week = DateFormatUtils.weekFormat(cal.get(Calendar.DAY_OF_WEEK));


        tvStartTime.setText(start_month + "月" + start_day + "日");
        tvEndTime.setText(end_month + "月" + end_day + "日");
        tvStartHour.setText(start_hour + ":" + start_minute);
        tvEndHour.setText(end_hour + ":" + end_minute);
        tvStartWeek.setText(start_week);
        tvEndWeek.setText(end_week);
        refreshData();
        // The adapter already holds monthList, so a notify is enough after refreshData has
        // refilled it.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, because the binding searches the window's
        // decor view for the layout's ids.
        setContentView(R.layout.layout_aheadgetcar_dialog);
        ButterKnife.bind(this);


        setCanceledOnTouchOutside(true);
        Window w = getWindow();
        // Pinned to the bottom at full screen width and 70% of screen height; on a 1080×2400
        // display that gives 1080×1680 pixels.
        w.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wm = w.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕解析度
        wm.width = (int) (d.widthPixels * 1); // 宽度为屏幕的1
        wm.height = (int) (d.heightPixels * 0.7);

        w.setAttributes(wm);

        // refreshData fills monthList before initViews creates the adapter over it.
        refreshData();
        initViews();
    }

    //初始化Dialog视图
    public void initViews() {

        // Only the return marker is made visible; iv_qu keeps whatever visibility the layout gives
        // it.
        iv_huan.setVisibility(View.VISIBLE);

        //放一些初始数据。如默认时间，如何展示
        //开始还车日期
        tvStartTime.setText(start_month + "月" + start_day + "日");
        //还车日期
        tvEndTime.setText(end_month + "月" + end_day + "日");
        tvStartHour.setText(start_hour + ":" + start_minute);
        tvEndHour.setText(end_hour + ":" + end_minute);
        tvStartWeek.setText(start_week);
        tvEndWeek.setText(end_week);

        initCalendarRv();

        // Confirming only notifies the listener and does not dismiss the dialog; the click is then
        // reported through SensorsDataAutoTrackHelper.
        tvYES.setOnClickListener(view -> {
            listener.my();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Forwards a selected grid position to the adapter. parentIndex is the month's index in
     * monthList, and childIndex is the cell within that month, counting the leading blanks.
     */
    public void setIndex(int parentIndex, int childIndex) {
        adapter.setIndex(parentIndex, childIndex);
    }


    /**
     * Builds the month grids from endTime: the return month, plus the next month when the day
     * after the return falls in it. The locals named start_* and end_* shadow the string fields.
     * Here start_* is the return date and end_* is the day after it, while this.start_* and
     * this.end_* still hold pickup and return.
     */
    private void refreshData() {
        monthList.clear();

        Date start = new Date(DateFormatUtils.str2Long(endTime, true));
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(start);
        int start_year = calendar2.get(Calendar.YEAR);
        int start_month = calendar2.get(Calendar.MONTH) + 1;
        // Months are counted as year*12+month so the difference also works across a year change. A
        // December return with a January next day gives (y+1)*12+1 − (y*12+12) = 1, so the loop
        // builds two months.
        int jiazhi = start_year * 12 + start_month;
        int start_day = calendar2.get(Calendar.DAY_OF_MONTH);

        calendar2.add(Calendar.DAY_OF_MONTH, 1);
        int end_year = calendar2.get(Calendar.YEAR);
        int end_month = calendar2.get(Calendar.MONTH) + 1;
        int end_day = calendar2.get(Calendar.DAY_OF_MONTH);
        // Reset to the return date so the loop starts with the return month.
        calendar2.setTime(start);
        int jiazhi2 = end_year * 12 + end_month;

        for (int i = 0; i < jiazhi2 - jiazhi + 1; i++) {
            List<DateEntity> list = new ArrayList<>();
            MonthEntity monthEntity = new MonthEntity();
            //获取该月有多少天
            int daysInMonth = calendar2.getActualMaximum(Calendar.DAY_OF_MONTH);
            Calendar calendar3 = Calendar.getInstance();
            // Setting the day to 1 makes DAY_OF_WEEK give the weekday on which the month starts.
            calendar3.set(calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH), 1);
            //该月1日之前的空白格数（周一为一周第一天）
            int blankDays = calendar3.get(Calendar.DAY_OF_WEEK);
            // Converts Calendar weekdays to Monday-first offsets. Monday (2) gives 0 blanks,
            // Saturday (7) gives 5, and Sunday (1) gives 6.
            if (blankDays == Calendar.SUNDAY) {
                blankDays = 6;
            } else {
                blankDays -= 2;
            }
            for (int j = 0; j < blankDays; j++) {
                DateEntity blankEntity = new DateEntity();
                blankEntity.setType(1);
                list.add(blankEntity);
            }
            for (int j = 1; j <= daysInMonth; j++) {
                DateEntity dateEntity = new DateEntity();
                dateEntity.setDate(j);
                dateEntity.setParentPos(i);
                // The price for day j is read from the i-th month of priceCalendarModel's data at
                // index j-1. A missing month, a missing day or an unconvertible value leaves an
                // empty price rather than stopping the build.
                try {
                    dateEntity.setPrice(CommonUtils.doubleTrans(((PriceCalendarModel) ((PriceCalendarModel) priceCalendarModel.getData()
                            .get(i)).getP_calendar().get(j - 1)).getRent()));
                } catch (Exception e) {
                    dateEntity.setPrice("");
                }
                list.add(dateEntity);
            }

            //设置Item具体的内容
            int c_year = calendar2.get(Calendar.YEAR);
            int c_month = calendar2.get(Calendar.MONTH) + 1;
            monthEntity.setTitle(c_year + "年" + c_month + "月");
            monthEntity.setYear(c_year);
            monthEntity.setMonth(c_month);
            monthEntity.setList(list);
            monthList.add(monthEntity);
            //再判断一次当前可选的这个月中，预约过的日期
            int bz = Integer.parseInt(this.start_year) * 12 * 31 + Integer.parseInt(this.start_month) * 31 + Integer.parseInt(this.start_day);
            int ymd = Integer.parseInt(this.end_year) * 12 * 31 + Integer.parseInt(this.end_month) * 31 + Integer.parseInt(this.end_day);
            int ymd3 = end_year * 12 * 31 + end_month * 31 + end_day;
            for (int j = 0; j < list.size(); j++) {
                int jz = c_year * 12 * 31 + c_month * 31 + list.get(j).getDate();
                // Cell types: 1 is blank, -1 is outside the range, 2 runs from the pickup up to
                // the day before the return, 31 is the current return day and 32 is the day after
                // it. onMonthClick accepts only 31 and 32.
                if (list.get(j).getDate() <= 0) {
                    list.get(j).setType(1);
                } else if (jz < bz) {
                    list.get(j).setType(-1);
                } else if (jz > ymd3) {
                    list.get(j).setType(-1);
                } else if (jz < ymd && jz >= bz) {
                    list.get(j).setType(2);
                } else if (jz == ymd) {
                    list.get(j).setType(31);
                } else if (jz > ymd && jz <= ymd3) {
                    list.get(j).setType(32);
                }
            }
            // Only the year and month of calendar2 are read afterwards, so clamping the day when a
            // month is added (the 31st moving into a 30-day month) has no effect.
            calendar2.add(Calendar.MONTH, 1);

        }

        // Marks the first type-2 cell across all months with end 1 and stops; the reverse scan
        // below marks the last one with end 2. If there is no type-2 cell, neither mark is set; if
        // there is exactly one, it gets end 1 and then end 2.
        FLAG_LOOP:
        for (int k = 0; k < monthList.size(); k++) {
            for (int i = 0; i < monthList.get(k).getList().size(); i++) {
                if (monthList.get(k).getList().get(i).getType() == 2) {
                    monthList.get(k).getList().get(i).setEnd(1);
                    break FLAG_LOOP;
                }
            }
        }

        for (int k = monthList.size() - 1; k >= 0; k--) {
            for (int j = monthList.get(k).getList().size() - 1; j >= 0; j--) {
                if (monthList.get(k).getList().get(j).getType() == 2) {
                    monthList.get(k).getList().get(j).setEnd(2);
                    return;
                }
            }
        }
    }

    /**
     * Updates only the three return labels; endTime, the time fields and the grid stay unchanged.
     * The null checks let this be called before onCreate binds the views, in which case nothing is
     * shown.
     */
    public void setDelayedReturnCarTime(String time) {

        Date date = new Date(DateFormatUtils.str2Long(time, true));
        if (tvEndTime != null && tvEndHour != null && tvEndWeek != null) {
            tvEndTime.setText(MM.format(date) + "月" + dd.format(date) + "日");
            tvEndHour.setText(HH.format(date) + ":" + mm.format(date));
            tvEndWeek.setText(DateFormatUtils.getWeek(time));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * A vertical list shows one item per MonthEntity; this dialog serves as both the month
     * callback and the date callback.
     */
    private void initCalendarRv() {
        LinearLayoutManager calendarManager = new LinearLayoutManager(context);
        rvCalendar.setLayoutManager(calendarManager);
        adapter = new NewMonthAdapter(context, monthList, this, DelayedReturnCarDialog.this);
        rvCalendar.setAdapter(adapter);
    }

    @Override
    public void onMonthClick(int parentPos, int childPos) {
        // parentPos indexes monthList, and childPos indexes that month's cell list, counting the
        // leading blanks.
        DateEntity dateEntity = monthList.get(parentPos).getList().get(childPos);
        int year = monthList.get(parentPos).getYear();
        int month = monthList.get(parentPos).getMonth();
        int day = monthList.get(parentPos).getList().get(childPos).getDate();

        // Only the return day and the day after it react to a click; cells of any other type are
        // ignored. The weekday is computed from an unpadded year-month-day string.
        if (dateEntity.getType() == 31 || dateEntity.getType() == 32) {
            listener.setTime(start_year, start_month,
                    start_day, start_hour, start_minute, start_week, end_year, end_month, end_day,
                    end_hour, end_minute, end_week, year, month, day, DateFormatUtils.getWeek(year + "-" + month + "-" + day), parentPos, childPos);
        }
    }

    public void setDay() {

    }
}
