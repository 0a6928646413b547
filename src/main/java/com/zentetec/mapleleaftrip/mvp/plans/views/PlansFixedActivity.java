/*
 * Drives the fixed-plan booking screen: onCreate binds the views, attaches PlansActivityPresenter
 * and asks it for the plans of the city shown, and onSuccess fills up to four plan tabs and
 * selects the first. Selecting a plan prints its pickup and return windows and moves the two times
 * to the next pickup window, with a return at least the plan's shortest length later. The date
 * picker, the city picker and the store or address screens then overwrite those times and places
 * through setTimes and onActivityResult. The places, store ids, coordinates, delivery flags and
 * time strings live in fields shared by every handler. carSelect reads them to validate the choice
 * against the selected plan, asks MainActivityModel for the holiday check, and only then opens
 * PlansCarListActivity.
 */
package com.zentetec.mapleleaftrip.mvp.plans.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.CitySelectNewActivity;
import com.zentetec.mapleleaftrip.activity.SearchStoreActivity;
import com.zentetec.mapleleaftrip.activity.StoreListActivity;
import com.zentetec.mapleleaftrip.fymodel.MainActivityModel;
import com.zentetec.mapleleaftrip.fyobserve.BaseObserve;
import com.zentetec.mapleleaftrip.model.SatisfyHoliday;
import com.zentetec.mapleleaftrip.mvp.base.BaseMvpActivity;
import com.zentetec.mapleleaftrip.mvp.plans.contract.PlansActivityContract;
import com.zentetec.mapleleaftrip.mvp.plans.model.PlansActivityBean;
import com.zentetec.mapleleaftrip.mvp.plans.presenter.PlansActivityPresenter;
import com.zentetec.mapleleaftrip.utils.CustomDatePicker;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.TelTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 固定套餐
 * <p>
 * Lists the fixed plans (up to four tabs), shows the chosen plan's pickup and return windows and
 * rental length, and lets the user pick cities, addresses and times within them. "选车" checks
 * the times against the plan and opens PlansCarListActivity with the plan id, its coupon rule and
 * its name, which the car list hands on to PlansCheckOrderActivity.
 */
public class PlansFixedActivity extends BaseMvpActivity<PlansActivityPresenter> implements PlansActivityContract.IPlansActivityView {

    /**
     * Request codes for the pickup and return place screens; onActivityResult also accepts these
     * same values as result codes, besides 1000 and 2000.
     */
    private static final int GET_CAR_RESULT = 100;
    private static final int BACK_CAR_RESULT = 101;
    /**
     * Request code for CitySelectNewActivity; which city row it was opened from comes back as the
     * result code 300 or 301, not as this value.
     */
    private static final int GET_CITY_RESULT = 200;

