package com.zentetec.mapleleaftrip.activity;
import android.os.Handler;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.CarListBrandAdapter;
import com.zentetec.mapleleaftrip.adapter.CarListRentAdapter;
import com.zentetec.mapleleaftrip.model.FilterCriteriaBean;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DateUtil;
import com.zentetec.mapleleaftrip.views.RecycleViewDivider;
import com.zentetec.mapleleaftrip.views.TelTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import rx.Subscription;

@SensorsDataIgnoreTrackAppViewScreen
public class NewCarListActivity extends BaseActivity {


    /**
     * Aligns fStartTime and fEndTime to the allowed pickup and return windows, rounds them up to
     * quarter hours, and fills the start, end and day-count views. Both fields must be set before
     * the call and are overwritten.
     */
    private void initTimerPicker(int i, int defaultStartTimeHour, int defaultStartTimeMin, int allowPickupDeliveryStartHour, int allowPickupDeliveryStartMin, int pickUpDelayHours, int allowPickupDeliveryEndHour, int allowPickupDeliveryEndMin, int allowReturnReturnEndHour, int allowReturnReturnEndMin) {
        Calendar c = Calendar.getInstance();
        final long fStartTimeLong = DateFormatUtils.str2Long(fStartTime, true);
        final long fEndTimeLong = DateFormatUtils.str2Long(fEndTime, true);
        Date dateStart = new Date(fStartTimeLong);
        Date dateEnd = new Date(fEndTimeLong);
        c.setTime(dateStart);
        if (!DateUtil.isCurrentInTimeScope(fStartTimeLong, defaultStartTimeHour, defaultStartTimeMin, allowPickupDeliveryStartHour, allowPickupDeliveryStartMin)) {
            // If the default hour is already past, move to the next day. For example, with a 09:00
            // default, 22:00 becomes 09:00 tomorrow and 06:00 becomes 09:00 today.
            if (defaultStartTimeHour < c.get(Calendar.HOUR_OF_DAY)) {
                c.add(Calendar.DAY_OF_MONTH, 1);
                c.set(Calendar.HOUR_OF_DAY, defaultStartTimeHour);
                c.set(Calendar.MINUTE, defaultStartTimeMin);
            } else {
                c.set(Calendar.HOUR_OF_DAY, defaultStartTimeHour);
                c.set(Calendar.MINUTE, defaultStartTimeMin);
            }
        } else {
            c.add(Calendar.HOUR_OF_DAY, 1);
            c.setTime(new Date(fStartTimeLong));
        }

        // round the minutes up to the next quarter hour
        int min = c.get(Calendar.MINUTE);
        // Exact quarters (0, 15, 30, 45) are kept. For example, 10:07 becomes 10:15, and 23:52
        // becomes 00:00 on the next day.
        if (min > 0 && min < 15) {
            c.set(Calendar.MINUTE, 15);
        } else if (min > 15 && min < 30) {
            c.set(Calendar.MINUTE, 30);
        } else if (min > 30 && min < 45) {
            c.set(Calendar.MINUTE, 45);
        } else if (min > 45) {
            c.set(Calendar.MINUTE, 0);
            c.add(Calendar.HOUR_OF_DAY, 1);
        }
        Date dateStart1 = c.getTime();
        // Formatting and parsing back drops seconds, so c matches the minute-precision string
        // stored in fStartTime.
        fStartTime = f.format(dateStart1);
        long fStartTimeLong2 = DateFormatUtils.str2Long(fStartTime, true);
        c.setTime(new Date(fStartTimeLong2));
        tempStartTime = fStartTime;
        tvSelectedTime.setText(mdf.format(dateStart1));
        tvWeekend1.setText(DateFormatUtils.weekFormat(c.get(Calendar.DAY_OF_WEEK)));
        tvTime1.setText(hmf.format(dateStart1));
        startPickerTime = hmf.format(dateStart1);
        // The product is int arithmetic, so pickUpDelayHours must stay below 597 or it overflows;
        // for example, 2 hours adds 7,200,000 ms.
        long current = System.currentTimeMillis() +  pickUpDelayHours*60*60*1000;
        Calendar temp = Calendar.getInstance();
        temp.setTime(new Date(current));
        // The same snapping is applied to now plus the pickup delay, which gives the earliest
        // start the user may pick.
        if (!DateUtil.isCurrentInTimeScope(current, defaultStartTimeHour, defaultStartTimeMin, allowPickupDeliveryStartHour, allowPickupDeliveryStartMin)) {
            if (defaultStartTimeHour < temp.get(Calendar.HOUR_OF_DAY)) {
                temp.add(Calendar.DAY_OF_MONTH, 1);
                temp.set(Calendar.HOUR_OF_DAY, defaultStartTimeHour);
                temp.set(Calendar.MINUTE, defaultStartTimeMin);
            } else {
                temp.set(Calendar.HOUR_OF_DAY, defaultStartTimeHour);
                temp.set(Calendar.MINUTE, defaultStartTimeMin);
            }
        } else {
            temp.add(Calendar.HOUR_OF_DAY, 1);
            temp.setTime(new Date(current));
        }
        int minute = temp.get(Calendar.MINUTE);
        if (minute > 0 && minute < 15) {
            temp.set(Calendar.MINUTE, 15);
        } else if (minute > 15 && minute < 30) {
            temp.set(Calendar.MINUTE, 30);
        } else if (minute > 30 && minute < 45) {
            temp.set(Calendar.MINUTE, 45);
        } else if (minute > 45) {
            temp.set(Calendar.MINUTE, 0);
            temp.add(Calendar.HOUR_OF_DAY, 1);
        }


        Date time = temp.getTime();
        // beginTime holds the earliest selectable start, in the format used by f.
        beginTime = f.format(time);

        temp.add(Calendar.DAY_OF_MONTH, +363); //365-2
        Date tempDate = temp.getTime();

        c.setTime(dateEnd);
        Date dateEnd1;
        // An end time outside this scope snaps to allowReturnReturnEnd. It stays on the same day
        // when its hour is at most allowPickupDeliveryEndHour, and otherwise moves to the next
        // day.
        if (!DateUtil.isCurrentInTimeScope(fEndTimeLong, allowPickupDeliveryEndHour, allowPickupDeliveryEndMin, allowReturnReturnEndHour, allowReturnReturnEndMin)) {
            if (c.get(Calendar.HOUR_OF_DAY) <= allowPickupDeliveryEndHour) {
                c.set(Calendar.HOUR_OF_DAY, allowReturnReturnEndHour);
                c.set(Calendar.MINUTE, allowReturnReturnEndMin);
                c.add(Calendar.DAY_OF_MONTH, 0);
            } else {
                // When i is above 1, the late end time stays on the same day instead of moving
                // forward.
                if (i > 1) {
                    c.set(Calendar.HOUR_OF_DAY, allowReturnReturnEndHour);
                    c.set(Calendar.MINUTE, allowReturnReturnEndMin);
                    c.add(Calendar.DAY_OF_MONTH, 0);
                } else {
                    c.set(Calendar.HOUR_OF_DAY, allowReturnReturnEndHour);
                    c.set(Calendar.MINUTE, allowReturnReturnEndMin);
                    c.add(Calendar.DAY_OF_MONTH, 1);
                }
            }
            minute = c.get(Calendar.MINUTE);
            if (minute > 0 && minute < 15) {
                c.set(Calendar.MINUTE, 15);
            } else if (minute > 15 && minute < 30) {
                c.set(Calendar.MINUTE, 30);
            } else if (minute > 30 && minute < 45) {
                c.set(Calendar.MINUTE, 45);
            } else if (minute > 45) {
                c.set(Calendar.MINUTE, 0);
                c.add(Calendar.HOUR_OF_DAY, 1);
            }
            dateEnd1 = c.getTime();
            fEndTime = f.format(dateEnd1);
            long fEndTimeLong2 = DateFormatUtils.str2Long(fEndTime, true);
            c.setTime(new Date(fEndTimeLong2));
        } else {
            minute = c.get(Calendar.MINUTE);
            if (minute > 0 && minute < 15) {
                c.set(Calendar.MINUTE, 15);
            } else if (minute > 15 && minute < 30) {
                c.set(Calendar.MINUTE, 30);
            } else if (minute > 30 && minute < 45) {
                c.set(Calendar.MINUTE, 45);
            } else if (minute > 45) {
                c.set(Calendar.MINUTE, 0);
                c.add(Calendar.HOUR_OF_DAY, 1);
            }
            dateEnd1 = c.getTime();
            fEndTime = f.format(dateEnd1);
            long fEndTimeLong2 = DateFormatUtils.str2Long(fEndTime, true);
            c.setTime(new Date(fEndTimeLong2));
        }
        tempEndTime = fEndTime;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(current));


