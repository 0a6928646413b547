/*
 * Builds six month grids of DayInfo cells in mList and shows them as a vertical list of
 * seven-column grids. The chosen range is tracked as four indexes, where group is the month row
 * and child the cell within it. Every tap goes through dayClicked, which updates the indexes;
 * markRange then restamps each cell's status, the adapter rebinds and refreshHeader redraws the
 * dates and day count. The Builder collects the prior choice and the time windows. Construction
 * inflates, fills, shows and dims the activity in one step, and confirm sends the result to the
 * listener before dismissing.
 */
package com.daltavel.datepickerlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.mapleleaftrip.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Popup from the bottom for a short rental: a calendar of the next six months for the pickup and
 * return day, and a wheel each for the pickup time (minStart–maxStart) and the return time
 * (minEnd–maxEnd) in quarter hours. The first tap picks the start day, the second the end day (a
 * day before the start starts over). Confirm reports both days, their weekdays, the times and the
 * places of the two days (months after the current one, day of the month), which the caller hands
 * back through setInitSelect to open on the same choice.
 */
public class DatePopupWindow extends PopupWindow {

    /**
     * Number of month rows built by initData, starting at the current month.
     */
    private static final int MONTHS = 6;

    private final Activity activity;
    private final View parentView;
    private final String currentDate;
    private final DateOnClickListener mOnClickListener;
    private final String minStart, maxStart, minEnd, maxEnd;
    private final int fetchServiceTime;

    /**
     * Filled once in the constructor by initData before the adapter is attached; the adapters and
     * all index helpers read it directly.
     */
    private final List<DateInfo> mList = new ArrayList<>();
    /**
     * Cell indexes of the range ends, -1 for none; whenever an end is set it lies after the start,
     * as both dayClicked and initData enforce.
     */
    private int startGroup = -1, startChild = -1, endGroup = -1, endChild = -1;

    private TextView tvStartDate, tvEndDate, tvDays;
    private NumberPicker npStartTime, npEndTime;
    private String[] startTimes, endTimes;
    private MonthAdapter monthAdapter;

    public interface DateOnClickListener {
        void getDate(String sMonth, String eMonth, String sDate, String eDate, String startTime, String endTime,
                     int sGroup, int sChild, int eGroup, int eChild);
    }

    /**
     * Order matters: the views and pickers are bound first, initData must fill mList before the
     * adapter is set and before refreshHeader reads the chosen days, and the popup is shown last.
     */
    private DatePopupWindow(Builder builder) {
        super(builder.context);
        this.activity = builder.context;
        this.parentView = builder.parentView;
        this.currentDate = builder.date;
        this.mOnClickListener = builder.mOnClickListener;
        this.minStart = builder.minStart;
        this.maxStart = builder.maxStart;
        this.minEnd = builder.minEnd;
        this.maxEnd = builder.maxEnd;
        this.fetchServiceTime = builder.fetchServiceTime;
        this.startGroup = builder.startGroup;
        this.startChild = builder.startChild;
        this.endGroup = builder.endGroup;
        this.endChild = builder.endChild;

        // Inflated with no parent, since the popup window supplies its own container.
        View rootView = LayoutInflater.from(activity).inflate(R.layout.popupwindow_date_picker, null);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Leaves the top of the screen uncovered, like the long-rent picker.
        setHeight(dm.heightPixels * 4 / 5);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.dialogWindowAnim);

        ((TextView) rootView.findViewById(R.id.tv_start_desc)).setText(builder.startDesc);
        ((TextView) rootView.findViewById(R.id.tv_end_desc)).setText(builder.endDesc);
        tvStartDate = rootView.findViewById(R.id.tv_start_date);
        tvEndDate = rootView.findViewById(R.id.tv_end_date);
        tvDays = rootView.findViewById(R.id.tv_days);
        npStartTime = rootView.findViewById(R.id.np_start_time);
        npEndTime = rootView.findViewById(R.id.np_end_time);
        // Picker entries are built once here; confirm reads the chosen strings back from these
        // arrays by picker value.
        startTimes = quarterHours(minStart, maxStart);
        endTimes = quarterHours(minEnd, maxEnd);
        setupPicker(npStartTime, startTimes, builder.startPickerTime);
        setupPicker(npEndTime, endTimes, builder.endPickerTime);

