package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.event.EventDateSelect;
import com.zentetec.mapleleaftrip.fymodel.CarListActivityModel;
import com.zentetec.mapleleaftrip.fyobserve.BaseObserve;
import com.zentetec.mapleleaftrip.model.FriendlyTipsBean;
import com.zentetec.mapleleaftrip.model.NewProductDetailBean;
import com.zentetec.mapleleaftrip.model.SatisfyHoliday;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * This excludes the activity from the analytics SDK's automatic screen-view events. The explicit
 * Sc* calls below still report the events.
 */
@SensorsDataIgnoreTrackAppViewScreen
public class CollectionListActivity extends BaseActivity implements View.OnClickListener {
    /////////////////////地址间相关参数///////////////////////

    private CarListActivityModel carListModel;

    private long timestamp;//取车时间
    private long endtimestamp;//还车时间
    private double start_latitude;
    private double start_longitude;
    @BindView(R.id.ll_select_layout)
    LinearLayout llSelectLayout;

    @BindView(R.id.view_select_layout)
    View viewSelectLayout;
    //    取车城市
    @BindView(R.id.tv_city)
    TextView tvCity;
    //    还车城市
    @BindView(R.id.tv_back_city)
    TextView tvBackCity;
    //    取车地址
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    //    还车地址
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    //    取车时间
    @BindView(R.id.tv_get_car_time)
    TextView tvGetCarTime;
    //    还车时间
    @BindView(R.id.tv_back_car_time)
    TextView tvBackCarTime;
    //    取车地址（显示）
    @BindView(R.id.tv_get_car_address_single)
    TextView tvGetCarAddressSingle;
    //    还车地址（显示）
    @BindView(R.id.tv_back_car_address_single)
    TextView tvBackCarAddressSingle;
    //    天数
    @BindView(R.id.tv_day_single)
    TextView tvDaySingle;

    private double end_latitude;
    private double end_longitude;
    private String getCircleStrategyId = "";
    private String backCircleStrategyId = "";

    /**
     * These are the coordinates of the pending address pick, copied into start_/end_ only on
     * acceptance.
     */
    private double g_start_latitude;
    private double g_start_longitude;
    private double g_end_latitude;
    private double g_end_longitude;
    /**
     * g_ fields hold the last selection the server accepted. Their plain counterparts hold the
     * pending, unconfirmed one.
     */
    private String g_getCircleStrategyId = "";
    private String g_backCircleStrategyId = "";

    ////////////////////////////地址间的状态值///////////////////////////////

    //是否切换过地址
    boolean isSwitchGetAddress = false;
    boolean isSwitchBackAddress = false;

    boolean g_isSwitchGetAddress = false;
    boolean g_isSwitchBackAddress = false;
    /////////////////////////////////////////////


    private String fStartTime;//开始时间
    private String fEndTime;//结束时间
    private String g_fStartTime;//开始时间
    private String g_fEndTime;//结束时间
    private boolean isStop = false;

    private String getCircleId = "";
    private String backCircleId = "";

    private String getCircleCity = "";
    private String backCircleCity = "";

    private String g_getCircleId = "";
    private String g_backCircleId = "";

    private String g_getCircleCity = "";
    private String g_backCircleCity = "";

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
    private int ckservicing = 0;
    private int rkservicing = 0;

    private int g_ckservicing = 0;
    private int g_rkservicing = 0;

    private boolean swSattus = false;

    /**
     * These are the cities of the last accepted selection. They are compared against tvCity to
     * detect a city change.
     */
    private String beforeRlSelectCity = "";//选择前取车城市
    private String beforeRlSelectBackCity = "";//选择前还车城市

    private String pcarryplaceId = "";
    private String rcarryplaceId = "";

    private String g_pcarryplaceId = "";
    private String g_rcarryplaceId = "";

    Loadingdialog loadingdialog;
    private Subscription subscription;
    int screenType = 0;

    boolean screenUpdate = true;
    //用于格式化取还车时间
    final SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    final SimpleDateFormat hmf = new SimpleDateFormat("HH:mm");
    String startPickerTime;
    String endPickerTime;
    private boolean showTS = false;//是否显示提示文案



