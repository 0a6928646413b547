/*
 * Shows a bottom-anchored dialog for choosing a pick-up time and a return time, using two
 * NewDatePicker panels inside llContent, with the two header rows switching between them. Each
 * picker's callback stores its timestamp in startL or endL and runs checkTime. checkTime corrects
 * the range (end after start, at most 90 days, return inside its allowed hours, at least 24 hours
 * apart) and redraws it through show. The state shared across these methods is startTime/endTime,
 * startL/endL and type. initView must run before the pickers are built, because they attach to
 * llContent. Confirm dismisses the dialog and hands startL/endL to Callback.
 */
package com.zentetec.mapleleaftrip.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.forward.androids.utils.LogUtil;

import com.zentetec.mapleleaftrip.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Listens for clicks on cancel, confirm and the two header rows that select the pick-up or return
 * panel.
 */
public class CustomDatePicker implements View.OnClickListener {

    private Dialog mPickerDialog;
    private Context mContext;


    // 预设起始时间
    private long startL;
    // 预设终止时间
    private long endL;

    // 显示时间格式
    SimpleDateFormat displayFormat = new SimpleDateFormat("MM月dd日 HH:mm");

    /**
     * Has no seconds field, so formatting with it and parsing the result back in checkTime drops
     * the seconds.
     */
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private TextView mTvGetTimeLabel, mTvBackTimeLabel, mTvGetTime, mTvBackTime, mTvDay;

    Callback callback;

    private String startTime, endTime;

    private LinearLayout llGetTime, llBackTime, llContent;

    NewDatePicker startPicker, endPicker;
    /**
     * 0 means the pick-up panel is shown and 1 means the return panel; checkTime applies different
     * correction rules for each.
     */
    private int type;

    public interface Callback {
        void onTimeSelected(long startLong, long endLong, boolean click);
    }

    /**
     * Allowed hours for the pick-up picker, passed to startPicker.
     */
    int beginHour = 8;
    int beginMin = 30;
    int endHour = 19;
    int endMin = 30;

    /**
     * Allowed hours for the return picker; checkTime also uses them to decide whether a return
     * time must be moved.
     */
    int tbeginHour = 8;
    int tbeginMin = 30;
    int tendHour = 8;
    int tendMin = 30;

