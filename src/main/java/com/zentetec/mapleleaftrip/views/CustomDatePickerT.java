/*
 * Wraps a bottom Dialog whose five NumberPicker wheels edit one Calendar, mSelectedTime, kept
 * between a begin and an end time parsed in the constructor. Each wheel change writes one field
 * into mSelectedTime. clampAndRefresh then pulls it back into range and resets every wheel's
 * bounds in cascade, so each wheel only offers values inside the range. Callers construct it,
 * optionally call the setters, then call show. Confirm passes the selected time in milliseconds to
 * the Callback, the 长期 button calls onCq, and both close the dialog.
 */
package com.zentetec.mapleleaftrip.views;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zentetec.mapleleaftrip.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Bottom dialog with wheels for year, month, day (and hour, minute when precise time is on) for
 * an expiry date between a begin and an end time ("yyyy-MM-dd HH:mm"). Confirm reports the chosen
 * time, the "长期" button reports an open-ended date.
 */
public class CustomDatePickerT implements View.OnClickListener, NumberPicker.OnValueChangeListener {

    /**
     * At most one of these is called per showing; cancel calls neither.
     */
    public interface Callback {
        void onTimeSelected(long timestamp);

        void onCq();
    }

    /**
     * Both patterns parse in the device's default time zone. str2Long tries the full pattern first
     * and falls back to the date-only one.
     */
    private final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private Activity mContext;
    private Callback mCallback;
    private Dialog mPickerDialog;
    private NumberPicker mDpvYear, mDpvMonth, mDpvDay, mDpvHour, mDpvMinute;

    /**
     * Begin and end are fixed by the constructor, except that setCanShowPreciseTime(false) moves
     * both to midnight.
     */
    private Calendar mBeginTime = Calendar.getInstance();
    private Calendar mEndTime = Calendar.getInstance();
    private Calendar mSelectedTime = Calendar.getInstance();

    /**
     * Read only by show, so changes to these take effect at the next show.
     */
    private boolean mCanShowPreciseTime = true;
    private boolean mCanShowAnim = true;

    public CustomDatePickerT(Activity context, Callback callback, String beginDateStr, String endDateStr) {
        this.mContext = context;
        this.mCallback = callback;
        long begin = str2Long(beginDateStr);
        long end = str2Long(endDateStr);
        // A range turned the wrong way round is swapped instead of showing empty wheels.
        if (begin > end) {
            long t = begin;
            begin = end;
            end = t;
        }
        // The wheels start on the begin time; show later replaces it with the time it is given.
        mBeginTime.setTimeInMillis(begin);
        mEndTime.setTimeInMillis(end);
        mSelectedTime.setTimeInMillis(begin);
        // The dialog and wheels are built once here, so the setters may be called at any point
        // after construction.
        initView();
    }