    public void showProductDetailDialog(final int position, final NewProductDetailBean mProductDetailBean, String productId, boolean discountCouStatus, final String discountActType) {
        // "定位失败" and "请选择地址" are placeholder texts, so they count as no selection, the same as
        // empty.
        if ("".equals(tvCity.getText().toString()) || "定位失败".equals(tvCity.getText().toString())) {
            ToastUtil.showToast("请选择城市");
            return;
        }
        if ("".equals(tvBackCity.getText().toString()) || "定位失败".equals(tvBackCity.getText().toString())) {
            ToastUtil.showToast("请选择城市");
            return;
        }

        if ("".equals(tvGetAddress.getText().toString()) || "请选择地址".equals(tvGetAddress.getText().toString())) {
            ToastUtil.showToast("请选择取车地址");
            return;
        }
        if ("".equals(tvBackAddress.getText().toString()) || "请选择地址".equals(tvBackAddress.getText().toString())) {
            ToastUtil.showToast("请选择还车地址");
            return;
        }


        // Only the empty string stops the flow here. A null time passes this check.
        if ("".equals(fStartTime)) {
            ToastUtil.showToast("请选择取车时间");
            return;
        }
        if ("".equals(fEndTime)) {
            ToastUtil.showToast("请选择还车时间");
            return;
        }


        // The network check runs only after every field check has passed, so a missing field is
        // reported first even when offline.
        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
            ToastUtil.showToast("当前网络不可用，请稍后再试");
            return;
        }

        // The checks above look at the pending on-screen selection, but most extras below carry
        // the g_ values from the last accepted selection in isSatisfyHoliday().
        Intent intent = new Intent(CollectionListActivity.this, CheckOrderWebActivity.class);
        intent.putExtra("product_id", mProductDetailBean.getData().getId());
        intent.putExtra("module_ownership", "收藏");
        // The rank is 1-based, so list position 0 is sent as "1". Analytics below uses the same
        // rank.
        intent.putExtra("order", (position + 1) + "");
        intent.putExtra("get_time", g_fStartTime);
        intent.putExtra("back_time", g_fEndTime);
        intent.putExtra("get_city", beforeRlSelectCity);
        intent.putExtra("back_city", beforeRlSelectBackCity);
        intent.putExtra("get_address", tvGetCarAddressSingle.getText().toString());
        intent.putExtra("back_address", tvBackCarAddressSingle.getText().toString());

        intent.putExtra("isGet",g_isSwitchGetAddress);
        intent.putExtra("isBack",g_isSwitchBackAddress);
        intent.putExtra("pcarryplaceId",g_pcarryplaceId);
        intent.putExtra("rcarryplaceId",g_rcarryplaceId);


        intent.putExtra("start_latitude",start_latitude);
        intent.putExtra("start_longitude",start_longitude);
        intent.putExtra("end_latitude",end_latitude);
        intent.putExtra("end_longitude",end_longitude);

        intent.putExtra("getCircleId",g_getCircleId);
        intent.putExtra("backCircleId",g_backCircleId);
        intent.putExtra("getCircleCity",g_getCircleCity);
        intent.putExtra("backCircleCity",g_backCircleCity);

        intent.putExtra("getCircleStrategyId",g_getCircleStrategyId);
        intent.putExtra("backCircleStrategyId",g_backCircleStrategyId);

        intent.putExtra("startPickerTime",startPickerTime);
        intent.putExtra("endPickerTime",endPickerTime);

        intent.putExtra("stockoutType",discountCouStatus);


        intent.putExtra("beginHour",beginHour);
        intent.putExtra("beginMin",beginMin);
        intent.putExtra("endHour",endHour);
        intent.putExtra("endMin",endMin);
        intent.putExtra("tbeginHour",tbeginHour);
        intent.putExtra("tbeginMin",tbeginMin);
        intent.putExtra("tendHour",tendHour);
        intent.putExtra("tendMin",tendMin);

        intent.putExtra("fetchServiceTime",fetchServiceTime);
        intent.putExtra("returnServiceTime",returnServiceTime);

        intent.putExtra("ckservicing",ckservicing);
        intent.putExtra("rkservicing",rkservicing);

        // The result arrives with request code 10000.
        startActivityForResult(intent, 10000);
        Log.e("----09",g_isSwitchGetAddress+"----"+g_isSwitchBackAddress);

        //******************************神策采集立即预定按钮点击*********************************************