        // The earliest end bound snaps to allowPickupDeliveryEnd, not allowReturnReturnEnd as the
        // chosen end time above does.
        if (!DateUtil.isCurrentInTimeScope(current, allowPickupDeliveryEndHour, allowPickupDeliveryEndMin, allowReturnReturnEndHour, allowReturnReturnEndMin)) {
            if (calendar.get(Calendar.HOUR_OF_DAY) <= allowPickupDeliveryEndHour) {
                calendar.set(Calendar.HOUR_OF_DAY, allowPickupDeliveryEndHour);
                calendar.set(Calendar.MINUTE, allowPickupDeliveryEndMin);
                calendar.add(Calendar.DAY_OF_MONTH, 0);
            } else {
                calendar.set(Calendar.HOUR_OF_DAY, allowPickupDeliveryEndHour);
                calendar.set(Calendar.MINUTE, allowPickupDeliveryEndMin);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, 0);
        }

        minute = calendar.get(Calendar.MINUTE);
        if (minute > 0 && minute < 15) {
            calendar.set(Calendar.MINUTE, 15);
        } else if (minute > 15 && minute < 30) {
            calendar.set(Calendar.MINUTE, 30);
        } else if (minute > 30 && minute < 45) {
            calendar.set(Calendar.MINUTE, 45);
        } else if (minute > 45) {
            calendar.set(Calendar.MINUTE, 0);
            calendar.add(Calendar.HOUR_OF_DAY, 1);
        }
        Date zeroTime = calendar.getTime();


