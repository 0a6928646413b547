package com.zentetec.mapleleaftrip.activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DateUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import rx.Subscription;

@SensorsDataIgnoreTrackAppViewScreen
public class CarListActivity extends BaseActivity implements View.OnClickListener {
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getFriendlyTips(0);
        }
    };

    @BindView(R.id.tv_selected_time)
    TextView mTvSelectedTime;
    @BindView(R.id.tv_selected_time2)
    TextView mTvSelectedTime2;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_weekend1)
    TextView tvWeekend1;
    @BindView(R.id.tv_weekend2)
    TextView tvWeekend2;
    @BindView(R.id.tv_day)
    TextView tvDay;
    private Subscription subscription;

    String tempStartTime;
    String tempEndTime;
    final SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    final SimpleDateFormat hmf = new SimpleDateFormat("HH:mm");
    /**
     * Month without a leading zero but a two-digit day, for example 3月05日.
     */
    final SimpleDateFormat mdf = new SimpleDateFormat("M月dd日");
    private String fStartTime, fEndTime, beginTime, endTime, tbeginTime, tendTime;
    String startPickerTime, endPickerTime;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the pending request so its result does not reach views of a destroyed activity.
        if(subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Drops any queued getFriendlyTips call so it never runs after the activity is gone.
        handler.removeCallbacks(runnable);
    }

    // 初始化时间条件
    private void initTimerPicker(int day, int wStartHour, int wStartMin, int wEndHour, int wEndMin, int preTime, int wStartHour2, int wStartMin2, int wEndHour2, int wEndMin2) {
        Log.e("OP---------------", "取车门店营业开始时间" + wStartHour + ":" + wStartMin
                + "-----" + "取车门店营业结束时间" + wEndHour + ":" + wEndMin
                + "-----" + "还车门店营业开始时间" + wStartHour2 + ":" + wStartMin2
                + "-----" + "还车门店营业结束时间" + wEndHour2 + ":" + wEndMin2
                + "-----" + "整备时长" + preTime);
        Calendar beginCalendar = Calendar.getInstance();
        long startDate = DateFormatUtils.str2Long(fStartTime, true);
        long endDate = DateFormatUtils.str2Long(fEndTime, true);
        Date startTime1 = new Date(startDate);
        Date endTime1 = new Date(endDate);
        beginCalendar.setTime(startTime1);

        // 取车时间
        boolean currentInTimeScope1 = DateUtil.isCurrentInTimeScope(startDate, wStartHour, wStartMin, wEndHour, wEndMin);
        if (!currentInTimeScope1) {// 如果不在营业时间
            // Only the hour is compared. A time outside business hours at or before the opening
            // hour moves to that day's opening. A later time moves to the next day's opening.
            if (beginCalendar.get(Calendar.HOUR_OF_DAY) <= wStartHour) {
                beginCalendar.set(Calendar.HOUR_OF_DAY, wStartHour);
                beginCalendar.set(Calendar.MINUTE, wStartMin);
            } else {
                beginCalendar.add(Calendar.DAY_OF_MONTH, 1);
                beginCalendar.set(Calendar.HOUR_OF_DAY, wStartHour);
                beginCalendar.set(Calendar.MINUTE, wStartMin);
            }
        } else {
            beginCalendar.add(Calendar.HOUR_OF_DAY, 1);
            beginCalendar.setTime(new Date(startDate));
        }
        // Rounds up to the next quarter hour: 10:07 becomes 10:15 and 10:52 becomes 11:00. Minutes
        // 0, 15, 30 and 45 are kept as they are.
        int minute = beginCalendar.get(Calendar.MINUTE);
        if (minute > 0 && minute < 15) {
            beginCalendar.set(Calendar.MINUTE, 15);
        } else if (minute > 15 && minute < 30) {
            beginCalendar.set(Calendar.MINUTE, 30);
        } else if (minute > 30 && minute < 45) {
            beginCalendar.set(Calendar.MINUTE, 45);
        } else if (minute > 45) {
            beginCalendar.set(Calendar.MINUTE, 0);
            beginCalendar.add(Calendar.HOUR_OF_DAY, 1);
        }
        Date temp1 = beginCalendar.getTime();
        // The pattern f stops at minutes, so seconds and milliseconds are dropped from the stored
        // start time.
        fStartTime = f.format(temp1);
        long startDate1 = DateFormatUtils.str2Long(fStartTime, true);
        beginCalendar.setTime(new Date(startDate1));
        tempStartTime = fStartTime;
        mTvSelectedTime.setText(mdf.format(temp1));
        tvWeekend1.setText(DateFormatUtils.weekFormat(beginCalendar.get(Calendar.DAY_OF_WEEK)));
        tvTime1.setText(hmf.format(temp1));
        startPickerTime = hmf.format(temp1);

        // 开始预约时间
        long s = preTime * 60 * 60 * 1000;
        // The earliest bookable moment is now plus the preparation time, so the picker never
        // offers a slot sooner than that.
        long currentTimeMillis = System.currentTimeMillis() + s;
        Calendar beginCalendar1 = Calendar.getInstance();
        beginCalendar1.setTime(new Date(currentTimeMillis));
        boolean currentInTimeScope = DateUtil.isCurrentInTimeScope(currentTimeMillis, wStartHour, wStartMin, wEndHour, wEndMin);
        if (!currentInTimeScope) {// 如果不在营业时间
            if (beginCalendar1.get(Calendar.HOUR_OF_DAY) <= wStartHour) {
                beginCalendar1.set(Calendar.HOUR_OF_DAY, wStartHour);
                beginCalendar1.set(Calendar.MINUTE, wStartMin);
            } else {
                beginCalendar1.add(Calendar.DAY_OF_MONTH, 1);
                beginCalendar1.set(Calendar.HOUR_OF_DAY, wStartHour);
                beginCalendar1.set(Calendar.MINUTE, wStartMin);
            }
        } else {
            beginCalendar1.add(Calendar.HOUR_OF_DAY, 1);
            beginCalendar1.setTime(new Date(currentTimeMillis));
        }
        int minute1 = beginCalendar1.get(Calendar.MINUTE);
        if (minute1 > 0 && minute1 < 15) {
            beginCalendar1.set(Calendar.MINUTE, 15);
        } else if (minute1 > 15 && minute1 < 30) {
            beginCalendar1.set(Calendar.MINUTE, 30);
        } else if (minute1 > 30 && minute1 < 45) {
            beginCalendar1.set(Calendar.MINUTE, 45);
        } else if (minute1 > 45) {
            beginCalendar1.set(Calendar.MINUTE, 0);
            beginCalendar1.add(Calendar.HOUR_OF_DAY, 1);
        }
        Date ttemp1 = beginCalendar1.getTime();
        beginTime = f.format(ttemp1);
        // The pick-up picker offers choices for 363 days after the earliest start.
        beginCalendar1.add(Calendar.DAY_OF_MONTH, 363);
        Date ttemp11 = beginCalendar1.getTime();
        endTime = f.format(ttemp11);

        // 还车时间
        beginCalendar.setTime(endTime1);
        Date temp2;
        boolean currentInTimeScope2 = DateUtil.isCurrentInTimeScope(endDate, wStartHour2, wStartMin2, wEndHour2, wEndMin2);
        if (!currentInTimeScope2) {// 如果不在营业时间
            // The return time moves to the return store's closing time, not its opening time. It
            // stays on the same day when the hour is at or before opening, or when day is greater
            // than 1. Otherwise it moves to the next day.
            if (beginCalendar.get(Calendar.HOUR_OF_DAY) <= wStartHour2) {
                beginCalendar.set(Calendar.HOUR_OF_DAY, wEndHour2);
                beginCalendar.set(Calendar.MINUTE, wEndMin2);
                beginCalendar.add(Calendar.DAY_OF_MONTH, 0);
            } else {
                if (day > 1) {
                    beginCalendar.set(Calendar.HOUR_OF_DAY, wEndHour2);
                    beginCalendar.set(Calendar.MINUTE, wEndMin2);
                    beginCalendar.add(Calendar.DAY_OF_MONTH, 0);
                } else {
                    beginCalendar.set(Calendar.HOUR_OF_DAY, wEndHour2);
                    beginCalendar.set(Calendar.MINUTE, wEndMin2);
                    beginCalendar.add(Calendar.DAY_OF_MONTH, 1);
                }
            }
            int minute2 = beginCalendar.get(Calendar.MINUTE);
            if (minute2 > 0 && minute2 < 15) {
                beginCalendar.set(Calendar.MINUTE, 15);
            } else if (minute2 > 15 && minute2 < 30) {
                beginCalendar.set(Calendar.MINUTE, 30);
            } else if (minute2 > 30 && minute2 < 45) {
                beginCalendar.set(Calendar.MINUTE, 45);
            } else if (minute2 > 45) {
                beginCalendar.set(Calendar.MINUTE, 0);
                beginCalendar.add(Calendar.HOUR_OF_DAY, 1);
            }
            temp2 = beginCalendar.getTime();
            fEndTime = f.format(temp2);
            long endDate2 = DateFormatUtils.str2Long(fEndTime, true);
            beginCalendar.setTime(new Date(endDate2));
        } else {
            int minute2 = beginCalendar.get(Calendar.MINUTE);
            if (minute2 > 0 && minute2 < 15) {
                beginCalendar.set(Calendar.MINUTE, 15);
            } else if (minute2 > 15 && minute2 < 30) {
                beginCalendar.set(Calendar.MINUTE, 30);
            } else if (minute2 > 30 && minute2 < 45) {
                beginCalendar.set(Calendar.MINUTE, 45);
            } else if (minute2 > 45) {
                beginCalendar.set(Calendar.MINUTE, 0);
                beginCalendar.add(Calendar.HOUR_OF_DAY, 1);
            }
            temp2 = beginCalendar.getTime();
            fEndTime = f.format(temp2);
            long endDate2 = DateFormatUtils.str2Long(fEndTime, true);
            beginCalendar.setTime(new Date(endDate2));
        }
        tempEndTime = fEndTime;

        // The earliest return is based on the same earliest moment as pick-up, but checked against
        // the return store's opening hours.
        Calendar endCalendar1 = Calendar.getInstance();
        endCalendar1.setTime(new Date(currentTimeMillis));
        boolean currentInTimeScope7 = DateUtil.isCurrentInTimeScope(currentTimeMillis, wStartHour2, wStartMin2, wEndHour2, wEndMin2);
        if (!currentInTimeScope7) {// 如果不在营业时间
            if (endCalendar1.get(Calendar.HOUR_OF_DAY) <= wStartHour2) {
                endCalendar1.set(Calendar.HOUR_OF_DAY, wStartHour2);
                endCalendar1.set(Calendar.MINUTE, wStartMin2);
                endCalendar1.add(Calendar.DAY_OF_MONTH, 0);
            } else {
                endCalendar1.set(Calendar.HOUR_OF_DAY, wStartHour2);
                endCalendar1.set(Calendar.MINUTE, wStartMin2);
                endCalendar1.add(Calendar.DAY_OF_MONTH, 1);
            }
        } else {
            endCalendar1.add(Calendar.DAY_OF_MONTH, 0);
        }
        int minute3 = endCalendar1.get(Calendar.MINUTE);
        if (minute3 > 0 && minute3 < 15) {
            endCalendar1.set(Calendar.MINUTE, 15);
        } else if (minute3 > 15 && minute3 < 30) {
            endCalendar1.set(Calendar.MINUTE, 30);
        } else if (minute3 > 30 && minute3 < 45) {
            endCalendar1.set(Calendar.MINUTE, 45);
        } else if (minute3 > 45) {
            endCalendar1.set(Calendar.MINUTE, 0);
            endCalendar1.add(Calendar.HOUR_OF_DAY, 1);
        }
        Date ttemp2 = endCalendar1.getTime();
        tbeginTime = f.format(ttemp2);
        // The return picker uses the same 363-day window as pick-up.
        endCalendar1.add(Calendar.DAY_OF_MONTH, 363);
        Date ttemp22 = endCalendar1.getTime();
        tendTime = f.format(ttemp22);

        mTvSelectedTime2.setText(mdf.format(temp2));
        tvWeekend2.setText(DateFormatUtils.weekFormat(beginCalendar.get(Calendar.DAY_OF_WEEK)));
        tvTime2.setText(hmf.format(temp2));
        endPickerTime = hmf.format(temp2);
        // The day count is taken from the adjusted start and end strings, so it matches what the
        // two pickers show.
        tvDay.setText("" + DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm"));
    }

}
