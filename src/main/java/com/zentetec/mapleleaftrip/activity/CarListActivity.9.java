package com.zentetec.mapleleaftrip.activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.event.EventMarker;
import com.zentetec.mapleleaftrip.model.ByCityGetIsDistantOpenBean;
import com.zentetec.mapleleaftrip.model.PriceSelectModel;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.views.FlowLayout;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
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
public class CarListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.flowlayout_history_search_1)
    FlowLayout flowlayoutHistorySearch1;
    @BindView(R.id.flowlayout_history_search_max)
    FlowLayout flowlayoutHistorySearchMax;

    Loadingdialog loadingdialog;

    @BindView(R.id.ll_return)
    LinearLayout ll_return;
    @BindView(R.id.tv_get_car_city)
    TextView tv_get_car_city;
    @BindView(R.id.tv_back_car_city)
    TextView tv_back_car_city;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_1)
    TextView tv1;

    @BindView(R.id.tv_city)
    protected TextView tvCity;
    @BindView(R.id.tv_get_address)
    protected TextView tvGetAddress;
    @BindView(R.id.tv_back_city)
    protected TextView tvBackCity;
    @BindView(R.id.tv_back_address)
    protected TextView tvBackAddress;

    boolean isSwitchGetAddress = false;
    boolean isSwitchBackAddress = false;

    private int startGroup = 1;//开始时间的月翻
    private int endGroup = 2;//结束时间的月翻
    private int startChild = 19;//开始时间的週期
    private int endChild = 22;//结束时间週期

    @BindView(R.id.tv_selected_time)
    TextView mTvSelectedTime;
    @BindView(R.id.tv_selected_time2)
    TextView mTvSelectedTime2;

    @BindView(R.id.sw_different)
    Switch swDifferent;
    @BindView(R.id.rl_unfold_1)
    RelativeLayout rlUnfold1;

    @BindView(R.id.rl_unfold)
    RelativeLayout rlUnfold;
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

    private int page = 1;
    private String startPrice = "";
    private String endPrice = "";
    private int priceIndex = 0;
    private String brand = "";
    private String brandName = "";
    private int beginHour = 0;
    private int beginMin = 0;
    private int endHour = 0;
    private int endMin = 0;

    private int tbeginHour = 0;
    private int tbeginMin = 0;
    private int tendHour = 0;
    private int tendMin = 0;


    private int returnServiceTime = 0;
    private int fetchServiceTime = 0;

    private int ckservicing;
    private int rkservicing;

    /**
     * Tracks swDifferent (the different-city return switch) and is cleared together with it when
     * the city does not allow that mode.
     */
    private boolean swSattus = false;

    @BindView(R.id.rl_filtrate)
    RelativeLayout rlFiltrate;
    private String pcarryplaceId = "";
    private String rcarryplaceId = "";
    private double g_start_latitude = 0, g_start_longitude = 0;
    private double g_end_latitude = 0, g_end_longitude = 0;

    private String fStartTime;
    private String fEndTime;

    private Subscription subscription;

    int day = 0;

    /**
     * The arguments are display strings; day is shown in tvDay as given.
     */
    private void initC(String day, String mTvSelectedTimes, String mTvSelectedTime2s,
                       String tvWeekend11, String tvWeekend22, String tvTime11, String tvTime22) {
        mTvSelectedTime.setText(mTvSelectedTimes);
        mTvSelectedTime2.setText(mTvSelectedTime2s);
        tvWeekend1.setText(tvWeekend11);
        tvWeekend2.setText(tvWeekend22);
        tvTime1.setText(tvTime11);
        tvTime2.setText(tvTime22);
        tvDay.setText(day);
    }

    private void updateDate() {
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        long l = DateFormatUtils.str2Long(fStartTime, true);
        long l1 = DateFormatUtils.str2Long(fEndTime, true);
        Date date = new Date(l);//将其它格式的时间转换为Date格式
        Date date1 = new Date(l1);//将其它格式的时间转换为Date格式
        calendar.setTime(date);//将Date设置到calendar中
        //年份，码数从0开始所以会 +12；
        int y = calendar.get(Calendar.YEAR);
        int g = calendar.get(Calendar.MONTH);
        // startChild is the day of the month (1-31), and startGroup is the month offset from now;
        // together they locate the date in the picker.
        startChild = calendar.get(Calendar.DATE);//获取date在月中的天数
        //month 计算0是当前月，1是下月，2是下下月
        if (year == y) {
            // Month offset of the start date from the current month, e.g. now March (2) and start
            // in May (4) gives 2; a same-year result below zero wraps by adding 12.
            startGroup = g - calendar1.get(Calendar.MONTH);
            if (startGroup < 0) {
                startGroup = g + 12 - calendar1.get(Calendar.MONTH);
            }

        } else {
            // A start date in another year counts as months ahead: now March and start in January
            // gives 0 + 12 - 2 = 10. A zero difference also takes the +12 branch, so the same
            // month a year later is group 12, not 0.
            if (g - calendar1.get(Calendar.MONTH) <= 0) {
                startGroup = g + 12 - calendar1.get(Calendar.MONTH);
            } else {
                startGroup = g - calendar1.get(Calendar.MONTH);
            }
        }
        calendar.setTime(date1);//将Date设置到calendar中
        //年份，码数从0开始所以会 +12；
        int ye = calendar.get(Calendar.YEAR);
        int ge = calendar.get(Calendar.MONTH);
        // Same mapping as for the start date: endChild is the day of the month and endGroup is the
        // month offset from the current month.
        endChild = calendar.get(Calendar.DATE);//获取date在月中的天数
        //month 计算0是当前月，1是下月，2是下下月
        if (year == ye) {
            endGroup = ge - calendar1.get(Calendar.MONTH);
            if (endGroup < 0) {
                endGroup = ge + 12 - calendar1.get(Calendar.MONTH);
            }

        } else {
            if (ge - calendar1.get(Calendar.MONTH) <= 0) {
                endGroup = ge + 12 - calendar1.get(Calendar.MONTH);
            } else {
                endGroup = ge - calendar1.get(Calendar.MONTH);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMarker(EventMarker eventMarker) {
        // Only events addressed to this screen are handled. "get" is a pickup point; any other
        // type is a return point.
        if (eventMarker != null && eventMarker.getCla().equals("CarListActivity")) {
            if (eventMarker.getType().equals("get")) {
                tvGetAddress.setText(eventMarker.getAddress());
                pcarryplaceId = eventMarker.getId();
                g_start_latitude = eventMarker.getLatitude();
                g_start_longitude = eventMarker.getLongitude();


                // With the different-city switch on, a new pickup point changes only the pickup
                // side, and the return point stays as it is.
                if (swSattus) {
                    tvCity.setText(eventMarker.getCity());

                    // A shop type of "1" clears the flag; any other value sets it. The flag picks
                    // the door-delivery labels over the store labels once the result of getMaker
                    // arrives.
                    if (eventMarker.getShopType().equals("1")) {
                        isSwitchGetAddress = false;
                    } else {
                        isSwitchGetAddress = true;
                    }

                    getIsSwitchop(true);
                    saveOrTakes(eventMarker.getType(), eventMarker.getStartBusiness(),
                            eventMarker.getEndBusiness(), eventMarker.getCkServicing(), eventMarker.getRkServicing());
                } else {
                    // Same city with the switch off: the return point follows the pickup point
                    // only when both flags agree. When they differ, only the pickup address and id
                    // set above change.
                    if (tvBackCity.getText().toString().equals(tvCity.getText().toString())) {


                        if (isSwitchGetAddress && isSwitchBackAddress) {

                            tvCity.setText(eventMarker.getCity());
                            if (eventMarker.getShopType().equals("1")) {
                                isSwitchGetAddress = false;
                                isSwitchBackAddress = false;
                            } else {
                                isSwitchGetAddress = true;
                                isSwitchBackAddress = true;
                            }
                            saveOrTakes(eventMarker.getType(), eventMarker.getStartBusiness(),
                                    eventMarker.getEndBusiness(), eventMarker.getCkServicing(), eventMarker.getRkServicing());
                            tvBackAddress.setText(eventMarker.getAddress());
                            tvBackCity.setText(eventMarker.getCity());
                            rcarryplaceId = eventMarker.getId();
                            g_end_latitude = eventMarker.getLatitude();
                            g_end_longitude = eventMarker.getLongitude();

                            getIsSwitchop(true);
                            getIsSwitchop(false);
                        } else {

                            if (!isSwitchGetAddress && !isSwitchBackAddress) {
                                tvCity.setText(eventMarker.getCity());
                                if (eventMarker.getShopType().equals("1")) {
                                    isSwitchGetAddress = false;
                                    isSwitchBackAddress = false;
                                } else {
                                    isSwitchGetAddress = true;
                                    isSwitchBackAddress = true;
                                }
                                saveOrTakes(eventMarker.getType(), eventMarker.getStartBusiness(),
                                        eventMarker.getEndBusiness(), eventMarker.getCkServicing(), eventMarker.getRkServicing());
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

                        // The cities differ and the switch is off, so the return point is reset to
                        // the new pickup point, and both windows are recalculated from it.
                        tvCity.setText(eventMarker.getCity());
                        if (eventMarker.getShopType().equals("1")) {
                            isSwitchGetAddress = false;
                            isSwitchBackAddress = false;
                        } else {
                            isSwitchGetAddress = true;
                            isSwitchBackAddress = true;
                        }
                        saveOrTakes(eventMarker.getType(), eventMarker.getStartBusiness(),
                                eventMarker.getEndBusiness(), eventMarker.getCkServicing(), eventMarker.getRkServicing());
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
                // Return point chosen: only the return flag and return window change. The return
                // check runs again only when the different-city switch is on.
                if (eventMarker.getShopType().equals("1")) {
                    isSwitchBackAddress = false;
                } else {
                    isSwitchBackAddress = true;
                }
                saveOrTakes(eventMarker.getType(), eventMarker.getStartBusiness(),
                        eventMarker.getEndBusiness(), eventMarker.getCkServicing(), eventMarker.getRkServicing());
                if (swSattus) {
                    getIsSwitchop(false);
                }
            }
            // This runs after every handled event, whichever branch set the points.
            yDMoneyStatus();
        }
    }

    private void saveOrTakes(String type, String startBusiness, String endBusiness, int ckServicing, int rkServicing) {

        // Business hours must be "H:mm" text. A value without ':' throws
        // ArrayIndexOutOfBoundsException below, and non-digits throw NumberFormatException.
        String[] split = startBusiness.split(":");
        String[] split1 = endBusiness.split(":");
        if (swSattus) {
            if (type.equals("get")) {
                fetchServiceTime = ckServicing + rkServicing;
                beginHour = Integer.parseInt(split[0]);
                beginMin = Integer.parseInt(split[1]);
                endHour = Integer.parseInt(split1[0]);
                endMin = Integer.parseInt(split1[1]);

                this.ckservicing = ckServicing;
            } else {
                returnServiceTime = ckServicing + rkServicing;
                tbeginHour = Integer.parseInt(split[0]);
                tbeginMin = Integer.parseInt(split[1]);
                tendHour = Integer.parseInt(split1[0]);
                tendMin = Integer.parseInt(split1[1]);
                this.rkservicing = rkServicing;
            }
        } else {
            if (tvCity.getText().toString().equals(tvBackCity.getText().toString())) {
                if (type.equals("get")) {
                    fetchServiceTime = ckServicing + rkServicing;
                    beginHour = Integer.parseInt(split[0]);
                    beginMin = Integer.parseInt(split[1]);
                    endHour = Integer.parseInt(split1[0]);
                    endMin = Integer.parseInt(split1[1]);
                    this.ckservicing = ckServicing;
                } else {
                    returnServiceTime = ckServicing + rkServicing;
                    tbeginHour = Integer.parseInt(split[0]);
                    tbeginMin = Integer.parseInt(split[1]);
                    tendHour = Integer.parseInt(split1[0]);
                    tendMin = Integer.parseInt(split1[1]);
                    this.rkservicing = rkServicing;
                }
            } else {
                // Different cities with the switch off: the pickup and return windows both take
                // this point's hours and service times.
                fetchServiceTime = ckServicing + rkServicing;
                beginHour = Integer.parseInt(split[0]);
                beginMin = Integer.parseInt(split[1]);
                endHour = Integer.parseInt(split1[0]);
                endMin = Integer.parseInt(split1[1]);

                this.ckservicing = ckServicing;
                returnServiceTime = ckServicing + rkServicing;
                tbeginHour = Integer.parseInt(split[0]);
                tbeginMin = Integer.parseInt(split[1]);
                tendHour = Integer.parseInt(split1[0]);
                tendMin = Integer.parseInt(split1[1]);
                this.rkservicing = rkServicing;
            }
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The service time is in hours and converted to milliseconds, e.g. 2 gives 7,200,000. At
        // 10:00 with 2 hours of service, a chosen start of 11:00 moves to 12:00.
        long l = System.currentTimeMillis() + fetchServiceTime * 60 * 60 * 1000;
        Calendar calendar = Calendar.getInstance();
        long startTime = DateFormatUtils.str2Long(fStartTime, true);
        // the start time is at least now plus the service time
        if (startTime >= l) {
            l = startTime;
        }
        calendar.setTime(new Date(l));
        // Only fStartTime is moved forward; fEndTime is left as it was. The hour fields must be
        // set before this point, because initTimerPicker reads them.
        fStartTime = sdf.format(new Date(l));
        initTimerPicker(day, beginHour, beginMin, endHour, endMin, fetchServiceTime, tbeginHour, tbeginMin, tendHour, tendMin);
    }


    private void getMaker(Map<String, Object> map, int type, String copositid) {
        loadingdialog.show();
        subscription = ApiManager.getInstence().getDailyService(this).ByCityGetIsDistantOpen(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ByCityGetIsDistantOpenBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {     //HTTP错误
                            HttpException httpException = (HttpException) e;
                            ResponseBody body = httpException.response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(ByCityGetIsDistantOpenBean bean) {
                        loadingdialog.dismiss();
                        // Only "0000" counts as success; any other code only dismisses the dialog.
                        if ("0000".equals(bean.getCode())) {
                            loadingdialog.dismiss();
                            // "0" means the return city does not take different-city returns. For
                            // type 1 the switch is turned back off and swSattus is cleared with
                            // it, so the two stay in step.
                            if (bean.getIsDistantOpen() != null && bean.getIsDistantOpen().equals("0")) {
                                if (type == 1) {
                                    swDifferent.setChecked(false);
                                    swSattus = false;
                                    DialogUtil.showOneBtnNoTitleDialog(CarListActivity.this, "当前还车城市暂不支持异地还车,请重新选择,更多精彩敬请期待～", "查看其他城市", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    });
                                } else if (type == 0) {
                                    DialogUtil.showOneBtnNoTitleDialog(CarListActivity.this, "当前还车城市暂不支持异地还车,请重新选择,更多精彩敬请期待～", "查看其他城市", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    });
                                }
                            } else {
                                // Type 0 goes on to the holiday check. Type 1 shows the return row
                                // and sets labels from isSwitchGetAddress.
                                if (type == 0) {
                                    isSatisfyHoliday();
                                } else {
                                    if (type == 1) {
                                        ll2.setVisibility(View.VISIBLE);
                                        ll_return.setVisibility(View.VISIBLE);
                                        tv1.setText("上门送车");
                                        if (isSwitchGetAddress) {
                                            tv_get_car_city.setText("上门送车地点");
                                            tv_back_car_city.setText("上门取车地点");
                                        } else {
                                            tv_get_car_city.setText("取车点");
                                            tv_back_car_city.setText("还车点");
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.rl_inner, R.id.rl_unfold})
    public void onViewClicked() {
        // unfoldType is true while the full label layout is shown; each click swaps the two
        // layouts and flips the flag.
        if (unfoldType) {
            flowlayoutHistorySearch1.setVisibility(View.VISIBLE);
            rlUnfold1.setVisibility(View.VISIBLE);
            flowlayoutHistorySearchMax.setVisibility(View.GONE);
            rlUnfold.setVisibility(View.GONE);
            unfoldType = false;
        } else {
            flowlayoutHistorySearch1.setVisibility(View.GONE);
            rlUnfold1.setVisibility(View.GONE);
            flowlayoutHistorySearchMax.setVisibility(View.VISIBLE);
            rlUnfold.setVisibility(View.VISIBLE);
            unfoldType = true;
        }

    }

    boolean unfoldType = false;
    ArrayList<String> labelList = new ArrayList<>();

    public void updateLabelData() {
        flowlayoutHistorySearch1.removeAllViews();
        flowlayoutHistorySearchMax.removeAllViews();
        if (labelList.size() > 0) {
            rlFiltrate.setVisibility(View.VISIBLE);
            for (int i = 0; i < labelList.size(); i++) {
                // Each label is built twice because a View can belong to only one parent: one copy
                // goes in the collapsed layout, one in the full one.
                flowlayoutHistorySearch1.addView(buildLayoutView(labelList.get(i)));
                flowlayoutHistorySearchMax.addView(buildLayoutView(labelList.get(i)));
            }
        } else {
            // With no labels, the filter bar is hidden and both layouts stay empty.
            rlFiltrate.setVisibility(View.GONE);
        }
    }




    private View buildLayoutView(String str) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_history_label_layout, null);
        TextView tv_text = view.findViewById(R.id.tv_content);
        tv_text.setText(str);
        ImageView ivDelete = view.findViewById(R.id.iv_delete);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < labelList.size(); i++) {
                    if (tv_text.getText().equals(labelList.get(i))) {
                        // Only the last label is checked against the price names; labels before it
                        // are always treated as brands.
                        if (i == labelList.size() - 1) {
                            // 99 marks that no price option matched the label text; any other
                            // value means a price label is being removed.
                            int index = 99;
                            for (int j = 0; j < prices.size(); j++) {
                                if (tv_text.getText().equals(prices.get(j).getPricename()))
                                    index = j;
                            }
                            if (index != 99) {
                                // Removing a price label resets the range to the first price
                                // option, so prices must not be empty here.
                                startPrice = prices.get(0).getMinPickPrice();
                                endPrice = prices.get(0).getMaxPickPrice();
                                priceIndex = 0;
                            } else {
                                // Both lists are rebuilt without the removed name. brand and
                                // brandName must hold the same number of comma-separated entries,
                                // because split1 is indexed with split's positions.
                                String[] split = brandName.split(",");
                                String[] split1 = brand.split(",");
                                brand = "";
                                brandName = "";
                                for (int j = 0; j < split.length; j++) {
                                    if (!tv_text.getText().equals(split[j])) {
                                        setBrand(split1[j]);
                                        setBrandName(split[j]);
                                    }

                                }
                            }

                        } else {
                            String[] split = brandName.split(",");
                            String[] split1 = brand.split(",");
                            brand = "";
                            brandName = "";
                            for (int j = 0; j < split.length; j++) {
                                if (!tv_text.getText().equals(split[j])) {
                                    setBrand(split1[j]);
                                    setBrandName(split[j]);
                                }

                            }
                        }

                        labelList.remove(i);
                    }
                }


                // Any change to the filters restarts paging at page 1 before the list is reloaded.
                page = 1;
                getCarList();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return view;

    }

    public void setBrand(String mBrand) {
        // An empty string means no brand is selected yet; each later value is appended after a
        // comma.
        if ("".equals(brand)) {
            brand = mBrand;
        } else {
            brand = brand + "," + mBrand;
        }
    }

    public void setBrandName(String mBrandName) {
        // Kept in step with setBrand, so the same index gives a name and its brand value.
        if ("".equals(brandName)) {
            brandName = mBrandName;
        } else {
            brandName = brandName + "," + mBrandName;
        }
    }

    private List<PriceSelectModel> prices = new ArrayList<>();

    private void getPrices() {
        Map<String, String> map = new HashMap<>();
        ApiManager.getInstence().getDailyService(this)
                .priceList(map)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PriceSelectModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {     //HTTP错误
                            HttpException httpException = (HttpException) e;
                            ResponseBody body = httpException.response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(PriceSelectModel tdUserBean) {
                        Log.e("debug00", tdUserBean.getCode() + "--价格---" + tdUserBean.getMessage());
                        if ("0000".equals(tdUserBean.getCode())) {
                            // Results are appended to the list, so every successful response adds
                            // entries to what is already there. Non-"0000" codes are only logged.
                            prices.addAll(tdUserBean.getData());
                        }
                    }
                });

    }


}