        // Upper bound of the end range, 363 days after zeroTime.
        calendar.add(Calendar.DAY_OF_MONTH, +363); //365-2
        Date maxTime = calendar.getTime();


        tvSelectedTime2.setText(mdf.format(dateEnd1));
        // c was reset from the rounded fEndTime, so this weekday matches dateEnd1.
        tvWeekend2.setText(DateFormatUtils.weekFormat(c.get(Calendar.DAY_OF_WEEK)));
        tvTime2.setText(hmf.format(dateEnd1));
        endPickerTime = hmf.format(dateEnd1);

        // The day count is taken from the two stored strings, which use the same pattern as f.
        tvDay.setText("" + DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm"));
    }
    private String fStartTime;
    private String fEndTime;
    private String beginTime;
    String startPickerTime;
    String endPickerTime;
    String tempStartTime,tempEndTime;
    /**
     * SimpleDateFormat is not thread-safe, and these shared instances should be used from one
     * thread only.
     */
    final SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    final SimpleDateFormat hmf = new SimpleDateFormat("HH:mm");
    /**
     * The month is not zero-padded but the day is, for example 3月05日.
     */
    final SimpleDateFormat mdf = new SimpleDateFormat("M月dd日");

    @BindView(R.id.tv_selected_time)
    TelTextView tvSelectedTime;
    @BindView(R.id.tv_weekend1)
    TextView tvWeekend1;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_selected_time2)
    TelTextView tvSelectedTime2;
    @BindView(R.id.tv_weekend2)
    TextView tvWeekend2;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_day)
    TextView tvDay;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes only a subscription that is still active.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }


        EventBus.getDefault().unregister(this);

        // Removes pending posts of runnable so none run after the activity is destroyed.
        handler.removeCallbacks(runnable);
    }

    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

        }
    };


    @BindView(R.id.recyclerview_brand)
    RecyclerView recyclerviewBrand;
    @BindView(R.id.recyclerview_rent)
    RecyclerView recyclerviewRent;

    CarListBrandAdapter adapterBrand;
    List<FilterCriteriaBean.BrandDataBean> listBrand = new ArrayList<>();

    CarListRentAdapter adapterRent;

    private int brandNum;
    private Subscription subscription;

    @BindView(R.id.tv_yes_num)
    TextView tv_yes_num;

    List<FilterCriteriaBean.RentSortBean> listRent=new ArrayList<>();


    private void init2() {
        adapterBrand = new CarListBrandAdapter(NewCarListActivity.this, listBrand, new CarListBrandAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                brandNum = position;
                // Position 0 clears the label, and any other position is shown in parentheses, for
                // example "(3)".
                if (position == 0) {
                    tv_yes_num.setText("");
                } else {
                    tv_yes_num.setText("(" + position + ")");
                }
            }
        });

        // Brands are laid out three per row, with 10-unit dividers in both directions.
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerviewBrand.setLayoutManager(manager);
        recyclerviewBrand.addItemDecoration(new RecycleViewDivider(this, GridLayoutManager.VERTICAL, R.drawable.cancel_item_divider_10));
        recyclerviewBrand.addItemDecoration(new RecycleViewDivider(this, GridLayoutManager.HORIZONTAL, R.drawable.cancel_item_divider_10));
        recyclerviewBrand.setAdapter(adapterBrand);
        // Nested scrolling is off so this list does not take part in nested scrolling with a
        // parent.
        recyclerviewBrand.setNestedScrollingEnabled(false);



        adapterRent=new CarListRentAdapter(NewCarListActivity.this, listRent, new CarListRentAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
            }
        });

        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewRent.setLayoutManager(manager2);
        recyclerviewRent.setAdapter(adapterRent);
        recyclerviewRent.setNestedScrollingEnabled(false);
    }



}
