/*
 * Shows a bottom-anchored, full-screen dialog with one car's name, image and chosen pick-up and
 * return times above a vertical list of months of daily prices. The constructor only stores the
 * values. onCreate sets the layout, fills the header, loads the image with Glide and hands the
 * month list to NewMonthAdapter2, so nothing is read or shown until the first show. The close icon
 * and a touch outside both dismiss it.
 */
package com.zentetec.mapleleaftrip.views;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.MonthEntity;
import com.zentetec.mapleleaftrip.mvp.adapter.NewMonthAdapter2;

import java.util.List;

/**
 * 车辆价格日历（套餐车辆列表、旧首页）：顶部是车名、车图和所选取还车时间，下面按月列出每天的价格。
 */
public class PriceCalendarDialog extends Dialog {

    /**
     * Kept as an Activity so the image load can be skipped while it is finishing.
     */
    private Activity mcontext;
    private String carName;
    private String carImage;
    private String startDate, endDate;
    private String startTime, endTime;
    private String startWeek, endWeek;
    private List<MonthEntity> monthList;

    /**
     * @param carName   车名
     * @param carImage  车图地址
     * @param startDate 取车日期
     * @param endDate   还车日期
     * @param startTime 取车时间（HH:mm）
     * @param endTime   还车时间（HH:mm）
     * @param startWeek 取车星期
     * @param endWeek   还车星期
     * @param monthList 各月的日期和价格
     */
    public PriceCalendarDialog(Activity context, int themeResId, String carName, String carImage,
                               String startDate, String endDate, String startTime, String endTime,
                               String startWeek, String endWeek, List<MonthEntity> monthList) {
        super(context, themeResId);
        this.mcontext = context;
        this.carName = carName;
        this.carImage = carImage;
        this.startDate = startDate;
        this.endDate = endDate;
        this.startTime = startTime;
        this.endTime = endTime;
        this.startWeek = startWeek;
        this.endWeek = endWeek;
        this.monthList = monthList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set only here, so its views cannot be looked up before the dialog has been
        // shown once.
        setContentView(R.layout.dialog_price_calendar_car);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Unlike the wrapping bottom sheets, the height fills the screen as well as the width.
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(p);

        TextView tvCarName = findViewById(R.id.tv_car_name);
        ImageView ivCar = findViewById(R.id.iv_car);
        TextView tvStartDate = findViewById(R.id.tv_start_date);
        TextView tvStartTime = findViewById(R.id.tv_start_time);
        TextView tvEndDate = findViewById(R.id.tv_end_date);
        TextView tvEndTime = findViewById(R.id.tv_end_time);
        RecyclerView rvCalendar = findViewById(R.id.rv_calendar);

        tvCarName.setText(carName);
        tvStartDate.setText(startDate);
        // Week and time are joined with one space, e.g. startWeek "周五" and startTime "10:00" give
        // "周五 10:00"; a null part prints as "null".
        tvStartTime.setText(startWeek + " " + startTime);
        tvEndDate.setText(endDate);
        tvEndTime.setText(endWeek + " " + endTime);
        // No image request is started for a finishing Activity; the image view then stays as the
        // layout left it.
        if (!mcontext.isFinishing()) {
            Glide.with(mcontext).load(carImage)
                    .placeholder(R.drawable.gif_loading)
                    .error(R.drawable.gif_loading)
                    .into(ivCar);
        }

        rvCalendar.setLayoutManager(new LinearLayoutManager(mcontext));
        // monthList goes to the adapter exactly as passed; an empty or null list is left to the
        // adapter to handle.
        rvCalendar.setAdapter(new NewMonthAdapter2(mcontext, monthList));

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
