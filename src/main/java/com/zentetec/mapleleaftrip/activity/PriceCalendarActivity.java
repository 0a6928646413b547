/*
 * Shows a rental price calendar for one product and closes with a slide-down animation. onCreate
 * fills the header from intent extras, and onStart then makes a single request. getMonths(true,
 * null) first builds the comma-separated month list for a 90-day window starting at the
 * "start_time" extra, and getPriceCalendar sends it with the product id. On a "0000" reply,
 * getMonths(false, reply) walks the same months again, turning each into a MonthEntity with
 * priced, typed day cells in monthList. initCalendarRv then hands that list to the month adapter.
 * A back button, the down-calendar area or a downward fling all finish the screen.
 */
package com.zentetec.mapleleaftrip.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.DateEntity;
import com.zentetec.mapleleaftrip.model.MonthEntity;
import com.zentetec.mapleleaftrip.model.PriceCalendarModel;
import com.zentetec.mapleleaftrip.mvp.adapter.NewDateAdapter;
import com.zentetec.mapleleaftrip.mvp.adapter.NewMonthAdapter;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.Loadingdialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PriceCalendarActivity extends BaseActivity {

    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_label1)
    TextView tvLabel1;
    @BindView(R.id.tv_label2)
    TextView tvLabel2;
    @BindView(R.id.tv_label3)
    TextView tvLabel3;


    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_calendar_1)
    TextView tvCalendar1;
    @BindView(R.id.tv_calendar_2)
    TextView tvCalendar2;
    @BindView(R.id.tv_calendar_3)
    TextView tvCalendar3;
    @BindView(R.id.tv_calendar_4)
    TextView tvCalendar4;
    @BindView(R.id.tv_calendar_5)
    TextView tvCalendar5;
    @BindView(R.id.tv_calendar_6)
    TextView tvCalendar6;
    @BindView(R.id.tv_calendar_7)
    TextView tvCalendar7;
    @BindView(R.id.rv_calendar)
    RecyclerView rvCalendar;
    @BindView(R.id.ll_calendar)
    LinearLayout llCalendar;
    @BindView(R.id.tv_start_time)
    TextView startTime;
    @BindView(R.id.tv_end_time)
    TextView endTime;
    @BindView(R.id.tv_start_hour)
    TextView tvStartHour;
    @BindView(R.id.tv_end_hour)
    TextView tvEndHour;
    @BindView(R.id.tv_start_week)
    TextView tvStartWeek;
    @BindView(R.id.tv_end_week)
    TextView tvEndWeek;

    /**
     * Holds the rv_calendar view, looked up in onCreate; initCalendarRv sets the layout manager
     * and adapter on it.
     */
    private RecyclerView mRvCalendar;
    /**
     * Kept so onDestroy can cancel a request still in flight.
     */
    private Subscription subscription;
    private String productId;
    Loadingdialog loadingdialog;

    /**
     * Gets one MonthEntity per requested month, in request order, from getMonths(false, ...). It
     * is only appended to, never cleared, and the adapter reads it directly.
     */
    private List<MonthEntity> monthList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_calendar);
        WindowUtils.DarkTitle(this);
        ButterKnife.bind(this);
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        tvCarName.setText(getIntent().getStringExtra("car_name"));
        tvLabel1.setText(getIntent().getStringExtra("label1"));
        tvLabel2.setText(getIntent().getStringExtra("label2"));
        tvLabel3.setText(getIntent().getStringExtra("label3"));
        Glide.with(this).load(getIntent().getStringExtra("car_img")).into(iv);
        startTime.setText(getIntent().getStringExtra("startshow"));
        endTime.setText(getIntent().getStringExtra("endshow"));

        tvStartHour.setText(getIntent().getStringExtra("start_hour"));
        tvEndHour.setText(getIntent().getStringExtra("end_hour"));
        tvStartWeek.setText(getIntent().getStringExtra("start_week"));
        tvEndWeek.setText(getIntent().getStringExtra("end_week"));
        // Sent as "product_id" by getPriceCalendar.
        productId = getIntent().getStringExtra("productid");

        mRvCalendar = (RecyclerView) findViewById(R.id.rv_calendar);
        // Must run before any touch arrives, because onTouchEvent calls mGestureDetector without a
        // null check.
        setmGestureDetector();
    }



    @SuppressLint("SimpleDateFormat")
    private void initData() {
        Calendar instence = Calendar.getInstance();
        int year = instence.get(Calendar.YEAR);
        int month = instence.get(Calendar.MONTH);
        int day = instence.get(Calendar.DAY_OF_MONTH);
        instence.set(year, month, 1);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        Calendar tody = Calendar.getInstance();
        tody.setTime(date);

        // The header is Monday-first. For example, Wednesday gives 4 - 1 = 3 and colours
        // weeks.get(2), the third label, while Sunday gives 0 and colours weeks.get(6), the last
        // one.
        switch (tody.get(Calendar.DAY_OF_WEEK)-1) {
            case 1:
                weeks.get(0).setTextColor(ContextCompat.getColor(this, R.color.c_2e2e2e));
                break;
            case 2:
                weeks.get(1).setTextColor(ContextCompat.getColor(this, R.color.c_2e2e2e));
                break;
            case 3:
                weeks.get(2).setTextColor(ContextCompat.getColor(this, R.color.c_2e2e2e));
                break;
            case 4:
                weeks.get(3).setTextColor(ContextCompat.getColor(this, R.color.c_2e2e2e));
                break;
            case 5:
                weeks.get(4).setTextColor(ContextCompat.getColor(this, R.color.c_2e2e2e));
                break;
            case 6:
                weeks.get(5).setTextColor(ContextCompat.getColor(this, R.color.c_2e2e2e));
                break;
            case 0:
                weeks.get(6).setTextColor(ContextCompat.getColor(this, R.color.c_2e2e2e));
                break;
        }

    }

    @Override
    protected void onStart() {
        // onStart runs again each time the screen returns to the foreground, so isFirst limits the
        // loading dialog and the request to the first start. With b true, getMonths only builds
        // the month string, so the null model is never read.
        super.onStart();
        if (!isFirst) {
                loadingdialog.show();
                getPriceCalendar(getMonths(true, null));
                isFirst = true;
        }
    }


    @BindViews({R.id.tv_calendar_1, R.id.tv_calendar_2, R.id.tv_calendar_3, R.id.tv_calendar_4, R.id.tv_calendar_5, R.id.tv_calendar_6, R.id.tv_calendar_7})
    List<TextView> weeks;

    /**
     * Set to true after the first request is sent and never reset.
     */
    boolean isFirst = false;
    @OnClick({R.id.btn_back, R.id.ll_down_calendar})
    public void back(View v) {
        finish();
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }


    /**
     * 获取请求的月份
     */
    @SuppressLint("SimpleDateFormat")
    public String getMonths(boolean b, PriceCalendarModel priceCalendarModels) {
        // With b true this only returns the month list. With b false it also reads the reply
        // model, which must then be non-null, and appends the built months to monthList.
        StringBuffer monthBuffer = new StringBuffer();
        Date startTime = new Date(DateFormatUtils.str2Long(getIntent().getStringExtra("start_time"), true));
        Date endTime  = new Date(DateFormatUtils.str2Long(getIntent().getStringExtra("end_time"), true));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startTime);
        // Encodes year and 1-based month as one count so months can be subtracted across years.
        // For example, March 2024 gives 3 + 2024 * 12 = 24291.
        int startMonth = calendar.get(Calendar.MONTH)+1+calendar.get(Calendar.YEAR) * 12;
        // The window ends 90 days after the start. For example, 2024-03-15 plus 90 days is
        // 2024-06-13. That end date is kept both as a month count and as year, month and day for
        // getMaxNum.
        calendar.add(Calendar.DATE, 90);
        int dayOfYearEnd = calendar.get(Calendar.YEAR);
        int dayOfMonthEnd = calendar.get(Calendar.MONTH)+1;
        int dayEnd = calendar.get(Calendar.DAY_OF_MONTH);
        int endMonth = calendar.get(Calendar.MONTH)+1 + calendar.get(Calendar.YEAR) * 12;
        calendar.setTime(startTime);
        // Runs once per month from start to end inclusive. Mar 15 to Jun 13 gives 4 passes and
        // "2024/3,2024/4,2024/5,2024/6". calendar is reset to the start date so that the b ==
        // false branch can step through it a month at a time.
        for (int i = 0; i < endMonth - startMonth+1; i++) {
            int month = (startMonth + i) / 12;
            int month1 = (startMonth + i) % 12;
            // A remainder of 0 means December. For example, 24300 / 12 = 2025 and 24300 % 12 = 0,
            // so the year drops to 2024 and the text becomes "2024/12".
            if (month1 == 0) {
                month = month - 1;
                monthBuffer.append(month + "/" + 12);
            } else {
                monthBuffer.append(month + "/" + month1);
            }
            // No comma after the last month.
            if (i != endMonth - startMonth){
                monthBuffer.append(",");
            }

            // calendar points at the month for pass i here, so a full month of cells is built for
            // it.
            if (!b) {
                List<DateEntity> dateList = new ArrayList<>();
                MonthEntity monthEntity = new MonthEntity();
                // maxDay is the real length of calendar's month, including February in leap years.
                int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                Calendar calendars = Calendar.getInstance();
                calendars.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
                int dateType = calendars.get(Calendar.DAY_OF_WEEK);
                // This is the count of blank cells before day 1 in a Monday-first grid.
                // DAY_OF_WEEK gives Sunday 1, which maps to 6 blanks, and Monday 2, which maps to
                // 0. A month starting on Thursday (5) gets 3 blanks.
                if (dateType == 1) {
                    dateType = 6;
                } else {
                    dateType = dateType - 2;
                }
                for (int j = 0; j < dateType; j++) {
                    DateEntity entity = new DateEntity();
                    entity.setType(1);
                    dateList.add(entity);
                }
                for (int k = 1; k <= maxDay; k++) {
                    DateEntity entity = new DateEntity();
                    entity.setDate(k);
                    entity.setParentPos(i);
                    // The reply's data must follow the same month order as the request and hold at
                    // least maxDay calendar entries per month. Otherwise get(i) or get(k - 1)
                    // throws.
                    entity.setPrice(CommonUtils.doubleTrans(priceCalendarModels.getData().get(i).getP_calendar().get(k - 1).getRent()));
                    dateList.add(entity);
                }
                int year = calendar.get(Calendar.YEAR);
                int month2 = calendar.get(Calendar.MONTH) + 1;
                monthEntity.setTitle(year + "年" + month2 + "月");
                monthEntity.setYear(year);
                monthEntity.setMonth(month2);
                monthEntity.setList(dateList);
                monthList.add(monthEntity);


                //按日期区间设置每天的类型
                long startLong = DateFormatUtils.str2Long(getIntent().getStringExtra("start_time"), true);
                long endLong = DateFormatUtils.str2Long(getIntent().getStringExtra("end_time"), true);
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy");
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM");
                SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("dd");
                // Builds an ordering key of year * 372 + month * 31 + day. Keys are not day
                // counts, but they sort in date order, which is all the comparisons below need.
                // For example, 2024-03-15 gives 752928 + 93 + 15 = 753036.
                int startNum = Integer.parseInt(simpleDateFormat1.format(startLong))*31*12+Integer.parseInt(simpleDateFormat2.format(startLong))*31+Integer.parseInt(simpleDateFormat3.format(startLong));
                int endNum = Integer.parseInt(simpleDateFormat1.format(endLong))*31*12+Integer.parseInt(simpleDateFormat2.format(endLong))*31+Integer.parseInt(simpleDateFormat3.format(endLong));
                int getMaxNum = dayOfYearEnd*31*12+dayOfMonthEnd*31+dayEnd;

                for (int i1 = 0; i1 < dateList.size(); i1++) {
                    int compareNum = year*31*12+month2*31+dateList.get(i1).getDate();
                    // Days before the start or past the 90-day end get type -1. Days from start to
                    // end inclusive get 2, and days after end up to the 90-day end get 0. Anything
                    // else, including any cell whose date is not above zero, gets 1.
                    if (dateList.get(i1).getDate() > 0 && (compareNum < startNum || compareNum > getMaxNum)){
                        dateList.get(i1).setType(-1);
                    } else if (dateList.get(i1).getDate() > 0 && compareNum  >= startNum && compareNum  <= endNum){
                        dateList.get(i1).setType(2);
                    } else if (dateList.get(i1).getDate() > 0 && compareNum > endNum && compareNum <= getMaxNum){
                        dateList.get(i1).setType(0);
                    } else {
                        dateList.get(i1).setType(1);
                    }
                }

                // This steps to the next month only when b is false. The month string itself does
                // not use calendar.
                calendar.add(Calendar.MONTH, 1);

            }
        }

        return monthBuffer.toString();
    }

    public void getPriceCalendar(String months) {
        // Sends the product id and month list. The request runs on an IO thread and the result
        // arrives on the main thread, so the callbacks can touch views.
        Map<String, String> map = new HashMap<>();
        map.put("product_id", productId);
        map.put("months", months);
        subscription = ApiManager.getInstence().getDailyService(this)
                .getP_Calendar(map)
                .subscribeOn(Schedulers.io())//在io线程中执行请求操作
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PriceCalendarModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure only dismisses the dialog. An HTTP error also logs its error
                        // body, and the calendar stays empty.
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(PriceCalendarModel priceCalendarModel) {
                        loadingdialog.dismiss();
                        // A "0000" code counts as success. monthList must be built before
                        // initCalendarRv, because the adapter is created from it.
                        if ("0000".equals(priceCalendarModel.getCode())) {
                            getMonths(false, priceCalendarModel);
                            initCalendarRv();

                        } else {
                            ToastUtil.showToast(priceCalendarModel.getMessage());
                        }
                    }
                });
    }


    /**
     * 日历界面
     */
    private void initCalendarRv() {
        // Creates a new vertical layout manager and adapter each time it is called. Both listeners
        // are empty, so tapping a day changes nothing here.
        LinearLayoutManager manager = new LinearLayoutManager(PriceCalendarActivity.this);
        mRvCalendar.setLayoutManager(manager);

        NewMonthAdapter adapter = new NewMonthAdapter(this, monthList, new NewDateAdapter.OnLastListener() {
            @Override
            public void onLast() {

            }
        }, new NewMonthAdapter.OnMonthChildClickListener() {
            @Override
            public void onMonthClick(int parentPos, int childPos) {
            }
        });
        mRvCalendar.setAdapter(adapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending request so its callbacks cannot run after the activity is gone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private GestureDetector mGestureDetector;

    private void setmGestureDetector() {
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Flings slower than 100 px/s vertically are consumed and ignored. A downward
                // travel over 200 px closes the screen. An upward travel over 200 px is consumed
                // with no action, and shorter flings go to the default handling.
                if (Math.abs(velocityY) < 100) {
                    return true;
                }
                if (e2.getRawY() - e1.getRawY() > 200) {
                    finish();
                    overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
                    return true;
                } else if (e1.getRawY() - e2.getRawY() > 200) {
                    return true;
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector only sees touches that no child view consumed, and the event is still
        // passed on to the default handling.
        mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
}
