/*
 * Shows a dialog pinned to the bottom of the screen where the end time of a start/end range is
 * picked on two wheels, one for the hour and one for the minute in quarter-hour steps. The
 * constructor stores the date parts as strings, builds the dialog, and wires the wheel and button
 * handlers. show() then opens the dialog and moves the wheels to the stored end time through
 * selecNum. Every wheel move rewrites the end-time label, but only scrolls made by the user reach
 * the time-change listener. Confirm reports the current hour, quarter index and third value to the
 * confirm listener.
 */
package com.zentetec.mapleleaftrip.mvp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间选择器
 */
public class NumPicker2 {

    private onTimeChangeListener onTimeChangeListener;
    private OnCancelClickListener mCancelListener;
    private onComfirmClickListener mComfirmListener;
    private static final String[] PLANETS = new String[] { "上午", "下午" };

    private int currentSelecedNum;//选择的小时
    private int currentSelecedNum1;//选择的分钟（按15分钟分段）
    /**
     * Third value passed to every listener; the code here only ever sets it to 0.
     */
    private int currentSelecedNum2;
    TextView tvEndHour, tvEndWeek, tvEndTime, tvStartHour, tvStartWeek, tvStartTime;
    ImageView iv_huan, iv_qu;

    private Dialog mDialog;
    private TextView tvTitle;
    private TextView tvCancel;
    private TextView tvComfirm;
    private NumPickView mNpv;
    private NumPickView mNpv1;
    private Activity mActivity;

    /**
     * Chooses which of the two icons initDialog shows: 1, 4 and 5 show iv_huan, and any other
     * value shows iv_qu.
     */
    int type = -1;

    /**
     * Used only by selecNum to pull the hour and minute out of a parsed Date. SimpleDateFormat
     * keeps internal state, so these should be used from one thread only.
     */
    SimpleDateFormat HH = new SimpleDateFormat("HH");
    SimpleDateFormat mm = new SimpleDateFormat("mm");

    String start_year, start_month, start_day, start_hour, start_minute, start_week;
    String end_year, end_month, end_day, end_hour, end_minute, end_week;



    /**
     * The date parts are only concatenated, either into labels or into the string that show()
     * passes to selecNum. Once joined as year-month-day hour:minute, they must therefore form a
     * string DateFormatUtils.str2Long accepts.
     */
    public NumPicker2(Activity mActivity, String start_year, String start_month, String start_day, String start_hour, String start_minute,
                      String end_year, String end_month, String end_day, String end_hour, String end_minute, String start_week,
                      String end_week, int type) {
        this.mActivity = mActivity;
        this.start_year = start_year;
        this.start_month = start_month;
        this.start_day = start_day;
        this.start_hour = start_hour;
        this.start_minute = start_minute;
        this.end_year = end_year;
        this.end_month = end_month;
        this.end_day = end_day;
        this.end_hour = end_hour;
        this.end_minute = end_minute;
        this.start_week = start_week;
        this.end_week = end_week;
        this.type = type;
        initDialog();
    }

    /**
     * Must run after all fields are set, because the labels and icon visibility read them. The
     * window is pinned to the bottom, its width is taken from the display width, and its height
     * wraps the content.
     */
    private void initDialog() {
        this.mDialog = new Dialog(mActivity, R.style.time_dialog);
        mDialog.setContentView(mActivity.getLayoutInflater()
                .inflate(R.layout.popu_timepicker, null));
        WindowManager windowManager = mActivity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        display.getMetrics(mDisplayMetrics);
        WindowManager.LayoutParams mParams = mDialog.getWindow().getAttributes();
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.width = mDisplayMetrics.widthPixels;
        //设置dialog动画
        mDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnimation);
        tvCancel = (TextView) mDialog.findViewById(R.id.tv_cancel);
        tvComfirm = (TextView) mDialog.findViewById(R.id.tv_pay);
        mNpv = (NumPickView) mDialog.findViewById(R.id.numPickView);
        mNpv1 = (NumPickView) mDialog.findViewById(R.id.numPickView1);
        // Seeds the selection from whatever the wheels start on; show() later moves the wheels to
        // the end time.
        currentSelecedNum = mNpv.getCurrentPostion();
        currentSelecedNum1 = mNpv1.getCurrentPostion();
        currentSelecedNum2 = 0;

        tvStartTime = (TextView) mDialog.findViewById(R.id.tv_start_time);
        tvStartHour = (TextView) mDialog.findViewById(R.id.tv_start_hour);
        tvStartWeek = (TextView) mDialog.findViewById(R.id.tv_start_week);
        tvEndTime = (TextView) mDialog.findViewById(R.id.tv_end_time);
        tvEndHour = (TextView) mDialog.findViewById(R.id.tv_end_hour);
        tvEndWeek = (TextView) mDialog.findViewById(R.id.tv_end_week);
        tvStartTime.setText(start_month + "月" + start_day + "日");
        tvEndTime.setText(end_month + "月" + end_day + "日");
        tvStartHour.setText(start_hour+":"+start_minute);
        tvEndHour.setText(end_hour+":"+end_minute);
        tvStartWeek.setText(start_week);
        tvEndWeek.setText(end_week);

