package com.zentetec.mapleleaftrip.activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.event.EventMarker;
import com.zentetec.mapleleaftrip.model.ByCityGetIsDistantOpenBean;
import com.zentetec.mapleleaftrip.model.IsAnyShopDistribution;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Screen for choosing pickup and return places and times. Place choices arrive as EventMarker
 * events, and each choice re-derives the business hours, lead times and earliest start.
 */
public class SpecialOfferActivity extends BaseActivity {
    @BindView(R.id.iv_back_address)
    ImageView ivBackAddress;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    @BindView(R.id.switch_back_address)
    Switch switchBackAddress;
    @BindView(R.id.sw_different)
    Switch swDifferent;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_back_city)
    TextView tvBackCity;
    private double g_start_latitude;
    private double g_start_longitude;
    private double g_end_latitude;
    private double g_end_longitude;
    private String getCircleId = "";
    private String backCircleId = "";
    private String getCircleCity = "";
    private String backCircleCity = "";
    boolean isSwitchGetAddress = false;
    boolean isSwitchBackAddress = false;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_get_car_city)
    TextView tvGetCarCity;
    @BindView(R.id.tv_back_car_city)
    TextView tvBackCarCity;
    /**
     * Month offset and day of month for the picker, recomputed by updateDate.
     */
    private int startGroup = 1;
    private int endGroup = 2;
    private int startChild = 19;
    private int endChild = 22;
    private int beginHour = 0;
    private int beginMin = 0;
    private int endHour = 0;
    private int endMin = 0;
    private int tbeginHour = 0;
    private int tbeginMin = 0;
    private int tendHour = 0;
    private int tendMin = 0;
    /**
     * Lead times in hours, each summed from both servicing values in saveOrTakes.
     */
    private int returnServiceTime = 0;
    private int fetchServiceTime = 0;
    /**
     * Mirrors swDifferent; getMaker clears both together.
     */
    private boolean swSattus = false;
    private String pcarryplaceId = "";
    private String rcarryplaceId = "";
    private String fStartTime;
    private String fEndTime;
    private int ckservicing;
    private int rkservicing;
    int day = 0;
    @BindView(R.id.tv_yd_money)
    TextView tvYdMoney;

    /**
     * Turns fStartTime and fEndTime into picker positions. Group is the month offset from the
     * current month, wrapped into 0..12, and child is the day of month. Example: if now is
     * November (month 10) and the start is 5 January next year, group is 0 - 10 + 12 = 2 and child
     * is 5. A start in November of next year gives 0 + 12 = 12, while November of this year stays
     * 0. Dates more than a year ahead share offsets with nearer dates in the same month.
     */
    private void updateDate() {
        Calendar calendar = Calendar.getInstance();
        Calendar instance = Calendar.getInstance();
        int year1 = instance.get(Calendar.YEAR);
        long str2LongStart = DateFormatUtils.str2Long(fStartTime, true);
        long str2LongEnd = DateFormatUtils.str2Long(fEndTime, true);
        Date dateStart = new Date(str2LongStart);
        Date dateEnd = new Date(str2LongEnd);
        calendar.setTime(dateStart);
        int year2 = calendar.get(Calendar.YEAR);
        int month2 = calendar.get(Calendar.MONTH);
        int day2 = calendar.get(Calendar.DAY_OF_MONTH);
        startChild = day2;
        int monthCurrent = instance.get(Calendar.MONTH);
        startGroup = month2 - monthCurrent;
        // Within the same year only a negative offset wraps. In a different year the same month
        // also wraps, to twelve, which is why that test is <= 0.
        if (year1 == year2 && startGroup < 0) {
            startGroup = month2 - monthCurrent + 12;
        } else if (year1 != year2 && startGroup <= 0) {
            startGroup = month2 - monthCurrent + 12;
        }
        calendar.setTime(dateEnd);
        int year3 = calendar.get(Calendar.YEAR);
        int month3 = calendar.get(Calendar.MONTH);//（0-11）
        int day3 = calendar.get(Calendar.DAY_OF_MONTH);
        endChild = day3;
        int monthCurrent2 = instance.get(Calendar.MONTH);

        endGroup = month3 - monthCurrent2;
        if (year1 == year3 && endGroup < 0) {
            endGroup = month3 - monthCurrent2 + 12;
        } else if (year1 != year3 && endGroup <= 0) {
            endGroup = month3 - monthCurrent2 + 12;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMarker(EventMarker eventMarker) {
        if (null != eventMarker) {
            // Events for other screens are ignored. equals is called on the results of getCla,
            // getType and getShopType, so a null from any of them throws.
            if (eventMarker.getCla().equals("SpecialOfferActivity")) {
                // Type "get" is the pickup side; any other type is handled as the return side.
                if (eventMarker.getType().equals("get")) {
                    tvGetAddress.setText(eventMarker.getAddress());
                    pcarryplaceId = eventMarker.getId();
                    g_start_latitude = eventMarker.getLatitude();
                    g_start_longitude = eventMarker.getLongitude();
                    if (swSattus) {
                        getCircleId = eventMarker.getCircleId();
                        getCircleCity = eventMarker.getCircleCity();
                        tvCity.setText(eventMarker.getCity());
                        // Shop type "1" clears isSwitchGetAddress and any other value sets it.
                        if (eventMarker.getShopType().equals("1")) {
                            isSwitchGetAddress = false;
                        } else {
                            isSwitchGetAddress = true;
                        }
                        getIsSwitchop(true);
                        saveOrTakes(eventMarker.getType(), eventMarker.getStartBusiness(), eventMarker.getEndBusiness(),
                                eventMarker.getCkServicing(), eventMarker.getRkServicing());
                    } else {
                        // With swSattus off, a pickup choice also becomes the return choice, so
                        // both circle ids and cities are copied from the same event.
                        getCircleId = eventMarker.getCircleId();
                        getCircleCity = eventMarker.getCircleCity();
                        backCircleId = eventMarker.getCircleId();
                        backCircleCity = eventMarker.getCircleCity();
                        //取车城市等于还车城市
                        if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {
                            // When the cities match but exactly one of the two flags is set,
                            // neither branch runs. Only the pickup address, id and coordinates
                            // above change, while the city label, flags and service times keep
                            // their old values.
                            if (isSwitchGetAddress && isSwitchBackAddress) {
                                // tvCity is set before saveOrTakes and tvBackCity only after it,
                                // because saveOrTakes picks its branch by comparing these two
                                // labels.
                                tvCity.setText(eventMarker.getCity());
                                if (eventMarker.getShopType().equals("1")) {
                                    isSwitchGetAddress = false;
                                    isSwitchBackAddress = false;
                                } else {
                                    isSwitchGetAddress = true;
                                    isSwitchBackAddress = true;
                                }
                                saveOrTakes(eventMarker.getType(), eventMarker.getStartBusiness(), eventMarker.getEndBusiness(),
                                        eventMarker.getCkServicing(), eventMarker.getRkServicing());
                                tvBackAddress.setText(eventMarker.getAddress());
                                tvBackCity.setText(eventMarker.getCity());
                                rcarryplaceId = eventMarker.getId();
                                g_end_latitude = eventMarker.getLatitude();
                                g_end_longitude = eventMarker.getLongitude();
                                getIsSwitchop(true);
                                getIsSwitchop(false);
                            } else if (!isSwitchGetAddress && !isSwitchBackAddress) {
                                tvCity.setText(eventMarker.getCity());
                                if (eventMarker.getShopType().equals("1")) {
                                    isSwitchGetAddress = false;
                                    isSwitchBackAddress = false;
                                } else {
                                    isSwitchGetAddress = true;
                                    isSwitchBackAddress = true;
                                }
                                saveOrTakes(eventMarker.getType(), eventMarker.getStartBusiness(), eventMarker.getEndBusiness(),
                                        eventMarker.getCkServicing(), eventMarker.getRkServicing());
                                tvBackAddress.setText(eventMarker.getAddress());
                                tvBackCity.setText(eventMarker.getCity());
                                rcarryplaceId = eventMarker.getId();
                                g_end_latitude = eventMarker.getLatitude();
                                g_end_longitude = eventMarker.getLongitude();
                                getIsSwitchop(true);
                                getIsSwitchop(false);
                            }
                        } else {
                            // The labels still differ here unless the new city equals the old
                            // return city. In that case saveOrTakes updates only the pickup
                            // window; otherwise it fills both windows from this place.
                            tvCity.setText(eventMarker.getCity());
                            if (eventMarker.getShopType().equals("1")) {
                                isSwitchGetAddress = false;
                                isSwitchBackAddress = false;
                            } else {
                                isSwitchGetAddress = true;
                                isSwitchBackAddress = true;
                            }
                            saveOrTakes(eventMarker.getType(), eventMarker.getStartBusiness(), eventMarker.getEndBusiness(),
                                    eventMarker.getCkServicing(), eventMarker.getRkServicing());
                            tvBackAddress.setText(eventMarker.getAddress());
                            tvBackAddress.setText(eventMarker.getAddress());
                            tvBackCity.setText(eventMarker.getCity());
                            rcarryplaceId = eventMarker.getId();
                            g_end_latitude = eventMarker.getLatitude();
                            g_end_longitude = eventMarker.getLongitude();
                            getIsSwitchop(true);
                            getIsSwitchop(false);
                        }
                    }
                } else {
                    tvBackAddress.setText(eventMarker.getAddress());
                    tvBackCity.setText(eventMarker.getCity());
                    rcarryplaceId = eventMarker.getId();
                    g_end_latitude = eventMarker.getLatitude();
                    g_end_longitude = eventMarker.getLongitude();
                    if (eventMarker.getShopType().equals("1")) {
                        isSwitchBackAddress = false;
                    } else {
                        isSwitchBackAddress = true;
                    }
                    backCircleId = eventMarker.getCircleId();
                    backCircleCity = eventMarker.getCircleCity();
                    saveOrTakes(eventMarker.getType(), eventMarker.getStartBusiness(), eventMarker.getEndBusiness(),
                            eventMarker.getCkServicing(), eventMarker.getRkServicing());
                    // For a return-only change, getIsSwitchop runs only while swSattus is on.
                    if (swSattus) {
                        getIsSwitchop(false);
                    }
                }
                // Runs after every accepted event so tvYdMoney follows the latest city pair.
                yDMoneyStatus();
            }
        }
    }

    /**
     * startBusiness and endBusiness must be "H:M" text; a value without a colon or with
     * non-numeric parts throws while parsing. With swSattus on, or when both labels show the same
     * city, only the side named by type is updated. Otherwise both windows take these hours and
     * service times.
     */
    private void saveOrTakes(String type, String startBusiness, String endBusiness, int ckServicing, int rkServicing) {
        String[] startBusinessSplites = startBusiness.split(":");
        String[] endBusinessSplites = endBusiness.split(":");
        if (swSattus) {
            if (type.equals("get")) {
                // The lead time for a side is the sum of both servicing values, counted in hours
                // below.
                fetchServiceTime = ckServicing + rkServicing;
                beginHour = Integer.parseInt(startBusinessSplites[0]);
                beginMin = Integer.parseInt(startBusinessSplites[1]);
                endHour = Integer.parseInt(endBusinessSplites[0]);
                endMin = Integer.parseInt(endBusinessSplites[1]);
                ckservicing = rkServicing;
            } else {
                returnServiceTime = ckServicing + rkServicing;
                tbeginHour = Integer.parseInt(startBusinessSplites[0]);
                tbeginMin = Integer.parseInt(startBusinessSplites[1]);
                tendHour = Integer.parseInt(endBusinessSplites[0]);
                tendMin = Integer.parseInt(endBusinessSplites[1]);
                rkservicing = rkServicing;
            }
        } else {
            if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                if (type.equals("get")) {
                    fetchServiceTime = ckServicing + rkServicing;
                    beginHour = Integer.parseInt(startBusinessSplites[0]);
                    beginMin = Integer.parseInt(startBusinessSplites[1]);
                    endHour = Integer.parseInt(endBusinessSplites[0]);
                    endMin = Integer.parseInt(endBusinessSplites[1]);
                    this.ckservicing = ckServicing;
                } else {
                    returnServiceTime = ckServicing + rkServicing;
                    tbeginHour = Integer.parseInt(startBusinessSplites[0]);
                    tbeginMin = Integer.parseInt(startBusinessSplites[1]);
                    tendHour = Integer.parseInt(endBusinessSplites[0]);
                    tendMin = Integer.parseInt(endBusinessSplites[1]);
                    rkservicing = rkServicing;
                }
            } else {
                fetchServiceTime = ckServicing + rkServicing;
                beginHour = Integer.parseInt(startBusinessSplites[0]);
                beginMin = Integer.parseInt(startBusinessSplites[1]);
                endHour = Integer.parseInt(endBusinessSplites[0]);
                endMin = Integer.parseInt(endBusinessSplites[1]);
                this.ckservicing = ckServicing;
                returnServiceTime = ckServicing + rkServicing;
                tbeginHour = Integer.parseInt(startBusinessSplites[0]);
                tbeginMin = Integer.parseInt(startBusinessSplites[1]);
                tendHour = Integer.parseInt(endBusinessSplites[0]);
                tendMin = Integer.parseInt(endBusinessSplites[1]);
                rkservicing = rkServicing;
            }
        }
        // fStartTime becomes the later of its current value and now plus fetchServiceTime hours,
        // then is reformatted to minute precision. Example: fetchServiceTime 2 adds 2 * 60 * 60 *
        // 1000 = 7,200,000 ms. returnServiceTime does not move fStartTime.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long time = System.currentTimeMillis() + fetchServiceTime * 60 * 60 * 1000;
        Calendar calendar = Calendar.getInstance();
        long str2Long = DateFormatUtils.str2Long(fStartTime, true);
        if (str2Long >= time) {
            time = str2Long;
        }
        calendar.setTime(new Date(time));
        fStartTime = simpleDateFormat.format(new Date(time));
        initTimerPicker(day, beginHour, beginMin, endHour, endMin, fetchServiceTime, tbeginHour, tbeginMin, tendHour, tendMin);
    }

    /**
     * Holds the latest request only; each call replaces the previous reference.
     */
    private Subscription subscription;

    Loadingdialog loadingdialog;

    /**
     * typed 1 checks the different-location switch. typed 0 checks before going on to
     * isSatisfyHoliday. Only code "0000" is acted on; any other code just closes the loading
     * dialog.
     */
    private void getMaker(Map<String, Object> stringMap, int typed, String citys) {
        loadingdialog.show();
        subscription = ApiManager.getInstence().getDailyService(this).ByCityGetIsDistantOpen(stringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ByCityGetIsDistantOpenBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors are logged; any other failure closes the dialog and
                        // does nothing more. The error body can be read only once.
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {     //HttpException
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(ByCityGetIsDistantOpenBean byCityGetIsDistantOpenBean) {
                        loadingdialog.dismiss();
                        if ("0000".equals(byCityGetIsDistantOpenBean.getCode())) {
                            loadingdialog.dismiss();
                            // An isDistantOpen of "0" shows the notice, and a null value is
                            // treated as open. With typed 1 the switch and swSattus are turned off
                            // together so they stay in step.
                            if (byCityGetIsDistantOpenBean.getIsDistantOpen() != null && byCityGetIsDistantOpenBean.getIsDistantOpen().equals("0")) {
                                if (typed == 1) {
                                    swDifferent.setChecked(false);
                                    swSattus = false;
                                    DialogUtil.showOneBtnHaveTitleDialog(SpecialOfferActivity.this, "温馨提示",
                                            "当前城市暂不支持异地还车,请重新选择,更多精彩敬请期待～", "查看其他城市", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                                }
                                            });
                                } else if (typed == 0) {
                                    DialogUtil.showOneBtnHaveTitleDialog(SpecialOfferActivity.this, "温馨提示",
                                            "当前城市暂不支持异地还车,请重新选择,更多精彩敬请期待～", "查看其他城市", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                                }
                                            });
                                }
                            } else {
                                if (typed == 0) {
                                    isSatisfyHoliday();
                                } else if (typed == 1) {
                                    getReturnCityIsSwitch1(false);
                                    // The return row and the place labels are shown only after the
                                    // server allows a different-location return.
                                    llReturn.setVisibility(View.VISIBLE);
                                    tv1.setText("上门送车");
                                    if (isSwitchGetAddress) {
                                        tvGetCarCity.setText("上门送车地点");
                                        tvBackCarCity.setText("上门取车地点");
                                    } else {
                                        tvGetCarCity.setText("取车点");
                                        tvBackCarCity.setText("还车点");
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Asks whether the return city has shops and delivery, and sets the return toggle from the
     * answer. The city comes from backCircleCity when it is non-empty, otherwise from the return
     * label.
     */
    private void getReturnCityIsSwitch1(boolean typetrue) {
        getSharedPreferences("login_pref", MODE_PRIVATE);
        if (swSattus) {
            ll2.setVisibility(View.VISIBLE);
        }
        Map<String, String> maps = new HashMap<>();
        if (backCircleCity == null || backCircleCity.equals("")) {
            maps.put("cityName", tvBackCity.getText().toString());
        } else {
            maps.put("cityName", backCircleCity);
        }
        // 查询还车城市是否有门店及上门服务
        subscription = ApiManager.getInstence().getDailyService(this).isAnyShop_Distribution(maps)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // If reading the error body throws, the toast is skipped as well.
                        if (e instanceof HttpException) {     //HttpException
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsAnyShopDistribution isAnyShopDistribution) {
                        if ("0000".equals(isAnyShopDistribution.getCode())) {
                            // Shops and delivery: the return flag copies the pickup flag, and the
                            // switch is shown and enabled.
                            if (isAnyShopDistribution.getData().isShopisAny() && isAnyShopDistribution.getData().isDistributionisAny()) {
                                if (isSwitchGetAddress) {
                                    isSwitchBackAddress = true;
                                    switchBackAddress.setChecked(true);
                                    ivBackAddress.setImageResource(R.drawable.topd_true);
                                } else {
                                    isSwitchBackAddress = false;
                                    switchBackAddress.setChecked(false);
                                    ivBackAddress.setImageResource(R.drawable.topd_false);
                                }
                                ivBackAddress.setClickable(true);
                                ivBackAddress.setEnabled(true);
                                switchBackAddress.setVisibility(View.VISIBLE);
                                if (swSattus) {
                                    ll2.setVisibility(View.VISIBLE);
                                }
                            } else if (isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()) {
                                if (isSwitchGetAddress) {
                                    isSwitchBackAddress = true;
                                    switchBackAddress.setChecked(true);
                                    ivBackAddress.setImageResource(R.drawable.topd_true);
                                    if (swSattus) {
                                        ll2.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    isSwitchBackAddress = false;
                                    switchBackAddress.setChecked(false);
                                    ivBackAddress.setImageResource(R.drawable.topd_false);
                                }
                                switchBackAddress.setVisibility(View.GONE);
                            } else if (!isAnyShopDistribution.getData().isDistributionisAny() && isAnyShopDistribution.getData().isShopisAny()) {
                                if (isSwitchGetAddress) {
                                    isSwitchBackAddress = true;
                                    switchBackAddress.setChecked(true);
                                    ivBackAddress.setImageResource(R.drawable.topd_true);
                                    if (swSattus) {
                                        if (backCircleId == null || backCircleId.equals("")) {
                                            ll2.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else {
                                    isSwitchBackAddress = false;
                                    switchBackAddress.setChecked(false);
                                    ivBackAddress.setImageResource(R.drawable.topd_false);
                                }
                            } else if (!isAnyShopDistribution.getData().isDistributionisAny()) {
                                isAnyShopDistribution.getData().isShopisAny();
                            }
                        } else {
                            // A non-"0000" code shows the server message and leaves the toggle as
                            // it was.
                            ToastUtil.showToast(isAnyShopDistribution.getMessage());
                        }
                    }
                });
    }

    /**
     * tvYdMoney is shown when the pickup city differs from the return city. Each side uses its
     * circle city when that is non-empty, otherwise its label. Example: getCircleCity empty,
     * tvCity "A" and backCircleCity "B" compare "A" with "B", so it is shown; equal values hide
     * it.
     */
    public void yDMoneyStatus() {
        if ((getCircleCity == null || getCircleCity.equals("")) && (backCircleCity == null || backCircleCity.equals(""))) {
            if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                tvYdMoney.setVisibility(View.GONE);
            } else {
                tvYdMoney.setVisibility(View.VISIBLE);
            }
        } else if ((getCircleCity == null || getCircleCity.equals("")) && (backCircleCity != null && !backCircleCity.equals(""))) {
            if (tvCity.getText().toString().equals(backCircleCity)) {
                tvYdMoney.setVisibility(View.GONE);
            } else {
                tvYdMoney.setVisibility(View.VISIBLE);
            }
        } else if ((getCircleCity != null && !getCircleCity.equals("")) && (backCircleCity == null || backCircleCity.equals(""))) {
            if (getCircleCity.equals(tvBackCity.getText().toString())) {
                tvYdMoney.setVisibility(View.GONE);
            } else {
                tvYdMoney.setVisibility(View.VISIBLE);
            }
        } else {
            if (getCircleCity.equals(backCircleCity)) {
                tvYdMoney.setVisibility(View.GONE);
            } else {
                tvYdMoney.setVisibility(View.VISIBLE);
            }
        }
    }
}
