/*
 * Shows a bottom-sheet dialog with a scrollable month-by-month calendar for moving a rental's
 * return date, with start and return summaries above it. The constructor splits the current, start
 * and end time strings into year, month, day, hour, minute and weekday fields. onCreate sizes the
 * window, then refreshData builds one MonthEntity per month from the current month through the end
 * month, giving each day cell a price and a type. initViews then fills the summary labels and
 * hands monthList to NewMonthAdapter. Adapter callbacks come back through onMonthClick and onLast,
 * and both forward to the AheadReturnCarListener.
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

/**
 * Both adapters call back into this dialog, so it passes itself as both listeners when it builds
 * the month adapter.
 */
public class AheadReturnCarDialog extends Dialog implements NewMonthAdapter.OnMonthChildClickListener, NewDateAdapter.OnLastListener {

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
    @BindView(R.id.iv_huan)
    ImageView iv_huan;

    @BindViews({R.id.tv_calendar_1, R.id.tv_calendar_2, R.id.tv_calendar_3, R.id.tv_calendar_4, R.id.tv_calendar_5, R.id.tv_calendar_6, R.id.tv_calendar_7})
    List<TextView> weeks;

    private Context context;
    private List<MonthEntity> monthList = new ArrayList<>();
    AheadReturnCarListener listener;
    private NewMonthAdapter adapter;

    /**
     * These formatters use the default locale and time zone, and each yields a zero-padded field
     * such as "03", which is why the start and end parts are kept as strings.
     */
    SimpleDateFormat yyyy = new SimpleDateFormat("yyyy");
    SimpleDateFormat MM = new SimpleDateFormat("MM");
    SimpleDateFormat dd = new SimpleDateFormat("dd");
    SimpleDateFormat HH = new SimpleDateFormat("HH");
    SimpleDateFormat mm = new SimpleDateFormat("mm");

    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    String curTime, startTime, endTime, price;

    int maxDay = 0;

    //当前时间
    int cur_year, cur_month, cur_day, cur_hour, cur_minute;
    //起步时间
    String start_year, start_month, start_day, start_hour, start_minute;
    //归还时间
    String end_year, end_month, end_day, end_hour, end_minute;

    String start_week, end_week, cur_week;

    PriceCalendarModel priceCalendarModel;

    /**
     * The host receives every result through this interface; setTime carries the start, the
     * original return time, the picked day and its month and cell indices.
     */
    public interface AheadReturnCarListener {
        void startOver();
        void setTime(String sYear, String sMonth, String sDay, String sHour, String sMinute, String sWeek,
                     String eYear, String eMonth, String eDay, String eHour, String eMinute, String eWeek,
                int nYear, int nMonth, int nDay, String nWeek,int p,int index);

        void my();

    }


    public AheadReturnCarDialog(Context context) {
        super(context);
    }

    /**
     * Only this constructor stores context, listener, the time strings and the price model, and
     * onCreate and refreshData depend on all of them. The other constructors leave them null, so a
     * dialog built with those fails when it is shown.
     */
    public AheadReturnCarDialog(Context context, int w, String curTime, String start, String end, String price, AheadReturnCarListener listener, PriceCalendarModel priceCalendarModel) {
        super(context, w);
        this.context = context;
        this.listener = listener;
        this.curTime = curTime;
        this.price = price;
        this.startTime = start;
        this.endTime = end;

        Date curDate = new Date(DateFormatUtils.str2Long(curTime, true));

        cur_year = Integer.parseInt(yyyy.format(curDate));
        cur_month = Integer.parseInt(MM.format(curDate));
        cur_day = Integer.parseInt(dd.format(curDate));
        cur_hour = Integer.parseInt(HH.format(curDate));
        cur_minute = Integer.parseInt(mm.format(curDate));

        Date startTime = new Date(DateFormatUtils.str2Long(start, true));
        Date endTime = new Date(DateFormatUtils.str2Long(end, true));

        start_year = yyyy.format(startTime);
        start_month = MM.format(startTime);
        start_day = dd.format(startTime);
        start_hour = HH.format(startTime);
        start_minute = mm.format(startTime);

        end_year = yyyy.format(endTime);
        end_month = MM.format(endTime);
        end_day = dd.format(endTime);
        end_hour = HH.format(endTime);
        end_minute = mm.format(endTime);

        // One Calendar is reused for the three weekday lookups, so each setTime fully replaces the
        // previous date before DAY_OF_WEEK is read.
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(DateFormatUtils.str2Long(start, true)));
        start_week = DateFormatUtils.weekFormat(c.get(Calendar.DAY_OF_WEEK));
        c.setTime(new Date(DateFormatUtils.str2Long(end, true)));
        end_week = DateFormatUtils.weekFormat(c.get(Calendar.DAY_OF_WEEK));
        c.setTime(new Date(DateFormatUtils.str2Long(curTime, true)));
        cur_week = DateFormatUtils.weekFormat(c.get(Calendar.DAY_OF_WEEK));