        iv_qu = (ImageView) mDialog.findViewById(R.id.iv_qu);
        iv_huan = (ImageView) mDialog.findViewById(R.id.iv_huan);
        if(type ==1||type==4||type==5){
            iv_qu.setVisibility(View.GONE);
            iv_huan.setVisibility(View.VISIBLE);
        }else{
            iv_qu.setVisibility(View.VISIBLE);
            iv_huan.setVisibility(View.GONE);
        }

        setListener();
    }

    private void setListener() {
        // Hour wheel: num is taken as the hour itself. The end-time label is rebuilt from it and
        // the current quarter index times 15, so hour 9 with index 2 shows 9 and 30.
        mNpv.setOnSelectNumListener(new NumPickView.OnSelectNumListener() {
            @Override
            public void onSelected(int num, boolean isUserScroll) {
                currentSelecedNum = num;
                tvEndHour.setText(CommonUtils.getStringFInt(currentSelecedNum) + ":" + CommonUtils.getStringFInt(currentSelecedNum1 * 15));
                Log.e("-------", isUserScroll + "-");
                // Programmatic selects, such as those from selecNum, still update the label but
                // stop here. This way the time-change listener only hears of scrolls the user
                // made.
                if (!isUserScroll) {
                    return;
                }
                onTimeChangeListener.onTime(currentSelecedNum, currentSelecedNum1, currentSelecedNum2);
            }
        });
        // Minute wheel: num is the quarter index 0 to 3, which becomes minutes only when
        // multiplied by 15 for display.
        mNpv1.setOnSelectNumListener(new NumPickView.OnSelectNumListener() {
            @Override
            public void onSelected(int num, boolean isUserScroll) {
                currentSelecedNum1 = num;
                tvEndHour.setText(CommonUtils.getStringFInt(currentSelecedNum) + ":" + CommonUtils.getStringFInt(currentSelecedNum1 * 15));
                if (!isUserScroll) {
                    return;
                }
                onTimeChangeListener.onTime(currentSelecedNum, currentSelecedNum1, currentSelecedNum2);
            }
        });
        // Confirm passes the stored hour, quarter index and third value unchanged, so the caller
        // must convert the index to minutes. The dialog is not closed here; the caller must call
        // dismiss.
        tvComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mComfirmListener != null) {
                    mComfirmListener.onClick(currentSelecedNum, currentSelecedNum1, currentSelecedNum2);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelListener != null) {
                    mCancelListener.onClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * The wheels are positioned after the dialog is shown, and always at the stored end time, so
     * scrolls made during an earlier showing are overwritten each time.
     */
    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
        selecNum(end_year + "-" + end_month + "-" + end_day + " " + end_hour + ":" + end_minute, true);
    }

    /**
     * Closes with Dialog.cancel, so a cancel listener set on the Dialog itself also runs; the same
     * object can be shown again later.
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

    /**
     * Moves both wheels to the time in selectNumber, rounding the minute up to the next quarter
     * hour. isPull is handed to each wheel's select. It also decides whether the stored selection
     * is updated to match; with false, only the wheels move.
     */
    public void selecNum(String selectNumber, boolean isPull) {
        Date d = new Date(DateFormatUtils.str2Long(selectNumber, true));
        int h = Integer.parseInt(HH.format(d));
        int m = Integer.parseInt(mm.format(d));
        if (isPull) {
            currentSelecedNum = h;
            currentSelecedNum2 = 0;
        }
        mNpv.select(h, isPull);

        // Examples: 10:00 gives quarter 0, 10:07 gives quarter 1 (10:15), and 10:31 gives quarter
        // 3 (10:45).
        if (m == 0) {// 0
            if (isPull) {
                currentSelecedNum1 = 0;
            }
            mNpv1.select(0, isPull);
        } else if (m > 0 && m <= 15) {// 15
            if (isPull) {
                currentSelecedNum1 = 1;
            }
            mNpv1.select(1, isPull);
        } else if (m > 15 && m <= 30) {// 30
            if (isPull) {
                currentSelecedNum1 = 2;
            }
            mNpv1.select(2, isPull);
        } else if (m > 30 && m <= 45) {// 45
            if (isPull) {
                currentSelecedNum1 = 3;
            }
            mNpv1.select(3, isPull);
        } else if (m > 45 && m <= 59) {// 下一个0
            if (h < 23) {
                h++;
                if (isPull) {
                    currentSelecedNum = h;
                }
                mNpv.select(h, isPull);
            }
            if (isPull) {
                currentSelecedNum1 = 0;
            }
            mNpv1.select(0, isPull);
        }

    }

    // 设置监听接口
    public void setOnCancelListener(OnCancelClickListener mListener) {
        this.mCancelListener = mListener;
    }

    // 设置监听接口
    public void setOnComfirmListener(onComfirmClickListener mListener) {
        this.mComfirmListener = mListener;
    }

    public void setOnTimeChangeListener(onTimeChangeListener listener) {
        this.onTimeChangeListener = listener;
    }

    public interface OnCancelClickListener {
        public void onClick();
    }

    /**
     * Receives the hour, the quarter index 0 to 3 and the third value exactly as stored when
     * confirm is tapped.
     */
    public interface onComfirmClickListener {
        public void onClick(int currentNum0, int currentNum1, int currentNum2);
    }

    /**
     * Called only for wheel scrolls made by the user, with the same three values the confirm
     * listener gets.
     */
    public interface onTimeChangeListener {
        public void onTime(int selectedNum0, int selectedNum1, int selectedNum2);
    }

}
