package com.zentetec.mapleleaftrip.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.ByCityGetIsDistantOpenBean;
import com.zentetec.mapleleaftrip.model.IsAnyShopDistribution;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Activity for choosing pickup and return cities, addresses and service time windows. It keeps the
 * switch state and time bounds that feed the timer picker.
 */
@SensorsDataIgnoreTrackAppViewScreen
public class NewCarListActivity extends BaseActivity {

    @BindView(R.id.ll_return)
    LinearLayout llReturn;

    @BindView(R.id.ll_2)
    LinearLayout ll2;

    @BindView(R.id.switch_back_address)
    Switch switchBackAddress;

    @BindView(R.id.iv_back_address)
    ImageView ivBackAddress;


    @BindView(R.id.tv_get_car_city)
    TextView tvGetCarCity;

    /**
     * 根据开关显示相关的还车城市
     */
    @BindView(R.id.tv_back_car_city)
    TextView tvBackCarCity;


    @BindView(R.id.tv_city)
    TextView tvCity;

    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;

    @BindView(R.id.tv_back_city)
    TextView tvBackCity;


    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;

    /**
     * 是否与取车城市相同
     */
    @BindView(R.id.sw_different)
    Switch swDifferent;


    /**
     * An empty string means no circle has been chosen, and the code then falls back to the
     * TextView text.
     */
    private String backCircleId = "";
    private String getCircleCity = "";
    private String backCircleCity = "";