        rootView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rootView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });

        initData();
        RecyclerView rvMonth = rootView.findViewById(R.id.rv_month);
        rvMonth.setLayoutManager(new LinearLayoutManager(activity));
        monthAdapter = new MonthAdapter();
        rvMonth.setAdapter(monthAdapter);
        // Brings the month of a restored start into view.
        if (startGroup >= 0) {
            rvMonth.scrollToPosition(startGroup);
        }
        // Shows the restored choice, or the placeholder text, before any tap.
        refreshHeader();

        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Dims the whole activity behind the popup; the dismiss listener sets alpha back to 1, so
        // every way of dismissing restores it.
        params.alpha = 0.5f;
        activity.getWindow().setAttributes(params);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 1f;
                activity.getWindow().setAttributes(params);
            }
        });
        // Shown at the bottom of parentView's window as soon as the object exists, so
        // Builder.builder both builds and shows.
        showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * "HH:mm" every 15 minutes from min to max; one entry "min" where max is before it.
     */
    private static String[] quarterHours(String min, String max) {
        // Example: min "09:00" and max "10:00" give 09:00, 09:15, 09:30, 09:45 and 10:00; a
        // missing max falls back to 23:45 and a missing min to midnight.
        int from = minutes(min, 0);
        int to = minutes(max, 24 * 60 - 15);
        List<String> list = new ArrayList<>();
        for (int m = from; m <= to; m += 15) {
            list.add(String.format("%02d:%02d", m / 60, m % 60));
        }
        // Keeps the picker range non-empty, since setMaxValue(values.length - 1) would otherwise
        // get -1.
        if (list.isEmpty()) {
            list.add(String.format("%02d:%02d", from / 60, from % 60));
        }
        return list.toArray(new String[0]);
    }

    private static int minutes(String hhmm, int fallback) {
        try {
            // Null, malformed or single-part text throws and so takes the fallback; any parts
            // after the minutes are ignored.
            String[] parts = hhmm.trim().split(":");
            return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
        } catch (Exception e) {
            return fallback;
        }
    }

    private static void setupPicker(NumberPicker picker, String[] values, String selected) {
        // Clearing the old labels first keeps NumberPicker from indexing a shorter previous array
        // while the range changes.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        // No wrap-around, and focus is blocked so the wheel's text field cannot be typed into.
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Falls back to the first entry when selected is null or not in values, e.g. a saved time
        // outside a narrowed window.
        int index = 0;
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(selected)) {
                index = i;
            }
        }
        picker.setValue(index);
    }

    /**
     * Six months from the current month. Days before currentDate are disabled, and so is the first
     * day where the service needs more hours (fetchServiceTime) than are left of it.
     */
    private void initData() {
        // Starts at currentDate's midnight; a fetchServiceTime of 0 or less leaves it there.
        Calendar earliest = CalendarUtil.toDate(currentDate);
        if (fetchServiceTime > 0) {
            Calendar ready = Calendar.getInstance();
            ready.add(Calendar.HOUR_OF_DAY, fetchServiceTime);
            // Example: at 20:00 with fetchServiceTime 3 and maxStart "21:00", ready is 23:00 (1380
            // minutes, over 1260), so it moves to tomorrow and today is disabled; an unparsable
            // maxStart falls back to 1440 and never moves it.
            if (ready.get(Calendar.HOUR_OF_DAY) * 60 + ready.get(Calendar.MINUTE) > minutes(maxStart, 24 * 60)) {
                ready.add(Calendar.DATE, 1);
            }
            // Rebuilt from year, month and day so that readyDay is at midnight and compares with
            // earliest by date only.
            Calendar readyDay = CalendarUtil.toDate(ready.get(Calendar.YEAR) + "-" + (ready.get(Calendar.MONTH) + 1) + "-" + ready.get(Calendar.DAY_OF_MONTH));
            // Only a later day replaces earliest, so currentDate stays the floor.
            if (readyDay.after(earliest)) {
                earliest = readyDay;
            }
        }
        Calendar month = Calendar.getInstance();
        // Set to day 1 before any month is added, so the monthly steps never clamp, e.g. from the
        // 31st into a shorter month.
        month.set(Calendar.DAY_OF_MONTH, 1);
        for (int j = 0; j < MONTHS; j++) {
            DateInfo info = new DateInfo();
            int year = month.get(Calendar.YEAR);
            int m = month.get(Calendar.MONTH) + 1;
            info.setDate(year + "年" + (m < 10 ? "0" + m : "" + m) + "月");
            List<DayInfo> days = new ArrayList<>();
            // Sunday-first grid: day 1's weekday (1 Sunday to 7 Saturday) minus one gives the
            // blank cells; May 2024 starts on a Wednesday, 4, so it gets three blanks.
            int startnum = CalendarUtil.getWeekNoFormat(year + "-" + m + "-1");
            for (int i = 0; i < startnum - 1; i++) {
                DayInfo blank = new DayInfo();
                blank.setName("");
                blank.setDate("");
                blank.setEnable(false);
                days.add(blank);
            }
            int count = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d <= count; d++) {
                DayInfo day = new DayInfo();
                day.setName(d + "");
                day.setDate(year + "-" + m + "-" + d);
                // A day is pickable from earliest on; both sides are at midnight, so the same day
                // does not count as before.
                day.setEnable(!CalendarUtil.toDate(day.getDate()).before(earliest));
                days.add(day);
            }
            info.setList(days);
            mList.add(info);
            month.add(Calendar.MONTH, 1);
        }
        // The handed-back children are days of the month (confirm reports day numbers), so they
        // are turned back into cell indexes for the current grids.
        startChild = cell(startGroup, startChild);
        endChild = cell(endGroup, endChild);
        // A choice handed back that no longer fits (an older month, a disabled day) is dropped.
        if (!valid(startGroup, startChild)) {
            startGroup = startChild = -1;
        }
        // The end is also dropped when the start was dropped or when it does not come after the
        // start.
        if (!valid(endGroup, endChild) || startGroup < 0 || compare(endGroup, endChild, startGroup, startChild) <= 0) {
            endGroup = endChild = -1;
        }
        markRange();
    }

    /**
     * True only for an existing, enabled cell; blank cells are disabled and so never pass.
     */
    private boolean valid(int group, int child) {
        return group >= 0 && group < mList.size() && child >= 0 && child < mList.get(group).getList().size()
                && mList.get(group).getList().get(child).isEnable();
    }

    /** The cell of a day of the month in a month: the blank cells before day 1 come first. */
    private int cell(int group, int day) {
        // Example: May 2024 has three blank cells, so day 1 maps to cell 3 and day 3 to cell 5; a
        // day past the month's end gives an index beyond the list, which valid then rejects.
        if (group < 0 || group >= mList.size() || day < 1) {
            return -1;
        }
        List<DayInfo> days = mList.get(group).getList();
        int blanks = 0;
        while (blanks < days.size() && days.get(blanks).getName().isEmpty()) {
            blanks++;
        }
        return blanks + day - 1;
    }

    private int compare(int g1, int c1, int g2, int c2) {
        // Orders cells by month row, then by cell, which follows date order because the cells in a
        // month rise with the day.
        return g1 != g2 ? g1 - g2 : c1 - c2;
    }

    /**
     * status 1 start, 2 end, 3 between, 0 other.
     */
    private void markRange() {
        // Recomputes every cell from the four indexes rather than only the changed ones, so no
        // cell keeps a status from a previous range.
        for (int g = 0; g < mList.size(); g++) {
            List<DayInfo> days = mList.get(g).getList();
            for (int c = 0; c < days.size(); c++) {
                DayInfo day = days.get(c);
                int status = 0;
                if (g == startGroup && c == startChild) {
                    status = 1;
                } else if (g == endGroup && c == endChild) {
                    status = 2;
                } else if (startGroup >= 0 && endGroup >= 0 && day.isEnable()
                        && compare(g, c, startGroup, startChild) > 0 && compare(g, c, endGroup, endChild) < 0) {
                    // Between needs both ends and strict order on both sides, so the ends
                    // themselves keep statuses 1 and 2.
                    status = 3;
                }
                day.setStatus(status);
                day.setSelect(status == 1 || status == 2);
            }
        }
    }

    private void dayClicked(int group, int child) {
        if (!valid(group, child)) {
            return;
        }
        // A tap starts a new range when none is started, when a range is already complete, or when
        // it lands on or before the start, so the end is always a later day and the shortest range
        // is one day.
        if (startGroup < 0 || endGroup >= 0 || compare(group, child, startGroup, startChild) <= 0) {
            startGroup = group;
            startChild = child;
            endGroup = endChild = -1;
        } else {
            endGroup = group;
            endChild = child;
        }
        markRange();
        // Rebinding the month rows gives each a fresh DayAdapter that reads the new statuses.
        monthAdapter.notifyDataSetChanged();
        refreshHeader();
    }

    private String dateOf(int group, int child) {
        return mList.get(group).getList().get(child).getDate();
    }

    private void refreshHeader() {
        tvStartDate.setText(startGroup >= 0 ? CalendarUtil.FormatDateMD(dateOf(startGroup, startChild))
                + " 周" + CalendarUtil.getWeekByFormat(dateOf(startGroup, startChild)) : "请选择");
        tvEndDate.setText(endGroup >= 0 ? CalendarUtil.FormatDateMD(dateOf(endGroup, endChild))
                + " 周" + CalendarUtil.getWeekByFormat(dateOf(endGroup, endChild)) : "请选择");
        if (startGroup >= 0 && endGroup >= 0) {
            // Example: start 2024-5-1 and end 2024-5-3 show a count of 2.
            tvDays.setText("共" + CalendarUtil.getTwoDay(dateOf(endGroup, endChild), dateOf(startGroup, startChild)) + "天");
        } else {
            tvDays.setText("");
        }
    }

    private void confirm() {
        if (startGroup < 0 || endGroup < 0) {
            // Both days are needed; the popup stays open.
            tvDays.setText(startGroup < 0 ? "请选择开始日期" : "请选择结束日期");
            return;
        }
        // Dates go out zero-padded as yyyy-MM-dd, and the first two listener arguments carry
        // weekday labels such as "周三".
        String sDate = CalendarUtil.FormatDateYMDNumeric(dateOf(startGroup, startChild));
        String eDate = CalendarUtil.FormatDateYMDNumeric(dateOf(endGroup, endChild));
        String sWeek = "周" + CalendarUtil.getWeekByFormat(sDate);
        String eWeek = "周" + CalendarUtil.getWeekByFormat(eDate);
        String startTime = startTimes[npStartTime.getValue()];
        String endTime = endTimes[npEndTime.getValue()];
        if (mOnClickListener != null) {
            // The children sent are day numbers taken from the cell names, not cell indexes, so
            // setInitSelect can map them through cell() into whatever grid the next popup builds.
            mOnClickListener.getDate(sWeek, eWeek, sDate, eDate, startTime, endTime, startGroup,
                    Integer.parseInt(mList.get(startGroup).getList().get(startChild).getName()), endGroup,
                    Integer.parseInt(mList.get(endGroup).getList().get(endChild).getName()));
        }
        dismiss();
    }

    private class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date_picker_month, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            holder.tvMonth.setText(mList.get(position).getDate());
            // Seven columns for the Sunday-first week; vertical scrolling is off so each grid lays
            // out in full and only the outer list scrolls.
            holder.rvDay.setLayoutManager(new GridLayoutManager(activity, 7) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // The DayAdapter is tied to its month row through group.
            holder.rvDay.setAdapter(new DayAdapter(position));
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView tvMonth;
            RecyclerView rvDay;

            Holder(View itemView) {
                super(itemView);
                tvMonth = itemView.findViewById(R.id.tv_month);
                rvDay = itemView.findViewById(R.id.rv_day);
            }
        }
    }

    private class DayAdapter extends RecyclerView.Adapter<DayAdapter.Holder> {
        private final int group;

        DayAdapter(int group) {
            this.group = group;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date_picker_day, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(final Holder holder, int position) {
            DayInfo day = mList.get(group).getList().get(position);
            holder.tvDay.setText(day.getName());
            // Colours follow the status stamped by markRange: the ends are filled, the days
            // between are tinted, and other days are grey when disabled.
            if (day.getStatus() == 1 || day.getStatus() == 2) {
                holder.tvDay.setBackgroundColor(Color.parseColor("#C2955E"));
                holder.tvDay.setTextColor(Color.WHITE);
            } else if (day.getStatus() == 3) {
                holder.tvDay.setBackgroundColor(Color.parseColor("#FBF4EB"));
                holder.tvDay.setTextColor(Color.parseColor("#333333"));
            } else {
                holder.tvDay.setBackgroundColor(Color.TRANSPARENT);
                holder.tvDay.setTextColor(day.isEnable() ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
            }
            holder.tvDay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at tap time rather than the bound one, and ignores taps
                    // while the holder has none; blank and disabled cells are then rejected by
                    // dayClicked.
                    int child = holder.getAdapterPosition();
                    if (child != RecyclerView.NO_POSITION) {
                        dayClicked(group, child);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.get(group).getList().size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView tvDay;

            Holder(View itemView) {
                super(itemView);
                tvDay = itemView.findViewById(R.id.tv_day);
            }
        }
    }

    public static class Builder {
        private final Activity context;
        private final String date;
        private final View parentView;
        private DateOnClickListener mOnClickListener;
        private int startGroup = -1, startChild = -1, endGroup = -1, endChild = -1;
        /**
         * The defaults span the whole day in quarter hours.
         */
        private String minStart = "00:00", maxStart = "23:45", minEnd = "00:00", maxEnd = "23:45";
        private String startPickerTime, endPickerTime;
        private int fetchServiceTime;
        private String startDesc = "开始";
        private String endDesc = "结束";

        /**
         * currentDay is the first day that may be picked.
         */
        public Builder(Activity context, Date currentDay, View parentView) {
            this.context = context;
            // Held as text so CalendarUtil.toDate can parse it back to midnight in initData.
            this.date = new SimpleDateFormat("yyyy-MM-dd").format(currentDay);
            this.parentView = parentView;
        }

        /**
         * The choice made before (calendar places and times; negative places for none), the
         * pickup and return time windows ("HH:mm") and the hours the service needs before a
         * pickup.
         */
        public Builder setInitSelect(int startGroup, int startChild, int endGroup, int endChild,
                                     String minStart, String maxStart, String minEnd, String maxEnd,
                                     String startPickerTime, String endPickerTime, int fetchServiceTime) {
            this.startGroup = startGroup;
            this.startChild = startChild;
            this.endGroup = endGroup;
            this.endChild = endChild;
            // A null time window keeps its default; a null picker time makes the wheel open on its
            // first entry.
            if (minStart != null) this.minStart = minStart;
            if (maxStart != null) this.maxStart = maxStart;
            if (minEnd != null) this.minEnd = minEnd;
            if (maxEnd != null) this.maxEnd = maxEnd;
            this.startPickerTime = startPickerTime;
            this.endPickerTime = endPickerTime;
            this.fetchServiceTime = fetchServiceTime;
            return this;
        }

        /**
         * true labels the two days "取车"/"还车", false "开始"/"结束".
         */
        public Builder setInitDay(boolean dayFalg) {
            if (dayFalg) {
                this.startDesc = "取车";
                this.endDesc = "还车";
            } else {
                this.startDesc = "开始";
                this.endDesc = "结束";
            }
            return this;
        }

        public Builder setDateOnClickListener(DateOnClickListener mOnClickListener) {
            this.mOnClickListener = mOnClickListener;
            return this;
        }

        /**
         * Builds the popup and shows it at the bottom of the screen.
         */
        public DatePopupWindow builder() {
            // Returns a popup that is already shown; calling this twice shows two popups.
            return new DatePopupWindow(this);
        }
    }
}
