package com.zentetec.mapleleaftrip.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.daltavel.datepickerlibrary.CalendarUtil;
import com.daltavel.datepickerlibrary.DatePopupWindow;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.CollectionListAdapter;
import com.zentetec.mapleleaftrip.event.EventMarker;
import com.zentetec.mapleleaftrip.event.EventType;
import com.zentetec.mapleleaftrip.model.DateEntity;
import com.zentetec.mapleleaftrip.model.MonthEntity;
import com.zentetec.mapleleaftrip.model.NewProductDetailBean;
import com.zentetec.mapleleaftrip.model.PriceCalendarModel;
import com.zentetec.mapleleaftrip.model.ProductCollectionListBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.TelTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SensorsDataIgnoreTrackAppViewScreen
public class CollectionListActivity extends BaseActivity implements View.OnClickListener {
    private long timestamp;
    private long endtimestamp;
    private String beginTime;
    private String fStartTime, fEndTime;
    private CollectionListAdapter listAdapter;
    private CollectionListAdapter listAdapter2;
    private Subscription subscription;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_back_city)
    TextView tvBackCity;
    @BindView(R.id.tv_selected_time)
    TelTextView tvSelectedTime;
    @BindView(R.id.tv_selected_time2)
    TelTextView tvSelectedTime2;
    @BindView(R.id.tv_weekend1)
    TextView tvWeekend1;
    @BindView(R.id.tv_weekend2)
    TextView tvWeekend2;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    int positions;
    private String minStart = "09:30";
    private String maxStart = "19:15";
    private int startGroup = 1;
    private int startChild = 19;
    private String minEnd = "07:15";
    private String maxEnd = "22:00";
    String endPickerTime;
    String startPickerTime;
    private int endGroup = 2;

    private int endChild = 22;

    Loadingdialog loadingdialog;

    public void getPriceCalendar(final int position, String months, String productCode, final NewProductDetailBean bean, final String productId, final boolean stockoutType, final String plNumber) {
        // The dialog is shown only while the activity is not finishing, and it is dismissed under
        // the same guard.
        if (!isFinishing() && loadingdialog != null) {
            loadingdialog.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("product_id", productCode);
        map.put("months", months);
        // The request runs on the io scheduler and delivers its callbacks on the main thread, so
        // they may update views and dialogs.
        subscription = ApiManager
                .getInstence()
                .getDailyService(this)
                .getP_Calendar(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PriceCalendarModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        if (!isFinishing() && loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        // Only the offline case is shown to the user. Other failures just dismiss
                        // the dialog, and HTTP error bodies are logged.
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(PriceCalendarModel scanBean) {
                        if (!isFinishing() && loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        // Only code "0000" builds the calendar and opens the dialog. Any other
                        // code shows the server message.
                        if ("0000".equals(scanBean.getCode())) {
                            // Fills monthList from the response. The returned string is not used
                            // here.
                            getMonths(false, scanBean);

                            // mark the first selected day
                            firstLoop:
                            for (int i = 0; i < monthList.size(); i++) {
                                for (int j = 0; j < monthList.get(i).getList().size(); j++) {

                                    // Labeled breaks leave both loops at the first type-2 day. If
                                    // no day is type 2, nothing is marked.
                                    if (monthList.get(i).getList().get(j).getType() == 2) {
                                        monthList.get(i).getList().get(j).setEnd(1);
                                        break firstLoop;
                                    }
                                }
                            }
                            // mark the last selected day
                            lastLoop:
                            for (int i = monthList.size() - 1; i >= 0; i--) {
                                for (int j = monthList.get(i).getList().size() - 1; j >= 0; j--) {
                                    if (monthList.get(i).getList().get(j).getType() == 2) {
                                        // With a one-day range, this is the same entity marked 1
                                        // above, so it ends as 2.
                                        monthList.get(i).getList().get(j).setEnd(2);
                                        break lastLoop;
                                    }
                                }
                            }
                            showProductDetailDialog(position, bean, productId, stockoutType, plNumber);
                        } else {
                            ToastUtil.showToast(scanBean.getMessage());
                        }


                    }
                });
    }

    private List<MonthEntity> monthList = new ArrayList<>();

    /**
     * Rebuilds monthList from scratch on every call and returns the requested months as
     * "year/month" pairs joined by commas, with the month not zero-padded (for example
     * "2024/1,2024/2,2024/3,2024/4"). When getMonths is true, only the string is built and
     * monthList stays empty.
     */
    public String getMonths(boolean getMonths, PriceCalendarModel model) {
        monthList.clear();
        StringBuffer months = new StringBuffer();
        Date dateStart = new Date(DateFormatUtils.str2Long(fStartTime, true));
        new Date(DateFormatUtils.str2Long(fEndTime, true));

        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTime(dateStart);
        // Months are counted as year*12 + month, with the month 1-based. For a start of
        // 2024-01-15, plus 90 days is 2024-04-14, so startMonth is 24289, endMonth is 24292, and
        // four months are produced.
        int startMonth = calendarStart.get(Calendar.YEAR) * 12 + calendarStart.get(Calendar.MONTH) + 1;
        calendarStart.add(Calendar.DAY_OF_MONTH, 90);
        calendarStart.get(Calendar.YEAR);
        calendarStart.get(Calendar.MONTH);
        calendarStart.get(Calendar.DAY_OF_MONTH);
        int endMonth = calendarStart.get(Calendar.YEAR) * 12 + calendarStart.get(Calendar.MONTH) + 1;
        // The add of 90 days moved the calendar, so it is reset to the start date. The loop then
        // advances it one month per pass (267), keeping it in step with index i.
        calendarStart.setTime(dateStart);

        //生成日期
        for (int i = 0; i < endMonth - startMonth + 1; i++) {
            // This is the month taken modulo 12. For December, year*12 + 12 divides to the next
            // year with a remainder of 0, which is why 0 maps back to "year-1/12". For example,
            // 24300 gives "2024/12".
            int mm = startMonth + i - (startMonth + i) / 12 * 12;
            if (mm == 0) {
                months.append((startMonth + i) / 12 - 1 + "/12");
            } else {
                months.append((startMonth + i) / 12 + "/" + mm);
            }
            if (i != endMonth - startMonth) {
                months.append(",");
            }
            if (!getMonths) {
                List<DateEntity> dateList = new ArrayList<>();
                MonthEntity monthEntity = new MonthEntity();
                int MaxDate, MaxYear, MinMonth;
                int weeks = 0;
                MaxDate = calendarStart.getActualMaximum(Calendar.DATE);
                MaxYear = calendarStart.get(Calendar.YEAR);
                MinMonth = calendarStart.get(Calendar.MONTH);

                Calendar firstDayOfMonth = Calendar.getInstance();
                firstDayOfMonth.set(calendarStart.get(Calendar.YEAR), calendarStart.get(Calendar.MONTH), 1);

                // DAY_OF_WEEK runs from Sunday=1 to Saturday=7. Weeks here start on Monday, so
                // Monday needs 0 leading blanks, Saturday needs 5 and Sunday needs 6.
                weeks = firstDayOfMonth.get(Calendar.DAY_OF_WEEK);
                if (weeks == 1) {
                    weeks = 6;
                } else {
                    weeks = weeks - 2;
                }

                for (int w = 0; w < weeks; w++) {//月初空白占位
                    DateEntity dateEntity = new DateEntity();
                    dateEntity.setType(1);
                    dateList.add(dateEntity);
                }
                for (int j = 1; j <= MaxDate; j++) {
                    DateEntity dateEntity = new DateEntity();
                    dateEntity.setDate(j);
                    dateEntity.setParentPos(i);
                    // Expects model.getData() to hold one entry per month in the same order as the
                    // months string, each with at least as many days as that month. Otherwise the
                    // get calls throw.
                    dateEntity.setPrice(CommonUtils.doubleTrans(model.getData().get(i).getP_calendar().get(j - 1).getRent()));
                    dateList.add(dateEntity);
                }

                monthEntity.setTitle(calendarStart.get(Calendar.YEAR) + "年" + (calendarStart.get(Calendar.MONTH) + 1) + "月");
                monthEntity.setYear(calendarStart.get(Calendar.YEAR));
                monthEntity.setMonth((calendarStart.get(Calendar.MONTH) + 1));
                monthEntity.setList(dateList);
                monthList.add(monthEntity);

                long flong = DateFormatUtils.str2Long(fStartTime, true);
                long elong = DateFormatUtils.str2Long(fEndTime, true);
                SimpleDateFormat formatYear = new SimpleDateFormat("yyyy");
                SimpleDateFormat formatMonth = new SimpleDateFormat("MM");
                SimpleDateFormat formatday = new SimpleDateFormat("dd");
                // Dates become comparable day keys: year*372 + month*31 + day. These are not day
                // counts, but they keep calendar order because month ≤ 12 and day ≤ 31. For
                // example, 2024-03-05 gives 752928 + 93 + 5 = 753026. Time of day is ignored.
                int f = Integer.parseInt(formatYear.format(flong)) * 12 * 31 + Integer.parseInt(formatMonth.format(flong)) * 31 + Integer.parseInt(formatday.format(flong));
                int e = Integer.parseInt(formatYear.format(elong)) * 12 * 31 + Integer.parseInt(formatMonth.format(elong)) * 31 + Integer.parseInt(formatday.format(elong));
                long com = System.currentTimeMillis();
                int minD = Integer.parseInt(formatYear.format(com)) * 12 * 31 + Integer.parseInt(formatMonth.format(com)) * 31 + Integer.parseInt(formatday.format(com));
                // The upper bound is the same calendar day one year after today.
                int maxD = (Integer.parseInt(formatYear.format(com)) + 1) * 12 * 31 + Integer.parseInt(formatMonth.format(com)) * 31 + Integer.parseInt(formatday.format(com));
                for (int y = 0; y < dateList.size(); y++) {
                    // Calendar.MONTH is 0-based while the "MM" keys above are 1-based, hence the
                    // +1.
                    int d = MaxYear * 12 * 31 + (MinMonth + 1) * 31 + dateList.get(y).getDate();
                    // The order of checks sets precedence. A day outside today..one year is -1,
                    // even if it lies in the chosen range. A day within the range is 2, any other
                    // day in the window is 0, and entries without a positive date end as 1.
                    if (dateList.get(y).getDate() > 0 && (d < minD || d > maxD)) {
                        dateList.get(y).setType(-1);
                        continue;
                    }

                    if (dateList.get(y).getDate() > 0 && d >= f && d <= e) {
                        dateList.get(y).setType(2);
                        continue;
                    }
                    if (dateList.get(y).getDate() > 0 && d >= minD && d <= maxD) {
                        dateList.get(y).setType(0);
                        continue;
                    }
                    dateList.get(y).setType(1);

                }

                calendarStart.add(Calendar.MONTH, 1);
            }
        }
        String s = months.toString();

        return s;
    }

    /**
     * 选择日历弹框
     */
    private void createCustomDatePicker(View view) {
        // The popup starts from beginTime and is seeded with the last stored groups, children and
        // picker times.
        new DatePopupWindow.Builder(CollectionListActivity.this, new Date(DateFormatUtils.str2Long(beginTime, true)), view).

                setInitSelect(startGroup, startChild, endGroup, endChild, minStart, maxStart, minEnd, maxEnd, startPickerTime, endPickerTime, fetchServiceTime).setInitDay(true).setDateOnClickListener(new DatePopupWindow.DateOnClickListener() {
                    @Override
                    public void getDate(String sWeek, String eWeek, String sDate, String eDate, String startTime, String endTime, int startGroup, int startChild, int endGroup, int endChild) {
                        // The callback parameters shadow the fields, so the fields need the
                        // qualified this. Storing them back lets the next popup reopen on this
                        // selection.
                        CollectionListActivity.this.startGroup = startGroup;
                        CollectionListActivity.this.startChild = startChild;
                        CollectionListActivity.this.endGroup = endGroup;
                        CollectionListActivity.this.endChild = endChild;
                        CollectionListActivity.this.startPickerTime = startTime;
                        CollectionListActivity.this.endPickerTime = endTime;
                        String strStartTime = CalendarUtil.FormatDateYMD(sDate);
                        String strEndTime = CalendarUtil.FormatDateYMD(eDate);
                        // Joined as "date time" so the strings parse with the "yyyy-MM-dd HH:mm"
                        // pattern given to dateDiff.
                        fStartTime = sDate + " " + startPickerTime;
                        fEndTime = eDate + " " + endPickerTime;
                        timestamp = DateFormatUtils.str2Long(fStartTime, true);
                        endtimestamp = DateFormatUtils.str2Long(fEndTime, true);
                        day = Integer.valueOf(DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm") + "");
                        initC(DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm") + "", strStartTime, strEndTime, sWeek, eWeek, startPickerTime, endPickerTime);
                    }
                }).builder();
        BurialPointUtils.fyCarPageView("0006", this);
    }


    /**
     * 显示所选日期、时间和天数
     */
    private void initC(String day, String sTime, String eTime, String sWeek, String eWeek, String sPickerTime, String ePickeTime) {
        tvSelectedTime.setText(sTime);
        tvSelectedTime2.setText(eTime);
        tvWeekend1.setText(sWeek);
        tvWeekend2.setText(eWeek);
        tvTime1.setText(sPickerTime);
        tvTime2.setText(ePickeTime);
        tvDay.setText(day);
    }

    /**
     * Converts fStartTime/fEndTime into picker coordinates: group is the month offset from the
     * current month and child is the day of month. For example, with today in November and a start
     * in next February, 1 - 10 = -9 becomes 13 - 10 = 3.
     */
    private void updateDate() {
        Calendar cal = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        // Read before calendar is moved to the start date at 326. Later lines reuse the same
        // instance.
        int currentYear = calendar.get(Calendar.YEAR);
        long flong = DateFormatUtils.str2Long(fStartTime, true);
        long elong = DateFormatUtils.str2Long(fEndTime, true);

        Date d1 = new Date(flong);
        Date d2 = new Date(elong);
        calendar.setTime(d1);
        int sYear = calendar.get(Calendar.YEAR);
        int sMonth = calendar.get(Calendar.MONTH);
        int sDay = calendar.get(Calendar.DATE);
        startChild = sDay;
        int details_month = cal.get(Calendar.MONTH);
        int months = sMonth - details_month;
        startGroup = months;
        if (currentYear == sYear) {
            if (months < 0) {
                // In another year, an offset of 0 means the same month a year later, hence <= 0
                // there but < 0 in the current year.
                months = 12 + sMonth;
                startGroup = months - details_month;
            }
        } else {
            if (months <= 0) {
                months = 12 + sMonth;
                startGroup = months - details_month;
            }
        }
        calendar.setTime(d2);
        int eYear = calendar.get(Calendar.YEAR);
        int eMonth = calendar.get(Calendar.MONTH);
        int eDay = calendar.get(Calendar.DATE);
        endChild = eDay;
        int details_month2 = cal.get(Calendar.MONTH);
        int  months2 = eMonth - details_month2;
        endGroup = months2;
        if (currentYear == eYear) {
            if (months2 < 0) {
                months2 = 12 + eMonth;
                endGroup = months2 - details_month2;
            }
        } else {
            if (months2 <= 0) {
                months2 = 12 + eMonth;
                endGroup = months2 - details_month2;
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventType(EventType eventType) {
        // Assumes positions indexes an existing entry in cars. Both adapters are refreshed after
        // the change.
        cars.get(positions).setCollectionType(eventType.getType());

        listAdapter.notifyDataSetChanged();
        listAdapter2.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMarker(EventMarker e) {
        if (e != null) {
            if (e.getCla().equals("CarListActivity")) {
                if (e.getType().equals("get")) {

                    tvGetAddress.setText(e.getAddress());
                    pcarryplaceId = e.getId();
                    g_start_latitude = e.getLatitude();
                    g_start_longitude = e.getLongitude();
                    // When swSattus is true, only pick-up fields change and the return side is
                    // left as chosen.
                    if (swSattus) {
                        getCircleId = e.getCircleId();
                        getCircleStrategyId = e.getStrategyId();
                        getCircleCity = e.getCircleCity();
                        tvCity.setText(e.getCity());
                        if (e.getShopType().equals("1")) {
                            isSwitchGetAddress = false;
                        } else {
                            isSwitchGetAddress = true;

                        }
                        getIsSwitchop(true);
                        saveOrTakes(e.getType(), e.getStartBusiness(), e.getEndBusiness(), e.getCkServicing(), e.getRkServicing());
                    } else {
                        // When swSattus is false, the return circle always follows the pick-up
                        // circle, even when the return address below is left unchanged.
                        getCircleStrategyId = e.getStrategyId();
                        getCircleId = e.getCircleId();
                        getCircleCity = e.getCircleCity();
                        backCircleStrategyId = e.getStrategyId();
                        backCircleId = e.getCircleId();
                        backCircleCity = e.getCircleCity();
                        // Compares the cities shown before this event changes them. If they match
                        // but the two switch flags differ, the return address is kept.
                        if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                            if (isSwitchGetAddress && isSwitchBackAddress) {
                                tvCity.setText(e.getCity());
                                if (e.getShopType().equals("1")) {
                                    isSwitchGetAddress = false;
                                    isSwitchBackAddress = false;
                                } else {
                                    isSwitchGetAddress = true;
                                    isSwitchBackAddress = true;

                                }
                                saveOrTakes(e.getType(), e.getStartBusiness(), e.getEndBusiness(), e.getCkServicing(), e.getRkServicing());
                                tvBackAddress.setText(e.getAddress());
                                tvBackCity.setText(e.getCity());
                                rcarryplaceId = e.getId();
                                g_end_latitude = e.getLatitude();
                                g_end_longitude = e.getLongitude();
                                getIsSwitchop(true);
                                getIsSwitchop(false);
                            } else if (!isSwitchGetAddress && !isSwitchBackAddress) {
                                tvCity.setText(e.getCity());
                                if (e.getShopType().equals("1")) {
                                    isSwitchGetAddress = false;
                                    isSwitchBackAddress = false;
                                } else {
                                    isSwitchGetAddress = true;
                                    isSwitchBackAddress = true;

                                }
                                saveOrTakes(e.getType(), e.getStartBusiness(), e.getEndBusiness(), e.getCkServicing(), e.getRkServicing());
                                tvBackAddress.setText(e.getAddress());
                                tvBackCity.setText(e.getCity());
                                rcarryplaceId = e.getId();
                                g_end_latitude = e.getLatitude();
                                g_end_longitude = e.getLongitude();
                                getIsSwitchop(true);
                                getIsSwitchop(false);
                            }
                        } else {
                            // When the cities differ, the return address and city are replaced by
                            // the pick-up place.
                            tvCity.setText(e.getCity());
                            if (e.getShopType().equals("1")) {
                                isSwitchGetAddress = false;
                                isSwitchBackAddress = false;
                            } else {
                                isSwitchGetAddress = true;
                                isSwitchBackAddress = true;

                            }
                            saveOrTakes(e.getType(), e.getStartBusiness(), e.getEndBusiness(), e.getCkServicing(), e.getRkServicing());
                            tvBackAddress.setText(e.getAddress());
                            tvBackAddress.setText(e.getAddress());
                            tvBackCity.setText(e.getCity());
                            rcarryplaceId = e.getId();
                            g_end_latitude = e.getLatitude();
                            g_end_longitude = e.getLongitude();
                            getIsSwitchop(true);
                            getIsSwitchop(false);
                        }
                    }

                } else {
                    // A shop type of "1" clears the switch flag and any other value sets it, as on
                    // the pick-up side.
                    tvBackAddress.setText(e.getAddress());
                    tvBackCity.setText(e.getCity());
                    rcarryplaceId = e.getId();
                    g_end_latitude = e.getLatitude();
                    g_end_longitude = e.getLongitude();
                    if (e.getShopType().equals("1")) {
                        isSwitchBackAddress = false;
                    } else {
                        isSwitchBackAddress = true;

                    }
                    backCircleId = e.getCircleId();
                    backCircleStrategyId = e.getStrategyId();
                    backCircleCity = e.getCircleCity();

                    saveOrTakes(e.getType(), e.getStartBusiness(), e.getEndBusiness(), e.getCkServicing(), e.getRkServicing());
                    // The return-side switch state is refreshed only when swSattus is true.
                    if (swSattus)
                        getIsSwitchop(false);
                }
                yDMoneyStatus();
            }
        }
    }

    private int fetchServiceTime = 0;

    boolean getType = false;

    private double g_start_latitude;
    private double g_start_longitude;
    private double g_end_latitude;
    private double g_end_longitude;


    int day = 0;

    private String getCircleId = "";
    private String backCircleId = "";
    private String getCircleCity = "";
    private String backCircleCity = "";
    private boolean swSattus = false;

    /**
     * 车集合
     */
    private List<ProductCollectionListBean.LocalDataBean> cars = new ArrayList<>();
    private String pcarryplaceId = "";
    private String rcarryplaceId = "";
    private String backCircleStrategyId = "";
    private String getCircleStrategyId = "";
    boolean isSwitchGetAddress=false;
    boolean isSwitchBackAddress=false;
}
