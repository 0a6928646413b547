/*
 * Builds a bottom-anchored, full-width dialog that shows a start and an end date and time, and
 * lets the user pick a time of day from an hour picker, a quarter-hour picker and a
 * morning/afternoon wheel. type chooses which label the pickers edit: 1 rewrites the end time, 2
 * the start time. show() opens the dialog and preselects the stored end or start time through
 * selecNum. Each later picker change stores its value in the current-selection fields and
 * refreshes the label, and user-driven changes are also passed to the time-change listener. The
 * confirm button hands the same three values to the confirm listener.
 */
package com.zentetec.mapleleaftrip.mvp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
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
import java.util.Arrays;
import java.util.Date;

/**
 * 时间选择弹窗
 */

public class NewNumPicker {

    //数字选择器
    private NumPickView mNpv,mNpv1;
    private MyWheelView mWV2;
    /**
     * Wheel entries for morning and afternoon; position 1 is what refreshDate treats as afternoon.
     */
    private static final String[] PLANETS = new String[] { "上午", "下午"};

    private TextView tvTitle;
    private TextView tvCancel, tvComfirm;
    private TextView tvStartTime,tvEndTime,tvStartHour,tvEndHour,tvStartWeek,tvEndWeek;

    //点击取消按钮时的回调
    private OnCancelClickListener mCancelListener;
    //点击完成按钮时的回调
    private onComfirmClickListener mComfirmListener;
    //时间改变时候的回调
    private onTimeChangeListener onTimeChangeListener;
    /**
     * 上下文
     */
    private Activity mActivity;
    /**
     * 弹窗
     */
    private Dialog mDialog;

    int type = -1;//标题类型：1，返回  2：提货
    boolean quHuanType  = false;//true 显示取车图标，false 显示还车图标


    /**
     * Every part of the start and end times arrives as a string and is stored unchanged, both for
     * the labels and for rebuilding a parseable time in show(). The dialog and its listeners are
     * built right away, so the setters and setTitle can be called just after construction.
     */
    public NewNumPicker(Activity activity,String start_year,String start_month,String start_day,String start_hour,String start_minute,
                        String end_year,String end_month,String end_day,String end_hour,String end_minute,String start_week,String end_week,int type,boolean quHuanType) {
        this.mActivity = activity;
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
        this.quHuanType = quHuanType;
        initDialog();
    }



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

    ImageView iv_qu,iv_huan;
    private void initDialog() {
        mDialog = new Dialog(mActivity, R.style.time_dialog);
        mDialog.setContentView(mActivity.getLayoutInflater().inflate(R.layout.popu_timepicker_rr, null));

        Display d = mActivity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The width is the full screen width in pixels, so the sheet spans edge to edge at the
        // bottom.
        params.width = dm.widthPixels;

        mDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnimation);

        tvCancel = (TextView) mDialog.findViewById(R.id.tv_cancel);
        tvComfirm = (TextView) mDialog.findViewById(R.id.tv_pay);
        tvTitle = (TextView) mDialog.findViewById(R.id.tvTitle);
        mNpv = (NumPickView) mDialog.findViewById(R.id.numPickView);
        mNpv1 = (NumPickView) mDialog.findViewById(R.id.numPickView1);
        // Seeds the selection from the pickers' current positions, so a confirm before any change
        // still reports values.
        currentSelecedNum = mNpv.getCurrentPostion();
        currentSelecedNum1= mNpv1.getCurrentPostion();

        mWV2    = (MyWheelView) mDialog.findViewById(R.id.mwv);
        mWV2.setOffset(2);
        mWV2.setItems(Arrays.asList(PLANETS));
        // Starts as morning, matching index 0 of PLANETS.
        currentSelecedNum2 = 0;

        tvStartTime                          = (TextView) mDialog.findViewById(R.id.tv_start_time);
        tvStartHour                            = (TextView) mDialog.findViewById(R.id.tv_start_hour);
        tvStartWeek                            = (TextView) mDialog.findViewById(R.id.tv_start_week);

        tvEndTime                           = (TextView) mDialog.findViewById(R.id.tv_end_time);
        tvEndHour                              = (TextView) mDialog.findViewById(R.id.tv_end_hour);
        tvEndWeek                              = (TextView) mDialog.findViewById(R.id.tv_end_week);

