/*
 * Shows a bottom-anchored dialog with a card's start and end time, its remaining days, and a live
 * countdown. initView splits the bean's remaining-second count into day, hour, minute and second
 * counters. A Timer then posts a message each second, and timeHandler decrements the counters
 * through computeTime and redraws them. When all counters reach zero the boxes turn grey and the
 * timer stops. onStop cancels the timer, and onStart resumes from the stored counters.
 */
package com.zentetec.mapleleaftrip.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.CardtimeRemainingBean;

import java.util.Timer;
import java.util.TimerTask;

public class RemainderTimeDialog extends Dialog {
    @BindView(R.id.tv_time_hm_r)
    TextView tvTimeHmR;
    @BindView(R.id.tv_time_ymd_r)
    TextView tvTimeYmdR;
    @BindView(R.id.tv_time_hm_l)
    TextView tvTimeHmL;
    @BindView(R.id.tv_time_ymd_l)
    TextView tvTimeYmdL;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.iv_up_calendar)
    ImageView ivUpCalendar;
    @BindView(R.id.tv_time_all)
    TextView tvTimeAll;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_time_1)
    TextView tvTime1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_time_2)
    TextView tvTime2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_time_3)
    TextView tvTime3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_time_4)
    TextView tvTime4;

    Context mContext;
    CardtimeRemainingBean.DataBean dataBean;

    /**
     * This only stores the context and bean; the views are bound and filled in onCreate, so the
     * bean must be non-null by then.
     */
    public RemainderTimeDialog(@NonNull Context context, CardtimeRemainingBean.DataBean dataBean) {
        super(context, R.style.SelectChangeCarDialog);
        this.mContext = context;
        this.dataBean = dataBean;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remainder_time);
        this.setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager manager = window.getWindowManager();
        Display d = manager.getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is stretched to the full display width, and with gravity BOTTOM it sits along
        // the bottom edge.
        lp.width = d.getWidth();
        window.setAttributes(lp);
        initView();
    }

    private void initView() {

        if (dataBean.getRemainingSecond() != null && !dataBean.getRemainingSecond().equals("")) {
            // parseInt accepts only a plain integer, so a value like "3600.0" throws. A null or
            // empty value leaves time at 0 and takes the finished branch below.
            time = Integer.parseInt(dataBean.getRemainingSecond());
        }
        String start = dataBean.getStartTime();
        // The start and end strings must each be a date and a time separated by a space; without a
        // space, index 1 throws.
        String[] split1 = start.split(" ");
        tvTimeYmdL.setText("" + split1[0]);
        tvTimeHmL.setText("" + split1[1]);

        String endtime = dataBean.getEndTime();
        String[] split2 = endtime.split(" ");
        tvTimeYmdR.setText("" + split2[0]);
        tvTimeHmR.setText("" + split2[1]);

        // replace strips the ".0" that a whole day count carries, so "3.0" shows as 3天.
        tvTimeAll.setText(dataBean.getRemainingDay().replace(".0", "") + "天");

        // When there is no remaining time the counters are still all zero here, so the boxes are
        // greyed at once and no timer is started.
        if (time == 0) {
            if (mSecond == 0 && mDay == 0 && mHour == 0 && mMin == 0) {
                tvTime1.setBackgroundResource(R.drawable.bg_fillet_grey_6_f8);
                tvTime2.setBackgroundResource(R.drawable.bg_fillet_grey_6_f8);
                tvTime3.setBackgroundResource(R.drawable.bg_fillet_grey_6_f8);
                tvTime4.setBackgroundResource(R.drawable.bg_fillet_grey_6_f8);
                tv1.setTextColor(ContextCompat.getColor(mContext, R.color.c_999999));
                tv2.setTextColor(ContextCompat.getColor(mContext, R.color.c_999999));
                tv3.setTextColor(ContextCompat.getColor(mContext, R.color.c_999999));
                tv4.setTextColor(ContextCompat.getColor(mContext, R.color.c_999999));
            }
        } else {
            // For time 90061, s = 3661 and h = 61, which gives mDay 1, mHour 1, mMin 1 and mSecond
            // 1.
            int s = time % (24 * 3600);
            int h = s % 3600;
            mSecond = h % 60;
            mDay = time / (24 * 3600);
            mHour = s / 3600;
            mMin = h / 60;

            startRun();
        }
    }
    @OnClick(R.id.tv_can)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // mTimer is null only after onStop. The first onStart therefore leaves the timer that
        // initView started alone, and later starts resume only while the kept counters are
        // non-zero.
        if (mTimer == null) {
            mTimer = new Timer();
            if (time != 0 && !(mSecond == 0 && mDay == 0 && mHour == 0 && mMin == 0)) {
                startRun();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mTimer.cancel();
        mTimer = null;
        // Ticks already queued are removed too, so no redraw runs after the dialog stops.
        timeHandler.removeMessages(1);
    }
        /**
         * These counters are instance fields, so they survive onStop and onStart. Seconds and
         * minutes stay within 0 to 59, and hours within 0 to 23.
         */
        private long mDay = 0;//天数
    private long mHour = 0;//小时
    private long mMin = 0;//分钟
    private long mSecond = 0;//秒数

    //1.声明计时器
    private Timer mTimer = new Timer();

    int time = 0;

    //3.处理计时器发送过来的消息
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // computeTime runs before the redraw and the first tick has no delay, so 1d 1h 1m 1s
            // is first shown as 1, 1, 1, 0.
            if (msg.what == 1) {
                computeTime();
                tvTime1.setText(mDay + "");
                tvTime2.setText(getTv(mHour));
                tvTime3.setText(getTv(mMin));
                tvTime4.setText(getTv(mSecond));
                if (mSecond == 0 && mDay == 0 && mHour == 0 && mMin == 0) {
                    tvTime1.setBackgroundResource(R.drawable.bg_fillet_grey_6_f8);
                    tvTime2.setBackgroundResource(R.drawable.bg_fillet_grey_6_f8);
                    tvTime3.setBackgroundResource(R.drawable.bg_fillet_grey_6_f8);
                    tvTime4.setBackgroundResource(R.drawable.bg_fillet_grey_6_f8);
                    tv1.setTextColor(ContextCompat.getColor(mContext, R.color.c_999999));
                    tv2.setTextColor(ContextCompat.getColor(mContext, R.color.c_999999));
                    tv3.setTextColor(ContextCompat.getColor(mContext, R.color.c_999999));
                    tv4.setTextColor(ContextCompat.getColor(mContext, R.color.c_999999));
                    // A cancelled Timer cannot be scheduled again, so startRun must only run once
                    // per Timer.
                    mTimer.cancel();

                }
            }
        }


    };


    /**
     * The text is plain decimal with no zero padding, so 5 shows as "5".
     */
    private String getTv(long shi) {
        String str = "";
        str = shi + "";
        return str;
    }

    //启动倒计时
    private void startRun() {
        // The task runs on the Timer's own thread and only posts a message, so all view changes
        // happen in timeHandler.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = 1;
                timeHandler.sendMessage(message);
            }
        };

        // With delay 0 and period 1000 ms, one tick fires at once and then one per second until
        // the timer is cancelled.
        mTimer.schedule(task, 0, 1000);
    }

    /**
     * 倒计时计算
     */
    private void computeTime() {
        // When a counter goes negative, computeTime borrows from the next larger unit. Stepping
        // below zero in every unit resets all four to 0, so the display stays at zero.
        mSecond--;
        if (mSecond < 0) {
            mMin--;
            mSecond = 59;
            if (mMin < 0) {
                mMin = 59;
                mHour--;
                if (mHour < 0) {
                    mHour = 23;
                    mDay--;
                    if (mDay < 0) {
                        // 倒计时结束
                        mDay = 0;
                        mHour = 0;
                        mMin = 0;
                        mSecond = 0;
                    }
                }
            }
        }
    }
}
