/*
 * Shows a bottom dialog with a scrollable month-by-month calendar covering the span from startTime
 * to endTime, and reports the day the user taps. The full constructor splits both times into text
 * fields. onCreate sizes the window, refreshData builds monthList, and initViews fills the header
 * and attaches a NewMonthAdapter over that same list. Taps come back through onMonthClick, which
 * checks the daily window and the day's type before calling listener.setTime; refreshDate later
 * repeats the parsing and the rebuild for a new range.
 */
package com.zentetec.mapleleaftrip.views;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class DelayedGetCarDialog extends Dialog implements NewMonthAdapter.OnMonthChildClickListener, NewDateAdapter.OnLastListener {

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
    DelayedGetCarListener listener;
    private List<MonthEntity> monthList = new ArrayList<>();
    /**
     * Text parts of startTime and endTime, zero-padded by the formatters below; they feed the
     * header and the day ordinals in refreshData, and they are passed to listener.setTime as they
     * are.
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
    String startTime;
    String endTime;
    /**
     * Daily window defaults, replaced by the full constructor; onMonthClick tests startTime
     * against this window when the tapped day is startTime's own date.
     */
    private int beginHour = 6;
    private int beginMin = 15;
    private int endHour = 21;
    private int endMin = 30;
    private int fetchServiceTime = 3;
    @BindViews({R.id.tv_calendar_1, R.id.tv_calendar_2, R.id.tv_calendar_3, R.id.tv_calendar_4,
            R.id.tv_calendar_5, R.id.tv_calendar_6, R.id.tv_calendar_7})
    List<TextView> weeks;
    PriceCalendarModel priceCalendarModel;
    /**
     * All formatters use the default locale and time zone, which matches the Calendar instances
     * that read the same instants elsewhere in this class.
     */
    SimpleDateFormat yyyy = new SimpleDateFormat("yyyy");
    SimpleDateFormat MM = new SimpleDateFormat("MM");
    SimpleDateFormat dd = new SimpleDateFormat("dd");
    SimpleDateFormat HH = new SimpleDateFormat("HH");
    SimpleDateFormat mm = new SimpleDateFormat("mm");
    SimpleDateFormat sf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private NewMonthAdapter adapter;
    String price;

    public DelayedGetCarDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Parses both times with DateFormatUtils.str2Long and caches each part as text, plus a weekday
     * label from DAY_OF_WEEK; the views are not bound yet, so nothing is shown until onCreate.
     */
    public DelayedGetCarDialog(Context context, int themeResId, String startTime, String endTime, String price, DelayedGetCarListener listener, PriceCalendarModel priceCalendarModel, int beginHour, int beginMin, int endHour, int endMin, int fetchServiceTime) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
        this.price = price;
        this.startTime = startTime;
        this.endTime = endTime;
        Date start_date = new Date(DateFormatUtils.str2Long(startTime, true));
        Date end_date = new Date(DateFormatUtils.str2Long(endTime, true));
        start_year = yyyy.format(start_date);
        start_month = MM.format(start_date);
        start_day = dd.format(start_date);
        start_hour = HH.format(start_date);
        start_minute = mm.format(start_date);
        end_year = yyyy.format(end_date);
        end_month = MM.format(end_date);
        end_day = dd.format(end_date);
        end_hour = HH.format(end_date);
        end_minute = mm.format(end_date);

        this.beginHour = beginHour;
        this.beginMin = beginMin;
        this.endHour = endHour;
        this.endMin = endMin;

        this.fetchServiceTime = fetchServiceTime;

        Calendar calendarIn = Calendar.getInstance();
        calendarIn.setTime(new Date(DateFormatUtils.str2Long(startTime, true)));
        start_week = DateFormatUtils.weekFormat(calendarIn.get(Calendar.DAY_OF_WEEK));

        calendarIn.setTime(new Date(DateFormatUtils.str2Long(endTime, true)));
        end_week = DateFormatUtils.weekFormat(calendarIn.get(Calendar.DAY_OF_WEEK));

        this.priceCalendarModel = priceCalendarModel;
    }

    protected DelayedGetCarDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onLast() {
        // Relays the adapter's last-item callback to the listener.
        listener.startOver();
    }


    /**
     * Repeats the constructor's parsing for a new range, rewrites the header, rebuilds monthList
     * in place and redraws the adapter; it must come after onCreate, since the bound views and the
     * adapter exist only from then on.
     */
    @SuppressLint("SetTextI18n")
    public void refreshDate(String delayedTime, String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        Date start_date = new Date(DateFormatUtils.str2Long(startTime, true));
        Date end_date = new Date(DateFormatUtils.str2Long(endTime, true));
        start_year = yyyy.format(start_date);
        start_month = MM.format(start_date);
        start_day = dd.format(start_date);
        start_hour = HH.format(start_date);
        start_minute = mm.format(start_date);
        end_year = yyyy.format(end_date);
        end_month = MM.format(end_date);
        end_day = dd.format(end_date);
        end_hour = HH.format(end_date);
        end_minute = mm.format(end_date);
        Calendar calendarIn = Calendar.getInstance();
        calendarIn.setTime(new Date(DateFormatUtils.str2Long(startTime, true)));
        start_week = DateFormatUtils.weekFormat(calendarIn.get(Calendar.DAY_OF_WEEK));

        calendarIn.setTime(new Date(DateFormatUtils.str2Long(endTime, true)));
        end_week = DateFormatUtils.weekFormat(calendarIn.get(Calendar.DAY_OF_WEEK));
        tvStartTime.setText(start_month + "月" + start_day + "日");
        tvEndTime.setText(end_month + "月" + end_day + "日");
        tvStartHour.setText(start_hour + ":" + start_minute);
        tvEndHour.setText(end_hour + ":" + end_minute);
        tvStartWeek.setText(start_week);
        tvEndWeek.setText(end_week);
        refreshData();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up each id under
        // the dialog window's decor view.
        setContentView(R.layout.layout_aheadgetcar_dialog);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = window.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        p.width = (int) (d.widthPixels * 1); // 宽度设置为屏幕宽度
        p.height = (int) (d.heightPixels * 0.7); // 高度设置为屏幕的0.7
        window.setAttributes(p);
        // refreshData fills monthList before initViews gives the same list to the adapter, so the
        // first layout already shows every month.
        refreshData();
        initViews();
    }

    public void initViews() {
        // iv_qu is made visible here, while iv_huan keeps whatever visibility the layout gives it.
        iv_qu.setVisibility(View.VISIBLE);
        tvStartTime.setText(start_month + "月" + start_day + "日");
        tvEndTime.setText(end_month + "月" + end_day + "日");
        tvStartHour.setText(start_hour + ":" + start_minute);
        tvEndHour.setText(end_hour + ":" + end_minute);
        tvStartWeek.setText(start_week);
        tvEndWeek.setText(end_week);
        initCalendarRv();
        tvYES.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm button only calls listener.my; the chosen day has already gone out
                // through setTime in onMonthClick.
                listener.my();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Rebuilds monthList with one MonthEntity per calendar month, from startTime's month through
     * endTime's month. Each month is a Monday-first grid of blank leading cells followed by day
     * cells tagged with a type and a price. The list is cleared and refilled in place rather than
     * replaced, so an adapter already holding it sees the new content.
     */
    private void refreshData() {
        monthList.clear();
        Date current_date = new Date(DateFormatUtils.str2Long(startTime, true));
        Calendar instance = Calendar.getInstance();
        instance.setTime(current_date);
        // Months are counted as year*12 plus a 1-based month: a start in month 11 of year Y and an
        // end in month 1 of Y+1 give (Y+1)*12+1 − (Y*12+11) + 1 = 3 loop passes.
        int begin = instance.get(Calendar.YEAR) * 12 + instance.get(Calendar.MONTH) + 1;
        int beginDay = instance.get(Calendar.DATE);
        int end = Integer.parseInt(end_year) * 12 + Integer.parseInt(end_month);
        for (int i = 0; i < end - begin + 1; i++) {
            List<DateEntity> dateEntityList = new ArrayList<>();
            MonthEntity monthEntity = new MonthEntity();
            // 今月有多少天
            int maxDate = instance.getActualMaximum(Calendar.DATE);
            Calendar calendar = Calendar.getInstance();
            calendar.set(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), 1);
            // 1号是周几
            int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);
            // Turns Calendar's Sunday=1 to Saturday=7 into the number of blank cells before day 1
            // in a Monday-first week: Monday (2) gives 0, Saturday (7) gives 5 and Sunday (1)
            // gives 6.
            if (day_of_week == 1) {
                day_of_week = 6;
            } else {
                day_of_week -= 2;
            }
            for (int j = 0; j < day_of_week; j++) {
                DateEntity dateEntity = new DateEntity();
                dateEntity.setType(1);
                dateEntityList.add(dateEntity);
            }
            for (int j = 1; j <= maxDate; j++) {
                DateEntity dateEntity = new DateEntity();
                dateEntity.setDate(j);
                dateEntity.setParentPos(i);
                // The price is read at month index i and day index j-1 of the price model; any
                // failure, such as a null model or a shorter list, leaves the day with an empty
                // price instead of aborting the build.
                try {
                    dateEntity.setPrice(CommonUtils.doubleTrans(priceCalendarModel.getData().get(i).getP_calendar().get(j - 1).getRent()));
                } catch (Exception e) {
                    dateEntity.setPrice("");
                }


                dateEntityList.add(dateEntity);
            }
            MonthEntity monthEntity1 = monthEntity;
            monthEntity1.setTitle(instance.get(Calendar.YEAR) + "年" + (instance.get(Calendar.MONTH) + 1) + "月");
            int year = instance.get(Calendar.YEAR);
            int month = (instance.get(Calendar.MONTH) + 1);
            monthEntity1.setYear(year);
            monthEntity1.setMonth(month);
            monthEntity1.setList(dateEntityList);

            monthList.add(monthEntity1);

            // Dates become comparable integers as year*372 + month*31 + day; because a day never
            // exceeds 31, later dates always give larger numbers: the 31st of month 1 gives
            // Y*372+62, and the 1st of month 2 gives Y*372+63.
            int start = Integer.parseInt(start_year) * 12 * 31 + Integer.parseInt(start_month) * 31 + Integer.parseInt(start_day);
            int end_together = Integer.parseInt(end_year) * 12 * 31 + Integer.parseInt(end_month) * 31 + Integer.parseInt(end_day);
            for (int j = 0; j < dateEntityList.size(); j++) {
                int together = year * 12 * 31 + month * 31 + dateEntityList.get(j).getDate();
                // Type codes set here are 1 for entries whose date is not positive, -1 for days
                // outside the start-end span, and 11 for days inside it, with both ends included.
                if (dateEntityList.get(j).getDate() <= 0) {
                    dateEntityList.get(j).setType(1);
                } else if (together < start) {
                    dateEntityList.get(j).setType(-1);
                } else if (together > end_together) {
                    dateEntityList.get(j).setType(-1);
                } else if (together >= start && together <= end_together) {
                    dateEntityList.get(j).setType(11);
                }
            }
            // Moving instance forward one month here is what makes the next pass build the next
            // month; the day of month may clamp, but only the year, month and month length are
            // read from it.
            instance.add(Calendar.MONTH, 1);
        }
        // Flags with end 1 the first entry of type 2, scanning months and days forward; breakOut
        // stops the outer loop after the first match.
        for (int i = 0; i < monthList.size(); i++) {
            boolean breakOut = false;
            for (int j = 0; j < monthList.get(i).getList().size(); j++) {
                if (monthList.get(i).getList().get(j).getType() == 2) {
                    monthList.get(i).getList().get(j).setEnd(1);
                    breakOut = true;
                    break;
                }
            }
            if (breakOut) {
                break;
            }
        }
        // Mirrors the loop above backward, flagging the last entry of type 2 with end 2.
        for (int i = monthList.size() - 1; i >= 0; i--) {
            boolean breakOut = false;
            for (int j = monthList.get(i).getList().size() - 1; j >= 0; j--) {
                if (monthList.get(i).getList().get(j).getType() == 2) {
                    monthList.get(i).getList().get(j).setEnd(2);
                    breakOut = true;
                    break;
                }
            }
            if (breakOut) {
                break;
            }
        }
    }

    public void setIndex(int parentPos, int pos) {
        // Forwards the selected month and cell position to the adapter, which exists only after
        // onCreate.
        adapter.setIndex(parentPos, pos);
    }

    public void setDelayedGetCarTime(String delayedTime) {
        Date date = new Date(DateFormatUtils.str2Long(delayedTime, true));
        // The null checks let this run before onCreate binds the views, in which case nothing is
        // shown; only the start side of the header changes.
        if (tvStartTime != null && tvStartHour != null && tvStartWeek != null) {
            tvStartTime.setText(MM.format(date) + "月" + dd.format(date) + "日");
            tvStartHour.setText(HH.format(date) + ":" + mm.format(date));
            tvStartWeek.setText(DateFormatUtils.getWeek(delayedTime));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Callbacks to the dialog's host: setTime carries the original range parts plus the tapped
     * year, month, day, weekday and grid position; my fires on the confirm button, and startOver
     * fires on the adapter's last-item event.
     */
    public interface DelayedGetCarListener {
        void setTime(String start_year, String start_month, String start_day, String start_hour, String start_minute, String start_week, String end_year, String end_month, String end_day, String end_hour, String end_minute, String end_week, int year, int month, int day, String week, int parentPos, int pos);

        void my();

        void startOver();
    }


    /**
     * Passes this dialog as both the month-click and the last-item listener; the adapter receives
     * monthList itself, which refreshData later clears and refills before notifyDataSetChanged.
     */
    private void initCalendarRv() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rvCalendar.setLayoutManager(manager);
        adapter = new NewMonthAdapter(context, monthList, this,this);
        rvCalendar.setAdapter(adapter);
    }

    /**
     * Handles a tapped cell: parentPos indexes monthList and pos indexes that month's grid,
     * leading blanks included.
     */
    @Override
    public void onMonthClick(int parentPos, int pos) {
        DateEntity dateEntity = monthList.get(parentPos).getList().get(pos);
        int year = monthList.get(parentPos).getYear();
        int month = monthList.get(parentPos).getMonth();
        int date = monthList.get(parentPos).getList().get(pos).getDate();

        Calendar calendar=Calendar.getInstance();
        calendar.setTime(new Date(DateFormatUtils.str2Long(startTime, true)));
        // When the tapped day is the same date as startTime, startTime must also fall
        // inside the daily window; otherwise the tap is refused with a toast.
        if(year==calendar.get(Calendar.YEAR)&&month==calendar.get(Calendar.MONTH)+1&&date==calendar.get(Calendar.DAY_OF_MONTH)){
            if(!DateUtil.isCurrentInTimeScope(DateFormatUtils.str2Long(startTime, true),beginHour,beginMin,endHour,endMin)){
                ToastUtil.showToast("可选时间已不在当天营业时间内");
                return;
            }
        }
        // Only type 11 days inside the span are reported; blank cells (1) and out-of-span days
        // (-1) are ignored, as is any other type, which matches no case.
        switch (monthList.get(parentPos).getList().get(pos).getType()) {
            case 1:
                return;
            case 11:
                listener.setTime(start_year,
                        start_month,
                        start_day,
                        start_hour,
                        start_minute,
                        start_week,
                        end_year,
                        end_month,
                        end_day,
                        end_hour,
                        end_minute,
                        end_week,
                        year, month, date, DateFormatUtils.getWeek(year + "-" + month + "-" + date), parentPos, pos);
                break;
            case -1:
                return;
        }
    }

}