        // The labels start with the constructor values; refreshDate later rewrites only the hour
        // label that matches type.
        tvStartTime.setText(start_month+"月"+start_day+"日");
        tvEndTime.setText(end_month+"月"+end_day+"日");
        tvStartHour.setText(start_hour+":"+start_minute);
        tvEndHour.setText(end_hour+":"+end_minute);
        tvStartWeek.setText(start_week);
        tvEndWeek.setText(end_week);

        iv_qu                  = (ImageView) mDialog.findViewById(R.id.iv_qu);
        iv_huan                   = (ImageView) mDialog.findViewById(R.id.iv_huan);
        // quHuanType picks exactly one of the two icons to show.
        if(quHuanType){
            iv_qu.setVisibility(View.VISIBLE);
            iv_huan.setVisibility(View.GONE);
        }else{
            iv_qu.setVisibility(View.GONE);
            iv_huan.setVisibility(View.VISIBLE);
        }

        setListener();
    }
    //当前选中的值
    private int currentSelecedNum;
    /**
     * Quarter-hour index, which refreshDate multiplies by 15 to get minutes.
     */
    private int currentSelecedNum1;
    /**
     * 0 for morning, 1 for afternoon.
     */
    private int currentSelecedNum2;

    /**
     * 选择器与按钮的监听处理
     */
    private void setListener() {
        mNpv.setOnSelectNumListener(new NumPickView.OnSelectNumListener() {
            @Override
            public void onSelected(int num, boolean isUserClicked) {
                currentSelecedNum = num;
                refreshDate();
                // Programmatic selections still update the label but are not reported as time
                // changes.
                if(!isUserClicked)return;
                onTimeChangeListener.onTime(currentSelecedNum,currentSelecedNum1,currentSelecedNum2);
            }
        });
        mNpv1.setOnSelectNumListener(new NumPickView.OnSelectNumListener() {
            @Override
            public void onSelected(int num, boolean isUserClicked) {
                currentSelecedNum1 = num;
                refreshDate();
                if(!isUserClicked)return;
                onTimeChangeListener.onTime(currentSelecedNum,currentSelecedNum1,currentSelecedNum2);
            }
        });

        mWV2.setOnMyWheelViewListener(new MyWheelView.OnMyWheelViewListener() {

            @Override
            public void onSelected(int selectedIndex, String item, boolean isUserClicked) {
                // Subtracts the 2 passed to setOffset, so the first wheel entry yields 0 and the
                // second yields 1, the values refreshDate and the listeners expect.
                currentSelecedNum2 = selectedIndex - 2;
                refreshDate();
                if(!isUserClicked)return;
                onTimeChangeListener.onTime(currentSelecedNum,currentSelecedNum1,currentSelecedNum2);
            }
        });
        tvComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the hour index, the quarter index and the morning/afternoon flag;
                // nothing here closes the dialog, which is left to the listener.
                if (mComfirmListener != null) {
                    mComfirmListener.onClick(currentSelecedNum,currentSelecedNum1,currentSelecedNum2);
                }
                // Records the click with the Sensors Data analytics auto-track helper.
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
     * Used by selecNum to pull the hour and minute from the parsed date in the device's default
     * time zone.
     */
    SimpleDateFormat HH = new SimpleDateFormat("HH");
    SimpleDateFormat mm = new SimpleDateFormat("mm");


    /**
     * Afternoon hours are written as num+12 without padding, while morning hours go through
     * getStringFInt; minutes are the quarter index times 15. Example: afternoon, hour 3 and
     * quarter 2 give "15:30". Any type other than 1 or 2 changes no label.
     */
    public  void refreshDate(){
        switch (type) {
            case 1://结束时间
                if(currentSelecedNum2==1){
                    tvEndHour.setText((currentSelecedNum+12)+":"+ CommonUtils.getStringFInt(currentSelecedNum1*15));
                }else{
                    tvEndHour.setText(CommonUtils.getStringFInt(currentSelecedNum)+":"+CommonUtils.getStringFInt(currentSelecedNum1*15));
                }
                break;
            case 2://开始时间
                if(currentSelecedNum2==1){
                    tvStartHour.setText((currentSelecedNum+12)+":"+ CommonUtils.getStringFInt(currentSelecedNum1*15));
                }else{
                    tvStartHour.setText(CommonUtils.getStringFInt(currentSelecedNum)+":"+CommonUtils.getStringFInt(currentSelecedNum1*15));
                }
                break;
        }
    }

    public void show() {
        if (null != mDialog)
            mDialog.show();
        // Preselects the stored time that matches type, with its parts joined as year-month-day
        // hour:minute before parsing.
        switch (type) {
            case 1://结束时间
                selecNum(end_year+"-"+end_month+"-"+end_day+" "+end_hour+":"+end_minute,true);
                break;
            case 2://开始时间
                selecNum(start_year+"-"+start_month+"-"+start_day+" "+start_hour+":"+start_minute,true);
                break;
        }
    }

    public void dismiss() {
        if (null != mDialog)
            mDialog.cancel();
    }

    /**
     * Maps a time string onto the three controls. Hours from 12 upward go to afternoon with hour
     * index HH-12, and minutes go to the quarter at or above them. When isUser is true the
     * current-selection fields are also set directly. Example: 14:20 selects afternoon, hour 2 and
     * quarter 2 (30 minutes), while 09:50 first rounds to 10:00 and then selects morning, hour 10
     * and quarter 0.
     */
    public void selecNum(String time,boolean isUser){
        Date curDate =  new Date(DateFormatUtils.str2Long(time,true));//解析传入的时间
        int HH1 =  Integer.parseInt(HH.format(curDate));
        int mm1 =  Integer.parseInt(mm.format(curDate));
        // Minutes after the last quarter round up to the next full hour within the same day.
        if(mm1>45&&HH1<23){
            HH1++;
            mm1 = 0;
        }
        if(HH1>=12){//下午
            if(isUser){
                currentSelecedNum = HH1-12;
                currentSelecedNum1 = mm1;
                currentSelecedNum2 = 1;
            }
            mWV2.setSeletion(1,isUser);
            mNpv.select(HH1-12,isUser);
            if(mm1==0){
                mNpv1.select(0,isUser);
            }else if(mm1>0&&mm1<=15){
                mNpv1.select(1,isUser);
            }else if(mm1>15&&mm1<=30){
                mNpv1.select(2,isUser);
            }else if(mm1>30&&mm1<=45){
                mNpv1.select(3,isUser);
            }else if(mm1>45&&mm1<=59){
                mNpv1.select(0,isUser);
            }
        }else{//上午
            if(isUser){
                currentSelecedNum = HH1;
                currentSelecedNum1 = mm1;
                currentSelecedNum2 = 0;
            }
            mWV2.setSeletion(0,isUser);
            mNpv.select(HH1,isUser);
            if(mm1==0){
                mNpv1.select(0,isUser);
            }else if(mm1>0&&mm1<=15){
                mNpv1.select(1,isUser);
            }else if(mm1>15&&mm1<=30){
                mNpv1.select(2,isUser);
            }else if(mm1>30&&mm1<=45){
                mNpv1.select(3,isUser);
            }else if(mm1>45&&mm1<=59){
                mNpv1.select(0,isUser);
            }
        }
    }



    /**
     * 取消按钮点击回调
     */
    public interface OnCancelClickListener {
        void onClick();
    }

    public void setOnCancelListener(OnCancelClickListener listener) {
        mCancelListener = listener;
    }

    /**
     * 完成按钮点击回调
     */
    public interface onComfirmClickListener {
        /**
         * Receives the hour index within the half-day, the quarter index, and 0 for morning or 1
         * for afternoon.
         */
        void onClick(int currentSelecedNum, int currentSelecedNum1, int currentSelecedNum2);
    }

    public void setOnComfirmListener(onComfirmClickListener listener) {
        mComfirmListener = listener;
    }


    /**
     * 时间改变
     */
    public interface onTimeChangeListener {
        /**
         * Called with the same three values as confirm, but only for user-driven picker changes.
         */
        void onTime(int currentSelecedNum, int currentSelecedNum1, int currentSelecedNum2);
    }

    public void setOnTimeChangeListener(onTimeChangeListener listener) {
        onTimeChangeListener = listener;
    }

    /**
     * Replaces the title text that comes from the inflated layout.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

}
