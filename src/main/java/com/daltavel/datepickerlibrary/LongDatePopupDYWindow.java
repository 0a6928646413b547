/*
 * Shows a popup calendar at the bottom of the screen. It covers the current month and the three
 * after it. The user taps a start day, and the end date is that day plus a fixed number of days;
 * tapping the ll_l2 container passes both date strings to a listener and closes the window.
 * Builder gathers the activity, a base date, the anchor view and an optional preselection, and
 * builder() runs the constructor, which inflates the layout, dims the activity window, fills the
 * month list, marks a start cell and shows the popup, in that order. The outer adapter binds one
 * row per month and gives each row a seven-column grid adapter over that month's DayInfo cells.
 * Shared fields hold the selection: startGroupPosition and startChildPosition locate the marked
 * cell (status 1) in mList, and fStartTime and fEndTime hold the dates for the listener, while
 * each cell's enable flag decides whether it reacts to taps and how it is drawn.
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
import androidx.annotation.Nullable;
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

public class LongDatePopupDYWindow extends PopupWindow implements View.OnClickListener {

    private LinearLayout ll_l2;
    private TextView tvOk;
    private ImageView btnClose;
    private TextView btnClear;
    private TextView tvStartDate;
    private TextView tvEndDate;
    private TextView tvTime;
    private LinearLayout llEnd;
    private TextView tvHintText;
    private RecyclerView recyclerView;
    private LinearLayout ll_hintText;
    private TextView tv_date;
    private LinearLayout ll_start;
    private TextView tvstartHintText;

    /**
     * Outer adapter over mList; after a selection changes it is redrawn as a whole through
     * updateData.
     */
    private DateAdapter mDateAdapter;

    /**
     * Parsed form of currentDate; initData and getDate90 measure their day limits from it, 91 and
     * 365 days ahead.
     */
    private Date mSetDate;

    /**
     * The -1 defaults mean no cell is marked, and setInitSelect falls back to setDefaultSelect
     * when startGroupPosition is -1. startGroupPosition indexes mList (0..3) and
     * startChildPosition indexes that month's cell list, blank cells included.
     */
    private int startGroupPosition = -1;//当前选中的
    private int endGroupPosition = -1;//当前选中的
    private int startChildPosition = -1;//当前选中的
    private int endChildPosition = -1;//当前选中的

    private String minStart = "";
    private String maxStart = "";
    private String minEnd = "";
    private String maxEnd = "";

    /**
     * One DateInfo per month row, filled once by initData with four months; the adapters, the
     * scroll listener and the selection code all index into this same list.
     */
    private List<DateInfo> mList;

    //定义线程
    private Thread thread = null;
    private Thread threads = null;

    private String startWeek = "";
    private String endWeek = "";
    private int beginHour = 0;
    private int beginMin = 0;
    private int endHour = 0;
    private int endMin = 0;
    /**
     * Cell index of currentDate in the first month's grid. initData sets it only when currentDate
     * falls in the current month; otherwise it stays -1 and setDefaultSelect marks nothing.
     */
    private int c_stratChildPosition = -1;

    private DateOnClickListener mOnClickListener = null;

    int type = 1;

    private boolean dayFalg;

    /**
     * Number of days added to the tapped start day to get fEndTime; it comes from the builder and
     * is 30 unless setInitSelect changes it.
     */
    private int days;

    /**
     * Formats fEndTime zero-padded, unlike the unpadded cell dates, so after a tap the listener
     * gets a start in year-M-d form and an end in yyyy-MM-dd form.
     */
    final SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
    private int i = 1;

    /**
     * Start and end strings passed to the listener; they begin as the builder's values and are
     * replaced on each cell tap.
     */
    private String fStartTime;
    private String fEndTime;

    /**
     * Handler() binds to the looper of the thread that builds the window. Each message refreshes
     * one month row, with msg.what as its index in mList, which is what getDate90 sends.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mDateAdapter.notifyItemChanged(msg.what);
        }
    };

    private String startDesc;
    private String endDesc;

    private String currentDate;
    private Activity activity;

    private View rootView;

    /**
     * 构造
     *
     * @param builder builder建造
     */
    private LongDatePopupDYWindow(final Builder builder) {
        // Builder state is copied first because initView and setInitSelect below read these
        // fields.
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
        // The inflated root becomes the popup content; its size is set only by the setWidth and
        // setHeight calls below.
        rootView = inflater.inflate(R.layout.popupwindow_hotel_date_long, null);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        Calendar calendar = Calendar.getInstance();
        // Today's date as unpadded year-M-d, built the same way as DayInfo dates, so TempAdapter
        // can find today's cell by plain string equality. It is set before initView, so the first
        // bind already sees it.
        dateNew = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + (calendar.get(Calendar.DAY_OF_MONTH));

        WindowManager wm = (WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int height = dm.heightPixels;
        // The popup is two hundred pixels shorter than the display height in pixels.
        setHeight(height - 200);
        setAnimationStyle(R.style.dialogWindowAnim);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setOnDismissListener(new ShareDismissListener());
        // Dims the whole activity window to half opacity while the popup is open; the dismiss
        // listener sets it back to 1.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);
        // PopupWindow keeps a single dismiss listener, so this one replaces the
        // ShareDismissListener set above; both restore full opacity.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });
        // Order matters: initView creates the adapter and fills mList through initData,
        // setInitSelect then indexes mList, and create shows the window last.
        initView();
        setInitSelect();
        create(builder.parentView);
    }

    //设置背景透明度
    private void backgroundAlpha(Activity context, float bgAlpha) {
        // ShareDismissListener calls this with 1 to undo the half-opacity dimming set in the
        // constructor.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    private void initView() {
        ll_l2 = rootView.findViewById(R.id.ll_l2);
        tvOk = rootView.findViewById(R.id.tv_ok);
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

        // A tap here reports whatever fStartTime and fEndTime hold now, which are the builder's
        // values if no cell was tapped, then closes the popup.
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

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // A vertical list with one row per month; each row holds its own day grid.
        LinearLayoutManager lim = new LinearLayoutManager(activity);
        lim.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(lim);

        mList = new ArrayList<>();
        mDateAdapter = new DateAdapter(mList);
        recyclerView.setAdapter(mDateAdapter);

        // A cache this large lets all four off-screen month rows be kept instead of recycled.
        recyclerView.setItemViewCacheSize(200);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);//禁止滑动防止滑动冲突

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // While scrolling, tv_date shows the label of the topmost visible month row.
                LinearLayoutManager lin = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstItem = lin.findFirstVisibleItemPosition();//从0开始
                tv_date.setText(mList.get(firstItem).getDate());
            }
        });

        //进入界面   设置默认值
        String startText = CalendarUtil.FormatDateMD(fStartTime);

        tvStartDate.setText(startText);

        String endText = CalendarUtil.FormatDateMD(fEndTime);
        tvEndDate.setText(endText);

        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {

        // Expects currentDate as yyyy-MM-dd, the form Builder produces; when it is null the method
        // returns before adding any month, so mList stays empty.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            if (currentDate != null) {
                date = sdf.parse(currentDate);
                mSetDate = date;
            } else {
                new Throwable("please set one start time");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // c is mSetDate plus 91 days, the last date the three later months enable; the first month
        // ignores this limit.
        Calendar c = Calendar.getInstance();
        c.setTime(mSetDate);
        c.add(Calendar.DAY_OF_MONTH, 91);
        // The grid starts at the system's current month, not at currentDate's month.
        Calendar calendar = Calendar.getInstance();
        int iYear = calendar.get(Calendar.YEAR);
        int iMonth = calendar.get(Calendar.MONTH) + 1;
        int iDay = calendar.get(Calendar.DAY_OF_MONTH);
        int iWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Number of days in the current month, such as 30 or 31, or 28 or 29 for February.
        int iCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        DateInfo dateInfo = new DateInfo();
        List<DayInfo> itemlist = new ArrayList<>();

        dateInfo.setDate(iYear + "年" + monthFor(iMonth));
        String definDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-01";
        // The month opens with as many blank cells as getWeekNoFormat's value for its first day,
        // minus one, so day 1 lands in the right column of the seven-column grid; a value of 4
        // gives three blanks.
        int week = CalendarUtil.getWeekNoFormat(definDate);
        //占位符
        for (int i = 0; i < week - 1; i++) {
            DayInfo dayInfo = new DayInfo();
            dayInfo.setName("");
            dayInfo.setEnable(false);
            dayInfo.setDate("");
            itemlist.add(dayInfo);
        }
        for (int i = 1; i <= iCount; i++) {

            DayInfo dayInfo = new DayInfo();
            dayInfo.setName(i + "");
            dayInfo.setDate(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + (i));

            // currentDate is split into year, month and day; parseInt reads a padded part such as
            // 05 as 5, so it compares equal with the unpadded calendar numbers.
            int comDateY = Integer.parseInt(currentDate.split("-")[0]);
            int comDateM = Integer.parseInt(currentDate.split("-")[1]);
            int comDateD = Integer.parseInt(currentDate.split("-")[2]);

            // itemlist.size() is read before this cell is added, so it equals the cell's grid
            // index: with three blanks, day 15 sits at index 17.
            if (comDateY == calendar.get(Calendar.YEAR) && comDateM == (calendar.get(Calendar.MONTH) + 1) && comDateD == i) {
                c_stratChildPosition = itemlist.size();
            }

            // In the first month, today and every earlier day are disabled and only later days are
            // enabled.
            if (i < iDay || i == iDay) {
                dayInfo.setEnable(false);
            } else {
                dayInfo.setEnable(true);
            }
            itemlist.add(dayInfo);

        }
        dateInfo.setList(itemlist);
        mList.add(dateInfo);

        // Adds the next three months, for four rows in total. calendar keeps today's day of month
        // and may clamp it in shorter months, but only its year and month are read.
        for (int i = 0; i < 3; i++) {//计算下一个月
            calendar.add(Calendar.MONTH, 1);
            dateInfo = new DateInfo();
            itemlist = new ArrayList<>();
            iCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            dateInfo.setDate(calendar.get(Calendar.YEAR) + "年" + monthFor(calendar.get(Calendar.MONTH) + 1));
            definDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-01";
            int px = CalendarUtil.getWeekNoFormat(definDate);
            //占位符
            for (int x = 0; x < px - 1; x++) {
                DayInfo dayInfo = new DayInfo();
                dayInfo.setName("");
                dayInfo.setEnable(false);
                dayInfo.setDate("");
                itemlist.add(dayInfo);
            }

            // Cells here are the 1-based days j + 1, placed after the blanks just added.
            for (int j = 0; j < iCount; j++) {
                DayInfo dayInfo = new DayInfo();
                dayInfo.setName((j + 1) + "");

                long dateTimes = c.getTime().getTime();
                String dayStr = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + (j + 1);

                // A day is enabled only if its DateUtil.str2Long value does not exceed c's time,
                // that is, if it is no later than mSetDate plus 91 days.
                long thisDay = DateUtil.str2Long(dayStr, false);
                if (thisDay > dateTimes) {
                    dayInfo.setEnable(false);
                } else {
                    dayInfo.setEnable(true);
                }
                dayInfo.setDate(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + (j + 1));
                itemlist.add(dayInfo);

            }
            dateInfo.setList(itemlist);
            mList.add(dateInfo);
        }
        // Redraws every month row now that mList is filled.
        mDateAdapter.updateData();
    }

    private void setInitSelect() {
        // If the builder gave no start month, the default start is taken from currentDate.
        if (startGroupPosition == -1) {
            setDefaultSelect();
            return;
        }
        setInit();
    }

    /**
     * Turns the caller's 1-based day number into a cell index in the start month's grid. It counts
     * the leading blank cells, which are at most six, so checking the first ten cells is enough.
     * Example: with three blanks, day 5 gives 5 + 3 - 1 = 7, since cells 0-2 are blank and cell 3
     * is day 1. startGroupPosition must already be 0..3; setInitSelect sends its default of -1 to
     * setDefaultSelect instead.
     */
    private void setInit() {
        int spaceNum = 0;
        for (int i = 0; i < 10; i++) {
            if (mList.get(startGroupPosition).getList().get(i).getDate().equals("")) {
                spaceNum++;
            } else {
                break;
            }
        }
        startChildPosition = startChildPosition + spaceNum - 1;
        // Status 1 is what TempAdapter draws as the selected cell.
        mList.get(startGroupPosition).getList().get(startChildPosition).setStatus(1);
        mDateAdapter.notifyDataSetChanged();

        // Scrolls the outer list so that the start month's row is in view.
        recyclerView.scrollToPosition(startGroupPosition);
    }

    /**
     * Marks currentDate's cell in the first month as the start and picks an end cell one day
     * later. The end is the next cell in the same month, or the first real day of the second month
     * when the next day falls in another month or the start is the grid's last cell. If
     * currentDate is outside the current month, nothing is marked.
     */
    private void setDefaultSelect() {
        if (c_stratChildPosition == -1) {
            return;
        }

        // The cell's date is unpadded, so FormatDate pads it before the yyyy-MM-dd parse.
        String date = mList.get(0).getList().get(c_stratChildPosition).getDate();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date dEndDate = null;
        try {
            dEndDate = format.parse(FormatDate(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (dEndDate == null) {
            return;
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(dEndDate);
        cal.add(Calendar.DATE, 1);

        int startY = Integer.parseInt(date.split("-")[0]);
        int startM = Integer.parseInt(date.split("-")[1]);

        // Example: day 15 at index 17, with three blanks, is followed by a day in the same month,
        // so the else branch sets endChildPosition to 18. On the month's last day the next day's
        // month differs, and the end moves to month 1.
        if (!(startY == cal.get(Calendar.YEAR) && startM == (cal.get(Calendar.MONTH) + 1)) || c_stratChildPosition >= (mList.get(0).getList().size() - 1)) {
            // Skips month 1's leading blanks to reach its day 1 cell.
            for (int j = 0; j < mList.get(1).getList().size(); j++) {
                if (!TextUtils.isEmpty(mList.get(1).getList().get(j).getDate())) {
                    startGroupPosition = 0;
                    // This is a 1-based day number, not a grid index, because setInit adds the
                    // blank count to it.
                    startChildPosition = Integer.parseInt(date.split("-")[2]);
                    endGroupPosition = 1;
                    endChildPosition = j;
                    setInit();
                    return;
                }
            }
        } else {
            startGroupPosition = 0;
            startChildPosition = Integer.parseInt(date.split("-")[2]);
            endGroupPosition = 0;
            endChildPosition = c_stratChildPosition + 1;
            setInit();
            return;
        }

    }

    // 把 yyyy-M-d 补零为 yyyy-MM-dd
    private String FormatDate(String date) {
        // Empty input gives an empty string. Any other input must have three dash-separated parts,
        // and a one-digit month or day gets a leading zero, so year-5-3 becomes year-05-03.
        if (TextUtils.isEmpty(date))
            return "";
        StringBuffer sb = new StringBuffer();
        sb.append(date.split("-")[0]).append("-");
        if (date.split("-")[1].length() < 2) {
            sb.append("0").append(date.split("-")[1]).append("-");
        } else {
            sb.append(date.split("-")[1]).append("-");
        }

        if ((date.split("-")[2]).length() < 2) {
            sb.append("0").append(date.split("-")[2]);
        } else {
            sb.append(date.split("-")[2]);
        }

        return sb.toString();
    }

    /**
     * Shows the popup at the bottom of the window that holds parent, centred horizontally, with no
     * offset.
     */
    private void create(View parent) {
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Only forwards the view to SensorsDataAutoTrackHelper; the listeners set in initView handle
     * the actual taps.
     */
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Restores full window opacity when the popup closes.
     */
    private class ShareDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(activity, 1f);
        }

    }

    /**
     * Returns the index of the first entry equal to name, or -1 when nothing matches or the list
     * is empty; name must not be null.
     */
    private int selectListIndex(String name, List<String> list) {
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            if (name.equals(list.get(i)))
                return i;
        }
        return index;
    }

    /**
     * One row per month: it sets the month label, builds that month's day grid and wires cell taps
     * to update the shared selection.
     */
    private class DateAdapter extends BaseQuickAdapter<DateInfo, BaseViewHolder> {

        DateAdapter(@Nullable List<DateInfo> data) {
            super(R.layout.adapter_hotel_select_date, data);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // Sets the row's month label straight from mList at this position.
            super.onBindViewHolder(holder, position);
            ((TextView) holder.getView(R.id.tv_date)).setText(mList.get(position).getDate());
        }

        @Override
        protected void convert(final BaseViewHolder helper, final DateInfo item) {
            // convert runs on every bind, so each bind creates a new grid adapter over the month's
            // cells. The cells themselves stay in mList, and that is where status changes are
            // kept.
            RecyclerView rv_date = helper.getView(R.id.rv_date);
            // Seven columns, one per weekday, which matches the blank-cell offset built in
            // initData.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 7);
            rv_date.setLayoutManager(gridLayoutManager);
            final TempAdapter temp = new TempAdapter((List<DayInfo>) item.getList());
            rv_date.setAdapter(temp);
            rv_date.setItemViewCacheSize(200);
            rv_date.setHasFixedSize(true);
            rv_date.setNestedScrollingEnabled(false);//禁止滑动防止滑动冲突
            temp.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    // Taps on disabled cells, leading blanks and cells without a date are ignored.
                    if (!item.getList().get(i).isEnable())
                        return;
                    if (TextUtils.isEmpty(item.getList().get(i).getName())) {
                        return;
                    }
                    if (TextUtils.isEmpty(item.getList().get(i).getDate())) {
                        return;
                    }

                    item.getList().get(i).getStatus();

                    LongDatePopupDYWindow.this.i = 0;
                    // Clears the previous start cell and refreshes its month row;
                    // startGroupPosition and startChildPosition must point at a real cell here.
                    mList.get(startGroupPosition).getList().get(startChildPosition).setStatus(0);
                    mDateAdapter.notifyItemChanged(startGroupPosition);
                    // Marks the tapped cell and refreshes only that grid position.
                    item.getList().get(i).setStatus(1);
                    adapter.notifyItemChanged(i);

                    String startDate = CalendarUtil.FormatDateMD(item.getList().get(i).getDate());
                    tvStartDate.setText(startDate);
                    // After the first pick, the start label shows and its hint is hidden.
                    ll_start.setVisibility(View.VISIBLE);
                    tvstartHintText.setVisibility(View.GONE);

                    //获取周
                    startWeek = "周" + CalendarUtil.getWeekByFormat(item.getList().get(i).getDate());
                    fStartTime = item.getList().get(i).getDate();
                    // The end date is the start plus days. With days at 30 and a start on day 10
                    // of a 31-day month, the end falls on day 9 of the next month.
                    long previous = CalendarUtil.str2Long(fStartTime, false);
                    Date date2 = new Date(previous);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date2);
                    cal.add(Calendar.DAY_OF_MONTH, days);
                    Date date3 = cal.getTime();
                    fEndTime = f.format(date3);
                    String fendTime = CalendarUtil.FormatDateMD(fEndTime);
                    tvEndDate.setText(fendTime);

                    // Stores the new start as a month row index and a cell index (blanks
                    // included), which is the form the next tap clears.
                    startGroupPosition = helper.getAdapterPosition();
                    startChildPosition = i;
                    llEnd.setVisibility(View.VISIBLE);
                    // Rebinds every month row so the new marks are drawn.
                    mDateAdapter.updateData();
                }
            });
        }

        public void updateData() {
            notifyDataSetChanged();
        }
    }


    /**
     * Draws one day cell. tv_date shows an active or selected day and tv_dateDel a disabled one;
     * since holders are reused, each branch sets which of the two is visible.
     */
    private class TempAdapter extends BaseQuickAdapter<DayInfo, BaseViewHolder> {


        TempAdapter(@Nullable List<DayInfo> data) {
            super(R.layout.adapter_hotel_select_date_child_new, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final DayInfo item) {
            String name = item.getName();
            boolean isSelect = item.isSelect();
            boolean isEnable = item.isEnable();
            String date = item.getDate();
            int status = item.getStatus();

            // Today's cell shows 今 instead of its day number.
            if (dateNew != null && dateNew.equals(date)) {
                helper.setText(R.id.tv_date, "今");
            } else {
                helper.setText(R.id.tv_date, name);
            }

            // Status 0 is unmarked and gets a tinted range background when isSelect is set. Status
            // 1 is the selected start, drawn as white text on the selected drawable.
            if (status == 0) {
                if (isSelect) {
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

            // Selected and range cells are fully styled above; only plain cells go on to enabled
            // or disabled styling.
            if (isSelect || status != 0) {
                return;
            }


            if (isEnable) {
                helper.getView(R.id.tv_date).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_dateDel).setVisibility(View.GONE);
                TextView tv1 = (TextView) helper.getView(R.id.tv_date);
                // An enabled today keeps the highlight colour; other enabled days use the normal
                // text colour.
                if (dateNew != null && dateNew.equals(date)) {
                    tv1.setTextColor(activity.getResources().getColor(R.color.c_3853c1));
                } else {
                    tv1.setTextColor(activity.getResources().getColor(R.color.c_030303));
                }
            } else {
                TextView tv2 = (TextView) helper.getView(R.id.tv_dateDel);
                // Blank placeholder cells also hide tv_dateDel, so nothing is drawn in them.
                if (TextUtils.isEmpty(name)) {
                    tv2.setVisibility(View.GONE);
                } else {
                    if (dateNew != null && dateNew.equals(date)) {
                        tv2.setText("今");
                        tv2.setTextColor(activity.getResources().getColor(R.color.c_3853c1));
                    } else {
                        tv2.setText(name);
                        tv2.setTextColor(activity.getResources().getColor(R.color.c_999999));
                    }
                    tv2.setVisibility(View.VISIBLE);
                }
                helper.getView(R.id.tv_date).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Assigned in the constructor before any binding; TempAdapter reads it to find today's cell.
     */
    private String dateNew;

    /**
     * Collects the popup's settings. builder() constructs the window and the constructor shows it
     * at once, so no separate show call follows.
     */
    public static class Builder {
        private Activity context;
        private String date;
        private String startDesc;
        private String endDesc;
        private boolean dayFalg = true;
        private View parentView;


        private int startGroupPosition = -1;
        private int endGroupPosition = -1;
        private int startChildPosition = -1;
        private int endChildPosition = -1;

        /**
         * Default gap in days between the tapped start and the derived end.
         */
        private int days = 30;

        private LongDatePopupDYWindow.DateOnClickListener mOnClickListener = null;


        private String fStartTime;
        private String fEndTime;

        /**
         * Formats currentDate as yyyy-MM-dd, the form initData splits and parses, and sets the
         * default label pair.
         */
        public Builder(Activity context, Date currentDate, View parentView) {
            this.date = new SimpleDateFormat("yyyy-MM-dd").format(currentDate);
            this.context = context;
            this.parentView = parentView;
            this.startDesc = "开始";
            this.endDesc = "结束";
            this.dayFalg = true;
        }

        /**
         * Each call builds and shows a new popup.
         */
        public LongDatePopupDYWindow builder() {
            return new LongDatePopupDYWindow(this);

        }

        /**
         * startGroupPo is a month row index from 0 to 3, and startChildPo is a 1-based day number
         * that setInit turns into a cell index; a startGroupPo of -1 keeps the default taken from
         * currentDate. da sets the day gap, and fStart and fEnd set the first labels and listener
         * values.
         */
        public LongDatePopupDYWindow.Builder setInitSelect(int startGroupPo, int startChildPo, int endGroupPo,
                                                           int endChildPo, int da, String fStart,
                                                           String fEnd) {
            this.startGroupPosition = startGroupPo;
            this.startChildPosition = startChildPo;
            this.endGroupPosition = endGroupPo;
            this.endChildPosition = endChildPo;
            this.days = da;
            this.fStartTime = fStart;
            this.fEndTime = fEnd;
            return this;
        }

        /**
         * The flag is stored as dayFalg and chooses which of the two label pairs startDesc and
         * endDesc hold.
         */
        public LongDatePopupDYWindow.Builder setInitDay(boolean day) {
            this.dayFalg = day;
            if (day) {
                this.startDesc = "取车";
                this.endDesc = "还车";
            } else {
                this.startDesc = "开始";
                this.endDesc = "结束";

            }

            return this;
        }

        /**
         * 可以设置起始结束日期
         */
        public LongDatePopupDYWindow.Builder setDateOnClickListener(DateOnClickListener listener) {
            // Replaces any earlier listener; with null, a tap on ll_l2 only closes the popup.
            this.mOnClickListener = listener;
            return this;
        }
    }

    /**
     * Receives the start and end date strings when ll_l2 is tapped.
     */
    public interface DateOnClickListener {
        /**
         * @param date    起始日期
         * @param endDate 结束日期
         */
        void getDate(String date, String endDate);


    }

    //按起始日期调整可选日期范围
    private void getDate90(String startDate) {
        // Computes three limits: startDate plus 90 days, the last day of the month twelve months
        // from now, and mSetDate plus 365 days. Walking day by day after startDate, it enables and
        // unselects cells in the matching month row from that day up to, but not including, the
        // 365-day limit. When the 90-day limit is within the twelve-month limit, it then disables
        // cells from each day after the 90-day limit onward.
        Calendar c = CalendarUtil.toDate(startDate);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        c.add(Calendar.DAY_OF_MONTH, 90);
        String endDate = sdf.format(c.getTime());
        Calendar c1 = Calendar.getInstance();
        c1.add(Calendar.MONTH, 12);
        c1.set(Calendar.DAY_OF_MONTH, c1.getActualMaximum(Calendar.DAY_OF_MONTH));
        String endDate1 = sdf.format(c1.getTime());
        Calendar c2 = Calendar.getInstance();
        c2.setTime(mSetDate);
        c2.add(Calendar.DAY_OF_MONTH, 365);
        long dateTime = c2.getTime().getTime();
        long startLong;

        // When 90 days from startDate passes the twelve-month limit, the walk runs to the
        // twelve-month limit instead. CalendarUtil.getTwoDay's result, parsed as an int, gives the
        // number of steps.
        if (DateUtil.str2Long(endDate, false) > DateUtil.str2Long(endDate1, false)) {
            int m = Integer.parseInt(CalendarUtil.getTwoDay(endDate1, startDate));
            Calendar startCalendar = CalendarUtil.toDate(startDate);
            for (int s = 0; s < m; s++) {
                startCalendar.add(Calendar.DAY_OF_MONTH, 1);
                startLong = DateUtil.str2Long(startCalendar.get(Calendar.YEAR) + "-" + (startCalendar.get(Calendar.MONTH) + 1) + "-" + startCalendar.get(Calendar.DAY_OF_MONTH), false);
                for (int i = 0; i < mList.size(); i++) {
                    // A month row is matched by its last cell, which holds a real day because
                    // blank cells only ever lead a month.
                    DayInfo dayInfo = mList.get(i).getList().get(mList.get(i).getList().size() - 1);
                    if (!TextUtils.isEmpty(dayInfo.getDate())) {
                        if (Integer.valueOf(dayInfo.getDate().split("-")[0]) == startCalendar.get(Calendar.YEAR) && Integer.valueOf(dayInfo.getDate().split("-")[1]) == (startCalendar.get(Calendar.MONTH) + 1)) {
                            for (int j = 0; j < mList.get(i).getList().size(); j++) {
                                long tmptime = DateUtil.str2Long(mList.get(i).getList().get(j).getDate(), false);
                                if (tmptime >= startLong && tmptime < dateTime) {
                                    ((DayInfo) mList.get(i).getList().get(j)).setEnable(true);
                                    ((DayInfo) mList.get(i).getList().get(j)).setSelect(false);
                                }
                            }
                            // Each matching day queues a refresh of that row through handler.
                            Message m1 = new Message();
                            m1.what = i;
                            handler.sendMessage(m1);
                        }
                    }
                }
            }

        } else {
            int m = Integer.parseInt(CalendarUtil.getTwoDay(endDate, startDate));
            Calendar startCalendar = CalendarUtil.toDate(startDate);
            for (int s = 0; s < m; s++) {
                startCalendar.add(Calendar.DAY_OF_MONTH, 1);
                startLong = DateUtil.str2Long(startCalendar.get(Calendar.YEAR) + "-" + (startCalendar.get(Calendar.MONTH) + 1) + "-" + startCalendar.get(Calendar.DAY_OF_MONTH), false);
                for (int i = 0; i < mList.size(); i++) {
                    DayInfo dayInfo = mList.get(i).getList().get(mList.get(i).getList().size() - 1);
                    if (!TextUtils.isEmpty(dayInfo.getDate())) {
                        if (Integer.valueOf(dayInfo.getDate().split("-")[0]) == startCalendar.get(Calendar.YEAR) && Integer.valueOf(dayInfo.getDate().split("-")[1]) == (startCalendar.get(Calendar.MONTH) + 1)) {
                            for (int j = 0; j < mList.get(i).getList().size(); j++) {
                                long tmptime = DateUtil.str2Long(mList.get(i).getList().get(j).getDate(), false);
                                if (tmptime >= startLong && tmptime < dateTime) {
                                    ((DayInfo) mList.get(i).getList().get(j)).setEnable(true);
                                    ((DayInfo) mList.get(i).getList().get(j)).setSelect(false);
                                }
                            }
                        }
                    }
                }
            }

            // Past the 90-day limit, each later day, up to the twelve-month limit, disables every
            // cell from that day onward in its month row.
            int pxs = Integer.parseInt(CalendarUtil.getTwoDay(endDate1, endDate));
            for (int s = 0; s < pxs; s++) {
                c.add(Calendar.DAY_OF_MONTH, 1);
                startLong = DateUtil.str2Long(c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH), false);
                for (int i = 0; i < mList.size(); i++) {
                    DayInfo dayInfo = mList.get(i).getList().get(mList.get(i).getList().size() - 1);
                    if (!TextUtils.isEmpty(dayInfo.getDate())) {
                        if (Integer.valueOf(dayInfo.getDate().split("-")[0]) == c.get(Calendar.YEAR) && Integer.valueOf(dayInfo.getDate().split("-")[1]) == (c.get(Calendar.MONTH) + 1)) {
                            for (int j = 0; j < mList.get(i).getList().size(); j++) {
                                long tmptime = DateUtil.str2Long(mList.get(i).getList().get(j).getDate(), false);
                                if (tmptime >= startLong) {
                                    mList.get(i).getList().get(j).setEnable(false);
                                }
                            }
                            Message m1 = new Message();
                            m1.what = i;
                            handler.sendMessage(m1);
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps 1..12 to a month label, for example 7 to 7月; any other value gives an empty string.
     */
    private String monthFor(int iMonth) {
        String str = "";
        if (iMonth == 1) {
            str = "1月";
        } else if (iMonth == 2) {
            str = "2月";
        } else if (iMonth == 3) {
            str = "3月";
        } else if (iMonth == 4) {
            str = "4月";
        } else if (iMonth == 5) {
            str = "5月";
        } else if (iMonth == 6) {
            str = "6月";
        } else if (iMonth == 7) {
            str = "7月";
        } else if (iMonth == 8) {
            str = "8月";
        } else if (iMonth == 9) {
            str = "9月";
        } else if (iMonth == 10) {
            str = "10月";
        } else if (iMonth == 11) {
            str = "11月";
        } else if (iMonth == 12) {
            str = "12月";
        }
        return str;
    }
}
