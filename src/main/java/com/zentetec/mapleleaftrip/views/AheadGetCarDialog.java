/*
 * Shows a bottom dialog where the user picks a day between today and the current start day, while
 * days after the start through the end day are drawn as the booked range. The constructor, or
 * refreshDate, splits curTime, startTime and endTime into year, month, day, hour and minute
 * fields. refreshData turns those fields into the shared monthList of MonthEntity rows, each
 * DateEntity tagged with a type code, and NewMonthAdapter renders that list. A tap comes back
 * through onMonthClick, which checks business-hour and lead-time rules before passing the old
 * times plus the tapped day to AheadGetCarListener.setTime.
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
import com.zentetec.mapleleaftrip.utils.DateUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AheadGetCarDialog extends Dialog implements NewMonthAdapter.OnMonthChildClickListener, NewDateAdapter.OnLastListener {

    /**
     * ButterKnife fills these view fields in onCreate; before that they are null, which is why
     * setAheadGetCarTime checks them.
     */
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
    private Context context;
    private NewMonthAdapter adapter;
    @BindViews({R.id.tv_calendar_1, R.id.tv_calendar_2, R.id.tv_calendar_3, R.id.tv_calendar_4, R.id.tv_calendar_5, R.id.tv_calendar_6, R.id.tv_calendar_7})
    List<TextView> weeks;
    AheadGetCarListener listener;
    String curTime;
    String price;
    String startTime;
    String endTime;
    //今日年月日时分
    int cur_year, cur_month, cur_day, cur_hour, cur_minute;
    //取车时间年月日时分
    String start_year, start_month, start_day, start_hour, start_minute;
    //还车时间年月日时分
    String end_year, end_month, end_day, end_hour, end_minute;
    //取车时间星期几
    String start_week;
    //还车时间星期几
    String end_week;
    /**
     * A single list instance is shared with NewMonthAdapter: refreshData clears and refills it in
     * place, so the adapter keeps the same reference, but a refill after creation needs
     * notifyDataSetChanged, as refreshDate does.
     */
    private List<MonthEntity> monthList = new ArrayList<>();
    //提前取车的时分
    private int beginHour = 6;
    /**
     * Together with beginHour these defaults give a 06:15 to 21:30 window for
     * DateUtil.isCurrentInTimeScope; the full constructor overwrites all four.
     */
    private int beginMin = 15;
    private int endHour = 21;
    private int endMin = 30;
    //取车服务时间
    private int fetchServiceTime = 3;
    //价格日历
    PriceCalendarModel priceCalendarModel;
    int maxDay = 0;

    /**
     * Called through NewDateAdapter.OnLastListener and forwarded straight to listener.startOver,
     * so listener must be set.
     */
    @Override
    public void onLast() {
        listener.startOver();
    }

    /**
     * Repeats the constructor's parsing, rewrites the header, rebuilds monthList and notifies the
     * adapter, so it may only be called after onCreate has bound the views and created the
     * adapter.
     */
    public void refreshDate(String curTime, String startTime, String endTime) {
        this.curTime = curTime;
        this.startTime = startTime;
        this.endTime = endTime;
        long l1 = DateFormatUtils.str2Long(curTime, true);

        Date date1 = new Date(l1);

        cur_year = Integer.parseInt(yyyy.format(date1));
        cur_month = Integer.parseInt(MM.format(date1));
        cur_day = Integer.parseInt(dd.format(date1));
        cur_hour = Integer.parseInt(HH.format(date1));
        cur_minute = Integer.parseInt(mm.format(date1));

        long l2 = DateFormatUtils.str2Long(startTime, true);
        long l3 = DateFormatUtils.str2Long(endTime, true);
        Date date2 = new Date(l2);
        Date date3 = new Date(l3);

        // Kept as zero-padded strings, so month 3 becomes "03", for display; refreshData parses
        // them back with Integer.parseInt.
        start_year = yyyy.format(date2);
        start_month = MM.format(date2);
        start_day = dd.format(date2);
        start_hour = HH.format(date2);
        start_minute = mm.format(date2);

        end_year = yyyy.format(date3);
        end_month = MM.format(date3);
        end_day = dd.format(date3);
        end_hour = HH.format(date3);
        end_minute = mm.format(date3);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime((new Date(DateFormatUtils.str2Long(startTime, true))));
        start_week = DateFormatUtils.weekFormat(calendar.get(Calendar.DAY_OF_WEEK));
        calendar.setTime((new Date(DateFormatUtils.str2Long(endTime, true))));
        end_week = DateFormatUtils.weekFormat(calendar.get(Calendar.DAY_OF_WEEK));
        tvStartTime.setText(start_month + "月" + start_day + "日");
        tvEndTime.setText(end_month + "月" + end_day + "日");
        tvStartHour.setText(start_hour + ":" + start_minute);
        tvEndHour.setText(end_hour + ":" + end_minute);
        tvStartWeek.setText(start_week);
        tvEndWeek.setText(end_week);
        refreshData();
        adapter.notifyDataSetChanged();
    }

    /**
     * Callbacks to the host: startOver from onLast, setTime from an accepted day tap in
     * onMonthClick, and my from the confirm button.
     */
    public interface AheadGetCarListener {
        void startOver();

        /**
         * Receives the unchanged start and end parts as strings, then the tapped year, month, day
         * and weekday, and the month index and cell index of the tapped cell in monthList.
         */
        void setTime(String start_year, String start_month, String start_day, String start_hour, String start_minute, String start_week, String end_year, String end_month, String end_day, String end_hour, String end_minute, String end_week, int year, int month, int day, String week, int parentPos, int childPos);

        void my();
    }

    /**
     * Only the full constructor sets the times, listener and price model that onCreate,
     * refreshData and the click handlers read.
     */
    public AheadGetCarDialog(Context context) {
        super(context);
    }

    protected AheadGetCarDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Parses the three times once into the split fields; the SimpleDateFormat fields used here are
     * already set because field initialisers run before the constructor body.
     */
    public AheadGetCarDialog(Context context, int themeResId, String curTime, String startTime, String endTime, String price, AheadGetCarListener listener, PriceCalendarModel priceCalendarModel, int beginHour, int beginMin, int endHour, int endMin, int fetchServiceTime) {
        super(context, themeResId);
        this.beginHour = beginHour;
        this.beginMin = beginMin;
        this.endHour = endHour;
        this.endMin = endMin;
        this.fetchServiceTime = fetchServiceTime;
        this.context = context;
        this.listener = listener;
        this.curTime = curTime;
        this.price = price;
        this.startTime = startTime;
        this.endTime = endTime;
        long l1 = DateFormatUtils.str2Long(curTime, true);

        Date date1 = new Date(l1);

        cur_year = Integer.parseInt(yyyy.format(date1));
        cur_month = Integer.parseInt(MM.format(date1));
        cur_day = Integer.parseInt(dd.format(date1));
        cur_hour = Integer.parseInt(HH.format(date1));
        cur_minute = Integer.parseInt(mm.format(date1));

        long l2 = DateFormatUtils.str2Long(startTime, true);
        long l3 = DateFormatUtils.str2Long(endTime, true);
        Date date2 = new Date(l2);
        Date date3 = new Date(l3);

        start_year = yyyy.format(date2);
        start_month = MM.format(date2);
        start_day = dd.format(date2);
        start_hour = HH.format(date2);
        start_minute = mm.format(date2);

        end_year = yyyy.format(date3);
        end_month = MM.format(date3);
        end_day = dd.format(date3);
        end_hour = HH.format(date3);
        end_minute = mm.format(date3);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime((new Date(DateFormatUtils.str2Long(startTime, true))));
        start_week = DateFormatUtils.weekFormat(calendar.get(Calendar.DAY_OF_WEEK));
        calendar.setTime((new Date(DateFormatUtils.str2Long(endTime, true))));
        end_week = DateFormatUtils.weekFormat(calendar.get(Calendar.DAY_OF_WEEK));
        this.priceCalendarModel = priceCalendarModel;
    }

    SimpleDateFormat yyyy = new SimpleDateFormat("yyyy");
    SimpleDateFormat MM = new SimpleDateFormat("MM");
    SimpleDateFormat dd = new SimpleDateFormat("dd");
    SimpleDateFormat HH = new SimpleDateFormat("HH");
    SimpleDateFormat mm = new SimpleDateFormat("mm");

    @Override
    protected void onStart() {
        super.onStart();
    }
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.layout_aheadgetcar_dialog);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        // 显示在底部
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams param = window.getAttributes();
        // 宽度为屏幕宽度，高度为屏幕高度的70%
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        param.width = dm.widthPixels * 1;
        param.height = (int) (dm.heightPixels * 0.7);
        window.setAttributes(param);
        // Fills monthList before initViews builds the adapter on it, so the first layout already
        // shows every month.
        refreshData();
        initViews();
    }

    public void initViews() {
        iv_qu.setVisibility(View.VISIBLE);
        tvStartTime.setText(start_month + "月" + start_day + "日");
        tvEndTime.setText(end_month + "月" + end_day + "日");
        tvStartHour.setText(start_hour + ":" + start_minute);
        tvEndHour.setText(end_hour + ":" + end_minute);
        tvStartWeek.setText(start_week);
        tvEndWeek.setText(end_week);
        initCalendarRv();
        // The confirm button only calls listener.my and records the click with the Sensors
        // analytics helper; the chosen day reaches the host earlier, through setTime.
        tvYES.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.my();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Builds one MonthEntity per month, from the month of curTime through the month of startTime.
     * Each month holds leading blank cells and one DateEntity per day, with a type code: 1 blank,
     * -1 disabled, 12 or 13 selectable, and 2 inside the booked range.
     */
    private void refreshData() {
        monthList.clear();
        Date date = new Date(DateFormatUtils.str2Long(curTime, true));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // Months are counted as year*12 + month so the loop count spans year boundaries: current
        // month 11 and start month 1 of the next year give 13 - 11 + 1 = 3 months.
        int minMonth = calendar.get(Calendar.MONTH) + 1 + calendar.get(Calendar.YEAR) * 12;
        int minDay = calendar.get(Calendar.DAY_OF_MONTH);
        int maxMonth = Integer.parseInt(start_month) + Integer.parseInt(start_year) * 12;

        for (int i = 0; i < maxMonth - minMonth + 1; i++) {
            List<DateEntity> dateEntityList = new ArrayList<>();
            MonthEntity monthEntity = new MonthEntity();
            // calendar moves forward one month per pass; its day may clamp, for example the 31st
            // to the 30th, but only its year and month are read, so the month length stays right.
            int currMonthMaxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
            // The grid starts on Monday: DAY_OF_WEEK is 1 for Sunday, so Sunday gives 6 blanks and
            // any other day n - 2, e.g. a month starting on Wednesday (4) gets 2 blank cells.
            int firstday = calendar1.get(Calendar.DAY_OF_WEEK);
            if (firstday == 1) {
                firstday = 6;
            } else {
                firstday = firstday - 2;
            }
            for (int j = 0; j < firstday; j++) {
                DateEntity dateEntity = new DateEntity();
                dateEntity.setType(1);
                dateEntityList.add(dateEntity);
            }
            for (int k = 1; k <= currMonthMaxDay; k++) {
                DateEntity dateEntity = new DateEntity();
                dateEntity.setDate(k);
                //记录所属月份的位置
                dateEntity.setParentPos(i);
                try {
                    // Price data is indexed in step with the grid: entry i is this month and k - 1
                    // is day k. Any exception, such as a null model or a shorter list, leaves the
                    // price empty.
                    dateEntity.setPrice(CommonUtils.doubleTrans(priceCalendarModel.getData().get(i).getP_calendar().get(k - 1).getRent()));
                } catch (Exception e) {
                    dateEntity.setPrice("");
                }
                dateEntityList.add(dateEntity);
            }
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            monthEntity.setTitle(year + "年" + month + "月");
            monthEntity.setYear(year);
            monthEntity.setMonth(month);
            monthEntity.setList(dateEntityList);
            monthList.add(monthEntity);
            // Dates become year*372 + month*31 + day, which keeps calendar order because month is
            // at most 12 and day at most 31: month 3 day 5 adds 98 to the year part, month 2 day
            // 31 adds only 93.
            int min = cur_year * 12 * 31 + cur_month * 31 + cur_day;
            int s_min = Integer.parseInt(start_year) * 12 * 31 + Integer.parseInt(start_month) * 31 + Integer.parseInt(start_day);
            int max = Integer.parseInt(end_year) * 12 * 31 + Integer.parseInt(end_month) * 31 + Integer.parseInt(end_day);
            for (int l = 0; l < dateEntityList.size(); l++) {
                //转化成数字进行比较
                int sumDate = year * 12 * 31 + month * 31 + dateEntityList.get(l).getDate();
                // The checks run in order, so a cell gets the first matching type; past days and
                // days after the return day are disabled before any other test.
                if (dateEntityList.get(l).getDate() <= 0) {
                    dateEntityList.get(l).setType(1);
                } else if (sumDate < min) {//过去的日期，不可点击
                    dateEntityList.get(l).setType(-1);
                } else if (sumDate > max) {//还车之后的日期，不可点击
                    dateEntityList.get(l).setType(-1);
                } else if (sumDate == min) {
                    // Today is disabled once the current hour is 22 or later; otherwise it is
                    // selectable, and if it is also the start day the start hour decides between
                    // 13 (3 or later) and 12.
                    if (cur_hour >= 22) {
                        dateEntityList.get(l).setType(-1);
                    } else {
                        if (sumDate == s_min) {
                            if (Integer.parseInt(start_hour) >= 3) {
                                dateEntityList.get(l).setType(13);
                            } else {
                                dateEntityList.get(l).setType(12);
                            }
                        } else {
                            dateEntityList.get(l).setType(12);
                        }
                    }
                } else if (sumDate > min && sumDate < s_min) {//可以点击
                    dateEntityList.get(l).setType(12);
                } else if (sumDate == s_min) {//第一天
                    if (Integer.parseInt(start_hour) >= 3) {
                        dateEntityList.get(l).setType(13);
                    } else {
                        dateEntityList.get(l).setType(12);
                    }
                } else if (sumDate > s_min && sumDate <= max) {//中间
                    dateEntityList.get(l).setType(2);
                }
            }
            calendar.add(Calendar.MONTH, 1);
        }
        //第一个类型为2的日期
        for (int i = 0; i < monthList.size(); i++) {//遍历出第一个
            for (int j = 0; j < monthList.get(i).getList().size(); j++) {
                if (monthList.get(i).getList().get(j).getType() == 2) {
                    monthList.get(i).getList().get(j).setEnd(1);
                    i = monthList.size();
                    break;
                }
            }
        }
        //最后一个类型为2的日期
        for (int i = monthList.size() - 1; i >= 0; i--) {
            for (int j = monthList.get(i).getList().size() - 1; j >= 0; j--) {
                if (monthList.get(i).getList().get(j).getType() == 2) {
                    monthList.get(i).getList().get(j).setEnd(2);
                    i = 0;
                    break;
                }
            }
        }
    }

    /**
     * Passes the selected month and cell to the adapter, so it needs the adapter from onCreate.
     */
    public void setIndex(int parentPos, int childPos) {
        adapter.setIndex(parentPos,childPos);
    }

    public void setDay() {
    }

    /**
     * Updates only the pickup header from a time string and does nothing while the views are
     * unbound; the split start_* fields and monthList stay as they were.
     */
    public void setAheadGetCarTime(String schedule_begin) {
        Date date = new Date(DateFormatUtils.str2Long(schedule_begin, true));
        if (tvStartTime!=null&&tvStartHour!=null&&tvStartWeek!=null){
            tvStartTime.setText(MM.format(date) + "月" + dd.format(date) + "日");
            tvStartHour.setText(HH.format(date) + ":" + mm.format(date));
            tvStartWeek.setText(DateFormatUtils.getWeek(schedule_begin));
        }
    }

    /**
     * Vertical list of months; the dialog is passed twice as a callback target, matching the two
     * adapter listener interfaces it implements.
     */
    private void initCalendarRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvCalendar.setLayoutManager(layoutManager);
        adapter = new NewMonthAdapter(context, monthList, this,this);
        rvCalendar.setAdapter(adapter);
    }

    @Override
    public void onMonthClick(int groupPosition, int childPosition) {
        DateEntity item = monthList.get(groupPosition).getList().get(childPosition);
        int year = monthList.get(groupPosition).getYear();
        int month = monthList.get(groupPosition).getMonth();
        int day = monthList.get(groupPosition).getList().get(childPosition).getDate();
        Calendar calendar3 = Calendar.getInstance();
        // The tapped year, month and day are compared with today, so only today's cell goes
        // through this check. The cell is rejected when now plus 2 hours is outside
        // business hours and the current hour is past beginHour.
        if (year == calendar3.get(Calendar.YEAR) && month == calendar3.get(Calendar.MONTH) + 1 && day == calendar3.get(Calendar.DAY_OF_MONTH)){
            if (!(DateUtil.isCurrentInTimeScope(System.currentTimeMillis() + 2 * 60 * 60 * 1000, beginHour, beginMin, endHour, endMin))){
                if (calendar3.get(Calendar.HOUR_OF_DAY)>beginHour){
                    ToastUtil.showToast("可选时间已不在当天营业时间内");
                    return;
                }
            }
        }
        // This check applies only to the start day itself: the start time minus fetchServiceTime
        // hours must stay on that day, fall inside the business window, and be no earlier than now
        // plus two hours.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime((new Date(DateFormatUtils.str2Long(startTime, true))));
        int day1 = calendar.get(Calendar.DAY_OF_MONTH);
        if (year == calendar.get(Calendar.YEAR) && month == calendar.get(Calendar.MONTH) + 1 && day == day1) {
            long startTimeLong = DateFormatUtils.str2Long(startTime, true);
            startTimeLong -= (fetchServiceTime * 60 * 60 * 1000);
            long now = System.currentTimeMillis();
            now += 2 * 60 * 60 * 1000;
            Date date = new Date(startTimeLong);
            calendar.setTime(date);
            // Example: a start at 10:00 with fetchServiceTime 3 gives 07:00; at 05:30, now plus
            // two hours is 07:30, which is after 07:00, so the tap is refused. A 01:00 start moves
            // back to 22:00 of the previous day and is refused by this day check.
            if (day1 != calendar.get(Calendar.DAY_OF_MONTH)){
                ToastUtil.showToast("可选时间已不在当天营业时间内");
                return;
            }
            if (!(DateUtil.isCurrentInTimeScope(startTimeLong, beginHour, beginMin, endHour, endMin))) {
                ToastUtil.showToast("可选时间已不在当天营业时间内");
                return;
            }
            if (now > startTimeLong) {
                ToastUtil.showToast("可选时间已不在当天营业时间内");
                return;
            }
        }
        // Only selectable cells (12 or 13) are reported; blank, disabled and booked-range cells
        // stop here without a message, though the time checks above may already have shown a
        // toast.
        if (item.getType() == 12 || item.getType() == 13) {
            listener.setTime(start_year, start_month, start_day, start_hour, start_minute, start_week, end_year, end_month, end_day, end_hour, end_minute, end_week, year, month, day, DateFormatUtils.getWeek(year + "-" + month + "-" + day), groupPosition, childPosition);
        } else {
            return;
        }
    }
}