        this.priceCalendarModel = priceCalendarModel;

    }

    protected AheadReturnCarDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    public void onLast() {
        listener.startOver();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife must bind before any view field is used; setAheadReturnCarTime checks for
        // null because it can be called before this runs.
        setContentView(R.layout.layout_aheadgetcar_dialog);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The sheet spans the full screen width and 70% of its height, anchored at the bottom by
        // the gravity set above.
        lp.width = 1 * dm.widthPixels;
        lp.height = (int) (dm.heightPixels * 0.7);
        window.setAttributes(lp);

        // refreshData must run first, because initCalendarRv hands monthList to the adapter and
        // the adapter needs the populated cells.
        refreshData();
        initViews();
    }

    public void initViews() {

        iv_huan.setVisibility(View.VISIBLE);
        // 开始（起步）时间切换
        tvStartTime.setText(cur_month + "月" + cur_day + "日");
        // 结束（归还）时间切换
        tvEndTime.setText(end_month + "月" + end_day + "日");
        // 开始（起步）小时
        tvStartHour.setText(CommonUtils.getStringFInt(cur_hour) + ":" + CommonUtils.getStringFInt(cur_minute));
        // 结束（归还）小时
        tvEndHour.setText(end_hour + ":" + end_minute);
        // 开始（起步）星期
        tvStartWeek.setText(cur_week);
        // 结束（归还）星期
        tvEndWeek.setText(end_week);

        initCalendarRv();

        tvYES.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.my();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Builds the month list and gives each day a type. Type 1 is a blank padding cell, -1 is
     * outside the allowed range, 2 is an already used day, and 21 is a selectable day from today
     * through the original return day.
     */
    private void refreshData() {
        monthList.clear();
        Date currTime = new Date(DateFormatUtils.str2Long(curTime, true));
        Calendar c = Calendar.getInstance();
        c.setTime(currTime);
        // Months are counted as month plus year times 12 so spans cross years. For example,
        // current month 11 and end month 2 of the next year gives 2 + 12 - 11 + 1 = 4 months.
        int curMonthAll = (c.get(Calendar.MONTH) + 1) + (c.get(Calendar.YEAR) * 12);
        int curDay = c.get(Calendar.DAY_OF_MONTH);

        int endMonthAll = Integer.parseInt(end_month) + Integer.parseInt(end_year) * 12;

        for (int add = 0; add < endMonthAll - curMonthAll + 1; add++) {
            List<DateEntity> list = new ArrayList<>();
            MonthEntity monthEntity = new MonthEntity();
            // c starts at the current date and moves forward one month per pass, so this reads the
            // length of the month being built.
            int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            Calendar o = Calendar.getInstance();
            o.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1);
            // leading blank cells so the month starts on its weekday (Monday first)
            int w = o.get(Calendar.DAY_OF_WEEK);
            // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. For Monday-first columns, Sunday
            // needs 6 blanks and others need w - 2; a month starting on Wednesday (4) gets 2.
            if (w == 1) w = 6;
            else w = w - 2;
            for (int i = 0; i < w; i++) {
                DateEntity dateEntity = new DateEntity();
                dateEntity.setType(1);
                list.add(dateEntity);
            }
            for (int i = 1; i <= days; i++) {
                DateEntity dateEntity = new DateEntity();
                dateEntity.setDate(i);
                dateEntity.setParentPos(add);
                try {
                    // Prices are matched by position: month offset add and day index i - 1. A null
                    // model or a list that is too short throws, and the cell then shows an empty
                    // price.
                    dateEntity.setPrice(CommonUtils.doubleTrans(priceCalendarModel.getData().get(add).getP_calendar().get(i - 1).getRent()));
                } catch (Exception e) {
                    dateEntity.setPrice("");
                }
                list.add(dateEntity);
            }
            String s = (c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月");

            int y = c.get(Calendar.YEAR);
            int m = c.get(Calendar.MONTH) + 1;

            monthEntity.setTitle(s);
            monthEntity.setYear(y);
            monthEntity.setMonth(m);

            monthEntity.setList(list);

            monthList.add(monthEntity);

            // Days are encoded as year*372 + month*31 + day. This is not a true day count, but
            // ordering holds: the last day of one month never exceeds the first day of the next.
            // So the comparisons below only rely on order.
            int curDateAll = (cur_year * 12 * 31) + (cur_month * 31) + cur_day;
            int startTimeAll = (Integer.parseInt(start_year) * 12 * 31) + (Integer.parseInt(start_month) * 31) + Integer.parseInt(start_day);
            int endTimeAll = (Integer.parseInt(end_year) * 12 * 31) + (Integer.parseInt(end_month) * 31) + Integer.parseInt(end_day);

            for (int j = 0; j < list.size(); j++) {
                int dateAll = (y * 12 * 31) + (m * 31) + list.get(j).getDate();
                // Padding cells carry no positive date, so they are forced back to blank before
                // any range test.
                if (list.get(j).getDate() <= 0) {
                    list.get(j).setType(1);
                } else if (startTimeAll <= curDateAll && curDateAll <= endTimeAll) {
                    if (dateAll < startTimeAll) {
                        list.get(j).setType(-1);
                    } else if (dateAll > endTimeAll) {
                        list.get(j).setType(-1);
                    }else if (dateAll >= startTimeAll && dateAll < curDateAll) {
                        list.get(j).setType(2);
                    } else if (dateAll >= curDateAll && dateAll <= endTimeAll) {
                        list.get(j).setType(21);
                    }
                } else if (curDateAll < startTimeAll) {
                    if (dateAll < curDateAll) {
                        list.get(j).setType(-1);
                    } else if (dateAll > endTimeAll) {
                        list.get(j).setType(-1);
                    } else if (dateAll >= curDateAll && dateAll <= endTimeAll) {
                        list.get(j).setType(21);
                    }
                }
            }
            c.add(Calendar.MONTH, 1);
        }

        // mark the first day of type 2 over all months
        outer:
        for (int a = 0; a < monthList.size(); a++) {
            for (int b = 0; b < monthList.get(a).getList().size(); b++) {
                if (monthList.get(a).getList().get(b).getType() == 2) {
                    monthList.get(a).getList().get(b).setEnd(1);
                    break outer;
                }
            }
        }

        // mark the last day of type 2 over all months
        for (int a = monthList.size() - 1; a >= 0; a--) {
            for (int b = monthList.get(a).getList().size()-1; b >=0 ; b--) {
                if (monthList.get(a).getList().get(b).getType() == 2) {
                    monthList.get(a).getList().get(b).setEnd(2);
                    return;
                }
            }
        }
    }

    /**
     * adapter exists only after initCalendarRv, so calling this before the dialog is created
     * throws a NullPointerException.
     */
    public void setIndex(int monthIndex, int dateIndex) {

        adapter.setIndex(monthIndex, dateIndex);
    }

    /**
     * Only the return-side labels change; the start labels keep showing the current time.
     */
    public void setAheadReturnCarTime(String time){
        Date currTime = new Date(DateFormatUtils.str2Long(time, true));
        if (tvEndTime != null && tvEndHour != null && tvEndWeek != null) {
            tvEndTime.setText(MM.format(currTime) + "月" + dd.format(currTime) + "日");
            tvEndHour.setText(HH.format(currTime) + ":" + mm.format(currTime));
            tvEndWeek.setText(DateFormatUtils.getWeek(time));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initCalendarRv() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        rvCalendar.setLayoutManager(mLayoutManager);
        adapter = new NewMonthAdapter(context, monthList, this, this);
        rvCalendar.setAdapter(adapter);
    }

    @Override
    public void onMonthClick(int parentPos, int pos) {
        // Any cell can be tapped, but only selectable (21) days reach the listener; blanks, used
        // days and out-of-range days are ignored.
        DateEntity entity = monthList.get(parentPos).getList().get(pos);
        int y = monthList.get(parentPos).getYear();
        int m = monthList.get(parentPos).getMonth();
        int d = monthList.get(parentPos).getList().get(pos).getDate();
        if (entity.getType() != 21) return;

        // The start is reported as the current time, and the original return time is passed
        // unchanged next to the picked day. The picked day's weekday is looked up from an unpadded
        // "y-m-d" string.
        listener.setTime("" + cur_year ,"" + cur_month, "" + cur_day, CommonUtils.getStringFInt(cur_hour), CommonUtils.getStringFInt(cur_minute), cur_week,
                end_year,end_month,end_day,end_hour,end_minute,end_week,
                y, m, d, DateFormatUtils.getWeek(y + "-" + m + "-" + d), parentPos, pos);
    }

    public void setDay() {

    }
}