    /**
     * 异地还车
     */
    @BindView(R.id.sw_different)
    Switch swDifferent;
    @BindView(R.id.tv_yd_money)
    TextView tv_yd_money;
    /**
     * 套餐规则：取车时间段、还车时间段
     */
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_get_car_city)
    TextView tv_get_car_city;
    @BindView(R.id.tv_back_car_city)
    TextView tv_back_car_city;
    @BindView(R.id.ll_return)
    LinearLayout ll_return;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;

    /**
     * 套餐tab
     */
    @BindView(R.id.ll_b1)
    LinearLayout llB1;
    @BindView(R.id.ll_b2)
    LinearLayout llB2;
    @BindView(R.id.ll_b3)
    LinearLayout llB3;
    @BindView(R.id.ll_b4)
    LinearLayout llB4;
    @BindView(R.id.v_b1)
    View vB1;
    @BindView(R.id.v_b2)
    View vB2;
    @BindView(R.id.v_b3)
    View vB3;
    @BindView(R.id.v_b4)
    View vB4;
    @BindView(R.id.title_1)
    Button title1;
    @BindView(R.id.title_2)
    Button title2;
    @BindView(R.id.title_3)
    Button title3;
    @BindView(R.id.title_4)
    Button title4;
    @BindView(R.id.tl_ll)
    LinearLayout tlLl;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_else)
    TextView tvElse;

    /**
     * 城市、地址
     */
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_get_address)
    ImageView ivGetAddress;
    @BindView(R.id.switch_get_address)
    Switch switchGetAddress;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.tv_back_city)
    TextView tvBackCity;
    @BindView(R.id.iv_back_address)
    ImageView ivBackAddress;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.switch_back_address)
    Switch switchBackAddress;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;

    /**
     * 时间
     */
    @BindView(R.id.tv_selected_time)
    TextView mTvSelectedTime;
    @BindView(R.id.tv_weekend1)
    TextView tvWeekend1;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_selected_time2)
    TelTextView mTvSelectedTime2;
    @BindView(R.id.tv_weekend2)
    TextView tvWeekend2;
    @BindView(R.id.tv_time2)
    TextView tvTime2;

    /**
     * Created and attached in onCreate before getDatas, so the plans response can reach onSuccess;
     * detached in onDestroy.
     */
    PlansActivityPresenter presenter;
    /**
     * Runs the holiday check in isSatisfyHoliday.
     */
    private MainActivityModel mModel;

    /**
     * Filled only by onSuccess, which clears it first; tab i of the four shows plans.get(i), so
     * only the first four plans can ever be selected.
     */
    private List<PlansActivityBean.DataBean> plans = new ArrayList<>();
    /**
     * Index of the selected plan in plans, -1 before the list arrives.
     */
    private int plansIndex = -1;

    /**
     * Delivery flags for pickup and return: false means going to a store, true means door
     * delivery; they choose the screen getCar and backCar open, and they are passed to the car
     * list.
     */
    boolean isSwitchGetAddress = false;
    boolean isSwitchBackAddress = false;
    /**
     * Store ids of the chosen places, emptied whenever the mode or city changes so that an id
     * never stays behind after its address text is cleared.
     */
    private String pcarryplaceId = "";
    private String rcarryplaceId = "";
    /**
     * Coordinates of the chosen pickup and return places as returned by the place screens, 0 when
     * the result carries none.
     */
    private double start_latitude;
    private double start_longitude;
    private double end_latitude;
    private double end_longitude;
    /**
     * The caller's location, passed on unchanged to the place screens and the car list; empty when
     * the intent has none.
     */
    private String latitude = "";
    private String longitude = "";

    /**
     * "yyyy-MM-dd HH:mm", the form every date helper here parses.
     */
    private String fStartTime = "";
    private String fEndTime = "";
    /**
     * Bounds of the date picker: the earliest time it offers, three hours from now rounded up to a
     * quarter hour, and 90 days after that.
     */
    private String beginTime;
    private String endTime;
    /**
     * Years of the chosen start and end, set by setTimes and passed to the car list.
     */
    private String startYear;
    private String endYear;
    /**
     * dateFormat produces fStartTime, fEndTime and the picker bounds; hmf produces the clock
     * labels under each date.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private final SimpleDateFormat hmf = new SimpleDateFormat("HH:mm");
    /**
     * Built once in initTimerPicker with the picker range, the first default times and the store
     * hours; each show call hands it the current times again.
     */
    private CustomDatePicker customDatePicker;

    /**
     * 门店营业时间（取车、还车）
     */
    int beginHour = 8;
    int beginMin = 30;
    int endHour = 19;
    int endMin = 30;
    /**
     * The t-prefixed set is the picker's second set of hours; all eight values stay at these
     * defaults here and are forwarded to the car list as they are.
     */
    int tbeginHour = 8;
    int tbeginMin = 30;
    int tendHour = 19;
    int tendMin = 30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plans_fixed);
        // Views must be bound before initView reads and wires them.
        ButterKnife.bind(this);
        // The presenter is attached before getDatas so its answer arrives in onSuccess on this
        // view.
        presenter = new PlansActivityPresenter();
        presenter.attachView(this);
        mModel = new MainActivityModel(this);
        initTitle("固定套餐");
        initElse("规则");
        // initView runs first because getDatas sends the city that initView takes from the intent.
        initView();
        getDatas();
    }

    @Override
    public void initView() {
        // The car list and the order page read the city the user picks; a city handed over by
        // the caller is the starting point.
        String city = getIntent().getStringExtra("city");
        if (city != null) {
            tvCity.setText(city);
            tvBackCity.setText(city);
        }
        // Missing coordinates become empty strings, so the later putExtra calls pass "" rather
        // than null.
        latitude = getIntent().getStringExtra("latitude") == null ? "" : getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude") == null ? "" : getIntent().getStringExtra("longitude");
        // The summary city labels mirror the editable city rows; every later city change updates
        // both.
        tv_get_car_city.setText(tvCity.getText());
        tv_back_car_city.setText(tvBackCity.getText());

        ivGetAddress.setImageResource(R.drawable.btn_daodian);
        ivBackAddress.setImageResource(R.drawable.btn_daodian);
        // Both rows start in store mode, matching the false delivery flags.
        switchGetAddress.setChecked(false);
        switchBackAddress.setChecked(false);
        switchGetAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The guard stops a loop: getSwtich calls setChecked, which fires this listener
                // again, but by then the flag equals isChecked and nothing more happens.
                if (isChecked != isSwitchGetAddress) {
                    getSwtich(ivGetAddress);
                }
            }
        });
        switchBackAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same guard as above, against backSwtich re-entering through setChecked.
                if (isChecked != isSwitchBackAddress) {
                    backSwtich(ivBackAddress);
                }
            }
        });

        // Returning in another city shows the return city row; off, the return follows the
        // pickup city.
        swDifferent.setChecked(false);
        ll_return.setVisibility(View.GONE);
        swDifferent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ll_return.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (!isChecked) {
                    tvBackCity.setText(tvCity.getText());
                    tv_back_car_city.setText(tvCity.getText());
                    // Switching off first aligns the return mode with pickup, because backSwtich
                    // empties the return address and id; only after that are the pickup address,
                    // id and coordinates copied over.
                    if (isSwitchBackAddress != isSwitchGetAddress) {
                        backSwtich(ivBackAddress);
                    }
                    tvBackAddress.setText(tvGetAddress.getText());
                    rcarryplaceId = pcarryplaceId;
                    end_latitude = start_latitude;
                    end_longitude = start_longitude;
                }
            }
        });

        // All tabs stay hidden until onSuccess knows how many plans there are.
        llB1.setVisibility(View.GONE);
        llB2.setVisibility(View.GONE);
        llB3.setVisibility(View.GONE);
        llB4.setVisibility(View.GONE);
        // Sets the first default times, which selectPlans replaces once a plan arrives.
        initTimerPicker();
    }

    @Override
    public void getDatas() {
        super.getDatas();
        showLoading();
        Map<String, String> params = new HashMap<>();
        // The plans are asked for the city currently shown, so a pickup city change must call this
        // again, as onActivityResult does.
        params.put("cityName", tvCity.getText().toString());
        presenter.getPlansActivity(params);
    }

    @Override
    public void onSuccess(PlansActivityBean plansActivityBean) {
        hideLoading();
        // Any code but "0000" shows the server message and leaves the tabs and the selected plan
        // as they were.
        if (!"0000".equals(plansActivityBean.getCode())) {
            ToastUtil.showToast(plansActivityBean.getMessage());
            return;
        }
        // Clearing first means a reload after a city change never mixes plans of two cities; a
        // null data list counts as empty.
        plans.clear();
        if (plansActivityBean.getData() != null) {
            plans.addAll(plansActivityBean.getData());
        }
        LinearLayout[] lls = {llB1, llB2, llB3, llB4};
        Button[] titles = {title1, title2, title3, title4};
        // Tab i is shown with its plan's name when plan i exists and hidden otherwise; plans past
        // the fourth get no tab.
        for (int i = 0; i < lls.length; i++) {
            if (i < plans.size()) {
                lls[i].setVisibility(View.VISIBLE);
                titles[i].setText(plans.get(i).getBindName());
            } else {
                lls[i].setVisibility(View.GONE);
            }
        }
        // With no plans the index goes back to -1, which carSelect and the rule dialog read as
        // nothing to book.
        if (plans.size() == 0) {
            plansIndex = -1;
            tlLl.setVisibility(View.GONE);
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.GONE);
            tv_type.setText("暂无套餐");
            return;
        }
        tlLl.setVisibility(View.VISIBLE);
        // Selecting the first plan also resets both times to that plan's windows.
        selectPlans(0);
    }

    @Override
    public void showError(String msg) {
        // After the base handling, a fixed network message is shown whatever msg says.
        super.showError(msg);
        ToastUtil.showToast("当前网络不可用，请稍后再试");
    }

    /**
     * Shows the plan's rules and moves the times to the plan's next pickup window.
     */
    private void selectPlans(int index) {
        // The index is kept so carSelect and the rule dialog use the same plan whose tab is
        // underlined.
        plansIndex = index;
        View[] lines = {vB1, vB2, vB3, vB4};
        for (int i = 0; i < lines.length; i++) {
            // Only the chosen tab's underline is visible; INVISIBLE keeps the space of the others
            // so the tabs do not shift.
            lines[i].setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
        }
        PlansActivityBean.DataBean bean = plans.get(index);
        tv_type.setText(bean.getBindName());
        ll1.setVisibility(View.VISIBLE);
        ll2.setVisibility(View.VISIBLE);
        // Weekdays arrive as plan numbers 1 to 7 and are named through weekName; the clock times
        // are printed as the bean holds them.
        tv1.setText("取车时间：" + weekName(bean.getPickupCarStartWeek()) + " " + bean.getPickupCarStartTime()
                + " - " + weekName(bean.getPickupCarEndWeek()) + " " + bean.getPickupCarEndTime());
        tv2.setText("还车时间：" + weekName(bean.getReturnCarStartWeek()) + " " + bean.getReturnCarStartTime()
                + " - " + weekName(bean.getReturnCarEndWeek()) + " " + bean.getReturnCarEndTime());
        // ReturnPrice is typed loosely by the bean; whatever it holds is shown as the fee.
        Object returnPrice = bean.getReturnPrice();
        if (returnPrice == null || "".equals(returnPrice.toString())) {
            tv_yd_money.setText("");
        } else {
            tv_yd_money.setText("异地还车费¥" + returnPrice);
        }

        // Default times: the next pickup window start, and the return window start the plan's
        // shortest length later.
        Calendar start = nextWeekTime(Calendar.getInstance(), bean.getPickupCarStartWeek(), bean.getPickupCarStartTime());
        // The return is searched starting from the pickup moment, so it always lies after it.
        Calendar end = nextWeekTime(start, bean.getReturnCarStartWeek(), bean.getReturnCarStartTime());
        // A plan length below 1 is raised to 1 so the default rental is never empty.
        int minDays = Math.max(bean.getStartDayLength(), 1);
        // Each pass moves the return a week later, keeping its weekday and time; e.g. pickup
        // Friday and return the next Monday count fewer than 7 days, so a plan whose shortest
        // length is 7 pushes the return to the Monday after.
        while (DateFormatUtils.dateDiff(dateFormat.format(start.getTime()), dateFormat.format(end.getTime()), "yyyy-MM-dd HH:mm") < minDays) {
            end.add(Calendar.DAY_OF_MONTH, 7);
        }
        setTimes(start.getTimeInMillis(), end.getTimeInMillis());
    }

    /**
     * 套餐的星期：1 周一 … 7 周日
     */
    private String weekName(int week) {
        // Converts the plan weekday to a Calendar constant first, since weekFormat is also fed
        // DAY_OF_WEEK values in setTimes.
        return DateFormatUtils.weekFormat(toCalendarWeek(week));
    }

    private int toCalendarWeek(int week) {
        // Maps plan days 1 Monday … 7 Sunday onto Calendar's 1 Sunday … 7 Saturday: 1 gives 2
        // (MONDAY), 6 gives 7 (SATURDAY), 7 gives 1 (SUNDAY).
        return week % 7 + 1;
    }

    /**
     * The first moment after from that falls on the given plan weekday at "HH:mm".
     */
    private Calendar nextWeekTime(Calendar from, int week, String hhmm) {
        // Cloned so the caller's Calendar, such as the pickup passed in by selectPlans, is not
        // moved.
        Calendar c = (Calendar) from.clone();
        // 10:00 is used when hhmm is null or has no colon; if a part fails to parse, that part and
        // any after it keep their defaults.
        int hour = 10;
        int minute = 0;
        if (hhmm != null && hhmm.contains(":")) {
            String[] t = hhmm.split(":");
            try {
                hour = Integer.parseInt(t[0].trim());
                minute = Integer.parseInt(t[1].trim());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Seconds and milliseconds are zeroed so the result formats and compares on whole minutes.
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        int target = toCalendarWeek(week);
        // Steps a day at a time until the weekday matches and the moment is strictly after from,
        // so at most seven steps; e.g. from Monday 09:00 asking Monday 10:00 returns the same day,
        // while from Monday 11:00 it returns the next Monday.
        while (c.get(Calendar.DAY_OF_WEEK) != target || !c.after(from)) {
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return c;
    }

    /**
     * Minutes from Monday 00:00, so pickup and return windows can be compared across a week.
     */
    private int weekMinute(Calendar c) {
        // DAY_OF_WEEK runs 1 Sunday to 7 Saturday, so adding 5 mod 7 gives Monday 0 through Sunday
        // 6; results range from 0 to 10079.
        int day = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;//周一为0
        return day * 1440 + c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }

    private int weekMinute(int week, String hhmm) {
        // Only the weekday, hour and minute of the found date are read, so which week nextWeekTime
        // lands in does not matter.
        Calendar c = nextWeekTime(Calendar.getInstance(), week, hhmm);
        return weekMinute(c);
    }

    /**
     * Whether t lies in the window from (startWeek, startTime) to (endWeek, endTime); a window
     * may run over the week's end, e.g. Saturday to Monday.
     */
    private boolean inWindow(long t, int startWeek, String startTime, int endWeek, String endTime) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        // Seconds of t are dropped, so both window ends are inclusive to the minute.
        int m = weekMinute(c);
        int s = weekMinute(startWeek, startTime);
        int e = weekMinute(endWeek, endTime);
        // A window that does not wrap is a plain inclusive range.
        if (s <= e) {
            return m >= s && m <= e;
        }
        // Wrapping window, e.g. Friday 18:00 to Monday 10:00: s is 4*1440+1080 = 6840 and e is
        // 600, so Saturday 12:00 (m = 7920) passes by m >= s, Monday 09:00 (m = 540) by m <= e,
        // and Wednesday noon (m = 3600) fails both.
        return m >= s || m <= e;
    }

    private void initTimerPicker() {
        Calendar calendar = Calendar.getInstance();
        // The earliest pickup is three hours ahead.
        calendar.add(Calendar.HOUR_OF_DAY, 3);
        // Rounded up to the next quarter hour.
        int minute = calendar.get(Calendar.MINUTE);
        calendar.set(Calendar.MINUTE, 0);
        // E.g. 17:07 is reset to 17:00 and gets (7+14)/15*15 = 15 added, giving 17:15; 17:00
        // stays; 17:50 gets 60 and rolls to 18:00.
        calendar.add(Calendar.MINUTE, ((minute + 14) / 15) * 15);
        Date nowDate = calendar.getTime();
        beginTime = dateFormat.format(nowDate);
        // The picker offers 90 days from that start.
        calendar.add(Calendar.DAY_OF_MONTH, 90);
        endTime = dateFormat.format(calendar.getTime());
        // Rewinds to the start to build the first default return two days later.
        calendar.setTime(nowDate);
        calendar.add(Calendar.DAY_OF_MONTH, 2);
        setTimes(nowDate.getTime(), calendar.getTimeInMillis());

        // Whatever the user picks replaces both times through setTimes; the click flag is not
        // read.
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long startLong, long endLong, boolean click) {
                setTimes(startLong, endLong);
            }
        }, beginTime, endTime, beginTime, endTime, fStartTime, fEndTime,
                beginHour, beginMin, endHour, endMin, tbeginHour, tbeginMin, tendHour, tendMin);
    }

    /**
     * Writes both times into fStartTime/fEndTime and the date, weekday, clock and day labels.
     */
    private void setTimes(long startLong, long endLong) {
        Date start = new Date(startLong);
        Date end = new Date(endLong);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        // fStartTime and fEndTime are what carSelect, the picker and the car list read, so every
        // time change here goes through this method.
        fStartTime = dateFormat.format(start);
        startYear = "" + calendar.get(Calendar.YEAR);
        // Calendar months start at 0, hence the +1 in the month-day label.
        mTvSelectedTime.setText((calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DATE) + "日");
        tvWeekend1.setText(DateFormatUtils.weekFormat(calendar.get(Calendar.DAY_OF_WEEK)));
        tvTime1.setText(hmf.format(start));
        calendar.setTime(end);
        fEndTime = dateFormat.format(end);
        endYear = "" + calendar.get(Calendar.YEAR);
        mTvSelectedTime2.setText((calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DATE) + "日");
        tvWeekend2.setText(DateFormatUtils.weekFormat(calendar.get(Calendar.DAY_OF_WEEK)));
        tvTime2.setText(hmf.format(end));
        // The day count shown is the same dateDiff that selectPlans and carSelect test against the
        // plan length.
        tvDay.setText("" + DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm"));
    }

    @OnClick({R.id.title_1, R.id.title_2, R.id.title_3, R.id.title_4, R.id.tv_else, R.id.btn_back, R.id.ll_time_start, R.id.ll_time_end})
    public void onClick(View view) {
        // The four tab buttons select plans 0 to 3 by position, the order in which onSuccess
        // filled them.
        switch (view.getId()) {
            case R.id.title_1:
                selectPlans(0);
                break;
            case R.id.title_2:
                selectPlans(1);
                break;
            case R.id.title_3:
                selectPlans(2);
                break;
            case R.id.title_4:
                selectPlans(3);
                break;
            case R.id.tv_else:
                // The rule dialog needs a selected plan; before the list arrives or when it is
                // empty the click does nothing.
                if (plansIndex >= 0) {
                    PlansActivityBean.DataBean bean = plans.get(plansIndex);
                    // Reuses the window texts selectPlans wrote and adds the length range and
                    // whether isCanCoupon is 1.
                    String rule = tv1.getText().toString() + "\n" + tv2.getText().toString()
                            + "\n租期：" + bean.getStartDayLength() + "-" + bean.getEndDayLength() + "天"
                            + (bean.getIsCanCoupon() == 1 ? "\n可使用优惠券" : "\n不可使用优惠券");
                    DialogUtil.showOneBtnHaveTitleDialog(this, bean.getBindName(), rule, "知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_time_start:
                // The third argument tells the picker which row was tapped, 0 for the start row
                // and 1 for the end row; it receives both current times either way.
                customDatePicker.show(fStartTime, fEndTime, 0, true);
                break;
            case R.id.ll_time_end:
                customDatePicker.show(fStartTime, fEndTime, 1, true);
                break;
        }
    }

    @OnClick({R.id.tv_city, R.id.tv_back_city})
    public void selectCity(View v) {
        // Both city rows open the same picker, and the current pickup city is sent as city and
        // getCity whichever row was tapped.
        Intent intent = new Intent(this, CitySelectNewActivity.class);
        intent.putExtra("city", tvCity.getText().toString());
        intent.putExtra("getCity", tvCity.getText().toString());
        // The type comes back as the result code: 300 pickup city, 301 return city.
        intent.putExtra("type", v.getId() == R.id.tv_back_city ? 301 : 300);
        startActivityForResult(intent, GET_CITY_RESULT);
    }

    /**
     * 到店取车 / 送车上门
     */
    @OnClick(R.id.iv_get_address)
    public void getSwtich(ImageView view) {
        // Toggling empties the address and store id, since a place chosen for one mode belongs to
        // the other screen; setChecked keeps the switch in step and its listener then does
        // nothing.
        isSwitchGetAddress = !isSwitchGetAddress;
        view.setImageResource(isSwitchGetAddress ? R.drawable.btn_shangmen : R.drawable.btn_daodian);
        switchGetAddress.setChecked(isSwitchGetAddress);
        tvGetAddress.setText("");
        pcarryplaceId = "";
    }

    @OnClick(R.id.iv_back_address)
    public void backSwtich(ImageView view) {
        // Same as getSwtich for the return side; callers that want the pickup place on the return
        // side copy it after this call, because this clears it.
        isSwitchBackAddress = !isSwitchBackAddress;
        view.setImageResource(isSwitchBackAddress ? R.drawable.btn_shangmen : R.drawable.btn_daodian);
        switchBackAddress.setChecked(isSwitchBackAddress);
        tvBackAddress.setText("");
        rcarryplaceId = "";
    }

    @OnClick(R.id.tv_get_address)
    public void getCar(View view) {
        // Without a pickup city there is nothing to search in.
        if ("".equals(tvCity.getText().toString())) {
            ToastUtil.showToast("请先选择城市");
            return;
        }
        // Delivery searches an address; otherwise the store list of the city opens.
        Intent intent = new Intent(this, isSwitchGetAddress ? SearchStoreActivity.class : StoreListActivity.class);
        // type tells the place screen which side is being chosen; the current address is sent
        // along with the caller's coordinates.
        intent.putExtra("type", "get");
        intent.putExtra("city", tvCity.getText().toString());
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("address", tvGetAddress.getText().toString());
        startActivityForResult(intent, GET_CAR_RESULT);
    }

    @OnClick(R.id.tv_back_address)
    public void backCar(View view) {
        if ("".equals(tvBackCity.getText().toString())) {
            ToastUtil.showToast("请先选择城市");
            return;
        }
        // Same as getCar for the return side, using the return city but still the caller's
        // coordinates.
        Intent intent = new Intent(this, isSwitchBackAddress ? SearchStoreActivity.class : StoreListActivity.class);
        intent.putExtra("type", "back");
        intent.putExtra("city", tvBackCity.getText().toString());
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("address", tvBackAddress.getText().toString());
        startActivityForResult(intent, BACK_CAR_RESULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen closed without a result gives no data and changes nothing.
        if (data == null) {
            return;
        }
        // The city picker's result code, not the request code, tells which city row it was opened
        // from.
        if (requestCode == GET_CITY_RESULT && resultCode == 300) {
            // A new pickup city clears both addresses; the return city follows unless the user
            // asked for a different one.
            tvCity.setText(data.getStringExtra("city"));
            tv_get_car_city.setText(data.getStringExtra("city"));
            tvGetAddress.setText("");
            pcarryplaceId = "";
            if (!swDifferent.isChecked()) {
                tvBackCity.setText(data.getStringExtra("city"));
                tv_back_car_city.setText(data.getStringExtra("city"));
                tvBackAddress.setText("");
                rcarryplaceId = "";
            }
            // The plans depend on the pickup city, so they are loaded again, and a successful
            // answer also resets the tabs and times.
            getDatas();
        } else if (requestCode == GET_CITY_RESULT && resultCode == 301) {
            // A new return city only clears the return place; the plans are not reloaded.
            tvBackCity.setText(data.getStringExtra("city"));
            tv_back_car_city.setText(data.getStringExtra("city"));
            tvBackAddress.setText("");
            rcarryplaceId = "";
        } else if (requestCode == GET_CAR_RESULT && (resultCode == GET_CAR_RESULT || resultCode == 1000 || resultCode == 2000)) {
            tvGetAddress.setText(data.getStringExtra("address"));
            // The place screen may return a city; if it does, it replaces the pickup city without
            // reloading the plans.
            if (data.getStringExtra("city") != null) {
                tvCity.setText(data.getStringExtra("city"));
                tv_get_car_city.setText(data.getStringExtra("city"));
            }
            // A missing shop_id becomes an empty id.
            pcarryplaceId = data.getStringExtra("shop_id") == null ? "" : data.getStringExtra("shop_id");
            start_latitude = data.getDoubleExtra("latitude", 0);
            start_longitude = data.getDoubleExtra("longitude", 0);
            // Without a different return, the return place is the pickup place.
            if (!swDifferent.isChecked()) {
                tvBackCity.setText(tvCity.getText());
                tv_back_car_city.setText(tvCity.getText());
                tvBackAddress.setText(tvGetAddress.getText());
                rcarryplaceId = pcarryplaceId;
                end_latitude = start_latitude;
                end_longitude = start_longitude;
                // If the return mode differs, backSwtich aligns it but empties the return address
                // and id, so both are copied again right after.
                if (isSwitchBackAddress != isSwitchGetAddress) {
                    backSwtich(ivBackAddress);
                    tvBackAddress.setText(tvGetAddress.getText());
                    rcarryplaceId = pcarryplaceId;
                }
            }
        } else if (requestCode == BACK_CAR_RESULT && (resultCode == BACK_CAR_RESULT || resultCode == 1000 || resultCode == 2000)) {
            // The chosen return place is stored on its own; the pickup side is never touched from
            // here.
            tvBackAddress.setText(data.getStringExtra("address"));
            if (data.getStringExtra("city") != null) {
                tvBackCity.setText(data.getStringExtra("city"));
                tv_back_car_city.setText(data.getStringExtra("city"));
            }
            rcarryplaceId = data.getStringExtra("shop_id") == null ? "" : data.getStringExtra("shop_id");
            end_latitude = data.getDoubleExtra("latitude", 0);
            end_longitude = data.getDoubleExtra("longitude", 0);
        }
    }

    /**
     * 选车：checks in screen order, then the plan's windows and length, then the holiday rule,
     * and opens the plan car list.
     */
    @OnClick(R.id.btn_select)
    public void carSelect(View view) {
        // With no plan selected there is nothing to validate against.
        if (plansIndex < 0) {
            ToastUtil.showToast("暂无套餐");
            return;
        }
        // "定位失败" in a city row is treated like no city at all.
        if ("".equals(tvCity.getText().toString()) || "定位失败".equals(tvCity.getText().toString())
                || "".equals(tvBackCity.getText().toString()) || "定位失败".equals(tvBackCity.getText().toString())) {
            ToastUtil.showToast("请选择城市");
            return;
        }
        if ("".equals(tvGetAddress.getText().toString())) {
            ToastUtil.showToast("请选择取车地址");
            return;
        }
        if ("".equals(tvBackAddress.getText().toString())) {
            ToastUtil.showToast("请选择还车地址");
            return;
        }
        PlansActivityBean.DataBean bean = plans.get(plansIndex);
        // The times are read back from the strings, so what is checked is exactly what setTimes
        // stored.
        long start = DateFormatUtils.str2Long(fStartTime, true);
        long end = DateFormatUtils.str2Long(fEndTime, true);
        // Pickup must fall in the plan's pickup window and return in its return window, compared
        // by weekday and minute only, not by date.
        if (!inWindow(start, bean.getPickupCarStartWeek(), bean.getPickupCarStartTime(), bean.getPickupCarEndWeek(), bean.getPickupCarEndTime())) {
            ToastUtil.showToast("取车时间不在套餐时间内");
            return;
        }
        if (!inWindow(end, bean.getReturnCarStartWeek(), bean.getReturnCarStartTime(), bean.getReturnCarEndWeek(), bean.getReturnCarEndTime())) {
            ToastUtil.showToast("还车时间不在套餐时间内");
            return;
        }
        long days = DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm");
        // A zero end length counts as no upper bound.
        if (days < bean.getStartDayLength() || (bean.getEndDayLength() > 0 && days > bean.getEndDayLength())) {
            ToastUtil.showToast("租期需为" + bean.getStartDayLength() + "-" + bean.getEndDayLength() + "天");
            return;
        }
        // Passing all local checks still needs the server's holiday check before the car list
        // opens.
        isSatisfyHoliday(bean);
    }

    private void isSatisfyHoliday(final PlansActivityBean.DataBean bean) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        // The server is asked with the same time strings the car list will receive.
        map.put("YPickupCarTime", fStartTime);
        map.put("YReturnCarTime", fEndTime);
        mModel.isSatisfyHoliday(map).subscribe(new BaseObserve<SatisfyHoliday>() {
            @Override
            public void next(SatisfyHoliday satisfyHoliday) {
                hideLoading();
                // Only isusable 1 continues; any other value shows the server's message and stays
                // on this screen.
                if (satisfyHoliday.getIsusable() == 1) {
                    toCarList(bean);
                } else {
                    DialogUtil.showOneBtnNoTitleDialog(PlansFixedActivity.this, satisfyHoliday.getMessage(), "朕知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // hideLoading is called on success, error and completion alike, so the loader
                // closes however the request ends.
                hideLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideLoading();
            }
        });
    }

    private void toCarList(PlansActivityBean.DataBean bean) {
        Intent intent = new Intent(this, PlansCarListActivity.class);
        // Hands the places, ids, coordinates, times and picker bounds over as extras; these keys
        // are what PlansCarListActivity is given to read.
        intent.putExtra("city", tvCity.getText().toString());
        intent.putExtra("backcity", tvBackCity.getText().toString());
        intent.putExtra("get_address", tvGetAddress.getText().toString());
        intent.putExtra("back_address", tvBackAddress.getText().toString());
        intent.putExtra("get_time", fStartTime);
        intent.putExtra("back_time", fEndTime);
        intent.putExtra("begin_time", beginTime);
        intent.putExtra("end_time", endTime);
        intent.putExtra("start_year", startYear);
        intent.putExtra("end_year", endYear);
        intent.putExtra("isSwitchGetAddress", isSwitchGetAddress);
        intent.putExtra("isSwitchBackAddress", isSwitchBackAddress);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("pcarryplaceId", pcarryplaceId);
        intent.putExtra("rcarryplaceId", rcarryplaceId);
        intent.putExtra("start_latitude", start_latitude);
        intent.putExtra("start_longitude", start_longitude);
        intent.putExtra("end_latitude", end_latitude);
        intent.putExtra("end_longitude", end_longitude);
        // The store hours go on at their unchanged defaults.
        intent.putExtra("beginHour", beginHour);
        intent.putExtra("beginMin", beginMin);
        intent.putExtra("endHour", endHour);
        intent.putExtra("endMin", endMin);
        intent.putExtra("tbeginHour", tbeginHour);
        intent.putExtra("tbeginMin", tbeginMin);
        intent.putExtra("tendHour", tendHour);
        intent.putExtra("tendMin", tendMin);
        // Service times and service fees are passed as 0 for a fixed plan.
        intent.putExtra("fetchServiceTime", 0);
        intent.putExtra("returnServiceTime", 0);
        intent.putExtra("ckservicing", 0);
        intent.putExtra("rkservicing", 0);
        // The plan id, its coupon rule and its name identify the chosen plan downstream.
        intent.putExtra("id", bean.getId());
        intent.putExtra("isCanCoupon", bean.getIsCanCoupon());
        intent.putExtra("tv_type", bean.getBindName());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Detaches this view from the presenter before the activity is torn down.
        presenter.detachView();
        super.onDestroy();
    }
}
