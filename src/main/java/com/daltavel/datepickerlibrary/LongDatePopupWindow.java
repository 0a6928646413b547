/*
 * Shows a bottom popup calendar for picking the start of a rental period, and derives the end by
 * adding a fixed number of days. The calendar covers the current month and the three months after
 * it. The constructor runs in a fixed order: it inflates the layout, builds the month list in
 * initView/initData, marks an initial start cell, and then shows the window. mList holds the
 * months with their day cells, and startGroupPosition/startChildPosition point at the selected
 * cell. Tapping an enabled day moves that selection and recomputes fStartTime and fEndTime. The
 * confirm row passes those two strings to DateOnClickListener and then closes the popup.
 */
package com.daltavel.datepickerlibrary;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavel.datepickerlibrary.util.DateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 用于选择时间（长租）
 */
public class LongDatePopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Header label that onScrolled fills with the title of the first visible month.
     */
    private TextView tv_date;
    private LinearLayout ll_start;
    private LinearLayout llEnd;
    private DateAdapter mDateAdapter;
    private LinearLayout ll_l2;
    private TextView tvHintText;
    private LinearLayout ll_hintText;
    /**
     * Month index into mList of the cell marked as start. The value -1 makes setInitSelect fall
     * back to setDefaultSelect.
     */
    private int startGroupPosition = -1;
    private int endGroupPosition = -1;
    /**
     * Before setInit runs, this holds a 1-based day of the month. After setInit it is an index
     * into that month's cell list, counting the leading blank cells.
     */
    private int startChildPosition = -1;
    private int endChildPosition = -1;
    private TextView tvOk2;
    private TextView tvTime;
    private RecyclerView recyclerView;
    private String minStart = "";
    private String maxStart = "";
    private String minEnd = "";
    private String maxEnd = "";
    private Thread thread = null;
    private Thread threads = null;
    private String startWeek = "";
    private String endWeek = "";
    private int beginHour = 0;
    private int beginMin = 0;
    private int endHour = 0;
    private int endMin = 0;
    /**
     * Index of currentDate's cell in month 0, blanks included. It stays -1 when currentDate is not
     * in the system's current month, and setDefaultSelect then does nothing.
     */
    private int c_stratChildPosition = -1;
    private Activity activity;
    private DateOnClickListener mOnClickListener = null;
    int type = 1;

    /**
     * startTime is a cell date in unpadded "yyyy-M-d" form. endTime comes from dateFormat and is
     * zero-padded, unless both are the untouched strings given to Builder.setInitSelect.
     */
    public interface DateOnClickListener {
        void getDate(String startTime, String endTime);
    }

    private View rootView;
    private String currentDate;
    /**
     * One DateInfo per month. Index 0 is the system's current month and 1 to 3 are the months
     * after it, each holding leading blank cells followed by one cell per day.
     */
    private List<DateInfo> mList;
    /**
     * currentDate parsed at midnight. It is the base for the 90-day limit in initData and the
     * 365-day limit in getDate90.
     */
    private Date mSetDate;
    /**
     * Formats the computed end date with two-digit month and day.
     */
    final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private String startDesc, endDesc;
    private boolean dayFalg;
    /**
     * Rental length that the click handler adds to the start date. Builder defaults it to 30.
     */
    private int days;
    /**
     * Current selection handed to the listener. Both start as the Builder values and are null if
     * setInitSelect was never called on the Builder.
     */
    private String fStartTime;
    private String fEndTime;
    /**
     * Today's date built without zero padding, so it can equal a cell's date string. That equality
     * makes the cell show "今".
     */
    private String dateNew;

    private int pendingSelect = 1;

    /**
     * Redraws one month row, with msg.what carrying its mList index. getDate90 posts these
     * messages after changing the cells of a month.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mDateAdapter.notifyItemChanged(msg.what);
        }
    };
    private TextView tvStartDate;
    private TextView tvEndDate;
    private TextView tvstartHintText;
    private ImageView btnClose;
    private TextView btnClear;

    /**
     * Order matters here. initView calls initData, which must fill mList before setInitSelect
     * indexes into it. The window is shown last, by create.
     */
    private LongDatePopupWindow(Builder builder) {
        activity = builder.context;
        currentDate = builder.date;
        startDesc = builder.startDesc;
        endDesc = builder.endDesc;
        dayFalg = builder.dayFalg;
        startGroupPosition = builder.startGroupPosition;
        startChildPosition = builder.startChildPosition;
        endGroupPosition = builder.endGroupPosition;
        endChildPosition = builder.endChildPosition;
        mOnClickListener = builder.mOnClickListener;
        days = builder.days;
        fStartTime = builder.fStartTime;
        fEndTime = builder.fEndTime;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.popupwindow_hotel_date_long, null);
        setContentView(rootView);

        // 设置宽高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // dateNew uses plain ints, so month 3 day 5 gives "-3-5" and not "-03-05", matching the
        // strings built for cells.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        dateNew = year + "-" + month + "-" + day;

        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // The popup leaves 200 pixels of the screen uncovered; a 2000-pixel-tall display gives an
        // 1800-pixel popup.
        int height = dm.heightPixels;
        this.setHeight(height - 200);
        // 设置动画
        this.setAnimationStyle(R.style.dialogWindowAnim);
        this.setFocusable(true);
        // A non-null background with focusable set lets PopupWindow close on an outside touch or
        // the back key.
        this.setBackgroundDrawable(new BitmapDrawable());
        // 设置监听
        this.setOnDismissListener(new ShareDismissListener());
        // 设置背景透明度
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.5f;
        activity.getWindow().setAttributes(params);
        //引用窗口消失后，调用该方法，显示activity中的内容
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 1f;
                activity.getWindow().setAttributes(params);
            }
        });

        initView();
        setInitSelect();
        create(builder.parentView);
    }

    /**
     * Restores full opacity on the activity through backgroundAlpha when the popup closes.
     */
    private class ShareDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(activity, 1f);
        }
    }

    /**
     * Writes the alpha onto the activity's window attributes. The window takes the change only
     * when setAttributes is called again.
     */
    private void backgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    /**
     * Looks up the views, wires the confirm and close actions, sets up the month list, shows the
     * initial labels and finally builds the data.
     */
    private void initView() {
        ll_l2 = rootView.findViewById(R.id.ll_l2);
        tvOk2 = rootView.findViewById(R.id.tv_ok);
        btnClose = rootView.findViewById(R.id.btn_close);
        btnClear = rootView.findViewById(R.id.btn_clear);
        tvStartDate = rootView.findViewById(R.id.tv_startDate);
        tvEndDate = rootView.findViewById(R.id.tv_endDate);
        llEnd = rootView.findViewById(R.id.ll_end);

        tvHintText = rootView.findViewById(R.id.tv_hintText);
        recyclerView = rootView.findViewById(R.id.rv);
        ll_hintText = rootView.findViewById(R.id.ll_hintText);
        tv_date = rootView.findViewById(R.id.tv_date);
        ll_start = rootView.findViewById(R.id.ll_start);
        tvstartHintText = rootView.findViewById(R.id.tv_starthintText);

        // Confirm sends whatever fStartTime and fEndTime currently hold, with no check that a day
        // was tapped, and then closes.
        ll_l2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    mOnClickListener.getDate(fStartTime, fEndTime);
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Closes without calling the listener, so the caller receives no dates.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mList = new ArrayList<>();
        mDateAdapter = new DateAdapter(mList);
        recyclerView.setAdapter(mDateAdapter);
        // Keeps up to 200 bound month views cached, so scrolling back does not rebind and rebuild
        // their inner grids.
        recyclerView.setItemViewCacheSize(200);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int index = linearLayoutManager.findFirstVisibleItemPosition();
                tv_date.setText(mList.get(index).getDate());
            }
        });

        // Shows the Builder-supplied dates before the user taps anything.
        String s = CalendarUtil.FormatDateMD(fStartTime);
        tvStartDate.setText(s);

        String s1 = CalendarUtil.FormatDateMD(fEndTime);
        tvEndDate.setText(s1);

        initData();
    }

    /**
     * Fills mList with four months. In the first month, days before today's day of the month are
     * disabled. In the later months, days after currentDate plus 90 days are disabled.
     */
    private void initData() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // With no date, this returns before any month is built, leaving mList empty.
            if (currentDate == null) {
                new Throwable("please set one start time");
                return;
            }
            mSetDate = sdf.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Cut-off for the three later months. The first month uses only the today check below.
        Calendar end90 = Calendar.getInstance();
        end90.setTime(mSetDate);
        end90.add(Calendar.DAY_OF_MONTH, 90);
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH) + 1;
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        // 获取某年某月有多少天
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        DateInfo item = new DateInfo();
        List<DayInfo> list = new ArrayList<>();
        item.setDate(mYear + "年" + monthFor(mMonth));
        // The 1st of the month is preceded by startnum - 1 blank cells, so that it falls in its
        // weekday column. For example, a return of 3 gives two blanks.
        int startnum = CalendarUtil.getWeekNoFormat(calendar.get(Calendar.YEAR) + "-"
                + (calendar.get(Calendar.MONTH) + 1) + "-" + "01");

        // Blank cells are disabled and have empty name and date. The click handler, setInit and
        // TempAdapter all rely on that emptiness to skip or hide them.
        for (int i = 0; i < startnum - 1; i++) {
            DayInfo dayInfo = new DayInfo();
            dayInfo.setName("");
            dayInfo.setEnable(false);
            dayInfo.setDate("");
            list.add(dayInfo);
        }

        for (int i = 1; i <= days; i++) {
            DayInfo dayInfo = new DayInfo();
            dayInfo.setName(i + "");
            dayInfo.setDate(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + i);

            int speYear = Integer.parseInt(currentDate.split("-")[0]);
            int speMonth = Integer.parseInt(currentDate.split("-")[1]);
            int speDay = Integer.parseInt(currentDate.split("-")[2]);

            // Records the list index of currentDate's cell. With 2 blanks and day 10, list.size()
            // is 2 + 9 = 11 at this point.
            if (speYear == calendar.get(Calendar.YEAR) && speMonth == (calendar.get(Calendar.MONTH) + 1) && speDay == i) {
                c_stratChildPosition = list.size();
            }

            // Compares against today's day of the month from the system clock, not currentDate.
            // Today itself stays enabled.
            if (i < mDay) {
                dayInfo.setEnable(false);
            } else {
                dayInfo.setEnable(true);
            }
            list.add(dayInfo);
        }

        item.setList(list);
        mList.add(item);

        // Each add moves to the next month. Only the year and month are read afterwards, so
        // clipping the day (31 into a 30-day month) does not matter.
        for (int j = 0; j < 3; j++) {
            calendar.add(Calendar.MONTH, 1);
            DateInfo item2 = new DateInfo();
            List<DayInfo> list2 = new ArrayList<>();

            int days2 = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            item2.setDate(calendar.get(Calendar.YEAR) + "年" + monthFor(calendar.get(Calendar.MONTH) + 1));

            int startnum2 = CalendarUtil.getWeekNoFormat(calendar.get(Calendar.YEAR) + "-"
                    + (calendar.get(Calendar.MONTH) + 1) + "-" + "01");

            for (int i = 0; i < startnum2 - 1; i++) {
                DayInfo dayInfo = new DayInfo();
                dayInfo.setName("");
                dayInfo.setEnable(false);
                dayInfo.setDate("");
                list2.add(dayInfo);
            }

            for (int i = 0; i < days2; i++) {
                DayInfo dayInfo = new DayInfo();
                dayInfo.setName((i + 1) + "");

                // A cell is disabled when its time value is later than end90, the cut-off 90 days
                // after currentDate.
                long currentLong = end90.getTime().getTime();
                String dayStr = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + (i + 1);
                long thisDay = DateUtil.str2Long(dayStr, false);
                if (thisDay > currentLong) {
                    dayInfo.setEnable(false);
                } else {
                    dayInfo.setEnable(true);
                }

                dayInfo.setDate(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + (i + 1));
                list2.add(dayInfo);
            }
            item2.setList(list2);
            mList.add(item2);
        }

        // Refreshes the outer list once all four months are in place.
        mDateAdapter.updateData();
    }

    // 设置初始默认选中状态
    private void setInitSelect() {
        // -1 is the Builder default, meaning the caller gave no start. The default is then derived
        // from currentDate.
        if (startGroupPosition == -1) {
            setDefaultSelect();
            return;
        }
        setInit();
    }

    /**
     * Draws one month's 7-column grid of day cells. status 1 marks the chosen start cell; status 0
     * with select set gives the light range fill.
     */
    private class TempAdapter extends BaseQuickAdapter<DayInfo, BaseViewHolder> {

        TempAdapter(List<DayInfo> list) {
            super(R.layout.adapter_hotel_select_date_child_new, list);
        }

        // item 状态
        // 0 可以选中 但是未选中
        // 1 选中 并且是开始时间
        @Override
        protected void convert(BaseViewHolder helper, DayInfo item) {
            String name = item.getName();
            boolean select = item.isSelect();
            boolean enable = item.isEnable();
            String date = item.getDate();
            int status = item.getStatus();

            // Today's cell shows "今" in place of its day number.
            if (dateNew != null && dateNew.equals(date)) {
                helper.setText(R.id.tv_date, "今");
            } else {
                helper.setText(R.id.tv_date, name);
            }

            // The status branches set colors and backgrounds first. The block after them then
            // decides, for unselected cells, which of the two text views is visible.
            if (status == 0) {
                if (select) {
                    helper.getView(R.id.tv_date).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_dateDel).setVisibility(View.GONE);
                    ((TextView) helper.getView(R.id.tv_date)).setTextColor(activity.getResources().getColor(R.color.c_030303));
                    helper.getView(R.id.view_left).setBackgroundColor(activity.getResources().getColor(R.color.c_eff3ff));
                    helper.getView(R.id.view_right).setBackgroundColor(activity.getResources().getColor(R.color.c_eff3ff));
                    ((LinearLayout) helper.getView(R.id.ll_bg)).setBackgroundColor(activity.getResources().getColor(R.color.c_eff3ff));
                } else {
                    helper.getView(R.id.tv_date).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_dateDel).setVisibility(View.GONE);
                    ((TextView) helper.getView(R.id.tv_date)).setTextColor(activity.getResources().getColor(R.color.c_030303));
                    helper.getView(R.id.view_left).setBackgroundColor(activity.getResources().getColor(R.color.c_ffffff));
                    helper.getView(R.id.view_right).setBackgroundColor(activity.getResources().getColor(R.color.c_ffffff));
                }
            } else if (status == 1) {
                helper.getView(R.id.tv_date).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_dateDel).setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.tv_date)).setTextColor(activity.getResources().getColor(R.color.white));
                ((LinearLayout) helper.getView(R.id.ll_bg)).setBackgroundResource(R.drawable.left_zheng_new);
            }

            // A disabled cell hides tv_date and shows its number grey in tv_dateDel. A blank cell,
            // having an empty name, hides both views.
            if (!select && status == 0) { // 未选中
                if (!enable) { // 不可选
                    TextView textView = (TextView) helper.getView(R.id.tv_dateDel);
                    if (TextUtils.isEmpty(name)) {
                        textView.setVisibility(View.GONE);
                    } else {
                        if (dateNew != null && dateNew.equals(date)) {
                            textView.setText("今");
                            textView.setTextColor(activity.getResources().getColor(R.color.c_3853c1));
                        } else {
                            textView.setText(name);
                            textView.setTextColor(activity.getResources().getColor(R.color.c_999999));
                        }
                        textView.setVisibility(View.VISIBLE);
                    }
                    helper.getView(R.id.tv_date).setVisibility(View.GONE);
                } else { // 可选
                    // Enabled unselected cells use tv_date, with today in the accent color.
                    helper.getView(R.id.tv_date).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_dateDel).setVisibility(View.GONE);
                    TextView textView = (TextView) helper.getView(R.id.tv_date);
                    if (dateNew != null && dateNew.equals(date)) {
                        textView.setTextColor(activity.getResources().getColor(R.color.c_3853c1));
                    } else {
                        textView.setTextColor(activity.getResources().getColor(R.color.c_030303));
                    }
                }
            }
        }
    }

    /**
     * One row per month. Each bind creates a fresh 7-column grid and TempAdapter over that month's
     * cells.
     */
    private class DateAdapter extends BaseQuickAdapter<DateInfo, BaseViewHolder> {
        DateAdapter(List<DateInfo> list) {
            super(R.layout.adapter_hotel_select_date, list);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder helper, int position) {
            // Sets the month title after the base class has run convert for this row.
            super.onBindViewHolder(helper, position);
            ((TextView) helper.getView(R.id.tv_date)).setText(mList.get(position).getDate());
        }

        @Override
        protected void convert(BaseViewHolder helper, DateInfo item) {
            RecyclerView recyclerViewChild = helper.getView(R.id.rv_date);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 7);
            recyclerViewChild.setLayoutManager(gridLayoutManager);

            TempAdapter tempAdapter = new TempAdapter(item.getList());
            recyclerViewChild.setAdapter(tempAdapter);
            recyclerViewChild.setItemViewCacheSize(200);
            recyclerViewChild.setHasFixedSize(true);
            recyclerViewChild.setNestedScrollingEnabled(false);
            // Tapping a day makes it the start and recomputes the end from days. Taps on disabled
            // or blank cells are ignored.
            tempAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!item.getList().get(position).isEnable()) {
                        return;
                    }
                    if (TextUtils.isEmpty(item.getList().get(position).getName())) {
                        return;
                    }
                    if (TextUtils.isEmpty(item.getList().get(position).getDate())) {
                        return;
                    }

                    int status = item.getList().get(position).getStatus();
                    pendingSelect = 0;

                    // Clears the previous start. This needs startGroupPosition and
                    // startChildPosition to already index a cell, which setInit or an earlier tap
                    // provides.
                    mList.get(startGroupPosition).getList().get(startChildPosition).setStatus(0);
                    mDateAdapter.notifyItemChanged(startGroupPosition);

                    // Redraws only the tapped cell in its grid. The full refresh below redraws the
                    // rest.
                    item.getList().get(position).setStatus(1);
                    adapter.notifyItemChanged(position);
                    String s = CalendarUtil.FormatDateMD(item.getList().get(position).getDate());
                    tvStartDate.setText(s);
                    ll_start.setVisibility(View.VISIBLE);
                    tvstartHintText.setVisibility(View.GONE);
                    startWeek = "周" + CalendarUtil.getWeekByFormat(item.getList().get(position).getDate());
                    fStartTime = item.getList().get(position).getDate();

                    // 获取给定时间的指定天数以后的日期
                    long startTime = CalendarUtil.str2Long(fStartTime, false);
                    Date date = new Date(startTime);
                    Calendar cStart = Calendar.getInstance();
                    cStart.setTime(date);
                    cStart.add(Calendar.DATE, days);
                    Date endTime = cStart.getTime();
                    String format = dateFormat.format(endTime);
                    fEndTime = format;
                    String s1 = CalendarUtil.FormatDateMD(fEndTime);
                    tvEndDate.setText(s1);

                    // The adapter position of this month row is its index in mList.
                    startGroupPosition = helper.getAdapterPosition();
                    startChildPosition = position;

                    llEnd.setVisibility(View.VISIBLE);

                    // Rebinds every month so the old start cell, in another row, is redrawn as
                    // cleared.
                    mDateAdapter.updateData();

                }
            });
        }

        public void updateData() {
            notifyDataSetChanged();
        }
    }

    /**
     * Turns a 1-based day of the month into a list index by adding the leading blanks. With 3
     * blanks, day 5 becomes 5 + 3 - 1 = 7, since cells 0 to 2 are blank and cell 3 is day 1.
     */
    private void setInit() {
        int initPosition = 0;
        // Blanks number at most six, so a non-empty date always ends the scan within ten cells.
        for (int i = 0; i < 10; i++) {
            if (mList.get(startGroupPosition).getList().get(i).getDate().equals("")) {
                initPosition++;
            } else {
                break;
            }
        }
        startChildPosition = startChildPosition + initPosition - 1;

        // startGroupPosition must index one of the four months built by initData, with 0 being the
        // current month. The adjusted child index must also fall inside that month, otherwise
        // these get calls throw. setInitSelect sends the Builder default of -1 to setDefaultSelect
        // instead.
        mList.get(startGroupPosition).getList().get(startChildPosition).setStatus(1);

        // Redraws everything and brings the selected month into view.
        mDateAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(startGroupPosition);
    }

    /**
     * Picks currentDate as the start and, as the end cell, either the next day in the same month
     * or the first dated cell of the next month.
     */
    private void setDefaultSelect() {
        if (c_stratChildPosition == -1) {
            return;
        }
        String dateStr = mList.get(0).getList().get(c_stratChildPosition).getDate();

        final SimpleDateFormat fmtrq = new SimpleDateFormat("yyyy-MM-dd");
        Date parse = null;
        try {
            // Cell dates are unpadded, so they are padded before parsing with the "yyyy-MM-dd"
            // pattern.
            dateStr = FormatDate(dateStr);
            parse = fmtrq.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (parse == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parse);
        // Adding one day shows whether the next day is still in the same month. If not, the end
        // goes to month 1.
        calendar.add(Calendar.DATE, 1);

        int selectYear = Integer.parseInt(dateStr.split("-")[0]);
        int selectMonth = Integer.parseInt(dateStr.split("-")[1]);

        if (selectYear == calendar.get(Calendar.YEAR)
                && selectMonth == (calendar.get(Calendar.MONTH) + 1)
                && c_stratChildPosition < mList.get(0).getList().size() - 1) {
            startGroupPosition = 0;
            // Passes the day of the month and not c_stratChildPosition, because setInit adds the
            // blanks back. Day 10 after 2 blanks becomes index 11, which equals
            // c_stratChildPosition.
            startChildPosition = Integer.parseInt(dateStr.split("-")[2]);
            endGroupPosition = 0;
            endChildPosition = c_stratChildPosition + 1;
            setInit();
            return;
        } else {
            // The first non-empty cell of month 1 is its day 1.
            for (int i = 0; i < mList.get(1).getList().size(); i++) {
                if (!TextUtils.isEmpty(mList.get(1).getList().get(i).getDate())) {
                    startGroupPosition = 0;
                    startChildPosition = Integer.parseInt(dateStr.split("-")[2]);
                    endGroupPosition = 1;
                    endChildPosition = i;
                    setInit();
                    return;
                }
            }
        }
    }

    /**
     * Pads month and day to two digits: a string with parts 3 and 5 becomes one with 03 and 05.
     * Empty input returns "", and other input must have three dash-separated parts.
     */
    private String FormatDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        return new StringBuffer().append(date.split("-")[0]).append("-")
                .append(date.split("-")[1].length() < 2 ? "0" + date.split("-")[1] : date.split("-")[1]).append("-")
                .append(date.split("-")[2].length() < 2 ? "0" + date.split("-")[2] : date.split("-")[2]).toString();
    }

    /**
     * Shows the popup at the bottom, horizontally centered, in the window that holds parent.
     */
    private void create(View parent) {
        /**
         * 显示在指定控件的下方
         * showAsDropDown(View anchor)
         * 有偏移的显示在指定控件的下方
         * showAsDropDown(View anchor, int xoff, int yoff)
         * 在指定的位置显示
         * showAtLocation(View parent, int gravity, int x, int y)
         */
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Only records the click with the analytics helper; it takes no other action.
     */
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Collects the options for the popup. Start and end positions default to -1, which triggers
     * the default selection, and days defaults to 30.
     */
    public static class Builder {
        private Activity context;
        private View parentView;
        private String date;
        private String startDesc;
        private String endDesc;
        private boolean dayFalg = true;
        private int startGroupPosition = -1;
        private int endGroupPosition = -1;
        private int startChildPosition = -1;
        private int endChildPosition = -1;
        private int days = 30;
        private String fStartTime;
        private String fEndTime;

        private DateOnClickListener mOnClickListener = null;

        /**
         * currentDay is stored zero-padded. initData splits it and compares the parts as ints, so
         * the padding does not affect matching.
         */
        public Builder(Activity content, Date currentDay, View parentView) {
            this.date = new SimpleDateFormat("yyyy-MM-dd").format(currentDay);
            this.context = content;
            this.parentView = parentView;
            startDesc = "开始";
            endDesc = "结束";
            dayFalg = true;
        }

        /**
         * startGroupPosition is a month index from 0 to 3 and startChildPosition is a 1-based day,
         * which setInit converts to a cell index. Out-of-range values make setInit fail.
         */
        public Builder setInitSelect(int startGroupPosition, int startChildPosition, int endGroupPosition, int endChildPosition, int days, String fStartTime, String fEndTime) {
            this.startGroupPosition = startGroupPosition;
            this.startChildPosition = startChildPosition;
            this.endGroupPosition = endGroupPosition;
            this.endChildPosition = endChildPosition;
            this.days = days;
            this.fStartTime = fStartTime;
            this.fEndTime = fEndTime;
            return this;
        }

        /**
         * Only the label pair changes with the flag. The default constructor sets the "开始"/"结束"
         * pair even though dayFalg is true.
         */
        public Builder setInitDay(boolean dayFalg) {
            this.dayFalg = dayFalg;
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
         * Building also shows the popup, since the constructor ends by calling create.
         */
        public LongDatePopupWindow builder() {
            return new LongDatePopupWindow(this);
        }
    }

    /**
     * Linear search that returns the index of the first equal string, or -1. time must not be
     * null.
     */
    private int selectListIndex(String time, List<String> minStart) {
        int index = -1;
        for (int i = 0; i < minStart.size(); i++) {
            if (time.equals(minStart.get(i))) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Re-marks which cells are enabled, starting from currentDay. The limits are currentDay plus
     * 90 days, the last day of the month twelve months from now, and mSetDate plus 365 days. A
     * changed month is redrawn by posting its index to handler.
     */
    private void getDate90(String currentDay) {
        Calendar rightNow = CalendarUtil.toDate(currentDay);
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        rightNow.add(Calendar.DAY_OF_MONTH, 90);//日期加90天
        Date enddat90 = rightNow.getTime();
        String end90 = dft.format(enddat90);//90天后日期

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 12);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));//当前月的最大时间
        Date enddat = calendar.getTime();
        String end = dft.format(enddat);

        Calendar calendar365 = Calendar.getInstance();
        calendar365.setTime(mSetDate);
        calendar365.add(Calendar.DAY_OF_MONTH, 365);
        long endTime365 = calendar365.getTime().getTime();
        // When the 90-day mark falls after the twelve-month end, only the enabling walk runs,
        // capped by endTime365. Otherwise days up to end90 are enabled and the days after it are
        // disabled.
        if (DateUtil.str2Long(end90, false) > DateUtil.str2Long(end, false)) {
            int twoDay = Integer.parseInt(CalendarUtil.getTwoDay(end, currentDay));
            Calendar rightNow2 = CalendarUtil.toDate(currentDay);
            for (int i = 0; i < twoDay; i++) {
                rightNow2.add(Calendar.DAY_OF_MONTH, 1);
                String dayStr = rightNow2.get(Calendar.YEAR) + "-" + (rightNow2.get(Calendar.MONTH) + 1) + "-" + rightNow2.get(Calendar.DAY_OF_MONTH);
                long thisDay = DateUtil.str2Long(dayStr, false);
                for (int j = 0; j < mList.size(); j++) {
                    // Each month is matched by its last cell. Blanks only lead the list, so that
                    // cell always carries a date.
                    DayInfo temp = mList.get(j).getList().get(mList.get(j).getList().size() - 1);
                    if (!TextUtils.isEmpty(temp.getDate())
                            && Integer.valueOf(temp.getDate().split("-")[0]) == rightNow2.get(Calendar.YEAR)
                            && Integer.valueOf(temp.getDate().split("-")[1]) == (rightNow2.get(Calendar.MONTH) + 1)) {
                        for (int k = 0; k < mList.get(j).getList().size(); k++) {
                            long thisDay2 = DateUtil.str2Long(mList.get(j).getList().get(k).getDate(), false);
                            // Enables cells on or after the walked day and before the 365-day
                            // limit, clearing their select flag.
                            if (thisDay2 >= thisDay && thisDay2 < endTime365) {
                                mList.get(j).getList().get(k).setEnable(true);
                                mList.get(j).getList().get(k).setSelect(false);
                            }
                        }
                        Message message = new Message();
                        message.what = j;
                        handler.sendMessage(message);
                    }
                }
            }
        } else {
            int twoDay = Integer.parseInt(CalendarUtil.getTwoDay(end90, currentDay));
            Calendar rightNow2 = CalendarUtil.toDate(currentDay);
            for (int i = 0; i < twoDay; i++) {
                rightNow2.add(Calendar.DAY_OF_MONTH, 1);//时间加一天
                String dayStr = rightNow2.get(Calendar.YEAR) + "-" + (rightNow2.get(Calendar.MONTH) + 1) + "-" + rightNow2.get(Calendar.DAY_OF_MONTH);
                long thisDay = DateUtil.str2Long(dayStr, false);
                for (int j = 0; j < mList.size(); j++) {
                    DayInfo temp = mList.get(j).getList().get(mList.get(j).getList().size() - 1);
                    if (!TextUtils.isEmpty(temp.getDate())
                            && Integer.valueOf(temp.getDate().split("-")[0]) == rightNow2.get(Calendar.YEAR)
                            && Integer.valueOf(temp.getDate().split("-")[1]) == (rightNow2.get(Calendar.MONTH) + 1)) {
                        for (int k = 0; k < mList.get(j).getList().size(); k++) {
                            long thisDay2 = DateUtil.str2Long(mList.get(j).getList().get(k).getDate(), false);
                            if (thisDay2 >= thisDay && thisDay2 < endTime365) {
                                mList.get(j).getList().get(k).setEnable(true);
                                mList.get(j).getList().get(k).setSelect(false);
                            }
                        }
                    }
                }
            }

            // 90天之后到结束日期之间的日期不可选
            int twoDay2 = Integer.parseInt(CalendarUtil.getTwoDay(end, end90));
            for (int i = 0; i < twoDay2; i++) {
                rightNow.add(Calendar.DAY_OF_MONTH, 1);
                String dayStr = rightNow.get(Calendar.YEAR) + "-" + (rightNow.get(Calendar.MONTH) + 1) + "-" + rightNow.get(Calendar.DAY_OF_MONTH);
                long thisDay = DateUtil.str2Long(dayStr, false);
                for (int j = 0; j < mList.size(); j++) {
                    DayInfo temp = mList.get(j).getList().get(mList.get(j).getList().size() - 1);
                    if (!TextUtils.isEmpty(temp.getDate())
                            && Integer.valueOf(temp.getDate().split("-")[0]) == rightNow.get(Calendar.YEAR)
                            && Integer.valueOf(temp.getDate().split("-")[1]) == (rightNow.get(Calendar.MONTH) + 1)) {
                        for (int k = 0; k < mList.get(j).getList().size(); k++) {
                            if (DateUtil.str2Long(mList.get(j).getList().get(k).getDate(), false) >= thisDay) {
                                mList.get(j).getList().get(k).setEnable(false);
                            }
                        }
                        Message message = new Message();
                        message.what = j;
                        handler.sendMessage(message);
                    }
                }
            }
        }
    }

    /**
     * Maps 1 to 12 to a month label such as "3月". Any other value gives "".
     */
    private String monthFor(int arg) {
        return arg == 1 ? "1月" : arg == 2 ? "2月" : arg == 3 ? "3月"
                : arg == 4 ? "4月" : arg == 5 ? "5月" : arg == 6 ? "6月"
                : arg == 7 ? "7月" : arg == 8 ? "8月" : arg == 9 ? "9月"
                : arg == 10 ? "10月" : arg == 11 ? "11月" : arg == 12 ? "12月"
                : "";
    }
}