    /**
     * startTime/endTime bound the pick-up picker, eTime/sTime bound the return picker, and
     * startLong/endLong are the initial selection. The dialog is not displayed here, so callers
     * still need show(..., true).
     */
    public CustomDatePicker(Context context, Callback callback,
                            String startTime, String endTime, String eTime, String sTime,
                            String startLong, String endLong,
                            int beginHour, int beginMin, int endHour, int endMin,
                            int tbeginHour, int tbeginMin, int tendHour, int tendMin
    ) {
        this.mContext = context;
        this.callback = callback;

        this.beginHour = beginHour;
        this.beginMin = beginMin;
        this.endHour = endHour;
        this.endMin = endMin;

        this.tbeginHour = tbeginHour;
        this.tbeginMin = tbeginMin;
        this.tendHour = tendHour;
        this.tendMin = tendMin;
        // Must come before the pickers are created, because they are placed into llContent, which
        // initView looks up.
        initView();
        startPicker = new NewDatePicker(context, new NewDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp, boolean click) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String timeStr = simpleDateFormat.format(new Date(timestamp));
                // A repeated report of the same value without a click skips checkTime, so an
                // unchanged selection does not rerun the correction.
                boolean isTimeAgain = startL == timestamp;
                startL = timestamp;
                if (click || !isTimeAgain) {
                    GLog.GLogV("  startPicker   checkTime  ");
                    checkTime(startL, endL);
                }
            }
        }, startTime, DateFormatUtils.getaddTime(endTime, -1), llContent, beginHour, beginMin, endHour, endMin);

        endPicker = new NewDatePicker(context, new NewDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp, boolean click) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String timeStr = simpleDateFormat.format(new Date(timestamp));
                boolean isTimeAgain = endL == timestamp;
                endL = timestamp;
                if (click || !isTimeAgain) {
                    GLog.GLogV("  endPicker   checkTime  ");
                    checkTime(startL, endL);
                }
            }
        }, DateFormatUtils.getaddTime(eTime, 1), sTime, llContent, tbeginHour, tbeginMin, tendHour, tendMin);


        this.startTime = startLong;
        this.endTime = endLong;
        // Parsed here so startL/endL hold the initial range before any picker callback runs; show
        // then parses them again.
        startL = DateFormatUtils.str2Long(this.startTime, true);
        endL = DateFormatUtils.str2Long(this.endTime, true);
        show(this.startTime, this.endTime, 0, false);
    }


    private void initView() {
        // 选择器面板布局
        mPickerDialog = new Dialog(mContext, R.style.date_picker_dialog);
        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPickerDialog.setContentView(R.layout.dialog_datepicker_new);

        Window window = mPickerDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Anchors the dialog to the bottom at full screen width.
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // 只要设置dialog的layoutParams就好了哦！
            window.setAttributes(layoutParams);
        }

        mPickerDialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mPickerDialog.findViewById(R.id.tv_confirm).setOnClickListener(this);

        llGetTime = mPickerDialog.findViewById(R.id.ll_get_time);
        llBackTime = mPickerDialog.findViewById(R.id.ll_back_time);
        llGetTime.setOnClickListener(this);
        llBackTime.setOnClickListener(this);

        mTvGetTimeLabel = mPickerDialog.findViewById(R.id.tv_get_time_label);
        mTvGetTime = mPickerDialog.findViewById(R.id.tv_get_time);
        mTvBackTimeLabel = mPickerDialog.findViewById(R.id.tv_back_time_label);
        mTvBackTime = mPickerDialog.findViewById(R.id.tv_back_time);
        mTvDay = mPickerDialog.findViewById(R.id.tv_day);

        llContent = mPickerDialog.findViewById(R.id.ll_datepicker_content);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (mPickerDialog != null && mPickerDialog.isShowing()) {
                    mPickerDialog.dismiss();
                }
                break;
            case R.id.tv_confirm:
                if (mPickerDialog != null && mPickerDialog.isShowing()) {
                    mPickerDialog.dismiss();
                }

                // Reports whatever startL/endL hold at confirm time; cancel only dismisses and
                // reports nothing.
                callback.onTimeSelected(startL, endL, true);

                break;
            case R.id.ll_get_time:
                // Tapping the tab that is already selected only records the click and returns, so
                // the trackViewOnClick call at the end is not reached a second time.
                if (type == 0) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                type = 0;
                show(startTime, endTime, 0, false);
                break;
            case R.id.ll_back_time:
                if (type == 1) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                type = 1;
                show(startTime, endTime, 1, false);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Paints both tabs in the unselected colours first, then highlights the given row and its
     * texts, so exactly one tab looks selected.
     */
    private void reset(LinearLayout ll_selected, TextView labelTv, TextView timeTv) {
        mTvGetTime.setTextColor(ContextCompat.getColor(mContext, R.color.c_0A1B2B));
        mTvGetTimeLabel.setTextColor(ContextCompat.getColor(mContext, R.color.c_0A1B2B));
        mTvBackTime.setTextColor(ContextCompat.getColor(mContext, R.color.c_0A1B2B));
        mTvBackTimeLabel.setTextColor(ContextCompat.getColor(mContext, R.color.c_0A1B2B));

        llGetTime.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_D8D8D8));
        llBackTime.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_D8D8D8));
        ll_selected.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_B3A79A));
        labelTv.setTextColor(Color.WHITE);
        timeTv.setTextColor(Color.WHITE);


    }

    /**
     * Parses both strings, shows the panel for type, refreshes both pickers and labels, and stores
     * the range as the current state. isShow controls whether the dialog is actually displayed.
     */
    public void show(String startTime, String endTime, int type, boolean isShow) {

        this.type = type;
        long startL_show = DateFormatUtils.str2Long(startTime, true);
        long endL_show = DateFormatUtils.str2Long(endTime, true);

        // Requires llContent to hold at least two children, with child 0 as the pick-up panel and
        // child 1 as the return panel; otherwise nothing changes, including the stored times.
        if (llContent == null) {
            return;
        }
        if (llContent.getChildAt(0) == null) {
            return;
        }
        if (llContent.getChildAt(1) == null) {
            return;
        }
        switch (type) {
            case 0:
                llContent.getChildAt(0).setVisibility(View.VISIBLE);
                llContent.getChildAt(1).setVisibility(View.GONE);
                reset(llGetTime, mTvGetTimeLabel, mTvGetTime);
                break;
            case 1:
                llContent.getChildAt(0).setVisibility(View.GONE);
                llContent.getChildAt(1).setVisibility(View.VISIBLE);
                reset(llBackTime, mTvBackTimeLabel, mTvBackTime);
                break;
            default:
                break;
        }


        // Both pickers are refreshed whichever panel is visible, so the hidden one stays in step
        // with the range.
        startPicker.show(startTime);
        mTvGetTime.setText(displayFormat.format(new Date(startL_show)));

        endPicker.show(endTime);
        mTvBackTime.setText(displayFormat.format(new Date(endL_show)));


        this.startTime = startTime;
        this.endTime = endTime;
        // startL/endL are overwritten from the strings, so the stored values match what is
        // displayed.
        endL = endL_show;
        startL = startL_show;
        mTvDay.setText("共" + DateFormatUtils.dateDiff(startTime, endTime, "yyyy-MM-dd HH:mm") + "天");

        // When isShow is false, only the content and state are updated while the dialog stays
        // hidden or as it is.
        if (isShow)
            mPickerDialog.show();
    }


    /**
     * 纠正时间
     *
     * @param startLong
     * @param endLong
     */
    public void checkTime(long startLong, long endLong) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        GLog.GLogV("    checkTime  startLong    " + simpleDateFormat.format(new Date(startLong)));
        GLog.GLogV("    checkTime  endLong   " + simpleDateFormat.format(new Date(endLong)));
        GLog.GLogV("    type    " + type);
        // Long division truncates to whole days before the value becomes a double: a 36-hour gap
        // gives 1.
        double ds = (endLong - startLong) / 1000 / 60 / 60 / 24;//天数
        if (type == 0) {
            // An end time at or before the start becomes exactly one day (86,400,000 ms) after the
            // start.
            if (startLong - endLong >= 0) {
                endLong = startLong + 3600 * 24 * 1000;//长度为1天的时间
            } else if (ds >= 90) {
                // Caps the range at 90 days, so end = start + 90 × 86,400,000 = start +
                // 7,776,000,000 ms.
                endLong = (long) BigDecimalUtils.mul(90, (double) (3600 * 24 * 1000)) + startLong;
            } else {
                /***************** 修正时分的时间***************/
                String stimeLong = DateFormatUtils.long2Str(startLong, true);
                String stime = stimeLong.substring(stimeLong.length() - 5);
                String etimeLong = DateFormatUtils.long2Str(endLong, true);
                String etime = etimeLong.substring(0, etimeLong.length() - 5) + stime;
                LogUtil.e("NYX", "---end---" + etime);
                endLong = DateFormatUtils.str2Long(etime, true);
                /***************** 修正时分的时间***************/
            }


            // 还车时间不在允许时段内时，改为 tendHour:tendMin
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(endLong));
            // If the return time falls outside tbegin..tend, it is moved to tendHour:tendMin on
            // the same calendar day.
            if (!DateUtil.isCurrentInTimeScope(endLong, tbeginHour, tbeginMin, tendHour, tendMin)) {
                if (cal.get(Calendar.HOUR_OF_DAY) <= tbeginHour) {
                    cal.set(Calendar.HOUR_OF_DAY, tendHour);
                    cal.set(Calendar.MINUTE, tendMin);
                } else {
                    cal.set(Calendar.HOUR_OF_DAY, tendHour);
                    cal.set(Calendar.MINUTE, tendMin);
                }
                Date today = cal.getTime();
                long endLong_ = DateFormatUtils.str2Long(dateTimeFormat.format(today), true);

                // If the moved return time is now under 24 whole hours after the start, it is
                // pushed one more day forward.
                double countHours = (endLong_ - startLong) / 1000 / 60 / 60;
                GLog.GLogV(" 相差 时间 countHours " + countHours);
                int i = (int) Math.floor(countHours);
                if (i < 24) {
                    cal.setTime(new Date(endLong_ + (1 * 3600) * 24 * 1000));
                }

                today = cal.getTime();
                // Also updates the endTime field, which the branch below uses as the last accepted
                // return time.
                endLong = DateFormatUtils.str2Long(endTime = dateTimeFormat.format(today), true);
            }

        } else if (type == 1) {
            // The return panel only applies the end-after-start and 90-day rules; it makes no
            // hour-copy or allowed-hours adjustment.
            if (startLong - endLong >= 0) {
                endLong = startLong + 3600 * 24 * 1000;//长度为1天的时间
            } else if (ds >= 90) {
                endLong = (long) BigDecimalUtils.mul(90, (double) (3600 * 24 * 1000)) + startLong;
            }
        }

        // Whole hours between start and end, truncated by long division: 23 h 59 min gives 23,
        // which is rejected.
        double countHours = (endLong - startLong) / 1000 / 60 / 60;
        GLog.GLogV(" 相差 时间 countHours " + countHours);
        int i = (int) Math.floor(countHours);
        // An accepted range is formatted with seconds, stored in the fields, and redrawn without
        // changing whether the dialog is visible.
        if (i >= 24) {
            GLog.GLogV(" 大于  24小时 ");
            startTime = simpleDateFormat.format(new Date(startLong));
            endTime = simpleDateFormat.format(new Date(endLong));
            startL = DateFormatUtils.str2Long(startTime, true);
            endL = DateFormatUtils.str2Long(endTime, true);
            show(startTime, endTime, type, false);
        } else {
            GLog.GLogV(" 小于  24小时 ");

            // A rejected range resets only the picker being edited, back to the last accepted
            // string.
            if (type == 0) {
                GLog.GLogV("原来取车时间:" + startTime);
                startPicker.show(startTime);
            } else if (type == 1) {

                GLog.GLogV("原来还车时间:" + endTime);
                endPicker.show(endTime);
            }
        }

    }


}