    /**
     * 查询
     *
     * @param getCarCity
     */
    private void getMaker(Map<String, Object> getCarCity, int flag, String city) {
        // The dialog is dismissed in both onError and onNext, since onCompleted does nothing.
        loadingdialog.show();
        // subscription keeps only the most recent request; each call replaces the earlier
        // reference.
        subscription = ApiManager.getInstence().getDailyService(NewCarListActivity.this)
                .ByCityGetIsDistantOpen(getCarCity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ByCityGetIsDistantOpenBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        // Only HTTP errors have their body logged; other failures only dismiss the
                        // dialog.
                        if (e instanceof retrofit2.adapter.rxjava.HttpException) {
                            ResponseBody body = ((retrofit2.adapter.rxjava.HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(ByCityGetIsDistantOpenBean byCityGetIsDistantOpenBean) {
                        loadingdialog.dismiss();
                        // Only a code of "0000" updates the screen; any other code just dismisses
                        // the dialog.
                        if ("0000".equals(byCityGetIsDistantOpenBean.getCode())) {
                            loadingdialog.dismiss();
                            /**
                             *开启校验异地功能
                             *  0 不允许 1 允许
                             */
                            if (byCityGetIsDistantOpenBean.getIsDistantOpen() != null && byCityGetIsDistantOpenBean.getIsDistantOpen().equals("0")) {
                                // Flag 1 also unchecks swDifferent and clears swSattus before the
                                // dialog. Flag 0 only shows the dialog, and any other flag does
                                // nothing.
                                if (flag == 1) {
                                    swDifferent.setChecked(false);
                                    swSattus = false;
                                    DialogUtil.showOneBtnHaveTitleDialog(NewCarListActivity.this, "温馨提示", "当前城市暂不支持异地还车,请重新选择,更多精彩敬请期待～", "查看其他城市", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The button only reports the click to tracking;
                                            // dialog dismissal is left to DialogUtil.
                                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                        }
                                    });
                                } else if (flag == 0) {
                                    DialogUtil.showOneBtnHaveTitleDialog(NewCarListActivity.this, "温馨提示", "当前城市暂不支持异地还车,请重新选择,更多精彩敬请期待～", "查看其他城市", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                        }
                                    });
                                }
                            } else {
                                if (flag == 0) {
                                    isSatisfyHoliday();
                                } else if (flag == 1) {
                                    // This starts a second asynchronous request; the visibility
                                    // changes below happen before its response arrives.
                                    getReturnCityIsSwitch1(false);
                                    llReturn.setVisibility(View.VISIBLE);
                                    tv1.setVisibility(View.GONE);
                                    tv3.setVisibility(View.VISIBLE);
                                    // When the pickup address switch is on, only tvGetCarCity3 is
                                    // shown among the pickup labels; otherwise only tvGetCarCity
                                    // is shown.
                                    if (isSwitchGetAddress) {
                                        tvGetCarCity.setVisibility(View.GONE);
                                        tvGetCarCity1.setVisibility(View.GONE);
                                        tvGetCarCity2.setVisibility(View.GONE);
                                        tvGetCarCity3.setVisibility(View.VISIBLE);
                                        tvBackCarCity1.setVisibility(View.GONE);
                                        tvBackCarCity.setVisibility(View.VISIBLE);
                                    } else {
                                        tvGetCarCity.setVisibility(View.VISIBLE);
                                        tvGetCarCity1.setVisibility(View.GONE);
                                        tvGetCarCity2.setVisibility(View.GONE);
                                        tvGetCarCity3.setVisibility(View.GONE);
                                        tvBackCarCity1.setVisibility(View.GONE);
                                        tvBackCarCity.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                });

    }

    //是否能还同城

    private void getReturnCityIsSwitch1(boolean isFlag) {

        switchBackAddress.setVisibility(View.GONE);
        // ll2 is shown only while swSattus is on, and the response handler repeats this check.
        if (swSattus) {
            ll2.setVisibility(View.VISIBLE);
        }

        getSharedPreferences("login_pref", MODE_PRIVATE); //私有数据

        Map<String, String> map = new HashMap<>();
        //选的不是跟取车城市一样的城市
        if (backCircleCity == null || backCircleCity.equals("")) {
            map.put("cityName", tvBackCity.getText().toString());
        } else {
            map.put("cityName", backCircleCity);
        }

        subscription = ApiManager.getInstence().getDailyService(NewCarListActivity.this)
                .isAnyShop_Distribution(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAnyShopDistribution>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof retrofit2.adapter.rxjava.HttpException) {
                            ResponseBody body = ((retrofit2.adapter.rxjava.HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(IsAnyShopDistribution isAnyShopDistribution) {
                        if ("0000".equals(isAnyShopDistribution.getCode())) {
                            //校验逻辑如下：
                            //接车 && 还车城市  分配水和门店都存在就可以启用  && switchBackAddress.isChecked
                            if (isAnyShopDistribution.getData().isShopisAny() && isAnyShopDistribution.getData().isDistributionisAny()) {
                                if (isSwitchGetAddress) {//如果接车switch开启
                                    isSwitchBackAddress = true;//把还车switch设置为可用
                                    switchBackAddress.setChecked(true);//设置switch开启
                                    ivBackAddress.setImageResource(R.drawable.image_qs_true);
                                } else {
                                    isSwitchBackAddress = false;
                                    switchBackAddress.setChecked(false);
                                    ivBackAddress.setImageResource(R.drawable.image_qs_false);
                                }
                                // ivBackAddress is made clickable only when both flags are
                                // present.
                                ivBackAddress.setClickable(true);
                                ivBackAddress.setEnabled(true);
                                switchBackAddress.setVisibility(View.VISIBLE);//展示switch 供用户选择
                                if (swSattus) {
                                    ll2.setVisibility(View.VISIBLE);
                                }

                            } else if (isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()) {
                                if (isSwitchGetAddress) {
                                    isSwitchBackAddress = true;
                                    switchBackAddress.setChecked(true);
                                    ivBackAddress.setImageResource(R.drawable.image_qs_true);

                                    if (swSattus) {
                                        ll2.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    isSwitchBackAddress = false;
                                    ivBackAddress.setImageResource(R.drawable.image_qs_false);
                                }
                                // When only distribution is available, switchBackAddress stays
                                // hidden and the state is driven by isSwitchGetAddress alone.
                                switchBackAddress.setVisibility(View.GONE);
                            } else if (!isAnyShopDistribution.getData().isDistributionisAny() && isAnyShopDistribution.getData().isShopisAny()) {
                                if (isSwitchGetAddress) {
                                    isSwitchBackAddress = true;
                                    switchBackAddress.setChecked(true);
                                    ivBackAddress.setImageResource(R.drawable.image_qs_true);
                                    // ll2 is shown here only when no return circle id has been
                                    // chosen.
                                    if (swSattus && (backCircleId == null || backCircleId.equals(""))) {

                                        ll2.setVisibility(View.VISIBLE);//如果还车城市是水门店且当前有开关且是非异地还车  开启switch
                                    }
                                } else {
                                    isSwitchBackAddress = false;
                                    switchBackAddress.setChecked(false);
                                    ivBackAddress.setImageResource(R.drawable.image_qs_false);

                                }
                            } else if (!isAnyShopDistribution.getData().isDistributionisAny()) {
                                isAnyShopDistribution.getData().isShopisAny();
                            }


                        } else {
                            ToastUtil.showToast(isAnyShopDistribution.getMessage());
                        }
                    }
                });
    }

    /**
     * Shows tvYdMoney when the pickup and return cities differ. Each side uses its circle city if
     * one is set, otherwise the city TextView, and null counts as empty.
     */
    public void yDMoneyStatus() {
        if ((getCircleCity == null || getCircleCity.equals("")) &&
                (backCircleCity == null || backCircleCity.equals(""))) {
            if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                tvYdMoney.setVisibility(View.GONE);
            } else {
                tvYdMoney.setVisibility(View.VISIBLE);
            }
            return;
        }

        if ((getCircleCity == null || getCircleCity.equals("")) && (backCircleCity != null && !backCircleCity.equals(""))) {
            if (tvCity.getText().toString().equals(backCircleCity)) {
                tvYdMoney.setVisibility(View.GONE);
            } else {
                tvYdMoney.setVisibility(View.VISIBLE);
            }
            return;
        }
        if ((getCircleCity != null && !getCircleCity.equals("")) && (backCircleCity == null || backCircleCity.equals(""))) {
            if (getCircleCity.equals(tvBackCity.getText().toString())) {
                tvYdMoney.setVisibility(View.GONE);
            } else {
                tvYdMoney.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Reached only when both circle cities are non-empty.
        if (getCircleCity.equals(backCircleCity)) {
            tvYdMoney.setVisibility(View.GONE);
        } else {
            tvYdMoney.setVisibility(View.VISIBLE);
        }
    }
    @BindView(R.id.tv_1)
    TextView tv1;                  //超出时长范围时提示文案
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_get_car_city_1)
    TextView tvGetCarCity1;
    @BindView(R.id.tv_back_car_city_1)
    TextView tvBackCarCity1;
    @BindView(R.id.tv_yd_money)
    TextView tvYdMoney;
    @BindView(R.id.tv_get_car_city_2)
    TextView tvGetCarCity2;
    @BindView(R.id.tv_get_car_city_3)
    TextView tvGetCarCity3;

    private void saveOrTake2(String startTime1, String endTime1, int serviceTime, String type, int izerviceTime) {
        String startTime = startTime1;
        String endTime = endTime1;
        // startTime and endTime must be "HH:mm"; "08:30" gives hour 8 and minute 30. A value
        // without a colon or with non-digits throws when parsed.
        String[] s = startTime.split(":");
        String[] e = endTime.split(":");
        Calendar calendar = Calendar.getInstance();

        // The windows are recorded differently when both address switches are on or both are off,
        // as opposed to exactly one being on.
        if ((isSwitchGetAddress && isSwitchBackAddress) || (!isSwitchGetAddress && !isSwitchBackAddress)) {
            if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                //同城
                if (type.equals("get")) {
                    fetchServiceTime = serviceTime;
                    beginHour = Integer.parseInt(s[0]);
                    beginMin = Integer.parseInt(s[1]);
                    endHour = Integer.parseInt(e[0]);
                    endMin = Integer.parseInt(e[1]);
                    ckservicing = izerviceTime;
                }

                // With both trips in the same city and the same address text, the return window is
                // copied from this slot whatever the type. If type is not "get" and the addresses
                // differ, no field changes here.
                if (tvBackAddress.getText().toString().equals(tvGetAddress.getText().toString())) {
                    returnServiceTime = serviceTime;
                    tbeginHour = Integer.parseInt(s[0]);
                    tbeginMin = Integer.parseInt(s[1]);
                    tendHour = Integer.parseInt(e[0]);
                    tendMin = Integer.parseInt(e[1]);
                    // rkservicing is set only when serviceTime is at least izerviceTime; for
                    // example 4 and 1 give 3. Otherwise it keeps its previous value.
                    if (serviceTime > izerviceTime || serviceTime == izerviceTime) {
                        rkservicing = serviceTime - izerviceTime;
                    }
                }
            } else {
                if (type.equals("get")) {
                    fetchServiceTime = serviceTime;
                    beginHour = Integer.parseInt(s[0]);
                    beginMin = Integer.parseInt(s[1]);
                    endHour = Integer.parseInt(e[0]);
                    endMin = Integer.parseInt(e[1]);
                    ckservicing = izerviceTime;
                } else {
                    returnServiceTime = serviceTime;
                    tbeginHour = Integer.parseInt(s[0]);
                    tbeginMin = Integer.parseInt(s[1]);
                    tendHour = Integer.parseInt(e[0]);
                    tendMin = Integer.parseInt(e[1]);
                    rkservicing = izerviceTime;
                }
            }
        } else {
            if (type.equals("get")) {
                fetchServiceTime = serviceTime;
                beginHour = Integer.parseInt(s[0]);
                beginMin = Integer.parseInt(s[1]);
                endHour = Integer.parseInt(e[0]);
                endMin = Integer.parseInt(e[1]);
                ckservicing = izerviceTime;
            } else {
                returnServiceTime = serviceTime;
                returnServiceTime = serviceTime;
                tbeginHour = Integer.parseInt(s[0]);
                tbeginMin = Integer.parseInt(s[1]);
                tendHour = Integer.parseInt(e[0]);
                tendMin = Integer.parseInt(e[1]);
                rkservicing = izerviceTime;
            }

        }

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // 获取当前时间
        long curTime = System.currentTimeMillis() + fetchServiceTime * 60 * 60 * 1000;
        long sTime = DateFormatUtils.str2Long(fStartTime, true);

        // returnDate is the later of fStartTime and now plus the fetch lead time, so the picker
        // never starts before the earliest serviceable moment.
        returnDate = (sTime < curTime) ? curTime : sTime;
        initTimerPicker(day, beginHour, beginMin, endHour, endMin, fetchServiceTime, tbeginHour, tbeginMin, tendHour, tendMin);
    }


    private int beginHour = 0;   //取车服务开始小时
    private int beginMin = 0;
    private int endHour = 0;   //取车服务结束小时
    private int endMin = 0;

    private int tbeginHour = 0;   //还车服务开始小时
    private int tbeginMin = 0;
    private int tendHour = 0;   //还车服务结束小时
    private int tendMin = 0;

    /**
     * Service lead times are in hours, as the millisecond conversion in saveOrTake2 shows.
     */
    private int returnServiceTime = 0; //还车开始服务时长   相同时显示不同时间
    private int fetchServiceTime = 0;    //取车开始服务时长

    private int ckservicing = 0;//所选时段  选择的取车时间值
    private int rkservicing = 0;//选择还车时段的 还车时间值

    /**
     * Cleared when the city query reports that returning elsewhere is not allowed for flag 1.
     */
    private boolean swSattus = false;//开关状态   默认异地

    /**
     * Decides which image and switch state the return address gets after the shop and distribution
     * query.
     */
    boolean isSwitchGetAddress = false; //是否可修改取车门店地址
    boolean isSwitchBackAddress = false;//是修改还车门店地址

    private String fStartTime;
    long returnDate = 0;
    int day = 0;
    Loadingdialog loadingdialog;

    private Subscription subscription;

}