        String carLabel = "";
        // Label text: if the first label is null or empty, only the second is used, and that one
        // may itself be null or empty. Otherwise the second is appended after "、" when present.
        if (mProductDetailBean.getData().getLabelNameOne() == null || mProductDetailBean.getData().getLabelNameOne().equals("")) {
            carLabel = mProductDetailBean.getData().getLabelNameTwo();
        } else {
            carLabel = mProductDetailBean.getData().getLabelNameOne();
            if (mProductDetailBean.getData().getLabelNameTwo() != null && !mProductDetailBean.getData().getLabelNameTwo().equals(""))
                carLabel = carLabel + "、" + mProductDetailBean.getData().getLabelNameTwo();
        }

        //优惠类型
        String sDiscountActType;
        // Offer type mapping: -1 or a missing offer gives "无", 0 gives "活动折扣", 1 gives "优惠券折扣",
        // and any other value falls back to "无".
        if (mProductDetailBean.getOfferInformation() == null || mProductDetailBean.getOfferInformation().getOfferType() == -1) {
            sDiscountActType = "无";
        } else {
            if (mProductDetailBean.getOfferInformation().getOfferType() == 0) {
                sDiscountActType = "活动折扣";
            } else if (mProductDetailBean.getOfferInformation().getOfferType() == 1) {
                sDiscountActType = "优惠券折扣";
            } else {
                sDiscountActType = "无";
            }
        }


        ScCarDetailsViewOrderClick(mProductDetailBean.getData().getId(), beforeRlSelectCity, mProductDetailBean.getData().getProductName(), carLabel, mProductDetailBean.getData().getFirstDayRent() + "",
                mProductDetailBean.getData().getOutputVolume(), mProductDetailBean.getData().getSeatNumber(),
                mProductDetailBean.getData().getVariableBox(), discountActType, position + 1 + "" , sDiscountActType);

