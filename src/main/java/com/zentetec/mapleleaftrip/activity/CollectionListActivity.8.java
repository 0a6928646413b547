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
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * This excludes the screen from the analytics SDK's automatic page-view tracking.
 */
@SensorsDataIgnoreTrackAppViewScreen
public class CollectionListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_back_city)
    TextView tvBackCity;
    @BindView(R.id.tv_yd_money)
    TextView tvYdMoney;
    @BindView(R.id.sw_different)
    Switch swDifferent;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_get_car_city)
    TextView tvGetCarCity;
    @BindView(R.id.switch_back_address)
    Switch switchBackAddress;
    @BindView(R.id.iv_back_address)
    ImageView ivBackAddress;
    @BindView(R.id.tv_back_car_city)
    TextView tvBackCarCity;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;

    boolean isSwitchGetAddress = false;
    boolean isSwitchBackAddress = false;

    private Subscription subscription;
    Loadingdialog loadingdialog;
    private String backCircleId = "";
    private String getCircleCity = "";
    private String backCircleCity = "";
    private int beginHour = 0;
    private int beginMin = 0;
    private int endHour = 0;
    private int endMin = 0;
    /**
     * The t-prefixed fields hold the return window, and the unprefixed ones hold the pickup
     * window.
     */
    private int tbeginHour = 0;
    private int tbeginMin = 0;
    private int tendHour = 0;
    private int tendMin = 0;
    private int returnServiceTime = 0;
    private int fetchServiceTime = 0;
    private int rkservicing;
    private int ckservicing;
    /**
     * This mirrors swDifferent and is cleared when the city does not allow return elsewhere.
     */
    private boolean swSattus = false;
    /**
     * This is held in "yyyy-MM-dd HH:mm" form.
     */
    private String fStartTime;
    /**
     * This is in milliseconds since the epoch and stays 0 until saveOrTake2 runs.
     */
    long returnDate = 0;
    int day = 0;


    /**
     * a and b must be colon-separated strings with two integer parts, otherwise parseInt or the
     * index access throws. The stored lead time is the sum ckservicing + rkservicing, in hours.
     */
    private void saveOrTakes(String txt, String a, String b, int ckservicing, int rkservicing) {
        String[] strat = a.split(":");
        String[] end = b.split(":");
        // With swSattus on, the pickup and return windows are stored independently, chosen by txt
        // ("get" or anything else).
        if (swSattus) {
            if (txt.equals("get")) {
                fetchServiceTime = ckservicing + rkservicing;
                beginHour = Integer.parseInt(strat[0]);
                beginMin = Integer.parseInt(strat[1]);
                endHour = Integer.parseInt(end[0]);
                endMin = Integer.parseInt(end[1]);
                this.ckservicing = ckservicing;
            } else {
                returnServiceTime = ckservicing + rkservicing;
                tbeginHour = Integer.parseInt(strat[0]);
                tbeginMin = Integer.parseInt(strat[1]);
                tendHour = Integer.parseInt(end[0]);
                tendMin = Integer.parseInt(end[1]);
                this.rkservicing = rkservicing;
            }
        } else {
            // For the same pickup and return city, a "get" update also overwrites the return
            // window, so both sides stay equal until a return update changes them.
            if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {//提还本市
                if (txt.equals("get")) {
                    fetchServiceTime = ckservicing + rkservicing;
                    beginHour = Integer.parseInt(strat[0]);
                    beginMin = Integer.parseInt(strat[1]);
                    endHour = Integer.parseInt(end[0]);
                    endMin = Integer.parseInt(end[1]);
                    this.ckservicing = ckservicing;
                    returnServiceTime = fetchServiceTime;
                    tbeginHour = Integer.parseInt(strat[0]);
                    tbeginMin = Integer.parseInt(strat[1]);
                    tendHour = Integer.parseInt(end[0]);
                    tendMin = Integer.parseInt(end[1]);
                    this.rkservicing = rkservicing;
                } else {
                    returnServiceTime = ckservicing + rkservicing;
                    tbeginHour = Integer.parseInt(strat[0]);
                    tbeginMin = Integer.parseInt(strat[1]);
                    tendHour = Integer.parseInt(end[0]);
                    tendMin = Integer.parseInt(end[1]);
                    this.rkservicing = rkservicing;
                }
            } else {    //异地还车
                // With swSattus off and different cities, both the pickup and the return window
                // take this one window, whatever txt says.
                fetchServiceTime = ckservicing + rkservicing;
                beginHour = Integer.parseInt(strat[0]);
                beginMin = Integer.parseInt(strat[1]);
                endHour = Integer.parseInt(end[0]);
                endMin = Integer.parseInt(end[1]);
                this.ckservicing = ckservicing;
                returnServiceTime = fetchServiceTime;
                tbeginHour = Integer.parseInt(strat[0]);
                tbeginMin = Integer.parseInt(strat[1]);
                tendHour = Integer.parseInt(end[0]);
                tendMin = Integer.parseInt(end[1]);
                this.rkservicing = rkservicing;
            }
        }

//        根据存车时间的上下限 和当前时间进行判断
        SimpleDateFormat DateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// The product is evaluated in int before it is added to the long, so it stays exact only
		// while fetchServiceTime is at most 596 hours. For example, 2 hours adds 7,200,000 ms to
		// the current time.
		long getServiceValue = System.currentTimeMillis() + fetchServiceTime * 60 * 60 * 1000;
        Calendar calendar = Calendar.getInstance();
        long dateTime = DateFormatUtils.str2Long(fStartTime,true);
        // The earliest start is now plus the lead time. An fStartTime already later than that is
        // kept, and an earlier one is pushed forward to it.
        if (dateTime >= getServiceValue){
			getServiceValue = dateTime;
		}

        calendar.setTime(new Date(getServiceValue));
        // fStartTime is rewritten at minute precision in the same "yyyy-MM-dd HH:mm" form, so
        // later calls can parse it again.
        fStartTime=DateFormat.format(new Date(getServiceValue));
        initTimerPicker(day, beginHour, beginMin, endHour, endMin, fetchServiceTime, tbeginHour, tbeginMin, tendHour, tendMin);

    }


    /**
     * 查询城市是否支持异地还车
     */
    private void getMaker(Map<String, Object> map, final int mode, final String txt) {
        loadingdialog.show();
        // Each call replaces the stored subscription reference.
        subscription = ApiManager.getInstence().getDailyService(this).ByCityGetIsDistantOpen(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ByCityGetIsDistantOpenBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loadingdialog.dismiss();
                // Only HTTP errors have their body logged, and other failures just close the
                // dialog. Reading the body consumes it.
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
            public void onNext(ByCityGetIsDistantOpenBean getCitys) {
                loadingdialog.dismiss();
                // Any code other than "0000" leaves the screen as it was, with only the loading
                // dialog closed.
                if ("0000".equals(getCitys.getCode())) {
                    loadingdialog.dismiss();
                    // "0" means the city does not allow return in another city. Mode 1 turns the
                    // switch back off and clears swSattus, while mode 0 only shows the notice. A
                    // null flag counts as allowed.
                    if (getCitys.getIsDistantOpen()!=null&&getCitys.getIsDistantOpen().equals("0")){
                        if (mode ==1) {
                            swDifferent.setChecked(false);
                            swSattus = false;
                            DialogUtil.showOneBtnHaveTitleDialog(CollectionListActivity.this, "温馨提示", "当前城市暂不支持异地还车,请重新选择,更多精彩敬请期待～", "查看其他城市", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The dialog button only reports the click and does nothing
                                    // else here.
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                        }else if(mode ==0){
                            DialogUtil.showOneBtnHaveTitleDialog(CollectionListActivity.this, "温馨提示", "当前城市暂不支持异地还车,请重新选择,更多精彩敬请期待～", "查看其他城市", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                        }
                    }else{
                        // When allowed, mode 0 goes on to the holiday check, and mode 1 reloads
                        // the return-city options and shows the return row.
                        if (mode ==0) {
                            isSatisfyHoliday();
                        }else if(mode ==1){
                            getReturnCityIsSwitch1(false);
                            llReturn.setVisibility(View.VISIBLE);
                            AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000009", tv1, "上门送车", "#999999");
                            if(isSwitchGetAddress){
                                AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000011", tvGetCarCity, "上门送车地点", "#999999");
                                AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000012", tvBackCarCity, "上门取车地点", "#999999");
                            }else{
                                AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000007", tvGetCarCity, "取车点", "#999999");
                                AppUtils.setData(CollectionListActivity.this, "HOME_PAGE_000008", tvBackCarCity, "还车点", "#999999");
                            }
                        }

                    }
                }
            }
        });
    }


    /**
     * 根据城市名查询是否有配送点或门店
     */
    private void getReturnCityIsSwitch1(final boolean is) {

        if (swSattus) {
            ll2.setVisibility(View.VISIBLE);
        }


        getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        // An empty or null backCircleCity falls back to the return city label.
        if (backCircleCity==null||backCircleCity.equals("")) {
            map.put("cityName", tvBackCity.getText().toString());
        }else{
            map.put("cityName", backCircleCity);
        }
        subscription=ApiManager.getInstence().getDailyService(this).isAnyShop_Distribution(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<IsAnyShopDistribution>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof HttpException) {
                    ResponseBody body = ((HttpException) e).response().errorBody();
                    try {
                        Log.e("debug00", body.string());
                        // The toast only appears when the error body can be read.
                        ToastUtil.showToast(e.getMessage());
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onNext(IsAnyShopDistribution isAnyShopDistribution) {
                if ("0000".equals(isAnyShopDistribution.getCode())) {
                    // With both shops and delivery, the return switch mirrors the pickup
                    // door-delivery choice and stays visible and tappable. With neither, nothing
                    // on the screen changes.
                    if (isAnyShopDistribution.getData().isShopisAny() && isAnyShopDistribution.getData().isDistributionisAny()){
                        //如果取车点可选可以可选，开关亮
                        if (isSwitchGetAddress){
                            isSwitchBackAddress = true;
                            switchBackAddress.setChecked(true);
                            ivBackAddress.setImageResource(R.drawable.image_qs_true);
                        }else{
                            //如果取车点没有选择可以可选，开关不亮
                            isSwitchBackAddress = false;
                            switchBackAddress.setChecked(false);
                            ivBackAddress.setImageResource(R.drawable.image_qs_false);
                        }
						ivBackAddress.setClickable(true);
                        ivBackAddress.setEnabled(true);
						switchBackAddress.setVisibility(View.VISIBLE);
                        if (swSattus) {
                            ll2.setVisibility(View.VISIBLE);
                        }

                    }  else if (isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()){
                        //如果取车点可选可以可选，开关亮
                        if (isSwitchGetAddress){
                            isSwitchBackAddress = true;
                            switchBackAddress.setChecked(true);
                            ivBackAddress.setImageResource(R.drawable.image_qs_true);
                            if (swSattus) {
                                ll2.setVisibility(View.VISIBLE);
                            }
                        }else{
                            //如果取车点没有选择可以可选，开关不亮
                            isSwitchBackAddress = false;
                            switchBackAddress.setChecked(false);
                            ivBackAddress.setImageResource(R.drawable.image_qs_false);
                        }
						// With delivery only, the return switch still follows the pickup choice
						// but is hidden.
						switchBackAddress.setVisibility(View.GONE);
                    }  else if (!isAnyShopDistribution.getData().isDistributionisAny() && isAnyShopDistribution.getData().isShopisAny()){
                        if (isSwitchGetAddress){
                            isSwitchBackAddress = true;
                            switchBackAddress.setChecked(true);
                            ivBackAddress.setImageResource(R.drawable.image_qs_true);
                            if (swSattus) {
                                if (backCircleId==null||backCircleId.equals("")){
                                    ll2.setVisibility(View.VISIBLE);
                                }
                            }
                        }else{
                            //如果取车点没有选择可以可选，开关不亮
                            isSwitchBackAddress = false;
                            switchBackAddress.setChecked(false);
                            ivBackAddress.setImageResource(R.drawable.image_qs_false);
                        }
                    }  else if (!isAnyShopDistribution.getData().isDistributionisAny() && !isAnyShopDistribution.getData().isShopisAny()){
                    }
                } else {
                    ToastUtil.showToast(isAnyShopDistribution.getMessage());
                }
            }

        });
    }


    /**
     * 异地提还的钱有无的判断
     */
    public void yDMoneyStatus() {
        // The pickup city is getCircleCity when non-empty, else tvCity, and the return city is
        // backCircleCity when non-empty, else tvBackCity. The fee label hides only when the two
        // match, so "A" and "B" show it.
        if ((getCircleCity==null||getCircleCity.equals(""))&&(backCircleCity==null||backCircleCity.equals(""))){
            if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                tvYdMoney.setVisibility(View.GONE);
            } else {
                tvYdMoney.setVisibility(View.VISIBLE);
            }
        }else if((getCircleCity==null||getCircleCity.equals(""))&&(backCircleCity!=null&&!backCircleCity.equals(""))){
            if (tvCity.getText().toString().equals(backCircleCity)) {
                tvYdMoney.setVisibility(View.GONE);
            } else {
                tvYdMoney.setVisibility(View.VISIBLE);
            }

        }else if((getCircleCity!=null&&!getCircleCity.equals(""))&&(backCircleCity==null||backCircleCity.equals(""))){
            if (getCircleCity.equals(tvBackCity.getText().toString())) {
                tvYdMoney.setVisibility(View.GONE);
            } else {
                tvYdMoney.setVisibility(View.VISIBLE);
            }
        }else{
            if (getCircleCity.equals(backCircleCity)) {
                tvYdMoney.setVisibility(View.GONE);
            } else {
                tvYdMoney.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Here type itself is the lead time in hours rather than a sum, and the return side stores
     * ckservicing as rkservicing.
     */
    private void saveOrTake2(String a, String b, int type, String txt, int ckservicing) {
        String[] strat = a.split(":");
        String[] end = b.split(":");
        // When both address switches are in the same state, the city-based path is taken. When
        // they differ, only the side named by txt is updated.
        if ((isSwitchGetAddress && isSwitchBackAddress) || (!isSwitchGetAddress && !isSwitchBackAddress)) {
            if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                if (txt.equals("get")) {
                    this.fetchServiceTime = type;
                    beginHour = Integer.parseInt(strat[0]);
                    beginMin = Integer.parseInt(strat[1]);
                    endHour = Integer.parseInt(end[0]);
                    endMin = Integer.parseInt(end[1]);
                    this.ckservicing = ckservicing;
                }
                // The return window is copied from this window whenever both address labels match,
                // even when txt is not "get".
                if (tvBackAddress.getText().toString().equals(tvGetAddress.getText().toString())) {
                    //取车点和还车点为本市本点
                    returnServiceTime = type;
                    tbeginHour = Integer.parseInt(strat[0]);
                    tbeginMin = Integer.parseInt(strat[1]);
                    tendHour = Integer.parseInt(end[0]);
                    tendMin = Integer.parseInt(end[1]);
                    rkservicing = ckservicing;
                }

            } else {
                //异地还车
                if (txt.equals("get")) {
                    this.fetchServiceTime = type;
                    beginHour = Integer.parseInt(strat[0]);
                    beginMin = Integer.parseInt(strat[1]);
                    endHour = Integer.parseInt(end[0]);
                    endMin = Integer.parseInt(end[1]);
                    this.ckservicing = ckservicing;
                } else {
                    returnServiceTime = type;
                    tbeginHour = Integer.parseInt(strat[0]);
                    tbeginMin = Integer.parseInt(strat[1]);
                    tendHour = Integer.parseInt(end[0]);
                    tendMin = Integer.parseInt(end[1]);
                    rkservicing = ckservicing;
                }
            }
        } else {
            if (txt.equals("get")) {
                this.fetchServiceTime = type;
                beginHour = Integer.parseInt(strat[0]);
                beginMin = Integer.parseInt(strat[1]);
                endHour = Integer.parseInt(end[0]);
                endMin = Integer.parseInt(end[1]);
                this.ckservicing = ckservicing;
            } else {
                returnServiceTime = type;
                tbeginHour = Integer.parseInt(strat[0]);
                tbeginMin = Integer.parseInt(strat[1]);
                tendHour = Integer.parseInt(end[0]);
                tendMin = Integer.parseInt(end[1]);
                rkservicing = ckservicing;
            }
        }

//        根据存车时间的上下限 和当前时间进行判断
        SimpleDateFormat DateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // This uses the same int arithmetic as saveOrTakes. With type = 3 the earliest start is
        // now plus 10,800,000 ms, and it stays exact up to 596 hours.
        long getServiceValue = System.currentTimeMillis() + fetchServiceTime * 60 * 60 * 1000;
        Calendar calendar = Calendar.getInstance();
        long dateTime = DateFormatUtils.str2Long(fStartTime,true);
        if (dateTime >= getServiceValue){
			getServiceValue = dateTime;
		}
		// Unlike saveOrTakes, this leaves fStartTime untouched and keeps the adjusted start only
		// in returnDate.
		returnDate=getServiceValue;

        initTimerPicker(day, beginHour, beginMin, endHour, endMin, fetchServiceTime, tbeginHour, tbeginMin, tendHour, tendMin);

    }

}
