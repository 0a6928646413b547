package com.zentetec.mapleleaftrip.activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.daltavel.datepickerlibrary.CalendarUtil;
import com.daltavel.datepickerlibrary.DatePopupWindow;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.event.EventDateSelect;
import com.zentetec.mapleleaftrip.fymodel.CarListActivityModel;
import com.zentetec.mapleleaftrip.fyobserve.BaseObserve;
import com.zentetec.mapleleaftrip.model.DateEntity;
import com.zentetec.mapleleaftrip.model.FriendlyTipsBean;
import com.zentetec.mapleleaftrip.model.MonthEntity;
import com.zentetec.mapleleaftrip.model.PriceCalendarModel;
import com.zentetec.mapleleaftrip.model.SatisfyHoliday;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.TelTextView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SpecialOfferActivity extends BaseActivity {
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_selected_time)
    TelTextView tvSelectedTime;
    @BindView(R.id.tv_weekend1)
    TextView tvWeekend1;
    @BindView(R.id.tv_weekend2)
    TextView tvWeekend2;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_selected_time2)
    TelTextView tvSelectedTime2;
    @BindView(R.id.tv_back_city)
    TextView tvBackCity;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_get_car_time)
    TextView tvGetCarTime;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.tv_back_car_time)
    TextView tvBackCarTime;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    @BindView(R.id.ll_select_layout)
    LinearLayout llSelectLayout;
    @BindView(R.id.tv_get_car_address_single)
    TextView tvGetCarAddressSingle;
    @BindView(R.id.tv_day_single)
    TextView tvDaySingle;
    @BindView(R.id.tv_back_car_address_single)
    TextView tvBackCarAddressSingle;

    private double start_latitude; //租车地点的纬度
    private double start_longitude; //租车地点的经度
    private double end_latitude; //还车地点的纬度
    private double end_longitude; //还车地点的经度

    private double g_start_latitude; //租车地点的纬度
    private double g_start_longitude; //租车地点的经度
    private double g_end_latitude; //还车地点的纬度
    private double g_end_longitude; //还车地点的经度

    private String g_getCircleStrategyId = "";  //提车片区策略id
    private String g_backCircleStrategyId = "";//还车片区策略id
    private String getCircleId = "";  //提车片区id
    private String backCircleId = "";//还车片区id

    private String getCircleCity = "";  //提车片区名字
    private String backCircleCity = "";//还车片区名字

    private String g_getCircleId = "";  //提车片区id
    private String g_backCircleId = "";//还车片区id

    private String g_getCircleCity = "";  //提车片区名字
    private String g_backCircleCity = "";//还车片区名字
    boolean isSwitchGetAddress = false;//是否切换过了提车点
    boolean isSwitchBackAddress = false;//是否切换过了还车点

    boolean g_isSwitchGetAddress = false;//是否切换过了提车点
    boolean g_isSwitchBackAddress = false;//是否切换过了还车点


    private String minStart = "09:30";
    private String maxStart = "19:15";
    private String minEnd = "07:15";
    private String maxEnd = "22:00";
    /**
     * These are the picker's group/child positions for the pickup and return time lists. They are
     * updated each time a date is chosen.
     */
    private int startGroup = 1, endGroup = 2;
    private int startChild = 19;
    private int endChild = 22;
    private boolean isStop = false;
    private int beginHour = 0;
    private int beginMin = 0;
    private int endHour = 0;
    private int endMin = 0;
    private int tbeginHour = 0;
    private int tbeginMin = 0;
    private int tendHour = 0;
    private int tendMin = 0;
    /**
     * This is sent unchanged to the picker and in the date-select event.
     */
    private int fetchServiceTime = 0;//取还送车服务时间 第一次进来设置默认
    private boolean swSattus = false;//默认不选中

    private String beforeRlSelectCity = "";
    private String beforeRlSelectBackCity = "";

    private String pcarryplaceId = "";
    private String rcarryplaceId = "";
    private String g_pcarryplaceId = "";
    private String g_rcarryplaceId = "";
    private int rkservicing;//用来控制实时刷新车辆列表时的还车搬运服务
    private int ckservicing;//用来控制实时刷新车辆列表时的取车搬运服务
    private int g_rkservicing;//用来控制实时刷新车辆列表时的还车搬运服务
    private int g_ckservicing;//用来控制实时刷新车辆列表时的取车搬运服务

    int day = 0;

    /**
     * This pattern must stay in step with the one passed to dateDiff and with what str2Long
     * parses.
     */
    final SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");//用来传给车辆列表页的租车和还车时间
    final SimpleDateFormat hmf = new SimpleDateFormat("HH:mm");//界面展示处理

    Loadingdialog loadingdialog;
    private CarListActivityModel carListModel;

    private String beginTime;
    String startPickerTime;
    String endPickerTime;

    private Subscription subscription;

    /**
     * index 0 shows the list tip (only once showTS is set), and index 1 shows the detail tip. Any
     * other index shows nothing. Each call replaces the stored subscription.
     */
    public void getFriendlyTips(final int index) {
        subscription = ApiManager
                .getInstence()
                .getDailyService(this)
                .getFriTips()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FriendlyTipsBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors are logged, with their error body. Other failures are
                        // dropped without any message.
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
                    public void onNext(FriendlyTipsBean friendlyTips) {
                        // "0000" is the success code, and tips appear only when the server marks
                        // them open.
                        if ("0000".equals(friendlyTips.getCode())) {
                            if (friendlyTips.isOpen()) {
                                switch (index) {
                                    case 0:
                                        // isStop keeps a toast from appearing after the activity
                                        // has been stopped.
                                        if (showTS && !isStop) {
                                            ToastUtil.showToast(friendlyTips.getListTips());
                                        }
                                        break;
                                    case 1:
                                        if (!isStop) {
                                            ToastUtil.showToast(friendlyTips.getDetailTips());
                                        }
                                        break;
                                }
                            }
                        }
                    }
                });
    }


    /**
     * This asks the server whether the chosen pickup/return times are allowed (holiday rules)
     * before the new selection is applied.
     */
    private void isSatisfyHoliday() {
        if (loadingdialog != null) loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("YPickupCarTime", fStartTime);
        map.put("YReturnCarTime", fEndTime);
        carListModel.isSatisfyHoliday(map).subscribe(new BaseObserve<SatisfyHoliday>() {
            @Override
            public void next(SatisfyHoliday carListbean) {
                // The dialog is dismissed in next, onError and onComplete. The isShowing check
                // makes the repeat calls harmless.
                if (loadingdialog != null && loadingdialog.isShowing()) loadingdialog.dismiss();
                // The pending times and places are committed only when the holiday check returns
                // isusable == 1. Otherwise the dialog is shown and the previously committed g_
                // values stay as they are.
                if (carListbean.getIsusable() == 1) {
                    beforeRlSelectCity = tvCity.getText().toString();
                    beforeRlSelectBackCity = tvBackCity.getText().toString();
                    tvGetCarAddressSingle.setText(tvGetAddress.getText());
                    tvBackCarAddressSingle.setText(tvBackAddress.getText());

                    start_latitude = g_start_latitude;
                    start_longitude = g_start_longitude;
                    end_latitude = g_end_latitude;
                    end_longitude = g_end_longitude;
                    g_isSwitchBackAddress = isSwitchBackAddress;
                    g_isSwitchGetAddress = isSwitchGetAddress;
                    g_getCircleId = getCircleId;
                    g_backCircleId = backCircleId;

                    g_getCircleCity = getCircleCity;
                    g_backCircleCity = backCircleCity;

                    g_pcarryplaceId = pcarryplaceId;
                    g_rcarryplaceId = rcarryplaceId;

                    g_fStartTime = fStartTime;
                    g_fEndTime = fEndTime;

                    timestamp = DateFormatUtils.str2Long(fStartTime, true);
                    endtimestamp = DateFormatUtils.str2Long(fEndTime, true);
                    g_ckservicing = ckservicing;
                    g_rkservicing = rkservicing;

                    Date begin = new Date(timestamp);
                    Date dend = new Date(endtimestamp);

                    java.util.Calendar cd = java.util.Calendar.getInstance();
                    cd.setTime(begin);
                    // Reformatting through f makes sure the list page and the event get the exact
                    // "yyyy-MM-dd HH:mm" shape.
                    fStartTime = f.format(begin);
                    // MONTH is zero-based, so 1 is added. Month and day are not zero-padded, for
                    // example "3-5 09:30".
                    tvGetCarTime.setText((cd.get(Calendar.MONTH) + 1) + "-" + cd.get(Calendar.DAY_OF_MONTH) + " " + hmf.format(begin));

                    cd.setTime(dend);
                    fEndTime = f.format(dend);
                    tvBackCarTime.setText((cd.get(Calendar.MONTH) + 1) + "-" + cd.get(Calendar.DAY_OF_MONTH) + " " + hmf.format(dend));

                    tvDaySingle.setText(DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm") + "");

                    llSelectLayout.setVisibility(View.GONE);

                    //刷新数据
                    ScQxc();
                    // The lists are refreshed before the event is posted, and the event carries
                    // the values that were just committed.
                    getCarList();

                    EventBus.getDefault().post(new EventDateSelect(fStartTime,
                            fEndTime,
                            tvGetAddress.getText().toString(),
                            tvBackAddress.getText().toString(),
                            beginHour,
                            beginMin,
                            endHour,
                            endMin,
                            tbeginHour,
                            tbeginMin,
                            tendHour,
                            tendMin,
                            startPickerTime,
                            endPickerTime,
                            start_latitude,
                            start_longitude,
                            end_latitude,
                            end_longitude,
                            tvCity.getText().toString(),
                            tvBackCity.getText().toString(),
                            isSwitchGetAddress,
                            isSwitchBackAddress,
                            g_pcarryplaceId,
                            g_rcarryplaceId,
                            fetchServiceTime,
                            rkservicing,
                            ckservicing,
                            swSattus,
                            g_getCircleId,
                            g_backCircleId,
                            g_getCircleCity,
                            g_backCircleCity,
                            g_getCircleStrategyId,
                            g_backCircleStrategyId));
                } else {
                    DialogUtil.showOneBtnHaveTitleDialog(SpecialOfferActivity.this, "温馨提示", carListbean.getMessage(), "朕知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            llSelectLayout.setVisibility(View.GONE);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (loadingdialog != null && loadingdialog.isShowing()) loadingdialog.dismiss();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (loadingdialog != null && loadingdialog.isShowing()) loadingdialog.dismiss();

            }
        });


    }

    private String fStartTime, fEndTime;
    private long timestamp;
    private long endtimestamp;
    private String g_fStartTime, g_fEndTime;


    /**
     * This returns the "year/month" list covering the pickup month through pickup + 90 days. When
     * isFirst is false, it also rebuilds monthList with priced day cells. fStartTime and fEndTime
     * must already hold "yyyy-MM-dd HH:mm" values.
     */
    public String getMonths(boolean isFirst, PriceCalendarModel price) {
        monthList.clear();
        StringBuffer sb = new StringBuffer();
        long begin = DateFormatUtils.str2Long(fStartTime, true);
        long end = DateFormatUtils.str2Long(fEndTime, true);

        Date beginDate = new Date(begin);
        Date endDate = new Date(end);

        Calendar cd = Calendar.getInstance();
        cd.setTime(beginDate);
        // Months are counted as month (1 to 12) plus year times 12, so month spans can be
        // subtracted across a year boundary. For example, 2024-11 is 11 + 24288 = 24299.
        int spanMonth1s = cd.get(Calendar.MONTH) + 1 + cd.get(Calendar.YEAR) * 12;


        // The selectable window ends 90 days after the pickup date. Later cells are marked -1
        // below.
        cd.add(Calendar.DAY_OF_MONTH, 90);
        int year3 = cd.get(Calendar.YEAR);
        int month3 = (cd.get(Calendar.MONTH) + 1);
        int datenum3 = cd.get(Calendar.DAY_OF_MONTH);

        int spanMonth2s = cd.get(Calendar.MONTH) + 1 + cd.get(Calendar.YEAR) * 12;

        cd.setTime(beginDate);

        // One pass per calendar month from the start month through the month 90 days later, both
        // included. For example, 2024-11-15 to 2025-02-13 gives four passes: Nov, Dec, Jan and
        // Feb.
        for (int i = 0; i < spanMonth2s - spanMonth1s + 1; i++) {
            int spanMonths = spanMonth1s + i;
            int y = spanMonths / 12;
            int m = spanMonths % 12;
            // A remainder of 0 means December of the previous year. For example, 24300 / 12 = 2025
            // with remainder 0, which is shown as 2024/12.
            if (m == 0) {
                sb.append(y - 1).append("/").append(12);
            } else {
                sb.append(y).append("/").append(m);
            }
            // There is no comma after the last month, so the result looks like
            // "2024/11,2024/12,2025/1".
            if (i != (spanMonth2s - spanMonth1s)) {
                sb.append(",");
            }

            if (!isFirst) {
                List<DateEntity> list = new ArrayList<>();
                MonthEntity month = new MonthEntity();

                //当月天数
                int dates = cd.getActualMaximum(Calendar.DATE);

                Calendar c = Calendar.getInstance();
                c.set(cd.get(Calendar.YEAR), cd.get(Calendar.MONTH), 1);
                // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. This maps it to the number of
                // blank cells before the 1st in a Monday-first grid: Monday gives 0, Wednesday (4)
                // gives 2, and Sunday gives 6.
                int day = c.get(Calendar.DAY_OF_WEEK);
                if (day == 1) {
                    day = 6;
                } else {
                    day -= 2;
                }
                for (int j = 0; j < day; j++) {
                    DateEntity date = new DateEntity();
                    date.setType(1);
                    list.add(date);
                }

                for (int j = 1; j <= dates; j++) {
                    DateEntity date = new DateEntity();
                    date.setDate(j);
                    date.setParentPos(i);
                    // This needs price data with one entry per month pass, in the same order, and
                    // at least as many days as the month has. A shorter list throws
                    // IndexOutOfBoundsException.
                    date.setPrice(CommonUtils.doubleTrans(price.getData().get(i).getP_calendar().get(j - 1).getRent()));
                    list.add(date);
                }

                int year2 = cd.get(Calendar.YEAR);
                int month2 = (cd.get(Calendar.MONTH) + 1);

                month.setTitle(year2 + "年" + month2 + "月");
                month.setYear(year2);
                month.setMonth(month2);

                month.setList(list);

                monthList.add(month);

                long begin2 = DateFormatUtils.str2Long(fStartTime, true);
                long end2 = DateFormatUtils.str2Long(fEndTime, true);

                SimpleDateFormat sdfY = new SimpleDateFormat("yyyy");
                SimpleDateFormat sdfM = new SimpleDateFormat("MM");
                SimpleDateFormat sdfD = new SimpleDateFormat("dd");

                // Dates are packed as year*372 + month*31 + day. Only the ordering is meaningful,
                // not day counts. For example, 2024-03-05 gives 752928 + 93 + 5 = 753026.
                int beginDateInt2 = Integer.parseInt(sdfY.format(begin2)) * 12 * 31 + Integer.parseInt(sdfM.format(begin2)) * 31 + Integer.parseInt(sdfD.format(begin2));
                int endDateInt2 = Integer.parseInt(sdfY.format(end2)) * 12 * 31 + Integer.parseInt(sdfM.format(end2)) * 31 + Integer.parseInt(sdfD.format(end2));
                int lastDateInt2 = year3 * 12 * 31 + month3 * 31 + datenum3;
                for (int x = 0; x < list.size(); x++) {
                    int currentdateInt = year2 * 12 * 31 + month2 * 31 + list.get(x).getDate();
                    // Cell types: -1 is before pickup or past the 90-day limit, 2 is inside the
                    // chosen rental span, 0 is after return but still selectable, and 1 is for
                    // blank padding cells (date not above 0). The order of the checks matters
                    // because the first match wins.
                    if ((list.get(x).getDate() > 0) && ((currentdateInt < beginDateInt2) || (currentdateInt > lastDateInt2))) {
                        list.get(x).setType(-1);
                    } else if ((list.get(x).getDate() > 0) && currentdateInt >= beginDateInt2 && currentdateInt <= endDateInt2) {
                        list.get(x).setType(2);
                    } else if ((list.get(x).getDate() > 0) && currentdateInt > endDateInt2 && currentdateInt <= lastDateInt2) {
                        list.get(x).setType(0);
                    } else {
                        list.get(x).setType(1);
                    }
                }
                // This advances the month only when cells are built. When isFirst is true, cd
                // stays on the start month and monthList stays empty after the clear.
                cd.add(Calendar.MONTH, 1);
            }

        }
        return sb.toString();
    }


    private List<MonthEntity> monthList = new ArrayList<>();
    private boolean showTS = false;


    private void createCustomDatePicker(View view) {
        // beginTime must be a parseable date string before the picker opens, because it is the
        // picker's start date. The min/max strings bound the pickup and return time periods.
        new DatePopupWindow.Builder(this, new Date(DateFormatUtils.str2Long(beginTime, true)), view)
                .setInitSelect(startGroup, startChild, endGroup, endChild, minStart, maxStart, minEnd, maxEnd, startPickerTime, endPickerTime, fetchServiceTime)
                .setInitDay(true).
                        setDateOnClickListener(new DatePopupWindow.DateOnClickListener() {
                            @Override
                            public void getDate(String start, String end, String left, String right,
                                                String startTimePeriod, String endTimePeriod,
                                                int sg, int sc, int eg, int ec
                            ) {
                                // Group and child positions are kept so that the next opening of
                                // the picker starts on the same selection.
                                startGroup = sg;
                                startChild = sc;
                                endGroup = eg;
                                endChild = ec;
                                startPickerTime = startTimePeriod;
                                endPickerTime = endTimePeriod;


                                String s = CalendarUtil.FormatDateYMD(left);
                                String e = CalendarUtil.FormatDateYMD(right);
                                // The picker gives a "yyyy-MM-dd" day plus an "HH:mm" time period.
                                // Joining them with a space matches the pattern that str2Long and
                                // dateDiff parse.
                                fStartTime = left + " " + startPickerTime;
                                fEndTime = right + " " + endPickerTime;


                                //设置和车辆列表一样的租车和还车时间
                                timestamp = DateFormatUtils.str2Long(fStartTime, true);
                                endtimestamp = DateFormatUtils.str2Long(fEndTime, true);

                                // The day count goes through a string back to int. The same
                                // difference is shown as text by initC.
                                day = Integer.valueOf(DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm") + "").intValue();
                                // start and end fill the weekday labels (left/right), while s and
                                // e are the formatted dates.
                                initC(DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm") + "", s, e, start, end, startPickerTime, endPickerTime);


                            }

                        }).

                        builder();
        BurialPointUtils.fyCarPageView("0006", SpecialOfferActivity.this);
    }

    private void initC(String day, String s, String e, String left, String right, String s1, String e1) {
        tvSelectedTime.setText(s);
        tvSelectedTime2.setText(e);

        tvWeekend1.setText(left);
        tvWeekend2.setText(right);

        tvTime1.setText(s1);
        tvTime2.setText(e1);

        tvDay.setText(day);

    }


}