        ScCarCarDetailsPageView(mProductDetailBean.getData().getId(), beforeRlSelectCity, mProductDetailBean.getData().getProductName(), carLabel,
                CommonUtils.doubleTrans(mProductDetailBean.getData().getFirstDayRent()), mProductDetailBean.getData().getOutputVolume(), mProductDetailBean.getData().getSeatNumber(),
                mProductDetailBean.getData().getVariableBox(), discountActType, position + 1 + "" , sDiscountActType);
    }

    /**
     * index 0 is the list page and 1 is the detail page. Any other index shows nothing. Each call
     * replaces the stored subscription.
     */
    public void getFriendlyTips(final int index) {
        subscription = ApiManager.getInstence().getDailyService(CollectionListActivity.this)
                .getFriTips()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FriendlyTipsBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP failures are logged, with their error body. Every other error
                        // is dropped without notice.
                        if(e instanceof HttpException){
                            ResponseBody responseBody = ((HttpException)e).response().errorBody();
                            try {
                                // The error body can be read only once, so it is consumed here by
                                // the log.
                                Log.e("debug00",responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onNext(FriendlyTipsBean bean) {
                        // Tips show only for code "0000" with the switch open. isStop suppresses
                        // both pages, and showTS additionally gates the list-page tip.
                        if("0000".equals(bean.getCode())){
                            if(bean.isOpen()){
                                if(index == 0){//列表页
                                    if(showTS && !isStop){
                                        ToastUtil.showToast(bean.getListTips());
                                    }
                                }else if(index == 1){//详情页
                                    if(!isStop){
                                        ToastUtil.showToast(bean.getDetailTips());
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * This asks the server whether the pending period can be booked. Only an answer of isusable ==
     * 1 commits the pending selection and reloads the list.
     */
    private void isSatisfyHoliday() {
        if (loadingdialog != null) {
            loadingdialog.show();
        }
        Map<String, String> params = new HashMap<>();
        params.put("YPickupCarTime", fStartTime);
        params.put("YReturnCarTime", fEndTime);

        carListModel.isSatisfyHoliday(params).subscribe(new BaseObserve<SatisfyHoliday>() {
            @Override
            public void next(SatisfyHoliday bean) {
                // The dialog is dismissed in next, onError and onComplete. The isShowing check
                // makes the repeated dismiss a no-op.
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
                if (bean.getIsusable() == 1) {
                    // Filters reset (screenType 0, screenUpdate true) only when the pickup city
                    // actually changed. Re-confirming the same city keeps the current filter.
                    if (!beforeRlSelectCity.equals(tvCity.getText().toString())) {
                        beforeRlSelectCity = tvCity.getText().toString();
                        screenUpdate = true;
                        screenType = 0;
                    }

                    beforeRlSelectBackCity = tvBackCity.getText().toString();
                    tvGetCarAddressSingle.setText(tvGetAddress.getText());
                    tvBackCarAddressSingle.setText(tvBackAddress.getText());

                    // The direction is reversed for coordinates: the g_ coordinates hold the
                    // pending pick, and the plain ones become the committed copy that the booking
                    // extras read.
                    start_latitude = g_start_latitude;
                    start_longitude = g_start_longitude;
                    end_latitude = g_end_latitude;
                    end_longitude = g_end_longitude;

                    // From here to 388 the pending selection is copied into the g_ fields. This
                    // happens only when the server accepts the period, so a rejected period leaves
                    // the last accepted values untouched.
                    g_isSwitchBackAddress = isSwitchBackAddress;
                    g_isSwitchGetAddress = isSwitchGetAddress;

                    g_pcarryplaceId = pcarryplaceId;
                    g_rcarryplaceId = rcarryplaceId;

                    g_fStartTime = fStartTime;
                    g_fEndTime = fEndTime;

                    g_getCircleId = getCircleId;
                    g_backCircleId = backCircleId;

                    g_getCircleCity =  getCircleCity;
                    g_backCircleCity  = backCircleCity;

                    g_getCircleStrategyId = getCircleStrategyId;
                    g_backCircleStrategyId = backCircleStrategyId;

                    // The timestamps must be parsed before fStartTime and fEndTime are overwritten
                    // below. The strings are then re-rendered through f, so both always end in
                    // "yyyy-MM-dd HH:mm" form.
                    timestamp = DateFormatUtils.str2Long(fStartTime, true);
                    endtimestamp = DateFormatUtils.str2Long(fEndTime, true);

                    g_ckservicing = ckservicing;
                    g_rkservicing = rkservicing;

                    Date startDate = new Date(timestamp);
                    Date endDate = new Date(endtimestamp);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(startDate);
                    fStartTime = f.format(startDate);
                    // Calendar.MONTH is zero-based, so 1 is added. For example, MONTH 2 with day 5
                    // and time 09:30 shows "3月5日 09:30".
                    tvGetCarTime.setText((cal.get(Calendar.MONTH) + 1) + "月" + cal.get(Calendar.DAY_OF_MONTH) + "日" + " " + hmf.format(startDate));
                    cal.setTime(endDate);
                    fEndTime = f.format(endDate);
                    tvBackCarTime.setText((cal.get(Calendar.MONTH) + 1) + "月" + cal.get(Calendar.DAY_OF_MONTH) + "日" + " " + hmf.format(endDate));

                    // The day count is taken from the normalized strings, so it uses the same
                    // format string as f.
                    tvDaySingle.setText("" + DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm"));

                    llSelectLayout.setVisibility(View.GONE);
                    viewSelectLayout.setVisibility(View.GONE);
                    getCarList();
                    ScQxc();

                    // This mixes plain and g_ fields. At this point they hold the same values,
                    // because the copy above has just run.
                    EventDateSelect eventDateSelect = new EventDateSelect(fStartTime, fEndTime, tvGetAddress.getText().toString(), tvBackAddress.getText().toString(),
                            beginHour, beginMin, endHour, endMin, tbeginHour, tbeginMin, tendHour, tendMin, startPickerTime, endPickerTime,
                            start_latitude, start_longitude, end_latitude, end_longitude, tvCity.getText().toString(), tvBackCity.getText().toString(),
                            isSwitchGetAddress, isSwitchBackAddress, pcarryplaceId, rcarryplaceId, fetchServiceTime, rkservicing, ckservicing, swSattus, g_getCircleId, g_backCircleId, g_getCircleCity, g_backCircleCity, g_getCircleStrategyId, g_backCircleStrategyId);

                    EventBus.getDefault().post(eventDateSelect);
                } else {
                    // On rejection the committed state is kept. The selection panel closes only
                    // when the user acknowledges the dialog.
                    DialogUtil.showOneBtnHaveTitleDialog(CollectionListActivity.this, "温馨提示", bean.getMessage(), "朕知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            llSelectLayout.setVisibility(View.GONE);
                            viewSelectLayout.setVisibility(View.GONE);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
            }
        });

    }
}