    private void initView() {
        mPickerDialog = new Dialog(mContext, R.style.date_picker_dialog);
        // The platform requires window features to be requested before setContentView.
        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPickerDialog.setContentView(R.layout.dialog_date_picker_t);
        Window window = mPickerDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        mPickerDialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mPickerDialog.findViewById(R.id.tv_confirm).setOnClickListener(this);
        mPickerDialog.findViewById(R.id.tv_cq).setOnClickListener(this);

        mDpvYear = mPickerDialog.findViewById(R.id.dpv_year);
        mDpvMonth = mPickerDialog.findViewById(R.id.dpv_month);
        mDpvDay = mPickerDialog.findViewById(R.id.dpv_day);
        mDpvHour = mPickerDialog.findViewById(R.id.dpv_hour);
        mDpvMinute = mPickerDialog.findViewById(R.id.dpv_minute);
        for (NumberPicker p : new NumberPicker[]{mDpvYear, mDpvMonth, mDpvDay, mDpvHour, mDpvMinute}) {
            // Blocks the wheels' text fields from taking focus, so scrolling is the only way to
            // change a value.
            p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            p.setOnValueChangedListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            // Cancel closes without calling back. mSelectedTime keeps the scrolled value until the
            // next show replaces it.
            mPickerDialog.dismiss();
        } else if (id == R.id.tv_confirm) {
            if (mCallback != null) {
                mCallback.onTimeSelected(mSelectedTime.getTimeInMillis());
            }
            mPickerDialog.dismiss();
        } else if (id == R.id.tv_cq) {
            if (mCallback != null) {
                mCallback.onCq();
            }
            mPickerDialog.dismiss();
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (picker == mDpvYear) {
            // The day is set to 1 first so a year or month change never overflows. For example,
            // day 31 moved into April would otherwise roll over to 1 May.
            mSelectedTime.set(Calendar.DAY_OF_MONTH, 1);
            mSelectedTime.set(Calendar.YEAR, newVal);
        } else if (picker == mDpvMonth) {
            mSelectedTime.set(Calendar.DAY_OF_MONTH, 1);
            mSelectedTime.set(Calendar.MONTH, newVal - 1);
        } else if (picker == mDpvDay) {
            mSelectedTime.set(Calendar.DAY_OF_MONTH, newVal);
        } else if (picker == mDpvHour) {
            mSelectedTime.set(Calendar.HOUR_OF_DAY, newVal);
        } else if (picker == mDpvMinute) {
            mSelectedTime.set(Calendar.MINUTE, newVal);
        }
        // For example, on 31 January, moving the month wheel to 2 first sets 1 February. The day
        // then becomes min(31, 28) = 28 in a non-leap year, because the day wheel still shows 31.
        if (picker == mDpvYear || picker == mDpvMonth) {
            // Keep the old day where the new month has it.
            int day = mDpvDay.getValue();
            mSelectedTime.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelectedTime.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        clampAndRefresh();
    }

    /**
     * Keeps the selected time inside the begin/end range and sets each wheel's bounds from it.
     */
    private void clampAndRefresh() {
        // Clamping comes first so that every bound below is worked out from a time inside the
        // range.
        if (mSelectedTime.before(mBeginTime)) {
            mSelectedTime.setTimeInMillis(mBeginTime.getTimeInMillis());
        } else if (mSelectedTime.after(mEndTime)) {
            mSelectedTime.setTimeInMillis(mEndTime.getTimeInMillis());
        }
        int year = mSelectedTime.get(Calendar.YEAR);
        int month = mSelectedTime.get(Calendar.MONTH) + 1;
        int day = mSelectedTime.get(Calendar.DAY_OF_MONTH);
        int hour = mSelectedTime.get(Calendar.HOUR_OF_DAY);

        setRange(mDpvYear, mBeginTime.get(Calendar.YEAR), mEndTime.get(Calendar.YEAR), year);

        // A wheel is limited by the begin or end time only when every larger unit equals that
        // bound's. For example, if begin falls on day 15 of month 3, the day wheel starts at 15
        // only when the year and month both match begin's, and at 1 in any later month.
        boolean firstYear = year == mBeginTime.get(Calendar.YEAR);
        boolean lastYear = year == mEndTime.get(Calendar.YEAR);
        setRange(mDpvMonth, firstYear ? mBeginTime.get(Calendar.MONTH) + 1 : 1,
                lastYear ? mEndTime.get(Calendar.MONTH) + 1 : 12, month);

        boolean firstMonth = firstYear && month == mBeginTime.get(Calendar.MONTH) + 1;
        boolean lastMonth = lastYear && month == mEndTime.get(Calendar.MONTH) + 1;
        setRange(mDpvDay, firstMonth ? mBeginTime.get(Calendar.DAY_OF_MONTH) : 1,
                lastMonth ? mEndTime.get(Calendar.DAY_OF_MONTH) : mSelectedTime.getActualMaximum(Calendar.DAY_OF_MONTH), day);

        boolean firstDay = firstMonth && day == mBeginTime.get(Calendar.DAY_OF_MONTH);
        boolean lastDay = lastMonth && day == mEndTime.get(Calendar.DAY_OF_MONTH);
        setRange(mDpvHour, firstDay ? mBeginTime.get(Calendar.HOUR_OF_DAY) : 0,
                lastDay ? mEndTime.get(Calendar.HOUR_OF_DAY) : 23, hour);

        boolean firstHour = firstDay && hour == mBeginTime.get(Calendar.HOUR_OF_DAY);
        boolean lastHour = lastDay && hour == mEndTime.get(Calendar.HOUR_OF_DAY);
        setRange(mDpvMinute, firstHour ? mBeginTime.get(Calendar.MINUTE) : 0,
                lastHour ? mEndTime.get(Calendar.MINUTE) : 59, mSelectedTime.get(Calendar.MINUTE));
    }

    private void setRange(NumberPicker picker, int min, int max, int value) {
        // Bounds are set in an order that never leaves min above max.
        if (min > picker.getMaxValue()) {
            picker.setMaxValue(max);
            picker.setMinValue(min);
        } else {
            picker.setMinValue(min);
            picker.setMaxValue(max);
        }
        // The value is forced into the new bounds; for example, 31 with bounds 1..28 becomes 28.
        picker.setValue(Math.max(min, Math.min(max, value)));
    }

    /**
     * Shows the dialog with the given time ("yyyy-MM-dd HH:mm" or "yyyy-MM-dd") selected.
     */
    public void show(String dateStr) {
        // A null or unparseable string selects the current time, which the clamp then pulls into
        // range.
        long time = str2Long(dateStr);
        mSelectedTime.setTimeInMillis(time);
        // The hour and minute wheels are hidden in this mode, so the selection is forced to
        // midnight to match begin and end.
        if (!mCanShowPreciseTime) {
            mSelectedTime.set(Calendar.HOUR_OF_DAY, 0);
            mSelectedTime.set(Calendar.MINUTE, 0);
        }
        clampAndRefresh();
        Window window = mPickerDialog.getWindow();
        if (window != null) {
            // 0 turns off the window animation.
            window.setWindowAnimations(mCanShowAnim ? android.R.style.Animation_InputMethod : 0);
        }
        mPickerDialog.show();
    }

    public void setCancelable(boolean cancelable) {
        mPickerDialog.setCancelable(cancelable);
    }

    /**
     * With false only year, month and day show and the time of day is midnight.
     */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        mCanShowPreciseTime = canShowPreciseTime;
        int visibility = canShowPreciseTime ? View.VISIBLE : View.GONE;
        mDpvHour.setVisibility(visibility);
        mDpvMinute.setVisibility(visibility);
        if (!canShowPreciseTime) {
            // Begin and end move to midnight so that a date-only selection on begin's day is not
            // clamped up to begin's hour. The change stays even if precise time is turned back on
            // later.
            mBeginTime.set(Calendar.HOUR_OF_DAY, 0);
            mBeginTime.set(Calendar.MINUTE, 0);
            mEndTime.set(Calendar.HOUR_OF_DAY, 0);
            mEndTime.set(Calendar.MINUTE, 0);
            mSelectedTime.set(Calendar.HOUR_OF_DAY, 0);
            mSelectedTime.set(Calendar.MINUTE, 0);
        }
    }

    public void setScrollLoop(boolean canLoop) {
        for (NumberPicker p : new NumberPicker[]{mDpvYear, mDpvMonth, mDpvDay, mDpvHour, mDpvMinute}) {
            // With wrapping on, a wheel can scroll from its maximum straight round to its minimum.
            p.setWrapSelectorWheel(canLoop);
        }
    }

    public void setCanShowAnim(boolean canShowAnim) {
        mCanShowAnim = canShowAnim;
    }

    private long str2Long(String dateStr) {
        // null goes straight to the current time.
        if (dateStr != null) {
            try {
                // A date-only string throws here and is parsed again without the time, which gives
                // midnight.
                Date d = dateTimeFormat.parse(dateStr);
                if (d != null) return d.getTime();
            } catch (ParseException e) {
                try {
                    Date d = dateFormat.parse(dateStr);
                    if (d != null) return d.getTime();
                } catch (ParseException ignored) {
                }
            }
        }
        // Any non-null string that neither pattern can parse also ends up here.
        return System.currentTimeMillis();
    }
}
